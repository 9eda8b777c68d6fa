/*
 * Shows a centered status page for a register whose cash register service is not ready, and offers
 * onboarding where that is possible. setup must resolve first: it waits for the shared application
 * data, reads the service status from the current device, sets the title and installs a header for
 * that device. getContent then picks an image, a caption and an optional button from the stored
 * status. The button calls onAction, which opens the onboarding popup and, once that succeeds,
 * starts the default register workflow in the main task.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.onboarding.N4OnboardingRegisterAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Controller that is shown when <code>CashRegisterService</code>
 * is in <code>UNCONFIGURED</code>,
 * <code>DECOMMISSIONED</code> or <code>PENDING</code> status.
 */

public class N4RegisterIsNotActiveViewController extends ContentViewController implements HeaderDelegate<Header<Device2>, Device2> {

    private static final long serialVersionUID = -7507630911134670196L;

    /**
     * Set in setup from the device's cash register service, and UNCONFIGURED when the device has
     * none. It stays null until setup has resolved, so getContent and onAction must not run before
     * then, because switching on a null enum throws NullPointerException.
     */
    private CashRegisterServiceStatus m_status;

    /**
     * Passed unchanged to the onboarding action started from the button; this controller never
     * reads it otherwise.
     */
    private N4RegisterData m_data;

    public N4RegisterIsNotActiveViewController(N4RegisterData data) {
        m_data = data;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab) {
        PageContent pageContent = new PageContent();

        pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        // Each status branch fills these three values. A null label means no action section is
        // added below, which is the case for PENDING, LEGACY and ACTIVE.
        String caption = null;
        String actionButtonLabel = null;
        String image = null;

        switch (m_status) {

            case UNCONFIGURED:
                caption = I18N.translate("n4.applications.enforePOS.register.unconfiguredRegister.caption");
                actionButtonLabel = I18N.translate("n4.applications.enforePOS.register.unconfiguredRegister.action.label");
                image = "res://cliparts/n4applications/enforePOS/Sales/RegisterUnconfigured.png";
                break;

            case DECOMMISSIONED:
                caption = I18N.translate("n4.applications.enforePOS.register.decommissionedRegister.caption");
                actionButtonLabel = I18N.translate("n4.applications.enforePOS.register.decommissionedRegister.action.label");
                image = "res://cliparts/n4applications/enforePOS/Sales/RegisterInactive.png";
                break;

            // A pending register shows only its image with an empty caption; the title set in
            // setup carries the text.
            case PENDING:
                caption = "";
                actionButtonLabel = null;
                image = "res://cliparts/n4applications/enforePOS/Sales/RegisterPending.png";
                break;

            // These statuses are not among the three handled above, so the status's own localized
            // name is shown with a generic problem image and no button.
            case LEGACY:
            case ACTIVE:
                caption = m_status.getLocalizedString();
                image = "res://cliparts/n4ui/Problem.png";
                break;

            default:
                break;
        }


        // A single extra-large message holds both the image and the caption chosen above.
        Message message = new Message();
        message.imageIdentifier = image;
        message.message = new StructuredText(caption);
        message.size = ItemSize5.XL;

        MessageSection messageSection = new MessageSection();
        messageSection.messages = new Message[]{message};

        pageContent.addElement(messageSection);

        if (actionButtonLabel != null) {
            TextButtonAction primaryAction = new TextButtonAction();
            primaryAction.label = actionButtonLabel;
            primaryAction.type = ActionType.PRIMARY;

            // The handler calls onAction, which reads m_status again at click time rather than
            // using the value seen when this content was built.
            primaryAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase event) {
                    onAction();
                }
            });

            ActionSection primaryActionSection = new ActionSection();
            primaryActionSection.actionSize = ItemSize3.L;
            primaryActionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
            primaryActionSection.actions = new TextButtonAction[]{primaryAction};
            pageContent.addElement(primaryActionSection);
        }

        return pageContent;
    }

    @Override
    public Promise<Void, ?> setup() {
        N4ApplicationData appData = N4ApplicationData.getInstance();
        // The shared application data must finish its own setup before the device is available, so
        // all remaining work runs in the success callback.
        return appData.setup()
                .then(ignore -> {
                    Device2 register = appData.getDevice();
                    CashRegisterService cashRegService = DeviceHelper.getCashRegisterService(register);
                    // A device without a cash register service is treated like an unconfigured
                    // register, so the user is offered onboarding.
                    m_status = (cashRegService != null ? cashRegService.getStatus() : CashRegisterServiceStatus.UNCONFIGURED);
                    // Only the three expected statuses set a title; for LEGACY or ACTIVE the
                    // inherited title is left as it was.
                    switch (m_status) {
                        case UNCONFIGURED:
                            title = I18N.translate("n4.applications.enforePOS.register.unconfiguredRegister.title");
                            break;
                        case DECOMMISSIONED:
                            title = I18N.translate("n4.applications.enforePOS.register.decommissionedRegister.title");
                            break;
                        case PENDING:
                            title = I18N.translate("n4.applications.enforePOS.register.pendingRegister.title");
                            break;

                    }
                    // The header shows the register device itself, and this controller answers its
                    // template lookup through the HeaderDelegate method below.
                    Header<Device2> header = new Header<>();
                    header.value = Bindings.bindConstant(register);
                    header.delegate = this;
                    getHeaderArea().setHeader(header);
                    return null;
                }, Promise.emptyFailureHandler());
    }

    @Override
    public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> header, Device2 value) {
        // The same header template is returned for every status and device.
        return new TemplateConfig<Device2>("UnconfiguredRegisterHeader");
    }

    /**
     * Only UNCONFIGURED and DECOMMISSIONED start anything, which matches the statuses for which
     * getContent adds the button; other statuses do nothing.
     */
    void onAction() {
        switch (m_status) {
            case UNCONFIGURED:
            case DECOMMISSIONED:
                N4OnboardingRegisterAction actionForQABasedRegisterOnboarding = new N4OnboardingRegisterAction(m_data);
                // The default register workflow opens in the main task only after the onboarding
                // popup's promise succeeds. A failure value is passed through as is, and no
                // workflow is started.
                actionForQABasedRegisterOnboarding.invokeAsPopup(LayerSize.M, false).then(ignore -> {
                    Workflow w = new Workflow(N4RegisterAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, null);
                    N4ApplicationTask.impl_invokeWorkflowInMainTask(w, null);
                    return null;
                },ignore -> ignore);

                break;
            default:
        }
    }
}
