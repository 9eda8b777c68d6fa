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
* POJO containing all the data of a SalesOrderLineItemGastroRegisterTemplate instance.
*
* NOTE: when adding a new property, please keep the properties alphabetically ordered to facilitate navigating within the class.
*
*/
public class SalesOrderLineItemGastroRegisterTemplateValue extends ComplexSalesOrderLineItemTemplateValueBase implements SupportsNFON, Serializable 
{
    /* Template property names. */
    protected static final String PROPERTY_BADGEDISPLAYMODE="badgeDisplayMode";
    /**
     * These names are the keys removed by the map constructor and also the keys written by
     * serializeToNFON, so renaming one changes both the input and the output format.
     */
    protected static final String PROPERTY_BADGESTATUSLEVEL="badgeStatusLevel";
    protected static final String PROPERTY_BADGETEXT="badgeText";
    protected static final String PROPERTY_ERRORMESSAGE="errorMessage";
    protected static final String PROPERTY_NOTES="notes";
    protected static final String PROPERTY_TOTALAMOUNTDUE="totalAmountDue";
    protected static final String PROPERTY_TOTALAMOUNTRECONCILED="totalAmountReconciled";
    protected static final String PROPERTY_TOTALAMOUNTVOID="totalAmountVoid";
	/**
	 * Changing this value makes Java serialization reject instances that were written with the old
	 * value.
	 */
	private static final long serialVersionUID = 20191027124024128L;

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
    private Money m_totalAmountDue;
    @NFON_READ
    private Money m_totalAmountReconciled;
    @NFON_READ
    private Money m_totalAmountVoid;


    /**
     * Only the badge display mode and status level get defaults; text and amount properties stay
     * null until set. Every constructor except the copy constructor runs this after super().
     */
    private final void _setupPropertyDefaults() 
    {
        m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = StatusLevel.NONE;
    }


    public SalesOrderLineItemGastroRegisterTemplateValue()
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
    public SalesOrderLineItemGastroRegisterTemplateValue(RibbonAndBadgeCellDisplayMode badgeDisplayMode, String code, String name, String description, String referenceId)
    {
        super(code, name, description, referenceId);
        _setupPropertyDefaults();
        // A null mode keeps the NORMAL default, so the defaults must be set before this check or
        // the field would stay null.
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
    public SalesOrderLineItemGastroRegisterTemplateValue(String code, String name, String description, String referenceId)
    {
        super(code, name, description, referenceId);
        _setupPropertyDefaults();
    }


    /**
    * This is used by the _createClone() implementation.
    *
    * @param value (SalesOrderLineItemGastroRegisterTemplateValue) the source value object.
	* @param copyMode (int) the copy mode.
    */
    protected SalesOrderLineItemGastroRegisterTemplateValue(SalesOrderLineItemGastroRegisterTemplateValue value, int copyMode)
    {
        super(value, copyMode);

        // Fields are copied by reference, so the clone shares the same Money instances as the
        // source; copyMode is only handed to the parent constructor.
        m_badgeDisplayMode = value.m_badgeDisplayMode;
        m_badgeStatusLevel = value.m_badgeStatusLevel;
        m_badgeText = value.m_badgeText;
        m_errorMessage = value.m_errorMessage;
        m_notes = value.m_notes;
        m_totalAmountDue = value.m_totalAmountDue;
        m_totalAmountReconciled = value.m_totalAmountReconciled;
        m_totalAmountVoid = value.m_totalAmountVoid;
    }


    /**
    * Builds the value object from a property map; consumed entries are removed from the map.
    *
    * @param propertyValueMap (Map<String, Object>) the map of properties to be used.
    */
    public SalesOrderLineItemGastroRegisterTemplateValue(Map<String, Object> propertyValueMap)
    {
        // pass the map onto to the parent class up the hierarchy.
        super(propertyValueMap);
        // The parent constructor has already removed its own entries, so an empty map here means
        // nothing is left for this class and only the defaults apply.
        if (propertyValueMap.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        // check if there are any state properties included in the provided map.
        Object val = propertyValueMap.remove(PROPERTY_BADGEDISPLAYMODE);
        // Each entry is removed whether or not it is used, so afterwards the caller's map holds
        // only keys no class consumed. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (val != null)
        {
            m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) val;
        }
        else
        {
            // Absent or null entries fall back to the same values as _setupPropertyDefaults; keep
            // both places in step when a default changes.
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

        // Text and amount properties have no default and remain null when the map lacks them.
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

        val = propertyValueMap.remove(PROPERTY_TOTALAMOUNTDUE);
        if (val != null)
        {
            m_totalAmountDue = (Money) val;
        }

        val = propertyValueMap.remove(PROPERTY_TOTALAMOUNTRECONCILED);
        if (val != null)
        {
            m_totalAmountReconciled = (Money) val;
        }

        val = propertyValueMap.remove(PROPERTY_TOTALAMOUNTVOID);
        if (val != null)
        {
            m_totalAmountVoid = (Money) val;
        }

    } // TemplateValue(Map)


    /**
    * Set values related to badge display mode.
    */
    public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode)
    {
        // Every setter below uses the same guard: the field is only written when CompareHelper
        // reports the values as different.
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
    * Set total amount due. null indicates no amount.
    */
    public void setTotalAmountDue(Money totalAmountDue)
    {
        if (!CompareHelper.strictOrLooseEquals(m_totalAmountDue, totalAmountDue, true))
            m_totalAmountDue = totalAmountDue;
    }


    /**
    * Get total amount due. null indicates no amount.
    * @return (Money) the total amount.
    */
    public Money getTotalAmountDue()
    {
        return m_totalAmountDue;
    }


    /**
    * Set total amount reconciled. null indicates no amount.
    */
    public void setTotalAmountReconciled(Money totalAmountReconciled)
    {
        if (!CompareHelper.strictOrLooseEquals(m_totalAmountReconciled, totalAmountReconciled, true))
            m_totalAmountReconciled = totalAmountReconciled;
    }


    /**
    * Get total amount reconciled. null indicates no amount.
    * @return (Money) the total amount.
    */
    public Money getTotalAmountReconciled()
    {
        return m_totalAmountReconciled;
    }


    /**
    * Set total amount void. null indicates no amount.
    */
    public void setTotalAmountVoid(Money totalAmountVoid)
    {
        if (!CompareHelper.strictOrLooseEquals(m_totalAmountVoid, totalAmountVoid, true))
            m_totalAmountVoid = totalAmountVoid;
    }


    /**
    * Get total amount void. null indicates no amount.
    * @return (Money) the total amount.
    */
    public Money getTotalAmountVoid()
    {
        return m_totalAmountVoid;
    }


    /**
     * Clones are built through the copy constructor, so a new property must also be copied there
     * or clones will lose it.
     */
    @Override
    protected N4Object _createClone(int copyMode)
    {
        return new SalesOrderLineItemGastroRegisterTemplateValue(this, copyMode);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Null fields are left out of the output entirely rather than written as null, so a
        // missing key stands for "not set".
        if (m_badgeDisplayMode != null) serializer.serializeValue(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode);
        if (m_badgeStatusLevel != null) serializer.serializeValue(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel);
        if (m_badgeText != null) serializer.serializeValue(PROPERTY_BADGETEXT, m_badgeText);
        if (m_errorMessage != null) serializer.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);
        if (m_notes != null) serializer.serializeValue(PROPERTY_NOTES, m_notes);
        if (m_totalAmountDue != null) serializer.serializeValue(PROPERTY_TOTALAMOUNTDUE, m_totalAmountDue);
        if (m_totalAmountReconciled != null) serializer.serializeValue(PROPERTY_TOTALAMOUNTRECONCILED, m_totalAmountReconciled);
        if (m_totalAmountVoid != null) serializer.serializeValue(PROPERTY_TOTALAMOUNTVOID, m_totalAmountVoid);
        // The parent is serialized last, so its properties follow this class's properties in the
        // output.
        super.serializeToNFON(serializer);
    }


    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any property; note it omits the "com." prefix of the Java
        // package.
        serializer.serializeValue("@type", "n4.ui.templates.sales.lineitems.SalesOrderLineItemGastroRegisterTemplateValue");
        serializeToNFON(serializer);
    }

} // class
