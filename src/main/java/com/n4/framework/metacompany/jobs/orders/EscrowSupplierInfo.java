/*
 * Holds the supplier details attached to escrow data, namely an EU VAT number, a separate-invoice
 * flag, an ID, a name and a tax registration number, as a mutable data object built on
 * SimpleDataObject. Instances come from the no-argument or name constructor, from a field map, or
 * from the clone constructor. Setters check immutability and then route each new value through
 * checkAndSetChangedValue. Equality, cloning and NFON output each handle this class's five fields
 * first and then hand off to the superclass.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Essential information about the Supplier providing Escrow data.
 */
public class EscrowSupplierInfo extends SimpleDataObject implements SupportsNFON {

	/* derived constants */
	protected static final String PROPERTY_EUVATNUMBER = "euVatNumber";
	/**
	 * Each property name is used in three places: as the map key read by the map constructor, as
	 * the property name passed to checkProperty and checkAndSetChangedValue, and as the key
	 * written by serializeToNFON, so renaming one changes all three.
	 */
	protected static final String PROPERTY_SEPARATEINVOICEREQUIRED = "separateInvoiceRequired";
	protected static final String PROPERTY_SUPPLIERID = "supplierID";
	protected static final String PROPERTY_SUPPLIERNAME = "supplierName";
	protected static final String PROPERTY_TAXREGISTRATIONNUMBER = "taxRegistrationNumber";

	private static final long serialVersionUID = 20191025172226387L;

	@NFON_READ
	private String m_euVatNumber;
	@NFON_READ
	private Boolean m_separateInvoiceRequired;
	@NFON_READ
	private String m_supplierID;
	@NFON_READ
	private String m_supplierName;
	@NFON_READ
	private String m_taxRegistrationNumber;

	public EscrowSupplierInfo() {
	}

	/**
	 * A null name leaves the field null and skips checkProperty; the old value passed in is always
	 * null because nothing has assigned the field yet.
	 */
	public EscrowSupplierInfo(String supplierName) {
		if (supplierName != null) {
			this.m_supplierName = checkProperty(PROPERTY_SUPPLIERNAME, this.m_supplierName, supplierName);
		}
	}

	/**
	 * The superclass copies its own state first; these five fields are then shared by reference,
	 * which for String and Boolean values cannot lead to shared mutation because both types are
	 * immutable.
	 */
	protected EscrowSupplierInfo(EscrowSupplierInfo other, int cloneMode) {
		super(other, cloneMode);
		this.m_euVatNumber = other.m_euVatNumber;
		this.m_separateInvoiceRequired = other.m_separateInvoiceRequired;
		this.m_supplierID = other.m_supplierID;
		this.m_supplierName = other.m_supplierName;
		this.m_taxRegistrationNumber = other.m_taxRegistrationNumber;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		// The clone mode is passed on unchanged, so the copy constructor and the superclass see
		// the same flags.
		return new EscrowSupplierInfo(this, cloneMode);
	}

	/**
	 * The superclass reads the map first; an empty map returns early and leaves every field null.
	 * Each key read here is removed from the caller's map, and a value of the wrong type fails
	 * with ClassCastException at its cast, after earlier fields have already been set.
	 */
	public EscrowSupplierInfo(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}
		Object value;
		value = fields.remove(PROPERTY_EUVATNUMBER);
		if (value != null) {
			this.m_euVatNumber = checkProperty(PROPERTY_EUVATNUMBER, null, (String) value);
		}
		value = fields.remove(PROPERTY_SEPARATEINVOICEREQUIRED);
		if (value != null) {
			this.m_separateInvoiceRequired = checkProperty(PROPERTY_SEPARATEINVOICEREQUIRED, null, (Boolean) value);
		}
		value = fields.remove(PROPERTY_SUPPLIERID);
		if (value != null) {
			this.m_supplierID = checkProperty(PROPERTY_SUPPLIERID, null, (String) value);
		}
		value = fields.remove(PROPERTY_SUPPLIERNAME);
		if (value != null) {
			this.m_supplierName = checkProperty(PROPERTY_SUPPLIERNAME, null, (String) value);
		}
		value = fields.remove(PROPERTY_TAXREGISTRATIONNUMBER);
		if (value != null) {
			this.m_taxRegistrationNumber = checkProperty(PROPERTY_TAXREGISTRATIONNUMBER, null, (String) value);
		}
	}

	/**
	 * An identity match returns true at once; instanceof also admits subclasses, and comparison
	 * then runs with strict set to true.
	 */
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof EscrowSupplierInfo)) {
			return false;
		}
		return attributesEquals((EscrowSupplierInfo) other, true);
	}

	/**
	 * Same shape as strictEquals, but CompareHelper receives strict as false, so its looser
	 * comparison rule decides each field.
	 */
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof EscrowSupplierInfo)) {
			return false;
		}
		return attributesEquals((EscrowSupplierInfo) other, false);
	}

	/**
	 * Fields are compared in declaration order, and the first mismatch returns false without
	 * reaching the superclass; for example, two objects that differ only in supplierName fail at
	 * the fourth check.
	 */
	protected boolean attributesEquals(EscrowSupplierInfo other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_euVatNumber, other.m_euVatNumber, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_separateInvoiceRequired, other.m_separateInvoiceRequired, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_supplierID, other.m_supplierID, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_supplierName, other.m_supplierName, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_taxRegistrationNumber, other.m_taxRegistrationNumber, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * the EU vat number of the supplier
	 */
	public void setEuVatNumber(String euVatNumber) {
		// checkImmutable runs before anything is read or written, so its outcome comes before any
		// change is recorded.
		checkImmutable();
		// The field is assigned only inside the callback, so checkAndSetChangedValue, given the
		// old and new values, controls whether and when the assignment happens.
		this.checkAndSetChangedValue(PROPERTY_EUVATNUMBER, this.m_euVatNumber, euVatNumber, (m) -> {
			this.m_euVatNumber = m;
		});
	}

	public String getEuVatNumber() {
		return m_euVatNumber;
	}

	/**
	 * whether a separate invoice is required for this supplier
	 */
	public void setSeparateInvoiceRequired(Boolean separateInvoiceRequired) {
		// The flag is a Boolean, so null is a third state distinct from false, and a null flag is
		// left out of serialized output.
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_SEPARATEINVOICEREQUIRED, this.m_separateInvoiceRequired,
				separateInvoiceRequired, (m) -> {
					this.m_separateInvoiceRequired = m;
				});
	}

	public Boolean getSeparateInvoiceRequired() {
		return m_separateInvoiceRequired;
	}

	/**
	 * Unique ID of the supplier
	 */
	public void setSupplierID(String supplierID) {
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_SUPPLIERID, this.m_supplierID, supplierID, (m) -> {
			this.m_supplierID = m;
		});
	}

	public String getSupplierID() {
		return m_supplierID;
	}

	/**
	 * Name of the supplier
	 */
	public void setSupplierName(String supplierName) {
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_SUPPLIERNAME, this.m_supplierName, supplierName, (m) -> {
			this.m_supplierName = m;
		});
	}

	public String getSupplierName() {
		return m_supplierName;
	}

	/**
	 * the tax ID of the supplier
	 */
	public void setTaxRegistrationNumber(String taxRegistrationNumber) {
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_TAXREGISTRATIONNUMBER, this.m_taxRegistrationNumber,
				taxRegistrationNumber, (m) -> {
					this.m_taxRegistrationNumber = m;
				});
	}

	public String getTaxRegistrationNumber() {
		return m_taxRegistrationNumber;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// A null field writes no key at all, so a reader sees an absent key rather than a null;
		// this class's keys are written before the superclass's.
		String euVatNumber = this.m_euVatNumber;
		if (euVatNumber != null) {
			api.serializeValue(PROPERTY_EUVATNUMBER, euVatNumber);
		}
		Boolean separateInvoiceRequired = this.m_separateInvoiceRequired;
		if (separateInvoiceRequired != null) {
			api.serializeValue(PROPERTY_SEPARATEINVOICEREQUIRED, separateInvoiceRequired);
		}
		String supplierID = this.m_supplierID;
		if (supplierID != null) {
			api.serializeValue(PROPERTY_SUPPLIERID, supplierID);
		}
		String supplierName = this.m_supplierName;
		if (supplierName != null) {
			api.serializeValue(PROPERTY_SUPPLIERNAME, supplierName);
		}
		String taxRegistrationNumber = this.m_taxRegistrationNumber;
		if (taxRegistrationNumber != null) {
			api.serializeValue(PROPERTY_TAXREGISTRATIONNUMBER, taxRegistrationNumber);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written first, and then the fields follow through serializeToNFON.
		api.serializeValue("@type", "n4.metacompany.jobs.orders.EscrowSupplierInfo");
		serializeToNFON(api);
	}

}
