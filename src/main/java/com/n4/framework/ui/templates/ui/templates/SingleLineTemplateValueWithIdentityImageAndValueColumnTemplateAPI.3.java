package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;
import android.text.Spannable;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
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
 * Builds the edit-mode row layouts for SingleLineTemplateValueWithIdentityImageAndValueColumn.
 * Each builder adds exactly one row to the given row API and returns a provider that fills that
 * row's cells. The cell layout is fixed when the row is built; later updates only change what the
 * cells show.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {


  /**
   * Edit single line without image. The row holds a left-aligned AUTO_SIZE text cell showing
   * getPrimaryInfo, then a right-aligned CONTENT_SIZE value cell showing getPrimaryValue.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateTextCellView templateCell101;
    N4TemplateValueCellView templateCell102;

    // One row with spacing M. Its cells keep the order in which addCell is called, and the update
    // code relies on templateCell101 and templateCell102 being these exact views.
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        templateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and may grow only up to L.
        templateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    // The cell views above are created once and captured by this provider. Each updateTemplate
    // call only rewrites their status and content, so repeated updates never add cells or rows.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // The update casts its own templateObject argument rather than reusing the object given at
      // build time, so a reused row shows whatever object the latest update passed. An object of
      // another type throws ClassCastException here.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      // captionValue is never assigned, so every chooseValue call in this update receives null as
      // its caption.
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          // Both candidates passed here are NONE, so the text cell's temporal value and status
          // level can only be set to NONE. This clears anything an earlier update left on the
          // reused cell.
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          // A new builder is made on every update and its text is set as the cell content. The
          // previous content is replaced, not appended to, so text from an earlier object does not
          // carry over.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          // The value cell is reset the same way as the text cell: both candidates are NONE, so it
          // never keeps an earlier status.
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          // The value cell's content comes from getPrimaryValue and is built fresh on each update,
          // like the text cell's.
          N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(template);
          builder103.appendValue(template.getPrimaryValue(), null);
          Spannable spannable103 = builder103.getSpannableText();
          templateCell102.setContent(spannable103);
      }
      }
    };
  }


  /**
   * Edit double line. A square FIX_SIZE image cell of size S comes first, followed by the same
   * text and value cells as the single-line variant. All three cells sit in the single row built
   * here.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateImageCellView templateCell101;
    N4TemplateTextCellView templateCell102;
    N4TemplateValueCellView templateCell103;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // The image cell is FIX_SIZE with size S here, while the multi-column single-line variant
        // uses AUTO_SIZE with size M.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        templateCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        templateCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell102.setLineSpacing(2);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        templateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell103);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // The image, text and value cells are all refreshed from this object on each update.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          {
              // The icon id is derived from the entry passed to this update, not the one given
              // when the row was built, so it follows the row's current binding.
              String resourceId101 = N4IconHelper.getIconIDForObject(entry);
              // The image cell receives both the identity image and the icon id derived from
              // entry.
              templateCell101.setImage(template.getIdentityImage(), entry, resourceId101);

          }
      }
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell102.setContent(spannable102);
      }
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell103.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell103.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(template);
          builder104.appendValue(template.getPrimaryValue(), null);
          Spannable spannable104 = builder104.getSpannableText();
          templateCell103.setContent(spannable104);
      }
      }
    };
  }


  /**
   * Edit double line without image. The layout and content match the single-line no-image variant:
   * a text cell with getPrimaryInfo and a value cell with getPrimaryValue.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateTextCellView templateCell101;
    N4TemplateValueCellView templateCell102;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        templateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(template);
          builder103.appendValue(template.getPrimaryValue(), null);
          Spannable spannable103 = builder103.getSpannableText();
          templateCell102.setContent(spannable103);
      }
      }
    };
  }


  /**
   * Multi-column single line. An image cell is followed by a text cell. There is no value column,
   * so getPrimaryValue is not shown in this variant.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateImageCellView templateCell101;
    N4TemplateTextCellView templateCell102;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // This image cell is AUTO_SIZE with size M and a square ratio, unlike the FIX_SIZE, size S
        // image cell in the double-line variants.
        templateCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        templateCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell102.setLineSpacing(2);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          {
              // As in the double-line variant, the icon id follows the entry passed to each
              // update.
              String resourceId101 = N4IconHelper.getIconIDForObject(entry);
              templateCell101.setImage(template.getIdentityImage(), entry, resourceId101);

          }
      }
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell102.setContent(spannable102);
      }
      }
    };
  }


  /**
   * Multi-column single line without image. The row holds only one text cell showing
   * getPrimaryInfo; neither the identity image nor the value is shown.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateTextCellView templateCell101;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      }
    };
  }


  /**
   * Multi-column double line. A square FIX_SIZE image cell of size S is followed by a text cell
   * with getPrimaryInfo. There is no value column.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateImageCellView templateCell101;
    N4TemplateTextCellView templateCell102;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        templateCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        templateCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell102.setLineSpacing(2);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          {
              // The icon id is taken from this update's entry, so a rebound row picks up the icon
              // of its new entry.
              String resourceId101 = N4IconHelper.getIconIDForObject(entry);
              templateCell101.setImage(template.getIdentityImage(), entry, resourceId101);

          }
      }
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell102.setContent(spannable102);
      }
      }
    };
  }


  /**
   * Multi-column double line without image. It matches the multi-column single-line no-image
   * variant: one text cell with getPrimaryInfo.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    Context context = templateRowAPI.getViewContext();

    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    N4TemplateTextCellView templateCell101;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    templateRowAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Only the text cell is refreshed here, so getPrimaryInfo is the sole value read from the
      // object.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      String captionValue = null;
      {
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(captionValue, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(captionValue, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          Spannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      }
    };
  }



}
