/*
 * Single callback signalling that inventory calculations have been refreshed.
 */
package in.elveza.interfaces;

public interface OnInventoryCalculationRefreshed {
    void onInventoryCalculationRefreshed();
}
