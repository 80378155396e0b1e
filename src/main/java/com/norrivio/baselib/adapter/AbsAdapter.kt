/*
 * Base RecyclerView adapter that inflates one layout for every item and hands subclasses a
 * data-binding object for it. Creating a holder inflates the layout, then calls registerEvent and
 * createViewHolderFinish once for that holder. Binding calls initData for each position. Item
 * count and data storage are left to subclasses.
 */
package com.norrivio.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class AbsAdapter<T : ViewDataBinding>(context: Context) :
        RecyclerView.Adapter<AbsAdapter.Holder<T>>() {
    class Holder<T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound lazily on first read, so the first access in onCreateViewHolder attaches the
         * binding to the freshly inflated view.
         */
        val binding: T by lazy { DataBindingUtil.bind<T>(itemView) as T }
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    abstract fun getLayoutId(): Int

    abstract fun initData(binding: T?, position: Int)
    abstract fun registerEvent(binding: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<T> {
        val view = inflater.inflate(getLayoutId(), parent, false)
        val holder = Holder<T>(view)
        registerEvent(holder.binding)
        createViewHolderFinish(holder.binding)
        return holder
    }

    override fun onBindViewHolder(holder: Holder<T>, position: Int) {
        initData(holder.binding, position)
    }

    open fun createViewHolderFinish(binding: T?) {}
}
