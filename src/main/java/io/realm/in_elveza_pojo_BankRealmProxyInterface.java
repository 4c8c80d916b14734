package io.realm;

/**
 * Accessor contract for in.elveza.pojo.Bank, with dots in the class name turned into
 * underscores. Each realmGet$/realmSet$ pair must match its model field name exactly.
 */
public interface in_elveza_pojo_BankRealmProxyInterface {
    public String realmGet$accountHolder();

    public String realmGet$bankDetails();

    public String realmGet$bankName();

    public String realmGet$branchCode();

    public String realmGet$branchName();

    public String realmGet$bsrCode();

    public String realmGet$ifsCode();

    public void realmSet$accountHolder(String value);

    public void realmSet$bankDetails(String value);

    public void realmSet$bankName(String value);

    public void realmSet$branchCode(String value);

    public void realmSet$branchName(String value);

    public void realmSet$bsrCode(String value);

    public void realmSet$ifsCode(String value);
}
