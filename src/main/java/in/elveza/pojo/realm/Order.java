/*
 * Holds one order voucher as a Realm record that Jackson maps from JSON, and exposes it through
 * the Voucher interface. Static helpers build underscore-joined string keys from party, item, due
 * date, order number, godown and batch values. Another helper rounds quantity and rate to four
 * decimals. getAdditionalLedgers sums the order's accounts per ledger and then nets charge amounts
 * against them, using the sales and purchase ledgers from Customer. Some Voucher methods return
 * fixed null, zero or false values, while others return stored fields, choosing the noise-less
 * party id when the caller asks for it.
 */
package in.elveza.pojo.realm;

import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Order extends RealmObject implements Voucher
{

	/**
	 * Realm primary key, read and written under the JSON name "_id"; getId returns it.
	 */
	@PrimaryKey
	@JsonProperty("_id")
	public String		_id;

	public String	tallyReference;

	public double	total;
	public long		date;

	public String	type;
	@JsonProperty("desc")
	public String	description;
	public String	partyId;
	/**
	 * Used in place of partyId whenever a caller passes a noise-less flag, as in getPartyId and
	 * getAdditionalLedgers.
	 */
	public String	noiseLessPartyId;

	public String	status;

	public String	masterId;
	public String	enteredBy;
	public long		updatedAt;
	public boolean	isDeleted;
	public boolean	isUpdated;
	public String	customType;
	public String	customId;

	public RealmList<InventoryVouchers> deliveryNoteList;
	public RealmList<Item>							items;
	public RealmList<Charge>						charges;
	public RealmList<Account>						accounts;
	public RealmList<StringItem> 					tags;

	public RealmList<Invoice> salesList;

	public double pendingQuantity;

	public double pendingAmount;

	public Shipping shipping;

	public Terms terms;

	public String	companyGstIn;
	public String	consigneeGstIn;
	public String	partyGstIn;
	public String	companyGstRegistration;
	public String	companyGstState;

	/**
	 * Order number entries whose values getOrderNumbers joins into one comma-separated string.
	 */
	public RealmList<StringItem> orderList;

	public Order() {};

	private static final String FIELD_ID = "_id";
	private static final String FIELD_DESCRIPTION = "desc";

	/**
	 * Returns one key per entry of respectiveOrderList, each shaped party_item[_dueDate]_value,
	 * with the due date part added only when it is positive. A null party gives a key starting
	 * with "_", and a null or empty list gives an empty result. Example: party "P", item "I", due
	 * 5 and values "A" and "B" give "P_I_5_A" and "P_I_5_B".
	 */
	public static List<String> getOrderKey(final String partyName, final String itemName, final long dueDate, final List<StringItem> respectiveOrderList) {
		List<String> ordersKeys = new ArrayList<>();
		String orderKey = "";
		if(partyName != null)
			orderKey = partyName + "_" + itemName;
		else
			orderKey = "" + "_" + itemName;
		if(dueDate > 0) {
			orderKey += "_" + dueDate;
		}
		if(respectiveOrderList != null && respectiveOrderList.size() > 0) {
			for(final StringItem item : respectiveOrderList) {
				ordersKeys.add(orderKey + "_" + item.val);
			}
		}
		return ordersKeys;
	}

	/**
	 * Builds the key with no item, godown or batch, so due 10 and order "O" give "_10_O".
	 */
	public static String getKeyFromValues(final long dueDate, final String orderNumber)	{
		return getKeyFromValues(null,dueDate,orderNumber,null,null);
	}

	/**
	 * Joins item and due date with "_", then appends order number, godown and batch in that order,
	 * each only when non-null. Unlike getOrderKey, the due date is always included, even when it
	 * is zero. Example: item "I", due 10, order "O", no godown and batch "B" give "I_10_O_B".
	 */
	public static String getKeyFromValues(final String itemName, final long dueDate, final String orderNumber, final String godown, final String batch) {
		String incomingStockKey = "";
		if(itemName != null)
			incomingStockKey = itemName + "_" + dueDate;
		else
			incomingStockKey = "" + "_" + dueDate;
		if(orderNumber != null) {
			incomingStockKey += "_" + orderNumber;
		}
		if(godown != null) {
			incomingStockKey += "_" + godown;
		}
		if(batch != null) {
			incomingStockKey += "_" + batch;
		}
		return incomingStockKey;
	}

	/**
	 * Rounds both values to four places with HALF_EVEN rounding and returns them as (qty, rate).
	 * Both arguments must be non-null because they are unboxed. The BigDecimal starts from the
	 * exact binary value of the double, so 1.23456 becomes 1.2346.
	 */
	public static Pair<Double,Double> getDesiredPrecision(Double qty, Double rate) {
		// 4 decimal precision quantity and rate
		BigDecimal bdRate = new BigDecimal(rate);
		bdRate = bdRate.setScale(4, RoundingMode.HALF_EVEN);
		BigDecimal bdQty = new BigDecimal(qty);
		bdQty = bdQty.setScale(4, RoundingMode.HALF_EVEN);
		return new Pair<Double,Double>(bdQty.doubleValue(),bdRate.doubleValue());
	}

	public List<Account> getAccounts()
	{
		return accounts;
	}

	@JsonIgnore
	public List<JournalAccount> getParties()
	{
		return null;
	}

	/**
	 * Collects non-party ledger amounts for this order. An account is skipped when its ledger id
	 * is null or matches the party id ignoring case. It is also skipped when the order has items
	 * and the ledger is one of Customer's sales or purchase ledgers. The remaining accounts are
	 * summed per ledger in first-seen order. Each charge whose ledger is already in the map then
	 * has its amount subtracted, or added on a "Purchase" order. A ledger that reaches exactly
	 * zero is removed. Example: Freight accounts of 100 and 50 with a Freight charge of 150 on a
	 * sales order leave no Freight entry.
	 */
	@JsonIgnore
	public Map<String,Double> getAdditionalLedgers(final Realm realm, final boolean useNoiseLessFields)
	{
		boolean isItemExists = false;
		if(items != null && items.size() > 0) {
			isItemExists = true;
		}
		Set<String> salesPurchaseLedger = Customer.getSalesPurchaseAccounts(realm,useNoiseLessFields);
		String incomingParty;
		if(useNoiseLessFields)
			incomingParty = noiseLessPartyId;
		else
			incomingParty = partyId;
		Map<String,Double> additionalLedger = new LinkedHashMap<>();
		int multiplier = 1;

		if(accounts != null)
			for(final Account account : accounts)
			{
				String ledgerId = account.id;
				if(useNoiseLessFields)
					ledgerId = account.noiseLessId;
				if(isItemExists && salesPurchaseLedger.contains(ledgerId)) {
					continue;
				}
				if(ledgerId != null && !ledgerId.equalsIgnoreCase(incomingParty)) {
					Double accountAmount = additionalLedger.get(ledgerId);
					if(accountAmount == null)
						accountAmount = 0D;
					additionalLedger.put(ledgerId,accountAmount + account.amount);
				}
			}

		if (charges != null) {
			if("Purchase".equalsIgnoreCase(this.getType()))
				multiplier = -1;
			for(final Charge charge : charges)	{
				String ledgerId = charge.id;
				if(useNoiseLessFields) {
					ledgerId = charge.noiseLessId;
				}
				Double accountAmount = additionalLedger.get(ledgerId);
				if(accountAmount != null) {
					Double amount = accountAmount - (charge.amount * multiplier);
					if(amount == 0)
						additionalLedger.remove(ledgerId);
					else
						additionalLedger.put(ledgerId,amount);
				}
			}
		}

		return additionalLedger;
	}

	@JsonIgnore
	public List<PosInvoiceDetails> getPosInvoiceDetails()
	{
		return null;
	}

	@JsonIgnore
	public List<Bill> getBills()
	{
		return null;
	}

	/**
	 * Joins the non-empty orderList values with ", ", so "A", "" and "B" give "A, B". The builder
	 * is created on the first entry, and a separator is added only when both the new value and the
	 * text so far are non-empty. Returns null when Utils.isNotEmpty rejects orderList, but returns
	 * an empty string when every value is empty.
	 */
	@JsonIgnore
	public String getOrderNumbers()	{
		StringBuilder sb = null;
		if(Utils.isNotEmpty(orderList)) {
			for(StringItem item : orderList) {
				if(sb == null){
					sb = new StringBuilder();
				}else if(Utils.isNotEmpty(item.val) && Utils.isNotEmpty(sb.toString()))
					sb.append(", ");
				if(Utils.isNotEmpty(item.val)){
					sb.append(item.val);
				}
			}
		}
		if(sb != null) {
			return sb.toString();
		} else
			return null;
	}

	@JsonIgnore
	public Shipping getShippingDetails()	{
		return null;
	}

	@JsonIgnore
	public String getReferenceNumber()
	{
		return tallyReference;
	}

	@JsonIgnore
	public long getReferenceDate() {

		return 0;
	}

	@JsonIgnore
	public boolean isDeleted()
	{
		return isDeleted;
	}

	@JsonIgnore
	public boolean isPosInvoice()
	{
		return false;
	}

	@JsonIgnore
	public String getChequeNumbers()
	{
		return null;
	}

	@Override
	public String getId() {
		return _id;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getCustomType() {
		return customType;
	}

	@Override
	public String getCustomId() {
		return customId;
	}

	@Override
	public String getNarration() {
		return description;
	}

	@Override
	public String getPartyId(final boolean isNoiseLess) {
		if (isNoiseLess)
			return noiseLessPartyId;
		else
			return partyId;
	}

	/**
	 * partyName is not used; the result is noiseLessPartyId when the file has a separate party
	 * column, otherwise partyId.
	 */
	@Override
	public String getPartyForLedgerReport(final boolean isFileContainsSeparatePartyColumn, final String partyName) {
		if (isFileContainsSeparatePartyColumn)
			return noiseLessPartyId;
		else
			return partyId;
	}


	@Override
	public String getMasterId() {
		return masterId;
	}

	@Override
	public long getDate() {
		return date;
	}

	/**
	 * Returns the stored total whatever party or column flag is passed.
	 */
	@Override
	public double getTotal(final String partyName, boolean isFileContainsSeparatePartyColumn) {
		return total;
	}

	@Override
	public RealmList<Item> getItemsInOut()	{
		return this.items;
	}

	@Override
	public List<Charge> getCharges() {
		return charges;
	}

	@Override
	public String getCompanyGstIn() {
		return companyGstIn;
	}

	@Override
	public String getCompanyGstRegistration() {
		return companyGstRegistration;
	}

	@Override
	public String getCompanyGstState() {
		return companyGstState;
	}

	/**
	 * Each realmGet$ and realmSet$ method below reads or writes its own field directly, with no
	 * other logic.
	 */
	public String realmGet$_id() {
		return this._id;
	}

	public String realmGet$tallyReference() {
		return this.tallyReference;
	}

	public double realmGet$total() {
		return this.total;
	}

	public long realmGet$date() {
		return this.date;
	}

	public String realmGet$type() {
		return this.type;
	}

	public String realmGet$description() {
		return this.description;
	}

	public String realmGet$partyId() {
		return this.partyId;
	}

	public String realmGet$noiseLessPartyId() {
		return this.noiseLessPartyId;
	}

	public void realmSet$status(String value) {
		this.status = value;
	}

	public String realmGet$enteredBy() {
		return this.enteredBy;
	}

	public void realmSet$isDeleted(boolean value) {
		this.isDeleted = value;
	}

	public boolean realmGet$isUpdated() {
		return this.isUpdated;
	}

	public String realmGet$customType() {
		return this.customType;
	}

	public String realmGet$customId() {
		return this.customId;
	}

	public RealmList<InventoryVouchers> realmGet$deliveryNoteList() {
		return this.deliveryNoteList;
	}

	public RealmList<Item> realmGet$items() {
		return this.items;
	}

	public RealmList<Charge> realmGet$charges() {
		return this.charges;
	}

	public RealmList<Invoice> realmGet$salesList() {
		return this.salesList;
	}

	public double realmGet$pendingQuantity() {
		return this.pendingQuantity;
	}

	public void realmSet$pendingQuantity(double value) {
		this.pendingQuantity = value;
	}

	public double realmGet$pendingAmount() {
		return this.pendingAmount;
	}

	public void realmSet$pendingAmount(double value) {
		this.pendingAmount = value;
	}

	public Shipping realmGet$shipping() {
		return this.shipping;
	}

	public Terms realmGet$terms() {
		return this.terms;
	}

	public String realmGet$partyGstIn() {
		return this.partyGstIn;
	}

	public RealmList<StringItem> realmGet$orderList() {
		return this.orderList;
	}
}
