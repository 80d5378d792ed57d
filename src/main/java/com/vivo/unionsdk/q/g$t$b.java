/*
 * UI-thread task that passes the listener's manager, context and callback, together with the
 * trimmed shortcut list, to g.access$7900 after a successful load.
 */
package com.vivo.unionsdk.q;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.List;

class g$t$b extends SafetyTask {
    final g$t listener;
    final List shortcuts;

    g$t$b(g$t listener, List shortcuts) {
        super();
        this.listener = listener;
        this.shortcuts = shortcuts;
    }

    @Override
    public void doTask() {
        g.access$7900(this.listener.unionManager, this.listener.context, this.shortcuts, this.listener.callback);
    }
}
