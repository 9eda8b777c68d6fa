/*
 * Holds five optional string settings for a resource: a provider ID and four start URLs for
 * assembling a product and for configuring, cancelling and refunding a line item. It can be built
 * empty, from a provider ID, from a property map or as a clone. It supports strict and loose
 * equality, change-checked setters and NFON serialization through the SimpleDataObject base. Each
 * setter checks immutability before handing the new value to the base class. Serialization writes
 * the type tag first, then the non-null fields, then the base fields.
 */
package com.n4.framework.metacompany.resources.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CustomWorkflowConfigForResource extends SimpleDataObject implements SupportsNFON {
    /**
     * These key strings name the properties in the map constructor, in the set helpers and in the
     * serialized output, so changing one changes the key that is both read and written.
     */
    protected static final String PROPERTY_ASSEMBLEPRODUCTSTARTURL = "assembleProductStartURL";

    protected static final String PROPERTY_CANCELLINEITEMSTARTURL = "cancelLineItemStartURL";

    protected static final String PROPERTY_CONFIGURELINEITEMSTARTURL = "configureLineItemStartURL";

    protected static final String PROPERTY_PROVIDERID = "providerID";

    protected static final String PROPERTY_REFUNDLINEITEMSTARTURL = "refundLineItemStartURL";

    private static final long serialVersionUID = 20180911170424765L;

    /**
     * All five fields stay null until set; a null field is skipped when serializing but still
     * takes part in attributesEquals like any other value.
     */
    @NFON_READ
    private String m_assembleProductStartURL;

    @NFON_READ
    private String m_cancelLineItemStartURL;

    @NFON_READ
    private String m_configureLineItemStartURL;

    @NFON_READ
    private String m_providerID;

    @NFON_READ
    private String m_refundLineItemStartURL;

    /**
     * Leaves every field null.
     */
    public CustomWorkflowConfigForResource() {
    }

    /**
     * A null providerID leaves the field null without calling checkProperty; otherwise the
     * still-null current field is passed as the old value.
     */
    public CustomWorkflowConfigForResource(final String providerID) {
        if (providerID != null) {
            m_providerID = checkProperty(PROPERTY_PROVIDERID, m_providerID, providerID);
        }
    }

    /**
     * Copies the five String references directly, so original and copy share the same String
     * objects; the base constructor handles its own state with the same cloneModifier.
     */
    protected CustomWorkflowConfigForResource(final CustomWorkflowConfigForResource other, final int cloneModifier) {
        super(other, cloneModifier);
        m_assembleProductStartURL = other.m_assembleProductStartURL;
        m_cancelLineItemStartURL = other.m_cancelLineItemStartURL;
        m_configureLineItemStartURL = other.m_configureLineItemStartURL;
        m_providerID = other.m_providerID;
        m_refundLineItemStartURL = other.m_refundLineItemStartURL;
    }

    @Override
    protected N4Object _createClone(final int cloneModifier) {
        // Builds the copy through the copy constructor, passing cloneModifier through unchanged.
        return new CustomWorkflowConfigForResource(this, cloneModifier);
    }

    /**
     * Reads each known key with remove, so the caller's map loses every key this constructor
     * consumes; a non-String value throws ClassCastException at the cast, and an absent or null
     * entry leaves the field null. For example, with {providerID="p1", x=1} the providerID entry
     * is removed here and x is left untouched by this constructor.
     */
    @SuppressWarnings("unchecked")
    public CustomWorkflowConfigForResource(final Map<String, Object> properties) {
        super(properties);
        // An empty map skips all lookups and keeps every field null; the base constructor has
        // already run by this point.
        if (properties.isEmpty()) {
            return;
        }
        Object wert;
        wert = properties.remove(PROPERTY_ASSEMBLEPRODUCTSTARTURL);
        if (wert != null) {
            // The old value passed to checkProperty is null because this is the field's first
            // assignment.
            m_assembleProductStartURL = checkProperty(PROPERTY_ASSEMBLEPRODUCTSTARTURL, null, (String) wert);
        }
        wert = properties.remove(PROPERTY_CANCELLINEITEMSTARTURL);
        if (wert != null) {
            m_cancelLineItemStartURL = checkProperty(PROPERTY_CANCELLINEITEMSTARTURL, null, (String) wert);
        }
        wert = properties.remove(PROPERTY_CONFIGURELINEITEMSTARTURL);
        if (wert != null) {
            m_configureLineItemStartURL = checkProperty(PROPERTY_CONFIGURELINEITEMSTARTURL, null, (String) wert);
        }
        wert = properties.remove(PROPERTY_PROVIDERID);
        if (wert != null) {
            m_providerID = checkProperty(PROPERTY_PROVIDERID, null, (String) wert);
        }
        wert = properties.remove(PROPERTY_REFUNDLINEITEMSTARTURL);
        if (wert != null) {
            m_refundLineItemStartURL = checkProperty(PROPERTY_REFUNDLINEITEMSTARTURL, null, (String) wert);
        }
    }

    @Override
    public boolean strictEquals(Object other) {
        // Identity short-circuits to true; anything that is not a CustomWorkflowConfigForResource
        // returns false, otherwise every field is compared in strict mode.
        if (this == other)
            return true;
        if (other == null || !(other instanceof CustomWorkflowConfigForResource))
            return false;
        return attributesEquals((CustomWorkflowConfigForResource) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof CustomWorkflowConfigForResource))
            return false;
        return attributesEquals((CustomWorkflowConfigForResource) other, false);
    }

    /**
     * Compares the fields in a fixed order and returns false at the first mismatch, so later
     * fields and the base attributes are only checked when all earlier ones match; strict picks
     * CompareHelper's strict or loose comparison for every field.
     */
    protected boolean attributesEquals(CustomWorkflowConfigForResource other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_assembleProductStartURL, other.m_assembleProductStartURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_cancelLineItemStartURL, other.m_cancelLineItemStartURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_configureLineItemStartURL, other.m_configureLineItemStartURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_providerID, other.m_providerID, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundLineItemStartURL, other.m_refundLineItemStartURL, strict)) {
            return false;
        }
        // Base-class attributes count too, so two configs with identical URLs and provider ID can
        // still be unequal here.
        return super.attributesEquals(other, strict);
    }

    public void setAssembleProductStartURL(String newAssembleProductStartURL) {
        // Every setter first calls checkImmutable, then hands the current value, the new value and
        // a lambda that writes the field to checkAndSetChangedValue, so the assignment happens
        // only if that helper invokes the lambda.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ASSEMBLEPRODUCTSTARTURL, m_assembleProductStartURL, newAssembleProductStartURL, value -> m_assembleProductStartURL = value);
    }

    public String getAssembleProductStartURL() {
        return m_assembleProductStartURL;
    }

    public void setCancelLineItemStartURL(String newCancelLineItemStartURL) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CANCELLINEITEMSTARTURL, m_cancelLineItemStartURL, newCancelLineItemStartURL, value -> m_cancelLineItemStartURL = value);
    }

    public String getCancelLineItemStartURL() {
        return m_cancelLineItemStartURL;
    }

    public void setConfigureLineItemStartURL(String newConfigureLineItemStartURL) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONFIGURELINEITEMSTARTURL, m_configureLineItemStartURL, newConfigureLineItemStartURL, value -> m_configureLineItemStartURL = value);
    }

    public String getConfigureLineItemStartURL() {
        return m_configureLineItemStartURL;
    }

    public void setProviderID(String newProviderID) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PROVIDERID, m_providerID, newProviderID, value -> m_providerID = value);
    }

    public String getProviderID() {
        return m_providerID;
    }

    public void setRefundLineItemStartURL(String newRefundLineItemStartURL) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDLINEITEMSTARTURL, m_refundLineItemStartURL, newRefundLineItemStartURL, value -> m_refundLineItemStartURL = value);
    }

    public String getRefundLineItemStartURL() {
        return m_refundLineItemStartURL;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Writes only non-null fields, in declaration order, before the base class's fields; an
        // object with only providerID set emits just that key plus whatever the base writes.
        if (m_assembleProductStartURL != null) {
            serializer.serializeValue(PROPERTY_ASSEMBLEPRODUCTSTARTURL, m_assembleProductStartURL);
        }
        if (m_cancelLineItemStartURL != null) {
            serializer.serializeValue(PROPERTY_CANCELLINEITEMSTARTURL, m_cancelLineItemStartURL);
        }
        if (m_configureLineItemStartURL != null) {
            serializer.serializeValue(PROPERTY_CONFIGURELINEITEMSTARTURL, m_configureLineItemStartURL);
        }
        if (m_providerID != null) {
            serializer.serializeValue(PROPERTY_PROVIDERID, m_providerID);
        }
        if (m_refundLineItemStartURL != null) {
            serializer.serializeValue(PROPERTY_REFUNDLINEITEMSTARTURL, m_refundLineItemStartURL);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // Emits the "@type" tag before any property so the type name leads the output, then
        // delegates to serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.resources.cuwo.CustomWorkflowConfigForResource");
        serializeToNFON(serializer);
    }

}
