package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Each private builder below lays out one display variant for a
 * DoubleLineTemplateValueWithIdentityImage in two phases. It first adds rows and cell views to the
 * caller once, then returns an updater that only writes data into those same cell views. Variants
 * named NoImage use a single text column; the others put a square image cell in front of the text.
 * Single-line variants show only the primary info, and double-line variants add the secondary info
 * in a second row.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {


    /**
     * Two one-column rows, with the primary info above the secondary info and no image. The
     * returned updater is bound to the cell views created here, so it must only be used with the
     * rows this call added to caller.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        // Cell views are final so the anonymous updater can capture them. The updater writes into
        // these same instances rather than looking the cells up again.
        final  N4TemplateTextCellView cellView101;
        final  N4TemplateTextCellView cellView201;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        // Rows are added top to bottom, so this call order is the display order. The local row and
        // outerCell are reassigned for the next row only after this hand-off; reassigning them
        // earlier would drop this row.
        caller.addRow(row);


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView201 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView201.setLineSpacing(2);

        cellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView201); 

        row.addCell(outerCell);

        caller.addRow(row);

        // The updater casts its own dataValue instead of reusing the one seen at layout, so each
        // update shows the value it is given. dataValue must be a non-null
        // DoubleLineTemplateValueWithIdentityImage. Another type fails the cast with
        // ClassCastException, and null passes the cast but throws NullPointerException at the
        // first getter.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            // Status level and temporal value are written on every update, before the content, so
            // each bound value replaces whatever the cell held from an earlier one.
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            // A fresh portion builder per cell and per update keeps the primary text out of the
            // secondary line, and keeps one update's text out of the next.
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView101.setContent(portionBuilder101.getSpannableText());
            final StatusLevel statusLevel201 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue201 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView201.setTemporalValue(temporalValue201);
            cellView201.setStatusLevel(statusLevel201);
            final N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            // Only the secondary info goes into the SECONDARY-formatted cell of the second row.
            portionBuilder201.appendValue(doubleLineTemplateValueWithIdentityImage.getSecondaryInfo(), null);
            cellView201.setContent(portionBuilder201.getSpannableText());

         }
        };

    }


    /**
     * One row with two columns: the square identity image, then the primary info. No secondary
     * info is shown, and the returned updater fills only these two cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final N4TemplateImageCellView cellView101;
        final  N4TemplateTextCellView cellView102;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateImageCellView(context , N4TemplateCellGraphicAPI.CellSize.M,null,null);

        // Square and vertically centered, while the text cell beside it aligns on its text
        // baseline.
        cellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView102 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cellView102.setLineSpacing(2);

        cellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView102); 

        row.addCell(outerCell);

        caller.addRow(row);


        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            // The icon id comes from convenienceContext, not from the data value, and is passed
            // along with the identity image on every update.
            final String iconType101 = N4IconHelper.getIconIDForObject(convenienceContext);
            cellView101.setImage(doubleLineTemplateValueWithIdentityImage.getIdentityImage(), convenienceContext, iconType101);
            final StatusLevel statusLevel102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView102.setTemporalValue(temporalValue102);
            cellView102.setStatusLevel(statusLevel102);
            final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder102.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView102.setContent(portionBuilder102.getSpannableText());

         }
        };

    }


    /**
     * A single one-column row with the primary info only, with no image cell and no secondary
     * line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final  N4TemplateTextCellView cellView101;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        caller.addRow(row);

 
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView101.setContent(portionBuilder101.getSpannableText());

         }
        };

    }


    /**
     * Two rows beside one image. The image cell spans both rows in column one, while the primary
     * info sits in row one and the secondary info in row two, both in column two. The returned
     * updater must only be used with the rows this call added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final N4TemplateImageCellView cellView101;
        final  N4TemplateTextCellView cellView102;
        final  N4TemplateTextCellView cellView202;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateImageCellView(context , N4TemplateCellGraphicAPI.CellSize.M,null,null);

        cellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);

        // Centered vertically, unlike the text cells, which align on their text baseline. With the
        // two-row span below, the image is centered across both rows.
        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        //inner cell
        outerCell.setContentView(cellView101); 

        // The span must match the two rows this method adds. The second row reserves the image's
        // column with a null slot.
        outerCell.setRowSpan(2);

        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView102 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView102.setLineSpacing(2);

        cellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView102); 

        row.addCell(outerCell);

        caller.addRow(row);


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Empty slot under the image cell that spans two rows
        outerCell = null;

        // The null keeps the column position, so the secondary text lands in column two under the
        // primary text. Dropping it would move the secondary cell into the image's column.
        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView202 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView202.setLineSpacing(2);

        cellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView202); 

        row.addCell(outerCell);

        caller.addRow(row);

        // Identity image first, then the primary and secondary text, each text cell with its own
        // portion builder.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final String iconType101 = N4IconHelper.getIconIDForObject(convenienceContext);
            cellView101.setImage(doubleLineTemplateValueWithIdentityImage.getIdentityImage(), convenienceContext, iconType101);
            final StatusLevel statusLevel102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView102.setTemporalValue(temporalValue102);
            cellView102.setStatusLevel(statusLevel102);
            final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder102.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView102.setContent(portionBuilder102.getSpannableText());
            final StatusLevel statusLevel202 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue202 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView202.setTemporalValue(temporalValue202);
            cellView202.setStatusLevel(statusLevel202);
            final N4TemplatePortionBuilder portionBuilder202 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder202.appendValue(doubleLineTemplateValueWithIdentityImage.getSecondaryInfo(), null);
            cellView202.setContent(portionBuilder202.getSpannableText());

         }
        };

    }


    /**
     * Same layout as the multi-column double-line variant: two one-column rows, with the primary
     * info above the secondary info and no image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final  N4TemplateTextCellView cellView101;
        final  N4TemplateTextCellView cellView201;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        caller.addRow(row);


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView201 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView201.setLineSpacing(2);

        cellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView201); 

        row.addCell(outerCell);

        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView101.setContent(portionBuilder101.getSpannableText());
            final StatusLevel statusLevel201 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue201 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView201.setTemporalValue(temporalValue201);
            cellView201.setStatusLevel(statusLevel201);
            final N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder201.appendValue(doubleLineTemplateValueWithIdentityImage.getSecondaryInfo(), null);
            cellView201.setContent(portionBuilder201.getSpannableText());

         }
        };

    }


    /**
     * Same layout as the editor picker single-line variant: the image and then the primary info in
     * one row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final N4TemplateImageCellView cellView101;
        final  N4TemplateTextCellView cellView102;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateImageCellView(context , N4TemplateCellGraphicAPI.CellSize.M,null,null);

        cellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView102 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView102.setLineSpacing(2);

        cellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView102); 

        row.addCell(outerCell);

        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final String iconType101 = N4IconHelper.getIconIDForObject(convenienceContext);
            cellView101.setImage(doubleLineTemplateValueWithIdentityImage.getIdentityImage(), convenienceContext, iconType101);
            final StatusLevel statusLevel102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView102.setTemporalValue(temporalValue102);
            cellView102.setStatusLevel(statusLevel102);
            final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder102.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView102.setContent(portionBuilder102.getSpannableText());

         }
        };

    }


    /**
     * One one-column row with the primary info only, matching the editor picker single-line
     * no-image variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final  N4TemplateTextCellView cellView101;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView101.setContent(portionBuilder101.getSpannableText());

         }
        };

    }



 }
