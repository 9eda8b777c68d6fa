package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Lays out the ticket placard card variants and returns the update providers
// that fill their cells with ticket values.
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {


  /** 
   * Builds the rows of the "assignments" placard card (variant 1).
   * @param rootRow row API the template rows are added to
   * @param templateValue ticket value
   * @param iconID object the icon is resolved for
   * @param dataBox box type
   * @param styleBox style set
   * @return provider that fills the built cells
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_assignmentsPLACARD_CARDVariant1(
    N4TemplateRowAPI rootRow, 
    Object templateValue, 
    Object iconID, 
    N4TemplateBoxType dataBox, 
    N4BasicTemplateStyleSetType styleBox) {

    // Get context
    Context ctx = rootRow.getViewContext();

    // Get value
    TicketTemplateValue value = (TicketTemplateValue)templateValue;

    // Row 1
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 1
    N4TemplateCellView cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // These cells are final because the provider returned at the end keeps them and rewrites their
    // content on every update. The layout is built once per call, so the provider only works with
    // the rows this call added to rootRow.
    final N4TemplateTextCellView simpleCell = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    // Attrs for alignment and orientation
    simpleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell.setLineSpacing(2);
    simpleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(simpleCell);
    // Cell was built, store within row
    row.addCell(cell);
    // Column 2, Row 1
    N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Cell content, ( N4TemplateImageCellView )
    final N4TemplateImageCellView iconCell = new N4TemplateImageCellView(ctx,N4TemplateCellGraphicAPI.CellSize.XXS,null,null);
    // The icon is a square XXS image, centred vertically against the two text rows it spans.
    iconCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell2.setContentView(iconCell);
    // The icon spans rows 1 and 2, which is why row 2 adds a null cell in column 2. If this span
    // changes, that placeholder has to change with it, or row 2 gets a cell of its own under the
    // icon.
    cell2.setRowSpan(2);
    // Cell was built, store within row
    row.addCell(cell2);
    // Add row to view
    rootRow.addRow(row);
    
    // Row 2
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 2
    N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView simpleCell2 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    // Attrs for alignment and orientation
    simpleCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell2.setLineSpacing(2);
    simpleCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4.setContentView(simpleCell2);
    // Cell was built, store within row
    row1.addCell(cell4);
    // Column 2, Row 2 is covered by the icon spanning two rows
    row1.addCell(null);
    // Add row to view
    rootRow.addRow(row1);
    
    // Row 3
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 3
    N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView simpleCell3 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    // Attrs for alignment and orientation
    simpleCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell3.setLineSpacing(2);
    simpleCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(simpleCell3);
    // Cell was built, store within row
    row2.addCell(cell6);
    // Add row to view
    rootRow.addRow(row2);
    
    // Row 4
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 4
    N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // View based content ( N4TemplateHorizontalDividerCellView)
    N4TemplateHorizontalDividerCellView hwdc = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,true);
    // Nothing in updateTemplate touches the divider, so it keeps the state set here for the life
    // of the layout.
    hwdc.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell8.setContentView(hwdc);
    // Cell was built, store within row
    row3.addCell(cell8);
    // Add row to view
    rootRow.addRow(row3);
    
    // Row 5
    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 5
    N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // This cell is CONTENT_SIZE while its neighbour in row 5 is AUTO_SIZE. The date sits here on
    // the left and the status on the right, right aligned.
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell10.setContentView(valueCell);
    // Cell was built, store within row
    row4.addCell(cell10);
    // Column 2, Row 5
    N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Cell based content ( N4TemplateValueCellView)
    final N4TemplateValueCellView valueCellBased12 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCellBased12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellBased12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(valueCellBased12);
    row4.addCell(cell12);
    // Add row to view
    rootRow.addRow(row4);
    
    // Row 6
    N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 6
    N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateValueCellView valueCell2 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    valueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell14.setContentView(valueCell2);
    // Cell was built, store within row
    row5.addCell(cell14);
    // Add row to view
    rootRow.addRow(row5);
    // return the provider interface
    return new N4TemplateProvider.TemplateUpdateProvider() {
      // The provider casts its own templateValue argument, so each update shows the ticket passed
      // at update time, not the one used to build the layout. Any other type throws
      // ClassCastException here on every update.
      @Override
      public void updateTemplate(Object templateValue,
        Object iconID,
        N4TemplateBoxType dataBox,
        N4BasicTemplateStyleSetType styleBox) {
        
        // Cast the value to your representation
        TicketTemplateValue value = (TicketTemplateValue)templateValue;

        // Row 1
        
        // Column 1, Row 1
        simpleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        // Each cell gets a fresh builder on every update, so no text from an earlier ticket
        // reaches the next setContent.
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
        builder.appendValue(value.getName(),null);
        simpleCell.setContent(builder.getSpannableText());
        // Column 2, Row 1
        // Image of the assignee, with the icon id of the object as fallback
        String iconIdForObject = N4IconHelper.getIconIDForObject(iconID);
        iconCell.setImage(value.getAssignedTo(),iconID,iconIdForObject) ;
        // Row 2
        
        // Column 1, Row 2
        simpleCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
        // Deemphasis covers both the identifier and the dot after it, and begin and end must stay
        // paired around them. The dot is appended even when no dependency follows, so the row can
        // end with a dot.
        builder1.appendDeemphasis();
        builder1.appendValue(value.getIdentifier(),null);
        builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder1.endDeemphasis();
        // The "Sub of" text and the dependency badge are only added when dependencyFor is set.
        // Otherwise the row holds just the identifier and its dot.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"dependencyFor",null)) {
          builder1.appendDeemphasis();
          builder1.appendTranslate("Sub of");
          builder1.endDeemphasis();
          builder1.appendBadge(false);
          builder1.appendValue(value.getDependencyFor(),null);
          builder1.endBadge();
        }
        simpleCell2.setContent(builder1.getSpannableText());
        // Row 3
        
        // Column 1, Row 3
        simpleCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(value);
        // The "From" badge and the reportedBy.name.fullName selector are only appended when
        // reportedBy is set. With no reporter, row 3 gets empty content.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"reportedBy",null)) {
          builder4.appendBadge(false);
          builder4.appendTranslate("From");
          builder4.endBadge();
          builder4.appendSelector("reportedBy.name.fullName",null);
        }
        simpleCell3.setContent(builder4.getSpannableText());
        // Row 4
        
        // Column 1, Row 4
        // Horizontal divider, nothing to fill
        // Row 5
        
        // Column 1, Row 5
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);
        // The label wraps only the date prefix. The date itself is appended after endLabel,
        // outside the label.
        builder5.appendLabel();
        builder5.appendValue(value.getDatePrefix(),null);
        builder5.endLabel();
        builder5.appendValue(value.getDate(),null);
        valueCell.setContent(builder5.getSpannableText());
        // Column 2, Row 5
        valueCellBased12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // This is the only cell in the card whose status level comes from the ticket. The other
        // cells pass null as the first argument, and all of them pass StatusLevel.NONE last.
        valueCellBased12.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(value);
        builder8.appendValue(value.getStatusType(),null);
        valueCellBased12.setContent(builder8.getSpannableText());
        // Row 6
        
        // Column 1, Row 6
        valueCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(value);
        // The dot separator sits inside the check, so it only appears when effort is shown.
        // progressIndicator.type is appended whether or not estimatedTime is set.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"estimatedTime",null)) {
          builder12.appendLabel();
          builder12.appendTranslate("Effort");
          builder12.endLabel();
          builder12.appendValue(value.getEstimatedTime(),null);
          builder12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder12.appendSelector("progressIndicator.type",null);
        valueCell2.setContent(builder12.getSpannableText());
          }
    };
  }


  /** 
   * Builds the rows of the "priority" placard card (variant 1).
   * @param rootRow row API the template rows are added to
   * @param templateValue ticket value
   * @param iconID object the icon is resolved for
   * @param dataBox box type
   * @param styleBox style set
   * @return provider that fills the built cells
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priorityPLACARD_CARDVariant1(
    N4TemplateRowAPI rootRow, 
    Object templateValue, 
    Object iconID, 
    N4TemplateBoxType dataBox, 
    N4BasicTemplateStyleSetType styleBox) {

    // Get context
    Context ctx = rootRow.getViewContext();

    // Get value
    TicketTemplateValue value = (TicketTemplateValue)templateValue;

    // Row 1
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 1
    N4TemplateCellView cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // A formatted text cell gets no cell-wide status level or temporal value in the update. Each
    // portion sets its own through appendTextClass instead.
    final N4TemplateFormattedTextCellView formattedCell = new N4TemplateFormattedTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M);
    // Attrs for alignment and orientation
    formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    formattedCell.setLineSpacing(2);
    formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(formattedCell);
    row.addCell(cell);
    // Column 2, Row 1
    N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Cell based content ( N4TemplateValueCellView)
    final N4TemplateValueCellView valueCellBased1 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    // The status value is right aligned so it lines up against the name and identifier on the left
    // of row 1.
    valueCellBased1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellBased1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2.setContentView(valueCellBased1);
    row.addCell(cell2);
    // Add row to view
    rootRow.addRow(row);
    
    // Row 2
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 2
    N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView simpleCell = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    // Attrs for alignment and orientation
    simpleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell.setLineSpacing(2);
    simpleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4.setContentView(simpleCell);
    // Cell was built, store within row
    row1.addCell(cell4);
    // Column 2, Row 2
    N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Cell based content ( N4TemplateValueCellView)
    final N4TemplateValueCellView valueCellBased2 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCellBased2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellBased2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(valueCellBased2);
    row1.addCell(cell6);
    // Add row to view
    rootRow.addRow(row1);
    
    // Row 3
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 3
    N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView simpleCell2 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    // Attrs for alignment and orientation
    simpleCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell2.setLineSpacing(2);
    simpleCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell8.setContentView(simpleCell2);
    // Cell was built, store within row
    row2.addCell(cell8);
    // Column 2, Row 3
    N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell10.setContentView(valueCell);
    // Cell was built, store within row
    row2.addCell(cell10);
    // Add row to view
    rootRow.addRow(row2);
    
    // Row 4
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 4
    N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView simpleCell3 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    // Attrs for alignment and orientation
    simpleCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell3.setLineSpacing(2);
    simpleCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(simpleCell3);
    // Cell was built, store within row
    row3.addCell(cell12);
    // Add row to view
    rootRow.addRow(row3);
    // return the provider interface
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateValue,
        Object iconID,
        N4TemplateBoxType dataBox,
        N4BasicTemplateStyleSetType styleBox) {
        
        // Cast the value to your representation
        TicketTemplateValue value = (TicketTemplateValue)templateValue;

        // Row 1
        
        // Column 1, Row 1
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
        // Name and identifier each get their own PRIMARY text class, and each appendTextClass
        // needs its endTextClass. The dot between them is appended outside both classes.
        builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        builder.appendValue(value.getName(),null);
        builder.endTextClass();
        builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        builder.appendValue(value.getIdentifier(),null);
        builder.endTextClass();
        formattedCell.setContent(builder.getSpannableText());
        // Column 2, Row 1
        valueCellBased1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // As in the assignments card, only the status cell takes its level from the ticket, with
        // StatusLevel.NONE as the last argument.
        valueCellBased1.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);
        builder5.appendValue(value.getStatusType(),null);
        valueCellBased1.setContent(builder5.getSpannableText());
        // Row 2
        
        // Column 1, Row 2
        simpleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(value);
        if (N4TemplateBuilderBase.whenSetOrNot(value,"reportedBy",null)) {
          // In this card the reporter's name comes first and the "Reporter" badge after it. That
          // is the reverse of the "From" badge in the assignments card, which precedes the name.
          builder6.appendSelector("reportedBy.name.fullName",null);
          builder6.appendBadge(false);
          builder6.appendTranslate("Reporter");
          builder6.endBadge();
        }
        simpleCell.setContent(builder6.getSpannableText());
        // Column 2, Row 2
        valueCellBased2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCellBased2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(value);
        builder7.appendLabel();
        builder7.appendValue(value.getDatePrefix(),null);
        builder7.endLabel();
        builder7.appendValue(value.getDate(),null);
        valueCellBased2.setContent(builder7.getSpannableText());
        // Row 3
        
        // Column 1, Row 3
        simpleCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        simpleCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(value);
        builder10.appendValue(value.getAssignee(),null);
        simpleCell2.setContent(builder10.getSpannableText());
        // Column 2, Row 3
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder11 = new N4TemplatePortionBuilder(value);
        builder11.appendLabel();
        // Unlike the assignments card, the "Sub of" label and its badge are appended without
        // checking dependencyFor. They show whatever getDependencyFor returns, whether or not it
        // is set.
        builder11.appendTranslate("Sub of");
        builder11.endLabel();
        builder11.appendBadge(false);
        builder11.appendValue(value.getDependencyFor(),null);
        builder11.endBadge();
        valueCell.setContent(builder11.getSpannableText());
        // Row 4
        
        // Column 1, Row 4
        simpleCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        simpleCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder16 = new N4TemplatePortionBuilder(value);
        // Only the "Via" prefix depends on channel being set. The channel value, the dot and the
        // send date are always appended.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"channel",null)) {
          builder16.appendTranslate("Via");
        }
        builder16.appendValue(value.getChannel(),null);
        builder16.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder16.appendValue(value.getSendDate(),null);
        simpleCell3.setContent(builder16.getSpannableText());
  }
    };
  }


}
