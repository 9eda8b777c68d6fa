/*
 * Keeps a process-wide registry of live persistable data objects, keyed by target URI string and
 * held through weak references, and keeps every registered instance of one URI in step when a
 * command result, a change notification or an invalidation arrives. Updates enter through
 * refreshPersistableDataObject or anticipate(Notification, Map), which compare (revision, minor
 * revision) pairs with versionDiff. Depending on that comparison they apply change lists, copy
 * state with updateFrom, or attach a VersionDelta and route the instance to handleOutOfSync.
 * Invalidations that match no live instance are parked in s_invalidatedObjects until registerPDO
 * sees an instance at the matching version. Each applied change is posted to the message
 * dispatcher and logged with a timestamp for getChangedPDOSince, and most registry walks hold the
 * s_objects monitor, which runSynchronized also lends to callers.
 */
package com.n4.framework.model.internal;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.InvalidatedObject;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.versioning.VersionDelta;
import com.n4.framework.model.versioning.VersionInfo;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MessageDispatcherQueue;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field, method and nested type here is static, so all registries are shared by every caller
 * in the process.
 */
public class PersistenceCoordinator {
    private static final String LOG_TAG = PersistenceCoordinator.class.getSimpleName();

    /**
     * Every tenth addSecondaryValue call triggers a sweep of the secondary-value cache.
     */
    private static final int SecondaryValueHouseKeeping = 10;
    /**
     * Age limit in milliseconds for that sweep: entries stamped more than one minute before the
     * sweep are dropped.
     */
    private static final int SecondaryValueCacheTime = 60_000;

    /**
     * Target URI string to weak references of each registered instance; several instances of the
     * same object can coexist, for example one being edited through a delegate and one idle copy.
     * Cleared references are pruned in registerPDO and deregisterPDO. The map's own monitor also
     * guards the compound read-and-update sequences throughout the class.
     */
    private static Map<String, List<WeakReference<PersistableDataObject>>> s_objects = Collections.synchronizedMap(new HashMap<String, List<WeakReference<PersistableDataObject>>>());
    /**
     * Companion-of reference to the data objects registered as its companions, filled by
     * registerCompanionOf and read by registerInvalidatedCompanionOf.
     */
    private static Map<String, List<WeakReference<ReferenceableDataObject>>> s_companionOfs = Collections.synchronizedMap(new HashMap<String, List<WeakReference<ReferenceableDataObject>>>());
    /**
     * Parked invalidations keyed by reference URI; a later put for the same URI replaces the
     * earlier entry, so only one is held per URI.
     */
    private static Map<String, InvalidatedObject> s_invalidatedObjects = Collections.synchronizedMap(new HashMap<String, InvalidatedObject>());

    /**
     * Chronological log of announced objects, appended by anticipate(pdo, created); kept near 100
     * entries and thinned of stale or same-URI entries by the scan there.
     */
    private static List<TimestampInfo> s_anticipationInfos = Collections.synchronizedList(new ArrayList<>());

    /**
     * Most recent secondary value per URI; the counter below is only changed while holding this
     * map's monitor.
     */
    private static Map<String, TimestampInfo> s_secondaryValueInfos = Collections.synchronizedMap(new HashMap<String, TimestampInfo>());
    private static int s_secondaryValueAddCounter = 0;

    /**
     * Time of the last cleanup scan in anticipate(pdo, created), used to run that scan at most
     * once per second.
     */
    private static long s_lastAnticipateRemoveCheckTS = 0;

    /**
     * Runs the task under the same s_objects monitor that registration and refresh take, so no
     * register, deregister or refresh interleaves with it. Java monitors are reentrant, so the
     * task may itself call those methods. Exceptions from the task are logged and not rethrown.
     */
    public static void runSynchronized(Runnable run) {
        try {
            synchronized (s_objects) {
                run.run();
            }
        } catch(Exception ex) {
            N4Log.wtf(LOG_TAG, ex);
        }
    }

    /**
     * This method must be called by a notification feeder whenever a change notification occurs.
     * The input map must contain all affected referenced PDOs for a particular notification.
     * When the map does not contain a PDO for a notification, it is retrieved and the map is ammended.
     * A map is used to have the option to do some grouping when notifications are received in a row.
     *
     * To receive the calls for {@link PersistableDataObjectDelegate#persistableDataObjectIsOutOfSync(PersistableDataObject)}
     * this method must also be called for all notifications. Returned Promise can be failed, so handle that.
     *
     * @param notification the Notification, is is checked if it is a change notification
     * @param pdos used to group notification information in
     * @return a promise which is resolved once the notification has been applied
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static Promise<Void, ?> anticipate(Notification notification, Map<String, PersistableDataObject> pdos) {
        // Anything that is not a change notification resolves at once with nothing applied.
        if(!N4CoreHelper.isChangeNotification(notification)) {
            return Promise.when(null);
        }

        // The notified object is treated as a PDORef; its getRef() is the key into s_objects.
        PDORef<?> ref = (PDORef<?>) notification.getNotifiedForObject();
        if(ref == null) {
            return Promise.when(null);
        }

        // The display info holds the version the notification's change list starts from; without
        // it no instance can be compared, so the notification is dropped with a warning.
        DisplayInfo disp = ref.getDisplayInfo();
        if(disp == null) {
            N4Log.w(LOG_TAG, "DisplayInfo missing on notifiedForObject; ref: %s", ref.getRef());
            return Promise.when(null);
        }

        N4Log.d(LOG_TAG, "handleNotification(%d) for %s, type %s, scopeChangeType: %s",
                notification.getSequenceNumber(), N4CoreHelper.nameFromDataObject(ref),
                notification.getType(), notification.getScopeChangeType() != null ? notification.getScopeChangeType() : "<null>");

        // Base version of the notification: an instance exactly at oldRev/oldMinor can take the
        // change list as is.
        long oldRev = disp.getRevision();
        long oldMinor = disp.getMinorRevision();

        List<PersistableDataObject> pdowors = null;
        boolean notifiedObjectIsOldRev = false;
        // Collects live instances and notes whether any lags behind the base. Example: instance at
        // 3:2, base 3:4 gives 3 == 3 and 2 < 4, so the flag is set, because the change list alone
        // cannot bring that instance up to date.
        synchronized (s_objects) {
            List<WeakReference<PersistableDataObject>> refs = s_objects.get(ref.getRef());
            if (refs != null) {
                for (WeakReference<PersistableDataObject> wr : refs) {
                    PersistableDataObject pdowor = wr.get();
                    if(pdowor != null) {
                        if(pdowors == null) {
                            pdowors = new ArrayList<>();
                        }
                        pdowors.add(pdowor);

                        long test = pdowor.getRevision();
                        long testMin = pdowor.getMinorRevision();
                        if (!notifiedObjectIsOldRev && (test < oldRev || test == oldRev && testMin < oldMinor)) {
                            notifiedObjectIsOldRev = true;
                        }
                    }
                }
            }
        }

        // Final copies so the asynchronous lambda below can read them.
        final List<PersistableDataObject> _pdowors = pdowors;
        final ScopeChangeType changeType = notification.getScopeChangeType();
        // No registered instance means nothing to update, except for ADDED where the new object
        // must still be fetched and announced.
        if(_pdowors == null && ScopeChangeType.ADDED != changeType) {
            // shit is not referenced
            return Promise.when(null);
        }
        // One-element holder lets the fetch callback hand the full object to the later stage.
        @SuppressWarnings("unchecked")
        final PersistableDataObject[] notifiedObject = new PersistableDataObject[1];
        final DataList<Change> changes = notification.getChanges();
        Promise<Void, ?> update;
        // The full object is needed when there is no change list, when an instance lags behind, or
        // when the object was added. The caller's map serves as a cache across notifications
        // handled in a row, so a second notification for the same ID reuses the first fetch.
        if (changes.size() == 0 || notifiedObjectIsOldRev || ScopeChangeType.ADDED == changeType) {
            PersistableDataObject existing = pdos.get(ref.getID());
            if (existing == null) {
                // Fetch is asynchronous; failures pass through the empty failure handler, so the
                // returned promise can fail as the method doc warns.
                update = ref.getOrFetchObject().then(obj -> {
                    notifiedObject[0] = obj;
                    pdos.put(obj.getID(), obj);
                    return null;
                }, Promise.emptyFailureHandler());
            } else {
                notifiedObject[0] = existing;
                update = Promise.when(null);
            }
        } else {
            // Change list is enough for every instance, so no fetch is made.
            update = Promise.when(null);
        }
        // Second stage, run after any fetch. ADDED and REMOVED skip the per-instance update and go
        // straight to the announcement at the end.
        return update.then((Promise.SuccessHandler<Void>) aVoid -> {
            if(_pdowors != null && ScopeChangeType.ADDED!=changeType && ScopeChangeType.REMOVED!=changeType) {
                // Target version the notification brings instances to.
                long newRev = notification.getUpdateRevision();
                long newMinor = notification.getUpdateMinorRevision();
                synchronized (s_objects) {
                    for (PersistableDataObject pdowor : _pdowors) {
                        long test = pdowor.getRevision();
                        long testMin = pdowor.getMinorRevision();
                        N4Log.d(LOG_TAG, "handleNotification(%d) - pdo:%d:%d, notification: %d:%d -> %d:%d",
                                notification.getSequenceNumber(), test, testMin, oldRev, oldMinor, newRev, newMinor);
                        // Diff of zero or more means the instance is not newer than the
                        // notification. Example: instance 5:1, notification 5:3 gives 2, so it is
                        // updated; instance 5:4 gives -1 and is skipped.
                        if (0 <= versionDiff(test,testMin, newRev,newMinor)) {
                            // the notification is at the same or a newer version than this object
                            if (pdowor.getDelegate() == null) {
                                // Shit is not open for editing so we just update it.
                                if (!pdowor.isOutOfSync()) {
                                    // Marks the instance in EditSetThreadLocal's ignore set for
                                    // the writes below; the mark is removed at the end of this
                                    // block.
                                    EditSetThreadLocal.addIgnoreForChangeTraking(pdowor);

                                    // Exact match with the base plus a change list applies the
                                    // changes incrementally and moves the instance to the new
                                    // version without change events. Otherwise a fetched full
                                    // object is copied in; with neither, the instance stays as it
                                    // is. Instances already out of sync are skipped entirely.
                                    if (0 == versionDiff(test,testMin,  oldRev,oldMinor)
                                            && changes.size() != 0) {
                                        // string all changes from notification into pdowor
                                        // we set updateValue to null because we don't want to receive change info
                                        Change.applyToObjects(changes, pdowor, null);
                                        setRevision(pdowor, newRev, newMinor);
                                        pdowor.setOutOfSyncDelta(null);
                                    } else if (notifiedObject[0] != null) {
                                        // update everything from updatedObject
                                        // todo: PDO.updateFrom should do a deep copy instead of just using what's referenced from notifiedObject
                                        pdowor.updateFrom(notifiedObject[0], true);
                                        pdowor.setOutOfSyncDelta(null);
                                    }
                                    EditSetThreadLocal.removeIgnoreForChangeTraking(pdowor);
                                }
                            } else {
                                // we are trying to changed this pdo, so repeat what normally happens
                                // in refreshPDOs if needed.
                                VersionDelta versionDelta = new VersionDelta();
                                versionDelta.setBaseRevision(test);
                                versionDelta.setBaseMinorRevision(testMin);
                                versionDelta.setTargetRevision(newRev);
                                versionDelta.setTargetMinorRevision(newMinor);
                                if (test == oldRev && testMin == oldMinor) {
                                    versionDelta.setDelta(new ChangeSet(changes));
                                } else if (notifiedObject[0] != null) {
                                    // we need to be smarter here and drill down into sub-objects...
                                    versionDelta.setDelta(new ChangeSet(notifiedObject[0].calculateChangesBetween(pdowor)));
                                }
                                // Stores the delta and, on the first transition into out-of-sync,
                                // tells the delegate.
                                handleOutOfSync(pdowor, versionDelta);
                            }
                        }
                    }
                }
            }
            // Announces the fetched object, as created for ADDED and modified otherwise.
            if(notifiedObject[0] != null) {
                anticipate(notifiedObject[0], ScopeChangeType.ADDED == changeType);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * called internally, no need to call this.
     * @param pdo the created or modified object
     * @param created true for created, false for modified
     */
    public static void anticipate(PersistableDataObject pdo, boolean created) {
        // Posts a created or modified dispatcher message stamped with the current time, then logs
        // the object in s_anticipationInfos.
        N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage(
                created ? "PersistableDataObjectCreatedNotification"
                        : "PersistableDataObjectModifiedNotification", pdo, new Long(System.currentTimeMillis())));
        long ts = System.currentTimeMillis();
        // Cleanup runs at most once per 1000 ms. It drops entries for the same URI as this object
        // and entries older than 30 minutes (1,800,000 ms), iterating over a snapshot copy so the
        // synchronized list is not walked directly.
        if (s_lastAnticipateRemoveCheckTS + 1000 < ts) {
            s_lastAnticipateRemoveCheckTS = ts;
            long maxAge = ts - (30 * 60 * 1000);
            List<TimestampInfo> remove = null;
            for(TimestampInfo info : new ArrayList<>(s_anticipationInfos)) {
                if(info.matchPDO(pdo)) {
                    if(remove == null) {
                        remove = new ArrayList<>();
                    }
                    remove.add(info);
                } else {
                    if(info.timestamp <= maxAge) {
                        if(remove == null) {
                            remove = new ArrayList<>();
                        }
                        remove.add(info);
                    }
                }
            }
            if(remove != null) {
                s_anticipationInfos.removeAll(remove);
            }
        }

        // New entry is appended last. Above 100 entries up to 20 of the oldest are removed from
        // the front, for example 101 entries shrink to 81.
        s_anticipationInfos.add(new TimestampInfo(pdo));
        if(100 < s_anticipationInfos.size()) {
            // remove but max 20
            for(int i=0; i<20; ++i) {
                s_anticipationInfos.remove(0);
                if(s_anticipationInfos.isEmpty()) {
                    break;
                }
            }
        }
    }

    /**
     * Returns objects logged strictly after the given time, oldest first, taken from a snapshot of
     * the log. The same object can appear more than once when it was announced several times since
     * the last cleanup. With no match the immutable empty list is returned.
     */
    public static List<PersistableDataObject> getChangedPDOSince(long timestamp) {
        List<TimestampInfo> infos = new ArrayList<>(s_anticipationInfos);
        List<PersistableDataObject> changed = null;
        for(TimestampInfo i : infos) {
            if(timestamp < i.timestamp) {
                if(changed == null) {
                    changed = new ArrayList<>();
                }
                changed.add(i.pdo);
            }
        }
        return changed == null ? Collections.emptyList() : changed;
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    public static void registerPDO(PersistableDataObject pdo) {
        // Thread-local flag set around internal cloneObject calls, so clones made for comparison
        // never enter the registry.
        Boolean b = PersistenceCoordinatorThreadLocal.getIgnoreRegistration();
        if(Boolean.TRUE.equals(b)) {
            // ignore this one...
            return;
        }
        List<PersistableDataObject> otherInstances = null;
        // Instances are grouped by the string form of their target URI.
        String uri = pdo.getTargetURI().toString();
        synchronized (s_objects) {
            List<WeakReference<PersistableDataObject>> refs = s_objects.get(uri);
            // First instance for a URI creates its reference list.
            if (refs == null) {
                otherInstances = null;
                refs = new ArrayList<>();
                s_objects.put(uri, refs);
                refs.add(new WeakReference<>(pdo));
            } else {
                boolean alreadyIn = false;
                // Walks backwards so remove(i) does not shift entries not yet visited. The same
                // pass prunes cleared references, spots this exact instance by identity, and
                // gathers the other live instances.
                for (int i = refs.size(); i > 0; ) {
                    --i;
                    PersistableDataObject pdowor = refs.get(i).get();
                    if (pdowor == null) {
                        refs.remove(i);
                    } else if (pdowor == pdo) {
                        alreadyIn = true;
                    } else {
                        if(otherInstances == null) {
                            otherInstances = new ArrayList<>(refs.size());
                        }
                        otherInstances.add(pdowor);
                    }
                }
                if (!alreadyIn) {
                    refs.add(new WeakReference<>(pdo));
                }
            }
        }

        // A parked invalidation is applied only when its reference's display-info version equals
        // this instance's version exactly, that is when versionDiff returns 0.
        InvalidatedObject invalidated = s_invalidatedObjects.get(uri);
        if(invalidated != null) {
            DisplayInfo info = invalidated.getReference().getDisplayInfo();
            if(info != null) {
                long test = versionDiff(info.getRevision(), info.getMinorRevision(),
                        pdo.getRevision(), pdo.getMinorRevision());
                if(0 == test) {
                    // apply it
                    applyInvalidatedObject(invalidated, pdo);
                }
            }
        }

        // Other instances older than the new one, with no delegate, are overwritten from it.
        // Example: old 4:9, new 5:0 gives diff 1, so it is updated; instances being edited are
        // left alone. This runs outside the lock.
        if(otherInstances != null) {
            long newrev = pdo.getRevision();
            long newminor = pdo.getMinorRevision();
            for(PersistableDataObject old : otherInstances) {
                long test = old.getRevision();
                long testMin = old.getMinorRevision();
                if (0 < versionDiff(test,testMin, newrev,newminor)) {
                    if(old.getDelegate() == null) {
                        // update it
                        old.updateFrom(pdo, true);
                    }
                }
            }
        }
    }

    /**
     * Removes this instance by identity along with any cleared references, and drops the URI key
     * once its list is empty so the map holds no empty lists.
     */
    public static void deregisterPDO(PersistableDataObject pdo) {
        String uri = pdo.getTargetURI().toString();
        synchronized (s_objects) {
            List<WeakReference<PersistableDataObject>> refs = s_objects.get(uri);
            if(refs != null) {
                for (int i = refs.size(); i > 0; ) {
                    --i;
                    PersistableDataObject pdowor = refs.get(i).get();
                    if (pdowor == null || pdo == pdowor) {
                        refs.remove(i);
                    }
                }
                if(refs.isEmpty()) {
                    s_objects.remove(uri);
                }
            }
        }
    }

    public static void registerPDOs(Iterable<? extends PersistableDataObject> pdos) {
        for(PersistableDataObject pdo : pdos) {
            registerPDO(pdo);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Companion Object Handling

    public static void registerCompanionOf(ReferenceableDataObject data, PDORef<?> companionOf) {
        // A null companion-of is ignored. Same backwards prune-and-dedup pass as registerPDO,
        // keyed by companionOf.getRef(), but with no revision syncing.
        if(companionOf == null) {
            return;
        }

        String uri = companionOf.getRef();
        synchronized (s_companionOfs) {
            List<WeakReference<ReferenceableDataObject>> refs = s_companionOfs.get(uri);
            if (refs == null) {
                refs = new ArrayList<>();
                refs.add(new WeakReference<>(data));
                s_companionOfs.put(uri, refs);
            } else {
                boolean alreadyIn = false;
                for (int i = refs.size(); i > 0; ) {
                    --i;
                    ReferenceableDataObject pdowor = refs.get(i).get();
                    if (pdowor == null) {
                        refs.remove(i);
                    } else if (pdowor == data) {
                        alreadyIn = true;
                    }
                }
                if (!alreadyIn) {
                    refs.add(new WeakReference<>(data));
                }
            }
        }
    }

    /**
     * Mirror of registerCompanionOf: removes the given object and cleared references, then drops
     * an emptied key.
     */
    public static void deregisterCompanionOf(ReferenceableDataObject data, PDORef<?> companionOf) {
        if(companionOf == null) {
            return;
        }

        String uri = companionOf.getRef();
        synchronized (s_companionOfs) {
            List<WeakReference<ReferenceableDataObject>> refs = s_companionOfs.get(uri);
            if(refs != null) {
                for (int i = refs.size(); i > 0; ) {
                    --i;
                    ReferenceableDataObject pdowor = refs.get(i).get();
                    if (pdowor == null || data == pdowor) {
                        refs.remove(i);
                    }
                }
                if(refs.isEmpty()) {
                    s_companionOfs.remove(uri);
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Invalidated Object Handling

    public static void handleInvalidatedObjects(DataList<InvalidatedObject> invalidated, CommandObject command) {
        // For each invalidated entry with a reference and some changes, finds one instance and
        // refreshes it, then deletes that entry from the working list. A secondary command's
        // receiver with the same URI is preferred, together with its operation. Otherwise a
        // registered instance is used: one without delegate wins at once, else the last one seen
        // with a mutable CDO.
        if(invalidated == null) {
            return;
        }
        boolean alreadyCloned = false;
        boolean hasSecondary = command.secondaryCommands != null;
        for(int i=0, size=invalidated.size(); i<size; ++i) {
            InvalidatedObject io = invalidated.get(i);

            // Entries without a reference, or with neither changes nor sync changes, stay in the
            // list untouched.
            if(io.getReference() == null || (io.getSyncChanges() == null && io.getChanges() == null)) {
                // only interested in references and supplied changes
                continue;
            }

            // do we have the object? And if, does it have a command, so just allow it to
            // cycle back instead into the pdo...
            PersistableDataObject pdo = null;
            // Default operation OTHER sends the refresh down the non-create path.
            PersistenceOperation op = PersistenceOperation.OTHER;
            String uri = io.getReference().getTargetURI().toString();
            if(hasSecondary) {
                for(CommandObject cmd : command.secondaryCommands) {
                    if(cmd.commandReceiver instanceof PersistableDataObject && uri.equals(((PersistableDataObject)cmd.commandReceiver).getTargetURI().toString())) {
                        pdo = (PersistableDataObject)cmd.commandReceiver;
                        op = cmd.operation;
                        break;
                    }
                }
            }

            // if no command, then directly apply them to the pdo.
            if(pdo == null) {
                // Loop stops at the first idle instance; an instance with a delegate is only kept
                // as a fallback when getCDOMutablePdo is not null.
                synchronized (s_objects) {
                    // prefer an instance without delegate, otherwise take one with a mutable CDO
                    List<WeakReference<PersistableDataObject>> refs = s_objects.get(uri);
                    if(refs != null) {
                        for (WeakReference<PersistableDataObject> wr : refs) {
                            PersistableDataObject ref = wr.get();
                            if(ref != null) {
                                if(ref.getDelegate() == null) {
                                    pdo = ref;
                                    break;
                                }
                                if(ref.getCDOMutablePdo() != null) {
                                    pdo = ref;
                                }
                            }
                        }
                    }
                }
            }

            if(pdo != null) {
                if(!alreadyCloned) {
                    // Before the first delete the loop switches to a new DataList built from the
                    // input, and keeps working on that one.
                    invalidated = new DataList<>(invalidated);
                    alreadyCloned = true;
                }

                synchronized (s_objects) {
                    // The result carries only the working invalidated list, so handleInvalidated
                    // inside the refresh also processes every entry still in it, the current one
                    // included. The instance's own current version is passed as the before-request
                    // version.
                    TransactionCommandResult result = new TransactionCommandResult();
                    result.setInvalidated(invalidated);
                    refreshPersistableDataObject(pdo, result, op, pdo.getRevision(), pdo.getMinorRevision());
                }

                // and remove
                invalidated.delete(i);
                --i;
                --size;
            }
        }
    }

    /////////////////////////////////////////////////////////////
    // Secondary Values

    public static PersistableDataObject getSecondaryValue(final String uri) {
        // Returns the cached secondary value for the URI, or null. Eviction only happens during
        // housekeeping, so an entry may be older than one minute.
        TimestampInfo info;
        synchronized (s_secondaryValueInfos) {
            info = s_secondaryValueInfos.get(uri);
        }
        return info != null ? info.pdo : null;
    }

    /**
     * A fresh read supersedes any cached secondary value, so the cache entry is dropped before the
     * object is registered.
     */
    public static void refreshFromRead(PersistableDataObject pdo) {
        synchronized (s_secondaryValueInfos) {
            s_secondaryValueInfos.remove(pdo.getTargetURI().toString());
        }
        registerPDO(pdo);
    }

    /**
     * Registers each persistable object inside every group; other items are ignored.
     */
    public static void refreshFromQuery(N4GroupsResult<?> res) {
        for(Group gr : res.getItems()) {
            for(Object obj : gr.getItems()) {
                if(obj instanceof PersistableDataObject) {
                    registerPDO((PersistableDataObject) obj);
                }
            }
        }
    }

    /**
     * Registers each persistable item of a flat result; other items are ignored.
     */
    public static void refreshFromQuery(N4ItemsResult<?> res) {
        for(Object obj : res.getItems()) {
            if(obj instanceof PersistableDataObject) {
                registerPDO((PersistableDataObject) obj);
            }
        }
    }

    /**
     * Applies a command result to the object, its mutable CDO and a clone named target, then
     * propagates to other registered instances. The before-request revision pair is the version
     * the command was sent against and decides which other instances can take the server changes
     * incrementally. Secondary values and invalidations from the result are handled last.
     */
    public static void refreshPersistableDataObject(PersistableDataObject persistableDataObject,
            TransactionCommandResult result, PersistenceOperation operation,
            long ressourceRevisionBeforeRequest, long resourceMinorRevision) {
        N4Log.v(LOG_TAG, "refreshPersistableDataObject");

        long newRevision;
        // Revision and minor revision fall back to the object's current values when the result
        // gives none.
        if(result.getUpdateRevision() != null) {
            newRevision = result.getUpdateRevision();
        } else {
            newRevision = persistableDataObject.getRevision();
        }
        long newMinorRevision;
        if(result.getUpdateMinorRevision() != null) {
            newMinorRevision = result.getUpdateMinorRevision();
        } else {
            newMinorRevision = persistableDataObject.getMinorRevision();
        }

        // May be null; each write below to the CDO is guarded for that.
        PersistableDataObject cdo = persistableDataObject.getCDOMutablePdo();

        PersistableDataObject target;
        DataList<Change> serverChanges;
        List<VersionDelta> versionDeltas;
        Object value = result.getValue();
        PersistableDataObject resultObject;
        // A persistable result value is registered first, which can already refresh older idle
        // instances with the same URI.
        if(value instanceof PersistableDataObject) {
            resultObject = (PersistableDataObject) value;
            registerPDO(resultObject);
        } else {
            resultObject = null;
        }

        // Create operations ignore out-of-sync info, because the object has just been added.
        if(PersistenceOperation.CREATE == operation) {
            // For Document and ContactBase results the returned object's state is copied into the
            // original and CDO. serverChanges stays null, so no propagation to other instances
            // happens.
            if(resultObject != null && (resultObject instanceof Document || resultObject instanceof ContactBase)) {
                persistableDataObject.updateFrom(resultObject, true);
                if(cdo != null) {
                    cdo.updateFrom(resultObject, true);
                }
                target = resultObject;
                serverChanges = null;
            } else {
                // Other creates apply the server changes to the original, and to a CDO if present
                // with a warning, while change tracking ignores them. A copied change list is kept
                // for propagation.
                if(result.getServerChanges() != null) {
                    EditSetThreadLocal.addIgnoreForChangeTraking(persistableDataObject);
                    Change.applyToObjects(result.getServerChanges().getChanges(), persistableDataObject, null);
                    if(cdo != null) {
                        N4Log.w(LOG_TAG, "Create command with mutable CDO?");
                        EditSetThreadLocal.addIgnoreForChangeTraking(cdo);
                        Change.applyToObjects(result.getServerChanges().getChanges(), cdo, null);
                        EditSetThreadLocal.removeIgnoreForChangeTraking(cdo);
                    }
                    EditSetThreadLocal.removeIgnoreForChangeTraking(persistableDataObject);

                    serverChanges = result.getServerChanges().getChanges().stream().collect(DataList.toDataList());
                } else {
                    serverChanges = null;
                }

                // Without a result object the propagation source is a clone made with registration
                // suppressed; the flag is restored in finally even if cloning throws.
                if(resultObject == null) {
                    boolean olo = PersistenceCoordinatorThreadLocal.setIgnoreRegistration(true);
                    try {
                        target = (PersistableDataObject) persistableDataObject.cloneObject();
                    } finally {
                        PersistenceCoordinatorThreadLocal.setIgnoreRegistration(olo);
                    }
                } else {
                    target = resultObject;
                }
            }

            // update revision info, if set.
            if(result.getUpdateRevision() != null && newRevision != persistableDataObject.getRevision()) {
                persistableDataObject.setPropertyValueWithoutChangeEvent("revision", newRevision);
                if(cdo != null) {
                    cdo.setPropertyValueWithoutChangeEvent("revision", newRevision);
                }
            }
            if(result.getUpdateMinorRevision() != null && newMinorRevision != persistableDataObject.getMinorRevision()) {
                persistableDataObject.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
                if(cdo != null) {
                    cdo.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
                }
            }

            versionDeltas = null;
        } else {
            // Non-create path runs under the registry lock so other instances cannot change
            // mid-update.
            synchronized (s_objects) {
                String uri;
                List<WeakReference<PersistableDataObject>> others;
                boolean any = false;
                // Only when more than one instance of the result's URI is registered, which at
                // this point includes the result itself. TRANSIENT instances are filled from the
                // result, and the result is announced as created exactly when at least one was
                // filled.
                if (resultObject != null) {
                    uri = resultObject.getTargetURI().toString();
                    others = s_objects.get(uri);
                    if (others != null && 1 < others.size()) {
                        for (WeakReference<PersistableDataObject> obj : others) {
                            PersistableDataObject pdo = obj.get();
                            if (pdo != null) {
                                if (ObjectState.TRANSIENT == pdo.getObjectState()) {
                                    // just update...
                                    pdo.updateFrom(resultObject, true);
                                    any = true;
                                }
                            }
                        }

                    }
                    // notify that we have this object now.
                    anticipate(resultObject, any);
                }

                // clone current object to apply changes to as well
                boolean olo = PersistenceCoordinatorThreadLocal.setIgnoreRegistration(true);
                try {
                    target = (PersistableDataObject) persistableDataObject.cloneObject();
                } finally {
                    PersistenceCoordinatorThreadLocal.setIgnoreRegistration(olo);
                }

                if (result.getServerChanges() != null) {
                    EditSetThreadLocal.addIgnoreForChangeTraking(cdo);
                    DataList<Change> changes = result.getServerChanges().getChanges();
                    // The original is applied with the CDO as update target, which per the inline
                    // note includes out-of-sync changes; the clone gets the plain changes.
                    Change.applyToObjects(changes, persistableDataObject, cdo); // this will include Out-Of-Sync changes
                    Change.applyToObjects(changes, target, null);
                    serverChanges = changes.stream().collect(DataList.toDataList()); // we clone the list just to have it sure the original does not refer to persistableDataObject anymore !
                    EditSetThreadLocal.removeIgnoreForChangeTraking(cdo);
                } else {
                    serverChanges = null;
                }

                // Out-of-sync branch: the server reports changes unknown here. Target version
                // keeps the object's current revision and takes the sync minor revision. The delta
                // runs from the before-request version to that target and carries the sync
                // changes. It is stored on the original and CDO, and the clone is moved to the
                // target version.
                if (result.getOutOfSync() != null && result.getOutOfSync() && result.getSyncChanges() != null) {
                    /*
                    OK, so this means nothing less than that we have a change on server we do not even know
                     */
                    newRevision = persistableDataObject.getRevision();
                    newMinorRevision = result.getSyncMinorRevision();

                    versionDeltas = new ArrayList<>();
                    VersionDelta versionDelta = new VersionDelta();
                    versionDelta.setBaseRevision(ressourceRevisionBeforeRequest);
                    versionDelta.setBaseMinorRevision(resourceMinorRevision);
                    versionDelta.setTargetRevision(newRevision);
                    versionDelta.setTargetMinorRevision(newMinorRevision);
                    versionDelta.setDelta(result.getSyncChanges());
                    versionDeltas.add(versionDelta);

                    if(serverChanges == null) {
                        serverChanges = new DataList<>();
                    }
                    // Server changes are applied to the clone again and the propagation list is
                    // re-copied from them; without server changes an empty list is used, so
                    // propagation still runs.
                    if(result.getServerChanges() != null) {
                        // apply the server changes to target once more and take a fresh copy of them
                        DataList<Change> list = result.getServerChanges().getChanges();
                        Change.applyToObjects(list, target, null);
                        serverChanges = list.stream().collect(DataList.toDataList());
                    }

                    persistableDataObject.setOutOfSyncDelta(versionDelta);
                    if(cdo != null) {
                        cdo.setOutOfSyncDelta(versionDelta);
                    }

                    setRevision(target, newRevision, newMinorRevision);
                } else {
                    // no out-of-sync information, so reset the out-of-sync delta
                    persistableDataObject.setOutOfSyncDelta(null);
                    if(cdo != null) {
                        cdo.setOutOfSyncDelta(null);
                    }

                    // TODO: maybe we do this on _all_ PDOs ?
                    if(result.getUpdateRevision() != null) {
                        setRevision(persistableDataObject, newRevision, newMinorRevision);
                        if(cdo != null) {
                            setRevision(cdo, newRevision, newMinorRevision);
                        }
                        setRevision(target, newRevision, newMinorRevision);
                    }

                    // here no out-of-sync
                    versionDeltas = null;
                }
            }
        }

        N4Log.v(LOG_TAG, "refreshPersistableDataObject - changes applied");
        // Propagation needs a change list. The original is passed as out-of-scope so neither it
        // nor its CDO is touched a second time.
        if (serverChanges != null) {
            // refresh all other references from target.
            refreshPDOs(target, persistableDataObject, serverChanges, ressourceRevisionBeforeRequest, resourceMinorRevision, newRevision, newMinorRevision, versionDeltas);
        }

        N4Log.v(LOG_TAG, "refreshPersistableDataObject - call registerSecondary");
        // A DataMap result value is searched for secondary objects, as is the explicit secondary
        // value.
        if (value instanceof DataMap) {
            registerSecondaryValue(value);
        }

        // now handle secondary values added by frontend
        registerSecondaryValue(result.getSecondaryValue());

        N4Log.v(LOG_TAG, "refreshPersistableDataObject - call handleInvalidated");
        // Invalidations run last, after this object's own state is settled.
        handleInvalidated(result.getInvalidated());
        N4Log.v(LOG_TAG, "refreshPersistableDataObject - done");
    }

    /**
     * Only errors carrying sync changes have an effect: the object is behind the server. A delta
     * from its current version to the sync version is stored on it and its CDO, and the sync
     * changes are propagated with this object as source and nothing out of scope.
     */
    public static void refreshPersistableDataObject(PersistableDataObject persistableDataObject, CommandError e) {
        if (e.getSyncChanges() != null) {
            long revision = persistableDataObject.getRevision();
            long minorRevision = persistableDataObject.getMinorRevision();
            long syncRevision = e.getSyncRevision();
            long syncMinorRevision = e.getSyncMinorRevision();

            VersionDelta versionDelta = new VersionDelta();
            versionDelta.setBaseRevision(revision);
            versionDelta.setBaseMinorRevision(minorRevision);
            versionDelta.setTargetRevision(syncRevision);
            versionDelta.setTargetMinorRevision(syncMinorRevision);
            versionDelta.setDelta(e.getSyncChanges());

            persistableDataObject.setOutOfSyncDelta(versionDelta);
            if(persistableDataObject.getCDOMutablePdo() != null) {
                persistableDataObject.getCDOMutablePdo().setOutOfSyncDelta(versionDelta);
            }
            refreshPDOs(persistableDataObject, null, e.getSyncChanges().getChanges(), revision, minorRevision, syncRevision, syncMinorRevision, null);
        }
    }

    /**
     * Pushes an update to every other live instance of the source's URI, excluding the source, the
     * out-of-scope object and that object's mutable CDO. The registry lock is held for the whole
     * pass. The versionDeltas list may be extended here, so the caller's list gains any deltas
     * created.
     */
    private static void refreshPDOs(PersistableDataObject sourceObject, PersistableDataObject outOfScope, DataList<Change> changes,
            long ressourceRevisionBeforeRequest, long resourceMinorRevision,
            long newRevision, long newMinorRevision,
            List<VersionDelta> versionDeltas) {

        List<PersistableDataObject> others = null;

        // the lock is held for the whole refresh
        synchronized(s_objects) {
            List<WeakReference<PersistableDataObject>> rawOthers = s_objects.get(sourceObject.getTargetURI().toString());

            // A list of one means only the source itself is registered, so nothing is gathered.
            if (rawOthers != null && 1 < rawOthers.size()) {

                for (WeakReference<PersistableDataObject> wr : rawOthers) {
                    PersistableDataObject other = wr.get();
                    if (other != null && other != sourceObject && other != outOfScope) {
                        if (outOfScope == null || outOfScope.getCDOMutablePdo() == null || other != outOfScope.getCDOMutablePdo()) {
                            if(others == null) {
                                others = new ArrayList<>();
                            }
                            others.add(other);
                        }
                    }
                }
            }

            if(others == null) {
                return;
            }

            for (PersistableDataObject other : others) {
                long test = other.getRevision();
                long testMin = other.getMinorRevision();
                // Same rule as for notifications: only instances not newer than the update's
                // target are touched.
                if (0 <= versionDiff(test,testMin, newRevision,newMinorRevision)) {
                    // the update is at the same or a newer version than the other object
                    if (other.getDelegate() == null && !other.isOutOfSync()) {
                        // other uses change listener which of course detect changes we've just applied.
                        EditSetThreadLocal.addIgnoreForChangeTraking(other);
                        try {
                            // update it
                            if (testMin == resourceMinorRevision && test == ressourceRevisionBeforeRequest) {
                                // the object is the same version so no out of sync, apply the changes
                                // we set updateValue to null because we don't want to receive change info
                                Change.applyToObjects(changes, other, null);
                                other.setPropertyValue("revision", newRevision);
                                other.setPropertyValue("minorRevision", newMinorRevision);

                                other.setOutOfSyncDelta(null);
                                EditSetThreadLocal.removeIgnoreForChangeTraking(other);
                            } else {
                                // really out of sync
                                // todo: PDO.updateFrom should do a deep copy instead of just using what's referenced from updatedObject
                                other.updateFrom(sourceObject, true);
                                other.setOutOfSyncDelta(null);
                            }
                        } finally {
                            EditSetThreadLocal.removeIgnoreForChangeTraking(other);
                        }
                    } else {
                        // other is now out of sync. We have to do that because the server just
                        // told us "this has been changed" and there are probably changes
                        // which have been pending.
                        VersionDelta versionDelta = null;
                        if(versionDeltas != null) {
                            for(VersionDelta vd : versionDeltas) {
                                if(vd.getBaseMinorRevision() == testMin
                                        && vd.getBaseRevision() == test) {
                                    // we already know this change,
                                    // just forward the same thing for the next object
                                    versionDelta = vd;
                                    break;
                                }
                            }
                        }
                        if(versionDelta == null) {
                            versionDelta = new VersionDelta();
                            versionDelta.setBaseRevision(test);
                            versionDelta.setBaseMinorRevision(testMin);
                            versionDelta.setTargetRevision(newRevision);
                            versionDelta.setTargetMinorRevision(newMinorRevision);
                            if(versionDeltas == null) {
                                versionDeltas = new ArrayList<>();
                            }
                            versionDeltas.add(versionDelta);

                            // Same base as the request: the propagated changes form the delta.
                            // Otherwise the delta is the difference computed between source and
                            // instance, losing changes that cannot be combined.
                            if(resourceMinorRevision == testMin
                                    && ressourceRevisionBeforeRequest == test) {
                                // sources and others where at same revision before change, so we can
                                // just apply the recent changes on sync-changes.
                                versionDelta.setDelta(new ChangeSet(new DataList<>(changes)));
                            } else {
                                // another object is now modified, so get all same-revision changes
                                // from sourceObject and set them as the ones which did happen.
                                // this will take away changes by other object which are out-of-scope
                                // of this update in the out-of-sync object, but whatever, we can not
                                // combine those two properly anyway.
                                // Then the resulting Delta is what is still pending on other object...

                                versionDelta.setDelta(new ChangeSet(new DataList<>(sourceObject.calculateChangesBetween(other))));
                            }
                        }
                        handleOutOfSync(other, versionDelta);
                    }
                }
            }
        }
    }

    /**
     * Stores the delta, then resolves it. With a delegate, the delegate hears only on the
     * transition into out-of-sync, so repeated deltas do not notify twice. Without one, the
     * out-of-sync info is refreshed when it allows, else merged; null info means no action.
     */
    private static void handleOutOfSync(PersistableDataObject other, VersionDelta versionDelta) {
        boolean wasOutOfSync = other.isOutOfSync();
        other.setOutOfSyncDelta(versionDelta);

        if(other.getDelegate() != null) {
            if(!wasOutOfSync) {
                other.getDelegate().persistableDataObjectIsOutOfSync(other);
            }
        } else {
            // no delegate, so refresh or merge the out-of-sync info right away
            VersionInfo vi = other.getOutOfSyncInfo();
            if(vi != null) {
                if (vi.canRefresh()) {
                    vi.performRefresh();
                } else {
                    vi.performMerge();
                }
            }
        }
    }

    /**
     * Only entries with changes matter: those with a reference go to the object path, else those
     * with a companion-of go to the companion path.
     */
    private static void handleInvalidated(DataList<InvalidatedObject> invalidated) {
        if(invalidated != null) {
            for(InvalidatedObject io : invalidated) {
                if(io.getChanges() != null) {
                    // we have changes which must be applied
                    if (io.getReference() != null) {
                        registerInvalidatedObject(io);
                    } else if(io.getCompanionOf() != null) {
                        registerInvalidatedCompanionOf(io);
                    }
                }
            }
        }
    }

    /**
     * Applies the invalidation to registered instances sitting at the sync base (when there are
     * sync changes) or at the reference's display-info version. Without sync changes the sync base
     * is 0:0, so in practice the display-info test decides. Example: display info 4:1 with
     * instances at 4:1 and 3:0 updates only the first.
     */
    private static void registerInvalidatedObject(InvalidatedObject io) {
        // depending on the number of changes and existing PDOs, we register it
        // or we directly update the PDO...
        int changesCount = io.getChanges() != null ? io.getChanges().getChanges().size() : 0;
        final int syncChangesCount = io.getSyncChanges() != null ? io.getSyncChanges().getChanges().size() : 0;
        String uri = io.getReference().getRef();

        List<PersistableDataObject> pdos = null;
        boolean update = false;

        synchronized (s_objects) {
            List<WeakReference<PersistableDataObject>> refs = s_objects.get(uri);
            if (refs != null) {
                for(WeakReference<PersistableDataObject> wr : refs) {
                    PersistableDataObject pdo = wr.get();
                    if(pdo == null) {
                        continue;
                    }
                    if(pdos == null) {
                        pdos = new ArrayList<>();
                    }
                    pdos.add(pdo);
                }
            }

            // update the registered instances directly if possible
            if (pdos != null && changesCount + syncChangesCount > 0) {
                final long syncRevision = syncChangesCount > 0 ? io.getSyncBaseRevision() : 0;
                final long syncMinorRevision = syncChangesCount > 0 ? io.getSyncBaseMinorRevision() : 0;
                final DisplayInfo dis = io.getReference().getDisplayInfo();

                // Without display info the method returns before parking, so the entry is neither
                // applied nor stored.
                if(dis == null) {
                    N4Log.e(LOG_TAG, "Reference without any displayInfo: %s", io.getReference().getRef());
                    return;
                }

                final long disRev = dis.getRevision();
                final long disMinor = dis.getMinorRevision();

                for(PersistableDataObject pdo : pdos) {
                    long pdoRev = pdo.getRevision();
                    long pdoMinor = pdo.getMinorRevision();

                    // Also allow to apply stuff directly if PDO revision is exactly at
                    // start of sync changes OR at revision/minor revision of display info
                    if((pdoRev == syncRevision && pdoMinor == syncMinorRevision) ||
                            (pdoRev == disRev && pdoMinor == disMinor)) {
                        // we can directly update it
                        if(ObjectState.TRANSIENT == pdo.getObjectState()) {
                            update = true;
                        }
                        applyInvalidatedObject(io, pdo);
                    }
                }
            }
        }

        // if not already updated and there are no sync changes, we register the InvalidatedObject for later.
        if(!update && syncChangesCount == 0) {
            synchronized (s_invalidatedObjects) {
                s_invalidatedObjects.put(uri, io);
            }
        }
    }

    /**
     * Copies the companion list under its lock and applies outside it, so application never holds
     * s_companionOfs. The lookup key is the companion-of target URI string.
     */
    private static void registerInvalidatedCompanionOf(InvalidatedObject io) {
        List<WeakReference<ReferenceableDataObject>> comps;
        synchronized (s_companionOfs) {
            comps = s_companionOfs.get(io.getCompanionOf().getTargetURI().toString());
            if(comps != null) {
                comps = new ArrayList<>(comps);
            }
        }

        if(comps != null) {
            for(WeakReference<ReferenceableDataObject> wr : comps) {
                ReferenceableDataObject data = wr.get();
                if(data != null) {
                    applyInvalidatedCompanionOf(io, data);
                }
            }
        }
    }

    /**
     * Applies changes, then sync changes, while change tracking ignores them. Revision comes from
     * the entry when present. Minor revision comes from it too or is bumped by one, for example 3
     * becomes 4.
     */
    private static void applyInvalidatedObject(InvalidatedObject io, PersistableDataObject pdo) {
        N4Log.v(LOG_TAG, "applyInvalidatedObject");
        EditSetThreadLocal.addIgnoreForChangeTraking(pdo);
        if(io.getChanges() != null) {
            io.getChanges().applyTo(pdo);
        }

        if(io.getSyncChanges() != null) {
            io.getSyncChanges().applyTo(pdo);
        }

        EditSetThreadLocal.removeIgnoreForChangeTraking(pdo);

        if (io.getUpdateRevision() != null) {
            pdo.setPropertyValueWithoutChangeEvent("revision", io.getUpdateRevision());
        }

        // without an update minor revision, the minor revision is increased
        if(io.getUpdateMinorRevision() != null) {
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", io.getUpdateMinorRevision());
        } else {
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", pdo.getMinorRevision()+1);
        }

        // TRANSIENT objects still at -1 in either field get 1:1. A non-transient object ending at
        // 1:1 is announced as created as well.
        boolean created = ObjectState.TRANSIENT == pdo.getObjectState();

        // If the object is created, we have to set the initial revision
        // information to 1.
        // An object at revision 1/1 is treated as created as well.
        if(created && (-1L == pdo.getRevision() || -1L == pdo.getMinorRevision())) {
            setRevision(pdo, 1, 1);
        } else if(!created && 1L==pdo.getRevision() && 1L==pdo.getMinorRevision()) {
            created = true;
        }

        anticipate(pdo, created);
        N4Log.v(LOG_TAG, "applyInvalidatedObject done");
    }

    /**
     * Resolves the owning object: the data itself, or the parent PDO of an IdentifiableDataObject;
     * other types are ignored. Only plain changes are applied here, then the minor revision is
     * bumped and the owner announced as modified.
     */
    private static void applyInvalidatedCompanionOf(InvalidatedObject io, ReferenceableDataObject data) {
        // get PDO
        PersistableDataObject pdo;
        if(data instanceof PersistableDataObject) {
            pdo = (PersistableDataObject) data;
        } else if(data instanceof IdentifiableDataObject) {
            pdo = ((IdentifiableDataObject)data).getParentPDO();
        } else {
            pdo = null;
        }

        if(pdo != null) {
            if(io.getChanges() != null) {
                EditSetThreadLocal.addIgnoreForChangeTraking(pdo);
                io.getChanges().applyTo(pdo);
                EditSetThreadLocal.removeIgnoreForChangeTraking(pdo);
            }

            // increase the minor revision
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", pdo.getMinorRevision()+1);

            anticipate(pdo, false);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////
    // private
    ///////////////////////////////////////////////////////////////////////////////////////

    private static class TimestampInfo {
        /**
         * Strong reference, so the object stays reachable for as long as the entry is held.
         */
        final PersistableDataObject pdo;
        final long timestamp;
        /**
         * Entry's URI is computed on first match and cached; the argument's URI is computed on
         * every call.
         */
        private String m_targetURI;

        TimestampInfo(PersistableDataObject _pdo) {
            pdo = _pdo;
            timestamp = System.currentTimeMillis();
        }

        boolean matchPDO(PersistableDataObject _pdo) {
            if(m_targetURI == null) {
                m_targetURI = pdo.getTargetURI().toString();
            }
            return m_targetURI.equals(_pdo.getTargetURI().toString());
        }
    }

    /**
     * Replaces any entry for the URI. Every tenth add sweeps out entries older than 60 s, for
     * example at time 200000 entries stamped before 140000 go. The entry-set iteration happens
     * while holding the map's monitor, as a synchronized map requires.
     */
    private static void addSecondaryValue(PersistableDataObject pdo) {
        final TimestampInfo info = new TimestampInfo(pdo);
        synchronized (s_secondaryValueInfos) {
            s_secondaryValueInfos.put(pdo.getTargetURI().toString(), info);
            ++s_secondaryValueAddCounter;
            if(s_secondaryValueAddCounter % SecondaryValueHouseKeeping == 0) {
                // time to remove some
                long maxTime = System.currentTimeMillis() - SecondaryValueCacheTime;
                Iterator<Map.Entry<String, TimestampInfo>> iter = s_secondaryValueInfos.entrySet().iterator();
                while(iter.hasNext()) {
                    Map.Entry<String, TimestampInfo> cur = iter.next();
                    if(cur.getValue().timestamp < maxTime) {
                        iter.remove();
                    }
                }
            }
        }
    }


    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void registerSecondaryValue(Object obj) {
        if(obj == null) {
            return;
        }

        if(obj instanceof PersistableDataObject) {
            PersistableDataObject pdo = (PersistableDataObject) obj;
            registerPDO(pdo);

            // although this is a secondary value, we have to add it for anticipation reasons
            // so if there is any question for that pdo later.
            addSecondaryValue(pdo);
            anticipate(pdo, true);
        }

        // if it is a collection of some sorts, we have to dig deeper.
        else if(obj instanceof List) {
            for(Object o : (List)obj) {
                registerSecondaryValue(o);
            }
        } else if(obj instanceof Map) {
            for(Object o : ((Map)obj).values()) {
                registerSecondaryValue(o);
            }
        } else if(obj instanceof DataList) {
            for(Object o : (DataList)obj) {
                registerSecondaryValue(o);
            }
        } else if(obj instanceof DataSet) {
            for(Object o : (DataSet)obj) {
                registerSecondaryValue(o);
            }
        } else if(obj instanceof DataMap) {
            for(Object o : ((DataMap)obj).values()) {
                registerSecondaryValue(o);
            }
        }

        // For N4Objects, drill down into all fields annotated with @NFON_READ
        // of the class hierarchy below N4Object.
        else if(obj instanceof N4Object) {
            Class<?> cls = obj.getClass();
            // Each pass handles one class's own declared fields, then climbs to the superclass;
            // both the loop test and the break stop before N4Object.
            while(cls != null && cls != N4Object.class) {
                for (Field f : cls.getDeclaredFields()) {
                    NFON_READ read = f.getAnnotation(NFON_READ.class);
                    if (read != null) {
                        f.setAccessible(true);
                        try {
                            registerSecondaryValue(f.get(obj));
                        } catch (IllegalAccessException e) {

                        }
                    }
                }
                cls = cls.getSuperclass();
                if(cls == null || cls == N4Object.class) {
                    break;
                }
            }
        }
    }

    /**
     * sets Revision and MinorRevision without firing change events.
     *
     * @param target the object to update
     * @param newRevision the revision to set
     * @param newMinorRevision the minor revision to set
     */
    private static void setRevision(PersistableDataObject target, long newRevision, long newMinorRevision) {
        target.setPropertyValueWithoutChangeEvent("revision", newRevision);
        target.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
    }

    /**
     * Sign shows whether the second version is newer, and the major revision dominates. Examples:
     * (5,9) to (6,0) gives 1, (5,2) to (5,7) gives 5, (6,0) to (5,9) gives -1. Callers only test
     * against zero.
     */
    private static long versionDiff(long rev1, long minor1, long rev2, long minor2) {
        long ret = rev2 - rev1;
        if(0==ret) {
            return minor2 - minor1;
        }
        return ret;
    }
}
