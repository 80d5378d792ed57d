// Stand-in for the channel SDK's server reply (the SDK is not part of this project).
package com.mqwvivo.net;

public class ApiResult<T> {
    private final T data;

    public ApiResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
