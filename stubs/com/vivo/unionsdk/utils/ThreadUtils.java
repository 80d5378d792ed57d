// Stand-in for the vivo SDK's thread helper (the SDK is not part of this project).
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
