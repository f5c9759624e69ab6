/*
 * Empty marker interface; OptionItemHolder implements it to carry a sheet.
 */
package com.maxkeppeler.sheets.option;

public interface OptionItem {}
