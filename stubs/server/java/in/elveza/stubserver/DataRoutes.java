// Stands in for the app's own server: the data sync (the list of a company's day-book files, the
// encrypted files themselves, parse-failure reports) and the data-entry uploads and lists (orders,
// quotations, transactions, ledgers, invoices, stock items, inventory and journal vouchers).
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import in.elveza.stubserver.Http.HttpError;
import in.elveza.stubserver.Http.Reply;
import in.elveza.stubserver.Http.Router;

import static in.elveza.stubserver.AccountRoutes.auth;
import static in.elveza.stubserver.AccountRoutes.id;
import static in.elveza.stubserver.CompanyRoutes.company;

final class DataRoutes {

    static final String FILE_PREFIX = "files";
    private static final String DESKTOP_VERSION = "7.2.0";

    private DataRoutes() {
    }

    static void register(Router router, ServerState state, String baseUrl) {
        router.get("data/daybook", request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.q("companyId");
            company(state, user, companyId);
            long updatedAt = request.qLong("updatedAt", 0);
            ObjectNode answer = Http.obj();
            answer.put("url", baseUrl + FILE_PREFIX + "/" + companyId + "/");
            ArrayNode files = answer.putArray("files");
            if (updatedAt < state.fileTime) {
                ObjectNode file = files.addObject();
                file.put("fileName", "daybook_" + state.fileTime + ".zip");
                file.put("time", state.fileTime);
                file.put("desktopVersion", DESKTOP_VERSION);
            }
            answer.put("dataDeleteTime", 0);
            ObjectNode sync = answer.putObject("syncDetails");
            sync.put("lastSyncTime", state.fileTime);
            sync.put("statusCode", "SUCCESS");
            sync.put("message", "Data synced");
            sync.put("isMultiComputerSetup", false);
            return Reply.json(answer);
        });

        // The day-book files, fetched without app headers (as from a storage host).
        router.get(FILE_PREFIX + "/{companyId}/{fileName}", request -> {
            ObjectNode company = state.companies.get(request.param("companyId"));
            String expected = "daybook_" + state.fileTime + ".zip";
            if (company == null || !expected.equals(request.param("fileName"))) {
                throw HttpError.of(404, "File not found");
            }
            return Reply.bytes(state.dayBook.file(state.companyView(company), state.fileTime), "application/octet-stream");
        });

        router.post("data/parsingfails", request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            state.log.info("Parsing failure reported by " + Http.text(user, "email") + " for company " + request.q("companyId")
                    + ", file " + Http.text(body, "fileName") + ": " + Http.text(body, "stackTrace"));
            return Reply.ok("Reported");
        });

        entries(router, state, "orders", "dataentry/upload_order_entries", "dataentry/get_order_entries/{companyId}");
        entries(router, state, "transactions", "dataentry/upload_transaction_entries", "dataentry/get_transaction_entries/{companyId}");
        entries(router, state, "ledgers", "dataentry/ledgerentries", "dataentry/ledgerentries/{companyId}");
        entries(router, state, "invoices", "dataentryduo/invoice", "dataentryduo/invoice/{companyId}");
        entries(router, state, "stockitems", "dataentryduo/stockitem", "dataentryduo/stockitem/{companyId}");
        entries(router, state, "inventoryvouchers", "dataentryduo/inventory", "dataentryduo/inventory/{companyId}");
        entries(router, state, "journals", "dataentrytrio/journal", "dataentrytrio/journal/{companyId}");

        // Quotation edits: entries already uploaded as orders, changed in place.
        router.put("dataentry/quotation", request -> {
            ObjectNode user = auth(state, request);
            ArrayNode failed = Http.arr();
            JsonNode list = request.jsonObject().get("entries");
            if (list != null) {
                for (JsonNode entry : list) {
                    String entryId = Http.text(entry, "_id");
                    ObjectNode stored = entryId == null ? null : state.findEntry("orders", entryId);
                    if (stored == null || !state.isMember(Http.text(stored, "companyId"), id(user))) {
                        failed.add(entryId == null ? "" : entryId);
                        continue;
                    }
                    ArrayNode one = Http.arr();
                    one.add(entry);
                    state.putEntries("orders", Http.text(stored, "companyId"), id(user), one);
                }
            }
            ObjectNode answer = Http.message(failed.size() == 0 ? "Updated" : "Some entries were not found");
            answer.set("failedEntryIds", failed);
            return Reply.json(answer);
        });
    }

    private static void entries(Router router, ServerState state, String kind, String uploadPath, String listPath) {
        router.post(uploadPath, request -> {
            ObjectNode user = auth(state, request);
            ObjectNode body = request.jsonObject();
            JsonNode list = body.has("entries") && body.get("entries").isArray() ? body.get("entries") : body.get("orderEntries");
            String companyId = Http.text(body, "companyId");
            if (companyId == null && list != null && list.size() > 0) {
                companyId = Http.text(list.get(0), "companyId");
            }
            company(state, user, companyId);
            ArrayNode stored = state.putEntries(kind, companyId, id(user), list);
            if ("invoices".equals(kind)) {
                for (JsonNode invoice : stored) {
                    MiscRoutes.autoShareInvoice(state, companyId, user, invoice);
                }
            }
            state.log.info("Stored " + stored.size() + " " + kind + " entr" + (stored.size() == 1 ? "y" : "ies") + " for " + companyId);
            ObjectNode answer = Http.message("Entries saved");
            answer.set("entries", stored);
            return Reply.json(answer);
        });
        router.get(listPath, request -> {
            ObjectNode user = auth(state, request);
            String companyId = request.param("companyId");
            company(state, user, companyId);
            ArrayNode page = state.listEntries(kind, companyId, request.qLong("createdServerUpdatedAt", 0),
                    request.qBool("fetchAllEntries"), (int) request.qLong("skip", 0), (int) request.qLong("limit", 0));
            ObjectNode answer = Http.obj();
            answer.set("entries", page);
            return Reply.json(answer);
        });
    }
}
