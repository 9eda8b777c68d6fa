/*
 * Holds two optional Boolean sales-order settings and moves them between a key-value map, a cloned
 * copy and NFON output. Both settings start from platform defaults registered in a static map,
 * whether the object is built empty or from a map that lacks a key. Setters check mutability
 * before routing writes through the inherited change helper. Equality compares the two fields
 * before superclass state, and serialization writes the type tag, then the fields, then inherited
 * data.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SalesOrderConfiguration extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_ALLOWORGANIZATIONCONTACTSWITHOUTREPRESENTATIVE = "allowOrganizationContactsWithoutRepresentative";
	protected static final String PROPERTY_REQUIRECUSTOMERFORPROCESSING = "requireCustomerForProcessing";
	private static final long serialVersionUID = 20200402113726337L;
	/**
	 * Shared by all instances. The static block fills it once, at class load, with FALSE for both
	 * property keys, which are the keys the default lookups below ask for.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	@NFON_READ
	private Boolean m_allowOrganizationContactsWithoutRepresentative;

	@NFON_READ
	private Boolean m_requireCustomerForProcessing;

	static {

		s_platformDefaultValues.put("allowOrganizationContactsWithoutRepresentative", Boolean.FALSE);
		s_platformDefaultValues.put("requireCustomerForProcessing", Boolean.FALSE);
	}

	/**
	 * Called by the no-argument constructor and by the map constructor when the map is empty. The
	 * copy constructor skips it and takes the source's values instead.
	 */
	private final void _setupPropertyDefaults() {

		m_allowOrganizationContactsWithoutRepresentative = _getPlatformDefaultAndUpdateState("allowOrganizationContactsWithoutRepresentative");
		m_requireCustomerForProcessing = _getPlatformDefaultAndUpdateState("requireCustomerForProcessing");
	}

	public SalesOrderConfiguration() {
		super();
		_setupPropertyDefaults();
	}

	protected SalesOrderConfiguration(SalesOrderConfiguration source, int depth) {
		super(source, depth);
		// Boolean values are immutable, so sharing the source's references is enough and no
		// per-field clone is needed.
		m_allowOrganizationContactsWithoutRepresentative = source.m_allowOrganizationContactsWithoutRepresentative;
		m_requireCustomerForProcessing = source.m_requireCustomerForProcessing;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new SalesOrderConfiguration(this, depth);
	}

	@SuppressWarnings("unchecked")
	public SalesOrderConfiguration(Map<String, Object> map) {
		super(map);

		// The superclass constructor runs first. If no entries remain afterwards, both fields take
		// defaults and parsing stops.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		{
			// remove() both reads and consumes the entry, so the keys handled here are gone from
			// the map after construction, and a non-Boolean value makes the cast throw
			// ClassCastException. Example: a map holding only requireCustomerForProcessing=TRUE
			// sets that field to TRUE, while this field falls back to the default lookup for its
			// key, which the static block registers as FALSE.
			Object o = map.remove("allowOrganizationContactsWithoutRepresentative");
			if (o != null) {
				m_allowOrganizationContactsWithoutRepresentative = checkProperty("allowOrganizationContactsWithoutRepresentative", null,
						(Boolean) o);
			}
			else {
				m_allowOrganizationContactsWithoutRepresentative = _getPlatformDefaultAndUpdateState("allowOrganizationContactsWithoutRepresentative");
			}
		}
		{
			Object o = map.remove("requireCustomerForProcessing");
			if (o != null) {
				m_requireCustomerForProcessing = checkProperty("requireCustomerForProcessing", null, (Boolean) o);
			}
			else {
				m_requireCustomerForProcessing = _getPlatformDefaultAndUpdateState("requireCustomerForProcessing");
			}
		}

	}

	@Override
	public boolean strictEquals(Object o) {
		// Identity short-cut first, then a type check that rejects null and other classes before
		// comparing with strict=true.
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof SalesOrderConfiguration)) {
			return false;
		}

		SalesOrderConfiguration other = (SalesOrderConfiguration) o;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof SalesOrderConfiguration)) {
			return false;
		}

		SalesOrderConfiguration other = (SalesOrderConfiguration) o;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(SalesOrderConfiguration other, boolean strict) {

		// Fields are compared in declaration order, and the first mismatch returns false at once.
		// Superclass attributes are checked only when both local fields match.
		if (!CompareHelper.strictOrLooseEquals(m_allowOrganizationContactsWithoutRepresentative, other.m_allowOrganizationContactsWithoutRepresentative,
				strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_requireCustomerForProcessing, other.m_requireCustomerForProcessing, strict)) {
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	public void setAllowOrganizationContactsWithoutRepresentative(Boolean value) {
		// Throws before any change if the object is immutable. The write is handed to the helper
		// as a lambda along with the property name and old value, so the field changes only when
		// the helper calls it.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ALLOWORGANIZATIONCONTACTSWITHOUTREPRESENTATIVE, m_allowOrganizationContactsWithoutRepresentative, value, v -> {

			m_allowOrganizationContactsWithoutRepresentative = v;
		});
	}

	public Boolean getAllowOrganizationContactsWithoutRepresentative() {
		return m_allowOrganizationContactsWithoutRepresentative;
	}

	public void setRequireCustomerForProcessing(Boolean value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_REQUIRECUSTOMERFORPROCESSING, m_requireCustomerForProcessing, value, v -> {

			m_requireCustomerForProcessing = v;
		});
	}

	public Boolean getRequireCustomerForProcessing() {
		return m_requireCustomerForProcessing;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		{
			Boolean p = m_allowOrganizationContactsWithoutRepresentative;
			// Null fields are left out of the output rather than written as null, and own fields
			// are written before the inherited ones.
			if (p != null) {
				api.serializeValue("allowOrganizationContactsWithoutRepresentative", p);
			}
		}
		{
			Boolean p = m_requireCustomerForProcessing;
			if (p != null) {
				api.serializeValue("requireCustomerForProcessing", p);
			}
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {

		// The type tag is written first, so it precedes every property in the output.
		api.serializeValue("@type", "n4.metacompany.saleschannel.SalesOrderConfiguration");
		serializeToNFON(api);
	}
}
