/*
 * Callback pair reporting whether an image load succeeded or failed.
 */
package in.elveza.interfaces;

public interface ImageLoadCallback {
    void onSuccess();
    void onError();
}
