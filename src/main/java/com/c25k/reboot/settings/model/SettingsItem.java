package com.c25k.reboot.settings.model;

import androidx.annotation.DrawableRes;

/**
 * One row of the menu, settings and help lists. position is the row's id (a
 * SettingsDataFactory.Position value), type picks the row control (a SettingsDataFactory.Type
 * value). enabled is the switch state, and alertNumber the badge count of a SIMPLE row.
 */
public class SettingsItem {

    private final int position;
    private final String title;
    @DrawableRes
    private final int icon;
    private final int type;
    private boolean enabled;
    private int alertNumber;

    public SettingsItem(int position, String title, @DrawableRes int icon, int type) {
        this(position, title, icon, type, false);
    }

    public SettingsItem(int position, String title, @DrawableRes int icon, int type, boolean enabled) {
        this.position = position;
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.enabled = enabled;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getAlertNumber() {
        return alertNumber;
    }

    public void setAlertNumber(int alertNumber) {
        this.alertNumber = alertNumber;
    }

    @Override
    public String toString() {
        return "SettingsItem{" +
                "position=" + position +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", enabled=" + enabled +
                ", alertNumber=" + alertNumber +
                '}';
    }
}
