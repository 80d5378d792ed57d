// Stand-in for the vivo SDK's preference store (the SDK is not part of this project).
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class h {
    public static final String PREFS = "vivo_union_sdk";
    public static final String KEY_LOAD_TIME = "dynamic_shortcuts_load_time";
    private final SharedPreferences prefs;

    private h(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static h OooO00o(Context context) {
        return new h(context);
    }

    /** Saves the time the shortcut data was last loaded. */
    public void OooO0O0(long time) {
        prefs.edit().putLong(KEY_LOAD_TIME, time).apply();
    }
}
