// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (library not served): binds its items from a row layout, with click listeners, an empty view and the load-more row.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * This stub has no header or footer views, unlike the library, so adapter positions equal data
 * indexes.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val mLoadMoreModule: BaseLoadMoreModule? =
        if (this is LoadMoreModule) BaseLoadMoreModule(this) else null

    var emptyLayout: FrameLayout? = null
        private set

    var recyclerViewOrNull: RecyclerView? = null
        private set

    val recyclerView: RecyclerView
        get() = checkNotNull(recyclerViewOrNull) { "Please get it after onAttachedToRecyclerView()" }

    val context: Context
        get() = recyclerView.context

    val loadMoreModule: BaseLoadMoreModule
        get() = checkNotNull(mLoadMoreModule) { "Please first implements LoadMoreModule" }

    protected abstract fun convert(holder: VH, item: T)

    /** Holders are plain BaseViewHolders; an adapter with its own holder type overrides this. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    protected open fun onCreateDefViewHolder(parent: ViewGroup): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    open fun getItem(position: Int): T = data[position]

    private fun hasEmptyView(): Boolean = (emptyLayout?.childCount ?: 0) > 0 && data.isEmpty()

    override fun getItemCount(): Int {
        if (hasEmptyView()) return 1
        return data.size + if (mLoadMoreModule?.hasLoadMoreView() == true) 1 else 0
    }

    /**
     * Every data row has type 0. The library's overridable getDefItemViewType is absent, so an
     * adapter here has one row layout.
     */
    override fun getItemViewType(position: Int): Int = when {
        hasEmptyView() -> EMPTY_VIEW
        position < data.size -> 0
        else -> LOAD_MORE_VIEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = when (viewType) {
        LOAD_MORE_VIEW -> createBaseViewHolder(loadMoreModule.createView(parent))
        EMPTY_VIEW -> {
            val empty = emptyLayout!!
            (empty.parent as? ViewGroup)?.removeView(empty)
            createBaseViewHolder(empty)
        }
        else -> onCreateDefViewHolder(parent).also { bindViewClickListener(it) }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.convert(holder.itemView)
            EMPTY_VIEW -> Unit
            else -> convert(holder, getItem(position))
        }
    }

    private fun bindViewClickListener(holder: VH) {
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(this, v, position)
            }
        }
        onItemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener { v ->
                val position = holder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION && listener.onItemLongClick(this, v, position)
            }
        }
        onItemChildClickListener?.let { listener ->
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onItemChildClick(this, v, position)
                }
            }
        }
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Replaces all items with a copy of list (null clears it). */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
    }

    open fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size, newData.size)
    }

    /** Shown in place of the rows while the list is empty; needs the adapter attached. */
    fun setEmptyView(@LayoutRes layoutResId: Int) {
        val view = LayoutInflater.from(recyclerView.context).inflate(layoutResId, recyclerView, false)
        val layout = emptyLayout ?: FrameLayout(view.context).also {
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyLayout = it
        }
        layout.removeAllViews()
        layout.addView(view)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    companion object {
        const val LOAD_MORE_VIEW = 0x10000222
        const val EMPTY_VIEW = 0x10000555
    }
}
