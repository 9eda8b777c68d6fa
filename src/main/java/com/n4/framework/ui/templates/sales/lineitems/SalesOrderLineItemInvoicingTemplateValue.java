package com.n4.framework.ui.templates.sales.lineitems;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
* POJO containing all the data of a SalesOrderLineItemInvoicingTemplate instance.
*
* NOTE: when adding a new property, please keep the properties alphabetically ordered to facilitate navigating within the class.
*
*/
public class SalesOrderLineItemInvoicingTemplateValue extends ComplexSalesOrderLineItemTemplateValueBase implements SupportsNFON, Serializable 
{
    /* Template property names. */
    protected static final String PROPERTY_BADGEDISPLAYMODE="badgeDisplayMode";
    /**
     * These names serve as the keys removed in the map constructor and as the keys written in
     * serializeToNFON; renaming one changes both.
     */
    protected static final String PROPERTY_BADGESTATUSLEVEL="badgeStatusLevel";
    protected static final String PROPERTY_BADGETEXT="badgeText";
    protected static final String PROPERTY_ERRORMESSAGE="errorMessage";
    protected static final String PROPERTY_NOTES="notes";
    protected static final String PROPERTY_TOTALAMOUNT="totalAmount";
    protected static final String PROPERTY_VOIDINFO="voidInfo";
    protected static final String PROPERTY_VOIDREASON="voidReason";
	/**
	 * Changing this value makes Java serialization reject instances that were written with the old
	 * value.
	 */
	private static final long serialVersionUID = 20180924140122722L;

    /* Property instance members. */    
    @NFON_READ
    private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
    @NFON_READ
    private StatusLevel m_badgeStatusLevel;
    @NFON_READ
    private String m_badgeText;
    @NFON_READ
    private String m_errorMessage;
    @NFON_READ
    private String m_notes;
    @NFON_READ
    private Money m_totalAmount;
    @NFON_READ
    private String m_voidInfo;
    @NFON_READ
    private String m_voidReason;


    /**
     * Only badge display mode and status level have defaults; notes, amount and void properties
     * stay null until set. Called after super() by every constructor except the copy constructor.
     */
    private final void _setupPropertyDefaults() 
    {
        m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = StatusLevel.NONE;
    }


    public SalesOrderLineItemInvoicingTemplateValue()
    {
        super();
        _setupPropertyDefaults();
    }


    /**
    * @param badgeDisplayMode (RibbonAndBadgeCellDisplayMode) optional. The badge display mode.
    * @param code (String) optional. The item code to be shown.
    * @param name (String) optional. The item name to be shown.
    * @param description  (String) optional. The item description to be shown.
    * @param referenceId (String) optional. The item reference to be shown.
    */
    public SalesOrderLineItemInvoicingTemplateValue(RibbonAndBadgeCellDisplayMode badgeDisplayMode, String code, String name, String description, String referenceId)
    {
        super(code, name, description, referenceId);
        _setupPropertyDefaults();
        // Passing null keeps the NORMAL default, which is why the defaults are applied first.
        if(badgeDisplayMode != null)
        {
            m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode);
        }
    }

	
    /**
    * Default badgeDisplayMode and badgeStatusLevel are set.
    *
    * @param code (String) optional. The item code to be shown.
    * @param name (String) optional. The item name to be shown.
    * @param description  (String) optional. The item description to be shown.
    * @param referenceId (String) optional. The item reference to be shown.
    */
    public SalesOrderLineItemInvoicingTemplateValue(String code, String name, String description, String referenceId)
    {
        super(code, name, description, referenceId);
        _setupPropertyDefaults();
    }


    /**
    * This is used by the _createClone() implementation.
    *
    * @param value (SalesOrderLineItemInvoicingTemplateValue) the source value object.
	* @param copyMode (int) the copy mode.
    */
    protected SalesOrderLineItemInvoicingTemplateValue(SalesOrderLineItemInvoicingTemplateValue value, int copyMode)
    {
        super(value, copyMode);

        // Fields are copied by reference, so source and clone share the same Money instance;
        // copyMode only reaches the parent constructor.
        m_badgeDisplayMode = value.m_badgeDisplayMode;
        m_badgeStatusLevel = value.m_badgeStatusLevel;
        m_badgeText = value.m_badgeText;
        m_errorMessage = value.m_errorMessage;
        m_notes = value.m_notes;
        m_totalAmount = value.m_totalAmount;
        m_voidInfo = value.m_voidInfo;
        m_voidReason = value.m_voidReason;
    }


    /**
    * Builds the value object from a property map; consumed entries are removed from the map.
    *
    * @param propertyValueMap (Map<String, Object>) the map of properties to be used.
    */
    public SalesOrderLineItemInvoicingTemplateValue(Map<String, Object> propertyValueMap)
    {
        // pass the map onto to the parent class up the hierarchy.
        super(propertyValueMap);
        // By now the parent has removed its own keys; an empty map means no entries belong to this
        // class, so just the defaults are set.
        if (propertyValueMap.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        // check if there are any state properties included in the provided map.
        Object val = propertyValueMap.remove(PROPERTY_BADGEDISPLAYMODE);
        // Entries are removed as they are read, leaving the caller's map with only unconsumed
        // keys. A value of an unexpected type throws ClassCastException at the cast.
        if (val != null)
        {
            m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) val;
        }
        else
        {
            // Missing or null entries get the same values as _setupPropertyDefaults; update both
            // together.
            m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        }

        val = propertyValueMap.remove(PROPERTY_BADGESTATUSLEVEL);
        if (val != null)
        {
            m_badgeStatusLevel = (StatusLevel) val;
        }
        else
        {
            m_badgeStatusLevel = StatusLevel.NONE;
        }

        // The remaining properties have no default and stay null when the map does not supply
        // them.
        val = propertyValueMap.remove(PROPERTY_BADGETEXT);
        if (val != null)
        {
            m_badgeText = (String) val;
        }

        val = propertyValueMap.remove(PROPERTY_ERRORMESSAGE);
        if (val != null)
        {
            m_errorMessage = (String) val;
        }

        val = propertyValueMap.remove(PROPERTY_NOTES);
        if (val != null)
        {
            m_notes = (String) val;
        }

        val = propertyValueMap.remove(PROPERTY_TOTALAMOUNT);
        if (val != null)
        {
            m_totalAmount = (Money) val;
        }

        val = propertyValueMap.remove(PROPERTY_VOIDINFO);
        if (val != null)
        {
            m_voidInfo = (String) val;
        }

        val = propertyValueMap.remove(PROPERTY_VOIDREASON);
        if (val != null)
        {
            m_voidReason = (String) val;
        }

    } // TemplateValue(Map)


    /**
    * Set values related to badge display mode.
    */
    public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode)
    {
        // All setters share this guard: the field is assigned only when CompareHelper reports the
        // new value as different.
        if (!CompareHelper.strictOrLooseEquals(m_badgeDisplayMode, badgeDisplayMode, true))
            m_badgeDisplayMode = badgeDisplayMode;
    }


    /**
    * Get value related to badge display mode.
    * @return (RibbonAndBadgeCellDisplayMode) the value.
    */
    public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode()
    {
        return m_badgeDisplayMode;
    }


    /**
    * Set badge status level.
    */
    public void setBadgeStatusLevel(StatusLevel badgeStatusLevel)
    {
        if (!CompareHelper.strictOrLooseEquals(m_badgeStatusLevel, badgeStatusLevel, true))
            m_badgeStatusLevel = badgeStatusLevel;
    }

	
    /**
    * Get status level of badge.
    * @return (StatusLevel) the status level (can be NONE).
    */
    public StatusLevel getBadgeStatusLevel()
    {
        return m_badgeStatusLevel;
    }


    /**
    * Set badge status text. null indicates no badge text.
    */
    public void setBadgeText(String badgeText)
    {
        if (!CompareHelper.strictOrLooseEquals(m_badgeText, badgeText, true))
            m_badgeText = badgeText;
    }


    /**
    * Get badge status text. null indicates no badge text.
    * @return (String) the status text.
    */
    public String getBadgeText()
    {
        return m_badgeText;
    }


    /**
    * Set error message. null indicates no error message.
    */
    public void setErrorMessage(String errorMessage)
    {
        if (!CompareHelper.strictOrLooseEquals(m_errorMessage, errorMessage, true))
            m_errorMessage = errorMessage;
    }


    /**
    * Get error message. null indicates no error message.
    * @return (String) the error message.
    */
    public String getErrorMessage()
    {
        return m_errorMessage;
    }


    /**
    * Set notes. null indicates no notes.
    */
    public void setNotes(String notes)
    {
        if (!CompareHelper.strictOrLooseEquals(m_notes, notes, true))
            m_notes = notes;
    }


    /**
    * Get notes. null indicates no notes.
    * @return (String) the notes.
    */
    public String getNotes()
    {
        return m_notes;
    }


    /**
    * Set total amount. null indicates no amount.
    */
    public void setTotalAmount(Money totalAmount)
    {
        if (!CompareHelper.strictOrLooseEquals(m_totalAmount, totalAmount, true))
            m_totalAmount = totalAmount;
    }


    /**
    * Get total amount. null indicates no amount.
    * @return (Money) the total amount.
    */
    public Money getTotalAmount()
    {
        return m_totalAmount;
    }


    /**
    * Set void info. null indicates no void info.
    */
    public void setVoidInfo(String voidInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_voidInfo, voidInfo, true))
            m_voidInfo = voidInfo;
    }


    /**
    * Get void info. null indicates no void info.
    * @return (String) the void info.
    */
    public String getVoidInfo()
    {
        return m_voidInfo;
    }


    /**
    * Set void reason. null indicates not available.
    */
    public void setVoidReason(String voidReason)
    {
        if (!CompareHelper.strictOrLooseEquals(m_voidReason, voidReason, true))
            m_voidReason = voidReason;
    }


    /**
    * Get void reason. null indicates not available.
    * @return (String) the void reason.
    */
    public String getVoidReason()
    {
        return m_voidReason;
    }


    /**
     * Cloning goes through the copy constructor, so any new property must be copied there as well.
     */
    @Override
    protected N4Object _createClone(int copyMode)
    {
        return new SalesOrderLineItemInvoicingTemplateValue(this, copyMode);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Null properties are skipped rather than written as null, so an absent key means the
        // property is unset.
        if (m_badgeDisplayMode != null) serializer.serializeValue(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode);
        if (m_badgeStatusLevel != null) serializer.serializeValue(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel);
        if (m_badgeText != null) serializer.serializeValue(PROPERTY_BADGETEXT, m_badgeText);
        if (m_errorMessage != null) serializer.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);
        if (m_notes != null) serializer.serializeValue(PROPERTY_NOTES, m_notes);
        if (m_totalAmount != null) serializer.serializeValue(PROPERTY_TOTALAMOUNT, m_totalAmount);
        if (m_voidInfo != null) serializer.serializeValue(PROPERTY_VOIDINFO, m_voidInfo);
        if (m_voidReason != null) serializer.serializeValue(PROPERTY_VOIDREASON, m_voidReason);
        // The parent's properties are written after this class's own.
        super.serializeToNFON(serializer);
    }


    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag comes before every property and omits the "com." prefix of the Java
        // package.
        serializer.serializeValue("@type", "n4.ui.templates.sales.lineitems.SalesOrderLineItemInvoicingTemplateValue");
        serializeToNFON(serializer);
    }

} // class
