/*
 * Describes a temporary dish arrangement being added or edited. It holds a name, table count,
 * remark, price, type and mode, plus a list of dish lines; the nested classes model each dish, its
 * sub-dishes and its cooking methods. The class is Parcelable so it can pass between Android
 * components. writeToParcel writes the scalar fields in a fixed order, packs the item list into
 * one Gson JSON string, and then appends two transient fields. The Parcel constructor reads them
 * back in that same order. ArrangeEditRequest extends it and appends its own value after these.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ArrangeRequest implements Parcelable {

    /**
     * id
     */
    private long tempItemId;

    /**
     * 名称
     */
    private String name;

    /**
     *  默认1
     */
    private int tableNum = 1;

    /**
     * 备注
     */
    private String remark;

    /**
     * 单价
     */
    private double menuPrice = 0d;

    /**
     * 编辑临时菜时候传 1单品 2方案 3套餐
     */
    private int type ;

    /**
     * 菜的模式 正常0 称重2 时价8
     */
    private int menuMode;

    /**
     * The Parcel constructor always replaces this with a new list, so after unparcelling it is
     * never null even if the sender held null; before parcelling it can still be null.
     */
    private List<ArrangeItem> items;

    /**
     * Transient keeps this and isNewOrder out of Java serialization and out of Gson's default
     * JSON. writeToParcel still writes both, so they survive parcelling but not JSON.
     */
    private transient String templateName;

    private transient boolean isNewOrder;

    public long getTempItemId() {
        return tempItemId;
    }

    public void setTempItemId(long tempItemId) {
        this.tempItemId = tempItemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 1 until set, from the field's initialiser, while the other numeric fields start at
     * 0.
     */
    public int getTableNum() {
        return tableNum;
    }

    public void setTableNum(int tableNum) {
        this.tableNum = tableNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns 0.0 until set; nothing here ties it to menuMode, so a weighed or market-price dish
     * still carries whatever price was set.
     */
    public double getMenuPrice() {
        return menuPrice;
    }

    public void setMenuPrice(double menuPrice) {
        this.menuPrice = menuPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMenuMode() {
        return menuMode;
    }

    public void setMenuMode(int menuMode) {
        this.menuMode = menuMode;
    }

    public List<ArrangeItem> getItems() {
        return items;
    }

    public void setItems(List<ArrangeItem> items) {
        this.items = items;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isNewOrder() {
        return isNewOrder;
    }

    public void setNewOrder(boolean newOrder) {
        isNewOrder = newOrder;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor reads it back one for one,
        // and ArrangeEditRequest writes its own value after the last line here.
        dest.writeLong(this.tempItemId);
        dest.writeString(this.name);
        dest.writeInt(this.tableNum);
        dest.writeString(this.remark);
        dest.writeDouble(this.menuPrice);
        dest.writeInt(this.type);
        dest.writeInt(this.menuMode);
        // ArrangeItem is neither Parcelable nor Serializable, so the list travels as JSON.
        dest.writeString(new Gson().toJson(this.items));
        // The boolean goes as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isNewOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.templateName);
    }

    public ArrangeRequest() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, because a Parcel has no field names
     * and swapping two reads shifts every later value. New fields belong at the end of both
     * methods, before ArrangeEditRequest reads its trailing value.
     */
    protected ArrangeRequest(Parcel in) {
        this.tempItemId = in.readLong();
        this.name = in.readString();
        this.tableNum = in.readInt();
        this.remark = in.readString();
        this.menuPrice = in.readDouble();
        this.type = in.readInt();
        this.menuMode = in.readInt();
        // A fresh list is allocated before the parcelled items are added, so a list written as null
        // comes back empty instead of null.
        this.items = new ArrayList<ArrangeItem>();
        // The anonymous TypeToken keeps the element type ArrangeItem at runtime, so Gson builds
        // ArrangeItem objects rather than maps; the JSON text null parses back to null.
        List<ArrangeItem> parcelled = new Gson().fromJson(in.readString(), new TypeToken<List<ArrangeItem>>() {
        }.getType());
        // This check is needed because ArrayList.addAll throws on a null collection.
        if (parcelled != null) {
            this.items.addAll(parcelled);
        }
        this.isNewOrder = in.readByte() != 0;
        this.templateName = in.readString();
    }

    /**
     * Android finds this static field to rebuild objects from a Parcel; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ArrangeRequest> CREATOR = new Creator<ArrangeRequest>() {
        @Override
        public ArrangeRequest createFromParcel(Parcel source) {
            return new ArrangeRequest(source);
        }

        @Override
        public ArrangeRequest[] newArray(int size) {
            return new ArrangeRequest[size];
        }
    };

    /**
     * A dish line in items, with every PkgItem field plus a nullable isNotFollowAmount and a
     * nested pkgList of sub-dishes. It is a non-static inner class, so code that creates one needs
     * an enclosing ArrangeRequest, as in request.new ArrangeItem().
     */
    public class ArrangeItem extends PkgItem {
        private Boolean isNotFollowAmount;
        private List<PkgItem> pkgList;

        /**
         * Returns a boxed Boolean, so callers that unbox it must handle null as well as true and
         * false.
         */
        public Boolean getNotFollowAmount() {
            return isNotFollowAmount;
        }

        public void setNotFollowAmount(Boolean notFollowAmount) {
            isNotFollowAmount = notFollowAmount;
        }

        public List<PkgItem> getPkgList() {
            return pkgList;
        }

        public void setPkgList(List<PkgItem> pkgList) {
            this.pkgList = pkgList;
        }
    }

    /**
     * One cooking method attached to a dish through PkgItem's methodList; like the other nested
     * types, it is a non-static inner class.
     */
    public class Method {
        /**
         * 字典表Id
         */
        private long id;

        /**
         * 字典名称
         */
        private String name;

        /**
         * 数量
         */
        private double qty;

        /**
         * 是否关联数量 关联:1 不关联: 0
         */
        private boolean isRelaCount;

        /**
         * 温度的固定价格
         */
        private double price;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public boolean getIsRelaCount() {
            return isRelaCount;
        }

        public void setIsRelaCount(boolean isRelaCount) {
            this.isRelaCount = isRelaCount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * Fields shared by a dish line and its sub-dishes. ArrangeItem extends this class, and
     * ArrangeItem's pkgList holds plain PkgItem entries.
     */
    public class PkgItem {
        /**
         I菜的销售价 对于子菜来说数量为1 时price即为salePrice
         */
        private double salePrice;

        private double qty;

        /**
         操作菜品方法
         */
        private List<Method> methodList;

        /**
         商品id
         */
        private long itemId;
        /**
         * 规格id
         */
        private long itemSizeId = -1L;

        /**
         * 小类id
         */
        private long smallClassId;

        /**
         单位id(从字典表 itemSalesmanType，code=01 取)
         */
        private long unitId;

        /**
         * 菜名
         */
        private String name;

        /**
         * 商品编码
         */
        private String code;

        /**
         * 成本价
         */
        private double costPrice;

        /**
         如果是多规格 需要选择规格。否则从这里取
         */
        private double stdPrice;

        /**
         * 菜品类型 0：普通、1：套餐、2：方案
         */
        private int itemType;

        /**
         * 折扣标识：0=不参与折扣，1=参与折扣
         */
        private int discFlg;

        /**
         * 菜商品备注（包含操作方法）
         */
        private String itemName;

        /**
         辅助单位的Id
         */
        private Long auxiliaryUnitId;
        /**
         辅助单位的数量
         */
        private Double auxiliaryUnitQty;
        /**
         辅助单位的名称
         */
        private String auxiliaryUnitName;

        /**
         * Primitive, so a line with no serve way reads 0.
         */
        private long serveWayId;
        /**
         * 加单时间标识
         */
        protected Long addOrderTimestamp;
        /**
         售价
         */
        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        /**
         * Returns -1 until set, from the field's initialiser, while the other ids in this class
         * start at 0.
         */
        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }

        public long getSmallClassId() {
            return smallClassId;
        }

        public void setSmallClassId(long smallClassId) {
            this.smallClassId = smallClassId;
        }

        public long getUnitId() {
            return unitId;
        }

        public void setUnitId(long unitId) {
            this.unitId = unitId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getStdPrice() {
            return stdPrice;
        }

        public void setStdPrice(double stdPrice) {
            this.stdPrice = stdPrice;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getDiscFlg() {
            return discFlg;
        }

        public void setDiscFlg(int discFlg) {
            this.discFlg = discFlg;
        }

        public List<Method> getMethodList() {
            return methodList;
        }

        public void setMethodList(List<Method> methodList) {
            this.methodList = methodList;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * The three auxiliary-unit fields are boxed and come back null when unset, unlike the
         * primitive ids and prices.
         */
        public Long getAuxiliaryUnitId() {
            return auxiliaryUnitId;
        }

        public void setAuxiliaryUnitId(Long auxiliaryUnitId) {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        public Double getAuxiliaryUnitQty() {
            return auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        public String getAuxiliaryUnitName() {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName) {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }

        public long getServeWayId() {
            return serveWayId;
        }

        public void setServeWayId(long serveWayId) {
            this.serveWayId = serveWayId;
        }


        /**
         * Null means no timestamp was given; the field is protected, so subclasses such as
         * ArrangeItem can read it directly.
         */
        public Long getAddOrderTimestamp() {
            return addOrderTimestamp;
        }

        public void setAddOrderTimestamp(Long addOrderTimestamp) {
            this.addOrderTimestamp = addOrderTimestamp;
        }
    }

}
