/* Stand-in for Play services' location listener under its generated name: it is handed on to
 * LocationManager as it is. */
package d.d.b.a.h;

import android.location.Location;
import android.location.LocationListener;

public interface a extends LocationListener {
    @Override
    void onLocationChanged(Location location);
}
