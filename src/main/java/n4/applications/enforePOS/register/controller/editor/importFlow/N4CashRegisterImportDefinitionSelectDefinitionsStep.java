package n4.applications.enforePOS.register.controller.editor.importFlow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;

/**
 * Second step: lists the definitions of the selected device's cash register service. Definition
 * import uses a multi selection and tab import a single selection.
 */
public
class N4CashRegisterImportDefinitionSelectDefinitionsStep
  extends N4CashRegisterImportDefinitionGuidedFlowStepController
  implements SectionSelectionDelegate<CashRegisterDefinition, CashRegisterDefinition>
{
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 8283306949653137288L;

  public N4CashRegisterImportDefinitionSelectDefinitionsStep()
  {
    // Index 2 makes the controller show Finish here in the definition flow and advance to the tab
    // step in the tab flow.
    super(STEP_IMPORT_DEFINITION_SELECTION);
    info = new GuidedFlowStepInfo(
      I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.definitions"));
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // Nothing to load, since the definitions come from the service the controller already
    // resolved.
    return Promise.<Void, Object>when(null);
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities)
  {
    // To render its content, we create a Detail Content
    GuidedFlowContent detailContent = new DetailContent();

    // A detail content is made of sections. Here we only have one.
    SelectionSection section = new SelectionSection();

    final N4CashRegisterImportDefinitionController flowController = (N4CashRegisterImportDefinitionController)getGuidedFlowController();


    // Requires a selected device with a cash register service; otherwise this call is made on
    // null.
    DataSetWithDefaults<CashRegisterDefinition> allDefinitions = flowController.getSelectedDeviceCashRegisterService().getRegisterDefinitions();

    // We create a List Selection to select the definitions
    SelectionDisplayModeList displayMode = new SelectionDisplayModeList();



    //-------------------------------

    // Importing definitions uses a multi selection, importing a tab selects one definition with a single selection
    if ( flowController.getType() == N4CashRegisterImportDefinitionController.FLOW_IMPORT_DEFINITIONS){
      SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition> definitionSelection = new SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition>();

      definitionSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.importDefinitionSelection.title");

      definitionSelection.displayMode = displayMode;

      // The delegate that will provide data and handle custom gestures
      definitionSelection.delegate = this;

      // The data that will be displayed

      definitionSelection.options = allDefinitions;

      final N4CashRegisterImportDefinitionController _flowController = flowController;
      // What is done when the selected definitions have changed
      definitionSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition>, Iterable<CashRegisterDefinition>, UIEventCause>()
      {
        @Override
        public void onEvent(SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition> selection, Iterable<CashRegisterDefinition> definitionIt, UIEventCause cause)
        {
          _flowController.setSelectedCashRegisterDefinitions(definitionIt);
          // Asks the controller to rebuild the navigation buttons for the changed selection.
          _flowController.invalidateActions();
        }
      });


      // At first, there are no selected definitions. 
      // To select some by default, we get the ones from the main Controller that may have been set before.
      List<CashRegisterDefinition> selectedDefinitions = _flowController.getSelectedCashRegisterDefinitions();

      // When nothing was chosen before and the device has exactly one definition, that definition
      // is preselected.
      if ((selectedDefinitions == null || selectedDefinitions.size() == 0) && allDefinitions.size() == 1) {
        selectedDefinitions = Collections.singletonList(allDefinitions.getFirstValue());
      }
      // If they exist, we set the existing definitions as the selected ones, else we let the Section Selection handle it and decide which ones to set.
      if (selectedDefinitions != null) {
        definitionSelection.setSelectedValues(selectedDefinitions);
      }

      section.addSelection(definitionSelection);
    } else {
      //-------------------------------
      SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition> definitionSelection = new SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition>();

      definitionSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.definitionSelection.title");

      definitionSelection.displayMode = displayMode;

      // The delegate that will provide data and handle custom gestures
      definitionSelection.delegate = this;

      // The data that will be displayed

      definitionSelection.options = allDefinitions;

      final N4CashRegisterImportDefinitionController _flowController = flowController;
      // What is done when the selected definition has changed
      definitionSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition>, CashRegisterDefinition, UIEventCause>()
      {
        @Override
        public void onEvent(SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition> selection, CashRegisterDefinition selectedDefinition, UIEventCause cause)
        {
          _flowController.setSelectedCashRegisterDefinition(selectedDefinition);
          _flowController.invalidateActions();

          // Only a change made by the user advances at once. Changes with any other cause just
          // record the value and refresh the buttons.
          if (cause == UIEventCause.USER_INTERACTION) {
            _flowController.nextStep();
          }
        }
      });

      // What is done when an element is finally selected in the Selection Controller.
      definitionSelection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition>, CashRegisterDefinition>()
      {
        @Override
        public void onEvent(SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition> selection, CashRegisterDefinition selectedDefinition)
        {
          // We just change to the Next step when a definition is selected.
          _flowController.nextStep();
        }
      });

      // At first, no definition is selected. To select one by default, we get the definition from the main Controller that may have been set before.
      CashRegisterDefinition selectedCatalog = flowController.getSelectedCashRegisterDefinition();
      // If there is only one definition, it should be selected if no definition has been selected before.
      if (selectedCatalog == null && allDefinitions.size() == 1) {
        selectedCatalog = allDefinitions.getFirstValue();
      }
      // If it exists, we set the existing definition as the selected one, else we let the Section Selection handle it and decide which one to set.
      definitionSelection.setSelectedValue(selectedCatalog);

      // Now that the selection is ready we add it to the section.
      section.addSelection(definitionSelection);

    }
    ((DetailContent)detailContent).addSection(section);
    return detailContent;
  }

  @Override
  public Promise<CashRegisterDefinition, ?> convertToValue(SectionSelection<CashRegisterDefinition, CashRegisterDefinition> selection, CashRegisterDefinition selectionValue)
  {
    // Options and values are the same definitions, so the selection passes through unchanged.
    return Promise.<CashRegisterDefinition, Object>when(selectionValue);
  }

}
