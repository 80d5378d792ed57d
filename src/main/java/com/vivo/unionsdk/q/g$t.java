/*
 * Receives the outcome of a shortcut data load and hands follow-up work to the UI thread through
 * small task classes. Failure queues g$t$a. Success records the current time, calls g.access$7700,
 * then sorts the list, trims it to maxCount and queues g$t$b with it. It queues g$t$c when the
 * list is empty after the call to com.vivo.unionsdk.t.c.OooO0O0, and g$t$d when the result list is
 * null or empty.
 */
package com.vivo.unionsdk.q;

import android.content.Context;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Collections;
import java.util.List;

class g$t implements com.vivo.unionsdk.r.b {
    final g unionManager;

    final Context context;
    final DynamicShortcutsCallback callback;
    final int maxCount;

    g$t(g unionManager, Context context, DynamicShortcutsCallback dynamicShortcutsCallback, int maxCount) {
        this.unionManager = unionManager;
        this.context = context;
        this.callback = dynamicShortcutsCallback;
        this.maxCount = maxCount;
    }

    @Override
    public void onDataLoadFailed(com.vivo.unionsdk.r.a error) {
        ThreadUtils.runOnUiThread(new g$t$a(this, error));
    }

    @Override
    public void onDataLoadSucceeded(com.vivo.unionsdk.r.h result) {
        // The current time is recorded before the list is inspected, so it is stored even when the
        // result list turns out to be empty.
        com.vivo.unionsdk.h.OooO00o(this.unionManager.OooO00o).OooO0O0(System.currentTimeMillis());
        g.access$7700(this.unionManager, this.context);
        List list = (List) result.OooO0O0();
        if (list != null) {
            if (!list.isEmpty()) {
                com.vivo.unionsdk.t.c.OooO0O0(this.context, list);
                // Sorting comes before trimming, so the first maxCount items in the list's natural
                // order are kept. Example: 7 items with maxCount 5 keep sorted items 0 to 4.
                Collections.sort(list);
                if (!list.isEmpty()) {
                    // keep at most maxCount shortcuts
                    if (list.size() >= this.maxCount) {
                        // subList returns a view over the sorted list, not a new list.
                        list = list.subList(0, this.maxCount);
                    }
                    for (com.vivo.unionsdk.t.a item : (List<com.vivo.unionsdk.t.a>) list) {
                        item.OooO00o(new com.vivo.unionsdk.r.f().OooO00o(item.OooOO0()));
                    }
                    if (!list.isEmpty()) {
                        ThreadUtils.runOnUiThread(new g$t$b(this, list));
                    }
                } else {
                    ThreadUtils.runOnUiThread(new g$t$c(this));
                }
                return;
            }
        }
        // Reached when the result list is null or empty.
        ThreadUtils.runOnUiThread(new g$t$d(this));
    }
}
