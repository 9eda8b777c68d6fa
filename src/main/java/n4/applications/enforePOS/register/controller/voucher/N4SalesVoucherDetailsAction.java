/*
 * Opens the detail view for one sales voucher by passing the voucher given at construction to a
 * new N4SalesVoucherDetailsViewController; the title and operation description are both null.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.shared.action.N4Action;

public class N4SalesVoucherDetailsAction extends N4Action {

    private SalesVoucher m_voucher;

    public N4SalesVoucherDetailsAction(SalesVoucher voucher) {
        super();
        
        m_voucher = voucher;
    }
    
	@Override
	public UIController createDefaultController() {
	    return new N4SalesVoucherDetailsViewController(m_voucher);
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

}
