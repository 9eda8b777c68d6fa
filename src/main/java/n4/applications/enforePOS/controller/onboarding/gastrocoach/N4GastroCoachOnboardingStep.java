/*
 * One page of a guided onboarding flow, bound to a step number that picks its message, clipart,
 * expected CSV file name and import routine. The page shows a message and, until the step is done,
 * a button that opens a file chooser, reads the chosen file as UTF-8 and passes it to a framework
 * import call. That call names the contact stored in the CDO as importer. Success sets m_done,
 * which nextEnabled reports. Failure stores the error and redraws with a retry button. setup for
 * the sales-category step creates or finds that contact, and the online-channel step checks that a
 * POS location exists; getContent must run before the button or resume touch m_content.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4FileChooser;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.metacompany.util.ImportUtility;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Each instance handles exactly one step number, given at construction and never changed
 * afterwards.
 */
class N4GastroCoachOnboardingStep extends GuidedFlowStepController {
    private static final long serialVersionUID = 3905283521746935168L;
    /**
     * Import steps run 1 to 13 in flow order; 20 marks a company that is already onboarded and
     * only shows an error.
     */
    protected static final int STEP_CREATE_CONTACT = 1;
    protected static final int STEP_IMPORT_SALES_CATEGORIES = 2;
    protected static final int STEP_IMPORT_POS_LOCATION = 3;
    protected static final int STEP_IMPORT_OPR_CHANNEL = 4;
    protected static final int STEP_IMPORT_GIFT_CARDS = 5;
    protected static final int STEP_IMPORT_INVENTORY = 6;
    protected static final int STEP_IMPORT_OPTION_GROUPS = 7;
    protected static final int STEP_IMPORT_OPTIONS = 8;
    protected static final int STEP_IMPORT_BTO = 9;
    protected static final int STEP_IMPORT_OPTION_GROUP_MAPPING = 10;
    protected static final int STEP_IMPORT_BTO_MAPPING = 11;
    protected static final int STEP_IMPORT_SALESCHANNEL_MAPPING = 12;
    protected static final int STEP_FINAL = 13;
    protected static final int STEP_STILL_ONBOARDED = 20;

    /**
     * Supplies the importer contact reference, the e-mail address for the pseudo contact and the
     * initial flag that decides whether a skip action is offered.
     */
    protected N4GastroCoachOnboardingCDO m_cdo;
    /**
     * Selects the message, clipart, file name and import routine in every switch below.
     */
    private int m_stepID;
    /**
     * Stays null until getContent runs; clearContent, fillPageContent and addActionSection all
     * dereference it.
     */
    private PageContent m_content;
    /**
     * Set by a successful import, or already in the constructor for the final and still-onboarded
     * steps; it hides the import button and is what nextEnabled returns.
     */
    private boolean m_done;
    /**
     * Holds either a failure object from the import promise or a translated String
     * (still-onboarded step, missing POS location); when it is non-null, the error message takes
     * precedence over every other page state.
     */
    private Object m_error;

    /**
     * Returns null for step numbers without a case here, such as STEP_CREATE_CONTACT, STEP_FINAL
     * and STEP_STILL_ONBOARDED; fillPageContent only calls it while there is no error and the step
     * is not done.
     */
    protected String getMessage() {
        String msg = null;

        switch (m_stepID) {
            case STEP_IMPORT_SALES_CATEGORIES:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.salesCategories.message";
                break;
            case STEP_IMPORT_POS_LOCATION:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.posLocation.message";
                break;
            case STEP_IMPORT_OPR_CHANNEL:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.oprChannel.message";
                break;
            case STEP_IMPORT_GIFT_CARDS:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.giftcard.message";
                break;
            case STEP_IMPORT_INVENTORY:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.inventory.message";
                break;
            case STEP_IMPORT_OPTIONS:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.options.message";
                break;
            case STEP_IMPORT_OPTION_GROUPS:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.optionGroups.message";
                break;
            case STEP_IMPORT_BTO:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.bto.message";
                break;
            case STEP_IMPORT_OPTION_GROUP_MAPPING:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.optionGroupMapping.message";
                break;
            case STEP_IMPORT_BTO_MAPPING:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.btoMapping.message";
                break;
            case STEP_IMPORT_SALESCHANNEL_MAPPING:
                msg = "n4.applications.enforePOS.onboarding.gastrocoach.step.import.salesChannelMapping.message";
                break;
            default:
                break;
        }

        return msg != null ? I18N.translate(msg) : null;

    }

    /**
     * For the still-onboarded step, m_error is the String the constructor already translated and
     * is returned unchanged; any other error is turned into text by N4AsyncUI and inserted as the
     * "error" parameter of a generic import-error template.
     */
    private String getErrorMessage() {
        if (STEP_STILL_ONBOARDED == m_stepID) {
            return (String) m_error;
        } else {
            return I18N.translateWithParams("n4.applications.enforePOS.onboarding.gastrocoach.step.import.error.message",
                    I18N.asParameterMap("error", N4AsyncUI.getErrorMessage(m_error)));
        }
    }

    /**
     * Steps without their own image, e.g. STEP_CREATE_CONTACT, fall back to the generic import
     * clipart.
     */
    private String getCliparts() {
        String cliparts;
        switch (m_stepID) {
            case STEP_IMPORT_SALES_CATEGORIES:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/SalesCategory.png";
                break;
            case STEP_IMPORT_POS_LOCATION:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png";
                break;
            case STEP_IMPORT_OPR_CHANNEL:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/SalesChannelOnlinePresence.png";
                break;
            case STEP_IMPORT_GIFT_CARDS:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/SalesItemVoucherGiftCard.png";
                break;
            case STEP_IMPORT_INVENTORY:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/SalesItemInventory.png";
                break;
            case STEP_IMPORT_OPTIONS:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/Options.png";
                break;
            case STEP_IMPORT_OPTION_GROUPS:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/OptionGroup.png";
                break;
            case STEP_IMPORT_BTO:
                cliparts = "res://cliparts/n4applications/enforePOS/Sales/SalesItemBuildToOrder.png";
                break;
            case STEP_IMPORT_OPTION_GROUP_MAPPING:
                cliparts = "res://cliparts/n4ui/MappingOptionGroups.png";
                break;
            case STEP_IMPORT_BTO_MAPPING:
                cliparts = "res://cliparts/n4ui/MappingBTO.png";
                break;
            case STEP_IMPORT_SALESCHANNEL_MAPPING:
                cliparts = "res://cliparts/n4ui/Mapping.png";
                break;
            default:
                cliparts = "res://cliparts/n4ui/Import.png";
                break;
        }
        return cliparts;
    }

    /**
     * Removes elements from the last index down to 0, so each removal never shifts the index of an
     * element still to be removed; with 2 elements it removes index 1, then index 0.
     */
    private void clearContent() {
        int count = m_content.getElements().size();
        while (count > 0) {
            m_content.removeElement(--count);
        }
    }

    /**
     * Appends one primary button whose trigger runs the import; both promise handlers clear the
     * page and rebuild it from the updated m_done and m_error.
     */
    private void addActionSection(String buttonLabel) {
        TextButtonAction action = new TextButtonAction();
        action.label = buttonLabel;
        action.type = ActionType.PRIMARY;

        action.onTriggered.add((final GenericActionBase a) -> {
            // Reset before each attempt, so a retry starts without the old error; a
            // NoDisplayAsyncFailureInfo failure therefore returns the page to its original message
            // and normal button.
            m_error = null;
            startImport().then(new N4UIControllerPromiseSuccessHandler<>(this, (val) -> {
                        clearContent();

                        m_done = true;
                        fillPageContent();
                        // m_done has changed, so the guided flow controller is asked to rebuild
                        // its actions.
                        getGuidedFlowController().invalidateActions();
                        return null;
                    }),
                    new N4UIControllerPromiseFailureHandler<>(this, (error) -> {
                        clearContent();

                        // Failures marked as no-display are not stored, so no error message is
                        // shown for them.
                        if (!(error instanceof NoDisplayAsyncFailureInfo)) {
                            m_error = error;
                        }

                        fillPageContent();

                        return error;
                    }));
        });

        ActionSection section = new ActionSection();
        section.actions = new TextButtonAction[]{action};
        section.actionSize = ItemSize3.M;
        m_content.addElement(section);
    }

    /**
     * Only appends sections and never removes any, so callers must clear m_content first or the
     * page would show the old and new sections together.
     */
    private void fillPageContent() {
        final Message message = new Message();
        message.size = ItemSize5.XL;

        // Checked before m_done: the still-onboarded step has both flags set and shows its error
        // without a button.
        if (null != m_error) {
            message.imageIdentifier = "res://cliparts/n4ui/Problem.png";
            message.message = new StructuredText(getErrorMessage());
        } else if (!m_done) {
            message.imageIdentifier = getCliparts();
            message.message = new StructuredText(getMessage());
        } else {
            message.imageIdentifier = "res://cliparts/n4ui/AllGood.png";

            // The done state shows the final text only on STEP_FINAL; import steps show the
            // generic "import done" text.
            message.message = new StructuredText(I18N.translate(STEP_FINAL == m_stepID ? "n4.applications.enforePOS.onboarding.gastrocoach.step.final.message"
                    : "n4.applications.enforePOS.onboarding.gastrocoach.step.import.done.message"));
        }

        MessageSection msgSection = new MessageSection();
        msgSection.messages = new Message[]{message};
        m_content.addElement(msgSection);

        // The button label switches to the retry text whenever an error is being shown.
        if (!m_done) {
            addActionSection(null == m_error ? I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.action.button")
                    : I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.action.button.retry"));
        }
    }

    /**
     * Maps the step to a fixed file name, opens the chooser on the calling thread, and does the
     * validation, reading and import inside asyncUI.execute. Steps without a name keep null, which
     * skips the name check and ends in the "unknown type" failure.
     */
    private Promise<?, ?> startImport() {
        String expectedFileName = null;
        switch (m_stepID) {
            case STEP_IMPORT_SALES_CATEGORIES:
                expectedFileName = "Sales Categories.csv";
                break;
            case STEP_IMPORT_POS_LOCATION:
                expectedFileName = "POS Location.csv";
                break;
            case STEP_IMPORT_OPR_CHANNEL:
                expectedFileName = "Online Sales Channel.csv";
                break;
            case STEP_IMPORT_GIFT_CARDS:
                expectedFileName = "Gift Cards.csv";
                break;
            case STEP_IMPORT_INVENTORY:
                expectedFileName = "Inventory Products.csv";
                break;
            case STEP_IMPORT_OPTIONS:
                expectedFileName = "Options.csv";
                break;
            case STEP_IMPORT_OPTION_GROUPS:
                expectedFileName = "Option Groups.csv";
                break;
            case STEP_IMPORT_BTO:
                expectedFileName = "BTO Products.csv";
                break;
            case STEP_IMPORT_OPTION_GROUP_MAPPING:
                expectedFileName = "Option Group Mapping.csv";
                break;
            case STEP_IMPORT_BTO_MAPPING:
                expectedFileName = "BTO Mapping.csv";
                break;
            case STEP_IMPORT_SALESCHANNEL_MAPPING:
                expectedFileName = "Sales Channel Mapping.csv";
                break;
            default:
                break;
        }

        final File[] files = N4Factory.getInstance().getFileChooser().openFileChooser(N4FileChooser.Type.CSVImportWithFixFileName,
                false, null, expectedFileName);
        // get content
        final String fileName = expectedFileName;
        return asyncUI.execute(() -> {
            Promise<?, ?> result = null;

            // Cancelling the chooser (null) or choosing anything other than exactly one file gives
            // the "no file" failure.
            if ((null == files) || (1 != files.length)) {
                result = Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.error.noFile.message")));
            } else {
                // Case-insensitive match on the bare file name, so "options.CSV" passes for
                // "Options.csv", while "Options (1).csv" fails with the expected name in the
                // message.
                if ((null != fileName) && (fileName.compareToIgnoreCase(files[0].getName()) != 0)) {
                    result = Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.enforePOS.onboarding.gastrocoach.step.import.error.wrongFileName.message",
                            I18N.asParameterMap("expected", fileName))));
                } else {
                    FileInputStream inStream = null;
                    String content = null;

                    // inStream is set back to null only after a successful read, so the finally
                    // block closes the stream just when reading threw.
                    try {
                        inStream = new FileInputStream(files[0]);
                        content = FileHelper.readStreamAsUtf8String(inStream, true);
                        // the stream is only closed here when reading failed
                        inStream = null;
                    } catch (final IOException ex) {
                        // A non-null result here stops the import switch below from running.
                        result = Promise.failure(new AsyncFailureInfo("Can't read the .csv file content"));
                    } finally {
                        if (null != inStream) {
                            try {
                                inStream.close();
                            } catch (final IOException ignore) {
                            }
                        }
                    }

                    if (null == result) {
                        // Wraps the contact reference that setup of the sales-category step stored
                        // in the CDO; every import routine below receives it as importer.
                        final DataList importer = new DataList<>(m_cdo.getImportContactRef());

                        switch (m_stepID) {
                            // All imports below split the CSV on ";"; each ImportUtility call also
                            // passes a field name ("salesCategory", "salesChannel",
                            // "externalSalesChannel", "soldOn").
                            case STEP_IMPORT_SALES_CATEGORIES:
                                result = ImportUtility.importCSV(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.salesCategories.subject"),
                                        Category.getN4URI(), Long.valueOf(1L), content, ";", importer, "salesCategory");
                                break;
                            case STEP_IMPORT_POS_LOCATION:
                                result = ImportUtility.importCSV(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.posLocation.subject"),
                                        InternalSalesChannel.getN4URI(), Long.valueOf(1L), content, ";", importer, "salesChannel");
                                break;
                            case STEP_IMPORT_OPR_CHANNEL:
                                result = ImportUtility.importCSV(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.oprChannel.subject"),
                                        ExternalSalesChannel.getN4URI(), Long.valueOf(1L), content, ";", importer, "externalSalesChannel");
                                break;
                            // Gift cards and inventory use the same quantity-based import and
                            // differ only in resource type and subject text.
                            case STEP_IMPORT_GIFT_CARDS:
                                result = QuantityBasedResource.importQuantityBasedResources(Long.valueOf(2L), content, ";", Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, QuantityBasedResourceType.GIFT_CARD, IntendedUse.SELL, null, null,
                                        new DataList<PDORef<SalesChannel>>(), importer, I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.giftcard.subject"));
                                break;
                            case STEP_IMPORT_INVENTORY:
                                result = QuantityBasedResource.importQuantityBasedResources(Long.valueOf(2L), content, ";", Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, QuantityBasedResourceType.PRODUCT, IntendedUse.SELL, null, null,
                                        new DataList<PDORef<SalesChannel>>(), importer, I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.inventory.subject"));
                                break;
                            case STEP_IMPORT_OPTION_GROUPS:
                                result = QuantityBasedResource.importQuantityBasedResourceOptionGroups(Long.valueOf(1L), content, ";", importer,
                                        I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.optionGroups.subject"));
                                break;
                            // The options and BTO steps make the same call with BUILD_TO_ORDER;
                            // only the subject text tells them apart.
                            case STEP_IMPORT_OPTIONS:
                                result = QuantityBasedResource.importQuantityBasedResources(Long.valueOf(2L), content, ";", Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, QuantityBasedResourceType.BUILD_TO_ORDER, IntendedUse.SELL, null, null,
                                        new DataList<PDORef<SalesChannel>>(), importer, I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.options.subject"));
                                break;
                            case STEP_IMPORT_BTO:
                                result = QuantityBasedResource.importQuantityBasedResources(Long.valueOf(2L), content, ";", Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, QuantityBasedResourceType.BUILD_TO_ORDER, IntendedUse.SELL, null, null,
                                        new DataList<PDORef<SalesChannel>>(), importer, I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.bto.subject"));
                                break;
                            // Both mapping steps use the same option-mapping import and differ
                            // only in subject text.
                            case STEP_IMPORT_OPTION_GROUP_MAPPING:
                                result = QuantityBasedResource.importQuantityBasedResourceOptionMappings(Long.valueOf(1L), content, ";", importer,
                                        I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.optionGroupMapping.subject"));
                                break;
                            case STEP_IMPORT_BTO_MAPPING:
                                result = QuantityBasedResource.importQuantityBasedResourceOptionMappings(Long.valueOf(1L), content, ";", importer,
                                        I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.btoMapping.subject"));
                                break;
                            case STEP_IMPORT_SALESCHANNEL_MAPPING:
                                result = ImportUtility.importCSV(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.salesChannelMapping.subject"),
                                        QuantityBasedResource.getN4URI(), Long.valueOf(1L), content, ";", importer, "soldOn");
                                break;
                            // Reached by step numbers without an import, e.g. STEP_CREATE_CONTACT
                            // or STEP_FINAL.
                            default:
                                result = Promise.failure(new AsyncFailureInfo("unknown type"));
                                break;
                        }
                    }
                }
            }
            return result;
        }, null);
    }

    /**
     * Fetches the first internal sales channel; if there is none, stores a translated message in
     * m_error so the page shows an error. It never clears m_error itself, so resume resets it
     * before calling. Fetch failures go to the empty failure handler.
     */
    private Promise<Void, ?> checkOnPosLocation() {
        InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
        return DataSourceHelper.fetchFirst(scope).then((InternalSalesChannel value) -> {
            if (null == value) {
                m_error = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.error.noPOSLocation.message");
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * STEP_FINAL starts as done, so it shows only the final message with no button.
     * STEP_STILL_ONBOARDED starts as done with an error, so it shows only that error.
     */
    N4GastroCoachOnboardingStep(int index, N4GastroCoachOnboardingCDO cdo) {
        m_stepID = index;

        m_cdo = cdo;

        info = new GuidedFlowStepInfo();
        if (STEP_FINAL == m_stepID) {
            // it is only the end of the onboarding
            m_done = true;
        } else if (STEP_STILL_ONBOARDED == m_stepID) {
            m_error = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.error.gastroEdition");
            m_done = true;
        }
    }

    int getStepID() {
        return m_stepID;
    }

    // controller API
    @Override
    public Iterable<ActionItem> getAdditionalActions() {
        Iterable<ActionItem> result = null;

        if (!m_cdo.getIsInitial()) {

            switch (m_stepID) {
                case STEP_IMPORT_SALES_CATEGORIES:
                case STEP_IMPORT_POS_LOCATION:
                case STEP_IMPORT_OPR_CHANNEL:
                case STEP_IMPORT_GIFT_CARDS:
                case STEP_IMPORT_INVENTORY:
                case STEP_IMPORT_OPTIONS:
                case STEP_IMPORT_OPTION_GROUPS:
                case STEP_IMPORT_BTO:
                case STEP_IMPORT_OPTION_GROUP_MAPPING:
                case STEP_IMPORT_BTO_MAPPING:
                case STEP_IMPORT_SALESCHANNEL_MAPPING:
                    final ActionItem finish = new ActionItem();
                    finish.title = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.action.skip");
                    finish.icon = "arrowright";
                    finish.onTriggered.add((d) -> getGuidedFlowController().nextStep());
                    result = Collections.singleton(finish);
                    break;

                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities capabilities) {
        // A new PageContent replaces any previous one on each call; the button callbacks and
        // resume act on whichever instance was created last.
        m_content = new PageContent();
        m_content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        fillPageContent();

        return m_content;
    }

    @Override
    public Promise<Void, ?> setup() {
        Promise<Void, ?> fin = Promise.success(null);

        if (STEP_IMPORT_SALES_CATEGORIES == m_stepID) {
            // create a pseudo contact for import actions
            if (null == m_cdo.getImportContactRef()) {
                final IndividualContact pseudoContact = new IndividualContact(
                        new Name(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.import.posLocation.contactName")));
                final Email eMail = new Email(m_cdo.getEnailAddress());
                eMail.setUsage(UsageContext.PERSONAL);
                pseudoContact.getEmailSet().add(eMail);

                Promise<?, ?> result = CommandExecutor.executeCommand(pseudoContact.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null))
                        .then((result2) -> (IndividualContact) result2.primaryResult,
                                (CommandError e2) -> {
                                    Object rc = e2;
                                    // On a duplicate-key error with at least one duplicate URI,
                                    // the first existing contact is fetched and returned from the
                                    // failure handler in place of the error; any other error is
                                    // returned unchanged.
                                    if ((ErrorCode.DUPLICATE_KEY == e2.getCode()) && (e2.getDuplicateUris().size() > 0)) {
                                        rc = PDORef.fromURI(e2.getDuplicateUris().get(0)).fetch();
                                    }

                                    return rc;
                                });

                fin = result.then((taskResult) -> {
                            // The task result is cast to IndividualContact before its reference is
                            // saved as the importer for all later imports.
                            m_cdo.setImportContactRef(ContactsHelper.getContactRef((IndividualContact) taskResult, null));
                            return null;
                        },
                        Promise.emptyFailureHandler());
            }
        } else if (STEP_IMPORT_OPR_CHANNEL == m_stepID) {
            fin = checkOnPosLocation();
        }

        return fin;
    }

    @Override
    public Promise<Void, ?> resume() {
        // Resuming makes an import step run again from the start, even if it was already done.
        if ((STEP_FINAL != m_stepID) && (STEP_STILL_ONBOARDED != m_stepID)) {
            m_error = null;
            m_done = false;
        }

        if (null == m_content) {
            return super.resume();
        }

        // clear the content before it is filled again
        clearContent();

        // The POS-location check runs after the reset, so an existing location now clears the
        // earlier error, and a still-missing one sets it again before the page is rebuilt.
        Promise<Void, ?> fin = (STEP_IMPORT_OPR_CHANNEL == m_stepID) ? checkOnPosLocation() : Promise.success(null);
        return fin.then((result) -> {
            fillPageContent();
            return super.resume();
        }, Promise.emptyFailureHandler());

    }

    // helper
    boolean nextEnabled() {
        // Same as m_done: true only after a successful import or for the final and still-onboarded
        // steps.
        return m_done;
    }

}
