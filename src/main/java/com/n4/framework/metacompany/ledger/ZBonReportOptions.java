package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Class representing part of the fiscalClosingReport instructions.
 */
public class ZBonReportOptions implements N4Cloneable, SupportsNFON, Serializable {
    /** internal name of the includeSalesInfoForSalesCategories property */
    protected static final String PROPERTY_INCLUDESALESINFOFORSALESCATEGORIES = "includeSalesInfoForSalesCategories";
    /** internal name of the includeSalesInfoForSalesItems property */
    protected static final String PROPERTY_INCLUDESALESINFOFORSALESITEMS = "includeSalesInfoForSalesItems";
    /** internal name of the includeTransactionDetails property */
    protected static final String PROPERTY_INCLUDETRANSACTIONDETAILS = "includeTransactionDetails";
    /** Holds the serial version UID */
    private static final long serialVersionUID = 20180302121622630L;
    /** Whether printing sales information categorized by sales categories is needed. */
    @NFON_READ
    private Boolean m_includeSalesInfoForSalesCategories;
    /** Whether printing sales information categorized by sales items is needed. */
    @NFON_READ
    private Boolean m_includeSalesInfoForSalesItems;
    /** Whether including the transaction details with Z-Bon is needed. */
    @NFON_READ
    private Boolean m_includeTransactionDetails;

    /**
     * Method setting the property value defaults.
     */
    private final void _setupPropertyDefaults() {
        // All three flags default to false. The map constructor writes the same false for any key
        // it does not find, so both paths agree on defaults.
        m_includeSalesInfoForSalesCategories = Boolean.FALSE;
        m_includeSalesInfoForSalesItems = Boolean.FALSE;
        m_includeTransactionDetails = Boolean.FALSE;
    }

    /**
     * Constructor setting all properties to their default values.
     */
    public ZBonReportOptions() {
        _setupPropertyDefaults();
    }

    /**
     * Constructor.
     * 
     * @param includeSalesInfoForSalesCategories
     *        Whether printing sales information categorized by sales categories is needed.
     * @param includeSalesInfoForSalesItems
     *        Whether printing sales information categorized by sales items is needed.
     * @param includeTransactionDetails
     *        Whether including the transaction details with Z-Bon is needed.
     */
    public ZBonReportOptions(final Boolean includeSalesInfoForSalesCategories,
                             final Boolean includeSalesInfoForSalesItems, final Boolean includeTransactionDetails) {
        // Defaults are set first so that a null argument leaves that flag false rather than null.
        _setupPropertyDefaults();
        if (includeSalesInfoForSalesCategories != null) {
            m_includeSalesInfoForSalesCategories = includeSalesInfoForSalesCategories;
        }
        if (includeSalesInfoForSalesItems != null) {
            m_includeSalesInfoForSalesItems = includeSalesInfoForSalesItems;
        }
        if (includeTransactionDetails != null) {
            m_includeTransactionDetails = includeTransactionDetails;
        }
    }

    /**
     * Constructor.
     * 
     * @param zbonreportoptions
     *        the zbonreportoptions
     * @param cloneMode
     *        the clone mode
     */
    protected ZBonReportOptions(final ZBonReportOptions zbonreportoptions, final int cloneMode) {
        // The int argument is not consulted. Every clone flag yields the same field-by-field copy,
        // and because Boolean values are immutable, sharing them matches copying them.
        m_includeSalesInfoForSalesCategories = zbonreportoptions.m_includeSalesInfoForSalesCategories;
        m_includeSalesInfoForSalesItems = zbonreportoptions.m_includeSalesInfoForSalesItems;
        m_includeTransactionDetails = zbonreportoptions.m_includeTransactionDetails;
    }

    /**
     * Constructor expecting objects from the provided map are use for the properties. Ignores <b>Class</b> property.
     * 
     * @param properties
     *        the properties
     */
    public ZBonReportOptions(final Map<String, Object> properties) {
        // An empty map yields the defaults. Otherwise each known key is handled separately, and a
        // missing or null entry falls back to false.
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // The key is removed from the caller's map, so after construction the map holds only the
        // entries this class did not consume.
        final Object oincludeSalesInfoForSalesCategories = properties.remove(PROPERTY_INCLUDESALESINFOFORSALESCATEGORIES);
        if (oincludeSalesInfoForSalesCategories != null) {
            // A value that is not a Boolean, such as the String "true", fails this cast with a
            // ClassCastException.
            m_includeSalesInfoForSalesCategories = (Boolean) oincludeSalesInfoForSalesCategories;
        }
        else {
            m_includeSalesInfoForSalesCategories = Boolean.FALSE;
        }
        final Object oincludeSalesInfoForSalesItems = properties.remove(PROPERTY_INCLUDESALESINFOFORSALESITEMS);
        if (oincludeSalesInfoForSalesItems != null) {
            m_includeSalesInfoForSalesItems = (Boolean) oincludeSalesInfoForSalesItems;
        }
        else {
            m_includeSalesInfoForSalesItems = Boolean.FALSE;
        }
        final Object oincludeTransactionDetails = properties.remove(PROPERTY_INCLUDETRANSACTIONDETAILS);
        if (oincludeTransactionDetails != null) {
            m_includeTransactionDetails = (Boolean) oincludeTransactionDetails;
        }
        else {
            m_includeTransactionDetails = Boolean.FALSE;
        }
    }

    /**
     * Sets the includeSalesInfoForSalesCategories property
     * 
     * @param includeSalesInfoForSalesCategories
     *        includeSalesInfoForSalesCategories
     */
    public void setIncludeSalesInfoForSalesCategories(final Boolean includeSalesInfoForSalesCategories) {
        // Null is stored as given, unlike in the constructors. serializeToNFON then omits the key,
        // and reading that output back through the map constructor gives false instead of null.
        m_includeSalesInfoForSalesCategories = includeSalesInfoForSalesCategories;
    }

    /**
     * Answers the value of the includeSalesInfoForSalesCategories property.
     * 
     * @return the includeSalesInfoForSalesCategories
     *         <p>
     *         Default value: false
     */
    public Boolean getIncludeSalesInfoForSalesCategories() {
        return m_includeSalesInfoForSalesCategories;
    }

    /**
     * Sets the includeSalesInfoForSalesItems property
     * 
     * @param includeSalesInfoForSalesItems
     *        includeSalesInfoForSalesItems
     */
    public void setIncludeSalesInfoForSalesItems(final Boolean includeSalesInfoForSalesItems) {
        m_includeSalesInfoForSalesItems = includeSalesInfoForSalesItems;
    }

    /**
     * Answers the value of the includeSalesInfoForSalesItems property.
     * 
     * @return the includeSalesInfoForSalesItems
     *         <p>
     *         Default value: false
     */
    public Boolean getIncludeSalesInfoForSalesItems() {
        return m_includeSalesInfoForSalesItems;
    }

    /**
     * Sets the includeTransactionDetails property
     * 
     * @param includeTransactionDetails
     *        includeTransactionDetails
     */
    public void setIncludeTransactionDetails(final Boolean includeTransactionDetails) {
        m_includeTransactionDetails = includeTransactionDetails;
    }

    /**
     * Answers the value of the includeTransactionDetails property.
     * 
     * @return the includeTransactionDetails
     *         <p>
     *         Default value: false
     */
    public Boolean getIncludeTransactionDetails() {
        return m_includeTransactionDetails;
    }

    /**
     * Interface method: {@inheritDoc}
     * 
     * @see com.n4.framework.lang.N4Cloneable#createMutableClone()
     */
    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone() {
        // Each variant passes its own flag (4, 2 or 1) to _createClone. In this class all three
        // reach the same copy constructor.
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    /**
     * Interface method: {@inheritDoc}
     * 
     * @see com.n4.framework.lang.N4Cloneable#copyObject()
     */
    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    /**
     * Interface method: {@inheritDoc}
     * 
     * @see com.n4.framework.lang.N4Cloneable#cloneObject()
     */
    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Creates a clone depending on the mutable flag.
     * 
     * @param flag
     *        the flag
     * @return the object
     */
    protected Object _createClone(final int flag) {
        return new ZBonReportOptions(this, flag);
    }

    /**
     * Helper to add properties to the nfon serialization.
     * 
     * @param api
     *        the serialization API being used
     * @throws IOException
     *         Signals that an I/O exception has occurred.
     */
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
        // The field is read once into a local. A null value writes no key at all, not an explicit
        // null.
        final Boolean includeSalesInfoForSalesCategories = m_includeSalesInfoForSalesCategories;
        if (includeSalesInfoForSalesCategories != null) {
            api.serializeValue(PROPERTY_INCLUDESALESINFOFORSALESCATEGORIES, includeSalesInfoForSalesCategories);
        }
        final Boolean includeSalesInfoForSalesItems = m_includeSalesInfoForSalesItems;
        if (includeSalesInfoForSalesItems != null) {
            api.serializeValue(PROPERTY_INCLUDESALESINFOFORSALESITEMS, includeSalesInfoForSalesItems);
        }
        final Boolean includeTransactionDetails = m_includeTransactionDetails;
        if (includeTransactionDetails != null) {
            api.serializeValue(PROPERTY_INCLUDETRANSACTIONDETAILS, includeTransactionDetails);
        }
    }

    /**
     * Interface method: {@inheritDoc}
     * 
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException {
        // The @type entry is written before any property entries. Subclass-style overrides of
        // serializeToNFON would still follow it.
        api.serializeValue("@type", "n4.metacompany.ledger.ZBonReportOptions");
        serializeToNFON(api);
    }
}
