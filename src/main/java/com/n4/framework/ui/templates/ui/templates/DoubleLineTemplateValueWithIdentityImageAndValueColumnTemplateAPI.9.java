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

// Template-building helpers for the double-line value template with an identity
// image and value column. Each helper lays out the rows and cells on the given
// API and returns an updater that fills them in.
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the output-label layout in two rows with medium spacing. The identity image spans both
   * rows on the left, a text column sits in the middle, and a right-aligned value column sits on
   * the right. The item must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or the
   * cast throws ClassCastException. The returned updater writes into the cell views created here,
   * so it only fills the rows this call adds to api.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1( final N4TemplateRowAPI api, final Object item, final Object context, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
    Context viewContext = api.getViewContext();
    DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView container = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView( viewContext ,N4TemplateCellGraphicAPI.CellSize.M,null,null );
      ((N4TemplateImageCellView)cell_101).setAspectRatio(AspectRatio.SQUARE_RATIO);
      ((N4TemplateImageCellView)cell_101).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      container.setContentView(cell_101);
      // The two-row span is why the second row leaves its first slot empty. Changing the span
      // without also changing the null cell below shifts the second row out of line.
      container.setRowSpan(2);
      row.addCell(container);
      N4TemplateCellView container_1 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY );
      ((N4TemplateTextCellView)cell_102).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      ((N4TemplateTextCellView)cell_102).setLineSpacing(2);
      ((N4TemplateTextCellView)cell_102).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_1.setContentView(cell_102);
      row.addCell(container_1);
      // CONTENT_SIZE sizes the value column to its text, capped at L by setMaxCellSize. The
      // AUTO_SIZE text column beside it takes the remaining width.
      N4TemplateCellView container_2 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_103 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY );
      ((N4TemplateValueCellView)cell_103).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      ((N4TemplateValueCellView)cell_103).setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      ((N4TemplateValueCellView)cell_103).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_2.setContentView(cell_103);
      row.addCell(container_2);
      api.addRow(row);
      // The first row was already handed to api, so the variable can be reused. Reassigning it
      // before addRow would drop the first row.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null holds the column that the spanned image cell covers, so cell_202 and cell_203
      // line up under cell_102 and cell_103. Removing it moves every cell of this row one column
      // to the left.
      row.addCell(null);
      N4TemplateCellView container_5 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY );
      ((N4TemplateTextCellView)cell_202).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      ((N4TemplateTextCellView)cell_202).setLineSpacing(2);
      ((N4TemplateTextCellView)cell_202).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_5.setContentView(cell_202);
      row.addCell(container_5);
      N4TemplateCellView container_6 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_203 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY );
      ((N4TemplateValueCellView)cell_203).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      ((N4TemplateValueCellView)cell_203).setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      ((N4TemplateValueCellView)cell_203).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_6.setContentView(cell_203);
      row.addCell(container_6);
      api.addRow(row);
      // The cells are declared final so this anonymous updater can capture them. The views are
      // built once above, and each update only changes their image and content.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate( final Object item, final Object data, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
          // Casts the item given to this update rather than the one used at layout time, so the
          // same views can show another item of this type. A different type throws
          // ClassCastException.
          final DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
          {
            // The icon group comes from data and is passed with data to setImage.
            String groups = N4IconHelper.getIconIDForObject(data);
            ((N4TemplateImageCellView) cell_101).setImage( castedItem.getIdentityImage() , data, groups);
            ((N4TemplateTextCellView)cell_102).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateTextCellView)cell_102).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            // Each cell gets its own builder, so its text holds only its own value and nothing
            // appended for another cell.
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryInfo(), null);
            ((N4TemplateTextCellView)cell_102).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateValueCellView)cell_103).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateValueCellView)cell_103).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryValue(), null);
            ((N4TemplateValueCellView)cell_103).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateTextCellView)cell_202).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateTextCellView)cell_202).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getSecondaryInfo(), null);
            ((N4TemplateTextCellView)cell_202).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateValueCellView)cell_203).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateValueCellView)cell_203).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getSecondaryValue(), null);
            ((N4TemplateValueCellView)cell_203).setContent(portions.getSpannableText());
          }
        }
      };
    }
  }

  /**
   * Same layout and update as the output-label variant, except that both rows use small spacing.
   * Keep the two in step when editing either one.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1( final N4TemplateRowAPI api, final Object item, final Object context, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
    Context viewContext = api.getViewContext();
    DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
      N4TemplateCellView container = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView( viewContext ,N4TemplateCellGraphicAPI.CellSize.M,null,null );
      ((N4TemplateImageCellView)cell_101).setAspectRatio(AspectRatio.SQUARE_RATIO);
      ((N4TemplateImageCellView)cell_101).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      container.setContentView(cell_101);
      // As in the label variant, the two-row span pairs with the null first cell of the second
      // row.
      container.setRowSpan(2);
      row.addCell(container);
      N4TemplateCellView container_1 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY );
      ((N4TemplateTextCellView)cell_102).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      ((N4TemplateTextCellView)cell_102).setLineSpacing(2);
      ((N4TemplateTextCellView)cell_102).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_1.setContentView(cell_102);
      row.addCell(container_1);
      N4TemplateCellView container_2 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_103 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY );
      ((N4TemplateValueCellView)cell_103).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      ((N4TemplateValueCellView)cell_103).setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      ((N4TemplateValueCellView)cell_103).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_2.setContentView(cell_103);
      row.addCell(container_2);
      api.addRow(row);
      // Small spacing here must match the first row, since this variant differs from the others
      // only in spacing.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
      // This null holds the column covered by the spanned image cell, so the text and value cells
      // line up with the row above.
      row.addCell(null);
      N4TemplateCellView container_5 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY );
      ((N4TemplateTextCellView)cell_202).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      ((N4TemplateTextCellView)cell_202).setLineSpacing(2);
      ((N4TemplateTextCellView)cell_202).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_5.setContentView(cell_202);
      row.addCell(container_5);
      N4TemplateCellView container_6 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_203 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY );
      ((N4TemplateValueCellView)cell_203).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      ((N4TemplateValueCellView)cell_203).setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      ((N4TemplateValueCellView)cell_203).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_6.setContentView(cell_203);
      row.addCell(container_6);
      api.addRow(row);
      // The captured final cells are refilled on each update. The layout is not rebuilt.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate( final Object item, final Object data, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
          // Casts the update's own item. Anything other than this template type throws
          // ClassCastException.
          final DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
          {
            String groups = N4IconHelper.getIconIDForObject(data);
            ((N4TemplateImageCellView) cell_101).setImage( castedItem.getIdentityImage() , data, groups);
            ((N4TemplateTextCellView)cell_102).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateTextCellView)cell_102).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            // Each cell gets its own builder, so its text holds only its own value.
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryInfo(), null);
            ((N4TemplateTextCellView)cell_102).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateValueCellView)cell_103).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateValueCellView)cell_103).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryValue(), null);
            ((N4TemplateValueCellView)cell_103).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateTextCellView)cell_202).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateTextCellView)cell_202).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getSecondaryInfo(), null);
            ((N4TemplateTextCellView)cell_202).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateValueCellView)cell_203).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateValueCellView)cell_203).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getSecondaryValue(), null);
            ((N4TemplateValueCellView)cell_203).setContent(portions.getSpannableText());
          }
        }
      };
    }
  }

  /**
   * Same layout and update as the output-label variant, including medium spacing on both rows;
   * only the name differs. Keep the three variants in step when editing any one.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1( final N4TemplateRowAPI api, final Object item, final Object context, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
    Context viewContext = api.getViewContext();
    DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView container = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView( viewContext ,N4TemplateCellGraphicAPI.CellSize.M,null,null );
      ((N4TemplateImageCellView)cell_101).setAspectRatio(AspectRatio.SQUARE_RATIO);
      ((N4TemplateImageCellView)cell_101).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      container.setContentView(cell_101);
      // The two-row span pairs with the null first cell of the second row below.
      container.setRowSpan(2);
      row.addCell(container);
      N4TemplateCellView container_1 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY );
      ((N4TemplateTextCellView)cell_102).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      ((N4TemplateTextCellView)cell_102).setLineSpacing(2);
      ((N4TemplateTextCellView)cell_102).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_1.setContentView(cell_102);
      row.addCell(container_1);
      N4TemplateCellView container_2 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_103 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY );
      ((N4TemplateValueCellView)cell_103).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      ((N4TemplateValueCellView)cell_103).setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      ((N4TemplateValueCellView)cell_103).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_2.setContentView(cell_103);
      row.addCell(container_2);
      api.addRow(row);
      // The first row is already added, so reusing the variable is safe only after that addRow
      // call.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null holds the column covered by the spanned image cell, so cell_202 and cell_203 sit
      // under cell_102 and cell_103.
      row.addCell(null);
      N4TemplateCellView container_5 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY );
      ((N4TemplateTextCellView)cell_202).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      ((N4TemplateTextCellView)cell_202).setLineSpacing(2);
      ((N4TemplateTextCellView)cell_202).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_5.setContentView(cell_202);
      row.addCell(container_5);
      N4TemplateCellView container_6 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_203 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY );
      ((N4TemplateValueCellView)cell_203).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      ((N4TemplateValueCellView)cell_203).setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      ((N4TemplateValueCellView)cell_203).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_6.setContentView(cell_203);
      row.addCell(container_6);
      api.addRow(row);
      // The updater reuses the final cells captured here and only sets their image and content.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate( final Object item, final Object data, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
          // Casts the item passed to this update, so a later item of the same type can be shown in
          // these views.
          final DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
          {
            String groups = N4IconHelper.getIconIDForObject(data);
            ((N4TemplateImageCellView) cell_101).setImage( castedItem.getIdentityImage() , data, groups);
            ((N4TemplateTextCellView)cell_102).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateTextCellView)cell_102).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            // Each cell gets its own builder, so its text holds only its own value.
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryInfo(), null);
            ((N4TemplateTextCellView)cell_102).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateValueCellView)cell_103).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateValueCellView)cell_103).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryValue(), null);
            ((N4TemplateValueCellView)cell_103).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateTextCellView)cell_202).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateTextCellView)cell_202).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getSecondaryInfo(), null);
            ((N4TemplateTextCellView)cell_202).setContent(portions.getSpannableText());
          }
          {
            ((N4TemplateValueCellView)cell_203).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            ((N4TemplateValueCellView)cell_203).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getSecondaryValue(), null);
            ((N4TemplateValueCellView)cell_203).setContent(portions.getSpannableText());
          }
        }
      };
    }
  }

}
