/*
 * Turns an AbstractFeature into a two-line value with an icon. The primary line is the feature's
 * name. The secondary line depends on the feature's scale: the scale's display name if it has one,
 * otherwise a translated custom label that may include the scale type. The icon is picked from the
 * scale type when one is set.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.I18N;

public class AbstractFeatureTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
    @Override
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        AbstractFeature feature = (AbstractFeature)accessedFromInstance;
        DoubleLineTemplateValueWithIcon tv = new DoubleLineTemplateValueWithIcon();
        tv.setPrimaryInfo(feature.getName());
        // When a scale exists but has no display info, the secondary line stays unset. The
        // scale-type branch is not tried in that case.
        if (feature.getScale() != null)
        {
            if (feature.getScale().getDisplayInfo() != null)
            {
                tv.setSecondaryInfo(feature.getScale().getDisplayInfo().getName());
            }
        }
        else if (feature.getScaleType() != null)
        {
            tv.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.abstractfeature.customScaleType", I18N.asParameterMap("type",
                    feature.getScaleType().getLocalizedString())));
        }
        else
        {
            tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.abstractfeature.custom"));
        }
        // Without a scale type, no icon identifier is set on the value.
        if (feature.getScaleType() != null)
        {
            String iconIdentifier = "feature";
            switch (feature.getScaleType())
            {
            case CAPACITY:
                iconIdentifier = "featuretypecapacity";
                break;
            case COLOR:
                iconIdentifier = "featuretypecolor";
                break;
            case FORMFACTOR:
                iconIdentifier = "featuretypeformfactor";
                break;
            case LABEL:
                iconIdentifier = "featuretypelabel";
                break;
            case MATERIAL:
                iconIdentifier = "featuretypematerial";
                break;
            case OTHER:
                iconIdentifier = "featuretypeother";
                break;
            case PERFORMANCE:
                iconIdentifier = "featuretypeperformance";
                break;
            case SIZE:
                iconIdentifier = "featuretypesize";
                break;
            // Covers any scale type not listed above.
            default:
                iconIdentifier = "feature";
            }
            tv.setIconIdentifier(iconIdentifier);
        }
        return tv;
    }
}
