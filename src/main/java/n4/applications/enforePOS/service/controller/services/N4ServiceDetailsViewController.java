/*
 * Shows and edits one service in a tabbed details view; the service is passed in directly or
 * fetched from a reference. setup runs several loads at once: the CDO by reference, flags for
 * multiple service locations and sales channels, and the service's enabled, non-internal
 * providers. When all of them finish it builds the header, the tab switcher and, for an unsaved
 * service, a Cancel/Save footer. getContent then builds a tab's content each time it is asked.
 * Model changes toggle the save button, lock the duration field and auto-persist only saved
 * services. Header edits go through a separate edit set and are committed in confirm.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDORef;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
import com.n4.framework.ui.controller.N4AbstractDetailsContentViewController;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui.resourcemodule.options.N4OptionalResourcesCollectionUI;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionsCollectionUI;
import com.n4.framework.ui.resourcemodule.tools.N4DescriptionsContent;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceMediaCollectionSection;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A view controller for viewing and editing the details of a service.
 * The service can be passed directly or via its reference.
 * For a new (transient) service, the footer shows two buttons that allow the user to save or cancel.
 * The content is split into tabs for prices and availability, variants, options, service providers,
 * features, related resources and media.
 */

public class N4ServiceDetailsViewController  extends N4AbstractDetailsContentViewController<ServiceCDO> implements
	HeaderDelegate<Header<ServiceCDO>, ServiceCDO>,
	EditorDelegate<ComplexValueEditor<Service, Service>, Service> {

	/**
	 * Tab identifiers used twice: setup creates the ContentSwitcherTab entries with them, and
	 * getContent matches tab.identifier against them, so a renamed value must change in both
	 * places.
	 */
	private static final String CONTENTTAB_SALES = "sales";
	private static final String CONTENTTAB_VFD = "vfd";
	private static final String CONTENTTAB_OPT = "opt";
	private static final String CONTENTTAB_FEAT = "feat";
	private static final String CONTENTTAB_SERVICE_PROVIDER = "serviceProvider";
	private static final String CONTENTTAB_RELATED = "related";
	private static final String CONTENTTAB_MEDIA = "media";

	private static final long serialVersionUID = -6395148448992487710L;

	/**
	 * Set only by the reference constructor; when non-null, setup fetches the service and installs
	 * its CDO before building any UI.
	 */
	private ServiceDORef m_serviceRef;
	/**
	 * Filled asynchronously by setup and read by getContent to decide whether the service location
	 * picker is added; false until the check resolves.
	 */
	private boolean m_hasMultipleServiceLocations;
	/**
	 * Filled asynchronously by setup; when true, the sales tab adds a sales channel picker, with a
	 * price change footer for sales items.
	 */
	private boolean m_hasMultipleSalesChannels;
	/**
	 * The "Save" button in the footer toolbar, shown while the service has not been persisted yet.
	 */
	private TextButtonAction m_saveButton;
	/**
	 * Set by saveAction before persisting and reset after a successful persist; while true,
	 * hasCDOChanges reports changes and persist does not skip a new variant.
	 */
	private boolean m_triggeredSaveAction;
	/**
	 * Created in setup and returned for every header value by getTemplateConfigForValue, so it is
	 * null until setup has finished.
	 */
	private TemplateConfig<ServiceCDO> m_headerTemplateConfig;

	/**
	 * Separate edit set used by the header value editor.
	 */
	private InMemoryEditSet m_headerEditorEditSet;
	/**
	 * Duration field, updated whenever the sales unit changes.
	 */
	private InputField m_serviceDurationField;
	/**
	 * The options collection UI from the most recent build of the options tab; each build replaces
	 * it.
	 */
	private N4ResourceOptionsCollectionUI m_optionsUI;
	/**
	 * Called at most once: cancelAction invokes it with null and then clears it.
	 */
	private Consumer<Void> m_cancelHandler;
	/**
	 * Receives the new, not yet persisted services from saveAction, once before and once after a
	 * successful persist.
	 */
	private Consumer<List<Service>> m_createResourceHandler;

	/**
	 * Constructor that accepts a resource to edit its details.
	 *
	 * @param r           The resource for which details are edited
	 * @param newResource The root resource to set on the CDO, may be {@code null}
	 */
	public N4ServiceDetailsViewController(final Service r, final Service newResource) {
		// Wraps the given service in a new ServiceCDO at once, so this path needs no loading in
		// setup.
		super();
		this.title = I18N.translate("n4.applications.enforePOS.actions.service.serviceDetails.title");
		ServiceCDO cdo = new ServiceCDO(r);
		// The optional root is set inside executeWithoutChanges, and only when one was passed in.
		cdo.executeWithoutChanges(cdo2 -> {
			if (newResource != null) {
				cdo.setRoot(newResource);
			}
		});
		// Goes through the overridden setCDO, so the transient check on the service runs here as
		// well.
		setCDO(cdo);
	}

	/**
	 * Constructor that accepts a resource to edit its details.
	 *
	 * @param r The resource for which details are edited
	 */
	public N4ServiceDetailsViewController(final Service r) {
		// Same as the two-argument constructor with no root service.
		this(r, null);
	}

	/**
	 * Constructor that accepts a resource reference to edit its details.
	 *
	 * @param resource The resource for which details are edited
	 */
	public N4ServiceDetailsViewController(final ServiceDORef resource) {
		// This path leaves the CDO unset; setup must resolve the reference before any code that
		// reads m_cdo.
		super();
		m_serviceRef = resource;
		this.title = I18N.translate("n4.applications.enforePOS.actions.service.serviceDetails.title");
	}

	/**
	 * Setter for the cancel handler.
	 *
	 * @param cancelHandler The new cancel handler to set
	 */
	public void setCancelHandler(final Consumer<Void> cancelHandler) {
		m_cancelHandler = cancelHandler;
	}

	/**
	 * Setter for the create resource handler.
	 *
	 * @param createResourceHandler The new create resource handler to set
	 */
	public void setCreateResourceHandler(final Consumer<List<Service>> createResourceHandler) {
		m_createResourceHandler = createResourceHandler;
	}

	@Override
	protected void setCDO(final ServiceCDO cdo) {
		// Called from the object constructor and again from setup after the service is fetched by
		// reference.
		Service pdo = cdo.getPdo();
		if (ObjectState.TRANSIENT == pdo.getObjectState()) {
			// access the gross price flag of a new service through its getter
			pdo.getPriceIsGross();
		}
		super.setCDO(cdo);
	}

	@Override
	protected PersistableDataObject getPDOFromCDO() {
		// Returns the service held by the current CDO.
		return m_cdo.getPdo();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Promise<ServiceCDO, CDOCommandError> persistCDO() {
		// Casts through the raw Promise type so the CDO's persist promise matches the declared
		// generic return type; the unchecked warning is suppressed for this cast only.
		return (Promise<ServiceCDO, CDOCommandError>) (Promise) ((ServiceCDO) m_cdo).cmdPersist();
	}

	@Override
	protected boolean hasCDOChanges() {
		// An explicit save counts as a pending change, so a new service is persisted even when
		// nothing was edited.
		return m_triggeredSaveAction || m_cdo.hasChanges();
	}

	@Override
	public Promise<Void, ?> setup() {

		/*
		 * Step 1: Load the resource as CDO for editing. Step 2: Access data model and setup the UI.
		 */
		List<Promise> loadingPromiseList = new ArrayList<>();
		// Resolves once the CDO is available: after the fetch in the reference case, or at once
		// through Promise.when(null) otherwise. Step 4 chains on it so it always sees the loaded
		// CDO.
		Promise loadingPromise;

		if (m_serviceRef != null) {
			// 1. load resource for editing
			loadingPromise = m_serviceRef.getOrFetchObject()
										 .then(r -> {
											 setCDO(new ServiceCDO(r));
											 return null;
										 }, Promise.emptyFailureHandler());
			// Only the fetch path needs its own entry; step 4 already waits on loadingPromise in
			// both cases.
			loadingPromiseList.add(loadingPromise);
		} else {
			loadingPromise = Promise.when(null);
		}
		// 2. Check if multiple service locations are available so we can display field to choose service
		// location
		loadingPromiseList.add(
			N4ResourceUIHelper.hasMultipleServiceLocations()
							  .then(areAvailable -> {
								  // Stored for getContent, which runs after the Promise.all below
								  // has completed.
								  m_hasMultipleServiceLocations = areAvailable;
								  return null;
							  }, Promise.emptyFailureHandler())
		);
		// 3. Check if multiple sales channel are provided so we can display a channel picker
		loadingPromiseList.add(
			N4ResourceUIHelper.hasMultipleSalesChannels()
							  .then(areAvailable -> {
								  m_hasMultipleSalesChannels = areAvailable;
								  return null;
							  }, Promise.emptyFailureHandler())
		);

		// now preload some models which are used in subcontrollers to avoid that multiple async
		// operations are performed
		loadingPromiseList.add(
			// 4. Load the enabled, non-internal service providers of the resource
			loadingPromise.then(loaded -> {
				// Read inside the continuation, because in the reference case m_cdo is only set
				// once loadingPromise resolves.
				final ServiceCDO result = m_cdo;
				final Service pdo = result.getPdo();
				final PDORef<Service> resourceRef = pdo.getDOReference(false);
				final Scope scope;
				// The provider query depends on the provider type: EQUIPMENT queries time-based
				// resources, and every other type, null included, queries human resources. Both
				// scopes match providers of this service that are neither disabled nor internal.
				if (pdo.getServiceProviderType() == ServiceProviderType.EQUIPMENT) {
					final TimeBasedResourceAllTimeBasedResourcesScope s0 = new TimeBasedResourceAllTimeBasedResourcesScope();
					s0.conditionsProvidedService = Collections.singletonList(resourceRef);
					s0.conditionsIsDisabled = Boolean.FALSE;
					s0.conditionsIsInternal = Boolean.FALSE;
					scope = s0;
				} else {
					final HumanResourceAllHumanResourcesScope s1 = new HumanResourceAllHumanResourcesScope();
					s1.conditionsProvidedService = Collections.singletonList(resourceRef);
					s1.conditionsIsDisabled = Boolean.FALSE;
					s1.conditionsIsInternal = Boolean.FALSE;
					scope = s1;
				}

				// The fetched providers are pushed into the CDO's provider collection, and
				// reservable features are then recomputed from them, so the provider and feature
				// tabs do not have to query again.
				return DataSourceHelper.fetchAll(scope)
									   .then(r -> {
										   result.getServiceProvider()
												 .pushAll((Iterable) r);
										   result.updateReservableFeatures();
										   return null;
									   }, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler())
		);

		// The UI is built only after every load in the list has finished; the sales price is then
		// set up and defaulted as the final step.
		return Promise.all(loadingPromiseList)
					  .then(e -> {

						  // we operate on pdo from here on
						  Service r = m_cdo.getPdo();

						  // 1. Register this controller for changes of the model
						  m_cdo.addChangeListener(this);

						  // Replaces the translated title from the constructor with the service's
						  // name.
						  this.title = r.getName();

						  // The header shows the CDO itself through a constant binding, and this
						  // controller acts as its delegate for the template and the context menu.
						  final Header<ServiceCDO> headerArea = new Header<>();
						  headerArea.value = Bindings.bindConstant(m_cdo);
						  headerArea.delegate = this;
						  headerArea.size = HeaderSize.FLEXIBLE;
						  // canEditHeaderValue returns true here, so the edit action is always
						  // added; a subclass can override it to hide the action.
						  if (canEditHeaderValue(headerArea, headerArea.value.getValue())) {
							  final ActionItem customAction = new ActionItem();
							  customAction.title = I18N.translate("n4.ui.generic.actions.edit");
							  customAction.icon = "edit";
							  customAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {

								  @Override
								  public void onEvent(final ActionItem event) {
									  // Opens the header editor for the service's name, ID and
									  // reservation flag.
									  handleHeaderValueEdit(headerArea, headerArea.value.getValue());
								  }
							  });
							  headerArea.customAction = customAction;
						  }

						  // Installs the header on the controller's header area.
						  getHeaderArea().setHeader(headerArea);

						  // 5. Template config for template header
						  m_headerTemplateConfig = new TemplateConfig<>("SalesItemHeader", (cdo,
																			 imageStore) -> this.editIdentityImage());

						  // 6. Setup the footer toolbar for a new service
						  if (ObjectState.TRANSIENT == r.getObjectState()) {
							  // setup static tool bar in footer area
							  final TextButtonAction cancelButton = new TextButtonAction();
							  // The footer with Cancel and Save exists only for a service that has
							  // not been persisted yet.
							  cancelButton.label = I18N.translate(
								  "n4.applications.enforePOS.service.services.details" + "" + "" + "" +
								  ".serviceViewController.footerToolbar.cancel.label");
							  // Cancel calls the cancel handler and pops this view.
							  cancelButton.onTriggered.add((GenericActionBase genericAction) -> {
								  N4ServiceDetailsViewController.this.cancelAction();
							  });
							  final TextButtonAction saveButton = new TextButtonAction();
							  saveButton.label = I18N.translate(
								  "n4.applications.enforePOS.service.services.details" + ".serviceViewController." +
								  "footerToolbar" + ".save.label");
							  // Save forces a persist and notifies the create resource handler.
							  saveButton.onTriggered.add((GenericActionBase genericAction) -> {
								  N4ServiceDetailsViewController.this.saveAction();
							  });
							  saveButton.type = ActionType.PRIMARY;
							  // Kept so getContent and onModelChange can enable or disable it;
							  // saveAction clears it once the save succeeds.
							  m_saveButton = saveButton;

							  // Both buttons sit in one component that fills the toolbar, shown as
							  // large, text-only buttons.
							  TextButtonActionComponent textButtonActionComponent = new TextButtonActionComponent();

							  textButtonActionComponent.actions = new TextButtonAction[]{cancelButton, saveButton};
							  textButtonActionComponent.size = ComponentSize.FILL;
							  textButtonActionComponent.actionSize = ItemSize3.L;
							  textButtonActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
							  final Toolbar footerToolbar = new Toolbar(
								  new ToolbarComponentGroup[]{new ToolbarComponentGroup(textButtonActionComponent)});
							  getFooterArea().addToolbar(footerToolbar);
						  }

						  // The variants tab appears only for a variant root. Worked cases:
						  // VARIANT_ROOT gives 7 tabs (sales, vfd, opt, serviceProvider, feat,
						  // related, media); VARIANT gives 5 (no vfd, no serviceProvider); any
						  // other class type gives 6 (no vfd).
						  boolean simpleResourceView = ResourceClassType.VARIANT_ROOT == r.getClassType();

						  // items for the 'tabs/pages' of the details content
						  List<ContentSwitcherTab> contentSwitcherTabs = new ArrayList<>();
						  // The sales tab always comes first. Every tab passes an icon, but the
						  // switcher below uses a text-only display mode.
						  contentSwitcherTabs.add(new ContentSwitcherTab(
							  N4ServiceDetailsViewController.CONTENTTAB_SALES, "coffee", null,
							  I18N.translate(
								  "n4.applications.enforePOS.service.services.details" + ".serviceViewController." +
								  "contentSwitcher.priceAndAvailable.label")));
						  // variants tab is only available if  r is the 'root' instance of a set of variants
						  if (simpleResourceView) {
							  contentSwitcherTabs.add(
								  new ContentSwitcherTab(N4ServiceDetailsViewController.CONTENTTAB_VFD, "coffee",
									  null, I18N.translate(
									  "n4.applications.enforePOS.service.services.details" + ".serviceViewController" +
									  "." + "contentSwitcher.variants.label")));
						  }
						  contentSwitcherTabs.add(new ContentSwitcherTab(N4ServiceDetailsViewController.CONTENTTAB_OPT,
																		 "coffee", null, I18N.translate(
							  "n4.applications.enforePOS.service.services.details" + ".serviceViewController." +
							  "contentSwitcher.options.label")));
						  // Variants get no service provider tab.
						  if (ResourceClassType.VARIANT != r.getClassType()) {
							  contentSwitcherTabs.add(
								  new ContentSwitcherTab(N4ServiceDetailsViewController.CONTENTTAB_SERVICE_PROVIDER,
									  "coffee", null, I18N.translate(
									  "n4.applications.enforePOS.service.services.details" + ".serviceViewController" +
									  "." + "contentSwitcher.serviceProvider.label")));
						  }

						  final String featuresContentSwitcherTitle;
						  // The features tab is titled as capabilities for equipment and as skills
						  // for every other provider type.
						  if (ServiceProviderType.EQUIPMENT == r.getServiceProviderType()) {
							  featuresContentSwitcherTitle = I18N.translate(
								  "n4.applications.enforePOS.actions.service.createService.capabilitiesStep.label");
						  } else {
							  featuresContentSwitcherTitle = I18N.translate(
								  "n4.applications.enforePOS.actions.service.createService.skillsStep.label");
						  }
						  contentSwitcherTabs.add(
							  new ContentSwitcherTab(N4ServiceDetailsViewController.CONTENTTAB_FEAT, "coffee", null,
								  featuresContentSwitcherTitle));
						  contentSwitcherTabs.add(
							  new ContentSwitcherTab(N4ServiceDetailsViewController.CONTENTTAB_RELATED, "coffee",
								  null, I18N.translate(
								  "n4.applications.enforePOS.service.services.details" + ".serviceViewController." +
								  "contentSwitcher.related.label")));
						  contentSwitcherTabs.add(
							  new ContentSwitcherTab(N4ServiceDetailsViewController.CONTENTTAB_MEDIA, "coffee",
								  null, I18N.translate(
								  "n4.applications.enforePOS.service.services.details" + ".serviceViewController." +
								  "contentSwitcher.media.label")));

						  // 7. Now setup the content switcher
						  ContentSwitcherTab[] contentSwitcherTabs2 = new ContentSwitcherTab[contentSwitcherTabs.size()];
						  // Copies the list into an array of exactly its size for the
						  // ContentSwitcher constructor.
						  contentSwitcherTabs.toArray(contentSwitcherTabs2);
						  ContentSwitcher contentSwitcher = new ContentSwitcher(contentSwitcherTabs2);
						  // display mode to tabs with title only
						  contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
						  // Installed on the controller; the framework then asks getContent for
						  // the tab's content.
						  this.contentSwitcher = contentSwitcher;

						  // set up the sales price of the resource
						  return N4ResourceUIHelper.setupAndDefaultSalesPrice(((ResourceCDO) m_cdo));
					  }, Promise.emptyFailureHandler());
	}

	/**
	 * Removes the change listener that setup registered on the CDO.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		// unregister as event listener
		m_cdo.removeChangeListener(this);
		return super.dispose();
	}

	@Override
	public void onChanged(final Event event) {
		// Any change whose selector starts with "pdo.unit" re-evaluates whether the duration may
		// be edited; every event is then passed on to the superclass.
		if (event instanceof ChangeEvent) {
			ChangeEvent changeEvent = (ChangeEvent) event;
			if (changeEvent.selector != null && changeEvent.selector.startsWith("pdo.unit")) {
				this.updateServiceDurationField();
			}
		}
		super.onChanged(event);
	}

	/**
	 * Builds new content each time it is called, chosen by tab identifier; a null tab is treated
	 * as the sales tab.
	 */
	@Override
	public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab) {

		@SuppressWarnings("unchecked") Service r = m_cdo.getPdo();

		if (tab == null || N4ServiceDetailsViewController.CONTENTTAB_SALES.equals(tab.identifier)) {
			DetailContent c = new DetailContent();

			// Quantity and price tables
			InputSection inputSection = new InputSection();

			// 1. Quantity input fields depending on item type
			CompoundInputFieldSet quantityFieldSet = new CompoundInputFieldSet();
			// Two columns, so the sales unit and the price per unit can sit side by side.
			quantityFieldSet.numberOfColumns = 2;

			// create sales unit input field
			final InputField salesUnitEditor = N4ResourceUIHelper.createSalesUnitField(r);
			// The sales unit can be edited only on a new service that is not a variant; once the
			// service is persisted, or for any variant, it is read-only.
			if (ObjectState.TRANSIENT != r.getObjectState() || ResourceClassType.VARIANT == r.getClassType()) {
				salesUnitEditor.accessLimitation = AccessLimitation.READ_ONLY;
			}

			final CompoundInputField salesItemQuantityCompoundField = new CompoundInputField();
			// Sales items show the price per unit, using the CDO's default currency and
			// organization country, next to the unit. Otherwise the unit spans both columns.
			if (Boolean.TRUE.equals(r.getIsSalesItem())) {
				salesItemQuantityCompoundField.fields = new InputField[]{ salesUnitEditor, N4ResourceUIHelper.createSalesPricePerUnitField(r, m_cdo.defaultCurrency, m_cdo.orgCountry) };
			} else {
				salesUnitEditor.colSpan = 2;
				salesItemQuantityCompoundField.fields = new InputField[]{ salesUnitEditor };
			}
			quantityFieldSet.addField(salesItemQuantityCompoundField);

			// The duration field is added for a new service, a service with no unit, or a
			// piece-based unit; updateServiceDurationField then locks it unless the unit is
			// PIECES.
			if (ObjectState.TRANSIENT == r.getObjectState() || r.getUnit() == null
					|| UnitOfQuantity.PIECES == r.getUnit()
											 .getUnit()) {
				m_serviceDurationField = N4ResourceUIHelper.createServiceDurationField(r);

				// Duration quantity input field
				final CompoundInputField durationQuantityCompoundField = new CompoundInputField();
				durationQuantityCompoundField.fields = new InputField[]{ m_serviceDurationField };
				quantityFieldSet.addField(durationQuantityCompoundField);
				// Applies the lock state right away and clears any duration that does not fit the
				// current unit.
				this.updateServiceDurationField();
			}

			inputSection.addFieldSet(quantityFieldSet);

			// 2. Input fields for additional service properties
			InputFieldSet inputFieldSet = new InputFieldSet();

			// available for sales switch
			final BooleanInputField availableForSalesField = N4ResourceUIHelper.createAvailableForSalesField(r);
			// The for-sale switch always opens the second field set.
			inputFieldSet.addField(availableForSalesField);

			// "Channel chooser"
			if (m_hasMultipleSalesChannels) {
				// a price change footer is only created for sales items
				final boolean channelField = Boolean.TRUE.equals(r.getIsSalesItem());
				// The price change footer is requested only for sales items; for other services it
				// stays null and the picker goes into the current field set.
				final TextInlineFooter inlineFooter = channelField?N4ResourceUIHelper.createSalesChannelChangePriceFooterText(
					m_cdo, getAction(), false):null;
				if (inlineFooter != null) {
					// footer not empty -> create additional inputFieldSet for placing
					// it *below* the availableForSalesField AND the SalesChannelField

					// close previous inputFieldSet
					inputSection.addFieldSet(inputFieldSet);

					// and create a new one for the footer AND the sales channel picker
					final InputFieldSet footerField = new InputFieldSet();
					// The footer and the channel picker share a set, which puts the footer
					// directly under the picker.
					footerField.footer = inlineFooter;
					footerField.addField(N4ResourceUIHelper.createSalesChannelField(r, channelField));

					inputSection.addFieldSet(footerField);

					// create a new inputField for subsequent fields
					inputFieldSet = new InputFieldSet();
				} else {
					// With no footer, the channel picker follows the for-sale switch in the same
					// set.
					inputFieldSet.addField(N4ResourceUIHelper.createSalesChannelField(r, channelField));
				}
			}

			// service locations picker
			if (m_hasMultipleServiceLocations) {
				// The location picker is offered only when more than one service location exists.
				inputFieldSet.addField(N4ResourceUIHelper.createServiceLocationsField(r));
			}

			// sales category
			if (Boolean.TRUE.equals(r.getIsSalesItem())) {
				// A sales category applies only to sales items.
				inputFieldSet.addField(N4ResourceUIHelper.createSalesCategoryField(r));
			}

			// Closes the current field set, which may be the new one started after the channel
			// footer.
			inputSection.addFieldSet(inputFieldSet);

			// Sales items get the discount exclusion switch in a set of its own, with its value
			// aligned right.
			if (Boolean.TRUE.equals(r.getIsSalesItem())) {
			// field to allow user to indicate whether the resource shall be excluded
			// from any discounts
			final BooleanInputField excludedDiscountField = N4ResourceUIHelper.createExcludeFromDiscountsField(r);
			final InputFieldSet discountExcluded = new InputFieldSet();
			discountExcluded.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;
			discountExcluded.addField(excludedDiscountField);
			inputSection.addFieldSet(discountExcluded);
			}

			c.addSection(inputSection);

			// The availability hours and ignore-opening-hours fields appear only when developer
			// options or the matching feature preview flag are on.
			if (N4Config.DEVELOPER_OPTIONS_ENABLED || N4Config.FEATUREPREVIEW_OPR) {
				// Position availability
				TemplateAnchorField availabilityField = new TemplateAnchorField();
				availabilityField.label = I18N.translate(
					"n4.applications.enforePOS.controller" + ".service.availabilityHours" + ".field.label");
				availabilityField.callToAction = I18N.translate(
					"n4.applications.enforePOS.controller" + ".service.availabilityHours" + ".field.cta");
				availabilityField.actionType = AnchorFieldAction.INFO_POPOVER;
				// Opens the time constraints editor on the service's availability hours DataSet,
				// in the POS location usage.
				availabilityField.actionHandler = (AnchorField.N4ActionHandler<DataSet>) availabilityHours -> getAction().getNavigation()
																				 .presentValueEditor(
																					 new N4TimeConstraintsEditorAction(
																						 r.getAvailabilityHours(),
																						 N4TimeConstraintsEditorUsage.POSLocation,
																						 I18N.translate(
																							 "n4.applications" +
																							 ".enforePOS" +
																							 ".controller" +
																							 ".service" +
																							 ".availabilityHours" +
																							 ".editor" + ".title"),
																						 I18N.translate(
																							 "n4.applications" +
																							 ".enforePOS" +
																							 ".controller" +
																							 ".service" +
																							 ".availabilityHours" +
																							 ".editor" + ".intro")));
				// The getter returns a copy of the hours when there are any and null when the set
				// is empty, so empty hours show as no value. The setter accepts only null, which
				// clears the hours in place; any other value is refused with false.
				availabilityField.binding = Bindings.bidiBindComputed(r, c0 -> {
					final DataSet value = (DataSet) c0.get("availabilityHours");
					return value.size() > 0?new DataSet<>(value):null;
				}, (c1, value) -> {
					if (value != null) {
						// no support if value is set externally; should not happen anyway
						return false;
					}
					DataSet currentValue = (DataSet) c1.get("availabilityHours");
					currentValue.clear();
					return true;
				});
				// The same output template is used for every value of the hours.
				availabilityField.templateConfigProvider = (Function<DataSet, TemplateConfig>) av -> new TemplateConfig<>(
					"AvailabilityTimesOutput");
				final AnchorFieldSet availabilitySection = new AnchorFieldSet(Collections.singleton(availabilityField));
				inputSection.addFieldSet(availabilitySection);

				InputFieldSet availabilityIgnoreSet = new InputFieldSet();
				BooleanInputField availabilityIgnoreField = new BooleanInputField();
				availabilityIgnoreField.label = I18N.translate(
					"n4.applications.enforePOS.controller" + ".service.ignoreOpeningHours" + ".label");
				availabilityIgnoreField.displayMode = BooleanValueDisplayMode.SWITCHER;
				// Bound two-way to the service's availabilityIndependentOfLocation property.
				availabilityIgnoreField.binding = Bindings.bidiBind(r, "availabilityIndependentOfLocation");
				availabilityIgnoreSet.addField(availabilityIgnoreField);
				inputSection.addFieldSet(availabilityIgnoreSet);
			}

			// simple quantity input for grace period field
			QuantityInputField gracePeriodQuantityField = new QuantityInputField();
			gracePeriodQuantityField.label = I18N.translate(
				"n4.applications.enforePOS.controller" + ".service.noShowGracePeriod" + ".label");
			// Two-way binding to the service's no-show grace period quantity.
			gracePeriodQuantityField.binding = Bindings.bidiBind(r, "noShowGracePeriod");
			gracePeriodQuantityField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
			// The grace period unit can only be minutes, hours or days.
			gracePeriodQuantityField.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(
				new ArrayBasedFlatInputDataSource(Arrays.asList(
					new InputOption<>(UnitOfTime.MINUTES.getLocalizedString(), UnitOfTime.MINUTES),
					new InputOption<>(UnitOfTime.HOURS.getLocalizedString(), UnitOfTime.HOURS),
					new InputOption<>(UnitOfTime.DAYS.getLocalizedString(), UnitOfTime.DAYS))),
				FlatSelectionInputDisplayMode.LIST));
			// Days by default, and minutes when the sales unit is a time in minutes or hours.
			// Worked cases: a unit in HOURS gives MINUTES; a unit in DAYS, in PIECES or no unit
			// gives DAYS.
			gracePeriodQuantityField.defaultUnit = UnitOfTime.DAYS;
			Quantity unit = r.getUnit();
			if (unit != null && unit.getUnit() instanceof UnitOfTime) {
				UnitOfTime uot = (UnitOfTime) unit.getUnit();
				if (UnitOfTime.MINUTES == uot || UnitOfTime.HOURS == uot) {
					gracePeriodQuantityField.defaultUnit = UnitOfTime.MINUTES;
				}
			}

			InputFieldSet gracePeriodSection = new InputFieldSet();
			gracePeriodSection.addField(gracePeriodQuantityField);
			gracePeriodSection.description = new StructuredText(
				I18N.translate("n4.applications.enforePOS.controller.service.noShowGracePeriod.description"));
			inputSection.addFieldSet(gracePeriodSection);

			// The static canConfirm returns true, so the save button, if present, is enabled
			// whenever the sales tab is built.
			if (m_saveButton != null) {
				m_saveButton.setEnabled(N4ServiceDetailsViewController.canConfirm());
			}

			return c;
		} else if (N4ServiceDetailsViewController.CONTENTTAB_VFD.equals(tab.identifier)) {
			// Variants tab. Any change reported by the features collection UI schedules a persist.
			CollectionContent varietiesContent = new CollectionContent();

			N4FeaturesCollectionUI collectionUI = new N4FeaturesCollectionUI(varietiesContent, m_cdo, true,
				this.getAction());
			collectionUI.setChangeHandler(collection -> this.schedulePersist());
			return varietiesContent;
		} else if (N4ServiceDetailsViewController.CONTENTTAB_OPT.equals(tab.identifier)) {
			CollectionContent optionsContent = new CollectionContent();
			// Options tab. The collection UI calls persist for its own actions, schedules a
			// persist on each model change, and removes option groups that end up empty.
			N4ResourceOptionsCollectionUI optionsUI = new N4ResourceOptionsCollectionUI(m_cdo, optionsContent,
				Service.class, action -> this.persist(), this.getAction());
			optionsContent.delegate = optionsUI.getCollectionContentDelegate();
			CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
			displayModes[0] = optionsUI.getDisplayMode();
			optionsContent.displayModes = displayModes;

			// listen to changes of the options model
			optionsUI.setOnModelChangeHandler(o -> this.schedulePersist());
			optionsUI.setRemoveEmptyGroups(true);

			// Kept in a field; each build of the options tab replaces the earlier instance.
			m_optionsUI = optionsUI;

			return optionsContent;
		} else if (N4ServiceDetailsViewController.CONTENTTAB_SERVICE_PROVIDER.equals(tab.identifier)) {
			// The provider tab works on the providers that setup pushed into the CDO.
			return new N4ServiceProvidersContent(m_cdo, getAction());
		} else if (N4ServiceDetailsViewController.CONTENTTAB_FEAT.equals(tab.identifier)) {
			// The feature tab reads the reservable features that setup recomputed after loading
			// the providers.
			return new N4ServiceReservableFeaturesContent(m_cdo);
		} else if (N4ServiceDetailsViewController.CONTENTTAB_RELATED.equals(tab.identifier)) {
			@SuppressWarnings("unchecked") CollectionContent relatedContent = new CollectionContent();
			// Related resources tab. Each model change schedules a persist.
			N4OptionalResourcesCollectionUI collectionUI = new N4OptionalResourcesCollectionUI(relatedContent,
				(ServiceCDO) m_cdo, this.getAction());
			relatedContent.delegate = collectionUI.getCollectionContentDelegate();

			CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
			displayModes[0] = collectionUI.getDisplayMode();
			relatedContent.displayModes = displayModes;

			// listen to changes of collection content model
			collectionUI.setOnModelChangeHandler(o -> this.schedulePersist());

			return relatedContent;
		} else if (N4ServiceDetailsViewController.CONTENTTAB_MEDIA.equals(tab.identifier)) {
			//@formatter:off
			final ActionBase parentAction = this.getAction();
			// Descriptions tab: edits the service's description, longDescription and tags
			// properties, plus a media section over its identity images that is also given the
			// CDO's immutable service.
			N4DescriptionsContent n4DescriptionsContent = new N4DescriptionsContent(r, "description", "longDescription",
																					"tags",
																					new N4ResourceMediaCollectionSection(
																						r.getIdentityImages(),
																						parentAction,
																						m_cdo.getImmutablePdo(),
																						I18N.translate(
																							"n4.applications.enforePOS" +
																							".service.services.details" +
																							".serviceViewController" +
																							".headerEditor.media" +
																							".title")),
																					parentAction);
			//@formatter:on

			return n4DescriptionsContent;
		}
		// else
		return new DetailContent();
	}

	/**
	 * Sets the duration field to LOCKED when the service has no unit or a unit other than PIECES,
	 * and clears any stored duration in that case. A PIECES unit leaves the field unrestricted.
	 * The field is null until the sales tab has created it, so the lock is applied only when it
	 * exists.
	 */
	private void updateServiceDurationField() {
		Service r = m_cdo.getPdo();
		AccessLimitation durationAccessLimitation;
		// duration is only editable for piece-based units; otherwise the field is locked
		// and the duration is cleared
		if (r.getUnit() == null || r.getUnit()
									.getUnit() != UnitOfQuantity.PIECES) {
			durationAccessLimitation = AccessLimitation.LOCKED;
			if (r.getServiceDuration() != null) {
				r.setServiceDuration(null);
			}
		} else {
			durationAccessLimitation = AccessLimitation.NO;
		}
		if (m_serviceDurationField != null) {
			m_serviceDurationField.setAccessLimitation(durationAccessLimitation);
		}
	}

	/**
	 * If the immutable service is marked out of sync, the pending sync changes are applied before
	 * the view resumes; the returned promise is already resolved.
	 */
	@Override
	public Promise<Void, ?> resume() {
		// perform sync if it is scheduled
		Service pdo = m_cdo.getImmutablePdo();
		if (pdo.isOutOfSync()) {
			pdo.tryApplySyncChanges();
		}
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<ServiceCDO> getTemplateConfigForValue(final Header<ServiceCDO> header, final ServiceCDO value) {
		// Every header value uses the single config created in setup.
		return m_headerTemplateConfig;
	}

	@Override
	public ActionItem[] getContextMenuForValue(final Header<ServiceCDO> header, final ServiceCDO value) {
		// Returning null means the header offers no context menu.
		return null;
	}

	private void onArchiveItem(final Service resource) {
		PopupAlert.createWithTitleAndMessage("TBI", "waits on Issue UI-1353", PopupAlertActions.getActionsConfirm())
				  .present(this.getAction());
	}

	/**
	 * Used as the image handler of the header template config; it opens the identity image editor
	 * for the CDO's resource.
	 */
	private void editIdentityImage() {
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getResourcePDO(), false, getAction().getNavigation());
	}

	/**
	 * Each edit starts a fresh in-memory edit set and works on that set's mutable copy of the
	 * service, so edits reach the CDO only when confirm commits them. Pending changes are
	 * persisted first; only after that succeeds is auto persist turned off and the editor
	 * presented. The editor shows the name in the identity section and the service ID field, plus
	 * the requires-reservation switch for sales items, which is read-only for variants.
	 */
	final void handleHeaderValueEdit(final Header<ServiceCDO> header, final ServiceCDO value) {

		// edit the header values in a separate edit set
		m_headerEditorEditSet = new InMemoryEditSet();
		Service r = m_headerEditorEditSet.getMutableObject(m_cdo.getPdo());

		ComplexValueEditor<Service, Service> headerEditor = new ComplexValueEditor<>();
		headerEditor.delegate = N4ServiceDetailsViewController.this;
		headerEditor.title = I18N.translate(
			"n4.applications.enforePOS.service.services" + "" + ".details.serviceViewController.headerEditor.title");
		headerEditor.setValue(r);

		// identity section with the name field
		final SimpleIdentitySection identitySection = new SimpleIdentitySection();
		identitySection.field = N4ResourceUIHelper.createNameField(r);
		headerEditor.identitySection = identitySection;
		List<InputField> resourceFields = new ArrayList<>();

		// service id field
		TextInputField serviceIdField = new TextInputField();
		serviceIdField.label = I18N.translate(
			"n4.applications.enforePOS.actions.service.createService" + ".identityStep.fields.serviceID.label");
		serviceIdField.binding = Bindings.bidiBind(r, "serviceID");
		resourceFields.add(serviceIdField);
		if (Boolean.TRUE.equals(r.getIsSalesItem())) {
			// requires reservation field
			BooleanInputField requiresReservationField = N4ResourceUIHelper.createRequiresReservationField(r);
			if (ResourceClassType.VARIANT == r.getClassType()) {
				requiresReservationField.accessLimitation = AccessLimitation.READ_ONLY;
			}
			resourceFields.add(requiresReservationField);
		}

		InputField[] resourceFields2 = new InputField[resourceFields.size()];
		resourceFields.toArray(resourceFields2);
		headerEditor.fields = resourceFields2;

		// persist pending changes before presenting the header editor
		this.persist()
			.then(new N4UIControllerPromiseSuccessHandler<>(N4ServiceDetailsViewController.this, (cdo) -> {
				// disable auto persist while the editor is presented
				disableAutoPersist = true;
				// Shown through the action's navigation, with this controller as the editor's
				// delegate.
				getAction().getNavigation()
						   .presentValueEditor(headerEditor);
				return null;
			}), Promise.emptyFailureHandler());

	}

	/**
	 * The header editor can be confirmed only when the edited service has a non-empty name.
	 */
	@Override
	public boolean canConfirm(final ComplexValueEditor<Service, Service> editor) {
		return !StringHelper.isEmpty(editor.getValue()
										   .getName());
	}

	@Override
	public Promise<Service, ?> confirm(final ComplexValueEditor<Service, Service> editor) {
		// Commits the header edits into the CDO, turns auto persist back on and schedules a
		// persist. On success the edit set is dropped and the current service is returned; on
		// failure the edit set's changes are cleared and the error is passed on.
		m_headerEditorEditSet.commitChanges();
		disableAutoPersist = false;
		return this.schedulePersist()
				   .then((consumer) -> {
					   m_headerEditorEditSet = null;
					   return m_cdo.getPdo();
				   }, (thrownExc) -> {
					   m_headerEditorEditSet.clearChanges();
					   return thrownExc;
				   });
	}

	@Override
	public Promise<Void, ?> cancel(final ComplexValueEditor<Service, Service> editor) {
		// Drops the edit set without committing, so the header edits are discarded; auto persist
		// is turned back on.
		m_headerEditorEditSet = null;
		disableAutoPersist = false;
		return Promise.when(null);
	}

	/**
	 * Runs on every model change. The save button is updated on the UI thread. Auto-persist
	 * through the superclass happens only when canConfirm is true and the service has already been
	 * persisted, so a new service waits for its Save button.
	 */
	@Override
	protected void onModelChange() {

		final boolean canConfirm = N4ServiceDetailsViewController.canConfirm();
		if (m_saveButton != null) {
			N4UISyncWithUIThread.syncWithUIThread(this, () -> m_saveButton.setEnabled(canConfirm));
		}
		if (canConfirm) {
			// only auto-persist changes if the resource has been persisted before
			if (ObjectState.TRANSIENT != m_cdo.getPdo()
											  .getObjectState()) {
				super.onModelChange();
			}
		}
	}

	@Override
	protected Promise<ServiceCDO, CDOCommandError> persist() {

		// a new variant is only persisted once the user has triggered the save action

		Service r = m_cdo.getPdo();
		// A new variant is not persisted until Save is pressed; the returned promise already holds
		// the current CDO, and no persist listeners are informed.
		if (ObjectState.TRANSIENT == r.getObjectState() && ResourceClassType.VARIANT == r.getClassType()
			&& !m_triggeredSaveAction) {
			// don't persist resource and no persist listeners have to be informed either
			return Promise.when(m_cdo);
		}
		return super.persist();
	}

	/**
	 * Calls the cancel handler at most once and then always pops this view from the UI stack.
	 */
	private void cancelAction() {
		if (m_cancelHandler != null) {
			m_cancelHandler.accept(null);
			m_cancelHandler = null;
		}

		// get rid of the editor on the view stack
		getUIStack().pop();
	}

	/**
	 * Collects the new services: the CDO's root if it is still transient, then the service itself
	 * if transient, in that order. The handler gets this list before persisting and again after a
	 * successful persist. Example: a new variant under a new root gives [root, variant], and the
	 * handler sees it twice. Setting m_triggeredSaveAction makes persist proceed even for a new
	 * variant with no changes. On success the footer toolbar and save button are removed and the
	 * flag is reset.
	 */
	private void saveAction() {
		// collect the new resources (a new root next to the resource itself) and hand them to the
		// create resource handler before and after persisting
		Service r = m_cdo.getPdo();
		//@formatter:off
		final List<Service> resourcesWithNotificationPendingList = m_createResourceHandler == null?
				null:new ArrayList<>(2);		//@formatter:on
		// Without a handler the list stays null and no one is notified.
		if (m_createResourceHandler != null) {
			Service parent = m_cdo.getRoot();
			// Only a root that has not been persisted yet counts as a new resource.
			if (parent != null && ObjectState.TRANSIENT == parent.getObjectState()) {
				resourcesWithNotificationPendingList.add(parent);
			}
			if (ObjectState.TRANSIENT == r.getObjectState()) {
				resourcesWithNotificationPendingList.add(r);
			}
			if (!resourcesWithNotificationPendingList.isEmpty()) {
				m_createResourceHandler.accept(resourcesWithNotificationPendingList);
			}
		}

		// persist the resource even if no changes are pending
		m_triggeredSaveAction = true;
		this.persist()
			.then(new N4UIControllerPromiseSuccessHandler<>(N4ServiceDetailsViewController.this, (cdo) -> {
				// end of editing session
				this.getFooterArea()
					.removeAllToolbars();
				m_saveButton = null;
				m_triggeredSaveAction = false;

				if (m_createResourceHandler != null && !resourcesWithNotificationPendingList.isEmpty()) {
					m_createResourceHandler.accept(resourcesWithNotificationPendingList);
				}

				return null;
			}), Promise.emptyFailureHandler());
	}

	/**
	 * Returns true, so the save button stays enabled and onModelChange's auto-persist depends only
	 * on the object state.
	 */
	private static boolean canConfirm() {
		return true;
	}

	/**
	 * Returns true, so setup always adds the header's edit action; a subclass can override it to
	 * hide that action.
	 */
	protected boolean canEditHeaderValue(final Header<ServiceCDO> header, final ServiceCDO value) {
		return true;
	}

}
