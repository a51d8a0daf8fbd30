/*
 * Synchronises the pad's local archive tables with the server in two phases. First,
 * getFullArchives, getArchives and filterArchives compare archive codes stored in
 * SettingPreference with those in an ArchResponse, and collect one BuffetService call for each
 * archive that must be fetched into an ArchiveBean, with ProtocalVersion checks deciding which
 * archives exist at all. isHasArchUpdate runs the same comparison but only reports whether
 * anything differs. Then saveDatabase walks a list of response objects and, for each recognised
 * response type, clears the matching greenDAO tables and inserts the new rows through the one
 * DaoSession. extendTemplate, with deleteMixData and createNewPage, adds generated menu pages with
 * negative page ids for items that no existing page of their class lists.
 */
package cn.com.pelribex.pad7.model.helper;

import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.ArchiveBean;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.model.db.entity.FeastDefItem;
import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;
import cn.com.pelribex.pad7.model.db.entity.Hotpot;
import cn.com.pelribex.pad7.model.db.entity.HotpotItem;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemMoreEat;
import cn.com.pelribex.pad7.model.db.entity.ItemPlan;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;
import cn.com.pelribex.pad7.model.db.entity.MenuDetail;
import cn.com.pelribex.pad7.model.db.entity.MenuDetailDao;
import cn.com.pelribex.pad7.model.db.entity.MenuModel;
import cn.com.pelribex.pad7.model.db.entity.MenuPage;
import cn.com.pelribex.pad7.model.db.entity.MenuPageDao;
import cn.com.pelribex.pad7.model.db.entity.MethodClass;
import cn.com.pelribex.pad7.model.db.entity.MethodLimitBean;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.PartAssociatedClass;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointGroup;
import cn.com.pelribex.pad7.model.db.entity.PointGroupItem;
import cn.com.pelribex.pad7.model.db.entity.ReasonCancel;
import cn.com.pelribex.pad7.model.db.entity.ReasonCheck;
import cn.com.pelribex.pad7.model.db.entity.ReasonEntertain;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;
import cn.com.pelribex.pad7.model.db.entity.ReasonSkip;
import cn.com.pelribex.pad7.model.db.entity.Recommend;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeAssignBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeHideBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreePlanBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeTicketBean;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.Shop;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDuty;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.Unit;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.BuffetService;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PaywayRequest;
import cn.com.pelribex.pad7.model.http.bean.response.ArchResponse;
import cn.com.pelribex.pad7.model.http.bean.response.AreaResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BillRemarkResponse;
import cn.com.pelribex.pad7.model.http.bean.response.DailyBuffetListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.DinnerTypeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.FeastItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemMethodResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPlanResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemSizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuDetailResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuMethodGroupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuModelResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuPageResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodGroupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodPublicResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PackageResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PadCustomClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PadCustomItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PartAssociatedClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PayWayReponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointGroupItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointGroupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PubMethodLimitBySmallClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReasonResponse;
import cn.com.pelribex.pad7.model.http.bean.response.RecommendResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServeWayResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ShopResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffDutyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.UnitResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ArchCodes;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.HotpotResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ItemMoreEatResponse;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步最新的档案数据
 * 写到数据库
 */
public class ArchiveModel {
    /**
     * Taken once from the application at construction; every query, delete and insert in this
     * class goes through this session, so all writes land in the same database the rest of the app
     * reads.
     */
    private DaoSession mDaoSession;

    public ArchiveModel() {
        mDaoSession = PadApplication.getInstance().getDaoSession();
    }

    /**
     * 获取全量档案
     */
    public Observable<ArchiveBean> getFullArchives(ArchResponse archResponse) {
        // Full sync: the whole archive set is requested unless the single overall archive code
        // already matches. The returned Observable is cold, so the comparison and list building
        // run on each subscription, not when this method is called.
        DebugLog.e();
        return Observable.create(emitter -> {
            // TextUtils.equals treats two nulls as equal, so if neither the stored code nor the
            // server code is set, this also counts as "same" and no full download is prepared.
            boolean isSame = TextUtils.equals(SettingPreference.getArchCode(), archResponse.getArchCode());
            if (isSame) {
                // The "nothing to update" case is signalled through onError with
                // NoNewArchiveException rather than through an empty result, so subscribers must
                // tell this exception apart from real failures.
                emitter.onError(new PadException.NoNewArchiveException("不需要更新档案"));
            } else {
                ArchiveBean archiveBean = new ArchiveBean();
                List<Observable<? extends BaseResponse>> list = new ArrayList<>();
                archiveBean.setList(list);
                // A full download always marks items as changed, whereas the differential path in
                // filterArchives sets this flag only when the item archive code differs.
                archiveBean.setItemChanged(true);

                // 全部
                BuffetService buffetService = BuffetClient.getInstance().getBuffetService();
                // Every request below shares this one BaseRequest, which carries the device id and
                // device code read from SettingPreference; the pay way call is the exception and
                // gets its own empty PaywayRequest.
                BaseRequest request = new BaseRequest();
                request.setDevId(SettingPreference.getDevId());
                request.setDevCode(SettingPreference.getDevCode());
                // The service calls are only collected here, not subscribed; the order in which
                // they are added is the order the list holds them in.
                list.add(buffetService.shopInfo(request));
                list.add(buffetService.areas(request));
                list.add(buffetService.pointInfo(request));
                list.add(buffetService.itemClassInfo(request));
                list.add(buffetService.padItemInfo(request));
                list.add(buffetService.itemInfo(request));
                list.add(buffetService.itemSize(request));
                list.add(buffetService.sizes(request));
                list.add(buffetService.itemMethodInfo(request));
                list.add(buffetService.methodClass(request));
                list.add(buffetService.methodInfo(request));
                list.add(buffetService.setMealItem(request));
                list.add(buffetService.fullMark(request));
                list.add(buffetService.payWay(new PaywayRequest()));
                list.add(buffetService.getStaff(request));
                list.add(buffetService.getReasonInfo(request));
                list.add(buffetService.serveWays(request));
                // Each ProtocalVersion gate adds the archives that protocol level supports, so an
                // older server is never asked for endpoints it lacks. The gates are independent
                // ifs, so a server past level 35 gets every block below added.
                if (ProtocalVersion.isBeyond2()) {
                    list.add(buffetService.menuMode(request));
                    list.add(buffetService.menuPage(request));
                    list.add(buffetService.menuDetail(request));
                }
                if (ProtocalVersion.isBeyond7()) {
                    list.add(buffetService.getStaffDuty(request));
                }
                if (ProtocalVersion.isBeyond20()) {
                    list.add(buffetService.itemPlans(request));
                }
                if (ProtocalVersion.isBeyond21()) {
                    list.add(buffetService.pointGroup(request));
                    list.add(buffetService.pointGroupItem(request));
                }
                if (ProtocalVersion.isBeyond22()) {
                    list.add(buffetService.unit(request));
                    list.add(buffetService.systemClass(request));
                    list.add(buffetService.methodGroup(request));
                }
                if (ProtocalVersion.isBeyond23()) {
                    list.add(buffetService.hotpot(request));
                    list.add(buffetService.feastItem(request));
                }
                if (ProtocalVersion.isBeyond29()) {
                    list.add(buffetService.recommendItems(request));
                }
                if (ProtocalVersion.isBeyond29_100()) {
                    list.add(buffetService.itemMoreEat(request));
                }
                if (ProtocalVersion.isBeyond35()) {
                    list.add(buffetService.dailyBuffetList(request));
                }

                // Exactly one ArchiveBean is emitted, followed by completion; the error branch
                // above emits nothing else.
                emitter.onNext(archiveBean);
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取变化了的档案数据，差量更新
     *
     * @param archResponse 服务器返回的
     * @return ArchiveBean
     */
    public Observable<ArchiveBean> getArchives(ArchResponse archResponse) {
        // Differential sync: only archives whose per-category code differs are requested. An empty
        // request list is turned into NoNewArchiveException so callers take the same "no update"
        // path as in getFullArchives.
        DebugLog.e();
        return Observable.create(emitter -> {
            ArchiveBean archiveBean = filterArchives(archResponse);
            int size = archiveBean.getList().size();
            DebugLog.e(size + " archives to be updated");
            // Zero means every compared code matched, or was null on both sides, under the active
            // protocol gates.
            if (size == 0) {
                emitter.onError(new PadException.NoNewArchiveException("不需要更新档案"));
            } else {
                emitter.onNext(archiveBean);
                emitter.onComplete();
            }
        });
    }

    /**
     * 是否有档案更新
     *
     * @param archResponse
     * @return
     */
    public Observable<Boolean> isHasArchUpdate(ArchResponse archResponse) {
        // Runs the same comparison as getArchives but always succeeds, emitting true when at least
        // one archive call was collected and false otherwise. The collected Observables are built
        // and then dropped unused.
        return Observable.create(emitter -> {
            ArchiveBean archiveBean = filterArchives(archResponse);
            int size = archiveBean.getList().size();
            emitter.onNext(size != 0);
            emitter.onComplete();
        });
    }

    /**
     * Builds the request list one category at a time: for each archive kind, if the locally stored
     * code differs from the server's, the matching addX helper appends that endpoint. serverCodes
     * is dereferenced without a check, so archResponse must carry ArchCodes.
     */
    private ArchiveBean filterArchives(ArchResponse archResponse) {
        ArchiveBean archiveBean = new ArchiveBean();
        ArchCodes localCodes = SettingPreference.getArchCodes();
        ArchCodes serverCodes = archResponse.getArchCodes();

        List<Observable<? extends BaseResponse>> list = new ArrayList<>();
        archiveBean.setList(list);

        BuffetService buffetService = BuffetClient.getInstance().getBuffetService();
        BaseRequest request = new BaseRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());

        // With nothing stored locally, a fresh ArchCodes stands in. Its codes are compared with
        // the server's, so every category whose server code is non-null is fetched, which amounts
        // to a first full download.
        if (localCodes == null) {
            localCodes = new ArchCodes();
        }

        // Example of the rule used throughout: local shop code "A", server "B" → not equal →
        // shopInfo is queued; local "B", server "B" → skipped; local null, server "B" → queued.
        if (!TextUtils.equals(localCodes.getShopCode(), serverCodes.getShopCode())) {
            addShops(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getAreaCode(), serverCodes.getAreaCode())) {
            addAreas(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getPointCode(), serverCodes.getPointCode())) {
            addPoints(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getPadCustomClassCode(), serverCodes.getPadCustomClassCode())) {
            addItemClasses(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getPadCustomItemCode(), serverCodes.getPadCustomItemCode())) {
            addPadItems(list, buffetService, request);
        }
        // Only a change in the item archive raises itemChanged; other categories changing leave
        // the flag as ArchiveBean had it.
        if (!TextUtils.equals(localCodes.getItemCode(), serverCodes.getItemCode())) {
            archiveBean.setItemChanged(true);
            addItems(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getItemSizeCode(), serverCodes.getItemSizeCode())) {
            addItemSizes(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getSizeCode(), serverCodes.getSizeCode())) {
            addSizes(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getItemMethodCode(), serverCodes.getItemMethodCode())) {
            addItemMethods(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getMethodClassCode(), serverCodes.getMethodClassCode())) {
            addMethodClasses(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getMethodCode(), serverCodes.getMethodCode())) {
            addMethods(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getPkgCode(), serverCodes.getPkgCode())) {
            addSets(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getBillRemarkCode(), serverCodes.getBillRemarkCode())) {
            addFullMarks(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getPaywayCode(), serverCodes.getPaywayCode())) {
            addPayWays(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getEmpCode(), serverCodes.getEmpCode())) {
            addStaffs(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getReasonCode(), serverCodes.getReasonCode())) {
            addReasons(list, buffetService, request);
        }
        if (!TextUtils.equals(localCodes.getServeWayCode(), serverCodes.getServeWayCode())) {
            addServeWays(list, buffetService, request);
        }
        // Archives introduced in later protocols are compared only when the server's protocol is
        // new enough, so codes the server cannot serve are never compared or requested.
        if (ProtocalVersion.isBeyond2()) {
            if (!TextUtils.equals(localCodes.getMenuModeCode(), serverCodes.getMenuModeCode())) {
                addMenuModes(list, buffetService, request);
            }
            if (!TextUtils.equals(localCodes.getMenuPageCode(), serverCodes.getMenuPageCode())) {
                addMenuPages(list, buffetService, request);
            }
            if (!TextUtils.equals(localCodes.getMenuDetailCode(), serverCodes.getMenuDetailCode())) {
                addMenuDetails(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond7()) {
            if (!TextUtils.equals(localCodes.getDutyCode(), serverCodes.getDutyCode())) {
                addStaffDuties(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond20()) {
            if (!TextUtils.equals(localCodes.getItemPlanCode(), serverCodes.getItemPlanCode())) {
                addItemPlans(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond21()) {
            if (!TextUtils.equals(localCodes.getPointandgroupCode(), serverCodes.getPointandgroupCode())) {
                addPointGroup(list, buffetService, request);
            }
            if (!TextUtils.equals(localCodes.getItemandgroupCode(), serverCodes.getItemandgroupCode())) {
                addPointGroupItem(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond22()) {
            // Note the pairing here: the ItemClassCode comparison queues the systemClass endpoint,
            // while the PadCustomClassCode comparison earlier queues itemClassInfo.
            if (!TextUtils.equals(localCodes.getItemClassCode(), serverCodes.getItemClassCode())) {
                addSystemClass(list, buffetService, request);
            }
            if (!TextUtils.equals(localCodes.getUnitCode(), serverCodes.getUnitCode())) {
                addUnit(list, buffetService, request);
            }
            if (!TextUtils.equals(localCodes.getMethodGroupCode(), serverCodes.getMethodGroupCode())) {
                addMethodGroup(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond23()) {
            if (!TextUtils.equals(localCodes.getHuoGuoCode(), serverCodes.getHuoGuoCode())) {
                addHotpot(list, buffetService, request);
            }
            if (!TextUtils.equals(localCodes.getYhPkgCode(), serverCodes.getYhPkgCode())) {
                addFeast(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond29()) {
            if (!TextUtils.equals(localCodes.getRecommendCode(), serverCodes.getRecommendCode())) {
                addRecommendItems(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond29_100()) {
            if (!TextUtils.equals(localCodes.getItemMoreEatCode(), serverCodes.getItemMoreEatCode())) {
                addMoreEat(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond35()) {
            if (!TextUtils.equals(localCodes.getDailyBuffetCode(), serverCodes.getDailyBuffetCode())) {
                addDailyBuffet(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond41()) {
            if (!TextUtils.equals(localCodes.getDinnerTypeCode(), serverCodes.getDinnerTypeCode())) {
                // Unlike the other helpers, this one gets no shared request; addDinnerTypeList
                // builds its own blank BaseRequest without the device id and code.
                addDinnerTypeList(list, buffetService);
            }
        }
        if (ProtocalVersion.isBeyond42()) {
            if (!TextUtils.equals(localCodes.getArchClassMtCode(), serverCodes.getArchClassMtCode())) {
                addPubMethodLimitBySmallClass(list, buffetService, request);
            }
        }
        if (ProtocalVersion.isBeyond43()||ProtocalVersion.isEquals38_1()) {
            // Three conditions must all hold: the query config's small-version map exists, its
            // YueCaiFlag is set (any non-null value), and the part/associated class code differs.
            // The protocol gate above admits level 43 and later, and also exactly 38_1.
            if (SettingPreference.getQueryConfig().getSmallVersionMap() != null && SettingPreference.getQueryConfig().getSmallVersionMap().getYueCaiFlag() != null && !TextUtils.equals(localCodes.getArchItemPartAssociatedClass(), serverCodes.getArchItemPartAssociatedClass())) {
                //调用关联契约档案请求
                addPartAssociatedClass(list, buffetService, request);
            }
        }
        // The exact 44_1 check runs first and requires both ShopMenuFlg == 1 and PadCustomMenu ==
        // 1; only when it fails does the later-than-44 branch apply, which needs ShopMenuFlg == 1
        // alone. Either way the same menu method group endpoint is queued.
        if (ProtocalVersion.isEquals44_1()){
            if (SettingPreference.getQueryConfig().getSmallVersionMap() !=null && SettingPreference.getQueryConfig().getSmallVersionMap().getShopMenuFlg() ==1 && SettingPreference.getQueryConfig().getSmallVersionMap().getPadCustomMenu() ==1 && !TextUtils.equals(localCodes.getMethodGroupForMenuCode(), serverCodes.getMethodGroupForMenuCode())) {
                //调用关联菜谱菜谱套餐档案请求
                addMenuMethodGroup(list, buffetService, request);
            }
        }else if (ProtocalVersion.isBeyond44()) {
            if (SettingPreference.getQueryConfig().getSmallVersionMap() !=null && SettingPreference.getQueryConfig().getSmallVersionMap().getShopMenuFlg() ==1 && !TextUtils.equals(localCodes.getMethodGroupForMenuCode(), serverCodes.getMethodGroupForMenuCode())) {
                //调用关联菜谱档案请求
                addMenuMethodGroup(list, buffetService, request);
            }
        }
        // The bean holds the list of queued calls, possibly empty; callers decide whether an empty
        // list means "no update".
        return archiveBean;
    }

    /**
     * Each addX helper below appends exactly one service call to the list passed in, so the list's
     * size equals the number of categories that need refreshing.
     */
    private void addRecommendItems(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.recommendItems(request));
    }

    private void addFeast(List<Observable<? extends BaseResponse>> list, BuffetService bs, BaseRequest r) {
        list.add(bs.feastItem(r));
    }

    private void addHotpot(List<Observable<? extends BaseResponse>> list, BuffetService bs, BaseRequest r) {
        list.add(bs.hotpot(r));
    }

    private void addMethodGroup(List<Observable<? extends BaseResponse>> list, BuffetService bs, BaseRequest br) {
        list.add(bs.methodGroup(br));
    }

    private void addItemPlans(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.itemPlans(request));
    }

    private void addShops(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.shopInfo(request));
    }

    private void addAreas(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.areas(request));
    }

    private void addPoints(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.pointInfo(request));
    }

    private void addItemClasses(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.itemClassInfo(request));
    }

    private void addPadItems(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.padItemInfo(request));
    }

    private void addItems(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.itemInfo(request));
    }

    private void addItemSizes(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.itemSize(request));
    }

    private void addSizes(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.sizes(request));
    }

    private void addItemMethods(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.itemMethodInfo(request));
    }

    private void addMethodClasses(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.methodClass(request));
    }

    private void addMethods(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.methodInfo(request));
    }

    private void addSets(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.setMealItem(request));
    }

    private void addFullMarks(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.fullMark(request));
    }

    private void addPayWays(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        // The shared request is ignored here; pay ways are always fetched with a new
        // PaywayRequest, matching getFullArchives.
        list.add(buffetService.payWay(new PaywayRequest()));
    }

    private void addStaffs(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.getStaff(request));
    }

    private void addReasons(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.getReasonInfo(request));
    }

    private void addServeWays(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.serveWays(request));
    }

    private void addMenuModes(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.menuMode(request));
    }

    private void addMenuPages(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.menuPage(request));
    }

    private void addMenuDetails(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.menuDetail(request));
    }

    private void addStaffDuties(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.getStaffDuty(request));
    }

    private void addPointGroup(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.pointGroup(request));
    }

    private void addPointGroupItem(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.pointGroupItem(request));
    }

    private void addSystemClass(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.systemClass(request));
    }

    private void addUnit(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.unit(request));
    }

    private void addMoreEat(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.itemMoreEat(request));
    }

    /**
     * 自助自由 计划档案
     *
     * @param list
     * @param buffetService
     * @param request
     */
    private void addDailyBuffet(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.dailyBuffetList(request));
    }

    /**
     * 获取餐别编码 列表
     */
    private void addDinnerTypeList(List<Observable<? extends BaseResponse>> list, BuffetService buffetService) {
        // A blank BaseRequest is sent, so the device id and device code from SettingPreference are
        // not included in this call.
        list.add(buffetService.getDinnerTypeList(new BaseRequest()));
    }
    /**
     * 小类菜品做法档案
     */
    private void addPubMethodLimitBySmallClass(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.getArchClassMt(request));
    }

    /**
     * 加菜新增内容 关联/契约品项
     */
    private void addPartAssociatedClass(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.getArchItemPartAndClass(request));
    }
    /**
     * 获取菜谱菜品做法
     */
    private void addMenuMethodGroup(List<Observable<? extends BaseResponse>> list, BuffetService buffetService, BaseRequest request) {
        list.add(buffetService.getMethodGroupListForMenu(request));
    }
    /**
     * Wraps saveBaseInfo as an ObservableSource: on success it emits one placeholder Object and
     * completes, and any exception goes to onError wrapped in a new Exception. The work runs on
     * whatever thread subscribes, every time it is subscribed.
     */
    public ObservableSource saveDatabase(final List list) {
        return (ObservableSource<Object>) observer -> {
            try {
                saveBaseInfo(list);
                observer.onNext(new Object());
                observer.onComplete();
            } catch (SQLiteConstraintException e) {
                // Constraint failures, such as duplicate primary keys from insertInTx, are
                // reported the same way as every other error, wrapped so the original is the
                // cause.
                observer.onError(new Exception(e));
            } catch (Exception e) {
                observer.onError(new Exception(e));
            }
        };
    }

    /**
     * Dispatches each element by its runtime type to the table or tables it refreshes. The pattern
     * is delete-all then insert, so after a successful branch the table holds only that response's
     * rows. Null elements and elements of unlisted types match no branch and are passed over.
     */
    @SuppressWarnings("unchecked")
    private void saveBaseInfo(List list) throws Exception {
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i) instanceof List) {
                if (list.get(i) != null) {
                    ((List) list.get(i)).isEmpty();
                }
            } else if (list.get(i) instanceof PackageResponse) {
                // A package response refreshes two tables, meal groups and meal items, and both
                // are cleared before either is filled.
                mDaoSession.getSetMealGroupDao().deleteAll();
                mDaoSession.getSetMealItemDao().deleteAll();
                PackageResponse pks = ((PackageResponse) list.get(i));
                insertSetMealGroup(pks.getSetMealGroups());
                insertSetMealItem(pks.getSetMealItems());
            } else if (list.get(i) instanceof ShopResponse) {
                mDaoSession.getShopDao().deleteAll();
                insertShop(((ShopResponse) list.get(i)).getShopList());
            } else if (list.get(i) instanceof AreaResponse) {
                mDaoSession.getAreaDao().deleteAll();
                insertAreas(((AreaResponse) list.get(i)).getAreaList());
            } else if (list.get(i) instanceof PointResponse) {
                mDaoSession.getPointDao().deleteAll();
                insertPoint(((PointResponse) list.get(i)).getPoints());
            } else if (list.get(i) instanceof PadCustomClassResponse) {
                mDaoSession.getItemClassBeanDao().deleteAll();
                List<ItemClassBean> beans = ((PadCustomClassResponse) list.get(i)).getItemClassBeans();
                // Sort order is assigned from list position before insert, so the server's order
                // becomes the display order of the first-level custom classes.
                setPadClassSortOrder(beans);
                insertItemClassBean(beans);
            } else if (list.get(i) instanceof PadCustomItemResponse) {
                mDaoSession.getItemRelationsPadDao().deleteAll();
                insertItemPad(((PadCustomItemResponse) list.get(i)).getmItemCustoms());
            } else if (list.get(i) instanceof ItemResponse) {
                mDaoSession.getItemBeanDao().deleteAll();
                insertItemBean(((ItemResponse) list.get(i)).getItemBeans());
            } else if (list.get(i) instanceof SizeResponse) {
                // Mapping to keep in mind: a SizeResponse fills the ItemSizeBean table and an
                // ItemSizeResponse fills the SizeRelations table.
                mDaoSession.getItemSizeBeanDao().deleteAll();
                insertItemSizeBean(((SizeResponse) list.get(i)).getItemSizeBeans());
            } else if (list.get(i) instanceof ItemSizeResponse) {
                mDaoSession.getSizeRelationsDao().deleteAll();
                insertSizeRelations(((ItemSizeResponse) list.get(i)).getmItemSizeBeans());
            } else if (list.get(i) instanceof ItemMethodResponse) {
                mDaoSession.getItemMethodDao().deleteAll();
                insertItemMethod(((ItemMethodResponse) list.get(i)).getItemMethods());
            } else if (list.get(i) instanceof MethodPublicResponse) {
                mDaoSession.getMethodPublicDao().deleteAll();
                insertMethodPublic(((MethodPublicResponse) list.get(i)).getMethods());
            } else if (list.get(i) instanceof MethodClassResponse) {
                mDaoSession.getMethodClassDao().deleteAll();
                insertMethodClass(((MethodClassResponse) list.get(i)).getMethodClassList());
            } else if (list.get(i) instanceof BillRemarkResponse) {
                mDaoSession.getFullmarkBeanDao().deleteAll();
                insertFullmarkBean(((BillRemarkResponse) list.get(i)).getBillFullMarks());
            } else if (list.get(i) instanceof PayWayReponse) {
                mDaoSession.getPayWayDao().deleteAll();
                // From protocol 22 on, the limited pay way list is stored instead of the plain pay
                // way list; the table is cleared either way.
                if (ProtocalVersion.isBeyond22()) {
                    insertPayWay(((PayWayReponse) list.get(i)).getLimitPaywayList());
                } else {
                    insertPayWay(((PayWayReponse) list.get(i)).getPayWays());
                }
            } else if (list.get(i) instanceof StaffResponse) {
                mDaoSession.getStaffDao().deleteAll();
                insertStaff(((StaffResponse) list.get(i)).getEmpList());
            } else if (list.get(i) instanceof StaffDutyResponse) {
                mDaoSession.getStaffDutyDao().deleteAll();
                insertStaffDuty(((StaffDutyResponse) list.get(i)).getDutyList());
            } else if (list.get(i) instanceof ReasonResponse) {
                // Cancel and gift reasons are always replaced. The skip, check and entertain
                // tables are touched only from protocol 37 and only when all three lists are
                // non-null; if any one is null, all three keep their previous rows.
                mDaoSession.getReasonCancelDao().deleteAll();
                mDaoSession.getReasonGiftDao().deleteAll();
                insertCancelReasons(((ReasonResponse) list.get(i)).getCancelReasonList());
                insertGiftReasons(((ReasonResponse) list.get(i)).getFreeReasonList());

                if (ProtocalVersion.isBeyond37() && ((ReasonResponse) list.get(i)).getSkipReasons() != null && ((ReasonResponse) list.get(i)).getCheckReasons() != null && ((ReasonResponse) list.get(i)).getTreatReasons() != null) {
                    mDaoSession.getReasonSkipDao().deleteAll();
                    mDaoSession.getReasonCheckDao().deleteAll();
                    mDaoSession.getReasonEntertainDao().deleteAll();
                    insertSkipReasons(((ReasonResponse) list.get(i)).getSkipReasons());
                    insertCheckReasons(((ReasonResponse) list.get(i)).getCheckReasons());
                    insertEntertainReasons(((ReasonResponse) list.get(i)).getTreatReasons());
                }
            } else if (list.get(i) instanceof ItemPlanResponse) {
                mDaoSession.getItemPlanDao().deleteAll();
                insertItemPlans(((ItemPlanResponse) list.get(i)).getItemPlanList());
            } else if (list.get(i) instanceof ServeWayResponse) {
                mDaoSession.getServeWayDao().deleteAll();
                insertServeWays(((ServeWayResponse) list.get(i)).getServeWayList());
            } else if (list.get(i) instanceof MenuModelResponse) {
                MenuModelResponse modelResponse = ((MenuModelResponse) list.get(i));
                mDaoSession.getMenuModelDao().deleteAll();
                // The menu mode id is saved as the buffet template id; a missing id is stored as
                // -1, so extendTemplate then reads -1 and createNewPage uses 8 items per page.
                Long id = modelResponse.getUnMenuModeId();
                if (id == null) {
                    id = -1L;
                }
                SettingPreference.setBuffetTemplate(id);
                // The cookbook flag becomes the mix template switch that extendTemplate checks
                // before generating pages.
                SettingPreference.setMixTemplate(modelResponse.isUseCookbook());
                insertMenuModels(modelResponse.getMenuModeList());
            } else if (list.get(i) instanceof MenuPageResponse) {
                mDaoSession.getMenuPageDao().deleteAll();
                insertMenuPages(((MenuPageResponse) list.get(i)).getMenuPageList());
            } else if (list.get(i) instanceof MenuDetailResponse) {
                mDaoSession.getMenuDetailDao().deleteAll();
                insertMenuDetails(((MenuDetailResponse) list.get(i)).getMenuDetailList());
            } else if (list.get(i) instanceof PointGroupResponse) {
                mDaoSession.getPointGroupDao().deleteAll();
                insertPointGroups(((PointGroupResponse) list.get(i)).getRelationList());
            } else if (list.get(i) instanceof PointGroupItemResponse) {
                mDaoSession.getPointGroupItemDao().deleteAll();
                insertPointGroupItems(((PointGroupItemResponse) list.get(i)).getRelationList());
            } else if (list.get(i) instanceof SystemClassResponse) {
                mDaoSession.getSystemClassDao().deleteAll();
                insertSystemClass(((SystemClassResponse) list.get(i)).getItemClassList());
            } else if (list.get(i) instanceof UnitResponse) {
                mDaoSession.getUnitDao().deleteAll();
                insertUnit(((UnitResponse) list.get(i)).getUnitList());
            } else if (list.get(i) instanceof MethodGroupResponse) {
                // Method groups span three tables, group items, groups and group methods, all
                // cleared here and refilled together by insertMethodGroup.
                mDaoSession.getMethodGroupItemDao().deleteAll();
                mDaoSession.getMethodGroupDao().deleteAll();
                mDaoSession.getMethodGroupMethodDao().deleteAll();
                insertMethodGroup((MethodGroupResponse) list.get(i));
            } else if (list.get(i) instanceof HotpotResponse) {
                // Both the hotpot table and its item table are cleared, because insertHotpot
                // writes items taken from inside each hotpot.
                mDaoSession.getHotpotDao().deleteAll();
                mDaoSession.getHotpotItemDao().deleteAll();
                insertHotpot(((HotpotResponse) list.get(i)).getHuoGuoList());
            } else if (list.get(i) instanceof FeastItemResponse) {
                mDaoSession.getFeastDefItemDao().deleteAll();
                insertFeast(((FeastItemResponse) list.get(i)).getYhPkgDefList());
            } else if (list.get(i) instanceof RecommendResponse) {
                mDaoSession.getRecommendDao().deleteAll();
                insertRecommendItems(((RecommendResponse) list.get(i)).getItemList());
            } else if (list.get(i) instanceof ItemMoreEatResponse) {
                mDaoSession.getItemMoreEatDao().deleteAll();
                insertItemMoreEatItems(((ItemMoreEatResponse) list.get(i)).getItemMoreEat());
            } else if (list.get(i) instanceof DailyBuffetListResponse) {
                DailyBuffetListResponse response = (DailyBuffetListResponse) list.get(i);
                mDaoSession.getSelfFreePlanBeanDao().deleteAll();
                mDaoSession.getSelfFreeTicketBeanDao().deleteAll();
                mDaoSession.getSelfFreeDetailBeanDao().deleteAll();
                // The plan, ticket and detail tables are always replaced, even with empty lists.
                insertSelfPlan(response.getPromoteDTOList());
                insertSelfTicket(response.getBmPromoteEaterPriceDTOList());
                insertSelfOrder(response.getBmPromoteDetailList());
                // Noodle items, and cooking items below, refresh their tables only when the
                // protocol is new enough and the list is non-empty; an empty or null list leaves
                // the previous rows in place instead of clearing them.
                if (ProtocalVersion.isBeyond38() && !ListUtil.isEmpty(response.getNoodleItems())) {
                    mDaoSession.getSelfFreeHideBeanDao().deleteAll();
                    insertSelfHide(response.getNoodleItems());

                }
                if (ProtocalVersion.isBeyond40() && !ListUtil.isEmpty(response.getCookingItems())) {
                    mDaoSession.getSelfFreeAssignBeanDao().deleteAll();
                    insertSelfAssign(response.getCookingItems());
                }
            } else if (list.get(i) instanceof DinnerTypeResponse) {
                // No delete here because insertDinnerTypeList clears its own table before writing.
                insertDinnerTypeList(((DinnerTypeResponse) list.get(i)).getDinnerTypeList());
            } else if (list.get(i) instanceof PubMethodLimitBySmallClassResponse) {
                mDaoSession.getMethodLimitBeanDao().deleteAll();
                insertMethodLimitList(((PubMethodLimitBySmallClassResponse) list.get(i)).getArchClassMt());
            } else if (list.get(i) instanceof PartAssociatedClassResponse) {
                //关联契约
                mDaoSession.getPartAssociatedClassDao().deleteAll();
                insertPartAssociatedClassList(((PartAssociatedClassResponse) list.get(i)).getAssociatedDTOList());
            }else if (list.get(i) instanceof MenuMethodGroupResponse) {
                //关联菜谱千品做法
                mDaoSession.getMethodGroupMenuDao().deleteAll();
                // Both menu method tables are cleared before insertMenuMethodGroupList refills
                // them from the same response.
                mDaoSession.getMethodMenuDao().deleteAll();
                insertMenuMethodGroupList(((MenuMethodGroupResponse) list.get(i)));
            }
        }
    }

    /**
     * Like most insert helpers below, hands the whole list to one DAO insertInTx call, a single
     * transaction for that batch; the caller clears the table first so rows from the previous sync
     * don't sit beside the new ones.
     */
    private void insertFeast(List<FeastDefItem> yhPkgDefList) {
        mDaoSession.getFeastDefItemDao().insertInTx(yhPkgDefList);
    }

    private void insertHotpot(List<Hotpot> huoGuoList) {
        // The hotpots are stored first, then their nested item lists are flattened into one batch.
        // Each item is stamped with its parent's hotpot type, which is how an item row keeps its
        // link to its hotpot. Example: hotpot X with two items and hotpot Y with a null item list
        // gives two item rows, both stamped with X's type.
        mDaoSession.getHotpotDao().insertInTx(huoGuoList);
        if (huoGuoList != null) {
            List<HotpotItem> items = new ArrayList<>();
            for (Hotpot hotpot : huoGuoList) {
                List<HotpotItem> list = hotpot.getItemidList();
                if (list != null) {
                    for (HotpotItem item : list) {
                        item.setHotpotType(hotpot.getHotpadtype());
                        items.add(item);
                    }
                }
            }
            mDaoSession.getHotpotItemDao().insertInTx(items);
        }
    }

    private void insertMethodGroup(MethodGroupResponse response) {
        // Inserts the three lists from one response into their tables, in the same three tables
        // saveBaseInfo just cleared.
        mDaoSession.getMethodGroupDao().insertInTx(response.getMethodGroupList());
        mDaoSession.getMethodGroupItemDao().insertInTx(response.getItemList());
        mDaoSession.getMethodGroupMethodDao().insertInTx(response.getMethodList());
    }

    private void insertItemPlans(List<ItemPlan> itemPlanList) {
        mDaoSession.getItemPlanDao().insertInTx(itemPlanList);
    }

    private void insertMenuModels(List<MenuModel> menuModeList) {
        mDaoSession.getMenuModelDao().insertInTx(menuModeList);
    }

    private void insertMenuPages(List<MenuPage> menuPageList) {
        mDaoSession.getMenuPageDao().insertInTx(menuPageList);
    }

    private void insertMenuDetails(List<MenuDetail> menuDetailList) {
        mDaoSession.getMenuDetailDao().insertInTx(menuDetailList);
    }

    private void insertServeWays(List<ServeWay> serveWayList) {
        mDaoSession.getServeWayDao().insertInTx(serveWayList);
    }

    private void insertGiftReasons(List<ReasonGift> reasonCancelList) {
        mDaoSession.getReasonGiftDao().insertInTx(reasonCancelList);
    }

    private void insertCancelReasons(List<ReasonCancel> reasonCancelList) {
        mDaoSession.getReasonCancelDao().insertInTx(reasonCancelList);
    }
    private void insertSkipReasons(List<ReasonSkip> ReasonSkip) {
        mDaoSession.getReasonSkipDao().insertInTx(ReasonSkip);
    }
    private void insertCheckReasons(List<ReasonCheck> ReasonCheck) {
        mDaoSession.getReasonCheckDao().insertInTx(ReasonCheck);
    }
    private void insertEntertainReasons(List<ReasonEntertain> ReasonEntertain) {
        mDaoSession.getReasonEntertainDao().insertInTx(ReasonEntertain);
    }
    private void insertStaff(List<Staff> empList) {
        mDaoSession.getStaffDao().insertInTx(empList);
    }

    private void insertStaffDuty(List<StaffDuty> dutyList) {
        mDaoSession.getStaffDutyDao().insertInTx(dutyList);
    }

    private void insertShop(List<Shop> shopList) {
        mDaoSession.getShopDao().insertInTx(shopList);
    }

    private void insertAreas(List<Area> areas) {
        mDaoSession.getAreaDao().insertInTx(areas);
    }

    private void insertPoint(List<Point> points) {
        mDaoSession.getPointDao().insertInTx(points);
    }

    private void insertItemClassBean(List<ItemClassBean> itemClassBeans) {
        mDaoSession.getItemClassBeanDao().insertInTx(itemClassBeans);
    }

    private void insertItemPad(List<ItemRelationsPad> itemCustoms) {
        mDaoSession.getItemRelationsPadDao().insertInTx(itemCustoms);
    }

    private void insertItemBean(List<ItemBean> itemBeans) {
        mDaoSession.getItemBeanDao().insertInTx(itemBeans);
    }

    private void insertItemSizeBean(List<ItemSizeBean> itemSizeBeans) {
        mDaoSession.getItemSizeBeanDao().insertInTx(itemSizeBeans);
    }

    private void insertSizeRelations(List<SizeRelations> itemSizeBeans) {
        mDaoSession.getSizeRelationsDao().insertInTx(itemSizeBeans);
    }

    private void insertItemMethod(List<ItemMethod> itemMethods) {
        mDaoSession.getItemMethodDao().insertInTx(itemMethods);
    }

    private void insertMethodPublic(List<MethodPublic> methods) {
        mDaoSession.getMethodPublicDao().insertInTx(methods);
    }

    private void insertMethodClass(List<MethodClass> methodClassList) {
        mDaoSession.getMethodClassDao().insertInTx(methodClassList);
    }

    private void insertFullmarkBean(List<FullmarkBean> fullmarkBeans) {
        mDaoSession.getFullmarkBeanDao().insertInTx(fullmarkBeans);
    }

    private void insertPayWay(List<PayWay> payWays) {
        mDaoSession.getPayWayDao().insertInTx(payWays);
    }

    private void insertSetMealGroup(List<SetMealGroup> listSetMealGroup) {
        mDaoSession.getSetMealGroupDao().insertInTx(listSetMealGroup);
    }

    private void insertSetMealItem(List<SetMealItem> listSetMealItem) {
        mDaoSession.getSetMealItemDao().insertInTx(listSetMealItem);
    }

    private void insertPointGroups(List<PointGroup> relationList) {
        mDaoSession.getPointGroupDao().insertInTx(relationList);
    }

    private void insertPointGroupItems(List<PointGroupItem> relationList) {
        mDaoSession.getPointGroupItemDao().insertInTx(relationList);
    }

    private void insertSystemClass(List<SystemClass> itemClassList) {
        mDaoSession.getSystemClassDao().insertInTx(itemClassList);
    }

    private void insertUnit(List<Unit> unitList) {
        mDaoSession.getUnitDao().insertInTx(unitList);
    }

    private void insertRecommendItems(List<Recommend> recommend) {
        mDaoSession.getRecommendDao().insertInTx(recommend);
    }

    private void insertItemMoreEatItems(List<ItemMoreEat> itemMoreEat) {
        mDaoSession.getItemMoreEatDao().insertInTx(itemMoreEat);
    }

    private void insertSelfPlan(List<SelfFreePlanBean> promoteDTOList) {
        mDaoSession.getSelfFreePlanBeanDao().insertInTx(promoteDTOList);
    }

    private void insertSelfTicket(List<SelfFreeTicketBean> bmPromoteEaterPriceDTOList) {
        mDaoSession.getSelfFreeTicketBeanDao().insertInTx(bmPromoteEaterPriceDTOList);
    }

    private void insertSelfOrder(List<SelfFreeDetailBean> bmPromoteDetailList) {
        mDaoSession.getSelfFreeDetailBeanDao().insertInTx(bmPromoteDetailList);
    }

    private void insertSelfHide(List<SelfFreeHideBean> noodleItems) {
        mDaoSession.getSelfFreeHideBeanDao().insertInTx(noodleItems);
    }

    private void insertSelfAssign(List<SelfFreeAssignBean> cookingItems) {
        mDaoSession.getSelfFreeAssignBeanDao().insertInTx(cookingItems);
    }

    /**
     * 保存餐别列表
     */
    public void insertDinnerTypeList(List<DinnerTypeBean> dinnerTypeList) {
        // Public, and the only helper that clears its own table: all rows are deleted, then the
        // list is written with insert-or-replace, so duplicate keys within the list overwrite
        // rather than raise a constraint error.
        mDaoSession.getDinnerTypeBeanDao().deleteAll();
        mDaoSession.getDinnerTypeBeanDao().insertOrReplaceInTx(dinnerTypeList);
    }
    /**
     * 小类菜品做法档案
     */
    private void insertMethodLimitList(List<MethodLimitBean>  archClassMt) {
        mDaoSession.getMethodLimitBeanDao().insertInTx(archClassMt);
    }
    /**
     * 关联契约加菜产品  请求数据 存档
     */
    private void insertPartAssociatedClassList(List<PartAssociatedClass>  archClassMt) {
        mDaoSession.getPartAssociatedClassDao().insertInTx(archClassMt);
    }
    /**
     * 关联 菜谱 千品做法 档案
     */
    private void insertMenuMethodGroupList(MenuMethodGroupResponse response) {
        // Menu methods and item–method-group links come from the same response, so both tables are
        // refilled together after saveBaseInfo cleared them.
        mDaoSession.getMethodMenuDao().insertInTx(response.getMethodList());
        mDaoSession.getMethodGroupMenuDao().insertInTx(response.getItemAndMethodGroupList());
    }

    /**
     * 清空所有待下单菜品
     */
    public void deleteToOrder() {
        // Removes every pending to-order row in one delete, with no filter.
        mDaoSession.getToOrderBeanDao().deleteAll();
    }

    /**
     * 设置一级自定义分类的顺序
     *
     * @param beans
     */
    private void setPadClassSortOrder(List<ItemClassBean> beans) {
        // Example: classes [Hot, Cold, Drinks] get sort orders 0, 1, 2. An empty list changes
        // nothing; a null list throws, which saveDatabase reports through onError.
        for (int i = 0; i < beans.size(); ++i) {
            beans.get(i).setSortOrder(i);
        }
    }

    /**
     * 将未在模板中的品项根据分类加入模板中
     */
    private void extendTemplate() {
        // Mixed mode: builds extra menu pages for items that belong to a custom class but sit on
        // none of that class's pages. Old generated data is removed first, then existing pages are
        // renumbered class by class with one running counter, and new pages are appended right
        // after each class's own pages.
        deleteMixData();
        MenuDefineModel menuDefineModel = new MenuDefineModel();
        // Generation happens only when the menu-page definition is active and the mix template
        // flag saved from the menu model response is on; otherwise this method only removes the
        // old generated rows.
        boolean extend = menuDefineModel.isMenuPage() && SettingPreference.isMixTemplate();
        if (extend) {
            long tplId = SettingPreference.getBuffetTemplate();
            List<ItemClassBean> classList = mDaoSession.getItemClassBeanDao().queryBuilder()
                    .orderAsc(ItemClassBeanDao.Properties.Code).build().list();
            // One PageInfo is shared across all classes: index numbers pages globally from 1, and
            // createId starts at the negative current time so every generated page id is negative
            // and deleteMixData can find it later.
            PageInfo pi = new PageInfo();
            pi.index = 1;
            pi.createId = -System.currentTimeMillis();
            // Classes are walked in ascending Code order, which fixes the order class blocks take
            // in the global page numbering.
            for (ItemClassBean classBean : classList) {
                //更新当前分类下菜谱页的顺序
                List<MenuPage> pageList = mDaoSession.getMenuPageDao().queryBuilder()
                        .where(MenuPageDao.Properties.ClassId.eq(classBean.getId()))
                        .orderAsc(MenuPageDao.Properties.OrderNo).build().list();
                // Existing pages of this class keep their relative OrderNo order but are
                // renumbered onto the running index, each saved with its own update call. Example:
                // with index at 5, three pages become 5, 6, 7 and index ends at 8.
                for (MenuPage page : pageList) {
                    page.setOrderNo(pi.index++);
                    mDaoSession.getMenuPageDao().update(page);
                }
                String classId = String.valueOf(classBean.getId());
                //找出此自定义分类下未生成菜谱页的品项
                List<ItemRelationsPad> itemRelList = mDaoSession.getItemRelationsPadDao().queryRaw(
                        " JOIN items_pad ip ON T.ITEM_ID=ip._id" +
                                " WHERE CLASS_CUSTOM_ID=? AND T.ITEM_ID NOT IN " +
                                "(SELECT md.ITEM_ID FROM menu_page mp" +
                                " JOIN menu_detail md ON mp._id = md.PAGE_ID" +
                                " WHERE mp.CLASS_ID=? )", classId, classId);
                // Only classes with at least one uncovered item get new pages; createNewPage
                // relies on this, since an empty list would still produce one empty page.
                if (itemRelList.size() > 0) {
                    //开始生成新菜谱页
                    createNewPage(classBean.getId(), itemRelList, pi, tplId);
                }
            }
        }
    }

    /**
     * 把上一次混合模式产生的虚拟数据删除掉，为了方式无上一次关闭混合模式产生的溢出数据
     */
    private void deleteMixData() {
        // Generated pages and details are marked by a negative page id, so deleting every row
        // below zero removes the last run's virtual data without touching pages from the server.
        // The deletes run straight in SQL, so cached entity objects stay attached.
        mDaoSession.getMenuPageDao().queryBuilder()
                .where(MenuPageDao.Properties.PageId.lt(0))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        mDaoSession.getMenuDetailDao().queryBuilder()
                .where(MenuDetailDao.Properties.PageId.lt(0))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Splits the uncovered items into pages of fixed size and inserts the pages and their details
     * in two batch inserts. Page numbers and page ids come from the shared PageInfo, so they
     * continue where the previous class left off.
     */
    private void createNewPage(long cid, List<ItemRelationsPad> itemRelList, PageInfo pi, long modeId) {
        // Template id 24 gets 6 items per page; every other id, including -1, gets 8.
        int n = modeId == 24 ? 6 : 8;//每页item的数量
        // Ceiling division without floating point: 13 items with n = 8 gives (12 / 8) + 1 = 2
        // pages; 8 items gives (7 / 8) + 1 = 1 page.
        int pb = (itemRelList.size() - 1) / n + 1;//该ClassId所需要创建的页
        List<MenuPage> pageList = new ArrayList<>();
        List<MenuDetail> detailList = new ArrayList<>();
        for (int i = 0; i < pb; ++i) {//pb:page block
            MenuPage newPage = new MenuPage();
            newPage.setOrderNo(pi.index++);
            newPage.setClassId(cid);
            newPage.setModeId(modeId);
            // createId grows by one per page but stays negative, for example -5000 then -4999, so
            // each generated page gets a distinct id that deleteMixData still recognises.
            newPage.setPageId(pi.createId++);
            pageList.add(newPage);
            // Page i covers item indexes i*n up to (i+1)*n - 1, cut at the list end. With 13 items
            // and n = 8, page 0 takes 0–7 and page 1 takes 8–12.
            int k = i * n;
            int e = k + n;
            for (; k < e && k < itemRelList.size(); ++k) {//开始创建detail
                MenuDetail detail = new MenuDetail();
                // The position within the page restarts at 0 on each page: item 9 with n = 8 gets
                // slot 1 on the second page.
                detail.setOrderNo(k % n);
                detail.setItemId(itemRelList.get(k).getItemId());
                // Each detail points at its page through the generated negative id, so
                // deleteMixData removes it along with its page.
                detail.setPageId(newPage.getPageId());
                detailList.add(detail);
            }
        }
        // Empty batches are not sent to the DAO.
        if (pageList.size() > 0) {
            mDaoSession.getMenuPageDao().insertInTx(pageList);
        }
        if (detailList.size() > 0) {
            mDaoSession.getMenuDetailDao().insertInTx(detailList);
        }
    }

    /**
     * Mutable counters carried across createNewPage calls for one extendTemplate run: index is the
     * next page order number and createId the next generated page id.
     */
    private class PageInfo {
        int index;
        long createId;
    }
}
