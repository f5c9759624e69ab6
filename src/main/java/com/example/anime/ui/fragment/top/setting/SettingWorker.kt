/*
 * Worker built with SampleId and the "HOME_TAB" tag that wraps each processed ApiResult as a
 * SettingResult.
 */
package com.example.anime.ui.fragment.top.setting

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class SettingWorker() : Worker<SettingResult>(SampleId, "HOME_TAB") {

    override fun process(res: ApiResult) = SettingResult(res)
}
