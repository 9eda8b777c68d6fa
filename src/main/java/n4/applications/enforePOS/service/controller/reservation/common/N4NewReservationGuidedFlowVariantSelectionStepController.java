/*
 * Lets the user pick one value for each variant-defining feature of the root service chosen in the
 * previous step, with one single-selection card section per feature definition. Picks are kept in
 * a map keyed by feature definition ID. Once every definition has a value, the matching variant is
 * looked up among the preloaded variants, or created from the values if none matches, and stored
 * as the selected service. rootCDO in the shared data must be set before getContent or any
 * selection runs, and variants should already be loaded. Next becomes enabled as soon as a
 * selected service exists.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class N4NewReservationGuidedFlowVariantSelectionStepController extends GuidedFlowStepController
	implements GuidedFlowStepHandler,
			   SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>
{
	private static final long serialVersionUID = -9164466172636299392L;

	private N4NewReservationGuidedFlowData m_data;
	/**
	 * Keyed by feature definition ID, so it holds at most one value per definition; a later pick
	 * for the same ID replaces the earlier one.
	 */
	private Map<String, AbstractFeatureValue> m_selectedFeatureValues;
		
	N4NewReservationGuidedFlowVariantSelectionStepController(N4NewReservationGuidedFlowData data)
	{
		m_data = data;
		m_selectedFeatureValues = new HashMap<String, AbstractFeatureValue>();
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.variant.title"));
	}

	/**
	 * Returns the picks in the order of the root's feature definitions, or null if any definition
	 * has no pick. With 3 definitions and 2 picks, the size check returns null at once. The loop
	 * still returns null when the sizes match but a key does not belong to any definition.
	 */
	private List<AbstractFeatureValue> getFeatureValues()
	{
		int size = m_selectedFeatureValues.size();
		DataSet<VariantDefiningFeatureDefinition> defs = m_data.rootCDO.getPdo().getVariantDefiningFeatureDefinitions();
		if (size != defs.size())
		{
			return null;
		}
		
		List<AbstractFeatureValue> result = new ArrayList<AbstractFeatureValue>(size);
		
		for (VariantDefiningFeatureDefinition def : defs)
		{
			AbstractFeatureValue value = m_selectedFeatureValues.get(def.getID());
			if (value == null)
			{
				return null;
			}
			result.add(value);    
		}

		return result;
	}

	
	/**
	 * Records a pick and resolves the variant only when the pick changes the stored value and
	 * every definition now has a value. For example, with 2 definitions the first pick leaves the
	 * map at size 1, so nothing happens; the second pick brings it to 2, so the variant is
	 * resolved.
	 */
	private void setSelectedValue(AbstractFeatureValue value, String featureDefID)
	{
		DataSet<VariantDefiningFeatureDefinition> defs = m_data.rootCDO.getPdo().getVariantDefiningFeatureDefinitions();
		// put returns the previous value, and the comparison is by reference. Picking the same
		// option object again therefore does nothing.
		if (value != m_selectedFeatureValues.put(featureDefID, value)
				&&
			defs.size() == m_selectedFeatureValues.size())
		{
			GuidedFlowController guideFlowController = getGuidedFlowController();
			// Actions are invalidated in the same call that replaces selectedService, which
			// nextEnabled reads.
			guideFlowController.invalidateActions();
			
			Service root = m_data.rootCDO.getPdo();
			
			List<AbstractFeatureValue> featureValues = getFeatureValues();
			// Searches the variants loaded by the select step, matching on the feature values in
			// definition order.
			Service selectedService = (Service) ResourcesHelper.selectVariantFromCandidates(root, m_data.variants, featureValues);
			
			// no existing variant matches the selection, so create a new one
			if (selectedService == null)
			{
				// A new variant is created from the root and the chosen values; the last argument
				// is passed as null.
				selectedService = ResourcesHelper.createServiceVariantWithFeatureValues(root, featureValues, null);
			}

			ServiceCDO item = new ServiceCDO(selectedService);
			// The wrapper is linked to the root so the selection keeps its root reference.
			item.setRoot(root);
			m_data.selectedService = item;
			
			guideFlowController.handleCustomAction(null);
		}
	}
	
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		DataSet<VariantDefiningFeatureDefinition> defs = m_data.rootCDO.getPdo().getVariantDefiningFeatureDefinitions();
		List<SectionSelection<AbstractFeatureValue, AbstractFeatureValue>> sections = new ArrayList<SectionSelection<AbstractFeatureValue, AbstractFeatureValue>>(defs.size());
		
		defs.forEach((def) -> {
			SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> section = new SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>();
			
			// The binding reads this definition's current pick from the map and sends writes
			// through setSelectedValue, so every change goes through the variant resolution.
			section.binding = Bindings.bidiBindComputed(this,
														(context) -> m_selectedFeatureValues.get(def.getID()),
														(context, value) -> {
															setSelectedValue(value, def.getID());
															return true;
														});
			
			// The section title is the feature's display name, or null when the definition has no
			// feature.
			section.title =  (def.getFeature() != null) ? def.getFeature().getDisplayInfo().getName()
													   : null;
			
			SelectionDisplayModeCards mode = new SelectionDisplayModeCards();
			mode.aspectRatio = AspectRatio.RATIO_9_2;
			// Mobile mode uses small cards; otherwise the cards are medium.
			if (N4GlobalConfig.USE_MOBILE_MODE)
			{
				mode.itemSize = ItemSize5.S;
			}
			else
			{
				mode.itemSize = ItemSize5.M;
			}
			section.displayMode = mode;

			// The options are the definition's own value objects. convertToValue passes them
			// through unchanged, so the stored value is the same object as the option, which lets
			// the reference check in setSelectedValue work.
			section.options = def.getFeatureValues();
			section.delegate = this;

			sections.add(section);
		});

		// All feature sections go into a single SelectionSection; the raw List cast adapts the
		// generic element type.
		DetailContent content = new DetailContent(Collections.singleton(new SelectionSection((List) sections)));
		return content;
	}
	
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	public boolean nextEnabled()
	{
		return m_data.selectedService != null;
	}

	public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue item)
	{
		return Promise.when(item);
	}

	public TemplateConfig<AbstractFeatureValue> getTemplateConfigForOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue item)
	{
		CenteredLabelTemplateValue value = new CenteredLabelTemplateValue();
		value.setText(N4CoreHelper.nameFromDataObject(item));
		
		TemplateConfig<AbstractFeatureValue> config = new TemplateConfig<AbstractFeatureValue>();
		config.templateValue = value;

		return config;
	}

	public Object getImageForOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue item)
	{
		return N4CoreHelper.getIdentityImageFromObject(item);
	}

	public boolean isFinal()
	{
		return false;
	}

	
}
