package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template-building helpers for the ticket value placard layouts. Each helper
 * lays out rows and cells on the given row API and returns a provider that
 * fills those cells from a ticket value.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the tempo placard. The rows are: name; identifier with optional parent; optional
   * reporter; a divider; date with pace type; effort with status type. The layout has no
   * conditions, so every ticket gets the same six rows, and only cell contents change per update.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_tempoPLACARD_CARDVariant1(N4TemplateRowAPI r, Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
    // Every view below is created with the row API's context.
    Context ctx = r.getViewContext();
    final TicketTemplateValue value = (TicketTemplateValue) mainObject;
    // Row: RowSpacing.M
    N4TemplateRow rowRef101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: name;
    N4TemplateCellView cellRef201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Text cells take a line spacing and a formatting class from N4TemplateFormattingClass. Value
    // cells use the FormattingClass nested in N4TemplateValueCellView and set no line spacing.
    final N4TemplateTextCellView cellTextRef301 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellTextRef301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef301.setLineSpacing(2);
    cellTextRef301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef201.setContentView(cellTextRef301);
    rowRef101.addCell(cellRef201);
    r.addRow(rowRef101);
    // Row: RowSpacing.M
    N4TemplateRow rowRef102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: identifier . dependencyFor;
    N4TemplateCellView cellRef202 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellTextRef302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef302.setLineSpacing(2);
    cellTextRef302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef202.setContentView(cellTextRef302);
    rowRef102.addCell(cellRef202);
    r.addRow(rowRef102);
    // Row: RowSpacing.M
    N4TemplateRow rowRef103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: reported by;
    N4TemplateCellView cellRef203 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef303 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellTextRef303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef303.setLineSpacing(2);
    cellTextRef303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef203.setContentView(cellTextRef303);
    rowRef103.addCell(cellRef203);
    r.addRow(rowRef103);
    // Row: RowSpacing.M
    N4TemplateRow rowRef104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: divider;
    N4TemplateCellView cellRef204 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateHorizontalDividerCellView cellDividerRef205 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
    cellDividerRef205.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellRef204.setContentView(cellDividerRef205);
    rowRef104.addCell(cellRef204);
    r.addRow(rowRef104);
    // Row: RowSpacing.M
    N4TemplateRow rowRef105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: date;
    N4TemplateCellView cellRef206 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateValueCellView cellValueRef206 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellValueRef206.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellValueRef206.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef206.setContentView(cellValueRef206);
    rowRef105.addCell(cellRef206);
    // Cell: progressPace.type;
    N4TemplateCellView cellRef207 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cellValueRef207 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellValueRef207.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef207.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef207.setContentView(cellValueRef207);
    rowRef105.addCell(cellRef207);
    r.addRow(rowRef105);
    // Row: RowSpacing.M
    N4TemplateRow rowRef106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: effort;
    N4TemplateCellView cellRef208 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateValueCellView cellValueRef208 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellValueRef208.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellValueRef208.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef208.setContentView(cellValueRef208);
    rowRef106.addCell(cellRef208);
    // Cell: statusType;
    N4TemplateCellView cellRef209 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateValueCellView cellValueRef209 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    cellValueRef209.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef209.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef209.setContentView(cellValueRef209);
    rowRef106.addCell(cellRef209);
    r.addRow(rowRef106);
    // The returned provider keeps the final cell views built above and fills them on every update.
    // It reads from the object passed to updateTemplate, not from the value cast at build time, so
    // one layout can be reused for different tickets.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
        // mainObject must be a TicketTemplateValue, or this cast throws ClassCastException on the
        // first update.
        final TicketTemplateValue value = (TicketTemplateValue) mainObject;

        // name;
        cellTextRef301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
        builder101.appendValue(value.getName(), null);
        cellTextRef301.setContent(builder101.getSpannableText());
        // identifier . dependencyFor;
        cellTextRef302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(value);
        // The identifier and the dot after it share one deemphasised span. The parent badge that
        // may follow is outside it.
        builder102.appendDeemphasis();
        builder102.appendValue(value.getIdentifier(), null);
        builder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder102.endDeemphasis();
        // The "Sub of" text and the parent badge are written only when dependencyFor is set.
        // Without it the cell holds only the deemphasised identifier and dot.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "dependencyFor", null)) {
          builder102.appendDeemphasis();
          builder102.appendTranslate("Sub of");
          builder102.endDeemphasis();
          builder102.appendBadge(false);
          builder102.appendValue(value.getDependencyFor(), null);
          builder102.endBadge();
        }
        cellTextRef302.setContent(builder102.getSpannableText());
        // reported by;
        cellTextRef303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(value);
        // Guarding on reportedBy keeps the "From" badge from showing with no name after it.
        // Without a reporter the cell stays empty.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "reportedBy", null)) {
          builder103.appendBadge(false);
          builder103.appendTranslate("From");
          builder103.endBadge();
          // The selector path is resolved against the ticket handed to this builder's constructor.
          builder103.appendSelector("reportedBy.name.fullName", null);
        }
        cellTextRef303.setContent(builder103.getSpannableText());
        // date;
        cellValueRef206.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef206.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(value);
        // The date prefix goes inside label styling, and the date itself follows unstyled.
        builder106.appendLabel();
        builder106.appendValue(value.getDatePrefix(), null);
        builder106.endLabel();
        builder106.appendValue(value.getDate(), null);
        cellValueRef206.setContent(builder106.getSpannableText());
        // progressPace.type;
        cellValueRef207.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // This level is read through the nested path "progressPace.level", not a getter. It is
        // cast, so anything other than a StatusLevel or null at that path throws
        // ClassCastException. This is the only cell here whose status level depends on the ticket.
        cellValueRef207.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(value, "progressPace.level"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder107 = new N4TemplatePortionBuilder(value);
        builder107.appendSelector("progressPace.type", null);
        cellValueRef207.setContent(builder107.getSpannableText());
        // effort;
        cellValueRef208.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef208.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder108 = new N4TemplatePortionBuilder(value);
        // The label, estimate and dot appear only when estimatedTime is set. The pace type after
        // the block is always appended. With an estimate the cell reads "Effort <estimate> · <pace
        // type>"; without one it shows the pace type alone.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "estimatedTime", null)) {
          builder108.appendLabel();
          builder108.appendTranslate("Effort");
          builder108.endLabel();
          builder108.appendValue(value.getEstimatedTime(), null);
          builder108.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder108.appendSelector("progressPace.type", null);
        cellValueRef208.setContent(builder108.getSpannableText());
        // statusType;
        cellValueRef209.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef209.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder109 = new N4TemplatePortionBuilder(value);
        builder109.appendValue(value.getStatusType(), null);
        cellValueRef209.setContent(builder109.getSpannableText());
      }
    };
  }
  /**
   * Builds the risk placard in four rows: name and identifier beside status type; reporter beside
   * date; assignee beside parent; channel and send date. As in the tempo layout, the row structure
   * is fixed, and conditions apply only to cell contents during updates.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_riskPLACARD_CARDVariant1(N4TemplateRowAPI r, Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
    Context ctx = r.getViewContext();
    final TicketTemplateValue value = (TicketTemplateValue) mainObject;
    // Row: RowSpacing.M
    N4TemplateRow rowRef601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: name . identifier;
    N4TemplateCellView cellRef801 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef901 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellTextRef901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef901.setLineSpacing(2);
    cellTextRef901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef801.setContentView(cellTextRef901);
    rowRef601.addCell(cellRef801);
    // Cell: statusType;
    N4TemplateCellView cellRef802 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cellValueRef902 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellValueRef902.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef902.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef802.setContentView(cellValueRef902);
    rowRef601.addCell(cellRef802);
    r.addRow(rowRef601);
    // Row: RowSpacing.M
    N4TemplateRow rowRef602 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: reportedBy;
    N4TemplateCellView cellRef803 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef903 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellTextRef903.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef903.setLineSpacing(2);
    cellTextRef903.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef803.setContentView(cellTextRef903);
    rowRef602.addCell(cellRef803);
    // Cell: date;
    N4TemplateCellView cellRef804 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cellValueRef904 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellValueRef904.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef904.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef804.setContentView(cellValueRef904);
    rowRef602.addCell(cellRef804);
    r.addRow(rowRef602);
    // Row: RowSpacing.M
    N4TemplateRow rowRef603 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: assignee;
    N4TemplateCellView cellRef805 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef905 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cellTextRef905.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef905.setLineSpacing(2);
    cellTextRef905.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef805.setContentView(cellTextRef905);
    rowRef603.addCell(cellRef805);
    // Cell: dependencyFor;
    N4TemplateCellView cellRef806 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cellValueRef906 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    cellValueRef906.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef906.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef806.setContentView(cellValueRef906);
    rowRef603.addCell(cellRef806);
    r.addRow(rowRef603);
    // Row: RowSpacing.M
    N4TemplateRow rowRef604 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: channel and sendDate;
    N4TemplateCellView cellRef807 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef907 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cellTextRef907.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef907.setLineSpacing(2);
    cellTextRef907.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef807.setContentView(cellTextRef907);
    rowRef604.addCell(cellRef807);
    r.addRow(rowRef604);
    // As in the tempo layout, the final cell views built above are captured here, and each update
    // reads the ticket it is given.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
        // mainObject must be a TicketTemplateValue, or this cast throws ClassCastException.
        final TicketTemplateValue value = (TicketTemplateValue) mainObject;

        // name . identifier;
        cellTextRef901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder121 = new N4TemplatePortionBuilder(value);
        // Name and identifier are joined by a dot with no presence check, so the dot is written
        // even if either value is empty.
        builder121.appendValue(value.getName(), null);
        builder121.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder121.appendValue(value.getIdentifier(), null);
        cellTextRef901.setContent(builder121.getSpannableText());
        // statusType;
        cellValueRef902.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The status cell takes its level from the ticket itself. Every other cell in this layout
        // passes null here and relies on the later arguments.
        cellValueRef902.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder122 = new N4TemplatePortionBuilder(value);
        builder122.appendValue(value.getStatusType(), null);
        cellValueRef902.setContent(builder122.getSpannableText());
        // reportedBy;
        cellTextRef903.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef903.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder123 = new N4TemplatePortionBuilder(value);
        // Here the reporter's name comes first and the "Reporter" badge follows it. This is the
        // reverse of the "From" badge order in the tempo layout.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "reportedBy", null)) {
          builder123.appendSelector("reportedBy.name.fullName", null);
          builder123.appendBadge(false);
          builder123.appendTranslate("Reporter");
          builder123.endBadge();
        }
        cellTextRef903.setContent(builder123.getSpannableText());
        // date;
        cellValueRef904.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef904.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder124 = new N4TemplatePortionBuilder(value);
        builder124.appendLabel();
        builder124.appendValue(value.getDatePrefix(), null);
        builder124.endLabel();
        builder124.appendValue(value.getDate(), null);
        cellValueRef904.setContent(builder124.getSpannableText());
        // assignee;
        cellTextRef905.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cellTextRef905.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder126 = new N4TemplatePortionBuilder(value);
        builder126.appendValue(value.getAssignee(), null);
        cellTextRef905.setContent(builder126.getSpannableText());
        // dependencyFor;
        cellValueRef906.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef906.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder127 = new N4TemplatePortionBuilder(value);
        // This cell writes the "Sub of" label and the badge without checking whether dependencyFor
        // is set.
        builder127.appendLabel();
        builder127.appendTranslate("Sub of");
        builder127.endLabel();
        builder127.appendBadge(false);
        builder127.appendValue(value.getDependencyFor(), null);
        builder127.endBadge();
        cellValueRef906.setContent(builder127.getSpannableText());
        // channel and sendDate;
        cellTextRef907.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cellTextRef907.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder132 = new N4TemplatePortionBuilder(value);
        // Channel and send date are checked separately, so either part can appear alone. With only
        // sendDate the cell reads "on <date>", and with neither it is empty.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "channel", null)) {
          builder132.appendTranslate("Via");
          builder132.appendValue(value.getChannel(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(value, "sendDate", null)) {
          builder132.appendTranslate("on");
          builder132.appendValue(value.getSendDate(), null);
        }
        cellTextRef907.setContent(builder132.getSpannableText());
      }
    };
  }
}
