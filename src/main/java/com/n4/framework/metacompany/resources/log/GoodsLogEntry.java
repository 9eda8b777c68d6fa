/*
 * Holds the data of an inventory log entry: quantity, monetary value, lot, storage locations,
 * reason, parties, condition, feature values and links to other entries, on top of the shared log
 * entry base. Instances are built empty, from a quantity and type, from a construction map that is
 * consumed key by key, or by cloning. Scalar properties change through setters that call
 * checkImmutable and then report the change under the matching property name constant, while the
 * three collections are changed in place through their getters. Five nested values are both cloned
 * on copy and registered for observation. The class also writes itself to NFON, resolves its URI
 * and references, builds queueable commands for its editable properties, and maps property paths
 * to the commands that change them.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceLocation;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends LogEntry: equality, observation and serialization handle the twenty properties declared
 * here and then delegate to the superclass, while every constructor delegates to the superclass
 * before setting its own fields.
 */
public class GoodsLogEntry extends LogEntry implements SupportsNFON
{

	private final static long                         serialVersionUID                           = 20200304115545590L;

	/**
	 * Property names shared by the construction-map constructor, the setters' change reports,
	 * observation registration and NFON serialization. Renaming one changes the key in all of
	 * these at once, so a construction map still using the old key would leave that entry unread
	 * in the map.
	 */
	protected final static String                     PROPERTY_ARTICLEID                       = "articleID";
	protected final static String                     PROPERTY_ASSIGNTO                        = "assignTo";
	protected final static String                     PROPERTY_CUSTOMREASON                    = "customReason";
	protected final static String                     PROPERTY_EFFECTIVEON                     = "effectiveOn";
	protected final static String                     PROPERTY_FEATUREVALUESFORUNIQUEINVENTORYITEMS = "featureValuesForUniqueInventoryItems";
	protected final static String                     PROPERTY_ITEMCONDITION                   = "itemCondition";
	protected final static String                     PROPERTY_LINKEDENTRIES                   = "linkedEntries";
	protected final static String                     PROPERTY_LOCATION                        = "location";
	protected final static String                     PROPERTY_LOT                             = "lot";
	protected final static String                     PROPERTY_MANUFACTURERIDS                 = "manufacturerIds";
	protected final static String                     PROPERTY_MONETARYVALUE                   = "monetaryValue";
	protected final static String                     PROPERTY_QUANTITY                        = "quantity";
	protected final static String                     PROPERTY_REASON                          = "reason";
	protected final static String                     PROPERTY_RECIPIENTORSENDER               = "recipientOrSender";
	protected final static String                     PROPERTY_RECORDEDBY                      = "recordedBy";
	protected final static String                     PROPERTY_RELATEDTO                       = "relatedTo";
	protected final static String                     PROPERTY_RESOURCELOCATION                = "resourceLocation";
	protected final static String                     PROPERTY_RESOURCENAME                    = "resourceName";
	protected final static String                     PROPERTY_STORAGELOCATION                 = "storageLocation";
	protected final static String                     PROPERTY_TYPE                            = "type";

	/**
	 * Lists four mapping hints: the update, set-quantity, set-monetary-value and
	 * set-storage-location hints that also appear in the definitions built by
	 * getClassCommandMappings.
	 */
	private final static MappingCommandHint[]         classDirectPathForMappings                 = { MappingCommandHint.GOODSLOGENTRY_UPDATEGOODSLOGENTRY,
			MappingCommandHint.GOODSLOGENTRY_SETQUANTITY, MappingCommandHint.GOODSLOGENTRY_SETMONETARYVALUE, MappingCommandHint.GOODSLOGENTRY_SETSTORAGELOCATION };

	/**
	 * Qualified command#method names allowed as secondary commands under the set-storage-location
	 * primary command. The same array is handed to getSetStorageLocationCommand and to the
	 * storageLocation mapping entry, so both describe the same set of secondary commands.
	 */
	protected final static String[]                   s_allowedSecondaryCommands_setStorageLocation = { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };

	/**
	 * Default values keyed by property name, for billingStatus and status, neither of which is
	 * declared in this class; the map is filled once by the static initializer when the class
	 * loads.
	 */
	private final static Map<String, Object>          s_platformDefaultValues                    = new HashMap<String, Object>();

	/**
	 * Keyed by string, each value a list of feature values. Final and never replaced after
	 * construction, so callers change it through the instance that
	 * getFeatureValuesForUniqueInventoryItems returns.
	 */
	@NFON_READ
	private final DataMap<String, DataList<InstantiatedFeatureValue>> m_featureValuesForUniqueInventoryItems;
	/**
	 * Like the feature value map and the manufacturer id list, this final collection is assigned
	 * in every constructor: empty by default, taken from the construction map when present, or
	 * passed through cloneCopy when cloning. It has no setter.
	 */
	@NFON_READ
	private final DataList<PDORef<GoodsLogEntry>>     m_linkedEntries;
	@NFON_READ
	private final DataList<String>                    m_manufacturerIds;
	@NFON_READ
	private String                                    m_articleID;
	/**
	 * May reference any persistable object type; the same wildcard bound is repeated in its
	 * setter, getter, the construction-map cast and the parameters of
	 * getUpdateGoodsLogEntryCommand.
	 */
	@NFON_READ
	private PDORef<?   extends PersistableDataObject> m_assignTo;
	@NFON_READ
	private String                                    m_customReason;
	/**
	 * One of five fields, together with resourceLocation and the three collections, that the clone
	 * constructor passes through cloneCopy and that observingChanged registers; all other fields
	 * are shared by reference between an entry and its clone.
	 */
	@NFON_READ
	private DateTime                                  m_effectiveOn;
	@NFON_READ
	private ItemCondition                             m_itemCondition;
	/**
	 * A plain storage location reference, separate from m_storageLocation, which has its own
	 * command builder and mapping entry.
	 */
	@NFON_READ
	private PDORef<StorageLocation>                   m_location;
	@NFON_READ
	private PDORef<Lot>                               m_lot;
	@NFON_READ
	private Money                                     m_monetaryValue;
	/**
	 * Set by the two-argument constructor when a non-null quantity is given; its type argument is
	 * left open here, so any Quantity is accepted.
	 */
	@NFON_READ
	private Quantity< ? >                             m_quantity;
	@NFON_READ
	private StockChangeReason                         m_reason;
	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_recipientOrSender;
	@NFON_READ
	private PDORef<IndividualContact>                 m_recordedBy;
	/**
	 * A single reference to another entry, kept apart from the list in m_linkedEntries; the clone
	 * constructor assigns it by reference.
	 */
	@NFON_READ
	private PDORef<GoodsLogEntry>                     m_relatedTo;
	@NFON_READ
	private ResourceLocation                          m_resourceLocation;
	@NFON_READ
	private String                                    m_resourceName;
	/**
	 * Changed either through setStorageLocation or by the command from
	 * getSetStorageLocationCommand, whose dynamic apply parameter targets the path
	 * THIS.storageLocation.
	 */
	@NFON_READ
	private IDORef<QuantityBasedResource, ResourceStorageLocation> m_storageLocation;
	@NFON_READ
	private GoodsLogEntryType                         m_type;

	/**
	 * Explicit default constructor
	 */
	public GoodsLogEntry()
	{
		super();
		this._setupPropertyDefaults();
		// The three final fields must be assigned in every constructor, so they start as new empty
		// instances here, while every other property stays null.
		this.m_featureValuesForUniqueInventoryItems = new DataMap<String, DataList<InstantiatedFeatureValue>>();
		this.m_linkedEntries                        = new DataList<PDORef<GoodsLogEntry>>();
		this.m_manufacturerIds                      = new DataList<String>();
	}

	/**
	 * Creates an entry with the given quantity and type; <code>null</code> values are left unset.
	 */
	public GoodsLogEntry(Quantity<?> quantity, GoodsLogEntryType type)
	{
		super();
		this._setupPropertyDefaults();
		this.m_featureValuesForUniqueInventoryItems = new DataMap<String, DataList<InstantiatedFeatureValue>>();
		this.m_linkedEntries                        = new DataList<PDORef<GoodsLogEntry>>();
		this.m_manufacturerIds                      = new DataList<String>();
		// A null argument skips checkProperty entirely, so new GoodsLogEntry(null, null) ends in
		// the same state as the default constructor. The old value handed to checkProperty is the
		// field itself, still null at this point.
		if (quantity != null )
			this.m_quantity        = checkProperty("quantity", this.m_quantity, quantity);
		if (type != null )
			this.m_type            = checkProperty("type", this.m_type, type);
	}

	/**
	 * Internal clone constructor.
	 *
	 * @param source the source object for the new instance.
	 * @param copyDepth the copy depth used for cloning the nested values.
	 */
	protected GoodsLogEntry(GoodsLogEntry source, int copyDepth)
	{
		super(source, copyDepth);

		// copyDepth is also passed to the superclass constructor. Most properties below are
		// assigned by reference, so the clone and the source share those objects; only
		// effectiveOn, the three collections and resourceLocation go through N4Object.cloneCopy
		// with copyDepth.
		this.m_articleID                            = source.m_articleID;
		this.m_assignTo                             = source.m_assignTo;
		this.m_customReason                         = source.m_customReason;
		// checkProperty receives null as the old value because this field is still unset in the
		// new instance; the same holds for each cloned value below.
		this.m_effectiveOn                          = checkProperty("effectiveOn", null, N4Object.cloneCopy(source.m_effectiveOn, copyDepth));
		this.m_featureValuesForUniqueInventoryItems = checkProperty("featureValuesForUniqueInventoryItems", null, N4Object.cloneCopy(source.m_featureValuesForUniqueInventoryItems, copyDepth));
		this.m_itemCondition                        = source.m_itemCondition;
		this.m_linkedEntries                        = checkProperty("linkedEntries", null, N4Object.cloneCopy(source.m_linkedEntries, copyDepth));
		this.m_location                             = source.m_location;
		this.m_lot                                  = source.m_lot;
		this.m_manufacturerIds                      = checkProperty("manufacturerIds", null, N4Object.cloneCopy(source.m_manufacturerIds, copyDepth));
		this.m_monetaryValue                        = source.m_monetaryValue;
		this.m_quantity                             = source.m_quantity;
		this.m_reason                               = source.m_reason;
		this.m_recipientOrSender                    = source.m_recipientOrSender;
		this.m_recordedBy                           = source.m_recordedBy;
		this.m_relatedTo                            = source.m_relatedTo;
		this.m_resourceLocation                     = checkProperty("resourceLocation", null, N4Object.cloneCopy(source.m_resourceLocation, copyDepth));
		this.m_resourceName                         = source.m_resourceName;
		this.m_storageLocation                      = source.m_storageLocation;
		this.m_type                                 = source.m_type;
	}

	/**
	 * @see N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int copyDepth)
	{
		// Reached through N4Object's cloning; a subclass has to override it as well, or its clones
		// come out as plain GoodsLogEntry instances without the subclass fields.
		return new GoodsLogEntry(this, copyDepth);
	}

	/**
	 * Creates an instance from a construction map; consumed properties are removed from the map.
	 */
	@SuppressWarnings("unchecked")
	public GoodsLogEntry(Map<String, Object> constructionMap)
	{
		// The superclass constructor sees the map first; the empty check below tests the map as it
		// stands after that call.
		super(constructionMap);
		// An empty map yields the same state as the default constructor: fresh empty collections
		// and null everywhere else.
		if(constructionMap.isEmpty())
		{
			this._setupPropertyDefaults();
			this.m_featureValuesForUniqueInventoryItems = new DataMap<String, DataList<InstantiatedFeatureValue>>();
			this.m_linkedEntries                        = new DataList<PDORef<GoodsLogEntry>>();
			this.m_manufacturerIds                      = new DataList<String>();
			return;
		}
		Object tmp = null;

		// Each key is removed as it is read, so any key still in the map afterwards was not read
		// by this constructor. A value of the wrong class fails its cast with ClassCastException;
		// casts to parameterized types such as PDORef or DataList check only the raw class.
		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_ARTICLEID);
		if(tmp != null)
		{
			this.m_articleID                            = checkProperty("articleID", null, (String) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_ASSIGNTO);
		if(tmp != null)
		{
			this.m_assignTo                             = checkProperty("assignTo", null, (PDORef<?   extends PersistableDataObject>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_CUSTOMREASON);
		if(tmp != null)
		{
			this.m_customReason                         = checkProperty("customReason", null, (String) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_EFFECTIVEON);
		if(tmp != null)
		{
			this.m_effectiveOn                          = checkProperty("effectiveOn", null, (DateTime) tmp);
		}

		// An absent or null collection key falls back to a new empty instance, so the final
		// collections are always assigned. For example, a map holding only quantity gives a set
		// m_quantity, three empty collections and null in every other field of this class.
		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_FEATUREVALUESFORUNIQUEINVENTORYITEMS);
		if(tmp != null)
		{
			this.m_featureValuesForUniqueInventoryItems = checkProperty("featureValuesForUniqueInventoryItems", null, (DataMap<String, DataList<InstantiatedFeatureValue>>) tmp);
		}
		else
			this.m_featureValuesForUniqueInventoryItems = new DataMap<String, DataList<InstantiatedFeatureValue>>();

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_ITEMCONDITION);
		if(tmp != null)
		{
			this.m_itemCondition                        = checkProperty("itemCondition", null, (ItemCondition) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_LINKEDENTRIES);
		if(tmp != null)
		{
			this.m_linkedEntries                        = checkProperty("linkedEntries", null, (DataList<PDORef<GoodsLogEntry>>) tmp);
		}
		else
			this.m_linkedEntries                        = new DataList<PDORef<GoodsLogEntry>>();

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_LOCATION);
		if(tmp != null)
		{
			this.m_location                             = checkProperty("location", null, (PDORef<StorageLocation>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_LOT);
		if(tmp != null)
		{
			this.m_lot                                  = checkProperty("lot", null, (PDORef<Lot>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_MANUFACTURERIDS);
		if(tmp != null)
		{
			this.m_manufacturerIds                      = checkProperty("manufacturerIds", null, (DataList<String>) tmp);
		}
		else
			this.m_manufacturerIds                      = new DataList<String>();

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_MONETARYVALUE);
		if(tmp != null)
		{
			this.m_monetaryValue                        = checkProperty("monetaryValue", null, (Money) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_QUANTITY);
		if(tmp != null)
		{
			this.m_quantity                             = checkProperty("quantity", null, (Quantity< ? >) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_REASON);
		if(tmp != null)
		{
			this.m_reason                               = checkProperty("reason", null, (StockChangeReason) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_RECIPIENTORSENDER);
		if(tmp != null)
		{
			this.m_recipientOrSender                    = checkProperty("recipientOrSender", null, (IDORef<IndividualContact, ProfessionalIdentity>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_RECORDEDBY);
		if(tmp != null)
		{
			this.m_recordedBy                           = checkProperty("recordedBy", null, (PDORef<IndividualContact>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_RELATEDTO);
		if(tmp != null)
		{
			this.m_relatedTo                            = checkProperty("relatedTo", null, (PDORef<GoodsLogEntry>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_RESOURCELOCATION);
		if(tmp != null)
		{
			this.m_resourceLocation                     = checkProperty("resourceLocation", null, (ResourceLocation) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_RESOURCENAME);
		if(tmp != null)
		{
			this.m_resourceName                         = checkProperty("resourceName", null, (String) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_STORAGELOCATION);
		if(tmp != null)
		{
			this.m_storageLocation                      = checkProperty("storageLocation", null, (IDORef<QuantityBasedResource, ResourceStorageLocation>) tmp);
		}

		tmp = constructionMap.remove(GoodsLogEntry.PROPERTY_TYPE);
		if(tmp != null)
		{
			this.m_type                                 = checkProperty("type", null, (GoodsLogEntryType) tmp);
		}

	}

	/**
	 * @see N4Object#strictEquals(Object)
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		// Identity returns true at once; a null or non-GoodsLogEntry argument returns false.
		// Because instanceof also accepts subclasses, a subclass instance can compare equal here
		// when every field compared by this class and its superclasses matches.
		if(this == other)
			return true;
		if(other == null || !(other instanceof GoodsLogEntry))
			return false;
		return this.attributesEquals((GoodsLogEntry) other, true);
	}

	/**
	 * Checks whether all attribute values of the given instance equal that of this instance.
	 *
	 * @param other the instance to compare.
	 * @param strict if <code>true</code>, the comparison is done strict, else a more loose comparison is done.
	 * @return <code>true</code> if all attribute values of both objects equal, <code>false</code> else.
	 */
	protected boolean attributesEquals(GoodsLogEntry other, boolean strict)
	{
		// Compares the twenty fields declared here in a fixed order and returns false at the first
		// mismatch, so super.attributesEquals runs only when all of them match. With strict false,
		// CompareHelper applies its looser comparison to every field in turn.
		if(!CompareHelper.strictOrLooseEquals(this.m_articleID, other.m_articleID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_assignTo, other.m_assignTo, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_customReason, other.m_customReason, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_effectiveOn, other.m_effectiveOn, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_featureValuesForUniqueInventoryItems, other.m_featureValuesForUniqueInventoryItems, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_itemCondition, other.m_itemCondition, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_linkedEntries, other.m_linkedEntries, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_location, other.m_location, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_lot, other.m_lot, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_manufacturerIds, other.m_manufacturerIds, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_monetaryValue, other.m_monetaryValue, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_quantity, other.m_quantity, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_reason, other.m_reason, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_recipientOrSender, other.m_recipientOrSender, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_recordedBy, other.m_recordedBy, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_relatedTo, other.m_relatedTo, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceLocation, other.m_resourceLocation, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceName, other.m_resourceName, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_storageLocation, other.m_storageLocation, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strict)) return false;

		return super.attributesEquals(other, strict);
	}

	/**
	 * Setters never write the field themselves: after checkImmutable, the assignment is handed as
	 * a lambda to checkAndSetChangedValue together with the property name and the old and new
	 * value, so that call decides whether and when the field changes.
	 */
	public void setArticleID(String value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_ARTICLEID, this.m_articleID, value, v -> this.m_articleID = v );
	}

	public String getArticleID()
	{
		return this.m_articleID;
	}

	public void setAssignTo(PDORef<?   extends PersistableDataObject> value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_ASSIGNTO, this.m_assignTo, value, v -> this.m_assignTo = v );
	}

	public PDORef<?   extends PersistableDataObject> getAssignTo()
	{
		return this.m_assignTo;
	}

	public void setCustomReason(String value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_CUSTOMREASON, this.m_customReason, value, v -> this.m_customReason = v );
	}

	public String getCustomReason()
	{
		return this.m_customReason;
	}

	public void setEffectiveOn(DateTime value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_EFFECTIVEON, this.m_effectiveOn, value, v -> this.m_effectiveOn = v );
	}

	public DateTime getEffectiveOn()
	{
		return this.m_effectiveOn;
	}

	/**
	 * @return the feature values for unique inventory items
	 */
	public DataMap<String, DataList<InstantiatedFeatureValue>> getFeatureValuesForUniqueInventoryItems()
	{
		// Returns the live map held in the final field; changes made through it alter this entry
		// directly, without any setter or checkImmutable call.
		return this.m_featureValuesForUniqueInventoryItems;
	}

	public void setItemCondition(ItemCondition value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_ITEMCONDITION, this.m_itemCondition, value, v -> this.m_itemCondition = v );
	}

	public ItemCondition getItemCondition()
	{
		return this.m_itemCondition;
	}

	/**
	 * @return a list of linked GoodsLogEntry
	 */
	public DataList<PDORef<GoodsLogEntry>> getLinkedEntries()
	{
		// Returns the live list of references to other entries; adding or removing through it
		// changes this entry in place.
		return this.m_linkedEntries;
	}

	public void setLocation(PDORef<StorageLocation> value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_LOCATION, this.m_location, value, v -> this.m_location = v );
	}

	public PDORef<StorageLocation> getLocation()
	{
		return this.m_location;
	}

	public void setLot(PDORef<Lot> value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_LOT, this.m_lot, value, v -> this.m_lot = v );
	}

	public PDORef<Lot> getLot()
	{
		return this.m_lot;
	}

	public DataList<String> getManufacturerIds()
	{
		// Returns the live list; the set-quantity and change-status command builders take their
		// own manufacturer id list as a parameter rather than reading this one.
		return this.m_manufacturerIds;
	}

	public void setMonetaryValue(Money value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_MONETARYVALUE, this.m_monetaryValue, value, v -> this.m_monetaryValue = v );
	}

	public Money getMonetaryValue()
	{
		return this.m_monetaryValue;
	}

	public void setQuantity(Quantity< ? > value)
	{
		this.checkImmutable();
		// Writes the field directly; getSetQuantityCommand instead builds a queued command that
		// carries the new quantity together with a manufacturer id list.
		this.checkAndSetChangedValue(PROPERTY_QUANTITY, this.m_quantity, value, v -> this.m_quantity = v );
	}

	public Quantity< ? > getQuantity()
	{
		return this.m_quantity;
	}

	public void setReason(StockChangeReason value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_REASON, this.m_reason, value, v -> this.m_reason = v );
	}

	public StockChangeReason getReason()
	{
		return this.m_reason;
	}

	public void setRecipientOrSender(IDORef<IndividualContact, ProfessionalIdentity> value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_RECIPIENTORSENDER, this.m_recipientOrSender, value, v -> this.m_recipientOrSender = v );
	}

	public IDORef<IndividualContact, ProfessionalIdentity> getRecipientOrSender()
	{
		return this.m_recipientOrSender;
	}

	public void setRecordedBy(PDORef<IndividualContact> value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_RECORDEDBY, this.m_recordedBy, value, v -> this.m_recordedBy = v );
	}

	public PDORef<IndividualContact> getRecordedBy()
	{
		return this.m_recordedBy;
	}

	public void setRelatedTo(PDORef<GoodsLogEntry> value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_RELATEDTO, this.m_relatedTo, value, v -> this.m_relatedTo = v );
	}

	public PDORef<GoodsLogEntry> getRelatedTo()
	{
		return this.m_relatedTo;
	}

	public void setResourceLocation(ResourceLocation value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_RESOURCELOCATION, this.m_resourceLocation, value, v -> this.m_resourceLocation = v );
	}

	public ResourceLocation getResourceLocation()
	{
		return this.m_resourceLocation;
	}

	public void setResourceName(String value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_RESOURCENAME, this.m_resourceName, value, v -> this.m_resourceName = v );
	}

	public String getResourceName()
	{
		return this.m_resourceName;
	}

	public void setStorageLocation(IDORef<QuantityBasedResource, ResourceStorageLocation> value)
	{
		this.checkImmutable();
		// Writes the field directly, whereas getSetStorageLocationCommand builds a primary command
		// carrying the reference under the key storageLocationRef.
		this.checkAndSetChangedValue(PROPERTY_STORAGELOCATION, this.m_storageLocation, value, v -> this.m_storageLocation = v );
	}

	public IDORef<QuantityBasedResource, ResourceStorageLocation> getStorageLocation()
	{
		return this.m_storageLocation;
	}

	public void setType(GoodsLogEntryType value)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, value, v -> this.m_type = v );
	}

	public GoodsLogEntryType getType()
	{
		return this.m_type;
	}

	/**
	 * Registers or unregisters the observing callbacks for the observable attributes.
	 *
	 * @param register <code>true</code> to register the callbacks, <code>false</code> to unregister them.
	 * @see LogEntry#observingChanged(boolean)
	 */
	@Override
	protected void observingChanged(boolean register)
	{
		// Registers or unregisters exactly the five values the clone constructor passes through
		// cloneCopy, each with its property name and the instance the field holds at this moment;
		// superclass observation runs last.
		this.checkForObserving(register, PROPERTY_EFFECTIVEON, this.m_effectiveOn);
		this.checkForObserving(register, PROPERTY_FEATUREVALUESFORUNIQUEINVENTORYITEMS, this.m_featureValuesForUniqueInventoryItems);
		this.checkForObserving(register, PROPERTY_LINKEDENTRIES, this.m_linkedEntries);
		this.checkForObserving(register, PROPERTY_MANUFACTURERIDS, this.m_manufacturerIds);
		this.checkForObserving(register, PROPERTY_RESOURCELOCATION, this.m_resourceLocation);
		super.observingChanged(register);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Builds the display info through the transform named for this class and casts the result;
		// a transform returning another type would fail the cast with ClassCastException.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.log.GoodsLogEntry##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same transform path as _createDisplayInfo, under the DisplayObject transform name.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.log.GoodsLogEntry##DisplayObject", this, true, null);
	}

	/**
	 * Command to update a goods log entry's monetary value.
	 *
	 * @param monetaryValue new monetary value of the goods log entry.
	 * @return the queue command to set the new value.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMonetaryValueCommand( Money monetaryValue)
	{
		// The params map carries the value under monetaryValue, the same name as the PATH
		// parameter in the monetaryValue mapping entry. One apply parameter with flag 128 wraps
		// that same value; unlike getUpdateGoodsLogEntryCommand, this builder passes false as the
		// boolean argument.
		Map<String, Object> _params = new HashMap<String, Object>();
		_params.put("monetaryValue", monetaryValue);

		BatchableQueueableCommand<Void, Void> _command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.log.commands.SetMonetaryValueCommand", PersistenceOperation.OTHER, "setMonetaryValue", false, _params);
		_command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, monetaryValue)
		});
		return _command;
	}
	
	/**
	 * Command to change the quantity of a goods log entry.
	 *
	 * @param quantity quantity to set.
	 * @param manufacturerIds list of manufacturer ids.
	 * @return the queue command to set the new quantity.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetQuantityCommand( Quantity<?> quantity, DataList<String> manufacturerIds)
	{
		// Returns a secondary batch command, unlike the batchable monetary value and update
		// commands. quantity and manufacturerIds each get one apply parameter with flag 128, in
		// the same order as their params map entries.
		Map<String, Object> _params = new HashMap<String, Object>();
		_params.put("quantity", quantity);
		_params.put("manufacturerIds", manufacturerIds);

		SecondaryBatchQueueCommand<Void, Void> _command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.log.commands.SetQuantityCommand", PersistenceOperation.OTHER, "setQuantity", false, _params);
		_command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, quantity)
				,new ApplyCommandParameter(128, null, manufacturerIds)
		});
		return _command;
	}
	
	/**
	 * Command to update a goods log entry.
	 *
	 * @param description description of the log entry.
	 * @param effectiveOn date and time when the log entry becomes effective.
	 * @param assignTo reference to the assigned object.
	 * @param recipientOrSender reference to the recipient or sender.
	 * @return the queue command to update the goods log entry.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateGoodsLogEntryCommand( String description, DateTime effectiveOn, PDORef<?   extends PersistableDataObject> assignTo, IDORef<IndividualContact, ProfessionalIdentity> recipientOrSender)
	{
		// Bundles four values, description among them although description is not a field of this
		// class. Unlike the other builders it passes true as the boolean argument and sets no
		// apply parameters. Null arguments are stored in the HashMap as null values.
		Map<String, Object> _params = new HashMap<String, Object>();
		_params.put("description", description);
		_params.put("effectiveOn", effectiveOn);
		_params.put("assignTo", assignTo);
		_params.put("recipientOrSender", recipientOrSender);

		BatchableQueueableCommand<Void, Void> _command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.log.commands.UpdateGoodsLogEntryCommand", PersistenceOperation.OTHER, "updateGoodsLogEntry", true, _params);
		return _command;
	}
	
	/**
	 * Command to change the storage location of a goods log entry.
	 *
	 * @param storageLocationRef the used storage location ref
	 * @return the queue command to set the storage location.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetStorageLocationCommand(IDORef<QuantityBasedResource, ResourceStorageLocation> storageLocationRef)
	{
		// The params key storageLocationRef matches the PATH parameter of the storageLocation
		// mapping entry. Besides the flag-128 parameter holding the value, a dynamic parameter
		// with flag 256 ties the path THIS.storageLocation to that same key, and the primary
		// command receives the allowed secondary command list.
		Map<String, Object> _params = new HashMap<String, Object>();
		_params.put("storageLocationRef", storageLocationRef);

		PrimaryBatchQueueCommand<Void, Void> _command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.log.commands.GoodsLogEntrySetStorageLocationCommand", PersistenceOperation.OTHER, "setStorageLocation", false, _params, s_allowedSecondaryCommands_setStorageLocation);
		_command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, storageLocationRef)
				,ApplyCommandParameter.withDynamicValue(256, "THIS.storageLocation", "storageLocationRef")
		});
		return _command;
	}
	
	/**
	 * Command to change the status of a goods log entry.
	 *
	 * @param status new status to set.
	 * @param manufacturerIds list of manufacturer ids.
	 * @return the queue command to set the new status.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getChangeGoodsLogEntryStatusCommand( LogEntryStatus status, DataList<String> manufacturerIds)
	{
		// status is not a field declared here; like the quantity command, both values get flag-128
		// apply parameters in params map order, and the result is a secondary batch command.
		Map<String, Object> _params = new HashMap<String, Object>();
		_params.put("status", status);
		_params.put("manufacturerIds", manufacturerIds);

		SecondaryBatchQueueCommand<Void, Void> _command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand", PersistenceOperation.OTHER, "changeGoodsLogEntryStatus", false, _params);
		_command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, status)
				,new ApplyCommandParameter(128, null, manufacturerIds)
		});
		return _command;
	}
	
	/**
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return a reference to this object.
	 * @see com.n4.framework.model.PersistableDataObject#getDOReference(boolean)
	 */
	@Override
	public PDORef<GoodsLogEntry> getDOReference(boolean copyDisplayInfo)
	{
		// Both reference getters go through _getDOReference with GoodsLogEntryDORef.class; this
		// one returns it under the PDORef type the override requires, and the next one casts the
		// same result to GoodsLogEntryDORef.
		return this._getDOReference(GoodsLogEntryDORef.class, copyDisplayInfo);
	}

	public GoodsLogEntryDORef getGoodsLogEntryDOReference(boolean copyDisplayInfo)
	{
		return (GoodsLogEntryDORef) this._getDOReference(GoodsLogEntryDORef.class, copyDisplayInfo);
	}

	/**
	 * @see N4Object#getTargetURI()
	 */
	@Override
	public N4URI getTargetURI()
	{
		// Uses this entry's own organization and ID with the short name also returned by
		// getTypeShortName, whereas the static getN4URI reads the current organization context
		// instead.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "resources_logentry_inventory", this.getID());
	}

	/**
	 * @return the string N4URI
	 */
	public static String getN4URI()
	{
		return "n4://organization:"+ N4Environment.getCurrentOrganizationContext()+"/"+"resources_logentry_inventory";
	}

	/**
	 * Helper method to retrieve an existing object of this type by its ID.
	 * @param id the ID of the object to load.
	 * @return the promise which resolves the loaded object instance.
	 */
	public static Promise<GoodsLogEntry, ?> loadByID(String id)
	{
		// The lookup URI comes from getN4URI, so it depends on the organization context current at
		// call time rather than on any entry's own organization.
		return PersistableDataObject._loadByID(GoodsLogEntry.getN4URI(), id);
	}

	/**
	 * @see SupportsNFON#serializeToNFON(SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		// Each field is read into a local once before writing, and a null scalar property is left
		// out of the output entirely.
		String articleID = this.m_articleID;
		if(articleID != null)
			s.serializeValue(PROPERTY_ARTICLEID, articleID);
		PDORef<?   extends PersistableDataObject> assignTo = this.m_assignTo;
		if(assignTo != null)
			s.serializeValue(PROPERTY_ASSIGNTO, assignTo);
		String customReason = this.m_customReason;
		if(customReason != null)
			s.serializeValue(PROPERTY_CUSTOMREASON, customReason);
		DateTime effectiveOn = this.m_effectiveOn;
		if(effectiveOn != null)
			s.serializeValue(PROPERTY_EFFECTIVEON, effectiveOn);
		// The three collections are written without a null check, so their keys are written even
		// when the collections hold no elements.
		DataMap<String, DataList<InstantiatedFeatureValue>> featureValues = this.m_featureValuesForUniqueInventoryItems;
		s.serializeValue(PROPERTY_FEATUREVALUESFORUNIQUEINVENTORYITEMS, featureValues);
		ItemCondition itemCondition = this.m_itemCondition;
		if(itemCondition != null)
			s.serializeValue(PROPERTY_ITEMCONDITION, itemCondition);
		DataList<PDORef<GoodsLogEntry>> linkedEntries = this.m_linkedEntries;
		s.serializeValue(PROPERTY_LINKEDENTRIES, linkedEntries);
		PDORef<StorageLocation> location = this.m_location;
		if(location != null)
			s.serializeValue(PROPERTY_LOCATION, location);
		PDORef<Lot> lot = this.m_lot;
		if(lot != null)
			s.serializeValue(PROPERTY_LOT, lot);
		DataList<String> manufacturerIds = this.m_manufacturerIds;
		s.serializeValue(PROPERTY_MANUFACTURERIDS, manufacturerIds);
		Money monetaryValue = this.m_monetaryValue;
		if(monetaryValue != null)
			s.serializeValue(PROPERTY_MONETARYVALUE, monetaryValue);
		Quantity< ? > quantity = this.m_quantity;
		if(quantity != null)
			s.serializeValue(PROPERTY_QUANTITY, quantity);
		StockChangeReason reason = this.m_reason;
		if(reason != null)
			s.serializeValue(PROPERTY_REASON, reason);
		IDORef<IndividualContact, ProfessionalIdentity> recipientOrSender = this.m_recipientOrSender;
		if(recipientOrSender != null)
			s.serializeValue(PROPERTY_RECIPIENTORSENDER, recipientOrSender);
		PDORef<IndividualContact> recordedBy = this.m_recordedBy;
		if(recordedBy != null)
			s.serializeValue(PROPERTY_RECORDEDBY, recordedBy);
		PDORef<GoodsLogEntry> relatedTo = this.m_relatedTo;
		if(relatedTo != null)
			s.serializeValue(PROPERTY_RELATEDTO, relatedTo);
		ResourceLocation resourceLocation = this.m_resourceLocation;
		if(resourceLocation != null)
			s.serializeValue(PROPERTY_RESOURCELOCATION, resourceLocation);
		String resourceName = this.m_resourceName;
		if(resourceName != null)
			s.serializeValue(PROPERTY_RESOURCENAME, resourceName);
		IDORef<QuantityBasedResource, ResourceStorageLocation> storageLocation = this.m_storageLocation;
		if(storageLocation != null)
			s.serializeValue(PROPERTY_STORAGELOCATION, storageLocation);
		GoodsLogEntryType type = this.m_type;
		if(type != null)
			s.serializeValue(PROPERTY_TYPE, type);

		// Inherited properties are written after all properties declared here.
		super.serializeToNFON(s);
	}
	/**
	 * @see SupportsNFON#toNFON(SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		// The @type marker is written before any property, followed by the full property set from
		// serializeToNFON.
		s.serializeValue("@type", "n4.metacompany.resources.log.GoodsLogEntry");
		this.serializeToNFON(s);
	}

	/**
	 * Called by the default and two-argument constructors and for an empty construction map; its
	 * body is empty, so these calls set no value.
	 */
	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName()
	{
		// The same literal appears in getTargetURI and getN4URI.
		return "resources_logentry_inventory";
	}

	/**
	 * Builds the mapping of properties to the commands that change them.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Builds twelve entries keyed by property path, including paths not declared in this class
		// such as attachments, data, references, status and tags. VALUE entries hold one
		// definition array; COLLECTION entries hold update, add and remove arrays in that order,
		// with null where no command exists, as in the update slot of attachments and tags.
		// assignTo, description, effectiveOn and recipientOrSender all map to the update command,
		// data uses a CHANGESET parameter named changes, reference removal uses REFPATH, and
		// adding attachments allows the document create and upload commands as secondaries.
		return new Mapping(new MappingEntry[]{
		                      new MappingEntry("assignTo", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.UpdateGoodsLogEntryCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "assignTo")}, MappingCommandHint.GOODSLOGENTRY_UPDATEGOODSLOGENTRY, PersistenceOperation.OTHER, true, false, "updateGoodsLogEntry", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("attachments", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")}, MappingCommandHint.GOODSLOGENTRY_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null, new String[]{
		                               "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"})
		                         }, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")}, MappingCommandHint.GOODSLOGENTRY_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null)
		                         })
		                      })
		                      ,new MappingEntry("data", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, MappingCommandHint.GOODSLOGENTRY_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("description", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.UpdateGoodsLogEntryCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")}, MappingCommandHint.GOODSLOGENTRY_UPDATEGOODSLOGENTRY, PersistenceOperation.OTHER, true, false, "updateGoodsLogEntry", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("effectiveOn", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.UpdateGoodsLogEntryCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "effectiveOn")}, MappingCommandHint.GOODSLOGENTRY_UPDATEGOODSLOGENTRY, PersistenceOperation.OTHER, true, false, "updateGoodsLogEntry", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("monetaryValue", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.SetMonetaryValueCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "monetaryValue")}, MappingCommandHint.GOODSLOGENTRY_SETMONETARYVALUE, PersistenceOperation.OTHER, false, false, "setMonetaryValue", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("quantity", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.SetQuantityCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "quantity")}, MappingCommandHint.GOODSLOGENTRY_SETQUANTITY, PersistenceOperation.OTHER, false, false, "setQuantity", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("recipientOrSender", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.UpdateGoodsLogEntryCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recipientOrSender")}, MappingCommandHint.GOODSLOGENTRY_UPDATEGOODSLOGENTRY, PersistenceOperation.OTHER, true, false, "updateGoodsLogEntry", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("references", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")}, MappingCommandHint.GOODSLOGENTRY_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
		                         }, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")}, MappingCommandHint.GOODSLOGENTRY_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
		                         }, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")}, MappingCommandHint.GOODSLOGENTRY_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
		                         })
		                      })
		                      ,new MappingEntry("status", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")}, MappingCommandHint.GOODSLOGENTRY_CHANGESTATUS, PersistenceOperation.OTHER, false, false, "changeStatus", false, null, null)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("storageLocation", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.resources.log.commands.GoodsLogEntrySetStorageLocationCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "storageLocationRef")}, MappingCommandHint.GOODSLOGENTRY_SETSTORAGELOCATION, PersistenceOperation.OTHER, false, false, "setStorageLocation", false, null, GoodsLogEntry.s_allowedSecondaryCommands_setStorageLocation)
		                         }, null, null)
		                      })
		                      ,new MappingEntry("tags", new MappingCommandEntry[]{
		                         new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.GOODSLOGENTRY_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
		                         }, new MappingCommandDefinition[]{
		                            new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[]{
		                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.GOODSLOGENTRY_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
		                         })
		                      })
		     });
	}

	static
	{
		// Runs once when the class loads; billingStatus defaults to UNBILLED and status to BOOKED.
		GoodsLogEntry.s_platformDefaultValues.put("billingStatus", BillingStatus.UNBILLED);
		GoodsLogEntry.s_platformDefaultValues.put("status", LogEntryStatus.BOOKED);
	}

}
