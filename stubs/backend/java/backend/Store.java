/*
 * Stand-in for the restaurant backend, which can't be had. Written for this app's tests and start
 * command; it runs in the same process as the app. This file holds the backend's state.
 */
package backend;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend's in-memory state, loaded from backend-seed.json and labels.json on the class path.
 * The objects handed out are the live stored ones: read them, or change them while holding the
 * store's lock ({@code synchronized (store) { ... }}). Every method here takes that lock, and the
 * server handles each request while holding it.
 */
public final class Store {

    static final DateTimeFormatter CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter ORDER_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US);
    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("HH:mm");
    /** Last value written to a restaurant_orders node; static so it keeps rising across restarts. */
    private static final AtomicLong LAST_TOUCH = new AtomicLong();

    private final JsonObject messages;
    private final JsonObject additionalCost;
    private final JsonObject support;
    private final JsonObject labels;
    private final JsonArray accounts;
    private final JsonArray categories;
    private final JsonArray orders = new JsonArray();
    private int lastLoginLogId;

    private Store(JsonObject seed, JsonObject labels) {
        this.messages = seed.getAsJsonObject("messages");
        this.additionalCost = seed.getAsJsonObject("additional_cost");
        this.support = seed.getAsJsonObject("support");
        this.accounts = seed.getAsJsonArray("accounts");
        this.categories = seed.getAsJsonArray("categories");
        this.labels = labels;
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            completeOrder(order.getAsJsonObject(), now);
            orders.add(order);
        }
    }

    /** A fresh state from the two seed files. */
    static Store load() {
        return new Store(readJson("backend-seed.json"), readJson("labels.json"));
    }

    private static JsonObject readJson(String name) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    // ---- accessors for tests ----

    /** The account of a restaurant, or null. */
    public synchronized JsonObject account(String restaurantId) {
        return find(accounts, "restaurant_id", restaurantId);
    }

    /** An order by id, or null. */
    public synchronized JsonObject order(String orderId) {
        return find(orders, "order_id", orderId);
    }

    /** A menu item (of any restaurant) by id, or null. */
    public synchronized JsonObject item(String itemId) {
        for (JsonElement category : categories) {
            JsonObject item = find(category.getAsJsonObject().getAsJsonArray("itemList"), "item_id", itemId);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Adds a copy of order, as a customer placing it would, and touches the restaurant's
     * restaurant_orders node. restaurant_id must name an account. Missing keys get the same
     * defaults as seed orders: the next free order_id, created_at = now (or from
     * created_minutes_ago), status "new", amounts computed from order_details, and so on.
     * Returns the stored order.
     */
    public synchronized JsonObject addOrder(JsonObject order) {
        JsonObject copy = order.deepCopy();
        String restaurantId = str(copy, "restaurant_id");
        if (account(restaurantId) == null) {
            throw new IllegalArgumentException("addOrder: unknown restaurant_id " + restaurantId);
        }
        if (str(copy, "order_id") == null) {
            long max = 1000;
            for (JsonElement o : orders) {
                try {
                    max = Math.max(max, Long.parseLong(str(o.getAsJsonObject(), "order_id")));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids do not take part
                }
            }
            copy.addProperty("order_id", String.valueOf(max + 1));
        } else if (order(str(copy, "order_id")) != null) {
            throw new IllegalArgumentException("addOrder: order_id " + str(copy, "order_id") + " exists");
        }
        completeOrder(copy, LocalDateTime.now());
        orders.add(copy);
        touchOrders(restaurantId);
        return copy;
    }

    // ---- used by the endpoints ----

    synchronized JsonObject accountByPin(String pin) {
        for (JsonElement a : accounts) {
            if (pin.equals(str(a.getAsJsonObject(), "restaurant_pin"))) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Matches on digits only, so "+1" and "1" are the same country code. */
    synchronized JsonObject accountByMobile(String countryCode, String mobile) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (digits(str(a, "mobile_country_code")).equals(digits(countryCode))
                    && digits(str(a, "mobile")).equals(digits(mobile))) {
                return a;
            }
        }
        return null;
    }

    synchronized List<JsonObject> orders(String restaurantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement o : orders) {
            if (restaurantId.equals(str(o.getAsJsonObject(), "restaurant_id"))) {
                list.add(o.getAsJsonObject());
            }
        }
        return list;
    }

    synchronized List<JsonObject> categories(String restaurantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : categories) {
            if (restaurantId.equals(str(c.getAsJsonObject(), "restaurant_id"))) {
                list.add(c.getAsJsonObject());
            }
        }
        return list;
    }

    public synchronized JsonObject category(String categoryId) {
        return find(categories, "item_category_id", categoryId);
    }

    synchronized String newLoginLogId() {
        return String.valueOf(++lastLoginLogId);
    }

    JsonObject additionalCost() {
        return additionalCost;
    }

    JsonObject support() {
        return support;
    }

    JsonArray languages() {
        return labels.getAsJsonArray("languages");
    }

    /** Label texts of one language, or null when the language is unknown. */
    JsonObject labels(String languageCode) {
        JsonElement texts = languageCode == null ? null : labels.getAsJsonObject("labels").get(languageCode);
        return texts != null && texts.isJsonObject() ? texts.getAsJsonObject() : null;
    }

    /** The language of messages for a request's code: the code if it has messages, else "en". */
    String messageLanguage(String code) {
        return code != null && messages.has(code) ? code : "en";
    }

    /** The text of a seed message (as error replies carry it), in language or else English. */
    public String message(String language, String key) {
        return message(language, key, null);
    }

    /** A message text; "{0}" is replaced by arg. Falls back to English, then to the key. */
    public String message(String language, String key, String arg) {
        JsonObject texts = messages.getAsJsonObject(messageLanguage(language));
        JsonElement text = texts.has(key) ? texts.get(key) : messages.getAsJsonObject("en").get(key);
        String s = text == null ? key : text.getAsString();
        return arg == null ? s : s.replace("{0}", arg);
    }

    // ---- realtime database ----

    /** Writes a new value to restaurant_orders/<id>, so the app's order lists reload. */
    void touchOrders(String restaurantId) {
        long value = LAST_TOUCH.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        FirebaseDatabase.getInstance().getReference("restaurant_orders/" + restaurantId)
                .setValue(Collections.singletonMap("updated_at", value));
    }

    /** Sets userdata/<id>/availability_status, keeping the node's other keys. */
    void mirrorAvailability(String restaurantId, String status) {
        FirebaseDatabase.getInstance().getReference("userdata/" + restaurantId)
                .updateChildren(Collections.singletonMap("availability_status", status));
    }

    // ---- orders as the app reads them ----

    /**
     * Turns the helper keys into created_at/order_date and fills every key the app needs.
     * created_minutes_ago / created_days_ago count back from now; the result never goes back
     * before the first day of last month, and an order with created_days_ago 0 stays in the
     * current month. A "later" order's order_date is created_at plus scheduled_in_minutes.
     */
    private void completeOrder(JsonObject o, LocalDateTime now) {
        LocalDateTime created;
        if (str(o, "created_at") != null) {
            created = LocalDateTime.parse(str(o, "created_at"), CREATED_AT);
        } else {
            long days = num(o, "created_days_ago", 0).longValue();
            created = now.minusDays(days).minusMinutes(num(o, "created_minutes_ago", 0).longValue());
            LocalDateTime monthStart = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
            LocalDateTime floor = o.has("created_days_ago") && days == 0 ? monthStart : monthStart.minusMonths(1);
            if (created.isBefore(floor)) {
                created = floor;
            }
            o.addProperty("created_at", CREATED_AT.format(created));
        }
        LocalDateTime due = created.plusMinutes(num(o, "scheduled_in_minutes", 0).longValue());
        o.remove("created_days_ago");
        o.remove("created_minutes_ago");
        o.remove("scheduled_in_minutes");

        JsonObject account = account(str(o, "restaurant_id"));
        defaultString(o, "status", "new");
        defaultString(o, "order_type", "now");
        defaultString(o, "order_mode", "delivery");
        defaultString(o, "order_date", ORDER_DATE.format(due));
        defaultString(o, "order_time", ORDER_TIME.format(due));
        defaultString(o, "consumer_name", "Guest");
        defaultString(o, "currency", str(additionalCost, "currency"));
        defaultString(o, "payment_with", "card");
        defaultString(o, "restaurant_name", str(account, "name"));
        defaultString(o, "restaurant_mobile", str(account, "mobile"));
        defaultString(o, "restaurant_mobile_country_code", str(account, "mobile_country_code"));
        defaultString(o, "restaurant_address", str(account, "address"));
        for (String key : new String[] {"consumer_id", "delivery_boy_id", "table_number", "apt_name", "floor",
                "landmark", "deliver_to", "food_allergies_note", "special_instruction"}) {
            defaultString(o, key, "");
        }
        for (String key : new String[] {"is_order_ready_by_restaurant", "is_order_verified", "is_order_first_time"}) {
            if (!o.has(key)) {
                o.addProperty(key, false);
            }
        }

        if (!o.has("order_details")) {
            o.add("order_details", new JsonArray());
        }
        double gross = 0;
        for (JsonElement e : o.getAsJsonArray("order_details")) {
            JsonObject line = e.getAsJsonObject();
            defaultString(line, "title", "");
            defaultString(line, "item_instruction", "");
            int qty = num(line, "qty", 1).intValue();
            double unit = num(line, "item_price", 0).doubleValue();
            line.addProperty("qty", qty);
            line.addProperty("item_price", unit);
            if (!line.has("item_options")) {
                line.add("item_options", new JsonArray());
            }
            for (JsonElement g : line.getAsJsonArray("item_options")) {
                JsonObject group = g.getAsJsonObject();
                defaultString(group, "title_cat", "");
                defaultString(group, "item_option_category_id", "");
                defaultString(group, "status", "active");
                if (!group.has("is_multi")) {
                    group.addProperty("is_multi", false);
                }
                if (!group.has("item_option_list")) {
                    group.add("item_option_list", new JsonArray());
                }
                for (JsonElement opt : group.getAsJsonArray("item_option_list")) {
                    defaultString(opt.getAsJsonObject(), "title", "");
                    double price = num(opt.getAsJsonObject(), "price", 0).doubleValue();
                    opt.getAsJsonObject().addProperty("price", price);
                    unit += price;
                }
            }
            line.addProperty("total_price", round2(qty * unit));
            gross += qty * unit;
        }
        double taxPercent = num(additionalCost, "gst_percentage", 0).doubleValue()
                + num(additionalCost, "qst_percentage", 0).doubleValue()
                + num(additionalCost, "vat_percentage", 0).doubleValue();
        double fee = "delivery".equals(str(o, "order_mode")) ? num(additionalCost, "delivery_fee", 0).doubleValue() : 0;
        defaultNumber(o, "gross_amount", round2(gross));
        defaultNumber(o, "total_tax_amount", round2(gross * taxPercent / 100));
        defaultNumber(o, "delivery_fee", fee);
        defaultNumber(o, "coupon_discount", 0);
        defaultNumber(o, "restaurant_discount", 0);
        defaultNumber(o, "net_amount", round2(num(o, "gross_amount", 0).doubleValue()
                + num(o, "total_tax_amount", 0).doubleValue() + num(o, "delivery_fee", 0).doubleValue()));
        defaultNumber(o, "restaurant_earning", num(o, "gross_amount", 0).doubleValue());
    }

    // ---- small JSON helpers ----

    /** A key's value as a string, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Number num(JsonObject o, String key, Number fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsNumber();
    }

    private static void defaultString(JsonObject o, String key, String value) {
        if (str(o, key) == null) {
            o.addProperty(key, value == null ? "" : value);
        }
    }

    private static void defaultNumber(JsonObject o, String key, Number value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, value);
        }
    }

    private static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
