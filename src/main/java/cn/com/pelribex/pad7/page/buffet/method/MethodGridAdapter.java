/*
 * Shows a flat list of section titles and method entries as a grid with two view types, tracks
 * which methods are selected and how many of each, and applies the selection rules when a name is
 * tapped. setList must come first: it stores the list and builds groupMap, which checkItemMethod,
 * getSpanSize and the offset methods read. A tap reaches onClick, which picks the rule by the
 * entry's parent (none, a MethodClass or a MethodGroup), runs the fee-conflict check, updates the
 * selection flags, refreshes rows and reports to the OnItemSelectListener. checkSelection
 * validates the finished choice group by group and throws GroupSelectException when a rule is
 * broken.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodClass;
import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.TagTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is also the click listener for every bound name view, which carries its list
 * position as its tag.
 */
@Deprecated
public class MethodGridAdapter extends RecyclerView.Adapter
    implements View.OnClickListener
{
	
	/**
	 * Holds MethodTitle and MethodFullBean objects only; any other type fails the MethodFullBean
	 * casts in createMap and onBindViewHolder. It is null until setList is called, and
	 * getItemCount reports 0 until then.
	 */
	private List<Object> list;
	private OnItemSelectListener onItemSelectListener;
	private OnErrorMessageListener onErrorMessageListener;
	/**
	 * Read once at construction, so a later change to the setting does not reach an existing
	 * adapter; it is passed negated to FormatUtil.formatPrice.
	 */
	private boolean isHidePriceSymbol;

	/**
	 * Key under which createMap groups the entries that have no parent title; the single-choice
	 * scan in checkItemMethod reads only this group.
	 */
	private final long ITEM_METHOD_GROUP_ID = 0L;
	/**
	 * Filled by createMap: maps a parent id to the entries under it, in list order; groupIdList
	 * keeps the keys in first-seen order.
	 */
	private Map<Long, Group> groupMap;
	/**
	 * When true, checkItemMethod adds to the selection instead of replacing the other selected
	 * entries of group 0.
	 */
	private boolean isSpecialMultiSelect;
	private List<Long> groupIdList;
	/**
	 * Any value above 0 makes feeConflict reject every fee-bearing method.
	 */
	private double tempPrice;  //特价商品做法加价逻辑
	/**
	 * In feeConflict, this flag also rejects a pick whose relaCount is 1.
	 */
	private boolean isTempNeedFee;  //特价商品并且isNeedFee
	
	public MethodGridAdapter() {
		isHidePriceSymbol= SettingPreference.isHidePriceSymbol();
	}
	
	private final int TYPE_TITLE = 1;
	private final int TYPE_ITEM = 0;
	/**
	 * Any entry that is not a MethodTitle counts as an item.
	 */
	@Override
	public int getItemViewType(int position) {
		return list.get(position) instanceof MethodTitle ?TYPE_TITLE:TYPE_ITEM;
	}
	
	/**
	 * Inflates with attachToRoot false; RecyclerView attaches the row itself.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType==TYPE_TITLE) {
			return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_method_item_title, parent, false));
		}else {
			return new MethodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_method_item_full, parent, false));
		}
	}
	
	/**
	 * Span that getSpanSize gives a title row, so a title fills a whole grid line; it stays 0
	 * until setColumn is called.
	 */
	private int column;
	public void setColumn(int column) {
		this.column =column;
	}
	
    public void setTempPrice(double tempPrice){
        this.tempPrice= tempPrice;
    }

    public void setTempNeedFee(boolean isTempNeedFee){
		this.isTempNeedFee= isTempNeedFee;
	}

    @Override
    public int getItemCount() {
    	return list==null?0:list.size();
    }

    /**
     * Rebuilds the groups on every call but calls no notify method itself.
     */
    public void setList(List<Object> list) {
        this.list= list;
        createMap();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener= onItemSelectListener;
    }

    public void setOnErrorMessageListener(OnErrorMessageListener onErrorMessageListener) {
        this.onErrorMessageListener= onErrorMessageListener;
    }

    public void setSpecialMultiSelect(boolean isSpecialMultiSelect){
        this.isSpecialMultiSelect= isSpecialMultiSelect;
    }

    /**
     * Walks the list once and buckets each MethodFullBean by its parent: entries without a parent
     * go to key 0, the rest to getParentId. Example: [title A, m1 under A with id 5, m2 under A,
     * m3 with no parent] gives groupMap {5:[m1,m2], 0:[m3]} and groupIdList [5, 0].
     */
    private void createMap() {
	    groupMap=new HashMap<>();
	    groupIdList=new ArrayList<>();
	    for (int i = 0; i < getItemCount(); i++) {
	    	if (list.get(i) instanceof MethodTitle) {

            }else {
                MethodFullBean bean = (MethodFullBean) list.get(i);
                if (bean.getParent()==null) {
                    Group group = groupMap.get(ITEM_METHOD_GROUP_ID);
                    if (group == null) {
                        group = new Group();
                        group.groupId = ITEM_METHOD_GROUP_ID;
                        group.items = new ArrayList<>();
                        groupIdList.add(ITEM_METHOD_GROUP_ID);
                        groupMap.put(ITEM_METHOD_GROUP_ID, group);
                    }
                    group.items.add(bean);
                }else {
                    long parentId = bean.getParentId();
                    Group group = groupMap.get(parentId);
                    if (group == null) {
                        group = new Group();
                        group.groupId = parentId;
                        group.items = new ArrayList<>();
                        groupIdList.add(parentId);
                        groupMap.put(parentId, group);
                    }
                    group.items.add(bean);
                }
            }
        }
    }

    /**
     * Restores the selection from a map of method id to quantity. Entries without a parent are
     * looked up by the item method's id, entries with a parent by the public method's id. Entries
     * that are missing or have a quantity of 0 or less are left as they are, not cleared, and no
     * notify call is made.
     */
    public void setSelectedMethods(Map<Long, Double> map) {
	    for (int i = 0; i < getItemCount(); i++) {
	        if (list.get(i) instanceof MethodTitle) {

            }else {
                MethodFullBean bean = (MethodFullBean) list.get(i);
                Double qty;
	            if (bean.getParent() == null){
	                qty = map.get(bean.getItemMethod().getId());
                }else {
	                qty = map.get(bean.getPublicMethod().getId());
                }
                if (qty == null || qty <= 0){
	                continue;
                }
                bean.setSelect(true);
                bean.setCount(qty);
                // The quantity is copied onto whichever method objects exist, as well as onto the
                // bean.
                if (bean.getItemMethod() != null){
	                bean.getItemMethod().setQty(qty);
                }
                if (bean.getPublicMethod() != null){
	                bean.getPublicMethod().setQty(qty);
                }
            }
        }
    }

    /**
     * Titles span column cells. An item spans 1 cell when its group exists, and an item whose
     * parent id has no group gets 0.
     */
    public int getSpanSize(int position){
	    if (getItemViewType(position)==TYPE_TITLE) {
	        return column;
        }
	    Group group = getGroupBy(position);
        if (group != null && group.items != null){
	        return 1;
        }
	    return 0;
    }

    /**
     * Compares by identity, not equals, and returns 0 both for the first child and for a bean that
     * is not found.
     */
    private int getChildIndexInGroup(Group group,MethodFullBean bean){
	    if (group.items!=null) {
	        for (int i = 0; i < group.items.size(); i++) {
	            if (bean==group.items.get(i)){
	                return i;
                }
            }
        }
	    return 0;
    }

    /**
     * Titles get no top gap; items get 4dp converted to pixels.
     */
    public int getTopOffset(int position){
        if (getItemViewType(position)==TYPE_TITLE) {
            return 0;
        }
	    getGroupBy(position);
        return ScreenUtils.dip2px(4);
    }

    /**
     * Same rule as getTopOffset, applied to the left gap.
     */
    public int getLeftOffset(int position){
        if (getItemViewType(position)==TYPE_TITLE) {
            return 0;
        }
	    getGroupBy(position);
        return ScreenUtils.dip2px(4);
    }

    /**
     * A parent id of -1 is read as the item-method group (key 0), and any other id is looked up as
     * it is, which gives null for an id createMap never saw. The cast means callers must rule out
     * title rows first.
     */
    private Group getGroupBy(int position) {
        long id = ((MethodFullBean) list.get(position)).getParentId();
        return id == -1 ? groupMap.get(ITEM_METHOD_GROUP_ID):groupMap.get(id);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	int viewType = getItemViewType(position);
    	if (viewType==TYPE_TITLE) {
    		onBindTitle((TitleHolder)holder, (MethodTitle)list.get(position), position);
    	}else {
    		onBindMethod((MethodHolder)holder, (MethodFullBean)list.get(position), position);
    	}
    }

    private void onBindTitle(TitleHolder holder, MethodTitle bean, int position) {
    	holder.tvTitle.setText(bean.getTitle());
    }
    
    /**
     * Builds the label from the item method if the bean has one, else from the public method. A
     * fee above 0 or a need-fee flag appends " +" and FormatUtil's price text, so a method with
     * fee 2 shows its name, then " +", then the formatted 2.
     */
    private void onBindMethod(MethodHolder holder, final MethodFullBean bean, final int position) {
        final ItemMethod itemMethod = bean.getItemMethod();
        final long methodId;
        String name;
        if (itemMethod==null) {
        	MethodPublic pub = bean.getPublicMethod();
            methodId=pub.getId();
        	if(pub.getFee()>0|| pub.getIsNeedFee()) {
                name = pub.getName() + " +" + FormatUtil.formatPrice(pub.getFee(), !isHidePriceSymbol, false);
             }else {
                name = pub.getName();
             }
        }else {
        	if (itemMethod.getFee()>0|| itemMethod.getIsNeedFee()) {
        		name=itemMethod.getName()+" +"+ FormatUtil.formatPrice(itemMethod.getFee(),!isHidePriceSymbol,false);
        	}else {
        		name=itemMethod.getName();
        	}
            methodId=itemMethod.getId();
        }
        // When MethodStatusInstance reports the id as cleared, the clear icon shows and the name
        // is deactivated with selection disabled. Both branches set all three, because a reused
        // holder would otherwise keep the previous row's state.
        if (MethodStatusInstance.getInstance().isClear(methodId)) {
            holder.ivClear.setVisibility(View.VISIBLE);
            holder.tvName.setActivated(false);
            holder.tvName.disableSelect(true);
        } else {
            holder.ivClear.setVisibility(View.GONE);
            holder.tvName.setActivated(true);
            holder.tvName.disableSelect(false);
        }
        holder.tvName.setText(name);
        // onClick reads this tag to find the bean; it is the position at bind time.
        holder.tvName.setTag(position);
        holder.tvName.setOnClickListener(this);
        // Labels longer than 12 characters use the text_type_14 size, others text_type_18. Both
        // branches set a size so a reused holder never keeps the other one.
        if (name.length() > 12) {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX , getTextSmall(holder.tvName));
        }else {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX , getTextNormal(holder.tvName));
        }
        bindCount(holder, position, bean);
    }

    /**
     * There are two display modes. Need-fee entries never use the selected state: they show the
     * counter once the count is above 0 and a plus icon while it is 0. All other entries show the
     * selected state and hide the counter.
     */
    private void bindCount(final MethodHolder holder, final int position, final MethodFullBean bean) {
    	//是否需数量选择
        if (bean.isNeedFee()) {
            holder.tvName.setSelected(false);
            if (bean.getCount()>0) {
                //去掉原图标
                holder.tvName.setCompoundDrawables(null, null, null, null);
                //添加数量
                holder.groupNum.setNum(FormatUtil.formatNumber(bean.getCount()));
                holder.groupNum.setMinusVisible(true);
                holder.groupNum.setNumVisible(true);
                holder.llNum.setVisibility(View.VISIBLE);
                //监听器
                holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
                    @Override
                    public void onPlus(View v) {
                        // Each plus adds 1 and marks the bean selected, so a count of 2 becomes 3;
                        // the row is then rebound from the bean using the position captured at
                        // bind time.
                        bean.setCount(bean.getCount()+1);
                        bean.setSelect(true);
                        if (onItemSelectListener!=null) {
                            onItemSelectListener.onCountChanged(bean);
                        }
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onMinus(View v) {
                        // Ignored at 0. When a decrement reaches 0 or below, the bean is
                        // unselected and onUnSelectItem fires instead of onCountChanged. The reset
                        // to 0D also covers fractional counts: 0.5 − 1 = −0.5 becomes 0.
                        if (bean.getCount()>0) {
                            bean.setCount(bean.getCount()-1);
                            //如果数量 <=0
                            if (bean.getCount()<=0) {
                                //置为非选中
                                bean.setCount(0D);
                                bean.setSelect(false);
                                if (onItemSelectListener!=null) {
                                    onItemSelectListener.onUnSelectItem(bean);
                                }
                            }else {
                                if (onItemSelectListener!=null) {
                                    onItemSelectListener.onCountChanged(bean);
                                }
                            }
                            notifyItemChanged(position);
                        }
                    }
                });
            }else {
                holder.llNum.setVisibility(View.GONE);
                // The plus icon on the right marks a need-fee method that has no quantity yet.
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,holder.tvName.getResources().getDrawable(R.drawable.ic_plus),null);
            }
        }else {
            holder.tvName.setSelected(bean.isSelect());
            holder.llNum.setVisibility(View.GONE);
            //去掉原图标
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
    }
    
    private int getTextNormal(TextView tv) {
        return tv.getResources().getDimensionPixelSize(R.dimen.text_type_18);
    }

    private int getTextSmall(TextView tv) {
        return tv.getResources().getDimensionPixelSize(R.dimen.text_type_14);
    }

    /**
     * A need-fee entry reacts only while its count is 0 and then goes through checkItemMethod
     * whatever its parent; after that the counter handles it. Any other entry toggles: a selected
     * one is unselected and reported, and an unselected one is routed by its parent.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        final MethodFullBean bean = (MethodFullBean) list.get(position);
        if (bean.isNeedFee()) {
            if (bean.getCount()==0) {
                checkItemMethod(position);
            }
        }else {
            //是否选中
            if (bean.isSelect()) {
                bean.setSelect(false);
                notifyItemChanged(position);
                if (onItemSelectListener!=null) {
                    onItemSelectListener.onUnSelectItem(bean);
                }
            }else {
                //根据parent 的对象判断来选：父级数据Item/父级为MethodClass，按PubMethod选/父级为MethodGroup，则按ItemMethod/PubMethod[可]选
                if (bean.getParent() == null){
	                //父级是普通Item
                    checkItemMethod(position);
                }else {
                    // A parent bean that is neither a MethodClass nor a MethodGroup makes the tap
                    // do nothing.
                    Object object = bean.getParent().getBean();
                    if (object instanceof MethodClass) {
	                    checkPubMethod(position);
                    }else if (object instanceof MethodGroup){
                        //做法组，则按ItemMethod/PubMethod[可]选
	                    checkGroupMethod(position,bean);
                    }
                }
            }
        }
    }

	/**
	 * selectModel 0 means single choice. Tapping the selected entry unselects it and reports it as
	 * both bean and oldBean. Tapping another entry selects it, unselects any selected sibling and
	 * reports that sibling as oldBean. Any other selectModel is multi choice, capped by
	 * isOverLimit.
	 */
	private void checkGroupMethod(int position, MethodFullBean bean){
	    MethodTitle title = bean.getParent();
        MethodGroup g = (MethodGroup) title.getBean();
        int selectModel = g.getSelectModel();
        MethodFullBean oldBean = null;
        if (selectModel == 0){
            //单选
            if (bean.isSelect()){
                //再次取消
                bean.setSelect(false);
                notifyItemChanged(position);
                oldBean= bean;
            }else {
	            //检测是否有加价冲突
	            if (isItemExtraFeeConflict(bean)){
		            return;
	            }
                List<MethodFullBean> list = title.getChildren();
                for (MethodFullBean methodFullBean : list) {
                    if (methodFullBean ==bean){
	                    methodFullBean.setSelect(true);
                    }else if (methodFullBean.isSelect()){
	                    //置为非选中
	                    methodFullBean.setSelect(false);
                        oldBean= methodFullBean;
                    }
                }
                // A full refresh is needed because the unselected sibling may be anywhere in the
                // list.
                notifyDataSetChanged();
            }
        }else {
            //多选
            //判断是否已达限选数量
	        if (isOverLimit(title,g)){
                return;
            }
		        //检测是否有加价冲突
		        if (isItemExtraFeeConflict(bean)){
			        return;
		        }
		        bean.setSelect(true);
	        notifyItemChanged(position);
        }
        if (onItemSelectListener!=null) {
            // In the multi-choice path oldBean stays null.
            onItemSelectListener.onSelectItem(bean, oldBean);
        }
    }

    /**
     * 1.判断自己是否加价
     * 2.列表中是否有不同类型的加价商品
     */
    private boolean isItemExtraFeeConflict(MethodFullBean bean) {
//        1.判断自己是否加价
        if (bean.getItemMethod() != null && (bean.getItemMethod().getFee() > 0 || bean.getItemMethod().getIsNeedFee())) {
            return feeConflict(bean);
        } else if (bean.getPublicMethod() != null && (bean.getPublicMethod().getFee() > 0 || bean.getPublicMethod().getIsNeedFee())) {
            return feeConflict(bean);
        }
        // Reached only when neither attached method has a fee or need-fee flag, so free methods
        // skip the conflict rules entirely.
        return false;
    }

    /**
     * relaCount comes from the item method when there is one, else from the public method, and it
     * is the value compared against every selected fee-bearing entry.
     */
    private boolean feeConflict(MethodFullBean bean) {
        int relaCount;
        //2.列表中是否有不同类型的加价商品
        if (bean.getItemMethod() == null) {
                relaCount = bean.getPublicMethod().getIsRelaCount();
        } else {
             relaCount = bean.getItemMethod().getIsRelaCount();
        }
        // A special price blocks any fee-bearing pick, and a need-fee special item also blocks a
        // pick whose relaCount is 1; both report fee_conflict_temp.
        if (tempPrice > 0||(isTempNeedFee&&relaCount==1)){
            //提示先清空特价
            onErrorMessageListener.setError(getResources().getString(R.string.fee_conflict_temp));
            return true;
        }
        // 3.遍历看是否有不同类型的加价商品
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof MethodFullBean) {
                MethodFullBean methodFullBean = (MethodFullBean) list.get(i);
                if (methodFullBean.isSelect()) {
                    boolean conflict = false;
                    if (methodFullBean.getItemMethod() != null) {
                        if ((methodFullBean.getItemMethod().getFee() > 0 || methodFullBean.getItemMethod().getIsNeedFee())
                                && methodFullBean.getItemMethod().getIsRelaCount() != relaCount) {
                            conflict = true;
                        }
                    } else {
                        if (methodFullBean.getPublicMethod() != null && (methodFullBean.getPublicMethod().getFee() > 0
                                || methodFullBean.getPublicMethod().getIsNeedFee())
                                && methodFullBean.getPublicMethod().getIsRelaCount() != relaCount) {
                            conflict = true;
                        }
                    }
                    // Any selected fee-bearing entry whose relaCount differs blocks the pick. For
                    // example, picking with relaCount 1 while a selected method with fee 3 has
                    // relaCount 0 reports fee_conflict_steady, and the reverse case reports
                    // fee_conflict_num.
                    if (conflict) {
                        if (relaCount == 1) {
                            onErrorMessageListener.setError(getResources().getString(R.string.fee_conflict_steady));
                        } else {
                            onErrorMessageListener.setError(getResources().getString(R.string.fee_conflict_num));
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the application's resources because the adapter keeps no Context.
     */
    private Resources getResources() {
        return PadApplication.getInstance().getResources();
    }

    /**
     * Uses >= because it runs before the new pick is added: with a limit of 2 and 2 already
     * selected, a third pick is rejected. A null limit means no cap.
     */
    private boolean isOverLimit(MethodTitle title, MethodGroup g) {
	    Integer limitedQty = g.getLimitedQty();
	    if (limitedQty!=null) {
	        int selectedNum = getSelectedNum(title.getChildren());
	        if (selectedNum >= limitedQty) {
	            onErrorMessageListener.setError("超出当前做法组限定的数量");
	            return true;
            }
        }
	    return false;
    }

    /**
     * Null children count as 0.
     */
    private int getSelectedNum(List<MethodFullBean> children) {
	    int count=0;
	    if (children!=null) {
	        for (MethodFullBean b : children) {
	            if (b.isSelect()) {
	                count += 1;
                }
            }
        }
	    return count;
    }

/**
 * Entries under a MethodClass are picked independently: no sibling is unselected, the count is
 * left as it is, and oldBean is null.
 */
private void checkPubMethod(int position) {
	    MethodFullBean bean = (MethodFullBean) list.get(position);
	    //检测是否有加价冲突
	    if (isItemExtraFeeConflict(bean)){
		    return;
	    }
		bean.setSelect(true);
		notifyItemChanged(position);
        if (onItemSelectListener!=null) {
            onItemSelectListener.onSelectItem(bean, null);
        }
    }

    /**
     * Selects the entry with a count of 1. In special multi-select mode the other entries stay
     * selected. Otherwise every other selected entry of group 0 is unselected with count 0, and
     * the last one found is reported as oldBean. The group scanned is always key 0, whatever the
     * tapped entry's own parent.
     */
    private void checkItemMethod(int position) {
	    MethodFullBean bean = (MethodFullBean) list.get(position);
	    //检测是否有加价冲突
	    if (isItemExtraFeeConflict(bean)){
		    return;
	    }
        if (isSpecialMultiSelect){//是特殊商品,多选
            bean.setSelect(true);
            bean.setCount(1.0);
            notifyItemChanged(position);
            if (onItemSelectListener!=null) {
                onItemSelectListener.onSelectItem(bean, null);
            }
        }else {
            MethodFullBean selectedItem = null;
            Group group = groupMap.get(ITEM_METHOD_GROUP_ID);
            if (group!=null) {
                for (int i = 0; i < group.items.size(); i++) {
                    MethodFullBean methodFullBean = group.items.get(i);
                    // Compares by identity against the tapped entry.
                    if (list.get(position)==methodFullBean) {
                    	methodFullBean.setSelect(true);
                    }else {
                        if (methodFullBean.isSelect()) {
                        	methodFullBean.setCount(0D);
                            methodFullBean.setSelect(false);
                        	selectedItem=methodFullBean;
                        }
                    }
                }
	            // Set again after the loop so it also holds when the tapped entry is not in group
	            // 0.
	            bean.setSelect(true);
	            bean.setCount(1.0);
	            notifyDataSetChanged();
                if (onItemSelectListener!=null) {
                    onItemSelectListener.onSelectItem(bean, selectedItem);
                }
            }else {
                bean.setSelect(true);
                bean.setCount(1.0);
                notifyItemChanged(position);
                if (onItemSelectListener!=null) {
                    onItemSelectListener.onSelectItem(bean, null);
                }
            }
        }
    }

    /**
     * Observable.fromIterable with no scheduler runs on the calling thread, so nums is filled in
     * list order before it is returned; the result is empty when list is null.
     */
    public List<MethodFullBean> getSelectedItems() {
	    List<MethodFullBean> nums=new ArrayList<>();
	    if (list!=null) {
	        Observable.fromIterable(list)
                    .filter(t ->t instanceof MethodFullBean)
                    .map(t ->(MethodFullBean)t)
                    .filter(t ->t.isSelect())
                    .subscribe(t ->nums.add(t));
        }
	    return nums;
    }

    /**
     * 检查选择规则
     */
    public boolean checkSelection() throws GroupSelectException {
	    // Only titles whose bean is a MethodGroup are checked, and the method returns true
	    // whenever nothing throws, so callers learn of a failure only through the exception.
	    for (int i=0;i<getItemCount();i++) {
	        if (list.get(i) instanceof MethodTitle) {
	            Object bean = ((MethodTitle)list.get(i)).getBean();
                if (bean instanceof MethodGroup) {
                    checkGroup((MethodTitle)list.get(i), (MethodGroup)bean);
                }
            }
        }
	    return true;
    }

    /**
     * A required group with nothing selected throws. A selected count above the limit throws,
     * while a count equal to it passes, so a limit of 2 with 2 chosen is accepted.
     */
    private void checkGroup(MethodTitle title, MethodGroup g) throws GroupSelectException {
        int selectedNum=0;
        boolean isSelected=false;
	    for (MethodFullBean bean : (List<MethodFullBean>) title.getChildren()) {
	        if (bean.isSelect()) {
                selectedNum+=1;
                isSelected=true;
            }
        }
	    //检查是否选中
        if (g.getIsNeed()&&!isSelected){
            throw new GroupSelectException(g.getGroupName()+"为必选组");
        }
        if (g.getLimitedQty()!=null){
	        if (selectedNum>g.getLimitedQty()) {
                throw new GroupSelectException(g.getGroupName()+"超出当前做法组限定的数量");
            }
        }
    }

    /**
     * Bucket built by createMap; items holds the same bean objects as the list, in list order.
     */
    private class Group{
    	long groupId;
    	List<MethodFullBean> items;
    }
    
    public static class MethodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.group_num)
        NumGroup groupNum;
        @BindView(R.id.tv_name)
        TagTextView tvName;
        @BindView(R.id.iv_clear)
        ImageView ivClear;

        public MethodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback fires after the bean's flags or count have already been updated, so
     * implementations see the new state.
     */
    public interface OnItemSelectListener{
		/**
		 * 选择事件
		 * @param bean 选中的数据
		 * @param oldBean 被覆盖的数据
		 */
		public void onSelectItem(MethodFullBean bean, MethodFullBean oldBean);
		/**
		 * 取消选择事件
		 * @param bean 取消选择的数据
		 */
		public void onUnSelectItem(MethodFullBean bean);
		//多选事件
		public void onCountChanged(MethodFullBean bean);
		//自定义做法事件
        void onCustomMethodChanged(String customMethodStr);
    }
    
    /**
     * feeConflict and isOverLimit call this directly, so it has to be set before any tap on a
     * fee-bearing method or a limited group.
     */
    public interface OnErrorMessageListener{
    	public void setError(String errorMsg);
    }

    /**
     * It is an inner, non-static class, so it is created through an adapter instance; its message
     * starts with the group's name.
     */
    public class GroupSelectException extends Exception{
        public GroupSelectException(String msg){
            super(msg);
        }
    }

}
