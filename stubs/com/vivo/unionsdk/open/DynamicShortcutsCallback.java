// Stand-in for the vivo SDK's shortcut status callback (the SDK is not part of this project).
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int status);
}
