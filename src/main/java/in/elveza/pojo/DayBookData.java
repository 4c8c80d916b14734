/*
 * Turns a day book JSON payload into a DayBookData by walking Jackson tokens by hand. parseJSON
 * reads the top-level keys and hands each known key to a helper that fills one keyed map; unknown
 * keys are skipped. Each helper starts on its key's FIELD_NAME and must stop on that category's
 * END_OBJECT, so the shared parser stays in step for parseJSON. Entries read under the "voucher"
 * and "vouchers" keys are gathered into the single voucher object; the "vouchers" entries are
 * sorted by each entry's category field. Maps are LinkedHashMaps created on first use, so repeated
 * keys merge and keep insertion order.
 */
package in.elveza.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.pojo.realm.CostCategory;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.LedgerClosing;
import in.elveza.pojo.realm.Material;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Payroll;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.StockCategory;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.pojo.realm.Transaction;
import in.elveza.pojo.realm.Unit;
import in.elveza.pojo.realm.Voucher;
import in.elveza.pojo.realm.VoucherType;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

@JsonDeserialize (using = DayBookDataSerializer.class)
public class DayBookData {
    // Values of the "category" field inside each entry under "vouchers". parseVouchers compares
    // them in quoted form, ignoring case, to choose the target map and class.
    public static final String CATEGORY_INVOICES = "invoices";
    public static final String CATEGORY_ORDERS = "orders";
    public static final String CATEGORY_TRANSACTIONS = "transactions";
    public static final String CATEGORY_JOURNALS = "journals";
    public static final String CATEGORY_STOCK_JOURNALS = "stockJournals";
    public static final String CATEGORY_INVENTORY_VOUCHERS = "inventoryVouchers";
    public static final String CATEGORY_PHYSICAL_STOCK_VOUCHERS = "physicalStockVouchers";
    public static final String CATEGORY_MATERIAL = "material";
    public static final String CATEGORY_PAYROLL = "payroll";
    // Top-level keys that parseJSON dispatches on. FIELD_CATEGORY is the exception: it is looked
    // up inside each voucher entry, not at the top level.
    private static final String FIELD_COMPANY = "company";
    private static final String FIELD_GROUP = "group";
    private static final String FIELD_VOUCHERS = "vouchers";
    private static final String FIELD_STOCK_GROUP = "stockgroup";
    private static final String FIELD_STOCK_CATEGORY = "stockcategory";
    private static final String FIELD_STOCKITEM = "stockitem";
    private static final String FIELD_VOUCHER_TYPE = "vouchertype";
    private static final String FIELD_LEDGER = "ledger";
    private static final String FIELD_COST_CATEGORY = "costcategory";
    private static final String FIELD_UNIT = "unit";
    private static final String FIELD_COST_CENTRE = "costcentre";
    private static final String FIELD_VOUCHER = "voucher";
    private static final String FIELD_GODOWN = "godown";
    private static final String FIELD_LEDGER_CLOSING = "ledgerClosing";
    private static final String FIELD_CATEGORY = "category";
    private static final String FIELD_LEDGER_CLOSING_TIME = "ledgerClosingSyncTime";

    // Shared static mapper used only by treeToValue in parseVouchers. The readValueAs calls
    // elsewhere go through the parser's own codec instead.
    private static final ObjectMapper mapper = JSONUtils.getObjectMapper();

    // Each map is keyed by the JSON object key of its entry and stays null until its top-level key
    // is seen. Once the key is seen, the map exists even if the category object was empty.
    @JsonProperty(FIELD_COMPANY)
    public Map<String, CompanyObject> company;

    @JsonProperty(FIELD_UNIT)
    public Map<String, Unit> unit;

    @JsonProperty(FIELD_COST_CATEGORY)
    public Map<String, CostCategory> costCategory;

    @JsonProperty(FIELD_GROUP)
    public Map<String, Group> group;

    // parseJSON never assigns this map. Entries under the "vouchers" key are stored in voucher
    // instead.
    @JsonProperty(FIELD_VOUCHERS)
    public Map<String, Voucher> vouchers;

    @JsonProperty(FIELD_STOCK_GROUP)
    public Map<String, StockGroup> stockGroup;

    @JsonProperty(FIELD_STOCK_CATEGORY)
    public Map<String, StockCategory> stockCategory;

    // Filled by parseStockItem from the "stockitem" key.
    @JsonProperty(FIELD_STOCKITEM)
    public Map<String, Inventory> inventory;

    @JsonProperty(FIELD_VOUCHER_TYPE)
    public Map<String, VoucherType> voucherType;

    // Filled by parseCustomer from the "ledger" key, holding Customer values.
    @JsonProperty(FIELD_LEDGER)
    public Map<String, Customer> ledger;

    // Fed from two keys. The "voucher" key merges a whole Vouchers read, and the "vouchers" key
    // adds entries one by one by category. Each inner map stays null until something lands in it.
    @JsonProperty(FIELD_VOUCHER)
    public Vouchers voucher;

    @JsonProperty(FIELD_GODOWN)
    public Map<String, Godown> godown;

    @JsonProperty(FIELD_COST_CENTRE)
    public Map<String, CostCentre> costCentre;

    @JsonProperty(FIELD_LEDGER_CLOSING)
    public Map<String, LedgerClosing> ledgerClosing;

    // Null until its key appears. After that it holds the integer read, or 0 when the first value
    // is not an integer literal.
    @JsonProperty(FIELD_LEDGER_CLOSING_TIME)
    public Long ledgerClosingSyncTime;

    // Returns a new DayBookData filled from every recognised key the parser yields. Because the
    // loop ends only when the parser closes, it reads past the root object's END_OBJECT instead of
    // returning there. A category key that appears twice merges into the map already built; the
    // later value wins for the same entry key.
    public static DayBookData parseJSON(final JsonParser parser) throws IOException {
        DayBookData dayBookData = new DayBookData();

        // Only FIELD_NAME tokens are acted on. The root START_OBJECT and the END_OBJECT tokens
        // each helper stops on fall through to the next iteration.
        while (!parser.isClosed()) {
            final JsonToken childToken = parser.nextToken();

            if (JsonToken.FIELD_NAME.equals(childToken)) {
                final String categoryName = parser.getCurrentName();
                if (FIELD_COMPANY.equals(categoryName)) {
                    parseCompany(parser, dayBookData);
                } else if (FIELD_GROUP.equals(categoryName)) {
                    parseGroup(parser, dayBookData);
                } else if (FIELD_STOCK_GROUP.equals(categoryName)) {
                    parseStockGroup(parser, dayBookData);
                } else if (FIELD_STOCK_CATEGORY.equals(categoryName)) {
                    parseStockCategory(parser, dayBookData);
                } else if (FIELD_STOCKITEM.equals(categoryName)) {
                    parseStockItem(parser, dayBookData);
                } else if (FIELD_UNIT.equals(categoryName)) {
                    parseUnit(parser, dayBookData);
                } else if (FIELD_COST_CENTRE.equals(categoryName)) {
                    parseCostCenter(parser, dayBookData);
                } else if (FIELD_COST_CATEGORY.equals(categoryName)) {
                    parseCostCategory(parser, dayBookData);
                } else if (FIELD_VOUCHER_TYPE.equals(categoryName)) {
                    parseVoucherType(parser, dayBookData);
                } else if (FIELD_GODOWN.equals(categoryName)) {
                    parseGodown(parser, dayBookData);
                } else if (FIELD_LEDGER.equals(categoryName)) {
                    parseCustomer(parser, dayBookData);
                } else if (FIELD_LEDGER_CLOSING.equals(categoryName)) {
                    parseLedgerClosing(parser, dayBookData);
                } else if (FIELD_VOUCHER.equals(categoryName)) {
                    // Moves onto the value's first token so that readValueAs reads the whole value
                    // with Vouchers' own mapping.
                    parser.nextToken();
                    final Vouchers vouchers = parser.readValueAs(Vouchers.class);
                    // A JSON null here gives null, and voucher is left as it was.
                    if (vouchers != null) {
                        if (dayBookData.voucher == null)
                            dayBookData.voucher = new Vouchers();
                        // Each inner map is merged with putAll rather than assigned. This keeps
                        // entries gathered from a "vouchers" key or an earlier "voucher" key; an
                        // incoming entry with the same key replaces the older one.
                        if (vouchers.invoices != null) {
                            if (dayBookData.voucher.invoices == null)
                                dayBookData.voucher.invoices = new LinkedHashMap<>();
                            dayBookData.voucher.invoices.putAll(vouchers.invoices);
                        }
                        if (vouchers.orders != null) {
                            if (dayBookData.voucher.orders == null)
                                dayBookData.voucher.orders = new LinkedHashMap<>();
                            dayBookData.voucher.orders.putAll(vouchers.orders);
                        }
                        if (vouchers.transactions != null) {
                            if (dayBookData.voucher.transactions == null)
                                dayBookData.voucher.transactions = new LinkedHashMap<>();
                            dayBookData.voucher.transactions.putAll(vouchers.transactions);
                        }
                        if (vouchers.journals != null) {
                            if (dayBookData.voucher.journals == null)
                                dayBookData.voucher.journals = new LinkedHashMap<>();
                            dayBookData.voucher.journals.putAll(vouchers.journals);
                        }
                        if (vouchers.stockJournals != null) {
                            if (dayBookData.voucher.stockJournals == null)
                                dayBookData.voucher.stockJournals = new LinkedHashMap<>();
                            dayBookData.voucher.stockJournals.putAll(vouchers.stockJournals);
                        }
                        if (vouchers.inventoryVouchers != null) {
                            if (dayBookData.voucher.inventoryVouchers == null)
                                dayBookData.voucher.inventoryVouchers = new LinkedHashMap<>();
                            dayBookData.voucher.inventoryVouchers.putAll(vouchers.inventoryVouchers);
                        }
                        if (vouchers.physicalStockVouchers != null) {
                            if (dayBookData.voucher.physicalStockVouchers == null)
                                dayBookData.voucher.physicalStockVouchers = new LinkedHashMap<>();
                            dayBookData.voucher.physicalStockVouchers.putAll(vouchers.physicalStockVouchers);
                        }
                        if (vouchers.material != null) {
                            if (dayBookData.voucher.material == null)
                                dayBookData.voucher.material = new LinkedHashMap<>();
                            dayBookData.voucher.material.putAll(vouchers.material);
                        }
                        if (vouchers.payroll != null) {
                            if (dayBookData.voucher.payroll == null)
                                dayBookData.voucher.payroll = new LinkedHashMap<>();
                            dayBookData.voucher.payroll.putAll(vouchers.payroll);
                        }
                    }
                } else if (FIELD_VOUCHERS.equals(categoryName)) {
                    parseVouchers(parser, dayBookData);
                } else if (FIELD_LEDGER_CLOSING_TIME.equals(categoryName)) {
                    parseLedgerClosingTime(parser, dayBookData);
                } else {
                    // Unknown key: step onto its value and skip any object or array it opens. A
                    // scalar value stays as the current token and is passed over by the next loop
                    // iteration.
                    parser.nextToken();
                    parser.skipChildren();
                }
            }
        }
        return dayBookData;
    }

    // Pattern shared by the map helpers. The first nextToken returns the category's START_OBJECT,
    // which is skipped. Each entry key is read, the parser steps onto its value, and readValueAs
    // consumes the whole value. The loop ends on the category's END_OBJECT. Example:
    // {"company":{"a":{…},"b":null}} leaves company holding only "a", since the null value reads
    // as null and is not stored.
    private static void parseCompany(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.company == null) {
            dayBookData.company = new LinkedHashMap<>();
        }

        // START_OBJECT can only be the category's opening brace here, because readValueAs consumes
        // every nested object.
        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            // The current token is an entry key, so its text is the map key. A repeated key
            // overwrites the earlier entry.
            String name = parser.getText();
            parser.nextToken();

            CompanyObject companyObject = parser.readValueAs(CompanyObject.class);
            if (companyObject != null) {
                dayBookData.company.put(name, companyObject);
            }
        }
    }

    // Same walk as parseCompany, filling unit from the "unit" key.
    private static void parseUnit(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.unit == null) {
            dayBookData.unit = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            Unit unit = parser.readValueAs(Unit.class);
            if (unit != null) {
                dayBookData.unit.put(name, unit);
            }
        }
    }

    // Sets 0 first, so any appearance of the key gives a non-null value. Only an integer literal
    // replaces it. For example, 1234 gives 1234L, while "1234" as a string or 1.5 leaves 0 (or any
    // value read earlier). Integer text beyond the long range makes Long.valueOf throw
    // NumberFormatException.
    private static void parseLedgerClosingTime(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.ledgerClosingSyncTime == null) {
            dayBookData.ledgerClosingSyncTime = 0L;
        }

        JsonToken categoryToken = parser.nextToken();
        if (categoryToken == JsonToken.VALUE_NUMBER_INT) {
            dayBookData.ledgerClosingSyncTime = Long.valueOf(parser.getText());
        }
    }

    // Same walk as parseCompany, filling ledger with Customer values from the "ledger" key.
    private static void parseCustomer(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.ledger == null) {
            dayBookData.ledger = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            Customer customer = parser.readValueAs(Customer.class);
            if (customer != null) {
                dayBookData.ledger.put(name, customer);
            }
        }
    }

    // Same walk as parseCompany, filling inventory from the "stockitem" key.
    private static void parseStockItem(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.inventory == null) {
            dayBookData.inventory = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            Inventory inventory = parser.readValueAs(Inventory.class);
            if (inventory != null) {
                dayBookData.inventory.put(name, inventory);
            }
        }
    }

    // Same walk as parseCompany, filling costCentre from the "costcentre" key.
    private static void parseCostCenter(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.costCentre == null) {
            dayBookData.costCentre = new LinkedHashMap<>();
        }
        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();
            CostCentre costCentre = parser.readValueAs(CostCentre.class);
            if (costCentre != null) {
                dayBookData.costCentre.put(name, costCentre);
            }
        }
    }

    // Same walk as parseCompany, filling costCategory from the "costcategory" key.
    private static void parseCostCategory(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.costCategory == null) {
            dayBookData.costCategory = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            CostCategory costCategory = parser.readValueAs(CostCategory.class);
            if (costCategory != null) {
                dayBookData.costCategory.put(name, costCategory);
            }
        }
    }

    // Same walk as parseCompany, filling stockGroup from the "stockgroup" key.
    private static void parseStockGroup(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.stockGroup == null) {
            dayBookData.stockGroup = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            StockGroup stockGroup = parser.readValueAs(StockGroup.class);
            if (stockGroup != null) {
                dayBookData.stockGroup.put(name, stockGroup);
            }
        }
    }

    // Same walk as parseCompany, filling stockCategory from the "stockcategory" key.
    private static void parseStockCategory(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.stockCategory == null) {
            dayBookData.stockCategory = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            StockCategory stockCategory = parser.readValueAs(StockCategory.class);
            if (stockCategory != null) {
                dayBookData.stockCategory.put(name, stockCategory);
            }
        }
    }

    // Same walk as parseCompany, filling godown from the "godown" key.
    private static void parseGodown(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.godown == null) {
            dayBookData.godown = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            Godown godown = parser.readValueAs(Godown.class);
            if (godown != null) {
                dayBookData.godown.put(name, godown);
            }
        }
    }

    // Same walk as parseCompany, filling group from the "group" key.
    private static void parseGroup(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.group == null) {
            dayBookData.group = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            Group group = parser.readValueAs(Group.class);
            if (group != null) {
                dayBookData.group.put(name, group);
            }
        }
    }

    // Same walk as parseCompany, filling ledgerClosing from the "ledgerClosing" key.
    private static void parseLedgerClosing(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.ledgerClosing == null) {
            dayBookData.ledgerClosing = new LinkedHashMap<>();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            LedgerClosing ledgerClosing = parser.readValueAs(LedgerClosing.class);
            if (ledgerClosing != null) {
                dayBookData.ledgerClosing.put(name, ledgerClosing);
            }
        }
    }

    // Same walk as parseCompany, filling voucherType from the "vouchertype" key.
    private static void parseVoucherType(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.voucherType == null) {
            dayBookData.voucherType = new LinkedHashMap<>();
        }
        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            VoucherType voucherType = parser.readValueAs(VoucherType.class);
            if (voucherType != null) {
                dayBookData.voucherType.put(name, voucherType);
            }
        }
    }

    // Walks the "vouchers" object like the other helpers, but the target type depends on each
    // entry's category field. Each entry is stored in the matching map of voucher under its key.
    // An entry with no category, or with a category that matches none of the nine constants, is
    // consumed and dropped.
    private static void parseVouchers(final JsonParser parser, final DayBookData dayBookData) throws IOException {
        if (dayBookData.voucher == null) {
            dayBookData.voucher = new Vouchers();
        }

        while (true) {
            JsonToken categoryToken = parser.nextToken();
            if (categoryToken == JsonToken.END_OBJECT) {
                break;
            } else if (categoryToken == JsonToken.START_OBJECT) {
                continue;
            }
            String name = parser.getText();
            parser.nextToken();

            // Reading the entry as a tree consumes it fully, so the loop resumes at the next key.
            // The tree also lets the category be inspected before a class is chosen.
            TreeNode jsonNode = parser.readValueAsTree();
            TreeNode categoryNode = jsonNode.get(FIELD_CATEGORY);
            if (categoryNode != null) {
                // toString on a text node gives its JSON form, quotes included, which is why each
                // constant is wrapped in quotes. Example: "Invoices" becomes "\"Invoices\"", which
                // equalsIgnoreCase matches against "\"invoices\"". A non-text category such as 5
                // yields 5 and matches nothing.
                String category = categoryNode.toString();
                if (("\""+CATEGORY_INVOICES+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.invoices == null) {
                        dayBookData.voucher.invoices = new LinkedHashMap<>();
                    }

                    // Converted with the shared mapper from the same tree, which still holds the
                    // category field. An entry key repeated within one category overwrites the
                    // earlier entry.
                    Invoice invoice = mapper.treeToValue(jsonNode, Invoice.class);
                    dayBookData.voucher.invoices.put(name, invoice);
                } else if (("\""+CATEGORY_ORDERS+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.orders == null) {
                        dayBookData.voucher.orders = new LinkedHashMap<>();
                    }

                    Order order = mapper.treeToValue(jsonNode, Order.class);
                    dayBookData.voucher.orders.put(name, order);
                } else if (("\""+CATEGORY_TRANSACTIONS+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.transactions == null) {
                        dayBookData.voucher.transactions = new LinkedHashMap<>();
                    }

                    Transaction transaction = mapper.treeToValue(jsonNode, Transaction.class);
                    dayBookData.voucher.transactions.put(name, transaction);
                } else if (("\""+CATEGORY_JOURNALS+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.journals == null) {
                        dayBookData.voucher.journals = new LinkedHashMap<>();
                    }

                    Journal journal = mapper.treeToValue(jsonNode, Journal.class);
                    dayBookData.voucher.journals.put(name, journal);
                } else if (("\""+CATEGORY_MATERIAL+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.material == null) {
                        dayBookData.voucher.material = new LinkedHashMap<>();
                    }

                    Material material = mapper.treeToValue(jsonNode, Material.class);
                    dayBookData.voucher.material.put(name, material);
                } else if (("\""+CATEGORY_INVENTORY_VOUCHERS+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.inventoryVouchers == null) {
                        dayBookData.voucher.inventoryVouchers = new LinkedHashMap<>();
                    }

                    InventoryVouchers inventoryVouchers = mapper.treeToValue(jsonNode, InventoryVouchers.class);
                    dayBookData.voucher.inventoryVouchers.put(name, inventoryVouchers);
                } else if (("\""+CATEGORY_PHYSICAL_STOCK_VOUCHERS+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.physicalStockVouchers == null) {
                        dayBookData.voucher.physicalStockVouchers = new LinkedHashMap<>();
                    }

                    PhysicalStock physicalStock = mapper.treeToValue(jsonNode, PhysicalStock.class);
                    dayBookData.voucher.physicalStockVouchers.put(name, physicalStock);
                } else if (("\""+CATEGORY_STOCK_JOURNALS+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.stockJournals == null) {
                        dayBookData.voucher.stockJournals = new LinkedHashMap<>();
                    }

                    StockJournal stockJournal = mapper.treeToValue(jsonNode, StockJournal.class);
                    dayBookData.voucher.stockJournals.put(name, stockJournal);
                } else if (("\""+CATEGORY_PAYROLL+"\"").equalsIgnoreCase(category)) {
                    if (dayBookData.voucher.payroll == null) {
                        dayBookData.voucher.payroll = new LinkedHashMap<>();
                    }

                    Payroll payroll = mapper.treeToValue(jsonNode, Payroll.class);
                    dayBookData.voucher.payroll.put(name, payroll);
                }
            }
        }
    }
}
