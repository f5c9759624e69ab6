package com.dravinor.ss2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import com.dravinor.databinding.Ss2Binding
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.api3.call
import com.google.android.api3.WorkerCall
import com.caltetor.BindingFragment
import com.dravinor.binding

/**
 * Fragment that lists entries as coloured cards in a one-column grid.
 */
class Ss2Fragment : BindingFragment<Ss2Binding>() {

   private val service = Ss2Service()
   fun loadData() {
      with(binding() as Ss2Binding) {
         swipeRefresh.isRefreshing = true
         // Unlike the page screen, no earlier request is held, so repeated refreshes can overlap
         // and the last response to arrive wins.
         val request = service.call()

         val listener: WorkerCall.Listener<Ss2Service.Ss2Response> = object : WorkerCall.Listener<Ss2Service.Ss2Response> {
            override fun onSuccess(
               sender: WorkerCall<Ss2Service.Ss2Response>,
               response: Ss2Service.Ss2Response
            ) {
               // Goes through adapterLazy.value, which is already initialised by the time any
               // response arrives because the load starts inside that lazy.
               adapterLazy.value.setList(response.items.toMutableList())
               (binding() as Ss2Binding).swipeRefresh.isRefreshing = false
            }

            override fun onFailure(sender: WorkerCall<Ss2Service.Ss2Response>, exception: Exception) {
               // Only this screen shows a toast on failure; the list keeps its old items.
               Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show()
               (binding() as Ss2Binding).swipeRefresh.isRefreshing = false
            }
         }
         request.subscribe(listener)
      }
   }
   class Ss2Adapter :
      BaseQuickAdapter<Ss2Service.Ss2Item, BaseViewHolder>(R.layout.adapter_layout_g, null) {
      override fun convert(helper: BaseViewHolder, item: Ss2Service.Ss2Item) {
         helper.run {
            getView<CardView>(R.id.card_view).setCardBackgroundColor(item.color)
            setText(R.id.text_view, item.name)
         }
      }
   }

   // Creating the adapter also starts the first load.
   private val adapterLazy = lazy { loadData() ; Ss2Adapter() }
   /**
    * The first read runs loadData, so it must not happen before the binding is created.
    */
   private val adapter by adapterLazy

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      with(binding() as Ss2Binding) {
         recyclerView.apply {
            // A span count of 1 lays the grid out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@Ss2Fragment.adapter.apply {
               setOnItemClickListener(Ss2FragmentListener(this@Ss2Fragment))
            }
         }
         swipeRefresh.setOnRefreshListener(Ss2FragmentListener(this@Ss2Fragment))
      }
   }

   override fun onDestroyView() {
      // The load in flight is cancelled with the view, so its callback never reaches a released
      // binding or a detached fragment.
      service.clear()
      super.onDestroyView()
   }

   companion object {
      /**
       * Ten fixed colours.
       */
      val COLORS = listOf<Int>(
         Color.BLACK, Color.GRAY, Color.BLUE,
         Color.CYAN, Color.DKGRAY, Color.GREEN,
         Color.LTGRAY, Color.MAGENTA, Color.RED,
         Color.YELLOW
      )
   }
}
