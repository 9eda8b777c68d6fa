/*
 * Runs the gastro coach onboarding as a guided flow over an ordered list of step controllers that
 * share one CDO. The list depends on the initial flag and the cached organization file's edition.
 * An initial pick-up-and-delivery edition gets the single step 20; otherwise the list holds steps
 * 2 to 13. The contact step (ID 1) goes to the front either in the constructor, when initial, or
 * in setup, when no matching contact exists. getActionsForStep sets up the buttons by step ID.
 * Completing or aborting records m_success, which dispose hands to the completion handler.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.organizationfiles.EditionType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

class N4GastroCoachOnboardingGuidedFlowController extends GuidedFlowController {

    private static final long serialVersionUID = 1957149829861104725L;

    /**
     * Receives m_success in dispose. It is null until setCompletionHandler is called.
     */
    private Consumer<Boolean> m_completionHandler;

    /**
     * A single instance, created on first use and overwritten for every step, not rebuilt per
     * step.
     */
    private GuidedFlowNavigationActions m_navigationAcions;

    private boolean m_skipImport;

    /**
     * Stays null unless handleCompleteFlow or handleAbortFlow ran, so a flow disposed without
     * either passes null to the handler.
     */
    private Boolean m_success;

    private N4GastroCoachOnboardingCDO m_cdo;
    private List<N4GastroCoachOnboardingStep> m_steps;

    N4GastroCoachOnboardingGuidedFlowController(boolean initial) {
        super();

        // The initial flag lives in the CDO, and setup reads it back through getIsInitial.
        this.m_cdo = new N4GastroCoachOnboardingCDO(initial);
        this.m_cdo.observe(true);

        this.title = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.title"); //$NON-NLS-1$
        this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;

        final OrganizationFile currentCachedOrganizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();

        // A null cached organization file, or a non-initial flow, falls through to the full step
        // list.
        if (initial && (currentCachedOrganizationFile != null) && (EditionType.GASTRO_EDITION_PICKUP_AND_DELIVERY == currentCachedOrganizationFile.getEdition())) {
            // Only a single step if the edition is pick-up and delivery.
            this.m_steps = Collections.singletonList(new N4GastroCoachOnboardingStep(20, this.m_cdo));
        }
        else {
            // Wrapped in an ArrayList because index 0 may get an insert here or in setup. The
            // singleton list in the other branch cannot be changed, but setup never inserts into
            // it because it requires more than one step.
            this.m_steps = new ArrayList<N4GastroCoachOnboardingStep>(Arrays.<N4GastroCoachOnboardingStep>asList(
                    new N4GastroCoachOnboardingStep(2, this.m_cdo),
                    new N4GastroCoachOnboardingStep(3, this.m_cdo),
                    new N4GastroCoachOnboardingStep(4, this.m_cdo),
                    new N4GastroCoachOnboardingStep(5, this.m_cdo),
                    new N4GastroCoachOnboardingStep(6, this.m_cdo),
                    new N4GastroCoachOnboardingStep(7, this.m_cdo),
                    new N4GastroCoachOnboardingStep(8, this.m_cdo),
                    new N4GastroCoachOnboardingStep(9, this.m_cdo),
                    new N4GastroCoachOnboardingStep(10, this.m_cdo),
                    new N4GastroCoachOnboardingStep(11, this.m_cdo),
                    new N4GastroCoachOnboardingStep(12, this.m_cdo),
                    new N4GastroCoachOnboardingStep(13, this.m_cdo)
            ));

            if (initial) {
                this.m_steps.add(0, new N4GastroCoachOnboardingContactStep(this.m_cdo));
            }
        }
    }

    public void setCompletionHandler(Consumer<Boolean> completionHandler) {
        this.m_completionHandler = completionHandler;
    }

    @Override
    public GuidedFlowStepController getFirstStep() {
        return this.m_steps.get(0);
    }

    @Override
    public GuidedFlowStepController getNextStep(GuidedFlowStepController controller) {
        // An unknown controller gives indexOf -1 and so returns the first step. Steps 13 and 20,
        // the last in their lists, use COMPLETE_FLOW and do not rely on a following entry.
        int indexOf = this.m_steps.indexOf(controller);
        return this.m_steps.get(indexOf + 1);
    }

    @Override
    public Promise<Void, ?> setup() {

        // Runs only for non-initial flows with the full list; an initial flow already has the
        // contact step from the constructor.
        if (!this.m_cdo.getIsInitial() && (1 < this.m_steps.size())) {

            // Verify if POS location contact exists already.
            AllContacts contacts = new AllContacts();
            contacts.conditionsName = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.posLocation.contactName"); //$NON-NLS-1$
            contacts.type = Collections.singletonList(ContactType2.INDIVIDUAL);

            // Fetches the first individual contact whose name matches the translated POS location
            // name. If one is found, its reference is stored and the contact step is skipped. If
            // none is found, the contact step becomes the first step. Failures go to the empty
            // failure handler.
            return DataSourceHelper.fetchFirst(contacts).then(base -> {

                if (null != base) {
                    // Already done, update cdo.
                    this.m_cdo.setImportContactRef(ContactsHelper.getContactRef((IndividualContact) base, null));
                }
                else {
                    // Start with contact step.
                    this.m_steps.add(0, new N4GastroCoachOnboardingContactStep(this.m_cdo));
                }

                return null;

            }, Promise.emptyFailureHandler());
        }

        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> dispose() {

        // Clearing the handler after calling it means a second dispose does not report again.
        if (null != this.m_completionHandler) {
            this.m_completionHandler.accept(this.m_success);

            this.m_completionHandler = null;
        }

        return super.dispose();
    }

    @Override
    public void handleCustomAction(GuidedFlowNavigationAction action) {

        // Reached through the CUSTOM primary action of steps 2 to 12. Only the "confirm" answer
        // advances; cancelling leaves the user on the current step.
        PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.emailReceived.message"), //$NON-NLS-1$
                PopupAlertActions.getActionsConfirmCancel())
                .present(this.getAction())
                .then(s -> {

                    if ("confirm".equals(s)) { //$NON-NLS-1$
                        this.nextStep();
                    }

                    return null;

                }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {

        // A flow whose only step is 20, the initial pick-up-and-delivery case, reports false even
        // when finished with Done. Any other completed flow reports true.
        if ((1 == this.m_steps.size()) && (20 == this.m_steps.get(0).getStepID())) {
            this.m_success = Boolean.FALSE;
        }
        else {
            this.m_success = Boolean.TRUE;
        }

        // Resolving true lets the flow finish in both cases; the outcome travels only through
        // m_success.
        return Promise.success(Boolean.TRUE);
    }

    @Override
    public Promise<Boolean, ?> handleAbortFlow() {

        this.m_success = Boolean.FALSE;

        return Promise.success(Boolean.TRUE);
    }

    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController stepController) {
        // Reset on every call, before the actions are built for the given step.
        this.m_skipImport = false;

        if (null == this.m_navigationAcions) {
            this.m_navigationAcions = new GuidedFlowNavigationActions();
            this.m_navigationAcions.primary = new GuidedFlowNavigationAction();
            this.m_navigationAcions.secondary = new GuidedFlowNavigationAction();
        }

        N4GastroCoachOnboardingStep step = (N4GastroCoachOnboardingStep) stepController;
        int stepID = step.getStepID();

        // Steps 13 and 20 end the flow, so their primary button becomes Done with COMPLETE_FLOW.
        if ((13 == stepID) || (20 == stepID)) {
            this.m_navigationAcions.primary.label = I18N.translate("n4.ui.generic.guidedflow.done.label"); //$NON-NLS-1$
            this.m_navigationAcions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
        }
        else {
            this.m_navigationAcions.primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label"); //$NON-NLS-1$
            // The step ID as text identifies the action for the custom-action path.
            this.m_navigationAcions.primary.identifier = Integer.toString(stepID);

            switch (stepID) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    // These steps ask for confirmation in a popup before moving on.
                    this.m_navigationAcions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
                    break;
                default:
                    // Covers the contact step, ID 1, which advances directly without a popup.
                    this.m_navigationAcions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
                    break;
            }
        }

        // Steps 2, 1 and 20 are each the first in some list, so they offer Abort instead of
        // Previous.
        if ((2 == stepID) ||
            (1 == stepID) ||
            (20 == stepID)) {
            this.m_navigationAcions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label"); //$NON-NLS-1$
            this.m_navigationAcions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
        }
        else {
            this.m_navigationAcions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label"); //$NON-NLS-1$
            this.m_navigationAcions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
        }

        // Each step's own rule sets whether the primary button is enabled, for example a valid
        // email on the contact step.
        this.m_navigationAcions.primary.isEnabled = step.nextEnabled();

        return this.m_navigationAcions;
    }

}
