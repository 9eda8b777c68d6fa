/*
 * Models one choosable option with a label, an icon name and a value of any type. Unlike the
 * template values in this package, it is a SimpleDataObject whose writes go through property
 * checks. Construction from a map, from a single value or by cloning passes each value through
 * checkProperty, and the setters call checkImmutable before checkAndSetChangedValue applies the
 * change through a lambda. Equality comes in strict and loose forms that share attributesEquals,
 * and observingChanged passes only the value field on to checkForObserving.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Option of selection with label, value and icon.
 */
public class SelectionOption extends SimpleDataObject implements SupportsNFON  {

	private static final long serialVersionUID = 20170622175524523L;

	/**
	 * Name of icon to show beside label.
	 */
	@NFON_READ
	private String m_icon;

	/**
	 * Label for selection.
	 */
	@NFON_READ
	private String m_label;

	/**
	 * Value assigned to the selection option.
	 */
	@NFON_READ
	private Object m_value;

	public SelectionOption() {
		super();
	}

	/**
	 * Constructor that initializes the value.
	 */
	public SelectionOption(Object value) {
		super();

		// assign to member field if the parameter is not null
		if (value != null) {
			// At this point m_value is still null, so checkProperty receives null as the old
			// value.
			this.m_value = checkProperty(PROPERTY_VALUE, this.m_value, value);
		}
	}

	protected SelectionOption(SelectionOption source, int cloneCount) {
		super(source, cloneCount);

		m_icon = source.m_icon;
		m_label = source.m_label;
		// Unlike the icon and label strings, the value is copied through N4Object.cloneCopy with
		// the same cloneCount before checkProperty sees it, and null is the old value because the
		// field is not yet set.
		m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(source.m_value, cloneCount));
	}

	@Override
	protected N4Object _createClone(int cloneCount) {
		return new SelectionOption(this, cloneCount);
	}

	/**
	 * Removes icon, label and value from the map when they are present and passes each one through
	 * checkProperty against the still-unset field; icon and label must be Strings or the cast
	 * fails, while the value may be any Object.
	 */
	public SelectionOption(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}

		Object icon = fields.remove(PROPERTY_ICON);
		if (icon != null) {
			m_icon = checkProperty(PROPERTY_ICON, m_icon, (String) icon);
		}

		Object label = fields.remove(PROPERTY_LABEL);
		if (label != null) {
			m_label = checkProperty(PROPERTY_LABEL, m_label, (String) label);
		}

		Object value = fields.remove(PROPERTY_VALUE);
		if (value != null) {
			m_value = checkProperty(PROPERTY_VALUE, m_value, value);
		}
	}

	/**
	 * An identical object gives true and anything that is not a SelectionOption gives false;
	 * otherwise the attributes are compared with the strict flag set, and looseEquals below
	 * differs only in passing false.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof SelectionOption)) {
			return false;
		}
		return attributesEquals((SelectionOption) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof SelectionOption)) {
			return false;
		}
		return attributesEquals((SelectionOption) other, false);
	}

	/**
	 * Compares icon, then label, then value, and stops at the first mismatch; only when all three
	 * match does it ask the base class to compare its own attributes with the same strictness.
	 */
	protected boolean attributesEquals(SelectionOption other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_icon, other.m_icon, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_label, other.m_label, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_value, other.m_value, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Set icon.
	 */
	public void setIcon(String icon) {
		// checkImmutable runs ahead of checkAndSetChangedValue, so the field is not touched if the
		// check stops the call.
		checkImmutable();
		// checkAndSetChangedValue receives the property key together with the old and new values,
		// and the field is written only through the lambda passed to it.
		checkAndSetChangedValue(PROPERTY_ICON, m_icon, icon, (String _icon) -> { m_icon = _icon; });
	}

	/**
	 * Get icon.
	 */
	public String getIcon() {
		return m_icon;
	}

	/**
	 * Set label.
	 */
	public void setLabel(String label) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LABEL, m_label, label, (String _label) -> { m_label = _label; });
	}

	/**
	 * Get label.
	 */
	public String getLabel() {
		return m_label;
	}

	/**
	 * Set value.
	 */
	public void setValue(Object value) {
		checkImmutable();
		// The same pattern as the icon and label setters, except that the value is typed Object
		// and so can hold any object.
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (Object _value) -> { m_value = _value; });
	}

	/**
	 * Get value.
	 */
	public Object getValue() {
		return m_value;
	}

	protected static final String PROPERTY_ICON = "icon";
	
	protected static final String PROPERTY_LABEL = "label";
	
	protected static final String PROPERTY_VALUE = "value";
	
	/**
	 * Only m_value is handed to checkForObserving under its property key before the base class
	 * handles the change; the two String fields are not.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_VALUE, m_value);
		super.observingChanged(observing);
	}

	/**
	 * Writes icon, label and value in that order, each only when non-null, and then the base class
	 * fields.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {

			if (m_icon != null) {
				ser.serializeValue(PROPERTY_ICON, m_icon);
			}
			if (m_label != null) {
				ser.serializeValue(PROPERTY_LABEL, m_label);
			}
			if (m_value != null) {
				ser.serializeValue(PROPERTY_VALUE, m_value);
			}
		super.serializeToNFON(ser);
	}
	
	/**
	 * Type tag first, then the fields.
	 */
	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.ui.templates.SelectionOption");
		serializeToNFON(ser);
	}
}
