// Stand-in for the vivo SDK's data load listener (the SDK is not part of this project).
package com.vivo.unionsdk.r;

public interface b {
    void onDataLoadFailed(a error);

    void onDataLoadSucceeded(h result);
}
