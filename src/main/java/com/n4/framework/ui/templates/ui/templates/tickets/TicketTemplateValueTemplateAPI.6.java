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
 * Lays out the placard card rows for ticket values and returns updaters
 * that fill those rows with ticket data.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the four-row overview card and returns an updater bound to its cells. Rows appear top
   * to bottom in the order they are added to api. Each row but the last pairs a text cell on the
   * left with a value cell on the right. Cell names read row then column, so cell302 is row 3,
   * column 2.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overviewPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object value, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
    final Context c = api.getViewContext();
    final TicketTemplateValue typedValue = (TicketTemplateValue)value;
    // Define template
    final N4TemplateTextCellView cell101;
    final N4TemplateValueCellView cell102;
    final N4TemplateTextCellView cell201;
    final N4TemplateValueCellView cell202;
    final N4TemplateTextCellView cell301;
    final N4TemplateValueCellView cell302;
    final N4TemplateTextCellView cell401;
    { 
      // Each final cell local declared above must be assigned exactly once in these blocks before
      // the return. The anonymous updater captures them, and Java requires captured locals to be
      // definitely assigned.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          // Both cells of a row align to the text baseline, so the left text and the right value
          // share one line even when their formatting classes differ.
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell101 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell102 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell201 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell202 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell301 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          // This value cell uses DERIVED rather than matching its row's text class. In rows 1 and
          // 2, both cells share a formatting class.
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell302 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      // The last row has only a text cell, so cell401 has no right-hand neighbour in this variant.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell401 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    // The updater adds no rows. It only rewrites the seven captured cells. Each call sets temporal
    // value, status level and content on every one of them, so nothing from an earlier ticket
    // stays in a cell.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object rootValue, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
        // rootValue must be a TicketTemplateValue, or this cast throws ClassCastException. A null
        // passes the cast but fails at the first getter.
        final TicketTemplateValue typedValue = (TicketTemplateValue)rootValue;
        { 
          cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getName(), null);
          portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder.appendValue(typedValue.getIdentifier(), null);
          cell101.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // This is the only cell whose status level comes from the ticket. Every other cell
          // passes null as the first argument to chooseValue.
          cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getStatusLevel(), null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getStatusType(), null);
          cell102.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // The property is named by a string the compiler does not check. Renaming reportedBy in
          // TicketTemplateValue means changing this literal and the selector path below too. When
          // the test fails nothing is appended, yet setContent still runs, so the cell is
          // overwritten rather than keeping text from an earlier ticket.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "reportedBy", null)) {
            // The dotted path is resolved against typedValue at run time and is also unchecked at
            // compile time.
            portionBuilder.appendSelector("reportedBy.name.fullName", null);
            // The badge is opened after the name is appended, so the cell reads as the reporter's
            // name followed by a "Reporter" badge.
            portionBuilder.appendBadge(false);
            portionBuilder.appendTranslate("Reporter");
            portionBuilder.endBadge();
          }
          cell201.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // The date prefix is appended between appendLabel and endLabel, and the date follows
          // after the label is closed. Keep each open call matched by its end call before
          // getSpannableText.
          portionBuilder.appendLabel();
          portionBuilder.appendValue(typedValue.getDatePrefix(), null);
          portionBuilder.endLabel();
          portionBuilder.appendValue(typedValue.getDate(), null);
          cell202.setContent(portionBuilder.getSpannableText());
        } 
        { 
          // This cell and cell401 also pass null as the second argument to chooseValue, unlike the
          // cells in rows 1 and 2.
          cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getAssignee(), null);
          cell301.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // The "Sub of" label comes first, then the dependency inside a badge. Moving a value
          // outside its begin and end pair changes which part it is styled as.
          portionBuilder.appendLabel();
          portionBuilder.appendTranslate("Sub of");
          portionBuilder.endLabel();
          portionBuilder.appendBadge(false);
          portionBuilder.appendValue(typedValue.getDependencyFor(), null);
          portionBuilder.endBadge();
          cell302.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // channel and sendDate are tested separately, so either phrase can appear alone. A
          // ticket with only sendDate gets "on" and the date, with no "Via" part before it.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "channel", null)) {
            portionBuilder.appendTranslate("Via");
            portionBuilder.appendValue(typedValue.getChannel(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "sendDate", null)) {
            portionBuilder.appendTranslate("on");
            portionBuilder.appendValue(typedValue.getSendDate(), null);
          }
          cell401.setContent(portionBuilder.getSpannableText());
        } 
      }
    }
    ;
  }

  /**
   * Builds the planned variant of the card. Rows 1 and 2 match the overview. Row 3's right cell
   * shows plan and estimated time instead of the "Sub of" badge. That badge moves to a right cell
   * added to row 4, cell402, giving eight cells in all.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_plannedPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object value, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
    final Context c = api.getViewContext();
    final TicketTemplateValue typedValue = (TicketTemplateValue)value;
    // Define template
    final N4TemplateTextCellView cell101;
    final N4TemplateValueCellView cell102;
    final N4TemplateTextCellView cell201;
    final N4TemplateValueCellView cell202;
    final N4TemplateTextCellView cell301;
    final N4TemplateValueCellView cell302;
    final N4TemplateTextCellView cell401;
    final N4TemplateValueCellView cell402;
    { 
      // The same capture rule holds here for all eight cell locals, including cell402 in the
      // fourth row.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell101 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell102 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell201 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell202 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell301 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell302 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell401 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          // Like cell302, this right cell uses DERIVED rather than the CONTEXT class of its row's
          // text cell.
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell402 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    // Same contract as the overview updater, but over eight cells. Any cell added to the layout
    // must also be set here on every call, or it will keep content from the previous ticket.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object rootValue, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
        // rootValue must be a TicketTemplateValue, or this cast throws ClassCastException. A null
        // fails at the first getter.
        final TicketTemplateValue typedValue = (TicketTemplateValue)rootValue;
        { 
          cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getName(), null);
          portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder.appendValue(typedValue.getIdentifier(), null);
          cell101.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // As in the overview variant, only the status cell takes its level from the ticket.
          cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getStatusLevel(), null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getStatusType(), null);
          cell102.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Same string-named check as in the overview variant. Keep this literal and the selector
          // path in step with the property name in TicketTemplateValue.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "reportedBy", null)) {
            portionBuilder.appendSelector("reportedBy.name.fullName", null);
            portionBuilder.appendBadge(false);
            portionBuilder.appendTranslate("Reporter");
            portionBuilder.endBadge();
          }
          cell201.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendLabel();
          portionBuilder.appendValue(typedValue.getDatePrefix(), null);
          portionBuilder.endLabel();
          portionBuilder.appendValue(typedValue.getDate(), null);
          cell202.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getAssignee(), null);
          cell301.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // The DOT separator sits inside the guard so that a ticket without plannedExecution
          // shows the estimated time alone, with no leading dot. With a plan, the cell reads
          // "Plan", the plan value, a dot, then the estimated time.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "plannedExecution", null)) {
            portionBuilder.appendTranslate("Plan");
            portionBuilder.appendValue(typedValue.getPlannedExecution(), null);
            portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          // Estimated time is appended whether or not plannedExecution is set, so this cell is
          // never filled from the guard alone.
          portionBuilder.appendValue(typedValue.getEstimatedTime(), null);
          cell302.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // As in the overview variant, the two guards are independent, so "on" and the send date
          // can appear without the "Via" part.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "channel", null)) {
            portionBuilder.appendTranslate("Via");
            portionBuilder.appendValue(typedValue.getChannel(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "sendDate", null)) {
            portionBuilder.appendTranslate("on");
            portionBuilder.appendValue(typedValue.getSendDate(), null);
          }
          cell401.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Same label-then-badge order as cell302 in the overview variant.
          portionBuilder.appendLabel();
          portionBuilder.appendTranslate("Sub of");
          portionBuilder.endLabel();
          portionBuilder.appendBadge(false);
          portionBuilder.appendValue(typedValue.getDependencyFor(), null);
          portionBuilder.endBadge();
          cell402.setContent(portionBuilder.getSpannableText());
        } 
      }
    }
    ;
  }

}
