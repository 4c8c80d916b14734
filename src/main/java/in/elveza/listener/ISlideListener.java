package in.elveza.listener;

/**
 * Progress of a slide-to-confirm gesture, see ElveZaSlideToConfirm.
 */
public interface ISlideListener {

    void onSlideStart();

    /**
     * percent runs from 0 (thumb at the start) to 1 (thumb at the end of the track).
     */
    void onSlideMove(float percent);

    void onSlideDone();

    void onSlideCancel();
}
