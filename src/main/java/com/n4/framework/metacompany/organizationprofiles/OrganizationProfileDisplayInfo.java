/*
 * Display information for an OrganizationProfile: it extends DisplayInfo with a single optional
 * mission text. That text is read from an attribute map, has its own getter and setter, and is
 * written to NFON after the type tag and before the parent's fields.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *  Reflects the OrganizationProfile DisplayInfo
 */
public class OrganizationProfileDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201702231549538353L; // versionUID used by serialization
    @NFON_READ
    private String m_mission;
    /**
     * Default constructor, primarily for use with the serialization mechanism.
     */
    public OrganizationProfileDisplayInfo()
    {
    }
    public OrganizationProfileDisplayInfo(final Map<String, Object> attributes)
    {
        super(attributes);
        // An empty map leaves the mission null, since the parent has already consumed everything
        // there was.
        if (attributes.isEmpty())
            return;
        // Using remove takes the consumed entry out of the caller's map. A value that is not a
        // String fails the cast with a ClassCastException.
        Object mission = attributes.remove("mission");
        if (mission != null)
        {
            m_mission = (String) mission;
        }
    }
    /**
     * The setter does no change tracking, and setting null removes the mission from later
     * serialization.
     */
    public void setMission(final String mission)
    {
        m_mission = mission;
    }
    public String getMission()
    {
        return m_mission;
    }
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // A null mission writes no "mission" entry at all, so it reads back as absent rather than
        // as an empty value.
        if (m_mission != null)
        {
            api.serializeValue("mission", m_mission);
        }
        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        api.serializeValue("@type", "n4.metacompany.organizationprofiles.OrganizationProfileDisplayInfo");
        serializeToNFON(api);
    }
}
