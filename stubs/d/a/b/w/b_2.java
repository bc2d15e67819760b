/* Volley's BasicNetwork under its generated name, on the real Volley. */
package d.a.b.w;

import com.android.volley.toolbox.BasicNetwork;

public class b_2 extends BasicNetwork {

    public b_2(f stack) {
        super(stack);
    }
}
