/*
 * Shows or hides the note row on SettingFragment each time the notice flow emits. The emitted
 * value itself is not read: the notice shown is the current value of the notice worker's
 * pendingJob, so a null there hides the row. When a notice is present, its title and subtitle fill
 * the text views and a click goes to ViewClickListener with index 3.
 */
package com.example.anime.ui.fragment.top.setting

import android.view.View
import com.example.anime.ui.fragment.player.ViewClickListener
import com.google.android.api3.notice.NoticeResponse
import kotlinx.coroutines.flow.FlowCollector

class NoticeCollector(private val fragment: SettingFragment) : FlowCollector<NoticeResponse> {

    override suspend fun emit(value: NoticeResponse) {
        fragment.run {
            val worker = viewModel.noticeWorker
            val activity = requireActivity()
            val bindingRef = binding
            val viewNote = bindingRef.viewNote
            val textViewNoteTitle = bindingRef.textViewNoteTitle
            val textViewNoteSubTitle = bindingRef.textViewNoteSubTitle
            val notice  = worker.pendingJob?.value
            if (notice != null) {
                viewNote.apply {
                    visibility = View.VISIBLE
                    textViewNoteTitle?.text = notice.title
                    textViewNoteSubTitle?.text = notice.subTitle
                    setOnClickListener(ViewClickListener(notice, 3, activity))
                }
            } else {
                viewNote.visibility = View.GONE
            }
        }

    }
}
