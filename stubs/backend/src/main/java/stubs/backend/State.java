// Local stand-in for the app's API servers: everything the backend knows, kept in memory.
package stubs.backend;

import static stubs.backend.Call.d;
import static stubs.backend.Call.i;
import static stubs.backend.Call.objs;
import static stubs.backend.Call.s;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class State {

    static final class Member {
        String id, merchantId, phone, password, merchantName, ownerName, merchantType, province, city, address,
                referralCode, referredByCode, fcmToken, bankName, accountNumber, storePhoto, audios;
        Double latitude, longitude;
        String dortelorInstallId;
        final List<Map<String, Object>> userContexts = new ArrayList<>();
        final List<Map<String, Object>> geoContexts = new ArrayList<>();
        final Set<String> suppliers = new LinkedHashSet<>();
        final Map<String, Object> personalData = new LinkedHashMap<>();
        boolean personalDataSubmitted;
        int points;
        /** The credit line: approved limit and facility, or none. */
        double limit;
        String facilityType, approvedTenor, billingCycle;
        Instant limitExpiry;
    }

    static final class Item {
        int id, skuId, requestedQty;
        Integer finalQty;
        String name, skuDiscountId;
        double price;
        boolean listed = true;
        /** Quantity entered per unit id of the SKU. */
        final Map<Integer, Integer> units = new LinkedHashMap<>();
    }

    static final class Order {
        int id;
        String merchantId, createdBy, supplierId, supplierName, status = "DRAFT", scheduledDate, scheduleType,
                deliveryType, requestedDeliveryType, deliveryAddress, salesCode, promoId, method, cancelReason,
                cancelMessage, rating, comment, trxNumber;
        Integer scheduleId;
        final List<Item> items = new ArrayList<>();
        final List<String> images = new ArrayList<>();
        Instant createdAt = Instant.now(), updatedAt = createdAt;
        double creditsUsed;
    }

    static final class Kyc {
        String id, merchantId, formId, type, status = "DRAFT";
        final Map<String, Map<String, Object>> modules = new LinkedHashMap<>();
    }

    static final class LoanApp {
        String id, number, merchantId, facilityType, applicationType, kycSubmissionId, salesCode, supplierId,
                internalId, billingCycle, status = "DRAFT", reason, approvedTenor;
        double amountRequested;
        Integer tenorRequested;
        Double approvedAmount;
        Instant createdAt = Instant.now(), updatedAt = createdAt;
    }

    /** A purchase paid with the credit line, from order or EDC handshake to disbursed loan. */
    static final class Trx {
        String number, merchantId, supplierId, supplierName, status = "ORDER_PLACED", promoCode, couponId,
                billingCycle, handshakeId;
        Integer orderId, tenor;
        double amount, discount, adminFee;
        boolean photos, otpVerified, readAgreement;
        Instant createdAt = Instant.now(), scheduleDate;
    }

    static final class Loan {
        String id, applicationId, merchantId, facilityType, trxNumber, status = "ACTIVE";
        double amount, interest, interestRate, paid;
        int tenor, installments;
        Instant start = Instant.now(), due, paidAt;
    }

    static final class PaymentRequest {
        String id, merchantId, channel, status = "INITIATED", accountNumber, paymentMethodId;
        double amount;
        Instant createdAt = Instant.now(), expiredAt = createdAt.plusSeconds(24 * 3600);
    }

    static final class Handshake {
        String id, merchantId, supplierId, status = "INITIATED", trxNumber;
        double amount;
        /** The order a supplier's POS asks to finance, if any. */
        Integer orderId;
    }

    static final class Customer {
        int id;
        String merchantId, name, phoneNumber, referrerId, referrerType, storeAddress, storeName, customerType;
        boolean active;
    }

    static final class Record {
        int id;
        Integer customerId;
        String merchantId, status = "DRAFT", transactionDate;
        Instant createdAt = Instant.now(), updatedAt = createdAt;
        final List<JsonObject> items = new ArrayList<>();
    }

    static final class Coupon {
        String id, merchantId, promoId, title, usageType, status = "ACTIVE";
        Instant expiry, statusAt = Instant.now();
    }

    final JsonObject seed;
    final List<JsonObject> suppliers;
    final SecureRandom random = new SecureRandom();
    String secretKey;

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Member> tokens = new LinkedHashMap<>();
    final Map<String, String> otps = new LinkedHashMap<>();
    final Set<String> verified = new LinkedHashSet<>();
    final Map<String, String> devices = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Kyc> kyc = new LinkedHashMap<>();
    final Map<String, LoanApp> apps = new LinkedHashMap<>();
    final Map<String, Trx> trx = new LinkedHashMap<>();
    final Map<String, Loan> loans = new LinkedHashMap<>();
    final Map<String, PaymentRequest> payments = new LinkedHashMap<>();
    final Map<String, Handshake> handshakes = new LinkedHashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Record> records = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Object> npsScores = new LinkedHashMap<>();
    final Map<Integer, Integer> stock = new LinkedHashMap<>();
    private final AtomicInteger seq = new AtomicInteger(1000);

    State() throws IOException {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        suppliers = objs(seed, "suppliers");
    }

    int next() {
        return seq.incrementAndGet();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /**
     * An OTP "sent" by SMS: written to the backend's output, where a person would read it. The
     * loan-signing code has five digits, as the app's signing screens take it; the others six.
     */
    String sendOtp(String phone, String purpose) {
        if (phone == null || phone.isBlank()) {
            throw Call.bad("INVALID_PHONE_NUMBER", "Phone number is required.");
        }
        String code = purpose.equals("LOAN_SIGNING") ? String.format("%05d", random.nextInt(100_000))
                : String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone + "|" + purpose, code);
        verified.remove(phone + "|" + purpose);
        System.out.println("[SMS to " + phone + "] " + code + " is your verification code (" + purpose + ").");
        return code;
    }

    /** Checks an OTP; a right one is used up and remembered as verified for its purpose. */
    void checkOtp(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        if (code == null || !code.equals(otps.get(key))) {
            throw Call.bad("INVALID_OTP", "The OTP code is wrong or has expired.");
        }
        otps.remove(key);
        verified.add(key);
    }

    Member memberByToken(String authorization) {
        return authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
    }

    String issueToken(Member m) {
        String token = hex(24);
        tokens.put(token, m);
        return token;
    }

    JsonObject supplier(String id) {
        return suppliers.stream().filter(x -> s(x, "id").equals(id)).findFirst()
                .orElseThrow(() -> Call.notFound("Supplier " + id));
    }

    JsonObject sku(int skuId) {
        for (JsonObject sup : suppliers) {
            for (JsonObject sku : objs(sup, "skus")) {
                if (i(sku, "skuId") == skuId) {
                    return sku;
                }
            }
        }
        return null;
    }

    JsonObject unit(JsonObject sku, int unitId) {
        return sku == null ? null : objs(sku, "units").stream().filter(u -> i(u, "id") == unitId).findFirst().orElse(null);
    }

    JsonObject promo(String idOrCode) {
        return objs(seed, "promos").stream().filter(p -> s(p, "id").equals(idOrCode) || s(p, "promoCode").equalsIgnoreCase(String.valueOf(idOrCode)))
                .findFirst().orElse(null);
    }

    JsonObject facility(String code) {
        return objs(seed, "facilities").stream().filter(f -> s(f, "code").equalsIgnoreCase(String.valueOf(code))).findFirst()
                .orElse(objs(seed, "facilities").get(0));
    }

    Order order(int id) {
        Order o = orders.get(id);
        if (o == null) {
            throw Call.notFound("Order " + id);
        }
        return o;
    }

    Order order(Member m, int id) {
        Order o = order(id);
        if (!o.merchantId.equals(m.merchantId)) {
            throw Call.notFound("Order " + id);
        }
        return o;
    }

    /** Quantity of an item in the SKU's base unit. */
    int qty(Item it) {
        if (it.units.isEmpty()) {
            return it.finalQty != null ? it.finalQty : it.requestedQty;
        }
        JsonObject sku = sku(it.skuId);
        return it.units.entrySet().stream().mapToInt(e -> {
            JsonObject u = unit(sku, e.getKey());
            return e.getValue() * (u == null ? 1 : i(u, "conversionFactor"));
        }).sum();
    }

    double total(Item it) {
        if (it.units.isEmpty()) {
            return qty(it) * it.price;
        }
        JsonObject sku = sku(it.skuId);
        return it.units.entrySet().stream().mapToDouble(e -> {
            JsonObject u = unit(sku, e.getKey());
            return e.getValue() * (u == null ? it.price : d(u, "price", 0));
        }).sum();
    }

    double total(Order o) {
        return o.items.stream().mapToDouble(this::total).sum();
    }

    /** Discount of a promo on an amount; zero below its minimum. */
    double discount(JsonObject promo, double amount) {
        if (promo == null || amount < d(promo, "minTrxAmount", 0)) {
            return 0;
        }
        double v = d(promo, "discountValue", 0);
        double off = "PERCENTAGE".equals(s(promo, "discountType")) ? amount * v / 100 : v;
        return Math.min(off, d(promo, "maxDiscountAmount", off));
    }

    /** Credit in use: outstanding loans plus purchases submitted and not yet disbursed. */
    double used(Member m) {
        double loansOut = loans.values().stream().filter(l -> l.merchantId.equals(m.merchantId) && l.status.equals("ACTIVE"))
                .mapToDouble(l -> l.amount - Math.min(l.paid, l.amount)).sum();
        double pending = trx.values().stream().filter(t -> t.merchantId.equals(m.merchantId) && List.of("SUBMITTED", "OTP_VERIFIED").contains(t.status))
                .mapToDouble(t -> t.amount).sum();
        return loansOut + pending;
    }

    double available(Member m) {
        return Math.max(0, m.limit - used(m));
    }

    Member memberByPhone(String phone) {
        Member m = members.get(phone);
        if (m == null) {
            throw Call.notFound("Member with phone number " + phone);
        }
        return m;
    }

    String handshake(String phone, String supplierId, double amount) {
        Member m = memberByPhone(phone);
        supplier(supplierId);
        Handshake h = new Handshake();
        h.id = "HS-" + next();
        h.merchantId = m.merchantId;
        h.supplierId = supplierId;
        h.amount = amount;
        handshakes.put(h.id, h);
        return h.id;
    }
}
