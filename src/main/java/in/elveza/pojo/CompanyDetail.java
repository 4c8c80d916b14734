/*
 * Parcelable snapshot of the current company's name, contact and registration numbers.
 * getCompanyDetails finds the company selected in the app context inside the given Realm and picks
 * a display name. It copies the company's tax numbers, then asks MerchantCompanyDetail for the
 * contact matching the GSTIN. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.dao.CompanyDao;
import in.elveza.pojo.MerchantPayment.MerchantCompanyDetail;

import io.realm.Realm;

public class CompanyDetail implements Parcelable {
    public String name;
    public MerchantCompanyDetail contact;
    public String interStateStNumber;
    public String stRegNumber;
    public String panNumber;

    public CompanyDetail() {
    }

    public static final Creator<CompanyDetail> CREATOR = new Creator<CompanyDetail>() {
        @Override
        public CompanyDetail createFromParcel(Parcel source) {
            return new CompanyDetail(source);
        }

        @Override
        public CompanyDetail[] newArray(int size) {
            return new CompanyDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeParcelable(this.contact, flags);
        dest.writeString(this.interStateStNumber);
        dest.writeString(this.stRegNumber);
        dest.writeString(this.panNumber);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; contact is rebuilt with
     * MerchantCompanyDetail's class loader.
     */
    public CompanyDetail(Parcel source) {
        this.name = source.readString();
        this.contact = source.readParcelable(MerchantCompanyDetail.class.getClassLoader());
        this.interStateStNumber = source.readString();
        this.stRegNumber = source.readString();
        this.panNumber = source.readString();
    }

    public static CompanyDetail getCompanyDetails(Context context, Realm realm, String gstIn) {
        CompanyDetail companyDetail = new CompanyDetail();

        String companyName = "";
        CompanyObject currCompanyObj = CompanyObject.getCurrCompany(context);
        CompanyObject company = null;
        if (currCompanyObj != null) {
            company = CompanyDao.getByCompanyId(realm, currCompanyObj.realmGet$companyId());
        }

        // Name priority is the mailing name, then the stored name, then the name on the
        // current-company object. When no company is found the name stays empty and the three tax
        // numbers stay null.
        if (company != null) {
            if (company.realmGet$companyMailingName() != null) {
                companyName = company.realmGet$companyMailingName();
            } else if (company.realmGet$name() != null) {
                companyName = company.realmGet$name();
            } else if (currCompanyObj.realmGet$name() != null)
                companyName = currCompanyObj.realmGet$name();

            companyDetail.interStateStNumber = company.realmGet$interStateStNumber();
            companyDetail.panNumber = company.realmGet$panNumber();
            companyDetail.stRegNumber = company.realmGet$stRegNumber();
        }

        companyDetail.name = companyName;
        // This runs even when company is null, so getCompanyContact then receives null.
        companyDetail.contact = MerchantCompanyDetail.getCompanyContact(realm, company, gstIn);

        return companyDetail;
    }

}
