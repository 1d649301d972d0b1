/*
 * Plain holder for a resource id, a position and a text; all three fields are public, set by the
 * constructor and still mutable.
 */
package com.sellalin.consult.ui.common.item;

public class ItemEntry {

    public int resId;
    public int position;
    public String text;

    public ItemEntry(int resId, int position, String text) {
        this.resId = resId;
        this.position = position;
        this.text = text;
    }
}
