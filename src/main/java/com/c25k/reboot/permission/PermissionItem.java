package com.c25k.reboot.permission;

/**
 * One row of the permission list: the header (view type 0) or a permission with its title, the
 * permission's name, an explanation and an icon drawable.
 */
public class PermissionItem {

    private final int viewType;
    private final String mainTitle;
    private final String subTitle;
    private final String description;
    private final int icon;

    public PermissionItem(int viewType, String mainTitle, String subTitle, String description, int icon) {
        this.viewType = viewType;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.description = description;
        this.icon = icon;
    }

    public int getViewType() {
        return viewType;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }
}
