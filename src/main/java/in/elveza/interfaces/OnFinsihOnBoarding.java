/*
 * Single callback, onFinishBoarding, signalling that onboarding has finished.
 */
package in.elveza.interfaces;

public interface OnFinsihOnBoarding {
    void onFinishBoarding();
}
