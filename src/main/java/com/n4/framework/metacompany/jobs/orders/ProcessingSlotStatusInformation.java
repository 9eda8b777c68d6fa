package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.FulfillmentProvider;
import com.n4.framework.metacompany.jobs.FulfillmentServiceLevel;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.GoodsDispatch;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Status of one processing slot with nine optional properties. Every constructor assigns
 * unitItems, and an empty map gives the same state as the default constructor.
 */
public class ProcessingSlotStatusInformation
    extends IdentifiableDataObject
    implements SupportsNFON
{
  /**
   * Name constant for internal property "deliveryAddress"
   */
  protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";

  /**
   * Name constant for internal property "estimatedShippingTime"
   */
  protected static final String PROPERTY_ESTIMATEDSHIPPINGTIME = "estimatedShippingTime";

  /**
   * Name constant for internal property "fulfillmentProvider"
   */
  protected static final String PROPERTY_FULFILLMENTPROVIDER = "fulfillmentProvider";

  /**
   * Name constant for internal property "fulfillmentServiceLevel"
   */
  protected static final String PROPERTY_FULFILLMENTSERVICELEVEL = "fulfillmentServiceLevel";

  /**
   * Name constant for internal property "goodsDispatch"
   */
  protected static final String PROPERTY_GOODSDISPATCH = "goodsDispatch";

  /**
   * Name constant for internal property "pickupSlip"
   */
  protected static final String PROPERTY_PICKUPSLIP = "pickupSlip";

  /**
   * Name constant for internal property "processingSlot"
   */
  protected static final String PROPERTY_PROCESSINGSLOT = "processingSlot";

  /**
   * Name constant for internal property "status"
   */
  protected static final String PROPERTY_STATUS = "status";

  /**
   * Name constant for internal property "unitItems"
   */
  protected static final String PROPERTY_UNITITEMS = "unitItems";

  /**
   * Serial version uid to be used during serialization.
   */
  private static final long serialVersionUID = 20190313131924232L;


  /**
   * Attribute for internal property "unitItems".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.FulfillmentUnitItem"&lt;&gt;.
   */
  @NFON_READ
  private final ContentDataSet<FulfillmentUnitItem> m_unitItems;

  /**
   * Attribute for internal property "deliveryAddress".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.OrderAddress".
   * The following cardinality is defined for this attribute: 0..1.
   */
  @NFON_READ
  private OrderAddress m_deliveryAddress;

  /**
   * Attribute for internal property "estimatedShippingTime".
   * The type of the attribute is "com.n4.framework.model.common.DateTime".
   * The following cardinality is defined for this attribute: 0..1.
    * <br />
    * * If available the time for the estimated shipping of all processing slot order items.
   */
  @NFON_READ
  private DateTime m_estimatedShippingTime;

  /**
   * Attribute for internal property "fulfillmentProvider".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.FulfillmentProvider".
   * The following cardinality is defined for this attribute: 0..1.
    * <br />
    * * This attribute defines the chosen fulfillment provider for the processingslot.
    * * In case of out way sales this is used to reach out to the provider.
   */
  @NFON_READ
  private FulfillmentProvider m_fulfillmentProvider;

  /**
   * Attribute for internal property "fulfillmentServiceLevel".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.FulfillmentServiceLevel".
   * The following cardinality is defined for this attribute: 0..1.
    * <br />
    * * This attribute defines the chosen fulfillment service level for the processingslot.
    * * In case of out way sales this is the used service level.
   */
  @NFON_READ
  private FulfillmentServiceLevel m_fulfillmentServiceLevel;

  /**
   * Attribute for internal property "goodsDispatch".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.GoodsDispatch".
   * The following cardinality is defined for this attribute: 0..1.
    * <br />
    * * This attribute defines the real delivery address and delivery time which can be used for track and trace.
   */
  @NFON_READ
  private GoodsDispatch m_goodsDispatch;

  /**
   * Attribute for internal property "pickupSlip".
   * The type of the attribute is "com.n4.framework.metacompany.documents.Document"&lt;&gt;.
   * The following cardinality is defined for this attribute: 0..1.
   */
  @NFON_READ
  private PDORef<Document> m_pickupSlip;

  /**
   * Attribute for internal property "processingSlot".
   * The type of the attribute is "com.n4.framework.metacompany.categories.Category"&lt;&gt;.
   * The following cardinality is defined for this attribute: 0..1.
   */
  @NFON_READ
  private PDORef<Category> m_processingSlot;

  /**
   * Attribute for internal property "status".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus".
   * The following cardinality is defined for this attribute: 0..1.
    * <br />
    * * This attribute defines the status of the processing slot order / pickup.
   */
  @NFON_READ
  private ProcessingSlotStatus m_status;

  /**
   * Default Constructor.
   */
  public ProcessingSlotStatusInformation()
  {
    super();
    _setupPropertyDefaults();
    // unitItems is final, so each constructor must assign it exactly once. Here it starts as an
    // empty set bound to this object.
    m_unitItems = new ContentDataSet<>(this);
  }

  /**
   * Create a new <code>ProcessingSlotStatusInformation</code> instance.
   * @param processingSlot attribute <code>processingSlot</code>.
   * @param status attribute <code>status</code>.
   */
  public ProcessingSlotStatusInformation(PDORef<Category> processingSlot, ProcessingSlotStatus status)
  {
    super();
    _setupPropertyDefaults();
    m_unitItems = new ContentDataSet<>(this);
    // A null argument is skipped and leaves the property unset. checkProperty is given the current
    // value, which is still null here, as the old value.
    if (processingSlot != null) {
      m_processingSlot = checkProperty(PROPERTY_PROCESSINGSLOT, m_processingSlot, processingSlot);
    }
    if (status != null) {
      m_status = checkProperty(PROPERTY_STATUS, m_status, status);
    }
  }

  /**
   * mode is passed to super and to cloneCopy. Address, shipping time, dispatch and unit items are
   * copied through cloneCopy. Provider, service level, both references and status are assigned
   * directly, so the copy shares them with the source.
   */
  @SuppressWarnings("unused")
  protected ProcessingSlotStatusInformation(ProcessingSlotStatusInformation source, int mode)
  {
    super(source, mode);
    // The old value is null because the new object has no previous value.
    m_deliveryAddress = checkProperty(PROPERTY_DELIVERYADDRESS, null, cloneCopy(source.m_deliveryAddress, mode));
    m_estimatedShippingTime = checkProperty(PROPERTY_ESTIMATEDSHIPPINGTIME, null, cloneCopy(source.m_estimatedShippingTime, mode));
    m_fulfillmentProvider = source.m_fulfillmentProvider;
    m_fulfillmentServiceLevel = source.m_fulfillmentServiceLevel;
    m_goodsDispatch = checkProperty(PROPERTY_GOODSDISPATCH, null, cloneCopy(source.m_goodsDispatch, mode));
    m_pickupSlip = source.m_pickupSlip;
    m_processingSlot = source.m_processingSlot;
    m_status = source.m_status;
    // The final unitItems field takes the copied set here instead of a fresh empty one.
    m_unitItems = checkProperty(PROPERTY_UNITITEMS, null, cloneCopy(source.m_unitItems, mode));
  }


  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.N4Object#_createClone(int)
   */
  @Override
  protected N4Object _createClone(int mode)
  {
    return new ProcessingSlotStatusInformation(this, mode);
  }

  /**
   * Create a new <code>ProcessingSlotStatusInformation</code> instance from a <code>Map</code>.
   * This Map was created by the deserialization framework out of a JSON object.
   * @param data JSON object as map.
   */
  public ProcessingSlotStatusInformation(Map<String, Object> data)
  {
    super(data);
    // An empty map carries no properties. It gets the same defaults and empty unitItems as the
    // default constructor, and returns early so the final field is still assigned once.
    if (data.isEmpty()) {
      _setupPropertyDefaults();
      m_unitItems = new ContentDataSet<>(this);
      return;
    }
    // Each known key is removed from the map as it is read. A missing or null value leaves the
    // property null. A value of a non-generic type that does not match fails its cast with
    // ClassCastException; the generic casts check only the raw class.
    Object value = data.remove(PROPERTY_DELIVERYADDRESS);
    if (value != null) {
      m_deliveryAddress = checkProperty(PROPERTY_DELIVERYADDRESS, null, (OrderAddress)value);
    }
    value = data.remove(PROPERTY_ESTIMATEDSHIPPINGTIME);
    if (value != null) {
      m_estimatedShippingTime = checkProperty(PROPERTY_ESTIMATEDSHIPPINGTIME, null, (DateTime)value);
    }
    value = data.remove(PROPERTY_FULFILLMENTPROVIDER);
    if (value != null) {
      m_fulfillmentProvider = checkProperty(PROPERTY_FULFILLMENTPROVIDER, null, (FulfillmentProvider)value);
    }
    value = data.remove(PROPERTY_FULFILLMENTSERVICELEVEL);
    if (value != null) {
      m_fulfillmentServiceLevel = checkProperty(PROPERTY_FULFILLMENTSERVICELEVEL, null, (FulfillmentServiceLevel)value);
    }
    value = data.remove(PROPERTY_GOODSDISPATCH);
    if (value != null) {
      m_goodsDispatch = checkProperty(PROPERTY_GOODSDISPATCH, null, (GoodsDispatch)value);
    }
    value = data.remove(PROPERTY_PICKUPSLIP);
    if (value != null) {
      m_pickupSlip = checkProperty(PROPERTY_PICKUPSLIP, null, (PDORef<Document>)value);
    }
    value = data.remove(PROPERTY_PROCESSINGSLOT);
    if (value != null) {
      m_processingSlot = checkProperty(PROPERTY_PROCESSINGSLOT, null, (PDORef<Category>)value);
    }
    value = data.remove(PROPERTY_STATUS);
    if (value != null) {
      m_status = checkProperty(PROPERTY_STATUS, null, (ProcessingSlotStatus)value);
    }
    // Without a unitItems entry a fresh empty set is created, so the final field is assigned on
    // every path. The value checkProperty returns must be a ContentDataSet, or the cast throws.
    value = data.remove(PROPERTY_UNITITEMS);
    if (value != null) {
      m_unitItems = (ContentDataSet<FulfillmentUnitItem>)checkProperty(PROPERTY_UNITITEMS, null, (DataSet<FulfillmentUnitItem>)value);
    } else {
      m_unitItems = new ContentDataSet<>(this);
    }
  }


  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.N4Object#strictEquals(Object)
   */
  @Override
  public boolean strictEquals(Object object)
  {
    if (this == object) {
      // The same object needs no further tests.
      return true;
    }
    if (object == null || !(object instanceof ProcessingSlotStatusInformation)) {
      // If the other object is from a different type we cannot be equal.
      return false;
    }
    // Strict equality compares every attribute with strictWhere set to true.
    return attributesEquals((ProcessingSlotStatusInformation)object, true);
  }

  /**
   * Compare all attributes of this object with those of another one.
   * @param other the object to compare with.
   * @param strictWhere whether the comparison is strict or loose.
   * @return <code>true</code> if all attributes are equal.
   */
  @SuppressWarnings("unused")
  protected boolean attributesEquals(ProcessingSlotStatusInformation other, boolean strictWhere)
  {
    // The checks stop at the first differing attribute. The superclass attributes are compared
    // last.
    if (!CompareHelper.strictOrLooseEquals(m_deliveryAddress, other.m_deliveryAddress, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_estimatedShippingTime, other.m_estimatedShippingTime, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_fulfillmentProvider, other.m_fulfillmentProvider, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_fulfillmentServiceLevel, other.m_fulfillmentServiceLevel, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_goodsDispatch, other.m_goodsDispatch, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pickupSlip, other.m_pickupSlip, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_processingSlot, other.m_processingSlot, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strictWhere)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_unitItems, other.m_unitItems, strictWhere)) {
      return false;
    }
    return super.attributesEquals(other, strictWhere);
  }

  /**
   * Setter for property deliveryAddress.
   * @param deliveryAddress attribute value for deliveryAddress.
   */
  public void setDeliveryAddress(OrderAddress deliveryAddress)
  {
    // Immutability is checked before the old value is read or the field is written. The field
    // changes only through the lambda passed to checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DELIVERYADDRESS, m_deliveryAddress, deliveryAddress,
      newVal -> m_deliveryAddress = newVal);
  }

  /**
   * Getter for property deliveryAddress.
   * @return attribute value for deliveryAddress.
   */
  public OrderAddress getDeliveryAddress()
  {
    return m_deliveryAddress;
  }
  /**
   * Setter for property estimatedShippingTime.
   * @param estimatedShippingTime attribute value for estimatedShippingTime. * If available the time for the estimated shipping of all processing slot order items.
   */
  public void setEstimatedShippingTime(DateTime estimatedShippingTime)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ESTIMATEDSHIPPINGTIME, m_estimatedShippingTime, estimatedShippingTime,
      newVal -> m_estimatedShippingTime = newVal);
  }

  /**
   * Getter for property estimatedShippingTime.
   * @return attribute value for estimatedShippingTime. * If available the time for the estimated shipping of all processing slot order items.
   */
  public DateTime getEstimatedShippingTime()
  {
    return m_estimatedShippingTime;
  }
  /**
   * Setter for property fulfillmentProvider.
   * @param fulfillmentProvider attribute value for fulfillmentProvider. *
   * * This attribute defines the chosen fulfillment provider for the processingslot.
   * * In case of out way sales this is used to reach out to the provider.
   */
  public void setFulfillmentProvider(FulfillmentProvider fulfillmentProvider)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_FULFILLMENTPROVIDER, m_fulfillmentProvider, fulfillmentProvider,
      newVal -> m_fulfillmentProvider = newVal);
  }

  /**
   * Getter for property fulfillmentProvider.
   * @return attribute value for fulfillmentProvider. *
   * * This attribute defines the chosen fulfillment provider for the processingslot.
   * * In case of out way sales this is used to reach out to the provider.
   */
  public FulfillmentProvider getFulfillmentProvider()
  {
    return m_fulfillmentProvider;
  }
  /**
   * Setter for property fulfillmentServiceLevel.
   * @param fulfillmentServiceLevel attribute value for fulfillmentServiceLevel. *
   * * This attribute defines the chosen fulfillment service level for the processingslot.
   * * In case of out way sales this is the used service level.
   */
  public void setFulfillmentServiceLevel(FulfillmentServiceLevel fulfillmentServiceLevel)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_FULFILLMENTSERVICELEVEL, m_fulfillmentServiceLevel, fulfillmentServiceLevel,
      newVal -> m_fulfillmentServiceLevel = newVal);
  }

  /**
   * Getter for property fulfillmentServiceLevel.
   * @return attribute value for fulfillmentServiceLevel. *
   * * This attribute defines the chosen fulfillment service level for the processingslot.
   * * In case of out way sales this is the used service level.
   */
  public FulfillmentServiceLevel getFulfillmentServiceLevel()
  {
    return m_fulfillmentServiceLevel;
  }
  /**
   * Setter for property goodsDispatch.
   * @param goodsDispatch attribute value for goodsDispatch. *
   * * This attribute defines the real delivery address and delivery time which can be used for track and trace.
   */
  public void setGoodsDispatch(GoodsDispatch goodsDispatch)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_GOODSDISPATCH, m_goodsDispatch, goodsDispatch,
      newVal -> m_goodsDispatch = newVal);
  }

  /**
   * Getter for property goodsDispatch.
   * @return attribute value for goodsDispatch. *
   * * This attribute defines the real delivery address and delivery time which can be used for track and trace.
   */
  public GoodsDispatch getGoodsDispatch()
  {
    return m_goodsDispatch;
  }
  /**
   * Setter for property pickupSlip.
   * @param pickupSlip attribute value for pickupSlip. */
  public void setPickupSlip(PDORef<Document> pickupSlip)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PICKUPSLIP, m_pickupSlip, pickupSlip,
      newVal -> m_pickupSlip = newVal);
  }

  /**
   * Getter for property pickupSlip.
   * @return attribute value for pickupSlip. */
  public PDORef<Document> getPickupSlip()
  {
    return m_pickupSlip;
  }
  /**
   * Setter for property processingSlot.
   * @param processingSlot attribute value for processingSlot. */
  public void setProcessingSlot(PDORef<Category> processingSlot)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PROCESSINGSLOT, m_processingSlot, processingSlot,
      newVal -> m_processingSlot = newVal);
  }

  /**
   * Getter for property processingSlot.
   * @return attribute value for processingSlot. */
  public PDORef<Category> getProcessingSlot()
  {
    return m_processingSlot;
  }
  /**
   * Setter for property status.
   * @param status attribute value for status. * This attribute defines the status of the processing slot order / pickup.
   */
  public void setStatus(ProcessingSlotStatus status)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_STATUS, m_status, status,
      newVal -> m_status = newVal);
  }

  /**
   * Getter for property status.
   * @return attribute value for status. * This attribute defines the status of the processing slot order / pickup.
   */
  public ProcessingSlotStatus getStatus()
  {
    return m_status;
  }
  /**
   * Return the value of the internal property unitItems.
   * @return value of the internal property unitItems.
   */
  public DataSet<FulfillmentUnitItem> getUnitItems()
  {
    // Returns the field itself, typed as DataSet. This class has no setter for unitItems, so items
    // are changed through the returned set.
    return m_unitItems;
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.IdentifiableDataObject#observingChanged(boolean)
   */
  @Override
  protected void observingChanged( boolean isObserving)
  {
    // Only address, shipping time, dispatch and unit items are passed on. These are the same four
    // that the copy constructor copies with cloneCopy; provider, service level, references and
    // status are not observed.
    checkForObserving(isObserving, PROPERTY_DELIVERYADDRESS, m_deliveryAddress);
    checkForObserving(isObserving, PROPERTY_ESTIMATEDSHIPPINGTIME, m_estimatedShippingTime);
    checkForObserving(isObserving, PROPERTY_GOODSDISPATCH, m_goodsDispatch);
    checkForObserving(isObserving, PROPERTY_UNITITEMS, m_unitItems);
    super.observingChanged(isObserving);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.N4Object#_createDisplayInfo()
   */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The transformation name is a fixed string, not derived from the class, so it does not follow
    // a rename of the class or package.
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation##DisplayInfo", this, true, null);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.IdentifiableDataObject#getDOReference(boolean)
   */
  @Override
  public IDORef<? extends PersistableDataObject, ProcessingSlotStatusInformation> getDOReference(boolean reduced)
  {
    return _getDOReference(ProcessingSlotStatusInformationDORef.class, reduced);
  }

  /**
   * Return the correct DOReference for this type.
   * @param reduced true to create the reference without display infos
   * @return the DOReference.
   */
  public ProcessingSlotStatusInformationDORef getProcessingSlotStatusInformationDOReference(boolean reduced)
  {
    // The cast holds as long as _getDOReference returns an instance of the class it is given.
    return (ProcessingSlotStatusInformationDORef)_getDOReference(ProcessingSlotStatusInformationDORef.class, reduced);
  }

  /**
   * The keys written here are literals equal to the PROPERTY_ constants that the map constructor
   * reads. Changing one side alone breaks reading the data back. Null properties are left out.
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer)
    throws IOException
  {
    {
      OrderAddress value = m_deliveryAddress;
      if (value != null) {
        serializer.serializeValue("deliveryAddress", value);
      }
    }
    {
      DateTime value = m_estimatedShippingTime;
      if (value != null) {
        serializer.serializeValue("estimatedShippingTime", value);
      }
    }
    {
      FulfillmentProvider value = m_fulfillmentProvider;
      if (value != null) {
        serializer.serializeValue("fulfillmentProvider", value);
      }
    }
    {
      FulfillmentServiceLevel value = m_fulfillmentServiceLevel;
      if (value != null) {
        serializer.serializeValue("fulfillmentServiceLevel", value);
      }
    }
    {
      GoodsDispatch value = m_goodsDispatch;
      if (value != null) {
        serializer.serializeValue("goodsDispatch", value);
      }
    }
    {
      PDORef<Document> value = m_pickupSlip;
      if (value != null) {
        serializer.serializeValue("pickupSlip", value);
      }
    }
    {
      PDORef<Category> value = m_processingSlot;
      if (value != null) {
        serializer.serializeValue("processingSlot", value);
      }
    }
    {
      ProcessingSlotStatus value = m_status;
      if (value != null) {
        serializer.serializeValue("status", value);
      }
    }
    // unitItems is written even when empty, unlike the other properties. The superclass fields
    // follow after this class's own.
    serializer.serializeValue("unitItems", m_unitItems);
    super.serializeToNFON(serializer);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    // The type tag is written before any property.
    serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ProcessingSlotStatusInformation");
    serializeToNFON(serializer);
  }

  /**
   * Setup the default values for all non object properties.
   */
  private final void _setupPropertyDefaults()
  {
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.N4Object#getTypeShortName()
   */
  @Override
  protected String getTypeShortName()
  {
    return "orders_processingslotstatusinfo";
  }
}
