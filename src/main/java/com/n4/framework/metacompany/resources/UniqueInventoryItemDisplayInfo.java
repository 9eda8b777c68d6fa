package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for a UniqueInventoryItem. Every field is optional, and a null field is left out of
 * NFON output.
 */
public class UniqueInventoryItemDisplayInfo extends DisplayInfo {
    private static final long serialVersionUID = 20170223154954069L;

    /**
     * Reference to the respective resource
     */
    @NFON_READ
    private PDORef<QuantityBasedResource> m_resourceObjRef;

    /**
     * ID of the manufacturer of this part.
     */
    @NFON_READ
    private String m_manufacturerId;

    /**
     * Tracks the current status of the item
     */
    @NFON_READ
    private UniqueInventoryItemStatus m_status;

    /**
     * Construct an empty DisplayInfo
     */
    public UniqueInventoryItemDisplayInfo() {
    }

    /**
     * Construct an UniqueInventoryItemDisplayInfo with a NFON object
     */
    public UniqueInventoryItemDisplayInfo(Map<String, Object> attributes) {

        // The superclass sees the full map first. This constructor then removes its own keys, so
        // the caller's map no longer holds them afterwards.
        super(attributes);

        // An empty map leaves all three fields null.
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
     * Sets the ID of the manufacturer of this part.
     * 
     * @param m_manufacturerId the ID of the manufacturer of this part to set
     */
    public void setManufacturerId(String m_manufacturerId) {
        this.m_manufacturerId = m_manufacturerId;
    }

    /**
     * Gets the ID of the manufacturer of this part.
     * 
     * @return the ID of the manufacturer of this part.
     */
    public String getManufacturerId() {
        return m_manufacturerId;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(UniqueInventoryItemStatus status) {
        this.m_status = status;
    }

    /**
     * @return Returns the status.
     */
    public UniqueInventoryItemStatus getStatus() {
        return m_status;
    }

    /**
     * Serializes the registered parameters to NFON.
     * 
     * @param api API used for serialization.
     * @throws IOException if serialization fails.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

        // Null fields are skipped, so reading the output back through the map constructor gives
        // null again.
        if (m_resourceObjRef != null) {
            api.serializeValue("resourceObjRef", m_resourceObjRef);
        }
        if (m_manufacturerId != null) {
            api.serializeValue("manufacturerId", m_manufacturerId);
        }
        if (m_status != null) {
            api.serializeValue("status", m_status);
        }
        // Fields of this class are written before those of the superclass.
        super.serializeToNFON(api);
    }

    /**
     * Serializes this display info to NFON.
     * 
     * @param ser API used for serialization.
     * @throws IOException if serialization fails.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {

        // "@type" is written before any field. It must keep naming this class.
        ser.serializeValue("@type", "n4.metacompany.resources.UniqueInventoryItemDisplayInfo");
        serializeToNFON(ser);
    }
}
