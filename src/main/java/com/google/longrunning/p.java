/*
 * Interface adding nothing to w6; l implements it.
 */
package com.google.longrunning;

import com.google.protobuf.w6;

public abstract interface p extends w6
{
}
