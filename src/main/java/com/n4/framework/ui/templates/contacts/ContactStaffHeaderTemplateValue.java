/*
 * Holds the eight optional display values of a staff contact header: five strings, a Boolean flag,
 * a document reference and a status level, all null until set. An instance is filled in one of
 * three ways: the no-argument constructor plus setters, the map constructor, which takes entries
 * out of a key/value map, or cloning through _createClone and the protected copy constructor.
 * toNFON writes a type tag and then every non-null field under the same PROPERTY_ keys the map
 * constructor reads, and hands the rest to the superclass.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

@SuppressWarnings("all")
public class ContactStaffHeaderTemplateValue extends TemplateValue implements SupportsNFON, java.io.Serializable 
{
    public ContactStaffHeaderTemplateValue()
    {
    }

    /**
     * Backs _createClone: the clone level goes only to the superclass, and all eight fields are
     * plain reference copies, so the clone shares the source's PDORef and StatusLevel objects.
     */
    protected ContactStaffHeaderTemplateValue(final ContactStaffHeaderTemplateValue n4_copy_from_, final int n4_clone_level_)
    {
        super(n4_copy_from_, n4_clone_level_);
        m_additionalInfo = n4_copy_from_.m_additionalInfo;
        m_hasStaffBeacon = n4_copy_from_.m_hasStaffBeacon;
        m_identityImage = n4_copy_from_.m_identityImage;
        m_individualName = n4_copy_from_.m_individualName;
        m_inlineBadgeInfo = n4_copy_from_.m_inlineBadgeInfo;
        m_secondaryInfo = n4_copy_from_.m_secondaryInfo;
        m_statusInfo = n4_copy_from_.m_statusInfo;
        m_statusLevel = n4_copy_from_.m_statusLevel;
    }

    /**
     * Builds an instance from decoded key/value pairs after the superclass has seen the same map;
     * a missing key or a null value leaves that field null.
     */
    public ContactStaffHeaderTemplateValue(final java.util.Map<String, Object> n4_map_)
    {
        super(n4_map_);
        // With an empty map there is nothing to read, so all eight fields stay null.
        if (n4_map_.isEmpty()) return;

        Object nfon_tmp_;
        // remove rather than get takes the entry out of the caller's map, so after this
        // constructor the map no longer holds the keys read here; a value of the wrong runtime
        // type throws ClassCastException at its cast.
        nfon_tmp_ = n4_map_.remove(PROPERTY_ADDITIONALINFO);
        if (null != nfon_tmp_)
            m_additionalInfo = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_HASSTAFFBEACON);
        if (null != nfon_tmp_)
            m_hasStaffBeacon = (Boolean) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_IDENTITYIMAGE);
        // The cast checks only that the value is a PDORef; the Document type argument is not
        // verified at runtime.
        if (null != nfon_tmp_)
            m_identityImage = (PDORef<Document>) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_INDIVIDUALNAME);
        if (null != nfon_tmp_)
            m_individualName = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_INLINEBADGEINFO);
        if (null != nfon_tmp_)
            m_inlineBadgeInfo = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_SECONDARYINFO);
        if (null != nfon_tmp_)
            m_secondaryInfo = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_STATUSINFO);
        if (null != nfon_tmp_)
            m_statusInfo = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_STATUSLEVEL);
        if (null != nfon_tmp_)
            m_statusLevel = (StatusLevel) nfon_tmp_;
    }

    /**
     * Lets the base class's cloning produce this subclass, so the copy carries the header fields
     * and not just the inherited state.
     */
    @Override
    protected N4Object _createClone(final int n4_clone_level_)
    {
        return new ContactStaffHeaderTemplateValue(this, n4_clone_level_);
    }

    /**
     * Assigns only when CompareHelper.strictOrLooseEquals reports old and new values as different;
     * when it reports them equal the existing value object is kept. Every setter in this class
     * follows the same rule.
     */
    public void setAdditionalInfo(final String additionalInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true))
        {
            m_additionalInfo = additionalInfo;
        }
    }
    
    public String getAdditionalInfo()
    {
        return m_additionalInfo;
    }

    public void setHasStaffBeacon(final Boolean hasStaffBeacon)
    {
        if (!CompareHelper.strictOrLooseEquals(m_hasStaffBeacon, hasStaffBeacon, true))
        {
            m_hasStaffBeacon = hasStaffBeacon;
        }
    }
    
    public Boolean getHasStaffBeacon()
    {
        return m_hasStaffBeacon;
    }

    public void setIdentityImage(final PDORef<Document> identityImage)
    {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
        {
            m_identityImage = identityImage;
        }
    }
    
    public PDORef<Document> getIdentityImage()
    {
        return m_identityImage;
    }

    public void setIndividualName(final String individualName)
    {
        if (!CompareHelper.strictOrLooseEquals(m_individualName, individualName, true))
        {
            m_individualName = individualName;
        }
    }
    
    public String getIndividualName()
    {
        return m_individualName;
    }

    public void setInlineBadgeInfo(final String inlineBadgeInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_inlineBadgeInfo, inlineBadgeInfo, true))
        {
            m_inlineBadgeInfo = inlineBadgeInfo;
        }
    }
    
    public String getInlineBadgeInfo()
    {
        return m_inlineBadgeInfo;
    }

    public void setSecondaryInfo(final String secondaryInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
        {
            m_secondaryInfo = secondaryInfo;
        }
    }
    
    public String getSecondaryInfo()
    {
        return m_secondaryInfo;
    }

    public void setStatusInfo(final String statusInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_statusInfo, statusInfo, true))
        {
            m_statusInfo = statusInfo;
        }
    }
    
    public String getStatusInfo()
    {
        return m_statusInfo;
    }

    public void setStatusLevel(final StatusLevel statusLevel)
    {
        if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true))
        {
            m_statusLevel = statusLevel;
        }
    }
    
    public StatusLevel getStatusLevel()
    {
        return m_statusLevel;
    }

    /**
     * A null field means unset: serializeToNFON skips it and the map constructor leaves it null
     * when its key is absent.
     */
    private @NFON_READ String m_additionalInfo;
    private @NFON_READ Boolean m_hasStaffBeacon;
    private @NFON_READ PDORef<Document> m_identityImage;
    private @NFON_READ String m_individualName;
    private @NFON_READ String m_inlineBadgeInfo;
    private @NFON_READ String m_secondaryInfo;
    private @NFON_READ String m_statusInfo;
    private @NFON_READ StatusLevel m_statusLevel;

    /**
     * Each key is used both by the map constructor and by serializeToNFON, so renaming one changes
     * the key read and the key written together.
     */
    protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
    protected static final String PROPERTY_HASSTAFFBEACON = "hasStaffBeacon";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
    protected static final String PROPERTY_INLINEBADGEINFO = "inlineBadgeInfo";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
    protected static final String PROPERTY_STATUSINFO = "statusInfo";
    protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

    public void toNFON(final NFONSerializerAPI n4_serializer_) throws java.io.IOException
    {
        // The type tag is written before any field, ahead of everything serializeToNFON and the
        // superclass add.
        n4_serializer_.serializeValue("@type", "n4.ui.templates.contacts.ContactStaffHeaderTemplateValue");
        serializeToNFON(n4_serializer_);
    }

    /**
     * Writes fields in alphabetical key order and then calls the superclass last. For example,
     * with only individualName and statusLevel set, it writes just those two keys followed by
     * whatever the superclass writes.
     */
    protected void serializeToNFON(final NFONSerializerAPI n4_serializer_) throws java.io.IOException
    {
        if (null != m_additionalInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
        }
        if (null != m_hasStaffBeacon)
        {
            n4_serializer_.serializeValue(PROPERTY_HASSTAFFBEACON, m_hasStaffBeacon);
        }
        if (null != m_identityImage)
        {
            n4_serializer_.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        }
        if (null != m_individualName)
        {
            n4_serializer_.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName);
        }
        if (null != m_inlineBadgeInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_INLINEBADGEINFO, m_inlineBadgeInfo);
        }
        if (null != m_secondaryInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
        }
        if (null != m_statusInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_STATUSINFO, m_statusInfo);
        }
        if (null != m_statusLevel)
        {
            n4_serializer_.serializeValue(PROPERTY_STATUSLEVEL, m_statusLevel);
        }
        super.serializeToNFON(n4_serializer_);
    }

    /**
     * Java serialization compares this value when reading a stream; changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 20190304184323217L;
}
