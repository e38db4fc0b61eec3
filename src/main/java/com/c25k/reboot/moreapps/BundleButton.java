package com.c25k.reboot.moreapps;

import java.io.Serializable;

/**
 * A tappable image on a bundle page. Position and size are given against the 800x1280 reference
 * page that BundlePageCreator scales from.
 */
public class BundleButton implements Serializable {
    private String linkUrl;
    private String imageUrl;
    private int posX;
    private int posY;
    private int width;
    private int height;

    BundleButton(String linkUrl, String imageUrl, int posX, int posY, int width, int height) {
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    String getLinkUrl() {
        return linkUrl;
    }

    String getImageUrl() {
        return imageUrl;
    }

    int getPosX() {
        return posX;
    }

    int getPosY() {
        return posY;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
