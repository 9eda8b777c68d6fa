/*
 * Quantity step of the conversion flow. It lets the user pick a storage location, offered only
 * when the resource has more than one, and a whole-number quantity, and it shows how many units
 * are available. Rule, quantity and location are set through checkAndSetChangedValue, and
 * bidirectional bindings on "quantity" and "storageLocation" read and write them. For bundling,
 * setup and resume fetch the selected rule's target resources into m_targetResources, and
 * updateAvailability uses their stock at the matching location to cap the shown count. The flow
 * controller reads rule, location and quantity on completion and shows the header built in setup.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.metacompany.resources.conversions.ConversionRuleTarget;
import com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule;
import com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class N4ConversionExecuteQuantityStep extends GuidedFlowStepController {
	private static final long serialVersionUID = 435201026008467071L;

	/**
	 * Built in setup and read by the flow controller when this step becomes active.
	 */
	private Header<N4ConversionExecuteQuantityStep> m_header;
	/**
	 * The quantity field set, whose description shows the available count. It is null until
	 * getContent runs, and updateAvailability does nothing before then.
	 */
	private InputFieldSet m_infoFieldSet;

	private BigDecimal m_quantity;
	protected AbstractConversionRule m_selectedRule;
	private ResourceStorageLocation m_storageLocation;
	/**
	 * Target resources keyed by ID, filled only in bundle mode. It stays null when unbundling, and
	 * getMaximumUnits then returns 0.
	 */
	private Map<String, QuantityBasedResource> m_targetResources;

	public void setSelectedRule(AbstractConversionRule rule) {
		this.checkAndSetChangedValue("selectedRule", this.m_selectedRule, rule, (v) -> this.m_selectedRule = v);
	}

	public AbstractConversionRule getSelectedRule() {
		return this.m_selectedRule;
	}

	public void setQuantity(BigDecimal quantity) {
		// "quantity" and "storageLocation" are the same names the bidirectional bindings in
		// getContent use.
		this.checkAndSetChangedValue("quantity", this.m_quantity, quantity, (v) -> this.m_quantity = v);
	}

	public BigDecimal getQuantity() {
		return this.m_quantity;
	}

	public void setStorageLocation(ResourceStorageLocation loc) {
		this.checkAndSetChangedValue("storageLocation", this.m_storageLocation, loc, (v) -> this.m_storageLocation = v);
	}

	public ResourceStorageLocation getStorageLocation() {
		return this.m_storageLocation;
	}

	public N4ConversionExecuteGuidedFlowController getConversionExecuteFlowController() {
		return (N4ConversionExecuteGuidedFlowController) super.getGuidedFlowController();
	}

	public Header<N4ConversionExecuteQuantityStep> getHeader() {
		return m_header;
	}

	/**
	 * Only the storage location gates the complete action; the quantity is not checked.
	 */
	public boolean isNextEnabled() {
		return this.getStorageLocation() != null;
	}

	/**
	 * IDs already in the map are skipped, so resume does not fetch them again. Each fetched
	 * resource is stored under its own ID when the helper delivers it.
	 */
	private void handleTargetResource(N4MultiFetchHelper mfh, PDORef<QuantityBasedResource> ref) {
		// if we do not have the resource already, then fetch the resource
		if (!m_targetResources.containsKey(ref.getID())) {
			mfh.<QuantityBasedResource>get(ref, r -> {

				synchronized (m_targetResources) {
					m_targetResources.put(r.getID(), r);
				}

				return Promise.when(null);

			});
		}
	}

	/**
	 * Unbundling resolves at once without fetching. For bundling, the single target or each target
	 * of a multi-target rule is queued, and the helper's fetch promise is returned; a null or
	 * other rule type queues nothing.
	 */
	private Promise<Void, ?> fetchTargetResources() {

		if (!getConversionExecuteFlowController().m_unbundle) {

			// Created once and kept across calls, so targets from earlier fetches stay cached.
			if (m_targetResources == null) {
				m_targetResources = new HashMap<>();
			}

			N4MultiFetchHelper mfh = new N4MultiFetchHelper();
			AbstractConversionRule rule = this.getSelectedRule();

			if (rule instanceof SingleTargetConversionRule) {
				SingleTargetConversionRule typedRule = (SingleTargetConversionRule) rule;
				handleTargetResource(mfh, typedRule.getTargetResource());
			} else if (rule instanceof MultiTargetConversionRule) {
				MultiTargetConversionRule typedRule = (MultiTargetConversionRule) rule;
				for (ConversionRuleTarget target : typedRule.getTargets()) {
					handleTargetResource(mfh, target.getTargetResource());
				}
			}

			return mfh.fetch();

		}
		return Promise.when(null);

	}

	@Override
	public Promise<Void, ?> setup() {

		this.m_header = new Header<>();
		this.m_header.size = HeaderSize.FLEXIBLE;
		this.m_header.value = Bindings.bindConstant(this);
		// The delegate reads mode and quantity when the header asks for a template, so it follows
		// the current quantity. Bundling 3 units gives the template ID
		// ExecuteConversionHeaderBundle_3, and a null quantity counts as 1.
		this.m_header.delegate = new HeaderDelegate<Header<N4ConversionExecuteQuantityStep>, N4ConversionExecuteQuantityStep>() {
			@Override
			public TemplateConfig<N4ConversionExecuteQuantityStep> getTemplateConfigForValue(
					Header<N4ConversionExecuteQuantityStep> header, N4ConversionExecuteQuantityStep step) {
				
				boolean unbundle = getConversionExecuteFlowController().m_unbundle;
				
				TemplateConfig config = new TemplateConfig<>();
				config.templateValue = getSelectedRule();
				BigDecimal b = getQuantity();
				
				long quantity = b != null ? b.longValue() : 1;
				config.templateID = (unbundle ? "ExecuteConversionHeaderUnbundle_" : "ExecuteConversionHeaderBundle_") +quantity;
				return config;
			}
		};

		return fetchTargetResources();
	}

	@Override
	public Promise<Void, ?> resume() {
		// Target resources are fetched again before the base resume, so a rule chosen since setup
		// has its targets loaded; cached IDs are not fetched twice.
		return fetchTargetResources().<Void, Object>then(v -> super.resume(), Promise.<Void>emptyFailureHandler());
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		N4ConversionExecuteGuidedFlowController ex = this.getConversionExecuteFlowController();
		QuantityBasedResource resource = ex.m_resource;
		boolean unbundle = ex.m_unbundle;

		DataSetWithDefaults<ResourceStorageLocation> locations = resource.getStorageLocations();
		DetailContent detailForm = new DetailContent();

		// A location picker appears only with more than one location; with exactly one, it is
		// selected directly without any field.
		if (locations.size() > 1) {
			InputSection section2 = new InputSection();

			section2.description = new StructuredText(I18N.translate(unbundle
					? "n4.ui.sharedappcomponents.resources.conversions.execute.unbundle.location.description"
					: "n4.ui.sharedappcomponents.resources.conversions.execute.bundle.location.description"));

			InputFieldSet locationFieldSet = new InputFieldSet();
			N4ResourceStorageSelectionInputField selectionField = new N4ResourceStorageSelectionInputField();
			selectionField.label = I18N
					.translate("n4.ui.sharedappcomponents.resources.conversions.execute.location.label");

			selectionField.binding = Bindings.bidiBind(this, "storageLocation");
			selectionField.options = resource.getStorageLocations();

			// Besides updating the binding, a change recomputes the availability text and makes
			// the controller rebuild its actions, so the complete button's enabled state follows
			// the new location.
			selectionField.onSelectionChanged.add((field, newValue, cause) -> {
				this.setStorageLocation(newValue);
				this.updateAvailability();
				ex.invalidateActions();

			});

			locationFieldSet.addField(selectionField);
			section2.addFieldSet(locationFieldSet);

			detailForm.addSection(section2);
		} else {
			this.setStorageLocation(locations.getFirstValue());
		}

		InputSection section = new InputSection();

		section.description = new StructuredText(I18N.translateWithParams(unbundle
				? "n4.ui.sharedappcomponents.resources.conversions.execute.unbundle.quantity.description"
				: "n4.ui.sharedappcomponents.resources.conversions.execute.bundle.quantity.description",
				I18N.asParameterMap("resource", resource.getName())));

		InputFieldSet fieldSet = new InputFieldSet();

		NumericInputField field = new NumericInputField();
		field.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.execute.quantity.label");

		field.binding = Bindings.bidiBind(this, "quantity");

		StepperConfig<BigDecimal> config = new StepperConfig<>();

		config.incrementHandler = new Function<BigDecimal, BigDecimal>() {
			@Override
			public BigDecimal apply(BigDecimal value) {
				// Null starts at 1; otherwise add one and floor at 1, so 4 becomes 5 and -3
				// becomes 1.
				if (value == null)
					return BigDecimal.ONE;

				return value.add(BigDecimal.ONE).max(BigDecimal.ONE);
			}
		};

		config.decrementHandler = new Function<BigDecimal, BigDecimal>() {

			@Override
			public BigDecimal apply(BigDecimal value) {
				// Null stays null; otherwise subtract one and floor at 1, so 5 becomes 4 and 1
				// stays 1.
				if (value == null)
					return null;
				return value.subtract(BigDecimal.ONE).max(BigDecimal.ONE);
			}

		};

		field.setStepperConfig(config);

		field.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
		// Each call of getContent resets the quantity to 1.
		this.setQuantity(BigDecimal.ONE);
		fieldSet.addField(field);

		section.addFieldSet(fieldSet);
		// Assigned before updateAvailability, which returns early while this is null.
		this.m_infoFieldSet = fieldSet;
		this.updateAvailability();
		detailForm.addSection(section);

		return detailForm;
	}

	/**
	 * Finds the cached target resource's storage location that loosely matches the chosen source
	 * location. It then converts that location's current stock into a unit count using the target
	 * quantity and tracking unit. Returns 0 when there is no cache, no matching location or no
	 * KPI. The source storage location and the cached target must both be present.
	 */
	private long getMaximumUnits(PDORef<QuantityBasedResource> targetResource, Quantity<?> targetQuantity) {
		if (m_targetResources != null) {
			ResourceStorageLocation storageLoc = this.getStorageLocation();
			QuantityBasedResource tResource = m_targetResources.get(targetResource.getID());
			UnitOfMeasure unit = N4ResourceUIHelper.getTrackingUnit(tResource);
			ResourceStorageLocation targetStorageLoc = null;
			for (ResourceStorageLocation loc : tResource.getStorageLocations()) {
				if (CompareHelper.looseEqualsDOOrRef(loc.getLocation(), storageLoc.getLocation())) {
					targetStorageLoc = loc;
					break;
				}
			}
			if (targetStorageLoc != null) {
				InventoryKPI kpi = targetStorageLoc.getKpi();
				if (kpi != null) {
					long unitsAvail = N4ResourceUIHelper.getCurrentStockCountForConditionNew(kpi);
					return N4ResourceUIHelper.calculateRequiredUnits(unitsAvail, targetQuantity, unit);
				}

			}

		}
		return 0;
	}

	/**
	 * Unbundling shows the current stock at the chosen location. Bundling starts from
	 * Long.MAX_VALUE and keeps the smallest per-target maximum, so targets allowing 6 and 4 give
	 * 4. If the value is still Long.MAX_VALUE, as with a null rule, it becomes 0.
	 */
	private void updateAvailability() {
		if (this.m_infoFieldSet == null)
			return;
		N4ConversionExecuteGuidedFlowController ex = this.getConversionExecuteFlowController();
		QuantityBasedResource resource = ex.m_resource;
		boolean unbundle = ex.m_unbundle;
		long availableUnits = 0;
		ResourceStorageLocation storageLocation = this.getStorageLocation();
		if (storageLocation != null) {
			InventoryKPI currentKPI = storageLocation.getKpi();
			if (currentKPI != null) {
				if (unbundle) {
					availableUnits = N4ResourceUIHelper.getCurrentStockCountForConditionNew(currentKPI);
				} else {
					availableUnits = Long.MAX_VALUE;
					AbstractConversionRule rule = this.getSelectedRule();
					if (rule instanceof SingleTargetConversionRule) {
						SingleTargetConversionRule typedRule = (SingleTargetConversionRule) rule;
						availableUnits = getMaximumUnits(typedRule.getTargetResource(),
								typedRule.getTargetQuantity());
						if (availableUnits >= Long.MAX_VALUE) {
							availableUnits = Long.MAX_VALUE;
						}
					} else if (rule instanceof MultiTargetConversionRule) {
						MultiTargetConversionRule typedRule = (MultiTargetConversionRule) rule;
						for (ConversionRuleTarget target : typedRule.getTargets()) {
							long maxUnits = getMaximumUnits(target.getTargetResource(), target.getTargetQuantity());
							if (maxUnits < availableUnits) {
								availableUnits = maxUnits;
							}
						}
					}

					if (availableUnits == Long.MAX_VALUE)
						availableUnits = 0;

				}
			}
		}

		// A zero count, which includes having no location or no KPI, removes the description
		// instead of showing 0.
		if (availableUnits > 0) {
			String res = I18N.translateWithParams(unbundle
					? "n4.ui.sharedappcomponents.resources.conversions.execute.unbundle.quantity.info"
					: "n4.ui.sharedappcomponents.resources.conversions.execute.bundle.quantity.info",
					I18N.asParameterMap("resource", resource.getName(), "count", availableUnits));
			this.m_infoFieldSet.setDescription(new StructuredText(res));
		} else {
			this.m_infoFieldSet.setDescription(null);
		}
	}
}
