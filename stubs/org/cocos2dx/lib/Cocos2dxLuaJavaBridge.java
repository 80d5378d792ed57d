// Stand-in for the cocos2d-x engine's Java-to-Lua bridge (the engine is not part of this project):
// there is no Lua to run, so it logs the function and the value.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d("cocos2dx", luaFunctionName + "(" + value + ")");
        // Always 0 here, whereas the engine returns what the called Lua function returned.
        return 0;
    }
}
