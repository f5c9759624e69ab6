package com.maxkeppeler.sheets.option;

/**
 * Chooses how the option items are arranged.
 */
public enum OptionLayout {

    /** Display the items in a horizontal grid layout. */
    GRID_HORIZONTAL,

    /** Display the items in a vertical grid layout. */
    GRID_VERTICAL,

    /** Display the items in a list layout. */
    LIST
}
