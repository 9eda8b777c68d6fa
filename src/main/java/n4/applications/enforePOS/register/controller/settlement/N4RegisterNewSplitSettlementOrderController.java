/*
 * Shows a list of orders from which the user picks the target of a split settlement. Once the
 * picked order passes a load check, the view closes itself and hands the order to a callback. A
 * N4RegisterSettlementOrderSelectionHelper does the querying and builds the tab switcher, the
 * filter toolbar, the group labels and the item templates. The controller is the collection's
 * delegate and forwards each callback to that helper. On dispose, the current tab is saved through
 * the helper, so the next switcher built without a default tab opens on it.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterNewSplitSettlementOrderController extends ContentViewController implements CollectionContentDelegate<Order> {

	private static final long serialVersionUID = -9068024373628664018L;

    private N4RegisterData m_data;
    
	private N4RegisterSettlementOrderSelectionHelper m_orderSelectionHelper;
    private Consumer<Order> m_confirmHandler;

	public N4RegisterNewSplitSettlementOrderController(N4RegisterData data, boolean processingRegister, Consumer<Order> confirmHandler) {
		
	    m_data = data;
	    // forSplit=true limits the query to orders that are not billed at all.
	    // allSalesChannels=false limits it to the register's own sales channel and sorts by
	    // creation date, newest first.
	    m_orderSelectionHelper = new N4RegisterSettlementOrderSelectionHelper(data, processingRegister, true, false);
        // Passing null for the default tab makes the helper use the tab saved in local storage.
        // Passing null for the extra tab leaves only the orders and resources tabs.
        contentSwitcher = m_orderSelectionHelper.createContentSwitcher(null, null);

        m_confirmHandler = confirmHandler;

		setTitle(I18N.translate("n4.applications.enforePOS.register.settlement.split.order.title"));
	}
	
	@Override
    public Promise<Void, ?> setup() {
        // Removes any existing toolbars and adds the helper's filter toolbar. The helper creates
        // that toolbar lazily, so this is valid even before getContent has run.
        updateFilterToolbar();
	    return Promise.when(null);
    }

	
	@Override
	public Promise<Void, ?> dispose() {
	    if (contentSwitcher != null) {
	        // Saves the tab that was open when the view closed; createContentSwitcher reads it
	        // back the next time.
	        String previouslyActive = contentSwitcher.getCurrentTab().identifier;
	        m_orderSelectionHelper.storeContentSwitcherChoice(previouslyActive);
	    }
		return super.dispose();
	}

    protected void updateFilterToolbar() {
        HeaderArea headerArea = this.getHeaderArea();
        headerArea.removeAllToolbars();
        headerArea.addToolbar(m_orderSelectionHelper.getOrderFilterToolbar());
    }

	@Override
	public ContentViewContent getContent(ContentUICapabilities caps, 
	        ContentSwitcherTab tab) {
	    // Each call makes the helper build a new CollectionContent with this controller as
	    // delegate and run the query for the given tab. getCollectionContent then returns that
	    // same new instance.
	    m_orderSelectionHelper.getContent(this, caps, tab);
        return m_orderSelectionHelper.getCollectionContent();
	}


    @Override
    public String getGroupLabel(CollectionContent<Order> content, Object groupBy) {
        return m_orderSelectionHelper.getGroupLabel(groupBy);
    }
    
    @Override
    public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> collectionContent, Order item,
            CollectionTemplateUseCase useCase) {
        return m_orderSelectionHelper.getTemplateConfigForItem(item, useCase);
    }
    
    @Override
    public void handleItemActivation(CollectionContent<Order> paramC, Order order) {
        // Runs the load check first. A false result becomes a NoDisplayAsyncFailureInfo failure,
        // so no error is shown and the success step below never runs.
        asyncUI.execute(() -> {
            return N4RegisterOrderSwitcherController.onCheckLoadOrder(getAction(), order, m_data, null)
                .then(b -> {
                    if (!b) {
                        // fail silently, without displaying an error
                        return Promise.failure(new NoDisplayAsyncFailureInfo());
                    } else {
                        return null;
                    }
                }, Promise.emptyFailureHandler());
        }, null).then(new N4UIControllerPromiseSuccessHandler<>(this, b -> {
            // The view is popped before the callback, so the handler runs once this list is no
            // longer on the UI stack.
            getUIStack().pop();
            m_confirmHandler.accept(order);
            return null;
        }), Promise.emptyFailureHandler());
    }
    
    @Override
    public boolean canActivateItem(CollectionContent<Order> paramC, Order paramT) {
        // Every listed order can be activated; whether it may really be opened is decided by the
        // load check when it is activated.
        return true;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<Order> paramC, Order paramT) {
        return null;
    }
}
