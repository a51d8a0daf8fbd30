/*
 * Resolves Android data binding requests for the app's layouts. A layout resource id is first
 * turned into a dense internal number from 1 to 139. That number picks one of three switch helpers
 * in blocks of 50, and the helper checks the root view's tag string before constructing the
 * matching binding implementation. InnerLayoutIdLookup runs the other way, from tag string back to
 * resource id, and InnerBrLookup turns the three known variable ids into names. All tables are
 * static and filled once in static initializers, so every instance shares them. Adding a layout
 * means keeping the constant, the INTERNAL_LAYOUT_ID_LOOKUP entry, the switch case in the right
 * helper and the tag map entry in step.
 */
package cn.com.pelribex.pad7;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.databinding.ActivityKitchenNotifyBindingImpl;
import cn.com.pelribex.pad7.databinding.ActivityOnlineOrderBindingImpl;
import cn.com.pelribex.pad7.databinding.ActivityServeComplexBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterBuffetItemSystemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterCallUpItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterCallUpNewItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterCheckBillItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterCheckOrderClassBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterCheckOrderItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterCodeKeyboardBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterComplexTableBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDarkMethodItemFullBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDepositItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDepositItemSubItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDepositPaywayItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDepositShiftItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDlgDarkItemMethodGroupBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterDlgItemMethodGroupBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterEntertainReasonItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterFormItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterGiftReasonBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterItemLabelBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterItemLabelDetailBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterItemLabelGroupBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterItemMoreBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterJuheAddOrderItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterJuheCouponContentBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterJuheCouponTicketBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterJuheRevokeTicketItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterKitchenHistoryItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterKitchenLeftItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterKitchenPrinterItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMenuItemImgListComItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMethodItemFullBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMethodItemTitleBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterModifyDiscItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterModifyPauseTimeItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMoreEatItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMoreEatSelectedItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMtCouponCashBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMtCouponItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterOnlineLeftItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterOnlineRightGroupBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterOnlineRightItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterOperateSelectedItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterOperateSelectedSellOutItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterPauseTimeItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterPrefItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterPrefSelectedBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterQueryCrmTicketItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterRecommendItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterReplaceFeastItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSelfOrderItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSelfPlanItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterServeComplexItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSideDishClassBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSideDishLeftBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSideDishRightBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSingleDiscItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterStopFoodItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterSubCardItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterTeamSelectTableItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterTeamSelectedItemBindingImpl;
import cn.com.pelribex.pad7.databinding.AdapterTempHistoryMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogBaseBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogBaseUpgradeBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogCommonBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogCrmMoreInfoBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogCrmOperateBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogDarkBigMenuBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogDarkChangePriceBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogDarkGiftBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogDarkServeWayBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogDarkSideBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemDarkBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagChangeBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagChangeCountBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagGiftBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagMoreBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagServeBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagSideDishBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogItemTagSizeBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogModifyDiscBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogModifyQtyBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogQueryCrmInfoBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogSingleDiscBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogSubCardListBindingImpl;
import cn.com.pelribex.pad7.databinding.DialogTimeServingPickerBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentAlreadyGiftBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentCanGiftBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentChangeTimeBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentCheckBillBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogChequeBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogCouponBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositConfiscateBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositMoreBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositRelationBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositReturnBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogEntertainBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogJuheBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogJuheRevokeBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogModifyPassBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogMtBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogMtVerifiedBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogRecommendBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDialogSkipBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDlgFixedDiscBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentDlgPrefBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentKitchenLeftBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentKitchenRightBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentModifyRemarkBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentOnlineLeftBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentOnlineRightBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentOperateSelectedLimitBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentOperateSelectedSellOutBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentOrderLimitBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentOrderSellOutBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentPartRefundBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentPauseTimeBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentPauseTimeSectionBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentRegisterDepositBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentReplaceFeastBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentSelfHelpOpenBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentSelfOrderBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentServeBillSchemeBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentServeFeeModifyBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentSingleOrderBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentTagDarkCommonMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentTagDarkGroupMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentTagDarkShopMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentTagDarkSpecialMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentTagDarkTempMethodBindingImpl;
import cn.com.pelribex.pad7.databinding.FragmentTeamOpenTableBindingImpl;
import cn.com.pelribex.pad7.databinding.LayoutShopCartPopupBindingImpl;
import cn.com.pelribex.pad7.databinding.LayoutWaiterPopupBindingImpl;
import cn.com.pelribex.pad7.databinding.WindowMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method reads only the static tables below, so instances hold no state of their own
 * and any number of them answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get answers 0 for an absent key, and
   * getDataBinder treats 0 as not known here, so no layout may be given 0. The numbers stay
   * contiguous from 1 to 139, which is what lets (n - 1) / 50 split them into the three helpers.
   */
  private static final int LAYOUT_ACTIVITYKITCHENNOTIFY = 1;

  private static final int LAYOUT_ACTIVITYONLINEORDER = 2;

  private static final int LAYOUT_ACTIVITYSERVECOMPLEX = 3;

  private static final int LAYOUT_ADAPTERBUFFETITEMSYSTEM = 4;

  private static final int LAYOUT_ADAPTERCALLUPITEM = 5;

  private static final int LAYOUT_ADAPTERCALLUPNEWITEM = 6;

  private static final int LAYOUT_ADAPTERCHECKBILLITEM = 7;

  private static final int LAYOUT_ADAPTERCHECKORDERCLASS = 8;

  private static final int LAYOUT_ADAPTERCHECKORDERITEM = 9;

  private static final int LAYOUT_ADAPTERCODEKEYBOARD = 10;

  private static final int LAYOUT_ADAPTERCOMPLEXTABLE = 11;

  private static final int LAYOUT_ADAPTERDARKMETHODITEMFULL = 12;

  private static final int LAYOUT_ADAPTERDEPOSITITEM = 13;

  private static final int LAYOUT_ADAPTERDEPOSITITEMSUBITEM = 14;

  private static final int LAYOUT_ADAPTERDEPOSITPAYWAYITEM = 15;

  private static final int LAYOUT_ADAPTERDEPOSITSHIFTITEM = 16;

  private static final int LAYOUT_ADAPTERDLGDARKITEMMETHODGROUP = 17;

  private static final int LAYOUT_ADAPTERDLGITEMMETHODGROUP = 18;

  private static final int LAYOUT_ADAPTERENTERTAINREASONITEM = 19;

  private static final int LAYOUT_ADAPTERFORMITEM = 20;

  private static final int LAYOUT_ADAPTERGIFTREASON = 21;

  private static final int LAYOUT_ADAPTERITEMLABEL = 22;

  private static final int LAYOUT_ADAPTERITEMLABELDETAIL = 23;

  private static final int LAYOUT_ADAPTERITEMLABELGROUP = 24;

  private static final int LAYOUT_ADAPTERITEMMORE = 25;

  private static final int LAYOUT_ADAPTERJUHEADDORDERITEM = 26;

  private static final int LAYOUT_ADAPTERJUHECOUPONCONTENT = 27;

  private static final int LAYOUT_ADAPTERJUHECOUPONTICKET = 28;

  private static final int LAYOUT_ADAPTERJUHEREVOKETICKETITEM = 29;

  private static final int LAYOUT_ADAPTERKITCHENHISTORYITEM = 30;

  private static final int LAYOUT_ADAPTERKITCHENLEFTITEM = 31;

  private static final int LAYOUT_ADAPTERKITCHENPRINTERITEM = 32;

  private static final int LAYOUT_ADAPTERMENUITEMIMGLISTCOMITEM = 33;

  private static final int LAYOUT_ADAPTERMETHODITEMFULL = 34;

  private static final int LAYOUT_ADAPTERMETHODITEMTITLE = 35;

  private static final int LAYOUT_ADAPTERMODIFYDISCITEM = 36;

  private static final int LAYOUT_ADAPTERMODIFYPAUSETIMEITEM = 37;

  private static final int LAYOUT_ADAPTERMOREEATITEM = 38;

  private static final int LAYOUT_ADAPTERMOREEATSELECTEDITEM = 39;

  private static final int LAYOUT_ADAPTERMTCOUPONCASH = 40;

  private static final int LAYOUT_ADAPTERMTCOUPONITEM = 41;

  private static final int LAYOUT_ADAPTERMTCOUPONTICKET = 42;

  private static final int LAYOUT_ADAPTERONLINELEFTITEM = 43;

  private static final int LAYOUT_ADAPTERONLINERIGHTGROUP = 44;

  private static final int LAYOUT_ADAPTERONLINERIGHTITEM = 45;

  private static final int LAYOUT_ADAPTEROPERATESELECTEDITEM = 46;

  private static final int LAYOUT_ADAPTEROPERATESELECTEDSELLOUTITEM = 47;

  private static final int LAYOUT_ADAPTERPAUSETIMEITEM = 48;

  private static final int LAYOUT_ADAPTERPREFITEM = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, while 51
   * gives 1. If a layout is renumbered across this boundary, its case must move to the other
   * helper as well. Otherwise the dispatch reaches a switch without that case and returns null.
   */
  private static final int LAYOUT_ADAPTERPREFSELECTED = 50;

  /**
   * First number of the second block; (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ADAPTERQUERYCRMTICKETITEM = 51;

  private static final int LAYOUT_ADAPTERRECOMMENDITEM = 52;

  private static final int LAYOUT_ADAPTERREPLACEFEASTITEM = 53;

  private static final int LAYOUT_ADAPTERSELFORDERITEM = 54;

  private static final int LAYOUT_ADAPTERSELFPLANITEM = 55;

  private static final int LAYOUT_ADAPTERSERVECOMPLEXITEM = 56;

  private static final int LAYOUT_ADAPTERSIDEDISHCLASS = 57;

  private static final int LAYOUT_ADAPTERSIDEDISHLEFT = 58;

  private static final int LAYOUT_ADAPTERSIDEDISHRIGHT = 59;

  private static final int LAYOUT_ADAPTERSINGLEDISCITEM = 60;

  private static final int LAYOUT_ADAPTERSTOPFOODITEM = 61;

  private static final int LAYOUT_ADAPTERSUBCARDITEM = 62;

  /**
   * Declared before LAYOUT_ADAPTERTEAMSELECTTABLEITEM but holding the higher value, 64 against 63.
   * Only the numeric value matters for dispatch, and both fall in 51 to 100, so both cases sit in
   * internalGetViewDataBinding1. Reordering the declarations changes nothing, but the two values
   * must stay distinct or the switch will not compile.
   */
  private static final int LAYOUT_ADAPTERTEAMSELECTEDITEM = 64;

  private static final int LAYOUT_ADAPTERTEAMSELECTTABLEITEM = 63;

  private static final int LAYOUT_ADAPTERTEMPHISTORYMETHOD = 65;

  private static final int LAYOUT_DIALOGBASE = 66;

  private static final int LAYOUT_DIALOGBASEUPGRADE = 67;

  private static final int LAYOUT_DIALOGCOMMON = 68;

  private static final int LAYOUT_DIALOGCRMMOREINFO = 69;

  private static final int LAYOUT_DIALOGCRMOPERATE = 70;

  private static final int LAYOUT_DIALOGDARKBIGMENU = 71;

  private static final int LAYOUT_DIALOGDARKCHANGEPRICE = 72;

  private static final int LAYOUT_DIALOGDARKGIFT = 73;

  private static final int LAYOUT_DIALOGDARKSERVEWAY = 74;

  private static final int LAYOUT_DIALOGDARKSIDE = 75;

  private static final int LAYOUT_DIALOGITEM = 76;

  private static final int LAYOUT_DIALOGITEMDARK = 77;

  private static final int LAYOUT_DIALOGITEMTAGCHANGE = 78;

  private static final int LAYOUT_DIALOGITEMTAGCHANGECOUNT = 79;

  private static final int LAYOUT_DIALOGITEMTAGGIFT = 80;

  private static final int LAYOUT_DIALOGITEMTAGMETHOD = 81;

  private static final int LAYOUT_DIALOGITEMTAGMORE = 82;

  private static final int LAYOUT_DIALOGITEMTAGSERVE = 83;

  private static final int LAYOUT_DIALOGITEMTAGSIDEDISH = 84;

  private static final int LAYOUT_DIALOGITEMTAGSIZE = 85;

  private static final int LAYOUT_DIALOGMODIFYDISC = 86;

  private static final int LAYOUT_DIALOGMODIFYQTY = 87;

  private static final int LAYOUT_DIALOGQUERYCRMINFO = 88;

  private static final int LAYOUT_DIALOGSINGLEDISC = 89;

  private static final int LAYOUT_DIALOGSUBCARDLIST = 90;

  private static final int LAYOUT_DIALOGTIMESERVINGPICKER = 91;

  private static final int LAYOUT_FRAGMENTALREADYGIFT = 92;

  private static final int LAYOUT_FRAGMENTCANGIFT = 93;

  private static final int LAYOUT_FRAGMENTCHANGETIME = 94;

  private static final int LAYOUT_FRAGMENTCHECKBILL = 95;

  private static final int LAYOUT_FRAGMENTDIALOGCHEQUE = 96;

  private static final int LAYOUT_FRAGMENTDIALOGCOUPON = 97;

  private static final int LAYOUT_FRAGMENTDIALOGDEPOSITCONFISCATE = 98;

  private static final int LAYOUT_FRAGMENTDIALOGDEPOSITMORE = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, whereas 101 gives 2.
   */
  private static final int LAYOUT_FRAGMENTDIALOGDEPOSITRELATION = 100;

  /**
   * First number of the third block, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTDIALOGDEPOSITRETURN = 101;

  private static final int LAYOUT_FRAGMENTDIALOGENTERTAIN = 102;

  private static final int LAYOUT_FRAGMENTDIALOGJUHE = 103;

  private static final int LAYOUT_FRAGMENTDIALOGJUHEREVOKE = 104;

  private static final int LAYOUT_FRAGMENTDIALOGMODIFYPASS = 105;

  private static final int LAYOUT_FRAGMENTDIALOGMT = 106;

  private static final int LAYOUT_FRAGMENTDIALOGMTVERIFIED = 107;

  private static final int LAYOUT_FRAGMENTDIALOGRECOMMEND = 108;

  private static final int LAYOUT_FRAGMENTDIALOGSKIP = 109;

  private static final int LAYOUT_FRAGMENTDLGFIXEDDISC = 110;

  private static final int LAYOUT_FRAGMENTDLGPREF = 111;

  private static final int LAYOUT_FRAGMENTKITCHENLEFT = 112;

  private static final int LAYOUT_FRAGMENTKITCHENRIGHT = 113;

  private static final int LAYOUT_FRAGMENTMODIFYREMARK = 114;

  private static final int LAYOUT_FRAGMENTONLINELEFT = 115;

  private static final int LAYOUT_FRAGMENTONLINERIGHT = 116;

  private static final int LAYOUT_FRAGMENTOPERATESELECTEDLIMIT = 117;

  private static final int LAYOUT_FRAGMENTOPERATESELECTEDSELLOUT = 118;

  private static final int LAYOUT_FRAGMENTORDERLIMIT = 119;

  private static final int LAYOUT_FRAGMENTORDERSELLOUT = 120;

  private static final int LAYOUT_FRAGMENTPARTREFUND = 121;

  private static final int LAYOUT_FRAGMENTPAUSETIME = 122;

  private static final int LAYOUT_FRAGMENTPAUSETIMESECTION = 123;

  private static final int LAYOUT_FRAGMENTREGISTERDEPOSIT = 124;

  private static final int LAYOUT_FRAGMENTREPLACEFEAST = 125;

  private static final int LAYOUT_FRAGMENTSELFHELPOPEN = 126;

  private static final int LAYOUT_FRAGMENTSELFORDER = 127;

  private static final int LAYOUT_FRAGMENTSERVEBILLSCHEME = 128;

  private static final int LAYOUT_FRAGMENTSERVEFEEMODIFY = 129;

  private static final int LAYOUT_FRAGMENTSINGLEORDER = 130;

  private static final int LAYOUT_FRAGMENTTAGDARKCOMMONMETHOD = 131;

  private static final int LAYOUT_FRAGMENTTAGDARKGROUPMETHOD = 132;

  private static final int LAYOUT_FRAGMENTTAGDARKSHOPMETHOD = 133;

  private static final int LAYOUT_FRAGMENTTAGDARKSPECIALMETHOD = 134;

  private static final int LAYOUT_FRAGMENTTAGDARKTEMPMETHOD = 135;

  private static final int LAYOUT_FRAGMENTTEAMOPENTABLE = 136;

  private static final int LAYOUT_LAYOUTSHOPCARTPOPUP = 137;

  private static final int LAYOUT_LAYOUTWAITERPOPUP = 138;

  /**
   * 139 is the highest number and equals the capacities passed to SparseIntArray and HashMap. The
   * third block covers 101 to 150 by the division in getDataBinder, so numbers up to 150 would
   * still reach internalGetViewDataBinding2. A 151st layout would give (151 - 1) / 50 = 3, for
   * which getDataBinder has no case and returns null.
   */
  private static final int LAYOUT_WINDOWMORE = 139;

  /**
   * Keyed by the R.layout resource id, valued by the internal number. The capacity 139 matches the
   * 139 puts below, so the array does not grow while the static block runs. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so the order of the puts has no effect.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(139);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // resource id left out here makes getDataBinder return null rather than throw, so a missing
    // entry for a new layout shows up only as a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kitchen_notify, LAYOUT_ACTIVITYKITCHENNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_order, LAYOUT_ACTIVITYONLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serve_complex, LAYOUT_ACTIVITYSERVECOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_buffet_item_system, LAYOUT_ADAPTERBUFFETITEMSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_call_up_item, LAYOUT_ADAPTERCALLUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_call_up_new_item, LAYOUT_ADAPTERCALLUPNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_check_bill_item, LAYOUT_ADAPTERCHECKBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_check_order_class, LAYOUT_ADAPTERCHECKORDERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_check_order_item, LAYOUT_ADAPTERCHECKORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_code_keyboard, LAYOUT_ADAPTERCODEKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_complex_table, LAYOUT_ADAPTERCOMPLEXTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dark_method_item_full, LAYOUT_ADAPTERDARKMETHODITEMFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_deposit_item, LAYOUT_ADAPTERDEPOSITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_deposit_item_sub_item, LAYOUT_ADAPTERDEPOSITITEMSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_deposit_payway_item, LAYOUT_ADAPTERDEPOSITPAYWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_deposit_shift_item, LAYOUT_ADAPTERDEPOSITSHIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dlg_dark_item_method_group, LAYOUT_ADAPTERDLGDARKITEMMETHODGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dlg_item_method_group, LAYOUT_ADAPTERDLGITEMMETHODGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_entertain_reason_item, LAYOUT_ADAPTERENTERTAINREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_form_item, LAYOUT_ADAPTERFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_gift_reason, LAYOUT_ADAPTERGIFTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_label, LAYOUT_ADAPTERITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_label_detail, LAYOUT_ADAPTERITEMLABELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_label_group, LAYOUT_ADAPTERITEMLABELGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_more, LAYOUT_ADAPTERITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_juhe_add_order_item, LAYOUT_ADAPTERJUHEADDORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_juhe_coupon_content, LAYOUT_ADAPTERJUHECOUPONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_juhe_coupon_ticket, LAYOUT_ADAPTERJUHECOUPONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_juhe_revoke_ticket_item, LAYOUT_ADAPTERJUHEREVOKETICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_kitchen_history_item, LAYOUT_ADAPTERKITCHENHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_kitchen_left_item, LAYOUT_ADAPTERKITCHENLEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_kitchen_printer_item, LAYOUT_ADAPTERKITCHENPRINTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_menu_item_img_list_com_item, LAYOUT_ADAPTERMENUITEMIMGLISTCOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_method_item_full, LAYOUT_ADAPTERMETHODITEMFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_method_item_title, LAYOUT_ADAPTERMETHODITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_modify_disc_item, LAYOUT_ADAPTERMODIFYDISCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_modify_pause_time_item, LAYOUT_ADAPTERMODIFYPAUSETIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_more_eat_item, LAYOUT_ADAPTERMOREEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_more_eat_selected_item, LAYOUT_ADAPTERMOREEATSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_coupon_cash, LAYOUT_ADAPTERMTCOUPONCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_coupon_item, LAYOUT_ADAPTERMTCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_coupon_ticket, LAYOUT_ADAPTERMTCOUPONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_online_left_item, LAYOUT_ADAPTERONLINELEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_online_right_group, LAYOUT_ADAPTERONLINERIGHTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_online_right_item, LAYOUT_ADAPTERONLINERIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_operate_selected_item, LAYOUT_ADAPTEROPERATESELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_operate_selected_sell_out_item, LAYOUT_ADAPTEROPERATESELECTEDSELLOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pause_time_item, LAYOUT_ADAPTERPAUSETIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pref_item, LAYOUT_ADAPTERPREFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pref_selected, LAYOUT_ADAPTERPREFSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_query_crm_ticket_item, LAYOUT_ADAPTERQUERYCRMTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommend_item, LAYOUT_ADAPTERRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_replace_feast_item, LAYOUT_ADAPTERREPLACEFEASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_self_order_item, LAYOUT_ADAPTERSELFORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_self_plan_item, LAYOUT_ADAPTERSELFPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_serve_complex_item, LAYOUT_ADAPTERSERVECOMPLEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_side_dish_class, LAYOUT_ADAPTERSIDEDISHCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_side_dish_left, LAYOUT_ADAPTERSIDEDISHLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_side_dish_right, LAYOUT_ADAPTERSIDEDISHRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_single_disc_item, LAYOUT_ADAPTERSINGLEDISCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_stop_food_item, LAYOUT_ADAPTERSTOPFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sub_card_item, LAYOUT_ADAPTERSUBCARDITEM);
    // The table-item layout maps to 63 and the selected-item layout to 64, matching the values of
    // the two constants rather than their declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_team_select_table_item, LAYOUT_ADAPTERTEAMSELECTTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_team_selected_item, LAYOUT_ADAPTERTEAMSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_temp_history_method, LAYOUT_ADAPTERTEMPHISTORYMETHOD);
    // Dialog layouts begin here at 66; dialog_base gives (66 - 1) / 50 = 1 and is therefore built
    // in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_upgrade, LAYOUT_DIALOGBASEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crm_more_info, LAYOUT_DIALOGCRMMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crm_operate, LAYOUT_DIALOGCRMOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dark_big_menu, LAYOUT_DIALOGDARKBIGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dark_change_price, LAYOUT_DIALOGDARKCHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dark_gift, LAYOUT_DIALOGDARKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dark_serve_way, LAYOUT_DIALOGDARKSERVEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dark_side, LAYOUT_DIALOGDARKSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item, LAYOUT_DIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_dark, LAYOUT_DIALOGITEMDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_change, LAYOUT_DIALOGITEMTAGCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_change_count, LAYOUT_DIALOGITEMTAGCHANGECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_gift, LAYOUT_DIALOGITEMTAGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_method, LAYOUT_DIALOGITEMTAGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_more, LAYOUT_DIALOGITEMTAGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_serve, LAYOUT_DIALOGITEMTAGSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_side_dish, LAYOUT_DIALOGITEMTAGSIDEDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_tag_size, LAYOUT_DIALOGITEMTAGSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_disc, LAYOUT_DIALOGMODIFYDISC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_qty, LAYOUT_DIALOGMODIFYQTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_query_crm_info, LAYOUT_DIALOGQUERYCRMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_disc, LAYOUT_DIALOGSINGLEDISC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sub_card_list, LAYOUT_DIALOGSUBCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_serving_picker, LAYOUT_DIALOGTIMESERVINGPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_already_gift, LAYOUT_FRAGMENTALREADYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_can_gift, LAYOUT_FRAGMENTCANGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_time, LAYOUT_FRAGMENTCHANGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_bill, LAYOUT_FRAGMENTCHECKBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_cheque, LAYOUT_FRAGMENTDIALOGCHEQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_coupon, LAYOUT_FRAGMENTDIALOGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_deposit_confiscate, LAYOUT_FRAGMENTDIALOGDEPOSITCONFISCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_deposit_more, LAYOUT_FRAGMENTDIALOGDEPOSITMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_deposit_relation, LAYOUT_FRAGMENTDIALOGDEPOSITRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_deposit_return, LAYOUT_FRAGMENTDIALOGDEPOSITRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_entertain, LAYOUT_FRAGMENTDIALOGENTERTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_juhe, LAYOUT_FRAGMENTDIALOGJUHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_juhe_revoke, LAYOUT_FRAGMENTDIALOGJUHEREVOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_modify_pass, LAYOUT_FRAGMENTDIALOGMODIFYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_mt, LAYOUT_FRAGMENTDIALOGMT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_mt_verified, LAYOUT_FRAGMENTDIALOGMTVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_recommend, LAYOUT_FRAGMENTDIALOGRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_skip, LAYOUT_FRAGMENTDIALOGSKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dlg_fixed_disc, LAYOUT_FRAGMENTDLGFIXEDDISC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dlg_pref, LAYOUT_FRAGMENTDLGPREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kitchen_left, LAYOUT_FRAGMENTKITCHENLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kitchen_right, LAYOUT_FRAGMENTKITCHENRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_remark, LAYOUT_FRAGMENTMODIFYREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_left, LAYOUT_FRAGMENTONLINELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_right, LAYOUT_FRAGMENTONLINERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operate_selected_limit, LAYOUT_FRAGMENTOPERATESELECTEDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operate_selected_sell_out, LAYOUT_FRAGMENTOPERATESELECTEDSELLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_limit, LAYOUT_FRAGMENTORDERLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_sell_out, LAYOUT_FRAGMENTORDERSELLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_part_refund, LAYOUT_FRAGMENTPARTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_time, LAYOUT_FRAGMENTPAUSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_time_section, LAYOUT_FRAGMENTPAUSETIMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_deposit, LAYOUT_FRAGMENTREGISTERDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replace_feast, LAYOUT_FRAGMENTREPLACEFEAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_help_open, LAYOUT_FRAGMENTSELFHELPOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_order, LAYOUT_FRAGMENTSELFORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serve_bill_scheme, LAYOUT_FRAGMENTSERVEBILLSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serve_fee_modify, LAYOUT_FRAGMENTSERVEFEEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_order, LAYOUT_FRAGMENTSINGLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_dark_common_method, LAYOUT_FRAGMENTTAGDARKCOMMONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_dark_group_method, LAYOUT_FRAGMENTTAGDARKGROUPMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_dark_shop_method, LAYOUT_FRAGMENTTAGDARKSHOPMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_dark_special_method, LAYOUT_FRAGMENTTAGDARKSPECIALMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_dark_temp_method, LAYOUT_FRAGMENTTAGDARKTEMPMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_open_table, LAYOUT_FRAGMENTTEAMOPENTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_cart_popup, LAYOUT_LAYOUTSHOPCARTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waiter_popup, LAYOUT_LAYOUTWAITERPOPUP);
    // Last of the 139 entries. SparseIntArray.put replaces the value of an existing key, so a
    // repeated resource id would leave one internal number unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_more, LAYOUT_WINDOWMORE);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Each case accepts exactly one tag string: the
   * layout name with a "layout/" prefix and a "_0" suffix. Any other tag throws
   * IllegalArgumentException naming the expected layout and the received tag, including a tag from
   * a different layout. A number with no case here falls through to the null return.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value from INTERNAL_LAYOUT_ID_LOOKUP, not the resource id. The LAYOUT_
    // fields are compile-time constants, which is what allows them as case labels.
    switch(internalId) {
      // Trace: getDataBinder receives R.layout.activity_kitchen_notify, the lookup yields 1, (1 -
      // 1) / 50 = 0 selects this helper, and this case runs.
      case  LAYOUT_ACTIVITYKITCHENNOTIFY: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply compares false. It then reaches the throw below instead of raising a
        // ClassCastException.
        if ("layout/activity_kitchen_notify_0".equals(tag)) {
          // The binding is built from the caller's component and the same view that carries the
          // tag. Nothing is cached, so each call returns a new binding object.
          return new ActivityKitchenNotifyBindingImpl(component, view);
        }
        // The message is built by string concatenation, which calls the tag's toString.
        // getDataBinder has already rejected a null tag before calling this helper, so the message
        // shows an actual object.
        throw new IllegalArgumentException("The tag for activity_kitchen_notify is invalid. Received: " + tag);
      }
      // Every case has the same two exits: return on the exact tag, otherwise throw. Both leave
      // the method, so no case ever falls through into the next.
      case  LAYOUT_ACTIVITYONLINEORDER: {
        if ("layout/activity_online_order_0".equals(tag)) {
          return new ActivityOnlineOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVECOMPLEX: {
        if ("layout/activity_serve_complex_0".equals(tag)) {
          return new ActivityServeComplexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_serve_complex is invalid. Received: " + tag);
      }
      // Adapter layouts start at 4. Under the same exact-match rule, a row view inflated from
      // another layout but passed with this layout's id is rejected.
      case  LAYOUT_ADAPTERBUFFETITEMSYSTEM: {
        if ("layout/adapter_buffet_item_system_0".equals(tag)) {
          return new AdapterBuffetItemSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_buffet_item_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCALLUPITEM: {
        if ("layout/adapter_call_up_item_0".equals(tag)) {
          return new AdapterCallUpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_call_up_item is invalid. Received: " + tag);
      }
      // adapter_call_up_item and adapter_call_up_new_item share a prefix, but equals compares the
      // whole string, so the tag of one never satisfies the other's case.
      case  LAYOUT_ADAPTERCALLUPNEWITEM: {
        if ("layout/adapter_call_up_new_item_0".equals(tag)) {
          return new AdapterCallUpNewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_call_up_new_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHECKBILLITEM: {
        if ("layout/adapter_check_bill_item_0".equals(tag)) {
          return new AdapterCheckBillItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_check_bill_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHECKORDERCLASS: {
        if ("layout/adapter_check_order_class_0".equals(tag)) {
          return new AdapterCheckOrderClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_check_order_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHECKORDERITEM: {
        if ("layout/adapter_check_order_item_0".equals(tag)) {
          return new AdapterCheckOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_check_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCODEKEYBOARD: {
        if ("layout/adapter_code_keyboard_0".equals(tag)) {
          return new AdapterCodeKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_code_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMPLEXTABLE: {
        if ("layout/adapter_complex_table_0".equals(tag)) {
          return new AdapterComplexTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_complex_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDARKMETHODITEMFULL: {
        if ("layout/adapter_dark_method_item_full_0".equals(tag)) {
          return new AdapterDarkMethodItemFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dark_method_item_full is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDEPOSITITEM: {
        if ("layout/adapter_deposit_item_0".equals(tag)) {
          return new AdapterDepositItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_deposit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDEPOSITITEMSUBITEM: {
        if ("layout/adapter_deposit_item_sub_item_0".equals(tag)) {
          return new AdapterDepositItemSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_deposit_item_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDEPOSITPAYWAYITEM: {
        if ("layout/adapter_deposit_payway_item_0".equals(tag)) {
          return new AdapterDepositPaywayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_deposit_payway_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDEPOSITSHIFTITEM: {
        if ("layout/adapter_deposit_shift_item_0".equals(tag)) {
          return new AdapterDepositShiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_deposit_shift_item is invalid. Received: " + tag);
      }
      // The dark method-group layout has its own number, 17, and its own binding class. The plain
      // group in the next case is 18, and neither tag is accepted by the other case.
      case  LAYOUT_ADAPTERDLGDARKITEMMETHODGROUP: {
        if ("layout/adapter_dlg_dark_item_method_group_0".equals(tag)) {
          return new AdapterDlgDarkItemMethodGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dlg_dark_item_method_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDLGITEMMETHODGROUP: {
        if ("layout/adapter_dlg_item_method_group_0".equals(tag)) {
          return new AdapterDlgItemMethodGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dlg_item_method_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERENTERTAINREASONITEM: {
        if ("layout/adapter_entertain_reason_item_0".equals(tag)) {
          return new AdapterEntertainReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_entertain_reason_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFORMITEM: {
        if ("layout/adapter_form_item_0".equals(tag)) {
          return new AdapterFormItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_form_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGIFTREASON: {
        if ("layout/adapter_gift_reason_0".equals(tag)) {
          return new AdapterGiftReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_gift_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMLABEL: {
        if ("layout/adapter_item_label_0".equals(tag)) {
          return new AdapterItemLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMLABELDETAIL: {
        if ("layout/adapter_item_label_detail_0".equals(tag)) {
          return new AdapterItemLabelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_label_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMLABELGROUP: {
        if ("layout/adapter_item_label_group_0".equals(tag)) {
          return new AdapterItemLabelGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_label_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMMORE: {
        if ("layout/adapter_item_more_0".equals(tag)) {
          return new AdapterItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJUHEADDORDERITEM: {
        if ("layout/adapter_juhe_add_order_item_0".equals(tag)) {
          return new AdapterJuheAddOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_juhe_add_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJUHECOUPONCONTENT: {
        if ("layout/adapter_juhe_coupon_content_0".equals(tag)) {
          return new AdapterJuheCouponContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_juhe_coupon_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJUHECOUPONTICKET: {
        if ("layout/adapter_juhe_coupon_ticket_0".equals(tag)) {
          return new AdapterJuheCouponTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_juhe_coupon_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJUHEREVOKETICKETITEM: {
        if ("layout/adapter_juhe_revoke_ticket_item_0".equals(tag)) {
          return new AdapterJuheRevokeTicketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_juhe_revoke_ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERKITCHENHISTORYITEM: {
        if ("layout/adapter_kitchen_history_item_0".equals(tag)) {
          return new AdapterKitchenHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_kitchen_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERKITCHENLEFTITEM: {
        if ("layout/adapter_kitchen_left_item_0".equals(tag)) {
          return new AdapterKitchenLeftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_kitchen_left_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERKITCHENPRINTERITEM: {
        if ("layout/adapter_kitchen_printer_item_0".equals(tag)) {
          return new AdapterKitchenPrinterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_kitchen_printer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMENUITEMIMGLISTCOMITEM: {
        if ("layout/adapter_menu_item_img_list_com_item_0".equals(tag)) {
          return new AdapterMenuItemImgListComItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_menu_item_img_list_com_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMETHODITEMFULL: {
        if ("layout/adapter_method_item_full_0".equals(tag)) {
          return new AdapterMethodItemFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_method_item_full is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMETHODITEMTITLE: {
        if ("layout/adapter_method_item_title_0".equals(tag)) {
          return new AdapterMethodItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_method_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMODIFYDISCITEM: {
        if ("layout/adapter_modify_disc_item_0".equals(tag)) {
          return new AdapterModifyDiscItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_modify_disc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMODIFYPAUSETIMEITEM: {
        if ("layout/adapter_modify_pause_time_item_0".equals(tag)) {
          return new AdapterModifyPauseTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_modify_pause_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOREEATITEM: {
        if ("layout/adapter_more_eat_item_0".equals(tag)) {
          return new AdapterMoreEatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_more_eat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOREEATSELECTEDITEM: {
        if ("layout/adapter_more_eat_selected_item_0".equals(tag)) {
          return new AdapterMoreEatSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_more_eat_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMTCOUPONCASH: {
        if ("layout/adapter_mt_coupon_cash_0".equals(tag)) {
          return new AdapterMtCouponCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mt_coupon_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMTCOUPONITEM: {
        if ("layout/adapter_mt_coupon_item_0".equals(tag)) {
          return new AdapterMtCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mt_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMTCOUPONTICKET: {
        if ("layout/adapter_mt_coupon_ticket_0".equals(tag)) {
          return new AdapterMtCouponTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mt_coupon_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERONLINELEFTITEM: {
        if ("layout/adapter_online_left_item_0".equals(tag)) {
          return new AdapterOnlineLeftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_online_left_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERONLINERIGHTGROUP: {
        if ("layout/adapter_online_right_group_0".equals(tag)) {
          return new AdapterOnlineRightGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_online_right_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERONLINERIGHTITEM: {
        if ("layout/adapter_online_right_item_0".equals(tag)) {
          return new AdapterOnlineRightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_online_right_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROPERATESELECTEDITEM: {
        if ("layout/adapter_operate_selected_item_0".equals(tag)) {
          return new AdapterOperateSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_operate_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROPERATESELECTEDSELLOUTITEM: {
        if ("layout/adapter_operate_selected_sell_out_item_0".equals(tag)) {
          return new AdapterOperateSelectedSellOutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_operate_selected_sell_out_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPAUSETIMEITEM: {
        if ("layout/adapter_pause_time_item_0".equals(tag)) {
          return new AdapterPauseTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pause_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPREFITEM: {
        if ("layout/adapter_pref_item_0".equals(tag)) {
          return new AdapterPrefItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pref_item is invalid. Received: " + tag);
      }
      // Case 50 is the last in this helper; internal number 51 belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_ADAPTERPREFSELECTED: {
        if ("layout/adapter_pref_selected_0".equals(tag)) {
          return new AdapterPrefSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pref_selected is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. getDataBinder passes this null straight
    // back to its caller as no binding.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, with the same exact-tag rule as
   * internalGetViewDataBinding0. It covers the remaining adapter layouts, every dialog layout and
   * the first fragment layouts.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this block: R.layout.adapter_query_crm_ticket_item maps to 51, and (51 - 1)
      // / 50 = 1 routes it here.
      case  LAYOUT_ADAPTERQUERYCRMTICKETITEM: {
        if ("layout/adapter_query_crm_ticket_item_0".equals(tag)) {
          return new AdapterQueryCrmTicketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_query_crm_ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMENDITEM: {
        if ("layout/adapter_recommend_item_0".equals(tag)) {
          return new AdapterRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREPLACEFEASTITEM: {
        if ("layout/adapter_replace_feast_item_0".equals(tag)) {
          return new AdapterReplaceFeastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_replace_feast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELFORDERITEM: {
        if ("layout/adapter_self_order_item_0".equals(tag)) {
          return new AdapterSelfOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_self_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELFPLANITEM: {
        if ("layout/adapter_self_plan_item_0".equals(tag)) {
          return new AdapterSelfPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_self_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSERVECOMPLEXITEM: {
        if ("layout/adapter_serve_complex_item_0".equals(tag)) {
          return new AdapterServeComplexItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_serve_complex_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSIDEDISHCLASS: {
        if ("layout/adapter_side_dish_class_0".equals(tag)) {
          return new AdapterSideDishClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_side_dish_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSIDEDISHLEFT: {
        if ("layout/adapter_side_dish_left_0".equals(tag)) {
          return new AdapterSideDishLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_side_dish_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSIDEDISHRIGHT: {
        if ("layout/adapter_side_dish_right_0".equals(tag)) {
          return new AdapterSideDishRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_side_dish_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSINGLEDISCITEM: {
        if ("layout/adapter_single_disc_item_0".equals(tag)) {
          return new AdapterSingleDiscItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_single_disc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTOPFOODITEM: {
        if ("layout/adapter_stop_food_item_0".equals(tag)) {
          return new AdapterStopFoodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_stop_food_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSUBCARDITEM: {
        if ("layout/adapter_sub_card_item_0".equals(tag)) {
          return new AdapterSubCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sub_card_item is invalid. Received: " + tag);
      }
      // Value 63, placed before the case for 64. The order of cases in a switch has no effect on
      // which branch runs.
      case  LAYOUT_ADAPTERTEAMSELECTTABLEITEM: {
        if ("layout/adapter_team_select_table_item_0".equals(tag)) {
          return new AdapterTeamSelectTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_team_select_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTEAMSELECTEDITEM: {
        if ("layout/adapter_team_selected_item_0".equals(tag)) {
          return new AdapterTeamSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_team_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTEMPHISTORYMETHOD: {
        if ("layout/adapter_temp_history_method_0".equals(tag)) {
          return new AdapterTempHistoryMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_temp_history_method is invalid. Received: " + tag);
      }
      // Trace: R.layout.dialog_base maps to 66, and (66 - 1) / 50 = 1, so getDataBinder calls this
      // helper. A root tag of "layout/dialog_base_0" then yields a DialogBaseBindingImpl.
      case  LAYOUT_DIALOGBASE: {
        if ("layout/dialog_base_0".equals(tag)) {
          return new DialogBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
      }
      // dialog_base_upgrade is a separate layout numbered 67. Its tag also begins with
      // "layout/dialog_base", but only the full string "layout/dialog_base_upgrade_0" passes here,
      // and "layout/dialog_base_0" passes only the case above.
      case  LAYOUT_DIALOGBASEUPGRADE: {
        if ("layout/dialog_base_upgrade_0".equals(tag)) {
          return new DialogBaseUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCRMMOREINFO: {
        if ("layout/dialog_crm_more_info_0".equals(tag)) {
          return new DialogCrmMoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crm_more_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCRMOPERATE: {
        if ("layout/dialog_crm_operate_0".equals(tag)) {
          return new DialogCrmOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crm_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDARKBIGMENU: {
        if ("layout/dialog_dark_big_menu_0".equals(tag)) {
          return new DialogDarkBigMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dark_big_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDARKCHANGEPRICE: {
        if ("layout/dialog_dark_change_price_0".equals(tag)) {
          return new DialogDarkChangePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dark_change_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDARKGIFT: {
        if ("layout/dialog_dark_gift_0".equals(tag)) {
          return new DialogDarkGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dark_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDARKSERVEWAY: {
        if ("layout/dialog_dark_serve_way_0".equals(tag)) {
          return new DialogDarkServeWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dark_serve_way is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDARKSIDE: {
        if ("layout/dialog_dark_side_0".equals(tag)) {
          return new DialogDarkSideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dark_side is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEM: {
        if ("layout/dialog_item_0".equals(tag)) {
          return new DialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMDARK: {
        if ("layout/dialog_item_dark_0".equals(tag)) {
          return new DialogItemDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGCHANGE: {
        if ("layout/dialog_item_tag_change_0".equals(tag)) {
          return new DialogItemTagChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_change is invalid. Received: " + tag);
      }
      // dialog_item_tag_change_count (79) differs from dialog_item_tag_change (78) only by its
      // suffix. A count view sent with the change layout's id therefore throws, because its tag
      // carries the count name.
      case  LAYOUT_DIALOGITEMTAGCHANGECOUNT: {
        if ("layout/dialog_item_tag_change_count_0".equals(tag)) {
          return new DialogItemTagChangeCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_change_count is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGGIFT: {
        if ("layout/dialog_item_tag_gift_0".equals(tag)) {
          return new DialogItemTagGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGMETHOD: {
        if ("layout/dialog_item_tag_method_0".equals(tag)) {
          return new DialogItemTagMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_method is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGMORE: {
        if ("layout/dialog_item_tag_more_0".equals(tag)) {
          return new DialogItemTagMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGSERVE: {
        if ("layout/dialog_item_tag_serve_0".equals(tag)) {
          return new DialogItemTagServeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_serve is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGSIDEDISH: {
        if ("layout/dialog_item_tag_side_dish_0".equals(tag)) {
          return new DialogItemTagSideDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_side_dish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTAGSIZE: {
        if ("layout/dialog_item_tag_size_0".equals(tag)) {
          return new DialogItemTagSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_tag_size is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYDISC: {
        if ("layout/dialog_modify_disc_0".equals(tag)) {
          return new DialogModifyDiscBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_disc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYQTY: {
        if ("layout/dialog_modify_qty_0".equals(tag)) {
          return new DialogModifyQtyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_qty is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUERYCRMINFO: {
        if ("layout/dialog_query_crm_info_0".equals(tag)) {
          return new DialogQueryCrmInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_query_crm_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLEDISC: {
        if ("layout/dialog_single_disc_0".equals(tag)) {
          return new DialogSingleDiscBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_disc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBCARDLIST: {
        if ("layout/dialog_sub_card_list_0".equals(tag)) {
          return new DialogSubCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sub_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMESERVINGPICKER: {
        if ("layout/dialog_time_serving_picker_0".equals(tag)) {
          return new DialogTimeServingPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_serving_picker is invalid. Received: " + tag);
      }
      // Fragment layouts run from 92 to 136. Those up to 100 are built here and the rest in
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTALREADYGIFT: {
        if ("layout/fragment_already_gift_0".equals(tag)) {
          return new FragmentAlreadyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_already_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANGIFT: {
        if ("layout/fragment_can_gift_0".equals(tag)) {
          return new FragmentCanGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_can_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGETIME: {
        if ("layout/fragment_change_time_0".equals(tag)) {
          return new FragmentChangeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKBILL: {
        if ("layout/fragment_check_bill_0".equals(tag)) {
          return new FragmentCheckBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCHEQUE: {
        if ("layout/fragment_dialog_cheque_0".equals(tag)) {
          return new FragmentDialogChequeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_cheque is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCOUPON: {
        if ("layout/fragment_dialog_coupon_0".equals(tag)) {
          return new FragmentDialogCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDEPOSITCONFISCATE: {
        if ("layout/fragment_dialog_deposit_confiscate_0".equals(tag)) {
          return new FragmentDialogDepositConfiscateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_deposit_confiscate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDEPOSITMORE: {
        if ("layout/fragment_dialog_deposit_more_0".equals(tag)) {
          return new FragmentDialogDepositMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_deposit_more is invalid. Received: " + tag);
      }
      // Number 100 is the last in this block: (100 - 1) / 50 = 1, whereas 101 gives 2.
      case  LAYOUT_FRAGMENTDIALOGDEPOSITRELATION: {
        if ("layout/fragment_dialog_deposit_relation_0".equals(tag)) {
          return new FragmentDialogDepositRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_deposit_relation is invalid. Received: " + tag);
      }
    }
    // Fallback for a number with no case among 51 to 100; getDataBinder returns it unchanged.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 139: the remaining fragment layouts plus the popup
   * and window layouts. The division in getDataBinder sends up to 150 here, so eleven more layouts
   * could be added to this switch without a new helper.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // R.layout.fragment_dialog_deposit_return maps to 101, and (101 - 1) / 50 = 2 sends it here.
      // Its neighbour deposit_relation, at 100, stays in the previous helper.
      case  LAYOUT_FRAGMENTDIALOGDEPOSITRETURN: {
        if ("layout/fragment_dialog_deposit_return_0".equals(tag)) {
          return new FragmentDialogDepositReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_deposit_return is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGENTERTAIN: {
        if ("layout/fragment_dialog_entertain_0".equals(tag)) {
          return new FragmentDialogEntertainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_entertain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGJUHE: {
        if ("layout/fragment_dialog_juhe_0".equals(tag)) {
          return new FragmentDialogJuheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_juhe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGJUHEREVOKE: {
        if ("layout/fragment_dialog_juhe_revoke_0".equals(tag)) {
          return new FragmentDialogJuheRevokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_juhe_revoke is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGMODIFYPASS: {
        if ("layout/fragment_dialog_modify_pass_0".equals(tag)) {
          return new FragmentDialogModifyPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_modify_pass is invalid. Received: " + tag);
      }
      // fragment_dialog_mt and fragment_dialog_mt_verified (106 and 107) share a prefix. Because
      // the match is exact, a view tagged for the verified layout is never bound with the plain
      // binding class.
      case  LAYOUT_FRAGMENTDIALOGMT: {
        if ("layout/fragment_dialog_mt_0".equals(tag)) {
          return new FragmentDialogMtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_mt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGMTVERIFIED: {
        if ("layout/fragment_dialog_mt_verified_0".equals(tag)) {
          return new FragmentDialogMtVerifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_mt_verified is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRECOMMEND: {
        if ("layout/fragment_dialog_recommend_0".equals(tag)) {
          return new FragmentDialogRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSKIP: {
        if ("layout/fragment_dialog_skip_0".equals(tag)) {
          return new FragmentDialogSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_skip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLGFIXEDDISC: {
        if ("layout/fragment_dlg_fixed_disc_0".equals(tag)) {
          return new FragmentDlgFixedDiscBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlg_fixed_disc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLGPREF: {
        if ("layout/fragment_dlg_pref_0".equals(tag)) {
          return new FragmentDlgPrefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlg_pref is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKITCHENLEFT: {
        if ("layout/fragment_kitchen_left_0".equals(tag)) {
          return new FragmentKitchenLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kitchen_left is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKITCHENRIGHT: {
        if ("layout/fragment_kitchen_right_0".equals(tag)) {
          return new FragmentKitchenRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kitchen_right is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYREMARK: {
        if ("layout/fragment_modify_remark_0".equals(tag)) {
          return new FragmentModifyRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINELEFT: {
        if ("layout/fragment_online_left_0".equals(tag)) {
          return new FragmentOnlineLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_left is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINERIGHT: {
        if ("layout/fragment_online_right_0".equals(tag)) {
          return new FragmentOnlineRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_right is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPERATESELECTEDLIMIT: {
        if ("layout/fragment_operate_selected_limit_0".equals(tag)) {
          return new FragmentOperateSelectedLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operate_selected_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPERATESELECTEDSELLOUT: {
        if ("layout/fragment_operate_selected_sell_out_0".equals(tag)) {
          return new FragmentOperateSelectedSellOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operate_selected_sell_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIMIT: {
        if ("layout/fragment_order_limit_0".equals(tag)) {
          return new FragmentOrderLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSELLOUT: {
        if ("layout/fragment_order_sell_out_0".equals(tag)) {
          return new FragmentOrderSellOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_sell_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTREFUND: {
        if ("layout/fragment_part_refund_0".equals(tag)) {
          return new FragmentPartRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_part_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAUSETIME: {
        if ("layout/fragment_pause_time_0".equals(tag)) {
          return new FragmentPauseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pause_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAUSETIMESECTION: {
        if ("layout/fragment_pause_time_section_0".equals(tag)) {
          return new FragmentPauseTimeSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pause_time_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERDEPOSIT: {
        if ("layout/fragment_register_deposit_0".equals(tag)) {
          return new FragmentRegisterDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLACEFEAST: {
        if ("layout/fragment_replace_feast_0".equals(tag)) {
          return new FragmentReplaceFeastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replace_feast is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFHELPOPEN: {
        if ("layout/fragment_self_help_open_0".equals(tag)) {
          return new FragmentSelfHelpOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_help_open is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFORDER: {
        if ("layout/fragment_self_order_0".equals(tag)) {
          return new FragmentSelfOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVEBILLSCHEME: {
        if ("layout/fragment_serve_bill_scheme_0".equals(tag)) {
          return new FragmentServeBillSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serve_bill_scheme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVEFEEMODIFY: {
        if ("layout/fragment_serve_fee_modify_0".equals(tag)) {
          return new FragmentServeFeeModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serve_fee_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEORDER: {
        if ("layout/fragment_single_order_0".equals(tag)) {
          return new FragmentSingleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_order is invalid. Received: " + tag);
      }
      // The five dark tag-method fragments take 131 to 135 in a row, each with its own tag and
      // binding class.
      case  LAYOUT_FRAGMENTTAGDARKCOMMONMETHOD: {
        if ("layout/fragment_tag_dark_common_method_0".equals(tag)) {
          return new FragmentTagDarkCommonMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_dark_common_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGDARKGROUPMETHOD: {
        if ("layout/fragment_tag_dark_group_method_0".equals(tag)) {
          return new FragmentTagDarkGroupMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_dark_group_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGDARKSHOPMETHOD: {
        if ("layout/fragment_tag_dark_shop_method_0".equals(tag)) {
          return new FragmentTagDarkShopMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_dark_shop_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGDARKSPECIALMETHOD: {
        if ("layout/fragment_tag_dark_special_method_0".equals(tag)) {
          return new FragmentTagDarkSpecialMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_dark_special_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGDARKTEMPMETHOD: {
        if ("layout/fragment_tag_dark_temp_method_0".equals(tag)) {
          return new FragmentTagDarkTempMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_dark_temp_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMOPENTABLE: {
        if ("layout/fragment_team_open_table_0".equals(tag)) {
          return new FragmentTeamOpenTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_open_table is invalid. Received: " + tag);
      }
      // Past the fragments, the two popup layouts take 137 and 138, and window_more takes 139.
      case  LAYOUT_LAYOUTSHOPCARTPOPUP: {
        if ("layout/layout_shop_cart_popup_0".equals(tag)) {
          return new LayoutShopCartPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_cart_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWAITERPOPUP: {
        if ("layout/layout_waiter_popup_0".equals(tag)) {
          return new LayoutWaiterPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_waiter_popup is invalid. Received: " + tag);
      }
      // Highest number in use; (139 - 1) / 50 = 2 keeps it in this helper.
      case  LAYOUT_WINDOWMORE: {
        if ("layout/window_more_0".equals(tag)) {
          return new WindowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_more is invalid. Received: " + tag);
      }
    }
    // Fallback for a number with no case among 101 to 139.
    return null;
  }

  /**
   * Entry point for a single root view, with three possible outcomes. An id unknown here gives
   * null. A known id with a matching tag gives a new binding. A known id whose tag is missing or
   * wrong throws. Unknown ids are answered with null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with one argument returns 0 for a key that was never put, which is why 0
    // is never used as an internal number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table enter the dispatch; for any other id the method skips straight
    // to return null without looking at the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts never need a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException, before any
      // helper runs. A tag that is present but wrong fails later, inside the helper, with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50, so no single switch holds every
      // case: 1 to 50 give 0, 51 to 100 give 1, and 101 to 150 give 2. For example, 64 gives 63 /
      // 50 = 1, and 139 gives 138 / 50 = 2. Subtracting 1 first keeps 50 and 100 at the ends of
      // their blocks instead of starting the next ones.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds the three activity layouts and the first 47 adapter layouts.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 holds numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 holds numbers 101 to 139.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, or for a block number with no case, which the current
    // numbering from 1 to 139 never produces.
    return null;
  }

  /**
   * Variant for layouts that inflate into several root views. Only the first view's tag is
   * inspected, and only to reject a missing one. Every path that returns normally returns null, so
   * no layout here is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once. Testing the length first also keeps views[0] below
    // within the array's bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view path; 0 means the id is unknown and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first element stands for the whole group; the later views are not read.
      final Object tag = views[0].getTag();
      // Same rule as the single-view path: a known layout with an untagged first view throws
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown ids and for known ids whose first view has a tag; the caller gets null
    // in both cases.
    return null;
  }

  /**
   * Inverse of the tag check in the helpers: for a tag string such as "layout/dialog_base_0" it
   * returns R.layout.dialog_base. The answer 0 means no match and is returned for a null tag and
   * for any string absent from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Referencing sKeys triggers InnerLayoutIdLookup's class initialization, so the map of 139
    // entries is built on the first call to getLayoutId and not before.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so the null test has to come before unboxing, which would
    // throw NullPointerException on null. A tag with any other suffix, such as "_1", is not a key
    // and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only ids 0, 1 and 2 are known; SparseArray.get
   * returns null for any other id, and that null is passed to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use initializes InnerBrLookup and fills its three entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding two other mapper instances. This mapper neither
   * stores them nor consults them in its own lookups.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds, so the list is sized exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from a separate view package, created with its no-argument constructor like the one
    // above.
    result.add(new com.dalvalio.view.dragonmenu.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names in a nested static class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps int keys without boxing them; capacity 3 matches the three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 pairs with "_all", and ids 1 and 2 name the variables "bean" and "model". These three
      // are the only ids convertBrIdToString can resolve.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "model");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId. Like InnerBrLookup it is initialized on
   * first access, so a process that never calls getLayoutId never builds the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 139 up to 256 buckets. At the default load factor
     * of 0.75 the resize threshold is 192, so the 139 puts never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      // Each key has the same "layout/<name>_0" form that the helpers test with equals, so
      // getLayoutId and the helper's check agree on the string for every layout. A spelling that
      // differs between the two places would make the two directions disagree.
      sKeys.put("layout/activity_kitchen_notify_0", R.layout.activity_kitchen_notify);
      sKeys.put("layout/activity_online_order_0", R.layout.activity_online_order);
      sKeys.put("layout/activity_serve_complex_0", R.layout.activity_serve_complex);
      sKeys.put("layout/adapter_buffet_item_system_0", R.layout.adapter_buffet_item_system);
      sKeys.put("layout/adapter_call_up_item_0", R.layout.adapter_call_up_item);
      sKeys.put("layout/adapter_call_up_new_item_0", R.layout.adapter_call_up_new_item);
      sKeys.put("layout/adapter_check_bill_item_0", R.layout.adapter_check_bill_item);
      sKeys.put("layout/adapter_check_order_class_0", R.layout.adapter_check_order_class);
      sKeys.put("layout/adapter_check_order_item_0", R.layout.adapter_check_order_item);
      sKeys.put("layout/adapter_code_keyboard_0", R.layout.adapter_code_keyboard);
      sKeys.put("layout/adapter_complex_table_0", R.layout.adapter_complex_table);
      sKeys.put("layout/adapter_dark_method_item_full_0", R.layout.adapter_dark_method_item_full);
      sKeys.put("layout/adapter_deposit_item_0", R.layout.adapter_deposit_item);
      sKeys.put("layout/adapter_deposit_item_sub_item_0", R.layout.adapter_deposit_item_sub_item);
      sKeys.put("layout/adapter_deposit_payway_item_0", R.layout.adapter_deposit_payway_item);
      sKeys.put("layout/adapter_deposit_shift_item_0", R.layout.adapter_deposit_shift_item);
      sKeys.put("layout/adapter_dlg_dark_item_method_group_0", R.layout.adapter_dlg_dark_item_method_group);
      sKeys.put("layout/adapter_dlg_item_method_group_0", R.layout.adapter_dlg_item_method_group);
      sKeys.put("layout/adapter_entertain_reason_item_0", R.layout.adapter_entertain_reason_item);
      sKeys.put("layout/adapter_form_item_0", R.layout.adapter_form_item);
      sKeys.put("layout/adapter_gift_reason_0", R.layout.adapter_gift_reason);
      sKeys.put("layout/adapter_item_label_0", R.layout.adapter_item_label);
      sKeys.put("layout/adapter_item_label_detail_0", R.layout.adapter_item_label_detail);
      sKeys.put("layout/adapter_item_label_group_0", R.layout.adapter_item_label_group);
      sKeys.put("layout/adapter_item_more_0", R.layout.adapter_item_more);
      sKeys.put("layout/adapter_juhe_add_order_item_0", R.layout.adapter_juhe_add_order_item);
      sKeys.put("layout/adapter_juhe_coupon_content_0", R.layout.adapter_juhe_coupon_content);
      sKeys.put("layout/adapter_juhe_coupon_ticket_0", R.layout.adapter_juhe_coupon_ticket);
      sKeys.put("layout/adapter_juhe_revoke_ticket_item_0", R.layout.adapter_juhe_revoke_ticket_item);
      sKeys.put("layout/adapter_kitchen_history_item_0", R.layout.adapter_kitchen_history_item);
      sKeys.put("layout/adapter_kitchen_left_item_0", R.layout.adapter_kitchen_left_item);
      sKeys.put("layout/adapter_kitchen_printer_item_0", R.layout.adapter_kitchen_printer_item);
      sKeys.put("layout/adapter_menu_item_img_list_com_item_0", R.layout.adapter_menu_item_img_list_com_item);
      sKeys.put("layout/adapter_method_item_full_0", R.layout.adapter_method_item_full);
      sKeys.put("layout/adapter_method_item_title_0", R.layout.adapter_method_item_title);
      sKeys.put("layout/adapter_modify_disc_item_0", R.layout.adapter_modify_disc_item);
      sKeys.put("layout/adapter_modify_pause_time_item_0", R.layout.adapter_modify_pause_time_item);
      sKeys.put("layout/adapter_more_eat_item_0", R.layout.adapter_more_eat_item);
      sKeys.put("layout/adapter_more_eat_selected_item_0", R.layout.adapter_more_eat_selected_item);
      sKeys.put("layout/adapter_mt_coupon_cash_0", R.layout.adapter_mt_coupon_cash);
      sKeys.put("layout/adapter_mt_coupon_item_0", R.layout.adapter_mt_coupon_item);
      sKeys.put("layout/adapter_mt_coupon_ticket_0", R.layout.adapter_mt_coupon_ticket);
      sKeys.put("layout/adapter_online_left_item_0", R.layout.adapter_online_left_item);
      sKeys.put("layout/adapter_online_right_group_0", R.layout.adapter_online_right_group);
      sKeys.put("layout/adapter_online_right_item_0", R.layout.adapter_online_right_item);
      sKeys.put("layout/adapter_operate_selected_item_0", R.layout.adapter_operate_selected_item);
      sKeys.put("layout/adapter_operate_selected_sell_out_item_0", R.layout.adapter_operate_selected_sell_out_item);
      sKeys.put("layout/adapter_pause_time_item_0", R.layout.adapter_pause_time_item);
      sKeys.put("layout/adapter_pref_item_0", R.layout.adapter_pref_item);
      sKeys.put("layout/adapter_pref_selected_0", R.layout.adapter_pref_selected);
      sKeys.put("layout/adapter_query_crm_ticket_item_0", R.layout.adapter_query_crm_ticket_item);
      sKeys.put("layout/adapter_recommend_item_0", R.layout.adapter_recommend_item);
      sKeys.put("layout/adapter_replace_feast_item_0", R.layout.adapter_replace_feast_item);
      sKeys.put("layout/adapter_self_order_item_0", R.layout.adapter_self_order_item);
      sKeys.put("layout/adapter_self_plan_item_0", R.layout.adapter_self_plan_item);
      sKeys.put("layout/adapter_serve_complex_item_0", R.layout.adapter_serve_complex_item);
      sKeys.put("layout/adapter_side_dish_class_0", R.layout.adapter_side_dish_class);
      sKeys.put("layout/adapter_side_dish_left_0", R.layout.adapter_side_dish_left);
      sKeys.put("layout/adapter_side_dish_right_0", R.layout.adapter_side_dish_right);
      sKeys.put("layout/adapter_single_disc_item_0", R.layout.adapter_single_disc_item);
      sKeys.put("layout/adapter_stop_food_item_0", R.layout.adapter_stop_food_item);
      sKeys.put("layout/adapter_sub_card_item_0", R.layout.adapter_sub_card_item);
      sKeys.put("layout/adapter_team_select_table_item_0", R.layout.adapter_team_select_table_item);
      sKeys.put("layout/adapter_team_selected_item_0", R.layout.adapter_team_selected_item);
      sKeys.put("layout/adapter_temp_history_method_0", R.layout.adapter_temp_history_method);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_base_upgrade_0", R.layout.dialog_base_upgrade);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_crm_more_info_0", R.layout.dialog_crm_more_info);
      sKeys.put("layout/dialog_crm_operate_0", R.layout.dialog_crm_operate);
      sKeys.put("layout/dialog_dark_big_menu_0", R.layout.dialog_dark_big_menu);
      sKeys.put("layout/dialog_dark_change_price_0", R.layout.dialog_dark_change_price);
      sKeys.put("layout/dialog_dark_gift_0", R.layout.dialog_dark_gift);
      sKeys.put("layout/dialog_dark_serve_way_0", R.layout.dialog_dark_serve_way);
      sKeys.put("layout/dialog_dark_side_0", R.layout.dialog_dark_side);
      sKeys.put("layout/dialog_item_0", R.layout.dialog_item);
      sKeys.put("layout/dialog_item_dark_0", R.layout.dialog_item_dark);
      sKeys.put("layout/dialog_item_tag_change_0", R.layout.dialog_item_tag_change);
      sKeys.put("layout/dialog_item_tag_change_count_0", R.layout.dialog_item_tag_change_count);
      sKeys.put("layout/dialog_item_tag_gift_0", R.layout.dialog_item_tag_gift);
      sKeys.put("layout/dialog_item_tag_method_0", R.layout.dialog_item_tag_method);
      sKeys.put("layout/dialog_item_tag_more_0", R.layout.dialog_item_tag_more);
      sKeys.put("layout/dialog_item_tag_serve_0", R.layout.dialog_item_tag_serve);
      sKeys.put("layout/dialog_item_tag_side_dish_0", R.layout.dialog_item_tag_side_dish);
      sKeys.put("layout/dialog_item_tag_size_0", R.layout.dialog_item_tag_size);
      sKeys.put("layout/dialog_modify_disc_0", R.layout.dialog_modify_disc);
      sKeys.put("layout/dialog_modify_qty_0", R.layout.dialog_modify_qty);
      sKeys.put("layout/dialog_query_crm_info_0", R.layout.dialog_query_crm_info);
      sKeys.put("layout/dialog_single_disc_0", R.layout.dialog_single_disc);
      sKeys.put("layout/dialog_sub_card_list_0", R.layout.dialog_sub_card_list);
      sKeys.put("layout/dialog_time_serving_picker_0", R.layout.dialog_time_serving_picker);
      sKeys.put("layout/fragment_already_gift_0", R.layout.fragment_already_gift);
      sKeys.put("layout/fragment_can_gift_0", R.layout.fragment_can_gift);
      sKeys.put("layout/fragment_change_time_0", R.layout.fragment_change_time);
      sKeys.put("layout/fragment_check_bill_0", R.layout.fragment_check_bill);
      sKeys.put("layout/fragment_dialog_cheque_0", R.layout.fragment_dialog_cheque);
      sKeys.put("layout/fragment_dialog_coupon_0", R.layout.fragment_dialog_coupon);
      sKeys.put("layout/fragment_dialog_deposit_confiscate_0", R.layout.fragment_dialog_deposit_confiscate);
      sKeys.put("layout/fragment_dialog_deposit_more_0", R.layout.fragment_dialog_deposit_more);
      sKeys.put("layout/fragment_dialog_deposit_relation_0", R.layout.fragment_dialog_deposit_relation);
      sKeys.put("layout/fragment_dialog_deposit_return_0", R.layout.fragment_dialog_deposit_return);
      sKeys.put("layout/fragment_dialog_entertain_0", R.layout.fragment_dialog_entertain);
      sKeys.put("layout/fragment_dialog_juhe_0", R.layout.fragment_dialog_juhe);
      sKeys.put("layout/fragment_dialog_juhe_revoke_0", R.layout.fragment_dialog_juhe_revoke);
      sKeys.put("layout/fragment_dialog_modify_pass_0", R.layout.fragment_dialog_modify_pass);
      sKeys.put("layout/fragment_dialog_mt_0", R.layout.fragment_dialog_mt);
      sKeys.put("layout/fragment_dialog_mt_verified_0", R.layout.fragment_dialog_mt_verified);
      sKeys.put("layout/fragment_dialog_recommend_0", R.layout.fragment_dialog_recommend);
      sKeys.put("layout/fragment_dialog_skip_0", R.layout.fragment_dialog_skip);
      sKeys.put("layout/fragment_dlg_fixed_disc_0", R.layout.fragment_dlg_fixed_disc);
      sKeys.put("layout/fragment_dlg_pref_0", R.layout.fragment_dlg_pref);
      sKeys.put("layout/fragment_kitchen_left_0", R.layout.fragment_kitchen_left);
      sKeys.put("layout/fragment_kitchen_right_0", R.layout.fragment_kitchen_right);
      sKeys.put("layout/fragment_modify_remark_0", R.layout.fragment_modify_remark);
      sKeys.put("layout/fragment_online_left_0", R.layout.fragment_online_left);
      sKeys.put("layout/fragment_online_right_0", R.layout.fragment_online_right);
      sKeys.put("layout/fragment_operate_selected_limit_0", R.layout.fragment_operate_selected_limit);
      sKeys.put("layout/fragment_operate_selected_sell_out_0", R.layout.fragment_operate_selected_sell_out);
      sKeys.put("layout/fragment_order_limit_0", R.layout.fragment_order_limit);
      sKeys.put("layout/fragment_order_sell_out_0", R.layout.fragment_order_sell_out);
      sKeys.put("layout/fragment_part_refund_0", R.layout.fragment_part_refund);
      sKeys.put("layout/fragment_pause_time_0", R.layout.fragment_pause_time);
      sKeys.put("layout/fragment_pause_time_section_0", R.layout.fragment_pause_time_section);
      sKeys.put("layout/fragment_register_deposit_0", R.layout.fragment_register_deposit);
      sKeys.put("layout/fragment_replace_feast_0", R.layout.fragment_replace_feast);
      sKeys.put("layout/fragment_self_help_open_0", R.layout.fragment_self_help_open);
      sKeys.put("layout/fragment_self_order_0", R.layout.fragment_self_order);
      sKeys.put("layout/fragment_serve_bill_scheme_0", R.layout.fragment_serve_bill_scheme);
      sKeys.put("layout/fragment_serve_fee_modify_0", R.layout.fragment_serve_fee_modify);
      sKeys.put("layout/fragment_single_order_0", R.layout.fragment_single_order);
      sKeys.put("layout/fragment_tag_dark_common_method_0", R.layout.fragment_tag_dark_common_method);
      sKeys.put("layout/fragment_tag_dark_group_method_0", R.layout.fragment_tag_dark_group_method);
      sKeys.put("layout/fragment_tag_dark_shop_method_0", R.layout.fragment_tag_dark_shop_method);
      sKeys.put("layout/fragment_tag_dark_special_method_0", R.layout.fragment_tag_dark_special_method);
      sKeys.put("layout/fragment_tag_dark_temp_method_0", R.layout.fragment_tag_dark_temp_method);
      sKeys.put("layout/fragment_team_open_table_0", R.layout.fragment_team_open_table);
      sKeys.put("layout/layout_shop_cart_popup_0", R.layout.layout_shop_cart_popup);
      sKeys.put("layout/layout_waiter_popup_0", R.layout.layout_waiter_popup);
      // The map ends with one entry per internal number, 139 in all, so every layout that
      // getDataBinder can build also has a tag that getLayoutId resolves.
      sKeys.put("layout/window_more_0", R.layout.window_more);
    }
  }
}
