package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class GoodsLogEntrySummary extends IdentifiableDataObject implements SupportsNFON {

    /**
     * Changing this value makes earlier Java-serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 201905031055235673L;
    
    /**
     * These names are the keys read from the init map and written to NFON, and the names passed to
     * checkProperty and change handling. Renaming one changes all of these at once.
     */
    protected static final String PROPERTY_BELONGSTO = "belongsTo";
    protected static final String PROPERTY_CUSTOMREASON = "customReason";
    protected static final String PROPERTY_EFFECTIVEON = "effectiveOn";
    protected static final String PROPERTY_ITEMCONDITION = "itemCondition";
    protected static final String PROPERTY_MONETARYVALUE = "monetaryValue";
    protected static final String PROPERTY_QUANTITY = "quantity";
    protected static final String PROPERTY_REASON = "reason";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_STATUSCHANGEDON = "statusChangedOn";
    protected static final String PROPERTY_STORAGELOCATION = "storageLocation";
    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private PDORef<? extends com.n4.framework.metacompany.resources.Resource> m_belongsTo;
    @NFON_READ
    private String m_customReason;
    @NFON_READ
    private DateTime m_effectiveOn;
    @NFON_READ
    private ItemCondition m_itemCondition;
    @NFON_READ
    private Money m_monetaryValue;
    @NFON_READ
    private Quantity<?> m_quantity;
    @NFON_READ
    private StockChangeReason m_reason;
    @NFON_READ
    private LogEntryStatus m_status;
    @NFON_READ
    private DateTime m_statusChangedOn;
    @NFON_READ
    private PDORef<StorageLocation> m_storageLocation;
    @NFON_READ
    private GoodsLogEntryType m_type;

    /**
     * Constructor with no mandatory attributes
     */
    public GoodsLogEntrySummary() {
        // default constructor with no mandatory attributes
    }

    /**
     * Constructor with mandatory attributes 
     * 
     * @param quantity the quantity
     * @param status the status
     * @param type the type
     */
    public GoodsLogEntrySummary(Quantity<?> quantity, LogEntryStatus status, GoodsLogEntryType type){
        // A null argument is skipped, so that field stays null. The fields are still null here,
        // which is why checkProperty sees null as the old value.
        if (quantity != null){
            m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, quantity);
        }
        if (status != null){
            m_status = checkProperty(PROPERTY_STATUS, m_status, status);
        }
        if (type != null){
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }

    protected GoodsLogEntrySummary(GoodsLogEntrySummary other, int copyMode){
        // The base class copies its own state first. After that, only the two DateTime fields are
        // cloned through cloneCopy with the given copyMode. Every other field is assigned by
        // reference from the source.
        super(other, copyMode);
        m_belongsTo = other.m_belongsTo;
        m_customReason = other.m_customReason;
        // The cloned DateTime passes through checkProperty with a null old value, the same way the
        // map constructor handles it.
        m_effectiveOn = checkProperty(PROPERTY_EFFECTIVEON, null, N4Object.cloneCopy(other.m_effectiveOn, copyMode));
        m_itemCondition = other.m_itemCondition;
        m_monetaryValue = other.m_monetaryValue;
        m_quantity = other.m_quantity;
        m_reason = other.m_reason;
        m_status = other.m_status;
        m_statusChangedOn = checkProperty(PROPERTY_STATUSCHANGEDON, null, N4Object.cloneCopy(other.m_statusChangedOn, copyMode));
        m_storageLocation = other.m_storageLocation;
        m_type = other.m_type;
    }

    @Override
    protected N4Object _createClone(int mode){
        return new GoodsLogEntrySummary(this, mode);
    }

    /**
     * Each known key is removed from initMap, so the map must be mutable. After this constructor
     * it holds only keys neither this class nor the base class consumed. A missing key or a null
     * value leaves the field null. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    public GoodsLogEntrySummary(Map<String, Object> initMap){
        super(initMap);
        // Returns early once the base constructor has left nothing to read. All fields then stay
        // null.
        if (initMap.isEmpty()){
            return;
        }

        Object value = initMap.remove(PROPERTY_BELONGSTO);
        if (value != null){
            m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<? extends com.n4.framework.metacompany.resources.Resource>)value);
        }

        value = initMap.remove(PROPERTY_CUSTOMREASON);
        if (value != null){
            m_customReason = checkProperty(PROPERTY_CUSTOMREASON, null, (String)value);
        }

        value = initMap.remove(PROPERTY_EFFECTIVEON);
        if (value != null){
            m_effectiveOn = checkProperty(PROPERTY_EFFECTIVEON, null, (DateTime)value);
        }

        value = initMap.remove(PROPERTY_ITEMCONDITION);
        if (value != null){
            m_itemCondition = checkProperty(PROPERTY_ITEMCONDITION, null, (ItemCondition)value);
        }

        value = initMap.remove(PROPERTY_MONETARYVALUE);
        if (value != null){
            m_monetaryValue = checkProperty(PROPERTY_MONETARYVALUE, null, (Money)value);
        }

        value = initMap.remove(PROPERTY_QUANTITY);
        if (value != null){
            // The raw Quantity cast drops the type argument, so no unit check happens here.
            m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity)value);
        }

        value = initMap.remove(PROPERTY_REASON);
        if (value != null){
            m_reason = checkProperty(PROPERTY_REASON, null, (StockChangeReason)value);
        }

        value = initMap.remove(PROPERTY_STATUS);
        if (value != null){
            m_status = checkProperty(PROPERTY_STATUS, null, (LogEntryStatus)value);
        }

        value = initMap.remove(PROPERTY_STATUSCHANGEDON);
        if (value != null){
            m_statusChangedOn = checkProperty(PROPERTY_STATUSCHANGEDON, null, (DateTime)value);
        }

        value = initMap.remove(PROPERTY_STORAGELOCATION);
        if (value != null){
            m_storageLocation = checkProperty(PROPERTY_STORAGELOCATION, null, (PDORef<StorageLocation>)value);
        }

        value = initMap.remove(PROPERTY_TYPE);
        if (value != null){
            m_type = checkProperty(PROPERTY_TYPE, null, (GoodsLogEntryType)value);
        }

    }

    /**
     * Same-instance comparison returns true at once. Because of instanceof, an instance of a
     * subclass is accepted as the other side.
     */
    @Override
    public boolean strictEquals(Object other){
        if (this == other){
            return true;
        }
        if (other == null || (!(other instanceof GoodsLogEntrySummary))){
            return false;
        }
        GoodsLogEntrySummary that = (GoodsLogEntrySummary)other;
        boolean strict = true;
        return attributesEquals(that, strict);
    }

    /**
     * Fields are compared in declaration order and the first difference returns false. Only when
     * all match is the decision passed on to the base class. The strict flag is forwarded
     * unchanged to each CompareHelper call. For the summary: strictEquals passes strict = true.
     */
    protected boolean attributesEquals(GoodsLogEntrySummary other, boolean strict){
        if (!CompareHelper.strictOrLooseEquals(m_belongsTo, other.m_belongsTo, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_customReason, other.m_customReason, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_effectiveOn, other.m_effectiveOn, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_itemCondition, other.m_itemCondition, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_monetaryValue, other.m_monetaryValue, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_reason, other.m_reason, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_statusChangedOn, other.m_statusChangedOn, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_storageLocation, other.m_storageLocation, strict)){
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)){
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Set belongsTo attribute.
     * 
     * This attribute stores the Resource the Log Entry belongs to.
     * 
     * @param value the value of the property
     */
    public void setBelongsTo(PDORef<? extends com.n4.framework.metacompany.resources.Resource> value){
        // Every setter follows this pattern. It calls checkImmutable before touching anything. It
        // then hands the old value, the new value and a writer lambda to checkAndSetChangedValue,
        // so the field is only ever assigned through that call. Null is passed through like any
        // other value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, value, v -> m_belongsTo = v);
    }

    /**
     * Get the belongsTo property.
     * 
     * This attribute stores the Resource the Log Entry belongs to.
     * 
     * @return the value of the property
     */
    public PDORef<? extends com.n4.framework.metacompany.resources.Resource> getBelongsTo(){
        return m_belongsTo;
    }

    /**
     * Set customReason attribute.
     * 
     * This attribute stores the custom reason of the Log Entry.
     * 
     * @param value the value of the property
     */
    public void setCustomReason(String value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CUSTOMREASON, m_customReason, value, v -> m_customReason = v);
    }

    /**
     * Get the customReason property.
     * 
     * This attribute stores the custom reason of the Log Entry.
     * 
     * @return the value of the property
     */
    public String getCustomReason(){
        return m_customReason;
    }

    /**
     * Set the date and time the entry is designated to be or has been applied to the inventory.
     * 
     * @param value the value of the property
     */
    public void setEffectiveOn(DateTime value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EFFECTIVEON, m_effectiveOn, value, v -> m_effectiveOn = v);
    }

    /**
     * Get the date and time the entry is designated to be or has been applied to the inventory.
     * 
     * @return the value of the property
     */
    public DateTime getEffectiveOn(){
        return m_effectiveOn;
    }

    /**
     * Set itemCondition attribute.
     * 
     * This attribute records the ItemCondition the Log Entry's Quantity belongs to at the time it is effective.
     * 
     * @param value the value of the property
     */
    public void setItemCondition(ItemCondition value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ITEMCONDITION, m_itemCondition, value, v -> m_itemCondition = v);
    }

    /**
     * Get the itemCondition property.
     * 
     * This attribute records the ItemCondition the Log Entry's Quantity belongs to at the time it is effective.
     * 
     * @return the value of the property
     */
    public ItemCondition getItemCondition(){
        return m_itemCondition;
    }

    /**
     * Set monetaryValue attribute.
     * 
     * The monetary value associated with the change this Log Entry represents
     * 
     * @param value the value of the property
     */
    public void setMonetaryValue(Money value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MONETARYVALUE, m_monetaryValue, value, v -> m_monetaryValue = v);
    }

    /**
     * Get the monetaryValue property.
     * 
     * The monetary value associated with the change this Log Entry represents
     * 
     * @return the value of the property
     */
    public Money getMonetaryValue(){
        return m_monetaryValue;
    }

    /**
     * Set the quantity this Log Entry represents.
     * 
     * @param value the value of the property
     */
    public void setQuantity(Quantity<?> value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, value, v -> m_quantity = v);
    }

    /**
     * Get the quantity this Log Entry represents.
     * 
     * @return the value of the property
     */
    public Quantity<?> getQuantity(){
        return m_quantity;
    }

    /**
     * Set reason attribute.
     * 
     * This attribute records the nature of the Log Entry.
     * 
     * @param value the value of the property
     */
    public void setReason(StockChangeReason value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REASON, m_reason, value, v -> m_reason = v);
    }

    /**
     * Get the reason property.
     * 
     * This attribute records the nature of the Log Entry.
     * 
     * @return the value of the property
     */
    public StockChangeReason getReason(){
        return m_reason;
    }

    /**
     * Set status attribute.
     * 
     * This attribute records the status of the Log Entry.
     * 
     * @param value the value of the property
     */
    public void setStatus(LogEntryStatus value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUS, m_status, value, v -> m_status = v);
    }

    /**
     * Get the status property.
     * 
     * This attribute records the status of the Log Entry.
     * 
     * @return the value of the property
     */
    public LogEntryStatus getStatus(){
        return m_status;
    }

    /**
     * Set statusChangedOn attribute.
     * 
     * This attribute records the point in time the Log Entry's status was changed.
     * 
     * @param value the value of the property
     */
    public void setStatusChangedOn(DateTime value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUSCHANGEDON, m_statusChangedOn, value, v -> m_statusChangedOn = v);
    }

    /**
     * Get the statusChangedOn property.
     * 
     * This attribute records the point in time the Log Entry's status was changed.
     * 
     * @return the value of the property
     */
    public DateTime getStatusChangedOn(){
        return m_statusChangedOn;
    }

    /**
     * Set storageLocation attribute.
     * 
     * This attribute records the StorageLocation the Log Entry applies to.
     * 
     * @param value the value of the property
     */
    public void setStorageLocation(PDORef<StorageLocation> value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STORAGELOCATION, m_storageLocation, value, v -> m_storageLocation = v);
    }

    /**
     * Get the storageLocation property.
     * 
     * This attribute records the StorageLocation the Log Entry applies to.
     * 
     * @return the value of the property
     */
    public PDORef<StorageLocation> getStorageLocation(){
        return m_storageLocation;
    }

    /**
     * Set type attribute.
     * 
     * This attribute records the Type of the Log Entry.
     * 
     * @param value the value of the property
     */
    public void setType(GoodsLogEntryType value){
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, v -> m_type = v);
    }

    /**
     * Get the type property.
     * 
     * This attribute records the Type of the Log Entry.
     * 
     * @return the value of the property
     */
    public GoodsLogEntryType getType(){
        return m_type;
    }

    /**
     * Only the two DateTime fields are registered here. They are also the only fields cloned in
     * the copy constructor. The other fields are not handed to checkForObserving. Own fields are
     * handled before the base class.
     */
    @Override
    protected void observingChanged(boolean isObserving){
        checkForObserving(isObserving, PROPERTY_EFFECTIVEON, m_effectiveOn);
        checkForObserving(isObserving, PROPERTY_STATUSCHANGEDON, m_statusChangedOn);
        super.observingChanged(isObserving);
    }

    /**
     * The unchecked cast relies on _getDOReference returning an instance of the class it is given.
     * The flag decides whether the returned reference becomes the owning one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public IDORef<? extends PersistableDataObject, GoodsLogEntrySummary> getDOReference(boolean reduced){
        return (IDORef<? extends PersistableDataObject, GoodsLogEntrySummary>)_getDOReference(GoodsLogEntrySummaryDORef.class, reduced);
    }

    /**
     * Get a GoodsLogEntrySummaryDORef that references this instance.
     *
     * @param reduced true to create the reference without display infos
     */
    public GoodsLogEntrySummaryDORef getGoodsLogEntrySummaryDOReference(boolean reduced){
        return (GoodsLogEntrySummaryDORef)_getDOReference(GoodsLogEntrySummaryDORef.class, reduced);
    }

    // ************************   Methods for SupportsNFON   ***************************
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException{
        // A null field is omitted entirely rather than written as null. On reading, the map
        // constructor treats an absent key the same as a null value. Own properties are written
        // before the base class properties.
        if (m_belongsTo != null){
            serializer.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
        }
        if (m_customReason != null){
            serializer.serializeValue(PROPERTY_CUSTOMREASON, m_customReason);
        }
        if (m_effectiveOn != null){
            serializer.serializeValue(PROPERTY_EFFECTIVEON, m_effectiveOn);
        }
        if (m_itemCondition != null){
            serializer.serializeValue(PROPERTY_ITEMCONDITION, m_itemCondition);
        }
        if (m_monetaryValue != null){
            serializer.serializeValue(PROPERTY_MONETARYVALUE, m_monetaryValue);
        }
        if (m_quantity != null){
            serializer.serializeValue(PROPERTY_QUANTITY, m_quantity);
        }
        if (m_reason != null){
            serializer.serializeValue(PROPERTY_REASON, m_reason);
        }
        if (m_status != null){
            serializer.serializeValue(PROPERTY_STATUS, m_status);
        }
        if (m_statusChangedOn != null){
            serializer.serializeValue(PROPERTY_STATUSCHANGEDON, m_statusChangedOn);
        }
        if (m_storageLocation != null){
            serializer.serializeValue(PROPERTY_STORAGELOCATION, m_storageLocation);
        }
        if (m_type != null){
            serializer.serializeValue(PROPERTY_TYPE, m_type);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException{
        // "@type" is written before any property. It matches the type name used in the scope's
        // constructor.
        serializer.serializeValue("@type", "n4.metacompany.resources.log.GoodsLogEntrySummary");
        serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName(){
        return "resources_logentry_inventory_summary";
    }
}
