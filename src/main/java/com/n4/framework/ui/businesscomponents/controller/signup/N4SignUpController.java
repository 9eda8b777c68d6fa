/*
 * Runs the sign-up wizard: a static guided flow of four step controllers that share one
 * N4SignUpCDO, with a header summarizing the organization and an info bar below it. The
 * constructor attaches validation constraints to the CDO. setup starts observing the CDO and
 * listening for changes, and each burst of changes schedules one deferred header refresh. On
 * completion the constraints are validated, the user must agree to the ADV text in a popup, and
 * the CDO is normalized and submitted. An EMAIL_EXIST failure falls back to logging in the
 * existing user and creating only the organization.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.BusinessVertical;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.text.StructuredTextContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

/**
 * The core controller for the sign up process
 */
public class N4SignUpController extends StaticGuidedFlowController
		implements HeaderDelegate<Header<TripleLineWithIdentityImageTemplateValue>, TripleLineWithIdentityImageTemplateValue>,
		EventDelegateHandler2<GuidedFlowController, GuidedFlowStepController, UIEventCause> {

	private static final long serialVersionUID = 2262208342894583159L;

	/**
	 * Created lazily by the first updateHeader call and reused afterwards, so only its texts
	 * change on later refreshes.
	 */
	private TripleLineWithIdentityImageTemplateValue		m_headerTemplateValue;

	/**
	 * Gate that lets a burst of change events post only one refresh. onChanged clears it when it
	 * posts a refresh, and refreshUI sets it again when that refresh runs.
	 */
	private boolean 		        					m_needUpdate;

	private N4SignUpCDO 						m_cdo;

	/**
	 * Kept so onEvent can recognize the ADV step by identity; it is replaced every time getSteps
	 * is called.
	 */
	private N4SignUpADVStepController					m_signupADVController;

	/**
	 * Identifier under which the info bar is shown, so onEvent can dismiss the previous message
	 * before showing the next.
	 */
	private String										INFO_BAR_ID				= "infobar";

	public N4SignUpController() {

		m_cdo = new N4SignUpCDO();

		// Add the constraints to the control.

		// The password must be longer than 3 characters.
		m_cdo.addCustomConstraint(new CustomConstraint(
			"n4.ui.auth.signup.passwordLength",
			"user.password",
			i_promise_args_validator -> {
				// The validator receives the values of the listed paths in order. A null password,
				// or one of 3 characters or fewer, fails: "abc" is rejected and "abcd" is
				// accepted.
				String pwd = (String)i_promise_args_validator[0];
				return Promise.when((pwd != null && pwd.length() > 3) ? Boolean.TRUE : Boolean.FALSE);
			}));

		// Ensure that legal entity type has been set.
		m_cdo.addCustomConstraint(new CustomConstraint(
			"n4.ui.auth.signup.legalTypeRequired",
			"organization.legalEntityType",
			CustomConstraint::objectRequired));

		// Ensure that organization address has been set.
		m_cdo.addCustomConstraint(new CustomConstraint(
			"n4.ui.auth.signup.addressRequired",
			"organization.address.fullAddress",
			CustomConstraint::stringRequired));

		// The name must be set
		m_cdo.addCustomConstraint(new CustomConstraint(
			"n4.ui.auth.signup.nameRequired",
			"user.fullName",
			CustomConstraint::stringRequired));

		// The email must be valid
		m_cdo.addCustomConstraint(new CustomConstraint(
			"n4.ui.auth.signup.loginEmail",
			"user.emailAddress",
			CustomConstraint::validateEmail));

		// The password must match the retyped password
		m_cdo.addCustomConstraint(new CustomConstraint(
			"n4.ui.auth.signup.passwordsNotEqual",
			new String[]{ "user.password", "retypePassword" },
			i_promise_args_validator -> {
				// Index 0 is user.password and index 1 is retypePassword, following the order of
				// the path array, so editing either field re-checks this constraint.
				String pwd1 = (String)i_promise_args_validator[0];
				String pwd2 = (String)i_promise_args_validator[1];
				return Promise.when(
					StringHelper.equals(pwd1, pwd2)
						? Boolean.TRUE
						: Boolean.FALSE);
			}));

		// Register
		this.onStepActivated.add(this);

		this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

		this.setTitle(I18N.translate("n4.ui.auth.signup.title"));

	}

	/**
	 * Refreshes the header from the current CDO: the organization's common name, its full address
	 * and its localized business vertical. Each of these is replaced by a translated "not set"
	 * text when missing. A fresh Header wrapping the template value in a constant binding is set
	 * on every call.
	 */
	void updateHeader()
	{
		HeaderArea hArea = getHeaderArea();
		hArea.setStyle(HeaderStyle.ACTIVE);

		if (m_headerTemplateValue == null) {
			m_headerTemplateValue = new TripleLineWithIdentityImageTemplateValue();
			// The placeholder identity icon is set only once, when the template value is first
			// created.
			m_headerTemplateValue.setIdentityIcon("identityplaceholderorganizationidentity");
		}

		// Update the value of the header
		String primaryText = m_cdo.getOrganization().getName() != null ? m_cdo.getOrganization().getName().getCommonName() : null;
		// Both a null name object and an empty common name fall back to the "not set" text; the
		// address line below follows the same rule.
		primaryText = StringHelper.isEmpty(primaryText) ? I18N.translate("n4.ui.auth.signup.header.organization.name.notset") : primaryText; 
		m_headerTemplateValue.setPrimaryInfo(primaryText);

		String secondaryText = m_cdo.getOrganization().getAddress() != null ? m_cdo.getOrganization().getAddress().getFullAddress() : null;
		secondaryText = StringHelper.isEmpty(secondaryText) ?
				I18N.translate("n4.ui.auth.signup.header.organization.businessaddress.notset") : secondaryText; 
		m_headerTemplateValue.setSecondaryInfo(secondaryText);

		BusinessVertical bv = m_cdo.getOrganization().getBusinessVertical();
		String additionalText = bv == null ?
				I18N.translate("n4.ui.auth.signup.header.organization.businessvertical.notset") : bv.getLocalizedString();
		m_headerTemplateValue.setAdditionalInfo(additionalText);

		Header<TripleLineWithIdentityImageTemplateValue> header = new Header<>();

		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.SMALL;

		header.value = Bindings.bindConstant(m_headerTemplateValue);

		// This controller serves as the header's delegate through its HeaderDelegate interface.
		header.delegate = this;

		hArea.setHeader(header);

		// Lets the navigation actions be recomputed after CDO data has changed; getActionsForStep
		// derives the primary button state from the current step.
		invalidateActions();

	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{

		// A new ADV step is created on each call and stored, so onEvent can compare the active
		// step against it. Every step receives the same CDO instance.
		this.m_signupADVController = new N4SignUpADVStepController(m_cdo);

		// The array order fixes the step sequence: organization, user, invite others, then ADV.
		return Arrays.asList(
			new GuidedFlowStepController[]{
					new N4SignUpOrganizationStepController(m_cdo),
					new N4SignUpUserStepController(m_cdo),
					new N4SignUpInviteOthersStepController(m_cdo),
					this.m_signupADVController,
			});

	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(
			GuidedFlowStepController i_step) {

		GuidedFlowNavigationActions actions = super.getActionsForStep(i_step);

		// The cast relies on every step extending N4SignUpFlowStepController, which holds for the
		// four steps built in getSteps. The primary action is enabled only when that step's
		// isNextEnabled returns true.
		actions.primary.isEnabled = ((N4SignUpFlowStepController)i_step).isNextEnabled();

		return actions;

	}

	@Override
	public Promise<Void, ?> setup() {

		// The header is built before observation starts, so it first shows the "not set" texts for
		// the empty CDO.
		updateHeader();

		m_cdo.observe(true);
		m_cdo.addChangeListener(this);
		// Starting true lets the very first change event post a refresh.
		m_needUpdate = true;

		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> resume() {
		m_cdo.addChangeListener(this);
		return super.resume();
	}

	@Override
	public Promise<Void, ?> suspend() {
		// The listener is removed while suspended and re-added in resume, so changes made
		// meanwhile post no refresh; dispose removes it for good.
		m_cdo.removeChangeListener(this);
		return super.suspend();
	}

	@Override
	public Promise<Void, ?> dispose() {
		m_cdo.removeChangeListener(this);
		return super.dispose();
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow() {

		// Aborting starts the application delayed with no user ID, while successful completion
		// passes the sign-up email instead.
		getAction().m_impl_task.<String>impl_startApplicationDelayed(true, null);

		return super.handleAbortFlow();

	}

	/**
	 * Show alert if user agree with ADV
	 * @return <code>true</code> if user agreed with ADV, otherwise <code>false</code>
	 */
	private Promise<Boolean, ?> handleConfirmationADV()
	{
	    PopupAlertTextAction agree = new PopupAlertTextAction();
	    agree.identifier = "agree";
	    agree.title = I18N.translate("n4.ui.auth.signup.organization.progress.step.adv.confirm.agree");
	    PopupAlertTextAction disagree = new PopupAlertTextAction();
	    disagree.identifier = "disagree";
	    disagree.title = I18N.translate("n4.ui.auth.signup.organization.progress.step.adv.confirm.disagree");

	    PopupAlertActions actions = new PopupAlertActions();
	    actions.primaryAction = agree;
	    actions.otherActions = new PopupAlertAction[]{ disagree };

	    PopupAlert questionAlert =
		         PopupAlert.createWithTitleAndMessage(I18N.translate("n4.ui.auth.signup.organization.progress.step.adv.confirm.title"),
		        	 I18N.translate("n4.ui.auth.signup.organization.progress.step.adv.confirm.message"),
		                 actions);

	    // The promise resolves to TRUE only for the "agree" identifier; the disagree action or any
	    // other result yields FALSE.
	    return questionAlert.present(getAction()).then(action -> {

	        if("agree".equals(action))
	            return Boolean.TRUE;

	        return Boolean.FALSE;

	    },
	    Promise.emptyAllAnyFailureHandler());
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {

		N4SignUpCDO cdo = m_cdo;

		// The ADV popup is shown only after validateConstraints succeeds, so a validation failure
		// never reaches it and nothing is submitted.
		return
			cdo.validateConstraints().then(
			ignore -> {

		        return handleConfirmationADV().then(isADVAgreed -> {

		        	if(!Boolean.TRUE.equals(isADVAgreed))
		        	{
		        		// User has not agreed with the ADV, do not submit the data
		        		return Boolean.FALSE;
		        	}

				OrganizationName name = cdo.getOrganization().getName();

				// Copies the common name into the registered business name, so both name fields
				// carry the entered value when submitted.
				name.setRegisteredBusinessName(name.getCommonName());

				cdo.getOrganization().getAddress().setAddressType(AddressType.HEADQUARTERS);

				// The user's department list is cleared and then refilled with at most the chosen
				// department's ID, so repeated completion attempts do not accumulate entries.
				DataList<String> departmentList = cdo.getUser().getDepartments();
				departmentList.clear();
				if (cdo.getDepartment() != null) {
					departmentList.push(cdo.getDepartment().getID());
				}
				DataList staffList = new DataList<>();
				// Each staff entry gets the same reset: its department list ends up holding only
				// its own chosen department. The staff object is then collected for submission,
				// and with no staff members an empty list is sent.
				for(N4SignUpStaffCDO itCdo : cdo.getStaffMembers()) {
					departmentList = itCdo.getStaff().getDepartments();
					departmentList.clear();
					if (itCdo.getDepartment() != null) {
						departmentList.push(itCdo.getDepartment().getID());
					}
					staffList.push(itCdo.getStaff());
				}

				// The organization, the user and the staff are created in one call; "n4" is passed
				// through as given.
				return
					SignUp.newOrganizationNewUser(
						cdo.getUser(),
			           	cdo.getOrganization(),
			           	"n4",
			           	staffList).then(
							new N4UIControllerPromiseSuccessHandler<>(this, (ignore2) -> {
								// On success the application is started with the sign-up email as
								// the login user ID, and the flow completes with TRUE.
								String loginUserID = m_cdo.getUser().getEmailAddress();
								getAction().m_impl_task.<String>impl_startApplicationDelayed(true, loginUserID);
								return Boolean.TRUE;
							}),
							(Object ex) -> {
								// Only command errors without a caught throwable are turned into
								// user messages; any other failure is passed on unchanged.
								if(ex instanceof CommandError && ((CommandError)ex).catchedThrowable == null) {
									CommandError commandError = (CommandError) ex;

									String message = "";
									switch(commandError.getCode()) {
										case ORGANIZATION_NAME_WITH_ADDRESS_EXIST:
											message = I18N.translate("n4.ui.auth.signup.error.org.exist");
											break;
										case ORGANIZATION_NAME_RESERVED:
											message = I18N.translate("n4.ui.auth.signup.error.org.reserverd");
											break;
										case EMAIL_EXIST:
										    // An email already in use does not fail the flow.
										    // Instead, the result of logging into the existing
										    // account and creating only the organization is
										    // returned.
										    return this.createNewOrganizationOnlyAfterFail();
										case PASSWORD_WEAK:
											message = I18N.translate("n4.ui.auth.signup.error.org.password.weak");
											break;
										default:
											// Codes without their own text show the code's
											// localized string, a dash and the error's message.
											message = commandError.getCode().getLocalizedString() + " - " + commandError.getMessage();
											break;
									}

									// AsyncFailureInfo carries the message to show together with
									// the original CommandError.
									return new AsyncFailureInfo(message, commandError);
								}
								else {
									return ex;
								}
							});
		         },
		    	Promise.emptyFailureHandler()); // Return nothing - no success!
		},
		Promise.emptyFailureHandler()); // Return nothing - no success!
	}

	/**
	 * When sign up fails because the email is already in use, authorize the existing user
	 * and create only the new organization for that user
	 * @return <code>Boolean#TRUE</code> if the organization was created
	 */
	private Promise<Boolean, ?> createNewOrganizationOnlyAfterFail() {

        // Logs in with the email and password held in the CDO. Success continues in
        // onAuthorizeSuccess, and an integer error code goes to onAuthorizeFailure.
        return
        N4Factory.getInstance().getUserConfig().authorize(
            m_cdo.getUser().getEmailAddress(),
            m_cdo.getUser().getPassword()).then(
            i_promise_args_success ->
            {
                // LOGIN SUCCEEDED
                return onAuthorizeSuccess(i_promise_args_success);
            },
            i_promise_args_error ->
            {
                // LOGIN FAILED
                return onAuthorizeFailure(i_promise_args_error);
            });

	}

	/**
	 * Runs once the existing user is logged in. It fetches the current user's file, takes its
	 * first claimed representation as a PDORef, and creates the organization for it with
	 * SignUp.newOrganization2.
	 */
	private Promise<Object, Object> onAuthorizeSuccess(Void i_promise_args_success) {

        return UserFile.getForCurrentUser().then(
                i_promise_args_success_getUserFile -> {

                    // get(0) needs at least one claimed representation, and the cast expects that
                    // representation to be a PDORef.
                    PDORef userFileRef = (PDORef) i_promise_args_success_getUserFile.primaryResult.getClaimedRepresentations().get(0);

                    return
                            SignUp.newOrganization2(
                                    userFileRef,
                                    m_cdo.getOrganization()
                                            ).then(new N4UIControllerPromiseSuccessHandler<>(this,
                                                    ignore2 -> {
                                                        // Logs out before restarting the application with
                                                        // the email as login user ID, then completes the
                                                        // flow with TRUE.
                                                        N4Factory.getInstance().getUserConfig().logout(true);

                                                        String loginUserID = m_cdo.getUser().getEmailAddress();
                                                        getAction().m_impl_task.<String>impl_startApplicationDelayed(true, loginUserID);

                                                        return Boolean.TRUE;
                                                    }),
                                    ex -> {
                                        // Maps failures as in handleCompleteFlow, but without the
                                        // EMAIL_EXIST and PASSWORD_WEAK cases, so those codes fall
                                        // to the generic message.
                                        if(ex instanceof CommandError && ((CommandError)ex).catchedThrowable == null) {
                                            CommandError commandError = (CommandError) ex;

                                            String message = "";
                                            switch(commandError.getCode()) {
                                                case ORGANIZATION_NAME_WITH_ADDRESS_EXIST:
                                                    message = I18N.translate("n4.ui.auth.signup.error.org.exist");
                                                    break;
                                                case ORGANIZATION_NAME_RESERVED:
                                                    message = I18N.translate("n4.ui.auth.signup.error.org.reserverd");
                                                    break;
                                                default:
                                                    message = commandError.getCode().getLocalizedString() + " - " + commandError.getMessage();
                                                    break;
                                            }
                                            return (Object)new AsyncFailureInfo(message, commandError);
                                        }
                                        else {
                                            return ex;
                                        }
                                    }
                            );
                },
                Promise.emptyFailureHandler() // Return nothing - no success!
        );
    }

	/**
	 * Turns a login failure code into a result. Code 2 prompts again and continues through
	 * onAuthorizeSuccess or back into this method, so the prompt repeats for as long as code 2
	 * keeps returning. Codes 1 and 4, and any other code, end in an AsyncFailureInfo holding a
	 * translated message and the code.
	 */
	private Object onAuthorizeFailure(Integer i_promise_args_error) {

        // LOGIN & IMPORT FAILED
        String messageBody = null;

        switch(i_promise_args_error)
        {
            // Authentication error
            case 2:
                String message = I18N.translate("n4.ui.auth.login.error.authentication.message");

                Promise<Void, Integer> promiseLoginLocallyAgain = N4Factory.getInstance().getUserConfig().authorizeWithPrompt(
                        m_cdo.getUser().getEmailAddress(),
                        message);

                return promiseLoginLocallyAgain.then(
                        i_promise_args_success_loginLocallyAgain -> {
                            return onAuthorizeSuccess(i_promise_args_success_loginLocallyAgain);
                        },
                        i_promise_args_error_loginLocallyAgain -> {
                            return onAuthorizeFailure(i_promise_args_error_loginLocallyAgain);
                        });

            // Connection error
            case 1:
                messageBody = I18N.translate("n4.ui.auth.login.error.connection.message");
                break;

            // No access rights
            case 4:
                messageBody = I18N.translate("n4.ui.auth.login.error.noAccessRights.message");
                break;

            default:
                messageBody = I18N.translate("n4.ui.auth.login.error.unknown.message");
                break;
        }

        // The integer code, not an exception, is attached as the failure's cause.
        return new AsyncFailureInfo(messageBody, i_promise_args_error);
    }

    @Override
	public void onChanged(Event i_event) {

		// Only ChangeEvents trigger a refresh, and only while none is pending. The refresh is
		// posted as a callback rather than run inline, so several changes in a row collapse into
		// one header update.
		if(i_event instanceof ChangeEvent) {
			if(m_needUpdate) {
				m_needUpdate = false;
		        this.impl_postCallback(()->refreshUI());
			}
		}

		// The event always reaches the superclass, whether or not a refresh was posted.
		super.onChanged(i_event);

	}

	private final void refreshUI()
	{
		// The gate is re-armed before updating, so the next change after this point can post
		// another refresh.
		m_needUpdate = true;

		updateHeader();

		invalidateActions();
	}

	/**
	 * Receives step activation events, since the constructor registered this controller on
	 * onStepActivated. It replaces the info bar by dismissing the previous message with the same
	 * identifier and then showing a message the user cannot dismiss, whose body depends on the
	 * step.
	 */
	@Override
	public void onEvent(GuidedFlowController i_flow,
			GuidedFlowStepController currentStep,
			UIEventCause i_cause) {

		HeaderArea hArea = getHeaderArea();

		hArea.dismissMessage(INFO_BAR_ID);

		InfoMessage infoMessage = new InfoMessage();
		infoMessage.identifier = INFO_BAR_ID;
		infoMessage.icon = "important";
		infoMessage.iconSize = RelativeIconSize.LARGE;
		infoMessage.isDismissableByUser = false;

		// The ADV step gets a plain translated hint; every other step gets a link to the privacy
		// policy.
		if(currentStep == m_signupADVController) {
			infoMessage.body = new StructuredText(I18N.translate("n4.ui.auth.signup.organization.progress.step.adv.info"));
		}
		else {
			StructuredText structuredText = new StructuredText("<a href=\"action://showPrivacyPolicy\">" +
				I18N.translate("n4.ui.auth.signup.organization.progress.info.privacy_policy") + "</a>");
	        structuredText.onAction = action -> {

	        	if ("showPrivacyPolicy".equals(action)) {
		            N4PrivacyPolicyViewController n4TermsAndConditionsViewController = new N4PrivacyPolicyViewController();

		            // The privacy policy opens as a context popup on the navigation's top layer.
		            getAction().getNavigation().presentAsContextPopup(n4TermsAndConditionsViewController,
		            		getAction().getNavigation().getTopLayer(),
		                    null, false);
	        	}
	            return null;
	        };
			infoMessage.body = structuredText;
		}

		hArea.showInfo(infoMessage);

	}

	/**
	 * Privacy policy view Controller
	 */
	public static final class N4PrivacyPolicyViewController extends ContentViewController {

		private static final long serialVersionUID = 8726903399133947376L;

		private StructuredText		m_licenseText;

		public N4PrivacyPolicyViewController()
		{
			setTitle(I18N.translate("n4.applications.businessAccount.controller.about.privacyPolicy"));
		}

	    @Override
	    public Promise<Void, ?> setup() {
			N4ReleaseNotesAndLicenseAgreementController.N4ReleaseOrLicenseFileData licenseFileData;

			licenseFileData = N4ReleaseNotesAndLicenseAgreementController.readPrivacyPolicy();

			// A missing policy file yields an empty text instead of a null binding.
			if (licenseFileData != null) {
				m_licenseText = new StructuredText(licenseFileData.licenseText);
			} else {
				m_licenseText = new StructuredText("");
			}

	        return Promise.when(null);
	    }

	    @Override
    	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tabInfo) {
			StructuredTextContent content = new StructuredTextContent();
			content.binding = Bindings.bindConstant(m_licenseText);
			return content;
		}

	}

}
