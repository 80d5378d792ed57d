// Stand-in for the vivo SDK's union manager (the SDK is not part of this project): the parts that the
// dynamic shortcut listener g$t calls.
package com.vivo.unionsdk.q;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.t.a;

import java.util.ArrayList;
import java.util.List;

public class g {
    final Context OooO00o;

    public g(Context context) {
        OooO00o = context.getApplicationContext();
    }

    /** Removes the dynamic shortcuts set before. */
    static void access$7700(g manager, Context context) {
        context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
    }

    /** Resets the stamped load time, so the next start asks again. */
    static void access$6100(g manager, Context context) {
        com.vivo.unionsdk.h.OooO00o(context).OooO0O0(0L);
    }

    /** Sets the items as the app's dynamic shortcuts and reports 0 when a callback was given. */
    static void access$7900(g manager, Context context, List items, DynamicShortcutsCallback callback) {
        List<ShortcutInfo> shortcuts = new ArrayList<ShortcutInfo>();
        for (a item : (List<a>) items) {
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, item.id)
                    .setShortLabel(item.label)
                    .setRank(item.order)
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            if (item.icon != null) {
                builder.setIcon(Icon.createWithBitmap(item.icon));
            }
            shortcuts.add(builder.build());
        }
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
        if (callback != null) {
            callback.onDynamicShortcutsStatus(0);
        }
    }
}
