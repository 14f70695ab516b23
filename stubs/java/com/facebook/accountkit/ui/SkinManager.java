// Stand-in for Facebook AccountKit's SkinManager: only what this app calls. Not the vendor's code.
package com.facebook.accountkit.ui;

public final class SkinManager {
    private final Skin skin;
    private final int primaryColor;

    public SkinManager(Skin skin, int primaryColor) {
        this.skin = skin;
        this.primaryColor = primaryColor;
    }

    Skin getSkin() { return skin; }
    int getPrimaryColor() { return primaryColor; }

    public enum Skin {
        CLASSIC, CONTEMPORARY, TRANSLUCENT
    }
}
