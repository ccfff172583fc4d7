// Stands in for the app's HTTP backend (the real one can't be had): the /thermometer/api endpoints
// on the JDK's HttpServer, every reply computed from in-memory state, operator content (articles,
// classes, banners, products, version, pearl rules) seeded from backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String API = "/thermometer/api/", UPLOAD = "/thermometer/upload/";
    static final Pattern DAY = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");
    static final String PRE = "排卵前不孕期", FERTILE = "可孕期", POST = "排卵后不孕期";

    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    // Only the fields the app reads go out; transient ones stay on the server.
    static class User {
        int id, bodystatus, sex, score;
        String username, nickname, phone, partnerPhone = "", presentpearl = "0", headpic, birthday;
        transient String password, token, lastShare;
    }

    static class Rec {
        String createtime, temperature, tips, result;
        Integer menstruatype, grumetype, penetratetype;
        transient String recordDate;
    }

    static class Msg {
        int type;
        String userPhone, content, pubtime, status;
        transient int userId;
    }

    static class Device {
        String mak, clocktime = "";
        transient int userId;
    }

    static class Ledger {
        int count;
        String content, createtime;
        transient int userId;
    }

    static class Order {
        int convertscore;
        String productName, createTime, coverPic, recipientsname, recipientsphone, recipientsaddress;
        transient int userId;
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        String base, msg = "操作成功";
        byte[] file;

        String get(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k, String err) {
            String v = get(k);
            if (v == null) throw new Fail(1, err);
            return v;
        }

        User user() {
            User u = tokens.get(get("token"));
            if (u == null) throw new Fail(403, "请重新登录");
            return u;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    final HttpServer server;
    final JsonObject seed;
    final List<JsonObject> classes, articles, banners, products;
    final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, TreeMap<String, Rec>> records = new HashMap<>();
    final Map<Integer, Set<Integer>> likes = new HashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Device> devices = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();

    BackendServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        classes = list("classes");
        articles = list("articles");
        banners = list("banners");
        products = list("products");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + s.url() + API);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // ---------------------------------------------------------------- transport

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = parse(ex);
            if (path.startsWith(UPLOAD)) {
                String name = path.substring(UPLOAD.length());
                byte[] b = files.containsKey(name) ? files.get(name) : name.endsWith(".png") ? placeholder(name) : null;
                send(ex, b == null ? 404 : 200, name.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            String op = path.startsWith(API) ? path.substring(API.length()) : "";
            String page = page(op, r);
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject o = new JsonObject();
            int status = 0;
            JsonElement data;
            try {
                data = gson.toJsonTree(api(op, r));
            } catch (Fail f) {
                status = f.status;
                r.msg = f.getMessage();
                data = null;
            }
            o.addProperty("status", status);
            o.addProperty("message", r.msg);
            o.add("data", data);
            send(ex, status == 404 ? 404 : 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = host != null ? "http://" + host : url();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.startsWith("multipart/form-data") && b.find()) multipart(r, new String(body, StandardCharsets.ISO_8859_1), b.group(1));
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    // A bare key (xUtils sends null values so) and "key=" both read as null through Req.get.
    void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? null : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            if (v != null && !v.isEmpty() || !r.p.containsKey(k)) r.p.put(k, v);
        }
    }

    void multipart(Req r, String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (h < 0 || !name.find() || name.start() > h) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            byte[] bytes = (val.endsWith("\r\n") ? val.substring(0, val.length() - 2) : val).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.file = bytes;
            else r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 140, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
        for (int y = 0; y < 140; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- API

    Object api(String op, Req r) {
        return switch (op) {
            case "thmsg/sendMsg" -> sendMsg(r);
            case "thuser/login" -> login(r);
            case "thuser/register" -> register(r);
            case "thuser/findPasd" -> findPasd(r);
            case "thuser/personalCenter" -> r.user();
            case "thuser/uploadHeadImg" -> uploadHead(r);
            case "thuser/udpNickName" -> editMember(r);
            case "thuser/partner" -> partner(r);
            case "thuser/bindPartner" -> bindPartner(r);
            case "thuser/cancelPartner" -> cancelPartner(r);
            case "thuser/getMyPearl" -> r.user().score;
            case "thproduct/product" -> Map.of("list", page(products, r, p -> productBean(p, r)));
            case "thorder/convert" -> convert(r);
            case "thorder/getMyOrder" -> Map.of("list", page(mine(orders, o -> o.userId, r.user()), r, o -> o));
            case "thpearlrecord/getMyPearlRecord" -> Map.of("list", page(mine(ledger, l -> l.userId, r.user()), r, l -> l));
            case "thbanner/thbannerList" -> bannerList(r);
            case "thclassify/classifyList" -> classifyList(r);
            case "thclassify/hotRecom" -> hotRecom(r);
            case "thinformation/clickLike" -> clickLike(r);
            case "thinformation/shareSuccess" -> shareSuccess(r);
            case "thinformation/infoHead" -> infoHead(r);
            case "threcord/getRecord" -> getRecord(r);
            case "threcord/syncRecord" -> syncRecord(r);
            case "thequipment/getThequipment" -> device(r.user());
            case "thequipment/binding" -> bindDevice(r);
            case "thequipment/unbinding" -> unbindDevice(r);
            case "thequipment/setAlarm" -> setAlarm(r);
            case "thequipment/sync" -> syncTemperatures(r);
            case "thfeedback/save" -> saveFeedback(r);
            case "thpush/myMsg" -> Map.of("list", page(mine(msgs, m -> m.userId, r.user()), r, m -> m));
            case "checkVersion" -> checkVersion(r);
            default -> throw new Fail(404, "接口不存在");
        };
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    static Integer code(Req r, String key, int max, String err) {
        String v = r.get(key);
        if (v == null) return null;
        int n = num(v, 0);
        if (n < 1 || n > max) throw new Fail(1, err);
        return n;
    }

    static LocalDate date(String s, String err) {
        try { return LocalDate.parse(s); } catch (Exception e) { throw new Fail(1, err); }
    }

    String phone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        return phone;
    }

    String img(Req r, String name) { return name == null || name.startsWith("http") ? name : r.base + UPLOAD + name; }

    JsonObject byId(List<JsonObject> list, String id) {
        return list.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    <T> List<T> mine(List<T> all, Function<T, Integer> owner, User u) {
        List<T> l = all.stream().filter(x -> owner.apply(x) == u.id).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    <T> List<Object> page(List<T> all, Req r, Function<T, Object> f) {
        int limit = Math.max(1, num(r.get("limit"), 10)), page = Math.max(1, num(r.get("page"), 1));
        return all.stream().skip((long) (page - 1) * limit).limit(limit).map(f).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- account

    Object sendMsg(Req r) {
        String phone = phone(r), code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        r.msg = code;
        return null;
    }

    void checkCode(Req r, String phone) {
        if (!r.need("msgId", "请输入验证码").equals(codes.get(phone))) throw new Fail(1, "验证码错误");
        codes.remove(phone);
    }

    Object register(Req r) {
        String phone = phone(r), password = r.need("password", "请输入密码");
        if (users.containsKey(phone)) throw new Fail(1, "该手机号已注册");
        checkCode(r, phone);
        User u = new User();
        u.id = users.size() + 1;
        u.phone = u.username = phone;
        u.nickname = "用户" + phone.substring(7);
        u.password = password;
        users.put(phone, u);
        message(u, 1, seed.get("welcome").getAsString(), null, "1");
        r.msg = "注册成功，请登录";
        return u;
    }

    Object login(Req r) {
        User u = users.get(phone(r));
        if (u == null) throw new Fail(1, "该手机号未注册");
        if (!r.need("password", "请输入密码").equals(u.password)) throw new Fail(1, "密码错误");
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        r.msg = "登录成功";
        return Map.of("token", u.token, "user", u);
    }

    Object findPasd(Req r) {
        String phone = phone(r);
        User u = users.get(phone);
        if (u == null) throw new Fail(1, "该手机号未注册");
        String password = r.need("password", "请输入新密码");
        checkCode(r, phone);
        u.password = password;
        r.msg = "找回密码成功";
        return u;
    }

    Object uploadHead(Req r) {
        User u = r.user();
        if (r.file == null || r.file.length == 0) throw new Fail(1, "请选择头像图片");
        String name = "head" + u.id + "_" + files.size() + ".jpg";
        files.put(name, r.file);
        u.headpic = r.base + UPLOAD + name;
        r.msg = "头像上传成功";
        return u;
    }

    Object editMember(Req r) {
        User u = r.user();
        Integer body = code(r, "bodystatus", 4, "身体状态不正确");
        String nick = r.get("nickName"), sex = r.get("sex"), birthday = r.get("birthday");
        if (body == null && nick == null && sex == null && birthday == null) throw new Fail(1, "没有要修改的资料");
        if (sex != null && !sex.matches("[01]")) throw new Fail(1, "性别不正确");
        if (nick != null && nick.length() > 16) throw new Fail(1, "昵称不能超过16个字");
        LocalDate bd = birthday == null ? null : date(birthday.split(" ")[0], "生日格式不正确");
        if (bd != null && bd.isAfter(LocalDate.now())) throw new Fail(1, "生日不能晚于今天");
        if (body != null) u.bodystatus = body;
        if (nick != null) u.nickname = nick;
        if (sex != null) u.sex = num(sex, 0);
        if (bd != null) u.birthday = bd.toString();
        r.msg = "修改资料成功";
        return u;
    }

    // ---------------------------------------------------------------- partner and messages

    void message(User to, int type, String content, String fromPhone, String status) {
        Msg m = new Msg();
        m.userId = to.id;
        m.userPhone = fromPhone;
        m.type = type;
        m.content = content;
        m.status = status;
        m.pubtime = now();
        msgs.add(m);
    }

    Msg pending(User to, String fromPhone) {
        return msgs.stream().filter(m -> m.userId == to.id && m.type == 2 && "0".equals(m.status)
                && fromPhone.equals(m.userPhone)).findFirst().orElse(null);
    }

    Object partner(Req r) {
        User u = r.user();
        if (u.partnerPhone.isEmpty()) throw new Fail(1, "您还没有绑定伴侣");
        return users.get(u.partnerPhone);
    }

    Object bindPartner(Req r) {
        User u = r.user(), t = users.get(r.need("partnerPhone", "请输入伴侣手机号"));
        if (t == null) throw new Fail(1, "该手机号未注册");
        if (t == u) throw new Fail(1, "不能绑定自己");
        if (!u.partnerPhone.isEmpty()) throw new Fail(1, "您已绑定伴侣");
        if (!t.partnerPhone.isEmpty()) throw new Fail(1, "对方已绑定伴侣");
        if (pending(t, u.phone) != null) throw new Fail(1, "已发送过请求，请等待对方回复");
        message(t, 2, u.nickname + "（" + u.phone + "）请求与您绑定伴侣关系", u.phone, "0");
        r.msg = "请求已发送，等待对方同意";
        return null;
    }

    Object cancelPartner(Req r) {
        User u = r.user(), t = users.get(r.need("partnerPhone", "缺少伴侣手机号"));
        String type = r.need("type", "缺少操作类型");
        if (t == null) throw new Fail(1, "该手机号未注册");
        if (type.equals("3")) {
            if (!t.phone.equals(u.partnerPhone)) throw new Fail(1, "对方不是您的伴侣");
            u.partnerPhone = t.partnerPhone = "";
            message(t, 1, u.nickname + "已解除与您的伴侣关系", u.phone, "1");
            r.msg = "已解除伴侣绑定";
            return null;
        }
        if (!type.matches("[12]")) throw new Fail(1, "操作类型不正确");
        Msg m = pending(u, t.phone);
        if (m == null) throw new Fail(1, "没有待处理的伴侣请求");
        if (type.equals("1") && !(u.partnerPhone.isEmpty() && t.partnerPhone.isEmpty())) throw new Fail(1, "您或对方已绑定伴侣");
        m.status = type;
        if (type.equals("1")) {
            u.partnerPhone = t.phone;
            t.partnerPhone = u.phone;
        }
        message(t, 1, u.nickname + (type.equals("1") ? "已同意与您绑定伴侣" : "拒绝了您的伴侣请求"), u.phone, "1");
        r.msg = type.equals("1") ? "绑定伴侣成功" : "已拒绝该请求";
        return null;
    }

    // ---------------------------------------------------------------- pearls and shop

    void pearls(User u, int count, String content) {
        u.score += count;
        u.presentpearl = String.valueOf(u.score);
        Ledger l = new Ledger();
        l.userId = u.id;
        l.count = count;
        l.content = content;
        l.createtime = now();
        ledger.add(l);
    }

    JsonObject productBean(JsonObject p, Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "productname", "convertscore"}) o.add(k, p.get(k));
        o.addProperty("status", p.get("repertory").getAsInt() > 0 ? 0 : 1);
        o.addProperty("coverpic", img(r, p.get("coverpic").getAsString()));
        o.addProperty("productlink", r.base + API + "thproduct/h5?id=" + p.get("id").getAsInt());
        return o;
    }

    Object convert(Req r) {
        User u = r.user();
        Order o = new Order();
        o.recipientsname = r.need("recipientsname", "请填写收货人姓名");
        o.recipientsphone = r.need("recipientsphone", "请填写联系电话");
        o.recipientsaddress = r.need("recipientsaddress", "请填写收货地址");
        JsonObject p = byId(products, r.get("productId"));
        if (p == null) throw new Fail(1, "商品不存在");
        int stock = p.get("repertory").getAsInt();
        o.convertscore = p.get("convertscore").getAsInt();
        if (stock <= 0) throw new Fail(1, "该商品已兑完");
        if (u.score < o.convertscore) throw new Fail(1, "珍珠数量不够,请赚取珍珠");
        p.addProperty("repertory", stock - 1);
        o.userId = u.id;
        o.productName = p.get("productname").getAsString();
        o.coverPic = img(r, p.get("coverpic").getAsString());
        o.createTime = now();
        orders.add(o);
        pearls(u, -o.convertscore, "兑换" + o.productName);
        r.msg = "兑换成功，我们会尽快为您寄出";
        return null;
    }

    Object shareSuccess(Req r) {
        User u = r.user();
        String today = LocalDate.now().toString();
        if (today.equals(u.lastShare)) throw new Fail(1, "今天已领取过分享奖励");
        u.lastShare = today;
        int n = seed.getAsJsonObject("pearls").get("share").getAsInt();
        pearls(u, n, "分享奖励");
        r.msg = "分享成功，获得" + n + "颗珍珠";
        return null;
    }

    // ---------------------------------------------------------------- knowledge

    JsonObject articleBean(JsonObject a, User u, Req r) {
        JsonObject o = a.deepCopy();
        o.addProperty("coverpic", img(r, a.get("coverpic").getAsString()));
        o.addProperty("islike", likes.getOrDefault(a.get("id").getAsInt(), Set.of()).contains(u.id) ? 1 : 0);
        return o;
    }

    JsonObject article(Req r) {
        JsonObject a = byId(articles, r.get("id"));
        if (a == null) throw new Fail(1, "文章不存在");
        return a;
    }

    Object bannerList(Req r) {
        r.user();
        return Map.of("list", page(banners, r, b -> {
            JsonObject o = new JsonObject();
            o.add("title", b.get("title"));
            o.addProperty("pic", img(r, b.get("pic").getAsString()));
            o.addProperty("relevanceview", r.base + API + "thbanner/h5?id=" + b.get("id").getAsInt());
            return o;
        }));
    }

    Object classifyList(Req r) {
        User u = r.user();
        String id = r.get("claId");
        if (classes.isEmpty()) return Map.of("informationVoInfos", List.of(), "classes", classes);
        JsonObject c = id == null || id.equals("0") ? classes.get(0) : byId(classes, id);
        if (c == null) throw new Fail(1, "分类不存在");
        List<JsonObject> l = articles.stream().filter(a -> a.get("classifyId").equals(c.get("id")))
                .sorted(Comparator.comparing((JsonObject a) -> a.get("pubtime").getAsString()).reversed())
                .collect(Collectors.toList());
        return Map.of("informationVoInfos", page(l, r, a -> articleBean(a, u, r)), "classes", classes);
    }

    Object hotRecom(Req r) {
        User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"hotRecom", "generalRecom"}) {
            List<Object> l = new ArrayList<>();
            seed.getAsJsonArray(key).forEach(id -> l.add(articleBean(byId(articles, id.getAsString()), u, r)));
            m.put(key, l);
        }
        return m;
    }

    Object clickLike(Req r) {
        User u = r.user();
        JsonObject a = article(r);
        Set<Integer> s = likes.computeIfAbsent(a.get("id").getAsInt(), k -> new HashSet<>());
        boolean liked = s.add(u.id) || !s.remove(u.id);
        a.addProperty("likecount", a.get("likecount").getAsInt() + (liked ? 1 : -1));
        r.msg = liked ? "点赞成功" : "已取消点赞";
        return null;
    }

    Object infoHead(Req r) {
        User u = r.user();
        JsonObject a = article(r);
        a.addProperty("readcount", a.get("readcount").getAsInt() + 1);
        return Map.of("informationVoInfo", articleBean(a, u, r), "H5", API + "thinformation/infoH5?id=" + a.get("id").getAsInt());
    }

    // ---------------------------------------------------------------- records and thermometer

    TreeMap<String, Rec> days(User u) { return records.computeIfAbsent(u.id, k -> new TreeMap<>()); }

    Rec day(User u, LocalDate d) {
        return days(u).computeIfAbsent(d.toString(), k -> {
            Rec x = new Rec();
            x.recordDate = k;
            x.createtime = k + now().substring(10);
            return x;
        });
    }

    /**
     * The day's phase from what is stored: after a temperature shift (three readings above the six
     * before, the third at least 0.2 higher) the rest of the cycle is post-ovulatory infertile;
     * before it, period days and days before any fertile mucus (黏稠/拉丝) since the period started
     * are pre-ovulatory infertile, the rest fertile. No period on record counts as fertile. A day
     * without a menstruation answer gets no result.
     */
    Rec judge(TreeMap<String, Rec> days, Rec d) {
        String result = null, start = null;
        if (d.menstruatype != null) {
            for (Rec x : days.headMap(d.recordDate, true).values()) {
                Rec prev = days.get(LocalDate.parse(x.recordDate).minusDays(1).toString());
                if (isPeriod(x) && (prev == null || !isPeriod(prev))) start = x.recordDate;
            }
            Collection<Rec> cycle = start == null ? days.headMap(d.recordDate, true).values()
                    : days.subMap(start, true, d.recordDate, true).values();
            List<Double> t = cycle.stream().filter(x -> x.temperature != null)
                    .map(x -> Double.parseDouble(x.temperature)).collect(Collectors.toList());
            boolean shift = false;
            for (int i = 6; i + 2 < t.size() && !shift; i++) {
                double cover = Collections.max(t.subList(i - 6, i));
                shift = t.get(i) > cover && t.get(i + 1) > cover && t.get(i + 2) >= cover + 0.2;
            }
            boolean mucus = cycle.stream().anyMatch(x -> x.grumetype != null && x.grumetype > 1);
            result = shift ? POST : start != null && (isPeriod(d) || !mucus) ? PRE : FERTILE;
        }
        d.result = result;
        JsonElement tip = result == null ? null : seed.getAsJsonObject("tips").get(result);
        d.tips = tip == null ? null : tip.getAsString();
        return d;
    }

    static boolean isPeriod(Rec x) { return x.menstruatype != null && x.menstruatype == 1; }

    Object getRecord(Req r) {
        TreeMap<String, Rec> days = days(r.user());
        String s = r.get("startDate"), e = r.get("endDate");
        if (s == null && e == null) {
            Rec today = days.get(LocalDate.now().toString());
            return today == null ? null : judge(days, today);
        }
        LocalDate a = date(s != null ? s : e, "日期格式不正确"), b = date(e != null ? e : s, "日期格式不正确");
        if (b.isBefore(a)) throw new Fail(1, "日期范围不正确");
        return days.subMap(a.toString(), true, b.toString(), true).values().stream()
                .map(x -> judge(days, x)).collect(Collectors.toList());
    }

    Object syncRecord(Req r) {
        User u = r.user();
        LocalDate d = date(r.need("date", "请选择日期"), "日期格式不正确");
        Integer mens = code(r, "menstruatype", 2, "月经选项不正确"), mucus = code(r, "grumetype", 3, "黏液类型不正确"),
                sex = code(r, "penetratetype", 3, "同房选项不正确");
        if (mens == null) throw new Fail(1, "请选择是否月经");
        if (mens == 2 && mucus == null) throw new Fail(1, "请选择黏液类型");
        long back = ChronoUnit.DAYS.between(d, LocalDate.now());
        if (back < 0) throw new Fail(1, "不能记录未来的数据");
        if (back > 60) throw new Fail(1, "只能补充记录60天以内的数据哦");
        Rec old = days(u).get(d.toString());
        if (back >= 2 && old != null && old.menstruatype != null) throw new Fail(1, "昨天以前的数据不能更改哦！");
        Rec x = day(u, d);
        x.menstruatype = mens;
        x.grumetype = mucus;
        x.penetratetype = sex;
        r.msg = "记录成功";
        return judge(days(u), x);
    }

    Object syncTemperatures(Req r) {
        User u = r.user();
        String text = r.need("sync", "没有体温数据");
        JsonArray list;
        try {
            list = JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1, "体温数据格式不正确");
        }
        Rec last = null;
        for (JsonElement e : list) {
            LocalDate d;
            double t;
            try {
                JsonObject o = e.getAsJsonObject();
                Matcher m = DAY.matcher(o.get("date").getAsString());
                t = Double.parseDouble(o.get("temperature").getAsString());
                d = m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
            } catch (RuntimeException ex) {
                continue;
            }
            if (t < 30 || t > 45 || d == null || d.isAfter(LocalDate.now())) continue;
            Rec x = day(u, d);
            x.temperature = String.format(Locale.ROOT, "%.2f", t);
            if (last == null || x.recordDate.compareTo(last.recordDate) >= 0) last = x;
        }
        if (last == null) throw new Fail(1, "没有有效的体温数据");
        r.msg = "数据已上传至服务器";
        return judge(days(u), last);
    }

    Device device(User u) { return devices.stream().filter(d -> d.userId == u.id).findFirst().orElse(null); }

    Device needDevice(User u) {
        Device d = device(u);
        if (d == null) throw new Fail(1, "您还没有绑定体温计");
        return d;
    }

    Object bindDevice(Req r) {
        User u = r.user();
        String mac = r.need("mac", "请先选择体温计").toUpperCase(Locale.ROOT);
        Device mine = device(u);
        if (mine != null && mine.mak.equals(mac)) return mine;
        if (mine != null) throw new Fail(1, "您已绑定体温计，请先解绑");
        if (devices.stream().anyMatch(d -> d.mak.equals(mac))) throw new Fail(1, "该体温计已被其他用户绑定");
        Device d = new Device();
        d.userId = u.id;
        d.mak = mac;
        devices.add(d);
        r.msg = "绑定成功";
        return d;
    }

    Object unbindDevice(Req r) {
        devices.remove(needDevice(r.user()));
        r.msg = "解绑成功";
        return null;
    }

    Object setAlarm(Req r) {
        Device d = needDevice(r.user());
        String t = r.get("clocktime");
        if (t != null && !t.matches("([01]?\\d|2[0-3]):[0-5]?\\d")) throw new Fail(1, "闹钟时间格式不正确");
        d.clocktime = t == null ? "" : t;
        r.msg = t == null ? "闹钟已关闭" : "闹钟设置成功";
        return d;
    }

    // ---------------------------------------------------------------- feedback, version

    Object saveFeedback(Req r) {
        User u = r.user();
        String content = r.need("content", "请输入反馈内容");
        if (content.length() > 100) throw new Fail(1, "反馈内容不能超过100字");
        feedback.add(new String[]{String.valueOf(u.id), content, now()});
        r.msg = "感谢您的反馈";
        return null;
    }

    Object checkVersion(Req r) {
        JsonObject v = seed.getAsJsonObject("version");
        return v.get("type").getAsString().equals(r.get("type")) ? v : null;
    }

    // ---------------------------------------------------------------- pages opened in WebViews

    String page(String op, Req r) {
        switch (op) {
            case "thinformation/infoH5": {
                JsonObject a = byId(articles, r.get("id"));
                if (a == null) return html("文章不存在", "");
                return html(a.get("title").getAsString(), "<p style='color:#999'>" + esc(a.get("author").getAsString()) + " · "
                        + a.get("pubtime").getAsString().substring(0, 10) + " · 阅读 " + a.get("readcount") + " · 点赞 "
                        + a.get("likecount") + "</p><img width='100%' onclick='injectedObject.openImage(this.src)' src='" + img(r, a.get("coverpic").getAsString()) + "'>"
                        + paragraphs(a.get("content").getAsString()));
            }
            case "thbanner/h5": {
                JsonObject b = byId(banners, r.get("id"));
                return b == null ? html("页面不存在", "") : html(b.get("title").getAsString(),
                        "<img width='100%' src='" + img(r, b.get("pic").getAsString()) + "'>" + paragraphs(b.get("content").getAsString()));
            }
            case "thproduct/h5": {
                JsonObject p = byId(products, r.get("id"));
                return p == null ? html("商品不存在", "") : html(p.get("productname").getAsString(),
                        "<img width='100%' src='" + img(r, p.get("coverpic").getAsString()) + "'><p>兑换所需：" + p.get("convertscore")
                        + " 颗珍珠　库存：" + p.get("repertory") + "</p>"
                        + paragraphs(p.get("description").getAsString()));
            }
            case "stata":
                return curve(r);
            default:
                return null;
        }
    }

    String curve(Req r) {
        User me = tokens.get(r.get("token"));
        if (me == null) return html("请先登录", "");
        User u = users.values().stream().filter(x -> String.valueOf(x.id).equals(r.get("userId"))).findFirst().orElse(null);
        if (u == null || u != me && !u.phone.equals(me.partnerPhone)) return html("无权查看", "<p>只能查看自己和伴侣的曲线图</p>");
        TreeMap<String, Rec> days = days(u);
        List<Rec> l = new ArrayList<>(days.tailMap(LocalDate.now().minusDays(60).toString()).values());
        List<Rec> temps = l.stream().filter(x -> x.temperature != null).collect(Collectors.toList());
        StringBuilder pts = new StringBuilder(), rows = new StringBuilder();
        for (int i = 0; i < temps.size(); i++) {
            double t = Double.parseDouble(temps.get(i).temperature);
            pts.append(temps.size() == 1 ? 150 : 10 + i * 280 / (temps.size() - 1)).append(',')
                    .append(Math.round(150 - (Math.min(Math.max(t, 35.5), 37.5) - 35.5) * 70)).append(' ');
        }
        for (Rec x : l) {
            judge(days, x);
            rows.append("<tr><td>").append(x.recordDate).append("</td><td>").append(x.temperature == null ? "--" : x.temperature + "℃")
                    .append("</td><td>").append(isPeriod(x) ? "月经" : "").append("</td><td>").append(x.result == null ? "" : x.result).append("</td></tr>");
        }
        return html(u.nickname + "的体温曲线", l.isEmpty() ? "<p>暂无记录</p>"
                : "<svg width='300' height='160' style='background:#fff5f8'><polyline fill='none' stroke='#e91e63' stroke-width='2' points='"
                + pts + "'/></svg><table width='100%'><tr><th>日期</th><th>体温</th><th>月经</th><th>结果</th></tr>" + rows + "</table>");
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static String paragraphs(String s) { return "<p>" + esc(s).replace("\n", "</p><p>") + "</p>"; }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + esc(title) + "</title></head><body style='font-family:sans-serif;padding:8px'><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }
}
