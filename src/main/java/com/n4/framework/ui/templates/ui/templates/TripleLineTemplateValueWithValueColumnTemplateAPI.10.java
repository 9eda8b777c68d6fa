package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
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
 * Template builders for TripleLineTemplateValueWithValueColumn, one per output kind. Each builder
 * lays out the cells into the given row once and returns an updater that refills those same cells
 * for each item.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {
   /**
    * Builds three lines: primary info beside primary value, secondary info beside secondary value,
    * and a full-width context line. The cells are final so the returned updater can write into
    * them later.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI row, Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
    Context cc = row.getViewContext();
    // The cast throws ClassCastException at build time if the item is not a
    // TripleLineTemplateValueWithValueColumn. The updater casts again on every update, so each
    // item passed later must be of this type too.
    final TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
    
    // Each info line pairs a text cell on the left with a value cell on the right. Both use
    // TEXT_BASELINE so their text shares a baseline.
    N4TemplateRow r0=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv101=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv101.setContentView(cell101);
    r0.addCell(cv101);
    
    // The value column is CONTENT_SIZE and capped at CellSize.L, while the info cell beside it is
    // AUTO_SIZE.
    N4TemplateCellView cv102=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv102.setContentView(cell102);
    r0.addCell(cv102);
    
    // Rows are added to the row in build order, r0 then r1 then r2. Reordering these calls changes
    // which line comes first.
    row.addRow(r0);
    
    N4TemplateRow r1=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv201=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv201.setContentView(cell201);
    r1.addCell(cv201);
    
    N4TemplateCellView cv202=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv202.setContentView(cell202);
    r1.addCell(cv202);
    
    row.addRow(r1);
    
    // The third line has only one cell, so the context text spans the row with no value column.
    N4TemplateRow r2=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv301=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell301.setLineSpacing(2);
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv301.setContentView(cell301);
    r2.addCell(cv301);
    
    row.addRow(r2);
    // The updater holds the cells created above. It only works with the row it was built for, and
    // building a second time adds a second set of rows.
    return new N4TemplateProvider.TemplateUpdateProvider()
     {
      @Override
      public void updateTemplate(Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
       // This reads the item passed to this update, not the one captured at build time. The same
       // layout is reused for each new item.
       TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
        
       // Temporal value and status level are set on every update, so a new item always overwrites
       // the previous item's values.
       cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // A new builder for each cell keeps each cell's text to its own single value.
       N4TemplatePortionBuilder cb=new N4TemplatePortionBuilder(tp);
       cb.appendValue(tp.getPrimaryInfo(), null);
       cell101.setContent(cb.getSpannableText());
       cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb1=new N4TemplatePortionBuilder(tp);
       cb1.appendValue(tp.getPrimaryValue(), null);
       cell102.setContent(cb1.getSpannableText());
       cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb2=new N4TemplatePortionBuilder(tp);
       cb2.appendValue(tp.getSecondaryInfo(), null);
       cell201.setContent(cb2.getSpannableText());
       cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb3=new N4TemplatePortionBuilder(tp);
       cb3.appendValue(tp.getSecondaryValue(), null);
       cell202.setContent(cb3.getSpannableText());
       // The context cell passes null as the middle argument where the other cells pass NONE. NONE
       // in the last argument is then the only non-null choice.
       cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,null,TemporalValue.NONE));

       cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,null,StatusLevel.NONE));
       N4TemplatePortionBuilder cb4=new N4TemplatePortionBuilder(tp);
       cb4.appendValue(tp.getContext(), null);
       cell301.setContent(cb4.getSpannableText());
      }
     };
   }
   /**
    * Same layout and updater as the notification variant, line for line. Changes to one should be
    * copied to the other unless the outputs are meant to differ.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI row, Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
    Context cc = row.getViewContext();
    final TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
    
    N4TemplateRow r0=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv101=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv101.setContentView(cell101);
    r0.addCell(cv101);
    
    N4TemplateCellView cv102=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv102.setContentView(cell102);
    r0.addCell(cv102);
    
    row.addRow(r0);
    
    N4TemplateRow r1=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv201=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv201.setContentView(cell201);
    r1.addCell(cv201);
    
    N4TemplateCellView cv202=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv202.setContentView(cell202);
    r1.addCell(cv202);
    
    row.addRow(r1);
    
    N4TemplateRow r2=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv301=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell301.setLineSpacing(2);
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv301.setContentView(cell301);
    r2.addCell(cv301);
    
    row.addRow(r2);
    return new N4TemplateProvider.TemplateUpdateProvider()
     {
      @Override
      public void updateTemplate(Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
       TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
        
       cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb=new N4TemplatePortionBuilder(tp);
       cb.appendValue(tp.getPrimaryInfo(), null);
       cell101.setContent(cb.getSpannableText());
       cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb1=new N4TemplatePortionBuilder(tp);
       cb1.appendValue(tp.getPrimaryValue(), null);
       cell102.setContent(cb1.getSpannableText());
       cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb2=new N4TemplatePortionBuilder(tp);
       cb2.appendValue(tp.getSecondaryInfo(), null);
       cell201.setContent(cb2.getSpannableText());
       cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb3=new N4TemplatePortionBuilder(tp);
       cb3.appendValue(tp.getSecondaryValue(), null);
       cell202.setContent(cb3.getSpannableText());
       cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,null,TemporalValue.NONE));

       cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,null,StatusLevel.NONE));
       N4TemplatePortionBuilder cb4=new N4TemplatePortionBuilder(tp);
       cb4.appendValue(tp.getContext(), null);
       cell301.setContent(cb4.getSpannableText());
      }
     };
   }
   /**
    * Menu items get only the first two lines: no context row is built and getContext is never
    * read.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI row, Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
    Context cc = row.getViewContext();
    final TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
    
    N4TemplateRow r0=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv101=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv101.setContentView(cell101);
    r0.addCell(cv101);
    
    N4TemplateCellView cv102=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv102.setContentView(cell102);
    r0.addCell(cv102);
    
    row.addRow(r0);
    
    N4TemplateRow r1=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv201=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv201.setContentView(cell201);
    r1.addCell(cv201);
    
    N4TemplateCellView cv202=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv202.setContentView(cell202);
    r1.addCell(cv202);
    
    row.addRow(r1);
    
    // This updater fills only the four cells of the two info lines. There is no cell301 here.
    return new N4TemplateProvider.TemplateUpdateProvider()
     {
      @Override
      public void updateTemplate(Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
       TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
        
       cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb=new N4TemplatePortionBuilder(tp);
       cb.appendValue(tp.getPrimaryInfo(), null);
       cell101.setContent(cb.getSpannableText());
       cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb1=new N4TemplatePortionBuilder(tp);
       cb1.appendValue(tp.getPrimaryValue(), null);
       cell102.setContent(cb1.getSpannableText());
       cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb2=new N4TemplatePortionBuilder(tp);
       cb2.appendValue(tp.getSecondaryInfo(), null);
       cell201.setContent(cb2.getSpannableText());
       cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb3=new N4TemplatePortionBuilder(tp);
       cb3.appendValue(tp.getSecondaryValue(), null);
       cell202.setContent(cb3.getSpannableText());
      }
     };
   }
}
