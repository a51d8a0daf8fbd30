// Stand-in for the shop's POS server: HTTP (JSON POSTs under /cy7/, picture GETs) and the WebSockets, on 127.0.0.1:7001, over the in-memory Shop.
package cn.com.pelribex.pad7.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.InetAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Start with {@link #start()} (tests) or main (mvn -B -q test-compile exec:java@server); stop with {@link #stop()}. */
public class PosServer {
    public static final int PORT = 7001;
    public final Shop shop;
    private final MockWebServer web = new MockWebServer();
    /** path name -> the data type the app's Retrofit interfaces expect, for calls the shop answers with no data. */
    private final Map<String, Type> dataTypes = new HashMap<>();
    private final Map<String, Set<WebSocket>> sockets = new ConcurrentHashMap<>();
    /** The online-order socket hears {"method":"keepAlive"} every 5 s: the app drops it after 10 s of silence. */
    private final java.util.concurrent.ScheduledExecutorService keepAlive = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pos-keepalive");
        t.setDaemon(true);
        return t;
    });

    public PosServer(Shop shop) {
        this.shop = shop;
        shop.push = this::push;
        QUIET.setLevel(java.util.logging.Level.WARNING);
        for (String s : new String[]{"BuffetService", "WaiterService", "KtService"}) readTypes(s);
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return handle(r); }
        });
        keepAlive.scheduleAtFixedRate(() -> push("onlinearchive", "{\"method\":\"keepAlive\"}"), 5, 5, java.util.concurrent.TimeUnit.SECONDS);
        keepAlive.scheduleAtFixedRate(this::remindOnlineOrders, 10, 10, java.util.concurrent.TimeUnit.SECONDS);
    }

    public static PosServer start() throws Exception { return start(PORT); }

    public static PosServer start(int port) throws Exception {
        PosServer s = new PosServer(Shop.load());
        s.web.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    public void stop() throws Exception { keepAlive.shutdownNow(); web.shutdown(); }

    public static void main(String[] args) throws Exception {
        PosServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        // the shop's back-office settings for this run, e.g. -Dshop.config=isNewBuffetPlanEnable=1,isLoginFirst=1,smallVersionMap={isSignIn:1} (the pad reads them on its data update);
        // a dotted name sets another call's data, e.g. picupdate.promotionalVideo.videoEnable=true,picupdate.promotionalVideo.videoUrl=/video/ad.mp4 (the ad video)
        for (String kv : System.getProperty("shop.config", "").split(","))
            if (kv.contains("=")) {
                String[] path = kv.substring(0, kv.indexOf('=')).split("\\.");
                JsonObject at = path.length > 1 ? s.shop.d : s.shop.d.getAsJsonObject("queryconfig");
                for (int i = 0; i < path.length - 1; i++) at = at.getAsJsonObject(path[i]);
                String value = kv.substring(kv.indexOf('=') + 1);
                at.add(path[path.length - 1], value.startsWith("/") ? new JsonPrimitive(value) : new JsonParser().parse(value));
            }
        System.out.println("POS stand-in listening on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
        Thread.currentThread().join();
    }

    private MockResponse handle(RecordedRequest r) {
        String path = r.getPath() == null ? "/" : r.getPath().split("\\?")[0];
        if (r.getHeader("Host") != null) shop.host = r.getHeader("Host");
        if (path.startsWith("/cy7/websocket/")) return socket(path.startsWith("/cy7/websocket/channel/") ? "channel" : path.substring(15));
        if (path.equals("/spush/uploadlog")) return text("log upload asked of " + askLogUpload() + " device(s)");
        if (path.startsWith("/spush")) return socket("push");
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        if ("GET".equals(r.getMethod())) {
            if (path.startsWith("/cy7/pay/") && name.matches("\\d+")) return text(shop.guestPays(Long.parseLong(name)));
            if (path.startsWith("/cy7/crmlogin/")) return text(shop.guestSignsIn(name, r.getRequestUrl().queryParameter("mobile") == null ? "" : r.getRequestUrl().queryParameter("mobile")));
            return picture(path);
        }
        JsonObject out = new JsonObject();
        try {
            JsonElement in;
            try {
                in = new JsonParser().parse(r.getBody().readUtf8()); // a log upload (multipart) is taken as it comes
            } catch (RuntimeException notJson) {
                in = new JsonObject();
            }
            JsonElement data;
            synchronized (shop) {
                shop.checkKey(r.getHeader("accessKey"));
                data = shop.call(name, new Shop.Req(in.isJsonObject() ? in.getAsJsonObject() : new JsonObject()));
            }
            out.addProperty("result", 1);
            out.addProperty("errorCode", 0);
            out.addProperty("msg", shop.msg);
            out.add("data", data != null ? fit(data, dataTypes.get(name)) : skeleton(dataTypes.get(name), 0));
        } catch (Shop.Refused e) {
            out.addProperty("result", 0);
            out.addProperty("errorCode", e.code);
            out.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) { // a request the shop cannot read
            e.printStackTrace();
            out = new JsonObject();
            out.addProperty("result", 0);
            out.addProperty("errorCode", -1);
            out.addProperty("msg", "请求无法处理：" + e);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(out.toString());
    }

    private static MockResponse text(String s) { return new MockResponse().setHeader("Content-Type", "text/plain;charset=UTF-8").setBody(s); }

    /** A small solid placeholder PNG, its colour taken from the path. */
    private static MockResponse picture(String path) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(bytes.toByteArray()));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    // ---- WebSockets: onlinearchive, channel (table states), androidpanelwebsocketserver (voice), push (log upload) ----

    private MockResponse socket(String channel) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                sockets.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(ws);
                System.out.println("socket " + channel + " opened: " + sockets.get(channel).size() + " open"); // the log shows who listens
                if ("onlinearchive".equals(channel)) ws.send(shop.onlineNews());
            }
            @Override public void onMessage(WebSocket ws, String text) {
                if ("ping".equals(text)) ws.send("pong");
                if ("push".equals(channel) && text.contains("\"wsCode\":\"login\"")) ws.send("LOGIN_SUCCESS"); // the push client's sign-in
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) { drop(ws); ws.close(1000, null); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { drop(ws); }
            private void drop(WebSocket ws) { Set<WebSocket> set = sockets.get(channel); if (set != null && set.remove(ws)) System.out.println("socket " + channel + " closed: " + set.size() + " open"); }
        });
    }

    /** Support's request to the pads on the push channel to upload their logs (also GET /spush/uploadlog); returns how many were asked. */
    public int askLogUpload() {
        Set<WebSocket> set = sockets.get("push");
        push("push", shop.logUploadPush());
        return set == null ? 0 : set.size();
    }

    /** While online orders wait, the pads hear the news again (the app rings once a batch, by its newRvTime): a pad that joined after the first news counts them too. */
    void remindOnlineOrders() {
        String news;
        synchronized (shop) {
            news = Shop.arr(shop.d, "onlineOrders").size() > 0 ? shop.onlineNews() : null;
        }
        if (news != null) push("onlinearchive", news);
    }

    /** Sends text to every socket open on the channel. */
    void push(String channel, String text) {
        Set<WebSocket> set = sockets.get(channel);
        if (set != null) for (WebSocket ws : set) ws.send(text);
    }

    // ---- data types of the app's calls (read from its Retrofit interfaces when they are on the class path) ----

    private void readTypes(String service) {
        try {
            for (Method m : Class.forName("cn.com.pelribex.pad7.model.http." + service).getMethods()) {
                retrofit2.http.POST post = m.getAnnotation(retrofit2.http.POST.class);
                if (post == null) continue;
                Type t = m.getGenericReturnType();
                Type[] ps = m.getGenericParameterTypes();
                if (ps.length > 0 && raw(ps[ps.length - 1]) != null && raw(ps[ps.length - 1]).getName().equals("kotlin.coroutines.Continuation"))
                    t = arg(ps[ps.length - 1]); // suspend fun: Continuation<? super BaseResponse<X>>
                if (t instanceof WildcardType) t = ((WildcardType) t).getLowerBounds()[0];
                while (raw(t) != null && raw(t).getName().startsWith("io.reactivex")) t = arg(t);
                Class<?> c = raw(t);
                if (c != null && c.getSimpleName().startsWith("Base") && c.getSimpleName().endsWith("Response"))
                    t = c.getSimpleName().equals("BaseListResponse") ? java.util.List.class : arg(t);
                String name = post.value().substring(post.value().lastIndexOf('/') + 1).toLowerCase();
                dataTypes.put(name, t);
            }
        } catch (ClassNotFoundException | LinkageError ignored) {
            // not compiled yet: such calls get an empty object
        }
    }

    private static Type arg(Type t) {
        if (!(t instanceof ParameterizedType)) return Object.class;
        Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
        return a instanceof WildcardType ? (((WildcardType) a).getLowerBounds().length > 0 ? ((WildcardType) a).getLowerBounds()[0] : Object.class) : a;
    }

    private static Class<?> raw(Type t) {
        return t instanceof Class ? (Class<?>) t : t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : null;
    }

    /** The shop's answer in the form the call's data type reads: a string, a list, or the object itself. */
    static JsonElement fit(JsonElement data, Type t) {
        Class<?> c = raw(t);
        if (c == String.class && !data.isJsonPrimitive()) return new JsonPrimitive(data.isJsonObject() && data.getAsJsonObject().has("bsCode") ? data.getAsJsonObject().get("bsCode").getAsString() : "");
        if (c != null && Collection.class.isAssignableFrom(c) && !data.isJsonArray()) return new JsonArray();
        if (data.isJsonObject() && c != null && !c.getName().startsWith("java")) { // lists the shop left out come empty, not null
            JsonObject o = data.getAsJsonObject().deepCopy(), empty = skeleton(t, 0).getAsJsonObject();
            for (String k : empty.keySet()) if (!o.has(k) && empty.get(k).isJsonArray()) o.add(k, empty.get(k));
            return o;
        }
        return data;
    }

    /** An empty value of the type: "" for strings, 0, false, [] for lists, objects with their lists empty. */
    static JsonElement skeleton(Type t, int depth) {
        Class<?> c = raw(t);
        if (c == null || c == Object.class || Map.class.isAssignableFrom(c)) return new JsonObject();
        if (c == String.class) return new JsonPrimitive("");
        if (c == boolean.class || c == Boolean.class) return new JsonPrimitive(false);
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) return new JsonPrimitive(0);
        if (c.isArray() || Collection.class.isAssignableFrom(c)) return new JsonArray();
        JsonObject o = new JsonObject();
        if (depth > 1 || c.getName().startsWith("java")) return o;
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                SerializedName sn = f.getAnnotation(SerializedName.class);
                Class<?> fc = f.getType();
                if (Collection.class.isAssignableFrom(fc) || fc == String.class || !fc.isPrimitive() && !fc.getName().startsWith("java"))
                    o.add(sn != null ? sn.value() : f.getName(), skeleton(f.getGenericType(), depth + 1));
            }
        return o;
    }

    /** MockWebServer logs every request; kept here so the level holds. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
}
