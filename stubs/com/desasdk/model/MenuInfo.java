// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.model;

/**
 * One row of a MenuAdapter list: a section title when isHeader, otherwise an icon (0 for none),
 * title, description and an optional on/off switch.
 */
public class MenuInfo {
    public final int icon;
    public final String title;
    public String description;
    public final boolean isHeader;
    public final boolean isDisabled;
    public final boolean hasSwitch;
    public final boolean isChecked;

    public MenuInfo(int icon, String title, String description, boolean isHeader, boolean isDisabled, boolean hasSwitch, boolean isChecked) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.isHeader = isHeader;
        this.isDisabled = isDisabled;
        this.hasSwitch = hasSwitch;
        this.isChecked = isChecked;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
