/*
 * Renders the right pane's order detail as one flat list that mixes group header rows
 * (WuuOrderGroupBean), order lines (WuuOrderDetailItem) and sub-item rows (WuuOrderItemDetails).
 * getItemViewType picks a type from each element's class, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder dispatches on the holder class. Line and sub-item rows share one
 * layout: they build a method text from a serve way looked up in the local database plus
 * showMethod, and show a warning chosen by errorState. The totals getters read group rows only, so
 * group count and sumPrice must already include their lines.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.databinding.AdapterOnlineRightGroupBinding
import cn.com.pelribex.pad7.databinding.AdapterOnlineRightItemBinding
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderDetailItem
import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderDetailItem.WuuOrderItemDetails
import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderGroupBean
import cn.com.pelribex.pad7.utils.FormatUtil

import java.util.ArrayList

class OnlineRightAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned by the caller and holds elements of several classes; null shows no rows.
     */
    var list: ArrayList<Any>? = null

    private val GROUP = 1

    private val DETAIL = 2

    private val SUBITEM = 3

    /**
     * Any element that is neither a group nor a sub-item becomes DETAIL; onBindItem then fills the
     * row only if it is a WuuOrderDetailItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list?.get(position) is WuuOrderGroupBean -> GROUP
            list?.get(position) is WuuOrderItemDetails -> SUBITEM
            else -> DETAIL
        }
    }

    /**
     * SUBITEM and DETAIL inflate the same layout but use different holder classes, which lets
     * onBindViewHolder tell them apart.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (type == GROUP) {
            holder = OnlineGroupHolder(
                AdapterOnlineRightGroupBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).root
            )
        } else if (type == SUBITEM) {
            holder = OnlineSubItemHolder(
                AdapterOnlineRightItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).root
            )
        } else {
            holder = OnlineDetailHolder(
                AdapterOnlineRightItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).root
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OnlineGroupHolder -> onBindGroup(holder.getBinding(), position)
            is OnlineSubItemHolder -> onBindSubItem(holder.getBinding(), position)
            else -> onBindItem((holder as OnlineDetailHolder).getBinding(), position)
        }
    }

    fun onBindItem(binding: AdapterOnlineRightItemBinding, position: Int) {
        val item = list?.get(position)
        if (item is WuuOrderDetailItem) {
            binding.tvName.text = item.showName
            binding.tvNumber.text = FormatUtil.formatNumber(item.itemcount)
            binding.tvPrice.text = FormatUtil.formatNumber(item.price)
            binding.tvSum.text = FormatUtil.formatNumber(item.sumPrice)
            var sb = StringBuffer()
            // A serve way is looked up only for a nonzero serveId on a non-package line; for
            // example, a serve way named "A" plus a showMethod "B" gives "AB" with no separator.
            if (item.serveId != 0L && !item.isPackage) {
                val serveWay = getTempServeWay(item.serveId)
                serveWay?.name?.let {
                    sb.append(it)
                }
            }
            if (!TextUtils.isEmpty(item.showMethod)) {
                sb.append(item.showMethod)
            }
            // The method view is hidden when nothing was appended, but its text is still set.
            sb?.let {
                if (TextUtils.isEmpty(it)) {
                    binding.tvMethod.visibility = View.GONE
                } else {
                    binding.tvMethod.visibility = View.VISIBLE
                }
                binding.tvMethod.text = it
            }
            setErrorInfo(binding, item.errorState)
        }
    }

    fun onBindSubItem(binding: AdapterOnlineRightItemBinding, position: Int) {
        val subItem = list?.get(position)
        if (subItem is WuuOrderItemDetails) {
            binding.tvName.text = subItem.subItemName
            binding.tvNumber.text = FormatUtil.formatNumber(subItem.count)
            binding.tvPrice.text = FormatUtil.formatNumber(subItem.addPr)
            // Both the price and the sum columns show addPr, with no multiplication by count.
            binding.tvSum.text = FormatUtil.formatNumber(subItem.addPr)
            var sb = StringBuffer()
            // Unlike onBindItem, there is no package check here, so any nonzero serveId is looked
            // up.
            if (subItem.serveId != 0L) {
                val serveWay = getTempServeWay(subItem.serveId)
                serveWay?.name?.let {
                    sb.append(it)
                }
            }
            if (!TextUtils.isEmpty(subItem.showMethod)) {
                sb.append(subItem.showMethod)
            }
            sb?.let {
                if (TextUtils.isEmpty(it)) {
                    binding.tvMethod.visibility = View.GONE
                } else {
                    binding.tvMethod.visibility = View.VISIBLE
                }
                binding.tvMethod.text = it
            }
            setErrorInfo(binding, subItem.errorState)
        }
    }

    /**
     * The group layout has no price column, so only name, count and sum are filled.
     */
    private fun onBindGroup(binding: AdapterOnlineRightGroupBinding, position: Int) {
        val item = list?.get(position)
        if (item is WuuOrderGroupBean) {
            binding.tvName.text = item.className
            binding.tvNumber.text = FormatUtil.formatNumber(item.count)
            binding.tvSum.text = FormatUtil.formatNumber(item.sumPrice)
        }
    }

    override fun getItemCount(): Int = if (list == null) 0 else list!!.size

    // 1: item missing, 2: method missing, 3: package detail missing
    private fun setErrorInfo(binding: AdapterOnlineRightItemBinding, errorState: Int) {
        // Values outside 1–3 hide tvWarn.
        when (errorState) {
            1 -> {
                binding.tvWarn.visibility = View.VISIBLE
                binding.tvWarn.text = "档案中不存在"
            }
            2 -> {
                binding.tvWarn.visibility = View.VISIBLE
                binding.tvWarn.text = "做法不存在"
            }
            3 -> {
                binding.tvWarn.visibility = View.VISIBLE
                binding.tvWarn.text = "套餐明细不存在"
            }
            else -> binding.tvWarn.visibility = View.GONE
        }
    }

    /**
     * Requires list to be set; when it is null, the !! throws a NullPointerException.
     */
    fun getDetailList() : ArrayList<Any>  = list!!
    /**
     * Adds count over group rows only and counts 0 for other rows; for example, groups with counts
     * 2 and 3 give 5.0, and a null list gives 0.0.
     */
    fun getSumCount(): Double = list?.sumByDouble {
        if(it is WuuOrderGroupBean) {
            return@sumByDouble it.count
        }
        return@sumByDouble 0.0
    } ?: 0.0
    /**
     * Works the same way as getSumCount, but adds each group's sumPrice.
     */
    fun getSumPrice(): Double = list?.sumByDouble {
        if(it is WuuOrderGroupBean) {
            return@sumByDouble it.sumPrice
        }
        return@sumByDouble 0.0
    } ?: 0.0



    class OnlineGroupHolder(itemView : View): RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns the binding already attached to the view if there is one,
         * so repeated binds reuse it.
         */
        fun getBinding(): AdapterOnlineRightGroupBinding = DataBindingUtil.bind(itemView)!!
    }

    class OnlineDetailHolder(itemView : View): RecyclerView.ViewHolder(itemView) {
        fun getBinding(): AdapterOnlineRightItemBinding = DataBindingUtil.bind(itemView)!!
    }

    class OnlineSubItemHolder(itemView : View): RecyclerView.ViewHolder(itemView) {
        fun getBinding(): AdapterOnlineRightItemBinding = DataBindingUtil.bind(itemView)!!
    }

    /**
     * Runs a database query each time a row binds and returns null when no ServeWay has that id,
     * in which case no serve name is appended.
     */
    private fun getTempServeWay(id: Long):ServeWay?
            = PadApplication.getInstance().daoSession.serveWayDao.queryBuilder().where(ServeWayDao.Properties.Id.eq(id)).unique()
}
