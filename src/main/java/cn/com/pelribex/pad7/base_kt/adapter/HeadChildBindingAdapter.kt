package cn.com.pelribex.pad7.base_kt.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * RecyclerView adapter over one list that mixes section heads (H, row HB) and their items (I,
 * row IB). An entry is an item when it is an instance of getItemClass(), else a head. A click on
 * an item row goes to onClickItem. setList doesn't refresh: callers notify afterwards.
 */
abstract class HeadChildBindingAdapter<HB : ViewDataBinding, IB : ViewDataBinding, H, I> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var list: List<Any>? = null

    fun getList(): List<Any>? = list

    fun setList(list: List<Any>?) {
        this.list = list
    }

    abstract fun getItemClass(): Class<*>

    abstract fun onCreateHeadBind(from: LayoutInflater, parent: ViewGroup): HB

    abstract fun onCreateItemBind(from: LayoutInflater, parent: ViewGroup): IB

    abstract fun onBindHead(binding: HB, position: Int, head: H)

    abstract fun onBindItem(binding: IB, position: Int, bean: I)

    open fun onClickItem(view: View, position: Int, bean: I) {}

    fun isItem(position: Int): Boolean {
        val entry = list?.getOrNull(position) ?: return false
        return getItemClass().isInstance(entry)
    }

    fun isHead(position: Int): Boolean {
        val entry = list?.getOrNull(position) ?: return false
        return !getItemClass().isInstance(entry)
    }

    /**
     * The item at position; null for a head or outside the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun getItem(position: Int): I? = if (isItem(position)) list!![position] as I else null

    /**
     * The head at position; null for an item or outside the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun getHead(position: Int): H? = if (isHead(position)) list!![position] as H else null

    override fun getItemViewType(position: Int): Int = if (isHead(position)) TYPE_HEAD else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_HEAD) {
            return Holder(onCreateHeadBind(inflater, parent).root)
        }
        val holder = Holder(onCreateItemBind(inflater, parent).root)
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition
            getItem(position)?.let { onClickItem(view, position, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHead(position)) {
            val binding = DataBindingUtil.getBinding<HB>(holder.itemView) ?: return
            onBindHead(binding, position, getHead(position) as H)
            binding.executePendingBindings()
        } else {
            val binding = DataBindingUtil.getBinding<IB>(holder.itemView) ?: return
            val item = getItem(position) ?: return
            onBindItem(binding, position, item)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = list?.size ?: 0

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_ITEM = 1
    }
}
