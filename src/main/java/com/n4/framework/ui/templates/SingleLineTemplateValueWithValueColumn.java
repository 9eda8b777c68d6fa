package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The single line template with a value column.
 * @deprecated
 */
@Deprecated
public class SingleLineTemplateValueWithValueColumn extends TemplateValue
    implements SupportsNFON, Serializable
{
    /** The property name for the value in {@link #m_primaryInfo} */
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

    /** The property name for the value in {@link #m_primaryValue} */
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";

    /** The serialVersionUID */
    private static final long serialVersionUID = 20191014182224689L;

    /** Primary info */
    @NFON_READ
    private String m_primaryInfo;

    /** The primaryValue */
    @NFON_READ
    private String m_primaryValue;

    /** The sole constructor for deserialization */
    public SingleLineTemplateValueWithValueColumn()
    {}

    /**
     * Creates a new instance.
     *
     * @param primaryInfo
     *            The primary info
     * @param primaryValue
     *            The primary value
     */
    public SingleLineTemplateValueWithValueColumn(String primaryInfo,
        String primaryValue)
    {
        // **** Set PROPERTY_PRIMARYINFO ****
        if (primaryInfo != null)
            m_primaryInfo =
                checkProperty(
                    PROPERTY_PRIMARYINFO,
                    m_primaryInfo,
                    primaryInfo);

        // **** Set PROPERTY_PRIMARYVALUE ****
        if (primaryValue != null)
            m_primaryValue =
                checkProperty(
                    PROPERTY_PRIMARYVALUE,
                    m_primaryValue,
                    primaryValue);
    }

    /**
     * The constructor for the clone operation
     *
     * @param value
     *            The value to clone
     * @param mode
     *            The cloning mode, see the <code>MODE_</code> constants defined
     *            in {@link N4Object}
     */
    protected SingleLineTemplateValueWithValueColumn(
        SingleLineTemplateValueWithValueColumn value, int mode)
    {
        // The base state is copied first; the Java super call must come before the fields.
        super(value, mode);

        // **** Clone property values ****
        m_primaryInfo = value.m_primaryInfo;

        // Both fields are immutable Strings, so sharing the references is enough for any mode.
        m_primaryValue = value.m_primaryValue;
    }

    /**
     * The constructor for the deserialization
     *
     * @param map
     *            The map with the values for the deserialization
     */
    public SingleLineTemplateValueWithValueColumn(Map<String, Object> map)
    {
        // The keys read below are removed from the caller's map.
        super(map);

        // An empty map leaves both properties null.
        if (map.isEmpty())
            return;

        // **** Deserialize PROPERTY_PRIMARYINFO ****
        Object primaryInfoValue = map.remove(PROPERTY_PRIMARYINFO);

        // A missing key leaves the field null. A non-String value throws ClassCastException.
        if (primaryInfoValue != null)
            m_primaryInfo = (String) primaryInfoValue;

        // **** Deserialize PROPERTY_PRIMARYVALUE ****
        Object primaryValueValue = map.remove(PROPERTY_PRIMARYVALUE);

        if (primaryValueValue != null)
            m_primaryValue = (String) primaryValueValue;
    }

    /**
     * Sets the value for the property {@link #m_primaryInfo}.
     * <p>
     * Primary info
     *
     * @param primaryInfo
     *            The value to be set
     */
    public void setPrimaryInfo(String primaryInfo)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo,
            true))
            return;

        // **** Register the change ****
        m_primaryInfo = primaryInfo;
    }

    /**
     * Gets The value of the property {@link #m_primaryInfo}.
     * <p>
     * Primary info
     *
     * @return The value of the property
     */
    public String getPrimaryInfo()
    {
        return m_primaryInfo;
    }

    /**
     * Sets the value for the property {@link #m_primaryValue}
     *
     * @param primaryValue
     *            The value to be set
     */
    public void setPrimaryValue(String primaryValue)
    {
        // **** Abort when equals ****
        if (CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue,
            true))
            return;

        // **** Register the change ****
        m_primaryValue = primaryValue;
    }

    /**
     * Gets The value of the property {@link #m_primaryValue}.
     *
     * @return The value of the property
     */
    public String getPrimaryValue()
    {
        return m_primaryValue;
    }

    /**
     * {@inheritDoc}
     *
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new SingleLineTemplateValueWithValueColumn(this, mode);
    }

    /**
     * {@inheritDoc}
     *
     * @see TemplateValue#serializeToNFON(SupportsNFON.NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // **** Serialize PROPERTY_PRIMARYINFO ****
        String primaryInfo = m_primaryInfo;

        // A null property is not written, which matches the null that the map constructor gives a
        // missing key.
        if (primaryInfo != null)
            api.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);

        // **** Serialize PROPERTY_PRIMARYVALUE ****
        String primaryValue = m_primaryValue;

        if (primaryValue != null)
            api.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);

        // This class's properties come before the base class ones in the output.
        super.serializeToNFON(api);
    }

    /**
     * {@inheritDoc}
     *
     * @see SupportsNFON#toNFON(SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type tag goes first. The string is fixed and differs from the Java package name.
        api.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValueWithValueColumn");

        serializeToNFON(api);
    }
}
