package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import n4.applications.enforePOS.register.controller.lineitem.N4LineItemNotesPopup;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewControllerCDO;
import n4.applications.enforePOS.service.controller.reservation.common.N4ServiceReservationUIHelper;

public class N4ReservationsCollectionViewController extends ContentViewController implements CollectionContentDelegate<LineItem>{
	private static final long serialVersionUID = -1851524602473395942L;

	private final static String LOG_TAG = N4ReservationsCollectionViewController.class.getSimpleName();
	private final static String SETTINGS_KEY = N4ReservationsCollectionViewController.class.getName();

	private final static int FILTER_ALL = 0;
	private final static int FILTER_UNASSIGNED = 1;
	private final static int FILTER_CHECKEDIN = 2;
	private final static int FILTER_WAITLIST = 3;

	private ServiceLocation m_serviceLocation;
	private CollectionContent<LineItem> m_content;
	private TemplateConfig<LineItem> m_templateConfig;
	private String m_nameFilter;
	private int m_currentFilter;
	private boolean m_scopeSortingValue;
	private int m_updateStatusSeqNo;
	private PDORef<? extends ContactBase> m_defaultContactRef;
	private Boolean m_billReservation;

	
	public N4ReservationsCollectionViewController(ServiceLocation serviceLocation){
		super();
		m_serviceLocation = serviceLocation;
		
		m_templateConfig = new TemplateConfig<LineItem>("ActiveReservationLineItem");

		ContentSwitcherTab tabAll = new ContentSwitcherTab("all", "reservationsall", null, I18N.translate("n4.applications.enforePOS.service.collectionview.confirm.contentswitcher.all.label"));
		ContentSwitcherTab tabUnassigned = new ContentSwitcherTab("unassigned", "reservationsunassigned", null, I18N.translate("n4.applications.enforePOS.service.collectionview.confirm.contentswitcher.unassigned.label"));
		ContentSwitcherTab tabCheckedIn = new ContentSwitcherTab("checkedin", "reservationscheckedin", null, I18N.translate("n4.applications.enforePOS.service.collectionview.confirm.contentswitcher.checkedin.label"));
		ContentSwitcherTab tabWaitlist = new ContentSwitcherTab("waitlist", "reservationsawaitingresponse", null, I18N.translate("n4.applications.enforePOS.service.collectionview.confirm.contentswitcher.waitlist.label"));
		
		contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[]{tabAll, tabUnassigned, tabCheckedIn, tabWaitlist}, tabAll);
		m_currentFilter = FILTER_ALL;
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.ICON_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
	}
	

	private Object getScope() {
		scheduleUpdateStatus();

		if (m_serviceLocation == null) {
			return Collections.emptyList();
		}
		
		LineItemAllLineItemsScope lineItemsScope = new LineItemAllLineItemsScope();
		
		// The reservation list is showing current only
		DateTime minDatePlus24h = new DateTime(null, new Time(0, 0, 0)).addDuration(new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(1)));
		
		lineItemsScope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		lineItemsScope.conditionsOverlapDateRange = new ObjectScopeRange<>(null, minDatePlus24h);
		lineItemsScope.conditionsIsRoot = Boolean.TRUE;
		lineItemsScope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
		lineItemsScope.conditionsServiceLocation = Collections.singletonList(m_serviceLocation.getDOReference(false));
		lineItemsScope.addSort(m_scopeSortingValue ? "fulfillmentStatus.type" : "duration.start");
		lineItemsScope.setAnticipatePDOs(true);
		if(StringHelper.isEmpty(m_nameFilter)){
			lineItemsScope.clearEntityNameFilter();
		}else{
			lineItemsScope.setEntityNameFilter(m_nameFilter);
		}
		
		switch (m_currentFilter) {
		case FILTER_UNASSIGNED:
			lineItemsScope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING,JobStatusType.ACTIVE, JobStatusType.SCHEDULED);
			lineItemsScope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS));
			lineItemsScope.conditionsHasDependingLineItems = Boolean.FALSE;
			break;
		case FILTER_CHECKEDIN:
			lineItemsScope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING,JobStatusType.ACTIVE, JobStatusType.SCHEDULED);
			lineItemsScope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED));
			break;
		case FILTER_WAITLIST:
			lineItemsScope.conditionsJobStatusType = Collections.singletonList(JobStatusType.ON_HOLD);
			lineItemsScope.setFulfillmentStatusFilter(Collections.singletonList(FulfillmentStatusType.ACKNOWLEDGED));
			break;
		case FILTER_ALL:
		default:
			lineItemsScope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING,JobStatusType.ACTIVE, JobStatusType.SCHEDULED);
			lineItemsScope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.RECEIVED));
			break;
		}
		
		return lineItemsScope;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {

		if("unassigned".equals(tab.identifier)){
			m_currentFilter = FILTER_UNASSIGNED;
		}else if("checkedin".equals(tab.identifier)){
			m_currentFilter = FILTER_CHECKEDIN;
		}else if("waitlist".equals(tab.identifier)){
			m_currentFilter = FILTER_WAITLIST;
		}else{
			m_currentFilter = FILTER_ALL;
		}

		m_content = new CollectionContent<>();
		m_content.delegate = this;
		m_content.setCollection(getScope());
		m_content.setEnableScopeChangeNotifications(true);
		CollectionDisplayModeList<LineItem> displayMode = new CollectionDisplayModeList<>();
		displayMode.statusIndicatorConfig = new StatusIndicatorConfig<>();
		displayMode.statusIndicatorConfig.alignment = LeftRightAlignment.LEFT;
		displayMode.statusIndicatorConfig.statusLevelProvider = (item)->(item != null && GlobalCategoryCache.hasVIPCategory(item.getEntityCategories())) ? StatusLevel.BLUE : StatusLevel.NONE;
		displayMode.statusLevelProvider = (item)->getStatusLevel(item);
		m_content.displayModes = new CollectionDisplayMode[]{displayMode};
		
		return m_content;
	}
	
	private void checkout(LineItem li){
		asyncUI.execute(() -> {
			PDORef<?> ref = li.getBelongsTo();
			
			if(ref != null && ref instanceof OrderDORef){
				return li.getResource().getOrFetchObject().then((service)->{
					return N4SeatingChartViewControllerCDO.endReservation(li, new DataList<PDORef<LineItem>>(li.getDOReference(false)), (Service) service, m_billReservation, null, getAction());
				}, Promise.emptyFailureHandler());
			}
			return Promise.failure("Invalid reservation");
		}, null);
	}

	private static StatusLevel getStatusLevel(LineItem lineItem){
		FulfillmentStatusType fulfillmentType = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
		JobStatusType jobType = StatusHelper.toStatusType(lineItem.getStatus());
		
		if(FulfillmentStatusType.IN_PROCESS == fulfillmentType && JobStatusType.ACTIVE == jobType){
			return StatusLevel.ORANGE;
		}else if(JobStatusType.ON_HOLD != jobType && FulfillmentStatusType.SHIPPED == fulfillmentType ){
			DateTime endDateTime = lineItem.getDuration().getEnd();
			DateTime nowDateTime = new DateTime();
			if(nowDateTime.compareTo(endDateTime) > 0){
				return StatusLevel.ORANGE;
			}
		}
		return StatusLevel.NONE;
	}

	private void restoreFilterSettings(){
		String stringValue = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
		if(stringValue == null || stringValue.length() == 0){
			return;
		}
		String[] values = StringHelper.split(stringValue, '\u0001');
		if(values != null && 1 < values.length && StringHelper.equals("1", values[0])){
			if(!StringHelper.isEmpty(values[1])){
				for(ContentSwitcherTab tab : contentSwitcher.getCurrentTabs()){
					if(StringHelper.equals(tab.identifier, values[1])){
						contentSwitcher.switchToTab(tab);
						break;
					}
				}
			}
			if(2 < values.length && !StringHelper.isEmpty(values[2])){
				m_scopeSortingValue ="1".equals(values[2]);
			}
			if(3 < values.length && !StringHelper.isEmpty(values[3])){
				m_nameFilter = (values[3]);
			}
		}
	}
	
	private void saveFilterSetings(){
		StringBuilder sb = new StringBuilder(120);
		if(contentSwitcher != null){
			sb.append("1");
			sb.append('\u0001');
			sb.append(contentSwitcher.getCurrentTab().identifier);
			sb.append('\u0001');
			sb.append(m_scopeSortingValue ? '1' : '0');
			sb.append('\u0001');
			if(m_nameFilter != null){
				sb.append(m_nameFilter);
			}
		}
		N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, sb.toString());
		
	}
	
	private void createToolbar(){
		String searchCTA = I18N.translate("n4.applications.enforePOS.service.collectionview.confirm.toolbar.search.cta");
		
		SearchComponent searchComponent = new SearchComponent();
		searchComponent.onSearchTermConfirmed.add((component, newValue, userInteration)->{
			if(UIEventCause.USER_INTERACTION == userInteration){
				m_nameFilter = newValue;
				m_content.setCollection(getScope());
			}
		});
		searchComponent.onSearchTermChanged.add((component, newValue, userInteration)->{
			if(UIEventCause.USER_INTERACTION == userInteration && StringHelper.isEmpty(newValue)){
				m_nameFilter = newValue;
				m_content.setCollection(getScope());
			}
		});
		if(m_nameFilter != null){
			searchComponent.setSearchTerm(m_nameFilter);
		}
		searchComponent.callToAction = searchCTA;
		
		SelectionOption<Boolean>[] options = new SelectionOption[2];
		options[0] = new SelectionOption();
		options[0].icon = "clock";
		options[0].value = Boolean.FALSE;
		options[1] = new SelectionOption<Boolean>();
		options[1].icon = "list";
		options[1].value = Boolean.TRUE;
		SingleSelectionComponent<Boolean> displayModeSelection = new SingleSelectionComponent<Boolean>();
		displayModeSelection.displayMode = SelectionComponentDisplayMode.ICON;
		displayModeSelection.options = options;
		displayModeSelection.binding = Bindings.bidiBindComputed(this, (context)->m_scopeSortingValue, (context, value)->{
			m_scopeSortingValue = Boolean.TRUE.equals(value);
			m_content.setCollection(getScope());
			return true;
		});
		
		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(new AbstractToolbarComponent[]{searchComponent, displayModeSelection})});
		
		getHeaderArea().addToolbar(toolbar);
	}
	
	
	private void scheduleUpdateStatus(){
		final int seqNo = ++m_updateStatusSeqNo;
		N4UISyncWithUIThread.syncDelayedWithUIThread(	this, 
														60000L, 
														()->{
															if(m_updateStatusSeqNo == seqNo){
																m_content.refreshItems();
																scheduleUpdateStatus();
															}
														});
	}
	
	@Override
	public Promise<Void, ?> setup() {
		return Promise.all(Arrays.asList(UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor(), JobsHelper.getOrFetchOrderSingleton(5))).then((r)->{
			m_defaultContactRef = (PDORef<? extends ContactBase>)r.get(0);
			OrderSingleton orderSingleton = (OrderSingleton)r.get(1);
			m_billReservation = orderSingleton.getReservationConfiguration() != null ? orderSingleton.getReservationConfiguration().getBillReservations() : null;

			restoreFilterSettings();
			createToolbar();
			scheduleUpdateStatus();
			return null;
			
		}, Promise.emptyAllAnyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		m_updateStatusSeqNo++;
		saveFilterSetings();
		m_content.setEnableScopeChangeNotifications(false);
		m_content = null;
		return Promise.when(null);
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<LineItem> content) {
		return true;
	}

	@Override
	public String getGroupLabel(CollectionContent<LineItem> content, Object value) {
		return (String) value;
	}

	@Override
	public Object getImagesForCompoundItem(CollectionContent<LineItem> content, LineItem item) {
		return null;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<LineItem> content, LineItem item) {
		if(m_scopeSortingValue){
			FulfillmentStatusType fulfillmentType = StatusHelper.toStatusType(item.getFulfillmentStatus());
			StringBuilder sb = new StringBuilder(80);
			sb.append("n4.applications.enforePOS.service.activeReservationManagher.groupLabel.");
			sb.append(fulfillmentType.name().toLowerCase(Locale.ROOT));
			
			return I18N.translate(sb.toString());
		}else{
			return FormatHelper.formatShortDateTimeNoTime(item.getDuration().getStart());
		}
	}

	@Override
	public Object getImageForItem(CollectionContent<LineItem> content, LineItem item) {
		return null;
	}

	@Override
	public TemplateConfig<LineItem> getTemplateConfigForItem(CollectionContent<LineItem> content, LineItem item, CollectionTemplateUseCase useCase) {
		return m_templateConfig;
	}

	@Override
	public boolean canActivateItem(CollectionContent<LineItem> content, LineItem item) {
		return true;
	}

	@Override
	public void handleItemActivation(CollectionContent<LineItem> content, LineItem item) {
		UIController controller = null;
		FulfillmentStatusType fulfillmentType = StatusHelper.toStatusType(item.getFulfillmentStatus());
		
		if (FulfillmentStatusType.SHIPPED != fulfillmentType && FulfillmentStatusType.RECEIVED != fulfillmentType) {
			if (FulfillmentStatusType.FULFILLED != fulfillmentType) {
				controller = new N4SeatingChartViewController(item, 1);
			}
		} else {
			if (item.getEntity() instanceof IndividualEntityRef
					&& !CompareHelper.looseEqualsDOOrRef(((IndividualEntityRef) item.getEntity()).getIndividualContact(),
							m_defaultContactRef)) {
				controller = new N4ReservationCheckoutViewController(item, (IndividualEntityRef) item.getEntity());
			} else {
				controller = new N4SeatingChartViewController(item, 2);
			}
		}
		if(controller != null){
			getAction().getNavigation().presentAsPopup(controller, null, false);
		}
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItem> content, LineItem item) {
		return Promise.when(null);
	}


	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItem> content, LineItem item) {

		if(item == null){
			return null;
		}
		
		ActionItem addNotesAction = new ActionItem();
		addNotesAction.title = I18N.translate("n4.applications.enforePOS.service.collectionview.new.contextmenu.notes.title");
		addNotesAction.icon = "editnote";
		addNotesAction.onTriggered.add((onOff)->{
			final ActionBase action = getAction();
			N4LineItemNotesPopup.present(Bindings.bidiBind(item, "specialInstructions"), action.getNavigation()).then((r)->{
				if(!r.wasCanceled){
					return action.asyncUI.execute(()->{
						return CommandExecutor.executeCommand(item.getSetSpecialInstructionsCommand(item.getSpecialInstructions()));
					}, null);
				}
				return null;
			}, Promise.emptyFailureHandler());
		});
		

		FulfillmentStatusType fulfillmentType = StatusHelper.toStatusType(item.getFulfillmentStatus());
		ActionItem checkoutAction = null;
		if(FulfillmentStatusType.SHIPPED == fulfillmentType || FulfillmentStatusType.RECEIVED == fulfillmentType){
			checkoutAction = new ActionItem();
			checkoutAction.icon = "checkout";
			checkoutAction.title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.checkOutActionButton.label");
			checkoutAction.onTriggered.add((onOff)->checkout(item));
			return new ActionItem[]{checkoutAction, addNotesAction};
		}
		
		
		ActionItem removeReservationAction = new ActionItem();
		removeReservationAction.title = I18N.translate("n4.applications.enforePOS.service.collectionview.new.contextmenu.remove.title");
		removeReservationAction.icon = "void";
		removeReservationAction.destructive = true;
		removeReservationAction.onTriggered.add((onOff)->{
			N4ServiceReservationUIHelper.handleCancelReservation(item, this, this.getAction().getNavigation());
		});
		return new ActionItem[]{removeReservationAction, addNotesAction};
	}
}
