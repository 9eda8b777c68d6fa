/*
 * Holds a printer's medium format and orientation as an observable data object that can be cloned,
 * compared strictly or loosely, and written to NFON. Values enter through the constructors, which
 * pass each non-null value through checkProperty, or through the setters, which call
 * checkImmutable and then give the old value, the new value and an assigning lambda to
 * checkAndSetChangedValue. Comparison and serialization handle the two own fields first and then
 * defer to the superclass.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PrinterSettings extends SimpleDataObject
		implements SupportsNFON {
	
	private static final long serialVersionUID = 20170622175522773L;
	
	/**
	 * These names are the keys read by the map constructor, the names given to the change checks
	 * and the NFON field names, so renaming one changes the serialized form.
	 */
	protected static final String PROPERTY_MEDIUMFORMAT = "mediumFormat";
	protected static final String PROPERTY_ORIENTATION = "orientation";
	
	@NFON_READ
	private PrinterMediaFormat m_mediumFormat;
	@NFON_READ
	private PrinterMediumOrientation m_orientation;
	
	public PrinterSettings() {
	}
	
	public PrinterSettings(PrinterMediaFormat format, PrinterMediumOrientation orientation) {
		if (format != null) {
			m_mediumFormat = checkProperty(PROPERTY_MEDIUMFORMAT, m_mediumFormat, format);
		}
		if (orientation != null) {
			m_orientation = checkProperty(PROPERTY_ORIENTATION, m_orientation, orientation);
		}
	}
	
	/**
	 * Copy constructor behind _createClone: the medium format is copied with cloneCopy using the
	 * same cloneMode, while the orientation reference is taken over as is, so original and clone
	 * share that instance.
	 */
	protected PrinterSettings(PrinterSettings original, int cloneMode) {
		super(original, cloneMode);
		m_mediumFormat = checkProperty(PROPERTY_MEDIUMFORMAT, null, 
				N4Object.cloneCopy(original.m_mediumFormat, cloneMode));
		m_orientation = original.m_orientation;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new PrinterSettings(this, cloneMode);
	}
	
	/**
	 * Runs after the superclass has read the map; an empty map leaves both fields null. Each
	 * recognised key is removed from the caller's map, and a value of the wrong type fails with a
	 * ClassCastException at the cast.
	 */
	public PrinterSettings(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}
		Object mediumFormat = map.remove(PROPERTY_MEDIUMFORMAT);
		if (mediumFormat != null) {
			m_mediumFormat = checkProperty(PROPERTY_MEDIUMFORMAT, null, 
					(PrinterMediaFormat)mediumFormat);
		}
		Object orientation = map.remove(PROPERTY_ORIENTATION);
		if (orientation != null) {
			m_orientation = checkProperty(PROPERTY_ORIENTATION, null, 
					(PrinterMediumOrientation)orientation);
		}
	}
	
	@Override
    public boolean strictEquals(Object obj) {
		if (this == obj) return true;
		if (obj == null || (!(obj instanceof PrinterSettings))) return false;
		return attributesEquals((PrinterSettings) obj, true);
	}
	
	@Override
    public boolean looseEquals(Object obj) {
		if (this == obj) return true;
		if (obj == null || (!(obj instanceof PrinterSettings))) return false;
		return attributesEquals((PrinterSettings) obj, false);
	}
	
	/**
	 * Stops at the first differing field: format, then orientation, then the superclass
	 * attributes; strict chooses between CompareHelper's strict and loose comparison for each.
	 */
	protected boolean attributesEquals(final PrinterSettings data, 
			boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_mediumFormat, data.m_mediumFormat, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_orientation, data.m_orientation, strict)) {
			return false;
		}
		return super.attributesEquals(data, strict);
	}
	
	public void setMediumFormat(PrinterMediaFormat format) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MEDIUMFORMAT, m_mediumFormat, format,
				(PrinterMediaFormat aFormat)->{
			m_mediumFormat = aFormat;
		});
	}
	
	public PrinterMediaFormat getMediumFormat() {
		return m_mediumFormat;
	}
	
	public void setOrientation(PrinterMediumOrientation orientation) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORIENTATION, m_orientation, orientation, 
				(PrinterMediumOrientation anOrientation)->{
			m_orientation = anOrientation;
		});
	}
	
	public PrinterMediumOrientation getOrientation() {
		return m_orientation;
	}
	
	@Override
	protected void observingChanged(boolean doObserving) {
		// Only the medium format is passed to checkForObserving before the superclass handles its
		// own properties.
		checkForObserving(doObserving, PROPERTY_MEDIUMFORMAT, m_mediumFormat);
		super.observingChanged(doObserving);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api)
			throws IOException {
		// Null fields are left out of the output rather than written as null.
		if (m_mediumFormat != null) {
			api.serializeValue(PROPERTY_MEDIUMFORMAT, m_mediumFormat);
		}
		if (m_orientation != null) {
			api.serializeValue(PROPERTY_ORIENTATION, m_orientation);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api)
			throws IOException {
		// The type tag is written before any field, so it comes first in the output.
		api.serializeValue("@type", "n4.devices.PrinterSettings");
		serializeToNFON(api);
	}

}
