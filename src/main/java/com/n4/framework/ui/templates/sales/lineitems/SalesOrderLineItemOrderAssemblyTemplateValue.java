/*
 * Holds the text, quantity, options, notes and badge settings for one line-item cell as a
 * framework TemplateValue, and converts that value to and from the NFON form. An instance can be
 * built empty, from positional arguments, from a property map, or by cloning. Every path except
 * cloning starts the badge display mode at NORMAL and the status level at NONE. The PROPERTY_
 * constants are the shared keys: the map constructor removes entries by them and serializeToNFON
 * writes under them, so a field written out and read back through a map returns to the same field.
 * toNFON writes a type marker, then serializeToNFON writes this class's non-null fields followed
 * by the base class's.
 */
package com.n4.framework.ui.templates.sales.lineitems;

public class SalesOrderLineItemOrderAssemblyTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable {

    /**
     * Version tag for java.io.Serializable; changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = 20200313095226960L;
    /**
     * Keys shared by the checkProperty calls, the map constructor and serializeToNFON; renaming
     * one changes the key both read and written for its field, so maps or NFON data keyed by the
     * old name would no longer fill that field.
     */
    protected final static java.lang.String PROPERTY_ADDITIONALINFO = "additionalInfo";
    protected final static java.lang.String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
    protected final static java.lang.String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
    protected final static java.lang.String PROPERTY_BADGETEXT = "badgeText";
    protected final static java.lang.String PROPERTY_NOTES = "notes";
    protected final static java.lang.String PROPERTY_OPTIONS = "options";
    protected final static java.lang.String PROPERTY_QUANTITY = "quantity";
    protected final static java.lang.String PROPERTY_SALESITEMNAME = "salesItemName";

    /**
     * Gives the two enum fields non-null starting values and leaves every string null. Each
     * constructor except the copy constructor calls it right after super(), and the copy
     * constructor takes these values from its source instead.
     */
    private void _setupPropertyDefaults() {
        m_badgeDisplayMode = com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = com.n4.framework.model.common.StatusLevel.NONE;
    }

    /**
     * Empty value: only the two badge enums are set, and every string property stays null until a
     * setter runs.
     */
    public SalesOrderLineItemOrderAssemblyTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Applies only the non-null arguments, passing each through checkProperty with its key and the
     * value already in the field. A null argument keeps the default, so passing null for
     * p_badgeStatusLevel leaves NONE. additionalInfo and notes have no parameter here and stay
     * null.
     */
    public SalesOrderLineItemOrderAssemblyTemplateValue(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode p_badgeDisplayMode, com.n4.framework.model.common.StatusLevel p_badgeStatusLevel, java.lang.String p_badgeText, java.lang.String p_options, java.lang.String p_quantity, java.lang.String p_salesItemName) {
        super();
        _setupPropertyDefaults();
        if (p_badgeDisplayMode != null) {
            m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, p_badgeDisplayMode);
        }
        if (p_badgeStatusLevel != null) {
            m_badgeStatusLevel = checkProperty(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel, p_badgeStatusLevel);
        }
        if (p_badgeText != null) {
            m_badgeText = checkProperty(PROPERTY_BADGETEXT, m_badgeText, p_badgeText);
        }
        if (p_options != null) {
            m_options = checkProperty(PROPERTY_OPTIONS, m_options, p_options);
        }
        if (p_quantity != null) {
            m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, p_quantity);
        }
        if (p_salesItemName != null) {
            m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, p_salesItemName);
        }
    }

    /**
     * Same as the longer constructor minus the two badge enums, which therefore keep NORMAL and
     * NONE.
     */
    public SalesOrderLineItemOrderAssemblyTemplateValue(java.lang.String p_badgeText, java.lang.String p_options, java.lang.String p_quantity, java.lang.String p_salesItemName) {
        super();
        _setupPropertyDefaults();
        if (p_badgeText != null) {
            m_badgeText = checkProperty(PROPERTY_BADGETEXT, m_badgeText, p_badgeText);
        }
        if (p_options != null) {
            m_options = checkProperty(PROPERTY_OPTIONS, m_options, p_options);
        }
        if (p_quantity != null) {
            m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, p_quantity);
        }
        if (p_salesItemName != null) {
            m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, p_salesItemName);
        }
    }

    /**
     * Clone path used by _createClone: the base class copies its own state under p_cloneMode, then
     * each field here takes the same reference as p_other, whatever the clone mode. Strings are
     * immutable and enum values are singletons, so sharing them links nothing that could later
     * change in one instance but not the other.
     */
    protected SalesOrderLineItemOrderAssemblyTemplateValue(SalesOrderLineItemOrderAssemblyTemplateValue p_other, int p_cloneMode)  {
        super(p_other, p_cloneMode);
        m_additionalInfo = p_other.m_additionalInfo;
        m_badgeDisplayMode = p_other.m_badgeDisplayMode;
        m_badgeStatusLevel = p_other.m_badgeStatusLevel;
        m_badgeText = p_other.m_badgeText;
        m_notes = p_other.m_notes;
        m_options = p_other.m_options;
        m_quantity = p_other.m_quantity;
        m_salesItemName = p_other.m_salesItemName;
    }

    /**
     * The base class reads p_values first; this constructor then removes each key it uses, so
     * entries it does not know stay in the map for the caller. A value of the wrong type for its
     * key throws ClassCastException at the cast. For example, if the map still holds badgeText
     * "New" and quantity "2" after the base constructor, those two fields are set, both keys are
     * removed, and with no badge keys present the display mode and status level become NORMAL and
     * NONE.
     */
    public SalesOrderLineItemOrderAssemblyTemplateValue(java.util.Map<java.lang.String,java.lang.Object> p_values) {
        //remove own valuess....
        super(p_values);
        // An empty map skips every lookup and only applies the defaults. The non-empty path
        // reaches the same enum values for absent keys through its else branches, so both paths
        // agree.
        if (p_values.isEmpty()) {
            _setupPropertyDefaults();
            return;        
        }
        Object name_additionalInfo = p_values.remove(PROPERTY_ADDITIONALINFO);
        if (name_additionalInfo != null) {
            m_additionalInfo=(java.lang.String)name_additionalInfo;
        }        
        // Unlike the string fields, a missing or null enum is not left null:
        // _setupPropertyDefaults does not run on this path, so the else branch restores NORMAL
        // itself.
        Object name_badgeDisplayMode = p_values.remove(PROPERTY_BADGEDISPLAYMODE);
        if (name_badgeDisplayMode != null) {
            m_badgeDisplayMode=(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode)name_badgeDisplayMode;
        } else {
            m_badgeDisplayMode = com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
        }
        // The same fallback applies to the status level, which resets to NONE.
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
        Object name_notes = p_values.remove(PROPERTY_NOTES);
        if (name_notes != null) {
            m_notes=(java.lang.String)name_notes;
        }        
        Object name_options = p_values.remove(PROPERTY_OPTIONS);
        if (name_options != null) {
            m_options=(java.lang.String)name_options;
        }        
        Object name_quantity = p_values.remove(PROPERTY_QUANTITY);
        if (name_quantity != null) {
            m_quantity=(java.lang.String)name_quantity;
        }        
        Object name_salesItemName = p_values.remove(PROPERTY_SALESITEMNAME);
        if (name_salesItemName != null) {
            m_salesItemName=(java.lang.String)name_salesItemName;
        }        
    }
    @com.n4.framework.NFON_READ
    private java.lang.String m_additionalInfo;
    @com.n4.framework.NFON_READ
    private com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.StatusLevel m_badgeStatusLevel;
    @com.n4.framework.NFON_READ
    private java.lang.String m_badgeText;
    @com.n4.framework.NFON_READ
    private java.lang.String m_notes;
    @com.n4.framework.NFON_READ
    private java.lang.String m_options;
    @com.n4.framework.NFON_READ
    private java.lang.String m_quantity;
    @com.n4.framework.NFON_READ
    private java.lang.String m_salesItemName;

    /**
     * Assigns only when CompareHelper.strictOrLooseEquals, called with its flag set to true,
     * reports the new value as different from the current one. The setter has no other side
     * effect, so a value the helper treats as equal leaves the old instance in the field.
     */
    public void setAdditionalInfo(java.lang.String p_additionalInfo) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_additionalInfo, p_additionalInfo, true)) {
            m_additionalInfo = p_additionalInfo;
        }
    }

    public java.lang.String getAdditionalInfo() {
        return m_additionalInfo;
    }

    /**
     * The enum setters use the same comparison and do not reject null; if a null is stored,
     * serializeToNFON omits the field, and a later read through the map constructor turns it back
     * into the default.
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

    public void setNotes(java.lang.String p_notes) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_notes, p_notes, true)) {
            m_notes = p_notes;
        }
    }

    public java.lang.String getNotes() {
        return m_notes;
    }

    public void setOptions(java.lang.String p_options) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_options, p_options, true)) {
            m_options = p_options;
        }
    }

    public java.lang.String getOptions() {
        return m_options;
    }

    public void setQuantity(java.lang.String p_quantity) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_quantity, p_quantity, true)) {
            m_quantity = p_quantity;
        }
    }

    public java.lang.String getQuantity() {
        return m_quantity;
    }

    public void setSalesItemName(java.lang.String p_salesItemName) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_salesItemName, p_salesItemName, true)) {
            m_salesItemName = p_salesItemName;
        }
    }

    public java.lang.String getSalesItemName() {
        return m_salesItemName;
    }

    /**
     * Hands the base class's cloning an instance of this exact class via the copy constructor; a
     * subclass that does not override this gets clones of this type, without its own fields.
     */
    @java.lang.Override
    protected com.n4.framework.model.N4Object _createClone(int p_cloneMode) {
        return new SalesOrderLineItemOrderAssemblyTemplateValue(this, p_cloneMode);
    }

    /**
     * Writes each non-null field under its key in declaration order, then lets the base class
     * write its properties. A null field writes nothing, so when the data is read back through the
     * map constructor it stays null, or becomes NORMAL or NONE for the two enums.
     */
    @java.lang.Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI p_serializer) throws java.io.IOException  {
        // Each field is read once into a local, so the null check and the write see the same
        // value.
        java.lang.String _additionalInfo = m_additionalInfo;
        if (_additionalInfo != null) {
            p_serializer.serializeValue(PROPERTY_ADDITIONALINFO,_additionalInfo);
        }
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
        java.lang.String _notes = m_notes;
        if (_notes != null) {
            p_serializer.serializeValue(PROPERTY_NOTES,_notes);
        }
        java.lang.String _options = m_options;
        if (_options != null) {
            p_serializer.serializeValue(PROPERTY_OPTIONS,_options);
        }
        java.lang.String _quantity = m_quantity;
        if (_quantity != null) {
            p_serializer.serializeValue(PROPERTY_QUANTITY,_quantity);
        }
        java.lang.String _salesItemName = m_salesItemName;
        if (_salesItemName != null) {
            p_serializer.serializeValue(PROPERTY_SALESITEMNAME,_salesItemName);
        }
        super.serializeToNFON(p_serializer);
    }

    @java.lang.Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI p_serializer) throws java.io.IOException {
        // The "@type" marker naming this class is written before any property. Calling
        // serializeToNFON directly gives the properties without it.
        p_serializer.serializeValue("@type","n4.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValue");
        serializeToNFON(p_serializer);
    }

}
