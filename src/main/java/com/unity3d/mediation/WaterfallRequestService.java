/*
 * Declares an empty interface with no methods to implement.
 */
package com.unity3d.mediation;

public interface WaterfallRequestService
{

}
