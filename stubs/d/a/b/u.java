/* Volley's VolleyError under its generated name: wraps the error the real Volley delivers. */
package d.a.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {

    public u(VolleyError cause) {
        super(cause.toString(), cause);
    }
}
