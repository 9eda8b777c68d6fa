/*
 * Static helpers for the register's report screens: a localized label for a sales report period, a
 * language_country string, report printing, recipient checks and formatting, and placing report
 * actions in a menu. printReport waits for application setup and then takes one of three paths
 * chosen from the printing flags: page printing by URI, submitting print-job commands when the
 * device manager is not locally reachable, or local receipt printing of each downloaded EDI entry.
 * getRecipients reads each email address directly, so it expects contacts that have one, such as
 * the list validateReceipients resolves with. setActionsAsPrimaryActionOrOtherActionsMenu fills
 * one of two menu slots depending on how many actions there are.
 */
package n4.applications.enforePOS.register.controller.reports.UIHelper;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.documents.DocumentDownloader;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4EmailPickerAndReportHelper
{

    /**
     * Builds the label from the period type: WEEK gives a translated title, MONTH gives the
     * locale's month name and the year, YEAR gives the bare year, and TOTAL gives the enum's
     * localized text. Any other type falls out of the switch and gets the short formatted date.
     */
    public static String getLocalizedTimePeriodDescription(SalesReportTimePeriodType type, Date day)
    {
        switch (type)
        {
            case WEEK:
            {
                Calendar startCal = Calendar.getInstance(I18N.getLocale());
                startCal.setTime(day.toDate());
                // The end date is day plus 6 calendar days, i.e. the last day of a
                // seven-day week. A week starting on the 3rd ends on the 9th.
                final int dayCount = 6;
                // The week number is read before the six days are added, so it belongs to the
                // start day. The year comes from the end date instead, so a week from Dec 29 to
                // Jan 4 shows the following year.
                int week = startCal.get(Calendar.WEEK_OF_YEAR);
                startCal.add(Calendar.DAY_OF_MONTH, dayCount);
                // The end month adds 1 because Calendar.MONTH counts from zero, while
                // day.getMonth() counts from one; the MONTH case subtracts 1 to index getMonths()
                // for the same reason.
                final String res = I18N.translateWithParams(
                        "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesReport.week.title",
                        I18N.asParameterMap("week", String.valueOf(week), "startday", String.valueOf(day.getDay()), "startmonth", String.valueOf(day.getMonth()), "endday", String.valueOf(startCal.get(Calendar.DAY_OF_MONTH)), "endmonth", String.valueOf(startCal.get(Calendar.MONTH) + 1), "year", String.valueOf(startCal.get(Calendar.YEAR))));
                return res;
            }

            case MONTH:
                return I18N.translateWithParams(
                        "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesReport.month.title",
                        I18N.asParameterMap("month", DateFormatSymbols.getInstance(I18N.getLocale()).getMonths()[day.getMonth().intValue() - 1], "year",  String.valueOf(day.getYear())));

            case YEAR:
                return String.valueOf(day.getYear());

            case TOTAL:
                return SalesReportTimePeriodType.TOTAL.getLocalizedString();
        }

        return FormatHelper.formatShortDate(day);
    }

    /**
     * Returns the language code alone, or the language plus an underscore plus the country when
     * the locale has one. For example, a German-in-Germany locale gives "de_DE", and a locale
     * without a country gives "de".
     */
    public final static String getLocaleString()
    {
        Locale locale = I18N.getLocale();

        String localeString = locale.getLanguage();

        String country = locale.getCountry();
        if (country != null && !country.isEmpty())
        {
            localeString += "_" + locale.getCountry();
        }
        return localeString;
    }

    /**
     * downloadPageUri is used only on the page-printer path, and downloadUri only on the two EDI
     * paths. callingAction is passed only to local receipt printing. Any failure is routed through
     * the framework's empty failure handlers.
     */
    static public final Promise<Void, ?> printReport(boolean isPrintThroughDeviceManager, final String downloadPageUri, final String downloadUri, final ActionBase callingAction)
    {
        N4ApplicationData data = N4ApplicationData.getInstance();
        // Device lookup needs the application data to be set up, so all printing work runs only
        // after setup resolves.
        return data.setup().then(o -> {
            CashRegisterService device = DeviceHelper.getCashRegisterService(data.getDevice());
            N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(device, isPrintThroughDeviceManager);
            if (flags.printOnPagePrinter)
            {
                return N4PrintingHelper.printPageDocumentDownloadURI(downloadPageUri, "Report", flags.printerRef, null);
            }
            else
            {
                if (!NFDeviceManagerService.isLocalReachable(flags.printerRef))
                {
                    // device manager not reachable locally: submit the print jobs as commands
                    DataList deviceList = new DataList<>(flags.printerRef);
                    // Each parsed list element is cast to EDIFormat and submitted as an
                    // add-from-EDI print-job command for the one target printer. Promise.all then
                    // joins the results.
                    return DocumentDownloader.startDownload(downloadUri,
                            (is, resp) ->
                            {
                                final DataList<Object> list = (DataList<Object>) NFON.parse(is, 0);
                                return Promise.all(list.stream()
                                        .map(ediFormat -> CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.BOOKING_PERIOD, (EDIFormat) ediFormat, deviceList))).collect(Collectors.toList()))
                                        .then(Promise.emptySuccessHandler(), res ->
                                {
                                    // On failure, a BAD_INPUT error whose message starts with
                                    // "JSON format" becomes a translated message saying the
                                    // document data is not in EDI format. Every other failure goes
                                    // to the generic handler.
                                    HashMap<ErrorCode, String> errorMap = new HashMap<>();
                                    errorMap.put(ErrorCode.BAD_INPUT, "JSON format");
                                    if (res.stream().anyMatch(r -> ((r instanceof CommandError) && errorMap.containsKey(((CommandError) r).getCode()) && ((CommandError) r).getMessage() != null
                                            && ((CommandError) r).getMessage().startsWith(errorMap.get(((CommandError) r).getCode())))))
                                    {
                                        return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.reports.controller.printer.error.widgetDocDataNoEDIFormat"));
                                    }
                                    else
                                        return Promise.emptyAllAnyFailureHandler().failure(res);
                                });
                            });
                }
                else
                {
                    // get edi strings from the server and upload them locally
                    return DocumentDownloader.startDownload(downloadUri, (is, resp) ->
                    {
                        final List<Object> list = (List<Object>) NFON.parse(is, 6);
                        return list;
                    }).then(list -> Promise.forEach(list.size(), (idx, v) -> {
                        final Object ediData = list.get(idx);
                        return N4PrintingHelper.startReceiptPrinting(callingAction, flags.printerRef,
                                "Report", new HashMap<String, Object>()
                                {{
                                    // Double-brace initialization creates an anonymous HashMap
                                    // subclass holding one entry.
                                    put("ediData", ediData);
                                }}, N4BusinessDocumentClassType.BOOKING_PERIOD);
                    }, null), Promise.emptyFailureHandler());
                }
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Keeps only recipients with a non-null email, in their original order. Three contacts with
     * one lacking an email resolve with the other two. If none has an email, including for an
     * empty input, it fails with a translated message.
     */
    public static final Promise<DataList<ContactRef>, ?> validateReceipients(DataList<ContactRef> recipients)
    {
        DataList<ContactRef> validList = new DataList<>();
        for (ContactRef recipientRef : recipients)
        {
            if (recipientRef.getEmail() != null)
            {
                validList.push(recipientRef);
            }
        }
        if (validList.size() == 0)
            return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.reports.controller.emailPicker.error.needContatcsWithEmails")));
        return Promise.when(validList);
    }

    /**
     * Joins the recipients with ", ", writing each as its name followed by "(address)" when the
     * name differs from the address. A contact whose name equals its address appears once. An
     * empty input yields an empty string.
     */
    public static final String getRecipients(Iterable<ContactRef> recipientRefs)
    {
        StringBuilder result = new StringBuilder(256);
        for (ContactRef ref : recipientRefs)
        {
            if (result.length() > 0)
            {
                result.append(", ");
            }
            String name = N4CoreHelper.nameFromDataObject(ref);
            String email = ref.getEmail().getAddress();
            result.append(name);
            if (!StringHelper.equals(name, email))
            {
                result.append(' ').append('(').append(email).append(')');
            }
        }
        return result.toString();
    }

    private static PrimaryActionOption createPrimaryAction(final String label, final String icon, final String ident)
    {
        PrimaryActionOption pao = new PrimaryActionOption();
        pao.label = label;
        pao.icon = icon;
        pao.identifier = ident;

        return pao;
    }

    /**
     * Two or fewer actions become options of a single primary action; three or more go to the
     * other-actions menu. Each branch sets only its own slot on the menu. With zero actions, a
     * primary action with no options is built.
     */
    public static final void setActionsAsPrimaryActionOrOtherActionsMenu(ActionMenu menu, final List<ActionItem> actions)
    {
        if (actions.size() <= 2)
        {
            List<PrimaryActionOption> paos = new ArrayList<>();
            int pos = 0;
            for (ActionItem action : actions)
            {
                // The identifier is the action's index as a string, so the trigger handler can map
                // a chosen option back to its ActionItem.
                PrimaryActionOption pao = createPrimaryAction(action.title, action.icon, String.valueOf(pos));
                paos.add(pao);
                pos++;
            }

            MultiOptionPrimaryAction mopa = new MultiOptionPrimaryAction();
            mopa.label = I18N.translate("n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesReport.actions.title");
            mopa.icon = "menuanchor";
            PrimaryActionOption[] paoArray = new PrimaryActionOption[paos.size()];
            paos.toArray(paoArray);
            mopa.options = paoArray;
            mopa.onTriggered.add(new EventDelegateHandler1<MultiOptionPrimaryAction, PrimaryActionOption>()
            {
                @Override
                public void onEvent(final MultiOptionPrimaryAction sender, final PrimaryActionOption param)
                {
                    // Parses the index back and looks it up in the captured list, so that list
                    // must keep the same order for as long as the menu is live.
                    int p = Integer.parseInt(param.identifier);
                    ActionItem ai = actions.get(p);
                    // Delegates to the chosen item's own trigger event, passing the item as the
                    // sender.
                    ai.onTriggered.onEvent(ai);
                }
            });
            menu.primaryAction = mopa;
        }
        else
        {
            ActionItem[] ai = new ActionItem[actions.size()];
            actions.toArray(ai);
            menu.otherActionsProvider = new StaticOtherActionsProvider(ai);
        }

    }
}
