// Stand-in for the vivo SDK's data load result (the SDK is not part of this project).
package com.vivo.unionsdk.r;

public class h {
    private final Object data;

    public h(Object data) {
        this.data = data;
    }

    public Object OooO0O0() {
        return data;
    }
}
