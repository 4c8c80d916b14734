// Stands in for the app's own server: companies (list, one company, its update and images, the
// demo company), subscriptions (none paid or running: a purchase only opens an unpaid checkout
// session), plans, device registration with its device limit, and roles.
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import in.elveza.stubserver.Http.HttpError;
import in.elveza.stubserver.Http.Reply;
import in.elveza.stubserver.Http.Request;
import in.elveza.stubserver.Http.Router;

import static in.elveza.stubserver.AccountRoutes.auth;
import static in.elveza.stubserver.AccountRoutes.id;

final class CompanyRoutes {

    private CompanyRoutes() {
    }

    /** The company the request names, which the user must belong to: 404 or 403 otherwise. */
    static ObjectNode company(ServerState state, ObjectNode user, String companyId) {
        ObjectNode company = companyId == null ? null : state.companies.get(companyId);
        if (company == null) {
            throw HttpError.of(404, "Company not found");
        }
        if (!state.isMember(companyId, id(user))) {
            throw HttpError.of(403, "You are not permitted to access this company");
        }
        return company;
    }

    static void register(Router router, ServerState state, String baseUrl) {
        router.get("company/list", request -> {
            ObjectNode user = auth(state, request);
            ArrayNode list = Http.arr();
            for (ObjectNode company : state.companiesOf(id(user))) {
                list.add(state.companyView(company));
            }
            return Reply.json(list);
        });

        router.get("subscription/companies", request -> {
            ObjectNode user = auth(state, request);
            return Reply.json(state.subscriptionCompanies(id(user)));
        });

        router.get("subscription", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode subscription = subscriptionOf(state, user, request.q("subscriptionId"));
            return Reply.json(subscription);
        });

        router.get("subscription/audit", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode subscription = subscriptionOf(state, user, request.q("subscriptionId"));
            String subscriptionId = Http.text(subscription, "subscriptionId");
            // in the app's SubscriptionAudit shape: the subscription's creation with its dates and devices, then each
            // company in it, added by its user
            ArrayNode audit = Http.arr();
            ObjectNode created = audit.addObject();
            created.put("subscriptionId", subscriptionId);
            created.put("activityType", "create");
            created.put("time", subscription.path("createdAt").asLong());
            created.put("startDate", subscription.path("subscriptionDate").asLong());
            created.put("endDate", subscription.path("subscriptionExpiryDate").asLong());
            ObjectNode product = created.putArray("productDetails").addObject();
            product.put("productId", Http.text(subscription, "currentPlanName"));
            product.put("deviceCount", subscription.path("totalDeviceCount").asInt(ServerState.DEVICE_LIMIT));
            for (ObjectNode company : state.companies.values()) {
                if (subscriptionId.equals(Http.text(company, "subscriptionId"))) {
                    ObjectNode added = audit.addObject();
                    added.put("subscriptionId", subscriptionId);
                    added.put("activityType", "company_add");
                    added.put("time", company.path("subscriptionDate").asLong());
                    added.putArray("companyIds").add(Http.text(company, "companyId"));
                    added.put("name", Http.text(company, "name"));
                    added.put("email", Http.text(company, "userEmail"));
                }
            }
            return Reply.json(audit);
        });

        router.put("subscription/session", request -> {
            ObjectNode user = auth(state, request);
            String sessionId = "cs_" + state.newToken().substring(0, 20);
            ObjectNode session = Http.obj();
            session.put("sessionId", sessionId);
            session.put("subscriptionId", Http.text(request.jsonObject(), "id"));
            session.put("userId", id(user));
            session.put("status", "unpaid");
            session.put("createdAt", state.now());
            state.checkoutSessions.put(sessionId, session);
            state.log.info("Checkout session " + sessionId + " opened for " + Http.text(user, "email") + " (stays unpaid)");
            return Reply.json(Http.obj().put("sessionId", sessionId));
        });

        router.get("plan/details", request -> {
            auth(state, request);
            return Reply.json(plans());
        });

        router.get("company", request -> {
            ObjectNode user = auth(state, request);
            return Reply.json(state.companyView(company(state, user, request.q("companyId"))));
        });

        router.put("company", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            ObjectNode company = company(state, user, Http.text(body, "companyId"));
            ObjectNode patch = body.deepCopy();
            for (String fixed : new String[]{"companyId", "_id", "isDemo", "subscriptionId", "subscriptionExp", "subscriptionDate",
                    "currentTime", "userId", "dataVersion"}) {
                patch.remove(fixed);
            }
            ServerState.merge(company, patch);
            return Reply.ok("Company updated");
        });

        Http.Handler image = request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            ObjectNode company = company(state, user, Http.text(body, "companyId"));
            ObjectNode settings = settingsOf(company);
            String type = Http.text(body, "type");
            settings.put("signature".equalsIgnoreCase(type) ? "signatureUrl" : "logoUrl", Http.text(body, "url"));
            return Reply.json(state.companyView(company));
        };
        router.put("company/image/upload", image);
        router.put("company/image/update", image);
        router.put("company/image/delete", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode company = company(state, user, request.q("companyId"));
            settingsOf(company).remove("signature".equalsIgnoreCase(request.q("type")) ? "signatureUrl" : "logoUrl");
            return Reply.json(state.companyView(company));
        });

        router.post("company/demo/assign", request -> {
            ObjectNode user = auth(state, request);
            state.addMember(ServerState.DEMO_COMPANY_ID, id(user), true, "demo-admin");
            state.log.info("Assigned " + Http.text(user, "email") + " to the demo company");
            return Reply.json(state.companyView(state.companies.get(ServerState.DEMO_COMPANY_ID)));
        });

        router.get("user/permission", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            String userId = request.q("userId") != null ? request.q("userId") : id(user);
            company(state, user, companyId);
            ObjectNode role = state.roles.get(ServerState.roleKey(companyId, userId));
            if (role == null) {
                throw HttpError.of(403, "You are not permitted to access this company");
            }
            return Reply.json(role);
        });

        router.put("user/permission", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            // the query's userId is the caller; the body's userId the user whose role is saved
            ObjectNode role = request.jsonObject().deepCopy();
            String userId = Http.text(role, "userId") != null ? Http.text(role, "userId") : request.q("userId");
            company(state, user, companyId);
            ObjectNode callerRole = state.roles.get(ServerState.roleKey(companyId, id(user)));
            if (callerRole == null || !callerRole.path("permissions").path("roles").has("Admin")) {
                throw HttpError.of(403, "Only an admin can change permissions");
            }
            if (!state.isMember(companyId, userId)) {
                throw HttpError.of(404, "User not found in this company");
            }
            role.put("userId", userId);
            role.put("companyId", companyId);
            role.put("assignedBy", id(user));
            role.put("assignedByName", Http.text(user, "userName"));
            if (Http.isEmpty(Http.text(role, "status"))) {
                role.put("status", "active");
            }
            role.put("updatedAtMillis", state.stamp());
            state.roles.put(ServerState.roleKey(companyId, userId), role);
            return Reply.ok("Success");
        });

        // Devices: a plain registration per device, and one per device within a subscription.
        router.post("device", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            ObjectNode device = state.findDevice(null, body);
            if (device == null) {
                device = newDevice(state, body, null, user);
            } else {
                ServerState.merge(device, withoutIds(body));
                device.put("status", "active");
            }
            return Reply.json(device);
        });

        router.post("device/subscription", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            String subscriptionId = Http.text(body, "subscriptionId");
            ObjectNode subscription = subscriptionOf(state, user, subscriptionId);
            ObjectNode device = state.findDevice(subscriptionId, body);
            boolean active = device != null && !"inactive".equalsIgnoreCase(Http.text(device, "status"));
            if (!active && state.activeDevices(subscriptionId) >= subscription.path("totalDeviceCount").asInt(ServerState.DEVICE_LIMIT)) {
                throw HttpError.of(405, "You have reached the device limit of your subscription. Deactivate a device or buy more.");
            }
            if (device == null) {
                device = newDevice(state, body, subscriptionId, user);
            } else {
                ServerState.merge(device, withoutIds(body));
                device.put("status", "active");
            }
            return Reply.json(device);
        });

        Http.Handler updateDevice = request -> {
            auth(state, request);
            String deviceId = request.q("id") != null ? request.q("id") : Http.text(request.jsonObject(), "deviceId");
            ObjectNode device = deviceId == null ? null : state.devices.get(deviceId);
            if (device == null) {
                throw HttpError.of(404, "Device not found");
            }
            ObjectNode patch = withoutIds(request.jsonObject());
            patch.remove("status");
            ServerState.merge(device, patch);
            device.put("lastAccessed", state.now());
            return Reply.ok("Device updated");
        };
        router.put("device", updateDevice);
        router.put("device/subscription", updateDevice);

        router.get("device/user", request -> {
            ObjectNode user = auth(state, request);
            String userId = request.q("userId") != null ? request.q("userId") : id(user);
            String subscriptionId = request.q("subscriptionId");
            ArrayNode list = Http.arr();
            for (ObjectNode device : state.devices.values()) {
                if (userId.equals(Http.text(device, "userId"))
                        && (subscriptionId == null || subscriptionId.equals(Http.text(device, "subscriptionId")))) {
                    list.add(device.deepCopy());
                }
            }
            return Reply.json(list);
        });

        router.get("device/list", request -> {
            ObjectNode user = auth(state, request);
            String subscriptionId = request.q("subscriptionId");
            subscriptionOf(state, user, subscriptionId);
            ArrayNode list = Http.arr();
            for (ObjectNode device : state.devices.values()) {
                if (subscriptionId.equals(Http.text(device, "subscriptionId")) && !"inactive".equalsIgnoreCase(Http.text(device, "status"))) {
                    list.add(device.deepCopy());
                }
            }
            return Reply.json(list);
        });

        router.post("device/deactivate", request -> {
            ObjectNode user = auth(state, request);
            int count = 0;
            JsonNode ids = request.jsonObject().get("deviceIds");
            if (ids != null) {
                for (JsonNode deviceId : ids) {
                    ObjectNode device = state.devices.get(deviceId.asText());
                    if (device == null) {
                        continue;
                    }
                    ObjectNode subscription = state.subscriptions.get(Http.text(device, "subscriptionId"));
                    boolean own = id(user).equals(Http.text(device, "userId"));
                    boolean admin = subscription != null && id(user).equals(Http.text(subscription, "adminUserId"));
                    if (!own && !admin) {
                        throw HttpError.of(403, "You cannot deactivate this device");
                    }
                    device.put("status", "inactive");
                    count++;
                }
            }
            return Reply.ok(count + " device(s) deactivated");
        });
    }

    /** A subscription the user belongs to, or 404/403. The server never holds a paid one. */
    static ObjectNode subscriptionOf(ServerState state, ObjectNode user, String subscriptionId) {
        ObjectNode subscription = subscriptionId == null ? null : state.subscriptions.get(subscriptionId);
        if (subscription == null) {
            throw HttpError.of(404, "Subscription not found");
        }
        boolean member = id(user).equals(Http.text(subscription, "adminUserId"));
        for (ObjectNode company : state.companies.values()) {
            if (subscriptionId.equals(Http.text(company, "subscriptionId")) && state.isMember(Http.text(company, "companyId"), id(user))) {
                member = true;
            }
        }
        if (!member) {
            throw HttpError.of(403, "You are not part of this subscription");
        }
        return subscription.deepCopy();
    }

    private static ObjectNode newDevice(ServerState state, ObjectNode body, String subscriptionId, ObjectNode user) {
        ObjectNode device = withoutIds(body);
        String deviceId = state.newId();
        device.put("deviceId", deviceId);
        device.put("userId", id(user));
        device.put("email", Http.text(user, "email"));
        if (subscriptionId != null) {
            device.put("subscriptionId", subscriptionId);
        } else {
            device.remove("subscriptionId");
        }
        device.put("status", "active");
        device.put("domain", "PROD");
        device.put("lastAccessed", state.now());
        state.devices.put(deviceId, device);
        state.log.info("Registered device " + deviceId + (subscriptionId == null ? "" : " in " + subscriptionId) + " for " + Http.text(user, "email"));
        return device;
    }

    private static ObjectNode withoutIds(JsonNode body) {
        ObjectNode copy = body instanceof ObjectNode ? ((ObjectNode) body).deepCopy() : Http.obj();
        copy.remove("deviceId");
        copy.remove("userId");
        copy.remove("subscriptionId");
        return copy;
    }

    private static ObjectNode settingsOf(ObjectNode company) {
        JsonNode settings = company.get("companySettings");
        if (settings instanceof ObjectNode) {
            return (ObjectNode) settings;
        }
        return company.putObject("companySettings");
    }

    /**
     * The plans on sale. plan/details is read by two screens with different shapes (the legacy
     * sheet's PlanDetail and the subscription sheet's plan with its feature packs), so each plan
     * carries the fields of both.
     */
    static ArrayNode plans() {
        ArrayNode plans = Http.arr();
        String[][] rows = {
                {"plan-basic-12", "Basic", "1", "12", "4999", "Data entry"},
                {"plan-pro-12", "Pro", "2", "12", "9999", "Data entry,Check-in and check-out,Follow-ups,Multiple reminders"},
        };
        for (String[] row : rows) {
            ObjectNode plan = plans.addObject();
            plan.put("planId", row[0]);
            plan.put("productId", row[0]);
            plan.put("name", row[1]);
            plan.put("planName", row[1]);
            plan.put("planLevel", Integer.parseInt(row[2]));
            plan.put("months", Integer.parseInt(row[3]));
            plan.put("status", "active");
            plan.put("desc", row[1] + " plan for " + row[3] + " months");
            plan.put("minimumDeviceCount", 1);
            plan.put("maximumDeviceCount", 10);
            plan.set("national", price(Double.parseDouble(row[4])));
            plan.set("intl", price(Double.parseDouble(row[4]) / 80));
            plan.set("intlBasic", price(Double.parseDouble(row[4]) / 100));
            // Fields of the subscription sheet's plan.
            plan.put("planPeriod", Integer.parseInt(row[3]));
            plan.put("planPeriodUnit", "month");
            plan.put("planDesc", row[1] + " plan for " + row[3] + " months");
            ObjectNode pack = plan.putArray("featurePacks").addObject();
            pack.put("productId", row[0]);
            pack.put("featurePackName", row[1]);
            pack.put("featurePackDesc", row[1] + " features");
            pack.put("featurePackLevel", Integer.parseInt(row[2]));
            pack.set("national", price(Double.parseDouble(row[4])));
            pack.set("intl", price(Double.parseDouble(row[4]) / 80));
            pack.set("intlBasic", price(Double.parseDouble(row[4]) / 100));
            pack.put("color", "#1E88E5");
            ArrayNode features = pack.putArray("includeFeatureList");
            for (String feature : row[5].split(",")) {
                features.add(feature);
            }
        }
        return plans;
    }

    private static ObjectNode price(double amount) {
        ObjectNode price = Http.obj();
        price.put("amount", Math.round(amount * 100) / 100.0);
        price.put("gst", 18);
        price.put("offerRate", Math.round(amount * 100) / 100.0);
        price.put("ratepmpd", Math.round(amount / 365 * 100) / 100.0);
        price.put("currency", "INR");
        price.put("credits", 0);
        return price;
    }
}
