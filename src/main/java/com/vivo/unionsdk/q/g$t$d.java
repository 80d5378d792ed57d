/*
 * Posted task that, when it runs, reads the callback of the g$t it was built with and sends it the
 * fixed status -4. The listener test gets this status for a load result whose data is null.
 */
package com.vivo.unionsdk.q;

import com.vivo.unionsdk.utils.SafetyTask;

class g$t$d extends SafetyTask {
    final g$t listener;

    g$t$d(g$t listener) {
        super();
        this.listener = listener;
    }

    /**
     * Runs through ThreadUtils.runOnUiThread when there is no list, or an empty one. The -4
     * status is reported only when a callback was supplied.
     */
    @Override
    public void doTask() {
        if (this.listener.callback != null) {
            this.listener.callback.onDynamicShortcutsStatus(-4);
        }
    }
}
