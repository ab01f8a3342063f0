/*
 * Immutable description of one left-menu row: its position key plus icon and title resource ids,
 * which LeftListAdapter binds.
 */
package com.dalvizo.app.ui.dto;

/**
 * Left Item
 */
public class LeftItemDTO {

    /**
     * Key that LeftFragment's click switch dispatches on; it must match that switch's case values
     * 0 to 4.
     */
    private final int index;

    private final int iconId;

    private final int titleId;


    public LeftItemDTO(int index, int iconId, int titleId) {
        this.index = index;
        this.iconId = iconId;
        this.titleId = titleId;
    }

    public int getIndex() {
        return index;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleId() {
        return titleId;
    }
}
