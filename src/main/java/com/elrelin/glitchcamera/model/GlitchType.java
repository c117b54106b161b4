package com.elrelin.glitchcamera.model;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/**
 * The glitch effects, each with its label and the GPUImage filter that draws it at a strength
 * from 0 (no change) to 100.
 */
public enum GlitchType {
    RGB_SPLIT("RGB Split") {
        @Override
        public GPUImageFilter filter(int strength) {
            return new RgbSplitFilter(strength / 2000f);
        }
    },
    PIXEL("Pixel") {
        @Override
        public GPUImageFilter filter(int strength) {
            GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
            filter.setPixel(1 + strength / 3f);
            return filter;
        }
    },
    POSTERIZE("Posterize") {
        @Override
        public GPUImageFilter filter(int strength) {
            return new GPUImagePosterizeFilter(Math.max(2, 256 * (100 - strength) / 100));
        }
    },
    HALFTONE("Halftone") {
        @Override
        public GPUImageFilter filter(int strength) {
            return new GPUImageHalftoneFilter(0.001f + strength / 2000f);
        }
    };

    private final String label;

    GlitchType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public abstract GPUImageFilter filter(int strength);

    /**
     * Shifts the red channel one way and the blue channel the other by offset (a fraction of the
     * width).
     */
    static class RgbSplitFilter extends GPUImageFilter {
        private static final String SHADER = "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float offset;\n"
                + "void main() {\n"
                + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "  lowp float red = texture2D(inputImageTexture, textureCoordinate + vec2(offset, 0.0)).r;\n"
                + "  lowp float blue = texture2D(inputImageTexture, textureCoordinate - vec2(offset, 0.0)).b;\n"
                + "  gl_FragColor = vec4(red, color.g, blue, color.a);\n"
                + "}";
        private final float offset;

        RgbSplitFilter(float offset) {
            super(NO_FILTER_VERTEX_SHADER, SHADER);
            this.offset = offset;
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            setFloat(GLES20.glGetUniformLocation(getProgram(), "offset"), offset);
        }
    }
}
