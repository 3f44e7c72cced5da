/*
 * 后端替身：代替厂商（馋工坊）后台的小型 HTTP 服务器，仅供本地运行与测试使用。
 * 它回答 HttpService 中的每个接口以及 distribution/common/checkUpdate，应答采用
 * {"code": "200", "msg": "...", "data": ...} 信封；状态保存在内存里，启动时由同目录资源
 * kitchen-seed.json 播种。它同时充当短信网关：验证码写入服务器日志（System.out），
 * 并可通过 lastCode(phone) 取得。
 *
 * 只用 JDK 与 Gson（会在 Robolectric 的沙箱里加载），不得引用任何 Android 类。
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class KitchenServer {

    /** 种子账号的手机号（登录账号）。 */
    public static final String SEED_PHONE = "13800138000";
    /** 种子里预置的有效 token，测试可直接写入 SharedPreferences 免去短信登录。 */
    public static final String SEED_TOKEN = "test-token-0001";
    /** 与 LoginActivity 相同的盐：secret = MD5(phone + timestamp + SALT)。 */
    private static final String SALT = "SECRET_SALT_PLACEHOLDER";

    /** 所有可 clear/list 的列表名。 */
    private static final List<String> LIST_NAMES = Collections.unmodifiableList(java.util.Arrays.asList(
            "constants", "rawMaterials", "specialMaterials", "purchaseOrders", "purchaseOrderLines",
            "goods", "saleOrders", "saleOrderLines", "codeNumbers",
            "rawStockIn", "specialStockIn", "rawStockOut", "specialStockOut", "goodsStockIn", "goodsStockOut",
            "stockLines", "lossSpill", "messages", "flowLogs", "customerService"));

    private static final long TIMESTAMP_TTL = 5 * 60 * 1000L;
    private static final long CODE_TTL = 5 * 60 * 1000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern FILE_REF = Pattern.compile("(^|[,\"'(=\\s])/files/");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger idSeq = new AtomicInteger(1);
    private final String seedText;

    private HttpServer server;
    private ExecutorService pool;
    private String base; // 不带结尾斜杠

    // ---- 内存状态（全部在 this 上同步） ----
    private JsonObject account;
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final Map<String, String> sysCodes = new HashMap<>();
    private JsonObject version;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, List<Long>> issuedTimestamps = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, String[]> failures = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();

    private interface Handler {
        JsonElement handle(Req req) throws ApiError;
    }

    private static final class Route {
        final Handler handler;
        final boolean open; // true：无需 token
        final String method;

        Route(String method, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
        }
    }

    private static final class Req {
        String method;
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        String token;
    }

    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }

        static ApiError bad(String msg) {
            return new ApiError("500", msg);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();

    private KitchenServer(String seedText) {
        this.seedText = seedText;
        reset();
        registerRoutes();
    }

    // =====================================================================
    // 公共方法
    // =====================================================================

    /** 以内置种子在 127.0.0.1 的随机端口启动。 */
    public static KitchenServer start() {
        KitchenServer s = new KitchenServer(loadSeed());
        s.listen();
        return s;
    }

    /** 形如 "http://127.0.0.1:PORT/"，供 api.host 使用。 */
    public String baseUrl() {
        return base + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /** 最近一次发给该手机号的短信验证码；没有则为 null。 */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** 让下一次对该路径（如 "admin/cook/goods/findGoodsList"）的请求以 code "500" 失败。 */
    public void failNext(String path, String msg) {
        failNext(path, "500", msg);
    }

    /** 让下一次对该路径的请求以给定 code/msg 应答（HTTP 200）。code 为 "401" 可模拟 token 失效。 */
    public synchronized void failNext(String path, String code, String msg) {
        failures.put(normalize(path), new String[]{code, msg});
    }

    /** 清空一个列表（名称见 LIST_NAMES）。 */
    public synchronized void clear(String listName) {
        List<JsonObject> l = lists.get(listName);
        if (l == null) throw new IllegalArgumentException("未知列表：" + listName + "，可用：" + LIST_NAMES);
        l.clear();
    }

    /** 列表内容的副本。 */
    public synchronized List<JsonObject> list(String listName) {
        List<JsonObject> l = lists.get(listName);
        if (l == null) throw new IllegalArgumentException("未知列表：" + listName);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    /** 账号记录的副本（id、account、balance、openIdApp、state……）。 */
    public synchronized JsonObject account() {
        return account.deepCopy();
    }

    public synchronized String balance() {
        return str(account, "balance");
    }

    /** 修改版本记录的 versionCode（checkUpdate 的应答）。 */
    public synchronized void setVersionCode(int versionCode) {
        version.addProperty("versionCode", versionCode);
    }

    /** 使所有 token 失效（之后需登录的接口一律 HTTP 401）。 */
    public synchronized void revokeTokens() {
        tokens.clear();
    }

    /** 已处理请求的日志行（副本）。 */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** 恢复到种子状态（token 也恢复为种子 token）。 */
    public synchronized void reset() {
        JsonObject seed = JsonParser.parseString(seedText).getAsJsonObject();
        account = seed.getAsJsonObject("account");
        lists.clear();
        for (String name : LIST_NAMES) {
            List<JsonObject> l = new ArrayList<>();
            JsonArray arr = seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                normalizeTimes(o);
                l.add(o);
            }
            lists.put(name, l);
        }
        sysCodes.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("sysCodes").entrySet()) {
            sysCodes.put(e.getKey(), e.getValue().getAsString());
        }
        version = seed.getAsJsonObject("version");
        tokens.clear();
        if (seed.has("tokens")) for (JsonElement t : seed.getAsJsonArray("tokens")) tokens.add(t.getAsString());
        issuedTimestamps.clear();
        lastCodes.clear();
        codeTimes.clear();
        failures.clear();
        requestLog.clear();
    }

    // =====================================================================
    // 启动与分发
    // =====================================================================

    private static String loadSeed() {
        try (InputStream in = KitchenServer.class.getResourceAsStream("/kitchen-seed.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("找不到种子数据 kitchen-seed.json（应在类路径根目录）", e);
        }
    }

    private void listen() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("后端替身无法监听端口", e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "kitchen-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::dispatch);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = normalize(URLDecoder.decode(rawPath, StandardCharsets.UTF_8));
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Req req = new Req();
            req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            req.path = path;
            req.token = ex.getRequestHeaders().getFirst("token");
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (ctype.contains("json")) {
                    JsonElement je = JsonParser.parseString(text);
                    if (je.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : je.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } else {
                    parseQuery(text, req.params);
                }
            }

            int status = 200;
            JsonObject envelope;
            String note = "";
            synchronized (this) {
                Route route = routes.get(path);
                String[] fail = failures.get(path);
                if (route == null) {
                    status = 404;
                    envelope = envelope("404", "接口不存在：/" + path, JsonNull.INSTANCE);
                } else if (!route.method.equals(req.method)) {
                    status = 405;
                    envelope = envelope("405", "请求方法不支持：" + req.method, JsonNull.INSTANCE);
                } else if (fail != null) {
                    failures.remove(path);
                    envelope = envelope(fail[0], fail[1], JsonNull.INSTANCE);
                    note = " (failNext)";
                } else if (!checkSignature(ex)) {
                    envelope = envelope("403", "签名校验失败", JsonNull.INSTANCE);
                } else if (!route.open && (req.token == null || !tokens.contains(req.token))) {
                    status = 401;
                    envelope = envelope("401", "登录已失效，请重新登录", JsonNull.INSTANCE);
                } else {
                    try {
                        JsonElement data = route.handler.handle(req);
                        envelope = envelope("200", "操作成功", data == null ? JsonNull.INSTANCE : data);
                    } catch (ApiError e) {
                        envelope = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
                    }
                }
                log(req.method + " /" + path + " " + req.params + " -> HTTP " + status
                        + " code=" + envelope.get("code").getAsString() + note);
            }
            String json = resolveFiles(gson.toJson(envelope));
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[kitchen] 内部错误：" + e);
            byte[] b = gson.toJson(envelope("500", "服务器内部错误：" + e.getMessage(), JsonNull.INSTANCE))
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json; charset=utf-8", b);
        } finally {
            ex.close();
        }
    }

    /** 请求头 apiSecret = MD5(MD5(timestamp + "ccys" + rand))，带了就校验（大小写不敏感）。 */
    private boolean checkSignature(HttpExchange ex) {
        String secret = ex.getRequestHeaders().getFirst("apiSecret");
        if (secret == null || secret.isEmpty()) return true;
        String ts = ex.getRequestHeaders().getFirst("timestamp");
        String rand = ex.getRequestHeaders().getFirst("rand");
        if (ts == null || rand == null) return false;
        return secret.equalsIgnoreCase(md5(md5(ts + "ccys" + rand)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** 把应答中的相对文件地址 /files/... 补成本服务器的绝对地址（逗号分隔的图片串、HTML 中的 src 同样处理）。 */
    private String resolveFiles(String json) {
        Matcher m = FILE_REF.matcher(json);
        return m.replaceAll("$1" + Matcher.quoteReplacement(base + "/files/"));
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // =====================================================================
    // 文件：PNG 现场生成，视频与安装包给一些字节
    // =====================================================================

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] body;
        String type;
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            body = png(64, 64, 0xFF000000 | (name.hashCode() & 0xFFFFFF));
            type = "image/png";
        } else if (lower.endsWith(".apk")) {
            body = fakeBytes("kitchen-apk:" + name, 32 * 1024);
            type = "application/vnd.android.package-archive";
        } else if (lower.endsWith(".mp4")) {
            body = fakeBytes("kitchen-mp4:" + name, 8 * 1024);
            type = "video/mp4";
        } else {
            log(ex.getRequestMethod() + " /files/" + name + " -> HTTP 404");
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        log(ex.getRequestMethod() + " /files/" + name + " -> HTTP 200 (" + body.length + " 字节)");
        send(ex, 200, type, body);
    }

    private synchronized void log(String line) {
        requestLog.add(line);
        System.out.println("[kitchen] " + line);
    }

    private static byte[] fakeBytes(String head, int size) {
        byte[] b = new byte[size];
        byte[] h = head.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) b[i] = i < h.length ? h[i] : (byte) (i * 31);
        return b;
    }

    /** 纯色 PNG（RGB 8 位）。 */
    static byte[] png(int w, int h, int argb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // 过滤类型 None
                for (int x = 0; x < w; x++) {
                    raw.write((argb >> 16) & 0xFF);
                    raw.write((argb >> 8) & 0xFF);
                    raw.write(argb & 0xFF);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xFF);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    // =====================================================================
    // 接口
    // =====================================================================

    private void get(String path, Handler h) {
        routes.put(path, new Route("GET", false, h));
    }

    private void post(String path, Handler h) {
        routes.put(path, new Route("POST", false, h));
    }

    private void registerRoutes() {
        // ---- 公共（无需 token） ----
        routes.put("distribution/common/getTimestamp", new Route("GET", true, this::getTimestamp));
        routes.put("distribution/common/getMsgCode", new Route("GET", true, this::getMsgCode));
        routes.put("distribution/common/getCode", new Route("GET", true, this::getSysCode));
        routes.put("distribution/common/checkUpdate", new Route("GET", true, r -> version.deepCopy()));
        routes.put("distribution/userApi/login", new Route("POST", true, this::login));

        // ---- 账号 ----
        get("admin/cook/pcHome/findHome", this::findHome);
        get("admin/cook/pcHome/numStatistics", r -> numStatistics(r, new JsonObject()));
        post("admin/cook/pcHome/save", this::editInfo);
        post("admin/cook/pcHome/reflect", this::withdrawal);
        post("app/userApi/bindWechatOpenId", this::bindWechatOpenId);
        post("franchisee/franchisee/home/del", this::deleteAccount);
        get("admin/cook/pcHome/findMsgList", r -> page(r, filter(r, "messages", spec())));
        post("admin/cook/pcHome/readAllMsg", this::readAllMsg);
        get("admin/cook/pcHome/findHomeFlowLog", this::flowLog);
        get("app/customerServiceApi/getCustomerServiceList", r -> page(r, filter(r, "customerService", spec())));
        get("admin/constant/findList", r -> page(r, filter(r, "constants", spec()
                .eq("type", "type").eq("state", "state").keepOrder())));

        // ---- 原材料 / 采购 ----
        Spec materials = spec().like("name", "name").like("number", "number").eq("constantId", "constantId")
                .sort("numSort", "num").keepOrder();
        get("admin/cook/stock/findStockList", r -> page(r, filter(r, "rawMaterials", materials)));
        get("admin/cook/stock/findStockSpecialList", r -> page(r, filter(r, "specialMaterials", materials)));
        get("admin/cook/stock/findBuyIn", r -> page(r, filter(r, "purchaseOrders", spec()
                .like("indentNum", "indentNum").eq("payType", "payType")
                .in("states", "state").time().sort("totalPriceSort", "totalPrice"))));
        get("admin/cook/stock/detail", r -> lines("purchaseOrders", "purchaseOrderLines", "orderId", r));

        // ---- 商品 / 销售 ----
        get("admin/cook/goods/findGoodsList", r -> page(r, filter(r, "goods", spec()
                .like("name", "name").like("number", "number").eq("constantId", "constantId")
                .sort("saleSort", "saleNum").keepOrder())));
        get("admin/cook/goods/findGoodsDetail", this::goodsDetail);
        get("admin/cook/goods/findSaleListByMobile", r -> page(r, filter(r, "saleOrders", spec()
                .like("indentNum", "indentNum").like("regionAgentPhone", "regionAgentPhone")
                .like("regionAgentName", "regionAgentName").eq("payType", "payType")
                .in("states", "state").time().sort("saleSort", "totalPrice"))));
        get("admin/cook/goods/findDetail", this::saleOrderDetail);
        get("admin/cook/goods/findNumberList", r -> page(r, filter(r, "codeNumbers", spec().numberOrName())));

        // ---- 出入库 ----
        get("admin/cook/inventory/findStockInByMobile", r -> page(r, filter(r, "rawStockIn", spec()
                .like("indentNum", "indentNum").like("buyIndentNumber", "buyIndentNumber")
                .like("buyUserName", "buyUserName").time())));
        get("admin/cook/inventory/findStockSpecialInByMobile", r -> page(r, filter(r, "specialStockIn", spec()
                .like("indentNum", "indentNum").like("factory", "factory")
                .like("purchaseName", "purchaseName").time())));
        get("admin/cook/inventory/findOutList", r -> page(r, filter(r,
                "1".equals(r.params.get("type")) ? "specialStockOut" : "rawStockOut",
                spec().like("indentNum", "indentNum").time())));
        get("admin/cook/inventory/findGoodsInList", r -> page(r, filter(r, "goodsStockIn", spec()
                .like("indentNum", "indentNum").time())));
        get("admin/cook/inventory/findGoodsOutList", r -> page(r, filter(r, "goodsStockOut", spec()
                .like("indentNum", "indentNum").like("cookRegionAgentGoodsIndentNum", "cookRegionAgentGoodsIndentNum")
                .like("regionAgentPhone", "regionAgentPhone").like("regionAgentName", "regionAgentName").time())));
        get("admin/cook/inventory/findStockInDetail", r -> lines("rawStockIn", "stockLines", "stockId", r));
        get("admin/cook/inventory/findStockSpecialInDetail", r -> lines("specialStockIn", "stockLines", "stockId", r));
        get("admin/cook/inventory/findOutDetail", r -> lines(null, "stockLines", "stockId", r));
        get("admin/cook/inventory/findGoodsInDetail", r -> lines("goodsStockIn", "stockLines", "stockId", r));
        get("admin/cook/inventory/findGoodsOutDetail", r -> lines("goodsStockOut", "stockLines", "stockId", r));
        get("admin/cook/lossSpill/findListByMobile", r -> page(r, filter(r, "lossSpill", spec()
                .eq("type", "type").eq("productType", "productType").time())));
    }

    // ---- 登录与短信 ----

    private JsonElement getTimestamp(Req r) throws ApiError {
        String phone = r.params.getOrDefault("phone", "");
        if (phone.isEmpty()) throw ApiError.bad("请输入手机号");
        long now = System.currentTimeMillis();
        List<Long> l = issuedTimestamps.computeIfAbsent(phone, k -> new ArrayList<>());
        l.add(now);
        while (l.size() > 5) l.remove(0);
        return new JsonPrimitive(String.valueOf(now));
    }

    private JsonElement getMsgCode(Req r) throws ApiError {
        String phone = r.params.getOrDefault("account", "");
        String secret = r.params.getOrDefault("secret", "");
        if (phone.isEmpty()) throw ApiError.bad("请输入手机号");
        List<Long> issued = issuedTimestamps.getOrDefault(phone, Collections.emptyList());
        long now = System.currentTimeMillis();
        Long matched = null;
        for (Long ts : issued) {
            if (now - ts <= TIMESTAMP_TTL && md5(phone + ts + SALT).equalsIgnoreCase(secret)) matched = ts;
        }
        if (matched == null) throw new ApiError("400", "签名校验失败，请重新获取验证码");
        issued.remove(matched);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        lastCodes.put(phone, code);
        codeTimes.put(phone, now);
        System.out.println("[kitchen] [短信] 发送验证码 " + code + " 到 " + phone);
        JsonObject data = new JsonObject();
        data.addProperty("isExist", accountActive(phone) ? "1" : "0");
        return data;
    }

    private JsonElement login(Req r) throws ApiError {
        String phone = r.params.getOrDefault("account", "");
        String code = r.params.getOrDefault("msgCode", "");
        String port = r.params.getOrDefault("loginPort", "cook");
        if (phone.isEmpty()) throw ApiError.bad("请输入手机号");
        if (code.isEmpty()) throw ApiError.bad("请输入验证码");
        if (!"cook".equals(port)) throw ApiError.bad("该账号不能登录此端");
        String expected = lastCodes.get(phone);
        Long at = codeTimes.get(phone);
        if (expected == null || at == null || System.currentTimeMillis() - at > CODE_TTL || !expected.equals(code)) {
            throw ApiError.bad("验证码错误或已过期");
        }
        if (!phone.equals(str(account, "account"))) throw ApiError.bad("账号不存在");
        if (!"1".equals(str(account, "state"))) throw ApiError.bad("账号已注销");
        codeTimes.remove(phone); // 验证码一次有效
        String token = newToken();
        tokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(account, "id"));
        data.addProperty("token", token);
        data.addProperty("account", phone);
        data.addProperty("name", str(account, "name"));
        return data;
    }

    private boolean accountActive(String phone) {
        return phone.equals(str(account, "account")) && "1".equals(str(account, "state"));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xFF));
        return sb.toString();
    }

    private JsonElement getSysCode(Req r) throws ApiError {
        String key = r.params.getOrDefault("key", "");
        String value = sysCodes.get(key);
        if (value == null) throw ApiError.bad("系统参数不存在：" + key);
        JsonObject o = new JsonObject();
        o.addProperty("codeKey", key);
        o.addProperty("codeValue", value);
        return o;
    }

    // ---- 账号信息 ----

    private JsonElement findHome(Req r) throws ApiError {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "account", "name", "masterName", "linkPhone", "areaName", "address",
                "balance", "openIdApp"}) {
            o.addProperty(k, str(account, k));
        }
        int unread = 0;
        for (JsonObject m : lists.get("messages")) if ("0".equals(str(m, "isRead"))) unread++;
        o.addProperty("msgNum", unread);
        return numStatistics(r, o);
    }

    /** 在 o 上加入范围内的入库 / 出库总数。 */
    private JsonObject numStatistics(Req r, JsonObject o) throws ApiError {
        long[] range = range(r);
        o.addProperty("inTotalSum", sumLines(new String[]{"rawStockIn", "specialStockIn", "goodsStockIn"}, range));
        o.addProperty("outTotalSum", sumLines(new String[]{"rawStockOut", "specialStockOut", "goodsStockOut"}, range));
        return o;
    }

    /** 指定单据集合中、时间在范围内的单据，其明细 num 之和。 */
    private String sumLines(String[] headers, long[] range) {
        Set<String> ids = new HashSet<>();
        for (String h : headers) {
            for (JsonObject o : lists.get(h)) {
                long t = utc(o);
                if (t >= range[0] && t <= range[1]) ids.add(str(o, "id"));
            }
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : lists.get("stockLines")) {
            if (ids.contains(str(line, "stockId"))) sum = sum.add(decimal(str(line, "num")));
        }
        return sum.signum() == 0 ? "0" : sum.stripTrailingZeros().toPlainString();
    }

    private JsonElement editInfo(Req r) throws ApiError {
        String id = r.params.getOrDefault("id", "");
        if (!id.isEmpty() && !id.equals(str(account, "id"))) throw ApiError.bad("账号信息不存在");
        String master = r.params.get("masterName");
        String phone = r.params.get("linkPhone");
        if (master != null) {
            if (master.trim().isEmpty()) throw ApiError.bad("请输入负责人");
            account.addProperty("masterName", master.trim());
        }
        if (phone != null) {
            if (!phone.matches("1\\d{10}")) throw ApiError.bad("联系电话格式不正确");
            account.addProperty("linkPhone", phone);
        }
        return new JsonPrimitive("修改成功");
    }

    /** 已绑定同一 openId 时解绑（EditInfoActivity 以当前 openId 调用来解绑），否则绑定。 */
    private JsonElement bindWechatOpenId(Req r) throws ApiError {
        String openId = r.params.getOrDefault("openIdApp", "");
        String current = str(account, "openIdApp");
        if (openId.isEmpty() || openId.equals(current)) {
            account.addProperty("openIdApp", "");
            return new JsonPrimitive("解绑成功");
        }
        account.addProperty("openIdApp", openId);
        return new JsonPrimitive("绑定成功");
    }

    private JsonElement withdrawal(Req r) throws ApiError {
        String type = r.params.getOrDefault("type", "");
        BigDecimal money;
        try {
            money = new BigDecimal(r.params.getOrDefault("money", "").trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("请输入提取金额");
        }
        if (money.signum() <= 0) throw ApiError.bad("请输入提取金额");
        if (money.scale() > 2) throw ApiError.bad("提取金额最多两位小数");
        String typeName;
        if ("0".equals(type)) {
            if (r.params.getOrDefault("name", "").isEmpty()) throw ApiError.bad("请输入真实姓名");
            if (r.params.getOrDefault("zfbAccount", "").isEmpty()) throw ApiError.bad("请输入支付宝账号");
            typeName = "支付宝";
        } else if ("1".equals(type)) {
            if (str(account, "openIdApp").isEmpty()) throw ApiError.bad("请先绑定微信");
            typeName = "微信";
        } else {
            throw ApiError.bad("请选择提取方式");
        }
        BigDecimal balance = decimal(str(account, "balance"));
        if (money.compareTo(balance) > 0) throw ApiError.bad("余额不足");
        account.addProperty("balance", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject log = new JsonObject();
        log.addProperty("id", "f" + nextId());
        log.addProperty("name", "提现（" + typeName + "）");
        log.addProperty("type", "1");
        log.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        log.addProperty("createTime", LocalDateTime.now().format(TIME));
        normalizeTimes(log);
        lists.get("flowLogs").add(log);
        return new JsonPrimitive("提现申请已提交");
    }

    private JsonElement deleteAccount(Req r) throws ApiError {
        if (!"1".equals(str(account, "state"))) throw ApiError.bad("账号已注销");
        account.addProperty("state", "0");
        tokens.clear();
        return JsonNull.INSTANCE;
    }

    private JsonElement readAllMsg(Req r) throws ApiError {
        String id = r.params.getOrDefault("id", "");
        boolean found = false;
        for (JsonObject m : lists.get("messages")) {
            if (id.isEmpty() || id.equals(str(m, "id"))) {
                m.addProperty("isRead", "1");
                found = true;
            }
        }
        if (!id.isEmpty() && !found) throw ApiError.bad("消息不存在");
        return new JsonPrimitive("操作成功");
    }

    private JsonElement flowLog(Req r) throws ApiError {
        String month = r.params.getOrDefault("logTime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : lists.get("flowLogs")) {
            if (month.isEmpty() || str(o, "createTime").startsWith(month)) out.add(o);
        }
        sortNewestFirst(out);
        return page(r, out);
    }

    // ---- 详情 ----

    private JsonElement goodsDetail(Req r) throws ApiError {
        String id = r.params.getOrDefault("id", "");
        for (JsonObject g : lists.get("goods")) {
            if (id.equals(str(g, "id")) || id.equals(str(g, "goodsId"))) return g.deepCopy();
        }
        throw ApiError.bad("商品不存在");
    }

    private JsonElement saleOrderDetail(Req r) throws ApiError {
        String id = r.params.getOrDefault("id", "");
        JsonObject order = null;
        for (JsonObject o : lists.get("saleOrders")) if (id.equals(str(o, "id"))) order = o;
        if (order == null) throw ApiError.bad("订单不存在");
        JsonArray sons = new JsonArray();
        for (JsonObject l : lists.get("saleOrderLines")) if (id.equals(str(l, "orderId"))) sons.add(l.deepCopy());
        JsonObject o = new JsonObject();
        o.add("cookRegionAgentGoodsIndent", order.deepCopy());
        o.add("cookRegionAgentGoodsIndentSon", sons);
        return o;
    }

    /** 单据明细：header 为 null 时在所有出库单中找。 */
    private JsonElement lines(String header, String lineList, String key, Req r) throws ApiError {
        String id = r.params.getOrDefault("id", "");
        if (id.isEmpty()) throw ApiError.bad("缺少参数 id");
        boolean exists = false;
        String[] headers = header != null ? new String[]{header} : new String[]{"rawStockOut", "specialStockOut"};
        for (String h : headers) for (JsonObject o : lists.get(h)) if (id.equals(str(o, "id"))) exists = true;
        if (!exists) throw ApiError.bad("单据不存在");
        JsonArray arr = new JsonArray();
        for (JsonObject l : lists.get(lineList)) if (id.equals(str(l, key))) arr.add(l.deepCopy());
        return arr;
    }

    // =====================================================================
    // 列表：筛选、排序、分页
    // =====================================================================

    private Spec spec() {
        return new Spec();
    }

    /** 一个列表接口接受的筛选参数。空字符串参数视为不筛选。 */
    private static final class Spec {
        final List<String[]> likes = new ArrayList<>();
        final List<String[]> eqs = new ArrayList<>();
        final List<String[]> ins = new ArrayList<>();
        String sortParam;
        String sortField;
        boolean time;
        boolean keepOrder;
        boolean numberOrName;

        Spec like(String param, String field) {
            likes.add(new String[]{param, field});
            return this;
        }

        Spec eq(String param, String field) {
            eqs.add(new String[]{param, field});
            return this;
        }

        /** 参数是逗号分隔的取值集合，如 states=1,2。 */
        Spec in(String param, String field) {
            ins.add(new String[]{param, field});
            return this;
        }

        Spec sort(String param, String field) {
            sortParam = param;
            sortField = field;
            return this;
        }

        Spec time() {
            time = true;
            return this;
        }

        Spec keepOrder() {
            keepOrder = true;
            return this;
        }

        Spec numberOrName() {
            numberOrName = true;
            return this;
        }
    }

    private List<JsonObject> filter(Req r, String listName, Spec s) throws ApiError {
        long[] range = s.time ? range(r) : null;
        String keyword = r.params.getOrDefault("numberOrName", "");
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject o : lists.get(listName)) {
            for (String[] p : s.likes) {
                String v = r.params.getOrDefault(p[0], "");
                if (!v.isEmpty() && !str(o, p[1]).contains(v)) continue outer;
            }
            for (String[] p : s.eqs) {
                String v = r.params.getOrDefault(p[0], "");
                if (!v.isEmpty() && !v.equals(str(o, p[1]))) continue outer;
            }
            for (String[] p : s.ins) {
                String v = r.params.getOrDefault(p[0], "");
                if (v.isEmpty()) continue;
                boolean any = false;
                for (String one : v.split(",")) if (one.trim().equals(str(o, p[1]))) any = true;
                if (!any) continue outer;
            }
            if (s.numberOrName && !keyword.isEmpty() && !str(o, "number").contains(keyword) && !str(o, "name").contains(keyword)) {
                continue;
            }
            if (range != null) {
                long t = utc(o);
                if (t < range[0] || t > range[1]) continue;
            }
            out.add(o);
        }
        if (!s.keepOrder) sortNewestFirst(out);
        String dir = s.sortParam == null ? "" : r.params.getOrDefault(s.sortParam, "");
        if ("1".equals(dir) || "2".equals(dir)) {
            final String f = s.sortField;
            Comparator<JsonObject> c = Comparator.comparing((JsonObject o) -> decimal(str(o, f)));
            out.sort("1".equals(dir) ? c : c.reversed());
        }
        return out;
    }

    private static void sortNewestFirst(List<JsonObject> l) {
        l.sort((a, b) -> Long.compare(utc(b), utc(a)));
    }

    /** data = PageBean：total、isLastPage、list；limit ≤ 0 表示全部。 */
    private JsonElement page(Req r, List<JsonObject> all) throws ApiError {
        int limit = intParam(r, "limit", 20);
        int offset = intParam(r, "offset", 0);
        if (offset < 0) offset = 0;
        int total = all.size();
        int from = Math.min(offset, total);
        int to = limit <= 0 ? total : Math.min(total, from + limit);
        JsonArray arr = new JsonArray();
        for (JsonObject o : all.subList(from, to)) arr.add(o.deepCopy());
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.addProperty("isLastPage", to >= total);
        p.add("list", arr);
        return p;
    }

    private static int intParam(Req r, String key, int def) throws ApiError {
        String v = r.params.getOrDefault(key, "");
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + key + " 不是数字：" + v);
        }
    }

    /** startTime/endTime：yyyy-MM-dd HH:mm:ss、yyyy-MM-dd 或毫秒数；缺省或空为不限。 */
    private static long[] range(Req r) throws ApiError {
        long start = parseTime(r.params.getOrDefault("startTime", ""), false, Long.MIN_VALUE);
        long end = parseTime(r.params.getOrDefault("endTime", ""), true, Long.MAX_VALUE);
        return new long[]{start, end};
    }

    private static long parseTime(String v, boolean endOfDay, long def) throws ApiError {
        String s = v == null ? "" : v.trim();
        if (s.isEmpty()) return def;
        try {
            if (s.matches("\\d{9,}")) return Long.parseLong(s);
            ZoneId zone = ZoneId.systemDefault();
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
                LocalDate d = LocalDate.parse(s);
                return endOfDay ? d.atTime(23, 59, 59).atZone(zone).toInstant().toEpochMilli()
                        : d.atStartOfDay(zone).toInstant().toEpochMilli();
            }
            return LocalDateTime.parse(s, TIME).atZone(zone).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw ApiError.bad("时间格式不正确：" + v);
        }
    }

    // =====================================================================
    // 杂项
    // =====================================================================

    /** 由 createTime 补 createTimeUtc；日期串形式的 expireTime 换成毫秒串（应用按 toLong() 读取）。 */
    private static void normalizeTimes(JsonObject o) {
        try {
            if (o.has("createTime") && !o.has("createTimeUtc")) {
                o.addProperty("createTimeUtc", parseTime(o.get("createTime").getAsString(), false, 0L));
            }
            if (o.has("expireTime") && !o.get("expireTime").getAsString().matches("\\d*")) {
                o.addProperty("expireTime", String.valueOf(parseTime(o.get("expireTime").getAsString(), false, 0L)));
            }
        } catch (ApiError e) {
            throw new IllegalStateException("种子时间格式不正确：" + o, e);
        }
    }

    private static long utc(JsonObject o) {
        JsonElement e = o.get("createTimeUtc");
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    private int nextId() {
        return 90000 + idSeq.getAndIncrement();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
