package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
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
 * Template API for the triple-line value template with identity image and value column:
 * builds the template rows and returns update providers that fill those rows with data.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {


  /**
   * Builds the placard-list layout as three rows in templateRowAPI and returns a provider that
   * fills those same cell views. Column one holds the identity image across all rows. Column two
   * holds text. Column three holds values in the first two rows only. The layout is built once,
   * and each later call to the provider only rewrites content.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(
      N4TemplateRowAPI templateRowAPI,  final  Object cellObject,
    final  Object contextObject,
    final  N4TemplateBoxType boxType,
    final  N4BasicTemplateStyleSetType styleSetType
    ) {
    Context cellViewContext = templateRowAPI.getViewContext();
    // The cast throws ClassCastException when cellObject is not this template's value type, before
    // any row is added.
    TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) cellObject;
    
    N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    N4TemplateCellView cell101 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateImageCellView cellCell101 = new N4TemplateImageCellView(cellViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    // Square ratio with CENTER alignment keeps the image centred in a cell that spans three rows.
    cellCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cellCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
    cell101.setContentView(cellCell101);
    
    // The image spans rows one to three, so rows two and three each start with a null cell to keep
    // their text under the text of row one. If this span changes, the number of null placeholders
    // must change to match.
    cell101.setRowSpan(3);
    
    row101.addCell(cell101);
    
    N4TemplateCellView cell102 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell102 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell102.setLineSpacing(2);
    // Text and value cells in a row both use TEXT_BASELINE so their first lines sit on one
    // baseline.
    cellCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell102.setContentView(cellCell102);
    
    row101.addCell(cell102);
    
    // Value cells use CONTENT_SIZE in both rows, unlike the AUTO_SIZE text cells, so the right
    // column is sized the same way on each row.
    N4TemplateCellView cell103 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell103 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell is created at size M and capped at size L.
    cellCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell103.setContentView(cellCell103);
    
    row101.addCell(cell103);
    
    
    
    
    // Rows are added top to bottom. This row must be added first so that the row span of 3 covers
    // it and the next two rows.
    templateRowAPI.addRow(row101);
    
    N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // Empty cell below the identity image, which spans all three rows
    row201.addCell(null);
    
    N4TemplateCellView cell202 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell202 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell202.setLineSpacing(2);
    cellCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell202.setContentView(cellCell202);
    
    row201.addCell(cell202);
    
    N4TemplateCellView cell203 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell203 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellCell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellCell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell203.setContentView(cellCell203);
    
    row201.addCell(cell203);
    
    
    
    
    templateRowAPI.addRow(row201);
    
    N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // This is the placeholder for the spanned image column, as in the second row. This row has no
    // third cell, so the context text is its last cell.
    row301.addCell(null);
    
    N4TemplateCellView cell302 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell302 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cellCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell302.setLineSpacing(2);
    cellCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell302.setContentView(cellCell302);
    
    row301.addCell(cell302);
    
    
    
    
    templateRowAPI.addRow(row301);
    // The provider writes into the cell views captured above, so it only fits the rows this call
    // added. It reads its data from cellObject_impl, not from the cellObject given at build time.
    return new N4TemplateProvider.TemplateUpdateProvider(){
      @Override
      public void updateTemplate(
        Object cellObject_impl,
        Object contextObject_impl,
        N4TemplateBoxType boxType_impl,
        N4BasicTemplateStyleSetType styleSetType_impl
      ) {
         // The same cast rule applies as at build time: a value of another type throws
         // ClassCastException here, before any cell is changed.
         TripleLineTemplateValueWithIdentityImageAndValueColumn obj = (TripleLineTemplateValueWithIdentityImageAndValueColumn)cellObject_impl;
              
              // The icon ID comes from the context object, not from obj, and is passed along with
              // the image.
              String iconId = N4IconHelper.getIconIDForObject(contextObject_impl);
              // The image is set on every fill, so a refill replaces the previous image.
              cellCell101.setImage(obj.getIdentityImage(), contextObject_impl, iconId);
              
              // Handling style information from the property: primaryInfo
              
              cellCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                // Like the temporal value above, the status level is built only from constants, so
                // every fill sets the same level for this cell.
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell102.setStatusLevel(statusLevel);
              }
              {
                // Each property gets its own builder. Reusing one would append this value after
                // the text of an earlier cell.
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryInfo(),null);
                cellCell102.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: primaryValue
              
              cellCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell103.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryValue(),null);
                cellCell103.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryInfo
              
              cellCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell202.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryInfo(),null);
                cellCell202.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryValue
              
              cellCell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell203.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryValue(),null);
                cellCell203.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: context
              
              cellCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
              {
                // Unlike the other four properties, the context cell passes null rather than NONE
                // as the middle argument, here and for its temporal value above.
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                cellCell302.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getContext(),null);
                cellCell302.setContent(valueBuilder.getSpannableText());
              }
              
            }
    };
  }
  /**
   * This card variant builds the same three rows and returns the same fill logic as the list
   * variant, step for step. When changing either the layout or the fill, keep the two variants the
   * same.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(
      N4TemplateRowAPI templateRowAPI,  final  Object cellObject,
    final  Object contextObject,
    final  N4TemplateBoxType boxType,
    final  N4BasicTemplateStyleSetType styleSetType
    ) {
    Context cellViewContext = templateRowAPI.getViewContext();
    // The cast throws ClassCastException when cellObject is not this template's value type, before
    // any row is added.
    TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) cellObject;
    
    N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    N4TemplateCellView cell101 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateImageCellView cellCell101 = new N4TemplateImageCellView(cellViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cellCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cellCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
    cell101.setContentView(cellCell101);
    
    // The same rule applies as in the list variant: a span of 3 needs a null first cell in each of
    // the two later rows.
    cell101.setRowSpan(3);
    
    row101.addCell(cell101);
    
    N4TemplateCellView cell102 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell102 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell102.setLineSpacing(2);
    cellCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell102.setContentView(cellCell102);
    
    row101.addCell(cell102);
    
    N4TemplateCellView cell103 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell103 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell103.setContentView(cellCell103);
    
    row101.addCell(cell103);
    
    
    
    
    // This row must be added first so that the image's row span covers it and the next two rows.
    templateRowAPI.addRow(row101);
    
    N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // Empty cell below the identity image, which spans all three rows
    row201.addCell(null);
    
    N4TemplateCellView cell202 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell202 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell202.setLineSpacing(2);
    cellCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell202.setContentView(cellCell202);
    
    row201.addCell(cell202);
    
    N4TemplateCellView cell203 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell203 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellCell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellCell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell203.setContentView(cellCell203);
    
    row201.addCell(cell203);
    
    
    
    
    templateRowAPI.addRow(row201);
    
    N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // This is the placeholder for the spanned image column in the third row, which has no value
    // cell.
    row301.addCell(null);
    
    N4TemplateCellView cell302 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell302 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cellCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell302.setLineSpacing(2);
    cellCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell302.setContentView(cellCell302);
    
    row301.addCell(cell302);
    
    
    
    
    templateRowAPI.addRow(row301);
    // The provider refills only the cell views created by this call, using whatever object it is
    // given at update time.
    return new N4TemplateProvider.TemplateUpdateProvider(){
      @Override
      public void updateTemplate(
        Object cellObject_impl,
        Object contextObject_impl,
        N4TemplateBoxType boxType_impl,
        N4BasicTemplateStyleSetType styleSetType_impl
      ) {
         // This throws ClassCastException when the object passed at update time is not this
         // template's value type.
         TripleLineTemplateValueWithIdentityImageAndValueColumn obj = (TripleLineTemplateValueWithIdentityImageAndValueColumn)cellObject_impl;
              
              String iconId = N4IconHelper.getIconIDForObject(contextObject_impl);
              cellCell101.setImage(obj.getIdentityImage(), contextObject_impl, iconId);
              
              // Handling style information from the property: primaryInfo
              
              cellCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell102.setStatusLevel(statusLevel);
              }
              {
                // A fresh builder per property keeps this cell's text from being appended to
                // another cell's text.
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryInfo(),null);
                cellCell102.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: primaryValue
              
              cellCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell103.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryValue(),null);
                cellCell103.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryInfo
              
              cellCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell202.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryInfo(),null);
                cellCell202.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryValue
              
              cellCell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell203.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryValue(),null);
                cellCell203.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: context
              
              cellCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
              {
                // As in the list variant, the context cell passes null as the middle argument,
                // unlike the other properties.
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                cellCell302.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getContext(),null);
                cellCell302.setContent(valueBuilder.getSpannableText());
              }
              
            }
    };
  }

}
