/*
 * Lets the owner decide, for each workflow, function, dashboard widget and sales channel, who may
 * use it, and stores those choices in the application data. The constructor takes working rights
 * maps and declares eight tabs. setup loads the owner, staff and active sales channels. getContent
 * lazily builds each tab from anchor fields bound to the working maps. An accepted edit in
 * N4UserRightsSettingsEditorAction marks its key as changed and schedules a delayed save, while
 * dispose saves at once. saveSettings sends either a create command or only the changed entries,
 * and m_syncObject guards the counter and the change sets.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.MenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import n4.applications.shared.app.N4Application;

/**
 * Controller for the user access rights settings view.
 */
public class N4UserRightsSettingsViewController extends ContentViewController
{

  /**
   * Identifier of the first tab. getContent tests the same literal "tab_dashboard", so the two
   * must stay equal.
   */
  private static final String TAB_DASHBOARD="tab_dashboard";

  private static final long serialVersionUID = 4849124566629791821L;

  /**
   * Access modes encoded in a rights list: 0 is an empty list, 1 is a single entry equal to the
   * owner, 3 is a list holding at least one user access level reference, and 2 is any other
   * non-empty list. getAccessModeForValue decodes them and getValueForAccessMode builds them.
   */
  static final Integer      ACCESS_MODE_EVERYONE       = 0;
  static final Integer      ACCESS_MODE_OWNER_ONLY     = 1;
  static final Integer      ACCESS_MODE_SELECTED_STAFF = 2;
  static final Integer      ACCESS_MODE_LEVELS         = 3;

  /**
   * Each tab content is built on its first request by the matching get...Content method and reused
   * afterwards, so its fields and their map entries are created only once.
   */
  private DetailContent                                                         m_customerContent;

  private DetailContent                                                         m_dashboardContent;

  private DetailContent                                                         m_deliveriesContent;

  private DetailContent                                                         m_inventoryContent;

  private DetailContent                                                         m_orderManagementContent;

  /**
   * Owner of the organization file.
   */
  private PDORef<? extends ContactBase>                                         m_orgOwner;

  private DetailContent                                                         m_salesContent;

  private DetailContent                                                         m_serviceContent;

  private DetailContent                                                         m_settingsContent;

  /**
   * Lock shared by the delayed save callback, saveSettings, its failure handler and dispose. It
   * guards m_updateTrigger and the swap and refill of the two change sets.
   */
  private Object                                                                m_syncObject               = new Object();

  /**
   * Counter raised on every edit and on dispose. A delayed save runs only if the counter still
   * equals the value it captured, which merges a burst of edits into one save.
   */
  private int                                                                   m_updateTrigger;

  /**
   * Staff contacts other than the owner, filled by setup and handed to every editor action.
   */
  private List<IndividualContact>                                               m_staffMembers             = new ArrayList<IndividualContact>();

  /**
   * References to active sales channels in name order, filled by setup. Each one gets a dashboard
   * channel field.
   */
  private List<PDORef<? extends SalesChannel>>                                  m_salesChannels            = new ArrayList<PDORef<? extends SalesChannel>>();

  /**
   * Workflow keys edited since the last save began. saveSettings replaces this set with a fresh
   * one and diffs only these keys, and a failed save merges them back in.
   */
  private Set<String>                                                           m_changedWorkflowIDs       = new HashSet<String>();

  /**
   * Same role as m_changedWorkflowIDs, but for keys of the dashboard rights map.
   */
  private Set<String>                                                           m_changedDashboardIDs      = new HashSet<String>();

  /**
   * Display labels per workflow key. The constructor seeds keys whose label comes from other
   * resource keys, setup then adds or overwrites entries from module menu items, and
   * getLabelForKey falls back to the raw key.
   */
  private Map<String, String>                                                   m_labelsMap                = new HashMap<String, String>();

  /**
   * Title shared by the first field set of every module tab.
   */
  private String                                                                m_subModuleTitle;

  /**
   * Application data that holds the committed rights. It is the target of the create or update
   * commands in saveSettings and the baseline that computeDeltaMap compares against.
   */
  private ApplicationData                                                       m_appData;
  /**
   * Working workflow rights per key, edited through the fields. An empty list means everyone, and
   * a missing key is seeded with that default when its field is built.
   */
  private DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> m_workflowRights;

  /**
   * Working dashboard rights, keyed as "widget:..." or "channel:...". Missing keys default to
   * owner only rather than everyone.
   */
  private DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> m_dashboardRights;

  /**
   * Seeds labels, takes the working rights maps and declares the tabs, with the dashboard tab
   * selected first. m_orgOwner is still null here because only setup assigns it.
   */
  N4UserRightsSettingsViewController()
  {
    // These keys take their labels from resource keys that differ from the workflow key. setup may
    // overwrite them later if a menu item targets the same workflow.
    m_labelsMap.put( "workflow_customer_customList", I18N.translate( "n4.applications.enforePOS.actions.customer.customList.header" ) );
    m_labelsMap.put( "workflow_settings_userRights", I18N.translate( "n4.applications.enforePOS.actions.settings.userRights" ) );
    m_labelsMap.put( "workflow_businessAccount_info", I18N.translate( "n4.applications.businessAccount.businessInfo.action.menu" ) );
    m_labelsMap.put( "workflow_businessAccount_istaff", I18N.translate( "n4.applications.BusinessAccount.staffMembers.menu" ) );
    m_labelsMap.put( "workflow_businessAccount_staffplanning", I18N.translate( "n4.applications.BusinessAccount.shiftPlanning.menu" ) );
    m_labelsMap.put( "workflow_businessAccount_devices", I18N.translate( "n4.applications.businessAccount.action.devices.menu" ) );
    m_labelsMap.put( "workflow_businessAccount_settings", I18N.translate( "n4.applications.businessAccount.action.settings.menu" ) );
    m_subModuleTitle = I18N.translate( "n4.applications.enforePOS.settings.settings.submodule.title" );
    title = I18N.translate( "n4.applications.enforePOS.settings.settings.title" );

    // Reached through the application of the main task, which must be an N4Application or the cast
    // throws.
    this.m_appData = ((N4Application)N4ApplicationTask.impl_get_mainTask().impl_getApplication()).getApplicationData();

    // The view edits the map returned by cloneObject. saveSettings compares that map with the
    // application data's own map, which serves as the committed baseline.
    this.m_workflowRights = (DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>>)this.m_appData.getWorkflowRights().cloneObject();
    // The property name passed here is the one the field binding paths start with, for example
    // workflowRights[workflow_sales_register].
    checkForObserving( isObserving(), "workflowRights", this.m_workflowRights );
    
    this.m_dashboardRights = (DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>>)this.m_appData.getDashboardRights().cloneObject();
    checkForObserving( isObserving(), "dashboardRights", this.m_dashboardRights );
    
    // These identifiers must match the strings tested in getContent. Any identifier not matched
    // there, module_settings included, receives the settings content.
    ContentSwitcherTab[] tabs = {new ContentSwitcherTab( TAB_DASHBOARD, null, null, I18N.translate( "n4.applications.enforePOS.dashboard.accessRights.tab.title" ) ), new ContentSwitcherTab( "module_sales", null, null, I18N.translate( "n4.applications.enforePOS.modules.sales" ) ), new ContentSwitcherTab( "module_service", null, null, I18N.translate( "n4.applications.enforePOS.modules.service" ) ), new ContentSwitcherTab( "module_customer", null, null, I18N.translate( "n4.applications.enforePOS.modules.customer" ) ), new ContentSwitcherTab( "module_orderManagement", null, null, I18N.translate( "n4.applications.enforePOS.modules.orderManagement" ) ), new ContentSwitcherTab( "module_inventory", null, null, I18N.translate( "n4.applications.enforePOS.modules.inventory" ) ), new ContentSwitcherTab( "module_deliveries", null, null, I18N.translate( "n4.applications.enforePOS.modules.deliveries" ) ), new ContentSwitcherTab( "module_settings", null, null, I18N.translate( "n4.applications.enforePOS.actions.settings" ) )};

    this.contentSwitcher = new ContentSwitcher( tabs, tabs[0] );
    this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
  }

  /**
   * Returns the label from m_labelsMap, or the key itself. A workflow with neither a menu label
   * nor a seeded label therefore shows its raw identifier.
   */
  private String getLabelForKey( String tokenKey )
  {
    String label = this.m_labelsMap.get( tokenKey );
    if( label != null )
    {
      return label;
    }

    return tokenKey;
  }

  /**
   * Builds the anchor field for one workflow or function key. A non-null localizedLabel is treated
   * as a resource key and translated, while null takes the label from getLabelForKey. The editor
   * title uses the same resolved label.
   */
  private AnchorField<?> getField( final String tokenKey, String localizedLabel )
  {
    if( localizedLabel == null )
    {
      localizedLabel = getLabelForKey( tokenKey );
    }
    else
    {
      localizedLabel = I18N.translate( localizedLabel );
    }
    final String fLabel = localizedLabel;

    // Must run before the binding reads the entry. A missing key gets an empty list, which means
    // everyone.
    ensureWorkflowSettingIsInitialized( tokenKey );

    TemplateAnchorField<DataList<DORef<? extends ReferenceableDataObject>>> field = new TemplateAnchorField<DataList<DORef<? extends ReferenceableDataObject>>>();
    field.identifier = tokenKey;
    field.label = localizedLabel;
    field.callToAction = I18N.translate( "n4.applications.enforePOS.settings.settings.field.callToAction" );

    // Binding path workflowRights[key]. The capacity 16 is the 15 characters of the prefix plus
    // the closing bracket, so key workflow_sales_register gives
    // workflowRights[workflow_sales_register].
    final String bindingField = new StringBuilder( 16 + tokenKey.length() ).append( "workflowRights[" ).append( tokenKey ).append( ']' ).toString();
    // Writing null stores the everyone default, an empty list, instead. The setter returns false
    // in that case and true when the given value was stored as is.
    field.binding = Bindings.bidiBindComputed( this, t -> t.get( bindingField ), ( context, value ) -> {
      context.set( bindingField, value != null ? value : getValueForAccessMode( ACCESS_MODE_EVERYONE, m_orgOwner, null ) );
      return value != null;
    } );

    // The text shown for the current value comes from getTemplateConfigForSettingsValue, so it
    // reflects the decoded access mode.
    field.templateConfigProvider = new Function<DataList<DORef<? extends ReferenceableDataObject>>, TemplateConfig<DataList<DORef<? extends ReferenceableDataObject>>>>() {
      public TemplateConfig apply( DataList<DORef<? extends ReferenceableDataObject>> input )
      {
        return getTemplateConfigForSettingsValue( input );
      }
    };
    
    field.actionType = AnchorFieldAction.START_TASK;
    // The handler ignores its argument and reads the current entry from m_workflowRights, so the
    // editor always starts from the working value.
    field.actionHandler = value -> {
      DataList<DORef<? extends ReferenceableDataObject>> realValue = m_workflowRights.get( tokenKey );

      final N4UserRightsSettingsEditorAction action = new N4UserRightsSettingsEditorAction( realValue, fLabel, m_orgOwner, m_staffMembers );
      // The result is handled through N4UIControllerPromiseSuccessHandler with this controller. A
      // failed editor promise reaches the empty failure handler and changes nothing.
      getAction().getNavigation().presentValueEditor( action ).then( new N4UIControllerPromiseSuccessHandler<>( this, ( ValueEditorResult<DataList<DORef<? extends ReferenceableDataObject>>> result ) -> {
        // Only an accepted edit marks the key as changed, stores the new list and schedules a
        // save. A cancel leaves both the map and the change set as they were.
        if( result.wasCanceled == false )
        {
          m_changedWorkflowIDs.add( tokenKey );
          m_workflowRights.set( tokenKey, result.value );
          triggerUpdate();
        }
        return null;
      } ), Promise.emptyFailureHandler() );
    };

    return field;
  }

  /**
   * Shorthand for a workflow field whose label comes from getLabelForKey.
   */
  private AnchorField<?> getField( final String tokenKey )
  {
    return this.getField( tokenKey, null );
  }

  
  /**
   * Widget fields always derive their label from a resource key built from the widget name, which
   * is why the label argument is null.
   */
  private AnchorField<?> getDashboardSettingsWidgetAccessField( final String widgetName )
  {
    return this.getDashboardSettingsField(widgetName, null, true);
  }
  
  private AnchorField<?> getDashboardSettingsChannelAccessField( final PDORef<? extends SalesChannel> salesChannel )
  {
    // Channel fields are keyed by the channel's reference string and labelled with the channel's
    // name.
    return this.getDashboardSettingsField(salesChannel.getRef(), N4CoreHelper.nameFromDataObject( salesChannel ), false);
  }
  
  /**
   * Dashboard counterpart of getField, with the same binding, display and editor flow. It works on
   * m_dashboardRights and uses owner only as the default for new or null entries.
   */
  private AnchorField<?> getDashboardSettingsField( final String identifier, String label, final boolean forWidget )
  {
    // Dots in widget names become underscores in both the key and the label resource key. For
    // example, module a.b with widget w gives the name a.b__w, the key widget:a_b__w and the label
    // key ...widgetsSection.a_b__w.title. Channel keys keep the reference unchanged.
    final String tokenKey = forWidget
        ? String.format( "widget:%s", identifier.replaceAll( "\\.", "_" ) )
        : String.format( "channel:%s", identifier );

    if( forWidget )
    {
      label = I18N.translate( String.format( "n4.applications.enforePOS.dashboard.accessRights.widgetsSection.%s.title", identifier.replaceAll( "\\.", "_" ) ) );
    }
    final String fLabel = label;
    
    // Missing entries start as owner only, whereas workflow entries start as everyone.
    ensureDashboardSettingIsInitialized( tokenKey );
    
    TemplateAnchorField<DataList<DORef<? extends ReferenceableDataObject>>> field = new TemplateAnchorField<DataList<DORef<? extends ReferenceableDataObject>>>();
    field.identifier = tokenKey;
    field.label = label;
    field.callToAction = I18N.translate( "n4.applications.enforePOS.settings.settings.field.callToAction" );

    // The capacity 17 is the 16 characters of "dashboardRights[" plus the closing bracket.
    final String bindingField = new StringBuilder( 17 + tokenKey.length() ).append( "dashboardRights[" ).append( tokenKey ).append( ']' ).toString();
    field.binding = Bindings.bidiBindComputed( this, t -> t.get( bindingField ), ( context, value ) -> {
      // A null write is replaced by an owner-only list built from m_orgOwner as it stands at the
      // time of the write.
      context.set( bindingField, value != null ? value : getValueForAccessMode( ACCESS_MODE_OWNER_ONLY, m_orgOwner, null ) );
      return value != null;
    } );

    field.templateConfigProvider = new Function<DataList<DORef<? extends ReferenceableDataObject>>, TemplateConfig<DataList<DORef<? extends ReferenceableDataObject>>>>() {
      public TemplateConfig apply( DataList<DORef<? extends ReferenceableDataObject>> input )
      {
        return getTemplateConfigForSettingsValue( input );
      }
    };
    
    field.actionType = AnchorFieldAction.START_TASK;
    field.actionHandler = value -> {
      // As with workflow fields, the editor starts from the working map entry rather than from the
      // handler's argument.
      DataList<DORef<? extends ReferenceableDataObject>> realValue = m_dashboardRights.get( tokenKey );

      final N4UserRightsSettingsEditorAction action = new N4UserRightsSettingsEditorAction( realValue, fLabel, m_orgOwner, m_staffMembers );
      getAction().getNavigation().presentValueEditor( action ).then( new N4UIControllerPromiseSuccessHandler<>( this, ( ValueEditorResult<DataList<DORef<? extends ReferenceableDataObject>>> result ) -> {
        if( result.wasCanceled == false )
        {
          // Recorded in the dashboard change set, so saveSettings puts this key into the dashboard
          // delta rather than the workflow one.
          m_changedDashboardIDs.add( tokenKey );
          m_dashboardRights.set( tokenKey, result.value );
          triggerUpdate();
        }
        return null;
      } ), Promise.emptyFailureHandler() );
    };

    return field;
  }

  /**
   * Seeds a missing dashboard entry with a one-element list holding m_orgOwner. An existing entry
   * is kept, even an empty one, which reads as everyone.
   */
  private void ensureDashboardSettingIsInitialized( String identifier )
  {
    DataList<DORef<? extends ReferenceableDataObject>> dlst = this.m_dashboardRights.get( identifier );
    if( dlst == null )
    {
      this.m_dashboardRights.set( identifier, getValueForAccessMode( ACCESS_MODE_OWNER_ONLY, m_orgOwner, null ) );
    }  
  }

  /**
   * Seeds a missing workflow entry with an empty list, the everyone mode. Existing entries are
   * left unchanged.
   */
  private void ensureWorkflowSettingIsInitialized( String identifier )
  {
    DataList<DORef<? extends ReferenceableDataObject>> dlst = this.m_workflowRights.get( identifier );
    if( dlst == null )
    {
      this.m_workflowRights.set( identifier, getValueForAccessMode( ACCESS_MODE_EVERYONE, m_orgOwner, null ) );
    }
  }

  /**
   * Built once. It holds one widget field per widget of every module, in module group, module and
   * listWidgets order, and one channel field per sales channel loaded by setup. Because the result
   * is cached, channels added after the first call do not appear.
   */
  private DetailContent getDashboardContent(){
    if( this.m_dashboardContent == null )
    {

      List<String> widgetNames = new ArrayList<>();
      
      for ( ArrayList<ApplicationModule> moduleGroup : ((N4Application)N4ApplicationTask.impl_get_mainTask().impl_getApplication()).impl_getModules() )
      {
        for ( ApplicationModule module : moduleGroup )
        {
          String moduleIdentifier = module.identifier;
          for ( String widget : module.listWidgets() ) {
            // The widget name is the module identifier and the widget name joined by two
            // underscores, for example sales__w for module sales and widget w.
            widgetNames.add(String.format("%s__%s", moduleIdentifier, widget));
          }
        }
      }
  
  
      AnchorFieldSet widgetSet = new AnchorFieldSet();
      for ( String widgetName : widgetNames )
      {
        widgetSet.addField( getDashboardSettingsWidgetAccessField( widgetName ) );
      }
  
      InputSection widgetsSection = new InputSection( Collections.singleton( widgetSet ) );
      widgetsSection.title = I18N.translate( "n4.applications.enforePOS.dashboard.accessRights.widgetsSection.title" );
  
      AnchorFieldSet channelSet = new AnchorFieldSet();
      for ( PDORef<? extends SalesChannel> salesChannel : this.m_salesChannels )
      {
        channelSet.addField( getDashboardSettingsChannelAccessField( salesChannel ) );
      }
  
      InputSection channelsSection = new InputSection( Collections.singleton( channelSet ) );
      channelsSection.title = I18N.translate( "n4.applications.enforePOS.dashboard.accessRights.channelsSection.title" );
  
      this.m_dashboardContent = new DetailContent();
      this.m_dashboardContent.addSection( widgetsSection );
      this.m_dashboardContent.addSection( channelsSection );
    }
    return this.m_dashboardContent;
  }

  
  /**
   * Sales tab: workflow rights first, then sections for functions, register reports, cash
   * transactions and sales reports. Function fields pass a resource key as their label, while
   * workflow fields use the labels map.
   */
  private DetailContent getSalesContent()
  {
    if( this.m_salesContent == null )
    {
      this.m_salesContent = new DetailContent();
      AnchorFieldSet workflows = new AnchorFieldSet();
      workflows.title = m_subModuleTitle;
      this.m_salesContent.addSection( new InputSection( Collections.singleton( workflows ) ) );

      workflows.addField( getField( "workflow_sales_register" ) );
      workflows.addField( getField( "workflow_sales_invoicing" ) );
      workflows.addField( getField( "workflow_sales_salesHistory" ) );
      workflows.addField( getField( "workflow_sales_salesItems" ) );
      workflows.addField( getField( "workflow_sales_salesCategories" ) );
      workflows.addField( getField( "workflow_sales_rawMaterial" ) );
      workflows.addField( getField( "workflow_sales_promotions" ) );
      workflows.addField( getField( "workflow_sales_salesChannel" ) );
      workflows.addField( getField( "workflow_sales_reports" ) );
      workflows.addField( getField( "workflow_register_reports" ) );
      workflows.addField( getField( "workflow_sales_salesSettings" ) );

      AnchorFieldSet functions = new AnchorFieldSet();
      functions.title = I18N.translate( "n4.applications.enforePOS.settings.settings.functions.title" );
      this.m_salesContent.addSection( new InputSection( Collections.singleton( functions ) ) );

      functions.addField( getField( "functions_sales_voidPayment", "n4.applications.enforePOS.settings.settings.functions.voidPayment.label" ) );
      functions.addField( getField( "functions_sales_register_history", "n4.applications.enforePOS.settings.settings.functions.registerSalesHistory.label" ) );
      functions.addField( getField( "functions_sales_negativeBooking", "n4.applications.enforePOS.settings.settings.functions.negativeBooking.label" ) );
      functions.addField( getField( "functions_sales_userDefinedPriceDiscount", "n4.applications.enforePOS.settings.settings.functions.userDefinedPriceDiscount.label" ) );
      functions.addField( getField( "functions_sales_manualCardPayment", "n4.applications.enforePOS.settings.settings.functions.manualCardPayment.label" ) );
      functions.addField( getField( "functions_sales_accountPayment", "n4.applications.enforePOS.settings.settings.functions.accountPayment.label" ) );
      functions.addField( getField( "functions_sales_payLater", "n4.applications.enforePOS.settings.settings.functions.payLater.label" ) );
      functions.addField( getField( "functions_sales_unpaidInvoicePayment", "n4.applications.enforePOS.settings.settings.functions.unpaidInvoicePayment.label" ) );

      functions.addField( getField( "functions_sales_changeInvoicePayments", "n4.applications.enforePOS.settings.settings.functions.changeInvoicePayments.label" ) );
      functions.addField( getField( "functions_sales_assignments", "n4.applications.enforePOS.settings.settings.functions.assignments.label" ) );

      functions.addField( getField( "functions_sales_viewProductDetails", "n4.applications.enforePOS.settings.settings.functions.viewProductDetails.label" ) );
      functions.addField( getField( "functions_sales_changeSalesChannelPrice", "n4.applications.enforePOS.settings.settings.functions.changeSalesChannelPrice.label" ) );
      functions.addField( getField( "functions_sales_acceptExpiredSalesVouchers", "n4.applications.enforePOS.settings.settings.functions.acceptExpiredSalesVouchers.label" ) );

      AnchorFieldSet regReports = new AnchorFieldSet();
      regReports.title = I18N.translate( "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.title" );
      this.m_salesContent.addSection( new InputSection( Collections.singleton( regReports ) ) );

      regReports.addField( getField( "functions_sales_registerReports_device_current", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.device.currentDay.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_device_history", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.device.history.label" ) );
      // The fiscal memory report field is added, and its entry seeded, only when the feature
      // preview flag is on.
      if( N4Config.FEATUREPREVIEW_FISCALMEMORY == true )
      {
        regReports.addField( getField( "functions_sales_registerReports_fiscalmemory", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.fiscalMemory.label" ) );
      }
      regReports.addField( getField( "functions_sales_registerReports_staffMember_current", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.staffMember.currentShift.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_staffMember_history", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.staffMember.history.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_location_report_current", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.location.report.current.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_location_report_history", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.location.report.history.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_location_cashLedger_current", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.location.cashLedger.current.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_location_cashLedger_history", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.location.cashLedger.history.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_location_cashVaults", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.location.cashVaults.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_organisation", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.organisation.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_management", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.management.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_start_drawer", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.startDrawer.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_complete_drawer", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.completeDrawer.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_complete_staff_member", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.completeStaffMember.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_start_location", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.startLocation.label" ) );
      regReports.addField( getField( "functions_sales_registerReports_complete_location", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.completeLocation.label" ) );

      AnchorFieldSet cashTransaction = new AnchorFieldSet();
      cashTransaction.title = I18N.translate( "n4.applications.enforePOS.settings.settings.functions.sales.cashTransaction.title" );
      this.m_salesContent.addSection( new InputSection( Collections.singleton( cashTransaction ) ) );

      cashTransaction.addField( getField( "functions_sales_cash_transaction_device", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashTransaction.device.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_transaction_staff", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashTransaction.staff.label" ) );

      cashTransaction.addField( getField( "functions_sales_cash_drawing_late", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDrawing.late.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_drawing_expense", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDrawing.expense.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_drawing_staff", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDrawing.staff.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_drawing_bank_account", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDrawing.bankAccount.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_drawing_vault", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDrawing.vault.label" ) );

      cashTransaction.addField( getField( "functions_sales_cash_deposit_staff", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDeposit.staff.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_deposit_bank_account", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDeposit.bankAccount.label" ) );
      cashTransaction.addField( getField( "functions_sales_cash_deposit_vault", "n4.applications.enforePOS.settings.settings.functions.sales.registerReports.cashDeposit.vault.label" ) );

      AnchorFieldSet salesReports = new AnchorFieldSet();
      salesReports.title = I18N.translate( "n4.applications.enforePOS.settings.settings.functions.sales.salesReports.title" );
      this.m_salesContent.addSection( new InputSection( Collections.singleton( salesReports ) ) );

      salesReports.addField( getField( "functions_sales_salesReports_total", "n4.applications.enforePOS.settings.settings.functions.sales.salesReports.total.label" ) );
      salesReports.addField( getField( "functions_sales_salesReports_bySalesChannel", "n4.applications.enforePOS.settings.settings.functions.sales.salesReports.bySalesChannel.label" ) );
      salesReports.addField( getField( "functions_sales_salesReports_byStaffMember", "n4.applications.enforePOS.settings.settings.functions.sales.salesReports.byStaffMember.label" ) );
      salesReports.addField( getField( "functions_sales_salesReports_bySalesCategory", "n4.applications.enforePOS.settings.settings.functions.sales.salesReports.bySalesCategory.label" ) );
      salesReports.addField( getField( "functions_sales_salesReports_bySalesItem", "n4.applications.enforePOS.settings.settings.functions.sales.salesReports.bySalesItem.label" ) );

    }
    return this.m_salesContent;
  }

  /**
   * Service tab: workflow rights, then a section for the reservation, occupancy and forced
   * checkout functions.
   */
  private DetailContent getServiceContent()
  {

    if( this.m_serviceContent == null )
    {
      this.m_serviceContent = new DetailContent();
      AnchorFieldSet workflows = new AnchorFieldSet();
      workflows.title = m_subModuleTitle;
      this.m_serviceContent.addSection( new InputSection( Collections.singleton( workflows ) ) );
      workflows.addField( getField( "workflow_service_activeReservation" ) );
      workflows.addField( getField( "workflow_service_reservationManager" ) );
      workflows.addField( getField( "workflow_service_reservationHistory" ) );
      workflows.addField( getField( "workflow_service_services" ) );
      workflows.addField( getField( "workflow_service_peopleAndEquipment" ) );
      workflows.addField( getField( "workflow_service_shiftPlanning" ) );
      workflows.addField( getField( "workflow_service_assignments" ) );
      workflows.addField( getField( "workflow_service_settings" ) );

      AnchorFieldSet svcFieldSet = new AnchorFieldSet();
      svcFieldSet.title = I18N.translate( "n4.applications.enforePOS.settings.settings.service.view.title" );
      this.m_serviceContent.addSection( new InputSection( Collections.singleton( svcFieldSet ) ) );
      svcFieldSet.addField( getField( "functions_service_activeReservations_reservations", "n4.applications.enforePOS.settings.settings.functions.activeReservations.reservations.label" ) );
      svcFieldSet.addField( getField( "functions_service_activeReservations_occupancy", "n4.applications.enforePOS.settings.settings.functions.activeReservations.occupancy.label" ) );
      svcFieldSet.addField( getField( "functions_service_reservationManager_reservations", "n4.applications.enforePOS.settings.settings.functions.reservationManager.reservations.label" ) );
      svcFieldSet.addField( getField( "functions_service_reservationManager_occupancy", "n4.applications.enforePOS.settings.settings.functions.reservationManager.occupancy.label" ) );
      svcFieldSet.addField( getField( "functions_service_reservations_force_checkout", "n4.applications.enforePOS.settings.settings.functions.reservations.forceCheckout.label" ) );
    }
    return this.m_serviceContent;
  }

  /**
   * Customer tab: workflow rights and account functions. workflow_customer_customList is labelled
   * from the constructor's seeded map unless a menu item overrides it.
   */
  private DetailContent getCustomerContent()
  {
    if( this.m_customerContent == null )
    {
      this.m_customerContent = new DetailContent();
      AnchorFieldSet workflows = new AnchorFieldSet();
      workflows.title = m_subModuleTitle;
      this.m_customerContent.addSection( new InputSection( Collections.singleton( workflows ) ) );
      workflows.addField( getField( "workflow_customer_allCustomers" ) );
      workflows.addField( getField( "workflow_customer_important" ) );
      workflows.addField( getField( "workflow_customer_active" ) );
      workflows.addField( getField( "workflow_customer_returning" ) );
      workflows.addField( getField( "workflow_customer_inactive" ) );
      workflows.addField( getField( "workflow_customer_customList" ) );
      workflows.addField( getField( "workflow_customer_settings" ) );

      AnchorFieldSet fieldAnchors = new AnchorFieldSet();
      fieldAnchors.title = I18N.translate( "n4.applications.enforePOS.settings.settings.functions.title" );
      this.m_customerContent.addSection( new InputSection( Collections.singleton( fieldAnchors ) ) );

      fieldAnchors.addField( getField( "functions_customer_chargeAccount", "n4.applications.enforePOS.settings.settings.functions.chargeAccount.label" ) );
      fieldAnchors.addField( getField( "functions_customer_payoutAccount", "n4.applications.enforePOS.settings.settings.functions.payoutAccount.label" ) );
      fieldAnchors.addField( getField( "functions_customer_lockAccountCredit", "n4.applications.enforePOS.settings.settings.functions.lockAccount.label" ) );
      fieldAnchors.addField( getField( "functions_customer_changeCreditLimit", "n4.applications.enforePOS.settings.settings.functions.changeCreditLimit.label" ) );
    }
    return this.m_customerContent;
  }

  /**
   * Order management tab, which holds workflow rights only.
   */
  private DetailContent getOrderManagementContent()
  {
    if( this.m_orderManagementContent == null )
    {
      this.m_orderManagementContent = new DetailContent();
      AnchorFieldSet workflows = new AnchorFieldSet();
      workflows.title = m_subModuleTitle;
      this.m_orderManagementContent.addSection( new InputSection( Collections.singleton( workflows ) ) );
      workflows.addField( getField( "workflow_orderManagement_activeOrders" ) );
      workflows.addField( getField( "workflow_orderManagement_orderAssembly" ) );
      workflows.addField( getField( "workflow_orderManagement_orderHistory" ) );
      workflows.addField( getField( "workflow_orderManagement_settings" ) );
    }
    return this.m_orderManagementContent;
  }

  /**
   * Inventory tab: workflow rights and a single manage-inventory function.
   */
  private DetailContent getInventoryContent()
  {
    if( this.m_inventoryContent == null )
    {
      this.m_inventoryContent = new DetailContent();
      AnchorFieldSet workflows = new AnchorFieldSet();
      workflows.title = m_subModuleTitle;
      this.m_inventoryContent.addSection( new InputSection( Collections.singleton( workflows ) ) );
      workflows.addField( getField( "workflow_inventory_list" ) );
      workflows.addField( getField( "workflow_inventory_transfers" ) );
      workflows.addField( getField( "workflow_inventory_locations" ) );
      workflows.addField( getField( "workflow_inventory_purchasing" ) );
      workflows.addField( getField( "workflow_inventory_supplier" ) );
      workflows.addField( getField( "workflow_inventory_stockTrading" ) );
      workflows.addField( getField( "workflow_inventory_reconciliations" ) );
      workflows.addField( getField( "workflow_inventory_settings" ) );

      AnchorFieldSet fAnchors = new AnchorFieldSet();
      fAnchors.title = I18N.translate( "n4.applications.enforePOS.settings.settings.functions.title" );
      this.m_inventoryContent.addSection( new InputSection( Collections.singleton( fAnchors ) ) );
      fAnchors.addField( getField( "functions_inventory_manageInventory", "n4.applications.enforePOS.settings.settings.functions.manageInventory.label" ) );
    }

    return this.m_inventoryContent;
  }

  /**
   * Deliveries tab, which holds workflow rights only.
   */
  private DetailContent getDeliveriesContent()
  {
    if( this.m_deliveriesContent == null )
    {
      this.m_deliveriesContent = new DetailContent();
      AnchorFieldSet workflows = new AnchorFieldSet();
      workflows.title = m_subModuleTitle;
      this.m_deliveriesContent.addSection( new InputSection( Collections.singleton( workflows ) ) );

      workflows.addField( getField( "workflow_deliveries_deliveries" ) );
      workflows.addField( getField( "workflow_deliveries_incommingDeliveries" ) );
      workflows.addField( getField( "workflow_deliveries_outgoingDeliveries" ) );
      workflows.addField( getField( "workflow_deliveries_transferOrders" ) );
      workflows.addField( getField( "workflow_deliveries_settings" ) );
    }

    return this.m_deliveriesContent;
  }

  /**
   * Settings tab, also returned for any unmatched tab identifier. It holds the user rights
   * workflow itself and the business account workflows, whose labels come from the constructor's
   * seeded map.
   */
  private DetailContent getSettingsContent()
  {
    if( this.m_settingsContent == null )
    {
      this.m_settingsContent = new DetailContent();
      AnchorFieldSet settingsAnchors = new AnchorFieldSet();
      settingsAnchors.title = m_subModuleTitle;
      this.m_settingsContent.addSection( new InputSection( Collections.singleton( settingsAnchors ) ) );
      settingsAnchors.addField( getField( "workflow_settings_userRights" ) );

      AnchorFieldSet settingsBusinessAccount = new AnchorFieldSet();
      this.m_settingsContent.addSection( new InputSection( Collections.singleton( settingsBusinessAccount ) ) );
      settingsBusinessAccount.title = I18N.translate( "n4.applications.businessAccount.module" );
      settingsBusinessAccount.addField( getField( "workflow_businessAccount_info" ) );
      settingsBusinessAccount.addField( getField( "workflow_businessAccount_istaff" ) );
      settingsBusinessAccount.addField( getField( "workflow_businessAccount_staffplanning" ) );
      settingsBusinessAccount.addField( getField( "workflow_businessAccount_devices" ) );
      settingsBusinessAccount.addField( getField( "workflow_businessAccount_settings" ) );
    }

    return this.m_settingsContent;
  }

  /**
   * Persists the pending edits. It returns the command's promise, or an already completed one when
   * nothing has to be sent, and is called from the delayed update and from dispose.
   */
  private Promise<Void, ?> saveSettings()
  {
    Set<String> changedWorkflows = null;
    Set<String> changedDashboards = null;
    Promise commandBatch = null;

    // The change sets are swapped inside the lock, so edits made while the commands run go into
    // fresh sets and are handled by a later save.
    synchronized ( this.m_syncObject )
    {
      changedWorkflows = this.m_changedWorkflowIDs;
      changedDashboards = this.m_changedDashboardIDs;
      
      this.m_changedWorkflowIDs = new HashSet<String>();
      this.m_changedDashboardIDs = new HashSet<String>();
      
      // The application data is not stored yet, so every working entry is copied in and created
      // with one command, whatever the change sets hold.
      if ( ObjectState.TRANSIENT == this.m_appData.getObjectState() )
      {
        // we call application data create for the first time ...
        
        this.m_appData.getWorkflowRights().setAll( this.m_workflowRights );
        this.m_appData.getDashboardRights().setAll( this.m_dashboardRights );
        
        commandBatch = CommandExecutor.executeCommand( this.m_appData.getCreateCommand() );
      }
      else
      {
        // Otherwise only changed keys whose working value differs from the committed one are sent,
        // with at most one command per map, inside a single batch.
        DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> workflowDelta = computeDeltaMap( changedWorkflows, this.m_workflowRights, this.m_appData.getWorkflowRights() );
        DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> dashboardDelta = computeDeltaMap( changedDashboards, this.m_dashboardRights, this.m_appData.getDashboardRights() );
        
        CommandBatch batch = new CommandBatch(this.m_appData);
        
        if ( workflowDelta.size() != 0 )
        {
          batch.addCommand( this.m_appData.getUpdateWorkflowRightsCommand( workflowDelta ));
        }
        if ( dashboardDelta.size() != 0 )
        {
          batch.addCommand( this.m_appData.getUpdateDashboardRightsCommand( dashboardDelta ));
        }
        
        // If no key really differs, no command runs and commandBatch stays null.
        if ( batch.isEmpty() == false )
        {
          commandBatch = CommandExecutor.executeCommand( batch );
        }
      }
    }

    if( commandBatch != null )
    {
      final Set<String> fChangedWorkflows = changedWorkflows;
      final Set<String> fChangedDashboards = changedDashboards;
      return commandBatch.then( input -> {
        // After a successful save, the cached global data under this key is set to null.
        N4Environment.setCachedGlobalData( "userAccessRightChacheKey_2648694129988564990", null );
        return null;
      }, error -> {
        //Failed reset the flag
        synchronized( m_syncObject )
        {
          // On failure the swapped-out keys are merged back under the lock, so the next save diffs
          // them again. The error is passed on unchanged.
          m_changedWorkflowIDs.addAll( fChangedWorkflows );
          m_changedDashboardIDs.addAll( fChangedDashboards );
          return error;
        }
      } );
    }
    // Nothing was sent, so an already completed promise is returned.
    return Promise.when( null );
  }

  /**
   * For each changed key, sends the working value, or an empty list if it is missing, when it
   * differs from the committed value. A key edited back to its committed value is dropped, and
   * keys outside changedIDs are never examined.
   */
  private static final DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> computeDeltaMap( Set<String> changedIDs, DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> currentValues, DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> committedValues )
  {
    final DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>> toUpdate = new DataMap<String, DataList<DORef<? extends ReferenceableDataObject>>>();
    // One shared empty list is stored for every key whose working value is missing.
    final DataList<DORef<? extends ReferenceableDataObject>> empty = new DataList<DORef<? extends ReferenceableDataObject>>();
    
    changedIDs.forEach( idx -> {
      DataList<DORef<? extends ReferenceableDataObject>> baseList = committedValues.get( idx );
      DataList<DORef<? extends ReferenceableDataObject>> updateList = currentValues.get( idx );
      
      // The working value is empty or missing while the committed value has entries, so an empty
      // list is sent. For example, committed [A] and working [] give key -> [].
      if( ( updateList == null || updateList.size() == 0 ) && baseList != null && baseList.size() > 0 )
      {
        toUpdate.set( idx, updateList != null ? updateList : empty );
      }
      else if( baseList == null || baseList.strictEquals( updateList ) == false )
      {
        // The key was never committed, or the lists differ by strictEquals. For example, committed
        // null and working [A] give key -> [A], while committed [A] and working [A] add nothing.
        toUpdate.set( idx, updateList != null ? updateList : empty );
      }
    } );
    return toUpdate;
  }

  /**
   * Debounces saves. Each call raises the counter and schedules a delayed callback on the UI
   * thread that saves only if no later call or dispose raised the counter in the meantime. For
   * example, three quick edits capture 1, 2 and 3; the first two callbacks see 3 and return, and
   * the third saves all three keys at once.
   */
  private void triggerUpdate()
  {
    int currentUpdate;
    synchronized ( this.m_syncObject )
    {
      this.m_updateTrigger++;
      currentUpdate = this.m_updateTrigger;
    }

    N4UISyncWithUIThread.syncDelayedWithUIThread( this, 500, new com.n4.framework.view.util.N4UISyncWithUIThread.UICode() {
      @Override
      public void executeCode()
      {
        synchronized ( m_syncObject )
        {
          // A newer edit or dispose has superseded this callback, and that later trigger handles
          // the save. The lock is released before saveSettings, which takes it itself.
          if( m_updateTrigger != currentUpdate )
          {
            return;
          }
        }
        saveSettings();
      }
    } );
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.n4.framework.ui_api.app.controllers.views.content.ContentViewController
   * #getContent (com.n4.framework.ui_api.app.environment.ui.
   * ContentUICapabilities , com.n4.framework.ui_api.app.controllers.views.
   * content.ContentSwitcherTab)
   */
  @Override public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab tab )
  {
    
    // Tab identifiers as declared in the constructor. The final fallback also covers
    // module_settings.
    if ( "tab_dashboard".equals(tab.identifier) )
    {
      return getDashboardContent();
    }
    else if ( "module_sales".equals(tab.identifier) )
    {
      return getSalesContent();
    }
    else if ( "module_service".equals(tab.identifier) )
    {
      return getServiceContent();
    }
    else if ( "module_customer".equals(tab.identifier) )
    {
      return getCustomerContent();
    }
    else if ( "module_orderManagement".equals(tab.identifier) )
    {
      return getOrderManagementContent();
    }
    else if ( "module_inventory".equals(tab.identifier) )
    {
      return getInventoryContent();
    }
    else 
    if ( "module_deliveries".equals(tab.identifier) )
    {
      return getDeliveriesContent();
    }
    
    return getSettingsContent();
  }

  /**
   * Collects menu labels for workflow identifiers, then loads staff contacts, active sales
   * channels and the current organization file together. The returned promise resolves once
   * m_orgOwner, m_staffMembers and m_salesChannels are filled.
   */
  @Override public Promise<Void, ?> setup()
  {
    // Walks module groups, modules, menu sections, static item groups and text menu items. Each
    // item with a target workflow identifier and a label maps that identifier to the label,
    // overwriting any earlier entry, including the constructor's.
    N4ApplicationTask.impl_get_mainTask().impl_getApplication().impl_getModules().forEach( group -> {
      group.forEach( module -> {
        if( module.menu != null )
        {
          for( MenuSectionBase menuSection : module.menu )
          {
            if( menuSection instanceof MenuSection )
            {
              MenuSection section = (MenuSection)menuSection;
              if( section.itemGroups != null )
              {
                for( MenuItemGroup itemGroup : section.itemGroups )
                {
                  if( itemGroup instanceof StaticMenuItemGroup )
                  {
                    StaticMenuItemGroup sItemGroup = (StaticMenuItemGroup)itemGroup;
                    if( sItemGroup.items != null )
                    {
                      for( MenuItemBase itemBase : sItemGroup.items )
                      {
                        if( itemBase instanceof TextMenuItem )
                        {
                          if( itemBase.targetWorkflow != null && itemBase.targetWorkflow.identifier != null )
                          {
                            TextMenuItem tItemBase = (TextMenuItem)itemBase;
                            if( tItemBase.label != null )
                            {
                              this.m_labelsMap.put( itemBase.targetWorkflow.identifier, tItemBase.label );
                            }
                          }
                        }
                      }
                    }

                  }
                  else if( itemGroup instanceof DynamicMenuItemGroup )
                  {
                    // TODO should this settings page be fixed static and not
                    // dynamic?
                  }
                }
              }

            }

          }
        }
      } );
    } );

    // Staff contacts sorted by sortName, with conditionsIsInternal set to false.
    AllContacts allStaffMembers = new AllContacts();
    allStaffMembers.type = Collections.singletonList( ContactType2.STAFF );
    allStaffMembers.addSort( "sortName" );
    allStaffMembers.conditionsIsInternal = Boolean.FALSE;

    // Active sales channels sorted by name in ascending order.
    SalesChannelAllSalesChannelsScope salesChannels = new SalesChannelAllSalesChannelsScope();
    salesChannels.objectState = Collections.singletonList( ObjectState.ACTIVE );
    salesChannels.addSort( "name", SortOrder.ASCENDING );

    // Results arrive in list order, staff at index 0 and channels at index 1. The handler reads
    // only those two.
    return Promise.all( Arrays.asList( new Promise[] { allStaffMembers.createDataSource().fetchAll(), salesChannels.createDataSource().fetchAll(), N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile() } ) ).then( sources -> {
      DataSource<?> staffMembers = (DataSource<?>)sources.get( 0 );
      DataSource<?> channels = (DataSource<?>)sources.get( 1 );

      IndividualContact item;
      PDORef<? extends ContactBase> currCnt;
      for( long i = 0, len = staffMembers.getNumberOfItems(); i < len; i++ )
      {
        item = (IndividualContact)staffMembers.get( i );
        if( item != null )
        {
          currCnt = item.getDOReference( false );
          // The contact with the owner role becomes m_orgOwner, the value of every owner-only
          // entry. If several contacts have that role, the last one in sortName order wins. Owners
          // are kept out of m_staffMembers.
          if( Boolean.TRUE.equals( item.getOwnerRole() ) )
          {
            m_orgOwner = currCnt;
          }
          else
          {
            m_staffMembers.add( item );
          }
        }
      }

      SalesChannel item2;
      for( long i = 0, len = channels.getNumberOfItems(); i < len; i++ )
      {
        item2 = (SalesChannel)channels.get( i );
        if( item2 != null )
        {
          // Only references are kept; the dashboard channel fields take the channel name from
          // them.
          m_salesChannels.add( item2.getDOReference( false ) );
        }
      }
      return null;
    }, Promise.emptyAllAnyFailureHandler() );
  }

  /**
   * Raising the counter makes any pending delayed save return without saving, and the pending
   * changes are saved right away instead.
   */
  @Override public Promise<Void, ?> dispose()
  {
    synchronized ( this.m_syncObject )
    {
      this.m_updateTrigger++;
    }
    return saveSettings();
  }

  /**
   * Returns the display config for a rights value: fixed texts for everyone and owner only,
   * otherwise the referenced entries joined into one line. A null input gives null.
   */
  private final TemplateConfig<DataList<DORef<? extends ReferenceableDataObject>>> getTemplateConfigForSettingsValue( DataList<DORef<? extends ReferenceableDataObject>> value )
  {

    if( value == null )
    {
      return null;
    }

    // The owner is needed to tell owner only apart from a single selected staff member.
    int localAccessMode = getAccessModeForValue( value, this.m_orgOwner );

    SingleLineTemplateValue value2 = new SingleLineTemplateValue();
    if( localAccessMode == ACCESS_MODE_EVERYONE )
    {
      value2.setPrimaryInfo( I18N.translate( "n4.applications.enforePOS.userAccessRights.controller.option.everyone" ) );
    }
    else if( localAccessMode == ACCESS_MODE_OWNER_ONLY )
    {
      value2.setPrimaryInfo( I18N.translate( "n4.applications.enforePOS.userAccessRights.controller.option.owner_only" ) );
    }
    else
    {
      value2.setPrimaryInfo( N4TemplateConversionHelper.joinedStringFor( value.iterator() ) );
    }
    return new TemplateConfig<DataList<DORef<? extends ReferenceableDataObject>>>( value2 );
  }

  /**
   * Decodes a rights list into a mode. For example, [] gives 0, [owner] gives 1, [staffA] gives 2,
   * and [staffA, level] gives 3 when the level entry is an IDORef whose target class is a
   * UserAccessLevel. A single entry that is not the owner falls through to the level check. Null
   * is rejected.
   */
  static Integer getAccessModeForValue( DataList<DORef<? extends ReferenceableDataObject>> value, final PDORef<? extends ContactBase> confinedUser )
  {
    if( value == null )
    {
      throw new IllegalArgumentException( "NULL value not allowed" );
    }

    if( value.size() == 0 )
    {
      return ACCESS_MODE_EVERYONE;
    }
    else if( value.size() == 1 )
    {
      // Uses a loose comparison, so either an object or a reference for the owner counts.
      if( CompareHelper.looseEqualsDOOrRef( confinedUser, value.get( 0 ) ) )
      {
        return ACCESS_MODE_OWNER_ONLY;
      }
    }

    // One access-level reference is enough for the levels mode, even when staff entries are mixed
    // in.
    if( value.stream().anyMatch( ref -> {
      if( ref instanceof IDORef && UserAccessLevel.class.isAssignableFrom( ref.getTargetURI().getIdoClass() ) )
      {
        return true;
      }
      return false;
    } ) )
    {
      return ACCESS_MODE_LEVELS;
    }

    return ACCESS_MODE_SELECTED_STAFF;
  }

  /**
   * Reverses getAccessModeForValue for the fixed modes: everyone gives a new empty list, and owner
   * only gives a new list holding confinedUser. Selected staff and levels keep currentValue, or
   * else fall back to an empty list, which then reads back as everyone.
   */
  static DataList<DORef<? extends ReferenceableDataObject>> getValueForAccessMode( Integer accessMode, final PDORef<? extends ContactBase> confinedUser, final DataList<DORef<? extends ReferenceableDataObject>> currentValue )
  {
    if( accessMode == ACCESS_MODE_EVERYONE )
    {
      return new DataList<DORef<? extends ReferenceableDataObject>>();
    }
    else if( accessMode == ACCESS_MODE_OWNER_ONLY )
    {
      return new DataList<DORef<? extends ReferenceableDataObject>>( confinedUser );
    }

    if( currentValue != null )
    {
      return currentValue;
    }
    return new DataList<DORef<? extends ReferenceableDataObject>>();
  }
}
