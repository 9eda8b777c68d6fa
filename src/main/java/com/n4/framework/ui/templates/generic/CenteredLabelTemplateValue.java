package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * This special TemplateValue just shows some text in the center.
 */
public class CenteredLabelTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * Changing this value makes instances saved with Java serialization under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 20190208135523437L;

    //// Property name constants ///////////////////////////////////////////////////////////////////////

    protected static final String PROPERTY_TEXT = "text";
    /**
     * These names must match the literal keys in the map constructor and in serializeToNFON. Those
     * places spell the keys out instead of using the constants.
     */
    protected static final String PROPERTY_VARIANTID = "variantID";

    //// Property fields /////////////////////////////////////////////////////////////////////////////

    @NFON_READ
    private String m_text;
    @NFON_READ
    private String m_variantID;

    //// Property default fields initialisation //////////////////////////////////////////////////////

    private final void _setupPropertyDefaults()
    {
        // Only variantID has a default; text starts as null.
        m_variantID = "Regular";
    }

    //// Basic constructors //////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public CenteredLabelTemplateValue()
    {
        _setupPropertyDefaults();
    }

    public CenteredLabelTemplateValue(String text)
    {
        _setupPropertyDefaults();

        // A null text skips checkProperty and leaves the field null.
        if (text!= null)
            m_text = checkProperty(PROPERTY_TEXT, this.m_text, text);
    }

    //// Cloning and copying /////////////////////////////////////////////////////////////////////////

    /**
     * Constructor for cloning.
     * @param comparisonValue the object to clone, must not be <code>null</code>
     * @param cloneMode the clone mode to use
     */
    protected CenteredLabelTemplateValue(CenteredLabelTemplateValue comparisonValue, int cloneMode)
    {
        super(comparisonValue, cloneMode);

        m_text = comparisonValue.m_text;
        m_variantID = comparisonValue.m_variantID;
    }

    //// Constructor for assembling from serialized data ///////////////////////////////////////////////

    public CenteredLabelTemplateValue(Map<String,Object> properties)
    {
        super(properties);

        // This check sees the map after super(properties) has received it. An empty map only gets
        // the defaults.
        if (properties.isEmpty())
            _setupPropertyDefaults();
        else
        {
            // Initialise fields
            Object value = properties.remove("text");
                // Keys are removed as they are read, so the caller's map is changed. A value that
                // is not a String throws ClassCastException.
                if (value != null) m_text = (String)value;

            value = properties.remove("variantID");
                // This else belongs to the null check, so a missing or null variantID falls back
                // to "Regular", the same default the other constructors use.
                if (value != null) m_variantID =(String)value;
            else
                m_variantID = "Regular";
        }
    }

    //// Property setters / getters //////////////////////////////////////////////////////////////////

    /**
	 * Property setter for property <code>text</code>.
	 * @param newValue the new value to set
	 */
    public void setText(String newValue)
    {
        String oldValue = m_text;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_text = newValue;
    }

    /**
	 * Property getter for property <code>text</code>.
	 * @return the propery value
	 */
    public String getText()
    {
        return m_text;
    }

    /**
	 * Property setter for property <code>variantID</code>.
	 * @param newValue the new value to set
	 */
    public void setVariantID(String newValue)
    {
        String oldValue = m_variantID;
        if (CompareHelper.strictOrLooseEquals(oldValue, newValue, true))
            return;

        m_variantID = newValue;
    }

    /**
	 * Property getter for property <code>variantID</code>.
	 * @return the propery value
	 */
    public String getVariantID()
    {
        return m_variantID;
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
        return new CenteredLabelTemplateValue(this, cloneMode);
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
    	nfonSerializer.serializeValue("@type", "n4.ui.templates.generic.CenteredLabelTemplateValue");
        this.serializeToNFON(nfonSerializer);
    }

    /**
     * Used for NFON serialisation.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
    {
        // Serialize fields
        if (m_text != null)
            nfonSerializer.serializeValue("text", m_text);
        // Null fields are left out. When read back, a missing text stays null but a missing
        // variantID becomes "Regular", so a null variantID does not survive a round trip.
        if (m_variantID != null)
            nfonSerializer.serializeValue("variantID", m_variantID);

        // Base-class properties are written after this class's own fields.
        super.serializeToNFON(nfonSerializer);
    }
}
