/*
 * Models one voucher line item as a Realm object: rate, quantities in main, sub and alternate
 * units, a discount, description lines, batch allocations, accounts and rate details. It crosses
 * Android components as a Parcel whose field order is fixed by writeToParcel and mirrored exactly
 * by the Parcel constructor. Static helpers turn stored values into display text: getQuantity
 * fixes signs and appends the alternate quantity, delegating to getQuantityUnit and
 * getQuantityString. getDiscountedRate normalises a rate to the main unit before discounting.
 * Descriptions fall back to an Inventory lookup in the current Realm, and getGstDetails wraps the
 * rate details into a single GST record.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.InventoryDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.service.CrashService;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_ItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class Item extends RealmObject implements Parcelable, in_elveza_pojo_realm_ItemRealmProxyInterface {
    public double rate;
    public double alternateQuantity;
    public double subQuantity;
    public String id;
    public String hsnCode;
    public String noiseLessId;
    public String marksNo;
    public String packageNo;
    public String packageMarks;
    /**
     * Held as text and read as a percentage by getDiscountedRate; null, blank or unparseable text
     * counts as 0.
     */
    public String discount;
    public String unit;
    public String mainUnit;
    public String subUnit;
    public String alternateUnit;
    public RealmList<StringItem> desc;
    public double amount;
    public RealmList<BatchAllocation> batchAllocations;
    public RealmList<Account> accounts;
    public RealmList<RateDetail> rateDetails;
    public boolean isDeemedPositive;
    /**
     * Compared case-insensitively with mainUnit and subUnit in getDiscountedRate to decide whether
     * the rate has to be scaled to the main unit.
     */
    public String rateUnit;

    /**
     * getQuantity reads this field, not invQuantity, as the main quantity it displays.
     */
    @JsonProperty("accQuantity")
    public double accQuantity;

    @JsonProperty("invQuantity")
    public double invQuantity;

    /**
     * The proxy check comes first so a managed instance has its Realm context before any setter
     * runs; numbers start at 0, while the lists stay null here, unlike after unparcelling.
     */
    public Item() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$rate(0);
        realmSet$invQuantity(0);
        realmSet$accQuantity(0);
        realmSet$amount(0);
        realmSet$subQuantity(0);
    }

    /**
     * The read order must match writeToParcel field for field, because a Parcel carries no names
     * and one swap shifts every later value; the defaults set first are then overwritten by the
     * parcel values.
     */
    public Item(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$rate(0);
        realmSet$invQuantity(0);
        realmSet$accQuantity(0);
        realmSet$amount(0);
        realmSet$subQuantity(0);
        realmSet$id(in.readString());
        realmSet$noiseLessId(in.readString());
        realmSet$rate(in.readDouble());
        realmSet$marksNo(in.readString());
        realmSet$packageNo(in.readString());
        realmSet$packageMarks(in.readString());
        realmSet$invQuantity(in.readDouble());
        realmSet$accQuantity(in.readDouble());
        realmSet$amount(in.readDouble());
        realmSet$discount(in.readString());
        // Each list is rebuilt into a fresh RealmList with null entries skipped, and a null list
        // in the parcel becomes an empty list, so desc, batchAllocations, accounts and rateDetails
        // are never null after unparcelling.
        ArrayList<StringItem> descList = in.createTypedArrayList(StringItem.CREATOR);
        realmSet$desc(new RealmList<>());
        if (descList != null) for (StringItem item : descList) {
            if (item != null) realmGet$desc().add(item);
        }
        ArrayList<BatchAllocation> batchAllocationList = in.createTypedArrayList(BatchAllocation.CREATOR);
        realmSet$batchAllocations(new RealmList<>());
        if (batchAllocationList != null) for (BatchAllocation item : batchAllocationList) {
            if (item != null) realmGet$batchAllocations().add(item);
        }
        ArrayList<Account> accountList = in.createTypedArrayList(Account.CREATOR);
        realmSet$accounts(new RealmList<>());
        if (accountList != null) for (Account item : accountList) {
            if (item != null) realmGet$accounts().add(item);
        }
        realmSet$unit(in.readString());
        realmSet$mainUnit(in.readString());
        realmSet$subUnit(in.readString());
        realmSet$subQuantity(in.readDouble());
        realmSet$rateUnit(in.readString());
        realmSet$alternateUnit(in.readString());
        realmSet$alternateQuantity(in.readDouble());
        realmSet$isDeemedPositive(in.readByte() != 0);
        realmSet$hsnCode(in.readString());
        ArrayList<RateDetail> rateDetailList = in.createTypedArrayList(RateDetail.CREATOR);
        realmSet$rateDetails(new RealmList<>());
        if (rateDetailList != null) for (RateDetail item : rateDetailList) {
            if (item != null) realmGet$rateDetails().add(item);
        }

    }

    /**
     * Gives the rate per main unit after a percentage discount. With rate 100, rateUnit "12 pcs",
     * mainUnit "box", subUnit "pcs", stockConversionFactor 12 and discount "10", the rate becomes
     * 100/12 ≈ 8.33 per pcs, is scaled back by 12 to 100, and the 10% discount leaves 90.
     */
    public double getDiscountedRate(final double stockConversionFactor){
        double discount = 0;
        if(realmGet$discount() != null && !realmGet$discount().trim().isEmpty()){
            try {
                discount = Double.parseDouble(realmGet$discount());
            } catch (NumberFormatException e){
                // Unparseable discount text is logged and the discount stays 0, so the
                // undiscounted rate comes back instead of an exception.
                CrashService.logException(e);
            }
        }
        double rate = realmGet$rate();
        String rateUnit = realmGet$rateUnit();
        if(rateUnit != null){
            // rate unit may carry a leading factor, e.g. "<factor> <unit>"
            String[] components = rateUnit.split(" ");
            // Only the first two space-separated tokens are used. With a first token that is not a
            // number, or a factor of 0 or less, both the rate and the full unit string stay
            // unchanged.
            if(components.length > 1 && Utils.isNumeric(components[0])){
                double conversionFactor = Double.parseDouble(components[0]);
                if(conversionFactor > 0.0d){
                    rate = rate / conversionFactor;
                    rateUnit = components[1];
                }
            }
            // Scales only when the rate unit equals subUnit but not mainUnit (case-insensitively)
            // and the factor is positive; a rate already in the main unit, or in any other unit,
            // passes through unchanged.
            if(realmGet$mainUnit() != null && !realmGet$mainUnit().equalsIgnoreCase(rateUnit) && realmGet$subUnit() != null && realmGet$subUnit().equalsIgnoreCase(rateUnit) && stockConversionFactor > 0.0d){
                rate = rate * stockConversionFactor;
            }
        }
        // A discount of 10 removes a tenth of the rate, 100 gives 0, and anything above 100 gives
        // a negative rate.
        return rate - ((rate * discount) / 100);
    }

    /**
     * Runs the same steps as the instance method on explicit values, for callers that have no
     * Item; both versions must stay in step to give matching rates.
     */
    public static double getDiscountedRate(final double stockConversionFactor, final String _discount, final double _rate, final String _rateUnit, final String mainUnit, final String subUnit){
        double discount = 0;
        if(_discount != null && !_discount.trim().isEmpty()){
            try {
                discount = Double.parseDouble(_discount);
            } catch (NumberFormatException e){
                CrashService.logException(e);
            }
        }
        double rate = _rate;
        String rateUnit = _rateUnit;
        if(rateUnit != null){
            String[] components = rateUnit.split(" ");
            if(components.length > 1 && Utils.isNumeric(components[0])){
                double conversionFactor = Double.parseDouble(components[0]);
                if(conversionFactor > 0.0d){
                    rate = rate / conversionFactor;
                    rateUnit = components[1];
                }
            }
            if(mainUnit != null && !mainUnit.equalsIgnoreCase(rateUnit) && subUnit != null && subUnit.equalsIgnoreCase(rateUnit) && stockConversionFactor > 0.0d){
                rate = rate * stockConversionFactor;
            }
        }
        return rate - ((rate * discount) / 100);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$rate(double rate) {
        this.rate = rate;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$noiseLessId() {
        return noiseLessId;
    }

    @Override
    public void realmSet$noiseLessId(String noiseLessId) {
        this.noiseLessId = noiseLessId;
    }

    @Override
    public String realmGet$marksNo() {
        return marksNo;
    }

    @Override
    public void realmSet$marksNo(String marksNo) {
        this.marksNo = marksNo;
    }

    @Override
    public String realmGet$packageNo() {
        return packageNo;
    }

    @Override
    public void realmSet$packageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    @Override
    public String realmGet$packageMarks() {
        return packageMarks;
    }

    @Override
    public void realmSet$packageMarks(String packageMarks) {
        this.packageMarks = packageMarks;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public String realmGet$hsnCode() {
        return hsnCode;
    }

    @Override
    public void realmSet$hsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Override
    public RealmList<StringItem> realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$desc(RealmList<StringItem> desc) {
        this.desc = desc;
    }

    @Override
    public RealmList<BatchAllocation> realmGet$batchAllocations() {
        return batchAllocations;
    }

    @Override
    public void realmSet$batchAllocations(RealmList<BatchAllocation> batchAllocations) {
        this.batchAllocations = batchAllocations;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    @Override
    public void realmSet$accounts(RealmList<Account> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String realmGet$mainUnit() {
        return mainUnit;
    }

    @Override
    public void realmSet$mainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    @Override
    public String realmGet$subUnit() {
        return subUnit;
    }

    @Override
    public void realmSet$subUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    @Override
    public double realmGet$subQuantity() {
        return subQuantity;
    }

    @Override
    public void realmSet$subQuantity(double subQuantity) {
        this.subQuantity = subQuantity;
    }

    @Override
    public String realmGet$alternateUnit() {
        return alternateUnit;
    }

    @Override
    public void realmSet$alternateUnit(String alternateUnit) {
        this.alternateUnit = alternateUnit;
    }

    @Override
    public double realmGet$alternateQuantity() {
        return alternateQuantity;
    }

    @Override
    public void realmSet$alternateQuantity(double alternateQuantity) {
        this.alternateQuantity = alternateQuantity;
    }

    @Override
    public double realmGet$accQuantity() {
        return accQuantity;
    }

    @Override
    public void realmSet$accQuantity(double accQuantity) {
        this.accQuantity = accQuantity;
    }

    @Override
    public double realmGet$invQuantity() {
        return invQuantity;
    }

    @Override
    public void realmSet$invQuantity(double invQuantity) {
        this.invQuantity = invQuantity;
    }

    @Override
    public boolean realmGet$isDeemedPositive() {
        return isDeemedPositive;
    }

    @Override
    public void realmSet$isDeemedPositive(boolean isDeemedPositive) {
        this.isDeemedPositive = isDeemedPositive;
    }

    @Override
    public String realmGet$rateUnit() {
        return rateUnit;
    }

    @Override
    public void realmSet$rateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    @Override
    public RealmList<RateDetail> realmGet$rateDetails() {
        return rateDetails;
    }

    @Override
    public void realmSet$rateDetails(RealmList<RateDetail> rateDetails) {
        this.rateDetails = rateDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, with lists written as
     * typed lists and the boolean as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$noiseLessId());
        dest.writeDouble(realmGet$rate());
        dest.writeString(realmGet$marksNo());
        dest.writeString(realmGet$packageNo());
        dest.writeString(realmGet$packageMarks());
        dest.writeDouble(realmGet$invQuantity());
        dest.writeDouble(realmGet$accQuantity());
        dest.writeDouble(realmGet$amount());
        dest.writeString(realmGet$discount());
        dest.writeTypedList(realmGet$desc());
        dest.writeTypedList(realmGet$batchAllocations());
        dest.writeTypedList(realmGet$accounts());
        dest.writeString(realmGet$unit());
        dest.writeString(realmGet$mainUnit());
        dest.writeString(realmGet$subUnit());
        dest.writeDouble(realmGet$subQuantity());
        dest.writeString(realmGet$rateUnit());
        dest.writeString(realmGet$alternateUnit());
        dest.writeDouble(realmGet$alternateQuantity());
        dest.writeByte((byte) (realmGet$isDeemedPositive() ? 1 : 0));
        dest.writeString(realmGet$hsnCode());
        dest.writeTypedList(realmGet$rateDetails());
    }

    /**
     * Formats the quantity as "main-sub", or just "main" when qSub is 0. Only when qSub is 0 and
     * showDecimal is true is the main quantity formatted as a decimal; otherwise comma-separated
     * formatting is used.
     */
    public static String getQuantityString(final Context context, double qInv, double qSub, boolean showDecimal) {
        String quantity;

        if (qSub == 0 && showDecimal)
            quantity = Utils.formatQuantityInDecimal(context, qInv);
        else quantity = Utils.formatCommaSeperatedNumberForQuantity(context, qInv, false);

        if (qSub != 0) {
            if (qSub > 0)
                quantity += ("-" + Utils.formatCommaSeperatedNumberForQuantity(context, qSub, false));
            else {
                // A negative qSub is written as its absolute value and its sign moves to the
                // front: qInv 2 and qSub -3 give "-", then formatted 2, "-", then formatted 3. No
                // extra minus is added when qInv is already negative.
                if (qInv >= 0d) quantity = "-" + quantity;
                quantity += ("-" + Utils.formatCommaSeperatedNumberForQuantity(context, qSub * -1d, false));
            }
        }
        return quantity;
    }

    /**
     * The unit is appended after a space only when it is non-null.
     */
    public static String getQuantityUnit(final Context context, double qInv, double qSub, String unit, boolean showDecimal) {
        if (unit != null)
            return getQuantityString(context, qInv, qSub, showDecimal) + " " + unit;
        else
            return getQuantityString(context, qInv, qSub, showDecimal);
    }

    /**
     * The flag picks noiseLessId or id; getItemDescription passes its own flag here to name the
     * Inventory it looks up.
     */
    @JsonIgnore
    public String getItemId(final boolean useNoiseLessFields){
        return useNoiseLessFields?realmGet$noiseLessId():realmGet$id();
    }

    /**
     * Joins desc entries with a newline between them. With an empty desc, it instead takes the
     * description of the Inventory named by the item's id. The result is trimmed, and it is empty
     * when item is null or nothing is found.
     */
    public static String getItemDescription(final Item item, final boolean isNoiseLess){
        StringBuilder voucherDescBuilder = new StringBuilder();
        if(item != null){
            if(Utils.isNotEmpty(item.realmGet$desc())) {
                final int size = item.realmGet$desc().size();
                int i = 0;
                for (final StringItem d : item.realmGet$desc()) {
                    // The index check leaves no newline after the last entry; each entry is
                    // appended through its toString.
                    if (i == (size - 1))
                        voucherDescBuilder.append(d);
                    else voucherDescBuilder.append(d).append("\n");
                    i++;
                }
            } else {
                final SearchRequest request = new SearchRequest();
                request.itemName = item.getItemId(isNoiseLess);
                request.useNoiseLessFields = isNoiseLess;
                // The Realm is closed after the lookup whether or not an Inventory was found,
                // which is why the description is copied into the builder before the close.
                final Realm realm = RealmUtils.getCurrentRealm();
                if (realm != null) {
                    final Inventory inventory = InventoryDao.getByName(realm, request);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$description())) {
                        voucherDescBuilder.append(inventory.realmGet$description());
                    }
                }
                RealmUtils.close(realm);
            }
        }
        return voucherDescBuilder.toString().trim();
    }

    /**
     * Only negative quantities are multiplied by qtySignumValue: with -1, an accQuantity of -5
     * becomes 5, while 5 stays 5. The main text uses accQuantity, subQuantity and mainUnit with
     * decimal display.
     */
    public static String getQuantity(final Context context, final Item item, final double qtySignumValue, final String screenName) {
        double qInv = item.realmGet$accQuantity();
        qInv = (qInv < 0) ? (qInv * qtySignumValue) : qInv;

        double qSub = item.realmGet$subQuantity();
        qSub = (qSub < 0) ? (qSub * qtySignumValue) : qSub;
        String qnt_unt = Item.getQuantityUnit(context, qInv, qSub, item.realmGet$mainUnit(), true);

        // On the "Invoice" screen (case-insensitive), the alternate quantity appears only if a
        // current company exists and its per-company local setting, default true, is on. Other
        // screens show it whenever it is nonzero and has a unit.
        if (Utils.isNotEmpty(screenName) && "Invoice".equalsIgnoreCase(screenName)) {
            CompanyObject selectedCompanyObj = CompanyObject.getCurrCompany(context);
            boolean showAlternateQtyStockName = selectedCompanyObj != null && LocalConfig.getBooleanValue(context, selectedCompanyObj.realmGet$companyId() + "_invoice_share_show_alternate_quantity_setting", true);

            if (showAlternateQtyStockName && item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                double altQty = item.realmGet$alternateQuantity();
                double altInvQty = altQty < 0 ? (altQty * qtySignumValue) : altQty;
                // altInvQty is concatenated as a raw double, so 2 shows as "2.0 box", without the
                // formatting used for the main quantity.
                String altQtyAndUnit = altInvQty + " " + item.realmGet$alternateUnit();
                qnt_unt += "\n(" + altQtyAndUnit + ")";
            }
        } else if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
            double altQty = item.realmGet$alternateQuantity();
            double altInvQty = altQty < 0 ? (altQty * qtySignumValue) : altQty;
            String altQtyAndUnit = altInvQty + " " + item.realmGet$alternateUnit();
            qnt_unt += "\n(" + altQtyAndUnit + ")";
        }

        return qnt_unt;
    }

    /**
     * Returns null when the item is null or has no rate details or HSN code. Otherwise it returns
     * a single GstDetail applicable from voucherDate, holding one state-wise entry with frozen
     * copies of the item's managed rate details; unmanaged ones are added as they are.
     */
    public static List<GstDetail> getGstDetails(final long voucherDate, final Item item){
        if(item == null) return null;
        if(!Utils.isNotEmpty(item.realmGet$rateDetails())) return null;
        if(!Utils.isNotEmpty(item.realmGet$hsnCode())) return null;
        final GstDetail gstDetail = new GstDetail();
        gstDetail.realmSet$hsnCode(item.realmGet$hsnCode());
        gstDetail.realmSet$applicableFrom(voucherDate);
        RealmList<RateDetail> rateDetails = new RealmList<>();
        for(final RateDetail r : item.realmGet$rateDetails()){
            // A frozen Realm object keeps its values even as the live Realm changes and can be
            // read from other threads.
            rateDetails.add(r.isManaged() ? r.freeze() : r);
        }
        // Exactly one StateWiseDetail, carrying only these rate details, goes into exactly one
        // GstDetail in the returned list.
        final StateWiseDetail stateWiseDetail = new StateWiseDetail();
        stateWiseDetail.realmSet$rateDetails(rateDetails);
        RealmList<StateWiseDetail> stateWiseDetailList = new RealmList<>();
        stateWiseDetailList.add(stateWiseDetail);
        gstDetail.realmSet$stateWiseDetails(stateWiseDetailList);
        List<GstDetail> gstDetailList = new ArrayList<>();
        gstDetailList.add(gstDetail);
        return gstDetailList;
    }
}
