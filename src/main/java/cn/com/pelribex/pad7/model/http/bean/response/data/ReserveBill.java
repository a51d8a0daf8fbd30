/*
 * Mutable record of one reservation: ids, code, point and source names, contact details, a date
 * kept as a String, party size and flags, all set and read through plain accessors with no checks
 * or derived values.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class ReserveBill
{
    private long id;
    private String code;
    private long pointId;
    private long frominfoId;
    private String pointName;

    private String contactTel;
    private String contactName;
    private String reserveDate;
    private String frominfoName;
    private int peopleQty;
    /**
     * Primitive long, so an unset marketing employee id reads 0, unlike PointStatus, where the
     * field of the same name is a nullable Long.
     */
    private long marketEmpId;
    private boolean isRelationTeam;
    /**
     * Starts at 1, as in PointStatus, so a bill never given a table count reports one table.
     */
    private int tableQty = 1;

    /**
     * An int, not a boolean; the values it may take are not checked here.
     */
    private int forCurrentPoint;
    /**
     * A long here, while PointStatus stores bookType as a String, so moving the value between them
     * needs a conversion.
     */
    private long bookType;

    public long getBookType()
    {
        return bookType;
    }

    public void setBookType(long bookType)
    {
        this.bookType = bookType;
    }

    public int getForCurrentPoint()
    {
        return forCurrentPoint;
    }

    public void setForCurrentPoint(int forCurrentPoint)
    {
        this.forCurrentPoint = forCurrentPoint;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public long getPointId()
    {
        return pointId;
    }

    public void setPointId(long pointId)
    {
        this.pointId = pointId;
    }

    public long getFrominfoId()
    {
        return frominfoId;
    }

    public void setFrominfoId(long frominfoId)
    {
        this.frominfoId = frominfoId;
    }

    public String getPointName()
    {
        return pointName;
    }

    public void setPointName(String pointName)
    {
        this.pointName = pointName;
    }

    public String getContactTel()
    {
        return contactTel;
    }

    public void setContactTel(String contactTel)
    {
        this.contactTel = contactTel;
    }

    public String getContactName()
    {
        return contactName;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public String getReserveDate()
    {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate)
    {
        this.reserveDate = reserveDate;
    }

    public String getFrominfoName()
    {
        return frominfoName;
    }

    public void setFrominfoName(String frominfoName)
    {
        this.frominfoName = frominfoName;
    }

    public int getPeopleQty()
    {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty)
    {
        this.peopleQty = peopleQty;
    }

    public long getMarketEmpId()
    {
        return marketEmpId;
    }

    public void setMarketEmpId(long marketEmpId)
    {
        this.marketEmpId = marketEmpId;
    }

    public boolean isRelationTeam()
    {
        return isRelationTeam;
    }

    public void setRelationTeam(boolean relationTeam)
    {
        isRelationTeam = relationTeam;
    }

    public int getTableQty()
    {
        return tableQty;
    }

    public void setTableQty(int tableQty)
    {
        this.tableQty = tableQty;
    }
}
