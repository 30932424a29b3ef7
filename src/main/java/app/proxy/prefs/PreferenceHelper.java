/*
 * Opens the private "appinfo" SharedPreferences for the given context and exposes it as prefs.
 */
package app.proxy.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("appinfo", Context.MODE_PRIVATE);
    }
}
