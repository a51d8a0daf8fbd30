/*
 * Pairs a SelfFreePlanBean with a selection flag and the list of PromoteTicketBean entries under
 * it; ticketList starts null, and setTicketList stores the caller's list reference rather than a
 * copy.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.model.db.entity.SelfFreePlanBean;

import java.util.List;

public class PromotePlanBean
{
    private SelfFreePlanBean planBean;
    private boolean isSelected;
    private List<PromoteTicketBean> ticketList;

    public SelfFreePlanBean getPlanBean()
    {
        return planBean;
    }

    public void setPlanBean(SelfFreePlanBean planBean)
    {
        this.planBean = planBean;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public List<PromoteTicketBean> getTicketList()
    {
        return ticketList;
    }

    public void setTicketList(List<PromoteTicketBean> ticketList)
    {
        this.ticketList = ticketList;
    }
}
