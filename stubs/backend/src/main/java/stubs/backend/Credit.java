// Local stand-in for the app's API servers: the credit line (dashboard entry, KYC and its tiers,
// limit applications, facilities, purchases on credit, EDC handshakes, loans and repayment).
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.State.Kyc;
import stubs.backend.State.Loan;
import stubs.backend.State.LoanApp;
import stubs.backend.State.Member;
import stubs.backend.State.Trx;

final class Credit {

    private static final long DAY = 86400;
    private final State st;
    private final Orders orders;

    Credit(State st, Orders orders) {
        this.st = st;
        this.orders = orders;
    }

    void routes(LocalBackend r) {
        r.auth("GET /entry", c -> o("data", entry(c.m())));
        r.auth("GET /entry/details", c -> {
            Map<String, Object> e = entry(c.m());
            @SuppressWarnings("unchecked") Map<String, Object> sup = (Map<String, Object>) e.get("supplier");
            return o("data", o("supplierId", sup == null ? null : sup.get("supplierId"), "supplierName", sup == null ? null : sup.get("supplierName"),
                    "order", e.get("order"), "hasActiveLoans", hasLoans(c.m()), "bridaBexUser", c.m().limit > 0));
        });
        // personal data and KYC forms
        r.auth("GET /members/personalData/form", c -> o("data", module(module("personalData"), c.m().personalData)));
        r.auth("PUT /members/personalData", c -> personalData(c.m(), c.b(), false));
        r.auth("PUT /members/personalData/submit", c -> personalData(c.m(), c.b(), true));
        r.auth("POST /min-kyc/submissions", this::minKyc);
        r.auth("GET /min-kyc/decisioning", c -> o("data", o("minKycEligible", c.m().limit <= 0 && pending(c.m()) == null)));
        r.auth("GET /kyc/formSubmissions", c -> o("data", submission(kycFor(c.m(), c.q("formId")))));
        r.auth("GET /kyc/formSubmissions/modules", c -> {
            Kyc k = kycFor(c.m(), c.q("formId"));
            return o("data", module(module(c.q("moduleName")), k.modules.getOrDefault(c.q("moduleName"), Map.of())));
        });
        r.auth("PUT /kyc/submissions/{id}/modules/{moduleName}/data", c -> moduleData(c, c.p(2), Call.obj(c.b(), "moduleData")));
        // The tier pages send one object per form module (personalData, businessData, ...) beside loanApplicationId;
        // "moduleData" holds the module the path names.
        r.auth("PUT /kyc/tier/submissions/{id}/modules/{moduleName}/data", c -> {
            c.b().entrySet().stream().filter(e -> e.getValue().isJsonObject())
                    .forEach(e -> moduleData(c, e.getKey().equals("moduleData") ? c.p(2) : e.getKey(), e.getValue().getAsJsonObject()));
            return ok();
        });
        r.auth("PUT /kyc/submissions/{id}", c -> {
            if (!st.kyc.containsKey(c.p(1))) { // the merchant form, made at an id the app chose
                newKyc(c.m(), c.p(1), s(c.b(), "formId"));
                return ok();
            }
            Kyc k = kyc(c.m(), c.p(1));
            objs(c.b(), "modules").forEach(mod -> store(c.m(), k, s(mod, "name"), obj(mod, "data")));
            missing(k);
            k.status = "SUBMITTED";
            return ok();
        });
        r.auth("GET /kyc/submissions", c -> {
            Kyc k = st.kyc.values().stream().filter(x -> x.merchantId.equals(c.m().merchantId)).reduce((a, x) -> x)
                    .filter(x -> !x.status.equals("SUBMITTED")).orElseGet(() -> kycFor(c.m(), null)); // a new (tier) submission
            return o("data", o("id", k.id, "type", k.type, "status", k.status, "modules", submission(k).get("modules")));
        });
        r.auth("GET /kyc/tier/bundles/detail", c -> o("data", bundles(Double.parseDouble(c.q("amount", "0")))));
        r.auth("POST /kyc/tier/forms", c -> {
            Kyc k = kycFor(c.m(), s(form(), "id"));
            List<Object> out = new ArrayList<>();
            Call.strings(c.b(), "formIds").forEach(id -> {
                String name = id.substring(id.indexOf(':') + 1);
                Map<String, Object> mod = module(module(name), k.modules.getOrDefault(name, Map.of()));
                mod.putAll(o("index", 0, "subTitle", s(module(name), "subTitle"), "mandatory", Call.bool(module(name), "mandatory")));
                out.add(o("id", k.id, "version", i(form(), "version"), "type", "TIER", "modules", List.of(mod)));
            });
            return o("data", out);
        });
        // limit applications
        r.auth("GET /loanApplications/{id}", c -> o("data", app(appOf(c.m(), c.p(1)))));
        r.auth("PUT /loanApplications/{id}", c -> o("data", o("loanApplicationNumber", draft(c.m(), c.p(1), c.b()).number)));
        r.auth("PUT /loanApplications/{id}/submit", c -> {
            LoanApp a = draft(c.m(), c.p(1), c.b());
            decide(c.m(), a);
            return o("data", o("loanApplicationNumber", a.number));
        });
        r.auth("GET /loanApplications/interestFee", c -> o("data", objs(st.facility("REGULAR"), "tenorVariants").stream()
                .map(t -> o("tenor", i(t, "tenor"), "loyalFee", d(t, "interestRate", 0) * 0.8, "nonLoyalFee", d(t, "interestRate", 0))).toList()));
        r.auth("GET /loanApplications/fee/details", c -> {
            JsonObject t = tenor(c.m().facilityType, Integer.parseInt(c.q("tenor", "0")));
            double amount = Double.parseDouble(c.q("amount", "0"));
            return o("data", o("interestRate", d(t, "interestRate", 0), "repaymentAmountWithFee", (double) Math.round(amount * (1 + d(t, "interestRate", 0) / 100))));
        });
        r.auth("GET /facilities", c -> {
            String cat = c.q("category");
            String multi = c.q("multipleInstallments");
            return o("data", objs(st.seed, "facilities").stream()
                    .filter(f -> cat == null || cat.isEmpty() || cat.equalsIgnoreCase(s(f, "category")))
                    .filter(f -> multi == null || Boolean.parseBoolean(multi) == Call.bool(f, "multipleInstallments"))
                    .map(this::facility).toList());
        });
        r.auth("GET /facilities/salesCodes", c -> o("data", o("salesCodes", c.m().suppliers.stream()
                .flatMap(id -> objs(st.supplier(id), "salesCodes").stream())
                .map(x -> o("salesCode", s(x, "salesCode"), "salesPersonName", s(x, "salesPersonName"))).toList())));
        r.auth("GET /facilities/salesCode/decision", c -> {
            // Asked without a supplier (the limit change opened from home sends none), the member's linked supplier answers, as a
            // server that knows the member from its token would.
            JsonObject sup = st.supplier(c.q("supplierId", c.m().suppliers.stream().findFirst().orElse(null)));
            return o("data", o("salesCodeMandatory", Call.bool(sup, "salesCodeMandatory"), "supplierEligibleForSc", !objs(sup, "salesCodes").isEmpty()));
        });
        r.auth("GET /facilities/{code}", c -> o("data", facility(st.facility(c.p(1)))));
        // purchases on credit
        r.auth("GET /loanTransaction/submissionConfig", c -> {
            JsonObject f = st.facility(c.m().facilityType);
            return o("data", o("minimumTransactionAmount", d(f, "minimumTransactionAmount", 0), "maximumTransactionAmount", st.available(c.m()),
                    "tenorVariants", tenorsAsRead(f, true)));
        });
        r.auth("PUT /loanTransaction/shop", this::shop);
        r.auth("PUT /loanTransaction/shop/confirm", c -> {
            Trx t = trx(c.m(), s(c.b(), "trxNumber"));
            disburse(c.m(), t);
            return ok();
        });
        r.auth("PUT /loanTransaction/applyPromo", c -> {
            Trx t = trx(c.m(), s(c.b(), "trxNumber"));
            JsonObject p = st.promo(s(c.b(), "promoCode") != null ? s(c.b(), "promoCode") : couponPromo(c.m(), s(c.b(), "couponId")));
            if (p == null || st.discount(p, t.amount) <= 0) {
                throw bad("PROMO_NOT_ELIGIBLE", "This promo cannot be used for this transaction.");
            }
            t.promoCode = s(p, "promoCode");
            t.couponId = s(c.b(), "couponId");
            t.discount = st.discount(p, t.amount);
            return o("data", amounts(t));
        });
        r.auth("PUT /loanTransaction/cancelPromo", c -> {
            Trx t = trx(c.m(), s(c.b(), "trxNumber"));
            t.promoCode = null;
            t.couponId = null;
            t.discount = 0;
            return o("data", amounts(t));
        });
        r.auth("GET /promoCodes/eligible", c -> {
            Trx t = trx(c.m(), c.q("trxNumber"));
            return o("data", objs(st.seed, "promos").stream().filter(p -> st.discount(p, t.amount) > 0)
                    .map(p -> o("id", s(p, "id"), "promoId", s(p, "id"), "promoCode", s(p, "promoCode"), "promoName", s(p, "name"),
                            "promoTitle", s(p, "title"), "promoEndDate", s(p, "endDate").substring(0, 10))).toList()); // year-month-day
        });
        r.auth("POST /sendOtp", c -> {
            st.sendOtp(c.m().phone, "LOAN_SIGNING");
            return o("data", o("status", "OK", "message", "OTP sent"));
        });
        r.auth("POST /validateOtp", c -> {
            st.checkOtp(c.m().phone, "LOAN_SIGNING", s(c.b(), "otp"));
            st.trx.values().stream().filter(t -> t.merchantId.equals(c.m().merchantId) && t.status.equals("SUBMITTED")).forEach(t -> {
                t.otpVerified = true;
                t.status = "OTP_VERIFIED";
                // A POS order's loan is final once signed: the app then loads the paid order and sends no confirmation.
                if (t.orderId != null && t.handshakeId != null) {
                    disburse(c.m(), t);
                }
            });
            return o("data", o("code", "200", "message", "OTP verified", "status", "OK", "validated", true));
        });
        // EDC handshakes a supplier's machine starts
        r.auth("GET /loanTransaction/handshakes/{id}", c -> {
            State.Handshake h = handshake(c.m(), c.p(1));
            return o("data", o("supplierName", s(st.supplier(h.supplierId), "supplierName"), "limit", st.available(c.m()), "trxAmount", h.amount,
                    "approvedTenor", c.m().approvedTenor, "facilityType", c.m().facilityType,
                    "valid", h.status.equals("INITIATED") && h.amount <= st.available(c.m())));
        });
        r.auth("PUT /loanTransaction/handshakes/{id}/approve", c -> {
            State.Handshake h = handshake(c.m(), c.p(1));
            if (!h.status.equals("INITIATED")) {
                throw bad("HANDSHAKE_CLOSED", "This payment request is no longer open.");
            }
            Trx t = newTrx(c.m(), h.supplierId);
            t.handshakeId = h.id;
            t.orderId = h.orderId;
            submit(c.m(), t, d(c.b(), "trxAmount", h.amount), s(c.b(), "billingCycleRequested"), i(c.b(), "tenorRequested"));
            h.status = "APPROVED";
            h.trxNumber = t.number;
            return o("data", trxJson(t));
        });
        r.auth("PUT /loanTransaction/handshakes/{id}/completed", c -> {
            State.Handshake h = handshake(c.m(), c.p(1));
            disburse(c.m(), trx(c.m(), h.trxNumber));
            h.status = "COMPLETED";
            return o("data", h.trxNumber);
        });
        r.auth("PUT /loanTransaction/handshakes/{id}/reject", c -> {
            State.Handshake h = handshake(c.m(), c.p(1));
            h.status = "REJECTED";
            if (h.trxNumber != null) {
                st.trx.get(h.trxNumber).status = "CANCELLED";
            }
            return ok();
        });
        // loans and repayment
        r.auth("GET /loans/activeLoans", c -> {
            List<Loan> ls = loans(c.m(), true);
            return page(ls.stream().map(this::loan).toList(), 0, 0, "totalAmount", ls.stream().mapToDouble(this::outstanding).sum());
        });
        r.auth("GET /loans/history", c -> page(loans(c.m(), false).stream().filter(l -> !l.status.equals("ACTIVE")).map(this::loan).toList(), c.qi("page", 0), c.qi("size", 0)));
        // What the member owes on its active loans, texted to the number it gives.
        r.auth("POST /payments/sendSms", c -> {
            String phone = s(c.b(), "phoneNumber");
            if (phone == null || !phone.matches("\\+?\\d{9,15}")) {
                throw bad("INVALID_PHONE_NUMBER", "The phone number is not valid.");
            }
            double owed = loans(c.m(), true).stream().mapToDouble(this::outstanding).sum();
            System.out.println("[SMS to " + phone + "] Tagihan " + c.m().merchantName + ": Rp" + Math.round(owed) + ".");
            return ok();
        });
        r.auth("GET /payments/paymentMethods", c -> o("data", st.seed.get("paymentMethods")));
        r.auth("GET /payments/paymentMethods/{id}", c -> o("data", method(c.p(1))));
        r.auth("GET /payments/paymentRequests", c -> {
            List<String> statuses = List.of(c.q("paymentRequestStatus.in", "INITIATED,IN_PROGRESS").split(","));
            return page(st.payments.values().stream().filter(p -> p.merchantId.equals(c.m().merchantId) && statuses.contains(p.status))
                    .map(p -> payment(c.m(), p)).toList(), 0, 0);
        });
        r.auth("POST /payments/paymentRequests", c -> {
            double amount = d(c.b(), "amount", 0);
            double owed = loans(c.m(), true).stream().mapToDouble(this::outstanding).sum();
            if (amount <= 0 || amount > owed + 0.5) {
                throw bad("INVALID_AMOUNT", "The amount must be between 1 and the outstanding bill.");
            }
            JsonObject pm = methodByChannel(s(c.b(), "channel"));
            State.PaymentRequest p = new State.PaymentRequest();
            p.id = "PR-" + st.next();
            p.merchantId = c.m().merchantId;
            p.channel = s(c.b(), "channel");
            p.paymentMethodId = s(pm, "id");
            p.amount = amount;
            p.accountNumber = s(pm, "companyCode") + c.m().phone.replaceAll("\\D", "");
            st.payments.values().stream().filter(x -> x.merchantId.equals(p.merchantId) && x.status.equals("INITIATED")).forEach(x -> x.status = "CANCELLED");
            st.payments.put(p.id, p);
            return o("data", payment(c.m(), p));
        });
        r.auth("PUT /payments/paymentRequests/{id}/status", c -> {
            State.PaymentRequest p = st.payments.get(c.p(1));
            if (p == null || !p.merchantId.equals(c.m().merchantId)) {
                throw Call.notFound("Payment request " + c.p(1));
            }
            if (!p.status.equals("INITIATED")) {
                throw bad("PAYMENT_CLOSED", "This payment request is closed.");
            }
            p.status = s(c.b(), "status");
            return ok();
        });
        r.auth("POST /payments/confirmations", this::confirmPayment);
    }

    // ---- dashboard ----------------------------------------------------------------------------

    private List<Loan> loans(Member m, boolean activeOnly) {
        return st.loans.values().stream().filter(l -> l.merchantId.equals(m.merchantId) && (!activeOnly || l.status.equals("ACTIVE")))
                .sorted(Comparator.comparing((Loan l) -> l.due)).toList();
    }

    private boolean hasLoans(Member m) {
        return !loans(m, true).isEmpty();
    }

    private LoanApp pending(Member m) {
        return st.apps.values().stream().filter(a -> a.merchantId.equals(m.merchantId) && List.of("DRAFT", "SUBMITTED").contains(a.status))
                .reduce((a, x) -> x).orElse(null);
    }

    private Map<String, Object> entry(Member m) {
        List<State.Order> mine = st.orders.values().stream().filter(x -> x.merchantId.equals(m.merchantId)).toList();
        State.Order active = mine.stream().filter(x -> Orders.ACTIVE.contains(x.status)).reduce((a, x) -> x).orElse(null);
        State.Order last = mine.stream().filter(x -> !x.status.equals("DRAFT")).reduce((a, x) -> x).orElse(null);
        LoanApp app = st.apps.values().stream().filter(a -> a.merchantId.equals(m.merchantId)).reduce((a, x) -> x).orElse(null);
        Trx open = st.trx.values().stream().filter(t -> t.merchantId.equals(m.merchantId)
                && List.of("ORDER_PLACED", "SUBMITTED", "OTP_VERIFIED").contains(t.status)).reduce((a, x) -> x).orElse(null);
        String supplierId = m.suppliers.stream().findFirst().orElse(null);
        JsonObject sup = supplierId == null ? null : st.supplier(supplierId);
        Map<String, Object> sched = orders.latestSchedule(m);
        double pendingTrx = st.trx.values().stream().filter(t -> t.merchantId.equals(m.merchantId) && List.of("SUBMITTED", "OTP_VERIFIED").contains(t.status))
                .mapToDouble(t -> t.amount).sum();
        long daysLeft = m.limitExpiry == null ? 0 : Math.max(0, (m.limitExpiry.getEpochSecond() - Instant.now().getEpochSecond()) / DAY);
        String onboarding = m.limit > 0 ? "DONE" : pending(m) != null ? "KYC_SUBMISSION"
                : !m.personalDataSubmitted ? "PERSONAL_DATA" : m.suppliers.isEmpty() ? "SUPPLIER_SELECTION" : "LIMIT_APPLICATION";
        return o("newUser", last == null && st.loans.values().stream().noneMatch(l -> l.merchantId.equals(m.merchantId)),
                "memberStatus", "ACTIVE",
                "privyStatus", st.verified.contains(m.phone + "|LOAN_SIGNING") ? "REGISTERED" : "NOT_REGISTERED",
                "lineOfCreditApplication", app == null ? null : o("status", app.status, "id", app.id, "facilityType", app.facilityType,
                        "applicationType", app.applicationType, "kycSubmissionId", app.kycSubmissionId,
                        "fields", o("amountRequested", app.amountRequested, "tenorRequested", app.tenorRequested, "billingCycleRequested", app.billingCycle)),
                "lineOfCredit", m.limit <= 0 ? null : o("limit", m.limit, "projectedUsed", st.used(m),
                        "actualUsed", st.used(m) - pendingTrx, "expiryDate", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC).format(m.limitExpiry),
                        "approvedTenor", m.approvedTenor + ("MONTHLY".equals(m.billingCycle) ? ":m" : ":d"),
                        "active", Instant.now().isBefore(m.limitExpiry), "expired", !Instant.now().isBefore(m.limitExpiry), "hasActiveLoans", hasLoans(m),
                        "renewal", o("eligible", daysLeft <= 30, "reason", daysLeft <= 30 ? null : "NOT_YET_DUE", "early", false, "remainingDays", (int) daysLeft)),
                "scheduling", o("active", sched != null, "ableToSchedule", m.limit > 0 && st.available(m) > 0, "early", false,
                        "expired", sched != null && "EXPIRED".equals(Orders.scheduleStatus((String) sched.get("scheduledDate"))),
                        "maximumScheduleDate", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC).format(Instant.now().plus(30, java.time.temporal.ChronoUnit.DAYS)), "id", sched == null ? null : sched.get("id")),
                "transaction", o("active", open != null, "ableToTransact", m.limit > 0 && st.available(m) > 0,
                        "remainingDays", (int) daysLeft, "trxNumber", open == null ? null : open.number,
                        "transactionStatus", open == null ? null : open.status, "trxScheduleStatus", open == null || open.scheduleDate == null ? null
                                : Orders.scheduleStatus(Call.date(open.scheduleDate)),
                        "handshakeId", open == null ? null : open.handshakeId, "handshakeInitiated", st.handshakes.values().stream()
                                .anyMatch(h -> h.merchantId.equals(m.merchantId) && h.status.equals("INITIATED")),
                        "showEdcMandatory", false, "showOnlineOrderMandatory", false,
                        "scheduleDate", open == null ? null : Call.iso(open.scheduleDate)),
                "supplier", sup == null ? null : o("supplierId", supplierId, "supplierName", s(sup, "supplierName"), "supplierAddress", s(sup, "address"),
                        "relatedToSupplier", true, "status", "ACTIVE", "active", true, "relationshipType", "REGISTERED"),
                "canChangeLimit", m.limit > 0 && pending(m) == null,
                "order", active == null ? null : orders.summary(active), "recentOrder", last == null ? null : orders.summary(last),
                "lastOrder", last == null ? null : orders.summary(last),
                "bridaBexUser", m.limit > 0, "merchantRegistered", m.merchantName != null, "onboardingStatus", onboarding,
                "ordering", o("withImage", false, "inInternalProcess", false), "pointWalletBalance", (double) m.points,
                "lineOfCreditWithTrxAmount", o("maxLoanLimit", m.limit, "maxLoanTrxAmount", st.available(m), "currentTrxAmount", pendingTrx),
                "activeBridaBexOrders", (int) mine.stream().filter(x -> "AWAN_TEMPO".equals(x.scheduleType) && Orders.ACTIVE.contains(x.status)).count(),
                "referredBySupplierId", supplierId,
                // a two-step (minimum KYC) application still open
                "lastAppWithMinKyc", app != null && "MIN_KYC".equals(app.applicationType) && app == pending(m),
                // a line holder whose KYC is below the form's top tier (a line from the minimum KYC) raises its limit
                // through the KYC tier; one with the whole KYC changes it directly
                "eligibleTieringKyc", m.limit > 0 && !wholeKyc(m), "openApps", false,
                "draftOrderCount", (int) mine.stream().filter(x -> x.status.equals("DRAFT")).count());
    }

    // ---- KYC ----------------------------------------------------------------------------------

    private JsonObject form() {
        return st.seed.getAsJsonObject("kycForm");
    }

    private JsonObject module(String name) {
        return objs(form(), "modules").stream().filter(x -> s(x, "name").equals(name)).findFirst()
                .orElseThrow(() -> Call.notFound("KYC module " + name));
    }

    /**
     * A form module with its sections and fields, each field holding what the merchant sent; a photo field links to the
     * app's photo guide that its fifth entry names, else to the guide under its own name.
     */
    private Map<String, Object> module(JsonObject mod, Map<String, Object> data) {
        List<Object> sections = new ArrayList<>();
        List<JsonObject> secs = objs(mod, "sections");
        for (int k = 0; k < secs.size(); k++) {
            List<Object> fields = new ArrayList<>();
            JsonArray fs = secs.get(k).getAsJsonArray("fields");
            for (int f = 0; f < fs.size(); f++) {
                JsonArray x = fs.get(f).getAsJsonArray();
                String name = x.get(0).getAsString();
                Object v = data.get(name);
                fields.add(o("index", f, "name", name, "title", x.get(1).getAsString(),
                        "data", v == null ? null : v.toString(),
                        "properties", o("mandatory", Call.bool(mod, "mandatory"), "dataType", x.get(2).getAsString(), "regex", x.get(3).getAsString(),
                                "maxLength", 255, "minLength", 0, "defaultValue", "", "maxDate", "", "minDate", "", "link", "",
                                "guideLink", x.get(2).getAsString().equals("IMAGE") ? "app.example://belriTo/" + (x.size() > 4 ? x.get(4).getAsString() : name) : null,
                                "parameters", List.of(), "entries", x.get(2).getAsString().startsWith("DROPDOWN")
                                        ? Map.of("OWNED", "Milik sendiri", "RENTED", "Sewa") : Map.of(), "enabled", true)));
            }
            sections.add(o("index", k, "name", s(secs.get(k), "name"), "title", s(secs.get(k), "title"), "subtitle", "", "subTitle", "",
                    "fields", fields));
        }
        return o("name", s(mod, "name"), "title", s(mod, "title"), "sections", sections);
    }

    /** Whether a KYC submission the member sent holds every mandatory module of the form. */
    private boolean wholeKyc(Member m) {
        List<String> mandatory = objs(form(), "modules").stream().filter(x -> Call.bool(x, "mandatory")).map(x -> s(x, "name")).toList();
        return st.kyc.values().stream().anyMatch(k -> k.merchantId.equals(m.merchantId) && k.status.equals("SUBMITTED")
                && k.modules.keySet().containsAll(mandatory));
    }

    private Kyc kycFor(Member m, String formId) {
        String id = formId == null ? s(form(), "id") : formId;
        return st.kyc.values().stream().filter(k -> k.merchantId.equals(m.merchantId) && k.formId.equals(id) && !k.status.equals("SUBMITTED"))
                .findFirst().orElseGet(() -> newKyc(m, "KYC-" + st.next(), id));
    }

    private Kyc newKyc(Member m, String id, String formId) {
        Kyc k = new Kyc();
        k.id = id;
        k.merchantId = m.merchantId;
        k.formId = formId;
        k.type = s(form(), "type");
        if (m.personalDataSubmitted) { // the personal data the onboarding took
            k.modules.put("personalData", new LinkedHashMap<>(m.personalData));
        }
        st.kyc.put(k.id, k);
        return k;
    }

    private Kyc kyc(Member m, String id) {
        Kyc k = st.kyc.get(id);
        if (k == null || !k.merchantId.equals(m.merchantId)) {
            throw Call.notFound("KYC submission " + id);
        }
        return k;
    }

    private Map<String, Object> submission(Kyc k) {
        List<Object> mods = new ArrayList<>();
        List<JsonObject> ms = objs(form(), "modules");
        for (int n = 0; n < ms.size(); n++) {
            JsonObject mod = ms.get(n);
            boolean done = k.modules.containsKey(s(mod, "name"));
            mods.add(o("index", n, "name", s(mod, "name"), "title", s(mod, "title"), "subtitle", s(mod, "subTitle"), "subTitle", s(mod, "subTitle"),
                    "mandatory", Call.bool(mod, "mandatory"), "isMandatory", Call.bool(mod, "mandatory"), "status", done ? "COMPLETE" : "EMPTY"));
        }
        return o("type", k.type, "status", k.status, "submissionId", k.id, "modules", mods);
    }

    private Object moduleData(Call c, String module, JsonObject data) {
        Kyc k = kyc(c.m(), c.p(1));
        if (k.status.equals("SUBMITTED")) {
            throw bad("KYC_ALREADY_SUBMITTED", "This submission was already sent.");
        }
        store(c.m(), k, module, data);
        return ok();
    }

    private void store(Member m, Kyc k, String name, JsonObject data) {
        JsonObject mod = module(name);
        Map<String, Object> values = Call.map(data);
        for (JsonObject sec : objs(mod, "sections")) {
            for (JsonElement f : sec.getAsJsonArray("fields")) {
                JsonArray x = f.getAsJsonArray();
                Object v = values.get(x.get(0).getAsString());
                if (v != null && !x.get(3).getAsString().isEmpty() && !v.toString().matches(x.get(3).getAsString())) {
                    throw bad("INVALID_FIELD", x.get(1).getAsString() + " is not valid.");
                }
            }
        }
        k.modules.computeIfAbsent(name, x -> new LinkedHashMap<>()).putAll(values);
        if (name.equals("personalData")) {
            remember(m, values);
        }
    }

    private void missing(Kyc k) {
        for (JsonObject mod : objs(form(), "modules")) {
            if (Call.bool(mod, "mandatory") && !k.modules.containsKey(s(mod, "name"))) {
                throw bad("KYC_INCOMPLETE", s(mod, "title") + " is not filled in yet.");
            }
        }
    }

    /** Keeps identity data under the names the phone-change questions ask for. */
    private static void remember(Member m, Map<String, Object> values) {
        m.personalData.putAll(values);
        for (String k : new String[]{"ktpNumber", "ktpNo", "nik"}) {
            if (values.get(k) != null) {
                m.personalData.put("idNumber", values.get(k));
                m.personalData.put("ktpNumber", values.get(k));
            }
        }
    }

    private Object personalData(Member m, JsonObject b, boolean submit) {
        Map<String, Object> values = Call.map(b);
        remember(m, values);
        if (submit) {
            for (String f : new String[]{"ktpNumber", "dateOfBirth", "motherName"}) {
                if (m.personalData.get(f) == null) {
                    throw bad("KYC_INCOMPLETE", f + " is required.");
                }
            }
            m.personalDataSubmitted = true;
        }
        return ok();
    }

    private Object minKyc(Call c) {
        Member m = c.m();
        JsonObject b = c.b();
        if (m.limit > 0 || pending(m) != null) {
            throw bad("APPLICATION_EXISTS", "There is already a credit line or an application.");
        }
        remember(m, Map.of("ktpNo", String.valueOf(s(b, "ktpNo")), "dateOfBirth", String.valueOf(s(b, "dateOfBirth")),
                "motherName", String.valueOf(s(b, "motherName"))));
        m.personalDataSubmitted = true;
        Kyc k = kycFor(m, "MIN_KYC");
        k.modules.put("personalData", Call.map(b));
        k.status = "SUBMITTED";
        if (s(b, "supplierId") != null) {
            m.suppliers.add(s(st.supplier(s(b, "supplierId")), "id"));
        }
        LoanApp a = newApp(m, s(b, "facilityType"), null);
        a.applicationType = "MIN_KYC";
        a.kycSubmissionId = k.id;
        a.supplierId = s(b, "supplierId");
        a.amountRequested = d(b, "limit", 0);
        a.tenorRequested = i(b, "tenor");
        a.billingCycle = s(tenor(a.facilityType, a.tenorRequested == null ? 0 : a.tenorRequested), "billingCycle");
        decide(m, a);
        return o("data", o("submissionId", k.id, "loanApplicationId", a.id, "kycSubmitStatus", k.status,
                "loanApplicationStatus", a.status, "privyTriggerStatus", "TRIGGERED"));
    }

    private Map<String, Object> bundles(double amount) {
        List<JsonObject> mods = objs(form(), "modules");
        int n = amount <= 5_000_000 ? 1 : amount <= 10_000_000 ? 2 : mods.size();
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            out.add(o("bundleName", s(mods.get(k), "title"), "formId", s(form(), "id") + ":" + s(mods.get(k), "name"), "formIndex", k, "pageIndex", k + 1));
        }
        return o("tierName", "TIER_" + n, "bundles", out);
    }

    // ---- limit applications -------------------------------------------------------------------

    private LoanApp newApp(Member m, String facilityType, String id) {
        LoanApp a = new LoanApp();
        int n = st.next();
        a.id = id != null ? id : "LA-" + n;
        a.number = "LAN-" + n;
        a.merchantId = m.merchantId;
        a.facilityType = s(st.facility(facilityType), "code");
        a.supplierId = m.suppliers.stream().findFirst().orElse(null);
        st.apps.put(a.id, a);
        return a;
    }

    private LoanApp appOf(Member m, String id) {
        LoanApp a = st.apps.values().stream().filter(x -> x.id.equals(id) || x.number.equals(id)).findFirst().orElse(null);
        if (a == null || !a.merchantId.equals(m.merchantId)) {
            throw Call.notFound("Loan application " + id);
        }
        return a;
    }

    /** Creates or updates the merchant's draft application ("new" or an unknown id, which it keeps, starts one). */
    private LoanApp draft(Member m, String id, JsonObject b) {
        LoanApp a = st.apps.values().stream().filter(x -> (x.id.equals(id) || x.number.equals(id)) && x.merchantId.equals(m.merchantId))
                .findFirst().orElse(null);
        if (a == null) {
            if (pending(m) != null && "SUBMITTED".equals(pending(m).status)) {
                throw bad("APPLICATION_EXISTS", "An application is already being reviewed.");
            }
            a = pending(m) != null ? pending(m) : newApp(m, s(b, "facilityType"), "new".equals(id) ? null : id);
        }
        if (!a.status.equals("DRAFT")) {
            throw bad("APPLICATION_CLOSED", "This application was already submitted.");
        }
        if (s(b, "facilityType") != null) {
            a.facilityType = s(st.facility(s(b, "facilityType")), "code");
        }
        a.applicationType = s(b, "applicationType") != null ? s(b, "applicationType") : m.limit > 0 ? "RENEWAL" : "NEW";
        a.kycSubmissionId = s(b, "kycSubmissionId") != null ? s(b, "kycSubmissionId") : a.kycSubmissionId;
        a.salesCode = s(b, "salesCode");
        a.internalId = s(b, "internalId");
        JsonObject f = obj(b, "fields");
        if (f != null) {
            a.amountRequested = d(f, "amountRequested", a.amountRequested);
            a.tenorRequested = i(f, "tenorRequested") != null ? i(f, "tenorRequested") : a.tenorRequested;
            a.billingCycle = s(f, "billingCycleRequested") != null ? s(f, "billingCycleRequested") : a.billingCycle;
        }
        a.updatedAt = Instant.now();
        return a;
    }

    /** Approves an application with valid identity data, for an amount inside the facility's range. */
    private void decide(Member m, LoanApp a) {
        JsonObject f = st.facility(a.facilityType);
        if (a.amountRequested <= 0 || a.tenorRequested == null) {
            throw bad("INVALID_APPLICATION", "Requested amount and tenor are required.");
        }
        if (a.kycSubmissionId != null && st.kyc.containsKey(a.kycSubmissionId)) {
            Kyc k = st.kyc.get(a.kycSubmissionId);
            if (!"MIN_KYC".equals(a.applicationType)) {
                missing(k);
            }
            k.status = "SUBMITTED";
        }
        JsonObject t = tenor(a.facilityType, tenorOf(a));
        String ktp = String.valueOf(m.personalData.get("idNumber"));
        int age = -1;
        try {
            // year-month-day, as the two-step form writes it with or without leading zeros ("1990-1-1"), or day, Indonesian
            // month and year, as the personal-data date dialog writes it ("23 November 1988")
            age = Period.between(LocalDate.parse(String.valueOf(m.personalData.get("dateOfBirth")),
                    java.time.format.DateTimeFormatter.ofPattern("[u-M-d][d MMMM u]", java.util.Locale.forLanguageTag("id"))), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            // no usable date of birth: rejected below
        }
        a.status = "REJECTED";
        if (!ktp.matches("\\d{16}")) {
            a.reason = "INVALID_KTP";
        } else if (age < 21 || age > 60) {
            a.reason = "AGE_NOT_ELIGIBLE";
        } else if (t == null) {
            a.reason = "TENOR_NOT_AVAILABLE";
        } else {
            a.status = "APPROVED";
            a.approvedAmount = Math.max(d(f, "minimumAmount", 0), Math.min(a.amountRequested, d(f, "maximumAmount", 0)));
            a.approvedTenor = tenorOf(a) + " " + s(t, "billingCycle");
            m.limit = a.approvedAmount;
            m.facilityType = a.facilityType;
            m.approvedTenor = String.valueOf(tenorOf(a));
            m.billingCycle = s(t, "billingCycle");
            m.limitExpiry = Instant.now().plusSeconds(365 * DAY);
        }
        a.updatedAt = Instant.now();
    }

    private Map<String, Object> app(LoanApp a) {
        return o("id", a.id, "loanApplicationNumber", a.number, "internalId", a.internalId, "facilityType", a.facilityType,
                "applicationType", a.applicationType, "kycSubmissionId", a.kycSubmissionId, "supplierId", a.supplierId,
                "supplierName", a.supplierId == null ? null : s(st.supplier(a.supplierId), "supplierName"), "salesCode", a.salesCode,
                "loanApplicationStatus", a.status, "createdAt", Call.iso(a.createdAt),
                "currentStatus", o("status", a.status, "timestamp", Call.iso(a.updatedAt)),
                "fields", o("amountRequested", a.amountRequested, "tenorRequested", a.tenorRequested, "billingCycleRequested", a.billingCycle),
                "decision", a.status.equals("DRAFT") || a.status.equals("SUBMITTED") ? null : o("status", a.status, "reason", a.reason,
                        "approvedAmount", a.approvedAmount, "approvedBillingCycle", a.billingCycle, "approvedTenor", a.approvedTenor));
    }

    private JsonObject tenor(String facility, int tenor) {
        return objs(st.facility(facility), "tenorVariants").stream().filter(t -> i(t, "tenor") == tenor).findFirst().orElse(null);
    }

    /**
     * The facility's tenor variants with the billing cycle as the app reads it: the purchase screens
     * as the whole tenor ("14:d", "3:m"); the limit screens as one billing cycle of so many units,
     * which the pickers multiply by the tenor and the labels read alone: days as one cycle of the
     * whole tenor ("14:d", tenor 1), months as so many cycles of one month ("1:m", tenor 3).
     */
    private List<JsonObject> tenorsAsRead(JsonObject f, boolean wholeTenor) {
        return objs(f, "tenorVariants").stream().map(t -> {
            JsonObject v = t.deepCopy();
            boolean months = "MONTHLY".equals(s(t, "billingCycle"));
            v.addProperty("billingCycle", (wholeTenor || !months ? i(t, "tenor") : 1) + (months ? ":m" : ":d"));
            if (!wholeTenor && !months) {
                v.addProperty("tenor", 1);
            }
            v.addProperty("interestRate", d(t, "interestRate", 0) / 100);
            return v;
        }).toList();
    }

    /** The tenor an application asks for, in its facility's units: a billing cycle of days counts its days. */
    private static Integer tenorOf(LoanApp a) {
        return a.tenorRequested != null && a.billingCycle != null && a.billingCycle.matches("\\d+:d")
                ? Integer.parseInt(a.billingCycle.substring(0, a.billingCycle.indexOf(':'))) * a.tenorRequested : a.tenorRequested;
    }

    private Map<String, Object> facility(JsonObject f) {
        return o("id", i(f, "id"), "name", s(f, "name"), "code", s(f, "code"), "isCreditLimit", true,
                "status", o("active", "ACTIVE", "timestamp", "2024-01-01T00:00:00Z"), "activationStatusHistory", List.of(),
                "configuration", o("category", s(f, "category"), "tenorVariants", tenorsAsRead(f, false), "minimumAmount", d(f, "minimumAmount", 0),
                        "maximumAmount", d(f, "maximumAmount", 0), "firstTimeKycFormId", s(form(), "id"), "renewalKycFormId", s(form(), "id")));
    }

    // ---- purchases on credit ------------------------------------------------------------------

    private Trx trx(Member m, String number) {
        Trx t = number == null ? null : st.trx.get(number);
        if (t == null || !t.merchantId.equals(m.merchantId)) {
            throw Call.notFound("Transaction " + number);
        }
        return t;
    }

    private Trx newTrx(Member m, String supplierId) {
        Trx t = new Trx();
        t.number = "TRX-" + st.next();
        t.merchantId = m.merchantId;
        t.supplierId = supplierId;
        t.supplierName = supplierId == null ? null : s(st.supplier(supplierId), "supplierName");
        st.trx.put(t.number, t);
        return t;
    }

    private void submit(Member m, Trx t, double amount, String cycle, Integer tenor) {
        if (m.limit <= 0 || !Instant.now().isBefore(m.limitExpiry)) {
            throw bad("NO_CREDIT_LINE", "There is no active credit line.");
        }
        JsonObject f = st.facility(m.facilityType);
        double room = st.available(m) + (List.of("SUBMITTED", "OTP_VERIFIED").contains(t.status) ? t.amount : 0);
        if (amount < d(f, "minimumTransactionAmount", 0)) {
            throw bad("AMOUNT_TOO_LOW", "The amount is below the minimum for a transaction.");
        }
        if (amount > room) {
            throw bad("LIMIT_EXCEEDED", "The amount is more than the available credit.");
        }
        t.amount = amount;
        t.billingCycle = cycle != null ? cycle : m.billingCycle;
        t.tenor = tenor != null ? tenor : Integer.valueOf(m.approvedTenor);
        if (tenor(m.facilityType, t.tenor) == null) {
            throw bad("TENOR_NOT_AVAILABLE", "This tenor is not offered.");
        }
        t.adminFee = Math.round(amount * d(f, "adminFeeRate", 0));
        t.status = "SUBMITTED";
    }

    private Object shop(Call c) {
        Member m = c.m();
        JsonObject b = c.b();
        Trx t = s(b, "trxNumber") != null ? trx(m, s(b, "trxNumber")) : newTrx(m, m.suppliers.stream().findFirst().orElse(null));
        if (!List.of("ORDER_PLACED", "SUBMITTED").contains(t.status)) {
            throw bad("TRANSACTION_CLOSED", "This transaction can no longer be changed.");
        }
        t.photos = !Call.strings(b, "photos").isEmpty() || t.photos;
        t.readAgreement = true;
        submit(m, t, d(b, "trxAmount", t.amount), s(b, "requestedBillingCycle"), i(b, "requestedInstallmentCount"));
        return o("data", trxJson(t));
    }

    private String couponPromo(Member m, String couponId) {
        State.Coupon cp = couponId == null ? null : st.coupons.get(couponId);
        return cp == null || !cp.merchantId.equals(m.merchantId) || !cp.status.equals("ACTIVE") ? null : cp.promoId;
    }

    private Map<String, Object> amounts(Trx t) {
        return o("trxAmount", t.amount, "discountAmount", t.discount, "adminFee", t.adminFee, "finalAmount", t.amount - t.discount + t.adminFee);
    }

    private Map<String, Object> trxJson(Trx t) {
        JsonObject tv = t.tenor == null ? null : objs(st.facility(st.members.values().stream().filter(x -> x.merchantId.equals(t.merchantId))
                .findFirst().orElseThrow().facilityType), "tenorVariants").stream().filter(x -> i(x, "tenor").equals(t.tenor)).findFirst().orElse(null);
        Instant due = Instant.now().plusSeconds(DAY * days(tv));
        return o("trxNumber", t.number, "status", t.status, "transactionScheduleStatus", t.scheduleDate == null ? null : Orders.scheduleStatus(Call.date(t.scheduleDate)),
                "receiptPhotoVerificationStatus", t.photos, "otpVerified", t.otpVerified, "supplierId", t.supplierId, "supplierName", t.supplierName,
                "readAgreement", t.readAgreement, "orderExpired", false, "lastOrderDate", Call.date(t.createdAt),
                "loanApplicationNumber", st.apps.values().stream().filter(a -> a.merchantId.equals(t.merchantId) && a.status.equals("APPROVED"))
                        .map(a -> a.number).reduce((a, x) -> x).orElse(null),
                "transactionRecap", o("supplierName", t.supplierName, "trxDate", Call.date(t.createdAt), "dueDate", Call.date(due),
                        "trxAmount", t.amount - t.discount, "adminFee", t.adminFee, "totalAmount", t.amount - t.discount + t.adminFee,
                        "cashbackAmount", 0.0, "loanDocumentUrl", "https://api.shopcredit.example/v1.0/android-bff/loanTransaction/" + t.number + "/agreement"));
    }

    private static long days(JsonObject tenorVariant) {
        if (tenorVariant == null) {
            return 30;
        }
        return "MONTHLY".equals(s(tenorVariant, "billingCycle")) ? 30L * i(tenorVariant, "tenor") : i(tenorVariant, "tenor");
    }

    /** The signed purchase becomes a loan: the supplier is paid and the merchant owes amount plus interest. */
    private void disburse(Member m, Trx t) {
        if (!t.status.equals("OTP_VERIFIED") && !(t.status.equals("SUBMITTED") && st.verified.contains(m.phone + "|LOAN_SIGNING"))) {
            throw bad("OTP_NOT_VERIFIED", "Sign the loan with the OTP first.");
        }
        JsonObject tv = tenor(m.facilityType, t.tenor);
        Loan l = new Loan();
        l.id = "LN-" + st.next();
        l.applicationId = st.apps.values().stream().filter(a -> a.merchantId.equals(m.merchantId) && a.status.equals("APPROVED"))
                .map(a -> a.id).reduce((a, x) -> x).orElse(null);
        l.merchantId = m.merchantId;
        l.facilityType = m.facilityType;
        l.trxNumber = t.number;
        l.amount = t.amount - t.discount + t.adminFee;
        l.interestRate = d(tv, "interestRate", 0);
        l.interest = Math.round((t.amount - t.discount) * l.interestRate / 100);
        l.tenor = t.tenor;
        l.installments = "MONTHLY".equals(s(tv, "billingCycle")) ? t.tenor : 1;
        l.due = Instant.now().plusSeconds(DAY * days(tv));
        st.loans.put(l.id, l);
        t.status = "DISBURSED";
        if (t.orderId != null && st.orders.containsKey(t.orderId)) {
            st.orders.get(t.orderId).status = t.handshakeId != null ? "PROCESSED" : "CONFIRMED";
        }
        if (t.couponId != null && st.coupons.containsKey(t.couponId)) {
            st.coupons.get(t.couponId).status = "USED";
        }
    }

    private State.Handshake handshake(Member m, String id) {
        State.Handshake h = st.handshakes.get(id);
        if (h == null || !h.merchantId.equals(m.merchantId)) {
            throw Call.notFound("Handshake " + id);
        }
        return h;
    }

    // ---- loans and repayment ------------------------------------------------------------------

    private double outstanding(Loan l) {
        return Math.max(0, l.amount + l.interest + lateFee(l) - l.paid);
    }

    private static double lateFee(Loan l) {
        long late = (Instant.now().getEpochSecond() - l.due.getEpochSecond()) / DAY;
        return l.status.equals("ACTIVE") && late > 0 ? Math.round(l.amount * 0.001 * late) : 0;
    }

    private Map<String, Object> loan(Loan l) {
        return o("loanId", l.id, "applicationId", l.applicationId, "status", l.status, "facilityType", l.facilityType,
                "deliveryDate", Call.iso(l.start), "repaymentDateExpected", Call.iso(l.due), "paidDate", Call.iso(l.paidAt),
                "amountToFinance", l.amount, "loanAmount", l.status.equals("PAID") ? l.paid : l.amount, "repaymentAmountExpected", outstanding(l),
                "interestAmount", l.interest, "interestRate", l.interestRate, "installmentCount", l.installments, "discount", 0.0,
                "tenor", String.valueOf(l.tenor), "lateFee", lateFee(l), "loanDocUrl", null);
    }

    private JsonObject method(String id) {
        return objs(st.seed.getAsJsonArray("paymentMethods")).stream().filter(x -> s(x, "id").equals(id)).findFirst()
                .orElseThrow(() -> Call.notFound("Payment method " + id));
    }

    private JsonObject methodByChannel(String channel) {
        return objs(st.seed.getAsJsonArray("paymentMethods")).stream()
                .filter(x -> s(x, "channelName").equalsIgnoreCase(String.valueOf(channel)) || s(x, "id").equalsIgnoreCase(String.valueOf(channel)))
                .findFirst().orElseThrow(() -> bad("INVALID_CHANNEL", "Unknown payment channel " + channel));
    }

    /** How an amount pays the loans, oldest due first; applies it when {@code apply} is set. */
    private List<Object> breakdown(Member m, double amount, boolean apply) {
        List<Object> out = new ArrayList<>();
        for (Loan l : loans(m, true)) {
            if (amount <= 0) {
                break;
            }
            double owed = outstanding(l);
            double pay = Math.min(owed, amount);
            amount -= pay;
            out.add(o("loanId", l.id, "repaymentScheduleId", 1, "installmentNumber", 1, "facilityType", l.facilityType,
                    "payAmount", pay, "amountExpected", owed, "lateFee", lateFee(l)));
            if (apply) {
                l.paid += pay;
                if (outstanding(l) < 0.5) {
                    l.status = "PAID";
                    l.paidAt = Instant.now();
                }
            }
        }
        return out;
    }

    private Map<String, Object> payment(Member m, State.PaymentRequest p) {
        JsonObject pm = method(p.paymentMethodId);
        return o("id", p.id, "amount", p.amount, "channel", p.channel, "status", p.status, "accountNumber", p.accountNumber,
                "bankName", s(pm, "bankName"), "logo", s(pm, "logo"), "transferTitle", s(pm, "transferTitle"), "paymentMethodId", p.paymentMethodId,
                "createdAt", Call.iso(p.createdAt), "expiredAt", Call.isoOffset(p.expiredAt), "phoneNumber", m.phone,
                "paymentBreakdown", breakdown(m, p.amount, false));
    }

    private Object confirmPayment(Call c) {
        Member m = c.m();
        double amount = d(c.b(), "amountPaid", 0);
        String channel = s(c.b(), "channel");
        State.PaymentRequest p = st.payments.values().stream().filter(x -> x.merchantId.equals(m.merchantId) && x.status.equals("INITIATED")
                && (channel == null || channel.equalsIgnoreCase(x.channel))).findFirst().orElse(null);
        if (p == null) {
            throw bad("NO_PAYMENT_REQUEST", "There is no open payment request for this channel.");
        }
        if (amount <= 0) {
            throw bad("INVALID_AMOUNT", "The paid amount must be positive.");
        }
        List<Object> parts = breakdown(m, amount, true);
        p.status = "DONE";
        return o("data", o("amount", amount, "phoneNumber", m.phone, "customerName", m.ownerName, "channel", p.channel,
                "expiredAt", Call.isoOffset(p.expiredAt), "paymentRequestStatus", p.status, "paymentBreakdown", parts));
    }
}
