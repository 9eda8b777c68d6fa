/*
 * Arranges the register's main screen as a frameset with an order slot and a selection slot,
 * stacked in portrait and side by side otherwise. The constructor registers with the register data
 * and installs a floating menu of three actions. setup then creates the single order controller,
 * and everything else forwards to it: the selection slot's callback adds resources as line items,
 * and the menu handler maps each item to an order action. getFramesetLayout records the
 * orientation, and assignSelectionController uses it to decide whether the order controller takes
 * the selection controller's footer area.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ScreenAspectRatio;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Collections;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterMainViewController extends FramesetViewController implements EventDelegateHandler<ActionItem> {

    private static final long serialVersionUID = -3259001444712158734L;

    /**
     * getFramesetLayout and getControllerForSlot both use these slot names; they must match or a
     * slot gets no controller.
     */
    protected static final String FRAMESLOT_ORDER = "order";
    protected static final String FRAMESLOT_SELECTION = "selection";

    /**
     * Kept so that onEvent can tell the triggered menu items apart by identity.
     */
    private ActionItem m_actionItemAdd;
    private ActionItem m_actionItemIssueCoupons;
    private ActionItem m_menuItemScan;
    
	/**
	 * Set only by getFramesetLayout and read by assignSelectionController; it is false until a
	 * layout has been computed.
	 */
	private boolean m_portrait;

	/**
	 * Created in setup and reused for the order slot. The selection callback and the menu handler
	 * both forward to it, so both need setup to have run first.
	 */
	protected N4RegisterOrderViewController m_registerOrderViewController;
    protected N4ApplicationData m_appData;
    protected N4RegisterData m_data;

    // #################### Lifecycle ####################
    
    /**
     * Constructor of controller.
     * @param appData : N4ApplicationData - application data model
     * @param data : N4RegisterData - register data model
     */
    public N4RegisterMainViewController(N4ApplicationData appData, N4RegisterData data) {
        m_appData = appData;
        m_data = data;

        title = null;
        titleShown = false; // header band will not be shown

        // Passes this controller to the register data, which releases it again in dispose through
        // disposeMainView.
        m_data.initViews(this);

        initFloatingMenu();
    }

    public void initFloatingMenu() {
        ActionItem addItem = new ActionItem();
        addItem.icon = "plus";
        addItem.title = I18N.translate("n4.applications.enforePOS.register.option.addResource");
        addItem.onTriggered.add(this);
        m_actionItemAdd = addItem;

        ActionItem issueCouponsItem = new ActionItem();
        issueCouponsItem.icon = "promotion";
        issueCouponsItem.title = I18N.translate("n4.applications.enforePOS.register.option.issueCoupons");
        issueCouponsItem.onTriggered.add(this);
        m_actionItemIssueCoupons = issueCouponsItem;

        ActionItem scanItem  = new ActionItem();
        scanItem.onTriggered.add(this);
        scanItem.icon = "barcode";
        scanItem.title = I18N.translate("n4.applications.enforePOS.register.option.scan");
        m_menuItemScan = scanItem;

        // All three items go into the other-actions list. No primary action is set here;
        // updateActionMenu does that later.
        ActionItem[] menuItems = {m_actionItemAdd, m_actionItemIssueCoupons, m_menuItemScan};
        ActionMenu menu = new ActionMenu();
        menu.otherActionsProvider = new StaticOtherActionsProvider(menuItems);

        setActionMenu(menu);
    }

    public void updateActionMenu(PrimaryAction primaryAction) {
        // Edits the menu already installed rather than building a new one, so the three items from
        // initFloatingMenu stay and only the primary action is replaced; setActionMenu is then
        // called again with the same object.
        ActionMenu actionMenu = getActionMenu();
        actionMenu.primaryAction = primaryAction;
        setActionMenu(actionMenu);
    }

    public void invalidateGridController() {
        // Only the selection slot is invalidated; the order slot keeps its controller.
        invalidateSlots(Collections.singletonList(FRAMESLOT_SELECTION)); 
    }
    
    /**
     * Creates order view controller.
     */
    protected void createRegisterOrderViewController() {
        // Protected so that subclasses can supply another order controller, but it must be stored
        // in m_registerOrderViewController, because every other method uses that field.
        m_registerOrderViewController = new N4RegisterOrderViewController(SalesOrderType.POS, this, m_appData, m_data, false);
    }

    protected void assignSelectionController(N4RegisterSelectionViewController selectionViewController) {
		// The order controller takes over the selection controller's footer area only in portrait,
		// where the two slots are stacked.
		if (m_portrait) {
			selectionViewController.assignFooterAreaToRegisterOrderViewController(m_registerOrderViewController);
		}
    }
    
    @Override
    public Promise<Void, ?> setup() {
        createRegisterOrderViewController();
        // In mobile mode the order controller also receives this controller's header area, with
        // this controller passed as the action menu controller.
        if(N4GlobalConfig.USE_MOBILE_MODE) {
            m_registerOrderViewController.setMainHeaderAreaAndActionMenuController(getHeaderArea(), this);
        }

        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Unregisters from the register data before the framework disposal, undoing the initViews
        // call in the constructor.
        m_data.disposeMainView(this);
        return super.dispose();
    }

    // #################### FramesetViewController ####################
    
    @Override
    public FramesetLayout getFramesetLayout() {
		// The aspect ratio is checked each time the layout is requested, so m_portrait follows the
		// current orientation.
		if (getAction().getCurrentScreenState().getAspectRatio()==ScreenAspectRatio.PORTRAIT) {
			m_portrait = true;
			// Portrait uses two rows, with the order slot in the first and the selection slot in
			// the second.
			FramesetLayout layout = new FramesetLayout(new RowLayout[]{RowLayout.A, RowLayout.A});
	        layout.addSlot(new SlotDefinition(FRAMESLOT_ORDER,1,1,1));
	        layout.addSlot(new SlotDefinition(FRAMESLOT_SELECTION,2,1,1));
	        return layout;
		}
		m_portrait = false;
        // Any other aspect ratio uses one row, with the selection slot before the order slot.
        FramesetLayout layout = new FramesetLayout(new RowLayout[]{RowLayout.AL});
        layout.addSlot(new SlotDefinition(FRAMESLOT_SELECTION,1,1,1));
        layout.addSlot(new SlotDefinition(FRAMESLOT_ORDER,1,2,1));
        return layout;
    }

    @Override
    public FramesetSlotController getControllerForSlot(String slotName) {
        if (StringHelper.equals(slotName, FRAMESLOT_SELECTION)) {
            // A new selection controller is built each time this slot is requested. Its callback
            // adds the chosen resource with the given sales type as a line item to the shared
            // order controller, passing null as the middle argument.
            N4RegisterSelectionViewController controller = new N4RegisterSelectionViewController(m_appData, m_data, 
            		(resource, salesType) -> {
            			m_registerOrderViewController.addLineItemWithResource(resource, null, salesType);
            		});
            assignSelectionController(controller);
            return controller;
        } else if (StringHelper.equals(slotName, FRAMESLOT_ORDER)) {
            return m_registerOrderViewController;
        }
        // Any other slot name gets no controller.
        return null;
    }

    // #################### EventDelegateHandler ####################

	@Override
    public void onEvent(ActionItem event) {
		// Items are matched by reference to the ones built in initFloatingMenu, and any other item
		// is ignored.
		if (event == m_actionItemAdd) {
			m_registerOrderViewController.onAddLineItem();
		} else if (event == m_actionItemIssueCoupons) {
			m_registerOrderViewController.onIssueCoupons();
		} else if (event == m_menuItemScan) {
			m_registerOrderViewController.onEnterBarcode();
		}
	}
}
