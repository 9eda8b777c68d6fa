/*
 * A guided-flow step that asks the user to pick one value for each variant-defining feature of a
 * resource. getContent builds one tile selection per feature definition, and each is bound to an
 * entry in a shared map keyed by the definition's ID. When a write adds the last missing key, the
 * step refreshes the flow's actions and fires its custom action so the flow can advance.
 * getFeatureValues then reads the map back in definition order, giving either a complete list or
 * an empty one.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4ResourceVariantRootVariantSelectionStepController extends GuidedFlowStepController implements SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>{
    private static final long serialVersionUID = 4712650286918211673L;
    private Resource m_resource;
    /**
     * Chosen value per feature definition ID, written only by the section bindings;
     * getSelectedFeatureValues returns this same map, so callers see and can change the live
     * state.
     */
    private Map<String, AbstractFeatureValue> m_selectedFeatureValues;

   public N4ResourceVariantRootVariantSelectionStepController(Resource resource) {
        super();
        this.m_resource = resource;
        this.m_selectedFeatureValues  = new HashMap<>();
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.tools.variantRootVariantSelectionStepController.title"));
        
    }
    
    
    public Resource getResource() {
        return m_resource;
    }
    
    
    public List<AbstractFeatureValue> getFeatureValues() {
        int selectedValueCount = m_selectedFeatureValues.size();
        // A size mismatch means at least one feature has no choice yet; for example, 2 definitions
        // with 1 chosen value yield an empty list.
        if (selectedValueCount != m_resource.getVariantDefiningFeatureDefinitions().size()) {
            return Collections.emptyList();
        }

        List<AbstractFeatureValue> ret = new ArrayList<>(selectedValueCount);
        for (VariantDefiningFeatureDefinition variantDef : m_resource.getVariantDefiningFeatureDefinitions()) {
            AbstractFeatureValue value = m_selectedFeatureValues.get(variantDef.getID());
            // Catches a map that matches in size but holds a null value for this definition, which
            // can happen if a binding writes null; that case also yields an empty list.
            if (value == null) {
                return Collections.emptyList();
            }
            ret.add(value);
        }

        return ret;
    }
    
    
    public Map<String, AbstractFeatureValue> getSelectedFeatureValues() {
        return m_selectedFeatureValues;
    }
   
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        
        // Captured once per build, so the write callback compares against the definition count at
        // the time the content was created.
        int featureCount = m_resource.getVariantDefiningFeatureDefinitions().size();

        List sections = new ArrayList<>(featureCount);
        for (VariantDefiningFeatureDefinition variantDef : m_resource.getVariantDefiningFeatureDefinitions()) {

            SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> featureValueSelection = new SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>();
            featureValueSelection.binding = Bindings.bidiBindComputed(this, readContext -> {
                // Null until a value has been picked for this definition.
                return m_selectedFeatureValues.get(variantDef.getID());
            }, (writeContext, newValue) -> {
                // Size is sampled before and after put. It grows only when this definition had no
                // entry yet, so changing an existing choice never re-triggers the advance.
                int previousValueCount = m_selectedFeatureValues.size();
                m_selectedFeatureValues.put(variantDef.getID(), newValue);

                int newValueCount = m_selectedFeatureValues.size();
                
                // Once every feature has a value, let the flow move on
                if (previousValueCount != newValueCount) {
                    // With 3 features, the third distinct pick moves the size from 2 to 3 and
                    // fires; re-picking any feature keeps the size at 3 and does not fire.
                    if (featureCount == newValueCount) {
                        GuidedFlowController guidedFlowController = getGuidedFlowController();
                        guidedFlowController.invalidateActions();
                        guidedFlowController.handleCustomAction(null);
                    }
                }
                return true;
            });
            featureValueSelection.title = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.variantRootVariantSelectionStepController.selection.title", I18N.asParameterMap("name", variantDef.getFeature().getDisplayInfo().getName()));
            SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
            displayMode.displayMode = SelectionTileDisplayMode.LABEL_ONLY;
            featureValueSelection.displayMode = displayMode;
            featureValueSelection.options = variantDef.getFeatureValues();
            featureValueSelection.delegate = this;

            sections.add(featureValueSelection);
        }

        // All per-feature selections are placed in a single section inside a detail content.
        return new DetailContent(Collections.singleton(new SelectionSection(sections)));
    }
  
    
    @Override
    public Promise<Void, ?> setup() {
        // No preparation is needed, so the step is ready at once.
        return Promise.when(null);
    }
    
    
    @Override
    public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue,AbstractFeatureValue> selection, AbstractFeatureValue object) {
        // Options are already feature values, so the chosen object is itself the value, resolved
        // at once.
        return Promise.when(object);
    }
    
}
