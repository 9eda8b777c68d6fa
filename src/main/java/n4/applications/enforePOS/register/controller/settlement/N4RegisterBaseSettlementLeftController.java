/*
 * Holds the settlement builder, register data and processing flag for subclasses to read. It adds
 * no behaviour beyond storing them.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;

import n4.applications.enforePOS.register.data.N4RegisterData;

public abstract class N4RegisterBaseSettlementLeftController extends ContentViewController { 
	
	private static final long serialVersionUID = 6997031247980768123L;
	
	protected N4SettlementBuilderCDO m_cdo;
    protected N4RegisterData m_data;
    protected boolean m_isProcessingRegister;
	
	protected N4RegisterBaseSettlementLeftController(N4SettlementBuilderCDO cdo, N4RegisterData data, boolean isProcessingRegister) {
		m_cdo = cdo;
		m_data = data;
		m_isProcessingRegister = isProcessingRegister;
	}
}
