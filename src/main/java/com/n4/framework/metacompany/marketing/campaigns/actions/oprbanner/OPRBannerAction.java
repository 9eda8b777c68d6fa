package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction;
import com.n4.framework.metacompany.marketing.campaigns.actions.SpecialIntent;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.PageData;
import com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data.BannerData;
import com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data.BannerPositions;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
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
 * A marketing campaign action for a banner, with its landing page, sales channel, schedule dates
 * and status. It builds the commands for create, update, activate, pause, unpause and archive, and
 * writes itself as NFON.
 */
public class OPRBannerAction
    extends MarketingCampaignAction implements SupportsNFON
{
  /**
   * These keys are shared by checkProperty, the Map constructor, observing and NFON output.
   * Renaming one changes the key that is read and written.
   */
  protected static final String PROPERTY_ALLOWEDBANNERPOSITIONS = "allowedBannerPositions";

  protected static final String PROPERTY_BANNERDATA = "bannerData";

  protected static final String PROPERTY_ENDDATE = "endDate";

  protected static final String PROPERTY_KPIS = "kpis";

  protected static final String PROPERTY_LANDINGPAGEDATA = "landingPageData";

  protected static final String PROPERTY_NAME = "name";

  protected static final String PROPERTY_SALESCHANNEL = "salesChannel";

  protected static final String PROPERTY_STARTDATE = "startDate";

  protected static final String PROPERTY_STATUS = "status";

  /**
   * Changing this value makes instances serialized earlier fail to deserialize through Java
   * serialization.
   */
  private static final long serialVersionUID = 202007171128253583L;

  /**
   * Classmap with the Default-Values of the Class-Properties
   */
  private final static Map<String, Object> s_platformDefaultValues = new HashMap<>();

  /**
   * The positions the banner is allowed to be displayed in
   */
  @NFON_READ
  private BannerPositions m_allowedBannerPositions;

  /**
   * The banner content
   */
  @NFON_READ
  private BannerData m_bannerData;

  /**
   * The date and time, when the Action will end
   */
  @NFON_READ
  private DateTime m_endDate;

  /**
   * The KPIs bound to the action
   */
  @NFON_READ
  private PDORef<OPRBannerActionKPIs> m_kpis;

  /**
   * The content data of the landing page
   */
  @NFON_READ
  private PageData m_landingPageData;

  /**
   * The name
   */
  @NFON_READ
  private String m_name;

  /**
   * The sales channel
   */
  @NFON_READ
  private PDORef<ExternalSalesChannel> m_salesChannel;

  /**
   * The date and time, when the Action is active
   */
  @NFON_READ
  private DateTime m_startDate;

  /**
   * The status of the OPR Banner Action
   */
  @NFON_READ
  private Status<OPRBannerActionStatusType> m_status;

  static
  {
    // Registered as a Supplier whose get() builds a new BannerPositions on every call, rather than
    // as one shared instance.
    s_platformDefaultValues.put(PROPERTY_ALLOWEDBANNERPOSITIONS, new Supplier<BannerPositions>()
    {
      @Override
      public BannerPositions get()
      {
        return new BannerPositions();
      }
    });
  }

  /**
   * Setup all default values in internal properties
   */
  private final void _setupPropertyDefaults()
  {
    // Only allowedBannerPositions and status receive defaults; every other property starts as
    // null.
    m_allowedBannerPositions = (BannerPositions) _getPlatformDefaultAndUpdateState(
        PROPERTY_ALLOWEDBANNERPOSITIONS);

    // The status of the OPR Banner Action initially is draft
    m_status = new Status<>(OPRBannerActionStatusType.DRAFT);
  }

  /**
   * Constructor creates a default-object.
   */
  public OPRBannerAction()
  {
    _setupPropertyDefaults();

  }

  /**
   * Constructor for building up a instance in MUTABLE state.
   *
   * @param allowedBannerPositions
   * @param bannerData
   * @param landingPageData
   * @param name
   * @param salesChannel
   * @param status
   * @param campaignOfAction
   * @param initialIntent
   */
  public OPRBannerAction(
      BannerPositions allowedBannerPositions,
      BannerData bannerData,
      PageData landingPageData,
      String name,
      PDORef<ExternalSalesChannel> salesChannel,
      Status<OPRBannerActionStatusType> status,
      PDORef<MarketingCampaign> campaignOfAction,
      SpecialIntent initialIntent)
  {
    super(campaignOfAction, initialIntent);

    // Defaults are applied before the arguments, so a null argument keeps its default.
    // allowedBannerPositions keeps the platform default and status stays DRAFT. A non-null
    // argument goes through checkProperty with the default as the old value. endDate, startDate
    // and kpis are never set by this constructor.
    _setupPropertyDefaults();

    if (allowedBannerPositions != null)
    {
      this.m_allowedBannerPositions = checkProperty(PROPERTY_ALLOWEDBANNERPOSITIONS,
          this.m_allowedBannerPositions,
          allowedBannerPositions);
    }
    if (bannerData != null)
    {
      this.m_bannerData = checkProperty(PROPERTY_BANNERDATA,
          this.m_bannerData, bannerData);
    }
    if (landingPageData != null)
    {
      this.m_landingPageData = checkProperty(PROPERTY_LANDINGPAGEDATA,
          this.m_landingPageData,
          landingPageData);
    }
    if (name != null)
    {
      this.m_name = checkProperty(PROPERTY_NAME, this.m_name,
          name);
    }
    if (salesChannel != null)
    {
      this.m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL,
          this.m_salesChannel, salesChannel);
    }
    if (status != null)
    {
      this.m_status = checkProperty(PROPERTY_STATUS,
          this.m_status, status);

    }
  }

  /**
   * Constructor for building up a instance in MUTABLE state.
   *
   * @param bannerData
   * @param landingPageData
   * @param name
   * @param salesChannel
   * @param campaignOfAction
   * @param initialIntent
   */
  public OPRBannerAction(
      BannerData bannerData,
      PageData landingPageData,
      String name,
      PDORef<ExternalSalesChannel> salesChannel,
      PDORef<MarketingCampaign> campaignOfAction,
      SpecialIntent initialIntent)
  {
    super(campaignOfAction, initialIntent);

    // This overload takes no positions and no status, so both always keep the values from
    // _setupPropertyDefaults.
    _setupPropertyDefaults();

    if (bannerData != null)
    {
      this.m_bannerData = checkProperty(PROPERTY_BANNERDATA,
          this.m_bannerData, bannerData);
    }
    if (landingPageData != null)
    {
      this.m_landingPageData = checkProperty(PROPERTY_LANDINGPAGEDATA,
          this.m_landingPageData,
          landingPageData);
    }
    if (name != null)
    {
      this.m_name = checkProperty(PROPERTY_NAME, this.m_name,
          name);
    }
    if (salesChannel != null)
    {
      this.m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL,
          this.m_salesChannel, salesChannel);
    }
  }

  /**
   * Internal constructor for cloning
   *
   * @param other the object to clone
   * @param mode the mode to clone
   */
  protected OPRBannerAction(OPRBannerAction other, int mode)
  {
    super(other, mode);

    // Each copied property passes through checkProperty with null as the old value, as in the Map
    // constructor.
    m_allowedBannerPositions = this.checkProperty(PROPERTY_ALLOWEDBANNERPOSITIONS,
        null,
        N4Object.cloneCopy
            (other.m_allowedBannerPositions, mode));

    m_bannerData = this.checkProperty(PROPERTY_BANNERDATA,
        null, N4Object.cloneCopy
            (other.m_bannerData, mode));

    m_endDate = this.checkProperty(PROPERTY_ENDDATE, null,
        N4Object.cloneCopy
            (other.m_endDate, mode));

    // References do not need any deep cloning
    m_kpis = other.m_kpis;

    m_landingPageData = this.checkProperty(PROPERTY_LANDINGPAGEDATA, null,
        N4Object.cloneCopy
            (other.m_landingPageData, mode));

    // Assigned directly, without cloneCopy or checkProperty, so the clone shares the very same
    // String and PDORef instances as the source. The same applies to m_kpis above.
    m_name = other.m_name;
    m_salesChannel = other.m_salesChannel;

    m_startDate = this.checkProperty(PROPERTY_STARTDATE, null,
        N4Object.cloneCopy
            (other.m_startDate, mode));

    m_status = this.checkProperty(PROPERTY_STATUS, null,
        N4Object.cloneCopy
            (other.m_status, mode));
  } // end protected OPRBannerAction(...)

  /**
   * Access to internal copy operation
   */
  @Override
  protected N4Object _createClone(int mode)
  {
    return new OPRBannerAction(this, mode);
  } // end protected _createClone()


  /**
   * Intialize from (checked) map of properties
   */
  public OPRBannerAction(Map<String, Object> values)
  {
    // super(values) runs before any key is removed below, so the base class is built from the
    // complete map.
    super(values);

    // Check on an empty map, so we just setup properties
    if (values.isEmpty())
    {
      _setupPropertyDefaults();

      return;
    } // if (values.isEmpty())

    Object tmp;

    // Each entry is removed from the caller's map as it is read, so the map passed in loses these
    // keys. A key mapped to null counts as absent. A value of the wrong type fails here with a
    // ClassCastException.
    tmp = values.remove(PROPERTY_ALLOWEDBANNERPOSITIONS);
    if (tmp != null)
    {
      this.m_allowedBannerPositions = this.checkProperty(PROPERTY_ALLOWEDBANNERPOSITIONS, null,
          (com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data.BannerPositions) tmp);
    }
    else
    {
      // This branch never calls _setupPropertyDefaults, so the defaults are repeated here and for
      // status below. Keep both places in step with _setupPropertyDefaults. Only
      // allowedBannerPositions and status get a default; every other property absent from the map
      // stays null.
      this.m_allowedBannerPositions = (BannerPositions) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWEDBANNERPOSITIONS);
    }

    tmp = values.remove(PROPERTY_BANNERDATA);
    if (tmp != null)
    {
      this.m_bannerData = this.checkProperty(PROPERTY_BANNERDATA,
          null, (com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data.BannerData) tmp);
    }

    tmp = values.remove(PROPERTY_ENDDATE);
    if (tmp != null)
    {
      this.m_endDate = this.checkProperty(PROPERTY_ENDDATE,
          null, (com.n4.framework.model.common.DateTime) tmp);
    }

    tmp = values.remove(PROPERTY_KPIS);
    if (tmp != null)
    {
      // The cast is to the raw PDORef. Generic types are erased, so the referenced type is not
      // checked at runtime; the same holds for salesChannel and status below.
      this.m_kpis = this.checkProperty(PROPERTY_KPIS,
          null, (PDORef) tmp);
    }

    tmp = values.remove(PROPERTY_LANDINGPAGEDATA);
    if (tmp != null)
    {
      this.m_landingPageData = this.checkProperty(PROPERTY_LANDINGPAGEDATA,
          null, (PageData) tmp);
    }

    tmp = values.remove(PROPERTY_NAME);
    if (tmp != null)
    {
      this.m_name = this.checkProperty(PROPERTY_NAME,
          null, (java.lang.String) tmp);
    }

    tmp = values.remove(PROPERTY_SALESCHANNEL);
    if (tmp != null)
    {
      this.m_salesChannel = this.checkProperty(PROPERTY_SALESCHANNEL,
          null, (PDORef) tmp);
    }

    tmp = values.remove(PROPERTY_STARTDATE);
    if (tmp != null)
    {
      this.m_startDate = this.checkProperty(PROPERTY_STARTDATE,
          null, (com.n4.framework.model.common.DateTime) tmp);
    }

    tmp = values.remove(PROPERTY_STATUS);
    if (tmp != null)
    {
      this.m_status = this.checkProperty(PROPERTY_STATUS,
          null, (com.n4.framework.model.common.Status) tmp);
    }
    else
    {
      // No status given: start as draft
      this.m_status = new Status<OPRBannerActionStatusType>(OPRBannerActionStatusType.DRAFT);
    }
  } // end public OPRBannerAction(Map)

  /**
   * Strongly typed equals method (mainly for testing)
   *
   * @param object the other object
   */
  @Override
  public boolean strictEquals(Object object)
  {
    if (this == object)
    {
      return true;
    } // end if (this == object)

    // Subclass instances pass the instanceof check and are compared only on the attributes
    // declared here and in the base class.
    if (object == null || !(object instanceof OPRBannerAction))
    {
      return false;
    } // end if (object == null)

    return this.attributesEquals((OPRBannerAction) object, true);

  } // end public strictEquals(Object)

  /**
   * Allow to compare with strict rules and type checking
   */
  protected boolean attributesEquals(OPRBannerAction otherObj, boolean strict)
  {
    // All nine properties of this class are compared before delegating to the base class. A new
    // property has to be added here, in the clone constructor, in observingChanged and in
    // serializeToNFON.
    if (!CompareHelper.strictOrLooseEquals(this.m_allowedBannerPositions,
        otherObj.m_allowedBannerPositions, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_bannerData, otherObj.m_bannerData, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_endDate, otherObj.m_endDate, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_kpis, otherObj.m_kpis, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_landingPageData, otherObj.m_landingPageData,
        strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_name, otherObj.m_name, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_salesChannel, otherObj.m_salesChannel,
        strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_startDate, otherObj.m_startDate, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_status, otherObj.m_status, strict))
    {
      return false;
    }

    return super.attributesEquals(otherObj, strict);
  } // end protected attributesEquals()

  /**
   * Update the positions the banner is allowed to be displayed in
   *
   * @param value the positions the banner is allowed to be displayed in
   */
  public void setAllowedBannerPositions(BannerPositions value)
  {
    // Check before we set a value
    this.checkImmutable();
    // The field is written only through the callback, after checkImmutable has run. endDate,
    // startDate, kpis and status have no setter in this class and change only through the
    // constructors.
    this.checkAndSetChangedValue(PROPERTY_ALLOWEDBANNERPOSITIONS,
        this.m_allowedBannerPositions, value,
        newValue -> this.m_allowedBannerPositions = newValue);
  }

  /**
   * Reading the positions the banner is allowed to be displayed in
   */
  public BannerPositions getAllowedBannerPositions()
  {
    return this.m_allowedBannerPositions;
  }

  /**
   * Update the banner content
   *
   * @param value the banner content
   */
  public void setBannerData(BannerData value)
  {
    // Check before we set a value
    this.checkImmutable();
    this.checkAndSetChangedValue(PROPERTY_BANNERDATA, this
        .m_bannerData, value, newValue -> this.m_bannerData = newValue);
  }

  /**
   * Reading the banner content
   */
  public BannerData getBannerData()
  {
    return this.m_bannerData;
  }

  /**
   * Reading the date and time, when the Action will end
   */
  public DateTime getEndDate()
  {
    return this.m_endDate;
  }

  /**
   * Reading the KPIs bound to the action
   */
  public PDORef<OPRBannerActionKPIs> getKpis()
  {
    return this.m_kpis;
  }

  /**
   * Update the content data of the landing page
   *
   * @param value the content data of the landing page
   */
  public void setLandingPageData(PageData value)
  {
    // Check before we set a value
    this.checkImmutable();
    this.checkAndSetChangedValue(PROPERTY_LANDINGPAGEDATA,
        this.m_landingPageData, value,
        newValue -> this.m_landingPageData = newValue);
  }

  /**
   * Reading the content data of the landing page
   */
  public PageData getLandingPageData()
  {
    return this.m_landingPageData;
  }

  /**
   * Update the name
   *
   * @param value the name
   */
  public void setName(String value)
  {
    // Check before we set a value
    this.checkImmutable();
    this.checkAndSetChangedValue(PROPERTY_NAME, this.m_name,
        value, newValue -> this.m_name = newValue);
  }

  /**
   * Reading the name
   */
  public String getName()
  {
    return this.m_name;
  }

  /**
   * Update the sales channel
   *
   * @param value the sales channel
   */
  public void setSalesChannel(PDORef<ExternalSalesChannel> value)
  {
    // Check before we set a value
    this.checkImmutable();
    this.checkAndSetChangedValue(PROPERTY_SALESCHANNEL, this
            .m_salesChannel, value,
        newValue -> this.m_salesChannel = newValue);
  }

  /**
   * Reading the sales channel
   */
  public PDORef<ExternalSalesChannel> getSalesChannel()
  {
    return this.m_salesChannel;
  }

  /**
   * Reading the date and time, when the Action is active
   */
  public DateTime getStartDate()
  {
    return this.m_startDate;
  }

  /**
   * Reading the status of the OPR Banner Action
   */
  public Status<OPRBannerActionStatusType> getStatus()
  {
    return this.m_status;
  }

  /**
   * Manage the observing state and properly switch all stateful objects
   * linked
   */
  @Override
  protected void observingChanged(boolean enable)
  {
    // Only the six value properties are switched; m_kpis, m_name and m_salesChannel are not passed
    // on. The base class is switched after them.
    this.checkForObserving(enable, PROPERTY_ALLOWEDBANNERPOSITIONS,
        this.m_allowedBannerPositions);
    this.checkForObserving(enable, PROPERTY_BANNERDATA,
        this.m_bannerData);
    this.checkForObserving(enable, PROPERTY_ENDDATE,
        this.m_endDate);
    this.checkForObserving(enable, PROPERTY_LANDINGPAGEDATA,
        this.m_landingPageData);
    this.checkForObserving(enable, PROPERTY_STARTDATE,
        this.m_startDate);
    this.checkForObserving(enable, PROPERTY_STATUS,
        this.m_status);

    super.observingChanged(enable);

  } // end protected observingChanged(boolean)

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The lookup key is the fully qualified class name followed by "##DisplayInfo". It is a
    // literal, so renaming or moving the class leaves it unchanged.
    return (DisplayInfo) JSONTransformator.transformWithName
        (
            "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction##DisplayInfo",
            this,
            true,
            null /* no additional data*/
        );
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    // Same key scheme as _createDisplayInfo, with the "##DisplayObject" suffix.
    return (DisplayObject) JSONTransformator.transformWithName
        (
            "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction##DisplayObject",
            this,
            true,
            null /* no additional data*/
        );
  }

  /**
   * Create new command to handle this object
   *
   * @return the newly created command object
   */
  public QueueableCommand<OPRBannerAction, Void> getCreateCommand() {
    // The create command starts with no initial data. It is the only command built as a plain
    // QueueableCommand with CREATE, and it passes false where every other command passes true.
    Map<String, Object> initialData = new HashMap<>();
  
    QueueableCommand<OPRBannerAction, Void> result = new QueueableCommand<OPRBannerAction,
        Void>
        (
            /* The object to apply this command to*/
            this,
            /* The command fq classname*/
            "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" +
                ".CreateOPRBannerActionCommand",
            /* the action */
            PersistenceOperation.CREATE,
            /* The method to be called*/
            "create",
            false,
            /* Bean like approach for initializing*/
            initialData,
            /* permissions */
            new AuthPermissionGroup[]
                {
                    AuthPermissionGroup.N4_TOKEN_SCOPE
                }
        );
  
    return result;
  }

  /**
   * A single update command carries all four editable values, so every call sends each of them,
   * including nulls.
   */
  public BatchableQueueableCommand<Void,Void> getUpdateCommand (String name,
			BannerData bannerData,
			PageData landingPageData, PDORef<ExternalSalesChannel> salesChannel)
  {
	
    // The keys are the same strings as the PROPERTY_ constants, written as literals. A null
    // argument is stored as a null value, which HashMap accepts.
    Map<String, Object> initialData = new HashMap<String, Object>();
    initialData.put("name", name);
    initialData.put("bannerData", bannerData);
    initialData.put("landingPageData", landingPageData);
    initialData.put("salesChannel", salesChannel);
	
    BatchableQueueableCommand<Void, Void> result = new
			BatchableQueueableCommand<Void,Void>
			  (
			      /* The object to apply this command to*/
			      this,
			      /* The command fq classname*/
			      "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" + ".UpdateOPRBannerActionCommand",
			      /* the action */
			      PersistenceOperation.OTHER,
			      /* The method to be called*/
			      "update",
			      true,
			      /* Bean like approach for initializing*/
			      initialData,
			      /* permissions */ new AuthPermissionGroup[]
			      {
			          AuthPermissionGroup.N4_TOKEN_SCOPE
			      }
			  );
    // The apply parameters follow the order name, bannerData, landingPageData, salesChannel. This
    // is the same order as the parameters in the update entries of getClassCommandMappings, so
    // keep both in the same order.
    result.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, name),
        new ApplyCommandParameter(128, null, bannerData),
        new ApplyCommandParameter(128, null, landingPageData),
    new ApplyCommandParameter(128, null, salesChannel), });

    return result;
  }

  public BatchableQueueableCommand<Void, Void> getUpdateAllowedBannerPositionsCommand(
      BannerPositions allowedBannerPositions)
  {
    Map<String, Object> initialData = new HashMap<>();
    // Unlike getUpdateCommand, no apply parameters are set here; the positions travel only in the
    // initial data.
    initialData.put("allowedBannerPositions", allowedBannerPositions);

    BatchableQueueableCommand<Void, Void> result=new
        BatchableQueueableCommand<>
        (
            /* The object to apply this command to*/
            this,
            /* The command fq classname*/
            "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" +
                ".UpdateAllowedBannerPositionsOfOPRBannerActionCommand",
            /* the action */
            PersistenceOperation.OTHER,
            /* The method to be called*/
            "updateAllowedBannerPositions",
            true,
            /* Bean like approach for initializing*/
            initialData,
            /* permissions */ new AuthPermissionGroup[]
            {
                AuthPermissionGroup.N4_TOKEN_SCOPE
            }
        );

    return result;
  }

  public BatchableQueueableCommand<Void,Void> getActivateCommand ()
  {
	
    // Activate, archive, pause and unpause carry no data; the command class name and method name
    // make up the whole request.
    Map<String, Object> initialData = new HashMap<String, Object>();
	
    BatchableQueueableCommand<Void, Void> result =new BatchableQueueableCommand<Void,
        Void>
			  (
			      /* The object to apply this command to*/
			      this,
			      /* The command fq classname*/
			      "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" +
                ".ActivateOPRBannerActionCommand",
			      /* the action */
			      PersistenceOperation.OTHER,
			      /* The method to be called*/
			      "activate",
			      true,
			      /* Bean like approach for initializing*/
			      initialData,
			      /* permissions */ new AuthPermissionGroup[]
			      {
			          AuthPermissionGroup.N4_TOKEN_SCOPE
			      }
			  );
    
    return result;
  }

  public BatchableQueueableCommand<Void,Void> getArchiveCommand ()
  {
	
    Map<String, Object> initialData = new HashMap<String, Object>();
	
    BatchableQueueableCommand<Void, Void> result =new BatchableQueueableCommand<Void,
        Void>
			  (
			      /* The object to apply this command to*/
			      this,
			      /* The command fq classname*/
			      "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" +
                ".ArchiveOPRBannerActionCommand",
			      /* the action */
			      PersistenceOperation.OTHER,
			      /* The method to be called*/
			      "archive",
			      true,
			      /* Bean like approach for initializing*/
			      initialData,
			      /* permissions */ new AuthPermissionGroup[]
			      {
			          AuthPermissionGroup.N4_TOKEN_SCOPE
			      }
			  );
    
    return result;
  }
  
  public BatchableQueueableCommand<Void,Void> getPauseCommand ()
  {
	
    Map<String, Object> initialData = new HashMap<String, Object>();
	
    BatchableQueueableCommand<Void, Void> result =new BatchableQueueableCommand<Void,
        Void>
			  (
			      /* The object to apply this command to*/
			      this,
			      /* The command fq classname*/
			      "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" +
                ".PauseOPRBannerActionCommand",
			      /* the action */
			      PersistenceOperation.OTHER,
			      /* The method to be called*/
			      "pause",
			      true,
			      /* Bean like approach for initializing*/
			      initialData,
			      /* permissions */ new AuthPermissionGroup[]
			      {
			          AuthPermissionGroup.N4_TOKEN_SCOPE
			      }
			  );
    
    return result;
  }

  public BatchableQueueableCommand<Void,Void> getUnpauseCommand ()
  {
	
    Map<String, Object> initialData = new HashMap<String, Object>();
	
    BatchableQueueableCommand<Void, Void> result =new BatchableQueueableCommand<Void,
        Void>
			  (
			      /* The object to apply this command to*/
			      this,
			      /* The command fq classname*/
			      "n4.metacompany.marketing.campaigns.actions.oprbanner.commands" +
                ".UnpauseOPRBannerActionCommand",
			      /* the action */
			      PersistenceOperation.OTHER,
			      /* The method to be called*/
			      "unpause",
			      true,
			      /* Bean like approach for initializing*/
			      initialData,
			      /* permissions */ new AuthPermissionGroup[]
			      {
			          AuthPermissionGroup.N4_TOKEN_SCOPE
			      }
			  );
    
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public PDORef<OPRBannerAction> getDOReference(boolean copyDisplayInfo)
  {
    // Both reference getters go through _getDOReference with OPRBannerActionDORef.class.
    return this._getDOReference(OPRBannerActionDORef.class, copyDisplayInfo);
  }

  public OPRBannerActionDORef getOPRBannerActionDOReference(boolean copyDisplayInfo)
  {
    return (OPRBannerActionDORef) this._getDOReference(OPRBannerActionDORef.class, copyDisplayInfo);
  }

  /**
   * @return the typed target uri of the data object
   */
  @Override
  public N4URI getTargetURI()
  {
    // Uses this object's own space org, which can differ from the context that getN4URI reads.
    N4URI uri = new N4URI
        (
            SpaceType.ORGANIZATION,
            this.getSpaceOrg(),
            "marketing_oprbanneraction",
            this.getID()
        );

    return uri;
  } // end public getTargetURI()

  /**
   * Returns the typed N4 URI of this Data Object
   */
  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment
        .getCurrentOrganizationContext() + "/marketing_oprbanneraction";
  }

  /**
   * Loads an instance of this data object class by identifier
   *
   * @param clsID id of object to load
   * @return A promise object to run async operations on the loaded object
   */
  public static Promise<OPRBannerAction, ?> loadByID(String clsID)
  {
    // The id is looked up under the URI from getN4URI, that is, in the current organization
    // context.
    return PersistableDataObject._loadByID(getN4URI(), clsID);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void serializeToNFON(NFONSerializerAPI propertiesData)
      throws IOException
  {
    // Serialize every property that is set
    if (this.m_allowedBannerPositions != null)
    {
      propertiesData.serializeValue(PROPERTY_ALLOWEDBANNERPOSITIONS,
          this.m_allowedBannerPositions);
    }
    if (this.m_bannerData != null)
    {
      propertiesData.serializeValue(PROPERTY_BANNERDATA, this
          .m_bannerData);
    }
    if (this.m_endDate != null)
    {
      propertiesData.serializeValue(PROPERTY_ENDDATE, this.m_endDate);
    }
    if (this.m_kpis != null)
    {
      propertiesData.serializeValue(PROPERTY_KPIS, this.m_kpis);
    }
    if (this.m_landingPageData != null)
    {
      propertiesData.serializeValue(PROPERTY_LANDINGPAGEDATA, this
          .m_landingPageData);
    }
    if (this.m_name != null)
    {
      propertiesData.serializeValue(PROPERTY_NAME, this.m_name);
    }
    if (this.m_salesChannel != null)
    {
      propertiesData.serializeValue(PROPERTY_SALESCHANNEL, this
          .m_salesChannel);
    }
    if (this.m_startDate != null)
    {
      propertiesData.serializeValue(PROPERTY_STARTDATE, this
          .m_startDate);
    }
    if (this.m_status != null)
    {
      propertiesData.serializeValue(PROPERTY_STATUS, this.m_status);
    }

    // Forward some serialization to base class
    super.serializeToNFON(propertiesData);
  }

  /**
   * Serialize the current object into NFON format.
   *
   * @param propertiesData the output "streaming" API to put data
   * @throws IOException signals IO errors when writing the data
   */
  @Override
  public void toNFON(NFONSerializerAPI propertiesData) throws IOException
  {
    // Publish metadata about type, which will be used by the unserializer
    propertiesData.serializeValue("@type",
        "n4.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction");

    // Put other data into the stream
    this.serializeToNFON(propertiesData);


  } // end public toNFON(NFONSerializerAPI)

  private static Mapping getClassCommandMappings()
  {
	    Mapping mapping;

		// Every property that a command can change maps to the command class and method that
		// handle it. In each update entry, the changed property is listed by its path alone, while
		// the other three carry a second argument naming the same path. As a result, each entry
		// passes all four values to the same update method. endDate, startDate, kpis and status
		// have no entry.
		mapping = new Mapping (new MappingEntry[] {
			//{allowedBannerPositions:{VALUE UpdateAllowedBannerPositionsOfOPRBannerActionCommand allowedBannerPositions}}
			new MappingEntry ("allowedBannerPositions" , new MappingCommandEntry[] {
				new MappingCommandEntry (MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(	"n4.metacompany.marketing.campaigns.actions.oprbanner.commands.UpdateAllowedBannerPositionsOfOPRBannerActionCommand" //fully qualified name of command
						, new MappingCommandParameterEntry[] {
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowedBannerPositions")
						}
						, MappingCommandHint.OPRBANNERACTION_UPDATEALLOWEDBANNERPOSITIONS	//hint how to interpret mapping commands
						,PersistenceOperation.OTHER					//operation to be handled at the method
						, true
						, false
						, "updateAllowedBannerPositions"
						, false
						, null
						, null
					)
				}, null, null)
			}),
			//{bannerData:{VALUE UpdateOPRBannerActionCommand name -> name bannerData landingPageData -> landingPageData salesChannel -> salesChannel}}
			new MappingEntry ("bannerData" , new MappingCommandEntry[] {
				new MappingCommandEntry (MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(	"n4.metacompany.marketing.campaigns.actions.oprbanner.commands.UpdateOPRBannerActionCommand" //fully qualified name of command
						, new MappingCommandParameterEntry[] {
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name", "name")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "bannerData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData", "landingPageData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannel", "salesChannel")
						}
						, MappingCommandHint.OPRBANNERACTION_UPDATE	//hint how to interpret mapping commands
						,PersistenceOperation.OTHER					//operation to be handled at the method
						, true
						, false
						, "update"
						, false
						, null
						, null
					)
				}, null, null)
			}),
			//{landingPageData:{VALUE UpdateOPRBannerActionCommand name -> name bannerData -> bannerData landingPageData salesChannel -> salesChannel}}
			new MappingEntry ("landingPageData" , new MappingCommandEntry[] {
				new MappingCommandEntry (MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(	"n4.metacompany.marketing.campaigns.actions.oprbanner.commands.UpdateOPRBannerActionCommand" //fully qualified name of command
						, new MappingCommandParameterEntry[] {
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name", "name")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "bannerData", "bannerData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannel", "salesChannel")
						}
						, MappingCommandHint.OPRBANNERACTION_UPDATE	//hint how to interpret mapping commands
						,PersistenceOperation.OTHER					//operation to be handled at the method
						, true
						, false
						, "update"
						, false
						, null
						, null
					)
				}, null, null)
			}),
			//{name:{VALUE UpdateOPRBannerActionCommand name bannerData -> bannerData landingPageData -> landingPageData salesChannel -> salesChannel}}
			new MappingEntry ("name" , new MappingCommandEntry[] {
				new MappingCommandEntry (MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(	"n4.metacompany.marketing.campaigns.actions.oprbanner.commands.UpdateOPRBannerActionCommand" //fully qualified name of command
						, new MappingCommandParameterEntry[] {
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "bannerData", "bannerData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData", "landingPageData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannel", "salesChannel")
						}
						, MappingCommandHint.OPRBANNERACTION_UPDATE	//hint how to interpret mapping commands
						,PersistenceOperation.OTHER					//operation to be handled at the method
						, true
						, false
						, "update"
						, false
						, null
						, null
					)
				}, null, null)
			}),
			//{salesChannel:{VALUE UpdateOPRBannerActionCommand name -> name bannerData -> bannerData landingPageData -> landingPageData salesChannel}}
			new MappingEntry ("salesChannel" , new MappingCommandEntry[] {
				new MappingCommandEntry (MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(	"n4.metacompany.marketing.campaigns.actions.oprbanner.commands.UpdateOPRBannerActionCommand" //fully qualified name of command
						, new MappingCommandParameterEntry[] {
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name", "name")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "bannerData", "bannerData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData", "landingPageData")
							, new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannel")
						}
						, MappingCommandHint.OPRBANNERACTION_UPDATE	//hint how to interpret mapping commands
						,PersistenceOperation.OTHER					//operation to be handled at the method
						, true
						, false
						, "update"
						, false
						, null
						, null
					)
				}, null, null)
			})
	    });

		return mapping;

   }


  @Override
  protected String getTypeShortName()
  {
    // This string must stay identical to the one in getTargetURI and getN4URI.
    return "marketing_oprbanneraction";
  }

} // end public class OPRBannerAction
