/*
 * Subclass of t4 built on Operation.DEFAULT_INSTANCE, also implementing p.
 */
package com.google.longrunning;

import com.google.protobuf.t4;

public final class l extends t4
  implements p {

	public l(k switchMap) {
		this();
	}

	private l() {
		super(Operation.DEFAULT_INSTANCE);
	}

}
