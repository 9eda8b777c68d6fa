package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

/**
 * <pre>
 * Display info of the ManagedAsset.
 * 
 * It contains the display information.
 * </pre>
 *
 */
public class ManagedAssetDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154953927L;

    @NFON_READ
    private String m_assetId;

    @NFON_READ
    private PDORef<? extends Resource> m_basedOn;

    @NFON_READ
    private String m_manufacturerId;

    @NFON_READ
    private Status<ManagedAssetStatus> m_status;

    @NFON_READ
    private Status<ManagedAssetUsageStatus> m_usageStatus;

    public ManagedAssetDisplayInfo()
    {
        // EMPTY
    }
    
    /**
     * Calls super(map) first so the parent takes its own keys. Each field key is then removed, so
     * the keys left in the map are the ones no level claimed. The casts are unchecked: a value of
     * the wrong type throws ClassCastException here or at first use.
     */
    public ManagedAssetDisplayInfo(Map<String,Object> map)
    {
        super(map);
        // An empty map leaves every field null, the same as the no-argument constructor.
        if (map.isEmpty())
            return;
        Object v;
        if (null != (v = map.remove("assetId")))
            m_assetId = (String)v;
        if (null != (v = map.remove("basedOn")))
            m_basedOn = (PDORef<Resource>)v;
        if (null != (v = map.remove("manufacturerId")))
            m_manufacturerId = (String)v;
        if (null != (v = map.remove("status")))
            m_status = (Status<ManagedAssetStatus>)v;
        if (null != (v = map.remove("usageStatus")))
            m_usageStatus = (Status<ManagedAssetUsageStatus>)v;
    }


    /**
     * Set the assetId.
     *
     * @param assetId the assetId
     */
    public void setAssetId(String assetId)
    {
        m_assetId = assetId;
    }

    /**
     * Get the assetId.
     *
     * @return the assetId
     */
    public String getAssetId()
    {
        return m_assetId;
    }
    
    /**
     * Sets the model specifying the attributes for this ManagedAsset.
     *
     * @param basedOn the basedOn to set
     */
    public void setBasedOn(PDORef<? extends Resource> basedOn)
    {
        m_basedOn = basedOn;
    }

    /**
     * Gets the model specifying the attributes for this ManagedAsset
     *
     * @return the basedOn
     */
    public PDORef<? extends Resource> getBasedOn()
    {
        return m_basedOn;
    }

    /**
     * Sets the manufacturer ID for this resource.
     *
     * @param manufacturerId the manufacturerId to set
     */
    public void setManufacturerId(String manufacturerId)
    {
        m_manufacturerId = manufacturerId;
    }

    /**
     * Gets the manufacturer ID for this resource
     *
     * @return the manufacturerId
     */
    public String getManufacturerId()
    {
        return m_manufacturerId;
    }

    /**
     * Sets the life-cycle status of the asset.
     *
     * @param status the status to set
     */
    public void setStatus(Status<ManagedAssetStatus> status)
    {
        m_status = status;
    }

    /**
     * Gets the life-cycle status of the asset.
     *
     * @return the status
     */
    public Status<ManagedAssetStatus> getStatus()
    {
        return m_status;
    }

    /**
     * Sets the usage status of the asset
     *
     * @param usageStatus the usageStatus to set
     */
    public void setUsageStatus(Status<ManagedAssetUsageStatus> usageStatus)
    {
        m_usageStatus = usageStatus;
    }

    /**
     * Gets the usage status of the asset
     *
     * @return the usageStatus
     */
    public Status<ManagedAssetUsageStatus> getUsageStatus()
    {
        return m_usageStatus;
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonserializerapi)
			throws IOException
	{
    	// Null fields are left out rather than written as null, and the map constructor then
    	// leaves them null, so null survives a round trip. These key strings must match the ones
    	// read in the map constructor. This class's fields are written before the parent's.
    	if (null != m_assetId)
    		nfonserializerapi.serializeValue("assetId", m_assetId);
    	if (null != m_basedOn)
    		nfonserializerapi.serializeValue("basedOn", m_basedOn);
    	if (null != m_manufacturerId)
    		nfonserializerapi.serializeValue("manufacturerId", m_manufacturerId);
    	if (null != m_status)
    		nfonserializerapi.serializeValue("status", m_status);
    	if (null != m_usageStatus)
    		nfonserializerapi.serializeValue("usageStatus", m_usageStatus);
		// now serialize our parent class
		super.serializeToNFON(nfonserializerapi);
	}
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonserializerapi)
	   			throws IOException
	{
		// The type tag comes before every field that serializeToNFON writes.
		nfonserializerapi.serializeValue("@type", "n4.metacompany.resources.ManagedAssetDisplayInfo");
		serializeToNFON(nfonserializerapi);
	}
}
