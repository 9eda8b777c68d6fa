/*
 * Holds the display values for one resource shown in a collection and moves them between three
 * forms: a key/value map, a cloned copy, and NFON output. The map constructor lets the superclass
 * read the map first and then takes each of this class's keys out of it. The setters change fields
 * in place. serializeToNFON writes every non-null field and then hands the same writer to the
 * superclass. toNFON is the entry point for output: it writes the "@type" tag and then the fields,
 * and any field left null is never written.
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

// Template object for a resource in a resource collection.
public class ResourceInCollectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * These key strings match the literals used in the map constructor and serializeToNFON, and a
     * renamed key has to change in all three places or the value stops round-tripping.
     */
    protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";
    protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
    protected static final String PROPERTY_LOCATION = "location";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";
    protected static final String PROPERTY_PROVIDEDSERVICES = "providedServices";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

    /**
     * Each field starts null and stays null unless a map entry, setter or clone fills it; null
     * means absent and is skipped on output.
     */
    @NFON_READ
    private String m_identityImageIdentifier;
    @NFON_READ
    private PDORef<Document> m_identityImageReference;
    @NFON_READ
    private String m_location;
    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_primaryInfoDeemphasised;
    @NFON_READ
    private String m_providedServices;
    @NFON_READ
    private String m_secondaryInfo;

    /**
     * Fixed version tag for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20200508020426505L;

    public ResourceInCollectionTemplateValue() {
    }

    /**
     * Copy constructor behind _createClone: the superclass handles mode, and every field is copied
     * by reference, so the clone and the source share the same PDORef object.
     */
    protected ResourceInCollectionTemplateValue(ResourceInCollectionTemplateValue value, int mode) {
        super(value, mode);
        this.m_identityImageIdentifier = value.m_identityImageIdentifier;
        this.m_identityImageReference = value.m_identityImageReference;
        this.m_location = value.m_location;
        this.m_primaryInfo = value.m_primaryInfo;
        this.m_primaryInfoDeemphasised = value.m_primaryInfoDeemphasised;
        this.m_providedServices = value.m_providedServices;
        this.m_secondaryInfo = value.m_secondaryInfo;
    }

    /**
     * super(map) runs first, then each key of this class is removed from the map, so the caller's
     * map is changed and what remains afterwards holds only keys neither level took.
     */
    public ResourceInCollectionTemplateValue(Map<String, Object> map) {
        super(map);

        // An empty map has nothing left to read, so all fields stay null.
        if (map.isEmpty()) {
            return;
        }

        // A missing key and a key mapped to null both leave the field null; a value of the wrong
        // type throws ClassCastException, e.g. an Integer under "identityImageIdentifier".
        Object identityImageIdentifierValue = map.remove("identityImageIdentifier");
        if (identityImageIdentifierValue != null) {
            this.m_identityImageIdentifier = (String) identityImageIdentifierValue;
        }
        Object identityImageReferenceValue = map.remove("identityImageReference");
        if (identityImageReferenceValue != null) {
            // Unchecked cast: only the raw PDORef type is checked at runtime, so a reference with
            // a different type argument is accepted here without error.
            this.m_identityImageReference = (PDORef<Document>) identityImageReferenceValue;
        }
        Object locationValue = map.remove("location");
        if (locationValue != null) {
            this.m_location = (String) locationValue;
        }
        Object primaryInfoValue = map.remove("primaryInfo");
        if (primaryInfoValue != null) {
            this.m_primaryInfo = (String) primaryInfoValue;
        }
        Object primaryInfoDeemphasisedValue = map.remove("primaryInfoDeemphasised");
        if (primaryInfoDeemphasisedValue != null) {
            this.m_primaryInfoDeemphasised = (String) primaryInfoDeemphasisedValue;
        }
        Object providedServicesValue = map.remove("providedServices");
        if (providedServicesValue != null) {
            this.m_providedServices = (String) providedServicesValue;
        }
        Object secondaryInfoValue = map.remove("secondaryInfo");
        if (secondaryInfoValue != null) {
            this.m_secondaryInfo = (String) secondaryInfoValue;
        }
    }

    /**
     * Each setter assigns only when CompareHelper.strictOrLooseEquals reports the current and new
     * values as not equal; passing null clears a field that was set.
     */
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

// Location of the resource.
    public void setLocation(String location) {
        if (!CompareHelper.strictOrLooseEquals(this.m_location, location, true)) {
            this.m_location = location;
        }
    }

    public String getLocation() {
        return this.m_location;
    }

// The primary piece of info to show on a resource in a collection.
    public void setPrimaryInfo(String primaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, primaryInfo, true)) {
            this.m_primaryInfo = primaryInfo;
        }
    }

    public String getPrimaryInfo() {
        return this.m_primaryInfo;
    }

    public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoDeemphasised, primaryInfoDeemphasised, true)) {
            this.m_primaryInfoDeemphasised = primaryInfoDeemphasised;
        }
    }

    public String getPrimaryInfoDeemphasised() {
        return this.m_primaryInfoDeemphasised;
    }

    public void setProvidedServices(String providedServices) {
        if (!CompareHelper.strictOrLooseEquals(this.m_providedServices, providedServices, true)) {
            this.m_providedServices = providedServices;
        }
    }

    public String getProvidedServices() {
        return this.m_providedServices;
    }

// The secondary piece of info to show on a resource in a collection.
    public void setSecondaryInfo(String secondaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, secondaryInfo, true)) {
            this.m_secondaryInfo = secondaryInfo;
        }
    }

    public String getSecondaryInfo() {
        return this.m_secondaryInfo;
    }

    /**
     * Called by the superclass cloning logic; returns a new instance built by the copy constructor
     * with the same mode.
     */
    @Override
    protected N4Object _createClone(int mode) {
        return new ResourceInCollectionTemplateValue(this, mode);
    }

    /**
     * Writes this class's fields first, in fixed order, then calls super so inherited fields
     * follow; a subclass overriding this must keep the super call or inherited values are not
     * written.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        String identityImageIdentifierValue;
        identityImageIdentifierValue = this.m_identityImageIdentifier;
        // A null field is skipped entirely rather than written as null, so the output carries no
        // key for it.
        if (identityImageIdentifierValue != null) {
            out.serializeValue("identityImageIdentifier", identityImageIdentifierValue);
        }
        PDORef<Document> identityImageReferenceValue;
        identityImageReferenceValue = this.m_identityImageReference;
        if (identityImageReferenceValue != null) {
            out.serializeValue("identityImageReference", identityImageReferenceValue);
        }
        String locationValue;
        locationValue = this.m_location;
        if (locationValue != null) {
            out.serializeValue("location", locationValue);
        }
        String primaryInfoValue;
        primaryInfoValue = this.m_primaryInfo;
        if (primaryInfoValue != null) {
            out.serializeValue("primaryInfo", primaryInfoValue);
        }
        String primaryInfoDeemphasisedValue;
        primaryInfoDeemphasisedValue = this.m_primaryInfoDeemphasised;
        if (primaryInfoDeemphasisedValue != null) {
            out.serializeValue("primaryInfoDeemphasised", primaryInfoDeemphasisedValue);
        }
        String providedServicesValue;
        providedServicesValue = this.m_providedServices;
        if (providedServicesValue != null) {
            out.serializeValue("providedServices", providedServicesValue);
        }
        String secondaryInfoValue;
        secondaryInfoValue = this.m_secondaryInfo;
        if (secondaryInfoValue != null) {
            out.serializeValue("secondaryInfo", secondaryInfoValue);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // The type tag is written before any field so it leads the output; this string is fixed,
        // so renaming or moving the class does not change it.
        out.serializeValue("@type", "n4.ui.templates.reservations.resourcesAndServices.ResourceInCollectionTemplateValue");
        serializeToNFON(out);
    }

}
