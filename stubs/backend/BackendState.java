/*
 * Stand-in for the app's back-end: the in-memory state of one small delivery company network
 * (companies, drivers, shops, orders, notices, chat, money records, files), seeded from
 * stubs/backend/seed.json, and every legacy procedure the app calls (the __pr header) doing its
 * work on that state. Answers use the field names of the app's model classes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class BackendState {
    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // Order states (Order.OrderState)
    static final int AWAIT = 0, RESERVED = 1, RECEIPT = 2, ASSIGN_REQUESTED = 3, ASSIGN = 4, PICKUP = 5,
            DONE = 6, CANCEL = 7;

    /** The keys of Order.kt (@SerializedName) with their kinds: S string, I int, L long, D double. */
    static final String[][] ORDER_FIELDS = {
            {"order_id", "L"}, {"order_num", "S"}, {"bind_order_id", "L"}, {"state_cd", "I"}, {"state_flag", "I"},
            {"date_2_ticks_sec", "L"}, {"date_4_ticks_sec", "L"}, {"date_5_ticks_sec", "L"}, {"date_6_ticks_sec", "L"},
            {"customer_pay_type_cd", "I"}, {"company_id", "L"}, {"company_name", "S"}, {"obtain_company_id", "L"},
            {"shop_id", "L"}, {"shop_name", "S"}, {"dpt_locate_name", "S"}, {"dpt_locate_address", "S"},
            {"dpt_locate_alternative_address", "S"}, {"dpt_locate_memo", "S"}, {"shop_request_time", "I"},
            {"shop_request_memo", "S"}, {"dpt_person_tel_num", "S"}, {"driver_id", "L"}, {"customer_cost", "I"},
            {"customer_taxfree_cost", "I"}, {"arv_locate_address", "S"}, {"arv_locate_alternative_address", "S"},
            {"arv_locate_name", "S"}, {"arv_locate_memo", "S"}, {"arv_person_memo", "S"}, {"arv_person_tel_num", "S"},
            {"shop_cost_company_take_amount", "I"}, {"shop_cost_company_support_amount", "I"}, {"shop_cost", "I"},
            {"shop_cost_pay_type_cd", "I"}, {"customer_additional_cost", "I"}, {"dpt_locate_crypt_y", "D"},
            {"dpt_locate_crypt_x", "D"}, {"arv_locate_crypt_y", "D"}, {"arv_locate_crypt_x", "D"},
            {"order_distance", "I"}, {"extra_flag", "I"}, {"driver_order_flag", "I"}, {"is_division", "I"},
            {"brand_company_id", "L"}, {"brand_company_name", "S"}, {"order_notify_memo", "S"}, {"extern_code", "S"},
            {"extern_data_string", "S"}, {"upd_datetime", "L"},
    };

    /** A failed procedure: answered as {ret_cd, ret_val, ret_msg} with ret_cd <= 0. */
    public static final class Failure extends RuntimeException {
        final long code;
        final long value;

        Failure(long code, long value, String message) {
            super(message);
            this.code = code;
            this.value = value;
        }
    }

    /** What the socket side is told when the state changes. */
    public interface Listener {
        /** An order changed; before is its copy from before the change (null for a new order). */
        void orderChanged(JsonObject before, JsonObject after, boolean byAdmin);

        void driverChanged(JsonObject driver, String objectName);

        void commonMessage(long companyId, long driverKey, int messageType, String text);

        void sessionReplaced(JsonObject driver, String oldLoginKey);
    }

    /** What the back-end sends through Firebase Cloud Messaging: a notification to the devices of a topic. */
    public interface Push {
        void send(String topic, Map<String, String> notification);
    }

    /** Where the pushes go (the host's Play services). */
    public final List<Push> pushes = new CopyOnWriteArrayList<>();

    /** Who calls: the driver of the session (null before login) and the phone the key names. */
    record Caller(JsonObject driver, String phone, String loginKey) {}

    private final JsonObject seed;
    final String appKey;
    final JsonArray companies, managers, drivers, terms, shops, orders, orderImages, payments, notices,
            messages, boilerplates, standardTexts, pointRecords, misuRecords, addresses, safetyVideos,
            partners, companySharing, bohumTypes;
    final JsonArray paymentRequests = new JsonArray();
    final JsonArray withdrawRequests = new JsonArray();
    final JsonArray locateEvents = new JsonArray();
    final Map<String, Long> sessions = new HashMap<>();           // login_key -> driver_key
    final Map<String, String> authorityNumbers = new HashMap<>();  // phone -> pending SMS number
    final Map<String, Boolean> verifiedPhones = new HashMap<>();
    final Map<String, Map<String, StoredFile>> files = new HashMap<>();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextNid = 10000;

    /** The socket's address as the login answer gives it. */
    volatile String syncServerIp = "127.0.0.1";
    volatile int syncServerPort = 0;
    /** This server's own base URL, for the absolute links it hands out. */
    volatile String baseUrl = "http://127.0.0.1/";

    record StoredFile(String contentType, byte[] bytes, String name) {}

    public BackendState(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        seedShift = java.time.temporal.ChronoUnit.DAYS.between(seedDay(seed), LocalDate.now(ZONE));
        shiftDates(seed, seedShift);
        appKey = str(seed, "app_key");
        companies = arr("companies");
        managers = arr("managers");
        drivers = arr("drivers");
        terms = arr("terms");
        shops = arr("shops");
        orders = arr("orders");
        orderImages = arr("order_images");
        payments = arr("payments");
        notices = arr("notices");
        messages = arr("messages");
        boilerplates = arr("boilerplates");
        standardTexts = arr("standard_texts");
        pointRecords = arr("point_records");
        misuRecords = arr("misu_records");
        addresses = arr("addresses");
        safetyVideos = arr("safety_videos");
        partners = arr("partners");
        companySharing = arr("company_sharing");
        bohumTypes = arr("bohum_types");
        Map<String, String> seededFiles = new HashMap<>();
        for (JsonElement e : arr("files")) {
            JsonObject f = e.getAsJsonObject();
            seededFiles.put(str(f, "name"), storeFile(str(f, "container"), str(f, "name"), str(f, "content_type"),
                    Base64.getDecoder().decode(str(f, "base64"))));
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (!e.getKey().equals("files")) resolveFiles(e.getValue(), seededFiles);
        for (JsonElement e : orders) fillOrder(e.getAsJsonObject());
        for (JsonElement e : payments) fillPayment(e.getAsJsonObject());
    }

    /** The day the seed's dates are written as of (its "seed_day"; today when it has none). */
    private static LocalDate seedDay(JsonObject seed) {
        return seed.has("seed_day") ? LocalDate.parse(seed.get("seed_day").getAsString()) : LocalDate.now(ZONE);
    }

    /** How many days the seed's dates were moved to today. */
    private final long seedShift;

    /** A date written in the seed, as of today (moved as the seed's dates are). */
    public LocalDate asOfToday(LocalDate seedDate) {
        return seedDate.plusDays(seedShift);
    }

    /** Moves every "yyyy-MM-dd..." value by the given days, so the seeded data keeps its age. */
    private static void shiftDates(JsonElement e, long days) {
        if (days == 0) return;
        if (e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) shiftDates(v, days);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            JsonElement v = x.getValue();
            String s = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : "";
            if (s.matches("\\d{4}-\\d{2}-\\d{2}.*"))
                x.setValue(new JsonPrimitive(LocalDate.parse(s.substring(0, 10)).plusDays(days) + s.substring(10)));
            else shiftDates(v, days);
        }
    }

    /** A seeded payment gets the receipt fields (ApprovedPayment) of its order's shop. */
    private void fillPayment(JsonObject p) {
        JsonObject o = order(num(p, "order_id"));
        JsonObject shop = o == null ? null : shop(num(o, "shop_id"));
        String[][] fromShop = {{"shop_name", "shop_name"}, {"shop_business_number", "biz_num"},
                {"shop_phone_number", "tel"}, {"ceo_name", "ceo_name"}, {"shop_address", "road_address"}};
        for (String[] k : fromShop) if (!p.has(k[0])) p.addProperty(k[0], str(shop, k[1]));
        if (!p.has("tax")) p.addProperty("tax", num(p, "amount") / 11);
    }

    /** Replaces each "@name" value with the hash of the seeded file of that name. */
    private static void resolveFiles(JsonElement e, Map<String, String> hashes) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) resolveFiles(x, hashes);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@")) {
                String hash = hashes.get(v.getAsString().substring(1));
                if (hash == null) throw new IllegalArgumentException("seed names no file " + v.getAsString());
                f.setValue(new JsonPrimitive(hash));
            } else resolveFiles(v, hashes);
        }
    }

    private JsonArray arr(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    // ------------------------------------------------------------------------------------------
    // small helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsNumber().longValue();
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static long qlong(Map<String, String> q, String k, long dflt) {
        String v = q.get(k);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Failure(-1, 0, k + " 값이 올바르지 않습니다.");
        }
    }

    static long qlong(Map<String, String> q, String k) {
        if (!q.containsKey(k)) throw new Failure(-1, 0, k + " 값이 없습니다.");
        return qlong(q, k, 0);
    }

    static double qdouble(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Failure(-1, 0, k + " 값이 올바르지 않습니다.");
        }
    }

    static JsonObject command(long value, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_cd", 1);
        o.addProperty("ret_val", value);
        o.addProperty("ret_msg", message);
        return o;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = from.get(k);
            o.add(k, e == null ? com.google.gson.JsonNull.INSTANCE : e.deepCopy());
        }
        return o;
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    String now() {
        return LocalDateTime.now(ZONE).format(DATE_TIME);
    }

    static String formatTicks(long sec) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(sec), ZONE).format(DATE_TIME);
    }

    static long maxOf(JsonArray a, String key) {
        long max = 0;
        for (JsonElement e : a) max = Math.max(max, num(e.getAsJsonObject(), key));
        return max;
    }

    synchronized long nid() {
        return ++nextNid;
    }

    JsonObject company(long id) {
        return find(companies, c -> num(c, "company_id") == id);
    }

    JsonObject shop(long id) {
        return find(shops, s -> num(s, "shop_id") == id);
    }

    JsonObject order(long id) {
        return find(orders, o -> num(o, "order_id") == id);
    }

    public synchronized JsonObject driver(long key) {
        return find(drivers, d -> num(d, "driver_key") == key);
    }

    JsonObject driverByPhone(String phone) {
        return find(drivers, d -> str(d, "phone").equals(phone));
    }

    /** Fills every Order key the model decodes, copying the shop's and company's own fields in. */
    void fillOrder(JsonObject o) {
        JsonObject shop = shop(num(o, "shop_id"));
        JsonObject company = company(num(o, "company_id"));
        if (shop != null) {
            o.addProperty("shop_name", str(shop, "shop_name"));
            o.addProperty("dpt_locate_name", str(shop, "shop_name"));
            o.addProperty("dpt_locate_address", str(shop, "address"));
            o.addProperty("dpt_locate_alternative_address", str(shop, "road_address"));
            o.addProperty("dpt_locate_memo", str(shop, "memo"));
            o.addProperty("dpt_person_tel_num", str(shop, "tel"));
            if (!o.has("dpt_locate_crypt_y")) o.addProperty("dpt_locate_crypt_y", dbl(shop, "lat"));
            if (!o.has("dpt_locate_crypt_x")) o.addProperty("dpt_locate_crypt_x", dbl(shop, "lon"));
        }
        if (company != null) o.addProperty("company_name", str(company, "company_name"));
        if (num(o, "obtain_company_id") == 0) o.addProperty("obtain_company_id", num(o, "company_id"));
        for (String[] f : ORDER_FIELDS) {
            if (o.has(f[0]) && !o.get(f[0]).isJsonNull()) continue;
            switch (f[1]) {
                case "S" -> o.addProperty(f[0], "");
                case "D" -> o.addProperty(f[0], 0.0);
                default -> o.addProperty(f[0], 0);
            }
        }
        if (num(o, "upd_datetime") == 0) o.addProperty("upd_datetime", System.currentTimeMillis());
    }

    // ------------------------------------------------------------------------------------------
    // callers

    /**
     * Checks the headers as the app's AuthInterceptor sets them: __ak always; __et=0 carries the
     * login_key of a session in __lk, any other __et the Base64 of the phone number.
     */
    synchronized boolean hasSession(String lk) {
        return lk != null && sessions.containsKey(lk);
    }

    synchronized Caller authenticate(String ak, String et, String lk, boolean loginPhase) {
        if (ak == null || !ak.equals(appKey)) throw new Failure(-9, 0, "앱 인증키가 올바르지 않습니다.");
        int etValue;
        try {
            etValue = et == null || et.isEmpty() ? 0 : Integer.parseInt(et.trim());
        } catch (NumberFormatException e) {
            throw new Failure(-9, 0, "__et 값이 올바르지 않습니다.");
        }
        if (etValue == -1) throw new Failure(-2, -99, "로그인이 필요합니다.");
        if (lk == null || lk.isBlank()) throw new Failure(-2, -99, "로그인 정보가 없습니다.");
        if (etValue == 0) {
            Long key = sessions.get(lk);
            if (key != null) return new Caller(driver(key), str(driver(key), "phone"), lk);
            // login-phase calls made before any session (the SMS confirmation) carry the phone
            if (!loginPhase) throw new Failure(-2, -99, "로그인 세션이 만료되었습니다. 다시 로그인하세요.");
        }
        String phone = decodePhone(lk);
        if (phone == null) throw new Failure(-2, -99, "전화번호 정보가 올바르지 않습니다.");
        JsonObject d = driverByPhone(phone);
        if (!loginPhase) {
            // a session call by phone: the driver must be logged in
            if (d == null || !sessions.containsValue(num(d, "driver_key")))
                throw new Failure(-2, -99, "로그인 세션이 만료되었습니다. 다시 로그인하세요.");
        }
        return new Caller(d, phone, null);
    }

    /** Base64 of the phone (ByteUtils.base64Encode), or the plain digits. */
    static String decodePhone(String lk) {
        String v = normalizePhone(lk);
        if (v != null) return v;
        try {
            return normalizePhone(new String(Base64.getDecoder().decode(lk.trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** 010-1234-5678, +82 10 1234 5678 and 01012345678 are one number; anything else is none. */
    static String normalizePhone(String raw) {
        String v = raw.trim();
        if (!v.matches("[+0-9 ()-]+")) return null;
        v = v.replaceAll("[^0-9]", "");
        if (v.startsWith("82") && v.length() >= 11) v = "0" + v.substring(2);
        return v.matches("0\\d{8,10}") ? v : null;
    }

    static final java.util.Set<String> LOGIN_PHASE = java.util.Set.of(
            "wda_Application_InfoGet3", "wda_Company_List", "wda_Driver_Login9",
            "wda_TcmAuthorityNumber_Request", "wda_TcmAuthorityNumber_Confirm");

    // ------------------------------------------------------------------------------------------
    // procedures

    /**
     * Runs one procedure for a caller; returns a JsonObject (object or command) or a JsonArray.
     * Throws Failure for a refused call.
     */
    public synchronized JsonElement call(String procedure, Caller caller, Map<String, String> q) {
        JsonObject me = caller.driver();
        if (!LOGIN_PHASE.contains(procedure) && me == null) throw new Failure(-2, -99, "등록되지 않은 기사입니다.");
        return switch (procedure) {
            // login
            case "wda_Application_InfoGet3" -> appInfo();
            case "wda_Company_List" -> companyList(caller);
            case "wda_Driver_Login9" -> login(caller, q);
            case "wda_Driver_LoginInfo7", "wda_Login_CompanyUser_PositionDetail" -> loginInfo(me, caller.loginKey());
            case "wda_Driver_Terms_List" -> termsList(me);
            case "wda_Driver_Terms_Agreement" -> agreeTerms(me, qlong(q, "terms_nid"));
            case "wda_DriverSafety_ObjLoad" -> safety(me);
            case "wda_DriverAgreement_ObjLoad" -> contract(me);
            case "wda_DriverAgreement_ObjSave" -> saveContract(me);
            case "wda_TcmAuthorityNumber_Request" -> requestAuthority(caller);
            case "wda_TcmAuthorityNumber_Confirm" -> confirmAuthority(caller, q.getOrDefault("authority_num", ""));
            // orders
            case "wda_Order_ListV2" -> orderList(me, qlong(q, "last_order_id", 0));
            case "wda_Order_Detail_ForDriver", "wda_Order_ObjLoad" -> orderFor(me, qlong(q, "order_id"));
            case "wda_Order_StateChange", "wda_Order_RunRequest", "wda_Order_HoldRequest", "wda_Order_DoneReq",
                 "wda_Order_PickUpCancel", "wda_Order_RunningCancel", "wda_Order_DriverAssignRequest",
                 "wda_Order_DriverAssignCancel", "wda_Order_DriverAssignDeny" ->
                    changeState(me, procedure, qlong(q, "order_id"), (int) qlong(q, "old_order_state"));
            case "wda_Driver_BaechaConfirm" -> confirmAssign(me, qlong(q, "order_id"), (int) qlong(q, "driver_order_flag", 0));
            case "wda_Order_ApproachArrivePlace" -> arrive(me, q, 1, "근접");
            case "wda_Order_ArrivePickupPlace" -> arrive(me, q, 2, "픽업지 도착");
            case "wda_Order_ExtraInfoGet" -> extraInfo(me, qlong(q, "order_id"));
            case "wda_Order_ChangeAddress2" -> changeAddress(me, q);
            case "wda_SendCashToShop2" -> sendCashToShop(me, qlong(q, "shop_id"), qlong(q, "request_amount"));
            case "wda_Item_V2" -> companyItems(me, qlong(q, "company_id", 0));
            case "wda_Login_CompanyUser_Contact" -> contacts(me, qlong(q, "company_id", 0));
            // payment
            case "wda_Order_GetPaymentInfo" -> paymentInfo(me, qlong(q, "order_id"));
            case "wda_Order_ChangeCustomerPaymentInfo2" -> changePayment(me, q);
            case "wda_Order_PaymentApprovalList" -> approvedPayments(me, qlong(q, "order_id"));
            case "wda_Order_CardPayGetMissingLogList" -> missingLogs(me, qlong(q, "order_id"));
            case "wda_Order_VanInfoGet" -> vanInfo(me, qlong(q, "order_id"));
            case "wda_Order_CardPayStartLogSet3" -> startPayment(me, q, false);
            case "wda_Order_CashReceiptStartLogSet2" -> startPayment(me, q, true);
            case "wda_Order_CardPayResultSet2" -> paymentResult(me, q, false);
            case "wda_Order_CashReceiptResultSet2" -> paymentResult(me, q, true);
            case "wda_Order_SimpleCashPayResultSet2" -> simpleCash(me, q);
            // chat
            case "wda_SendMessage" -> sendMessage(me, q);
            case "wda_ChatMessage_ListForDriver", "wda_Chat_GetAllTargetChattingList" ->
                    messagesSince(me, q.getOrDefault("upd_datetime", ""));
            case "wda_ChatMessage_SelectByNid", "wda_Chat_GetMessage" -> messageByNid(me, qlong(q, "nid"));
            case "wda_Chat_GetMessageTargetList" -> chatTargets(me);
            case "wda_Boilerplate_List" -> texts(boilerplates, me);
            case "wda_StandardTextList2" -> texts(standardTexts, me);
            // notices
            case "wda_NoticeBoard_List" -> noticeList(me);
            case "wda_NoticeBoard_ObjRead2" -> readNotice(me, qlong(q, "nid"));
            // statistics and money
            case "wda_Driver_DailyReport3" -> dailyReport(me, q.getOrDefault("search_df", ""), q.getOrDefault("search_dt", ""));
            case "wda_Driver_GetDrivingStatisticsDoneOrderInfo" -> drivingStatistics(me, q);
            case "wda_Driver_CashPointList2" -> pointList(me, q);
            case "wda_CashMisu_List2" -> toArray(filter(misuRecords, r -> num(r, "driver_key") == num(me, "driver_key")))
                    .deepCopy();
            case "wda_Driver_CallMoneyGet2" -> {
                JsonObject o = new JsonObject();
                o.addProperty("point_amount", num(me, "point_amount"));
                yield o;
            }
            case "wda_CashPointRequest_Info2" -> withdrawInfo(me);
            case "wda_CashPointRequest_ObjSave" -> withdraw(me, q);
            case "wda_Driver_InfoGet2" -> driverInfo(me);
            case "wda_Driver_BohumTerms_Approval" -> approveInsurance(me, (int) qlong(q, "bohum_type_cd"));
            case "wda_Driver_LocateEventSet" -> locate(me, qdouble(q, "locate_crypt_y"), qdouble(q, "locate_crypt_x"), "http");
            case "wda_Driver_StateChange" -> changeWorkingState(me, (int) qlong(q, "working_state_cd"));
            // photos
            case "wda_OrderImage_List" -> orderImageList(me, qlong(q, "order_id"));
            case "wda_OrderImage_ObjSave" -> saveOrderImage(me, q);
            case "wda_OrderImage_ObjDel" -> deleteOrderImage(me, qlong(q, "order_id"), q.getOrDefault("image_hash", ""));
            // named by the callers only (no __pr in the code): partners/banners, past orders,
            // withdraw history, drivers around
            case "wda_Partner_BannerList" -> partnerList(me);
            case "wda_Partner_BannerClick" -> partnerClick(me, qlong(q, "banner_id"));
            case "wda_Order_PastList" -> pastOrders(me, q);
            case "wda_CashPointRequest_List" -> withdrawHistory(me);
            case "wda_Driver_AroundList" -> driversAround(me);
            case "wda_Driver_AroundOrderList" -> driverAroundOrders(me, qlong(q, "driver_id"));
            default -> throw new Failure(-1, 0, "알 수 없는 요청입니다: " + procedure);
        };
    }

    // ---- login

    private JsonObject appInfo() {
        JsonObject info = seed.getAsJsonObject("app_info");
        JsonObject o = new JsonObject();
        o.addProperty("app_version", num(info, "app_version"));
        // versions below the latest are allowed while the minimum is below it
        o.addProperty("is_allow_low_version", num(info, "min_app_version") < num(info, "app_version") ? 1 : 0);
        o.addProperty("down_url", baseUrl + "legacy/file/apk/"); // the app adds down_file_name
        o.addProperty("down_file_name", str(info, "down_file_name"));
        return o;
    }

    private JsonArray companyList(Caller caller) {
        JsonArray out = new JsonArray();
        JsonObject d = caller.driver();
        if (d == null) throw new Failure(0, 0, "등록되지 않은 전화번호입니다.");
        for (JsonObject driver : filter(drivers, x -> str(x, "phone").equals(caller.phone()))) {
            JsonObject c = company(num(driver, "company_id"));
            out.add(pick(c, "company_id", "company_name"));
        }
        return out;
    }

    private JsonObject login(Caller caller, Map<String, String> q) {
        JsonObject info = seed.getAsJsonObject("app_info");
        long companyId = qlong(q, "company_id", 0);
        long appVersion = qlong(q, "app_version", 0);
        if (appVersion < num(info, "min_app_version"))
            throw new Failure(0, -3, "앱을 최신 버전으로 업데이트하세요.");
        JsonObject d = find(drivers, x -> str(x, "phone").equals(caller.phone())
                && (companyId == 0 || num(x, "company_id") == companyId));
        if (d == null) throw new Failure(0, -1, "해당 회사에 등록된 기사가 아닙니다.");
        long key = num(d, "driver_key");
        // one session per driver: an older session is shut down
        String old = null;
        for (Map.Entry<String, Long> e : sessions.entrySet()) if (e.getValue() == key) old = e.getKey();
        if (old != null) sessions.remove(old);
        byte[] b = new byte[16];
        random.nextBytes(b);
        String loginKey = java.util.HexFormat.of().formatHex(b);
        sessions.put(loginKey, key);
        d.addProperty("fcm_token", q.getOrDefault("fcm_token", ""));
        d.addProperty("device_unique_id", q.getOrDefault("device_unique_id", ""));
        d.addProperty("app_version", appVersion);
        d.addProperty("last_login", now());
        if (old != null) for (Listener l : listeners) l.sessionReplaced(d, old);
        return loginInfo(d, loginKey);
    }

    JsonObject loginInfo(JsonObject d, String loginKey) {
        if (loginKey == null) {
            for (Map.Entry<String, Long> e : sessions.entrySet())
                if (e.getValue() == num(d, "driver_key")) loginKey = e.getKey();
        }
        JsonObject c = company(num(d, "company_id"));
        JsonObject o = new JsonObject();
        o.addProperty("login_key", loginKey == null ? "" : loginKey);
        o.addProperty("driver_key", num(d, "driver_key"));
        o.addProperty("driver_name", str(d, "driver_name"));
        o.addProperty("sync_server_ip", syncServerIp);
        o.addProperty("sync_server_port", syncServerPort);
        o.addProperty("company_id", num(c, "company_id"));
        o.addProperty("company_name", str(c, "company_name"));
        o.addProperty("company_level_1_id", num(c, "company_level_1_id"));
        for (String k : new String[]{"use_payment_transfer", "limit_new_order", "reconnect_task_time",
                "order_click_lock_sec", "order_delay_sec", "order_obtain_delay_sec", "company_driver_config_flag",
                "company_driver_app_config_flag", "order_max_running_count"})
            o.addProperty(k, num(c, k));
        o.addProperty("driver_config_flag", num(d, "driver_config_flag"));
        o.addProperty("working_state_cd", num(d, "working_state_cd"));
        o.addProperty("need_dm_agreement", num(d, "direct_management_agreed") == 1 ? 0 : num(d, "need_dm_agreement"));
        o.addProperty("new_order_random_display_max_sec", num(c, "order_delay_sec"));
        o.addProperty("driver_order_click_sec_limit", num(c, "order_click_lock_sec"));
        o.addProperty("driver_order_click_count_limit", 5);
        o.addProperty("driver_order_click_lock_limit", num(c, "order_click_lock_sec") * 10);
        o.addProperty("driver_send_locate_event_delay_sec", 30);
        return o;
    }

    private JsonArray termsList(JsonObject me) {
        JsonArray agreed = me.getAsJsonArray("agreed_terms");
        JsonArray out = new JsonArray();
        for (JsonObject t : filter(terms, t -> !agreed.contains(new JsonPrimitive(num(t, "terms_nid")))))
            out.add(pick(t, "terms_nid", "terms_type_cd", "terms_url", "terms_title"));
        return out;
    }

    private JsonObject agreeTerms(JsonObject me, long nid) {
        if (find(terms, t -> num(t, "terms_nid") == nid) == null) throw new Failure(0, 0, "없는 약관입니다.");
        JsonArray agreed = me.getAsJsonArray("agreed_terms");
        if (!agreed.contains(new JsonPrimitive(nid))) agreed.add(nid);
        return command(nid, "약관에 동의하였습니다.");
    }

    /** The safety record; a bike or rule check older than the company's valid days has expired. */
    private JsonObject safety(JsonObject me) {
        JsonObject o = pick(me, "driver_name", "license_type_cd", "license_num", "cert_date",
                "helmet_hash", "license_hash", "cert_hash", "bike_checked_at", "rule_checked_at");
        long valid = num(company(num(me, "company_id")), "safety_check_valid_days");
        LocalDate today = LocalDate.now(ZONE);
        for (String k : new String[]{"bike_checked", "rule_checked"}) {
            String at = str(me, k + "_at");
            boolean expired = at.isEmpty() || parseDay(at, today).plusDays(valid).isBefore(today);
            o.addProperty(k + "_expired", expired ? 1 : 0);
        }
        return o;
    }

    private JsonObject contract(JsonObject me) {
        JsonObject c = company(num(me, "company_id"));
        JsonObject o = new JsonObject();
        o.addProperty("contract_date", str(me, "contract_date"));
        o.addProperty("driver_name_2", str(me, "driver_name"));
        o.addProperty("driver_social_num", str(me, "social_num"));
        o.addProperty("company_name", str(c, "company_name"));
        o.addProperty("login_id", str(me, "login_id"));
        o.addProperty("bank_name", str(me, "bank_name"));
        o.addProperty("account_num", str(me, "account_num"));
        o.addProperty("account_person_name", str(me, "account_owner"));
        o.addProperty("direct_management_agreed", num(me, "direct_management_agreed"));
        return o;
    }

    private JsonObject saveContract(JsonObject me) {
        if (num(me, "direct_management_agreed") == 1) throw new Failure(0, 0, "이미 동의한 계약입니다.");
        me.addProperty("direct_management_agreed", 1);
        me.addProperty("contract_date", LocalDate.now(ZONE).format(DATE));
        return command(num(me, "driver_key"), "계약에 동의하였습니다.");
    }

    private JsonObject requestAuthority(Caller caller) {
        String number = String.format("%06d", random.nextInt(1_000_000));
        authorityNumbers.put(caller.phone(), number);
        verifiedPhones.remove(caller.phone());
        System.out.println("[backend] SMS authority number for " + caller.phone() + ": " + number);
        return command(number.length(), "인증번호를 발송하였습니다.");
    }

    /** The number last "sent" by SMS to a phone (the stand-in has no SMS gateway). */
    public synchronized String authorityNumber(String phone) {
        return authorityNumbers.get(phone);
    }

    private JsonObject confirmAuthority(Caller caller, String number) {
        String expected = authorityNumbers.get(caller.phone());
        if (expected == null) throw new Failure(0, 0, "인증번호를 먼저 요청하세요.");
        if (!expected.equals(number.trim())) throw new Failure(0, 0, "인증번호가 일치하지 않습니다.");
        authorityNumbers.remove(caller.phone());
        verifiedPhones.put(caller.phone(), true);
        return command(1, "인증되었습니다.");
    }

    // ---- orders

    /** Orders the driver sees: open ones of his company and the companies sharing with it, and his own running ones. */
    boolean visible(JsonObject d, JsonObject o) {
        int state = (int) num(o, "state_cd");
        long key = num(d, "driver_key");
        if (num(o, "driver_id") == key) return state == ASSIGN_REQUESTED || state == ASSIGN || state == PICKUP;
        return state == RECEIPT && num(o, "driver_id") == 0 && sharedCompanies(d).contains(num(o, "company_id"));
    }

    List<Long> sharedCompanies(JsonObject d) {
        long own = num(d, "company_id");
        List<Long> ids = new ArrayList<>();
        ids.add(own);
        for (JsonObject s : filter(companySharing, s -> num(s, "company_id") == own)) ids.add(num(s, "shared_company_id"));
        return ids;
    }

    /** The driver's order list: the orders he sees, and his own finished today (the app's completed tab, which each reload replaces). */
    private JsonArray orderList(JsonObject me, long lastOrderId) {
        List<JsonObject> list = filter(orders, o -> num(o, "order_id") > lastOrderId && (visible(me, o)
                || (num(o, "driver_id") == num(me, "driver_key") && num(o, "state_cd") == DONE
                    && LocalDate.ofInstant(Instant.ofEpochSecond(num(o, "date_6_ticks_sec")), ZONE).equals(LocalDate.now(ZONE)))));
        list.sort(Comparator.comparingLong(o -> num(o, "order_id")));
        return toArray(list).deepCopy();
    }

    private JsonObject orderFor(JsonObject me, long orderId) {
        JsonObject o = order(orderId);
        if (o == null) throw new Failure(0, -2, "없는 주문입니다.");
        long driverId = num(o, "driver_id");
        if (driverId != 0 && driverId != num(me, "driver_key")) throw new Failure(0, -2, "다른 기사에게 배차된 주문입니다.");
        if (driverId == 0 && !sharedCompanies(me).contains(num(o, "company_id")))
            throw new Failure(0, -2, "조회할 수 없는 주문입니다.");
        return o;
    }

    private long runningCount(JsonObject me) {
        return filter(orders, o -> num(o, "driver_id") == num(me, "driver_key")
                && (num(o, "state_cd") == ASSIGN || num(o, "state_cd") == PICKUP)).size();
    }

    /**
     * The state moves of the order screens. old_order_state must be the order's current state
     * (ret_val -1 tells the app to reload it); an order that is not the driver's to move answers
     * ret_val -2 (the app drops it).
     */
    private JsonObject changeState(JsonObject me, String procedure, long orderId, int oldState) {
        JsonObject o = orderFor(me, orderId);
        int state = (int) num(o, "state_cd");
        if (state != oldState) throw new Failure(0, -1, "주문 상태가 변경되었습니다. 다시 확인하세요.");
        long key = num(me, "driver_key");
        boolean mine = num(o, "driver_id") == key;
        if (num(me, "working_state_cd") != 1 && (procedure.endsWith("RunRequest") || procedure.endsWith("AssignRequest")))
            throw new Failure(0, 0, "업무중 상태에서만 배차받을 수 있습니다.");
        JsonObject c = company(num(me, "company_id"));
        int next;
        long driver = num(o, "driver_id");
        switch (procedure) {
            case "wda_Order_RunRequest" -> {
                if (!(state == RECEIPT || (mine && (state == ASSIGN_REQUESTED || state == ASSIGN))))
                    throw new Failure(0, -1, "배차할 수 없는 상태입니다.");
                if (state == RECEIPT && runningCount(me) >= num(c, "order_max_running_count"))
                    throw new Failure(0, 0, "최대 운행 건수(" + num(c, "order_max_running_count") + ")를 넘었습니다.");
                next = ASSIGN;
                driver = key;
            }
            case "wda_Order_DriverAssignRequest" -> {
                if (state != RECEIPT) throw new Failure(0, -1, "접수 상태가 아닙니다.");
                next = ASSIGN_REQUESTED;
                driver = key;
            }
            case "wda_Order_DriverAssignCancel" -> {
                if (!mine || state != ASSIGN_REQUESTED) throw new Failure(0, -1, "가배차 상태가 아닙니다.");
                next = RECEIPT;
                driver = 0;
            }
            case "wda_Order_DriverAssignDeny" -> {
                if (!mine || !(state == ASSIGN_REQUESTED || state == ASSIGN)) throw new Failure(0, -1, "배차 상태가 아닙니다.");
                next = RECEIPT;
                driver = 0;
            }
            case "wda_Order_HoldRequest" -> {
                if (!(state == RECEIPT || (mine && (state == ASSIGN_REQUESTED || state == ASSIGN || state == PICKUP))))
                    throw new Failure(0, -1, "픽업할 수 없는 상태입니다.");
                if (state == RECEIPT && runningCount(me) >= num(c, "order_max_running_count"))
                    throw new Failure(0, 0, "최대 운행 건수(" + num(c, "order_max_running_count") + ")를 넘었습니다.");
                next = PICKUP;
                driver = key;
            }
            case "wda_Order_PickUpCancel" -> {
                if (!mine || state != PICKUP) throw new Failure(0, -1, "픽업 상태가 아닙니다.");
                next = ASSIGN;
            }
            case "wda_Order_RunningCancel" -> {
                if (!mine || state != ASSIGN) throw new Failure(0, -1, "배차 상태가 아닙니다.");
                next = RECEIPT;
                driver = 0;
            }
            case "wda_Order_DoneReq" -> {
                if (!mine || !(state == ASSIGN || state == PICKUP)) throw new Failure(0, -1, "완료할 수 없는 상태입니다.");
                next = DONE;
            }
            default -> { // wda_Order_StateChange: the next step of the driver's run
                if (state == RECEIPT) { next = ASSIGN; driver = key; }
                else if (mine && (state == ASSIGN_REQUESTED)) next = ASSIGN;
                else if (mine && state == ASSIGN) next = PICKUP;
                else if (mine && state == PICKUP) next = DONE;
                else throw new Failure(0, -1, "상태를 바꿀 수 없는 주문입니다.");
            }
        }
        JsonObject before = o.deepCopy();
        setState(o, next, driver);
        if (next == DONE) chargeOrderFee(me, o);
        notifyOrder(before, o, false);
        return command(next, "주문 상태가 " + next + "(으)로 변경되었습니다.");
    }

    void setState(JsonObject o, int next, long driver) {
        o.addProperty("state_cd", next);
        o.addProperty("driver_id", driver);
        long nowSec = Instant.now().getEpochSecond();
        if (next == RECEIPT) {
            o.addProperty("date_4_ticks_sec", 0);
            o.addProperty("date_5_ticks_sec", 0);
            o.addProperty("driver_order_flag", 0);
            o.addProperty("state_flag", 0);
        }
        if (next == ASSIGN && num(o, "date_4_ticks_sec") == 0) o.addProperty("date_4_ticks_sec", nowSec);
        if (next == ASSIGN) o.addProperty("date_5_ticks_sec", 0);
        if (next == PICKUP) {
            if (num(o, "date_4_ticks_sec") == 0) o.addProperty("date_4_ticks_sec", nowSec);
            o.addProperty("date_5_ticks_sec", nowSec);
        }
        if (next == DONE) o.addProperty("date_6_ticks_sec", nowSec);
        o.addProperty("upd_datetime", System.currentTimeMillis());
    }

    private void chargeOrderFee(JsonObject me, JsonObject o) {
        long fee = num(company(num(me, "company_id")), "driver_order_fee");
        addPoints(me, -fee, "배달수수료", str(o, "order_num"));
    }

    void addPoints(JsonObject me, long amount, String description, String memo) {
        long remain = num(me, "point_amount") + amount;
        me.addProperty("point_amount", remain);
        JsonObject r = new JsonObject();
        r.addProperty("driver_key", num(me, "driver_key"));
        r.addProperty("date_time", now());
        r.addProperty("description", description);
        r.addProperty("deposit_amount", amount);
        r.addProperty("remain_amount", remain);
        r.addProperty("memo", memo);
        pointRecords.add(r);
    }

    void notifyOrder(JsonObject before, JsonObject after, boolean byAdmin) {
        for (Listener l : listeners) l.orderChanged(before, after.deepCopy(), byAdmin);
    }

    private JsonObject confirmAssign(JsonObject me, long orderId, int flag) {
        JsonObject o = orderFor(me, orderId);
        if (num(o, "driver_id") != num(me, "driver_key")) throw new Failure(0, -2, "배차된 주문이 아닙니다.");
        long flags = num(o, "driver_order_flag") | flag;
        o.addProperty("driver_order_flag", flags);
        o.addProperty("upd_datetime", System.currentTimeMillis());
        return command(flags, "배차를 확인하였습니다.");
    }

    private JsonObject arrive(JsonObject me, Map<String, String> q, int bit, String what) {
        JsonObject o = orderFor(me, qlong(q, "order_id"));
        int state = (int) num(o, "state_cd");
        if (num(o, "driver_id") != num(me, "driver_key") || !(state == ASSIGN || state == PICKUP))
            throw new Failure(0, -1, "운행중인 주문이 아닙니다.");
        o.addProperty("state_flag", num(o, "state_flag") | bit);
        o.addProperty("upd_datetime", System.currentTimeMillis());
        locate(me, qdouble(q, "locate_crypt_y"), qdouble(q, "locate_crypt_x"), what + " " + q.getOrDefault("info_memo", ""));
        return command(num(o, "state_flag"), what + " 처리되었습니다.");
    }

    private JsonObject extraInfo(JsonObject me, long orderId) {
        JsonObject o = orderFor(me, orderId);
        long base = num(o, "date_4_ticks_sec") != 0 ? num(o, "date_4_ticks_sec") : num(o, "date_2_ticks_sec");
        long pickup = num(o, "date_5_ticks_sec") != 0 ? num(o, "date_5_ticks_sec") : base + num(o, "shop_request_time") * 60;
        // about 3 minutes a kilometre after the pickup
        long done = num(o, "date_6_ticks_sec") != 0 ? num(o, "date_6_ticks_sec") : pickup + Math.max(5, num(o, "order_distance") * 3 / 1000) * 60;
        JsonObject r = new JsonObject();
        r.addProperty("pickup_plan_datetime", formatTicks(pickup));
        r.addProperty("done_plan_datetime", formatTicks(done));
        return r;
    }

    private JsonObject changeAddress(JsonObject me, Map<String, String> q) {
        JsonObject o = orderFor(me, qlong(q, "order_id"));
        if (num(o, "driver_id") != num(me, "driver_key")) throw new Failure(0, -2, "배차된 주문이 아닙니다.");
        int type = (int) qlong(q, "locate_type", 2);
        String p = type == 1 ? "dpt" : "arv";
        o.addProperty(p + "_locate_name", q.getOrDefault("locate_name", ""));
        o.addProperty(p + "_locate_address", q.getOrDefault("address", ""));
        o.addProperty(p + "_locate_alternative_address", q.getOrDefault("road_address", ""));
        o.addProperty(p + "_locate_crypt_x", qdouble(q, "lon"));
        o.addProperty(p + "_locate_crypt_y", qdouble(q, "lat"));
        if (q.containsKey("arv_locate_memo")) o.addProperty(p + "_locate_memo", q.get("arv_locate_memo"));
        o.addProperty("upd_datetime", System.currentTimeMillis());
        notifyOrder(o.deepCopy(), o, false);
        return command(num(o, "order_id"), "주소가 변경되었습니다.");
    }

    private JsonObject sendCashToShop(JsonObject me, long shopId, long amount) {
        JsonObject shop = shop(shopId);
        if (shop == null) throw new Failure(0, 0, "없는 상점입니다.");
        if (amount <= 0) throw new Failure(0, 0, "금액이 올바르지 않습니다.");
        if (num(me, "point_amount") < amount) throw new Failure(0, 0, "적립금이 부족합니다.");
        addPoints(me, -amount, "상점 송금", str(shop, "shop_name"));
        shop.addProperty("cash_balance", num(shop, "cash_balance") + amount);
        return command(num(me, "point_amount"), "상점에 송금하였습니다.");
    }

    private JsonArray companyItems(JsonObject me, long companyId) {
        JsonArray out = new JsonArray();
        for (long id : sharedCompanies(me)) {
            if (companyId != 0 && id != companyId && id != num(me, "company_id")) continue;
            JsonObject c = company(id);
            JsonObject o = pick(c, "company_id", "company_name", "company_order_delay_sec", "share_config_flag");
            o.addProperty("driver_id", num(me, "driver_key"));
            out.add(o);
        }
        return out;
    }

    private JsonArray contacts(JsonObject me, long companyId) {
        long id = companyId == 0 ? num(me, "company_id") : companyId;
        JsonArray out = new JsonArray();
        for (JsonObject m : filter(managers, m -> num(m, "company_id") == id))
            out.add(pick(m, "manager_name", "manager_contact_num", "is_login"));
        return out;
    }

    // ---- payment

    private JsonObject paymentInfo(JsonObject me, long orderId) {
        JsonObject o = orderFor(me, orderId);
        long paid = 0, paidTaxfree = 0;
        List<JsonObject> done = filter(payments, p -> num(p, "order_id") == orderId);
        for (JsonObject p : done) {
            long sign = num(p, "pay_request_type") == 2 ? -1 : 1; // a cancel takes its amount back
            paid += sign * num(p, "amount");
            paidTaxfree += sign * num(p, "tax_free_amount");
        }
        JsonObject r = new JsonObject();
        r.addProperty("customer_cost", num(o, "customer_cost"));
        r.addProperty("customer_taxfree_cost", num(o, "customer_taxfree_cost"));
        r.addProperty("paid_amount", paid);
        r.addProperty("paid_taxfree_cost", paidTaxfree);
        r.addProperty("payment_count", done.size());
        return r;
    }

    private JsonObject changePayment(JsonObject me, Map<String, String> q) {
        long orderId = qlong(q, "order_id");
        JsonObject o = orderFor(me, orderId);
        if (!filter(payments, p -> num(p, "order_id") == orderId).isEmpty())
            throw new Failure(0, 0, "결제된 주문은 결제 정보를 바꿀 수 없습니다.");
        long cost = qlong(q, "new_cost"), taxfree = qlong(q, "new_taxfree_cost", 0);
        if (cost < 0 || taxfree < 0 || taxfree > cost) throw new Failure(0, 0, "금액이 올바르지 않습니다.");
        JsonObject before = o.deepCopy();
        o.addProperty("customer_pay_type_cd", qlong(q, "new_type"));
        o.addProperty("customer_cost", cost);
        o.addProperty("customer_taxfree_cost", taxfree);
        o.addProperty("upd_datetime", System.currentTimeMillis());
        notifyOrder(before, o, false); // the changed order is pushed (ORDER_ADD), as the other changes are
        return command(cost, "결제 정보가 변경되었습니다.");
    }

    private JsonArray approvedPayments(JsonObject me, long orderId) {
        orderFor(me, orderId);
        JsonArray out = new JsonArray();
        for (JsonObject p : filter(payments, p -> num(p, "order_id") == orderId)) {
            JsonObject o = p.deepCopy();
            o.remove("order_id");
            out.add(o);
        }
        return out;
    }

    private JsonArray missingLogs(JsonObject me, long orderId) {
        orderFor(me, orderId);
        JsonArray out = new JsonArray();
        for (JsonObject r : filter(paymentRequests, r -> num(r, "oid") == orderId && !r.has("approved_nid_done"))) {
            JsonObject m = new JsonObject();
            m.addProperty("order_id", orderId);
            m.addProperty("req_nid", num(r, "nid"));
            m.addProperty("pay_type_cd", num(r, "pay_request_type"));
            m.addProperty("pay_method_type_cd", r.has("cash_receipt_type") ? 0 : 1); // 0 cash, 1 card (PaymentMethodType)
            for (String k : new String[]{"res_tran_num", "res_tran_type", "res_card_num", "res_card_name", "res_installment",
                    "res_result_cd", "res_approval_num", "res_approval_date", "res_acquirer_code", "res_acquirer_name",
                    "res_order_num", "res_shop_tid"}) m.addProperty(k, "");
            m.addProperty("res_total_amount", num(r, "request_amount"));
            m.addProperty("res_tax", 0);
            m.addProperty("res_taxfree_cost", num(r, "taxfree_cost"));
            m.addProperty("res_tip", 0);
            m.addProperty("reg_person_id", String.valueOf(num(me, "driver_key")));
            m.addProperty("reg_person_name", str(me, "driver_name"));
            m.addProperty("van_company_id", num(r, "van_company_id"));
            m.add("approved_nid", r.get("approved_nid"));
            out.add(m);
        }
        return out;
    }

    private JsonArray vanInfo(JsonObject me, long orderId) {
        JsonObject o = orderFor(me, orderId);
        JsonObject c = company(num(o, "company_id"));
        JsonObject s = shop(num(o, "shop_id"));
        long paid = 0;
        for (JsonObject p : filter(payments, p -> num(p, "order_id") == orderId))
            paid += (num(p, "pay_request_type") == 2 ? -1 : 1) * num(p, "amount");
        JsonObject v = new JsonObject();
        v.addProperty("customer_pay_remain_amount", Math.max(0, num(o, "customer_cost") - paid));
        v.addProperty("customer_tel_num", str(o, "arv_person_tel_num"));
        v.addProperty("customer_email", "");
        v.addProperty("van_company_id", num(c, "van_company_id"));
        v.addProperty("van_company_name", str(c, "van_company_name"));
        v.addProperty("van_tid", str(c, "van_tid"));
        v.addProperty("down_password_num", "");
        v.addProperty("company_biz_num", str(c, "biz_num"));
        v.addProperty("company_van_tid", str(c, "van_tid"));
        v.addProperty("shop_biz_num", str(s, "biz_num"));
        v.addProperty("shop_ceo_name", str(s, "ceo_name"));
        v.addProperty("shop_tel_num", str(s, "tel"));
        v.addProperty("shop_address", str(s, "road_address"));
        v.addProperty("shop_name", str(s, "shop_name"));
        JsonArray a = new JsonArray();
        a.add(v);
        // further card-terminal vans the company has set up (seed "vans")
        for (JsonObject extra : filter(arr("vans"), x -> num(x, "company_id") == num(c, "company_id"))) {
            JsonObject w = v.deepCopy();
            for (String k : new String[]{"van_company_id", "van_company_name", "van_tid", "company_van_tid"}) w.add(k, extra.get(k));
            a.add(w);
        }
        return a;
    }

    private JsonObject startPayment(JsonObject me, Map<String, String> q, boolean cashReceipt) {
        long orderId = qlong(q, "order_id");
        JsonObject o = orderFor(me, orderId);
        JsonObject c = company(num(o, "company_id"));
        String approvedKey = q.get("approved_nid");
        JsonObject earlier = approvedKey == null ? null : find(payments, p -> String.valueOf(num(p, "nid")).equals(approvedKey));
        long amount = qlong(q, "pay_amount", earlier != null ? num(earlier, "amount") : num(o, "customer_cost"));
        if (amount <= 0) throw new Failure(0, 0, "결제 금액이 올바르지 않습니다.");
        // the same request still open (its van app never answered) is given again, marked as old
        JsonObject open = find(paymentRequests, x -> num(x, "oid") == orderId && !x.has("approved_nid_done")
                && num(x, "pay_request_type") == qlong(q, "pay_type_cd", 1) && num(x, "request_amount") == amount
                && x.has("cash_receipt_type") == cashReceipt && String.valueOf(x.get("approved_nid")).equals(String.valueOf(earlier == null ? null : earlier.get("nid"))));
        if (open != null) {
            open.addProperty("record_state", true);
            return open.deepCopy();
        }
        JsonObject r = new JsonObject();
        r.addProperty("nid", nid());
        r.addProperty("oid", orderId);
        r.addProperty("pay_request_type", qlong(q, "pay_type_cd", 1));
        r.addProperty("request_amount", amount);
        r.addProperty("taxfree_cost", qlong(q, "taxfree_cost", earlier != null ? num(earlier, "tax_free_amount") : num(o, "customer_taxfree_cost")));
        r.addProperty("van_company_id", qlong(q, "van_company_id", num(c, "van_company_id")));
        r.addProperty("van_company_name", str(c, "van_company_name"));
        String approved = q.get("approved_nid");
        if (approved != null && !approved.isEmpty() && !approved.equals("null") && !approved.equals("0"))
            r.addProperty("approved_nid", Long.parseLong(approved));
        else r.add("approved_nid", com.google.gson.JsonNull.INSTANCE);
        r.add("approval_number", com.google.gson.JsonNull.INSTANCE);
        r.add("approval_date", com.google.gson.JsonNull.INSTANCE);
        if (earlier != null && earlier.has("van_company_id")) r.addProperty("van_company_id", qlong(q, "van_company_id", num(earlier, "van_company_id")));
        if (earlier != null && qlong(q, "pay_type_cd", 1) == 2) { // a cancel names the approval it cancels
            r.addProperty("approval_number", str(earlier, "approval_number"));
            r.addProperty("approval_date", str(earlier, "approval_date"));
        }
        r.addProperty("record_state", false); // the app reads it as "old request"
        r.addProperty("reg_datetime", now());
        if (cashReceipt) {
            r.addProperty("cash_receipt_type", qlong(q, "cash_receipt_type", 0));
            r.addProperty("cash_receipt_num", q.getOrDefault("cash_receipt_number", ""));
        } else {
            r.addProperty("installment", qlong(q, "installment", 0));
        }
        paymentRequests.add(r);
        return r.deepCopy();
    }

    private JsonObject paymentResult(JsonObject me, Map<String, String> q, boolean cashReceipt) {
        long reqNid = qlong(q, "req_nid");
        JsonObject r = find(paymentRequests, x -> num(x, "nid") == reqNid);
        if (r == null) throw new Failure(0, 0, "결제 요청 기록이 없습니다.");
        if (r.has("approved_nid_done")) throw new Failure(0, 0, "이미 결과가 저장된 결제입니다.");
        String result = q.getOrDefault("res_result_cd", q.getOrDefault("result_cd", "")); // a cash receipt's keys lack "res_"
        r.addProperty("approved_nid_done", true);
        if (!(result.equals("0000") || result.equals("00") || result.equals("0"))) {
            r.addProperty("record_state", false);
            return command(0, "결제 실패가 기록되었습니다: " + q.getOrDefault("res_result_msg", result));
        }
        long orderId = num(r, "oid");
        JsonObject o = orderFor(me, orderId);
        JsonObject s = shop(num(o, "shop_id"));
        boolean cancel = num(r, "pay_request_type") == 2;
        JsonObject earlier = find(payments, x -> r.get("approved_nid") != null && !r.get("approved_nid").isJsonNull() && num(x, "nid") == num(r, "approved_nid"));
        if (cashReceipt && !cancel && earlier != null) { // a receipt issued for a cash payment already made
            earlier.addProperty("cash_receipt_number", q.getOrDefault("cash_receipt_num", str(r, "cash_receipt_num")));
            earlier.addProperty("cash_receipt_type", num(r, "cash_receipt_type"));
            earlier.addProperty("approval_number", q.getOrDefault("approval_num", ""));
            earlier.addProperty("approval_date", q.getOrDefault("approval_date", now()));
            earlier.addProperty("van_company_id", num(r, "van_company_id"));
            paid(o);
            return command(num(earlier, "nid"), "현금영수증이 발급되었습니다.");
        }
        JsonObject p = new JsonObject();
        long nid = nid();
        p.addProperty("nid", nid);
        p.addProperty("order_id", orderId);
        p.addProperty("amount", qlong(q, "res_total_amount", qlong(q, "pay_amount", num(r, "request_amount"))));
        p.addProperty("tax_free_amount", qlong(q, "res_taxfree_cost", qlong(q, "taxfree_cost", num(r, "taxfree_cost"))));
        p.addProperty("type", cashReceipt ? 0 : 1);
        p.addProperty("pay_request_type", num(r, "pay_request_type"));
        p.addProperty("approval_nid", cancel && earlier != null ? num(earlier, "nid") : nid); // a cancel names the payment it cancels
        p.addProperty("approval_number", q.getOrDefault("res_approval_num", q.getOrDefault("approval_num", "")));
        p.addProperty("approval_date", q.getOrDefault("res_approval_date", q.getOrDefault("approval_date", now())));
        p.addProperty("card_name", q.getOrDefault("res_card_name", ""));
        p.addProperty("card_number", q.getOrDefault("res_card_num", ""));
        p.addProperty("card_installment", qlong(q, "res_installment", 0));
        if (cashReceipt) {
            p.addProperty("cash_receipt_number", str(r, "cash_receipt_num"));
            p.addProperty("cash_receipt_type", num(r, "cash_receipt_type"));
        }
        p.addProperty("van_company_id", num(r, "van_company_id"));
        p.addProperty("tax", qlong(q, "res_tax", 0));
        p.addProperty("shop_name", str(s, "shop_name"));
        p.addProperty("shop_business_number", str(s, "biz_num"));
        p.addProperty("shop_phone_number", str(s, "tel"));
        p.addProperty("ceo_name", str(s, "ceo_name"));
        p.addProperty("shop_address", str(s, "road_address"));
        payments.add(p);
        paid(o);
        return command(nid, "결제 결과가 저장되었습니다.");
    }

    private JsonObject simpleCash(JsonObject me, Map<String, String> q) {
        long orderId = qlong(q, "order_id");
        JsonObject o = orderFor(me, orderId);
        long amount = qlong(q, "amount", 0);
        if (amount <= 0) throw new Failure(0, 0, "금액이 올바르지 않습니다.");
        JsonObject s = shop(num(o, "shop_id"));
        JsonObject p = new JsonObject();
        long nid = nid();
        p.addProperty("nid", nid);
        p.addProperty("order_id", orderId);
        p.addProperty("amount", amount);
        p.addProperty("tax_free_amount", qlong(q, "taxfree_cost", 0));
        p.addProperty("type", 0);
        p.addProperty("pay_request_type", qlong(q, "pay_request_type", 0));
        p.add("approval_nid", com.google.gson.JsonNull.INSTANCE);
        if (qlong(q, "pay_request_type", 0) == 2) p.addProperty("approval_nid", qlong(q, "nid", 0)); // a cancel names the payment it cancels
        p.addProperty("approval_number", "");
        p.addProperty("approval_date", now());
        p.addProperty("card_name", "");
        p.addProperty("card_number", "");
        p.addProperty("card_installment", 0);
        p.addProperty("tax", 0);
        p.addProperty("shop_name", str(s, "shop_name"));
        p.addProperty("shop_business_number", str(s, "biz_num"));
        p.addProperty("shop_phone_number", str(s, "tel"));
        p.addProperty("ceo_name", str(s, "ceo_name"));
        p.addProperty("shop_address", str(s, "road_address"));
        payments.add(p);
        paid(o);
        return command(nid, "현금 결제가 기록되었습니다.");
    }

    /** A payment (or a cash receipt) saved for the order changes the order: its new version is pushed as ORDER_ADD. */
    private void paid(JsonObject o) {
        JsonObject before = o.deepCopy();
        o.addProperty("upd_datetime", System.currentTimeMillis());
        notifyOrder(before, o, false);
    }

    // ---- chat

    /** A message's message_type: the driver's own (as the app's Message.create makes it), or one sent to him. */
    static final int MESSAGE_SENT = 0, MESSAGE_RECEIVED = 1;

    private String targetName(JsonObject me, long id, int type) {
        return switch (type) {
            case 1 -> str(company(id), "company_name");
            case 2 -> str(shop(id), "shop_name");
            case 3 -> str(driver(id), "driver_name");
            case 4 -> {
                JsonObject o = order(id);
                yield o == null ? "" : "고객 " + str(o, "arv_person_tel_num");
            }
            default -> str(company(num(me, "company_id")), "company_name");
        };
    }

    private JsonObject sendMessage(JsonObject me, Map<String, String> q) {
        long targetId = qlong(q, "target_id");
        int targetType = (int) qlong(q, "target_type");
        String body = q.getOrDefault("msg_body", "");
        if (body.isBlank()) throw new Failure(0, 0, "메시지 내용이 없습니다.");
        String name = targetName(me, targetId, targetType);
        if (name.isEmpty() && targetType != 0) throw new Failure(0, 0, "보낼 수 없는 대상입니다.");
        JsonObject m = new JsonObject();
        long nid = nid();
        String at = now();
        m.addProperty("nid", nid);
        m.addProperty("driver_id", num(me, "driver_key"));
        m.addProperty("target_id", targetId);
        m.addProperty("target_name", name);
        m.addProperty("target_type", targetType);
        m.addProperty("message_type", MESSAGE_SENT);
        m.addProperty("message", body);
        m.addProperty("reg_datetime", at);
        m.addProperty("reg_user_name", str(me, "driver_name"));
        messages.add(m);
        // a message to another driver is also his
        if (targetType == 3 && driver(targetId) != null) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("nid", nid());
            copy.addProperty("driver_id", targetId);
            copy.addProperty("target_id", num(me, "driver_key"));
            copy.addProperty("target_name", str(me, "driver_name"));
            copy.addProperty("message_type", MESSAGE_RECEIVED);
            messages.add(copy);
            for (Listener l : listeners) l.commonMessage(num(driver(targetId), "company_id"), targetId, 0, body);
        }
        return command(nid, at);
    }

    private static JsonObject messageOut(JsonObject m) {
        return pick(m, "nid", "driver_id", "target_id", "target_name", "target_type", "message_type", "message",
                "reg_datetime", "reg_user_name");
    }

    private JsonArray messagesSince(JsonObject me, String since) {
        JsonArray out = new JsonArray();
        for (JsonObject m : filter(messages, m -> num(m, "driver_id") == num(me, "driver_key")
                && (since.isEmpty() || str(m, "reg_datetime").compareTo(since) > 0)))
            out.add(messageOut(m));
        return out;
    }

    private JsonObject messageByNid(JsonObject me, long nid) {
        JsonObject m = find(messages, x -> num(x, "nid") == nid && num(x, "driver_id") == num(me, "driver_key"));
        if (m == null) throw new Failure(0, 0, "없는 메시지입니다.");
        return messageOut(m);
    }

    private JsonArray chatTargets(JsonObject me) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        long key = num(me, "driver_key");
        JsonObject c = company(num(me, "company_id"));
        out.put("1:" + num(c, "company_id"), target(key, num(c, "company_id"), 1, str(c, "company_name")));
        for (JsonObject o : filter(orders, o -> num(o, "driver_id") == key
                && num(o, "state_cd") >= ASSIGN_REQUESTED && num(o, "state_cd") <= PICKUP)) {
            JsonObject s = shop(num(o, "shop_id"));
            out.putIfAbsent("2:" + num(s, "shop_id"), target(key, num(s, "shop_id"), 2, str(s, "shop_name")));
        }
        for (JsonObject d : filter(drivers, d -> num(d, "company_id") == num(me, "company_id") && num(d, "driver_key") != key))
            out.put("3:" + num(d, "driver_key"), target(key, num(d, "driver_key"), 3, str(d, "driver_name")));
        JsonArray a = new JsonArray();
        out.values().forEach(a::add);
        return a;
    }

    private static JsonObject target(long driver, long id, int type, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("driver_id", driver);
        t.addProperty("target_id", id);
        t.addProperty("target_type", type);
        t.addProperty("target_name", name);
        return t;
    }

    private JsonArray texts(JsonArray source, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject t : filter(source, t -> num(t, "company_id") == num(me, "company_id"))) out.add(pick(t, "message"));
        return out;
    }

    // ---- notices

    private JsonArray noticeList(JsonObject me) {
        JsonArray read = me.getAsJsonArray("read_notices");
        List<JsonObject> list = filter(notices, n -> num(n, "company_id") == num(me, "company_id"));
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "reg_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            JsonObject o = pick(n, "nid", "head", "body", "reg_person", "reg_date");
            o.addProperty("is_read", read.contains(new JsonPrimitive(num(n, "nid"))) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private JsonObject readNotice(JsonObject me, long nid) {
        JsonObject n = find(notices, x -> num(x, "nid") == nid && num(x, "company_id") == num(me, "company_id"));
        if (n == null) throw new Failure(0, 0, "없는 공지입니다.");
        JsonArray read = me.getAsJsonArray("read_notices");
        if (!read.contains(new JsonPrimitive(nid))) read.add(nid);
        return command(nid, "읽음 처리되었습니다.");
    }

    // ---- statistics and money

    private static LocalDate parseDay(String s, LocalDate dflt) {
        if (s == null || s.isBlank()) return dflt;
        String v = s.trim().replace(".", "-").replace("/", "-");
        if (v.matches("\\d{8}")) v = v.substring(0, 4) + "-" + v.substring(4, 6) + "-" + v.substring(6);
        try {
            return LocalDate.parse(v.substring(0, Math.min(10, v.length())));
        } catch (RuntimeException e) {
            throw new Failure(-1, 0, "날짜 형식이 올바르지 않습니다: " + s);
        }
    }

    private List<JsonObject> doneOrders(JsonObject me, LocalDate from, LocalDate to) {
        return filter(orders, o -> {
            if (num(o, "driver_id") != num(me, "driver_key") || num(o, "state_cd") != DONE) return false;
            LocalDate day = LocalDateTime.ofInstant(Instant.ofEpochSecond(num(o, "date_6_ticks_sec")), ZONE).toLocalDate();
            return !day.isBefore(from) && !day.isAfter(to);
        });
    }

    private static LocalDate doneDay(JsonObject o) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(num(o, "date_6_ticks_sec")), ZONE).toLocalDate();
    }

    private JsonArray dailyReport(JsonObject me, String df, String dt) {
        LocalDate to = parseDay(dt, LocalDate.now(ZONE));
        LocalDate from = parseDay(df, to.withDayOfMonth(1));
        JsonObject c = company(num(me, "company_id"));
        TreeMap<LocalDate, long[]> days = new TreeMap<>();
        for (JsonObject o : doneOrders(me, from, to)) {
            long[] v = days.computeIfAbsent(doneDay(o), k -> new long[2]);
            v[0]++;
            v[1] += num(o, "shop_cost");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<LocalDate, long[]> e : days.entrySet()) {
            long cost = e.getValue()[1];
            JsonObject r = new JsonObject();
            r.addProperty("order_biz_date", e.getKey().format(DATE));
            r.addProperty("done_count", e.getValue()[0]);
            r.addProperty("shop_cost", cost);
            r.addProperty("employer_insurance_fee", Math.round(cost * dbl(c, "employer_insurance_rate")));
            r.addProperty("accident_insurance_fee", Math.round(cost * dbl(c, "accident_insurance_rate")));
            r.addProperty("shop_cost_tax_withholding_amount", Math.round(cost * dbl(c, "tax_withholding_rate")));
            r.addProperty("driver_order_fee", e.getValue()[0] * num(c, "driver_order_fee"));
            out.add(r);
        }
        return out;
    }

    /** return_type 0: one row a day; 1: one row a month. */
    private JsonArray drivingStatistics(JsonObject me, Map<String, String> q) {
        LocalDate to = parseDay(q.get("search_dt"), LocalDate.now(ZONE));
        LocalDate from = parseDay(q.get("search_df"), to.minusDays(6));
        boolean monthly = qlong(q, "return_type", 0) == 1;
        TreeMap<String, long[]> rows = new TreeMap<>();
        for (JsonObject o : doneOrders(me, from, to)) {
            String key = monthly ? doneDay(o).format(DateTimeFormatter.ofPattern("yyyy-MM")) : doneDay(o).format(DATE);
            long[] v = rows.computeIfAbsent(key, k -> new long[2]);
            v[0]++;
            v[1] += num(o, "customer_cost");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, long[]> e : rows.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("date", e.getKey());
            r.addProperty("total_order_cost", e.getValue()[1]);
            r.addProperty("count", e.getValue()[0]);
            out.add(r);
        }
        return out;
    }

    private JsonArray pointList(JsonObject me, Map<String, String> q) {
        String start = q.getOrDefault("search_df", q.getOrDefault("start_date", ""));
        String end = q.getOrDefault("search_dt", "");
        JsonArray out = new JsonArray();
        List<JsonObject> list = filter(pointRecords, r -> num(r, "driver_key") == num(me, "driver_key")
                && (start.isEmpty() || str(r, "date_time").compareTo(start) >= 0)
                && (end.isEmpty() || str(r, "date_time").substring(0, 10).compareTo(end) <= 0));
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "date_time")).reversed());
        for (JsonObject r : list) out.add(pick(r, "date_time", "description", "deposit_amount", "remain_amount", "memo"));
        return out;
    }

    private JsonObject withdrawInfo(JsonObject me) {
        if (num(me, "bank_code") <= 0 || str(me, "account_num").isEmpty()) throw new Failure(0, 0, "등록된 출금 계좌가 없습니다.");
        JsonObject o = new JsonObject();
        o.addProperty("bank_code", num(me, "bank_code"));
        o.addProperty("bank_name", str(me, "bank_name"));
        o.addProperty("account_num", str(me, "account_num"));
        o.addProperty("account_owner", str(me, "account_owner"));
        o.addProperty("remain_point_amount", num(me, "point_amount"));
        o.addProperty("remain_minimum", num(company(num(me, "company_id")), "withdraw_minimum"));
        return o;
    }

    /** wda_CashPointRequest_List: the driver's requests, newest first, in the fields of the app's WithdrawHistoryData. */
    private JsonArray withdrawHistory(JsonObject me) {
        List<JsonObject> list = filter(withdrawRequests, r -> num(r, "driver_key") == num(me, "driver_key"));
        list.sort(Comparator.comparing((JsonObject r) -> num(r, "nid")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : list) {
            JsonObject o = new JsonObject();
            o.addProperty("date", str(r, "req_datetime"));
            o.addProperty("bank_name", str(r, "account_bank_name"));
            o.addProperty("bank_account", str(r, "account_num"));
            o.addProperty("request_state", num(r, "request_state"));
            o.addProperty("withdraw_request_amount", num(r, "req_cash_point_amount"));
            o.addProperty("withdraw_request_memo", str(r, "reg_memo"));
            o.addProperty("withdraw_result_memo", str(r, "result_memo"));
            out.add(o);
        }
        return out;
    }

    private JsonObject withdraw(JsonObject me, Map<String, String> q) {
        long amount = qlong(q, "req_cash_point_amount");
        long minimum = num(company(num(me, "company_id")), "withdraw_minimum");
        if (amount <= 0) throw new Failure(0, 0, "출금 금액이 올바르지 않습니다.");
        if (num(me, "point_amount") - amount < minimum)
            throw new Failure(0, 0, "출금 후 잔액은 " + minimum + "원 이상이어야 합니다.");
        String bank = q.getOrDefault("account_bank_name", ""), account = q.getOrDefault("account_num", ""),
                owner = q.getOrDefault("account_person_name", "");
        if (bank.isBlank() || account.isBlank() || owner.isBlank()) throw new Failure(0, 0, "계좌 정보가 없습니다.");
        long nid = nid();
        JsonObject r = new JsonObject();
        r.addProperty("nid", nid);
        r.addProperty("driver_key", num(me, "driver_key"));
        r.addProperty("req_datetime", now());
        r.addProperty("account_bank_name", bank);
        r.addProperty("account_num", account);
        r.addProperty("account_person_name", owner);
        r.addProperty("req_cash_point_amount", amount);
        r.addProperty("reg_memo", q.getOrDefault("reg_memo", ""));
        r.addProperty("request_state", 0); // requested; 1 done, 2 refused (set by the office)
        r.addProperty("result_memo", "");
        withdrawRequests.add(r);
        me.addProperty("bank_name", bank);
        me.addProperty("account_num", account);
        me.addProperty("account_owner", owner);
        addPoints(me, -amount, "출금 신청", bank + " " + account);
        return command(num(me, "point_amount"), "출금 신청이 접수되었습니다.");
    }

    private JsonObject driverInfo(JsonObject me) {
        JsonObject c = company(num(me, "company_id"));
        JsonObject o = new JsonObject();
        o.addProperty("company_name", str(c, "company_name"));
        o.addProperty("company_type_cd", num(c, "company_type_cd"));
        o.addProperty("driver_name", str(me, "driver_name"));
        o.addProperty("account_bank_name", str(me, "bank_name"));
        o.addProperty("account_number", str(me, "account_num"));
        o.addProperty("remain_point_amount", num(me, "point_amount"));
        o.addProperty("direct_management_agreed", num(me, "direct_management_agreed"));
        o.addProperty("bohum_type_cd", num(me, "bohum_type_cd"));
        o.addProperty("bohum_type_name", str(me, "bohum_type_name"));
        // the insurer's join page and keys, given only to a driver offered an insurance type
        JsonObject api = num(me, "bohum_type_cd") > 0 ? seed.getAsJsonObject("bohum_api") : null;
        o.addProperty("bohum_api_join_url", str(api, "bohum_api_join_url"));
        o.addProperty("bohum_api_key", str(api, "bohum_api_key"));
        o.addProperty("bohum_api_cryp_key", str(api, "bohum_api_cryp_key"));
        o.addProperty("bohum_data_cryp_key", str(api, "bohum_data_cryp_key"));
        o.addProperty("bohum_state_cd", num(me, "bohum_state_cd"));
        o.addProperty("bohum_api_terms_url", str(api, "bohum_api_terms_url"));
        o.addProperty("extern_driver_cd", str(me, "extern_driver_cd"));
        return o;
    }

    private JsonObject approveInsurance(JsonObject me, int type) {
        JsonObject t = find(bohumTypes, b -> num(b, "bohum_type_cd") == type);
        if (t == null) throw new Failure(0, 0, "없는 보험 유형입니다.");
        me.addProperty("bohum_type_cd", type);
        me.addProperty("bohum_type_name", str(t, "bohum_type_name"));
        me.addProperty("bohum_state_cd", 1);
        return command(type, "보험 약관에 동의하였습니다.");
    }

    /** A location from HTTP or the socket: kept as the driver's last place and as an event. */
    synchronized JsonObject locate(JsonObject me, double lat, double lon, String what) {
        if (lat < -90 || lat > 90 || lon < -180 || lon > 180) throw new Failure(0, 0, "위치 값이 올바르지 않습니다.");
        me.addProperty("lat", lat);
        me.addProperty("lon", lon);
        JsonObject e = new JsonObject();
        e.addProperty("driver_key", num(me, "driver_key"));
        e.addProperty("lat", lat);
        e.addProperty("lon", lon);
        e.addProperty("what", what);
        e.addProperty("at", now());
        locateEvents.add(e);
        return command(locateEvents.size(), "위치가 저장되었습니다.");
    }

    private JsonObject changeWorkingState(JsonObject me, int state) {
        if (state < 0 || state > 2) throw new Failure(0, 0, "업무 상태 값이 올바르지 않습니다.");
        if (state == 0 && runningCount(me) > 0) throw new Failure(0, 0, "운행중인 주문이 있어 업무를 종료할 수 없습니다.");
        me.addProperty("working_state_cd", state);
        for (Listener l : listeners) l.driverChanged(me, "Driver");
        return command(state, "업무 상태가 변경되었습니다.");
    }

    // ---- photos and files

    private JsonArray orderImageList(JsonObject me, long orderId) {
        orderFor(me, orderId);
        JsonArray out = new JsonArray();
        for (JsonObject i : filter(orderImages, i -> num(i, "order_id") == orderId))
            out.add(pick(i, "image_hash", "image_type", "description", "reg_user_name", "updated_at"));
        return out;
    }

    private JsonObject saveOrderImage(JsonObject me, Map<String, String> q) {
        long orderId = qlong(q, "order_id");
        JsonObject o = orderFor(me, orderId);
        if (num(o, "driver_id") != num(me, "driver_key")) throw new Failure(0, -2, "배차된 주문이 아닙니다.");
        String hash = q.getOrDefault("image_hash", "");
        if (!files.getOrDefault("orderimage", Map.of()).containsKey(hash)) throw new Failure(0, 0, "업로드된 사진이 없습니다.");
        int type = (int) qlong(q, "image_type", 0);
        if (type < 0 || type > 4) throw new Failure(0, 0, "사진 유형이 올바르지 않습니다.");
        JsonObject i = new JsonObject();
        i.addProperty("order_id", orderId);
        i.addProperty("image_hash", hash);
        i.addProperty("image_type", type);
        i.addProperty("description", q.getOrDefault("description", ""));
        i.addProperty("reg_user_name", str(me, "driver_name"));
        i.addProperty("updated_at", now());
        orderImages.add(i);
        return command(filter(orderImages, x -> num(x, "order_id") == orderId).size(), "사진이 저장되었습니다.");
    }

    private JsonObject deleteOrderImage(JsonObject me, long orderId, String hash) {
        orderFor(me, orderId);
        JsonObject i = find(orderImages, x -> num(x, "order_id") == orderId && str(x, "image_hash").equals(hash));
        if (i == null) throw new Failure(0, 0, "없는 사진입니다.");
        orderImages.remove(i);
        return command(filter(orderImages, x -> num(x, "order_id") == orderId).size(), "사진이 삭제되었습니다.");
    }

    /** Stores an upload; the hash (SHA-1 of the content) names it. */
    public synchronized String storeFile(String container, String name, String contentType, byte[] bytes) {
        if (bytes.length == 0) throw new Failure(0, 0, "빈 파일입니다.");
        String hash;
        try {
            hash = java.util.HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        files.computeIfAbsent(container, k -> new HashMap<>()).put(hash, new StoredFile(contentType, bytes, name));
        return hash;
    }

    synchronized StoredFile file(String container, String hash) {
        return files.getOrDefault(container, Map.of()).get(hash);
    }

    /** A stored file of the container by the name it was stored under (the app's update, legacy/file/apk/{name}). */
    synchronized StoredFile namedFile(String container, String name) {
        for (StoredFile f : files.getOrDefault(container, Map.of()).values()) if (f.name().equals(name)) return f;
        return null;
    }

    synchronized StoredFile anyFile(String hash) {
        for (Map<String, StoredFile> c : files.values()) if (c.containsKey(hash)) return c.get(hash);
        return null;
    }

    synchronized boolean deleteFile(String container, String hash) {
        if (container.equals("orderimage") && find(orderImages, i -> str(i, "image_hash").equals(hash)) != null)
            throw new Failure(0, 0, "주문에 등록된 사진은 먼저 주문에서 지우세요.");
        Map<String, StoredFile> c = files.get(container);
        return c != null && c.remove(hash) != null;
    }

    /**
     * legacy/savedriversafety: the licence type, number and certificate date (text parts) and the
     * helmet, licence and certificate photos become the driver's safety record that
     * wda_DriverSafety_ObjLoad reads back; the bike and rule checks count from today.
     */
    synchronized JsonObject saveDriverSafety(Caller caller, Map<String, StoredFile> parts) {
        JsonObject me = caller.driver();
        String[] needed = {"license_type_cd", "license_num", "cert_date", "helmet", "license", "cert"};
        for (String n : needed)
            if (!parts.containsKey(n) || parts.get(n).bytes().length == 0) throw new Failure(0, 0, "빠진 항목이 있습니다: " + n);
        String type = new String(parts.get("license_type_cd").bytes(), java.nio.charset.StandardCharsets.UTF_8).trim();
        String certDate = new String(parts.get("cert_date").bytes(), java.nio.charset.StandardCharsets.UTF_8).trim();
        LocalDate cert;
        try {
            // the app sends the date without dashes (20250302); the record keeps 2025-03-02
            cert = LocalDate.parse(certDate.replace("-", ""), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            me.addProperty("license_type_cd", Integer.parseInt(type));
        } catch (RuntimeException e) {
            throw new Failure(0, 0, "면허 종류나 교육 이수일이 올바르지 않습니다.");
        }
        me.addProperty("license_num", new String(parts.get("license_num").bytes(), java.nio.charset.StandardCharsets.UTF_8).trim());
        me.addProperty("cert_date", cert.toString());
        for (String n : new String[]{"helmet", "license", "cert"})
            me.addProperty(n + "_hash", storeFile("driversafety", parts.get(n).name(), parts.get(n).contentType(), parts.get(n).bytes()));
        String today = LocalDate.now(ZONE).format(DATE);
        me.addProperty("bike_checked_at", today);
        me.addProperty("rule_checked_at", today);
        return command(num(me, "driver_key"), "안전보건 정보가 저장되었습니다.");
    }

    // ---- address search and safety videos (no login)

    synchronized JsonArray searchAddress(String text, double x, double y) {
        String[] words = text.trim().split("\\s+");
        if (text.isBlank()) throw new Failure(0, 0, "검색어가 없습니다.");
        List<JsonObject> hits = filter(addresses, a -> {
            String all = str(a, "name") + " " + str(a, "address") + " " + str(a, "road_address");
            for (String w : words) if (!all.contains(w)) return false;
            return true;
        });
        if (x != 0 || y != 0) hits.sort(Comparator.comparingDouble(a -> distance(y, x, dbl(a, "y"), dbl(a, "x"))));
        JsonArray out = new JsonArray();
        for (JsonObject a : hits) out.add(pick(a, "name", "address", "road_address", "x", "y", "source_type"));
        return out;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** edcVidoRecomend: the videos of the legal-dong nearest to (la, lo). */
    synchronized JsonObject safetyVideos(String key, String la, String lo) {
        JsonObject response = new JsonObject();
        JsonObject header = new JsonObject();
        response.add("header", header);
        String expected = str(seed, "kosha_key");
        double lat, lon;
        try {
            lat = Double.parseDouble(la);
            lon = Double.parseDouble(lo);
        } catch (RuntimeException e) {
            lat = Double.NaN;
            lon = Double.NaN;
        }
        if (key == null || key.isEmpty() || (!expected.isEmpty() && !expected.equals(key))) {
            header.addProperty("resultCode", "30");
            header.addProperty("resultMsg", "SERVICE_KEY_IS_NOT_REGISTERED_ERROR");
            response.add("body", com.google.gson.JsonNull.INSTANCE);
        } else if (Double.isNaN(lat) || Double.isNaN(lon)) {
            header.addProperty("resultCode", "10");
            header.addProperty("resultMsg", "INVALID_REQUEST_PARAMETER_ERROR");
            response.add("body", com.google.gson.JsonNull.INSTANCE);
        } else {
            final double fLat = lat, fLon = lon;
            JsonObject nearest = null;
            for (JsonElement e : safetyVideos) {
                JsonObject v = e.getAsJsonObject();
                if (nearest == null || distance(fLat, fLon, dbl(v, "la"), dbl(v, "lo"))
                        < distance(fLat, fLon, dbl(nearest, "la"), dbl(nearest, "lo"))) nearest = v;
            }
            JsonArray items = new JsonArray();
            if (nearest != null) {
                String code = str(nearest, "legaldongCode");
                for (JsonObject v : filter(safetyVideos, v -> str(v, "legaldongCode").equals(code)))
                    items.add(pick(v, "legaldongCode", "legaldongNm", "vidoUrl"));
            }
            header.addProperty("resultCode", "00");
            header.addProperty("resultMsg", "NORMAL_SERVICE");
            JsonObject body = new JsonObject();
            JsonObject wrap = new JsonObject();
            wrap.add("item", items);
            body.add("items", wrap);
            body.addProperty("totalCount", items.size());
            body.addProperty("numOfRows", items.size());
            body.addProperty("pageNo", 1);
            response.add("body", body);
        }
        JsonObject o = new JsonObject();
        o.add("response", response);
        return o;
    }

    /** The driver-app config JSON (DriverAppConfig: ntpEndpoint, emulators). */
    synchronized JsonObject driverAppConfig(String host) {
        JsonObject c = seed.getAsJsonObject("driver_app_config").deepCopy();
        if (str(c, "ntpEndpoint").isEmpty()) c.addProperty("ntpEndpoint", host);
        return c;
    }

    // ---- named by callers only

    private JsonArray partnerList(JsonObject me) {
        String at = now();
        JsonArray out = new JsonArray();
        for (JsonObject p : filter(partners, p -> num(p, "company_id") == num(me, "company_id")
                && str(p, "startDatetime").compareTo(at) <= 0 && str(p, "endDatetime").compareTo(at) >= 0)) {
            JsonObject o = pick(p, "bannerId", "partnerName", "bannerImageHash", "header1", "header2", "body", "description",
                    "targetUrl", "startDatetime", "endDatetime");
            o.addProperty("click_count", num(p, "click_count")); // the taps wda_Partner_BannerClick counted
            out.add(o);
        }
        return out;
    }

    private JsonObject partnerClick(JsonObject me, long bannerId) {
        JsonObject p = find(partners, x -> num(x, "bannerId") == bannerId);
        if (p == null) throw new Failure(0, 0, "없는 배너입니다.");
        p.addProperty("click_count", num(p, "click_count") + 1);
        return command(num(p, "click_count"), "ok");
    }

    private JsonArray pastOrders(JsonObject me, Map<String, String> q) {
        LocalDate to = parseDay(q.get("search_dt"), LocalDate.now(ZONE));
        LocalDate from = parseDay(q.get("search_df"), to.minusDays(30));
        List<JsonObject> list = doneOrders(me, from, to);
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "date_6_ticks_sec")).reversed());
        JsonArray out = toArray(list).deepCopy();
        for (JsonElement e : out) { // the history row's date (finished at) and the driver's fee of the order
            JsonObject o = e.getAsJsonObject();
            o.addProperty("date", LocalDateTime.ofInstant(Instant.ofEpochSecond(num(o, "date_6_ticks_sec")), ZONE)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            o.addProperty("driver_order_fee", num(company(num(o, "company_id")), "driver_order_fee"));
        }
        return out;
    }

    private JsonArray driversAround(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject d : filter(drivers, d -> num(d, "company_id") == num(me, "company_id")
                && num(d, "driver_key") != num(me, "driver_key") && num(d, "working_state_cd") == 1)) {
            JsonObject o = pick(d, "driver_name", "working_state_cd");
            o.addProperty("driver_id", num(d, "driver_key"));
            o.addProperty("driver_contact_num", str(d, "phone"));
            o.addProperty("locate_crypt_y", dbl(d, "lat"));
            o.addProperty("locate_crypt_x", dbl(d, "lon"));
            o.addProperty("is_login", sessions.containsValue(num(d, "driver_key")) ? 1 : 0);
            o.addProperty("running_count", aroundOrders(d).size());
            o.addProperty("done_count", filter(orders, x -> num(x, "driver_id") == num(d, "driver_key") && num(x, "state_cd") == DONE).size());
            o.addProperty("distance", Math.round(distance(dbl(me, "lat"), dbl(me, "lon"), dbl(d, "lat"), dbl(d, "lon"))));
            out.add(o);
        }
        return out;
    }

    /** The orders a driver is running (assigned or picked up). */
    private List<JsonObject> aroundOrders(JsonObject d) {
        return filter(orders, o -> num(o, "driver_id") == num(d, "driver_key")
                && (num(o, "state_cd") == ASSIGN || num(o, "state_cd") == PICKUP));
    }

    /** wda_Driver_AroundOrderList: the running orders of a driver around (same company, working). */
    private JsonArray driverAroundOrders(JsonObject me, long driverId) {
        JsonObject d = driver(driverId);
        if (d == null || num(d, "company_id") != num(me, "company_id") || num(d, "working_state_cd") != 1)
            throw new Failure(0, 0, "주변 기사가 아닙니다.");
        JsonArray out = new JsonArray();
        for (JsonObject o : aroundOrders(d))
            out.add(pick(o, "order_id", "order_num", "state_cd", "driver_id", "company_id", "shop_name", "dpt_locate_name",
                    "dpt_locate_address", "dpt_locate_alternative_address", "dpt_locate_crypt_x", "dpt_locate_crypt_y",
                    "dpt_locate_memo", "arv_locate_name", "arv_locate_address", "arv_locate_alternative_address",
                    "arv_locate_crypt_x", "arv_locate_crypt_y", "arv_locate_memo", "order_distance"));
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // the office side: what an operator does; each change is pushed over the socket

    /** A new order from a shop, open for drivers (state RECEIPT). Returns its id. */
    public synchronized long addOrder(JsonObject fields) {
        JsonObject o = fields.deepCopy();
        long id = 1 + maxOf(orders, "order_id");
        o.addProperty("order_id", id);
        if (!o.has("order_num")) o.addProperty("order_num", "N-" + id);
        o.addProperty("state_cd", RECEIPT);
        o.addProperty("driver_id", 0);
        o.addProperty("date_2_ticks_sec", Instant.now().getEpochSecond());
        o.remove("upd_datetime");
        fillOrder(o);
        orders.add(o);
        notifyOrder(null, o, true);
        return id;
    }

    /** The office assigns an order to a driver (forced assignment). */
    public synchronized void assignOrder(long orderId, long driverKey) {
        JsonObject o = order(orderId);
        if (o == null || driver(driverKey) == null) throw new Failure(0, -2, "없는 주문 또는 기사입니다.");
        JsonObject before = o.deepCopy();
        setState(o, ASSIGN, driverKey);
        notifyOrder(before, o, true);
    }

    /** The office asks a driver to take an order (assign requested, by the office): he accepts or denies it. */
    public synchronized void requestAssign(long orderId, long driverKey) {
        JsonObject o = order(orderId);
        if (o == null || driver(driverKey) == null) throw new Failure(0, -2, "없는 주문 또는 기사입니다.");
        JsonObject before = o.deepCopy();
        setState(o, ASSIGN_REQUESTED, driverKey);
        o.addProperty("driver_order_flag", 2); // assigned by the office, not yet checked
        notifyOrder(before, o, true);
    }

    /** The office starts or stops sharing orders between two companies; their drivers get "CompanyOrderSharing". */
    public synchronized void setSharing(long companyId, long sharedCompanyId, boolean shared) {
        for (int i = companySharing.size() - 1; i >= 0; i--) {
            JsonObject s = companySharing.get(i).getAsJsonObject();
            if (num(s, "company_id") == companyId && num(s, "shared_company_id") == sharedCompanyId) companySharing.remove(i);
        }
        if (shared) {
            JsonObject s = new JsonObject();
            s.addProperty("company_id", companyId);
            s.addProperty("shared_company_id", sharedCompanyId);
            companySharing.add(s);
        }
        for (JsonObject d : filter(drivers, d -> num(d, "company_id") == companyId))
            for (Listener l : listeners) l.driverChanged(d, "CompanyOrderSharing");
    }

    /** The office changes a number of an order (its customer's cost, say); the new version is pushed. */
    public synchronized void changeOrder(long orderId, String key, long value) {
        JsonObject o = order(orderId);
        if (o == null) throw new Failure(0, -2, "없는 주문입니다.");
        JsonObject before = o.deepCopy();
        o.addProperty(key, value);
        o.addProperty("upd_datetime", System.currentTimeMillis());
        notifyOrder(before, o, true);
    }

    /** The office cancels an order. */
    public synchronized void cancelOrder(long orderId) {
        JsonObject o = order(orderId);
        if (o == null) throw new Failure(0, -2, "없는 주문입니다.");
        JsonObject before = o.deepCopy();
        o.addProperty("state_cd", CANCEL);
        o.addProperty("upd_datetime", System.currentTimeMillis());
        notifyOrder(before, o, true);
    }

    /**
     * The office posts a notice to a company; it goes as a push on the app's notice channel to the company's
     * topic (notice_<company id>), the notice's nid, start and author as JSON in the notification's tag.
     */
    public synchronized long postNotice(long companyId, String head, String body, String by) {
        JsonObject n = new JsonObject();
        long nid = 1 + maxOf(notices, "nid");
        n.addProperty("nid", nid);
        n.addProperty("company_id", companyId);
        n.addProperty("head", head);
        n.addProperty("body", body);
        n.addProperty("reg_person", by);
        n.addProperty("reg_date", now());
        notices.add(n);
        JsonObject tag = new JsonObject();
        tag.addProperty("nid", nid);
        tag.addProperty("showBeginDatetime", str(n, "reg_date").replace(' ', 'T'));
        tag.addProperty("regUserLoginId", by);
        Map<String, String> notification = Map.of("title", head, "body", body,
                "android_channel_id", "spidorNoticeNotificationChannel2", "tag", tag.toString());
        // This stub only hands the notification to the Push objects registered in pushes and sends
        // nothing over the network itself, whereas Firebase Cloud Messaging delivers a topic
        // message to every device subscribed to that topic.
        for (Push p : pushes) p.send("notice_" + companyId, notification);
        return nid;
    }

    /** The office (target type 1) writes to a driver. */
    public synchronized long sendCompanyMessage(long driverKey, String text) {
        JsonObject d = driver(driverKey);
        JsonObject c = company(num(d, "company_id"));
        JsonObject m = new JsonObject();
        long nid = nid();
        m.addProperty("nid", nid);
        m.addProperty("driver_id", driverKey);
        m.addProperty("target_id", num(c, "company_id"));
        m.addProperty("target_name", str(c, "company_name"));
        m.addProperty("target_type", 1);
        m.addProperty("message_type", MESSAGE_RECEIVED);
        m.addProperty("message", text);
        m.addProperty("reg_datetime", now());
        m.addProperty("reg_user_name", str(c, "company_name"));
        messages.add(m);
        for (Listener l : listeners) l.commonMessage(num(c, "company_id"), driverKey, 0, text);
        return nid;
    }

    /** The office changes a driver's working state; the app hears DOMAIN_OBJECT_CHANGED "Driver". */
    public synchronized void setWorkingState(long driverKey, int state) {
        JsonObject d = driver(driverKey);
        d.addProperty("working_state_cd", state);
        for (Listener l : listeners) l.driverChanged(d, "Driver");
    }

    /** The office changes company settings; the app hears DOMAIN_OBJECT_CHANGED "CompanySettings". */
    public synchronized void changeCompanySetting(long companyId, String key, long value) {
        JsonObject c = company(companyId);
        c.addProperty(key, value);
        for (JsonObject d : filter(drivers, d -> num(d, "company_id") == companyId))
            for (Listener l : listeners) l.driverChanged(d, "CompanySettings");
    }

    public synchronized JsonObject orderCopy(long orderId) {
        JsonObject o = order(orderId);
        return o == null ? null : o.deepCopy();
    }
}
