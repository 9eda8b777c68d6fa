/*
 * Fills this box with a platform template, using a value provider to supply the raw value and to
 * convert it when the box's template config has no value. fillTemplateView resolves a value and
 * template ID, lets the template provider remap them to a fill API, a new ID or a value paired
 * with a fill API, and then fills the view. The update provider returned by the first fill is kept
 * and reused on later calls as long as the fill API, or failing that the template ID, stays the
 * same.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4Log;

public class N4PlatformTemplateBoxView extends N4TemplateBoxView {
    private static final String LOG_TAG = N4PlatformTemplateBoxView.class.getSimpleName();

    /**
     * Stored with an Object type argument so that the value the provider returns can be passed
     * back into its own conversion method.
     */
    private N4PlatformTemplateValueProvider<Object> m_valueAndIDProvider;

    public N4PlatformTemplateBoxView(
            final Context context,
            final N4PlatformTemplateValueProvider<? extends Object> valueAndIDProvider) {
        super(context);
        setTemplateValueProvider(valueAndIDProvider);
    }

    public void setTemplateValueProvider(final N4PlatformTemplateValueProvider<? extends Object> valueAndIDProvider) {
        // The cast is unchecked, but fillTemplateView only hands the provider values that came
        // from that same provider's getTemplateOriginalValue, so the erased type stays consistent.
        m_valueAndIDProvider = (N4PlatformTemplateValueProvider<Object>) valueAndIDProvider;
    }


    @Override protected void fillTemplateView(final N4TemplateGridInfo cellInfo){
        N4Log.v(LOG_TAG, "fillTemplateView start");
        // Without a provider, nothing is filled and only the start and done log lines are written.
        if(m_valueAndIDProvider != null) {
            Object originalValue = m_valueAndIDProvider.getTemplateOriginalValue();
            Object value;
            String templateID;

            N4TemplateAPIFillTemplateView templateFillView = null;
            if(m_templateConfig != null){
                templateID = m_templateConfig.templateID;
                value = m_templateConfig.templateValue;
            } else {
                templateID = null;
                value = null;
            }

            // A value set in the template config wins, so the provider converts the original value
            // only when the config gives none.
            if(value == null) {
                value = m_valueAndIDProvider.convertTemplateOriginalToTemplateValue(
                        originalValue, templateID);
            }

            // A converted value may carry its own template ID, which replaces the ID from the
            // config.
            if(value instanceof N4TemplateValueWithTemplateID){
                N4TemplateValueWithTemplateID valueAndID = (N4TemplateValueWithTemplateID)value;
                templateID = valueAndID.templateID;
                value = valueAndID.templateValue;
            }

            // When the ID equals this constant, the box is neither filled nor updated.
            if(!"n4.n4dml.model.N4DML_FILLED_TEMPLATE_ID".equals(templateID)) {
                N4TemplateProvider templateProvider = N4Factory.getInstance().getTemplateProvider();

                // A null value skips remapping, which leaves the fill API null and the template ID
                // unchanged.
                if (value != null) {
                    Object templateFillResult = templateProvider.remapTemplateID(value,
                            templateID, cellInfo, getViewOptions());

                    if (templateFillResult instanceof N4TemplateValueWithTemplateFillAPI){
                        N4TemplateValueWithTemplateFillAPI templateAPIAndValue = (N4TemplateValueWithTemplateFillAPI) templateFillResult;
                        templateFillView = templateAPIAndValue.templateFillAPI;
                        value = templateAPIAndValue.templateValue;
                    } else if(templateFillResult instanceof String) {
                        templateID = (String)templateFillResult;
                    } else {
                        templateFillView = (N4TemplateAPIFillTemplateView) templateFillResult;
                    }
                }

                // Reuse rule: if the last fill had a fill API, reuse only when the same object
                // comes back, compared by reference and ignoring the ID. Otherwise, reuse when the
                // template ID is unchanged. For example, if the last ID was "x" with no API and
                // the new ID is "x", updateTemplate runs on the existing provider. With no update
                // provider yet, a new fill always happens.
                boolean getNewUpdateProvider = true;
                if(m_templateUpdateProvider != null) {
                    if (m_lastFillTemplateViewAPI != null) {
                        getNewUpdateProvider = m_lastFillTemplateViewAPI != templateFillView;
                    } else if (m_lastTemplateID != null) {
                        getNewUpdateProvider = !m_lastTemplateID.equals(templateID);
                    }
                }

                if (!getNewUpdateProvider) {
                    m_templateUpdateProvider.updateTemplate(value, originalValue,
                            cellInfo.templateBoxConfig, cellInfo.getBasicTemplateStyleSetConfig());
                } else {
                    // Recorded before filling so the next call compares against this fill.
                    m_lastTemplateID = templateID;
                    m_lastFillTemplateViewAPI = templateFillView;

                    m_templateUpdateProvider = templateProvider.fillPlatformTemplateView(this, templateID,
                            templateFillView, value, originalValue, cellInfo.templateBoxConfig,
                            cellInfo.getBasicTemplateStyleSetConfig());

                    // The fill may return no update provider. The field is then null, so the next
                    // call fills again.
                    if (m_templateUpdateProvider != null) {
                        m_templateUpdateProvider.updateTemplate(value, originalValue,
                                cellInfo.templateBoxConfig, cellInfo.getBasicTemplateStyleSetConfig());
                    }
                }
            }
        }
        N4Log.v(LOG_TAG, "fillTemplateView done");
    }

}
