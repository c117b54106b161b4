// Stand-in for the GPU that Robolectric lacks: a shadow of GPUImage that reports OpenGL ES 2.0,
// hands back a copy of the input instead of a filtered render, and keeps the last camera frame it
// was handed. Compiled with the tests only.
package com.elrelin.glitchcamera;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {
    public static byte[] lastFrame;

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Implementation
    protected void updatePreviewFrame(byte[] data, int width, int height) {
        lastFrame = data;
    }
}
