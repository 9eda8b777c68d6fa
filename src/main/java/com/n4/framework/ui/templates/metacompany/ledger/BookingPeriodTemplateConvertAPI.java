/*
 * Builds the booking period list row as a sales template value, tagged with its own template type
 * name. The owner the period is recorded at decides the wording and the value. Creditor accounts
 * use staffMember keys and show no amount; other owners use device keys and show either a cash
 * balance or the period revenue. All texts come from translation keys assembled from owner kind
 * and period status, and all are filled from one shared parameter map.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Map;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodRevenueContent;

public class BookingPeriodTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static final String TEMPLATE_NAME_LIST = "BookingPeriodList";

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBookingPeriodList(BookingPeriod bookingPeriod) {
        SalesTemplateValue salesTemplateValue = new SalesTemplateValue();

        Class<CreditorAccount> creditorAccountClass = CreditorAccount.class;
        PDORef<?> recordedAt = bookingPeriod.getRecordedAt();
        // getRecordedAt must be non-null. The PDO class of its target decides between creditor and
        // cash handling, and an owner can match neither.
        boolean isCallerAccount = creditorAccountClass.isAssignableFrom(recordedAt.getTargetURI().getPdoClass());
        boolean isCashAccount = CashAccount.class.isAssignableFrom(recordedAt.getTargetURI().getPdoClass());
        String recordedAtName = N4CoreHelper.nameFromDataObject(recordedAt);
        String closedByName = N4CoreHelper.nameFromDataObject(bookingPeriod.getClosedByUser());

        DateTime closedDate = bookingPeriod.getClosedDate();
        String closedDateString = closedDate != null ? FormatHelper.formatShortDateTimeNoTime(closedDate) : null;
        DateTime startDate = bookingPeriod.getStartDate();
        String startDateString = startDate != null ? FormatHelper.formatShortDateTimeNoTime(startDate) : null;
        String periodId = bookingPeriod.getPeriodID();
        String rangeString = null;
        // With both a start and a close date the range is the helper's short range; with only a
        // start it is the start date and time; without a start it stays null.
        if (startDate != null) {
            if (closedDate != null) {
                rangeString = N4TemplateConversionHelper.toShortDateTimeRange(startDate, closedDate);
            } else {
                rangeString = FormatHelper.formatShortDateTime(startDate);
            }
        }

        // Any status other than CLOSED, including one that maps to null, counts as active.
        boolean isBookingPeriodClosed = StatusHelper.toStatusType(bookingPeriod.getStatus()) == BookingPeriodStatusType.CLOSED;

        String keyPrefix = isCallerAccount ? "staffMember" : "device";
        String keySuffix = isBookingPeriodClosed ? "closed" : "active";
        // Example: a creditor account with a closed period gives staffMember.closed, and a device
        // with an open period gives device.active. The key is appended to both the primary and the
        // secondary info prefixes.
        String key = keyPrefix + "." + keySuffix;

        // Null values are replaced by empty strings, so every placeholder in the translated texts
        // receives a value.
        Map translateParams = I18N.asParameterMap("name",
                                                  recordedAtName == null ? "" : recordedAtName,
                                                  "periodID", periodId != null ? periodId : "",
                                                  "startDate", startDateString == null ? "" : startDateString,
                                                  "closedDate", closedDateString == null ? "" : closedDateString,
                                                  "closedBy", closedByName == null ? "" : closedByName,
                                                  "range", rangeString == null ? "" : rangeString);
        final String primaryInfo = I18N.translateWithParams("n4.applications.enforePOS.reports.template.bookingPeriodList.period.primaryInfo."
                + key, translateParams);
        final String secondaryInfo = I18N.translateWithParams("n4.applications.enforePOS.reports.template.bookingPeriodList.period.secondaryInfo."
                + key, translateParams);

        salesTemplateValue.setPrimaryInfo(primaryInfo);
        salesTemplateValue.setSecondaryInfo(secondaryInfo);

        // Creditor accounts get no primary value. Cash accounts show the closing balance once the
        // period is closed and the current balance while it is active. Every other owner shows the
        // revenue computed for the period.
        if (!isCallerAccount) {
            if (isCashAccount) {
                if (isBookingPeriodClosed) {
                    salesTemplateValue.setPrimaryValue(FormatHelper.formatMoney(bookingPeriod.getClosingBalance()));
                } else {
                    salesTemplateValue.setPrimaryValue(FormatHelper.formatMoney(bookingPeriod.getCurrentBalance()));
                }
            } else {
                salesTemplateValue.setPrimaryValue(FormatHelper.formatMoney(N4PeriodRevenueContent.getRevenueAmount(bookingPeriod)));
            }
        }

        // The ID line is added only when the period has an ID, and its key uses the owner prefix
        // alone, for example device.ID.
        if (periodId != null) {
            salesTemplateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.reports.template.bookingPeriodList.period."
                    + keyPrefix + ".ID", translateParams));
        }
        String typeName = "n4.ui.sales.SalesTemplateValue.bookingPeriodList";
        return new N4TemplateValueWithTemplateID(salesTemplateValue, typeName);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String name, Object instance) {
        // Only BookingPeriodList is handled; the instance is cast without a check, and any other
        // name returns null.
        if (TEMPLATE_NAME_LIST.equals(name)) {
            return convertInstanceForTemplateBookingPeriodList((BookingPeriod) instance);
        }
        return null;
    }

}
