/*
 * Subclass of t4 passing GetOperationRequest.DEFAULT_INSTANCE to its superclass; the e parameter
 * is unused.
 */
package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class f extends t4
  implements w6 {

	public f(e switchMap) {
		this();
	}

	private f() {
		super(GetOperationRequest.DEFAULT_INSTANCE);
	}
	
}
