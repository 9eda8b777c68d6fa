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

// Template builders for the sales value placard layouts.
// Each builder lays out rows and cells for a header or list placard, and returns
// a provider that fills those cells with values from a sales value.
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds the booking period header placard: a square image on the left spanning three rows,
     * primary info and primary value in row 1, secondary info in row 2, and additional info in row
     * 3. The rows are built once; the returned provider refills the same cells on each update.
     * uiObject must be a SalesTemplateValue or the cast throws.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_bookingPeriodHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI, Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        // The image cell spans all three rows, and rows 2 and 3 each start with a null cell
        // standing in that column. If the span or the number of rows changes, change the leading
        // nulls with it.
        cell1.setRowSpan(3);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        //create value cell
        final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The primary value starts at size M and may be shown up to L; its CONTENT_SIZE cell sits
        // beside the AUTO_SIZE text cell holding the primary info.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell103);
        row1.addCell(cell3);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column the image cell in row 1 spans into; it keeps the
        // secondary info under the primary info.
        row2.addCell(null);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the spanned image column, as in row 2.
        row3.addCell(null);
        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell302);
        row3.addCell(cell5);
        rowAPI.addRow(row3);
        // The provider writes only to the cells created above and never adds rows or cells. Any
        // layout change belongs in the builder part, and every new cell must also be filled here
        // or it stays empty.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                // Casts the update's own argument, not the object captured while building, so one
                // built layout can be refilled with a different value. Anything other than a
                // SalesTemplateValue throws ClassCastException here.
                final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
                // The icon ID is derived from sizeObject on every update, so the image style
                // follows the size passed to this call rather than the one given at build time.
                final String templateStyle = N4IconHelper.getIconIDForObject(sizeObject);
                cell101.setImage(uiTemplate.getIdentityImage(), sizeObject, templateStyle);
                // Temporal value and status level are set before the content for every cell, each
                // with NONE as its fallback.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder, so no text carries over from another
                // cell or from an earlier update.
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder1.appendValue(uiTemplate.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder2.appendValue(uiTemplate.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder3.appendValue(uiTemplate.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // The additional info cell passes null as the middle argument where the other
                // cells pass NONE, leaving NONE only as the last argument.
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder4.appendValue(uiTemplate.getAdditionalInfo(), null);
                cell302.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the booking period list placard. It has the same layout as the header variant, except
     * that row 2 also has a right-aligned value cell holding the count label, the secondary value
     * and the value's status level.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_bookingPeriodListPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        cell1.setRowSpan(3);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        //create value cell
        final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Only the primary value has a maximum size; the secondary value cell in row 2 has none.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell103);
        row1.addCell(cell3);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column the image cell in row 1 spans into; both cells of this
        // row sit to the right of it.
        row2.addCell(null);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Secondary value cell with secondary value formatting, right-aligned opposite the
        // secondary info.
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell203);
        row2.addCell(cell5);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the spanned image column, as in row 2.
        row3.addCell(null);
        final N4TemplateCellView cell6 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell302);
        row3.addCell(cell6);
        rowAPI.addRow(row3);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
                final String templateStyle = N4IconHelper.getIconIDForObject(sizeObject);
                cell101.setImage(uiTemplate.getIdentityImage(), sizeObject, templateStyle);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder1.appendValue(uiTemplate.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder2.appendValue(uiTemplate.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder3.appendValue(uiTemplate.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only cell whose status level comes from the value itself. The
                // value's own level is passed first and NONE last, so only the secondary value
                // cell in row 2 reflects that status.
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiTemplate.getStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(uiTemplate);
                // The count is wrapped as a label and placed ahead of the secondary value in the
                // same cell. Keep appendLabel and endLabel paired around the count, and append the
                // secondary value only after the label is closed.
                portionBuilder4.appendLabel();
                portionBuilder4.appendValue(uiTemplate.getCount(), null);
                portionBuilder4.endLabel();
                portionBuilder4.appendValue(uiTemplate.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder6.appendValue(uiTemplate.getAdditionalInfo(), null);
                cell302.setContent(portionBuilder6.getSpannableText());
            }
        };
    }

    /**
     * Builds the inventory transfer header placard. There is no image, so no row span and no null
     * placeholders, and each row starts at the first column. Row 2 puts the secondary info on the
     * left and the secondary value on the right.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_inventoryTransferHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI, Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell101);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell201);
        row2.addCell(cell3);
        // Here the secondary value sits in a fixed-size text cell with secondary text formatting,
        // not in a content-size value cell as in the list layout, and it has no maximum cell size.
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //create text cell
        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell301);
        row3.addCell(cell5);
        rowAPI.addRow(row3);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
                // There is no image cell in this layout, so this update does not derive an icon ID
                // from sizeObject.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder1.appendValue(uiTemplate.getPrimaryInfo(), null);
                cell101.setContent(portionBuilder1.getSpannableText());
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder2.appendValue(uiTemplate.getPrimaryValue(), null);
                cell102.setContent(portionBuilder2.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder3.appendValue(uiTemplate.getSecondaryInfo(), null);
                cell201.setContent(portionBuilder3.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder4.appendValue(uiTemplate.getSecondaryValue(), null);
                cell202.setContent(portionBuilder4.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder5.appendValue(uiTemplate.getAdditionalInfo(), null);
                cell301.setContent(portionBuilder5.getSpannableText());
            }
        };
    }
}
