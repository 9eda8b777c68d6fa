/*
 * Final guided-flow step showing one value input field, built by the same factory the single-value
 * popup editor uses. setup creates a batch updater whose callback invalidates the flow's actions,
 * and registers this step as a change listener on the CDO; dispose removes that listener again.
 * Each change event on the CDO marks the updater, and getNextEnabled checks that the CDO's current
 * value is filled in.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

final class QuantityFeatureValueStepController extends GuidedFlowStepController implements AbstractStep
{
    QuantityFeatureValueStepController(final N4ResourceFeatureCDO p_cdo)
    {
        m_cdo = p_cdo;

        info = new GuidedFlowStepInfo(I18N.translate(
                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.value"));
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities p_capabilities)
    {
        final DetailContent l_details = new DetailContent();
        final InputSection l_section = new InputSection();
        final InputFieldSet l_fieldSet = new InputFieldSet();

        // The slot starts empty here and is read back after the factory call. Its content, even
        // null, replaces the CDO's feature value each time the content is built.
        final AbstractFeatureValue[] l_value = new AbstractFeatureValue[1];
        final InputField l_inputField = N4CreateResourceFeatureGuidedFlowController
                .createValueInputFieldForEditor(m_cdo.getName(),
                        m_cdo.getCustomMeasureType(), m_cdo.getFeatureValueTypeKind(),
                        m_cdo.getFeatureValues().size() > 0 ? m_cdo.getFeatureValues().get(0) : null,
                        m_cdo.getScaleType(), null, l_value);
        // If the factory leaves the slot empty, the CDO's value becomes null and Next stays
        // disabled.
        m_cdo.setFeatureValue(l_value[0]);
        l_fieldSet.addField(l_inputField);
        l_section.addFieldSet(l_fieldSet);
        l_details.addSection(l_section);

        return l_details;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // setup must run before any change event arrives, because onChanged uses m_updater, which
        // is created only here.
        m_updater = new N4BatchUpdater(this, () ->
        {
            getGuidedFlowController().invalidateActions();
        });
        // Registering with the CDO is what routes its change events to onChanged.
        m_cdo.addChangeListener(this);

        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // The listener is removed before the base disposal so the CDO no longer calls back into a
        // disposed step.
        m_cdo.removeChangeListener(this);
        return super.dispose();
    }

    /**
     * Every value type must hold an actual inner value; a null or unlisted value returns false.
     */
    @Override
    public boolean getNextEnabled()
    {
        final AbstractFeatureValue p_cdo = m_cdo.getFeatureValue();
        if (p_cdo instanceof StringFeatureValue)
        {
            return !StringHelper.isEmpty(((StringFeatureValue) p_cdo).getValue());
        }
        if (p_cdo instanceof QuantityFeatureValue)
        {
            return ((QuantityFeatureValue) p_cdo).getValue() != null;
        }
        if (p_cdo instanceof NumericFeatureValue)
        {
            return ((NumericFeatureValue) p_cdo).getValue() != null;
        }
        if (p_cdo instanceof BooleanFeatureValue)
        {
            return ((BooleanFeatureValue) p_cdo).getValue() != null;
        }
        return false;
    }

    @Override
    public void onChanged(Event event)
    {
        // Only ChangeEvent instances mark the updater; other events are ignored.
        if (event instanceof ChangeEvent)
        {
            // The updater's callback, set in setup, invalidates the flow's actions.
            m_updater.setNeedsUpdate();
        }
    }

    @Override
    public boolean getIsFinal()
    {
        // This step always ends the flow.
        return true;
    }

    private N4ResourceFeatureCDO m_cdo;
    private N4BatchUpdater m_updater;

    private static final long serialVersionUID = 2187547249008141039L;
}
