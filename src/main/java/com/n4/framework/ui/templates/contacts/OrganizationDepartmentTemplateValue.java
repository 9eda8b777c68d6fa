/*
 * Holds the display values of an organization department: name, assistant, icon identifier, member
 * count and a list of leadership strings. Unlike the other fields, the leadership list starts as
 * an empty DataList on the no-argument path and on both empty and non-empty map paths. Cloning
 * passes that list through N4Object.cloneCopy with the clone level, while the other fields are
 * reference copies. toNFON writes a type tag and then each non-null field before the superclass's
 * entries.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

public class OrganizationDepartmentTemplateValue extends TemplateValue implements SupportsNFON, java.io.Serializable 
{
    /**
     * The no-argument constructor and the empty-map path call this, so leadership is an empty list
     * instead of null there.
     */
    private void _setupPropertyDefaults()
    {
        m_leadership = new DataList<>();
    }

    public OrganizationDepartmentTemplateValue()
    {
        _setupPropertyDefaults();
    }

    /**
     * The leadership list is the only field handed to N4Object.cloneCopy with the clone level; the
     * string and Long fields are copied as plain references.
     */
    protected OrganizationDepartmentTemplateValue(final OrganizationDepartmentTemplateValue n4_copy_from_, final int n4_clone_level_)
    {
        super(n4_copy_from_, n4_clone_level_);
        m_assistant = n4_copy_from_.m_assistant;
        m_iconIdentifier = n4_copy_from_.m_iconIdentifier;
        m_leadership = N4Object.cloneCopy(n4_copy_from_.m_leadership, n4_clone_level_);
        m_members = n4_copy_from_.m_members;
        m_name = n4_copy_from_.m_name;
    }

    /**
     * Reads each known key after the superclass has processed the same map; a missing key leaves
     * that field null, except leadership, which falls back to a new empty list.
     */
    public OrganizationDepartmentTemplateValue(final java.util.Map<String, Object> n4_map_)
    {
        super(n4_map_);
        // The empty-map path still needs the leadership default, so it calls
        // _setupPropertyDefaults before returning.
        if (n4_map_.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        Object nfon_tmp_;
        // Each remove takes its entry out of the caller's map, so the keys read here are gone
        // afterwards.
        nfon_tmp_ = n4_map_.remove(PROPERTY_ASSISTANT);
        if (null != nfon_tmp_)
            m_assistant = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_ICONIDENTIFIER);
        if (null != nfon_tmp_)
            m_iconIdentifier = (String) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_LEADERSHIP);
        // checkProperty gets the key, null as the old value and the list from the map, and its
        // result is stored. The cast checks only that the value is a DataList, not its element
        // type.
        if (null != nfon_tmp_)
            m_leadership = checkProperty(PROPERTY_LEADERSHIP, null, (DataList<String>) nfon_tmp_);
        else
            m_leadership = new DataList<>();
        nfon_tmp_ = n4_map_.remove(PROPERTY_MEMBERS);
        // The value must be a Long; any other numeric type throws ClassCastException.
        if (null != nfon_tmp_)
            m_members = (Long) nfon_tmp_;
        nfon_tmp_ = n4_map_.remove(PROPERTY_NAME);
        if (null != nfon_tmp_)
            m_name = (String) nfon_tmp_;
    }

    @Override
    protected N4Object _createClone(final int n4_clone_level_)
    {
        return new OrganizationDepartmentTemplateValue(this, n4_clone_level_);
    }

    public void setAssistant(final String assistant)
    {
        if (!CompareHelper.strictOrLooseEquals(m_assistant, assistant, true))
        {
            m_assistant = assistant;
        }
    }
    
    public String getAssistant()
    {
        return m_assistant;
    }

    public void setIconIdentifier(final String iconIdentifier)
    {
        if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, iconIdentifier, true))
        {
            m_iconIdentifier = iconIdentifier;
        }
    }

    public String getIconIdentifier()
    {
        return m_iconIdentifier;
    }

    /**
     * Stores the list only when CompareHelper.strictOrLooseEquals reports it differs from the
     * current one. A null argument can replace the default empty list, and serializeToNFON then
     * omits leadership.
     */
    public void setLeadership(final DataList<String> leadership)
    {
        if (!CompareHelper.strictOrLooseEquals(m_leadership, leadership, true))
        {
            m_leadership = leadership;
        }
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public DataList<String> getLeadership()
    {
        return m_leadership;
    }

    public void setMembers(final Long members)
    {
        if (!CompareHelper.strictOrLooseEquals(m_members, members, true))
        {
            m_members = members;
        }
    }

    public Long getMembers()
    {
        return m_members;
    }

    public void setName(final String name)
    {
        if (!CompareHelper.strictOrLooseEquals(m_name, name, true))
        {
            m_name = name;
        }
    }

    public String getName()
    {
        return m_name;
    }

    private @NFON_READ String m_assistant;
    private @NFON_READ String m_iconIdentifier;
    private @NFON_READ DataList<String> m_leadership;
    private @NFON_READ Long m_members;
    private @NFON_READ String m_name;

    protected static final String PROPERTY_ASSISTANT = "assistant";
    protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
    protected static final String PROPERTY_LEADERSHIP = "leadership";
    protected static final String PROPERTY_MEMBERS = "members";
    protected static final String PROPERTY_NAME = "name";

    public void toNFON(final NFONSerializerAPI n4_serializer_) throws java.io.IOException
    {
        n4_serializer_.serializeValue("@type", "n4.ui.templates.contacts.OrganizationDepartmentTemplateValue");
        serializeToNFON(n4_serializer_);
    }

    /**
     * Writes non-null fields in alphabetical key order, then the superclass's entries. An empty
     * leadership list is not null, so it is still written under its key.
     */
    protected void serializeToNFON(final NFONSerializerAPI n4_serializer_) throws java.io.IOException
    {
        if (null != m_assistant)
        {
            n4_serializer_.serializeValue(PROPERTY_ASSISTANT, m_assistant);
        }
        if (null != m_iconIdentifier)
        {
            n4_serializer_.serializeValue(PROPERTY_ICONIDENTIFIER, m_iconIdentifier);
        }
        if (null != m_leadership)
        {
            n4_serializer_.serializeValue(PROPERTY_LEADERSHIP, m_leadership);
        }
        if (null != m_members)
        {
            n4_serializer_.serializeValue(PROPERTY_MEMBERS, m_members);
        }
        if (null != m_name)
        {
            n4_serializer_.serializeValue(PROPERTY_NAME, m_name);
        }
        super.serializeToNFON(n4_serializer_);
    }

    /**
     * Java serialization checks this value when reading a stream; changing it makes instances
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 20170405132224763L;
}
