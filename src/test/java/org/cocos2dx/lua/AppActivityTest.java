/*
 * Tests the Lua-to-dialog path of AppActivity under Robolectric. Setup creates the activity so its
 * static instance is set, then the tests call showDownloadStatusDlg as Lua would and inspect the
 * DialogUtils that appears. The Lua bridge here only logs under the cocos2dx tag, so the result
 * sent back to Lua is read from that log. A BitmapFactory shadow lets a missing background image
 * decode to null instead of throwing.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.mqw.gctx.vivo.R;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.DeviceBitmapFactory.class)
public class AppActivityTest {
    /** As on a device, decoding a null stream gives null; Robolectric's own shadow throws there. */
    @Implements(BitmapFactory.class)
    public static class DeviceBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream is) {
            // Non-null streams still go to Robolectric's own decoding.
            return is == null ? null : ShadowBitmapFactory.decodeStream(is);
        }
    }

    /**
     * Resolved against the working directory, so the test must run from the module folder for the
     * image to be found.
     */
    private static final String BG = new File("src/main/res/drawable/box.png").getAbsolutePath();

    @Before
    public void setUp() {
        // setup() runs onCreate, which sets the static instance that showDownloadStatusDlg needs.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Lua's call: opens the dialog and gives it back. */
    private static DialogUtils open(String bgPath) {
        // The arguments are content, ok text, exit text, isLock false, isHaveView true, background
        // path and an empty configPath.
        AppActivity.showDownloadStatusDlg("资源下载失败", "重试", "退出", false, true, bgPath, "");
        // The dialog is posted to the UI thread, so the looper must be idled before it can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        DialogUtils dialog = (DialogUtils) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(DialogUtils dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String lastLuaCall() {
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("cocos2dx");
        // The last log entry is the most recent bridge call.
        return calls.get(calls.size() - 1).msg;
    }

    @Test
    public void luaOpensDialogAndButtonsReportBack() {
        DialogUtils dialog = open(BG);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A window that fills the parent width and has the full-screen flag.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("资源下载失败", text(dialog, R.id.message_tv));
        // The exit text sits on download_btn and the ok text on chanel_btn; the clicks below
        // follow that mapping.
        assertEquals("退出", text(dialog, R.id.download_btn));
        assertEquals("重试", text(dialog, R.id.chanel_btn));

        // Clicking exit dismisses the dialog and reports "no" to Lua.
        dialog.findViewById(R.id.download_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("onDownloadStatusDlg(no)", lastLuaCall());

        // A new dialog is needed because the first one was dismissed; its ok button reports "try".
        dialog = open(BG);
        dialog.findViewById(R.id.chanel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("onDownloadStatusDlg(try)", lastLuaCall());
    }

    @Test
    public void unreadableBackgroundStillOpens() {
        // One relative and one absolute path to a missing image; the only check is that neither
        // call throws and open's own assert that each dialog shows.
        open("res/assets/bg/none.png");
        open(new File("none.png").getAbsolutePath());
    }
}
