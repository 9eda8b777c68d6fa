/*
 * Abstract holder for three optional string properties, enforeID, externalID and name, with no
 * defaults, so every constructor leaves unset fields null. The three N4Cloneable methods pass into
 * the abstract _createClone, so the concrete subclass decides the runtime type of each clone.
 * serializeToNFON writes the shared fields for a subclass's toNFON, as OrganizationInfo does after
 * writing its type tag.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class OrgEntityInfo
    implements N4Cloneable, SupportsNFON, Serializable
{
    /* Properties constants */
    protected static final String PROPERTY_ENFOREID = "enforeID";
    protected static final String PROPERTY_EXTERNALID = "externalID";
    protected static final String PROPERTY_NAME = "name";

    private static final long serialVersionUID = 20180921105522308L;
    @NFON_READ
    private String m_enforeID;
    @NFON_READ
    private String m_externalID;
    @NFON_READ
    private String m_name;

    /**
     * All three fields stay null.
     */
    public OrgEntityInfo()
    {
    }

    public OrgEntityInfo(String enforeID, String name)
    {
        if (enforeID != null)
        {
            this.m_enforeID = enforeID;
        }
        if (name != null)
        {
            this.m_name = name;
        }
    }

    /**
     * cloneType is not used; the three strings are copied as references from source.
     */
    protected OrgEntityInfo(OrgEntityInfo source, int cloneType)
    {
        this.m_enforeID = source.m_enforeID;
        this.m_externalID = source.m_externalID;
        this.m_name = source.m_name;
    }

    /**
     * Removes the three keys from obj, changing the caller's map. A non-String value throws
     * ClassCastException, and an empty map leaves every field null.
     */
    public OrgEntityInfo(Map<String, Object> obj)
    {
        if (obj.isEmpty())
        {
            return;
        }
        Object prop;
        prop = obj.remove("enforeID");
        if (prop != null)
        {
            this.m_enforeID = (String) prop;
        }
        prop = obj.remove("externalID");
        if (prop != null)
        {
            this.m_externalID = (String) prop;
        }
        prop = obj.remove("name");
        if (prop != null)
        {
            this.m_name = (String) prop;
        }
    }

    /* Properties getters and setters */
    public void setEnforeID(String value)
    {
        this.m_enforeID = value;
    }

    public String getEnforeID()
    {
        return this.m_enforeID;
    }

    public void setExternalID(String value)
    {
        this.m_externalID = value;
    }

    public String getExternalID()
    {
        return this.m_externalID;
    }

    public void setName(String value)
    {
        this.m_name = value;
    }

    public String getName()
    {
        return this.m_name;
    }

    /* N4Cloneable implementation */
    @Override
    public <CLONE_T> CLONE_T createMutableClone()
    {
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @Override
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @Override
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * The clone methods above cast this result unchecked to whatever type the caller expects.
     */
    protected abstract Object _createClone(int cloneType);

    /* SupportsNFON implementation */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // Only non-null fields are written, under the keys the map constructor removes.
        if (this.m_enforeID != null)
        {
            api.serializeValue("enforeID", this.m_enforeID);
        }
        if (this.m_externalID != null)
        {
            api.serializeValue("externalID", this.m_externalID);
        }
        if (this.m_name != null)
        {
            api.serializeValue("name", this.m_name);
        }
    }

}
