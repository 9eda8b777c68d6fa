package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * TemplateValue consisting of 2 lines of data, both having some info, icons, an actual value, a label and a status level.
 */
public class DoubleLineTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * Changing this value makes instances saved with Java serialization under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 20191014182224770L;

    //// Property name constants ///////////////////////////////////////////////////////////////////////

    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    /**
     * These names must match the literal keys in the map constructor and in serializeToNFON. Those
     * places spell the keys out instead of using the constants.
     */
    protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";
    protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon";
    protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon";
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
    protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
    protected static final String PROPERTY_PRIMARYVALUEPAST = "primaryValuePast";
    protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
    protected static final String PROPERTY_SECONDARYINFOLEADINGICON = "secondaryInfoLeadingIcon";
    protected static final String PROPERTY_SECONDARYINFOTRAILINGICON = "secondaryInfoTrailingIcon";
    protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
    protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
    protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL = "secondaryValueStatusLevel";

    //// Property fields /////////////////////////////////////////////////////////////////////////////

    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_primaryInfoDeemphasised;
    @NFON_READ
    private String m_primaryInfoLeadingIcon;
    @NFON_READ
    private String m_primaryInfoTrailingIcon;
    @NFON_READ
    private String m_primaryValue;
    @NFON_READ
    private String m_primaryValueLabel;
    @NFON_READ
    private String m_primaryValuePast;
    @NFON_READ
    private StatusLevel m_primaryValueStatusLevel;
    @NFON_READ
    private String m_secondaryInfo;
    @NFON_READ
    private String m_secondaryInfoLeadingIcon;
    @NFON_READ
    private String m_secondaryInfoTrailingIcon;
    @NFON_READ
    private String m_secondaryValue;
    @NFON_READ
    private String m_secondaryValueLabel;
    @NFON_READ
    private StatusLevel m_secondaryValueStatusLevel;

    //// Property default fields initialisation //////////////////////////////////////////////////////

    private final void _setupPropertyDefaults()
    {
        // Only the two status levels get defaults; every text and icon field starts as null.
        m_primaryValueStatusLevel = StatusLevel.NONE;
        m_secondaryValueStatusLevel = StatusLevel.NONE;
    }

    //// Basic constructors //////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public DoubleLineTemplateValue()
    {
        _setupPropertyDefaults();
    }

    //// Cloning and copying /////////////////////////////////////////////////////////////////////////

    /**
     * Constructor for cloning.
     * @param comparisonValue the object to clone, must not be <code>null</code>
     * @param cloneMode the clone mode to use
     */
    protected DoubleLineTemplateValue(DoubleLineTemplateValue comparisonValue, int cloneMode)
    {
        // Base state is copied first. The fields are then copied by reference: the Strings are
        // immutable, and the StatusLevel instances are shared with the source.
        super(comparisonValue, cloneMode);

        m_primaryInfo = comparisonValue.m_primaryInfo;
        m_primaryInfoDeemphasised = comparisonValue.m_primaryInfoDeemphasised;
        m_primaryInfoLeadingIcon = comparisonValue.m_primaryInfoLeadingIcon;
        m_primaryInfoTrailingIcon = comparisonValue.m_primaryInfoTrailingIcon;
        m_primaryValue = comparisonValue.m_primaryValue;
        m_primaryValueLabel = comparisonValue.m_primaryValueLabel;
        m_primaryValuePast = comparisonValue.m_primaryValuePast;
        // Status levels are copied as they are, including null. A clone therefore keeps a null
        // level, while a round trip through NFON turns it into NONE.
        m_primaryValueStatusLevel = comparisonValue.m_primaryValueStatusLevel;
        m_secondaryInfo = comparisonValue.m_secondaryInfo;
        m_secondaryInfoLeadingIcon = comparisonValue.m_secondaryInfoLeadingIcon;
        m_secondaryInfoTrailingIcon = comparisonValue.m_secondaryInfoTrailingIcon;
        m_secondaryValue = comparisonValue.m_secondaryValue;
        m_secondaryValueLabel = comparisonValue.m_secondaryValueLabel;
        m_secondaryValueStatusLevel = comparisonValue.m_secondaryValueStatusLevel;
    }

    //// Constructor for assembling from serialized data ///////////////////////////////////////////////

    public DoubleLineTemplateValue(Map<String,Object> properties)
    {
        super(properties);

        // This check sees the map after super(properties) has received it. An empty map only gets
        // the two status defaults.
        if (properties.isEmpty())
            _setupPropertyDefaults();
        else
        {
            // Initialise fields
            Object value = properties.remove("primaryInfo");
                // Each key is removed once read, so the caller's map loses these entries. A String
                // field stays null when its key is missing or null. A value of another type throws
                // ClassCastException.
                if (value != null) m_primaryInfo = (String)value;

            value = properties.remove("primaryInfoDeemphasised");
                if (value != null) m_primaryInfoDeemphasised = (String)value;

            value = properties.remove("primaryInfoLeadingIcon");
                if (value != null) m_primaryInfoLeadingIcon = (String)value;

            value = properties.remove("primaryInfoTrailingIcon");
                if (value != null) m_primaryInfoTrailingIcon = (String)value;

            value = properties.remove("primaryValue");
                if (value != null) m_primaryValue = (String)value;

            value = properties.remove("primaryValueLabel");
                if (value != null) m_primaryValueLabel = (String)value;

            value = properties.remove("primaryValuePast");
                if (value != null) m_primaryValuePast = (String)value;

            value = properties.remove("primaryValueStatusLevel");
                // The map must already hold a StatusLevel instance; any other type, including its
                // name as a String, throws ClassCastException. The else belongs to this null
                // check, so a missing or null level becomes NONE.
                if (value != null) m_primaryValueStatusLevel = (StatusLevel)value;
            else
                m_primaryValueStatusLevel = StatusLevel.NONE;

            value = properties.remove("secondaryInfo");
                if (value != null) m_secondaryInfo = (String)value;

            value = properties.remove("secondaryInfoLeadingIcon");
                if (value != null) m_secondaryInfoLeadingIcon = (String)value;

            value = properties.remove("secondaryInfoTrailingIcon");
                if (value != null) m_secondaryInfoTrailingIcon = (String)value;

            value = properties.remove("secondaryValue");
                if (value != null) m_secondaryValue = (String)value;

            value = properties.remove("secondaryValueLabel");
                if (value != null) m_secondaryValueLabel = (String)value;

            value = properties.remove("secondaryValueStatusLevel");
                // Same rule as the primary level: a missing or null value gives NONE, and any type
                // other than StatusLevel throws ClassCastException.
                if (value != null) m_secondaryValueStatusLevel = (StatusLevel)value;
            else
                m_secondaryValueStatusLevel = StatusLevel.NONE;
        }
    }

    //// Property setters / getters //////////////////////////////////////////////////////////////////

    /**
	 * Property setter for property <code>primaryInfo</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryInfo(String newValue)
    {
        String oldValue = m_primaryInfo;
        // If the helper reports the new value equal to the current one, the method returns early
        // and leaves the field as it is.
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryInfo = newValue;
    }

    /**
	 * Property getter for property <code>primaryInfo</code>.
	 * @return the propery value
	 */
    public String getPrimaryInfo()
    {
        return m_primaryInfo;
    }

    /**
	 * Property setter for property <code>primaryInfoDeemphasised</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryInfoDeemphasised(String newValue)
    {
        String oldValue = m_primaryInfoDeemphasised;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryInfoDeemphasised = newValue;
    }

    /**
	 * Property getter for property <code>primaryInfoDeemphasised</code>.
	 * @return the propery value
	 */
    public String getPrimaryInfoDeemphasised()
    {
        return m_primaryInfoDeemphasised;
    }

    /**
	 * Property setter for property <code>primaryInfoLeadingIcon</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryInfoLeadingIcon(String newValue)
    {
        String oldValue = m_primaryInfoLeadingIcon;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryInfoLeadingIcon = newValue;
    }

    /**
	 * Property getter for property <code>primaryInfoLeadingIcon</code>.
	 * @return the propery value
	 */
    public String getPrimaryInfoLeadingIcon()
    {
        return m_primaryInfoLeadingIcon;
    }

    /**
	 * Property setter for property <code>primaryInfoTrailingIcon</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryInfoTrailingIcon(String newValue)
    {
        String oldValue = m_primaryInfoTrailingIcon;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryInfoTrailingIcon = newValue;
    }

    /**
	 * Property getter for property <code>primaryInfoTrailingIcon</code>.
	 * @return the propery value
	 */
    public String getPrimaryInfoTrailingIcon()
    {
        return m_primaryInfoTrailingIcon;
    }

    /**
	 * Property setter for property <code>primaryValue</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryValue(String newValue)
    {
        String oldValue = m_primaryValue;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryValue = newValue;
    }

    /**
	 * Property getter for property <code>primaryValue</code>.
	 * @return the propery value
	 */
    public String getPrimaryValue()
    {
        return m_primaryValue;
    }

    /**
	 * Property setter for property <code>primaryValueLabel</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryValueLabel(String newValue)
    {
        String oldValue = m_primaryValueLabel;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryValueLabel = newValue;
    }

    /**
	 * Property getter for property <code>primaryValueLabel</code>.
	 * @return the propery value
	 */
    public String getPrimaryValueLabel()
    {
        return m_primaryValueLabel;
    }

    /**
	 * Property setter for property <code>primaryValuePast</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryValuePast(String newValue)
    {
        String oldValue = m_primaryValuePast;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryValuePast = newValue;
    }

    /**
	 * Property getter for property <code>primaryValuePast</code>.
	 * @return the propery value
	 */
    public String getPrimaryValuePast()
    {
        return m_primaryValuePast;
    }

    /**
	 * Property setter for property <code>primaryValueStatusLevel</code>.
	 * @param newValue the new value to set
	 */
    public void setPrimaryValueStatusLevel(StatusLevel newValue)
    {
        StatusLevel oldValue = m_primaryValueStatusLevel;
        // A null level is accepted here. serializeToNFON leaves it out, and the map constructor
        // reads the missing key back as NONE, so null becomes NONE after a round trip.
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_primaryValueStatusLevel = newValue;
    }

    /**
	 * Property getter for property <code>primaryValueStatusLevel</code>.
	 * @return the propery value
	 */
    public StatusLevel getPrimaryValueStatusLevel()
    {
        return m_primaryValueStatusLevel;
    }

    /**
	 * Property setter for property <code>secondaryInfo</code>.
	 * @param newValue the new value to set
	 */
    public void setSecondaryInfo(String newValue)
    {
        String oldValue = m_secondaryInfo;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_secondaryInfo = newValue;
    }

    /**
	 * Property getter for property <code>secondaryInfo</code>.
	 * @return the propery value
	 */
    public String getSecondaryInfo()
    {
        return m_secondaryInfo;
    }

    /**
	 * Property setter for property <code>secondaryInfoLeadingIcon</code>.
	 * @param newValue the new value to set
	 */
    public void setSecondaryInfoLeadingIcon(String newValue)
    {
        String oldValue = m_secondaryInfoLeadingIcon;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_secondaryInfoLeadingIcon = newValue;
    }

    /**
	 * Property getter for property <code>secondaryInfoLeadingIcon</code>.
	 * @return the propery value
	 */
    public String getSecondaryInfoLeadingIcon()
    {
        return m_secondaryInfoLeadingIcon;
    }

    /**
	 * Property setter for property <code>secondaryInfoTrailingIcon</code>.
	 * @param newValue the new value to set
	 */
    public void setSecondaryInfoTrailingIcon(String newValue)
    {
        String oldValue = m_secondaryInfoTrailingIcon;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_secondaryInfoTrailingIcon = newValue;
    }

    /**
	 * Property getter for property <code>secondaryInfoTrailingIcon</code>.
	 * @return the propery value
	 */
    public String getSecondaryInfoTrailingIcon()
    {
        return m_secondaryInfoTrailingIcon;
    }

    /**
	 * Property setter for property <code>secondaryValue</code>.
	 * @param newValue the new value to set
	 */
    public void setSecondaryValue(String newValue)
    {
        String oldValue = m_secondaryValue;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_secondaryValue = newValue;
    }

    /**
	 * Property getter for property <code>secondaryValue</code>.
	 * @return the propery value
	 */
    public String getSecondaryValue()
    {
        return m_secondaryValue;
    }

    /**
	 * Property setter for property <code>secondaryValueLabel</code>.
	 * @param newValue the new value to set
	 */
    public void setSecondaryValueLabel(String newValue)
    {
        String oldValue = m_secondaryValueLabel;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_secondaryValueLabel = newValue;
    }

    /**
	 * Property getter for property <code>secondaryValueLabel</code>.
	 * @return the propery value
	 */
    public String getSecondaryValueLabel()
    {
        return m_secondaryValueLabel;
    }

    /**
	 * Property setter for property <code>secondaryValueStatusLevel</code>.
	 * @param newValue the new value to set
	 */
    public void setSecondaryValueStatusLevel(StatusLevel newValue)
    {
        StatusLevel oldValue = m_secondaryValueStatusLevel;
        // As with the primary level, a null set here comes back as NONE after a round trip through
        // NFON.
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_secondaryValueStatusLevel = newValue;
    }

    /**
	 * Property getter for property <code>secondaryValueStatusLevel</code>.
	 * @return the propery value
	 */
    public StatusLevel getSecondaryValueStatusLevel()
    {
        return m_secondaryValueStatusLevel;
    }

    //// Overridden N4Object methods /////////////////////////////////////////////////////////////

    /**
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // A subclass that does not override this method gets clones of this class, not of its own
        // type.
        return new DoubleLineTemplateValue(this, cloneMode);
    }

    //// Overridden SupportsNFON methods /////////////////////////////////////////////////////////////

    /**
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
    {
    	// The type tag is written before any field. It is a fixed string and does not follow a
    	// rename or move of this class.
    	nfonSerializer.serializeValue("@type", "n4.ui.templates.generic.DoubleLineTemplateValue");
        this.serializeToNFON(nfonSerializer);
    }

    /**
     * Used for NFON serialisation.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
    {
        // Serialize fields
        if (m_primaryInfo != null)
            nfonSerializer.serializeValue("primaryInfo", m_primaryInfo);
        if (m_primaryInfoDeemphasised != null)
            nfonSerializer.serializeValue("primaryInfoDeemphasised", m_primaryInfoDeemphasised);
        if (m_primaryInfoLeadingIcon != null)
            nfonSerializer.serializeValue("primaryInfoLeadingIcon", m_primaryInfoLeadingIcon);
        if (m_primaryInfoTrailingIcon != null)
            nfonSerializer.serializeValue("primaryInfoTrailingIcon", m_primaryInfoTrailingIcon);
        if (m_primaryValue != null)
            nfonSerializer.serializeValue("primaryValue", m_primaryValue);
        if (m_primaryValueLabel != null)
            nfonSerializer.serializeValue("primaryValueLabel", m_primaryValueLabel);
        if (m_primaryValuePast != null)
            nfonSerializer.serializeValue("primaryValuePast", m_primaryValuePast);
        // Each null field is left out. For the String fields this matches the reader, which leaves
        // them null. For the two status levels, a missing key is read back as NONE.
        if (m_primaryValueStatusLevel != null)
            nfonSerializer.serializeValue("primaryValueStatusLevel", m_primaryValueStatusLevel);
        if (m_secondaryInfo != null)
            nfonSerializer.serializeValue("secondaryInfo", m_secondaryInfo);
        if (m_secondaryInfoLeadingIcon != null)
            nfonSerializer.serializeValue("secondaryInfoLeadingIcon", m_secondaryInfoLeadingIcon);
        if (m_secondaryInfoTrailingIcon != null)
            nfonSerializer.serializeValue("secondaryInfoTrailingIcon", m_secondaryInfoTrailingIcon);
        if (m_secondaryValue != null)
            nfonSerializer.serializeValue("secondaryValue", m_secondaryValue);
        if (m_secondaryValueLabel != null)
            nfonSerializer.serializeValue("secondaryValueLabel", m_secondaryValueLabel);
        if (m_secondaryValueStatusLevel != null)
            nfonSerializer.serializeValue("secondaryValueStatusLevel", m_secondaryValueStatusLevel);

        // Base-class properties are written after this class's own fields.
        super.serializeToNFON(nfonSerializer);
    }
}
