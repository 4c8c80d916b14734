/*
 * Timer callbacks: one for each tick, one when the timer expires.
 */
package in.elveza.interfaces;

public interface TimerListener {
    void onTick();

    void onTimedOut();
}
