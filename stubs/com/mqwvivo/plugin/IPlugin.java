// Stand-in for the channel SDK's plug-in type (the SDK is not part of this project).
package com.mqwvivo.plugin;

public interface IPlugin {
    void callPlugin(Object... values);
}
