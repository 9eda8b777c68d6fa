package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Supplies template builders for a two-line identity-image row. The helpers
 * lay out the rows and cells for the output variants and return update
 * providers that fill those cells from a column object.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends
    N4TemplateAPIBase {

  /**
   * Builds the two-row layout for the selection-customizable output. The square image sits on the
   * left across both rows, primary info and primary value fill the first row, and secondary info
   * and secondary value fill the second. typedDataInput must be a
   * DoubleLineTemplateValueWithIdentityImageAndValueColumn. Returns the provider that fills these
   * cells.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
      N4TemplateRowAPI api, Object typedDataInput, Object containerInput, N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleSet) {

    final Context context = api.getViewContext();
    final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
        (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCell101 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context,
        N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCell101.setContentView(cell101);
    // The image spans both rows, which is why the second row starts with a null placeholder. That
    // placeholder keeps the text and value cells in the same column positions in both rows, so
    // changing the span means changing the placeholder too.
    templateCell101.setRowSpan(2);
    row1.addCell(templateCell101);

    N4TemplateCellView templateCell102 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    // Text and value cells share the text baseline, so left and right text in one row line up. The
    // spanning image is centred instead.
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell102);
    row1.addCell(templateCell102);

    N4TemplateCellView templateCell103 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value column sizes to its content but is capped at CellSize.L, which bounds the width it
    // can take from the text column beside it.
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell103);
    row1.addCell(templateCell103);

    // Add row to template
    api.addRow(row1);
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell spans both rows, so this slot stays empty
    templateCell101 = null;
    row2.addCell(templateCell101);

    // The templateCell variables are reused for the second row. cell202 and cell203 are new views,
    // and the first-row views stay reachable through cell102 and cell103 for the update.
    templateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell202);
    row2.addCell(templateCell102);

    templateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The second-row value cell keeps the same L cap as the first row, so both values are bounded
    // to the same width limit. Only the formatting class differs.
    cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell203);
    row2.addCell(templateCell103);
    api.addRow(row2);

    // The returned provider only refills the cells captured above. Each call to updateTemplate
    // overwrites their content and adds no rows or cells.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object typedDataInput, Object containerInput,
          N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The provider reads its own arguments, not the objects passed when the layout was built,
        // so each update can show a different column object. Any other type here fails with a
        // ClassCastException.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
            (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;
        final Object container = containerInput;

        // The icon id comes from the container, not from the column data. It is handed to the
        // image cell together with the identity image.
        String iconId = N4IconHelper.getIconIDForObject(container);
        cell101.setImage(typedData.getIdentityImage(), container, iconId);
        // Temporal value and status level are written on every update, before the content, so
        // nothing set for an earlier object stays on this cell. No source value is passed here and
        // both alternatives are NONE.
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        // Each cell gets its own portion builder. Sharing one would append the next cell's value
        // onto the text already built.
        N4TemplatePortionBuilder templatePieceBuilder1 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder1.appendValue(typedData.getPrimaryInfo(), null);
        cell102.setContent(templatePieceBuilder1.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder2 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder2.appendValue(typedData.getPrimaryValue(), null);
        // The first-row value cell always shows the primary value, and the second-row value cell
        // shows the secondary value.
        cell103.setContent(templatePieceBuilder2.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder3 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder3.appendValue(typedData.getSecondaryInfo(), null);
        cell202.setContent(templatePieceBuilder3.getSpannableText());
        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder4 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder4.appendValue(typedData.getSecondaryValue(), null);
        cell203.setContent(templatePieceBuilder4.getSpannableText());
      };
    };
  }

  /**
   * Builds the same layout and cell mapping as the selection-customizable builder, line for line;
   * only the method name differs. A change to one of the three builders has to be repeated in the
   * others to keep them identical.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
      N4TemplateRowAPI api, Object typedDataInput, Object containerInput, N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleSet) {

    final Context context = api.getViewContext();
    final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
        (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCell101 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context,
        N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCell101.setContentView(cell101);
    // Same row span and null placeholder as in the first builder; the second row depends on it.
    templateCell101.setRowSpan(2);
    row1.addCell(templateCell101);

    N4TemplateCellView templateCell102 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell102);
    row1.addCell(templateCell102);

    N4TemplateCellView templateCell103 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell103);
    row1.addCell(templateCell103);

    // Add row to template
    api.addRow(row1);
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell spans both rows, so this slot stays empty
    templateCell101 = null;
    row2.addCell(templateCell101);

    templateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell202);
    row2.addCell(templateCell102);

    templateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell203);
    row2.addCell(templateCell103);
    api.addRow(row2);

    // As in the first builder, this provider overwrites the captured cells on each call and casts
    // its own typedDataInput.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object typedDataInput, Object containerInput,
          N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
            (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;
        final Object container = containerInput;

        // The icon id is taken from the container, as in the first builder.
        String iconId = N4IconHelper.getIconIDForObject(container);
        cell101.setImage(typedData.getIdentityImage(), container, iconId);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        // A separate portion builder per cell, as in the first builder, so values do not run
        // together.
        N4TemplatePortionBuilder templatePieceBuilder1 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder1.appendValue(typedData.getPrimaryInfo(), null);
        cell102.setContent(templatePieceBuilder1.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder2 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder2.appendValue(typedData.getPrimaryValue(), null);
        cell103.setContent(templatePieceBuilder2.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder3 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder3.appendValue(typedData.getSecondaryInfo(), null);
        cell202.setContent(templatePieceBuilder3.getSpannableText());
        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder4 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder4.appendValue(typedData.getSecondaryValue(), null);
        cell203.setContent(templatePieceBuilder4.getSpannableText());
      };
    };
  }

  /**
   * The collapsed header variant builds the same two rows as the expanded header, not a shorter
   * layout. Both rows and the spanning image are still added.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
      N4TemplateRowAPI api, Object typedDataInput, Object containerInput, N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleSet) {

    final Context context = api.getViewContext();
    final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
        (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCell101 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context,
        N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCell101.setContentView(cell101);
    templateCell101.setRowSpan(2);
    row1.addCell(templateCell101);

    N4TemplateCellView templateCell102 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell102);
    row1.addCell(templateCell102);

    N4TemplateCellView templateCell103 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell103);
    row1.addCell(templateCell103);

    // Add row to template
    api.addRow(row1);
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell spans both rows, so this slot stays empty
    templateCell101 = null;
    row2.addCell(templateCell101);

    templateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell202);
    row2.addCell(templateCell102);

    templateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell203);
    row2.addCell(templateCell103);
    api.addRow(row2);

    // As in the first builder, this provider overwrites the captured cells on each call and casts
    // its own typedDataInput.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object typedDataInput, Object containerInput,
          N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
            (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;
        final Object container = containerInput;

        // The icon id is taken from the container, as in the first builder.
        String iconId = N4IconHelper.getIconIDForObject(container);
        cell101.setImage(typedData.getIdentityImage(), container, iconId);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        // A separate portion builder per cell, as in the first builder, so values do not run
        // together.
        N4TemplatePortionBuilder templatePieceBuilder1 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder1.appendValue(typedData.getPrimaryInfo(), null);
        cell102.setContent(templatePieceBuilder1.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder2 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder2.appendValue(typedData.getPrimaryValue(), null);
        cell103.setContent(templatePieceBuilder2.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder3 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder3.appendValue(typedData.getSecondaryInfo(), null);
        cell202.setContent(templatePieceBuilder3.getSpannableText());
        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder4 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder4.appendValue(typedData.getSecondaryValue(), null);
        cell203.setContent(templatePieceBuilder4.getSpannableText());
      };
    };
  }

}
