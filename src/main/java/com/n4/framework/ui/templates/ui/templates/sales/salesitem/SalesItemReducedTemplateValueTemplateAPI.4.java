package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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
 * Builds the list-placard layout for SalesItemReducedTemplateValue in two variants, escrow-out and
 * voucher. Each method creates the cell views once and returns an update provider that fills those
 * same views from a data object.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Three rows: an image spanning all rows, then name/price, brand/variant count and article details.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowOutVariantRootVariant1(N4TemplateRowAPI __view, Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype){
        // Every view the update provider touches is held in a local that is never reassigned,
        // because Java lets an anonymous class capture only effectively final locals. The row and
        // item locals are reused freely since the provider does not capture them.
        Context __cc= __view.getViewContext();
        SalesItemReducedTemplateValue __typeData = (SalesItemReducedTemplateValue) __data;

        N4TemplateRow __row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView __item_6 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView __cell_7 = new N4TemplateImageCellView(__cc, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
        __cell_7.setAspectRatio(AspectRatio.SQUARE_RATIO);
        __cell_7.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        __item_6.setContentView(__cell_7);
        // The span of three matches the three rows added below. Adding or removing a row means
        // revisiting this value and the null placeholders.
        __item_6.setRowSpan(3);
        __row_4.addCell(__item_6);
        N4TemplateCellView __item_9 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_10 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        __cell_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_10.setLineSpacing(2);
        __cell_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_9.setContentView(__cell_10);
        __row_4.addCell(__item_9);
        N4TemplateCellView __item_12 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView __cell_13 = new N4TemplateValueCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        __cell_13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        __cell_13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_12.setContentView(__cell_13);
        __row_4.addCell(__item_12);
        __view.addRow(__row_4);

        __row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell keeps this row's columns aligned with row one, where the image cell
        // spans down into this row.
        __row_4.addCell(null);
        __item_9 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_15 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        __cell_15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_15.setLineSpacing(2);
        __cell_15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_9.setContentView(__cell_15);
        __row_4.addCell(__item_9);
        __item_12 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView __cell_16 = new N4TemplateValueCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        __cell_16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        __cell_16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_12.setContentView(__cell_16);
        __row_4.addCell(__item_12);
        __view.addRow(__row_4);

        __row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        __row_4.addCell(null);
        __item_9 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_18 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        __cell_18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_18.setLineSpacing(2);
        __cell_18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_9.setContentView(__cell_18);
        __row_4.addCell(__item_9);
        __view.addRow(__row_4);

        // The cells were configured once above. Each call here sets content, temporal value and
        // status level on every cell again, so nothing from a previously shown item is left
        // behind.
        N4TemplateProvider.TemplateUpdateProvider __update = new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype) {
            // A non-SalesItemReducedTemplateValue argument fails here with ClassCastException. A
            // null one passes the cast and fails at the first getter.
            SalesItemReducedTemplateValue __typeData__ = (SalesItemReducedTemplateValue) __data;
            // The image kind matches the one given when the cell was built.
            __cell_7.setImage(__typeData__.getIdentityImage(), __dataRoot, "EscrowOut");

            __cell_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getItemName(), null);
            __cell_10.setContent(nameBuilder.getSpannableText());

            __cell_13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
              nameBuilder.appendLabel();
            // The label is closed before the price is appended, so only the translated prefix sits
            // inside it. The voucher variant shows the price without this prefix.
            nameBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
            nameBuilder.endLabel();
            nameBuilder.appendValue(__typeData__.getPriceInfo(), null);
            __cell_13.setContent(nameBuilder.getSpannableText());

            __cell_15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getBrandName(), null);
            // brandName is passed in the slot opposite the one used for articleID and
            // salesCategoryName below. Judged by whenSetOrNot's name, the manufacturer name
            // therefore stands in when the brand is not set, rather than being shown beside it.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, null, "brandName")) nameBuilder.appendValue(__typeData__.getManufacturerName(), null);

            __cell_15.setContent(nameBuilder.getSpannableText());

            __cell_16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // The parameter key "count" has to match the placeholder in the translated
            // variantCount text. The value is read by path, not through a typed getter.
            nameBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(__typeData__, "variantCount")));
            __cell_16.setContent(nameBuilder.getSpannableText());

            // Unlike the other cells, this one passes null in the middle slot of chooseValue,
            // leaving only the last argument non-null.
            __cell_18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            __cell_18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // Each optional part is followed by its own dot separator, and the sales type info is
            // always appended last. With both parts set the text reads "articleID · category ·
            // salesType". With neither set it is just the sales type info. The order of these
            // blocks is the display order.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "articleID", null)) {
              nameBuilder.appendValue(__typeData__.getArticleID(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "salesCategoryName", null)) {
              nameBuilder.appendValue(__typeData__.getSalesCategoryName(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            nameBuilder.appendValue(__typeData__.getSalesTypeInfo(), null);
            __cell_18.setContent(nameBuilder.getSpannableText());
          }
        };
        return __update;
    }


    // Three rows: an image spanning all rows, then name/price, brand and article details.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariant1(N4TemplateRowAPI __view, Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype){
        Context __cc= __view.getViewContext();
        SalesItemReducedTemplateValue __typeData = (SalesItemReducedTemplateValue) __data;

        // Same layout as the escrow-out variant, except that row two has only the brand cell, with
        // no variant count. Its image kind is "SalesVoucher".
        N4TemplateRow __row_20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView __item_22 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView __cell_23 = new N4TemplateImageCellView(__cc, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        __cell_23.setAspectRatio(AspectRatio.SQUARE_RATIO);
        __cell_23.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        __item_22.setContentView(__cell_23);
        __item_22.setRowSpan(3);
        __row_20.addCell(__item_22);
        N4TemplateCellView __item_25 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_26 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        __cell_26.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_26.setLineSpacing(2);
        __cell_26.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_25.setContentView(__cell_26);
        __row_20.addCell(__item_25);
        N4TemplateCellView __item_28 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView __cell_29 = new N4TemplateValueCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        __cell_29.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        __cell_29.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_28.setContentView(__cell_29);
        __row_20.addCell(__item_28);
        __view.addRow(__row_20);

        __row_20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the image cell spanning from row one. Row three below does the same.
        __row_20.addCell(null);
        __item_25 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_31 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        __cell_31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_31.setLineSpacing(2);
        __cell_31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_25.setContentView(__cell_31);
        __row_20.addCell(__item_25);
        __view.addRow(__row_20);

        __row_20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        __row_20.addCell(null);
        __item_25 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_33 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        __cell_33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_33.setLineSpacing(2);
        __cell_33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_25.setContentView(__cell_33);
        __row_20.addCell(__item_25);
        __view.addRow(__row_20);

        N4TemplateProvider.TemplateUpdateProvider __update = new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype) {
            // A data object of another type fails this cast with ClassCastException.
            SalesItemReducedTemplateValue __typeData__ = (SalesItemReducedTemplateValue) __data;
            __cell_23.setImage(__typeData__.getIdentityImage(), __dataRoot, "SalesVoucher");

            __cell_26.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_26.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getItemName(), null);
            __cell_26.setContent(nameBuilder.getSpannableText());

            __cell_29.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_29.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // No translated prefix here, unlike the escrow-out variant, so the price stands alone.
            nameBuilder.appendValue(__typeData__.getPriceInfo(), null);
            __cell_29.setContent(nameBuilder.getSpannableText());

            __cell_31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getBrandName(), null);
            // The manufacturer name is tied to the brandName check, the same fallback rule as in
            // the escrow-out variant.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, null, "brandName")) nameBuilder.appendValue(__typeData__.getManufacturerName(), null);

            __cell_31.setContent(nameBuilder.getSpannableText());

            __cell_33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            __cell_33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // Optional parts carry their own trailing dot, and the sales type info always closes
            // the text, as in the escrow-out variant.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "articleID", null)) {
              nameBuilder.appendValue(__typeData__.getArticleID(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "salesCategoryName", null)) {
              nameBuilder.appendValue(__typeData__.getSalesCategoryName(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            nameBuilder.appendValue(__typeData__.getSalesTypeInfo(), null);
            __cell_33.setContent(nameBuilder.getSpannableText());
          }
        };
        return __update;
    }

}
