/*
 * Value object holding two invoicing flags, invoiceNetAmounts and issueFormalInvoicesOnly, with
 * change tracking, immutability checks, strict and loose equality, cloning and NFON serialization.
 * Only issueFormalInvoicesOnly has a platform default. It is applied by the no-arg constructor and
 * by the map constructor when the key is absent or null, while invoiceNetAmounts stays null unless
 * given. Setters must pass checkImmutable first and then hand the old value, the new value and a
 * field-writing lambda to checkAndSetChangedValue.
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

public class InvoicingConfiguration extends SimpleDataObject implements SupportsNFON {
	protected static final String PROPERTY_INVOICENETAMOUNTS = "invoiceNetAmounts";

	protected static final String PROPERTY_ISSUEFORMALINVOICESONLY = "issueFormalInvoicesOnly";

	private static final long serialVersionUID = 20200325173736230L;
	
    /**
     * Property name to default value; only issueFormalInvoicesOnly has an entry, set to
     * Boolean.FALSE, so invoiceNetAmounts has no default.
     */
    private static final Map<String, Object> s_platformDefaultValues;
    
    static {
        s_platformDefaultValues = new HashMap<String, Object>();
        s_platformDefaultValues.put(PROPERTY_ISSUEFORMALINVOICESONLY, Boolean.FALSE);
    }

	/**
	 * Fills issueFormalInvoicesOnly through _getPlatformDefaultAndUpdateState, keyed by its
	 * property name.
	 */
	private final void _setupPropertyDefaults() {
		m_issueFormalInvoicesOnly = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISSUEFORMALINVOICESONLY);
	}

	public InvoicingConfiguration() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Copies both fields as they are without reapplying defaults, so a null flag in the source
	 * stays null in the clone.
	 */
	protected InvoicingConfiguration(InvoicingConfiguration from, int mode) {
		super(from, mode);
		m_invoiceNetAmounts = from.m_invoiceNetAmounts;
		m_issueFormalInvoicesOnly = from.m_issueFormalInvoicesOnly;
	}

	@Override
	protected N4Object _createClone(int mode) {
		return new InvoicingConfiguration(this, mode);
	}

	public InvoicingConfiguration(Map<String, Object> map) {
		super(map);
		// An empty map takes the defaults path, so issueFormalInvoicesOnly becomes the platform
		// default while invoiceNetAmounts remains null.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		// check for 'invoiceNetAmounts'
		Object invoiceNetAmountsPropertyValue = map.remove(PROPERTY_INVOICENETAMOUNTS);
		if (invoiceNetAmountsPropertyValue != null) {
			// Map values pass through checkProperty with a null old value after a Boolean cast,
			// which throws ClassCastException for other types.
			m_invoiceNetAmounts = checkProperty(PROPERTY_INVOICENETAMOUNTS, null,
					(Boolean) invoiceNetAmountsPropertyValue);
		}

		// check for 'issueFormalInvoicesOnly'
		Object issueFormalInvoicesOnlyPropertyValue = map.remove(PROPERTY_ISSUEFORMALINVOICESONLY);
		if (issueFormalInvoicesOnlyPropertyValue != null) {
			m_issueFormalInvoicesOnly = checkProperty(PROPERTY_ISSUEFORMALINVOICESONLY, null,
					(Boolean) issueFormalInvoicesOnlyPropertyValue);
		}
		else {
			// A missing or null key falls back to the platform default, the same as the empty-map
			// case.
			m_issueFormalInvoicesOnly = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISSUEFORMALINVOICESONLY);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;

		return (other != null) && (other instanceof InvoicingConfiguration) && attributesEquals((InvoicingConfiguration) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;

		return (other != null) && (other instanceof InvoicingConfiguration) && attributesEquals((InvoicingConfiguration) other, false);
	}

	/**
	 * Compares invoiceNetAmounts, then issueFormalInvoicesOnly, stopping at the first difference,
	 * and only then defers to the base attributes with the same strict flag.
	 */
	protected boolean attributesEquals(InvoicingConfiguration that, boolean strict) {
		if (!(CompareHelper.strictOrLooseEquals(m_invoiceNetAmounts, that.m_invoiceNetAmounts, strict)))
			return false;

		if (!(CompareHelper.strictOrLooseEquals(m_issueFormalInvoicesOnly, that.m_issueFormalInvoicesOnly, strict)))
			return false;

		return super.attributesEquals(that, strict);
	}

	public void setInvoiceNetAmounts(Boolean value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INVOICENETAMOUNTS, m_invoiceNetAmounts, value,
				(v) -> m_invoiceNetAmounts = v);
	}

	public Boolean getInvoiceNetAmounts() {
		return m_invoiceNetAmounts;
	}

	public void setIssueFormalInvoicesOnly(Boolean value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISSUEFORMALINVOICESONLY, m_issueFormalInvoicesOnly, value,
				(v) -> m_issueFormalInvoicesOnly = v);
	}

	public Boolean getIssueFormalInvoicesOnly() {
		return m_issueFormalInvoicesOnly;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.metacompany.saleschannel.InvoicingConfiguration");
		serializeToNFON(ser);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		// Null flags are left out of the output; with only issueFormalInvoicesOnly=false set, just
		// that key is written before the base properties.
		if (m_invoiceNetAmounts != null) {
			ser.serializeValue(PROPERTY_INVOICENETAMOUNTS, m_invoiceNetAmounts);
		}
		if (m_issueFormalInvoicesOnly != null) {
			ser.serializeValue(PROPERTY_ISSUEFORMALINVOICESONLY, m_issueFormalInvoicesOnly);
		}
		super.serializeToNFON(ser);
	}

	// property: invoiceNetAmounts
	@NFON_READ
	private Boolean m_invoiceNetAmounts;

	// property: issueFormalInvoicesOnly
	@NFON_READ
	private Boolean m_issueFormalInvoicesOnly;

}
