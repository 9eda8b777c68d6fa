/*
 * Holds the display values for one service shown in a collection, such as duration, sales channels
 * and locations, and converts them between a map, a clone and NFON output. The map constructor
 * reads after its superclass and removes this class's keys from the shared map. The setters
 * replace a field only when the comparison helper reports a change. toNFON writes the "@type" tag
 * and then calls serializeToNFON, which emits the non-null fields of this class before those of
 * the superclass.
 */
package com.n4.framework.ui.templates.reservations.resourcesAndServices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

// Template object for a service in a service collection.
public class ServiceInCollectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * The literal keys in the map constructor and serializeToNFON have the same spelling as these
     * constants, and a value only round-trips when the two spellings agree.
     */
    protected static final String PROPERTY_DURATION = "duration";
    protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";
    protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
    protected static final String PROPERTY_SALESCHANNELS = "salesChannels";
    protected static final String PROPERTY_SERVICELOCATIONS = "serviceLocations";

    /**
     * All fields are plain Strings except the image reference; each stays null until filled, and
     * null means absent on output.
     */
    @NFON_READ
    private String m_duration;
    @NFON_READ
    private String m_identityImageIdentifier;
    @NFON_READ
    private PDORef<Document> m_identityImageReference;
    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_primaryValue;
    @NFON_READ
    private String m_salesChannels;
    @NFON_READ
    private String m_serviceLocations;

    /**
     * Fixed version tag for Java serialization; it differs from the resource class's value, and
     * changing it breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = 20200508020426508L;

    public ServiceInCollectionTemplateValue() {
    }

    /**
     * Copy constructor used by _createClone; fields are copied by reference, so the PDORef object
     * is shared between original and clone.
     */
    protected ServiceInCollectionTemplateValue(ServiceInCollectionTemplateValue value, int mode) {
        super(value, mode);
        this.m_duration = value.m_duration;
        this.m_identityImageIdentifier = value.m_identityImageIdentifier;
        this.m_identityImageReference = value.m_identityImageReference;
        this.m_primaryInfo = value.m_primaryInfo;
        this.m_primaryValue = value.m_primaryValue;
        this.m_salesChannels = value.m_salesChannels;
        this.m_serviceLocations = value.m_serviceLocations;
    }

    /**
     * The superclass reads the map first; this constructor then removes its own keys with
     * map.remove, so the caller's map shrinks and any leftover entries were not taken by either
     * level.
     */
    public ServiceInCollectionTemplateValue(Map<String, Object> map) {
        super(map);

        // Nothing to read from an empty map, so every field keeps its null default.
        if (map.isEmpty()) {
            return;
        }

        // Absent or null entries leave the field null; a non-String value throws
        // ClassCastException, for example an Integer stored under "duration".
        Object durationValue = map.remove("duration");
        if (durationValue != null) {
            this.m_duration = (String) durationValue;
        }
        Object identityImageIdentifierValue = map.remove("identityImageIdentifier");
        if (identityImageIdentifierValue != null) {
            this.m_identityImageIdentifier = (String) identityImageIdentifierValue;
        }
        Object identityImageReferenceValue = map.remove("identityImageReference");
        if (identityImageReferenceValue != null) {
            // Unchecked cast: only the raw PDORef type is checked at runtime, so a reference with
            // a different type argument gets through without error.
            this.m_identityImageReference = (PDORef<Document>) identityImageReferenceValue;
        }
        Object primaryInfoValue = map.remove("primaryInfo");
        if (primaryInfoValue != null) {
            this.m_primaryInfo = (String) primaryInfoValue;
        }
        Object primaryValueValue = map.remove("primaryValue");
        if (primaryValueValue != null) {
            this.m_primaryValue = (String) primaryValueValue;
        }
        Object salesChannelsValue = map.remove("salesChannels");
        if (salesChannelsValue != null) {
            this.m_salesChannels = (String) salesChannelsValue;
        }
        Object serviceLocationsValue = map.remove("serviceLocations");
        if (serviceLocationsValue != null) {
            this.m_serviceLocations = (String) serviceLocationsValue;
        }
    }

// Duration of the service.
    public void setDuration(String duration) {
        // Assigns only when CompareHelper.strictOrLooseEquals finds the old and new values not
        // equal; null is accepted and clears the field.
        if (!CompareHelper.strictOrLooseEquals(this.m_duration, duration, true)) {
            this.m_duration = duration;
        }
    }

    public String getDuration() {
        return this.m_duration;
    }

    public void setIdentityImageIdentifier(String identityImageIdentifier) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImageIdentifier, identityImageIdentifier, true)) {
            this.m_identityImageIdentifier = identityImageIdentifier;
        }
    }

    public String getIdentityImageIdentifier() {
        return this.m_identityImageIdentifier;
    }

    public void setIdentityImageReference(PDORef<Document> identityImageReference) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImageReference, identityImageReference, true)) {
            this.m_identityImageReference = identityImageReference;
        }
    }

    public PDORef<Document> getIdentityImageReference() {
        return this.m_identityImageReference;
    }

// The primary piece of info to show on a service in a collection.
    public void setPrimaryInfo(String primaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, primaryInfo, true)) {
            this.m_primaryInfo = primaryInfo;
        }
    }

    public String getPrimaryInfo() {
        return this.m_primaryInfo;
    }

    public void setPrimaryValue(String primaryValue) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValue, primaryValue, true)) {
            this.m_primaryValue = primaryValue;
        }
    }

    public String getPrimaryValue() {
        return this.m_primaryValue;
    }

    public void setSalesChannels(String salesChannels) {
        if (!CompareHelper.strictOrLooseEquals(this.m_salesChannels, salesChannels, true)) {
            this.m_salesChannels = salesChannels;
        }
    }

    public String getSalesChannels() {
        return this.m_salesChannels;
    }

    public void setServiceLocations(String serviceLocations) {
        if (!CompareHelper.strictOrLooseEquals(this.m_serviceLocations, serviceLocations, true)) {
            this.m_serviceLocations = serviceLocations;
        }
    }

    public String getServiceLocations() {
        return this.m_serviceLocations;
    }

    /**
     * Invoked by the superclass when cloning; builds the copy through the copy constructor,
     * passing the mode along unchanged.
     */
    @Override
    protected N4Object _createClone(int mode) {
        return new ServiceInCollectionTemplateValue(this, mode);
    }

    /**
     * Emits this class's fields in fixed order, then delegates to super for inherited fields;
     * dropping that call would leave inherited values out of the output.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        String durationValue;
        durationValue = this.m_duration;
        // Null fields produce no key at all, so reading the output back leaves them null.
        if (durationValue != null) {
            out.serializeValue("duration", durationValue);
        }
        String identityImageIdentifierValue;
        identityImageIdentifierValue = this.m_identityImageIdentifier;
        if (identityImageIdentifierValue != null) {
            out.serializeValue("identityImageIdentifier", identityImageIdentifierValue);
        }
        PDORef<Document> identityImageReferenceValue;
        identityImageReferenceValue = this.m_identityImageReference;
        if (identityImageReferenceValue != null) {
            out.serializeValue("identityImageReference", identityImageReferenceValue);
        }
        String primaryInfoValue;
        primaryInfoValue = this.m_primaryInfo;
        if (primaryInfoValue != null) {
            out.serializeValue("primaryInfo", primaryInfoValue);
        }
        String primaryValueValue;
        primaryValueValue = this.m_primaryValue;
        if (primaryValueValue != null) {
            out.serializeValue("primaryValue", primaryValueValue);
        }
        String salesChannelsValue;
        salesChannelsValue = this.m_salesChannels;
        if (salesChannelsValue != null) {
            out.serializeValue("salesChannels", salesChannelsValue);
        }
        String serviceLocationsValue;
        serviceLocationsValue = this.m_serviceLocations;
        if (serviceLocationsValue != null) {
            out.serializeValue("serviceLocations", serviceLocationsValue);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // Written before serializeToNFON so the type tag comes ahead of every field; the string is
        // fixed and does not follow a class rename.
        out.serializeValue("@type", "n4.ui.templates.reservations.resourcesAndServices.ServiceInCollectionTemplateValue");
        serializeToNFON(out);
    }

}
