/*
 * Delivers server-side notifications to registered listeners, using a timed poll that can be
 * combined with a server-sent event stream which pushes new sequence numbers. Listeners register
 * against an object reference or a query scope and are held weakly in registry entries. Both the
 * poll path and the stream path fetch unread notifications in pages of 100 into
 * handleFetchedNotifications, which reorders them, advances m_lastProcessedSequenceNumber and
 * dispatches them on the UI thread. m_queue is a single-worker executor and also serves as the
 * lock for poll, run and connection state, while m_registrations is guarded by its own monitor.
 * start() must be called after sign-in and before polling begins; stop() resets everything.
 */
package com.n4.framework.notifications;

import com.launchdarkly.eventsource.EventHandler;
import com.launchdarkly.eventsource.EventSource;
import com.launchdarkly.eventsource.MessageEvent;
import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.commands.CheckNewNotificationResult;
import com.n4.framework.coreservices.notifications.query.NotificationAllNotificationsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.query.NumberScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notification.Registration;
import com.n4.framework.util.N4BackgroundRunnable;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

public class NotificationCenter {
    /**
     * 55 minutes in milliseconds (55 * 60 * 1000 = 3,300,000); a web server registration younger
     * than this is reused, and a successful registration schedules the next refresh after this
     * delay.
     */
    private static final long WEBSERVICEREGISTRATION_PERIOD = 55 * 60 * 1000;
    /**
     * Key in the global data cache that holds the time of the last successful web server
     * registration, in milliseconds since the epoch.
     */
    private static final String LAST_WEBSERVICEREGISTRATION_TS = "3505745859894379910_NotificationCenter.REGISTER_TS";
    /**
     * Sent to the notification server as the keep-alive interval; the watchdog in
     * EventSourceNotificationHandler.schedule() waits this plus 5 seconds before reconnecting.
     */
    private static final int PUSH_PING_INTERVAL_SECONDS = 15;
    public static final int POLL_INTERVAL = 15000;
    /**
     * Poll interval used while the event stream is connected, because pushed messages then carry
     * the timely updates.
     */
    private static final int POLL_INTERVAL_WITH_NOTIFICATION = 300000; // 5 minutes

    /**
     * Codes passed to updateConnectionState(); they are events that change the two connection
     * flags, not a single stored state.
     */
    private static final int CONNECTION_STATE_CONNECTED = 1;
    private static final int CONNECTION_STATE_ERROR = 2;
    private static final int CONNECTION_STATE_DISCONNECTED = 3;
    private static final int CONNECTION_STATE_WEBSERVER_CONNECTED = 4;
    private static final int CONNECTION_STATE_WEBSERVER_DISCONNECTED = 5;
    private static String LOG_TAG = NotificationCenter.class.getSimpleName();
    
    final private static NotificationCenter s_notificationCenter = new NotificationCenter();
    
    /**
     * Registry of delegate entries, one per reference or scope and per forAllDevices flag; every
     * access synchronizes on this list.
     */
    private List<DelegateRegistryEntry> m_registrations = new ArrayList<>();
    private boolean m_supportsRemoteNotifications;
    /**
     * True between onOpen() and an error, timeout or close of the current stream;
     * connectToWebServer() refuses to register while false.
     */
    private boolean m_connectedToNotificationServer = false;
    private boolean m_connectedToWebServer = false;
    /**
     * The handler that last reported an open connection; disconnect events from any other handler
     * are ignored so that a closing old stream cannot clear the flags of its replacement.
     */
    private EventSourceNotificationHandler m_connectedEventSourceNotificationHandler;
    
    private NotificationCenterDelegate m_defaultDelegate;
    
    /**
     * Single worker with a queue of one slot and CallerRunsPolicy: when the worker is busy and a
     * task is already waiting, the submitting thread runs the task itself. The executor object is
     * also the lock for poll and run state.
     */
    private ThreadPoolExecutor m_queue;
    /**
     * Current poll delay in milliseconds; zero or less means polling is off.
     */
    private int m_pollInterval;
    /**
     * Interval saved by pause() for resume(); zero means there is nothing to resume.
     */
    private int m_lastPollInterval;
    /**
     * Null while stopped and TRUE once start() has obtained (or failed to obtain) the last checked
     * sequence number; fetched pages are discarded unless this is TRUE.
     */
    private Boolean m_running;
    private String m_eventSourceClientID;
    private EventSourceNotificationHandler m_eventSourceNotificationHandler;
    /**
     * Highest sequence number already dispatched; -1 before the server has reported one, so the
     * first fetch starts at sequence 0.
     */
    private long m_lastProcessedSequenceNumber = -1;
    private NotificationUserRegistrationRefreshRunnable m_refreshUserRegistrationRunnable;
    private NotificationPollRunnable m_pollRunnable;
    
    /**
     * Query shared by the poll and stream paths; each fetch overwrites its sequence number range
     * before creating a data source.
     */
    private NotificationAllNotificationsScope m_pollNotificationsScope = new NotificationAllNotificationsScope();
    
    private NotificationCenter() {
        // Unnotified notifications for this device, ordered by timestamp; the sequence range is
        // set for each fetch.
        this.m_pollNotificationsScope.addSort("timeStamp");
        this.m_pollNotificationsScope.setNotifiedFilter(false);
        this.m_pollNotificationsScope.conditionsDeviceIdentifier = N4Instance.getInstance().getRuntimeConfig().getClientID();
        
        // Worker threads are daemons so they do not keep the JVM alive.
        m_queue = new ThreadPoolExecutor(1, 1, 5, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(1),
             new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setDaemon(true);
                    return thread;
                }
             },
             new ThreadPoolExecutor.CallerRunsPolicy());
        // Lets the only worker thread end after 5 minutes idle; a new one is created on the next
        // task.
        m_queue.allowCoreThreadTimeOut(true);
    }
    
    public static final NotificationCenter getInstance() {
        return s_notificationCenter;
    }
    
    /**
     * Runs under the instance monitor so the two flags and the connected handler change together.
     * The handler argument filters stale events, and a null handler is only accepted for the web
     * server connected event.
     */
    private void updateConnectionState(EventSourceNotificationHandler handler, int state) {
        synchronized (this) {
            switch (state) {
            // A newly opened stream always becomes the current handler, replacing any earlier one.
            case CONNECTION_STATE_CONNECTED:
                m_connectedEventSourceNotificationHandler = handler;
                m_connectedToNotificationServer = true;
                break;
            // An error clears the notification server flag whatever handler reports it, but keeps
            // the handler as current so that its later close still clears the other state.
            case CONNECTION_STATE_ERROR:
                m_connectedToNotificationServer = false;
                break;
            case CONNECTION_STATE_DISCONNECTED:
                if (m_connectedEventSourceNotificationHandler == handler) {
                    m_connectedToNotificationServer = false;
                    m_connectedToWebServer = false;
                    m_connectedEventSourceNotificationHandler = null;
                }
                break;
            case CONNECTION_STATE_WEBSERVER_CONNECTED:
                // A null handler comes from the periodic registration refresh, which has no stream
                // of its own.
                if (handler == null || m_connectedEventSourceNotificationHandler == handler) {
                    m_connectedToWebServer = true;
                }
                break;
            case CONNECTION_STATE_WEBSERVER_DISCONNECTED:
                if (m_connectedEventSourceNotificationHandler == handler) {
                    m_connectedToWebServer = false;
                }
            }
        }
    }
    
    public final void setSupportsRemoteNotifications(boolean supportsRemoteNotifications) {
        if (this.m_supportsRemoteNotifications != supportsRemoteNotifications) {
            this.m_supportsRemoteNotifications = supportsRemoteNotifications;
        }
    }
    
    public final boolean getSupportsRemoteNotifications() {
        return m_supportsRemoteNotifications;
    }

    public final Promise<String, ?> registerDelegate(final NotificationCenterDelegate delegate, final PDORef<? extends ReferenceableDataObject> doRef, final boolean onlyWhenVisible) {
        return registerDelegate(delegate, doRef, onlyWhenVisible, false);
    }
    
    /**
     * Registration runs on m_queue. Delegates for the same reference and the same forAllDevices
     * flag share one entry, and the promise resolves with that entry's registration ID once
     * addDelegate completes, or rejects with its failure.
     */
    public final Promise<String, ?> registerDelegate(final NotificationCenterDelegate delegate, final PDORef<? extends ReferenceableDataObject> doRef, final boolean onlyWhenVisible, final boolean forAllDevices) {
        PromiseHolder<String, Object> promiseHolder = new PromiseHolder<>();
        addRunnable(() -> {
            synchronized (m_registrations) {
                // The lookup also drops entries whose delegates have all been collected, so a
                // stale entry is never reused.
                DelegateRegistryEntry delegateEntry = getDelegateEntry(doRef, forAllDevices);
                if (delegateEntry == null) {
                    delegateEntry = new DelegateRegistryEntry(doRef, forAllDevices);
                    m_registrations.add(delegateEntry);
                }
                final DelegateRegistryEntry entry = delegateEntry;
                delegateEntry.addDelegate(delegate, onlyWhenVisible).then((result) -> {
                    String registrationID = entry.getRegistrationID();
                    N4Log.d(LOG_TAG, "registerDelegate - object: (%s), regID: %s", doRef.getTargetURI(), registrationID);
                    promiseHolder.resolve(registrationID);
                    return null;
                }, (failure) -> {
                    N4Log.d(LOG_TAG, "registerDelegate - object: (%s) - FAILED", doRef.getTargetURI());
                    promiseHolder.reject(failure);
                    return null;
                });
            }
        });
        return promiseHolder.promise;
    }

    public final Promise<String, ?> registerDelegate(final NotificationCenterDelegate delegate, final Scope<? extends ReferenceableDataObject> scope, final boolean onlyWhenVisible) {
        return registerDelegate(delegate, scope, onlyWhenVisible, false);
    }
    
    /**
     * Same flow as the reference overload, but entries are matched by Scope.equals instead of by
     * reference URI.
     */
    public final Promise<String, ?> registerDelegate(final NotificationCenterDelegate delegate, final Scope<? extends ReferenceableDataObject> scope, final boolean onlyWhenVisible, final boolean forAllDevices) {
        PromiseHolder<String, Object> promiseHolder = new PromiseHolder<>();
        addRunnable(() -> {
            synchronized (m_registrations) {
                DelegateRegistryEntry delegateEntry = getDelegateEntry(scope, forAllDevices);
                if (delegateEntry == null) {
                    delegateEntry = new DelegateRegistryEntry(scope, forAllDevices);
                    m_registrations.add(delegateEntry);
                }
                final DelegateRegistryEntry entry = delegateEntry;
                delegateEntry.addDelegate(delegate, onlyWhenVisible).then((result) -> {
                    String registrationID = entry.getRegistrationID();
                    N4Log.d(LOG_TAG, "registerDelegate - scope: (%s / %s), regID: %s", scope.identifier, scope.fullName, registrationID);
                    promiseHolder.resolve(registrationID);
                    return null;
                }, (failure) -> {
                    N4Log.d(LOG_TAG, "registerDelegate - scope: (%s / %s) - FAILED", scope.identifier, scope.fullName);
                    promiseHolder.reject(failure);
                    return null;
                });
            }
        });
        return promiseHolder.promise;
    }
    
    /**
     * Runs on m_queue. With a null registrationID the delegate is removed from every entry;
     * otherwise only from the first entry with that ID. The promise resolves with the given ID
     * after all removals settle, or rejects with the first failure reported by Promise.all.
     */
    public final Promise<String, ?> unregisterDelegate(final NotificationCenterDelegate delegate, final String registrationID) {
        
        N4Log.d(LOG_TAG, "unregisterDelegate, regID: %s", registrationID);
        
        PromiseHolder<String, Object> promiseHolder = new PromiseHolder<>();
        
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<Promise<?, ?>> promises;
                synchronized (m_registrations) {
                    // Initial list capacity only: one removal when an ID is given, up to one per
                    // entry otherwise.
                    int capacity = registrationID != null ? 1 : m_registrations.size();
                    // with a registration ID only the first matching entry is handled
                    boolean found = false;
                    List<DelegateRegistryEntry> remove = null;
                    promises = new ArrayList<>(capacity);
                    for (DelegateRegistryEntry entry : m_registrations) {
                        if (registrationID == null || (!found && registrationID.equals(entry.getRegistrationID()))) {
                            promises.add(entry.removeDelegate(delegate));
                            found = true;
                        }
                        
                        // Checked for every entry, not just the matched one, so any entry left
                        // without live delegates is pruned here.
                        if (!entry.hasValidDelegates()) {
                            if (remove == null) {
                                remove = new ArrayList<>(m_registrations.size());
                            }
                            remove.add(entry);
                        }
                    }
                    if (remove != null) {
                        // Removal happens after the loop because changing the list during for-each
                        // iteration would throw ConcurrentModificationException.
                        m_registrations.removeAll(remove);
                    }
                }
                Promise.all(promises).then((result) -> {
                    promiseHolder.resolve(registrationID);
                    return null;
                }, (error) -> {
                    promiseHolder.reject(error);
                    return null;
                });
            }
        };
        
        addRunnable(runnable);
        
        return promiseHolder.promise;
    }

    /**
     * Can be set once; a second non-null assignment throws even when the same delegate is passed
     * again, while setting null leaves the slot free.
     */
    public final void setDefaultDelegate(NotificationCenterDelegate delegate) {
        if (m_defaultDelegate != null) {
            throw new IllegalArgumentException("Can't set the DefaultDelegate twice");
        }
        m_defaultDelegate = delegate;
    }
    
    /**
     * Nothing happens when the value is unchanged. A positive value cancels any pending poll and
     * schedules a fresh one with the new delay, so the next poll happens one full interval after
     * this call.
     */
    public final void setPollInterval(int pollInterval) {
        if (m_pollInterval != pollInterval) {
            m_pollInterval = pollInterval;
            // Cancelling only flags the runnable; the scheduled task still fires and then returns
            // without polling.
            if (pollInterval <= 0) {
                synchronized (m_queue) {
                    if (m_pollRunnable != null) {
                        m_pollRunnable.canceled = true;
                        m_pollRunnable = null;
                    }
                }
            } else {
                startNewPoll();
            }
        }
    }
    
    /**
     * Fails at once without sign-in. Each call with a client ID reconnects the event stream, but
     * polling is initialized only on the first call after construction or stop(); later calls
     * return an already resolved promise.
     */
    public final Promise<Void, ?> start(final int pollInterval, final String eventSourceClientID) {
        if (N4Environment.getCurrentAccessInfo() == null) {
            // No sign in...
            return Promise.failure("You must sign in first!");
        }
        synchronized (m_queue) {
            if (eventSourceClientID != null) {
                m_eventSourceClientID = eventSourceClientID;
                connectToNotificationServer(eventSourceClientID);
            }
            // Polling starts only after getLastChecked settles, so the first poll asks for
            // sequence numbers after the server's last checked value rather than after -1.
            if (m_running == null) {
                m_lastProcessedSequenceNumber = -1L;
                return Notification.getLastChecked().then((result) -> {
                    m_lastProcessedSequenceNumber = result.primaryResult;
                    m_running = true;
                    setPollInterval(pollInterval);
                    return null;
                }, (e) -> {
                    N4Log.d(LOG_TAG, "Command getLastChecked failed: %s", e != null ? e.toString() : "???");
                    m_running = true;
                    setPollInterval(pollInterval);
                    return null;
                });
            }
        }
        return Promise.when(null);
    }
    
    /**
     * Unlike pause(), this also clears m_running so that fetches still in flight are discarded,
     * and it clears the cached registration time so the next connection registers again.
     * m_eventSourceClientID is kept.
     */
    public final void stop() {
        synchronized (m_queue) {
            m_running = null;
            m_lastProcessedSequenceNumber = -1L;
            m_lastPollInterval = 0;
            setPollInterval(0);
            stopUserRegistrationRefresh();
            closeNotificationConnection();
        }
    }
    
    /**
     * Returns false and does nothing when polling is already off; otherwise saves the interval so
     * resume() can restore it, and closes the stream.
     */
    public final boolean pause() {
        synchronized (m_queue) {
            if (m_pollInterval > 0) {
                m_lastPollInterval = m_pollInterval;
                setPollInterval(0);
                stopUserRegistrationRefresh();
                closeNotificationConnection();
                return true;
            }
            return false;
        }
    }
    
    /**
     * Only acts after a successful pause(); m_lastPollInterval is cleared before setPollInterval
     * so a second resume() returns false. The stream is reopened when a client ID was given to
     * start().
     */
    public final boolean resume() {
        synchronized (m_queue) {
            if (m_lastPollInterval > 0) {
                int savedLastPoll = m_lastPollInterval;
                m_lastPollInterval = 0;
                setPollInterval(savedLastPoll);
                if (m_eventSourceClientID != null) {
                    connectToNotificationServer(m_eventSourceClientID);
                }
                return true;
            }
            return false;
        }
    }
    /**
     * Sets the poll interval to POLL_INTERVAL while polling is active and an event source client is set.
     * Call endCriticalSection() when finished.
     * @return false when the poll interval already is POLL_INTERVAL or polling is inactive, otherwise true
     */
    public boolean startCriticalSection() {
        synchronized (m_queue) {
            if (m_pollInterval > 0 && m_eventSourceClientID != null) {
                if (POLL_INTERVAL == m_pollInterval) {
                    return false;
                }
                setPollInterval(POLL_INTERVAL);
                return true;
            }
            return false;
        }
    }
    
    /**
     * Restores the slower stream-mode interval of POLL_INTERVAL_WITH_NOTIFICATION, whether or not
     * startCriticalSection() changed it.
     */
    public void endCriticalSection() {
        synchronized (m_queue) {
            if (m_pollInterval > 0 && m_eventSourceClientID != null) {
                setPollInterval(POLL_INTERVAL_WITH_NOTIFICATION);
            }
        }
    }
    
    /**
     * Submission holds the m_queue lock. Because of CallerRunsPolicy, the task may run in the
     * calling thread while that lock is held.
     */
    private final void addRunnable(Runnable runnable) {
        synchronized (m_queue) {
            m_queue.execute(runnable);
        }
    }
    
    /**
     * Each new poll replaces and cancels the previous runnable, so at most one scheduled poll
     * stays live. Scheduling happens outside the lock with the interval read inside it.
     */
    private void startNewPoll() {
        NotificationPollRunnable pollRunnable;
        int pollInterval;
        synchronized (m_queue) {
            if (m_pollRunnable != null) {
                m_pollRunnable.canceled = true;
                m_pollRunnable = null;
            }
            this.m_pollRunnable = new NotificationPollRunnable();
            pollRunnable = this.m_pollRunnable;
            pollInterval = this.m_pollInterval;
        }
        N4Environment.getDelayExecutor().schedule(pollRunnable, pollInterval, TimeUnit.MILLISECONDS);
    }
    
    /**
     * A poll task that does nothing if it was cancelled or has been replaced by a newer one.
     */
    private class NotificationPollRunnable implements Runnable {
        boolean canceled = false;

        @Override
        public void run() {
            if (!canceled) {
                // A reference check, so a runnable created before a setPollInterval call cannot
                // start a second poll chain.
                if (m_pollRunnable == this) {
                    pollForChanges();
                }
            }
        }
        
    }

    /**
     * Without sign-in, the chain ends and no further poll is scheduled. Otherwise either the fetch
     * chain or this method reschedules the next poll, on success and on failure alike.
     */
    private void pollForChanges() {
        if (N4Environment.getCurrentAccessInfo() == null) {
            // No sign in...
            return;
        }
        
        final long lastProcessedSequenceNumber = m_lastProcessedSequenceNumber;
        // The sequence number is captured once so the range queried below matches the one the
        // server was asked about, even if the field changes meanwhile.
        Notification.checkNewNotification(lastProcessedSequenceNumber).then((result) -> {
            if (Boolean.TRUE.equals(result.primaryResult.getHasNew())) {
                // Open-ended range starting after the last processed number; with -1 the fetch
                // starts at sequence 0.
                m_pollNotificationsScope.conditionsSequenceNumbers = new NumberScopeRange<Long>(lastProcessedSequenceNumber + 1L, null);
                m_pollNotificationsScope.createDataSource().fetchRange(0, 99).then((result1) -> {
                    return handleFetchedNotifications(result1);
                }, (failure) -> {
                    return handleFetchedNotificationsError(failure);
                });
            } else {
                // Nothing new: wait one interval and poll again.
                startNewPoll();
            }
            return null;
        }, (e) -> {
            startNewPoll();
            return null;
        });
    }
    
    private Object handleFetchedNotificationsError(Object failure) {
        startNewPoll();
        return null;
    }

    /**
     * Dispatches one fetched page on m_queue and then continues paging, or schedules the next
     * poll. Returning early while not running ends the chain without rescheduling, which is how
     * stop() halts an in-flight fetch.
     */
    private Object handleFetchedNotifications(final DataSource.FetchResult<Notification> fetchResult) {
        if (Boolean.TRUE != m_running) {
            return null;
        }
        N4Log.d(LOG_TAG, "Handle Notification Called");
        // fetchResult.to is inclusive; it is turned into an exclusive end. For example, from 0 and
        // to 99 give to = 100, and with 250 items in total there are more results, so the next
        // call fetches items 100 to 199.
        long to = fetchResult.to + 1L;
        boolean hasMoreResults = to < fetchResult.source.getNumberOfItems();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Read on the queue thread when the task runs, so notifications already handled by
                // an earlier page or by the stream path are skipped.
                long maxSequenceNumber = m_lastProcessedSequenceNumber;
                List<Notification> notifications = new ArrayList<>();
                for (long i = fetchResult.from; i < to; ++i) {
                    Notification notification = fetchResult.source.get(i);
                    // Keeps list order for unrelated objects but puts several revisions of one
                    // object in ascending order. It scans backwards over earlier entries for the
                    // same reference, moving the insert point before each newer revision and
                    // stopping at the first one that is not newer. Example: [A rev 3, B], then A
                    // rev 2 arrives; B does not match, A rev 3 is newer, so pos = 0 and the result
                    // is [A rev 2, A rev 3, B].
                    if (maxSequenceNumber < notification.getSequenceNumber()) {
                        DORef<?> ref = N4CoreHelper.getPrimaryRef(notification);
                        int pos = -1;
                        if (ref != null && ref.getDisplayInfo() != null) {
                            DisplayInfo displayInfo = ref.getDisplayInfo();
                            long rev = displayInfo.getRevision();
                            long minorRev = displayInfo.getMinorRevision();
                            int size = notifications.size();
                            while (size > 0) {
                                DORef<?> refN = N4CoreHelper.getPrimaryRef(notifications.get(--size));
                                if (refN != null && refN.getRef().equals(ref.getRef())) {
                                    long revN = refN.getDisplayInfo().getRevision();
                                    long minorRevN = refN.getDisplayInfo().getMinorRevision();
                                    if (revN > rev || (revN == rev && minorRevN > minorRev)) {
                                        N4Log.w(LOG_TAG, "Notification - need to reorder %s (%d.%d < %d.%d)", refN.getRef(), rev, minorRev, revN, minorRevN);
                                        pos = size;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        if (-1 != pos) {
                            // insert before the newer revisions of the same object
                            notifications.add(pos, notification);
                        } else {
                            notifications.add(notification);
                        }
                    }
                }
                // The maximum is computed after reordering because the list order no longer
                // follows sequence numbers.
                for (Notification notification : notifications) {
                    Long seq = notification.getSequenceNumber();
                    if (maxSequenceNumber < seq) {
                        maxSequenceNumber = seq;
                    }
                }
                Map<String, PersistableDataObject> objects = new HashMap<>();
                // Dispatch runs on the UI thread. Each notification's failure is turned into
                // success so that one failing notification does not stop the others in
                // Promise.forAll.
                N4Instance.getInstance().getRuntimeConfig().executeInUIThread(() -> {
                    Promise.forAll(notifications.size(), (index, f) -> {
                        return notifyClients(notifications.get(index), objects, NotificationCenterApplicationState.Foreground).then(Promise.emptySuccessHandler(), (failsafe) -> {
                            return Promise.when((Void)null);
                        });
                    }, null);
                });
                // Set as soon as dispatch is handed to the UI thread, without waiting for
                // delegates, so the next fetch starts after this page even if dispatch is still
                // running.
                m_lastProcessedSequenceNumber = maxSequenceNumber;
            }
        };
        addRunnable(runnable);
        // The next page is fetched from the same data source while the dispatch task may still be
        // queued; m_queue runs tasks in order, so pages are processed in sequence.
        if (hasMoreResults) {
            return fetchResult.source.fetchRange(to, to + 99).then((result) -> {
                return handleFetchedNotifications(result);
            }, (failure) -> {
                return handleFetchedNotificationsError(failure);
            });
        } else {
            startNewPoll();
            return null;
        }
    }
    
    /**
     * Hands the notification to PersistenceCoordinator together with the shared save map, then
     * dispatches whether that step succeeded or failed. A notification without a primary reference
     * is only passed to the coordinator and never reaches delegates.
     */
    private Promise<?, ?> notifyClients(final Notification notification, Map<String, PersistableDataObject>objectsToSave, NotificationCenterApplicationState appState) {
        Promise<Void, ?> promise = PersistenceCoordinator.anticipate(notification, objectsToSave);
        DORef<?> ref = N4CoreHelper.getPrimaryRef(notification);
        if (ref == null) {
            N4Log.d(LOG_TAG, "Invalid notification");
            return promise;
        }
        return promise.then((r) -> {
            return notifyClients(notification, ref, appState);
        }, (failure) -> {
            return notifyClients(notification, ref, appState);
        });
    }
    
    /**
     * The returned promise always succeeds, once every chosen delegate has been called on the UI
     * thread. The default delegate is called only when a registry entry matched.
     */
    private Promise<?, ?> notifyClients(final Notification notification, DORef<?> objRef, NotificationCenterApplicationState appState) {
        final NotificationCenter self = this;
        final DORef<?> primaryRef = objRef;
        return new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() {
            @Override
            public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
                N4Instance.getInstance().getRuntimeConfig().executeInUIThread(() -> {
                    boolean isChangeNotification = N4CoreHelper.isChangeNotification(notification);
                    Set<WeakReference<NotificationCenterDelegate>> delegateSet = null;
                    synchronized (m_registrations) {
                        // Change notifications are routed by registration identifier and gather
                        // delegates from the entries of both forAllDevices values; other
                        // notifications are routed by the URI of their primary reference, with any
                        // forAllDevices value.
                        if (isChangeNotification) {
                            DelegateRegistryEntry entry = getDelegateEntry(notification.getRegistrationIdentifier(), true);
                            if (entry != null) {
                                delegateSet = new HashSet<>(entry.delegates);
                            }
                            entry = getDelegateEntry(notification.getRegistrationIdentifier(), false);
                            if (entry != null) {
                                if (delegateSet == null) {
                                    delegateSet = new HashSet<>(entry.delegates);
                                } else {
                                    delegateSet.addAll(entry.delegates);
                                }
                            }
                        } else {
                            // Delegates are copied while the lock is held and called after it is
                            // released, so a delegate may register or unregister without changing
                            // the set being iterated.
                            DelegateRegistryEntry entry = getDelegateEntry(primaryRef, null);
                            if (entry != null) {
                                delegateSet = new HashSet<WeakReference<NotificationCenterDelegate>>(entry.delegates);
                            }
                        }
                    }
                    
                    if (delegateSet != null) {
                        
                        // Tracks delegates already called, so a delegate registered on several
                        // matching entries or on both the primary and secondary reference receives
                        // the notification once.
                        Set<NotificationCenterDelegate> called = new HashSet<>(delegateSet.size());
                        
                        delegateSet.forEach((dgRef)-> {
                            NotificationCenterDelegate del = dgRef.get();
                            if (del != null && !called.contains(del)) {
                                // In background state, delegates are skipped and are not added to
                                // the called set.
                                if (NotificationCenterApplicationState.Background == appState) {
                                    //delegates can not handle something when in background
                                } else {
                                    del.handleNotification(self, notification, appState);
                                    called.add(del);
                                }
                            }
                        });
                        
                        // Non-change notifications also reach delegates registered on the
                        // secondary (linked) reference, skipping those already called for the
                        // primary one.
                        DORef<?> linkRef = null;
                        if (!isChangeNotification) {
                            linkRef = N4CoreHelper.getSecondaryRef(notification);
                            if (linkRef != null) {
                                Set<WeakReference<NotificationCenterDelegate>> linkDelegateSet = null;
                                synchronized (m_registrations) {
                                    DelegateRegistryEntry entry = getDelegateEntry(linkRef, null);
                                    if (entry != null) {
                                        linkDelegateSet = new HashSet<WeakReference<NotificationCenterDelegate>>(entry.delegates);
                                    }
                                }
                                if (linkDelegateSet != null) {
                                    linkDelegateSet.forEach((dgRef) -> {
                                        NotificationCenterDelegate del = dgRef.get();
                                        if (del != null && !called.contains(del)) {
                                            if (NotificationCenterApplicationState.Background == appState) {
                                                //delegates can not handle something when in background
                                            } else {
                                                del.handleNotification(self, notification, appState);
                                                called.add(del);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        if (m_defaultDelegate != null) {
                            m_defaultDelegate.handleNotification(self, notification, appState);
                        }
                        // After the default delegate has run, a change notification not marked as
                        // notified is logged as unhandled.
                        if (isChangeNotification) {
                            if (!Boolean.TRUE.equals(notification.getNotified())) {
                                N4Log.w(LOG_TAG, "defaultDelegate don't handle notification: %s", notification.toString());
                            }
                        }
                    }
                    // Success is signalled even when no entry matched, so Promise.forAll in
                    // handleFetchedNotifications always completes.
                    success.call(null);
                });
            }
        });
    }
    
    /**
     * The caller must hold the m_registrations lock and pass a non-null ID. A null forAllDevices
     * matches entries of either kind, and the first matching entry in list order is returned.
     */
    private DelegateRegistryEntry getDelegateEntry(String registrationID, Boolean forAllDevices) {
        for (DelegateRegistryEntry entry : m_registrations) {
            if (forAllDevices == null || forAllDevices.equals(entry.forAllDevices)) {
                if (registrationID.equals(entry.getRegistrationID())) {
                    return entry;
                }
            }
        }
        return null;
    }
    
    /**
     * Matches entries by reference URI and ignores scope entries. Any reference entry found
     * without live delegates before the match is collected and removed from the registry. The
     * caller must hold the m_registrations lock.
     */
    private DelegateRegistryEntry getDelegateEntry(DORef<?> objRef, Boolean forAllDevices) {
        String uri = objRef.getRef();
        DelegateRegistryEntry result = null;
        List<DelegateRegistryEntry> cleanup = null;
        for (DelegateRegistryEntry entry : m_registrations) {
            if (entry.doRef != null) {
                if (!entry.hasValidDelegates()) {
                    if (cleanup == null) {
                        cleanup = new ArrayList<>(m_registrations.size());
                    }
                    cleanup.add(entry);
                } else {
                    if (forAllDevices == null || forAllDevices.equals(entry.forAllDevices)) {
                        if (uri.equals(entry.doRef.getRef())) {
                            result = entry;
                            break;
                        }
                    }
                }
            }
        }
        // Pruned entries are removed after the loop, so the for-each iterator is not invalidated.
        if (cleanup != null) {
            m_registrations.removeAll(cleanup);
        }
        return result;
    }
    
    /**
     * Same lookup and pruning as the reference version, for scope entries, using Scope.equals.
     */
    private DelegateRegistryEntry getDelegateEntry(Scope<?> scope, Boolean forAllDevices) {
        DelegateRegistryEntry result = null;
        List<DelegateRegistryEntry> cleanup = null;
        for (DelegateRegistryEntry entry : m_registrations) {
            if (entry.scope != null) {
                if (!entry.hasValidDelegates()) {
                    if (cleanup == null) {
                        cleanup = new ArrayList<>(m_registrations.size());
                    }
                    cleanup.add(entry);
                } else {
                    if (forAllDevices == null || forAllDevices.equals(entry.forAllDevices)) {
                        if (scope.equals(entry.scope)) {
                            result = entry;
                            break;
                        }
                    }
                }
            }
        }
        if (cleanup != null) {
            m_registrations.removeAll(cleanup);
        }
        return result;
    }

    /**
     * Snapshots the entry's delegates and its current registration ID under the lock, then calls
     * each live delegate once outside the lock.
     */
    void handleReRegistration(DelegateRegistryEntry entry, String identifier) {
        Set<WeakReference<NotificationCenterDelegate>> delegateSet = null;
        String regID = null;
        synchronized (m_registrations) {
            delegateSet = new HashSet<>(entry.delegates);
            regID = entry.getRegistrationID();
        }
        Set<NotificationCenterDelegate> called = new HashSet<>(delegateSet.size());
        final String registrationID = regID;
        delegateSet.forEach((del) -> {
            NotificationCenterDelegate del2 = del.get();
            if (del2 != null && ! called.contains(del2)) {
                called.add(del2);
                del2.handleReRegistration(identifier, registrationID);
            }
        });
    }
    
    /**
     * Schedules one retry through the consumer after 5 seconds, but only for command errors other
     * than NOT_FOUND and BAD_INPUT, and only while the identifier has not changed. The failure is
     * always returned so the caller's promise chain stays rejected.
     */
    public static Object reRegistrationFailureHandler(Object failure, String oldIdentifier, String newIdentifier, Consumer<String> consumer) {
        if (failure instanceof CommandError) {
            ErrorCode eCode = ((CommandError)failure).getCode();
            if (ErrorCode.NOT_FOUND != eCode && ErrorCode.BAD_INPUT != eCode) {
                if (StringHelper.equals(oldIdentifier, newIdentifier)) {
                    N4Environment.getDelayExecutor().schedule(new Runnable() {
                        @Override
                        public void run() {
                            consumer.accept(newIdentifier);
                        }
                    }, 5, TimeUnit.SECONDS);
                }
            }
        }
        return failure;
    }
    
    /**
     * Periodic task that repeats the web server registration; a cancelled instance does nothing
     * when its scheduled time comes.
     */
    private class NotificationUserRegistrationRefreshRunnable implements Runnable {
        boolean canceled = false;

        @Override
        public void run() {
            if (!canceled) {
                refrehUserRegistration();
            }
        }
        
    }

    /**
     * Cancels any pending refresh and schedules a new one 55 minutes from now, so only the latest
     * refresh task is live.
     */
    private void startUserRegistrationRefresh() {
        NotificationUserRegistrationRefreshRunnable refreshUserRegistrationRunnable;
        synchronized (m_queue) {
            if (m_refreshUserRegistrationRunnable != null) {
                m_refreshUserRegistrationRunnable.canceled = true;
                m_refreshUserRegistrationRunnable = null;
            }
            m_refreshUserRegistrationRunnable = new NotificationUserRegistrationRefreshRunnable();
            refreshUserRegistrationRunnable = m_refreshUserRegistrationRunnable;
        }
        N4Environment.getDelayExecutor().schedule(refreshUserRegistrationRunnable, WEBSERVICEREGISTRATION_PERIOD, TimeUnit.MILLISECONDS);
    }
    
    private void stopUserRegistrationRefresh() {
        synchronized (m_queue) {
            if (m_refreshUserRegistrationRunnable != null) {
                m_refreshUserRegistrationRunnable.canceled = true;
                m_refreshUserRegistrationRunnable = null;
            }
        }
        // Clearing the cached time makes the next connectToWebServer() register again instead of
        // reusing the old registration.
        N4Environment.setCachedGlobalData(LAST_WEBSERVICEREGISTRATION_TS, null);
    }
    
    /**
     * On success, marks the web server as connected, stores the current time in the cache and
     * schedules the next refresh 55 minutes later. On failure the error is returned as the chain's
     * value and no further refresh is scheduled.
     */
    private Promise<Void, ?> refrehUserRegistration() {
        return Registration.registerNotification().then((result) -> {
            updateConnectionState(null, CONNECTION_STATE_WEBSERVER_CONNECTED);
            N4Environment.setCachedGlobalData(LAST_WEBSERVICEREGISTRATION_TS, Long.valueOf(System.currentTimeMillis()));
            startUserRegistrationRefresh();
            N4Log.d(LOG_TAG, "Client connected to Web Server For Notifications " + String.valueOf(result.primaryResult));
            return null;
        } , (e) -> {
            N4Log.d(LOG_TAG, "Connection with Web Server Failed: %s", e.toString());
            return e;
        });
    }
    
    /**
     * Requires an open stream. If not yet registered, a cached registration time younger than 55
     * minutes is reused without a server call; for example, a time stored 3,000,000 ms ago is
     * reused, while one stored 3,300,000 ms ago or more triggers a new registration. The reuse
     * path does not schedule a refresh.
     */
    private Promise<?, ?> connectToWebServer(EventSourceNotificationHandler eventSourceNotificationHandler) {
        if (!m_connectedToNotificationServer) {
            return Promise.failure("NotificationSever not connected");
        }
        if (!m_connectedToWebServer) {
            Long lastTs = (Long)N4Environment.getCachedGlobalData(LAST_WEBSERVICEREGISTRATION_TS);
            if (lastTs == null || lastTs.longValue() + WEBSERVICEREGISTRATION_PERIOD <= System.currentTimeMillis()) {
                return refrehUserRegistration();
            } else {
                updateConnectionState(null, CONNECTION_STATE_WEBSERVER_CONNECTED);
            }
        }
        return Promise.when(null);
    }

    /**
     * The old stream is always closed before a new one starts. The new one starts whether the
     * close resolved, was rejected or timed out.
     */
    private void connectToNotificationServer(final String clientID) {
        closeNotificationConnection().then((result) -> {
            startConnectToNotificationServer(clientID);
            return null;
        }, (failure) -> {
            startConnectToNotificationServer(clientID);
            return failure;
        });
    }
    
    private void startConnectToNotificationServer(String clientID) {
        // The field is replaced before start() so that closeNotificationConnection() stops this
        // new handler next.
        m_eventSourceNotificationHandler = new EventSourceNotificationHandler();
        m_eventSourceNotificationHandler.start(clientID);
    }
    
    /**
     * Called from handler threads (close without stop, watchdog); holding m_queue serializes the
     * reconnect with start, stop, pause and resume.
     */
    private void reconnectNoficationServer() {
        synchronized (m_queue) {
            connectToNotificationServer(m_eventSourceClientID);
        }
    }
    
    /**
     * The field is cleared before stopping, so a second call during the same close returns an
     * already resolved promise instead of stopping the handler twice.
     */
    public Promise<Void, ?> closeNotificationConnection() {
        if (m_eventSourceNotificationHandler != null) {
            EventSourceNotificationHandler eventSourceNotificationHandler = m_eventSourceNotificationHandler;
            m_eventSourceNotificationHandler = null;
            return eventSourceNotificationHandler.stop();
        }
        return Promise.when(null);
    }
    
    /**
     * One event-stream connection. It is also the watchdog Runnable that reconnects when no ping
     * or message arrives in time. m_stopped, the watchdog future and the stop promise are guarded
     * by the handler's own monitor; m_heighestNumber and m_index coordinate pushed messages.
     */
    private final class EventSourceNotificationHandler implements EventHandler, Runnable {
        private EventSource m_eventSource;
        private int m_index;
        /**
         * Highest sequence number pushed on this connection; lower or equal numbers are ignored.
         */
        private long m_heighestNumber;
        private boolean m_stopped;
        private ScheduledFuture<?> m_scheduledFuture;
        /**
         * Set once by the first stop() call; later stop() calls return this same promise, which
         * onClosed() resolves or an error or timeout rejects.
         */
        private PromiseHolder<Void, Object> m_stopPH;
        private TimeoutClass m_stopTimeoutClass;

        /**
         * Builds the stream URL from the notifications host, the client ID and the ping interval.
         * A null client ID leaves the handler without a stream.
         */
        public void start(String clientID) {
            if (clientID != null) {
                String uriStr = new StringBuilder(100).append("https://")
                        .append(N4Environment.getAPIEnforeHost("notifications")).append("/v1?c=")
                        .append(clientID).append("&k=").append(PUSH_PING_INTERVAL_SECONDS).toString();
                URI uri = URI.create(uriStr);
                N4Log.d(LOG_TAG, "Connecting to: %s", uriStr);
                m_eventSource = new EventSource.Builder(this, uri).build();
                m_eventSource.start();
            }
        }
        
        /**
         * Marks the handler stopped, reports the web server connection lost, cancels the watchdog,
         * and closes the stream asynchronously. The returned promise settles when onClosed()
         * arrives, an error is reported, or the 1000 ms timeout fires; without a stream it
         * resolves at once.
         */
        public Promise<Void, ?> stop() {
            N4Log.d(LOG_TAG, "closing notification connection");
            PromiseHolder<Void, Object>promiseHolder = new PromiseHolder<>();
            try {
                TimeoutClass timeoutClass;
                EventSource eventSource;
                synchronized (this) {
                    if (m_stopPH != null) {
                        return m_stopPH.promise;
                    }
                    if (m_stopped) {
                        return Promise.when(null);
                    }
                    m_stopped = true;
                    
                    // Setting m_stopped first makes onOpen, onMessage, onClosed and the watchdog
                    // skip reconnecting and refetching once this close begins.
                    updateConnectionState(this, CONNECTION_STATE_WEBSERVER_DISCONNECTED);
                    
                    if (m_scheduledFuture != null) {
                        m_scheduledFuture.cancel(false);
                    }
                    m_scheduledFuture = null;
                    
                    m_stopPH = promiseHolder;

                    // Created under the lock so that an onClosed() arriving early can already
                    // inform it.
                    m_stopTimeoutClass = timeoutClass = new TimeoutClass(1000);
                    eventSource = m_eventSource;
                }
                
                if (eventSource != null) {
                    // close asynchronously; the timeout task rejects the stop promise if onClosed() does not arrive in time
                    N4RuntimeConfig runtimeConfig = N4Instance.getInstance().getRuntimeConfig();
                    runtimeConfig.executeRunnable(() -> {
                        eventSource.close();
                    });
                    
                    runtimeConfig.executeRunnable(timeoutClass);
                } else {
                    promiseHolder.resolve(null);
                }
            } catch (Exception e) {
                N4Log.e(LOG_TAG, e, "Any problems during eventSource.close()");
                promiseHolder.reject(e);
            }
            return promiseHolder.promise;
        }

        /**
         * Marks this handler as the connected one and arms the watchdog, unless stop() has already
         * begun. It then registers with the web server; only after that succeeds does polling slow
         * to 5 minutes and any saved pause interval get discarded.
         */
        @Override
        public void onOpen() throws Exception {
            N4Log.d(LOG_TAG, "Event Source onOpen()");

            synchronized (this) {
                if (m_stopped) {
                    return;
                }
                updateConnectionState(this, CONNECTION_STATE_CONNECTED);
                // schedule to be sure that we get a ping from server
                schedule();
            }

            // Connect to Web Server
            connectToWebServer(this).then((r) -> {
                // Clearing the saved interval means a later resume() has nothing to restore; the
                // stream-mode interval applies directly.
                m_lastPollInterval = 0;
                setPollInterval(POLL_INTERVAL_WITH_NOTIFICATION);
                return null;
            }, Promise.emptyFailureHandler());
        }

        /**
         * Always reports the disconnect and settles a pending stop. A close that was not requested
         * through stop() counts as a dropped connection and triggers a reconnect, which replaces
         * this handler.
         */
        @Override
        public void onClosed() throws Exception {
            N4Log.d(LOG_TAG, "Event Source closed");
            
            synchronized (this) {
                updateConnectionState(this, CONNECTION_STATE_DISCONNECTED);
                if (m_stopTimeoutClass != null) {
                    m_stopTimeoutClass.informHandled();
                }
                if (m_stopPH != null) {
                    m_stopPH.resolve(null);
                }
                if (m_stopped) {
                    return;
                }
            }
            N4Log.d(LOG_TAG, "Reconnecting from close");
            // re-start the connection
            getInstance().reconnectNoficationServer();
        }

        @Override
        public void onComment(String comment) throws Exception {
            
        }

        /**
         * Ping events only re-arm the watchdog. A "message" event carries a sequence number:
         * out-of-order or repeated numbers are dropped, and a fetch runs 250 ms later only if no
         * newer message came in meanwhile. Non-numeric data makes Long.parseLong throw out of this
         * method.
         */
        @Override
        public void onMessage(String event, MessageEvent messageEvent)
                throws Exception {
            if (StringHelper.equalsIgnoreCaseAscii(event, "ping")) {
                synchronized (this) {
                    if (m_stopped) {
                        return;
                    }
                    schedule();
                }
            } else if (StringHelper.equalsIgnoreCaseAscii(event, "message")) {
                String seqNum = messageEvent.getData();
                final long receivedNotificationId = Long.parseLong(seqNum);
                N4Log.d(LOG_TAG, "Notification Sequence Number: %s", seqNum);
                final int index;
                synchronized (this) {
                    if (m_stopped) {
                        return;
                    }
                    schedule();
                    // Example: after 42, a repeated 42 or a late 41 is ignored, while 43 is
                    // accepted.
                    if (m_heighestNumber >= receivedNotificationId) {
                        N4Log.d(LOG_TAG, "Notification Sequence Number is less then before ignore");
                        return;
                    }
                    m_heighestNumber = receivedNotificationId;
                    // Each accepted message gets a new index; the delayed task compares it to the
                    // latest, so for 41, 42 and 43 within 250 ms only the task for 43 runs.
                    index = ++m_index;
                }
                // schedule the run
                N4Environment.getDelayExecutor().schedule(new Runnable() {
                    @Override
                    public void run() {
                        long lastProcessed;
                        synchronized (EventSourceNotificationHandler.this) {
                            if (m_stopped) {
                                return;
                            }
                            // Only the newest task fetches. Its range starts after the last
                            // processed number and reaches the received number, so it covers the
                            // skipped ones as well.
                            if (index != m_index) {
                                // eat this request because there is a new one which is more
                                // recent...
                                return;
                            }
                            lastProcessed = m_lastProcessedSequenceNumber;
                        }
                        if (receivedNotificationId > lastProcessed) {
                            NotificationAllNotificationsScope scope = m_pollNotificationsScope;
                            // Reuses the shared poll scope; the bounded range replaces whatever
                            // the poll path set last.
                            scope.conditionsSequenceNumbers = new NumberScopeRange<Long>(lastProcessed + 1L, receivedNotificationId + 1);
                            scope.createDataSource().fetchRange(0, 99).then((result) -> {
                                return handleFetchedNotifications(result);
                            }, (failure) -> {
                                return handleFetchedNotificationsError(failure);
                            });
                        }
                    }
                }, 250, TimeUnit.MILLISECONDS);
            }
        }

        /**
         * A pending stop is rejected with the error. Otherwise the connection is marked as failed
         * but not reopened here; the watchdog or a later close handles that.
         */
        @Override
        public void onError(Throwable t) {
            N4Log.d(LOG_TAG, "Notification Error: %s / %s", t.getMessage(), m_eventSource.getState().toString());
            synchronized (this) {
                if (m_stopPH != null) {
                    m_stopPH.reject(t);
                }
                if (m_stopped) {
                    return;
                }
                updateConnectionState(this, CONNECTION_STATE_ERROR);
            }
        }
        
        /**
         * Watchdog body: reached when no ping or message re-armed it within 20 seconds; it
         * reconnects unless the handler was stopped.
         */
        @Override
        public void run() {
            synchronized (this) {
                if (m_stopped) {
                    return;
                }
            }
            N4Log.d(LOG_TAG, "Reconnecting by watchDog");
            getInstance().reconnectNoficationServer();
        }
        
        /**
         * Re-arms the watchdog: the previous timer is cancelled and a new one is set for
         * PUSH_PING_INTERVAL_SECONDS + 5 = 20 seconds, unless stopped.
         */
        private void schedule() {
            ScheduledThreadPoolExecutor delayExecutor = N4Environment.getDelayExecutor();
            synchronized (this) {
                if (m_scheduledFuture != null) {
                    m_scheduledFuture.cancel(true);
                }
                if (!m_stopped) {
                    m_scheduledFuture = delayExecutor.schedule(this, PUSH_PING_INTERVAL_SECONDS + 5, TimeUnit.SECONDS);
                }
            }
        }
        
        /**
         * Waits up to m_timeout ms on a background thread for onClosed(); if informHandled() was
         * not called by then, the stop promise is rejected with a TimeoutException.
         */
        private final class TimeoutClass implements N4BackgroundRunnable {
            boolean m_handled;
            final int m_timeout;
            
            public TimeoutClass(int timeout) {
                m_timeout = timeout;
            }

            /**
             * Sets the flag and wakes a waiting run(). If this arrives before run() starts
             * waiting, the wait runs its full time but the flag still prevents the timeout.
             */
            public void informHandled() {
                synchronized (this) {
                    m_handled = true;
                    notify();
                }
            }

            @Override
            public void run() {
                synchronized (this) {
                    try {
                        // wait() releases this object's monitor, so informHandled() can take it
                        // and wake the thread early.
                        wait(m_timeout);
                    } catch (Exception e1) {
                    }
                    if (!m_handled) {
                        try {
                            throw new TimeoutException();
                        } catch (Exception tex) {
                            if (!m_handled) {
                                timeout(tex);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reports the stream as disconnected for this handler and rejects the pending stop promise
         * with the timeout exception.
         */
        private void timeout(Exception t) {
            synchronized (this) {
                updateConnectionState(this, CONNECTION_STATE_DISCONNECTED);
                if (m_stopPH != null) {
                    m_stopPH.reject(t);
                }
            }
        }
    }
}
