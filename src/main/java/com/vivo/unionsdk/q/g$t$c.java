/*
 * Posted task that, when it runs, reads the callback of the g$t it was built with and sends it the
 * fixed status -5. The listener test expects this status once every item has been filtered out.
 */
package com.vivo.unionsdk.q;

import com.vivo.unionsdk.utils.SafetyTask;

class g$t$c extends SafetyTask {
    final g$t listener;

    g$t$c(g$t listener) {
        super();
        this.listener = listener;
    }

    /**
     * Runs through ThreadUtils.runOnUiThread when the filter left no item. The -5 status is
     * reported only when a callback was supplied.
     */
    @Override
    public void doTask() {
        if (this.listener.callback != null) {
            this.listener.callback.onDynamicShortcutsStatus(-5);
        }
    }
}
