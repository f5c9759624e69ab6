/*
 * Shows the details of the entry whose "id" is in the fragment arguments, and opens it in
 * PlayingActivity when tapped. loadDetails sends the id through TrackService and keeps the request
 * so it can be cancelled. It fills the poster, title, author and status views from the response.
 * Unlike the list fragments, it loads every time the view is created. onResume also counts visits
 * in RatePreferences and shows the rating dialog on some of them.
 */
package com.dravinor.track

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravinor.databinding.TrackBinding
import com.animetv.sub.dub.R
import com.bumptech.glide.Glide
import com.google.android.api3.request
import com.google.android.api3.WorkerRequest
import com.caltetor.BindingFragment
import com.dravinor.play.PlayingActivity
import com.google.android.ad.interstitial.InterstitialManager
import org.json.JSONObject

class TrackFragment
   :
   BindingFragment<TrackBinding>()
{

   // The request from the last loadDetails call, cancelled by the next call and by onDestroyView.
   private var pendingRequest: WorkerRequest<TrackService.TrackResponse>? = null
   private val service = TrackService()
   private fun loadDetails() {
      with(binding) {
         swipeRefresh.isRefreshing = true
         // Calls cancel() on the previous request before sending a new one, so a late reply can't
         // overwrite a newer one.
         pendingRequest?.cancel()
         // Throws NullPointerException when the arguments or their "id" entry are missing, and by
         // then the spinner is already on.
         val id = arguments?.getString("id")!!

         val request = service.request(
            JSONObject().apply {
               put("id", id)
            }
         )

         val listener: WorkerRequest.Listener<TrackService.TrackResponse> = object :
            WorkerRequest.Listener<TrackService.TrackResponse> {
            override fun onResponse(
               sender: WorkerRequest<TrackService.TrackResponse>,
               response: TrackService.TrackResponse
            ) {
               with(binding) {
                  // The poster is decoded as a Bitmap and passed to a PosterTarget built with the
                  // view and this fragment, instead of being set on the view directly.
                  posterView.also { imageView ->
                     Glide.with(imageView)
                        .asBitmap()
                        .load(response.imageUrl)
                        .into(PosterTarget(imageView, this@TrackFragment))
                  }
                  titleView.text = response.title
                  subtitleView.text = response.author
                  // The genre view shows the response's status field.
                  genreView.text = response.status
                  swipeRefresh.isRefreshing = false
               }
            }

            override fun onFailure(sender: WorkerRequest<TrackService.TrackResponse>, exception: Exception) {
               binding.swipeRefresh.isRefreshing = false
            }
         }

         request.subscribe(listener)

         pendingRequest = request
      }
   }
   override fun onResume() {
      super.onResume()
      val activity = requireActivity()

      activity.let {
         if (com.google.android.thecore.l.SafeContext.liveActivity(it) != null) {
            // Example: a stored 4 becomes 5 and shows the dialog, while a stored 5 becomes 6 and
            // does not.
            val triggerCount =
               com.google.android.thecore.rate.RatePreferences.preferences.getInt("TRIGGER_COUNT", 0) + 1
            // Every fifth trigger shows the rating dialog.
            val showRating = triggerCount > 0 && triggerCount % 5 == 0
            if (showRating) {
               com.google.android.thecore.rate.RateDialog().apply {
                  val args = Bundle()
                  args.putInt(
                     "layout",
                     R.layout.dialog_rating
                  )
                  arguments = args
                  // With isCancelable false, back presses and taps outside the dialog do not
                  // dismiss it.
                  isCancelable = false
                  show(it.supportFragmentManager, tag)
               }
            }
            // The new count is saved on every resume that passes the live-activity check, whether
            // or not the dialog was shown.
            com.google.android.thecore.rate.RatePreferences.preferences.edit()
               .putInt("TRIGGER_COUNT", triggerCount).apply()
         }
      }
   }

   companion object {
      const val DEFAULT_VALUE = 0
   }

   /**
    * Shows the interstitial, then opens this entry in the player.
    */
   private fun showInterAd() {
      // The id is read without a null check here, so a missing id is passed on as a null extra.
      val id = arguments?.getString("id")
      val activity = requireActivity()
      InterstitialManager.loadDefaultUnit(activity)
      InterstitialManager.launchShowDefault(activity) {
         // The activity passed to the callback starts PlayingActivity with the same id.
         it.startActivity(Intent(it, PlayingActivity::class.java).putExtra("id", id))
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      with(binding) {
         swipeRefresh.setOnRefreshListener { loadDetails() }
         main.setOnClickListener { showInterAd() }
         // The first load runs directly each time the view is created.
         loadDetails()
      }


   }

   override fun onDestroyView() {
      // The request in flight is cancelled with the view (onViewCreated loads again), so its
      // callback never reaches a released binding.
      pendingRequest?.cancel()
      super.onDestroyView()
   }

}
