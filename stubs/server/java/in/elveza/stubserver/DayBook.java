// Stands in for the app's server side of the data sync (what the desktop connector uploads and
// the server hands out): builds the day-book file of a company from the one company data file
// that ships with the stub server (stubs/server/company.json, already in the DayBookData layout),
// as JSON, zipped (one entry), then encrypted with DayBookCipher.
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DayBook {

    private final ObjectNode template;
    private final ObjectNode companyTemplate;
    private final Map<String, byte[]> cache = new HashMap<>();

    DayBook(Path companyFile) throws IOException {
        JsonNode root = Http.JSON.readTree(Files.readAllBytes(companyFile));
        if (!(root instanceof ObjectNode)) {
            throw new IOException("Company data file is not a JSON object: " + companyFile);
        }
        template = (ObjectNode) root;
        template.remove("_about");
        ObjectNode companyTemplate = null;
        JsonNode companies = template.get("company");
        if (companies != null && companies.size() > 0) {
            JsonNode first = companies.elements().next();
            if (first instanceof ObjectNode) {
                companyTemplate = (ObjectNode) first;
            }
        }
        this.companyTemplate = companyTemplate != null ? companyTemplate : Http.obj();
        if (!template.has("ledgerClosing")) {
            template.set("ledgerClosing", LedgerClosings.of(template, this.companyTemplate.path("syncFrom").asLong()));
        }
    }

    /** The company's own fields from the data file (name, address, GST ...), as a copy. */
    ObjectNode companyFields() {
        return companyTemplate.deepCopy();
    }

    /** The ledgers of the data file whose parent group is one of the given groups, in file order. */
    java.util.List<ObjectNode> ledgersUnder(String... groups) {
        java.util.List<ObjectNode> list = new java.util.ArrayList<>();
        JsonNode ledgers = template.get("ledger");
        if (ledgers == null) {
            return list;
        }
        Iterator<JsonNode> it = ledgers.elements();
        while (it.hasNext()) {
            JsonNode ledger = it.next();
            for (String group : groups) {
                if (ledger instanceof ObjectNode && group.equalsIgnoreCase(Http.text(ledger, "parentGroup"))) {
                    list.add(((ObjectNode) ledger).deepCopy());
                }
            }
        }
        return list;
    }

    /** The plain JSON of the day-book for this company, before zip and encryption. */
    byte[] json(ObjectNode company, long fileTime) {
        ObjectNode data = template.deepCopy();
        ObjectNode companyEntry = companyFields();
        Iterator<Map.Entry<String, JsonNode>> fields = company.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            companyEntry.set(field.getKey(), field.getValue().deepCopy());
        }
        ObjectNode syncDetails = Http.obj();
        syncDetails.put("lastSyncTime", fileTime);
        syncDetails.put("statusCode", "SUCCESS");
        syncDetails.put("message", "Data synced");
        syncDetails.put("isMultiComputerSetup", false);
        companyEntry.set("syncDetails", syncDetails);
        ObjectNode companySection = Http.obj();
        companySection.set(Http.text(company, "companyId"), companyEntry);
        data.set("company", companySection);
        stampUpdatedAt(data, fileTime);
        try {
            return Http.JSON.writeValueAsBytes(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file as served: AES(zip(json)), built once per company and file time. */
    synchronized byte[] file(ObjectNode company, long fileTime) {
        String key = Http.text(company, "companyId") + "@" + fileTime;
        byte[] cached = cache.get(key);
        if (cached == null) {
            byte[] zipped = zip(Http.text(company, "companyId") + "_" + fileTime + ".json", json(company, fileTime));
            cached = DayBookCipher.encrypt(zipped);
            cache.put(key, cached);
        }
        return cached;
    }

    private static byte[] zip(String entryName, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(content);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Masters and vouchers that have an updatedAt carry the time of the file they arrived in. */
    private static void stampUpdatedAt(ObjectNode data, long fileTime) {
        for (String section : new String[]{"group", "ledger", "stockitem", "stockgroup", "stockcategory"}) {
            stampEntries(data.get(section), fileTime);
        }
        JsonNode vouchers = data.get("voucher");
        if (vouchers != null) {
            Iterator<JsonNode> maps = vouchers.elements();
            while (maps.hasNext()) {
                stampEntries(maps.next(), fileTime);
            }
        }
    }

    private static void stampEntries(JsonNode section, long fileTime) {
        if (section == null) {
            return;
        }
        Iterator<JsonNode> entries = section.elements();
        while (entries.hasNext()) {
            JsonNode entry = entries.next();
            if (entry instanceof ObjectNode && !entry.has("updatedAt")) {
                ((ObjectNode) entry).put("updatedAt", fileTime);
            }
        }
    }
}
