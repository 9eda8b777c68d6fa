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
 * Template API for DoubleLineTemplateValueWithIdentityImageAndValueColumn with four layout
 * variants. Each private static builder adds its rows to the given api and returns an update
 * provider tied to the cells that call created.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the two-row editor picker layout: an identity image spanning both rows, primary info
   * and value on the first row, and secondary info and value on the second. Returns the provider
   * that fills these cells for each model object.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    N4TemplateCellView cellView;
    N4TemplateRow row;
    N4TemplateImageCellView cell11;
    N4TemplateTextCellView cell12;
    N4TemplateValueCellView cell13;
    N4TemplateTextCellView cell22;
    N4TemplateValueCellView cell23;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
              null, null);
          cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
          cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell11);
          // The image spans both rows, so the second row must start with a null cell in its place.
          // Removing either the span or that null shifts the second row's text and value cells one
          // column to the left.
          cellView.setRowSpan(2);
        }
      }
    }
    // cellView is reused for every column, so it must be added to the row before it is reassigned,
    // or the previous cell is lost.
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateFormattingClass.PRIMARY);
          cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell12.setLineSpacing(2);
          // In the two-line layouts the text and value cells of a row align on the text baseline;
          // the single-line layouts center them instead, like the image cell.
          cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(cell12);
        }
      }
    }
    row.addCell(cellView);
    {
      // The value column is sized to its content and capped at size L by setMaxCellSize below,
      // while the text column beside it is AUTO_SIZE.
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      {
        {
          cell13 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateValueCellView.FormattingClass.PRIMARY);
          cell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          cell13.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
          cell13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(cell13);
        }
      }
    }
    row.addCell(cellView);
    // This row carries the image span, so it has to be added before the row that holds the null
    // placeholder for it.
    api.addRow(row);
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // the first column is covered by the image spanning both rows
      row.addCell(null);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            // The second row uses the SECONDARY formatting class while the first row uses PRIMARY,
            // which is the only styling difference between the two text cells.
            cell22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
            cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell22.setLineSpacing(2);
            cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell22);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            // Mirrors the first-row value cell, including the L cap, so both value cells in the
            // right column share the same size limit.
            cell23 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell23.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell23);
          }
        }
      }
      row.addCell(cellView);
      api.addRow(row);
    }
    // The cells are built once above and captured here, so each call refills their content without
    // rebuilding the layout. Each captured cell is assigned exactly once, which keeps it
    // effectively final; assigning one a second time would stop this class from compiling.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        // Casts the object being shown now, not the one used to build the layout. A model of
        // another type throws ClassCastException here, at update time rather than at build time.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        // The icon id comes from the view object rather than the model, and is passed to the cell
        // together with the model's image.
        String imageId = N4IconHelper.getIconIDForObject(viewObject);
        cell11.setImage(self.getIdentityImage(), viewObject, imageId);
        // Both alternatives are NONE, so the result is NONE whatever chooseValue selects. Setting
        // it on every update overwrites any value an earlier update left on this cell.
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        // A fresh builder per update keeps text from a previous model object from being appended
        // to the new content.
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        cell12Builder.appendValue(self.getPrimaryInfo(), null);
        cell12.setContent(cell12Builder.getSpannableText());
        cell13.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell13.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell13Builder = new N4TemplatePortionBuilder(self);
        cell13Builder.appendValue(self.getPrimaryValue(), null);
        cell13.setContent(cell13Builder.getSpannableText());
        cell22.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell22.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell22Builder = new N4TemplatePortionBuilder(self);
        cell22Builder.appendValue(self.getSecondaryInfo(), null);
        cell22.setContent(cell22Builder.getSpannableText());
        cell23.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell23.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell23Builder = new N4TemplatePortionBuilder(self);
        cell23Builder.appendValue(self.getSecondaryValue(), null);
        cell23.setContent(cell23Builder.getSpannableText());
      }
    };
  }

  /**
   * Same two rows as the image variant but without the image column, so the second row needs no
   * placeholder cell and its info and value cells sit in the first two columns.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    N4TemplateRow row;
    N4TemplateCellView cellView;
    N4TemplateTextCellView cell11;
    N4TemplateValueCellView cell12;
    N4TemplateTextCellView cell21;
    N4TemplateValueCellView cell22;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
            cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11.setLineSpacing(2);
            cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell11);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell12);
          }
        }
      }
      row.addCell(cellView);
    }
    api.addRow(row);
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
            cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell21.setLineSpacing(2);
            cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell21);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell22.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell22);
          }
        }
      }
      row.addCell(cellView);
    }
    api.addRow(row);
    // The four cells captured here belong to this call only, so the returned provider updates just
    // the rows this method added.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        cell11.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell11.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(self);
        cell11Builder.appendValue(self.getPrimaryInfo(), null);
        cell11.setContent(cell11Builder.getSpannableText());
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        cell12Builder.appendValue(self.getPrimaryValue(), null);
        cell12.setContent(cell12Builder.getSpannableText());
        cell21.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell21.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell21Builder = new N4TemplatePortionBuilder(self);
        cell21Builder.appendValue(self.getSecondaryInfo(), null);
        cell21.setContent(cell21Builder.getSpannableText());
        cell22.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell22.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell22Builder = new N4TemplatePortionBuilder(self);
        cell22Builder.appendValue(self.getSecondaryValue(), null);
        cell22.setContent(cell22Builder.getSpannableText());
      }
    };
  }

  /**
   * One-row layout with image, primary info and primary value. The secondary info and value of the
   * model are not shown.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    N4TemplateRow row;
    N4TemplateCellView cellView;
    N4TemplateImageCellView cell11;
    N4TemplateTextCellView cell12;
    N4TemplateValueCellView cell13;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
              null, null);
          cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
          cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell11);
        }
      }
    }
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateFormattingClass.PRIMARY);
          cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell12.setLineSpacing(2);
          // Centered rather than baseline-aligned, since this layout has a single row next to a
          // centered image.
          cell12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell12);
        }
      }
    }
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      {
        {
          cell13 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateValueCellView.FormattingClass.PRIMARY);
          cell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          cell13.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
          cell13.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell13);
        }
      }
    }
    row.addCell(cellView);
    api.addRow(row);
    // Only the image, primary info and primary value are refreshed; the model's secondary fields
    // are never read in this variant.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        String imageId = N4IconHelper.getIconIDForObject(viewObject);
        cell11.setImage(self.getIdentityImage(), viewObject, imageId);
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        cell12Builder.appendValue(self.getPrimaryInfo(), null);
        cell12.setContent(cell12Builder.getSpannableText());
        cell13.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell13.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell13Builder = new N4TemplatePortionBuilder(self);
        cell13Builder.appendValue(self.getPrimaryValue(), null);
        cell13.setContent(cell13Builder.getSpannableText());
      }
    };
  }

  /**
   * One-row layout with primary info and primary value only. The model's image and secondary
   * fields are never read.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    N4TemplateRow row;
    N4TemplateCellView cellView;
    N4TemplateTextCellView cell11;
    N4TemplateValueCellView cell12;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
            cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11.setLineSpacing(2);
            cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(cell11);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(cell12);
          }
        }
      }
      row.addCell(cellView);
    }
    api.addRow(row);
    // Refreshes just the two cells of the single row; there is no image cell, so no icon id is
    // looked up from the view object.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        cell11.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell11.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(self);
        cell11Builder.appendValue(self.getPrimaryInfo(), null);
        cell11.setContent(cell11Builder.getSpannableText());
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        cell12Builder.appendValue(self.getPrimaryValue(), null);
        cell12.setContent(cell12Builder.getSpannableText());
      }
    };
  }
}
