package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the placard card layout for a TicketTemplateValue: four rows, each with a left-aligned
 * label cell and a right-aligned value cell, plus an updater that fills them with content.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Creates the views once against templateView and returns the updater that writes their
     * content. Rows are added in the order primary, secondary, additional, context, and that is
     * the order they appear on the card. The data passed here is only cast, so the layout does not
     * depend on any particular ticket and can be filled again with other data.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_risk_plannedPLACARD_CARDVariant1(N4TemplateRowAPI templateView, Object data, Object relatedData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = templateView.getViewContext();
        TicketTemplateValue value = (TicketTemplateValue) data;
        // Each of these eight views is assigned exactly once below, which makes them effectively
        // final. The anonymous updater captures them, so assigning any of them a second time would
        // stop the class from compiling.
        N4TemplateValueCellView primaryValue;
        N4TemplateValueCellView secondaryValue;
        N4TemplateValueCellView additionalValue;
        N4TemplateValueCellView contextValue;
        N4TemplateTextCellView primaryLabel;
        N4TemplateTextCellView secondaryLabel;
        N4TemplateTextCellView additionalLabel;
        N4TemplateTextCellView contextLabel;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    primaryLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryLabel.setLineSpacing(2);
                    // Both cells in a row use TEXT_BASELINE, so the label text and the value text
                    // line up on one baseline. Change them together.
                    primaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(primaryLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(primaryValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    secondaryLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryLabel.setLineSpacing(2);
                    secondaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(secondaryLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(secondaryValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    additionalLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    additionalLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    additionalLabel.setLineSpacing(2);
                    additionalLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(additionalLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // The additional and context values use the DERIVED formatting class instead
                    // of the class of their own row, unlike the primary and secondary values.
                    additionalValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    additionalValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    additionalValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(additionalValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    contextLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    contextLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    contextLabel.setLineSpacing(2);
                    contextLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(contextLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    contextValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    contextValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    contextValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(contextValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        // The updater touches only the captured views, so it can be called repeatedly. Every call
        // sets the temporal value, the status level and the content of all eight cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object relatedData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Throws ClassCastException if the bound data is not a TicketTemplateValue.
                TicketTemplateValue dataStructure = (TicketTemplateValue) data;
                {
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each cell gets a fresh builder on every update, so text from an earlier
                    // binding is replaced rather than appended to. The name and the identifier are
                    // always joined by a dot, even when either one is unset.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendValue(dataStructure.getName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(dataStructure.getIdentifier(), null);
                    primaryLabel.setContent(builder.getSpannableText());
                }
                {
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The primary value is the only cell whose status level is taken from the
                    // data. Every other cell is given only constants.
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataStructure.getStatusLevel(), null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendValue(dataStructure.getStatusType(), null);
                    primaryValue.setContent(builder.getSpannableText());
                }
                {
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // The property is named by a string, so the compiler does not check it.
                    // Renaming reportedBy in TicketTemplateValue will not flag this line, and the
                    // same applies to the other whenSetOrNot names and the selector path below.
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "reportedBy", null)) {
                        builder.appendSelector("reportedBy.name.fullName", null);
                        // appendBadge and endBadge, like appendLabel and endLabel, are always
                        // called in pairs here. Keep each pair together when moving content in or
                        // out of a badge or label.
                        builder.appendBadge(false);
                        builder.appendTranslate("Reporter");
                        builder.endBadge();
                    }
                    secondaryLabel.setContent(builder.getSpannableText());
                }
                {
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // Only the date prefix is wrapped as a label. The date itself follows outside
                    // it.
                    builder.appendLabel();
                    builder.appendValue(dataStructure.getDatePrefix(), null);
                    builder.endLabel();
                    builder.appendValue(dataStructure.getDate(), null);
                    secondaryValue.setContent(builder.getSpannableText());
                }
                {
                    additionalLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendValue(dataStructure.getAssignee(), null);
                    additionalLabel.setContent(builder.getSpannableText());
                }
                {
                    additionalValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    additionalValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // When plannedExecution is set, the text reads "Plan", then the planned value,
                    // a dot, and the estimated time. When it is unset, only the estimated time is
                    // shown.
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "plannedExecution", null)) {
                        builder.appendTranslate("Plan");
                        builder.appendValue(dataStructure.getPlannedExecution(), null);
                        builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    // Appended unconditionally, so this cell can still have content when
                    // plannedExecution is missing.
                    builder.appendValue(dataStructure.getEstimatedTime(), null);
                    additionalValue.setContent(builder.getSpannableText());
                }
                {
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // The channel part and the send date part are checked independently. The text
                    // can be "Via <channel> on <date>", just "Via <channel>", just "on <date>", or
                    // empty.
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "channel", null)) {
                        builder.appendTranslate("Via");
                        builder.appendValue(dataStructure.getChannel(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "sendDate", null)) {
                        builder.appendTranslate("on");
                        builder.appendValue(dataStructure.getSendDate(), null);
                    }
                    contextLabel.setContent(builder.getSpannableText());
                }
                {
                    contextValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    contextValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // The "Sub of" label and the dependency badge are appended without a check, so
                    // the label appears even when getDependencyFor has nothing to show.
                    builder.appendLabel();
                    builder.appendTranslate("Sub of");
                    builder.endLabel();
                    builder.appendBadge(false);
                    builder.appendValue(dataStructure.getDependencyFor(), null);
                    builder.endBadge();
                    contextValue.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
