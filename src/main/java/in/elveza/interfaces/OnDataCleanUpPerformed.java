/*
 * Single callback signalling that a data clean-up has been performed.
 */
package in.elveza.interfaces;

public interface OnDataCleanUpPerformed {
    void onDataCleanUpPerformed();
}
