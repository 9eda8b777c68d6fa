/*
 * Payment-flow step where the user picks a bank account and a value date, both written into the
 * flow data through two-way bindings. setup loads the active bank accounts before the base setup.
 * getContent builds a date field and a single-choice list from those accounts and preselects one.
 * The custom action checks that the value date is not in the future before advancing. The last
 * account chosen is remembered in local storage under the class's simple name and reused as the
 * preselection.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * The step for choosing a bank account and value date.
 */
public class N4RegisterOrderPaymentFlowSelectBankAccountStep extends N4RegisterOrderPaymentFlowStepController {

	private static final long    serialVersionUID = 4148436008083998397L;
	private static final String  SETTINGS_KEY = N4RegisterOrderPaymentFlowSelectBankAccountStep.class.getSimpleName();

	/**
	 * Filled by setup; while it is null, getContent offers no options and selects nothing.
	 */
	private List<BankAccount>    m_bankAccounts;


	public N4RegisterOrderPaymentFlowSelectBankAccountStep(N4RegisterData registerData, N4RegisterPaymentFlowCDO flowCDO) {
		super(16, registerData, flowCDO);
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.selectBankAccount.title"));
	}


	@Override
	public boolean nextEnabled() {
		return m_flowCDO.getBankAccount() != null && m_flowCDO.getValueDate() != null;
	}


	/**
	 * Fails if the value date lies in the future.
	 */
	public Promise<Void, ?> checkConstraints() {
		Date date = m_flowCDO.getValueDate();

		// A null date passes this check; nextEnabled is what blocks advancing without one.
		if (date != null && date.compareTo(new Date()) > 0) {
			AsyncFailureInfo failureInfo = new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.selectBankAccount.message.dateInFuture"));
			return Promise.failure(failureInfo);
		}
		else {
			// Resolves with no value so onCustomAction can continue.
			return Promise.when(null);
		}
	}


	@Override
	public Promise<Void, ?> setup() {
		AccountAllAccountsScope scope = new AccountAllAccountsScope();
		scope.conditionsIsActive = true;
		scope.type = Arrays.asList(AccountsScopeType.BANK);
		return DataSourceHelper.fetchAll(scope).then((accounts) -> {
			m_bankAccounts = new ArrayList<>(accounts.size());

			for (Account account : accounts) {
				// The instanceof test drops any result that is not a BankAccount, so the list can
				// be shorter than accounts.size().
				if (account instanceof BankAccount) {
					m_bankAccounts.add((BankAccount)account);
				}
			}

			// The base setup runs only once the accounts are loaded, and a failed fetch skips it.
			return super.setup();
		},  Promise.emptyFailureHandler());
	}


	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		// Supplies today's date as the default for valueDate before the field binds to it.
		m_flowCDO.setDefaultFor("valueDate", new Date());

		DetailContent content = new DetailContent();

		InputSection inputSection = new InputSection();
		InputFieldSet inputFieldSet = new InputFieldSet();

		com.n4.framework.ui_api.ui.fields.input.DateInputField dateField = new DateInputField();
		dateField.label = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.selectBankAccount.valueDate.label");
		dateField.binding = Bindings.bidiBind(m_flowCDO, "valueDate");
		inputFieldSet.addField(dateField);

		inputSection.addFieldSet(inputFieldSet);

		content.addSection(inputSection);


		SectionSingleSelection<BankAccount, BankAccount> selectBankSection = new SectionSingleSelection<>();
		selectBankSection.options = m_bankAccounts;
		SelectionDisplayModeList list = new SelectionDisplayModeList();
		list.noOptionsText = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.selectBankAccount.empty");
		selectBankSection.displayMode = list;
		selectBankSection.binding = Bindings.bidiBind(m_flowCDO, "bankAccount");
		// The delegate maps each option to itself, so the bound bankAccount is the chosen
		// BankAccount object.
		selectBankSection.delegate = new SectionSelectionDelegate<BankAccount, BankAccount>() {

			@Override
			public Promise<BankAccount, ?> convertToValue(SectionSelection<BankAccount, BankAccount> optionObject, BankAccount value) {
				return Promise.when(value);
			}
		};

		selectBankSection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<BankAccount, BankAccount>, BankAccount, UIEventCause>() {

			@Override
			public void onEvent(SectionSingleSelection<BankAccount, BankAccount> optionObject, BankAccount account, UIEventCause cause) {
				// Each selection change saves the account ID under SETTINGS_KEY, which the
				// preselection below reads on the next visit.
				N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, account.getID());
			}
		});

		if (m_bankAccounts != null) {
			int size = m_bankAccounts.size();

			if (size > 0) {
				BankAccount selectedBankAccount = null;

				// With a single account no lookup is needed; it is selected directly.
				if (size > 1) {
					String savedAccountID = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
					if (savedAccountID != null) {
						for (BankAccount b : m_bankAccounts) {
							// Matches by ID, so a saved ID whose account is no longer in the list
							// leaves selectedBankAccount null.
							if (StringHelper.equals(savedAccountID, b.getID())) {
								selectedBankAccount = b;
								break;
							}
						}
					}
				}

				// Example: with accounts A, B and C and B's ID saved, B is selected; with no saved
				// ID or an unknown one, A is selected. An empty list selects nothing and shows the
				// empty text.
				selectBankSection.setSelectedValue(selectedBankAccount != null ? selectedBankAccount : m_bankAccounts.get(0));
			}
		}

		SelectionSection selectionSection = new SelectionSection();
		selectionSection.addSelection(selectBankSection);
		content.addSection(selectionSection);

		return content;
	}


	@Override
	public void onCustomAction(GuidedFlowNavigationAction action) {
		// The constraint check runs through asyncUI, and onNext advances only on success, so a
		// future date keeps the user on this step.
		asyncUI.execute(() -> checkConstraints(), null).then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (t) -> {
			onNext();
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Enter the next step
	 */
	private void onNext() {
		getGuidedFlowController().nextStep();
	}
}
