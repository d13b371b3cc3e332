/*
 * Opens a private SharedPreferences file, named by the constructor argument, through the app
 * context from the doraemonkit Utils helper, alongside a static shared map.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

@SuppressLint({"ApplySharedPref"})
public final class PrefsStore {
    public static final HashMap cache = new HashMap();
    public final SharedPreferences prefs;

    public PrefsStore(String filename) {
        // Only this app can read the file.
        this.prefs = com.didichuxing.doraemonkit.util.Utils.getApp().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }
}
