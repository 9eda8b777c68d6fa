/*
 * Data object extending Animal with a free-text member and a currency. Both attributes are set
 * through checkProperty in the data-graph and clone constructors or through change-tracked
 * setters. They take part in strict and loose equality, observation toggling and NFON output
 * before the Animal part is handled. The class also declares a create command with permission
 * groups and allowed secondary commands, a typed reference, URI helpers for loading by ID, and a
 * static table that maps property paths to update commands.
 */
package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Mammal extends Animal implements SupportsNFON
{
	protected static final String PROPERTY_ADDITIONALMEMBER = "additionalMember";
	protected static final String PROPERTY_CURRENCY = "currency";

	private static final long serialVersionUID = 20181204122713398L;
	/**
	 * Each entry has the form commandId#methodName; this list goes to the create command as the
	 * secondary commands it allows.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = { "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddReferencesCommand#addReferences" };

	/**
	 * Filled once in the static block below with active set to Boolean.TRUE; one map held at class
	 * level for all instances.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static
	{
		s_platformDefaultValues.put("active", Boolean.TRUE);
	}

	@NFON_READ
	private String m_additionalMember;
	@NFON_READ
	private Currency m_currency;

	public Mammal()
	{
		super();
	}

	public Mammal(Boolean activeChanged, String memberChanged)
	{
		super(activeChanged, memberChanged);
	}

	public Mammal(String memberTransient)
	{
		super(memberTransient);
	}

	/**
	 * additionalMember is assigned by reference, while currency is passed through
	 * N4Object.cloneCopy with the same cloneDepth and then checked by checkProperty with no
	 * previous value.
	 */
	protected Mammal(Mammal object, int cloneDepth)
	{
		super(object, cloneDepth);
		// attributes
		m_additionalMember = object.m_additionalMember;
		m_currency = checkProperty(PROPERTY_CURRENCY, null, N4Object.cloneCopy(object.m_currency, cloneDepth));
	}

	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new Mammal(this, cloneDepth);
	}

	/**
	 * After Animal's constructor has read the map, additionalMember and currency are removed from
	 * the caller's map, so neither is left in it after construction; a value of the wrong type
	 * fails at its cast with ClassCastException.
	 */
	public Mammal(Map<String, Object> dataGraph)
	{
		super(dataGraph);

		// an empty data graph leaves the own attributes unset
		if (dataGraph.isEmpty())
			return;

		Object v;
		if ((v = dataGraph.remove(PROPERTY_ADDITIONALMEMBER)) != null)
			m_additionalMember = checkProperty(PROPERTY_ADDITIONALMEMBER, null, (String) v);
		if ((v = dataGraph.remove(PROPERTY_CURRENCY)) != null)
			m_currency = checkProperty(PROPERTY_CURRENCY, null, (Currency) v);
	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof Mammal))
			return false;
		return attributesEquals((Mammal) o, true);
	}

	/**
	 * This class's fields are checked first, then Animal's, with the strict flag passed unchanged;
	 * the first mismatch returns false without comparing further.
	 */
	protected boolean attributesEquals(Mammal o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_additionalMember, o.m_additionalMember, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_currency, o.m_currency, strict))
			return false;
		return super.attributesEquals(o, strict);
	}

	/**
	 * checkImmutable is called first, so a frozen instance fails before change tracking sees the
	 * new value; the lambda is the only place the field is written.
	 */
	public void setAdditionalMember(String additionalMember)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDITIONALMEMBER, m_additionalMember, additionalMember, (value) ->
		{
			m_additionalMember = value;
		});
	}

	public String getAdditionalMember()
	{
		return m_additionalMember;
	}

	public void setCurrency(Currency currency)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENCY, m_currency, currency, (value) ->
		{
			m_currency = value;
		});
	}

	public Currency getCurrency()
	{
		return m_currency;
	}

	/**
	 * Only currency is given to checkForObserving along with the enabled flag; additionalMember is
	 * not. Animal then handles its own attributes.
	 */
	@Override
	protected void observingChanged(boolean enabled)
	{
		checkForObserving(enabled, PROPERTY_CURRENCY, m_currency);
		super.observingChanged(enabled);
	}

	/**
	 * Besides the command ID and method name, this command carries the EVENT and N4_TOKEN_SCOPE
	 * permission groups and the allowed secondary commands from s_allowedSecondaryCommands_create;
	 * a new empty argument map is built per call.
	 */
	@Override
	public PrimarySecondaryQueueCommand<Mammal, Void> getCreateCommand()
	{
		return new PrimarySecondaryQueueCommand<Mammal, Void>(this, "n4.test.animal.CreateMammalCommand", PersistenceOperation.CREATE, "createMammal", false, new HashMap<String, Object>(), new AuthPermissionGroup[] { AuthPermissionGroup.EVENT, AuthPermissionGroup.N4_TOKEN_SCOPE }, s_allowedSecondaryCommands_create);
	}

	@Override
	public PDORef<Mammal> getDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(MammalDORef.class, copyDisplayInfo);
	}

	@Override
	protected String getTypeShortName()
	{
		return "test_mammal";
	}

	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "test_mammal", getID());
	}

	/**
	 * Same lookup as getDOReference, cast to MammalDORef.
	 */
	public MammalDORef getMammalDOReference(boolean copyDisplayInfo)
	{
		return (MammalDORef) _getDOReference(MammalDORef.class, copyDisplayInfo);
	}
	
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_mammal";
	}
	
	/**
	 * The type URI comes from getN4URI, so the load targets whatever organization context is
	 * current when this is called.
	 */
	public static Promise<Mammal, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(getN4URI(), id);
	}	
	
	/**
	 * Writes the non-null fields of this class, then Animal's through super, so a null field
	 * produces no entry at all.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException
	{
		if (m_additionalMember != null)
			out.serializeValue(PROPERTY_ADDITIONALMEMBER, m_additionalMember);

		if (m_currency != null)
			out.serializeValue(PROPERTY_CURRENCY, m_currency);

		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException
	{
		out.serializeValue("@type", "n4.test.Mammal");
		serializeToNFON(out);
	}

	/**
	 * Builds a table keyed by property path: arms maps a SET change to UpdateArmsCommand; data,
	 * jobStatus.description, leg.number and species map VALUE changes; legs and references map
	 * COLLECTION changes. Each definition gives its command ID, parameter entries, hint,
	 * persistence operation, two flags, method name, a further flag, an optional condition and an
	 * optional list of allowed secondary commands.
	 */
	@SuppressWarnings("unused")
	private static Mapping getClassCommandMappings()
	{
		// references is the only entry that fills three definition arrays: UpdateReferenceCommand,
		// AddReferencesCommand and RemoveReferencesCommand, with the flag after the method name
		// set to true only for the last two. species has two ChangeSpeciesCommand definitions: the
		// first fixes the species parameter to Flying Rat and has a condition lambda calling
		// checkConditionValue with Pigeon, while the second takes the species path and has no
		// condition. legs passes four parameters, one of them a fixed VALUE of 33.
		final Mapping mapping;
		//@formatter:off
		mapping = new Mapping(new MappingEntry[] {
			new MappingEntry("arms", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.SET,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.test.animal.UpdateArmsCommand", 
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations") },
							MappingCommandHint.MAMMAL_UPDATEARMS,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateArms",
							false,
							null,
							s_allowedSecondaryCommands_updateArms)
					},
					null,
					null)
			}),
			new MappingEntry("data", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.common.commands.DataBagModificationCommand", 
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") },
							MappingCommandHint.MAMMAL_UPDATEDATABAG,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateDataBag",
							false,
							null,
							null)
					},
					null,
					null)
			}),
			new MappingEntry("jobStatus.description", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.test.animal.SetStatusDescriptionCommand", 
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
							MappingCommandHint.MAMMAL_SETSTATUSDESCRIPTION,
							PersistenceOperation.OTHER,
							false,
							false,
							"setStatusDescription",
							false,
							null,
							null)
					},
					null,
					null)
			}),
			new MappingEntry("leg.number", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.test.animal.SetLegNumberCommand", 
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "number") },
							MappingCommandHint.MAMMAL_SETLEGNUMBER,
							PersistenceOperation.OTHER,
							false,
							false,
							"setLegNumber",
							false,
							null,
							null)
					},
					null,
					null)
			}),
			new MappingEntry("legs", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.COLLECTION,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.test.animal.UpdateLegCommand", 
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "leg"),
								new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "description", "desc"),
								new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "ref", "ref"),
								new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "valueString", "33")
							},
							MappingCommandHint.MAMMAL_UPDATELEG,
							PersistenceOperation.OTHER,
							false,
							false,
							"updateLeg",
							false,
							null,
							null)
					},
					null,
					null)
			}),
			new MappingEntry("references", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.COLLECTION,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.common.commands.UpdateReferenceCommand",
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
							MappingCommandHint.MAMMAL_UPDATEREFERENCE,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateReference",
							false,
							null,
							null)
					},
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.common.commands.AddReferencesCommand",
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
							MappingCommandHint.MAMMAL_ADDREFERENCES,
							PersistenceOperation.OTHER,
							true,
							false,
							"addReferences",
							true,
							null,
							null)
					},
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.common.commands.RemoveReferencesCommand",
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
							MappingCommandHint.MAMMAL_REMOVEREFERENCES,
							PersistenceOperation.OTHER,
							true,
							false,
							"removeReferences",
							true,
							null,
							null)
					})
			}),
			new MappingEntry("species", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.test.animal.ChangeSpeciesCommand", 
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "species", "Flying Rat") },
							MappingCommandHint.MAMMAL_CHANGESPECIES,
							PersistenceOperation.OTHER,
							false,
							false,
							"changeSpecies",
							false,
							(Object value) -> MappingCommandDefinition.checkConditionValue(value, "Pigeon"),
							s_allowedSecondaryCommands_changeSpecies),
						new MappingCommandDefinition(
							"n4.test.animal.ChangeSpeciesCommand",
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "species") },
							MappingCommandHint.MAMMAL_CHANGESPECIES,
							PersistenceOperation.OTHER,
							false,
							false,
							"changeSpecies",
							false,
							null,
							s_allowedSecondaryCommands_changeSpecies)
					},
					null,
					null)
			})
		});
		//@formatter:on

		return mapping;
	}
	
}
