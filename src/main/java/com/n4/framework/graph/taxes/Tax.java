package com.n4.framework.graph.taxes;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The object implements a persisted sales tax entry.
 */
public class Tax extends PersistableDataObject implements SupportsNFON
{

    // Keys
    protected static final String PROPERTY_CODE = "code"; //$NON-NLS-1$
    /**
     * These key strings are also the field names written by serializeToNFON and read by the map
     * constructor. Renaming only one side means the value is no longer read back.
     */
    protected static final String PROPERTY_COUNTRY = "country"; //$NON-NLS-1$
    protected static final String PROPERTY_CREDIT = "credit"; //$NON-NLS-1$
    protected static final String PROPERTY_NAME = "name"; //$NON-NLS-1$
    protected static final String PROPERTY_RATETYPE = "rateType"; //$NON-NLS-1$
    protected static final String PROPERTY_TAXID = "taxID"; //$NON-NLS-1$
    protected static final String PROPERTY_TYPE = "type"; //$NON-NLS-1$
    protected static final String PROPERTY_VALUE = "value"; //$NON-NLS-1$

    // Attribute defaults
    /** Static: platform default values of attributes. */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    // Attributes
    @NFON_READ
    private String m_code;
    @NFON_READ
    private Country m_country;
    @NFON_READ
    private TaxCreditType m_credit;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private TaxRateType m_rateType;
    @NFON_READ
    private TaxID m_taxID;
    @NFON_READ
    private TaxType m_type;
    @NFON_READ
    private TaxValue m_value;

    static
    {
        // Credit is the only attribute with a platform default, registered here as ALL.
        // Constructors obtain it through _getPlatformDefaultAndUpdateState rather than reading
        // this map directly.
        s_platformDefaultValues.put(PROPERTY_CREDIT, TaxCreditType.ALL);
    }

    /**
     * Changing this value makes Java serialization reject instances written with the old one.
     */
    private static final long serialVersionUID = 201812041227108263L;

    /** Sets all newly constructed instances to the default values. */
    private final void _setupPropertyDefaults()
    {
        // Initialize platform defaults - needed for null-safety.
        TaxCreditType credit = (TaxCreditType) _getPlatformDefaultAndUpdateState(PROPERTY_CREDIT);
        // This runs on every non-clone constructor path that has no explicit credit, so none of
        // them skips the default lookup.
        this.m_credit = credit;
    }

    /** Creates a new instance of this data object. */
    public Tax()
    {
        super();

        // Initialize platform defaults - needed for null-safety.
        _setupPropertyDefaults();
    }

    /**
     * Creates a new instance of this data object.
     * 
     * @param country
     *            The country the tax is applied to.
     * @param name
     *            The name of the tax.
     * @param taxID
     *            The id for the tax.
     * @param type
     *            The type of the tax.
     * @param value
     *            Demographic and rate values for the tax.
     */
    public Tax(Country country, String name, TaxID taxID, TaxType type, TaxValue value)
    {
        super();

        // Initialize platform defaults - needed for null-safety.
        _setupPropertyDefaults();

        // Defaults are set up before the arguments. Credit is not a parameter here and keeps its
        // default. A null argument leaves its field unset.
        if (country != null)
            this.m_country = checkProperty(PROPERTY_COUNTRY, m_country, country);
        if (name != null)
            this.m_name = checkProperty(PROPERTY_NAME, m_name, name);
        if (taxID != null)
            this.m_taxID = checkProperty(PROPERTY_TAXID, m_taxID, taxID);
        if (type != null)
            this.m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        if (value != null)
            this.m_value = checkProperty(PROPERTY_VALUE, m_value, value);
    }

    /** "Clones" another data object (shallow clone, clones retain reference equality). */
    protected Tax(Tax source, int mode)
    {
        // Every attribute except value is copied by reference. Value goes through
        // N4Object.cloneCopy with the same mode and then through checkProperty.
        super(source, mode);
        // the optimized clone v. clone-constructor code just has to deal with
        // the direct
        // attributes
        this.m_code = source.m_code;
        this.m_country = source.m_country;
        this.m_credit = source.m_credit;
        this.m_name = source.m_name;
        this.m_rateType = source.m_rateType;
        this.m_taxID = source.m_taxID;
        this.m_type = source.m_type;
        // attribute value - clone
        this.m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(source.m_value, mode));
    }

    @Override
    protected N4Object _createClone(int mode)
    {
        return new Tax(this, mode);
    }

    /**
     * Creates a new instance of this data object. The listed parameters must be used in their case-sensitive
     * form as keys in the ctorProperties map. Any other data found in that map must be ignored, allowing forward
     * migration.
     *
     * @param ctorProperties
     *            A map with key-value pairs used to initialize the instance.
     */
    public Tax(Map<String, Object> ctorProperties)
    {
        super(ctorProperties);

        // An empty map still gets the credit default. A non-empty map takes credit from the map or
        // falls back to the same lookup, so no map path leaves credit without a default.
        if (ctorProperties.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        Object value;

        // code
        value = ctorProperties.remove(PROPERTY_CODE);
        // Each key is removed as it is read, leaving only unknown entries in the map. A missing
        // key and a null value both leave the field null. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (value != null)
            this.m_code = checkProperty(PROPERTY_CODE, null, (String) value);
        // country
        value = ctorProperties.remove(PROPERTY_COUNTRY);
        if (value != null)
            this.m_country = checkProperty(PROPERTY_COUNTRY, null, (Country) value);
        // credit, falls back to the platform default
        value = ctorProperties.remove(PROPERTY_CREDIT);
        if (value != null)
            this.m_credit = checkProperty(PROPERTY_CREDIT, null, (TaxCreditType) value);
        else
            this.m_credit = (TaxCreditType) _getPlatformDefaultAndUpdateState(PROPERTY_CREDIT);
        // name
        value = ctorProperties.remove(PROPERTY_NAME);
        if (value != null)
            this.m_name = checkProperty(PROPERTY_NAME, null, (String) value);
        // rateType
        value = ctorProperties.remove(PROPERTY_RATETYPE);
        if (value != null)
            this.m_rateType = checkProperty(PROPERTY_RATETYPE, null, (TaxRateType) value);
        // taxID
        value = ctorProperties.remove(PROPERTY_TAXID);
        if (value != null)
            this.m_taxID = checkProperty(PROPERTY_TAXID, null, (TaxID) value);
        // type
        value = ctorProperties.remove(PROPERTY_TYPE);
        if (value != null)
            this.m_type = checkProperty(PROPERTY_TYPE, null, (TaxType) value);
        // value
        value = ctorProperties.remove(PROPERTY_VALUE);
        if (value != null)
            this.m_value = checkProperty(PROPERTY_VALUE, null, (TaxValue) value);
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
            return true;

        // Subclass instances pass this test and are then compared by these attributes alone.
        if ((obj == null) || !(obj instanceof Tax))
            return false;

        return attributesEquals((Tax) obj, true);
    }

    /**
     * Tests this and another object for equality.
     * 
     * @param obj
     *            Other object to compare with.
     * @param checkIdn
     *            Whether type equality should be checked in addition to compare values.
     * @return <code>true</code> when both objects are equal, <code>false</code> otherwise.
     */

    protected boolean attributesEquals(Tax obj, boolean checkIdn)
    {
        // attribute code
        if (!CompareHelper.strictOrLooseEquals(this.m_code, obj.m_code, checkIdn))
            return false;

        // attribute country
        if (!CompareHelper.strictOrLooseEquals(this.m_country, obj.m_country, checkIdn))
            return false;

        // attribute credit
        if (!CompareHelper.strictOrLooseEquals(this.m_credit, obj.m_credit, checkIdn))
            return false;

        // attribute name
        if (!CompareHelper.strictOrLooseEquals(this.m_name, obj.m_name, checkIdn))
            return false;

        // attribute rateType
        if (!CompareHelper.strictOrLooseEquals(this.m_rateType, obj.m_rateType, checkIdn))
            return false;

        // attribute taxID
        if (!CompareHelper.strictOrLooseEquals(this.m_taxID, obj.m_taxID, checkIdn))
            return false;

        // attribute type
        if (!CompareHelper.strictOrLooseEquals(this.m_type, obj.m_type, checkIdn))
            return false;

        // attribute value
        if (!CompareHelper.strictOrLooseEquals(this.m_value, obj.m_value, checkIdn))
            return false;

        // Own attributes are compared first. The first mismatch returns false before the
        // superclass check runs.
        return super.attributesEquals(obj, checkIdn);
    }

    /**
     * Sets the code of the tax.
     * 
     * @param code
     *            Code of the tax.
     */
    public void setCode(String code)
    {
        // The immutability check runs before any change is attempted. Every setter here follows
        // the same order.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CODE, m_code, code, _value -> this.m_code = _value);
    }

    /**
     * Returns the code of the tax.
     * 
     * @return Code of the tax.
     */
    public String getCode()
    {
        return m_code;
    }

    /**
     * Sets the country the tax is applied to
     * 
     * @param country
     *            Country the tax is applied to.
     */
    public void setCountry(Country country)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, country, _value -> this.m_country = _value);
    }

    /**
     * Returns the country the tax is applied to
     * 
     * @return Country the tax is applied to.
     */
    public Country getCountry()
    {
        return m_country;
    }

    /**
     * Sets the credit type
     * 
     * @param credit
     *            Credit type.
     */
    public void setCredit(TaxCreditType credit)
    {
        checkImmutable();

        // A null passed here replaces the default. No fallback is applied when setting.
        checkAndSetChangedValue(PROPERTY_CREDIT, m_credit, credit, _value -> this.m_credit = _value);
    }

    /**
     * Returns the credit type
     * 
     * @return Credit type.
     */
    public TaxCreditType getCredit()
    {
        return m_credit;
    }

    /**
     * Sets the name of the tax.
     * 
     * @param name
     *            Name of the tax.
     */
    public void setName(String name)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, _value -> this.m_name = _value);
    }

    /**
     * Returns the name of the tax.
     * 
     * @return Name of the tax.
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Sets the rate type
     * 
     * @param rateType
     *            Rate type.
     */
    public void setRateType(TaxRateType rateType)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_RATETYPE, m_rateType, rateType, _value -> this.m_rateType = _value);
    }

    /**
     * Returns the rate type
     * 
     * @return Rate type.
     */
    public TaxRateType getRateType()
    {
        return m_rateType;
    }

    /**
     * Sets the ID of the tax.
     * 
     * @param taxID
     *            ID of the tax.
     */
    public void setTaxID(TaxID taxID)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TAXID, m_taxID, taxID, _value -> this.m_taxID = _value);
    }

    /**
     * Returns the ID of the tax.
     * 
     * @return ID of the tax.
     */
    public TaxID getTaxID()
    {
        return m_taxID;
    }

    /**
     * Sets the type of the tax.
     * 
     * @param type
     *            Type of the tax.
     */
    public void setType(TaxType type)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, _value -> this.m_type = _value);
    }

    /**
     * Returns the the type of the tax.
     * 
     * @return Type of the tax.
     */
    public TaxType getType()
    {
        return m_type;
    }

    /**
     * Sets demographic and rate values for the tax.
     * 
     * @param value
     *            Demographic and rate values for the tax.
     */
    public void setValue(TaxValue value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, _value -> this.m_value = _value);
    }

    /**
     * Returns demographic and rate values for the tax.
     * 
     * @return Demographic and rate values for the tax.
     */
    public TaxValue getValue()
    {
        return m_value;
    }

    @Override
    protected void observingChanged(boolean isObserving)
    {
        // Only value is handed to checkForObserving; no other attribute is registered. This
        // happens before the superclass is told.
        checkForObserving(isObserving, PROPERTY_VALUE, m_value);

        super.observingChanged(isObserving);
    }

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The transform is looked up by this name string, and the result is only cast to
        // DisplayInfo here. TaxDORef.getDisplayInfo casts to TaxDisplayInfo, so other output fails
        // there.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.graph.taxes.Tax##DisplayInfo", this, //$NON-NLS-1$
                true, null);
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.graph.taxes.Tax##DisplayObject", //$NON-NLS-1$
                this, true, null);
    }

    // A selection of command factories for this class.
    // getCreateTaxCommand...
    public QueueableCommand<Tax, Void> getCreateTaxCommand()
    {
        Map<String, Object> args = new HashMap<>();

        // Create is a plain QueueableCommand with the CREATE operation and false for the flag.
        // Remove and update are batchable, use OTHER and pass true.
        return new QueueableCommand<Tax, Void>(this, "n4.graph.taxes.commands.CreateTaxCommand", //$NON-NLS-1$
                PersistenceOperation.CREATE, "create", false, args);
    }

    // getRemoveCommand...
    public BatchableQueueableCommand<Void, Void> getRemoveCommand()
    {
        Map<String, Object> args = new HashMap<>();

        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.graph.taxes.commands.RemoveTaxCommand", PersistenceOperation.OTHER, "remove", true, args);
    }

    // getUpdateCommand...
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, Country country, TaxType type, TaxValue value)
    {
        Map<String, Object> args = new HashMap<>();
        // Null arguments are still stored, so the key is present with a null value. Code, credit,
        // rateType and taxID are not part of the update.
        args.put("name", name); //$NON-NLS-1$
        args.put("country", country); //$NON-NLS-1$
        args.put("type", type); //$NON-NLS-1$
        args.put("value", value); //$NON-NLS-1$

        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.graph.taxes.commands.UpdateTaxCommand", PersistenceOperation.OTHER, "update", true, args);
    }

    @Override
    public PDORef<Tax> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(TaxDORef.class, copyDisplayInfo);
    }

    public TaxDORef getTaxDOReference(boolean copyDisplayInfo)
    {
        return (TaxDORef) _getDOReference(TaxDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // The "taxes_tax" segment must stay equal to the one in getN4URI and getTypeShortName.
        return new N4URI(SpaceType.GRAPH, null, "taxes_tax", getID()); //$NON-NLS-1$
    }

    /**
     * Static load-by-ID method.
     * 
     * @see com.n4.framework.model.common.uri.N4URI
     * @param id
     *            The id of the object to be loaded.
     * @return A promise to the loaded object.
     */
    public static Promise<Tax, ?> loadByID(String id)
    {
        return _loadByID(Tax.getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException
    {
        String code = this.m_code;
        // Null attributes are left out of the output entirely, not written as null.
        if (code != null)
            s.serializeValue("code", code); //$NON-NLS-1$
        Country country = this.m_country;
        if (country != null)
            s.serializeValue("country", country); //$NON-NLS-1$
        TaxCreditType credit = this.m_credit;
        if (credit != null)
            s.serializeValue("credit", credit); //$NON-NLS-1$
        String name = this.m_name;
        if (name != null)
            s.serializeValue("name", name); //$NON-NLS-1$
        TaxRateType rateType = this.m_rateType;
        if (rateType != null)
            s.serializeValue("rateType", rateType); //$NON-NLS-1$
        TaxID taxID = this.m_taxID;
        if (taxID != null)
            s.serializeValue("taxID", taxID); //$NON-NLS-1$
        TaxType type = this.m_type;
        if (type != null)
            s.serializeValue("type", type); //$NON-NLS-1$
        TaxValue value = this.m_value;
        if (value != null)
            s.serializeValue("value", value); //$NON-NLS-1$
        // Own attributes are written before those of the superclass.
        super.serializeToNFON(s);
    }

    /**
     * Serializes this instance into NFON.
     * 
     * @param s
     *            The NFON serializer API.
     * @throws IOException
     *             On any encoding errors.
     */
    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException
    {
        // The type tag is written ahead of all attributes.
        s.serializeValue("@type", "n4.graph.taxes.Tax"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(s);
    }

    /**
     * URI of this type of object.
     * 
     * @return N4 URI for this object
     */
    public static String getN4URI() // N4Object
    {
        return "n4://graph/taxes_tax"; //$NON-NLS-1$
    }

    /**
     * Type name.
     * 
     * @return Type name
     */
    @Override
    protected String getTypeShortName() // N4Object
    {
        return "taxes_tax"; //$NON-NLS-1$
    }
}
