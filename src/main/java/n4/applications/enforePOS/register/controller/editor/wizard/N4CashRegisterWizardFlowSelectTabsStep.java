/*
 * Builds a wizard step that lets the user pick several cash register tabs from a tab list. The
 * step is used with different step indexes, and its definition and tabs may be passed in or left
 * null. setup first makes sure a definition exists, creating a default one and handing it to the
 * controller if none was given. For the resource tab step, setup also fills the tab list from the
 * controller's cache or, failing that, from a fetch of all resource browse categories. getContent
 * then shows those tabs, preselects the controller's earlier choice or every tab, and writes each
 * change back to the controller; the step is its own delegate, with one template for every tab and
 * each tab as its own value.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

public class N4CashRegisterWizardFlowSelectTabsStep extends N4CashRegisterWizardGuidedFlowStepController
	implements SectionSelectionDelegate<CashRegisterAbstractTab, CashRegisterAbstractTab>
{
	private static final long serialVersionUID = -7204925296201883930L;
	private static final TemplateConfig<CashRegisterAbstractTab> TEMPLATE_CONFIG_TAB = new TemplateConfig<CashRegisterAbstractTab>("SelectCashRegisterTab");
	
	/**
	 * Null until it is given by the constructor or created in setup; once set, setup does not
	 * replace it.
	 */
	private CashRegisterDefinition m_definition;
	/**
	 * Options shown by getContent; for the resource tab step this may start null and is filled in
	 * setup.
	 */
	private DataSet<? extends CashRegisterAbstractTab> m_tabs;
	
	/**
	 * A null definition is replaced in setup, while null tabs are filled there only for
	 * STEP_RESOURCE_TAB_SELECTION.
	 */
	public N4CashRegisterWizardFlowSelectTabsStep(final int stepIndex, final CashRegisterDefinition definition, final DataSet<? extends CashRegisterAbstractTab> tabs)
	{
		super(stepIndex);
		
		m_definition = definition;
		m_tabs = tabs;
		
		info = new GuidedFlowStepInfo(I18N.translate(
			"n4.applications.enforePOS.register.controller.editor.wizard.flow.step.tabs"));
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		final N4CashRegisterWizardFlowController controller;
		
		controller = (N4CashRegisterWizardFlowController) getGuidedFlowController();
		
		/* setup default definition, if not yet done */
		if (m_definition == null)
		{
			final CashRegisterDefinition sourceDefinition;
			final CashRegisterDefinition defaultDefinition;
			
			/* check if there is an existing definition from device */
			sourceDefinition = controller.getSelectedCashRegisterDefinition();
			defaultDefinition = new CashRegisterDefinition();
			
			// Copies only the name, screen size and display mode from the definition selected on
			// the device into the new definition.
			if (sourceDefinition != null)
			{
				defaultDefinition.setName(sourceDefinition.getName());
				defaultDefinition.setRelativeScreenSize(sourceDefinition.getRelativeScreenSize());
				defaultDefinition.setDisplayMode(sourceDefinition.getDisplayMode());
			}
			else
			{
				// Without a source definition the defaults are a translated name, LARGE screen
				// size and icons with labels.
				defaultDefinition.setName(I18N.translate("n4.applications.enforePOS.register.controller.editor.defaultDefinitionName"));
				defaultDefinition.setRelativeScreenSize(RelativeScreenSize.LARGE);
				defaultDefinition.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
			}
			
			// The controller receives the same object kept here, so this step and the controller
			// share one definition.
			controller.setDefinition(defaultDefinition);
			
			m_definition = defaultDefinition;
		}
		
		/* cache resource tabs, if not already cached */
		if (getStepIndex() == STEP_RESOURCE_TAB_SELECTION)
		{
			/* simply use tabs from controller, if available */
			if (m_tabs == null)
			{
				// Reuses tabs already loaded by an earlier run of this step through the controller
				// cache, avoiding another fetch.
				m_tabs = controller.getResourceTabs();
			}
			
			/* no tabs yet? setup from latest data */
			if (m_tabs == null)
			{
				final CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
				
				// Limits the fetch to resource browse categories.
				scope.type = Arrays.asList(CategoryType.RESOURCE_BROWSE_TYPE);
				scope.setNameFilter("");
				
				// The returned promise completes only after the tabs are built and stored on both
				// this step and the controller, so content built after it sees them.
				return DataSourceHelper.fetchAll(scope).then(allCategories ->
				{
					m_tabs = N4CategoryMapping.createTabsFromCategories(allCategories);
					
					controller.setResourceTabs(m_tabs);
					
					return null;
				}, Promise.emptyFailureHandler());
			}
		}
		
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{
		final N4CashRegisterWizardFlowController controller;
		final SectionMultiSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> tabSelection;
		final SelectionSection tabSection;
		final SelectionDisplayModeList displayMode;
		final List<CashRegisterAbstractTab> preselectedTabs;
		
		controller = (N4CashRegisterWizardFlowController) getGuidedFlowController();
		// Null means the user has not chosen tabs yet, while an empty list is kept as an empty
		// selection.
		preselectedTabs = controller.getSelectedTabs();
		tabSelection = new SectionMultiSelection<CashRegisterAbstractTab, CashRegisterAbstractTab>();
		displayMode = new SelectionDisplayModeList();
		tabSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.tabSelection.title");
		tabSelection.displayMode = displayMode;
		tabSelection.delegate = this;
		tabSelection.options = m_tabs;
		tabSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<CashRegisterAbstractTab,CashRegisterAbstractTab>, Iterable<CashRegisterAbstractTab>, UIEventCause>() 
		{
			@Override
			public void onEvent(SectionMultiSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> selection, Iterable<CashRegisterAbstractTab> element, UIEventCause cause)
			{
				// Stores the full current selection on every change, so returning to this step
				// restores it.
				controller.setSelectedTabs(element);
			}
		});
		/* preselect previously selected tabs, or all tabs */
		if (preselectedTabs == null)
		{
			// The raw cast lets the wildcard-typed tab set be passed as the selected values; with
			// no earlier choice, every tab starts selected.
			tabSelection.setSelectedValues((DataSet) m_tabs);
		}
		else
		{
			tabSelection.setSelectedValues(preselectedTabs);
		}
		tabSection = new SelectionSection();
		tabSection.addSelection(tabSelection);
		
		final DetailContent detailContent;
		
		detailContent = new DetailContent();
		detailContent.addSection(tabSection);
		
		return detailContent;
	}
	
	@Override
	public TemplateConfig<CashRegisterAbstractTab> getTemplateConfigForOption(SectionSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> selection, CashRegisterAbstractTab tab)
	{
		return TEMPLATE_CONFIG_TAB;
	}
	
	@Override
	public Promise<CashRegisterAbstractTab, ?> convertToValue(SectionSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> selection, CashRegisterAbstractTab element)
	{
		return Promise.when(element);
	}
}
