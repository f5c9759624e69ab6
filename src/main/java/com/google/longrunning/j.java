/*
 * Subclass of t4 using ListOperationsResponse.DEFAULT_INSTANCE; the i argument only selects the
 * public constructor.
 */
package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class j extends t4
  implements w6 {

  public j(i switchMap)
  {
    this();
  }

  private j()
  {
    super(ListOperationsResponse.DEFAULT_INSTANCE);
  }
}
