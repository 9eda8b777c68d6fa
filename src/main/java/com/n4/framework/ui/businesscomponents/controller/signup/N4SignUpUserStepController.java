/*
 * Second step of a guided sign-up flow, collecting the new user's name, gender, job title,
 * department, login e-mail and password. Every field is bound in both directions to a property
 * path on the shared N4SignUpCDO, so typing writes straight into that object and nothing is kept
 * in the controller. isNextEnabled reads the same object to decide when the user may continue.
 * setup loads nothing, and getContent builds a new set of field objects on each call.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Gender;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4SignUpUserStepController extends N4SignUpFlowStepController
{

    private static final long serialVersionUID = -5441404915526443294L;

    /**
     * Shared sign-up object handed in by the flow; the fields write into it and isNextEnabled
     * reads from it.
     */
    private N4SignUpCDO m_cdo;

    public N4SignUpUserStepController(N4SignUpCDO regCDO)
    {
        super();
        // Sets the inherited step number to 2 and the progress label shown for this step.
        m_step = 2;
        m_cdo = regCDO;
        info = new GuidedFlowStepInfo(I18N.translate("n4.ui.auth.signup.organization.progress.step.user"));
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing has to be fetched for this step, so it returns Promise.when(null) straight away.
        return Promise.when(null);
    }

    @Override
    public boolean isNextEnabled()
    {
        // Only full name, e-mail and password are required; gender, job title, department and the
        // retyped password have no effect on the result.
        if (StringHelper.isEmpty(m_cdo.getUser().getFullName()))
        {
            return false;
        }
        if (StringHelper.isEmpty(m_cdo.getUser().getEmailAddress()))
        {
            return false;
        }
        if (StringHelper.isEmpty(m_cdo.getUser().getPassword()))
        {
            return false;
        }
        return true;
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities ui)
    {
        InputSection inputSection = new InputSection();
        inputSection.title = I18N.translate("n4.ui.auth.signup.organization.progress.step.user.title");
        inputSection.description =
                        new StructuredText(I18N.translate("n4.ui.auth.signup.organization.progress.step.user.intro"));
        InputFieldSet inputFieldSet = new InputFieldSet();

        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.ui.auth.signup.user.name.label");
        nameField.callToAction = I18N.translate("n4.ui.auth.signup.user.name.callToAction");
        // Same path that isNextEnabled checks, so an entry here can enable the next button.
        nameField.binding = Bindings.bidiBind(m_cdo, "user.fullName");
        inputFieldSet.addField(nameField);

        ElementInputField<Gender> genderField = new ElementInputField<>();
        genderField.label = I18N.translate("n4.ui.auth.signup.user.gender.label");
        genderField.displayMode = ElementDisplayMode.TEXT;
        // Offers every Gender value as a flat list, and the chosen value is shown as text.
        SelectionInputConfiguration<Gender> inputMethodConfiguration =
                        new SelectionInputConfiguration<>(new FlatSelectionInputMethod<Gender>(new N4EnumPickerDataSource<Gender>(
                                        Gender.values()), FlatSelectionInputDisplayMode.LIST)
        );
        genderField.inputConfiguration = inputMethodConfiguration;
        genderField.binding = Bindings.bidiBind(m_cdo, "user.gender");
        inputFieldSet.addField(genderField);

        TextInputField jobTitleField = new TextInputField();
        jobTitleField.label = I18N.translate("n4.ui.auth.signup.user.jobtitle.label");
        jobTitleField.callToAction = I18N.translate("n4.ui.auth.signup.user.jobtitle.label.callToAction");
        // Binds the nested description of the user's job title rather than the job title object
        // itself.
        jobTitleField.binding = Bindings.bidiBind(m_cdo, "user.jobTitle.description");
        inputFieldSet.addField(jobTitleField);

        // The department field gets the whole CDO and binds to its top-level "department"
        // property, not to a path under user.
        N4SignUpDepartmentField onboardingDepartmentField = new N4SignUpDepartmentField(m_cdo);
        onboardingDepartmentField.label = I18N.translate("n4.ui.auth.signup.user.department.label");
        onboardingDepartmentField.callToAction = I18N.translate("n4.ui.auth.signup.user.department.cta");
        onboardingDepartmentField.binding = Bindings.bidiBind(m_cdo, "department");
        inputFieldSet.addField(onboardingDepartmentField);

        // The label is passed as a lambda, so it is translated when the field asks for it rather
        // than here.
        N4EmailInputField emailField = new N4EmailInputField(() -> I18N.translate("n4.ui.auth.signup.user.loginemail.label"));
        emailField.callToAction = I18N.translate("n4.ui.auth.signup.user.loginemail.cta");
        emailField.binding = Bindings.bidiBind(m_cdo, "user.emailAddress");
        inputFieldSet.addField(emailField);

        PasswordInputField passwordField = new PasswordInputField();
        passwordField.label = I18N.translate("n4.ui.auth.signup.user.password.label");
        passwordField.callToAction = I18N.translate("n4.ui.auth.signup.user.password.callToAction");
        passwordField.binding = Bindings.bidiBind(m_cdo, "user.password");
        inputFieldSet.addField(passwordField);

        PasswordInputField retypePasswordField = new PasswordInputField();
        retypePasswordField.label = I18N.translate("n4.ui.auth.signup.user.retypePassword.label");
        retypePasswordField.callToAction = I18N.translate("n4.ui.auth.signup.user.retypePassword.callToAction");
        // Bound to the top-level "retypePassword" property, apart from "user.password"; no
        // comparison of the two happens in this class.
        retypePasswordField.binding = Bindings.bidiBind(m_cdo, "retypePassword");
        inputFieldSet.addField(retypePasswordField);

        inputSection.addFieldSet(inputFieldSet);
        // The whole step is shown as one input section holding one field set.
        return new LightDetailContent(Collections.singletonList(inputSection));
    }

}
