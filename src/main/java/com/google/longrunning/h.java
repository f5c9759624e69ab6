/*
 * Subclass of t4 tied to ListOperationsRequest.DEFAULT_INSTANCE; the public constructor discards
 * its g argument.
 */
package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class h extends t4
  implements w6 {

	public h(g switchMap) {
		this();
	}

	private h() {
		super(ListOperationsRequest.DEFAULT_INSTANCE);
	}

}
