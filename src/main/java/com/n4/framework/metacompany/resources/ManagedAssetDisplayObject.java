/*
 * Holds a managed asset's display fields (asset id, description, the Resource it is based on,
 * manufacturer id, life-cycle and usage status, and a Document reference for its identity image)
 * and moves them to and from NFON. An instance is either built empty and filled through the
 * setters, or filled from a key/value map whose matching entries are removed as they are read.
 * toNFON writes the type tag and then calls serializeToNFON, which writes each non-null field
 * under the same key the map constructor reads, then hands over to DisplayObject for the inherited
 * fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class ManagedAssetDisplayObject extends DisplayObject
{
    private static final long serialVersionUID = 201702231549539273L;

    @NFON_READ
    private String m_assetId;

    @NFON_READ
    private String m_description;

	@NFON_READ
    private PDORef<? extends Resource> m_basedOn;

    @NFON_READ
    private String m_manufacturerId;

    @NFON_READ
    private Status<ManagedAssetStatus> m_status;

    @NFON_READ
    private Status<ManagedAssetUsageStatus> m_usageStatus;

    @NFON_READ
    private PDORef<Document> m_identityImage;
	
    public ManagedAssetDisplayObject()
    {
        // EMPTY
    }

    /**
     * Builds the object from a decoded key/value map: super(map) runs first, then each of the
     * seven keys read here is removed from the caller's map, so the caller's map is changed and no
     * longer holds them.
     */
    public ManagedAssetDisplayObject(Map<String, Object> map)
    {
        super(map);
        // Tested after super(map) has run; an empty map leaves every field null, the same state
        // the no-argument constructor gives.
        if (map.isEmpty())
            return;

        Object v;
        // A key that is absent or maps to null leaves its field null; a value of another class
        // makes the cast throw ClassCastException, for example a Long stored under "assetId".
        if (null != (v = map.remove("assetId"))) this.m_assetId = (String)v;
        if (null != (v = map.remove("description"))) this.m_description = (String)v;
        // The cast checks only that the value is a PDORef, not its type argument; the result
        // widens to the field's wildcard type.
        if (null != (v = map.remove("basedOn"))) this.m_basedOn = (PDORef<Resource>)v;
        if (null != (v = map.remove("manufacturerId"))) this.m_manufacturerId = (String)v;
        if (null != (v = map.remove("status"))) this.m_status = (Status<ManagedAssetStatus>)v;
        if (null != (v = map.remove("usageStatus"))) this.m_usageStatus = (Status<ManagedAssetUsageStatus>)v;
        if (null != (v = map.remove("identityImage"))) this.m_identityImage = (PDORef<Document>)v;
    }

	/**
     * sets the asset id
     * 
     * @param assetId
     */
	public void setAssetId(String assetId)
	{
		this.m_assetId = assetId;
	}

    /**
     * gets the asset id
     * 
     * @return
     */
	public String getAssetId()
	{
		return this.m_assetId;
	}
	
    /**
     * set the asset description
     * 
     * @param description
     */
    public void setDescription(String description)
    {
        this.m_description = description;
    }

    /**
     * gets the asset description
     * 
     * @return
     */
    public String getDescription()
    {
        return this.m_description;
    }

	/**
     * set the based on reference
     * 
     * @param basedOn
     */
	public void setBasedOn(PDORef<? extends Resource> basedOn)
	{
		this.m_basedOn = basedOn;
	}

    /**
     * gets the based on reference
     * 
     * @return
     */
	public PDORef<? extends Resource> getBasedOn()
	{
		return this.m_basedOn;
	}
	
    /**
     * sets the manufacturer id
     * 
     * @param manufacturerId
     */
	public void setManufacturerId(String manufacturerId)
	{
		this.m_manufacturerId = manufacturerId;
	}
	
    /**
     * gets the manufacturer id
     * 
     * @return
     */
	public String getManufacturerId()
	{
		return this.m_manufacturerId;
	}
	
    /**
     * sets the status
     * 
     * @param status
     */
	public void setStatus(Status<ManagedAssetStatus> status)
	{
		this.m_status = status;
	}
	
    /**
     * gets the status
     * 
     * @return
     */
	public Status<ManagedAssetStatus> getStatus()
	{
		return this.m_status;
	}
	
    /**
     * sets the usage status
     * 
     * @param usageStatus
     */
	public void setUsageStatus(Status<ManagedAssetUsageStatus> usageStatus)
	{
		this.m_usageStatus = usageStatus;
	}
	
    /**
     * gets the usage status
     * 
     * @return
     */
	public Status<ManagedAssetUsageStatus> getUsageStatus()
	{
		return this.m_usageStatus;
	}


    /**
     * sets the identity image
     * 
     * @param identityImage
     */
    public void setIdentityImage(PDORef<Document> identityImage)
    {
        this.m_identityImage = identityImage;
    }

    /**
     * gets the identity image
     * 
     * @return
     */
    public PDORef<Document> getIdentityImage()
    {
        return this.m_identityImage;
    }
	
	/* (non-Javadoc)
     * @see com.n4.framework.model.DisplayObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
        // Null fields are skipped rather than written, so reading the output back through the map
        // constructor leaves them null again; each key here matches the one the map constructor
        // removes.
        if (null != m_assetId)
            api.serializeValue("assetId", m_assetId);
        if (null != m_description)
            api.serializeValue("description", m_description);
        if (null != m_basedOn)
            api.serializeValue("basedOn", m_basedOn);
        if (null != m_manufacturerId)
            api.serializeValue("manufacturerId", m_manufacturerId);
        if (null != m_status)
            api.serializeValue("status", m_status);
        if (null != m_usageStatus)
            api.serializeValue("usageStatus", m_usageStatus);
        if (null != m_identityImage)
            api.serializeValue("identityImage", m_identityImage);
        
		// now serialize our parent class
        super.serializeToNFON(api);
	}
	
    /* (non-Javadoc)
     * @see com.n4.framework.model.DisplayObject#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The type tag is written before any field; serializeToNFON then adds this class's fields,
        // followed by the parent's.
        api.serializeValue("@type", "n4.metacompany.resources.ManagedAssetDisplayObject");
        serializeToNFON(api);
    }
}
