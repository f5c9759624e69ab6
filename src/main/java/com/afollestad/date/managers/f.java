/*
 * Maps each b constant's ordinal to a case number from 1 to 3, so a switch on b can branch on ints
 * whatever the declaration order.
 */
package com.afollestad.date.managers;

public abstract class f {
    public static final int[] $SwitchMap$com$afollestad$date$managers$b = new int[b.values().length];

    static {
        $SwitchMap$com$afollestad$date$managers$b[b.CALENDAR.ordinal()] = 1;
        $SwitchMap$com$afollestad$date$managers$b[b.MONTH_LIST.ordinal()] = 2;
        $SwitchMap$com$afollestad$date$managers$b[b.YEAR_LIST.ordinal()] = 3;
    }
}
