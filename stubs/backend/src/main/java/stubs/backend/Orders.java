// Local stand-in for the app's API servers: draft orders, cart items, estimates, placement, order
// status and history, schedules.
package stubs.backend;

import static stubs.backend.Call.bad;
import static stubs.backend.Call.d;
import static stubs.backend.Call.i;
import static stubs.backend.Call.o;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.objs;
import static stubs.backend.Call.ok;
import static stubs.backend.Call.page;
import static stubs.backend.Call.s;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.backend.State.Item;
import stubs.backend.State.Member;
import stubs.backend.State.Order;

final class Orders {

    static final Set<String> ACTIVE = Set.of("PLACED", "CONFIRMATION_PENDING", "CONFIRMED", "LOAN_TRX_APPROVAL_PENDING", "PROCESSED", "IN_DELIVERY");
    static final Set<String> CANCELLABLE = Set.of("DRAFT", "IMAGE_DRAFT", "PLACED", "CONFIRMATION_PENDING", "LOAN_TRX_APPROVAL_PENDING");

    private final State st;
    private final Catalogue catalogue;
    /** Transaction schedules the merchant picked, by id: {scheduledDate, scheduleType, supplierId, orderId}. */
    private final Map<Integer, Map<String, Object>> schedules = new LinkedHashMap<>();

    Orders(State st, Catalogue catalogue) {
        this.st = st;
        this.catalogue = catalogue;
    }

    void routes(LocalBackend r) {
        r.auth("POST /orders", c -> {
            Order ord = create(c.m(), s(c.b(), "supplierId"));
            // An order by photo (the payment screen's "new" flow) is placed with its images at once.
            if (!Call.strings(c.b(), "orderImages").isEmpty()) {
                place(c.m(), ord, c.b());
            }
            return o("data", summary(ord));
        });
        r.auth("GET /merchants/orders", c -> page(mine(c.m(), c.q("status", "DRAFT")).stream().map(this::draft).toList(),
                c.qi("page", 0), c.qi("size", 10)));
        r.auth("POST /orders/items", this::addItem);
        r.auth("PUT /orders/{orderId}/items/v2/{orderItemId}/quantity", c -> {
            Order ord = draftOf(c.m(), c.pi(1));
            Item it = item(ord, c.pi(2));
            JsonObject b = c.b();
            int qty = i(b, "requestedQty") != null ? i(b, "requestedQty") : i(b, "finalQty") != null ? i(b, "finalQty") : 0;
            setQty(ord, it, qty);
            return o("data", itemJson(it));
        });
        r.auth("POST /orders/convertUnits", c -> {
            JsonObject b = c.b();
            Order ord = draftOf(c.m(), i(b, "orderId"));
            Map<Integer, Integer> units = new LinkedHashMap<>();
            objs(b, "unitRequests").forEach(u -> units.put(i(u, "id"), i(u, "qtyEntered") == null ? 0 : i(u, "qtyEntered")));
            return o("data", converted(ord, i(b, "skuId"), units));
        });
        r.auth("PUT /orders/{orderId}/items/v3/{orderItemId}/quantity", c -> {
            Order ord = draftOf(c.m(), c.pi(1));
            Item it = item(ord, c.pi(2));
            Map<Integer, Integer> units = new LinkedHashMap<>();
            objs(c.b(), "units").forEach(u -> units.put(i(u, "id"), i(u, "quantity") == null ? 0 : i(u, "quantity")));
            return o("data", converted(ord, it.skuId, units));
        });
        r.auth("GET /orders/{orderId}/items", c -> {
            Order ord = st.order(c.m(), c.pi(1));
            String only = c.q("id");
            List<Map<String, Object>> items = ord.items.stream().filter(it -> only == null || String.valueOf(it.id).equals(only))
                    .sorted(Comparator.comparingInt((Item it) -> -it.id)).map(this::itemJson).toList();
            return page(items, 0, c.qi("size", 0), "totalQuantity", ord.items.stream().mapToInt(st::qty).sum(),
                    "finalTotalQuantity", (double) ord.items.stream().mapToInt(st::qty).sum(),
                    "requestedQuantityTotalPrice", st.total(ord), "finalQuantityTotalPrice", st.total(ord),
                    "finalCount", ord.items.size(), "imsEnabled", false);
        });
        r.auth("GET /orders/estimate", c -> o("data", estimate(st.order(c.m(), c.qi("orderId", -1)), c.q("method", "CASH"), promoFor(c.m(), c.q("promoId")))));
        r.auth("POST /orders/v2/{orderId}/orderPlacement", c -> o("data", placement(place(c.m(), st.order(c.m(), c.pi(1)), c.b()))));
        r.auth("POST /orders/reuse", this::reuse);
        r.auth("POST /orders/{orderId}/cancellation", c -> cancel(c.m(), c.pi(1), null, null));
        r.auth("POST /v2/orders/{orderId}/cancellation", c -> cancel(c.m(), c.pi(1), s(c.b(), "orderCancelReason"), s(c.b(), "cancellationMessage")));
        r.auth("POST /orders/{orderId}/deliveryConfirmation", c -> {
            Order ord = st.order(c.m(), c.pi(1));
            if (!List.of("PROCESSED", "IN_DELIVERY", "CONFIRMED").contains(ord.status)) {
                throw bad("INVALID_ORDER_STATUS", "This order is not on its way yet.");
            }
            complete(c.m(), ord);
            return ok();
        });
        r.auth("PUT /orders/{orderId}/status", c -> {
            Order ord = st.order(c.m(), c.pi(1));
            String to = s(c.b(), "status");
            if ("SUCCESS".equals(to)) {
                complete(c.m(), ord);
            } else if ("CANCELLED".equals(to)) {
                cancel(c.m(), ord.id, null, null);
            } else {
                ord.status = to;
            }
            return ok();
        });
        r.auth("PUT /orders/{orderId}/feedback", c -> {
            Order ord = st.order(c.m(), c.pi(1));
            if (ord.status.equals("DRAFT") || ord.status.equals("IMAGE_DRAFT")) {
                throw bad("INVALID_ORDER_STATUS", "Only a placed order can be rated.");
            }
            ord.rating = s(c.b(), "rating");
            ord.comment = s(c.b(), "comment");
            return ok();
        });
        r.auth("GET /orders/merchant", this::list);
        r.auth("GET /orders/history", c -> o("data", page(mine(c.m(), null).stream().filter(x -> !x.status.equals("DRAFT"))
                .map(this::history).toList(), c.qi("page", 0), c.qi("size", 0))));
        r.auth("GET /orders/entry", c -> o("data", entry(c.m())));
        r.auth("GET /orders/{orderId}", c -> o("data", details(st.order(c.m(), c.pi(1)))));
        r.auth("GET /orders/loanTrxNumber/{trxNumber}", c -> {
            State.Trx t = st.trx.get(c.p(1));
            if (t == null || t.orderId == null || !t.merchantId.equals(c.m().merchantId)) {
                throw Call.notFound("Order of transaction " + c.p(1));
            }
            return o("data", details(st.order(t.orderId)));
        });
        r.auth("GET /orders/return/{orderId}", c -> {
            st.order(c.m(), c.pi(1));
            return o("data", o("data", List.of(), "metaData", o("first", true, "last", true, "page", 0, "size", 0, "totalPages", 0, "totalElements", 0)));
        });
        r.auth("GET /orders/items/recent", c -> {
            Map<Integer, Map<String, Object>> seen = new LinkedHashMap<>();
            mine(c.m(), "SUCCESS").forEach(ord -> ord.items.forEach(it -> seen.putIfAbsent(it.skuId, itemJson(it))));
            return page(new ArrayList<>(seen.values()), c.qi("page", 0), c.qi("size", 10));
        });
        r.auth("PUT /schedules", c -> schedule(c.m(), c.b()));
        r.auth("GET /salesCredit", c -> page(List.of(), 0, 0));
        r.auth("POST /orders/{orderId}/useCreditPoints", c -> {
            st.order(c.m(), c.pi(1));
            if (!Call.strings(c.b(), "creditHistoryIds").isEmpty()) {
                throw bad("INVALID_CREDIT", "These sales credits are not available.");
            }
            return o("creditHistoryIds", List.of());
        });
    }

    // ---- drafts and items ---------------------------------------------------------------------

    Order create(Member m, String supplierId) {
        JsonObject sup = st.supplier(supplierId);
        Order ord = new Order();
        ord.id = st.next();
        ord.merchantId = m.merchantId;
        ord.createdBy = m.phone;
        ord.supplierId = supplierId;
        ord.supplierName = s(sup, "supplierName");
        ord.deliveryAddress = m.address;
        st.orders.put(ord.id, ord);
        m.suppliers.add(supplierId);
        return ord;
    }

    private List<Order> mine(Member m, String status) {
        List<Order> out = new ArrayList<>(st.orders.values().stream().filter(x -> x.merchantId.equals(m.merchantId)
                && (status == null || List.of(status.split(",")).contains(x.status))).toList());
        out.sort(Comparator.comparing((Order x) -> x.updatedAt).reversed());
        return out;
    }

    private Order draftOf(Member m, Integer orderId) {
        if (orderId == null) {
            throw bad("INVALID_REQUEST", "orderId is required.");
        }
        Order ord = st.order(m, orderId);
        if (!ord.status.equals("DRAFT")) {
            throw bad("ORDER_NOT_EDITABLE", "This order can no longer be changed.");
        }
        ord.updatedAt = Instant.now();
        return ord;
    }

    private static Item item(Order ord, int itemId) {
        return ord.items.stream().filter(x -> x.id == itemId).findFirst().orElseThrow(() -> Call.notFound("Order item " + itemId));
    }

    private Item itemFor(Order ord, int skuId) {
        for (Item it : ord.items) {
            if (it.skuId == skuId) {
                return it;
            }
        }
        JsonObject sku = st.sku(skuId);
        if (sku == null) {
            throw Call.notFound("SKU " + skuId);
        }
        Item it = new Item();
        it.id = st.next();
        it.skuId = skuId;
        it.name = s(sku, "name");
        JsonObject base = objs(sku, "units").get(0);
        it.price = d(base, "price", 0) / i(base, "conversionFactor");
        ord.items.add(it);
        return it;
    }

    private void setQty(Order ord, Item it, int qty) {
        if (qty < 0) {
            throw bad("INVALID_QUANTITY", "Quantity cannot be negative.");
        }
        it.units.clear();
        it.requestedQty = qty;
        it.finalQty = null;
        if (qty == 0) {
            ord.items.remove(it);
        }
    }

    private Object addItem(Call c) {
        JsonObject b = c.b();
        Order ord = draftOf(c.m(), i(b, "orderId"));
        int qty = i(b, "requestedQty") == null ? 1 : i(b, "requestedQty");
        Item it;
        if (Call.bool(b, "listed") || i(b, "skuId") != null) {
            it = itemFor(ord, i(b, "skuId"));
        } else {
            if (s(b, "name") == null || s(b, "name").isBlank()) {
                throw bad("INVALID_REQUEST", "An item outside the catalogue needs a name.");
            }
            it = new Item();
            it.id = st.next();
            it.name = s(b, "name");
            it.listed = false;
            it.price = d(b, "price", 0);
            ord.items.add(it);
        }
        it.skuDiscountId = s(b, "skuDiscountId");
        setQty(ord, it, qty);
        return o("data", itemJson(it));
    }

    private Map<String, Object> converted(Order ord, Integer skuId, Map<Integer, Integer> units) {
        if (skuId == null) {
            throw bad("INVALID_REQUEST", "skuId is required.");
        }
        Item it = itemFor(ord, skuId);
        JsonObject sku = st.sku(skuId);
        it.units.clear();
        units.forEach((uid, q) -> {
            if (st.unit(sku, uid) == null) {
                throw bad("INVALID_UNIT", "Unknown unit " + uid + " for " + it.name);
            }
            if (q < 0) {
                throw bad("INVALID_QUANTITY", "Quantity cannot be negative.");
            }
            if (q > 0) {
                it.units.put(uid, q);
            }
        });
        int total = st.qty(it);
        it.requestedQty = total;
        if (total == 0) {
            ord.items.remove(it);
        }
        List<Object> reqs = new ArrayList<>();
        List<JsonObject> us = objs(sku, "units");
        for (int k = 0; k < us.size(); k++) {
            JsonObject u = us.get(k);
            int q = it.units.getOrDefault(i(u, "id"), 0);
            reqs.add(o("id", i(u, "id"), "qtyEntered", q, "conversionFactor", i(u, "conversionFactor"), "sortOrder", k,
                    "finalQty", q * i(u, "conversionFactor"), "totalConversion", q * i(u, "conversionFactor"),
                    "price", d(u, "price", 0), "unitOfQuantity", o("id", i(u, "id"), "unitOfQty", s(u, "unit"), "supplierId", ord.supplierId, "deleted", false),
                    "priceTiers", List.of(o("id", i(u, "id"), "sortOrder", 0, "sellPrice", d(u, "price", 0), "validSellPrice", true,
                            "priceCategory", o("id", 1, "tier", "DEFAULT")))));
        }
        return o("skuId", skuId, "orderItemId", total == 0 ? null : it.id, "totalFinalQuantity", total, "unitRequests", reqs,
                "stock", catalogue.stock(skuId), "merchantPriceCategory", "DEFAULT", "basePrice", it.price, "totalPrice", st.total(it));
    }

    /** An order item in the shapes of the cart, order detail and sold-item lists. */
    Map<String, Object> itemJson(Item it) {
        JsonObject sku = st.sku(it.skuId);
        List<Object> units = new ArrayList<>();
        if (sku != null) {
            for (JsonObject u : objs(sku, "units")) {
                int q = it.units.getOrDefault(i(u, "id"), 0);
                units.add(o("id", i(u, "id"), "unitId", i(u, "id"), "unit", s(u, "unit"), "quantity", q, "requestedQuantity", q,
                        "price", d(u, "price", 0), "requestedPrice", d(u, "price", 0), "conversionFactor", i(u, "conversionFactor"),
                        "unitOfQuantity", o("id", i(u, "id"), "unitOfQty", s(u, "unit"))));
            }
        }
        int qty = st.qty(it);
        String baseUnit = sku == null ? null : s(objs(sku, "units").get(0), "unit");
        // The line's price per base unit, so that price × quantity is the line's total whatever units it was ordered in.
        double price = qty == 0 ? it.price : st.total(it) / qty;
        return o("id", it.id, "orderItemId", it.id, "skuId", it.listed ? it.skuId : null, "name", it.name, "price", price,
                "requestedPrice", price, "requestedQty", qty, "finalQty", qty, "listed", it.listed, "hasPrice", it.price > 0,
                "skuDiscountId", it.skuDiscountId, "units", units, "unitOfQty", baseUnit, "canDelete", true,
                "availableQty", sku == null ? null : (double) catalogue.stock(it.skuId), "totalPrice", st.total(it),
                "skuPrice", o("sellPrice", it.price), "skuImage", o("productDescription", it.name));
    }

    // ---- estimate and placement ---------------------------------------------------------------

    private JsonObject promoFor(Member m, String promoId) {
        if (promoId == null || promoId.isBlank() || promoId.equals("null")) {
            return null;
        }
        boolean hasCoupon = st.coupons.values().stream().anyMatch(x -> x.merchantId.equals(m.merchantId)
                && x.promoId.equals(promoId) && x.status.equals("ACTIVE"));
        JsonObject p = st.promo(promoId);
        if (p == null || !hasCoupon || !catalogue.live(p)) {
            throw bad("INVALID_PROMO", "This promo cannot be used.");
        }
        return p;
    }

    Map<String, Object> estimate(Order ord, String method, JsonObject promo) {
        double net = st.total(ord);
        double discount = st.discount(promo, net);
        double total = net - discount;
        boolean credit = method.equals("BRIDABEX") || method.equals("AWAN_TEMPO");
        return o("awanpoints", Math.floor(total * st.seed.get("pointsPerRupiah").getAsDouble()),
                "purchaseDetails", o("discountAmount", discount, "netAmount", net, "totalCredits", ord.creditsUsed),
                "totalEstimate", o("bridabexAmount", credit ? total : 0.0, "cashAmount", credit ? 0.0 : total, "totalAmount", total, "taxAmount", 0.0),
                "totalCredits", ord.creditsUsed,
                "discount", o("promotion", o("discount", discount, "discountType", "FLAT")));
    }

    private Order place(Member m, Order ord, JsonObject b) {
        if (!ord.status.equals("DRAFT")) {
            throw bad("ORDER_ALREADY_PLACED", "This order was already placed.");
        }
        List<String> images = Call.strings(b, "orderImages");
        if (ord.items.isEmpty() && images.isEmpty()) {
            throw bad("EMPTY_ORDER", "Add items to the order first.");
        }
        for (Item it : ord.items) {
            if (it.listed && st.qty(it) > catalogue.stock(it.skuId)) {
                throw bad("ABFF_OUT_OF_STOCK", "Out of stock: " + it.name);
            }
        }
        String salesCode = s(b, "salesCode");
        JsonObject sup = st.supplier(ord.supplierId);
        if (salesCode != null && objs(sup, "salesCodes").stream().noneMatch(x -> s(x, "salesCode").equalsIgnoreCase(salesCode))) {
            throw bad("INVALID_SALES_CODE", "The sales code is not known to this supplier.");
        }
        JsonObject promo = obj(b, "promoDiscount");
        if (promo != null) {
            promoFor(m, s(promo, "promoId"));
            ord.promoId = s(promo, "promoId");
            st.coupons.values().stream().filter(x -> x.merchantId.equals(m.merchantId) && x.promoId.equals(ord.promoId)
                    && x.status.equals("ACTIVE")).findFirst().ifPresent(x -> {
                x.status = "USED";
                x.statusAt = Instant.now();
            });
        }
        JsonObject sched = obj(b, "scheduleRequest");
        ord.scheduledDate = s(sched, "scheduledDate");
        ord.scheduleType = s(sched, "scheduleType") == null ? "NON_AWAN_TEMPO" : s(sched, "scheduleType");
        ord.scheduleId = i(b, "scheduleId") != null ? i(b, "scheduleId") : i(sched, "scheduleId");
        ord.salesCode = salesCode;
        ord.requestedDeliveryType = s(b, "requestedDeliveryType");
        ord.deliveryType = ord.requestedDeliveryType;
        if (s(b, "deliveryAddress") != null) {
            ord.deliveryAddress = s(b, "deliveryAddress");
        }
        ord.images.addAll(images);
        ord.items.forEach(it -> st.stock.put(it.skuId, catalogue.stock(it.skuId) - st.qty(it)));
        ord.status = "PLACED";
        ord.updatedAt = Instant.now();
        if (ord.scheduleType.equals("AWAN_TEMPO")) {
            if (m.limit <= 0) {
                throw bad("NO_CREDIT_LINE", "There is no active credit line.");
            }
            ord.status = "LOAN_TRX_APPROVAL_PENDING";
            State.Trx t = new State.Trx();
            t.number = "TRX-" + st.next();
            t.merchantId = m.merchantId;
            t.supplierId = ord.supplierId;
            t.supplierName = ord.supplierName;
            t.orderId = ord.id;
            t.amount = st.total(ord) - st.discount(ord.promoId == null ? null : st.promo(ord.promoId), st.total(ord));
            t.scheduleDate = ord.scheduledDate == null ? null : Instant.parse(ord.scheduledDate + "T00:00:00Z");
            st.trx.put(t.number, t);
            ord.trxNumber = t.number;
        }
        return ord;
    }

    private Object reuse(Call c) {
        JsonObject b = c.b();
        Order last = st.order(c.m(), i(b, "lastOrderId"));
        Order into = i(b, "currentOrderId") != null ? draftOf(c.m(), i(b, "currentOrderId")) : create(c.m(), last.supplierId);
        for (Item it : last.items) {
            if (!it.listed || st.sku(it.skuId) == null) {
                continue;
            }
            Item copy = itemFor(into, it.skuId);
            copy.units.clear();
            copy.units.putAll(it.units);
            copy.requestedQty = st.qty(it);
        }
        into.scheduleId = i(b, "scheduleId");
        return o("data", summary(into));
    }

    private Object cancel(Member m, int orderId, String reason, String message) {
        Order ord = st.order(m, orderId);
        if (!CANCELLABLE.contains(ord.status)) {
            throw bad("ORDER_NOT_CANCELLABLE", "This order can no longer be cancelled.");
        }
        if (!ord.status.equals("DRAFT") && !ord.status.equals("IMAGE_DRAFT")) {
            ord.items.forEach(it -> st.stock.put(it.skuId, catalogue.stock(it.skuId) + st.qty(it)));
        }
        ord.status = "CANCELLED";
        ord.cancelReason = reason;
        ord.cancelMessage = message;
        ord.updatedAt = Instant.now();
        if (ord.trxNumber != null && st.trx.containsKey(ord.trxNumber)) {
            st.trx.get(ord.trxNumber).status = "CANCELLED";
        }
        return ok();
    }

    private void complete(Member m, Order ord) {
        if (!ord.status.equals("SUCCESS")) {
            ord.status = "SUCCESS";
            ord.updatedAt = Instant.now();
            m.points += (int) Math.floor(st.total(ord) * st.seed.get("pointsPerRupiah").getAsDouble());
        }
    }

    private Object schedule(Member m, JsonObject b) {
        String date = s(b, "scheduledDate");
        if (date == null || java.time.LocalDate.parse(date).isBefore(java.time.LocalDate.now())) {
            throw bad("INVALID_SCHEDULE_DATE", "Pick a date from today on.");
        }
        Integer id = i(b, "scheduleId") != null && schedules.containsKey(i(b, "scheduleId")) ? i(b, "scheduleId") : st.next();
        Integer orderId = i(b, "orderId");
        Order ord = orderId == null ? null : st.order(m, orderId);
        if (ord != null) {
            ord.scheduledDate = date;
            ord.scheduleId = id;
        }
        schedules.put(id, o("id", id, "merchantId", m.merchantId, "scheduledDate", date, "scheduleType", s(b, "scheduleType"),
                "supplierId", s(b, "supplierId"), "orderId", orderId));
        return o("data", o("id", id, "order", ord == null ? null : summary(ord), "scheduledTime", date + "T00:00:00Z",
                "scheduleType", s(b, "scheduleType"), "merchantId", m.merchantId, "supplierId", s(b, "supplierId")));
    }

    /** The merchant's latest transaction schedule, for the dashboard. */
    Map<String, Object> latestSchedule(Member m) {
        return schedules.values().stream().filter(x -> m.merchantId.equals(x.get("merchantId"))).reduce((a, x) -> x).orElse(null);
    }

    // ---- shapes -------------------------------------------------------------------------------

    static String statusText(String status) {
        return switch (status) {
            case "DRAFT", "IMAGE_DRAFT" -> "Draft";
            case "PLACED", "CONFIRMATION_PENDING", "LOAN_TRX_APPROVAL_PENDING" -> "Menunggu konfirmasi";
            case "CONFIRMED", "PROCESSED" -> "Diproses";
            case "IN_DELIVERY" -> "Dalam pengiriman";
            case "SUCCESS" -> "Selesai";
            default -> "Dibatalkan";
        };
    }

    Map<String, Object> summary(Order x) {
        return o("id", x.id, "orderId", x.id, "supplierId", x.supplierId, "supplierName", x.supplierName, "merchantId", x.merchantId,
                "createdBy", x.createdBy, "employeeCode", x.salesCode, "status", x.status, "statusString", statusText(x.status),
                "orderImages", x.images.stream().map(p -> o("path", p, "orderId", x.id)).toList());
    }

    private Map<String, Object> draft(Order x) {
        Map<String, Object> d = summary(x);
        d.putAll(o("createdAt", Call.iso(x.createdAt), "updatedAt", Call.iso(x.updatedAt), "totalItems", x.items.size(),
                "totalAmount", st.total(x), "scheduleId", x.scheduleId));
        return d;
    }

    private Map<String, Object> placement(Order x) {
        Map<String, Object> d = summary(x);
        d.putAll(o("version", 1, "createdAt", Call.iso(x.createdAt), "updatedAt", Call.iso(x.updatedAt), "cancelReason", x.cancelReason,
                "promoDiscount", x.promoId == null ? null : o("promoId", x.promoId, "promoType", "DISCOUNT"), "trxNumber", x.trxNumber));
        return d;
    }

    private Map<String, Object> history(Order x) {
        return o("orderId", x.id, "supplierId", x.supplierId, "supplierName", x.supplierName, "merchantId", x.merchantId,
                "createdBy", x.createdBy, "orderStatus", x.status, "statusString", statusText(x.status), "scheduleType", x.scheduleType,
                "scheduledTime", x.scheduledDate == null ? null : x.scheduledDate + "T00:00:00Z", "cancelReason", x.cancelReason,
                "scheduleId", x.scheduleId, "orderImages", x.images.stream().map(p -> o("path", p, "orderId", x.id)).toList());
    }

    private Object list(Call c) {
        List<Order> all = mine(c.m(), null);
        String scheduleType = c.q("scheduleType");
        String active = c.q("active");
        List<Order> sel = all.stream().filter(x -> c.q("status") == null || c.q("status").isEmpty() || List.of(c.q("status").split(",")).contains(x.status))
                .filter(x -> scheduleType == null || scheduleType.equals(x.scheduleType))
                .filter(x -> active == null || Boolean.parseBoolean(active) == ACTIVE.contains(x.status)).toList();
        List<Map<String, Object>> rows = sel.stream().map(x -> o("orderId", x.id, "supplierName", x.supplierName, "shopName", x.supplierName,
                "status", x.status, "statusText", statusText(x.status), "scheduledTime", x.scheduledDate, "totalAmount", st.total(x),
                "createdAt", Call.iso(x.createdAt), "createdBy", x.createdBy, "cancelReason", x.cancelReason, "cancelMessage", x.cancelMessage,
                "scheduleType", x.scheduleType, "relation", "REGISTERED")).toList();
        return page(rows, c.qi("page", 0), c.qi("size", 10),
                "newOrders", count(all, "PLACED"), "pendingOrders", count(all, "CONFIRMATION_PENDING") + count(all, "LOAN_TRX_APPROVAL_PENDING"),
                "processedOrders", count(all, "CONFIRMED") + count(all, "PROCESSED"), "inDeliveryOrders", count(all, "IN_DELIVERY"),
                "successOrders", count(all, "SUCCESS"), "cancelledOrders", count(all, "CANCELLED"), "draftOrders", count(all, "DRAFT"),
                "amountTotal", sel.stream().mapToDouble(st::total).sum());
    }

    private static int count(List<Order> all, String status) {
        return (int) all.stream().filter(x -> x.status.equals(status)).count();
    }

    Map<String, Object> details(Order x) {
        List<Object> payments = new ArrayList<>();
        double total = st.total(x) - st.discount(x.promoId == null ? null : st.promo(x.promoId), st.total(x));
        if (!x.status.equals("DRAFT")) {
            payments.add(o("id", (long) x.id, "method", "AWAN_TEMPO".equals(x.scheduleType) ? "BRIDABEX" : "CASH", "amount", total,
                    "status", x.status.equals("SUCCESS") ? "PAID" : "PENDING"));
        }
        return o("orderId", x.id, "status", x.status, "orderDescription", statusText(x.status), "invoiceNumber", "INV-" + x.id,
                "orderEstimate", estimate(x, "AWAN_TEMPO".equals(x.scheduleType) ? "BRIDABEX" : "CASH", x.promoId == null ? null : st.promo(x.promoId)),
                "orderInfo", o("methodType", "AWAN_TEMPO".equals(x.scheduleType) ? "BridaBex" : "Cash", "orderDate", Call.iso(x.createdAt),
                        "supplierName", x.supplierName),
                "orderItem", x.items.stream().map(this::itemJson).toList(), "returnItems", List.of(), "addedReturnItems", List.of(),
                "requestedDeliveryType", x.requestedDeliveryType, "deliveryType", x.deliveryType, "deliveryAddress", x.deliveryAddress,
                "payments", payments, "scheduleId", x.scheduleId, "createdBy", x.createdBy, "createdAt", Call.iso(x.createdAt),
                "handshakeId", st.handshakes.values().stream().filter(h -> Integer.valueOf(x.id).equals(h.orderId)).map(h -> h.id).findFirst().orElse(null));
    }

    private Map<String, Object> entry(Member m) {
        List<Order> all = mine(m, null);
        if (m.merchantName == null || m.address == null) {
            return o("state", "INCOMPLETE_MERCHANT");
        }
        Order active = all.stream().filter(x -> ACTIVE.contains(x.status)).findFirst()
                .orElse(all.stream().filter(x -> x.status.equals("DRAFT")).findFirst().orElse(null));
        Order done = all.stream().filter(x -> x.status.equals("SUCCESS")).findFirst().orElse(null);
        String state = active == null ? (done == null ? "NO_ORDER" : "ORDER_DONE") : active.status.equals("DRAFT") ? "DRAFT_ORDER" : "ORDER_PROCESSED";
        Map<String, Object> sched = latestSchedule(m);
        return o("state", state,
                "activeOrder", active == null ? null : o("id", active.id, "status", active.status, "statusString", statusText(active.status),
                        "supplierId", active.supplierId, "merchantId", active.merchantId, "createdBy", active.createdBy,
                        "supplierName", active.supplierName, "scheduleId", active.scheduleId,
                        "scheduledDate", active.scheduledDate == null ? null : active.scheduledDate + "T00:00:00Z",
                        "hasImages", !active.images.isEmpty(),
                        "itemsMetadata", o("totalItems", active.items.size(), "totalRequestedQuantity", (double) active.items.stream().mapToInt(st::qty).sum(),
                                "totalFinalQuantity", (double) active.items.stream().mapToInt(st::qty).sum(),
                                "requestedQuantityTotalPrice", st.total(active), "finalQuantityTotalPrice", st.total(active))),
                "lastSuccessOrder", done == null ? null : o("id", done.id, "status", done.status, "statusString", statusText(done.status),
                        "supplierId", done.supplierId, "merchantId", done.merchantId, "createdBy", done.createdBy, "supplierName", done.supplierName,
                        "scheduleId", done.scheduleId, "scheduledDate", done.scheduledDate, "scheduleType", done.scheduleType),
                "activeSchedule", sched == null ? null : o("id", sched.get("id"), "orderId", sched.get("orderId"),
                        "scheduledDate", sched.get("scheduledDate"), "scheduleType", sched.get("scheduleType"),
                        "scheduleStatus", scheduleStatus((String) sched.get("scheduledDate"))));
    }

    static String scheduleStatus(String date) {
        java.time.LocalDate d = java.time.LocalDate.parse(date), today = java.time.LocalDate.now();
        return d.isAfter(today) ? "AHEAD_OF_SCHEDULE" : d.isEqual(today) ? "ON_SCHEDULE" : "EXPIRED";
    }
}
