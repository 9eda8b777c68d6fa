/*
 * Models a marketing campaign action that shows content on customer displays. It holds a name,
 * display data, device types, sales channels, a status, start and end dates, a KPI reference and
 * an action or landing page object. Instances are built from arguments, copied per copy mode, or
 * read from a values map. Setters first check immutability and then record the change. The
 * remaining methods build the queueable commands that create, update, activate, archive, pause and
 * unpause the action, write the instance as NFON, and map property changes onto the update
 * command.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction;
import com.n4.framework.metacompany.marketing.campaigns.actions.SpecialIntent;
import com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data.DisplayData;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.DateTime;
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

/**
 * The Class CustomerDisplayAction.
 *
 */
public class CustomerDisplayAction extends MarketingCampaignAction implements SupportsNFON
{
	/** The Constant PROPERTY_ACTIONORLANDINGPAGE. */
	protected static final String PROPERTY_ACTIONORLANDINGPAGE = "actionOrLandingPage";

	/** The Constant PROPERTY_DEVICETYPES. */
	protected static final String PROPERTY_DEVICETYPES = "deviceTypes";

	/** The Constant PROPERTY_DISPLAYDATA. */
	protected static final String PROPERTY_DISPLAYDATA = "displayData";

	/** The Constant PROPERTY_ENDDATE. */
	protected static final String PROPERTY_ENDDATE = "endDate";

	/** The Constant PROPERTY_KPIS. */
	protected static final String PROPERTY_KPIS = "kpis";

	/** The Constant PROPERTY_NAME. */
	protected static final String PROPERTY_NAME = "name";

	/** The Constant PROPERTY_SALESCHANNELS. */
	protected static final String PROPERTY_SALESCHANNELS = "salesChannels";

	/** The Constant PROPERTY_STARTDATE. */
	protected static final String PROPERTY_STARTDATE = "startDate";

	/** The Constant PROPERTY_STATUS. */
	protected static final String PROPERTY_STATUS = "status";

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 20200717112825248L;

	/**
	 * Sets the up property defaults.
	 */
	private final void _setupPropertyDefaults()
	{		
		// The static s_platformDefaultValues table at the bottom registers a supplier for this
		// same key that yields a new empty DataEnumSet. A default-constructed action therefore
		// starts with no device types rather than null.
		m_deviceTypes = (DataEnumSet<CustomerDisplayDeviceType>)_getPlatformDefaultAndUpdateState(PROPERTY_DEVICETYPES);
		// A new action starts as DRAFT. The map constructor applies the same fallback when its map
		// has no status.
		m_status = new Status<>(CustomerDisplayActionStatusType.DRAFT);
	}

	/**
	 * Instantiates a new customer display action.
	 */
	public CustomerDisplayAction()
	{
		// The parent is set up before the defaults, so the defaults below are written last and are
		// not overwritten by the parent constructor.
		super();
		
		// Device types and status are defaulted here. Sales channels are assigned separately
		// because m_salesChannels is final, and Java allows a final field to be assigned only in a
		// constructor or initializer, not in a private method.
		_setupPropertyDefaults();
		
		// The list starts empty, so getSalesChannels never returns null for an instance built this
		// way.
		m_salesChannels = new DataList<>();
	}

	/**
	 * Instantiates a new customer display action.
	 *
	 * @param deviceTypes
	 *            the device types
	 * @param displayData
	 *            the display data
	 * @param name
	 *            the name
	 * @param salesChannels
	 *            the sales channels
	 * @param status
	 *            the status
	 * @param marketingCampaignRef
	 *            the marketing campaign ref
	 * @param specialIntent
	 *            the special intent
	 */
	public CustomerDisplayAction(DataEnumSet<CustomerDisplayDeviceType> deviceTypes, DisplayData displayData, String name, DataList<PDORef<InternalSalesChannel>> salesChannels, 
			Status<CustomerDisplayActionStatusType> status, PDORef<MarketingCampaign> marketingCampaignRef, SpecialIntent specialIntent)
	{
		// The campaign reference and special intent are handled by the parent; this class handles
		// only its own properties.
		super(marketingCampaignRef, specialIntent);
		
		// Defaults go first so that a null argument below leaves the default in place. For
		// example, passing null for status keeps DRAFT, and passing null for device types keeps
		// the empty default set.
		_setupPropertyDefaults();
		
		m_salesChannels = new DataList<>();
		
		// Each non-null argument replaces the default through checkProperty, which receives the
		// property name, the current default value and the new value, and returns what gets
		// stored.
		if(deviceTypes != null)
			m_deviceTypes = checkProperty(PROPERTY_DEVICETYPES, m_deviceTypes, deviceTypes);
		if(displayData != null)
			m_displayData = checkProperty(PROPERTY_DISPLAYDATA, m_displayData, displayData);
		if(name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		// The channels are pushed into the list created above instead of storing the caller's
		// list. Adding to or removing from the caller's list afterwards does not change which
		// entries this instance holds.
		if(salesChannels != null)
			m_salesChannels.pushAll(salesChannels);
		if(status != null)
			m_status = checkProperty(PROPERTY_STATUS, m_status, status);
	}

	/**
	 * Instantiates a new customer display action.
	 *
	 * @param displayData
	 *            the display data
	 * @param name
	 *            the name
	 * @param marketingCampaignRef
	 *            the marketing campaign ref
	 * @param specialIntent
	 *            the special intent
	 */
	public CustomerDisplayAction(DisplayData displayData, String name, PDORef<MarketingCampaign> marketingCampaignRef, SpecialIntent specialIntent)
	{
		// This shorter form sets only display data and name. Device types, status and sales
		// channels keep the defaults set just below.
		super(marketingCampaignRef, specialIntent);
		
		_setupPropertyDefaults();
		
		m_salesChannels = new DataList<>();
		
		// A null display data or name leaves the field at its Java default of null.
		if(displayData != null)
			m_displayData = checkProperty(PROPERTY_DISPLAYDATA, m_displayData, displayData);
		if(name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}

	/**
	 * Instantiates a new customer display action.
	 *
	 * @param source
	 *            the source
	 * @param copyMode
	 *            the copy mode
	 */
	protected CustomerDisplayAction(CustomerDisplayAction source, int copyMode)
	{
		// The copy constructor clones each property according to copyMode through
		// N4Object.cloneCopy. It then passes the clone to checkProperty with null as the old
		// value, because the new instance has no prior value.
		super(source, copyMode);
		m_actionOrLandingPage = checkProperty(PROPERTY_ACTIONORLANDINGPAGE, null, N4Object.cloneCopy(source.m_actionOrLandingPage, copyMode));
		m_deviceTypes = checkProperty(PROPERTY_DEVICETYPES, null, N4Object.cloneCopy(source.m_deviceTypes, copyMode));
		m_displayData = checkProperty(PROPERTY_DISPLAYDATA, null, N4Object.cloneCopy(source.m_displayData, copyMode));
		m_endDate = checkProperty(PROPERTY_ENDDATE, null, N4Object.cloneCopy(source.m_endDate, copyMode));
		// The KPI reference is assigned directly, not cloned, so the copy and the source hold the
		// same reference object. The name is a String, which is immutable, so sharing it has no
		// effect.
		m_kpis = source.m_kpis;
		m_name = source.m_name;
		// The final sales channel list is assigned here exactly once, as the clone of the source's
		// list.
		m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null, N4Object.cloneCopy(source.m_salesChannels, copyMode));
		m_startDate = checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(source.m_startDate, copyMode));
		m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(source.m_status, copyMode));
	}

	/**
	 * Creates the clone.
	 *
	 * @param copyMode
	 *            the copy mode
	 * @return the n 4 object
	 */
	@Override
	protected N4Object _createClone(int copyMode)
	{
		// The clone is always of exactly this class, so a subclass needs its own override to clone
		// as its own type.
		return new CustomerDisplayAction(this, copyMode);
	}

	/**
	 * Instantiates a new customer display action.
	 *
	 * @param values
	 *            the values
	 */
	public CustomerDisplayAction(Map<String, Object> values)
	{
		// The map goes to the parent first. This constructor then removes each of its own keys
		// from the same map, so the caller's map loses these entries.
		super(values);
		// An empty map produces the same state as the no-argument constructor: default device
		// types, DRAFT status and an empty sales channel list.
		if(values.isEmpty())
		{
			_setupPropertyDefaults();
			m_salesChannels = new DataList<>();
			return;
		}
		// A missing key yields null from remove and the field stays unset. A value of the wrong
		// type fails the cast with a ClassCastException.
		SimpleDataObject actionOrLandingPage = (SimpleDataObject)values.remove(PROPERTY_ACTIONORLANDINGPAGE);
		if(actionOrLandingPage != null)
			m_actionOrLandingPage = checkProperty(PROPERTY_ACTIONORLANDINGPAGE, null, actionOrLandingPage);
		// When device types are absent, the platform default is used instead. A map of only
		// {"name": "Spring"} still ends up with an empty device type set.
		DataEnumSet<CustomerDisplayDeviceType> deviceTypes = (DataEnumSet<CustomerDisplayDeviceType>)values.remove(PROPERTY_DEVICETYPES);
		if(deviceTypes != null)
			m_deviceTypes = checkProperty(PROPERTY_DEVICETYPES, null, deviceTypes);
		else
			m_deviceTypes = (DataEnumSet<CustomerDisplayDeviceType>)_getPlatformDefaultAndUpdateState(PROPERTY_DEVICETYPES);
		// Display data, end date, KPIs, name and start date have no fallback and stay null when
		// their key is absent.
		DisplayData displayData = (DisplayData)values.remove(PROPERTY_DISPLAYDATA);
		if(displayData != null)
			m_displayData = checkProperty(PROPERTY_DISPLAYDATA, null, displayData);
		DateTime endDate = (DateTime)values.remove(PROPERTY_ENDDATE);
		if(endDate != null)
			m_endDate = checkProperty(PROPERTY_ENDDATE, null, endDate);
		// The KPI value is expected as a reference to a CustomerDisplayActionKPIs object, not as
		// the object itself.
		PDORef<CustomerDisplayActionKPIs> kpis = (PDORef<CustomerDisplayActionKPIs>)values.remove(PROPERTY_KPIS);
		if(kpis != null)
			m_kpis = checkProperty(PROPERTY_KPIS, null, kpis);
		String name = (String)values.remove(PROPERTY_NAME);
		if(name != null)
			m_name = checkProperty(PROPERTY_NAME, null, name);
		// The final list is assigned in both branches, so a map without the key still yields an
		// empty list rather than null.
		DataList<PDORef<InternalSalesChannel>> salesChannels = (DataList<PDORef<InternalSalesChannel>>)values.remove(PROPERTY_SALESCHANNELS);
		if(salesChannels != null)
			m_salesChannels=checkProperty(PROPERTY_SALESCHANNELS, null, salesChannels);
		else
			m_salesChannels=new DataList<>();
		DateTime startDate = (DateTime)values.remove(PROPERTY_STARTDATE);
		if(startDate != null)
			m_startDate = checkProperty(PROPERTY_STARTDATE, null, startDate);
		// Defaults are not set up for a non-empty map, so the status fallback is applied here
		// instead. A map of {"name": "Spring"} gives name "Spring", an empty device set, an empty
		// channel list, DRAFT status and null display data.
		Status<CustomerDisplayActionStatusType> status = (Status<CustomerDisplayActionStatusType>)values.remove(PROPERTY_STATUS);
		if(status != null)
			m_status = checkProperty(PROPERTY_STATUS, null, status);
		else
			m_status = new Status<>(CustomerDisplayActionStatusType.DRAFT);
	}

	/**
	 * Compares this instance strictly with the given object.
	 */
	@Override
	public boolean strictEquals(Object object)
	{
		// The same instance is equal without comparing any fields.
		if(this == object)
			return true;
		// instanceof is already false for null, and it also lets subclass instances through to the
		// field comparison.
		if((object == null) || !(object instanceof CustomerDisplayAction))
			return false;
		CustomerDisplayAction other = (CustomerDisplayAction)object;
		// Strict comparison delegates to the shared attribute check with strict set to true.
		return attributesEquals(other, true);
	}

	/**
	 * Compares the attributes of this instance with those of the given one, strictly or loosely.
	 */
	protected boolean attributesEquals(CustomerDisplayAction other, boolean strict)
	{
		// Fields are compared in a fixed order, and the first mismatch returns false. The strict
		// flag is passed through to CompareHelper for every field, including the parent's.
		if(!CompareHelper.strictOrLooseEquals(m_actionOrLandingPage, other.m_actionOrLandingPage, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_deviceTypes, other.m_deviceTypes, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_displayData, other.m_displayData, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_endDate, other.m_endDate, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_kpis, other.m_kpis, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_salesChannels, other.m_salesChannels, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_startDate, other.m_startDate, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict))
			return false;
		// The parent's attributes are compared only after every field of this class matched.
		return super.attributesEquals(other, strict);
	}

	/**
	 * Sets the action or landing page.
	 */
	public void setActionOrLandingPage(SimpleDataObject value)
	{
		// The immutability check runs before any change, so a rejected call leaves the field
		// untouched.
		checkImmutable();
		// checkAndSetChangedValue gets the old value, the new value and a lambda that writes the
		// field, so the write happens through that helper rather than directly here.
		checkAndSetChangedValue(PROPERTY_ACTIONORLANDINGPAGE, m_actionOrLandingPage, value, (v) -> m_actionOrLandingPage = v);
	}
	/**
	 * Gets the action or landing page.
	 */
	public SimpleDataObject getActionOrLandingPage()
	{
		return m_actionOrLandingPage;
	}
	
	/**
	 * Sets the device types.
	 */
	public void setDeviceTypes(DataEnumSet<CustomerDisplayDeviceType> value)
	{
		// Same pattern as the other setters: check immutability first, then hand over the old
		// value, the new value and a writer lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEVICETYPES, m_deviceTypes, value, (v) -> m_deviceTypes = v);
	}
	/**
	 * Gets the device types.
	 */
	public DataEnumSet<CustomerDisplayDeviceType> getDeviceTypes()
	{
		return m_deviceTypes;
	}
	
	/**
	 * Sets the display data.
	 */
	public void setDisplayData(DisplayData value)
	{
		// Display data follows the same guarded set as the other setters.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYDATA, m_displayData, value, (v) -> m_displayData = v);
	}
	/**
	 * Gets the display data.
	 */
	public DisplayData getDisplayData()
	{
		return m_displayData;
	}
	
	/**
	 * Gets the end date.
	 */
	public DateTime getEndDate()
	{
		// The dates, KPIs, status and sales channels have no setter in this class. They are set
		// through the constructors or the values map.
		return m_endDate;
	}
	
	/**
	 * Gets the kpis.
	 */
	public PDORef<CustomerDisplayActionKPIs> getKpis()
	{
		return m_kpis;
	}
	
	/**
	 * Sets the name.
	 */
	public void setName(String value)
	{
		// The name uses the same guarded set. The name is also sent as a parameter by both
		// getUpdateCommand overloads.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, (v) -> m_name = v);
	}
	/**
	 * Gets the name.
	 */
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * Gets the sales channels.
	 */
	public DataList<PDORef<InternalSalesChannel>> getSalesChannels()
	{
		// This returns the internal list itself, so changes made through it change this instance's
		// channels.
		return m_salesChannels;
	}
	
	/**
	 * Gets the start date.
	 */
	public DateTime getStartDate()
	{
		return m_startDate;
	}
	
	/**
	 * Gets the status.
	 */
	public Status<CustomerDisplayActionStatusType> getStatus()
	{
		return m_status;
	}
	
	
	/**
	 * Adds/removes observers of the properties.
	 */
	protected void observingChanged(boolean observe)
	{
		// For each child property, observers are added or removed depending on the observe flag.
		// m_kpis and m_name are not passed here.
		checkForObserving(observe, PROPERTY_ACTIONORLANDINGPAGE, m_actionOrLandingPage );
		checkForObserving(observe, PROPERTY_DEVICETYPES, m_deviceTypes );
		checkForObserving(observe, PROPERTY_DISPLAYDATA, m_displayData );
		checkForObserving(observe, PROPERTY_ENDDATE, m_endDate );
		checkForObserving(observe, PROPERTY_SALESCHANNELS, m_salesChannels );
		checkForObserving(observe, PROPERTY_STARTDATE, m_startDate );
		checkForObserving(observe, PROPERTY_STATUS, m_status );
	 // The parent's observed properties are handled after this class's own properties.
	 super.observingChanged(observe);
	}
	
	/**
	 * Creates the display info.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The display info is built by a named JSONTransformator transform of this instance, and
		// the result is cast to DisplayInfo.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayAction##DisplayInfo", this, true, null);
	}

	/**
	 * Creates the display object.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same approach as the display info, using the transform named for DisplayObject.
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayAction##DisplayObject", this, true, null);
	}

	
	/**
	 * Returns the create command for the given CustomerDisplayAction instance.
	 *
	 * @return the create command
	 */
	public QueueableCommand<CustomerDisplayAction,Void> getCreateCommand()
	{
		// The create command carries no parameters and uses PersistenceOperation.CREATE. Unlike
		// the other commands it is a plain QueueableCommand with its flag set to false. Every
		// command here requires the N4_TOKEN_SCOPE permission group.
		Map<String,Object> commandParameters = new HashMap<>();
		QueueableCommand<CustomerDisplayAction,Void> command = new QueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.CreateCustomerDisplayActionCommand",
					PersistenceOperation.CREATE, "create",
					false,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return(command);
	}

	/**
	 * Returns the update command for the given CustomerDisplayAction instance.
	 * @param name the name 
	 * @param displayData the displayData 
	 * @param actionOrLandingPage the actionOrLandingPage 
	 * @param salesChannels the salesChannels 
	 * @param deviceTypes the deviceTypes 
	 * @return the update command
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateCommand(String name, DisplayData displayData, SimpleDataObject actionOrLandingPage, DataList<PDORef<InternalSalesChannel>> salesChannels, DataEnumSet<CustomerDisplayDeviceType> deviceTypes)
	{
		// Null collections are replaced with empty ones, so the command map and the apply
		// parameters never hold null for sales channels or device types.
		if(salesChannels == null)
			salesChannels = new DataList<>();
		if(deviceTypes == null)
			deviceTypes = new DataEnumSet<>();
		// The parameter keys match the PROPERTY_ constant values used in the command mapping
		// below, for example "displayData".
		Map<String,Object> commandParameters = new HashMap<>();
		commandParameters.put("name", name);
		commandParameters.put("displayData", displayData);
		commandParameters.put("actionOrLandingPage", actionOrLandingPage);
		commandParameters.put("salesChannels", salesChannels);
		commandParameters.put("deviceTypes", deviceTypes);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand",
					PersistenceOperation.OTHER, "update",
					true,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		// The apply parameters pair the name, display data, sales channels and device types with
		// the same leading constant and a null second argument.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name),
				new ApplyCommandParameter(128, null, displayData),
				new ApplyCommandParameter(128, null, salesChannels),
				new ApplyCommandParameter(128, null, deviceTypes)});

		return(command);
	}

	/**
	 * Returns the update command for the given CustomerDisplayAction instance.
	 * @param name the name 
	 * @param displayData the displayData 
	 * @return the update command
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateCommand(String name, DisplayData displayData)
	{
		// This overload always sends empty sales channel and device type collections, and it sends
		// no actionOrLandingPage entry at all.
		Map<String,Object> commandParameters = new HashMap<>();
		commandParameters.put("name", name);
		commandParameters.put("displayData", displayData);
		commandParameters.put("salesChannels", new DataList<>());
		commandParameters.put("deviceTypes", new DataEnumSet<>());
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand",
					PersistenceOperation.OTHER, "update",
					true,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		// Only the name and display data are listed as apply parameters in this overload.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name),
				new ApplyCommandParameter(128, null, displayData)});

		return(command);
	}

	/**
	 * Returns the activate command for the given CustomerDisplayAction instance.
	 * @return the activate command
	 */
	public BatchableQueueableCommand<Void,Void> getActivateCommand()
	{
		// The activate command has an empty parameter map and uses PersistenceOperation.OTHER.
		// Like the other status commands, it is batchable with its flag set to true.
		Map<String,Object> commandParameters = new HashMap<>();
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.ActivateCustomerDisplayActionCommand",
					PersistenceOperation.OTHER, "activate",
					true,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return(command);
	}

	/**
	 * Returns the archive command for the given CustomerDisplayAction instance.
	 * @return the archive command
	 */
	public BatchableQueueableCommand<Void,Void> getArchiveCommand()
	{
		// Same construction as activate, but naming the archive command and the operation name
		// "archive".
		Map<String,Object> commandParameters = new HashMap<>();
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.ArchiveCustomerDisplayActionCommand",
					PersistenceOperation.OTHER, "archive",
					true,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return(command);
	}

	/**
	 * Returns the pause command for the given CustomerDisplayAction instance.
	 * @return the pause command
	 */
	public BatchableQueueableCommand<Void,Void> getPauseCommand()
	{
		// Same construction as activate, for the pause command.
		Map<String,Object> commandParameters = new HashMap<>();
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.PauseCustomerDisplayActionCommand",
					PersistenceOperation.OTHER, "pause",
					true,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return(command);
	}

	/**
	 * Returns the unpause command for the given CustomerDisplayAction instance.
	 * @return the unpause command
	 */
	public BatchableQueueableCommand<Void,Void> getUnpauseCommand()
	{
		// Same construction as activate, for the unpause command.
		Map<String,Object> commandParameters = new HashMap<>();
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this,
					"n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UnpauseCustomerDisplayActionCommand",
					PersistenceOperation.OTHER, "unpause",
					true,
					commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return(command);
	}

	
	
	/**
	 * Gets the do ref.
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the do ref
	 */
	public PDORef<CustomerDisplayAction> getDOReference(boolean copyDisplayInfo)
	{
		// The reference is created as a CustomerDisplayActionDORef. copyDisplayInfo decides
		// whether the current display info is passed as is or a new one is created.
		return(this._getDOReference(CustomerDisplayActionDORef.class, copyDisplayInfo));
	}

	/**
	 * Gets the customer display action do reference.
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the customer display action do reference
	 */
	public CustomerDisplayActionDORef getCustomerDisplayActionDOReference(boolean copyDisplayInfo)
	{
		// This makes the same call as getDOReference, with the result cast to the concrete
		// reference type for callers that need it.
		return((CustomerDisplayActionDORef)this._getDOReference(CustomerDisplayActionDORef.class, copyDisplayInfo));
	}

	
	/**
	 * Gets the target URI for the CustomerDisplayAction instance.
	 * @return the target URI
	 */
	public N4URI getTargetURI()
	{
		// The URI is built from the organization space, this instance's space organization, the
		// type short name and this instance's ID.
		return(new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "marketing_customerdisplayaction", this.getID()));
	}
	
	/**
	 * Gets the ns URI for CustomerDisplayAction. The URI is limited to the current organization context.
	 * @return the CustomerDisplayAction URI
	 */
	public static String getN4URI()
	{
		String nsName = "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "marketing_customerdisplayaction";
		return(nsName);
	}

	/**
	 * Loads the CustomerDisplayAction instance with the given ID.
	 * @param id the id of the the CustomerDisplayAction instance which should be loaded.
	 * @return the promise for the loading
	 */
	public static Promise<CustomerDisplayAction,?> loadByID(String id)
	{
		// Loading resolves against getN4URI, so the ID is looked up in the current organization
		// context. The result arrives through the returned promise.
		return(PersistableDataObject._loadByID(CustomerDisplayAction.getN4URI(), id));
	}
	
	/**
	 * Serializes the properties of this instance, skipping null values except the sales channels.
	 */
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Null properties are skipped, so their keys are absent from the output. Reading such
		// output back through the map constructor restores the defaults for device types and
		// status.
		if(m_actionOrLandingPage != null)
			api.serializeValue(PROPERTY_ACTIONORLANDINGPAGE, m_actionOrLandingPage);
		if(m_deviceTypes != null)
			api.serializeValue(PROPERTY_DEVICETYPES, m_deviceTypes);
		if(m_displayData != null)
			api.serializeValue(PROPERTY_DISPLAYDATA, m_displayData);
		if(m_endDate != null)
			api.serializeValue(PROPERTY_ENDDATE, m_endDate);
		if(m_kpis != null)
			api.serializeValue(PROPERTY_KPIS, m_kpis);
		if(m_name != null)
			api.serializeValue(PROPERTY_NAME, m_name);
		// Sales channels are written even when empty, and the field is final and set in every
		// constructor.
		api.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);
		if(m_startDate != null)
			api.serializeValue(PROPERTY_STARTDATE, m_startDate);
		if(m_status != null)
			api.serializeValue(PROPERTY_STATUS, m_status);
		// The parent's properties are written after this class's properties.
		super.serializeToNFON(api);
	}
	
	/**
	 * Serializes this instance together with its type.
	 */
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type name is written before any property, followed by the same property output as
		// serializeToNFON.
		api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayAction");
		serializeToNFON(api);
	}
	
	/**
	 * Returns the mapping for the commands of CustomerDisplayAction.
	 * @return the mapping for the commands of CustomerDisplayAction
	 */
	private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
	{
		// Five properties map a value change onto the update command: action or landing page,
		// device types, display data, name and sales channels. Each entry lists all five update
		// parameters as PATH entries, and the entry's own property is given with a single argument
		// instead of two. Dates, status and KPIs have no entry.
		return new com.n4.framework.model.commands.mapping.Mapping(new com.n4.framework.model.commands.mapping.MappingEntry[] {
			new com.n4.framework.model.commands.mapping.MappingEntry(PROPERTY_ACTIONORLANDINGPAGE, new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_NAME, PROPERTY_NAME),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DISPLAYDATA, PROPERTY_DISPLAYDATA),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_ACTIONORLANDINGPAGE),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_SALESCHANNELS, PROPERTY_SALESCHANNELS),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DEVICETYPES, PROPERTY_DEVICETYPES)		
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.CUSTOMERDISPLAYACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry(PROPERTY_DEVICETYPES, new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_NAME, PROPERTY_NAME),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DISPLAYDATA, PROPERTY_DISPLAYDATA),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_ACTIONORLANDINGPAGE, PROPERTY_ACTIONORLANDINGPAGE),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_SALESCHANNELS, PROPERTY_SALESCHANNELS),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DEVICETYPES)		
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.CUSTOMERDISPLAYACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry(PROPERTY_DISPLAYDATA, new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_NAME, PROPERTY_NAME),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DISPLAYDATA),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_ACTIONORLANDINGPAGE, PROPERTY_ACTIONORLANDINGPAGE),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_SALESCHANNELS, PROPERTY_SALESCHANNELS),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DEVICETYPES, PROPERTY_DEVICETYPES)		
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.CUSTOMERDISPLAYACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry(PROPERTY_NAME, new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_NAME),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DISPLAYDATA, PROPERTY_DISPLAYDATA),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_ACTIONORLANDINGPAGE, PROPERTY_ACTIONORLANDINGPAGE),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_SALESCHANNELS, PROPERTY_SALESCHANNELS),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DEVICETYPES, PROPERTY_DEVICETYPES)		
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.CUSTOMERDISPLAYACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry(PROPERTY_SALESCHANNELS, new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.customerdisplay.commands.UpdateCustomerDisplayActionCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_NAME, PROPERTY_NAME),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DISPLAYDATA, PROPERTY_DISPLAYDATA),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_ACTIONORLANDINGPAGE, PROPERTY_ACTIONORLANDINGPAGE),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_SALESCHANNELS),
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, PROPERTY_DEVICETYPES, PROPERTY_DEVICETYPES)		
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.CUSTOMERDISPLAYACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)
				}, null, null)
			})
		});
	}

	/**
	 * Gets the type short name.
	 *
	 * @return the type short name
	 */
	protected String getTypeShortName()
	{
		// This short name is the same segment used in getTargetURI and getN4URI, so the two URI
		// forms name the same type.
		return("marketing_customerdisplayaction");
	}

	/** The s platform default values. */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
	/**
	 * The defaults table is filled once, when the class loads.
	 */
	static
	{
		// The default is a supplier, not a shared set, so each call can yield a new empty
		// DataEnumSet and instances do not share one mutable default.
		s_platformDefaultValues.put(PROPERTY_DEVICETYPES, new Supplier<DataEnumSet<CustomerDisplayDeviceType>>() {public DataEnumSet<CustomerDisplayDeviceType> get() {return new DataEnumSet<>();}});
	}

	/** The m sales channels. */
@NFON_READ
	private final DataList<PDORef<InternalSalesChannel>> m_salesChannels;

	/** The m device types. */
@NFON_READ
	private DataEnumSet<CustomerDisplayDeviceType> m_deviceTypes;

	/** The m display data. */
@NFON_READ
	private DisplayData m_displayData;

	/** The m name. */
@NFON_READ
	private String m_name;

	/** The m status. */
@NFON_READ
	private Status<CustomerDisplayActionStatusType> m_status;

	/** The m action or landing page. */
@NFON_READ
	private SimpleDataObject m_actionOrLandingPage;

	/** The m end date. */
@NFON_READ
	private DateTime m_endDate;

	/** The m kpis. */
@NFON_READ
	private PDORef<CustomerDisplayActionKPIs> m_kpis;

	/** The m start date. */
@NFON_READ
	private DateTime m_startDate;

}
