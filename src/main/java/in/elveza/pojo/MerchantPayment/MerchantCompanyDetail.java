/*
 * Collects the seller company's email, phone number, GSTIN, PIN code, CIN and address lines into a
 * parcelable for the merchant payment flow. The company record is re-read from the caller's Realm
 * by company id rather than taken from the passed object. A non-empty GST argument takes
 * precedence over the stored GSTIN.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.dao.CompanyDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MerchantCompanyDetail implements Parcelable {
    public String phoneNumber;
    public String gstIn;
    public String cin;
    public String email;
    public String pincode;
    public String emailCc;
    public List<String> addressList;

    public MerchantCompanyDetail() {
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; the two must be kept in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(gstIn);
        dest.writeString(cin);
        dest.writeString(email);
        dest.writeString(pincode);
        dest.writeString(emailCc);
        dest.writeStringList(addressList);
    }

    public MerchantCompanyDetail(Parcel in) {
        phoneNumber = in.readString();
        gstIn = in.readString();
        cin = in.readString();
        email = in.readString();
        pincode = in.readString();
        emailCc = in.readString();
        addressList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<MerchantCompanyDetail> CREATOR = new Parcelable.Creator<MerchantCompanyDetail>() {
        public MerchantCompanyDetail createFromParcel(Parcel in) {
            return new MerchantCompanyDetail(in);
        }

        public MerchantCompanyDetail[] newArray(int size) {
            return new MerchantCompanyDetail[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Uses the caller's Realm and does not close it. Always returns a non-null instance, with
     * every field null when companyObject is null or no record exists for its id. Blank stored
     * values are skipped, so those fields stay null rather than empty.
     */
    public static MerchantCompanyDetail getCompanyContact(final Realm realm, final CompanyObject companyObject, final String gst) {
        MerchantCompanyDetail merchantCompanyDetail = new MerchantCompanyDetail();
        CompanyObject companyDetails = null;
        if (companyObject != null) {
            companyDetails = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        }
        if (companyDetails != null) {
            if (Utils.isNotEmpty(companyDetails.realmGet$email())) {
                merchantCompanyDetail.email = companyDetails.realmGet$email();
            }
            // Once a record is found, addressList is always a non-null list, possibly empty.
            merchantCompanyDetail.addressList = MerchantCompanyDetail.getAddressList(companyDetails.realmGet$addressList());
            if (Utils.isNotEmpty(companyDetails.realmGet$phoneNumber())) {
                merchantCompanyDetail.phoneNumber = companyDetails.realmGet$phoneNumber();
            }
            // Example: gst "" or null falls back to the stored GSTIN; gst "X" is used as is. If
            // both are empty, gstIn stays null.
            String gstNo = gst;
            if(!Utils.isNotEmpty(gstNo)) {
                gstNo = companyDetails.realmGet$gstin();
            }
            if (Utils.isNotEmpty(gstNo)) {
                merchantCompanyDetail.gstIn = gstNo;
            }
            if (Utils.isNotEmpty(companyDetails.realmGet$pincode())) {
                merchantCompanyDetail.pincode = companyDetails.realmGet$pincode();
            }
            if (Utils.isNotEmpty(companyDetails.realmGet$corporateIdentityNo())) {
                merchantCompanyDetail.cin = companyDetails.realmGet$corporateIdentityNo();
            }
        }
        return merchantCompanyDetail;
    }

    /**
     * Keeps only entries whose value is non-null and not blank after trimming, and stores the
     * untrimmed value. Each list item is dereferenced directly, so items must be non-null.
     */
    private static List<String> getAddressList(final List<StringItem> addressList) {
        List<String> address = new ArrayList<>();
        if (Utils.isNotEmpty(addressList)) {
            for (StringItem item : addressList) {
                if (item.realmGet$val() != null && !item.realmGet$val().trim().isEmpty()) {
                    item.realmGet$val();
                    address.add(item.realmGet$val());
                }
            }
        }
        return address;
    }
}
