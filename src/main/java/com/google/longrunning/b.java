/*
 * Subclass of t4 always seeded with CancelOperationRequest.DEFAULT_INSTANCE; the public
 * constructor ignores its argument.
 */
package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class b extends t4
  implements w6 {

	public b(a switchMap) {
		this();
	}

	private b() {
		super(CancelOperationRequest.DEFAULT_INSTANCE);
	}

}
