package io.realm;

import in.elveza.pojo.data_entry.OrderDeliveryItem;

/**
 * Accessor pairs for the persisted fields of OrderDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_data_entry_OrderDetailRealmProxyInterface {
    public RealmList<OrderDeliveryItem> realmGet$orderNumbers();
    public void realmSet$orderNumbers(RealmList<OrderDeliveryItem> value);
    public String realmGet$termsOfPayment();
    public void realmSet$termsOfPayment(String value);
    public String realmGet$otherRef();
    public void realmSet$otherRef(String value);
    public String realmGet$termsOfDelivery();
    public void realmSet$termsOfDelivery(String value);
}
