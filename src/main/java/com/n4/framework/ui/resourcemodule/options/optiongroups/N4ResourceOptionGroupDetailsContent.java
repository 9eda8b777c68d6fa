/*
 * Builds a light detail form for an option group: a name field in the identity section and two
 * switches in a single input section. All three fields are two-way bound, so each edit is written
 * straight into the passed objects rather than being applied on a later step.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

class N4ResourceOptionGroupDetailsContent extends LightDetailContent {

    N4ResourceOptionGroupDetailsContent(ResourceCDO resourceCDO, ResourceOptionGroup optionGroup) {
        SimpleIdentitySection identitySection = new SimpleIdentitySection();
        TextInputField textInputField = new TextInputField();
        textInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step1.field.name.label");
        textInputField.callToAction =
                I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step1.field.name.cta");
        // The name is read from and written to the resource data object held by the CDO, not to
        // the option group.
        textInputField.binding = Bindings.bidiBind(resourceCDO.getResourcePDO(), "name");
        identitySection.field = textInputField;
        this.identitySection = identitySection;

        BooleanInputField selectionRequired = new BooleanInputField();
        selectionRequired.label =
                I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step1.field.selectionRequired.label");
        // Sets whether a choice from the group is required, written directly onto the passed
        // option group.
        selectionRequired.binding = Bindings.bidiBind(optionGroup, "selectionRequired");
        BooleanInputField multiSelectAllowedField = new BooleanInputField();
        multiSelectAllowedField.label = I18N.translate(
                "n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step1.field.allowMultiSelection.label");
        // Sets whether several options of the group may be chosen at once, written directly onto
        // the same option group.
        multiSelectAllowedField.binding = Bindings.bidiBind(optionGroup, "multiSelectionAllowed");

        InputSection inputSection = new InputSection();
        // Both switches share one field set, so they appear together in the only input section
        // this content adds.
        InputFieldSet fs1 = new InputFieldSet();
        fs1.addField(selectionRequired);
        fs1.addField(multiSelectAllowedField);
        inputSection.addFieldSet(fs1);
        addSection(inputSection);
    }

}
