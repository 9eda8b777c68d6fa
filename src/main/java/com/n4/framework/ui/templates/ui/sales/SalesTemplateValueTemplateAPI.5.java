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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds cell layouts for a SalesTemplateValue, one static method per variant. Each method adds
 * its rows to the given row API and returns a provider that pushes the data's fields into the
 * views it created.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Two-row header: an identity image in the first column spanning both rows, then an info text
     * and a right-aligned value in each row. data must be a SalesTemplateValue or the cast throws.
     * The cells get their content only from the returned provider, not here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOPLACARD_HEADERVariant1(N4TemplateRowAPI carrier, Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
        Context context = carrier.getViewContext();
        final SalesTemplateValue value = (SalesTemplateValue) data;

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView identityCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identity = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityCell.setContentView(identity);
        // This span of 2 must match the number of rows that open with a null placeholder; row3
        // relies on it.
        identityCell.setRowSpan(2);
        row2.addCell(identityCell);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCell.setContentView(primaryInfo);
        row2.addCell(primaryCell);

        // The value cell sizes to its content, capped at CellSize.L. The info cell beside it is
        // AUTO_SIZE.
        N4TemplateCellView value1Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value1Cell.setContentView(primaryValue);
        row2.addCell(value1Cell);
        carrier.addRow(row2);


        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null holds the first column, which the identity cell covers through its row span, so the
        // secondary cells line up under the primary ones. Drop it and the span count must drop
        // with it.
        row3.addCell(null);

        N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfo);
        row3.addCell(secondaryInfoCell);

        N4TemplateCellView value2Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value2Cell.setContentView(secondaryValue);
        row3.addCell(value2Cell);
        carrier.addRow(row3);

        /**
         * Create and return the provider that will allow for the data to be changed on the elements
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
                // The same cast as the outer method. A non-SalesTemplateValue throws
                // ClassCastException, and a null data throws NullPointerException at the first
                // getter below.
                final SalesTemplateValue value = (SalesTemplateValue) data;

                // The image gets both iconObject and the id derived from it. value supplies only
                // the identity image.
                String iconID = N4IconHelper.getIconIDForObject(iconObject);
                identity.setImage(value.getIdentityImage(), iconObject, iconID);

                // None of the three chooseValue arguments is read from value, so this cell gets
                // the same temporal value and status level on every update, whatever the data
                // holds.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each field gets a fresh builder started from value, so a cell's text holds only
                // its own field and nothing left over from the cell before.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                primaryInfo.setContent(builder.getSpannableText());


                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryValue(), null);
                primaryValue.setContent(builder.getSpannableText());


                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                secondaryInfo.setContent(builder.getSpannableText());


                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(builder.getSpannableText());
            }
        };
    }


    /**
     * Five-row variant: the identity image spans three rows of info/value pairs (primary,
     * secondary, additional/derived), followed by a divider row and a single context line. The
     * same cast rule on data applies.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorOUTPUT_ANCHORn4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorwithContextVariant1(N4TemplateRowAPI adapter, Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
        Context context = adapter.getViewContext();
        final SalesTemplateValue value = (SalesTemplateValue) data;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView identityCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identity = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityCell.setContentView(identity);
        // The span of 3 covers row1 to row3, and rows 2 and 3 each open with a null cell for it.
        // Row4 and row5 have no placeholder, so they start in the first column again.
        identityCell.setRowSpan(3);
        row1.addCell(identityCell);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCell.setContentView(primaryInfo);
        row1.addCell(primaryCell);

        N4TemplateCellView value1Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value1Cell.setContentView(primaryValue);
        row1.addCell(value1Cell);
        adapter.addRow(row1);


        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);

        N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfo);
        row2.addCell(secondaryInfoCell);

        N4TemplateCellView value2Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value2Cell.setContentView(secondaryValue);
        row2.addCell(value2Cell);
        adapter.addRow(row2);

        // Third placeholder for the identity span. Keep it in step with the span of 3 set on the
        // identity cell.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);

        N4TemplateCellView additionalInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfo.setLineSpacing(2);
        additionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        additionalInfoCell.setContentView(additionalInfo);
        row3.addCell(additionalInfoCell);

        N4TemplateCellView value3Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This cell uses the DERIVED formatting class, unlike the PRIMARY and SECONDARY value
        // cells above it. The update fills it from getDerivedValue.
        final N4TemplateValueCellView additionalValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        additionalValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        additionalValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        additionalValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value3Cell.setContentView(additionalValue);
        row3.addCell(value3Cell);
        adapter.addRow(row3);



        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView hrCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider sits in its own row with no placeholder, after the three rows the identity
        // cell spans.
        final N4TemplateHorizontalDividerCellView hrCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        hrCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        hrCell.setContentView(hrCellView);
        row4.addCell(hrCell);
        adapter.addRow(row4);


        // The context row holds one cell only, with no null placeholder and no value cell, so
        // nothing else shares its row.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView contextInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextInfo.setLineSpacing(2);
        contextInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfoCell.setContentView(contextInfo);
        row5.addCell(contextInfoCell);
        adapter.addRow(row5);


        /**
         * Create and return the provider that will allow for the data to be changed on the elements
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
                final SalesTemplateValue value = (SalesTemplateValue) data;

                String iconID = N4IconHelper.getIconIDForObject(iconObject);
                identity.setImage(value.getIdentityImage(), iconObject, iconID);

                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                primaryInfo.setContent(builder.getSpannableText());


                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryValue(), null);
                primaryValue.setContent(builder.getSpannableText());


                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                secondaryInfo.setContent(builder.getSpannableText());


                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(builder.getSpannableText());

                // Here and for contextInfo the middle argument is null. The other cells pass NONE
                // in both the middle and last places.
                additionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getAdditionalInfo(), null);
                additionalInfo.setContent(builder.getSpannableText());

                additionalValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                additionalValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The cell is named additionalValue but is bound to getDerivedValue, matching the
                // DERIVED class it was created with.
                builder.appendValue(value.getDerivedValue(), null);
                additionalValue.setContent(builder.getSpannableText());

                contextInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getContext(), null);
                contextInfo.setContent(builder.getSpannableText());
            }
        };
    }
}
