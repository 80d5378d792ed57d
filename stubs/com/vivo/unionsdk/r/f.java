// Stand-in for the vivo SDK's image loader (the SDK is not part of this project): reads the image at a
// file: or http: URL into a Bitmap, or gives null when it can't.
package com.vivo.unionsdk.r;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class f {
    public Bitmap OooO00o(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
