package com.n4.framework.model.versioning;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToThreadLocal;
import com.n4.framework.model.persistence.ChangeSet;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.model.persistence.ContextForChangeApplyTo;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;
import com.n4.framework.util.N4MessageDispatcherQueue;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class containing information about a newer server version of an object and the changes the server has made.
 * It also provides methods to merge local and server changes.
 */
public class VersionInfo<T extends PersistableDataObject> implements N4MessageDispatcherConsumer {

	private static final String [] SELECTORS_OF_INTERNALCHANGE = {"updatedOn", "updatedByUserRep", "updatedByApp", "revision", "minorRevision", "id", "createdOn", "createdByUserRep", "createdByApp"};
	
	private List<Difference<T>> m_differences;

	private List<Change> m_internalChanges;

	private boolean m_invalid;

	private T m_localPDO;

	private long m_serverRevision;

	private long m_serverMinorRevision;

	private ChangeSet m_serverChanges;

	public VersionInfo(T localPDO, long serverRevision, long serverMinorRevision,
			ChangeSet serverChanges) {
		super();
		m_localPDO = localPDO;
		m_serverRevision = serverRevision;
		m_serverMinorRevision = serverMinorRevision;
		m_serverChanges = serverChanges;
		// Listen to object. Will invalidate this object when the local object is changed.
		N4MessageDispatcher.getInstance().addObserver(this, this, "PersistableDataObjectModifiedNotification");
	}
	
	public long getServerRevision() {
		return m_serverRevision;
	}
	
	public long getServerMinorRevision() {
		return m_serverMinorRevision;
	}
	
	public boolean getInvalid() {
		return m_invalid;
	}

	@Override
	public void handleDispatcherMessage(N4DispatcherMessage message) {
		// Identity comparison. Any modification notification for the local object permanently
		// invalidates this instance.
		if (message.object == m_localPDO) {
			setInvalid();
		}
	}
	
	/**
	 * m_invalid is never reset. From here on every method that calls checkInvalid throws.
	 */
	private void setInvalid() {
		m_invalid = true;
		if (null != m_differences) {
			for (Difference<T> difference : m_differences) {
				difference.setInvalid(true);
			}
		}
		N4MessageDispatcher.getInstance().removeObserver(this, "PersistableDataObjectModifiedNotification");
	}

	public boolean isSameRevision() {
		return m_localPDO.getRevision() == m_serverRevision && m_localPDO.getMinorRevision() == m_serverMinorRevision;
	}
	
	/**
	 * Only immutable objects can be refreshed. Mutable ones must go through merge.
	 */
	public boolean canRefresh() {
		checkInvalid("canRefresh");
		return isChangedOnServer() && m_localPDO.isImmutable();
	}

	public boolean performRefresh() {
		checkInvalid("performRefresh");
		if (!canRefresh()) {
			return false;
		}

		// Applying server values must not be recorded as local edits.
		EditSetThreadLocal.addIgnoreForChangeTraking(m_localPDO);
		Change.applyToObjects(m_serverChanges.getChanges(), m_localPDO, null);
		EditSetThreadLocal.removeIgnoreForChangeTraking(m_localPDO);

		// Set without events after the changes are applied, so isSameRevision becomes true for
		// this object.
		m_localPDO.setPropertyValueWithoutChangeEvent("revision", m_serverRevision);
		m_localPDO.setPropertyValueWithoutChangeEvent("minorRevision", m_serverMinorRevision);
		
		// Stop tracking the object
		m_localPDO.setOutOfSyncDelta(null);
		m_differences = null;
		m_localPDO.clearDisplayObjectOrInfo();
		// Observer removed before the notification is queued, so this object's own notification
		// cannot invalidate it.
		N4MessageDispatcher.getInstance().removeObserver(this, "PersistableDataObjectModifiedNotification");
		N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage("PersistableDataObjectModifiedNotification", m_localPDO));
		return true;
	}

	/**
	 * True only for a mutable object with at least one difference and no unresolved conflict.
	 */
	public boolean canMerge() {
		checkInvalid("canMerge");
		if (!m_localPDO.isImmutable()) {
			boolean any = false;
			for (Difference<T> difference : getAllDifferences()) {
				if (difference.getIsConflict() && !difference.getIsResolved()) {
					return false;
				}
				any = true;
			}
			return any;
		}
		return false;
	}

	public boolean performMerge() {
		checkInvalid("performMerge");
		// canMerge also builds m_differences through getAllDifferences, so the loop below never
		// sees null.
		if (!canMerge()) {
			return false;
		}

		// Applying server values must not be recorded as local edits.
		EditSetThreadLocal.addIgnoreForChangeTraking(m_localPDO);

		// Collects the change events produced while applying, so listeners are called once with a
		// single combined event after the consumer is unset.
		ChangeApplyToThreadLocal changeEventConsumer = new ChangeApplyToThreadLocal(m_localPDO);
		ChangeApplyToThreadLocal.setChangeEventConsumer(changeEventConsumer);
		ContextForChangeApplyTo ctxt = new ContextForChangeApplyTo();
		
		// Apply the differences that do not keep the local value...
		for (Difference<T> difference : m_differences) {
			// USE_SERVER changes are applied with a context that collects the DataSets whose keys
			// changed. Those sets are told once all changes are applied.
			if (ConflictResolution.USE_LOCAL != difference.getResolution()) {
				Change change = new Change(
						chgOp2ChgType(difference.getFinalOperation()), 
						difference.getSelector(), 
						difference.getBaseValue(), 
						difference.getFinalValue());
				if (ConflictResolution.USE_SERVER == difference.getResolution()) {
					change.applyTo(m_localPDO, ctxt);
				}
				else {
					change.applyTo(m_localPDO);
				}
			}
		}
		
		// Apply internal changes
		if (null != m_internalChanges) {
			for (Change change : m_internalChanges) {
				change.applyTo(m_localPDO);
			}
		}
		
		m_differences = null;
		ChangeApplyToThreadLocal.unsetChangeEventConsumer();
		
		// Notify local change
		ChangeEvent changeEvent = changeEventConsumer.getChangeEvent();
		if (null != changeEvent) {
			m_localPDO.callListeners(changeEvent);
		}

		EditSetThreadLocal.removeIgnoreForChangeTraking(m_localPDO);

		// Notify changes sets related to server changes
		if (!ctxt.pkeysChangedSets.isEmpty()) {
			for (Map.Entry<String, DataSet<?>> entry : ctxt.pkeysChangedSets.entrySet()) {
				entry.getValue().serverChangesDone(entry.getKey());
			}
		}
		m_localPDO.clearDisplayObjectOrInfo();
		// Stop tracking the object
		m_localPDO.setOutOfSyncDelta(null);
		// Observer removed before the notification is queued, so this object's own notification
		// cannot invalidate it.
		N4MessageDispatcher.getInstance().removeObserver(this, "PersistableDataObjectModifiedNotification");
		N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage("PersistableDataObjectModifiedNotification", m_localPDO));
		return true;
	}

	public boolean hasServerChangeFor(String selector) {
		checkInvalid("hasServerChangeFor");
		for (Change change : m_serverChanges.getChanges()) {
			if (change.matchSelector(selector, true)) {
				return true;
			}
		}
		return false;
	}

	public Change getServerChangeFor(String selector) {
		checkInvalid("getServerChangeFor");
		
		// Make a list of changes so that we can update the list and do the compacting 
		// locally instead of directly on the server change set (to avoid side effects).
		List<Change> changes = new ArrayList<>();
		for (Change change : m_serverChanges.getChanges()) {
			changes.add(change);
		}

		String oldValue = null;
		String compactSelector = "";
		Iterator<Change> it = changes.iterator();
		while (it.hasNext()) {
			Change change = it.next();
			// An exact selector match wins outright. Otherwise the longest common path with any
			// change is used, together with that change's old value. A compactSelector of "" means
			// nothing matched and null is returned.
			if (selector.equals(change.getSelector())) {
				// Found an exact match...
				compactSelector = selector;
				oldValue = change.getOldValue();
				break;
			}
			String commonPath = PathSelector.commonPath(selector, change.getSelector());
			if (null != commonPath && commonPath.length() > compactSelector.length()) {
				compactSelector = commonPath;
				oldValue = change.getOldValue();
			}
		}
		if (compactSelector.length() > 0) {
			return getCompactedChange(compactSelector, oldValue, changes);
		}
		return null;
	}

	public boolean hasConflicts() {
		checkInvalid("hasConflicts");
		for (Difference<T> difference : getAllDifferences()) {
			if (difference.getIsConflict()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasUnresolvedConflicts() {
		checkInvalid("hasUnresolvedConflicts");
		for (Difference<T> difference : getAllDifferences()) {
			if (difference.getIsConflict() && !difference.getIsResolved()) {
				return true;
			}
		}
		return false;
	}

	public List<Difference<T>> getConflicts() {
		checkInvalid("getConflicts");
		List<Difference<T>> result = new ArrayList<>();
		for (Difference<T> difference : getAllDifferences()) {
			if (difference.getIsConflict()) {
				result.add(difference);
			}
		}
		return result;
	}

	public List<Difference<T>> getUnresolvedConflicts() {
		checkInvalid("getUnresolvedConflicts");
		List<Difference<T>> result = new ArrayList<>();
		for (Difference<T> difference : getAllDifferences()) {
			if (difference.getIsConflict() && !difference.getIsResolved()) {
				result.add(difference);
			}
		}
		return result;
	}

	public List<Difference<T>> getAllDifferences() {
		checkInvalid("getAllDifferences");
		// Cached. Rebuilt only when nothing was computed yet or the first cached difference is
		// flagged invalid. An empty result stays cached as is.
		if (null == m_differences || (!m_differences.isEmpty() && m_differences.get(0).getInvalid())) {
			m_differences = new ArrayList<>();
			m_internalChanges = new ArrayList<>();
			if (isChangedOnServer()) {
				if (!m_localPDO.isImmutable()) {
					List<Change> serverChanges = compactChanges(m_serverChanges);
					List<Change> localChanges = Collections.emptyList();
					// Add changes from the server first
					int i = serverChanges.size();
					while (i > 0) {
						Change serverChange = serverChanges.get(--i);
						// Bookkeeping selectors such as revision or updatedOn are not shown as
						// differences. They are kept aside and applied silently by performMerge.
						if (-1 != StringHelper.indexOf(SELECTORS_OF_INTERNALCHANGE, serverChange.getSelector())) {
							m_internalChanges.add(serverChange);
							serverChanges.remove(i);
							continue;
						}
						Change localChange = VersionInfo.getCompactedChange(serverChange.getSelector(), serverChange.getOldValue(), localChanges);
						if (null != localChange) {
							if (!isChangeOnNotConflictingSet(m_localPDO, localChange.getSelector())) {
								m_differences.add(0, new Difference<>(
										serverChange.getSelector(), 
										true, 
										false, 
										serverChange.oldValueAsValue(), 
										VersionInfo.chgType2ChgOp(serverChange.getChangeType()), 
										serverChange.valueAsValue(), 
										VersionInfo.chgType2ChgOp(localChange.getChangeType()), 
										localChange.valueAsValue()));
								serverChanges.remove(i);
								if (localChanges.isEmpty()) {
									break;
								}
							}
						}
					}
					// Add changes from the local object
					if (!serverChanges.isEmpty() && !localChanges.isEmpty()) {
						i = localChanges.size();
						while (i > 0) {
							Change localChange = localChanges.get(--i);
							Change serverChange = VersionInfo.getCompactedChange(localChange.getSelector(), localChange.getOldValue(), serverChanges);
							if (null != serverChange) {
								if (!isChangeOnNotConflictingSet(m_localPDO, serverChange.getSelector())) {
									m_differences.add(0, new Difference<>(
											localChange.getSelector(), 
											true, 
											false, 
											localChange.oldValueAsValue(), 
											VersionInfo.chgType2ChgOp(serverChange.getChangeType()), 
											serverChange.valueAsValue(), 
											VersionInfo.chgType2ChgOp(localChange.getChangeType()), 
											localChange.valueAsValue()));
									localChanges.remove(i);
									if (serverChanges.isEmpty()) {
										break;
									}
								}
							}
						}
					}
					for (Change change : serverChanges) {
						Object value = change.valueAsValue();
						ChangeOperation op = VersionInfo.chgType2ChgOp(change.getChangeType());
						m_differences.add(new Difference<>(change.getSelector(), 
								false, 
								true, 
								change.oldValueAsValue(), 
								ConflictResolution.USE_SERVER, 
								op, 
								value));
					}
					for (Change change : localChanges) {
						Object value = change.valueAsValue();
						ChangeOperation op = VersionInfo.chgType2ChgOp(change.getChangeType());
						m_differences.add(new Difference<>(change.getSelector(), 
								false, 
								true,
								change.oldValueAsValue(),
								ConflictResolution.USE_LOCAL, 
								op, 
								value));
					}
				}
				else {
					// Simply add the server changes
					for (Change change : m_serverChanges.getChanges()) {
						if (-1 != StringHelper.indexOf(SELECTORS_OF_INTERNALCHANGE, change.getSelector())) {
							m_internalChanges.add(change);
							continue;
						}
						Object value = change.valueAsValue();
						ChangeOperation op = VersionInfo.chgType2ChgOp(change.getChangeType());
						m_differences.add(new Difference<>(change.getSelector(), 
								false, 
								true, 
								change.oldValueAsValue(), 
								ConflictResolution.USE_SERVER, 
								op, 
								value));
					}
					
				}
			}
		}
		return m_differences;
	}
	
	/**
	 * Compares (revision, minorRevision) in order. Example: local 3.5 vs server 4.0 is changed,
	 * local 4.2 vs server 4.1 is not.
	 */
	private boolean isChangedOnServer() {
		long revision = m_localPDO.getRevision();
		long minorRevision = m_localPDO.getMinorRevision();
		return revision < m_serverRevision || (revision == m_serverRevision && minorRevision < m_serverMinorRevision);
	}
	
	private void checkInvalid(String methodName) {
		if (m_invalid) {
			throw new IllegalArgumentException(methodName + "() called on invalid VersionInfo");
		}
	}
	
	/**
	 * Compact the given set of changes. A compacted list contains at most one change for each selector.
	 * Changes to sub-fields are folded into the change of their parent field. Snapshot changes are skipped.
	 * 
	 * @param changeSet The set of changes to compact.
	 * @return the compacted list of Change objects. 
	 */
	public static List<Change> compactChanges(ChangeSet changeSet) {
		List<MutableChange> changes;
		if (null != changeSet) {
			changes = new ArrayList<>(changeSet.getChanges().size());
			for (Change change : changeSet.getChanges()) {
				if (ChangeType.SNAPSHOT_CREATED != change.getChangeType()) {
					changes.add(new MutableChange(change));
				}
			}
		}
		else {
			changes = new ArrayList<>();
		}
		List<Change> result = new ArrayList<>();
		int i = 0;
		int end = changes.size();
		while (i < end) {
			MutableChange change = changes.get(i);
			int j = i + 1;
			while (j < end) {
				MutableChange checked = changes.get(j);
				// Same selector: the later type and value win, the first old value is kept.
				// Example: "name" A to B then B to C compacts to A to C.
				if (checked.getSelector().equals(change.getSelector())) {
					if (change.isClone()) {
						change.setType(checked.getType());
						change.setValue(checked.getValue());
					}
					else {
						change = new MutableChange(checked.getSelector(), checked.getType(), checked.getValue(), change.getOldValue());
					}
					changes.set(i, change);
					changes.remove(j);
					end--;
					j--;
				}
				else if (PathSelector.matchSelector(checked.getSelector(), change.getSelector(), false)) {
					if (ChangeType.DELETED != change.getType()) {
						if (!change.isClone()) {
							change = new MutableChange(change.getSelector(), change.getType(), change.getValue(), change.getOldValue());
						}
						final MutableChange effectiveChecked = checked;
						// There is a subfield, apply subfield change to the value
						Change.applyToObject(change.getValue(), 
								PathSelector.subSelector(checked.getSelector(), change.getSelector()), 
								checked.getType(), 
								() -> effectiveChecked.getValue());
					}
					changes.remove(j);
					end--;
					j--;
				}
				else if (PathSelector.matchSelector(change.getSelector(), checked.getSelector(), false)) {
					// The checked change is on a parent field, undo the current change on its old value
					if (!checked.isClone()) {
						checked = new MutableChange(checked.getSelector(), checked.getType(), checked.getValue(), checked.getOldValue());
					}
					final MutableChange effectiveChange = change;
					Change.applyToObject(checked.getOldValue(), 
							PathSelector.subSelector(change.getSelector(), checked.getSelector()), 
							Change.getUndoTypeOfType(change.getType()), 
							() -> effectiveChange.getOldValue());
					changes.set(i, checked);
					changes.remove(j);
					end--;
					// Undo the other subfield changes of the parent field, between the current position and the parent...
					int k = j - 1;
					while (k > i) {
						MutableChange subChange = changes.get(k);
						if (PathSelector.matchSelector(subChange.getSelector(), checked.getSelector(), false)) {
							Change.applyToObject(checked.getOldValue(), 
									PathSelector.subSelector(subChange.getSelector(), checked.getSelector()), 
									Change.getUndoTypeOfType(subChange.getType()), 
									() -> subChange.getOldValue());
							changes.remove(k);
							end--;
						}
						k--;
					}
					// ...and before the current position
					int pos = i;
					k = i - 1;
					while (k >= 0) {
						MutableChange subChange = changes.get(k);
						if (PathSelector.matchSelector(subChange.getSelector(), checked.getSelector(), false)) {
							Change.applyToObject(checked.getOldValue(), 
									PathSelector.subSelector(subChange.getSelector(), checked.getSelector()), 
									Change.getUndoTypeOfType(subChange.getType()), 
									() -> subChange.getOldValue());
							changes.remove(k);
							end--;
							pos--;
						}
						k--;
					}
					// Continue with the parent change at its new position
					i = pos;
					change = checked;
					// Set so that the j++ below resumes the scan at pos + 1 against the parent
					// change.
					j = i;
				}
				j++;
			}
			if (change.isClone()) {
				// A clone that ends as DELETED with no old value (created then deleted) produces
				// no change at all.
				if (ChangeType.DELETED != change.getType() || null != change.getOldValue()) {
					result.add(new Change(change.getType(), change.getSelector(), change.getOldValue(), change.getValue()));
				}
			}
			else {
				result.add(change.m_change);
			}
			i++;
		}
		return result;
	}
	
	/**
	 * Calculate the compacted change for a given PathSelector.
	 * The change is calculated by combining all changes with the given selector and
	 * also all changes to subfields of that selector. The new value is calculated from
	 * the given old value and these changes.
	 * 
	 * Changes used to calculate the change are removed from the given list to allow
	 * the list to be use afterwards for a new calculation.
	 * 
	 * @param pathSelector The selector of the field to return a compacted change for.
	 * @param oldValue The old value of the field, or null.
	 * @param changes A list of changes. Changes that are used by this calculation are removed from this list.
	 * @return The compacted change for the given selector or null if there are no changes to the given selector or subfields,
	 * 			or if the field is deleted without an old value.
	 */
	public static Change getCompactedChange(String pathSelector, String oldValue, List<Change> changes) {
		int i = 0;
		int end = changes.size();
		MutableChange result = null;
		while (i < end) {
			Change serverChange = changes.get(i);
			if (pathSelector.equals(serverChange.getSelector())) {
				// This is a full change of the given selector
				if (null != result) {
					result.setType(serverChange.getChangeType());
					result.setValue(serverChange.valueAsValue());
				}
				else {
					// First and new value for the selector
					result = new MutableChange(serverChange.getSelector(), serverChange.getChangeType(), serverChange.valueAsValue(), null != oldValue ? NFON.parse(oldValue) : null);
				}
				changes.remove(i);
				end--;
			}
			else if (PathSelector.matchSelector(serverChange.getSelector(), pathSelector, false)) {
				Object oldObject;
				Object newObject;
				if (null == result) {
					if (null != oldValue) {
						// Parsed twice so the old and new values are separate objects.
						// applyToObject below mutates the new value only.
						oldObject = NFON.parse(oldValue);
						newObject = NFON.parse(oldValue);
					}
					else {
						oldObject = newObject = null;
					}
					// A sub-field change with no prior full change yields a MODIFIED of the whole
					// field, starting from its old value.
					result = new MutableChange(pathSelector, ChangeType.MODIFIED, newObject, oldObject);
				}
				// There is a subfield, apply subfield change to the value
				Change.applyToObject(result.getValue(), 
						PathSelector.subSelector(serverChange.getSelector(), pathSelector), 
						serverChange.getChangeType(), 
						() -> serverChange.valueAsValue());
				changes.remove(i);
				end--;
			}
			else {
				// Only non-matching changes advance i, because removal shifts the next change into
				// slot i.
				i++;
			}
		}
		if (null != result && (ChangeType.DELETED != result.getType() || null != result.getOldValue())) {
			return new Change(result.getType(), result.getSelector(), result.getOldValue(), result.getValue());
		}
		return null;
	}
	
	/**
	 * Types other than these three, such as SNAPSHOT_CREATED, map to null.
	 */
	private static ChangeOperation chgType2ChgOp(ChangeType chgType) {
		ChangeOperation result = null;
		switch (chgType) {
		case CREATED:
			result = ChangeOperation.ADDED;
			break;
		case DELETED:
			result = ChangeOperation.REMOVED;
			break;
		case MODIFIED:
			result = ChangeOperation.MODIFIED;
			break;
		}
		return result;
	}
	
	private static ChangeType chgOp2ChgType(ChangeOperation chgOp) {
		ChangeType result = null;
		switch (chgOp) {
		case ADDED:
			result = ChangeType.CREATED;
			break;
		case REMOVED:
			result = ChangeType.DELETED;
			break;
		case MODIFIED:
			result = ChangeType.MODIFIED;
			break;
		}
		return result;
	}

	/**
	 * Tells whether a change addresses a member of a DataSet of the given object.
	 * Such changes are not treated as conflicts.
	 * 
	 * @param pdo		The PDO to check against
	 * @param selector	The selector of the change handled by the conflict handler.
	 * 
	 * @return <code>true</code> If the last path component of the <code>selector</code> selects a member of a DataSet in the <code>pdo</code>.
	 * 			<code>false</code> Otherwise.
	 */
	private static boolean isChangeOnNotConflictingSet(Object pdo, String selector) {
		int pos;
		
		pos = selector.length();
		if ((pos > 0) && (']' == selector.charAt(--pos))) {
			return PathSelector.select(pdo, selector.substring(0, selector.lastIndexOf('['))) instanceof DataSet;
		}
		return false;
	}
	
	/**
	 * Either wraps a Change, read through to it, or holds its own fields (a "clone"). The setters
	 * only write the own fields, which the getters ignore while a Change is wrapped, so a change
	 * must be cloned before setType or setValue can have an effect.
	 */
	private static final class MutableChange
	{
		MutableChange(String selector, ChangeType type, Object value, Object oldValue)
		{
			m_selector = selector;
			m_type = type;
			m_value = value;
			m_oldValue = oldValue;
		}
		MutableChange(Change change)
		{
			m_change = change;
		}
		String getSelector() {
			return null != m_change ? m_change.getSelector() : m_selector;
		}
		ChangeType getType() {
			return null != m_change ? m_change.getChangeType() : m_type;
		}
		Object getValue() {
			return null != m_change ? m_change.valueAsValue() : m_value;
		}
		Object getOldValue() {
			return null != m_change ? m_change.oldValueAsValue() : m_oldValue;
		}
		void setType(ChangeType type) {
			m_type = type;
		}
		void setValue(Object value) {
			m_value = value;
		}
		boolean isClone() {
			return null == m_change;
		}
		
		
		private Change m_change;
		private String m_selector;
		private ChangeType m_type;
		private Object m_value;
		private Object m_oldValue;
	}
}
