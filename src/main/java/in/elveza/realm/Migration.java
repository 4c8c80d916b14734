/*
 * Upgrades a stored Realm database's schema one version at a time, from the version the file was
 * written at to the newest layout this code knows. migrate takes the schema from the DynamicRealm
 * it is given and walks a chain of if blocks keyed on oldVersion. Each block adds, removes,
 * renames or indexes fields or creates classes, then increments oldVersion so the next block runs.
 * All blocks share one RealmSchema, so a class that an early step creates or changes is what later
 * steps fetch with schema.get and link to, which fixes the order the steps must keep. A few steps
 * also change data through the realm: they fill new lists with fresh child objects or delete every
 * object of a class.
 */
package in.elveza.realm;

import static io.realm.FieldAttribute.INDEXED;
import static io.realm.FieldAttribute.PRIMARY_KEY;
import static io.realm.FieldAttribute.REQUIRED;

import com.norritro.androidcore.util.Ln;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Set;
import java.util.UUID;

/**
 * Holds no fields, so one instance can be reused across calls. The only state a migration carries
 * is the realm argument and the local oldVersion counter, and both are gone when migrate returns.
 */
public class Migration implements RealmMigration {


    /**
     * Receives the version stored in the file and the version the app expects, but every step is
     * keyed on oldVersion alone. Each block turns schema N into N+1, so a file at version 20 skips
     * blocks 2 to 19 and then runs 20, 21 and so on to the last block. Realm runs the migration
     * inside a write transaction, so the schema and data edits made here are committed together.
     */
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

        // Every step reads and edits this one schema object, and its changes are visible at once.
        // A class created in one block can therefore be fetched with get in any later block during
        // the same call.
        RealmSchema schema = realm.getSchema();

        // Each step below is named by the oldVersion it matches; version 2 is the earliest one
        // handled. Besides creating classes, this step calls methods directly on Inventory, Item
        // and Order, so those classes must already exist: get returns null for an absent class,
        // and a call on that null throws. Account, Charge, StringItem, Shipping and Terms are only
        // passed in as link targets.
        if (oldVersion == 2) {

            // Account Model
            RealmObjectSchema accountModelSchema = schema.get("Account");

            // Charge Model
            RealmObjectSchema chargeModelSchema = schema.get("Charge");

            // Godown Model
            RealmObjectSchema godownModelSchema = schema.create("Godown");
            // Godown is created empty, so adding a primary key here needs no uniqueness check
            // against stored rows. Each String is first added with REQUIRED and then relaxed by
            // setNullable later in the same chain, which leaves a nullable column. isDeleted is
            // never relaxed and stays a non-null Boolean. The early steps repeat this
            // REQUIRED-then-setNullable pairing, always with the same net effect.
            godownModelSchema.addField("_id", String.class, PRIMARY_KEY)
                    .addField("name", String.class, INDEXED)
                    .addField("parent", String.class, REQUIRED)
                    .addRealmListField("address", schema.get("StringItem"))
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("pinCode", String.class, REQUIRED)
                    .addField("phoneNumber", String.class, REQUIRED)
                    .addField("exciseRangeCode", String.class, REQUIRED)
                    .addField("exciseDivisionCode", String.class, REQUIRED)
                    .addField("exciseRegNo", String.class, REQUIRED)
                    .setNullable("parent", true)
                    .setNullable("pinCode", true)
                    .setNullable("phoneNumber", true)
                    .setNullable("exciseRangeCode", true)
                    .setNullable("exciseDivisionCode", true)
                    .setNullable("exciseRegNo", true);

            // Inventory
            RealmObjectSchema inventoryModelSchema = schema.get("Inventory");

            // Batch Model
            RealmObjectSchema batchModelSchema = schema.create("Batch");
            // Batch has no primary key, which is what lets the transform below create Batch
            // objects with createObject(className) and no key value. Its Double columns stay
            // REQUIRED, so a fresh Batch holds 0 in every stock, amount and rate field, while
            // godownName and batchName are null.
            batchModelSchema.addField("godownName", String.class, REQUIRED)
                    .addField("batchName", String.class, REQUIRED)
                    .addField("openingStock", Double.class, REQUIRED)
                    .addField("openingAmount", Double.class, REQUIRED)
                    .addField("openingRate", Double.class, REQUIRED)
                    .addField("closingStock", Double.class, REQUIRED)
                    .addField("closingAmount", Double.class, REQUIRED)
                    .addField("closingRate", Double.class, REQUIRED)
                    .setNullable("godownName", true)
                    .setNullable("batchName", true);

            // Add RealmList<Batch> to Inventory
            inventoryModelSchema.addRealmListField("batches", batchModelSchema)
                    .transform(obj -> {
                        // The transform runs once for each Inventory object already stored and
                        // gives each one a single new Batch with default values. For example,
                        // three stored Inventory objects yield three Batch objects and three
                        // batches lists of size one. An empty Inventory table creates none.
                        DynamicRealmObject batch = realm.createObject("Batch");
                        // getList finds the batches column only because addRealmListField ran
                        // earlier in this chain. Moving the transform ahead of it would make the
                        // lookup fail on a missing field.
                        obj.getList("batches").add(batch);
                    })
                    .addField("ignorePhysicalDifference", String.class, REQUIRED)
                    .setNullable("ignorePhysicalDifference", true);

            // BatchAllocation Model
            RealmObjectSchema batchAllocationModel = schema.create("BatchAllocation");
            // BatchAllocation links to one Batch through a single-object field, which starts null.
            // dueDate is a non-null Long, so an allocation created without a date reads 0.
            batchAllocationModel.addRealmObjectField("batch", batchModelSchema)
                    .addField("destGodownName", String.class, REQUIRED)
                    .addField("orderNo", String.class, REQUIRED)
                    .addField("trackingNo", String.class, REQUIRED)
                    .addField("amount", Double.class, REQUIRED)
                    .addField("dueDate", Long.class, REQUIRED)
                    .addField("invQuantity", Double.class, REQUIRED)
                    .addField("accQuantity", Double.class, REQUIRED)
                    .addField("batchPhysicalDifference", Double.class, REQUIRED)
                    .setNullable("destGodownName", true)
                    .setNullable("orderNo", true)
                    .setNullable("trackingNo", true);

            // Item Model
            RealmObjectSchema itemModelSchema = schema.get("Item");

            // Add RealmList<BatchAllocation> to Item
            itemModelSchema.addRealmListField("batchAllocations", batchAllocationModel)
                    .transform(obj -> {
                        // Mirrors the Inventory transform. Every stored Item gets exactly one
                        // BatchAllocation, whose batch link is null and whose numbers are all 0.
                        // BatchAllocation also has no primary key, so createObject needs no key.
                        DynamicRealmObject batch = realm.createObject("BatchAllocation");
                        obj.getList("batchAllocations").add(batch);
                    });

            // Order Model
            RealmObjectSchema orderModelSchema = schema.get("Order");

            // Add Shipping to Order Model
            orderModelSchema.addRealmObjectField("shipping", schema.get("Shipping"));

            // Add Terms to Order Model
            orderModelSchema.addRealmObjectField("terms", schema.get("Terms"));

            // InventoryVouchers Model
            RealmObjectSchema inventoryVoucherModel = schema.create("InventoryVouchers");
            // InventoryVouchers links to the Item, Charge and Account classes fetched earlier in
            // this step and holds three StringItem lists. partyId and customType are indexed but
            // not REQUIRED, so they are nullable String columns. updatedAt, date and total are
            // non-null numbers.
            inventoryVoucherModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("partyId", String.class, INDEXED)
                    .addField("customId", String.class, REQUIRED)
                    .addField("type", String.class, REQUIRED)
                    .addField("customType", String.class, INDEXED)
                    .addField("total", Double.class, REQUIRED)
                    .addRealmListField("orderList", schema.get("StringItem"))
                    .addRealmListField("items", itemModelSchema)
                    .addRealmListField("charges", chargeModelSchema)
                    .addField("enteredBy", String.class, REQUIRED)
                    .addField("tallyReference", String.class, REQUIRED)
                    .addField("desc", String.class, REQUIRED)
                    .addRealmListField("tags", schema.get("StringItem"))
                    .addRealmListField("accounts", accountModelSchema)
                    .setNullable("customId", true)
                    .setNullable("type", true)
                    .setNullable("enteredBy", true)
                    .setNullable("tallyReference", true)
                    .setNullable("desc", true);

            // PhysicalStock Model
            RealmObjectSchema physicalStockModel = schema.create("PhysicalStock");
            // PhysicalStock repeats the InventoryVouchers field set as its own class. The two keep
            // separate tables, but their items, charges and accounts lists point at the same Item,
            // Charge and Account classes.
            physicalStockModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("partyId", String.class, INDEXED)
                    .addField("customId", String.class, REQUIRED)
                    .addField("type", String.class, REQUIRED)
                    .addField("customType", String.class, INDEXED)
                    .addField("total", Double.class, REQUIRED)
                    .addRealmListField("orderList", schema.get("StringItem"))
                    .addRealmListField("items", itemModelSchema)
                    .addRealmListField("charges", chargeModelSchema)
                    .addField("enteredBy", String.class, REQUIRED)
                    .addField("tallyReference", String.class, REQUIRED)
                    .addField("desc", String.class, REQUIRED)
                    .addRealmListField("tags", schema.get("StringItem"))
                    .addRealmListField("accounts", accountModelSchema)
                    .setNullable("customId", true)
                    .setNullable("type", true)
                    .setNullable("enteredBy", true)
                    .setNullable("tallyReference", true)
                    .setNullable("desc", true);

            // StockJournal Model
            RealmObjectSchema stockJournalModel = schema.create("StockJournal");
            // itemsIn and itemsOut are two independent list columns with the same target class, so
            // an Item object can appear in either, both or neither. Unlike the two voucher classes
            // above, StockJournal has no partyId, total or charges.
            stockJournalModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("category", String.class, REQUIRED)
                    .addField("customId", String.class, REQUIRED)
                    .addField("type", String.class, REQUIRED)
                    .addField("customType", String.class, INDEXED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("tallyReference", String.class, REQUIRED)
                    .addField("desc", String.class, REQUIRED)
                    .addRealmListField("itemsIn", itemModelSchema)
                    .addRealmListField("itemsOut", itemModelSchema)
                    .setNullable("category", true)
                    .setNullable("customId", true)
                    .setNullable("type", true)
                    .setNullable("tallyReference", true)
                    .setNullable("desc", true);

            // Bumping the counter inside the block is what chains the steps: the next if now
            // matches, so one call can run every remaining step in order.
            oldVersion++;
        }

        if (oldVersion == 3) {

            // InventoryVouchers Model
            RealmObjectSchema deliveryNotes = schema.get("InventoryVouchers");

            // Invoice Model
            RealmObjectSchema invoiceModel = schema.get("Invoice");

            // Order Model
            RealmObjectSchema orderModelSchema = schema.get("Order");
            // Order gains a nullable status and two list columns. One points at InventoryVouchers,
            // created in step 2, and the other at Invoice, so this step relies on step 2 having
            // run first, in this call or an earlier one. Stored orders get empty lists, not copies
            // of related records.
            orderModelSchema.addField("status", String.class, REQUIRED)
                    .addRealmListField("deliveryNoteList", deliveryNotes)
                    .addRealmListField("salesList", invoiceModel)
                    .setNullable("status", true);
            oldVersion++;
        }

        if (oldVersion == 4) {

            RealmObjectSchema batchAllocationModelSchema = schema.get("BatchAllocation");
            // BatchAllocation exists from step 2. Stored allocations read 0 for preClosureDate and
            // preClosureQuantity, since both are REQUIRED and never relaxed, and null for
            // preClosureReason.
            batchAllocationModelSchema.addField("preClosureDate", Long.class, REQUIRED)
                    .addField("preClosureQuantity", Double.class, REQUIRED)
                    .addField("preClosureReason", String.class, REQUIRED)
                    .setNullable("preClosureReason", true);
            oldVersion++;

        }

        if (oldVersion == 5) {

            // Customer Model
            RealmObjectSchema customerModelSchema = schema.get("Customer");
            // Both new numbers are non-null, so every stored Customer reads creditLimit 0 and
            // creditPeriodMs 0 after this step.
            customerModelSchema.addField("creditLimit", Double.class, REQUIRED)
                    .addField("creditPeriodMs", Long.class, REQUIRED);

            // Customer Contact
            RealmObjectSchema customerContactSchema = schema.get("CustomerContact");
            // Adding with REQUIRED and relaxing right away yields a nullable mobile column, so
            // stored contacts read null.
            customerContactSchema.addField("mobile", String.class, REQUIRED).setNullable("mobile", true);

            oldVersion++;
        }

        if (oldVersion == 6) {

            // Invoice Model
            RealmObjectSchema invoiceModelSchema = schema.get("Invoice");

            RealmObjectSchema partyDetailModelSchema = schema.create("PartyDetail");
            // PartyDetail, like DeliveryNoteDetail below, has no primary key. Both are built
            // before the Invoice fields that point at them, because addRealmObjectField and
            // addRealmListField need the target schema object.
            partyDetailModelSchema.addField("vatNo", String.class, REQUIRED)
                    .addField("cstNo", String.class, REQUIRED)
                    .addRealmListField("addressList", schema.get("StringItem"))
                    .setNullable("vatNo", true)
                    .setNullable("cstNo", true);

            // No transform follows this link, so every stored Invoice keeps a null partyDetail.
            invoiceModelSchema.addRealmObjectField("partyDetail", partyDetailModelSchema);

            RealmObjectSchema deliveryNoteDetailModelSchema = schema.create("DeliveryNoteDetail");
            deliveryNoteDetailModelSchema.addField("number", String.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED)
                    .setNullable("number", true);

            // Unlike partyDetail, this list is seeded: each stored Invoice gets one
            // DeliveryNoteDetail with a null number and a date of 0.
            invoiceModelSchema.addRealmListField("deliveryNoteDetails", deliveryNoteDetailModelSchema)
                    .transform(obj -> {
                        DynamicRealmObject deliveryNoteDetails = realm.createObject("DeliveryNoteDetail");
                        obj.getList("deliveryNoteDetails").add(deliveryNoteDetails);
                    });

            oldVersion++;
        }

        if (oldVersion == 7) {

            // Customer Model
            RealmObjectSchema customerModelSchema = schema.get("Customer");
            // removeField drops the column and every value in it. Realm rejects removing a field
            // that is not there, so the stored Customer must still have creditPeriod when this
            // runs. creditPeriodMs from step 5 is untouched.
            customerModelSchema.removeField("creditPeriod");

            oldVersion++;
        }

        if (oldVersion == 8) {

            // Customer Model
            RealmObjectSchema customerModelSchema = schema.get("Customer");
            // Both flags are non-null Booleans, so stored Customer and Inventory rows read false.
            // Step 10 replaces both with Integer counters.
            customerModelSchema.addField("outstandingCalculationNeeded", Boolean.class, REQUIRED);

            // Inventory Model
            RealmObjectSchema inventoryModelSchema = schema.get("Inventory");
            inventoryModelSchema.addField("isDirty", Boolean.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 9) {

            RealmObjectSchema voucherTypeModelSchema = schema.create("VoucherType");
            // VoucherType is a standalone class keyed by a String _id, and its three strings are
            // nullable. Steps 15, 49, 59 and 113 add more fields to it.
            voucherTypeModelSchema.addField("_id", String.class, PRIMARY_KEY)
                    .addField("name", String.class, REQUIRED)
                    .addField("reservedName", String.class, REQUIRED)
                    .addField("parent", String.class, REQUIRED)
                    .setNullable("name", true)
                    .setNullable("reservedName", true)
                    .setNullable("parent", true);
            oldVersion++;
        }

        if (oldVersion == 10) {

            // Customer Model
            RealmObjectSchema customerModelSchema = schema.get("Customer");
            // The counter is added before the flag is removed, but no values are copied between
            // them. A Customer whose outstandingCalculationNeeded was true reads isDirtyCount 0
            // afterwards, the same as every other row.
            customerModelSchema.addField("isDirtyCount", Integer.class, REQUIRED);
            customerModelSchema.removeField("outstandingCalculationNeeded");

            // Inventory Model
            RealmObjectSchema inventoryModelSchema = schema.get("Inventory");
            // The same swap on Inventory: isDirty from step 8 is dropped, and isDirtyCount starts
            // at 0 on every row.
            inventoryModelSchema.addField("isDirtyCount", Integer.class, REQUIRED);
            inventoryModelSchema.removeField("isDirty");

            oldVersion++;
        }

        if (oldVersion == 11) {
            RealmObjectSchema journalAccountModel = schema.get("JournalAccount");
            // addIndex only puts a search index on the existing partyId column; stored values are
            // unchanged. Realm rejects the call if the field is missing or already indexed.
            journalAccountModel.addIndex("partyId");

            oldVersion++;
        }

        if (oldVersion == 12) {

            RealmObjectSchema stockGroup = schema.get("StockGroup");
            // Turning an existing field into a primary key is checked against the stored rows.
            // Every StockGroup and StockCategory must already hold a distinct _id, or the call
            // throws and the migration fails.
            stockGroup.addPrimaryKey("_id");

            RealmObjectSchema stockCategory = schema.get("StockCategory");
            stockCategory.addPrimaryKey("_id");

            // CostCentre Model
            RealmObjectSchema costCentreModel = schema.create("CostCentre");
            // CostCentre and CostCategory share one shape: a String _id key plus a nullable name
            // and parent. Step 15 adds isDeleted to both, and step 49 adds masterId.
            costCentreModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("name", String.class, REQUIRED)
                    .addField("parent", String.class, REQUIRED)
                    .setNullable("name", true)
                    .setNullable("parent", true);

            // CostCategory Model
            RealmObjectSchema costCategoryModel = schema.create("CostCategory");
            costCategoryModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("name", String.class, REQUIRED)
                    .addField("parent", String.class, REQUIRED)
                    .setNullable("name", true)
                    .setNullable("parent", true);

            oldVersion++;
        }

        if (oldVersion == 13) {

            // Item Model
            RealmObjectSchema itemModel = schema.get("Item");

            // Material Model
            RealmObjectSchema materialModel = schema.create("Material");
            // Material reuses the StockJournal layout and adds three nullable strings: a party, a
            // source godown and a destination godown. itemsIn and itemsOut both point at Item,
            // fetched as itemModel above.
            materialModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("category", String.class, REQUIRED)
                    .addField("customId", String.class, REQUIRED)
                    .addField("partyId", String.class, REQUIRED)
                    .addField("sourceGodown", String.class, REQUIRED)
                    .addField("destinationGodown", String.class, REQUIRED)
                    .addField("type", String.class, REQUIRED)
                    .addField("customType", String.class, INDEXED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("tallyReference", String.class, REQUIRED)
                    .addField("desc", String.class, REQUIRED)
                    .addRealmListField("itemsIn", itemModel)
                    .addRealmListField("itemsOut", itemModel)
                    .setNullable("category", true)
                    .setNullable("customId", true)
                    .setNullable("partyId", true)
                    .setNullable("sourceGodown", true)
                    .setNullable("destinationGodown", true)
                    .setNullable("type", true)
                    .setNullable("tallyReference", true)
                    .setNullable("desc", true);

            // PayHead Model
            RealmObjectSchema payHeadModel = schema.create("PayHead");
            // The payroll classes are built leaf first: PayHead, then Employee holding a list of
            // PayHead, then Pay holding a list of Employee. Each list needs its target schema to
            // exist. None of the three has a primary key.
            payHeadModel.addField("name", String.class, REQUIRED)
                    .addField("sortOrder", Integer.class, REQUIRED)
                    .addField("amount", Double.class, REQUIRED)
                    .setNullable("name", true);

            // Employee Model
            RealmObjectSchema employeeModel = schema.create("Employee");
            employeeModel.addField("name", String.class, REQUIRED)
                    .addField("sortOrder", Integer.class, REQUIRED)
                    .addField("amount", Double.class, REQUIRED)
                    .addRealmListField("payHeads", payHeadModel)
                    .setNullable("name", true);

            // Pay Model
            RealmObjectSchema payModel = schema.create("Pay");
            payModel.addField("name", String.class, REQUIRED)
                    .addRealmListField("employees", employeeModel)
                    .setNullable("name", true);

            // PaymentDetail Model
            RealmObjectSchema paymentDetailModel = schema.get("PaymentDetail");

            // Payroll Model
            RealmObjectSchema payRollModel = schema.create("Payroll");
            // Payroll's paymentDetails list targets the PaymentDetail class fetched above, which
            // no step here creates, and payList targets Pay from a few lines up. partyId and
            // customType are indexed nullable strings; the numbers and isDeleted are non-null.
            payRollModel.addField("_id", String.class, PRIMARY_KEY)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("category", String.class, REQUIRED)
                    .addField("partyId", String.class, INDEXED)
                    .addField("customId", String.class, REQUIRED)
                    .addField("type", String.class, REQUIRED)
                    .addField("customType", String.class, INDEXED)
                    .addField("total", Double.class, REQUIRED)
                    .addField("desc", String.class, REQUIRED)
                    .addField("challanType", String.class, REQUIRED)
                    .addRealmListField("paymentDetails", paymentDetailModel)
                    .addRealmListField("payList", payModel)
                    .setNullable("category", true)
                    .setNullable("customId", true)
                    .setNullable("type", true)
                    .setNullable("desc", true)
                    .setNullable("challanType", true);

            oldVersion++;
        }

        if (oldVersion == 14) {

            RealmObjectSchema invoiceModel = schema.get("Invoice");
            // Stored invoices read null for costCentreName.
            invoiceModel.addField("costCentreName", String.class, REQUIRED)
                    .setNullable("costCentreName", true);

            oldVersion++;
        }

        if (oldVersion == 15) {

            RealmObjectSchema customerModel = schema.get("Customer");

            // Realm field names are case-sensitive, so the taxType added here and the taxtype
            // removed a few calls later are two different columns. Values stored under taxtype are
            // dropped, not moved, and every Customer reads taxType as null. Step 76 later removes
            // gstNatureOfSupply and iseCommOperator again.
            customerModel.addField("gstDutyHead", String.class, REQUIRED)
                    .addField("taxType", String.class, REQUIRED)
                    .addField("gstNatureOfSupply", String.class, REQUIRED)
                    .addField("partyGstIn", String.class, REQUIRED)
                    .addField("iseCommOperator", String.class, REQUIRED)
                    .removeField("taxtype") //removing old field
                    .setNullable("gstDutyHead", true)
                    .setNullable("taxType", true)
                    .setNullable("gstNatureOfSupply", true)
                    .setNullable("partyGstIn", true)
                    .setNullable("iseCommOperator", true);

            //Adding is deleted in CostCentre, CostCategory and VoucherType
            schema.get("CostCentre").addField("isDeleted", Boolean.class, REQUIRED);
            // Like CostCentre on the line above, CostCategory and VoucherType get a non-null
            // isDeleted that reads false for every row already stored.
            schema.get("CostCategory").addField("isDeleted", Boolean.class, REQUIRED);
            schema.get("VoucherType").addField("isDeleted", Boolean.class, REQUIRED);

            //Creating RateDetail realm model
            RealmObjectSchema rateDetailSchema = schema.create("RateDetail");
            // The GST classes are created leaf first. RateDetail is the target of the lists in
            // GstSlabRate and StateWiseDetail, and both of those are targets of lists in
            // GstDetail. None of them has a primary key.
            rateDetailSchema.addField("gstRateDutyHead", String.class, REQUIRED)
                    .addField("gstRateValuationType", String.class, REQUIRED)
                    .addField("gstRate", Double.class, REQUIRED)
                    .setNullable("gstRateDutyHead", true)
                    .setNullable("gstRateValuationType", true);

            //Creating GstSlabRate realm model
            RealmObjectSchema gstSlabRateSchema = schema.create("GstSlabRate");
            gstSlabRateSchema.addField("taxability", String.class, REQUIRED)
                    .addField("toItemRate", Double.class, REQUIRED)
                    .addRealmListField("rateDetails", rateDetailSchema)
                    .setNullable("taxability", true);

            //Creating StateWiseDetail realm model
            RealmObjectSchema stateWiseDetailSchema = schema.create("StateWiseDetail");
            // StateWiseDetail starts with only a rateDetails list; step 16 adds a gstSlabRates
            // list to it.
            stateWiseDetailSchema.addRealmListField("rateDetails", rateDetailSchema);

            //Creating GstDetail realm model
            RealmObjectSchema gstDetailSchema = schema.create("GstDetail");
            // applicableFrom is a non-null Long, and the four strings are nullable. The
            // gstSlabRates list made here is removed again in step 16.
            gstDetailSchema.addField("hsnCode", String.class, REQUIRED)
                    .addField("hsnMasterName", String.class, REQUIRED)
                    .addField("hsn", String.class, REQUIRED)
                    .addField("taxability", String.class, REQUIRED)
                    .addField("applicableFrom", Long.class, REQUIRED)
                    .addRealmListField("stateWiseDetails", stateWiseDetailSchema)
                    .addRealmListField("gstSlabRates", gstSlabRateSchema)
                    .setNullable("hsnCode", true)
                    .setNullable("hsnMasterName", true)
                    .setNullable("hsn", true)
                    .setNullable("taxability", true);

            //Adding gst details in Inventory and Stock group
            schema.get("Inventory").addRealmListField("gstDetails", gstDetailSchema);
            // Inventory, on the line above, and StockGroup each gain a gstDetails list. Stored
            // rows start with empty lists.
            schema.get("StockGroup").addRealmListField("gstDetails", gstDetailSchema);

            //Adding partyGstIn and consigneeGstIn in all the vouchers
            schema.get("Invoice").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            // The same nullable pair goes onto nine voucher classes, from Invoice above through
            // StockJournal below. None of these lookups is null-checked, so all nine classes must
            // exist. No step here creates Invoice, Transaction, Order or Journal; the other five
            // come from steps 2 and 13.
            schema.get("Transaction").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("Order").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("InventoryVouchers").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("Journal").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("Material").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("Payroll").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("PhysicalStock").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            schema.get("StockJournal").addField("partyGstIn", String.class, REQUIRED)
                    .addField("consigneeGstIn", String.class, REQUIRED)
                    .setNullable("partyGstIn", true)
                    .setNullable("consigneeGstIn", true);

            oldVersion++;
        }

        if (oldVersion == 16) {

            RealmObjectSchema gstDetailSchema = schema.get("GstDetail");
            // Removing gstSlabRates drops only the links from GstDetail, and the GstSlabRate
            // objects stay stored. The list re-added on StateWiseDetail below starts empty, so no
            // slab rates are carried over.
            gstDetailSchema.addField("calculationType", String.class, REQUIRED)
                    .removeField("gstSlabRates")
                    .setNullable("calculationType", true);

            RealmObjectSchema gstSlabRateSchema = schema.get("GstSlabRate");

            schema.get("StateWiseDetail").addRealmListField("gstSlabRates", gstSlabRateSchema);

            //creating required schema's for company object

            RealmObjectSchema stringItemSchema = schema.get("StringItem");

            RealmObjectSchema companyObjectSchema = schema.create("CompanyObject");

            // CompanyObject is keyed by companyId, while _id is a plain nullable String column
            // with no key or index. Every String except companyId is relaxed to nullable at the
            // end of the chain; the Long, Integer and Boolean fields stay non-null. gstDetails
            // reuses the GstDetail class from step 15.
            companyObjectSchema
                    .addField("companyId", String.class, PRIMARY_KEY)
                    .addField("name", String.class, REQUIRED)
                    .addField("createdBy", String.class, REQUIRED)
                    .addField("address", String.class, REQUIRED)
                    .addRealmListField("addressList", stringItemSchema)
                    .addField("phone", String.class, REQUIRED)
                    .addField("email", String.class, REQUIRED)
                    .addField("erpId", String.class, REQUIRED)
                    .addField("erpName", String.class, REQUIRED)
                    .addField("desc", String.class, REQUIRED)
                    .addField("companyChequeName", String.class, REQUIRED)
                    .addField("companyContactPerson", String.class, REQUIRED)
                    .addField("companyContactNumber", String.class, REQUIRED)
                    .addField("website", String.class, REQUIRED)
                    .addField("phoneNumber", String.class, REQUIRED)
                    .addField("pincode", String.class, REQUIRED)
                    .addField("countryName", String.class, REQUIRED)
                    .addField("vatTinNumber", String.class, REQUIRED)
                    .addField("corporateIdentityNo", String.class, REQUIRED)
                    .addField("interStateStNumber", String.class, REQUIRED)
                    .addField("tanumber", String.class, REQUIRED)
                    .addField("stRegNumber", String.class, REQUIRED)
                    .addField("cmppfCode", String.class, REQUIRED)
                    .addField("panNumber", String.class, REQUIRED)
                    .addField("gstRegistrationType", String.class, REQUIRED)
                    .addField("gstApplicableDate", Long.class, REQUIRED)
                    .addField("isGstCesson", String.class, REQUIRED)
                    .addRealmListField("gstDetails", gstDetailSchema)
                    .addField("status", String.class, REQUIRED)
                    .addField("subscriptionDate", Long.class, REQUIRED)
                    .addField("subscriptionExp", Long.class, REQUIRED)
                    .addField("currentTime", Long.class, REQUIRED)
                    .addField("userId", String.class, REQUIRED)
                    .addField("userEmail", String.class, REQUIRED)
                    .addField("state", String.class, REQUIRED)
                    .addField("_id", String.class, REQUIRED)
                    .addField("dataVersion", Integer.class, REQUIRED)
                    .addField("isSync", Boolean.class, REQUIRED)
                    .addField("isDemo", Boolean.class, REQUIRED)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .setNullable("name", true)
                    .setNullable("createdBy", true)
                    .setNullable("address", true)
                    .setNullable("phone", true)
                    .setNullable("email", true)
                    .setNullable("erpId", true)
                    .setNullable("erpName", true)
                    .setNullable("desc", true)
                    .setNullable("companyChequeName", true)
                    .setNullable("companyContactPerson", true)
                    .setNullable("companyContactNumber", true)
                    .setNullable("website", true)
                    .setNullable("phoneNumber", true)
                    .setNullable("pincode", true)
                    .setNullable("countryName", true)
                    .setNullable("vatTinNumber", true)
                    .setNullable("corporateIdentityNo", true)
                    .setNullable("interStateStNumber", true)
                    .setNullable("tanumber", true)
                    .setNullable("stRegNumber", true)
                    .setNullable("cmppfCode", true)
                    .setNullable("panNumber", true)
                    .setNullable("gstRegistrationType", true)
                    .setNullable("isGstCesson", true)
                    .setNullable("status", true)
                    .setNullable("userId", true)
                    .setNullable("userEmail", true)
                    .setNullable("state", true)
                    .setNullable("_id", true);


            RealmObjectSchema termsModelSchema = schema.get("Terms");

            RealmObjectSchema partyDetailModelSchema = schema.get("PartyDetail");

            RealmObjectSchema shippingModelSchema = schema.get("Shipping");

            // InventoryVouchers gets three single-object links: Terms and Shipping, which Order
            // has linked since step 2, and PartyDetail from step 6. All three are null on stored
            // vouchers.
            schema.get("InventoryVouchers")
                    .addRealmObjectField("terms", termsModelSchema)
                    .addRealmObjectField("shipping", shippingModelSchema)
                    .addRealmObjectField("partyDetail", partyDetailModelSchema);

            oldVersion++;
        }

        // Steps 17 to 22 each add nullable Strings: alias on Inventory and Customer,
        // companyMailingName, the invoice vehicle and LR numbers, gstin and partNumber. Stored
        // rows read null for each.
        if (oldVersion == 17) {

            schema.get("Inventory")
                    .addField("alias", String.class, REQUIRED)
                    .setNullable("alias", true);
            oldVersion++;
        }

        if (oldVersion == 18) {

            schema.get("Customer")
                    .addField("alias", String.class, REQUIRED)
                    .setNullable("alias", true);
            oldVersion++;
        }

        if (oldVersion == 19) {

            schema.get("CompanyObject")
                    .addField("companyMailingName", String.class, REQUIRED)
                    .setNullable("companyMailingName", true);
            oldVersion++;
        }

        if (oldVersion == 20) {

            schema.get("Invoice")
                    .addField("motorVehicleNumber", String.class, REQUIRED)
                    .addField("lrRrNo", String.class, REQUIRED)
                    .setNullable("motorVehicleNumber", true)
                    .setNullable("lrRrNo", true);
            oldVersion++;
        }

        if (oldVersion == 21) {

            schema.get("CompanyObject")
                    .addField("gstin", String.class, REQUIRED)
                    .setNullable("gstin", true);
            oldVersion++;
        }

        if (oldVersion == 22) {

            schema.get("Inventory")
                    .addField("partNumber", String.class, REQUIRED)
                    .setNullable("partNumber", true);
            oldVersion++;
        }

        if (oldVersion == 23) {

            // Bank and its link on Customer are created inside a try that catches any Throwable. A
            // failure there, such as create rejecting a Bank class that already exists, does not
            // stop the step: the Customer and Order fields below are still added and oldVersion
            // still advances.
            try {

                RealmObjectSchema bankSchema = schema.create("Bank");
                bankSchema.addField("bankDetails", String.class, REQUIRED)
                        .addField("ifsCode", String.class, REQUIRED)
                        .addField("bankName", String.class, REQUIRED)
                        .addField("accountHolder", String.class, REQUIRED)
                        .addField("branchName", String.class, REQUIRED)
                        .addField("branchCode", String.class, REQUIRED)
                        .addField("bsrCode", String.class, REQUIRED)
                        .setNullable("bankDetails", true)
                        .setNullable("ifsCode", true)
                        .setNullable("bankName", true)
                        .setNullable("accountHolder", true)
                        .setNullable("branchName", true)
                        .setNullable("branchCode", true)
                        .setNullable("bsrCode", true);


                schema.get("Customer").addRealmObjectField("bank", bankSchema);

            } catch (Throwable e) {
                // The caught throwable is handed to Ln.e and then discarded; nothing is rethrown.
                Ln.e(e);
            }

            // These calls sit outside the try, so they run whether or not Bank was created.
            // performance and the Integer counter read 0 on stored customers.
            schema.get("Customer")
                    .addField("performance", Double.class, REQUIRED)
                    .addField("isPendingSalesOrderDirty", Integer.class, REQUIRED);

            // Stored orders read 0 for both pending figures.
            schema.get("Order")
                    .addField("pendingQuantity", Double.class, REQUIRED)
                    .addField("pendingAmount", Double.class, REQUIRED);
            oldVersion++;
        }

        if (oldVersion == 24) {

            schema.get("Customer")
                    .addField("isPendingPurchaseOrderDirty", Integer.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 25) {

            // Both dates are non-null Longs, so every stored Batch, including those seeded in step
            // 2, reads 0 for manufactureDate and expiryDate.
            schema.get("Batch")
                    .addField("manufactureDate", Long.class, REQUIRED)
                    .addField("expiryDate", Long.class, REQUIRED);
            oldVersion++;
        }

        if (oldVersion == 26) {

            RealmObjectSchema priceLevelSchema = schema.create("PriceLevel");
            // PriceLevel is built before Price because Price's priceLevelList targets it, and
            // Price must exist before Inventory's priceList. All four PriceLevel numbers are
            // non-null, as are Price's applicableFrom and the two Inventory thresholds.
            priceLevelSchema.addField("endingAt", Double.class, REQUIRED)
                    .addField("startingFrom", Double.class, REQUIRED)
                    .addField("rate", Double.class, REQUIRED)
                    .addField("discount", Double.class, REQUIRED);

            RealmObjectSchema priceSchema = schema.create("Price");
            priceSchema.addField("applicableFrom", Long.class, REQUIRED)
                    .addField("priceLevel", String.class, REQUIRED)
                    .addRealmListField("priceLevelList", priceLevelSchema)
                    .setNullable("priceLevel", true);

            schema.get("Inventory")
                    .addRealmListField("priceList", priceSchema)
                    .addField("reOrderBase", Double.class, REQUIRED)
                    .addField("minOrderBase", Double.class, REQUIRED);
            oldVersion++;
        }

        if (oldVersion == 27) {

            // tallyReferenceDate is a non-null Long, so stored invoices read 0.
            schema.get("Invoice")
                    .addField("tallyReferenceDate", Long.class, REQUIRED);
            oldVersion++;
        }

        if (oldVersion == 28) {

            // isUpdated is added as a non-null Boolean to nine voucher classes, and every stored
            // voucher reads false. As in step 15, none of these lookups is null-checked.
            schema.get("Invoice")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("Order")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("InventoryVouchers")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("PhysicalStock")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("Transaction")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("Journal")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("StockJournal")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("Material")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            schema.get("Payroll")
                    .addField("isUpdated", Boolean.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 29) {

            // placeOfSupply is nullable and starts null on stored invoices.
            schema.get("Invoice")
                    .addField("placeOfSupply", String.class, REQUIRED)
                    .setNullable("placeOfSupply", true);

            oldVersion++;
        }

        if (oldVersion == 30) {

            // PaymentDetail is expected here although no step creates it. Stored payment details
            // read null for chequeNumber.
            schema.get("PaymentDetail")
                    .addField("chequeNumber", String.class, REQUIRED)
                    .setNullable("chequeNumber", true);

            oldVersion++;
        }

        if (oldVersion == 31) {

            // Unit model
            RealmObjectSchema unitSchema = schema.create("Unit");
            // Unit is keyed by a String _id, and name is indexed and nullable. conversion is a
            // non-null Double, so a Unit saved without one reads 0.
            unitSchema.addField("_id", String.class, PRIMARY_KEY)
                    .addField("name", String.class, INDEXED)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("isSimpleUnit", Boolean.class, REQUIRED)
                    .addField("baseUnits", String.class, REQUIRED)
                    .addField("additionalUnits", String.class, REQUIRED)
                    .addField("conversion", Double.class, REQUIRED)
                    .setNullable("baseUnits", true)
                    .setNullable("additionalUnits", true);

            // Item gets five nullable unit names and two non-null quantities, so stored items read
            // 0 for subQuantity and alternateQuantity.
            schema.get("Item")
                    .addField("unit", String.class, REQUIRED)
                    .addField("mainUnit", String.class, REQUIRED)
                    .addField("subUnit", String.class, REQUIRED)
                    .addField("subQuantity", Double.class, REQUIRED)
                    .addField("rateUnit", String.class, REQUIRED)
                    .addField("alternateUnit", String.class, REQUIRED)
                    .addField("alternateQuantity", Double.class, REQUIRED)
                    .setNullable("unit", true)
                    .setNullable("mainUnit", true)
                    .setNullable("subUnit", true)
                    .setNullable("rateUnit", true)
                    .setNullable("alternateUnit", true);

            // Every stored BatchAllocation reads 0 for subQuantity.
            schema.get("BatchAllocation")
                    .addField("subQuantity", Double.class, REQUIRED);

            // denominator is non-null, so stored Inventory reads 0 there; the three unit names
            // start null.
            schema.get("Inventory")
                    .addField("mainUnit", String.class, REQUIRED)
                    .addField("subUnit", String.class, REQUIRED)
                    .addField("alternateUnit", String.class, REQUIRED)
                    .addField("denominator", Double.class, REQUIRED)
                    .setNullable("mainUnit", true)
                    .setNullable("subUnit", true)
                    .setNullable("alternateUnit", true);

            oldVersion++;
        }

        // Steps 32 to 35 each add non-null numbers that read 0 on stored rows: sub-stock figures
        // on Inventory and Batch, subPreClosureQuantity on BatchAllocation, and refDate on
        // Invoice.
        if (oldVersion == 32) {

            schema.get("Inventory")
                    .addField("subClosingStock", Double.class, REQUIRED)
                    .addField("subOpeningStock", Double.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 33) {

            schema.get("Batch")
                    .addField("subClosingStock", Double.class, REQUIRED)
                    .addField("subOpeningStock", Double.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 34) {

            schema.get("BatchAllocation")
                    .addField("subPreClosureQuantity", Double.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 35) {

            schema.get("Invoice")
                    .addField("refDate", Long.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 36) {

            // Item entry Model
            RealmObjectSchema itemEntrySchema = schema.create("ItemEntry");
            // From here on, nullable Strings are added without REQUIRED instead of with REQUIRED
            // followed by setNullable; the resulting column is the same. ItemEntry starts with no
            // primary key and a plain id field, which step 38 replaces with an _id key.
            itemEntrySchema.addField("id", String.class)
                    .addField("rate", Double.class, REQUIRED)
                    .addField("invQuantity", Double.class, REQUIRED)
                    .addField("accQuantity", Double.class, REQUIRED)
                    .addField("amount", Double.class, REQUIRED)
                    .addField("discount", String.class);

            // order entry Model
            RealmObjectSchema orderEntrySchema = schema.create("OrderEntry");
            // userId and userName carry REQUIRED with no setNullable, so unlike most Strings here
            // they are non-null columns. OrderEntry starts empty, so no stored row needs a value
            // for them yet.
            orderEntrySchema.addField("_id", String.class, PRIMARY_KEY)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("dueOn", Long.class, REQUIRED)
                    .addField("partyId", String.class, INDEXED)
                    .addField("customId", String.class)
                    .addField("total", Double.class, REQUIRED)
                    .addField("userId", String.class, REQUIRED)
                    .addField("userName", String.class, REQUIRED)
                    .addField("orderType", String.class)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("isMailSent", Boolean.class, REQUIRED)
                    .addRealmListField("items", itemEntrySchema);

            oldVersion++;
        }

        if (oldVersion == 37) {

            // Event Model
            RealmObjectSchema eventSchema = schema.create("Event");
            // Event's _id is an ordinary nullable String, not a primary key. The events list on
            // OrderEntry starts empty on stored orders.
            eventSchema.addField("_id", String.class)
                    .addField("comment", String.class)
                    .addField("time", Long.class, REQUIRED)
                    .addField("userName", String.class);

            // Add events to order entry
            schema.get("OrderEntry")
                    .addRealmListField("events", eventSchema);

            oldVersion++;
        }

        // This replaces ItemEntry's plain id field with an _id primary key. Values in id are
        // removed with the field and not copied into _id; each existing row gets a new unique _id
        // before the key is set. name and masterId are REQUIRED, so they can never be null on an
        // ItemEntry.
        if (oldVersion == 38) {

            // Add name, masterId and primary key to item entry
            schema.get("ItemEntry")
                    .addField("_id", String.class)
                    .transform(obj -> obj.setString("_id", UUID.randomUUID().toString()))
                    .addPrimaryKey("_id")
                    .removeField("id")
                    .addField("name", String.class, REQUIRED)
                    .addField("masterId", String.class, REQUIRED);

            // Add createdAt to order entry model
            schema.get("OrderEntry")
                    .addField("createdAt", Long.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 39) {

            RealmObjectSchema stringItemSchema = schema.get("StringItem");

            // Add dataEntryEmailList to company object
            schema.get("CompanyObject")
                    .addRealmListField("dataEntryEmailList", stringItemSchema);

            oldVersion++;
        }

        // companyId is REQUIRED and never relaxed, so stored OrderEntry rows get Realm's non-null
        // default for a String column rather than null.
        if (oldVersion == 40) {

            // Add companyId to OrderEntry
            schema.get("OrderEntry")
                    .addField("companyId", String.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 41) {

            // Add partyAddress to OrderEntry
            schema.get("OrderEntry")
                    .addField("partyAddress", String.class);

            oldVersion++;
        }

        if (oldVersion == 42) {
            // Event from step 37 now also backs a list on ItemEntry; both lists point at the same
            // class.
            RealmObjectSchema eventSchema = schema.get("Event");

            // Add events to item entry
            schema.get("ItemEntry")
                    .addRealmListField("events", eventSchema);

            oldVersion++;
        }

        if (oldVersion == 43) {

            // Add status to OrderEntry
            schema.get("OrderEntry")
                    .addField("status", String.class);

            oldVersion++;
        }

        if (oldVersion == 44) {

            // Replace events with itemDesc in ItemEntry
            RealmObjectSchema itemEntryModel = schema.get("ItemEntry");
            // Removing the events list drops only each ItemEntry's links; the Event objects stay
            // stored and stay linked from any OrderEntry that lists them. itemDesc starts null.
            itemEntryModel.removeField("events");
            itemEntryModel.addField("itemDesc", String.class);

            oldVersion++;
        }

        if (oldVersion == 45) {

            // Add orderNo to OrderEntry
            schema.get("OrderEntry")
                    .addField("orderNo", String.class);

            oldVersion++;
        }

        if (oldVersion == 46) {

            RealmObjectSchema eventSchema = schema.get("Event");

            // TransactionEntry Model
            RealmObjectSchema transactionEntrySchema = schema.create("TransactionEntry");
            // TransactionEntry shares most of OrderEntry's fields, has no items list or dueOn, and
            // adds type and mode. It reuses Event for its events list. userId, userName and
            // companyId are non-null Strings.
            transactionEntrySchema.addField("_id", String.class, PRIMARY_KEY)
                    .addField("createdAt", Long.class, REQUIRED)
                    .addField("updatedAt", Long.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED)
                    .addField("partyId", String.class, INDEXED)
                    .addField("customId", String.class)
                    .addField("type", String.class)
                    .addField("isDeleted", Boolean.class, REQUIRED)
                    .addField("isMailSent", Boolean.class, REQUIRED)
                    .addField("total", Double.class, REQUIRED)
                    .addField("userId", String.class, REQUIRED)
                    .addField("userName", String.class, REQUIRED)
                    .addRealmListField("events", eventSchema)
                    .addField("companyId", String.class, REQUIRED)
                    .addField("partyAddress", String.class)
                    .addField("status", String.class)
                    .addField("mode", String.class);

            oldVersion++;
        }

        if (oldVersion == 47) {

            //Adding isDeemedPositive to Item Model
            RealmObjectSchema journalAccountModel = schema.get("JournalAccount");
            RealmObjectSchema itemModel = schema.get("Item");
            // Stored items read false for isDeemedPositive. JournalAccount's new items list reuses
            // Item, so the same Item class now sits under the voucher classes, StockJournal,
            // Material and journal accounts.
            itemModel.addField("isDeemedPositive", Boolean.class, REQUIRED);

            //Adding items to JournalAccount
            journalAccountModel.addRealmListField("items", itemModel);

            oldVersion++;
        }

        if (oldVersion == 48) {

            RealmObjectSchema standardRateSchema = schema.create("StandardRate");
            // StandardRate has no key. Inventory gets two separate lists that target it, one for
            // prices and one for costs, and both are empty on stored rows.
            standardRateSchema.addField("rate", Double.class, REQUIRED)
                    .addField("date", Long.class, REQUIRED);

            //Adding standardPriceList and standardCostList to Inventory
            RealmObjectSchema inventoryModel = schema.get("Inventory");
            inventoryModel.addRealmListField("standardPriceList", standardRateSchema);
            inventoryModel.addRealmListField("standardCostList", standardRateSchema);

            oldVersion++;
        }

        if (oldVersion == 49) {

            //Adding masterId to masters and vouchers
            schema.get("CompanyObject").addField("masterId", String.class);

            // Each of the twenty classes in this step, from CompanyObject on the line above
            // through Payroll, gets a nullable masterId that reads null on stored rows. None of
            // the lookups is null-checked, so every class must exist, Group included, which no
            // step here creates.
            schema.get("CostCentre").addField("masterId", String.class);

            schema.get("CostCategory").addField("masterId", String.class);

            schema.get("VoucherType").addField("masterId", String.class);

            schema.get("Godown").addField("masterId", String.class);

            schema.get("Group").addField("masterId", String.class);

            schema.get("Customer").addField("masterId", String.class);

            schema.get("Unit").addField("masterId", String.class);

            schema.get("StockCategory").addField("masterId", String.class);

            schema.get("StockGroup").addField("masterId", String.class);

            schema.get("Inventory").addField("masterId", String.class);

            schema.get("Invoice").addField("masterId", String.class);

            schema.get("Transaction").addField("masterId", String.class);

            schema.get("Journal").addField("masterId", String.class);

            schema.get("InventoryVouchers").addField("masterId", String.class);

            schema.get("StockJournal").addField("masterId", String.class);

            schema.get("PhysicalStock").addField("masterId", String.class);

            schema.get("Order").addField("masterId", String.class);

            schema.get("Material").addField("masterId", String.class);

            schema.get("Payroll").addField("masterId", String.class);

            oldVersion++;
        }

        if (oldVersion == 50) {

            //Adding orderListNew to Invoice Model
            RealmObjectSchema orderDetailsModel = schema.create("OrderNumberDate");
            // OrderNumberDate pairs a nullable number with a non-null date. Invoice keeps its
            // older orderList of StringItem and gains orderListNew beside it, empty on stored
            // invoices; nothing copies the old entries across.
            orderDetailsModel.addField("orderNumber", String.class)
                    .addField("orderDate", Long.class, REQUIRED);
            schema.get("Invoice").addRealmListField("orderListNew", orderDetailsModel);

            oldVersion++;
        }

        if (oldVersion == 51) {
            // Deletes every stored object of the Company class through the realm. This changes
            // data, not the schema: the Company class and its fields remain.
            realm.delete("Company");
            oldVersion++;
        }

        if (oldVersion == 52) {

            // Charge Entry Model
            RealmObjectSchema chargeEntrySchema = schema.create("ChargeEntry");
            // ChargeEntry and TaxEntry have no key. ItemEntry gets a taxes list and a nullable
            // hsnCode, OrderEntry gets a charges list, and both lists start empty on stored rows.
            // Step 161 also lists TaxEntry under ChargeEntry.
            chargeEntrySchema.addField("type", String.class)
                    .addField("taxAmount", Double.class, REQUIRED);

            //Tax Entry Model
            RealmObjectSchema taxEntrySchema = schema.create("TaxEntry");
            taxEntrySchema.addField("type", String.class)
                    .addField("taxRate", Double.class, REQUIRED)
                    .addField("taxAmount", Double.class, REQUIRED);

            // Adding taxes and hsnCode to Item Entry Model
            schema.get("ItemEntry").addRealmListField("taxes", taxEntrySchema)
                    .addField("hsnCode", String.class);

            // Adding charges to Order Entry Model
            schema.get("OrderEntry").addRealmListField("charges", chargeEntrySchema);

            oldVersion++;
        }

        if (oldVersion == 53) {

            // Adding timezone to company object
            schema.get("CompanyObject").addField("timezone", String.class);

            oldVersion++;

        }

        // marksNo starts here as a non-null Double that reads 0; step 58 drops it and re-adds it
        // as a String.
        if (oldVersion == 54) {

            //Adding marksNo to Item
            schema.get("Item").addField("marksNo", Double.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 55) {

            // Model Consignee Detail Model
            RealmObjectSchema consigneeDetailSchema = schema.create("ConsigneeDetail");
            // ConsigneeDetail holds two StringItem lists and four nullable strings. Invoice's
            // consigneeDetail link is null on stored invoices.
            consigneeDetailSchema.addField("partyName", String.class)
                    .addField("gstNo", String.class)
                    .addField("cstNo", String.class)
                    .addField("stateName", String.class)
                    .addRealmListField("addressList", schema.get("StringItem"))
                    .addRealmListField("vatNoList", schema.get("StringItem"));

            // Adding consigneeDetail to Invoice Model
            schema.get("Invoice").addRealmObjectField("consigneeDetail", consigneeDetailSchema);

            oldVersion++;
        }

        // Bill gets a list of its own class, so one Bill can hold other Bill objects. Stored bills
        // start with an empty list.
        if (oldVersion == 56) {

            // Bill Model
            RealmObjectSchema billModel = schema.get("Bill");

            // Adding bills to Bill Model
            billModel.addRealmListField("bills", billModel);

            oldVersion++;
        }

        // packageNo is a non-null Double here and packageMarks a nullable String; step 58 turns
        // packageNo into a String.
        if (oldVersion == 57) {

            // Adding packageNo and packageMarks to Item
            schema.get("Item").addField("packageNo", Double.class, REQUIRED)
                    .addField("packageMarks", String.class);

            oldVersion++;
        }

        // Removing a field and adding one with the same name does not convert the type in place;
        // the stored Double values are discarded. An Item holding packageNo 12.0 and marksNo 3.0
        // ends with both as null Strings.
        if (oldVersion == 58) {

            // Changing packageNo and marksNo of Item from Double to String
            schema.get("Item").removeField("packageNo")
                    .removeField("marksNo")
                    .addField("packageNo", String.class)
                    .addField("marksNo", String.class);

            // Inventory's desc is a nullable String; step 160 renames it to description.
            schema.get("Inventory").addField("desc", String.class);

            oldVersion++;
        }

        // VoucherType's useForPosInvoice reads false on stored rows. Stored invoices get
        // isPosInvoice false and an empty posInvoiceDetails list.
        if (oldVersion == 59) {

            //Adding voucherType flags and PosInvoice
            schema.get("VoucherType").addField("useForPosInvoice", Boolean.class, REQUIRED);

            //Creating Model For POS Invoice details
            RealmObjectSchema posInvoiceDetails = schema.create("PosInvoiceDetails");
            posInvoiceDetails.addField("paymentType", String.class)
                    .addField("name", String.class)
                    .addField("amount", Double.class, REQUIRED);

            // Adding POS Model To Invoice
            schema.get("Invoice").addRealmListField("posInvoiceDetails", posInvoiceDetails)
                    .addField("isPosInvoice", Boolean.class, REQUIRED);
            oldVersion++;
        }

        // signatureUrl stays on CompanyObject only until step 63 moves the field to
        // CompanySetting.
        if (oldVersion == 60) {

            //Adding signatureUrl to CompanyObject
            schema.get("CompanyObject").addField("signatureUrl", String.class);
            oldVersion++;
        }

        if (oldVersion == 61) {

            // GstDetail from step 15 now also backs a list on Customer. The gstTypeOfSupply added
            // here is removed in step 76 and re-added in step 161.
            RealmObjectSchema gstDetail = schema.get("GstDetail");
            schema.get("Customer")
                    .addField("gstTypeOfSupply", String.class)
                    .addField("gstAppropriateTo", String.class)
                    .addRealmListField("gstDetails", gstDetail);

            oldVersion++;
        }

        // logoUrl, like signatureUrl from step 60, is removed from CompanyObject again in step 63.
        if (oldVersion == 62) {

            //Adding logoUrl to CompanyObject
            schema.get("CompanyObject").addField("logoUrl", String.class);
            oldVersion++;
        }

        if (oldVersion == 63) {

            // Adding logoUrl and signatureUrl to CompanySetting and adding
            // CompanySetting to CompanyObject
            RealmObjectSchema companySetting = schema.create("CompanySetting");
            // CompanySetting gets the two URL fields, but the CompanyObject values are not copied.
            // The new settings link is null on stored companies, and removing signatureUrl and
            // logoUrl discards what they held.
            companySetting.addField("signatureUrl", String.class);
            companySetting.addField("logoUrl", String.class);

            RealmObjectSchema company = schema.get("CompanyObject");
            // get returns null when a class is absent. From this step on, most blocks test for
            // that and skip the edit rather than throw, while still advancing oldVersion.
            if (company != null) {
                company.addRealmObjectField("settings", companySetting);
                company.removeField("signatureUrl");
                company.removeField("logoUrl");
            }

            oldVersion++;
        }

        if (oldVersion == 64) {

            //Adding alternateOpeningStock and alternateClosingStock to Inventory
            RealmObjectSchema inventory = schema.get("Inventory");
            if (inventory != null) {
                // alternateClosingStock and alternateOpeningStock are non-null and read 0 on
                // stored Inventory.
                inventory.addField("alternateClosingStock", Double.class, REQUIRED)
                        .addField("alternateOpeningStock", Double.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 65) {

            //Adding EntryLocation object and entryLocation to OrderEntry object

            RealmObjectSchema entryLocation = schema.create("EntryLocation");
            // latitude and longitude are non-null Doubles, so a location saved without coordinates
            // reads 0, 0. EntryLocation is created whether or not OrderEntry exists; only the link
            // is guarded.
            entryLocation.addField("address", String.class)
                    .addField("latitude", Double.class, REQUIRED)
                    .addField("longitude", Double.class, REQUIRED)
                    .addField("errorWarning", String.class);

            RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                orderEntry.addRealmObjectField("entryLocation", entryLocation);
            }

            oldVersion++;
        }

        if (oldVersion == 66) {

            //Adding captureLocation to CompanySetting object
            RealmObjectSchema companySetting = schema.get("CompanySetting");
            if (companySetting != null) {
                // captureLocation reads false on any CompanySetting already stored.
                companySetting.addField("captureLocation", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 67) {

            //Adding gstApplicable to Inventory object
            RealmObjectSchema item = schema.get("Inventory");
            if (item != null) {
                // gstApplicable reads false on stored Inventory rows.
                item.addField("gstApplicable", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 68) {

            //Adding companySetting object to CompanyObject
            RealmObjectSchema companySetting = schema.get("CompanySetting");
            RealmObjectSchema company = schema.get("CompanyObject");
            // Both classes must exist before anything changes. The settings link from step 63 is
            // dropped and companySettings is added in its place, so stored companies lose their
            // link and read null; the CompanySetting objects themselves stay stored.
            if (company != null && companySetting != null) {
                company.removeField("settings");
                company.addRealmObjectField("companySettings", companySetting);
            }

            oldVersion++;
        }

        if (oldVersion == 69) {

            //Adding bankName to TransactionEntry

            RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                // bankName on TransactionEntry starts null.
                transactionEntry.addField("bankName", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 70) {
            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                // dataVersion is a non-null Integer that reads 0 on stored entries. Step 71 adds
                // isOptional here, and step 72 adds both fields to OrderEntry.
                transactionEntry.addField("dataVersion", Integer.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 71) {
            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry.addField("isOptional", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 72) {
            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                orderEntry.addField("dataVersion", Integer.class, REQUIRED)
                        .addField("isOptional", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 73) {

            final RealmObjectSchema taxEntry = schema.get("TaxEntry");
            if (taxEntry != null) {
                // taxLedger is a nullable String on TaxEntry.
                taxEntry.addField("taxLedger", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 74) {
            final RealmObjectSchema itemEntry = schema.get("ItemEntry");
            if (itemEntry != null) {
                // unit is a nullable String on ItemEntry.
                itemEntry.addField("unit", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 75) {
            final RealmObjectSchema itemEntry = schema.get("ItemEntry");
            if (itemEntry != null) {
                // amountWithTax reads 0 on stored item entries.
                itemEntry.addField("amountWithTax", Double.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 76) {

            // Seven Customer fields are removed along with their data. removeField rejects absent
            // names, so all seven must be present. gstNatureOfSupply and iseCommOperator come from
            // step 15 and gstTypeOfSupply from step 61, while no step here adds rootGroup,
            // currency, salesType or fromDate.
            final RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                customer.removeField("rootGroup");
                customer.removeField("currency");
                customer.removeField("salesType");
                customer.removeField("fromDate");
                customer.removeField("gstNatureOfSupply");
                customer.removeField("gstTypeOfSupply");
                customer.removeField("iseCommOperator");
            }

            oldVersion++;
        }

        if (oldVersion == 77) {

            final RealmObjectSchema payRoll = schema.get("Payroll");
            final RealmObjectSchema stockJournal = schema.get("StockJournal");

            // Payroll and StockJournal are checked independently, so one can gain enteredBy even
            // when the other is missing.
            if (payRoll != null) {
                payRoll.addField("enteredBy", String.class);
            }

            if (stockJournal != null) {
                stockJournal.addField("enteredBy", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 78) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                // Both timestamps are non-null Longs that read 0 on stored orders; step 79 adds
                // the same pair to TransactionEntry.
                orderEntry
                        .addField("serverUpdatedAt", Long.class, REQUIRED)
                        .addField("tallyUpdatedAt", Long.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 79) {

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry
                        .addField("serverUpdatedAt", Long.class, REQUIRED)
                        .addField("tallyUpdatedAt", Long.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 80) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                // OrderEntry and TransactionEntry get nullable master-id strings and TaxEntry gets
                // its own masterId. Each class is updated only if present.
                orderEntry
                        .addField("partyMasterId", String.class);
            }

            final RealmObjectSchema taxEntry = schema.get("TaxEntry");
            if (taxEntry != null) {
                taxEntry.addField("masterId", String.class);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry
                        .addField("partyMasterId", String.class)
                        .addField("bankMasterId", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 81) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                // tallyInsertSuccess is non-null and reads false on stored entries; the message
                // and master id read null. TransactionEntry below gets the same three fields.
                orderEntry
                        .addField("tallyMasterId", String.class)
                        .addField("tallyInsertSuccess", Boolean.class, REQUIRED)
                        .addField("tallyErrorMessage", String.class);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry
                        .addField("tallyMasterId", String.class)
                        .addField("tallyInsertSuccess", Boolean.class, REQUIRED)
                        .addField("tallyErrorMessage", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 82) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                // narration is a nullable String on both entry classes.
                orderEntry.addField("narration", String.class);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry.addField("narration", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 83) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                orderEntry.addField("partyGstNo", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 84) {

            final RealmObjectSchema companyObject = schema.get("CompanyObject");
            if (companyObject != null) {
                // syncFrom is a non-null Long, so stored companies read 0.
                companyObject.addField("syncFrom", Long.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 85) {

            final RealmObjectSchema companyObject = schema.get("CompanyObject");
            if (companyObject != null) {
                // subscriptionId is a nullable String and starts null.
                companyObject.addField("subscriptionId", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 86) {

            //adding gstApplicable field
            String customer = "Customer";
            // The class name is held in a local String for the lookup. gstApplicable reads false
            // on stored customers.
            final RealmObjectSchema customerObject = schema.get(customer);
            if (customerObject != null) {
                customerObject.addField("gstApplicable", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 87) {

            //adding bill wise off field
            String customer = "Customer";
            final RealmObjectSchema customerObject = schema.get(customer);
            if (customerObject != null) {
                // isBillWiseOff reads false on stored customers.
                customerObject.addField("isBillWiseOff", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 88) {

            String productDetail = "ProductDetail";
            // create rejects a class name that already exists, so this step expects ProductDetail
            // to be new. deviceCount is a non-null Integer.
            final RealmObjectSchema productDetailObject = schema.create(productDetail);
            if (productDetailObject != null) {
                productDetailObject.addField("planId", String.class);
                productDetailObject.addField("productId", String.class);
                productDetailObject.addField("deviceCount", Integer.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 89) {

            String ledgerClosingDetails = "LedgerClosingDetail";
            final RealmObjectSchema ledgerClosingDetail = schema.create(ledgerClosingDetails);
            // LedgerClosingDetail must exist before LedgerClosing links to it. Its two dates and
            // closingBalance are all non-null.
            ledgerClosingDetail
                    .addField("startDate", Long.class, REQUIRED)
                    .addField("endDate", Long.class, REQUIRED)
                    .addField("closingBalance", Double.class, REQUIRED);

            String ledgerClosing = "LedgerClosing";
            final RealmObjectSchema ledgerClosingObject = schema.create(ledgerClosing);
            if (ledgerClosingObject != null) {
                // LedgerClosing is keyed by its String name, so two closings with the same name
                // cannot both be stored.
                ledgerClosingObject.addField("name", String.class, PRIMARY_KEY)
                        .addRealmListField("details", ledgerClosingDetail);
            }
            oldVersion++;
        }

        if (oldVersion == 90) {

            String companySetting = "CompanySetting";
            final RealmObjectSchema companySettingObject = schema.get(companySetting);
            if (companySettingObject != null) {
                // itemRateSetting is a nullable String on CompanySetting.
                companySettingObject.addField("itemRateSetting", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 91) {

            String charge = "Charge";
            final RealmObjectSchema chargeObject = schema.get(charge);
            if (chargeObject != null) {
                // Charge's desc is nullable; step 160 renames it to description.
                chargeObject.addField("desc", String.class);
            }

            oldVersion++;

        }

        if (oldVersion == 92) {
            // Account is fetched once, without a check, and passed as the target of three new
            // accounts lists. Material, Payroll and StockJournal are each updated only if present,
            // and their stored rows start with empty lists.
            final RealmObjectSchema account = schema.get("Account");

            final RealmObjectSchema materialObject = schema.get("Material");
            if (materialObject != null) {
                materialObject.addRealmListField("accounts", account);
            }

            final RealmObjectSchema payroll = schema.get("Payroll");
            if (payroll != null) {
                payroll.addRealmListField("accounts", account);
            }

            final RealmObjectSchema stockJournal = schema.get("StockJournal");
            if (stockJournal != null) {
                stockJournal.addRealmListField("accounts", account);
            }


            oldVersion++;
        }

        if (oldVersion == 93) {

            String companySetting = "CompanySetting";
            final RealmObjectSchema companySettingObject = schema.get(companySetting);
            if (companySettingObject != null) {
                // addUserNameInNarration reads false on stored settings.
                companySettingObject.addField("addUserNameInNarration", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 94) {
            String voucherSettingsModel = "VoucherSettings";
            // VoucherSettings and OrderSettings are built first and linked from DataEntrySetting,
            // which is in turn linked from CompanySetting. Each link is added only when both ends
            // are non-null. Every flag here, including the Boolean named voucherType, is non-null
            // and reads false.
            final RealmObjectSchema voucherSettingsModelObject = schema.create(voucherSettingsModel);
            if (voucherSettingsModelObject != null) {
                voucherSettingsModelObject
                        .addField("isOptional", Boolean.class, REQUIRED)
                        .addField("voucherType", Boolean.class, REQUIRED);
            }

            String orderSettingModel = "OrderSettings";
            final RealmObjectSchema orderSettingsModelObject = schema.create(orderSettingModel);
            if (orderSettingsModelObject != null) {
                orderSettingsModelObject
                        .addField("orderNo", Boolean.class, REQUIRED);
            }

            String dataEntrySettingModel = "DataEntrySetting";
            final RealmObjectSchema dataEntrySettingModelObject = schema.create(dataEntrySettingModel);
            if (dataEntrySettingModelObject != null) {
                if (voucherSettingsModelObject != null) {
                    dataEntrySettingModelObject
                            .addRealmObjectField("voucherSettings", voucherSettingsModelObject);
                }
                if (orderSettingsModelObject != null) {
                    dataEntrySettingModelObject
                            .addRealmObjectField("orderSettings", orderSettingsModelObject);
                }
            }

            String companySetting = "CompanySetting";
            final RealmObjectSchema companySettingObject = schema.get(companySetting);
            // The dataEntrySetting link is null on any CompanySetting already stored; no settings
            // objects are created to fill it.
            if (companySettingObject != null && dataEntrySettingModelObject != null) {
                companySettingObject.addRealmObjectField("dataEntrySetting", dataEntrySettingModelObject);
            }

            oldVersion++;
        }

        if (oldVersion == 95) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                // customType is a nullable String on both entry classes.
                orderEntry.addField("customType", String.class);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry
                        .addField("customType", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 96) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // voucherNo reads false on stored VoucherSettings.
                voucherSettings.addField("voucherNo", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }


        if (oldVersion == 97) {

            //adding subUnit,rate unit to itemEntry
            //adding rateUnit to standardRate
            final RealmObjectSchema itemEntry = schema.get("ItemEntry");
            if (itemEntry != null) {
                // invSubQuantity is the only non-null field in this step and reads 0 on stored
                // entries. StandardRate gets the same nullable rateUnit as ItemEntry.
                itemEntry.addField("subUnit", String.class);
                itemEntry.addField("invSubQuantity", Double.class, REQUIRED);
                itemEntry.addField("rateUnit", String.class);
            }

            final RealmObjectSchema standardRate = schema.get("StandardRate");
            if (standardRate != null) {
                standardRate.addField("rateUnit", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 98) {

            //adding creditPeriod to Bill
            //also creating BillEntry and adding to transaction
            final RealmObjectSchema bill = schema.get("Bill");
            if (bill != null) {
                // Bill's creditPeriod is a nullable String.
                bill.addField("creditPeriod", String.class);
            }

            // BillEntry is a separate class from Bill and has no key; dueDate and amount are
            // non-null. TransactionEntry's billEntries list is added only when both schemas are
            // present, and it starts empty.
            final RealmObjectSchema billEntry = schema.create("BillEntry");
            if (billEntry != null) {
                billEntry.addField("billType", String.class);
                billEntry.addField("customId", String.class);
                billEntry.addField("creditPeriod", String.class);
                billEntry.addField("dueDate", Long.class, REQUIRED);
                billEntry.addField("amount", Double.class, REQUIRED);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null && billEntry != null) {
                transactionEntry.addRealmListField("billEntries", billEntry);
            }

            oldVersion++;
        }

        if (oldVersion == 99) {

            //adding BankAllocation and adding those fields
            final RealmObjectSchema bankAllocation = schema.create("BankAllocation");
            // BankAllocation's instrumentDate and amount are non-null. TransactionEntry links to a
            // single BankAllocation, and that link is null on stored entries.
            if (bankAllocation != null) {
                bankAllocation.addField("instrumentNumber", String.class);
                bankAllocation.addField("accountNumber", String.class);
                bankAllocation.addField("instrumentDate", Long.class, REQUIRED);
                bankAllocation.addField("bankName", String.class);
                bankAllocation.addField("ifscode", String.class);
                bankAllocation.addField("amount", Double.class, REQUIRED);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null && bankAllocation != null) {
                transactionEntry.addRealmObjectField("bankAllocation", bankAllocation);
            }

            oldVersion++;
        }

        if (oldVersion == 100) {

            final RealmObjectSchema itemEntry = schema.get("ItemEntry");
            if (itemEntry != null) {
                // rateWithTax reads 0 on stored item entries.
                itemEntry.addField("rateWithTax", Double.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 101) {

            final RealmObjectSchema charge = schema.get("Charge");
            if (charge != null) {
                // addRealmListField with String.class makes a list of plain String values rather
                // than of StringItem objects, unlike the address and tag lists of earlier steps.
                // Stored charges get an empty list.
                charge.addRealmListField("descList", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 102) {

            // EntryLocation from step 65 becomes the target of a single link on TransactionEntry;
            // only TransactionEntry is checked for null here.
            final RealmObjectSchema entryLocation = schema.get("EntryLocation");
            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry
                        .addRealmObjectField("entryLocation", entryLocation);
            }
            oldVersion++;
        }

        if (oldVersion == 103) {

            final RealmObjectSchema invoice = schema.get("Invoice");
            if (invoice != null) {
                // partyName is a nullable String on Invoice.
                invoice.addField("partyName", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 104) {
            final RealmObjectSchema invoice = schema.get("Invoice");
            if (invoice != null) {
                // lrRrDate is a non-null Long, so stored invoices read 0.
                invoice.addField("lrRrDate", Long.class, REQUIRED);
            }

            oldVersion++;
        }


        if (oldVersion == 105) {

            // The e-way classes are built leaf first. EwayConsigneeConsignorDetail backs two
            // separate links on EwayBill, consigneeDetail and consignorDetail, and its address is
            // a list of plain Strings. EwayTransportDetail's documentDate and distance are
            // non-null.
            final RealmObjectSchema ewayConsigneeConsignorDetail
                    = schema.create("EwayConsigneeConsignorDetail");
            if (ewayConsigneeConsignorDetail != null) {
                ewayConsigneeConsignorDetail.addField("name", String.class);
                ewayConsigneeConsignorDetail.addField("gstin", String.class);
                ewayConsigneeConsignorDetail.addField("state", String.class);
                ewayConsigneeConsignorDetail.addRealmListField("address", String.class);
                ewayConsigneeConsignorDetail.addField("place", String.class);
                ewayConsigneeConsignorDetail.addField("pinCode", String.class);
            }

            final RealmObjectSchema ewayTransportDetail = schema.create("EwayTransportDetail");
            if (ewayTransportDetail != null) {
                ewayTransportDetail.addField("documentDate", Long.class, REQUIRED);
                ewayTransportDetail.addField("transporterId", String.class);
                ewayTransportDetail.addField("transporterName", String.class);
                ewayTransportDetail.addField("transporterMode", String.class);
                ewayTransportDetail.addField("vehicleNumber", String.class);
                ewayTransportDetail.addField("documentNumber", String.class);
                ewayTransportDetail.addField("vehicleType", String.class);
                ewayTransportDetail.addField("distance", Integer.class, REQUIRED);
            }

            // The class created here is named EwayBill. Step 126 creates a different class,
            // EwayBillDetail, for InvoiceEntry. EwayBill's links are added only when the child
            // classes exist, and Invoice's ewayBills list starts empty.
            final RealmObjectSchema ewayBillDetail = schema.create("EwayBill");
            if (ewayBillDetail != null) {
                ewayBillDetail.addField("billNo", String.class);
                ewayBillDetail.addField("date", Long.class, REQUIRED);
                ewayBillDetail.addField("subType", String.class);
                ewayBillDetail.addField("documentType", String.class);
                ewayBillDetail.addField("status", String.class);
                if (ewayConsigneeConsignorDetail != null) {
                    ewayBillDetail.addRealmObjectField("consigneeDetail", ewayConsigneeConsignorDetail);
                    ewayBillDetail.addRealmObjectField("consignorDetail", ewayConsigneeConsignorDetail);
                }
                if (ewayTransportDetail != null) {
                    ewayBillDetail.addRealmListField("transportDetails", ewayTransportDetail);
                }
            }

            final RealmObjectSchema invoice = schema.get("Invoice");
            if (invoice != null && ewayBillDetail != null) {
                invoice.addRealmListField("ewayBills", ewayBillDetail);
            }
            oldVersion++;
        }

        if (oldVersion == 106) {
            final RealmObjectSchema bill = schema.get("Bill");
            if (bill != null) {
                // partyId on Bill is a nullable String.
                bill.addField("partyId", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 107) {

            //creating contact entry object
            final RealmObjectSchema contactEntryDetail = schema.create("ContactEntryDetails");
            // ContactEntryDetails holds only nullable Strings, with phone and mobile as lists of
            // plain String values. It has no key and is the target of LedgerEntry's contactDetails
            // link.
            if (contactEntryDetail != null) {
                contactEntryDetail
                        .addField("address", String.class);

                contactEntryDetail
                        .addField("state", String.class);

                contactEntryDetail
                        .addField("pincode", String.class);

                contactEntryDetail
                        .addField("country", String.class);

                contactEntryDetail
                        .addField("email", String.class);

                contactEntryDetail
                        .addField("emailcc", String.class);

                contactEntryDetail
                        .addRealmListField("phone", String.class);

                contactEntryDetail
                        .addRealmListField("mobile", String.class);

                contactEntryDetail
                        .addField("contactPerson", String.class);

            }

            // LedgerEntry is keyed by a String _id, and name and parentGroup are indexed nullable
            // strings. The timestamps, creditPeriod, creditLimit and isDeleted are all non-null,
            // so a new entry starts at 0 or false for them.
            final RealmObjectSchema ledgerEntry = schema.create("LedgerEntry");
            if (ledgerEntry != null) {
                ledgerEntry
                        .addField("_id", String.class, PRIMARY_KEY);

                ledgerEntry
                        .addField("name", String.class, INDEXED);

                ledgerEntry
                        .addField("parentGroup", String.class, INDEXED);

                ledgerEntry
                        .addField("serverUpdatedAt", Long.class, REQUIRED);

                ledgerEntry
                        .addField("tallyUpdatedAt", Long.class, REQUIRED);

                ledgerEntry
                        .addField("companyId", String.class);

                ledgerEntry
                        .addField("isDeleted", Boolean.class, REQUIRED);

                ledgerEntry
                        .addField("updatedAt", Long.class, REQUIRED);

                if (contactEntryDetail != null) {
                    ledgerEntry.addRealmObjectField("contactDetails", contactEntryDetail);
                }

                ledgerEntry
                        .addField("creditPeriod", Long.class, REQUIRED);

                ledgerEntry
                        .addField("creditLimit", Double.class, REQUIRED);

                ledgerEntry
                        .addField("creditLimitType", String.class);

                ledgerEntry
                        .addField("cstNumber", String.class);

                ledgerEntry
                        .addField("gstIn", String.class);

                ledgerEntry
                        .addField("status", String.class);

                ledgerEntry
                        .addField("userId", String.class);

                ledgerEntry
                        .addField("userName", String.class);

                ledgerEntry
                        .addField("userEmail", String.class);

                ledgerEntry
                        .addField("tallyErrorMessage", String.class);

                ledgerEntry
                        .addField("tallyMasterId", String.class);

                ledgerEntry
                        .addField("createdAt", Long.class, REQUIRED);

            }

            oldVersion++;

        }


        if (oldVersion == 108) {

            final RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                // desc on Customer is nullable; step 160 renames it to description.
                customer.addField("desc", String.class);
            }

            oldVersion++;

        }


        if (oldVersion == 109) {

            //creating stock item entry object
            final RealmObjectSchema stockItemEntry = schema.create("StockItemEntry");
            // StockItemEntry has LedgerEntry's key, indexes and audit fields and adds item fields.
            // gstApplicable and the five tax numbers igst, cgst, sgst, cess and cessOnRate are
            // non-null, so they default to false and 0.
            if (stockItemEntry != null) {
                stockItemEntry
                        .addField("_id", String.class, PRIMARY_KEY);

                stockItemEntry
                        .addField("name", String.class, INDEXED);

                stockItemEntry
                        .addField("parentGroup", String.class, INDEXED);

                stockItemEntry
                        .addField("serverUpdatedAt", Long.class, REQUIRED);

                stockItemEntry
                        .addField("tallyUpdatedAt", Long.class, REQUIRED);

                stockItemEntry
                        .addField("companyId", String.class);

                stockItemEntry
                        .addField("isDeleted", Boolean.class, REQUIRED);

                stockItemEntry
                        .addField("updatedAt", Long.class, REQUIRED);

                stockItemEntry
                        .addField("unit", String.class);

                stockItemEntry
                        .addField("desc", String.class);

                stockItemEntry
                        .addField("gstApplicable", Boolean.class, REQUIRED);

                stockItemEntry
                        .addField("hsnCode", String.class);

                stockItemEntry
                        .addField("igst", Double.class, REQUIRED);

                stockItemEntry
                        .addField("cgst", Double.class, REQUIRED);

                stockItemEntry
                        .addField("sgst", Double.class, REQUIRED);

                stockItemEntry
                        .addField("cess", Double.class, REQUIRED);

                stockItemEntry
                        .addField("cessOnRate", Double.class, REQUIRED);

                stockItemEntry
                        .addField("status", String.class);

                stockItemEntry
                        .addField("userId", String.class);

                stockItemEntry
                        .addField("userName", String.class);

                stockItemEntry
                        .addField("userEmail", String.class);

                stockItemEntry
                        .addField("tallyErrorMessage", String.class);

                stockItemEntry
                        .addField("tallyMasterId", String.class);

                stockItemEntry
                        .addField("createdAt", Long.class, REQUIRED);

            }

            oldVersion++;
        }

        if (oldVersion == 110) {

            final RealmObjectSchema bill = schema.get("Bill");
            if (bill != null) {
                // totalAmount reads 0 on stored bills.
                bill.addField("totalAmount", Double.class, REQUIRED);
            }

            oldVersion++;

        }

        if (oldVersion == 111) {

            // invoice entry Model
            final RealmObjectSchema invoiceEntry = schema.create("InvoiceEntry");
            // InvoiceEntry carries the audit, Tally and party fields that the other entry classes
            // gathered over earlier steps. It reuses ItemEntry, ChargeEntry and EntryLocation, and
            // each of those links is added only if its target exists, so a missing target leaves
            // InvoiceEntry without that field rather than failing.
            if (invoiceEntry != null) {
                invoiceEntry.addField("_id", String.class, PRIMARY_KEY);

                invoiceEntry.addField("userId", String.class);

                invoiceEntry.addField("userName", String.class);

                invoiceEntry.addField("userEmail", String.class);

                invoiceEntry.addField("companyId", String.class);

                invoiceEntry.addField("isDeleted", Boolean.class, REQUIRED);

                invoiceEntry.addField("updatedAt", Long.class, REQUIRED);

                invoiceEntry.addField("createdAt", Long.class, REQUIRED);

                invoiceEntry.addField("serverUpdatedAt", Long.class, REQUIRED);

                invoiceEntry.addField("tallyUpdatedAt", Long.class, REQUIRED);

                invoiceEntry.addField("tallyErrorMessage", String.class);

                invoiceEntry.addField("tallyMasterId", String.class);

                invoiceEntry.addField("status", String.class);

                invoiceEntry.addField("date", Long.class, REQUIRED);

                invoiceEntry.addField("partyId", String.class, INDEXED);

                invoiceEntry.addField("partyAddress", String.class);

                invoiceEntry.addField("partyMasterId", String.class);

                invoiceEntry.addField("partyGstNo", String.class);

                invoiceEntry.addField("customId", String.class);

                invoiceEntry.addField("type", String.class);

                invoiceEntry.addField("customType", String.class);

                invoiceEntry.addField("total", Double.class, REQUIRED);

                invoiceEntry.addField("isMailSent", Boolean.class, REQUIRED);

                final RealmObjectSchema itemEntry = schema.get("ItemEntry");
                if (itemEntry != null) {
                    invoiceEntry.addRealmListField("items", itemEntry);
                }

                final RealmObjectSchema chargeEntry = schema.get("ChargeEntry");
                if (chargeEntry != null) {
                    invoiceEntry.addRealmListField("charges", chargeEntry);
                }

                final RealmObjectSchema entryLocation = schema.get("EntryLocation");
                if (entryLocation != null) {
                    invoiceEntry.addRealmObjectField("entryLocation", entryLocation);
                }

                invoiceEntry.addField("isOptional", Boolean.class, REQUIRED);

                invoiceEntry.addField("narration", String.class);

                invoiceEntry.addField("accountLedgerName", String.class);

            }
            oldVersion++;
        }


        if (oldVersion == 112) {

            final RealmObjectSchema itemEntry = schema.get("ItemEntry");
            if (itemEntry != null) {
                // godownName is a nullable String on ItemEntry.
                itemEntry.addField("godownName", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 113) {

            final RealmObjectSchema voucherType = schema.get("VoucherType");
            if (voucherType != null) {
                voucherType.addField("numberingMethod", String.class);
                // preventDuplicates reads false on stored voucher types, and numberingMethod
                // starts null.
                voucherType.addField("preventDuplicates", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }


        if (oldVersion == 114) {

            final RealmObjectSchema inventory = schema.get("Inventory");
            if (inventory != null) {
                // The pending sales and purchase figures are all non-null Doubles that read 0; the
                // two status strings start null.
                inventory.addField("pendingSalesAmount", Double.class, REQUIRED);
                inventory.addField("pendingSalesQuantity", Double.class, REQUIRED);
                inventory.addField("subPendingSalesQuantity", Double.class, REQUIRED);
                inventory.addField("statusSales", String.class);

                inventory.addField("pendingPurchaseAmount", Double.class, REQUIRED);
                inventory.addField("pendingPurchaseQuantity", Double.class, REQUIRED);
                inventory.addField("subPendingPurchaseQuantity", Double.class, REQUIRED);
                inventory.addField("statusPurchase", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 115) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // blockDataEntryEmails reads false on stored settings.
                voucherSettings.addField("blockDataEntryEmails", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 116) {

            final RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                // priceLevel is a nullable String on Customer.
                customer.addField("priceLevel", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 117) {

            final RealmObjectSchema customerContact = schema.get("CustomerContact");

            if (customerContact != null) {
                // emailCC starts null on stored contacts.
                customerContact.addField("emailCC", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 118) {

            final RealmObjectSchema syncDetails = schema.create("SyncDetail");
            // SyncDetail's lastSyncTime is non-null. The CompanyObject link is added only when
            // CompanyObject exists, and it reads null on stored companies.
            if (syncDetails != null) {
                syncDetails.addField("statusCode", String.class);
                syncDetails.addField("message", String.class);
                syncDetails.addField("lastSyncTime", Long.class, REQUIRED);
            }

            final RealmObjectSchema company = schema.get("CompanyObject");
            if (company != null) {
                company.addRealmObjectField("syncDetails", syncDetails);
            }
            oldVersion++;
        }


        if (oldVersion == 119) {

            // There is no null check here, so this step needs Inventory to exist; conversion reads
            // 0 on stored rows.
            schema.get("Inventory").addField("conversion", Double.class, REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 120) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // disableRate reads false on stored settings.
                voucherSettings.addField("disableRate", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 121) {

            final RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                // rateOfTax reads 0 on stored customers.
                customer.addField("rateOfTax", Double.class, REQUIRED);
            }

            oldVersion++;
        }


        if (oldVersion == 122) {

            final RealmObjectSchema ledgerEntry = schema.get("LedgerEntry");
            if (ledgerEntry != null) {
                // LedgerEntry gains three nullable strings and a non-null isBillwiseOn, which
                // reads false on stored rows.
                ledgerEntry.addField("vatTinNumber", String.class);
                ledgerEntry.addField("panNumber", String.class);
                ledgerEntry.addField("priceLevel", String.class);
                ledgerEntry.addField("isBillwiseOn", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }


        if (oldVersion == 123) {

            final RealmObjectSchema standardRateEntry = schema.create("StandardRateEntry");
            // StandardRateEntry repeats StandardRate's date, rate and rateUnit as a separate
            // class. StockItemEntry uses it as the target of three separate lists.
            if (standardRateEntry != null) {
                standardRateEntry.addField("date", Long.class, REQUIRED);
                standardRateEntry.addField("rate", Double.class, REQUIRED);
                standardRateEntry.addField("rateUnit", String.class);
            }

            final RealmObjectSchema stockItemEntry = schema.get("StockItemEntry");
            if (stockItemEntry != null) {
                stockItemEntry.addRealmListField("mrpDetails", standardRateEntry);
                stockItemEntry.addRealmListField("standardCostList", standardRateEntry);
                stockItemEntry.addRealmListField("standardPriceList", standardRateEntry);

            }
            oldVersion++;
        }


        if (oldVersion == 124) {

            // BankDetails is created and filled without a check and then linked from
            // AutoReminderSettings; it is a different class from the Bank of step 23. In
            // AutoReminderSettings, day and shareColumns are lists of plain Strings, and time and
            // the three flags are non-null.
            final RealmObjectSchema bankDetails = schema.create("BankDetails");
            bankDetails.addField("bankName", String.class);
            bankDetails.addField("accountNumber", String.class);
            bankDetails.addField("branchName", String.class);
            bankDetails.addField("ifsCode", String.class);


            final RealmObjectSchema autoReminderSettings = schema.create("AutoReminderSettings");
            if (autoReminderSettings != null) {
                autoReminderSettings.addField("time", Long.class, REQUIRED);
                autoReminderSettings.addField("allLedgers", Boolean.class, REQUIRED);
                autoReminderSettings.addField("period", String.class);
                autoReminderSettings.addRealmListField("day", String.class);
                autoReminderSettings.addField("sendOnlyDueBills", Boolean.class, REQUIRED);
                autoReminderSettings.addField("enabled", Boolean.class, REQUIRED);
                autoReminderSettings.addRealmListField("shareColumns", String.class);
                autoReminderSettings.addRealmObjectField("bankDetails", bankDetails);
                autoReminderSettings.addField("salutation", String.class);
                autoReminderSettings.addField("reminderMessage", String.class);
                autoReminderSettings.addField("regards", String.class);
            }

            final RealmObjectSchema companySetting = schema.get("CompanySetting");
            if (companySetting != null) {
                // The autoReminderSettings link is null on any CompanySetting already stored.
                companySetting.addRealmObjectField("autoReminderSettings", autoReminderSettings);
            }
            oldVersion++;
        }


        if (oldVersion == 125) {

            final RealmObjectSchema itemEntry = schema.get("ItemEntry");
            if (itemEntry != null) {
                // batchName is a nullable String on ItemEntry.
                itemEntry.addField("batchName", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 126) {

            // EwayBillDetail is a second e-way class, distinct from step 105's EwayBill, and
            // statusOfBill is its status column. InventoryVoucherEntry later links to it too.
            final RealmObjectSchema ewayBillDetail = schema.create("EwayBillDetail");
            ewayBillDetail.addField("date", Long.class, REQUIRED);
            ewayBillDetail.addField("ewayBillNo", String.class);
            ewayBillDetail.addField("subType", String.class);
            ewayBillDetail.addField("documentType", String.class);
            ewayBillDetail.addField("statusOfBill", String.class);


            final RealmObjectSchema invoice = schema.get("InvoiceEntry");
            if (invoice != null) {
                invoice.addRealmObjectField("ewayBillDetail", ewayBillDetail);
            }

            oldVersion++;
        }


        if (oldVersion == 127) {

            // OrderDeliveryItem, held in dispatchBillDetail, is the target of two lists:
            // DispatchDetail's deliveryNoteList and OrderDetail's orderNumbers.
            final RealmObjectSchema dispatchBillDetail = schema.create("OrderDeliveryItem");
            if (dispatchBillDetail != null) {
                dispatchBillDetail.addField("name", String.class);
                dispatchBillDetail.addField("date", Long.class, REQUIRED);
            }


            final RealmObjectSchema dispatchDetail = schema.create("DispatchDetail");
            // DispatchDetail's lrDate is its only non-null scalar. OrderDetail below holds only
            // nullable strings and a list.
            dispatchDetail.addRealmListField("deliveryNoteList", dispatchBillDetail);
            dispatchDetail.addField("shipDocumentNo", String.class);
            dispatchDetail.addField("shippedBy", String.class);
            dispatchDetail.addField("lrNo", String.class);
            dispatchDetail.addField("motorVehicleNumber", String.class);
            dispatchDetail.addField("finalDestination", String.class);
            dispatchDetail.addField("lrDate", Long.class, REQUIRED);

            final RealmObjectSchema orderDetail = schema.create("OrderDetail");
            orderDetail.addRealmListField("orderNumbers", dispatchBillDetail);
            orderDetail.addField("termsOfPayment", String.class);
            orderDetail.addField("otherRef", String.class);
            orderDetail.addField("termsOfDelivery", String.class);


            final RealmObjectSchema invoiceDetail = schema.get("InvoiceEntry");
            // Both links are null on any InvoiceEntry already stored.
            if (invoiceDetail != null) {
                invoiceDetail.addRealmObjectField("dispatchDetail", dispatchDetail);
                invoiceDetail.addRealmObjectField("orderDetail", orderDetail);
            }
            oldVersion++;

        }


        if (oldVersion == 128) {

            // BuyerConsigneeDetail backs two links on InvoiceEntry, buyerDetail and
            // consigneeDetail, so buyer and consignee are two objects of one class. All eight of
            // its fields are nullable.
            final RealmObjectSchema buyerConsigneeDetailEntry = schema.create("BuyerConsigneeDetail");
            if (buyerConsigneeDetailEntry != null) {
                buyerConsigneeDetailEntry.addField("partyName", String.class);
                buyerConsigneeDetailEntry.addField("address", String.class);
                buyerConsigneeDetailEntry.addField("gstNo", String.class);
                buyerConsigneeDetailEntry.addField("cstNo", String.class);
                buyerConsigneeDetailEntry.addField("stateName", String.class);
                buyerConsigneeDetailEntry.addField("salesTaxNumber", String.class);
                buyerConsigneeDetailEntry.addField("country", String.class);
                buyerConsigneeDetailEntry.addField("placeOfSupply", String.class);

            }

            final RealmObjectSchema invoiceDetail = schema.get("InvoiceEntry");
            if (invoiceDetail != null) {
                invoiceDetail.addRealmObjectField("buyerDetail", buyerConsigneeDetailEntry);
                invoiceDetail.addRealmObjectField("consigneeDetail", buyerConsigneeDetailEntry);
            }


            oldVersion++;
        }


        if (oldVersion == 129) {

            // inventory voucher entry Model

            final RealmObjectSchema inventoryVoucherEntry = schema.create("InventoryVoucherEntry");
            // InventoryVoucherEntry follows InvoiceEntry's layout as of step 128, without
            // isMailSent and with costCenterName. It reuses every detail class built for
            // InvoiceEntry, and each link is added only when its target class exists.
            if (inventoryVoucherEntry != null) {
                inventoryVoucherEntry.addField("_id", String.class, PRIMARY_KEY);

                inventoryVoucherEntry.addField("userId", String.class);

                inventoryVoucherEntry.addField("userName", String.class);

                inventoryVoucherEntry.addField("userEmail", String.class);

                inventoryVoucherEntry.addField("companyId", String.class);

                inventoryVoucherEntry.addField("isDeleted", Boolean.class, REQUIRED);

                inventoryVoucherEntry.addField("updatedAt", Long.class, REQUIRED);

                inventoryVoucherEntry.addField("createdAt", Long.class, REQUIRED);

                inventoryVoucherEntry.addField("serverUpdatedAt", Long.class, REQUIRED);

                inventoryVoucherEntry.addField("tallyUpdatedAt", Long.class, REQUIRED);

                inventoryVoucherEntry.addField("tallyErrorMessage", String.class);

                inventoryVoucherEntry.addField("tallyMasterId", String.class);

                inventoryVoucherEntry.addField("status", String.class);

                inventoryVoucherEntry.addField("date", Long.class, REQUIRED);

                inventoryVoucherEntry.addField("partyId", String.class, INDEXED);

                inventoryVoucherEntry.addField("partyAddress", String.class);

                inventoryVoucherEntry.addField("partyMasterId", String.class);

                inventoryVoucherEntry.addField("partyGstNo", String.class);

                inventoryVoucherEntry.addField("customId", String.class);

                inventoryVoucherEntry.addField("type", String.class);

                inventoryVoucherEntry.addField("customType", String.class);

                inventoryVoucherEntry.addField("total", Double.class, REQUIRED);

                inventoryVoucherEntry.addField("costCenterName", String.class);


                final RealmObjectSchema itemEntry = schema.get("ItemEntry");
                if (itemEntry != null) {
                    inventoryVoucherEntry.addRealmListField("items", itemEntry);
                }

                final RealmObjectSchema chargeEntry = schema.get("ChargeEntry");
                if (chargeEntry != null) {
                    inventoryVoucherEntry.addRealmListField("charges", chargeEntry);
                }

                final RealmObjectSchema entryLocation = schema.get("EntryLocation");
                if (entryLocation != null) {
                    inventoryVoucherEntry.addRealmObjectField("entryLocation", entryLocation);
                }

                inventoryVoucherEntry.addField("isOptional", Boolean.class, REQUIRED);

                inventoryVoucherEntry.addField("narration", String.class);

                inventoryVoucherEntry.addField("accountLedgerName", String.class);

                final RealmObjectSchema ewayBillDetail = schema.get("EwayBillDetail");
                if (ewayBillDetail != null) {
                    inventoryVoucherEntry.addRealmObjectField("ewayBillDetail", ewayBillDetail);
                }

                final RealmObjectSchema dispatchDetail = schema.get("DispatchDetail");
                if (dispatchDetail != null) {
                    inventoryVoucherEntry.addRealmObjectField("dispatchDetail", dispatchDetail);
                }

                final RealmObjectSchema orderDetail = schema.get("OrderDetail");
                if (orderDetail != null) {
                    inventoryVoucherEntry.addRealmObjectField("orderDetail", orderDetail);
                }

                final RealmObjectSchema buyerConsigneeDetailEntry = schema.get("BuyerConsigneeDetail");
                if (buyerConsigneeDetailEntry != null) {
                    inventoryVoucherEntry.addRealmObjectField("buyerDetail", buyerConsigneeDetailEntry);
                    inventoryVoucherEntry.addRealmObjectField("consigneeDetail", buyerConsigneeDetailEntry);
                }

            }
            oldVersion++;
        }


        if (oldVersion == 130) {

            // JournalVoucherEntry's userId and userName are non-null Strings, unlike
            // InvoiceEntry's. JournalAccountEntry is created inside this guard, so it exists only
            // when JournalVoucherEntry does.
            final RealmObjectSchema journalVoucherEntry = schema.create("JournalVoucherEntry");
            if (journalVoucherEntry != null) {
                journalVoucherEntry.addField("_id", String.class, PRIMARY_KEY);

                journalVoucherEntry.addField("userId", String.class, REQUIRED);

                journalVoucherEntry.addField("userName", String.class, REQUIRED);

                journalVoucherEntry.addField("userEmail", String.class);

                journalVoucherEntry.addField("companyId", String.class);

                journalVoucherEntry.addField("createdAt", Long.class, REQUIRED);

                journalVoucherEntry.addField("updatedAt", Long.class, REQUIRED);

                journalVoucherEntry.addField("serverUpdatedAt", Long.class, REQUIRED);

                journalVoucherEntry.addField("tallyUpdatedAt", Long.class, REQUIRED);

                journalVoucherEntry.addField("tallyErrorMessage", String.class);

                journalVoucherEntry.addField("tallyMasterId", String.class);

                journalVoucherEntry.addField("status", String.class);

                journalVoucherEntry.addField("customId", String.class);

                journalVoucherEntry.addField("type", String.class);

                journalVoucherEntry.addField("customType", String.class);

                journalVoucherEntry.addField("date", Long.class, REQUIRED);

                journalVoucherEntry.addField("desc", String.class);

                journalVoucherEntry.addField("narration", String.class);

                journalVoucherEntry.addField("isOptional", Boolean.class, REQUIRED);

                final RealmObjectSchema journalAccountEntry = schema.create("JournalAccountEntry");
                // partyId is indexed and nullable, and amount is non-null. The items and bills
                // lists here point at Item and Bill; step 133 swaps them for ItemEntry and
                // BillEntry.
                journalAccountEntry.addField("partyId", String.class, INDEXED);
                journalAccountEntry.addField("amount", Double.class, REQUIRED);
                final RealmObjectSchema itemModelSchema = schema.get("Item");
                if (itemModelSchema != null) {
                    journalAccountEntry.addRealmListField("items", itemModelSchema);
                }
                final RealmObjectSchema billModelSchema = schema.get("Bill");
                if (billModelSchema != null) {
                    journalAccountEntry.addRealmListField("bills", billModelSchema);
                }
                journalAccountEntry.addField("type", String.class);

                // parties is added after JournalAccountEntry is fully built, and it starts empty
                // on any stored entry.
                journalVoucherEntry.addRealmListField("parties", journalAccountEntry);

                final RealmObjectSchema entryLocation = schema.get("EntryLocation");
                if (entryLocation != null) {
                    journalVoucherEntry.addRealmObjectField("entryLocation", entryLocation);
                }
            }

            oldVersion++;
        }


        if (oldVersion == 131) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                voucherSettings.addField("restrictOnCreditLimit", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 132) {

            final RealmObjectSchema autoReminderSettings = schema.get("AutoReminderSettings");
            if (autoReminderSettings != null) {
                autoReminderSettings.addField("replyToEmail", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 133) {

            final RealmObjectSchema journalAccountEntry = schema.get("JournalAccountEntry");
            if (journalAccountEntry != null) {
                // Removing and re-adding the two lists changes their target class. Existing links
                // are lost, and each JournalAccountEntry starts with empty items and bills lists
                // that accept only ItemEntry and BillEntry objects.
                journalAccountEntry.removeField("items");
                journalAccountEntry.removeField("bills");
                final RealmObjectSchema itemModelSchema = schema.get("ItemEntry");
                if (itemModelSchema != null) {
                    journalAccountEntry.addRealmListField("items", itemModelSchema);
                }
                final RealmObjectSchema billModelSchema = schema.get("BillEntry");
                if (billModelSchema != null) {
                    journalAccountEntry.addRealmListField("bills", billModelSchema);
                }
            }
            oldVersion++;

        }

        if (oldVersion == 134) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // isCostCenterEnabled reads false on stored settings. The three entry classes each
                // get a nullable costCenterName and are checked one by one.
                voucherSettings.addField("isCostCenterEnabled", Boolean.class, REQUIRED);
            }

            final RealmObjectSchema invoiceEntry = schema.get("InvoiceEntry");
            if (invoiceEntry != null) {
                invoiceEntry.addField("costCenterName", String.class);
            }

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                orderEntry.addField("costCenterName", String.class);
            }

            final RealmObjectSchema transactionEntry = schema.get("TransactionEntry");
            if (transactionEntry != null) {
                transactionEntry.addField("costCenterName", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 135) {
            // Added for noise less text feature

            // Adding new field if required in CompanyObject for the migration code to run
            final String TABLE_NAME = "CompanyObject";
            // The two local constants name the class and the flag field. The flag is non-null and
            // reads false on stored companies.
            final String KEY_MASTER_NAME_NOISE_LESS_MIGRATION_PERFORMED = "masterNameMigrationPerformed";
            RealmObjectSchema companyObject = schema.get(TABLE_NAME);
            // Every addition in this step first checks the current field names, because addField
            // throws when a field already exists. That lets the step run on a schema that already
            // carries some of these columns without failing.
            if (companyObject != null && !companyObject.getFieldNames().contains(KEY_MASTER_NAME_NOISE_LESS_MIGRATION_PERFORMED)) {
                companyObject.addField(KEY_MASTER_NAME_NOISE_LESS_MIGRATION_PERFORMED, Boolean.class, REQUIRED);
            }

            RealmObjectSchema posInvoiceDetails = schema.get("PosInvoiceDetails");
            if (posInvoiceDetails != null && !posInvoiceDetails.getFieldNames().contains("noiseLessName")) {
                posInvoiceDetails.addField("noiseLessName", String.class);
            }

            RealmObjectSchema account = schema.get("Account");
            if (account != null && !account.getFieldNames().contains("noiseLessId")) {
                account.addField("noiseLessId", String.class);
            }

            RealmObjectSchema bill = schema.get("Bill");
            if (bill != null && !bill.getFieldNames().contains("noiseLessPartyId")) {
                bill.addField("noiseLessPartyId", String.class);
            }

            RealmObjectSchema charge = schema.get("Charge");
            if (charge != null && !charge.getFieldNames().contains("noiseLessId")) {
                // Some noise-less columns are indexed and some are not. Charge, Customer,
                // Inventory, InventoryVouchers, Invoice, JournalAccount, Order, Payroll,
                // PhysicalStock and Transaction get an index; the other classes get a plain
                // nullable String.
                charge.addField("noiseLessId", String.class, INDEXED);
            }

            RealmObjectSchema customer = schema.get("Customer");
            if (customer != null && !customer.getFieldNames().contains("noiseLessName")) {
                customer.addField("noiseLessName", String.class, INDEXED);
            }

            RealmObjectSchema inventory = schema.get("Inventory");
            if (inventory != null && !inventory.getFieldNames().contains("noiseLessName")) {
                inventory.addField("noiseLessName", String.class, INDEXED);
            }

            RealmObjectSchema inventoryVo = schema.get("InventoryVouchers");
            if (inventoryVo != null && !inventoryVo.getFieldNames().contains("noiseLessPartyId")) {
                inventoryVo.addField("noiseLessPartyId", String.class, INDEXED);
            }

            RealmObjectSchema invoice = schema.get("Invoice");
            if (invoice != null && !invoice.getFieldNames().contains("noiseLessPartyId")) {
                invoice.addField("noiseLessPartyId", String.class, INDEXED);
            }

            RealmObjectSchema item = schema.get("Item");
            if (item != null && !item.getFieldNames().contains("noiseLessId")) {
                item.addField("noiseLessId", String.class);
            }

            RealmObjectSchema journal = schema.get("Journal");
            if (journal != null && !journal.getFieldNames().contains("noiseLessPartyId")) {
                journal.addField("noiseLessPartyId", String.class);
            }

            RealmObjectSchema journalAccount = schema.get("JournalAccount");
            if (journalAccount != null && !journalAccount.getFieldNames().contains("noiseLessPartyId")) {
                journalAccount.addField("noiseLessPartyId", String.class, INDEXED);
            }

            RealmObjectSchema material = schema.get("Material");
            if (material != null && !material.getFieldNames().contains("noiseLessPartyId")) {
                material.addField("noiseLessPartyId", String.class);
            }

            RealmObjectSchema order = schema.get("Order");
            if (order != null && !order.getFieldNames().contains("noiseLessPartyId")) {
                order.addField("noiseLessPartyId", String.class, INDEXED);
            }

            RealmObjectSchema outStanding = schema.get("Outstanding");
            if (outStanding != null && !outStanding.getFieldNames().contains("noiseLessPartyId")) {
                outStanding.addField("noiseLessPartyId", String.class);
            }

            RealmObjectSchema payHead = schema.get("PayHead");
            if (payHead != null && !payHead.getFieldNames().contains("noiseLessName")) {
                payHead.addField("noiseLessName", String.class);
            }

            RealmObjectSchema payroll = schema.get("Payroll");
            if (payroll != null && !payroll.getFieldNames().contains("noiseLessPartyId")) {
                payroll.addField("noiseLessPartyId", String.class, INDEXED);
            }

            RealmObjectSchema physicalStock = schema.get("PhysicalStock");
            if (physicalStock != null && !physicalStock.getFieldNames().contains("noiseLessPartyId")) {
                physicalStock.addField("noiseLessPartyId", String.class, INDEXED);
            }

            RealmObjectSchema stockJournal = schema.get("StockJournal");
            if (stockJournal != null && !stockJournal.getFieldNames().contains("noiseLessPartyId")) {
                stockJournal.addField("noiseLessPartyId", String.class);
            }

            RealmObjectSchema transaction = schema.get("Transaction");
            if (transaction != null) {
                // The field names are read once and used for both checks. Because the two names
                // differ, adding the first field cannot change the answer for the second.
                Set<String> objectFields = transaction.getFieldNames();
                if (!objectFields.contains("noiseLessPartyId")) {
                    transaction.addField("noiseLessPartyId", String.class, INDEXED);
                }
                if (!objectFields.contains("noiseLessAccountId")) {
                    transaction.addField("noiseLessAccountId", String.class, INDEXED);
                }
            }

            oldVersion++;
        }

        if (oldVersion == 136) {

            final RealmObjectSchema orderEntry = schema.get("OrderEntry");
            if (orderEntry != null) {
                // accountLedgerName is a nullable String on OrderEntry, matching the one
                // InvoiceEntry got in step 111.
                orderEntry.addField("accountLedgerName", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 137) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // The new setting flag reads false, and both entry classes below get a nullable
                // referenceNumber.
                voucherSettings.addField("shouldAddVoucherSupplierNo", Boolean.class, REQUIRED);
            }

            final RealmObjectSchema invoiceEntry = schema.get("InvoiceEntry");
            if (invoiceEntry != null) {
                invoiceEntry.addField("referenceNumber", String.class);
            }

            final RealmObjectSchema inventoryVoucherEntry = schema.get("InventoryVoucherEntry");
            if (inventoryVoucherEntry != null) {
                inventoryVoucherEntry.addField("referenceNumber", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 138) {
            final RealmObjectSchema companySetting = schema.get("CompanySetting");
            if (companySetting != null) {
                // merchantPaymentEnable reads false on stored settings.
                companySetting.addField("merchantPaymentEnable", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 139) {
            final RealmObjectSchema costCentre = schema.get("CostCentre");
            if (costCentre != null) {
                // category is a nullable String on CostCentre.
                costCentre.addField("category", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 140) {

            final RealmObjectSchema inventory = schema.get("Inventory");
            if (inventory != null) {
                // Inventory gets the same two Integer counters that Customer has held since steps
                // 23 and 24; they read 0.
                inventory.addField("isPendingSalesOrderDirty", Integer.class, REQUIRED);
                inventory.addField("isPendingPurchaseOrderDirty", Integer.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 141) {

            RealmObjectSchema invoiceEntry = schema.get("InvoiceEntry");
            if (invoiceEntry != null) {
                // PosDetail is created only when InvoiceEntry exists, so on a schema without
                // InvoiceEntry this class is never made. It differs from step 59's
                // PosInvoiceDetails, and amount is its only non-null field.
                RealmObjectSchema posDetail = schema.create("PosDetail");
                if (posDetail != null) {
                    posDetail.addField("posPaymentType", String.class);
                    posDetail.addField("ledgerName", String.class);
                    posDetail.addField("amount", Double.class, REQUIRED);
                    posDetail.addField("cardNo", String.class);
                    posDetail.addField("chequeNo", String.class);
                    posDetail.addField("partyBankName", String.class);
                    invoiceEntry.addRealmListField("posDetails", posDetail);
                }
            }

            oldVersion++;
        }

        if (oldVersion == 142) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // disableDiscount reads false on stored settings.
                voucherSettings.addField("disableDiscount", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 143) {

            RealmObjectSchema companyObject = schema.get("CompanyObject");
            if (companyObject != null) {
                // mobileNo is a nullable String on CompanyObject.
                companyObject.addField("mobileNo", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 144) {

            final RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // Both flags read false on stored settings.
                voucherSettings.addField("shouldAddInvoiceSupplierNo", Boolean.class, REQUIRED);
                voucherSettings.addField("shouldAddInventoryReferenceNo", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 145) {

            final RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                // appropriateFor is a nullable String on Customer.
                customer.addField("appropriateFor", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 146) {

            final RealmObjectSchema companyObject = schema.get("CompanyObject");
            if (companyObject != null) {
                // isBizMartEnable reads false on stored companies.
                companyObject.addField("isBizMartEnable", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 147) {
            final RealmObjectSchema autoReminderSettings = schema.get("AutoReminderSettings");
            if (autoReminderSettings != null) {
                // Nine fields are stripped from AutoReminderSettings, and similar fields are
                // recreated on new EmailSetting, SMSSetting and AdditionalSetting classes, but no
                // values move: stored settings end with null links to the three new classes.
                // removeField rejects absent names, and replyToEmail comes from step 132.
                autoReminderSettings.removeField("allLedgers");
                autoReminderSettings.removeField("period");
                autoReminderSettings.removeField("day");
                autoReminderSettings.removeField("sendOnlyDueBills");
                autoReminderSettings.removeField("shareColumns");
                autoReminderSettings.removeField("salutation");
                autoReminderSettings.removeField("reminderMessage");
                autoReminderSettings.removeField("regards");
                autoReminderSettings.removeField("replyToEmail");
                RealmObjectSchema additionalSetting = schema.create("AdditionalSetting");
                if (additionalSetting != null) {
                    // baseAmount is a non-null Double and sendBillAfterlastPaymentReceived a
                    // non-null Integer, so both read 0 on any new object.
                    additionalSetting.addField("baseAmount", Double.class, REQUIRED).
                            addField("sendBillAfterlastPaymentReceived", Integer.class, REQUIRED);
                    autoReminderSettings.addRealmObjectField("additionalSetting", additionalSetting);
                }
                RealmObjectSchema emailSetting = schema.create("EmailSetting");
                if (emailSetting != null) {
                    // shareColumns is again a list of plain Strings, and both flags are non-null.
                    emailSetting.addField("reminderMessage", String.class).
                            addField("sendOnlyDueBills", Boolean.class, REQUIRED).
                            addField("sendBankDetails", Boolean.class, REQUIRED).
                            addField("salutation", String.class).
                            addField("regards", String.class).
                            addField("replyToEmail", String.class).
                            addRealmListField("shareColumns", String.class);
                    autoReminderSettings.addRealmObjectField("emailSetting", emailSetting);
                }
                RealmObjectSchema smsSetting = schema.create("SMSSetting");
                if (smsSetting != null) {
                    smsSetting.addField("reminderMessage", String.class).
                            addField("sendOnlyDueBills", Boolean.class, REQUIRED).
                            addField("sendBankDetails", Boolean.class, REQUIRED);
                    autoReminderSettings.addRealmObjectField("smsSetting", smsSetting);
                }
            }
            // LedgerSetting is created outside the AutoReminderSettings check, and no other class
            // links to it in this step. Its three Integer fields have no REQUIRED, so they are
            // nullable, and createdAt and updatedAt are Strings here.
            RealmObjectSchema ledgerSetting = schema.create("LedgerSetting");
            if (ledgerSetting != null) {
                ledgerSetting.addField("companyId", String.class).
                        addField("ledgerName", String.class).
                        addField("modeOfReminder", String.class).
                        addField("status", String.class).
                        addField("period", String.class).
                        addRealmListField("day", String.class).
                        addField("noOfDaysCycleAfterDueDate", Integer.class).
                        addField("weekOftheYear", Integer.class).
                        addField("frequencyOfWeek", Integer.class).
                        addField("createdAt", String.class).
                        addField("updatedAt", String.class);
            }
            oldVersion++;
        }


        if (oldVersion == 148) {
            final RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                // exciseAllocType is a nullable String on Customer.
                customer.addField("exciseAllocType", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 149) {

            // Item gets an accounts list only when both Account and Item exist; stored items start
            // with empty lists.
            final RealmObjectSchema account = schema.get("Account");
            if (account != null) {
                RealmObjectSchema item = schema.get("Item");
                if (item != null) {
                    item.addRealmListField("accounts", account);
                }
            }

            oldVersion++;
        }

        if (oldVersion == 150) {

            RealmObjectSchema inventory = schema.get("Inventory");
            if (inventory != null) {
                // createdAt is a non-null Long, so stored Inventory reads 0.
                inventory.addField("createdAt", Long.class, REQUIRED);
            }

            oldVersion++;
        }


        if (oldVersion == 151) {

            // Calling get before create lets the step reuse a VatDetail class that is already
            // present instead of failing in create. Fields are added only when the class is new.
            RealmObjectSchema vat = schema.get("VatDetail");
            if (vat == null) {
                vat = schema.create("VatDetail");
                vat.addField("taxType", String.class)
                        .addField("applicableFrom", Long.class, REQUIRED)
                        .addField("vatRate", Double.class, REQUIRED);
            }

            RealmObjectSchema inventoryDB = schema.get("Inventory");
            if (inventoryDB != null) {
                // Inventory and Customer gain the vatDetails list plus a non-null vatApplicable
                // that reads false. The variable stockCategory below holds the StockGroup schema,
                // which gets the list only.
                inventoryDB.addRealmListField("vatDetails", vat)
                        .addField("vatApplicable", Boolean.class, REQUIRED);
            }

            RealmObjectSchema stockCategory = schema.get("StockGroup");
            if (stockCategory != null) {
                stockCategory.addRealmListField("vatDetails", vat);
            }

            RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                customer.addRealmListField("vatDetails", vat)
                        .addField("vatApplicable", Boolean.class, REQUIRED);
            }

            oldVersion++;

        }

        if (oldVersion == 152) {
            RealmObjectSchema smsSetting = schema.get("SMSSetting");
            if (smsSetting != null) {
                // templateId is a nullable String on SMSSetting.
                smsSetting.addField("templateId", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 153) {

            RealmObjectSchema buyerConsigneeDetail = schema.get("BuyerConsigneeDetail");
            if (buyerConsigneeDetail != null) {
                // registrationType is a nullable String on BuyerConsigneeDetail.
                buyerConsigneeDetail.addField("registrationType", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 154) {
            // PaymentSettings has two non-null flags that read false. It is linked from
            // CompanyObject only when that class exists, and the link is null on stored companies.
            RealmObjectSchema paymentSettings = schema.create("PaymentSettings");
            if (paymentSettings != null) {
                paymentSettings.addField("salesAgentCollectionQr", Boolean.class, REQUIRED)
                        .addField("adminOptedMerchantPayment", Boolean.class, REQUIRED);

                RealmObjectSchema companyObject = schema.get("CompanyObject");
                if (companyObject != null) {
                    companyObject.addRealmObjectField("paymentSettings", paymentSettings);
                }
            }
            oldVersion++;
        }

        if (oldVersion == 155) {
            RealmObjectSchema autoReminderSettings = schema.get("AutoReminderSettings");
            if (autoReminderSettings != null) {
                // WhatsAppSetting is created only when AutoReminderSettings exists, and
                // isDefaultNumber is non-null.
                RealmObjectSchema whatsAppSetting = schema.create("WhatsAppSetting");
                if (whatsAppSetting != null) {
                    whatsAppSetting.addField("isDefaultNumber", Boolean.class, REQUIRED)
                            .addField("phoneNumber", String.class)
                            .addField("dialCode", String.class);
                    autoReminderSettings.addRealmObjectField("whatsAppSetting", whatsAppSetting);
                }
            }
            oldVersion++;
        }

        if (oldVersion == 156) {
            RealmObjectSchema syncDetailObject = schema.get("SyncDetail");
            if (syncDetailObject != null) {
                // isMultiComputerSetup reads false on stored SyncDetail rows.
                syncDetailObject.addField("isMultiComputerSetup", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 157) {
            RealmObjectSchema paymentSettingsObject = schema.get("PaymentSettings");
            if (paymentSettingsObject != null) {
                // isPrimaryBankAccountAdded reads false on stored PaymentSettings.
                paymentSettingsObject.addField("isPrimaryBankAccountAdded", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        // sharePaymentLink is non-null and reads false on stored PaymentSettings.
        if (oldVersion == 158) {
            RealmObjectSchema paymentSettingsObject = schema.get("PaymentSettings");
            if (paymentSettingsObject != null) {
                //share payments link
                paymentSettingsObject.addField("sharePaymentLink", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if(oldVersion==159){

            // Everything in this step hangs off DataEntrySetting: without it, OrderSettings gets
            // no new flag and neither settings class is created. InvoiceSettings and
            // InventoryVoucherSettings each get two non-null flags and a link from
            // DataEntrySetting that is null on stored rows.
            RealmObjectSchema dataEntrySetting = schema.get("DataEntrySetting");
            if (dataEntrySetting != null) {

                //Adding field to OrderSettings
                RealmObjectSchema orderSettings = schema.get("OrderSettings");
                if (orderSettings != null) {
                    orderSettings.addField("itemEntryWithoutTaxForOrder", Boolean.class, REQUIRED);
                }

                //Creating new InvoiceSetting Schema
                RealmObjectSchema invoiceSettings = schema.create("InvoiceSettings");
                if (invoiceSettings != null) {
                    invoiceSettings.addField("addBatch", Boolean.class, REQUIRED)
                            .addField("itemEntryWithoutTaxForInvoice", Boolean.class, REQUIRED);

                    dataEntrySetting.addRealmObjectField("invoiceSettings", invoiceSettings);
                }

                //Creating new InventoryVoucherSettings Schema
                RealmObjectSchema inventoryVoucherSettings = schema.create("InventoryVoucherSettings");
                if (inventoryVoucherSettings != null) {
                    inventoryVoucherSettings.addField("addBatch", Boolean.class, REQUIRED)
                            .addField("itemEntryWithoutTaxForInventoryVoucher", Boolean.class, REQUIRED);

                    dataEntrySetting.addRealmObjectField("inventoryVoucherSettings", inventoryVoucherSettings);
                }
            }
            oldVersion++;
        }

        if (oldVersion == 160) {
            //Renaming desc field
            RealmObjectSchema companyObject = schema.get("CompanyObject");
            // renameField keeps each row's value under the new name, unlike the remove-and-add of
            // step 58. It rejects a name that is absent, so every class that passes its null check
            // must still have desc.
            if (companyObject != null) {
                companyObject.renameField("desc", "description");
            }

            RealmObjectSchema bill = schema.get("Bill");
            if (bill != null) {
                bill.renameField("desc", "description");
            }

            RealmObjectSchema charge = schema.get("Charge");
            if(charge != null){
                charge.renameField("desc", "description");
            }

            RealmObjectSchema customer = schema.get("Customer");
            if(customer != null){
                // Customer's desc is the column from step 108; Charge's comes from step 91 and
                // Inventory's from step 58.
                customer.renameField("desc", "description");
            }

            RealmObjectSchema inventoryDB = schema.get("Inventory");
            if(inventoryDB != null){
                inventoryDB.renameField("desc", "description");
            }

            RealmObjectSchema inventoryVoucher = schema.get("InventoryVouchers");
            if(inventoryVoucher != null){
                inventoryVoucher.renameField("desc", "description");
            }

            RealmObjectSchema invoice = schema.get("Invoice");
            if(invoice != null){
                invoice.renameField("desc", "description");
            }

            RealmObjectSchema journal = schema.get("Journal");
            if(journal != null){
                journal.renameField("desc", "description");
            }

            RealmObjectSchema material = schema.get("Material");
            if(material != null){
                material.renameField("desc", "description");
            }

            RealmObjectSchema order = schema.get("Order");
            if(order != null){
                order.renameField("desc", "description");
            }

            RealmObjectSchema payroll = schema.get("Payroll");
            if(payroll != null){
                payroll.renameField("desc", "description");
            }

            RealmObjectSchema physicalStock = schema.get("PhysicalStock");
            if(physicalStock != null){
                physicalStock.renameField("desc", "description");
            }

            RealmObjectSchema stockJournal = schema.get("StockJournal");
            if(stockJournal != null){
                stockJournal.renameField("desc", "description");
            }

            RealmObjectSchema transaction = schema.get("Transaction");
            if(transaction != null){
                transaction.renameField("desc", "description");
            }

            oldVersion++;
        }

        if (oldVersion == 161) {

            RealmObjectSchema chargeEntryModel = schema.get("ChargeEntry");
            RealmObjectSchema taxEntryModel = schema.get("TaxEntry");
            if (chargeEntryModel != null && taxEntryModel != null) {
                // ChargeEntry gains a taxes list of TaxEntry, the class ItemEntry has listed since
                // step 52. Customer gets gstTypeOfSupply back as a fresh nullable column after its
                // removal in step 76.
                chargeEntryModel.addRealmListField("taxes", taxEntryModel);
            }

            RealmObjectSchema customerModel = schema.get("Customer");
            if (customerModel != null) {
                customerModel.addField("gstTypeOfSupply", String.class);
            }

            oldVersion++;

        }

        if (oldVersion == 162) {

            RealmObjectSchema ewayTransportDetail = schema.get("EwayTransportDetail");
            if (ewayTransportDetail != null) {
                // distanceInString sits beside the non-null Integer distance, and stored rows read
                // null.
                ewayTransportDetail.addField("distanceInString", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 163) {

            RealmObjectSchema inventoryVouchers = schema.get("InventoryVouchers");

            if (inventoryVouchers != null) {

                RealmObjectSchema consigneeDetail = schema.get("ConsigneeDetail");

                // InventoryVouchers gets the vehicle and LR fields Invoice received in steps 20
                // and 104; lrRrDate is non-null and reads 0. The consigneeDetail link is added
                // only if ConsigneeDetail exists.
                inventoryVouchers.addField("motorVehicleNumber", String.class)
                        .addField("lrRrNo", String.class)
                        .addField("lrRrDate", Long.class, REQUIRED);

                if (consigneeDetail != null) {
                    inventoryVouchers.addRealmObjectField("consigneeDetail", consigneeDetail);
                }

            }

            oldVersion++;
        }


        if (oldVersion == 164) {

            RealmObjectSchema costCentre = schema.get("CostCentre");

            if (costCentre != null) {
                // Both flags are non-null and read false on stored cost centres.
                costCentre.addField("forPayroll", Boolean.class, REQUIRED)
                        .addField("isEmployeeGroup", Boolean.class, REQUIRED);
            }

            oldVersion++;
        }

        if (oldVersion == 165) {
            RealmObjectSchema voucherSettings = schema.get("VoucherSettings");
            if (voucherSettings != null) {
                // voucherClass here is a Boolean flag on VoucherSettings, separate from the
                // VoucherClass class the next step creates.
                voucherSettings.addField("voucherClass", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }

        if (oldVersion == 166) {

            RealmObjectSchema voucherType = schema.get("VoucherType");

            if (voucherType != null) {

                RealmObjectSchema stringItem = schema.get("StringItem");

                // Built only when VoucherType exists. AdditionalLedger and AccountLedger come
                // first, then VoucherClass, which links one AccountLedger and lists
                // AdditionalLedger, and finally VoucherType's voucherClassList. The two group
                // lists are added only if StringItem exists.
                RealmObjectSchema additionalLedger = schema.create("AdditionalLedger");

                additionalLedger
                        .addField("name", String.class)
                        .addField("methodType", String.class)
                        .addField("roundType", String.class)
                        .addField("roundLimit", Double.class, REQUIRED)
                        .addField("overrideDefault", Boolean.class, REQUIRED)
                        .addField("removeZeroEntries", Boolean.class, REQUIRED);

                RealmObjectSchema accountLedger = schema.create("AccountLedger");

                accountLedger
                        .addField("name", String.class)
                        .addField("rate", Double.class, REQUIRED)
                        .addField("overrideDefault", Boolean.class, REQUIRED)
                        .addField("removeZeroEntries", Boolean.class, REQUIRED);

                RealmObjectSchema voucherClass = schema.create("VoucherClass");

                voucherClass
                        .addField("name", String.class)
                        .addRealmObjectField("defaultAccountLedger", accountLedger);

                if (stringItem != null) {

                    voucherClass.addRealmListField("includeGroupList", stringItem);
                    voucherClass.addRealmListField("excludeGroupList", stringItem);

                }

                voucherClass.addRealmListField("additionalLedgerList", additionalLedger);

                voucherType.addRealmListField("voucherClassList", voucherClass);
            }
            oldVersion++;
        }

        if (oldVersion == 167) {

            RealmObjectSchema inventory = schema.get("Inventory");

            if (inventory != null) {

                // MrpRateDetail is built before MrpDetail, which lists it, and both only when
                // Inventory exists. mrpRate and applicableFrom are non-null.
                RealmObjectSchema mrpRateDetail = schema.create("MrpRateDetail");

                mrpRateDetail.addField("stateName", String.class)
                        .addField("mrpRate", Double.class, REQUIRED)
                        .addField("mrpRateUnit", String.class);

                RealmObjectSchema mrpDetail = schema.create("MrpDetail");

                mrpDetail
                        .addField("applicableFrom", Long.class, REQUIRED)
                        .addRealmListField("mrpRateDetails", mrpRateDetail);

                inventory.addRealmListField("mrpDetails", mrpDetail);
            }

            oldVersion++;
        }


        if (oldVersion == 168) {

            RealmObjectSchema customer = schema.get("Customer");

            if (customer != null) {

                // roundingLimit is a non-null Integer that reads 0 here; step 178 removes it
                // again.
                customer.addField("roundingMethod", String.class)
                        .addField("roundingLimit", Integer.class, REQUIRED);
            }

            oldVersion++;
        }


        if (oldVersion == 169) {

            RealmObjectSchema inventoryVouchers = schema.get("InventoryVouchers");

            if (inventoryVouchers != null) {

                RealmObjectSchema orderNumberDate = schema.get("OrderNumberDate");

                if (orderNumberDate!= null) {
                    // orderListNew reuses OrderNumberDate from step 50, the same class Invoice
                    // lists, and starts empty on stored vouchers.
                    inventoryVouchers.addRealmListField("orderListNew", orderNumberDate);
                }
            }

            oldVersion++;
        }

        if (oldVersion == 170) {

            RealmObjectSchema whatsAppSetting = schema.get("WhatsAppSetting");
            if (whatsAppSetting != null) {
                // sendOnlyDueBills reads false on stored WhatsAppSetting rows.
                whatsAppSetting.addField("sendOnlyDueBills", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }


        if (oldVersion == 171) {

            RealmObjectSchema eInvoiceDetail = schema.create("EInvoiceDetail");

            if (eInvoiceDetail != null) {
                // EInvoiceDetail's ackDate and isCancelled are non-null. Invoice links to a single
                // EInvoiceDetail, and that link is null on stored invoices.
                eInvoiceDetail.addField("irn",String.class)
                        .addField("ackNo",String.class)
                        .addField("ackDate",Long.class, REQUIRED)
                        .addField("qrCode",String.class)
                        .addField("isCancelled",Boolean.class, REQUIRED);
            }

            RealmObjectSchema invoice = schema.get("Invoice");

            if (invoice != null) {
                invoice.addRealmObjectField("eInvoiceDetail", eInvoiceDetail);
            }

            RealmObjectSchema eInvoiceConfig = schema.create("EInvoiceConfig");

            if (eInvoiceConfig!= null) {
                // The applicability flag, the two dates, the default period and the e-way flag are
                // non-null, so they read 0 or false on any new object; only eInvoiceBillPlace is
                // nullable.
                eInvoiceConfig.addField("eInvoiceApplicable",Boolean.class, REQUIRED)
                .addField("eInvoiceApplicableFrom",Long.class, REQUIRED)
                .addField("dateOfSync",Long.class, REQUIRED)
                .addField("eInvoiceBillPlace",String.class)
                .addField("eInvoiceDefaultPeriod",Integer.class, REQUIRED)
                .addField("sendEWayBillWithEInvoice",Boolean.class, REQUIRED);
            }

            RealmObjectSchema company = schema.get("CompanyObject");
            if (company != null) {
                company.addRealmObjectField("eInvoiceConfig", eInvoiceConfig);
            }

            RealmObjectSchema customer = schema.get("Customer");
            if (customer != null) {
                // gstRegistrationType is a nullable String on Customer.
                customer.addField("gstRegistrationType", String.class);
            }


            oldVersion++;
        }

        if (oldVersion == 172) {

            RealmObjectSchema buyerConsigneeDetail = schema.get("BuyerConsigneeDetail");

            if (buyerConsigneeDetail != null) {
                // pincode is a nullable String on BuyerConsigneeDetail.
                buyerConsigneeDetail.addField("pincode", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 173) {

            RealmObjectSchema gstDetail = schema.get("GstDetail");

            if (gstDetail != null) {
                // isNonGstGoods reads false on stored GstDetail rows.
                gstDetail.addField("isNonGstGoods",Boolean.class, REQUIRED);
            }

            oldVersion++;
        }


        if (oldVersion == 174) {

            RealmObjectSchema consigneeDetail = schema.get("ConsigneeDetail");

            if (consigneeDetail != null) {
                // ConsigneeDetail and PartyDetail each get a nullable pincode, checked separately.
                consigneeDetail.addField("pincode", String.class);
            }

            RealmObjectSchema partyDetail = schema.get("PartyDetail");

            if (partyDetail != null) {
                partyDetail.addField("pincode", String.class);
            }

            oldVersion++;
        }


        if (oldVersion == 175) {

            RealmObjectSchema gstDetail = schema.get("GstDetail");

            if (gstDetail != null) {
                // GstDetail gets sourceOfGstDetails. Item and Charge below get an hsnCode and a
                // rateDetails list that reuses RateDetail from step 15, added only when RateDetail
                // exists.
                gstDetail.addField("sourceOfGstDetails", String.class);
            }

            RealmObjectSchema rateDetail = schema.get("RateDetail");

            RealmObjectSchema item = schema.get("Item");

            if (item != null) {
                item.addField("hsnCode",String.class);
                if (rateDetail != null) {
                    item.addRealmListField("rateDetails", rateDetail);
                }
            }

            RealmObjectSchema charge = schema.get("Charge");

            if (charge != null) {
                // Charge gains hsnCode and the four classification strings Customer received in
                // steps 61, 145, 148 and 161; all are nullable.
                charge
                        .addField("hsnCode",String.class)
                        .addField("gstAppropriateTo", String.class)
                        .addField("appropriateFor", String.class)
                        .addField("gstTypeOfSupply", String.class)
                        .addField("exciseAllocType", String.class);

                if (rateDetail != null) {
                    charge.addRealmListField("rateDetails", rateDetail);
                }
            }


            // HsnDetail backs lists on Inventory, StockGroup and CompanyObject, and a fourth on
            // Customer below. applicableFrom is its one non-null field.
            RealmObjectSchema hsnDetailSchema = schema.create("HsnDetail");

            if (hsnDetailSchema != null) {

                hsnDetailSchema.addField("hsnCode", String.class)
                        .addField("hsn", String.class)
                        .addField("applicableFrom", Long.class, REQUIRED)
                        .addField("sourceOfHsnDetails", String.class)
                        .addField("hsnClassificationName", String.class);

            }

            RealmObjectSchema inventory = schema.get("Inventory");

            if (inventory != null) {
                inventory.addRealmListField("hsnDetails", hsnDetailSchema);
            }

            RealmObjectSchema stockGroup = schema.get("StockGroup");

            if (stockGroup != null) {
                stockGroup.addRealmListField("hsnDetails", hsnDetailSchema);
            }

            RealmObjectSchema companyObject = schema.get("CompanyObject");

            if (companyObject != null) {
                companyObject.addRealmListField("hsnDetails", hsnDetailSchema);
            }

            RealmObjectSchema stringItemSchema = schema.get("StringItem");

            // MailingDetail and GstRegDetail are created unconditionally and are used only by the
            // Customer lists at the end of the step. Each has a non-null applicableFrom.
            RealmObjectSchema mailingDetailSchema = schema.create("MailingDetail");

            if (mailingDetailSchema != null) {

                mailingDetailSchema.addRealmListField("addressList", stringItemSchema)
                        .addField("applicableFrom", Long.class, REQUIRED)
                        .addField("state", String.class)
                        .addField("pinCode", String.class)
                        .addField("country", String.class)
                        .addField("name", String.class);

            }

            RealmObjectSchema gstRegDetailSchema = schema.create("GstRegDetail");

            if (gstRegDetailSchema != null) {

                gstRegDetailSchema.addField("gstRegistrationType", String.class)
                        .addField("placeOfSupply", String.class)
                        .addField("gstIn", String.class)
                        .addField("applicableFrom", Long.class, REQUIRED);

            }

            RealmObjectSchema customer = schema.get("Customer");

            if (customer != null) {
                // Customer gets a gstDutyHeadNew column beside gstDutyHead from step 15; no values
                // are copied into it.
                customer.addRealmListField("hsnDetails",hsnDetailSchema)
                .addField("gstDutyHeadNew",String.class)
                .addRealmListField("mailingDetails",mailingDetailSchema)
                .addRealmListField("gstRegDetails", gstRegDetailSchema);
            }

            oldVersion++;
        }


        if (oldVersion == 176) {

            RealmObjectSchema material = schema.get("Material");

            if (material != null) {
                // The same three nullable company GST strings go onto each of nine voucher
                // classes, and each class is checked for null separately.
                material
                        .addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema stockJournal = schema.get("StockJournal");

            if (stockJournal != null) {
                stockJournal
                        .addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema physicalStock = schema.get("PhysicalStock");

            if (physicalStock != null) {
                physicalStock
                        .addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema transaction = schema.get("Transaction");

            if (transaction != null) {
                transaction
                        .addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema order = schema.get("Order");

            if (order != null) {
                order.addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema payroll = schema.get("Payroll");

            if (payroll != null) {
                payroll
                        .addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema inventoryVouchers = schema.get("InventoryVouchers");

            if (inventoryVouchers != null) {
                inventoryVouchers
                        .addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema invoice = schema.get("Invoice");

            if (invoice != null) {
                invoice.addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            RealmObjectSchema journal = schema.get("Journal");

            if (journal != null) {
                journal.addField("companyGstIn", String.class)
                        .addField("companyGstRegistration", String.class)
                        .addField("companyGstState", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 177) {

            // RateDetailEntry repeats RateDetail's three fields as a separate class for the entry
            // models, and gstRate is non-null.
            RealmObjectSchema rateDetailEntry = schema.create("RateDetailEntry");

            if (rateDetailEntry != null) {
                rateDetailEntry
                        .addField("gstRateDutyHead", String.class)
                        .addField("gstRateValuationType", String.class)
                        .addField("gstRate", Double.class, REQUIRED);
            }

            RealmObjectSchema itemEntry = schema.get("ItemEntry");

            if (itemEntry != null) {
                // ItemEntry and ChargeEntry both gain taxability and a rateDetails list of
                // RateDetailEntry. ChargeEntry also gets the classification strings Charge
                // received in step 175.
                itemEntry
                        .addField("taxability", String.class)
                        .addRealmListField("rateDetails", rateDetailEntry);
            }

            RealmObjectSchema chargeEntry = schema.get("ChargeEntry");

            if (chargeEntry != null) {
                chargeEntry
                        .addField("hsnCode", String.class)
                        .addField("gstAppropriateTo", String.class)
                        .addField("appropriateFor", String.class)
                        .addField("gstTypeOfSupply", String.class)
                        .addField("exciseAllocType", String.class)
                        .addField("taxability", String.class)
                        .addRealmListField("rateDetails", rateDetailEntry);
            }
            oldVersion++;
        }

        if (oldVersion == 178) {

            RealmObjectSchema customer = schema.get("Customer");

            if (customer != null) {
                // Drops roundingLimit, added in step 168, along with its values; roundingMethod
                // stays.
                customer.removeField("roundingLimit");
            }
            oldVersion++;

        }

        if (oldVersion == 179) {
            // Each settings class gets allowZeroValueCreation only if hasField shows it is
            // missing, so running this step on a schema that already has the flag adds nothing and
            // does not throw. No later block reads oldVersion, so this step does not advance it.
            RealmObjectSchema dataEntrySetting =  schema.get("DataEntrySetting");
            if (dataEntrySetting != null) {
                RealmObjectSchema orderSetting = schema.get("OrderSettings");
                if (orderSetting != null && !orderSetting.hasField("allowZeroValueCreation")) {
                    orderSetting.addField("allowZeroValueCreation", Boolean.class, REQUIRED);
                }

                RealmObjectSchema invoiceSetting = schema.get("InvoiceSettings");
                if (invoiceSetting != null && !invoiceSetting.hasField("allowZeroValueCreation")) {
                    invoiceSetting.addField("allowZeroValueCreation", Boolean.class, REQUIRED);
                }

                RealmObjectSchema inventoryVoucherSetting = schema.get("InventoryVoucherSettings");
                if (inventoryVoucherSetting != null && !inventoryVoucherSetting.hasField("allowZeroValueCreation")) {
                    inventoryVoucherSetting.addField("allowZeroValueCreation", Boolean.class, REQUIRED);
                }
            }
        }
    }


    /**
     * Uses Object's identity hash, so separate Migration instances hash differently even though
     * none holds any state.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Uses identity equality: two separate Migration instances are never equal, so any comparison
     * that includes the migration treats them as different.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
