/*
 * Offers a single-choice list of feature value types and writes the choice back into the shared
 * feature data object through a two-way binding. The list always holds abstract; numeric, boolean
 * and six measure types are added only when that object supports them. Picking an option clears
 * the existing feature values, refreshes the flow's actions and moves to the next step, except
 * that a boolean choice outside resource-feature creation makes this step the last one. getIsFinal
 * and getNextEnabled answer from the same object's current state, and the step also acts as
 * selection delegate, turning each option into a display template.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO.FeatureValueTypeKind;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

final class CustomUnitsSelectionStepController extends GuidedFlowStepController implements AbstractStep, SectionSelectionDelegate<Object, Object>
{
	private static final long serialVersionUID = -1444398129568087615L;

	/**
	 * Shared with the rest of the flow; the selection binding writes the chosen kind and measure
	 * type into it, and the step's flags read them back.
	 */
	private N4ResourceFeatureCDO m_cdo;

	CustomUnitsSelectionStepController(N4ResourceFeatureCDO cdo)
	{
		m_cdo = cdo;
		info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.info.label"));
	}

	/**
	 * A selection of predefined feature value types.
	 */
	public @Override
	GuidedFlowContent getContent(ContentUICapabilities uiContext)
	{
		// The cast assumes this step only runs inside that flow controller type; the reference is
		// captured by the selection listener below.
		N4CreateResourceFeatureGuidedFlowController guidedFlowController = (N4CreateResourceFeatureGuidedFlowController) getGuidedFlowController();

		// Options mix two enum types, so the list and the selection are typed as Object. Order is
		// abstract, numeric, three measures, boolean, three more measures; for example, an object
		// that supports only booleans yields [ABSTRACT, BOOLEAN].
		List<Object> options = new Vector<Object>();

		options.add(FeatureValueTypeKind.ABSTRACT);

		if (m_cdo.supportsNumeric())
		{
			options.add(FeatureValueTypeKind.NUMERIC);
		}

		final boolean supportsMeasure = m_cdo.supportsUnitScales();
		if (supportsMeasure)
		{
			options.add(MeasureType.QUANTITY);
			options.add(MeasureType.LENGTH);
			options.add(MeasureType.VOLUME);
		}

		if (m_cdo.supportsBoolean())
		{
			options.add(FeatureValueTypeKind.BOOLEAN);
		}

		if (supportsMeasure)
		{
			options.add(MeasureType.MASS);
			options.add(MeasureType.ENERGY);
			options.add(MeasureType.DIGITAL_STORAGE);
		}

		SectionSingleSelection<Object, Object> sectionSelection = new SectionSingleSelection<>();
		// The getter maps the stored kind back to one option; for MEASURE it returns the stored
		// measure type, which is null when none was chosen, so nothing shows as selected.
		sectionSelection.binding = Bindings.bidiBindComputed(m_cdo, context ->
				{
					switch (m_cdo.getFeatureValueTypeKind())
					{
					case MEASURE:
					{
						return m_cdo.getCustomMeasureType();
					}
					case NUMERIC:
					{
						return FeatureValueTypeKind.NUMERIC;
					}
					case BOOLEAN:
					{
						return FeatureValueTypeKind.BOOLEAN;
					}
					case ABSTRACT:
					default:
					{
						return FeatureValueTypeKind.ABSTRACT;
					}
					}

				}, (context, val) ->
				{
					// Starts at abstract with no measure type, so every branch leaves a consistent
					// pair.
					FeatureValueTypeKind ftid = FeatureValueTypeKind.ABSTRACT;
					MeasureType cmt = null;

					if (val == FeatureValueTypeKind.NUMERIC)
					{
						ftid = FeatureValueTypeKind.NUMERIC;
					}
					else if (val == FeatureValueTypeKind.BOOLEAN)
					{
						ftid = FeatureValueTypeKind.BOOLEAN;
					}
					else if ((val == null) || (FeatureValueTypeKind.ABSTRACT == val)) //no selection falls back to abstract
					{
						ftid = FeatureValueTypeKind.ABSTRACT;
					}
					else
					{
						ftid = FeatureValueTypeKind.MEASURE;
						cmt = (MeasureType) val;
					}

					// Both fields are always written, so choosing a non-measure option clears a
					// measure type left over from an earlier choice.
					m_cdo.setCustomMeasureType(cmt);
					m_cdo.setFeatureValueTypeKind(ftid);

					return true;
				}
		);

		sectionSelection.options = options;
		sectionSelection.delegate = this;
		sectionSelection.displayMode = new SelectionDisplayModeList();
		sectionSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
		// Values entered for the previous type would not fit the new one, so they are dropped;
		// invalidating actions makes the flow re-read getNextEnabled and getIsFinal before
		// autoAdvance runs.
		sectionSelection.onSelectionChanged.add((section, value, cause) ->
				{
					m_cdo.getFeatureValues().clear(); //changing the unit type needs to clear the values

					guidedFlowController.invalidateActions();

					autoAdvance();
				}
		);

		// Confirming also advances, which covers confirming an option that is already selected and
		// therefore fires no change.
		sectionSelection.onSelectionConfirmed.add((section, value) ->
		{
			autoAdvance();
		});


		SelectionSection section = new SelectionSection(Collections.singleton(sectionSelection));
		section.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.title");
		section.description = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.description"));

		DetailContent ret = new DetailContent(Collections.singleton(section));

		return ret;

	}

	/**
	 * Moves to the next step unless a boolean type ends the flow outside of feature creation.
	 */
	void autoAdvance()
	{
		N4CreateResourceFeatureGuidedFlowController guidedFlowController = (N4CreateResourceFeatureGuidedFlowController) getGuidedFlowController();

		// Example: picking BOOLEAN while the mode is not CreateResourceFeature stays here, since
		// getIsFinal then reports this as the last step; any other choice, or any mode of
		// CreateResourceFeature, advances.
		if (m_cdo.getFeatureValueTypeKind() != FeatureValueTypeKind.BOOLEAN ||
			guidedFlowController.getMode() == N4CreateResourceFeatureGuidedFlowController.Mode.CreateResourceFeature)
		{
			guidedFlowController.nextStep();
		}
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing to prepare, so an already resolved promise is returned.
		return Promise.when((Void) null);
	}


	@Override
	public boolean getIsFinal()
	{
		N4CreateResourceFeatureGuidedFlowController guidedFlowController = (N4CreateResourceFeatureGuidedFlowController) getGuidedFlowController();

		// Uses the same condition as autoAdvance, so the step is final exactly when it does not
		// advance by itself.
		if (m_cdo.getFeatureValueTypeKind() == FeatureValueTypeKind.BOOLEAN &&
				guidedFlowController.getMode() != N4CreateResourceFeatureGuidedFlowController.Mode.CreateResourceFeature )
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean getNextEnabled()
	{
		// A measure kind needs a concrete measure type; all other kinds may always advance.
		if (m_cdo.getFeatureValueTypeKind() == FeatureValueTypeKind.MEASURE)
		{
			return m_cdo.getCustomMeasureType() != null;
		}
		return true;
	}

	@Override
	public Promise<Object, ?> convertToValue(SectionSelection<Object, Object> context, Object obj)
	{
		// Options are used directly as selection values, with no conversion.
		return Promise.when(obj);
	}

	@Override
	public TemplateConfig<Object> getTemplateConfigForOption(SectionSelection<Object, Object> context, Object option)
	{
		// A null option, such as the none entry, gets an empty template value.
		DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();

		if (option != null)
		{

			if (option instanceof MeasureType)
			{
				MeasureType mt = (MeasureType) option;

				value.setPrimaryInfo(mt.getLocalizedString());

				switch (mt)
				{
				case LENGTH:
					value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.lengthOption.description"));
					value.setIdentityIcon("featuretypesizelength");
					break;
				case MASS:
					value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.massOption.description"));
					value.setIdentityIcon("featuretypesizemass");
					break;
				case VOLUME:
					value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.volumeOption.description"));
					value.setIdentityIcon("featuretypecapacityvolume");
					break;
				case DIGITAL_STORAGE:
					value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.digitalStorageOption.description"));
					value.setIdentityIcon("featuretypecapacity");
					break;
				case ENERGY:
					value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.energyOption.description"));
					value.setIdentityIcon("featuretypeenergy");
					break;
				case QUANTITY:
					value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.quantityOption.description"));
					value.setIdentityIcon("featurevaluequantity");
					break;
				// Measure types without a case here show only their localized name.
				default:
					break;
				}
			}
			else if (option == FeatureValueTypeKind.NUMERIC)
			{
				value.setPrimaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.numericOption"));
				value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.numericOption.description"));
				value.setIdentityIcon("featurevaluenumeric");

			}
			else if (option == FeatureValueTypeKind.BOOLEAN)
			{
				value.setPrimaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.booleanOption"));
				value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.booleanOption.description"));
				value.setIdentityIcon("featurevalueboolean");
			}
			else //abstract
			{
				value.setPrimaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption"));
				value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption.description"));
				value.setIdentityIcon("featurevalueabstract");
			}
		}

		TemplateConfig<Object> rv = new TemplateConfig<>();
		rv.templateValue = value;
		return rv;
	}
}
