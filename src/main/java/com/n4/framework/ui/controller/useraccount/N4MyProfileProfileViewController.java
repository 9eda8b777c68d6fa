/*
 * Shows a staff member's profile: a contact details section and, unless a feature-preview flag is
 * set, a read-only email field plus buttons that open the change-password and change/set-PIN
 * editors. The header shows the staff contact through a template. Its edit action first persists
 * and then opens the identity editor. setup registers this controller as a change listener on the
 * contact and fills the email and header; dispose removes the listener. Content is rebuilt on each
 * getContent call, and the action section is rebuilt when the PIN state changes after the PIN
 * editor closes.
 */
package com.n4.framework.ui.controller.useraccount;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.ui.businessaccount.controller.staff.N4BasePersistController;
import com.n4.framework.ui.businessaccount.controller.staff.N4StaffMemberIdentityEditor;
import com.n4.framework.ui.businessaccount.controller.staff.TimeTrackingHelper;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.N4CustomerProfileContactDetailsSection;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4MyProfileProfileViewController extends N4BasePersistController implements HeaderDelegate<Header<IndividualContact>, IndividualContact> {

    private IndividualContact m_staffContact;
    private ProfessionalIdentity m_professionalIdentity;
    private HumanResource m_staffResource;

    private UserFile m_userFile;

    /**
     * Backs the bound email field; setupUI fills it from the user file's primary email.
     */
    private String m_email;

    /**
     * The current details section; it is disposed when replaced in getContent or in
     * disposeAfterPersist.
     */
    private N4CustomerProfileContactDetailsSection m_detailsSection;
    /**
     * The content built by the latest getContent call; updateActionSection adds and removes
     * sections on it.
     */
    private DetailContent m_content;
    /**
     * The action section currently inside m_content, or null when none has been added to it.
     */
    private ActionSection m_actionSection;

    /**
     * Package-private, so instances can only be created from within this package.
     */
    N4MyProfileProfileViewController(IndividualContact staffContact, ProfessionalIdentity professionalIdentity,
                                     HumanResource staffResource, UserFile userFile) {
        super();

        m_staffContact = staffContact;
        m_professionalIdentity = professionalIdentity;
        m_staffResource = staffResource;
        m_userFile = userFile;

        setTitle(I18N.translate("n4.applications.userAccount.myProfile.title"));
    }

    /**
     * Exposed as the property "email" so the email field can bind two-way to this controller.
     */
    public void setEmail(String email) {
        this.checkAndSetChangedValue("email", m_email, email, v -> m_email = v);
    }

    public String getEmail() {
        return m_email;
    }

    @Override
    public void onChanged(Event event) {
        // The event goes to handleChangeEvent before the base class does its own handling.
        handleChangeEvent(event);

        super.onChanged(event);
    }

    @Override
    public Promise<Void, ?> setup() {
        // Paired with removeChangeListener in dispose; each setup needs a matching dispose for the
        // listener to be removed.
        m_staffContact.addChangeListener(this);

        setupUI();

        return Promise.when((Void) null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        m_staffContact.removeChangeListener(this);

        return super.dispose();
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab) {
        DetailContent content = new DetailContent();
        m_content = content;
        // Reset before updateActionSection runs, because the old action section belongs to the
        // previous content; removing it from the new content would look up an index that is not
        // there.
        m_actionSection = null;

        // A new details section is built on every call. The previous one is released here, and
        // disposeAfterPersist releases the last one.
        if(m_detailsSection != null) {
            m_detailsSection.dispose();
        }
        m_detailsSection = new N4CustomerProfileContactDetailsSection(m_staffContact, null, null, getAction());
        content.addSection(m_detailsSection);

        // When this flag is set, only the details section is shown, with no email field and no
        // password or PIN actions.
        if(!N4Config.FEATUREPREVIEW_KLIER) {
            N4EmailInputField emailField = new N4EmailInputField();
            emailField.label = I18N.translate("n4.ui.auth.userAccount.emailField.label");
            emailField.binding = Bindings.bidiBind(this, "email");
            // The email is shown here but cannot be edited.
            emailField.accessLimitation = AccessLimitation.READ_ONLY;

            InputSection accountSection = new InputSection();
            accountSection.title = I18N.translate("n4.applications.userAccount.myProfile.profile.myAccount");
            accountSection.addFieldSet(new InputFieldSet(Collections.singletonList(emailField)));

            content.addSection(accountSection);

            updateActionSection();
        }

        return content;
    }

    private void updateActionSection() {
        // Removes the previous action section from the current content, so repeated calls leave
        // exactly one.
        if(m_actionSection != null) {
            m_content.removeSection(m_content.getSections().indexOf(m_actionSection));

            m_actionSection = null;
        }

        TextButtonAction changePasswordAction = new TextButtonAction();
        changePasswordAction.label = I18N.translate("n4.ui.auth.userAccount.changePasswordAction.label");
        changePasswordAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent(GenericActionBase eventSource) {
                onChangePassword();
            }
        });

        // A PIN counts as set when the staff role's serialized PIN hash is non-empty; an empty
        // hash selects the set-PIN label and any stored hash selects the change-PIN label.
        boolean hasPin = !StringHelper.isEmpty(m_staffContact.getStaffRole().getSerializedPinHash());

        TextButtonAction changePinAction = new TextButtonAction();
        changePinAction.label = I18N.translate(hasPin ? "n4.ui.auth.userAccount.changePinAction.label"
                                                   : "n4.ui.auth.userAccount.setPinAction.label");
        changePinAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent(GenericActionBase eventSource) {
                onChangePin();
            }
        });

        ActionSection passwordSection = new ActionSection();
        passwordSection.actions = new TextButtonAction[]{changePasswordAction, changePinAction};

        // Remembered so the next call can remove this exact section.
        m_actionSection = passwordSection;
        m_content.addSection(passwordSection);
    }

    @Override
    protected Promise<Void, ?> persist() {
        // Resolves immediately because this controller writes nothing itself.
        return Promise.when((Void) null);
    }

    @Override
    public Promise<Void, ?> disposeAfterPersist() {
        // Releases the last details section built by getContent; the null check lets this run when
        // no content was built or the section was already released.
        if(m_detailsSection != null) {
            m_detailsSection.dispose();
            m_detailsSection = null;
        }

        return Promise.when((Void) null);
    }

    private void setupUI() {
        // The email comes from the user file's primary address, not from the contact.
        setEmail(m_userFile.getPrimaryEmail());

        HeaderArea headerArea = getHeaderArea();
        headerArea.setStyle(HeaderStyle.ACTIVE);

        Header<IndividualContact> header = new Header<>();
        header.delegate = this;
        // A constant binding, so the header always shows this staff contact object.
        header.value = Bindings.bindConstant(m_staffContact);

        ActionItem action = new ActionItem();
        action.title = I18N.translate("n4.ui.generic.actions.edit");
        action.icon = "edit";
        action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
            @Override
            public void onEvent(ActionItem eventSource) {
                // Reads the header's bound value at trigger time and passes it on as the staff
                // member to edit.
                handleHeaderValueEdit(header, header.value.getValue());
            }
        });

        header.customAction = action;

        headerArea.setHeader(header);
    }

    private void onChangePassword() {
        N4ChangePasswordEditor editor = new N4ChangePasswordEditor();

        getAction().getNavigation().presentValueEditor(editor);
    }

    private void onChangePin() {
        // Captured before the editor opens, so the state after it closes can be compared with it.
        boolean pinSet = !StringHelper.isEmpty(m_staffContact.getStaffRole().getSerializedPinHash());

        N4ChangePinEditor editor = new N4ChangePinEditor(m_staffContact);

        getAction().getNavigation().presentValueEditor(editor).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            // the action labels depend on whether a PIN is set
            if(pinSet != !StringHelper.isEmpty(m_staffContact.getStaffRole().getSerializedPinHash())) {
                // With no PIN before and a hash stored after, false differs from true, so the
                // section is rebuilt and the button reads change-PIN instead of set-PIN; if the
                // state is unchanged, nothing is rebuilt.
                updateActionSection();
            }

            return v;
        }), Promise.emptyFailureHandler());
    }

    @Override
    public TemplateConfig<IndividualContact> getTemplateConfigForValue(Header<IndividualContact> header, IndividualContact value) {
        // The header template is derived from the contact and the staff resource, with the two
        // other arguments left null.
        return TimeTrackingHelper.templateForStaffProfile(value, m_staffResource, null, null);
    }

    private void editIdentityImage() {
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_staffContact, true, getAction().getNavigation());
    }

    private void handleHeaderValueEdit(Header<IndividualContact> header, IndividualContact staffMember) {
        // Pending changes are persisted with blocking first, and the identity editor opens only
        // once that succeeds.
        directPersistWithBlocking().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            N4StaffMemberIdentityEditor editor = new N4StaffMemberIdentityEditor(staffMember);

            getAction().getNavigation().presentValueEditor(editor);

            return null;
        }), Promise.emptyFailureHandler());
    }

    private static final long serialVersionUID = 8179218660698480007L;
}
