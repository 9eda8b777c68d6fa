/*
 * Carries display information for an OrganizationMilestone without adding fields of its own. It is
 * built from an attribute map, and when written to NFON a type tag goes out ahead of whatever the
 * DisplayInfo parent serializes.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *  Reflects the OrganizationMilestone DisplayInfo
 */
public class OrganizationMilestoneDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201702231549538293L; // versionUID used by serialization
    /**
     * Default constructor, primarily for use with the serialization mechanism.
     */
    public OrganizationMilestoneDisplayInfo()
    {
    }
    /**
     * The whole attribute map goes to DisplayInfo unchanged, because this class consumes no keys
     * of its own.
     */
    public OrganizationMilestoneDisplayInfo(final Map<String, Object> attributes)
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
        // The type tag is written first, and only then are the inherited fields added through
        // serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.organizationprofiles.OrganizationMilestoneDisplayInfo");
        serializeToNFON(api);
    }
}
