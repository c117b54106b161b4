package com.elrelin.glitchcamera.model;

/**
 * A dust or light-leak overlay: its name, the icon shown in the list and the overlay picture
 * (0 for none).
 */
public class DustGlitch {
    private final String name;
    private final int icon;
    private final int image;
    private boolean selected;

    public DustGlitch(String name, int icon, int image) {
        this.name = name;
        this.icon = icon;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
