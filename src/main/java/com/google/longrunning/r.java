package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class r extends t4
  implements w6 {

	public r(q switchMap) {
		this();
	}

	private r() {
		super(WaitOperationRequest.DEFAULT_INSTANCE);
	}

}
