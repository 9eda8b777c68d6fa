package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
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
 * Builds the cell layouts for SalesTemplateValue templates. Each fill method adds its rows to the
 * row API once and returns an update provider that writes one object's data into the cells it
 * created. A layout therefore shows no content until updateTemplate is called.
 */
public class SalesTemplateValueTemplateAPI
    extends N4TemplateAPIBase
{
    /**
     * Footer layout: one row with a left-aligned label beside a right-aligned value. The principal
     * must be a SalesTemplateValue, otherwise the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_replacementsFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryLabel_2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryLabel_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryLabel_2.setLineSpacing(2);
        primaryLabel_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(primaryLabel_2);
        row_0.addCell(cell_1);
        N4TemplateCellView cell_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue_2 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Both cells align on the text baseline, so label and value stay on one line of text even
        // when the value cell grows from M up to its L limit.
        primaryValue_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_2.setContentView(primaryValue_2);
        row_0.addCell(cell_2);
        templateRowAPI.addRow(row_0);

        // The cell views are captured by this provider, so later updates only rewrite their
        // content and never rebuild the row. Each call casts its own principal again, so one
        // provider can be filled from different objects.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                // A null principal passes this cast and then fails at the first getter call below.
                SalesTemplateValue object = (SalesTemplateValue)principal;

                // Temporal value, status level and content are all written on every update, so no
                // cell keeps any of them from an earlier call.
                primaryLabel_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryLabel_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per cell and per update keeps text from a previous call from being
                // appended to.
                N4TemplatePortionBuilder cellContent_2 = new N4TemplatePortionBuilder(object);
                cellContent_2.appendValue(object.getPrimaryInfo(), null);
                primaryLabel_2.setContent(cellContent_2.getSpannableText());
                primaryValue_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_3 = new N4TemplatePortionBuilder(object);
                cellContent_3.appendValue(object.getPrimaryValue(), null);
                primaryValue_2.setContent(cellContent_3.getSpannableText());
            }
        };
    }

    /**
     * Same layout as the footer variant above. Only the formatting classes differ (ADDITIONAL
     * label, DERIVED value), and the label passes null instead of NONE as the second chooseValue
     * argument.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_replacementsAdditionalFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryLabel_2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryLabel_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryLabel_2.setLineSpacing(2);
        primaryLabel_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(primaryLabel_2);
        row_0.addCell(cell_1);
        N4TemplateCellView cell_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue_2 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        primaryValue_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_2.setContentView(primaryValue_2);
        row_0.addCell(cell_2);
        templateRowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                primaryLabel_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                primaryLabel_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_2 = new N4TemplatePortionBuilder(object);
                cellContent_2.appendValue(object.getPrimaryInfo(), null);
                primaryLabel_2.setContent(cellContent_2.getSpannableText());
                primaryValue_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_3 = new N4TemplatePortionBuilder(object);
                cellContent_3.appendValue(object.getPrimaryValue(), null);
                primaryValue_2.setContent(cellContent_3.getSpannableText());
            }
        };
    }

    /**
     * Two-row layout: a square image on the left spanning both rows, with primary text in the
     * first row and additional text in the second.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_customerButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identityImageCell_2 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identityImageCell_2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_1.setContentView(identityImageCell_2);
        // Paired with the null first cell of row_1; changing one without the other moves the
        // additional text into the image column.
        cell_1.setRowSpan(2);
        row_0.addCell(cell_1);
        N4TemplateCellView cell_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell_2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell_2.setLineSpacing(2);
        primaryCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_2.setContentView(primaryCell_2);
        row_0.addCell(cell_2);
        templateRowAPI.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        // Placeholder for the column taken by the spanning image cell, so the additional text
        // lines up under the primary text.
        row_1.addCell(null);
        N4TemplateCellView cell_5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCell_5 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell_5.setLineSpacing(2);
        additionalCell_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_5.setContentView(additionalCell_5);
        row_1.addCell(cell_5);
        templateRowAPI.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                // The icon ID comes from identityObject, not from the principal, and is passed as
                // the style together with the object's identity image.
                String cellStyle_2 = N4IconHelper.getIconIDForObject(identityObject);
                identityImageCell_2.setImage(object.getIdentityImage(), identityObject, cellStyle_2);
                primaryCell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_2 = new N4TemplatePortionBuilder(object);
                cellContent_2.appendValue(object.getPrimaryInfo(), null);
                primaryCell_2.setContent(cellContent_2.getSpannableText());
                additionalCell_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalCell_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_5 = new N4TemplatePortionBuilder(object);
                cellContent_5.appendValue(object.getAdditionalInfo(), null);
                additionalCell_5.setContent(cellContent_5.getSpannableText());
            }
        };
    }

    /**
     * Like the customer button layout without the image: primary text above additional text, each
     * in its own row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell_1.setLineSpacing(2);
        primaryCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(primaryCell_1);
        row_0.addCell(cell_1);
        templateRowAPI.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCell_4 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell_4.setLineSpacing(2);
        additionalCell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_4.setContentView(additionalCell_4);
        row_1.addCell(cell_4);
        templateRowAPI.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                primaryCell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_1 = new N4TemplatePortionBuilder(object);
                cellContent_1.appendValue(object.getPrimaryInfo(), null);
                primaryCell_1.setContent(cellContent_1.getSpannableText());
                additionalCell_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalCell_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_4 = new N4TemplatePortionBuilder(object);
                cellContent_4.appendValue(object.getAdditionalInfo(), null);
                additionalCell_4.setContent(cellContent_4.getSpannableText());
            }
        };
    }

    /**
     * Single row holding only the secondary info, formatted as SECONDARY.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_courseButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell_1.setLineSpacing(2);
        secondaryCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(secondaryCell_1);
        row_0.addCell(cell_1);
        templateRowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                secondaryCell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_1 = new N4TemplatePortionBuilder(object);
                cellContent_1.appendValue(object.getSecondaryInfo(), null);
                secondaryCell_1.setContent(cellContent_1.getSpannableText());
            }
        };
    }
}
