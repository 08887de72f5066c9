/*
 * Plain mutable holder with a text label and two int fields, icon and color, and no behavior.
 */
package com.obdafen.boighor.spinWheel.model;

public class LuckyItem {

    public String text;

    public int icon;

    public int color;
}
