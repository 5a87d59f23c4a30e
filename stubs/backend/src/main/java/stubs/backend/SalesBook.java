// Local stand-in for the app's API servers: the merchant's sales book (customers and sales records)
// and NPS scores.
package stubs.backend;

import static stubs.backend.Call.bad;
import static stubs.backend.Call.d;
import static stubs.backend.Call.i;
import static stubs.backend.Call.o;
import static stubs.backend.Call.objs;
import static stubs.backend.Call.page;
import static stubs.backend.Call.s;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.backend.State.Customer;
import stubs.backend.State.Member;
import stubs.backend.State.Record;

final class SalesBook {

    private final State st;

    SalesBook(State st) {
        this.st = st;
    }

    void routes(LocalBackend r) {
        r.auth("POST /customers", c -> {
            JsonObject b = c.b();
            if (s(b, "name") == null || s(b, "name").isBlank()) {
                throw bad("INVALID_CUSTOMER", "The customer needs a name.");
            }
            Customer x = new Customer();
            x.id = st.next();
            x.merchantId = c.m().merchantId;
            x.name = s(b, "name");
            x.phoneNumber = s(b, "phoneNumber");
            x.referrerId = s(b, "referrerId");
            x.referrerType = s(b, "referrerType");
            x.storeAddress = s(b, "storeAddress");
            x.storeName = s(b, "storeName");
            x.customerType = s(b, "customerType");
            x.active = !b.has("active") || Call.bool(b, "active");
            st.customers.put(x.id, x);
            return o("data", customer(x));
        });
        r.auth("GET /customers", c -> {
            Comparator<Customer> by = c.q("sort", "").startsWith("name") ? Comparator.comparing((Customer x) -> x.name.toLowerCase())
                    : Comparator.comparingInt((Customer x) -> x.id);
            if (c.q("sort", "").endsWith("desc")) {
                by = by.reversed();
            }
            return page(st.customers.values().stream().filter(x -> x.merchantId.equals(c.m().merchantId)).sorted(by)
                    .map(this::customer).toList(), c.qi("page", 0), c.qi("size", 20));
        });
        r.auth("POST /transactionRecords", c -> {
            JsonObject b = c.b();
            Record x = new Record();
            x.id = st.next();
            x.merchantId = c.m().merchantId;
            x.customerId = i(b, "customerId");
            if (x.customerId != null) {
                customer(c.m(), x.customerId);
            }
            x.transactionDate = s(b, "transactionDate") != null ? s(b, "transactionDate") : Call.iso(Instant.now());
            st.records.put(x.id, x);
            return o("data", record(x));
        });
        r.auth("POST /transactionRecords/v2/{trxRecordId}/complete", c -> {
            Record x = record(c.m(), c.pi(1));
            List<JsonObject> items = c.json().isJsonArray() ? objs(c.json().getAsJsonArray()) : List.of();
            if (items.isEmpty()) {
                throw bad("EMPTY_RECORD", "Add at least one sold item.");
            }
            x.items.clear();
            for (JsonObject it : items) {
                it.addProperty("id", String.valueOf(st.next()));
                it.addProperty("trxRecordId", x.id);
                x.items.add(it);
            }
            x.status = "COMPLETED";
            x.updatedAt = Instant.now();
            return o("data", full(x));
        });
        r.auth("GET /transactionRecords/{recordId}", c -> o("data", full(record(c.m(), c.pi(1)))));
        r.auth("GET /transactionRecords", c -> {
            String from = c.q("transactionDate.gte"), to = c.q("transactionDate.lte"), status = c.q("status");
            List<Record> sel = st.records.values().stream().filter(x -> x.merchantId.equals(c.m().merchantId))
                    .filter(x -> status == null || status.isEmpty() || List.of(status.split(",")).contains(x.status))
                    .filter(x -> from == null || x.transactionDate.compareTo(from) >= 0)
                    .filter(x -> to == null || x.transactionDate.substring(0, Math.min(x.transactionDate.length(), to.length())).compareTo(to) <= 0)
                    .sorted(Comparator.comparing((Record x) -> x.transactionDate).reversed()).toList();
            double buy = sel.stream().mapToDouble(x -> sum(x, "buyPrice")).sum(), sell = sel.stream().mapToDouble(x -> sum(x, "sellPrice")).sum();
            return page(sel.stream().map(this::record).toList(), c.qi("page", 0), c.qi("size", 20),
                    "totalBuyAmount", buy, "totalSellAmount", sell, "totalProfit", sell - buy);
        });
        r.auth("PUT /npsScores", c -> {
            JsonObject b = c.b();
            Integer score = i(b, "npsScore");
            if (score == null || score < 0 || score > 10) {
                throw bad("INVALID_SCORE", "The score must be from 0 to 10.");
            }
            int id = st.next();
            Map<String, Object> nps = o("id", id, "npsScore", score, "transactionType", s(b, "transactionType"),
                    "transactionId", s(b, "transactionId"), "comment", s(b, "comment"));
            st.npsScores.put(c.m().merchantId + "|" + s(b, "transactionType") + "|" + s(b, "transactionId"), nps);
            return o("data", nps);
        });
    }

    private Customer customer(Member m, int id) {
        Customer x = st.customers.get(id);
        if (x == null || !x.merchantId.equals(m.merchantId)) {
            throw Call.notFound("Customer " + id);
        }
        return x;
    }

    private Record record(Member m, int id) {
        Record x = st.records.get(id);
        if (x == null || !x.merchantId.equals(m.merchantId)) {
            throw Call.notFound("Transaction record " + id);
        }
        return x;
    }

    private Map<String, Object> customer(Customer x) {
        return o("id", x.id, "name", x.name, "phoneNumber", x.phoneNumber, "referrerId", x.referrerId, "referrerType", x.referrerType,
                "storeAddress", x.storeAddress, "storeName", x.storeName, "customerType", x.customerType, "active", x.active);
    }

    /** Sum over the items at buy or sell price: per unit where units were given, else per final quantity. */
    private static double sum(Record x, String priceKey) {
        double total = 0;
        for (JsonObject it : x.items) {
            List<JsonObject> units = objs(it, "units");
            total += units.isEmpty() ? d(it, "finalQty", 0) * d(it, priceKey, 0)
                    : units.stream().mapToDouble(u -> d(u, "quantity", 0) * d(u, priceKey, 0)).sum();
        }
        return total;
    }

    private Map<String, Object> record(Record x) {
        Customer cu = x.customerId == null ? null : st.customers.get(x.customerId);
        return o("id", x.id, "customerId", x.customerId, "merchantId", x.merchantId, "status", x.status,
                "totalBuyAmount", sum(x, "buyPrice"), "totalSellAmount", sum(x, "sellPrice"), "transactionDate", x.transactionDate,
                "createdAt", Call.iso(x.createdAt), "updatedAt", Call.iso(x.updatedAt),
                "customerName", cu == null ? null : cu.name, "storeName", cu == null ? null : cu.storeName);
    }

    private Map<String, Object> full(Record x) {
        Customer cu = x.customerId == null ? null : st.customers.get(x.customerId);
        return o("customer", cu == null ? null : customer(cu), "transactionRecord", record(x), "transactionRecordItems", x.items);
    }
}
