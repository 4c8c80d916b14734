/*
 * Single callback signalling that an onboarding answer was selected.
 */
package in.elveza.interfaces;

public interface OnBoardAnswerSelectListener {
    void onAnswerSelected();
}
