/*
 * Maps a template type name and optional template identifier to a fill function for a
 * ResourceOptionTemplateValue, then lays out rows of image, text and value cells and binds that
 * value's fields into them. getTemplateIDFor picks one of eight static fill methods and returns it
 * wrapped in a lambda. Calling that lambda adds rows to the given N4TemplateRowAPI once and
 * returns a TemplateUpdateProvider. The provider's updateTemplate closes over the cells just built
 * and rewrites their image, text, temporal value and status level for each object it is handed.
 * Rows must therefore be built through the fill function before updateTemplate has any cells to
 * write to.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.ResourceOptionTemplateValue;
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
 * Template API for ResourceOptionTemplateValue objects. The class declares no fields, so all
 * layout state lives in the cells each fill method creates and in the provider that captures them.
 */
public class ResourceOptionTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns a fill function chosen only by templateTypeName and templateIdentifier, or null when
     * nothing matches. Blocks are tested top to bottom and the first match wins, and a null
     * identifier matches any block with the right type name. For example, type OUTPUT_LIST with a
     * null identifier stops at the optionList block, so the three-row ResourceOptions layout is
     * reached only when its identifier is given exactly. Type OUTPUT_SELECTION with the
     * ResourceOptions identifier matches no block and yields null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object object, int i, String templateTypeName, int position, String templateIdentifier) {
        // Calling equals on the constant keeps a null templateTypeName from throwing. Such a name
        // fails every block and the method returns null.
        if ("PLACARD_LIST".equals(templateTypeName)) {
            // The identifier is compared only after the null check. A null identifier therefore
            // selects this two-row basic card as the default PLACARD_LIST layout.
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.basicResourceOptionCard")) {
                // The lambda defers all work: nothing is built until the caller invokes it with a
                // row API, and it passes its five arguments on unchanged to the static fill
                // method.
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_basicResourceOptionCardPLACARD_LISTVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // With a null identifier, PLACARD_HEADER resolves here to asHeader, ahead of the
        // ResourceOptions header block further down.
        if ("PLACARD_HEADER".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.asHeader")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_asHeaderPLACARD_HEADERVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // OUTPUT_SELECTION and the customizable type below each accept only the
        // basicResourceOptionCard identifier. Their two fill methods build the same two
        // single-cell text rows.
        if ("OUTPUT_SELECTION".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.basicResourceOptionCard")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_basicResourceOptionCardOUTPUT_SELECTIONVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.basicResourceOptionCard")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_basicResourceOptionCardOUTPUT_SELECTION_CUSTOMIZABLEVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // This OUTPUT_LIST block has to stay before the ResourceOptions one. Swapping them would
        // change which layout a null identifier gets for this type.
        if ("OUTPUT_LIST".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.optionList")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_optionListOUTPUT_LISTVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // Reached for OUTPUT_LIST only when the identifier is exactly the ResourceOptions name,
        // since a null identifier was already taken by the optionList block above.
        if ("OUTPUT_LIST".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.ResourceOptions")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_ResourceOptionsOUTPUT_LISTVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // The same first-match rule applies as for OUTPUT_LIST. A null identifier was already
        // matched by the basic card block, so only the explicit ResourceOptions identifier gets
        // the three-row list layout.
        if ("PLACARD_LIST".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.ResourceOptions")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_ResourceOptionsPLACARD_LISTVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // The three-row ResourceOptions header is picked only by explicit identifier, because a
        // null identifier already went to asHeader.
        if ("PLACARD_HEADER".equals(templateTypeName)) {
            if (templateIdentifier == null || templateIdentifier.equals("n4.ui.templates.resources.ResourceOptionTemplateValue.ResourceOptions")) {
                return (templateRowAPI, itemObject, fillContext, boxType, styleKey) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_ResourceOptionsPLACARD_HEADERVariant1(templateRowAPI, itemObject, fillContext, boxType, styleKey); 
            }
        }

        // Any other type name, or a known type paired with an identifier that no block lists, ends
        // here. Callers must handle the null result.
        return null;
    }

    /**
     * Builds the two-row basic card for PLACARD_LIST. Row 1 holds a square image spanning both
     * rows, the name in PRIMARY text and a right-aligned value cell. Row 2 holds the text in
     * CONTEXT formatting under the name. The rows are added to templateRowAPI right away, and the
     * returned provider fills the cells later. The cast runs before any row is added, so a
     * non-null object of another type throws ClassCastException and leaves the row API untouched.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_basicResourceOptionCardPLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        // Every cell below is created with the context taken from the row API, so all cells in
        // this template share one context.
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        // Cells go into the row in the order of the addCell calls, which fixes the columns of row
        // 1 as image, name, value.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(
                viewContext, N4TemplateCellGraphicAPI.CellSize.M,
                        null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_1_1.setContentView(cell101);
        // This span of 2 matches the two rows this method adds, and row 2 relies on it by leaving
        // its first slot null. Adding or removing a row means changing this span and the null
        // slots together.
        cellView_1_1.setRowSpan(2);
        row.addCell(cellView_1_1);
        N4TemplateCellView cellView_1_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_2.setContentView(cell102);
        row.addCell(cellView_1_2);
        // The value cell uses CONTENT_SIZE, unlike the AUTO_SIZE text cells, and aligns its
        // content to the right.
        N4TemplateCellView cellView_1_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_3.setContentView(cell103);
        row.addCell(cellView_1_3);
        // Row 1 is complete and handed to the row API before row 2 is started. Rows are added in
        // the order they are built.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null entry takes the first column slot under the spanning image. The next cell is
        // therefore the second entry of the row, matching its cellView_2_2 name and sitting under
        // the name cell.
        row.addCell(null);
        N4TemplateCellView cellView_2_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_2.setContentView(cell202);
        row.addCell(cellView_2_2);
        templateRowAPI.addRow(row);

        // The anonymous provider captures cell101, cell102, cell103 and cell202, so each
        // updateTemplate call rewrites these same views. The object passed to updateTemplate, not
        // the one given to the fill method, supplies the data.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                String iconIDForObject;
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                // The icon ID is looked up from fillContext, not from the data object, and is
                // passed to setImage along with the identity image.
                iconIDForObject = N4IconHelper.getIconIDForObject(fillContext);
                cell101.setImage(data.getIdentityImage(), fillContext, iconIDForObject);
                // chooseValue is called with null as its first argument for every cell here.
                // PRIMARY and value cells pass NONE as both other arguments, while CONTEXT cells
                // such as cell202 pass null and then NONE.
                cell102.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell102.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // A fresh builder per cell limits each cell's spannable text to the
                        // portions appended for it. The builder is constructed around the current
                        // data object.
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell102.setContent(builder.getSpannableText());
                cell103.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell103.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The value label goes between appendLabel and endLabel, and the value is
                        // appended after them. For a value label and a value, the cell text is the
                        // label portion followed by the value portion. These calls must stay
                        // paired and in this order.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getValue(), null);
                        cell103.setContent(builder.getSpannableText());
                // cell202 is the CONTEXT cell, so it gets null as the middle argument where the
                // PRIMARY cells get NONE.
                cell202.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell202.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        // The second row shows getText, while the first row's text cell holds
                        // getName.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getText(), null);
                        cell202.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds the asHeader layout for PLACARD_HEADER. It has the same two rows as the basic card
     * but no value cell, so row 1 holds only the spanning image and the name, and row 2 the
     * CONTEXT text. Its provider fills three cells: image, name and text. Value, value label and
     * the secondary fields are not read by this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_asHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(
                viewContext, N4TemplateCellGraphicAPI.CellSize.M,
                        null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_1_1.setContentView(cell101);
        // A span of 2 still matches the two rows here, even though row 1 has one cell fewer than
        // in the basic card.
        cellView_1_1.setRowSpan(2);
        row.addCell(cellView_1_1);
        N4TemplateCellView cellView_1_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_2.setContentView(cell102);
        row.addCell(cellView_1_2);
        // With no value cell, row 1 ends after the name, so the name's auto-sized cell is the last
        // entry in the row.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot stands in for the image's column, which keeps cell202 in column 2 under
        // the name.
        row.addCell(null);
        N4TemplateCellView cellView_2_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_2.setContentView(cell202);
        row.addCell(cellView_2_2);
        templateRowAPI.addRow(row);

        // The provider captures only cell101, cell102 and cell202; this layout has no cell103 to
        // fill.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                String iconIDForObject;
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                // As in the basic card, the icon ID depends only on fillContext, and the image
                // comes from getIdentityImage.
                iconIDForObject = N4IconHelper.getIconIDForObject(fillContext);
                cell101.setImage(data.getIdentityImage(), fillContext, iconIDForObject);
                cell102.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell102.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The name is the only portion of the first-row text, built in a builder
                        // of its own.
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell102.setContent(builder.getSpannableText());
                // cell202 is a CONTEXT cell, so its temporal and status calls take the
                // null-then-NONE form.
                cell202.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell202.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getText(), null);
                        cell202.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds two single-cell rows with no image. Row 1 shows the name in CONTEXT formatting and
     * row 2 shows the value in PRIMARY formatting. The value goes into a plain text cell with no
     * label portion, unlike the value cells of the card layouts, so getValueLabel is not read
     * here. No row span or null slot is needed because each row has only one column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_basicResourceOptionCardOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_1.setContentView(cell101);
        row.addCell(cellView_1_1);
        // Row 1 is complete after its one cell, so it is added before row 2 is started.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_1.setContentView(cell201);
        row.addCell(cellView_2_1);
        templateRowAPI.addRow(row);

        // This layout has no image cell, so the provider neither looks up an icon from fillContext
        // nor calls getIdentityImage.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                // cell101 has CONTEXT formatting, so it gets null and then NONE, like the CONTEXT
                // cells in the other layouts.
                cell101.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell101.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell101.setContent(builder.getSpannableText());
                // cell201 is PRIMARY and gets NONE as both of the non-null arguments.
                cell201.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell201.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The value is appended on its own, with no appendLabel and endLabel pair
                        // around a label.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getValue(), null);
                        cell201.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds the layout for OUTPUT_SELECTION_CUSTOMIZABLE. Its cells, settings and update steps
     * match the OUTPUT_SELECTION method above: name in a CONTEXT cell on row 1, bare value in a
     * PRIMARY cell on row 2. Keeping the two types looking alike means applying any change to both
     * methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_basicResourceOptionCardOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_1.setContentView(cell101);
        row.addCell(cellView_1_1);
        // Each row here holds one auto-sized, left-aligned text cell and is added as soon as that
        // cell is in place.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_1.setContentView(cell201);
        row.addCell(cellView_2_1);
        templateRowAPI.addRow(row);

        // The provider captures only the two text cells, cell101 and cell201.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                cell101.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell101.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        // The name fills the first row, in CONTEXT formatting, just as in the
                        // OUTPUT_SELECTION layout.
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell101.setContent(builder.getSpannableText());
                cell201.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell201.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The value is appended without its label, so only the bare value text
                        // reaches cell201.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getValue(), null);
                        cell201.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds the optionList layout for OUTPUT_LIST, chosen when the identifier is null or names
     * optionList. Its rows, cells and update steps match the PLACARD_LIST basic card: a square
     * image spanning two rows, name and labelled value in row 1, and CONTEXT text under the name
     * in row 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_optionListOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(
                viewContext, N4TemplateCellGraphicAPI.CellSize.M,
                        null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_1_1.setContentView(cell101);
        // A span of 2 matches the two rows below, and the null slot in row 2 depends on it.
        cellView_1_1.setRowSpan(2);
        row.addCell(cellView_1_1);
        N4TemplateCellView cellView_1_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_2.setContentView(cell102);
        row.addCell(cellView_1_2);
        N4TemplateCellView cellView_1_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell uses PRIMARY formatting, matching the name beside it in row 1.
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_3.setContentView(cell103);
        row.addCell(cellView_1_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null entry keeps column 1 free for the spanning image, so cell202 lands in column 2.
        row.addCell(null);
        N4TemplateCellView cellView_2_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_2.setContentView(cell202);
        row.addCell(cellView_2_2);
        templateRowAPI.addRow(row);

        // The provider captures the four cells created above and refills them from whichever
        // object is passed to each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                String iconIDForObject;
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                iconIDForObject = N4IconHelper.getIconIDForObject(fillContext);
                // The image is the data's identity image, and the icon ID passed with it comes
                // from fillContext.
                cell101.setImage(data.getIdentityImage(), fillContext, iconIDForObject);
                cell102.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell102.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell102.setContent(builder.getSpannableText());
                cell103.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell103.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // As in the basic card, the label portion is wrapped between appendLabel
                        // and endLabel and is followed by the value.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getValue(), null);
                        cell103.setContent(builder.getSpannableText());
                // cell202 is CONTEXT formatted, so it uses null and then NONE rather than NONE for
                // both.
                cell202.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell202.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getText(), null);
                        cell202.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds the three-row ResourceOptions layout for OUTPUT_LIST. Row 1 holds an image spanning
     * all three rows, the name in PRIMARY, and the labelled value on the right. Row 2 holds a null
     * slot, the text in SECONDARY, and the labelled secondary value in a SECONDARY value cell. Row
     * 3 holds a null slot and the additional info in CONTEXT. The provider fills six cells from
     * seven data getters plus the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_ResourceOptionsOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(
                viewContext, N4TemplateCellGraphicAPI.CellSize.M,
                        null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_1_1.setContentView(cell101);
        // A span of 3 matches the three rows, and each later row starts with a null slot for this
        // column.
        cellView_1_1.setRowSpan(3);
        row.addCell(cellView_1_1);
        N4TemplateCellView cellView_1_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_2.setContentView(cell102);
        row.addCell(cellView_1_2);
        N4TemplateCellView cellView_1_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_3.setContentView(cell103);
        row.addCell(cellView_1_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        N4TemplateCellView cellView_2_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Unlike the two-row layouts, the text here is SECONDARY rather than CONTEXT, which also
        // changes its chooseValue arguments in the provider.
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_2.setContentView(cell202);
        row.addCell(cellView_2_2);
        // Row 2 gets a value cell of its own on the right, mirroring cell103 in row 1 but with
        // SECONDARY formatting.
        N4TemplateCellView cellView_2_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_3.setContentView(cell203);
        row.addCell(cellView_2_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 3 also begins with a null slot, because the image still covers column 1 through its
        // span of 3.
        row.addCell(null);
        N4TemplateCellView cellView_3_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_3_2.setContentView(cell302);
        row.addCell(cellView_3_2);
        templateRowAPI.addRow(row);

        // The provider captures all six cells: image, name, value, text, secondary value and
        // additional info.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                String iconIDForObject;
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                // The icon ID again comes from fillContext and goes to setImage together with
                // getIdentityImage.
                iconIDForObject = N4IconHelper.getIconIDForObject(fillContext);
                cell101.setImage(data.getIdentityImage(), fillContext, iconIDForObject);
                cell102.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell102.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell102.setContent(builder.getSpannableText());
                cell103.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell103.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // Row 1's value cell is built from the value label inside the label calls,
                        // followed by the value.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getValue(), null);
                        cell103.setContent(builder.getSpannableText());
                // cell202 is SECONDARY here, so it gets NONE for both of the non-null arguments
                // like the PRIMARY cells. This differs from the null-then-NONE form used by the
                // CONTEXT text in the two-row layouts.
                cell202.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell202.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getText(), null);
                        cell202.setContent(builder.getSpannableText());
                cell203.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell203.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The secondary value is built the same way as cell103: its own label
                        // between appendLabel and endLabel, then the secondary value.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getSecondaryValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getSecondaryValue(), null);
                        cell203.setContent(builder.getSpannableText());
                // cell302 is the only CONTEXT cell in this layout, so it alone takes null as the
                // middle argument.
                cell302.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell302.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        // The third row shows getAdditionalInfo as a single portion.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getAdditionalInfo(), null);
                        cell302.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds the ResourceOptions layout for PLACARD_LIST. The cells, formatting, spans and update
     * steps match the OUTPUT_LIST ResourceOptions method, so both list types build the same three
     * rows from the same getters.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_ResourceOptionsPLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(
                viewContext, N4TemplateCellGraphicAPI.CellSize.M,
                        null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_1_1.setContentView(cell101);
        // A span of 3 covers all three rows, and the null slots in rows 2 and 3 rely on it.
        cellView_1_1.setRowSpan(3);
        row.addCell(cellView_1_1);
        N4TemplateCellView cellView_1_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_2.setContentView(cell102);
        row.addCell(cellView_1_2);
        N4TemplateCellView cellView_1_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_3.setContentView(cell103);
        row.addCell(cellView_1_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null entry leaves column 1 to the image, so the SECONDARY text and the secondary
        // value fill columns 2 and 3.
        row.addCell(null);
        N4TemplateCellView cellView_2_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_2.setContentView(cell202);
        row.addCell(cellView_2_2);
        N4TemplateCellView cellView_2_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_3.setContentView(cell203);
        row.addCell(cellView_2_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 3 has only the null slot and the CONTEXT text, so it has no value column.
        row.addCell(null);
        N4TemplateCellView cellView_3_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_3_2.setContentView(cell302);
        row.addCell(cellView_3_2);
        templateRowAPI.addRow(row);

        // The provider captures the six cells created above and refills every one of them on each
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                String iconIDForObject;
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                iconIDForObject = N4IconHelper.getIconIDForObject(fillContext);
                cell101.setImage(data.getIdentityImage(), fillContext, iconIDForObject);
                cell102.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell102.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell102.setContent(builder.getSpannableText());
                // cell103 gets NONE as both non-null arguments, like the PRIMARY name cell.
                cell103.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell103.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getValue(), null);
                        cell103.setContent(builder.getSpannableText());
                cell202.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell202.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getText(), null);
                        cell202.setContent(builder.getSpannableText());
                cell203.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell203.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The secondary value label is wrapped in the label calls and is followed
                        // by the secondary value, the same steps used for the primary value.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getSecondaryValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getSecondaryValue(), null);
                        cell203.setContent(builder.getSpannableText());
                // cell302, the CONTEXT cell, takes null and then NONE.
                cell302.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell302.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        // The additional info fills the third row in its own builder.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getAdditionalInfo(), null);
                        cell302.setContent(builder.getSpannableText());
            } };
    }

    /**
     * Builds the ResourceOptions layout for PLACARD_HEADER, reached only through the explicit
     * ResourceOptions identifier. Unlike asHeader, it keeps both labelled value cells and a third
     * row for the additional info. Its cells, spans and update steps match the two ResourceOptions
     * list methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionTemplateValue_ResourceOptionsPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
        final Context viewContext = templateRowAPI.getViewContext();
        final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(
                viewContext, N4TemplateCellGraphicAPI.CellSize.M,
                        null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_1_1.setContentView(cell101);
        // A span of 3 matches the three rows added below.
        cellView_1_1.setRowSpan(3);
        row.addCell(cellView_1_1);
        N4TemplateCellView cellView_1_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_2.setContentView(cell102);
        row.addCell(cellView_1_2);
        N4TemplateCellView cellView_1_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1_3.setContentView(cell103);
        row.addCell(cellView_1_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot keeps the SECONDARY text and secondary value in columns 2 and 3 under the
        // image span.
        row.addCell(null);
        N4TemplateCellView cellView_2_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_2.setContentView(cell202);
        row.addCell(cellView_2_2);
        N4TemplateCellView cellView_2_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2_3.setContentView(cell203);
        row.addCell(cellView_2_3);
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The third row's null slot is needed because the image still covers column 1.
        row.addCell(null);
        N4TemplateCellView cellView_3_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(
                viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_3_2.setContentView(cell302);
        row.addCell(cellView_3_2);
        templateRowAPI.addRow(row);

        // The provider captures all six cells, including cell103 and cell203, which asHeader does
        // not have.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object fillContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleKey) {
                String iconIDForObject;
                final ResourceOptionTemplateValue data = (ResourceOptionTemplateValue) object;
                // The icon ID depends only on fillContext, and the image is the data's identity
                // image.
                iconIDForObject = N4IconHelper.getIconIDForObject(fillContext);
                cell101.setImage(data.getIdentityImage(), fillContext, iconIDForObject);
                cell102.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell102.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getName(), null);
                        cell102.setContent(builder.getSpannableText());
                cell103.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell103.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getValue(), null);
                        cell103.setContent(builder.getSpannableText());
                // The SECONDARY text cell uses NONE for both non-null arguments, like the other
                // non-CONTEXT cells.
                cell202.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell202.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getText(), null);
                        cell202.setContent(builder.getSpannableText());
                cell203.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                cell203.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        StatusLevel.NONE,
                        StatusLevel.NONE));
                        // The secondary value label goes inside the label calls and is followed by
                        // the secondary value, as in the list layouts.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendLabel();
                        builder.appendValue(data.getSecondaryValueLabel(), null);
                        builder.endLabel();
                        builder.appendValue(data.getSecondaryValue(), null);
                        cell203.setContent(builder.getSpannableText());
                // cell302 is the CONTEXT cell, hence null and then NONE.
                cell302.setTemporalValue(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        TemporalValue.NONE));
                cell302.setStatusLevel(
                N4TemplateBuilderBase.chooseValue(

                        null,
                        null,
                        StatusLevel.NONE));
                        // The additional info ends the update and fills the third row's text cell.
                        builder = new N4TemplatePortionBuilder(data);
                        builder.appendValue(data.getAdditionalInfo(), null);
                        cell302.setContent(builder.getSpannableText());
            } };
    }
}
