/*
 * Builds a two-tab settings screen for one service location of a sales channel: a vaults tab
 * handed to N4CashVaultContent, and a settings tab of toggles plus a threshold amount. Most
 * toggles bind to a mutable copy of the location taken from a PersistingEditSet, while the cash
 * ledger and location report toggles bind to properties of this controller. setup must finish
 * before the settings tab is built, because it loads the vault content, the account currency and
 * the tracking account. The checkmark action saves in a fixed order: it starts the cash ledger if
 * newly enabled, then starts or stops location tracking, then runs the edit set's commands, and
 * pops the view on success.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.ledger.TrackingAccount;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import n4.applications.enforePOS.register.controller.registerReports.cashLedger.N4CashLedgerViewController;
import n4.applications.enforePOS.register.controller.registerReports.period.location.N4PeriodLocationHelper;

/**
 * This class creates the content, handles the display of the settings and of the vaults.
 */
public class N4SalesChannelRegisterReportsSettingsViewController extends ContentViewController {

    //************** Constants *****************
    private static final long serialVersionUID = 2473619120625137407L;
    /**
     * Tab identifiers; getContent compares the selected tab's identifier against
     * CONTENTTAB_VAULTS, and any other tab falls through to the settings form.
     */
    private static final String CONTENTTAB_SETTINGS = "settings";
    private static final String CONTENTTAB_VAULTS = "vaults";

    // ************** Member variables *****************
    private N4CashVaultContent m_cashVaultContent;
    /**
     * Run by dispose, if set, before the superclass disposes.
     */
    private Runnable m_closeHandler;
    private ServiceLocation m_originalServiceLocation;
    /**
     * Mutable copy from m_editSet; every field binding on the location writes here, so those edits
     * are only recorded as changes until persistEditSet runs their commands.
     */
    private ServiceLocation m_serviceLocation;
    private PersistingEditSet m_editSet;
    /**
     * The cash ledger and location report states are kept here rather than on the location, so the
     * settings bindings on "cashLedger" and "locationReport" read and write these through the
     * getters and setters below.
     */
    private Boolean m_cashLedger;
    /**
     * Stays null until the setup promise resolves, and is then derived from the tracking account.
     */
    private Boolean m_locationReport;
    private SalesChannel m_salesChannel;
    private Currency m_defaultCurrency;
    /**
     * May be null when the sales channel has no tracking account reference; persistLocationReport
     * replaces it with the account returned when tracking is started.
     */
    private TrackingAccount m_trackingAccount;

    /**
     *  Constructor initializing the member variables
     *
     * @param p_salesChannel sales channel
     * @param p_serviceLocation location
     */
    public N4SalesChannelRegisterReportsSettingsViewController(final SalesChannel p_salesChannel, final ServiceLocation p_serviceLocation) {

        m_salesChannel = p_salesChannel;
        m_editSet = new PersistingEditSet();
        // The copy must be taken from the same edit set whose commands are later executed, or
        // edits made through the bindings would not be persisted.
        m_serviceLocation = m_editSet.getMutableObject(p_serviceLocation);
        m_originalServiceLocation = p_serviceLocation;
        // Read from the original object, so the toggle starts from the stored state;
        // persistCashLedger later compares it against the copy's flag.
        m_cashLedger = p_serviceLocation.getManageCashLedger();

        setTitle(p_serviceLocation.getPlace().getName());
    }

    /**
     * Set cash ledger as indicator if it should be activated or deactivated
     * @param p_activate activation state
     */
    public void setCashLedger(final Boolean p_activate) {

        final Boolean l_oldValue = m_cashLedger;
        final Boolean p_newValue = p_activate;

        // The property name must match the mapping name used by the cash ledger binding in
        // getContent; the lambda is what actually stores the new value.
        this.checkAndSetChangedValue("cashLedger", l_oldValue, p_newValue, (q) -> m_cashLedger = q);
    }

    /**
     * Get the cash ledger activation state
     * @return cash ledger activation state
     */
    public Boolean getCashLedger() {
        return m_cashLedger;
    }

    /**
     * Set location report as indicator if it should be activated or deactivated
     * @param activate activation state
     */
    public void setLocationReport(final Boolean activate) {

        final Boolean l_oldValue = m_locationReport;
        final Boolean p_newValue = activate;

        // Same pattern as setCashLedger, keyed on the "locationReport" mapping used in getContent.
        this.checkAndSetChangedValue("locationReport", l_oldValue, p_newValue, (q) -> m_locationReport = q);
    }

    /**
     * Get the location report activation state
     */
    public Boolean getLocationReport() {
        return m_locationReport;
    }

    /**
     * Set the given close handler
     */
    public void setCloseHandler(Runnable m_closeHandler) {
        this.m_closeHandler = m_closeHandler;
    }

    /**
     * Create the content and do some initial actions e.g. load the cash vault content and the tracking account
     *
     * @return promise to determine if loading was successful
     */
    @Override
    public Promise<Void, ?> setup() {

        // Set up action
        PlainPrimaryAction l_inputAction = new PlainPrimaryAction();
        l_inputAction.icon = "checkmark";
        // The view is popped only when confirm succeeds; on failure the screen stays open with its
        // edits intact.
        l_inputAction.onTriggered.add(v -> confirm().then(new N4UIControllerPromiseSuccessHandler<>(this, p_result -> {
            this.getUIStack().pop();
            return null;
        }), Promise.emptyFailureHandler()));

        // Set up the action menu
        ActionMenu l_actionMenu = new ActionMenu();
        l_actionMenu.primaryAction = l_inputAction;
        this.actionMenu = l_actionMenu;

        // Set up the tabs
        ContentSwitcherTab[] l_tabs = {
                new ContentSwitcherTab(CONTENTTAB_SETTINGS, null, null, I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.contentSwitcher.tab.settings")),
                new ContentSwitcherTab(CONTENTTAB_VAULTS, null, null, I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.contentSwitcher.tab.vaults"))
        };
        this.contentSwitcher = new ContentSwitcher(l_tabs);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

        // Created here rather than in the constructor because it needs the controller's action;
        // its setup promise is one of the three awaited below.
        m_cashVaultContent = new N4CashVaultContent(this.getAction(), this.m_serviceLocation);

        // Promise.all yields results in array order, so indices 1 and 2 are read back as the
        // organization file and tracking account; the vault result at index 0 is not used.
        Promise<?, ?>[] promises = new Promise<?, ?>[3];
        promises[0] = m_cashVaultContent.setup();
        promises[1] = N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile();
        promises[2] =  getOrFetchTrackingAccount(m_salesChannel);

        return Promise.all(Arrays.asList(promises)).then((p_list) -> {

            this.m_defaultCurrency = ((OrganizationFile)p_list.get(1)).getAccountCurrency();
            // Must be assigned before the next line, since hasActivePosLocationReport reads
            // m_trackingAccount.
            this.m_trackingAccount = ((TrackingAccount)p_list.get(2));
            // Example: an account whose getUseBookingPeriods returns TRUE sets the toggle on; a
            // null account or a null or FALSE flag sets it off.
            this.m_locationReport = hasActivePosLocationReport();

            return null;

        }, Promise.emptyFailureHandler());
    }

    /**
     * Dispose the controller
     */
    @Override
    public Promise<Void, ?> dispose() {

        if (m_closeHandler != null) {
            m_closeHandler.run();
        }
        return super.dispose();
    }

    /**
     * Get the content for the respective UI capabilities
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab currentSelection) {

        // Vault content
        if (CONTENTTAB_VAULTS.equals(currentSelection.identifier)) {
            // The vault tab reuses the content object built in setup, so setup must have run
            // before any content is requested.
            return m_cashVaultContent.getCollectionContent(null);
        } else {

            // Settings content
            DetailContent l_detailContent = new DetailContent();

            // All field sets go into one section; the order of addFieldSet calls is the order they
            // appear in.
            InputSection l_inputSection = new InputSection();

            // Define cash ledger
            InputFieldSet l_tmpFieldSetCashLedger = getBooleanFieldSet(this
                                                    , "cashLedger"
                                                    , I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.identity.cashLedger.label")
                                                    , new FielsetDescConsumer("n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.identity.cashLedger.deactivate.description",
                "n4.applications.enforePOS.reports.controller.cashLedger.empty")
                                                    , false
                                                    , false);
            l_inputSection.addFieldSet(l_tmpFieldSetCashLedger);

            // Define location report
            InputFieldSet l_tmpFieldSetLocationReport = getBooleanFieldSet(this
                                                        , "locationReport", 
                                                        I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.locationReport.label")
                                                        , new FielsetDescConsumer("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.locationReport.description.on",
                "n4.applications.enforePOS.registerReports.controller.periodViewController.activate.message.location")
                                                        , false
                                                        , false);
            l_inputSection.addFieldSet(l_tmpFieldSetLocationReport);

            // Set up the function to define the description for blind cash counting
            BiFunction<Boolean, Money, StructuredText> l_descDefiner = (v, m) -> {
                if (!Boolean.TRUE.equals(v)) {
                    return new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.blindCashCounting.description.off"));
                } else if (!Money.isNotZero(m)) {
                    return new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.blindCashCounting.description.onAndNoThreshold"));
                } else {
                    return new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.blindCashCounting.description.onAndWithThreshold", I18N.asParameterMap("threshold", FormatHelper.formatMoney(m))));
                }
            };

            // Define blind cash counting
            InputFieldSet l_tmpFieldSetBlindCashCounting = getBooleanFieldSet(m_serviceLocation
                                                            , "showExpectedAmountWhenCountingCash"
                                                            , I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.blindCashCounting.label")
                                                            , (v) -> l_descDefiner.apply(v, m_serviceLocation.getAmountThreshold())
                                                            , true
                                                            , false);

            // Add the blind
            // cash counting threshold
            MoneyInputField l_tmpMoneyInputField = new MoneyInputField();
            l_tmpMoneyInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.blindCashCountingThreshold.label");
            // Create the binding
            l_tmpMoneyInputField.binding = Bindings.bidiBindComputed(m_serviceLocation, (v) -> {
                return (Money) v.get("amountThreshold");
            }, (v, m) -> {
                Boolean l_tmpShowBlindCash = m_serviceLocation.getShowExpectedAmountWhenCountingCash();
                // When the flag was never set, writing the threshold first stores TRUE, so the
                // location has an explicit state alongside the new amount.
                if (l_tmpShowBlindCash == null) {
                    l_tmpShowBlindCash = Boolean.TRUE;
                    m_serviceLocation.setShowExpectedAmountWhenCountingCash(l_tmpShowBlindCash);
                }

                // Converts the stored flag back to the toggle's shown state before choosing a
                // text; for example, stored FALSE gives toggle true, and an amount of 20 gives the
                // with-threshold text.
                l_tmpFieldSetBlindCashCounting.setDescription(l_descDefiner.apply(!Boolean.TRUE.equals(l_tmpShowBlindCash), m));
                return v.set("amountThreshold", m);
            });

            // The account currency is only loaded in setup; before that resolves this would be
            // null.
            l_tmpMoneyInputField.defaultCurrency = m_defaultCurrency;
            l_tmpMoneyInputField.numericInputMode = NumericInputMode.ACCOUNTING;
            l_tmpFieldSetBlindCashCounting.addField(l_tmpMoneyInputField);
            l_inputSection.addFieldSet(l_tmpFieldSetBlindCashCounting);

            // Define pre set denominations
            InputFieldSet l_tmpFieldSetPreSetDenominations = getBooleanFieldSet(m_serviceLocation
                                                                , "presetDenominationsForLateCashDrawing",
                                                                I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.general.presetDenominationsForLateCashDrawing.label")
                                                                , new FielsetDescConsumer("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.general.presetDenominationsForLateCashDrawing.description.on"
                    , "n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.general.presetDenominationsForLateCashDrawing.description.off")
                                                                , false
                                                                , true);
            l_inputSection.addFieldSet(l_tmpFieldSetPreSetDenominations);

            // Define allow vault
            InputFieldSet l_tmpFieldSetAllowVault = getBooleanFieldSet(m_serviceLocation
                                                    , "allowVaultDepositAndDrawing"
                                                    , I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.allowVaultDepositAndDrawing.label")
                                                    , new FielsetDescConsumer("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.allowVaultDepositAndDrawing.description.on",
                "n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.allowVaultDepositAndDrawing.description.off")
                                                    , false
                                                    , false);
            l_inputSection.addFieldSet(l_tmpFieldSetAllowVault);

            // Define direct bank transfer
            InputFieldSet l_tmpFieldSetDirectBankTransfer = getBooleanFieldSet(m_serviceLocation
                                                            , "disableDirectBankTransfer"
                                                            , I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.directBankTransfer.label")
                                                            , new FielsetDescConsumer("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.directBankTransfer.description.on",
                "n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.directBankTransfer.description.off")
                                                            , true
                                                            , true);
            l_inputSection.addFieldSet(l_tmpFieldSetDirectBankTransfer);

            l_detailContent.addSection(l_inputSection);

            return l_detailContent;
        }
    }

    /**
     * Function to get a boolean input field set
     *
     * @param p_object N4Object that is used to bind and is subject to the input field
     * @param p_mappingName key that is used to determine the value within the N4Object for the binding
     * @param p_label label to use for the input field set
     * @param p_descriptionConsumer description consumer to determine the description
     * @param p_inverted indicates if it should be a inverted boolean
     * @param p_defaultValue default value to use
     * @return an input field set
     */
    private static InputFieldSet getBooleanFieldSet(final N4Object p_object
                                                    , final String p_mappingName
                                                    , final String p_label
                                                    , final Function<Boolean, StructuredText> p_descriptionConsumer
                                                    , final boolean p_inverted
                                                    , final boolean p_defaultValue) {

        // Create the field set
        InputFieldSet l_fieldSet = new InputFieldSet();

        // Create the field
        BooleanInputField l_field = new BooleanInputField();
        l_field.label = p_label;

        // Create the binding
        l_field.binding = Bindings.bidiBindComputed(p_object, (v)->{
            // Getter mapping: null becomes p_defaultValue without inverting it, a non-inverted
            // value passes through, and an inverted TRUE or FALSE is flipped.
            Boolean l_tmpValueTmp = (Boolean) v.get(p_mappingName);
            if (l_tmpValueTmp == null) {
                return p_defaultValue;
            } else if (!p_inverted) {
                return l_tmpValueTmp;
            } else if (!Boolean.FALSE.equals(l_tmpValueTmp)) {
                return Boolean.FALSE;
            } else {
                return Boolean.TRUE;
            }
        }, (v, Bl_tmpBooleanValue)->{
            // The description is refreshed on every write, using the toggle's shown value rather
            // than the stored one.
            l_fieldSet.setDescription(p_descriptionConsumer.apply(Bl_tmpBooleanValue));
            // When inverted, only TRUE maps to FALSE; FALSE or null both store TRUE. When not
            // inverted, the shown value is stored unchanged, null included.
            final Boolean Bl_tmpNewValueTmp = p_inverted ? (Boolean.TRUE.equals(Bl_tmpBooleanValue) ? Boolean.FALSE : Boolean.TRUE) : Bl_tmpBooleanValue;
            return v.set(p_mappingName, Bl_tmpNewValueTmp);
        });

        // Set the description
        l_fieldSet.setDescription(p_descriptionConsumer.apply(l_field.binding.getValue()));

        l_fieldSet.addField(l_field);

        return l_fieldSet;
    }

    /**
     * Persist the activation of the cash ledger if needed
     */
    private Promise<?, ?> persistCashLedger() {

        // Reads the copy, which still holds the loaded value, since persistEditSet only writes
        // m_cashLedger into it after this step.
        boolean l_cashLederActivationNeeded = Boolean.TRUE.equals(m_serviceLocation.getManageCashLedger());

        // Only a change of state leads to a call; when the toggle is off, nothing is started here,
        // and the flag itself is written later by persistEditSet.
        if (l_cashLederActivationNeeded != Boolean.TRUE.equals(m_cashLedger)) {

            if (Boolean.TRUE.equals(m_cashLedger)) {
                // Start the cash ledger
                return N4CashLedgerViewController.startCashLedger(this.m_serviceLocation);
            }
        }
        return Promise.success(null);
    }

    /**
     * Indicates if the location reporting is activated
     * @return if location reporting is activated
     */
    private boolean hasActivePosLocationReport() {
        // A missing tracking account counts as location reporting being off.
        if (m_trackingAccount != null) {
            return (Boolean.TRUE.equals(m_trackingAccount.getUseBookingPeriods()));
        } else {
            return false;
        }
    }

    /**
     * Get the tracking account for the given sales channel
     * @param salesChannel sales channel
     * @return the tracking account
     */
    private Promise<TrackingAccount, ?> getOrFetchTrackingAccount(final SalesChannel salesChannel) {

        PDORef<TrackingAccount> l_trackingAccountRef = salesChannel.getSalesChannelTrackingAccount();
        // A sales channel without a tracking account reference resolves to null instead of
        // failing, which Promise.all in setup relies on.
        if(l_trackingAccountRef != null) {
            return l_trackingAccountRef.getOrFetchObject();
        } else {return Promise.success(null);}
    }

    /**
     * Persist the activation of the location reporting if needed
     */
    private Promise<Void, ?> persistLocationReport() {

        // Compares the current tracking account with the toggle, so calling this again after a
        // successful start finds them equal and does nothing.
        boolean l_locationReportActivationNeeded = hasActivePosLocationReport();

        if (l_locationReportActivationNeeded != Boolean.TRUE.equals(m_locationReport)) {

            if (Boolean.TRUE.equals(m_locationReport)) {
                //Start the location tracking
                return N4PeriodLocationHelper.startLocationTracking(m_salesChannel, m_trackingAccount, m_defaultCurrency).then((p_trackingAccount) -> {m_trackingAccount = p_trackingAccount; return null;}, Promise.emptyFailureHandler());
            } else {
                //Stop the location tracking
                return N4PeriodLocationHelper.stopLocationTracking(m_salesChannel, m_trackingAccount);
            }
        } else {
            return Promise.success(null);
        }
    }

    /**
     * Persist all changes that are registered in the edit set
     * @return promise to check if persisting was successful
     */
    private Promise<Void, ?> persistEditSet() {

        Promise<?, ?> l_tmpPromise;
        try {
            // Written to the copy before getCommands, so the cash ledger flag becomes part of the
            // commands built from the edit set.
            m_serviceLocation.setManageCashLedger(getCashLedger());
            List<CommandBatch> l_commandBatchList  = m_editSet.getCommands();
            ArrayList<Promise<?, ?>> l_promiseList = new ArrayList<>(l_commandBatchList.size());
            for (CommandBatch l_cmdBatch : l_commandBatchList) {
                // Every batch is started without waiting for the one before; Promise.all then
                // fails if any of them fails.
                Promise<?, ?> l_promise = CommandExecutor.executeCommand(l_cmdBatch);
                l_promiseList.add(l_promise);
            }
            l_tmpPromise = Promise.all(l_promiseList).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        } catch (EditSetMultipleMappingException l_multipleMappingException) {
            // Thrown when the edit set cannot build its commands; it becomes a failed promise, so
            // no changes are removed below.
            l_tmpPromise = Promise.failure("Can't calculate commands");
        }

        // The changes are snapshotted before waiting, so only the ones sent now are removed once
        // the commands succeed.
        List l_objectList = new ArrayList<>(m_editSet.getChanges());
        return l_tmpPromise.then((arg) -> {
            m_editSet.removeChanges(l_objectList);
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Persist all the setting changes
     * @return promise to determine if the persist was successful
     */
    private Promise<Void, ?> persist() {
        // Each step starts only after the one before succeeds; a failure in the cash ledger or
        // location step means the edit set commands are never sent.
        return persistCashLedger().then((arg) -> {
            return persistLocationReport().then((arg0) -> {
                return persistEditSet();
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> confirm() {

        // Runs the whole save through asyncUI; the promise returned is what the checkmark action
        // waits on before popping the view.
        Promise<Void, ?> p_promise = asyncUI.execute(() -> persist(), null);

        return p_promise;
    }

    //************** INNER CLASSES *****************

    /**
     *  Inner class to handle the description determination for the field sets.
     */
    private static final class FielsetDescConsumer implements Function<Boolean, StructuredText> {

        /**
         * Translated texts are built lazily on first use and then cached for each state.
         */
        private StructuredText m_offText;
        private StructuredText m_onText;
        private final String m_onRes;
        private final String m_offRes;

        /**
         * Constructor to set the on and off description
         * @param p_onRes on description
         * @param p_offRes off description
         */
        private FielsetDescConsumer(final String p_onRes, final String p_offRes) {
            this.m_onRes = p_onRes;
            this.m_offRes = p_offRes;
        }

        /**
         * Get the description for the given state
         * @param p_onOrOff if the set is on or off
         * @return the structured description
         */
        @Override
        public StructuredText apply(Boolean p_onOrOff) {

            // Anything but TRUE, null included, yields the off text; for example, a toggle whose
            // stored value is null but shown as off gets the off description.
            if (Boolean.TRUE.equals(p_onOrOff)) {
                if (this.m_onText == null) {
                    this.m_onText = new StructuredText(I18N.translate(m_onRes));
                }
                return this.m_onText;
            } else {
                if (this.m_offText == null) {
                    this.m_offText = new StructuredText(I18N.translate(m_offRes));
                }
                return this.m_offText;
            }
        }
    }
}
