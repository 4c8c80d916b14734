// Stands in for the app's own server: everything it remembers, kept in memory (users and their
// tokens and one-time passwords, companies, the demo company, subscriptions, device registrations,
// roles, uploaded entries and the settings the app stores on the server).
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ServerState {

    static final String DEMO_COMPANY_ID = "demo-trading-company";
    static final long DAY_MS = 86_400_000L;
    /** Devices one subscription may hold before registerDeviceInSubscription answers 405. */
    static final int DEVICE_LIMIT = 1;

    final StubLog log;
    final DayBook dayBook;
    /** Time of the one day-book file each company has: the server's start. */
    final long fileTime;
    private final SecureRandom random = new SecureRandom();
    private long lastStamp;
    private int counter;

    // Accounts
    final Map<String, ObjectNode> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /** Every token the server has issued (sign-in token and access tokens), to its user id. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> loginTokens = new HashMap<>();
    private final Map<String, String> pendingOtp = new HashMap<>();
    private final Map<String, String> lastOtpByKey = new HashMap<>();
    /** "userId|phone" of every mobile number verified by one-time password. */
    final Set<String> verifiedPhones = new LinkedHashSet<>();

    // Companies, subscriptions, roles, devices
    final Map<String, ObjectNode> companies = new LinkedHashMap<>();
    final Map<String, Set<String>> companyUsers = new HashMap<>();
    final Map<String, ObjectNode> roles = new HashMap<>();
    final Map<String, ObjectNode> subscriptions = new LinkedHashMap<>();
    final Map<String, ObjectNode> devices = new LinkedHashMap<>();

    // Uploaded entries: kind -> company -> entry id -> entry
    private final Map<String, Map<String, LinkedHashMap<String, ObjectNode>>> entries = new HashMap<>();

    // Other stored things, keyed by the caller's scope
    final Map<String, ArrayNode> appSettings = new HashMap<>();
    final Map<String, ObjectNode> contacts = new HashMap<>();
    final Map<String, ObjectNode> autoShare = new HashMap<>();
    final Map<String, ObjectNode> followUps = new LinkedHashMap<>();
    final List<ObjectNode> punches = new ArrayList<>();
    final Map<String, ObjectNode> reminderLedgerSettings = new LinkedHashMap<>();
    final List<ObjectNode> reminderJobs = new ArrayList<>();
    final Map<String, ObjectNode> merchantPayments = new LinkedHashMap<>();
    final Map<String, ObjectNode> paymentMerchants = new HashMap<>();
    final Map<String, ObjectNode> checkoutSessions = new LinkedHashMap<>();
    final Map<String, byte[]> uploadedFiles = new HashMap<>();
    final Map<String, ArrayNode> bannerSlots = new HashMap<>();
    final List<ObjectNode> experiments = new ArrayList<>();
    final List<ObjectNode> autoShareHistory = new ArrayList<>();
    /** Rewards that referral points redeem (test aid addReward), and each user's claimed rewards by user id. */
    final List<ObjectNode> rewards = new ArrayList<>();
    final Map<String, List<ObjectNode>> claimedRewards = new HashMap<>();

    ServerState(StubLog log, DayBook dayBook) {
        this.log = log;
        this.dayBook = dayBook;
        this.fileTime = System.currentTimeMillis();
        this.lastStamp = fileTime;
        createDemoCompany();
    }

    // ---------------------------------------------------------------------------------------
    // Ids, times
    // ---------------------------------------------------------------------------------------

    String newId() {
        return UUID.randomUUID().toString();
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    long now() {
        return System.currentTimeMillis();
    }

    /** A strictly increasing server time, used as serverUpdatedAt of stored entries. */
    long stamp() {
        lastStamp = Math.max(now(), lastStamp + 1);
        return lastStamp;
    }

    int next() {
        return ++counter;
    }

    // ---------------------------------------------------------------------------------------
    // Users and tokens
    // ---------------------------------------------------------------------------------------

    ObjectNode userByEmail(String email) {
        if (email == null) {
            return null;
        }
        String id = userIdByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        return id == null ? null : users.get(id);
    }

    ObjectNode createUser(ObjectNode body, String password) {
        ObjectNode user = body.deepCopy();
        String id = newId();
        String email = Http.text(body, "email").trim();
        user.put("id", id);
        user.put("email", email);
        user.remove("password");
        user.remove("userToken");
        if (!user.hasNonNull("isVerified")) {
            user.put("isVerified", "false");
        }
        user.put("isSignedIn", "true");
        if (!user.has("subscriptionVersion")) {
            user.put("subscriptionVersion", 2);
        }
        long now = now();
        user.put("createdAt", now);
        user.put("signupDate", now);
        user.put("referralCode", "REF" + id.substring(0, 6).toUpperCase(Locale.ROOT));
        if (!user.has("featureList")) {
            ArrayNode features = user.putArray("featureList");
            features.addObject().put("name", "Invoice Auto Share").put("isEnabled", true);
        }
        users.put(id, user);
        userIdByEmail.put(email.toLowerCase(Locale.ROOT), id);
        passwords.put(id, password == null ? "" : password);
        return user;
    }

    boolean checkPassword(String userId, String password) {
        String stored = passwords.get(userId);
        return stored != null && stored.equals(password);
    }

    void setPassword(String userId, String password) {
        passwords.put(userId, password);
    }

    /** The sign-in token of the user, issued once and returned with every sign-in. */
    String loginToken(String userId) {
        return loginTokens.computeIfAbsent(userId, id -> {
            String token = newToken();
            tokens.put(token, id);
            return token;
        });
    }

    String issueAccessToken(String userId) {
        String token = newToken();
        tokens.put(token, userId);
        return token;
    }

    void revokeToken(String token) {
        if (token != null && !token.equals(loginTokens.get(tokens.get(token)))) {
            tokens.remove(token);
        }
    }

    /** The user a token belongs to, or null for an unknown or missing token. */
    String userIdForToken(String token) {
        if (token == null) {
            return null;
        }
        String t = token.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) {
            t = t.substring(7).trim();
        }
        return tokens.get(t);
    }

    /** The user as the user sees it: stored fields plus the sign-in token, no password. */
    ObjectNode userView(ObjectNode user) {
        ObjectNode view = user.deepCopy();
        view.remove("password");
        view.putObject("userToken").put("token", loginToken(Http.text(user, "id")));
        return view;
    }

    /** Another user as a company member sees it. */
    ObjectNode memberView(ObjectNode user) {
        ObjectNode view = user.deepCopy();
        view.remove("password");
        view.remove("userToken");
        return view;
    }

    // ---------------------------------------------------------------------------------------
    // One-time passwords
    // ---------------------------------------------------------------------------------------

    String sendOtp(ObjectNode user) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        String userId = Http.text(user, "id");
        pendingOtp.put(userId, otp);
        for (String key : otpKeys(user)) {
            lastOtpByKey.put(key, otp);
        }
        String phone = Http.text(user, "phone");
        String code = Http.text(user, "countryCode");
        log.info("SMS to " + (Http.isEmpty(code) ? "" : code + " ") + phone + " (" + Http.text(user, "email")
                + "): your one-time password is " + otp);
        return otp;
    }

    boolean verifyOtp(String userId, String otp) {
        String expected = pendingOtp.get(userId);
        if (expected != null && otp != null && expected.equals(otp.trim())) {
            pendingOtp.remove(userId);
            return true;
        }
        return false;
    }

    String lastOtp(String key) {
        if (key == null) {
            return null;
        }
        String k = key.trim();
        String otp = lastOtpByKey.get(k.toLowerCase(Locale.ROOT));
        if (otp == null) {
            otp = lastOtpByKey.get(digits(k));
        }
        return otp;
    }

    private List<String> otpKeys(ObjectNode user) {
        List<String> keys = new ArrayList<>();
        keys.add(Http.text(user, "id"));
        String email = Http.text(user, "email");
        if (!Http.isEmpty(email)) {
            keys.add(email.trim().toLowerCase(Locale.ROOT));
        }
        String phone = digits(Http.text(user, "phone"));
        if (!phone.isEmpty()) {
            keys.add(phone);
            String code = digits(Http.text(user, "countryCode"));
            if (!code.isEmpty()) {
                keys.add(code + phone);
            }
        }
        return keys;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    // ---------------------------------------------------------------------------------------
    // Companies, roles, subscriptions
    // ---------------------------------------------------------------------------------------

    private void createDemoCompany() {
        ObjectNode demo = dayBook.companyFields();
        demo.put("companyId", DEMO_COMPANY_ID);
        demo.put("_id", DEMO_COMPANY_ID);
        demo.put("masterId", "1");
        demo.put("isDemo", true);
        demo.put("isSync", true);
        demo.put("isDeleted", false);
        demo.put("status", "active");
        demo.put("userId", "demo-admin");
        demo.put("userEmail", "demo@trading.example");
        demo.put("createdBy", "demo-admin");
        demo.put("subscriptionDate", fileTime);
        if (!demo.has("dataVersion")) {
            demo.put("dataVersion", 1);
        }
        companies.put(DEMO_COMPANY_ID, demo);
        companyUsers.put(DEMO_COMPANY_ID, new LinkedHashSet<>());
    }

    /**
     * The company as sent to a user: the server's clock as currentTime, and for the demo company
     * its own validity (a year past the server's clock; the demo is no subscription).
     */
    ObjectNode companyView(ObjectNode company) {
        ObjectNode view = company.deepCopy();
        long now = now();
        view.put("currentTime", now);
        if (view.path("isDemo").asBoolean(false)) {
            view.put("subscriptionExp", now + 365 * DAY_MS);
        } else {
            ObjectNode subscription = subscriptions.get(Http.text(company, "subscriptionId"));
            if (subscription != null) {
                view.put("subscriptionExp", subscription.path("subscriptionExpiryDate").asLong());
            }
        }
        return view;
    }

    boolean isMember(String companyId, String userId) {
        Set<String> members = companyUsers.get(companyId);
        return members != null && members.contains(userId);
    }

    List<ObjectNode> companiesOf(String userId) {
        List<ObjectNode> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : companyUsers.entrySet()) {
            if (entry.getValue().contains(userId) && companies.containsKey(entry.getKey())) {
                list.add(companies.get(entry.getKey()));
            }
        }
        return list;
    }

    void addMember(String companyId, String userId, boolean admin, String assignedBy) {
        companyUsers.computeIfAbsent(companyId, k -> new LinkedHashSet<>()).add(userId);
        String key = roleKey(companyId, userId);
        if (!roles.containsKey(key)) {
            ObjectNode role = Http.obj();
            role.put("userId", userId);
            role.put("companyId", companyId);
            role.put("assignedBy", assignedBy);
            role.put("status", "active");
            role.put("isSignedIn", "true");
            ObjectNode rolesMap = role.putObject("permissions").putObject("roles");
            if (admin) {
                rolesMap.putObject("Admin").put("id", "Admin").put("hasAccess", true);
            } else {
                rolesMap.putObject("Dashboard").put("id", "Dashboard").put("hasAccess", true);
            }
            role.put("updatedAtMillis", stamp());
            roles.put(key, role);
        }
    }

    static String roleKey(String companyId, String userId) {
        return companyId + "|" + userId;
    }

    /**
     * Test aid standing in for the desktop connector: the user gets an own company with the
     * shipped data, under a trial subscription that has already expired (the server never holds a
     * paid or running one). Returns the new company id.
     */
    String addExpiredTrialCompany(ObjectNode user) {
        String userId = Http.text(user, "id");
        long now = now();
        String subscriptionId = "sub-" + newId().substring(0, 8);
        ObjectNode subscription = Http.obj();
        subscription.put("subscriptionId", subscriptionId);
        subscription.put("adminUserId", userId);
        subscription.put("adminUserEmail", Http.text(user, "email"));
        subscription.put("type", "trial");
        subscription.put("status", "expired");
        subscription.put("subscriptionDate", now - 30 * DAY_MS);
        subscription.put("subscriptionExpiryDate", now - 16 * DAY_MS);
        subscription.put("activationDate", now - 30 * DAY_MS);
        subscription.put("createdAt", now - 30 * DAY_MS);
        subscription.put("version", 2);
        subscription.put("isDemo", false);
        subscription.put("isInternational", false);
        subscription.put("totalDeviceCount", DEVICE_LIMIT);
        subscription.put("currentPlanName", "Trial");
        subscription.put("tallyLicense", "TL-" + subscriptionId.substring(4));
        subscription.put("tallyLicenseType", "Silver");
        subscription.putArray("allowedFeatures");
        String companyId = "cmp-" + newId().substring(0, 8);
        subscription.putArray("companyIds").add(companyId);
        subscriptions.put(subscriptionId, subscription);

        ObjectNode company = dayBook.companyFields();
        company.put("companyId", companyId);
        company.put("_id", companyId);
        company.put("masterId", String.valueOf(next()));
        company.put("name", Http.text(company, "name") + " (" + Http.text(user, "email") + ")");
        company.put("isDemo", false);
        company.put("isSync", true);
        company.put("isDeleted", false);
        company.put("status", "active");
        company.put("userId", userId);
        company.put("userEmail", Http.text(user, "email"));
        company.put("createdBy", userId);
        company.put("subscriptionId", subscriptionId);
        company.put("subscriptionDate", now - 30 * DAY_MS);
        if (!company.has("dataVersion")) {
            company.put("dataVersion", 1);
        }
        companies.put(companyId, company);
        addMember(companyId, userId, true, userId);
        log.info("Connected company " + companyId + " for " + Http.text(user, "email") + " under expired trial " + subscriptionId);
        return companyId;
    }

    /** The subscriptions the user belongs to, each with its companies and expiry. */
    ArrayNode subscriptionCompanies(String userId) {
        ArrayNode list = Http.arr();
        for (ObjectNode subscription : subscriptions.values()) {
            ArrayNode companiesNode = Http.arr();
            boolean member = userId.equals(Http.text(subscription, "adminUserId"));
            for (ObjectNode company : companies.values()) {
                if (Http.text(subscription, "subscriptionId").equals(Http.text(company, "subscriptionId"))
                        && isMember(Http.text(company, "companyId"), userId)) {
                    companiesNode.add(companyView(company));
                    member = true;
                }
            }
            if (member) {
                ObjectNode item = list.addObject();
                item.set("subscription", subscription.deepCopy());
                item.set("companies", companiesNode);
                item.put("expiry", subscription.path("subscriptionExpiryDate").asLong());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // Devices
    // ---------------------------------------------------------------------------------------

    /** An earlier registration of the same device (same instance id or identifier), or null. */
    ObjectNode findDevice(String subscriptionId, JsonNode registration) {
        String instanceId = Http.text(registration, "instanceId");
        String identifier = Http.text(registration, "identifier");
        String deviceId = Http.text(registration, "deviceId");
        for (ObjectNode device : devices.values()) {
            if (!java.util.Objects.equals(subscriptionId, Http.text(device, "subscriptionId"))) {
                continue;
            }
            if ((!Http.isEmpty(deviceId) && deviceId.equals(Http.text(device, "deviceId")))
                    || (!Http.isEmpty(instanceId) && instanceId.equals(Http.text(device, "instanceId")))
                    || (!Http.isEmpty(identifier) && identifier.equals(Http.text(device, "identifier")))) {
                return device;
            }
        }
        return null;
    }

    int activeDevices(String subscriptionId) {
        int count = 0;
        for (ObjectNode device : devices.values()) {
            if (subscriptionId.equals(Http.text(device, "subscriptionId")) && !"inactive".equalsIgnoreCase(Http.text(device, "status"))) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------------------------------
    // Entries uploaded from the phone
    // ---------------------------------------------------------------------------------------

    /** Stores the entries (by _id, replacing an earlier one) and returns them as stored. */
    ArrayNode putEntries(String kind, String companyId, String userId, JsonNode list) {
        ArrayNode stored = Http.arr();
        if (list == null || !list.isArray()) {
            return stored;
        }
        LinkedHashMap<String, ObjectNode> byId = entries.computeIfAbsent(kind, k -> new HashMap<>())
                .computeIfAbsent(companyId == null ? "" : companyId, k -> new LinkedHashMap<>());
        for (JsonNode item : list) {
            if (!(item instanceof ObjectNode)) {
                continue;
            }
            ObjectNode entry = ((ObjectNode) item).deepCopy();
            String id = Http.text(entry, "_id");
            if (Http.isEmpty(id)) {
                id = newId();
                entry.put("_id", id);
            }
            ObjectNode previous = byId.get(id);
            if (previous != null && previous.has("createdAt") && !entry.has("createdAt")) {
                entry.set("createdAt", previous.get("createdAt"));
            }
            if (companyId != null && !entry.hasNonNull("companyId")) {
                entry.put("companyId", companyId);
            }
            if (userId != null && !entry.hasNonNull("userId")) {
                entry.put("userId", userId);
            }
            if (Http.isEmpty(Http.text(entry, "status"))) {
                entry.put("status", "Open");
            }
            entry.put("serverUpdatedAt", stamp());
            byId.remove(id);
            byId.put(id, entry);
            stored.add(entry.deepCopy());
        }
        return stored;
    }

    /** Entries changed after the given server time, oldest first, one page. */
    ArrayNode listEntries(String kind, String companyId, long after, boolean all, int skip, int limit) {
        ArrayNode page = Http.arr();
        Map<String, LinkedHashMap<String, ObjectNode>> byCompany = entries.get(kind);
        LinkedHashMap<String, ObjectNode> byId = byCompany == null ? null : byCompany.get(companyId == null ? "" : companyId);
        if (byId == null) {
            return page;
        }
        List<ObjectNode> matching = new ArrayList<>();
        for (ObjectNode entry : byId.values()) {
            if (all || entry.path("serverUpdatedAt").asLong() > after) {
                matching.add(entry);
            }
        }
        matching.sort((a, b) -> Long.compare(a.path("serverUpdatedAt").asLong(), b.path("serverUpdatedAt").asLong()));
        int from = Math.max(0, skip);
        int to = limit > 0 ? Math.min(matching.size(), from + limit) : matching.size();
        for (int i = from; i < to; i++) {
            page.add(matching.get(i).deepCopy());
        }
        return page;
    }

    ObjectNode findEntry(String kind, String id) {
        Map<String, LinkedHashMap<String, ObjectNode>> byCompany = entries.get(kind);
        if (byCompany == null) {
            return null;
        }
        for (LinkedHashMap<String, ObjectNode> byId : byCompany.values()) {
            ObjectNode entry = byId.get(id);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers on JSON
    // ---------------------------------------------------------------------------------------

    /** Copies every field of the patch onto the target, descending into objects. */
    static void merge(ObjectNode target, JsonNode patch) {
        if (patch == null || !patch.isObject()) {
            return;
        }
        Iterator<Map.Entry<String, JsonNode>> fields = patch.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            JsonNode existing = target.get(field.getKey());
            if (existing instanceof ObjectNode && field.getValue().isObject()) {
                merge((ObjectNode) existing, field.getValue());
            } else {
                target.set(field.getKey(), field.getValue().deepCopy());
            }
        }
    }
}
