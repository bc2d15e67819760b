/* Volley's JsonObjectRequest under its generated name, on the real Volley: errors reach the
 * listener as d.a.b.u. */
package d.a.b.w;

import com.android.volley.toolbox.JsonObjectRequest;

import d.a.b.q;
import d.a.b.u;

import org.json.JSONObject;

public class g extends JsonObjectRequest {

    public g(int method, String url, JSONObject body, q.b_2 listener, q.a errorListener) {
        super(method, url, body, listener::a, error -> errorListener.a(new u(error)));
    }
}
