/*
 * Holds the data of one fulfillment unit as an identifiable data object with nineteen properties:
 * text identifiers, document and line-item references, packaging and dimension data, an items set,
 * a reference list and tracking data. Instances come from the no-argument constructor, from a
 * property map through the map constructor, or from cloning through _createClone and the copy
 * constructor. Each setter calls checkImmutable before checkAndSetChangedValue. observingChanged,
 * attributesEquals and serializeToNFON each handle this class's properties first and then call the
 * superclass. The keys serializeToNFON writes are the same ones the map constructor removes.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.jobs.PackagingType;
import com.n4.framework.datainterchangeformat.jobs.TrackAndTraceAlert;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class FulfillmentUnit extends IdentifiableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 202006240855248523L;
	/**
	 * Property keys; the constructors, setters, observingChanged and serializeToNFON spell the
	 * same names as string literals rather than using these constants, so renaming a property
	 * means changing every literal as well.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";
	  protected static final String PROPERTY_ESTIMATEDARRIVALDATETIME = "estimatedArrivalDateTime";
	  protected static final String PROPERTY_EXTERNALIDENTIFIER = "externalIdentifier";
	  protected static final String PROPERTY_FULFILLMENTSTATUS = "fulfillmentStatus";
	  protected static final String PROPERTY_ITEMSSET = "itemsSet";
	  protected static final String PROPERTY_PACKAGELABEL = "packageLabel";
	  protected static final String PROPERTY_PACKAGENUMBER = "packageNumber";
	  protected static final String PROPERTY_PACKAGERESOURCELINEITEM = "packageResourceLineItem";
	  protected static final String PROPERTY_PACKAGERESOURCEUNIQUEID = "packageResourceUniqueID";
	  protected static final String PROPERTY_PACKAGINGTYPE = "packagingType";
	  protected static final String PROPERTY_PACKINGLIST = "packingList";
	  protected static final String PROPERTY_PACKINGSLIP = "packingSlip";
	  protected static final String PROPERTY_REFERENCES = "references";
	  protected static final String PROPERTY_RETURNSHEET = "returnSheet";
	  protected static final String PROPERTY_RETURNTRACKINGNUMBER = "returnTrackingNumber";
	  protected static final String PROPERTY_SHIPPINGDIMENSIONS = "shippingDimensions";
	  protected static final String PROPERTY_SHIPPINGLABEL = "shippingLabel";
	  protected static final String PROPERTY_TRACKINGIDENTIFIER = "trackingIdentifier";
	  protected static final String PROPERTY_TRACKINGINFO = "trackingInfo";
	  @NFON_READ
	  private String m_description;
	  @NFON_READ
	  private DateTime m_estimatedArrivalDateTime;
	  @NFON_READ
	  private String m_externalIdentifier;
	  @NFON_READ
	  private Status<FulfillmentStatusType> m_fulfillmentStatus;
	  /**
	   * Final and created with this object as its owner in every constructor path, so it is never
	   * null; there is no setter, and callers change the items through the container returned by
	   * getItemsSet.
	   */
	  @NFON_READ
	  private final ContentDataSet<FulfillmentUnitItem> m_itemsSet;
	  @NFON_READ
	  private PDORef<Document> m_packageLabel;
	  @NFON_READ
	  private String m_packageNumber;
	  @NFON_READ
	  private PDORef<LineItem> m_packageResourceLineItem;
	  @NFON_READ
	  private String m_packageResourceUniqueID;
	  @NFON_READ
	  private PackagingType m_packagingType;
	  @NFON_READ
	  private PDORef<Document> m_packingList;
	  @NFON_READ
	  @Deprecated
	  private String m_packingSlip;
	  /**
	   * Final and never null, like m_itemsSet; it is changed only through the list returned by
	   * getReferences.
	   */
	  @NFON_READ
	  private final ContentDataList<Reference> m_references;
	  @NFON_READ
	  private PDORef<Document> m_returnSheet;
	  @NFON_READ
	  @Deprecated
	  private String m_returnTrackingNumber;
	  @NFON_READ
	  private PhysicalDimensions m_shippingDimensions;
	  @NFON_READ
	  @Deprecated
	  private String m_shippingLabel;
	  @NFON_READ
	  private String m_trackingIdentifier;
	  @NFON_READ
	  private TrackAndTraceAlert m_trackingInfo;
	  /**
	   * Starts with every scalar and reference property null, and with an empty items set and
	   * reference list owned by this instance.
	   */
	  public FulfillmentUnit()
	  {
	    _setupPropertyDefaults();
	    m_itemsSet = new ContentDataSet<>(this);
	    m_references = new ContentDataList<>(this);
	  }
	  /**
	   * Copies another unit according to copyFlags. Strings, the PDORef fields and packagingType
	   * are shared by assignment. The date, status, items set, references, shipping dimensions and
	   * tracking info go through N4Object.cloneCopy and checkProperty; these are the same six
	   * properties that observingChanged registers.
	   */
	  protected FulfillmentUnit(FulfillmentUnit other, int copyFlags)
	  {
	    super(other, copyFlags);
	    m_description = other.m_description;
	    m_estimatedArrivalDateTime = checkProperty("estimatedArrivalDateTime", null, N4Object.cloneCopy(other.m_estimatedArrivalDateTime, copyFlags));
	    m_externalIdentifier = other.m_externalIdentifier;
	    m_fulfillmentStatus = checkProperty("fulfillmentStatus", null, N4Object.cloneCopy(other.m_fulfillmentStatus, copyFlags));
	    m_itemsSet = checkProperty("itemsSet", null, N4Object.cloneCopy(other.m_itemsSet, copyFlags));
	    m_packageLabel = other.m_packageLabel;
	    m_packageNumber = other.m_packageNumber;
	    m_packageResourceLineItem = other.m_packageResourceLineItem;
	    m_packageResourceUniqueID = other.m_packageResourceUniqueID;
	    m_packagingType = other.m_packagingType;
	    m_packingList = other.m_packingList;
	    m_packingSlip = other.m_packingSlip;
	    m_references = checkProperty("references", null, N4Object.cloneCopy(other.m_references, copyFlags));
	    m_returnSheet = other.m_returnSheet;
	    m_returnTrackingNumber = other.m_returnTrackingNumber;
	    m_shippingDimensions = checkProperty("shippingDimensions", null, N4Object.cloneCopy(other.m_shippingDimensions, copyFlags));
	    m_shippingLabel = other.m_shippingLabel;
	    m_trackingIdentifier = other.m_trackingIdentifier;
	    m_trackingInfo = checkProperty("trackingInfo", null, N4Object.cloneCopy(other.m_trackingInfo, copyFlags));
	  }
	  /**
	   * Dispatch point for cloning, so a clone of a FulfillmentUnit keeps its concrete type and
	   * passes through the copy constructor above.
	   */
	  @Override
	  protected N4Object _createClone(int copyFlags)
	  {
	    return new FulfillmentUnit(this, copyFlags);
	  }
	  /**
	   * Builds a unit from a key-to-value map. Each known key is taken out with remove, so the
	   * caller's map loses these entries, and the superclass constructor has already seen the
	   * whole map. A present value is cast to the field's type, so a value of the wrong type
	   * throws ClassCastException. An absent or null value leaves the field null.
	   */
	  public FulfillmentUnit(Map<String, Object> values)
	  {
	    super(values);
	    // An empty map takes the same path as the no-argument constructor, which returns early
	    // with empty containers.
	    if (values.isEmpty())
	    {
	      _setupPropertyDefaults();
	      m_itemsSet = new ContentDataSet<>(this);
	      m_references = new ContentDataList<>(this);
	      return;
	    }
	    Object description = values.remove("description");
	    if (description != null) {
	      m_description = checkProperty("description", null, (String)description);
	    }
	    Object estimatedArrivalDateTime = values.remove("estimatedArrivalDateTime");
	    if (estimatedArrivalDateTime != null) {
	      m_estimatedArrivalDateTime = checkProperty("estimatedArrivalDateTime", null, (DateTime)estimatedArrivalDateTime);
	    }
	    Object externalIdentifier = values.remove("externalIdentifier");
	    if (externalIdentifier != null) {
	      m_externalIdentifier = checkProperty("externalIdentifier", null, (String)externalIdentifier);
	    }
	    Object fulfillmentStatus = values.remove("fulfillmentStatus");
	    if (fulfillmentStatus != null) {
	      m_fulfillmentStatus = checkProperty("fulfillmentStatus", null, (Status)fulfillmentStatus);
	    }
	    Object itemsSet = values.remove("itemsSet");
	    // Unlike the nullable fields, a missing itemsSet is replaced by a new empty set owned by
	    // this object, so the field is never null after construction.
	    m_itemsSet = (itemsSet != null ? ((ContentDataSet)checkProperty("itemsSet", null, (DataSet)itemsSet)) : new ContentDataSet<>(this));
	    Object packageLabel = values.remove("packageLabel");
	    if (packageLabel != null) {
	      m_packageLabel = checkProperty("packageLabel", null, (PDORef)packageLabel);
	    }
	    Object packageNumber = values.remove("packageNumber");
	    if (packageNumber != null) {
	      m_packageNumber = checkProperty("packageNumber", null, (String)packageNumber);
	    }
	    Object packageResourceLineItem = values.remove("packageResourceLineItem");
	    if (packageResourceLineItem != null) {
	      m_packageResourceLineItem = checkProperty("packageResourceLineItem", null, (PDORef)packageResourceLineItem);
	    }
	    Object packageResourceUniqueID = values.remove("packageResourceUniqueID");
	    if (packageResourceUniqueID != null) {
	      m_packageResourceUniqueID = checkProperty("packageResourceUniqueID", null, (String)packageResourceUniqueID);
	    }
	    Object packagingType = values.remove("packagingType");
	    if (packagingType != null) {
	      m_packagingType = checkProperty("packagingType", null, (PackagingType)packagingType);
	    }
	    Object packingList = values.remove("packingList");
	    if (packingList != null) {
	      m_packingList = checkProperty("packingList", null, (PDORef)packingList);
	    }
	    Object packingSlip = values.remove("packingSlip");
	    if (packingSlip != null) {
	      m_packingSlip = checkProperty("packingSlip", null, (String)packingSlip);
	    }
	    Object references = values.remove("references");
	    // Same rule as itemsSet: a missing list becomes an empty owned list.
	    m_references = (references != null ? ((ContentDataList)checkProperty("references", null, (DataList)references)) : new ContentDataList<>(this));
	    Object returnSheet = values.remove("returnSheet");
	    if (returnSheet != null) {
	      m_returnSheet = checkProperty("returnSheet", null, (PDORef)returnSheet);
	    }
	    Object returnTrackingNumber = values.remove("returnTrackingNumber");
	    if (returnTrackingNumber != null) {
	      m_returnTrackingNumber = checkProperty("returnTrackingNumber", null, (String)returnTrackingNumber);
	    }
	    Object shippingDimensions = values.remove("shippingDimensions");
	    if (shippingDimensions != null) {
	      m_shippingDimensions = checkProperty("shippingDimensions", null, (PhysicalDimensions)shippingDimensions);
	    }
	    Object shippingLabel = values.remove("shippingLabel");
	    if (shippingLabel != null) {
	      m_shippingLabel = checkProperty("shippingLabel", null, (String)shippingLabel);
	    }
	    Object trackingIdentifier = values.remove("trackingIdentifier");
	    if (trackingIdentifier != null) {
	      m_trackingIdentifier = checkProperty("trackingIdentifier", null, (String)trackingIdentifier);
	    }
	    Object trackingInfo = values.remove("trackingInfo");
	    if (trackingInfo != null) {
	      m_trackingInfo = checkProperty("trackingInfo", null, (TrackAndTraceAlert)trackingInfo);
	    }
	  }
	  /**
	   * Strict equality: the same instance is equal at once; null or any non-FulfillmentUnit is
	   * unequal; otherwise every property is compared in strict mode.
	   */
	  @Override
	  public boolean strictEquals(Object obj)
	  {
	    if (this == obj) {
	      return true;
	    }
	    if ((obj == null) || (!(obj instanceof FulfillmentUnit))) {
	      return false;
	    }
	    return attributesEquals((FulfillmentUnit)obj, true);
	  }
	  /**
	   * Compares the nineteen properties in declaration order and returns false at the first
	   * difference, so later and superclass properties are not examined. The strict flag is passed
	   * unchanged to CompareHelper.strictOrLooseEquals for each pair, including the deprecated
	   * string fields.
	   */
	  protected boolean attributesEquals(FulfillmentUnit other, boolean strict)
	  {
	    if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_estimatedArrivalDateTime, other.m_estimatedArrivalDateTime, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_externalIdentifier, other.m_externalIdentifier, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_fulfillmentStatus, other.m_fulfillmentStatus, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_itemsSet, other.m_itemsSet, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packageLabel, other.m_packageLabel, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packageNumber, other.m_packageNumber, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packageResourceLineItem, other.m_packageResourceLineItem, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packageResourceUniqueID, other.m_packageResourceUniqueID, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packagingType, other.m_packagingType, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packingList, other.m_packingList, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_packingSlip, other.m_packingSlip, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_returnSheet, other.m_returnSheet, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_returnTrackingNumber, other.m_returnTrackingNumber, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_shippingDimensions, other.m_shippingDimensions, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_shippingLabel, other.m_shippingLabel, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_trackingIdentifier, other.m_trackingIdentifier, strict)) {
	      return false;
	    }
	    if (!CompareHelper.strictOrLooseEquals(m_trackingInfo, other.m_trackingInfo, strict)) {
	      return false;
	    }
	    // Only when every local property matches does the comparison continue with the superclass
	    // attributes.
	    return super.attributesEquals(other, strict);
	  }
	  /**
	   * Each setter follows the same two-step pattern: checkImmutable first, then
	   * checkAndSetChangedValue with the property key, the old value, the new value and a lambda
	   * that stores the new value into the field.
	   */
	  public void setDescription(String description)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("description", m_description, description, (d) -> { this.m_description = d; });
	  }
	  public String getDescription()
	  {
	    return m_description;
	  }
	  public void setEstimatedArrivalDateTime(DateTime estimatedArrivalDateTime)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("estimatedArrivalDateTime", m_estimatedArrivalDateTime, estimatedArrivalDateTime, (e) -> { this.m_estimatedArrivalDateTime = e; });
	  }
	  public DateTime getEstimatedArrivalDateTime()
	  {
	    return m_estimatedArrivalDateTime;
	  }
	  public void setExternalIdentifier(String externalIdentifier)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("externalIdentifier", m_externalIdentifier, externalIdentifier, (e) -> { this.m_externalIdentifier = e; });
	  }
	  public String getExternalIdentifier()
	  {
	    return m_externalIdentifier;
	  }
	  public void setFulfillmentStatus(Status<FulfillmentStatusType> fulfillmentstatus)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("fulfillmentStatus", m_fulfillmentStatus, fulfillmentstatus, (f) -> { this.m_fulfillmentStatus = f; });
	  }
	  public Status<FulfillmentStatusType> getFulfillmentStatus()
	  {
	    return m_fulfillmentStatus;
	  }
	  /**
	   * Returns the live owned set, not a copy; changes made through it apply to this unit
	   * directly. There is no matching setter because the field is final.
	   */
	  public DataSet<FulfillmentUnitItem> getItemsSet()
	  {
	    return m_itemsSet;
	  }
	  public void setPackageLabel(PDORef<Document> packagelabel)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packageLabel", m_packageLabel, packagelabel, (p) -> { this.m_packageLabel = p; });
	  }
	  public PDORef<Document> getPackageLabel()
	  {
	    return m_packageLabel;
	  }
	  public void setPackageNumber(String packageNumber)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packageNumber", m_packageNumber, packageNumber, (p) -> { this.m_packageNumber = p; });
	  }
	  public String getPackageNumber()
	  {
	    return m_packageNumber;
	  }
	  public void setPackageResourceLineItem(PDORef<LineItem> packageResourceLineItem)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packageResourceLineItem", m_packageResourceLineItem, packageResourceLineItem, (p) -> { this.m_packageResourceLineItem = p; });
	  }
	  public PDORef<LineItem> getPackageResourceLineItem()
	  {
	    return m_packageResourceLineItem;
	  }
	  public void setPackageResourceUniqueID(String packageResourceUniqueID)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packageResourceUniqueID", m_packageResourceUniqueID, packageResourceUniqueID, (p) -> { this.m_packageResourceUniqueID = p; });
	  }
	  public String getPackageResourceUniqueID()
	  {
	    return m_packageResourceUniqueID;
	  }
	  public void setPackagingType(PackagingType packagingType)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packagingType", m_packagingType, packagingType, (p) -> { this.m_packagingType = p; });
	  }
	  public PackagingType getPackagingType()
	  {
	    return m_packagingType;
	  }
	  public void setPackingList(PDORef<Document> packinglist)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packingList", m_packingList, packinglist, (p) -> { this.m_packingList = p; });
	  }
	  public PDORef<Document> getPackingList()
	  {
	    return m_packingList;
	  }
	  @Deprecated
	  public void setPackingSlip(String packingslip)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("packingSlip", m_packingSlip, packingslip, (p) -> { this.m_packingSlip = p; });
	  }
	  @Deprecated
	public String getPackingSlip()
	  {
	    return m_packingSlip;
	  }
	  /**
	   * Returns the live owned list; like getItemsSet, it has no setter.
	   */
	  public DataList<Reference> getReferences()
	  {
	    return m_references;
	  }
	  public void setReturnSheet(PDORef<Document> returnsheet)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("returnSheet", m_returnSheet, returnsheet, (r) -> { this.m_returnSheet = r; });
	  }
	  public PDORef<Document> getReturnSheet()
	  {
	    return m_returnSheet;
	  }
	  @Deprecated
	  public void setReturnTrackingNumber(String returntrackingnumber)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("returnTrackingNumber", m_returnTrackingNumber, returntrackingnumber, (r) -> { this.m_returnTrackingNumber = r; });
	  }
	  @Deprecated
	public String getReturnTrackingNumber()
	  {
	    return m_returnTrackingNumber;
	  }
	  public void setShippingDimensions(PhysicalDimensions shippingDimensions)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("shippingDimensions", m_shippingDimensions, shippingDimensions, (d) -> { this.m_shippingDimensions = d; });
	  }
	  public PhysicalDimensions getShippingDimensions()
	  {
	    return m_shippingDimensions;
	  }
	  @Deprecated
	  public void setShippingLabel(String shippinglabel)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("shippingLabel", m_shippingLabel, shippinglabel, (s) -> { this.m_shippingLabel = s; });
	  }
	  @Deprecated
	public String getShippingLabel()
	  {
	    return m_shippingLabel;
	  }
	  public void setTrackingIdentifier(String trackingIdentifier)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("trackingIdentifier", m_trackingIdentifier, trackingIdentifier, (t) -> { this.m_trackingIdentifier = t; });
	  }
	  public String getTrackingIdentifier()
	  {
	    return m_trackingIdentifier;
	  }
	  public void setTrackingInfo(TrackAndTraceAlert trackingInfo)
	  {
	    checkImmutable();
	    checkAndSetChangedValue("trackingInfo", m_trackingInfo, trackingInfo, (t) -> { this.m_trackingInfo = t; });
	  }
	  public TrackAndTraceAlert getTrackingInfo()
	  {
	    return m_trackingInfo;
	  }
	  /**
	   * Registers or unregisters observation for the six properties that hold nested objects
	   * (date, status, items set, references, dimensions, tracking info). Strings, PDORefs and
	   * packagingType are not passed to checkForObserving, so adding a new nested-object property
	   * requires adding it here and in the copy constructor.
	   */
	  @Override
	  protected void observingChanged(boolean observing)
	  {
	    checkForObserving(observing, "estimatedArrivalDateTime", m_estimatedArrivalDateTime);
	    checkForObserving(observing, "fulfillmentStatus", m_fulfillmentStatus);
	    checkForObserving(observing, "itemsSet", m_itemsSet);
	    checkForObserving(observing, "references", m_references);
	    checkForObserving(observing, "shippingDimensions", m_shippingDimensions);
	    checkForObserving(observing, "trackingInfo", m_trackingInfo);
	    // The local properties are handled before the superclass's, matching the order used in
	    // attributesEquals and serializeToNFON.
	    super.observingChanged(observing);
	  }
	  /**
	   * Both reference getters delegate to _getDOReference with FulfillmentUnitDORef.class and
	   * pass the reduced flag through; this one returns the generic IDORef type required by the
	   * override.
	   */
	  @Override
	  public IDORef<? extends PersistableDataObject, FulfillmentUnit> getDOReference(boolean reduced)
	  {
	    return _getDOReference(FulfillmentUnitDORef.class, reduced);
	  }
	  /**
	   * Same call as getDOReference, cast to FulfillmentUnitDORef so callers get the concrete
	   * reference type without casting.
	   */
	  public FulfillmentUnitDORef getFulfillmentUnitDOReference(boolean reduced)
	  {
	    return (FulfillmentUnitDORef)_getDOReference(FulfillmentUnitDORef.class, reduced);
	  }
	  /**
	   * Writes each property under its key. A null property is omitted, so a reader sees it as
	   * absent, which the map constructor also treats as null.
	   */
	  @Override
	  protected void serializeToNFON(NFONSerializerAPI serializer)
	    throws IOException
	  {
	    String description = m_description;
	    if (description != null) {
	      serializer.serializeValue("description", description);
	    }
	    DateTime estimatedArrivalDateTime = m_estimatedArrivalDateTime;
	    if (estimatedArrivalDateTime != null) {
	      serializer.serializeValue("estimatedArrivalDateTime", estimatedArrivalDateTime);
	    }
	    String externalIdentifier = m_externalIdentifier;
	    if (externalIdentifier != null) {
	      serializer.serializeValue("externalIdentifier", externalIdentifier);
	    }
	    Status<FulfillmentStatusType> fulfillmentStatus = m_fulfillmentStatus;
	    if (fulfillmentStatus != null) {
	      serializer.serializeValue("fulfillmentStatus", fulfillmentStatus);
	    }
	    // The items set and references are written unconditionally, even when empty, because no
	    // constructor leaves them null.
	    ContentDataSet<FulfillmentUnitItem> itemsSet = m_itemsSet;
	    serializer.serializeValue("itemsSet", itemsSet);
	    PDORef<Document> packageLabel = m_packageLabel;
	    if (packageLabel != null) {
	      serializer.serializeValue("packageLabel", packageLabel);
	    }
	    String packageNumber = m_packageNumber;
	    if (packageNumber != null) {
	      serializer.serializeValue("packageNumber", packageNumber);
	    }
	    PDORef<LineItem> packageResourceLineItem = m_packageResourceLineItem;
	    if (packageResourceLineItem != null) {
	      serializer.serializeValue("packageResourceLineItem", packageResourceLineItem);
	    }
	    String packageResourceUniqueID = m_packageResourceUniqueID;
	    if (packageResourceUniqueID != null) {
	      serializer.serializeValue("packageResourceUniqueID", packageResourceUniqueID);
	    }
	    PackagingType packagingType = m_packagingType;
	    if (packagingType != null) {
	      serializer.serializeValue("packagingType", packagingType);
	    }
	    PDORef<Document> packingList = m_packingList;
	    if (packingList != null) {
	      serializer.serializeValue("packingList", packingList);
	    }
	    String packingSlip = m_packingSlip;
	    if (packingSlip != null) {
	      serializer.serializeValue("packingSlip", packingSlip);
	    }
	    ContentDataList<Reference> references = m_references;
	    serializer.serializeValue("references", references);
	    PDORef<Document> returnSheet = m_returnSheet;
	    if (returnSheet != null) {
	      serializer.serializeValue("returnSheet", returnSheet);
	    }
	    String returnTrackingNumber = m_returnTrackingNumber;
	    if (returnTrackingNumber != null) {
	      serializer.serializeValue("returnTrackingNumber", returnTrackingNumber);
	    }
	    PhysicalDimensions shippingDimensions = m_shippingDimensions;
	    if (shippingDimensions != null) {
	      serializer.serializeValue("shippingDimensions", shippingDimensions);
	    }
	    String shippingLabel = m_shippingLabel;
	    if (shippingLabel != null) {
	      serializer.serializeValue("shippingLabel", shippingLabel);
	    }
	    String trackingIdentifier = m_trackingIdentifier;
	    if (trackingIdentifier != null) {
	      serializer.serializeValue("trackingIdentifier", trackingIdentifier);
	    }
	    TrackAndTraceAlert trackingInfo = m_trackingInfo;
	    if (trackingInfo != null) {
	      serializer.serializeValue("trackingInfo", trackingInfo);
	    }
	    // Superclass properties are written after this class's own, so for a unit whose only set
	    // value is a description the output is description, itemsSet, references, then the
	    // inherited fields.
	    super.serializeToNFON(serializer);
	  }
	  @Override
	  public void toNFON(NFONSerializerAPI serializer)
	    throws IOException
	  {
	    serializer.serializeValue("@type", "n4.metacompany.jobs.FulfillmentUnit");
	    serializeToNFON(serializer);
	  }
	  /**
	   * Called by the no-argument constructor and by the empty-map path of the map constructor;
	   * its body is empty, so calling it sets nothing.
	   */
	  private final void _setupPropertyDefaults() {}
	  /**
	   * Returns the fixed short type name for this class.
	   */
	  @Override
	  protected String getTypeShortName()
	  {
	    return "jobs_fulfillmentunit";
	  }
	}
