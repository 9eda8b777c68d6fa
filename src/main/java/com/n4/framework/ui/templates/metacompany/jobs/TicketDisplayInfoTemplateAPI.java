/*
 * Lays out a TicketDisplayInfo for three template slots: an activity value, a placard header and a
 * placard list entry. getTemplateIDFor matches the requested template ID and variant ID and
 * returns a lambda that calls one of three private builders; any other request gets null. Each
 * builder adds two rows of cells to the row context once and returns an updater that keeps
 * references to those cells. Each later call to the updater casts the object it receives and
 * writes its icon, name, priority and severity into those same cells, so the build has to run
 * before any update. The three builders produce the same layout and content.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import android.content.Context;

import com.n4.framework.metacompany.jobs.TicketDisplayInfo;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no state of its own; all cell views live inside the updater that each builder returns.
 */
public class TicketDisplayInfoTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Checks the template ID first, then the variant. A null variant matches any of the three
     * template IDs, so a request for "PLACARD_HEADER" with no variant gets the header builder. A
     * non-null variant must equal the one string tied to that template ID exactly. For example,
     * "PLACARD_LIST" with the header variant string falls through every branch and returns null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
    		Object iTemplatedObject, int iDeviceOrientation, String iTemplateID, int iTemplateType, String iVariantID)
    {
        // The constant is the receiver of equals, so a null template ID simply fails every branch
        // instead of throwing.
        if( ("OUTPUT_ACTIVITY_VALUE".equals(iTemplateID)) && 
            ( (  iVariantID==null) || (  iVariantID.equals("n4.metacompany.jobs.TicketDisplayInfo.asActivityValue")))
          )
        {
            // The lambda defers the build, so no cells are created until the caller invokes the
            // returned fill function with a row context.
            return ( (iViewContext, iObject, iUidlEntity, iBoxType, iStyleSet) -> TicketDisplayInfoTemplateAPI.fillTemplateView_n4_metacompany_jobs_TicketDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(iViewContext, iObject, iUidlEntity, iBoxType, iStyleSet));
        }
        // Same rule as the activity value branch. Only the template ID and the variant string
        // differ.
        if( ("PLACARD_HEADER".equals(iTemplateID)) && 
            ( (  iVariantID==null) || (  iVariantID.equals("n4.metacompany.jobs.TicketDisplayInfo.asViewHeader")))
          )
        {
            return ( (iViewContext, iObject, iUidlEntity, iBoxType, iStyleSet) -> TicketDisplayInfoTemplateAPI.fillTemplateView_n4_metacompany_jobs_TicketDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(iViewContext, iObject, iUidlEntity, iBoxType, iStyleSet));
        }
        // Same rule as the activity value branch. Only the template ID and the variant string
        // differ.
        if( ("PLACARD_LIST".equals(iTemplateID)) && 
            ( (  iVariantID==null) || (  iVariantID.equals("n4.metacompany.jobs.TicketDisplayInfo.asPlacardList")))
          )
        {
            return ( (iViewContext, iObject, iUidlEntity, iBoxType, iStyleSet) -> TicketDisplayInfoTemplateAPI.fillTemplateView_n4_metacompany_jobs_TicketDisplayInfo_asPlacardListPLACARD_LISTVariant1(iViewContext, iObject, iUidlEntity, iBoxType, iStyleSet));
        }
        // Reached for any other template ID, or for a known ID paired with a non-matching variant.
        // Callers must handle null as "no template from this class".
        return null;
    }

        /**
         * Builds a two-column grid: a square icon spanning both rows on the left, the name on the
         * first row and priority and severity on the second. The returned updater fills them in.
         * The box type and style set are accepted but not read here.
         */
        private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_jobs_TicketDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1
    (
        N4TemplateRowAPI    iViewContext,
        Object              iObject,
        Object              iUIDLContext,
        N4TemplateBoxType   iBoxType,
        N4BasicTemplateStyleSetType iStyleSet
    )
    {
        final Context               lContext         = iViewContext.getViewContext();
        // Casting at build time throws ClassCastException at once if the object is not a
        // TicketDisplayInfo, before any row is added to the context.
        final TicketDisplayInfo     lUidlObject      = (TicketDisplayInfo) iObject;
        // First row: the icon cell followed by the name cell.
        final N4TemplateRow         lSpacingRow_40   = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView    lSpacingCell_21  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image cell is created without any image; its icon is only set later by the updater.
        final N4TemplateImageCellView lImageCell_20    = new N4TemplateImageCellView(lContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        lImageCell_20.setAspectRatio(AspectRatio.SQUARE_RATIO);
        lImageCell_20.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        lSpacingCell_21.setContentView(lImageCell_20);
        // The icon cell spans two rows, so it sits beside both the name line and the priority and
        // severity line.
        lSpacingCell_21.setRowSpan(2);
        lSpacingRow_40.addCell(lSpacingCell_21);
        // AUTO_SIZE, unlike the FIX_SIZE icon cell, so the text column takes the size of its
        // content rather than a fixed slot.
        final N4TemplateCellView    lSpacingCell_23  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lTextCell_22     = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        lTextCell_22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lTextCell_22.setLineSpacing(2);
        lTextCell_22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        lSpacingCell_23.setContentView(lTextCell_22);
        lSpacingRow_40.addCell(lSpacingCell_23);
        // Rows are added in order, so this row comes first and the priority and severity row comes
        // second.
        iViewContext.addRow(lSpacingRow_40);
        final N4TemplateRow         lSpacingRow_43   = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // The null first cell leaves the slot that the row-spanning icon above occupies,
                // so the text cell that follows lines up under the name.
                lSpacingRow_43.addCell(null);
        final N4TemplateCellView    lSpacingCell_26  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting marks this line as secondary to the PRIMARY name line.
        final N4TemplateTextCellView lTextCell_25     = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lTextCell_25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lTextCell_25.setLineSpacing(2);
        lTextCell_25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        lSpacingCell_26.setContentView(lTextCell_25);
        lSpacingRow_43.addCell(lSpacingCell_26);
        iViewContext.addRow(lSpacingRow_43);
        // The anonymous updater captures the final cell views, so every update writes into the
        // cells built above and no new rows are added.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object iObject, Object iUIDLContext, N4TemplateBoxType iBoxType, N4BasicTemplateStyleSetType iStyleSet) {
                // Uses the object passed to this call, not the one cast at build time, so a reused
                // layout shows whichever ticket it is updated with. A wrong type throws
                // ClassCastException here.
                final TicketDisplayInfo lUidlObject = (TicketDisplayInfo) iObject;
            {
                // The icon ID is derived from the UIDL context argument, not from the ticket
                // object.
                final String lImageID_20 = N4IconHelper.getIconIDForObject(iUIDLContext);
                lImageCell_20.setObjectIcon(null, iUIDLContext, lImageID_20);
            }
            {
                // Both fallback candidates are NONE, so the name line never gets a temporal or
                // status marker from these two calls.
                lTextCell_22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lTextCell_22.setStatusLevel  (N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
                // A fresh builder on each update, so text from a previous update never carries
                // over into the new content.
                final N4TemplatePortionBuilder lTextBuilder_opt_22 = new N4TemplatePortionBuilder(lUidlObject);
                lTextBuilder_opt_22.appendValue(lUidlObject.getName(), null);
                lTextCell_22.setContent(lTextBuilder_opt_22.getSpannableText());
            }
            {
                // The second candidate is null here, unlike the name line; NONE is given only as
                // the last argument.
                lTextCell_25.setTemporalValue (N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lTextCell_25.setStatusLevel   (N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder lTextBuilder_opt_25 = new N4TemplatePortionBuilder(lUidlObject);
                // Builds "priority · severity" as a single line, with a DOT separator between the
                // two values. For example, a priority of High and a severity of Minor become one
                // line joined by the dot.
                lTextBuilder_opt_25.appendValue(lUidlObject.getPriority(), null);
                lTextBuilder_opt_25.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                lTextBuilder_opt_25.appendValue(lUidlObject.getSeverity(), null);
                // setContent replaces the whole cell text with the freshly built spannable on each
                // update.
                lTextCell_25.setContent(lTextBuilder_opt_25.getSpannableText());
            }
            }
        }; 
    }

    /**
     * Builds the placard header. The layout and update logic match the activity value builder line
     * for line: an icon spanning two rows, the name, then priority and severity.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_jobs_TicketDisplayInfo_asViewHeaderPLACARD_HEADERVariant1
    (
        N4TemplateRowAPI    iViewContext,
        Object              iObject,
        Object              iUIDLContext,
        N4TemplateBoxType   iBoxType,
        N4BasicTemplateStyleSetType iStyleSet
    )
    {
        final Context               lContext         = iViewContext.getViewContext();
        final TicketDisplayInfo     lUidlObject      = (TicketDisplayInfo) iObject;
        final N4TemplateRow         lSpacingRow_40   = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView    lSpacingCell_21  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView lImageCell_20    = new N4TemplateImageCellView(lContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        lImageCell_20.setAspectRatio(AspectRatio.SQUARE_RATIO);
        lImageCell_20.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        lSpacingCell_21.setContentView(lImageCell_20);
        // The span of 2 pairs with the null placeholder cell added to the second row below.
        lSpacingCell_21.setRowSpan(2);
        lSpacingRow_40.addCell(lSpacingCell_21);
        final N4TemplateCellView    lSpacingCell_23  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lTextCell_22     = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        lTextCell_22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lTextCell_22.setLineSpacing(2);
        lTextCell_22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        lSpacingCell_23.setContentView(lTextCell_22);
        lSpacingRow_40.addCell(lSpacingCell_23);
        iViewContext.addRow(lSpacingRow_40);
        final N4TemplateRow         lSpacingRow_43   = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // Keeps the first column of the second row free for the spanning icon.
                lSpacingRow_43.addCell(null);
        final N4TemplateCellView    lSpacingCell_26  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lTextCell_25     = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lTextCell_25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lTextCell_25.setLineSpacing(2);
        lTextCell_25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        lSpacingCell_26.setContentView(lTextCell_25);
        lSpacingRow_43.addCell(lSpacingCell_26);
        iViewContext.addRow(lSpacingRow_43);
        // The returned updater owns the cell references, and the caller calls it for each header
        // refresh.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object iObject, Object iUIDLContext, N4TemplateBoxType iBoxType, N4BasicTemplateStyleSetType iStyleSet) {
                final TicketDisplayInfo lUidlObject = (TicketDisplayInfo) iObject;
            {
                final String lImageID_20 = N4IconHelper.getIconIDForObject(iUIDLContext);
                lImageCell_20.setObjectIcon(null, iUIDLContext, lImageID_20);
            }
            {
                lTextCell_22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lTextCell_22.setStatusLevel  (N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
                final N4TemplatePortionBuilder lTextBuilder_opt_22 = new N4TemplatePortionBuilder(lUidlObject);
                // The ticket name is the only content of the primary header line.
                lTextBuilder_opt_22.appendValue(lUidlObject.getName(), null);
                lTextCell_22.setContent(lTextBuilder_opt_22.getSpannableText());
            }
            {
                lTextCell_25.setTemporalValue (N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lTextCell_25.setStatusLevel   (N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder lTextBuilder_opt_25 = new N4TemplatePortionBuilder(lUidlObject);
                // The DOT separator always sits between priority and severity, since both values
                // and the separator are appended unconditionally.
                lTextBuilder_opt_25.appendValue(lUidlObject.getPriority(), null);
                lTextBuilder_opt_25.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                lTextBuilder_opt_25.appendValue(lUidlObject.getSeverity(), null);
                lTextCell_25.setContent(lTextBuilder_opt_25.getSpannableText());
            }
            }
        }; 
    }

    /**
     * Builds a placard list entry with the same two-row layout and the same update logic as the
     * other two builders, so each list row shows an icon, the name, then priority and severity.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_jobs_TicketDisplayInfo_asPlacardListPLACARD_LISTVariant1
    (
        N4TemplateRowAPI    iViewContext,
        Object              iObject,
        Object              iUIDLContext,
        N4TemplateBoxType   iBoxType,
        N4BasicTemplateStyleSetType iStyleSet
    )
    {
        final Context               lContext         = iViewContext.getViewContext();
        final TicketDisplayInfo     lUidlObject      = (TicketDisplayInfo) iObject;
        final N4TemplateRow         lSpacingRow_40   = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView    lSpacingCell_21  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView lImageCell_20    = new N4TemplateImageCellView(lContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        lImageCell_20.setAspectRatio(AspectRatio.SQUARE_RATIO);
        lImageCell_20.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        lSpacingCell_21.setContentView(lImageCell_20);
        // The span of 2 pairs with the null placeholder cell added to the second row below.
        lSpacingCell_21.setRowSpan(2);
        lSpacingRow_40.addCell(lSpacingCell_21);
        final N4TemplateCellView    lSpacingCell_23  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lTextCell_22     = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        lTextCell_22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lTextCell_22.setLineSpacing(2);
        lTextCell_22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        lSpacingCell_23.setContentView(lTextCell_22);
        lSpacingRow_40.addCell(lSpacingCell_23);
        iViewContext.addRow(lSpacingRow_40);
        final N4TemplateRow         lSpacingRow_43   = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // Keeps the first column of the second row free for the spanning icon.
                lSpacingRow_43.addCell(null);
        final N4TemplateCellView    lSpacingCell_26  = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lTextCell_25     = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lTextCell_25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lTextCell_25.setLineSpacing(2);
        lTextCell_25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        lSpacingCell_26.setContentView(lTextCell_25);
        lSpacingRow_43.addCell(lSpacingCell_26);
        iViewContext.addRow(lSpacingRow_43);
        // Each list entry gets its own updater and its own cell views, so updates to one entry do
        // not touch another.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object iObject, Object iUIDLContext, N4TemplateBoxType iBoxType, N4BasicTemplateStyleSetType iStyleSet) {
                final TicketDisplayInfo lUidlObject = (TicketDisplayInfo) iObject;
            {
                // As in the other builders, the icon comes from the UIDL context, not from the
                // ticket.
                final String lImageID_20 = N4IconHelper.getIconIDForObject(iUIDLContext);
                lImageCell_20.setObjectIcon(null, iUIDLContext, lImageID_20);
            }
            {
                lTextCell_22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lTextCell_22.setStatusLevel  (N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
                final N4TemplatePortionBuilder lTextBuilder_opt_22 = new N4TemplatePortionBuilder(lUidlObject);
                // Name first, in PRIMARY formatting, on the top line beside the icon.
                lTextBuilder_opt_22.appendValue(lUidlObject.getName(), null);
                lTextCell_22.setContent(lTextBuilder_opt_22.getSpannableText());
            }
            {
                lTextCell_25.setTemporalValue (N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lTextCell_25.setStatusLevel   (N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder lTextBuilder_opt_25 = new N4TemplatePortionBuilder(lUidlObject);
                // Priority, then the separator, then severity, in that fixed order on the
                // secondary line.
                lTextBuilder_opt_25.appendValue(lUidlObject.getPriority(), null);
                lTextBuilder_opt_25.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                lTextBuilder_opt_25.appendValue(lUidlObject.getSeverity(), null);
                lTextCell_25.setContent(lTextBuilder_opt_25.getSpannableText());
            }
            }
        }; 
    }
}
