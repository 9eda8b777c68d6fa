/*
 * Exposes static entry points that request sales reports, a PDF of selected reports, report
 * delivery to contacts, and a booking-period report for one sales item. Every method follows one
 * pattern: it puts its arguments into a parameter map under fixed names, wraps them in a Command
 * with a fresh StaticCommandReceiver, a command class name, PersistenceOperation.OTHER and a
 * target URI for the current organization, then hands the command to CommandExecutor. Each method
 * returns the resulting Promise without waiting on it, so results and errors reach the caller
 * asynchronously. The shorter overloads build the same command but leave out their last parameter.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides API for accessing command methods of SalesReports.
 */
public class SalesReports {

    /**
     * Generate sales report for period
     */
    public static Promise<CommandResult<SalesReport, Void>, CommandError> getReport(SalesReportTimePeriodType timePeriodType, Date timePeriodStart, SalesReportContextType contextType, PDORef<?> contextObject) {

        // Map keys are the parameter names the command receives, so renaming a key here changes
        // what the command sees.
        final Map<String, Object> params = new HashMap<>();
        params.put("timePeriodType", timePeriodType);
        params.put("timePeriodStart", timePeriodStart);
        params.put("contextType", contextType);
        // HashMap accepts null values, so a null contextObject is stored as an explicit null
        // entry, whereas the three-argument overload leaves the key out of the map entirely.
        params.put("contextObject", contextObject);

        // A new receiver is created for every call, so no command state is shared between calls.
        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsGetReportCommand", PersistenceOperation.OTHER, "getReport", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        // The Promise is returned unresolved; the caller must attach handlers to get the
        // SalesReport or the CommandError.
        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Generate sales report for period and context type
     */
    public static Promise<CommandResult<SalesReport, Void>, CommandError> getReport(SalesReportTimePeriodType timePeriodType, Date timePeriodStart, SalesReportContextType contextType) {

        // Same command as the four-argument version, but the contextObject key is never put into
        // the map.
        final Map<String, Object> params = new HashMap<>();
        params.put("timePeriodType", timePeriodType);
        params.put("timePeriodStart", timePeriodStart);
        params.put("contextType", contextType);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsGetReportCommand", PersistenceOperation.OTHER, "getReport", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Get the current sales reports per time period type of specified context type
     */
    public static Promise<CommandResult<DataMap<SalesReportTimePeriodType, SalesReport>, Void>, CommandError> getCurrentReports(SalesReportContextType contextType, PDORef<?> contextObject) {

        // Unlike getReport, no time period is sent; the result maps each SalesReportTimePeriodType
        // to a SalesReport.
        final Map<String, Object> params = new HashMap<>();
        params.put("contextType", contextType);
        params.put("contextObject", contextObject);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsGetCurrentReportsCommand", PersistenceOperation.OTHER, "getCurrentReports", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Get the current sales reports per time period type of specified context type
     */
    public static Promise<CommandResult<DataMap<SalesReportTimePeriodType, SalesReport>, Void>, CommandError> getCurrentReports(SalesReportContextType contextType) {

        // Sends only contextType, so the contextObject key is absent rather than null.
        final Map<String, Object> params = new HashMap<>();
        params.put("contextType", contextType);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsGetCurrentReportsCommand", PersistenceOperation.OTHER, "getCurrentReports", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Create PDF for the given sales reports
     */
    public static Promise<CommandResult<String, String>, CommandError> createPDFForReports(DataList<SalesReportSpec> reports, String locale, Boolean useGrossValues) {

        // The result type carries a String on both success and failure.
        final Map<String, Object> params = new HashMap<>();
        params.put("reports", reports);
        params.put("locale", locale);
        // A null useGrossValues is stored as an explicit null entry, unlike the two-argument
        // overload, which omits the key.
        params.put("useGrossValues", useGrossValues);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsCreatePDFForReportsCommand", PersistenceOperation.OTHER, "createPDFForReports", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Create PDF for the given sales reports
     */
    public static Promise<CommandResult<String, String>, CommandError> createPDFForReports(DataList<SalesReportSpec> reports, String locale) {

        // Same command without the useGrossValues key.
        final Map<String, Object> params = new HashMap<>();
        params.put("reports", reports);
        params.put("locale", locale);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsCreatePDFForReportsCommand", PersistenceOperation.OTHER, "createPDFForReports", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Send the given sales reports to the recipients
     */
    public static Promise<CommandResult<Void, Void>, CommandError> sendReports(DataList<SalesReportSpec> reports, DataList<ContactRef> recipients, String locale, Boolean useGrossValues) {

        // The reports and recipients lists are passed as given; the result carries no value, so
        // success is signalled only by the Promise resolving.
        final Map<String, Object> params = new HashMap<>();
        params.put("reports", reports);
        params.put("recipients", recipients);
        params.put("locale", locale);
        params.put("useGrossValues", useGrossValues);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsSendReportsCommand", PersistenceOperation.OTHER, "sendReports", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Send the given sales reports to the recipients
     */
    public static Promise<CommandResult<Void, Void>, CommandError> sendReports(DataList<SalesReportSpec> reports, DataList<ContactRef> recipients, String locale) {

        // Same command without the useGrossValues key.
        final Map<String, Object> params = new HashMap<>();
        params.put("reports", reports);
        params.put("recipients", recipients);
        params.put("locale", locale);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsSendReportsCommand", PersistenceOperation.OTHER, "sendReports", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        return CommandExecutor.executeCommand(cmd);
    }

    /**
     * Generate sales report for booking period and sales item
     */
    public static Promise<CommandResult<BookingPeriodSalesItemSalesReport, Void>, CommandError> getBookingPeriodReport(PDORef<BookingPeriod> bookingPeriod, PDORef<?> salesItem) {

        // The booking period is typed as a reference to a BookingPeriod, while salesItem accepts a
        // reference of any type.
        final Map<String, Object> params = new HashMap<>();
        params.put("bookingPeriod", bookingPeriod);
        params.put("salesItem", salesItem);

        final StaticCommandReceiver recv = new StaticCommandReceiver();

        final Command cmd = new Command(recv, "n4.metacompany.reports.sales.commands.SalesReportsGetBookingPeriodReportCommand", PersistenceOperation.OTHER, "getBookingPeriodReport", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreports");

        // Resolves to a BookingPeriodSalesItemSalesReport rather than the SalesReport returned by
        // getReport.
        return CommandExecutor.executeCommand(cmd);
    }
}
