/*
 * Lists the selection modes and turns an int ordinal back into one.
 */
package com.draravel.webbiebase.gui.helpers;

public enum SelectionMode {
    NO_SELECTION,
    SINGLE_SELECTION,
    MULTIPLE_SELECTION,
    ;

    /**
     * Any value other than 1 or 2, negatives included, falls back to NO_SELECTION.
     */
    public static SelectionMode fromInt(int value) {
        if(value == MULTIPLE_SELECTION.ordinal()) {
            return MULTIPLE_SELECTION;
        } else if(value == SINGLE_SELECTION.ordinal()) {
            return SINGLE_SELECTION;
        } else {
            return NO_SELECTION;
        }
    }
}
