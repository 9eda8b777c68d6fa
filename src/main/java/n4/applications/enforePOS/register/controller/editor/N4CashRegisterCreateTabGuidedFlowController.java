/*
 * Guided flow for creating a register tab, with one settings step that is given the same tab
 * object. Completing succeeds only when N4CashRegisterTabContent.canConfirm accepts the definition
 * and the tab. A collection tab that has no collection first gets a new favorite user list,
 * created by command and then linked to the tab. The completion handler receives true on success
 * and false on abort, and it is not called when confirmation is refused.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;

import java.util.Arrays;
import java.util.function.Consumer;

public class N4CashRegisterCreateTabGuidedFlowController extends StaticGuidedFlowController {
	
	private static final long serialVersionUID = -2422112190597595807L;
	/**
	 * Optional; every call site checks it for null before notifying.
	 */
	private Consumer<Boolean> m_completionHandler;
	
	private CashRegisterDefinition m_definition;
	private CashRegisterAbstractTab m_tab;
	
	public N4CashRegisterCreateTabGuidedFlowController(CashRegisterDefinition definition, CashRegisterAbstractTab tab) {
		super();
		
		m_definition = definition;
		m_tab = tab;
		// Shows only the current step's label.
		stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;
	}
	
	public void setCompletionHandler(Consumer<Boolean> handler) {
		m_completionHandler = handler;
	}
	
	public Consumer<Boolean> getCompletionHandler() { return m_completionHandler; }

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		
		// A single step, given the same tab that handleCompleteFlow later validates.
		return Arrays.asList(new GuidedFlowStepController[] {
				new N4CashRegisterCreateTabSettingsTabStepController(m_tab)});
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		if (N4CashRegisterTabContent.canConfirm(m_definition, m_tab)) {
			if (m_tab instanceof CashRegisterCollectionTab) {
				CashRegisterCollectionTab tab = (CashRegisterCollectionTab)m_tab;
				
				// Only a collection tab with no collection needs a new list; a tab that is already
				// linked skips the command and completes at once.
				if (tab.getCollection() == null) {
					SmartList smartList = new SmartList();
					smartList.setName(tab.getName());
					smartList.setPurpose(SmartListPurpose.FAVORITE_LIST);
					smartList.setType(SmartListType.USER_LIST);
					
					// The tab is linked and the handler is told only after the create command's
					// promise succeeds. The link comes from getSmartListDOReference(true) on the
					// list just created, named after the tab.
					return CommandExecutor.executeCommand(smartList.getCreateSmartListCommand())
							.then(new N4UIControllerPromiseSuccessHandler<>(this, (CommandResult result)->{
								tab.setCollection(smartList.getSmartListDOReference(true));
								
								if (m_completionHandler != null) {
									m_completionHandler.accept(true);
								}
								return true;
							}), Promise.emptyFailureHandler());
				}
			}
			if (m_completionHandler != null) {
				m_completionHandler.accept(true);
			}
			return Promise.when(true);
		}
		// Validation failed: the flow resolves false and the completion handler is not called.
		return Promise.when(false);
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		if (m_completionHandler != null)
			m_completionHandler.accept(false);
		// Abort tells the handler false and always resolves true.
		return Promise.when(true);
	}

}
