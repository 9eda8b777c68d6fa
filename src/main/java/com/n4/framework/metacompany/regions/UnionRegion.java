/*
 * A persistable region defined as the union of other regions, held as a set of references to
 * AbstractRegion subclasses. The plain and JSON-map constructors create the set empty when no
 * regions are given, and getRegions exposes it live. Equality, observing and serialization treat
 * it like any other property. Server-side changes go through the updateRegions command, which
 * takes a list of set operations and allows the zip code, country and radius create commands as
 * secondaries, the same list as the create command. Addressing and loading use the
 * organization-scoped "regions_union" collection.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 *
 * Does not limit the regions usage, but describes the union region of all added
 * sub-regions. Once a sub-region is removed, the union is changed too.
 *
 */
public class UnionRegion extends AbstractRegion implements SupportsNFON {

	private static final long serialVersionUID = 20200707164029068L;

	// JSON property names
	protected static final String PROPERTY_REGIONS = "regions";

	// Attributes

	// -- JSON

	/** Regions */
	@NFON_READ
	private final DataSet<PDORef<? extends AbstractRegion>> m_regions;

	// Constructors
	public UnionRegion() {
		super();
		_setupPropertyDefaults();
		m_regions = new DataSet<>();
	}

	/**
	 * Adds the given references to a fresh set instead of keeping the caller's set; a null
	 * argument gives an empty union.
	 */
	public UnionRegion(DataSet<PDORef<? extends AbstractRegion>> regions, String name) {
		super(name);
		_setupPropertyDefaults();
		m_regions = new DataSet<>();
		if (regions != null) {
			m_regions.addAll(regions);
		}
	}

	public UnionRegion(String name) {
		super(name);
		_setupPropertyDefaults();
		m_regions = new DataSet<>();
	}

	/**
	 * Clone constructor: the regions set is copied with cloneCopy at the given depth and passed
	 * through checkProperty with no previous value.
	 */
	protected UnionRegion(UnionRegion clsObj, int cloneDepth) {
		super(clsObj, cloneDepth);
		m_regions = checkProperty(PROPERTY_REGIONS, null,
				N4Object.cloneCopy(clsObj.m_regions, cloneDepth));
	}

	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new UnionRegion(this, cloneDepth);
	}

	// JSON serialization
	public UnionRegion(Map<String, Object> json) {
		super(json);

		// The field is final, so every exit path must assign it: an empty map and a missing
		// "regions" key both give an empty set.
		if (json.isEmpty()) {
			_setupPropertyDefaults();
			m_regions = new DataSet<>();
			return;
		}

		Object tmpValue;

		// Map value "regions"
		tmpValue = json.remove(PROPERTY_REGIONS);
		if (tmpValue != null) {
			// The value is cast unchecked, so the map must already hold a DataSet, and its element
			// types are not checked here.
			m_regions = checkProperty(PROPERTY_REGIONS, null,
					(DataSet<PDORef<? extends AbstractRegion>>) tmpValue);
		} else {
			m_regions = new DataSet<>();
		}
	}

	// Object operations
	@Override
	public boolean strictEquals(Object object) {
		// The same instance is true, and null or a non-UnionRegion is false; otherwise the regions
		// and then the base attributes are compared strictly.
		if (this == object) {
			return true;
		}
		if ((object == null) || (!(object instanceof UnionRegion))) {
			return false;
		}
		UnionRegion obj = (UnionRegion) object;
		return attributesEquals(obj, true);
	}

	protected boolean attributesEquals(UnionRegion obj, boolean strictCheck) {

		// strictCheck picks CompareHelper's strict or loose comparison of the two sets before the
		// base attributes are checked.
		if (!CompareHelper.strictOrLooseEquals(m_regions, obj.m_regions, strictCheck)) {
			return false;
		}
		return super.attributesEquals(obj, strictCheck);
	}

	// -- JSON

	/**
	 * Retrieves a DataSet of all sub-regions. This can be accessed for both read and
	 * write.
	 *
	 * @return A DataSet of PDORef&lt;AbstractRegion&gt; Objects
	 */
	public DataSet<PDORef<? extends AbstractRegion>> getRegions() {
		// Returns the field itself, so adding or removing references here changes this object
		// directly. There is no setter; the set is replaced only at construction.
		return m_regions;
	}

	@Override
	protected void observingChanged(boolean monitoring) {
		// Registers the regions set for observing before the base class handles its own
		// properties.
		checkForObserving(monitoring, PROPERTY_REGIONS, m_regions);
		super.observingChanged(monitoring);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName(UnionRegion.class.getName() + "##DisplayInfo", this, true, null);
	}

	// Interface commands

	public PrimarySecondaryQueueCommand<UnionRegion, Void> getCreateCommand() {
		// Carries no parameters but names the secondary commands allowed with it: the zip code,
		// country and radius create commands.
		HashMap<String, Object> params = new HashMap<>();

		return new PrimarySecondaryQueueCommand<UnionRegion, Void>(this,
			"n4.metacompany.regions.commands.CreateUnionRegionCommand", PersistenceOperation.CREATE, "create", false,
			params, s_allowedSecondaryCommands_create);

	}

	public PrimaryBatchQueueCommand<Void, Void> getUpdateRegionsCommand(
		DataList<SetOperation<PDORef<? extends AbstractRegion>>> operations) {

		Map<String, Object> params = new HashMap<>();
		// Stored under "operations", the same PATH the regions mapping entry reads, and also
		// attached as an apply-command parameter.
		params.put("operations", operations);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
			"n4.metacompany.regions.commands.SetRegionsCommand", PersistenceOperation.OTHER, "updateRegions", false,
			params, s_allowedSecondaryCommands_updateRegions);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, operations)});

		return cmd;
	}

	@Override
	public PDORef<UnionRegion> getDOReference(boolean copyDisplayInfo) {
		return (PDORef<UnionRegion>) _getDOReference(UnionRegionDORef.class, copyDisplayInfo);
	}

	/**
	 * Retrieves a typed DOReference for this object.
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return A DOReference to this object
	 */
	public UnionRegionDORef getUnionRegionDOReference(boolean copyDisplayInfo) {
		return (UnionRegionDORef) _getDOReference(UnionRegionDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "regions_union", getID());
	}

	/** @return "n4://organization:<organization>/regions_union" */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/regions_union";
	}

	/**
	 * @param id
	 *            The id under which the object is saved at the server.
	 * @return A promise which resolves to the object itself
	 *
	 */
	public static Promise<UnionRegion, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		// The set is written without a null check, and the base fields follow it.
		s.serializeValue(PROPERTY_REGIONS, m_regions);
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag is written before all fields.
		s.serializeValue("@type", "n4.metacompany.regions.UnionRegion");
		serializeToNFON(s);
	}

	private static Mapping getClassCommandMappings() {
		// Three entries. Name and description map VALUE changes to the shared region commands, and
		// regions maps a SET change to SetRegionsCommand, whose parameter path is "operations" and
		// which allows the same secondary create commands as getUpdateRegionsCommand.
		return new Mapping(new MappingEntry[] {
			new MappingEntry("description", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetRegionDescriptionCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"description")},
						MappingCommandHint.UNIONREGION_SETDESCRIPTION, PersistenceOperation.OTHER, false, false,
						"setDescription", false, null, null)},
					null, null)}),
			new MappingEntry("name", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetRegionNameCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"name")},
						MappingCommandHint.UNIONREGION_SETNAME, PersistenceOperation.OTHER, false, false, "setName",
						false, null, null)},
					null, null)}),
			new MappingEntry(PROPERTY_REGIONS, new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetRegionsCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"operations")},
						MappingCommandHint.UNIONREGION_UPDATEREGIONS, PersistenceOperation.OTHER, false, false,
						"updateRegions", false, null, s_allowedSecondaryCommands_updateRegions)},
					null, null)})});
	}

	private final void _setupPropertyDefaults() {}

	/**
	 * Entries take the form command name, '#', method name; both arrays list the same three create
	 * commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = new String[] {
		"n4.metacompany.regions.commands.CreateZipCodeRegionCommand#create",
		"n4.metacompany.regions.commands.CreateCountryRegionCommand#create",
		"n4.metacompany.regions.commands.CreateRadiusRegionCommand#create"};
	protected static final String[] s_allowedSecondaryCommands_updateRegions = new String[] {
		"n4.metacompany.regions.commands.CreateZipCodeRegionCommand#create",
		"n4.metacompany.regions.commands.CreateCountryRegionCommand#create",
		"n4.metacompany.regions.commands.CreateRadiusRegionCommand#create"};

	@Override
	protected String getTypeShortName() {
		// The short type name matches the collection segment in both URIs.
		return "regions_union";
	}
}
