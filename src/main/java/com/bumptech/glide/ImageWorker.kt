/*
 * A Worker for image fetches that wraps each raw ApiResult in an ImageFetchInfo.
 */
package com.bumptech.glide

import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId

class ImageWorker : Worker<ImageFetchInfo>(Yt2WorkerId, "GET_Z_IMAGE_2") {
	override fun wrap(result: ApiResult): ApiResult = ImageFetchInfo(result)
}
