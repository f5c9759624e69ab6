/*
 * Builds a static table that maps each z4 constant's ordinal to a fixed case number from 1 to 7,
 * so code reading it gets the same numbers however z4 orders its constants.
 */
package com.google.longrunning;

import com.google.protobuf.z4;

// Ordinal lookup table for switches over z4.
public abstract class a
{
  /**
   * Sized by z4.values().length so every ordinal is a valid index; slots not assigned below keep
   * the default 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$z4 = new int[z4.values().length];

  static
  {
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_MUTABLE_INSTANCE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_BUILDER.ordinal()] = 2; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.BUILD_MESSAGE_INFO.ordinal()] = 3; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_DEFAULT_INSTANCE.ordinal()] = 4; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_PARSER.ordinal()] = 5; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7; } catch (NoSuchFieldError e) {}
  }
}
