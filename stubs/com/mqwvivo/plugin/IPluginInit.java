// Stand-in for the channel SDK's plug-in entry type (the SDK is not part of this project).
package com.mqwvivo.plugin;

public interface IPluginInit {
    void registerPlugins(PluginManager mgr);
}
