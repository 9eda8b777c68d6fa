package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ResourceFeatureEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ServiceEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Reservation item sent as NFON. The five list properties are final and never null, and they are
 * always written even when empty. Every other property is optional and is omitted from the output
 * when null.
 */
public class ReservationItemEDIFormat extends ValueObject implements SupportsNFON {

  /**
   * Changing this value makes instances serialized with the current value fail to deserialize
   * through Java serialization.
   */
  private static final long serialVersionUID = 20190611184920561L;

  /** 
   * The constant name of the property "assignedResources".
   */
  protected static final String PROPERTY_ASSIGNEDRESOURCES = "assignedResources";

  /** 
   * The constant name of the property "duration".
   */
  protected static final String PROPERTY_DURATION = "duration";

  /** 
   * The constant name of the property "exchangeableResourcesIDs".
   */
  protected static final String PROPERTY_EXCHANGEABLERESOURCESIDS = "exchangeableResourcesIDs";

  /** 
   * The constant name of the property "grossAmount".
   */
  protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";

  /** 
   * The constant name of the property "netAmount".
   */
  protected static final String PROPERTY_NETAMOUNT = "netAmount";

  /** 
   * The constant name of the property "optionalGoods".
   */
  protected static final String PROPERTY_OPTIONALGOODS = "optionalGoods";

  /** 
   * The constant name of the property "optionalServices".
   */
  protected static final String PROPERTY_OPTIONALSERVICES = "optionalServices";

  /** 
   * The constant name of the property "priceIsGross".
   */
  protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";

  /** 
   * The constant name of the property "quantity".
   */
  protected static final String PROPERTY_QUANTITY = "quantity";

  /** 
   * The constant name of the property "reservationDate".
   */
  protected static final String PROPERTY_RESERVATIONDATE = "reservationDate";

  /** 
   * The constant name of the property "reservationItemID".
   */
  protected static final String PROPERTY_RESERVATIONITEMID = "reservationItemID";

  /** 
   * The constant name of the property "reservedFeatures".
   */
  protected static final String PROPERTY_RESERVEDFEATURES = "reservedFeatures";

  /** 
   * The constant name of the property "service".
   */
  protected static final String PROPERTY_SERVICE = "service";

  /** 
   * The constant name of the property "serviceAreaName".
   */
  protected static final String PROPERTY_SERVICEAREANAME = "serviceAreaName";

  /** 
   * The constant name of the property "serviceLocation".
   */
  protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";

  /** 
   * The constant name of the property "totalDuration".
   */
  protected static final String PROPERTY_TOTALDURATION = "totalDuration";

  /** 
   * The constant name of the property "unit".
   */
  protected static final String PROPERTY_UNIT = "unit";

  /** 
   * The assigned resources.
   */
  @NFON_READ
  private final DataList<ResourceEDIFormat> m_assignedResources;

  /** 
   * The duration of the reservation.
   */
  @NFON_READ
  private TimeSpan m_duration;

  /**
   * Never null; written to the output even when empty.
   */
  @NFON_READ
  private final DataList<String> m_exchangeableResourcesIDs;

  /** 
   * The gross amount.
   */
  @NFON_READ
  private Money m_grossAmount;

  /** 
   * The net amount.
   */
  @NFON_READ
  private Money m_netAmount;

  @NFON_READ
  private final DataList<LineItemEDIFormat> m_optionalGoods;

  @NFON_READ
  private final DataList<ReservationItemEDIFormat> m_optionalServices;

  /** 
   * The price is gross indicator.
   */
  @NFON_READ
  private Boolean m_priceIsGross;

  /** 
   * The quantity.
   */
  @NFON_READ
  private Quantity<?> m_quantity;

  /** 
   * The reservation date.
   */
  @NFON_READ
  private DateTime m_reservationDate;

  /** 
   * The reservation item ID.
   */
  @NFON_READ
  private String m_reservationItemID;

  /**
   * The value constructor copies the given entries into this list; the map constructor takes the
   * map's list as it is.
   */
  @NFON_READ
  private final DataList<ResourceFeatureEDIFormat> m_reservedFeatures;

  /** 
   * The service.
   */
  @NFON_READ
  private ServiceEDIFormat m_service;

  /** 
   * The service location.
   */
  @NFON_READ
  private PlaceEDIFormat m_serviceLocation;

  /** 
   * The unit.
   */
  @NFON_READ
  private Quantity<?> m_unit;

  /** 
   * The service area name.
   */
  @NFON_READ
  private String m_serviceAreaName;

  /**
   * Set only through its setter or the map constructor; the value constructors leave it null.
   */
  @NFON_READ
  private TimeSpan m_totalDuration;

  /** 
   * Initializes an empty instance of the reservation item EDI format.
   */
  public ReservationItemEDIFormat() {
    // Final fields can only be assigned in constructors, so defaults set in that method can never
    // cover the lists that follow.
    _setupPropertyDefaults();
    m_assignedResources = new DataList<ResourceEDIFormat>();
    m_exchangeableResourcesIDs = new DataList<String>();
    m_optionalGoods = new DataList<LineItemEDIFormat>();
    m_optionalServices = new DataList<ReservationItemEDIFormat>();
    m_reservedFeatures = new DataList<ResourceFeatureEDIFormat>();
  }

  /** 
   * This constructor initializes a {@link ReservationItemEDIFormat} with the given values.
   * @param m_duration The duration of the reservation.
   * @param m_grossAmount The gross amount.
   * @param m_netAmount The net amount.
   * @param m_priceIsGross The price is gross indicator.
   * @param m_quantity The quantity.
   * @param m_reservationDate The reservation date.
   * @param m_reservationItemID The reservation item ID.
   * @param m_reservedFeatures The reserved features.
   * @param m_service The service.
   * @param m_serviceLocation The service location.
   * @param m_unit The unit.
   */
  public ReservationItemEDIFormat(TimeSpan m_duration, Money m_grossAmount, Money m_netAmount, Boolean m_priceIsGross, Quantity<?> m_quantity, DateTime m_reservationDate, String m_reservationItemID, DataList<ResourceFeatureEDIFormat> m_reservedFeatures, ServiceEDIFormat m_service, PlaceEDIFormat m_serviceLocation, Quantity<?> m_unit) {
    // serviceAreaName and totalDuration are not parameters of this constructor; set them through
    // their setters.
    super();
    _setupPropertyDefaults();
    m_assignedResources = new DataList<ResourceEDIFormat>();
    m_exchangeableResourcesIDs = new DataList<String>();
    m_optionalGoods = new DataList<LineItemEDIFormat>();
    m_optionalServices = new DataList<ReservationItemEDIFormat>();
    this.m_reservedFeatures = new DataList<ResourceFeatureEDIFormat>();
    // A null argument leaves the field unset rather than replacing whatever _setupPropertyDefaults
    // assigned.
    if (m_duration != null) {
      this.m_duration = m_duration;
    }
    if (m_grossAmount != null) {
      this.m_grossAmount = m_grossAmount;
    }
    if (m_netAmount != null) {
      this.m_netAmount = m_netAmount;
    }
    if (m_priceIsGross != null) {
      this.m_priceIsGross = m_priceIsGross;
    }
    if (m_quantity != null) {
      this.m_quantity = m_quantity;
    }
    if (m_reservationDate != null) {
      this.m_reservationDate = m_reservationDate;
    }
    if (m_reservationItemID != null) {
      this.m_reservationItemID = m_reservationItemID;
    }
    // Appends the entries to the list created above, so the final field keeps its own list
    // instance rather than sharing the caller's. The entries themselves are not copied.
    if (m_reservedFeatures != null) {
      this.m_reservedFeatures.pushAll(m_reservedFeatures);
    }
    if (m_service != null) {
      this.m_service = m_service;
    }
    if (m_serviceLocation != null) {
      this.m_serviceLocation = m_serviceLocation;
    }
    if (m_unit != null) {
      this.m_unit = m_unit;
    }
  }

  /** 
   * This constructor initializes a {@link ReservationItemEDIFormat} with the given values.
   * @param m_duration The duration of the reservation.
   * @param m_grossAmount The gross amount.
   * @param m_netAmount The net amount.
   * @param m_priceIsGross The price is gross indicator.
   * @param m_quantity The quantity.
   * @param m_reservationDate The reservation date.
   * @param m_reservationItemID The reservation item ID.
   * @param m_service The service.
   * @param m_serviceLocation The service location.
   * @param m_unit The unit.
   */
  public ReservationItemEDIFormat(TimeSpan m_duration, Money m_grossAmount, Money m_netAmount, Boolean m_priceIsGross, Quantity<?> m_quantity, DateTime m_reservationDate, String m_reservationItemID, ServiceEDIFormat m_service, PlaceEDIFormat m_serviceLocation, Quantity<?> m_unit) {
    // Same as the constructor above, except that reservedFeatures always starts empty.
    super();
    _setupPropertyDefaults();
    m_assignedResources = new DataList<ResourceEDIFormat>();
    m_exchangeableResourcesIDs = new DataList<String>();
    m_optionalGoods = new DataList<LineItemEDIFormat>();
    m_optionalServices = new DataList<ReservationItemEDIFormat>();
    m_reservedFeatures = new DataList<ResourceFeatureEDIFormat>();
    if (m_duration != null) {
      this.m_duration = m_duration;
    }
    if (m_grossAmount != null) {
      this.m_grossAmount = m_grossAmount;
    }
    if (m_netAmount != null) {
      this.m_netAmount = m_netAmount;
    }
    if (m_priceIsGross != null) {
      this.m_priceIsGross = m_priceIsGross;
    }
    if (m_quantity != null) {
      this.m_quantity = m_quantity;
    }
    if (m_reservationDate != null) {
      this.m_reservationDate = m_reservationDate;
    }
    if (m_reservationItemID != null) {
      this.m_reservationItemID = m_reservationItemID;
    }
    if (m_service != null) {
      this.m_service = m_service;
    }
    if (m_serviceLocation != null) {
      this.m_serviceLocation = m_serviceLocation;
    }
    if (m_unit != null) {
      this.m_unit = m_unit;
    }
  }

  /** 
   * This constructor initialized a reservation item EDI format
   * 
   * @param attributes The mapped attributes of the object.
   */
  public ReservationItemEDIFormat(Map<String, Object> attributes) {
    // Reads each known property by removing its key, so the caller's map is changed: keys this
    // class handles are gone afterwards. An empty map gives the same state as the no-argument
    // constructor.
    super(attributes);
    // Emptiness is tested after the superclass constructor has had the map. Only this test decides
    // which branch runs.
    if (!attributes.isEmpty()) {
      Object value = null;
      value = attributes.remove(PROPERTY_ASSIGNEDRESOURCES);
      // The map's list instance is taken as it is, not copied, so later changes to that list show
      // in this item. Because of erasure, the cast does not check the element types; a list with
      // the wrong element type fails only when an element is read.
      m_assignedResources = (value != null) ? ((DataList<ResourceEDIFormat>) value) : new DataList<ResourceEDIFormat>();
      value = attributes.remove(PROPERTY_DURATION);
      // An absent key and a key mapped to null have the same effect: the field stays null.
      if (value != null) {
        m_duration = ((TimeSpan) value);
      }
      value = attributes.remove(PROPERTY_EXCHANGEABLERESOURCESIDS);
      m_exchangeableResourcesIDs = (value != null) ? ((DataList<String>) value) : new DataList<String>();
      value = attributes.remove(PROPERTY_GROSSAMOUNT);
      if (value != null) {
        m_grossAmount = ((Money) value);
      }
      value = attributes.remove(PROPERTY_NETAMOUNT);
      if (value != null) {
        m_netAmount = ((Money) value);
      }
      value = attributes.remove(PROPERTY_OPTIONALGOODS);
      m_optionalGoods = (value != null) ? ((DataList<LineItemEDIFormat>) value) : new DataList<LineItemEDIFormat>();
      value = attributes.remove(PROPERTY_OPTIONALSERVICES);
      m_optionalServices = (value != null) ? ((DataList<ReservationItemEDIFormat>) value) : new DataList<ReservationItemEDIFormat>();
      value = attributes.remove(PROPERTY_PRICEISGROSS);
      if (value != null) {
        m_priceIsGross = ((Boolean) value);
      }
      value = attributes.remove(PROPERTY_QUANTITY);
      if (value != null) {
        m_quantity = ((Quantity<?>) value);
      }
      value = attributes.remove(PROPERTY_RESERVATIONDATE);
      if (value != null) {
        m_reservationDate = ((DateTime) value);
      }
      value = attributes.remove(PROPERTY_RESERVATIONITEMID);
      if (value != null) {
        m_reservationItemID = ((String) value);
      }
      value = attributes.remove(PROPERTY_RESERVEDFEATURES);
      m_reservedFeatures = (value != null) ? ((DataList<ResourceFeatureEDIFormat>) value) : new DataList<ResourceFeatureEDIFormat>();
      value = attributes.remove(PROPERTY_SERVICE);
      if (value != null) {
        m_service = ((ServiceEDIFormat) value);
      }
      value = attributes.remove(PROPERTY_SERVICEAREANAME);
      if (value != null) {
        m_serviceAreaName = ((String) value);
      }
      value = attributes.remove(PROPERTY_SERVICELOCATION);
      if (value != null) {
        m_serviceLocation = ((PlaceEDIFormat) value);
      }
      value = attributes.remove(PROPERTY_TOTALDURATION);
      if (value != null) {
        m_totalDuration = ((TimeSpan) value);
      }
      value = attributes.remove(PROPERTY_UNIT);
      if (value != null) {
        m_unit = ((Quantity<?>) value);
      }
    } else {
      // Only this empty-map branch runs _setupPropertyDefaults.
      _setupPropertyDefaults();
      m_assignedResources = new DataList<ResourceEDIFormat>();
      m_exchangeableResourcesIDs = new DataList<String>();
      m_optionalGoods = new DataList<LineItemEDIFormat>();
      m_optionalServices = new DataList<ReservationItemEDIFormat>();
      m_reservedFeatures = new DataList<ResourceFeatureEDIFormat>();
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The instanceof test already rejects null. It also accepts subclasses, which are then
    // compared on this class's fields only.
    if (obj == null || !(obj instanceof ReservationItemEDIFormat)) {
      return false;
    }
    return attributesEquals((ReservationItemEDIFormat) obj, true);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof ReservationItemEDIFormat)) {
      return false;
    }
    return attributesEquals((ReservationItemEDIFormat) obj, false);
  }

  /** 
   * Compare the attributes of the given object with this one.
   * 
   * @param that The object to compare.
   * @param useStrictEquals If this method is for strict equality or loose equality
   * @return true if the value of the attributes are equal.
   */
  protected boolean attributesEquals(ReservationItemEDIFormat that, boolean useStrictEquals) {
    // This class's fields are compared first and the superclass's last. The first mismatch returns
    // false without comparing the rest. serviceAreaName and totalDuration take part here even
    // though none of the value constructors set them.
    if (!CompareHelper.strictOrLooseEquals(m_assignedResources, that.m_assignedResources, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_duration, that.m_duration, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_exchangeableResourcesIDs, that.m_exchangeableResourcesIDs, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_grossAmount, that.m_grossAmount, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_netAmount, that.m_netAmount, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_optionalGoods, that.m_optionalGoods, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_optionalServices, that.m_optionalServices, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, that.m_priceIsGross, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_quantity, that.m_quantity, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_reservationDate, that.m_reservationDate, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_reservationItemID, that.m_reservationItemID, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_reservedFeatures, that.m_reservedFeatures, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_service, that.m_service, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_serviceAreaName, that.m_serviceAreaName, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, that.m_serviceLocation, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_totalDuration, that.m_totalDuration, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_unit, that.m_unit, useStrictEquals)) {
      return false;
    }
    // Compares the superclass's fields only after all of this class's fields match.
    return super.attributesEquals(that, useStrictEquals);
  }

  /** 
   * Getter for the property "assignedResources"
   * @see #m_assignedResources
   */
  public DataList<ResourceEDIFormat> getAssignedResources() {
    // Returns the live list, not a copy. The list properties have no setters, so callers fill or
    // clear them through this getter, and changes go straight into this item.
    return m_assignedResources;
  }

  /** 
   * Setter for the property "duration"
   * @see #m_duration
   */
  public void setDuration(TimeSpan duration) {
    m_duration = duration;
  }

  /** 
   * Getter for the property "duration"
   * @see #m_duration
   */
  public TimeSpan getDuration() {
    return m_duration;
  }

  /** 
   * Getter for the property "exchangeableResourcesIDs"
   * @see #m_exchangeableResourcesIDs
   */
  public DataList<String> getExchangeableResourcesIDs() {
    return m_exchangeableResourcesIDs;
  }

  /** 
   * Setter for the property "grossAmount"
   * @see #m_grossAmount
   */
  public void setGrossAmount(Money grossAmount) {
    m_grossAmount = grossAmount;
  }

  /** 
   * Getter for the property "grossAmount"
   * @see #m_grossAmount
   */
  public Money getGrossAmount() {
    return m_grossAmount;
  }

  /** 
   * Setter for the property "netAmount"
   * @see #m_netAmount
   */
  public void setNetAmount(Money netAmount) {
    m_netAmount = netAmount;
  }

  /** 
   * Getter for the property "netAmount"
   * @see #m_netAmount
   */
  public Money getNetAmount() {
    return m_netAmount;
  }

  /** 
   * Getter for the property "optionalGoods"
   * @see #m_optionalGoods
   */
  public DataList<LineItemEDIFormat> getOptionalGoods() {
    return m_optionalGoods;
  }

  /** 
   * Getter for the property "optionalServices"
   * @see #m_optionalServices
   */
  public DataList<ReservationItemEDIFormat> getOptionalServices() {
    return m_optionalServices;
  }

  /** 
   * Setter for the property "priceIsGross"
   * @see #m_priceIsGross
   */
  public void setPriceIsGross(Boolean priceIsGross) {
    m_priceIsGross = priceIsGross;
  }

  /** 
   * Getter for the property "priceIsGross"
   * @see #m_priceIsGross
   */
  public Boolean getPriceIsGross() {
    return m_priceIsGross;
  }

  /** 
   * Setter for the property "quantity"
   * @see #m_quantity
   */
  public void setQuantity(Quantity<?> quantity) {
    m_quantity = quantity;
  }

  /** 
   * Getter for the property "quantity"
   * @see #m_quantity
   */
  public Quantity<?> getQuantity() {
    return m_quantity;
  }

  /** 
   * Setter for the property "reservationDate"
   * @see #m_reservationDate
   */
  public void setReservationDate(DateTime reservationDate) {
    m_reservationDate = reservationDate;
  }

  /** 
   * Getter for the property "reservationDate"
   * @see #m_reservationDate
   */
  public DateTime getReservationDate() {
    return m_reservationDate;
  }

  /** 
   * Setter for the property "reservationItemID"
   * @see #m_reservationItemID
   */
  public void setReservationItemID(String reservationItemID) {
    m_reservationItemID = reservationItemID;
  }

  /** 
   * Getter for the property "reservationItemID"
   * @see #m_reservationItemID
   */
  public String getReservationItemID() {
    return m_reservationItemID;
  }

  /** 
   * Getter for the property "reservedFeatures"
   * @see #m_reservedFeatures
   */
  public DataList<ResourceFeatureEDIFormat> getReservedFeatures() {
    return m_reservedFeatures;
  }

  /** 
   * Setter for the property "service"
   * @see #m_service
   */
  public void setService(ServiceEDIFormat service) {
    m_service = service;
  }

  /** 
   * Getter for the property "service"
   * @see #m_service
   */
  public ServiceEDIFormat getService() {
    return m_service;
  }

  /** 
   * Setter for the property "serviceAreaName"
   * @see #m_serviceAreaName
   */
  public void setServiceAreaName(String serviceAreaName) {
    m_serviceAreaName = serviceAreaName;
  }

  /** 
   * Getter for the property "serviceAreaName"
   * @see #m_serviceAreaName
   */
  public String getServiceAreaName() {
    return m_serviceAreaName;
  }

  /** 
   * Setter for the property "serviceLocation"
   * @see #m_serviceLocation
   */
  public void setServiceLocation(PlaceEDIFormat serviceLocation) {
    m_serviceLocation = serviceLocation;
  }

  /** 
   * Getter for the property "serviceLocation"
   * @see #m_serviceLocation
   */
  public PlaceEDIFormat getServiceLocation() {
    return m_serviceLocation;
  }

  /** 
   * Setter for the property "totalDuration"
   * @see #m_totalDuration
   */
  public void setTotalDuration(TimeSpan totalDuration) {
    m_totalDuration = totalDuration;
  }

  /** 
   * Getter for the property "totalDuration"
   * @see #m_totalDuration
   */
  public TimeSpan getTotalDuration() {
    return m_totalDuration;
  }

  /** 
   * Setter for the property "unit"
   * @see #m_unit
   */
  public void setUnit(Quantity<?> unit) {
    m_unit = unit;
  }

  /** 
   * Getter for the property "unit"
   * @see #m_unit
   */
  public Quantity<?> getUnit() {
    return m_unit;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
    // Lists are written without a null check because every constructor guarantees they exist. Each
    // scalar is skipped when null, so a reader sees an absent key, never a null value. Properties
    // are written in alphabetical order of their names.
    api.serializeValue(PROPERTY_ASSIGNEDRESOURCES, m_assignedResources);
    if (m_duration != null) {
      api.serializeValue(PROPERTY_DURATION, m_duration);
    }
    api.serializeValue(PROPERTY_EXCHANGEABLERESOURCESIDS, m_exchangeableResourcesIDs);
    if (m_grossAmount != null) {
      api.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
    }
    if (m_netAmount != null) {
      api.serializeValue(PROPERTY_NETAMOUNT, m_netAmount);
    }
    api.serializeValue(PROPERTY_OPTIONALGOODS, m_optionalGoods);
    api.serializeValue(PROPERTY_OPTIONALSERVICES, m_optionalServices);
    if (m_priceIsGross != null) {
      api.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
    }
    if (m_quantity != null) {
      api.serializeValue(PROPERTY_QUANTITY, m_quantity);
    }
    if (m_reservationDate != null) {
      api.serializeValue(PROPERTY_RESERVATIONDATE, m_reservationDate);
    }
    if (m_reservationItemID != null) {
      api.serializeValue(PROPERTY_RESERVATIONITEMID, m_reservationItemID);
    }
    api.serializeValue(PROPERTY_RESERVEDFEATURES, m_reservedFeatures);
    if (m_service != null) {
      api.serializeValue(PROPERTY_SERVICE, m_service);
    }
    if (m_serviceAreaName != null) {
      api.serializeValue(PROPERTY_SERVICEAREANAME, m_serviceAreaName);
    }
    if (m_serviceLocation != null) {
      api.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
    }
    if (m_totalDuration != null) {
      api.serializeValue(PROPERTY_TOTALDURATION, m_totalDuration);
    }
    if (m_unit != null) {
      api.serializeValue(PROPERTY_UNIT, m_unit);
    }
    // This class's properties are written before the superclass's.
    super.serializeToNFON(api);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException {
    // The @type entry is written before any property, and its value names the type under which
    // this item is written. Changing the string changes the output of every item.
    api.serializeValue("@type", "n4.datainterchangeformat.jobs.ReservationItemEDIFormat");
    serializeToNFON(api);
  }

  /** 
   * Implementation to setup property defaults
   */
  private final void _setupPropertyDefaults() {
  }
}
