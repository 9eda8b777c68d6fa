package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display form of a UniqueInventoryItem. It carries the same three fields as
 * UniqueInventoryItemDisplayInfo, plus the resource location.
 */
public class UniqueInventoryItemDisplayObject extends DisplayObject {
    private static final long serialVersionUID = 201702231549540693L;

    /**
     * Reference to the respective resource
     */
    @NFON_READ
    private PDORef<QuantityBasedResource> m_resourceObjRef;

    @NFON_READ
    private String m_manufacturerId;

    /**
     * Tracks the current status of the item
     */
    @NFON_READ
    private UniqueInventoryItemStatus m_status;

    /**
     * Holds the resource location
     */
    @NFON_READ
    private ResourceLocation m_resourceLocation;

    /**
     * Construct an empty DisplayObject
     */
    public UniqueInventoryItemDisplayObject() {
    }

    /**
     * Construct an UniqueInventoryItemDisplayObject with a NFON object
     */
    public UniqueInventoryItemDisplayObject(Map<String, Object> attributes) {

        // The superclass sees the full map first. The removals below then take this class's keys
        // out of the caller's map.
        super(attributes);

        // An empty map leaves all four fields null.
        if (attributes.isEmpty()) {
            return;
        }

        // A missing or null entry leaves the field null. A value of the wrong class throws
        // ClassCastException. The PDORef cast is unchecked, so a wrong type argument is not caught
        // here.
        Object temp = attributes.remove("resourceObjRef");
        if (temp != null) {
            m_resourceObjRef = (PDORef<QuantityBasedResource>) temp;
        }

        temp = attributes.remove("manufacturerId");
        if (temp != null) {
            m_manufacturerId = (String) temp;
        }

        temp = attributes.remove("status");
        if (temp != null) {
            m_status = (UniqueInventoryItemStatus) temp;
        }

        // The location is read only here, not in the display info.
        temp = attributes.remove("resourceLocation");
        if (temp != null) {
            m_resourceLocation = (ResourceLocation) temp;
        }
    }

    /**
     * Sets the reference to the respective resource
     * 
     * @param m_resourceObjRef the reference to the respective resource to set
     */
    public void setResourceObjRef(PDORef<QuantityBasedResource> m_resourceObjRef) {
        this.m_resourceObjRef = m_resourceObjRef;
    }

    /**
     * Gets the reference to the respective resource
     * 
     * @return the reference to the respective resource
     */
    public PDORef<QuantityBasedResource> getResourceObjRef() {
        return m_resourceObjRef;
    }

    /**
     * Sets the ID of the manufacturer of this part
     * 
     * @param m_manufacturerId the manufacturer ID of this part to set
     */
    public void setManufacturerId(String m_manufacturerId) {
        this.m_manufacturerId = m_manufacturerId;
    }

    /**
     * Gets the manufacturer ID of this part
     * 
     * @return the manufacturer ID of this part
     */
    public String getManufacturerId() {
        return m_manufacturerId;
    }

    public void setStatus(UniqueInventoryItemStatus status) {
        this.m_status = status;
    }

    public UniqueInventoryItemStatus getStatus() {
        return m_status;
    }

    /**
     * Sets the location of this UniqueInventoryItem.
     * 
     * @param resourceLocation The resourceLocation to set.
     */
    public void setResourceLocation(ResourceLocation resourceLocation) {
        m_resourceLocation = resourceLocation;
    }

    /**
     * Gets the location of this UniqueInventoryItem.
     * 
     * @return Returns the resourceLocation.
     */
    public ResourceLocation getResourceLocation() {
        return m_resourceLocation;
    }

    /**
     * Serializes the registered parameters to NFON.
     * 
     * @param api API used for serialization.
     * @throws IOException if serialization fails.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

        // Each null field is skipped, so the map constructor restores it as null.
        if (m_resourceObjRef != null) {
            api.serializeValue("resourceObjRef", m_resourceObjRef);
        }
        if (m_manufacturerId != null) {
            api.serializeValue("manufacturerId", m_manufacturerId);
        }
        if (m_status != null) {
            api.serializeValue("status", m_status);
        }
        if (m_resourceLocation != null) {
            api.serializeValue("resourceLocation", m_resourceLocation);

        }
        // Fields of this class are written before those of the superclass.
        super.serializeToNFON(api);
    }

    /**
     * Serializes this display object to NFON.
     * 
     * @param ser API used for serialization.
     * @throws IOException if serialization fails.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {

        // "@type" is written before any field. It must keep naming this class.
        ser.serializeValue("@type", "n4.metacompany.resources.UniqueInventoryItemDisplayObject");
        serializeToNFON(ser);
    }
}
