/*
 * Lets the user pick what kind of resource to create from a list of type options, then opens a
 * guided creation flow in a medium popup. invoke stores the completion consumer and presents the
 * list. The result handler maps the chosen option to a classification in m_classification.
 * createDefaultController reads that field and the consumer to build either the equipment flow,
 * the people flow or the generic flow. Because those fields are only set along this path, invoke
 * has to run before the flow controller is built. The class is its own editor and selection
 * delegate, so confirm and convertToValue decide what value reaches the result handler.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResourceClassificationType;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow.N4CreatePeopleAndEquipmentGuidedFlow;
import n4.applications.shared.action.N4Action;

/**
 * Serves as the editor delegate and the section selection delegate for the one selection editor
 * built in presentTypeSelection.
 */
public class N4CreateByClassificationTypeAction extends N4Action implements
    EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue,OptionWithDescriptionContextAndImageTemplateValue>,OptionWithDescriptionContextAndImageTemplateValue>,
    SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> {

  /**
   * Assigned on each confirmation. The "other" option or an empty confirmation sets it to null,
   * and a null value selects the generic flow.
   */
  private N4NamedInstance      m_classification;
  private boolean              m_isPeopleTab;
  /**
   * Set by invoke and handed to whichever flow createDefaultController builds as its completed
   * handler; null until invoke runs.
   */
  private Consumer<AbstractTimeBasedResource> m_createdResourceConsumer;

  public N4CreateByClassificationTypeAction(boolean isPeopleTab) {
    m_isPeopleTab = isPeopleTab;
  }

  /**
   * The consumer is stored before the list is presented, so it is already set when the flow
   * controller is later built from the selection result.
   */
  public Promise<Object, ?> invoke(Navigation navigation, Consumer<AbstractTimeBasedResource> createdResourceConsumer) {
    m_createdResourceConsumer = createdResourceConsumer;
    return presentTypeSelection(navigation);
  }

  @Override
  public String getTitle() {
    // The fully qualified class name serves as the title.
    return N4CreateByClassificationTypeAction.class.getName();
  }

  @Override
  public UIController createDefaultController() {
    N4CreatePeopleAndEquipmentGuidedFlow createController;
    // The checks compare references against the constants, so each cast only runs once the
    // identity check has shown the type. For example, STAFF gives the people flow, while null
    // gives createFlow().
    if (TimeBasedResourceClassificationType.SEATING_TABLE == m_classification || TimeBasedResourceClassificationType.CONSULTATION_SPACE == m_classification)
      createController = N4CreatePeopleAndEquipmentGuidedFlow.createEquipmentFlow((TimeBasedResourceClassificationType) m_classification);
    else if (HumanResourceClassificationType.STAFF == m_classification)
      createController = N4CreatePeopleAndEquipmentGuidedFlow.createPeopleFlow((HumanResourceClassificationType) m_classification);
    else
      createController = N4CreatePeopleAndEquipmentGuidedFlow.createFlow();
    // Every branch gets the same completion consumer, including the generic flow.
    createController.setCompletedHandler(m_createdResourceConsumer);
    return createController;
  }

  private Promise<Object, ?> presentTypeSelection(Navigation navigation) {
    SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue,OptionWithDescriptionContextAndImageTemplateValue> selection = new SectionSingleSelection<>();
    selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.intro"));
    
    // The capacity is 4 because at most four options are added; when the feature flag is on, only
    // three are.
    List<OptionWithDescriptionContextAndImageTemplateValue> options = new ArrayList<>(4);
    
    OptionWithDescriptionContextAndImageTemplateValue tableOption = new OptionWithDescriptionContextAndImageTemplateValue();
    tableOption.setTitle(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.table.title"));
    tableOption.setDescription(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.table.description"));
    tableOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Reservations/TableResource.png");
    options.add(tableOption);
    
    OptionWithDescriptionContextAndImageTemplateValue consultingSpaceOption = new OptionWithDescriptionContextAndImageTemplateValue();
    consultingSpaceOption.setTitle(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.consultingSpace.title"));
    consultingSpaceOption.setDescription(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.consultingSpace.description"));
    consultingSpaceOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Reservations/ConsultationSpaceResource.png");
    options.add(consultingSpaceOption);

    OptionWithDescriptionContextAndImageTemplateValue staffOption = new OptionWithDescriptionContextAndImageTemplateValue();
    staffOption.setTitle(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.staff.title"));
    staffOption.setDescription(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.staff.description"));
    staffOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Reservations/HumanResource.png");
    options.add(staffOption);
    
    // The option object is always created but only added to the list when
    // FEATURE_ONLINE_RESERVATION is false. With the flag on, a confirmation can only give one of
    // the three typed options or null.
    OptionWithDescriptionContextAndImageTemplateValue otherOption = new OptionWithDescriptionContextAndImageTemplateValue();
    if (!N4Config.FEATURE_ONLINE_RESERVATION) {
      otherOption.setTitle(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.other.title"));
      otherOption.setDescription(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.other.description"));
      otherOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Reservations/PeopleAndEquipment.png");
      options.add(otherOption);
    }
    
    selection.displayMode = new SelectionDisplayModeList();
    selection.options = options;
    selection.delegate = this;
    SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue,OptionWithDescriptionContextAndImageTemplateValue> editor = new SelectionEditor<>();
    // The editor takes its title from this key, while the selection shows the separate intro text
    // set above.
    editor.title = I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.typeSwitcher.title");
    editor.selection = selection;
    editor.dynamicHeight = false;
    // The editor's confirm, cancel and canConfirm calls come back to this class, the same as the
    // selection's convertToValue calls.
    editor.delegate = this;
    // If the editor is canceled, the chain ends with a null promise, and no classification is set
    // and no popup opens.
    return navigation.presentValueEditor(editor).then(result -> {
      if (result.wasCanceled)
        return Promise.when(null);
      OptionWithDescriptionContextAndImageTemplateValue selected = result.value;
      // Matching is by reference. This works because convertToValue and confirm pass the same
      // option instances built above. A null or "other" result clears the classification.
      if (selected == tableOption) {
        m_classification = TimeBasedResourceClassificationType.SEATING_TABLE;
      } else if (selected == consultingSpaceOption) {
        m_classification = TimeBasedResourceClassificationType.CONSULTATION_SPACE;
      } else if (selected == staffOption) {
        m_classification = HumanResourceClassificationType.STAFF;
      } else {
        m_classification = null;
      }
      // The classification set just above is what createDefaultController branches on when the
      // popup's controller is built.
      return invokeAsPopup(LayerSize.M, false);
    }, Promise.emptyFailureHandler());
  }

  @Override
  public boolean canConfirm(
      SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
    // Confirmation is always allowed, even with nothing selected. That case yields a null value,
    // which leads to the generic flow.
    return true;
  }

  @Override
  public Promise<Void, ?> cancel(
      SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
    // Canceling needs no cleanup here, because no state has been changed before a confirmation.
    return Promise.when(null);
  }

  @Override
  public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(
      SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
    // The cast matches the SectionSingleSelection assigned to editor.selection in
    // presentTypeSelection. getSelectedValue gives the option instance itself, or null when
    // nothing was chosen.
    return Promise.when(((SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>) editor.selection).getSelectedValue());
  }

  @Override
  public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(
      SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection,
      OptionWithDescriptionContextAndImageTemplateValue option) {
    // Returns the option unchanged, which keeps the reference comparisons in the result handler
    // working.
    return Promise.when(option);
  }

  @Override
  public String getOperationDescription() {
    return null;
  }
}
