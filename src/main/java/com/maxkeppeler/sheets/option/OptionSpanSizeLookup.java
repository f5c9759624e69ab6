package com.maxkeppeler.sheets.option;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.o0;

/**
 * Gives each grid position its span so that a header can fill a whole row.
 */
public final class OptionSpanSizeLookup extends o0 {
  public final OptionSheet sheet;
  public final int headerSpanSize;

  public OptionSpanSizeLookup(@NonNull OptionSheet sheet, int headerSpanSize) {
    this.sheet = sheet;
    this.headerSpanSize = headerSpanSize;
  }

  // A header at the first position spans headerSpanSize; every other item spans one.
  @Override public final int c(int position) {
    // Position 0 gets headerSpanSize only when a header is set. Otherwise it spans 1 like any
    // other item.
    return (position == 0 && sheet.header != null) ? headerSpanSize : 1;
  }
}
