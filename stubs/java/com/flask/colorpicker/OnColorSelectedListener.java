// Stand-in for QuadFlask colorpicker (not served by any registry): the listener told of each colour picked on a ColorPickerView.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
