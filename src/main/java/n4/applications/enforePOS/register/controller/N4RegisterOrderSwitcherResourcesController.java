/*
 * Shows, for a point-of-sale register, the equipment and staff that provide services at the
 * device's service location, with one tab per service and an optional equipment tab. setup()
 * fetches the location's services, builds the tabs when there are enough of them, and restores the
 * tab saved by dispose() in local storage. getContent() rebuilds the header search toolbar and
 * returns either the equipment or the service collection, rebuilding its query scope. Search terms
 * are kept per tab position in an array, and the search box feeds them to the current scope
 * through a consumer that each scope update replaces. As collection delegate, the controller
 * builds reservation cards and a "new order" context menu for each resource.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.reservations.ReservationTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Acts as the delegate for both of its collections, so card templates, context menus and
 * activation are shared by the equipment and service views.
 */
public class N4RegisterOrderSwitcherResourcesController extends N4RegisterOrderSwitcherResourcesBaseController
		implements CollectionContentDelegate<PersistableDataObject> {

	private static final long serialVersionUID = 5441763637471655060L;

	/**
	 * Tab identifier for the equipment tab; service tabs use the service name instead, and this
	 * value also keys that tab's slot in m_generalLookupFilters.
	 */
	private static final String CONTENTTAB_EQUIPMENT = "equipment_815644502110673552";

	/**
	 * The collection most recently returned by getContent; refreshItems() forwards to it.
	 */
	private CollectionContent<PersistableDataObject> m_content;

	/**
	 * Re-applies a search term to the scope of the collection now shown; replaced by
	 * updateCollection and updateEquipmentContent, and called by the search box listener.
	 */
	private Consumer<String> m_scopeChangeConsumer;

	/**
	 * Search box of the latest header toolbar, which getContent rebuilds each time, so this
	 * reference changes with it.
	 */
	private SearchComponent m_searchComponent;

	private CollectionContent<PersistableDataObject> m_equipmentContent;

	private CollectionContent<PersistableDataObject> m_serviceContent;

	/**
	 * Services at the device location in fetched order (sorted by name), with null entries
	 * skipped; filled by setup.
	 */
	private DataList<Service> m_services;

	/**
	 * One saved search term per tab, indexed by tab position; it has a single slot when no content
	 * switcher exists, and null or empty means no filter.
	 */
	private String[] m_generalLookupFilters;

	/**
	 * Local storage key under which dispose saves and setup reads the selected tab identifier.
	 */
	private static final String SETTINGS_KEY = N4RegisterOrderSwitcherResourcesController.class.getName();

	/**
	 * Sets the title only; outside mobile mode it includes the cached shift template's name when
	 * one exists.
	 */
	public N4RegisterOrderSwitcherResourcesController(N4ApplicationData data, N4RegisterData rdata,
			boolean hasEquipments, boolean enableVariantsFiltering, Supplier<Promise<?, ?>> setupHandler,
			Runnable askCloseHandler, Function<N4LoadOrderSettings, Promise<?, ?>> loadOrderHandler,
			Function<N4CreateOrderSettings, Promise<?, ?>> newOrderHandler) {
		super(data, rdata, hasEquipments, enableVariantsFiltering, setupHandler, askCloseHandler, loadOrderHandler,
				newOrderHandler);

		if (N4GlobalConfig.USE_MOBILE_MODE) {
			setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.resources.title"));
		} else {
			ShiftTemplate shiftTemplate = m_data.cachedData.getShiftTemplate();
			if (shiftTemplate != null) {
				setTitle(I18N.translateWithParams("n4.applications.enforePOS.register.activeSales.resources.titleWithShift",
						I18N.asParameterMap("shiftName", shiftTemplate.getName())));
			} else {
				setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.resources.title"));
			}
		}
	}

	/**
	 * The base class's order fetch data is refreshed for the new service; the collection itself is
	 * only rebuilt by updateCollection.
	 */
	private void switchToService(Service service) {
		m_currentService = service;
		updateOrderFetchData();
	}

	@Override
	protected void refreshItems() {
		m_content.refreshItems();
	}

	/**
	 * Rebuilds the service tab's query for m_currentService: equipment providers are queried as
	 * time-based resources, all others as human resources, each limited to available resources at
	 * the device location that provide the service. With no current service the collection is
	 * emptied.
	 */
	private void updateCollection() {
		if (m_currentService == null) {
			m_serviceContent.setCollection(Collections.emptyList());
		} else {
			// With no content switcher the index is always 0, matching the one-slot array built in
			// setup.
			String generalLookupFilter = m_generalLookupFilters[getGeneralLookupFilterIndex(m_currentService.getName())];

			Scope scope;

			boolean isSpecAvailable = m_currentService.getServiceProviderType() == ServiceProviderType.EQUIPMENT;

			if (isSpecAvailable) {
				TimeBasedResourceAllTimeBasedResourcesScope s = new TimeBasedResourceAllTimeBasedResourcesScope();
				s.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
				s.conditionsServiceLocation = Collections.singletonList(m_deviceServiceLocation.getDOReference(true));
				s.conditionsProvidedService = Collections.singletonList(m_currentService.getDOReference(true));
				scope = s;

				// Captures this scope object, so later search terms change the same scope and
				// reassign it to the collection.
				m_scopeChangeConsumer = searchTerm -> {
					if (!StringHelper.isEmpty(searchTerm)) {
						s.setGeneralLookupFilter(searchTerm);
					} else {
						s.setGeneralLookupFilter();
					}
					m_serviceContent.setCollection((Scope) s);
				};

				// Restores the term saved for this tab; an empty term clears the scope's lookup
				// filter.
				if (!StringHelper.isEmpty(generalLookupFilter)) {
					s.setGeneralLookupFilter(generalLookupFilter);
				} else {
					s.setGeneralLookupFilter();
				}
			} else {
				HumanResourceAllHumanResourcesScope s = new HumanResourceAllHumanResourcesScope();
				s.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
				s.conditionsServiceLocation = Collections.singletonList(m_deviceServiceLocation.getDOReference(true));
				s.conditionsProvidedService = Collections.singletonList(m_currentService.getDOReference(true));
				scope = s;

				m_scopeChangeConsumer = searchTerm -> {
					if (!StringHelper.isEmpty(searchTerm)) {
						s.setGeneralLookupFilter(searchTerm);
					} else {
						s.setGeneralLookupFilter();
					}
					m_serviceContent.setCollection((Scope) s);
				};

				if (!StringHelper.isEmpty(generalLookupFilter)) {
					s.setGeneralLookupFilter(generalLookupFilter);
				} else {
					s.setGeneralLookupFilter();
				}
			}
			scope.addSort("name");

			// Puts the restored term into the search box so the box shows the filter in use.
			m_searchComponent.setSearchTerm(generalLookupFilter);
			m_serviceContent.setCollection(scope);
		}
	}

	/**
	 * Unlike service tabs, equipment lists every non-disabled time-based resource at the location,
	 * whatever its availability or service.
	 */
	private void updateEquipmentContent() {
		TimeBasedResourceAllTimeBasedResourcesScope s = new TimeBasedResourceAllTimeBasedResourcesScope();
		s.conditionsIsDisabled = Boolean.FALSE;
		s.conditionsServiceLocation = Collections.singletonList(m_deviceServiceLocation.getDOReference(true));
		s.addSort("name");

		m_scopeChangeConsumer = searchTerm -> {
			if (!StringHelper.isEmpty(searchTerm)) {
				s.setGeneralLookupFilter(searchTerm);
			} else {
				s.setGeneralLookupFilter();
			}
			m_equipmentContent.setCollection((Scope) s);
		};

		// Reads the equipment tab's saved term by its position; without a switcher this is slot 0.
		String generalLookupFilter = m_generalLookupFilters[getGeneralLookupFilterIndex(CONTENTTAB_EQUIPMENT)];

		if (!StringHelper.isEmpty(generalLookupFilter)) {
			s.setGeneralLookupFilter(generalLookupFilter);
		} else {
			s.setGeneralLookupFilter();
		}

		m_searchComponent.setSearchTerm(generalLookupFilter);

		updateOrderFetchData();

		m_equipmentContent.setCollection((Scope) s);
	}

	/**
	 * Linear search over the switcher's tabs; e.g. with tabs [A, B, equipment], "equipment_…"
	 * gives 2. Returns 0 when there is no switcher or no tab matches, so an unknown name shares
	 * the first tab's slot.
	 */
	private int getGeneralLookupFilterIndex(String serviceName) {
		int index = 0;
		if (contentSwitcher != null) {
			for (ContentSwitcherTab currentTab : contentSwitcher.getCurrentTabs()) {
				if (currentTab.identifier.equals(serviceName)) {
					return index;
				}
				index++;
			}
		}
		return 0;
	}

	/**
	 * The label and tabIdentifier are taken from the tab current at build time, which is why
	 * getContent rebuilds this toolbar on every call.
	 */
	private Toolbar createHeaderToolbar() {
		String currentServiceName = null;
		if (contentSwitcher != null) {
			currentServiceName = contentSwitcher.getCurrentTab().identifier;
		}

		String callToAction;
		if (currentServiceName == null || CONTENTTAB_EQUIPMENT.equals(currentServiceName)) {
			callToAction = I18N.translate("n4.applications.enforePOS.register.activeSales.resources.filter.equipment.label");
		} else {
			callToAction = I18N.translateWithParams("n4.applications.enforePOS.register.activeSales.resources.filter.services.label", I18N.asParameterMap("name", currentServiceName));
		}
		final String tabIdentifier = currentServiceName;
		SearchComponent search = new SearchComponent();
		search.onSearchTermChanged.add((s, searchTerm, uIEventCause) -> {
			// Only changes caused by the user are stored and applied; changes from any other cause
			// return here.
			if (UIEventCause.USER_INTERACTION != uIEventCause) {
				return;
			}

			// Stores the term in the slot of the tab the toolbar was built for, or slot 0 without
			// a switcher, then applies it to the current scope.
			m_generalLookupFilters[tabIdentifier != null ? getGeneralLookupFilterIndex(tabIdentifier) : 0] = searchTerm;
			m_scopeChangeConsumer.accept(searchTerm);
		});
		search.callToAction = callToAction;

		m_searchComponent = search;

		ToolbarComponentGroup searchBoxGroup = new ToolbarComponentGroup(search);

		return new Toolbar(new AbstractToolbarElement[] { searchBoxGroup });
	}

	/**
	 * The equipment tab needs nothing here, since getContent refreshes equipment. For a service
	 * tab the first service whose name matches becomes current and its collection is rebuilt; an
	 * unknown identifier changes nothing.
	 */
	private void switchToTab(ContentSwitcherTab tab) {
		if (CONTENTTAB_EQUIPMENT.equals(tab.identifier)) {
			/* Do nothing */
		} else {
			for (int i = 0, MAX = m_services.size(); i < MAX; i++) {
				Service service = m_services.get(i);
				if (service.getName().equals(tab.identifier)) {
					switchToService(service);
					updateCollection();
					break;
				}
			}
		}
	}

	/**
	 * Returns the equipment collection or the service collection, building each once on first use.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
		HeaderArea headerArea = getHeaderArea();
		headerArea.removeAllToolbars();
		Toolbar headerToolbar = createHeaderToolbar();
		headerArea.addToolbar(headerToolbar);

		// Equipment is shown for the equipment tab, or when there is no tab, no current service
		// and equipment exists. Each content object is built once and reused; the equipment scope,
		// its search consumer and its saved search term are renewed each time it is shown.
		if ((tab == null && m_currentService == null && m_hasEquipments)
				|| (tab != null && CONTENTTAB_EQUIPMENT.equals(tab.identifier))) {
			// Card setup is shared with the service collection: 4:3 cards, small in mobile mode
			// and medium otherwise, with a status level per item.
			if (m_equipmentContent == null) {
				m_equipmentContent = new CollectionContent<PersistableDataObject>();
				m_equipmentContent.delegate = this;
				m_equipmentContent.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);

				CollectionDisplayModeCards<PersistableDataObject> cards = new CollectionDisplayModeCards<>();
				cards.aspectRatio = AspectRatio.RATIO_4_3;
				if (N4GlobalConfig.USE_MOBILE_MODE) {
					cards.itemSize = ItemSize5.S;
				} else {
					cards.itemSize = ItemSize5.M;
				}

				cards.statusLevelProvider = x -> getStatusLevel(x);

				m_equipmentContent.displayModes = new CollectionDisplayMode[] { cards };
			}
			// Runs on every display so the scope, search consumer and saved term match the
			// equipment tab.
			updateEquipmentContent();
			m_content = m_equipmentContent;
		} else {
			if (m_serviceContent == null) {
				m_serviceContent = new CollectionContent<PersistableDataObject>();
				m_serviceContent.delegate = this;

				CollectionDisplayModeCards<PersistableDataObject> cards = new CollectionDisplayModeCards<>();
				cards.aspectRatio = AspectRatio.RATIO_4_3;
				if (N4GlobalConfig.USE_MOBILE_MODE) {
					cards.itemSize = ItemSize5.S;
				} else {
					cards.itemSize = ItemSize5.M;
				}

				cards.statusLevelProvider = (x) -> getStatusLevel(x);

				m_serviceContent.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
				m_serviceContent.displayModes = new CollectionDisplayMode[] { cards };

				// First display of the service collection: it is filled either from the given tab
				// or from the current service, which may be null and then yields an empty list.
				if (tab != null) {
					switchToTab(tab);
				} else {
					switchToService(m_currentService);
					updateCollection();
				}
			} else {
				// Later displays clear the collection; it is filled again only when
				// updateCollection runs, as switchToTab does.
				m_serviceContent.setCollection(Collections.emptyList());
			}
			m_content = m_serviceContent;
		}

		return m_content;
	}

	@Override
	public Promise<Void, ?> setup() {

		// Read before the fetch so the lambda below can match it against tab identifiers.
		String currentTabIdentifier = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY,
				null);

		m_deviceServiceLocation = m_data.cachedData.getServiceLocation();

		// Only services at the device location that are enabled, not sales items and not variants,
		// sorted by name.
		ServiceAllServicesScope serviceScope = new ServiceAllServicesScope();
		serviceScope.conditionsServiceLocation = Collections.singletonList(m_deviceServiceLocation.getDOReference(true));
		serviceScope.setExcludeVariantsFilter(Boolean.TRUE);
		serviceScope.conditionsIsDisabled = Boolean.FALSE;
		serviceScope.conditionsIsSalesItem = Boolean.FALSE;
		serviceScope.addSort("name");

		DataSource<Service> serviceDS = serviceScope.createDataSource();

		return serviceDS.fetchAll().then((listOfServices) -> {

			m_services = new DataList<Service>();

			for (long i = 0, MAX = listOfServices.getNumberOfItems(); i < MAX; i++) {
				Service s = listOfServices.get(i);
				if (s != null) {
					m_services.push(s);
				}
			}
			// A switcher is built only when it would have at least two tabs: one service plus
			// equipment, or two services without equipment. E.g. one service and no equipment
			// takes the else branch with a single filter slot.
			if (m_services.size() > (m_hasEquipments ? 0 : 1)) {
				m_currentService = m_services.get(0);
				// One-element array so the stream lambda can record the restored tab; with
				// duplicate names the last match wins.
				ContentSwitcherTab[] currentTabArray = new ContentSwitcherTab[1];

				List<ContentSwitcherTab> tabs = m_services.stream().map(x -> {
					ContentSwitcherTab contentSwitcherTab = new ContentSwitcherTab(x.getName(), null, null, x.getName());
					if (currentTabIdentifier != null && currentTabIdentifier.equals(contentSwitcherTab.identifier)) {
						currentTabArray[0] = contentSwitcherTab;
						m_currentService = x;
					}
					return contentSwitcherTab;
				}).collect(Collectors.toList());
				// Equipment is appended last, which the restore step below relies on when it takes
				// the final tab.
				if (m_hasEquipments) {
					tabs.add(new ContentSwitcherTab(CONTENTTAB_EQUIPMENT, null, null,
							I18N.translate("n4.applications.enforePOS.register.activeSales.resources.contentTab.equipment.label")));
				}
				ContentSwitcher switcher = new ContentSwitcher(tabs.toArray(new ContentSwitcherTab[tabs.size()]));
				switcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
				switcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;

				// Tab switches by the user go through switchToTab, which rebuilds the service
				// query.
				switcher.onSwitchedToTab.add((source, tab, cause) -> switchToTab(tab));
				if (currentTabArray[0] != null) {
					switcher.switchToTab(currentTabArray[0]);
				} else {
					if (m_hasEquipments) {
						if (CONTENTTAB_EQUIPMENT.equals(currentTabIdentifier)) {
							switcher.switchToTab(tabs.get(tabs.size() - 1));
							// Clearing the current service means no service query is built for the
							// restored equipment tab.
							m_currentService = null;
						}
					}
				}

				this.contentSwitcher = switcher;
				// Sized to the tab count so every position returned by getGeneralLookupFilterIndex
				// has a slot.
				m_generalLookupFilters = new String[tabs.size()];
			} else {
				/* Optimization - do not create a content switcher if only one tab available */
				if (m_services.size() > 0) {
					m_currentService = m_services.get(0);
				}
				m_generalLookupFilters = new String[1];
			}

			// The base setup runs only after the current service and tabs are settled; the
			// optional setup handler runs after it succeeds.
			if (m_currentService != null) {
				switchToService(m_currentService);
			}
			return super.setup();
		}, Promise.<Void> emptyFailureHandler())

				.then(new N4UIControllerPromiseSuccessHandler<>(this, (x) -> {
					if (m_setupHandler != null) {
						return m_setupHandler.get();
					}
					return null;
				}), Promise.<Void> emptyFailureHandler());
	}

	/**
	 * Saves the selected tab so the next setup can restore it; nothing is saved without a
	 * switcher.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		if (contentSwitcher != null) {
			ContentSwitcherTab selectedTab = contentSwitcher.getCurrentTab();
			N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, selectedTab.identifier);
		}

		return super.dispose();
	}

	/**
	 * Builds a reservation card per item. Time-based resources get their title or name and a
	 * capacity taken from any feature with a non-null quantity (as a whole number) or numeric
	 * value; human resources get their title or name and the first identity image. Every card's
	 * duration comes from getOrderStatus for the item's reference, which is null for other item
	 * types.
	 */
	@Override
	public TemplateConfig<PersistableDataObject> getTemplateConfigForItem(
			CollectionContent<PersistableDataObject> content, PersistableDataObject item, CollectionTemplateUseCase ctuc) {

		TemplateConfig<PersistableDataObject> tc = new TemplateConfig<>();
		ReservationTemplateValue rtv = new ReservationTemplateValue();
		tc.templateValue = rtv;
		PDORef timeBasedResourceRef = null;
		if (item instanceof TimeBasedResource) {
			TimeBasedResource tor = (TimeBasedResource) item;
			timeBasedResourceRef = tor.getDOReference(false);

			tc.templateID = "n4.ui.templates.reservations.ReservationTemplateValue.reservationCard";
			rtv.setServiceProviderShortname(
					StringHelper.isEmpty(tor.getTitle()) ? tor.getName() : tor.getTitle());
			String capacity = tor.getFeatures().stream().filter(x -> {
				AbstractFeatureValue fv = x.getFeatureValue();
				return (fv instanceof QuantityFeatureValue && ((QuantityFeatureValue) fv).getValue() != null)
						||

						(fv instanceof NumericFeatureValue && ((NumericFeatureValue) fv).getValue() != null);
			}).map(y -> {
				AbstractFeatureValue fv = y.getFeatureValue();
				if (fv instanceof QuantityFeatureValue) {
					return Long.toString(((QuantityFeatureValue) fv).getValue().getValue().toLong());
				} else {
					return (((NumericFeatureValue) fv).getValue().toString());
				}
			}).findAny().orElse(null);
			rtv.setCapacity(capacity);
		} else if (item instanceof HumanResource) {
			HumanResource hr = (HumanResource) item;
			timeBasedResourceRef = hr.getDOReference(false);

			tc.templateID = "n4.ui.templates.reservations.ReservationTemplateValue.reservationCardPeople";
			rtv.setStaffName(StringHelper.isEmpty(hr.getTitle()) ? hr.getName() : hr.getTitle());
			if (hr.getIdentityImages().size() > 0) {
				rtv.setStaffIdentityImage(N4CoreHelper.toIdentityImageRefHACK(hr.getIdentityImages().get(0)));
			}
		}

		rtv.setServiceDuration(getOrderStatus(timeBasedResourceRef, false));

		return tc;
	}

	/**
	 * Offers a single "add" action that creates an order for the resource. It returns no menu when
	 * getReferencedOrders gives null for the item's reference (which is null for items that are
	 * not time-based resources) or when no new-order handler was given.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<PersistableDataObject> content, PersistableDataObject item) {
		DORef timeBasedResourceRef = null;
		if (item instanceof AbstractTimeBasedResource) {
			timeBasedResourceRef = ((AbstractTimeBasedResource) item).getDOReference(false);
		}

		if (getReferencedOrders(timeBasedResourceRef) == null) {
			return null;
		} else {
			if (m_newOrderHandler == null) {
				return null;
			}
			ActionItem addNewReservation = new ActionItem();
			addNewReservation.icon = "add";
			addNewReservation.title = I18N.translate("n4.applications.enforePOS.register.activeSales.resourcesController.selectionEditor.noneOption.label");
			final DORef ref = timeBasedResourceRef;

			addNewReservation.onTriggered.add(x -> {
				doNewItemActivation(new N4CreateOrderSettings((PDORef) ref));
			});

			return new ActionItem[] { addNewReservation };
		}
	}

	/**
	 * Forwards to the base class handler with the item alone.
	 */
	@Override
	public void handleItemActivation(CollectionContent<PersistableDataObject> content, PersistableDataObject item) {
		handleItemActivation(item);
	}

	/**
	 * Every item in both collections can be activated.
	 */
	@Override
	public boolean canActivateItem(CollectionContent<PersistableDataObject> content, PersistableDataObject item) {
		return true;
	}

	/**
	 * Adding items is not handled by this delegate; no promise is returned.
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<PersistableDataObject> content,
			PersistableDataObject item) {
		return null;
	}

}
