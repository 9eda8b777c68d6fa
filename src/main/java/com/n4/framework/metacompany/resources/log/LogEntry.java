/*
 * LogEntry is an abstract persistable record that ties a resource reference, billing and log
 * status, a description, recording references, feature values, attachments, references, tags and a
 * data bag into one object. It can be built three ways: with platform defaults and empty
 * collections, as a clone of another entry, or from a persisted attribute map whose keys it
 * removes as it reads them. Scalar properties change through setters that first call
 * checkImmutable and then hand the old value, the new value and a store callback to
 * checkAndSetChangedValue. Collection properties have no setters, so callers change them through
 * the returned lists. The class also compares, observes and serializes its fields to NFON, and
 * builds commands for status and billing changes plus a table that maps property paths to command
 * names.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses get every property and all three construction paths from this class. The getters for
 * attachments, data, references and tags override methods from the implemented interfaces, and the
 * four list fields are final, so every constructor below must assign each of them exactly once.
 */
public abstract class LogEntry 
           extends PersistableDataObject
        implements HasTags, HasDataBag, HasAttachments, HasReferences, HasMCLocations, SupportsNFON
{
    /** default serialVersionUID to support serialisation */
    private static final long serialVersionUID = 201812041227128163L;
    
    /** hint values for class mappings */
    private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]
    {
       MappingCommandHint.LOGENTRY_CHANGESTATUS
    };

    /** name of property 'attachments' */
    protected static final String PROPERTY_ATTACHMENTS = "attachments";
    /** name of property 'belongsTo' */
    protected static final String PROPERTY_BELONGSTO = "belongsTo";
    /** name of property 'billingStatus' */
    protected static final String PROPERTY_BILLINGSTATUS = "billingStatus";
    /** name of property 'data' */
    protected static final String PROPERTY_DATA = "data";
    /** name of property 'description' */
    protected static final String PROPERTY_DESCRIPTION = "description";
    /** name of property 'featureValues' */
    protected static final String PROPERTY_FEATUREVALUES = "featureValues";
    /** name of property 'recordedAt' */
    protected static final String PROPERTY_RECORDEDAT = "recordedAt";
    /** name of property 'recordedFor' */
    protected static final String PROPERTY_RECORDEDFOR = "recordedFor";
    /** name of property 'references' */
    protected static final String PROPERTY_REFERENCES = "references";
    /** name of property 'status' */
    protected static final String PROPERTY_STATUS = "status";
    /** name of property 'statusChangedByUserRep' */
    protected static final String PROPERTY_STATUSCHANGEDBYUSERREP = "statusChangedByUserRep";
    /** name of property 'statusChangedOn' */
    protected static final String PROPERTY_STATUSCHANGEDON = "statusChangedOn";
    /** name of property 'tags' */
    protected static final String PROPERTY_TAGS = "tags";

    /** Initializes the properties that have default values */
    private final void _setupPropertyDefaults()
    {
        // Billing status and status start from the platform default looked up by property name, so
        // a fresh entry does not begin with null there unless the platform default is null.
        m_billingStatus = (BillingStatus) _getPlatformDefaultAndUpdateState(PROPERTY_BILLINGSTATUS);
        m_status = (LogEntryStatus) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
        // The data bag is always created empty here, so getData returns a non-null bag after
        // default construction or after the empty-map path of the map constructor.
        m_data = new DataBag();
    }

    /** Default constructor. */
    public LogEntry()
    {
        super();
        // Defaults are set before the collections are created; the two steps touch disjoint
        // fields, so their order does not affect the result.
        _setupPropertyDefaults();
        // Content lists receive this entry as their owner, while recordedFor and tags are plain
        // DataList instances created without an owner.
        m_featureValues = new ContentDataList<InstantiatedFeatureValue>(this);
        m_recordedFor = new DataList<PDORef<? extends PersistableDataObject>>();
        m_attachments = new ContentDataList<Attachment>(this);
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    }

	/**
	 * @internal <br><br>
	 * Constructor for cloning objects. Reference and enum values are shared, the other values are copied
	 * with N4Object.cloneCopy().
	 * @param   n4object
	 * The original n4 object to be cloned.
	 * @param   level
	 * Defined the depth of copying used by cloneCopy() from N4Object.
	 */
    protected LogEntry(LogEntry n4object, int level)
    {
      	/* create object from super class */ 
        super((PersistableDataObject)n4object, level);
		/* copy single values from cloned object */
        m_belongsTo = n4object.m_belongsTo;
        // Enum and reference properties are copied by assignment, so the clone and the original
        // point to the same instances.
        m_billingStatus = n4object.m_billingStatus;
        m_description = n4object.m_description;
        // Each cloned value passes through checkProperty with null as the previous value, the same
        // call shape the map constructor uses for restored values. The copy depth is whatever
        // level the caller passed to cloneCopy.
        m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, N4Object.cloneCopy(n4object.m_featureValues, level));
        m_recordedAt = n4object.m_recordedAt;
        m_recordedFor = checkProperty(PROPERTY_RECORDEDFOR, null, N4Object.cloneCopy(n4object.m_recordedFor, level));
        m_status = n4object.m_status;
        m_statusChangedByUserRep = n4object.m_statusChangedByUserRep;
        // statusChangedOn is deep-copied through cloneCopy, whereas statusChangedByUserRep two
        // lines above is shared, so changing a mutable DateTime on the clone leaves the original
        // alone.
        m_statusChangedOn = checkProperty(PROPERTY_STATUSCHANGEDON, null, N4Object.cloneCopy(n4object.m_statusChangedOn, level));
        m_attachments = checkProperty(PROPERTY_ATTACHMENTS, null, N4Object.cloneCopy(n4object.m_attachments, level));
        m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(n4object.m_data, level));
        m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(n4object.m_references, level));
        m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(n4object.m_tags, level));
    }

	/**
	 * @internal <br><br>
	 *  Constructor for de-serialization.
	 *  All attributes of this objects will be restored from the specified attribute set.
	 *  The restored attributes are removed from the set.
	 * @param       attributes - A set of attribute values that was previously persisted for this object.
	 */
    public LogEntry(Map<String, Object> attributes)
    {
        // The super constructor runs first and reads its own keys from the same map, so the
        // emptiness test below sees only what is left after it.
        super(attributes);
        /* check for complete database copy */
        if (attributes.isEmpty())
        {
            // With nothing left to restore, every field receives the same initial values as in the
            // no-arg constructor, including the platform defaults for both status fields.
            _setupPropertyDefaults();
            m_featureValues = new ContentDataList<InstantiatedFeatureValue>(this);
            m_recordedFor = new DataList<PDORef<? extends PersistableDataObject>>();
            m_attachments = new ContentDataList<Attachment>(this);
            m_references = new ContentDataList<Reference>(this);
            m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        }
        else
        {
            /* initialize optional field belongsTo */
            Object value = attributes.remove(PROPERTY_BELONGSTO);
            // Removing the key and then testing for null treats a missing key and a key mapped to
            // null the same way, and in both cases belongsTo stays null because it has no default.
            if (value != null)
            {
                m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef <? extends Resource>) value);
            }
            /* initialize optional field billingStatus */
            value = attributes.remove(PROPERTY_BILLINGSTATUS);
            if (value != null)
            {
                m_billingStatus = checkProperty(PROPERTY_BILLINGSTATUS, null, (BillingStatus) value);
            }
            else
            {
                // An absent billing status falls back to the platform default rather than null.
                // For example, an entry serialized with a null billing status has no billingStatus
                // key, and when it is read back it gets the default.
                m_billingStatus = (BillingStatus) _getPlatformDefaultAndUpdateState(PROPERTY_BILLINGSTATUS);
            }
            /* initialize optional field description */
            value = attributes.remove(PROPERTY_DESCRIPTION);
            if (value != null)
            {
                // Description has no default, so an absent key leaves it null.
                m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
            }
            /* initialize mandatory field featureValues */
            value = attributes.remove(PROPERTY_FEATUREVALUES);
            // A stored feature-values list must be a ContentDataList, because the result of
            // checkProperty is cast to that type; a plain DataList under this key would throw
            // ClassCastException here. When the key is absent, a new empty owned list is created,
            // so this field is never null.
            m_featureValues = (value != null)? (ContentDataList<InstantiatedFeatureValue>) checkProperty(PROPERTY_FEATUREVALUES, null, (DataList<InstantiatedFeatureValue>) value)
                                               : new ContentDataList<InstantiatedFeatureValue>(this);
            /* initialize optional field recordedAt */
            value = attributes.remove(PROPERTY_RECORDEDAT);
            if (value != null)
            {
                // recordedAt stays null when absent, matching the null checks in serializeToNFON.
                m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null, (PDORef <? extends PersistableDataObject>) value);
            }
            /* initialize mandatory field recordedFor */
            value = attributes.remove(PROPERTY_RECORDEDFOR);
            // recordedFor accepts any DataList and needs no narrowing cast, because its field is
            // declared as DataList.
            m_recordedFor = (value != null)? checkProperty(PROPERTY_RECORDEDFOR, null, (DataList<PDORef<? extends PersistableDataObject>>) value)
                                               : new DataList<PDORef<? extends PersistableDataObject>>();
            /* initialize optional field status */
            value = attributes.remove(PROPERTY_STATUS);
            if (value != null)
            {
                // Status follows the same rule as billing status: a stored value wins, and
                // otherwise the platform default applies.
                m_status = checkProperty(PROPERTY_STATUS, null, (LogEntryStatus) value);
            }
            else
            {
                // Without this fallback, a status omitted during serialization because it was null
                // would be read back as null instead of as the default.
                m_status = (LogEntryStatus) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
            }
            /* initialize optional field statusChangedByUserRep */
            value = attributes.remove(PROPERTY_STATUSCHANGEDBYUSERREP);
            if (value != null)
            {
                // The two status-change fields have no setters in this class, so besides the clone
                // constructor this is the only place where they get values.
                m_statusChangedByUserRep = checkProperty(PROPERTY_STATUSCHANGEDBYUSERREP, null, (PDORef <? extends Representation>) value);
            }
            /* initialize optional field statusChangedOn */
            value = attributes.remove(PROPERTY_STATUSCHANGEDON);
            if (value != null)
            {
                // The DateTime is taken as stored, without copying; after construction the object
                // stays reachable only through this entry.
                m_statusChangedOn = checkProperty(PROPERTY_STATUSCHANGEDON, null, (DateTime) value);
            }
            /* initialize mandatory field attachments */
            value = attributes.remove(PROPERTY_ATTACHMENTS);
            // Attachments need the same ContentDataList type as feature values; a missing key
            // yields an empty list owned by this entry.
            m_attachments = (value != null)? (ContentDataList<Attachment>) checkProperty(PROPERTY_ATTACHMENTS, null, (DataList<Attachment>) value)
                                               : new ContentDataList<Attachment>(this);
            /* initialize optional field data */
            value = attributes.remove(PROPERTY_DATA);
            if (value != null)
            {
                // A stored data bag replaces the empty default completely, without merging.
                m_data = checkProperty(PROPERTY_DATA, null, (DataBag) value);
            }
            else
            {
                // A missing data bag becomes an empty one, so getData stays non-null after
                // deserialization as well.
                m_data = new DataBag();
            }
            /* initialize mandatory field references */
            value = attributes.remove(PROPERTY_REFERENCES);
            // References are restored like attachments: a ContentDataList is required, and an
            // absent key gives an empty owned list.
            m_references = (value != null)? (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>) value)
                                               : new ContentDataList<Reference>(this);
            /* initialize mandatory field tags */
            value = attributes.remove(PROPERTY_TAGS);
            // Tags are restored like recordedFor: any DataList is accepted, and an absent key
            // gives a new empty list.
            m_tags = (value != null)? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>) value)
                                               : new DataList<PDORef<? extends PersistableDataObject>>();
       }
    }
    
    
    // --------------
    // access methods
    
    
    /** Checks whether this instance is strictly equal with the specified object. All fields of this instance and
     *  the specified object are compared, including field values that are not accessible outside this package.
     *  @see N4Object#strictEquals(Object)
     */
    @Override
	public boolean strictEquals(Object other)
    {
    	// Comparing an entry with itself returns true at once, without visiting any field.
    	if (this == other) return true;
        // A non-LogEntry argument is unequal, so a subclass instance compared with a LogEntry
        // still reaches the field comparison if both are LogEntry instances.
        if ((other == null) || !(other instanceof LogEntry)) return false;
        // Passing true makes every field comparison in attributesEquals strict.
        return attributesEquals((LogEntry) other, true);
    }
    
    /** Returns true if this objects attributes equal those of the other object. */
    protected boolean attributesEquals(LogEntry other, boolean strict)
    {
        // Fields are compared in declaration order and the first mismatch returns false. For
        // example, two entries that differ only in description stop at that check and never
        // compare feature values, collections or superclass attributes.
        if (!CompareHelper.strictOrLooseEquals(m_belongsTo, other.m_belongsTo, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_billingStatus, other.m_billingStatus, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_featureValues, other.m_featureValues, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_recordedAt, other.m_recordedAt, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_recordedFor, other.m_recordedFor, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_statusChangedByUserRep, other.m_statusChangedByUserRep, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_statusChangedOn, other.m_statusChangedOn, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_attachments, other.m_attachments, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_data, other.m_data, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strict)) return false;
        // The superclass attributes are compared only after all of this class's fields have
        // matched.
        return super.attributesEquals(other, strict);
    }    

    // --------------------------
    // getter and setter methods

    /** setter method for property 'belongsTo' */
    public void setBelongsTo(PDORef<? extends Resource> value)
    {
        // The immutability check comes before any comparison or assignment, so a setter on a
        // frozen entry fails before the field is touched.
        checkImmutable();
        // The field is written only through the lambda passed to the helper, which receives the
        // property name, the current value and the new value; the setter never assigns the field
        // directly.
        checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, value, (val) -> { m_belongsTo = val; });
    }

    /** getter method for property 'belongsTo' */
    public PDORef<? extends Resource> getBelongsTo()
    {
        return m_belongsTo;
    }

    /** setter method for property 'billingStatus' */
    public void setBillingStatus(BillingStatus value)
    {
        checkImmutable();
        // The same check-then-delegate pattern applies to billing status, description, recordedAt
        // and status.
        checkAndSetChangedValue(PROPERTY_BILLINGSTATUS, m_billingStatus, value, (val) -> { m_billingStatus = val; });
    }

    /** getter method for property 'billingStatus' */
    public BillingStatus getBillingStatus()
    {
        return m_billingStatus;
    }

    /** setter method for property 'description' */
    public void setDescription(String value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, value, (val) -> { m_description = val; });
    }

    /** getter method for property 'description' */
    public String getDescription()
    {
        return m_description;
    }

    /** getter method for property 'featureValues' */
    public DataList<InstantiatedFeatureValue> getFeatureValues()
    {
        // There is no setter for this list; the field is final, so callers add and remove feature
        // values on the returned live list.
        return m_featureValues;
    }

    /** setter method for property 'recordedAt' */
    public void setRecordedAt(PDORef<? extends PersistableDataObject> value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, value, (val) -> { m_recordedAt = val; });
    }

    /** getter method for property 'recordedAt' */
    public PDORef<? extends PersistableDataObject> getRecordedAt()
    {
        return m_recordedAt;
    }

    /** getter method for property 'recordedFor' */
    public DataList<PDORef<? extends PersistableDataObject>> getRecordedFor()
    {
        // The returned list is the field itself, so changes made through it change this entry.
        return m_recordedFor;
    }

    /** setter method for property 'status' */
    public void setStatus(LogEntryStatus value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUS, m_status, value, (val) -> { m_status = val; });
    }

    /** getter method for property 'status' */
    public LogEntryStatus getStatus()
    {
        return m_status;
    }

    /** getter method for property 'statusChangedByUserRep' */
    public PDORef<? extends Representation> getStatusChangedByUserRep()
    {
        // No setter exists for this property or for statusChangedOn; the constructors are the only
        // places in this class that assign them.
        return m_statusChangedByUserRep;
    }

    /** getter method for property 'statusChangedOn' */
    public DateTime getStatusChangedOn()
    {
        return m_statusChangedOn;
    }

    /** getter method for property 'attachments' */
    @Override
    public DataList<Attachment> getAttachments() 
    {
      // The live attachment list is returned, so additions made through it change this entry
      // directly.
      return m_attachments;
    }

    /** getter method for property 'data' */
    @Override
    public DataBag getData() 
    {
      // Callers change the data bag in place; the field is not final, but this class never
      // reassigns it after construction.
      return m_data;
    }

    /** getter method for property 'references' */
    @Override
    public DataList<Reference> getReferences() 
    {
      return m_references;
    }

    /** getter method for property 'tags' */
    @Override
    public DataList<PDORef <? extends PersistableDataObject>> getTags() 
    {
      return m_tags;
    }

    // --------------------------
    // navigation and observation


    /** @see N4Object#observingChanged(boolean) */
    @Override
    protected void observingChanged(boolean observe)
    {
        // Observation is switched on or off for each mutable value: the collections, the DateTime
        // and the data bag. Enum, String and reference fields are not passed here.
        checkForObserving(observe, PROPERTY_FEATUREVALUES, m_featureValues);
        checkForObserving(observe, PROPERTY_RECORDEDFOR, m_recordedFor);
        checkForObserving(observe, PROPERTY_STATUSCHANGEDON, m_statusChangedOn);
        checkForObserving(observe, PROPERTY_ATTACHMENTS, m_attachments);
        checkForObserving(observe, PROPERTY_DATA, m_data);
        checkForObserving(observe, PROPERTY_REFERENCES, m_references);
        checkForObserving(observe, PROPERTY_TAGS, m_tags);
        // The superclass hook runs after this class's own values have been handled.
        super.observingChanged(observe);
    }
    // ---------------------------
    // miscellaneous helper methods

    /** create the display info */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // Display info comes from a named JSON transformation applied to this entry, with the name
        // qualified by this class name, and the result is cast to DisplayInfo.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.log.LogEntry##DisplayInfo", this, true, null);
    }

   	/**
   	 * This method creates a command for the 'changeStatus'
   	 *    methods in the reverse direction (from this instance => command)
   	 */
    public SecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(LogEntryStatus status)
    {
        // The command receives the requested status twice: once in this named parameter map under
        // the key status, and once as an apply-command parameter.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("status", status);
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(
        	this, 
        	"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand", 
        	PersistenceOperation.OTHER,
			"changeStatus",
			false,
        	parameters);
        // The apply parameter carries the same status value, so both routes into the command see
        // the same argument.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, status) });
        return cmd;
    }
	/**
   	 * This method creates a command for the 'setBilled'
   	 *    methods in the reverse direction (from this instance => command)
   	 */
    public BatchableQueueableCommand<Void, Void> getSetBilledCommand()
    {
        // Setting an entry as billed takes no arguments, so the parameter map stays empty and only
        // the target entry and the command name identify the change.
        Map<String, Object> parameters = new HashMap<>();
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(
        	this, 
        	"n4.metacompany.resources.log.commands.SetBilledCommand", 
        	PersistenceOperation.OTHER,
			"setBilled",
			true,
        	parameters);
        // This command is built with true as its fifth argument, while getChangeStatusCommand
        // passes false there.
        return cmd;
    }

    /**
   	 * This method creates a command for the 'setUnbilled'
   	 *    methods in the reverse direction (from this instance => command)
   	 */
	public BatchableQueueableCommand<Void, Void> getSetUnbilledCommand()
	{
		// setUnbilled mirrors setBilled with its own command name and operation name, and likewise
		// passes no parameters.
		Map<String, Object> parameters = new HashMap<>();
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.resources.log.commands.SetUnbilledCommand",
				PersistenceOperation.OTHER,
				"setUnbilled",
				true,
				parameters);
		// A new command is built on each call, so callers can batch or queue the returned objects
		// independently.
		return cmd;
	}
    // ---------------------------
    // object reference methods
    
    /** Return the LogEntryDORef object for this LogEntry instance.
     *  @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     */
    @Override
    public PDORef<? extends LogEntry>
    getDOReference(boolean copyDisplayInfo)
    {
        // Both reference getters ask for LogEntryDORef.class. The result is null only if the reference
        // can't be built.
        return (PDORef<? extends LogEntry>) _getDOReference(LogEntryDORef.class, copyDisplayInfo);
    }
    
    /** Return the LogEntryDORef object for this LogEntry instance.
     *  @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     */
    public LogEntryDORef
    getLogEntryDOReference(boolean copyDisplayInfo)
    {
        // This is the same lookup as getDOReference, with the result cast to the concrete
        // reference class.
        return (LogEntryDORef) _getDOReference(LogEntryDORef.class, copyDisplayInfo);
    }
    
    
    // --------------------------
    // target URI methods
    
    @Override
    public N4URI getTargetURI()
    {
        // The target URI combines the organization space, this entry's space organization, the
        // same type segment that getTypeShortName returns, and the entry's ID.
        return new N4URI (
                SpaceType.ORGANIZATION,
                getSpaceOrg(),
                "resources_logentry",
                getID());
    }
    
    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "resources_logentry";
    }
    
    // --------------------------
    // serialization to NFON format
    
    /** Write attributes to the specified NFON serialization stream. */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser)
        throws IOException
    {
        // belongsTo
        PDORef<? extends Resource> belongsTo = m_belongsTo;
        // Optional scalar properties are written only when they are non-null, so on reading the
        // key is missing and the map constructor applies its null or default rule.
        if (belongsTo != null)
        {
            ser.serializeValue(PROPERTY_BELONGSTO, belongsTo);
        }
        
        // billingStatus
        BillingStatus billingStatus = m_billingStatus;
        if (billingStatus != null)
        {
            ser.serializeValue(PROPERTY_BILLINGSTATUS, billingStatus);
        }
        
        // description
        String description = m_description;
        if (description != null)
        {
            ser.serializeValue(PROPERTY_DESCRIPTION, description);
        }
        
        // featureValues
        DataList<InstantiatedFeatureValue> featureValues = m_featureValues;
        // Collections are written unconditionally, because every constructor assigns them a list
        // and the fields are final.
        ser.serializeValue(PROPERTY_FEATUREVALUES, featureValues);
        
        // recordedAt
        PDORef<? extends PersistableDataObject> recordedAt = m_recordedAt;
        if (recordedAt != null)
        {
            ser.serializeValue(PROPERTY_RECORDEDAT, recordedAt);
        }
        
        // recordedFor
        DataList<PDORef<? extends PersistableDataObject>> recordedFor = m_recordedFor;
        // recordedFor is written even when it is empty, so on reading the key is present and the
        // stored list is used instead of a new one.
        ser.serializeValue(PROPERTY_RECORDEDFOR, recordedFor);
        
        // status
        LogEntryStatus status = m_status;
        if (status != null)
        {
            // A null status is skipped here and comes back as the platform default, so null does
            // not survive a round trip for this property.
            ser.serializeValue(PROPERTY_STATUS, status);
        }
        
        // statusChangedByUserRep
        PDORef<? extends Representation> statusChangedByUserRep = m_statusChangedByUserRep;
        if (statusChangedByUserRep != null)
        {
      	    ser.serializeValue(PROPERTY_STATUSCHANGEDBYUSERREP, statusChangedByUserRep);
        }
        
        // statusChangedOn
        DateTime statusChangedOn = m_statusChangedOn;
        if (statusChangedOn != null)
        {
            ser.serializeValue(PROPERTY_STATUSCHANGEDON, statusChangedOn);
        }
        
        // attachments
        DataList<Attachment> attachments = m_attachments;
        ser.serializeValue(PROPERTY_ATTACHMENTS, attachments );
        
        // data
        DataBag data = m_data;
        // The data bag is written only when non-null.
        if (data != null)
        {
            ser.serializeValue(PROPERTY_DATA, data);
        }
        
        // references
        DataList<Reference> references = m_references;
        ser.serializeValue(PROPERTY_REFERENCES, references );
        
        // tags
        DataList<PDORef<? extends PersistableDataObject>> tags = m_tags;
        ser.serializeValue(PROPERTY_TAGS, tags );
        
        // super class
        super.serializeToNFON(ser);
    }
    
    /**
     * The table covers five property paths, attachments, data, references, status and tags, and
     * binds each to command names, parameter kinds, hints and operation names.
     */
    private static Mapping getClassCommandMappings()
    {
    	// Each COLLECTION entry fills fixed slots: references fills three, with update, add and
    	// remove commands, while attachments and tags leave the first slot null and fill add and
    	// remove. VALUE entries such as data and status fill only the first slot. Removing
    	// references takes a REFPATH parameter, and data updates take a CHANGESET named changes.
    	// Adding attachments also lists a create-document command and an upload command. The
    	// status definition reuses the LOGENTRY_CHANGESTATUS hint held in
    	// classDirectPathForMappings.
    	return new Mapping(new MappingEntry[] {
    		    new MappingEntry(
                 "attachments",
                 new MappingCommandEntry[] {
                 	new MappingCommandEntry(
                    MappingCommandType.COLLECTION,
                    null,
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.AddAttachmentsCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")                  },
                          MappingCommandHint.LOGENTRY_ADDATTACHMENTS,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "addAttachments",
                          true,
                          null,
                          new String[] {
                       	 "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                       	 "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                          }
                       )
                    },
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.RemoveAttachmentsCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")                  },
                          MappingCommandHint.LOGENTRY_REMOVEATTACHMENTS,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "removeAttachments",
                          true,
                          null,
                          null
                       )
                    }
                 )
                 }
              ),
           new MappingEntry(
                 "data",
                 new MappingCommandEntry[] {
                 	new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.DataBagModificationCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")                  },
                          MappingCommandHint.LOGENTRY_UPDATEDATABAG,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "updateDataBag",
                          false,
                          null,
                          null
                       )
                    },
                    null,
                    null
                 )
                 }
              ),
           new MappingEntry(
                 "references",
                 new MappingCommandEntry[] {
                 	new MappingCommandEntry(
                    MappingCommandType.COLLECTION,
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.UpdateReferenceCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")                  },
                          MappingCommandHint.LOGENTRY_UPDATEREFERENCE,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "updateReference",
                          false,
                          null,
                          null
                       )
                    },
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.AddReferencesCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")                  },
                          MappingCommandHint.LOGENTRY_ADDREFERENCES,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "addReferences",
                          true,
                          null,
                          null
                       )
                    },
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.RemoveReferencesCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")                  },
                          MappingCommandHint.LOGENTRY_REMOVEREFERENCES,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "removeReferences",
                          true,
                          null,
                          null
                       )
                    }
                 )
                 }
              ),
           new MappingEntry(
                 "status",
                 new MappingCommandEntry[] {
                 	new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")                  },
                          MappingCommandHint.LOGENTRY_CHANGESTATUS,
                          PersistenceOperation.OTHER,
                          false,
                          false,
                          "changeStatus",
                          false,
                          null,
                          null
                       )
                    },
                    null,
                    null
                 )
                 }
              ),
           new MappingEntry(
                 "tags",
                 new MappingCommandEntry[] {
                 	new MappingCommandEntry(
                    MappingCommandType.COLLECTION,
                    null,
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.AddTagsCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")                  },
                          MappingCommandHint.LOGENTRY_ADDTAGS,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "addTags",
                          true,
                          null,
                          null
                       )
                    },
                    new MappingCommandDefinition[] {
                       new MappingCommandDefinition(
                          "n4.metacompany.common.commands.RemoveTagsCommand",
                          new MappingCommandParameterEntry[] {
                             new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")                  },
                          MappingCommandHint.LOGENTRY_REMOVETAGS,
                          PersistenceOperation.OTHER,
                          true,
                          false,
                          "removeTags",
                          true,
                          null,
                          null
                       )
                    }
                 )
                 }
              )
        });
    }

    
    // -----------------------
    // private class variables

    /** instance variable belongsTo */
    @NFON_READ private PDORef <? extends Resource> m_belongsTo;
    /** instance variable billingStatus */
    @NFON_READ private BillingStatus m_billingStatus;
    /** instance variable description */
    @NFON_READ private String m_description;
    /** instance variable featureValues */
    @NFON_READ private final ContentDataList<InstantiatedFeatureValue> m_featureValues;
    /** instance variable recordedAt */
    @NFON_READ private PDORef <? extends PersistableDataObject> m_recordedAt;
    /** instance variable recordedFor */
    @NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_recordedFor;
    /** instance variable status */
    @NFON_READ private LogEntryStatus m_status;
    /** instance variable statusChangedByUserRep */
    @NFON_READ private PDORef <? extends Representation> m_statusChangedByUserRep;
    /** instance variable statusChangedOn */
    @NFON_READ private DateTime m_statusChangedOn;
    /** instance variable attachments */
    @NFON_READ private final ContentDataList<Attachment> m_attachments; 
    /** instance variable data */
    @NFON_READ private DataBag m_data; 
    /** instance variable references */
    @NFON_READ private final ContentDataList<Reference> m_references; 
    /** instance variable tags */
    @NFON_READ private final DataList<PDORef <? extends PersistableDataObject>> m_tags; 

    /** internal helper method */
    @Override
    protected String getTypeShortName()
    {
        // This value matches the type segment used in getTargetURI and getN4URI, so changing one
        // of them without the others would make the URIs disagree with the short name.
        return "resources_logentry";
    }
   
}
