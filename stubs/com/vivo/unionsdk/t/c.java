// Stand-in for the vivo SDK's shortcut filter (the SDK is not part of this project): removes the items
// that can't become a shortcut.
package com.vivo.unionsdk.t;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class c {
    public static void OooO0O0(Context context, List list) {
        for (Iterator<a> it = ((List<a>) list).iterator(); it.hasNext(); ) {
            a item = it.next();
            if (TextUtils.isEmpty(item.id) || TextUtils.isEmpty(item.label)) {
                it.remove();
            }
        }
    }
}
