package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Private static factory methods that build the row and cell layouts for double-line
// template values in several output styles, and return update providers that fill those cells.
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase
{
   /**
    * Builds two stacked rows for a DoubleLineTemplateValue: primary info above, secondary info
    * below. It returns the provider that fills them. The customizable, conversation header and
    * collapsed variants build the same layout. A change made here does not carry over to them.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      final Context context = rowAPI.getViewContext();
      // Casting at build time fails early with ClassCastException if the entry is not a
      // DoubleLineTemplateValue.
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // AUTO_SIZE lets the cell take the size of its text. Only the two-column variant pins a cell
      // with FIX_SIZE.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Line spacing 2 and baseline alignment are the same in every cell of every variant. Text in
      // different rows and columns is therefore laid out alike.
      cellViewRow0.setLineSpacing(2);
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // The content view is set on the cell before the cell joins a row, so the row only ever
      // holds a cell that already has content.
      cellrow0.setContentView(cellViewRow0);
      row0.addCell(cellrow0);
      // Rows are handed to rowAPI in the order they appear: primary first, then secondary.
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow1.setLineSpacing(2);
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow1.setContentView(cellViewRow1);
      row1.addCell(cellrow1);
      rowAPI.addRow(row1);

      // The returned provider keeps the cell views built above and rewrites only their content.
      // The layout is built once per call to this method, and every later update reuses the same
      // views. That is why the cell views must stay final.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            // The cast uses the entryObject passed to this update, not the one given when the
            // layout was built. A reused layout therefore shows the entry it is currently bound
            // to. An entry of any other type throws ClassCastException here.
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            // Both candidates passed to chooseValue are NONE. The value is set again on every
            // update, so a reused cell keeps no temporal value from an earlier entry.
            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // The status level is reset on every update for the same reason. Both candidates are
            // NONE.
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A fresh builder is made on every update. Text appended for an earlier entry can then
            // never leak into this cell.
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            // The primary info goes to row 0, which was built with PRIMARY formatting. Row 1 gets
            // the secondary info with SECONDARY formatting, so the two must stay paired.
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            cellViewRow0.setContent(builderRow0.getSpannableText());

            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Same layout and filling as the OUTPUT_SELECTION variant: two stacked rows, primary above
    * secondary.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      final Context context = rowAPI.getViewContext();
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow0.setLineSpacing(2);
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow0.setContentView(cellViewRow0);
      row0.addCell(cellrow0);
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow1.setLineSpacing(2);
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow1.setContentView(cellViewRow1);
      row1.addCell(cellrow1);
      rowAPI.addRow(row1);

      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            cellViewRow0.setContent(builderRow0.getSpannableText());

            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Puts primary and secondary info side by side in a single row rather than two. Only one row is
    * added to rowAPI.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      final Context context = rowAPI.getViewContext();
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0, first column
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The first column is FIX_SIZE. The primary column then keeps its width whatever the length
      // of its text.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The primary column uses the larger cell size L, while the secondary column stays at M.
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.PRIMARY);
      // The primary text is right-aligned, so it ends at the edge next to the left-aligned
      // secondary column.
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellViewRow0.setLineSpacing(2);
      // With cell sizes L and M in one row, baseline alignment lines both texts up on a common
      // baseline.
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow0.setContentView(cellViewRow0);
      row0.addCell(cellrow0);

      //Row 0, second column
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The second column is AUTO_SIZE, so it takes the width that the fixed first column leaves
      // over.
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow1.setLineSpacing(2);
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow1.setContentView(cellViewRow1);
      // Both cells are added to row0. In this variant the name cellViewRow1 means the second
      // column, not a second row.
      row0.addCell(cellrow1);
      // The row is added only after both cells are in place. It is the only row this variant
      // creates.
      rowAPI.addRow(row0);

      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            cellViewRow0.setContent(builderRow0.getSpannableText());

            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Conversation header layout: two stacked rows, primary above secondary, the same as the
    * OUTPUT_SELECTION variant.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      final Context context = rowAPI.getViewContext();
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow0.setLineSpacing(2);
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow0.setContentView(cellViewRow0);
      row0.addCell(cellrow0);
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow1.setLineSpacing(2);
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow1.setContentView(cellViewRow1);
      row1.addCell(cellrow1);
      rowAPI.addRow(row1);

      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            cellViewRow0.setContent(builderRow0.getSpannableText());

            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Collapsed conversation header layout. It is currently the same two-row layout as the expanded
    * header, so a change to either one must be made in both to keep them alike.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      final Context context = rowAPI.getViewContext();
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow0.setLineSpacing(2);
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow0.setContentView(cellViewRow0);
      row0.addCell(cellrow0);
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellViewRow1.setLineSpacing(2);
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellrow1.setContentView(cellViewRow1);
      row1.addCell(cellrow1);
      rowAPI.addRow(row1);

      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            cellViewRow0.setContent(builderRow0.getSpannableText());

            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }
}
