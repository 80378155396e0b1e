/*
 * Same data-binding adapter pattern, built on DelegateAdapter.Adapter so it can serve as one
 * section inside a delegating RecyclerView adapter. Each holder inflates the single layout from
 * getLayoutId and receives registerEvent, then createViewHolderFinish, once at creation. Every
 * bind calls initData with the position. Item count is left to subclasses.
 */
package com.norrivio.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter

abstract class AliAbsAdapter<T : ViewDataBinding>(context: Context) :
        DelegateAdapter.Adapter<AliAbsAdapter.Holder<T>>() {
    class Holder<T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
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

    /**
     * Hook run right after registerEvent for each new holder; empty by default.
     */
    open fun createViewHolderFinish(binding: T?) {}
}
