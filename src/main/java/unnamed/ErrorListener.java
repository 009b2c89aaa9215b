/*
 * Callback interface whose single method receives a Volley request error.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface ErrorListener {

    void onError(VolleyError volleyError);
}
