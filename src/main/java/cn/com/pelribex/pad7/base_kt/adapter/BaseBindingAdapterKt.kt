package cn.com.pelribex.pad7.base_kt.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * RecyclerView adapter over a list of T, one data-binding row B per item. Subclasses make the
 * row in onCreateBind and fill it in onBindItem. A click on a row goes to onClickItem, which
 * passes it to listenerClick. setList doesn't refresh: callers notify afterwards.
 */
abstract class BaseBindingAdapterKt<B : ViewDataBinding, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var list: List<T>? = null

    @JvmField
    var listenerClick: OnItemClickListener<T>? = null

    fun getList(): List<T>? = list

    fun setList(list: List<T>?) {
        this.list = list
    }

    fun setListenerClick(listener: OnItemClickListener<T>?) {
        this.listenerClick = listener
    }

    abstract fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): B

    abstract fun onBindItem(binding: B, position: Int, bean: T)

    open fun onClickItem(view: View, position: Int, bean: T) {
        listenerClick?.onClickItem(view, position, bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = onCreateBind(LayoutInflater.from(parent.context), parent)
        val holder = BindingHolder(binding.root)
        // The position is read at click time, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition
            val items = list
            if (items != null && position in items.indices) {
                onClickItem(view, position, items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<B>(holder.itemView) ?: return
        val items = list ?: return
        onBindItem(binding, position, items[position])
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list?.size ?: 0

    class BindingHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener<T> {
        fun onClickItem(view: View, position: Int, data: T)
    }
}
