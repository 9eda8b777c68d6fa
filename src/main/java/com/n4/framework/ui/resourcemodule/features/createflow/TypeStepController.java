/*
 * Presents scale types as an icon single-selection. Picking one writes the matching value kind and
 * scale type into the shared CDO and advances the flow at once. LABEL is offered only when the
 * feature is neither variant-defining nor a depending feature. When LABEL is chosen, this step
 * becomes the final one. Next is enabled once any scale type is set.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Step controller for the type selection step of the create resource feature flow.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
final class TypeStepController extends GuidedFlowStepController implements AbstractStep,
	SectionSelectionDelegate<ScaleType, ScaleType>
{

	private static final long serialVersionUID = 5705117011031695697L;


	/**
	 * Constructor.
	 *
	 * @param cdo
	 *            The N4ResourceFeatureCDO that should be added to further downstream in the flow.
	 */
	TypeStepController(N4ResourceFeatureCDO cdo)
	{
		// The step keeps the flow's shared CDO and writes its choice into it.
		m_cdo = cdo;
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.type.info.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		// The list is copied into an ArrayList because Arrays.asList returns a fixed-size list,
		// and LABEL may still be appended.
		List<ScaleType> scaleTypes = new ArrayList<>(Arrays.asList(
			ScaleType.SIZE,
			ScaleType.COLOR,
			ScaleType.CAPACITY,
			ScaleType.MATERIAL,
			ScaleType.FORMFACTOR,
			ScaleType.PERFORMANCE,
			ScaleType.OTHER));

		// Variant-defining or depending features cannot be labels, so LABEL is left out of the
		// options.
		final boolean isNonLabelingCharacteristic = m_cdo.isVariantDefining() || m_cdo.getDependingFeature();
		if(! isNonLabelingCharacteristic)
		{
			scaleTypes.add(ScaleType.LABEL);
		}

		SectionSingleSelection selection = new SectionSingleSelection<>();
		selection.options = scaleTypes;
		selection.delegate = this;
		// The current scale type is preselected so that returning to this step shows the earlier
		// choice.
		selection.setSelectedValue(m_cdo.getScaleType());
		selection.displayMode = new SelectionDisplayModeIcons();
		selection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, ScaleType, UIEventCause>)(sender, scaleType, cause) -> {
			// The custom measure type is cleared so a measure type left from an earlier choice
			// does not carry over. SIZE, CAPACITY, CAPABILITY, CHARACTERISTIC and OTHER map to
			// MEASURE. COLOR, MATERIAL, FORMFACTOR, PERFORMANCE and LABEL map to ABSTRACT. Any
			// other value leaves the kind unchanged. The scale type is then stored and the flow
			// advances.
			m_cdo.setCustomMeasureType(null);
			switch(scaleType)
			{
				case SIZE:
				case CAPACITY:
				case CAPABILITY:
				case CHARACTERISTIC:
				case OTHER:
					m_cdo.setFeatureValueTypeKind(N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE);
					break;
				case COLOR:
				case MATERIAL:
				case FORMFACTOR:
				case PERFORMANCE:
				case LABEL:
					m_cdo.setFeatureValueTypeKind(N4ResourceFeatureCDO.FeatureValueTypeKind.ABSTRACT);
					break;
				default:
					break;
			}
			m_cdo.setScaleType(scaleType);
			this.getGuidedFlowController().nextStep();
		});
		selection.onSelectionConfirmed.add((EventDelegateHandler1<SectionSingleSelection, ScaleType>)(sender, scaleType) -> {
			// Confirming sets only the scale type and advances. It neither clears the measure type
			// nor changes the value kind.
			m_cdo.setScaleType(scaleType);
			this.getGuidedFlowController().nextStep();
		});

		SelectionSection section = new SelectionSection();
		section.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.type.selection.title");
		section.description = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.type.selection.description"));
		section.addSelection(selection);

		DetailContent result = new DetailContent();
		result.addSection(section);

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getIconForOption(SectionSelection<ScaleType, ScaleType> selection, ScaleType option)
	{
		// Each option's icon comes from its scale type.
		return N4IconHelper.getIconForScaleType(option);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ComplexLabel getLabelForOption(SectionSelection<ScaleType, ScaleType> selection, ScaleType option)
	{
		ComplexLabel label = new ComplexLabel();
		label.primaryInfo = option.getLocalizedString();
		return label;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<ScaleType, ?> convertToValue(SectionSelection<ScaleType, ScaleType> selection, ScaleType option)
	{
		// The option itself is the selected value, so no conversion takes place.
		return Promise.when(option);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getIsFinal()
	{
		// With LABEL, the flow can finish at this step.
		return ScaleType.LABEL == this.m_cdo.getScaleType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getNextEnabled()
	{
		// Next stays disabled until a scale type has been chosen.
		return this.m_cdo.getScaleType() != null;
	}

	/**
	 * The shared CDO used to persist the changes in the whole guided flow.
	 */
	private N4ResourceFeatureCDO m_cdo;
}
