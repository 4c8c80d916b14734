// Stands in for the app's own server: the account calls (user exists, sign-up, sign-in, forgot
// password, one-time password send and verify, token create and refresh, user read and update,
// partner and referral codes, company users, app settings, sign-out).
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Locale;

import in.elveza.stubserver.Http.HttpError;
import in.elveza.stubserver.Http.Reply;
import in.elveza.stubserver.Http.Request;
import in.elveza.stubserver.Http.Router;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The signed-in user of the request (its Authorization token), or 401. */
    static ObjectNode auth(ServerState state, Request request) {
        String userId = state.userIdForToken(request.header("Authorization"));
        ObjectNode user = userId == null ? null : state.users.get(userId);
        if (user == null) {
            throw HttpError.of(401, "Invalid token");
        }
        return user;
    }

    static String id(ObjectNode user) {
        return Http.text(user, "id");
    }

    static void register(Router router, ServerState state) {
        router.get("user/exists", request -> {
            String email = request.q("email");
            if (Http.isEmpty(email)) {
                throw HttpError.of(400, "Email is required");
            }
            return Reply.json(Http.message(state.userByEmail(email) != null ? "true" : "false"));
        });

        router.post("user/signup", request -> {
            ObjectNode body = request.jsonObject();
            String email = Http.text(body, "email");
            String password = Http.text(body, "password");
            if (Http.isEmpty(email) || !email.contains("@")) {
                throw HttpError.of(400, "A valid email is required");
            }
            if (Http.isEmpty(password)) {
                throw HttpError.of(400, "A password is required");
            }
            if (state.userByEmail(email) != null) {
                throw HttpError.of(409, "Email already registered");
            }
            ObjectNode user = state.createUser(body, password);
            state.log.info("Signed up " + email + " as " + id(user));
            return Reply.json(state.userView(user));
        });

        router.post("user/signin", request -> {
            ObjectNode body = request.jsonObject();
            ObjectNode user = state.userByEmail(Http.text(body, "email"));
            if (user == null) {
                throw HttpError.of(404, "This email is not registered with us");
            }
            if (!state.checkPassword(id(user), Http.text(body, "password"))) {
                throw HttpError.of(401, "Incorrect password");
            }
            user.put("isSignedIn", "true");
            state.log.info("Signed in " + Http.text(user, "email"));
            return Reply.json(state.userView(user));
        });

        router.post("user/forgotpassword", request -> {
            ObjectNode user = state.userByEmail(Http.text(request.jsonObject(), "email"));
            if (user == null) {
                throw HttpError.of(404, "This email is not registered with us");
            }
            String resetCode = state.newToken().substring(0, 12);
            state.log.info("Mail to " + Http.text(user, "email") + ": password reset code " + resetCode);
            return Reply.ok("A link to reset your password has been sent to " + Http.text(user, "email"));
        });

        router.get("miscellaneous/ip", request -> Reply.json(Http.obj().put("ip", request.remoteAddress)));

        router.post("user/token", request -> {
            ObjectNode body = request.jsonObject();
            String userId = Http.text(body, "userId");
            String presented = Http.text(body, "token");
            String owner = state.userIdForToken(presented);
            String headerOwner = state.userIdForToken(request.header("Authorization"));
            if (userId == null || !userId.equals(owner) || (headerOwner != null && !headerOwner.equals(userId))) {
                throw HttpError.of(401, "Invalid token");
            }
            ObjectNode view = state.userView(state.users.get(userId));
            ((ObjectNode) view.get("userToken")).put("token", state.issueAccessToken(userId));
            return Reply.json(view);
        });

        router.get("user/token/refresh", request -> {
            ObjectNode user = auth(state, request);
            String asked = request.q("userId");
            if (asked != null && !asked.equals(id(user))) {
                throw HttpError.of(401, "Invalid token");
            }
            return Reply.json(Http.obj().put("token", state.issueAccessToken(id(user))));
        });

        router.post("user/send-otp", request -> {
            ObjectNode caller = auth(state, request);
            String userId = Http.text(request.jsonObject(), "userId");
            ObjectNode user = userId == null ? caller : state.users.get(userId);
            if (user == null) {
                throw HttpError.of(404, "User not found");
            }
            if (Http.isEmpty(Http.text(user, "phone"))) {
                throw HttpError.of(400, "Add a mobile number first");
            }
            state.sendOtp(user);
            return Reply.json(Http.obj().put("message", "OTP sent to " + Http.text(user, "phone")).put("timeOut", 30));
        });

        router.post("user/verify-otp", request -> {
            ObjectNode caller = auth(state, request);
            ObjectNode body = request.jsonObject();
            String userId = Http.text(body, "userId");
            if (userId == null) {
                userId = id(caller);
            }
            ObjectNode user = state.users.get(userId);
            if (user == null) {
                throw HttpError.of(404, "User not found");
            }
            if (!state.verifyOtp(userId, Http.text(body, "otp"))) {
                throw HttpError.of(402, "Incorrect OTP");
            }
            state.verifiedPhones.add(userId + "|" + Http.text(user, "phone"));
            state.log.info("Verified mobile of " + Http.text(user, "email"));
            return Reply.ok("OTP verified");
        });

        Http.Handler getUser = request -> {
            auth(state, request);
            String userId = request.q("id");
            ObjectNode user = userId == null ? null : state.users.get(userId);
            if (user == null) {
                throw HttpError.of(404, "User not found");
            }
            return Reply.json(state.userView(user));
        };
        router.get("user", getUser);
        router.get("user/id", getUser);

        router.put("user", request -> {
            ObjectNode caller = auth(state, request);
            ObjectNode body = request.jsonObject();
            String userId = Http.text(body, "id");
            ObjectNode user = state.users.get(userId == null ? id(caller) : userId);
            if (user == null) {
                throw HttpError.of(404, "User not found");
            }
            ObjectNode patch = body.deepCopy();
            patch.remove("id");
            patch.remove("email");
            patch.remove("userToken");
            patch.remove("createdAt");
            String password = Http.text(patch, "password");
            patch.remove("password");
            if (!Http.isEmpty(password)) {
                state.setPassword(id(user), password);
            }
            ServerState.merge(user, patch);
            return Reply.json(state.userView(user));
        });

        router.post("user/verification/resend", request -> {
            ObjectNode user = auth(state, request);
            state.log.info("Mail to " + Http.text(user, "email") + ": please verify your email address");
            return Reply.json(state.userView(user));
        });

        router.put("user/partner", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            for (String field : new String[]{"partnerCode", "utmSource", "utmMedium", "utmTerm", "utmContent", "utmCampaign", "referralKeyword"}) {
                if (body.hasNonNull(field)) {
                    user.set(field, body.get(field));
                }
            }
            return Reply.ok("Partner code updated");
        });

        router.get("partner", request -> {
            auth(state, request);
            String code = request.q("code");
            if (Http.isEmpty(code)) {
                throw HttpError.of(404, "Partner not found");
            }
            if ("PNACC1".equalsIgnoreCase(code)) {
                // the one partner firm the server knows by its code, with its branding (about text) switched on
                ObjectNode answer = Http.obj();
                ObjectNode partner = answer.putObject("partner").put("code", "PNACC1").put("name", "Pune Accounting Services")
                        .put("countryCode", "+91").put("phone", "9822012345").put("email", "help@puneaccounting.example")
                        .put("address", "402 Deccan Tower, Pune 411004").put("isDummy", false);
                partner.putObject("partnerBranding").put("isEnabled", true).put("hideContactNumber", false)
                        .put("aboutDesc", "Tally partner since 2009: set-up, training and support for Pune's traders.");
                answer.putNull("salesPerson");
                return Reply.json(answer);
            }
            for (ObjectNode user : state.users.values()) {
                if (code.equalsIgnoreCase(Http.text(user, "partnerCode"))) {
                    ObjectNode answer = Http.obj();
                    ObjectNode partner = answer.putObject("partner");
                    partner.put("code", code);
                    partner.put("name", "Partner " + code);
                    partner.put("countryCode", "+91");
                    partner.put("isDummy", true);
                    answer.putNull("salesPerson");
                    return Reply.json(answer);
                }
            }
            throw HttpError.of(404, "Partner not found");
        });

        router.post("user/referral", request -> {
            ObjectNode user = auth(state, request);
            String code = Http.text(request.jsonObject(), "referenceCode");
            if (Http.isEmpty(code)) {
                throw HttpError.of(400, "A referral code is required");
            }
            boolean known = false;
            for (ObjectNode other : state.users.values()) {
                if (other != user && code.equalsIgnoreCase(Http.text(other, "referralCode"))) {
                    known = true;
                }
            }
            if (!known) {
                throw HttpError.of(404, "Invalid referral code");
            }
            user.put("referenceCode", code);
            user.put("referenceUsed", true);
            return Reply.json(state.userView(user));
        });

        router.get("user/company/users", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            if (!state.isMember(companyId, id(user))) {
                throw HttpError.of(403, "You are not permitted to access this company");
            }
            ArrayNode list = Http.arr();
            for (String memberId : state.companyUsers.get(companyId)) {
                ObjectNode member = state.users.get(memberId);
                if (member != null) {
                    list.add(state.memberView(member));
                }
            }
            return Reply.json(list);
        });

        router.post("user/invite", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            if (!state.isMember(companyId, id(user))) {
                throw HttpError.of(403, "You are not permitted to access this company");
            }
            ArrayNode result = Http.arr();
            for (JsonNode invited : request.jsonArray()) {
                String email = Http.text(invited, "email");
                if (Http.isEmpty(email) || !(invited instanceof ObjectNode)) {
                    continue;
                }
                ObjectNode member = state.userByEmail(email);
                if (member == null) {
                    member = state.createUser((ObjectNode) invited, null);
                }
                state.addMember(companyId, id(member), false, id(user));
                state.log.info("Mail to " + email + ": you have been invited to " + companyId);
                result.add(state.memberView(member));
            }
            return Reply.json(result);
        });

        router.get("user/manager/users", request -> {
            ObjectNode user = auth(state, request);
            ArrayNode list = Http.arr();
            String companyId = request.q("companyId");
            String managerId = request.q("managerId");
            for (String memberId : state.companyUsers.getOrDefault(companyId, java.util.Collections.emptySet())) {
                ObjectNode role = state.roles.get(ServerState.roleKey(companyId, memberId));
                // the manager and the users who report to them (the app's owner pickers list the manager too)
                if (managerId != null && (managerId.equals(memberId)
                        || role != null && managerId.equals(Http.text(role.path("permissions"), "managerId")))) {
                    list.add(state.memberView(state.users.get(memberId)));
                }
            }
            return Reply.json(list);
        });

        router.get("user/possible/managers", request -> {
            auth(state, request);
            ArrayNode list = Http.arr();
            String companyId = request.q("companyId");
            String requested = request.q("requestedUserId");
            for (String memberId : state.companyUsers.getOrDefault(companyId, java.util.Collections.emptySet())) {
                if (!memberId.equals(requested) && state.users.containsKey(memberId)) {
                    list.add(state.memberView(state.users.get(memberId)));
                }
            }
            return Reply.json(list);
        });

        router.post("user/signout", request -> {
            ObjectNode user = auth(state, request);
            JsonNode deviceIds = request.jsonObject().get("deviceIds");
            if (deviceIds != null) {
                for (JsonNode deviceId : deviceIds) {
                    ObjectNode device = state.devices.get(deviceId.asText());
                    if (device != null) {
                        device.put("status", "inactive");
                    }
                }
            }
            state.revokeToken(request.header("Authorization"));
            user.put("isSignedIn", "false");
            state.log.info("Signed out " + Http.text(user, "email"));
            return Reply.ok("Signed out");
        });

        router.post("user/desktopsetup/email", request -> {
            ObjectNode user = auth(state, request);
            state.log.info("Mail to " + Http.text(user, "email") + ": download link of the desktop connector");
            return Reply.ok("Download link sent to " + Http.text(user, "email"));
        });

        router.get("user/offer", request -> {
            auth(state, request);
            throw HttpError.of(404, "No offer available");
        });

        router.get("device/installation", request -> {
            ObjectNode user = auth(state, request);
            boolean ownCompany = false;
            for (ObjectNode company : state.companiesOf(id(user))) {
                ownCompany |= !company.path("isDemo").asBoolean(false);
            }
            return Reply.json(Http.obj().put("erpRegistered", ownCompany).put("connectorRegistered", ownCompany));
        });

        router.post("miscellaneous/ticket", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            state.log.info("Support ticket from " + Http.text(user, "email") + " (" + Http.text(body, "type") + "): "
                    + Http.text(body, "subject") + " - " + Http.text(body, "message"));
            return Reply.json(Http.obj().put("statusCode", 200).put("message", "Ticket created")
                    .put("description", "We will get back to you at " + Http.text(user, "email")));
        });

        Http.Handler getSettings = request -> {
            ObjectNode user = auth(state, request);
            ArrayNode stored = state.appSettings.get(settingsKey(request, user));
            if (!"GET".equals(request.method)) {
                ArrayNode merged = stored == null ? Http.arr() : stored;
                for (JsonNode setting : request.jsonArray()) {
                    String key = Http.text(setting, "key");
                    boolean replaced = false;
                    for (int i = 0; i < merged.size(); i++) {
                        if (key != null && key.equals(Http.text(merged.get(i), "key"))) {
                            merged.set(i, setting.deepCopy());
                            replaced = true;
                        }
                    }
                    if (!replaced) {
                        merged.add(setting.deepCopy());
                    }
                }
                for (JsonNode setting : merged) {
                    if (setting instanceof ObjectNode && !setting.has("lastUpdatedAt")) {
                        ((ObjectNode) setting).put("lastUpdatedAt", state.now());
                    }
                }
                state.appSettings.put(settingsKey(request, user), merged);
                stored = merged;
            }
            return Reply.json(stored == null ? Http.arr() : stored);
        };
        router.get("user/appsettings/{entity}", getSettings);
        router.post("user/appsettings/{entity}", getSettings);
    }

    private static String settingsKey(Request request, ObjectNode user) {
        String entity = request.param("entity").toLowerCase(Locale.ROOT);
        // "company" settings are shared by the company's users, "user" settings follow the user,
        // "usercompany" settings belong to the user within one company.
        String companyId = request.q("companyId");
        switch (entity) {
            case "company":
                return entity + "|" + companyId;
            case "user":
                return entity + "|" + id(user);
            default:
                return entity + "|" + id(user) + "|" + companyId;
        }
    }
}
