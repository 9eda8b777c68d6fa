/*
 * Builds a five-row list layout for a purchase order line item source value and fills it with that
 * item's data. getTemplateIDFor picks the builder for certain template types, and the builder
 * creates every cell view once. It then returns an update provider whose updateTemplate writes one
 * item's fields into those same cell views. The builder must run before any update, because the
 * provider only exists once the builder returns, and it shares the cell views with the builder
 * through captured locals.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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

public class PurchaseOrderLineItemSourceTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object forObject, int rank, String templateTypeString, int styleSetIndex, String valueType) {
        // Three template types qualify, and a null valueType also matches. For example,
        // ("PLACARD_LIST", null) or ("OUTPUT_SELECTION", the full PurchaseOrderLineItemSource
        // string) returns the builder, while ("PLACARD_LIST", "other") returns null.
        if (("PLACARD_LIST".equals(templateTypeString)||"OUTPUT_SELECTION".equals(templateTypeString)||"OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateTypeString))&&(valueType==null||valueType.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValue.PurchaseOrderLineItemSource"))) {
           return PurchaseOrderLineItemSourceTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemSourceTemplateValue_PurchaseOrderLineItemSourcePLACARD_LISTVariant1;
           }
        // Returning null means this class supplies no layout for the request.
        return null;
    }
    /**
     * Creates rows of cell views, adds them to templateRowAPI in the order they should appear, and
     * returns a provider that fills those cells. No item data is written here; only layout and
     * formatting are set.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemSourceTemplateValue_PurchaseOrderLineItemSourcePLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object object2, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = templateRowAPI.getViewContext();
        // The cast throws ClassCastException if object is not a
        // PurchaseOrderLineItemSourceTemplateValue. The cast value is not used further in this
        // method.
        PurchaseOrderLineItemSourceTemplateValue value = (PurchaseOrderLineItemSourceTemplateValue) object;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1=new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The image is created with null for its last two arguments; its picture is set only
            // later, in updateTemplate.
            N4TemplateImageCellView cellViewImage=new N4TemplateImageCellView(context,N4TemplateCellGraphicAPI.CellSize.S,null,null);
            cellViewImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cellViewImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView1.setContentView(cellViewImage);
            // A row span of 2 lets the square image cover rows one and two. This is why row two
            // opens with an empty slot.
            cellView1.setRowSpan(2);
            row.addCell(cellView1);
            N4TemplateCellView cellView2=new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Row one's primary text cell shows the sales item name on the left.
            N4TemplateTextCellView cellViewText=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
            cellViewText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellViewText.setLineSpacing(2);
            cellViewText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView2.setContentView(cellViewText);
            row.addCell(cellView2);
            N4TemplateCellView cellView4=new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The value cell on the right of row one shows the total amount.
            N4TemplateValueCellView cellViewValue=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
            cellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView4.setContentView(cellViewValue);
            row.addCell(cellView4);
            // Rows are added in call order, so moving an addRow call changes where that row
            // appears.
            templateRowAPI.addRow(row);
            N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The null cell fills the first column, which the image from row one occupies. Without
            // it, the secondary text would shift into the image's column.
            row2.addCell(null);
                N4TemplateCellView  cellView6 = new N4TemplateCellView (context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The secondary text in row two shows the quantity and price per unit.
                N4TemplateTextCellView   cellViewText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cellViewText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellViewText2.setLineSpacing(2);
                cellViewText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView6.setContentView(cellViewText2);
                row2.addCell(cellView6);
            templateRowAPI.addRow(row2);
            N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                N4TemplateCellView  cellView8 = new N4TemplateCellView (context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Row three holds only a horizontal divider between the summary rows and the info
                // rows.
                N4TemplateHorizontalDividerCellView  dividerCellView8= new N4TemplateHorizontalDividerCellView (context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,false);
                dividerCellView8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView8.setContentView(dividerCellView8);
                row3.addCell(cellView8);
            templateRowAPI.addRow(row3);
            N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                N4TemplateCellView  cellView10 = new N4TemplateCellView (context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Row four pairs two ADDITIONAL-formatted texts: previously handled info on the
                // left and available info on the right.
                N4TemplateTextCellView   cellText10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cellText10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellText10.setLineSpacing(2);
                cellText10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView10.setContentView(cellText10);
                row4.addCell(cellView10);
                // The right cell of row four is CONTENT_SIZE, while every other cell except the
                // image is AUTO_SIZE.
                N4TemplateCellView  cellView12 = new N4TemplateCellView (context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateTextCellView   cellText12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cellText12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellText12.setLineSpacing(2);
                cellText12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView12.setContentView(cellText12);
                row4.addCell(cellView12);
            templateRowAPI.addRow(row4);
            N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                N4TemplateCellView  cellView14 = new N4TemplateCellView (context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The formatted text cell gets no formatting class here; its styling comes from
                // the value class applied in updateTemplate.
                N4TemplateFormattedTextCellView   cellText14 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cellText14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellText14.setLineSpacing(2);
                cellText14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView14.setContentView(cellText14);
                row5.addCell(cellView14);
            templateRowAPI.addRow(row5);
        // The anonymous provider captures the cell views built above, so each update rewrites
        // these existing views rather than creating new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object object, Object object2, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // The same cast applies here, so a mismatched object throws ClassCastException on update.
        PurchaseOrderLineItemSourceTemplateValue   item = (PurchaseOrderLineItemSourceTemplateValue) object;
        String fallbackIcon = item.getFallbackIcon();
        // Passes the item's fallback icon together with its identity image and object2 to the
        // image cell.
        cellViewImage.setImage(item.getIdentityImage(), object2, fallbackIcon);
        // The first argument to chooseValue is null in every call in this method. Here the other
        // two arguments are both NONE.
        cellViewText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellViewText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets a fresh portion builder bound to the item, so no text from a previous
        // update is carried into the new content.
        N4TemplatePortionBuilder cellViewTextPortionBuilder=new N4TemplatePortionBuilder(item);
        cellViewTextPortionBuilder.appendValue(item.getSalesItemName(),null);
        // setContent takes the builder's spannable text after the value has been appended;
        // building that text before the append would leave the cell without the name.
        cellViewText.setContent(cellViewTextPortionBuilder.getSpannableText());
        cellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cellViewValuePortionBuilder=new N4TemplatePortionBuilder(item);
        // The total amount goes through the same builder path as the texts, but it lands in the
        // value cell.
        cellViewValuePortionBuilder.appendValue(item.getTotalAmount(),null);
        cellViewValue.setContent(cellViewValuePortionBuilder.getSpannableText());
        cellViewText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellViewText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cellViewText2PortionBuilder=new N4TemplatePortionBuilder(item);
        cellViewText2PortionBuilder.appendValue(item.getQuantityAndPricePerUnit(),null);
        cellViewText2.setContent(cellViewText2PortionBuilder.getSpannableText());
        // Unlike the cells in rows one and two, the cells in row four pass null as the second
        // chooseValue argument and NONE only as the third.
        cellText10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cellText10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder cellText10PortionBuilder=new N4TemplatePortionBuilder(item);
        cellText10PortionBuilder.appendValue(item.getPreviouslyHandledInfo(),null);
        cellText10.setContent(cellText10PortionBuilder.getSpannableText());
        cellText12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cellText12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder cellText12PortionBuilder=new N4TemplatePortionBuilder(item);
        // Available info fills the right cell of row four, beside the previously handled info.
        cellText12PortionBuilder.appendValue(item.getAvailableInfo(),null);
        cellText12.setContent(cellText12PortionBuilder.getSpannableText());
        // Row five sets no temporal value or status level on its cell directly; both are given
        // only through the value class below.
        N4TemplatePortionBuilder cellText14PortionBuilder=new N4TemplatePortionBuilder(item);
        // Opens a DERIVED value class around the next appended value. It passes GREEN and NONE as
        // the status choices and NONE for both temporal choices.
        cellText14PortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.DERIVED,N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellText14PortionBuilder.appendValue(item.getCurrentlyHandledInfo(),null);
        // endValueClass closes the class opened above. The open, append and close calls must stay
        // paired and in this order for the currently handled info to carry the DERIVED styling.
        cellText14PortionBuilder.endValueClass();
        cellText14.setContent(cellText14PortionBuilder.getSpannableText());
        }
        };
    }
}
