/*
 * Holds a Realm-stored GST setup for a stock item or ledger and turns it into tax figures. Each
 * calculation reads only the first entry of stateWiseDetails. It takes rate details either from
 * slab rates, chosen by comparing an item rate against each slab's toItemRate, or straight from
 * that entry's rate details. getGst sums, for an item, the rates that match each charge ledger's
 * duty head. getGstDetailKey builds the grouping key that createGstDetailMap uses to collect
 * charges into GstDetailItem entries, and the object also travels as a Parcelable whose
 * constructor and writeToParcel share one field order.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.SearchRequest;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_GstDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

/**
 * Calculation code reads through the realmGet$ accessors rather than the public fields, since a
 * Realm-generated proxy subclass overrides them for managed objects.
 */
public class GstDetail extends RealmObject implements Parcelable, in_elveza_pojo_realm_GstDetailRealmProxyInterface {

    /**
     * These are compared case-insensitively against sourceOfGstDetails and calculationType; only
     * the slab-based source, "On Item Rate" and "On Value" take part in this class's logic.
     */
    public static String SOURCE_USE_GST_CLASSIFICATION = "Use GST Classification";
    public static String SOURCE_AS_PER_COMPANY_STOCKGROUP = "As per Company/Stock Group";
    public static String SOURCE_SPECIFY_SLAB_BASED_RATES = "Specify Slab-Based Rates";
    public static String SOURCE_SPECIFY_DETAILS_HERE = "Specify Details Here";
    public static String CALCULATION_TYPE_ON_ITEM_RATE = "On Item Rate";
    public static String CALCULATION_TYPE_ON_VALUE = "On Value";

    public String hsnMasterName;

    public String hsnCode;

    public String hsn;

    public String taxability;

    /**
     * getGst and getGstDetailKey read only index 0; later state entries are ignored.
     */
    public RealmList<StateWiseDetail> stateWiseDetails;

    /**
     * Chooses between slab rates and flat rate details. "On Value" never takes the slab path, and
     * an empty value takes it only with a slab-based source. Any other non-empty value takes it in
     * getGst, but in getGstDetailKey only "On Item Rate" does.
     */
    public String calculationType;

    public long applicableFrom;

    public boolean isNonGstGoods;

    public String sourceOfGstDetails;

    /**
     * Realm needs a no-argument constructor; when the instance is a generated proxy, this links it
     * to its Realm context before any field is used.
     */
    public GstDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds an unmanaged copy from a Parcel. Reads must follow writeToParcel's exact order, or
     * every later field is taken from the wrong position.
     */
    public GstDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.hsnCode = in.readString();
        this.calculationType = in.readString();
        this.hsnMasterName = in.readString();
        this.hsn = in.readString();
        this.taxability = in.readString();
        this.applicableFrom = in.readLong();
        List<StateWiseDetail> stateWiseDetails = in.createTypedArrayList(StateWiseDetail.CREATOR);
        // The list is always created and null entries are dropped, so stateWiseDetails is never
        // null after unparcelling, even when the parcel held a null list.
        this.stateWiseDetails = new RealmList<>();
        if(stateWiseDetails != null) {
            for(StateWiseDetail stateWiseDetail: stateWiseDetails) {
                if(stateWiseDetail != null) {
                    this.stateWiseDetails.add(stateWiseDetail);
                }
            }
        }
        // One byte carries the boolean, and any non-zero value reads as true.
        this.isNonGstGoods = in.readByte() != 0;
        this.sourceOfGstDetails = in.readString();

    }

    /**
     * Returns the total GST rate of the charges whose customer duty head matches a rate detail
     * of the item's GST detail, together with that GST detail and the ledger HSN.
     *
     * @param chargeList
     * @param item
     * @param billDate
     * @param useNoiseLessFields
     * @return Triple<Double,GstDetail,String> with Double for totalGstRate, GstDetail for gstDetail and String for ledgerHsn
     */
    public static Triple<Double,GstDetail,String> getGst(List<Charge> chargeList, final Item item, final long billDate, final boolean useNoiseLessFields) {
        // totalItemLevelGstRate is the item's rate, used only as the value compared with slab
        // bounds; totalGstRate collects the result across all charges.
        double totalItemLevelGstRate = 0, totalGstRate = 0;
        // All charges share this list, so each duty head adds to the total at most once. For
        // example, two charges whose ledgers both carry the Central Tax duty head add that rate
        // once.
        List<String> dutyHeadsAlreadyAdded = new ArrayList<>();
        // The GST setup and ledger HSN are resolved once for the item and bill date, then reused
        // for every charge.
        Pair<String,GstDetail> gstDetailObjectPair = Inventory.getGstDetail(item, billDate, useNoiseLessFields);
        GstDetail gstDetail = gstDetailObjectPair.second;
        String ledgerHsn = gstDetailObjectPair.first;
        totalItemLevelGstRate = item.realmGet$rate();

        // customer and searchRequest are reused across iterations, and each charge overwrites the
        // party id before the lookup.
        Customer customer = null;
        SearchRequest searchRequest = new SearchRequest();
        if (Utils.isNotEmpty(chargeList)) {
            // A Realm is fetched only when there are charges, and it is closed after the loop.
            Realm realm = RealmUtils.getCurrentRealm();
            for (Charge charge : chargeList) {
                // Zero-amount charges are skipped, so their duty heads stay free for later
                // charges.
                if (charge.realmGet$amount() == 0) {
                    continue;
                }
                searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                // The charge's ledger is looked up as a Customer; its gstDutyHead and taxType
                // decide which rate details count, and a null result adds nothing for this charge.
                customer = CustomerDao.getByName(realm, searchRequest);

                if (gstDetail != null) {
                    StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails() == null
                            || gstDetail.realmGet$stateWiseDetails().size() <= 0 ? null
                            : gstDetail.realmGet$stateWiseDetails().get(0);
                    if (stateWiseDetail != null) {
                        RealmList<RateDetail> rateDetails = null;
                        // Example: calculationType "On Value" with a slab-based source sets this
                        // flag, but the next check still sends the charge to the flat rate-detail
                        // branch.
                        boolean shouldUseSlabBasedRates = Utils.isNotEmpty(gstDetail.realmGet$calculationType())
                                || SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails());
                        if (!CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())
                                && shouldUseSlabBasedRates) {
                            // Picks the first non-last slab whose toItemRate is at least the item
                            // rate and whose rateDetails is not null; if none qualifies, the last
                            // slab is used whatever its bound. Example: with bounds 1000, 2500 and
                            // 5000, an item rate of 1800 skips the first slab and picks the
                            // second, while 7000 falls through to the last.
                            int index = 0;
                            RealmList<GstSlabRate> gstSlabRates = stateWiseDetail.realmGet$gstSlabRates();
                            if (Utils.isNotEmpty(gstSlabRates)) {
                                for (GstSlabRate slabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                    // the last slab is used when no earlier slab covers the item rate
                                    if (index == (stateWiseDetail.realmGet$gstSlabRates().size() - 1)) {
                                        if (rateDetails == null) {
                                            rateDetails = slabRate.realmGet$rateDetails();
                                        }else{
                                            if (slabRate.realmGet$toItemRate() >= totalItemLevelGstRate) {
                                                rateDetails = slabRate.realmGet$rateDetails();
                                            }
                                        }
                                        break;
                                    } else {
                                        if (slabRate.realmGet$toItemRate() >= totalItemLevelGstRate) {
                                            rateDetails = slabRate.realmGet$rateDetails();
                                        }
                                        if (rateDetails != null) {
                                            break;
                                        }
                                    }
                                    index++;
                                }

                                if (Utils.isNotEmpty(rateDetails)) {
                                    for (RateDetail rateDetail : rateDetails) {
                                        // A rate counts only when it is non-zero, its duty head
                                        // matches the ledger's gstDutyHead ignoring case, it
                                        // hasn't been counted yet and the ledger's taxType equals
                                        // Constants.GST_TAX. Unlike the flat branch, the charge's
                                        // own tax is not compared here.
                                        if (customer != null && customer.realmGet$gstDutyHead() != null
                                                && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                && rateDetail.realmGet$gstRate() != 0.0
                                                && !dutyHeadsAlreadyAdded.contains(rateDetail.realmGet$gstRateDutyHead())
                                                && Constants.GST_TAX.equalsIgnoreCase(customer.realmGet$taxType())) {
                                            dutyHeadsAlreadyAdded.add(rateDetail.realmGet$gstRateDutyHead());
                                            totalGstRate = totalGstRate + rateDetail.realmGet$gstRate();
                                        }
                                    }
                                }
                            }
                        } else if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                            RateDetail rateDetailForCH = null;
                            RateDetail fallbackRateDetail = null;
                            rateDetails = stateWiseDetail.realmGet$rateDetails();
                            if (Utils.isNotEmpty(rateDetails)) {

                                for (RateDetail rateDetail: rateDetails) {
                                    if (customer != null && customer.realmGet$gstDutyHead() != null
                                            && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                            && !dutyHeadsAlreadyAdded.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                        // This is exact double equality with the charge tax. A
                                        // detail that matches here still counts as matched when
                                        // the ledger isn't GST tax, which blocks the fallback
                                        // below.
                                        if (rateDetail.realmGet$gstRate() == charge.realmGet$tax()) {
                                            if (Constants.GST_TAX.equalsIgnoreCase(customer.realmGet$taxType())) {
                                                dutyHeadsAlreadyAdded.add(rateDetail.realmGet$gstRateDutyHead());
                                                totalGstRate = totalGstRate + rateDetail.realmGet$gstRate();
                                            }
                                            rateDetailForCH = rateDetail;
                                        } else {
                                            // Each later mismatching detail with the same duty
                                            // head replaces this one, so the last one wins.
                                            fallbackRateDetail = rateDetail;
                                        }
                                    }
                                }
                                // if no detail matches the charge tax, use the last detail with the customer gst dutyHead
                                if (rateDetailForCH == null && fallbackRateDetail != null
                                        && Constants.GST_TAX.equalsIgnoreCase(customer.realmGet$taxType())) {
                                    // customer can't be null here, because fallbackRateDetail is
                                    // assigned only inside the customer check above; marking the
                                    // duty head makes later charges skip it.
                                    dutyHeadsAlreadyAdded.add(fallbackRateDetail.realmGet$gstRateDutyHead());
                                    totalGstRate = totalGstRate + fallbackRateDetail.realmGet$gstRate();
                                }


                            }
                        }
                    }
                }
            }
            RealmUtils.close(realm);
        }

        // totalGstRate stays 0 when the charge list is empty, the item has no GST detail or no
        // ledger matched.
        return new Triple<Double,GstDetail,String>(totalGstRate, gstDetail, ledgerHsn);
    }

    /**
     * Uses the gstDetail argument, not this instance. Returns ledgerHsn, then "_", then the
     * Central, State and Integrated Tax rates of the chosen rate details, joined without
     * separators in list order, with rates of zero or less written as "none". Example: ledgerHsn
     * "8471" with Central Tax 9.0 and State Tax 9.0 gives "8471_9.09.0", and both at 0 give
     * "8471_nonenone".
     */
    public String getGstDetailKey( GstDetail gstDetail , double rate , String ledgerHsn ) {
        StringBuilder gstRates = new StringBuilder();
        // The slab path needs "On Item Rate", or an empty calculation type with a slab-based
        // source; any other value uses the first state entry's flat rate details.
        if (CALCULATION_TYPE_ON_ITEM_RATE.equalsIgnoreCase(gstDetail.realmGet$calculationType())
            || (Utils.isEmpty(gstDetail.realmGet$calculationType())
                    && SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))) {
            // Only the first state-wise entry is consulted; a null or empty list adds no rates.
            StateWiseDetail stateWiseDetail = Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())
                    ? gstDetail.realmGet$stateWiseDetails().get(0) : null;
            int index = 0;
            RealmList<RateDetail> rateDetails = null;
            if (Utils.isNotEmpty(stateWiseDetail)) {
                // Same slab choice as getGst, but against the rate argument. createGstDetailMap
                // passes 0, so the first non-last slab with rate details and a non-negative bound
                // is chosen.
                for (GstSlabRate slabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                    if (index == (stateWiseDetail.realmGet$gstSlabRates().size() - 1)) {
                        if (rateDetails == null) {
                            rateDetails = slabRate.realmGet$rateDetails();
                        }else{
                            if (slabRate.realmGet$toItemRate() >= rate) {
                                rateDetails = slabRate.realmGet$rateDetails();
                            }
                        }
                        break;
                    } else {
                        if (slabRate.realmGet$toItemRate() >= rate) {
                            rateDetails = slabRate.realmGet$rateDetails();
                        }
                        if (rateDetails != null) {
                            break;
                        }
                    }
                    index++;
                }
                if (Utils.isNotEmpty(rateDetails)) {
                    for (RateDetail rateDetail : rateDetails) {
                        // Only these three duty heads shape the key; any other duty head is left
                        // out, so setups that differ only there share a key.
                        if ("Central Tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                || "State Tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                || "Integrated Tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                            if (rateDetail.realmGet$gstRate() > 0) {
                                gstRates.append(rateDetail.realmGet$gstRate());
                            }else{
                                gstRates.append("none");
                            }
                        }
                    }
                }
            }

        } else if (Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())){
            StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0) ;
            if(stateWiseDetail != null && stateWiseDetail.realmGet$rateDetails() != null) {
                for (RateDetail rateDetail : stateWiseDetail.realmGet$rateDetails()) {
                    if ("Central Tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                            || "State Tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                            || "Integrated Tax".equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                        if(rateDetail.realmGet$gstRate() > 0){
                            gstRates.append(rateDetail.realmGet$gstRate());
                        }else{
                            gstRates.append("none"); //  0% rated gst
                        }
                    }
                }
            }
        }
        // When no qualifying rate was appended, the key is just ledgerHsn, so setups without those
        // duty heads group under the HSN alone.
        if(!gstRates.toString().trim().isEmpty()) {
            return (ledgerHsn+"_"+gstRates);
        }else{
            return ledgerHsn;
        }
    }

    /**
     * Groups charges into gstDetailItemMap by getGstDetailKey, adding each qualifying charge to
     * the GstDetailItem under its key and creating that item on first use; the same map is
     * returned after being changed. Returns null, leaving the map untouched, when customerList is
     * empty or no Realm is available.
     */
    public static Map<String, GstDetailItem> createGstDetailMap(Context context,
                                                                long billDate,
                                                                Map<String, GstDetailItem> gstDetailItemMap,
                                                                List<Customer> customerList,
                                                                List<Charge> chargeList,
                                                                boolean useNoiseLessFields) {

        if(Utils.isEmpty(customerList))
            return null;

        Realm realm = RealmUtils.getCurrentRealm();
        if(realm == null) {
            return null;
        }

        // Empty unless noise-less fields are used; in that case it maps a charge's noiseLessId to
        // the id used for chargeId.
        Map<String, String> customersNoiseLessNameMap = new LinkedHashMap<>();
        if(useNoiseLessFields) {
            customersNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        }

        String chargeId="";
        for(Charge charge : chargeList) {
            // Unlike getGst, the GST setup here comes from the charge's own ledger through
            // Customer.getGstDetail.
            Pair<String,GstDetail> gstDetailObjectPair = Customer.getGstDetail(charge, billDate, useNoiseLessFields);
            GstDetail gstDetail = gstDetailObjectPair.second;
            String ledgerHsn = gstDetailObjectPair.first;

            final SearchRequest searchRequest = new SearchRequest();
            searchRequest.useNoiseLessFields = useNoiseLessFields;
            searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
            Customer customer = CustomerDao.getByName(realm,
                    searchRequest);
            chargeId = charge.realmGet$id();
            if (useNoiseLessFields && Utils.isNotEmpty(customersNoiseLessNameMap.get(charge.realmGet$noiseLessId()))) {
                chargeId = customersNoiseLessNameMap.get(charge.realmGet$noiseLessId());
            }
                    // A charge joins the map only when its ledger has a GST setup,
                    // getChrageGstDutyHead returns null for it, the ledger exists and its
                    // gstApplicable flag is set.
                    if ((gstDetail != null)
                            && (charge.getChrageGstDutyHead(realm,charge, useNoiseLessFields) == null)
                            && (customer != null)
                            && (customer.realmGet$gstApplicable())){
                        // Charges whose setups give the same key share one GstDetailItem, and that
                        // item's hsnCode, calculationType and gstDetail end up as those of the
                        // last charge added.
                        String gstDetailKey = gstDetail.getGstDetailKey(gstDetail, 0, ledgerHsn);
                        GstDetailItem gstDetailItem = gstDetailItemMap.get(gstDetailKey);
                        gstDetailItem = createGstChargeList(gstDetailItem, gstDetail, charge);
                        gstDetailItemMap.put(gstDetailKey, gstDetailItem);
                    }
            }
            RealmUtils.close(realm);
            return gstDetailItemMap;
    }


    /**
     * Creates the item on first use, appends the charge and overwrites hsnCode, calculationType
     * and gstDetail with this charge's setup, so the latest call wins.
     */
    private static GstDetailItem createGstChargeList(GstDetailItem gstDetailItem ,
                                                     GstDetail gstDetail,
                                                     Charge charge) {
        if (gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }

        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();

        if (gstDetailItem.chargeList == null)
            gstDetailItem.chargeList = new ArrayList<>();

        gstDetailItem.chargeList.add(charge);
        gstDetailItem.gstDetail = gstDetail ;

        return gstDetailItem;
    }

    /**
     * Item counterpart of createGstChargeList: it follows the same create-or-reuse and overwrite
     * rules but appends to itemList, and it doesn't use this instance.
     */
    public GstDetailItem createGstItemList(GstDetailItem gstDetailItem ,
                                           GstDetail gstDetail,
                                           Item item) {
        if (gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }

        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();

        if (gstDetailItem.itemList == null)
            gstDetailItem.itemList = new ArrayList<>();

        gstDetailItem.itemList.add(item);
        gstDetailItem.gstDetail = gstDetail ;

        return gstDetailItem;
    }

    /**
     * Lets Android rebuild a GstDetail from a Parcel through the Parcel constructor.
     */
    public static final Creator<GstDetail> CREATOR = new Creator<GstDetail>() {
        @Override
        public GstDetail createFromParcel(Parcel in) {
            return new GstDetail(in);
        }

        @Override
        public GstDetail[] newArray(int size) {
            return new GstDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor's read order field for field.
        parcel.writeString(this.hsnCode);
        parcel.writeString(this.calculationType);
        parcel.writeString(this.hsnMasterName);
        parcel.writeString(this.hsn);
        parcel.writeString(this.taxability);
        parcel.writeLong(this.applicableFrom);
        // writeTypedList writes each StateWiseDetail through its own writeToParcel, which the
        // constructor reads back with StateWiseDetail.CREATOR.
        parcel.writeTypedList(this.stateWiseDetails);
        parcel.writeByte(this.isNonGstGoods ? (byte) 1 : (byte) 0);
        parcel.writeString(this.sourceOfGstDetails);
    }

    /**
     * Plain field accessors that implement the Realm proxy interface; a generated proxy overrides
     * them to read stored data.
     */
    @Override
    public long realmGet$applicableFrom() {
        return applicableFrom;
    }

    @Override
    public String realmGet$calculationType() {
        return calculationType;
    }

    @Override
    public String realmGet$hsn() {
        return hsn;
    }

    @Override
    public String realmGet$hsnCode() {
        return hsnCode;
    }

    @Override
    public String realmGet$hsnMasterName() {
        return hsnMasterName;
    }

    @Override
    public boolean realmGet$isNonGstGoods() {
        return isNonGstGoods;
    }

    @Override
    public String realmGet$sourceOfGstDetails() {
        return sourceOfGstDetails;
    }

    @Override
    public RealmList<StateWiseDetail> realmGet$stateWiseDetails() {
        return stateWiseDetails;
    }

    @Override
    public String realmGet$taxability() {
        return taxability;
    }

    /**
     * On unmanaged objects these setters only change the field; on managed objects the proxy
     * overrides apply instead, and Realm then requires a write transaction.
     */
    @Override
    public void realmSet$applicableFrom(long applicableFrom) {
        this.applicableFrom = applicableFrom;
    }

    @Override
    public void realmSet$calculationType(String calculationType) {
        this.calculationType = calculationType;
    }

    @Override
    public void realmSet$hsn(String hsn) {
        this.hsn = hsn;
    }

    @Override
    public void realmSet$hsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Override
    public void realmSet$hsnMasterName(String hsnMasterName) {
        this.hsnMasterName = hsnMasterName;
    }

    @Override
    public void realmSet$isNonGstGoods(boolean isNonGstGoods) {
        this.isNonGstGoods = isNonGstGoods;
    }

    @Override
    public void realmSet$sourceOfGstDetails(String sourceOfGstDetails) {
        this.sourceOfGstDetails = sourceOfGstDetails;
    }

    @Override
    public void realmSet$stateWiseDetails(RealmList<StateWiseDetail> stateWiseDetails) {
        this.stateWiseDetails = stateWiseDetails;
    }

    @Override
    public void realmSet$taxability(String taxability) {
        this.taxability = taxability;
    }
}
