package com.pelvelin.gifeditor.model;

import android.graphics.drawable.Drawable;

/**
 * One entry of the editor's tool strip: the label and icon row_bottom_tool shows, and the tool id
 * the editor switches on (ToolEdit.toolId).
 */
public class BottomEditTool {
    String title;
    Drawable drawable;
    int type;

    public BottomEditTool(String title, Drawable drawable, int type) {
        this.title = title;
        this.drawable = drawable;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
