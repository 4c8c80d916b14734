/*
 * Holds a merchant's bank name, account number, IFSC code and branch name, parcelled as four
 * strings in a fixed order. getBankDetail fills one from the current company's selected bank
 * account and leaves any field it cannot fill as null.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

public class MerchantBankDetail implements Parcelable {

    public String bankName;
    public String accountNumber;
    public String ifscCode;
    public String branchName;

    public MerchantBankDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four strings back in this same order. Reordering only
        // one side would swap values, such as the account number and the IFSC code.
        dest.writeString(this.bankName);
        dest.writeString(this.accountNumber);
        dest.writeString(this.ifscCode);
        dest.writeString(this.branchName);
    }

    public MerchantBankDetail(Parcel in) {
        this.bankName = in.readString();
        this.accountNumber = in.readString();
        this.ifscCode = in.readString();
        this.branchName = in.readString();
    }

    public static final Parcelable.Creator<MerchantBankDetail> CREATOR = new Parcelable.Creator<MerchantBankDetail>() {
        @Override
        public MerchantBankDetail createFromParcel(Parcel source) {
            return new MerchantBankDetail(source);
        }

        @Override
        public MerchantBankDetail[] newArray(int size) {
            return new MerchantBankDetail[size];
        }
    };

    /**
     * Builds the bank detail for the company that CompanyObject.getCurrCompany returns. With no
     * current company or no selected account, it returns an object whose fields are all null, not
     * null itself.
     */
    public static MerchantBankDetail getBankDetail(Context context){

        MerchantBankDetail merchantBankDetail = new MerchantBankDetail();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany == null) {
            return merchantBankDetail;
        }
        BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(
                context, currCompany.realmGet$companyId());
        if (bankAccountDetails != null){
            // Each value is copied only when Utils.isNotEmpty accepts it. A rejected bank name,
            // account number, branch or IFSC code leaves that field null and does not overwrite
            // it.
            if (Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName())){
                merchantBankDetail.bankName = bankAccountDetails.getBankNameFallbackToLedgerName();
            }
            if (Utils.isNotEmpty(bankAccountDetails.getAccountNumber())){
                merchantBankDetail.accountNumber = bankAccountDetails.getAccountNumber();
            }
            if (Utils.isNotEmpty(bankAccountDetails.getBranchName())){
                merchantBankDetail.branchName = bankAccountDetails.getBranchName();
            }
            if (Utils.isNotEmpty(bankAccountDetails.getIfscCode())){
                merchantBankDetail.ifscCode = bankAccountDetails.getIfscCode();
            }
        }
        return merchantBankDetail;

    }
}
