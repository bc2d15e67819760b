/* Volley's HurlStack under its generated name, on the real Volley. */
package d.a.b.w;

import com.android.volley.toolbox.HurlStack;

public class f extends HurlStack {
}
