/*
 * Abstract Worker base, fixed to Yt2WorkerId and the "CSJ_W2W" tag, for any ApiResult subtype.
 */
package com.google.android.api3.yt

import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId

abstract class CSJW2WlWorker<RES : ApiResult>() : Worker<RES>(Yt2WorkerId, "CSJ_W2W")
