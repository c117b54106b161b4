package com.elrelin.glitchcamera.model;

import android.graphics.Bitmap;

/**
 * An effect entry in the picker: its type, a thumbnail made from the photo (null until made) and
 * the picture shown until then.
 */
public class Glitch {
    private final GlitchType type;
    private final int defaultImage;
    private Bitmap image;
    private boolean selected;

    public Glitch(GlitchType type, int defaultImage) {
        this.type = type;
        this.defaultImage = defaultImage;
    }

    public GlitchType getType() {
        return type;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
