/*
 * Runs a guided cash-transaction flow in which the controller and every step it builds share one
 * N4CashTransactionCDO, so a choice made in one step is read by the next. The constructor loads
 * that CDO with location, default currency, late-drawing info and the vault flag. setup installs a
 * header bound to the CDO and, if no user account is set, fills it in from application data.
 * getNextStep goes from type selection to an expense, bank or vault selection step and then to the
 * detail step. handleCompleteFlow persists the CDO, runs the completion handler and may then
 * reopen the cash register.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

import java.util.List;
import java.util.function.Supplier;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionCDO.TransactionType;

/**
 * Serves as the delegate of its own header, which setup wires to this instance.
 */
public class N4CashTransactionGuidedFlowController extends GuidedFlowController implements HeaderDelegate<Header<N4CashTransactionCDO>, N4CashTransactionCDO>{


	private static final long serialVersionUID = 1077078254421700557L;
	
	/**
	 * Created once per flow and passed by reference to each step, so all steps read and write the
	 * same transaction data.
	 */
	private N4CashTransactionCDO m_cdo = new N4CashTransactionCDO();
	private IndividualContact m_staffMember;
	private CashAccount m_cashAccount;
	private PDORef<DeviceAccount> m_deviceAccountRef;
	private boolean m_isStaffAccount;
	private List<Tax> m_taxes;
	private Supplier<Promise<Void, ?>> m_completionHandler;

	
	public N4CashTransactionGuidedFlowController(
			ServiceLocation  location, 
			IndividualContact staffMember,
			CashAccount cashAccount, 
			PDORef<DeviceAccount> deviceAccountRef,
			boolean isStaffAccount,
			List<Tax> taxes,
			Currency defaultCurrency,
			N4LateCashDrawingInfo lateCashDrawingInfo,
			boolean fromVault,
			Supplier<Promise<Void, ?>> completionHandler)
	{
		
		m_cdo.observe(true);
		m_staffMember = staffMember;
		m_cashAccount = cashAccount;
		m_deviceAccountRef = deviceAccountRef;
		m_isStaffAccount = isStaffAccount;
		m_taxes = taxes;
		m_cdo.defaultCurrency = defaultCurrency;
		m_cdo.initLateCashDrawingInfo(lateCashDrawingInfo);
		m_cdo.initServiceLocation(location);
		m_cdo.vault = fromVault;
		m_completionHandler = completionHandler;
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		this.setTitle(I18N.translate("n4.applications.enforePOS.cashTransaction.title"));
		
	}
	public CashAccount getCashAccount() {
		
		return m_cashAccount;
		
	}
	
	@Override
	public Promise<Void, ?> setup() {
		
		//Configuring the header
		Header<N4CashTransactionCDO> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.MEDIUM;
		header.value = Bindings.bindConstant(m_cdo);
		header.delegate = this;		
		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
		
		// An account already set on the CDO is kept; only a missing one is defaulted.
		if(m_cdo.getUserAccount() == null)
		{
			// Default the user account to the current staff member
			return N4ApplicationData.getInstance().setup().then( value -> {
				// Reads the current staff member only after application data setup has resolved; a
				// failure there is passed on through emptyFailureHandler and the account stays
				// unset.
				m_cdo.setUserAccount(N4ApplicationData.getInstance().getCurrentStaffMemberContactRef());
				return null;
			}, Promise.emptyFailureHandler());
		} else
		{
			// Already resolved, so the caller can chain on either branch in the same way.
			return Promise.when(null);
		}
		
	}

	@Override
	public GuidedFlowStepController getFirstStep() {
		
		return new N4CashTransactionTypeSelectionStep(m_cdo);
		
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		
		// Only the type step branches, and it is reached only after a type is chosen, because that
		// step's isNextPossible keeps Next disabled while the type is null.
		if(currentStep instanceof N4CashTransactionTypeSelectionStep)
		{
			TransactionType type = m_cdo.getTransactionType(); 
			
			// Types with no case here, OUT_STAFF and IN_STAFF, fall through to the checks below
			// and go directly to the detail step.
			switch (type) {
			
				case OUT_EXPENSIVE: return new N4CashTransactionExpenseTypeSelectionStep(m_cdo);
				
				
				case OUT_TO_BANK_ACCOUNT: return new N4CashTransactionBankAccountSelectionStep(m_cdo);
				
				case IN_FROM_BANK_ACCOUNT: return new N4CashTransactionBankAccountSelectionStep(m_cdo);
				
				case OUT_TO_VAULT: return new N4CashTransactionVaultSelectionStep(m_cdo);
				
				case IN_FROM_VAULT: return new N4CashTransactionVaultSelectionStep(m_cdo);					
				
				default:
					//nothing to do
			}
		}
		
		// In case of a late cash drawing, no other steps are needed, therefore we return null.
		if(m_cdo.lateCashDrawingInfo != null)
			return null;

		// The detail step is last. For example, OUT_TO_VAULT goes from the type step to the vault
		// step and then to the detail step; after the detail step this returns null. With
		// late-drawing info the vault step is followed by null, so the detail step is skipped.
		return (currentStep instanceof N4CashTransactionDetailStep) ? null : new N4CashTransactionDetailStep(m_cdo);
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
	
		boolean isNotTypeSelection = !(currentStep instanceof N4CashTransactionTypeSelectionStep);
		
		boolean isNotDetailStep = !(currentStep instanceof N4CashTransactionDetailStep);
		
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		GuidedFlowNavigationAction action = new GuidedFlowNavigationAction();
		
		// Every step except the detail step offers Next; the detail step offers Complete, which
		// leads to handleCompleteFlow.
		if(isNotDetailStep){
			action.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
			action.type = GuidedFlowNavigationActionType.NEXT_STEP;
		}else{
			action.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
			action.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
		}
		
		// Enablement is taken from the step only when it extends the shared base class; other
		// steps keep the action's default.
		if(currentStep instanceof N4CashTransactionGuidedFlowStepController)
			action.isEnabled = ((N4CashTransactionGuidedFlowStepController) currentStep).isNextPossible();
		
		actions.primary = action;
		
		action = new GuidedFlowNavigationAction();
		
		// The first step has no earlier step, so its secondary action aborts the flow instead of
		// going back.
		if(isNotTypeSelection) {
			
			action.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
			action.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
			
		} else {
			
			action.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			action.type = GuidedFlowNavigationActionType.ABORT_FLOW;
						
		}
		
		actions.secondary = action;
		
		return actions;
		
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() 
	{
		
		// The cash account, device account reference and taxes come from the constructor; the
		// success handler runs only after persist resolves.
		return m_cdo.persist(m_cashAccount, m_deviceAccountRef, m_taxes)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
			
			// Without a completion handler the flow completes at once, and the register is not
			// reopened.
			if (m_completionHandler != null) {
				return m_completionHandler.get().then((Promise.SuccessHandler<Void>) value -> {
					
					// Only cash drawers (or accounts without container type) reopen the cash register
					CashContainerType containerType = m_cashAccount.getContainerType();
					// Null, NONE and CASH_DRAWER container types fall through to reopen the
					// register; any other type completes here. For example, a CASH_DRAWER account
					// reopens the register.
					if (containerType != null && containerType != CashContainerType.NONE && containerType != CashContainerType.CASH_DRAWER) {
						return Boolean.TRUE;
					}
					// The staff member is passed only for staff accounts. A failed reopen is still
					// mapped to TRUE, so it does not fail the completed transaction.
					return N4PeriodViewController.openCashRegister(m_isStaffAccount ? m_staffMember : null, getAction())
						.then(value1 -> Boolean.TRUE, error -> Promise.when(Boolean.TRUE));
					
				}, Promise.emptyFailureHandler());
			} else {
				return Boolean.TRUE;
			}
			
		}), Promise.emptyFailureHandler());		
		
	}

	/**
	 * Handed to the CDO by initLateCashDrawingInfo. When present, it removes the deposit and
	 * expense options and ends the flow after the selection steps.
	 */
	public static final class N4LateCashDrawingInfo {
	
		public Money amount;
		public DataList<CountingProtocolEntry> countingProtocol;
		public DataList<CountingProtocolEntry> transactionProtocol;
		
	}
	
}
