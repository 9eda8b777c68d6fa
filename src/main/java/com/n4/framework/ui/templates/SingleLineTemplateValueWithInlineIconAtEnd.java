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
 * The TemplateValue for a single line with an inline icon at the end of the
 * line.
 */
public class SingleLineTemplateValueWithInlineIconAtEnd extends TemplateValue
    implements SupportsNFON, Serializable
{
    /**
     * The property name for the value in {@link #m_additionalIconIdentifier}
     */
    protected static final String PROPERTY_ADDITIONALICONIDENTIFIER = "additionalIconIdentifier";

    /** 
     * The property name for the value in {@link #m_iconIdentifier}
     */
    protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";

    /** The property name for the value in {@link #m_primaryInfo} */
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

    /** The serialVersionUID */
    private static final long serialVersionUID = 20170522193302138L;

    /**
     * An optional additional icon.
     */
    @NFON_READ
    private String m_additionalIconIdentifier;

    /**
     * An optional icon.
     */
    @NFON_READ
    private String m_iconIdentifier;

    /** The primary info */
    @NFON_READ
    private String m_primaryInfo;

    /** The sole constructor for deserialization */
    public SingleLineTemplateValueWithInlineIconAtEnd()
    {}

    /**
     * Creates a new instance.
     * 
     * @param additionalIconIdentifier
     *            An optional additional icon
     * @param iconIdentifier
     *            An optional icon
     * @param primaryInfo
     *            The primary info
     */
    public SingleLineTemplateValueWithInlineIconAtEnd(
        String additionalIconIdentifier,
        String iconIdentifier,
        String primaryInfo)
    {
        // **** Set PROPERTY_ADDITIONALICONIDENTIFIER ****
        if (additionalIconIdentifier != null) {
            // The field is still null here, so checkProperty sees no previous value. A null
            // argument skips the call and leaves the field null. The literal matches
            // PROPERTY_ADDITIONALICONIDENTIFIER.
            m_additionalIconIdentifier = checkProperty(
                "additionalIconIdentifier",
                m_additionalIconIdentifier,
                additionalIconIdentifier);
        }

        // **** Set PROPERTY_ICONIDENTIFIER ****
        if (iconIdentifier != null) {
            m_iconIdentifier = checkProperty(
                "iconIdentifier",
                m_iconIdentifier,
                iconIdentifier);
        }

        // **** Set PROPERTY_PRIMARYINFO ****
        if (primaryInfo != null) {
            m_primaryInfo = checkProperty(
                "primaryInfo",
                m_primaryInfo,
                primaryInfo);
        }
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
    protected SingleLineTemplateValueWithInlineIconAtEnd(
        SingleLineTemplateValueWithInlineIconAtEnd value,
        int mode)
    {
        // The base state is copied before the subclass fields, as Java requires the super call
        // first.
        super(value, mode);

        // **** Clone the property values ****

        m_additionalIconIdentifier = value.m_additionalIconIdentifier;

        // Strings are immutable, so sharing the reference gives the clone an independent value
        // whatever the mode.
        m_iconIdentifier = value.m_iconIdentifier;

        m_primaryInfo = value.m_primaryInfo;
    }

    /**
     * The constructor for the deserialization
     * 
     * @param map
     *            The map with the values for the deserialization
     */
    public SingleLineTemplateValueWithInlineIconAtEnd(Map<String, Object> map)
    {
        // Every key read below is taken out with remove, so the caller's map shrinks as the
        // properties are consumed.
        super(map);

        // An empty map leaves all three properties null.
        if (map.isEmpty()) return;

        // **** Deserialize PROPERTY_ADDITIONALICONIDENTIFIER ****
        Object additionalIconIdentifierValue =
            map.remove(PROPERTY_ADDITIONALICONIDENTIFIER);

        // A missing key or a null entry leaves the field null. A non-String entry fails the cast
        // with a ClassCastException.
        if (additionalIconIdentifierValue != null) {
            m_additionalIconIdentifier =
                (String) additionalIconIdentifierValue;
        }

        // **** Deserialize PROPERTY_ICONIDENTIFIER ****
        Object iconIdentifierValue = map.remove(PROPERTY_ICONIDENTIFIER);

        if (iconIdentifierValue != null) {
            m_iconIdentifier = (String) iconIdentifierValue;
        }

        // **** Deserialize PROPERTY_PRIMARYINFO ****
        Object primaryInfoValue = map.remove(PROPERTY_PRIMARYINFO);

        if (primaryInfoValue != null) {
            m_primaryInfo = (String) primaryInfoValue;
        }
    }

    /**
     * <p>Sets the value for the property {@link #m_additionalIconIdentifier}.</p>
     * 
     * <p>An optional additional icon.</p>
     * 
     * @param additionalIconIdentifier
     *            The value to be set
     */
    public void setAdditionalIconIdentifier(String additionalIconIdentifier)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(
            m_additionalIconIdentifier,
            additionalIconIdentifier,
            true))
        {
            // The true flag asks for a strict comparison, as attributesEquals in
            // TimeConstraintsRuleTimeOneWeekDayValue shows. An equal value leaves the field
            // untouched.
            return;

        }

        // **** Register the update ****
        m_additionalIconIdentifier = additionalIconIdentifier;
    }

    /**
     * <p>Gets The value of the property
     * {@link #m_additionalIconIdentifier}.</p>
     * 
     * <p>An optional additional icon.</p>
     * 
     * @return The value of the property
     */
    public String getAdditionalIconIdentifier()
    {
        // May be null, because every constructor and the setter accept or keep null.
        return m_additionalIconIdentifier;
    }

    /**
     * <p>Sets the value for the property {@link #m_iconIdentifier}.</p>
     * 
     * <p>An optional icon.</p>
     * 
     * @param iconIdentifier
     *            The value to be set
     */
    public void setIconIdentifier(String iconIdentifier)
    {
        // **** Abort when equal ****
        if (CompareHelper
            .strictOrLooseEquals(m_iconIdentifier, iconIdentifier, true))
        {
            return;

        }

        // **** Register the update ****
        m_iconIdentifier = iconIdentifier;
    }

    /**
     * <p>Gets The value of the property {@link #m_iconIdentifier}.</p>
     * 
     * <p>An optional icon.</p>
     * 
     * @return The value of the property
     */
    public String getIconIdentifier()
    {
        return m_iconIdentifier;
    }

    /**
     * <p>Sets the value for the property {@link #m_primaryInfo}.</p>
     * 
     * <p>The primary info</p>
     * 
     * @param primaryInfo
     *            The value to be set
     */
    public void setPrimaryInfo(String primaryInfo)
    {
        // **** Abort when equal ****
        if (CompareHelper
            .strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
        {
            return;

        }

        // **** Register the update ****
        m_primaryInfo = primaryInfo;
    }

    /**
     * <p>Gets The value of the property {@link #m_primaryInfo}.</p>
     * 
     * <p>The primary info</p>
     * 
     * @return The value of the property
     */
    public String getPrimaryInfo()
    {
        return m_primaryInfo;
    }

    /**
     * {@inheritDoc}
     * 
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new SingleLineTemplateValueWithInlineIconAtEnd(this, mode);
    }

    /**
     * {@inheritDoc}
     * 
     * @see TemplateValue#serializeToNFON(SupportsNFON.NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // **** Serialize PROPERTY_ADDITIONALICONIDENTIFIER ****
        String additionalIconIdentifier = m_additionalIconIdentifier;

        // A null property is left out instead of written as null. The map constructor reads a
        // missing key back as null, so the round trip keeps it.
        if (additionalIconIdentifier != null) {
            api.serializeValue(
                PROPERTY_ADDITIONALICONIDENTIFIER,
                additionalIconIdentifier);
        }

        // **** Serialize PROPERTY_ICONIDENTIFIER ****
        String iconIdentifier = m_iconIdentifier;

        if (iconIdentifier != null) {
            api.serializeValue(PROPERTY_ICONIDENTIFIER, iconIdentifier);
        }

        // **** Serialize PROPERTY_PRIMARYINFO ****
        String primaryInfo = m_primaryInfo;

        if (primaryInfo != null) {
            api.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);
        }

        // The subclass properties are written before the base class ones.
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
        // The type tag is written before any property. Its text is not the Java package name, so
        // it has to be kept exactly as written.
        api.serializeValue(
            "@type",
            "n4.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd");
        serializeToNFON(api);
    }
}
