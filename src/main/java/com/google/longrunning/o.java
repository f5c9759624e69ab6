/*
 * Subclass of t4 seeded with OperationInfo.DEFAULT_INSTANCE; the public constructor ignores its n
 * argument.
 */
package com.google.longrunning;

import com.google.protobuf.t4;
import com.google.protobuf.w6;

public final class o extends t4
  implements w6 {

	public o(n switchMap) {
		this();
	}

	private o() {
		super(OperationInfo.DEFAULT_INSTANCE);
	}

}
