/*
 * Lets the user pick one or more income transactions from a supplied list and returns the picks as
 * a new DataList. The constructor builds a multi-selection section over the options, preselects
 * any given values, and installs this object as the delegate of both the section and the editor.
 * The section calls back for a display template and a value per option. The editor calls
 * canConfirm, confirm or cancel, and the first two both read the section's current selection.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4RegisterIncomeTransactionSelectionEditor extends SelectionEditor<DataList<IncomeTransaction>, DataList<IncomeTransaction>> implements SectionSelectionDelegate<IncomeTransaction, IncomeTransaction>, EditorDelegate<SelectionEditor<DataList<IncomeTransaction>, DataList<IncomeTransaction>>, DataList<IncomeTransaction>> {

	private static final long serialVersionUID = 8242981170909362273L;
	/**
	 * One template config shared by every option; getTemplateConfigForOption returns it regardless
	 * of which transaction is shown.
	 */
	private final TemplateConfig<IncomeTransaction> TEMPLATE_ID_SETTLEMENT = new TemplateConfig<>("SalesInvoicePlanned");
	
	private DataList<IncomeTransaction> m_options;
	private SectionMultiSelection<IncomeTransaction, IncomeTransaction> m_selectionSection;
	
	public N4RegisterIncomeTransactionSelectionEditor(DataList<IncomeTransaction> options, Iterable<IncomeTransaction> newSelections) {
		super();
		
		// The same list is kept here and handed to the section as its options, so both refer to
		// one DataList.
		m_options = options;
		m_selectionSection = new SectionMultiSelection<>();
		m_selectionSection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.register.settlement.collective.incomeTransaction.selection.intro"));
		m_selectionSection.displayMode = new SelectionDisplayModeList();
		m_selectionSection.delegate = this;
		m_selectionSection.options = m_options;
		
		// With null newSelections the section starts with nothing selected, and canConfirm stays
		// false until the user picks something.
		if (newSelections != null) {
		
			m_selectionSection.setSelectedValues(newSelections);
		}
		
		// These are fields inherited from SelectionEditor; assigning delegate = this is what
		// routes canConfirm, confirm and cancel below to this object.
		selection = m_selectionSection;
		size = EditorSize.MEDIUM;
		title = I18N.translate("n4.applications.enforePOS.register.settlement.collective.incomeTransaction.selection.title");
		delegate = this;
	}
	
	//SectionSelectionDelegate
	
	@Override
	public TemplateConfig<IncomeTransaction> getTemplateConfigForOption(SectionSelection<IncomeTransaction, IncomeTransaction> section, IncomeTransaction option) {

		return TEMPLATE_ID_SETTLEMENT;
	}
	
	@Override
	public Promise<IncomeTransaction, ?> convertToValue(SectionSelection<IncomeTransaction, IncomeTransaction> section, IncomeTransaction option) {
		
		// Options are already IncomeTransaction instances, so each option is its own value and is
		// only wrapped with Promise.when.
		return Promise.when(option);
	}
	
	//EditorDelegate
	
	@Override
	public boolean canConfirm(SelectionEditor<DataList<IncomeTransaction>, DataList<IncomeTransaction>> editor) {
		
		Iterable<IncomeTransaction> selectedValues = m_selectionSection.getSelectedValues();
		
		// Uses the iterator because the selection is only an Iterable; one selected transaction is
		// enough to enable confirmation.
		return (selectedValues != null && selectedValues.iterator().hasNext());
	}
	
	@Override
	public Promise<DataList<IncomeTransaction>, ?> confirm(SelectionEditor<DataList<IncomeTransaction>, DataList<IncomeTransaction>> editor) {
		
		Iterable<IncomeTransaction> selectedValues = m_selectionSection.getSelectedValues();
		
		// Repeats the canConfirm test, so a confirm with an empty or null selection resolves with
		// null instead of an empty list.
		if (selectedValues != null && selectedValues.iterator().hasNext()) {
			
			// The result is a new DataList filled from the section's Iterable, so the returned
			// list is not the section's own container.
			DataList<IncomeTransaction> selectedValuesResult = new  DataList<IncomeTransaction>();
			
			for (IncomeTransaction transaction : selectedValues) {
				
				selectedValuesResult.push(transaction);
			}
			
			return Promise.when(selectedValuesResult);
		}
		
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> cancel(SelectionEditor<DataList<IncomeTransaction>, DataList<IncomeTransaction>> editor) {
		
		// Cancelling changes nothing here and resolves with null.
		return Promise.when(null);
	}

	
	
}
