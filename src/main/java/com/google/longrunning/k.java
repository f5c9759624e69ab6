/*
 * Maps z4 ordinals to case numbers 1 to 7 in a static table set up once at class initialization.
 */
package com.google.longrunning;

import com.google.protobuf.z4;

// Ordinal lookup table for switches over z4.
public abstract class k
{
  /**
   * Sized by z4.values().length, so any ordinal indexes safely; unassigned entries default to 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$z4 = new int[z4.values().length];

  static
  {
    // Catching NoSuchFieldError per line leaves a missing constant's slot at 0 instead of failing
    // initialization.
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_MUTABLE_INSTANCE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_BUILDER.ordinal()] = 2; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.BUILD_MESSAGE_INFO.ordinal()] = 3; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_DEFAULT_INSTANCE.ordinal()] = 4; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_PARSER.ordinal()] = 5; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6; } catch (NoSuchFieldError e) {}
    // SET_MEMOIZED_IS_INITIALIZED's slot holds 7, the highest case number.
    try { $SwitchMap$com$google$protobuf$z4[z4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7; } catch (NoSuchFieldError e) {}
  }
}
