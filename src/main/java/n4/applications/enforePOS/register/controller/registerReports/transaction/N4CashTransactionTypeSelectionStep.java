/*
 * Lets the user choose the kind of cash transaction. getContent lists only the types that the
 * location flags, vault flag, late-drawing state and access rights allow, and binds the single
 * selection in both directions to the CDO's transactionType, which the flow controller then routes
 * on. A user-driven change or a confirmation moves the flow forward. isCashTransactionPossible
 * repeats the same conditions, so a caller can find out in advance whether at least one option
 * would be listed.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionCDO.TransactionType;

public class N4CashTransactionTypeSelectionStep extends N4CashTransactionGuidedFlowStepController {

	private static final long serialVersionUID = -4276443042739353529L;

	public N4CashTransactionTypeSelectionStep(N4CashTransactionCDO cdo) {
		
		super(cdo);
		
	}
	
	@Override
	public boolean isNextPossible() {
		
		// Null until the user picks an option, which keeps Next disabled.
		return m_cdo.getTransactionType() != null;
		
	}
	
	/**
	 * Each disjunct mirrors one option added in getContent, with isLateCashDrawing in place of
	 * lateCashDrawingInfo being non-null and fromVault in place of the CDO's vault flag. For
	 * example, a late drawing from a vault where the user holds only the vault-deposit right gives
	 * false, because deposits are dropped for late drawings.
	 */
	public static final boolean isCashTransactionPossible(ServiceLocation location, boolean isLateCashDrawing, boolean fromVault) {
		
		// Boolean.TRUE.equals counts an unset location flag as false.
		final boolean allowVaultDepositAndDrawing = Boolean.TRUE.equals(location.getAllowVaultDepositAndDrawing());
		final boolean disableDirectBankTransfer = Boolean.TRUE.equals(location.getDisableDirectBankTransfer());
		
		return (!isLateCashDrawing &&
				(!fromVault || allowVaultDepositAndDrawing) &&
				N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_expense")) ||
			   ((fromVault || !disableDirectBankTransfer) && 
			    N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_bank_account")) ||
			   ((fromVault || !disableDirectBankTransfer) && !isLateCashDrawing &&
			    N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_deposit_bank_account")) ||
			   ((!fromVault || allowVaultDepositAndDrawing) &&
			    N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_staff")) ||
			   (!isLateCashDrawing && (!fromVault || allowVaultDepositAndDrawing) &&
			    N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_deposit_staff")) ||
			   N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_vault") ||
			   (!isLateCashDrawing && 
			    N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_deposit_vault"));
		
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
	{
		
		DetailContent content = new DetailContent();
		
		ServiceLocation location = m_cdo.getServiceLocation();
		
		// Same flag reading as in isCashTransactionPossible; the two must stay in step with each
		// other.
		final boolean allowVaultDepositAndDrawing = Boolean.TRUE.equals(location.getAllowVaultDepositAndDrawing());
		final boolean disableDirectBankTransfer = Boolean.TRUE.equals(location.getDisableDirectBankTransfer());
		
		TransactionOptionType expense = new TransactionOptionType(TransactionType.OUT_EXPENSIVE, "CashLedgerCashOutExpense.png");
		
		TransactionOptionType outToBankAccount = new TransactionOptionType(TransactionType.OUT_TO_BANK_ACCOUNT, "CashLedgerCashOutToBankAccount.png");
		
		TransactionOptionType inFromBankAccount = new TransactionOptionType(TransactionType.IN_FROM_BANK_ACCOUNT, "CashLedgerCashInFromBankAccount.png");
		
		TransactionOptionType outToStaff = new TransactionOptionType(TransactionType.OUT_STAFF, "CashLedgerCashOutStaff.png");
		
		TransactionOptionType inFromStaff = new TransactionOptionType(TransactionType.IN_STAFF, "CashLedgerCashInStaff.png");
		
		TransactionOptionType outToVault = new TransactionOptionType(TransactionType.OUT_TO_VAULT, "CashLedgerCashOutToVault.png");
		
		TransactionOptionType inFromVault = new TransactionOptionType(TransactionType.IN_FROM_VAULT, "CashLedgerCashInFromVault.png");
		
		SectionSingleSelection<TransactionType, TransactionOptionType> selection = new SectionSingleSelection<>();
		selection.displayMode = new SelectionDisplayModeList();
		// Choosing an option writes the type into the CDO's transactionType property, which
		// getTransactionType and the controller read.
		selection.binding = Bindings.bidiBind(m_cdo, "transactionType");
				
		List<TransactionOptionType> options = new ArrayList<>();
		
		// The order of the adds sets the list order: expense, bank out, bank in, staff out, staff
		// in, vault out, vault in.
		if(m_cdo.lateCashDrawingInfo == null &&
		   (! m_cdo.vault || allowVaultDepositAndDrawing) &&
		   N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_expense"))
			options.add(expense);	
		
		// Bank transfers are shown when working from a vault, or when the location does not
		// disable direct bank transfer.
		if(m_cdo.vault || ! disableDirectBankTransfer) {
			
			if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_bank_account"))
				options.add(outToBankAccount);
			// Deposits into the register are left out for late cash drawings; only drawings
			// remain.
			if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_deposit_bank_account")
					&& m_cdo.lateCashDrawingInfo == null)
				options.add(inFromBankAccount);			
		}
		
		// Staff transactions are hidden in vault mode unless the location allows vault deposits
		// and drawings.
		if(! m_cdo.vault || allowVaultDepositAndDrawing) {
			
			if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_staff"))
				options.add(outToStaff);
			if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_deposit_staff")
					&& m_cdo.lateCashDrawingInfo == null)
				options.add(inFromStaff);
		}
		
		// Vault drawing depends only on the access right, not on location flags or late-drawing
		// state.
		if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_drawing_vault"))
			options.add(outToVault);
		
		if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_cash_deposit_vault")
				&& m_cdo.lateCashDrawingInfo == null)
			options.add(inFromVault);
		
		// The list can be empty if the user holds none of the rights; isCashTransactionPossible
		// lets callers check for this beforehand.
		selection.options = options;
		
		// An option matches a value when its type is the same enum constant, and it converts to
		// that type.
		selection.delegate = new SectionSelectionDelegate<TransactionType, N4CashTransactionTypeSelectionStep.TransactionOptionType>() {

			@Override
			public boolean doesOptionMatchValue(
					SectionSelection<TransactionType, TransactionOptionType> selection,
					TransactionOptionType option, TransactionType value) {
				
				return option.getTransactionType() == value;
				
			}

			@Override
			public Promise<TransactionType, ?> convertToValue(
					SectionSelection<TransactionType, TransactionOptionType> selection,
					TransactionOptionType option) {
				
				return Promise.when(option.getTransactionType());
				
			}			
		};
		
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<TransactionType,TransactionOptionType>, TransactionType, UIEventCause>() {
			
			@Override
			public void onEvent(
					SectionSingleSelection<TransactionType, TransactionOptionType> selection,
					TransactionType newValue, UIEventCause cause) {
				
				// Only changes caused by the user move the flow forward; changes with any other
				// cause leave the step in place. Actions are invalidated first so that Next
				// enablement reflects the new type.
				if(cause == UIEventCause.USER_INTERACTION)
				{
					GuidedFlowController controller = getGuidedFlowController();
					controller.invalidateActions();
					controller.nextStep();
				}
			}
		});
		
		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<TransactionType,TransactionOptionType>, TransactionType>() {
			
			@Override
			public void onEvent(
					SectionSingleSelection<TransactionType, TransactionOptionType> selection,
					TransactionType confirmedValue) {
				
				// Confirming moves forward even when the value did not change, for example when
				// the preselected type is confirmed.
				getGuidedFlowController().nextStep();
				
			}
		});
		
		SelectionSection selectionSection = new SelectionSection();
		selectionSection.addSelection(selection);
		
		content.addSection(selectionSection);
		
		return content;
		
	}

	/**
	 * Option that carries its transaction type. The image path is built from a fixed resource
	 * prefix plus the file name, and the title and description come from the CDO's label and
	 * key-name lookups.
	 */
	private static final class TransactionOptionType extends OptionWithDescriptionContextAndImageTemplateValue {
		
		private static final long serialVersionUID = 3429333264451687847L;
		
		private TransactionType m_type;
		
		public TransactionOptionType(TransactionType type, String imageName) {
			
			m_type = type;
			this.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/"+imageName);
			this.setTitle(N4CashTransactionCDO.getLabelForTransactionType(type));
			// For a type, the key becomes the cashTransaction.type prefix, then the type's key
			// name, then ".description".
			this.setDescription(I18N.translate("n4.applications.enforePOS.cashTransaction.type."+
												N4CashTransactionCDO.getTypeKeyNameForTransactionType(type)+".description"));
			
		}
		
		public TransactionType getTransactionType() {
			
			return m_type;
			
		}		
	}
	
}
