/*
 * Lists three constants, CALENDAR, MONTH_LIST and YEAR_LIST; f maps their ordinals to switch case
 * numbers.
 */
package com.afollestad.date.managers;

public enum b {
    CALENDAR,
    MONTH_LIST,
    YEAR_LIST
}
