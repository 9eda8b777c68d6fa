package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
 * <p>Rendering APIs for {@link TripleLineTemplateValueWithIdentityImage}</p>
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the single-line picker editor layout: a square identity image in column 1 and primary
     * text in column 2 of one row. The views are created once here. Only the returned provider
     * writes data into them, and it can run many times against the same views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorDoubleSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateImageCellView graphic = null;

        // The cast fails with ClassCastException when the template is bound to a value of any
        // other type, before any view is built.
        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image cell is created without an image. It stays empty until updateTemplate sets
        // one.
        graphic = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null); //(IdentityImage)
        graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
        graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(graphic); //graphic
        // Cells take columns in the order they are added, so the image is column 1 and the text is
        // column 2. This is what the R1C2 mapping below refers to.
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content);
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateImageCellView finalGraphic = graphic;
        // This copy is needed because content is assigned more than once. The anonymous provider
        // may capture only final or effectively final locals.
        final N4TemplateTextCellView f2 = content;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This casts the value passed to this call, not the one captured when the layout
                // was built. That lets the same views be refilled for later values.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

                // set Graphics
                String id = N4IconHelper.getIconIDForObject(model);
                finalGraphic.setImage(T.getIdentityImage(), model, id);
                // add all content
                {
                    // Temporal value and status level are set on every update, before the content.
                    // Each refill then starts from the NONE fallback instead of keeping what the
                    // last update set.
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A builder is created for this cell on each update, so text from earlier
                    // updates is not carried over.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C2: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * No-image variant of the single-line picker: one row holding only the primary text. With no
     * image cell, the text sits in column 1 (R1C1).
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE-------

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content); // primary content
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateTextCellView f1 = content;
        // The provider refills only the text cell, because this layout has no graphic to update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;
                {
                    f1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C1: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f1.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the double-line picker layout. The identity image sits on the left and spans both
     * rows. Primary text is on row 1 and secondary text on row 2, both in column 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateTextCellView secondaryContent = null;
        N4TemplateImageCellView graphic = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: EDIT_EDITOR_PICKER_DOUBLE_LINE-------


        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        graphic = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null); //(IdentityImage)
        graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
        graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(graphic); //graphic
        // The image cell covers rows 1 and 2, so row 2 must leave column 1 free for it.
        cell.setRowSpan(2);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content);
        row.addCell(cell);
        rowProvider.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null cell is a placeholder for the column taken by the spanned image. Without it
        // the secondary text would move to column 1, under the image, and no longer match the R2C2
        // mapping below.
        row.addCell(null); //Empty cell
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryContent = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryContent.setLineSpacing(2);
        secondaryContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryContent); // secondary content
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateImageCellView finalGraphic = graphic;
        final N4TemplateTextCellView f2 = content;
        // These copies exist for the same capture rule as above: content and secondaryContent are
        // each assigned twice.
        final N4TemplateTextCellView f22 = secondaryContent;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // A value of another type throws ClassCastException here, before any view is
                // touched.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

                // set Graphics
                String id = N4IconHelper.getIconIDForObject(model);
                finalGraphic.setImage(T.getIdentityImage(), model, id);
                // add all content
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C2: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
                {
                    f22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // Each text cell gets its own builder, so the primary text never ends up in
                    // the secondary cell.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // secondaryInfo: This is mapped by:
                    //  R2C2: , 
                    {
                        pb.appendValue(T.getSecondaryInfo(), null);
                    }
                    f22.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * No-image variant of the double-line picker: primary text on row 1 and secondary text on row
     * 2, both in column 1. No placeholder cell is added because no image spans the rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateTextCellView secondaryContent = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE-------

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content); // primary content
        row.addCell(cell);
        rowProvider.addRow(row);
        // Row 2 starts with its text cell directly, which matches the R2C1 mapping below.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryContent = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryContent.setLineSpacing(2);
        secondaryContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryContent); // secondary content
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateTextCellView f1 = content;
        final N4TemplateTextCellView f2 = secondaryContent;
        // Each text cell is refilled in turn: primary first, then secondary, each from its own
        // builder.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;
                {
                    f1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C1: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f1.setContent(pb.getSpannableText());
                }
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // secondaryInfo: This is mapped by:
                    //  R2C1: , 
                    {
                        pb.appendValue(T.getSecondaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * This matches the single-line picker layout and update exactly, but serves the
     * OUTPUT_SINGLE_LINE box type. A change to one of the two will not reach the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateImageCellView graphic = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: OUTPUT_SINGLE_LINE-------


        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        graphic = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null); //(IdentityImage)
        graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
        graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(graphic); //graphic
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content);
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateImageCellView finalGraphic = graphic;
        final N4TemplateTextCellView f2 = content;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

                // set Graphics
                String id = N4IconHelper.getIconIDForObject(model);
                finalGraphic.setImage(T.getIdentityImage(), model, id);
                // add all content
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C2: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Output counterpart of the no-image single-line picker: primary text alone in column 1, with
     * no image cell and no icon lookup on update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: OUTPUT_SINGLE_LINE_NO_IMAGE-------

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content); // primary content
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateTextCellView f1 = content;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;
                {
                    f1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C1: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f1.setContent(pb.getSpannableText());
                }
            }
        };
    }
}
