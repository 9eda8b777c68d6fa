/*
 * Implements a guided-flow step where the user chooses between two provider tiles, people or
 * equipment. Either a selection change or a confirmation calls selected. That method casts the
 * hosting flow controller to N4CreatePeopleAndEquipmentGuidedFlow, asks it to set up its data with
 * a people/equipment flag, and moves to the next step only after that setup promise succeeds. The
 * delegate methods supply the image and label for each tile and pass each option through as its
 * own value.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

class N4CreatePeopleAndEquipmentProvidedByStepController extends GuidedFlowStepController
    implements SectionSelectionDelegate<ServiceProviderType, ServiceProviderType> {

  /**
   * Fixed serialization version for this step controller.
   */
  private static final long serialVersionUID = 439679152987409389L;

  public N4CreatePeopleAndEquipmentProvidedByStepController() {
    // The step's label in the guided flow comes from this translation key.
    info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.providedByStep.label"));
  }

  @Override
  public Promise<Void, ?> setup() {
    // No setup is needed, because the options are static and built in getContent.
    return Promise.when(null);
  }

  /**
   * This requires the step to be hosted by N4CreatePeopleAndEquipmentGuidedFlow, otherwise the
   * cast throws ClassCastException.
   */
  private void selected(ServiceProviderType serviceProviderType) {
    N4CreatePeopleAndEquipmentGuidedFlow flowController = (N4CreatePeopleAndEquipmentGuidedFlow) getGuidedFlowController();
    // The flag is true only for PEOPLE; EQUIPMENT or null passes false. nextStep is called only
    // from the success handler, so if setupCDO fails the flow stays on this step.
    flowController.setupCDO(ServiceProviderType.PEOPLE == serviceProviderType).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
        flowController.nextStep();
        return null;
     }), Promise.emptyFailureHandler());
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
    SectionSingleSelection<ServiceProviderType, ServiceProviderType> selection = new SectionSingleSelection<>();
    selection.title = I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.intro");
    selection.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.footer"))));
    SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
    displayMode.itemSize = ItemSize5.L;
    selection.displayMode = displayMode;
    // Exactly two tiles are shown, in this order, and the enum values double as the selection
    // values.
    selection.options = Arrays.asList(ServiceProviderType.PEOPLE, ServiceProviderType.EQUIPMENT);
    selection.delegate = this;
    // Both the change and the confirmation listener call selected, so either event starts setup
    // and the move to the next step.
    selection.onSelectionChanged.add((source, type, cause) -> selected(type));
    selection.onSelectionConfirmed.add((source, type)-> selected(type));
    DetailContent content = new DetailContent();
    SelectionSection section = new SelectionSection();
    section.addSelection(selection);
    content.addSection(section);
    return content;
  }

  @Override
  public Promise<ServiceProviderType, ?> convertToValue(
      SectionSelection<ServiceProviderType, ServiceProviderType> selection, ServiceProviderType option) {
    return Promise.when(option);
  }

  @Override
  public Object getImageForOption(SectionSelection<ServiceProviderType, ServiceProviderType> selection,
      ServiceProviderType value) {
    // Any value other than PEOPLE, including null, gets the equipment image.
    if (value == ServiceProviderType.PEOPLE)
      return "res://cliparts/n4ui/Contacts/StaffMember.png";
    return "res://cliparts/n4applications/enforePOS/Reservations/ServiceProviderEquipment.png";
  }

  @Override
  public ComplexLabel getLabelForOption(SectionSelection<ServiceProviderType, ServiceProviderType> selection,
      ServiceProviderType value) {
    ComplexLabel label = new ComplexLabel();
    // As with the image, every value except PEOPLE falls through to the equipment label.
    if (value == ServiceProviderType.PEOPLE)
      label.primaryInfo = I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.options.staffMember.label");
    else 
      label.primaryInfo = I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.options.equipment.label");
    return label;
  }

}
