/*
 * Turns a shift template into a template value. The primary info is the template's name, the
 * secondary info is the joined resources of its assigned people, and the fallback icon is fixed.
 * The instance method casts its argument and delegates to the static converter.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.resources.HumanResourceAssignment;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;

import java.util.stream.Collectors;

public class ShiftTemplateTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
    /**
     * A ClassCastException is thrown if o is not a ShiftTemplate.
     */
    @Override
    public TemplateValue getTemplateValue(final Object o) { return getTemplateValue((ShiftTemplate) o);}

    public static TemplateValue getTemplateValue(final ShiftTemplate target)
    {
        PlatformTemplateValue templateValue = new PlatformTemplateValue();
        templateValue.setPrimaryInfo(target.getName());
        templateValue.setFallbackIconID("assign");
        // The assignments are wrapped in a DataList so they can be streamed. Each assignment is
        // mapped to its resource, and an iterator over the collected list goes to the joining
        // helper.
        final String allPeople
            = N4TemplateConversionHelper.joinedStringFor(new DataList<HumanResourceAssignment>(target.getPeople())
                .stream()
                .map(HumanResourceAssignment::getResource)
                .collect(Collectors.toList()).iterator());
        templateValue.setSecondaryInfo(allPeople);
        return templateValue;
    }
}
