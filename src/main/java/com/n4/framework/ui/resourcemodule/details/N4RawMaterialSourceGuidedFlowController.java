/*
 * Guides the user through entering the quantity used by a source material, with a step before it
 * to pick or build a variant when the referenced resource is a variant root. setup must resolve
 * first: it loads the referenced quantity-based resource, adds a positive-quantity constraint and,
 * for a root, fetches its existing variants; getSteps then chooses between one step and two. The
 * variant step ends in a custom action that selects a matching variant or builds a new one, and
 * completion saves a new variant through the root's command. dispose hands the edited source
 * material, or null after an abort, to the completion handler.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractResourceRef;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceVariantRootVariantSelectionStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4RawMaterialSourceGuidedFlowController extends StaticGuidedFlowController {

  private static final long serialVersionUID = -7223554229077873209L;

  /**
   * Null until setup resolves. For a variant root, getSteps moves it into m_root and it stays null
   * until a variant is selected; from then on it holds the chosen or newly built variant.
   */
  private QuantityBasedResource m_resource;

  private QuantityBasedResource m_root;

  private N4ResourceVariantRootVariantSelectionStepController m_variantStep;

  /**
   * Filled by setup only for a variant root; holds the root's existing variants, which
   * handleCustomAction searches.
   */
  private List<QuantityBasedResource> m_variants;

  private SourceMaterial m_sourceMaterial;

  private Currency m_defaultCurrency;

  /**
   * Called at most once, from dispose, and cleared afterwards.
   */
  private Consumer<SourceMaterial> m_completionHandler;

  public N4RawMaterialSourceGuidedFlowController(SourceMaterial sourceMaterial, Currency defaultCurrency, Consumer<SourceMaterial> completionHandler) {
    this.m_sourceMaterial = sourceMaterial;
    this.m_defaultCurrency = defaultCurrency;
    // Later edits, constraints and defaults all go to the object returned here, and that object is
    // what reaches the completion handler.
    this.m_sourceMaterial = (SourceMaterial)sourceMaterial.createMutableClone();
    this.m_completionHandler = completionHandler;
    this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
  }

  @Override
  public Iterable<GuidedFlowStepController> getSteps() {
    // Relies on setup having set m_resource. Moving a root into m_root and clearing m_resource
    // marks the two-step path; on the one-step path m_variantStep stays null, and
    // getActionsForStep and handleCustomAction test for that.
    if (ResourceClassType.VARIANT_ROOT == this.m_resource.getClassType()) {
      this.m_root = m_resource;
      this.m_resource = null;

      this.m_variantStep = new N4ResourceVariantRootVariantSelectionStepController(this.m_root);

      return Arrays.asList(this.m_variantStep, new SourceMaterialStep());
    } else {
      return Collections.singleton(new SourceMaterialStep());
    }
  }

  @Override
  public Promise<Void, ?> setup() {
    AbstractResourceRef ref = m_sourceMaterial.getResource();
    PDORef resourceRef = ref != null ? ref.getResource() : null;

    // Fails the setup promise when the source material has no resource reference or the reference
    // holds no target.
    if (resourceRef == null) {
      return Promise.failure("Missing Resource in ResourceRef");
    }

    Class<?> resourceType = resourceRef.getTargetURI().getPdoClass();
    // Only quantity-based resources are edited here; any other target type fails setup, with its
    // simple class name in the message.
    if (!QuantityBasedResource.class.isAssignableFrom(resourceType)) {
      return Promise.failure("Unexpected Resource reference; QuantityBasedResource != " + resourceType.getSimpleName());
    }

    PDORef rootResourceRef = resourceRef;

    return resourceRef.getOrFetchObject().then((pdo) -> {
      // Each entered quantity must pass quantityGreaterThanZero, because handleCompleteFlow starts
      // with validateConstraints.
      m_sourceMaterial.addCustomConstraint(new CustomConstraint("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlowController.constraints.quantityLess1", "quantity", CustomConstraint::quantityGreaterThanZero));

      this.m_resource = (QuantityBasedResource)pdo;

      setUpHeader();

      if (ResourceClassType.VARIANT_ROOT == this.m_resource.getClassType()) {
        QuantityBasedResourceVariantsScope scope = new QuantityBasedResourceVariantsScope();
        scope.conditionsIsDisabled = false;
        // The root's own reference is the condition, so the scope lists that root's variants.
        scope.conditions = rootResourceRef;

        return scope.createDataSource().fetchAll().then((DataSource<QuantityBasedResource> variants) -> {
          long numberOfItems = variants.getNumberOfItems();
          // Null entries from the data source are skipped, so the list can be shorter than
          // numberOfItems.
          this.m_variants = new ArrayList<>((int)numberOfItems);

          for (long i = 0; i < numberOfItems; ++i) {
            QuantityBasedResource variant = variants.get(i);

            if (variant != null) {
              this.m_variants.add(variant);
            }
          }

          return null;
        }, Promise.emptyFailureHandler());
      } else {
        return null;
      }
    }, Promise.emptyFailureHandler());
  }

  @Override
  public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
    GuidedFlowNavigationActions actions = super.getActionsForStep(step);

    // On the variant step the primary button becomes a custom action, handled by
    // handleCustomAction. It is enabled only once every variant-defining feature has a value: with
    // three defining features and two selected values it stays disabled.
    if (step == this.m_variantStep) {
      actions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
      actions.primary.isEnabled = this.m_variantStep.getSelectedFeatureValues().size() == this.m_variantStep.getResource().getVariantDefiningFeatureDefinitions().size();
    } else if (this.m_variantStep != null) {
      GuidedFlowNavigationAction abortAction = new GuidedFlowNavigationAction();
      abortAction.type = GuidedFlowNavigationActionType.ABORT_FLOW;

      actions.secondary = abortAction;
    }

    return actions;
  }

  @Override
  public Promise<Boolean, ?> handleCompleteFlow() {
    return this.m_sourceMaterial.validateConstraints().then((v) -> {
      // A variant has to be created through the root when a root exists and either no variant was
      // chosen or the chosen one is still transient; an existing saved variant needs no command.
      // When m_resource is null the command gets an empty list.
      if (this.m_root != null && (this.m_resource == null || ObjectState.TRANSIENT == this.m_resource.getObjectState())) {
        DataList<QuantityBasedResource> variants = new DataList<QuantityBasedResource>();

        if (this.m_resource != null) {
          variants.push(this.m_resource);
        }

        // The command result carries nothing used here; completion reports true once the command
        // succeeds.
        return CommandExecutor.executeCommand(this.m_root.getCreateQuantityBasedResourceVariantsCommand(variants)).then((CommandResult<Void, Void> result) -> {
          return Boolean.TRUE;
        }, Promise.emptyFailureHandler());
      } else {
        return Boolean.TRUE;
      }
    }, Promise.emptyFailureHandler());
  }

  @Override
  public Promise<Boolean, ?> handleAbortFlow() {
    // Clearing the source material makes dispose pass null to the completion handler instead of
    // the edited object.
    this.m_sourceMaterial = null;

    return Promise.when(Boolean.TRUE);
  }

  @Override
  public void handleCustomAction(GuidedFlowNavigationAction action) {
    // Custom actions are handled only while the variant step is current; on any other step they do
    // nothing.
    if (this.m_variantStep == getCurrentStep()) {
      List featureValues = this.m_variantStep.getFeatureValues();
      // First tries to reuse an existing variant whose feature values match the selection exactly.
      QuantityBasedResource exactlyMatchingVariant = (QuantityBasedResource)ResourcesHelper.selectVariantFromCandidates(this.m_root, new DataList<>(this.m_variants), featureValues);

      if (exactlyMatchingVariant != null) {
        selectResourceVariant(exactlyMatchingVariant);
      } else {
        ProductIdentifier productIdentifierToTake = null;

        // With no exact match, the first fetched variant that has any product identifier supplies
        // its first identifier, which is used to look up model information for the new variant.
        if (this.m_root instanceof QuantityBasedResource) {
          int numberOfVariants = this.m_variants.size();
          
          for (int i = 0; i < numberOfVariants; ++i ) {
            QuantityBasedResource variant = this.m_variants.get(i);

            if (variant.getProductIdentifiers().size() > 0) {
              productIdentifierToTake = variant.getProductIdentifiers().get(0);
              break;
            }
          }
        }

        // With no identifier to look up, the variant is built from the feature values alone.
        // Otherwise the lookup runs through asyncUI with the translated message, and the variant
        // is built with product information derived from the returned model information.
        if (productIdentifierToTake == null) {
          Resource newInstance = ResourcesHelper.createVariantWithFeatureValues(this.m_root, featureValues, null);
          selectResourceVariant(newInstance);
        } else {
          final ProductIdentifier productIdentifierToUseForLookup = productIdentifierToTake;

          this.asyncUI.execute(() -> {
            return ResourcesHelper.getCachedModelInformation(productIdentifierToUseForLookup, true).then(
              new N4UIControllerPromiseSuccessHandler<>(this, (ModelInformation modelInformation) -> {
                ProductInformation productInformation = ResourcesHelper.getProductInformationForFeatureValues(modelInformation, featureValues, this.m_root);
                Resource newInstance = ResourcesHelper.createVariantWithFeatureValues(this.m_root, featureValues, productInformation);
                selectResourceVariant(newInstance);

                return null;
              }), Promise.emptyFailureHandler());
          }, I18N.translate("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlowController.customAction.message"));
        }
      }
    }
  }

  private void selectResourceVariant(Resource resource) {
    // A resource that is not quantity-based is ignored, so the flow stays on the variant step.
    if (resource instanceof QuantityBasedResource) {
      this.m_resource = (QuantityBasedResource)resource;
      // Points the source material at the selected variant, which may still be transient and is
      // then created on completion.
      this.m_sourceMaterial.getResource().setResource(resource.getDOReference(false));

      setUpHeader();
      nextStep();
    }
  }

  private void setUpHeader() {
    Header header = new Header<>();
    // The header binds the current resource as a constant, so it must be rebuilt whenever
    // m_resource changes, as selectResourceVariant does.
    header.value = Bindings.bindConstant(this.m_resource);

    getHeaderArea().setHeader(header);
  }

  /**
   * Static, so it reaches the controller's private fields through getGuidedFlowController; it
   * expects that controller to be the outer class with m_resource already set.
   */
  private static class SourceMaterialStep extends GuidedFlowStepController {

    private static final long serialVersionUID = -6351392832050564249L;

    SourceMaterialStep() {
      this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlow.sourceMaterialStep.info"));
    }

    @SuppressWarnings({ "rawtypes", "unchecked"})
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
      N4RawMaterialSourceGuidedFlowController controller = (N4RawMaterialSourceGuidedFlowController)getGuidedFlowController();

      QuantityBasedResource resource = controller.m_resource;

      LightFormContent content = new LightFormContent(Collections.emptyList());

      String sectionTitleKey = "n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlow.sourceMaterialStep.section.title";
      // Source-material resources default the quantity to their purchase unit and, when transient,
      // offer purchase unit and price inputs; other resources use their unit, with sales unit and
      // price inputs.
      if (IntendedUse.SOURCE_MATERIAL == resource.getIntendedUse()) {
        controller.m_sourceMaterial.setDefaultFor("quantity", resource.getPurchaseUnit());

        if (ObjectState.TRANSIENT == resource.getObjectState()) {
          InputSection varianSection = new InputSection();
          varianSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlow.sourceMaterialStep.section.variant.title");

          InputFieldSet purchaseFieldSet = new InputFieldSet();
          purchaseFieldSet.addField(N4ResourceUIHelper.createPurchaseUnitField(resource, null));
          purchaseFieldSet.addField(N4ResourceUIHelper.createPurchasePriceField(resource, controller.m_defaultCurrency));

          varianSection.addFieldSet(purchaseFieldSet);
          content.addSection(varianSection);
        } else {
          // With no extra section above it, the quantity section stays untitled; it gets a title
          // only when it follows the purchase or sales section.
          sectionTitleKey = null;
        }
      } else {
        controller.m_sourceMaterial.setDefaultFor("quantity", resource.getUnit());

        if (ObjectState.TRANSIENT == resource.getObjectState()) {
          InputSection salesItemSection = new InputSection();
          salesItemSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlow.sourceMaterialStep.section.salesItem.title");

          InputFieldSet salesFieldSet = new InputFieldSet();
          salesFieldSet.addField(N4ResourceUIHelper.createSalesUnitField(resource));
          salesFieldSet.addField(N4ResourceUIHelper.createSalesPricePerUnitMoneyField(resource, controller.m_defaultCurrency));

          salesItemSection.addFieldSet(salesFieldSet);
          content.addSection(salesItemSection);
        } else {
          sectionTitleKey = null;
        }
      }

      // Falls back to pieces when the resource has no tracking unit. Pieces get no unit picker,
      // while any other unit offers a list of compatible units.
      UnitOfMeasure defaultUnit = N4ResourceUIHelper.getTrackingUnit(resource);

      if (defaultUnit == null) {
        defaultUnit = UnitOfQuantity.PIECES;
      }

      QuantityInputField sourceInputField = new QuantityInputField<>();
      sourceInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlow.sourceMaterialStep.section.field.label");
      sourceInputField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.details.rawmaterialSourceGuidedFlow.sourceMaterialStep.section.field.callToAction");
      // Bound both ways to the source material's quantity, which carries the positive-quantity
      // constraint added in setup.
      sourceInputField.binding = Bindings.bidiBind(controller.m_sourceMaterial, "quantity");
      sourceInputField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
      sourceInputField.defaultUnit = defaultUnit;

      if (defaultUnit != UnitOfQuantity.PIECES) {
        N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource unitsDataSource = N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(defaultUnit);

        SelectionInputConfiguration unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(unitsDataSource, FlatSelectionInputDisplayMode.LIST));
        sourceInputField.unitInputConfiguration = unitInputConfiguration;
      }

      InputSection inputSection = new InputSection(Collections.singleton(new InputFieldSet(Collections.singleton(sourceInputField))));

      if (sectionTitleKey != null) {
        inputSection.title = I18N.translate(sectionTitleKey);
      }

      content.addSection(inputSection);

      return content;
    }

    @Override
    public Promise<Void, ?> setup() {
      return Promise.when(null);
    }
  }

  @Override
  public Promise<Void, ?> dispose() {
    // The handler runs at most once, even if dispose is called again, and it receives null after
    // an abort.
    if (this.m_completionHandler != null) {
      this.m_completionHandler.accept(this.m_sourceMaterial);
      this.m_completionHandler = null;
    }

    return Promise.when(null);
  }
}
