/*
 * Builds the guided-flow step where the user picks the expense type of a cash transaction from a
 * fixed list of twelve types shown as small icons with labels. The choice is bound both ways to
 * the CDO's expenseType, Next is allowed only once a type is set, and a user-made change or a
 * confirmation moves straight to the next step. The detail step later reads this type to decide
 * which tax category to preselect for German organizations.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.SelectionIconDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;

import java.util.Arrays;

import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionCDO.ExpenseType;

public class N4CashTransactionExpenseTypeSelectionStep extends N4CashTransactionGuidedFlowStepController
{
    private static final long serialVersionUID = 248069980184651662L;

    public N4CashTransactionExpenseTypeSelectionStep(N4CashTransactionCDO cdo)
    {
        super(cdo);
    }
    
    @Override
    public boolean isNextPossible()
    {
        // Gates the Next action: a null expense type means nothing has been picked yet.
        return m_cdo.getExpenseType() != null;
    }
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        DetailContent result = new DetailContent();
        
        SectionSingleSelection<ExpenseType, ExpenseType> expenseTypeSelection = new SectionSingleSelection<>();
            
        SelectionDisplayModeIcons displayMode = new SelectionDisplayModeIcons();
        // Each option shows both an icon and its label, at the small item size.
        displayMode.displayMode = SelectionIconDisplayMode.ICON_AND_LABEL;
        displayMode.itemSize = ItemSize5.S;
        expenseTypeSelection.displayMode = displayMode;
        // The binding shows the CDO's current type as selected and writes a new pick back; the
        // string key must match the CDO property name.
        expenseTypeSelection.binding = Bindings.bidiBind(m_cdo, "expenseType");
        // The list's order is the display order; any type missing from it cannot be picked here.
        expenseTypeSelection.options = Arrays.asList(ExpenseType.GOODS_AND_MATERIAL, ExpenseType.TRAVEL_COSTS, ExpenseType.OFFICE_SUPPLIES, ExpenseType.POSTAGE_AND_SHIPMENT, ExpenseType.SALARY,
                ExpenseType.ENTERTAINMENT, ExpenseType.FIXED_ASSETS, ExpenseType.EXTERNAL_SERVICES, ExpenseType.MAGAZINES_AND_BOOKS, ExpenseType.EDUCATION, ExpenseType.PACKAGING_MATERIALS, ExpenseType.MISCELLANEOUS);
        expenseTypeSelection.delegate = new SectionSelectionDelegate<ExpenseType, ExpenseType>() {
            @Override
            public String getIconForOption(SectionSelection<ExpenseType, ExpenseType> section, ExpenseType option)
            {
                // Icons and labels come from static helpers on the CDO, so every option must be a
                // type those helpers handle.
                return N4CashTransactionCDO.getIconForExpenseType(option);
            }
            
            @Override
            public ComplexLabel getLabelForOption(SectionSelection<ExpenseType, ExpenseType> section, ExpenseType option)
            {
                ComplexLabel label = new ComplexLabel();
                // Only the primary line of the label is filled; no secondary text is shown.
                label.primaryInfo = N4CashTransactionCDO.getLabeForExpenseType(option);
                return label;
            }

            @Override
            public Promise<ExpenseType, ?> convertToValue(SectionSelection<ExpenseType, ExpenseType> section, ExpenseType expenseType)
            {
                // Option and value are the same type, so the pick is returned unchanged as an
                // already-resolved promise.
                return Promise.when(expenseType);
            }
        };
        
        expenseTypeSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<ExpenseType, ExpenseType>, ExpenseType, UIEventCause>() {
            @Override
            public void onEvent(SectionSingleSelection<ExpenseType, ExpenseType> t, ExpenseType param, UIEventCause eventCause)
            {
                // Only user-made changes advance; a change with any other event cause leaves the
                // step in place so that setting the value without user interaction does not skip
                // it.
                if(eventCause == UIEventCause.USER_INTERACTION)
                {
                    GuidedFlowController controller = getGuidedFlowController();
                    // Actions are invalidated first so that their availability, including the
                    // isNextPossible check, is recomputed from the new type before moving on.
                    controller.invalidateActions();
                    controller.nextStep();
                }
            }
        });
        
        expenseTypeSelection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<ExpenseType, ExpenseType>, ExpenseType>() {

            @Override
            public void onEvent(SectionSingleSelection<ExpenseType, ExpenseType> t, ExpenseType param)
            {
                // Confirming an option advances without the cause check used for selection
                // changes.
                getGuidedFlowController().nextStep();
            }
        });
        
        SelectionSection incomeTypeSection = new SelectionSection();
        incomeTypeSection.addSelection(expenseTypeSelection);
        
        result.addSection(incomeTypeSection);
        
        return result;
    }
}
