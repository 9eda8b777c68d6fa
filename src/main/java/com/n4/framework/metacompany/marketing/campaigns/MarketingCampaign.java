/*
 * Persistable data object for a marketing campaign holding a brand reference, description, name,
 * status and type, with change tracking handled by base-class helpers. Every constructor except
 * the cloning one gives status a platform default unless a status value is supplied. Setters run
 * checkImmutable and then checkAndSetChangedValue, while getters return the fields directly.
 * Factory methods build queued create, update, activate and archive commands, all with the
 * token-scope permission group. NFON output writes a "@type" tag, then the non-null fields of this
 * class, then the base-class fields.
 */
package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.marketing.brands.Brand;
import com.n4.framework.metacompany.marketing.campaigns.types.MarketingCampaignType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class MarketingCampaign extends PersistableDataObject implements Deletable, SupportsNFON
{
	protected static final String PROPERTY_BRAND = "brand";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_STATUS = "status";
	protected static final String PROPERTY_TYPE = "type";

	private static final long serialVersionUID = 202007071755272313L;

	@NFON_READ
	private PDORef<Brand> m_brand;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private Status<MarketingCampaignStatusType> m_status;

	@NFON_READ
	private MarketingCampaignType m_type;

	// Suppliers of the platform default values, keyed by property name
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	/* Begin of static Default Value block */
	static
	{
			// Each get() call builds a new Status object, so campaigns that take the default never
			// share one mutable Status instance.
			s_platformDefaultValues.put("status", new Supplier<Status<MarketingCampaignStatusType>>()
			{

			    @Override
			    public Status<MarketingCampaignStatusType> get()
			    {
				return new Status<MarketingCampaignStatusType>(MarketingCampaignStatusType.DRAFT);
			    }
			});


	}
	/* End of static Default Value block */

	private final void _setupPropertyDefaults()
	{
			// The cast is unchecked at compile time: a default that is not a Status fails here
			// with ClassCastException, and a null default leaves status null.
			this.m_status = (Status<MarketingCampaignStatusType>) _getPlatformDefaultAndUpdateState("status");


	}

	public MarketingCampaign()
	{
		// Only status gets a value here; brand, description, name and type start as null.
		_setupPropertyDefaults();
	}

	public MarketingCampaign(PDORef<Brand> brand, String name, Status<MarketingCampaignStatusType> status, MarketingCampaignType type)
	{
		// Defaults are set first so that a non-null status argument replaces the default, while a
		// null argument keeps it; the other fields are passed to checkProperty with a null old
		// value.
		_setupPropertyDefaults();
		if (brand != null)
		{
		this.m_brand = checkProperty("brand",m_brand,brand);
		}
		if (name != null)
		{
		this.m_name = checkProperty("name",m_name,name);
		}
		if (status != null)
		{
		this.m_status = checkProperty("status",m_status,status);
		}
		if (type != null)
		{
		this.m_type = checkProperty("type",m_type,type);
		}
	}

	public MarketingCampaign(PDORef<Brand> brand, String name, MarketingCampaignType type)
	{
		// There is no status parameter, so the campaign keeps the default status set just before.
		_setupPropertyDefaults();
		if (brand != null)
		{
		this.m_brand = checkProperty("brand",m_brand,brand);
		}
		if (name != null)
		{
		this.m_name = checkProperty("name",m_name,name);
		}
		if (type != null)
		{
		this.m_type = checkProperty("type",m_type,type);
		}
	}

	protected MarketingCampaign(MarketingCampaign from, int cloneFlags)
	{
		super(from, cloneFlags);
		// Brand, description and name are copied by reference, so the clone shares the same
		// PDORef, while status and type go through N4Object.cloneCopy with the same flags; null is
		// passed as the old value because the clone has no prior state.
		this.m_brand = from.m_brand;
		this.m_description = from.m_description;
		this.m_name = from.m_name;
		this.m_status = checkProperty("status", null, N4Object.cloneCopy(from.m_status, cloneFlags));
		this.m_type = checkProperty("type", null, N4Object.cloneCopy(from.m_type, cloneFlags));

	}

	@Override
	protected N4Object _createClone(int cloneFlags)
	{
		return new MarketingCampaign(this, cloneFlags);
	}

	/**
	* The {@link MarketingCampaign} DataObject constructor through the parent 
	* {@link N4Object#N4Object(Map)} constructor.
	*
	* @param arguments The arguments extracted from data holding this DataObject.
	*/
	public MarketingCampaign(Map<String, Object> arguments)
	{
		super(arguments);
		// An empty map has nothing to read, so only the defaults are applied. Otherwise each
		// recognised key is removed from the caller's map, which leaves only unrecognised entries
		// in it afterwards.
		if (arguments.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object tmpBrand = arguments.remove("brand");
		if (tmpBrand != null)
		{
			// Generic casts erase to the raw class, so a value of the wrong class fails with
			// ClassCastException, but a PDORef pointing at some other type is not caught here.
			this.m_brand = checkProperty("brand",null,(PDORef<Brand>)tmpBrand);
		}
		Object tmpDescription = arguments.remove("description");
		if (tmpDescription != null)
		{
			this.m_description = checkProperty("description",null,(String)tmpDescription);
		}
		Object tmpName = arguments.remove("name");
		if (tmpName != null)
		{
			this.m_name = checkProperty("name",null,(String)tmpName);
		}
		Object tmpStatus = arguments.remove("status");
		// A missing or null "status" falls back to the platform default, unlike the other fields,
		// which stay null; for example {"name": "Spring"} yields name "Spring", the default status
		// and null brand, description and type.
		if (tmpStatus != null)
		{
			this.m_status = checkProperty("status",null,(Status<MarketingCampaignStatusType>)tmpStatus);
		}
		else
		{
			 this.m_status = (Status<MarketingCampaignStatusType>) _getPlatformDefaultAndUpdateState("status");
		}
		Object tmpType = arguments.remove("type");
		if (tmpType != null)
		{
			this.m_type = checkProperty("type",null,(MarketingCampaignType)tmpType);
		}
	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Any subclass instance passes this check, so equality rests entirely on the attribute
		// comparison with strict set to true.
		if (o == null || !(o instanceof MarketingCampaign))
		{
			return false;
		}
		return attributesEquals((MarketingCampaign)o, true);
	}

	/**
	 * Fields are compared in declaration order and the method stops at the first mismatch; the
	 * base-class attributes are checked only when all five match.
	 */
	protected boolean attributesEquals(MarketingCampaign other, boolean strict)
	{

		if (!CompareHelper.strictOrLooseEquals(m_brand, other.m_brand, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	* Set brand value.
	*
	* @param brand the brand attribute
	*/
	public void setBrand(final PDORef<Brand> brand)
	{
		// The immutability check runs before the value is touched; checkAndSetChangedValue gets
		// the property name, old and new values, and writes the field only through the lambda.
		checkImmutable();
		checkAndSetChangedValue("brand", this.m_brand, brand,
		m_brand -> this.m_brand = m_brand);
	}

	public PDORef<Brand> getBrand()
	{
		return m_brand;
	}

	/**
	* Set description value.
	*
	* @param description the description attribute
	*/
	public void setDescription(final String description)
	{
		checkImmutable();
		checkAndSetChangedValue("description", this.m_description, description,
		m_description -> this.m_description = m_description);
	}

	public String getDescription()
	{
		return m_description;
	}

	/**
	* Set name value.
	*
	* @param name the name attribute
	*/
	public void setName(final String name)
	{
		checkImmutable();
		checkAndSetChangedValue("name", this.m_name, name,
		m_name -> this.m_name = m_name);
	}

	public String getName()
	{
		return m_name;
	}

	public void setStatus(final Status<MarketingCampaignStatusType> status)
	{
		checkImmutable();
		checkAndSetChangedValue("status", this.m_status, status,
		m_status -> this.m_status = m_status);
	}

	public Status<MarketingCampaignStatusType> getStatus()
	{
		return m_status;
	}


	public void setType(final MarketingCampaignType type)
	{
		checkImmutable();
		checkAndSetChangedValue("type", this.m_type, type,
		m_type -> this.m_type = m_type);
	}

	public MarketingCampaignType getType()
	{
		return m_type;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
			// Only status and type are passed for observation; brand, description and name are
			// not, and the base class is notified last.
			checkForObserving(observing, "status", this.m_status);
			checkForObserving(observing, "type", this.m_type);
		super.observingChanged(observing);
	}

    @Override
	protected DisplayInfo _createDisplayInfo()
    {
		// The result depends entirely on the transformation registered under this exact name
		// string, so renaming the class requires updating the string.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign##DisplayInfo",this,true,null);
    }


	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign##DisplayObject",this,true,null);
	}


	public SecondaryQueueCommand<MarketingCampaign, Void> getCreateCommand()
	{
		final HashMap<String, Object> commandArgs = new HashMap<>();

		// Unlike the other command factories, this one uses PersistenceOperation.CREATE, passes
		// false where they pass true, and returns a SecondaryQueueCommand.
		return new SecondaryQueueCommand<>(this, "n4.metacompany.marketing.campaigns.commands.CreateMarketingCampaignCommand", PersistenceOperation.CREATE, "create", false,  commandArgs, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

	}

	public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, String description)
	{
		final Map<String, Object> commandArgs = new HashMap<>();

		// A null name is stored as a null map value rather than being left out.
		commandArgs.put("name", name);

		commandArgs.put("description", description);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.marketing.campaigns.commands.UpdateMarketingCampaignCommand", PersistenceOperation.OTHER, "update", true,  commandArgs, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		// Only name is passed as an apply parameter, even in this two-argument overload;
		// description reaches the command only through commandArgs.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, name)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name)
	{
		final Map<String, Object> commandArgs = new HashMap<>();

		commandArgs.put("name", name);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.marketing.campaigns.commands.UpdateMarketingCampaignCommand", PersistenceOperation.OTHER, "update", true,  commandArgs, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, name)});

		return command;
	}

	/**
	 * Activate and archive carry no arguments, so the command name alone decides what happens.
	 */
	public BatchableQueueableCommand<Void, Void> getActivateCommand()
	{
		final HashMap<String, Object> commandArgs = new HashMap<>();

		return new BatchableQueueableCommand<>(this, "n4.metacompany.marketing.campaigns.commands.ActivateMarketingCampaignCommand", PersistenceOperation.OTHER, "activate", true,  commandArgs, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

	}

	public BatchableQueueableCommand<Void, Void> getArchiveCommand()
	{
		final HashMap<String, Object> commandArgs = new HashMap<>();

		return new BatchableQueueableCommand<>(this, "n4.metacompany.marketing.campaigns.commands.ArchiveMarketingCampaignCommand", PersistenceOperation.OTHER, "archive", true,  commandArgs, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

	}


	@Override
	public PDORef<MarketingCampaign> getDOReference(boolean copyDisplayInfo)
	{
		// The same call as getMarketingCampaignDOReference, but typed to the generic PDORef.
		return _getDOReference(MarketingCampaignDORef.class, copyDisplayInfo);
	}

	public MarketingCampaignDORef getMarketingCampaignDOReference(boolean copyDisplayInfo)
	{

		// The cast holds only as long as _getDOReference returns an instance of the class it is
		// given.
		return (MarketingCampaignDORef)_getDOReference(MarketingCampaignDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() 
	{
		// Uses this object's own organization and ID, whereas getN4URI uses whichever organization
		// context is current.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "marketing_campaign", this.getID());
	}

/**
 * Returns the N4 URI of this object type within the current organization context.
 * {@link #loadByID(String)} uses the URI built by this method.
 */
	public static String getN4URI()
		{
			return "n4://organization:" + N4Environment.getCurrentOrganizationContext() +"/marketing_campaign";
		}

/**
 * Loads the DataObject by ID within the current organization context.
 * This method is async and returns a promise, once resolved it contains the object.
 */
	public static Promise<MarketingCampaign, ?> loadByID(String id)
	{
		// The id is resolved against the current organization context, so a campaign stored under
		// another organization is not addressed by this URI.
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	* Writes the non-null attributes of this object during NFON serialization.
	*
	* @param serializer the NFONSerializerAPI provided by the serializer
	*/
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are left out entirely rather than written as nulls.
		if (this.m_brand != null)
		{
			serializer.serializeValue("brand", this.m_brand);

		}
		if (this.m_description != null)
		{
			serializer.serializeValue("description", this.m_description);

		}
		if (this.m_name != null)
		{
			serializer.serializeValue("name", this.m_name);

		}
		if (this.m_status != null)
		{
			serializer.serializeValue("status", this.m_status);

		}
		if (this.m_type != null)
		{
			serializer.serializeValue("type", this.m_type);

		}
		// Fields of this class are written before those of the base class.
		super.serializeToNFON(serializer);
	}

	/**
	 * This method is implemented for NFON serialization of this class.
	 *
	 * @param serializer the NFONSerializerAPI provided by the serializer
	 * @throws IOException from the destination stream
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		//write the qualified name
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.MarketingCampaign");
		//then just call the regular method
		serializeToNFON(serializer);
	}

	// Commands that update the description and name attributes
	private static Mapping getClassCommandMappings()
	{
		// Maps each of description and name to UpdateMarketingCampaignCommand, with a PATH
		// parameter naming that same attribute, so changing either attribute is tied to the same
		// update command and hint.
		return new Mapping(new MappingEntry[]{
			new MappingEntry("description", new MappingCommandEntry[]{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
					new MappingCommandDefinition("n4.metacompany.marketing.campaigns.commands.UpdateMarketingCampaignCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},
						MappingCommandHint.MARKETINGCAMPAIGN_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			}),
			new MappingEntry("name", new MappingCommandEntry[]{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
					new MappingCommandDefinition("n4.metacompany.marketing.campaigns.commands.UpdateMarketingCampaignCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},
						MappingCommandHint.MARKETINGCAMPAIGN_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			})
		});
	}

    @Override
	protected String getTypeShortName()
    {
		// Matches the "marketing_campaign" segment used in getTargetURI and getN4URI.
		return "marketing_campaign";
    }


}
