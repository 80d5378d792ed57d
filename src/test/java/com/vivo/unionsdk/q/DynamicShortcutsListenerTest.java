/*
 * Feeds shortcut data straight into a g$t listener and checks the dynamic shortcuts left in
 * ShortcutManager, the load time stored in the SDK preferences and the order of statuses the
 * callback received. Icons come from a local image, so no network is involved. Every outcome
 * reaches the main looper, so each test idles it before asserting.
 */
package com.vivo.unionsdk.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.vivo.unionsdk.h;
import com.vivo.unionsdk.r.a;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DynamicShortcutsListenerTest {
    /**
     * A file: URI to an image in the project, readable by the image loader and needed because
     * every shortcut is asserted to carry an icon.
     */
    private static final String ICON = new File("src/main/res/drawable/btn_bg.png").toURI().toString();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> statuses = new ArrayList<Integer>();
    /**
     * Method reference used as the callback, so statuses holds each reported status in the order
     * it arrived.
     */
    private final g$t listener = new g$t(new g(context), context, statuses::add, 5);

    private static com.vivo.unionsdk.t.a item(int order, String label) {
        // The id is "s" plus the order and the link ends in the order, so sorted ids show which
        // items were kept.
        return new com.vivo.unionsdk.t.a("s" + order, label, "gctx://open/" + order, ICON, order);
    }

    /**
     * -1 means the key was never written, which tells a missing stamp apart from a reset to 0.
     */
    private long loadTime() {
        return context.getSharedPreferences(h.PREFS, Context.MODE_PRIVATE).getLong(h.KEY_LOAD_TIME, -1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installsLowestFiveAsShortcuts() {
        List<com.vivo.unionsdk.t.a> items = new ArrayList<com.vivo.unionsdk.t.a>();
        // Shuffled orders make the expected s0 to s4 depend on sorting by order, not on input
        // position.
        for (int order : new int[] {6, 2, 4, 0, 5, 1, 3}) {
            items.add(item(order, "label" + order));
        }
        listener.onDataLoadSucceeded(new com.vivo.unionsdk.r.h(items));
        idle();

        List<ShortcutInfo> shortcuts = context.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        Set<String> ids = new TreeSet<String>();
        for (ShortcutInfo shortcut : shortcuts) {
            ids.add(shortcut.getId());
            assertNotNull(shortcut.getIcon());
        }
        assertEquals(new TreeSet<String>(Arrays.asList("s0", "s1", "s2", "s3", "s4")), ids);
        assertTrue(loadTime() > 0);
        assertEquals(Arrays.asList(0), statuses);
    }

    @Test
    public void reportsEmptyFilteredAndFailedLoads() {
        // One item has an empty label and one a null label, so the filter removes both and -5
        // follows.
        listener.onDataLoadSucceeded(new com.vivo.unionsdk.r.h(new ArrayList<com.vivo.unionsdk.t.a>(Arrays.asList(item(1, ""), item(2, null)))));
        listener.onDataLoadSucceeded(new com.vivo.unionsdk.r.h(null));
        idle();
        // The list order shows each status is reported in the order of the calls.
        assertEquals(Arrays.asList(-5, -4), statuses);

        listener.onDataLoadFailed(new a(500, "timeout"));
        idle();
        // 0 rather than the -1 default proves the failure path wrote a reset.
        assertEquals(0, loadTime());
        assertEquals(Arrays.asList(-5, -4, -6), statuses);
        // The failure is logged under the UnionManager tag, and its text includes the error
        // message.
        assertTrue(ShadowLog.getLogsForTag("UnionManager").get(0).msg.contains("timeout"));
    }
}
