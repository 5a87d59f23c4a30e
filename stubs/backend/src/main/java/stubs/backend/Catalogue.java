// Local stand-in for the app's API servers: areas, suppliers, SKUs and categories, promos, rewards,
// holidays and notification triggers.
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import stubs.backend.State.Member;
import stubs.backend.State.Order;

final class Catalogue {

    private final State st;

    Catalogue(State st) {
        this.st = st;
    }

    void routes(LocalBackend r) {
        r.open("GET /areas/provinces", c -> areas(c, List.of()));
        r.open("GET /areas/cities", c -> areas(c, List.of(c.q("province", ""))));
        r.open("GET /areas/kecamatan", c -> areas(c, List.of(c.q("province", ""), c.q("city", ""))));
        r.open("GET /areas/kelurahan", c -> areas(c, List.of(c.q("province", ""), c.q("city", ""), c.q("kecamatan", ""))));
        r.open("GET /areas/zipCodes", c -> areas(c, List.of(c.q("province", ""), c.q("city", ""), c.q("kecamatan", ""), c.q("kelurahan", ""))));
        r.open("GET /suppliers", this::suppliers);
        r.open("GET /holidays", c -> o("data", page(List.of(), 0, 0)));
        r.auth("GET /sku", this::skus);
        r.auth("GET /sku/recommendation", this::recommendation);
        r.auth("GET /sku/categories", c -> categories(c, c.qi("size", 0), false));
        r.auth("GET /sku/topCategories", c -> categories(c, c.qi("limit", 5), true));
        r.auth("GET /sku/stockCheck/{orderId}", c -> {
            Order ord = st.order(c.m(), c.pi(1));
            List<String> short_ = ord.items.stream().filter(it -> it.listed && st.qty(it) > stock(it.skuId)).map(it -> it.name).toList();
            if (!short_.isEmpty()) {
                throw bad("ABFF_OUT_OF_STOCK", "Out of stock: " + String.join(", ", short_));
            }
            return ok();
        });
        r.auth("GET /promos", c -> page(objs(st.seed, "promos").stream().filter(this::live).map(this::promo).toList(), c.qi("page", 0), c.qi("size", 10)));
        r.auth("GET /promos/{id}", c -> {
            JsonObject p = st.promo(c.p(1));
            if (p == null) {
                throw Call.notFound("Promo " + c.p(1));
            }
            return o("data", promo(p));
        });
        // Dashboard banners of one type (e.g. "tutorial"), in their order; active=true keeps those running now.
        r.auth("GET /banners", c -> page(objs(st.seed, "banners").stream()
                .filter(b -> s(b, "bannerType").equalsIgnoreCase(c.q("bannerType", "")) && (!"true".equals(c.q("active")) || live(b)))
                .sorted(java.util.Comparator.comparingInt(b -> Call.i(b, "order")))
                .toList(), c.qi("page", 0), c.qi("size", 0)));
        r.auth("GET /notificationTriggers", c -> o("data", triggers(c.m())));
        r.auth("GET /rewardItems/pointWallet", c -> o("data", o("balance", c.m().points)));
        r.auth("GET /rewardItems", c -> page(objs(st.seed, "promos").stream().filter(this::live).map(this::reward).toList(), 0, 0));
        r.auth("GET /rewardItems/coupons", c -> o("data", page(st.coupons.values().stream()
                .filter(x -> x.merchantId.equals(c.m().merchantId) && (c.q("usageType") == null || c.q("usageType").equals(x.usageType)))
                .map(x -> o("id", x.id, "merchantId", x.merchantId, "promoId", x.promoId, "couponTitle", x.title, "usageType", x.usageType,
                        "expiryDate", Call.iso(x.expiry), "currentStatus", o("status", x.status, "timestamp", Call.iso(x.statusAt))))
                .toList(), 0, 0)));
        r.auth("PUT /rewardItems/redeem", this::redeem);
    }

    // ---- areas --------------------------------------------------------------------------------

    private Object areas(Call c, List<String> parents) {
        JsonElement node = st.seed.get("areas");
        for (String p : parents) {
            JsonElement next = node.isJsonObject() ? node.getAsJsonObject().get(p) : null;
            if (next == null) {
                return o("data", List.of());
            }
            node = next;
        }
        String query = c.q("queryString", c.q("query", "")).toLowerCase();
        List<String> names = node.isJsonObject() ? new ArrayList<>(node.getAsJsonObject().keySet()) : List.of(node.getAsString());
        return o("data", names.stream().filter(n -> n.toLowerCase().contains(query)).toList());
    }

    // ---- suppliers and SKUs -------------------------------------------------------------------

    private Object suppliers(Call c) {
        String name = c.q("supplierName.exact", ""), city = c.q("city", ""), province = c.q("province", "");
        String edc = c.q("hasEdc");
        Double lat = c.qd("latitude"), lng = c.qd("longitude");
        List<Map<String, Object>> out = st.suppliers.stream()
                .filter(x -> name.isEmpty() || s(x, "supplierName").equalsIgnoreCase(name))
                .filter(x -> city.isEmpty() || s(x, "city").equalsIgnoreCase(city))
                .filter(x -> province.isEmpty() || s(x, "province").equalsIgnoreCase(province))
                .filter(x -> edc == null || Boolean.parseBoolean(edc) == Call.bool(x, "hasEdc"))
                .sorted(Comparator.comparingDouble(x -> lat == null || lng == null ? 0
                        : Members.km(lat, lng, d(x, "latitude", 0), d(x, "longitude", 0))))
                .map(x -> o("id", s(x, "id"), "supplierName", s(x, "supplierName"), "address", s(x, "address"),
                        "city", s(x, "city"), "province", s(x, "province"), "isSelected",
                        c.m() != null && c.m().suppliers.contains(s(x, "id"))))
                .toList();
        return page(out, 0, 0, "city", city.isEmpty() ? null : city, "province", province.isEmpty() ? null : province);
    }

    int stock(int skuId) {
        return st.stock.computeIfAbsent(skuId, k -> {
            JsonObject sku = st.sku(k);
            return sku == null ? 0 : i(sku, "stock");
        });
    }

    /** A SKU as the app reads it, in the catalogue and in order-item lists, with the cart's quantities. */
    Map<String, Object> sku(JsonObject sup, JsonObject sku, Order active) {
        int skuId = i(sku, "skuId");
        State.Item it = active == null ? null : active.items.stream().filter(x -> x.skuId == skuId).findFirst().orElse(null);
        List<JsonObject> us = objs(sku, "units");
        List<Object> units = new ArrayList<>();
        for (int k = 0; k < us.size(); k++) {
            JsonObject u = us.get(k);
            int uid = i(u, "id");
            int entered = it == null ? 0 : it.units.getOrDefault(uid, 0);
            units.add(o("id", uid, "unitId", uid, "unit", s(u, "unit"), "unitOfQuantity", o("id", uid, "unitOfQty", s(u, "unit")),
                    "conversionFactor", i(u, "conversionFactor"), "sortOrder", k, "price", d(u, "price", 0),
                    "priceTiers", List.of(o("id", uid, "sortOrder", 0, "sellPrice", d(u, "price", 0), "validSellPrice", true,
                            "priceCategory", o("id", 1, "tier", "DEFAULT"))),
                    "qtyEntered", entered, "quantity", entered, "isEnabled", true));
        }
        JsonObject base = us.get(0);
        double price = d(base, "price", 0) / i(base, "conversionFactor");
        String category = objs(sup, "categories").stream().filter(x -> i(x, "id").equals(i(sku, "categoryId")))
                .map(x -> s(x, "name")).findFirst().orElse(null);
        return o("id", skuId, "skuId", skuId, "name", s(sku, "name"), "supplierId", s(sup, "id"),
                "categoryId", i(sku, "categoryId"), "skuPrice", o("sellPrice", price), "price", price, "hasPrice", true,
                "listed", true, "units", units, "unitOfQuantity", o("id", i(base, "id"), "unitOfQty", s(base, "unit")),
                "unitOfQty", s(base, "unit"), "availableQty", (double) stock(skuId), "stock", stock(skuId),
                "requestedQty", it == null ? 0 : st.qty(it), "finalQty", it == null ? null : st.qty(it),
                "orderItemId", it == null ? null : it.id,
                "skuImage", o("productType", category, "productDescription", s(sku, "name"), "gcsUrl", s(sku, "image")));
    }

    private Order active(Call c) {
        int id = c.qi("activeOrderId", -1);
        Order o = st.orders.get(id);
        return o != null && o.merchantId.equals(c.m().merchantId) ? o : null;
    }

    private Stream<JsonObject[]> catalogue(String supplierId) {
        return st.suppliers.stream().filter(x -> supplierId == null || s(x, "id").equals(supplierId))
                .flatMap(sup -> objs(sup, "skus").stream().map(sku -> new JsonObject[]{sup, sku}));
    }

    private Object skus(Call c) {
        String name = c.q("name.contains", "").toLowerCase();
        List<String> cats = Arrays.stream(c.q("category.ids", "").split(",")).filter(x -> !x.isBlank()).toList();
        Order active = active(c);
        List<Map<String, Object>> out = catalogue(c.q("supplierId"))
                .filter(x -> s(x[1], "name").toLowerCase().contains(name))
                .filter(x -> cats.isEmpty() || cats.contains(String.valueOf(i(x[1], "categoryId"))))
                .map(x -> sku(x[0], x[1], active)).toList();
        return page(out, c.qi("page", 0), c.qi("size", 20), "finalCount", active == null ? 0 : active.items.size(),
                "quantityCount", active == null ? 0 : active.items.stream().mapToInt(st::qty).sum(),
                "requestedQuantityTotalPrice", active == null ? 0.0 : st.total(active), "imsEnabled", false);
    }

    /** Quantity this member ordered of each SKU, in placed orders. */
    private Map<Integer, Integer> ordered(Member m) {
        Map<Integer, Integer> n = new LinkedHashMap<>();
        st.orders.values().stream().filter(o -> o.merchantId.equals(m.merchantId) && !o.status.equals("DRAFT"))
                .flatMap(o -> o.items.stream()).forEach(it -> n.merge(it.skuId, st.qty(it), Integer::sum));
        return n;
    }

    private Object recommendation(Call c) {
        Order active = active(c);
        boolean exclude = active != null && !"false".equals(c.q("excludeCartItems"));
        Map<Integer, Integer> n = ordered(c.m());
        List<Map<String, Object>> out = catalogue(c.q("supplierId"))
                .filter(x -> !exclude || active.items.stream().noneMatch(it -> it.skuId == i(x[1], "skuId")))
                .filter(x -> stock(i(x[1], "skuId")) > 0)
                .sorted(Comparator.comparingInt((JsonObject[] x) -> -n.getOrDefault(i(x[1], "skuId"), 0))
                        .thenComparingInt(x -> -stock(i(x[1], "skuId"))))
                .map(x -> sku(x[0], x[1], active)).toList();
        return page(out, c.qi("page", 0), c.qi("size", 10));
    }

    private Object categories(Call c, int size, boolean top) {
        JsonObject sup = st.supplier(c.q("supplierId"));
        Map<Integer, Integer> n = ordered(c.m());
        List<JsonObject> skus = objs(sup, "skus");
        List<Map<String, Object>> out = objs(sup, "categories").stream()
                .sorted(Comparator.comparingInt(cat -> !top ? 0 : -skus.stream().filter(x -> i(x, "categoryId").equals(i(cat, "id")))
                        .mapToInt(x -> n.getOrDefault(i(x, "skuId"), 0) * 1000 + 1).sum()))
                .map(cat -> o("id", i(cat, "id"), "name", s(cat, "name"), "categoryCode", s(cat, "categoryCode"),
                        "supplierId", s(sup, "id"), "isChecked", false))
                .toList();
        return page(size > 0 ? out.subList(0, Math.min(size, out.size())) : out, 0, 0);
    }

    // ---- promos, rewards, triggers ------------------------------------------------------------

    boolean live(JsonObject p) {
        Instant now = Instant.now();
        return now.isAfter(Instant.parse(s(p, "startDate"))) && now.isBefore(Instant.parse(s(p, "endDate")));
    }

    /** A promo as the app reads it; its end date is a plain "yyyy-MM-dd" date (the promo list splits it on '-'). */
    Map<String, Object> promo(JsonObject p) {
        return o("id", s(p, "id"), "name", s(p, "name"), "title", s(p, "title"), "description", s(p, "description"),
                "tnc", s(p, "tnc"), "image", s(p, "image"), "startDate", s(p, "startDate"), "endDate", s(p, "endDate").substring(0, 10),
                "active", live(p), "minTrxAmount", d(p, "minTrxAmount", 0), "backgroundColor", s(p, "backgroundColor"),
                "promoCode", s(p, "promoCode"),
                "callToAction", o("show", false),
                "properties", o("promoType", "DISCOUNT", "backgroundColor", s(p, "backgroundColor"), "discountType", s(p, "discountType"),
                        "maxDiscountAmount", i(p, "maxDiscountAmount"), "discountValue", i(p, "discountValue"),
                        "minTrxAmount", i(p, "minTrxAmount"), "validity", i(p, "validity")));
    }

    private Map<String, Object> reward(JsonObject p) {
        return o("id", "RW-" + s(p, "id"), "name", s(p, "title"), "price", d(p, "rewardPrice", 0), "active", live(p),
                "expiryDateTime", s(p, "endDate"),
                "itemProperties", o("couponPromoId", s(p, "id"), "type", "COUPON", "usageType", "ONLINE_ORDER"));
    }

    private Object redeem(Call c) {
        Member m = c.m();
        String id = s(c.b(), "rewardItemId");
        JsonObject props = obj(c.b(), "itemProperties");
        JsonObject p = st.promo(id != null && id.startsWith("RW-") ? id.substring(3) : s(props, "couponPromoId"));
        if (p == null || !live(p)) {
            throw Call.notFound("Reward item " + id);
        }
        int price = (int) d(p, "rewardPrice", 0);
        if (m.points < price) {
            throw bad("INSUFFICIENT_POINTS", "Not enough points for this reward.");
        }
        m.points -= price;
        State.Coupon cp = new State.Coupon();
        cp.id = "CP-" + st.next();
        cp.merchantId = m.merchantId;
        cp.promoId = s(p, "id");
        cp.title = s(p, "title");
        cp.usageType = "ONLINE_ORDER";
        // A bought coupon holds for the reward's validity in days, within the promo's run.
        Instant end = Instant.parse(s(p, "endDate")), valid = Instant.now().plusSeconds(86400L * i(p, "validity"));
        cp.expiry = valid.isBefore(end) ? valid : end;
        st.coupons.put(cp.id, cp);
        return ok();
    }

    /** Local reminders the app schedules: for drafts left in the cart, bills, renewal and pending purchases. */
    private List<Object> triggers(Member m) {
        List<Object> out = new ArrayList<>();
        if (st.orders.values().stream().anyMatch(o -> o.merchantId.equals(m.merchantId) && o.status.equals("DRAFT") && !o.items.isEmpty())) {
            out.add(trigger("online_order", "https://www.app.example/homepage"));
        }
        if (st.loans.values().stream().anyMatch(l -> l.merchantId.equals(m.merchantId) && l.status.equals("ACTIVE"))) {
            out.add(trigger("repayment", "https://www.app.example/repayment"));
        }
        if (m.limitExpiry != null && m.limitExpiry.isBefore(Instant.now().plusSeconds(14 * 86400))) {
            out.add(trigger("renewal", "https://www.app.example/renewal"));
        }
        if (st.trx.values().stream().anyMatch(t -> t.merchantId.equals(m.merchantId) && t.status.equals("ORDER_PLACED"))) {
            out.add(trigger("transaction", "https://www.app.example/transaction"));
        }
        return out;
    }

    private static Map<String, Object> trigger(String type, String url) {
        return o("type", type, "notify", true, "url", url, "startTime", Instant.now().plusSeconds(3600).toString(),
                "timing", o("mode", "INTERVAL", "interval", 24, "count", 3, "repeatDaily", false, "specificTime", List.of()));
    }
}
