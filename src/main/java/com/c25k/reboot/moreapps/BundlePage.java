/*
 * Serializable holder for one bundle page: its name, icon and background image URLs, the buttons
 * drawn over the background, and a new flag that AppAdapter reads to show the alert badge. Only
 * the name and the new flag can change after construction.
 */
package com.c25k.reboot.moreapps;

import java.io.Serializable;
import java.util.ArrayList;

public class BundlePage implements Serializable {
  private String name;
  private String iconUrl;
  private String backgroundUrl;
  private ArrayList<BundleButton> buttons;
  private boolean isNew;

  BundlePage(String name, String iconUrl, String backgroundUrl, ArrayList<BundleButton> buttons, boolean isNew) {
    this.name = name;
    this.iconUrl = iconUrl;
    this.backgroundUrl = backgroundUrl;
    this.buttons = buttons;
    this.isNew = isNew;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  String getIconUrl() {
    return iconUrl;
  }

  String getBackgroundUrl() {
    return backgroundUrl;
  }

  ArrayList<BundleButton> getButtons() {
    return buttons;
  }

  public boolean isNew() {
    return isNew;
  }

  public void setNew(boolean aNew) {
    isNew = aNew;
  }
}
