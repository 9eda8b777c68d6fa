package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.cdo.metacompany.contacts.IndividualContactCDO;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * Base implementation for a job title entry field.
 */
public class N4JobTitleInputField extends TextInputField {

    /**
     * @param selectorRoot Host N4Object that gets modified
     * @param selector Path selector within host N4Object to modify JobTitle
     */
    public N4JobTitleInputField(N4Object selectorRoot, String selector) {
        this(selectorRoot, selector, null);
    }

    /**
     * @param selectorRoot Host N4Object that gets modified
     * @param selector Path selector within host N4Object to modify JobTitle
     * @param referenceIndividual If not null, a current professional identity will be created on this object when the value changes and it has none yet
     */
    public N4JobTitleInputField(N4Object selectorRoot, String selector, IndividualContactCDO referenceIndividual) {
        // Both checks run before any binding is built, so a bad argument fails at construction.
        if (selectorRoot == null) {
            throw new IllegalArgumentException("Called with invalid selectorRoot");
        }
        if (StringHelper.isEmpty(selector)) {
            throw new IllegalArgumentException("Called with invalid selector");
        }
        label = I18N.translate("n4.ui.generic.fields.preconfigured.jobtitle.label");

        binding = Bindings.bidiBindComputed(selectorRoot,
                (ctx) -> {
                    JobTitle jobTitle = (JobTitle) ctx.get(selector);
                    // The field shows the job title's description, or nothing when no job title is
                    // set.
                    return jobTitle == null ? null : jobTitle.getDescription();
                },
                (ctx, v) ->
                {
                    // The professional identity is created before the job title is written, and
                    // only if missing; this runs on every write, including empty text.
                    if (referenceIndividual != null) {
                        if (referenceIndividual.getCurrentProfessionalIdentity() == null) {
                            referenceIndividual.createNewProfessionalIdentity(null);
                        }
                    }
                    JobTitle jobTitle = (JobTitle) ctx.get(selector);
                    // The first write creates the JobTitle and stores it at the selector; later
                    // writes change the stored one in place.
                    if (jobTitle == null) {
                        jobTitle = new JobTitle();
                        jobTitle.setDescription(v);
                        ctx.set(selector, jobTitle);
                    } else {
                        jobTitle.setDescription(v);
                    }
                    // Every write reports success.
                    return true;
                });
    }
}
