package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * This class holds the static builders for the ticket placard header variants. Each builder adds
 * four rows of cells to the given row API and returns a provider that refills those cells on every
 * update.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    // Ticket placard header layout; the returned provider fills the cells with ticket data.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_headerPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContainer, final Object dataContainerIsNull, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Every cell view below is built with this context. Rows are added to templateRowAPI in
        // the order built here, row_0 first, and the update blocks follow the same order.
        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue templateValue = (TicketTemplateValue) dataContainer;

        // row 0 (row with two cells)
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // name + status
        N4TemplateCellView wrapper_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameTextCell.setLineSpacing(2);
        nameTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_0.setContentView(nameTextCell);
        row_0.addCell(wrapper_0_0);
        // In every two-cell row, the left wrapper is AUTO_SIZE and the right one CONTENT_SIZE,
        // with right-aligned content.
        N4TemplateCellView wrapper_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView statusValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        statusValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_1.setContentView(statusValueCell);
        row_0.addCell(wrapper_0_1);
        templateRowAPI.addRow(row_0);

        // row 1 (row with one cell)
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // dependency
        N4TemplateCellView wrapper_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView dependencyTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        dependencyTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        dependencyTextCell.setLineSpacing(2);
        dependencyTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_1_0.setContentView(dependencyTextCell);
        row_1.addCell(wrapper_1_0);
        templateRowAPI.addRow(row_1);

        // row 2 (row with two cells)
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // reporter + date
        N4TemplateCellView wrapper_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The reporter text uses SECONDARY formatting, like the date cell. The channel cell uses
        // ADDITIONAL, and the name and dependency cells use PRIMARY.
        final N4TemplateTextCellView reporterTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        reporterTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        reporterTextCell.setLineSpacing(2);
        reporterTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_2_0.setContentView(reporterTextCell);
        row_2.addCell(wrapper_2_0);
        N4TemplateCellView wrapper_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView dateValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_2_1.setContentView(dateValueCell);
        row_2.addCell(wrapper_2_1);
        templateRowAPI.addRow(row_2);

        // row 3 (row with two cells)
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // channel + risk
        N4TemplateCellView wrapper_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView channelTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        channelTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        channelTextCell.setLineSpacing(2);
        channelTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_3_0.setContentView(channelTextCell);
        row_3.addCell(wrapper_3_0);
        N4TemplateCellView wrapper_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Unlike the text and value cells, the badge takes no size or formatting class in its
        // constructor. It gets only a maximum size and is centered vertically instead of sitting
        // on the text baseline.
        final N4TemplateBadgeCellView riskBadgeCell = new N4TemplateBadgeCellView(context);
        riskBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        riskBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapper_3_1.setContentView(riskBadgeCell);
        row_3.addCell(wrapper_3_1);
        templateRowAPI.addRow(row_3);

        // The cell views are created once per builder call and captured by this provider. Each
        // updateTemplate call sets every captured cell again, each from a new builder, so the
        // provider only works with the rows added above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataContainer, Object anotherDataContainer, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast reads this call's own dataContainer, which hides the one the layout was
                // built with, so one provider can be refilled with different tickets. It must be a
                // non-null TicketTemplateValue: any other type fails the cast, and null fails at
                // the first getter call below.
                final TicketTemplateValue data = (TicketTemplateValue)dataContainer;

                // name + status
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: nameTextCell
                    nameTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: nameTextCell
                    final N4TemplatePortionBuilder nameTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // The icon is taken by the "iconIdentifier" path and comes before the name.
                    // The identifier follows only when the dependency test passes.
                    nameTextCellPortionBuilder.appendIconWithSelector("iconIdentifier", false);
                    nameTextCellPortionBuilder.appendValue(data.getName(), null);
                    // This test passes "dependencyFor" in the opposite argument position from the
                    // dependency cell's test below. The identifier is appended here under this
                    // test and in the dependency cell under that one, so change both tests
                    // together or the identifier can show twice or not at all.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, null, "dependencyFor")) {
                        nameTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        nameTextCellPortionBuilder.appendValue(data.getIdentifier(), null);
                    }
                    nameTextCell.setContent(nameTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: statusValueCell
                    statusValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Apart from the risk badge's level, this is the only status level taken from
                    // the ticket. The other cells pass constants to chooseValue, so their settings
                    // do not change between updates.
                    statusValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));

                    // build the portion content for: statusValueCell
                    final N4TemplatePortionBuilder statusValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    statusValueCellPortionBuilder.appendValue(data.getStatusType(), null);
                    statusValueCell.setContent(statusValueCellPortionBuilder.getSpannableText());
                }

                // dependency
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: dependencyTextCell
                    dependencyTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dependencyTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dependencyTextCell
                    final N4TemplatePortionBuilder dependencyTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // This is the pair of the name cell's test, with "dependencyFor" in the other
                    // argument position. When this block is skipped, the cell is still set from a
                    // builder that received no appends.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "dependencyFor", null)) {
                        // Identifier, separator, "Sub of" and the dependency all sit between
                        // appendDeemphasis and endDeemphasis. Keep the end call inside the block
                        // so the pair always opens and closes together.
                        dependencyTextCellPortionBuilder.appendDeemphasis();
                        dependencyTextCellPortionBuilder.appendValue(data.getIdentifier(), null);
                        dependencyTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        dependencyTextCellPortionBuilder.appendTranslate("Sub of");
                        dependencyTextCellPortionBuilder.appendValue(data.getDependencyFor(), null);
                        dependencyTextCellPortionBuilder.endDeemphasis();
                    }
                    dependencyTextCell.setContent(dependencyTextCellPortionBuilder.getSpannableText());
                }

                // reporter + date
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: reporterTextCell
                    reporterTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    reporterTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: reporterTextCell
                    final N4TemplatePortionBuilder reporterTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "reportedBy", null)) {
                        // The test above checks only "reportedBy". The two steps below it, "name"
                        // and "fullName", are left to appendSelector.
                        reporterTextCellPortionBuilder.appendSelector("reportedBy.name.fullName", null);
                        // The "Reporter" badge follows the full name. Its text goes through
                        // appendTranslate like the other fixed words in this template.
                        reporterTextCellPortionBuilder.appendBadge(false);
                        reporterTextCellPortionBuilder.appendTranslate("Reporter");
                        reporterTextCellPortionBuilder.endBadge();
                    }
                    reporterTextCell.setContent(reporterTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: dateValueCell
                    dateValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dateValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dateValueCell
                    final N4TemplatePortionBuilder dateValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Only the date prefix sits between appendLabel and endLabel. The date itself
                    // is appended after the label is closed.
                    dateValueCellPortionBuilder.appendLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDatePrefix(), null);
                    dateValueCellPortionBuilder.endLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDate(), null);
                    dateValueCell.setContent(dateValueCellPortionBuilder.getSpannableText());
                }

                // channel + risk
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: channelTextCell
                    channelTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    // build the portion content for: channelTextCell
                    final N4TemplatePortionBuilder channelTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Only the "Via" prefix depends on this test. The channel value, the DOT
                    // separator and the send date are appended on every update, whatever the test
                    // returns.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "channel", null)) {
                        channelTextCellPortionBuilder.appendTranslate("Via");
                    }
                    channelTextCellPortionBuilder.appendValue(data.getChannel(), null);
                    channelTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    channelTextCellPortionBuilder.appendValue(data.getSendDate(), null);
                    channelTextCell.setContent(channelTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // fill value: riskBadgeCell
                    riskBadgeCell.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(data, "riskAssessment.type")), null);
                    riskBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The StatusLevel cast is checked at run time. A null from the selector passes
                    // through to chooseValue, but any other type found at "riskAssessment.level"
                    // throws ClassCastException during the update.
                    riskBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue( (StatusLevel)PathSelector.select(data, "riskAssessment.level"), null, StatusLevel.NONE));
                    riskBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
            }
        };
    }

    // Sub-ticket placard header layout; the returned provider fills the cells with ticket data.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_header_subticketPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContainer, final Object dataContainerIsNull, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Every cell view below is built with this context. Rows are added in the order built
        // here, and the update blocks follow the same order.
        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue templateValue = (TicketTemplateValue) dataContainer;

        // row 0 (row with two cells)
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // name + status
        N4TemplateCellView wrapper_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameTextCell.setLineSpacing(2);
        nameTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_0.setContentView(nameTextCell);
        row_0.addCell(wrapper_0_0);
        N4TemplateCellView wrapper_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView statusValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        statusValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_1.setContentView(statusValueCell);
        row_0.addCell(wrapper_0_1);
        templateRowAPI.addRow(row_0);

        // row 1 (row with two cells)
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // dependency + date
        N4TemplateCellView wrapper_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView dependencyTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        dependencyTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        dependencyTextCell.setLineSpacing(2);
        dependencyTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_1_0.setContentView(dependencyTextCell);
        row_1.addCell(wrapper_1_0);
        N4TemplateCellView wrapper_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView dateValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_1_1.setContentView(dateValueCell);
        row_1.addCell(wrapper_1_1);
        templateRowAPI.addRow(row_1);

        // row 2 (row with two cells)
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // reporter + risk
        N4TemplateCellView wrapper_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView reporterTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        reporterTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        reporterTextCell.setLineSpacing(2);
        reporterTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_2_0.setContentView(reporterTextCell);
        row_2.addCell(wrapper_2_0);
        N4TemplateCellView wrapper_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge gets only a maximum size and is centered vertically, unlike the
        // baseline-aligned text cells beside it.
        final N4TemplateBadgeCellView riskBadgeCell = new N4TemplateBadgeCellView(context);
        riskBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        riskBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapper_2_1.setContentView(riskBadgeCell);
        row_2.addCell(wrapper_2_1);
        templateRowAPI.addRow(row_2);

        // row 3 (row with one cell)
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // channel
        N4TemplateCellView wrapper_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView channelTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        channelTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        channelTextCell.setLineSpacing(2);
        channelTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_3_0.setContentView(channelTextCell);
        row_3.addCell(wrapper_3_0);
        templateRowAPI.addRow(row_3);

        // The provider captures the cells built above. Each update sets every one of them again,
        // each from a new portion builder.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataContainer, Object anotherDataContainer, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast reads this call's own dataContainer, not the one the rows were built
                // with. It must be a non-null TicketTemplateValue: any other type fails the cast,
                // and null fails at data.getName().
                final TicketTemplateValue data = (TicketTemplateValue)dataContainer;

                // name + status
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: nameTextCell
                    nameTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: nameTextCell
                    final N4TemplatePortionBuilder nameTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // The icon comes from the "iconIdentifier" path. This variant appends no
                    // identifier after the name.
                    nameTextCellPortionBuilder.appendIconWithSelector("iconIdentifier", false);
                    nameTextCellPortionBuilder.appendValue(data.getName(), null);
                    nameTextCell.setContent(nameTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: statusValueCell
                    statusValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Apart from the risk badge's level, this is the only status level taken from
                    // the ticket. The others pass constants to chooseValue.
                    statusValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));

                    // build the portion content for: statusValueCell
                    final N4TemplatePortionBuilder statusValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    statusValueCellPortionBuilder.appendValue(data.getStatusType(), null);
                    statusValueCell.setContent(statusValueCellPortionBuilder.getSpannableText());
                }

                // dependency + date
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: dependencyTextCell
                    dependencyTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dependencyTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dependencyTextCell
                    final N4TemplatePortionBuilder dependencyTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Unlike the plain ticket header, this variant appends the identifier and the
                    // "Sub of" part on every update without testing "dependencyFor". The name cell
                    // here never appends the identifier.
                    dependencyTextCellPortionBuilder.appendDeemphasis();
                    dependencyTextCellPortionBuilder.appendValue(data.getIdentifier(), null);
                    dependencyTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    dependencyTextCellPortionBuilder.appendTranslate("Sub of");
                    dependencyTextCellPortionBuilder.appendValue(data.getDependencyFor(), null);
                    dependencyTextCellPortionBuilder.endDeemphasis();
                    dependencyTextCell.setContent(dependencyTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: dateValueCell
                    dateValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dateValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dateValueCell
                    final N4TemplatePortionBuilder dateValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Only the date prefix sits between appendLabel and endLabel. The date is
                    // appended after the label is closed.
                    dateValueCellPortionBuilder.appendLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDatePrefix(), null);
                    dateValueCellPortionBuilder.endLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDate(), null);
                    dateValueCell.setContent(dateValueCellPortionBuilder.getSpannableText());
                }

                // reporter + risk
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: reporterTextCell
                    reporterTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    reporterTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: reporterTextCell
                    final N4TemplatePortionBuilder reporterTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "reportedBy", null)) {
                        // The test above checks only "reportedBy". The deeper "name.fullName"
                        // steps are left to appendSelector.
                        reporterTextCellPortionBuilder.appendSelector("reportedBy.name.fullName", null);
                        reporterTextCellPortionBuilder.appendBadge(false);
                        reporterTextCellPortionBuilder.appendTranslate("Reporter");
                        reporterTextCellPortionBuilder.endBadge();
                    }
                    reporterTextCell.setContent(reporterTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // fill value: riskBadgeCell
                    riskBadgeCell.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(data, "riskAssessment.type")), null);
                    riskBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The StatusLevel cast is checked at run time. A null from the selector passes
                    // through, but any other type found at "riskAssessment.level" throws
                    // ClassCastException during the update.
                    riskBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue( (StatusLevel)PathSelector.select(data, "riskAssessment.level"), null, StatusLevel.NONE));
                    riskBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }

                // channel
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: channelTextCell
                    channelTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    // build the portion content for: channelTextCell
                    final N4TemplatePortionBuilder channelTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Only the "Via" prefix depends on this test. The channel value, the DOT
                    // separator and the send date are appended on every update, whatever the test
                    // returns.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "channel", null)) {
                        channelTextCellPortionBuilder.appendTranslate("Via");
                    }
                    channelTextCellPortionBuilder.appendValue(data.getChannel(), null);
                    channelTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    channelTextCellPortionBuilder.appendValue(data.getSendDate(), null);
                    channelTextCell.setContent(channelTextCellPortionBuilder.getSpannableText());
                }
            }
        };
    }


}
