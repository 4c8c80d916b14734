/*
 * Holds one Bank's values in its public fields. The realmGet$ and realmSet$ pairs implement the
 * Realm proxy interface by reading and writing those same fields, one field per pair. So a field
 * and its accessors always agree on an object that is not a proxy.
 */
package in.elveza.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_BankRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Bank details of a bank ledger, as the day-book file gives them under the ledger's "bank" key and
 * as Realm stores them linked from Customer. bankDetails holds the account number.
 */
@JsonIgnoreProperties("stability")
public class Bank extends RealmObject implements in_elveza_pojo_BankRealmProxyInterface {
    public String bankDetails;
    public String ifsCode;
    public String bankName;
    public String accountHolder;
    public String branchName;
    public String branchCode;
    public String bsrCode;

    public Bank() {
        // An object built as a RealmObjectProxy subclass injects its Realm object context here, in
        // the constructor, before any accessor can run. A plain new Bank() skips this and stays a
        // standalone object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$accountHolder() {
        return accountHolder;
    }

    @Override
    public String realmGet$bankDetails() {
        return bankDetails;
    }

    @Override
    public String realmGet$bankName() {
        return bankName;
    }

    @Override
    public String realmGet$branchCode() {
        return branchCode;
    }

    @Override
    public String realmGet$branchName() {
        return branchName;
    }

    @Override
    public String realmGet$bsrCode() {
        return bsrCode;
    }

    @Override
    public String realmGet$ifsCode() {
        return ifsCode;
    }

    /**
     * Setters store the value as given, so passing null clears the field.
     */
    @Override
    public void realmSet$accountHolder(String value) {
        this.accountHolder = value;
    }

    @Override
    public void realmSet$bankDetails(String value) {
        this.bankDetails = value;
    }

    @Override
    public void realmSet$bankName(String value) {
        this.bankName = value;
    }

    @Override
    public void realmSet$branchCode(String value) {
        this.branchCode = value;
    }

    @Override
    public void realmSet$branchName(String value) {
        this.branchName = value;
    }

    @Override
    public void realmSet$bsrCode(String value) {
        this.bsrCode = value;
    }

    @Override
    public void realmSet$ifsCode(String value) {
        this.ifsCode = value;
    }
}
