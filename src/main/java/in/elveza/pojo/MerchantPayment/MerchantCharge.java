/*
 * Converts Realm charge records into parcelable name/description/amount rows for the merchant
 * payment flow. One overload maps ChargeEntry rows by type and tax amount. The other maps Charge
 * rows, optionally resolves noiseless customer names through a map read from the current Realm,
 * and normalises the amount's sign using a multiplier.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.dao.CustomerDao;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantCharge implements Parcelable {
    public String name;
    public String desc;
    public double amount;
    public MerchantCharge() {
    }

    public MerchantCharge(Parcel in) {
        name = in.readString();
        desc = in.readString();
        amount = in.readDouble();
    }

    public static final Creator<MerchantCharge> CREATOR = new Creator<MerchantCharge>() {
        @Override
        public MerchantCharge createFromParcel(Parcel in) {
            return new MerchantCharge(in);
        }

        @Override
        public MerchantCharge[] newArray(int size) {
            return new MerchantCharge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeDouble(amount);
    }

    /**
     * Skips null entries and returns an empty list, never null, for a null or empty input. desc is
     * left null because entries supply only a type and a tax amount.
     */
    public static List<MerchantCharge> getChargeList(final List<ChargeEntry> chargeEntryList) {
        List<MerchantCharge> merchantCharges = new ArrayList<>();
        if (Utils.isNotEmpty(chargeEntryList)) {
            for (ChargeEntry chargeEntry : chargeEntryList) {
                if (chargeEntry != null) {
                    MerchantCharge charge = new MerchantCharge();
                    charge.amount = chargeEntry.realmGet$taxAmount();
                    charge.name = chargeEntry.realmGet$type();
                    merchantCharges.add(charge);
                }
            }
        }
        return merchantCharges;
    }

    /**
     * The Realm is opened only for a non-empty list and is used only to build the noiseless name
     * map; it is closed after the loop.
     */
    public static List<MerchantCharge> getChargeList(final Context context, final List<Charge> chargeList, final boolean isNoiseLessNameEnabled, final double multiplier) {
        List<MerchantCharge> merchantCharges = new ArrayList<>();
        if (Utils.isNotEmpty(chargeList)) {
            Realm realm = RealmUtils.getCurrentRealm();
            // An empty map is kept when noiseless names are off, so getChargeIdString always
            // receives a non-null map.
            Map<String, String> customerMap = new LinkedHashMap<>();
            if (isNoiseLessNameEnabled) {
                customerMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
            }
            for (Charge charge : chargeList) {
                if (charge != null) {
                    MerchantCharge merchantCharge = new MerchantCharge();
                    merchantCharge.name = charge.getChargeIdString(charge, isNoiseLessNameEnabled, customerMap);
                    merchantCharge.desc = charge.getChargeDesc(charge);
                    double amount = charge.realmGet$amount();
                    // Only the value -1 is applied unconditionally. Worked examples with
                    // multiplier -1: amount 100 becomes -100, which is negative, so it turns back
                    // into 100 whichever branch runs; amount -50 becomes 50. With multiplier 1,
                    // amount -30 gives 30 if tax > 0 and stays -30 otherwise.
                    if (multiplier == -1) {
                        amount = amount * multiplier;
                    }
                    if (amount < 0) {
                        if (charge.realmGet$tax() > 0) {
                            amount = amount * -1;
                        } else {
                            amount = amount * multiplier;
                        }
                    }
                    merchantCharge.amount = amount;
                    merchantCharges.add(merchantCharge);
                }
            }
            RealmUtils.close(realm);
        }
        return merchantCharges;
    }
}
