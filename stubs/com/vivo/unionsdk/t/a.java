// Stand-in for the vivo SDK's shortcut item (the SDK is not part of this project), ordered by order.
package com.vivo.unionsdk.t;

import android.graphics.Bitmap;

public class a implements Comparable<a> {
    public final String id;
    public final String label;
    public final String link;
    public final String iconUrl;
    public final int order;
    public Bitmap icon;

    public a(String id, String label, String link, String iconUrl, int order) {
        this.id = id;
        this.label = label;
        this.link = link;
        this.iconUrl = iconUrl;
        this.order = order;
    }

    public String OooOO0() {
        return iconUrl;
    }

    public void OooO00o(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public int compareTo(a other) {
        return Integer.compare(order, other.order);
    }
}
