// Stand-in for the shop's POS server: the in-memory shop seeded from shop.json, and the rules each call applies to it.
package cn.com.pelribex.pad7.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Keeps a whole shop in memory, built from a JSON document, and answers the pad's calls by name:
 * call() clears msg, hands the call to act(), and appends the call to the record of the bill it
 * touched when its name is in LOGGED. act() is one switch over call names, and an unknown name
 * falls back to a top-level entry of the data. Its cases share the maps of bills, open bills by
 * point, point states, stock and used tokens, plus the seq counter that numbers bills, lines and
 * slips. Helpers such as bill(), editable(), need(), line(), addOrder(), total(), pay() and
 * close() do the common work, and setState() pushes each point's new state through push. A refusal
 * leaves as a Refused carrying the error code the app reads. Calls depend on earlier ones: a bill
 * must be opened before it is ordered on, settlelock is needed before presettle, and getversion
 * sets devRandom, without which checkKey does nothing.
 */
public class Shop {
    /** A refused call: the app reads errorCode (ErrorCodes: 405 authorisation, 412 locked for settling or settled, 413 closed, 416 busy/locked, 417 weighing). */
    public static class Refused extends RuntimeException {
        public final int code;
        public Refused(int code, String msg) { super(msg); this.code = code; }
    }

    /** A request body; params is the BaseParamsRequest payload when there is one, else the body itself. */
    public static class Req {
        final JsonObject body, p;
        final long user;
        final String authCode;
        public Req(JsonObject body) {
            this.body = body;
            p = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : body;
            user = Shop.l(body, "userId") != 0 ? Shop.l(body, "userId") : Shop.l(p, "userId");
            authCode = !Shop.s(p, "authCode").isEmpty() ? Shop.s(p, "authCode") : Shop.s(body, "authCode");
        }
        long l(String k) { return Shop.l(p, k); }
        String s(String k) { return Shop.s(p, k); }
        JsonArray a(String k) { return p.has(k) && p.get(k).isJsonArray() ? p.getAsJsonArray(k) : new JsonArray(); }
    }

    final JsonObject d;
    BiConsumer<String, String> push = (channel, text) -> { };
    final Map<Long, JsonObject> points, items, sizes, methods, staff;
    final Map<Long, JsonObject> bills = new LinkedHashMap<>();
    final Map<Long, JsonObject> virtuals = new LinkedHashMap<>(); // shared bills' virtual points (id = pointId * 100 + n, pid = the table)
    final Map<Long, Long> open = new HashMap<>();        // pointId -> bsId of its open bill
    final Map<Long, Integer> state = new HashMap<>();    // pointId -> pointState (1 free, 2 in use, 3 checked, 5 locked, 8 to clean)
    final Map<String, Double> stock = new LinkedHashMap<>(); // "itemId:sizeId" -> quantity left (0 = sold out)
    final Set<String> usedTokens = new HashSet<>();
    final Map<String, JsonObject> usedTickets = new LinkedHashMap<>();
    final Map<Long, JsonArray> carts = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Long, JsonObject> deposits = new LinkedHashMap<>();
    final Map<String, String> signIns = new HashMap<>();       // devId -> the token of the sign-in page it shows
    final Map<String, JsonObject> signedIn = new HashMap<>();  // token -> the member who signed in there, until the pad hears it
    final Map<Long, JsonObject> menuTemps = new LinkedHashMap<>(); // banquet menu templates (排菜单) by id
    final List<JsonObject> taken = new ArrayList<>(); // reservations whose tables have opened
    final Set<Long> bells = new HashSet<>(); // tables whose guests called a waiter
    final Random random = new Random();
    long seq = 5000;
    String devId = "", devRandom = "";
    /** host:port the app reached this server by (the request's Host header), for the URLs handed out. */
    String host = "";
    /** When the online order list last changed (the app rings for new orders when this moves). */
    String onlineTime = now();
    /** The envelope's msg for the call being answered (a print's report the app shows), else empty. */
    String msg = "";

    public Shop(JsonObject data) {
        d = data;
        points = index("pointlist", "pointList");
        items = index("itemlist", "itemList");
        sizes = index("itemsizelist", "itemSizeList");
        methods = index("methodlist", "methodList");
        staff = index("emplist", "empList");
        for (JsonElement e : arr(d.getAsJsonObject("shop"), "soldOut"))
            stock.put(key(l(e.getAsJsonObject(), "itemId"), l(e.getAsJsonObject(), "itemSizeId")), dbl(e.getAsJsonObject(), "qty"));
    }

    /** The shop from shop.json on the class path (test resource), else from stubs/server. */
    public static Shop load() throws Exception {
        InputStream in = Shop.class.getResourceAsStream("/shop.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/shop.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Shop(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    private Map<Long, JsonObject> index(String call, String list) {
        Map<Long, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : arr(d.getAsJsonObject(call), list)) m.put(l(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        return m;
    }

    /** accessKey, once the device has registered: the app's own AESUtils over the devId clip that devRandom names. */
    void checkKey(String accessKey) {
        if (accessKey == null || devId.isEmpty() || devRandom.isEmpty()) return;
        try {
            int begin = devRandom.charAt(0) - '0', len = Integer.parseInt(devRandom.substring(1));
            Object want = Class.forName("cn.com.pelribex.pad7.model.http.rsa.AESUtils").getMethod("getAccessKey", String.class)
                    .invoke(null, devId.substring(begin, begin + len));
            if (!accessKey.equals(want)) throw new Refused(405, "加密串校验不通过");
        } catch (ReflectiveOperationException | LinkageError e) {
            // the app's AESUtils is not on the class path: the key is not checked
        }
    }

    /** What each bill-changing call is called in the bill's record (核对单据). */
    static final Map<String, String> LOGGED = new HashMap<>();
    static {
        String[] names = {"opentable", "开台", "addorder", "点菜", "giveorder", "赠菜", "cancelorder", "退菜", "hasten", "催菜", "serving", "上菜",
                "callupitems", "起菜", "confirmweighitems", "称重确认", "changeprice", "变价", "modifyitemmethods", "修改做法", "switchitem", "单品转台",
                "changepoint", "换台", "mergebill", "并账", "addkitchenremark", "后厨通知", "updatetable", "修改开单", "pauseservicefee", "包房计时",
                "maketeam", "组成团队", "manageteam", "退出团队", "stopfood", "停菜", "makeuppkg", "组成宴会套餐", "edititempkgbill", "修改套餐",
                "commitmodifydeal", "修改套餐", "settlelock", "结算锁定", "manualunlock", "强制解锁", "removesettlelock", "解除结算锁定",
                "checkbill", "埋单", "backcheckbill", "撤销埋单", "closebill", "关台", "abandonbill", "废单", "settle", "结账"};
        for (int i = 0; i < names.length; i += 2) LOGGED.put(names[i], names[i + 1]);
    }

    public JsonElement call(String name, Req r) {
        msg = "";
        JsonElement out = act(name, r);
        if (LOGGED.containsKey(name)) log(name, r, out);
        return out;
    }

    /** Puts the call on the record of the bill it changed: who, on which pos, what, with the dishes it named. */
    void log(String name, Req r, JsonElement out) {
        long bsId = out != null && out.isJsonObject() && out.getAsJsonObject().has("bsId") ? l(out.getAsJsonObject(), "bsId") : r.l("bsId");
        JsonObject b = bills.get(bsId != 0 ? bsId : open.getOrDefault(r.l("pointId"), 0L));
        if (b == null) return;
        List<String> dishes = new ArrayList<>();
        for (String k : r.p.keySet())
            if (r.p.get(k).isJsonArray()) for (JsonElement e : r.p.getAsJsonArray(k)) {
                JsonObject n = e.isJsonObject() ? e.getAsJsonObject() : obj("scId", e), it = items.get(l(n, "itemId")); // a bare entry is a line's scId (停菜)
                if (it == null) for (JsonElement ln : b.getAsJsonArray("itemList")) if (l(ln.getAsJsonObject(), "scId") == l(n, "scId")) it = ln.getAsJsonObject();
                if (it != null) dishes.add(s(it, "name") + (n.has("qty") ? "×" + java.math.BigDecimal.valueOf(round(dbl(n, "qty"))).stripTrailingZeros().toPlainString() : ""));
            }
        String what = name.equals("stopfood") && (r.l("stopFoodType") == 2 || r.l("stopFoodType") == 0 && r.a("unStopFoodList").size() == 0) ? "取消停菜" : LOGGED.get(name); // resuming held dishes, as the hold page's button says
        JsonArray record = arr(b, "_record");
        record.add(obj("creatorTime", now(), "creator", s(staff.get(r.user), "name"), "pos", s(d.getAsJsonObject("shop"), "posName"), "ip", "",
                "moduleName", what, "content", dishes.isEmpty() ? what : String.join("，", dishes)));
        b.add("_record", record);
    }

    JsonElement act(String name, Req r) {
        JsonObject shop = d.getAsJsonObject("shop");
        if (devId.isEmpty()) devId = s(r.body, "devId"); // every BaseRequest names its device
        switch (name) {
            // ---- device, config, master data ----
            case "getaccesstokenforinside": return obj("accessToken", "AT" + Long.toHexString(random.nextLong()));
            case "getversion":
                if (devRandom.isEmpty() && devId.length() >= 6) devRandom = "" + random.nextInt(2) + (4 + random.nextInt(Math.min(5, devId.length() - 5)));
                return obj("protocolVersion", s(shop, "protocolVersion"), "cyVersion", s(shop, "cyVersion"), "devRandom", devRandom);
            case "gettoken": return new JsonPrimitive(String.valueOf(++seq));
            case "regdev":
                if (r.s("devId").isEmpty()) throw new Refused(-1, "设备号为空，不能注册");
                if (!r.s("devId").equals(devId)) devRandom = "";
                devId = r.s("devId");
                return obj("devCode", "PAD" + Math.abs(devId.hashCode() % 1000), "shopId", s(shop, "id"), "extranetDomain", "");
            case "archupdate": return archUpdate();
            case "itemupdate": {
                JsonArray out = new JsonArray(), limited = new JsonArray();
                stock.forEach((k, v) -> { // the pad marks a whole dish (no size) by itemSizeId -1
                    long size = Long.parseLong(k.split(":")[1]);
                    (v <= 0 ? out : limited).add(obj("itemId", Long.parseLong(k.split(":")[0]), "itemSizeId", size == 0 ? -1 : size, "qty", v));
                });
                JsonObject o = obj("itemPicCode", s(shop, "archCode"), "selloutCode", code(out), "limitCode", code(limited));
                o.add("itemPicList", new JsonArray());
                o.add("selloutList", out);
                o.add("limitList", limited);
                return o;
            }

            case "methodselloutupdate": { // the methods sold out, as the back office's settings (queryconfig) hold them, with their fingerprint
                JsonArray out = arr(d.getAsJsonObject("queryconfig"), "methodSelloutList");
                return obj("methodSelloutList", out, "methodselloutCode", code(out));
            }
            case "picupdate": { // the home and screen-saver pictures, each list with its own fingerprint (the pad keys its pictures by it), and the ad video
                JsonObject o = d.getAsJsonObject("picupdate").deepCopy();
                o.addProperty("homePageCode", "H" + code(o.get("homePageList")));
                o.addProperty("screenSaverCode", "S" + code(o.get("screenSaverList")));
                return o;
            }

            case "itemtimeprice": { // the dishes whose time price is in force now, and a fingerprint the pad compares to its last
                JsonArray list = timePricesNow();
                return obj("itemList", list, "itemTimePriceMd5", md5(list.toString()));
            }
            case "itemplanlist": { // the shop's price plans, and for a dish in its time window the plan at the time price
                JsonArray plans = new JsonArray();
                plans.addAll(arr(d.getAsJsonObject("itemplanlist"), "itemPlanList"));
                for (JsonElement e : timePricesNow()) {
                    double t = dbl(e.getAsJsonObject(), "timePrice");
                    plans.add(obj("itemId", l(e.getAsJsonObject(), "itemId"), "itemSizeId", l(e.getAsJsonObject(), "itemSizeId"),
                            "priceOne", t, "priceTwo", t, "priceThree", t, "price", t, "salePrice", t, "promotePrice", 0, "priceType", 0));
                }
                return obj("itemPlanList", plans);
            }

            // ---- self-service table ----
            case "querypointstate": case "querypointstatus": {
                long pid = r.l("pointId");
                point(pid);
                JsonObject b = bills.get(open.get(pid));
                return obj("pointState", state(pid), "bsId", b == null ? 0 : l(b, "bsId"), "bsCode", b == null ? "" : s(b, "bsCode"), "cardNo", "");
            }
            case "openbillbyself": return brief(open(r.l("pointId"), (int) r.l("peopleQty"), r.l("userId"), ""));
            case "addorderbyself": return brief(addOrder(r, editable(r, bill(r)), r.a("itemList"), r.a("remarkList")));
            case "querybill": return bill(r);
            case "checkbill": case "checkbillwithpayway": {
                JsonObject b = name.equals("checkbill") ? editable(r, bill(r)) : bill(r); // with pay ways: the bill is already locked for settling
                b.addProperty("_settleLock", true);
                if (name.equals("checkbillwithpayway")) b.addProperty("_checkedFrom", state(l(b, "pointId"))); // 撤销埋单 brings the table back to it
                setState(l(b, "pointId"), name.equals("checkbill") ? 5 : 3);
                if (name.equals("checkbillwithpayway")) msg = "埋单成功，账单" + s(b, "bsCode") + "已锁定"; // the pay dialog shows it
                return new JsonPrimitive(s(b, "bsCode"));
            }
            case "backcheckbill": case "removesettlelock": case "manualunlock": case "cancelpresettle": {
                if (name.equals("manualunlock")) need(r, "closedAccountAuth"); // forcing off another's lock
                JsonObject b = bill(r);
                if (name.equals("backcheckbill") && b.has("_checkedFrom")) { // 撤销埋单 undoes 埋单 only: the bill stays locked for settling
                    setState(l(b, "pointId"), b.remove("_checkedFrom").getAsInt());
                    msg = "已撤销埋单，账单" + s(b, "bsCode") + "继续结算";
                    return new JsonPrimitive(s(b, "bsCode"));
                }
                if (name.equals("removesettlelock") && b.has("_checkedFrom")) { // the pay dialog of a 埋单'd bill closed: the waiter's settling ends, the table stays 埋单
                    b.addProperty("_settleLockBy", 0);
                    setState(l(b, "pointId"), 3);
                    return new JsonPrimitive(s(b, "bsCode"));
                }
                b.remove("_checkedFrom");
                b.addProperty("_settleLock", false);
                b.addProperty("_settleLockBy", 0);
                b.addProperty("_orderLock", 0);
                if (name.equals("cancelpresettle")) b.add("preSettlePaywayList", new JsonArray());
                setState(l(b, "pointId"), 2);
                return new JsonPrimitive(s(b, "bsCode"));
            }
            case "getbillsettlestate": case "querybsstate": {
                JsonObject b = bills.get(r.l("bsId"));
                if (b == null) throw new Refused(413, "订单已关闭或不存在");
                int settled = b.get("isSettled").getAsInt(), state = settled;
                for (JsonElement e : b.getAsJsonArray("preSettlePaywayList")) // the payments of one pay page: done once none waits for the guest
                    if (!r.s("pageSerialNo").isEmpty() && s(e.getAsJsonObject(), "pageSerialNo").equals(r.s("pageSerialNo"))) state = e.getAsJsonObject().has("_pending") ? 0 : 1;
                return obj("isSettled", settled, "state", state, "pointId", l(b, "pointId"));
            }
            case "callbell": { // the guest calls a waiter to the table: the table map hears the call
                point(r.l("pointId"));
                bells.add(r.l("pointId"));
                setState(r.l("pointId"), state(r.l("pointId")));
                msg = "已呼叫服务员";
                return new JsonObject();
            }
            case "getqrcodeurl": {
                JsonObject b = bill(r);
                return obj("payUrl", "http://" + host + "/cy7/pay/" + l(b, "bsId"), "describe", "扫码支付 " + total(b) + " 元");
            }

            // ---- waiter: login, rights, tables ----
            case "login": {
                JsonObject s = null;
                for (JsonObject o : staff.values()) if (s(o, "code").equals(r.s("userName"))) s = o;
                if (s == null || !s(s, "password").equals(r.s("password"))) throw new Refused(-1, "用户名或密码错误");
                return obj("id", l(s, "id"), "name", s(s, "name"), "posId", l(shop, "posId"), "shiftId", 1, "shiftName", "全天",
                        "memberPriceFlg", 0, "isAllowAddOrderWhenLimitZero", 0, "isHaveMemberQueryAuth", 1, "isHaveMemberDetailAuth", 1, "isHaveEditLabelAuth", 1);
            }
            case "querysystemauth": return user(r).getAsJsonObject("auth");
            case "changepwd": {
                JsonObject s = user(r);
                need(r, "changePwdAuth");
                if (!s(s, "password").equals(r.s("origPwd"))) throw new Refused(-1, "原密码错误");
                if (r.s("newPwd").isEmpty() || !r.s("newPwd").equals(r.s("confirmPwd"))) throw new Refused(-1, "两次输入的新密码不一致");
                s.addProperty("password", r.s("newPwd"));
                return new JsonPrimitive("");
            }
            case "querypointlist": case "pointlocation": {
                JsonArray list = new JsonArray(), shared = new JsonArray(); // the tables; the virtual points beside them: shared bills, then reservations held there
                for (JsonObject p : points.values()) list.add(status(p));
                for (JsonObject v : virtuals.values()) shared.add(status(v));
                for (JsonElement e : arr(d, "reservations")) if (l(e.getAsJsonObject(), "pid") != 0) shared.add(status(reservedPoint(e.getAsJsonObject())));
                if (name.equals("pointlocation")) {
                    list.addAll(shared);
                    return list;
                }
                JsonObject o = obj("systemDatetime", now());
                o.add("pointList", list);
                o.add("virtualPointList", shared);
                return o;
            }
            case "gettimenow": return obj("serverTime", now());
            case "querytableinfo": return obj("tableQty", bill(r).has("tableQty") ? l(bill(r), "tableQty") : 1);
            case "opentable": {
                need(r, "openBillAuth");
                if (r.l("buffetPlanId") == 0) {
                    JsonObject b = open(r.l("pointId"), (int) r.l("peopleQty"), r.l("waiterId"), r.s("remark"));
                    dinner(b, r.l("dinnerTypeId"));
                    return brief(b);
                }
                // a buffet plan's opening (自助开台): each eater type's ticket of the plan goes on the bill at its item's price, the guests counted from them
                JsonObject daily = d.getAsJsonObject("dailybuffetlist"), plan = null;
                for (JsonElement e : arr(daily, "promoteDTOList")) if (l(e.getAsJsonObject(), "id") == r.l("buffetPlanId")) plan = e.getAsJsonObject();
                if (plan == null) throw new Refused(-1, "自助方案不存在");
                JsonArray eaters = new JsonArray(), tickets = new JsonArray();
                int people = 0;
                for (JsonElement e : r.a("eaters")) {
                    JsonObject want = e.getAsJsonObject(), ticket = null;
                    if (l(want, "eaterQty") <= 0) continue;
                    for (JsonElement t : arr(daily, "bmPromoteEaterPriceDTOList"))
                        if (l(t.getAsJsonObject(), "promoteId") == l(plan, "id") && l(t.getAsJsonObject(), "eaterTypeId") == l(want, "eaterId")) ticket = t.getAsJsonObject();
                    if (ticket == null) throw new Refused(-1, s(plan, "name") + "没有该就餐类型");
                    people += (int) l(want, "eaterQty");
                    eaters.add(obj("eaterTypeId", l(ticket, "eaterTypeId"), "eaterQty", l(want, "eaterQty"), "itemId", l(ticket, "itemId"), "itemSizeId", l(ticket, "sizeId")));
                    tickets.add(obj("itemId", l(ticket, "itemId"), "itemSizeId", l(ticket, "sizeId"), "qty", l(want, "eaterQty")));
                }
                if (people == 0) throw new Refused(-1, "请选择就餐人数");
                JsonObject b = open(r.l("pointId"), people, r.l("waiterId"), r.s("remark"));
                b.addProperty("dinnerMode", 2);
                b.addProperty("buffetPlanId", l(plan, "id"));
                b.add("eaters", eaters);
                return brief(addOrder(r, b, tickets, new JsonArray()));
            }
            case "sharepoint": { // a second bill on a table in use, on a virtual point of its own (A01-1) the table map lists beside it
                need(r, "sharePointAuth");
                long main = r.l("pointId");
                if (!open.containsKey(main)) throw new Refused(-1, "空闲客位不能拼台");
                JsonObject p = point(main);
                long vid = main * 100 + 1;
                while (virtuals.containsKey(vid) || state(vid) == 4) vid++; // past a reservation held there too
                JsonObject v = p.deepCopy();
                v.addProperty("id", vid);
                v.addProperty("code", s(p, "code") + "-" + (vid - main * 100));
                v.addProperty("name", s(p, "name") + "-" + (vid - main * 100));
                v.addProperty("pid", main);
                virtuals.put(vid, v);
                return brief(open(vid, (int) r.l("peopleQty"), r.l("waiterId"), r.s("remark")));
            }
            case "updatetable": {
                need(r, "updateBillAuth");
                JsonObject b = editable(r, bill(r));
                if (r.l("peopleQty") > 0) b.addProperty("peopleQty", r.l("peopleQty"));
                if (r.p.has("remark")) b.addProperty("remark", r.s("remark"));
                dinner(b, r.l("dinnerTypeId"));
                if (r.l("waiterId") > 0 && staff.containsKey(r.l("waiterId"))) { b.addProperty("waiterId", r.l("waiterId")); b.addProperty("waiterName", s(staff.get(r.l("waiterId")), "name")); }
                return brief(b);
            }
            case "clean": {
                need(r, "cleanAuth");
                if (state(r.l("pointId")) != 8) throw new Refused(-1, "该客位不是待清台状态");
                setState(r.l("pointId"), 1);
                return new JsonPrimitive("");
            }

            // ---- reservations ----
            case "getwuureservelist": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(d, "reservations")) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    x.addProperty("forCurrentPoint", l(x, "pointId") == r.l("pointId") ? 1 : 0);
                    list.add(x);
                }
                return obj("billList", list);
            }
            case "reservebill": {
                need(r, "openBillAuth");
                JsonObject res = null;
                for (JsonElement e : arr(d, "reservations")) if (l(e.getAsJsonObject(), "id") == r.l("reserveId")) res = e.getAsJsonObject();
                if (res == null) throw new Refused(-1, "预订单不存在或已开台");
                take(res);
                long pid = r.l("pointId") != 0 ? r.l("pointId") : l(res, "pointId");
                JsonObject b;
                try {
                    b = open(pid, r.l("peopleQty") > 0 ? (int) r.l("peopleQty") : (int) l(res, "peopleQty"), r.l("waiterId"), "");
                } catch (Refused busy) {
                    putBack(res);
                    throw busy;
                }
                b.addProperty("remark", s(res, "contactName") + " " + s(res, "contactTel"));
                dinner(b, r.l("bookType") != 0 ? r.l("bookType") : l(res, "bookType"));
                return brief(b);
            }
            case "doreserveteam": { // a reservation booked on several tables: each opens for it, as one team led by the table tapped
                need(r, "openBillAuth");
                List<JsonObject> booked = booked(r.l("reserveId"));
                if (booked.size() < 2) throw new Refused(-1, "该预订单不是团队预订");
                for (JsonObject res : booked) if (state(l(res, "pointId")) != 4) throw new Refused(416, "客位" + s(res, "pointName") + "不是预订状态");
                long team = ++seq;
                for (JsonObject res : booked) {
                    take(res);
                    boolean main = l(res, "pointId") == r.l("pointId");
                    JsonObject b = open(l(res, "pointId"), main && r.l("peopleQty") > 0 ? (int) r.l("peopleQty") : (int) l(res, "peopleQty"), r.user, s(res, "contactName") + " " + s(res, "contactTel"));
                    dinner(b, l(res, "bookType"));
                    b.addProperty("teamId", team);
                    b.addProperty("mainPointFlg", main ? 1 : 0);
                }
                return obj("pointId", r.l("pointId"), "teamMainPointId", r.l("pointId"));
            }
            case "doreservevirtualpoint": case "doreservevirtualpointchange": { // a reservation held on a table's virtual point (位预留): opened there, or moved to the table named and opened there
                need(r, "openBillAuth");
                JsonObject res = booked(r.l("reserveId")).get(0);
                if (l(res, "pid") == 0) throw new Refused(-1, "该预订单不在虚拟客位上");
                long at = name.equals("doreservevirtualpoint") ? l(res, "pointId") : r.l("pointId");
                if (at == l(res, "pointId")) virtuals.put(at, reservedPoint(res)); // the virtual point stays, with the bill
                take(res);
                try {
                    JsonObject b = open(at, r.l("peopleQty") > 0 ? (int) r.l("peopleQty") : (int) l(res, "peopleQty"), r.l("waiterId"), s(res, "contactName") + " " + s(res, "contactTel"));
                    dinner(b, r.l("bookType") != 0 ? r.l("bookType") : l(res, "bookType"));
                    b.addProperty("tableQty", Math.max(1, r.l("tableQty")));
                } catch (Refused busy) {
                    virtuals.remove(l(res, "pointId"));
                    putBack(res);
                    throw busy;
                }
                return new JsonObject();
            }
            case "findbookingmenu": { // the menu booked with the reservation (a banquet package and its dishes by class), none for a plain booking
                JsonObject menu = null;
                for (JsonObject res : taken) if (l(res, "id") == r.l("orderId") && res.has("menu")) menu = res.getAsJsonObject("menu");
                if (menu == null) return obj("detail", new JsonArray());
                JsonObject o = obj("menu", obj("itemId", s(menu, "itemId"), "itemPrice", dbl(menu, "itemPrice"), "tableNum", Math.max(1, l(menu, "tableNum")),
                        "includeMethodPrice", menu.has("includeMethodPrice") && menu.get("includeMethodPrice").getAsBoolean()));
                o.add("detail", menuGroups(menu));
                return o;
            }

            // ---- teams ----
            case "openteambill": {
                need(r, "teamBillAuth");
                JsonArray tables = r.a("bizTeamBillDetailParams"), ids = new JsonArray(), bsIds = new JsonArray();
                for (JsonElement e : tables) if (state(l(e.getAsJsonObject(), "pointId")) != 1) throw new Refused(416, "客位" + s(point(l(e.getAsJsonObject(), "pointId")), "name") + "不是空闲状态");
                long team = ++seq;
                for (JsonElement e : tables) {
                    JsonObject t = e.getAsJsonObject(), b = open(l(t, "pointId"), (int) l(t, "peopleQty"), l(t, "waiterId"), "");
                    dinner(b, r.l("dinnerTypeId"));
                    b.addProperty("teamId", team);
                    ids.add(l(b, "pointId"));
                    bsIds.add(l(b, "bsId"));
                }
                return obj("pointIds", ids, "bsIds", bsIds);
            }
            case "maketeam": case "manageteam": {
                need(r, name.equals("maketeam") ? "teamFormAuth" : "teamBillAuth");
                List<JsonObject> members = new ArrayList<>(); // the bill named (the one leaving), then the tables chosen
                if (r.l("pointId") != 0 || r.l("bsId") != 0) members.add(editable(r, bill(r)));
                for (JsonElement e : r.a("points")) {
                    JsonObject b = bills.get(open.get(l(e.getAsJsonObject(), "pointId")));
                    if (b == null) throw new Refused(413, "客位" + s(point(l(e.getAsJsonObject(), "pointId")), "name") + "没有开台，不能组团");
                    if (!members.contains(b)) members.add(editable(r, b));
                }
                if (name.equals("maketeam")) {
                    if (members.size() < 2) throw new Refused(-1, "组成团队至少需要两个客位");
                    for (JsonObject b : members) if (l(b, "teamId") != -1) throw new Refused(-1, "客位" + s(b, "pointName") + "已在团队中");
                } else if (members.isEmpty() || l(members.get(0), "teamId") == -1) throw new Refused(-1, "该客位不在团队中");
                long team = name.equals("maketeam") ? ++seq : -1, left = l(members.get(0), "teamId");
                for (JsonObject b : members) { b.addProperty("teamId", team); b.addProperty("_teamTime", iso()); }
                if (team == -1 && team(left).size() == 1) team(left).get(0).addProperty("teamId", -1); // a team of one is no team
                return new JsonObject();
            }
            case "initteamtablelist": { // the team of the point's bill: its tables as opened, and when it last changed (an edit names it back)
                JsonObject b = bill(r);
                if (l(b, "teamId") == -1) throw new Refused(-1, "该客位不在团队中");
                JsonArray tables = new JsonArray(), waiters = new JsonArray();
                for (JsonObject t : team(l(b, "teamId"))) {
                    tables.add(obj("pointId", l(t, "pointId"), "pointCode", s(t, "pointCode"), "pointName", s(t, "pointName"), "name", s(t, "pointName"), "waiterId", l(t, "waiterId"),
                            "salesmanId", 0, "peopleQty", l(t, "peopleQty"), "tableQty", Math.max(1, l(t, "tableQty")), "bsId", l(t, "bsId"), "mainPointFlg", l(t, "mainPointFlg")));
                    if (staff.containsKey(l(t, "waiterId"))) waiters.add(obj("id", l(t, "waiterId"), "name", s(t, "waiterName"), "code", s(staff.get(l(t, "waiterId")), "code")));
                }
                return obj("maxModifyTime", teamTime(l(b, "teamId")), "teamId", l(b, "teamId"), "dinnerTypeId", l(b, "dinnerTypeId"), "tableType", Math.max(1, l(b, "tableType")),
                        "currentTeamPoints", tables, "waiters", waiters, "salesmans", new JsonArray());
            }
            case "updateteambill": { // the team's tables as edited: one left out leaves the team, a free one named opens into it; people, tables, waiter and dinner type as given
                need(r, "teamBillAuth");
                long team = r.l("teamId");
                List<JsonObject> was = team(team), now = new ArrayList<>();
                if (was.isEmpty()) throw new Refused(413, "团队已结账或不存在");
                if (!teamTime(team).equals(r.s("maxModifyTime"))) throw new Refused(-1, "团队已在其他设备修改，请刷新后重试");
                for (JsonElement e : r.a("pointIds")) {
                    JsonObject b = bills.get(open.get(l(e.getAsJsonObject(), "id")));
                    if (b != null && !was.contains(b)) throw new Refused(416, "客位" + s(b, "pointName") + "已开台，不能加入团队");
                    if (b == null && state(l(e.getAsJsonObject(), "id")) != 1) throw new Refused(416, "客位" + s(point(l(e.getAsJsonObject(), "id")), "name") + "不是空闲状态");
                    if (b != null) editable(r, b);
                }
                if (r.a("pointIds").size() < 2) throw new Refused(-1, "团队至少需要两个客位");
                String time = iso();
                for (JsonElement e : r.a("pointIds")) {
                    JsonObject t = e.getAsJsonObject(), b = bills.get(open.get(l(t, "id")));
                    if (b == null) b = open(l(t, "id"), Math.max(1, (int) l(t, "peopleQty")), l(t, "waiterId"), "");
                    if (l(t, "peopleQty") > 0) b.addProperty("peopleQty", l(t, "peopleQty"));
                    b.addProperty("tableQty", Math.max(1, l(t, "tableQty")));
                    JsonObject w = l(t, "clearWaiterFlag") == 1 ? null : staff.get(l(t, "waiterId"));
                    if (w != null || l(t, "clearWaiterFlag") == 1) { b.addProperty("waiterId", w == null ? 0 : l(w, "id")); b.addProperty("waiterName", w == null ? "" : s(w, "name")); }
                    dinner(b, r.l("dinnerTypeId"));
                    if (r.l("tableType") > 0) b.addProperty("tableType", r.l("tableType"));
                    b.addProperty("teamId", team);
                    b.addProperty("_teamTime", time);
                    now.add(b);
                }
                for (JsonObject b : was) if (!now.contains(b)) b.addProperty("teamId", -1);
                return new JsonObject();
            }

            // ---- kitchen notices, temporary items ----
            case "addkitchenremark": {
                need(r, "informKitchenAuth");
                JsonObject b = bill(r);
                if (!b.has("_kitchen")) b.add("_kitchen", new JsonArray());
                if (r.s("informkitchen").isEmpty()) throw new Refused(-1, "请输入通知内容");
                JsonArray printers = new JsonArray(); // the kitchen printers the notice goes to, by name
                for (JsonElement id : r.a("cptridList"))
                    for (JsonElement p : arr(d, "printers")) if (s(p.getAsJsonObject(), "cptrid").equals(id.getAsString())) printers.add(s(p.getAsJsonObject(), "cname"));
                if (printers.size() == 0) throw new Refused(-1, "请选择打印机");
                b.getAsJsonArray("_kitchen").add(obj("id", "" + (++seq), "kitchenInform", r.s("informkitchen"), "operatorName", s(staff.get(r.user), "name"),
                        "isAllPrinter", r.p.has("isAllPrinter") && r.p.get("isAllPrinter").getAsBoolean(), "printerNameList", printers,
                        "createTime", iso())); // ISO time, as the notice history reads it
                return new JsonPrimitive("");
            }
            case "getinforemarklist": {
                JsonObject b = bill(r);
                return obj("operatorLogList", b.has("_kitchen") ? b.get("_kitchen") : new JsonArray(), "informkitchenList", arr(d, "kitchenRemarks"),
                        "psvPrinterList", arr(d, "printers"));
            }
            case "checkbills": { // the bill's record, the opening first (indexType 1) and the latest last (2)
                JsonObject b = bills.get(r.l("bsId"));
                if (b == null) throw new Refused(413, "订单已关闭或不存在");
                JsonArray record = new JsonArray();
                for (JsonElement e : arr(b, "_record")) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    x.addProperty("indexType", record.size() == 0 ? 1 : record.size() == arr(b, "_record").size() - 1 ? 2 : 0);
                    record.add(x);
                }
                return obj("pointName", s(b, "pointName"), "openTime", s(b, "openTime").replace('T', ' ').split("\\.")[0], "peopleQty", l(b, "peopleQty"), "tableQty", b.has("tableQty") ? l(b, "tableQty") : 1, "bills", record);
            }
            // ---- banquet packages (宴会套餐) made up on the bill from dishes already ordered ----
            case "tempitems": return obj("tempItems", arr(d, "feasts"));
            case "makeuppkgview": { // the shop's default banquet package and the bill's dishes that can go into one
                JsonObject b = bill(r), feast = arr(d, "feasts").size() > 0 ? arr(d, "feasts").get(0).getAsJsonObject() : new JsonObject();
                JsonArray dishes = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject(), it = items.get(l(ln, "itemId"));
                    if (ln.get("isPresent").getAsBoolean() || arr(ln, "pkgList").size() > 0) continue;
                    dishes.add(obj("scId", l(ln, "scId"), "itemId", l(ln, "itemId"), "name", s(ln, "itemName"), "pinyin", it == null ? "" : s(it, "pinyin"),
                            "code", s(ln, "itemCode"), "lastQty", dbl(ln, "quantity"), "price", dbl(ln, "price"), "lastSubtotal", dbl(ln, "subTotal"),
                            "busiType", 0, "mergeScId", 0, "unitName", s(ln, "unitName"), "auxiliaryUnitName", ""));
                }
                return obj("bsId", l(b, "bsId"), "pointName", s(b, "pointName"), "pointId", l(b, "pointId"), "peopleQty", l(b, "peopleQty"), "openTime", s(b, "openTime"),
                        "defaultPkgId", l(feast, "id"), "defaultPkgName", s(feast, "name"), "defaultPkgPrice", dbl(feast, "price"),
                        "canModifyPrice", feast.has("canModifyPrice") && feast.get("canModifyPrice").getAsBoolean(),
                        "includeMethodPrice", feast.has("includeMethodPrice") && feast.get("includeMethodPrice").getAsBoolean(), "serviceContents", dishes);
            }
            case "makeuppkg": { // the chosen lines leave the bill and become the parts of one banquet package line at the package's price
                need(r, "makeUpPkgAuth");
                JsonObject b = editable(r, bill(r)), feast = null;
                for (JsonElement e : arr(d, "feasts")) if (l(e.getAsJsonObject(), "id") == r.l("pkgId")) feast = e.getAsJsonObject();
                if (feast == null) throw new Refused(-1, "宴会套餐不存在");
                double price = r.p.has("pkgPartPrice") ? dbl(r.p, "pkgPartPrice") : dbl(feast, "price");
                if (price != dbl(feast, "price") && !feast.get("canModifyPrice").getAsBoolean()) throw new Refused(-1, s(feast, "name") + "不允许修改价格");
                JsonArray parts = new JsonArray(), lines = b.getAsJsonArray("itemList");
                for (JsonElement e : r.a("detailList")) {
                    JsonObject ln = null;
                    for (JsonElement x : lines) if (l(x.getAsJsonObject(), "scId") == l(e.getAsJsonObject(), "scId")) ln = x.getAsJsonObject();
                    if (ln == null) throw new Refused(-1, "品项不在账单中：" + l(e.getAsJsonObject(), "scId"));
                    lines.remove(ln);
                    ln.addProperty("subTotal", 0); // paid for by the package's price
                    parts.add(ln);
                }
                if (parts.size() == 0) throw new Refused(-1, "可组成宴会套餐的品项不可为空");
                JsonObject pkg = parts.get(0).getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> kv : obj("scId", ++seq, "itemId", l(feast, "id"), "id", l(feast, "id"), "itemCode", "", "code", "",
                        "itemName", s(feast, "name"), "name", s(feast, "name"), "itemSizeId", 0, "sizeId", 0, "itemSizeName", "", "sizeName", "", "unitName", "套",
                        "quantity", 1, "price", price, "origPrice", price, "isConfirmWeigh", false, "hasConfirmWeigh", false, "isFeast", true, "pkgType", 1, "createTime", iso(), "orderTime", now()).entrySet())
                    pkg.add(kv.getKey(), kv.getValue());
                pkg.add("methodList", new JsonArray());
                pkg.add("pkgList", parts);
                pkg.add("pkgs", parts);
                price(pkg);
                lines.add(pkg);
                total(b);
                return brief(b);
            }
            case "commitmodifydeal": { // a set meal on the bill gets the dishes now chosen in its groups (type 2 kept by scId, 0 added), at its count
                need(r, "editItemPkgBillAuth");
                JsonObject b = editable(r, bill(r)), ln = null, main = r.p.has("items") && r.p.get("items").isJsonObject() ? r.p.getAsJsonObject("items") : new JsonObject();
                String token = r.s("tokenId");
                if (!token.isEmpty() && !token.equals("0") && !usedTokens.add(token)) return brief(b); // the same change sent again
                for (JsonElement e : b.getAsJsonArray("itemList")) if (l(e.getAsJsonObject(), "scId") == r.l("scId")) ln = e.getAsJsonObject();
                if (ln == null || arr(ln, "pkgList").size() == 0) throw new Refused(-1, "套餐不在账单中");
                JsonArray parts = new JsonArray();
                for (JsonElement e : arr(main, "pkgList")) {
                    JsonObject pi = e.getAsJsonObject(), it = items.get(l(pi, "realItemId") != 0 ? l(pi, "realItemId") : l(pi, "itemId"));
                    if (it == null) throw new Refused(-1, "套餐明细品项不存在：" + s(pi, "itemId"));
                    if (dbl(pi, "qty") <= 0) continue;
                    JsonObject x = obj("scId", l(pi, "type") == 2 && l(pi, "scId") != 0 ? l(pi, "scId") : ++seq, "id", l(it, "id"), "itemId", l(it, "id"), "code", s(it, "code"),
                            "name", s(it, "name"), "itemName", s(it, "name"), "sizeId", l(pi, "itemSizeId"), "quantity", dbl(pi, "qty"),
                            "price", dbl(pi, "raisePrice"), "raisePrice", dbl(pi, "raisePrice"), "unitName", s(it, "unitName"),
                            "serveWayId", l(pi, "serveWayId") != 0 ? l(pi, "serveWayId") : l(it, "serveWayId"));
                    x.add("methodList", methodsOf(pi));
                    x.add("pkgList", new JsonArray());
                    x.addProperty("subTotal", round(dbl(pi, "raisePrice") * dbl(pi, "qty") + methodMoney(x, 1)));
                    parts.add(x);
                }
                if (parts.size() == 0) throw new Refused(-1, "套餐明细不可为空");
                if (dbl(main, "qty") > 0) ln.addProperty("quantity", dbl(main, "qty"));
                ln.add("pkgList", parts);
                ln.add("pkgs", parts);
                price(ln);
                total(b);
                return brief(b);
            }
            case "edititempkgbill": { // a banquet package on the bill takes the dishes now in it (type 2 kept by scId, 0 added), at its price and count
                need(r, "editItemPkgBillAuth");
                JsonObject b = editable(r, bill(r)), ln = null, main = r.p.has("items") && r.p.get("items").isJsonObject() ? r.p.getAsJsonObject("items") : new JsonObject();
                String token = r.s("tokenId");
                if (!token.isEmpty() && !token.equals("0") && !usedTokens.add(token)) return brief(b); // the same change sent again
                for (JsonElement e : b.getAsJsonArray("itemList")) if (l(e.getAsJsonObject(), "scId") == r.l("scId")) ln = e.getAsJsonObject();
                if (ln == null || arr(ln, "pkgList").size() == 0) throw new Refused(-1, "宴会套餐不在账单中");
                for (JsonElement e : arr(d, "feasts"))
                    if (l(e.getAsJsonObject(), "id") == l(ln, "itemId") && !e.getAsJsonObject().get("canModifyPrice").getAsBoolean() && main.has("price") && dbl(main, "price") != dbl(ln, "price"))
                        throw new Refused(-1, s(ln, "itemName") + "不允许修改价格");
                JsonArray parts = new JsonArray();
                for (JsonElement e : arr(main, "pkgList")) {
                    JsonObject pi = e.getAsJsonObject(), in = obj("itemId", l(pi, "realItemId"), "itemSizeId", l(pi, "itemSizeId"), "qty", dbl(pi, "qty"), "serveWayId", l(pi, "serveWayId"));
                    if (l(pi, "itemType") == 2) for (JsonElement t : arr(d, "tempItems")) if (l(t.getAsJsonObject(), "tempId") == l(pi, "realItemId")) in.add("tempItem", t.getAsJsonObject().deepCopy());
                    if (pi.has("methodList")) in.add("methodList", pi.get("methodList"));
                    JsonObject x = line(in);
                    if (l(pi, "type") == 2 && l(pi, "scId") != 0) x.addProperty("scId", l(pi, "scId"));
                    for (JsonElement o : arr(ln, "pkgList")) if (l(o.getAsJsonObject(), "scId") == l(x, "scId")) x.add("createTime", o.getAsJsonObject().get("createTime")); // kept: ordered when it was
                    x.addProperty("subTotal", 0); // paid for by the package's price
                    parts.add(x);
                }
                if (parts.size() == 0) throw new Refused(-1, "宴会套餐明细不可为空");
                if (dbl(main, "qty") > 0) ln.addProperty("quantity", dbl(main, "qty"));
                if (main.has("price")) ln.addProperty("price", dbl(main, "price"));
                ln.add("pkgList", parts);
                ln.add("pkgs", parts);
                price(ln);
                total(b);
                return brief(b);
            }
            case "menutempnewbychange": case "tempviewonline": { // the dishes a package's dish may be changed for (priced within the bounds), or a banquet menu arranged from, with their classes
                JsonArray found = new JsonArray(), classes = new JsonArray();
                Set<Long> classIds = new HashSet<>();
                for (JsonObject it : items.values()) {
                    if (l(it, "isPackage") == 1 || l(it, "isShow") == 0 || name.equals("menutempnewbychange") && (dbl(it, "stdPrice") < dbl(r.p, "lowerLimit") || dbl(it, "stdPrice") > dbl(r.p, "upperLimit"))) continue;
                    found.add(obj("code", s(it, "code"), "name", s(it, "name"), "realName", s(it, "name"), "pinyin", s(it, "pinyin"), "realItemId", l(it, "id"), "itemSizeId", -1, "sizeName", "",
                            "smallClassId", l(it, "smallClassId"), "bigClassId", 0, "unitId", l(it, "unitId"), "sizeCode", "", "price", dbl(it, "stdPrice"),
                            "unitName", s(it, "unitName"), "isConfirmWeigh", it.has("isConfirmWeigh") && it.get("isConfirmWeigh").getAsBoolean(), "serveWayId", l(it, "serveWayId")));
                    classIds.add(l(it, "smallClassId"));
                }
                for (JsonElement e : arr(d.getAsJsonObject("itemclasslist"), "itemClassList"))
                    if (classIds.contains(l(e.getAsJsonObject(), "id")))
                        classes.add(obj("id", "" + l(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name"), "pid", "0", "code", s(e.getAsJsonObject(), "code")));
                JsonObject o = new JsonObject();
                o.add("items", found);
                o.add("itemSmallClassList", classes);
                return o;
            }
            case "querytempitems": return obj("tempItems", arr(d, "tempItems"));
            case "updatetempmethod": { // the shop's temporary methods (type 1 lists them; 0 adds one, its fee a price or a share)
                JsonArray known = arr(d, "tempMethods");
                if (r.l("type") == 0) {
                    if (r.s("name").trim().isEmpty()) throw new Refused(-1, "请输入做法名称");
                    JsonObject m = null;
                    for (JsonElement e : known) if (s(e.getAsJsonObject(), "name").equals(r.s("name").trim())) m = e.getAsJsonObject();
                    if (m == null) known.add(m = obj("id", ++seq, "name", r.s("name").trim(), "isRelaCount", 0));
                    boolean fee = r.p.has("isNeedFee") && r.p.get("isNeedFee").getAsBoolean();
                    m.addProperty("isNeedFee", fee);
                    m.addProperty("feeType", r.l("feeType"));
                    m.addProperty("fee", fee && r.l("feeType") != 2 ? dbl(r.p, "stdPrice") : 0);
                    m.addProperty("feePercentage", fee && r.l("feeType") == 2 ? dbl(r.p, "feePercentage") : 0);
                    d.add("tempMethods", known);
                }
                return obj("methodList", known);
            }
            case "updatetempitem": {
                need(r, "temporaryItemAuth");
                JsonArray temps = arr(d, "tempItems");
                for (int i = temps.size() - 1; i >= 0; i--) if (l(temps.get(i).getAsJsonObject(), "tempId") == r.l("tempId")) temps.remove(i);
                JsonObject t = r.p.deepCopy();
                if (l(t, "tempId") == 0) t.addProperty("tempId", ++seq);
                t.remove("authCode");
                temps.add(t);
                d.add("tempItems", temps);
                return new JsonPrimitive("");
            }

            // ---- waiter: banquet menu templates (排菜单) ----
            case "newarrangeorder": case "updatearrangeorder": { // the template as the waiter arranged it; an update replaces the old one's contents
                JsonObject t = r.l("menuTempId") != 0 ? menuTemp(r.l("menuTempId")) : obj("id", ++seq, "createTime", now());
                if (r.s("name").trim().isEmpty()) throw new Refused(-1, "请输入排菜单名称");
                if (r.a("items").size() == 0) throw new Refused(-1, "请先点菜");
                JsonObject main = items.get(r.l("tempItemId"));
                t.addProperty("name", r.s("name"));
                t.addProperty("type", r.l("type") != 0 ? r.l("type") : 1);
                t.addProperty("itemId", main == null ? null : String.valueOf(r.l("tempItemId")));
                t.addProperty("itemName", main == null ? "" : s(main, "name"));
                t.addProperty("itemPrice", dbl(r.p, "menuPrice"));
                t.addProperty("tableNum", Math.max(1, r.l("tableNum")));
                t.addProperty("menuMode", r.l("menuMode"));
                t.addProperty("remark", r.s("remark"));
                for (JsonElement e : arr(d, "feasts")) if (l(e.getAsJsonObject(), "id") == r.l("tempItemId")) t.add("includeMethodPrice", e.getAsJsonObject().get("includeMethodPrice"));
                List<String> names = new ArrayList<>();
                for (JsonElement e : r.a("items")) names.add(s(e.getAsJsonObject(), "name") + "×" + java.math.BigDecimal.valueOf(dbl(e.getAsJsonObject(), "qty")).stripTrailingZeros().toPlainString());
                t.addProperty("orderContent", String.join("、", names));
                t.add("_items", r.a("items").deepCopy());
                menuTemps.put(l(t, "id"), t);
                return obj("id", l(t, "id"));
            }
            case "menutemps": { // a page of the templates of the type asked (0: all), newest first, those whose name has the search text
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject t : menuTemps.values())
                    if ((r.l("type") == 0 || l(t, "type") == r.l("type")) && s(t, "name").contains(r.s("searchText"))) found.add(0, t);
                int size = r.l("pageSize") > 0 ? (int) r.l("pageSize") : 10, from = (int) Math.max(0, r.l("pageNo") - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(found.size(), from + size); i++) {
                    JsonObject t = found.get(i).deepCopy();
                    t.remove("_items");
                    page.add(t);
                }
                return obj("bizMenuTempsTotal", found.size(), "bizMenuTemps", page);
            }
            case "findmenudetail": return menuGroups(menuTemp(r.l("menuTempId"))); // the template's dishes grouped by their class
            case "domenutempremove": {
                msg = "排菜单" + s(menuTemps.remove(l(menuTemp(r.l("menuTempId")), "id")), "name") + "已删除";
                return null;
            }
            case "menutempprint": case "sendkitchenmenu": { // the template goes to the shop's printer, or to the kitchen to prepare
                JsonObject t = menuTemp(r.l("menuTempId"));
                String k = name.equals("menutempprint") ? "_printTimes" : "_kitchenTimes";
                t.addProperty(k, l(t, k) + 1);
                msg = "排菜单" + s(t, "name") + (name.equals("menutempprint") ? "已打印" : "已发送厨房") + "，第" + l(t, k) + "次";
                return null;
            }

            // ---- waiter: the bill ----
            case "querybillbytotal": case "querybillbyorder": case "querybillbyserving": case "querycallupitems": case "queryserveprogress":
            case "queryupdateitems": {
                JsonObject b = bill(r);
                if (name.equals("querybillbytotal")) return b;
                JsonObject o = obj("bsId", l(b, "bsId"), "pointId", l(b, "pointId"), "kitchenMode", 0);
                o.add("items", b.get("itemList"));
                o.add("itemList", b.get("itemList"));
                o.add("scList", b.get("itemList"));
                return o;
            }
            case "queryweighitems": { // the lines sold by weight: their weighed quantity still to confirm (isConfirmWeigh 1 once confirmed)
                JsonObject b = bill(r);
                JsonArray weigh = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject();
                    if (ln.get("isConfirmWeigh").getAsBoolean())
                        weigh.add(obj("id", l(ln, "scId"), "itemId", l(ln, "itemId"), "itemName", s(ln, "itemName"), "itemClassId", l(ln, "smallClassId"),
                                "lastQty", dbl(ln, "quantity"), "isConfirmWeigh", ln.get("hasConfirmWeigh").getAsBoolean() ? 1 : 0, "unitName", s(ln, "unitName")));
                }
                return obj("bsId", l(b, "bsId"), "pointId", l(b, "pointId"), "items", weigh);
            }
            case "checkandlock": {
                JsonObject b = editable(r, bill(r));
                b.addProperty("_orderLock", r.user);
                return brief(b);
            }
            case "unlockorder": {
                JsonObject b = bills.get(r.l("bsId")) != null ? bills.get(r.l("bsId")) : bill(r);
                if (l(b, "_orderLock") == r.user || r.user == 0) b.addProperty("_orderLock", 0);
                return brief(b);
            }
            case "addorder": {
                return brief(addOrder(r, editable(r, bill(r)), r.a("items"), r.a("remarks")));
            }
            case "giveorder": return lineOp(r, "presentItemAuth", (b, ln, q) -> { JsonObject x = split(b, ln, q); x.addProperty("isPresent", true); x.addProperty("discFlg", 1); });
            case "cancelorder": return lineOp(r, "addExitBillAuth", (b, ln, q) -> { // the cancelled quantity leaves the bill and goes back to stock
                b.getAsJsonArray("itemList").remove(split(b, ln, q));
                stock.computeIfPresent(key(l(ln, "itemId"), l(ln, "itemSizeId")), (k, v) -> v + q);
            });
            case "hasten": return lineOp(r, "hastenAuth", (b, ln, q) -> ln.addProperty("reminderNumber", l(ln, "reminderNumber") + 1));
            case "serving": return lineOp(r, "servingAuth", (b, ln, q) -> { // servingType 3 takes a serving back (1 where 0 serves: the serve page, the serving history's record of the times sent)
                boolean back = r.l("servingType") == 3 || r.l("servingType") == 1;
                double done = back ? Math.max(0, dbl(ln, "serveFinishQty") - q) : Math.min(dbl(ln, "quantity"), dbl(ln, "serveFinishQty") + q);
                JsonArray records = arr(ln, "_serveRecords");
                long times = 0;
                for (JsonElement e : r.a("servings")) if (l(e.getAsJsonObject(), "scId") == l(ln, "scId")) times = l(e.getAsJsonObject(), "times");
                if (!back) records.add(obj("scId", l(ln, "scId"), "qty", round(done - dbl(ln, "serveFinishQty")), "servingType", 1, "servingTime", iso(), "times", records.size() == 0 ? 1 : l(records.get(records.size() - 1).getAsJsonObject(), "times") + 1));
                for (double left = dbl(ln, "serveFinishQty") - done; back && left > 0 && records.size() > 0; ) { // the record asked for, else the latest ones, go back
                    int i = records.size() - 1;
                    for (int k = 0; k < records.size(); k++) if (times != 0 && l(records.get(k).getAsJsonObject(), "times") == times) i = k;
                    JsonObject rec = records.get(i).getAsJsonObject();
                    double take = Math.min(left, dbl(rec, "qty"));
                    if (take >= dbl(rec, "qty")) records.remove(i); else rec.addProperty("qty", round(dbl(rec, "qty") - take));
                    left -= take;
                    times = 0;
                }
                ln.add("_serveRecords", records);
                ln.addProperty("serveFinishQty", done);
                ln.addProperty("servingPty", done); // 上菜 as the serve pages count it (served of lastQty)
                if (!back) ln.addProperty("servingTime", iso()); // a take-back leaves the time of the serving that remains
                else if (records.size() > 0) ln.addProperty("servingTime", s(records.get(records.size() - 1).getAsJsonObject(), "servingTime"));
                else ln.remove("servingTime");
            });
            case "print": { // the guest bill goes to the printer: all lines, or (incremental) those not printed yet
                need(r, "printBillAuth");
                JsonObject b = bill(r);
                int printed = 0;
                for (JsonElement e : b.getAsJsonArray("itemList"))
                    if (r.l("isIncrementalPrintGuestBill") != 1 || !e.getAsJsonObject().has("_printed")) { e.getAsJsonObject().addProperty("_printed", true); printed++; }
                b.addProperty("printTimes", l(b, "printTimes") + 1);
                msg = "客用单已打印，共" + printed + "项";
                return obj("printedLines", printed);
            }
            case "getserverecords": {
                for (JsonObject b : bills.values())
                    for (JsonElement e : b.getAsJsonArray("itemList"))
                        if (l(e.getAsJsonObject(), "scId") == r.l("scId")) return obj("servingRecordList", arr(e.getAsJsonObject(), "_serveRecords"));
                throw new Refused(-1, "品项不在账单中");
            }
            case "callupitems": return lineOp(r, "callUpAuth", (b, ln, q) -> { ln.addProperty("callUpQty", dbl(ln, "quantity")); ln.addProperty("callUpTime", upTime(r, ln)); });
            case "confirmweighitems": { // the success dialog shows what was confirmed
                List<String> done = new ArrayList<>();
                JsonElement res = lineOp(r, "isConfirmWeighAuth", (b, ln, q) -> { ln.addProperty("quantity", q); ln.addProperty("hasConfirmWeigh", true);
                    done.add(s(ln, "itemName") + java.math.BigDecimal.valueOf(q).stripTrailingZeros().toPlainString() + s(ln, "unitName")); });
                msg = "已确认称重：" + String.join("、", done);
                return res;
            }
            case "changeprice": return lineOp(r, "changePriceAuth", (b, ln, q) -> ln.addProperty("discFlg", 3)); // 3: price changed
            case "modifyitemmethods": return lineOp(r, "modifyItemMethodAuth", (b, ln, q) -> { });
            case "switchitem": return lineOp(r, "tranItemAuth", (b, ln, q) -> {
                JsonObject to = bills.get(open.get(r.l("fromPointId") != 0 ? r.l("pointId") : r.l("targetPointId"))); // the app names the source fromPointId, the target pointId
                if (to == b) throw new Refused(-1, "不能转到本客位");
                if (to == null) throw new Refused(413, "目标客位没有开台");
                JsonObject x = split(b, ln, q);
                b.getAsJsonArray("itemList").remove(x);
                to.getAsJsonArray("itemList").add(x);
                total(to);
            });
            case "checkpointservicefee": { // the two points charge the same service fee: rate and timed plan
                JsonObject a = point(r.l("pointId")), t = point(r.l("targetPointId"));
                return obj("same", dbl(a, "serviceScale") == dbl(t, "serviceScale") && l(a, "chargePlanId") == l(t, "chargePlanId"));
            }
            case "changepoint": {
                need(r, "modifyPointAuth");
                JsonObject b = editable(r, bill(r));
                long from = l(b, "pointId"), to = r.l("targetPointId");
                JsonObject p = point(to);
                if (state(to) != 1) throw new Refused(416, "客位" + s(p, "name") + "已被占用");
                open.remove(from);
                setState(from, 1);
                open.put(to, l(b, "bsId"));
                b.addProperty("pointId", to);
                b.addProperty("pointCode", s(p, "code"));
                b.addProperty("pointName", s(p, "name"));
                if (r.p.has("targetPointFee") && r.p.get("targetPointFee").getAsBoolean()) { // the bill takes the target's service fee from now on
                    b.addProperty("svcScale", dbl(p, "serviceScale"));
                    b.addProperty("packageRateState", dbl(p, "serviceScale") > 0 || p.has("chargePlanId") ? 1 : 0);
                    b.remove("_svcMoney");
                    b.remove("_planId");
                    if (p.has("chargePlanId")) { b.addProperty("_planId", l(p, "chargePlanId")); b.addProperty("_feeBegin", now()); b.add("_pauses", new JsonArray()); }
                }
                setState(to, 2);
                total(b);
                return brief(b);
            }
            case "mergebill": {
                need(r, "mergeBillAuth");
                Long toId = open.get(r.l("pointId")); // bsId names the bill merged away (the app's own), pointId the target
                if (toId == null) throw new Refused(413, "目标客位没有开台");
                JsonObject to = editable(r, bills.get(toId));
                Long fromId = open.get(r.l("fromPointId"));
                if (fromId == null || fromId == l(to, "bsId")) throw new Refused(413, "被并客位没有开台");
                JsonObject from = editable(r, bills.get(fromId));
                to.getAsJsonArray("itemList").addAll(from.getAsJsonArray("itemList"));
                from.add("itemList", new JsonArray());
                close(from, false);
                total(to);
                return brief(to);
            }
            case "closebill": {
                need(r, "closeBillAuth");
                JsonObject b = editable(r, bill(r));
                if (b.getAsJsonArray("itemList").size() > 0) throw new Refused(-102, "账单中有已点品项，不能关台");
                close(b, false);
                return new JsonPrimitive("");
            }
            case "abandonbill": case "cancelallbill": {
                need(r, "invalidBillAuth");
                JsonObject b = editable(r, bill(r));
                for (JsonElement e : b.getAsJsonArray("itemList"))
                    stock.computeIfPresent(key(l(e.getAsJsonObject(), "itemId"), l(e.getAsJsonObject(), "itemSizeId")), (k, v) -> v + dbl(e.getAsJsonObject(), "quantity"));
                b.add("itemList", new JsonArray());
                if (name.equals("cancelallbill")) return new JsonPrimitive(""); // every dish refunded; abandonbill then voids the bill
                close(b, false);
                // the self-service pad at this point hears that its order was cancelled
                push.accept("androidpanelwebsocketserver", obj("pushAction", "cancelOrder", "currentTimeMillis", "" + System.currentTimeMillis(),
                        "data", obj("id", "" + l(b, "bsId"), "displayName", s(b, "pointName"), "pointIndex", 0, "pointId", "" + l(b, "pointId"),
                                "type", "cancelOrder", "speechType", "1")).toString());
                return new JsonPrimitive("");
            }

            // ---- waiter: settling ----
            case "settlelock": {
                need(r, "closedAccountAuth");
                JsonObject b = bill(r);
                long by = l(b, "_settleLockBy");
                if (b.get("_settleLock").getAsBoolean() && by != 0 && by != r.user) // being settled by another waiter
                    throw new Refused(416, "账单正由" + s(staff.getOrDefault(by, new JsonObject()), "name") + "结算，已锁定。");
                if (!b.get("_settleLock").getAsBoolean()) editable(r, b); // the same waiter may open his settling (or the checked bill) again
                for (JsonElement e : b.getAsJsonArray("itemList"))
                    if (e.getAsJsonObject().get("isConfirmWeigh").getAsBoolean() && !e.getAsJsonObject().get("hasConfirmWeigh").getAsBoolean())
                        throw new Refused(417, "账单中有未确认称重的品项");
                b.addProperty("_settleLock", true);
                b.addProperty("_settleLockBy", r.user);
                setState(l(b, "pointId"), b.has("_checkedFrom") ? 3 : 5); // a 埋单'd table stays 埋单 while it is settled
                return brief(b);
            }
            case "presettle": case "presettlecoupon": {
                JsonObject b = bill(r);
                if (!b.get("_settleLock").getAsBoolean()) throw new Refused(-1, "请先锁定账单");
                String serial = "PS" + (++seq);
                long line = payAll(b, r.a("paywayList"), serial);
                return obj("pageSerialNo", serial, "tsPaywayId", line);
            }
            case "deletepayway": {
                JsonObject b = bill(r);
                JsonArray paid = b.getAsJsonArray("preSettlePaywayList");
                if (r.a("unsettleTicketDetails").size() > 0) { // aggregated tickets revoked: each can be verified again, and what it paid is due again
                    for (JsonElement e : r.a("unsettleTicketDetails")) {
                        JsonObject u = usedTickets.remove(s(e.getAsJsonObject(), "ticketCode"));
                        for (int i = paid.size() - 1; u != null && i >= 0; i--) if (l(paid.get(i).getAsJsonObject(), "id") == l(u, "tsPaywayId")) paid.remove(i);
                    }
                    return brief(b);
                }
                for (int i = paid.size() - 1; i >= 0; i--) {
                    JsonObject e = paid.get(i).getAsJsonObject();
                    if (l(e, "paywayId") == r.l("paywayId") || r.l("pwDetailId") != 0 && l(e, "id") == r.l("pwDetailId")) paid.remove(i);
                }
                return brief(b);
            }
            case "onlinepaybarcode": { // the guest's pay code scanned: the pending scan line (or a new one) is paid; the bill closes once fully paid where the shop's setting says so
                JsonObject b = bill(r);
                if (!r.s("barCode").matches("\\d{16,24}")) throw new Refused(-1, "付款码无效，请重新扫码");
                double due = round(total(b) - paid(b)), money = dbl(r.p, "payMoney") > 0 ? dbl(r.p, "payMoney") : due;
                if (money > due + 0.001) throw new Refused(-1, "支付金额大于待付金额" + due + "元");
                JsonObject line = pending(b, r.l("paywayId"));
                if (line == null) pay(b, obj("paywayId", r.l("paywayId") != 0 ? r.l("paywayId") : l(shop, "onlinePaywayId"), "payMoney", money), "PS" + (++seq));
                else { line.addProperty("payMoney", money); line.addProperty("takeMoney", money); line.remove("_pending"); }
                if (l(d.getAsJsonObject("queryconfig"), "isPayEnoughWithScanCodeToClossBill") == 1 && paid(b) + 0.001 >= total(b)) close(b, true);
                return obj("state", 1);
            }
            case "updatescancodepaymoney": { // the amount the scan line will take
                JsonObject b = bill(r), line = pending(b, 0);
                if (line == null) throw new Refused(-1, "没有待支付的扫码支付");
                double due = round(total(b) - paid(b));
                if (dbl(r.p, "money") <= 0 || dbl(r.p, "money") > due + 0.001) throw new Refused(-1, "支付金额应在0到" + due + "元之间");
                line.addProperty("payMoney", dbl(r.p, "money"));
                line.addProperty("takeMoney", dbl(r.p, "money"));
                return new JsonPrimitive("");
            }
            case "settle": case "manualpay": case "fastenforcesettle": {
                if (name.equals("settle")) need(r, "closedAccountAuth");
                JsonObject b = bill(r);
                if (!name.equals("settle")) { // the guest's online payment confirmed by hand
                    JsonObject line = pending(b, 0);
                    if (line != null) b.getAsJsonArray("preSettlePaywayList").remove(line);
                    pay(b, obj("paywayId", line != null ? l(line, "paywayId") : l(shop, "onlinePaywayId"), "payMoney", total(b) - paid(b)), "PS" + (++seq));
                }
                payAll(b, r.a("paywayList"), "PS" + (++seq));
                if (paid(b) + 0.001 < total(b)) throw new Refused(-1, "付款金额不足，还需支付" + round(total(b) - paid(b)) + "元");
                close(b, true);
                return obj("pageSerialNo", "PS" + seq, "state", 1, "isSettled", 1);
            }
            case "queryservicefee": case "offservicefee": case "onservicefee": case "modifyservicefee": case "pauseservicefee": {
                JsonObject b = bill(r);
                if (name.equals("offservicefee") || name.equals("modifyservicefee")) need(r, "changePriceAuth"); // waiving or changing the fee
                if (name.equals("offservicefee")) b.addProperty("_svcOff", true);
                if (name.equals("onservicefee")) { b.addProperty("_svcOff", false); b.remove("_svcMoney"); }
                if (name.equals("modifyservicefee")) {
                    if (r.p.has("scale") && !r.p.get("scale").isJsonNull()) { b.addProperty("svcScale", round(dbl(r.p, "scale") * 100)); b.remove("_svcMoney"); } // the app sends a ratio
                    else b.addProperty("_svcMoney", dbl(r.p, "money"));
                    b.addProperty("_svcOff", false);
                }
                if (name.equals("pauseservicefee")) { // type 0 pauses the room's timed fee, 1 resumes it (packageRateState 1 timing, 2 paused, 0 none)
                    int want = r.l("type") == 0 ? 1 : 2;
                    if (l(b, "packageRateState") != want) throw new Refused(-1, l(b, "packageRateState") == 0 ? "该客位没有包房计时费" : want == 1 ? "包房费已暂停计时" : "包房费正在计时");
                    b.addProperty("packageRateState", 3 - want);
                    JsonArray pauses = arr(b, "_pauses"); // the pause's period, for the room's timed fee
                    if (want == 1) pauses.add(obj("id", ++seq, "beginTime", now()));
                    else if (pauses.size() > 0) pauses.get(pauses.size() - 1).getAsJsonObject().addProperty("endTime", now());
                    b.add("_pauses", pauses);
                }
                total(b);
                double fee = dbl(b, "svcFee"), orig = b.has("_planId") ? dbl(timed(b), "serviceFeeTotal") : round(dbl(b, "origTotal") * dbl(b, "svcScale") / 100);
                JsonObject p = point(l(b, "pointId")), out = obj("orig_fee", orig, "itemLastTotal", dbl(b, "origTotal"),
                        "servicefee", obj("last_fee", fee, "orig_fee", orig, "is_modify", b.has("_svcMoney") || dbl(b, "svcScale") != dbl(p, "serviceScale"), "service_scale", dbl(b, "svcScale") / 100));
                if (dbl(p, "serviceScale") > 0) out.add("pointMng", obj("service_charge_type", 2, "service_charge", dbl(p, "serviceScale") / 100)); // a share of the bill
                if (b.has("_planId")) { // a timed room fee (type 4: by its charge plan)
                    JsonObject info = timed(b);
                    info.addProperty("serviceFeeLastTotal", fee);
                    out.add("serviceFeeInfo", info);
                    out.add("chargePlanList", arr(d, "chargePlans"));
                    out.add("pointMng", obj("service_charge_type", 4, "service_charge", 0));
                }
                return out;
            }
            case "changeservicefeetime": { // the room's timed fee: the plan and its rules, the start, a fixed end (a right), the pauses as edited
                JsonObject b = bill(r);
                if (!b.has("_planId")) throw new Refused(-1, "该客位没有计时服务费");
                boolean fixEnd = r.p.has("modifyEndTime") && r.p.get("modifyEndTime").getAsBoolean();
                if (fixEnd) need(r, "changePriceAuth");
                if (plan(r.l("chargePlanId")) == null) throw new Refused(-1, "收费方案不存在");
                if (at(r.s("beginTime")) > at(r.s("endTime"))) throw new Refused(-1, "开始时间不能晚于结束时间");
                JsonArray pauses = new JsonArray();
                for (JsonElement e : r.a("pauseTimeList")) {
                    JsonObject x = e.getAsJsonObject();
                    if (!s(x, "endTime").isEmpty() && at(s(x, "beginTime")) > at(s(x, "endTime"))) throw new Refused(-1, "暂停开始时间不能晚于结束时间");
                    pauses.add(obj("id", l(x, "id") != 0 ? l(x, "id") : ++seq, "beginTime", s(x, "beginTime")));
                    if (!s(x, "endTime").isEmpty()) pauses.get(pauses.size() - 1).getAsJsonObject().addProperty("endTime", s(x, "endTime"));
                }
                b.addProperty("_planId", r.l("chargePlanId"));
                b.addProperty("_feeBegin", r.s("beginTime"));
                if (fixEnd) b.addProperty("_feeEnd", r.s("endTime"));
                b.addProperty("_addRulesFlg1", r.l("addRulesFlg1"));
                b.addProperty("_addRulesFlg2", r.l("addRulesFlg2"));
                b.add("_pauses", pauses);
                b.remove("_svcMoney"); // the fee follows the times again
                total(b);
                return new JsonObject();
            }
            case "canonlinerefund": case "onlinerefund": { // a guest's online payment (a 507 pay way: 微信, 支付宝, 付款码) taken back before settling
                JsonObject b = null;
                for (JsonObject x : bills.values()) if (l(x, "bsId") == r.l("bsId") || s(x, "bsCode").equals(r.s("bsCode"))) b = x;
                if (b == null || b.get("_closed").getAsBoolean()) throw new Refused(413, "订单已关闭或不存在");
                double online = 0;
                long way = l(shop, "onlinePaywayId");
                for (JsonElement e : b.getAsJsonArray("preSettlePaywayList"))
                    if (online(e.getAsJsonObject())) { online += dbl(e.getAsJsonObject(), "payMoney"); way = l(e.getAsJsonObject(), "paywayId"); }
                double want = r.p.has("money") ? dbl(r.p, "money") : r.p.has("refundMoney") ? dbl(r.p, "refundMoney") : online;
                if (name.equals("canonlinerefund")) return obj("onlinePayRefund", online > 0 && want <= online + 0.001, "refundDetail", "线上支付" + round(online) + "元可退");
                if (online <= 0 || want > online + 0.001) throw new Refused(-1, "退款金额超过线上支付金额");
                JsonArray paid = b.getAsJsonArray("preSettlePaywayList");
                for (int i = paid.size() - 1; i >= 0; i--) if (online(paid.get(i).getAsJsonObject())) paid.remove(i);
                if (online - want > 0.001) pay(b, obj("paywayId", way, "payMoney", round(online - want)), "PS" + (++seq));
                return obj("rfOrderId", "RF" + (++seq));
            }
            case "querydiscplanlist": return obj("discountPlanList", arr(d, "discPlans"));
            case "fixdisc": { // a fixed amount off the bill (手工定额); 0 takes it off again
                JsonObject b = bill(r);
                double money = dbl(r.p, "money");
                if (money != 0) need(r, "discAuth");
                b.addProperty("_fixMoney", 0);
                if (money < 0 || money > total(b) + 0.001) throw new Refused(-1, "定额优惠不能超过应付金额" + total(b) + "元");
                b.addProperty("_fixMoney", money);
                total(b);
                return brief(b);
            }
            case "printpresettlebill": { // the pre-settle bill goes to the shop's printer with the amounts due and paid
                JsonObject b = bill(r);
                need(r, "printBillAuth");
                b.addProperty("prePrintCount", l(b, "prePrintCount") + 1);
                b.addProperty("_prePrinted", "应付" + total(b) + "元，已付" + paid(b) + "元");
                return new JsonPrimitive("");
            }
            case "judgeempifhaspaywayopset": { // cheque, entertainment and free settling each need their own right
                long type = r.l("payTypeId");
                if (type == 503 || type == 504 || type == 505) need(r, type == 503 ? "chequePayAuth" : type == 504 ? "entertainPayAuth" : "freePayAuth");
                msg = (type == 503 ? "支票" : type == 504 ? "招待" : type == 505 ? "免单" : "该方式") + "结算" + java.math.BigDecimal.valueOf(dbl(r.p, "payMoney")).stripTrailingZeros().toPlainString() + "元已准许";
                return new JsonPrimitive("");
            }
            case "checkmutex": { // one discount plan at a time on a bill: the plans already chosen come with the call
                for (JsonElement e : r.a("selectedPlans"))
                    if (r.l("newPlanId") != 0 && l(e.getAsJsonObject(), "id") != r.l("newPlanId")) {
                        String plan = "";
                        for (JsonElement x : arr(d, "discPlans")) if (l(x.getAsJsonObject(), "id") == l(e.getAsJsonObject(), "id")) plan = s(x.getAsJsonObject(), "name");
                        return obj("mutex", true, "msg", "与已选优惠「" + plan + "」互斥，请先取消");
                    }
                return obj("mutex", false, "msg", "");
            }
            case "discount": { // a discount plan (disctype 2) or a given scale (1) on the whole bill; disctype 0 takes it off
                JsonObject b = editableDisc(r, bill(r));
                if (r.l("disctype") == 3 || r.l("cancelDisctype") == 3) { // dishes each at its own scale (单品折扣); cancelling takes them all off
                    if (r.l("disctype") == 3) need(r, "discAuth");
                    for (JsonElement e : r.a("items")) if (dbl(e.getAsJsonObject(), "scale") < 0 || dbl(e.getAsJsonObject(), "scale") > 100) throw new Refused(-1, "折扣比例应在0到100之间");
                    for (JsonElement x : b.getAsJsonArray("itemList")) {
                        x.getAsJsonObject().remove("_discScale");
                        for (JsonElement e : r.a("items"))
                            if (l(e.getAsJsonObject(), "scId") == l(x.getAsJsonObject(), "scId")) x.getAsJsonObject().addProperty("_discScale", dbl(e.getAsJsonObject(), "scale"));
                    }
                    total(b);
                    return obj("disc_money", dbl(b, "_singleMoney"));
                }
                JsonObject plan = new JsonObject();
                if (r.l("disctype") == 2) {
                    for (JsonElement e : arr(d, "discPlans")) if (l(e.getAsJsonObject(), "id") == r.l("planid")) plan = e.getAsJsonObject();
                    if (!plan.has("id")) throw new Refused(-1, "折扣方案不存在");
                    if (l(plan, "hasAuth") == 0) need(r, "discAuth"); // a plan the waiter may not give needs a manager's code
                } else if (r.l("disctype") == 1) {
                    need(r, "discAuth");
                    double scale = dbl(r.p, "discscale");
                    if (scale <= 0 || scale > 100) throw new Refused(-1, "折扣比例应在0到100之间");
                    plan = obj("id", 0, "name", "指定折扣", "discScale", scale, "discMode", -1);
                }
                JsonArray plans = new JsonArray();
                if (plan.has("id")) plans.add(obj("id", l(plan, "id"), "type", r.l("disctype"), "prefType", l(plan, "discMode") == 0 ? 7 : l(plan, "discMode") == 1 ? 8 : 5,
                        "name", s(plan, "name"), "money", 0));
                b.addProperty("discScale", plan.has("id") ? dbl(plan, "discScale") : 100);
                b.add("discPlanList", plans);
                total(b);
                return obj("disc_money", dbl(b, "discMoney"));
            }
            case "querysingledisclist": { // the bill's dishes a single-dish discount can take (not gifts), at their scale if they have one
                JsonArray list = new JsonArray();
                for (JsonElement e : bill(r).getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject();
                    double pkg = 0;
                    for (JsonElement x : arr(ln, "pkgList")) pkg += dbl(x.getAsJsonObject(), "subTotal");
                    list.add(obj("id", l(ln, "scId"), "item_name", s(ln, "itemName"), "is_can_discount", !ln.get("isPresent").getAsBoolean(), "last_item_price", dbl(ln, "price"),
                            "orig_subtotal", dbl(ln, "subTotal"), "last_qty", dbl(ln, "quantity"), "pkgFlg", arr(ln, "pkgList").size() > 0 ? 1 : 0, "pkgRaisePriceTotal", round(pkg),
                            "last_make_fee", methodMoney(ln, dbl(ln, "quantity")), "isSelected", ln.has("_discScale"), "discScale", ln.has("_discScale") ? dbl(ln, "_discScale") : 100, "discSum", 0));
                }
                return obj("bsItems", list);
            }
            case "getticketdata": { // how many of the coupon (by its face value) the amount still due takes, and what they may pay of it
                JsonObject b = bill(r), way = null;
                for (JsonElement e : arr(d.getAsJsonObject("paywaylist"), "paywayList")) if (l(e.getAsJsonObject(), "id") == r.l("paywayId")) way = e.getAsJsonObject();
                if (way == null || dbl(way, "ticketValue") <= 0) throw new Refused(-1, "该支付方式不是代金券");
                double due = Math.max(0, round(total(b) - Math.max(paid(b), dbl(r.p, "payMoney"))));
                return obj("useNum", Math.ceil(due / dbl(way, "ticketValue")), "usePrice", due, "isEnableSingleTicket", false, "singleTicketPriceList", new JsonArray());
            }
            case "wipezero": {
                JsonObject b = bill(r);
                b.addProperty("_wipe", r.p.get("wipeFlg").getAsBoolean());
                total(b);
                return brief(b);
            }

            // ---- bill views: call up, hold dishes, merge view ----
            case "mergebillview": { // the bill to check with the guest: lines of one dish, size and price merged, with their package dishes
                JsonObject b = bill(r);
                Map<String, JsonObject> merged = new LinkedHashMap<>();
                for (JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject();
                    String k = key(l(ln, "itemId"), l(ln, "itemSizeId")) + ":" + dbl(ln, "price") + ":" + ln.get("isPresent").getAsBoolean() + ":" + ln.get("methodList");
                    JsonObject m = merged.get(k);
                    if (m == null) {
                        String shown = s(ln, "itemName") + (s(ln, "itemSizeName").isEmpty() ? "" : "(" + s(ln, "itemSizeName") + ")") + (ln.get("isPresent").getAsBoolean() ? "[赠]" : "");
                        JsonArray pkg = new JsonArray();
                        for (JsonElement x : arr(ln, "pkgList")) pkg.add(obj("itemId", s(x.getAsJsonObject(), "itemId"), "name", s(x.getAsJsonObject(), "itemName"),
                                "itemName", s(x.getAsJsonObject(), "itemName"), "lastQty", dbl(x.getAsJsonObject(), "quantity"), "unitName", s(x.getAsJsonObject(), "unitName")));
                        merged.put(k, m = obj("itemId", s(ln, "itemId"), "itemSizeId", s(ln, "itemSizeId"), "itemName", s(ln, "itemName"), "name", shown,
                                "itemSizeName", s(ln, "itemSizeName"), "unitName", s(ln, "unitName"), "orderTime", s(ln, "orderTime"), "lastQty", 0, "lastSubtotal", 0,
                                "pkgFlg", pkg.size() > 0 ? 1 : 0, "pkgList", pkg));
                    }
                    m.addProperty("lastQty", round(dbl(m, "lastQty") + dbl(ln, "quantity")));
                    m.addProperty("lastSubtotal", round(dbl(m, "lastSubtotal") + (ln.get("isPresent").getAsBoolean() ? 0 : dbl(ln, "subTotal"))));
                }
                JsonArray list = new JsonArray();
                merged.values().forEach(list::add);
                return obj("itemList", list, "lastTotal", total(b), "code", s(b, "bsCode"));
            }
            case "callupview": case "stopfoodview": {
                JsonObject b = bill(r), o = brief(b);
                JsonArray stop = new JsonArray(), go = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("itemList")) { // held dishes as the hold screen lists them: scId as id
                    JsonObject ln = e.getAsJsonObject(), it = items.get(l(ln, "itemId"));
                    (ln.has("_stopped") ? stop : go).add(obj("id", s(ln, "scId"), "itemCode", s(ln, "itemCode"), "itemName", s(ln, "itemName"),
                            "itemPinyin", it == null ? "" : s(it, "pinyin"), "lasyQty", dbl(ln, "quantity"), "sort", stop.size() + go.size(),
                            "unitName", s(ln, "unitName"), "createTime", s(ln, "createTime")));
                }
                for (String k : new String[]{"pointName", "openTime", "bsCode"}) o.add(k, b.get(k));
                o.addProperty("code", s(b, "bsCode"));
                o.addProperty("kitchenEnable", true);
                o.add("itemList", b.get("itemList"));
                o.add("callUpList", b.get("itemList"));
                o.add("stopFoodList", stop);
                o.add("unStopFoodList", go);
                o.add("callBigClassList", new JsonArray());
                o.add("callUpClassList", new JsonArray());
                return o;
            }
            case "callupitem": {
                JsonObject b = editable(r, bill(r));
                Set<String> stop = new HashSet<>(), go = new HashSet<>();
                for (JsonElement e : r.a("stopFoodList")) stop.add(e.getAsString());
                for (JsonElement e : r.a("unStopFoodList")) go.add(e.getAsString());
                List<String> called = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject();
                    JsonObject up = null; // the dishes ticked (callUps), else the whole table
                    for (JsonElement c : r.a("callUps")) if (l(c.getAsJsonObject(), "scId") == l(ln, "scId")) up = c.getAsJsonObject();
                    if (up != null || r.a("callUps").size() == 0) {
                        ln.addProperty("callUpQty", dbl(ln, "quantity"));
                        ln.addProperty("callUpTime", upTime(r, ln));
                        called.add(s(ln, "itemName"));
                    }
                    if (stop.contains(s(ln, "scId")) || stop.contains(s(ln, "itemCode"))) ln.addProperty("_stopped", true);
                    if (go.contains(s(ln, "scId")) || go.contains(s(ln, "itemCode"))) ln.remove("_stopped");
                }
                msg = "已起菜：" + String.join("、", called);
                return brief(b);
            }
            case "stopfood": { // the dishes chosen from the not-held list (unStopFoodList) are held, those from the held list resumed; type 1/2 holds/resumes the whole table
                JsonObject b = editable(r, bill(r));
                Set<String> hold = new HashSet<>(), resume = new HashSet<>();
                for (JsonElement e : r.a("unStopFoodList")) hold.add(e.getAsString());
                for (JsonElement e : r.a("stopFoodList")) resume.add(e.getAsString());
                long type = r.l("stopFoodType");
                int n = 0;
                for (JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject();
                    if ((type == 1 || hold.contains(s(ln, "scId"))) && !ln.has("_stopped")) { ln.addProperty("_stopped", true); n++; }
                    if ((type == 2 || resume.contains(s(ln, "scId"))) && ln.has("_stopped")) { ln.remove("_stopped"); n++; }
                }
                if (n == 0) throw new Refused(-1, "没有可操作的品项");
                return obj("msg", (type == 2 || type == 0 && hold.isEmpty() ? "恢复" : "停菜") + "成功，共" + n + "项");
            }

            // ---- tickets: Meituan vouchers and aggregated (JuHe) coupons, checked against the shop's tickets ----
            case "checkmtticket": return ticket(r.s("ticketCode"));
            case "queryticket": {
                JsonObject t;
                try { t = ticket(r.s("couponCode")); } catch (Refused e) { return obj("code", 0, "msg", e.getMessage()); }
                JsonArray all = new JsonArray();
                all.add(t);
                JsonObject data = obj("canUseMaxCount", 1, "ticketAllParam", all);
                for (String k : new String[]{"canUseItems", "canAddItem", "classTicketMoneyList"}) data.add(k, new JsonArray());
                return obj("code", 1, "msg", "", "data", data);
            }
            case "verifymtticket": case "verifyticket": {
                JsonObject b = bill(r), t;
                try { t = ticket(r.s("ticketCode")); } catch (Refused e) { if (name.equals("verifyticket")) return obj("code", 0, "msg", e.getMessage()); throw e; }
                long count = Math.max(1, r.l("ticketCount")), way = l(shop, "ticketPaywayId");
                JsonArray ways = r.a("paywayList");
                if (name.equals("verifyticket") && ways.size() > 0) way = l(ways.get(ways.size() - 1).getAsJsonObject(), "paywayId"); // the aggregated ticket's own pay way comes last
                pay(b, obj("paywayId", way, "payMoney", Math.min(dbl(t, "ticketValue") * count, total(b) - paid(b))), "PS" + (++seq));
                JsonArray lines = b.getAsJsonArray("preSettlePaywayList");
                usedTickets.put(s(t, "ticketCode"), obj("bs_id", "" + l(b, "bsId"), "ticket_code", s(t, "ticketCode"), "ticketName", s(t, "ticketName"), "name", s(t, "ticketName"),
                        "ticket_value", dbl(t, "ticketValue"), "ticket_count", count, "pay_money", dbl(t, "ticketValue") * count, "payway_id", "" + way, "settle_state", 0,
                        "tsPaywayId", lines.size() > 0 ? l(lines.get(lines.size() - 1).getAsJsonObject(), "id") : 0, "verifyTime", now()));
                return name.equals("verifyticket") ? obj("code", 1, "msg", "核销成功", "data", new JsonObject()) : brief(b);
            }
            case "getmtticket": {
                JsonArray list = new JsonArray();
                for (JsonObject u : usedTickets.values()) if (s(u, "bs_id").equals(r.s("bsId")) && s(u, "payway_id").equals("" + l(shop, "ticketPaywayId"))) list.add(u);
                return list;
            }
            case "getticketdetails": { // the aggregated tickets verified on the bill with that pay way, to revoke
                JsonArray list = new JsonArray();
                for (JsonObject u : usedTickets.values()) {
                    if (!s(u, "bs_id").equals(r.s("bsId")) || !s(u, "payway_id").equals(r.s("paywayId"))) continue;
                    JsonObject t = null;
                    for (JsonElement e : arr(d, "tickets")) if (s(e.getAsJsonObject(), "ticketCode").equals(s(u, "ticket_code"))) t = e.getAsJsonObject();
                    list.add(obj("ticketCode", s(u, "ticket_code"), "ticketName", s(u, "ticketName"), "couponType", l(t, "couponType"), "couponTypeName", "代金券",
                            "paywayId", s(u, "payway_id"), "channelName", s(t, "channelName"), "buyPrice", dbl(t, "buyPrice"), "payMoney", dbl(u, "pay_money"),
                            "ticketIncome", dbl(t, "buyPrice"), "marketPrice", dbl(u, "ticket_value"), "verifyTime", s(u, "verifyTime"), "ifTimeOut", false, "timeOutMsg", ""));
                }
                return obj("code", 1, "msg", "", "data", obj("usedTicketDetails", list));
            }

            // ---- online (guest self-order) orders ----
            case "checkwuorderlist": return obj("bills", arr(d, "onlineOrders"), "newRvTime", onlineTime);
            case "querywuuorderdetail": return online(r.l("orderId"));
            case "printwuuorderbill": { // the online order goes to the shop's printer
                JsonObject o = online(r.l("id"));
                o.addProperty("printTimes", l(o, "printTimes") + 1);
                msg = "线上订单" + s(o, "code") + "（" + s(o, "pointName") + "）已打印";
                return new JsonPrimitive("");
            }
            case "addwuuorderbill": case "cancelwuuorderbill": {
                JsonObject o = online(r.l("orderId") != 0 ? r.l("orderId") : r.l("id"));
                JsonObject b = null;
                if (name.equals("addwuuorderbill")) {
                    long pid = r.l("pointId") != 0 ? r.l("pointId") : l(o, "pointId");
                    b = open.containsKey(pid) ? editable(r, bills.get(open.get(pid))) : open(pid, Math.max(1, (int) l(o, "people")), r.user, s(o, "note"));
                    JsonArray lines = new JsonArray();
                    for (JsonElement e : arr(o, "items"))
                        lines.add(obj("itemId", l(e.getAsJsonObject(), "itemId"), "itemSizeId", l(e.getAsJsonObject(), "itemSizeId"), "qty", dbl(e.getAsJsonObject(), "itemcount")));
                    addOrder(r, b, lines, new JsonArray());
                }
                d.getAsJsonArray("onlineOrders").remove(o);
                onlineTime = now();
                push.accept("onlinearchive", onlineNews());
                return b == null ? new JsonPrimitive("") : brief(b);
            }

            // ---- banquet packages: the package's part classes and parts, what is chosen by default (or on the bill's line) ----
            case "feastonline": {
                JsonObject pkg = items.get(r.l("pkgId"));
                if (pkg == null || l(pkg, "isPackage") != 1) throw new Refused(-1, "套餐不存在：" + r.l("pkgId"));
                JsonArray classes = new JsonArray(), parts = new JsonArray(), chosen = new JsonArray();
                for (JsonElement e : arr(d.getAsJsonObject("pkglist"), "pkgClassList"))
                    if (l(e.getAsJsonObject(), "pkgId") == l(pkg, "id"))
                        classes.add(obj("id", l(e.getAsJsonObject(), "pkgClassId"), "code", s(e.getAsJsonObject(), "pkgClassCode"), "name", s(e.getAsJsonObject(), "pkgClassName")));
                JsonObject onBill = null; // modifying an ordered package: its parts as ordered
                if (r.l("scId") != 0) for (JsonObject b : bills.values()) for (JsonElement e : b.getAsJsonArray("itemList"))
                    if (l(e.getAsJsonObject(), "scId") == r.l("scId")) onBill = e.getAsJsonObject();
                for (JsonElement e : arr(d.getAsJsonObject("pkglist"), "pkgNormalList")) {
                    JsonObject pt = e.getAsJsonObject(), it = items.get(l(pt, "itemId")), size = sizes.get(l(pt, "itemSizeId"));
                    if (l(pt, "pkgId") != l(pkg, "id") || it == null) continue;
                    long sizeId = size == null ? -1 : l(size, "id");
                    boolean out = stock.getOrDefault(key(l(pt, "itemId"), l(pt, "itemSizeId")), 1.0) <= 0;
                    JsonObject part = obj("itemId", "" + l(it, "id"), "realItemId", l(it, "id"), "itemSizeId", sizeId, "code", s(it, "code"), "name", s(it, "name"),
                            "realName", s(it, "name"), "pinyin", s(it, "pinyin"), "price", dbl(pt, "raisePrice"), "salePrice", dbl(pt, "raisePrice"), "promotePrice", dbl(pt, "raisePrice"),
                            "priceType", 0, "costPrice", dbl(pt, "raisePrice"), "smallClassId", l(pt, "pkgClassId"), "bigClassId", "" + l(it, "smallClassId"),
                            "unitId", "" + l(it, "unitId"), "unitName", s(it, "unitName"), "serveWayId", l(it, "serveWayId"), "servewayName", "",
                            "sizeName", size == null ? "" : s(size, "name"), "sizeCode", size == null ? "" : s(size, "sizeId"), "intro", "", "auxiliaryUnitName", "",
                            "isSellout", out, "apportionFlg", false, "enableMutiSize", size != null, "isConfirmWeigh", false, "isAdvanceWeighing", false, "enableEasyDiskModifyQty", false);
                    parts.add(part);
                    double qty = dbl(pt, "defaultQty");
                    if (onBill != null) {
                        qty = 0;
                        for (JsonElement x : arr(onBill, "pkgList")) if (l(x.getAsJsonObject(), "itemId") == l(it, "id")) qty += dbl(x.getAsJsonObject(), "quantity");
                    }
                    if (qty <= 0 || out) continue;
                    JsonObject pick = part.deepCopy();
                    for (String k : new String[]{"code", "realName", "pinyin", "price", "unitName", "bigClassId", "sizeCode"}) pick.remove(k);
                    pick.addProperty("itemName", s(it, "name"));
                    pick.addProperty("itemCode", s(it, "code"));
                    pick.addProperty("itemUnit", s(it, "unitName"));
                    pick.addProperty("stdPrice", dbl(pt, "raisePrice"));
                    pick.addProperty("defaultQty", qty);
                    pick.addProperty("itemType", 1);
                    pick.addProperty("scId", "");
                    pick.add("methodList", new JsonArray());
                    chosen.add(pick);
                }
                JsonObject o = new JsonObject();
                o.add("itemPkgClassList", classes);
                o.add("itemPkgPartData", obj("id", "" + l(pkg, "id"), "name", s(pkg, "name"), "price", dbl(pkg, "stdPrice"), "costPrice", 0, "discFlg", 0,
                        "isNotFollowAmount", false, "lastQty", 1, "minAddQty", 1, "maxAddQty", 99, "unit", s(pkg, "unitName"), "unitId", "" + l(pkg, "unitId"),
                        "smallClassId", "" + l(pkg, "smallClassId"), "bigclassid", ""));
                o.add("itemPkgpartListSelected", chosen);
                o.add("itemPkgpartListUnSelected", parts);
                return o;
            }

            // ---- carts saved on the server ----
            case "saveorder": {
                JsonArray lines = new JsonArray();
                Map<String, Long> keyed = new HashMap<>(); // the pad's key of each line (itemIndex) → its scId
                for (JsonElement e : r.a("items")) { // kept as read back: the pad's item type (1 dish, 2 temporary), class and line total
                    JsonObject in = e.getAsJsonObject(), ln = line(in);
                    if (in.has("itemIndex")) keyed.put(s(in, "itemIndex"), l(ln, "scId"));
                    ln.addProperty("itemType", l(in, "itemType"));
                    ln.addProperty("busiType", l(in, "busiType"));
                    ln.addProperty("classId", l(ln, "smallClassId"));
                    ln.addProperty("subTotal", round(dbl(ln, "price") * dbl(ln, "quantity")));
                    if (ln.get("itemType").getAsLong() == 2) ln.addProperty("tempItemName", s(ln, "name"));
                    if (!in.has("pkgList")) ln.remove("pkgList"); // a plain dish: the pad reads back a line with a pkgList as a set meal
                    lines.add(ln);
                }
                for (int i = 0; i < lines.size(); i++) { // a side dish keeps its link to its main dish, read back as mergeScId
                    String main = s(r.a("items").get(i).getAsJsonObject(), "mergeItemIndex");
                    if (keyed.containsKey(main)) lines.get(i).getAsJsonObject().addProperty("mergeScId", keyed.get(main));
                }
                carts.put(r.l("pointId"), lines);
                JsonObject b = bills.get(open.get(r.l("pointId")));
                if (b != null) b.addProperty("isScOrder", 1); // the bill says a saved cart waits
                return new JsonPrimitive("");
            }
            case "readorder": return obj("itemList", carts.getOrDefault(r.l("pointId"), new JsonArray()));
            case "deleteorder": { // named by the bill
                JsonObject b = bill(r);
                carts.remove(l(b, "pointId"));
                b.addProperty("isScOrder", 0);
                return new JsonPrimitive("");
            }

            // ---- deposits ----
            case "initdepositrecord": {
                JsonObject dep = obj("id", ++seq, "code", "YJ" + seq, "state", 0, "createPosId", l(shop, "posId"), "relationPointId", 0, "relationPointName", "",
                        "depositType", r.l("depositType"), "payMoney", 0, "remainingSum", 0, "registerTime", now(), "operatorId", r.user, "remark", "");
                dep.add("paywayDTOList", new JsonArray());
                dep.add("detailList", new JsonArray());
                dep.addProperty("peopleQty", "1");
                dep.addProperty("operatorName", s(staff.get(r.user), "name"));
                dep.addProperty("shiftName", "全天");
                deposits.put(seq, dep);
                JsonArray ways = new JsonArray(); // the shop's pay ways in the deposit's shape (paywayTypeId: 507 scans the guest's code)
                for (JsonElement e : arr(d.getAsJsonObject("paywaylist"), "paywayList")) {
                    JsonObject w = e.getAsJsonObject();
                    ways.add(obj("id", s(w, "id"), "name", s(w, "name"), "code", s(w, "code"), "paywayTypeId", l(w, "typeId")));
                }
                return obj("buffetDeposit", dep, "paywayList", ways);
            }
            case "registerdeposit": {
                need(r, "regDepositAuth");
                JsonObject dep = deposit(r);
                if (r.p.has("payMoney") && dbl(r.p, "payMoney") <= 0) throw new Refused(-1, "押金金额不正确");
                register(dep, r.p, r.a("paywayDTOList"));
                return new JsonObject();
            }
            case "preregisterdeposit": { // a deposit the guest's pay code will pay: its amount and details wait for the payment
                need(r, "regDepositAuth");
                JsonObject dep = deposit(r);
                if (dbl(r.p, "payMoney") <= 0) throw new Refused(-1, "押金金额不正确");
                dep.add("_pre", r.p.deepCopy());
                return new JsonObject();
            }
            case "depositpay": case "depositmanualcheck": case "depositforcesettle": { // the guest's pay code pays the waiting deposit, or the waiter confirms (forces) its payment by hand
                JsonObject dep = deposit(r), pre = dep.has("_pre") ? dep.getAsJsonObject("_pre") : null;
                if (pre == null) throw new Refused(-1, "押金未登记或已支付");
                if (name.equals("depositpay") && !r.s("barCode").matches("\\d{16,24}")) throw new Refused(-1, "付款码无效，请重新扫码");
                register(dep, pre, arrOf(obj("paywayId", r.s("paywayId"), "payMoney", dbl(pre, "payMoney"))));
                dep.remove("_pre");
                return new JsonObject();
            }
            case "depositpaystate": { // paid once the deposit is registered
                JsonObject dep = deposits.get(r.l("depositId"));
                if (dep == null || l(dep, "state") == 0) throw new Refused(-1, "押金尚未支付");
                return new JsonObject();
            }
            case "printdepositbill": { // the deposit's slip goes to the shop's printer
                JsonObject dep = deposit(r);
                dep.addProperty("printTimes", l(dep, "printTimes") + 1);
                msg = "押金单" + s(dep, "code") + "已打印，余额" + java.math.BigDecimal.valueOf(dbl(dep, "remainingSum")).stripTrailingZeros().toPlainString() + "元";
                return new JsonObject();
            }
            case "querydepositdetail": {
                JsonArray list = new JsonArray();
                for (JsonObject dep : deposits.values()) if (l(dep, "state") != 0) list.add(dep);
                return list;
            }
            case "canceldeposit": case "confiscatedeposit": case "updatedepositremark": case "depositwithpoint": case "revokerelationpoint": {
                if (name.equals("confiscatedeposit")) need(r, "confiscateDepositAuth");
                JsonObject dep = deposit(r);
                if (name.equals("updatedepositremark")) dep.addProperty("remark", r.s("remark"));
                else if (name.equals("depositwithpoint") || name.equals("revokerelationpoint")) {
                    JsonObject p = name.equals("depositwithpoint") ? point(r.l("pointId")) : new JsonObject();
                    dep.addProperty("relationPointId", l(p, "id"));
                    dep.addProperty("relationPointName", s(p, "name"));
                } else {
                    double left = dbl(dep, "remainingSum"), out = name.equals("canceldeposit") && r.p.has("cancelMoney") ? dbl(r.p, "cancelMoney") : left;
                    if (out <= 0 || out > left + 0.001) throw new Refused(-1, "退还金额不能超过押金余额" + left);
                    dep.addProperty("remainingSum", round(left - out));
                    if (left - out < 0.001) dep.addProperty("depositStatus", name.equals("canceldeposit") ? 2 : 3);
                    // the part returned (state 2) or confiscated (3) goes on the deposit's details; its label: 1 part returned, 5 part confiscated, both 1,5, all returned 3, all confiscated 6
                    JsonObject part = obj("id", ++seq, "code", s(dep, "code"), "parentId", l(dep, "id"), "state", name.equals("canceldeposit") ? 2 : 3, "payMoney", out, "remainingSum", round(left - out),
                            "peopleQty", s(dep, "peopleQty"), "registerTime", now(), "operatorName", s(staff.get(r.user), "name"), "shiftName", s(dep, "shiftName"), "depositStatus", 0, "depositLabel", "0");
                    part.add("paywayDTOList", dep.get("paywayDTOList"));
                    part.add("detailList", new JsonArray());
                    arr(dep, "detailList").add(part);
                    boolean returned = false, confiscated = false;
                    for (JsonElement e : arr(dep, "detailList")) if (l(e.getAsJsonObject(), "state") == 2) returned = true; else confiscated = true;
                    dep.addProperty("depositLabel", returned && confiscated ? "1,5" : left - out >= 0.001 ? (returned ? "1" : "5") : returned ? "3" : "6");
                }
                return new JsonObject();
            }

            // ---- sell-out and limits ----
            case "queryitemsellout": case "queryitemlimit": {
                JsonArray out = new JsonArray(), limited = new JsonArray();
                stock.forEach((k, v) -> (v <= 0 ? out : limited).add(obj("itemId", Long.parseLong(k.split(":")[0]), "itemSizeId", Long.parseLong(k.split(":")[1]),
                        "type", 1, "itemSelloutType", 1, "restQuantity", v, "limitQuantity", v, "salesQuantity", 0)));
                JsonObject o = new JsonObject();
                o.add("itemSellouts", out);
                o.add("itemLimits", limited);
                return o;
            }
            case "printselloutitems": { // the sold-out dishes' list goes to the shop's printer
                List<String> out = new ArrayList<>();
                stock.forEach((k, v) -> { if (v <= 0) out.add(s(items.get(Long.parseLong(k.split(":")[0])), "name")); });
                if (out.isEmpty()) throw new Refused(-1, "没有沽清的品项");
                msg = "沽清单已打印：" + String.join("、", out);
                return new JsonObject();
            }
            case "itemselloutssubmit": case "itemlimitsubmit": {
                boolean sell = name.equals("itemselloutssubmit");
                need(r, sell ? "itemSelloutAuth" : "itemLimitAuth");
                for (JsonElement e : r.a("ids")) stock.remove(key(l(e.getAsJsonObject(), "itemId"), sizeOf(e.getAsJsonObject())));
                for (JsonElement e : r.a(sell ? "newItemSellouts" : "newItemLimits"))
                    stock.put(key(l(e.getAsJsonObject(), "itemId"), sizeOf(e.getAsJsonObject())), sell ? 0 : dbl(e.getAsJsonObject(), "restQuantity"));
                return new JsonObject();
            }

            // ---- members ----
            case "querycrmmemberinfo": return obj("crmMemberInfo", member(r));
            case "crmdiscont": { // the member's card on the settling bill: member prices while it is on, standard prices once it is taken off
                JsonObject b = bill(r), m = r.s("cardNo").isEmpty() ? null : member(r);
                if (paid(b) > 0 && m == null) throw new Refused(-1, "已有支付方式，请先删除支付方式");
                b.addProperty("cardNo", m == null ? "" : s(m, "cardNo"));
                b.addProperty("isVip", m != null);
                b.addProperty("cardType", m == null ? "" : s(m, "cardKindName")); // the bill's card type, which the menu's member button shows
                boolean memberPrice = m != null && r.p.has("isMemberprice") && r.p.get("isMemberprice").getAsBoolean();
                for (JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject ln = e.getAsJsonObject(), item = items.get(l(ln, "itemId")), size = sizes.get(l(ln, "itemSizeId"));
                    if (item == null || ln.get("isPresent").getAsBoolean()) continue;
                    JsonObject from = size != null && l(size, "itemId") == l(item, "id") ? size : item;
                    ln.addProperty("price", dbl(from, memberPrice ? "memberPrice" : "stdPrice"));
                    price(ln);
                }
                total(b);
                return obj("hasOtherReduction", 0, "maLingType", 0, "maLingLocation", 0, "itemList", "[]", "itemClassList", "[]");
            }
            case "verifycrm": { // the member's card goes on the bill: member prices, consumption recorded at settling; no card number takes the member off
                JsonObject m = r.s("cardNo").isEmpty() ? null : member(r), b = editable(r, bill(r));
                b.addProperty("cardNo", m == null ? "" : s(m, "cardNo"));
                b.addProperty("isVip", m != null);
                b.addProperty("cardType", m == null ? "" : s(m, "cardKindName")); // the bill's card type, which the menu's member button shows
                return new JsonPrimitive(m == null ? "" : s(m, "cardNo"));
            }
            case "sendsmscode": {
                member(r);
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(r.s("mobile"), code);
                System.out.println("[POS stand-in] SMS to " + r.s("mobile") + ": " + code);
                msg = "验证码已发送至" + r.s("mobile").replaceAll("(?<=^\\d{3})\\d{4}", "****");
                return new JsonObject();
            }
            case "smsverify": {
                if (r.s("smsCode").isEmpty() || !r.s("smsCode").equals(smsCodes.get(r.s("mobile")))) throw new Refused(-1, "验证码错误");
                smsCodes.remove(r.s("mobile"));
                return new JsonPrimitive(s(member(r), "cardNo"));
            }
            case "getcrmloginurl": { // the member sign-in page this pad shows as a QR code; the guest's phone opens it
                String token = String.valueOf(++seq);
                signIns.put(devId(r), token);
                signedIn.remove(token);
                System.out.println("[POS stand-in] member sign-in page: http://" + host + "/cy7/crmlogin/" + token);
                return obj("url", "http://" + host + "/cy7/crmlogin/" + token);
            }
            case "getloginstate": { // 101 once the guest has signed in (or registered) on this pad's page, with the member's card
                JsonObject m = signedIn.remove(signIns.getOrDefault(devId(r), ""));
                if (m == null) return obj("state", 100, "devId", devId(r));
                signIns.remove(devId(r));
                return obj("state", 101, "devId", devId(r), "crmData", obj("cardKindId", s(m, "cardType"), "cardNo", s(m, "cardNo"), "kindName", s(m, "cardKindName"),
                        "memberId", s(m, "memberId"), "mobile", s(m, "mobile"), "openShopId", s(d.getAsJsonObject("shop"), "id")));
            }
            case "memberallcards": case "querycrmmemberandrule": {
                JsonObject m = member(r), card = obj("cardNo", s(m, "cardNo"), "cardTypeName", s(m, "cardKindName"), "statusName", "正常",
                        "balanceMoney", dbl(m, "cardLeftMoney"), "balanceScore", dbl(m, "cardLeftIntegral"));
                JsonArray cards = new JsonArray();
                cards.add(card);
                return obj("memberAllCards", obj("cardCount", 1, "memberId", s(m, "memberId"), "cardList", cards));
            }
            case "printcrmsellorcharge": { // the member's card sale or top-up slip goes to the shop's printer
                JsonObject m = member(r);
                m.addProperty("_slips", l(m, "_slips") + 1);
                msg = "会员卡" + s(m, "cardNo") + "的" + (r.s("operationName").isEmpty() ? "业务" : r.s("operationName")) + "单已打印";
                return new JsonObject();
            }
            case "querycrm7memberconsumelist": return obj("memberConsumeList", arr(member(r), "_consume"), "consumeList", new JsonArray());
            case "queryalllabel": case "crmmemberlabelshow": case "addmemberlabel": case "changememberlabel": {
                JsonObject m = member(r);
                JsonArray mine = arr(m, "_labels");
                for (JsonElement e : r.a("delLabels")) for (int i = mine.size() - 1; i >= 0; i--)
                    if (s(mine.get(i).getAsJsonObject(), "labelId").equals(s(e.getAsJsonObject(), "labelId"))) mine.remove(i);
                for (JsonElement e : r.a("addLabels")) mine.add(e);
                m.add("_labels", mine);
                return obj("selectedLabelList", mine, "allLabelList", arr(d, "memberLabels"), "addLabels", r.a("addLabels"));
            }
            default: // master data as the shop holds it; a call the shop does not know is refused
                if (!d.has(name) || name.startsWith("_")) throw new Refused(-1, "服务器不支持此请求：" + name);
                return d.get(name);
        }
    }

    /** The master-data lists the data update reads, by their archCodes name and the call that serves them. */
    static final String[][] ARCHIVES = {{"shop", "shoplist"}, {"area", "arealist"}, {"pointType", "pointtypelist"}, {"point", "pointlist"},
            {"padCustomClass", "padcustomclasslist"}, {"padCustomItem", "padcustomitemlist"}, {"item", "itemlist"}, {"itemSize", "itemsizelist"},
            {"size", "sizelist"}, {"methodClass", "methodclasslist"}, {"method", "methodlist"}, {"itemMethod", "itemmethodlist"}, {"pkg", "pkglist"},
            {"serveWay", "servewaylist"}, {"billRemark", "billremarklist"}, {"reason", "reasonlist"}, {"payway", "paywaylist"}, {"emp", "emplist"},
            {"menuMode", "menumodelist"}, {"menuPage", "menupagelist"}, {"menuDetail", "menudetaillist"}, {"duty", "dutylist"},
            {"itemPlan", "itemplanlist"}, {"pointandgroup", "pointandgrouprelation"}, {"itemandgroup", "itemandgrouprelation"},
            {"itemClass", "itemclasslist"}, {"unit", "unit"}, {"methodGroup", "methodgrouplist"}, {"huoGuo", "huoguolist"}, {"yhPkg", "yhpkglist"},
            {"itemMoreEat", "itemmoreeat"}, {"recommend", "recommenditemlist"}, {"dailyBuffet", "dailybuffetlist"}, {"dinnerType", "dinnertypelist"},
            {"archClassMt", "getarchclassmt"}, {"methodGroupForMenu", "methodgrouplistformenu"}, {"archItemPartAssociatedClass", "architempartassociatedclass"}};

    /** archupdate: each list's code is the fingerprint of the list as the shop holds it now, so a pad fetches only the lists changed since its last update; updateType is the shop's image update (shop.imageUpdateType: 0 every picture again, 1 only the changed ones). */
    JsonObject archUpdate() {
        JsonObject codes = new JsonObject();
        StringBuilder all = new StringBuilder();
        for (String[] a : ARCHIVES) {
            String c = code(d.get(a[1]));
            codes.addProperty(a[0].equals("archItemPartAssociatedClass") ? a[0] : a[0] + "Code", c); // the one named without "Code"
            all.append(c);
        }
        JsonObject o = obj("archCode", code(new JsonPrimitive(all.toString())), "updateType", l(d.getAsJsonObject("shop"), "imageUpdateType"));
        o.add("archCodes", codes);
        return o;
    }

    /** A short fingerprint of the data: it changes when the data does. */
    static String code(JsonElement data) {
        return data == null ? "0" : Integer.toHexString(data.toString().hashCode());
    }

    // ---- bills ----

    JsonObject point(long pid) {
        JsonObject p = points.containsKey(pid) ? points.get(pid) : virtuals.get(pid);
        for (JsonElement e : arr(d, "reservations")) if (p == null && l(e.getAsJsonObject(), "pid") != 0 && l(e.getAsJsonObject(), "pointId") == pid) p = reservedPoint(e.getAsJsonObject());
        if (p == null) throw new Refused(-1, "客位不存在");
        return p;
    }

    /** A free point with a reservation on it shows as reserved (4). */
    int state(long pid) {
        int st = state.getOrDefault(pid, 1);
        for (JsonElement e : arr(d, "reservations")) if (st == 1 && l(e.getAsJsonObject(), "pointId") == pid) return 4;
        return st;
    }

    void setState(long pid, int st) {
        state.put(pid, st);
        JsonObject p = point(pid), b = bills.get(open.get(pid));
        // the table channel: [{isExistsPos, methodName, data: [PointBean]}]; TablePresenter copies state into pointState
        JsonObject bean = obj("id", pid, "pid", l(p, "pid"), "code", s(p, "code"), "name", s(p, "name"), "bsId", b == null ? "0" : "" + l(b, "bsId"),
                "state", st, "lastTotal", b == null ? 0 : total(b),
                "callState", bells.contains(pid) ? "Y" : "N", "deposit", 0, "defCapacity", l(p, "defCapacity"), "peopleqty", b == null ? 0 : l(b, "peopleQty"), "isVIP", false,
                "spendTime", b == null ? "0" : "" + (System.currentTimeMillis() - at(s(b, "openTime"))) / 60000, // minutes open, as TablePresenter parses them
                "isContinuedBill", false, "openTime", b == null ? "" : s(b, "openTime"), "have_item", 0, "addFlag", 0,
                "tableQty", 1, "billRemark", "", "advanceBalance", b == null ? 0 : round(total(b) - paid(b))); // what is left to pay: the map marks a bill paid in part (9) or in full (10)
        JsonArray data = new JsonArray();
        data.add(bean);
        JsonObject refresh = obj("isExistsPos", false, "methodName", "point");
        refresh.add("data", data);
        JsonArray msg = new JsonArray();
        msg.add(refresh);
        push.accept("channel", msg.toString());
    }

    JsonObject status(JsonObject p) {
        long pid = l(p, "id");
        JsonObject b = bills.get(open.get(pid)), res = new JsonObject();
        for (JsonElement e : arr(d, "reservations")) if (l(e.getAsJsonObject(), "pointId") == pid) res = e.getAsJsonObject();
        String date = res.has("reserveDate") ? new SimpleDateFormat("yyyy-MM-dd'T'").format(new Date()) + s(res, "reserveDate") + ":00.000" : ""; // today at the booked time
        JsonObject dinner = obj("dinnerTypeId", l(res, "bookType"));
        dinner(dinner, l(res, "bookType"));
        if (b != null) dinner = b;
        return obj("bookPerson", s(res, "contactName"), "contactTel", s(res, "contactTel"), "reservePeopleQty", l(res, "peopleQty"),
                "reserveDate", date, "bookingTimes", s(res, "reserveDate"), "bookSource", s(res, "frominfoName"), "bookTypeName", s(dinner, "dinnerTypeName"),
                // the booking as the map's tile reads it (gender 1 男 2 女), and a reservation held on a virtual point (位预留)
                "bookGender", l(res, "gender"), "gender", l(res, "gender"), "bookreservePeopleQty", "" + l(res, "peopleQty"), "bookReserveDate", date,
                "bookContactTelBS", s(res, "contactTel"), "virtualFlg", l(res, "pid") != 0, "bookOrderId", res.has("id") ? "" + l(res, "id") : null, "bookType", "" + l(res, "bookType"),
                "pointId", pid, "pid", l(p, "pid"), "pointCode", s(p, "code"), "pointName", s(p, "name"), "areaId", l(p, "areaId"), "pointState", state(pid),
                "bsId", b == null ? 0 : l(b, "bsId"), "peopleqty", b == null ? 0 : l(b, "peopleQty"), "defCapacity", l(p, "defCapacity"),
                "lastTotal", b == null ? 0 : total(b), "openTime", b == null ? "" : s(b, "openTime"), "tableQty", Math.max(1, b == null ? l(res, "tableQty") : l(b, "tableQty")),
                "teamId", b == null ? -1 : l(b, "teamId"), "mainPointFlg", b == null ? 0 : l(b, "mainPointFlg"), "isVIP", 0,
                // the same point as a PointLocationResponse (startTime in epoch ms)
                "id", pid, "name", s(p, "name"), "billAmount", b == null ? 0 : total(b), "startTime", b == null ? "" : "" + at(s(b, "openTime")),
                "dinnerTypeId", "" + l(dinner, "dinnerTypeId"), "dinnerTypeName", s(dinner, "dinnerTypeName"),
                "currentTimeStamp", System.currentTimeMillis(), "haveItems", b == null ? 0 : b.getAsJsonArray("itemList").size() > 0 ? 1 : 0, "deposit", 0);
    }

    JsonObject open(long pid, int people, long waiterId, String remark) {
        JsonObject p = point(pid);
        if (state(pid) != 1) throw new Refused(416, "客位" + s(p, "name") + (state(pid) == 4 ? "已被预订，请按预订开台" : "已开台，不能重复开台"));
        if (people <= 0) throw new Refused(-1, "请输入就餐人数");
        long bsId = ++seq;
        JsonObject w = staff.get(waiterId), shop = d.getAsJsonObject("shop");
        JsonObject b = obj("bsId", bsId, "bsCode", "YY" + bsId, "pointId", pid, "pointCode", s(p, "code"), "pointName", s(p, "name"),
                "peopleQty", people, "openTime", iso(), "waiterId", waiterId, "waiterName", w == null ? "" : s(w, "name"),
                "posId", l(shop, "posId"), "posName", s(shop, "posName"), "dinnerMode", 1, "remark", remark, "teamId", -1, "cardNo", "",
                "discScale", 100, "svcScale", dbl(p, "serviceScale"), "packageRateState", dbl(p, "serviceScale") > 0 ? 1 : 0, "isSettled", 0, "_settleLock", false, "_orderLock", 0, "_wipe", false, "_closed", false);
        for (String k : new String[]{"itemList", "billRemarkList", "preSettlePaywayList"}) b.add(k, new JsonArray());
        dinner(b, l(arr(d.getAsJsonObject("dinnertypelist"), "dinnerTypeList").get(0).getAsJsonObject(), "id")); // the shop's first, unless the opening names one
        if (p.has("chargePlanId")) { // a room charged by time: timing from the opening
            b.addProperty("_planId", l(p, "chargePlanId"));
            b.addProperty("_feeBegin", now());
            b.addProperty("packageRateState", 1);
        }
        bills.put(bsId, b);
        open.put(pid, bsId);
        total(b);
        setState(pid, 2);
        return b;
    }

    JsonObject menuTemp(long id) {
        JsonObject t = menuTemps.get(id);
        if (t == null) throw new Refused(-1, "排菜单不存在或已删除");
        return t;
    }

    /** One dish of a template as its detail shows it: the arranged dish with the shop's names for it. */
    JsonObject tempDish(JsonObject t, JsonObject in) {
        JsonObject it = items.getOrDefault(l(in, "itemId"), new JsonObject()), size = sizes.get(l(in, "itemSizeId"));
        JsonObject x = obj("id", l(in, "itemId"), "menuTempId", l(t, "id"), "itemId", l(in, "itemId"), "code", s(it, "code"),
                "itemName", s(in, "name").isEmpty() ? s(it, "name") : s(in, "name"), "qty", dbl(in, "qty"), "itemSizeId", l(in, "itemSizeId"),
                "sizeName", size == null ? "" : s(size, "name"), "smallClassId", l(in, "smallClassId") != 0 ? l(in, "smallClassId") : l(it, "smallClassId"),
                "unitId", l(in, "unitId"), "unitName", s(it, "unitName"), "salePrice", dbl(in, "salePrice"), "itemType", l(in, "itemType"),
                "discFlg", l(in, "discFlg"), "serveWayId", l(in, "serveWayId"), "includeMethodPrice", t.has("includeMethodPrice") && t.get("includeMethodPrice").getAsBoolean());
        JsonArray ms = new JsonArray();
        List<String> text = new ArrayList<>();
        for (JsonElement e : arr(in, "methodList")) {
            JsonObject m = e.getAsJsonObject();
            ms.add(obj("methodId", l(m, "id"), "name", s(m, "name"), "fee", dbl(m, "price"), "qty", dbl(m, "qty")));
            text.add(s(m, "name"));
        }
        x.add("methodList", ms);
        x.addProperty("methodText", String.join(",", text));
        return x;
    }

    /** A template's (or a booked menu's) dishes grouped by their class, with each group's count and money. */
    JsonArray menuGroups(JsonObject t) {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : arr(t, "_items")) {
            JsonObject in = e.getAsJsonObject(), x = tempDish(t, in);
            JsonArray pkg = new JsonArray();
            for (JsonElement pe : arr(in, "pkgList")) pkg.add(tempDish(t, pe.getAsJsonObject()));
            x.addProperty("pkgFlg", pkg.size() > 0 ? 1 : 0);
            x.add("pkgList", pkg);
            long cls = l(x, "smallClassId");
            JsonObject c = null;
            for (JsonElement ce : arr(d.getAsJsonObject("itemclasslist"), "itemClassList")) if (l(ce.getAsJsonObject(), "id") == cls) c = ce.getAsJsonObject();
            JsonObject g = groups.computeIfAbsent(cls, k -> obj("itemClassId", k, "qty", 0, "total", 0, "items", new JsonArray()));
            g.addProperty("code", c == null ? "" : s(c, "code"));
            g.addProperty("itemClassName", c == null ? "其他" : s(c, "name"));
            g.addProperty("qty", dbl(g, "qty") + dbl(x, "qty"));
            g.addProperty("total", round(dbl(g, "total") + dbl(x, "qty") * dbl(x, "salePrice")));
            g.getAsJsonArray("items").add(x);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** The entries on the book of the reservation with that id (one a table it books: a team's books several). */
    List<JsonObject> booked(long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(d, "reservations")) if (l(e.getAsJsonObject(), "id") == id) out.add(e.getAsJsonObject());
        if (out.isEmpty()) throw new Refused(-1, "预订单不存在或已开台");
        return out;
    }

    /** A reservation leaves the book as its table opens; it is kept for its booked menu. */
    void take(JsonObject res) {
        d.getAsJsonArray("reservations").remove(res);
        taken.add(res);
    }

    void putBack(JsonObject res) {
        taken.remove(res);
        d.getAsJsonArray("reservations").add(res);
    }

    /** The virtual point a reservation holds beside its table (位预留): the table's, under the reservation's id and name. */
    JsonObject reservedPoint(JsonObject res) {
        JsonObject p = point(l(res, "pid")).deepCopy();
        for (String k : new String[]{"code", "name", "displayName"}) p.addProperty(k, s(res, "pointName"));
        p.addProperty("id", l(res, "pointId"));
        p.addProperty("pid", l(res, "pid"));
        return p;
    }

    /** The open bills of a team. */
    List<JsonObject> team(long teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (Long bsId : open.values()) if (teamId != -1 && l(bills.get(bsId), "teamId") == teamId) out.add(bills.get(bsId));
        return out;
    }

    /** When the team last changed: its latest opening or edit. */
    String teamTime(long teamId) {
        String last = "";
        for (JsonObject b : team(teamId)) {
            String t = b.has("_teamTime") ? s(b, "_teamTime") : s(b, "openTime");
            if (t.compareTo(last) > 0) last = t;
        }
        return last;
    }

    /** The bill's dinner type (餐型), when the shop has the one named. */
    void dinner(JsonObject b, long id) {
        for (JsonElement e : arr(d.getAsJsonObject("dinnertypelist"), "dinnerTypeList"))
            if (l(e.getAsJsonObject(), "id") == id) {
                b.addProperty("dinnerTypeId", id);
                b.addProperty("dinnerTypeName", s(e.getAsJsonObject(), "name"));
            }
    }

    /** The open bill the call names (bsId, else the point's open bill). */
    JsonObject bill(Req r) {
        JsonObject b = bills.get(r.l("bsId"));
        if (b == null) b = bills.get(open.get(r.l("pointId")));
        if (b == null && r.l("bsId") == 0) for (JsonObject x : bills.values()) if (l(x, "pointId") == r.l("pointId")) b = x; // the table's last bill, closed since
        if (b != null && b.get("_closed").getAsBoolean() && b.get("isSettled").getAsInt() == 1) throw new Refused(412, "该客位已结账"); // the app: 412 settled (该客位已结账), 413 closed otherwise (it sends the waiter home)
        if (b == null || b.get("_closed").getAsBoolean()) throw new Refused(413, "订单已关闭或不存在");
        return b;
    }

    /** Discounts go on while the bill is being settled, before anything is paid. */
    JsonObject editableDisc(Req r, JsonObject b) {
        if (paid(b) > 0) throw new Refused(-1, "已有支付方式，请先删除支付方式再修改优惠");
        return b;
    }

    /** A bill locked for settling refuses changes (412); one being added to by another waiter too (416). */
    JsonObject editable(Req r, JsonObject b) {
        if (b.get("_settleLock").getAsBoolean()) throw new Refused(412, "订单已打印结算，不可再做变更");
        long lock = l(b, "_orderLock");
        if (lock != 0 && lock != r.user) throw new Refused(416, "账单正由" + s(staff.getOrDefault(lock, new JsonObject()), "name") + "加单，已锁定");
        return b;
    }

    JsonObject brief(JsonObject b) {
        return obj("bsId", l(b, "bsId"), "bsCode", s(b, "bsCode"), "pointId", l(b, "pointId"), "pointDisplayName", s(b, "pointName"),
                "lastTotal", total(b), "peopleQty", l(b, "peopleQty"));
    }

    JsonObject addOrder(Req r, JsonObject b, JsonArray lines, JsonArray remarks) {
        String token = r.s("tokenId");
        if (!token.isEmpty() && !token.equals("0") && usedTokens.contains(token)) return b; // the same order sent again
        List<JsonObject> made = new ArrayList<>();
        Map<String, Double> wanted = new HashMap<>();
        for (JsonElement e : lines) made.add(line(e.getAsJsonObject()));
        for (JsonObject ln : made) wanted.merge(key(l(ln, "itemId"), l(ln, "itemSizeId")), dbl(ln, "quantity"), Double::sum);
        wanted.forEach((k, q) -> {
            if (stock.containsKey(k) && stock.get(k) < q) throw new Refused(-1, s(items.get(Long.parseLong(k.split(":")[0])), "name") + "限量，仅剩" + stock.get(k));
        });
        for (JsonObject ln : made) {
            stock.computeIfPresent(key(l(ln, "itemId"), l(ln, "itemSizeId")), (k, v) -> v - dbl(ln, "quantity"));
            b.getAsJsonArray("itemList").add(ln);
        }
        for (JsonElement e : remarks) b.getAsJsonArray("billRemarkList").add(e);
        if (!token.isEmpty() && !token.equals("0")) usedTokens.add(token); // taken only by an order that went through: a refused one may be sent again
        if (!made.isEmpty()) setState(l(b, "pointId"), state(l(b, "pointId")));
        total(b);
        return b;
    }

    /** A bill line from an ordered item: the shop's price for the item and size, methods, set meal contents; sold-out items refuse. */
    JsonObject line(JsonObject in) {
        long itemId = l(in, "itemId"), sizeId = l(in, "itemSizeId");
        double qty = dbl(in, "qty");
        JsonObject item = items.get(itemId), temp = in.has("tempItem") && in.get("tempItem").isJsonObject() ? in.getAsJsonObject("tempItem") : null;
        if (item == null && temp == null) throw new Refused(-1, "品项不存在：" + itemId);
        if (temp != null) { // a temporary item: {unitId, name, price} as ordered, or the shop's {tempUnitId, tempName, tempPrice}
            for (String k : new String[]{"UnitId", "UnitName", "Name", "Price"}) if (!temp.has(k.substring(0, 1).toLowerCase() + k.substring(1)))
                temp.add(k.substring(0, 1).toLowerCase() + k.substring(1), temp.get("temp" + k));
        }
        String name = temp != null ? s(temp, "name") : s(item, "name");
        if (qty <= 0) throw new Refused(-1, name + "数量不正确");
        Double left = stock.get(key(itemId, sizeId));
        if (left != null && left <= 0) throw new Refused(-1, name + "已沽清");
        if (left != null && left < qty) throw new Refused(-1, name + "限量，仅剩" + left);
        JsonObject size = sizes.get(sizeId);
        double price = temp != null ? dbl(temp, "price") : size != null ? dbl(size, "stdPrice") : dbl(item, "stdPrice");
        for (JsonElement e : temp != null ? new JsonArray() : timePricesNow()) // a dish ordered in its time window costs its time price
            if (l(e.getAsJsonObject(), "itemId") == itemId && l(e.getAsJsonObject(), "itemSizeId") == (sizeId > 0 ? sizeId : -1)) price = dbl(e.getAsJsonObject(), "timePrice");
        if (in.has("salePrice")) price = dbl(in, "salePrice"); // a line that comes with its own price (a 排菜 template's) keeps it
        if (l(in, "priceType") == 4 && in.has("origPrice")) price = dbl(in, "origPrice"); // a price typed by hand (变价, 套餐价) comes as priceType 4 in origPrice
        JsonObject ln = obj("scId", ++seq, "itemId", itemId, "id", itemId, "itemCode", item == null ? "" : s(item, "code"), "code", item == null ? "" : s(item, "code"),
                "itemName", name, "name", name, "itemSizeId", sizeId > 0 ? sizeId : -1, "sizeId", sizeId > 0 ? sizeId : -1, "itemSizeName", size == null ? "" : s(size, "name"), // -1: no size, as the bill pages read it
                "sizeName", size == null ? "" : s(size, "name"), "unitId", temp != null ? l(temp, "unitId") : l(item, "unitId"),
                "unitName", temp != null ? s(temp, "unitName") : s(item, "unitName"), "quantity", qty, "lastQty", qty, "price", price, "origPrice", price, "itemType", temp != null ? 2 : 1,
                "serveWayId", l(in, "serveWayId") != 0 || item == null ? l(in, "serveWayId") : l(item, "serveWayId"), "smallClassId", item == null ? l(temp, "classId") : l(item, "smallClassId"), // none named: as the dish usually is
                "isPresent", false, "discFlg", 0, "reminderNumber", 0, "serveFinishQty", 0, "callUpQty", 0, "createTime", iso(), "orderTime", now(), // ISO, as the serve and hold pages read it
                "isConfirmWeigh", item != null && item.has("isConfirmWeigh") && item.get("isConfirmWeigh").getAsBoolean(), "hasConfirmWeigh", false);
        ln.add("methodList", methodsOf(in));
        if (in.has("isPresentItem") && in.get("isPresentItem").getAsBoolean()) { // ordered as a gift (赠送), with its reason
            ln.addProperty("isPresent", true);
            ln.addProperty("discFlg", 1);
            ln.addProperty("reasonId", l(in, "reasonId"));
        }
        JsonArray pkg = new JsonArray();
        for (JsonElement e : in.has("pkgList") && in.get("pkgList").isJsonArray() ? in.getAsJsonArray("pkgList") : new JsonArray()) {
            JsonObject pi = e.getAsJsonObject(), it = items.get(l(pi, "itemId"));
            if (it == null) throw new Refused(-1, "套餐明细品项不存在：" + l(pi, "itemId"));
            if (stock.getOrDefault(key(l(pi, "itemId"), l(pi, "itemSizeId")), 1.0) <= 0) throw new Refused(-1, "套餐中的" + s(it, "name") + "已沽清");
            double raise = 0;
            for (JsonElement sm : arr(d.getAsJsonObject("pkglist"), "pkgNormalList"))
                if (l(sm.getAsJsonObject(), "pkgId") == itemId && l(sm.getAsJsonObject(), "itemId") == l(pi, "itemId")) raise = dbl(sm.getAsJsonObject(), "raisePrice");
            JsonObject x = obj("id", l(pi, "itemId"), "itemId", l(pi, "itemId"), "code", s(it, "code"), "name", s(it, "name"), "itemName", s(it, "name"),
                    "sizeId", l(pi, "itemSizeId"), "quantity", dbl(pi, "qty"), "price", raise, "raisePrice", raise, "unitName", s(it, "unitName"),
                    "serveWayId", l(pi, "serveWayId") != 0 ? l(pi, "serveWayId") : l(it, "serveWayId")); // a package dish is served as ordered, else as the dish usually is
            x.add("methodList", methodsOf(pi));
            x.add("pkgList", new JsonArray());
            x.addProperty("subTotal", round(raise * dbl(pi, "qty") + methodMoney(x, 1)));
            pkg.add(x);
        }
        ln.add("pkgList", pkg);
        ln.add("pkgs", pkg);
        price(ln);
        return ln;
    }

    JsonArray methodsOf(JsonObject in) {
        JsonArray out = new JsonArray();
        StringBuilder text = new StringBuilder();
        for (JsonElement e : in.has("methodList") && in.get("methodList").isJsonArray() ? in.getAsJsonArray("methodList") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject(), known = methods.get(l(m, "id"));
            double fee = known != null ? dbl(known, "fee") : m.has("raisePrice") ? dbl(m, "raisePrice") : dbl(m, "price");
            String name = known != null ? s(known, "name") : s(m, "name");
            boolean rela = known != null ? l(known, "isRelaCount") == 1 : m.has("isRelaCount") && !m.get("isRelaCount").isJsonNull() && m.get("isRelaCount").getAsString().matches("true|1");
            out.add(obj("id", l(m, "id"), "name", name, "raisePrice", fee, "vprice", fee, "qty", m.has("qty") ? dbl(m, "qty") : 1, "isRelaCount", rela));
            text.append(text.length() == 0 ? "" : ",").append(name);
        }
        in.addProperty("methodText", text.toString());
        return out;
    }

    static double methodMoney(JsonObject ln, double qty) {
        double sum = 0;
        for (JsonElement e : ln.getAsJsonArray("methodList"))
            sum += dbl(e.getAsJsonObject(), "raisePrice") * dbl(e.getAsJsonObject(), "qty") * (e.getAsJsonObject().get("isRelaCount").getAsBoolean() ? qty : 1);
        return sum;
    }

    static void price(JsonObject ln) {
        double q = dbl(ln, "quantity"), pkg = 0;
        for (JsonElement e : ln.getAsJsonArray("pkgList")) pkg += dbl(e.getAsJsonObject(), "subTotal");
        ln.addProperty("subTotal", round(dbl(ln, "price") * q + methodMoney(ln, q) + pkg * q));
        ln.addProperty("lastQty", q);
        ln.addProperty("lastSubtotal", dbl(ln, "subTotal"));
        ln.addProperty("lastPrice", dbl(ln, "price"));
        StringBuilder t = new StringBuilder();
        for (JsonElement e : ln.getAsJsonArray("methodList")) t.append(t.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "name"));
        ln.addProperty("methodText", t.toString());
    }

    /** Recomputes the bill's totals; returns what is left to pay. */
    double total(JsonObject b) {
        double orig = 0, present = 0;
        for (JsonElement e : b.getAsJsonArray("itemList")) {
            JsonObject ln = e.getAsJsonObject();
            if (ln.get("isPresent").getAsBoolean()) present += dbl(ln, "subTotal"); else orig += dbl(ln, "subTotal");
        }
        double svc = b.has("_svcOff") && b.get("_svcOff").getAsBoolean() ? 0 : b.has("_svcMoney") ? dbl(b, "_svcMoney")
                : b.has("_planId") ? dbl(timed(b), "serviceFeeTotal") : round(orig * dbl(b, "svcScale") / 100);
        double single = 0; // dishes at their own scale (单品折扣), beside the whole bill's
        for (JsonElement e : b.getAsJsonArray("itemList"))
            if (e.getAsJsonObject().has("_discScale") && !e.getAsJsonObject().get("isPresent").getAsBoolean()) single += dbl(e.getAsJsonObject(), "subTotal") * (100 - dbl(e.getAsJsonObject(), "_discScale")) / 100;
        b.addProperty("_singleMoney", round(single));
        b.add("discTypeSingleList", single > 0 ? arrOf(obj("id", 0, "type", 3, "name", "单品优惠", "money", round(single))) : new JsonArray());
        double disc = round(orig * (100 - dbl(b, "discScale")) / 100 + single), fix = b.has("_fixMoney") ? dbl(b, "_fixMoney") : 0, last = orig - disc - fix + svc;
        b.addProperty("svcFee", svc);
        b.addProperty("discFixMoney", fix);
        for (JsonElement e : arr(b, "discPlanList")) e.getAsJsonObject().addProperty("money", round(disc - single));
        double wipe = b.get("_wipe").getAsBoolean() ? round(last - Math.floor(last)) : 0;
        last = round(last - wipe);
        b.addProperty("origTotal", round(orig));
        b.addProperty("presentMoney", round(present));
        b.addProperty("discTotal", round(disc + fix)); // the pay dialog's 优惠: the fixed amount (手工定额) too
        b.addProperty("discMoney", disc);
        b.addProperty("wipeMoney", wipe);
        b.addProperty("lastTotal", last);
        b.addProperty("pointState", state(l(b, "pointId")));
        return last;
    }

    /** The app sends its whole list of payments each time: a pay way already on the bill is not paid again; a scan-code line (507) waits for the guest's payment. */
    long payAll(JsonObject b, JsonArray list, String serial) {
        long line = 0;
        for (JsonElement e : list) {
            JsonObject way = e.getAsJsonObject();
            boolean known = false;
            for (JsonElement x : b.getAsJsonArray("preSettlePaywayList")) known |= l(x.getAsJsonObject(), "paywayId") == l(way, "paywayId");
            if (known) continue;
            pay(b, way, serial);
            JsonArray paid = b.getAsJsonArray("preSettlePaywayList");
            JsonObject added = paid.size() > 0 ? paid.get(paid.size() - 1).getAsJsonObject() : new JsonObject();
            if (l(added, "paywayId") != l(way, "paywayId")) continue;
            line = l(added, "id");
            if (l(added, "paywayTypeId") == 507) added.addProperty("_pending", true);
        }
        return line;
    }

    /** The scan-code line still waiting for the guest's payment (of that pay way, or any). */
    JsonObject pending(JsonObject b, long paywayId) {
        for (JsonElement e : b.getAsJsonArray("preSettlePaywayList"))
            if (e.getAsJsonObject().has("_pending") && (paywayId == 0 || l(e.getAsJsonObject(), "paywayId") == paywayId)) return e.getAsJsonObject();
        return null;
    }

    /** A payment the guest makes online (a 507 pay way). */
    boolean online(JsonObject line) {
        return l(line, "paywayTypeId") == 507;
    }

    double paid(JsonObject b) {
        double sum = 0;
        for (JsonElement e : b.getAsJsonArray("preSettlePaywayList")) if (!e.getAsJsonObject().has("_pending")) sum += dbl(e.getAsJsonObject(), "payMoney");
        return round(sum);
    }

    void pay(JsonObject b, JsonObject way, String serial) {
        double money = way.has("payMoney") && dbl(way, "payMoney") != 0 ? dbl(way, "payMoney") : dbl(way, "takeMoney");
        if (money <= 0) return;
        JsonObject known = null;
        for (JsonElement e : arr(d.getAsJsonObject("paywaylist"), "paywayList")) if (l(e.getAsJsonObject(), "id") == l(way, "paywayId")) known = e.getAsJsonObject();
        if (known == null) throw new Refused(-1, "支付方式不存在");
        if (l(known, "typeId") == 508) { // the member card pays from its balance
            JsonObject m = null;
            for (JsonElement e : arr(d, "members")) if (!s(b, "cardNo").isEmpty() && s(e.getAsJsonObject(), "cardNo").equals(s(b, "cardNo"))) m = e.getAsJsonObject();
            if (m == null) throw new Refused(-1, "账单没有登记会员卡");
            if (dbl(m, "cardLeftMoney") + 0.001 < money) throw new Refused(-1, "会员卡余额不足，余额" + dbl(m, "cardLeftMoney") + "元");
            m.addProperty("cardLeftMoney", round(dbl(m, "cardLeftMoney") - money));
        }
        b.getAsJsonArray("preSettlePaywayList").add(obj("id", ++seq, "pageSerialNo", serial, "paywayId", l(way, "paywayId"), "paywayName", s(known, "name"),
                "paywayTypeId", l(known, "typeId"), "takeMoney", money, "payMoney", money, "isDeposit", 0, "cardNo", "", "sortOrder", 0));
    }

    void close(JsonObject b, boolean settled) {
        for (JsonElement e : arr(d, "members"))
            if (settled && !s(b, "cardNo").isEmpty() && s(e.getAsJsonObject(), "cardNo").equals(s(b, "cardNo"))) {
                JsonArray consumed = arr(e.getAsJsonObject(), "_consume");
                JsonObject visit = obj("consumeDate", now(), "peopleQty", l(b, "peopleQty"), "consumeShop", s(d.getAsJsonObject("shop"), "name"),
                        "lastTotal", total(b), "origTotal", dbl(b, "origTotal"));
                JsonArray items = new JsonArray();
                for (JsonElement ln : b.getAsJsonArray("itemList"))
                    items.add(obj("itemName", s(ln.getAsJsonObject(), "itemName"), "itemSizeName", s(ln.getAsJsonObject(), "itemSizeName"), "price", dbl(ln.getAsJsonObject(), "price"),
                            "lastSubTotal", dbl(ln.getAsJsonObject(), "subTotal"), "count", dbl(ln.getAsJsonObject(), "quantity")));
                visit.add("itemList", items);
                consumed.add(visit);
                e.getAsJsonObject().add("_consume", consumed);
            }
        b.addProperty("_closed", true);
        b.addProperty("isSettled", settled ? 1 : 0);
        open.remove(l(b, "pointId"));
        if (virtuals.containsKey(l(b, "pointId"))) { // a shared bill's virtual point goes with it
            virtuals.remove(l(b, "pointId"));
            state.remove(l(b, "pointId"));
            return;
        }
        setState(l(b, "pointId"), settled && d.getAsJsonObject("shop").get("cleanAfterSettle").getAsBoolean() ? 8 : 1);
    }

    /** The guest's payment page for the QR code: paying it settles the bill with the shop's online pay way. */
    String devId(Req r) {
        return s(r.body, "devId").isEmpty() ? devId : s(r.body, "devId");
    }

    /** The guest's phone on a pad's sign-in page: a member by that mobile signs in; a new mobile registers as a member first. */
    String guestSignsIn(String token, String mobile) {
        synchronized (this) {
            if (!signIns.containsValue(token)) return "二维码已失效，请刷新";
            if (!mobile.matches("1\\d{10}")) return "请输入正确的手机号码";
            JsonObject m = null;
            for (JsonElement e : arr(d, "members")) if (s(e.getAsJsonObject(), "mobile").equals(mobile)) m = e.getAsJsonObject();
            if (m == null) {
                long id = ++seq;
                m = obj("cardNo", "M" + id, "cardId", "M" + id, "cardType", 1, "mobile", mobile, "memberName", "", "memberId", id,
                        "cardLeftMoney", 0, "cardLeftIntegral", 0, "cardKindName", "普通会员", "memberPrice", 0);
                d.getAsJsonArray("members").add(m);
            }
            signedIn.put(token, m);
            return "会员" + s(m, "cardNo") + "已登录";
        }
    }

    String guestPays(long bsId) {
        synchronized (this) {
            JsonObject b = bills.get(bsId);
            if (b == null || b.get("_closed").getAsBoolean()) return "订单已关闭或不存在";
            JsonObject line = pending(b, 0);
            if (line != null) b.getAsJsonArray("preSettlePaywayList").remove(line); // the guest pays the scan line with the whole amount due
            pay(b, obj("paywayId", line != null ? l(line, "paywayId") : l(d.getAsJsonObject("shop"), "onlinePaywayId"), "payMoney", total(b) - paid(b)), "PS" + (++seq));
            close(b, true);
            return "支付成功";
        }
    }

    JsonObject plan(long id) {
        for (JsonElement e : arr(d, "chargePlans")) if (l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /** A time as the app sends it (yyyy-MM-dd HH:mm:ss, or ISO with T and fractions). */
    static long at(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.replace('T', ' ').split("\\.")[0]).getTime();
        } catch (java.text.ParseException | RuntimeException e) {
            throw new Refused(-1, "时间格式不正确：" + time);
        }
    }

    /**
     * The room's timed fee on a bill by its charge plan: the first period's charge, then each whole interval after it;
     * a part interval left over is charged in full, free (rule 1 set) or at half when within half an interval (rule 2 set).
     * Timed from the start to the fixed end, else to now; the pauses do not count.
     */
    JsonObject timed(JsonObject b) {
        JsonObject plan = plan(l(b, "_planId"));
        String begin = s(b, "_feeBegin"), end = b.has("_feeEnd") ? s(b, "_feeEnd") : now();
        long paused = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(b, "_pauses")) {
            JsonObject x = e.getAsJsonObject();
            long to = Math.min(at(end), s(x, "endTime").isEmpty() ? at(end) : at(s(x, "endTime")));
            paused += Math.max(0, to - Math.max(at(begin), at(s(x, "beginTime"))));
            list.add(obj("id", l(x, "id"), "sort", list.size() + 1, "bsId", l(b, "bsId"), "beginTime", s(x, "beginTime"), "endTime", s(x, "endTime").isEmpty() ? null : s(x, "endTime")));
        }
        int minutes = (int) Math.max(0, (at(end) - at(begin) - paused) / 60000), interval = Math.max(1, (int) l(plan, "chargeInterval"));
        int rest = Math.max(0, minutes - (int) l(plan, "firstMinutes"));
        long flg1 = b.has("_addRulesFlg1") ? l(b, "_addRulesFlg1") : l(plan, "addRulesFlg1"), flg2 = b.has("_addRulesFlg2") ? l(b, "_addRulesFlg2") : l(plan, "addRulesFlg2");
        double unit = dbl(plan, "intervalCharge"), first = dbl(plan, "firstCharge"), charge = rest / interval * unit;
        double add = rest % interval == 0 || flg1 == 1 ? 0 : flg2 == 1 && rest % interval * 2 <= interval ? round(unit / 2) : unit;
        return obj("id", l(plan, "id"), "code", s(plan, "code"), "name", s(plan, "name"), "beginTime", begin, "endTime", end, "times", minutes,
                "firstChargeTotal", first, "chargeTotal", charge, "addChargeTotal", add, "serviceFeeTotal", round(first + charge + add),
                "addRulesFlg1", flg1, "addRulesFlg2", flg2, "pauseTimes", (paused + 59999) / 60000, "pauseTimeList", list);
    }

    /** A ticket of the shop that is not used yet. */
    JsonObject ticket(String code) {
        for (JsonElement e : arr(d, "tickets"))
            if (s(e.getAsJsonObject(), "ticketCode").equals(code) && !usedTickets.containsKey(code)) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.add("itemList", new JsonArray());
                return t;
            }
        throw new Refused(-1, "券码无效或已核销");
    }

    /** The member the call names by memberId, card number or mobile. */
    JsonObject member(Req r) {
        for (String k : new String[]{"memberId", "paramValue", "cardNo", "mobile"})
            for (JsonElement e : arr(d, "members")) {
                JsonObject m = e.getAsJsonObject();
                if (!r.s(k).isEmpty() && (s(m, "memberId").equals(r.s(k)) || s(m, "cardNo").equals(r.s(k)) || s(m, "mobile").equals(r.s(k)))) return m;
            }
        throw new Refused(-1, "会员不存在");
    }

    /** A deposit registered as paid: its amount (all of it left), guests, remark and the pay ways that paid it. */
    void register(JsonObject dep, JsonObject in, JsonArray ways) {
        dep.addProperty("payMoney", dbl(in, "payMoney"));
        dep.addProperty("remainingSum", dbl(in, "payMoney"));
        dep.addProperty("remark", s(in, "remark"));
        dep.addProperty("peopleQty", "" + l(in, "peopleQty"));
        dep.add("paywayDTOList", ways);
        for (JsonElement e : ways) for (JsonElement w : arr(d.getAsJsonObject("paywaylist"), "paywayList"))
            if (s(w.getAsJsonObject(), "id").equals(s(e.getAsJsonObject(), "paywayId"))) e.getAsJsonObject().addProperty("paywayName", s(w.getAsJsonObject(), "name"));
        dep.addProperty("state", 1);
        dep.addProperty("depositStatus", 0); // 0 normal (balance left), else done
        dep.addProperty("depositLabel", "0");
    }

    JsonObject deposit(Req r) {
        JsonObject dep = deposits.get(r.l("id"));
        if (dep == null) throw new Refused(-1, "押金记录不存在");
        return dep;
    }

    JsonObject online(long id) {
        for (JsonElement e : arr(d, "onlineOrders")) if (l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Refused(-1, "线上订单不存在或已处理");
    }

    /** The onlinearchive news: how many online orders wait. */
    String onlineNews() {
        JsonArray texts = new JsonArray();
        texts.add(obj("count", arr(d, "onlineOrders").size(), "posId", s(d.getAsJsonObject("shop"), "posId"), "pushType", 1));
        return obj("method", "homewuuorder", "data", obj("allOutText", texts)).toString();
    }

    /** The push client's log-upload request: {wsCode, data: {data: PushBean as a JSON string}}, as JsonWSDecode and PushLogHandler read it. */
    String logUploadPush() {
        JsonObject bean = obj("shopId", l(d.getAsJsonObject("shop"), "id"), "devId", devId, "actionType", 1, "modifyTime", System.currentTimeMillis(),
                "uploadUrl", "http://" + host + "/cy7/logupload");
        return obj("wsCode", "cy7_mobiles_upload_logs", "uniqueId", "U" + (++seq), "data", obj("data", bean.toString())).toString();
    }

    interface LineOp { void apply(JsonObject bill, JsonObject line, double qty); }

    /** A change to the lines the request names by scId (in any list of the params, or the params themselves). */
    JsonElement lineOp(Req r, String right, LineOp op) {
        need(r, right);
        JsonObject b = editable(r, bill(r));
        List<JsonObject> named = new ArrayList<>();
        if (r.p.has("scId")) named.add(r.p);
        for (String k : r.p.keySet()) if (r.p.get(k).isJsonArray()) for (JsonElement e : r.p.getAsJsonArray(k)) if (e.isJsonObject() && e.getAsJsonObject().has("scId")) named.add(e.getAsJsonObject());
        for (String sc : r.s("scIds").split(",")) if (!sc.isEmpty()) named.add(obj("scId", sc));
        if (named.isEmpty()) throw new Refused(-1, "请选择品项");
        for (JsonObject n : named) {
            JsonObject ln = null;
            for (JsonElement e : b.getAsJsonArray("itemList")) if (l(e.getAsJsonObject(), "scId") == l(n, "scId")) ln = e.getAsJsonObject();
            if (ln == null) throw new Refused(-1, "品项不在账单中：" + s(n, "scId"));
            double q = n.has("qty") ? dbl(n, "qty") : n.has("lastQty") ? dbl(n, "lastQty") : dbl(ln, "quantity");
            if (q <= 0) q = dbl(ln, "quantity"); // more than the line holds: split takes the whole line
            if (n.has("updatePrice") || n.has("changePrice")) ln.addProperty("price", dbl(n, n.has("changePrice") ? "changePrice" : "updatePrice")); // the app's change price
            if (r.p.has("methodList") && n != r.p) ln.add("methodList", methodsOf(r.p));
            op.apply(b, ln, q);
            price(ln);
        }
        total(b);
        setState(l(b, "pointId"), state(l(b, "pointId")));
        return brief(b);
    }

    /** A timed call-up (the pad's "yyyy-MM-dd HH:mm:ss" in callUps) is kept as chosen, ISO as the serve page reads it; an untimed one is now. */
    String upTime(Req r, JsonObject ln) {
        for (JsonElement c : r.a("callUps"))
            if (l(c.getAsJsonObject(), "scId") == l(ln, "scId") && !s(c.getAsJsonObject(), "upTime").isEmpty()) return s(c.getAsJsonObject(), "upTime").replace(' ', 'T') + ".000";
        return iso();
    }

    /** The line holding exactly qty of ln (ln itself, or a new line split off it). */
    JsonObject split(JsonObject b, JsonObject ln, double qty) {
        if (qty >= dbl(ln, "quantity")) return ln;
        JsonObject x = ln.deepCopy();
        x.addProperty("scId", ++seq);
        x.addProperty("quantity", qty);
        ln.addProperty("quantity", dbl(ln, "quantity") - qty);
        price(ln);
        price(x);
        b.getAsJsonArray("itemList").add(x);
        return x;
    }

    JsonObject user(Req r) {
        JsonObject s = staff.get(r.user);
        if (s == null) throw new Refused(-1, "请先登录");
        return s;
    }

    /** The logged-in waiter's right, else an authorisation code of staff who has it (405 asks the app for one). */
    void need(Req r, String right) {
        if (r.user == 0) return; // the self-service pad has no waiter
        JsonObject s = staff.get(r.user);
        if (s != null && l(s.getAsJsonObject("auth"), right) == 1) return;
        for (JsonObject o : staff.values())
            if (!r.authCode.isEmpty() && r.authCode.equals(s(o, "authCode")) && l(o.getAsJsonObject("auth"), right) == 1) return;
        throw new Refused(405, r.authCode.isEmpty() ? "没有此操作权限，请输入授权码" : "授权码无效或没有此权限");
    }

    // ---- JSON helpers ----

    static String key(long itemId, long sizeId) { return itemId + ":" + Math.max(sizeId, 0); }

    static long sizeOf(JsonObject o) { return o.has("itemSizeId") ? l(o, "itemSizeId") : l(o, "sizeId"); }

    /** The shop's time prices in force now (startTime <= HH:mm < endTime): {itemId, itemSizeId, stdPrice, timePrice}. */
    JsonArray timePricesNow() {
        String t = new SimpleDateFormat("HH:mm").format(new Date());
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(d, "timePrices")) {
            JsonObject tp = e.getAsJsonObject();
            if (t.compareTo(s(tp, "startTime")) < 0 || t.compareTo(s(tp, "endTime")) >= 0) continue;
            JsonObject size = sizes.get(l(tp, "itemSizeId")), item = items.get(l(tp, "itemId"));
            out.add(obj("itemId", l(tp, "itemId"), "itemSizeId", l(tp, "itemSizeId"), "stdPrice", dbl(size != null ? size : item, "stdPrice"), "timePrice", dbl(tp, "timePrice")));
        }
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Now as ISO date-time with milliseconds, for the times the app cuts between T and the point. */
    static String iso() { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date()); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    static long l(JsonObject o, String k) {
        try { return o != null && o.has(k) && !o.get(k).isJsonNull() ? (long) o.get(k).getAsDouble() : 0; } catch (RuntimeException e) { return 0; }
    }

    static double dbl(JsonObject o, String k) {
        try { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0; } catch (RuntimeException e) { return 0; }
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    static JsonArray arrOf(JsonElement... es) {
        JsonArray a = new JsonArray();
        for (JsonElement e : es) a.add(e);
        return a;
    }

    /** An object from name, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }
}
