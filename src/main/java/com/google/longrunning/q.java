/*
 * Builds a static table from z4 ordinals to fixed case numbers 1 to 7, filled once when the class
 * initializes.
 */
package com.google.longrunning;

import com.google.protobuf.z4;

// Ordinal lookup table for switches over z4.
public abstract class q
{
  /**
   * Sized to the count of z4 constants so any ordinal is in range; unlisted slots stay 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$z4 = new int[z4.values().length];

  static
  {
    // Each assignment catches NoSuchFieldError alone, so an absent constant leaves its slot 0
    // while the others load.
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_MUTABLE_INSTANCE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_BUILDER.ordinal()] = 2; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.BUILD_MESSAGE_INFO.ordinal()] = 3; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_DEFAULT_INSTANCE.ordinal()] = 4; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_PARSER.ordinal()] = 5; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7; } catch (NoSuchFieldError e) {}
  }
}
