package com.obdafen.boighor.model.homeDataModel;

/**
 * An explore tile: code, title and a drawable resource id as icon.
 */
public class CategoryItem {
    private String catCode;
    private String title;
    private int icon;

    public CategoryItem(String catCode, String title, int icon) {
        this.catCode = catCode;
        this.title = title;
        this.icon = icon;
    }

    public String getCatCode() {
        return catCode;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
