package com.c25k.reboot.moreapps;

/**
 * An app or subscription offered on the more apps and tips screens: its store link, its icon and
 * its banner (panel) image. isNew drives the "new" badge until the user has seen the item.
 */
public class App {
    private String name;
    private String url;
    private String image;
    private String panelImage;
    private boolean isNew;

    App(String name, String url, String image, String panelImage, boolean isNew) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.panelImage = panelImage;
        this.isNew = isNew;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getPanelImage() {
        return panelImage;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
