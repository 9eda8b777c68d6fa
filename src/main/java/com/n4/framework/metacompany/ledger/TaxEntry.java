package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 
 * TaxEntries keep track of the concrete tax amount per entry including its meta information. 
 * 
 */
public class TaxEntry extends Entry implements SupportsNFON {
    private static final long serialVersionUID = 202006240707235673L;

    /**
     * These names are used by the reader, the writer and change tracking. Renaming one changes the
     * serialized form and the property name that is reported.
     */
    protected static final String PROPERTY_APPLIESTO = "appliesTo";
    protected static final String PROPERTY_TAX = "tax";
    protected static final String PROPERTY_TAXID = "taxID";

    @NFON_READ
    private IDORef<Transaction, Entry> m_appliesTo; // Reference to the transaction that contains the entry the tax entry applies to.
    @NFON_READ
    private PDORef<Tax> m_tax;                      // Reference to the respective tax.

    /**
     * Tax ID of this entry; may be null.
     */
    @NFON_READ
    private TaxID m_taxID;

    // -----------------------------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------------------------

    /**
     * Constructor
     */
    public TaxEntry() {
        super();
    }

    /**
     * Constructor
     * 
     * @param tax_p reference to the applied tax, may be <code>null</code>
     * @param amount_p the tax amount
     */
    public TaxEntry(PDORef<Tax> tax_p, Money amount_p) {
        super(amount_p);
        // A null tax skips the check and leaves the field null. Otherwise the current value, still
        // null at this point, is passed as the old value.
        if (tax_p != null) {
            m_tax = checkProperty(PROPERTY_TAX, m_tax, tax_p);
        }
    }

    /**
     * Copy constructor. 
     * 
     * @param copy_p the entry to copy
     * @param cloneMode_p int parameter passed on from {@link N4Object#_createClone(int)}
     */
    protected TaxEntry(TaxEntry copy_p, int cloneMode_p) {
        // The three fields are assigned by reference, so the copy shares the referenced objects
        // with the source.
        super(copy_p, cloneMode_p);
        m_appliesTo = copy_p.m_appliesTo;
        m_tax = copy_p.m_tax;
        m_taxID = copy_p.m_taxID;
    }

    /**
     * Overridden so that a clone keeps the runtime type TaxEntry and its own fields.
     */
    @Override
    protected N4Object _createClone(int cloneMode_p) {
        return new TaxEntry(this, cloneMode_p);
    }

    /**
     * Constructor used to read an instance from its NFON properties. Do not use directly in other code.
     * 
     * @param nfonProperties_p the NFON properties; the ones read here are removed from the map.
     */
    public TaxEntry(Map<String, Object> nfonProperties_p) {
        super(nfonProperties_p);
        // An empty map after the superclass read means none of this class's properties are
        // present.
        if (nfonProperties_p.isEmpty()) {
            return;
        }

        Object __appliesTo = nfonProperties_p.remove(PROPERTY_APPLIESTO);
        if (__appliesTo != null) {
            // Generic type arguments are not checked at runtime. A reference with other type
            // parameters passes this cast and only fails where it is used.
            @SuppressWarnings("unchecked")
            IDORef<Transaction, Entry> __trDORef = (IDORef<Transaction, Entry>) __appliesTo;
            // Null is passed as the old value because the field has not been set yet during
            // reading.
            m_appliesTo = checkProperty(PROPERTY_APPLIESTO, (IDORef<Transaction, Entry>) null, __trDORef);
        }
        Object __tax = nfonProperties_p.remove(PROPERTY_TAX);
        if (__tax != null) {
            @SuppressWarnings("unchecked")
            PDORef<Tax> __taxDORef = (PDORef<Tax>) __tax;
            m_tax = checkProperty(PROPERTY_TAX, (PDORef<Tax>) null, __taxDORef);
        }
        Object __taxID = nfonProperties_p.remove(PROPERTY_TAXID);
        if (__taxID != null) {
            m_taxID = checkProperty(PROPERTY_TAXID, (TaxID) null, (TaxID) __taxID);
        }
    }

    // -----------------------------------------------------------------------------------
    // Equals
    // -----------------------------------------------------------------------------------

    @Override
    public boolean strictEquals(Object otherValueObject_p) {
        // Identical objects are equal without comparing any attributes.
        if (this == otherValueObject_p) {
            return true;
        }
        // Any instance of TaxEntry or of a subclass passes this check.
        if ((otherValueObject_p == null) || !(otherValueObject_p instanceof TaxEntry)) {
            return false;
        }
        return attributesEquals((TaxEntry) otherValueObject_p, true);
    }

    /**
     * @param otherDO_p must not be <code>null.</code> The parameter is not checked.
     * @param strict_p whether to compare strictly or loosely
     * @return <code>true</code> if the attributes, independent of the object's identity, are equal.
     */
    protected boolean attributesEquals(TaxEntry otherDO_p, boolean strict_p) {
        // This class's fields are compared first, then the inherited ones. The first mismatch
        // returns false.
        if (!(CompareHelper.strictOrLooseEquals(m_appliesTo, otherDO_p.m_appliesTo, strict_p))) {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_tax, otherDO_p.m_tax, strict_p))) {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_taxID, otherDO_p.m_taxID, strict_p))) {
            return false;
        }
        return super.attributesEquals(otherDO_p, strict_p);
    }

    // -----------------------------------------------------------------------------------
    // Getters / Setters
    // -----------------------------------------------------------------------------------

    /**
     * Set the taxed {@link Entry} via its reference.
     * 
     * @param appliesTo_p the {@link IDORef} of the taxed {@link Entry} or <code>null</code>.
     */
    public void setAppliesTo(IDORef<Transaction, Entry> appliesTo_p) {
        // Mutation is refused on an immutable instance before any change. The lambda stores the
        // new value, which may be null.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_APPLIESTO, m_appliesTo, appliesTo_p, (otherTrDORef) -> m_appliesTo = otherTrDORef);
    }

    /**
     * Obtain a reference to the taxed {@link Entry}.
     * 
     * @return the {@link IDORef} of the taxed {@link Entry} or <code>null</code>.
     */
    public IDORef<Transaction, Entry> getAppliesTo() {
        return m_appliesTo;
    }

    /**
     * Assign a reference to the {@link Tax} applied to the entry.
     * 
     * @param tax_p the {@link PDORef} of the {@link Tax} or <code>null</code>.
     */
    public void setTax(PDORef<Tax> tax_p) {
        // Same pattern as the other setters: the immutability check comes first, then the change
        // is checked and stored.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TAX, m_tax, tax_p, (otherTaxDORef) -> m_tax = otherTaxDORef);
    }

    /**
     * Obtain a reference to the {@link Tax}.
     * 
     * @return the {@link PDORef} of the {@link Tax} or <code>null</code>.
     */
    public PDORef<Tax> getTax() {
        return m_tax;
    }

    /**
     * Set the {@link TaxID}.
     * 
     * @param taxID_p the {@link TaxID} or <code>null</code>.
     */
    public void setTaxID(TaxID taxID_p) {
        // Same pattern as the other setters; null is accepted.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TAXID, m_taxID, taxID_p, (otherTaxID) -> m_taxID = otherTaxID);
    }

	/**
	 * Obtain the {@link TaxID}.
	 * 
	 * @return the {@link TaxID} assigned to this Tax Entry or <code>null</code>.
	 */
    public TaxID getTaxID() {
        return m_taxID;
    }

    // ------------------------------------------------
    // References
    // ------------------------------------------------

    /**
     * Returns the reference to this tax entry.
     */
    @Override
    public IDORef<? extends PersistableDataObject, TaxEntry> getDOReference(boolean reduced) {
        // Both reference getters request a TaxEntryDORef; reduced is passed on unchanged.
        return _getDOReference(TaxEntryDORef.class, reduced);
    }

    /**
     * Returns the reference to this tax entry as a {@link TaxEntryDORef}.
     */
    public TaxEntryDORef getTaxEntryDOReference(boolean reduced) {
        // The cast relies on _getDOReference returning an instance of the requested class.
        return (TaxEntryDORef)_getDOReference(TaxEntryDORef.class, reduced);
    }

    // ------------------------------------------------ Serialization
    /**
     * Serialize this instance to the NFON serialization.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api_p) throws IOException {
        // Null fields are omitted, and reading leaves absent keys null. This class's properties
        // are written before the inherited ones.
        if (m_appliesTo != null) {
            api_p.serializeValue(PROPERTY_APPLIESTO, m_appliesTo);
        }

        if (m_tax != null) {
            api_p.serializeValue(PROPERTY_TAX, m_tax);
        }

        if (m_taxID != null) {
            api_p.serializeValue(PROPERTY_TAXID, m_taxID);
        }

        super.serializeToNFON(api_p);
    }

    /**
     * Serializes this instance to NFON.<br>
     * <br>
     * This class has nfonTypeRef "n4.metacompany.ledger.TaxEntry"
     */
    @Override
    public void toNFON(NFONSerializerAPI api_p) throws IOException {
        // The type tag is written before the properties and equals this class's nfonTypeRef.
        api_p.serializeValue("@type", "n4.metacompany.ledger.TaxEntry");

        serializeToNFON(api_p);
    }

    @Override
    protected String getTypeShortName() {
        return "ledger_taxentry";
    }

}
