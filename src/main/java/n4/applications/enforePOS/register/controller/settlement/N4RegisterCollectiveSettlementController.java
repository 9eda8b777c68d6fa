/*
 * Collective form of the settlement sheet. It always shows the confirm action, puts a selection
 * controller in the left slot and an invoice controller in the right, and exposes both so the two
 * children can reach each other. During setup it hands itself to the builder before the builder
 * prepares the collective settlement.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterCollectiveSettlementController extends N4RegisterBaseSettlementController implements EventDelegateHandler<PlainPrimaryAction> {

	private static final long serialVersionUID = -2982318222077007310L;
	
	private N4RegisterCollectiveSettlementSelectionController m_selectionController;
	private N4RegisterCollectiveSettlementInvoiceController m_invoiceController;

	protected N4RegisterCollectiveSettlementController(N4SettlementBuilderCDO cdo, N4RegisterData data, 
			boolean isProcessingRegister, Consumer<Boolean> inCompleteHandler) {
		// Passing true always creates the checkmark confirm action, which the invoice controller
		// enables or disables through updateConfirmStatus.
		super(cdo, data, isProcessingRegister, inCompleteHandler, true);
		
		// Both children receive this controller, so each can reach the other through the getters
		// below.
		m_selectionController = new N4RegisterCollectiveSettlementSelectionController(this, cdo, data, isProcessingRegister);
		m_invoiceController = new N4RegisterCollectiveSettlementInvoiceController(this, cdo, data, isProcessingRegister);
		
		setTitle(I18N.translate("n4.applications.enforePOS.register.settlement.collective.title"));
	}

	public N4RegisterCollectiveSettlementSelectionController getSelectionController() {
		return m_selectionController;
	}

	public N4RegisterCollectiveSettlementInvoiceController getInvoiceController() {
		return m_invoiceController;
	}

	@Override
	public Promise<Void, ?> setup() {
		// assignController runs before setupCollectiveSettlement, so the builder already knows
		// this controller while it sets up.
		m_cdo.assignController(this);
		return m_cdo.setupCollectiveSettlement();
	}
	
	@Override
	public FramesetSlotController getControllerForSlot(String slot) {
		if(StringHelper.equals(slot, FRAMESLOT_LEFT)) {
			return m_selectionController;
		} else if(StringHelper.equals(slot, FRAMESLOT_RIGHT)) {
			return m_invoiceController;
		}
		// Any slot name other than the two defined ones gets no controller.
		return null;
	}
	
	@Override
	public void onEvent(PlainPrimaryAction action) {
		// Replaces the base onConfirm path. The builder is persisted asynchronously and the sheet
		// is popped on success, but markAsConfirmed is not called here, so the completion handler
		// receives m_confirmed as it stands.
		this.asyncUI
			.execute(() -> m_cdo.persist(), null)
			.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, nothing -> {
				getUIStack().pop();
				return null;
			}), Promise.emptyFailureHandler());
	}
}
