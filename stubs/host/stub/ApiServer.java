// Stand-in for the app's backend: an in-memory HTTP API server (JDK HttpServer + Gson) seeded from /stub/seed.json.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {

    private static final Map<String, String> STATUS = Map.of("assigned", "已派发", "accepted", "已接单", "refused", "已拒绝",
            "picking", "接车中", "inspecting", "年检中", "returning", "返程中", "finished", "已完成");
    private static final Set<String> PROCESSING = Set.of("accepted", "picking", "inspecting", "returning");
    private static final Set<String> PHOTO_EDITABLE = Set.of("picking", "inspecting", "returning");
    private static final List<String> ORDER_FIELDS = List.of("id", "no", "status", "agentName", "plateNumber", "takeTime",
            "takeAddress", "latitude", "longitude", "ownerName", "contactPhone", "remark", "hasReceipt", "testStationId",
            "testStationName", "testStatus");
    private static final List<String> DETAIL_FIELDS = List.of("testStationAddress", "pickingPhotoUpload", "noScratch",
            "testPhotoUpload", "returnActive", "signPath", "pickingPhotoList", "testPhotoList");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Path files;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<double[]> geo = new ArrayList<>();
    private final Random random = new Random();
    private List<JsonObject> drivers, orders, stations, cards, withdrawals;
    private long seq;

    private interface Handler {
        Object handle(Call c);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Call {
        HttpExchange ex;
        Matcher m;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        JsonObject driver;
        String token;
        String message = "操作成功";

        String arg(int i) {
            return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
        }

        int num(String name, int def) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : def;
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误：" + name);
            }
        }
    }

    private ApiServer(int port) throws IOException {
        files = Files.createTempDirectory("api-stub-files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        open("POST", "login", this::login);
        open("GET", "get_code/([^/]+)", this::getCode);
        open("POST", "reset_pwd", this::resetPwd);
        on("POST", "upload/single", this::upload);
        on("GET", "test_station/list", c -> stations);
        on("GET", "driver/myself", c -> driverView(c.driver, c.token));
        on("PUT", "driver/receive_status", this::receiveStatus);
        on("POST", "driver/add_geo", this::addGeo);
        on("GET", "driver/commission", c -> c.driver.get("commission"));
        on("GET", "driver/bank_card", c -> page(c, ownCards(c)));
        on("GET", "driver/bank_card/select", this::ownCards);
        on("GET", "driver/bank_card/([^/]+)", c -> card(c, c.arg(1)));
        on("POST", "driver/bank_card", c -> saveCard(c, null));
        on("PUT", "driver/bank_card/([^/]+)", c -> saveCard(c, card(c, c.arg(1))));
        on("POST", "driver/withdraw_apply", this::withdraw);
        on("GET", "driver/withdraw_apply", this::withdrawPage);
        on("GET", "order", this::orderPage);
        on("GET", "order/picture/list", this::pictureList);
        on("POST", "order/picture", c -> savePictures(c, false));
        on("POST", "order/picture/pick", c -> savePictures(c, true));
        on("DELETE", "order/picture/([^/]+)", this::deletePicture);
        on("GET", "order/([^/]+)", c -> view(order(c), true));
        on("PUT", "order/([^/]+)/accept", c -> move(c, order(c), "assigned", "accepted", "接单成功"));
        on("PUT", "order/([^/]+)/refuse", c -> move(c, order(c), "assigned", "refused", "已拒绝该订单"));
        on("PUT", "order/([^/]+)/picking", this::picking);
        on("PUT", "order/([^/]+)/picking_remark", this::pickingRemark);
        on("PUT", "order/([^/]+)/picking_receipt", this::pickingReceipt);
        on("PUT", "order/([^/]+)/inspecting", this::inspecting);
        on("POST", "order/([^/]+)/inspecting/test_status", this::testStatus);
        on("PUT", "order/([^/]+)/returning", this::returning);
        on("PUT", "order/([^/]+)/returning/active", this::returningActive);
        on("PUT", "order/([^/]+)/finished", this::finished);
        reset();
    }

    public static ApiServer start(int port) {
        try {
            ApiServer api = new ApiServer(port);
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in failed to start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + api.baseUrl() + " (app base URL " + api.baseUrl() + "app/)");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        clearFiles();
        files.toFile().delete();
    }

    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/stub/seed.json")) {
            if (in == null) throw new IllegalStateException("/stub/seed.json is not on the class path");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            drivers = objects(seed, "drivers");
            orders = objects(seed, "orders");
            stations = objects(seed, "stations");
            cards = objects(seed, "bankCards");
            withdrawals = objects(seed, "withdrawals");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject o : orders) {
            for (String k : List.of("pickingPhotoList", "testPhotoList")) if (!o.has(k)) o.add(k, new JsonArray());
            for (String k : List.of("hasReceipt", "pickingPhotoUpload", "noScratch", "testPhotoUpload", "returnActive")) {
                if (!o.has(k)) o.addProperty(k, false);
            }
            if (o.has("testStationId")) applyStation(o, str(o, "testStationId"));
        }
        tokens.clear();
        codes.clear();
        geo.clear();
        clearFiles();
        seq = 10000;
    }

    public synchronized String codeOf(String mobile) {
        return codes.get(mobile);
    }

    public synchronized List<double[]> geoPoints() {
        return new ArrayList<>(geo);
    }

    public synchronized JsonObject order(String id) {
        return orders.stream().filter(o -> id.equals(str(o, "id"))).findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    public synchronized JsonObject commission() {
        return drivers.get(0).getAsJsonObject("commission").deepCopy();
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) serveFile(ex, path.substring(7));
            else if (path.startsWith("/app/")) serveApi(ex, path.substring(5));
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Call c = new Call();
        c.ex = ex;
        c.raw = ex.getRequestBody().readAllBytes();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) c.query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        JsonObject out = new JsonObject();
        try {
            synchronized (this) {
                Route route = null;
                for (Route r : routes) {
                    Matcher m = r.path.matcher(path);
                    if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                        route = r;
                        c.m = m;
                        break;
                    }
                }
                if (route == null) throw new ApiError(404, "接口不存在：" + ex.getRequestMethod() + " " + path);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (c.raw.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                    try {
                        JsonElement body = new JsonParser().parse(new String(c.raw, StandardCharsets.UTF_8));
                        if (body.isJsonObject()) c.body = body.getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new ApiError(400, "请求数据格式错误");
                    }
                }
                if (!route.open) authorize(c);
                Object data = route.handler.handle(c);
                out.addProperty("code", 200);
                out.addProperty("message", c.message);
                out.add("data", gson.toJsonTree(data));
            }
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("message", "服务器内部错误：" + e);
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = files.resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void authorize(Call c) {
        String header = c.ex.getRequestHeaders().getFirst("Authorization");
        c.token = header == null ? "" : header.replaceFirst("^Bearer", "").trim();
        String driverId = tokens.get(c.token);
        if (driverId == null) throw new ApiError(413, "登录已过期，请重新登录");
        c.driver = find(drivers, driverId, "账号不存在");
    }


    private Object login(Call c) {
        JsonObject d = driverByMobile(str(c.body, "mobile"));
        if (d == null || !str(d, "password").equalsIgnoreCase(String.valueOf(str(c.body, "password")))) {
            throw new ApiError(400, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(d, "id"));
        c.message = "登录成功";
        return driverView(d, token);
    }

    private Object getCode(Call c) {
        String mobile = c.arg(1);
        check(driverByMobile(mobile) != null, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[ApiServer] verification code for " + mobile + ": " + code);
        c.message = "验证码已发送";
        return null;
    }

    private Object resetPwd(Call c) {
        String mobile = str(c.body, "mobile"), password = str(c.body, "password");
        JsonObject d = driverByMobile(mobile);
        check(d != null, "该手机号未注册");
        check(codes.containsKey(mobile) && codes.get(mobile).equals(str(c.body, "code")), "验证码错误");
        check(!blank(password), "请输入新密码");
        d.addProperty("password", password);
        codes.remove(mobile);
        c.message = "密码重置成功";
        return null;
    }

    private Object receiveStatus(Call c) {
        check(c.body.has("status") && !c.body.get("status").isJsonNull(), "接单状态不能为空");
        c.driver.addProperty("receiveStatus", c.body.get("status").getAsBoolean());
        return null;
    }

    private Object addGeo(Call c) {
        check(c.body.has("latitude") && c.body.has("longitude"), "位置信息不完整");
        geo.add(new double[]{c.body.get("latitude").getAsDouble(), c.body.get("longitude").getAsDouble()});
        return null;
    }

    private static JsonObject driverView(JsonObject d, String token) {
        JsonObject v = copy(d, List.of("id", "mobile", "name", "receiveStatus"));
        v.addProperty("token", token);
        return v;
    }


    private List<JsonObject> ownCards(Call c) {
        return own(cards, c).map(o -> copy(o, List.of("id", "bankName", "cardNo", "account"))).collect(Collectors.toList());
    }

    private JsonObject card(Call c, String id) {
        JsonObject card = find(cards, id, "银行卡不存在");
        check(str(card, "driverId").equals(str(c.driver, "id")), "银行卡不存在");
        return copy(card, List.of("id", "bankName", "cardNo", "account"));
    }

    private Object saveCard(Call c, JsonObject existing) {
        for (String[] f : new String[][]{{"bankName", "请填写银行名称"}, {"cardNo", "请填写卡号"}, {"account", "请填写开户人"}}) {
            check(!blank(str(c.body, f[0])), f[1]);
        }
        JsonObject card = existing == null ? new JsonObject() : find(cards, str(existing, "id"), "银行卡不存在");
        if (existing == null) {
            card.addProperty("id", nextId());
            card.addProperty("driverId", str(c.driver, "id"));
            cards.add(card);
        }
        for (String k : List.of("bankName", "cardNo", "account")) card.addProperty(k, str(c.body, k).trim());
        c.message = "保存成功";
        return str(card, "id");
    }

    private Object withdraw(Call c) {
        JsonObject card = cards.stream().filter(o -> str(o, "id").equals(str(c.body, "bankCardId"))
                && str(o, "driverId").equals(str(c.driver, "id"))).findFirst().orElse(null);
        check(card != null, "请选择有效的银行卡");
        check(c.body.has("withdrawAmount") && !c.body.get("withdrawAmount").isJsonNull(), "请输入提现金额");
        BigDecimal amount = c.body.get("withdrawAmount").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        JsonObject commission = c.driver.getAsJsonObject("commission");
        BigDecimal available = commission.get("commissionAmount").getAsBigDecimal();
        check(amount.signum() > 0, "提现金额必须大于0");
        check(amount.compareTo(available) <= 0, "提现金额不能超过可提现金额");
        commission.addProperty("commissionAmount", available.subtract(amount));
        commission.addProperty("freezeAmount", commission.get("freezeAmount").getAsBigDecimal().add(amount));
        commission.addProperty("updatedTime", now());
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId());
        w.addProperty("driverId", str(c.driver, "id"));
        w.addProperty("bankCardId", str(card, "id"));
        w.addProperty("withdrawAmount", amount);
        w.addProperty("status", "auditing");
        w.addProperty("statusName", "审核中");
        w.addProperty("createdTime", now());
        withdrawals.add(w);
        c.message = "提现申请已提交，请等待审核";
        return null;
    }

    private Object withdrawPage(Call c) {
        String status = c.query.get("status");
        return page(c, own(withdrawals, c).filter(w -> status == null || status.equals(str(w, "status")))
                .sorted(Comparator.comparing((JsonObject w) -> str(w, "createdTime"))
                        .thenComparing(w -> Long.parseLong(str(w, "id"))).reversed())
                .map(w -> copy(w, List.of("id", "withdrawAmount", "status", "statusName", "createdTime", "auditedTime", "auditedName")))
                .collect(Collectors.toList()));
    }


    private Object orderPage(Call c) {
        String status = c.query.get("orderStatus"), process = c.query.get("processStatus");
        return page(c, own(orders, c).filter(o -> status == null || status.equals(str(o, "status")))
                .filter(o -> process == null || ("processing".equals(process) ? PROCESSING.contains(str(o, "status"))
                        : process.equals(str(o, "status"))))
                .map(o -> view(o, false)).collect(Collectors.toList()));
    }

    private JsonObject order(Call c) {
        return ownOrder(c, c.arg(1));
    }

    private JsonObject ownOrder(Call c, String id) {
        JsonObject o = find(orders, id, "订单不存在");
        check(str(o, "driverId").equals(str(c.driver, "id")), "订单不存在");
        return o;
    }

    private Object move(Call c, JsonObject o, String from, String to, String message) {
        expect(o, from);
        o.addProperty("status", to);
        c.message = message;
        return null;
    }

    private Object picking(Call c) {
        JsonObject o = order(c);
        expect(o, "accepted");
        o.add("pickingTrack", track(c));
        return move(c, o, "accepted", "picking", "已到达接车地点");
    }

    private Object pickingRemark(Call c) {
        JsonObject o = order(c);
        check(PHOTO_EDITABLE.contains(str(o, "status")), "订单当前为「" + STATUS.get(str(o, "status")) + "」，不能填写备注");
        o.addProperty("pickRemark", String.valueOf(str(c.body, "pickRemark")));
        return null;
    }

    private Object pickingReceipt(Call c) {
        JsonObject o = order(c);
        expect(o, "picking");
        check(bool(o, "pickingPhotoUpload"), "请先上传接车照片");
        o.addProperty("hasReceipt", true);
        c.message = "已确认支付";
        return view(o, true);
    }

    private Object inspecting(Call c) {
        JsonObject o = order(c);
        expect(o, "picking");
        check(bool(o, "hasReceipt"), "客户尚未确认支付");
        applyStation(o, str(c.body, "testStationId"));
        o.add("inspectingTrack", track(c));
        return move(c, o, "picking", "inspecting", "已到达检测站");
    }

    private Object testStatus(Call c) {
        JsonObject o = order(c);
        expect(o, "inspecting");
        String status = str(c.body, "testStatus");
        check("pass".equals(status) || "no_pass".equals(status), "检测结果有误");
        o.addProperty("testStatus", status);
        return view(o, true);
    }

    private Object returning(Call c) {
        JsonObject o = order(c);
        expect(o, "inspecting");
        check(!blank(str(o, "testStatus")), "请先上传检测结果");
        check(o.getAsJsonArray("testPhotoList").size() > 0, "请上传检测图片");
        return move(c, o, "inspecting", "returning", "开始还车");
    }

    private Object returningActive(Call c) {
        JsonObject o = order(c);
        expect(o, "returning");
        o.addProperty("returnActive", true);
        o.add("returningTrack", track(c));
        c.message = "已到达还车地点";
        return null;
    }

    private Object finished(Call c) {
        JsonObject o = order(c);
        expect(o, "returning");
        check(bool(o, "returnActive"), "请先完成还车导航");
        String path = str(c.body, "signaturePath");
        check(!blank(path), "请上传客户签名");
        o.addProperty("signPath", path.startsWith("http") ? path : domain(c) + path);
        o.addProperty("finishedTime", now());
        if (o.has("fee")) {
            JsonObject commission = c.driver.getAsJsonObject("commission");
            commission.addProperty("commissionAmount", commission.get("commissionAmount").getAsBigDecimal().add(o.get("fee").getAsBigDecimal()));
            commission.addProperty("updatedTime", now());
        }
        return move(c, o, "returning", "finished", "订单已完成");
    }

    private JsonObject view(JsonObject o, boolean detail) {
        JsonObject v = copy(o, ORDER_FIELDS);
        v.addProperty("statusName", STATUS.get(str(o, "status")));
        if (o.has("testStatus")) v.addProperty("testStatusName", "pass".equals(str(o, "testStatus")) ? "通过" : "未通过");
        if (detail) DETAIL_FIELDS.stream().filter(o::has).forEach(k -> v.add(k, o.get(k)));
        return v;
    }

    private void applyStation(JsonObject o, String stationId) {
        JsonObject s = find(stations, stationId, "检测站不存在");
        o.addProperty("testStationId", str(s, "id"));
        o.addProperty("testStationName", str(s, "name"));
        o.addProperty("testStationAddress", str(s, "address"));
    }


    private Object pictureList(Call c) {
        JsonObject o = ownOrder(c, c.query.get("orderId"));
        String type = c.query.get("type");
        JsonArray list = new JsonArray();
        if (type == null || "1".equals(type)) list.addAll(o.getAsJsonArray("pickingPhotoList"));
        if (type == null || "2".equals(type)) list.addAll(o.getAsJsonArray("testPhotoList"));
        JsonObject result = new JsonObject();
        result.addProperty("noScratch", bool(o, "noScratch"));
        result.add("list", list);
        return result;
    }

    private Object savePictures(Call c, boolean pick) {
        JsonObject o = ownOrder(c, str(c.body, "orderId"));
        String status = str(o, "status");
        check(pick ? PHOTO_EDITABLE.contains(status) : "inspecting".equals(status), "订单当前为「" + STATUS.get(status) + "」，不能上传图片");
        JsonArray in = c.body.has("pictureList") && c.body.get("pictureList").isJsonArray() ? c.body.getAsJsonArray("pictureList") : new JsonArray();
        check(in.size() > 0, "请选择要上传的图片");
        JsonArray list = pick ? new JsonArray() : o.getAsJsonArray("testPhotoList");
        Set<Integer> types = new HashSet<>();
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject();
            int type = p.has("type") ? p.get("type").getAsInt() : 0;
            check(pick ? type >= 1 && type <= 5 : type == 6, "图片类型有误");
            check(!blank(str(p, "picturePath")), "图片路径不能为空");
            JsonObject pic = new JsonObject();
            pic.addProperty("id", nextId());
            pic.addProperty("type", type);
            pic.addProperty("domain", domain(c));
            pic.addProperty("picturePath", str(p, "picturePath"));
            list.add(pic);
            types.add(type);
        }
        if (pick) {
            boolean noScratch = bool(c.body, "noScratch");
            check(types.containsAll(noScratch ? List.of(1, 3, 4, 5) : List.of(1, 2, 3, 4, 5)), "每种类型图片至少上传一张");
            o.add("pickingPhotoList", list);
            o.addProperty("pickingPhotoUpload", true);
            o.addProperty("noScratch", noScratch);
        } else {
            o.addProperty("testPhotoUpload", true);
        }
        c.message = "图片保存成功";
        return true;
    }

    private Object deletePicture(Call c) {
        String id = c.arg(1);
        for (JsonObject o : own(orders, c).collect(Collectors.toList())) {
            for (String key : List.of("pickingPhotoList", "testPhotoList")) {
                JsonArray list = o.getAsJsonArray(key);
                for (int i = 0; i < list.size(); i++) {
                    if (!id.equals(str(list.get(i).getAsJsonObject(), "id"))) continue;
                    check(!"finished".equals(str(o, "status")), "该订单已完成，不能删除图片");
                    list.remove(i);
                    o.addProperty(key.startsWith("picking") ? "pickingPhotoUpload" : "testPhotoUpload", list.size() > 0);
                    c.message = "删除成功";
                    return null;
                }
            }
        }
        throw new ApiError(400, "图片不存在");
    }

    private Object upload(Call c) {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        check(type != null && type.startsWith("multipart/form-data") && type.contains("boundary="), "请以 multipart/form-data 上传文件");
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(c.raw, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int headEnd = indexOf(c.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = headEnd < 0 ? -1 : indexOf(c.raw, delimiter, headEnd + 4);
            if (end < 0) break;
            String head = new String(c.raw, pos, headEnd - pos, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                Matcher m = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(head);
                String ext = m.find() && m.group(1) != null ? m.group(1).toLowerCase() : "";
                String name = UUID.randomUUID().toString().replace("-", "") + ext;
                try {
                    Files.write(files.resolve(name), Arrays.copyOfRange(c.raw, headEnd + 4, end));
                } catch (IOException e) {
                    throw new ApiError(500, "文件保存失败");
                }
                JsonObject result = new JsonObject();
                result.addProperty("domain", domain(c));
                result.addProperty("picturePath", "files/" + name);
                c.message = "上传成功";
                return result;
            }
            pos = end + 2;
        }
        throw new ApiError(400, "未收到上传的文件");
    }

    private void clearFiles() {
        File[] list = files.toFile().listFiles();
        if (list != null) for (File f : list) f.delete();
    }


    private JsonArray track(Call c) {
        return c.body.has("latLngs") && c.body.get("latLngs").isJsonArray() ? c.body.getAsJsonArray("latLngs") : new JsonArray();
    }

    private String domain(Call c) {
        String host = c.ex.getRequestHeaders().getFirst("Host");
        return host == null ? baseUrl() : "http://" + host + "/";
    }

    private static JsonObject page(Call c, List<JsonObject> all) {
        int size = Math.max(1, c.num("size", 10)), from = Math.max(0, c.num("page", 0)) * size;
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        JsonArray list = new JsonArray();
        all.stream().skip(from).limit(size).forEach(list::add);
        page.add("list", list);
        return page;
    }

    private Stream<JsonObject> own(List<JsonObject> list, Call c) {
        return list.stream().filter(o -> str(c.driver, "id").equals(str(o, "driverId")));
    }

    private static JsonObject find(List<JsonObject> list, String id, String missing) {
        return list.stream().filter(o -> str(o, "id").equals(id)).findFirst().orElseThrow(() -> new ApiError(400, missing));
    }

    private JsonObject driverByMobile(String mobile) {
        return drivers.stream().filter(d -> str(d, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    private static void expect(JsonObject o, String status) {
        String current = str(o, "status");
        check(status.equals(current), "订单当前为「" + STATUS.get(current) + "」，不能执行此操作");
    }

    private static void check(boolean ok, String message) {
        if (!ok) throw new ApiError(400, message);
    }

    private static JsonObject copy(JsonObject o, List<String> keys) {
        JsonObject v = new JsonObject();
        keys.stream().filter(o::has).forEach(k -> v.add(k, o.get(k)));
        return v;
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }
}
