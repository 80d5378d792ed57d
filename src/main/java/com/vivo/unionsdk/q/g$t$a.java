/*
 * Runs on the UI thread after the shortcut data request fails: logs the error, calls g.access$6100
 * with the listener's manager and context, and reports status -6 to the callback when one is set.
 */
package com.vivo.unionsdk.q;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

class g$t$a extends SafetyTask {
    final g$t listener;
    final com.vivo.unionsdk.r.a error;

    g$t$a(g$t listener, com.vivo.unionsdk.r.a error) {
        super();
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void doTask() {
        LOG.e("UnionManager", "getDynamicShortcutsData requestDatas error :" + this.error.toString());
        g.access$6100(this.listener.unionManager, this.listener.context);
        if (this.listener.callback != null) {
            this.listener.callback.onDynamicShortcutsStatus(-6);
        }
    }
}
