/*
 * Holds the data of one row of the consent list. viewType is fixed at construction. Each
 * constructor fills its own subset of fields and leaves the rest at their defaults: empty strings,
 * 0 for iconDrawable and false for acceptValue. Only acceptValue can change afterwards.
 */
package com.c25k.reboot.consentmanagement;

import androidx.annotation.NonNull;

/**
 * One row of the consent list: the header (view type 0), a company whose data use the user
 * accepts or declines (1), or a permission (2); see ConsentItemsBuilder.ConsentItemType.
 */
public class CompanyItem {

    private final int viewType;
    /**
     * Strings start empty rather than null, so a getter for a field its constructor skipped
     * returns "", unless a caller passed null.
     */
    private String id = "";
    private String name = "";
    private String title = "";
    private String description = "";
    /**
     * Address of a remote logo; empty when the logo is a drawable.
     */
    private String icon = "";
    private int iconDrawable;
    private String termsUrl = "";
    private boolean acceptValue;

    /**
     * Sets only the view type; every other field keeps its default.
     */
    public CompanyItem(int viewType) {
        this.viewType = viewType;
    }

    public CompanyItem(int viewType, String id, String name, int iconDrawable, String description, String termsUrl, boolean acceptValue) {
        this.viewType = viewType;
        this.id = id;
        this.name = name;
        this.iconDrawable = iconDrawable;
        this.description = description;
        this.termsUrl = termsUrl;
        this.acceptValue = acceptValue;
    }

    /**
     * Remote-logo row: iconDrawable stays 0 and acceptValue stays false until setAcceptValue is
     * called.
     */
    public CompanyItem(int viewType, String id, String name, String icon, String description, String termsUrl) {
        this.viewType = viewType;
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.termsUrl = termsUrl;
    }

    /**
     * Sets a title and a drawable but no terms link and no accept value.
     */
    public CompanyItem(int viewType, String id, String name, String title, String description, int iconDrawable) {
        this.viewType = viewType;
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.iconDrawable = iconDrawable;
    }

    public int getViewType() {
        return viewType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public boolean isAcceptValue() {
        return acceptValue;
    }

    /**
     * The only setter: the user's answer is written back into the row object itself.
     */
    public void setAcceptValue(boolean acceptValue) {
        this.acceptValue = acceptValue;
    }

    @NonNull
    @Override
    public String toString() {
        // The description is left out of this text.
        return "CompanyItem{" +
                "viewType=" + viewType +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", iconDrawable=" + iconDrawable +
                ", termsUrl='" + termsUrl + '\'' +
                ", acceptValue=" + acceptValue +
                '}';
    }
}
