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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds and fills the ticket card layout: four rows of two cells each, a left cell and a
 * right-aligned cell.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Creates the cell views once and adds them to the view. It returns an updater that only sets
     * content on those same cells, so repeated updates never add rows again.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priority_plannedPLACARD_CARDVariant1(final N4TemplateRowAPI view, final Object data, final Object formatterData, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType baseStyle)
    {
        final Context context=view.getViewContext();
        final TicketTemplateValue value=(TicketTemplateValue)data;
        N4TemplateRow row25=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell115=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The content cells are final because the anonymous updater below captures them and writes
        // to them on every update.
        final N4TemplateFormattedTextCellView summaryCell=new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
        summaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        summaryCell.setLineSpacing(2);
        summaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell115.setContentView(summaryCell);
        row25.addCell(cell115);
        N4TemplateCellView cell116=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateValueCellView priorityCell=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        priorityCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priorityCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell116.setContentView(priorityCell);
        row25.addCell(cell116);
        view.addRow(row25);
        N4TemplateRow row26=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell117=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView reporterCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        reporterCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        reporterCell.setLineSpacing(2);
        reporterCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell117.setContentView(reporterCell);
        row26.addCell(cell117);
        N4TemplateCellView cell118=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView dateCell=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell118.setContentView(dateCell);
        row26.addCell(cell118);
        view.addRow(row26);
        N4TemplateRow row27=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell119=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView assigneeCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        assigneeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        assigneeCell.setLineSpacing(2);
        assigneeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell119.setContentView(assigneeCell);
        row27.addCell(cell119);
        N4TemplateCellView cell120=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView plannedCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        plannedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        plannedCell.setLineSpacing(2);
        plannedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell120.setContentView(plannedCell);
        row27.addCell(cell120);
        view.addRow(row27);
        N4TemplateRow row28=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell121=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView channelCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        channelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        channelCell.setLineSpacing(2);
        channelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell121.setContentView(channelCell);
        row28.addCell(cell121);
        N4TemplateCellView cell122=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView dependencyCell=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        dependencyCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dependencyCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell122.setContentView(dependencyCell);
        row28.addCell(cell122);
        view.addRow(row28);
        // The updater reads only its own data argument, not the data passed when the layout was
        // built, so one layout can show any ticket it is given.
        return new N4TemplateProvider.TemplateUpdateProvider() {
             @Override
             public void updateTemplate(final Object data, final Object formatterData, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType baseStyle)
             {
                  // The data must be a non-null TicketTemplateValue. Any other type fails this
                  // cast, and null fails at the first getter call.
                  final TicketTemplateValue value=(TicketTemplateValue)data;
                  // Each cell starts from a new builder so that text from the previous cell does
                  // not carry into the next one.
                  N4TemplatePortionBuilder builder=new N4TemplatePortionBuilder(value);
                  builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  builder.appendValue(value.getName(),null);
                  builder.endTextClass();
                  builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  builder.appendValue(value.getIdentifier(),null);
                  builder.endTextClass();
                  summaryCell.setContent(builder.getSpannableText());
                  priorityCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  // Only the priority cell takes its status level from the ticket. All other cells
                  // pass fixed levels.
                  priorityCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
                  // The priority text is the status type, shown with the status level set just
                  // above.
                  builder=new N4TemplatePortionBuilder(value);
                  builder.appendValue(value.getStatusType(),null);
                  priorityCell.setContent(builder.getSpannableText());
                  reporterCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  reporterCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // The property names in these checks and the selector path are plain strings, so
                  // the compiler does not catch a renamed property.
                  if (N4TemplateBuilderBase.whenSetOrNot(value,"reportedBy",null))
                  {
                      // The reporter name is followed by a "Reporter" badge. When reportedBy is
                      // not set, the cell gets the text of an empty builder.
                      builder.appendSelector("reportedBy.name.fullName",null);
                      builder.appendBadge(false);
                      builder.appendTranslate("Reporter");
                      builder.endBadge();
                  }
                  reporterCell.setContent(builder.getSpannableText());
                  dateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  dateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // The date prefix sits inside the label span and the date follows it outside the
                  // span, so the call order sets which part is styled as the label.
                  builder.appendLabel();
                  builder.appendValue(value.getDatePrefix(),null);
                  builder.endLabel();
                  builder.appendValue(value.getDate(),null);
                  dateCell.setContent(builder.getSpannableText());
                  assigneeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                  assigneeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  builder.appendValue(value.getAssignee(),null);
                  assigneeCell.setContent(builder.getSpannableText());
                  plannedCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                  plannedCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // The "Plan" prefix, the planned execution and its trailing dot appear only when
                  // plannedExecution is set. Otherwise the cell shows just the estimated time.
                  if (N4TemplateBuilderBase.whenSetOrNot(value,"plannedExecution",null))
                  {
                      builder.appendTranslate("Plan");
                      builder.appendValue(value.getPlannedExecution(),null);
                      builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  }
                  builder.appendValue(value.getEstimatedTime(),null);
                  plannedCell.setContent(builder.getSpannableText());
                  channelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                  channelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // Only the "Via" prefix depends on channel being set.
                  if (N4TemplateBuilderBase.whenSetOrNot(value,"channel",null))
                  {
                      builder.appendTranslate("Via");
                  }
                  // The channel value, the dot and the send date are appended whether or not
                  // channel is set.
                  builder.appendValue(value.getChannel(),null);
                  builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  builder.appendValue(value.getSendDate(),null);
                  channelCell.setContent(builder.getSpannableText());
                  dependencyCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  dependencyCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // The "Sub of" label is always appended. The dependency value follows it inside
                  // a badge.
                  builder.appendLabel();
                  builder.appendTranslate("Sub of");
                  builder.endLabel();
                  builder.appendBadge(false);
                  builder.appendValue(value.getDependencyFor(),null);
                  builder.endBadge();
                  dependencyCell.setContent(builder.getSpannableText());
             }

        }
;
    }

}
