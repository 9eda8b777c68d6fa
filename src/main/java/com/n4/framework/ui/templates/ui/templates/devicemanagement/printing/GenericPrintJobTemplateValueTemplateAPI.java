/*
 * Chooses and builds the placard-list layout for a print job, then fills it with the job's fields.
 * getTemplateIDFor returns a fill function only for the PLACARD_LIST view type with a null or
 * matching variant ID, and it evaluates no expression. The fill method adds three rows to the
 * N4TemplateRowAPI: an identity icon spanning all three rows beside the document name and a status
 * badge, then the document context and the creation date. It returns an update provider that holds
 * the created cell views and, on each updateTemplate call, writes the current job's values into
 * them.
 */
package com.n4.framework.ui.templates.ui.templates.devicemanagement.printing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class GenericPrintJobTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Any other view type or variant ID yields null, and so does a null viewTypeID, because equals
     * is called on the constant.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int sec, String viewTypeID, int lastModTime, String variantID) {
        if ("PLACARD_LIST".equals(viewTypeID)) {
            // A null variantID counts as a match, and it is checked before variantID.equals can
            // throw on null.
            if (variantID == null || variantID.equals("n4.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValue.GenericPrintJob")) {
                // The lambda defers building, so the rows are created only when the caller invokes
                // it.
                return (api, rv, val, prosody, styleSet) -> fillTemplateView_n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue_GenericPrintJobPLACARD_LISTVariant1(api,rv,val,prosody,styleSet);
            }
        }
        return null;
    }
    /**
     * Builds the cell views once per call and adds three rows in display order. rv must be a
     * GenericPrintJobTemplateValue, or the cast fails with ClassCastException before any row is
     * added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue_GenericPrintJobPLACARD_LISTVariant1(N4TemplateRowAPI api, Object rv, Object val, N4TemplateBoxType prosody, N4BasicTemplateStyleSetType styleSet) {
        Context ctx = api.getViewContext();
        final GenericPrintJobTemplateValue ourVal = (GenericPrintJobTemplateValue) rv;
        N4TemplateRow tr_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The icon sits in an auto-size cell with a medium square image.
        N4TemplateCellView cell_33 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_33.setContentView(imageCell);
        // A row span of 3 covers this row and the two that follow, which matches the three rows
        // added below.
        cell_33.setRowSpan(3);
        tr_0.addCell(cell_33);
        N4TemplateCellView cell_35 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView documentNameCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        documentNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        documentNameCell.setLineSpacing(2);
        documentNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_35.setContentView(documentNameCell);
        tr_0.addCell(cell_35);
        N4TemplateCellView cell_37 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is content-sized, centered vertically and capped at size M through
        // setMaxCellSize.
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(ctx);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_37.setContentView(badgeCell);
        tr_0.addCell(cell_37);
        api.addRow(tr_0);
        N4TemplateRow tr_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell takes the position under the row-spanning icon, so the document
        // context lines up under the document name. Row 2 does the same.
        tr_1.addCell(null);
        N4TemplateCellView cell_39 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView documentContextCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        documentContextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        documentContextCell.setLineSpacing(2);
        documentContextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_39.setContentView(documentContextCell);
        tr_1.addCell(cell_39);
        api.addRow(tr_1);
        N4TemplateRow tr_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tr_2.addCell(null);
        N4TemplateCellView cell_41 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The ADDITIONAL formatting class sets the creation date apart from the SECONDARY document
        // context.
        final N4TemplateTextCellView creationDateCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        creationDateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        creationDateCell.setLineSpacing(2);
        creationDateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_41.setContentView(creationDateCell);
        tr_2.addCell(cell_41);
        api.addRow(tr_2);
        // updateTemplate reads from the rv passed to it, so the same cells can be refilled with
        // another print job.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rv, Object val, N4TemplateBoxType prosody, N4BasicTemplateStyleSetType styleSet) {
                final GenericPrintJobTemplateValue obj2 = (GenericPrintJobTemplateValue) rv;
                // Only the identity icon ID comes from the job. The first argument to
                // setIdentityImage is null, so no image object is passed.
                String identityIcon = obj2.getIdentityIcon();
                imageCell.setIdentityImage(null,val,identityIcon);
                // The temporal and status inputs of the name cell are constants, so they do not
                // vary with the job.
                documentNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                documentNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder documentNameBuilder = new N4TemplatePortionBuilder(obj2);
                documentNameBuilder.appendValue(obj2.getDocumentName(),null);
                documentNameCell.setContent(documentNameBuilder.getSpannableText());
                // The badge text value is converted with objectToString before setText, and the
                // first and last arguments are null.
                badgeCell.setText(null,N4TemplateBuilderBase.objectToString(obj2.getBadgeText()),null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // Unlike the text cells, the badge takes its status level and display mode from
                // the job, passing StatusLevel.NONE and NORMAL as the last argument.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(obj2.getBadgeStatusLevel(),null,StatusLevel.NONE));
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(obj2.getBadgeDisplayMode(),null,RibbonAndBadgeCellDisplayMode.NORMAL));
                documentContextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                documentContextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder documentContextBuilder = new N4TemplatePortionBuilder(obj2);
                documentContextBuilder.appendValue(obj2.getDocumentContext(),null);
                documentContextCell.setContent(documentContextBuilder.getSpannableText());
                // As with the article ID cell in the goods-out template, the middle argument here
                // is null rather than NONE.
                creationDateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                creationDateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder creationDateBuilder = new N4TemplatePortionBuilder(obj2);
                // The creation date is appended with a null second argument, and no format is
                // given here.
                creationDateBuilder.appendValue(obj2.getPrintJobCreationDate(),null);
                creationDateCell.setContent(creationDateBuilder.getSpannableText());
            }
        };
    }
}
