// Stands in for the app's own server: the calls around the reports and settings (auto-reminder
// settings and reports, multiple reminders, ledger contacts, invoice auto-share, banners, help
// videos, app version, referrals, templates, file upload addresses, follow-ups, check-in/out,
// wallet, payment links, the ERP launch data and the A/B experiment list).
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import in.elveza.stubserver.Http.HttpError;
import in.elveza.stubserver.Http.Reply;
import in.elveza.stubserver.Http.Router;

import static in.elveza.stubserver.AccountRoutes.auth;
import static in.elveza.stubserver.AccountRoutes.id;
import static in.elveza.stubserver.CompanyRoutes.company;

final class MiscRoutes {

    /** The latest app version the server announces, and the oldest it still accepts. */
    static final int LATEST_VERSION_CODE = 100190602;
    static final String LATEST_VERSION_NAME = "10.19.6";

    private MiscRoutes() {
    }

    static void register(Router router, ServerState state, String baseUrl) {
        reminders(router, state);
        contacts(router, state);
        autoShare(router, state);
        merchantPayments(router, state, baseUrl);
        followUps(router, state);
        punches(router, state);
        wallet(router, state);

        router.post("banner/{page}", request -> {
            ObjectNode answer = Http.obj();
            answer.put("userState", state.users.containsKey(request.header("userid")) ? "registered" : "guest");
            answer.set("slotDetails", state.bannerSlots.getOrDefault(request.param("page"), Http.arr()));
            return Reply.json(answer);
        });

        router.get("miscellaneous/videos", request -> {
            auth(state, request);
            ArrayNode videos = Http.arr();
            String[][] rows = {{"dQw4w9WgXcQ", "setup_company"}, {"aqz-KE-bpKQ", "Reading your dashboard"}, {"ScMzIvxBSi4", "Sending payment reminders"}};
            for (int i = 0; i < rows.length; i++) {
                ObjectNode video = videos.addObject();
                video.put("id", "video-" + (i + 1));
                video.put("videoId", rows[i][0]);
                video.put("name", rows[i][1]);
                video.put("status", "active");
                video.put("videoLink", "https://www.youtube.com/watch?v=" + rows[i][0]);
                video.put("createdAt", String.valueOf(state.fileTime));
            }
            return Reply.json(videos);
        });

        router.get("miscellaneous/appversion", request -> {
            auth(state, request);
            ObjectNode answer = Http.obj();
            answer.put("version", LATEST_VERSION_NAME);
            answer.putNull("blogUrl");
            answer.put("url", "https://play.google.com/store/apps/details?id=in.elveza");
            answer.put("type", request.q("type"));
            answer.putObject("androidAppBundle").put("versionCode", LATEST_VERSION_CODE).put("minRequiredVersionCode", 0);
            return Reply.json(answer);
        });

        router.get("miscellaneous/referral/coupon", request -> {
            auth(state, request);
            return Reply.json(Http.arr());
        });

        router.get("miscellaneous/referrals", request -> {
            ObjectNode user = auth(state, request);
            return Reply.json(referredBy(state, user));
        });

        router.get("miscellaneous/rewards", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode answer = Http.obj();
            answer.put("referralPoints", referralPoints(state, user));
            answer.put("pendingReferrals", 0);
            answer.putNull("rewardsImgUrl");
            ArrayNode rewards = answer.putArray("rewards");
            for (ObjectNode reward : state.rewards) {
                rewards.add(reward.deepCopy());
            }
            return Reply.json(answer);
        });

        // every referral has signed up and earned its 100 points: none is pending; the app's range ends at the start of
        // its last day
        router.get("miscellaneous/referrals/v2", request -> {
            ObjectNode user = auth(state, request);
            ArrayNode list = Http.arr();
            long start = request.qLong("startDate", Long.MIN_VALUE);
            long end = request.qLong("endDate", Long.MAX_VALUE - ServerState.DAY_MS) + ServerState.DAY_MS;
            for (JsonNode referral : "pending".equalsIgnoreCase(request.q("status")) ? Http.arr() : referredBy(state, user)) {
                long signedUp = state.users.get(Http.text(referral, "referenceUserId")).path("createdAt").asLong();
                if (signedUp >= start && signedUp < end) {
                    list.add(((ObjectNode) referral).put("referralStatus", "completed").put("earnPoints", 100)
                            .put("signupOn", signedUp).put("rewardedPointsExpiry", signedUp + 365 * ServerState.DAY_MS));
                }
            }
            return Reply.json(list);
        });

        router.get("miscellaneous/claimed/rewards", request -> {
            ObjectNode user = auth(state, request);
            ArrayNode list = Http.arr();
            long start = request.qLong("startDate", Long.MIN_VALUE);
            long end = request.qLong("endDate", Long.MAX_VALUE - ServerState.DAY_MS) + ServerState.DAY_MS;
            for (ObjectNode claim : state.claimedRewards.getOrDefault(id(user), new ArrayList<>())) {
                if (claim.path("claimedOn").asLong() >= start && claim.path("claimedOn").asLong() < end) {
                    list.add(claim.deepCopy());
                }
            }
            return Reply.json(list);
        });

        // a reward costs its points once, or for each user added or period of extension
        router.post("miscellaneous/redeem/reward", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            ObjectNode reward = null;
            for (ObjectNode offered : state.rewards) {
                if (Http.text(offered, "rewardId") != null && Http.text(offered, "rewardId").equals(Http.text(body, "rewardId"))) {
                    reward = offered;
                }
            }
            if (reward == null) {
                throw HttpError.of(400, "No such reward to redeem");
            }
            JsonNode info = body.path("info");
            int points = reward.path("requiredPoints").asInt() * Math.max(1, info.path("additionalUsers").path("quantity")
                    .asInt(info.path("subscriptionExtention").path("period").asInt(1)));
            if (referralPoints(state, user) < points) {
                throw HttpError.of(400, "Not enough referral points to redeem");
            }
            ObjectNode claim = Http.obj().put("spendPoints", points).put("userId", id(user)).put("rewardId", Http.text(reward, "rewardId"))
                    .put("status", "claimed").put("claimedId", "claim_" + state.newToken().substring(0, 10)).put("claimedOn", state.now());
            claim.set("info", info.deepCopy());
            claim.set("reward", reward.deepCopy());
            state.claimedRewards.computeIfAbsent(id(user), k -> new ArrayList<>()).add(claim);
            ObjectNode answer = Http.obj().put("rewardId", Http.text(reward, "rewardId"));
            answer.set("info", info.deepCopy());
            answer.put("successUrl", Http.text(reward.path("successUrls"), "single"));
            return Reply.json(answer);
        });

        router.get("miscellaneous/templates", request -> {
            auth(state, request);
            ArrayNode templates = Http.arr();
            String[][] rows = {{"tpl-1", "Payment reminder", "Dear customer, Rs. {amount} is due. Please pay at the earliest."},
                    {"tpl-2", "Invoice shared", "Dear customer, your invoice {invoiceNo} of Rs. {amount} is ready."}};
            for (String[] row : rows) {
                templates.addObject().put("templateId", row[0]).put("templateTitle", row[1]).put("templateMessageForUser", row[2]).put("text", row[2]);
            }
            return Reply.json(templates);
        });

        router.get("miscellaneous/content/autoshareinvoice/faq", request -> {
            auth(state, request);
            ObjectNode answer = Http.obj();
            ArrayNode content = answer.putArray("content");
            content.addObject().put("question", "What is invoice auto-share?")
                    .put("answer", "New sales invoices are sent to your customers on WhatsApp and SMS as soon as they sync.");
            content.addObject().put("question", "Which contacts are used?")
                    .put("answer", "The mobile numbers saved for the ledger in Tally or in the app.");
            return Reply.json(answer);
        });

        router.get("miscellaneous/gets3presignedurl", request -> {
            ObjectNode user = auth(state, request);
            String name = request.q("fileName") != null ? request.q("fileName") : request.q("key");
            if (Http.isEmpty(name)) {
                name = "upload_" + state.now();
            }
            String key = id(user) + "/" + state.next() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            ObjectNode answer = Http.obj();
            // Both the upload and the download address are the same bare path on this server, with
            // no signature, expiry or method in them. An S3 presigned URL instead signs one method
            // for a limited time in its query string.
            answer.put("s3PutObjectUrl", baseUrl + "s3/" + key);
            answer.put("s3GetObjectUrl", baseUrl + "s3/" + key);
            return Reply.json(answer);
        });
        // Any PUT under s3/ is kept under the path after s3/, with no check of signature, expiry
        // or caller, and any GET of that path hands it back. S3 refuses a presigned request whose
        // signature does not match or has expired.
        router.put("s3/**", request -> {
            state.uploadedFiles.put(request.param("rest"), request.body == null ? new byte[0] : request.body);
            return new Reply(200, new byte[0], "text/plain");
        });
        router.get("s3/**", request -> {
            byte[] file = state.uploadedFiles.get(request.param("rest"));
            if (file == null) {
                throw HttpError.of(404, "File not found");
            }
            return Reply.bytes(file, "application/octet-stream");
        });

        router.post("miscellaneous/whatsapp-optin", request -> {
            auth(state, request);
            return Reply.ok("WhatsApp opt-in saved");
        });

        // The GST registry look-up (GstValidationBottomSheetFragment): the GSTINs known here are the company's and its parties'.
        router.get("miscellaneous/gst", request -> {
            auth(state, request);
            String gstin = request.q("gstNumber");
            ObjectNode own = state.dayBook.companyFields();
            if (gstin != null && gstin.equalsIgnoreCase(Http.text(own, "gstin"))) {
                return Reply.json(gstDetails(gstin, Http.text(own, "name"), Http.text(own, "gstRegistrationType"), own));
            }
            for (ObjectNode ledger : state.dayBook.ledgersUnder("Sundry Debtors", "Sundry Creditors")) {
                if (gstin != null && gstin.equalsIgnoreCase(Http.text(ledger, "partyGstIn"))) {
                    return Reply.json(gstDetails(gstin, Http.text(ledger, "name"), Http.text(ledger, "gstRegistrationType"),
                            ledger.path("contact")));
                }
            }
            // Any other GSTIN ends here with 404. The public GST registry answers for every
            // registered GSTIN, not only for a company and its parties.
            throw HttpError.of(404, "No details found for this GSTIN");
        });

        router.get("miscellaneousduo/erp-launch-data", request -> {
            auth(state, request);
            ObjectNode answer = Http.obj();
            answer.put("isInBeta", false);
            answer.put("outstandingScreenMessage", "Outstanding reports are also on the desktop app.");
            answer.put("reportsScreenMessage", "All reports are also on the desktop app.");
            answer.put("nowOnDesktopSheetCTA", "Get desktop app");
            answer.put("downloadLink", "https://vendor.example/download.html");
            answer.put("coolDownPeriodInDays", 7);
            return Reply.json(answer);
        });

        router.post("ab-experiment/get-experiments-for-entity", request -> {
            ObjectNode body = request.jsonObject();
            String entity = Http.text(body, "userId") != null ? Http.text(body, "userId") : Http.text(body, "anonymousId");
            ObjectNode answer = Http.obj();
            answer.put("hasMore", false);
            ArrayNode items = answer.putArray("items");
            for (ObjectNode experiment : state.experiments) {
                // the entity's variant: the same one on every call
                JsonNode variants = experiment.path("variants");
                ObjectNode item = experiment.deepCopy();
                item.remove("variants");
                item.put("variantName", variants.get(Math.floorMod(java.util.Objects.hash(entity, Http.text(experiment, "experimentId")),
                        Math.max(variants.size(), 1))).asText());
                items.add(item);
            }
            return Reply.json(answer);
        });
    }

    /** A GSTResponse: trade name, registration type, status and the registered address (an Address). */
    private static ObjectNode gstDetails(String gstin, String tradeName, String type, JsonNode place) {
        // The status is fixed at Active for every GSTIN found, and the address comes from the data
        // file's own address lines. The GST registry gives each registration's actual status and
        // its registered place of business.
        ObjectNode answer = Http.obj().put("gstin", gstin.toUpperCase(java.util.Locale.ROOT)).put("tradeName", tradeName)
                .put("companyType", type).put("status", "Active");
        List<String> lines = new ArrayList<>();
        for (JsonNode line : place.path("addressList")) {
            lines.add(Http.text(line, "val"));
        }
        answer.putObject("address").put("location", String.join(", ", lines)).put("state", Http.text(place, "state"))
                .put("pincode", Http.text(place, "pincode"));
        return answer;
    }

    /** 100 points for each referral, less the points the user's claimed rewards spent. */
    private static int referralPoints(ServerState state, ObjectNode user) {
        int points = referredBy(state, user).size() * 100;
        for (ObjectNode claim : state.claimedRewards.getOrDefault(id(user), new ArrayList<>())) {
            points -= claim.path("spendPoints").asInt();
        }
        return points;
    }

    private static ArrayNode referredBy(ServerState state, ObjectNode user) {
        ArrayNode list = Http.arr();
        String code = Http.text(user, "referralCode");
        for (ObjectNode other : state.users.values()) {
            if (code != null && code.equalsIgnoreCase(Http.text(other, "referenceCode"))) {
                // the app's Referral: the referring user and the referred ("reference") user
                list.addObject().put("id", id(user) + "-" + id(other)).put("referralUserId", id(user))
                        .put("referralUserEmail", Http.text(user, "email")).put("referralUserName", Http.text(user, "userName"))
                        .put("referenceUserId", id(other)).put("referenceUserEmail", Http.text(other, "email"))
                        .put("referenceUserName", Http.text(other, "userName")).put("referenceStatus", "signed_up")
                        .put("referenceCode", code);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // Auto reminders
    // ---------------------------------------------------------------------------------------

    private static void reminders(Router router, ServerState state) {
        router.get("reminder/auto/ledgers", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            String only = request.q("ledgerName");
            List<ObjectNode> ledgers = state.dayBook.ledgersUnder("Sundry Debtors");
            if (request.q("reminderVersion") == null) {
                // The older screens' list of ledger settings.
                ArrayNode list = Http.arr();
                for (ObjectNode ledger : ledgers) {
                    String name = Http.text(ledger, "name");
                    ObjectNode setting = firstSetting(state, companyId, name);
                    ObjectNode item = list.addObject();
                    item.put("ledgerName", name);
                    item.put("ledgerEmail", Http.text(ledger.path("contact"), "email"));
                    item.put("period", setting == null ? "weekly" : Http.text(setting, "period"));
                    item.set("day", setting == null || setting.get("days") == null ? Http.arr().add("MONDAY") : setting.get("days").deepCopy());
                    item.put("isSelected", setting != null && "active".equalsIgnoreCase(Http.text(setting, "status")));
                    item.put("disabled", false);
                    item.put("edited", false);
                    item.put("status", setting == null ? "inactive" : Http.text(setting, "status"));
                }
                return Reply.json(list);
            }
            ObjectNode answer = Http.obj();
            ArrayNode details = answer.putArray("ledgerSettings");
            // Creditors are listed too while they hold an active reminder (AutoReminderWorker switches these off).
            ledgers = new ArrayList<>(ledgers);
            for (ObjectNode creditor : state.dayBook.ledgersUnder("Sundry Creditors")) {
                ObjectNode setting = firstSetting(state, companyId, Http.text(creditor, "name"));
                if (setting != null && "active".equalsIgnoreCase(Http.text(setting, "status"))) {
                    ledgers.add(creditor);
                }
            }
            for (ObjectNode ledger : ledgers) {
                String name = Http.text(ledger, "name");
                if (!Http.isEmpty(only) && !only.equalsIgnoreCase(name)) {
                    continue;
                }
                ObjectNode item = details.addObject();
                item.put("ledgerName", name);
                ArrayNode settings = item.putArray("ledgerSetting");
                for (Map.Entry<String, ObjectNode> entry : state.reminderLedgerSettings.entrySet()) {
                    if (entry.getKey().startsWith(companyId + "|" + name + "|")) {
                        settings.add(entry.getValue().deepCopy());
                    }
                }
                item.put("ledgerEmail", Http.text(ledger.path("contact"), "email"));
                item.put("isSelected", settings.size() > 0);
                item.put("disabled", false);
                item.put("edited", false);
                item.set("contacts", contactsOf(state, companyId, ledger));
            }
            answer.put("effectiveMode", "whatsapp");
            ArrayNode frequencies = answer.putArray("recommendedFrequency");
            frequencies.addObject().put("modeOfReminder", "whatsapp").put("period", "weekly").put("frequencyOfWeek", 1).set("day", Http.arr().add("Monday"));
            frequencies.addObject().put("modeOfReminder", "email").put("period", "monthly").set("day", Http.arr().add("1"));
            answer.put("lastSkippedCount", details.size());
            answer.put("endOfList", true);
            return Reply.json(answer);
        });

        router.post("reminder/auto", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            ObjectNode company = company(state, user, companyId);
            ObjectNode body = request.jsonObject();
            ObjectNode auto = autoReminderSettings(company);
            if (body.has("time")) {
                auto.put("time", body.path("time").asLong());
            }
            auto.put("enabled", body.has("enabled") ? body.path("enabled").asBoolean(true) : true);
            for (String field : new String[]{"existingLedgerDetailsList", "newLedgerDetailsList", "ledgerSettings"}) {
                JsonNode list = body.get(field);
                if (list == null || !list.isArray()) {
                    continue;
                }
                for (JsonNode setting : list) {
                    String ledgerName = Http.text(setting, "ledgerName");
                    if (ledgerName == null || !(setting instanceof ObjectNode)) {
                        continue;
                    }
                    // allLedgers=true (the set-up flow's "select all"): the first ledger's settings, one per mode, go to every debtor
                    List<String> names = new ArrayList<>();
                    if (request.qBool("allLedgers") && "ledgerSettings".equals(field)) {
                        state.dayBook.ledgersUnder("Sundry Debtors").forEach(ledger -> names.add(Http.text(ledger, "name")));
                    } else {
                        names.add(ledgerName);
                    }
                    for (String name : names) {
                        ObjectNode stored = ((ObjectNode) setting).deepCopy();
                        stored.put("companyId", companyId);
                        stored.put("ledgerName", name);
                        if (Http.isEmpty(Http.text(stored, "status"))) {
                            stored.put("status", "active");
                        }
                        String mode = Http.text(stored, "modeOfReminder");
                        state.reminderLedgerSettings.put(companyId + "|" + name + "|" + (mode == null ? "" : mode), stored);
                    }
                }
            }
            if (body.has("period")) {
                // The older screens send one schedule for the chosen ledgers.
                JsonNode ledgers = body.get("ledgerList");
                if (ledgers != null) {
                    for (JsonNode ledger : ledgers) {
                        String name = ledger.isTextual() ? ledger.asText() : Http.text(ledger, "ledgerName");
                        if (name == null) {
                            continue;
                        }
                        ObjectNode stored = Http.obj();
                        stored.put("companyId", companyId);
                        stored.put("ledgerName", name);
                        stored.put("mode", "email");
                        stored.put("status", body.path("enabled").asBoolean(true) ? "active" : "inactive");
                        stored.put("period", Http.text(body, "period"));
                        if (body.has("day")) {
                            stored.set("days", body.get("day").deepCopy());
                        }
                        state.reminderLedgerSettings.put(companyId + "|" + name + "|email", stored);
                    }
                }
            }
            return Reply.json(state.companyView(company));
        });

        router.put("reminder/auto/disable", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode company = company(state, user, request.q("companyId"));
            autoReminderSettings(company).put("enabled", false);
            return Reply.json(state.companyView(company));
        });

        router.get("reminder/auto/recent-invalid-contacts", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ArrayNode list = Http.arr();
            for (ObjectNode ledger : state.dayBook.ledgersUnder("Sundry Debtors")) {
                ObjectNode contacts = contactsOf(state, companyId, ledger);
                if (contacts.path("mobileContact").size() == 0 && contacts.path("emailContact").size() == 0) {
                    list.addObject().put("ledgerName", Http.text(ledger, "name")).put("status", "invalid").put("modeOfReminder", "whatsapp");
                }
            }
            return Reply.json(list);
        });

        router.post("reminder/multiple", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            String companyId = Http.text(body, "companyId");
            company(state, user, companyId);
            ObjectNode job = Http.obj();
            job.put("_id", "job-" + state.next());
            job.put("jobid", Http.text(job, "_id"));
            job.put("companyId", companyId);
            job.put("time", state.now());
            job.put("jobTime", state.now());
            job.put("startTime", state.now());
            job.put("status", "completed");
            ArrayNode emailList = job.putArray("emailList");
            JsonNode reminders = body.get("outstandingReminders");
            int count = 0;
            if (reminders != null) {
                for (JsonNode reminder : reminders) {
                    ObjectNode sent = emailList.addObject();
                    Iterator<Map.Entry<String, JsonNode>> fields = reminder.fields();
                    while (fields.hasNext()) {
                        Map.Entry<String, JsonNode> field = fields.next();
                        if (field.getValue().isValueNode()) {
                            sent.set(field.getKey(), field.getValue());
                        }
                    }
                    sent.put("status", "sent");
                    count++;
                }
            }
            job.putArray("smsList");
            job.putArray("whatsAppList");
            job.putArray("notSentList");
            state.reminderJobs.add(job);
            state.log.info("Sent " + count + " payment reminder(s) for " + companyId);
            return Reply.ok(count + " reminder(s) sent");
        });

        router.get("reminder/report", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            long start = request.qLong("startDate", Long.MIN_VALUE);
            long end = request.qLong("endDate", Long.MAX_VALUE);
            List<ObjectNode> matching = new ArrayList<>();
            for (ObjectNode job : state.reminderJobs) {
                long time = job.path("time").asLong();
                if (companyId.equals(Http.text(job, "companyId")) && time >= start && time <= end) {
                    matching.add(job);
                }
            }
            int skip = (int) request.qLong("skip", 0);
            int limit = (int) request.qLong("limit", 0);
            ArrayNode jobs = Http.arr();
            for (int i = Math.max(0, skip); i < matching.size() && (limit <= 0 || jobs.size() < limit); i++) {
                jobs.add(matching.get(i).deepCopy());
            }
            ObjectNode answer = Http.obj();
            answer.set("autoReminderJobs", jobs);
            return Reply.json(answer);
        });

        router.get("reminder/report/job", request -> {
            ObjectNode user = auth(state, request);
            company(state, user, request.q("companyId"));
            ArrayNode jobs = Http.arr();
            for (ObjectNode job : state.reminderJobs) {
                if (Http.text(job, "_id").equals(request.q("jobId"))) {
                    jobs.add(job.deepCopy());
                }
            }
            ObjectNode answer = Http.obj();
            answer.set("autoReminderJobs", jobs);
            return Reply.json(answer);
        });
    }

    /** What the server's reminder scheduler does at the reminder time: one job, a sent line per active ledger setting. */
    static String runAutoReminders(ServerState state, String companyId) {
        ObjectNode job = Http.obj();
        String id = "job-" + state.next();
        job.put("_id", id).put("jobId", id).put("companyId", companyId).put("time", state.now()).put("jobTime", state.now());
        ArrayNode email = job.putArray("emailList");
        ArrayNode sms = job.putArray("smsList");
        ArrayNode whatsApp = job.putArray("whatsAppList");
        job.putArray("notSentList");
        for (ObjectNode setting : state.reminderLedgerSettings.values()) {
            if (companyId.equals(Http.text(setting, "companyId")) && "active".equalsIgnoreCase(Http.text(setting, "status"))) {
                String mode = Http.text(setting, "modeOfReminder");
                ObjectNode contacts = contactsOf(state, companyId, ledgerNamed(state, Http.text(setting, "ledgerName")));
                ObjectNode line = ("email".equals(mode) ? email : "sms".equals(mode) ? sms : whatsApp).addObject();
                line.put("ledgerName", Http.text(setting, "ledgerName")).put("modeOfReminder", mode).put("status", "Success");
                line.put("email", Http.text(contacts.path("emailContact").path(0), "email"));
                line.put("dialCode", "+91").put("phoneNumber", Http.text(contacts.path("mobileContact").path(0), "phone"));
            }
        }
        job.put("status", "Success");
        state.reminderJobs.add(job);
        state.log.info("Sent the auto reminders of " + companyId + " as " + id);
        return id;
    }

    private static ObjectNode firstSetting(ServerState state, String companyId, String ledgerName) {
        for (Map.Entry<String, ObjectNode> entry : state.reminderLedgerSettings.entrySet()) {
            if (entry.getKey().startsWith(companyId + "|" + ledgerName + "|")) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static ObjectNode autoReminderSettings(ObjectNode company) {
        JsonNode settings = company.get("companySettings");
        ObjectNode companySettings = settings instanceof ObjectNode ? (ObjectNode) settings : company.putObject("companySettings");
        JsonNode auto = companySettings.get("autoReminderSettings");
        return auto instanceof ObjectNode ? (ObjectNode) auto : companySettings.putObject("autoReminderSettings");
    }

    // ---------------------------------------------------------------------------------------
    // Ledger contacts
    // ---------------------------------------------------------------------------------------

    /** The stored contacts of a ledger, or those the day-book carries for it. */
    static ObjectNode contactsOf(ServerState state, String companyId, ObjectNode ledger) {
        String name = Http.text(ledger, "name");
        ObjectNode stored = state.contacts.get(companyId + "|" + name);
        if (stored != null) {
            return withFlags(stored.deepCopy());
        }
        ObjectNode detail = Http.obj();
        detail.put("companyId", companyId);
        detail.put("ledgerName", name);
        detail.put("dataVersion", 1);
        ArrayNode mobiles = detail.putArray("mobileContact");
        ArrayNode whatsapp = detail.putArray("preferredWhatsappContact");
        ArrayNode emails = detail.putArray("emailContact");
        JsonNode contact = ledger.path("contact");
        String mobile = Http.text(contact, "mobile");
        if (!Http.isEmpty(mobile)) {
            ObjectNode phone = Http.obj().put("countryCode", "IN").put("dialCode", "91").put("phone", mobile).put("source", "TALLY").put("status", "active");
            mobiles.add(phone);
            whatsapp.add(phone.deepCopy());
        }
        String email = Http.text(contact, "email");
        if (!Http.isEmpty(email)) {
            emails.add(Http.obj().put("email", email).put("source", "TALLY").put("status", "active"));
        }
        return withFlags(detail);
    }

    private static ObjectNode withFlags(ObjectNode detail) {
        detail.put("hasSMSContact", detail.path("mobileContact").size() > 0);
        detail.put("hasWAContact", detail.path("preferredWhatsappContact").size() > 0);
        detail.put("hasEmailContact", detail.path("emailContact").size() > 0);
        return detail;
    }

    private static ObjectNode ledgerNamed(ServerState state, String name) {
        for (ObjectNode ledger : state.dayBook.ledgersUnder("Sundry Debtors", "Sundry Creditors")) {
            if (Http.text(ledger, "name").equalsIgnoreCase(name)) {
                return ledger;
            }
        }
        return Http.obj().put("name", name);
    }

    /** The older screens' party detail: ledger name with mobile contacts (and e-mails as text). */
    private static ObjectNode legacyDetail(ObjectNode detail) {
        ObjectNode legacy = Http.obj();
        legacy.put("companyId", Http.text(detail, "companyId"));
        legacy.put("ledgerName", Http.text(detail, "ledgerName"));
        legacy.set("mobileContact", detail.path("mobileContact").deepCopy());
        legacy.set("preferredWhatsappContact", detail.path("preferredWhatsappContact").deepCopy());
        ArrayNode emails = legacy.putArray("email");
        for (JsonNode email : detail.path("emailContact")) {
            emails.add(Http.text(email, "email"));
        }
        return legacy;
    }

    /** A day-book or deleted number, which the older screens' party detail leaves out. */
    private static boolean keptAside(JsonNode contact) {
        return "TALLY".equals(Http.text(contact, "source")) || "deleted".equals(Http.text(contact, "status"));
    }

    private static boolean carries(ArrayNode contacts, String phone) {
        for (JsonNode contact : contacts) {
            if (Objects.equals(Http.text(contact, "phone"), phone)) {
                return true;
            }
        }
        return false;
    }

    private static void contacts(Router router, ServerState state) {
        router.get("company/ledger/contacts", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ObjectNode answer = Http.obj();
            ArrayNode list = answer.putArray("ledgersContact");
            for (ObjectNode ledger : state.dayBook.ledgersUnder("Sundry Debtors", "Sundry Creditors")) {
                list.add(contactsOf(state, companyId, ledger));
            }
            answer.putArray("banners");
            return Reply.json(answer);
        });

        router.get("company/partydetails", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            // only the numbers stored here (the ledger without its day-book contact) and not deleted: the app adds the
            // day-book's from the phone's own ledgers
            ArrayNode list = Http.arr();
            for (ObjectNode ledger : state.dayBook.ledgersUnder("Sundry Debtors", "Sundry Creditors")) {
                ObjectNode detail = legacyDetail(contactsOf(state, companyId, Http.obj().put("name", Http.text(ledger, "name"))));
                ArrayNode mobiles = Http.arr();
                for (JsonNode contact : detail.path("mobileContact")) {
                    if (!keptAside(contact)) {
                        mobiles.add(contact);
                    }
                }
                list.add(detail.set("mobileContact", mobiles));
            }
            return Reply.json(list);
        });

        // Both screens' contact updates: the newer sends contact lists, the older its e-mails as text (and gets its update back).
        Http.Handler updateContacts = request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            boolean older = request.path.contains("partydetails");
            ArrayNode answer = Http.arr();
            for (JsonNode update : request.jsonArray()) {
                String name = Http.text(update, "ledgerName");
                if (name == null) {
                    continue;
                }
                ObjectNode detail = contactsOf(state, companyId, ledgerNamed(state, name));
                for (String field : new String[]{"mobileContact", "preferredWhatsappContact", "emailContact"}) {
                    if (update.has(field)) {
                        ArrayNode sent = (ArrayNode) update.get(field).deepCopy();
                        if (older && field.equals("mobileContact")) {
                            // the older screen sends no day-book or deleted numbers (partydetails leaves them out): they stay
                            ArrayNode kept = Http.arr();
                            for (JsonNode earlier : detail.path(field)) {
                                if (keptAside(earlier) && !carries(sent, Http.text(earlier, "phone"))) {
                                    kept.add(earlier);
                                }
                            }
                            sent = kept.addAll(sent);
                        }
                        detail.set(field, sent);
                    }
                }
                if (update.has("email")) {
                    ArrayNode emails = Http.arr();
                    for (JsonNode email : update.get("email")) {
                        emails.add(Http.obj().put("email", email.asText()).put("source", "BA").put("status", "active"));
                    }
                    detail.set("emailContact", emails);
                }
                detail.put("dataVersion", detail.path("dataVersion").asInt(1) + 1);
                withFlags(detail);
                state.contacts.put(companyId + "|" + name, detail);
                answer.add(older ? update.deepCopy() : detail.deepCopy());
            }
            return Reply.json(answer);
        };
        router.put("company/ledger/contacts", updateContacts);
        router.put("company/partydetails", updateContacts);
    }

    // ---------------------------------------------------------------------------------------
    // Invoice auto-share (main host and the auto-share host)
    // ---------------------------------------------------------------------------------------

    private static ObjectNode autoShareOf(ServerState state, String companyId) {
        return state.autoShare.computeIfAbsent(companyId, k -> Http.obj().put("enabled", false).put("beta", true));
    }

    /** What the auto-share service does with a sales invoice entered while auto-share is on: sends it to the party's WhatsApp number, else its mobile number. */
    static void autoShareInvoice(ServerState state, String companyId, ObjectNode user, JsonNode invoice) {
        if (!autoShareOf(state, companyId).path("enabled").asBoolean() || !"Sales".equalsIgnoreCase(Http.text(invoice, "type"))) {
            return;
        }
        ObjectNode contacts = contactsOf(state, companyId, ledgerNamed(state, Http.text(invoice, "partyId")));
        JsonNode mobile = contacts.path("preferredWhatsappContact").path(0);
        if (mobile.isMissingNode()) {
            mobile = contacts.path("mobileContact").path(0);
        }
        String at = java.time.Instant.ofEpochMilli(state.now()).toString();
        ObjectNode sent = Http.obj().put("companyId", companyId).put("adminUserId", id(user)).put("invoiceId", Http.text(invoice, "_id"))
                .put("jobId", "ias-" + state.next()).put("invoiceCustomId", Http.text(invoice, "customId"))
                .put("invoiceCustomType", Http.text(invoice, "customType")).put("invoiceType", Http.text(invoice, "type"))
                .put("invoiceTotal", invoice.path("total").asDouble()).put("partyId", Http.text(invoice, "partyId"))
                .put("invoiceDate", Http.text(invoice, "date")).put("source", "app").put("createdAt", at).put("updatedAt", at)
                .put("status", mobile.isMissingNode() ? "failed" : "shared").put("action", "autoshare");
        if (mobile.isMissingNode()) {
            sent.put("errorMessage", "The party has no mobile number");
        } else {
            sent.putArray("notifications").addObject().put("status", "SUCCESS").put("mode", "whatsapp").set("contactDetail", mobile.deepCopy());
        }
        state.autoShareHistory.add(sent);
        state.log.info("Auto-shared invoice " + Http.text(invoice, "customId") + " of " + companyId + ": " + Http.text(sent, "status"));
    }

    private static void autoShare(Router router, ServerState state) {
        router.get("company/autoshare/settings/invoice", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            return Reply.json(autoShareOf(state, companyId));
        });

        router.put("company/autoshare/settings/invoice/{status}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            String status = request.param("status");
            if (!"enable".equalsIgnoreCase(status) && !"disable".equalsIgnoreCase(status)) {
                throw HttpError.of(400, "Unknown status " + status);
            }
            autoShareOf(state, companyId).put("enabled", "enable".equalsIgnoreCase(status));
            state.log.info("Invoice auto-share " + status + "d for " + companyId);
            return Reply.ok("Invoice auto-share " + status + "d");
        });

        router.get("invoice/autoshare/history", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ObjectNode answer = Http.obj();
            // one AutoShareHistoryData per day, newest first
            Map<Long, ObjectNode> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            // the typed search: records whose party contains it, in any case
            String search = request.q("search") == null ? "" : request.q("search").trim().toLowerCase(java.util.Locale.ROOT);
            for (ObjectNode sent : state.autoShareHistory) {
                long at = java.time.Instant.parse(Http.text(sent, "createdAt")).toEpochMilli();
                String status = request.q("status");
                if (!companyId.equals(Http.text(sent, "companyId")) || at < request.qLong("startDate", Long.MIN_VALUE)
                        || at > request.qLong("endDate", Long.MAX_VALUE) || status != null && !status.equalsIgnoreCase(Http.text(sent, "status"))
                        || !String.valueOf(Http.text(sent, "partyId")).toLowerCase(java.util.Locale.ROOT).contains(search)) {
                    continue;
                }
                long day = at - Math.floorMod(at + 19_800_000L, ServerState.DAY_MS);
                ObjectNode data = days.computeIfAbsent(day, d -> Http.obj().put("date", d).put("count", 0));
                data.put("count", data.path("count").asInt() + 1);
                data.withArray("records").add(sent.deepCopy());
            }
            answer.putArray("data").addAll(days.values());
            answer.putNull("lastPageId");
            // the statuses a record can take, under the names the records carry (the app's AutoShareHistoryStatus constants,
            // sent back as the "status" query); the app puts its own "All" first
            ArrayNode statuses = answer.putArray("statusAvailable");
            statuses.addObject().put("status", "shared").put("label", "Success").put("isSelected", false);
            statuses.addObject().put("status", "failed").put("label", "Failed").put("isSelected", false);
            return Reply.json(answer);
        });

        router.get("invoice/autoshare/history/invoice", request -> {
            ObjectNode user = auth(state, request);
            company(state, user, request.q("companyId"));
            return Reply.json(Http.arr());
        });

        router.get("invoice/autoshare/missingcontact", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ArrayNode list = Http.arr();
            for (ObjectNode ledger : state.dayBook.ledgersUnder("Sundry Debtors")) {
                ObjectNode detail = contactsOf(state, companyId, ledger);
                if (detail.path("mobileContact").size() == 0) {
                    list.add(legacyDetail(detail));
                }
            }
            return Reply.json(list);
        });
    }

    // ---------------------------------------------------------------------------------------
    // Payment links and collections (main host)
    // ---------------------------------------------------------------------------------------

    private static ObjectNode newPayment(ServerState state, ObjectNode user, String companyId, String customerName, double amount,
                                         JsonNode bills, String notes, String type, String baseUrl) {
        String payId = "pay_" + state.newToken().substring(0, 14);
        ObjectNode payment = Http.obj();
        payment.put("payId", payId);
        payment.put("paymentId", payId);
        payment.put("companyId", companyId);
        ObjectNode company = state.companies.get(companyId);
        payment.put("companyName", company == null ? null : Http.text(company, "name"));
        // ISO-8601, as the app's history list parses it (Joda DateTime.parse)
        payment.put("createdAt", java.time.Instant.ofEpochMilli(state.now()).toString());
        payment.put("userId", id(user));
        payment.put("status", "created");
        payment.put("type", type);
        payment.put("notes", notes);
        payment.put("requestedAmount", amount);
        payment.put("paidAmount", 0);
        payment.put("paymentExpiryDate", state.now() + 7 * ServerState.DAY_MS);
        payment.put("qrCodeExpiryDateTime", state.now() + 15 * 60_000L);
        ObjectNode customer = payment.putObject("customer");
        customer.put("customerName", customerName);
        customer.put("total", amount);
        customer.set("bills", bills == null ? Http.arr() : bills.deepCopy());
        // the part of the request not set against the bills picked for it, which the app's history shows for bill
        // payments
        double billed = 0;
        for (JsonNode bill : customer.path("bills")) {
            if (bill.path("isSelected").asBoolean()) {
                billed += bill.path("amount").asDouble();
            }
        }
        customer.put("onAccountAmount", Math.max(0, amount - billed));
        payment.put("link", baseUrl + "pay/" + payId);
        state.merchantPayments.put(payId, payment);
        state.log.info("Payment link " + payId + " for " + customerName + " (" + amount + ") - stays unpaid");
        return payment;
    }

    private static void merchantPayments(Router router, ServerState state, String baseUrl) {
        Http.Handler link = request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            String companyId = Http.text(body, "companyId");
            company(state, user, companyId);
            JsonNode invoice = body.path("invoice");
            String customer = Http.text(body, "customerName") != null ? Http.text(body, "customerName") : Http.text(invoice, "partyName");
            double amount = body.has("total") ? body.path("total").asDouble() : invoice.path("total").asDouble();
            ObjectNode payment = newPayment(state, user, companyId, customer, amount, body.get("bills"), null,
                    request.path.endsWith("invoice") ? "invoice" : "outstanding", baseUrl);
            return Reply.json(Http.obj().put("paymentUrl", Http.text(payment, "link")));
        };
        router.post("merchant/v3/payment/invoice", link);
        router.post("merchant/v3/payment/outstanding", link);

        router.post("merchant/v4/payment/order", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            String companyId = Http.text(body, "companyId");
            company(state, user, companyId);
            ObjectNode payment = newPayment(state, user, companyId, Http.text(body, "customerName"), body.path("total").asDouble(),
                    body.get("bills"), Http.text(body, "notes"), "order", baseUrl);
            ObjectNode answer = Http.obj();
            answer.put("upiLink", "upi://pay?pa=demo@upi&pn=Demo&am=" + body.path("total").asDouble() + "&tr=" + Http.text(payment, "payId"));
            answer.put("shareablePaymentLink", Http.text(payment, "link"));
            answer.set("merchantPayment", payment.deepCopy());
            return Reply.json(answer);
        });

        router.get("merchant/v3/payment/status/{payId}", request -> {
            auth(state, request);
            ObjectNode payment = payment(state, request.param("payId"));
            ObjectNode answer = Http.obj();
            answer.put("status", Http.text(payment, "status"));
            answer.put("displayMessage", "cancelled".equals(Http.text(payment, "status")) ? "Payment request cancelled" : "Waiting for payment");
            answer.putArray("notifications");
            return Reply.json(answer);
        });

        router.put("merchant/v3/payment/status/{payId}", request -> {
            auth(state, request);
            ObjectNode payment = payment(state, request.param("payId"));
            String status = Http.text(request.jsonObject(), "status");
            if (!"cancelled".equalsIgnoreCase(status)) {
                throw HttpError.of(400, "Only cancelling is possible");
            }
            payment.put("status", "cancelled");
            return Reply.ok("Payment request cancelled");
        });

        router.post("merchant/v3/payment/search", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            String companyId = Http.text(body, "companyId");
            company(state, user, companyId);
            ArrayNode list = Http.arr();
            for (ObjectNode payment : state.merchantPayments.values()) {
                if (companyId.equals(Http.text(payment, "companyId"))) {
                    list.add(payment.deepCopy());
                }
            }
            ObjectNode answer = Http.obj();
            answer.set("merchantPayments", list);
            answer.put("limit", body.path("limit").asInt(list.size()));
            answer.putNull("nextPage");
            answer.putArray("buckets");
            return Reply.json(answer);
        });

        router.get("merchant/v3/payment/detail/{payId}", request -> {
            auth(state, request);
            ObjectNode payment = payment(state, request.param("payId"));
            ObjectNode answer = Http.obj();
            answer.set("merchantPayment", payment.deepCopy());
            ArrayNode timeline = answer.putArray("timeline");
            timeline.addObject().put("status", "created").put("time", java.time.Instant.parse(Http.text(payment, "createdAt")).toEpochMilli());
            return Reply.json(answer);
        });

        // The payments host: merchant onboarding (enable, GST, bank account) and settings.
        router.get("merchant/v4/onboardingflow/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            String code;
            if (!merchant.path("enabled").asBoolean()) {
                code = "START_USING_PAYMENTS";
            } else if (!"confirmed".equals(Http.text(merchant, "gstStatus"))) {
                code = "UPDATE_GST_INFO";
            } else if (merchant.path("accounts").size() == 0) {
                code = "UPDATE_BANK_ACCOUNT";
            } else {
                code = "COLLECT_NOW";
            }
            ObjectNode screen = Http.obj().put("screenCode", code);
            ObjectNode data = screen.putObject("screenData");
            if ("START_USING_PAYMENTS".equals(code)) {
                data.putObject("terms").put("data", "Payments from your customers are collected into your bank account.").put("type", "text/plain");
            } else if ("UPDATE_GST_INFO".equals(code)) {
                data.put("gstPresent", merchant.has("gst"));
                if (merchant.has("gst")) {
                    data.set("gstDetails", merchant.get("gst").deepCopy());
                }
            } else if ("COLLECT_NOW".equals(code)) {
                ObjectNode upi = data.putArray("transactionCharges").addObject();
                upi.put("mdr", 0.0);
                upi.put("enabled", true);
                upi.put("id", "upi");
                upi.put("displayName", "UPI");
                upi.put("displayText", "No charges on UPI");
                upi.put("type", 1);
            }
            ObjectNode answer = Http.obj();
            answer.putArray("screens").add(screen);
            return Reply.json(answer);
        });

        router.post("merchant/v4/enable/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            merchant.put("enabled", true);
            merchant.with("paymentSettings").put("adminOptedMerchantPayment", true);
            ObjectNode answer = Http.obj();
            answer.putObject("company").set("paymentSettings", merchant.get("paymentSettings").deepCopy());
            return Reply.json(answer);
        });

        router.put("merchant/v4/gstDetails/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            JsonNode details = request.jsonObject().path("gstDetails");
            ObjectNode gst = Http.obj();
            gst.put("merchantId", "mer-" + companyId);
            gst.put("userId", id(user));
            gst.put("merchantAccountDetailId", "mad-" + companyId);
            gst.put("status", "active");
            gst.put("version", "1");
            gst.put("companyId", companyId);
            gst.put("gstStatus", "pending");
            gst.put("gstNumber", details.path("gstNumber").asText(Http.text(state.companies.get(companyId), "gstin")));
            gst.put("gstAddress", details.path("gstAddress").asText(Http.text(state.companies.get(companyId), "address")));
            gst.put("gstBusinessName", details.path("gstBusinessName").asText(Http.text(state.companies.get(companyId), "name")));
            merchant.set("gst", gst);
            return Reply.json(Http.obj().set("merchant", gst.deepCopy()));
        });

        router.put("merchant/v4/gstDetails/confirm/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            if (!merchant.has("gst")) {
                throw HttpError.of(400, "Add GST details first");
            }
            ((ObjectNode) merchant.get("gst")).put("gstStatus", "confirmed");
            merchant.put("gstStatus", "confirmed");
            return Reply.json(Http.obj().set("merchant", merchant.get("gst").deepCopy()));
        });

        router.post("merchant/v4/accounts/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            JsonNode details = request.jsonObject().path("accountDetails");
            ArrayNode accounts = merchant.withArray("accounts");
            ObjectNode account = Http.obj();
            account.put("bankName", "Bank " + details.path("ifscCode").asText("").replaceAll("[^A-Z]", ""));
            account.put("accountNumber", details.path("accountNumber").asText());
            account.put("ifscCode", details.path("ifscCode").asText());
            account.put("branchName", "Main branch");
            account.put("ledgerName", details.path("beneficiaryName").asText());
            account.put("beneficiaryName", details.path("beneficiaryName").asText());
            account.put("merchantAccountDetailId", "mad-" + companyId + "-" + Http.text(account, "accountNumber"));
            account.put("isVerified", false);
            for (int i = accounts.size() - 1; i >= 0; i--) {
                if (Http.text(account, "accountNumber").equals(Http.text(accounts.get(i), "accountNumber"))) {
                    account.put("isVerified", accounts.get(i).path("isVerified").asBoolean());
                    accounts.remove(i);
                }
            }
            boolean primary = request.jsonObject().path("setPrimary").asBoolean(false) || accounts.size() == 0;
            // Verification here is only a pattern match on the IFSC and the account number; no
            // deposit is made as in a bank's penny-drop check. A well-formed number that no bank
            // holds therefore still shows as verified once it is made primary.
            if (primary) {
                // making an account primary verifies it (the bank's penny drop): a well-formed IFSC and account number
                account.put("isVerified", Http.text(account, "ifscCode").matches("[A-Z]{4}0[A-Z0-9]{6}")
                        && Http.text(account, "accountNumber").matches("[0-9]{9,18}"));
                for (JsonNode other : accounts) {
                    ((ObjectNode) other).put("isPrimary", false);
                }
                accounts.insert(0, account);
            } else {
                accounts.add(account);
            }
            account.put("isPrimary", primary);
            merchant.with("paymentSettings").put("isPrimaryBankAccountAdded", true);
            return Reply.json(Http.obj().set("accounts", accounts.deepCopy()));
        });

        router.get("merchant/v4/accounts/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            return Reply.json(Http.obj().set("accounts", merchantOf(state, companyId).withArray("accounts").deepCopy()));
        });

        router.delete("merchant/v4/accounts/{companyId}", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            String number = request.jsonObject().path("accountDetails").path("accountNumber").asText();
            ArrayNode accounts = merchant.withArray("accounts");
            for (int i = accounts.size() - 1; i >= 0; i--) {
                if (number.equals(Http.text(accounts.get(i), "accountNumber"))) {
                    accounts.remove(i);
                }
            }
            merchant.with("paymentSettings").put("isPrimaryBankAccountAdded", accounts.size() > 0);
            return Reply.json(Http.obj().set("accounts", accounts.deepCopy()));
        });

        Http.Handler settings = request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ObjectNode merchant = merchantOf(state, companyId);
            if ("PUT".equals(request.method)) {
                ObjectNode update = request.jsonObject().path("paymentSettings").deepCopy();
                // paymentOptions come as id -> {enabled}
                JsonNode options = update.remove("paymentOptions");
                ServerState.merge(merchant.with("paymentSettings"), update);
                for (JsonNode option : merchant.with("paymentSettings").withArray("paymentOptions")) {
                    if (options != null && options.has(Http.text(option, "id"))) {
                        ((ObjectNode) option).put("enabled", options.path(Http.text(option, "id")).path("enabled").asBoolean());
                    }
                }
            }
            return Reply.json(Http.obj().set("paymentSettings", merchant.with("paymentSettings").deepCopy()));
        };
        router.get("merchant/v4/payment/settings/{companyId}", settings);
        router.put("merchant/v4/payment/settings/{companyId}", settings);
    }

    private static ObjectNode payment(ServerState state, String payId) {
        ObjectNode payment = payId == null ? null : state.merchantPayments.get(payId);
        if (payment == null) {
            throw HttpError.of(404, "Payment not found");
        }
        return payment;
    }

    private static ObjectNode merchantOf(ServerState state, String companyId) {
        return state.paymentMerchants.computeIfAbsent(companyId, k -> {
            ObjectNode merchant = Http.obj();
            merchant.put("enabled", false);
            ObjectNode settings = merchant.putObject("paymentSettings");
            settings.put("salesAgentCollectionQr", false);
            settings.put("adminOptedMerchantPayment", false);
            settings.put("isPrimaryBankAccountAdded", false);
            settings.put("sharePaymentLink", true);
            settings.put("autoCapture", true);
            ArrayNode options = settings.putArray("paymentOptions");
            for (String[] row : new String[][]{{"upi", "UPI", "No charges on UPI", "0"}, {"card", "Debit and credit cards", "2% per payment", "2"},
                    {"netbanking", "Net banking", "1.5% per payment", "1.5"}}) {
                options.addObject().put("id", row[0]).put("displayName", row[1]).put("displayText", row[2])
                        .put("mdr", Double.parseDouble(row[3])).put("enabled", "upi".equals(row[0]));
            }
            merchant.putArray("accounts");
            return merchant;
        });
    }

    // ---------------------------------------------------------------------------------------
    // Follow-ups and check-in / check-out
    // ---------------------------------------------------------------------------------------

    private static void followUps(Router router, ServerState state) {
        Http.Handler list = request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            // The user list shows one user's follow-ups (the one named, else the caller); the
            // ledger list shows the ledger's follow-ups of every user.
            String owner = request.path.contains("/user/") ? (request.q("userId") != null ? request.q("userId") : id(user)) : null;
            String ledger = request.q("ledgerName");
            String status = request.q("status");
            ArrayNode items = Http.arr();
            for (ObjectNode followUp : state.followUps.values()) {
                if (!companyId.equals(Http.text(followUp, "companyId")) || "inactive".equals(Http.text(followUp, "status"))) {
                    continue;
                }
                if (owner != null && !owner.equals(Http.text(followUp, "userId"))) {
                    continue;
                }
                if (ledger != null && !ledger.equals(Http.text(followUp, "ledgerName"))) {
                    continue;
                }
                if (status != null && !status.equalsIgnoreCase(Http.text(followUp, "status"))) {
                    continue;
                }
                long date = followUp.path("followupDate").asLong();
                if (date < request.qLong("startDate", Long.MIN_VALUE) || date > request.qLong("endDate", Long.MAX_VALUE)) {
                    continue;
                }
                items.add(followUp.deepCopy());
            }
            int skip = (int) request.qLong("skip", 0);
            int limit = (int) request.qLong("limit", 0);
            ArrayNode page = Http.arr();
            for (int i = Math.max(0, skip); i < items.size() && (limit <= 0 || page.size() < limit); i++) {
                page.add(items.get(i));
            }
            items = page;
            ObjectNode answer = Http.obj();
            answer.set("followups", items);
            return Reply.json(answer);
        };
        router.get("dataentryduo/ledger/followups/{companyId}", list);
        router.get("dataentryduo/ledger/user/followups/{companyId}", list);

        router.post("dataentryduo/ledger/followup", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode followUp = request.jsonObject().deepCopy();
            company(state, user, Http.text(followUp, "companyId"));
            if (Http.isEmpty(Http.text(followUp, "_id"))) {
                followUp.put("_id", state.newId());
            }
            followUp.put("userId", id(user));
            if (Http.isEmpty(Http.text(followUp, "status"))) {
                followUp.put("status", "active");
            }
            followUp.put("createdAt", state.now());
            followUp.put("updatedAt", state.stamp());
            state.followUps.put(Http.text(followUp, "_id"), followUp);
            ObjectNode answer = Http.message("Follow-up created");
            answer.putArray("followup").add(followUp.deepCopy());
            return Reply.json(answer);
        });

        router.put("dataentryduo/ledger/followup", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            ObjectNode followUp = state.followUps.get(Http.text(body, "_id"));
            if (followUp == null) {
                throw HttpError.of(404, "Follow-up not found");
            }
            company(state, user, Http.text(followUp, "companyId"));
            ObjectNode patch = body.deepCopy();
            patch.remove("_id");
            patch.remove("companyId");
            ServerState.merge(followUp, patch);
            followUp.put("updatedAt", state.stamp());
            return Reply.ok("Follow-up updated");
        });

        router.delete("dataentryduo/ledger/followup", request -> {
            ObjectNode user = auth(state, request);
            String followUpId = request.q("_id") != null ? request.q("_id") : request.q("id");
            ObjectNode followUp = followUpId == null ? null : state.followUps.get(followUpId);
            if (followUp == null) {
                throw HttpError.of(404, "Follow-up not found");
            }
            company(state, user, Http.text(followUp, "companyId"));
            String status = request.q("status");
            followUp.put("status", Http.isEmpty(status) ? "inactive" : status);
            followUp.put("updatedAt", state.stamp());
            return Reply.ok("Follow-up " + Http.text(followUp, "status"));
        });
    }

    private static void punches(Router router, ServerState state) {
        router.post("punch", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode punch = request.jsonObject().deepCopy();
            company(state, user, Http.text(punch, "companyId"));
            punch.put("userId", id(user));
            if (!punch.has("punchedAt") || punch.path("punchedAt").asLong() <= 0) {
                punch.put("punchedAt", state.now());
            }
            state.punches.add(punch);
            return Reply.json(punch);
        });

        Http.Handler ledgerVisits = request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            return Reply.json(visits(state, companyId, request.q("userId"), request.q("ledgerName"),
                    request.qLong("startDate", Long.MIN_VALUE), request.qLong("endDate", Long.MAX_VALUE)));
        };
        router.get("punch/ledger", ledgerVisits);
        router.get("punch/user", ledgerVisits);

        router.get("punch/ledger/meetings", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ArrayNode visits = visits(state, companyId, null, request.q("ledgerName"),
                    request.qLong("startDate", Long.MIN_VALUE), request.qLong("endDate", Long.MAX_VALUE));
            ObjectNode answer = Http.obj();
            answer.put("ledgerName", request.q("ledgerName"));
            answer.put("count", visits.size());
            long total = 0;
            for (JsonNode visit : visits) {
                total += Math.max(0, visit.path("punchOut").path("punchedAt").asLong() - visit.path("punchIn").path("punchedAt").asLong());
            }
            answer.put("averageTime", visits.size() == 0 ? 0 : total / visits.size());
            answer.put("lastStatus", visits.size() == 0 ? null : visits.get(visits.size() - 1).has("punchOut") ? "Punch Out" : "Punch In");
            return Reply.json(answer);
        });

        router.get("punch/report", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ArrayNode report = Http.arr();
            for (String memberId : state.companyUsers.get(companyId)) {
                ObjectNode member = state.users.get(memberId);
                if (member == null) {
                    continue;
                }
                ObjectNode row = report.addObject();
                row.put("userId", memberId);
                row.put("userName", Http.text(member, "userName"));
                row.put("userEmail", Http.text(member, "email"));
                row.put("countryCode", Http.text(member, "countryCode"));
                row.put("phone", Http.text(member, "phone"));
                row.set("punchInPunchOutReport", visits(state, companyId, memberId, null,
                        request.qLong("startDate", Long.MIN_VALUE), request.qLong("endDate", Long.MAX_VALUE)));
            }
            return Reply.json(report);
        });

        router.get("punch/users", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            ArrayNode list = Http.arr();
            for (String memberId : state.companyUsers.get(companyId)) {
                ObjectNode member = state.users.get(memberId);
                if (member == null) {
                    continue;
                }
                ArrayNode visits = visits(state, companyId, memberId, null, request.qLong("startDate", Long.MIN_VALUE),
                        request.qLong("endDate", Long.MAX_VALUE));
                long total = 0;
                for (JsonNode visit : visits) {
                    total += Math.max(0, visit.path("punchOut").path("punchedAt").asLong() - visit.path("punchIn").path("punchedAt").asLong());
                }
                ObjectNode row = list.addObject();
                row.put("userId", memberId);
                row.put("userName", Http.text(member, "userName"));
                row.put("userEmail", Http.text(member, "email"));
                row.put("noOfMeetings", visits.size());
                row.put("totalTime", total);
                row.put("profilePhotoUrl", Http.text(member, "profilePhotoUrl"));
            }
            return Reply.json(list);
        });
    }

    /** Check-ins paired with the next check-out of the same user and ledger. */
    private static ArrayNode visits(ServerState state, String companyId, String userId, String ledgerName, long start, long end) {
        ArrayNode visits = Http.arr();
        List<ObjectNode> open = new ArrayList<>();
        for (ObjectNode punch : state.punches) {
            long at = punch.path("punchedAt").asLong();
            if (!companyId.equals(Http.text(punch, "companyId")) || at < start || at > end) {
                continue;
            }
            if (userId != null && !userId.equals(Http.text(punch, "userId"))) {
                continue;
            }
            if (ledgerName != null && !ledgerName.equals(Http.text(punch, "ledgerName"))) {
                continue;
            }
            // Types are "Punch In" and "Punch Out".
            String type = Http.text(punch, "type");
            boolean in = type == null || !type.toLowerCase(java.util.Locale.ROOT).contains("out");
            if (in) {
                ObjectNode visit = visits.addObject();
                visit.put("masterId", Http.text(punch, "masterId"));
                visit.put("ledgerId", Http.text(punch, "ledgerId"));
                visit.put("ledgerName", Http.text(punch, "ledgerName"));
                visit.put("address", Http.text(punch, "address"));
                visit.put("date", at);
                ObjectNode member = state.users.get(Http.text(punch, "userId"));
                visit.put("userName", member == null ? null : Http.text(member, "userName"));
                visit.set("punchIn", punch.deepCopy());
                open.add(visit);
            } else {
                for (ObjectNode visit : open) {
                    if (!visit.has("punchOut") && java.util.Objects.equals(Http.text(visit, "ledgerName"), Http.text(punch, "ledgerName"))) {
                        visit.set("punchOut", punch.deepCopy());
                        break;
                    }
                }
            }
        }
        return visits;
    }

    // ---------------------------------------------------------------------------------------
    // Wallet
    // ---------------------------------------------------------------------------------------

    private static void wallet(Router router, ServerState state) {
        router.get("wallet/v1/balance/{subscriptionId}", request -> {
            ObjectNode user = auth(state, request);
            CompanyRoutes.subscriptionOf(state, user, request.param("subscriptionId"));
            ObjectNode answer = Http.obj();
            answer.putObject("wallet").putObject("balance").put("value", 0.0);
            answer.putArray("banner");
            ArrayNode cost = answer.putArray("cost");
            if (request.qBool("coinRateCard")) {
                for (String[] row : new String[][]{{"sms", "1"}, {"whatsapp", "2"}, {"email", "0"}}) {
                    ObjectNode item = cost.addObject();
                    item.putArray("countries").add("IN");
                    item.put("coins", Double.parseDouble(row[1]));
                    item.put("mode", row[0]);
                    item.put("modeCount", 1);
                }
            }
            return Reply.json(answer);
        });

        router.post("wallet/v1/transaction_history/{subscriptionId}", request -> {
            ObjectNode user = auth(state, request);
            CompanyRoutes.subscriptionOf(state, user, request.param("subscriptionId"));
            ObjectNode answer = Http.obj();
            answer.putArray("items");
            answer.put("has_more", false);
            return Reply.json(answer);
        });

        router.post("wallet/v1/purchase_history/{subscriptionId}", request -> {
            ObjectNode user = auth(state, request);
            CompanyRoutes.subscriptionOf(state, user, request.param("subscriptionId"));
            ObjectNode answer = Http.obj();
            answer.putArray("history");
            answer.putNull("nextPage");
            return Reply.json(answer);
        });
    }
}
