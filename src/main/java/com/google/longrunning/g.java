/*
 * Fills a static table, indexed by z4 ordinal, with case numbers 1 to 7 when the class is first
 * initialized.
 */
package com.google.longrunning;

import com.google.protobuf.z4;

// Ordinal lookup table for switches over z4.
public abstract class g
{
  public static final int[] $SwitchMap$com$google$protobuf$z4 = new int[z4.values().length];

  /**
   * A missing z4 constant raises NoSuchFieldError, which is caught per line so its slot simply
   * stays 0.
   */
  static
  {
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_MUTABLE_INSTANCE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_BUILDER.ordinal()] = 2; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.BUILD_MESSAGE_INFO.ordinal()] = 3; } catch (NoSuchFieldError e) {}
    // Example: the index equal to GET_DEFAULT_INSTANCE's ordinal holds 4.
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_DEFAULT_INSTANCE.ordinal()] = 4; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_PARSER.ordinal()] = 5; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6; } catch (NoSuchFieldError e) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7; } catch (NoSuchFieldError e) {}
  }
}
