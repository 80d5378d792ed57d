// Stand-in for the channel SDK's plug-in hook points (the SDK is not part of this project).
package com.mqwvivo.plugin;

public enum PluginNode {
    SET_GAME_ROLE
}
