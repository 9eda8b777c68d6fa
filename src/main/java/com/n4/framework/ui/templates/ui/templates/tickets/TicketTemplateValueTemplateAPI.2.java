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
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds template layouts for ticket template values: each builder adds the rows and cells to
 * the template API and returns an update provider that fills their content from the ticket.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Lays out the backlog card for a ticket and returns a provider that fills it. The cells are
     * created once here and captured by the provider. Each updateTemplate call only rewrites their
     * content and never adds or removes rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_backlogPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object uidlModelDataObject,
            final Object modelDataObjectAdditionalData,
            final N4TemplateBoxType templateBoxType,
            final N4BasicTemplateStyleSetType templateBoxStyle) {

        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue uidlObject = (TicketTemplateValue)uidlModelDataObject;

        // Rows appear in the order addRow is called: name with status dot, identifier with parent,
        // reporter, divider, then date with effort. Reordering the addRow calls reorders the card.
        N4TemplateRow row_141300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141302.setLineSpacing(2);
        createdTextCell_141302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141302.setContentView(createdTextCell_141302);
        row_141300.addCell(cellView_141302);
        // Fixed-size cell for the status dot. The update provider gives it a status level, never
        // text.
        N4TemplateCellView cellView_141304 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView createdIconCell_141304 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.XXS, "dot");
        createdIconCell_141304.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_141304.setContentView(createdIconCell_141304);
        row_141300.addCell(cellView_141304);
        templateRowAPI.addRow(row_141300);
        N4TemplateRow row_141307 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141309 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141309 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141309.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141309.setLineSpacing(2);
        createdTextCell_141309.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141309.setContentView(createdTextCell_141309);
        row_141307.addCell(cellView_141309);
        templateRowAPI.addRow(row_141307);
        N4TemplateRow row_141312 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141314 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141314 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        createdTextCell_141314.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141314.setLineSpacing(2);
        createdTextCell_141314.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141314.setContentView(createdTextCell_141314);
        row_141312.addCell(cellView_141314);
        templateRowAPI.addRow(row_141312);
        N4TemplateRow row_141317 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141319 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider row between the text rows above and the value rows below. The update provider
        // never sets content on it.
        final N4TemplateHorizontalDividerCellView createdHDividerCell_141319 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
        createdHDividerCell_141319.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_141319.setContentView(createdHDividerCell_141319);
        row_141317.addCell(cellView_141319);
        templateRowAPI.addRow(row_141317);
        N4TemplateRow row_141322 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141324 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView createdValueCell_141324 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        createdValueCell_141324.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdValueCell_141324.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141324.setContentView(createdValueCell_141324);
        row_141322.addCell(cellView_141324);
        // The effort cell is sized to its content and right-aligned, beside the auto-sized date
        // cell on the left.
        N4TemplateCellView cellView_141327 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView createdValueCell_141327 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        createdValueCell_141327.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        createdValueCell_141327.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141327.setContentView(createdValueCell_141327);
        row_141322.addCell(cellView_141327);
        templateRowAPI.addRow(row_141322);

        // Each call builds every cell's text from a fresh portion builder, so no text from the
        // previous ticket is carried into the new content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object uidlModelDataObject,
                                       final Object modelDataObjectAdditionalData,
                                       final N4TemplateBoxType templateBoxType,
                                       final N4BasicTemplateStyleSetType templateBoxStyle) {
                // The cast uses the parameter, not the object captured when the layout was built,
                // so one built layout can be refilled for another ticket. A non-null object of any
                // other type fails here with a ClassCastException.
                final TicketTemplateValue uidlObject = (TicketTemplateValue) uidlModelDataObject;
                
                // Temporal value and status level are set again on every update for every cell.
                // The same cell objects are refilled for each ticket, and this way no earlier
                // value is left untouched by this method.
                createdTextCell_141302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141302 =
                        new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141302.appendValue(uidlObject.getName(), null);
                createdTextCell_141302.setContent(portionBuilder_141302.getSpannableText());
                createdIconCell_141304.setIcon(null);
                // This is the only cell in the backlog layout that takes its status level from the
                // ticket. getStatusLevel() goes in first, with StatusLevel.NONE as the last
                // argument.
                createdIconCell_141304.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        uidlObject.getStatusLevel(), null, StatusLevel.NONE));
                createdTextCell_141309.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141309.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141309 =
                        new N4TemplatePortionBuilder(uidlObject);
                // Every appendDeemphasis, appendLabel and appendBadge in this provider is followed
                // by its matching end call before getSpannableText is read. Keep new appends
                // inside or outside a pair on purpose, since moving one across an end call changes
                // which span it belongs to.
                portionBuilder_141309.appendDeemphasis();
                portionBuilder_141309.appendValue(uidlObject.getIdentifier(), null);
                // The dot separator sits inside the deemphasized span, right after the identifier.
                // It is shown even when no dependency part follows.
                portionBuilder_141309.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder_141309.endDeemphasis();
                // The check names the property by the string "dependencyFor", so that string must
                // stay in step with getDependencyFor() used below. The "Sub of" text and the badge
                // holding the parent value are only appended when the check passes.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "dependencyFor", null)) {
                    portionBuilder_141309.appendDeemphasis();
                    portionBuilder_141309.appendTranslate("Sub of");
                    portionBuilder_141309.endDeemphasis();
                    portionBuilder_141309.appendBadge(false);
                    portionBuilder_141309.appendValue(uidlObject.getDependencyFor(), null);
                    portionBuilder_141309.endBadge();
                }
                createdTextCell_141309.setContent(portionBuilder_141309.getSpannableText());
                createdTextCell_141314.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141314.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141314 = new N4TemplatePortionBuilder(uidlObject);
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "reportedBy", null)){
                    portionBuilder_141314.appendBadge(false);
                    portionBuilder_141314.appendTranslate("From");
                    portionBuilder_141314.endBadge();
                    // The selector path names nested properties by string. It is only appended
                    // after the "reportedBy" check passes, so the path is never evaluated on a
                    // ticket where that check fails.
                    portionBuilder_141314.appendSelector("reportedBy.name.fullName", null);
                }
                createdTextCell_141314.setContent(portionBuilder_141314.getSpannableText());
                createdValueCell_141324.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141324.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141324 = new N4TemplatePortionBuilder(uidlObject);
                // The date prefix is wrapped as a label, and the date follows it unlabeled in the
                // same cell.
                portionBuilder_141324.appendLabel();
                portionBuilder_141324.appendValue(uidlObject.getDatePrefix(), null);
                portionBuilder_141324.endLabel();
                portionBuilder_141324.appendValue(uidlObject.getDate(), null);
                createdValueCell_141324.setContent(portionBuilder_141324.getSpannableText());
                createdValueCell_141327.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141327.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141327 = new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141327.appendLabel();
                // Here "Effort" is appended without a check, so the label is shown whether or not
                // an estimated time is set.
                portionBuilder_141327.appendTranslate("Effort");
                portionBuilder_141327.endLabel();
                portionBuilder_141327.appendValue(uidlObject.getEstimatedTime(), null);
                createdValueCell_141327.setContent(portionBuilder_141327.getSpannableText());
            }
        };
    }

    /**
     * Lays out the workplan card for a ticket and returns a provider that fills it. Up to the
     * divider it matches the backlog card. Below it come the date next to the status type, then
     * effort and progress pace in a row of their own.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_workplanPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object uidlModelDataObject,
            final Object modelDataObjectAdditionalData,
            final N4TemplateBoxType templateBoxType,
            final N4BasicTemplateStyleSetType templateBoxStyle) {

        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue uidlObject = (TicketTemplateValue)uidlModelDataObject;

        N4TemplateRow row_141400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141402 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141402.setLineSpacing(2);
        createdTextCell_141402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141402.setContentView(createdTextCell_141402);
        row_141400.addCell(cellView_141402);
        templateRowAPI.addRow(row_141400);
        N4TemplateRow row_141407 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141409 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141409 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141409.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141409.setLineSpacing(2);
        createdTextCell_141409.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141409.setContentView(createdTextCell_141409);
        row_141407.addCell(cellView_141409);
        templateRowAPI.addRow(row_141407);
        N4TemplateRow row_141412 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141414 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141414 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        createdTextCell_141414.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141414.setLineSpacing(2);
        createdTextCell_141414.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141414.setContentView(createdTextCell_141414);
        row_141412.addCell(cellView_141414);
        templateRowAPI.addRow(row_141412);
        N4TemplateRow row_141417 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141419 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView createdHDividerCell_141419 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
        createdHDividerCell_141419.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_141419.setContentView(createdHDividerCell_141419);
        row_141417.addCell(cellView_141419);
        templateRowAPI.addRow(row_141417);
        N4TemplateRow row_141422 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Sizing here is the reverse of the backlog card: the date on the left is content-sized
        // and the status cell on the right is auto-sized.
        N4TemplateCellView cellView_141424 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView createdValueCell_141424 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        createdValueCell_141424.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdValueCell_141424.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141424.setContentView(createdValueCell_141424);
        row_141422.addCell(cellView_141424);
        N4TemplateCellView cellView_141427 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView createdValueCell_141427 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        createdValueCell_141427.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        createdValueCell_141427.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141427.setContentView(createdValueCell_141427);
        row_141422.addCell(cellView_141427);
        templateRowAPI.addRow(row_141422);
        // Effort and progress pace get their own row, below the date and status row.
        N4TemplateRow row_141432 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141434 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView createdValueCell_141434 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        createdValueCell_141434.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdValueCell_141434.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141434.setContentView(createdValueCell_141434);
        row_141432.addCell(cellView_141434);
        templateRowAPI.addRow(row_141432);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object uidlModelDataObject,
                                       final Object modelDataObjectAdditionalData,
                                       final N4TemplateBoxType templateBoxType,
                                       final N4BasicTemplateStyleSetType templateBoxStyle) {
                final TicketTemplateValue uidlObject = (TicketTemplateValue) uidlModelDataObject;

                createdTextCell_141402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141402 =
                        new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141402.appendValue(uidlObject.getName(), null);
                createdTextCell_141402.setContent(portionBuilder_141402.getSpannableText());
                createdTextCell_141409.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141409.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141409 =
                        new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141409.appendDeemphasis();
                portionBuilder_141409.appendValue(uidlObject.getIdentifier(), null);
                portionBuilder_141409.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder_141409.endDeemphasis();
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "dependencyFor", null)) {
                    portionBuilder_141409.appendDeemphasis();
                    portionBuilder_141409.appendTranslate("Sub of");
                    portionBuilder_141409.endDeemphasis();
                }
                portionBuilder_141409.appendBadge(false);
                portionBuilder_141409.appendValue(uidlObject.getDependencyFor(), null);
                portionBuilder_141409.endBadge();
                createdTextCell_141409.setContent(portionBuilder_141409.getSpannableText());
                createdTextCell_141414.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141414.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141414 = new N4TemplatePortionBuilder(uidlObject);
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "reportedBy", null)){
                    portionBuilder_141414.appendBadge(false);
                    portionBuilder_141414.appendTranslate("From");
                    portionBuilder_141414.endBadge();
                    portionBuilder_141414.appendSelector("reportedBy.name.fullName", null);
                }
                createdTextCell_141414.setContent(portionBuilder_141414.getSpannableText());
                createdValueCell_141424.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141424.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141424 = new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141424.appendLabel();
                portionBuilder_141424.appendValue(uidlObject.getDatePrefix(), null);
                portionBuilder_141424.endLabel();
                portionBuilder_141424.appendValue(uidlObject.getDate(), null);
                createdValueCell_141424.setContent(portionBuilder_141424.getSpannableText());
                createdValueCell_141427.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                // In the workplan layout the ticket's status level goes to the cell showing
                // getStatusType(), not to an icon.
                createdValueCell_141427.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        uidlObject.getStatusLevel(), null,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141427 = new N4TemplatePortionBuilder(uidlObject);
                // The status type is the only content of this cell. Its colouring comes from the
                // status level set just above.
                portionBuilder_141427.appendValue(uidlObject.getStatusType(), null);
                createdValueCell_141427.setContent(portionBuilder_141427.getSpannableText());
                createdValueCell_141434.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141434.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141434 = new N4TemplatePortionBuilder(uidlObject);
                // The effort label, its value and the trailing dot separator are appended
                // together. The separator therefore only stands between effort and progress pace
                // when effort is shown. The progress pace part below is appended in both cases.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "estimatedTime", null)) {
                    portionBuilder_141434.appendLabel();
                    portionBuilder_141434.appendTranslate("Effort");
                    portionBuilder_141434.endLabel();
                    portionBuilder_141434.appendValue(uidlObject.getEstimatedTime(), null);
                    portionBuilder_141434.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Progress pace is read by selector path rather than a getter. This string must
                // follow any rename of that property.
                portionBuilder_141434.appendSelector("progressPace.type", null);
                createdValueCell_141434.setContent(portionBuilder_141434.getSpannableText());
            }
        };
    }

}
