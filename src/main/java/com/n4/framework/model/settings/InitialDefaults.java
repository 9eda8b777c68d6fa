/*
 * Data object holding one list of InitialObjectDefaults, built empty, from a given list, as a
 * depth-limited clone of another instance, or from a property map. Strict and loose equality both
 * compare the list and then defer to SimpleDataObject. NFON output writes a type tag, then the
 * list, then the superclass properties.
 */
package com.n4.framework.model.settings;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class InitialDefaults extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_OBJECTS = "objects";

	private static final long serialVersionUID = 20170223154954444L;

	/**
	 * Because the field is final, the list object itself is never replaced after construction, and
	 * its contents change only through the list returned by getObjects().
	 */
	@NFON_READ
	private final ContentDataList<InitialObjectDefaults> m_objects;


	public InitialDefaults() {
		_setupPropertyDefaults();
		m_objects = new ContentDataList<InitialObjectDefaults>(this);
	}

	/**
	 * A null list leaves m_objects empty rather than null, so getObjects() never returns null
	 * after this constructor.
	 */
	public InitialDefaults(DataList<InitialObjectDefaults> objects) {
		_setupPropertyDefaults();
		m_objects = new ContentDataList<InitialObjectDefaults>(this);
		if (objects != null) {
			m_objects.pushAll(objects);
		}
	}

	/**
	 * The other instance's list is cloned to the given depth and registered through checkProperty
	 * with no previous value.
	 */
	protected InitialDefaults(InitialDefaults other, int depth) {
		super(other, depth);
		m_objects = checkProperty(PROPERTY_OBJECTS, null, cloneCopy(other.m_objects, depth));
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new InitialDefaults(this, depth);
	}

	/**
	 * An empty map skips all reads. Otherwise the "objects" key is removed from the caller's map
	 * and its value is cast to a DataList, so a value of another type throws ClassCastException. A
	 * missing key yields a new empty list.
	 */
	public InitialDefaults(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_objects = new ContentDataList<InitialObjectDefaults>(this);
			return;
		}

		Object objects_value;
		objects_value = map.remove(PROPERTY_OBJECTS);
		if (objects_value != null) {
			m_objects = (ContentDataList<InitialObjectDefaults>) checkProperty(PROPERTY_OBJECTS, null, (DataList<InitialObjectDefaults>) objects_value);
		} else {
			m_objects = new ContentDataList<InitialObjectDefaults>(this);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof InitialDefaults))
			return false;
		return attributesEquals((InitialDefaults) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof InitialDefaults))
			return false;
		return attributesEquals((InitialDefaults) other, false);
	}

	/**
	 * The withObjectID flag is passed straight on as CompareHelper's strict flag and to the
	 * superclass, so strictEquals and looseEquals differ only in that flag.
	 */
	protected boolean attributesEquals(InitialDefaults other, boolean withObjectID) {
		if (withObjectID) {
			if (!CompareHelper.strictOrLooseEquals(this.m_objects, other.m_objects, true))
				return false;
		} else {
			if (!CompareHelper.strictOrLooseEquals(this.m_objects, other.m_objects, false))
				return false;
		}
		return super.attributesEquals((SimpleDataObject) other, withObjectID);
	}


	public DataList<InitialObjectDefaults> getObjects() {
		return m_objects;
	}


	/**
	 * Passes the new observing state to the list before the superclass handles its own.
	 */
	@Override
	protected void observingChanged(boolean newObservingValue) {
		checkForObserving(newObservingValue, PROPERTY_OBJECTS, m_objects);
		super.observingChanged(newObservingValue);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue(PROPERTY_OBJECTS, m_objects);
		super.serializeToNFON(sink);
	}

	@Override
	public void toNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue("@type", "n4.model.settings.InitialDefaults");
		serializeToNFON(sink);
	}

	/**
	 * The body is empty, so the constructor calls to it set nothing.
	 */
	private final void _setupPropertyDefaults() {
	}
}
