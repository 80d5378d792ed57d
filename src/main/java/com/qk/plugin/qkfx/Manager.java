/*
 * Registers a single plugin, a new SetGameRolePlugin under the SET_GAME_ROLE node of the given
 * PluginManager, after logging the call.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.mqwvivo.plugin.IPluginInit;
import com.mqwvivo.plugin.PluginManager;
import com.mqwvivo.plugin.PluginNode;

public class Manager implements IPluginInit {
    public static final String TAG = "plugin.qkfx";

    @Override
    public void registerPlugins(PluginManager mgr) {
        Log.d(TAG, "registerPlugins");
        mgr.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
    }
}
