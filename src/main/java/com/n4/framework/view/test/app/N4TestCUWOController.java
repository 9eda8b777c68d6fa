/*
 * Provides a test screen that launches a CUWOContainer popup for a chosen workflow injection point
 * and acts as that container's mock API. getContent builds the page in a fixed order: an input
 * section for the start URL and the failing ids, a single selection of injection type, the
 * buttons, and a result section. Execute builds a container for the selected type and registers
 * this controller through setTestMockAPI. The mock API callbacks then read the editable fields:
 * which message or operation ids should fail, and what organization, sales channel and register
 * info to report. Buttons are collected through the shared fields m_buttons, m_actionSection and
 * m_sections, which getSections drains on each build.
 */
package com.n4.framework.view.test.app;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.cuwo.CUWOContainerTestMockAPI;
import com.n4.framework.cuwo.OrganizationInfo;
import com.n4.framework.cuwo.RegisterInfo;
import com.n4.framework.cuwo.SalesChannelInfo;
import com.n4.framework.cuwo.messages.AbstractMessage;
import com.n4.framework.cuwo.messages.BarcodeScanned;
import com.n4.framework.cuwo.messages.KillNotification;
import com.n4.framework.cuwo.messages.OperationAcknowledged;
import com.n4.framework.cuwo.messages.OperationFinished;
import com.n4.framework.cuwo.messages.PrintDocumentOperation;
import com.n4.framework.cuwo.messages.TerminationNotification;
import com.n4.framework.cuwo.messages.TerminationRequested;
import com.n4.framework.cuwo.messages.UpdateLineItemStatus;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowInfo;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.selections.section.SelectionCollapsionMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4TestCUWOController extends ContentViewController implements CUWOContainerTestMockAPI {
    private static final long serialVersionUID = 1725357105955534689L;

    /**
     * Comma-separated ids read by messageShouldFail; edited through the "failingMessages" binding.
     */
    private String m_failingMessages;
    /**
     * Comma-separated ids read by operationShouldFail; edited through the "failingOperations"
     * binding.
     */
    private String m_failingOperations;

    private String m_result;
    /**
     * Rebuilt by every getContent call; Execute reads its selected value to choose the container
     * type.
     */
    private SectionSingleSelection<InjectionTypes, InjectionTypes> m_selection;

    private String m_organizationInfoEnforeID;
    private String m_organizationInfoExternalID;
    private String m_organizationInfoName;

    private String m_salesChannelInfoEnforeID;
    private String m_salesChannelInfoExternalID;
    private String m_salesChannelInfoName;

    private String m_registerInfoEnforeID;
    private String m_registerInfoExternalID;
    private String m_registerInfoName;
    private String m_startURL;
    private String m_parseMessage;

    /**
     * Holds every InjectionTypes value in declaration order, so index 0 is CONFIGURE.
     */
    private ArrayList<InjectionTypes> m_optionList;

    /**
     * Finished action sections waiting to be placed on the page; null until endSection flushes
     * buttons into a section, and reset to null by getSections.
     */
    private List<Object> m_sections;

    private InputSection m_urlSection;
    private OutputSection m_resultSection;
    private SelectionSection m_selectionSection;
    /**
     * Buttons added since the current action section started; they are copied into it only when
     * endSection runs.
     */
    private List<TextButtonAction> m_buttons = new ArrayList<>();
    /**
     * The action section that receives m_buttons; null right after endSection has flushed it.
     */
    private ActionSection m_actionSection = new ActionSection();

    /**
     * Shared with every container built by Execute and with the inspector screen, so edits made
     * there carry into the next run.
     */
    private QuantityBasedResource m_quantityBasedResource = new QuantityBasedResource();
    private LineItem m_lineItem = new LineItem();

    public N4TestCUWOController() {
        super();

        // Links the line item to the resource before any workflow runs, so line-item containers
        // see the same product.
        m_lineItem.setResource(m_quantityBasedResource.getDOReference(true));
        this.title = "N4-CUWO-App";

        m_optionList = new ArrayList<InjectionTypes>();
        // Copies the enum values in declaration order; createSectionSelection picks its initial
        // option by index into this list.
        for (InjectionTypes type : InjectionTypes.values()) {
            m_optionList.add(type);
        }
    }

    @Override
    public Promise<Void, ?> setup() {
        // Resolves immediately because the screen needs nothing loaded before it is shown.
        return Promise.when(null);
    }

    /**
     * Assembles the page as the URL section, the selection section, the collected action sections
     * and then the result section. Returns null when no action section ever received buttons.
     */
    private Iterable<Object> getSections() {
        // Flushes buttons still pending in the current action section into m_sections before that
        // list is read.
        endSection();

        if (m_sections == null) {
            return null;
        }

        List<Object> ret = new ArrayList<>();
        ret.add(m_urlSection);
        ret.add(m_selectionSection);
        ret.addAll(m_sections);
        ret.add(m_resultSection);

        // Clears the list so the next getContent call does not add the same action sections again.
        m_sections = null;

        return ret;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities context, ContentSwitcherTab tab) {
        // The three fixed sections are recreated on each call. getSections later places them
        // around the action sections.
        addStartURLSection();
        addWorkFlowSelectionSection();
        addResultSection();

        // m_actionSection is null after the previous build, so endSection returns true here and a
        // fresh section is created.
        startNewActionSection();

        // The strings passed here are property names of this controller. StringEditorController
        // uses them both as field labels and as binding targets, so each must match one of the
        // setter and getter pairs below.
        addTextButtonController("Set OrganizationInfo", () ->
                new StringEditorController(this, "organizationInfoEnforeID", "organizationInfoName", "organizationInfoExternalID")
        );
        addTextButtonController("Set SalesChannelInfo", () ->
                new StringEditorController(this, "salesChannelInfoEnforeID", "salesChannelInfoName", "salesChannelInfoExternalID")
        );
        addTextButtonController("Set RegisterInfo", () ->
                new StringEditorController(this, "registerInfoEnforeID", "registerInfoName", "registerInfoExternalID")
        );
        addTextButtonController("Product & Lineitem", () -> new N4TestCUWOInspectorController(m_quantityBasedResource, m_lineItem));

        // Builds a container from the current screen state and reports its outcome in the Result
        // field.
        addTextButtonAction("Execute", (action)-> {
            String url = m_startURL;
            if (StringHelper.isEmpty(url)) {
                // Falls back to a placeholder so the container always gets a non-empty URL; for
                // example, an empty field yields "anyURI".
                url = "anyURI";
            }

            CUWOContainer container;

            // CONFIGURE works on the product alone. Every other type runs a line-item workflow
            // whose start URL is stored on the line item.
            if (m_selection.getSelectedValue() == InjectionTypes.CONFIGURE) {
                container = new CUWOContainer(url, m_quantityBasedResource);
            } else {
                CustomWorkflowStatusForLineItem workflowStatus = m_lineItem.getCustomWorkflowStatus();
                // Creates the status object lazily so the workflow lookups below have something to
                // read and write.
                if (workflowStatus == null) {
                    workflowStatus = new CustomWorkflowStatusForLineItem();
                    m_lineItem.setCustomWorkflowStatus(workflowStatus);
                }

                CustomWorkflowTypeForLineItem workflowType = null;
                CustomWorkflowInfo workflowInfo = null;

                // Only ASSEMBLE, CANCEL and REFUND can reach this point, and each case creates its
                // workflow info if it is missing. As a result, workflowInfo is non-null at
                // setStartURL.
                switch (m_selection.getSelectedValue()) {
                    case ASSEMBLE: {
                        workflowType = CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT;
                        workflowInfo = workflowStatus.getAssembleProductWorkflow();
                        if (workflowInfo == null) {
                            workflowInfo = new CustomWorkflowInfo();
                            workflowStatus.setAssembleProductWorkflow(workflowInfo);
                        }
                        break;
                    }

                    case CANCEL: {
                        workflowType = CustomWorkflowTypeForLineItem.CANCEL_LINEITEM;
                        workflowInfo = workflowStatus.getCancelLineItemWorkflow();
                        if (workflowInfo == null) {
                            workflowInfo = new CustomWorkflowInfo();
                            workflowStatus.setCancelLineItemWorkflow(workflowInfo);
                        }
                        break;
                    }

                    case REFUND: {
                        workflowType = CustomWorkflowTypeForLineItem.REFUND_LINEITEM;
                        workflowInfo = workflowStatus.getRefundLineItemWorkflow();
                        if (workflowInfo == null) {
                            workflowInfo = new CustomWorkflowInfo();
                            workflowStatus.setRefundLineItemWorkflow(workflowInfo);
                        }
                        break;
                    }
                }

                // Writes the URL into the line item's workflow info instead of passing it to the
                // constructor; that is where the line-item container is given it.
                workflowInfo.setStartURL(url);
                container = new CUWOContainer(workflowType, m_lineItem);
                // Gives the line-item container the same resource that the CONFIGURE branch passes
                // to its constructor.
                container.setValue(m_quantityBasedResource);
            }

            // Makes the container consult this controller for failure decisions, context info and
            // web messages.
            container.setTestMockAPI(this);
            container.invokeAsPopup(LayerSize.L, false).then(val -> {
                // On success the resolved value is shown as JSON.
                setResult("CUWOContainer - Success: " + NFON.serializeToJSONString(val));
                return val;
            }, val -> {
                // A NoDisplayAsyncFailureInfo is reported as a cancel. Any other failure shows its
                // toString, or "NULL" when the value is null.
                if (val instanceof NoDisplayAsyncFailureInfo) {
                    setResult("CUWOContainer - CANCELED");
                } else {
                    setResult("CUWOContainer - Failure: " + ((val != null) ? val.toString() : "NULL"));
                }
                return val;
            });
        });

        // getSections cannot return null here because the buttons above always fill an action
        // section.
        return new DetailContent(getSections());
    }

    public void setParseMessage(String message) {
        // "parseMessage" is the property name bound by the Parser output field in
        // addResultSection.
        checkAndSetChangedValue("parseMessage", m_parseMessage, message, (value) -> {
            m_parseMessage = value;
        });
    }

    public String getParseMessage() {
        return m_parseMessage;
    }

    public void setStartURL(String value) {
        // "startURL" is the property name that the start URL input field binds to.
        checkAndSetChangedValue("startURL", m_startURL, value, (update) ->
                m_startURL = update);
    }

    public String getStartURL() {
        return m_startURL;
    }

    public void setFailingMessages(String value) {
        checkAndSetChangedValue("failingMessages", m_failingMessages, value, (update) ->
                m_failingMessages = update);
    }

    public String getFailingMessages() {
        return m_failingMessages;
    }

    public void setFailingOperations(String value) {
        checkAndSetChangedValue("failingOperations", m_failingOperations, value, (update) ->
                m_failingOperations = update);
    }

    public String getFailingOperations() {
        return m_failingOperations;
    }

    public void setResult(String value) {
        // Also called from the Execute promise callbacks to show the container outcome.
        checkAndSetChangedValue("result", m_result, value, (update) ->
                m_result = update);
    }

    public String getResult() {
        return m_result;
    }

    public void setOrganizationInfoEnforeID(String value) {
        // Bound by name from the StringEditorController opened with "Set OrganizationInfo";
        // getOrganizationInfo reads the stored value.
        checkAndSetChangedValue("organizationInfoEnforeID", m_organizationInfoEnforeID, value, (update) ->
                m_organizationInfoEnforeID = update);
    }

    public String getOrganizationInfoEnforeID() {
        return m_organizationInfoEnforeID;
    }

    public void setOrganizationInfoExternalID(String value) {
        checkAndSetChangedValue("organizationInfoExternalID", m_organizationInfoExternalID, value, (update) ->
                m_organizationInfoExternalID = update);
    }

    public String getOrganizationInfoExternalID() {
        return m_organizationInfoExternalID;
    }

    public void setOrganizationInfoName(String value) {
        checkAndSetChangedValue("organizationInfoName", m_organizationInfoName, value, (update) ->
                m_organizationInfoName = update);
    }

    public String getOrganizationInfoName() {
        return m_organizationInfoName;
    }

    public void setSalesChannelInfoEnforeID(String value) {
        // Bound by name from the StringEditorController opened with "Set SalesChannelInfo";
        // getSalesChannelInfo reads the stored value.
        checkAndSetChangedValue("salesChannelInfoEnforeID", m_salesChannelInfoEnforeID, value, (update) ->
                m_salesChannelInfoEnforeID = update);
    }

    public String getSalesChannelInfoEnforeID() {
        return m_salesChannelInfoEnforeID;
    }

    public void setSalesChannelInfoExternalID(String value) {
        checkAndSetChangedValue("salesChannelInfoExternalID", m_salesChannelInfoExternalID, value, (update) ->
                m_salesChannelInfoExternalID = update);
    }

    public String getSalesChannelInfoExternalID() {
        return m_salesChannelInfoExternalID;
    }

    public void setSalesChannelInfoName(String value) {
        checkAndSetChangedValue("salesChannelInfoName", m_salesChannelInfoName, value, (update) ->
                m_salesChannelInfoName = update);
    }

    public String getSalesChannelInfoName() {
        return m_salesChannelInfoName;
    }

    public void setRegisterInfoEnforeID(String value) {
        // Bound by name from the StringEditorController opened with "Set RegisterInfo";
        // getRegisterInfo reads the stored value.
        checkAndSetChangedValue("registerInfoEnforeID", m_registerInfoEnforeID, value, (update) ->
                m_registerInfoEnforeID = update);
    }

    public String getRegisterInfoEnforeID() {
        return m_registerInfoEnforeID;
    }

    public void setRegisterInfoExternalID(String value) {
        checkAndSetChangedValue("registerInfoExternalID", m_registerInfoExternalID, value, (update) ->
                m_registerInfoExternalID = update);
    }

    public String getRegisterInfoExternalID() {
        return m_registerInfoExternalID;
    }

    public void setRegisterInfoName(String value) {
        checkAndSetChangedValue("registerInfoName", m_registerInfoName, value, (update) ->
                m_registerInfoName = update);
    }

    public String getRegisterInfoName() {
        return m_registerInfoName;
    }


    /**
     * Returns null for any message that is not a kill, termination-request or termination
     * notification, and otherwise true or false. Ids are split on commas and compared without
     * trimming. For example, "a,b" fails ids a and b, while "a, b" fails a and " b".
     */
    @Override
    public Boolean messageShouldFail(AbstractMessage message) {
        String id = null;

        if (message instanceof KillNotification) {
            id = ((KillNotification)message).getId();
        } else if (message instanceof TerminationRequested) {
            id = ((TerminationRequested) message).getId();
        } else if (message instanceof TerminationNotification) {
            id = ((TerminationNotification) message).getId();
        } else {
            return null;
        }

        // An empty or unset list means none of the three message kinds fail.
        if (StringHelper.isEmpty(m_failingMessages))
            return false;

        String[] ids = m_failingMessages.split(",");
        for (String entry : ids) {
            if (StringHelper.equals(entry, id))
                return true;
        }
        return false;
    }

    /**
     * Same rule as messageShouldFail, but applied to print, acknowledge, finish and line-item
     * status messages and read from the Failing Operations field. Other message kinds get null.
     */
    @Override
    public Boolean operationShouldFail(AbstractMessage message) {
        String id = null;

        if (message instanceof PrintDocumentOperation) {
            id = ((PrintDocumentOperation)message).getId();
        } else if (message instanceof OperationAcknowledged) {
            id = ((OperationAcknowledged)message).getId();
        } else if (message instanceof OperationFinished) {
            id = ((OperationFinished)message).getId();
        } else if (message instanceof UpdateLineItemStatus) {
            id = ((UpdateLineItemStatus)message).getId();
        } else {
            return null;
        }

        if (StringHelper.isEmpty(m_failingOperations))
            return false;

        String[] ids = m_failingOperations.split(",");
        for (String entry : ids) {
            if (StringHelper.equals(entry, id))
                return true;
        }

        return false;
    }

    @Override
    public void showParseErrorOfResult(String errorText) {
        setParseMessage(errorText);
    }

    @Override
    public void handleWebMessage(WebMessage webMessage) {
        if (!StringHelper.isEmpty(webMessage.getData())) {
            Object message = NFON.parse(webMessage.getData());
            if (message == null)
                return;

            if (message instanceof BarcodeScanned) {
                BarcodeScanned barcodeScanned = (BarcodeScanned)message;
                String text = "Bardode detected: " + barcodeScanned.getBarcodeValue() + " = " + barcodeScanned.getBarcodeType();

                PopupAlert.createWithMessage(text, PopupAlertActions.getActionsConfirm()).present(this.getAction());
            }
        }
    }

    @Override
    public void webViewJSObjectInitialized(JSEnforeAPI jsEnforeApi, WebMessagePort webMessagePort) {
        // ignore

    }

    @Override
    public OrganizationInfo getOrganizationInfo() {
        OrganizationInfo organizationInfo = new OrganizationInfo(m_organizationInfoEnforeID, m_organizationInfoName);
        organizationInfo.setExternalID(m_organizationInfoExternalID);

        return organizationInfo;
    }

    @Override
    public RegisterInfo getRegisterInfo() {
        RegisterInfo registerInfo = new RegisterInfo(m_registerInfoEnforeID, m_registerInfoName);
        registerInfo.setExternalID(m_registerInfoExternalID);

        return registerInfo;
    }

    @Override
    public SalesChannelInfo getSalesChannelInfo() {
        SalesChannelInfo salesChannelInfo = new SalesChannelInfo(m_salesChannelInfoEnforeID, m_salesChannelInfoName);
        salesChannelInfo.setExternalID(m_salesChannelInfoExternalID);

        return salesChannelInfo;
    }

    /**
     * All three inputs are two-way bound, so typing updates the fields that Execute and the
     * failure checks read.
     */
    private void addStartURLSection() {
        m_urlSection = new InputSection();

        InputFieldSet fieldSet = new InputFieldSet();
        fieldSet.fieldAlignment = InputFieldAlignment.DEFAULT;

        // The label doubles as prompt text through createTextInputField, giving "Enter startURL".
        TextInputField startURLField = createTextInputField("startURL");
        startURLField.binding = Bindings.bidiBind(this, "startURL");
        TextInputConfiguration configuration = new TextInputConfiguration();
        configuration.keyboardMode = KeyboardMode.URL;
        startURLField.inputConfiguration = configuration;
        fieldSet.addField(startURLField);

        TextInputField messagesField = createTextInputField("Failing Messages");
        messagesField.binding = Bindings.bidiBind(this, "failingMessages");
        fieldSet.addField(messagesField);

        TextInputField operatonsField = createTextInputField("Failing Operations");
        operatonsField.binding = Bindings.bidiBind(this, "failingOperations");
        fieldSet.addField(operatonsField);

        m_urlSection.addFieldSet(fieldSet);
    }

    private void addWorkFlowSelectionSection() {
        m_selectionSection = new SelectionSection();

        m_selection = createSectionSelection(0, "Workflow Injection Points");
        m_selectionSection.addSelection(m_selection);
    }

    /**
     * Both outputs are one-way bound, so they only show values set through setResult and
     * setParseMessage.
     */
    private void addResultSection() {
        m_resultSection = new OutputSection();

        OutputFieldSet fieldSet = new OutputFieldSet();
        fieldSet.numberOfColumns = 1;

        TextOutputField resultField = createTextOutputField("Result");
        resultField.binding = Bindings.bind(this, "result");
        fieldSet.addField(resultField);

        resultField = createTextOutputField("Parser");
        resultField.binding = Bindings.bind(this, "parseMessage");
        fieldSet.addField(resultField);

        m_resultSection.addFieldSet(fieldSet);
    }

    /**
     * The initial index points into m_optionList; getContent passes 0, which starts the screen on
     * CONFIGURE.
     */
    private SectionSingleSelection<InjectionTypes, InjectionTypes> createSectionSelection(int initialSelectedOptionIndex, String title) {
        SectionSingleSelection<InjectionTypes,InjectionTypes> selection = new SectionSingleSelection<>();

        selection.setSelectedValue(m_optionList.get(initialSelectedOptionIndex));

        selection.collapsedDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
        // Both the collapsed display and the option list show the enum constant's name, such as
        // "ASSEMBLE".
        selection.collapsedDisplayModeDelegate = new ObjectValueDisplayDelegate<SectionSingleSelection<InjectionTypes, InjectionTypes>, InjectionTypes>() {
            @Override
            public TemplateConfig<InjectionTypes> getTemplateConfigForObject(SectionSingleSelection<InjectionTypes, InjectionTypes> section, InjectionTypes object) {
                TemplateConfig<InjectionTypes> config = new TemplateConfig<>();
                config.templateValue = new SingleLineTemplateValue(object.name());
                return config;
            }
        };

        selection.title = title;

        selection.collapsionMode = SelectionCollapsionMode.DEFAULT;
        selection.options = m_optionList;
        selection.displayMode = new SelectionDisplayModeList();
        selection.delegate = new SectionSelectionDelegate<InjectionTypes, InjectionTypes>() {
            @Override
            public TemplateConfig<InjectionTypes> getTemplateConfigForOption(SectionSelection<InjectionTypes, InjectionTypes> section, InjectionTypes object) {
                TemplateConfig<InjectionTypes> config = new TemplateConfig<>();
                config.templateValue = new SingleLineTemplateValue(object.name());
                return config;
            }

            @Override
            public String getButtonLabelForOption(SectionSelection<InjectionTypes, InjectionTypes> section, InjectionTypes object) {
                return object.name();
            }

            @Override
            public Promise<InjectionTypes, ?> convertToValue(SectionSelection<InjectionTypes, InjectionTypes> section, InjectionTypes object) {
                // Uses the chosen option itself as the selected value, which is what Execute
                // compares against.
                return Promise.when(object);
            }
        };

        return selection;
    }

    /**
     * Derives the prompt and call to action from the label. For example, "Failing Messages" gives
     * "Enter Failing Messages" and "Add Failing Messages".
     */
    private static TextInputField createTextInputField(String label) {
        TextInputField field = new TextInputField();
        field.label = label;
        field.prompt = "Enter " + label;
        field.callToAction = "Add " + label;
        return field;
    }

    private static TextOutputField createTextOutputField(String label) {
        TextOutputField field = new TextOutputField();
        field.label = label;
        field.clearText = "nothing yet";
        return field;
    }

    /**
     * Starts an action section if none is open. The button only goes into the pending list and
     * reaches the section when endSection runs.
     */
    private TextButtonAction addTextButtonAction(String label, EventDelegateHandler<GenericActionBase> callback) {
        if (m_actionSection == null) {
            startNewActionSection();
        }

        TextButtonAction button = new TextButtonAction();
        button.label = label;
        button.onTriggered.add(callback);

        m_buttons.add(button);

        return button;
    }

    /**
     * Returns false, and keeps the open section, when that section has no buttons yet. Returns
     * true when it has flushed the buttons, or when no section was open.
     */
    private boolean endSection() {
        if (m_actionSection != null) {
            if (m_buttons.size() > 0) {
                // Copies the pending buttons into the section and empties the list, so those
                // buttons cannot land in two sections.
                m_actionSection.actions = m_buttons.toArray(new TextButtonAction[m_buttons.size()]);
                m_buttons.clear();
                if (m_sections == null) {
                    m_sections = new ArrayList<>();
                }

                m_sections.add(m_actionSection);
                m_actionSection = null;

            } else {
                return false;
            }
        }
        return true;
    }

    private ActionSection startNewActionSection() {
        // An open section that is still empty is reused instead of replaced.
        if (!endSection()) {
            return m_actionSection;
        }
        m_actionSection = new ActionSection();
        return m_actionSection;
    }

    /**
     * The factory runs on each click, so every click pushes a new controller built from current
     * state onto the UI stack.
     */
    private TextButtonAction addTextButtonController(String label, CreateControllerFunction createController) {
        return addTextButtonAction( label, ((action) -> {
            getUIStack().push(createController.createController());
        }));
    }

    /**
     * An editor for three String properties of the parent, named by the strings it is given. Each
     * name serves both as a field label and as a two-way binding to the parent, so edits go
     * through the parent's setters.
     */
    private static final class StringEditorController extends ContentViewController {
        private static final long serialVersionUID = 4856506491389461790L;

        private N4TestCUWOController m_parent;
        private String m_enforeID;
        private String m_name;
        private String m_externalID;

        private StringEditorController(N4TestCUWOController parent, String enforeID, String name, String externalID) {
            m_parent = parent;
            m_enforeID = enforeID;
            m_name = name;
            m_externalID = externalID;
        }

        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities context, ContentSwitcherTab tab) {
            List<Object> sections = new ArrayList<>();

            InputSection section = new InputSection();
            sections.add(section);

            InputFieldSet fieldSet = new InputFieldSet();
            fieldSet.fieldAlignment = InputFieldAlignment.DEFAULT;

            TextInputField enforeIDField = createTextInputField(m_enforeID);
            // Binds to the parent rather than to this screen, so values stay after the editor is
            // closed.
            enforeIDField.binding = Bindings.bidiBind(m_parent, m_enforeID);
            fieldSet.addField(enforeIDField);

            TextInputField nameField = createTextInputField(m_name);
            nameField.binding = Bindings.bidiBind(m_parent, m_name);
            fieldSet.addField(nameField);

            TextInputField externalIDField = createTextInputField(m_externalID);
            externalIDField.binding = Bindings.bidiBind(m_parent, m_externalID);
            fieldSet.addField(externalIDField);

            section.addFieldSet(fieldSet);

            return new DetailContent(sections);
        }
    }

    /**
     * Lets addTextButtonController take a lambda that builds the screen to push.
     */
    public interface CreateControllerFunction {
        UIController createController();
    }

    /**
     * Declaration order fixes the option order shown and the initial selection, which is index 0.
     */
    private enum InjectionTypes {
        CONFIGURE,
        ASSEMBLE,
        CANCEL,
        REFUND
    }

}
