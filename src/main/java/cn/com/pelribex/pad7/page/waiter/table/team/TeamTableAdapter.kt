/*
 * A grid adapter for choosing tables for a team. Each cell shows the table name, a check icon when
 * bean.isSelected is true, and text and background colours taken from the shared PointColorBean.
 * setPointColorBean must be called before the first bind, because onBindItem reads colorBean with
 * no check.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterTeamSelectTableItemBinding
import cn.com.pelribex.pad7.model.bean.PointColorBean
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus

/*
    团队选台界面餐台适配器
 */
class TeamTableAdapter : BaseBindingAdapterKt<AdapterTeamSelectTableItemBinding, PointStatus>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterTeamSelectTableItemBinding =
        AdapterTeamSelectTableItemBinding.inflate(inflater, parent, false)

    /**
     * lateinit, so binding any item before setPointColorBean throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var colorBean: PointColorBean

    fun setPointColorBean(bean: PointColorBean) {
        this.colorBean = bean
    }

    override fun onBindItem(binding: AdapterTeamSelectTableItemBinding, position: Int, bean: PointStatus) {
        binding.clTable.isSelected = bean.isSelected
        binding.ivSelect.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
        binding.tvName.text = bean.pointName

        // Text colour: a null value or the exact string "FFFFFF" gives text_sub, and any other
        // value gives white, including "0".
        if (colorBean.freePointColor != null) {
            if (colorBean.freePointColor != "FFFFFF") {
                binding.tvName.setTextColor(binding.tvName.resources.getColor(R.color.white))
            } else {
                binding.tvName.setTextColor(binding.tvName.resources.getColor(R.color.text_sub))
            }
        } else {
            binding.tvName.setTextColor(binding.tvName.resources.getColor(R.color.text_sub))
        }

        // Background: a null value or "0" gives status_free; otherwise "#" is added in front, so
        // "FF8800" is parsed as "#FF8800", and text that parseColor cannot read throws
        // IllegalArgumentException.
        setRoundRectBg(binding.clTable, if (colorBean.freePointColor != null) {
            // 如果不等于 0 则显示对应的颜色，否则显示空闲状态的背景颜色
            if (colorBean.freePointColor != "0") {
                Color.parseColor("#" + colorBean.freePointColor)
            } else {
                binding.clTable.resources.getColor(R.color.status_free)
            }
        } else {
            binding.clTable.resources.getColor(R.color.status_free)
        })
    }

    /**
     * Each call builds a new GradientDrawable, so cells never share one drawable; only the colour
     * is passed here, so the corner radius comes from margin_type_5.
     */
    private fun setRoundRectBg(view: View, color: Int = Color.WHITE, cornerRadius: Int = view.resources.getDimensionPixelOffset(R.dimen.margin_type_5)) {
        val bg = GradientDrawable()
        bg.setColor(color)
        bg.cornerRadius = cornerRadius.toFloat()
        view.background = bg
    }
}
