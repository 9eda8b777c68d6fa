/*
 * Concrete OrgEntityInfo with no fields of its own. Every constructor passes straight to the base
 * class, _createClone makes the inherited clone methods return an OrganizationInfo, and toNFON
 * writes its type tag before the inherited fields.
 */
package com.n4.framework.cuwo;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class OrganizationInfo
    extends OrgEntityInfo
    implements SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20180921105522309L;

    public OrganizationInfo()
    {
    }

    public OrganizationInfo(String enforeID, String name)
    {
        super(enforeID, name);
    }

    protected OrganizationInfo(OrganizationInfo source, int cloneType)
    {
        super(source, cloneType);
    }

    public OrganizationInfo(Map<String, Object> obj)
    {
        super(obj);
    }

    /* N4Cloneable implementation */
    @Override
    protected Object _createClone(int cloneType)
    {
        return new OrganizationInfo(this, cloneType);
    }

    /* SupportsNFON implementation */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The tag goes first, and the base map constructor does not remove it from the map.
        api.serializeValue("@type", "n4.cuwo.OrganizationInfo");
        this.serializeToNFON(api);
    }

}
