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
 * Template builders for DoubleLineTemplateValueWithIdentityImageAndValueColumn. All three builders
 * lay out the same two-row grid and fill it from the same getters. Only the method names differ,
 * so a change to the layout or the filling has to be made in all three.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    // Builds two rows: an identity image spanning both rows, then info text and value per row.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI templateRowAPI, Object object,
                                                                                            Object templateContext, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateStyleSet)
    {
        final Context viewContext = templateRowAPI.getViewContext();
        // The object must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn. Otherwise
        // this cast throws ClassCastException before any row is added to templateRowAPI.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Columns follow the order of the addCell calls: image, info text, value. Row 2 adds its
        // cells in the same order so its info and value line up under row 1's.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The image is a square of medium size. It is centred vertically so it sits in the middle
        // of the two rows it spans, while the text cells align on their baselines.
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // A span of 2 makes this cell also cover the first column of row2. That is why row2 starts
        // with a null cell. Changing the span means changing that placeholder too.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary info is left aligned. Its TEXT_BASELINE alignment matches the value cell in the
        // same row, so info and value sit on one text line.
        final N4TemplateTextCellView valueCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView2.setLineSpacing(2);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(valueCellView2);
        row1.addCell(cellView2);


        // The value column is CONTENT_SIZE while the info column is AUTO_SIZE. Its content may
        // grow up to CellSize.L and is right aligned, so the values of both rows end on the same
        // edge.
        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView3 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView3);
        row1.addCell(cellView3);

        // row1 must be added before row2, because the image's row span reaches into the row that
        // follows it.
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column is covered by the image spanning both rows.
        row2.addCell(null);

        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Row 2 mirrors row 1 cell for cell, but with SECONDARY formatting and, at update time,
        // the secondary getters.
        final N4TemplateTextCellView valueCellView4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        valueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView4.setLineSpacing(2);
        valueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(valueCellView4);
        row2.addCell(cellView4);

        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(valueCellView5);

        row2.addCell(cellView5);

        templateRowAPI.addRow(row2);

        // The layout is built once above. The returned provider only writes content into the cell
        // views created there, which are final so this anonymous class can capture them. Each call
        // to updateTemplate overwrites all five cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The object passed at update time is cast again. It has to be the same column
                // type as at build time, or this throws ClassCastException.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn column2 = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

                // The icon ID comes from templateContext, not from the column. The same identity
                // image shown under another context gets another ID.
                String cellIdString = N4IconHelper.getIconIDForObject(templateContext);
                imageCellView.setImage(column2.getIdentityImage(), templateContext, cellIdString) ;

                // Temporal value and status level are set on every update, with NONE as each
                // non-null choice. This way a view filled again for another object keeps no state
                // from the previous one.
                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder on each update, so its text holds only
                // the one value appended here and nothing from an earlier call.
                N4TemplatePortionBuilder keyBuilder2 = new N4TemplatePortionBuilder(column2);
                keyBuilder2.appendValue(column2.getPrimaryInfo(), null);
                valueCellView2.setContent(keyBuilder2.getSpannableText());

                // Same reset and fill as the info cell, here with the primary value.
                valueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder3 = new N4TemplatePortionBuilder(column2);
                keyBuilder3.appendValue(column2.getPrimaryValue(), null);
                valueCellView3.setContent(keyBuilder3.getSpannableText());

                // Second row: secondary info, filled the same way as the primary cells.
                valueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilderb = new N4TemplatePortionBuilder(column2);
                keyBuilderb.appendValue(column2.getSecondaryInfo(), null);
                valueCellView4.setContent(keyBuilderb.getSpannableText());

                // Secondary value, filled the same way; it lines up under the primary value.
                valueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder4 = new N4TemplatePortionBuilder(column2);
                keyBuilder4.appendValue(column2.getSecondaryValue(), null);
                valueCellView5.setContent(keyBuilder4.getSpannableText());


            }

        };
    }
	
	
	/**
	 * Same grid and update logic as the ActivityObject builder above: image spanning two rows,
	 * then info and value per row. Changes to either builder have to be mirrored here.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI templateRowAPI, Object object,
                                                                                           Object templateContext, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateStyleSet)
    {
        final Context viewContext = templateRowAPI.getViewContext();
        // The object must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or this
        // cast throws ClassCastException.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // The span of 2 is what the null first cell of row2 accounts for.
        cellView.setRowSpan(2);
        row1.addCell(cellView);


        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView2.setLineSpacing(2);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(valueCellView2);
        row1.addCell(cellView2);


        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView3 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView3);
        row1.addCell(cellView3);

        // row1 goes in before row2 so the image span reaches into row2.
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column is covered by the image spanning both rows.
        row2.addCell(null);

        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        valueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView4.setLineSpacing(2);
        valueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(valueCellView4);
        row2.addCell(cellView4);

        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(valueCellView5);

        row2.addCell(cellView5);

        templateRowAPI.addRow(row2);

        // The provider writes only into the captured cell views; it never changes the layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The update-time object is cast again and must be of the same column type.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn column2 = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

                // The icon ID is keyed by templateContext, as in the other builders.
                String cellIdString = N4IconHelper.getIconIDForObject(templateContext);
                imageCellView.setImage(column2.getIdentityImage(), templateContext, cellIdString) ;

                // Temporal value and status level are reset on every update, so no state carries
                // over between objects.
                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder2 = new N4TemplatePortionBuilder(column2);
                keyBuilder2.appendValue(column2.getPrimaryInfo(), null);
                valueCellView2.setContent(keyBuilder2.getSpannableText());

                valueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder3 = new N4TemplatePortionBuilder(column2);
                keyBuilder3.appendValue(column2.getPrimaryValue(), null);
                valueCellView3.setContent(keyBuilder3.getSpannableText());

                valueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilderb = new N4TemplatePortionBuilder(column2);
                keyBuilderb.appendValue(column2.getSecondaryInfo(), null);
                valueCellView4.setContent(keyBuilderb.getSpannableText());

                valueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder4 = new N4TemplatePortionBuilder(column2);
                keyBuilder4.appendValue(column2.getSecondaryValue(), null);
                valueCellView5.setContent(keyBuilder4.getSpannableText());


            }

        };

    }
	
		
	/**
	 * Selection builder. Its layout and update logic are identical to the two builders above, and
	 * edits must be mirrored across all three.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateRowAPI, Object object,
                                                                                       Object templateContext, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateStyleSet)
    {
        final Context viewContext = templateRowAPI.getViewContext();
        // The object must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or this
        // cast throws ClassCastException.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // The span of 2 is why row2 below begins with a null cell.
        cellView.setRowSpan(2);
        row1.addCell(cellView);


        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView2.setLineSpacing(2);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(valueCellView2);
        row1.addCell(cellView2);


        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView3 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView3);
        row1.addCell(cellView3);


        // row1 must be added before row2 for the image span to cover row2's first column.
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column is covered by the image spanning both rows.
        row2.addCell(null);

        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        valueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView4.setLineSpacing(2);
        valueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(valueCellView4);

        row2.addCell(cellView4);


        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(valueCellView5);


        row2.addCell(cellView5);


        templateRowAPI.addRow(row2);

        // The provider writes only into the captured cell views; the layout built above stays
        // fixed.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The update-time object is cast again and must be of the same column type.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn column2 = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

                // The icon ID is keyed by templateContext, as in the other builders.
                String cellIdString = N4IconHelper.getIconIDForObject(templateContext);
                imageCellView.setImage(column2.getIdentityImage(), templateContext, cellIdString) ;

                // Temporal value and status level are reset on every update, so no state carries
                // over between objects.
                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder2 = new N4TemplatePortionBuilder(column2);
                keyBuilder2.appendValue(column2.getPrimaryInfo(), null);
                valueCellView2.setContent(keyBuilder2.getSpannableText());

                valueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder3 = new N4TemplatePortionBuilder(column2);
                keyBuilder3.appendValue(column2.getPrimaryValue(), null);
                valueCellView3.setContent(keyBuilder3.getSpannableText());

                valueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilderb = new N4TemplatePortionBuilder(column2);
                keyBuilderb.appendValue(column2.getSecondaryInfo(), null);
                valueCellView4.setContent(keyBuilderb.getSpannableText());

                valueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder4 = new N4TemplatePortionBuilder(column2);
                keyBuilder4.appendValue(column2.getSecondaryValue(), null);
                valueCellView5.setContent(keyBuilder4.getSpannableText());

            }

        };
    }
	
}
