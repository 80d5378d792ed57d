// Stand-in for the vivo SDK's logger (the SDK is not part of this project).
package com.vivo.unionsdk.utils;

import android.util.Log;

public class LOG {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
