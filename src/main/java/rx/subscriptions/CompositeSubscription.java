/*
 * Holds a set of subscriptions and ends all of them once, on the first unsubscribe call. The outer
 * volatile check skips the lock when the flag is already set. Under the lock the flag is set and
 * the set is taken from the field and nulled, so only one caller ever gets it. That caller then
 * unsubscribes each member outside the lock, through unsubscribeFromAll.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {

    public Set<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Set<Subscription> subscriptions;
            synchronized (this) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first one sets the flag.
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                // Nulling the field while locked hands the set to exactly one caller, so its
                // members are unsubscribed once.
                subscriptions = this.subscriptions;
                this.subscriptions = null;
            }
            // we will only get here once
            unsubscribeFromAll(subscriptions);
        }
    }

    /**
     * Unsubscribe from all of the given subscriptions, and propagate any errors that occur,
     * @param subscriptions  the subscriptions to unsubscribe from
     */
    public static void unsubscribeFromAll(
            Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        // Created only when something throws, so a clean run allocates nothing and passes null to
        // throwIfAny.
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<>();
                }
                es.add(e);
            }
        }
        // Errors are rethrown only after the loop, so one failing subscription does not stop the
        // rest from being unsubscribed.
        Exceptions.throwIfAny(es);
    }
}
