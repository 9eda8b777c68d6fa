/*
 * Shows the step that lets the user choose which income transaction a line item void applies to,
 * listing the candidates from the shared void CDO as a single-choice list. The choice is written
 * straight into the CDO's selectedIncomeTransaction property, and each change asks the owning flow
 * to recompute its actions. A pick made by the user also moves the flow to the next step.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4RegisterVoidLineItemSelectIncomeTransactionStepController
	extends GuidedFlowStepController
	implements SectionSelectionDelegate<IncomeTransaction, IncomeTransaction>
{
	private static final long serialVersionUID = 4438969193816985949L;

	private TemplateConfig<IncomeTransaction> TEMPLATE_ID_SETTLEMENT = new TemplateConfig<>("SalesInvoicePlanned");

	private N4RegisterVoidLineItemCDO m_cdo;

	public N4RegisterVoidLineItemSelectIncomeTransactionStepController(N4RegisterVoidLineItemCDO cdo)
	{
		m_cdo = cdo;
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.title"));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The candidates are loaded by the flow's setup, so this step has nothing to load and
		// returns a promise that is already resolved.
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		DetailContent content = new DetailContent();
		N4RegisterVoidLineItemCDO cdo = m_cdo;
		{
			SelectionDisplayModeList displayMode = new SelectionDisplayModeList();

			SectionSingleSelection<IncomeTransaction, IncomeTransaction> selection = new SectionSingleSelection<>();
			selection.title = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.selectInvoice.selection.intro");
			selection.displayMode = displayMode;
			selection.delegate = this;
			// The options are the list that the flow's setup filled, which holds at least two
			// transactions when this step is shown.
			selection.options = cdo.getAvailableIncomeTransactions();
			// The property name must match the CDO's selectedIncomeTransaction accessors, because
			// the flow enables the primary action and voids against that value.
			selection.binding = Bindings.bidiBind(cdo, "selectedIncomeTransaction");
			selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<IncomeTransaction, IncomeTransaction>, IncomeTransaction, UIEventCause>()
			{
				@Override
				public void onEvent(SectionSingleSelection<IncomeTransaction, IncomeTransaction> sender, IncomeTransaction selection, UIEventCause cause)
				{
					GuidedFlowController guidedFlowController = getGuidedFlowController();
					// Without this, the primary action would keep its old enabled state after a
					// new choice.
					guidedFlowController.invalidateActions();
					// Advance automatically only when the user picked the transaction
					if (cause == UIEventCause.USER_INTERACTION) guidedFlowController.nextStep();
				}
			});

			SelectionSection section = new SelectionSection();
			section.addSelection(selection);

			content.addSection(section);
		}

		return content;
	}

	@Override
	public Promise<IncomeTransaction, ?> convertToValue(SectionSelection<IncomeTransaction, IncomeTransaction> selection, IncomeTransaction option)
	{
		// Options and values are the same IncomeTransaction objects, so each option is returned as
		// itself.
		return Promise.when(option);
	}

	@Override
	public TemplateConfig<IncomeTransaction> getTemplateConfigForOption(SectionSelection<IncomeTransaction, IncomeTransaction> selection, IncomeTransaction option)
	{
		return TEMPLATE_ID_SETTLEMENT;
	}
}
