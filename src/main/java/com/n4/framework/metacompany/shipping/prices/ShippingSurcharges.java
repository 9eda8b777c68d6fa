/*
 * Holds one shipping surcharge setting: a Money amount, a flag named oncePerShipping and a list of
 * references to category objects. Every construction path fills all three fields, using the
 * oncePerShipping platform default when no value is given. The scalar fields change only through
 * setters that check immutability first, while the tags list is changed in place and registered
 * for observation. Equality compares the three fields and then defers to the superclass, and NFON
 * output writes the type name, this class's fields and then the superclass data.
 */
package com.n4.framework.metacompany.shipping.prices;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShippingSurcharges extends SimpleDataObject
implements SupportsNFON {

	private static final long serialVersionUID = 20190129124625536L;
	/**
	 * Maps a property name to its default value; the static block at the end stores Boolean.FALSE
	 * under the oncePerShipping key.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	protected static final String PROPERTY_ONCEPERSHIPPING = "oncePerShipping";
	protected static final String PROPERTY_SURCHARGE = "surcharge";
	protected static final String PROPERTY_TAGS = "tags";

	@NFON_READ
	private Boolean m_oncePerShipping;
	@NFON_READ
	private Money m_surcharge;
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_tags;

	public ShippingSurcharges() {
		_setupPropertyDefaults();
		m_tags = new DataList<PDORef<? extends AbstractCategory>>();
	}

	/**
	 * A null argument leaves its field as it was: oncePerShipping keeps the value from
	 * _setupPropertyDefaults, surcharge stays null and tags stays empty. Tags are pushed into a
	 * new list, so the caller's list instance is never adopted as this object's list.
	 */
	public ShippingSurcharges(final Boolean oncePerShipping, final Money surcharge, final DataList<PDORef<? extends AbstractCategory>> tags) {
		_setupPropertyDefaults();
		m_tags = new DataList<PDORef<? extends AbstractCategory>>();

		if (oncePerShipping != null) {
			// _setupPropertyDefaults must run first so that m_oncePerShipping already holds the
			// default when it is handed to checkProperty as the previous value.
			m_oncePerShipping = checkProperty(PROPERTY_ONCEPERSHIPPING, m_oncePerShipping, oncePerShipping);
		}

		if (surcharge != null) {
			m_surcharge = checkProperty(PROPERTY_SURCHARGE, m_surcharge, surcharge);
		}

		if (tags != null) {
			m_tags.pushAll(tags);
		}
	}

	public ShippingSurcharges(final Money surcharge) {
		_setupPropertyDefaults();
		m_tags = new DataList<PDORef<? extends AbstractCategory>>();

		if (surcharge != null) {
			m_surcharge = checkProperty(PROPERTY_SURCHARGE, m_surcharge, surcharge);
		}
	}

	/**
	 * The Boolean and Money references are shared with the source, while tags go through cloneCopy
	 * with the same copyDepth.
	 */
	protected ShippingSurcharges(final ShippingSurcharges clonable, final int copyDepth) {
		super(clonable, copyDepth);

		m_oncePerShipping = clonable.m_oncePerShipping;
		m_surcharge = clonable.m_surcharge;
		m_tags = checkProperty(PROPERTY_TAGS, null, cloneCopy(clonable.m_tags, copyDepth));
	}

	@Override
	protected N4Object _createClone(final int copyDepth) {
		return new ShippingSurcharges(this, copyDepth);
	}

	/**
	 * Each recognised key is removed from the passed map, and values are cast directly, so a value
	 * of the wrong type throws ClassCastException. An empty map gives the same state as the
	 * no-argument constructor. Example: a map holding only surcharge m gives oncePerShipping from
	 * the platform default, surcharge m and an empty tags list.
	 */
	public ShippingSurcharges(final Map<String, Object> properties) {
		super(properties);

		if (properties.isEmpty()) {
			_setupPropertyDefaults();
			m_tags = new DataList<PDORef<? extends AbstractCategory>>();

			return;
		}

		Object oncePerShipping = properties.remove(PROPERTY_ONCEPERSHIPPING);

		if (oncePerShipping != null) {
			m_oncePerShipping = checkProperty(PROPERTY_ONCEPERSHIPPING, null, (Boolean)oncePerShipping);
		}
		else {
			m_oncePerShipping = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ONCEPERSHIPPING);
		}

		Object surcharge = properties.remove(PROPERTY_SURCHARGE);

		if (surcharge != null) {
			// Unlike oncePerShipping, a missing surcharge gets no default and stays null.
			m_surcharge = checkProperty(PROPERTY_SURCHARGE, null, (Money)surcharge);
		}

		Object tags = properties.remove(PROPERTY_TAGS);

		if (tags != null) {
			m_tags = checkProperty(PROPERTY_TAGS, null, (DataList)tags);
		}
		else {
			m_tags = new DataList<PDORef<? extends AbstractCategory>>();
		}
	}

	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof ShippingSurcharges)) return false;

		return attributesEquals((ShippingSurcharges)other, true);
	}

	@Override
	public boolean looseEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof ShippingSurcharges)) return false;

		return attributesEquals((ShippingSurcharges)other, false);
	}

	/**
	 * The strict or loose mode is passed to each field comparison and to the superclass, and the
	 * first mismatch returns false without checking the rest.
	 */
	protected boolean attributesEquals(final ShippingSurcharges other, final boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_oncePerShipping, other.m_oncePerShipping, strictEquals)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_surcharge, other.m_surcharge, strictEquals)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strictEquals)) return false;

		return super.attributesEquals(other, strictEquals);
	}

	private final void _setupPropertyDefaults() {
		m_oncePerShipping = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ONCEPERSHIPPING);
	}

	/**
	 * The new value is written only through the lambda passed to checkAndSetChangedValue.
	 */
	public void setOncePerShipping(final Boolean oncePerShipping) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ONCEPERSHIPPING, m_oncePerShipping, oncePerShipping, (value) -> { m_oncePerShipping = value; });
	}

	public Boolean getOncePerShipping() {

		return m_oncePerShipping;
	}

	public void setSurcharge(final Money surcharge) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SURCHARGE, m_surcharge, surcharge, (value) -> { m_surcharge = value; });
	}

	public Money getSurcharge() {

		return m_surcharge;
	}

	/**
	 * Returns the live list, not a copy; the field is final and has no setter, so tags change only
	 * by mutating this list.
	 */
	public DataList<PDORef<? extends AbstractCategory>> getTags() {

		return m_tags;
	}

	@Override
	protected void observingChanged(final boolean isObserving) {
		checkForObserving(isObserving, PROPERTY_TAGS, m_tags);
		super.observingChanged(isObserving);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		if (m_oncePerShipping != null) {
			api.serializeValue(PROPERTY_ONCEPERSHIPPING, m_oncePerShipping);
		}

		if (m_surcharge != null) {
			api.serializeValue(PROPERTY_SURCHARGE, m_surcharge);
		}

		// Tags are written even when empty, whereas a null oncePerShipping or surcharge is left
		// out entirely.
		api.serializeValue(PROPERTY_TAGS, m_tags);

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.shipping.prices.ShippingSurcharges");
		serializeToNFON(api);
	}
	
	static {
		s_platformDefaultValues = new HashMap<String, Object>();

		//JTL_PLATFORM_DEFAULT($ShippingSurcharges, oncePerShipping) begin
		s_platformDefaultValues.put(PROPERTY_ONCEPERSHIPPING, Boolean.FALSE);
		//JTL_PLATFORM_DEFAULT($ShippingSurcharges, oncePerShipping) end
	}
}
