/*
 * Shows the register's floor plans as a pixel grid of tables and virtual tables, and turns taps on
 * them into order actions. setup decides where tabs come from: a plan with exactly one tab keeps
 * that tab directly, while a plan with several tabs gets a content switcher whose last tab is
 * restored from local storage and saved again on dispose. getContent builds the grid for the
 * chosen tab and makes this controller its delegate. The delegate then supplies geometry, labels,
 * status colors and activation handling for each item. A toolbar selection sets the current mode
 * (open, new order or pay). Changing the mode refreshes the grid, so labels and colors are
 * recomputed, and taps go to a different inherited handler.
 */
package n4.applications.enforePOS.register.controller.gastro;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanVirtualTableItem;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridDelegate;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridItemDisplayConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4CreateOrderSettings;
import n4.applications.enforePOS.register.controller.N4LoadOrderSettings;
import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherResourcesBaseController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4GastroRegisterFloorPlanViewController extends N4RegisterOrderSwitcherResourcesBaseController
		implements PixelGridDelegate<FloorPlanItem> {
	
	
	private static final long serialVersionUID = -6588868593052808181L;
	
	/**
	 * Local storage key for the identifier of the last shown floor-plan tab; it is read in setup
	 * and written in dispose.
	 */
	private static final String SETTINGS_KEY = N4GastroRegisterFloorPlanViewController.class.getName();

	private PixelGrid<? extends FloorPlanItem> m_pixelGrid;
	private FloorPlanDefinition m_definition;
	/**
	 * The open mode is null, so it is also the mode when nothing is selected. That is why
	 * checkMode handles null explicitly.
	 */
	private Integer SELECTION_MODE_OPEN = null;
	private Integer SELECTION_MODE_NEW = new Integer(1);
	private Integer SELECTION_MODE_PAY = new Integer(2);
	/**
	 * Starts in open mode; it changes through setCurrentSelectionMode and is reset by
	 * onStartPayment.
	 */
	private Integer m_currentSelectionMode = SELECTION_MODE_OPEN;
	/**
	 * Holds the only tab when the floor plan has exactly one. In that case no content switcher is
	 * installed, and getContent falls back to this tab.
	 */
	private ContentSwitcherTab m_singleTab;
	
	public void setCurrentSelectionMode(Integer currentSelectionMode) {
		// Uses the property name "currentSelectionMode", the same name the toolbar's bidirectional
		// binding uses, so the two names must stay in step.
		this.checkAndSetChangedValue(	"currentSelectionMode",
										this.m_currentSelectionMode,
										currentSelectionMode,
										p -> m_currentSelectionMode = p);
	}

	public Integer getCurrentSelectionMode() {
		return this.m_currentSelectionMode;
	}
	
	public N4GastroRegisterFloorPlanViewController(N4ApplicationData applicationData, N4RegisterData data,
			boolean needsTipDisplaySetup, boolean needsCustomerDisplaySetup, 
			Supplier<Promise<?,?>> setupHandler, 
			Runnable onSwitchSaleStateHandler, 
			Function<N4LoadOrderSettings,Promise<?,?>> loadOrderHandler,
			Function<N4CreateOrderSettings,Promise<?,?>> newOrderHandler) { 
		super(applicationData, data, needsTipDisplaySetup, needsCustomerDisplaySetup, 
				setupHandler, onSwitchSaleStateHandler, loadOrderHandler, newOrderHandler);
		// getContent looks tabs up in this reference taken at construction, while setup reads
		// m_data.currentFloorPlanDefinition again.
		m_definition = data.currentFloorPlanDefinition;
		m_deviceServiceLocation = data.serviceLocation;
		
		// In mobile mode the title never shows the shift. Otherwise the shift name is added only
		// when the cached data holds a shift template.
		if (N4GlobalConfig.USE_MOBILE_MODE) {
			setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.tab.floorplans"));
		} else {
			ShiftTemplate shiftTemplate = this.m_data.cachedData.getShiftTemplate();
			if (shiftTemplate != null) {
				setTitle(I18N.translateWithParams(	"n4.applications.enforePOS.register.activeSales.tab.floorplans.titleWithShift", 
													I18N.asParameterMap("shiftName", shiftTemplate.getName())));
			} else {
				setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.tab.floorplans"));
			}
		}
		
		
	}
	
	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// The mode selector appears only on the main layer and only when a new-order handler
		// exists; in every other case the base toolbar is returned.
		if ( this.m_inMainLayer && this.m_newOrderHandler != null ) {
			final SelectionOption<Integer>[] selectionOptions = new SelectionOption[2];
			{
				SelectionOption<Integer> option = new SelectionOption<>();
				option.icon = "plus";
				option.label = "Overbook";
				option.value = SELECTION_MODE_NEW;
				selectionOptions[0] = option;
			}
			{
				SelectionOption<Integer> option = new SelectionOption<>();
				option.icon = "payitem";
				option.label = "Settle";
				option.value = SELECTION_MODE_PAY;
				selectionOptions[1] = option;
			}
			final SingleSelectionComponent<Integer> selectComp = new SingleSelectionComponent<>();
			selectComp.displayMode = SelectionComponentDisplayMode.ICON;
			selectComp.itemSize = ItemSize3.S;
			// Deselection lets the selection be cleared, and because the open mode is null, a
			// cleared selection lines up with it.
			selectComp.deselectionEnabled = true;
			selectComp.options = selectionOptions;
			selectComp.binding = Bindings.bidiBind(this, "currentSelectionMode");
			// Besides the binding, this handler refreshes the grid through onSwitchSelectionMode,
			// so items are redrawn for the new mode.
			selectComp.onSelectionChanged.add(new EventDelegateHandler2<SingleSelectionComponent<Integer>, Integer, UIEventCause>() {
				@Override
				public void onEvent(SingleSelectionComponent<Integer> sender, Integer data1, UIEventCause data2) {
					N4GastroRegisterFloorPlanViewController.this.onSwitchSelectionMode(data1);
				}
			});
			return Arrays.asList(new AbstractToolbarElement[] { new ToolbarComponentGroup(new AbstractToolbarComponent[] { selectComp }) });
		} else {
			return super.getElementsForRightTopBarToolbar();
		}
	}

	/**
	 * Compares null-safely because the open mode is null. The identity check covers two nulls and
	 * the same Integer instance, and equals covers equal values held in different instances.
	 * Example: mode null and v null gives true; mode 2 and v null reaches the last branch and
	 * gives false.
	 */
	private boolean checkMode(final Integer v) {
		final Integer mode = this.getCurrentSelectionMode();
		if (mode == v) {
			return true;
		} else if (v != null) {
			return v.equals(mode);
		} else {
			return false;
		}
	}

	/**
	 * Stores the mode, then redraws the items; refreshItems does nothing until getContent has
	 * created a grid.
	 */
	private void onSwitchSelectionMode(Integer mode) {
		this.setCurrentSelectionMode(mode);
		this.refreshItems();
	}
	
	@Override
	protected void onStartPayment() {
		// Puts the view back into open mode when a payment starts, so taps afterwards go to the
		// normal activation handler.
		this.onSwitchSelectionMode(SELECTION_MODE_OPEN);
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// The identifier is null when nothing is stored, and it is passed to the helper as is.
		String currentTabIdentifier = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
		ContentSwitcher cs = N4GastroRegisterPixelGridHelper.createContentSwitcher(m_data.currentFloorPlanDefinition, currentTabIdentifier, true);
		if ( cs != null ) {
			IDataList<ContentSwitcherTab> tabs = cs.getCurrentTabs();
			// With exactly one tab the switcher is dropped and the tab is remembered instead. With
			// several tabs, or a null tab list, the switcher is installed.
			if (tabs != null && tabs.size() == 1) {
				m_singleTab = tabs.get(0);
			} else {
				this.contentSwitcher = cs;
			}
		}
		// Base setup runs first, then the setup handler's promise, if there is one, is chained;
		// without a handler the step resolves with null.
		return super.setup()
					.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
						if (this.m_setupHandler != null) {
							return this.m_setupHandler.get();
						} else {
							return null;
						}
					}), Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void,?> dispose() {
		// The current tab is saved only when a content switcher was installed, so single-tab plans
		// store nothing.
		if (this.contentSwitcher != null) {
			N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, contentSwitcher.getCurrentTab().identifier);
		}
		return super.dispose();
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedTab) {
		// A null selected tab occurs when there is no switcher, so the single tab is used. If that
		// is null too, or its ID matches no tab, the empty content is returned.
		if ( selectedTab == null ) {
			selectedTab = this.m_singleTab;
		}
		String tabID = selectedTab != null ? selectedTab.identifier : null;
		FloorPlanTab tab = null;
		if( tabID != null ) {
			tab = this.m_definition.getTabs().getByID(tabID);
		}

		if ( tab != null ) {
			
			// Refreshes the order fetch data before the grid is created and status levels are
			// queried below.
			this.updateOrderFetchData();
			PixelGrid<FloorPlanItem> grid = N4GastroRegisterPixelGridHelper.createPixelGrid(this.m_definition, tab);
			// Keying the view state by tab ID gives each floor-plan tab its own saved grid state.
			grid.viewStateIdentifier = tab.getID();
			
			this.m_pixelGrid = grid;
			// From here on the grid calls back into this controller for geometry, labels, colors
			// and activation.
			grid.delegate = this;
			
			// Fetch order status for all items:
			for ( FloorPlanItem gridItem : tab.getGridItems() ) {
				// The returned levels are discarded here. Tables are queried by resource ref and
				// virtual tables by category ref, the same refs the label and color methods use
				// later.
				if ( gridItem instanceof FloorPlanResourceItem ) {
					FloorPlanResourceItem resourceItem = (FloorPlanResourceItem) gridItem;
					this.getStatusLevel(resourceItem.getResourceRef());
				} else if ( gridItem instanceof FloorPlanVirtualTableItem ) {
					FloorPlanVirtualTableItem virtualTableItem = (FloorPlanVirtualTableItem) gridItem;
					this.getStatusLevel( virtualTableItem.getCategoryRef());
				}
			}
			
			GridContent content = new GridContent();
			content.grid = grid;
			return content;
		} else {
			return N4GastroRegisterPixelGridHelper.createEmptyContent();
		}
	}

	@Override
	protected void refreshItems() {
		// m_pixelGrid stays null until getContent has built a grid for a tab.
		if ( m_pixelGrid != null ) {
			this.m_pixelGrid.refreshItems();
		}
	}
	
	// *****************************************
	// PixelGrid implementation; Item information
	// *****************************************
	
	@Override
	public PixelGridItemGeometry getGeometryForItem(PixelGrid<FloorPlanItem> sender, FloorPlanItem item) {
		return item.getGeometry();
	}

	@Override
	public ComplexLabel getLabelForItem(PixelGrid<FloorPlanItem> sender, FloorPlanItem item) {
		ComplexLabel label = N4GastroRegisterPixelGridHelper.getLabelInfoFromItem(item);
		if ( item instanceof FloorPlanResourceItem ) {
			FloorPlanResourceItem resourceItem = (FloorPlanResourceItem)item;
			PDORef<TimeBasedResource> resourceRef = resourceItem.getResourceRef();
			// Order status text is added only in open and pay modes, and only when it is non-null.
			// In new-order mode the label keeps only the helper's base info.
			if ( this.checkMode(SELECTION_MODE_OPEN) || this.checkMode(SELECTION_MODE_PAY)) {
				String orderStatus = this.getOrderStatus(resourceRef, true);
				if ( orderStatus != null ) {
					label.additionalInfo = orderStatus;
				}
			}
		} else if ( item instanceof FloorPlanVirtualTableItem ) {
			FloorPlanVirtualTableItem resourceItem = (FloorPlanVirtualTableItem)item;
			// Virtual tables are keyed by their category ref in place of a resource ref.
			PDORef resourceRef = resourceItem.getCategoryRef();
			if (checkMode(SELECTION_MODE_OPEN) || checkMode(SELECTION_MODE_PAY) ) {
				String orderStatus = this.getOrderStatus(resourceRef, true);
				if ( orderStatus != null ) {
					label.additionalInfo = orderStatus;
				}
			}
		}
		return label;
	}

	@Override
	public boolean canActivateItem(PixelGrid<FloorPlanItem> sender, FloorPlanItem item) {
		// Only tables and virtual tables that carry a non-null ref can be activated; any other
		// item type never can.
		if ( item instanceof FloorPlanResourceItem ) {
			FloorPlanResourceItem resourceItem = (FloorPlanResourceItem)item;
			if ( resourceItem.getResourceRef() != null ) {
				return true;
			}
		} else if ( item instanceof FloorPlanVirtualTableItem ) {
			FloorPlanVirtualTableItem resourceItem = (FloorPlanVirtualTableItem)item;
			if ( resourceItem.getCategoryRef() != null ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void handleItemActivation(PixelGrid<FloorPlanItem> sender, FloorPlanItem item) {
		N4CreateOrderSettings createOrderSettings = null;

		// Tables pass only their resource ref. Virtual tables pass their category ref, delivery
		// type and tags. Any other item type is ignored without action.
		if ( item instanceof FloorPlanResourceItem ) {
			FloorPlanResourceItem resourceItem = (FloorPlanResourceItem)item;
			createOrderSettings = new N4CreateOrderSettings(resourceItem.getResourceRef());
		} else if ( item instanceof FloorPlanVirtualTableItem ) {
			FloorPlanVirtualTableItem virtualTableItem = (FloorPlanVirtualTableItem)item;
			createOrderSettings = new N4CreateOrderSettings(virtualTableItem.getCategoryRef(), virtualTableItem.getDeliveryType(), virtualTableItem.getTags());
		} else {
			return;
		}

		// The three mode values are distinct, so at most one handler runs per tap, and each
		// receives the same settings object.
		if (this.checkMode(SELECTION_MODE_OPEN)) {
			this.doHandleItemActivation(createOrderSettings);
		} else if (this.checkMode(SELECTION_MODE_NEW)) {
			this.doNewItemActivation(createOrderSettings);
		} else if (this.checkMode(SELECTION_MODE_PAY)) {
			this.doHandleItemPayment(createOrderSettings);
		}
	}

	@Override
	public ComplexLabelConfig getLabelConfigForItem(PixelGrid<FloorPlanItem> sender, FloorPlanItem item) {
		return N4GastroRegisterPixelGridHelper.getLabelConfigForItem(item);
	}

	@Override
	public PixelGridItemDisplayConfig getDisplayConfigForItem(PixelGrid<FloorPlanItem> sender, FloorPlanItem item) {
		PixelGridItemDisplayConfig config = N4GastroRegisterPixelGridHelper.getDisplayConfigForItem(item);
		PDORef identifier = null;
		// Items other than tables and virtual tables keep the helper's display config unchanged.
		if ( item instanceof FloorPlanResourceItem ) {
			identifier = ((FloorPlanResourceItem) item).getResourceRef();
		} else if ( item instanceof FloorPlanVirtualTableItem ) {
			identifier = ((FloorPlanVirtualTableItem) item).getCategoryRef();
		} else {
			return config;
		}
		// An item without a ref is always grey. In open and pay modes the color is the order
		// status level. In new-order mode an item turns grey only when it has no resource
		// assignments, and otherwise keeps the helper's color.
		if ( identifier == null ) {
			config.statusLevel = StatusLevel.GREY;
		} else {
			if ( this.checkMode(SELECTION_MODE_OPEN) || this.checkMode(SELECTION_MODE_PAY)) {
				config.statusLevel = this.getStatusLevel(identifier);
			} else if ( !this.hasResourceAssignments(identifier) ) {
				config.statusLevel = StatusLevel.GREY;
			}
		}
		return config;
	}

}
