/*
 * Runs a guided flow that adds a customer card to a contact, either by issuing an internal card or
 * by linking an external card number. A selection step records the choice in m_selectedType,
 * getNextStep returns the matching second step, and a fresh final step runs the command batch in
 * its setup and shows the outcome. The steps share state through this controller's fields: the
 * code, phone and email are written when a step is suspended and read by later steps. The complete
 * handler receives the added card type and is cleared after the call, so it fires once per
 * registration.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeManualContent;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The flow controller for customer card creation
 */
public class N4CustomerCardAddFlowController extends GuidedFlowController {

    /**
     * Values stored in m_selectedType; the default 0 means no option is chosen yet, which
     * SelectionStep.nextEnabled treats as disabled.
     */
    private static final int ISSUE_CUSTOMERCARD = 1;
    private static final int LINK_CUSTOMERCARD  = 2;

    private static final long serialVersionUID = -2611525005794412113L;
    
    /**
     * Kept so the title can be restored on the first step, because getActionsForStep replaces it
     * with an option label on the second steps.
     */
    private String                    m_initialTitle;
    /**
     * Compared by identity in getNextStep and getActionsForStep, so it must be the one instance
     * created lazily in getFirstStep.
     */
    private GuidedFlowStepController  m_firstStep;
    /**
     * Holds either an IssueCustomerCardStep or a LinkCustomerCardStep; it is reused while the
     * choice stays the same and replaced when the user switches options.
     */
    private GuidedFlowStepController  m_secondStep;
    /**
     * A single actions object, built once and then changed in place for each step, so every field
     * changed for one step must be reset for the others.
     */
    private GuidedFlowNavigationActions m_actions;
    private int m_selectedType;
    /**
     * Limits which options the selection step offers: BOTH shows both options, INTERNAL only
     * issue, EXTERNAL only link.
     */
    private N4CustomerCardType m_createType;
    /**
     * Stays null until issueCustomerCard or linkCustomerCard succeeds; it is then INTERNAL or
     * EXTERNAL and is passed to the complete handler.
     */
    private N4CustomerCardType m_newAddedType;
    /**
     * Card number from scanning or manual entry; the final step sets it back to null when the
     * command fails.
     */
    private String    m_code;      
    /**
     * Filled by IssueCustomerCardStep.suspend from the selected contact options; either one stays
     * null when no option of that kind was selected.
     */
    private String    m_phone;
    private String    m_email;
    private Consumer<N4CustomerCardType> m_completeHandler;
    private IndividualContact m_customer;
    
    /**
     * Package-private; sets the starting title and hides the step indicator.
     */
    N4CustomerCardAddFlowController(IndividualContact customer,N4CustomerCardType createType) {      
        m_customer = customer;
        m_createType = createType;
       
        //init basic properties
        m_initialTitle = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.title");        
        this.title = m_initialTitle;        
        this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
    }

    /**
     * Register this before the flow ends; handleCompleteFlow and handleAbortFlow read it and then
     * clear it.
     */
    void setCompleteHandler(Consumer<N4CustomerCardType> completeHandler) {
        m_completeHandler = completeHandler;
    }

    @Override
    public GuidedFlowStepController getFirstStep() {
        // Created once, so the identity checks against m_firstStep keep working on later calls.
        if (m_firstStep == null) {
            m_firstStep = new SelectionStep();            
        }

        return m_firstStep;
    }

    @Override
    public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
       
        // Example: after the user picks link on the first step, m_selectedType is 2 and this
        // returns a LinkCustomerCardStep; from that step the flow moves to a new
        // FinalCustomerCardStep.
        if (currentStep == m_firstStep) {
            if (ISSUE_CUSTOMERCARD == m_selectedType) {
                // Going back and forward with the same choice keeps the existing issue step;
                // switching from link to issue builds a new one.
                if (!(m_secondStep instanceof IssueCustomerCardStep)) {
                    m_secondStep = new IssueCustomerCardStep();
                }
                return m_secondStep;
            }
            if (LINK_CUSTOMERCARD == m_selectedType) {
                if (!(m_secondStep instanceof LinkCustomerCardStep)) {
                    m_secondStep = new LinkCustomerCardStep();
                }
                return m_secondStep;
            }
        } else if (currentStep == m_secondStep) {
            // A new final step is built on each arrival, so an error message from an earlier
            // attempt does not carry over.
            return new FinalCustomerCardStep();
        }
        
        // Reached when no option is selected yet or the step is not recognised; the flow stays on
        // the first step.
        return m_firstStep;
    }

    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
        // create actions
        if (m_actions == null) {
            // Built once with Next as the primary action and Abort as the secondary action; the
            // code below adjusts them for the current step.
            m_actions = new GuidedFlowNavigationActions();

            GuidedFlowNavigationAction action = new GuidedFlowNavigationAction();
            action.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
            action.type = GuidedFlowNavigationActionType.NEXT_STEP;
            m_actions.primary = action;

            GuidedFlowNavigationAction action2 = new GuidedFlowNavigationAction();
            action2.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
            action2.type = GuidedFlowNavigationActionType.ABORT_FLOW;
            m_actions.secondary = action2;
        }

        //update labels for special steps
        if (currentStep instanceof IssueCustomerCardStep) {
            // The issue step confirms with a send label, and the flow title shows the chosen
            // option.
            m_actions.primary.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.SEND");
            this.setTitle(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.option.issue.label"));
        } else if (currentStep instanceof LinkCustomerCardStep) {
            m_actions.primary.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
            this.setTitle(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.option.link.label"));
        } else {
            m_actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
        }
        // Reset on each call because the final step switches the primary action to COMPLETE_FLOW
        // on the shared object.
        m_actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;

        //update navigation actions
        if (currentStep == m_firstStep) {
            // on the first step allow only abort 
            this.setTitle(m_initialTitle);
            // On the first step the title goes back to the initial one and the secondary action
            // aborts the flow.
            m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
            m_actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
        } else if (GuidedFlowNavigationActionType.PREVIOUS_STEP != m_actions.secondary.type) {
            // Any later step gets a Previous action, unless the secondary action is already set to
            // it.
            m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
            m_actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
        }

        // set final step conditions
        GuidedFlowStepHandler stepHandler = (GuidedFlowStepHandler)currentStep;
        // On the final step the primary action becomes Done. When the step reports no error, the
        // secondary action becomes a disabled Abort, so the user cannot go back. When it reports
        // an error, Done stays disabled and the secondary action stays Previous.
        if (stepHandler.isFinal()) {
            m_actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.done.label");
            m_actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
            if (stepHandler.nextEnabled()) {
                m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
                m_actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
                m_actions.secondary.isEnabled = false;
            }
        }

        //update enablement
        m_actions.primary.isEnabled = stepHandler.nextEnabled();

        return m_actions;
    }

    @Override
    public Promise<Void, ?> setup() {
        // The flow itself needs no preparation, so this resolves at once.
        return Promise.when(null);
    }

    /**
     * Picks one of three command paths on asyncUI: without a customer role, it adds the role and
     * issues the card in one batch; with an external card number, it records that number as
     * external and then issues; otherwise it only issues. The card type is set to INTERNAL only in
     * the success continuation.
     */
    private Promise<?, ?> issueCustomerCard() {
        return asyncUI
            .execute(() -> {
                // check if customer has role
                if (m_customer.getCustomerRole() == null) {
                    // if not add role and set it to issued customer
                    CommandBatch batch = new CommandBatch(m_customer);
                    // The role is added with all-null arguments and runs in the same batch as the
                    // issue command.
                    batch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
                    batch.addCommand(m_customer.getIssueCustomerCardCommand(m_email, m_phone));

                    return CommandExecutor.executeCommand(batch);
                } else if (N4CustomerCardType.isCardNumberExternalNumber(m_customer)) {
                    // if the card number is external, set it as external number before issuing
                    CommandBatch batch = new CommandBatch(m_customer);
                    // The current card number from the role is passed to the external-number
                    // command before the issue command in the same batch.
                    batch.addCommand(m_customer.getSetExternalCustomerCardNumberCommand(m_customer.getCustomerRole().getCardNumber()));
                    batch.addCommand(m_customer.getIssueCustomerCardCommand(m_email, m_phone));

                    return CommandExecutor.executeCommand(batch);
                }
                //if we have issued customer card just issue it
                return CommandExecutor.executeCommand(m_customer.getIssueCustomerCardCommand(m_email, m_phone));
            }, null)
            .then(t -> {
                // Marks the issue as successful so the complete or abort handler can report an
                // internal card.
                m_newAddedType = N4CustomerCardType.INTERNAL;
                return t;
            }, Promise.emptyFailureHandler());
    }
    
    /**
     * Links the code in m_code as an external card number. There are four cases: add a role and
     * set the number; do nothing if the role already has that number; remove an issued card and
     * then set the number; or only set the number.
     */
    private Promise<?, ?> linkCustomerCard() {
        return asyncUI
            .execute(() -> {
                // check if customer has role
                Promise toExecute = null;
                if (m_customer.getCustomerRole() == null) {
                    // if not add role and set the external customer card
                    CommandBatch batch = new CommandBatch(m_customer);
                    // Without a role, the role is created in the same batch before the external
                    // number is set.
                    batch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
                    batch.addCommand(m_customer.getSetExternalCustomerCardNumberCommand(m_code));

                    toExecute = CommandExecutor.executeCommand(batch);                    
                } else {
                    // The number is already on the role, so no command runs and the promise
                    // resolves with null; the success path still marks the card as EXTERNAL.
                    if (m_code!=null && m_code.equals(m_customer.getCustomerRole().getCardNumber())) {
                        toExecute = Promise.when(null);
                    } else if (N4CustomerCardType.isCardNumberExternalNumber(m_customer)) {
                        //if the card number is external, remove the issued card first
                        CommandBatch batch = new CommandBatch(m_customer);
                        // The issued card is removed before the new external number is set, in the
                        // same batch.
                        batch.addCommand(m_customer.getRemoveIssuedCustomerCardCommand());
                        batch.addCommand(m_customer.getSetExternalCustomerCardNumberCommand(m_code));

                        toExecute = CommandExecutor.executeCommand(batch);
                    } else {
                        // otherwise just set the external customer card number
                        toExecute = CommandExecutor.executeCommand(m_customer.getSetExternalCustomerCardNumberCommand(m_code));
                    }
                }
                // A duplicate-number failure is turned into a successful result carrying a
                // translated message string, which the final step shows as an error. Every other
                // CommandError stays a failure.
                return toExecute
                   .then(Promise.emptySuccessHandler(), (Promise.FailureHandler<CommandError>) e -> {                   
                    // Only the first constraint failure is checked, and an empty list skips the
                    // mapping. For example, an error whose first identifier is
                    // CUSTOMER_CARDID_IN_USE with m_code "42" becomes the in-use message with id
                    // 42.
                    if (e.getConstraintFailures().size() > 0 && CUSTOMER_CARDID_IN_USE.equals(e.getConstraintFailures().get(0).getErrorIdentifier())) {
                        return Promise.when(I18N.translateWithParams("n4.applications.enforePOS.customer.selection.customerProfile.linkCustomerCard.error.inUse", I18N.asParameterMap("id", m_code)));                    
                    }
                    return e;
                });
            }, null)
            .then(t -> {
                // Runs on every success except the mapped duplicate-number message, including when
                // the number was already set and no command ran.
                if (!(t instanceof String)) {
                    m_newAddedType = N4CustomerCardType.EXTERNAL;
                }
                return t;
            }, Promise.emptyFailureHandler());
    }

    /**
     * Error identifier compared against the first constraint failure in linkCustomerCard to detect
     * a card number already used by another contact.
     */
    private static final String CUSTOMER_CARDID_IN_USE = "n4.metacompany.contacts.ContactBase.setCustomerCardNumber.Error.DuplicateCustomerCardNumber";

    /**
     * Notifies the complete handler with the type of the added customer card.
     */
    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
       
        // Sends the added type, which may still be null, and clears the handler before the
        // superclass completes the flow.
        if (m_completeHandler != null) {           
            m_completeHandler.accept(m_newAddedType);      
            m_completeHandler = null;
        }
        return super.handleCompleteFlow();
    }
    
    @Override
    public Promise<Boolean, ?> handleAbortFlow() {
        // On abort the handler is called only if a card command has already succeeded; otherwise
        // the caller gets no callback.
        if (m_completeHandler != null && m_newAddedType!=null) {           
            m_completeHandler.accept(m_newAddedType);
            m_completeHandler = null;
        }
        return super.handleAbortFlow();
    }

    /**
     * First step: builds a single-choice list of the allowed options and moves on as soon as the
     * user picks one.
     */
    private static class SelectionStep extends GuidedFlowStepController implements GuidedFlowStepHandler, SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> {
        
        private static final long serialVersionUID = -4986570120949295114L;

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities) {
            
            // Steps reach the shared state through the controller that owns them, which is always
            // this class for these nested steps.
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            
            List<OptionWithDescriptionContextAndImageTemplateValue> options = new ArrayList<>(2);
            OptionWithDescriptionContextAndImageTemplateValue issueCustomerCardOption = null;
            OptionWithDescriptionContextAndImageTemplateValue linkCustomerCardOption = null;
        
            // offer only the options allowed by the create type
            if ((N4CustomerCardType.BOTH==flowController.m_createType) || 
                (N4CustomerCardType.INTERNAL==flowController.m_createType)) {
                
                // Issue option, offered for the create types BOTH and INTERNAL.
                issueCustomerCardOption = new OptionWithDescriptionContextAndImageTemplateValue();
                issueCustomerCardOption.setTitle(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.option.issue.label"));
                issueCustomerCardOption.setDescription(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.option.issue.description"));
                issueCustomerCardOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Customer/IssueCustomerCard.png");            
                options.add(issueCustomerCardOption);
                
            }
            
            if ((N4CustomerCardType.BOTH==flowController.m_createType) || 
                (N4CustomerCardType.EXTERNAL==flowController.m_createType)) {
                
                // Link option, offered for the create types BOTH and EXTERNAL.
                linkCustomerCardOption = new OptionWithDescriptionContextAndImageTemplateValue();
                linkCustomerCardOption.setTitle(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.option.link.label"));
                linkCustomerCardOption.setDescription(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.addCustomerCard.option.link.description"));
                linkCustomerCardOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Customer/LinkCustomerCard.png");            
                options.add(linkCustomerCardOption);
            
            }
       
            // Single selection in list form, with this step as the delegate that turns an option
            // into its value.
            final SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> typeSelection = new SectionSingleSelection<>();

            // display mode
            SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
            typeSelection.displayMode = displayMode;
            // add all options
            typeSelection.options = options;
            // add delegate
            typeSelection.delegate = this;
            // add handler if selection is changed
            final OptionWithDescriptionContextAndImageTemplateValue issueFinal = issueCustomerCardOption;
            // Captured for the lambdas; a variable is null when its option is not offered, so it
            // never matches a selected option.
            final OptionWithDescriptionContextAndImageTemplateValue linkFinal = linkCustomerCardOption;
            // Only user interaction counts, so a change made by code does not advance the flow.
            // The choice is stored and nextStep is called at once, with no separate Next press.
            typeSelection.onSelectionChanged.add((SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> sectionSelection,
                                                OptionWithDescriptionContextAndImageTemplateValue option,
                                                UIEventCause cause) -> {
                if (UIEventCause.USER_INTERACTION == cause) {
                    // Compared by identity against the option objects built in this call of
                    // getContent.
                    if (issueFinal == option) {
                        //to go to next step we will invoke next
                        flowController.m_selectedType = ISSUE_CUSTOMERCARD;
                        flowController.nextStep();
                    } else if (linkFinal == option) {
                        //to go to next step we will invoke next
                        flowController.m_selectedType = LINK_CUSTOMERCARD;
                        flowController.nextStep();
                    }
                }
            });

            // also we want to react to confirm selection
            typeSelection.onSelectionConfirmed.add((SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> sectionSelection,                                                   
                                                   OptionWithDescriptionContextAndImageTemplateValue option) -> {
                //to go to next step we will invoke next
                flowController.nextStep();
            });

            
            // The selection is wrapped in a section and then in detail content.
            final SelectionSection selectionSection = new SelectionSection(Collections.singleton(typeSelection));
            return new DetailContent(Collections.singleton(selectionSection));
            
        }

        @Override
        public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection, OptionWithDescriptionContextAndImageTemplateValue option) {
            // The option itself is the value, so the promise resolves with it unchanged.
            return Promise.when(option);
        }

        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }

        @Override
        public boolean nextEnabled() {
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            // Next stays disabled until an option sets m_selectedType to 1 or 2.
            return flowController.m_selectedType!=0;            
        }

        @Override
        public boolean isFinal() {
            return false;
        }

    }

    /**
     * Lets the user choose the contact phone numbers and email addresses to use when issuing the
     * card; the choices are saved when the step is left.
     */
    private static class IssueCustomerCardStep extends GuidedFlowStepController implements GuidedFlowStepHandler {

        private static final long serialVersionUID = 8808579508796536754L;

        /**
         * Created in setup; getContent returns null before setup has run.
         */
        private N4IssueContentSection m_content;
        /**
         * Updated by the content callback each time the selection changes.
         */
        private boolean               m_nextEnabled;

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities) {
            return m_content;
        }

        @Override
        public Promise<Void, ?> setup() {

            final N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            // The callback receives the current selection: Next is enabled when at least one
            // option is selected, and invalidateActions makes the flow query getActionsForStep
            // again.
            m_content = new N4IssueContentSection(flowController.m_customer, I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.section.title"), (options) -> {
                m_nextEnabled = options.iterator().hasNext();
                flowController.invalidateActions();
            });

            return Promise.when(null);
        }

        

        @Override
        public Promise<Void, ?> suspend() {
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            //save selection
            flowController.m_phone = null;
            // Both values are cleared first, so a contact deselected since an earlier visit is not
            // kept.
            flowController.m_email = null;
            // If several phones or emails are selected, the last one of each kind in iteration
            // order wins.
            m_content.getSelectedOptions().forEach(o -> {
                if (o instanceof Phone) {
                    flowController.m_phone = ((Phone)o).getPhoneNumber();
                } else if (o instanceof Email) {
                    flowController.m_email = ((Email)o).getAddress();
                }
            });
          
            return Promise.when(null);
        }

        @Override
        public boolean nextEnabled() {
            return m_nextEnabled;
        }

        @Override
        public boolean isFinal() {
            return false;
        }

    }

    /**
     * Takes a customer card number by camera scan or manual entry and listens to the barcode
     * result to refresh the navigation actions.
     */
    private static class LinkCustomerCardStep extends GuidedFlowStepController implements GuidedFlowStepHandler,
                                                                                         ChangeListener {

        private static final long serialVersionUID = 825615157436278400L;

        /**
         * Created in setup and used by every later lifecycle call of this step.
         */
        private N4BarcodeManualContent    m_content;       

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities) {
            return m_content;
        }

        @Override
        public Promise<Void, ?> setup() {
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            // A completed scan or entry is handed to the UI thread, stored in m_code, and advances
            // the flow at once.
            m_content = new N4BarcodeManualContent(N4BarcodeMode.CUSTOMER_CARD,
                                                   true,
                                                   "n4.applications.enforePOS.barcode.scanning.editor.section.description",
                                                   null,
                                                   (N4BarcodeResult result) -> N4UISyncWithUIThread.syncWithUIThread(this, () -> {
                                                       flowController.m_code = result.getCode();
                                                       flowController.nextStep();
                                                   }));
            // Property changes on the result reach onChanged, which refreshes enablement; dispose
            // removes this listener.
            m_content.getResult().addChangeListener(this);            
            if (N4BarcodeAction.useCameraScan()) {
                // If the camera can be used, a delayed scan starts each time the content is shown.
                onShowContent.<GuidedFlowStepController> add((controller, content) -> m_content.startAutoDelayedCameraScan());
            }
            return m_content.setupContent(getAction(), this);
        }

        @Override
        public Promise<Void, ?> dispose() {
            // Releases the content and removes the listener added in setup.
            m_content.disposeContent(getAction(), this);
            m_content.getResult().removeChangeListener(this);         
            return Promise.when(null);
        }

        @Override
        public Promise<Void, ?> resume() {
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            if (flowController.m_code != null) {
                try {
                    // Restores the saved code when returning to this step. It is parsed as a long,
                    // so "00123" shows as 123, and a value like "12A" or one beyond the long range
                    // clears the field.
                    m_content.getResult().setCodeNumber(new BigDecimal(Long.parseLong(flowController.m_code)));
                } catch (NumberFormatException e) {
                    // A code that cannot be parsed clears the shown number instead of failing
                    // resume.
                    m_content.getResult().setCodeNumber(null);
                }
            } else {
                m_content.getResult().setCodeNumber(null);
            }
            return m_content.resumeContent(getAction(), this);
        }

        @Override
        public Promise<Void, ?> suspend() {
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            //save data
            flowController.m_code = m_content.getResult().getCode();
            m_content.suspendContent(getAction(), this);         
            return Promise.when(null);
        }

        @Override
        public void onChanged(Event e) {
            if (e instanceof PropertyChangeEvent) {
                // Change events can arrive off the UI thread, so the refresh of actions is moved
                // to it.
                N4UISyncWithUIThread.syncWithUIThread(this, () -> getGuidedFlowController().invalidateActions());
            }

        }

        @Override
        public boolean nextEnabled() {          
            // Next needs a non-empty code in the barcode result.
            return !StringHelper.isEmpty(m_content.getResult().getCode());
        }

        @Override
        public boolean isFinal() {
            return false;
        }

    }

    /**
     * Runs the chosen command when set up and shows either a success message or the error.
     */
    private static class FinalCustomerCardStep extends GuidedFlowStepController implements GuidedFlowStepHandler {

        private static final long serialVersionUID = -5290890986773835641L;
        /**
         * Stays null on success; otherwise holds the message shown as the image caption.
         */
        private String m_error;
        
        @Override
        public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities) {
           
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            // if there is error we will display details in the image
            HeroImage heroImage = new HeroImage();
            // An error shows the problem image with the message; success shows a message that
            // depends on the chosen option.
            if (m_error!=null) {
                heroImage.imageIdentifier = "res://cliparts/n4ui/Problem.png";
                heroImage.caption = m_error;
            } else {
                heroImage.imageIdentifier = "res://cliparts/n4ui/AllGood.png";
                if (ISSUE_CUSTOMERCARD == flowController.m_selectedType) {                    
                    // The issue message is built from the email and phone saved by the issue step.
                    heroImage.caption = N4IssueContentSection.generateAlertMessage(flowController.m_email, flowController.m_phone);                   
                } else {
                    heroImage.caption = I18N.translateWithParams("n4.applications.enforePOS.customer.selection.customerProfile.linkCustomerCard.success.message", I18N.asParameterMap("id", flowController.m_code));                   
                }
            }

          
            final PageContent result = new PageContent(Collections.singleton(heroImage));
            result.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

            return result;
        }

        @Override
        public Promise<Void, ?> setup() { 
            N4CustomerCardAddFlowController flowController = (N4CustomerCardAddFlowController)getGuidedFlowController();
            //depending on selected type invoke action  
            if (ISSUE_CUSTOMERCARD == flowController.m_selectedType) {
             
                // Any issue failure is turned into a generic problem message and a cleared code,
                // and it resolves with null so setup itself still succeeds.
                return flowController.issueCustomerCard()
                        .then(Promise.emptyVoidSuccessHandler(), e -> {
                            m_error = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.problem.message");
                            flowController.m_code = null;
                            return Promise.when(null);
                        });
            }
            // For link, a String success value is the mapped in-use message from linkCustomerCard
            // and is shown as the error.
            return flowController.linkCustomerCard()
            .then(e -> {
                if (e instanceof String) {
                    m_error=(String)e;
                    flowController.m_code = null;
                }
                return null;
            }, e -> {
                // Any other link failure shows a generic problem message, clears the code and
                // still lets setup resolve.
                m_error = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.linkCustomerCard.problem.message");
                flowController.m_code = null;
                return Promise.when(null);
            });
        }

        @Override
        public boolean nextEnabled() {          
            // Next is enabled only when no error is set; on this final step that decides whether
            // Done can be pressed.
            return m_error==null;
        }

        @Override
        public boolean isFinal() {
            // Marks this as the last step, so getActionsForStep turns the primary action into
            // Done.
            return true;
        }

    }

    
}
