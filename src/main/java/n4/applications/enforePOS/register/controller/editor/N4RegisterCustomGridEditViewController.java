package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterProductListTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabItemSize;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.editor.importFlow.N4CashRegisterImportDefinitionController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * The Controller for editing a Cash Register Definition.
  */
public class N4RegisterCustomGridEditViewController extends FramesetViewController implements N4RegisterCustomGridEditGridViewControllerDelegate {

	private N4RegisterData m_data;
	private CashRegisterService m_cashRegisterService;
	private CashRegisterDefinition m_definition;
	private CashRegisterAbstractTab m_currentTab;

	/**
	 * Slot names must match across getFramesetLayout, getControllerForSlot and every
	 * invalidateSlots call.
	 */
	protected static final String FRAMESLOT_GRID = "grid";
	protected static final String FRAMESLOT_SOURCE = "source";

	private Consumer<Boolean> m_completionHandler;

	/**
	 * Constructor
	 */
	public N4RegisterCustomGridEditViewController( N4RegisterData data, CashRegisterService cashRegisterService, CashRegisterDefinition definition ) {
		super();
		m_data = data;
		m_cashRegisterService = cashRegisterService;
		m_definition = definition;

		this.setTitle( m_definition.getName() );
		this.presentationMode = ViewPresentationMode.TOPLESS;
	}

	/**
	 * Sets the handler that will be executed when users confirm/cancel the editor.
	 * @param handler the completion handler
	 */
	public void setCompletionHandler(Consumer<Boolean> handler ) {
		m_completionHandler = handler;
	}

	/**
	 * Returns the completion handler for this editor.
	 * @return the current completion handler
	 */
	public Consumer<Boolean> getCompletionHandler() {
		return m_completionHandler;
	}

	/**
	 * Returns a promise that will be resolved before this view controller is presented.
	 */
	@Override
	public Promise<Void, ?> setup() {
		// With no tabs, m_currentTab stays null and the frames start without a current tab.
		if( m_definition.getTabs().size() > 0 ) {
			m_currentTab = (CashRegisterAbstractTab) m_definition.getTabs().getFirstValue();
		}
		return Promise.when(null);
	}

	/**
	 * Returns the layout for the two split frames.
	 */
	@Override
	public FramesetLayout getFramesetLayout() {
		FramesetLayout layout = new FramesetLayout(RowLayout.AL);
		layout.addSlot( new SlotDefinition(FRAMESLOT_GRID, 1, 1, 1) );
		layout.addSlot( new SlotDefinition(FRAMESLOT_SOURCE, 1, 2, 1) );
		return layout;
	}

	/**
	 * Returns the controller for a given frame
	 */
	@Override
	public FramesetSlotController getControllerForSlot(String slot) {

		if( StringHelper.equals(FRAMESLOT_GRID, slot) ) {
			// A new controller is made on every call, so it reads m_definition and this delegate
			// in their state at that moment.
			N4RegisterCustomGridEditGridViewController gridViewController = new N4RegisterCustomGridEditGridViewController( m_data, m_definition, this );
			return gridViewController;
		}
		else if( StringHelper.equals(FRAMESLOT_SOURCE, slot) ) {
			return new N4RegisterCustomGridEditSourceViewController( this );
		}
		// Unknown slot names get no controller.
		return null;
	}

	// === TAB management ===========================================================

	/**
	 * Creates a new tab, activates it, and manages its selection
	 */
	public void createTab(CashRegisterAbstractTab tab) {
		// Every new tab starts active with medium item size.
		tab.setActive( Boolean.TRUE );
		tab.setItemSize( CashRegisterTabItemSize.MEDIUM );

		// The current tab is set before the slots are invalidated, so both frames show the new
		// tab.
		m_currentTab = tab;

		// AT_END appends, so a new tab is always the last one.
		((DataSet) m_definition.getTabs()).add( tab, new NewPosition( PositionType.AT_END ) );
		invalidateSlots( Arrays.asList(FRAMESLOT_GRID, FRAMESLOT_SOURCE) );
	}

	/**
	 * Returns the current tab, the one being edited.
	 */
	@Override
	public CashRegisterAbstractTab getCurrentTab() {
		return m_currentTab;
	}

	/**
	 * Invoked when the user selects another tab
	 */
	@Override
	public void didSwitchTab(CashRegisterAbstractTab tab) {
		m_currentTab = tab;
		// A switch invalidates only the source frame. The grid frame keeps its controller.
		invalidateSlots( Collections.singletonList(FRAMESLOT_SOURCE) );
	}

	/**
	 * Invoked when a custom grid is being edited
	 */
	@Override
	public void onUpdateTab(CashRegisterAbstractTab tab) {
		// After a tab changes, only the grid frame is invalidated.
		invalidateSlots( Collections.singletonList(FRAMESLOT_GRID) );
	}

	/**
	 * Invoked to signal that this editor should terminate.
	 */
	@Override
	public void closeEditor(boolean success) {
		// The handler may be null. It runs before the editor is popped.
		Consumer<Boolean> handler = m_completionHandler;
		if( handler != null ) handler.accept( success );
		this.getUIStack().pop();
	}

	/**
	 * Called to remove the current tab, making the next (or else the previous) one current, or none if it was the only tab.
	 */
	@Override
	public void onRemoveTab() {

		CashRegisterAbstractTab toBeRemoved = m_currentTab;
		DataSet<CashRegisterAbstractTab> tabs = (DataSet) m_definition.getTabs();
		List<CashRegisterAbstractTab> orderedTabs = tabs.getOrderedValues();
		// The next current tab is picked from the order before deletion. With tabs A, B, C,
		// removing B makes C current and removing C makes B current. Removing the only tab leaves
		// none current. If the current tab is not in the list, for example when it is null,
		// nothing is removed.
		int currentIndex = orderedTabs.indexOf( toBeRemoved );
		if( currentIndex >= 0 ) {

			int size = orderedTabs.size();
			switch( size ) {
				case 1 : m_currentTab = null; break;
				default :
					int nextIndex = currentIndex + 1;
					if( nextIndex < size ) {
						m_currentTab = orderedTabs.get( nextIndex );
					} else {
						m_currentTab = orderedTabs.get( currentIndex - 1 );
					}
					break;
			}

			// Deletion comes after the new current tab is chosen, because the indexes were taken
			// from orderedTabs.
			tabs.delete(toBeRemoved);
			invalidateSlots( Arrays.asList(FRAMESLOT_GRID, FRAMESLOT_SOURCE) );
		}
	}

	/**
	 * Called to create a new, blank custom grid tab
	 */
	@Override
	public void onCreateCustomGridTab() {
		CashRegisterCustomGridTab tab = new CashRegisterCustomGridTab();
		tab.setName( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.customGrid" ) );
		tab.setIconOrImage("favorites");
		createTab( tab );
	}

	/**
	 * Called to create a new empty resource list tab
	 */
	@Override
	public void onCreateResourceListTab() {
		CashRegisterQuantityBasedResourcesTab tab = new CashRegisterQuantityBasedResourcesTab();
		tab.setName( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.resource" ) );
		tab.setIconOrImage("all");
		createTab( tab );
	}

	/**
	 * Called to create a new empty collection tab
	 */
	@Override
	public void onCreateCollectionTab() {
		CashRegisterCollectionTab tab = new CashRegisterCollectionTab();
		tab.setName( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.collection" ) );
		tab.setIconOrImage("all");

		// A collection tab needs its own smart list, created as a user list for favorites.
		SmartList smartList = new SmartList();
		smartList.setName("CollectionTabList");
		smartList.setPurpose( SmartListPurpose.FAVORITE_LIST );
		smartList.setType( SmartListType.USER_LIST );

		// The tab is added only after the create command succeeds. On failure no tab is created
		// and the failure is ignored.
		asyncUI.execute( () -> {
			return CommandExecutor.executeCommand( smartList.getCreateSmartListCommand() );
		}, null ).then( new N4UIControllerPromiseSuccessHandler<CommandResult, Void>(this, result -> {
			// the collection is attached once the smart list has been created
			tab.setCollection( smartList.getSmartListDOReference( true ) );
			createTab( tab );
			return null;
		}), Promise.emptyFailureHandler() );

	}

	/**
	 * Called to create a new empty product list tab
	 */
	@Override
	public void onCreateProductListTab() {
		CashRegisterProductListTab tab = new CashRegisterProductListTab();
		tab.setName( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.productList" ) );
		tab.setIconOrImage("productlist");
		createTab( tab );
	}

	/**
	 * Called to create a new tab by showing a selection menu
	 */
	@Override
	public void onAddTab() {
		N4AddCashRegisterTabSelectionEditor editor = new N4AddCashRegisterTabSelectionEditor();
		// A cancelled selection adds nothing.
		this.getAction().getNavigation().presentValueEditor(editor).then( result -> {
			if( ! result.wasCanceled ) {
				// Every content type needs a case here. IMPORT opens the import popup instead of
				// creating a tab directly.
				switch( result.value ) {
					case MANUAL_GRID: this.onCreateCustomGridTab(); break;
					case DYNAMIC_CONTENT: this.onCreateResourceListTab(); break;
					case MANUAL_CONTENT: this.onCreateCollectionTab(); break;
					case PRODUCT_LIST: this.onCreateProductListTab(); break;
					case IMPORT: this.onImportTab();
				}
			}
			return null;
		}, Promise.emptyFailureHandler() );
	}

	/**
	 * Called to import tabs through the import definition popup
	 */
	@Override
	public void onImportTab() {
        N4CashRegisterImportDefinitionController controller = new N4CashRegisterImportDefinitionController(
                2,
                m_data.applicationData.getDeviceRef().getID(),
                m_cashRegisterService,
                this.m_definition
            );
        // On completion, the tab selected in the import flow becomes current and both frames are
        // invalidated. Otherwise the current tab and frames stay as they were.
        controller.setCompletionHandler( (completed) -> {
            if( completed ) {
                m_currentTab = controller.getSelectedTab();
                invalidateSlots( Arrays.asList(FRAMESLOT_GRID, FRAMESLOT_SOURCE) );
            }
        });

        this.getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
	}

}
