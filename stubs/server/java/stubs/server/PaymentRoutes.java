/*
 * Stand-in for the payment endpoints of the app's backend: coupon checks, featured discounts, gateway
 * (Razorpay) orders, BharatX pay-later transactions, payment links, counselling sessions (item type 7) and
 * the pincodes books are delivered to, with the coupons and gateway settings
 * of payments.json. An order is priced from the item's own data (courses, folder_courses, gd_courses, test_series,
 * combos and study_materials, by item type), takes off the coupon and the referral credits, and stays unpaid: no gateway reports payments to
 * this server, so every purchase check still finds the item unbought.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

import static stubs.server.CourseRoutes.number;

public final class PaymentRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PaymentRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/discount_coupon", r -> checkCoupon(s, r));
        s.route("GET", "get/featured_discounts_by_courseid", r -> featuredDiscounts(s, r));
        s.route("POST", "post/createorderv2", r -> createOrder(s, r));
        s.route("POST", "post/generatePaymentLink", r -> paymentLink(s, r));
        s.route("GET", "pay", r -> shownOrder(s, r));
        s.route("POST", "post/create_transaction", r -> createTransaction(s, r));
        s.route("GET", "bharatx/checkout", r -> shownTransaction(s, r));
        s.route("GET", "get/counsellinglist", r -> counsellingList(s));
        s.route("GET", "get/verify_pincode", r -> verifyPincode(s, r));
    }

    // ---- delivery ----

    /** Whether books are delivered to a pincode ("pincodes" of payments.json): its city and state, or why not. */
    private static JsonElement verifyPincode(StandInServer s, Request r) {
        JsonObject place = s.first("pincodes", "pincode", r.param("pincode", "").trim());
        if (place == null) throw new Failure(404, "Invalid pincode");
        if (!"1".equals(text(place, "deliverable"))) throw new Failure(400, "We do not deliver to this pincode yet");
        return StandInServer.ok("Delivery available to " + text(place, "city") + ", " + text(place, "state"), place);
    }

    // ---- counselling ----

    /** The active counselling sessions, under the names the app reads (c_id, c_title, c_price, c_link). */
    private static JsonElement counsellingList(StandInServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("counselling", "active", "1")) {
            JsonObject session = e.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.addProperty("c_id", text(session, "id"));
            shown.addProperty("c_title", text(session, "title"));
            shown.addProperty("c_price", text(session, "price"));
            shown.addProperty("c_link", text(session, "link"));
            shown.addProperty("installment_amount", text(session, "installment_amount"));
            out.add(shown);
        }
        return StandInServer.list(out, out.size());
    }

    // ---- coupons ----

    /** A coupon for an item: its discount, with what it saves on the item's price when the item is known. */
    private static JsonElement checkCoupon(StandInServer s, Request r) {
        String type = r.param("item_type", "");
        String id = r.param("item_id", "");
        JsonObject coupon = coupon(s, r.param("coupon_code"), type, id, r.param("user_id", ""));
        String message = describe(coupon);
        JsonObject item = item(s, type, id);
        if (item != null) {
            double price = price(item, r.param("pricing_plan_id"), r.param("installment_no"));
            message += " - you save \u20b9" + Math.round(discount(coupon, price));
        }
        JsonObject discount = new JsonObject();
        discount.addProperty("coupon_code", text(coupon, "coupon_code"));
        discount.addProperty("coupon_message", message);
        discount.addProperty("flat_price", text(coupon, "flat_price"));
        discount.addProperty("percent_off", text(coupon, "percent_off"));
        discount.addProperty("max_discount", text(coupon, "max_discount"));
        return StandInServer.ok("Coupon applied", discount);
    }

    /** The featured coupons that apply to a course (course_id; item_type, 1 when not given) and have not expired. */
    private static JsonElement featuredDiscounts(StandInServer s, Request r) {
        String id = r.param("course_id", r.param("item_id", ""));
        String type = r.param("item_type", "1");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("coupons", "featured", "1", "active", "1")) {
            JsonObject coupon = e.getAsJsonObject();
            if (expired(coupon) || !appliesTo(coupon, type, id)) continue;
            JsonObject featured = new JsonObject();
            featured.addProperty("coupon_code", text(coupon, "coupon_code"));
            featured.addProperty("percent_off", text(coupon, "percent_off"));
            featured.addProperty("flat_price", text(coupon, "flat_price"));
            featured.addProperty("expiry_date", text(coupon, "expiry_date"));
            out.add(featured);
        }
        return StandInServer.list(out, out.size());
    }

    /** The active coupon with this code that the user may use on the item; otherwise the reason it is refused. */
    static JsonObject coupon(StandInServer s, String code, String itemType, String itemId, String userId) {
        if (code == null || code.trim().isEmpty()) throw new Failure(400, "Enter a coupon code");
        JsonObject found = null;
        for (JsonElement e : s.table("coupons")) {
            if (text(e.getAsJsonObject(), "coupon_code").equalsIgnoreCase(code.trim())) found = e.getAsJsonObject();
        }
        if (found == null || !"1".equals(text(found, "active"))) throw new Failure(404, "Invalid coupon");
        if (expired(found)) throw new Failure(400, "This coupon has expired");
        if (!appliesTo(found, itemType, itemId)) throw new Failure(404, "This coupon is not valid for this item");
        String onlyFor = text(found, "user_id");
        if (!onlyFor.isEmpty() && !onlyFor.equals(userId)) throw new Failure(404, "This coupon is not valid for your account");
        return found;
    }

    private static boolean expired(JsonObject coupon) {
        String expiry = text(coupon, "expiry_date");
        return !expiry.isEmpty() && LocalDate.parse(expiry).isBefore(LocalDate.now());
    }

    /** Item type "" or "0" is any type; item_ids "" is every item of the type, else a comma-separated list. */
    private static boolean appliesTo(JsonObject coupon, String itemType, String itemId) {
        String type = text(coupon, "item_type");
        if (!type.isEmpty() && !"0".equals(type) && !type.equals(itemType)) return false;
        String ids = text(coupon, "item_ids");
        return ids.isEmpty() || Arrays.asList(ids.split("\\s*,\\s*")).contains(itemId);
    }

    /** What a coupon takes off a price: its flat amount, else its percentage, capped at its maximum and the price. */
    static double discount(JsonObject coupon, double price) {
        double flat = number(text(coupon, "flat_price"));
        double off = flat > 0 ? flat : price * number(text(coupon, "percent_off")) / 100;
        double max = number(text(coupon, "max_discount"));
        if (max > 0) off = Math.min(off, max);
        return Math.min(off, price);
    }

    private static String describe(JsonObject coupon) {
        double flat = number(text(coupon, "flat_price"));
        if (flat > 0) return "Flat \u20b9" + Math.round(flat) + " off";
        String text = Math.round(number(text(coupon, "percent_off"))) + "% off";
        double max = number(text(coupon, "max_discount"));
        return max > 0 ? text + " (up to \u20b9" + Math.round(max) + ")" : text;
    }

    // ---- items and prices ----

    /** The tables that hold each kind of item the app sells, by item type. */
    private static String[] tablesFor(String itemType) {
        switch (itemType == null ? "" : itemType) {
            case "1":
            case "10":
                return new String[]{"courses", "folder_courses"};
            case "6":
                return new String[]{"gd_courses", "courses", "folder_courses"};
            case "2":
            case "3":
                return new String[]{"test_series"};
            case "4":
                return new String[]{"combos"};
            case "5":
                return new String[]{"study_materials"};
            case "7":
                return new String[]{"counselling"};
            default:
                return new String[0];
        }
    }

    static JsonObject item(StandInServer s, String itemType, String itemId) {
        for (String table : tablesFor(itemType)) {
            JsonObject found = s.first(table, "id", itemId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The item's price: of the pricing plan chosen, else its offer price or price; when installments are paid
     * (installmentNo "2,3"), the sum of those of its installation_models, else its installment amount for each.
     */
    static double price(JsonObject item, String planId, String installmentNo) {
        if (installmentNo != null && !installmentNo.isEmpty() && number(text(item, "installment_amount")) > 0) {
            java.util.List<String> chosen = Arrays.asList(installmentNo.split("\\s*,\\s*"));
            double total = 0;
            if (item.has("installation_models") && item.get("installation_models").isJsonArray()) {
                for (JsonElement e : item.getAsJsonArray("installation_models")) {
                    if (chosen.contains(text(e.getAsJsonObject(), "ins_no"))) total += number(text(e.getAsJsonObject(), "ins_amount"));
                }
            }
            return total > 0 ? total : number(text(item, "installment_amount")) * chosen.size();
        }
        if (planId != null && !planId.isEmpty() && !"-1".equals(planId) && item.has("pricing_plans")
                && item.get("pricing_plans").isJsonArray()) {
            for (JsonElement plan : item.getAsJsonArray("pricing_plans")) {
                if (planId.equals(text(plan.getAsJsonObject(), "id"))) return number(text(plan.getAsJsonObject(), "price"));
            }
            throw new Failure(404, "No such pricing plan");
        }
        String offer = text(item, "offer_price");
        return number(offer.isEmpty() ? text(item, "price") : offer);
    }

    /** An add-on (study material, book) chosen with the item: its discounted price when it has one. */
    private static double addOn(JsonObject item, String field, String selected) {
        if (!"1".equals(selected) || !item.has(field) || !item.get(field).isJsonObject()) return 0;
        JsonObject addOn = item.getAsJsonObject(field);
        double discounted = number(text(addOn, "discount_price"));
        return discounted > 0 ? discounted : number(text(addOn, "price"));
    }

    /** The upsells (comma-separated ids) of the item's upsell_model_list bought with it: their discounted prices. */
    private static double upsells(JsonObject item, String ids) {
        if (ids.trim().isEmpty() || !item.has("upsell_model_list") || !item.get("upsell_model_list").isJsonArray()) return 0;
        double total = 0;
        for (JsonElement e : item.getAsJsonArray("upsell_model_list")) {
            JsonObject upsell = e.getAsJsonObject();
            if (Arrays.asList(ids.split("\\s*,\\s*")).contains(text(upsell, "id"))) {
                double discounted = number(text(upsell, "discount_price"));
                total += discounted > 0 ? discounted : number(text(upsell, "price"));
            }
        }
        return total;
    }

    // ---- orders ----

    /** A gateway order for an item, priced here; the gateway's order id, amount in paise and key go back. */
    private static JsonElement createOrder(StandInServer s, Request r) {
        JsonObject order = newOrder(s, r, r.param("userid"), r.param("itemtype"), r.param("itemid"), r.param("installment_no"));
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Order created");
        out.addProperty("order_id", text(order, "order_id"));
        out.addProperty("amount", order.get("amount_paise").getAsLong());
        out.addProperty("key", gatewayKey(s));
        return out;
    }

    /** A payment link for an item: an order like the gateway's, paid on the page the link opens. */
    private static JsonElement paymentLink(StandInServer s, Request r) {
        JsonObject order = newOrder(s, r, r.param("user_id"), r.param("item_type"), r.param("item_id"), r.param("installment_no"));
        order.addProperty("item_name", r.param("item_name", ""));
        order.addProperty("phone", r.param("submitted_phoneno", ""));
        order.addProperty("is_address_present", r.param("is_address_present", "0"));
        for (String field : new String[]{"address", "city", "pincode", "state", "landmark", "quantity", "phone_number_2", "post_office", "care_of"}) {
            if (r.param(field) != null) order.addProperty(field, r.param(field));
        }
        return StandInServer.ok("Payment link created", new JsonPrimitive(s.baseUrl() + "pay?order_id=" + text(order, "order_id")));
    }

    /** The order a payment link opens: still unpaid. */
    private static JsonElement shownOrder(StandInServer s, Request r) {
        JsonObject order = s.first("orders", "order_id", r.param("order_id", ""));
        if (order == null) throw new Failure(404, "No such order");
        return StandInServer.ok("Payment pending", order);
    }

    /**
     * Stores an unpaid order of the signed-in user for an item: the item's price (plan or installment) with
     * the chosen add-ons and upsells, less the coupon and the referral credits used, which may not exceed the user's.
     */
    private static JsonObject newOrder(StandInServer s, Request r, String userId, String itemType, String itemId, String installmentNo) {
        JsonObject user = signedIn(s, r, userId);
        JsonObject item = item(s, itemType, itemId);
        if (item == null) throw new Failure(404, "No such item");
        double amount = price(item, r.param("pricing_plan_id"), installmentNo)
                + addOn(item, "study_material", r.param("is_studymaterial_selected"))
                + addOn(item, "book_model", r.param("is_book_selected"))
                + upsells(item, r.param("upsell_items", ""));
        String code = r.param("coupon_code", "").trim();
        if (!code.isEmpty()) {
            amount -= discount(coupon(s, code, itemType, itemId, text(user, "id")), amount);
        }
        double credits = number(r.param("refer_credits", ""));
        if (credits > number(text(user, "referral_credits"))) throw new Failure(400, "Not enough referral credits");
        amount -= credits;
        long rupees = Math.round(amount);
        if (rupees < 1) throw new Failure(400, "Nothing to pay: this item is free with the coupon");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", text(user, "id"));
        order.addProperty("item_id", itemId);
        order.addProperty("item_type", itemType);
        order.addProperty("amount", rupees);
        order.addProperty("amount_paise", rupees * 100);
        order.addProperty("currency", "INR");
        order.addProperty("coupon_code", code);
        order.addProperty("refer_credits", credits);
        order.addProperty("is_studymaterial_selected", r.param("is_studymaterial_selected", "0"));
        order.addProperty("is_book_selected", r.param("is_book_selected", "0"));
        order.addProperty("is_extended", r.param("is_extended", "0"));
        order.addProperty("pricing_plan_id", r.param("pricing_plan_id", "-1"));
        order.addProperty("status", "created");
        order.addProperty("created_at", LocalDateTime.now().format(TIME));
        s.insert("orders", order);
        order.addProperty("order_id", "order_" + text(order, "id"));
        return order;
    }

    // ---- BharatX ----

    /** A pending pay-later transaction for an item; the BharatX page to finish it on goes back. */
    private static JsonElement createTransaction(StandInServer s, Request r) {
        JsonObject user = signedIn(s, r, null);
        String itemType = r.param("item_type", "");
        String itemId = r.param("item_id", "");
        if (item(s, itemType, itemId) == null) throw new Failure(404, "No such item");
        if (number(r.param("amount", "")) < 1) throw new Failure(400, "Enter the amount to pay");
        String code = r.param("coupon_code", "").trim();
        if (!code.isEmpty()) coupon(s, code, itemType, itemId, text(user, "id"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("user_id", text(user, "id"));
        for (String field : new String[]{"amount", "email", "name", "phone", "item_type", "item_id", "teacher_id", "client"}) {
            transaction.addProperty(field, r.param(field, ""));
        }
        transaction.addProperty("coupon_code", code);
        transaction.addProperty("status", "PENDING");
        transaction.addProperty("created_at", LocalDateTime.now().format(TIME));
        s.insert("transactions", transaction);
        transaction.addProperty("transaction_id", "btx_" + text(transaction, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("redirect_url", s.baseUrl() + "bharatx/checkout?transaction_id=" + text(transaction, "transaction_id"));
        return StandInServer.ok("Transaction created", data);
    }

    /** The BharatX page of a transaction: still pending. */
    private static JsonElement shownTransaction(StandInServer s, Request r) {
        JsonObject transaction = s.first("transactions", "transaction_id", r.param("transaction_id", ""));
        if (transaction == null) throw new Failure(404, "No such transaction");
        return StandInServer.ok("Payment pending", transaction);
    }

    // ---- helpers ----

    /** The user of the request's token (401 without one), who must be the user the request names, if it names one. */
    private static JsonObject signedIn(StandInServer s, Request r, String userId) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Please sign in again");
        if (userId != null && !userId.isEmpty() && !userId.equals(text(user, "id"))) {
            throw new Failure(403, "This order belongs to another user");
        }
        return user;
    }

    private static String gatewayKey(StandInServer s) {
        JsonObject gateway = s.first("payment_gateways", "name", "razorpay");
        return gateway == null ? "" : text(gateway, "key");
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
