/*
 * UniqueInventoryItem is a persistable record for one tracked inventory item. It holds
 * identifiers, a condition, a status, a location, a reference to a QuantityBasedResource, feature
 * values, log entries, a DataBag and a list of references. The collection fields are created with
 * this object as their owner, and the DataBag starts out empty. Construction, cloning,
 * deserializing, equality, observation and NFON output each follow the same list of property
 * names. Static helpers build the collection URI from the current organization context and load
 * items by id. A private static table maps the data and references properties to command class
 * names.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class UniqueInventoryItem extends PersistableDataObject implements HasDataBag, HasReferences, HasMCLocations, SupportsNFON
{
	private static final long serialVersionUID = 201706221755240593L;
	/**
	 * These keys are shared by the deserializing constructor, NFON output, checkProperty,
	 * observation and the command mapping, so they have to stay in step with one another.
	 */
	protected static final String PROPERTY_ASSIGNEDORGASSETID = "assignedOrgAssetId";
	protected static final String PROPERTY_DATA = "data";
	protected static final String PROPERTY_FEATUREVALUES = "featureValues";
	protected static final String PROPERTY_ITEMCONDITION = "itemCondition";
	protected static final String PROPERTY_LOGENTRIES = "logEntries";
	protected static final String PROPERTY_MANUFACTURERID = "manufacturerId";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_RESOURCELOCATION = "resourceLocation";
	protected static final String PROPERTY_RESOURCEOBJREF = "resourceObjRef";
	protected static final String PROPERTY_STATUS = "status";
	protected static final String PROPERTY_UNIQUEID = "uniqueId";
	@NFON_READ
	private String m_assignedOrgAssetId;
	@NFON_READ
	private final ContentDataList<InstantiatedFeatureValue> m_featureValues;
	@NFON_READ
	private ItemCondition m_itemCondition;
	@NFON_READ
	private final ContentDataSet<LogEntryInfo> m_logEntries;
	@NFON_READ
	private String m_manufacturerId;
	@NFON_READ
	private ResourceLocation m_resourceLocation;
	/**
	 * A reference to a QuantityBasedResource rather than the resource itself; cloning shares the
	 * same reference object.
	 */
	@NFON_READ
	private PDORef<QuantityBasedResource> m_resourceObjRef;
	@NFON_READ
	private UniqueInventoryItemStatus m_status;
	@NFON_READ
	private String m_uniqueId;
	@NFON_READ
	private DataBag m_data;
	@NFON_READ
	private final ContentDataList<Reference> m_references;
	private final void _setupPropertyDefaults()
	{
		// The DataBag is the only property with a default, so a newly built item never starts with
		// a null data bag.
		m_data = new DataBag();
	}
	/**
	 * Create a UniqueInventoryItem.
	 */
	public UniqueInventoryItem()
	{
		_setupPropertyDefaults();
		// The three collections are created in the same way by every constructor except the clone
		// and deserializing ones.
		m_featureValues = new ContentDataList<>(this);
		m_logEntries = new ContentDataSet<>(this);
		m_references = new ContentDataList<>(this);
	}
	/**
	 * Create a UniqueInventoryItem with datatypes from parameterlist
	 */
	public UniqueInventoryItem(DataSet<com.n4.framework.metacompany.resources.LogEntryInfo> logEntries, String manufacturerId, com.n4.framework.model.PDORef<com.n4.framework.metacompany.resources.QuantityBasedResource> resourceObjRef, String uniqueId)
	{
		_setupPropertyDefaults();
		m_featureValues = new ContentDataList<>(this);
		m_logEntries = new ContentDataSet<>(this);
		m_references = new ContentDataList<>(this);
		if (logEntries != null)
		{
			// addAll copies the given entries into this item's own set rather than keeping the
			// caller's set.
			m_logEntries.addAll(logEntries);
		}
		if (manufacturerId != null)
		{
			m_manufacturerId = checkProperty(PROPERTY_MANUFACTURERID, m_manufacturerId, manufacturerId);
		}
		if (resourceObjRef != null)
		{
			m_resourceObjRef = checkProperty(PROPERTY_RESOURCEOBJREF, m_resourceObjRef, resourceObjRef);
		}
		if (uniqueId != null)
		{
			m_uniqueId = checkProperty(PROPERTY_UNIQUEID, m_uniqueId, uniqueId);
		}
	}
	/**
	 * Create a UniqueInventoryItem with datatypes from parameterlist
	 */
	public UniqueInventoryItem(String manufacturerId, com.n4.framework.model.PDORef<com.n4.framework.metacompany.resources.QuantityBasedResource> resourceObjRef, String uniqueId)
	{
		_setupPropertyDefaults();
		m_featureValues = new ContentDataList<>(this);
		m_logEntries = new ContentDataSet<>(this);
		m_references = new ContentDataList<>(this);
		if (manufacturerId != null)
		{
			m_manufacturerId = checkProperty(PROPERTY_MANUFACTURERID, m_manufacturerId, manufacturerId);
		}
		if (resourceObjRef != null)
		{
			m_resourceObjRef = checkProperty(PROPERTY_RESOURCEOBJREF, m_resourceObjRef, resourceObjRef);
		}
		if (uniqueId != null)
		{
			m_uniqueId = checkProperty(PROPERTY_UNIQUEID, m_uniqueId, uniqueId);
		}
	}
	/**
	 * @internal Clone constructor
	 */
	protected UniqueInventoryItem(final UniqueInventoryItem source, final int cloneMode)
	{
		super(source, cloneMode);
		// Strings, the condition, the status and resourceObjRef are copied by reference, while
		// location, collections, data bag and references are copied with cloneCopy under the same
		// cloneMode.
		m_assignedOrgAssetId = source.m_assignedOrgAssetId;
		m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, N4Object.cloneCopy(source.m_featureValues, cloneMode));
		m_itemCondition = source.m_itemCondition;
		m_logEntries = checkProperty(PROPERTY_LOGENTRIES, null, N4Object.cloneCopy(source.m_logEntries, cloneMode));
		m_manufacturerId = source.m_manufacturerId;
		m_resourceLocation = checkProperty(PROPERTY_RESOURCELOCATION, null, N4Object.cloneCopy(source.m_resourceLocation, cloneMode));
		m_resourceObjRef = source.m_resourceObjRef;
		m_status = source.m_status;
		m_uniqueId = source.m_uniqueId;
		m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(source.m_data, cloneMode));
		m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, cloneMode));
	}
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new UniqueInventoryItem(this, cloneMode);
	}
	/**
	 * @internal Constructor needed by JSON deserializer.
	 */
	public UniqueInventoryItem(final Map<String, Object> deserializeProperties)
	{
		super(deserializeProperties);
		// An empty map gives the defaults: empty collections, a new DataBag and null for every
		// other field.
		if (deserializeProperties.isEmpty())
		{
			_setupPropertyDefaults();
			m_featureValues = new ContentDataList<>(this);
			m_logEntries = new ContentDataSet<>(this);
			m_references = new ContentDataList<>(this);
			return;
		}
		Object value;
		// Each key is removed after it is read, and a key that is missing leaves its field null,
		// except for the collections and the data bag, which get empty containers.
		value = deserializeProperties.remove(PROPERTY_ASSIGNEDORGASSETID);
		if (value != null)
		{
			m_assignedOrgAssetId = checkProperty(PROPERTY_ASSIGNEDORGASSETID, null, (String)value);
		}
		value = deserializeProperties.remove(PROPERTY_FEATUREVALUES);
		// The object returned by checkProperty is cast to ContentDataList, so the deserialized
		// value has to be a ContentDataList at runtime or the cast throws ClassCastException.
		m_featureValues = value != null ? (ContentDataList<InstantiatedFeatureValue>)checkProperty(PROPERTY_FEATUREVALUES, null, (DataList<InstantiatedFeatureValue>)value)
				: new ContentDataList<>(this);
		value = deserializeProperties.remove(PROPERTY_ITEMCONDITION);
		if (value != null)
		{
			m_itemCondition = checkProperty(PROPERTY_ITEMCONDITION, null, (ItemCondition)value);
		}
		value = deserializeProperties.remove(PROPERTY_LOGENTRIES);
		m_logEntries = value != null ? (ContentDataSet<LogEntryInfo>)checkProperty(PROPERTY_LOGENTRIES, null, (DataSet<LogEntryInfo>)value)
				: new ContentDataSet<>(this);
		value = deserializeProperties.remove(PROPERTY_MANUFACTURERID);
		if (value != null)
		{
			m_manufacturerId = checkProperty(PROPERTY_MANUFACTURERID, null, (String)value);
		}
		value = deserializeProperties.remove(PROPERTY_RESOURCELOCATION);
		if (value != null)
		{
			m_resourceLocation = checkProperty(PROPERTY_RESOURCELOCATION, null, (ResourceLocation)value);
		}
		value = deserializeProperties.remove(PROPERTY_RESOURCEOBJREF);
		if (value != null)
		{
			m_resourceObjRef = checkProperty(PROPERTY_RESOURCEOBJREF, null, (PDORef<QuantityBasedResource>)value);
		}
		value = deserializeProperties.remove(PROPERTY_STATUS);
		if (value != null)
		{
			m_status = checkProperty(PROPERTY_STATUS, null, (UniqueInventoryItemStatus)value);
		}
		value = deserializeProperties.remove(PROPERTY_UNIQUEID);
		if (value != null)
		{
			m_uniqueId = checkProperty(PROPERTY_UNIQUEID, null, (String)value);
		}
		value = deserializeProperties.remove(PROPERTY_DATA);
		if (value != null)
		{
			m_data = checkProperty(PROPERTY_DATA, null, (DataBag)value);
		}
		else
		{
			// A missing data key gives a fresh empty DataBag, the same as the default.
			m_data = new DataBag();
		}
		value = deserializeProperties.remove(PROPERTY_REFERENCES);
		m_references = value != null ? (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)value) : new ContentDataList<>(this);
	}
	@Override
	public boolean strictEquals(final Object value)
	{
		if (this == value)
		{
			return true;
		}
		if (value == null || !(value instanceof UniqueInventoryItem))
		{
			return false;
		}
		// Only a UniqueInventoryItem can be strictly equal; the attribute comparison is done in
		// strict mode.
		return attributesEquals((UniqueInventoryItem)value, true);
	}
	protected boolean attributesEquals(UniqueInventoryItem value, boolean strict)
	{
		// The eleven properties are compared in a fixed order and the first mismatch returns
		// false; the superclass attributes are compared last.
		if (!CompareHelper.strictOrLooseEquals(m_assignedOrgAssetId, value.m_assignedOrgAssetId, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_featureValues, value.m_featureValues, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_itemCondition, value.m_itemCondition, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_logEntries, value.m_logEntries, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_manufacturerId, value.m_manufacturerId, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_resourceLocation, value.m_resourceLocation, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_resourceObjRef, value.m_resourceObjRef, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_status, value.m_status, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_uniqueId, value.m_uniqueId, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_data, value.m_data, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_references, value.m_references, strict))
		{
			return false;
		}
		return super.attributesEquals(value, strict);
	}
	public String getAssignedOrgAssetId()
	{
		return m_assignedOrgAssetId;
	}
	public DataList<InstantiatedFeatureValue> getFeatureValues()
	{
		return m_featureValues;
	}
	public void setItemCondition(ItemCondition value)
	{
		checkImmutable();
		// checkImmutable is called before the value is touched, and the field is written only
		// through the lambda passed to checkAndSetChangedValue.
		checkAndSetChangedValue(PROPERTY_ITEMCONDITION, m_itemCondition, value, propValue -> { m_itemCondition = propValue; });
	}
	public ItemCondition getItemCondition()
	{
		return m_itemCondition;
	}
	/**
	 * The getters return the live collections, not copies, so a caller that changes them changes
	 * this item.
	 */
	public DataSet<LogEntryInfo> getLogEntries()
	{
		return m_logEntries;
	}
	public String getManufacturerId()
	{
		return m_manufacturerId;
	}
	public ResourceLocation getResourceLocation()
	{
		return m_resourceLocation;
	}
	public PDORef<QuantityBasedResource> getResourceObjRef()
	{
		return m_resourceObjRef;
	}
	public UniqueInventoryItemStatus getStatus()
	{
		return m_status;
	}
	public String getUniqueId()
	{
		return m_uniqueId;
	}
	@Override
	public DataBag getData()
	{
		return m_data;
	}
	@Override
	public DataList<Reference> getReferences()
	{
		return m_references;
	}
	@Override
	protected void observingChanged(final boolean observing)
	{
		// Only the nested objects are registered for observation; the string, enum and reference
		// fields are not.
		checkForObserving(observing, PROPERTY_FEATUREVALUES, m_featureValues);
		checkForObserving(observing, PROPERTY_LOGENTRIES, m_logEntries);
		checkForObserving(observing, PROPERTY_RESOURCELOCATION, m_resourceLocation);
		checkForObserving(observing, PROPERTY_DATA, m_data);
		checkForObserving(observing, PROPERTY_REFERENCES, m_references);
		super.observingChanged(observing);
	}
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Both display builders run a transformation chosen by name, the class name followed by a
		// suffix, and cast the result.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.UniqueInventoryItem##DisplayInfo", this, true, null);
	}
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.UniqueInventoryItem##DisplayObject", this, true, null);
	}
	@Override
	public PDORef<UniqueInventoryItem> getDOReference(final boolean copyDisplayInfo)
	{
		// The reference is always built as UniqueInventoryItemDORef, which is what lets the typed
		// variant below cast the same call's result.
		return _getDOReference(UniqueInventoryItemDORef.class, copyDisplayInfo);
	}
	public UniqueInventoryItemDORef getUniqueInventoryItemDOReference(final boolean copyDisplayInfo)
	{
		return (UniqueInventoryItemDORef)_getDOReference(UniqueInventoryItemDORef.class, copyDisplayInfo);
	}
	@Override
	public N4URI getTargetURI()
	{
		// The URI combines the organization space, this item's space organization, the type short
		// name and its id.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_uniqueinventoryitem", getID());
	}
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_uniqueinventoryitem";
	}
	public static Promise<UniqueInventoryItem, ?> loadByID(String id)
	{
		// The id is resolved against the collection URI of the current organization, so loading
		// depends on that context being set.
		return PersistableDataObject._loadByID(getN4URI(), id);
	}
	@Override
	protected String getTypeShortName()
	{
		// The same short name appears in getTargetURI and getN4URI.
		return "resources_uniqueinventoryitem";
	}
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Nullable fields are written only when set, whereas featureValues, logEntries and
		// references are always written.
		if (m_assignedOrgAssetId != null)
		{
			serializer.serializeValue(PROPERTY_ASSIGNEDORGASSETID, m_assignedOrgAssetId);
		}
		serializer.serializeValue(PROPERTY_FEATUREVALUES, m_featureValues);
		if (m_itemCondition != null)
		{
			serializer.serializeValue(PROPERTY_ITEMCONDITION, m_itemCondition);
		}
		serializer.serializeValue(PROPERTY_LOGENTRIES, m_logEntries);
		if (m_manufacturerId != null)
		{
			serializer.serializeValue(PROPERTY_MANUFACTURERID, m_manufacturerId);
		}
		if (m_resourceLocation != null)
		{
			serializer.serializeValue(PROPERTY_RESOURCELOCATION, m_resourceLocation);
		}
		if (m_resourceObjRef != null)
		{
			serializer.serializeValue(PROPERTY_RESOURCEOBJREF, m_resourceObjRef);
		}
		if (m_status != null)
		{
			serializer.serializeValue(PROPERTY_STATUS, m_status);
		}
		if (m_uniqueId != null)
		{
			serializer.serializeValue(PROPERTY_UNIQUEID, m_uniqueId);
		}
		if (m_data != null)
		{
			serializer.serializeValue(PROPERTY_DATA, m_data);
		}
		serializer.serializeValue(PROPERTY_REFERENCES, m_references);
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag comes first, then this class's fields, then the superclass fields.
		serializer.serializeValue("@type", "n4.metacompany.resources.UniqueInventoryItem");
		serializeToNFON(serializer);
	}
	private static Mapping getClassCommandMappings()
	{
		// The data property maps a value change to a DataBagModificationCommand carrying the
		// change set as changes. The references property maps to three command groups, one per
		// array in order: update with a path parameter named reference, add with a path parameter
		// named references, and remove with a reference-path parameter named references.
		return new Mapping(new MappingEntry[] {
				new MappingEntry(PROPERTY_DATA,
						new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.CHANGESET, "changes") },
														MappingCommandHint.UNIQUEINVENTORYITEM_UPDATEDATABAG,
														PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) },
										null, null) }),
				new MappingEntry(PROPERTY_REFERENCES,
						new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.COLLECTION,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.UpdateReferenceCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
																		"reference") },
														MappingCommandHint.UNIQUEINVENTORYITEM_UPDATEREFERENCE,
														PersistenceOperation.OTHER, true, false, "updateReference", false,
														null, null)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
																		"references") },
														MappingCommandHint.UNIQUEINVENTORYITEM_ADDREFERENCES,
														PersistenceOperation.OTHER, true, false, "addReferences", true, null,
														null) },
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,
																		"references") },
														MappingCommandHint.UNIQUEINVENTORYITEM_REMOVEREFERENCES,
														PersistenceOperation.OTHER, true, false, "removeReferences", true,
														null, null) }) }) });
	}
}
