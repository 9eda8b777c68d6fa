/*
 * Shows a resource's unique-item manufacturer ID constraints as a list and lets the user add, edit
 * and delete them. Adding and editing both go through a ConstraintsAction, whose setup pushes a
 * guided flow onto the top navigation layer. The flow edits the action's constraint object in
 * place and, once that object passes validation on completion, calls back into the action to
 * resolve it. A new constraint gets two steps: first choose prefix or ID range, then enter the
 * details. An existing constraint gets only the details step. The flow's m_isPrefix flag is state
 * shared by both steps, the validation and the enabling of the primary button.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.UniqueItemsManufacturerIDConstraints;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

class N4ConstraintsContent extends CollectionContent<UniqueItemsManufacturerIDConstraints> implements
    CollectionContentDelegate<UniqueItemsManufacturerIDConstraints> {

  // ///////////////////////////////////////////////////////////////////////////
  // 
  // Members
  // 
  // ///////////////////////////////////////////////////////////////////////////

  private final QuantityBasedResource m_resourcePDO;

  /**
   * Supplies the navigation that onEditConstraint uses to present the editor.
   */
  private ActionBase m_actionBase;

  /**
   * A single template config returned for every item, whatever the item or use case.
   */
  private TemplateConfig<UniqueItemsManufacturerIDConstraints> m_templateConfig;

  // ///////////////////////////////////////////////////////////////////////////
  // 
  // Constructors
  // 
  // ///////////////////////////////////////////////////////////////////////////

  N4ConstraintsContent(final QuantityBasedResource resourcePDO, ActionBase actionBase) {
    super();
    m_resourcePDO = resourcePDO;
    m_actionBase = actionBase;
    // Registering itself as delegate routes template lookup, activation, context menu and add
    // handling to the methods below.
    delegate = this;
    // Shows the resource's own constraint list. The add complete handler and onDeleteConstraint
    // change that same list through the resource.
    setCollection(resourcePDO.getUniqueItemsManufacturerIDConstraintsList());

    final CollectionDisplayModeList list = new CollectionDisplayModeList();
    list.itemSize = ItemSize3.M;
    final InlineAddItemAction addItemAction = new InlineAddItemAction<>();
    addItemAction.label = I18N
      .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.addItemAction.label");
    // Each inline add builds a fresh, empty constraint in a new action. The complete handler runs
    // only from resolveOk, so a flow that never completes adds nothing to the list.
    addItemAction.editorProvider = () -> {
      final ConstraintsAction action = new ConstraintsAction();
      action.setValue(new UniqueItemsManufacturerIDConstraints());
      // Pushes action.getValue(), the object the flow edited. The handler's own argument is always
      // null because resolveOk passes null.
      action.setCompleteHandler(v -> resourcePDO.getUniqueItemsManufacturerIDConstraintsList().push(action.getValue()));
      return action;
    };
    list.inlineAddItemAction = addItemAction;
    // A list is the only display mode offered.
    displayModes = new CollectionDisplayMode[] { list };

    m_templateConfig = new TemplateConfig<UniqueItemsManufacturerIDConstraints>("ConstraintsContent");
  }

  // ///////////////////////////////////////////////////////////////////////////
  // 
  // Private methods
  // 
  // ///////////////////////////////////////////////////////////////////////////

  private void onEditConstraint(UniqueItemsManufacturerIDConstraints constraint) {
    // Requires the m_actionBase given to the constructor, since its navigation presents the
    // editor.
    final Navigation navigation = m_actionBase.getNavigation();
    final ConstraintsAction action = new ConstraintsAction();
    // The flow edits a clone, so a canceled edit leaves the listed constraint untouched.
    action.setValue((UniqueItemsManufacturerIDConstraints) constraint.cloneObject());
    // On success, copies length, lowest ID, highest ID and prefix back onto the original object,
    // so the same instance stays in the list. Failures go to the empty failure handler.
    navigation.presentValueEditor(action).then(result -> {
      if (!result.wasCanceled) {
        UniqueItemsManufacturerIDConstraints newConstraint = result.value;
        constraint.setLength(newConstraint.getLength());
        constraint.setLowestId(newConstraint.getLowestId());
        constraint.setHighestId(newConstraint.getHighestId());
        constraint.setPrefix(newConstraint.getPrefix());
      }
      // The callback must return a value for then; null is enough because nothing reads it.
      return null;
    }, Promise.emptyFailureHandler());

  }

  private void onDeleteConstraint(UniqueItemsManufacturerIDConstraints constraint) {
    // Removes the constraint from the resource's list. The delete context item is the only caller.
    m_resourcePDO.getUniqueItemsManufacturerIDConstraintsList().deleteByValue(constraint);
  }

  @Override
  public TemplateConfig<UniqueItemsManufacturerIDConstraints> getTemplateConfigForItem(
    CollectionContent<UniqueItemsManufacturerIDConstraints> content, UniqueItemsManufacturerIDConstraints value,
    CollectionTemplateUseCase templateUseCase) {
    // Every item shares the same config object built in the constructor.
    return m_templateConfig;
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<UniqueItemsManufacturerIDConstraints> content,
    UniqueItemsManufacturerIDConstraints value) {
    // Resolves at once and leaves the list alone, because new items are added by the inline add
    // action's complete handler instead.
    return Promise.success(null);
  }

  @Override
  public void handleItemActivation(CollectionContent<UniqueItemsManufacturerIDConstraints> content,
    UniqueItemsManufacturerIDConstraints value) {
    // Activating an item opens the same edit flow as the context menu's edit entry.
    onEditConstraint(value);
  }

  @Override
  public ActionItem[] getContextMenu(CollectionContent<UniqueItemsManufacturerIDConstraints> content,
    UniqueItemsManufacturerIDConstraints value) {
    // Builds fresh edit and delete items for each call, each capturing the item it acts on.
    ActionItem editAction = new ActionItem();
    editAction.icon = "edit";
    editAction.title = I18N.translate("n4.ui.generic.actions.edit");
    editAction.onTriggered.add(v -> onEditConstraint(value));
    ActionItem deleteAction = new ActionItem();
    deleteAction.icon = "trash";
    deleteAction.title = I18N.translate("n4.ui.generic.actions.delete");
    deleteAction.onTriggered.add(v -> onDeleteConstraint(value));
    deleteAction.destructive = true;
    // Delete is listed first and flagged destructive.
    return new ActionItem[] { deleteAction, editAction };
  }

  @Override
  public boolean canActivateItem(CollectionContent<UniqueItemsManufacturerIDConstraints> content,
    UniqueItemsManufacturerIDConstraints value) {
    // Every item can be activated, so tapping any row starts editing.
    return true;
  }

  // ///////////////////////////////////////////////////////////////////////////
  // 
  // Static classes
  // 
  // ///////////////////////////////////////////////////////////////////////////

  private static class ConstraintsAction
    extends
      EditAction<UniqueItemsManufacturerIDConstraints, UniqueItemsManufacturerIDConstraints> {

    /**
     * The constraint being created or edited. The guided flow gets this same object in setup, so
     * its bound fields write straight into it.
     */
    private UniqueItemsManufacturerIDConstraints m_value;

    /**
     * Optional callback, set only for inline adds and run on successful completion.
     */
    private Consumer<Void> m_completeHandler;

    void setCompleteHandler(Consumer<Void> completeHandler) {
      m_completeHandler = completeHandler;
    }

    /**
     * Runs the complete handler before resolving the action with the edited value. Clearing the
     * handler means a second call cannot push the item twice. Only
     * ConstraintsGuidedFlow.handleCompleteFlow calls this.
     */
    private void resolveOk() {
      if (m_completeHandler != null) {
        m_completeHandler.accept(null);
        m_completeHandler = null;
      }

      super.resolveOk(m_value);
    }

    @Override
    public void setValue(UniqueItemsManufacturerIDConstraints value) {
      m_value = value;
    }

    @Override
    public UniqueItemsManufacturerIDConstraints getValue() {
      return m_value;
    }

    @Override
    public String getIdentifier() {
      // The class name serves as a fixed identifier for every instance.
      return ConstraintsAction.class.getName();
    }

    @Override
    public String getOperationDescription() {
      return null;
    }

    @Override
    public Promise<ActionBase, ?> setup() {
      // Hands m_value to a new flow and resolves at once. The edited value arrives later through
      // resolveOk, not through this promise.
      getNavigation().getTopLayer().push(new ConstraintsGuidedFlow(m_value));
      return Promise.success(this);
    }

    @Override
    public Promise<Void, ?> dispose() {
      // This and the following lifecycle hooks hold no state of their own and resolve at once.
      // persist yields null, so restore has nothing to rebuild.
      return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
      return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
      return Promise.success(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
      return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState actionState) {
      return Promise.success(this);
    }

  }

  /**
   * Guided flow over one constraint. Its mode is chosen once, in the constructor, from which
   * fields are already set.
   */
  private static class ConstraintsGuidedFlow extends StaticGuidedFlowController {

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Constants
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 8038190968789393077L;

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Members
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private UniqueItemsManufacturerIDConstraints m_constraint;

    /**
     * True when the constraint already has a prefix or a length, which selects the one-step edit
     * flow.
     */
    private boolean m_isEdit;

    /**
     * Three states: null until a type is chosen, true for a prefix constraint, false for an ID
     * range.
     */
    private Boolean m_isPrefix;

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Constructors
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private ConstraintsGuidedFlow(UniqueItemsManufacturerIDConstraints constraint) {
      super();
      m_constraint = constraint;
      // Example: a cloned constraint with length 6 and no prefix gives m_isEdit true and
      // m_isPrefix false. An empty new constraint gives false, and m_isPrefix stays null for
      // TypeSelectStep to fill.
      m_isEdit = m_constraint.getPrefix() != null || m_constraint.getLength() != null;
      if (m_isEdit) {
        m_isPrefix = m_constraint.getPrefix() != null;
      }
      // The title key depends only on the mode.
      this.title =
        I18N
          .translate(m_isEdit
            ? "n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.edit.title"
            : "n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.create.title");
      stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Private methods
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private boolean isConstraintValid() {
      // A prefix constraint is valid when its prefix is non-empty, and the range fields are not
      // checked.
      if (Boolean.TRUE.equals(m_isPrefix)) {
        return !StringHelper.isEmpty(m_constraint.getPrefix());
      }
      // When m_isPrefix is false or still null, the range rules apply. Length must be positive,
      // both IDs must be present and ASCII alphanumeric, lowest must be no greater than highest by
      // String.compareTo, and both must be exactly length characters long.
      int length = (int) N4UIUtilities.toLong(m_constraint.getLength());
      // Example: length 4 with lowest "A000" and highest "A999" passes. Lowest "B000" fails
      // because lexicographic order puts it after "A999", and "A00" fails the length check.
      return length > 0 && m_constraint.getLowestId() != null && m_constraint.getHighestId() != null
        && m_constraint.getLowestId().compareTo(m_constraint.getHighestId()) <= 0
        && StringHelper.isAlphaNumericAscii(m_constraint.getLowestId())
        && StringHelper.isAlphaNumericAscii(m_constraint.getHighestId())
        && length == m_constraint.getHighestId().length() && length == m_constraint.getLowestId().length();
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Base class implementation
    // 
    // ///////////////////////////////////////////////////////////////////////////

    @Override
    public Iterable<GuidedFlowStepController> getSteps() {
      // Edit mode skips type selection because m_isPrefix was already derived from the existing
      // data.
      if (m_isEdit) {
        return Collections.singleton(new DetailsEditStep());
      }
      return Arrays.asList(new TypeSelectStep(), new DetailsEditStep());
    }

    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
      // Starts from the base actions and only gates the primary button.
      GuidedFlowNavigationActions navActions = super.getActionsForStep(step);
      if (step instanceof DetailsEditStep) {
        // On the details step the button follows validation. DetailsEditStep invalidates the
        // actions on each property change, which keeps this current while the user types.
        navActions.primary.isEnabled = isConstraintValid();
      } else if (step instanceof TypeSelectStep) {
        // On the type step the button is enabled once either option has been chosen.
        navActions.primary.isEnabled = m_isPrefix != null;

      }
      return navActions;
    }

    @Override
    public Promise<Void, ?> setup() {
      return Promise.success(null);
    }

    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
      // Checks validity again. An invalid constraint yields false, leaving the action unresolved,
      // so nothing is added or copied back.
      if (!isConstraintValid()) {
        return Promise.success(false);
      }

      ((ConstraintsAction) getAction()).resolveOk();
      return Promise.success(true);
    }

  }

  /**
   * First step of create mode: a single-choice list of two options, prefix or ID range, that
   * writes the flow's m_isPrefix.
   */
  private static class TypeSelectStep extends GuidedFlowStepController
    implements
      SectionSelectionDelegate<DoubleLineTemplateValue, DoubleLineTemplateValue> {

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Constants
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 3074443011109812238L;

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Constructors
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private TypeSelectStep() {
      super();
      // Only the step title is set here; the options are built in getContent.
      this.info = new GuidedFlowStepInfo(I18N
        .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.typeStep.title"));
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Base class implementation
    // 
    // ///////////////////////////////////////////////////////////////////////////

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
      // The cast holds because these steps are created only by ConstraintsGuidedFlow.getSteps.
      final ConstraintsGuidedFlow guidedFlowController = (ConstraintsGuidedFlow) getGuidedFlowController();
      SectionSingleSelection rangeSelection;
      DoubleLineTemplateValue prefixDTV = new DoubleLineTemplateValue();
      prefixDTV.setPrimaryInfo(I18N
        .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.typeStep.prefix.primary"));
      prefixDTV.setSecondaryInfo(I18N
        .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.typeStep.prefix.secondary"));
      DoubleLineTemplateValue rangeDTV = new DoubleLineTemplateValue();
      rangeDTV.setPrimaryInfo(I18N
        .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.typeStep.range.primary"));
      rangeDTV.setSecondaryInfo(I18N
        .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.typeStep.range.secondary"));
      rangeSelection = new SectionSingleSelection<>();
      // Option order is prefix first, then range. The bindings below compare against these exact
      // instances.
      rangeSelection.options = Arrays.asList(prefixDTV, rangeDTV);

      // With this step as delegate, convertToValue passes the chosen option through unchanged.
      rangeSelection.delegate = this;
      // Getter: null shows no selection, true selects prefixDTV and false selects rangeDTV.
      rangeSelection.binding = Bindings.bidiBindComputed(this, arg1 -> {
        DoubleLineTemplateValue val = prefixDTV;
        if (guidedFlowController.m_isPrefix == null) {
          val = null;
        } else if (!Boolean.TRUE.equals(guidedFlowController.m_isPrefix)) {
          val = rangeDTV;
        }
        return val;
      }, (arg1, arg2) -> {
        // Setter maps back by identity: prefixDTV gives true, any other option gives false and
        // null gives null. Any real choice moves straight on to the details step, so picking range
        // sets false and opens the range fields.
        guidedFlowController.m_isPrefix = arg2 == null ? null : prefixDTV == arg2 ? true : false;
        if (arg2 != null) {
          guidedFlowController.nextStep();
        }
        return true;
      });
      // Shows the two options as a plain list.
      rangeSelection.displayMode = new SelectionDisplayModeList();

      SelectionSection rangeSection = new SelectionSection();
      rangeSection.addSelection(rangeSelection);

      DetailContent detailContent = new DetailContent();
      detailContent.addSection(rangeSection);

      return detailContent;
    }

    @Override
    public Promise<Void, ?> setup() {
      return Promise.success(null);
    }

    @Override
    public Promise<DoubleLineTemplateValue, ?> convertToValue(
      SectionSelection<DoubleLineTemplateValue, DoubleLineTemplateValue> selection, DoubleLineTemplateValue locationDTV) {
      // Identity conversion, since the options are already the values being selected.
      return Promise.success(locationDTV);
    }

  }

  /**
   * Details step, shown second in create mode and alone in edit mode. It edits the constraint
   * through two-way bindings and listens to the constraint's changes to refresh the flow's
   * actions.
   */
  private static class DetailsEditStep extends GuidedFlowStepController implements ChangeListener {

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Members
    // 
    // ///////////////////////////////////////////////////////////////////////////
    private static final long serialVersionUID = 4835852435251384534L;

    /**
     * Created anew by each getContent call and refilled by updateFieldSet. Because of the
     * remove-then-add below, it holds at most one field set.
     */
    private InputSection m_section;

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Constructors
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private DetailsEditStep() {
      super();
      this.info = new GuidedFlowStepInfo(I18N
        .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.title"));
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // Private methods
    // 
    // ///////////////////////////////////////////////////////////////////////////

    private void updateFieldSet() {
      // Needs m_section, which getContent creates, so getContent must run before this is called
      // from resume.
      final ConstraintsGuidedFlow guidedFlowController = (ConstraintsGuidedFlow) getGuidedFlowController();
      final UniqueItemsManufacturerIDConstraints constraint = guidedFlowController.m_constraint;

      InputFieldSet fieldSet = new InputFieldSet();

      // True builds the single prefix field. False or null builds the range fields.
      if (Boolean.TRUE.equals(guidedFlowController.m_isPrefix)) {
        TextInputField prefix = new TextInputField();
        prefix.label = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.prefixIF.label");
        prefix.binding = Bindings.bidiBind(constraint, "prefix");
        fieldSet.addField(prefix);
        // clear unused
        constraint.setLength(null);
        constraint.setLowestId(null);
        constraint.setHighestId(null);
      } else {
        TextInputField lowestId = new TextInputField();
        lowestId.label = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.lowestIF.label");
        lowestId.prompt = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.lowestIF.prompt");
        lowestId.callToAction = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.lowestIF.cta");
        // Two-way bindings write straight into the flow's constraint, which is the action's
        // m_value.
        lowestId.binding = Bindings.bidiBind(constraint, "lowestId");
        fieldSet.addField(lowestId);
        TextInputField highestId = new TextInputField();
        highestId.label = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.highestIF.label");
        highestId.prompt = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.highestIF.prompt");
        highestId.callToAction = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.highestIF.cta");
        highestId.binding = Bindings.bidiBind(constraint, "highestId");
        fieldSet.addField(highestId);
        NumericInputField length = new NumericInputField();
        length.label = I18N
          .translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.constraintsContent.flow.detailsStep.lengthIF.label");
        // Length is bound through a helper for its long property rather than a plain bidiBind.
        length.binding = BindingsHelper.long2BigDecimalBinding(constraint, "length");
        length.numericInputMode = NumericInputMode.ACCOUNTING;
        fieldSet.addField(length);
        // clear unused
        constraint.setPrefix(null);
      }
      // Drops the previous field set first, so rebuilding after a type switch does not stack both
      // layouts.
      if (1 == m_section.getFieldSets().size()) {
        m_section.removeFieldSet(0);
      }

      m_section.addFieldSet(fieldSet);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 
    // base class implementation
    // 
    // ///////////////////////////////////////////////////////////////////////////

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
      // Each call makes a fresh section and fills it for the current m_isPrefix.
      m_section = new InputSection();
      updateFieldSet();
      DetailContent content = new DetailContent();
      content.addSection(m_section);
      return content;
    }

    @Override
    public Promise<Void, ?> setup() {
      // Turns on observation of the constraint and subscribes this step, so edits through the
      // bindings reach onChanged.
      final UniqueItemsManufacturerIDConstraints constraint = ((ConstraintsGuidedFlow) getGuidedFlowController()).m_constraint;
      constraint.observe(true);
      constraint.addChangeListener(this);
      return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
      UniqueItemsManufacturerIDConstraints constraint = ((ConstraintsGuidedFlow) getGuidedFlowController()).m_constraint;
      // Unsubscribes when the step goes away, matching the subscription made in setup.
      constraint.removeChangeListener(this);
      return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> resume() {
      // Subscribes again and rebuilds the fields, since m_isPrefix may have changed while this
      // step was suspended.
      final UniqueItemsManufacturerIDConstraints constraint = ((ConstraintsGuidedFlow) getGuidedFlowController()).m_constraint;
      constraint.addChangeListener(this);
      updateFieldSet();
      return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
      // Pairs with resume, which adds the listener again.
      UniqueItemsManufacturerIDConstraints constraint = ((ConstraintsGuidedFlow) getGuidedFlowController()).m_constraint;
      constraint.removeChangeListener(this);
      return Promise.success(null);
    }

    @Override
    public void onChanged(Event event) {
      // Only property changes trigger invalidation, which makes the flow recompute
      // getActionsForStep and the primary button's state.
      if (event instanceof PropertyChangeEvent) {
        getGuidedFlowController().invalidateActions();
      }
    }

  }

}
