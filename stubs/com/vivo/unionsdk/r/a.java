// Stand-in for the vivo SDK's data load error (the SDK is not part of this project).
package com.vivo.unionsdk.r;

public class a {
    private final int code;
    private final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code=" + code + ", message=" + message;
    }
}
