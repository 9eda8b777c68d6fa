package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.TaxEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This is a Value Object holding an applied tax and its amounts for NFON serialization.
 * 
 */
public class AppliedTaxEDIFormat extends EDIFormat implements SupportsNFON
{
    /**
     * Changing this value makes previously Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20200616185824787L;

    /**
     * These names match the keys in the map constructor and serializeToNFON, but those use their
     * own literals, so a key must be renamed in all three places.
     */
    protected static final String PROPERTY_ALREADYTAXEDAMOUNT = "alreadyTaxedAmount";
    protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
    protected static final String PROPERTY_INCLUDEDDISCOUNT = "includedDiscount";
    protected static final String PROPERTY_INCLUDEDMARKUP = "includedMarkup";
    protected static final String PROPERTY_TAX = "tax";
    protected static final String PROPERTY_TAXAMOUNT = "taxAmount";
    protected static final String PROPERTY_TAXANNOTATIONS = "taxAnnotations";
    protected static final String PROPERTY_TAXID = "taxID";
    protected static final String PROPERTY_TAXEDNETAMOUNT = "taxedNetAmount";

    /**
     * Default constructor for AppliedTaxEDIFormat.
     */
    public AppliedTaxEDIFormat()
    {
        _setupPropertyDefaults();
        // Only the annotation list is created here. The money, tax and taxID attributes stay null
        // until they are set.
        m_taxAnnotations = new DataList<>();
    }

    /**
     * This constructor creates an AppliedTaxEDIFormat object from an initialization map,
     * removing the entries it consumes.
     *
     * @param __init An initialization Map.
     */ 
    public AppliedTaxEDIFormat(Map<String, Object> __init)
    {
        super(__init);

        // An empty map, including one emptied by the superclass constructor, gives the same state
        // as the default constructor.
        if( __init.isEmpty() )
        {
            _setupPropertyDefaults();
            m_taxAnnotations = new DataList<>();
        }
        else
        {
            // Each entry is removed, so afterwards the map holds only keys no constructor
            // consumed. A wrong value type throws ClassCastException, and an absent key leaves the
            // attribute null.
            Object __01 = __init.remove("alreadyTaxedAmount");
            if(__01 != null) { m_alreadyTaxedAmount = (Money) __01; }

            Object __02 = __init.remove("grossAmount");
            if(__02 != null) { m_grossAmount = (Money) __02; }

            Object __03 = __init.remove("includedDiscount");
            if(__03 != null) { m_includedDiscount = (Money) __03; }

            Object __04 = __init.remove("includedMarkup");
            if(__04 != null) { m_includedMarkup = (Money) __04; }

            Object __05 = __init.remove("tax");
            if(__05 != null) { m_tax = (TaxEDIFormat) __05; }

            Object __06 = __init.remove("taxAmount");
            if(__06 != null) { m_taxAmount = (Money) __06; }

            Object __07 = __init.remove("taxAnnotations");
            // m_taxAnnotations is final, so both branches must assign it. The cast does not check
            // element types, and a missing entry gives a fresh empty list.
            if(__07 != null) { m_taxAnnotations = (DataList<SalesAnnotationEDIFormat>) __07; } else { m_taxAnnotations = new DataList<SalesAnnotationEDIFormat>(); }

            Object __08 = __init.remove("taxID");
            if(__08 != null) { m_taxID = (TaxID) __08; }

            Object __09 = __init.remove("taxedNetAmount");
            if(__09 != null) { m_taxedNetAmount = (Money) __09; }
        }
    }

    /**
     * Compares all the attributes of the object to the supplied instance and returns true if all
     * the attribute values are strictly equal.
     *
     * @param other Another object instance.
     * @return True if the supplied object is another instance of this class and all of its
     *         attributes are strictly equal to the attributes of this instance.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if(this == other)
        {
            return true;
        }

        if(other == null || !(other instanceof AppliedTaxEDIFormat))
        {
            return false;
        }

        return attributesEquals((AppliedTaxEDIFormat) other, true);
    }

    /**
     * Compares all the attributes of the object to the supplied instance and returns true if all the
     * attribute values are loosely equal.
     *
     * @param other Another object instance.
     *
     * @return True if the supplied object is another instance of this class and all of its
     *         attributes are loosely equal to the attributes of this instance.
     */
    @Override
    public boolean looseEquals(Object other)
    {
        if(this == other)
        {
            return true;
        }

        if(other == null || !(other instanceof AppliedTaxEDIFormat))
        {
            return false;
        }

        return attributesEquals((AppliedTaxEDIFormat) other, false);
    }

    /**
     * Attributes are compared in declaration order, the first mismatch returns false, and
     * superclass attributes are compared last. This overloads the superclass method because the
     * parameter type differs.
     */
    protected boolean attributesEquals(AppliedTaxEDIFormat other, boolean strictEquality)
    {
        if( !CompareHelper.strictOrLooseEquals(m_alreadyTaxedAmount, other.m_alreadyTaxedAmount, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_grossAmount, other.m_grossAmount, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_includedDiscount, other.m_includedDiscount, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_includedMarkup, other.m_includedMarkup, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_tax, other.m_tax, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_taxAmount, other.m_taxAmount, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_taxAnnotations, other.m_taxAnnotations, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_taxID, other.m_taxID, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_taxedNetAmount, other.m_taxedNetAmount, strictEquality))
        {
            return false;
        }

        return super.attributesEquals(other, strictEquality);
    }

    /**
     * Sets the value of attribute alreadyTaxedAmount to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setAlreadyTaxedAmount(Money value) { m_alreadyTaxedAmount = value; }

    /**
     * Gets the value of attribute alreadyTaxedAmount.
     *
     * @return The attribute's value.
     */
    public Money getAlreadyTaxedAmount()
    { return m_alreadyTaxedAmount; }

    /**
     * Sets the value of attribute grossAmount to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setGrossAmount(Money value) { m_grossAmount = value; }

    /**
     * Gets the value of attribute grossAmount.
     *
     * @return The attribute's value.
     */
    public Money getGrossAmount()
    { return m_grossAmount; }

    /**
     * Sets the value of attribute includedDiscount to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setIncludedDiscount(Money value) { m_includedDiscount = value; }

    /**
     * Gets the value of attribute includedDiscount.
     *
     * @return The attribute's value.
     */
    public Money getIncludedDiscount()
    { return m_includedDiscount; }

    /**
     * Sets the value of attribute includedMarkup to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setIncludedMarkup(Money value) { m_includedMarkup = value; }

    /**
     * Gets the value of attribute includedMarkup.
     *
     * @return The attribute's value.
     */
    public Money getIncludedMarkup()
    { return m_includedMarkup; }

    /**
     * Sets the value of attribute tax to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setTax(TaxEDIFormat value) { m_tax = value; }

    /**
     * Gets the value of attribute tax.
     *
     * @return The attribute's value.
     */
    public TaxEDIFormat getTax()
    { return m_tax; }

    /**
     * Sets the value of attribute taxAmount to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setTaxAmount(Money value) { m_taxAmount = value; }

    /**
     * Gets the value of attribute taxAmount.
     *
     * @return The attribute's value.
     */
    public Money getTaxAmount()
    { return m_taxAmount; }

    /**
     * Gets the value of attribute taxAnnotations.
     *
     * @return The attribute's value.
     */
    public DataList<SalesAnnotationEDIFormat> getTaxAnnotations()
    { return m_taxAnnotations; }

    /**
     * Sets the value of attribute taxID to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setTaxID(TaxID value) { m_taxID = value; }

    /**
     * Gets the value of attribute taxID.
     *
     * @return The attribute's value.
     */
    public TaxID getTaxID()
    { return m_taxID; }

    /**
     * Sets the value of attribute taxedNetAmount to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setTaxedNetAmount(Money value) { m_taxedNetAmount = value; }

    /**
     * Gets the value of attribute taxedNetAmount.
     *
     * @return The attribute's value.
     */
    public Money getTaxedNetAmount()
    { return m_taxedNetAmount; }

    /**
     * The java bean attributes of AppliedTaxEDIFormat.
     */
    @NFON_READ
    private Money m_alreadyTaxedAmount;

    @NFON_READ
    private Money m_grossAmount;

    @NFON_READ
    private Money m_includedDiscount;

    @NFON_READ
    private Money m_includedMarkup;

    @NFON_READ
    private TaxEDIFormat m_tax;

    @NFON_READ
    private Money m_taxAmount;

    /**
     * There is no setter for this list, so annotations are changed by modifying the list returned
     * from getTaxAnnotations.
     */
    @NFON_READ
    private final DataList<SalesAnnotationEDIFormat> m_taxAnnotations;

    @NFON_READ
    private TaxID m_taxID;

    @NFON_READ
    private Money m_taxedNetAmount;

    /**
     * Writes the attributes of this instance to the serializer, skipping null values except
     * for the annotation list, followed by the attributes of the superclass.
     *
     * @param aNFONSerializer The serializer to write to.
     * @throws IOException Thrown by aNFONSerializer.
     */
    protected void serializeToNFON(NFONSerializerAPI aNFONSerializer)
            throws IOException
    {
        // Each attribute is read into a local once, so the null check and the write see the same
        // value. Null attributes are left out of the output.
        Money __01 = m_alreadyTaxedAmount;
        if(__01 != null)
        {
            aNFONSerializer.serializeValue("alreadyTaxedAmount", __01);
        }

        Money __02 = m_grossAmount;
        if(__02 != null)
        {
            aNFONSerializer.serializeValue("grossAmount", __02);
        }

        Money __03 = m_includedDiscount;
        if(__03 != null)
        {
            aNFONSerializer.serializeValue("includedDiscount", __03);
        }

        Money __04 = m_includedMarkup;
        if(__04 != null)
        {
            aNFONSerializer.serializeValue("includedMarkup", __04);
        }

        TaxEDIFormat __05 = m_tax;
        if(__05 != null)
        {
            aNFONSerializer.serializeValue("tax", __05);
        }

        Money __06 = m_taxAmount;
        if(__06 != null)
        {
            aNFONSerializer.serializeValue("taxAmount", __06);
        }

        // The annotation list is the only attribute written without a null check, because it is
        // never null, and it is written even when empty.
        aNFONSerializer.serializeValue("taxAnnotations", m_taxAnnotations);

        TaxID __08 = m_taxID;
        if(__08 != null)
        {
            aNFONSerializer.serializeValue("taxID", __08);
        }

        Money __09 = m_taxedNetAmount;
        if(__09 != null)
        {
            aNFONSerializer.serializeValue("taxedNetAmount", __09);
        }

        // Superclass attributes follow all of this class's attributes in the output.
        super.serializeToNFON(aNFONSerializer);
    }

    /**
     * Writes the type tag and then the attributes of this instance.
     *
     * @param aNFONSerializer The <code>NFONSerializer</code> object to write to.
     * @throws IOException Thrown by the <code>NFONSerializer</code>.
     */
    public void toNFON(NFONSerializerAPI aNFONSerializer) throws IOException
    {
        // The type tag is written before any attribute. Changing this string changes the type name
        // recorded for every serialized instance.
        aNFONSerializer.serializeValue("@type","n4.datainterchangeformat.jobs.AppliedTaxEDIFormat");
        serializeToNFON( aNFONSerializer );
    }

    /**
     * Initialize property defaults for properties defined in this class.
     */
    private final void _setupPropertyDefaults()
    {
    }
}
