/*
 * Holds the time-based resource being edited as a mutable copy obtained from the inherited edit
 * set, while the edit set keeps the original. Every constructor except the copy constructor sets
 * the copy with observation off. All of those except the map constructor then let the subclass
 * load its fields from the copy before observation is turned back on. The original stays reachable
 * through getImmutablePdo, and notification changes reach both objects without change events.
 * Equality, observation and serialization each handle the resource first and then defer to the
 * parent.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class TimeBasedResourceCDO_gen extends AbstractTimeBasedResourceCDO
		implements SupportsNFON {

	protected final static String PROPERTY_PDO = "pdo";
	private static final long serialVersionUID = 20170731142825736L;
	/**
	 * Default values, both false, for two inherited boolean properties, keyed by property name.
	 */
	private static final Map<String, Object> s_platformDefaultValues;

	static {
		s_platformDefaultValues = new HashMap<>();
		s_platformDefaultValues.put("hasConflicts", Boolean.FALSE);
		s_platformDefaultValues.put("outOfService", Boolean.FALSE);
	}

	/**
	 * After the edit-set constructors finish this holds the mutable copy; the copy constructor
	 * instead stores a clone of the source's value.
	 */
	@NFON_READ
	private TimeBasedResource m_pdo;

	/**
	 * Goes through change tracking with the old and new value; the constructors call it only while
	 * observation is off.
	 */
	protected void setPdo(TimeBasedResource value) {
		checkAndSetChangedValue(PROPERTY_PDO, m_pdo, value, v -> this.m_pdo = v);
	}

	/**
	 * Starts from a new empty resource, so the original in the edit set has default state and
	 * edits land on its mutable twin.
	 */
	protected TimeBasedResourceCDO_gen() {
		super();
		// Initialize mutable object for editing
		TimeBasedResource origObj = new TimeBasedResource();
		TimeBasedResource mutablePdo = m_editSet.getMutableObject(origObj);
		mutablePdo.setDelegate(getDefaultDelegate());

		// Observation stays off while the field is set and the subclass loads from it, so neither
		// step counts as an edit; switching it back on registers observation of the new resource
		// through observingChanged.
		observe(false);
		setPdo(mutablePdo);
		fromPDO();
		// register as observing
		observe(true);
	}

	protected TimeBasedResourceCDO_gen(final TimeBasedResource pdo) {
		super();
		// Only an original object is accepted, because the edit set derives the editable copy from
		// it below; a mutable clone raises IllegalArgumentException.
		if (pdo.isMutableClonedObject()) {
			throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
		}

		// Initialize mutable object for editing and original object for accessing original state
		TimeBasedResource mutablePdo = m_editSet.getMutableObject(pdo);
		mutablePdo.setDelegate(getDefaultDelegate());
		// The original gets the same delegate and a link to its mutable copy.
		pdo.setDelegate(getDefaultDelegate());
		pdo.setCDOMutablePdo(mutablePdo);

		observe(false);
		setPdo(mutablePdo);
		fromPDO();
		// register as observing
		observe(true);
	}

	public TimeBasedResourceCDO_gen(Boolean hasConflicts, Boolean outOfService) {
		super(hasConflicts, outOfService);
		// Initialize mutable object for editing
		TimeBasedResource origObj = new TimeBasedResource();
		TimeBasedResource mutablePdo = m_editSet.getMutableObject(origObj);
		mutablePdo.setDelegate(getDefaultDelegate());

		observe(false);
		setPdo(mutablePdo);
		fromPDO();
		// register as observing
		observe(true);
	}

	/**
	 * Copies the inherited state first, then clones the resource by copyMode without the edit set
	 * or any change of observation.
	 */
	protected TimeBasedResourceCDO_gen(TimeBasedResourceCDO_gen bluePrint, int copyMode) {
		super(bluePrint, copyMode);
		m_pdo = N4Object.cloneCopy(bluePrint.m_pdo, copyMode);
	}

	/**
	 * The parent reads the map first, then the pdo entry is removed from it. With an empty map or
	 * no such entry, a new empty resource becomes the original.
	 */
	public TimeBasedResourceCDO_gen(Map<String, Object> attributes) {
		super(attributes);
		if (!attributes.isEmpty()) {
			Object attrValue;
			attrValue = attributes.remove(PROPERTY_PDO);
			if (attrValue != null) {
				m_pdo = checkProperty(PROPERTY_PDO, null, (TimeBasedResource) attrValue);
			}
		}
		// create editable copy
		final TimeBasedResource origObj = this.getPdo() != null ? this.getPdo() : new TimeBasedResource();
		TimeBasedResource mutablePdo = m_editSet.getMutableObject(origObj);
		mutablePdo.setDelegate(getDefaultDelegate());
		origObj.setDelegate(getDefaultDelegate());
		origObj.setCDOMutablePdo(mutablePdo);

		observe(false);
		setPdo(mutablePdo);
		observe(true);
	}

	protected abstract void fromPDO();

	/**
	 * An object that is not a TimeBasedResourceCDO gives false, even if it extends this parent
	 * class.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		} else if ((other == null) || !(other instanceof TimeBasedResourceCDO)) {
			return false;
		}
		return attributesEquals((TimeBasedResourceCDO) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		} else if ((other == null) || !(other instanceof TimeBasedResourceCDO)) {
			return false;
		}
		return attributesEquals((TimeBasedResourceCDO) other, false);
	}

	/**
	 * The held resources are compared first, and a mismatch returns false before the inherited
	 * attributes are compared.
	 */
	protected boolean attributesEquals(TimeBasedResourceCDO_gen other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Looks up the original that the edit set pairs with the mutable copy, so the result shows the
	 * state before local edits.
	 */
	public TimeBasedResource getImmutablePdo() {
		return m_editSet.getImmutableObject(getPdo());
	}

	/**
	 * The same changes and revision numbers go to both the original and the edited copy, so the
	 * two do not differ on them when a change batch is later built from their differences.
	 */
	public void applyNotificationChanges(DataList<Change> changes, long revision, long minorRevision) {
		TimeBasedResource pdo = getPdo();
		TimeBasedResource originalPdo = m_editSet.getImmutableObject(pdo);
		// apply the changes to both objects without raising change events
		m_editSet.executeWithoutChanges(v -> {
			Change.applyToObjects(changes, originalPdo, pdo);
			pdo.setPropertyValueWithoutChangeEvent("revision", revision);
			pdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
			originalPdo.setPropertyValueWithoutChangeEvent("revision", revision);
			originalPdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
		});
	}

	public TimeBasedResource getPdo() {
		return m_pdo;
	}

	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_PDO, m_pdo);
		super.observingChanged(observing);
	}

	/**
	 * A null resource is left out; the resource is written before the inherited fields.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_pdo != null) {
			serializer.serializeValue("pdo", m_pdo);
		}
		super.serializeToNFON(serializer);
	}

}
