// Stand-in for the channel SDK's plug-in registry (the SDK is not part of this project).
package com.mqwvivo.plugin;

import java.util.EnumMap;
import java.util.Map;

public class PluginManager {
    private final Map<PluginNode, IPlugin> plugins = new EnumMap<PluginNode, IPlugin>(PluginNode.class);

    public void registerPlugin(PluginNode node, IPlugin plugin) {
        plugins.put(node, plugin);
    }

    /** The host's part: calls the plug-in registered for the node, if any. */
    public void callPlugin(PluginNode node, Object... values) {
        IPlugin plugin = plugins.get(node);
        if (plugin != null) {
            plugin.callPlugin(values);
        }
    }
}
