/*
 * Maps z4 ordinals to case numbers 1 to 7 in a shared static array, giving stable values that do
 * not depend on z4's declaration order.
 */
package com.google.longrunning;

import com.google.protobuf.z4;

// Ordinal lookup table for switches over z4.
public abstract class e
{
  /**
   * The length matches z4.values(), so indexing by any constant's ordinal stays in bounds;
   * unlisted constants read 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$z4 = new int[z4.values().length];

  static
  {
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_MUTABLE_INSTANCE.ordinal()] = 1; } catch (NoSuchFieldError error) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.NEW_BUILDER.ordinal()] = 2; } catch (NoSuchFieldError error) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.BUILD_MESSAGE_INFO.ordinal()] = 3; } catch (NoSuchFieldError error) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_DEFAULT_INSTANCE.ordinal()] = 4; } catch (NoSuchFieldError error) {}
    // GET_PARSER's slot gets 5, whatever its ordinal.
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_PARSER.ordinal()] = 5; } catch (NoSuchFieldError error) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6; } catch (NoSuchFieldError error) {}
    try { $SwitchMap$com$google$protobuf$z4[z4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7; } catch (NoSuchFieldError error) {}
  }
}
