/*
 * Reports whether the device currently has a usable network by asking the system connectivity
 * service for its active network.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    // Method to check if the device is connected to a network
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // With no active network the result stays false. Otherwise all three checks must pass, so
        // a network that is still only connecting fails the final isConnected test.
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        }

        return isConnected;
    }
}
