/*
 * Extends the complex sales line-item base with badge settings, an error message, notes, three
 * money totals and void details, and converts the value to and from the NFON form. The positional
 * constructors pass the badge text, options, quantity and item name to the base constructor, then
 * set this class's badge defaults. The map constructor lets the base read the map first, then
 * removes and casts this class's own keys. Every path except cloning starts the display mode at
 * NORMAL and the status level at NONE. On output, toNFON writes the type marker, this class's
 * non-null fields, and then the base class's properties.
 */
package com.n4.framework.ui.templates.sales.lineitems;

public class SalesOrderLineItemSalesRegisterTemplateValue extends com.n4.framework.ui.templates.sales.lineitems.ComplexSalesOrderLineItemTemplateValueBase implements com.n4.framework.model.SupportsNFON, java.io.Serializable {

    /**
     * Version tag for java.io.Serializable; changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = 20191027124024134L;
    /**
     * Keys for the fields declared in this class. The map constructor removes entries under them
     * and serializeToNFON writes under them, so renaming one stops data written under the old name
     * from filling that field.
     */
    protected final static java.lang.String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
    protected final static java.lang.String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
    protected final static java.lang.String PROPERTY_BADGETEXT = "badgeText";
    protected final static java.lang.String PROPERTY_ERRORMESSAGE = "errorMessage";
    protected final static java.lang.String PROPERTY_NOTES = "notes";
    protected final static java.lang.String PROPERTY_TOTALAMOUNTDUE = "totalAmountDue";
    protected final static java.lang.String PROPERTY_TOTALAMOUNTRECONCILED = "totalAmountReconciled";
    protected final static java.lang.String PROPERTY_TOTALAMOUNTVOID = "totalAmountVoid";
    protected final static java.lang.String PROPERTY_VOIDBY = "voidBy";
    protected final static java.lang.String PROPERTY_VOIDDATE = "voidDate";
    protected final static java.lang.String PROPERTY_VOIDREASON = "voidReason";

    /**
     * Sets the two badge enums to non-null starting values and leaves the other fields here null.
     * It runs after super() in each constructor except the copy constructor.
     */
    private void _setupPropertyDefaults() {
        m_badgeDisplayMode = com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = com.n4.framework.model.common.StatusLevel.NONE;
    }

    /**
     * Empty value: apart from the two badge enums, every field declared here is null until set.
     */
    public SalesOrderLineItemSalesRegisterTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * The four strings go to the base constructor. Of this class's own fields, only the display
     * mode comes from an argument, and only when that argument is non-null; it passes through
     * checkProperty against the NORMAL default. The status level has no parameter and stays NONE,
     * and every other field declared in this class stays null.
     */
    public SalesOrderLineItemSalesRegisterTemplateValue(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode p_badgeDisplayMode, java.lang.String p_badgeText, java.lang.String p_options, java.lang.String p_quantity, java.lang.String p_salesItemName) {
        super(p_badgeText, p_options, p_quantity, p_salesItemName);
        _setupPropertyDefaults();
        if (p_badgeDisplayMode != null) {
            m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, p_badgeDisplayMode);
        }
    }

    /**
     * Same as the previous constructor without a display mode, so both badge enums keep their
     * defaults.
     */
    public SalesOrderLineItemSalesRegisterTemplateValue(java.lang.String p_badgeText, java.lang.String p_options, java.lang.String p_quantity, java.lang.String p_salesItemName) {
        super(p_badgeText, p_options, p_quantity, p_salesItemName);
        _setupPropertyDefaults();
    }

    /**
     * Called by _createClone. The base copies its state according to p_cloneMode, then every field
     * declared here takes the same reference as in p_other. The three Money values are shared
     * references, not copies.
     */
    protected SalesOrderLineItemSalesRegisterTemplateValue(SalesOrderLineItemSalesRegisterTemplateValue p_other, int p_cloneMode)  {
        super(p_other, p_cloneMode);
        m_badgeDisplayMode = p_other.m_badgeDisplayMode;
        m_badgeStatusLevel = p_other.m_badgeStatusLevel;
        m_badgeText = p_other.m_badgeText;
        m_errorMessage = p_other.m_errorMessage;
        m_notes = p_other.m_notes;
        m_totalAmountDue = p_other.m_totalAmountDue;
        m_totalAmountReconciled = p_other.m_totalAmountReconciled;
        m_totalAmountVoid = p_other.m_totalAmountVoid;
        m_voidBy = p_other.m_voidBy;
        m_voidDate = p_other.m_voidDate;
        m_voidReason = p_other.m_voidReason;
    }

    /**
     * The base class reads p_values first; this constructor then removes and casts each of its own
     * keys and leaves unknown entries in the map. Money entries must already be Money objects, not
     * numbers or strings, or the cast throws ClassCastException.
     */
    public SalesOrderLineItemSalesRegisterTemplateValue(java.util.Map<java.lang.String,java.lang.Object> p_values) {
        //remove own valuess....
        super(p_values);
        // An empty map skips the lookups and only applies defaults; absent keys on the non-empty
        // path give the same enum values through the else branches.
        if (p_values.isEmpty()) {
            _setupPropertyDefaults();
            return;        
        }
        // _setupPropertyDefaults is not called on this path, so a missing or null enum is reset
        // here to NORMAL, and just below to NONE, instead of being left null.
        Object name_badgeDisplayMode = p_values.remove(PROPERTY_BADGEDISPLAYMODE);
        if (name_badgeDisplayMode != null) {
            m_badgeDisplayMode=(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode)name_badgeDisplayMode;
        } else {
            m_badgeDisplayMode = com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
        }
        Object name_badgeStatusLevel = p_values.remove(PROPERTY_BADGESTATUSLEVEL);
        if (name_badgeStatusLevel != null) {
            m_badgeStatusLevel=(com.n4.framework.model.common.StatusLevel)name_badgeStatusLevel;
        } else {
            m_badgeStatusLevel = com.n4.framework.model.common.StatusLevel.NONE;
        }
        Object name_badgeText = p_values.remove(PROPERTY_BADGETEXT);
        if (name_badgeText != null) {
            m_badgeText=(java.lang.String)name_badgeText;
        }        
        Object name_errorMessage = p_values.remove(PROPERTY_ERRORMESSAGE);
        if (name_errorMessage != null) {
            m_errorMessage=(java.lang.String)name_errorMessage;
        }        
        Object name_notes = p_values.remove(PROPERTY_NOTES);
        if (name_notes != null) {
            m_notes=(java.lang.String)name_notes;
        }        
        // For example, a map holding totalAmountDue as a Money value and no totalAmountVoid entry
        // sets the due total and leaves the void total null, which serializeToNFON later skips.
        Object name_totalAmountDue = p_values.remove(PROPERTY_TOTALAMOUNTDUE);
        if (name_totalAmountDue != null) {
            m_totalAmountDue=(com.n4.framework.model.common.Money)name_totalAmountDue;
        }        
        Object name_totalAmountReconciled = p_values.remove(PROPERTY_TOTALAMOUNTRECONCILED);
        if (name_totalAmountReconciled != null) {
            m_totalAmountReconciled=(com.n4.framework.model.common.Money)name_totalAmountReconciled;
        }        
        Object name_totalAmountVoid = p_values.remove(PROPERTY_TOTALAMOUNTVOID);
        if (name_totalAmountVoid != null) {
            m_totalAmountVoid=(com.n4.framework.model.common.Money)name_totalAmountVoid;
        }        
        Object name_voidBy = p_values.remove(PROPERTY_VOIDBY);
        if (name_voidBy != null) {
            m_voidBy=(java.lang.String)name_voidBy;
        }        
        // voidDate is stored as the String found in the map; nothing here parses or checks its
        // format.
        Object name_voidDate = p_values.remove(PROPERTY_VOIDDATE);
        if (name_voidDate != null) {
            m_voidDate=(java.lang.String)name_voidDate;
        }        
        Object name_voidReason = p_values.remove(PROPERTY_VOIDREASON);
        if (name_voidReason != null) {
            m_voidReason=(java.lang.String)name_voidReason;
        }        
    }
    @com.n4.framework.NFON_READ
    private com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.StatusLevel m_badgeStatusLevel;
    @com.n4.framework.NFON_READ
    private java.lang.String m_badgeText;
    @com.n4.framework.NFON_READ
    private java.lang.String m_errorMessage;
    @com.n4.framework.NFON_READ
    private java.lang.String m_notes;
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Money m_totalAmountDue;
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Money m_totalAmountReconciled;
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Money m_totalAmountVoid;
    @com.n4.framework.NFON_READ
    private java.lang.String m_voidBy;
    @com.n4.framework.NFON_READ
    private java.lang.String m_voidDate;
    @com.n4.framework.NFON_READ
    private java.lang.String m_voidReason;

    /**
     * Assigns only when CompareHelper.strictOrLooseEquals, with its flag set to true, reports the
     * new value as different from the current one. There is no other side effect and no null
     * check.
     */
    public void setBadgeDisplayMode(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode p_badgeDisplayMode) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeDisplayMode, p_badgeDisplayMode, true)) {
            m_badgeDisplayMode = p_badgeDisplayMode;
        }
    }

    public com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
        return m_badgeDisplayMode;
    }

    public void setBadgeStatusLevel(com.n4.framework.model.common.StatusLevel p_badgeStatusLevel) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeStatusLevel, p_badgeStatusLevel, true)) {
            m_badgeStatusLevel = p_badgeStatusLevel;
        }
    }

    public com.n4.framework.model.common.StatusLevel getBadgeStatusLevel() {
        return m_badgeStatusLevel;
    }

    public void setBadgeText(java.lang.String p_badgeText) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeText, p_badgeText, true)) {
            m_badgeText = p_badgeText;
        }
    }

    public java.lang.String getBadgeText() {
        return m_badgeText;
    }

    public void setErrorMessage(java.lang.String p_errorMessage) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_errorMessage, p_errorMessage, true)) {
            m_errorMessage = p_errorMessage;
        }
    }

    public java.lang.String getErrorMessage() {
        return m_errorMessage;
    }

    public void setNotes(java.lang.String p_notes) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_notes, p_notes, true)) {
            m_notes = p_notes;
        }
    }

    public java.lang.String getNotes() {
        return m_notes;
    }

    /**
     * Money values go through the same comparison. A Money the helper treats as equal leaves the
     * existing instance in place, so the getter can return an object other than the one just
     * passed in.
     */
    public void setTotalAmountDue(com.n4.framework.model.common.Money p_totalAmountDue) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalAmountDue, p_totalAmountDue, true)) {
            m_totalAmountDue = p_totalAmountDue;
        }
    }

    public com.n4.framework.model.common.Money getTotalAmountDue() {
        return m_totalAmountDue;
    }

    public void setTotalAmountReconciled(com.n4.framework.model.common.Money p_totalAmountReconciled) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalAmountReconciled, p_totalAmountReconciled, true)) {
            m_totalAmountReconciled = p_totalAmountReconciled;
        }
    }

    public com.n4.framework.model.common.Money getTotalAmountReconciled() {
        return m_totalAmountReconciled;
    }

    public void setTotalAmountVoid(com.n4.framework.model.common.Money p_totalAmountVoid) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalAmountVoid, p_totalAmountVoid, true)) {
            m_totalAmountVoid = p_totalAmountVoid;
        }
    }

    public com.n4.framework.model.common.Money getTotalAmountVoid() {
        return m_totalAmountVoid;
    }

    public void setVoidBy(java.lang.String p_voidBy) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_voidBy, p_voidBy, true)) {
            m_voidBy = p_voidBy;
        }
    }

    public java.lang.String getVoidBy() {
        return m_voidBy;
    }

    public void setVoidDate(java.lang.String p_voidDate) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_voidDate, p_voidDate, true)) {
            m_voidDate = p_voidDate;
        }
    }

    public java.lang.String getVoidDate() {
        return m_voidDate;
    }

    public void setVoidReason(java.lang.String p_voidReason) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_voidReason, p_voidReason, true)) {
            m_voidReason = p_voidReason;
        }
    }

    public java.lang.String getVoidReason() {
        return m_voidReason;
    }

    /**
     * Makes cloning produce this exact class through the copy constructor. A subclass that does
     * not override this gets clones of this type without its own fields.
     */
    @java.lang.Override
    protected com.n4.framework.model.N4Object _createClone(int p_cloneMode) {
        return new SalesOrderLineItemSalesRegisterTemplateValue(this, p_cloneMode);
    }

    /**
     * Writes this class's non-null fields in declaration order, then calls the base, so the base's
     * properties follow these. Null fields, such as totals never set, write nothing and read back
     * as null through the map constructor.
     */
    @java.lang.Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI p_serializer) throws java.io.IOException  {
        // Each field is read once into a local, so the null check and the write use the same
        // value.
        com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode _badgeDisplayMode = m_badgeDisplayMode;
        if (_badgeDisplayMode != null) {
            p_serializer.serializeValue(PROPERTY_BADGEDISPLAYMODE,_badgeDisplayMode);
        }
        com.n4.framework.model.common.StatusLevel _badgeStatusLevel = m_badgeStatusLevel;
        if (_badgeStatusLevel != null) {
            p_serializer.serializeValue(PROPERTY_BADGESTATUSLEVEL,_badgeStatusLevel);
        }
        java.lang.String _badgeText = m_badgeText;
        if (_badgeText != null) {
            p_serializer.serializeValue(PROPERTY_BADGETEXT,_badgeText);
        }
        java.lang.String _errorMessage = m_errorMessage;
        if (_errorMessage != null) {
            p_serializer.serializeValue(PROPERTY_ERRORMESSAGE,_errorMessage);
        }
        java.lang.String _notes = m_notes;
        if (_notes != null) {
            p_serializer.serializeValue(PROPERTY_NOTES,_notes);
        }
        // The Money object is handed to the serializer as it is; how it is encoded is up to the
        // serializer.
        com.n4.framework.model.common.Money _totalAmountDue = m_totalAmountDue;
        if (_totalAmountDue != null) {
            p_serializer.serializeValue(PROPERTY_TOTALAMOUNTDUE,_totalAmountDue);
        }
        com.n4.framework.model.common.Money _totalAmountReconciled = m_totalAmountReconciled;
        if (_totalAmountReconciled != null) {
            p_serializer.serializeValue(PROPERTY_TOTALAMOUNTRECONCILED,_totalAmountReconciled);
        }
        com.n4.framework.model.common.Money _totalAmountVoid = m_totalAmountVoid;
        if (_totalAmountVoid != null) {
            p_serializer.serializeValue(PROPERTY_TOTALAMOUNTVOID,_totalAmountVoid);
        }
        java.lang.String _voidBy = m_voidBy;
        if (_voidBy != null) {
            p_serializer.serializeValue(PROPERTY_VOIDBY,_voidBy);
        }
        java.lang.String _voidDate = m_voidDate;
        if (_voidDate != null) {
            p_serializer.serializeValue(PROPERTY_VOIDDATE,_voidDate);
        }
        java.lang.String _voidReason = m_voidReason;
        if (_voidReason != null) {
            p_serializer.serializeValue(PROPERTY_VOIDREASON,_voidReason);
        }
        super.serializeToNFON(p_serializer);
    }

    @java.lang.Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI p_serializer) throws java.io.IOException {
        // The "@type" marker naming this class is written before every property. Calling
        // serializeToNFON alone writes the properties without the marker.
        p_serializer.serializeValue("@type","n4.ui.templates.sales.lineitems.SalesOrderLineItemSalesRegisterTemplateValue");
        serializeToNFON(p_serializer);
    }

}
