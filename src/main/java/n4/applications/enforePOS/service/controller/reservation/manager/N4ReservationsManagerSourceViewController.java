package n4.applications.enforePOS.service.controller.reservation.manager;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.datasource.AxisUnitHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.lineitem.N4LineItemNotesPopup;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationHelper;
import n4.applications.enforePOS.service.controller.reservation.common.N4ReservationOrderFramesetViewController;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;
import n4.applications.enforePOS.service.controller.reservation.common.N4ServiceReservationUIHelper;

public class N4ReservationsManagerSourceViewController extends ContentViewController implements CollectionContentDelegate<LineItem> {
	private static final long serialVersionUID = -1851524602473395942L;
	private static final String CONTENTTAB_ALL = "all";
	private static final String CONTENTTAB_OPEN = "open";
	private static final String CONTENTTAB_WAITLIST = "waitlist";
	private static final String CONTENTTAB_UNASSIGNED = "unassigned";
	private static final String CONTENTTAB_VIP = "vip";
	
	private N4ReservationContext m_reservationContext;
	private TemplateConfig<LineItem> m_templateConfig;
	private CollectionContent<LineItem> m_content;
	private String m_nameFilter;
	private TimeAxisConfiguration m_axisCfg;
	private DateTime m_todayTS;
	private DateTime m_tomorrowTS;
	private TimeSelectionType m_timeSelectionType = TimeSelectionType.ALL;
	private PDORef<ServiceLocation> m_reservationLocation;
	private ServiceLocation m_noneOptionLocation;
	private static final String SETTINGS_KEY = N4ReservationsManagerSourceViewController.class.getName();
	
	private void fallbackServiceTime() {
	}

	private enum TimeSelectionType implements N4EnumObject {
		ALL,
		TODAY,
		TOMORROW,
		THIS_WEEK,
		NEXT_WEEK,
		CUSTOM;

		private TimeSpan m_customTimeSpan;
		
		@Override
		public String getLocalizedString() {
			StringBuilder builder = new StringBuilder(128);
			
			if(this == CUSTOM && m_customTimeSpan != null) {
				@SuppressWarnings("unchecked")
				DateFormat<DateTime> timeFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, 
																							  		  DateFormat.FORMAT.SHORT, 
																							  		  null);
				builder.append(timeFormat.format(m_customTimeSpan.getStart()));
				builder.append('\u00b7');
				builder.append(timeFormat.format(m_customTimeSpan.getEnd()));
				
				return builder.toString();
			} else {
				builder.append("n4.applications.enforePOS.service.collectionview.new.timeswitcher.");
				builder.append(name().toLowerCase(Locale.ROOT));
				builder.append(".option");
			
				return I18N.translate(builder.toString());
			}
		}
	}
	
	public N4ReservationsManagerSourceViewController(N4ReservationContext reservationContext) {
		m_reservationContext = reservationContext;
		
		m_templateConfig = new TemplateConfig<>("ReservationManagerLineItem");
		
		title = I18N.translate("n4.applications.enforePOS.service.framesetslot.selections.new.title");
		
		Place place = new Place();
		place.setName(I18N.translate("n4.applications.enforePOS.service.collectionview.new.contentswitcher.all.label"));
		m_noneOptionLocation = new ServiceLocation(place);
		
		PlainPrimaryAction primaryAction = new PlainPrimaryAction();
		primaryAction.icon = "add";
		primaryAction.isAddAction = true;
		primaryAction.onTriggered.add((event) -> addReservation());
		
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryAction;
		
		setActionMenu(actionMenu);
		
		ContentSwitcherTab tabs[] = new ContentSwitcherTab[] { 
				new ContentSwitcherTab(CONTENTTAB_ALL,
		                "reservationsall",
		                null,
		                I18N.translate("n4.applications.enforePOS.service.collectionview.new.contentswitcher.all.label")),
		        new ContentSwitcherTab(CONTENTTAB_OPEN,
		                "reservationsopen",
		                null,
		                I18N.translate("n4.applications.enforePOS.service.collectionview.new.contentswitcher.open.label")),
		        new ContentSwitcherTab(CONTENTTAB_WAITLIST,
		                "reservationsawaitingresponse",
		                null,
		                I18N.translate("n4.applications.enforePOS.service.collectionview.new.contentswitcher.waitlist.label")),
		        new ContentSwitcherTab(CONTENTTAB_UNASSIGNED,
		                "reservationsunassigned",
		                null,
		                I18N.translate("n4.applications.enforePOS.service.collectionview.new.contentswitcher.unassigned.label")),
		        new ContentSwitcherTab(CONTENTTAB_VIP,
		                "reservationsvip",
		                null,
		                I18N.translate("n4.applications.enforePOS.service.collectionview.new.contentswitcher.vip.label"))
		};
		
		contentSwitcher = new ContentSwitcher(tabs, tabs[0]);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.ICON_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
	}
	
	public void setTimeSelectionType(TimeSelectionType timeSelectionType){
		TimeSelectionType oldTimeSelectionType = m_timeSelectionType;
		checkAndSetChangedValue("timeSelectionType", oldTimeSelectionType, timeSelectionType, tst -> {m_timeSelectionType = tst;});
		
		if(m_content != null && oldTimeSelectionType != m_timeSelectionType){
			m_content.setCollection(getScope());
		}
	}

	public TimeSelectionType getTimeSelectionType(){
		return m_timeSelectionType;
	}
	
	public void setReservationLocation(PDORef<ServiceLocation> serviceLocation){
		PDORef<ServiceLocation> oldServiceLocation = m_reservationLocation;
		checkAndSetChangedValue("reservationLocation", oldServiceLocation, serviceLocation, sl -> {m_reservationLocation = sl;});
		
		if(m_content != null && !CompareHelper.looseEqualsDOOrRef(oldServiceLocation, m_reservationLocation)){
			// reset CollectionContent if ServiceLocation has somehow actually changed
			m_content.setCollection(getScope());
		}
	}
	
	public PDORef<ServiceLocation> getReservationLocation(){
		return m_reservationLocation;
	}
	
	
	List<PDORef<ServiceLocation>> getSelectedAllowedServiceLocations(){
		if(m_reservationLocation != null){
			// Additional locations are only used if no particular ServiceLocation has been selected.
			return Collections.singletonList(m_reservationLocation);
		} else {
			PDORef<IndividualContact> staffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
			if(staffRef.getObject() != null && !Boolean.TRUE.equals(staffRef.getObject().getOwnerRole())){
				StaffRole staffRole = staffRef.getObject().getStaffRole();
			
				if(staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff()) && staffRole.getAdditionalServiceLocations().size() > 0){
					return staffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
				}
			}
			return null;
		}
	}
	
	private Scope<LineItem> getScope(){		
		LineItemAllLineItemsScope arrivalDateScope = new LineItemAllLineItemsScope();
		ObjectScopeRange<DateTime> dateRange;
		
		String currentTab = contentSwitcher.getCurrentTab().identifier;
		
		switch(m_timeSelectionType){
			case TODAY:{
				Calendar cal = Calendar.getInstance();
				DateTime start = DateTime.fromCalendar(cal);
				cal.add(Calendar.DAY_OF_MONTH, 1);
				
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				
				DateTime end = DateTime.fromCalendar(cal);
				
				dateRange = new ObjectScopeRange<>(start, end);
			} break; // TODAY
			
			case NEXT_WEEK:{
				Calendar calEnd = Calendar.getInstance();
				int currentDayOfWeek = calEnd.get(Calendar.DAY_OF_WEEK);
				int startOfWeek = calEnd.getFirstDayOfWeek();
				
				int endAdd;
				if(currentDayOfWeek < startOfWeek){
					endAdd = 7 - startOfWeek + currentDayOfWeek;
				} else {
					endAdd = currentDayOfWeek - startOfWeek;
				}
				
				calEnd.add(Calendar.DAY_OF_WEEK, 7 - endAdd);
				
				calEnd.set(Calendar.HOUR_OF_DAY, 0);
				calEnd.set(Calendar.MINUTE, 0);
				calEnd.set(Calendar.SECOND, 0);
				calEnd.set(Calendar.MILLISECOND, 0);
				
				DateTime end = DateTime.fromCalendar(calEnd);
				calEnd.add(Calendar.DAY_OF_WEEK, 7);
				DateTime endNextWeekDate = DateTime.fromCalendar(calEnd);
				
				dateRange = new ObjectScopeRange<>(end, endNextWeekDate);
			} break; // NEXT_WEEK

			case THIS_WEEK:{
				Calendar calEnd = Calendar.getInstance();
				DateTime start = DateTime.fromCalendar(calEnd);
				int currentDayOfWeek = calEnd.get(Calendar.DAY_OF_WEEK);
				int startOfWeek = calEnd.getFirstDayOfWeek();
				
				int endAdd;
				if(currentDayOfWeek < startOfWeek){
					endAdd = 7 - startOfWeek + currentDayOfWeek;
				} else {
					endAdd = currentDayOfWeek - startOfWeek;
				}
				
				calEnd.add(Calendar.DAY_OF_WEEK, 7 - endAdd);
				
				calEnd.set(Calendar.HOUR_OF_DAY, 0);
				calEnd.set(Calendar.MINUTE, 0);
				calEnd.set(Calendar.SECOND, 0);
				calEnd.set(Calendar.MILLISECOND, 0);
				
				DateTime end = DateTime.fromCalendar(calEnd);
				
				dateRange = new ObjectScopeRange<>(start, end);
			} break; // THIS_WEEK

			case TOMORROW:{
				Calendar cal = Calendar.getInstance();
				
				cal.add(Calendar.DAY_OF_MONTH, 1);
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				
				DateTime start = DateTime.fromCalendar(cal);
				
				cal.add(Calendar.DATE, 1);
				
				DateTime end = DateTime.fromCalendar(cal);
				
				dateRange = new ObjectScopeRange<>(start, end);
			} break;
				
			case CUSTOM:{
				if(m_timeSelectionType.m_customTimeSpan != null){
					dateRange = new ObjectScopeRange<>(m_timeSelectionType.m_customTimeSpan.getStart(), m_timeSelectionType.m_customTimeSpan.getEnd());
				} else {
					dateRange = new ObjectScopeRange<>(new DateTime(), null, RangeSpecifier.CLOSED_OPEN);
				}
			} break;
			
			case ALL:
			default: {
				Time time = new Time(0, 0, 0, 0);
				DateTime start = new DateTime(null, time);
				dateRange = new ObjectScopeRange<>(start, null, RangeSpecifier.CLOSED_OPEN);
			} break;
		}
		
		m_todayTS = null;
		m_tomorrowTS = null;
		
		arrivalDateScope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		arrivalDateScope.setInitialAxisStartUnit(dateRange.getLower());
		arrivalDateScope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING,
																 JobStatusType.SCHEDULED, 
																 JobStatusType.ACTIVE, 
																 JobStatusType.ON_HOLD);
		arrivalDateScope.conditionsOverlapDateRange = dateRange;
		arrivalDateScope.conditionsIsRoot = Boolean.TRUE;
		arrivalDateScope.conditionsServiceLocation = getSelectedAllowedServiceLocations();
		
		arrivalDateScope.setAnticipatePDOs(true);
		
		if(CONTENTTAB_ALL.equals(currentTab)){
			arrivalDateScope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS));
			arrivalDateScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.SCHEDULED);
		} else if(CONTENTTAB_OPEN.equals(currentTab)){
			arrivalDateScope.setFulfillmentStatusFilter(Collections.singletonList(FulfillmentStatusType.ACKNOWLEDGED));
			arrivalDateScope.conditionsJobStatusType = Collections.singletonList(JobStatusType.PENDING);
		} else if(CONTENTTAB_UNASSIGNED.equals(currentTab)){
			arrivalDateScope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS));
			arrivalDateScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.SCHEDULED);
			arrivalDateScope.conditionsHasDependingLineItems = Boolean.FALSE;	
		} else if(CONTENTTAB_WAITLIST.equals(currentTab)){
			arrivalDateScope.conditionsJobStatusType = Collections.singletonList(JobStatusType.ON_HOLD);
			arrivalDateScope.conditionsHasDependingLineItems = Boolean.FALSE;	
		} else if(CONTENTTAB_VIP.equals(currentTab)){
			arrivalDateScope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS));
			arrivalDateScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.SCHEDULED);
			arrivalDateScope.conditionsHasDependingLineItems = Boolean.FALSE;
			PDORef<GlobalCategory> vipCategory = GlobalCategoryCache.getVIPCategory();
			if(vipCategory != null){
				arrivalDateScope.conditionsEntityCategory = Collections.singletonList(vipCategory);
			}			
		}
		
		if(StringHelper.isEmpty(m_nameFilter)){
			arrivalDateScope.clearEntityNameFilter();
		} else {
			arrivalDateScope.setEntityNameFilter(m_nameFilter);
		}
		
		arrivalDateScope.addSort("duration.start");
		arrivalDateScope.addSort("name");
		
		arrivalDateScope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
	    
	    GroupByConfiguration groupCfg = new GroupByConfiguration("start");
	    m_axisCfg = new TimeAxisConfiguration(new DateTime(dateRange.getLower(), new Time(0, 0, 0, 0)), TimeAxisGroupSize.DAY);
	    groupCfg.setAxis(m_axisCfg);
	    
	    arrivalDateScope.groupBy = groupCfg;
	    arrivalDateScope.itemLimitPerGroup = 8;
		
	    return arrivalDateScope;
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedTab) {
		m_content = new CollectionContent<>();
		m_content.delegate = this;
		m_content.setCollection(getScope());
		m_content.setEnableScopeChangeNotifications(true);
		
		CollectionDisplayModeList<LineItem> list = new CollectionDisplayModeList<>();
		list.statusIndicatorConfig = new StatusIndicatorConfig<>();
		list.statusIndicatorConfig.alignment = LeftRightAlignment.LEFT;
		
		list.statusIndicatorConfig.statusLevelProvider = lineItem -> {
			if(lineItem == null || !GlobalCategoryCache.hasVIPCategory(lineItem.getEntityCategories())){
				return StatusLevel.NONE;
			} else {
				return StatusLevel.BLUE;
			}
		};
		
		m_content.displayModes = new CollectionDisplayMode[] { list };
		
		m_content.onDataStateChanged.add((collectionUI, dataState) -> {
			if(DataState.AVAILABLE == dataState){
				Layer layer = getAction().getNavigation().getTopLayer();
				UIStack uiStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
				
				if(uiStack != null){
					LineItem firstItem = collectionUI.getFirstAvailableItem();
					if(firstItem != null && (uiStack.getSize() == 0 || !uiStack.contains(firstItem.getID())) && !N4GlobalConfig.USE_MOBILE_MODE){
						handleItemActivation(m_content, firstItem);
					}
				}
			} else if(DataState.LOADING != dataState) {
				Layer layer = getAction().getNavigation().getTopLayer();
				UIStack uiStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
				
				if(uiStack != null && uiStack.getSize() > 0){
					uiStack.pop();
				}
			}
		});
				
		return m_content;
	}

	@Override
	public Object getImageForItem(CollectionContent<LineItem> contentParam, LineItem item) {
		return null;
	}

	@Override
	public Object getImagesForCompoundItem(CollectionContent<LineItem> content, LineItem item) {
		return null;
	}
	
	@Override
	public boolean canActivateItem(CollectionContent<LineItem> contentParam, LineItem item) {
		return item != null;
	}

	@Override
	public void handleItemActivation(CollectionContent<LineItem> contentParam, LineItem item) {
		if(item == null) {
			contentParam.setSelectedItems(Collections.emptyList());
			return;
		}
		
		if(item.getOutOfSync()){
			item.tryApplySyncChanges();
		}
		
		Layer layer = getAction().getNavigation().getTopLayer();
		UIStack uiStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
		
		if(uiStack != null){
			if(uiStack.getSize() == 0){
				uiStack.push(createReservationController(item));
			} else if(!uiStack.contains(item.getID())){
				uiStack.replaceAll(createReservationController(item));
			} else if(N4GlobalConfig.USE_MOBILE_MODE){
				uiStack.replaceAll(createReservationController(item));
			}
		} else {
			uiStack = layer.getUIStackOfType(UIStackType.MAIN);
			uiStack.push(createReservationController(item));
		}
		
		contentParam.setSelectedItems(Collections.singleton(item));
		contentParam.refreshItems();
	}
	
	private ViewController createReservationController(LineItem item){
		N4ReservationOrderFramesetViewController viewController = new N4ReservationOrderFramesetViewController(item, false);
		viewController.identifier = item.getID();
		viewController.setSelectedAllowedServiceLocationsSupplier(this::getSelectedAllowedServiceLocations);
		
		viewController.title = I18N.translate("n4.applications.enforePOS.service.framesetslot.cards.new.title");
		
		return viewController;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItem> content, LineItem collectionItem) {
		if(collectionItem == null){
			return null;
		}
		
		JobStatusType jobStatusType = StatusHelper.toStatusType(collectionItem.getStatus());
		if(JobStatusType.CANCELLED == jobStatusType){
			return null;
		}
		
		Layer layer = getAction().getNavigation().getTopLayer();
		UIStack uiStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
		
		if(uiStack != null && uiStack.contains(collectionItem.getID())){
			return null;
		}
		
		ActionItem cancelItem = new ActionItem();
		cancelItem.title = I18N.translate("n4.applications.enforePOS.service.collectionview.new.contextmenu.remove.title");
		cancelItem.icon = "void";
		cancelItem.destructive = true;
		cancelItem.onTriggered.add((event) -> handleCancelReservation(collectionItem));
		
		ActionItem notesItem = new ActionItem();
		notesItem.title = I18N.translate("n4.applications.enforePOS.service.collectionview.new.contextmenu.notes.title");
		notesItem.icon = "editnote";
		notesItem.onTriggered.add((event) -> {
			if(collectionItem.getOutOfSync()){
				collectionItem.tryApplySyncChanges();
			}
			
			ActionBase action = getAction();
			
			N4LineItemNotesPopup.present(Bindings.bidiBind(collectionItem, "specialInstructions"), action.getNavigation())
				.then((result) -> {
					if(!result.wasCanceled){
						return action.asyncUI.execute(() -> {
							return CommandExecutor.executeCommand(collectionItem.getSetSpecialInstructionsCommand(collectionItem.getSpecialInstructions()));
						}, null);
					}
					return null;
				}, Promise.emptyFailureHandler());
		});
		
		return new ActionItem[] { cancelItem, notesItem };
	}

	@Override
	public String getGroupLabel(CollectionContent<LineItem> contentParam, Object groupHeaderId) {
		DateTime dt = (DateTime) groupHeaderId;
		
		if(m_todayTS == null){
			m_todayTS = AxisUnitHelper.normalizeToUnit(new DateTime(), m_axisCfg);	
		}
				
		if(CompareHelper.strictOrLooseEquals(dt, m_todayTS, true)){
			return TimeSelectionType.TODAY.getLocalizedString();
		}
		
		if(m_tomorrowTS == null){
			m_tomorrowTS = AxisUnitHelper.normalizeToUnit(new DateTime(1), m_axisCfg);	
		}
		
		if(CompareHelper.strictOrLooseEquals(dt, m_tomorrowTS, true)){
			return TimeSelectionType.TOMORROW.getLocalizedString();
		}
            
	    @SuppressWarnings("unchecked")
	    DateFormat<DateTime> format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
	    return format.format(dt);
	}

	@Override
	public TemplateConfig<LineItem> getTemplateConfigForItem(CollectionContent<LineItem> content, LineItem item, CollectionTemplateUseCase useCase) {
		return m_templateConfig;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItem> content, LineItem item) {
		return null;
	}
	
	private void addReservation(){
		final ActionBase action = getAction();
		
		N4ServiceReservationUIHelper.createReservation(m_reservationLocation, null, null, null, false, this, action).then(reservationCDO -> {
			if(reservationCDO != null){
				boolean adhocCheckInPossible = reservationCDO.getAdhocCheckInPossible();
				
				N4SeatingChartViewController assignTableViewController = new N4SeatingChartViewController(reservationCDO, adhocCheckInPossible ? 4 : 0, false);			
				assignTableViewController.title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.assignTableTitle");
				
				assignTableViewController.setCompletionHandler((result) -> {
					if(!result.wasCanceled){
						LineItemCDO reservationLineItem = reservationCDO.getReservationLineItem();
						
						if(reservationLineItem == null){
							// NOP
						} else {
							JobStatusType status = StatusHelper.toStatusType(reservationLineItem.getPdo().getStatus());
							
							if(status == null || 
								JobStatusType.COMPLETED == status || 
								JobStatusType.CANCELLED == status || 
								JobStatusType.FAILED == status || 
								JobStatusType.DRAFT == status){
								// NOP -> Don't switch to the reservation / context screen with an invalid status!
							} else {
								N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0L, () -> handleItemActivation(m_content, reservationLineItem.getPdo()));
							}
						}
					}
				});
				
				action.getNavigation().presentAsPopup(assignTableViewController, LayerSize.M, false);
			}
			return (Void) null;
		}, Promise.emptyFailureHandler());
	}
	
	private void createToolbar(){
		SingleSelectionInputField<TimeSelectionType, TimeSelectionType> timeSelectionInputField = new SingleSelectionInputField<>();
		timeSelectionInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		timeSelectionInputField.labelIcon = "clock";
		
		timeSelectionInputField.binding = Bindings.bidiBindComputed(this, 
																	ctx -> m_timeSelectionType, 
																	(ctx, newValue) -> {
																		if(newValue == null){
																			setTimeSelectionType(TimeSelectionType.ALL);
																			return false;
																		} else {
																			setTimeSelectionType(newValue);
																			return true;
																		}
																	});
		
		timeSelectionInputField.options = Arrays.asList(TimeSelectionType.TODAY, TimeSelectionType.TOMORROW, TimeSelectionType.THIS_WEEK, TimeSelectionType.NEXT_WEEK, TimeSelectionType.CUSTOM);
		timeSelectionInputField.delegate = new SelectionInputFieldDelegate<SelectionInputField<TimeSelectionType, TimeSelectionType>, TimeSelectionType, TimeSelectionType>(){
			@Override
			public String getOptionListLabel(SelectionInputField<TimeSelectionType, TimeSelectionType> field) {
				return I18N.translate("n4.ui.generic.input.time.header.title");
			}

			@Override
			public Promise<TimeSelectionType, ?> convertToValue(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
				return Promise.when(option);
			}
		};
		
		timeSelectionInputField.noneOptionDisplayMode = NoneOptionDisplayMode.TEMPLATE;
		timeSelectionInputField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<TimeSelectionType, TimeSelectionType>, TimeSelectionType>() {
			@Override
			public TimeSelectionType getNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field) {
				return TimeSelectionType.ALL;
			}

			@Override
			public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
				
				return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			}

			@Override
			public String getLabelForNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
				
				return option.getLocalizedString();
			}

			@Override
			public String getIconForNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
				return null;
			}
		};
		
		N4ReservationsManagerSourceViewController self = this;
		
		timeSelectionInputField.optionCustomizationDelegate = new OptionCustomizationDelegate<SelectionInputField<TimeSelectionType,TimeSelectionType>, TimeSelectionType>() {
			
			@Override
			public OptionCustomizationState getCustomizationStateForOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
				if(TimeSelectionType.CUSTOM == option){
					return OptionCustomizationState.CUSTOMIZABLE;
				} else {
					return OptionCustomizationState.NOT_CUSTOMIZABLE;
				}
			}
			
			@Override
			public ValueEditor<?, TimeSelectionType> getCustomizationEditorForOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
				TimeSpanStartEndInputField startEndInputField = new TimeSpanStartEndInputField();
				startEndInputField.label = "Duration";
				startEndInputField.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
				startEndInputField.secondLineFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.SHORT, null);
				
				if(option.m_customTimeSpan == null){
					option.m_customTimeSpan = TimeSpanHelper.createTimeSpan(new DateTime(), new DateTime(1));
				}
				
				PopupFieldEditor<TimeSpan, TimeSelectionType> editor = new PopupFieldEditor<>();
				editor.setValue(option.m_customTimeSpan);
				editor.field = startEndInputField;
				startEndInputField.binding = Bindings.bidiBind(editor, "value");
				
				editor.delegate =  new EditorDelegate<PopupFieldEditor<TimeSpan, TimeSelectionType>, TimeSelectionType>() {
					@Override
					public Promise<TimeSelectionType, ?> confirm(PopupFieldEditor<TimeSpan, TimeSelectionType> editor) {
						FixedPoint6 duration = editor.getValue().getDuration().getValue();
						if(duration.isNegative() || duration.isZero()){
							String errMsg = I18N.translate("n4.applications.enforePOS.service.collectionview.new.customizeOption.rangeError");
							return self.asyncUI.execute(new Supplier<Promise<TimeSelectionType, ?>>() {
								
								@Override
								public Promise<TimeSelectionType, ?> get() {
									return Promise.failure(errMsg);
								}
							}, errMsg);
						} else {
							option.m_customTimeSpan = editor.getValue();
							return Promise.when(TimeSelectionType.CUSTOM);
						}
					}

					@Override
					public Promise<Void, ?> cancel(PopupFieldEditor<TimeSpan, TimeSelectionType> editor) {
						return Promise.when((Void) null);
					}

					@Override
					public boolean canConfirm(PopupFieldEditor<TimeSpan, TimeSelectionType> editor) {
						return true;
					}
					
				};
				
				return editor;
			}
		};
		
		N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
		inputFieldComponent.inputField = timeSelectionInputField;
		inputFieldComponent.icon = timeSelectionInputField.labelIcon;
				
		String searchCTA = I18N.translate("n4.applications.enforePOS.service.collectionview.confirm.toolbar.search.cta");
		SearchComponent searchComponent = new SearchComponent();
		searchComponent.onSearchTermConfirmed.add((sc, newValue, eventCause) -> {
			if(UIEventCause.USER_INTERACTION == eventCause){
				m_nameFilter = newValue;
				m_content.setCollection(getScope());
			}
		});
		
		searchComponent.onSearchTermChanged.add((sc, newValue, eventCause) -> {
			if(UIEventCause.USER_INTERACTION == eventCause){
				if(StringHelper.isEmpty(newValue)){
					m_nameFilter = newValue;
					m_content.setCollection(getScope());
				}
			}
		});
		
		searchComponent.callToAction = searchCTA;
		if(m_nameFilter != null){
			searchComponent.setSearchTerm(m_nameFilter);
		}
		
		DataList<PDORef<ServiceLocation>> locations = m_reservationContext.getLocations();
		if(1 < locations.size()){
			SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> locationSwitcher = N4ReservationHelper.createServiceLocationSwitcherInputField(locations);
			locationSwitcher.binding = Bindings.bidiBindComputed(this, 
																 ctx -> {
																	 PDORef<ServiceLocation> selectedLocation = (PDORef<ServiceLocation>) ctx.get("reservationLocation");
																	 
																	 if(selectedLocation == null){
																		 return m_noneOptionLocation.getDOReference(false);
																	 }
																	 
																	 return selectedLocation;
																 }, 
																 (ctx, newValue) -> {
																	 
																	 if(newValue == null){
																		 selectLocation(m_noneOptionLocation.getDOReference(false));
																		 return false;
																	 }
																	 
																	 selectLocation(newValue);
																	 
																	 return true;
																 });
			
			locationSwitcher.noneOptionDisplayMode = NoneOptionDisplayMode.TEMPLATE;
			locationSwitcher.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>>, PDORef<ServiceLocation>>() {
				@Override
				public PDORef<ServiceLocation> getNoneOption(SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> field) {
					return m_noneOptionLocation.getDOReference(false);
				}

				@Override
				public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> field, PDORef<ServiceLocation> option) {
					
					return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
				}

				@Override
				public String getLabelForNoneOption(SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> field, PDORef<ServiceLocation> option) {
					
					return m_noneOptionLocation.getPlace().getName();
				}

				@Override
				public String getIconForNoneOption(SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> field, PDORef<ServiceLocation> option) {
					return null;
				}
			};
			
			N4InputFieldComponent locationInputFieldComponent = new N4InputFieldComponent();
			locationInputFieldComponent.inputField = locationSwitcher;
			locationInputFieldComponent.label = locationSwitcher.label;
			locationInputFieldComponent.icon = locationSwitcher.labelIcon;
			locationInputFieldComponent.inputSize = ItemSize5.L;

			inputFieldComponent.inputSize = ItemSize5.M;
			HeaderArea headerArea = this.getHeaderArea();
			headerArea.addToolbar(new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(new AbstractToolbarComponent[] { inputFieldComponent, locationInputFieldComponent }) }));
			headerArea.addToolbar(new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent) }));
			
		} else {
			inputFieldComponent.inputSize = ItemSize5.L;
			        
			HeaderArea headerArea = this.getHeaderArea();
			headerArea.addToolbar(new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(new AbstractToolbarComponent[] { inputFieldComponent, searchComponent }) }));
		}
	}
	
	private Promise<Void, ?> selectLocation(PDORef<ServiceLocation> serviceLocationRef){
		if(StringHelper.equals(m_noneOptionLocation.getID(), serviceLocationRef.getID())){
			setReservationLocation(null);
			
			fallbackServiceTime();
			
			if(m_content != null){
				m_content.setCollection(getScope());
			}
			return Promise.when((Void) null);
		} else {
			m_reservationContext.updateServiceLocation(serviceLocationRef);
			
			setReservationLocation(serviceLocationRef);
			
			return m_reservationContext.setup(getAction()).then(v -> updateLocation(), Promise.emptyFailureHandler());
		}
	}
	
	private Promise<Void, ?> updateLocation(){
		ServiceLocation serviceLocation = m_reservationContext.getCurrentServiceLocation();
		
		if(serviceLocation.getLocation() == null){
			fallbackServiceTime();
			
			if(m_content != null){
				m_content.setCollection(getScope());
			}
			return Promise.when((Void) null);
		} else {
			return serviceLocation.getLocation().getOrFetchObject().then(location -> {
				if(location.getOpeningHours() != null){				
					fallbackServiceTime();
				} else {
					fallbackServiceTime();
				}
				
				return (Void) null;
			}, Promise.emptyFailureHandler());
		}
	}
	
	@SuppressWarnings("unchecked")
	private void restoreFilterSettings(){
		String value = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
		
		if(value == null || value.length() == 0){
			return;
		}
		
		String[] settings = StringHelper.split(value, '\u0001');
		
		if(settings != null && 1 < settings.length && StringHelper.equals("1", settings[0])){
			//content tab | time switcher | location switcher | search
			
			if(!StringHelper.isEmpty(settings[1])){
				for(ContentSwitcherTab candidate : contentSwitcher.getCurrentTabs()){
					if(StringHelper.equals(candidate.identifier, settings[1])){
						contentSwitcher.switchToTab(candidate);
						break;
					}
				}
			}
			
			if(2 < settings.length && !StringHelper.isEmpty(settings[2])){
				String[] timeSelectionParts = StringHelper.split(settings[2], '\u0002');
				try {
					TimeSelectionType timeSelectionType = TimeSelectionType.valueOf(timeSelectionParts[0]);
					
					if(TimeSelectionType.CUSTOM == timeSelectionType && 3 == timeSelectionParts.length){
						Map<String, Object> paramMap = I18N.asParameterMap("value", timeSelectionParts[1]);
						DateTime start = DateTime.fromNFON(paramMap);
						
						paramMap.put("value", timeSelectionParts[2]);
						DateTime end = DateTime.fromNFON(paramMap);
						
						if(start != null && end != null){
							timeSelectionType.m_customTimeSpan = TimeSpanHelper.createTimeSpan(start, end);
						} 
					}
					
					m_timeSelectionType = timeSelectionType;
				} catch(Exception _e){
					// If a specific TimeSelectionType could not be restored we simply won't do so!
				}
			}
			
			if(3 < settings.length && !StringHelper.isEmpty(settings[3])){
				if("NONE".equals(settings[3])){
					m_reservationLocation = null;
				} else {
					PDORef<ServiceLocation> match = m_reservationContext.getLocations().stream()
						.filter(l -> l.getID().equals(settings[3]))
						.findAny()
						.orElse(null);
					
					if(match != null){
						m_reservationContext.updateServiceLocation(match);
						m_reservationLocation = match;
					}
				}
			}
			
			if(4 < settings.length && !StringHelper.isEmpty(settings[4])){
				m_nameFilter = settings[4];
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
			sb.append(m_timeSelectionType.name());
			
			if(TimeSelectionType.CUSTOM == m_timeSelectionType && m_timeSelectionType.m_customTimeSpan != null){
				sb.append('\u0002');
				sb.append(m_timeSelectionType.m_customTimeSpan.getStart().toISOString());
				
				sb.append('\u0002');
				sb.append(m_timeSelectionType.m_customTimeSpan.getEnd().toISOString());
			}
			
			sb.append('\u0001');
			
			if(m_reservationLocation != null){
				if(m_noneOptionLocation.getID().equals(m_reservationLocation.getID())){
					sb.append("NONE");
				} else {
					sb.append(m_reservationLocation.getID());
				}
			} else {
				sb.append("NONE");
			}
			
			sb.append('\u0001');
			if(m_nameFilter != null){
				sb.append(m_nameFilter);
			}
		}
		
		N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, sb.toString());
	}
	
	private void handleCancelReservation(LineItem lineItem){
		N4ServiceReservationUIHelper.handleCancelReservation(lineItem, this, getAction().getNavigation()).then(new N4UIControllerPromiseSuccessHandler<>(this, succeeded -> {
			if(Boolean.TRUE.equals(succeeded)){
				Layer layer = getAction().getNavigation().getTopLayer();
				UIStack uiStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
				
				if(uiStack != null){
					String collectionItemID = lineItem.getID();
					if(uiStack.contains(collectionItemID)){
						uiStack.popTo(collectionItemID);
					}
				}
			}
			
			return (Void) null;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> setup() {
		return m_reservationContext.setup(getAction()).then(v -> updateLocation().then(v2 -> {
			restoreFilterSettings();
			createToolbar();
			return (Void) null;
		}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> suspend() {
		return Promise.when((Void) null);
	}
	
	@Override
	public Promise<Void, ?> resume() {
		Promise<Void, ?> resumeChain = super.resume();
		
		if(m_reservationLocation != null && !CompareHelper.looseEqualsDOOrRef(m_reservationLocation, m_reservationContext.getCurrentServiceLocationRef())){
			setReservationLocation(m_reservationContext.getCurrentServiceLocationRef());
			
			resumeChain = resumeChain.then(v -> m_reservationContext.setup(getAction()).then(v2 -> updateLocation(), Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
		}
		
		return resumeChain.then(v -> { 
			this.getHeaderArea().removeAllToolbars();
			createToolbar();
			return (Void) null;
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		saveFilterSetings();
		m_content.setEnableScopeChangeNotifications(false);
		return Promise.when((Void) null);
	}	
}
