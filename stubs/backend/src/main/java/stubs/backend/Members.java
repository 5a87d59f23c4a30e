// Local stand-in for the app's API servers: members, OTPs, login, devices, merchant profile, referral.
package stubs.backend;

import static stubs.backend.Call.bad;
import static stubs.backend.Call.bool;
import static stubs.backend.Call.d;
import static stubs.backend.Call.o;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.objs;
import static stubs.backend.Call.ok;
import static stubs.backend.Call.s;

import com.google.gson.JsonObject;
import stubs.backend.State.Member;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Members {

    private final State st;
    private final List<Map<String, Object>> locations = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> openAppLocations = new java.util.HashMap<>();

    Members(State st) {
        this.st = st;
    }

    void routes(LocalBackend r) {
        r.open("GET /members/phoneNumber/exist/{phoneNumber}", c -> o("data", st.members.containsKey(c.p(1))));
        r.open("POST /notifications/otp/send", this::sendOtp);
        r.open("POST /notifications/otp/resend", this::sendOtp);
        r.open("POST /notifications/otp/verify", c -> {
            JsonObject b = c.b();
            st.checkOtp(s(b, "phoneNumber"), type(b), s(b, "otpPin"));
            return ok();
        });
        r.open("PUT /members", this::register);
        r.open("POST /members/v2/login", this::login);
        r.open("PUT /members/password", this::resetPassword);
        r.open("POST /members/phoneNumber/verification", this::changePhoneRequest);
        r.open("PUT /members/phoneNumber", this::changePhoneConfirm);
        r.open("GET /members/validateFraudUsersV2", this::validateDevice);
        r.open("GET /loanApplications/openapps/eligibility", c -> o("data", o("isEligible", servedArea(c.qd("latitude"), c.qd("longitude")))));

        r.auth("PUT /members/fcmToken", c -> {
            c.m().fcmToken = s(c.b(), "fcmToken");
            return ok();
        });
        r.auth("POST /members/logout", c -> {
            st.tokens.values().removeIf(m -> m == c.m());
            return ok();
        });
        r.auth("GET /merchants/profile", c -> o("data", o("address", c.m().address, "ownerName", c.m().ownerName,
                "province", c.m().province, "city", c.m().city, "merchantName", c.m().merchantName)));
        r.auth("GET /merchants", c -> o("data", o("ownerName", c.m().ownerName, "merchantName", c.m().merchantName,
                "dataExist", c.m().ownerName != null && c.m().merchantName != null)));
        r.auth("PUT /merchants", c -> o("data", profile(c.m(), c.b())));
        r.auth("PUT /merchants/nonAt", c -> o("data", profile(c.m(), c.b())));
        r.auth("PUT /merchants/bankInfo", c -> {
            if (s(c.b(), "accountNumber") == null || s(c.b(), "bankName") == null) {
                throw bad("INVALID_BANK_ACCOUNT", "Bank name and account number are required.");
            }
            c.m().bankName = s(c.b(), "bankName");
            c.m().accountNumber = s(c.b(), "accountNumber");
            return ok();
        });
        r.auth("POST /kyc/device/locations", c -> {
            Map<String, Object> loc = Call.map(c.b());
            loc.put("merchantId", c.m().merchantId);
            locations.add(loc);
            bindDevice(s(c.b(), "deviceId"), c.m());
            return ok();
        });
        // The Dortelor SDK: its install id linked to the member, a one-time code for the SDK's own
        // sign-in, and the user contexts it worked out (kept per member, newest last).
        r.auth("POST /merchants/linkUser", c -> {
            if (c.q("installId") == null || c.q("installId").isBlank()) {
                throw bad("INVALID_INSTALL_ID", "The install id is required.");
            }
            c.m().dortelorInstallId = c.q("installId");
            return ok();
        });
        r.auth("POST /merchants/dortelor-auth-code", c -> o("data", o("authentication_code", st.hex(16))));
        r.auth("POST /dortelor/user-context", c -> {
            if (!c.json().isJsonArray()) {
                throw bad("INVALID_USER_CONTEXT", "A list of user contexts is expected.");
            }
            for (JsonObject ctx : Call.objs(c.json().getAsJsonArray())) {
                c.m().userContexts.add(Call.map(ctx));
            }
            return ok();
        });
        // The hourly location fixes, each as a user context, and the fixes gathered while an
        // open-app registration runs (before there is a member, so kept by device).
        r.auth("POST /geolocation/user-contexts", c -> {
            List<JsonObject> contexts = c.json().isJsonArray() ? Call.objs(c.json().getAsJsonArray()) : List.of();
            for (JsonObject ctx : contexts) {
                JsonObject at = obj(ctx, "lastKnownLocation");
                if (at == null || Call.get(at, "latitude") == null || Call.get(at, "longitude") == null) {
                    throw bad("INVALID_USER_CONTEXT", "Each user context needs the last known location.");
                }
            }
            if (contexts.isEmpty()) {
                throw bad("INVALID_USER_CONTEXT", "A list of user contexts is expected.");
            }
            contexts.forEach(ctx -> c.m().geoContexts.add(Call.map(ctx)));
            return ok();
        });
        r.open("POST /loanApplications/openapps/locations", c -> {
            String device = s(c.b(), "deviceId");
            if (device == null || device.isBlank()) {
                throw bad("INVALID_DEVICE_ID", "The device id is required.");
            }
            objs(c.b(), "locations").forEach(l -> openAppLocations.computeIfAbsent(device, k -> new ArrayList<>()).add(Call.map(l)));
            return ok();
        });
        // Sent from onboarding (no member yet) and again from home.
        r.open("PUT /kyc/install", c -> {
            JsonObject b = c.b();
            if (c.m() != null) {
                bindDevice(s(b, "deviceId"), c.m());
            }
            String ref = String.valueOf(s(b, "referrer"));
            return o("data", o("deviceId", s(b, "deviceId"), "customerId", c.m() == null ? null : c.m().merchantId, "ipAddress", s(b, "ipAddress"),
                    "ackId", "ACK-" + st.next(), "utmSource", param(ref, "utm_source"), "utmMedium", param(ref, "utm_medium"),
                    "utmCampaign", param(ref, "utm_campaign")));
        });
        r.auth("GET /merchants/referralDetails", c -> o("data", o("merchantId", c.m().merchantId,
                "referralCode", c.m().referralCode, "referredByCode", c.m().referredByCode)));
        // Asked before registration too; a code is a member's referral code or a supplier's id.
        r.open("GET /merchants/validate/{referralCode}", c -> {
            Member owner = byReferral(c.p(1));
            boolean supplier = st.suppliers.stream().anyMatch(x -> s(x, "id").equalsIgnoreCase(c.p(1)));
            boolean exists = supplier || (owner != null && owner != c.m());
            return o("data", o("referralCodeExists", exists, "referredByMerchant", owner != null && exists ? owner.referralCode : null,
                    "referredBySupplier", supplier ? c.p(1).toUpperCase() : null));
        });
        r.auth("POST /merchants/updateMerchantReferredBy", c -> {
            String code = s(c.b(), "referredByMerchantCode");
            Member owner = byReferral(code);
            if (owner == null || owner == c.m()) {
                throw bad("INVALID_REFERRAL_CODE", "Referral code is not valid.");
            }
            if (c.m().referredByCode != null) {
                throw bad("REFERRAL_ALREADY_SET", "A referral code was already used.");
            }
            c.m().referredByCode = owner.referralCode;
            return o("data", o("merchantId", c.m().merchantId, "referredByCode", code));
        });
        r.auth("PUT /merchants/upload/audios", c -> {
            requireUpload(c);
            c.m().audios = "merchants/" + c.m().merchantId + "/audios/" + st.next();
            return ok();
        });
        r.auth("PUT /merchants/upload/storePhoto", c -> {
            requireUpload(c);
            c.m().storePhoto = "merchants/" + c.m().merchantId + "/storePhoto/" + st.next() + ".jpg";
            return o("data", c.m().storePhoto);
        });
    }

    private static String type(JsonObject b) {
        return s(b, "type") == null || s(b, "type").isEmpty() ? "REGISTRATION" : s(b, "type");
    }

    private Object sendOtp(Call c) {
        JsonObject b = c.b();
        String phone = s(b, "phoneNumber");
        String type = type(b);
        boolean known = st.members.containsKey(phone);
        if (type.equals("REGISTRATION") && known) {
            throw bad("PHONE_NUMBER_REGISTERED", "This phone number is already registered.");
        }
        if (!type.equals("REGISTRATION") && !known) {
            throw Call.notFound("Member with phone number " + phone);
        }
        st.sendOtp(phone, type);
        return ok();
    }

    private Object register(Call c) {
        JsonObject b = c.b();
        String phone = s(b, "phoneNumber");
        if (phone == null || s(b, "password") == null || s(b, "password").length() < 6) {
            throw bad("INVALID_REQUEST", "Phone number and a password of at least 6 characters are required.");
        }
        if (st.members.containsKey(phone)) {
            throw bad("PHONE_NUMBER_REGISTERED", "This phone number is already registered.");
        }
        if (!st.verified.contains(phone + "|REGISTRATION")) {
            throw bad("OTP_NOT_VERIFIED", "Verify the phone number with its OTP first.");
        }
        Member m = new Member();
        int n = st.next();
        m.id = String.valueOf(n);
        m.merchantId = "M-" + n;
        m.phone = phone;
        m.password = s(b, "password");
        m.merchantName = s(b, "name");
        m.ownerName = s(b, "ownerName");
        m.merchantType = s(b, "merchantType");
        m.province = s(b, "province");
        m.city = s(b, "city");
        m.address = s(b, "address");
        m.fcmToken = s(b, "fcmToken");
        // Six characters at most: the app's code field takes no more.
        m.referralCode = "R" + Integer.toString(n, 36).toUpperCase();
        JsonObject geo = obj(b, "geoStoreLocation");
        if (geo != null) {
            m.latitude = d(geo, "latitude", 0);
            m.longitude = d(geo, "longitude", 0);
        }
        String referrer = s(b, "referredByMerchant");
        if (referrer != null && byReferral(referrer) != null) {
            m.referredByCode = referrer;
        }
        for (String sup : new String[]{s(b, "referredBySupplier"), s(b, "referredByParetoSupplier")}) {
            if (sup != null && st.suppliers.stream().anyMatch(x -> s(x, "id").equals(sup))) {
                m.suppliers.add(sup);
            }
        }
        st.members.put(phone, m);
        st.verified.remove(phone + "|REGISTRATION");
        return o("data", o("memberId", m.id, "token", st.issueToken(m), "merchantName", m.merchantName,
                "ownerName", m.ownerName, "merchantType", m.merchantType, "merchantId", m.merchantId, "province", m.province,
                "city", m.city, "address", m.address, "referralCode", m.referralCode,
                "geoLatLong", geo == null ? null : o("latitude", m.latitude, "longitude", m.longitude)));
    }

    private Object login(Call c) {
        JsonObject b = c.b();
        Member m = st.members.get(s(b, "phoneNumber"));
        if (m == null) {
            throw new Call.Fail(404, "MEMBER_NOT_FOUND", "This phone number is not registered.");
        }
        if (!Objects.equals(m.password, s(b, "password"))) {
            throw bad("INVALID_PASSWORD", "The password is wrong.");
        }
        if (s(b, "fcmToken") != null) {
            m.fcmToken = s(b, "fcmToken");
        }
        return o("data", o("memberId", m.id, "token", st.issueToken(m), "merchantName", m.merchantName,
                "ownerName", m.ownerName, "merchantType", m.merchantType, "merchantId", m.merchantId,
                "deliveryAddress", m.address, "referralCode", m.referralCode));
    }

    private Object resetPassword(Call c) {
        JsonObject b = c.b();
        Member m = st.memberByPhone(s(b, "phoneNumber"));
        String key = m.phone + "|FORGOT_PASSWORD";
        if (!bool(b, "forgetPassword") || !st.verified.contains(key)) {
            throw bad("OTP_NOT_VERIFIED", "Verify the phone number with its OTP first.");
        }
        String pw = s(b, "newPassword");
        if (pw == null || pw.length() < 6) {
            throw bad("INVALID_PASSWORD", "The password needs at least 6 characters.");
        }
        m.password = pw;
        st.verified.remove(key);
        st.tokens.values().removeIf(x -> x == m);
        return ok();
    }

    /** The owner proves who they are with their identity data; the new number then gets an OTP. */
    private Object changePhoneRequest(Call c) {
        JsonObject b = c.b();
        JsonObject answers = obj(b, "securityAnswers");
        Member m = st.memberByPhone(s(answers, "phoneNumber"));
        String newPhone = s(b, "newPhoneNumber");
        for (String k : new String[]{"idNumber", "motherName", "dateOfBirth"}) {
            Object known = m.personalData.get(k);
            if (known == null || !known.toString().trim().equalsIgnoreCase(String.valueOf(s(answers, "personalData." + k)).trim())) {
                throw bad("INVALID_SECURITY_ANSWERS", "The answers do not match our data.");
            }
        }
        if (newPhone == null || st.members.containsKey(newPhone)) {
            throw bad("PHONE_NUMBER_REGISTERED", "The new phone number cannot be used.");
        }
        String code = String.format("%04d", st.random.nextInt(10_000));
        st.otps.put(newPhone + "|CHANGE_PHONE_NUMBER", code);
        st.otps.put(newPhone + "|CHANGE_PHONE_NUMBER_OF", m.phone);
        System.out.println("[SMS to " + newPhone + "] " + code + " is your verification code (CHANGE_PHONE_NUMBER).");
        return ok();
    }

    private Object changePhoneConfirm(Call c) {
        String newPhone = s(c.b(), "phoneNumber");
        String oldPhone = st.otps.get(newPhone + "|CHANGE_PHONE_NUMBER_OF");
        st.checkOtp(newPhone, "CHANGE_PHONE_NUMBER", s(c.b(), "otpPin"));
        Member m = st.members.remove(oldPhone);
        if (m == null) {
            throw Call.notFound("Member");
        }
        st.otps.remove(newPhone + "|CHANGE_PHONE_NUMBER_OF");
        m.phone = newPhone;
        st.members.put(newPhone, m);
        st.tokens.values().removeIf(x -> x == m);
        return ok();
    }

    /** A device belongs to the first member seen on it; anyone else on it is pointed to that number. */
    private Object validateDevice(Call c) {
        String device = c.q("deviceId");
        String owner = st.devices.get(device);
        if (c.m() != null) {
            bindDevice(device, c.m());
            owner = st.devices.get(device);
        }
        boolean ok = owner == null || (c.m() != null && owner.equals(c.m().phone));
        return o("data", o("isValidated", ok, "hintPhoneNumber", ok ? null : mask(owner)));
    }

    private void bindDevice(String device, Member m) {
        if (device != null && !device.isBlank()) {
            st.devices.putIfAbsent(device, m.phone);
        }
    }

    private static String mask(String phone) {
        return phone.length() <= 6 ? phone : phone.substring(0, 4) + "*".repeat(phone.length() - 6) + phone.substring(phone.length() - 2);
    }

    /** Open-app registration is for shops within a supplier's service radius. */
    private boolean servedArea(Double lat, Double lng) {
        return lat != null && lng != null && st.suppliers.stream().anyMatch(sup ->
                km(lat, lng, d(sup, "latitude", 0), d(sup, "longitude", 0)) <= d(sup, "serviceRadiusKm", 0));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> profile(Member m, JsonObject b) {
        for (String k : new String[]{"address", "ownerName", "province", "city", "merchantName"}) {
            if (s(b, k) != null) {
                switch (k) {
                    case "address" -> m.address = s(b, k);
                    case "ownerName" -> m.ownerName = s(b, k);
                    case "province" -> m.province = s(b, k);
                    case "city" -> m.city = s(b, k);
                    default -> m.merchantName = s(b, k);
                }
            }
        }
        List<JsonObject> sups = objs(b, "suppliers");
        if (!sups.isEmpty()) {
            m.suppliers.clear();
            sups.forEach(x -> m.suppliers.add(st.supplier(s(x, "id")).get("id").getAsString()));
        }
        List<Object> out = new ArrayList<>();
        m.suppliers.forEach(id -> out.add(o("id", id, "priceCategory", o("categoryName", "DEFAULT"),
                "relationship", o("type", "REGISTERED", "timestamp", Call.iso(java.time.Instant.now())))));
        return o("id", m.merchantId, "memberId", Integer.valueOf(m.id), "merchantName", m.merchantName, "ownerName", m.ownerName,
                "merchantType", m.merchantType, "phoneNumber", m.phone, "address", m.address, "province", m.province,
                "city", m.city, "suppliers", out);
    }

    private Member byReferral(String code) {
        return st.members.values().stream().filter(m -> m.referralCode.equalsIgnoreCase(String.valueOf(code))).findFirst().orElse(null);
    }

    private static void requireUpload(Call c) {
        if (c.rawLength() == 0) {
            throw bad("EMPTY_FILE", "No file was uploaded.");
        }
    }

    private static String param(String query, String key) {
        for (String kv : query.split("&")) {
            if (kv.startsWith(key + "=")) {
                return kv.substring(key.length() + 1);
            }
        }
        return null;
    }
}
