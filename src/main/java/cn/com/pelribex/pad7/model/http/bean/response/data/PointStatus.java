/*
 * Mutable holder for one point's status: it wraps a Point entity and keeps team, booking,
 * area-label, staff and food-serving values beside it, all set and read through plain accessors.
 * The only computed value is getFoodProgress, which formats two stored amounts. A PointStatus can
 * hold child PointStatus objects in virtualPointList, which is created with the object and handed
 * out directly, so callers fill it in place. Nothing ties the wrapped bean to the scalar fields
 * copied next to it; each is set on its own.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.http.bean.response.PointLocationResponse;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PointStatus
{
    private Point bean;

    /**
     * Created empty here and never replaced, since there is no setter; getVirtualPointList returns
     * this same list, so it is never null and children are added by changing it.
     */
    private List<PointStatus> virtualPointList = new ArrayList<>();
    /**
     * Separate from virtualFlg further down: setVirtual and setVirtualFlg write different fields,
     * and nothing keeps the two in step.
     */
    private boolean isVirtual;
    private boolean isSelected;

    /**
     * Starts at -1 rather than the zero default, so a fresh instance reports -1 from getTeamId
     * until a team id is set.
     */
    private long teamId = -1;
    private String teamCode;
    private int isVIP;
    private int defCapacity;
    private int peopleqty;
    private double lastTotal;
    /**
     * Starts at 1, so an instance that is never given a table count reports one table.
     */
    private int tableQty = 1;

    private String pointCode;
    private long pointId;
    private long bsId;
    private long pid;
    private String pointName;
    private String openTime;
    private long areaId;
    private int pointState;

    /**
     * Three plain area text slots, each null until set; the booking variants below have a fourth,
     * D, slot with no counterpart here.
     */
    private String areaTextA;
    private String areaTextB;
    private String areaTextC;

    private String bookAreaTextA;
    private String bookAreaTextB;
    private String bookAreaTextC;
    private String bookAreaTextD;

    /**
     * The food amounts are doubles, so fractional values survive; getFoodProgress renders both.
     */
    private int addDuration;
    private double upFoodCount;
    private double upFoodQty;
    private int mainPointFlg;

    /**
     * Waiter and seller are each kept as an id plus a name set separately; nothing checks that a
     * name matches its id.
     */
    private long teamWaiterId;
    private String teamWaiterName;

    private long teamSellerId;
    private String teamSellerName;

    /**
     * These explicit initialisers equal the Java defaults, so a new instance has no booking order
     * id and virtualFlg false.
     */
    private String bookOrderId=null;
    private boolean virtualFlg=false; // 是否虚拟位--位预留

    private String bookPerson;
    private String bookingTimes;
    private String contactTel;
    private int reservePeopleQty;
    private String reserveDate;
    private int gender;// 预留联系人性别
    private String marketEmpCode;// 营销码
    /**
     * Boxed Long, so unlike the primitive ids above it can be null when no marketing employee id
     * has been set.
     */
    private Long marketEmpId;


    private String bookTypeName;
    private String bookType;

    /**
     * Returns the primitive field boxed to Long, so the result is never null even though the type
     * allows it; an unset id comes back as 0.
     */
    public Long getPointId()
    {
        return pointId;
    }

    public void setPointId(long pointId)
    {
        this.pointId = pointId;
    }

    public String getPointCode()
    {
        return pointCode;
    }

    public void setPointCode(String pointCode)
    {
        this.pointCode = pointCode;
    }

    public String getPointName()
    {
        return pointName;
    }

    public void setPointName(String pointName)
    {
        this.pointName = pointName;
    }

    public int getPointState()
    {
        return pointState;
    }

    public void setPointState(int pointState)
    {
        this.pointState = pointState;
    }

    public int getDefCapacity()
    {
        return defCapacity;
    }

    public void setDefCapacity(int defCapacity)
    {
        this.defCapacity = defCapacity;
    }

    public long getAreaId()
    {
        return areaId;
    }

    public void setAreaId(long areaId)
    {
        this.areaId = areaId;
    }

    public int getPeopleqty()
    {
        return peopleqty;
    }

    public void setPeopleqty(int peopleqty)
    {
        this.peopleqty = peopleqty;
    }

    public double getLastTotal()
    {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal)
    {
        this.lastTotal = lastTotal;
    }

    public Point getBean()
    {
        return bean;
    }

    public void setBean(Point bean)
    {
        this.bean = bean;
    }

    public int getIsVIP()
    {
        return isVIP;
    }

    public void setIsVIP(int isVIP)
    {
        this.isVIP = isVIP;
    }

    public long getTeamId()
    {
        return teamId;
    }

    public void setTeamId(long teamId)
    {
        this.teamId = teamId;
    }

    public String getTeamCode()
    {
        return teamCode;
    }

    public void setTeamCode(String teamCode)
    {
        this.teamCode = teamCode;
    }

    public String getOpenTime()
    {
        return openTime;
    }

    public void setOpenTime(String openTime)
    {
        this.openTime = openTime;
    }

    public String getAreaTextA()
    {
        return areaTextA;
    }

    public void setAreaTextA(String areaTextA)
    {
        this.areaTextA = areaTextA;
    }

    public String getAreaTextB()
    {
        return areaTextB;
    }

    public void setAreaTextB(String areaTextB)
    {
        this.areaTextB = areaTextB;
    }

    public String getAreaTextC()
    {
        return areaTextC;
    }

    public void setAreaTextC(String areaTextC)
    {
        this.areaTextC = areaTextC;
    }

    public String getBookAreaTextA()
    {
        return bookAreaTextA;
    }

    public void setBookAreaTextA(String bookAreaTextA)
    {
        this.bookAreaTextA = bookAreaTextA;
    }

    public String getBookAreaTextB()
    {
        return bookAreaTextB;
    }

    public void setBookAreaTextB(String bookAreaTextB)
    {
        this.bookAreaTextB = bookAreaTextB;
    }

    public String getBookAreaTextC()
    {
        return bookAreaTextC;
    }

    public void setBookAreaTextC(String bookAreaTextC)
    {
        this.bookAreaTextC = bookAreaTextC;
    }

    public String getBookAreaTextD()
    {
        return bookAreaTextD;
    }

    public void setBookAreaTextD(String bookAreaTextD)
    {
        this.bookAreaTextD = bookAreaTextD;
    }

    /**
     * Declared among the accessors but part of the same state; null until setLocationData is
     * called.
     */
    private PointLocationResponse locationData;

    public PointLocationResponse getLocationData()
    {
        return locationData;
    }

    public void setLocationData(PointLocationResponse locationData)
    {
        this.locationData = locationData;
    }

    public int getAddDuration()
    {
        return addDuration;
    }

    public void setAddDuration(int addDuration)
    {
        this.addDuration = addDuration;
    }

    public double getUpFoodCount()
    {
        return upFoodCount;
    }

    public void setUpFoodCount(double upFoodCount)
    {
        this.upFoodCount = upFoodCount;
    }

    public double getUpFoodQty()
    {
        return upFoodQty;
    }

    public void setUpFoodQty(double upFoodQty)
    {
        this.upFoodQty = upFoodQty;
    }

    public long getPid()
    {
        return pid;
    }

    public void setPid(long pid)
    {
        this.pid = pid;
    }

    public long getBsId()
    {
        return bsId;
    }

    public void setBsId(long bsId)
    {
        this.bsId = bsId;
    }

    /**
     * Hands out the internal list itself, not a copy, so changes made by one caller are seen by
     * every other holder of this object.
     */
    public List<PointStatus> getVirtualPointList()
    {
        return virtualPointList;
    }

    public boolean isVirtual()
    {
        return isVirtual;
    }

    public void setVirtual(boolean isVirtual)
    {
        this.isVirtual = isVirtual;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public String getTeamWaiterName()
    {
        return teamWaiterName;
    }

    public void setTeamWaiterName(String teamWaiterName)
    {
        this.teamWaiterName = teamWaiterName;
    }

    public String getTeamSellerName()
    {
        return teamSellerName;
    }

    public void setTeamSellerName(String teamSellerName)
    {
        this.teamSellerName = teamSellerName;
    }

    public long getTeamWaiterId()
    {
        return teamWaiterId;
    }

    public void setTeamWaiterId(long teamWaiterId)
    {
        this.teamWaiterId = teamWaiterId;
    }

    public long getTeamSellerId()
    {
        return teamSellerId;
    }

    public void setTeamSellerId(long teamSellerId)
    {
        this.teamSellerId = teamSellerId;
    }


    private boolean isModifyQty;
    public boolean isModifyQty()
    {
        return isModifyQty;
    }

    public void setModifyQty(boolean modifyQty)
    {
        isModifyQty = modifyQty;
    }

    public int getTableQty()
    {
        return tableQty;
    }

    public void setTableQty(int tableQty)
    {
        this.tableQty = tableQty;
    }

    private boolean isNeedDelete;
    public boolean isNeedDelete()
    {
        return isNeedDelete;
    }

    public void setNeedDelete(boolean needDelete)
    {
        isNeedDelete = needDelete;
    }

    public int getMainPointFlg()
    {
        return mainPointFlg;
    }

    public void setMainPointFlg(int mainPointFlg)
    {
        this.mainPointFlg = mainPointFlg;
    }

    /**
     * Formats upFoodCount and upFoodQty separately and joins them with a slash, count first; a
     * count of 2 and a quantity of 5 give text shaped like 2/5, though the exact digits, such as
     * decimals, depend on FormatUtil.formatNumber. No division is done, so a zero quantity needs
     * no guard.
     */
    public String getFoodProgress()
    {
        return FormatUtil.formatNumber(upFoodCount) + "/" + FormatUtil.formatNumber(upFoodQty);
    }

    public String getBookOrderId() {
        return bookOrderId;
    }

    public void setBookOrderId(String bookOrderId) {
        this.bookOrderId = bookOrderId;
    }

    public boolean isVirtualFlg() {
        return virtualFlg;
    }

    public void setVirtualFlg(boolean virtualFlg) {
        this.virtualFlg = virtualFlg;
    }

    public String getBookPerson()
    {
        return bookPerson;
    }

    public void setBookPerson(String bookPerson)
    {
        this.bookPerson = bookPerson;
    }

    public String getBookingTimes()
    {
        return bookingTimes;
    }

    public void setBookingTimes(String bookingTimes)
    {
        this.bookingTimes = bookingTimes;
    }

    public String getContactTel()
    {
        return contactTel;
    }

    public void setContactTel(String contactTel)
    {
        this.contactTel = contactTel;
    }

    public int getReservePeopleQty()
    {
        return reservePeopleQty;
    }

    public void setReservePeopleQty(int reservePeopleQty)
    {
        this.reservePeopleQty = reservePeopleQty;
    }

    public String getReserveDate()
    {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate)
    {
        this.reserveDate = reserveDate;
    }

    public int getGender()
    {
        return gender;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public String getMarketEmpCode()
    {
        return marketEmpCode;
    }

    public void setMarketEmpCode(String marketEmpCode)
    {
        this.marketEmpCode = marketEmpCode;
    }

    /**
     * May return null because the field is a boxed Long; unboxing the result into a long without a
     * check throws NullPointerException.
     */
    public Long getMarketEmpId()
    {
        return marketEmpId;
    }

    public void setMarketEmpId(Long marketEmpId)
    {
        this.marketEmpId = marketEmpId;
    }

    public String getBookTypeName()
    {
        return bookTypeName;
    }

    public void setBookTypeName(String bookTypeName)
    {
        this.bookTypeName = bookTypeName;
    }

    /**
     * bookType is a String here, and bookTypeName is stored beside it; neither is derived from the
     * other.
     */
    public String getBookType()
    {
        return bookType;
    }

    public void setBookType(String bookType)
    {
        this.bookType = bookType;
    }
}
