/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.unity3d.mediation.s2s;

public final class S2sHelper {
}
