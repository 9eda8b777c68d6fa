/*
 * Runs a two-step guided flow that builds a related-product option for a resource, marked either
 * as a suggestion or as a deposit, and returns it as the result of an edit action. The action
 * takes a default currency and unit from an optional base resource and pushes the flow onto the
 * top navigation layer. The flow controller owns one draft ResourceOption that both step
 * controllers read and write through bindings. The first step sets only the draft's isMandatory
 * flag. The second step fills in resource, quantity and price. On completion a fresh option is
 * copied from the draft and handed back through a consumer that resolves the action.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.resourcemodule.variants.N4ResourceVariantSingleSelectionAction;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Action to create a new related product option (suggestion or deposit).
 */
public class N4CreateRelatedProductEditAction extends EditAction<ResourceOption,ResourceOption> {


    /** Current value. */
    private ResourceOption m_value;

    /**
     * Currency of the base resource's price per unit; setup falls back to the accounting currency
     * when this is still null, and the flow uses it as the price field's default currency.
     */
    private Currency m_defaultCurrency;

    /**
     * Unit of the base resource's own quantity, or null when no resource or no unit was given;
     * handed to the guided flow as it stands.
     */
    private UnitOfMeasure m_unit;


    /**
     * Create the action, referencing an optional resource to base its definition on ({@link ResourceOption}).
     *
     * @param resource Resource to extract definition data from, or <code>null</code>
     */
    N4CreateRelatedProductEditAction(Resource resource) {
        // A null resource, or one without price or unit, leaves both fields null so that setup can
        // apply its fallback.
        if (resource != null) {
            if (resource.getPricePerUnit() != null) {
                m_defaultCurrency = (Currency) resource.getPricePerUnit().getUnit();
            }
            if (resource.getUnit() != null) {
                m_unit = resource.getUnit().getUnit();
            }
        }
        // The flow is shown in a small layer.
        this.preferredLayerSize = LayerSize.S;
    }

    @Override
    public Promise<ActionBase,?> setup() {
        // Resolved here rather than in the constructor, so the accounting currency is only looked
        // up when the action is actually set up.
        if (m_defaultCurrency == null) {
            m_defaultCurrency = N4Environment.getAccountingCurrency();
        }
        // The consumer settles this action once, cancelling on abort or resolving with the built
        // option on completion; the flow nulls its consumer afterwards, so a second resolve cannot
        // come from it.
        getNavigation().getTopLayer().push(new N4CreateRelatedProductGuidedFlow(result -> {
            if (result.wasCanceled) {
                resolveCancel();
            } else {
                resolveOk(result.value);
            }
        }, m_defaultCurrency, m_unit));
        // Resolves at once with the action itself; the user's outcome arrives later through
        // resolveCancel or resolveOk.
        return Promise.when(this);
    }

	@Override
	public Promise<Void, ?> dispose() {
		return Promise.when(null);
	}
    
    @Override
    public Promise<Void,?> suspend() {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase,?> resume(ActionResult result) {
        return Promise.when(this);
    }

    /**
     * No state is saved, so restore simply returns the action unchanged.
     */
    @Override
    public Promise<SerializedActionState,?> persist() {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase,?> restore(SerializedActionState state) {
        return Promise.when(this);
    }

    /**
     * Only stores the value; setup always starts the flow from a fresh empty option.
     */
    @Override
    public void setValue(ResourceOption value) {
        m_value = value;
    }

    @Override
    public ResourceOption getValue() {
        return m_value;
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public String getOperationDescription() {
        return null;
    }
    
    /**
     * Guided flow controller that owns the draft option, decides step order and navigation
     * buttons, shows the header on the edit step and turns completion or abort into a
     * ValueEditorResult for the consumer.
     */
    private static class N4CreateRelatedProductGuidedFlow extends GuidedFlowController implements HeaderDelegate<Header<ResourceOption>,ResourceOption>, EventDelegateHandler2<GuidedFlowController,GuidedFlowStepController,UIEventCause>{
    	
    	/**
		 * Version ID
		 */
		private static final long serialVersionUID = 7015920464858707299L;

		/**
		 * One shared template config, returned for every header value.
		 */
		private static final TemplateConfig<ResourceOption> HEADER_TEMPLATE = new TemplateConfig<>("CreateRelatedOptionHeader");
    	
		/**
		 * Receives the flow's outcome; set to null after the first call so abort and complete
		 * report at most one result.
		 */
		private Consumer<ValueEditorResult<ResourceOption>> m_consumer;

		private Currency m_defaultCurrency;

		private UnitOfMeasure m_resourceUnit;

		/**
		 * Kept as a single instance so the step identity checks in onEvent, getNextStep and
		 * getActionsForStep can tell the first step apart from the edit step.
		 */
		private N4CreateRelatedProductTypeSelectionStepController m_selectionStep;

		/**
		 * Draft edited by both steps; the type step writes isMandatory and the edit step writes
		 * resource, unit, price and gross flag.
		 */
		private ResourceOption m_option;

		/**
		 * Coalesces repeated change notifications into one invalidateActions call.
		 */
		private N4BatchUpdater m_actionUpdater;

		public N4CreateRelatedProductGuidedFlow(Consumer<ValueEditorResult<ResourceOption>> consumer, Currency defaultCurrency, UnitOfMeasure resourceUnit) {
    		m_consumer = consumer;
    		m_defaultCurrency = defaultCurrency;
    		m_resourceUnit = resourceUnit;
    		m_selectionStep = new N4CreateRelatedProductTypeSelectionStepController();
    		this.stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;
    		m_option = new ResourceOption();
    		// The draft is observed and listened to, so changes to its resource reach onChanged
    		// and refresh the Complete button.
    		m_option.observe(true);
    		m_option.addChangeListener(this);
    		// The flow registers itself for step activation, which runs onEvent on each step
    		// change.
    		this.onStepActivated.add(this);
    		m_actionUpdater = new N4BatchUpdater(this, () -> invalidateActions());
    	}
    	public Currency getDefaultCurrency() {
    		return m_defaultCurrency;
    	}
		@Override
		public void onEvent(GuidedFlowController controller, GuidedFlowStepController step, UIEventCause cause) {
			m_option.setResource(null);
			m_option.setUnit(null);
			m_option.setPricePerUnit(null);
			m_option.setPriceIsGross(true);
			// The header is hidden on the type step and shows the draft on the edit step.
			if (step == m_selectionStep) {
				getHeaderArea().setHeader(null);
			} else {
				Header<ResourceOption> header = new Header<>();
				header.value = Bindings.bindConstant(m_option);
				header.size = HeaderSize.REGULAR;
				header.delegate = this;
				getHeaderArea().setHeader(header);
			}
		}
		@Override
		public GuidedFlowStepController getFirstStep() {
			return m_selectionStep;
		}
		@Override
		public GuidedFlowStepController getNextStep(GuidedFlowStepController step) {
			if (step == m_selectionStep) {
				// A new edit step is built each time, so its label matches the isMandatory value
				// chosen at that moment; a null flag yields the suggestion label.
				return new N4CreateRelatedProductEditStepController(m_option.getIsMandatory(), m_resourceUnit);
			}
			// No step follows the edit step.
			return null;
		}
		@Override
		public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
			GuidedFlowNavigationActions result = new GuidedFlowNavigationActions();
			if (step == m_selectionStep) {
				result.primary = new GuidedFlowNavigationAction();
				result.primary.label	= I18N.translate("n4.ui.generic.guidedflow.next.label");
				result.primary.type		= GuidedFlowNavigationActionType.NEXT_STEP;
				// Next stays disabled until a type has been picked, that is, until isMandatory is
				// non-null.
				result.primary.isEnabled= m_option.getIsMandatory() == null ? false : true;
				result.secondary = new GuidedFlowNavigationAction();
				result.secondary.label	= I18N.translate("n4.ui.generic.guidedflow.abort.label");
				result.secondary.type	= GuidedFlowNavigationActionType.ABORT_FLOW;
			} else {
				result.primary = new GuidedFlowNavigationAction();
				result.primary.label	= I18N.translate("n4.ui.generic.guidedflow.complete.label");
				result.primary.type		= GuidedFlowNavigationActionType.COMPLETE_FLOW;
				// Complete stays disabled until a resource is chosen; onChanged invalidates the
				// actions when the resource changes, so this is re-evaluated.
				result.primary.isEnabled= m_option.getResource() == null ? false : true;
				result.secondary = new GuidedFlowNavigationAction();
				result.secondary.label	= I18N.translate("n4.ui.generic.guidedflow.prev.label");
				result.secondary.type	= GuidedFlowNavigationActionType.PREVIOUS_STEP;
			}
			return result;
		}
		
		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}
		
		@Override
		public Promise<Boolean, ?> handleAbortFlow() {
			// Reports a cancelled result with no value, once.
			if (m_consumer != null) {
				m_consumer.accept(new ValueEditorResult<>(true, null));
				m_consumer = null;
			}
			return Promise.when(true);
		}
		@Override
		public Promise<Boolean, ?> handleCompleteFlow() {
			// The draft stores a reference, so the resource object is read from it; a missing
			// resource fails with the resourceRequired message.
			Resource resource = m_option.getResource() != null ? (Resource)m_option.getResource().getObject() : null;
			if (resource == null) {
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.constraints.resourceRequired.text")));
			}
			// A quantity is needed unless the resource is counted in pieces. For example, a
			// resource in pieces with no unit entered passes with a null unit, while a resource in
			// another unit, or one with no unit at all, fails with unitRequired until a quantity
			// is set.
			if ((resource.getUnit() != null && resource.getUnit().getUnit() == UnitOfQuantity.PIECES) || m_option.getUnit() != null) {
				// A fresh option is returned, so later resets of the draft in onEvent cannot
				// change the result.
				ResourceOption result = new ResourceOption();
				result.setResource(m_option.getResource());
				result.setIsMandatory(m_option.getIsMandatory());
				// The gross flag is copied only together with a price; without a price the result
				// keeps the new option's default.
				if (m_option.getPricePerUnit() != null) {
					result.setPricePerUnit(m_option.getPricePerUnit());
					result.setPriceIsGross(m_option.getPriceIsGross());
				}
				result.setUnit(m_option.getUnit());
				
				if (m_consumer != null) {
					m_consumer.accept(new ValueEditorResult<>(false, result));
					m_consumer = null;
				}
				return Promise.when(true);
			}
			return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.constraints.unitRequired.text")));
		}
		@Override
		public Promise<Void, ?> dispose() {
			// Detaches from the draft before the base dispose runs.
			m_option.removeChangeListener(this);
			return super.dispose();
		}
		@Override
		public TemplateConfig<ResourceOption> getTemplateConfigForValue(Header<ResourceOption> header, ResourceOption option) {
			return HEADER_TEMPLATE;
		}
		
		@Override
		public void onChanged(Event event) {
			// Only resource changes matter here, since they decide whether Complete is enabled.
			if ((event instanceof ChangeEvent) && "resource".equals(((ChangeEvent) event).selector)) {
				m_actionUpdater.setNeedsUpdate();
			}
		}
    }
    
    /**
     * Edit step with a resource picker, a quantity field whose unit follows the picked resource,
     * and a sales price field, all bound to the flow's draft option.
     */
    private static class N4CreateRelatedProductEditStepController extends GuidedFlowStepController
    		implements ObjectInputFieldDelegate<PDORef<? extends Resource>>, ObjectPickerDelegate<PDORef<? extends Resource>,Object>, ChangeListener {
    	
    	private static final long serialVersionUID = -653599683945642491L;
		/**
		 * Backs the price field's tax-category binding under the property name emptyTaxCategory,
		 * so that value stays on this step and is not written to the option.
		 */
		private PDORef<GlobalCategory> m_emptyTaxCategory;

		/**
		 * Field set of the current content; updateFromResource adds and removes the quantity field
		 * in it.
		 */
		private InputFieldSet m_ifs;

		/**
		 * Unit for which the current quantity field was built; it is compared by identity to
		 * decide whether the field must be replaced.
		 */
		private UnitOfMeasure m_lastUnit;

		/**
		 * Current quantity field, or null before the first updateFromResource call.
		 */
		private QuantityInputField<UnitOfMeasure> m_quantityIF;
    	
    	/**
    	 * True for a deposit and false for a suggestion; a null flag counts as a suggestion.
    	 */
    	private boolean m_isMandatory;
    	
    	N4CreateRelatedProductEditStepController(Boolean isMandatory, UnitOfMeasure unit) {
    		this.info = new GuidedFlowStepInfo();
    		m_isMandatory = Boolean.TRUE.equals(isMandatory);
    		this.info.label = I18N.translate(m_isMandatory ? "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.deposit.label"  : "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.suggestion.label");
    	}
    	
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			N4CreateRelatedProductGuidedFlow controller = ((N4CreateRelatedProductGuidedFlow)getGuidedFlowController());
			m_ifs = new InputFieldSet();
			
			ObjectInputField<PDORef<? extends Resource>> itemField = new ObjectInputField<>();
			itemField.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.salesItemField.label");
			itemField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.salesItemField.callToAction");
			// The bidirectional binding writes the picker's converted value into the draft's
			// resource property.
			itemField.binding = Bindings.bidiBind(controller.m_option, "resource");
			itemField.delegate = this;
			itemField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			ObjectPicker<PDORef<? extends Resource>,Object> picker = new ObjectPicker<>();
			picker.delegate = this;
			itemField.picker = picker;
			m_ifs.addField(itemField);
			
			
			SalesPriceInputField priceField = new SalesPriceInputField();
			priceField.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.salesPriceField.label");
			priceField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.salesPriceField.callToAction");
			priceField.amountBinding = Bindings.bidiBind(controller.m_option, "pricePerUnit");
			priceField.amountIsGrossBinding = Bindings.bidiBind(controller.m_option, "priceIsGross");
			priceField.taxCategoryBinding = Bindings.bidiBind(this, "emptyTaxCategory");
			// The currency comes from the flow, that is, from the base resource or the accounting
			// currency.
			priceField.defaultCurrency = controller.getDefaultCurrency();
			priceField.numericInputMode = NumericInputMode.ACCOUNTING;
			priceField.displayMode = PriceDisplayMode.DOUBLE_LINE_WITH_TAX_OR_GROSS_AMOUNT;
			m_ifs.addField(priceField);
			
			PDORef<? extends Resource> ref = controller.m_option.getResource();
			// On the first call m_quantityIF is null, so the quantity field gets created even when
			// no resource is chosen yet, using pieces as the unit.
			updateFromResource(ref != null ? (Resource) ref.getObject() : null);
			
			InputSection section = new InputSection();
			section.addFieldSet(m_ifs);
			
			LightDetailContent result = new LightDetailContent();
			result.addSection(section);
			
			return result;
					
		}
	
		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

		@Override
		public Object getSearchItems(ObjectPicker<PDORef<? extends Resource>, Object> picker, String searchTerm) {
    		AutocompleteScope2 scope = new AutocompleteScope2();
    		scope.setSearchTermFilter(searchTerm);
    		SearchTarget salesResourceTarget = new SearchableQuantityBasedResource().
						matchIntendedUse(IntendedUse.SELL).
						matchIsInternal(Boolean.FALSE).
						matchIsActive(Boolean.TRUE).
						matchClassType(ResourceClassType.RESOURCE).
						createAutocompleteScopeTargetForName();
    		
    		SearchTarget salesVariantRootTarget = new SearchableQuantityBasedResource().
					matchIntendedUse(IntendedUse.SELL).
					matchIsInternal(Boolean.FALSE).
					matchIsActive(Boolean.TRUE).
					matchClassType(ResourceClassType.VARIANT_ROOT).
					createAutocompleteScopeTargetForName();
    		
    		SearchTarget serviceTarget = new SearchableService().
					matchClassType(ResourceClassType.RESOURCE).
					matchIsInternal(Boolean.FALSE).
					matchIsActive(Boolean.TRUE).
					createAutocompleteScopeTargetForName();
    		
    		SearchTarget serviceVariantRootTarget = new SearchableService().
					matchClassType(ResourceClassType.VARIANT_ROOT).
					matchIsInternal(Boolean.FALSE).
					matchIsActive(Boolean.TRUE).
					createAutocompleteScopeTargetForName();
    		
    		// The targets are grouped by type into a sales group and a services group, with at
    		// most five hits shown per group.
    		scope.targets = Arrays.asList(new SearchTarget[]{salesResourceTarget,salesVariantRootTarget,serviceTarget,serviceVariantRootTarget});
    		GroupDefinition salesItemsGroup = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionalResourcesCollectionUI.searchScope.sales.group.label"));
    		salesItemsGroup.getValues().push(salesResourceTarget.getType());
    		salesItemsGroup.getValues().push(salesVariantRootTarget.getType());
    		GroupDefinition servicesGroup = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionalResourcesCollectionUI.searchScope.services.group.label"));
    		servicesGroup.getValues().push(serviceTarget.getType());
    		servicesGroup.getValues().push(serviceVariantRootTarget.getType());
    		scope.itemLimitPerGroup = 5;
    		GroupByConfiguration groupByConfig = new GroupByConfiguration("config");
    		groupByConfig.getGroups().push(salesItemsGroup);
    		groupByConfig.getGroups().push(servicesGroup);
    		scope.groupBy = groupByConfig;
    		
    		return scope;
		}

		@Override
		public String getGroupLabel(ObjectPicker<PDORef<? extends Resource>, Object> picker, Object group) {
			return N4CoreHelper.nameFromDataObject(group);
		}
		
		/**
		 * Sets the draft's resource and keeps the quantity field matched to that resource's unit.
		 * When the unit is unchanged and a field exists, the entered quantity is kept.
		 */
		private void updateFromResource(Resource resource) {
			N4CreateRelatedProductGuidedFlow controller = ((N4CreateRelatedProductGuidedFlow)getGuidedFlowController());
			ResourceOption option = controller.m_option;
			option.setResource(resource != null ? resource.getDOReference(false) : null);
			// A missing resource or unit is treated as pieces.
			UnitOfMeasure unit = resource != null && resource.getUnit() != null ? resource.getUnit().getUnit() : null;
			if (unit == null) {
				unit = UnitOfQuantity.PIECES;
			}
			// Example: after a resource in pieces, picking one in litres replaces the field and
			// clears the entered quantity, while picking another resource in pieces keeps both.
			if ((unit != m_lastUnit) || m_quantityIF == null) {
				if (m_quantityIF != null) {
					// The old field is removed by its current index.
					m_ifs.removeField(m_ifs.getFields().indexOf(m_quantityIF));
				}
				// For non-piece units the resource's own quantity becomes the option's unit
				// default; for pieces there is no default.
				option.setDefaultFor("unit", resource != null && unit != UnitOfQuantity.PIECES ? resource.getUnit() : null);
				option.setUnit(null);
				m_quantityIF = new QuantityInputField<>();
				m_quantityIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.quantityField.label");
				m_quantityIF.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.quantityField.callToAction");
				m_quantityIF.binding = Bindings.bidiBind(option, "unit");
				m_quantityIF.format = NumberFormat.getQuantityFormat("### \u00a4", null);
				// Only non-piece units get a list of compatible units to choose from.
				if (unit != UnitOfQuantity.PIECES) {
					N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource unitServer = N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(unit);
					m_quantityIF.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(unitServer, FlatSelectionInputDisplayMode.LIST));
				}
				m_quantityIF.defaultUnit = unit;
				m_lastUnit = unit;
				// Index 1 puts the quantity field between the item field and the price field.
				m_ifs.addField(m_quantityIF, 1);
			}
			
		}

		@Override
		public Promise<PDORef<? extends Resource>, ?> convertToValue(ObjectPicker<PDORef<? extends Resource>, Object> picker, Object item,
				Object context) {
			DORef ref = N4CoreHelper.dataObjectRefFromObject(item);
			// Hits that are not persistent references to a Resource subclass are rejected with an
			// "Unexpected type" failure.
			if ((ref instanceof PDORef) && Resource.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
				return ref.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, resource -> {
					Resource res = (Resource)resource;
					// The class type is read through a path selector on the fetched object.
					if (ResourceClassType.VARIANT_ROOT == PathSelector.select(res, "classType")) {
						return handleVariantRootSelection(res);
					} else {
						updateFromResource(res);
						return ref; 
					}
					
				}), Promise.emptyFailureHandler());
			}
			return Promise.failure("Unexpected type");
		}

		/**
		 * Opens the variant chooser as a popup, passing true for suggestions and false for
		 * deposits. The chosen variant, not the root, then updates the draft and becomes the field
		 * value.
		 */
		private Promise<PDORef<? extends Resource>, ?> handleVariantRootSelection(Resource res) {
			
			return new N4ResourceVariantSingleSelectionAction(res, Boolean.TRUE.equals(!m_isMandatory)).invokeAsPopup(null, false).then(selected -> {
				Resource resVariant = (Resource)selected;
				updateFromResource(resVariant);
				return resVariant.getDOReference(false);
			}, Promise.emptyFailureHandler());
		}
		
		@Override
		public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<? extends Resource>, Object> picker, String searchTerm) {
			return null;
		}
    }
    
    /**
     * First step, where the user picks suggestion or deposit; the choice is stored as the draft's
     * isMandatory flag.
     */
    private static class N4CreateRelatedProductTypeSelectionStepController extends GuidedFlowStepController {
    	
    	/**
		 * Version ID
		 */
		private static final long serialVersionUID = 1658191989427484484L;

		N4CreateRelatedProductTypeSelectionStepController() {
    		this.info = new GuidedFlowStepInfo();
    		this.info.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.typeSwitcher.label");
    	}
    	
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			SectionSingleSelection<Boolean,OptionWithDescriptionContextAndImageTemplateValue> selection = new SectionSingleSelection<>();
			selection.title = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.typeSwitcher.intro");
			OptionWithDescriptionContextAndImageTemplateValue suggestionOption = new OptionWithDescriptionContextAndImageTemplateValue();
			suggestionOption.setTitle(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.typeSwitcher.options.suggestion.label"));
			suggestionOption.setDescription(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.typeSwitcher.options.suggestion.description"));
			suggestionOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/RelatedProductSuggestion.png");
			
			OptionWithDescriptionContextAndImageTemplateValue depositOption = new OptionWithDescriptionContextAndImageTemplateValue();
			depositOption.setTitle(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.typeSwitcher.options.deposit.label"));
			depositOption.setDescription(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.typeSwitcher.options.deposit.description"));
			depositOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/RelatedProductDeposit.png");
			
			selection.displayMode = new SelectionDisplayModeList();
			selection.options = Arrays.asList(new OptionWithDescriptionContextAndImageTemplateValue[]{suggestionOption, depositOption});
			selection.delegate = new SectionSelectionDelegate<Boolean,OptionWithDescriptionContextAndImageTemplateValue>() {
				@Override
				public Promise<Boolean,?> convertToValue(SectionSelection<Boolean,OptionWithDescriptionContextAndImageTemplateValue> selection1,	OptionWithDescriptionContextAndImageTemplateValue value) {
					// Options are matched by identity: the suggestion maps to false, and any other
					// option, here the deposit, maps to true.
					if (value == suggestionOption) {
						return Promise.when(Boolean.FALSE);
					}
					return Promise.when(Boolean.TRUE);
				}
			};

			selection.binding = Bindings.bidiBind(getGuidedFlowController(), "option.isMandatory");
			selection.onSelectionChanged.add((selection1, isMandatory, cause) -> {
				// A change made by the user to a chosen type advances straight to the edit step.
				// Actions are invalidated first so the Next button reflects the new value.
				if ((cause == UIEventCause.USER_INTERACTION) && (isMandatory != null)) {
					getGuidedFlowController().invalidateActions();
					getGuidedFlowController().nextStep();
				}
			});
			
			// Confirming a selection also advances, which covers confirming the option that is
			// already selected, where no change event carries the user forward.
			selection.onSelectionConfirmed.add((selection1, value) -> {
                getGuidedFlowController().invalidateActions();
                getGuidedFlowController().nextStep();
            });
			
			SelectionSection section = new SelectionSection();
			section.addSelection(selection);
			DetailContent result = new DetailContent();
			result.addSection(section);
			
			return result;
		}
		
		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}
    }
}
