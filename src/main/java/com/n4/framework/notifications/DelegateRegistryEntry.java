/*
 * Tracks one server change-notification registration, for either a single object reference or a
 * scope, that is shared by any number of weakly held delegates. The first addDelegate starts
 * registerOnServer, and concurrent callers share its pending promise. A successful result stores
 * the registration ID and refresh interval and arms a RefreshRunnable that periodically refreshes
 * the registration. When the server reports NOT_FOUND, the runnable re-registers and reports the
 * old ID to NotificationCenter. Removing the last live delegate cancels the timer and unregisters.
 * Most changes to shared state happen while holding the lock on the delegates set.
 */
package com.n4.framework.notifications;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.metacompany.alerts.ChangeNotification;
import com.n4.framework.metacompany.alerts.RegistrationResult;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.query.Scope;
import com.n4.framework.util.N4Log;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class DelegateRegistryEntry {
    private static String LOG_TAG = DelegateRegistryEntry.class.getSimpleName();

    /**
     * Exactly one of doRef and scope is non-null, since each constructor rejects null for its own
     * argument and sets the other to null.
     */
    final PDORef<? extends ReferenceableDataObject> doRef;
    final Scope<? extends ReferenceableDataObject> scope;
    final boolean forAllDevices;
    /**
     * Each add wraps the delegate in a new WeakReference. WeakReference keeps Object identity
     * equality, so the same delegate added twice occupies two entries. Cleared references are
     * purged on every add and remove.
     */
    final Set<WeakReference<NotificationCenterDelegate>> delegates = new HashSet<>();
    private RefreshRunnable m_refreshRunnable;
    /**
     * Default of 240000 ms (4 minutes), used only until a registration result overrides it.
     */
    private int m_refreshInterval = (1000 * 60 * 4);
    /**
     * Null until a registration succeeds while delegates are present. A non-null value makes
     * addDelegate skip registering.
     */
    private String m_registrationID;

    /**
     * Non-null only while a registration attempt is pending, so overlapping addDelegate calls wait
     * on the same attempt instead of registering twice.
     */
    Promise<Void, ?> m_registerPromise;

    // Constructor
    DelegateRegistryEntry(PDORef<? extends ReferenceableDataObject> doRef, boolean forAllDevices) {
        if (doRef == null) {
            throw new IllegalArgumentException("DORef must be defined");
        }
        this.doRef = doRef;
        this.scope = null;
        this.forAllDevices = forAllDevices;
    }

    // Constructor
    DelegateRegistryEntry(Scope<? extends ReferenceableDataObject> scope, boolean forAllDevices) {
        if (scope == null) {
            throw new IllegalArgumentException("Scope must be defined");
        }
        this.scope = (Scope) scope.cloneObject();
        this.doRef = null;
        this.forAllDevices = forAllDevices;
    }

    // registrationID maybe set async
    String getRegistrationID() {
        return m_registrationID;
    }

    /**
     * Replaces any pending refresh. The canceled flag also stops a runnable that the executor has
     * already dequeued, which remove cannot reach.
     */
    private void scheduleRefreshTimer() {
        RefreshRunnable oldRunnable = m_refreshRunnable;
        if (oldRunnable != null) {
            oldRunnable.canceled = true;
            m_refreshRunnable = null;
            N4Environment.getDelayExecutor().remove(oldRunnable);
        }
        m_refreshRunnable = new RefreshRunnable();
        N4Environment.getDelayExecutor().schedule(m_refreshRunnable, m_refreshInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * Registers by object or by scope depending on which field is set. The same promise is carried
     * through every retry, so all waiters settle once.
     */
    final void registerOnServer(PromiseHolder<Void,Object> promise, boolean retry) {
        (doRef != null ? ChangeNotification.registerForObject((PDORef<? extends PersistableDataObject>) doRef, forAllDevices, null)
                : ChangeNotification.registerForScope(scope.getTransportObject(), forAllDevices, null))
                .then((result) -> {
            synchronized (delegates) {
                // only take over the registration if delegates are still interested
                if (!delegates.isEmpty()) {
                    // Sets the interval to 0.9 of the expiry. An expiry of 300 gives 300 * 900 =
                    // 270000 ms.
                    m_refreshInterval = (int) (((RegistrationResult) result.primaryResult).getExpiry() * 900L);    // interval should be 0.9 times of the register interval
                    m_registrationID = result.primaryResult.getIdentifier();
                }

                // The timer is armed even when no delegates remain. The runnable itself returns
                // early when it finds no ID or no live delegates.
                scheduleRefreshTimer();

                // Clearing this lets a later addDelegate see the stored ID or start a fresh
                // attempt.
                m_registerPromise = null;

                promise.resolve(null);
            }
            return null;
        }, (e) -> {
            // Retries only when a live delegate remains and the caller allowed retries. BAD_INPUT
            // is final, and any other error is retried after 5 seconds.
            if (this.hasValidDelegates() && retry) {
                if (ErrorCode.BAD_INPUT == e.getCode()) {
                    // no retry
                    synchronized (delegates) {
                        m_registerPromise = null;
                    }
                    promise.reject(e);
                } else {
                    // try again
                    N4Environment.getDelayExecutor().schedule(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checks the delegates after the delay, because they may have been
                            // removed or collected in the meantime.
                            if (!hasValidDelegates()) {
                                synchronized (delegates) {
                                    m_registerPromise = null;
                                }
                                promise.reject(e);
                            } else {
                                registerOnServer(promise, true);
                            }
                        }
                    }, 5, TimeUnit.SECONDS);
                }
            } else {
                synchronized (delegates) {
                    m_registerPromise = null;
                }
                promise.reject(e);
            }
            return null;
        });
    }

    /**
     * Returns an already-resolved promise when registered, otherwise the pending or newly started
     * registration promise.
     */
    Promise<Void, ?> addDelegate(NotificationCenterDelegate delegate, boolean retryOnError) {
        synchronized (delegates) {
            delegates.add(new WeakReference<>(delegate));
            // Purges references whose delegate has been garbage collected, so they stop counting
            // as interest.
            delegates.removeIf((ref) -> ref.get() == null);

            if (m_registrationID != null) {
                // we are already registered
                return Promise.when(null);
            } else {
                // already trying to register?
                if (m_registerPromise == null) {
                    PromiseHolder<Void,Object> promise = new PromiseHolder<>();
                    m_registerPromise = promise.promise;
                    registerOnServer(promise, retryOnError);
                    return promise.promise;
                }
                return m_registerPromise;
            }
        }
    }

    /**
     * Matches by identity against the referent, removing every entry for this delegate, duplicates
     * included.
     */
    Promise<Void, ?> removeDelegate(NotificationCenterDelegate delegate) {
        synchronized (delegates) {
            boolean success = delegates.removeIf((r) -> {
                if (delegate == r.get()) {
                   return true;
                }
                return false;
            });

            if (!success) {
                N4Log.d(LOG_TAG, "Removing a client that isn't registered before");
            }
            delegates.removeIf((ref) -> ref.get() == null);

            // return here if there is at least one delegate left
            if (!delegates.isEmpty()) {

                return Promise.when(null);
            }

            // a registration is still in progress
            if (m_registerPromise != null) {
                // Leaves the in-flight registration alone; its result handler skips storing the ID
                // when the set is empty.
                return Promise.when(null);
            }

            // Stop current active refresh timer
            RefreshRunnable oldRunnable = m_refreshRunnable;
            // The timer is stopped before unregistering so that no refresh runs for an ID being
            // dropped.
            if (oldRunnable != null) {
                oldRunnable.canceled = true;
                m_refreshRunnable = null;
                N4Environment.getDelayExecutor().remove(oldRunnable);
            }

            return ChangeNotification.unregister(m_registrationID).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
    }

    /**
     * True only if at least one reference still points to a live delegate. This check does not
     * purge cleared entries.
     */
    boolean hasValidDelegates() {
        synchronized (delegates) {
            return !delegates.isEmpty() && delegates.stream().filter(r -> r.get() != null).findAny().isPresent();
        }
    }

    /**
     * Used after the server forgets the registration. On success, NotificationCenter receives this
     * entry and the old ID, so it can handle the change of identifier.
     */
    private void registerAgain(String oldID) {
        PromiseHolder<Void,Object> promise = new PromiseHolder<>();
        promise.promise.then((v) -> {
            NotificationCenter.getInstance().handleReRegistration(DelegateRegistryEntry.this, oldID);
            return null;
        }, Promise.emptyFailureHandler());
        registerOnServer(promise, true);
    }

    /**
     * A one-shot task. After a successful refresh a new instance is scheduled, and only retries
     * reuse this instance.
     */
    private class RefreshRunnable implements Runnable {
        boolean canceled = false;

        @Override
        public void run() {
            if (canceled) {
                return;
            }
            // Clears the pointer so a later scheduleRefreshTimer does not try to remove a runnable
            // that has already run.
            m_refreshRunnable = null;

            // use a local copy of the registration ID
            final String oldID = m_registrationID;

            // Nothing is refreshed without a stored ID or a live delegate, so the refresh chain
            // ends there.
            if (oldID == null || !hasValidDelegates()) {
                return;
            }

            N4Log.d(LOG_TAG, "refreshRegistration: %s", oldID);

            // On success the next refresh is scheduled with the current interval.
            ChangeNotification.refreshRegistration(oldID).then((result) -> {
                scheduleRefreshTimer();
                return null;
            }, (e) -> {
                // no valid interest
                if (ErrorCode.NOT_FOUND == e.getCode()) {
                    // NOT_FOUND means the server dropped the registration, so a full registration
                    // replaces it.
                    DelegateRegistryEntry.this.registerAgain(oldID);
                } else if (ErrorCode.BAD_INPUT != e.getCode()) {
                    // bad input is not retried; for other errors try to refresh again in 5 seconds
                    scheduleRetryTimer();
                }
                return e;
            });
        }

        /**
         * Makes this instance current again so scheduleRefreshTimer and removeDelegate can cancel
         * the retry.
         */
        private void scheduleRetryTimer() {
            if (canceled) {
                return;
            }

            m_refreshRunnable = this;
            N4Environment.getDelayExecutor()
                .schedule(RefreshRunnable.this, 5, TimeUnit.SECONDS);
        }

    }
}
