/*
 * Callbacks signalling that network connectivity was lost or regained.
 */
package in.elveza.interfaces;

public interface NetworkInterface {
    void networkLost();

    void networkConnected();
}
