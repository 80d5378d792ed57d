/*
 * Links Lua to a native download-status dialog. Each created activity stores itself in a static
 * field, and Lua's call to showDownloadStatusDlg posts a DialogUtils onto that activity's UI
 * thread. The player's choice goes back to Lua as a string through
 * callNativeShowDownloadStatusDlg.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set only in onCreate, and showDownloadStatusDlg dereferences it, so an AppActivity must have
     * been created before Lua opens the dialog.
     */
    private static AppActivity sActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newer instance replaces the older one, so the dialog always opens on the most recently
        // created activity.
        sActivity = this;
    }

    /** Called from Lua: opens the download-status dialog on the UI thread. */
    public static void showDownloadStatusDlg(final String content, final String okStr, final String exitStr,
                                             final boolean isLock, final boolean isHaveView,
                                             final String bgPath, final String configPath) {
        // Posting keeps the dialog's creation and show on the UI thread whatever thread the call
        // comes from; the parameters are final so the Runnable can capture them.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new DialogUtils(sActivity, content, okStr, exitStr, isLock, isHaveView, bgPath, configPath).show();
            }
        });
    }

    /** Passes the dialog's result, "no" or "try", back to Lua. */
    public static void callNativeShowDownloadStatusDlg(String result) {
        // The Lua side must define a global function with exactly this name to receive the result.
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onDownloadStatusDlg", result);
    }
}
