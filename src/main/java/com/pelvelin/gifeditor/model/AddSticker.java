package com.pelvelin.gifeditor.model;

import com.xiaopo.flying.sticker.Sticker;

/**
 * A sticker on the editor's preview with the 1-based, inclusive frame range it shows on, and the
 * frame count its range bar was last set to. Two entries are equal when they wrap the same sticker
 * object, so a wrapper made from the sticker alone finds the stored entry.
 */
public class AddSticker {
    int rangeStart;
    int rangeEnd;
    Sticker sticker;
    int max;

    public AddSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    public AddSticker(int rangeStart, int rangeEnd, Sticker sticker, int max) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.sticker = sticker;
        this.max = max;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(int rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public Sticker getSticker() {
        return sticker;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return sticker == ((AddSticker) o).sticker;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(sticker);
    }
}
