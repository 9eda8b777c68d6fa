/*
 * Emails or prints period reports for a list of booking periods that belong to a device, staff
 * (creditor) or location (tracking) account. The public entry points turn the periods into
 * references. They ask the user in a multi-selection editor which report sections to include, and
 * remember that choice in local storage under a separate key for each context. They then build
 * ZBonReportOptions or StaffShiftReportOptions and run the matching send or PDF command of the
 * account. The email path first collects and validates recipients and shows a success alert
 * afterwards. Any other account type yields a failed promise.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.StaffShiftReportOptions;
import com.n4.framework.metacompany.ledger.TrackingAccount;
import com.n4.framework.metacompany.ledger.ZBonReportOptions;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

public class N4PeriodReportHelper {
    /**
     * Local storage keys, one for each ReportOptionContext, picked in presentReportOptions. Each
     * stored value is a semicolon-separated list of ReportOptionType names that always starts with
     * SUMMARY.
     */
    private static final String ZBON_LOCATION_OPTIONS_KEY = "Register_ZBON_Location_Options";
    private static final String ZBON_DEVICE_OPTIONS_KEY = "Register_ZBON_Device_Options";
    private static final String ZBON_STAFF_OPTIONS_KEY = "Register_ZBON_Staff_Options";

    /**
     * Chooses both the storage key and the set of options offered by presentReportOptions; DEVICE
     * is also the fallback branch of the key switch.
     */
    private enum ReportOptionContext {
        DEVICE,
        STAFF,
        LOCATION
    }

    /**
     * SUMMARY is never offered for selection. It is only written as the first entry of every
     * stored string and skipped again when the string is read back.
     */
    private enum ReportOptionType {
        SUMMARY,
        CATEGORIES,
        SALES,
        TRANSACTIONS
    }

    /**
     * Keeps the order of the input list; an empty list yields an empty DataList.
     */
    public static DataList<PDORef<BookingPeriod>> getBookingPeriodRefs(final List<BookingPeriod> periods) {
        DataList<PDORef<BookingPeriod>> ret = new DataList<PDORef<BookingPeriod>>();
        for (BookingPeriod period : periods) {
            ret.push(period.getDOReference(true));
        }
        return ret;
    }

    /**
     * Shows the recipient picker first; after a confirm, it validates the recipients and sends
     * inside asyncUI.execute. The success alert appears only when emailBookingPeriodList resolves
     * TRUE. It resolves FALSE when the options editor is canceled, so a cancel there ends
     * silently. Failures at each stage go to empty failure handlers.
     */
    public final static void emailBookingPeriods(final Account account, final List<BookingPeriod> bookingPeriods, final ActionBase action) {
        N4EmailRecipientsPickerEditor emailPickerEditor = new N4EmailRecipientsPickerEditor();
        action.getNavigation().presentValueEditor(emailPickerEditor).then(result -> {
            // A canceled recipient picker ends the flow without validating or sending anything.
            if (!result.wasCanceled) {
                action.asyncUI.execute(() -> {
                    return N4EmailPickerAndReportHelper.validateReceipients(result.value).then(receipients -> {
                        return emailBookingPeriodList(account, receipients, getBookingPeriodRefs(bookingPeriods), action).then(new N4UIActionPromiseSuccessHandler<Boolean, Void>(action, success -> {
                            // Boolean.TRUE.equals also treats a null result as "not sent", so no
                            // alert is shown in that case.
                            if (Boolean.TRUE.equals(success)) {
                                String message = I18N.translateWithParams(
                                    "n4.applications.enforePOS.registerReports.controller.periodViewController.action.email.alert.success.message",
                                    I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(receipients)));
                                PopupAlert.createWithTitleAndMessage(
                                    I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.action.email.alert.success.tile"),
                                    message, PopupAlertActions.getActionsConfirm()).present(action);
                            }
                            return null;
                        }), Promise.emptyFailureHandler());
                    }, Promise.emptyFailureHandler());
                }, null);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Resolves to the confirmed selection, which may be empty, or to null when the user cancels.
     * Callers rely on the null to stop before running any command. The selection is preloaded from
     * the value stored for this context and written back only on confirm.
     */
    private final static Promise<List<ReportOptionType>, ?> presentReportOptions(final Navigation navigation, final ReportOptionContext context) {
        String storageKey;
        N4DefaultLocalStorageAccess localStorage = N4Factory.getInstance().getLocalStorageAccess();

        // Option selection
        final SectionMultiSelection<ReportOptionType, ReportOptionType> selection = new SectionMultiSelection<>();
        selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.zbonReportOptions.intro"));

        // The key is chosen here, separately from the offered options below; DEVICE and any
        // unmatched value share the device key.
        switch (context) {
            case STAFF:
                storageKey = ZBON_STAFF_OPTIONS_KEY;
                break;
            case LOCATION:
                storageKey = ZBON_LOCATION_OPTIONS_KEY;
                break;
            case DEVICE:
            default:
                storageKey = ZBON_DEVICE_OPTIONS_KEY;
                break;

        }
        // STAFF gets a single option, and the other contexts get three. These lists also filter
        // which stored names are restored further down.
        List<ReportOptionType> availableOptions;
        if (context == ReportOptionContext.STAFF) {
            // Staff reports only offer to include the transaction details
            availableOptions = Arrays.asList(new ReportOptionType[] {
                ReportOptionType.TRANSACTIONS
            });
        }
        else {
            // Device and location reports offer categories, sales and transactions
            availableOptions = Arrays.asList(new ReportOptionType[] {
                    ReportOptionType.CATEGORIES,
                    ReportOptionType.SALES,
                    ReportOptionType.TRANSACTIONS
                });
        }

        // The delegate renders each option as a single translated line. convertToValue hands back
        // the enum itself, so the selected values are the options themselves.
        selection.displayMode = new SelectionDisplayModeList();
        selection.options = availableOptions;
        selection.delegate = new SectionSelectionDelegate<ReportOptionType, ReportOptionType>() {
            @Override
            public TemplateConfig<ReportOptionType> getTemplateConfigForOption(SectionSelection<ReportOptionType, ReportOptionType> selection, ReportOptionType option) {
                SingleLineTemplateValue template = new SingleLineTemplateValue();
                // SUMMARY has a title here even though it never appears in availableOptions.
                switch (option) {
                    case SUMMARY:
                        template.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summary.title"));
                        break;
                    case CATEGORIES:
                        template.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.categories.title"));
                        break;
                    case SALES:
                        template.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.sales.title"));
                        break;
                    case TRANSACTIONS:
                        template.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.transactions.title"));
                        break;
                    default:
                        break;
                }
                return new TemplateConfig<ReportOptionType>(template);
            }

            @Override
            public Promise<ReportOptionType, ?> convertToValue(SectionSelection<ReportOptionType, ReportOptionType> selection, ReportOptionType option) {
                return Promise.when(option);
            }
        };
        // Load options from local storage and set them as selected
        String configuredOptions = localStorage.getStringItem(storageKey, ReportOptionType.SUMMARY.name());
        // For example, a stored "SUMMARY;SALES;TRANSACTIONS" in the DEVICE context restores
        // [SALES, TRANSACTIONS]. In the STAFF context it would restore only [TRANSACTIONS].
        String[] values = StringHelper.split(configuredOptions, ';');
        List<ReportOptionType> storedOptions = new ArrayList<ReportOptionType>();
        for (String name : values) {
            // valueOf throws for names that no longer match an enum constant. Such entries are
            // dropped one by one instead of discarding the whole stored list.
            try {
                ReportOptionType option = ReportOptionType.valueOf(name);
                // Only restore options that are still available.
                if (option != ReportOptionType.SUMMARY && availableOptions.contains(option)) {
                    storedOptions.add(option);
                }
            }
            catch (Exception ignored) {}
        }
        // Only the filtered list is preselected, so the editor never shows an option that this
        // context does not offer.
        selection.setSelectedValues(storedOptions);

        // Editor
        SelectionEditor<ReportOptionType, Iterable<ReportOptionType>> editor = new SelectionEditor<ReportOptionType, Iterable<ReportOptionType>>();
        editor.title = I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.zbonReportOptions.title");
        editor.selection = selection;
        editor.size = EditorSize.SMALL;
        editor.dynamicHeight = false;
        editor.delegate = new EditorDelegate<SelectionEditor<ReportOptionType, Iterable<ReportOptionType>>, Iterable<ReportOptionType>>() {
            @Override
            public Promise<Iterable<ReportOptionType>, ?> confirm(SelectionEditor<ReportOptionType, Iterable<ReportOptionType>> editor) {
                // Store options to local storage and return selection
                StringBuilder builder = new StringBuilder(ReportOptionType.SUMMARY.name());
                Iterable<ReportOptionType> selectedOptions = selection.getSelectedValues();
                for (ReportOptionType option : selectedOptions) {
                    builder.append(";");
                    builder.append(option.name());
                }
                // The choice is persisted at confirm time, before the report command runs, so it
                // is kept even if sending or printing later fails.
                localStorage.setStringItem(storageKey, builder.toString());
                return Promise.when(selectedOptions);
            }
            @Override
            public Promise<Void, ?> cancel(SelectionEditor<ReportOptionType, Iterable<ReportOptionType>> editor) {
                // A cancel leaves the stored options untouched.
                return Promise.when(null);
            }
            @Override
            public boolean canConfirm(SelectionEditor<ReportOptionType, Iterable<ReportOptionType>> editor) {
                return true;
            }
        };
        // Maps a canceled editor to a null value, which every caller checks with options == null.
        return navigation.presentValueEditor(editor).then(result -> {
            if (result.wasCanceled) {
                return Promise.when(null);
            }
            return Promise.when(result.value);
        }, Promise.emptyFailureHandler());
    }

    /**
     * Resolves TRUE once the account's send command completes, and FALSE when the options editor
     * is canceled, in which case no command runs. Any other account type returns a failed promise
     * naming the class. The checks run in the order device, creditor, tracking, and the first
     * match wins.
     */
    public final static Promise<Boolean, ?> emailBookingPeriodList(Account account, final DataList<ContactRef> recipientRefs, final DataList<PDORef<BookingPeriod>> bookingPeriodRefs, final ActionBase action) {
        // The locale is read once, before the dialog, and passed unchanged to whichever command
        // runs.
        String localeString = N4EmailPickerAndReportHelper.getLocaleString();
        // Device accounts use the DEVICE context. Each selected option sets one ZBon flag, and
        // flags that are not selected stay as the ZBonReportOptions constructor leaves them.
        if (account instanceof DeviceAccount) {
            return presentReportOptions(action.getNavigation(), ReportOptionContext.DEVICE).then(options -> {
                if (options == null) return Boolean.FALSE;

                final ZBonReportOptions zbonOptions = new ZBonReportOptions();
                for (ReportOptionType option : options) {
                    if (option == ReportOptionType.CATEGORIES) {
                        zbonOptions.setIncludeSalesInfoForSalesCategories(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.SALES) {
                        zbonOptions.setIncludeSalesInfoForSalesItems(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.TRANSACTIONS) {
                        zbonOptions.setIncludeTransactionDetails(Boolean.TRUE);
                    }
                }
                // The command's result value is not inspected; completion alone maps to TRUE.
                return CommandExecutor.executeCommand(((DeviceAccount) account).getSendZBonReportsCommand(bookingPeriodRefs, localeString, recipientRefs, zbonOptions)).then(
                        result -> Boolean.TRUE,
                        Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        else if (account instanceof CreditorAccount) {
            // Creditor accounts use the STAFF context. TRANSACTIONS is the only option this
            // context offers, so it is the only flag that can be set.
            return presentReportOptions(action.getNavigation(), ReportOptionContext.STAFF).then(options -> {
                if (options == null) return Boolean.FALSE;

                final StaffShiftReportOptions staffOptions = new StaffShiftReportOptions();
                for (ReportOptionType option : options) {
                    if (option == ReportOptionType.TRANSACTIONS) {
                        staffOptions.setIncludeTransactionDetails(Boolean.TRUE);
                    }
                }
                return CommandExecutor.executeCommand(((CreditorAccount) account).getSendStaffShiftReportsCommand(bookingPeriodRefs, localeString, recipientRefs, staffOptions)).then(
                        result -> Boolean.TRUE,
                        Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        else if (account instanceof TrackingAccount) {
            // Tracking accounts use the LOCATION context with the same option mapping as device
            // accounts, but they run the tracking account's own send command.
            return presentReportOptions(action.getNavigation(), ReportOptionContext.LOCATION).then(options -> {
                if (options == null) return Boolean.FALSE;

                final ZBonReportOptions zbonOptions = new ZBonReportOptions();
                for (ReportOptionType option : options) {
                    if (option == ReportOptionType.CATEGORIES) {
                        zbonOptions.setIncludeSalesInfoForSalesCategories(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.SALES) {
                        zbonOptions.setIncludeSalesInfoForSalesItems(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.TRANSACTIONS) {
                        zbonOptions.setIncludeTransactionDetails(Boolean.TRUE);
                    }
                }
                return CommandExecutor.executeCommand(((TrackingAccount) account).getSendZBonReportsCommand(bookingPeriodRefs, localeString, recipientRefs, zbonOptions)).then(
                        result -> Boolean.TRUE,
                        Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        // Reached for any Account that is none of the three handled subclasses.
        return Promise.failure("Unsupported Account: " + account.getClass().getSimpleName());
    }

    /**
     * Converts the periods to references and runs the print flow inside asyncUI.execute, like the
     * email path does.
     */
    public final static Promise<Void, ?> printBookingPeriods(Account account, final List<BookingPeriod> bookingPeriods, final ActionBase action) {
        return action.asyncUI.execute(() -> {
            return printBookingPeriodList(account, getBookingPeriodRefs(bookingPeriods), action);
        }, null);
    }

    /**
     * Follows the same account branching and option mapping as emailBookingPeriodList, but creates
     * a PDF instead of sending mail. The command's primary result is used as the URL and its
     * secondary result as the entity UID, and both go to printReport. A canceled options editor
     * resolves null without creating a PDF.
     */
    public final static Promise<Void, ?> printBookingPeriodList(Account account, final DataList<PDORef<BookingPeriod>> bookingPeriodRefs, final ActionBase action) {
        String localeString = N4EmailPickerAndReportHelper.getLocaleString();
        if (account instanceof DeviceAccount) {
            return presentReportOptions(action.getNavigation(), ReportOptionContext.DEVICE).then(options -> {
                if (options == null) return null;

                final ZBonReportOptions zbonOptions = new ZBonReportOptions();
                for (ReportOptionType option : options) {
                    if (option == ReportOptionType.CATEGORIES) {
                        zbonOptions.setIncludeSalesInfoForSalesCategories(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.SALES) {
                        zbonOptions.setIncludeSalesInfoForSalesItems(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.TRANSACTIONS) {
                        zbonOptions.setIncludeTransactionDetails(Boolean.TRUE);
                    }
                }
                // The PDF command takes no recipients, unlike the send command.
                return CommandExecutor.executeCommand(((DeviceAccount) account).getCreatePDFForZBonReportsCommand(bookingPeriodRefs, localeString, zbonOptions)).then(result -> {
                    String url = result.primaryResult;
                    String entityUID = result.secondaryResult;
                    return N4EmailPickerAndReportHelper.printReport(false, url, entityUID, action);
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        else if (account instanceof CreditorAccount) {
            return presentReportOptions(action.getNavigation(), ReportOptionContext.STAFF).then(options -> {
                if (options == null) return null;

                final StaffShiftReportOptions staffOptions = new StaffShiftReportOptions();
                for (ReportOptionType option : options) {
                    if (option == ReportOptionType.TRANSACTIONS) {
                        staffOptions.setIncludeTransactionDetails(Boolean.TRUE);
                    }
                }
                // The staff PDF command gets StaffShiftReportOptions with at most the
                // transaction-details flag set.
                return CommandExecutor.executeCommand(((CreditorAccount) account).getCreatePDFForStaffShiftReportsCommand(bookingPeriodRefs, localeString, staffOptions)).then(result -> {
                    String url = result.primaryResult;
                    String entityUID = result.secondaryResult;
                    return N4EmailPickerAndReportHelper.printReport(false, url, entityUID, action);
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        else if (account instanceof TrackingAccount) {
            return presentReportOptions(action.getNavigation(), ReportOptionContext.LOCATION).then(options -> {
                if (options == null) return null;

                final ZBonReportOptions zbonOptions = new ZBonReportOptions();
                for (ReportOptionType option : options) {
                    if (option == ReportOptionType.CATEGORIES) {
                        zbonOptions.setIncludeSalesInfoForSalesCategories(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.SALES) {
                        zbonOptions.setIncludeSalesInfoForSalesItems(Boolean.TRUE);
                    }
                    else if (option == ReportOptionType.TRANSACTIONS) {
                        zbonOptions.setIncludeTransactionDetails(Boolean.TRUE);
                    }
                }
                // Same print handling as the device branch, but it uses the tracking account's PDF
                // command.
                return CommandExecutor.executeCommand(((TrackingAccount) account).getCreatePDFForZBonReportsCommand(bookingPeriodRefs, localeString, zbonOptions)).then(result -> {
                    String url = result.primaryResult;
                    String entityUID = result.secondaryResult;
                    return N4EmailPickerAndReportHelper.printReport(false, url, entityUID, action);
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        // Reached for any Account that is none of the three handled subclasses; no options editor
        // is shown.
        return Promise.failure("Unsupported Account: " + account.getClass().getSimpleName());
    }

}
