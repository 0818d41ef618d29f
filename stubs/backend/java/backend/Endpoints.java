/*
 * Stand-in for the restaurant backend, which can't be had. Written for this app's tests and start
 * command. This file holds the endpoints of the app's ApiService, each working on the Store.
 */
package backend;

import static backend.Store.str;

import backend.BackendServer.ApiError;
import backend.BackendServer.Handler;
import backend.BackendServer.Request;
import backend.BackendServer.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/** The endpoints, by path. Each returns its payload or throws ApiError; the store's lock is held. */
final class Endpoints {

    private static final List<String> CLOSED = Arrays.asList("delivered", "cancelled");
    private static final List<String> ACTIVE_INACTIVE = Arrays.asList("active", "inactive");
    private static final List<String> ONLINE_OFFLINE = Arrays.asList("online", "offline");
    private static final List<String> SESSION_FIELDS = Arrays.asList("device_token", "device_id", "device_type",
            "device_name", "login_latitude", "login_longitude", "login_address");

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private Map<String, Route> routes;

    Endpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        this.routes = routes;
        // start and sign-in
        get("language/get-languages", r -> store.languages());
        get("language/get-language-labels", this::languageLabels);
        post("auth/sign-in", this::signIn);
        post("token/generate-token", this::generateToken);
        post("auth/forgot-pass", this::forgotPassword);
        post("auth/verify-mobile-otp", this::verifyOtp);
        post("auth/update-password", this::updatePassword);
        // orders
        get("restaurant/order-list", this::orderList);
        get("order/get-order-details", this::order);
        post("restaurant/food-ready", this::foodReady);
        post("restaurant/conform-order", this::acceptOrder);
        post("restaurant/conform-order-do-later", this::acceptOrder);
        post("restaurant/cancel-order", this::cancelOrder);
        post("restaurant/deliverOrderDoLater", this::deliverOrder);
        get("order/get-additional-cost", r -> store.additionalCost());
        get("account/get-profile", this::profile);
        // inventory
        get("item/get-item-category-list", this::inventory);
        post("item/change-item-category-status", this::changeCategoryStatus);
        post("item/change-item-status", this::changeItemStatus);
        post("item/change-item-option-cateogy-status", this::changeOptionCategoryStatus);
        post("item/change-item-option-status", this::changeOptionStatus);
        // more tab
        post("common/change-default-lng-code", this::changeLanguage);
        post("auth/logout-user", this::logout);
        post("restaurant/set-availability-status", this::setAvailability);
        post("auth/change-password", this::changePassword);
        get("restaurant/get-preparation-time", this::preparationTime);
        post("restaurant/update-preparation-time", this::updatePreparationTime);
        get("common/get-contact-details", r -> store.support());
    }

    private void get(String path, Handler handler) {
        routes.put(path, new Route("GET", handler));
    }

    private void post(String path, Handler handler) {
        routes.put(path, new Route("POST", handler));
    }

    // ---- start and sign-in ----

    private JsonElement languageLabels(Request r) {
        JsonObject texts = store.labels(r.need("code"));
        if (texts == null) {
            throw new ApiError(404, "UNKNOWN_LANGUAGE");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : texts.entrySet()) {
            JsonObject label = new JsonObject();
            label.addProperty("code", e.getKey());
            label.add("value", e.getValue());
            list.add(label);
        }
        return list;
    }

    private JsonElement signIn(Request r) {
        String pin = r.need("pin");
        String password = r.needRaw("password");
        JsonObject account = store.accountByPin(pin);
        if (account == null || !password.equals(str(account, "password"))) {
            throw new ApiError(401, "WRONG_PASSWORD");
        }
        String loginLogId = store.newLoginLogId();
        account.addProperty("login_log_id", loginLogId);
        account.addProperty("logged_in", true);
        for (String field : SESSION_FIELDS) {
            if (r.params.containsKey(field)) {
                account.addProperty(field, r.params.get(field));
            }
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("language_id", str(account, "language"));
        settings.addProperty("currency_id", str(account, "currency"));
        settings.add("notifications", account.get("notifications").deepCopy());
        settings.add("sound_alerts", account.get("sound_alerts").deepCopy());
        JsonObject payload = copyKeys(account, "restaurant_id", "restaurant_pin", "name", "email", "mobile",
                "mobile_country_code", "logo", "login_log_id", "availability_status");
        payload.add("app_settings", settings);
        return payload;
    }

    private JsonElement generateToken(Request r) {
        JsonObject account = account(r.need("user_id"));
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("access_token", token);
        return new JsonPrimitive(token);
    }

    private JsonElement forgotPassword(Request r) {
        JsonObject account = accountByMobile(r);
        String otp = String.valueOf(1000 + random.nextInt(9000));
        account.addProperty("otp", otp);
        account.addProperty("otp_verified", false);
        // The code goes only to the phone; standing in for the SMS gateway, it is printed.
        System.out.println("SMS to " + r.need("mobile_country_code") + " " + r.need("mobile") + ": " + otp);
        return new JsonObject();
    }

    private JsonElement verifyOtp(Request r) {
        JsonObject account = accountByMobile(r);
        String otp = r.need("otp");
        if (!otp.equals(str(account, "otp"))) {
            throw new ApiError(400, "WRONG_OTP");
        }
        account.addProperty("otp_verified", true);
        JsonObject payload = new JsonObject();
        payload.addProperty("is_verify", true);
        return payload;
    }

    private JsonElement updatePassword(Request r) {
        String password = r.needRaw("new_password");
        JsonObject account = accountByMobile(r);
        if (!account.has("otp_verified") || !account.get("otp_verified").getAsBoolean()) {
            throw new ApiError(403, "OTP_NOT_VERIFIED");
        }
        account.addProperty("password", password);
        account.remove("otp");
        account.remove("otp_verified");
        return new JsonObject();
    }

    // ---- orders ----

    private JsonElement orderList(Request r) {
        String restaurantId = account(r.need("restaurant_id")).get("restaurant_id").getAsString();
        String type = r.need("request_type");
        String prefix = null;
        if (type.equals("past")) {
            prefix = monthPrefix(r.opt("month"), r.opt("year"));
        } else if (!type.equals("current")) {
            throw new ApiError(400, "BAD_REQUEST_TYPE");
        }
        JsonArray list = new JsonArray();
        List<JsonObject> orders = store.orders(restaurantId).stream()
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "created_at"))
                        .thenComparing(o -> str(o, "order_id")).reversed())
                .collect(Collectors.toList());
        for (JsonObject o : orders) {
            boolean closed = CLOSED.contains(str(o, "status"));
            if (prefix == null ? !closed : closed && str(o, "created_at").startsWith(prefix)) {
                list.add(o);
            }
        }
        return list;
    }

    /** "yyyy-MM" for the month asked for; this month for any part not sent. */
    private static String monthPrefix(String month, String year) {
        LocalDateTime now = LocalDateTime.now();
        try {
            int m = month == null ? now.getMonthValue() : Integer.parseInt(month);
            int y = year == null ? now.getYear() : Integer.parseInt(year);
            if (m < 1 || m > 12 || y < 1000 || y > 9999) {
                throw new ApiError(400, "BAD_DATE");
            }
            return String.format("%04d-%02d", y, m);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "BAD_DATE");
        }
    }

    private JsonElement order(Request r) {
        JsonObject order = store.order(r.need("order_id"));
        if (order == null) {
            throw new ApiError(404, "UNKNOWN_ORDER");
        }
        return order;
    }

    private JsonElement foodReady(Request r) {
        JsonObject order = order(r).getAsJsonObject();
        order.addProperty("is_order_ready_by_restaurant", true);
        if ("preparing".equals(str(order, "status"))) {
            order.addProperty("status", "ready");
        }
        return changed(order);
    }

    private JsonElement acceptOrder(Request r) {
        return changed(fromNew(r, "preparing"));
    }

    private JsonElement cancelOrder(Request r) {
        return changed(fromNew(r, "cancelled"));
    }

    private JsonElement deliverOrder(Request r) {
        JsonObject order = order(r).getAsJsonObject();
        if (CLOSED.contains(str(order, "status"))) {
            throw new ApiError(409, "ORDER_CLOSED");
        }
        order.addProperty("status", "delivered");
        return changed(order);
    }

    private JsonObject fromNew(Request r, String newStatus) {
        JsonObject order = order(r).getAsJsonObject();
        if (!"new".equals(str(order, "status"))) {
            throw new ApiError(409, "ORDER_NOT_NEW");
        }
        order.addProperty("status", newStatus);
        return order;
    }

    /** Touches the order's restaurant_orders node; the payload is an empty object. */
    private JsonElement changed(JsonObject order) {
        store.touchOrders(str(order, "restaurant_id"));
        return new JsonObject();
    }

    private JsonElement profile(Request r) {
        return copyKeys(account(r.need("user_id")), "name", "address", "availability_status");
    }

    // ---- inventory ----

    private JsonElement inventory(Request r) {
        String restaurantId = account(r.need("restaurant_id")).get("restaurant_id").getAsString();
        JsonArray list = new JsonArray();
        JsonArray outOfStock = new JsonArray();
        for (JsonObject category : store.categories(restaurantId)) {
            JsonObject copy = category.deepCopy();
            copy.remove("restaurant_id");
            list.add(copy);
            for (JsonElement item : category.getAsJsonArray("itemList")) {
                if ("inactive".equals(str(item.getAsJsonObject(), "status"))) {
                    outOfStock.add(item.deepCopy());
                }
            }
        }
        JsonObject pseudo = new JsonObject();
        pseudo.addProperty("item_category_id", "ITCOUT");
        pseudo.addProperty("categoryTitle", store.message(r.opt("code"), "OUT_OF_STOCK", null));
        pseudo.addProperty("category_status", "active");
        pseudo.add("itemList", outOfStock);
        list.add(pseudo);
        return list;
    }

    private JsonElement changeCategoryStatus(Request r) {
        String status = activeOrInactive(r);
        JsonObject category = store.category(r.need("item_category_id"));
        if (category == null) {
            throw new ApiError(404, "UNKNOWN_CATEGORY");
        }
        category.addProperty("category_status", status);
        return new JsonObject();
    }

    private JsonElement changeItemStatus(Request r) {
        String status = activeOrInactive(r);
        item(r).addProperty("status", status);
        return new JsonObject();
    }

    private JsonElement changeOptionCategoryStatus(Request r) {
        String status = activeOrInactive(r);
        optionCategory(r).addProperty("status", status);
        return new JsonObject();
    }

    private JsonElement changeOptionStatus(Request r) {
        String status = activeOrInactive(r);
        JsonObject option = find(optionCategory(r).getAsJsonArray("item_option_list"), "item_option_id",
                r.need("item_option_id"), "UNKNOWN_OPTION");
        option.addProperty("status", status);
        return new JsonObject();
    }

    private static String activeOrInactive(Request r) {
        String status = r.need("status");
        if (!ACTIVE_INACTIVE.contains(status)) {
            throw new ApiError(400, "BAD_STATUS");
        }
        return status;
    }

    private JsonObject item(Request r) {
        JsonObject item = store.item(r.need("item_id"));
        if (item == null) {
            throw new ApiError(404, "UNKNOWN_ITEM");
        }
        return item;
    }

    private JsonObject optionCategory(Request r) {
        return find(item(r).getAsJsonArray("item_options"), "item_option_category_id",
                r.need("item_option_category_id"), "UNKNOWN_OPTION_CATEGORY");
    }

    // ---- more tab ----

    private JsonElement changeLanguage(Request r) {
        JsonObject account = account(r.need("user_id"));
        String code = r.need("code");
        if (store.labels(code) == null) {
            throw new ApiError(404, "UNKNOWN_LANGUAGE");
        }
        account.addProperty("language", code);
        return new JsonObject();
    }

    private JsonElement logout(Request r) {
        JsonObject account = account(r.need("user_id"));
        account.remove("login_log_id");
        account.remove("access_token");
        account.remove("device_token");
        account.addProperty("logged_in", false);
        String availability = r.opt("availability_status");
        if (ONLINE_OFFLINE.contains(availability)) {
            account.addProperty("availability_status", availability);
            store.mirrorAvailability(str(account, "restaurant_id"), availability);
        }
        return new JsonObject();
    }

    private JsonElement setAvailability(Request r) {
        JsonObject account = account(r.need("restaurant_id"));
        String availability = r.need("availability_status");
        if (!ONLINE_OFFLINE.contains(availability)) {
            throw new ApiError(400, "BAD_AVAILABILITY");
        }
        account.addProperty("availability_status", availability);
        store.mirrorAvailability(str(account, "restaurant_id"), availability);
        JsonObject payload = new JsonObject();
        payload.addProperty("today_earned", 0.0);
        payload.addProperty("today_mins_online", 0.0);
        payload.addProperty("today_total_hours", 0.0);
        payload.addProperty("today_total_order", 0);
        payload.addProperty("availability_status", availability);
        return payload;
    }

    private JsonElement changePassword(Request r) {
        JsonObject account = account(r.need("user_id"));
        if (!r.needRaw("old_password").equals(str(account, "password"))) {
            throw new ApiError(400, "WRONG_OLD_PASSWORD");
        }
        String password = r.needRaw("new_password");
        if (!password.equals(r.needRaw("conform_password"))) {
            throw new ApiError(400, "PASSWORD_MISMATCH");
        }
        account.addProperty("password", password);
        return new JsonObject();
    }

    private JsonElement preparationTime(Request r) {
        return copyKeys(account(r.need("restaurant_id")), "preparation_time");
    }

    private JsonElement updatePreparationTime(Request r) {
        JsonObject account = account(r.need("restaurant_id"));
        String minutes = r.need("preparation_time");
        if (!minutes.matches("\\d{1,4}") || Integer.parseInt(minutes) == 0) {
            throw new ApiError(400, "BAD_PREPARATION_TIME");
        }
        account.addProperty("preparation_time", String.valueOf(Integer.parseInt(minutes)));
        return copyKeys(account, "preparation_time");
    }

    // ---- helpers ----

    private JsonObject account(String restaurantId) {
        JsonObject account = store.account(restaurantId);
        if (account == null) {
            throw new ApiError(404, "UNKNOWN_USER");
        }
        return account;
    }

    private JsonObject accountByMobile(Request r) {
        JsonObject account = store.accountByMobile(r.need("mobile_country_code"), r.need("mobile"));
        if (account == null) {
            throw new ApiError(404, "UNKNOWN_MOBILE");
        }
        return account;
    }

    private static JsonObject find(JsonArray array, String key, String value, String errorKey) {
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, errorKey);
    }

    private static JsonObject copyKeys(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            JsonElement value = from.get(key);
            if (value != null) {
                to.add(key, value.deepCopy());
            }
        }
        return to;
    }
}
