/*
 * Carries a flat set of line item values (status, prices, quantities, location, dependencies,
 * contact) between a string-keyed map and NFON output. The map constructor takes each value out of
 * the map by key and casts it into its field. The setters and getters read and write those fields
 * directly. serializeToNFON writes the fields back under the same keys, leaving out nulls, and
 * then hands over to the parent class. toNFON is the entry point for writing: it emits the "@type"
 * value ahead of every field and then calls serializeToNFON.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.LineItemBillingStatus;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;

import java.io.IOException;
import java.util.Map;

/**
 * The setters here call no checkImmutable or checkAndSetChangedValue, unlike those in
 * LineItemPart. Each one simply replaces its field, so no change is recorded anywhere in this
 * class.
 */
public class LineItemDisplayObject extends DisplayObject {
    /**
     * Changing this number makes Java serialization reject instances that were written under the
     * old value.
     */
    private static final long serialVersionUID = 201908221246506413L;

    @NFON_READ
    private Status<JobStatusType> m_status;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private String m_shortName;
    @NFON_READ
    private LineItemType m_type;
    /**
     * The wildcard accepts a reference to any PersistableDataObject subtype, so the type does not
     * fix what kind of owner this is.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_belongsTo;
    @NFON_READ
    private PDORef<? extends Resource> m_resource;
    /**
     * m_quantity and m_unit share the type Quantity<?>, but they are separate fields stored under
     * the separate keys "quantity" and "unit".
     */
    @NFON_READ
    private Quantity<?> m_quantity;
    @NFON_READ
    private TimeSpan m_duration;
    /**
     * The four Money fields are stored independently. Nothing in this class derives net from gross
     * or an amount from a price per unit, so keeping them consistent is up to the callers.
     */
    @NFON_READ
    private Money m_grossAmount;
    @NFON_READ
    private Money m_netAmount;
    @NFON_READ
    private Money m_netPricePerUnit;
    @NFON_READ
    private Quantity<?> m_unit;
    @NFON_READ
    private Money m_grossPricePerUnit;
    @NFON_READ
    private Status<FulfillmentStatusType> m_fulfillmentStatus;
    @NFON_READ
    private DataList<InstantiatedFeatureValue> m_resourceFeatureValues;
    @NFON_READ
    private LineItemBillingStatus m_billingStatus;
    @NFON_READ
    private PDORef<ServiceLocation> m_serviceLocation;
    /**
     * This is kept apart from m_serviceLocation, and nothing here checks that the two point to
     * matching data.
     */
    @NFON_READ
    private IDORef<ServiceLocation, ServiceArea> m_serviceArea;
    @NFON_READ
    private CancelationInfoForLineItem m_cancelationInfo;
    @NFON_READ
    private DateTime m_orderDate;
    @NFON_READ
    private EntityRef m_entity;
    @NFON_READ
    private DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
    @NFON_READ
    private String m_specialInstructions;
    /**
     * m_dependsOn holds a single reference and m_dependingLineItems holds a list. This class does
     * not keep the two in step with each other.
     */
    @NFON_READ
    private PDORef<LineItem> m_dependsOn;
    @NFON_READ
    private DataList<PDORef<LineItem>> m_dependingLineItems;
    @NFON_READ
    private ContactRef m_responsibleContact;

    /**
     * Leaves every field of this class null, so serializeToNFON writes none of this class's keys
     * until a setter is called.
     */
    public LineItemDisplayObject() {

    }

    /**
     * Uses up the caller's map: each key read below is removed from it. The entries left over
     * afterwards are the ones this class and its parent did not consume.
     */
    public LineItemDisplayObject(Map<String, Object> deserialized){
        // The parent constructor sees the map before this class removes any of its keys.
        super(deserialized);
        // The check runs after the parent constructor, so it tests what is left in the map at that
        // point. An empty map returns with all fields still null.
        if (deserialized.isEmpty()) {
            return;
        }
        Object val = null;
        // Each remove both reads and deletes its entry. An absent or null value leaves the field
        // null. A value of the wrong class throws ClassCastException on the cast line.
        val = deserialized.remove("status");
        if (val != null) this.m_status = (Status<JobStatusType>) val;
        val = deserialized.remove("description");
        if (val != null) this.m_description = (String) val;
        val = deserialized.remove("shortName");
        if (val != null) this.m_shortName = (String) val;
        val = deserialized.remove("type");
        if (val != null) this.m_type = (LineItemType) val;
        val = deserialized.remove("belongsTo");
        if (val != null) this.m_belongsTo = (PDORef<? extends PersistableDataObject>) val;
        val = deserialized.remove("resource");
        if (val != null) this.m_resource = (PDORef<? extends Resource>) val;
        val = deserialized.remove("quantity");
        if (val != null) this.m_quantity = (Quantity<?>) val;
        val = deserialized.remove("duration");
        if (val != null) this.m_duration = (TimeSpan) val;
        val = deserialized.remove("grossAmount");
        if (val != null) this.m_grossAmount = (Money) val;
        val = deserialized.remove("netAmount");
        if (val != null) this.m_netAmount = (Money) val;
        val = deserialized.remove("netPricePerUnit");
        if (val != null) this.m_netPricePerUnit = (Money) val;
        val = deserialized.remove("unit");
        if (val != null) this.m_unit = (Quantity<?>) val;
        val = deserialized.remove("grossPricePerUnit");
        if (val != null) this.m_grossPricePerUnit = (Money) val;
        val = deserialized.remove("fulfillmentStatus");
        if (val != null) this.m_fulfillmentStatus = (Status<FulfillmentStatusType>) val;
        val = deserialized.remove("resourceFeatureValues");
        // The generic argument is erased at run time, so only the DataList class is checked here.
        // A wrong element type fails later, when an element is used.
        if (val != null) this.m_resourceFeatureValues = (DataList<InstantiatedFeatureValue>) val;
        val = deserialized.remove("billingStatus");
        if (val != null) this.m_billingStatus = (LineItemBillingStatus) val;
        val = deserialized.remove("serviceLocation");
        if (val != null) this.m_serviceLocation = (PDORef<ServiceLocation>) val;
        val = deserialized.remove("serviceArea");
        if (val != null) this.m_serviceArea = (IDORef<ServiceLocation, ServiceArea>) val;
        val = deserialized.remove("cancelationInfo");
        if (val != null) this.m_cancelationInfo = (CancelationInfoForLineItem) val;
        val = deserialized.remove("orderDate");
        if (val != null) this.m_orderDate = (DateTime) val;
        val = deserialized.remove("entity");
        if (val != null) this.m_entity = (EntityRef) val;
        val = deserialized.remove("entityCategories");
        if (val != null) this.m_entityCategories = (DataList<PDORef<? extends AbstractCategory>>) val;
        val = deserialized.remove("specialInstructions");
        if (val != null) this.m_specialInstructions = (String) val;
        val = deserialized.remove("dependsOn");
        if (val != null) this.m_dependsOn = (PDORef<LineItem>) val;
        val = deserialized.remove("dependingLineItems");
        if (val != null) this.m_dependingLineItems = (DataList<PDORef<LineItem>>) val;
        val = deserialized.remove("responsibleContact");
        if (val != null) this.m_responsibleContact = (ContactRef) val;
    }

    /**
     * The comparison is by reference, so an equal but distinct object still replaces the field. In
     * every case the field ends up holding the argument, null included. The other setters in this
     * class follow the same pattern.
     */
    public void setStatus(Status<JobStatusType> status) {
        if (status != m_status) {
            m_status = status;
        }
    }

    public Status<JobStatusType> getStatus() {
        return m_status;
    }
    public void setDescription(String description) {
        if (description != m_description) {
            m_description = description;
        }
    }

    public String getDescription() {
        return m_description;
    }
    public void setShortName(String shortName) {
        if (shortName != m_shortName) {
            m_shortName = shortName;
        }
    }

    public String getShortName() {
        return m_shortName;
    }
    public void setType(LineItemType type) {
        if (type != m_type) {
            m_type = type;
        }
    }

    public LineItemType getType() {
        return m_type;
    }
    public void setBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        if (belongsTo != m_belongsTo) {
            m_belongsTo = belongsTo;
        }
    }

    public PDORef<? extends PersistableDataObject> getBelongsTo() {
        return m_belongsTo;
    }
    public void setResource(PDORef<? extends Resource> resource) {
        if (resource != m_resource) {
            m_resource = resource;
        }
    }

    public PDORef<? extends Resource> getResource() {
        return m_resource;
    }
    public void setQuantity(Quantity<?> quantity) {
        if (quantity != m_quantity) {
            m_quantity = quantity;
        }
    }

    public Quantity<?> getQuantity() {
        return m_quantity;
    }
    public void setDuration(TimeSpan duration) {
        if (duration != m_duration) {
            m_duration = duration;
        }
    }

    public TimeSpan getDuration() {
        return m_duration;
    }
    public void setGrossAmount(Money grossAmount) {
        if (grossAmount != m_grossAmount) {
            m_grossAmount = grossAmount;
        }
    }

    public Money getGrossAmount() {
        return m_grossAmount;
    }
    public void setNetAmount(Money netAmount) {
        if (netAmount != m_netAmount) {
            m_netAmount = netAmount;
        }
    }

    public Money getNetAmount() {
        return m_netAmount;
    }
    public void setNetPricePerUnit(Money netPricePerUnit) {
        if (netPricePerUnit != m_netPricePerUnit) {
            m_netPricePerUnit = netPricePerUnit;
        }
    }

    public Money getNetPricePerUnit() {
        return m_netPricePerUnit;
    }
    public void setUnit(Quantity<?> unit) {
        if (unit != m_unit) {
            m_unit = unit;
        }
    }

    public Quantity<?> getUnit() {
        return m_unit;
    }
    public void setGrossPricePerUnit(Money grossPricePerUnit) {
        if (grossPricePerUnit != m_grossPricePerUnit) {
            m_grossPricePerUnit = grossPricePerUnit;
        }
    }

    public Money getGrossPricePerUnit() {
        return m_grossPricePerUnit;
    }
    public void setFulfillmentStatus(Status<FulfillmentStatusType> fulfillmentStatus) {
        if (fulfillmentStatus != m_fulfillmentStatus) {
            m_fulfillmentStatus = fulfillmentStatus;
        }
    }

    public Status<FulfillmentStatusType> getFulfillmentStatus() {
        return m_fulfillmentStatus;
    }
    public void setResourceFeatureValues(DataList<InstantiatedFeatureValue> resourceFeatureValues) {
        if (resourceFeatureValues != m_resourceFeatureValues) {
            m_resourceFeatureValues = resourceFeatureValues;
        }
    }

    /**
     * Returns the list instance held in the field, not a copy. Changes the caller makes through it
     * are seen by this object and by the next serialization.
     */
    public DataList<InstantiatedFeatureValue> getResourceFeatureValues() {
        return m_resourceFeatureValues;
    }
    public void setBillingStatus(LineItemBillingStatus billingStatus) {
        if (billingStatus != m_billingStatus) {
            m_billingStatus = billingStatus;
        }
    }

    public LineItemBillingStatus getBillingStatus() {
        return m_billingStatus;
    }
    public void setServiceLocation(PDORef<ServiceLocation> serviceLocation) {
        if (serviceLocation != m_serviceLocation) {
            m_serviceLocation = serviceLocation;
        }
    }

    public PDORef<ServiceLocation> getServiceLocation() {
        return m_serviceLocation;
    }
    public void setServiceArea(IDORef<ServiceLocation, ServiceArea> serviceArea) {
        if (serviceArea != m_serviceArea) {
            m_serviceArea = serviceArea;
        }
    }

    public IDORef<ServiceLocation, ServiceArea> getServiceArea() {
        return m_serviceArea;
    }
    public void setCancelationInfo(CancelationInfoForLineItem cancelationInfo) {
        if (cancelationInfo != m_cancelationInfo) {
            m_cancelationInfo = cancelationInfo;
        }
    }

    public CancelationInfoForLineItem getCancelationInfo() {
        return m_cancelationInfo;
    }
    public void setOrderDate(DateTime orderDate) {
        if (orderDate != m_orderDate) {
            m_orderDate = orderDate;
        }
    }

    public DateTime getOrderDate() {
        return m_orderDate;
    }
    public void setEntity(EntityRef entity) {
        if (entity != m_entity) {
            m_entity = entity;
        }
    }

    public EntityRef getEntity() {
        return m_entity;
    }
    public void setEntityCategories(DataList<PDORef<? extends AbstractCategory>> entityCategories) {
        if (entityCategories != m_entityCategories) {
            m_entityCategories = entityCategories;
        }
    }

    public DataList<PDORef<? extends AbstractCategory>> getEntityCategories() {
        return m_entityCategories;
    }
    public void setSpecialInstructions(String specialInstructions) {
        if (specialInstructions != m_specialInstructions) {
            m_specialInstructions = specialInstructions;
        }
    }

    public String getSpecialInstructions() {
        return m_specialInstructions;
    }
    public void setDependsOn(PDORef<LineItem> dependsOn) {
        if (dependsOn != m_dependsOn) {
            m_dependsOn = dependsOn;
        }
    }

    public PDORef<LineItem> getDependsOn() {
        return m_dependsOn;
    }
    public void setDependingLineItems(DataList<PDORef<LineItem>> dependingLineItems) {
        if (dependingLineItems != m_dependingLineItems) {
            m_dependingLineItems = dependingLineItems;
        }
    }

    public DataList<PDORef<LineItem>> getDependingLineItems() {
        return m_dependingLineItems;
    }
    public void setResponsibleContact(ContactRef responsibleContact) {
        if (responsibleContact != m_responsibleContact) {
            m_responsibleContact = responsibleContact;
        }
    }

    public ContactRef getResponsibleContact() {
        return m_responsibleContact;
    }


    /**
     * Writes each non-null field under the same key the map constructor reads. A write followed by
     * a read through that constructor therefore restores the non-null fields, and null fields are
     * omitted rather than written as null.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI obj) throws IOException {
        if (m_status != null) {
            obj.serializeValue("status", m_status);
        }
        if (m_description != null) {
            obj.serializeValue("description", m_description);
        }
        if (m_shortName != null) {
            obj.serializeValue("shortName", m_shortName);
        }
        if (m_type != null) {
            obj.serializeValue("type", m_type);
        }
        if (m_belongsTo != null) {
            obj.serializeValue("belongsTo", m_belongsTo);
        }
        if (m_resource != null) {
            obj.serializeValue("resource", m_resource);
        }
        if (m_quantity != null) {
            obj.serializeValue("quantity", m_quantity);
        }
        if (m_duration != null) {
            obj.serializeValue("duration", m_duration);
        }
        if (m_grossAmount != null) {
            obj.serializeValue("grossAmount", m_grossAmount);
        }
        if (m_netAmount != null) {
            obj.serializeValue("netAmount", m_netAmount);
        }
        if (m_netPricePerUnit != null) {
            obj.serializeValue("netPricePerUnit", m_netPricePerUnit);
        }
        if (m_unit != null) {
            obj.serializeValue("unit", m_unit);
        }
        if (m_grossPricePerUnit != null) {
            obj.serializeValue("grossPricePerUnit", m_grossPricePerUnit);
        }
        if (m_fulfillmentStatus != null) {
            obj.serializeValue("fulfillmentStatus", m_fulfillmentStatus);
        }
        if (m_resourceFeatureValues != null) {
            obj.serializeValue("resourceFeatureValues", m_resourceFeatureValues);
        }
        if (m_billingStatus != null) {
            obj.serializeValue("billingStatus", m_billingStatus);
        }
        if (m_serviceLocation != null) {
            obj.serializeValue("serviceLocation", m_serviceLocation);
        }
        if (m_serviceArea != null) {
            obj.serializeValue("serviceArea", m_serviceArea);
        }
        if (m_cancelationInfo != null) {
            obj.serializeValue("cancelationInfo", m_cancelationInfo);
        }
        if (m_orderDate != null) {
            obj.serializeValue("orderDate", m_orderDate);
        }
        if (m_entity != null) {
            obj.serializeValue("entity", m_entity);
        }
        if (m_entityCategories != null) {
            obj.serializeValue("entityCategories", m_entityCategories);
        }
        if (m_specialInstructions != null) {
            obj.serializeValue("specialInstructions", m_specialInstructions);
        }
        if (m_dependsOn != null) {
            obj.serializeValue("dependsOn", m_dependsOn);
        }
        if (m_dependingLineItems != null) {
            obj.serializeValue("dependingLineItems", m_dependingLineItems);
        }
        if (m_responsibleContact != null) {
            obj.serializeValue("responsibleContact", m_responsibleContact);
        }
        // The parent's values are written after all of this class's fields.
        super.serializeToNFON(obj);
    }    

    public void toNFON(SupportsNFON.NFONSerializerAPI obj) throws IOException {
        // The "@type" entry goes out before every field. This string has to match whatever reads
        // NFON back into this class.
        obj.serializeValue("@type", "n4.metacompany.jobs.LineItemDisplayObject");
        this.serializeToNFON(obj);
    }    



}
