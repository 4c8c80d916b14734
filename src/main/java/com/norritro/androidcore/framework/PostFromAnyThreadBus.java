package com.norritro.androidcore.framework;

import android.os.Handler;
import android.os.Looper;

import com.norritro.androidcore.util.Ln;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Otto bus that may be posted to from any thread: events posted off the main thread are handed to
 * the main thread, so subscribers always run there. With isDebug set, every posted event is
 * logged.
 */
public class PostFromAnyThreadBus extends Bus {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final boolean isDebug;

    public PostFromAnyThreadBus(boolean isDebug) {
        // Registration is not tied to a thread; only delivery is moved to the main thread.
        super(ThreadEnforcer.ANY);
        this.isDebug = isDebug;
    }

    @Override
    public void post(final Object event) {
        if (isDebug) {
            Ln.d("Bus post: " + event);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThread.post(() -> PostFromAnyThreadBus.super.post(event));
        }
    }
}
