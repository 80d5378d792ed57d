// Stand-in for the vivo SDK's guarded task (the SDK is not part of this project): logs what doTask throws.
package com.vivo.unionsdk.utils;

public abstract class SafetyTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            LOG.e("SafetyTask", "task failed: " + t);
        }
    }
}
