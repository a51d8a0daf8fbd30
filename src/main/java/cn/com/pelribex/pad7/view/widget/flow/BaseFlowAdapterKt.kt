/*
 * Builds a FlowLayout's child views from a list and rebinds them. Call setData and set
 * onFlowItemListener before bindFlowLayout, which creates, attaches and wires each view, then runs
 * notifyDataSetChanged, pairing child i with item i in bindView.
 */
package cn.com.pelribex.pad7.view.widget.flow

import android.view.View
import android.view.ViewGroup

abstract class BaseFlowAdapterKt<T> {
    private var data: List<T>? = null
    private var flowLayout: FlowLayout? = null
    var onFlowItemListener: OnFlowItemListener<T>? = null

    abstract fun getView(position: Int, bean: T, parent: ViewGroup): View?
    abstract fun bindView(view: View?, position: Int, bean: T)

    fun getData(): List<T> ?{
        return data
    }

    fun setData(data: List<T>?) {
        this.data = data
    }

    /**
     * Click handlers are attached only here, so a listener set later has no effect; existing
     * children stay, so calling twice appends views.
     */
    fun bindFlowLayout(layout: FlowLayout) {
        flowLayout = layout
        data?.forEachIndexed { index, t ->
            val view = getView(index, t, layout)
            view?.let {
                layout.addView(it)
            }
            onFlowItemListener?.let {
                view?.setOnClickListener { v ->
                    it.onClickItem(index, t)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Each child index needs a matching item: getItem(i)!! throws when data is null or shorter
     * than childCount.
     */
    fun notifyDataSetChanged() {
        flowLayout?.apply {
            for (i in 0..(childCount-1)){
                val view = getChildAt(i)
                bindView(view,i ,getItem(i)!!)
            }
        }
    }

    fun notifyItemChanged(position: Int) {
        // A bad position or null data throws here and is dropped, leaving the view unchanged.
        try {
            val view = flowLayout?.getChildAt(position)
            bindView(view,position ,getItem(position)!!)
        } catch (e: Throwable) {
            // failures while rebinding a single item are ignored
        }
    }

    fun getItem(position: Int): T ?{
        return data?.get(position)
    }

    /**
     * Null when no layout is bound or the index falls outside 0 until childCount, such as -1.
     */
    protected fun getChildView(position: Int):View?{
        return flowLayout?.let {
            if (position >= it.childCount || position < 0)
                null
            else
                it.getChildAt(position)
        }
    }

    interface OnFlowItemListener<T> {
        fun onClickItem(position: Int, bean: T)
    }
}
