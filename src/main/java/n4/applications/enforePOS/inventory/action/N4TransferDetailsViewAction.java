/*
 * Wraps one non-null order and hands it to a new transfer details view controller whenever the
 * default controller is created; the title is a fixed string and no operation description is
 * given.
 */
package n4.applications.enforePOS.inventory.action;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.inventory.controller.transfers.N4InventoryTransferDetailsViewController;
import n4.applications.shared.action.N4Action;

/**
 * N4 Action implementation showing an inventory transfer.
 */
public class N4TransferDetailsViewAction extends N4Action
{
    private OrderCDO m_orderCDO;

    /**
     * Creates a new transfer details view action.
     * 
     * @param anOrder the order to visualize
     */
    public N4TransferDetailsViewAction(OrderCDO anOrder)
    {
        super();
        // A null order is rejected here, so createDefaultController never builds a controller
        // without an order.
        if(null == anOrder)
        {
            throw new java.lang.IllegalArgumentException("Can't be called with invalid OrderCDO");
        }
        this.m_orderCDO = anOrder;
    }

    @Override
    public UIController createDefaultController()
    {
        // Each call builds a fresh controller; all of them share the same order object.
        return new N4InventoryTransferDetailsViewController(this.m_orderCDO);
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return "resource title";
    }
}
