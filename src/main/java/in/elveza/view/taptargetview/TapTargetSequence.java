package in.elveza.view.taptargetview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Shows a list of TapTargets one after the other: the next one appears when the current one is
 * tapped, or, with continueOnCancel, when it is cancelled.
 */
public class TapTargetSequence {

    private final Activity activity;
    private final Queue<TapTarget> targets = new LinkedList<>();
    private boolean considerOuterCircleCanceled = false;
    private boolean continueOnCancel = false;
    private boolean active = false;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(List<TapTarget> targets) {
        this.targets.addAll(targets);
        return this;
    }

    /**
     * true makes a tap on the coloured circle count as a cancel.
     */
    public TapTargetSequence considerOuterCircleCanceled(boolean status) {
        this.considerOuterCircleCanceled = status;
        return this;
    }

    /**
     * true goes on to the next target after a cancel; false ends the sequence there.
     */
    public TapTargetSequence continueOnCancel(boolean status) {
        this.continueOnCancel = status;
        return this;
    }

    /**
     * Does nothing while the sequence is already running.
     */
    public void start() {
        if (active) {
            return;
        }
        active = true;
        showNext();
    }

    private void showNext() {
        final TapTarget next = targets.poll();
        if (next == null || activity.isFinishing()) {
            active = false;
            return;
        }
        TapTargetView.showFor(activity, next, listener);
    }

    private final TapTargetView.Listener listener = new TapTargetView.Listener() {
        @Override
        public void onTargetClick(TapTargetView view) {
            super.onTargetClick(view);
            showNext();
        }

        @Override
        public void onOuterCircleClick(TapTargetView view) {
            if (considerOuterCircleCanceled) {
                onTargetCancel(view);
            }
        }

        @Override
        public void onTargetCancel(TapTargetView view) {
            super.onTargetCancel(view);
            if (continueOnCancel) {
                showNext();
            } else {
                targets.clear();
                active = false;
            }
        }
    };
}
