package e.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Holds child subscriptions. Once b is set, the set stays null and any later add is released at
 * once.
 */
public final class b_2 implements Subscription {
    private Set<Subscription> a;
    private volatile boolean b;

    // Unsubscribes every entry and hands the collected errors on to Exceptions.throwIfAny.
    private static void a(Collection<Subscription> collection) {
        if (collection != null) {
            List<Throwable> errors = null;
            // Failures are collected rather than thrown, so one failing entry does not stop the
            // rest. errors stays null when none fail.
            for (Subscription subscription : collection) {
                try {
                    subscription.unsubscribe();
                } catch (Throwable error) {
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(error);
                }
            }
            Exceptions.throwIfAny(errors);
        }
    }

    public void a(Subscription subscription) {
        if (!subscription.isUnsubscribed()) {
            // The unlocked read skips the lock after unsubscribe. The locked recheck closes the
            // race with unsubscribe.
            if (!b) {
                synchronized (this) {
                    if (!b) {
                        if (a == null) {
                            a = new HashSet<>(4);
                        }
                        a.add(subscription);
                        return;
                    }
                }
            }
            // Already unsubscribed: the added subscription is released at once.
            subscription.unsubscribe();
        }
    }

    public void b(Subscription subscription) {
        if (!b) {
            boolean removed;
            synchronized (this) {
                if (b || a == null) {
                    return;
                }
                removed = a.remove(subscription);
            }
            if (removed) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return b;
    }

    @Override
    public void unsubscribe() {
        if (!b) {
            Set<Subscription> current;
            synchronized (this) {
                if (b) {
                    return;
                }
                b = true;
                current = a;
                a = null;
            }
            // Children are released outside the lock, so their callbacks can reach this object
            // without holding its monitor.
            a(current);
        }
    }
}
