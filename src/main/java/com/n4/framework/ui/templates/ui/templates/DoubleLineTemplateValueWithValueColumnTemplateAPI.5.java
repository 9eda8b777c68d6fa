package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the template rows for the double-line template with a value column,
 * one method per edit or output variant, and supplies the update providers
 * that fill those rows from the bound item.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {
  /**
   * Builds the single-line edit picker layout: one row with a left text cell and a right value
   * cell. The row is added to templateAPI_ here, once. The returned provider only refills the
   * cells' content and never adds rows.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // The cast runs before any row is added, so an item of another type throws ClassCastException
    // and leaves templateAPI_ untouched.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    // These alignment, spacing and size locals are declared once and reassigned before each cell.
    // They are only read while building and are not captured by the provider.
    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Every variant in this class pairs an AUTO_SIZE text cell with a CONTENT_SIZE value cell.
    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // The content view is final because the anonymous provider below captures it and writes into
    // it on every update.
    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // Both cells of this row use CENTER, as in the other single-line variant. The double-line
    // variants use TEXT_BASELINE instead.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    // The content view is attached before the cell joins the row. The text cell is always added
    // first and the value cell second.
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    // The value content starts at size M and is capped at L. The text cell gets no such cap.
    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // The row goes to templateAPI_ only after both cells are attached.
    templateAPI_.addRow(row1);



    // The provider keeps references to the content views built above. Each call rewrites temporal
    // value, status level and text of every cell, so each cell shows only the item of the latest
    // call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // A null item passes this cast and then fails with NullPointerException at the first
        // getter. An item of another type throws ClassCastException.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // Both alternatives handed to chooseValue are NONE, here and for the temporal value
          // above.
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          // A new portion builder is made per cell and per update, so text from an earlier call is
          // never appended to.
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Row 1's text cell takes getPrimaryInfo and its value cell takes getPrimaryValue.
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());

      }
    };
  }


  /**
   * Builds the double-line edit picker layout. Row 1 holds the primary info and value, row 2 the
   * secondary pair. Layout and binding match the EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE variant
   * line for line.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // Every cell in both rows of the double-line variants uses TEXT_BASELINE.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    // This uses the same M base size and L cap as the value cells of every other variant.
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // Row 1, with the primary pair, is added before row 2, with the secondary pair.
    templateAPI_.addRow(row1);


    // Row 2
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row2Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // Both cells of row 2 use SECONDARY formatting, matching the secondary getters bound in the
    // provider.
    final N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row2Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row2Cell1Content.setLineSpacing(textCellLineSpacing);

    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row2Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row2Cell1.setContentView(row2Cell1Content);
    row2.addCell(row2Cell1);


    N4TemplateCellView row2Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The row 2 value cell keeps the M base size and L cap of row 1 and only changes its
    // formatting class.
    final N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row2Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row2Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row2Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row2Cell2.setContentView(row2Cell2Content);
    row2.addCell(row2Cell2);

    // Row 2 goes to templateAPI_ only after both of its cells are attached.
    templateAPI_.addRow(row2);



    // All four content views are captured and rewritten on each call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // A null item passes this cast and fails at the first getter. Any other type throws
        // ClassCastException.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // Both chooseValue alternatives are NONE for every cell in this variant.
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          // A fresh builder per cell per call keeps earlier text out of this cell.
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());


          //Set row 2 cell 1 info
          row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Row 2 reads getSecondaryInfo and getSecondaryValue. Row 1 reads only the primary
          // getters.
          row2Cell1ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryInfo(), null);
  
          // Finish setting the cell's text.
          row2Cell1Content.setContent(row2Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 2 cell 2 info
          row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row2Cell2ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryValue(), null);
  
          // Finish setting the cell's text.
          row2Cell2Content.setContent(row2Cell2ContentPortionBuilder.getSpannableText());


      }
    };
  }


  /**
   * Builds the double-line edit picker layout without image. It matches the
   * EDIT_EDITOR_PICKER_DOUBLE_LINE variant in rows, cells, alignment and binding.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // The cast runs before any row is added, so a wrong item type leaves templateAPI_ unchanged.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // TEXT_BASELINE is used here as in the other double-line variant.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // Row 1 is added before row 2, so the primary pair precedes the secondary pair.
    templateAPI_.addRow(row1);


    // Row 2
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row2Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // Row 2 text uses SECONDARY formatting. Row 1 used PRIMARY.
    final N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row2Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row2Cell1Content.setLineSpacing(textCellLineSpacing);

    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row2Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row2Cell1.setContentView(row2Cell1Content);
    row2.addCell(row2Cell1);


    N4TemplateCellView row2Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // This value cell uses SECONDARY formatting with the same M size and L cap as row 1.
    final N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row2Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row2Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row2Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row2Cell2.setContentView(row2Cell2Content);
    row2.addCell(row2Cell2);

    templateAPI_.addRow(row2);



    // The provider captures all four content views and overwrites each of them on every call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // A null item fails at the first getter below, and an item of another type fails at this
        // cast.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // Both chooseValue alternatives are NONE here as well.
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          // A new builder per cell and per call means no text carries over between updates.
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());


          //Set row 2 cell 1 info
          row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Secondary getters feed row 2 only.
          row2Cell1ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryInfo(), null);
  
          // Finish setting the cell's text.
          row2Cell1Content.setContent(row2Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 2 cell 2 info
          row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row2Cell2ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryValue(), null);
  
          // Finish setting the cell's text.
          row2Cell2Content.setContent(row2Cell2ContentPortionBuilder.getSpannableText());


      }
    };
  }


  /**
   * Builds the single-line output layout. Its row, cells, CENTER alignment and binding match the
   * EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE variant.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // The cast precedes any addRow, so a wrong item type fails before the template is changed.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // CENTER is used in both cells, as in the other single-line variant.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    // The value content is capped at L from an M start, the same as every other value cell here.
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // The single row is added only after both cells are attached.
    templateAPI_.addRow(row1);



    // The provider captures the two content views and rewrites both on every call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // A null item passes this cast and fails at the first getter. Other types throw
        // ClassCastException.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // Both chooseValue alternatives are NONE for both cells.
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          // A fresh builder per cell per call keeps text from earlier items out.
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());

      }
    };
  }


}
