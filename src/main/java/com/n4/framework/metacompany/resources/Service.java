package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Adds twelve service properties to CompositeResource. SupportsNFON is met by toNFON and
 * serializeToNFON, and getDefaults fetches organization defaults through GetDefaultsCommand.
 */
public class Service
    extends CompositeResource
    implements HasOrgSettings,
               HasOrgDefaults,
               SupportsNFON
{
    /**
     * Property names serve as keys wherever a field is named. The map constructor removes them
     * from its input, checkProperty and checkAndSetChangedValue receive them, observingChanged
     * registers under them, serializeToNFON writes under them, and the mapping table refers to
     * several of them. Renaming one changes the serialized key and the key the map constructor
     * looks for at the same time.
     */
    protected static final String PROPERTY_AVAILABILITYHOURS = "availabilityHours";
    protected static final String PROPERTY_AVAILABILITYINDEPENDENTOFLOCATION = "availabilityIndependentOfLocation";
    protected static final String PROPERTY_CLASSIFICATION = "classification";
    protected static final String PROPERTY_DEPENDINGFEATURES = "dependingFeatures";
    protected static final String PROPERTY_ISSALESITEM = "isSalesItem";
    protected static final String PROPERTY_NOSHOWGRACEPERIOD = "noShowGracePeriod";
    protected static final String PROPERTY_REQUIRESRECONFIRMATION = "requiresReconfirmation";
    protected static final String PROPERTY_REQUIRESRESERVATION = "requiresReservation";
    protected static final String PROPERTY_SERVICEDURATION = "serviceDuration";
    protected static final String PROPERTY_SERVICEID = "serviceID";
    protected static final String PROPERTY_SERVICELOCATIONS = "serviceLocations";
    protected static final String PROPERTY_SERVICEPROVIDERTYPE = "serviceProviderType";
    
    /**
     * Fixed value for Java serialization; instances count as compatible while it is unchanged, so
     * change it only when the serialized form stops being compatible.
     */
    private static final long serialVersionUID = 20200714163728031L;

    // Pairs of property paths and the transformers building their display objects in the context of this service
    private static final Object[] s_contextualIDOMapping = new Object[] {
        new String[] {"availableOptions[*]", "availableOptionGroups[*].options[*]", "availableOptionalResources[*]"},
        (BiFunction<Service, ResourceOption, DisplayObject>)((context, option) -> (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Service##ContextualDisplayInfo_1", option, true, Collections.singletonMap("context", context))),
        new String[] {"availableOptionGroups[*]"},
        (BiFunction<Service, ResourceOptionGroup, DisplayObject>)((context, group) -> (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Service##ContextualDisplayInfo_2", group, true, Collections.singletonMap("context", context))),
        new String[] {"features[*]", "optionalFeatures[*]"},
        (BiFunction<Service, ResourceFeature, DisplayObject>)((context, feature) -> (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Service##ContextualDisplayInfo_3", feature, true, Collections.singletonMap("context", context))),
        new String[] {"variantDefiningFeatureDefinitions[*]"},
        (BiFunction<Service, VariantDefiningFeatureDefinition, DisplayObject>)((context, definition) -> (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Service##ContextualDisplayInfo_4", definition, true, Collections.singletonMap("context", context)))
    };

    /**
     * Seven mapping hints, each of which is also the hint of at least one definition in
     * getClassCommandMappings. These are updateServiceIdentity (shared by identifier, name,
     * description and serviceID), setServiceProviderType, setRequiresReservation,
     * setServiceDuration, setNoShowGracePeriod, updateDependingFeatureSet and
     * updateServiceLocationSet.
     */
    private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
        MappingCommandHint.SERVICE_UPDATESERVICEIDENTITY,
        MappingCommandHint.SERVICE_SETSERVICEPROVIDERTYPE,
        MappingCommandHint.SERVICE_SETREQUIRESRESERVATION,
        MappingCommandHint.SERVICE_SETSERVICEDURATION,
        MappingCommandHint.SERVICE_SETNOSHOWGRACEPERIOD,
        MappingCommandHint.SERVICE_UPDATEDEPENDINGFEATURESET,
        MappingCommandHint.SERVICE_UPDATESERVICELOCATIONSET
    };

    /**
     * Platform defaults keyed by property name, filled once by the static initializer below. Apart
     * from requiresReservation, its keys have no field in this class.
     */
    private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();

    /**
     * The three collection fields are final and are created or adopted in every constructor, so
     * they are never replaced later. Their content changes in place, through the returned DataSet
     * or through the set-operation commands.
     */
    @NFON_READ
    private final ContentDataSet<TimeConstraints> m_availabilityHours;
    @NFON_READ
    private final ContentDataSet<FeatureRequiringValueWithConstraints> m_dependingFeatures;
    @NFON_READ
    private final ContentDataSet<ServiceLocationAndArea> m_serviceLocations;
    /**
     * Scalar fields stay null until something sets them. The exception is m_requiresReservation,
     * which every constructor path except cloning fills with the platform default; serializeToNFON
     * leaves out any scalar that is null.
     */
    @NFON_READ
    private Boolean m_availabilityIndependentOfLocation;
    /**
     * Unlike the other scalars, the classification is copied with cloneCopy in the clone
     * constructor and passed to checkForObserving, so it is handled like the collections rather
     * than like a plain value.
     */
    @NFON_READ
    private ServiceClassificationType m_classification;
    @NFON_READ
    private Boolean m_isSalesItem;
    /**
     * The clone constructor copies this Quantity by reference, not with cloneCopy, so a clone and
     * its source share the same object.
     */
    @NFON_READ
    private Quantity<UnitOfTime> m_noShowGracePeriod;
    @NFON_READ
    private Boolean m_requiresReconfirmation;
    @NFON_READ
    private Boolean m_requiresReservation;
    @NFON_READ
    private Quantity<UnitOfTime> m_serviceDuration;
    @NFON_READ
    private String m_serviceID;
    @NFON_READ
    private ServiceProviderType m_serviceProviderType;


    /**
     * Runs once when the class loads, before any constructor can call _setupPropertyDefaults.
     * availabilityStatus is stored as a Supplier, so each get() call builds its own
     * AvailabilityStatus; every other entry is a single shared constant.
     */
    static
    {
        s_platformDefaultValues.put("requiresReservation", Boolean.FALSE);
        s_platformDefaultValues.put("extraChargeType", ExtraChargeType.NONE);
        s_platformDefaultValues.put("availabilityStatus", (java.util.function.Supplier<AvailabilityStatus>)(()->new AvailabilityStatus(AvailabilityStatusType.AVAILABLE)));
        s_platformDefaultValues.put("canBeOrdered", Boolean.TRUE);
        s_platformDefaultValues.put("classType", ResourceClassType.RESOURCE);
        s_platformDefaultValues.put("excludeFromDiscounts", Boolean.FALSE);
        // Stored as a Long (0L), not an int; the createServiceVariants factories use the Long 1L
        // in their dynamic value on the THIS.variantsCount path.
        s_platformDefaultValues.put("variantsCount", 0L);
        s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
    }
    
    /**
     * Every constructor calls this except the clone constructor; the map constructor calls it only
     * for an empty map. The non-empty map path resolves the same key itself when the map has no
     * requiresReservation entry. Each call comes after super(), so superclass state is already set
     * up when the default is looked up.
     */
    private void _setupPropertyDefaults()
    {
        // The key matches the requiresReservation entry of s_platformDefaultValues, which is
        // Boolean.FALSE. The cast throws ClassCastException if the lookup returns anything other
        // than a Boolean or null.
        m_requiresReservation = (Boolean)_getPlatformDefaultAndUpdateState("requiresReservation");
    }

    /**
     * Superclass first, then the reservation default, then three empty collections.
     */
    public Service()
    {
        super();
        _setupPropertyDefaults();
        // Java requires each final collection field to be assigned exactly once on every
        // constructor path, so each constructor creates them itself and passes this service to
        // each new set.
        m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
        m_dependingFeatures = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
        m_serviceLocations = new ContentDataSet<ServiceLocationAndArea>(this);
    }
    
    /**
     * Same set-up as the no-argument constructor, after the superclass has taken the class type
     * and identifier.
     */
    public Service(ResourceClassType classType, String identifier)
    {
        super(classType, identifier);
        _setupPropertyDefaults();
        m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
        m_dependingFeatures = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
        m_serviceLocations = new ContentDataSet<ServiceLocationAndArea>(this);
    }
    /**
     * Same set-up again, with only an identifier handed to the superclass.
     */
    public Service(final String identifier)
    {
        super(identifier);
        _setupPropertyDefaults();
        m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
        m_dependingFeatures = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
        m_serviceLocations = new ContentDataSet<ServiceLocationAndArea>(this);
    }
    

    /**
     * Copy constructor used by _createClone. The collections and the classification go through
     * N4Object.cloneCopy with the same cloneMode and then through checkProperty. The other fields
     * are assigned directly, so Quantity values are shared with the source and the reservation
     * default is not reapplied: a source whose requiresReservation is null yields a copy with
     * null.
     */
    protected Service(final Service cloneFrom, final int cloneMode)
    {
        super(cloneFrom, cloneMode);
        m_availabilityHours = checkProperty(PROPERTY_AVAILABILITYHOURS, null, N4Object.cloneCopy(cloneFrom.m_availabilityHours, cloneMode));
        m_availabilityIndependentOfLocation = cloneFrom.m_availabilityIndependentOfLocation;
        m_classification = checkProperty(PROPERTY_CLASSIFICATION, null, N4Object.cloneCopy(cloneFrom.m_classification, cloneMode));
        m_dependingFeatures = checkProperty(PROPERTY_DEPENDINGFEATURES, null, N4Object.cloneCopy(cloneFrom.m_dependingFeatures, cloneMode));
        m_isSalesItem = cloneFrom.m_isSalesItem;
        m_noShowGracePeriod = cloneFrom.m_noShowGracePeriod;
        m_requiresReconfirmation = cloneFrom.m_requiresReconfirmation;
        m_requiresReservation = cloneFrom.m_requiresReservation;
        m_serviceDuration = cloneFrom.m_serviceDuration;
        m_serviceID = cloneFrom.m_serviceID;
        m_serviceLocations = checkProperty(PROPERTY_SERVICELOCATIONS, null, N4Object.cloneCopy(cloneFrom.m_serviceLocations, cloneMode));
        m_serviceProviderType = cloneFrom.m_serviceProviderType;
    }
    /**
     * Routes cloning to the copy constructor, so a clone of a Service is again a Service, and
     * cloneMode reaches both the superclass and cloneCopy.
     */
    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        return new Service(this, cloneMode);
    }


    /**
     * Builds a service from a property map and consumes its own keys with remove. The caller's map
     * therefore loses those entries and must be modifiable (an unmodifiable map throws on remove).
     * The emptiness test runs after super(properties), so it sees the map as the superclass
     * constructor left it.
     */
    public Service(final Map<String,Object> properties)
    {
        super(properties);
        boolean hasProperties = !properties.isEmpty();
        if (! hasProperties)
        {
            // Empty map: the result matches the no-argument constructor.
            _setupPropertyDefaults();
            m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
            m_dependingFeatures = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
            m_serviceLocations = new ContentDataSet<ServiceLocationAndArea>(this);
        }
        else
        {
            
            // Each own key is removed and, when its value is non-null, cast to the field's type
            // and passed through checkProperty. A value of the wrong runtime type fails with
            // ClassCastException at the cast. remove returns null both for a missing key and for a
            // key mapped to null, so the two cases are treated alike.
            Object prop = properties.remove(PROPERTY_AVAILABILITYHOURS);
            // Without an availabilityHours value a fresh empty set is created, so this collection
            // is never null after construction; the other two collections follow the same rule.
            m_availabilityHours = prop != null ? (ContentDataSet<TimeConstraints>)checkProperty(PROPERTY_AVAILABILITYHOURS, null, (DataSet<TimeConstraints>)prop) : new ContentDataSet<TimeConstraints>(this);
            
            prop = properties.remove(PROPERTY_AVAILABILITYINDEPENDENTOFLOCATION);
            // An absent or null scalar leaves its field null. For example, a map holding only
            // serviceID "S1" gives serviceID "S1", requiresReservation at its platform default,
            // three empty collections and null for every other scalar.
            if (prop != null)
            {
                m_availabilityIndependentOfLocation = checkProperty(PROPERTY_AVAILABILITYINDEPENDENTOFLOCATION, null, (Boolean)prop);
            }
            
            prop = properties.remove(PROPERTY_CLASSIFICATION);
            if (prop != null)
            {
                m_classification = checkProperty(PROPERTY_CLASSIFICATION, null, (ServiceClassificationType)prop);
            }
            
            prop = properties.remove(PROPERTY_DEPENDINGFEATURES);
            m_dependingFeatures = prop != null ? (ContentDataSet<FeatureRequiringValueWithConstraints>)checkProperty(PROPERTY_DEPENDINGFEATURES, null, (DataSet<FeatureRequiringValueWithConstraints>)prop) : new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
            
            prop = properties.remove(PROPERTY_ISSALESITEM);
            if (prop != null)
            {
                m_isSalesItem = checkProperty(PROPERTY_ISSALESITEM, null, (Boolean)prop);
            }
            
            prop = properties.remove(PROPERTY_NOSHOWGRACEPERIOD);
            if (prop != null)
            {
                m_noShowGracePeriod = checkProperty(PROPERTY_NOSHOWGRACEPERIOD, null, (Quantity<UnitOfTime>)prop);
            }
            
            prop = properties.remove(PROPERTY_REQUIRESRECONFIRMATION);
            if (prop != null)
            {
                m_requiresReconfirmation = checkProperty(PROPERTY_REQUIRESRECONFIRMATION, null, (Boolean)prop);
            }
            
            // requiresReservation is the only scalar with a fallback. Without a value, the
            // platform default is fetched exactly as _setupPropertyDefaults does it, so the field
            // ends up null only if that lookup returns null. Without this branch, output from
            // serializeToNFON that omitted a null requiresReservation would come back as null
            // rather than the default.
            prop = properties.remove(PROPERTY_REQUIRESRESERVATION);
            if (prop != null)
            {
                m_requiresReservation = checkProperty(PROPERTY_REQUIRESRESERVATION, null, (Boolean)prop);
            }
            else
            {
                m_requiresReservation = (Boolean)_getPlatformDefaultAndUpdateState("requiresReservation");
            }
            
            
            prop = properties.remove(PROPERTY_SERVICEDURATION);
            if (prop != null)
            {
                m_serviceDuration = checkProperty(PROPERTY_SERVICEDURATION, null, (Quantity<UnitOfTime>)prop);
            }
            
            prop = properties.remove(PROPERTY_SERVICEID);
            if (prop != null)
            {
                m_serviceID = checkProperty(PROPERTY_SERVICEID, null, (String)prop);
            }
            
            prop = properties.remove(PROPERTY_SERVICELOCATIONS);
            m_serviceLocations = prop != null ? (ContentDataSet<ServiceLocationAndArea>)checkProperty(PROPERTY_SERVICELOCATIONS, null, (DataSet<ServiceLocationAndArea>)prop) : new ContentDataSet<ServiceLocationAndArea>(this);
            
            prop = properties.remove(PROPERTY_SERVICEPROVIDERTYPE);
            if (prop != null)
            {
                m_serviceProviderType = checkProperty(PROPERTY_SERVICEPROVIDERTYPE, null, (ServiceProviderType)prop);
            }
        }
    }
    
    /**
     * Identity returns true at once, and anything that is not a Service (including null) is
     * unequal. Otherwise all own and inherited attributes are compared in strict mode. A subclass
     * instance passes the instanceof test, so the attribute comparison alone decides equality
     * against a subclass.
     */
    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((obj == null) || !(obj instanceof Service))
        {
            return false;
        }
        return attributesEquals((Service)obj, true);
    }
    
    /**
     * Compares the twelve own fields in a fixed order with CompareHelper.strictOrLooseEquals and
     * returns false at the first mismatch. The same strict flag goes to every comparison, so a
     * loose caller also gets a loose comparison of the nested sets. A field left out here makes
     * services that differ only in that field compare equal.
     */
    protected boolean attributesEquals(final Service compareWith, final boolean strict)
    {
        if (! CompareHelper.strictOrLooseEquals(m_availabilityHours, compareWith.m_availabilityHours, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_availabilityIndependentOfLocation, compareWith.m_availabilityIndependentOfLocation, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_classification, compareWith.m_classification, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_dependingFeatures, compareWith.m_dependingFeatures, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_isSalesItem, compareWith.m_isSalesItem, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_noShowGracePeriod, compareWith.m_noShowGracePeriod, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_requiresReconfirmation, compareWith.m_requiresReconfirmation, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_requiresReservation, compareWith.m_requiresReservation, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_serviceDuration, compareWith.m_serviceDuration, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_serviceID, compareWith.m_serviceID, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_serviceLocations, compareWith.m_serviceLocations, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_serviceProviderType, compareWith.m_serviceProviderType, strict))
        {
            return false;
        }
        // Reached only when every own field matched; the inherited attributes decide the rest.
        return super.attributesEquals(compareWith, strict);
    }
    
    /**
     * Returns the live set, not a copy, so edits made through it change this service.
     * Command-based edits go through the add, remove and update-set availability-hours command
     * factories below.
     */
    public DataSet<TimeConstraints> getAvailabilityHours()
    {
    	return m_availabilityHours;
    }
    
    /**
     * Every setter here calls checkImmutable first, so an immutable instance is rejected before
     * anything changes. It then hands the property name, the old value, the new value and an
     * assigning lambda to checkAndSetChangedValue, which performs the write through that lambda.
     */
    public void setAvailabilityIndependentOfLocation(final Boolean availabilityIndependentOfLocation)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AVAILABILITYINDEPENDENTOFLOCATION, m_availabilityIndependentOfLocation, availabilityIndependentOfLocation,
                                value -> this.m_availabilityIndependentOfLocation = value);
    }
    /**
     * Null until set; no constructor gives this flag a default.
     */
    public Boolean getAvailabilityIndependentOfLocation()
    {
    	return m_availabilityIndependentOfLocation;
    }
    
    /**
     * Null is accepted, and serializeToNFON then omits the classification key. Observation of the
     * classification object is set up in observingChanged, not here.
     */
    public void setClassification(final ServiceClassificationType classification)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CLASSIFICATION, m_classification, classification,
                                value -> this.m_classification = value);
    }
    public ServiceClassificationType getClassification()
    {
    	return m_classification;
    }
    
    /**
     * Live set of depending features. The mapping table routes client edits of this property to
     * UpdateDependingFeatureSetCommand with a list of set operations.
     */
    public DataSet<FeatureRequiringValueWithConstraints> getDependingFeatures()
    {
    	return m_dependingFeatures;
    }
    
    /**
     * This class has no command factory or mapping entry for isSalesItem, so within it only this
     * setter, the map constructor and the clone constructor write the field.
     */
    public void setIsSalesItem(final Boolean isSalesItem)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ISSALESITEM, m_isSalesItem, isSalesItem,
                                value -> this.m_isSalesItem = value);
    }
    public Boolean getIsSalesItem()
    {
    	return m_isSalesItem;
    }
    
    /**
     * Stores the given Quantity reference as is. The matching getSetNoShowGracePeriodCommand sends
     * the value without apply parameters.
     */
    public void setNoShowGracePeriod(final Quantity<UnitOfTime> noShowGracePeriod)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NOSHOWGRACEPERIOD, m_noShowGracePeriod, noShowGracePeriod,
                                value -> this.m_noShowGracePeriod = value);
    }
    public Quantity<UnitOfTime> getNoShowGracePeriod()
    {
    	return m_noShowGracePeriod;
    }
    
    /**
     * Null is allowed and leaves the flag out of NFON output; the mapped command is
     * SetRequiresReconfirmationCommand.
     */
    public void setRequiresReconfirmation(final Boolean requiresReconfirmation)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REQUIRESRECONFIRMATION, m_requiresReconfirmation, requiresReconfirmation,
                                value -> this.m_requiresReconfirmation = value);
    }
    public Boolean getRequiresReconfirmation()
    {
    	return m_requiresReconfirmation;
    }
    
    /**
     * Null is accepted here even though the constructors fill in a platform default; a null value
     * is then left out of NFON output.
     */
    public void setRequiresReservation(final Boolean requiresReservation)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REQUIRESRESERVATION, m_requiresReservation, requiresReservation,
                                value -> this.m_requiresReservation = value);
    }
    public Boolean getRequiresReservation()
    {
    	return m_requiresReservation;
    }
    
    /**
     * Stores the Quantity reference unchanged, like setNoShowGracePeriod; its command factory also
     * sets no apply parameters.
     */
    public void setServiceDuration(final Quantity<UnitOfTime> serviceDuration)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SERVICEDURATION, m_serviceDuration, serviceDuration,
                                value -> this.m_serviceDuration = value);
    }
    public Quantity<UnitOfTime> getServiceDuration()
    {
    	return m_serviceDuration;
    }
    
    /**
     * The mapping table routes serviceID, like identifier, name and description, to
     * UpdateServiceIdentityCommand, which getUpdateServiceIdentityCommand builds with all four
     * values together.
     */
    public void setServiceID(final String serviceID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SERVICEID, m_serviceID, serviceID,
                                value -> this.m_serviceID = value);
    }
    public String getServiceID()
    {
    	return m_serviceID;
    }
    
    /**
     * Live set of location-and-area entries, returned without copying; set operations on it go
     * through getUpdateServiceLocationSetCommand.
     */
    public DataSet<ServiceLocationAndArea> getServiceLocations()
    {
    	return m_serviceLocations;
    }
    
    /**
     * Null is accepted; the import factories also take a serviceProviderType, but they put it only
     * into the argument map, not into an apply parameter.
     */
    public void setServiceProviderType(final ServiceProviderType serviceProviderType)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SERVICEPROVIDERTYPE, m_serviceProviderType, serviceProviderType,
                                value -> this.m_serviceProviderType = value);
    }
    public ServiceProviderType getServiceProviderType()
    {
    	return m_serviceProviderType;
    }
    

    /**
     * Registers or unregisters the three collections and the classification under their property
     * names, then lets the superclass handle inherited properties. The plain Boolean, String and
     * Quantity fields are not passed to checkForObserving.
     */
    @Override
    protected void observingChanged(final boolean bObserving)
    {
        checkForObserving(bObserving, PROPERTY_AVAILABILITYHOURS, m_availabilityHours);
        checkForObserving(bObserving, PROPERTY_CLASSIFICATION, m_classification);
        checkForObserving(bObserving, PROPERTY_DEPENDINGFEATURES, m_dependingFeatures);
        checkForObserving(bObserving, PROPERTY_SERVICELOCATIONS, m_serviceLocations);
        super.observingChanged(bObserving);
    }

    
    /**
     * Built by the named JSON transform template for DisplayInfo, with this service as input and
     * no extra parameters. The result is cast, so the template has to produce a DisplayInfo or the
     * cast throws.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Service##DisplayInfo", this, true, null);
    }
    
    /**
     * Same approach as _createDisplayInfo with the DisplayObject template; unlike it, this method
     * is public.
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Service##DisplayObject", this, true, null);
    }

    /**
     * The only factory here using PersistenceOperation.CREATE. The argument map is empty, the
     * service itself is the command's receiver, and only the commands in
     * s_allowedSecondaryCommands_createService may run as secondaries.
     */
    public PrimarySecondaryQueueCommand<Service, Void> getCreateServiceCommand()
    {
        final Map<String,Object> args = new HashMap<>();
        return new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.resources.commands.CreateServiceCommand", PersistenceOperation.CREATE, "createService", false, args, s_allowedSecondaryCommands_createService);
    }
    static protected final String[] s_allowedSecondaryCommands_createService = new String[] {
        "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
        "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
        "n4.metacompany.resources.commands.CreateFeatureCommand#create",
        "n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
        "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
        "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
        "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
        "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
        "n4.metacompany.resources.commands.CreateServiceCommand#createService",
        "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
        "n4.metacompany.resources.commands.CreateServiceVariantsCommand#createServiceVariants",
        "n4.metacompany.resources.commands.AddProvidedServicesCommand#addProvidedServices",
        "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
        "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
        "n4.coreservices.userenrichments.commands.LikeCommand#like",
        "n4.coreservices.userenrichments.commands.MuteCommand#mute",
        "n4.coreservices.userenrichments.commands.StarCommand#star",
        "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
        "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
        "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
        "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
        "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
        "n4.metacompany.common.commands.AddPollCommand#addPoll",
        "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
        "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
        "n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
        "n4.metacompany.common.commands.AddTagsCommand#addTags",
        "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
        "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
        "n4.metacompany.common.commands.AddQuoteCommand#addQuote",
        "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
        "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
    };

    /**
     * A null makeAvailable becomes true, matching the one-argument overload. Variants and
     * makeAvailable go into both the argument map and the apply parameters. A dynamic value ties
     * the THIS.variantsCount path to the expression variants.length, with the Long 1L as its last
     * argument.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateServiceVariantsCommand(final DataList<Service> variants, Boolean makeAvailable)
    {
         if (makeAvailable == null)
         {
            makeAvailable = true;
         }
        final Map<String,Object> args = new HashMap<>();
        args.put("variants", variants);
        args.put("makeAvailable", makeAvailable);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, 
        	"n4.metacompany.resources.commands.CreateServiceVariantsCommand", PersistenceOperation.OTHER, "createServiceVariants", false, args, s_allowedSecondaryCommands_createServiceVariants);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, variants),
            new ApplyCommandParameter(128, null, makeAvailable),
            ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L)});
        // The argument key passed here has to match the "variants" key put into args above.
        command.applyCreateParameterToPersistenceCoordinator("variants");
        return command;
    }

    /**
     * Same command with makeAvailable fixed to true in the argument map. Unlike the two-argument
     * form, it adds no apply parameter for makeAvailable, so only variants and the variantsCount
     * dynamic value are applied.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateServiceVariantsCommand(final DataList<Service> variants)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("variants", variants);
        args.put("makeAvailable", true);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, 
        	"n4.metacompany.resources.commands.CreateServiceVariantsCommand", PersistenceOperation.OTHER, "createServiceVariants", false, args, s_allowedSecondaryCommands_createServiceVariants);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, variants),
            ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L)});
        command.applyCreateParameterToPersistenceCoordinator("variants");
        return command;
    }
    /**
     * A narrower list than for createService: categories, features, feature values and value
     * definitions, creation of other resources, and identity images.
     */
    static protected final String[] s_allowedSecondaryCommands_createServiceVariants = new String[] {
        "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
        "n4.metacompany.resources.commands.CreateFeatureCommand#create",
        "n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
        "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
        "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
        "n4.metacompany.resources.commands.SetFeatureValueDefinitionCommand#setValueDefinition",
        "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
        "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
        "n4.metacompany.resources.commands.CreateServiceCommand#createService",
        "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
        "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages"
    };

    /**
     * Besides the plain variantRoot and companionReferences values, the apply parameters set
     * THIS.classType to ResourceClassType.VARIANT and fill THIS.variantRoot dynamically from the
     * variantRoot argument.
     */
    public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(final PDORef<Service> variantRoot, final DataList<LinkedExtendedReferences> companionReferences)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("variantRoot", variantRoot);
        args.put("companionReferences", companionReferences);
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, 
        	"n4.metacompany.resources.commands.ConvertServiceToVariantCommand", PersistenceOperation.OTHER, "convertToVariant", false, args, s_allowedSecondaryCommands_convertToVariant);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, variantRoot),
            new ApplyCommandParameter(128, null, companionReferences),
            new ApplyCommandParameter(256, "THIS.classType", ResourceClassType.VARIANT),
            ApplyCommandParameter.withDynamicValue(256, "THIS.variantRoot", "variantRoot")});
        return command;
    }
    /**
     * During conversion to a variant, only service creation, adding features and updating the
     * service identity may run as secondaries.
     */
    static protected final String[] s_allowedSecondaryCommands_convertToVariant = new String[] {
        "n4.metacompany.resources.commands.CreateServiceCommand#createService",
        "n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures",
        "n4.metacompany.resources.commands.UpdateServiceIdentityCommand#updateServiceIdentity"
    };

    /**
     * A secondary command carrying identifier, name, description and serviceID together, unlike
     * most factories here, it sets no apply parameters. Null arguments are stored as null map
     * values, not dropped.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUpdateServiceIdentityCommand(final String identifier, final String name, final String description, final String serviceID)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("identifier", identifier);
        args.put("name", name);
        args.put("description", description);
        args.put("serviceID", serviceID);
        return new SecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.UpdateServiceIdentityCommand", PersistenceOperation.OTHER, "updateServiceIdentity", true, args);
    }

    /**
     * The value goes into both the argument map and a single apply parameter, the pattern most
     * setter-style factories below follow.
     */
    public BatchableQueueableCommand<Void, Void> getSetServiceProviderTypeCommand(final ServiceProviderType serviceProviderType)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("serviceProviderType", serviceProviderType);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.SetServiceProviderTypeCommand", PersistenceOperation.OTHER, "setServiceProviderType", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, serviceProviderType)});
        return command;
    }

    /**
     * Same pattern for requiresReservation; a null argument is stored as a null value in both
     * places.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequiresReservationCommand(final Boolean requiresReservation)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("requiresReservation", requiresReservation);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.SetRequiresReservationCommand", PersistenceOperation.OTHER, "setRequiresReservation", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, requiresReservation)});
        return command;
    }

    /**
     * Same pattern for requiresReconfirmation.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequiresReconfirmationCommand(final Boolean requiresReconfirmation)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("requiresReconfirmation", requiresReconfirmation);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.SetRequiresReconfirmationCommand", PersistenceOperation.OTHER, "setRequiresReconfirmation", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, requiresReconfirmation)});
        return command;
    }

    /**
     * Built without apply parameters, unlike getSetRequiresReservationCommand; only the argument
     * map carries the duration.
     */
    public BatchableQueueableCommand<Void, Void> getSetServiceDurationCommand(final Quantity<UnitOfTime> serviceDuration)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("serviceDuration", serviceDuration);
        return new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.SetServiceDurationCommand", PersistenceOperation.OTHER, "setServiceDuration", true, args);
    }

    /**
     * Like getSetServiceDurationCommand, only the argument map carries the grace period.
     */
    public BatchableQueueableCommand<Void, Void> getSetNoShowGracePeriodCommand(final Quantity<UnitOfTime> noShowGracePeriod)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("noShowGracePeriod", noShowGracePeriod);
        return new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.SetNoShowGracePeriodCommand", PersistenceOperation.OTHER, "setNoShowGracePeriod", true, args);
    }

    /**
     * The command class name (ChangeServiceClassificationCommand) differs from the property name;
     * the mapping table uses the same command for classification.
     */
    public BatchableQueueableCommand<Void, Void> getChangeClassificationCommand(final ServiceClassificationType classification)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("classification", classification);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.ChangeServiceClassificationCommand", PersistenceOperation.OTHER, "changeClassification", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, classification)});
        return command;
    }

    /**
     * The only depending-features command built as a primary command, with
     * CreateFeatureCommand#create as its single allowed secondary. Each list item pairs features
     * with positions through PositionedItems.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddDependingFeaturesCommand(final DataList<PositionedItems<FeatureRequiringValueWithConstraints>> dependingFeatures)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("dependingFeatures", dependingFeatures);
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, 
        	"n4.metacompany.resources.commands.AddDependingFeaturesCommand", PersistenceOperation.OTHER, "addDependingFeatures", true, args, s_allowedSecondaryCommands_addDependingFeatures);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, dependingFeatures)});
        return command;
    }
    static protected final String[] s_allowedSecondaryCommands_addDependingFeatures = new String[] {
        "n4.metacompany.resources.commands.CreateFeatureCommand#create"
    };

    /**
     * Removes depending features by their string IDs. The argument key "ids" is the same one the
     * location and availability-hours removals use, but each command reads it in its own context.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDependingFeaturesCommand(final DataList<String> ids)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("ids", ids);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.RemoveDependingFeaturesCommand", PersistenceOperation.OTHER, "removeDependingFeatures", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, ids)});
        return command;
    }

    /**
     * Reorders depending features using string IDs paired with positions.
     */
    public BatchableQueueableCommand<Void, Void> getMoveDependingFeaturesCommand(final DataList<PositionedItems<String>> positions)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("positions", positions);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.MoveDependingFeaturesCommand", PersistenceOperation.OTHER, "moveDependingFeatures", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, positions)});
        return command;
    }

    /**
     * Applies a list of set operations to the depending features; this is the command the mapping
     * table selects for the dependingFeatures property.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateDependingFeatureSetCommand(final DataList<SetOperation<FeatureRequiringValueWithConstraints>> operations)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("operations", operations);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdateDependingFeatureSetCommand", PersistenceOperation.OTHER, "updateDependingFeatureSet", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)});
        return command;
    }

    /**
     * Adds positioned location-and-area entries to the service locations.
     */
    public BatchableQueueableCommand<Void, Void> getAddServiceLocationsCommand(final DataList<PositionedItems<ServiceLocationAndArea>> serviceLocations)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("serviceLocations", serviceLocations);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.AddServiceLocationsCommand", PersistenceOperation.OTHER, "addServiceLocations", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, serviceLocations)});
        return command;
    }

    /**
     * Removes service locations by string ID.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveServiceLocationsCommand(final DataList<String> ids)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("ids", ids);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.RemoveServiceLocationsCommand", PersistenceOperation.OTHER, "removeServiceLocations", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, ids)});
        return command;
    }

    /**
     * Reorders service locations using positioned IDs.
     */
    public BatchableQueueableCommand<Void, Void> getMoveServiceLocationsCommand(final DataList<PositionedItems<String>> positions)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("positions", positions);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.MoveServiceLocationsCommand", PersistenceOperation.OTHER, "moveServiceLocations", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, positions)});
        return command;
    }

    /**
     * Applies set operations to the service locations; the mapping table selects this command for
     * serviceLocations.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateServiceLocationSetCommand(final DataList<SetOperation<ServiceLocationAndArea>> operations)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("operations", operations);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdateServiceLocationSetCommand", PersistenceOperation.OTHER, "updateServiceLocationSet", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)});
        return command;
    }

    /**
     * Returns a list of strings. A null featureValues becomes an empty DataList, so the argument
     * is never null. serviceLocation and serviceArea go only into the argument map and may be null
     * there; only featureValues becomes an apply parameter.
     */
    public BatchableQueueableCommand<DataList<String>, Void> getGetServiceProvidersCommand(DataList<InstantiatedFeatureValue> featureValues, final PDORef<ServiceLocation> serviceLocation, final IDORef<ServiceLocation,ServiceArea> serviceArea)
    {
         if (featureValues == null)
         {
             featureValues = new DataList<>();
         }
        final Map<String,Object> args = new HashMap<>();
        args.put("featureValues", featureValues);
        args.put("serviceLocation", serviceLocation);
        args.put("serviceArea", serviceArea);
        BatchableQueueableCommand<DataList<String>, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.GetServiceProvidersCommand", PersistenceOperation.OTHER, "getServiceProviders", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, featureValues)});
        return command;
    }

    /**
     * The availability-hours commands live under the resources.service.commands package, unlike
     * the other service commands here, which use resources.commands.
     */
    public BatchableQueueableCommand<Void, Void> getAddAvailabilityHoursCommand(final DataList<PositionedItems<TimeConstraints>> availabilityHours)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("availabilityHours", availabilityHours);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.service.commands.AddAvailabilityHoursCommand", PersistenceOperation.OTHER, "addAvailabilityHours", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, availabilityHours)});
        return command;
    }

    /**
     * Removes availability hours by string ID; no move command exists for availability hours.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveAvailabilityHoursCommand(final DataList<String> ids)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("ids", ids);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.service.commands.RemoveAvailabilityHoursCommand", PersistenceOperation.OTHER, "removeAvailabilityHours", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, ids)});
        return command;
    }

    /**
     * Applies set operations to the availability hours; the mapping table selects this command for
     * availabilityHours.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateAvailabilityHoursSetCommand(final DataList<SetOperation<TimeConstraints>> operations)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("operations", operations);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.service.commands.UpdateAvailabilityHoursSetCommand", PersistenceOperation.OTHER, "updateAvailabilityHoursSet", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)});
        return command;
    }

    /**
     * Same value-plus-apply-parameter pattern; the mapping table routes the
     * availabilityIndependentOfLocation property to this command.
     */
    public BatchableQueueableCommand<Void, Void> getSetAvailabilityIndependentOfLocationCommand(final Boolean availabilityIndependentOfLocation)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("availabilityIndependentOfLocation", availabilityIndependentOfLocation);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.SetAvailabilityIndependentOfLocationCommand", PersistenceOperation.OTHER, "setAvailabilityIndependentOfLocation", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, availabilityIndependentOfLocation)});
        return command;
    }

    /**
     * Static because an import targets the organization's service collection, not one service. It
     * uses a StaticCommandReceiver, and its URI is built like getN4URI. Nulls are replaced: the
     * delimiter becomes ",", the three Booleans become false, and the three lists become empty.
     * For example, importServices(1L, text, null, ...) sends delimiter ",". testPrefix,
     * serviceProviderType, baseURL and subject keep null and go only into the argument map, not
     * the apply parameters.
     */
    public static Command<DataList<PDORef<? extends Resource>>, Void> getImportServicesCommand(final Long schemaVersion, final String content, String delimiter, final String testPrefix, final ServiceProviderType serviceProviderType, final String baseURL, Boolean useExternalImageURLs, Boolean createMissingFeatures, Boolean updateExistingServices, DataList<PDORef<SalesChannel>> soldOn, DataList<ContactRef> recipients, final String subject, DataList<FeatureRequiringValueWithConstraints> dependingFeatures)
    {
         if (delimiter == null)
         {
             delimiter = ",";
         }
         if (useExternalImageURLs == null)
         {
             useExternalImageURLs = false;
         }
         if (createMissingFeatures == null)
         {
             createMissingFeatures = false;
         }
         if (updateExistingServices == null)
         {
             updateExistingServices = false;
         }
         if (soldOn == null)
         {
             soldOn = new DataList<>();
         }
         if (recipients == null)
         {
             recipients = new DataList<>();
         }
         if (dependingFeatures == null)
         {
             dependingFeatures = new DataList<>();
         }
        final Map<String,Object> args = new HashMap<>();
        args.put("schemaVersion", schemaVersion);
        args.put("content", content);
        args.put("delimiter", delimiter);
        args.put("testPrefix", testPrefix);
        args.put("serviceProviderType", serviceProviderType);
        args.put("baseURL", baseURL);
        args.put("useExternalImageURLs", useExternalImageURLs);
        args.put("createMissingFeatures", createMissingFeatures);
        args.put("updateExistingServices", updateExistingServices);
        args.put("soldOn", soldOn);
        args.put("recipients", recipients);
        args.put("subject", subject);
        args.put("dependingFeatures", dependingFeatures);
        Command<DataList<PDORef<? extends Resource>>, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportServicesCommand", PersistenceOperation.OTHER, "importServices", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content),
            new ApplyCommandParameter(128, null, delimiter),
            new ApplyCommandParameter(128, null, useExternalImageURLs),
            new ApplyCommandParameter(128, null, createMissingFeatures),
            new ApplyCommandParameter(128, null, updateExistingServices),
            new ApplyCommandParameter(128, null, soldOn),
            new ApplyCommandParameter(128, null, recipients),
            new ApplyCommandParameter(128, null, dependingFeatures)});
        return command;
    }

    /**
     * Builds the import command with the same arguments and runs it right away, returning the
     * executor's promise of the created resource references or a CommandError.
     */
    public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importServices(final Long schemaVersion, final String content, final String delimiter, final String testPrefix, final ServiceProviderType serviceProviderType, final String baseURL, final Boolean useExternalImageURLs, final Boolean createMissingFeatures, final Boolean updateExistingServices, final DataList<PDORef<SalesChannel>> soldOn, final DataList<ContactRef> recipients, final String subject, final DataList<FeatureRequiringValueWithConstraints> dependingFeatures)
    {
        return CommandExecutor.executeCommand(getImportServicesCommand(schemaVersion, content, delimiter, testPrefix, serviceProviderType, baseURL, useExternalImageURLs, createMissingFeatures, updateExistingServices, soldOn, recipients, subject, dependingFeatures));
    }

    /**
     * The short form writes the defaults (",", three false flags, three empty lists) straight into
     * the argument map. It leaves out the testPrefix, serviceProviderType, baseURL and subject
     * keys entirely rather than storing null, and applies only schemaVersion and content.
     */
    public static Command<DataList<PDORef<? extends Resource>>, Void> getImportServicesCommand(final Long schemaVersion, final String content)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("schemaVersion", schemaVersion);
        args.put("content", content);
        args.put("delimiter", ",");
        args.put("useExternalImageURLs", false);
        args.put("createMissingFeatures", false);
        args.put("updateExistingServices", false);
        args.put("soldOn", new DataList<PDORef<SalesChannel>>());
        args.put("recipients", new DataList<ContactRef>());
        args.put("dependingFeatures", new DataList<FeatureRequiringValueWithConstraints>());
        Command<DataList<PDORef<? extends Resource>>, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportServicesCommand", PersistenceOperation.OTHER, "importServices", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content)});
        return command;
    }

    /**
     * Executes the short-form import immediately.
     */
    public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importServices(final Long schemaVersion, final String content)
    {
        return CommandExecutor.executeCommand(getImportServicesCommand(schemaVersion, content));
    }

    /**
     * The default delimiter here is ";", unlike the "," used for service imports; a null
     * recipients list becomes empty. The command's result type is Long.
     */
    public static Command<Long, Void> getImportServiceOptionGroupsCommand(final Long schemaVersion, final String content, String delimiter, DataList<ContactRef> recipients, final String subject)
    {
         if (delimiter == null)
         {
             delimiter = ";";
         }
         if (recipients == null)
         {
             recipients = new DataList<>();
         }
        final Map<String,Object> args = new HashMap<>();
        args.put("schemaVersion", schemaVersion);
        args.put("content", content);
        args.put("delimiter", delimiter);
        args.put("recipients", recipients);
        args.put("subject", subject);
        Command<Long, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportServiceOptionGroupsCommand", PersistenceOperation.OTHER, "importServiceOptionGroups", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content),
            new ApplyCommandParameter(128, null, delimiter),
            new ApplyCommandParameter(128, null, recipients)});
        return command;
    }

    /**
     * Builds and executes the option-group import in one call.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importServiceOptionGroups(final Long schemaVersion, final String content, final String delimiter, final DataList<ContactRef> recipients, final String subject)
    {
        return CommandExecutor.executeCommand(getImportServiceOptionGroupsCommand(schemaVersion, content, delimiter, recipients, subject));
    }

    /**
     * The short form fixes delimiter ";" and an empty recipients list, omits the subject key, and
     * applies only schemaVersion and content.
     */
    public static Command<Long, Void> getImportServiceOptionGroupsCommand(final Long schemaVersion, final String content)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("schemaVersion", schemaVersion);
        args.put("content", content);
        args.put("delimiter", ";");
        args.put("recipients", new DataList<ContactRef>());
        Command<Long, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportServiceOptionGroupsCommand", PersistenceOperation.OTHER, "importServiceOptionGroups", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content)});
        return command;
    }

    /**
     * Executes the short-form option-group import.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importServiceOptionGroups(final Long schemaVersion, final String content)
    {
        return CommandExecutor.executeCommand(getImportServiceOptionGroupsCommand(schemaVersion, content));
    }

    /**
     * Same argument handling as the option-group import (";" default delimiter, empty recipients),
     * but it targets ImportServiceOptionMappingsCommand.
     */
    public static Command<Long, Void> getImportServiceOptionMappingsCommand(final Long schemaVersion, final String content, String delimiter, DataList<ContactRef> recipients, final String subject)
    {
         if (delimiter == null)
         {
             delimiter = ";";
         }
         if (recipients == null)
         {
             recipients = new DataList<>();
         }
        final Map<String,Object> args = new HashMap<>();
        args.put("schemaVersion", schemaVersion);
        args.put("content", content);
        args.put("delimiter", delimiter);
        args.put("recipients", recipients);
        args.put("subject", subject);
        Command<Long, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportServiceOptionMappingsCommand", PersistenceOperation.OTHER, "importServiceOptionMappings", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content),
            new ApplyCommandParameter(128, null, delimiter),
            new ApplyCommandParameter(128, null, recipients)});
        return command;
    }

    /**
     * Builds and executes the option-mapping import.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importServiceOptionMappings(final Long schemaVersion, final String content, final String delimiter, final DataList<ContactRef> recipients, final String subject)
    {
        return CommandExecutor.executeCommand(getImportServiceOptionMappingsCommand(schemaVersion, content, delimiter, recipients, subject));
    }

    /**
     * The short form of the mapping import, with the same fixed defaults as the option-group short
     * form.
     */
    public static Command<Long, Void> getImportServiceOptionMappingsCommand(final Long schemaVersion, final String content)
    {
        final Map<String,Object> args = new HashMap<>();
        args.put("schemaVersion", schemaVersion);
        args.put("content", content);
        args.put("delimiter", ";");
        args.put("recipients", new DataList<ContactRef>());
        Command<Long, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportServiceOptionMappingsCommand", PersistenceOperation.OTHER, "importServiceOptionMappings", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content)});
        return command;
    }

    /**
     * Executes the short-form mapping import.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importServiceOptionMappings(final Long schemaVersion, final String content)
    {
        return CommandExecutor.executeCommand(getImportServiceOptionMappingsCommand(schemaVersion, content));
    }

    /**
     * No arguments; the target is the resources_service collection of the current organization
     * context, so the defaults returned belong to that organization.
     */
    public static Command<OrgObjectDefaults, Void> getGetDefaultsCommand()
    {
        final Map<String,Object> args = new HashMap<>();
        return new Command<>(new StaticCommandReceiver(), "n4.metacompany.settings.commands.GetDefaultsCommand", PersistenceOperation.OTHER, "getDefaults", false, args, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_service");
    }

    /**
     * Runs GetDefaultsCommand and returns the executor's promise of OrgObjectDefaults.
     */
    public static Promise<CommandResult<OrgObjectDefaults, Void>, CommandError> getDefaults()
    {
        return CommandExecutor.executeCommand(getGetDefaultsCommand());
    }

    /**
     * Both reference getters make the same ServiceDORef call; this one satisfies the inherited
     * signature as PDORef<Service>.
     */
    @Override
    public PDORef<Service> getDOReference(final boolean copyDisplayInfo)
    {
        return (ServiceDORef)_getDOReference(ServiceDORef.class, copyDisplayInfo);
    }

    /**
     * Same reference as getDOReference, but typed as ServiceDORef so callers need no cast.
     */
    public ServiceDORef getServiceDOReference(final boolean copyDisplayInfo)
    {
        return (ServiceDORef)_getDOReference(ServiceDORef.class, copyDisplayInfo);
    }

    /**
     * Built from this object's own space organization and ID, while getN4URI and the static
     * commands use the current organization context and no ID.
     */
    @Override
    public N4URI getTargetURI() 
    {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_service", getID());
    }

	
	/**
	 * The short name matches the "resources_service" segment used in every URI of this class.
	 */
	@Override
	protected String getTypeShortName() 
  {
		return "resources_service";
  }

	/**
	 * URI of the service collection for whatever organization context is current at call time, so
	 * it changes when that context does.
	 */
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_service";
	}
		
	/**
	 * Loads a service by ID from the collection of the current organization context; the promise's
	 * error type is left open.
	 */
	public static Promise<Service, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(getN4URI(), id);
	}
    
    /**
     * The three collections are always written, even when empty, while each scalar is written only
     * when non-null, so a null value produces no key at all instead of an explicit null. Own
     * properties are written before the superclass writes the inherited ones.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException
    {
        s.serializeValue(PROPERTY_AVAILABILITYHOURS, m_availabilityHours);
        if (m_availabilityIndependentOfLocation != null)
        {
            s.serializeValue(PROPERTY_AVAILABILITYINDEPENDENTOFLOCATION, m_availabilityIndependentOfLocation);
        }
        if (m_classification != null)
        {
            s.serializeValue(PROPERTY_CLASSIFICATION, m_classification);
        }
        s.serializeValue(PROPERTY_DEPENDINGFEATURES, m_dependingFeatures);
        if (m_isSalesItem != null)
        {
            s.serializeValue(PROPERTY_ISSALESITEM, m_isSalesItem);
        }
        if (m_noShowGracePeriod != null)
        {
            s.serializeValue(PROPERTY_NOSHOWGRACEPERIOD, m_noShowGracePeriod);
        }
        if (m_requiresReconfirmation != null)
        {
            s.serializeValue(PROPERTY_REQUIRESRECONFIRMATION, m_requiresReconfirmation);
        }
        if (m_requiresReservation != null)
        {
            s.serializeValue(PROPERTY_REQUIRESRESERVATION, m_requiresReservation);
        }
        if (m_serviceDuration != null)
        {
            s.serializeValue(PROPERTY_SERVICEDURATION, m_serviceDuration);
        }
        if (m_serviceID != null)
        {
            s.serializeValue(PROPERTY_SERVICEID, m_serviceID);
        }
        s.serializeValue(PROPERTY_SERVICELOCATIONS, m_serviceLocations);
        if (m_serviceProviderType != null)
        {
            s.serializeValue(PROPERTY_SERVICEPROVIDERTYPE, m_serviceProviderType);
        }
        super.serializeToNFON(s);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException
    {
        s.serializeValue("@type","n4.metacompany.resources.Service");
        this.serializeToNFON(s);
    }
    /**
     * Builds the table that maps client-visible property names to the commands that change them.
     * Entries are kept in alphabetical order of property name. VALUE and SET entries carry one
     * array of definitions followed by two nulls. Collection-style entries instead put their add
     * definitions second and their remove definitions third, and references alone also fills the
     * first slot with UpdateReferenceCommand. The features entry is typed SET but uses that
     * add/remove layout. The eighth definition argument is true only on those add and remove
     * definitions.
     */
    private static Mapping getClassCommandMappings()
    {
        // Several properties share one command. identifier, name, serviceID and description all
        // use UpdateServiceIdentityCommand, and description also uses
        // SetResourceDescriptionCommand. priceIsGross and pricePerUnit both map to
        // SetPricePerQuantityUnitCommand, each passing the other property as a second path
        // parameter, and taxCategory and taxExemption pair up the same way. Some parameter names
        // differ from their property names, such as costPerUnit to costPerQuantityUnit.
        // discontinuationDate adds a fixed empty supersededBy list, data sends a CHANGESET named
        // "changes", and feature and reference removals use REFPATH parameters.
        return new Mapping(new MappingEntry[] {
               new MappingEntry(PROPERTY_AVAILABILITYHOURS,
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.service.commands.UpdateAvailabilityHoursSetCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATEAVAILABILITYHOURSSET, PersistenceOperation.OTHER, true, false, "updateAvailabilityHoursSet", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry(PROPERTY_AVAILABILITYINDEPENDENTOFLOCATION,
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetAvailabilityIndependentOfLocationCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "availabilityIndependentOfLocation")
                                 }, MappingCommandHint.SERVICE_SETAVAILABILITYINDEPENDENTOFLOCATION, PersistenceOperation.OTHER, true, false, "setAvailabilityIndependentOfLocation", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("browseCategories",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.COLLECTION,
                           null,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.AddBrowseCategoriesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
                                 }, MappingCommandHint.SERVICE_ADDBROWSECATEGORIES, PersistenceOperation.OTHER, false, false, "addBrowseCategories", true, null, s_allowedSecondaryCommands_addBrowseCategories)
                           },
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
                                 }, MappingCommandHint.SERVICE_REMOVEBROWSECATEGORIES, PersistenceOperation.OTHER, false, false, "removeBrowseCategories", true, null, null)
                       })
                   }),
               new MappingEntry("canBeOrdered",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeOrderedCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeOrdered")
                                 }, MappingCommandHint.SERVICE_SETCANBEORDERED, PersistenceOperation.OTHER, false, false, "setCanBeOrdered", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("category",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetCategoryCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "category")
                                 }, MappingCommandHint.SERVICE_SETCATEGORY, PersistenceOperation.OTHER, false, false, "setCategory", false, null, s_allowedSecondaryCommands_setCategory)
                       },
                       null, null)
                   }),
               new MappingEntry(PROPERTY_CLASSIFICATION,
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.ChangeServiceClassificationCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "classification")
                                 }, MappingCommandHint.SERVICE_CHANGECLASSIFICATION, PersistenceOperation.OTHER, true, false, "changeClassification", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("costPerUnit",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "costPerQuantityUnit")
                                 }, MappingCommandHint.SERVICE_SETCOSTPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setCostPerQuantityUnit", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("data",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
                                 }, MappingCommandHint.SERVICE_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry(PROPERTY_DEPENDINGFEATURES,
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateDependingFeatureSetCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATEDEPENDINGFEATURESET, PersistenceOperation.OTHER, true, false, "updateDependingFeatureSet", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("description",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceIdentityCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                                 }, MappingCommandHint.SERVICE_UPDATESERVICEIDENTITY, PersistenceOperation.OTHER, true, false, "updateServiceIdentity", false, null, null),
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceDescriptionCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                                 }, MappingCommandHint.SERVICE_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("discontinuationDate",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetDiscontinuedCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "discontinuationDate"), new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "supersededBy",new DataList<PDORef<Resource>>())
                                 }, MappingCommandHint.SERVICE_SETDISCONTINUED, PersistenceOperation.OTHER, false, false, "setDiscontinued", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("excludeFromDiscounts",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetExcludeFromDiscounts", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "excludeFromDiscounts")
                                 }, MappingCommandHint.SERVICE_SETEXCLUDEFROMDISCOUNTS, PersistenceOperation.OTHER, false, false, "setExcludeFromDiscounts", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("features",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           null,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.AddFeaturesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "features")
                                 }, MappingCommandHint.SERVICE_ADDFEATURES, PersistenceOperation.OTHER, false, false, "addFeatures", true, null, s_allowedSecondaryCommands_addFeatures)
                           },
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveFeaturesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "features")
                                 }, MappingCommandHint.SERVICE_REMOVEFEATURES, PersistenceOperation.OTHER, false, false, "removeFeatures", true, null, null)
                       })
                   }),
               new MappingEntry("identifier",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceIdentityCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identifier")
                                 }, MappingCommandHint.SERVICE_UPDATESERVICEIDENTITY, PersistenceOperation.OTHER, true, false, "updateServiceIdentity", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("identityImages",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.COLLECTION,
                           null,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                                 }, MappingCommandHint.SERVICE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"})
                           },
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                                 }, MappingCommandHint.SERVICE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)
                       })
                   }),
               new MappingEntry("longDescription",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceLongDescriptionCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")
                                 }, MappingCommandHint.SERVICE_SETLONGDESCRIPTION, PersistenceOperation.OTHER, false, false, "setLongDescription", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("managedBy",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetManagedByCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
                                 }, MappingCommandHint.SERVICE_SETMANAGEDBY, PersistenceOperation.OTHER, false, false, "setManagedBy", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("maximumManualPricePerUnit",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maximumManualPricePerUnit")
                                 }, MappingCommandHint.SERVICE_SETMAXIMUMMANUALPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setMaximumManualPricePerUnit", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("name",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceIdentityCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
                                 }, MappingCommandHint.SERVICE_UPDATESERVICEIDENTITY, PersistenceOperation.OTHER, true, false, "updateServiceIdentity", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("noShowGracePeriod",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetNoShowGracePeriodCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "noShowGracePeriod")
                                 }, MappingCommandHint.SERVICE_SETNOSHOWGRACEPERIOD, PersistenceOperation.OTHER, true, false, "setNoShowGracePeriod", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("priceIsGross",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross"), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit", "pricePerUnit")
                                 }, MappingCommandHint.SERVICE_SETPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit)
                       },
                       null, null)
                   }),
               new MappingEntry("pricePerUnit",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit"), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross", "priceIsGross")
                                 }, MappingCommandHint.SERVICE_SETPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit)
                       },
                       null, null)
                   }),
               new MappingEntry("references",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.COLLECTION,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
                                 }, MappingCommandHint.SERVICE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
                           },
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
                                 }, MappingCommandHint.SERVICE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
                           },
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
                                 }, MappingCommandHint.SERVICE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
                       })
                   }),
               new MappingEntry("requiresReconfirmation",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetRequiresReconfirmationCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requiresReconfirmation")
                                 }, MappingCommandHint.SERVICE_SETREQUIRESRECONFIRMATION, PersistenceOperation.OTHER, true, false, "setRequiresReconfirmation", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("requiresReservation",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetRequiresReservationCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requiresReservation")
                                 }, MappingCommandHint.SERVICE_SETREQUIRESRESERVATION, PersistenceOperation.OTHER, true, false, "setRequiresReservation", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("serviceDuration",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceDurationCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceDuration")
                                 }, MappingCommandHint.SERVICE_SETSERVICEDURATION, PersistenceOperation.OTHER, true, false, "setServiceDuration", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("serviceID",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceIdentityCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceID")
                                 }, MappingCommandHint.SERVICE_UPDATESERVICEIDENTITY, PersistenceOperation.OTHER, true, false, "updateServiceIdentity", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("serviceLocations",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceLocationSetCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATESERVICELOCATIONSET, PersistenceOperation.OTHER, true, false, "updateServiceLocationSet", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("serviceProviderType",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceProviderTypeCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceProviderType")
                                 }, MappingCommandHint.SERVICE_SETSERVICEPROVIDERTYPE, PersistenceOperation.OTHER, true, false, "setServiceProviderType", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("soldOn",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATESOLDON, PersistenceOperation.OTHER, false, false, "updateSoldOn", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("soldOnSalesChannels",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATESOLDONSALESCHANNELS, PersistenceOperation.OTHER, false, false, "updateSoldOnSalesChannels", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("sourceMaterials",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateCompositeSourceMaterialSetCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATECOMPOSITESOURCEMATERIALSET, PersistenceOperation.OTHER, true, false, "updateCompositeSourceMaterialSet", false, null, s_allowedSecondaryCommands_updateCompositeSourceMaterialSet)
                       },
                       null, null)
                   }),
               new MappingEntry("substitutes",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetSubstitutedByCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitutes")
                                 }, MappingCommandHint.SERVICE_SETSUBSTITUTEDBY, PersistenceOperation.OTHER, false, false, "setSubstitutedBy", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("supersededBy",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetSupersededByCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supersededBy")
                                 }, MappingCommandHint.SERVICE_SETSUPERSEDEDBY, PersistenceOperation.OTHER, false, false, "setSupersededBy", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("tags",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.COLLECTION,
                           null,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                                 }, MappingCommandHint.SERVICE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
                           },
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                                 }, MappingCommandHint.SERVICE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
                       })
                   }),
               new MappingEntry("takeAwayPricePerUnit",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "takeAwayPricePerQuantityUnit")
                                 }, MappingCommandHint.SERVICE_SETTAKEAWAYPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setTakeAwayPricePerQuantityUnit", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("taxCategory",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory"), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption", "taxExemption")
                                 }, MappingCommandHint.SERVICE_SETTAXCATEGORY, PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null, s_allowedSecondaryCommands_setTaxCategory)
                       },
                       null, null)
                   }),
               new MappingEntry("taxExemption",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption"), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory", "taxCategory")
                                 }, MappingCommandHint.SERVICE_SETTAXCATEGORY, PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null, s_allowedSecondaryCommands_setTaxCategory)
                       },
                       null, null)
                   }),
               new MappingEntry("unit",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.VALUE,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.SetUnitCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unit")
                                 }, MappingCommandHint.SERVICE_SETUNIT, PersistenceOperation.OTHER, true, false, "setUnit", false, null, null)
                       },
                       null, null)
                   }),
               new MappingEntry("variantDefiningFeatureDefinitions",
                   new MappingCommandEntry[] {
                       new MappingCommandEntry(MappingCommandType.SET,
                           new MappingCommandDefinition[] {
                               new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand", new MappingCommandParameterEntry[] {
                                   new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                 }, MappingCommandHint.SERVICE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET, PersistenceOperation.OTHER, true, false, "updateVariantDefiningFeatureDefinitionSet", false, null, s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet)
                       },
                       null, null)
                   }),
        });
    }

}
