/*
 * Single callback signalling that a customer's last-sale calculation was refreshed.
 */
package in.elveza.interfaces;

public interface OnCustomerLastSaleCalculationRefreshed {
    void onCustomerLastSaleCalculationRefreshed();
}
