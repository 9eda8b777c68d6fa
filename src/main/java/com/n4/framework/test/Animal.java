/*
 * Defines a persistable data object with 42 properties, along with the command factories, NFON
 * serialization and command mappings that act on it. An instance can be built empty, from a
 * species, by copying another instance to a given depth, or from a property map whose keys are
 * removed as they are read. Each constructor assigns the nine final collection fields. Scalar and
 * reference properties change only through setters that call checkImmutable and then
 * checkAndSetChangedValue, whose callback writes the field. Collections are handed out live and
 * edited in place. Command getters wrap their arguments in a parameter map bound to this instance,
 * static variants target the organization-scoped test_animal URI, and getClassCommandMappings ties
 * property paths to the commands that carry their changes.
 */
package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.rsvp.ApprovalStatusType;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgIDOSettings;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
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
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ComputeAttribute;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.auth.AuthPermission;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.replication.Publication;
import com.n4.framework.model.replication.Subscriber;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * State lives in the 42 m_-prefixed fields, and the class matches them by string. Each property
 * name appears as a PROPERTY_ constant and as literal keys in the map constructor, the setters,
 * attributesEquals and serializeToNFON. Renaming or adding a property means editing all of these
 * places together, because nothing ties the literals to the constants.
 */
public class Animal extends AbstractAnimal implements TagAnimalAugmentation, HasDataBag, HasReferences, Deletable, Subscriber, HasOrgSettings, HasOrgIDOSettings, HasOrgDefaults, TypeParameterAnimalAugmentation<DataList<IDORef<Animal, AnimalLeg>>, Boolean>, SupportsNFON {

	/**
	 * Fixed Java serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20190214100147276L;

	/**
	 * Two-element array pairing a path with a converter. The first element holds the single path
	 * legs[*]. The second builds a DisplayObject for one leg through the named transformation and
	 * also passes the owning Animal under the key "context", so the transformation receives both
	 * the leg and its owner.
	 */
	private static final Object[] s_contextualIDOMapping = new Object[]{new String[]{"legs[*]"}, new BiFunction<Animal, AnimalLeg, DisplayObject>() {
		public DisplayObject apply(Animal context, AnimalLeg o) {
			// Collections.singletonMap yields an immutable one-entry map. The cast requires the
			// named transformation to return a DisplayObject; any other result type throws
			// ClassCastException here.
			return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.test.Animal##ContextualDisplayInfo_1",o , true, Collections.singletonMap("context", context));
		}}};

	/**
	 * Property names as constants, one per field, with values equal to the literal keys used
	 * elsewhere. Within this class only getPendingSpecies, setTag and observingChanged refer to
	 * the constants. The literals in the constructors, setters and serializeToNFON therefore have
	 * to be kept in step with them by hand.
	 */
	protected static final String PROPERTY_ACTIVE = "active";
	protected static final String PROPERTY_ADOUBLE = "aDouble";
	protected static final String PROPERTY_AENUM = "aEnum";
	protected static final String PROPERTY_AENUMSET = "aEnumSet";
	protected static final String PROPERTY_ALEGEXTREF = "aLegExtRef";
	protected static final String PROPERTY_APPROVALFORCOMPLETEPROCESS = "approvalForCompleteProcess";
	protected static final String PROPERTY_APPROVALSTATUS = "approvalStatus";
	protected static final String PROPERTY_ARMS = "arms";
	protected static final String PROPERTY_BUSINESSADDRESS = "businessAddress";
	protected static final String PROPERTY_COLLOQUIALLANGUAGENAMES = "colloquialLanguageNames";
	protected static final String PROPERTY_DATA = "data";
	protected static final String PROPERTY_DATAOBJECTREF = "dataObjectRef";
	protected static final String PROPERTY_DATE = "date";
	protected static final String PROPERTY_DATETIME = "dateTime";
	protected static final String PROPERTY_DEPARTMENTAREA = "departmentArea";
	protected static final String PROPERTY_DURATION = "duration";
	protected static final String PROPERTY_FAVORITEARMS = "favoriteArms";
	protected static final String PROPERTY_FIXEDPOINT6 = "fixedPoint6";
	protected static final String PROPERTY_GENDER = "gender";
	protected static final String PROPERTY_HOMEBASE = "homebase";
	protected static final String PROPERTY_INT64 = "int64";
	protected static final String PROPERTY_INT64END = "int64End";
	protected static final String PROPERTY_JOBSTATUS = "jobStatus";
	protected static final String PROPERTY_LEG = "leg";
	protected static final String PROPERTY_LEGIDS = "legIDs";
	protected static final String PROPERTY_LEGS = "legs";
	protected static final String PROPERTY_MONEY = "money";
	protected static final String PROPERTY_NICKNAMES = "nicknames";
	protected static final String PROPERTY_OWNER = "owner";
	protected static final String PROPERTY_PARTICIPANTS = "participants";
	protected static final String PROPERTY_PRIVATEADDRESS = "privateAddress";
	protected static final String PROPERTY_PUBLISHERANIMAL = "publisherAnimal";
	protected static final String PROPERTY_QUANTITY = "quantity";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_ROOT = "root";
	protected static final String PROPERTY_SPECIES = "species";
	protected static final String PROPERTY_SUBSCRIBEDSPECIES = "subscribedSpecies";
	protected static final String PROPERTY_SUBSCRIBEDVALUES = "subscribedValues";
	protected static final String PROPERTY_SUBSCRIBERANIMAL = "subscriberAnimal";
	protected static final String PROPERTY_TAG = "tag";
	protected static final String PROPERTY_TIME = "time";
	protected static final String PROPERTY_TIMESPAN = "timeSpan";

	@NFON_READ private Double m_aDouble;
	@NFON_READ private AuthPermission m_aEnum;
	@NFON_READ private DataEnumSet<Country> m_aEnumSet;
	@NFON_READ private IDORef<Animal, AnimalLeg> m_aLegExtRef;
	@NFON_READ private Boolean m_active;
	@NFON_READ private Boolean m_approvalForCompleteProcess;
	@NFON_READ private Status<ApprovalStatusType> m_approvalStatus;
	/**
	 * This field and colloquialLanguageNames, favoriteArms, legIDs, legs, nicknames, participants,
	 * references and subscribedValues are final and have no setter. Callers change them through
	 * the object the getter returns, and serializeToNFON writes them without a null check.
	 */
	@NFON_READ private final ContentDataSet<AnimalLeg> m_arms;
	@NFON_READ private Address m_businessAddress;
	@NFON_READ private final DataList<String> m_colloquialLanguageNames;
	@NFON_READ private DORef<? extends ReferenceableDataObject> m_dataObjectRef;
	@NFON_READ private Date m_date;
	@NFON_READ private DateTime m_dateTime;
	@NFON_READ private DepartmentArea m_departmentArea;
	@NFON_READ private TimeSpan m_duration;
	@NFON_READ private final ContentDataSetWithDefaults<AnimalLeg> m_favoriteArms;
	@NFON_READ private FixedPoint6 m_fixedPoint6;
	@NFON_READ private Gender m_gender;
	@NFON_READ private GeoLocation m_homebase;
	@NFON_READ private Long m_int64;
	@NFON_READ private Long m_int64End;
	@NFON_READ private Status<JobStatusType> m_jobStatus;
	@NFON_READ private AnimalLeg m_leg;
	/**
	 * A plain DataMap from string keys to Long values. Unlike the Content* collections, it is
	 * created without an owner.
	 */
	@NFON_READ private final DataMap<String, Long> m_legIDs;
	@NFON_READ private final ContentDataList<AnimalLeg> m_legs;
	@NFON_READ private Money m_money;
	@NFON_READ private final DataList<String> m_nicknames;
	@NFON_READ private PDORef<? extends Representation> m_owner;
	@NFON_READ private final DataList<PDORef<? extends Representation>> m_participants;
	@NFON_READ private Address m_privateAddress;
	@NFON_READ private PDORef<Animal> m_publisherAnimal;
	@NFON_READ private Quantity<UnitOfLength> m_quantity;
	@NFON_READ private PDORef<Animal> m_root;
	@NFON_READ private String m_species;
	/**
	 * Assigned only by the map and copy constructors. The class offers a getter but no setter, so
	 * nothing else can change it after construction.
	 */
	@NFON_READ private String m_subscribedSpecies;
	@NFON_READ private PDORef<Animal> m_subscriberAnimal;
	@NFON_READ private Time m_time;
	@NFON_READ private AbstractTimeSpan m_timeSpan;
	/**
	 * Not final, but there is no setter. _setupPropertyDefaults and the map constructor give it a
	 * fresh empty DataBag whenever no value is supplied.
	 */
	@NFON_READ private DataBag m_data;
	@NFON_READ private final ContentDataList<Reference> m_references;
	/**
	 * Two-level map: each string key leads to a second map from string keys to Publication values.
	 * getSubscribedValues returns it live.
	 */
	@NFON_READ private final DataMap<String, DataMap<String, Publication>> m_subscribedValues;
	@NFON_READ private String m_tag;

	/**
	 * Allowed secondary commands, each entry a command class name and a method name joined by '#'.
	 * getCreateCommand passes this list, which names CreateAnimalCommand#create itself alongside
	 * three other commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = new String[]{"n4.test.animal.CreateAnimalCommand#create","n4.test.animal.ChangeSpeciesCommand#changeSpecies","n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag","n4.metacompany.common.commands.AddReferencesCommand#addReferences"};

	/**
	 * Shared by getChangeSpeciesCommand and both species definitions in getClassCommandMappings.
	 * It lists changeSpecies itself and addLeg.
	 */
	protected static final String[] s_allowedSecondaryCommands_changeSpecies = new String[]{"n4.test.animal.AddLegCommand#addLeg","n4.test.animal.ChangeSpeciesCommand#changeSpecies"};

	/**
	 * Passed by getAddLegCommand; it lists addLeg itself and asyncCommandTest.
	 */
	protected static final String[] s_allowedSecondaryCommands_addLeg = new String[]{"n4.test.animal.AsyncCommandTestCommand#asyncCommandTest","n4.test.animal.AddLegCommand#addLeg"};

	/**
	 * Passed by getUpdateArmsCommand and by the arms mapping entry. It lists createMammal and the
	 * add, remove and update leg commands, and does not include updateArms itself.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateArms = new String[]{"n4.test.animal.CreateMammalCommand#createMammal","n4.test.animal.AddLegCommand#addLeg","n4.test.animal.RemoveLegCommand#removeLeg","n4.test.animal.UpdateLegCommand#updateLeg"};

	/**
	 * Passed by getUpdateKPICommand; it lists updateKPI itself and addLeg.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateKPI = new String[]{"n4.test.animal.UpdateKPICommand#updateKPI","n4.test.animal.AddLegCommand#addLeg"};

	/**
	 * Platform default values keyed by property name, filled once in the static initializer. Its
	 * only entry is active with TRUE, the same key that _setupPropertyDefaults and the map
	 * constructor pass to _getPlatformDefaultAndUpdateState.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	/**
	 * Sets the starting values of the two properties that have defaults: active from the platform
	 * default lookup, and data as a new empty DataBag. The constructors call it before the final
	 * collections are assigned. At that point those collections still read as null, so this method
	 * must not touch them.
	 */
	private final void _setupPropertyDefaults() {
		// The cast accepts only a Boolean or null from the lookup; any other type throws
		// ClassCastException during construction.
		m_active = (Boolean) _getPlatformDefaultAndUpdateState("active");
		m_data = new DataBag();
	}

	static {
		s_platformDefaultValues = new HashMap<String, Object>();
		s_platformDefaultValues.put("active", Boolean.TRUE);
	}

	/**
	 * Builds an empty instance: defaults first, then one new empty container for each final
	 * collection. Apart from active and data, every nullable field starts as null. serializeToNFON
	 * then writes only active (when its default is non-null), data, the nine collections and
	 * whatever the superclass adds.
	 */
	public Animal() {
		_setupPropertyDefaults();
		m_arms = new ContentDataSet<AnimalLeg>(this);
		m_colloquialLanguageNames = new DataList<String>();
		m_favoriteArms = new ContentDataSetWithDefaults<AnimalLeg>(this);
		m_legIDs = new DataMap<String, Long>();
		m_legs = new ContentDataList<AnimalLeg>(this);
		m_nicknames = new DataList<String>();
		m_participants = new DataList<PDORef<? extends Representation>>();
		m_references = new ContentDataList<Reference>(this);
		m_subscribedValues = new DataMap<String, DataMap<String, Publication>>();
	}

	/**
	 * Same setup as the no-argument constructor, then the two arguments are applied through
	 * checkProperty. A null argument is skipped. For example, new Animal(null, "Dog") keeps the
	 * platform default for active and sets species to whatever checkProperty returns for "Dog".
	 */
	public Animal(Boolean active, String species) {
		_setupPropertyDefaults();
		m_arms = new ContentDataSet<AnimalLeg>(this);
		m_colloquialLanguageNames = new DataList<String>();
		m_favoriteArms = new ContentDataSetWithDefaults<AnimalLeg>(this);
		m_legIDs = new DataMap<String, Long>();
		m_legs = new ContentDataList<AnimalLeg>(this);
		m_nicknames = new DataList<String>();
		m_participants = new DataList<PDORef<? extends Representation>>();
		m_references = new ContentDataList<Reference>(this);
		m_subscribedValues = new DataMap<String, DataMap<String, Publication>>();
		// The old-value argument here is m_active, which already holds the default. The copy and
		// map constructors pass null in that position instead.
		if (active != null) m_active = checkProperty("active", m_active, active);
		if (species != null) m_species = checkProperty("species", m_species, species);
	}

	/**
	 * Species-only variant. Active keeps its platform default, and a null species leaves m_species
	 * null.
	 */
	public Animal(String species) {
		_setupPropertyDefaults();
		m_arms = new ContentDataSet<AnimalLeg>(this);
		m_colloquialLanguageNames = new DataList<String>();
		m_favoriteArms = new ContentDataSetWithDefaults<AnimalLeg>(this);
		m_legIDs = new DataMap<String, Long>();
		m_legs = new ContentDataList<AnimalLeg>(this);
		m_nicknames = new DataList<String>();
		m_participants = new DataList<PDORef<? extends Representation>>();
		m_references = new ContentDataList<Reference>(this);
		m_subscribedValues = new DataMap<String, DataMap<String, Publication>>();
		if (species != null) m_species = checkProperty("species", m_species, species);
	}

	/**
	 * Copy constructor behind _createClone; the superclass copies its own state first. Doubles,
	 * Longs, Strings, enums, Money, Quantity, FixedPoint6 and the DORef-style references are
	 * assigned directly, so both instances share those objects. Composite values are passed
	 * through N4Object.cloneCopy with the same depth and then through checkProperty with null as
	 * the previous value.
	 */
	protected Animal(Animal o, int depth) {
		super(o,depth);
		m_aDouble = o.m_aDouble;
		m_aEnum = o.m_aEnum;
		// The 22 fields passed through cloneCopy here are exactly the 22 that observingChanged
		// hands to checkForObserving. A new composite property needs an entry in both places.
		m_aEnumSet = checkProperty("aEnumSet", null, N4Object.cloneCopy(o.m_aEnumSet, depth)); 
		m_aLegExtRef = o.m_aLegExtRef;
		m_active = o.m_active;
		m_approvalForCompleteProcess = o.m_approvalForCompleteProcess;
		m_approvalStatus = checkProperty("approvalStatus", null, N4Object.cloneCopy(o.m_approvalStatus, depth)); 
		// For the final collections, the result of checkProperty becomes the field itself.
		// Whatever cloneCopy returns at this depth is what the copy's getters will hand out.
		m_arms = checkProperty("arms", null, N4Object.cloneCopy(o.m_arms, depth)); 
		m_businessAddress = checkProperty("businessAddress", null, N4Object.cloneCopy(o.m_businessAddress, depth)); 
		m_colloquialLanguageNames = checkProperty("colloquialLanguageNames", null, N4Object.cloneCopy(o.m_colloquialLanguageNames, depth)); 
		m_dataObjectRef = o.m_dataObjectRef;
		m_date = checkProperty("date", null, N4Object.cloneCopy(o.m_date, depth)); 
		m_dateTime = checkProperty("dateTime", null, N4Object.cloneCopy(o.m_dateTime, depth)); 
		m_departmentArea = o.m_departmentArea;
		m_duration = checkProperty("duration", null, N4Object.cloneCopy(o.m_duration, depth)); 
		m_favoriteArms = checkProperty("favoriteArms", null, N4Object.cloneCopy(o.m_favoriteArms, depth)); 
		m_fixedPoint6 = o.m_fixedPoint6;
		m_gender = o.m_gender;
		m_homebase = checkProperty("homebase", null, N4Object.cloneCopy(o.m_homebase, depth)); 
		m_int64 = o.m_int64;
		m_int64End = o.m_int64End;
		m_jobStatus = checkProperty("jobStatus", null, N4Object.cloneCopy(o.m_jobStatus, depth)); 
		m_leg = checkProperty("leg", null, N4Object.cloneCopy(o.m_leg, depth)); 
		m_legIDs = checkProperty("legIDs", null, N4Object.cloneCopy(o.m_legIDs, depth)); 
		m_legs = checkProperty("legs", null, N4Object.cloneCopy(o.m_legs, depth)); 
		m_money = o.m_money;
		m_nicknames = checkProperty("nicknames", null, N4Object.cloneCopy(o.m_nicknames, depth)); 
		m_owner = o.m_owner;
		m_participants = checkProperty("participants", null, N4Object.cloneCopy(o.m_participants, depth)); 
		m_privateAddress = checkProperty("privateAddress", null, N4Object.cloneCopy(o.m_privateAddress, depth)); 
		m_publisherAnimal = o.m_publisherAnimal;
		m_quantity = o.m_quantity;
		m_root = o.m_root;
		m_species = o.m_species;
		m_subscribedSpecies = o.m_subscribedSpecies;
		m_subscriberAnimal = o.m_subscriberAnimal;
		m_time = checkProperty("time", null, N4Object.cloneCopy(o.m_time, depth)); 
		m_timeSpan = checkProperty("timeSpan", null, N4Object.cloneCopy(o.m_timeSpan, depth)); 
		m_data = checkProperty("data", null, N4Object.cloneCopy(o.m_data, depth)); 
		m_references = checkProperty("references", null, N4Object.cloneCopy(o.m_references, depth)); 
		m_subscribedValues = checkProperty("subscribedValues", null, N4Object.cloneCopy(o.m_subscribedValues, depth)); 
		m_tag = o.m_tag;
	}

	/**
	 * Clone hook that forwards depth unchanged to the copy constructor. Because it always
	 * constructs an Animal, a subclass that does not override it gets an Animal back, not an
	 * instance of the subclass.
	 */
	protected N4Object _createClone(int depth){
		return new Animal(this, depth);
	}

	/**
	 * Builds an instance from a property map and consumes the map. super(p) runs first, then each
	 * known key is removed from p as it is read, so on return p holds only the keys neither class
	 * took. For example, {"species": "Dog", "other": 1} sets species from "Dog", takes active from
	 * the platform default, creates empty collections and a new DataBag, and leaves "other" in p
	 * unless the superclass removed it.
	 */
	public Animal(Map<String, Object> p) {
		super(p);
		// Emptiness is tested after the superclass has read p. A map whose keys all belonged to
		// the superclass also takes this branch and gets the same defaults as the no-argument
		// constructor.
		if (p.isEmpty()) {
			_setupPropertyDefaults();
			m_arms = new ContentDataSet<AnimalLeg>(this);
			m_colloquialLanguageNames = new DataList<String>();
			m_favoriteArms = new ContentDataSetWithDefaults<AnimalLeg>(this);
			m_legIDs = new DataMap<String, Long>();
			m_legs = new ContentDataList<AnimalLeg>(this);
			m_nicknames = new DataList<String>();
			m_participants = new DataList<PDORef<? extends Representation>>();
			m_references = new ContentDataList<Reference>(this);
			m_subscribedValues = new DataMap<String, DataMap<String, Publication>>();
			return;
		}
		Object check;
		// A key whose value is null counts as absent. Each value is cast to the field type: a
		// value of the wrong class throws ClassCastException here. For generic types such as
		// DataEnumSet<Country>, only the raw type is checked, so a mismatched element surfaces
		// only when it is later used.
		check = p.remove("aDouble");
		if (check != null) m_aDouble = checkProperty("aDouble", null, (Double) check);
		check = p.remove("aEnum");
		if (check != null) m_aEnum = checkProperty("aEnum", null, (AuthPermission) check);
		check = p.remove("aEnumSet");
		if (check != null) m_aEnumSet = checkProperty("aEnumSet", null, (DataEnumSet<Country>) check);
		check = p.remove("aLegExtRef");
		if (check != null) m_aLegExtRef = checkProperty("aLegExtRef", null, (IDORef<Animal, AnimalLeg>) check);
		// Active is the only scalar with a fallback in this path. This branch does not call
		// _setupPropertyDefaults, so a missing or null active key fetches the platform default
		// directly.
		check = p.remove("active");
		if (check != null) m_active = checkProperty("active", null, (Boolean) check);
		else m_active = (Boolean) _getPlatformDefaultAndUpdateState("active");
		check = p.remove("approvalForCompleteProcess");
		if (check != null) m_approvalForCompleteProcess = checkProperty("approvalForCompleteProcess", null, (Boolean) check);
		check = p.remove("approvalStatus");
		if (check != null) m_approvalStatus = checkProperty("approvalStatus", null, (Status<ApprovalStatusType>) check);
		// Each final collection falls back to a new empty container when its key is missing. This
		// assigns the field on every path, as Java requires for final fields.
		check = p.remove("arms");
		if (check != null) m_arms = checkProperty("arms", null, (ContentDataSet<AnimalLeg>) check);
		else m_arms = new ContentDataSet<AnimalLeg>(this);
		check = p.remove("businessAddress");
		if (check != null) m_businessAddress = checkProperty("businessAddress", null, (Address) check);
		check = p.remove("colloquialLanguageNames");
		if (check != null) m_colloquialLanguageNames = checkProperty("colloquialLanguageNames", null, (DataList<String>) check);
		else m_colloquialLanguageNames = new DataList<String>();
		check = p.remove("dataObjectRef");
		if (check != null) m_dataObjectRef = checkProperty("dataObjectRef", null, (DORef<? extends ReferenceableDataObject>) check);
		check = p.remove("date");
		if (check != null) m_date = checkProperty("date", null, (Date) check);
		check = p.remove("dateTime");
		if (check != null) m_dateTime = checkProperty("dateTime", null, (DateTime) check);
		check = p.remove("departmentArea");
		if (check != null) m_departmentArea = checkProperty("departmentArea", null, (DepartmentArea) check);
		check = p.remove("duration");
		if (check != null) m_duration = checkProperty("duration", null, (TimeSpan) check);
		check = p.remove("favoriteArms");
		if (check != null) m_favoriteArms = checkProperty("favoriteArms", null, (ContentDataSetWithDefaults<AnimalLeg>) check);
		else m_favoriteArms = new ContentDataSetWithDefaults<AnimalLeg>(this);
		check = p.remove("fixedPoint6");
		if (check != null) m_fixedPoint6 = checkProperty("fixedPoint6", null, (FixedPoint6) check);
		check = p.remove("gender");
		if (check != null) m_gender = checkProperty("gender", null, (Gender) check);
		check = p.remove("homebase");
		if (check != null) m_homebase = checkProperty("homebase", null, (GeoLocation) check);
		check = p.remove("int64");
		if (check != null) m_int64 = checkProperty("int64", null, (Long) check);
		check = p.remove("int64End");
		if (check != null) m_int64End = checkProperty("int64End", null, (Long) check);
		check = p.remove("jobStatus");
		if (check != null) m_jobStatus = checkProperty("jobStatus", null, (Status<JobStatusType>) check);
		check = p.remove("leg");
		if (check != null) m_leg = checkProperty("leg", null, (AnimalLeg) check);
		check = p.remove("legIDs");
		if (check != null) m_legIDs = checkProperty("legIDs", null, (DataMap<String, Long>) check);
		else m_legIDs = new DataMap<String, Long>();
		check = p.remove("legs");
		if (check != null) m_legs = checkProperty("legs", null, (ContentDataList<AnimalLeg>) check);
		else m_legs = new ContentDataList<AnimalLeg>(this);
		check = p.remove("money");
		if (check != null) m_money = checkProperty("money", null, (Money) check);
		check = p.remove("nicknames");
		if (check != null) m_nicknames = checkProperty("nicknames", null, (DataList<String>) check);
		else m_nicknames = new DataList<String>();
		check = p.remove("owner");
		if (check != null) m_owner = checkProperty("owner", null, (PDORef<? extends Representation>) check);
		check = p.remove("participants");
		if (check != null) m_participants = checkProperty("participants", null, (DataList<PDORef<? extends Representation>>) check);
		else m_participants = new DataList<PDORef<? extends Representation>>();
		check = p.remove("privateAddress");
		if (check != null) m_privateAddress = checkProperty("privateAddress", null, (Address) check);
		check = p.remove("publisherAnimal");
		if (check != null) m_publisherAnimal = checkProperty("publisherAnimal", null, (PDORef<Animal>) check);
		check = p.remove("quantity");
		if (check != null) m_quantity = checkProperty("quantity", null, (Quantity<UnitOfLength>) check);
		check = p.remove("root");
		if (check != null) m_root = checkProperty("root", null, (PDORef<Animal>) check);
		check = p.remove("species");
		if (check != null) m_species = checkProperty("species", null, (String) check);
		check = p.remove("subscribedSpecies");
		if (check != null) m_subscribedSpecies = checkProperty("subscribedSpecies", null, (String) check);
		check = p.remove("subscriberAnimal");
		if (check != null) m_subscriberAnimal = checkProperty("subscriberAnimal", null, (PDORef<Animal>) check);
		check = p.remove("time");
		if (check != null) m_time = checkProperty("time", null, (Time) check);
		check = p.remove("timeSpan");
		if (check != null) m_timeSpan = checkProperty("timeSpan", null, (AbstractTimeSpan) check);
		// Data also falls back to a new DataBag, matching _setupPropertyDefaults. Every other
		// nullable field stays null when its key is absent.
		check = p.remove("data");
		if (check != null) m_data = checkProperty("data", null, (DataBag) check);
		else m_data = new DataBag();
		check = p.remove("references");
		if (check != null) m_references = checkProperty("references", null, (ContentDataList<Reference>) check);
		else m_references = new ContentDataList<Reference>(this);
		check = p.remove("subscribedValues");
		if (check != null) m_subscribedValues = checkProperty("subscribedValues", null, (DataMap<String, DataMap<String, Publication>>) check);
		else m_subscribedValues = new DataMap<String, DataMap<String, Publication>>();
		check = p.remove("tag");
		if (check != null) m_tag = checkProperty("tag", null, (String) check);
	}

	/**
	 * Identity returns true at once, and null or any non-Animal returns false. Otherwise the
	 * property comparison runs in strict mode. A subclass instance passes the instanceof test, so
	 * comparing against one checks only the fields declared here and in the superclasses.
	 */
	public boolean strictEquals(Object object){
		if(this == object)return true;
		if(object != null && object instanceof Animal)return attributesEquals((Animal) object,true);
		else return false;
	}

	/**
	 * Compares all 42 properties through CompareHelper.strictOrLooseEquals with the caller's
	 * strict flag and returns false at the first difference. The superclass comparison runs last,
	 * so it is reached only when every field here matches. A property left out of this list is
	 * ignored by equality.
	 */
	protected boolean attributesEquals(Animal other, boolean strict){
		if (!CompareHelper.strictOrLooseEquals(this.m_aDouble, other.m_aDouble, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_aEnum, other.m_aEnum, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_aEnumSet, other.m_aEnumSet, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_aLegExtRef, other.m_aLegExtRef, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_active, other.m_active, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_approvalForCompleteProcess, other.m_approvalForCompleteProcess, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_approvalStatus, other.m_approvalStatus, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_arms, other.m_arms, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_businessAddress, other.m_businessAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_colloquialLanguageNames, other.m_colloquialLanguageNames, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_dataObjectRef, other.m_dataObjectRef, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_date, other.m_date, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_dateTime, other.m_dateTime, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_departmentArea, other.m_departmentArea, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_duration, other.m_duration, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_favoriteArms, other.m_favoriteArms, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_fixedPoint6, other.m_fixedPoint6, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_gender, other.m_gender, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_homebase, other.m_homebase, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_int64, other.m_int64, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_int64End, other.m_int64End, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_jobStatus, other.m_jobStatus, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_leg, other.m_leg, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_legIDs, other.m_legIDs, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_legs, other.m_legs, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_money, other.m_money, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_nicknames, other.m_nicknames, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_owner, other.m_owner, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_participants, other.m_participants, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_privateAddress, other.m_privateAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_publisherAnimal, other.m_publisherAnimal, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_quantity, other.m_quantity, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_root, other.m_root, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_species, other.m_species, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_subscribedSpecies, other.m_subscribedSpecies, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_subscriberAnimal, other.m_subscriberAnimal, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_time, other.m_time, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_timeSpan, other.m_timeSpan, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_data, other.m_data, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_references, other.m_references, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_subscribedValues, other.m_subscribedValues, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_tag, other.m_tag, strict)) return false;
		if (!super.attributesEquals(other,strict)) return false;
		return true;

	}


	/**
	 * Pattern shared by every setter in the class. checkImmutable runs before anything else; then
	 * checkAndSetChangedValue receives the property name, the current value and the new value. The
	 * field is written only inside the notifier's nowChanged callback, so whether and when it
	 * changes is decided by checkAndSetChangedValue, not by this method.
	 */
	public void setADouble(Double aDouble){
		checkImmutable();
		checkAndSetChangedValue("aDouble", this.m_aDouble, aDouble, new IValueChangeNotifier<Double>() {@Override public void nowChanged(Double aDouble){ m_aDouble = aDouble; }});
	}

	public Double getADouble(){
		return m_aDouble;
	}

	public void setAEnum(AuthPermission aEnum){
		checkImmutable();
		checkAndSetChangedValue("aEnum", this.m_aEnum, aEnum, new IValueChangeNotifier<AuthPermission>() {@Override public void nowChanged(AuthPermission aEnum){ m_aEnum = aEnum; }});
	}

	public AuthPermission getAEnum(){
		return m_aEnum;
	}

	public void setAEnumSet(DataEnumSet<Country> aEnumSet){
		checkImmutable();
		checkAndSetChangedValue("aEnumSet", this.m_aEnumSet, aEnumSet, new IValueChangeNotifier<DataEnumSet<Country>>() {@Override public void nowChanged(DataEnumSet<Country> aEnumSet){ m_aEnumSet = aEnumSet; }});
	}

	public DataEnumSet<Country> getAEnumSet(){
		return m_aEnumSet;
	}

	public void setALegExtRef(IDORef<Animal, AnimalLeg> aLegExtRef){
		checkImmutable();
		checkAndSetChangedValue("aLegExtRef", this.m_aLegExtRef, aLegExtRef, new IValueChangeNotifier<IDORef<Animal, AnimalLeg>>() {@Override public void nowChanged(IDORef<Animal, AnimalLeg> aLegExtRef){ m_aLegExtRef = aLegExtRef; }});
	}

	public IDORef<Animal, AnimalLeg> getALegExtRef(){
		return m_aLegExtRef;
	}

	/**
	 * Passing null does not restore the platform default; that fallback exists only in the
	 * constructors.
	 */
	public void setActive(Boolean active){
		checkImmutable();
		checkAndSetChangedValue("active", this.m_active, active, new IValueChangeNotifier<Boolean>() {@Override public void nowChanged(Boolean active){ m_active = active; }});
	}

	public Boolean getActive(){
		return m_active;
	}

	public void setApprovalForCompleteProcess(Boolean approvalForCompleteProcess){
		checkImmutable();
		checkAndSetChangedValue("approvalForCompleteProcess", this.m_approvalForCompleteProcess, approvalForCompleteProcess, new IValueChangeNotifier<Boolean>() {@Override public void nowChanged(Boolean approvalForCompleteProcess){ m_approvalForCompleteProcess = approvalForCompleteProcess; }});
	}

	public Boolean getApprovalForCompleteProcess(){
		return m_approvalForCompleteProcess;
	}

	public void setApprovalStatus(Status<ApprovalStatusType> approvalStatus){
		checkImmutable();
		checkAndSetChangedValue("approvalStatus", this.m_approvalStatus, approvalStatus, new IValueChangeNotifier<Status<ApprovalStatusType>>() {@Override public void nowChanged(Status<ApprovalStatusType> approvalStatus){ m_approvalStatus = approvalStatus; }});
	}

	public Status<ApprovalStatusType> getApprovalStatus(){
		return m_approvalStatus;
	}

	/**
	 * Returns the live ContentDataSet, typed as DataSet. Changes made through it modify this
	 * object directly, without passing through checkImmutable as the setters do.
	 */
	public DataSet<AnimalLeg> getArms(){
		return m_arms;
	}

	public void setBusinessAddress(Address businessAddress){
		checkImmutable();
		checkAndSetChangedValue("businessAddress", this.m_businessAddress, businessAddress, new IValueChangeNotifier<Address>() {@Override public void nowChanged(Address businessAddress){ m_businessAddress = businessAddress; }});
	}

	public Address getBusinessAddress(){
		return m_businessAddress;
	}

	/**
	 * Live list of strings created without an owner; callers edit it in place.
	 */
	public DataList<String> getColloquialLanguageNames(){
		return m_colloquialLanguageNames;
	}

	public void setDataObjectRef(DORef<? extends ReferenceableDataObject> dataObjectRef){
		checkImmutable();
		checkAndSetChangedValue("dataObjectRef", this.m_dataObjectRef, dataObjectRef, new IValueChangeNotifier<DORef<? extends ReferenceableDataObject>>() {@Override public void nowChanged(DORef<? extends ReferenceableDataObject> dataObjectRef){ m_dataObjectRef = dataObjectRef; }});
	}

	public DORef<? extends ReferenceableDataObject> getDataObjectRef(){
		return m_dataObjectRef;
	}

	public void setDate(Date date){
		checkImmutable();
		checkAndSetChangedValue("date", this.m_date, date, new IValueChangeNotifier<Date>() {@Override public void nowChanged(Date date){ m_date = date; }});
	}

	public Date getDate(){
		return m_date;
	}

	public void setDateTime(DateTime dateTime){
		checkImmutable();
		checkAndSetChangedValue("dateTime", this.m_dateTime, dateTime, new IValueChangeNotifier<DateTime>() {@Override public void nowChanged(DateTime dateTime){ m_dateTime = dateTime; }});
	}

	public DateTime getDateTime(){
		return m_dateTime;
	}

	public void setDepartmentArea(DepartmentArea departmentArea){
		checkImmutable();
		checkAndSetChangedValue("departmentArea", this.m_departmentArea, departmentArea, new IValueChangeNotifier<DepartmentArea>() {@Override public void nowChanged(DepartmentArea departmentArea){ m_departmentArea = departmentArea; }});
	}

	public DepartmentArea getDepartmentArea(){
		return m_departmentArea;
	}

	public void setDuration(TimeSpan duration){
		checkImmutable();
		checkAndSetChangedValue("duration", this.m_duration, duration, new IValueChangeNotifier<TimeSpan>() {@Override public void nowChanged(TimeSpan duration){ m_duration = duration; }});
	}

	public TimeSpan getDuration(){
		return m_duration;
	}

	/**
	 * Exposes the ContentDataSetWithDefaults field through the DataSetWithDefaults type. It is
	 * live, just like getArms.
	 */
	public DataSetWithDefaults<AnimalLeg> getFavoriteArms(){
		return m_favoriteArms;
	}

	public void setFixedPoint6(FixedPoint6 fixedPoint6){
		checkImmutable();
		checkAndSetChangedValue("fixedPoint6", this.m_fixedPoint6, fixedPoint6, new IValueChangeNotifier<FixedPoint6>() {@Override public void nowChanged(FixedPoint6 fixedPoint6){ m_fixedPoint6 = fixedPoint6; }});
	}

	public FixedPoint6 getFixedPoint6(){
		return m_fixedPoint6;
	}

	public void setGender(Gender gender){
		checkImmutable();
		checkAndSetChangedValue("gender", this.m_gender, gender, new IValueChangeNotifier<Gender>() {@Override public void nowChanged(Gender gender){ m_gender = gender; }});
	}

	public Gender getGender(){
		return m_gender;
	}

	public void setHomebase(GeoLocation homebase){
		checkImmutable();
		checkAndSetChangedValue("homebase", this.m_homebase, homebase, new IValueChangeNotifier<GeoLocation>() {@Override public void nowChanged(GeoLocation homebase){ m_homebase = homebase; }});
	}

	public GeoLocation getHomebase(){
		return m_homebase;
	}

	public void setInt64(Long int64){
		checkImmutable();
		checkAndSetChangedValue("int64", this.m_int64, int64, new IValueChangeNotifier<Long>() {@Override public void nowChanged(Long int64){ m_int64 = int64; }});
	}

	public Long getInt64(){
		return m_int64;
	}

	public void setInt64End(Long int64End){
		checkImmutable();
		checkAndSetChangedValue("int64End", this.m_int64End, int64End, new IValueChangeNotifier<Long>() {@Override public void nowChanged(Long int64End){ m_int64End = int64End; }});
	}

	public Long getInt64End(){
		return m_int64End;
	}

	/**
	 * The jobStatus.description entry in getClassCommandMappings targets a path inside the value
	 * set here and maps it to SetStatusDescriptionCommand.
	 */
	public void setJobStatus(Status<JobStatusType> jobStatus){
		checkImmutable();
		checkAndSetChangedValue("jobStatus", this.m_jobStatus, jobStatus, new IValueChangeNotifier<Status<JobStatusType>>() {@Override public void nowChanged(Status<JobStatusType> jobStatus){ m_jobStatus = jobStatus; }});
	}

	public Status<JobStatusType> getJobStatus(){
		return m_jobStatus;
	}

	/**
	 * Replaces the single leg value. The leg.number mapping entry points at a path inside this
	 * value, which maps to SetLegNumberCommand.
	 */
	public void setLeg(AnimalLeg leg){
		checkImmutable();
		checkAndSetChangedValue("leg", this.m_leg, leg, new IValueChangeNotifier<AnimalLeg>() {@Override public void nowChanged(AnimalLeg leg){ m_leg = leg; }});
	}

	public AnimalLeg getLeg(){
		return m_leg;
	}

	/**
	 * Returns the live legIDs map; callers edit it in place.
	 */
	public DataMap<String, Long> getLegIDs(){
		return m_legIDs;
	}

	/**
	 * Live list of legs. s_contextualIDOMapping (path legs[*]) and the legs mapping entry in
	 * getClassCommandMappings both refer to it by the name legs.
	 */
	public DataList<AnimalLeg> getLegs(){
		return m_legs;
	}

	public void setMoney(Money money){
		checkImmutable();
		checkAndSetChangedValue("money", this.m_money, money, new IValueChangeNotifier<Money>() {@Override public void nowChanged(Money money){ m_money = money; }});
	}

	public Money getMoney(){
		return m_money;
	}

	public DataList<String> getNicknames(){
		return m_nicknames;
	}

	/**
	 * Owner is also one of the values getChangeSpeciesCommand places in its parameter map.
	 */
	public void setOwner(PDORef<? extends Representation> owner){
		checkImmutable();
		checkAndSetChangedValue("owner", this.m_owner, owner, new IValueChangeNotifier<PDORef<? extends Representation>>() {@Override public void nowChanged(PDORef<? extends Representation> owner){ m_owner = owner; }});
	}

	public PDORef<? extends Representation> getOwner(){
		return m_owner;
	}

	/**
	 * Live list of representation references; callers edit it in place.
	 */
	public DataList<PDORef<? extends Representation>> getParticipants(){
		return m_participants;
	}

	/**
	 * getSpecies returns the stored field. This method instead asks ComputeAttribute.pending for
	 * the species property of this instance and types the answer as String.
	 */
	public String getPendingSpecies(){
		return ComputeAttribute.<String>pending(this, PROPERTY_SPECIES, String.class);
	}

	public void setPrivateAddress(Address privateAddress){
		checkImmutable();
		checkAndSetChangedValue("privateAddress", this.m_privateAddress, privateAddress, new IValueChangeNotifier<Address>() {@Override public void nowChanged(Address privateAddress){ m_privateAddress = privateAddress; }});
	}

	public Address getPrivateAddress(){
		return m_privateAddress;
	}

	public void setPublisherAnimal(PDORef<Animal> publisherAnimal){
		checkImmutable();
		checkAndSetChangedValue("publisherAnimal", this.m_publisherAnimal, publisherAnimal, new IValueChangeNotifier<PDORef<Animal>>() {@Override public void nowChanged(PDORef<Animal> publisherAnimal){ m_publisherAnimal = publisherAnimal; }});
	}

	public PDORef<Animal> getPublisherAnimal(){
		return m_publisherAnimal;
	}

	public void setQuantity(Quantity<UnitOfLength> quantity){
		checkImmutable();
		checkAndSetChangedValue("quantity", this.m_quantity, quantity, new IValueChangeNotifier<Quantity<UnitOfLength>>() {@Override public void nowChanged(Quantity<UnitOfLength> quantity){ m_quantity = quantity; }});
	}

	public Quantity<UnitOfLength> getQuantity(){
		return m_quantity;
	}

	public void setRoot(PDORef<Animal> root){
		checkImmutable();
		checkAndSetChangedValue("root", this.m_root, root, new IValueChangeNotifier<PDORef<Animal>>() {@Override public void nowChanged(PDORef<Animal> root){ m_root = root; }});
	}

	public PDORef<Animal> getRoot(){
		return m_root;
	}

	/**
	 * Writes species directly. getClassCommandMappings separately maps the species path to
	 * ChangeSpeciesCommand.
	 */
	public void setSpecies(String species){
		checkImmutable();
		checkAndSetChangedValue("species", this.m_species, species, new IValueChangeNotifier<String>() {@Override public void nowChanged(String species){ m_species = species; }});
	}

	public String getSpecies(){
		return m_species;
	}

	public String getSubscribedSpecies(){
		return m_subscribedSpecies;
	}

	public void setSubscriberAnimal(PDORef<Animal> subscriberAnimal){
		checkImmutable();
		checkAndSetChangedValue("subscriberAnimal", this.m_subscriberAnimal, subscriberAnimal, new IValueChangeNotifier<PDORef<Animal>>() {@Override public void nowChanged(PDORef<Animal> subscriberAnimal){ m_subscriberAnimal = subscriberAnimal; }});
	}

	public PDORef<Animal> getSubscriberAnimal(){
		return m_subscriberAnimal;
	}

	public void setTime(Time time){
		checkImmutable();
		checkAndSetChangedValue("time", this.m_time, time, new IValueChangeNotifier<Time>() {@Override public void nowChanged(Time time){ m_time = time; }});
	}

	public Time getTime(){
		return m_time;
	}

	/**
	 * Accepts any AbstractTimeSpan, while setDuration requires the narrower TimeSpan type.
	 */
	public void setTimeSpan(AbstractTimeSpan timeSpan){
		checkImmutable();
		checkAndSetChangedValue("timeSpan", this.m_timeSpan, timeSpan, new IValueChangeNotifier<AbstractTimeSpan>() {@Override public void nowChanged(AbstractTimeSpan timeSpan){ m_timeSpan = timeSpan; }});
	}

	public AbstractTimeSpan getTimeSpan(){
		return m_timeSpan;
	}

	/**
	 * Returns the live DataBag. The data mapping entry sends its changes to
	 * DataBagModificationCommand as a change set under the "changes" parameter.
	 */
	@Override public DataBag getData() {
		return m_data;
	}

	/**
	 * Declared as DataList<Reference> but backed by a ContentDataList owned by this instance. The
	 * references mapping entry names update, add and remove commands for it.
	 */
	@Override public DataList<Reference> getReferences() {
		return m_references;
	}

	/**
	 * Returns the live two-level publication map; callers edit it in place.
	 */
	@Override public DataMap<String, DataMap<String, Publication>> getSubscribedValues() {
		return m_subscribedValues;
	}

	/**
	 * Follows the setter pattern, but names the property through PROPERTY_TAG, whose value "tag"
	 * is the same key serializeToNFON and the map constructor use.
	 */
	@Override public void setTag(String tag) {
		checkImmutable();
		this.checkAndSetChangedValue(com.n4.framework.test.Animal.PROPERTY_TAG, this.m_tag, tag, new IValueChangeNotifier<String>() {
			@Override public void nowChanged(String value) {
				m_tag = value;
			} });
	}

	@Override public String getTag() {
		return m_tag;
	}


	/**
	 * Passes the observing flag, the property name and the current value of each composite field
	 * to checkForObserving, then calls the superclass. Scalars, enums and references are not
	 * passed. Adding a collection, date, address or similar field therefore needs a call here
	 * before the super call.
	 */
	protected void observingChanged(boolean observing){
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_AENUMSET, m_aEnumSet);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_APPROVALSTATUS, m_approvalStatus);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_ARMS, m_arms);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_BUSINESSADDRESS, m_businessAddress);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_COLLOQUIALLANGUAGENAMES, m_colloquialLanguageNames);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_DATE, m_date);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_DATETIME, m_dateTime);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_DURATION, m_duration);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_FAVORITEARMS, m_favoriteArms);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_HOMEBASE, m_homebase);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_JOBSTATUS, m_jobStatus);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_LEG, m_leg);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_LEGIDS, m_legIDs);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_LEGS, m_legs);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_NICKNAMES, m_nicknames);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_PARTICIPANTS, m_participants);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_PRIVATEADDRESS, m_privateAddress);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_TIME, m_time);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_TIMESPAN, m_timeSpan);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_DATA, m_data);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_REFERENCES, m_references);
		checkForObserving(observing, com.n4.framework.test.Animal.PROPERTY_SUBSCRIBEDVALUES, m_subscribedValues);
		super.observingChanged(observing);
	}


	/**
	 * Runs the named transformation on this instance with true and a null extra map.
	 * _createDisplayObject uses the same arguments and differs only in the transformation name and
	 * the result cast.
	 */
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.test.Animal##DisplayInfo", this, true, null);
	}

	public DisplayObject _createDisplayObject() {
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.test.Animal##DisplayObject", this, true, null);
	}

	/**
	 * The only command here built with PersistenceOperation.CREATE. It has an empty parameter map
	 * and no apply parameters, passes the EVENT and N4_TOKEN_SCOPE permission groups, and permits
	 * the secondaries in s_allowedSecondaryCommands_create.
	 */
	public PrimarySecondaryQueueCommand<? extends Animal, Void> getCreateCommand() {
		Map<String, Object> params = new HashMap<String, Object>();
		return new PrimarySecondaryQueueCommand<Animal, Void>(this, "n4.test.animal.CreateAnimalCommand", PersistenceOperation.CREATE, "create", false, params, new AuthPermissionGroup[]{AuthPermissionGroup.EVENT,AuthPermissionGroup.N4_TOKEN_SCOPE}, s_allowedSecondaryCommands_create);
	}

	/**
	 * Puts the animals list in the parameter map under "animals" and in one apply parameter. It
	 * then passes the same "animals" key to applyCreateParameterToPersistenceCoordinator, so that
	 * string must match the map key.
	 */
	public BatchableQueueableCommand<Void, Void> getAddAnimalsCommand(DataList<Animal> animals) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("animals", animals);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.test.animal.AddAnimalsCommand", PersistenceOperation.OTHER, "addAnimals", false, params); 
		// Every apply parameter in this class is built with the constant 128 and a null second
		// argument, wrapping one argument value.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, animals)});
		command.applyCreateParameterToPersistenceCoordinator("animals");
		return command;
	}

	/**
	 * A null species is replaced by the fixed default before use, so both the parameter map and
	 * the single apply parameter see the replacement. The other five arguments go into the map as
	 * given, including nulls, and are not apply parameters. For example, (null, o, null, null, 1L,
	 * 5L) maps species to "Command default test" and both animal keys to null.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeSpeciesCommand(String species, PDORef<? extends Representation> owner, PDORef<Animal> publisherAnimal, PDORef<Animal> subscriberAnimal, Long int64, Long int64End) {
		if (species == null) species = "Command default test";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("species", species);
		params.put("owner", owner);
		params.put("publisherAnimal", publisherAnimal);
		params.put("subscriberAnimal", subscriberAnimal);
		params.put("int64", int64);
		params.put("int64End", int64End);
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.test.animal.ChangeSpeciesCommand", PersistenceOperation.OTHER, "changeSpecies", false, params, new AuthPermissionGroup[]{AuthPermissionGroup.EVENT,AuthPermissionGroup.N4_TOKEN_SCOPE}, s_allowedSecondaryCommands_changeSpecies);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, species)});
		return command;
	}

	/**
	 * Single-argument command: the description goes into the map under "description" and into one
	 * apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetStatusDescriptionCommand(String description) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("description", description);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.test.animal.SetStatusDescriptionCommand", PersistenceOperation.OTHER, "setStatusDescription", false, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, description)});
		return command;
	}

	/**
	 * Single-argument command: number goes into the map under "number" and into one apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetLegNumberCommand(Long number) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("number", number);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.test.animal.SetLegNumberCommand", PersistenceOperation.OTHER, "setLegNumber", false, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, number)});
		return command;
	}

	/**
	 * Typed with IDORef<Animal, AnimalLeg> and String. Unlike the create and changeSpecies
	 * commands, it passes no permission groups; it permits the secondaries in
	 * s_allowedSecondaryCommands_addLeg.
	 */
	public PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String> getAddLegCommand(AnimalLeg leg) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("leg", leg);
		PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String> command = new PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String>(this, "n4.test.animal.AddLegCommand", PersistenceOperation.OTHER, "addLeg", false, params, s_allowedSecondaryCommands_addLeg); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, leg)});
		return command;
	}

	/**
	 * Takes a reference to the leg rather than the leg itself. It builds a
	 * SecondaryBatchQueueCommand, which receives no allowed-secondary list.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRemoveLegCommand(IDORef<Animal, AnimalLeg> leg) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("leg", leg);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.test.animal.RemoveLegCommand", PersistenceOperation.OTHER, "removeLeg", false, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, leg)});
		return command;
	}

	/**
	 * Parameter keys do not follow the argument names: ref is stored under "leg" and animal under
	 * "ref". These are the keys the legs mapping entry fills. Only ref and valueString become
	 * apply parameters; animal and description travel in the map alone.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateLegCommand(IDORef<Animal, AnimalLeg> ref, String valueString, PDORef<Animal> animal, String description) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("leg", ref);
		params.put("valueString", valueString);
		params.put("ref", animal);
		params.put("description", description);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.test.animal.UpdateLegCommand", PersistenceOperation.OTHER, "updateLeg", false, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ref), new ApplyCommandParameter(128, null, valueString)});
		return command;
	}

	/**
	 * Same command without the "ref" and "description" keys, so the map holds two entries. The
	 * apply parameters are the same as in the four-argument form.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateLegCommand(IDORef<Animal, AnimalLeg> ref, String valueString) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("leg", ref);
		params.put("valueString", valueString);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.test.animal.UpdateLegCommand", PersistenceOperation.OTHER, "updateLeg", false, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ref), new ApplyCommandParameter(128, null, valueString)});
		return command;
	}

	/**
	 * Passes true for the boolean argument that create, addAnimals, changeSpecies, the status,
	 * leg-number and leg commands pass as false. The arms mapping entry names the same command and
	 * the same allowed-secondary list.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getUpdateArmsCommand(DataList<SetOperation<AnimalLeg>> operations) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("operations", operations);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.test.animal.UpdateArmsCommand", PersistenceOperation.OTHER, "updateArms", true, params, s_allowedSecondaryCommands_updateArms); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
		return command;
	}

	/**
	 * The list is typed DataList<Object>, so any element type compiles. It goes into the map under
	 * "commands" and into one apply parameter.
	 */
	public BatchableQueueableCommand<String, Void> getSubCommandTestCommand(DataList<Object> commands) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("commands", commands);
		BatchableQueueableCommand<String, Void> command = new BatchableQueueableCommand<String, Void>(this, "n4.test.animal.SubCommandTestCommand", PersistenceOperation.OTHER, "subCommandTest", true, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, commands)});
		return command;
	}

	/**
	 * A null detached becomes FALSE before use, and both arguments become apply parameters in the
	 * order asyncCommand, detached.
	 */
	public SecondaryBatchQueueCommand<String, Void> getAsyncCommandTestCommand(Object asyncCommand, Boolean detached) {
		if (detached == null) detached = Boolean.FALSE;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("asyncCommand", asyncCommand);
		params.put("detached", detached);
		SecondaryBatchQueueCommand<String, Void> command = new SecondaryBatchQueueCommand<String, Void>(this, "n4.test.animal.AsyncCommandTestCommand", PersistenceOperation.OTHER, "asyncCommandTest", true, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, asyncCommand), new ApplyCommandParameter(128, null, detached)});
		return command;
	}

	/**
	 * Puts detached = FALSE in the map but, unlike the two-argument form, makes only asyncCommand
	 * an apply parameter.
	 */
	public SecondaryBatchQueueCommand<String, Void> getAsyncCommandTestCommand(Object asyncCommand) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("asyncCommand", asyncCommand);
		params.put("detached", Boolean.FALSE);
		SecondaryBatchQueueCommand<String, Void> command = new SecondaryBatchQueueCommand<String, Void>(this, "n4.test.animal.AsyncCommandTestCommand", PersistenceOperation.OTHER, "asyncCommandTest", true, params); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, asyncCommand)});
		return command;
	}

	/**
	 * Returns the new command directly, with no apply parameters set.
	 */
	public BatchableQueueableCommand<String, Void> getAsyncResultTestCommand(Object asyncCommand) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("asyncCommand", asyncCommand);
		return new BatchableQueueableCommand<String, Void>(this, "n4.test.animal.AsyncResultTestCommand", PersistenceOperation.OTHER, "asyncResultTest", true, params); 
	}

	/**
	 * Passes difference under "difference" and as one apply parameter, and permits the secondaries
	 * in s_allowedSecondaryCommands_updateKPI.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateKPICommand(Long difference) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("difference", difference);
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.test.animal.UpdateKPICommand", PersistenceOperation.OTHER, "updateKPI", true, params, s_allowedSecondaryCommands_updateKPI); 
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, difference)});
		return command;
	}

	/**
	 * Static commands use a StaticCommandReceiver instead of an instance, plus a target URI built
	 * from the organization context current at call time; that string equals getN4URI(). This one
	 * also passes the EVENT and N4_TOKEN_SCOPE permission groups, which evaluateNumber and
	 * getDefaults do not.
	 */
	public static Command<Animal, Void> getCreateGivenAnimalCommand(Animal animal) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("animal", animal);
		Command<Animal, Void> command = new Command<Animal, Void>(new StaticCommandReceiver(), "n4.test.animal.CreateGivenAnimalCommand", PersistenceOperation.OTHER, "createGivenAnimal", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_animal",  new AuthPermissionGroup[]{AuthPermissionGroup.EVENT,AuthPermissionGroup.N4_TOKEN_SCOPE});
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, animal)});
		return command;
	}

	/**
	 * Builds the command with getCreateGivenAnimalCommand and hands it to
	 * CommandExecutor.executeCommand. The Promise is typed to carry a CommandResult or a
	 * CommandError.
	 */
	public static Promise<CommandResult<Animal, Void>, CommandError> createGivenAnimal(Animal animal) {
		Command<Animal, Void> command = getCreateGivenAnimalCommand(animal);
		return CommandExecutor.executeCommand(command);
	}

	public static Command<String, Void> getEvaluateNumberCommand(Long number) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("number", number);
		// Same static pattern without permission groups: number goes into the map and into one
		// apply parameter.
		Command<String, Void> command = new Command<String, Void>(new StaticCommandReceiver(), "n4.test.animal.EvaluateNumberCommand", PersistenceOperation.OTHER, "evaluateNumber", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_animal");
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, number)});
		return command;
	}

	public static Promise<CommandResult<String, Void>, CommandError> evaluateNumber(Long number) {
		Command<String, Void> command = getEvaluateNumberCommand(number);
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Takes no arguments, so the map stays empty and no apply parameters are set. The command name
	 * comes from the settings package rather than from the test animal commands.
	 */
	public static Command<OrgObjectDefaults, Void> getGetDefaultsCommand() {
		Map<String, Object> params = new HashMap<String, Object>();
		Command<OrgObjectDefaults, Void> command = new Command<OrgObjectDefaults, Void>(new StaticCommandReceiver(), "n4.metacompany.settings.commands.GetDefaultsCommand", PersistenceOperation.OTHER, "getDefaults", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_animal");
		return command;
	}

	/**
	 * Builds the command with getGetDefaultsCommand and executes it at once; the result type is
	 * OrgObjectDefaults.
	 */
	public static Promise<CommandResult<OrgObjectDefaults, Void>, CommandError> getDefaults() {
		Command<OrgObjectDefaults, Void> command = getGetDefaultsCommand();
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Both reference getters call _getDOReference with AnimalDORef.class and the same copy flag.
	 * This override exposes the result as PDORef<? extends Animal>, while getAnimalDOReference
	 * returns the AnimalDORef type.
	 */
	@Override public PDORef<? extends Animal> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(AnimalDORef.class, copyDisplayInfo);
	}

	public AnimalDORef getAnimalDOReference(boolean copyDisplayInfo) {
		return _getDOReference(AnimalDORef.class, copyDisplayInfo);
	}

	/**
	 * Addresses this particular object: the organization comes from this instance's getSpaceOrg()
	 * and the last part is its ID. getN4URI, by contrast, uses the current organization context
	 * and has no ID.
	 */
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "test_animal", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_animal";
	}

	/**
	 * Passes getN4URI() and the id to PersistableDataObject._loadByID, so the lookup uses the
	 * organization context current at call time. The result is typed only as some Animal subtype.
	 */
	public static Promise<? extends Animal, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Writes each property under its literal key. Nullable fields are written only when non-null,
	 * the nine final collections unconditionally so empty ones still appear, and the superclass
	 * fields last. These keys are the same ones the map constructor looks for.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException{
		if(m_aDouble != null) serializer.serializeValue("aDouble", m_aDouble);
		if(m_aEnum != null) serializer.serializeValue("aEnum", m_aEnum);
		if(m_aEnumSet != null) serializer.serializeValue("aEnumSet", m_aEnumSet);
		if(m_aLegExtRef != null) serializer.serializeValue("aLegExtRef", m_aLegExtRef);
		if(m_active != null) serializer.serializeValue("active", m_active);
		if(m_approvalForCompleteProcess != null) serializer.serializeValue("approvalForCompleteProcess", m_approvalForCompleteProcess);
		if(m_approvalStatus != null) serializer.serializeValue("approvalStatus", m_approvalStatus);
		serializer.serializeValue("arms", m_arms);
		if(m_businessAddress != null) serializer.serializeValue("businessAddress", m_businessAddress);
		serializer.serializeValue("colloquialLanguageNames", m_colloquialLanguageNames);
		if(m_dataObjectRef != null) serializer.serializeValue("dataObjectRef", m_dataObjectRef);
		if(m_date != null) serializer.serializeValue("date", m_date);
		if(m_dateTime != null) serializer.serializeValue("dateTime", m_dateTime);
		if(m_departmentArea != null) serializer.serializeValue("departmentArea", m_departmentArea);
		if(m_duration != null) serializer.serializeValue("duration", m_duration);
		serializer.serializeValue("favoriteArms", m_favoriteArms);
		if(m_fixedPoint6 != null) serializer.serializeValue("fixedPoint6", m_fixedPoint6);
		if(m_gender != null) serializer.serializeValue("gender", m_gender);
		if(m_homebase != null) serializer.serializeValue("homebase", m_homebase);
		if(m_int64 != null) serializer.serializeValue("int64", m_int64);
		if(m_int64End != null) serializer.serializeValue("int64End", m_int64End);
		if(m_jobStatus != null) serializer.serializeValue("jobStatus", m_jobStatus);
		if(m_leg != null) serializer.serializeValue("leg", m_leg);
		serializer.serializeValue("legIDs", m_legIDs);
		serializer.serializeValue("legs", m_legs);
		if(m_money != null) serializer.serializeValue("money", m_money);
		serializer.serializeValue("nicknames", m_nicknames);
		if(m_owner != null) serializer.serializeValue("owner", m_owner);
		serializer.serializeValue("participants", m_participants);
		if(m_privateAddress != null) serializer.serializeValue("privateAddress", m_privateAddress);
		if(m_publisherAnimal != null) serializer.serializeValue("publisherAnimal", m_publisherAnimal);
		if(m_quantity != null) serializer.serializeValue("quantity", m_quantity);
		if(m_root != null) serializer.serializeValue("root", m_root);
		if(m_species != null) serializer.serializeValue("species", m_species);
		if(m_subscribedSpecies != null) serializer.serializeValue("subscribedSpecies", m_subscribedSpecies);
		if(m_subscriberAnimal != null) serializer.serializeValue("subscriberAnimal", m_subscriberAnimal);
		if(m_time != null) serializer.serializeValue("time", m_time);
		if(m_timeSpan != null) serializer.serializeValue("timeSpan", m_timeSpan);
		if(m_data != null) serializer.serializeValue("data", m_data);
		serializer.serializeValue("references", m_references);
		serializer.serializeValue("subscribedValues", m_subscribedValues);
		if(m_tag != null) serializer.serializeValue("tag", m_tag);
		super.serializeToNFON(serializer);
	}

	@Override public void toNFON(NFONSerializerAPI serializer) throws IOException{
		serializer.serializeValue("@type", "n4.test.Animal");
		serializeToNFON(serializer);
	}

	/**
	 * The four hints listed here are exactly those whose definitions in getClassCommandMappings
	 * pass false as the first boolean of MappingCommandDefinition. The arms, data and references
	 * definitions pass true there and are not listed.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]{com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_CHANGESPECIES,com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_UPDATELEG,com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_SETLEGNUMBER,com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_SETSTATUSDESCRIPTION};
	/**
	 * Builds a new Mapping on every call from seven path entries: arms, data,
	 * jobStatus.description, leg.number, legs, references and species. Each entry gives a mapping
	 * type (SET, VALUE or COLLECTION) and the command definitions to use. Parameters are drawn
	 * from the changed path (PATH, REFPATH, RELPATH), from a change set, or from a fixed VALUE.
	 */
	private static Mapping getClassCommandMappings() {
		// The references entry is the only one with three definition arrays, naming update, add
		// and remove commands in that order; only the add and remove definitions set the third
		// boolean to true. The legs entry fills "leg" by REFPATH, pairs "description" with "desc"
		// and "ref" with "ref" as RELPATH entries, and sets valueString to the fixed "33". For
		// species, the conditional definition carrying the fixed value "Flying Rat" is listed
		// before the plain PATH definition.
		return new Mapping(new MappingEntry[]{new MappingEntry("arms", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.test.animal.UpdateArmsCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_UPDATEARMS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateArms", false, null, s_allowedSecondaryCommands_updateArms)}, null, null)}), new MappingEntry("data", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_UPDATEDATABAG, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)}, null, null)}), new MappingEntry("jobStatus.description", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.test.animal.SetStatusDescriptionCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_SETSTATUSDESCRIPTION, com.n4.framework.model.persistence.PersistenceOperation.OTHER, false, false, "setStatusDescription", false, null, null)}, null, null)}), new MappingEntry("leg.number", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.test.animal.SetLegNumberCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "number")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_SETLEGNUMBER, com.n4.framework.model.persistence.PersistenceOperation.OTHER, false, false, "setLegNumber", false, null, null)}, null, null)}), new MappingEntry("legs", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.test.animal.UpdateLegCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "leg"),new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "description", "desc"),new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "ref", "ref"),new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "valueString", "33")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_UPDATELEG, com.n4.framework.model.persistence.PersistenceOperation.OTHER, false, false, "updateLeg", false, null, null)}, null, null)}), new MappingEntry("references", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_UPDATEREFERENCE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_ADDREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_REMOVEREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)})}), new MappingEntry("species", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.test.animal.ChangeSpeciesCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "species", "Flying Rat")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_CHANGESPECIES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, false, false, "changeSpecies", false, new com.n4.framework.model.commands.mapping.MappingCommandConditionConsumer() {

			// Condition of the fixed-value species definition. It delegates to checkConditionValue
			// with "Pigeon" and returns its result unchanged.
			@Override public Boolean consume(Object target) {
				return com.n4.framework.model.commands.mapping.MappingCommandDefinition.checkConditionValue(target, "Pigeon");
			}

		}, s_allowedSecondaryCommands_changeSpecies),new MappingCommandDefinition("n4.test.animal.ChangeSpeciesCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "species")}, com.n4.framework.model.commands.mapping.MappingCommandHint.ANIMAL_CHANGESPECIES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, false, false, "changeSpecies", false, null, s_allowedSecondaryCommands_changeSpecies)}, null, null)}) });
	}

	/**
	 * Returns the same test_animal segment that getN4URI, getTargetURI and the static command URIs
	 * embed, so all of them must change together.
	 */
	protected String getTypeShortName() {
		return "test_animal";
	}

}
