/*
 * Holds the custom workflow state of one line item: a provider ID, free-form external data, and
 * one optional CustomWorkflowInfo each for the assemble-product, cancel-line-item and
 * refund-line-item workflows. No field has a platform default, so the empty constructor leaves
 * every field null and the one-argument constructor sets only providerID. The nested
 * CustomWorkflowInfo objects get extra handling: they are passed through N4Object.cloneCopy on
 * cloning, handed to checkForObserving when observation changes, compared with CompareHelper like
 * the other fields and written as nested values by serializeToNFON. All fields are optional on
 * output, since null fields produce no key.
 */
package com.n4.framework.metacompany.jobs.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the custom workflow states of a line item.
 */
public class CustomWorkflowStatusForLineItem extends SimpleDataObject implements SupportsNFON {

    /**
     * Version tag for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 20180911170423691L;

    /**
     * These names are the map keys read by the map constructor and the names written by
     * serializeToNFON, so renaming one breaks reading back previously written data.
     */
    protected static final String PROPERTY_ASSEMBLEPRODUCTWORKFLOW = "assembleProductWorkflow";

    protected static final String PROPERTY_CANCELLINEITEMWORKFLOW = "cancelLineItemWorkflow";

    protected static final String PROPERTY_EXTERNALDATA = "externalData";

    protected static final String PROPERTY_PROVIDERID = "providerID";

    protected static final String PROPERTY_REFUNDLINEITEMWORKFLOW = "refundLineItemWorkflow";

    /**
     * Each workflow slot is null until that workflow is set, and serializeToNFON skips null slots.
     */
    @NFON_READ
    private CustomWorkflowInfo m_assembleProductWorkflow;

    @NFON_READ
    private CustomWorkflowInfo m_cancelLineItemWorkflow;

    @NFON_READ
    private String m_externalData;

    /**
     * The only field any constructor argument sets; its setter's javadoc is also the only one
     * marked non-null.
     */
    @NFON_READ
    private String m_providerID;

    @NFON_READ
    private CustomWorkflowInfo m_refundLineItemWorkflow;

    /**
     * New empty CustomWorkflowStatusForLineItem
     */
    public CustomWorkflowStatusForLineItem() {
        super();
    }

    /**
     * New CustomWorkflowStatusForLineItem with mandatory fields set
     *
     * @param providerID
     */
    public CustomWorkflowStatusForLineItem(String providerID) {
        super();
        // A null providerID leaves the field null, the same state the no-argument constructor
        // gives.
        if (providerID != null) {
            this.m_providerID = checkProperty(PROPERTY_PROVIDERID, this.m_providerID, providerID);
        }
    }

    /**
     * Clone copy constructor
     */
    protected CustomWorkflowStatusForLineItem(CustomWorkflowStatusForLineItem original, int cloneFlag) {
        super(original, cloneFlag);
        // Nested CustomWorkflowInfo values go through N4Object.cloneCopy with the same cloneFlag
        // and then checkProperty, rather than being shared like the String fields;
        // CustomWorkflowInfo has setters, so a shared instance would let a change on one copy
        // appear in the other.
        this.m_assembleProductWorkflow = checkProperty(PROPERTY_ASSEMBLEPRODUCTWORKFLOW, null, N4Object.cloneCopy(original.m_assembleProductWorkflow, cloneFlag));
        this.m_cancelLineItemWorkflow = checkProperty(PROPERTY_CANCELLINEITEMWORKFLOW, null, N4Object.cloneCopy(original.m_cancelLineItemWorkflow, cloneFlag));
        // Strings are immutable, so sharing the reference is enough here.
        this.m_externalData = original.m_externalData;
        this.m_providerID = original.m_providerID;
        this.m_refundLineItemWorkflow = checkProperty(PROPERTY_REFUNDLINEITEMWORKFLOW, null, N4Object.cloneCopy(original.m_refundLineItemWorkflow, cloneFlag));
    }

    @Override
    protected N4Object _createClone(int cloneFlag) {
        return new CustomWorkflowStatusForLineItem(this, cloneFlag);
    }

    /**
     * Reads entries with remove, so the caller's map loses every key consumed here. Nested
     * workflow entries must already be CustomWorkflowInfo instances, not raw maps, or the cast
     * throws ClassCastException.
     */
    public CustomWorkflowStatusForLineItem(Map<String, Object> map) {
        super(map);

        // With no defaults to apply, an empty map leaves every field null, matching the
        // no-argument constructor.
        if (map.isEmpty()) {
            return;
        }

        Object o = null;
        o = map.remove(PROPERTY_ASSEMBLEPRODUCTWORKFLOW);
        if (o != null) {
            this.m_assembleProductWorkflow = checkProperty(PROPERTY_ASSEMBLEPRODUCTWORKFLOW, null, (CustomWorkflowInfo) o);
        }
        o = map.remove(PROPERTY_CANCELLINEITEMWORKFLOW);
        if (o != null) {
            this.m_cancelLineItemWorkflow = checkProperty(PROPERTY_CANCELLINEITEMWORKFLOW, null, (CustomWorkflowInfo) o);
        }
        o = map.remove(PROPERTY_EXTERNALDATA);
        if (o != null) {
            this.m_externalData = checkProperty(PROPERTY_EXTERNALDATA, null, (String) o);
        }
        o = map.remove(PROPERTY_PROVIDERID);
        if (o != null) {
            this.m_providerID = checkProperty(PROPERTY_PROVIDERID, null, (String) o);
        }
        o = map.remove(PROPERTY_REFUNDLINEITEMWORKFLOW);
        if (o != null) {
            this.m_refundLineItemWorkflow = checkProperty(PROPERTY_REFUNDLINEITEMWORKFLOW, null, (CustomWorkflowInfo) o);
        }
    }

    //========== Public Functions ==========

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CustomWorkflowStatusForLineItem)) {
            return false;
        }
        return attributesEquals((CustomWorkflowStatusForLineItem) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CustomWorkflowStatusForLineItem)) {
            return false;
        }
        return attributesEquals((CustomWorkflowStatusForLineItem) obj, false);
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch, so a difference in the
     * assemble workflow returns false before external data is compared. The strict flag reaches
     * CompareHelper for the nested CustomWorkflowInfo values too, and the superclass attributes
     * are compared last.
     */
    protected boolean attributesEquals(CustomWorkflowStatusForLineItem other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_assembleProductWorkflow, other.m_assembleProductWorkflow, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_cancelLineItemWorkflow, other.m_cancelLineItemWorkflow, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_externalData, other.m_externalData, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_providerID, other.m_providerID, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_refundLineItemWorkflow, other.m_refundLineItemWorkflow, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Set a new assembleProductWorkflow
     *
     * @param newVar
     */
    public void setAssembleProductWorkflow(CustomWorkflowInfo newVar) {
        checkImmutable();
        // checkImmutable runs before any write is attempted; the lambda handed to
        // checkAndSetChangedValue is the only way this setter writes the field.
        checkAndSetChangedValue(PROPERTY_ASSEMBLEPRODUCTWORKFLOW, this.m_assembleProductWorkflow, newVar, propertyValue -> this.m_assembleProductWorkflow = propertyValue);
    }

    public CustomWorkflowInfo getAssembleProductWorkflow() {
        return this.m_assembleProductWorkflow;
    }

    /**
     * Set a new cancelLineItemWorkflow
     *
     * @param newVar
     */
    public void setCancelLineItemWorkflow(CustomWorkflowInfo newVar) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CANCELLINEITEMWORKFLOW, this.m_cancelLineItemWorkflow, newVar, propertyValue -> this.m_cancelLineItemWorkflow = propertyValue);
    }

    public CustomWorkflowInfo getCancelLineItemWorkflow() {
        return this.m_cancelLineItemWorkflow;
    }

    /**
     * Set a new externalData
     *
     * @param newVar
     */
    public void setExternalData(String newVar) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EXTERNALDATA, this.m_externalData, newVar, propertyValue -> this.m_externalData = propertyValue);
    }

    public String getExternalData() {
        return this.m_externalData;
    }

    /**
     * Set a new providerID
     *
     * @param newVar Must be non-null.
     */
    public void setProviderID(String newVar) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PROVIDERID, this.m_providerID, newVar, propertyValue -> this.m_providerID = propertyValue);
    }

    public String getProviderID() {
        return this.m_providerID;
    }

    /**
     * Set a new refundLineItemWorkflow
     *
     * @param newVar
     */
    public void setRefundLineItemWorkflow(CustomWorkflowInfo newVar) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDLINEITEMWORKFLOW, this.m_refundLineItemWorkflow, newVar, propertyValue -> this.m_refundLineItemWorkflow = propertyValue);
    }

    public CustomWorkflowInfo getRefundLineItemWorkflow() {
        return this.m_refundLineItemWorkflow;
    }

    @Override
    protected void observingChanged(boolean isObserved) {
        // Only the three CustomWorkflowInfo fields are passed to checkForObserving; the String
        // fields are not. The superclass is told last.
        checkForObserving(isObserved, PROPERTY_ASSEMBLEPRODUCTWORKFLOW, this.m_assembleProductWorkflow);
        checkForObserving(isObserved, PROPERTY_CANCELLINEITEMWORKFLOW, this.m_cancelLineItemWorkflow);
        checkForObserving(isObserved, PROPERTY_REFUNDLINEITEMWORKFLOW, this.m_refundLineItemWorkflow);
        super.observingChanged(isObserved);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonAPI) throws IOException {
        // Null fields are skipped. For example, a line item with only providerID set writes just
        // the @type tag, providerID and whatever the superclass adds.
        CustomWorkflowInfo assembleProductWorkflow = this.m_assembleProductWorkflow;
        if (assembleProductWorkflow != null) {
            nfonAPI.serializeValue(PROPERTY_ASSEMBLEPRODUCTWORKFLOW, assembleProductWorkflow);
        }

        CustomWorkflowInfo cancelLineItemWorkflow = this.m_cancelLineItemWorkflow;
        if (cancelLineItemWorkflow != null) {
            nfonAPI.serializeValue(PROPERTY_CANCELLINEITEMWORKFLOW, cancelLineItemWorkflow);
        }

        String externalData = this.m_externalData;
        if (externalData != null) {
            nfonAPI.serializeValue(PROPERTY_EXTERNALDATA, externalData);
        }

        String providerID = this.m_providerID;
        if (providerID != null) {
            nfonAPI.serializeValue(PROPERTY_PROVIDERID, providerID);
        }

        CustomWorkflowInfo refundLineItemWorkflow = this.m_refundLineItemWorkflow;
        if (refundLineItemWorkflow != null) {
            nfonAPI.serializeValue(PROPERTY_REFUNDLINEITEMWORKFLOW, refundLineItemWorkflow);
        }

        // Superclass fields are written after this class's own.
        super.serializeToNFON(nfonAPI);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfonAPI) throws IOException {
        // The @type tag is written before any field.
        nfonAPI.serializeValue("@type", "n4.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem");
        serializeToNFON(nfonAPI);
    }

}
