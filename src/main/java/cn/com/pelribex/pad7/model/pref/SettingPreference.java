/*
 * Keeps the client's server address, device identity, login state, cached sync codes and many
 * feature switches in persistent key–value storage, through static getter and setter pairs built
 * on the getString, setBoolean, getInt and getLong helpers inherited from BasePreference. Each
 * setting owns one key string, and its getter and setter must use that same key. The key text is
 * what gets persisted, so changing it leaves earlier saved values unread. Plain values pass
 * straight through, while structured beans are turned to and from JSON with a new Gson instance on
 * every call. The two URL builders read the stored ip and port, so they rely on setIP, and for the
 * port branch setPort, having stored values first.
 */
package cn.com.pelribex.pad7.model.pref;

import cn.com.pelribex.pad7.model.bean.Crm7Params;
import cn.com.pelribex.pad7.model.bean.PointColorBean;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.bean.SelfServiceDepositBean;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemAuthReponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ArchCodes;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.utils.FormatUtil;

import com.google.gson.Gson;

import java.util.List;

/**
 * All members are static and the only fields are key constants, so no instance is needed and no
 * state lives in this class itself. Every setting has the same shape: a key constant declared just
 * above its getter and setter. Most keys are private; a few are public and therefore visible
 * outside the class.
 */
public class SettingPreference extends BasePreference {

   /**
    * Builds the server base URL, with no trailing slash, from the stored ip and port. When
    * FormatUtil.judgeContainsStr reports true for the ip, the ip is used on its own and the port
    * is ignored. Otherwise the port is appended after a colon.
    */
   public static String getFullBaseUrl() {
        String ip = getIP();
        if(FormatUtil.judgeContainsStr(ip)){
            if(ip.contains("http")){
                return ip;
            }else {
                return "http://".concat(ip);
            }
        }else {
            return "http://".concat(ip).concat(":").concat(getPort());
        }
    }
    public static String getFullDomain() {
        String ip = getIP();
        if(FormatUtil.judgeContainsStr(ip)){
            if(ip.contains("http")){
                return ip.concat("/");
            }else {
                return "http://".concat(ip).concat("/");
            }
        }else {
            return "http://".concat(ip).concat(":").concat(getPort()).concat("/");
        }
    }


    /**
     * Returns the raw value saved under the key ip. It may be a bare host or a value with a
     * scheme, exactly as setIP received it, and both URL builders branch on its content.
     */
    public static String getIP() {
        return getString("ip");
    }
    /**
     * The position id is a long under pos_id. What comes back before anything is stored depends on
     * BasePreference.getLong.
     */
    public static long getPosId() {
        return getLong("pos_id");
    }
    public static void setPosId(long posId) {
        setLong("pos_id", posId);
    }
    public static void setIP(String ip) {
        setString("ip", ip);
    }

    /**
     * The port is kept as text and concatenated without validation, so whatever setPort stored
     * appears verbatim after the colon in getFullBaseUrl and getFullDomain.
     */
    public static String getPort() {
        return getString("port");
    }

    /**
     * The timeout is stored as a plain int with no unit or range check here; callers decide how to
     * interpret it.
     */
    public static void setTimeOut(int timeOut) {
        setInt("timeOut", timeOut);
    }

    public static int getTimeOut() {
        return getInt("timeOut");
    }

    public static void setPort(String port) {
        setString("port", port);
    }

    /**
     * Device id and device code use separate keys, so updating one leaves the other untouched.
     * Their setters are declared final, which on a static method only stops a subclass from hiding
     * it.
     */
    private static final String KEY_DEV_ID = "key_dev_id";
    public static String getDevId() {
        return getString(KEY_DEV_ID);
    }
    public static final void setDevId(String devId) {
        setString(KEY_DEV_ID, devId);
    }

    private static final String KEY_DEV_CODE = "key_dev_code";
    public static String getDevCode() {
        return getString(KEY_DEV_CODE);
    }
    public static final void setDevCode(String devCode) {
        setString(KEY_DEV_CODE, devCode);
    }

    /**
     * Point code and point name are stored independently; nothing here keeps them consistent with
     * each other.
     */
    private static final String KEY_POINT_CODE = "key_point_code";
    public static void setPointCode(String pointCode){
        setString(KEY_POINT_CODE, pointCode);
    }

    public static String getPointCode(){
        return getString(KEY_POINT_CODE);
    }

    private static final String KEY_POINT_NAME = "key_point_name";
    public static void setPointName(String pointName){
        setString(KEY_POINT_NAME, pointName);
    }

    public static String getPointName(){
        return getString(KEY_POINT_NAME);
    }

    // 是否自动隐藏底部功能栏
    private static final String KEY_BOTTOM_BAR_STATE = "key_bottom_bar_state";
    /**
     * Passes true as the fallback to getBoolean, unlike most flags in this class, which use the
     * one-argument form.
     */
    public static boolean isHideBottombar(){
        return getBoolean(KEY_BOTTOM_BAR_STATE, true);
    }
    public static final void setHideBottomBar(boolean isHide){
        setBoolean(KEY_BOTTOM_BAR_STATE, isHide);
    }

    private static final String KEY_SHOW_MODEL = "key_show_model";
    /**
     * Uses the one-argument getBoolean, so the first-run value is whatever BasePreference supplies
     * as its default.
     */
    public static boolean getShowModel(){
        return getBoolean(KEY_SHOW_MODEL);
    }
    public static final void setShowModel(boolean isShow){
        setBoolean(KEY_SHOW_MODEL, isShow);
    }

    // 屏幕自动旋转
    private static final String KEY_ENABLE_ROTATE = "key_enable_rotate";
    public static boolean isEnableRotate(){
        return getBoolean(KEY_ENABLE_ROTATE);
    }

    public static final void setEnableRotate(boolean isEnable) {
        setBoolean(KEY_ENABLE_ROTATE, isEnable);
    }

    /**
     * 是否开启餐台管理
     */
    private static final String KEY_MANAGE_TABLE = "key_manage_table";
    /**
     * Table management is an independent boolean; enabling it does not touch any other flag here.
     */
    public static boolean isEnableManageTable(){
        return getBoolean(KEY_MANAGE_TABLE);
    }

    public static final void setEnableManageTable(boolean isEnable) {
        setBoolean(KEY_MANAGE_TABLE, isEnable);
    }

    // 是否开启灵活办
    private static final String KEY_ENABLE_ARRANGE = "key_enable_arrange";
    public static boolean isEnableArrange(){
        return getBoolean(KEY_ENABLE_ARRANGE);
    }

    public static final void setEnableArrange(boolean isEnable) {
        setBoolean(KEY_ENABLE_ARRANGE, isEnable);
    }

    // 是否开启营销方案
    private static final String KEY_ENABLE_SALE_PLAN = "key_enable_sale_plan";
    public static boolean isEnableSalesPlan(){
        return getBoolean(KEY_ENABLE_SALE_PLAN);
    }

    public static final void setEnableSalesPlan(boolean isEnable) {
        setBoolean(KEY_ENABLE_SALE_PLAN, isEnable);
    }

    //是否自助点单叫服务员
    private static final String KEY_NEED_WAITER_HELP= "is_need_waiter_help";
    /**
     * The waiter-help flag and the hide-order-entrance flag below use keys without the key_
     * prefix. That does not matter as long as each getter and setter share their constant.
     */
    public static boolean isNeedWaiterHelp(){
        return getBoolean(KEY_NEED_WAITER_HELP);
    }
    public static void setNeedWaiterHelp(boolean needWaiterHelp){
        setBoolean(KEY_NEED_WAITER_HELP,needWaiterHelp);
    }
    //是否去掉去下单的按钮
    private static final String KEY_HIDE_GO_ORDER_ENTRANCE= "is_hide_go_order_entrance";
    public static boolean isHideGoOrderEntrance(){
        return getBoolean(KEY_HIDE_GO_ORDER_ENTRANCE);
    }
    public static void  setHideGoOrderEntrance(boolean hideGoOrderEntrance){
        setBoolean(KEY_HIDE_GO_ORDER_ENTRANCE,hideGoOrderEntrance);
    }
    // 登录是否需要录入工号
    private static final String KEY_SAVE_WAITER_USERNAME = "save_waiter_username";
    public static void setSaveWaiterUsername(boolean isSave) {
        setBoolean(KEY_SAVE_WAITER_USERNAME, isSave);
    }
    public static boolean isSaveWaiterUsername() {
        return getBoolean(KEY_SAVE_WAITER_USERNAME);
    }

    //展示加减号
    private static final String KEY_NOT_SHOW_ADD_SUB = "not_show_add_and_sub";
    /**
     * The flag is stated in the negative: a stored true means the plus and minus buttons are not
     * shown, so callers must not invert it twice.
     */
    public static void setNotShowAddSub(boolean isNotShow) {
        setBoolean(KEY_NOT_SHOW_ADD_SUB, isNotShow);
    }
    public static boolean isNotShowAddSub() {
        return getBoolean(KEY_NOT_SHOW_ADD_SUB);
    }
    // 是否启用线上点单
    private static final String KEY_USE_ONLINE_ORDER = "key_use_online_order";
    public static void setUseOnlineOrder(boolean isEnable) {
        setBoolean(KEY_USE_ONLINE_ORDER, isEnable);
    }
    public static boolean isUseOnlineOrder() {
        return getBoolean(KEY_USE_ONLINE_ORDER);
    }
    /**
     * Home page code is stored as given; this class attaches no meaning to its value.
     */
    private static final String KEY_HOME_PAGE_CODE = "home_page_code";
    public static String getHomePageCode() {
        return getString(KEY_HOME_PAGE_CODE);
    }
    public static void setHomePageCode(String code) {
        setString(KEY_HOME_PAGE_CODE, code);
    }

    //首页视频地址
    private static final String KEY_AD_VIDEO_URL = "ad_video_url";
    /**
     * The video address is stored as plain text with no URL check; an empty or malformed value is
     * returned unchanged.
     */
    public static String getADVideoUrl() {
        return getString(KEY_AD_VIDEO_URL);
    }
    public static void setADVideoUrl(String url) {
        setString(KEY_AD_VIDEO_URL, url);
    }
    //视频是否播放
    private static final String KEY_IS_VIDEO_PLAY = "video_is_play";
    /**
     * Getter and setter share KEY_IS_VIDEO_PLAY, so this reads back exactly the last value passed
     * to setIsVideoPlay.
     */
    public static boolean getIsVideoPlay() {
        return getBoolean(KEY_IS_VIDEO_PLAY);
    }

    //设置视频的状态
    public static void setIsVideoPlay(boolean isVideoPlay) {
        setBoolean(KEY_IS_VIDEO_PLAY, isVideoPlay);
    }
    // 获取授权
    private static final String KEY_SYS_AUTH = "sys_auth";

    /**
     * Reads the authorisation record that setSystemAuth saved as JSON. Malformed text makes Gson
     * throw, and that is caught and replaced with a new empty SystemAuthReponse. When the stored
     * text is null, Gson returns null without throwing, so callers can still receive null.
     */
    public static SystemAuthReponse getSystemAuth() {
        String json = getString(KEY_SYS_AUTH);
        final Gson gson = new Gson();
        SystemAuthReponse bean = null;
        try {
            bean = gson.fromJson(json, SystemAuthReponse.class);
        } catch (Exception e) {

            // Falling back to a new bean keeps a parse failure from reaching the caller; only the
            // bean's default field values are available in that case.
            bean = new SystemAuthReponse();
        }
        return bean;
    }

    /**
     * Serialises the whole response with Gson. Passing null stores the text "null", which
     * getSystemAuth later parses back to null rather than to an empty bean.
     */
    public static void setSystemAuth(SystemAuthReponse response) {
        final Gson gson = new Gson();
        String json = gson.toJson(response);
        setString(KEY_SYS_AUTH, json);
    }

    //屏保图片编码
    private static final String KEY_SCREEN_CODE = "screen_saver_code";

    //屏幕视频编码
    private static final String KEY_SCREEN_VIDEO_MD5 = "screen_video_md5";
    /**
     * The screen-saver video enable flag lives under its own key, apart from the video's digest,
     * so switching one does not change the other.
     */
    private static final String KEY_IS_SCREEN_VIDEO_ENABLE = "is_screen_video_enable";

    //屏保图片时间间隔
    private static final String KEY_SCREEN_INTERVAL = "screen_saver_interval";
    //    获取屏保图片code
    public static String getScreenSaverCode() {
        return getString(KEY_SCREEN_CODE);
    }

    public static void setScreenSaverCode(String code) {
        setString(KEY_SCREEN_CODE, code);
    }

    //获取屏保图片轮播时间
    public static int getScreenSaverInterval() {
        // Interval is read with the one-argument getInt; no unit conversion or minimum is applied
        // here.
        return getInt(KEY_SCREEN_INTERVAL);
    }

    public static void setScreenSaverInterval(int interval) {
        setInt(KEY_SCREEN_INTERVAL, interval);
    }

    /**
     * Stores the digest text exactly as given; no hashing or comparison happens in this class.
     */
    public static void setScreenVideoMd5(String md5) {

        setString(KEY_SCREEN_VIDEO_MD5, md5);
    }

    public static String getScreenVideoMd5() {
        return getString(KEY_SCREEN_VIDEO_MD5);
    }

    /**
     * The self-order mode video uses a digest key distinct from the screen-saver video, so the two
     * media items are tracked separately.
     */
    private static final String KEY_SELF_VIDEO_MD5 = "self_mode_video_md5";

    public static void setSelfModeVideoMd5(String md5) {
        setString(KEY_SELF_VIDEO_MD5, md5);
    }

    public static String getSelfModeVideoMd5() {
        return getString(KEY_SELF_VIDEO_MD5);
    }

    public static void setScreenVideoEnable(boolean isEnable) {
        setBoolean(KEY_IS_SCREEN_VIDEO_ENABLE, isEnable);
    }

    public static boolean isScreenVideoEnable() {
        return getBoolean(KEY_IS_SCREEN_VIDEO_ENABLE);
    }

    /**
     * Like the screen video, the self-order video pairs a digest string with an enable flag under
     * two separate keys.
     */
    private static final String KEY_IS_SELF_VIDEO_ENABLE = "is_self_video_enable";

    public static void setSelfVideoEnable(boolean isEnable) {
        setBoolean(KEY_IS_SELF_VIDEO_ENABLE, isEnable);
    }

    public static boolean isSelfVideoEnable() {
        return getBoolean(KEY_IS_SELF_VIDEO_ENABLE);
    }

    //自助点单背景图片编码
    private static final String KEY_SELF_IMAGE_MD5 = "self_image_md5";
    /**
     * The self-order background image follows the same digest-plus-enable-flag pattern as the
     * videos above.
     */
    private static final String KEY_IS_SELF_IMAGE_ENABLE = "is_self_image_enable";

    public static void setSelfImageMd5(String md5) {
        setString(KEY_SELF_IMAGE_MD5, md5);
    }

    public static String getSelfImageMd5() {
        return getString(KEY_SELF_IMAGE_MD5);
    }

    public static void setSelfImageEnable(boolean isEnable) {
        setBoolean(KEY_IS_SELF_IMAGE_ENABLE, isEnable);
    }

    public static boolean isSelfImageEnable() {
        return getBoolean(KEY_IS_SELF_IMAGE_ENABLE);
    }

    //点单背景图编码
    private static final String KEY_ORDER_BG_IMAGE_MD5 = "order_bg_image_md5";
    /**
     * The order background image again uses the digest-plus-flag pattern, with keys separate from
     * the self-order image.
     */
    private static final String KEY_IS_ORDER_BG_IMAGE_ENABLE = "is_order_bg_image_enable";

    public static void setOrderBgImageMd5(String md5) {
        setString(KEY_ORDER_BG_IMAGE_MD5, md5);
    }

    public static String getOrderBgImageMd5() {
        return getString(KEY_ORDER_BG_IMAGE_MD5);
    }

    public static void setOrderBgImageEnable(boolean isEnable) {
        setBoolean(KEY_IS_ORDER_BG_IMAGE_ENABLE, isEnable);
    }

    public static boolean isOrderBgImageEnable() {
        return getBoolean(KEY_IS_ORDER_BG_IMAGE_ENABLE);
    }

    //品项档案整体编码
    private static final String KEY_ARCH_CODE = "arch_code";

    /**
     * arch_code holds a single overall code string, while arch_codes below holds a whole ArchCodes
     * bean as JSON. They are separate keys and are not kept in step by this class.
     */
    public static String getArchCode() {
        return getString(KEY_ARCH_CODE);
    }

    public static void setArchCode(String code) {
        setString(KEY_ARCH_CODE, code);
    }

    private static final String KEY_ARCH_CODES = "arch_codes";

    /**
     * Deserialises ArchCodes from the stored JSON. Unlike getSystemAuth, a parse failure yields
     * null, and null stored text also yields null, so callers must check for null.
     */
    public static ArchCodes getArchCodes() {
        String json = getString(KEY_ARCH_CODES);
        final Gson gson = new Gson();
        ArchCodes bean = null;
        try {
            bean = gson.fromJson(json, ArchCodes.class);
        } catch (Exception e) {

            bean = null;
        }
        return bean;
    }

    /**
     * A null bean is stored as the text "null" and reads back through getArchCodes as null.
     */
    public static void setArchCodes(ArchCodes bean) {
        final Gson gson = new Gson();
        String beanJson = gson.toJson(bean);
        setString(KEY_ARCH_CODES, beanJson);
    }

    //品项图片编码
    private static final String KEY_ITEM_PIC_CODE = "item_pic_code";

    /**
     * The item picture code is stored as a plain string; this class only saves it and compares
     * nothing.
     */
    public static String getItemPicCode() {
        return getString(KEY_ITEM_PIC_CODE);
    }

    public static void setItemPicCode(String code) {
        setString(KEY_ITEM_PIC_CODE, code);
    }

    //品项售罄编码
    private static final String KEY_SELL_OUT_CODE = "sell_out_code";

    /**
     * The sell-out code is kept separately from the sell-out list JSON below; updating one does
     * not refresh the other.
     */
    public static String getSelloutCode() {
        return getString(KEY_SELL_OUT_CODE);
    }

    public static void setSelloutCode(String code) {
        setString(KEY_SELL_OUT_CODE, code);
    }

    //品项售罄Json
    private static final String KEY_SELL_OUT_TEXT = "sell_out_text";

    /**
     * Returns the raw JSON text written by setSelloutListJson without parsing it, so callers must
     * rebuild the List<ItemUpdate> themselves.
     */
    public static String getSelloutListJson() {
        return getString(KEY_SELL_OUT_TEXT);
    }

    /**
     * Serialises the list with Gson: an empty list is stored as "[]" and a null list as "null",
     * and the getter returns either text unchanged.
     */
    public static void setSelloutListJson(List<ItemUpdate> list) {
        final Gson gson = new Gson();
        String bodyJson = gson.toJson(list);
        setString(KEY_SELL_OUT_TEXT, bodyJson);
    }

    //品项限量编码
    private static final String KEY_LIMIT_CODE = "limit_code";

    /**
     * The limit code is stored as a plain string, like the other sync codes.
     */
    public static String getLimitCode() {
        return getString(KEY_LIMIT_CODE);
    }

    public static void setLimitCode(String code) {
        setString(KEY_LIMIT_CODE, code);
    }

    //时段规则MD5
    private static final String KEY_TIME_PRICE_MD5 = "time_price_md5";

    /**
     * The time-price rule digest is kept as text; no digest is computed here.
     */
    public static String getTimePriceMd5() {
        return getString(KEY_TIME_PRICE_MD5);
    }

    public static void setTimePriceMd5(String md5) {
        setString(KEY_TIME_PRICE_MD5, md5);
    }

    // 是否已经初始化
    private static final String KEY_IS_INITED = "key_is_inited";

    /**
     * Initialised flag read with the one-argument getBoolean, so the first-run value comes from
     * BasePreference's default.
     */
    public static boolean isInited() {
        return getBoolean(KEY_IS_INITED);
    }

    public static final void setInited(boolean inited) {
        setBoolean(KEY_IS_INITED, inited);
    }

    //协议版本
    private static final String KEY_PROTOCOL_VERSION = "protocol_version";
    /**
     * The protocol version is stored as a string, so no numeric ordering is applied when it is
     * read back.
     */
    public static String getProtocolVersion() {
        return getString(KEY_PROTOCOL_VERSION);
    }

    public static void setProtocolVersion(String protocolVersion) {
        setString(KEY_PROTOCOL_VERSION, protocolVersion);
    }

    /**
     * The device random value is kept as text and returned exactly as stored.
     */
    private static final String KEY_DEV_RANDOM = "dev_random";

    public static String getDevRandom() {
        return getString(KEY_DEV_RANDOM);
    }

    public static void setDevRandom(String devRandom) {
        setString(KEY_DEV_RANDOM, devRandom);
    }

    private static final String KEY_CY7_VERSION = "canyin7_version";

    /**
     * The version value is text; comparing versions is left to callers.
     */
    public static String getCy7Version() {
        return getString(KEY_CY7_VERSION);
    }

    public static void setCy7Version(String version) {
        setString(KEY_CY7_VERSION, version);
    }

    private static final String KEY_FEEDBACK_INFO = "feedbackInfo";

    /**
     * Feedback text is stored verbatim under feedbackInfo, a camel-case key unlike most keys here.
     */
    public static String getFeedBack() {
        return getString(KEY_FEEDBACK_INFO);
    }

    public static void setFeedBack(String feedback) {
        setString(KEY_FEEDBACK_INFO, feedback);
    }

    private static final String KEY_LOGIN_USER_ID = "login_user_id";
    /**
     * Turns the sentinel -1 written by setLoginUserId back into null. After setLoginUserId(null)
     * the stored long is -1 and this returns null; after setLoginUserId(42L) it returns 42. An id
     * of -1 therefore cannot be represented.
     */
    public static Long getLoginUserId() {
        Long lId = getLong(KEY_LOGIN_USER_ID);
        if (lId == -1) {
            return null;
        }
        return lId;
    }

    /**
     * Null is replaced with -1 before storage, so the stored value is always a number and
     * getLoginUserId can map it back to null.
     */
    public static void setLoginUserId(Long loginId) {
        if (loginId == null) {
            loginId = Long.valueOf(-1);
        }
        setLong(KEY_LOGIN_USER_ID, loginId);
    }

    private static final String KEY_LOGIN_CODE = "login_code";
    /**
     * Login code and login user name use separate keys; writing one leaves the others as they
     * were.
     */
    public static String getLoginCode() {
        return getString(KEY_LOGIN_CODE);
    }
    public static void setLoginCode(String loginCode) {
        setString(KEY_LOGIN_CODE, loginCode);
    }

    private static final String KEY_LOGIN_NAME = "login_name";

    public static void setLoginUserName(String loginName) {
        setString(KEY_LOGIN_NAME, loginName);
    }

    public static String getLoginUserName() {
        return getString(KEY_LOGIN_NAME);
    }

    //落地规则会员价
    private static final String KEY_ENABLE_MEMBER_PRICE = "setting_member_price";
    /**
     * Passes true as the fallback for the member-price flag, unlike the default-less
     * apply-VIP-price flag further down, which uses a different key.
     */
    public static boolean isEnableMemberPrice() {
        return getBoolean(KEY_ENABLE_MEMBER_PRICE, true);
    }

    public static void setEnableMemberPrice(boolean isEnable) {
        setBoolean(KEY_ENABLE_MEMBER_PRICE, isEnable);
    }

    //是否有查询会员权限
    private static final String KEY_HAVE_MEMBER_QUERY_AUTH = "is_have_vip_auth";
    /**
     * Permission flags are stored as plain booleans; nothing here refreshes them, so they hold
     * whatever was last set.
     */
    public static boolean isHaveMemberQueryAuth() {
        return getBoolean(KEY_HAVE_MEMBER_QUERY_AUTH);
    }

    public static void setHaveMemberQueryAuth(boolean isHaveMemberQuery) {
        setBoolean(KEY_HAVE_MEMBER_QUERY_AUTH, isHaveMemberQuery);
    }

    //查询员工是否有 查看会员详情的权限
    private static final String KEY_HAVE_MEMBER_DETAIL_AUTH = "is_have_member_detail_auth";
    public static boolean isHaveMemberDetailAuth() {
        return getBoolean(KEY_HAVE_MEMBER_DETAIL_AUTH);
    }
    public static void setHaveMemberDetailAuth(boolean isHaveMemberDetailAuth) {
        setBoolean(KEY_HAVE_MEMBER_DETAIL_AUTH, isHaveMemberDetailAuth);
    }

    private static final String KEY_HAVE_EDIT_LABEL = "is_have_edit_label_auth";
    /**
     * Edit-label permission follows the same stored-boolean pattern as the member permissions
     * above.
     */
    public static boolean isHaveEditLabelAuth() {
        return getBoolean(KEY_HAVE_EDIT_LABEL);
    }
    public static void setHaveEditLabelAuth(boolean isHaveEditLabelAuth) {
        setBoolean(KEY_HAVE_EDIT_LABEL, isHaveEditLabelAuth);
    }
    //配置的模式
    private static final String KEY_USE_MODE = "use_mode";
    /**
     * Mode is an int with fallback 0; what each number means is decided by callers.
     */
    public static int getUseMode(){
        return getInt(KEY_USE_MODE, 0);
    }
    public static void setUseMode(int useMode){
        setInt(KEY_USE_MODE, useMode);
    }

    //在购物车中显示总价  0:不显示，1：显示
    private static final String KEY_SHOW_TOTAL_PRICE_IN_SHOPCART = "show_total_price_in_shop_cart";
    /**
     * Stored as an int but exposed as a boolean: only exactly 1 reads as true, so 0, 2 or -1 all
     * read as false. The fallback passed to getInt is 0, which reads as false.
     */
    public static boolean isShowTotalPriceInShopCart(){
        return getInt(KEY_SHOW_TOTAL_PRICE_IN_SHOPCART, 0) == 1;
    }
    /**
     * The setter takes the raw int, so callers must pass 1 to turn the display on. Any other
     * number stores fine but reads as false.
     */
    public static void setShowTotalPriceInShopcart(int show){
        setInt(KEY_SHOW_TOTAL_PRICE_IN_SHOPCART, show);
    }

    //应用做法组 0:不应用，1：应用
    private static final String KEY_APPLEY_METHOD_GROU = "apply_method_group";
    /**
     * Same int-as-boolean rule as the total-price flag: only a stored 1 returns true, and the
     * fallback is 0.
     */
    public static boolean isApplyMethodGroup(){
        return getInt(KEY_APPLEY_METHOD_GROU, 0) == 1;
    }
    public static void setApplyMethodGroup(int apply){
        setInt(KEY_APPLEY_METHOD_GROU, apply);
    }

    /**
     * The access token is stored as plain text, exactly as given, under access_token.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    public static String getAccessToken(){
        return getString(KEY_ACCESS_TOKEN);
    }
    public static void setAccessToken(String token){
        setString(KEY_ACCESS_TOKEN, token);
    }

    private static final String KEY_DEMO_IMAGE_VERSION = "demo_image_version";
    /**
     * The demo image version is text and is compared, if at all, by callers.
     */
    public static String getDemoImageVersion(){
        return getString(KEY_DEMO_IMAGE_VERSION);
    }
    public static void setDemoImageVersion(String version){
        setString(KEY_DEMO_IMAGE_VERSION, version);
    }
    /**图片更新类型*/
    private static final String KEY_UPDATE_IMAGE_TYPE = "img_update_type";
    /**
     * Image update type is an int with fallback 0; its values are interpreted elsewhere.
     */
    public static int getImageUpdateType(){
        return getInt(KEY_UPDATE_IMAGE_TYPE, 0);
    }
    public static void setImageUpdateType(int type){
        setInt(KEY_UPDATE_IMAGE_TYPE, type);
    }

    //自助吃首页样式类型，默认1
    private static final String KEY_BUFFET_PAGE_TYPE = "buffet_page_type";
    /**
     * Falls back to 1, matching the stated default page style, rather than 0 like the other int
     * settings.
     */
    public static int getBuffetPageType(){
        return getInt(KEY_BUFFET_PAGE_TYPE, 1);
    }
    public static void setBuffetPageType(int type){
        setInt(KEY_BUFFET_PAGE_TYPE, type);
    }
    // 获取crm7参数
    private static final String KEY_CRM7_PARAMS = "crm7_params";

    /**
     * Same pattern as getArchCodes: malformed JSON or null stored text gives null, so callers must
     * check.
     */
    public static Crm7Params getCrm7Params() {
        String json = getString(KEY_CRM7_PARAMS);
        Gson gson = new Gson();
        Crm7Params bean = null;
        try {
            bean = gson.fromJson(json, Crm7Params.class);
        } catch (Exception e) {
            bean = null;
        }
        return bean;
    }

    /**
     * Serialises the parameters with Gson; a null argument is stored as "null" and reads back as
     * null.
     */
    public static void setCrm7Params(Crm7Params crm7Params) {
        Gson gson = new Gson();
        String beanJson = gson.toJson(crm7Params);
        setString(KEY_CRM7_PARAMS, beanJson);
    }

    //是否归档成功
    private static final String KEY_ARCHIVE_SUCCESS = "update_archive_success";

    /**
     * Passes true as the fallback, one of the few flags here that do so.
     */
    public static boolean isArchiveSuccess() {
        return getBoolean(KEY_ARCHIVE_SUCCESS, true);
    }

    public static final void setArchiveSuccess(boolean archiveSuccess) {
        setBoolean(KEY_ARCHIVE_SUCCESS, archiveSuccess);
    }
    //ip是否改变
    private static final String KEY_IP_CHANGED = "is_ip_changed";
    /**
     * Also falls back to true, so a stored false is needed for this to read false.
     */
    public static boolean isIpChanged() {
        return getBoolean(KEY_IP_CHANGED, true);
    }
    public static final void setIpChanged(boolean ipChanged) {
        setBoolean(KEY_IP_CHANGED, ipChanged);
    }

    //是否隐藏金额前面的￥符号
    private static final String KEY_HIDE_PRICE_SYMBOL = "hide_price_symbol";
    /**
     * Passes false explicitly as the fallback rather than relying on the one-argument getBoolean
     * default.
     */
    public static boolean isHidePriceSymbol() {
        return getBoolean(KEY_HIDE_PRICE_SYMBOL, false);
    }
    public static final void setHidePriceSymbol(boolean hidePriceSymbol) {
        setBoolean(KEY_HIDE_PRICE_SYMBOL, hidePriceSymbol);
    }

    //是否启用火锅
    private static final String KEY_ENABLE_HOTPOT = "enable_hotpot";
    public static boolean isEnableHotpot() {
        return getBoolean(KEY_ENABLE_HOTPOT, false);
    }
    public static final void setEnableHotpot(boolean hotpoty) {
        setBoolean(KEY_ENABLE_HOTPOT, hotpoty);
    }

    //是否vip登录  true 需要  false 不需要
    private static final String KEY_IS_VIP_LOGIN = "vip_login";
    /**
     * The VIP-login flag and the must-VIP-login flag below are independent keys; setting one does
     * not imply the other.
     */
    public static void setIsVipLogin(boolean isVipLogin){
        setBoolean(KEY_IS_VIP_LOGIN, isVipLogin);
    }
    public static boolean getIsVipLogin(){
        return getBoolean(KEY_IS_VIP_LOGIN, false);
    }

    //点单时是否需要vip登录
    private static final String KEY_IS_MUST_VIP_LOGIN = "vip_must_login";
    public static void setIsMustVipLogin(boolean isMustVipLogin){
        setBoolean(KEY_IS_MUST_VIP_LOGIN, isMustVipLogin);
    }
    public static boolean getIsMustVipLogin(){
        return getBoolean(KEY_IS_MUST_VIP_LOGIN, false);
    }

    //多购物车状态模式下，展示已点界面是否展示已留单
    private static final String KEY_IS_ORDERED_SHOW = "is_ordered_show";
    /**
     * Method names mention the shopping cart while the key is is_ordered_show. Both methods use
     * the same constant, and the getter falls back to true.
     */
    public static void setIsShowItemInShoppingCart(boolean isShowItemInShoppingCart){
        setBoolean(KEY_IS_ORDERED_SHOW, isShowItemInShoppingCart);
    }
    public static boolean getIsShowItemInShoppingCart(){
        return getBoolean(KEY_IS_ORDERED_SHOW, true);
    }

    //预约推位默认模板id
    private static final String KEY_ARRANGE_DEF_TEMPLATE = "arrange_def_template";
    /**
     * The default template id is a long; what an unset value looks like depends on
     * BasePreference.getLong.
     */
    public static long getArrangeDefTemplate() {
        return getLong(KEY_ARRANGE_DEF_TEMPLATE);
    }

    public static final void setArrangeDefTemplate(long tmpId) {
        setLong(KEY_ARRANGE_DEF_TEMPLATE, tmpId);
    }

    // 获取管理下点位数据及状态
    private static final String KEY_MANAGE_POINT_DATA = "manage_point_data";
    /**
     * Unlike the other bean getters, this never returns null. A null parse result and any
     * exception are both replaced with a new PointControlData, so callers get an empty object when
     * nothing is stored.
     */
    public static PointControlData getManagePoints() {
        String json = getString(KEY_MANAGE_POINT_DATA);
        Gson gson = new Gson();
        PointControlData bean;
        try {
            bean = gson.fromJson(json, PointControlData.class);
            // Needed because Gson returns null, rather than throwing, when the stored text is
            // null.
            if(bean==null){
                bean = new PointControlData();
            }
        } catch (Exception e) {
            bean = new PointControlData();
        }
        return bean;
    }

    /**
     * Serialises the point data with Gson; the getter turns a stored "null" back into an empty
     * PointControlData.
     */
    public static void setManagePoints(PointControlData pointBean) {
        Gson gson = new Gson();
        String beanJson = gson.toJson(pointBean);
        setString(KEY_MANAGE_POINT_DATA, beanJson);
    }

    // 获取自定义查询单号位置数据
    private static final String KEY_QUERY_CONFIG = "query_config";
    /**
     * Same never-null pattern as getManagePoints: null stored text, a null parse result or a parse
     * exception all yield a new QueryConfigResponse.
     */
    public static QueryConfigResponse getQueryConfig() {
        String json = getString(KEY_QUERY_CONFIG);
        Gson gson = new Gson();
        QueryConfigResponse bean;
        try {
            bean = gson.fromJson(json, QueryConfigResponse.class);
            if(bean==null){
                bean = new QueryConfigResponse();
            }
        } catch (Exception e) {
            bean = new QueryConfigResponse();
        }
        return bean;
    }

    public static void setQueryConfig(QueryConfigResponse config) {
        Gson gson = new Gson();
        String beanJson = gson.toJson(config);
        setString(KEY_QUERY_CONFIG, beanJson);
    }

    // 商家自助吃默认模板id
    private static final String KEY_BUFFET_TEMPLATE = "buffet_template";
    /**
     * The buffet template id is a long stored independently of the arrange template id above.
     */
    public static long getBuffetTemplate(){
        return getLong(KEY_BUFFET_TEMPLATE);
    }
    public static void setBuffetTemplate(long templateId){
        setLong(KEY_BUFFET_TEMPLATE, templateId);
    }

    // 是否混合点单
    private static final String KEY_MIX_TEMPLATE = "mix_template";
    public static boolean isMixTemplate(){
        return getBoolean(KEY_MIX_TEMPLATE);
    }
    public static void setMixTemplate(boolean mixTemplate){
        setBoolean(KEY_MIX_TEMPLATE, mixTemplate);
    }

    // 自定义键盘默认使用系统键盘
    private static final String KEY_USE_SYS_KEYBOARD = "is_use_sys_keyboard";
    /**
     * Keyboard choice is a single boolean; its first-run value comes from BasePreference's
     * default.
     */
    public static boolean isUseSysKeyboard(){
        return getBoolean(KEY_USE_SYS_KEYBOARD);
    }
    public static void setUseSysKeyboard(boolean flag){
        setBoolean(KEY_USE_SYS_KEYBOARD, flag);
    }

    // pad收银和自助隐藏清空按钮
    private static final String KEY_HIDE_CLEAR = "hide_clear";
    public static boolean isHideClear(){
        return getBoolean(KEY_HIDE_CLEAR);
    }
    public static void setHideClear(boolean flag){
        setBoolean(KEY_HIDE_CLEAR, flag);
    }
    // 开启加单锁单
    private static final String KEY_OPEN_ADD_ORDER_LOCK = "open_add_lock";
    /**
     * The add-order lock is a plain flag; enforcing the lock happens outside this class.
     */
    public static boolean isOpenAddOrderLock(){
        return getBoolean(KEY_OPEN_ADD_ORDER_LOCK);
    }
    public static void setOpenAddOrderLock(boolean openAddOrderLock){
        setBoolean(KEY_OPEN_ADD_ORDER_LOCK, openAddOrderLock);
    }
    // 应用会员价
    private static final String KEY_APPLY_VIP_PRICE = "apply_vip_price";
    public static boolean isApplyVipPrice(){
        return getBoolean(KEY_APPLY_VIP_PRICE);
    }
    public static void setApplyVipPrice(boolean applyVipFlag){
        setBoolean(KEY_APPLY_VIP_PRICE, applyVipFlag);
    }
    //pad隐藏会员登录
    private static final String KEY_PAD_NOT_SHOW_MEMBER_LOGIN = "is_pad_not_show_member_login";
    public static boolean isPadNotShowMemberLogin(){
        return getBoolean(KEY_PAD_NOT_SHOW_MEMBER_LOGIN);
    }
    public static void setPadNotShowMemberLogin(boolean isPadNotShowMemberLogin){
        setBoolean(KEY_PAD_NOT_SHOW_MEMBER_LOGIN, isPadNotShowMemberLogin);
    }
    //pad不允许点单过程中输入会员号
    private static final String KEY_PAD_NOT_ALLOW_INPUT = "is_pad_not_allow_input";
    public static boolean isPadNotAllowInput(){
        return getBoolean(KEY_PAD_NOT_ALLOW_INPUT);
    }
    public static void setPadNotAllowInput(boolean isNotAllow){
        setBoolean(KEY_PAD_NOT_ALLOW_INPUT, isNotAllow);
    }
    //pad收银软件点击购物车，自动展示购物车出来
    private static final String KEY_SHOP_CART_AUTO_SHOW = "is_shop_cart_auto_show";
    public static boolean isShopCartAutoShow(){
        return getBoolean(KEY_SHOP_CART_AUTO_SHOW);
    }
    public static void setShopCartAutoShow(boolean autoShow){
        setBoolean(KEY_SHOP_CART_AUTO_SHOW, autoShow);
    }
    //android 使用pad的方式点单。
    private static final String KEY_ANDROID_PAD_CODE = "is_android_pad_code_order";
    /**
     * The key text is is_android_pad_code_order; getter and setter must keep using this constant
     * so earlier saved values stay readable.
     */
    public static boolean isAndroidPadCodeOrder(){
        return getBoolean(KEY_ANDROID_PAD_CODE);
    }
    public static void setAndroidPadCodeOrder(boolean isAndroidPad){
        setBoolean(KEY_ANDROID_PAD_CODE, isAndroidPad);
    }
    //pad是否启用多人用餐  （开启后可以可选择分单和开启第几人）
    private static final String KEY_ENABLE_MULTIPLE_SETTLEMENT = "is_enable_multiple_settle";
    public static boolean isEnableMultipleSettlement(){
        return getBoolean(KEY_ENABLE_MULTIPLE_SETTLEMENT);
    }
    public static void setEnableMultipleSettlement(boolean isEnableMultiple){
        setBoolean(KEY_ENABLE_MULTIPLE_SETTLEMENT, isEnableMultiple);
    }
    //是否直连或单打
    private static final String KEY_IS_DIRECT_CONNECTION = "is_direct_connect";
    public static boolean isDirectConnection(){
        return getBoolean(KEY_IS_DIRECT_CONNECTION);
    }
    public static void setDirectConnection(boolean isDirectConnect){
        setBoolean(KEY_IS_DIRECT_CONNECTION, isDirectConnect);
    }
    //是否支付完成后关单
    private static final String KEY_PAY_ENOUGH_TO_CLOSE_BILL = "is_pay_enough_to_close_bill";
    public static boolean isPayEnoughToCloseBill(){
        return getBoolean(KEY_PAY_ENOUGH_TO_CLOSE_BILL);
    }
    public static void setPayEnoughToCloseBill(boolean isPayEnoughClose){
        setBoolean(KEY_PAY_ENOUGH_TO_CLOSE_BILL, isPayEnoughClose);
    }
    //是否自动显示默认服务方式
    private static final String KEY_AUTO_SHOW_DEFAULT_SERVE_WAY = "is_auto_show_default_serve_way";
    public static boolean isAutoShowDefaultServeWay(){
        return getBoolean(KEY_AUTO_SHOW_DEFAULT_SERVE_WAY);
    }
    public static void setAutoShowDefaultServeWay(boolean isShow){
        setBoolean(KEY_AUTO_SHOW_DEFAULT_SERVE_WAY, isShow);
    }
    //记录保存最新的转台时间
    private static final String KEY_RV_TIME = "rv_time";
    /**
     * The latest transfer time is kept as text, so no date parsing happens here and the format is
     * whatever was saved.
     */
    public static String getRvTime(){
        return getString(KEY_RV_TIME);
    }
    public static void setRvTime(String rvTime){
        setString(KEY_RV_TIME, rvTime);
    }

    //是否定时起菜
    private static final String KEY_IS_TIME_SERVING = "is_timing_serving";
    public static boolean isTimingServing(){
        return getBoolean(KEY_IS_TIME_SERVING);
    }

    public static void setTimingServing(boolean isTimeServing){
        setBoolean(KEY_IS_TIME_SERVING, isTimeServing);
    }

    //是否开启了新自助餐
    private static final String KEY_IS_NEW_BUFFET_PLAN_ENABLE = "is_new_buffet_plan_enable";
    /**
     * Passes false explicitly as the fallback; the out-side and assign-order flags that follow use
     * the one-argument form.
     */
    public static boolean isNewBuffetPlanEnable(){
        return getBoolean(KEY_IS_NEW_BUFFET_PLAN_ENABLE,false);
    }

    public static void setNewBuffetPlanEnable(boolean isNewBuffetPlanEnable){
        setBoolean(KEY_IS_NEW_BUFFET_PLAN_ENABLE, isNewBuffetPlanEnable);
    }
    //自助点单类型，是否启用外卖或当面付
    private static final String KEY_IS_NEW_BUFFET_PLAN_OUT_SIDE = "is_new_buffet_plan_out_side";
    public static boolean isNewBuffetPlanOutSide(){
        return getBoolean(KEY_IS_NEW_BUFFET_PLAN_OUT_SIDE);
    }
    public static void setNewBuffetPlanOutSide(boolean isNewBuffetPlanOutSide){
        setBoolean(KEY_IS_NEW_BUFFET_PLAN_OUT_SIDE, isNewBuffetPlanOutSide);
    }
    //自助点单类型，启用外卖或当面付,点单后是否开启分单
    private static final String KEY_IS_NEW_BUFFET_PLAN_OUT_SIDE_ASSIGN_ORDER = "is_new_buffet_plan_out_side_assign_order";
    public static boolean isNewBuffetPlanOutSideAssignOrder(){
        return getBoolean(KEY_IS_NEW_BUFFET_PLAN_OUT_SIDE_ASSIGN_ORDER);
    }
    public static void setNewBuffetPlanOutSideAssignOrder(boolean isNewBuffetPlanOutSideAssignOrder){
        setBoolean(KEY_IS_NEW_BUFFET_PLAN_OUT_SIDE_ASSIGN_ORDER, isNewBuffetPlanOutSideAssignOrder);
    }
    //是否进入活码后停留在账单页
    private static final String KEY_IS_STAY_ON_THE_BILL_PAGE = "is_stay_on_the_bill_page";
    public static boolean isStayOnTheBillPage(){
        return getBoolean(KEY_IS_STAY_ON_THE_BILL_PAGE);
    }
    public static void setStayOnTheBillPage(boolean stayOnTheBillPage){
        setBoolean(KEY_IS_STAY_ON_THE_BILL_PAGE, stayOnTheBillPage);
    }
    //店铺id
    private static final String KEY_SHOP_ID = "shop_id";
    /**
     * The shop id is a string, while the position id is a long; the two are stored under unrelated
     * keys.
     */
    public static String getShopId() {
        return getString(KEY_SHOP_ID);
    }
    public static final void setShopId(String shopId) {
        setString(KEY_SHOP_ID, shopId);
    }

    //服务方式是否需要和点位绑定
    private static final String KEY_IS_SERVE_WAY_NEED_TO_BIND_POINT = "is_serve_way_need_to_by_point";
    /**
     * Declared to return a boxed Boolean while the setter takes a primitive boolean. The key text
     * differs from the constant's name, so both methods must keep using the constant.
     */
    public static Boolean isServeWayNeedToByPoint(){
        return getBoolean(KEY_IS_SERVE_WAY_NEED_TO_BIND_POINT);
    }
    public static void setServeWayNeedToByPoint(boolean isServeWayNeedToBindPoint){
        setBoolean(KEY_IS_SERVE_WAY_NEED_TO_BIND_POINT, isServeWayNeedToBindPoint);
    }
    //多收银台外网地址
    private static final String KEY_EXTRANET_DOMAIN = "extranet_domin";
    /**
     * This external domain is separate from ip; neither URL builder at the top of the class reads
     * it.
     */
    public static String getExtranetDomain(){
        return getString(KEY_EXTRANET_DOMAIN);
    }

    public static void setExtranetDomain(String extranetDomain){
        setString(KEY_EXTRANET_DOMAIN, extranetDomain);
    }

    //diy点位页面设置的颜色
    private static final String KEY_POINT_LOCATION_COLOR = "diy_point_location_color";
    /**
     * There is no try/catch here: malformed JSON throws Gson's JsonSyntaxException to the caller,
     * and null stored text gives null, so callers must handle both.
     */
    public static PointColorBean getPointColorBean(){
        String beanJson = getString(KEY_POINT_LOCATION_COLOR);
        Gson gson = new Gson();
        return gson.fromJson(beanJson, PointColorBean.class);
    }
    public static void setPointColorBean(PointColorBean pointBean){
        Gson gson = new Gson();
        String beanJson = gson.toJson(pointBean);
        setString(KEY_POINT_LOCATION_COLOR, beanJson);
    }

    //设置前台收银是否需要打印预结单
    private static final String KEY_IS_NEED_TO_PRINT_PRE_PAY_BILL = "is_need_to_print_pre_pay_bill";
    public static boolean isNeedToPrintPrePayBill(){
        return getBoolean(KEY_IS_NEED_TO_PRINT_PRE_PAY_BILL);
    }

    public static void setNeedToPrintPrePayBill(boolean isNeedToPrintPrePayBill){
        setBoolean(KEY_IS_NEED_TO_PRINT_PRE_PAY_BILL, isNeedToPrintPrePayBill);
    }
    //改菜最低限价
    private static final String KEY_CHANGE_MIN_LIMIT = "change_min_limit";
    /**
     * Falls back to 5 when unset. The minimum and maximum change limits share this fallback but
     * use separate keys.
     */
    public static int getMinLimitPrice(){
        return getInt(KEY_CHANGE_MIN_LIMIT, 5);
    }
    public static void setMinLimitPrice(int minLimitPrice){
        setInt(KEY_CHANGE_MIN_LIMIT, minLimitPrice);
    }
    //改菜最高限价
    private static final String KEY_CHANGE_ADD_LIMIT = "change_add_limit";
    public static int getAddLimitPrice(){
        return getInt(KEY_CHANGE_ADD_LIMIT, 5);
    }
    public static void setAddLimitPrice(int addLimitPrice){
        setInt(KEY_CHANGE_ADD_LIMIT, addLimitPrice);
    }
    //使用服务点位方式做卡管控
    private static final String KEY_SERVICE_BY_POINT= "is_service_by_point";
    /**
     * Service-by-point and the phone-masking flag below both pass false explicitly as their
     * fallback.
     */
    public static boolean isServiceByPoint(){
        return getBoolean(KEY_SERVICE_BY_POINT, false);
    }
    public static void setServiceByPoint(boolean serviceByPoint){
        setBoolean(KEY_SERVICE_BY_POINT, serviceByPoint);
    }
    //使用服务点位方式做卡管控------手机号前4后3格式显示
    private static final String KEY_HIDE_PHONE_4_DIGIT= "is_hide_phone_4_digit";
    public static boolean isHidePhone4Digit(){
        return getBoolean(KEY_HIDE_PHONE_4_DIGIT, false);
    }
    public static void setHidePhone4Digit(boolean hidePhone4Digit){
        setBoolean(KEY_HIDE_PHONE_4_DIGIT, hidePhone4Digit);
    }
    //加单后是否打印账单
    private static final String KEY_PRINT_BILL_AFTER_ADD_ORDER= "print_bill_after_add_order";
    /**
     * Stored as an int with fallback 0, not a boolean, so callers may use more than two values.
     */
    public static int getPrintBillAfterAddOrder(){
        return getInt(KEY_PRINT_BILL_AFTER_ADD_ORDER, 0);
    }
    public static void setPrintBillAfterAddOrder(int printBillAfterAddOrder){
        setInt(KEY_PRINT_BILL_AFTER_ADD_ORDER, printBillAfterAddOrder);
    }
    //单品点单时，就餐位置每次增量多加的份数
    private static final String KEY_GUEST_SINGLE_INCREMENTAL_PRINTING= "guest_single_incremental_printing";
    /**
     * The per-add increment is an int with fallback 0; with the fallback, nothing extra is added
     * unless a value was saved.
     */
    public static int getGuestSingleIncrementalPrinting(){
        return getInt(KEY_GUEST_SINGLE_INCREMENTAL_PRINTING, 0);
    }
    public static void setGuestSingleIncrementalPrinting(int guestSingleIncrementalPrinting){
        setInt(KEY_GUEST_SINGLE_INCREMENTAL_PRINTING, guestSingleIncrementalPrinting);
    }
    //辅助商品每次加单默认数量为0
    private static final String KEY_AUXILIARY_DEFAULT_ZERO= "auxiliary_default_zero";
    public static boolean isAuxiliaryDefaultZero(){
        return getBoolean(KEY_AUXILIARY_DEFAULT_ZERO, false);
    }
    public static void setAuxiliaryDefaultZero(boolean auxiliaryDefaultZero){
        setBoolean(KEY_AUXILIARY_DEFAULT_ZERO, auxiliaryDefaultZero);
    }
    //预约是否只展示预约单子
    private static final String KEY_RESERVE_ONLY_RESERVATION = "reserve_only_reservation";
    public static boolean getReserveOnlyReservation(){
        return getBoolean(KEY_RESERVE_ONLY_RESERVATION, false);
    }
    public static void setReserveOnlyReservation(boolean showOnlyReseve){
        setBoolean(KEY_RESERVE_ONLY_RESERVATION, showOnlyReseve);
    }
    //开台时使用余位的方式
    public static final String KEY_OPEN_TABLE_TYPE = "open_table_type";
    /**
     * The key constant is public, so code outside this class can refer to it; the fallback is 0.
     */
    public static int getOpenTableType(){
        return getInt(KEY_OPEN_TABLE_TYPE, 0);
    }
    public static void setOpenTableType(int openTableType){
        setInt(KEY_OPEN_TABLE_TYPE, openTableType);
    }
    //最低消费
    public static final String KEY_IS_COUNT_LOWER_SHOW_LIMIT_STATE = "is_count_lower_show_limit_state";
    public static boolean isCountLowerShowLimitState(){
        return getBoolean(KEY_IS_COUNT_LOWER_SHOW_LIMIT_STATE, false);
    }
    public static void setCountLowerShowLimitState(boolean showState){
        setBoolean(KEY_IS_COUNT_LOWER_SHOW_LIMIT_STATE, showState);
    }

    //最低消费限制金额
    public static final String KEY_LOWER_LIMIT_COUNT = "lower_limit_count";
    /**
     * The minimum-spend amount is kept as a string, so no numeric parsing or rounding happens
     * here; callers convert it.
     */
    public static String getLowerLimitCount(){
        return getString(KEY_LOWER_LIMIT_COUNT);
    }
    public static void setLowerLimitCount(String lowerLimitCount){
        setString(KEY_LOWER_LIMIT_COUNT, lowerLimitCount);
    }

    //允许加单按钮下移
    public static final String KEY_IS_ALLOW_ADD_BUTTON_MOVE_DOWN = "is_allow_add_button_move_down";
    public static boolean isAllowAddButtonMoveDown(){
        return getBoolean(KEY_IS_ALLOW_ADD_BUTTON_MOVE_DOWN, false);
    }
    public static void setAllowAddButtonMoveDown(boolean isShowMoveDown){
        setBoolean(KEY_IS_ALLOW_ADD_BUTTON_MOVE_DOWN, isShowMoveDown);
    }
    //自助点单首页的宣传视频使用腾讯x5播放
    private static final String KEY_ENABLE_TENCENT_X5 = "pref_enable_tx_x5";
    /**
     * The video-player enable flag and the already-initialised flag below are separate keys;
     * enabling one does not set the other.
     */
    public static void setEnableTxx5(boolean isEnable) {
        setBoolean(KEY_ENABLE_TENCENT_X5, isEnable);
    }
    public static boolean isEnableTxx5() {
        return getBoolean(KEY_ENABLE_TENCENT_X5, false);
    }

    //是否已经初始化过x5
    private static final String KEY_IS_INIT_X5 = "pref_init_x5";
    public static void setIsInitX5(boolean isEnableInitX5) {
        setBoolean(KEY_IS_INIT_X5, isEnableInitX5);
    }
    public static boolean isInitX5() {
        return getBoolean(KEY_IS_INIT_X5, false);
    }

    /**
     * 启用座位号
     */
    private static final String KEY_USE_SEAT = "is_use_seat";
    public static boolean isUseSeat() {
        return getBoolean(KEY_USE_SEAT, false);
    }
    public static void setUseSeat(boolean isUseSeat) {
        setBoolean(KEY_USE_SEAT, isUseSeat);
    }

    /**
     * 就餐人数输入框热区，默认1
     */
    private static final String KEY_GUEST_NUMS = "get_seat_num";
    /**
     * Falls back to 1; the key text get_seat_num differs from the constant name KEY_GUEST_NUMS.
     */
    public static int getSeatNum(){
        return getInt(KEY_GUEST_NUMS, 1);
    }
    public static void setSeatNum(int seatNum){
        setInt(KEY_GUEST_NUMS, seatNum);
    }

    /**
     * 总数量是否以底下数据相加
     */
    private static final String KEY_TOTAL_QTY_BY_SEATS = "is_total_qty_by_seats";
    public static boolean isTotalQtyBySeats() {
        return getBoolean(KEY_TOTAL_QTY_BY_SEATS);
    }

    public static void setTotalQtyBySeats(boolean isTotalQtyBySeats){
        setBoolean(KEY_TOTAL_QTY_BY_SEATS, isTotalQtyBySeats);
    }

    /**
     * 默认确认座号的数
     */
    private static final String KEY_CONFIRM_SEAT_NUMS = "confirm_seat_num";
    /**
     * Confirmed seat number also falls back to 1 and uses a separate key from the seat number
     * above.
     */
    public static int getConfirmSeatNum(){
        return getInt(KEY_CONFIRM_SEAT_NUMS, 1);
    }
    public static void setConfirmSeatNum(int confirmSeatNum){
        setInt(KEY_CONFIRM_SEAT_NUMS, confirmSeatNum);
    }

    //新版更多就餐
    private static final String KEY_NEW_MORE_EAT = "is_enable_new_more_eat";
    public static boolean isEnableNewMoreEat() {
        return getBoolean(KEY_NEW_MORE_EAT);
    }

    public static void setEnableNewMoreEat(boolean isEnableNewMoreEat){
        setBoolean(KEY_NEW_MORE_EAT, isEnableNewMoreEat);
    }

    //是否今日菜单
    private static final String KEY_ENABLE_SHOP_MENU = "is_enable_shop_menu";
    public static boolean isEnableShopMenu() {
        return getBoolean(KEY_ENABLE_SHOP_MENU);
    }

    public static void setEnableShopMenu(boolean isEnableShopMenu){
        setBoolean(KEY_ENABLE_SHOP_MENU, isEnableShopMenu);
    }

    //是否加载自动加单的品项
    public static final String KEY_LOAD_AUTO_ORDER = "is_load_auto_order";
    public static boolean isLoadAutoOrder(){
        return getBoolean(KEY_LOAD_AUTO_ORDER);
    }
    public static void setLoadAutoOrder(boolean isLoadAutoOrder){
        setBoolean(KEY_LOAD_AUTO_ORDER, isLoadAutoOrder);
    }

    //自助点单押金配置
    private static final String KEY_SELF_SERVICE_DEPOSIT_BEAN = "self_service_deposit_bean";
    /**
     * Same unguarded read as getPointColorBean: malformed JSON throws to the caller, and null
     * stored text returns null.
     */
    public static SelfServiceDepositBean getDepositBean(){
        String beanJson = getString(KEY_SELF_SERVICE_DEPOSIT_BEAN);
        Gson gson = new Gson();
        return gson.fromJson(beanJson, SelfServiceDepositBean.class);
    }
    /**
     * Serialises the deposit settings with Gson; a null bean is stored as "null".
     */
    public static void setDepositBean(SelfServiceDepositBean selfServiceDepositBean){
        Gson gson = new Gson();
        String beanJson = gson.toJson(selfServiceDepositBean);
        setString(KEY_SELF_SERVICE_DEPOSIT_BEAN, beanJson);
    }
    // 购物车状态栏是否显示单号
    private static final String KEY_SHOW_ORDER_NUMBER = "shop_cart_order_number";
    public static boolean isShowOrderNumber() {
        return getBoolean(KEY_SHOW_ORDER_NUMBER);
    }

    /**
     * The setter name omits "Show" but writes the same key that isShowOrderNumber reads.
     */
    public static void setOrderNumber(boolean isShow) {
        setBoolean(KEY_SHOW_ORDER_NUMBER, isShow);
    }
    // 设置前台收银是否允许开启预结单
    private static final String KEY_CAN_PRINT_PRE_SETTLE_BILL = "is_can_print_settle_bill";
    public static boolean isCanPrintPreSettleBill() {
        return getBoolean(KEY_CAN_PRINT_PRE_SETTLE_BILL);
    }

    public static void setCanPrintPreSettleBill(boolean isEnable) {
        setBoolean(KEY_CAN_PRINT_PRE_SETTLE_BILL, isEnable);
    }
    /**
     * A plain flag under its own key, read with the one-argument getBoolean.
     */
    private static final String KEY_IS_TONGQINGLOU_STATE = "is_tongqinglou_state";
    public static boolean isTongQingLouState(){
        return getBoolean(KEY_IS_TONGQINGLOU_STATE);
    }

    public static void setTongQingLouState(boolean isEnable){
        setBoolean(KEY_IS_TONGQINGLOU_STATE, isEnable);
    }
    //已点列表按顺序显示
    private static final String KEY_IS_SELF_ORDER_SORT_FIRST = "is_self_order_sort_first";
    public static boolean isSelfOrderSortFirst(){
        return getBoolean(KEY_IS_SELF_ORDER_SORT_FIRST);
    }

    public static void setSelfOrderSortFirst(boolean isEnable){
        setBoolean(KEY_IS_SELF_ORDER_SORT_FIRST, isEnable);
    }
    //改菜是否显示服务方式
    public static final String KEY_IS_SHOW_SERVE_WAY_IN_EDIT = "is_hide_serve_way_in_edit";
    /**
     * The key text says hide while the methods say show. The stored value is returned as is, so a
     * stored true reads as show.
     */
    public static boolean isShowServeWayInEdit(){
        return getBoolean(KEY_IS_SHOW_SERVE_WAY_IN_EDIT);
    }

    public static void setShowServeWayInEdit(boolean isShow){
        setBoolean(KEY_IS_SHOW_SERVE_WAY_IN_EDIT, isShow);
    }
    // 是否启用厨房对接
    private static final String KEY_IS_XIJIANG_KITCHEN_ENABLE = "is_xijiang_kitchen_enable";
    public static boolean isXiJiangEnable(){
        return getBoolean(KEY_IS_XIJIANG_KITCHEN_ENABLE);
    }
    public static void setXiJiangEnable(boolean isXijiang) {
        setBoolean(KEY_IS_XIJIANG_KITCHEN_ENABLE, isXijiang);
    }
    // 是否启用灵活办购物车购物
    private static final String KEY_IS_ARRANGE_INTO_CART_SHOP = "is_arrange_into_cart_shop";
    public static boolean isArrangeIntoCartShop() {
        return getBoolean(KEY_IS_ARRANGE_INTO_CART_SHOP);
    }
    public static void setArrangeIntoCartShop(boolean isArrangeIntoCartShop) {
        setBoolean(KEY_IS_ARRANGE_INTO_CART_SHOP, isArrangeIntoCartShop);
    }
    //pad根据编码排序
    public static final String KEY_SORT_ITEM_BY_CODE = "is_sort_item_by_code";
    /**
     * The key is public like KEY_SORT_ITEM_BY_CODE's neighbours, and the flag reads back exactly
     * what the setter stored.
     */
    public static boolean isSortItemByCode(){
        return getBoolean(KEY_SORT_ITEM_BY_CODE);
    }

    public static void setSortItemByCode(boolean isSortByCode){
        setBoolean(KEY_SORT_ITEM_BY_CODE, isSortByCode);
    }

    // pad 已点自助点单自动买单
    public static final String KEY_IS_ORDERED_AUTO_PAY = "is_ordered_auto_pay";
    public static boolean isOrderedAutoPay() {
        return getBoolean(KEY_IS_ORDERED_AUTO_PAY);
    }
    public static void setOrderedAutoPay(boolean isEnable) {
        setBoolean(KEY_IS_ORDERED_AUTO_PAY, isEnable);
    }

    // pad 设置是否支持同一时间同一款式下单
    public static final String KEY_SUPPORT_SAME_ORDER = "is_support_same_order";
    public static boolean isSupportSameOrder() {
        return getBoolean(KEY_SUPPORT_SAME_ORDER);
    }
    public static void setSupportSameOrder(boolean isEnable) {
        setBoolean(KEY_SUPPORT_SAME_ORDER, isEnable);
    }

    //是否开启暗黑模式
    private static final String KEY_IS_USE_DARK_MODEL = "is_use_dark_model";
    public static boolean isUseDarkModel(){
        return getBoolean(KEY_IS_USE_DARK_MODEL);
    }
    public static void setUseDarkModel(boolean isEnable) {
        setBoolean(KEY_IS_USE_DARK_MODEL, isEnable);
    }

    //匹配营销方案的会展示的品项
    private static final String KEY_IS_DEAL_ONLY_SHOW_SALEPLAN = "is_deal_only_show_sale_plan";
    public static boolean isDealOnlyShowSalePlan(){
        return getBoolean(KEY_IS_DEAL_ONLY_SHOW_SALEPLAN);
    }
    public static void setDealOnlyShowSalePlan(boolean isEnable){
        setBoolean(KEY_IS_DEAL_ONLY_SHOW_SALEPLAN, isEnable);
    }
    //套餐会展示含有营销方案的品项
    private static final String KEY_IS_FEAST_ONLY_SHOW_SALEPLAN = "is_feast_only_show_sale_plan";
    public static boolean isFeastOnlyShowSalePlan(){
        return getBoolean(KEY_IS_FEAST_ONLY_SHOW_SALEPLAN);
    }
    public static void setFeastOnlyShowSalePlan(boolean  isEnable){
        setBoolean(KEY_IS_FEAST_ONLY_SHOW_SALEPLAN,  isEnable);
    }

    //空壳记录套餐版本号
    private static final String KEY_COMPAGE_VERSION = "h5_compage_version";
    /**
     * The version is kept as text under h5_compage_version and returned unchanged.
     */
    public static void setCompageVersion(String compareVersion) {
        setString(KEY_COMPAGE_VERSION, compareVersion);
    }
    public static String getCompageVersion() {
        return getString(KEY_COMPAGE_VERSION);
    }


    //是否开启二维码签到
    private static final String KEY_QR_CODE_SIGN = "qr_code_sign_enable";
    public static void setQrCodeSignEnable(boolean isEnable) {
        setBoolean(KEY_QR_CODE_SIGN, isEnable);
    }

    public static boolean isQrCodeSignEnable() {
        return getBoolean(KEY_QR_CODE_SIGN);
    }
    //限量为0时允许加单
    private static final String KEY_ALLOW_ADD_ORDER_WHEN_LIMIT_ZERO = "is_allow_add_order_when_limit_zero";
    public static boolean isAllowAddOrderWhenLimitZero(){
        return getBoolean(KEY_ALLOW_ADD_ORDER_WHEN_LIMIT_ZERO);
    }
    public static void setAllowAddOrderWhenLimitZero(boolean isEnable){
        setBoolean(KEY_ALLOW_ADD_ORDER_WHEN_LIMIT_ZERO, isEnable);
    }

    //记录最近一次推送时间
    private static final String KEY_lAST_PUSH_TIME = "LastPushTime";
    /**
     * The setter takes a boxed Long while the getter returns a primitive long, so callers should
     * pass a non-null value. The key uses camel-case LastPushTime.
     */
    public static void setLastPushTime(Long pushTime){
        setLong(KEY_lAST_PUSH_TIME, pushTime);
    }
    public static long getLastPushTime(){
        return getLong(KEY_lAST_PUSH_TIME);
    }

    //多购物车批量改菜时允许修改数量
    private static final String KEY_IS_BATCH_ALLOW_MODIFY_NUMBER = "is_batch_allow_modify_number";
    /**
     * Batch-edit quantity permission is a single flag with no fallback argument.
     */
    public static void setIsBatchAllowModifyNumber(boolean isBatchAllowModifyNumber) {
        setBoolean(KEY_IS_BATCH_ALLOW_MODIFY_NUMBER, isBatchAllowModifyNumber);
    }
    public static boolean isBatchAllowModifyNumber() {
        return getBoolean(KEY_IS_BATCH_ALLOW_MODIFY_NUMBER);
    }
    //pad:启用无人售货机虚拟点位
    private static final String KEY_IS_ENABLE_VIRTUAL_POINT = "is_enable_virtual_point";
    public static void setEnableVirtualPoint(boolean isEnable) {
        setBoolean(KEY_IS_ENABLE_VIRTUAL_POINT, isEnable);
    }
    public static boolean isEnableVirtualPoint() {
        return getBoolean(KEY_IS_ENABLE_VIRTUAL_POINT);
    }
    //结账时支持结果比较及优化
    private static final String KEY_IS_SUPPORT_JU_HE_OPTIMIZE = "is_support_ju_he_optimize";
    public static boolean isSupportJuHeOptimize() {
        return getBoolean(KEY_IS_SUPPORT_JU_HE_OPTIMIZE);
    }
    public static void setSupportJuHeOptimize(boolean isSupportJuHeOptimize) {
        setBoolean(KEY_IS_SUPPORT_JU_HE_OPTIMIZE, isSupportJuHeOptimize);
    }
    //掌上通 套餐支持单品改价
    private static final String KEY_IS_ALLOW_SELL_IN_PKG = "is_allow_sell_in_pkg";
    /**
     * The last setting keeps the same shape: a private key constant with a getter and setter that
     * share it.
     */
    public static boolean isAllowSellInPkg() {
        return getBoolean(KEY_IS_ALLOW_SELL_IN_PKG);
    }
    public static void setAllowSellInPkg(boolean isAllowSellInPkg) {
        setBoolean(KEY_IS_ALLOW_SELL_IN_PKG, isAllowSellInPkg);
    }

}
