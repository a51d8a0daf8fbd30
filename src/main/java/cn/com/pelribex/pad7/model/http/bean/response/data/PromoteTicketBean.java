/*
 * Pairs one SelfFreeTicketBean with an int quantity; qty starts at 0 and nothing here bounds it,
 * so negative values are stored as given.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.model.db.entity.SelfFreeTicketBean;

public class PromoteTicketBean
{
    private SelfFreeTicketBean ticketBean;
    private int qty;

    public SelfFreeTicketBean getTicketBean()
    {
        return ticketBean;
    }

    public void setTicketBean(SelfFreeTicketBean ticketBean)
    {
        this.ticketBean = ticketBean;
    }

    public int getQty()
    {
        return qty;
    }

    public void setQty(int qty)
    {
        this.qty = qty;
    }
}
