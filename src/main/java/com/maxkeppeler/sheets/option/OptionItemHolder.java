/*
 * Wraps one OptionSheet reference so it can be passed where an OptionItem is expected.
 */
package com.maxkeppeler.sheets.option;

import androidx.annotation.NonNull;

public final class OptionItemHolder implements OptionItem {
  public final OptionSheet sheet;

  public OptionItemHolder(@NonNull OptionSheet sheet) {
    this.sheet = sheet;
  }
}
