/*
 * Subclass of t4 bound to DeleteOperationRequest.DEFAULT_INSTANCE; the c argument is only used to
 * pick a constructor.
 */
package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class d extends t4
  implements w6 {

	public d(c switchMap) {
		this();
	}

	private d() {
		super(DeleteOperationRequest.DEFAULT_INSTANCE);
	}

}
