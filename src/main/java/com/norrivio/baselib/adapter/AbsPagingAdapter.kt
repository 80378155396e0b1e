/*
 * Paging-backed form of the data-binding adapter: items come from PagingData and are compared with
 * the supplied DiffUtil callback. Each holder is inflated from one layout and gets registerEvent,
 * then createViewHolderFinish, once at creation. On each bind, the item at that position goes to
 * initData with the binding. Pending bindings then run at once, so the view shows the new values
 * before layout.
 */
package com.norrivio.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class AbsPagingAdapter<T : ViewDataBinding, M : Any>(context: Context, callback: DiffUtil.ItemCallback<M>) :
    PagingDataAdapter<M, AbsPagingAdapter.Holder<T>>(callback) {
    class Holder<T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created lazily on first read, which happens right after inflation in onCreateViewHolder.
         */
        val binding: T by lazy { DataBindingUtil.bind<T>(itemView) as T }
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    abstract fun getLayoutId(): Int

    abstract fun initData(binding: T?, position: Int, model: M)
    abstract fun registerEvent(binding: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<T> {
        val view = inflater.inflate(getLayoutId(), parent, false)
        val holder = Holder<T>(view)
        registerEvent(holder.binding)
        createViewHolderFinish(holder.binding)
        return holder
    }

    override fun onBindViewHolder(holder: Holder<T>, position: Int) {
        // Placeholders (null items) are skipped
        getItem(position)?.let {
            initData(holder.binding, position, it)
            holder.binding?.executePendingBindings()
        }
    }

    open fun createViewHolderFinish(binding: T?) {}
}
