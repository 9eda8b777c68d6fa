package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds triple-line template rows with an icon and a value column and returns update providers
// that fill the cells from the model.
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the expanded conversation-header layout: three rows sharing one icon column. Rows 1 and
   * 2 have a text cell and a right-aligned value cell, and row 3 has a context text cell only. The
   * views are built once here. Only the returned provider puts model data into them.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRowAPI, final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = templateRowAPI.getViewContext();
    Context context = viewContext;
    final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
    N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCellView0.setContentView(iconCell);
    // The icon spans all three rows. This is why rows 2 and 3 start with an empty slot instead of
    // their own first cell.
    templateCellView0.setRowSpan(3);
    templateRow.addCell(templateCellView0);
    N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell.setLineSpacing(2);
    textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView1.setContentView(textCell);
    templateRow.addCell(templateCellView1);
    // The value column is sized by its content. With the maximum cell size of L, it can grow from
    // M up to L, and the auto-size text cell takes the remaining width.
    N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView2.setContentView(valueCell);
    templateRow.addCell(templateCellView2);
    templateRowAPI.addRow(templateRow);
    // Row 2 copies row 1's shape but uses SECONDARY formatting, so the primary and secondary lines
    // look different.
    N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This empty slot holds the place under the spanned icon. If it is dropped, this row's text
    // cell moves into the icon column and the rows no longer line up.
    templateRow1.addCell(null);
    N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1.setLineSpacing(2);
    textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView4.setContentView(textCell1);
    templateRow1.addCell(templateCellView4);
    N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView5.setContentView(valueCell1);
    templateRow1.addCell(templateCellView5);
    templateRowAPI.addRow(templateRow1);
    // Row 3 has no value cell, so the context line is the only content to the right of the icon.
    N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Keeps the icon column free under the row span, the same as in row 2.
    templateRow2.addCell(null);
    N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell2.setLineSpacing(2);
    textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView7.setContentView(textCell2);
    templateRow2.addCell(templateCellView7);
    templateRowAPI.addRow(templateRow2);
    // The provider holds on to the cell views from this build. Each updateTemplate call only
    // changes their contents, so one layout can be refilled with new models without rebuilding the
    // rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The model is taken from this call, not from the enclosing method. A model of another
        // type throws ClassCastException here. A null model passes the cast and then throws
        // NullPointerException on the first getter.
        final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
        iconCell.setIcon(modelImpl.getIconIdentifier());
        // Every chooseValue call in this provider gets null as its first argument, with NONE as
        // the other choices. The status and temporal state are therefore set again on each update
        // rather than left from an earlier model.
        iconCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets a new builder on every update. The text comes only from this call's model
        // value and is never added to text from another cell or an earlier update.
        N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder.appendValue(modelImpl.getPrimaryInfo(), null);
        textCell.setContent(textCellBuilder.getSpannableText());
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder.appendValue(modelImpl.getPrimaryValue(), null);
        valueCell.setContent(valueCellBuilder.getSpannableText());
        textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder1.appendValue(modelImpl.getSecondaryInfo(), null);
        textCell1.setContent(textCellBuilder1.getSpannableText());
        valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder1.appendValue(modelImpl.getSecondaryValue(), null);
        valueCell1.setContent(valueCellBuilder1.getSpannableText());
        // Unlike the other cells, the context line passes null as the second choice and NONE only
        // as the last one. Keep this difference if the chooseValue calls are brought in line.
        textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), null, TemporalValue.NONE));
        textCell2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder2 = new N4TemplatePortionBuilder(modelImpl);
        // The context line shows the model's getContext(). This is not the Android Context used to
        // build the views.
        textCellBuilder2.appendValue(modelImpl.getContext(), null);
        textCell2.setContent(textCellBuilder2.getSpannableText());
      }
    };
  }

  /**
   * Builds the collapsed conversation-header layout. The rows, cells, formatting and update logic
   * are identical to the expanded variant above. A change to one variant is not picked up by the
   * other, so keep both in step unless they are meant to differ.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRowAPI, final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = templateRowAPI.getViewContext();
    Context context = viewContext;
    final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
    N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCellView0.setContentView(iconCell);
    // The icon spans three rows here too, so rows 2 and 3 below also start with an empty slot.
    templateCellView0.setRowSpan(3);
    templateRow.addCell(templateCellView0);
    N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell.setLineSpacing(2);
    textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView1.setContentView(textCell);
    templateRow.addCell(templateCellView1);
    N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView2.setContentView(valueCell);
    templateRow.addCell(templateCellView2);
    templateRowAPI.addRow(templateRow);
    N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This empty slot keeps the space under the spanned icon. Without it, the text cell moves into
    // the icon column.
    templateRow1.addCell(null);
    N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1.setLineSpacing(2);
    textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView4.setContentView(textCell1);
    templateRow1.addCell(templateCellView4);
    N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView5.setContentView(valueCell1);
    templateRow1.addCell(templateCellView5);
    templateRowAPI.addRow(templateRow1);
    N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Same placeholder as in row 2, for the third row covered by the icon span.
    templateRow2.addCell(null);
    N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell2.setLineSpacing(2);
    textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView7.setContentView(textCell2);
    templateRow2.addCell(templateCellView7);
    templateRowAPI.addRow(templateRow2);
    // The returned provider only refills the existing cells. It must be used with the rows this
    // call added to templateRowAPI.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The model comes from this call. A value of another type throws ClassCastException, and a
        // null value throws NullPointerException at the first getter.
        final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
        iconCell.setIcon(modelImpl.getIconIdentifier());
        iconCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder.appendValue(modelImpl.getPrimaryInfo(), null);
        textCell.setContent(textCellBuilder.getSpannableText());
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder.appendValue(modelImpl.getPrimaryValue(), null);
        valueCell.setContent(valueCellBuilder.getSpannableText());
        textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder1.appendValue(modelImpl.getSecondaryInfo(), null);
        textCell1.setContent(textCellBuilder1.getSpannableText());
        valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder1.appendValue(modelImpl.getSecondaryValue(), null);
        valueCell1.setContent(valueCellBuilder1.getSpannableText());
        // The context line uses null as its second choice, unlike the NONE used in the other
        // cells. This matches the expanded variant.
        textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), null, TemporalValue.NONE));
        textCell2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder2 = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder2.appendValue(modelImpl.getContext(), null);
        textCell2.setContent(textCellBuilder2.getSpannableText());
      }
    };
  }
}
