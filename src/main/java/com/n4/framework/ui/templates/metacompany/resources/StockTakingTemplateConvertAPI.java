/*
 * Turns a StockTaking into template values for six template names: blind, regular and
 * reconciliation views, each in a list form and a header form. Within each pair the two converters
 * build identical values and differ only in the template ID they return. Blind and regular values
 * get shared fields from fillStockTakingTemplateValueBase and a variant ID derived from the status
 * and resource counts. Reconciliation values are built by
 * createStockTakingReconciliationTemplateValue, which sets no variant and no timestamps.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.stocktaking.BlindStockTakingTemplateValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingReconciliationTemplateValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingTemplateValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingTemplateValueBase;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.stream.Collectors;

public class StockTakingTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Variant IDs returned by the two variant computations; they must match the variant names the
     * templates define.
     */
    private static final String STOCKTAKING_TEMPLATE_VARIANT_COMPLETED = "Completed";
    private static final String STOCKTAKING_TEMPLATE_VARIANT_COUNTING = "Counting";
    private static final String STOCKTAKING_TEMPLATE_VARIANT_IN_RECONCILIATION = "InReconciliation";
    private static final String STOCKTAKING_TEMPLATE_VARIANT_PARTIALLY_COMPLETED = "PartiallyCompleted";

    /**
     * Blind list value: the counted info is only the number of counted resources, with no total
     * and no unreconciled count.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBlindStockTaking(StockTaking stockTaking) {
        BlindStockTakingTemplateValue templateValue = new BlindStockTakingTemplateValue();

        fillStockTakingTemplateValueBase(templateValue, stockTaking);

        templateValue.setVariantID(computeBlindStockTakingTemplateValueVariantID(stockTaking));
        templateValue.setCountedInfo(computeBlindStockTakingTemplateValueCounted(stockTaking));

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.BlindStockTakingTemplateValue.BlindStockTaking");
    }

    /**
     * Same value as the blind list converter; only the header template ID differs.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBlindStockTakingHeader(StockTaking stockTaking) {
        BlindStockTakingTemplateValue templateValue = new BlindStockTakingTemplateValue();

        fillStockTakingTemplateValueBase(templateValue, stockTaking);

        templateValue.setVariantID(computeBlindStockTakingTemplateValueVariantID(stockTaking));
        templateValue.setCountedInfo(computeBlindStockTakingTemplateValueCounted(stockTaking));

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.BlindStockTakingTemplateValue.BlindStockTakingHeader");
    }

    /**
     * Regular list value: adds the counted-of-total text and the unreconciled count.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateStockTaking(StockTaking stockTaking) {
        StockTakingTemplateValue templateValue = new StockTakingTemplateValue();

        fillStockTakingTemplateValueBase(templateValue, stockTaking);

        fillStockTakingTemplateValueCountInfos(templateValue, stockTaking);

        templateValue.setVariantID(computeStockTakingTemplateValueVariantID(stockTaking));

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.StockTakingTemplateValue.StockTaking");
    }

    /**
     * Same value as the regular list converter; only the header template ID differs.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateStockTakingHeader(StockTaking stockTaking) {
        StockTakingTemplateValue templateValue = new StockTakingTemplateValue();

        fillStockTakingTemplateValueBase(templateValue, stockTaking);

        fillStockTakingTemplateValueCountInfos(templateValue, stockTaking);

        templateValue.setVariantID(computeStockTakingTemplateValueVariantID(stockTaking));

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.StockTakingTemplateValue.StockTakingHeader");
    }

    /**
     * CANCELED and every open status give "Counting"; the two completed statuses give
     * "PartiallyCompleted" when resources remain uncounted, for example 10 to count and 7 counted
     * leaves 3, and "Completed" otherwise. Unreconciled counts are never checked, so the blind
     * view has no in-reconciliation variant.
     */
    private static String computeBlindStockTakingTemplateValueVariantID(StockTaking stockTaking) {
        StockTakingStatusType statusType = StatusHelper.toStatusType(stockTaking.getStockTakingStatus());

        if (statusType == StockTakingStatusType.CANCELED) {
            return STOCKTAKING_TEMPLATE_VARIANT_COUNTING;
        } else if (statusType == StockTakingStatusType.COMPLETED || statusType == StockTakingStatusType.COMPLETED_RECONCILIATION) {
            if (N4UIUtilities.toLong(stockTaking.getResourcesToBeCounted()) - N4UIUtilities.toLong(stockTaking.getCountedResources()) > 0) {
                return STOCKTAKING_TEMPLATE_VARIANT_PARTIALLY_COMPLETED;
            } else {
                return STOCKTAKING_TEMPLATE_VARIANT_COMPLETED;
            }
        } else {
            return STOCKTAKING_TEMPLATE_VARIANT_COUNTING;
        }
    }

    /**
     * Same as the blind rule, but open statuses show "InReconciliation" once every resource is
     * counted and at least one count is unreconciled; for example, IN_PROGRESS with 12 of 12
     * counted and 2 unreconciled gives InReconciliation, while 11 of 12 counted gives Counting.
     */
    private static String computeStockTakingTemplateValueVariantID(StockTaking stockTaking) {
        StockTakingStatusType statusType = StatusHelper.toStatusType(stockTaking.getStockTakingStatus());

        long resourcesToBeCounted = N4UIUtilities.toLong(stockTaking.getResourcesToBeCounted());
        long countedResources = N4UIUtilities.toLong(stockTaking.getCountedResources());
        long unreconciledCountedResources = N4UIUtilities.toLong(stockTaking.getCurrentUnreconciledCountedResources());
        // If more resources are counted than are due, this is negative and fails both the > 0 and
        // == 0 tests, giving "Completed" for completed statuses and "Counting" for open ones.
        long notCountedResources = resourcesToBeCounted - countedResources;

        // CANCELED is listed explicitly but gets the same "Counting" variant as the final else
        // branch.
        if (statusType == StockTakingStatusType.CANCELED) {
            return STOCKTAKING_TEMPLATE_VARIANT_COUNTING;
        } else if (statusType == StockTakingStatusType.COMPLETED || statusType == StockTakingStatusType.COMPLETED_RECONCILIATION) {
            if (notCountedResources > 0) {
                return STOCKTAKING_TEMPLATE_VARIANT_PARTIALLY_COMPLETED;
            } else {
                return STOCKTAKING_TEMPLATE_VARIANT_COMPLETED;
            }
        } else if (statusType == StockTakingStatusType.IN_PREPARATION || statusType == StockTakingStatusType.IN_PROGRESS || statusType == StockTakingStatusType.IN_RECONCILIATION) {
            if (notCountedResources == 0 && unreconciledCountedResources > 0) {
                return STOCKTAKING_TEMPLATE_VARIANT_IN_RECONCILIATION;
            } else {
                return STOCKTAKING_TEMPLATE_VARIANT_COUNTING;
            }
        } else {
            return STOCKTAKING_TEMPLATE_VARIANT_COUNTING;
        }
    }

    /**
     * Fills the fields common to blind and regular values.
     */
    private static void fillStockTakingTemplateValueBase(StockTakingTemplateValueBase templateValue, StockTaking stockTaking) {
        templateValue.setStockTakingDescription(stockTaking.getDescription());
        templateValue.setStockTakingID(stockTaking.getPeriodID());

        // Storage locations are mapped to their display names and handed to joinedStringFor as an
        // iterator over a list.
        templateValue.setStorageLocationNames(N4TemplateConversionHelper.joinedStringFor(
                stockTaking.getStorageLocations().stream().map(sl -> N4CoreHelper.nameFromDataObject(sl)).collect(Collectors.toList()).iterator()));

        ContactRef assignedTo = stockTaking.getAssignedTo();

        // Without an assignee the responsible staff field is left as the template value holds it.
        if (assignedTo != null) {
            templateValue.setResponsibleStaffName(N4CoreHelper.nameFromDataObject(assignedTo));
        }
        // Either timestamp may be null when the matching time is not set.
        templateValue.setTimestampStart(getStartTimeString(stockTaking));
        templateValue.setTimestampEnd(getEndTimeString(stockTaking));
    }

    /**
     * Only regular values get count info; blind values set their counted info separately.
     */
    private static void fillStockTakingTemplateValueCountInfos(StockTakingTemplateValue templateValue, StockTaking stockTaking) {
        long totalResources = N4UIUtilities.toLong(stockTaking.getResourcesToBeCounted());
        long countedResources = N4UIUtilities.toLong(stockTaking.getCountedResources());
        long unreconciledCountedResources = N4UIUtilities.toLong(stockTaking.getCurrentUnreconciledCountedResources());

        // The "all" text is used only on exact equality, which includes 0 of 0; for example, 7 of
        // 10 goes to the format text with counted=7 and total=10, and a counted figure above the
        // total also lands there.
        if (totalResources - countedResources == 0) { // if all resources were counted, show the "all counted" text
            templateValue.setCountedInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.countedInfo.all"));
        } else { // if not all resources were counted, show counted and total
            templateValue.setCountedInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.countedInfo.format",
                    I18N.asParameterMap("counted", countedResources, "total", totalResources)));
        }

        // The unreconciled count is stored as a number, not a formatted string.
        templateValue.setCountUnreconciled(unreconciledCountedResources);
    }

    /**
     * Plain decimal string of the counted resources, so 7 becomes "7".
     */
    private static String computeBlindStockTakingTemplateValueCounted(StockTaking stockTaking) {
        return Long.toString(N4UIUtilities.toLong(stockTaking.getCountedResources()));
    }

    /**
     * Returns null rather than a formatted string when no start time is set.
     */
    private static String getStartTimeString(StockTaking stockTaking) {
        DateTime startTimeStockTaking = stockTaking.getStartTimeStockTaking();

        return startTimeStockTaking != null ? FormatHelper.formatShortDateTime(startTimeStockTaking) : null;
    }

    /**
     * Returns the later of the stock-taking end and reconciliation end, the reconciliation end
     * when both are equal, the single one when only one is set, and null when neither is; for
     * example, end 09:00 and reconciliation end 14:00 gives 14:00.
     */
    private static String getEndTimeString(StockTaking stockTaking) {
        DateTime endTimeStockTaking = stockTaking.getEndTimeStockTaking();
        DateTime endTimeReconciliation = stockTaking.getEndTimeReconciliation();

        if (endTimeStockTaking != null && endTimeReconciliation != null) {
            if (endTimeStockTaking.compareTo(endTimeReconciliation) > 0) {
                return FormatHelper.formatShortDateTime(endTimeStockTaking);
            } else {
                return FormatHelper.formatShortDateTime(endTimeReconciliation);
            }
        } else if (endTimeStockTaking != null) {
            return FormatHelper.formatShortDateTime(endTimeStockTaking);
        } else if (endTimeReconciliation != null) {
            return FormatHelper.formatShortDateTime(endTimeReconciliation);
        } else {
            return null;
        }
    }

    /**
     * The reconciliation list and header converters share
     * createStockTakingReconciliationTemplateValue and differ only in the template ID.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateStockReconciliationTaking(StockTaking stockTakingReconciliation) {
        StockTakingReconciliationTemplateValue templateValue = createStockTakingReconciliationTemplateValue(stockTakingReconciliation);
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.StockTakingReconciliationTemplateValue.StockTakingReconciliation");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateStockTakingReconciliationHeader(StockTaking stockTakingReconciliation) {
        StockTakingReconciliationTemplateValue templateValue = createStockTakingReconciliationTemplateValue(stockTakingReconciliation);
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.StockTakingReconciliationTemplateValue.StockTakingReconciliationHeader");
    }

    /**
     * Repeats the description, ID, storage location and assignee steps of
     * fillStockTakingTemplateValueBase but sets no timestamps and no variant. It passes the
     * unreconciled count from the getter directly, without going through toLong as
     * fillStockTakingTemplateValueCountInfos does.
     */
    private static StockTakingReconciliationTemplateValue createStockTakingReconciliationTemplateValue(StockTaking stockTakingReconciliation) {
        StockTakingReconciliationTemplateValue templateValue = new StockTakingReconciliationTemplateValue();
        templateValue.setStockTakingDescription(stockTakingReconciliation.getDescription());
        templateValue.setStockTakingID(stockTakingReconciliation.getPeriodID());

        templateValue.setStorageLocationNames(N4TemplateConversionHelper.joinedStringFor(
                stockTakingReconciliation.getStorageLocations().stream().map(sl -> N4CoreHelper.nameFromDataObject(sl)).collect(Collectors.toList()).iterator()));

        ContactRef assignedTo = stockTakingReconciliation.getAssignedTo();

        if (assignedTo != null) {
            templateValue.setResponsibleStaffName(N4CoreHelper.nameFromDataObject(assignedTo));
        }

        templateValue.setCountUnreconciled(stockTakingReconciliation.getCurrentUnreconciledCountedResources());
        return templateValue;
    }

    /**
     * Dispatches on the template name; an unknown name returns null, and the object is cast
     * unchecked, so anything other than a StockTaking throws ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String s, Object o) {
        if ("BlindStockTaking".equals(s)) {
            return convertInstanceForTemplateBlindStockTaking((StockTaking) o);
        } else if ("BlindStockTakingHeader".equals(s)) {
            return convertInstanceForTemplateBlindStockTakingHeader((StockTaking) o);
        } else if ("StockTaking".equals(s)) {
            return convertInstanceForTemplateStockTaking((StockTaking) o);
        } else if ("StockTakingHeader".equals(s)) {
            return convertInstanceForTemplateStockTakingHeader((StockTaking) o);
        } else if ("StockTakingReconciliation".equals(s)) {
            return convertInstanceForTemplateStockReconciliationTaking((StockTaking) o);
        } else if ("StockTakingReconciliationHeader".equals(s)) {
            return convertInstanceForTemplateStockTakingReconciliationHeader((StockTaking) o);
        } else {
            return null;
        }
    }
}
