/*
 * Runs a guided flow that takes a resource feature or feature template through choosing a scale
 * type, units and values, then saves the result through N4ResourceFeatureCDO. Each constructor
 * fixes a Mode, and init sets the title, the step numbering and a header bound to the CDO.
 * getFirstStep and getNextStep build step controllers that all share the one m_cdo, so choices
 * made in one step shape the later steps. Each step's buttons and preview labels come from the
 * mode, the CDO and the step's own final and enabled flags. handleCompleteFlow picks the CDO
 * persist call for the mode and stores m_result; dispose later hands that result, or a canceled
 * one, to the completion handler. The static editResourceFeature fetches a feature's template and
 * opens either a single value editor or this flow; the static helpers build the value input
 * fields.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.graph.features.StringFeatureValueDefinition;
import com.n4.framework.graph.features.UnitScale;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.MeasureTypeHelper;
import com.n4.framework.model.common.UnitOfDigitalInformation;
import com.n4.framework.model.common.UnitOfEnergy;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui.resourcemodule.features.helper.N4FeatureValueUnitsInputMethodDataSource;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Controller for the flow to create, configure and edit resource feature combinations.
 */
public class N4CreateResourceFeatureGuidedFlowController
	extends GuidedFlowController
	implements HeaderDelegate<Header<N4ResourceFeatureCDO>, N4ResourceFeatureCDO>
{
	private static final long serialVersionUID = -4784639992221727717L;

	/**
	 * The mode decides the title, the first step, the chain of next steps, whether the secondary
	 * button aborts or goes back, and which persist call completes the flow.
	 */
	public enum Mode {
		CreateFeatureTemplate,
		EditFeatureTemplate,
		CreateFeature,
		SelectFeatureValue,
		CreateResourceFeature,
		EditResourceFeature,
		CreateResourceFeatureRequiringValue,
	}

	//region Constructor and initialization
	/**
	 * Constructor
	 *
	 * Mode depends on the CDO:
	 * - transient feature value template: Create Feature
	 * - otherwise, non-null resource feature: Edit Resource Feature
	 * - otherwise: Select Feature Value
	 */
	public N4CreateResourceFeatureGuidedFlowController()
	{
		// Delegates so that the mode rule of the CDO constructor below applies to a freshly built,
		// empty CDO.
		this(new N4ResourceFeatureCDO());
	}
	public N4CreateResourceFeatureGuidedFlowController(N4ResourceFeatureCDO cdo)
	{
		final FeatureValueTemplate ftv = cdo.getFeatureValueTemplate();
		// CreateFeature is chosen only when a template exists and is still TRANSIENT. A missing or
		// already persisted template falls through to the resource feature check. For example, no
		// template and a non-null resource feature gives EditResourceFeature, while neither gives
		// SelectFeatureValue.
		init(cdo, (ftv == null || ObjectState.TRANSIENT != ftv.getObjectState()
				   ? (cdo.getResourceFeature() == null
					  ? Mode.SelectFeatureValue
					  : Mode.EditResourceFeature)
				   : Mode.CreateFeature
		));
	}
	public N4CreateResourceFeatureGuidedFlowController(N4ResourceFeatureCDO cdo, Mode mode)
	{
		// The caller's mode is used as given, with no check against the CDO's template or resource
		// feature.
		init(cdo, mode);
	}

	//endregion

	//region Constructor and initialization
	/**
	 * Constructor
	 *
	 * Mode is always CreateFeatureTemplate, the CDO is created with a new feature value template
	 *
	 * @param featureName the name of the feature being created
	 */
	public N4CreateResourceFeatureGuidedFlowController(String featureName)
	{
		N4ResourceFeatureCDO cdo = new N4ResourceFeatureCDO();
		cdo.setName(featureName);
		cdo.setFeatureValueTemplate(new FeatureValueTemplate());
		// The name is set before init, so init copies the template's name only when featureName is
		// null.
		init(cdo, Mode.CreateFeatureTemplate);
	}
	/**
	 * Constructor
	 *
	 * Mode is always EditFeatureTemplate, the CDO is created from the given template
	 *
	 * @param ftv the template to edit
	 */
	public N4CreateResourceFeatureGuidedFlowController(FeatureValueTemplate ftv)
	{
		N4ResourceFeatureCDO cdo = new N4ResourceFeatureCDO();
		cdo.setFeatureValueTemplate(ftv);
		// ftv is dereferenced here, so a null template throws NullPointerException before init
		// runs.
		cdo.setName(ftv.getName());
		init(cdo, Mode.EditFeatureTemplate);
	}

	/**
	 * m_cdo
	 *
	 * The data being edited
	 */
	private N4ResourceFeatureCDO m_cdo;

	/**
	 * m_mode
	 *
	 * The mode this controller is in
	 */
	private Mode m_mode;

	/**
	 * init
	 *
	 * Generic initialization
	 */
	private void init(N4ResourceFeatureCDO cdo, Mode mode)
	{
		// The same CDO instance is passed to every step controller, to the header binding and to
		// the persist calls, so all of them see each other's edits.
		m_cdo = cdo;
		// Nothing in this class reassigns m_mode after init, so the mode holds for the whole life
		// of the flow.
		m_mode = mode;
		// The template name is only a fallback; a name the CDO already holds is never overwritten.
		if ((null == m_cdo.getName()) && (null != m_cdo.getFeatureValueTemplate()))
		{
			m_cdo.setName(m_cdo.getFeatureValueTemplate().getName());
		}

		// The header is bound to the constant CDO and delegates to this controller, so
		// getTemplateConfigForValue renders it from m_cdo's current state.
		Header<N4ResourceFeatureCDO> header = new Header<>();
		header.delegate = this;
		header.value = Bindings.bindConstant(cdo);
		// Edit and select modes run without step numbers. Create modes show numbered steps and add
		// a header action for renaming. Every constant of Mode has its own case here.
		switch (mode)
		{
			case EditResourceFeature:
			case EditFeatureTemplate:
				this.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.editFeature.title");
				this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
				break;
			case CreateFeatureTemplate:
			case CreateFeature:
			case CreateResourceFeature:
			case CreateResourceFeatureRequiringValue:
				this.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.title");
				this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
				ActionItem editAction = new ActionItem();
				editAction.title = I18N.translate("n4.ui.generic.actions.edit");
				editAction.icon = "edit";
				editAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
				{
					@Override
					public void onEvent(ActionItem actionItem)
					{
						// handleHeaderValueEdit edits m_cdo through a binding; the header
						// arguments are passed but not read by that method.
						handleHeaderValueEdit(header, header.value.getValue());
					}
				});
				header.customAction = editAction;
				break;
			case SelectFeatureValue:
				// A variant-defining CDO gets the plural "select values" title, since
				// ValuesSelectionStepController lets several values be picked.
				this.title = I18N.translate(m_cdo.isVariantDefining()
											? "n4.ui.sharedappcomponents.resources.features.selectFeatureValues.title"
											: "n4.ui.sharedappcomponents.resources.features.selectFeatureValue.title"
				);
				this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
				break;
		}

		HeaderArea headerArea = this.getHeaderArea();
		// The header area is styled ACTIVE in every mode.
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
	}
	//endregion

	//region Coroutine Interface
	public void setCompletionHandler(Consumer<ValueEditorResult<N4ResourceFeatureCDO>> completionHandler)
	{
		// Must be set before the flow is dismissed, because dispose calls the handler once and
		// then drops it.
		m_completionHandler = completionHandler;
	}
	/**
	 * Set only by the success path of handleCompleteFlow; while it is null, dispose reports the
	 * flow as canceled.
	 */
	private ValueEditorResult<N4ResourceFeatureCDO> m_result;
	private Consumer<ValueEditorResult<N4ResourceFeatureCDO>> m_completionHandler;
	//endregion

	//region Navigation handling
	public void present(Navigation n)
	{
		// The popup drops to size S only when the top layer is itself an M-sized layer that is
		// neither BASE nor SHEET. For example, opening from an M context popup gives S, while
		// opening from the base layer keeps M.
		LayerSize targetSize = LayerSize.M;
		Layer topLayer = n.getTopLayer();
		if ((LayerType.BASE != topLayer.getType()) &&
				(LayerType.SHEET != topLayer.getType()) &&
				(LayerSize.M == topLayer.getSize()))
		{
			targetSize = LayerSize.S;
		}

		// The popup is anchored to the current top layer.
		n.presentAsContextPopup(this, topLayer, targetSize, false);
	}
	//endregion

	/**
	 * editResourceFeature
	 *
	 * Edit the value of an existing resource feature or feature template
	 *
	 * @param resourceFeatureOrFeatureTemplate - the feature or feature template
	 * @param resource                         - the resource
	 * @param action                           - the action
	 *
	 * @return Promise<AbstractFeatureValue > (the abstract feature value of the created feature; null if canceled)
	 */
	public static Promise<AbstractFeatureValue, ?> editResourceFeature(IdentifiableDataObject resourceFeatureOrFeatureTemplate, final Resource resource, ActionBase action)
	{
		// The same ID is looked up both among the resource's features and among its
		// variant-defining feature definitions, so either lookup, or both, may return null.
		final ResourceFeature resourceFeature = resource.getFeatures().getByID(resourceFeatureOrFeatureTemplate.getID());
		final VariantDefiningFeatureDefinition variantDefiningFeature = resource.getVariantDefiningFeatureDefinitions().getByID(resourceFeatureOrFeatureTemplate.getID());
		// The resource feature's own feature reference is preferred; the variant-defining
		// definition's reference is used only when the resource feature or its feature is missing.
		final PDORef templateRef = ((resourceFeature == null || resourceFeature.getFeature() == null)
									? ((variantDefiningFeature != null)
									   ? variantDefiningFeature.getFeature()
									   : null)
									: resourceFeature.getFeature()
		);
		if (null == templateRef)
		{
			// With no template reference there is nothing to edit, so the promise resolves at once
			// with null, which callers also get on cancel.
			return Promise.when(null);
		}

		//First: fetch the FeatureValueTemplate
		return action.asyncUI.execute(
				() ->
				{
					// The scope is limited to templates that target templateRef alone.
					FeatureValueTemplateAllFeatureValueTemplatesScope scope = new FeatureValueTemplateAllFeatureValueTemplatesScope();
					scope.targetsFeature = Collections.singletonList(templateRef);
					DataSource<FeatureValueTemplate> source = scope.createDataSource();

					// Entry 0 of the fetched source is taken as the template.
					return source.fetchRange(0, 0).then((r) ->
														{
															return r.source.get(0L);
														},
														Promise.emptyFailureHandler()
					);
				},
				null
		).then(
				(r) ->
				{
					// ftv may be null here, and the check below handles that case.
					FeatureValueTemplate ftv = (FeatureValueTemplate) r;

					// Either the resource feature or the variant-defining definition may be null;
					// the CDO receives both as they are.
					final N4ResourceFeatureCDO cdo = new N4ResourceFeatureCDO();
					cdo.setFeatureValueTemplate(ftv);
					cdo.setResourceFeature(resourceFeature);
					cdo.setFeatureDefinition(variantDefiningFeature);
					cdo.setResourcePDO(resource);

					//The single value editor is used without a template, or for a non-label template with no values,
					//or with a single value that the resource feature has no value for or still matches;
					//everything else (and every variant defining feature) uses the guided flow

					boolean shouldUseValueEditor = (null == ftv ||
							(ScaleType.LABEL != ftv.getScaleType() && (1 >= ftv.getFeatureValues().size()) &&
									(1 != ftv.getFeatureValues().size() || null == resourceFeature ||
											null == resourceFeature.getFeatureValue() ||
											CompareHelper.strictOrLooseEquals(resourceFeature.getFeatureValue(),
													ftv.getFeatureValues().get(0),
													false
											)
									)
							)
					);
					// A variant-defining feature always takes the guided flow, even when
					// shouldUseValueEditor is true.
					if ((null == variantDefiningFeature) && shouldUseValueEditor)
					{
						// The CDO is loaded through the action's async UI before the editor is
						// built, so the editor starts from a set-up CDO.
						return action.asyncUI.execute(
								() -> cdo.setup(),
								null
						).then(new N4UIActionPromiseSuccessHandler<>(action,
								(rr) ->
								{
									N4FeatureSingleTemplateValueEditor createVC =
											new N4FeatureSingleTemplateValueEditor(cdo);
									return action.getNavigation()
												 .presentValueEditor(createVC)
												 .then(
														 (rrr) ->
														 {
															 // A canceled editor resolves to null, the same value
															 // the guided branch returns on cancel.
															 if (rrr.wasCanceled)
															 {
															 	return null;
															 }

															 return rrr.value;
														 },
														 Promise.emptyFailureHandler()
												 );
								}
						), Promise.emptyFailureHandler());
					}
					else
					{
						// The guided flow reports through its completion handler instead of a
						// promise, so it is wrapped here; dispose fires the handler, which
						// resolves this promise.
						return new Promise<>(
								new Promise.PromiseExecutor<AbstractFeatureValue, Object>()
								{
									@Override
									public void execute(Promise<AbstractFeatureValue, Object> d,
											Promise.PromiseFunction<AbstractFeatureValue> c,
											Promise.PromiseFunction<Object> e)
									{
										// The one-argument constructor picks the mode from the
										// CDO: EditResourceFeature when a resource feature is set
										// and the template is not transient, SelectFeatureValue
										// when no resource feature is set.
										N4CreateResourceFeatureGuidedFlowController nfvfc =
												new N4CreateResourceFeatureGuidedFlowController(cdo);
										nfvfc.setCompletionHandler((r) ->
																   {
																	   if (r.wasCanceled)
																	   {
																		   c.call(null);
																	   }
																	   else
																	   {
																		   // On success the value comes from the CDO that the
																		   // flow edited, not from the template.
																		   c.call(r.value.getFeatureValue());
																	   }
																   }
										);

										nfvfc.present(action.getNavigation());
									}
								}
						);
					}
				},
				Promise.emptyFailureHandler()
		);
	}

	//region value input fields
	/**
	 * getQuantityInputField
	 *
	 * Get a quantity input field
	 * @param unitScale the unit scale, which controls the allowed units in the quantity field
	 * @param measureType the measure type, used as fallback for unit scale
	 * @param ftv the feature value used to populate the value selection
	 * @param scaleType the scale type (used for the prompt info label)
	 * @param initialUnit the initial unit value
	 * @return the quantity input field
	 */
	static QuantityInputField<? extends UnitOfMeasure> getQuantityInputField(UnitScale unitScale,
			MeasureType measureType, AbstractFeatureValue ftv, ScaleType scaleType, UnitOfMeasure initialUnit)
	{
		List<UnitOfMeasure> allowedUnits;
		// A missing unit scale, or one with no allowed units, falls back to every unit that
		// MeasureTypeHelper lists for the measure type.
		if ((null == unitScale) || (0 >= unitScale.getAllowedUnits().size()))
		{
			allowedUnits = MeasureTypeHelper.unitsOfMeasure(measureType);
		}
		else
		{
			// The scale's allowed units are collected into a new List, which is the type the
			// overload below takes.
			allowedUnits = unitScale.getAllowedUnits().stream().collect(Collectors.toList());
		}
		return
			N4CreateResourceFeatureGuidedFlowController.getQuantityInputField(allowedUnits, ftv, scaleType, initialUnit);
	}
	/**
	 * getQuantityInputField
	 *
	 * Get an quantity input field
	 *
	 * @param allowedUnits  the list of allowed units
	 * @param ftv           the feature value being edited in the field
	 * @param scaleType     the feature value scale type (or null)
	 * @param initialUnit the initial unit value
	 * @return the quantity field
	 */
	static QuantityInputField<? extends UnitOfMeasure> getQuantityInputField(List<UnitOfMeasure> allowedUnits,
			AbstractFeatureValue ftv, ScaleType scaleType, UnitOfMeasure initialUnit)
	{
		// A null scale type leaves the label's scaleType parameter empty instead of failing.
		String scaleTypeLabel = "";
		if (null != scaleType)
		{
			scaleTypeLabel = scaleType.getLocalizedString();
		}
		QuantityInputField qf = new QuantityInputField<>();
		qf.label =
				I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.controller.field.quantity.label",
						I18N.asParameterMap("scaleType", scaleTypeLabel)
				);

		UnitOfMeasure defaultUnit = null;
		qf.format = NumberFormat.getQuantityFormat("0 \u00a4", null);
		qf.unitInputConfiguration = new SelectionInputConfiguration<>(
				new FlatSelectionInputMethod(
						new N4FeatureValueUnitsInputMethodDataSource(allowedUnits),
						FlatSelectionInputDisplayMode.LIST
				)
		);

		// The initial unit wins when it is allowed, or when there is no list to check it against.
		// For example, an initial GRAMS with allowed units [METERS] is rejected, and the unit of
		// the feature value is tried next.
		if ((null != initialUnit) && ((null == allowedUnits) || (-1 != allowedUnits.indexOf(initialUnit))))
		{
			defaultUnit = initialUnit;
		}
		else if (ftv instanceof QuantityFeatureValue)
		{
			defaultUnit = ((QuantityFeatureValue) ftv).getValue().getUnit();
			// A feature value unit outside the allowed list is discarded, so the default search
			// below runs.
			if ((null != defaultUnit) && (null != allowedUnits) && (-1 == allowedUnits.indexOf(defaultUnit)))
			{
				defaultUnit = null;
			}
		}

		// Defaults are tried in a fixed order: meters, grams, days, kilobytes, joules, and then
		// the first allowed unit. For example, allowed units [DAYS, GRAMS] give GRAMS, because
		// grams is checked before days.
		if ((null == defaultUnit) && (null != allowedUnits) && !allowedUnits.isEmpty())
		{
			///Select a default
			if (allowedUnits.contains(UnitOfLength.METERS))
			{
				defaultUnit = UnitOfLength.METERS;
			}
			else if (allowedUnits.contains(UnitOfMass.GRAMS))
			{
				defaultUnit = UnitOfMass.GRAMS;
			}
			else if (allowedUnits.contains(UnitOfTime.DAYS))
			{
				defaultUnit = UnitOfTime.DAYS;
			}
			else if (allowedUnits.contains(UnitOfDigitalInformation.KILOBYTES))
			{
				defaultUnit = UnitOfDigitalInformation.KILOBYTES;
			}
			else if (allowedUnits.contains(UnitOfEnergy.JOULES))
			{
				defaultUnit = UnitOfEnergy.JOULES;
			}
			else
			{
				defaultUnit = allowedUnits.get(0);
			}
		}

		// With no unit found, for example an empty or null allowed list, qf.defaultUnit is left
		// unset.
		if (null != defaultUnit)
		{
			qf.defaultUnit = defaultUnit;
		}

		return qf;
	}

	/**
	 * createValueInputFieldForEditor
	 *
	 * Get the value input field for editing a particular value
	 *
	 * @param label                  - the field label
	 * @param measureType            - the measure type (or null)
	 * @param featureValueTypeKind   - the kind
	 * @param abstractFeatureValue   - the abstract feature value used to create the field (or null)
	 * @param scaleType              - the scale type
	 * @param languageCode           - the initial unit (or null)
	 * @param featureValue           - the feature value, instantiated if transient and required
	 *
	 * @return the InputField
	 */
	public static InputField createValueInputFieldForEditor(String label, MeasureType measureType,
			N4ResourceFeatureCDO.FeatureValueTypeKind featureValueTypeKind, AbstractFeatureValue abstractFeatureValue,
			ScaleType scaleType, UnitOfMeasure languageCode, AbstractFeatureValue[] featureValue)
	{
		//Resolve the label
		if (null != scaleType)
		{
			if (null != measureType)
			{
				// A measure type takes priority over the scale type for the label. A scale type of
				// OTHER with no measure type keeps the caller's label. A null scale type discards
				// the caller's label, which then falls back to the default key below.
				label = measureType.getLocalizedString();
			}
			else
			{
				if (scaleType != ScaleType.OTHER)
				{
					label = scaleType.getLocalizedString();
				}
			}
		}
		else
		{
			label = null;
		}
		if (null == label)
		{
			label = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.labelValue.info.label");
		}

		//Ensure that the feature value is instantiated as required
		if ((null == featureValue[0]) && (null != abstractFeatureValue))
		{
			if (abstractFeatureValue instanceof BooleanFeatureValue)
			{
				featureValue[0] = new BooleanFeatureValue();
			}
			else if (abstractFeatureValue instanceof QuantityFeatureValue)
			{
				// Quantity values are cloned rather than created new, so properties other than the
				// value carry over; the value itself is reset to null.
				featureValue[0] = (AbstractFeatureValue) abstractFeatureValue.cloneObject();
				((QuantityFeatureValue) featureValue[0]).setValue(null);
			}
			else if (abstractFeatureValue instanceof StringFeatureValue)
			{
				featureValue[0] = new StringFeatureValue();
			}
			else if (abstractFeatureValue instanceof NumericFeatureValue)
			{
				featureValue[0] = new NumericFeatureValue();
			}
		}

		// The branch is chosen by the current instance or by the kind, with boolean checked first,
		// then quantity, then numeric. An instance of another type is replaced. For example, a
		// StringFeatureValue with kind BOOLEAN is swapped for a new BooleanFeatureValue.
		if ((featureValue[0] instanceof BooleanFeatureValue) ||
				(featureValueTypeKind == N4ResourceFeatureCDO.FeatureValueTypeKind.BOOLEAN))
		{
			//Value is presented as a boolean input
			final BooleanFeatureValue bfv;
			if (!(featureValue[0] instanceof BooleanFeatureValue))
			{
				bfv = new BooleanFeatureValue();
				featureValue[0] = bfv;
			}
			else
			{
				bfv = (BooleanFeatureValue) featureValue[0];
			}
			BooleanInputField bif = new BooleanInputField();
			bif.label = label;
			bif.binding = Bindings.bidiBind(bfv, "value");

			return bif;
		}
		else if ((featureValue[0] instanceof QuantityFeatureValue) ||
				(featureValueTypeKind == N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE))
		{
			//Value is presented as a quantity input
			final QuantityFeatureValue qfv;
			if (!(featureValue[0] instanceof QuantityFeatureValue))
			{
				qfv = new QuantityFeatureValue();
				featureValue[0] = qfv;
			}
			else
			{
				qfv = (QuantityFeatureValue) featureValue[0];
			}

			// The unit scale is passed as null, so the allowed units always come from measureType;
			// languageCode is passed as the initial unit.
			QuantityInputField qi =
					N4CreateResourceFeatureGuidedFlowController.getQuantityInputField(null, measureType,
							abstractFeatureValue, scaleType, languageCode
					);

			qi.label = label;
			qi.binding = Bindings.bidiBind(qfv, "value");

			return qi;
		}
		else if ((featureValue[0] instanceof NumericFeatureValue) ||
				(featureValueTypeKind == N4ResourceFeatureCDO.FeatureValueTypeKind.NUMERIC))
		{
			//Value is presented as a numeric input
			final NumericFeatureValue nfv;
			if (!(featureValue[0] instanceof NumericFeatureValue))
			{
				nfv = new NumericFeatureValue();
				featureValue[0] = nfv;
			}
			else
			{
				nfv = (NumericFeatureValue) featureValue[0];
			}

			NumericInputField ni = new NumericInputField();
			ni.label = label;
			// Unlike the other branches, the numeric value is bound through
			// BindingsHelper.long2BigDecimalBinding instead of Bindings.bidiBind.
			ni.binding = BindingsHelper.long2BigDecimalBinding(nfv, "value");

			return ni;
		}
		else
		{
			// A string or empty value reaches this point. The ABSTRACT kind, or a missing measure
			// type, gives free text. Otherwise a measure type exists and a quantity field is
			// built. For example, a null kind with a measure type gives a quantity input.
			if ((featureValueTypeKind == N4ResourceFeatureCDO.FeatureValueTypeKind.ABSTRACT) || (null == measureType))
			{
				//Value is presented as a unnamed-unit property
				final StringFeatureValue sfv;
				if (!(featureValue[0] instanceof StringFeatureValue))
				{
					sfv = new StringFeatureValue();
					featureValue[0] = sfv;
				}
				else
				{
					sfv = (StringFeatureValue) featureValue[0];
				}

				TextInputField tf = new TextInputField();
				tf.label = label;
				tf.binding = Bindings.bidiBind(sfv, "value");

				return tf;
			}
			else
			{
				//Value is presented as a quantity input
				final QuantityFeatureValue qfv;
				if (!(featureValue[0] instanceof QuantityFeatureValue))
				{
					qfv = new QuantityFeatureValue();
					featureValue[0] = qfv;
				}
				else
				{
					qfv = (QuantityFeatureValue) featureValue[0];
				}

				QuantityInputField qi =
						N4CreateResourceFeatureGuidedFlowController.getQuantityInputField(null, measureType,
								abstractFeatureValue, scaleType, languageCode
						);

				qi.label = label;
				qi.binding = Bindings.bidiBind(qfv, "value");

				return qi;
			}
		}
	}
	//endregion

	//region Controller-specific helper functions
	Mode getMode()
	{
		// Package-private read access to the mode and to values derived from the shared CDO.
		return m_mode;
	}

	boolean isVariantDefining()
	{
		return m_cdo.isVariantDefining();
	}

	ScaleType getScaleType()
	{
		return m_cdo.getScaleType();
	}

	//endregion

	//region GuidedFlowController implementation
	//region Flow lifecycle
	@Override
	public Promise<Void, ?> setup()
	{
		// Loading is left entirely to the CDO, so the flow has nothing of its own to prepare.
		return m_cdo.setup();
	}

	//endregion

	//region Step creation
	/**
	 * getFirstStep
	 *
	 * Returns a step controller, depending on the type of flow
	 *
	 * @return the first step controller
	 */
	@Override
	public GuidedFlowStepController getFirstStep()
	{
		//Based on the mode, return the entry step
		switch (m_mode)
		{
			case EditResourceFeature:
			case SelectFeatureValue:
				// A LABEL scale goes to the label editor even for variant-defining features;
				// otherwise a variant-defining feature gets the multi-value selection step and any
				// other gets the single-value step.
				if (ScaleType.LABEL == m_cdo.getScaleType())
				{
					return new EditLabelStepController(m_cdo);
				}
				else if (m_cdo.isVariantDefining())
				{
					return new ValuesSelectionStepController(m_cdo);
				}
				else
				{
					return new ValueSelectionStepController(m_cdo);
				}

			case CreateFeatureTemplate:
			case CreateFeature:
			case CreateResourceFeature:
			case CreateResourceFeatureRequiringValue:
				// Every create mode starts by choosing the type; the steps that follow come from
				// getNextStep.
				return new TypeStepController(m_cdo);

			case EditFeatureTemplate:
				if (ScaleType.LABEL == m_cdo.getScaleType())
				{
					return new EditLabelStepController(m_cdo);
				}
				else
				{
					return new QuantityFeatureValuesStepController(m_cdo);
				}

			default:
				break;
		}

		// Each Mode constant has a case above, so null is returned only for a constant that has no
		// case.
		return null;
	}

	/**
	 * If the current step is the initial type step:
	 * - if scale type is label, return label edit step
	 * - if scale type is non-abstract, return custom units selection step
	 * - else, return the appropriate features values step
	 *
	 * If the create flow is currently on the custom units selection step, return the
	 * appropriate feature values step.
	 *
	 * @param currentStep the current step
	 * @return the next step, or null
	 */
	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep)
	{
		//Based on the mode, return the next step
		GuidedFlowStepController nextStep = null;

		switch (m_mode)
		{
			// In edit and select modes the first step is the only step, so null is returned for
			// it.
			case EditResourceFeature:
			case SelectFeatureValue:
				///No next step available
				break;

			case EditFeatureTemplate:
				///No next step available

				break;

			case CreateResourceFeatureRequiringValue:
				///Wrap the value step with the custom units selection step
				if (currentStep instanceof TypeStepController)
				{
					// This mode has no label branch. A scale that is not non-abstract leaves
					// nextStep null, so the flow ends after the type step.
					if (m_cdo.supportsNonAbstractScale())
					{
						// The value kind is reset to MEASURE and the custom measure type cleared,
						// so the units step starts from no unit choice even when the user comes
						// back to it.
						m_cdo.setFeatureValueTypeKind(N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE);
						m_cdo.setCustomMeasureType(null);
						nextStep = new CustomUnitsSelectionStepController(m_cdo);
					}
				}
				else if (currentStep instanceof CustomUnitsSelectionStepController)
				{
					// After units, a variant-defining feature collects several values and any
					// other feature collects one.
					if (m_cdo.isVariantDefining())
					{
						nextStep = new QuantityFeatureValuesStepController(m_cdo);
					}
					else
					{
						nextStep = new QuantityFeatureValueStepController(m_cdo);
					}
				}
				break;

			case CreateResourceFeature:
				///Wrap the value step with the custom units selection step
				if (currentStep instanceof TypeStepController)
				{
					if (ScaleType.LABEL == m_cdo.getScaleType())
					{
						///The label step follows the type step in label type flows
						nextStep = new EditLabelStepController(m_cdo);
					}
					else if (m_cdo.supportsNonAbstractScale())
					{
						///Reset the value kind and custom measure type before the units are selected
						m_cdo.setFeatureValueTypeKind(N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE);
						m_cdo.setCustomMeasureType(null);

						nextStep = new CustomUnitsSelectionStepController(m_cdo);
					}
					else
					{
						// An abstract, non-label scale skips the units step and goes straight to
						// the value or values step.
						if (m_cdo.isVariantDefining())
						{
							nextStep = new QuantityFeatureValuesStepController(m_cdo);
						}
						else
						{
							nextStep = new QuantityFeatureValueStepController(m_cdo);
						}
					}
				}
				else if (currentStep instanceof CustomUnitsSelectionStepController)
				{
					if (m_cdo.isVariantDefining())
					{
						nextStep = new QuantityFeatureValuesStepController(m_cdo);
					}
					else
					{
						nextStep = new QuantityFeatureValueStepController(m_cdo);
					}
				}
				break;

			case CreateFeatureTemplate:
			case CreateFeature:
				///Wrap the value step with the custom units selection step
				if (currentStep instanceof TypeStepController)
				{
					if (ScaleType.LABEL == m_cdo.getScaleType())
					{
						///The label step follows the type step in label type flows
						nextStep = new EditLabelStepController(m_cdo);
					}
					else if (m_cdo.supportsNonAbstractScale())
					{
						///Reset the value kind and custom measure type before the units are selected
						m_cdo.setFeatureValueTypeKind(N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE);
						m_cdo.setCustomMeasureType(null);

						nextStep = new CustomUnitsSelectionStepController(m_cdo);
					}
					else
					{
						// Template creation always collects a list of values, whether or not the
						// feature is variant-defining.
						nextStep = new QuantityFeatureValuesStepController(m_cdo);
					}
				}
				else if (currentStep instanceof CustomUnitsSelectionStepController)
				{
					// A BOOLEAN kind chosen on the units step needs no value list, so the flow
					// ends there.
					if (N4ResourceFeatureCDO.FeatureValueTypeKind.BOOLEAN != m_cdo.getFeatureValueTypeKind())
					{
						nextStep = new QuantityFeatureValuesStepController(m_cdo);
					}
				}
				break;

			default:
				break;
		}

		return nextStep;
	}

	//endregion

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
	{
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		actions.primary = new GuidedFlowNavigationAction();
		actions.secondary = new GuidedFlowNavigationAction();

		//Secondary actions is always cancel on type step; for all subsequent steps, it depends on the controller mode
		boolean canCancel = (Mode.EditFeatureTemplate == m_mode || Mode.EditResourceFeature == m_mode || Mode.SelectFeatureValue == m_mode);
		if (step instanceof TypeStepController)
		{
			canCancel = true;
		}
		actions.secondary.type = (canCancel
								  ? GuidedFlowNavigationActionType.ABORT_FLOW
								  : GuidedFlowNavigationActionType.PREVIOUS_STEP
		);

		// Every step this controller builds must extend AbstractStep; any other step fails this
		// cast.
		AbstractStep abstractStep = (AbstractStep) step;
		if (abstractStep.getIsFinal())
		{
			actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;

			String primaryActionLabel = "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.controller.action.step.complete.label";
			// Only SelectFeatureValue replaces the generic complete label, with a plural or
			// singular wording depending on variant-defining.
			if (Mode.SelectFeatureValue == m_mode)
			{
				if (isVariantDefining())
				{
					primaryActionLabel = "n4.ui.sharedappcomponents.resources.features.selectFeatureValues.step.selection.label";
				}
				else
				{
					primaryActionLabel = "n4.ui.sharedappcomponents.resources.features.selectFeatureValue.actions.confirm.label";
				}
			}

			actions.primary.label = I18N.translate(primaryActionLabel);
		}
		else
		{
			actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
		}
		// Whether the primary button is enabled is left entirely to the step.
		actions.primary.isEnabled = abstractStep.getNextEnabled();

		return actions;
	}

	@Override
	public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController step)
	{
		// A final step has nothing after it, so no preview is shown.
		if (((AbstractStep) step).getIsFinal())
		{
			return null;
		}

		List<String> labels = null;
		if (Mode.CreateResourceFeatureRequiringValue != m_mode)
		{
			if (step instanceof TypeStepController)
			{
				// From the type step the preview lists the units step and then a values or value
				// step. The plural form is used for template creation or for variant-defining
				// features.
				labels = Arrays.asList(
						I18N.translate(
								"n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.info.label"),
						I18N.translate((Mode.CreateFeatureTemplate == m_mode) || m_cdo.isVariantDefining()
									   ? "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.values"
									   : "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.value")
				);
			}
			else if (step instanceof CustomUnitsSelectionStepController)
			{
				// A BOOLEAN kind ends the flow after units, so no preview is listed.
				if (N4ResourceFeatureCDO.FeatureValueTypeKind.BOOLEAN != m_cdo.getFeatureValueTypeKind())
				{
					labels = Collections.singletonList(
							I18N.translate((Mode.CreateFeatureTemplate == m_mode) || m_cdo.isVariantDefining()
										   ? "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.values"
										   : "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.value")
					);
				}
			}
		}
		else
		{
			// This mode shows only the units step from the type step, and only the value or values
			// step from the units step.
			if (step instanceof TypeStepController)
			{
				labels = Collections.singletonList(
						I18N.translate(
								"n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.info.label")
				);
			}
			else if (step instanceof CustomUnitsSelectionStepController)
			{
				labels = Collections.singletonList(
						I18N.translate(
								(m_cdo.isVariantDefining()
								 ? "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.values"
								 : "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.value")
						)
				);
			}
		}

		if (null == labels)
		{
			return null;
		}

		// Each label becomes one GuidedFlowStepInfo entry, in list order.
		return labels.stream()
					 .map((c) -> new GuidedFlowStepInfo(c))
					 .collect(Collectors.toList());
	}
	//endregion

	//region Flow completion
	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		Promise completeAction;
		switch (m_mode)
		{
			case EditFeatureTemplate:
			{
				// Only a changed label feature asks for confirmation. If the user declines, FALSE
				// is returned without persisting; otherwise the template is persisted directly.
				if (m_cdo.hasChanges() &&
						m_cdo.isLabelFeature()
					)
				{
					completeAction = warnAboutReplace()
							.then((b) ->
								  {
									  if (Boolean.TRUE.equals(b))
									  {
										  return m_cdo.persistEditFeatureTemplate();
									  }

									  return Promise.when(Boolean.FALSE);
								  },
										  Promise.emptyFailureHandler()
							);
				}
				else
				{
					completeAction = m_cdo.persistEditFeatureTemplate();
				}
			}
			break;

			case SelectFeatureValue:
				// Selecting a value is saved through the same persist call as editing a template.
				completeAction = m_cdo.persistEditFeatureTemplate();
				break;

			case EditResourceFeature:
				completeAction = m_cdo.persistEditResourceFeature(false);
				break;

			case CreateFeatureTemplate:
			case CreateFeature:
				completeAction = m_cdo.persistCreateFeatureTemplate();
				break;

			case CreateResourceFeature:
			case CreateResourceFeatureRequiringValue:
				//Update the abstract input set with the current feature values
				m_cdo.getSelectedFeatureValues().clear();
				m_cdo.getSelectedFeatureValues().pushAll(m_cdo.getFeatureValues());
				completeAction = m_cdo.persistCreateFeatureTemplate();
				break;

			default:
				// Each Mode constant has a case above, so this failure is returned only for a
				// constant that has no case.
				completeAction = Promise.failure("Unknown create mode");
				break;
		}

		return completeAction.then(
				(r) ->
				{
					// The result is stored rather than delivered here; dispose passes it to the
					// completion handler once the flow closes.
					m_result = new ValueEditorResult<>(false, m_cdo);
					return true;
				},
				(f) ->
				{
					ErrorCode rc = null;
					if (f instanceof CDOCommandError)
					{
						// A CDOCommandError wraps its command error, so the code is read from the
						// wrapped value; a plain CommandError is read directly.
						rc = ((CommandError) (((CDOCommandError) f).getErrorValue())).getCode();
					}
					else if (f instanceof CommandError)
					{
						rc = ((CommandError) f).getCode();
					}

					// A duplicate key becomes a localized message naming the feature. Other
					// failures, and failures with no error code, are passed on unchanged.
					if ((null != rc) && (ErrorCode.DUPLICATE_KEY == rc))
					{
						f = new AsyncFailureInfo(
								I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.constraints.duplicateName",
										I18N.asParameterMap("name", m_cdo.getName())
								));
					}
					return f;
				}
		);
	}

	//endregion

	//region EditTemplate support
	private Promise<Boolean, ?> warnAboutReplace()
	{
		AbstractFeature abstractFeature = m_cdo.getFeature();
		// Only a Feature whose value definition is StringFeatureValueDefinition asks the user; any
		// other feature resolves TRUE without a prompt.
		if (abstractFeature instanceof Feature)
		{
			Feature feature = (Feature) abstractFeature;
			if (feature.getValueDefinition() instanceof StringFeatureValueDefinition)
			{
				String title = I18N.translateWithParams(
						"n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.replace.alert.title",
						I18N.asParameterMap("name", StringHelper.ensureString(feature.getName()))
				);
				String message = I18N.translate(
						"n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.replace.alert.message"
				);

				// The EditResourceFeature mode gets yes/no buttons, and every other mode gets
				// confirm/cancel.
				PopupAlertActions actions = ((m_mode == Mode.EditResourceFeature)
											 ? PopupAlertActions.getActionsYesNo()
											 : PopupAlertActions.getActionsConfirmCancel()
				);
				PopupAlertTextAction primaryAction = new PopupAlertTextAction();
				// The identifier is what the alert reports back; the next step compares it with
				// "replace" to get the boolean.
				primaryAction.identifier = "replace";
				primaryAction.title = I18N.translate(
						"n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.replace.alert.action.label");
				actions.primaryAction = primaryAction;

				return (PopupAlert.createWithTitleAndMessage(title, message, actions)
								  .present(this.getAction()))
						.then((v) -> "replace".equals(v), Promise.emptyFailureHandler())
						.then((b) -> {
							if (Boolean.TRUE.equals(b))
							{
								// The pair of old and new values is recorded on the CDO only after
								// confirmation, so it is set before the persist call that follows.
								m_cdo.willReplaceValue(m_cdo.getOldFeatureValue(), m_cdo.getFeatureValue());
								return Boolean.TRUE;
							}

							return Boolean.FALSE;
						},
							  Promise.emptyFailureHandler()
						);
			}
		}

		// Features without a string value definition skip the prompt and count as confirmed.
		return Promise.when(Boolean.TRUE);
	}
	//endregion

	//region Header Delegate
	private void handleHeaderValueEdit(Header<N4ResourceFeatureCDO> header, N4ResourceFeatureCDO resourceFeature)
	{
		//Edit the name, much like a form...
		InlineFieldEditor<N4ResourceFeatureCDO, N4ResourceFeatureCDO> nameEditor =
				new InlineFieldEditor<>();

		// The editor works on m_cdo itself, not on a copy.
		nameEditor.setValue(m_cdo);
		nameEditor.delegate = new EditorDelegate<InlineFieldEditor<N4ResourceFeatureCDO, N4ResourceFeatureCDO>, N4ResourceFeatureCDO>()
		{
			@Override
			public boolean canConfirm(InlineFieldEditor<N4ResourceFeatureCDO, N4ResourceFeatureCDO> inlineFieldEditor)
			{
				// Confirm stays disabled while the name is empty.
				return !StringHelper.isEmpty(inlineFieldEditor.getValue().getName());
			}

			@Override
			public Promise<N4ResourceFeatureCDO, ?> confirm(
					InlineFieldEditor<N4ResourceFeatureCDO, N4ResourceFeatureCDO> inlineFieldEditor)
			{
				// Confirming returns the same CDO, since the binding has already written the name
				// into it.
				return Promise.when(inlineFieldEditor.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(
					InlineFieldEditor<N4ResourceFeatureCDO, N4ResourceFeatureCDO> inlineFieldEditor)
			{
				return Promise.when(null);
			}
		};

		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.ui.generic.actions.edit");
		nameField.prompt = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.create.prompt");
		// The field is bound both ways to the CDO's name property, so edits go straight into
		// m_cdo.
		nameField.binding = Bindings.bidiBind(m_cdo, "name");

		nameEditor.field = nameField;

		// The promise from presentValueEditor is not used; the header picks up the new name
		// through its binding.
		this.getAction().getNavigation().presentValueEditor(nameEditor);
	}

	@Override
	public TemplateConfig<N4ResourceFeatureCDO> getTemplateConfigForValue(Header<N4ResourceFeatureCDO> header, N4ResourceFeatureCDO value)
	{
		TripleLineWithIdentityImageTemplateValue headerValue = new TripleLineWithIdentityImageTemplateValue();
		// Every line is read from m_cdo; the value argument is not read.
		headerValue.setPrimaryInfo((m_cdo.getName()));
		if (m_cdo.getScaleType() != null)
		{
			// The translation key ends with the enum name of the scale type, so each ScaleType
			// constant needs a matching key.
			headerValue.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.header.template.specification." + m_cdo.getScaleType().name()));
		}
		else
		{
			headerValue.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.header.template.emptySpecification"));
		}
		headerValue.setIdentityIcon(N4IconHelper.getIconID(m_cdo.getScaleType(), m_cdo.getCustomMeasureType()));

		// A single space is the fallback, so the third line stays in place when the scale is
		// abstract or the kind has no case below.
		String tertiaryInfo = " ";
		if (m_cdo.supportsNonAbstractScale())
		{
			switch (m_cdo.getFeatureValueTypeKind())
			{
				case NUMERIC:
					tertiaryInfo = I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.numericScale");
					break;
				case ABSTRACT:
					tertiaryInfo = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.header.template.abstractScaleType");
					break;
				case BOOLEAN:
					tertiaryInfo = I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.booleanScale");
					break;
				case MEASURE:
					// A MEASURE kind shows the chosen custom measure type, or an "empty scale
					// type" text until one is chosen.
					tertiaryInfo = (null == m_cdo.getCustomMeasureType()
									? I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.header.template.emptyScaleType")
									: m_cdo.getCustomMeasureType().getLocalizedString()
					);
					break;
			}
		}
		headerValue.setAdditionalInfo(tertiaryInfo);

		TemplateConfig<N4ResourceFeatureCDO> templateConfig = new TemplateConfig<>();
		templateConfig.templateValue = headerValue;

		return templateConfig;
	}

	//endregion

	@Override
	public Promise<Void, ?> dispose()
	{
		if (null != this.m_completionHandler)
		{
			// A flow closed without successful completion reports canceled with a null value.
			m_completionHandler.accept(
					(null != this.m_result
					 ? this.m_result
					 : new ValueEditorResult<>(true, null)
					)
			);
			// The handler is cleared after use, so a second dispose does not notify again.
			m_completionHandler = null;
		}

		return super.dispose();
	}
}
