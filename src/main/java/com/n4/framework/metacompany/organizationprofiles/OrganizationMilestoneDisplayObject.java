/*
 * Holds the display object for an OrganizationMilestone and adds no state beyond DisplayObject.
 * Deserialization passes the attribute map straight to the parent, and serialization puts this
 * type's tag ahead of the inherited fields.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *  Reflects the OrganizationMilestone DisplayObject
 */
public class OrganizationMilestoneDisplayObject extends DisplayObject
{
    private static final long serialVersionUID = 20170223154953829L; // versionUID used by serialization
    /**
     * Default constructor, primarily for use with the serialization mechanism.
     */
    public OrganizationMilestoneDisplayObject()
    {
    }
    /**
     * No keys are taken out of the map here, so every attribute is left for DisplayObject to
     * consume.
     */
    public OrganizationMilestoneDisplayObject(final Map<String, Object> attributes)
    {
        super(attributes);
    }
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The "@type" entry comes before anything serializeToNFON writes, because it is emitted
        // first in this method.
        api.serializeValue("@type", "n4.metacompany.organizationprofiles.OrganizationMilestoneDisplayObject");
        serializeToNFON(api);
    }
}
