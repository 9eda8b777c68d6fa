/*
 * Picks, from a tag and variant pair, a builder that lays out image and text cells for a
 * CreateItemPreviewValue, and gets back an updater that fills those cells. getTemplateIDFor
 * returns a lambda, so no layout happens until the caller invokes it with a row view. Each builder
 * adds its rows to that view once, keeps the image and text views it created, and returns a
 * TemplateUpdateProvider whose updateTemplate writes the icon and text into those same views. The
 * builder must therefore run before updateTemplate, and each provider only touches the views made
 * in its own builder call. The OUTPUT_LIST_ADDITEM, OUTPUT_LIST and PLACARD_CARD layouts have two
 * rows with the image spanning both; EDIT_SINGLE_LINE has a single row and no secondary text.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class CreateItemPreviewValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Tags are tested in a fixed order with String.equals, so "OUTPUT_LIST_ADDITEM" never falls
     * into the "OUTPUT_LIST" branch. A null variant accepts the tag's only layout; a non-null
     * variant must equal the full dotted name. For example, tag "OUTPUT_LIST" with variant null
     * returns the OUTPUT_LIST builder, but the same tag with variant "x" matches nothing.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int position, String tag,
                                                          int num, String variant) {
        // The tag constant is the receiver of equals, so a null tag fails every test and leads to
        // the null return instead of a NullPointerException.
        if ("OUTPUT_LIST_ADDITEM".equals(tag) && (variant == null || variant.equals("n4.ui.templates.CreateItemPreviewValue.dummy_output_list_additem")))
            return (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
                -> fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(view, owner, source, boxType, styleSet);
        if ("EDIT_SINGLE_LINE".equals(tag) && (variant == null || variant.equals("n4.ui.templates.CreateItemPreviewValue.dummy_edit_single_line")))
            return (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
                -> fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_edit_single_lineEDIT_SINGLE_LINEVariant1(view, owner, source, boxType, styleSet);
        if ("OUTPUT_LIST".equals(tag) && (variant == null || variant.equals("n4.ui.templates.CreateItemPreviewValue.dummy_output_list")))
            return (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
                -> fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_output_listOUTPUT_LISTVariant1(view, owner, source, boxType, styleSet);
        if ("PLACARD_CARD".equals(tag) && (variant == null || variant.equals("n4.ui.templates.CreateItemPreviewValue.dummy_placard_card")))
            return (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
                -> fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_placard_cardPLACARD_CARDVariant1(view, owner, source, boxType, styleSet);
        // Reached for an unknown tag, and also for a known tag whose variant string differs from
        // that tag's name.
        return null;
    }

    /**
     * Builds the two-row add-item layout: a square icon spanning both rows on the left, primary
     * text on the right of row one, and secondary text on the right of row two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1
        (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every cell view below is created with this Context, so the rows belong to the view that
        // will show them.
        Context context = view.getViewContext();
        // The owner must be a CreateItemPreviewValue, or this cast throws ClassCastException
        // before any row is added.
        CreateItemPreviewValue item = (CreateItemPreviewValue)owner;
        // BEGIN template generator 0
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both trailing arguments are null. The image content is not fixed here; updateTemplate
        // sets it later through setIdentityImage.
        N4TemplateImageCellView image = new N4TemplateImageCellView(context,
                N4TemplateCellGraphicAPI.CellSize.M,
                null, null);
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // The setRowSpan(2) that follows lets this image cell cover both rows. That is why the
        // second row starts with a null cell instead of a second image.
        cell.setContentView(image);
        // BEGIN rowspan
        cell.setRowSpan(2);
        // END rowspan
        row.addCell(cell);
        // The cell variable is reused. The first cell object is already held by the row, so
        // reassigning the variable does not remove it.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Primary and secondary both use line spacing 2 and baseline alignment, so their text
        // lines share the same vertical rhythm.
        primary.setLineSpacing(2);
        primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The text view must be set on the cell before addCell, so the row gets a cell that
        // already has content.
        cell.setContentView(primary); row.addCell(cell);
        view.addRow(row);
        // A fresh row object is required here. Adding the secondary cell to the old row would put
        // it beside primary instead of under it.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null entry takes the first column position, which the spanned image already covers.
        // The secondary cell is then the second entry, lining up under the primary text.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondary.setLineSpacing(2);
        secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondary);
        row.addCell(cell);
        view.addRow(row);

        // END template generator 0
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Each call re-reads the icon identifier and both info texts from viewModel and writes
            // them into the views captured from the builder. The same layout can therefore show
            // different items without being rebuilt.
            @Override
            public void updateTemplate(Object viewModel, Object metadata, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType dataStylesSelectorType) {
                // The item comes from viewModel, not from the builder's owner, so each update
                // shows the object passed to this call.
                CreateItemPreviewValue item = (CreateItemPreviewValue)viewModel;
                // BEGIN template generator 1
                String identityNamePart = item.getIconIdentifier();
                // The icon is chosen by the identifier string together with the metadata passed to
                // this call. The first argument is left null.
                image.setIdentityImage(null, metadata, identityNamePart);
                // Both candidate values passed to chooseValue are TemporalValue.NONE, so the
                // primary text gets no temporal marking whichever candidate is picked.
                primary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made on every update, so text from a previous item does
                // not carry into this one.
                N4TemplatePortionBuilder twoColRow0Cell0 = new N4TemplatePortionBuilder(item);
                twoColRow0Cell0.appendValue(item.getPrimaryInfo(), null);
                // The styled text built from getPrimaryInfo replaces the content of the primary
                // cell.
                primary.setContent(twoColRow0Cell0.getSpannableText());
                // Secondary gets the same NONE temporal value and NONE status level as primary, so
                // neither line carries a status or time cue.
                secondary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder twoColRow1Cell1 = new N4TemplatePortionBuilder(item);
                twoColRow1Cell1.appendValue(item.getSecondaryInfo(), null);
                // The text built from getSecondaryInfo fills the cell in row two, under the
                // primary text.
                secondary.setContent(twoColRow1Cell1.getSpannableText());
                // END template generator 1
            }
        };
    }

    /**
     * Builds the single-row edit layout: a square icon beside primary text only. No second row and
     * no secondary view are created, so the updater has no secondary to fill.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_edit_single_lineEDIT_SINGLE_LINEVariant1
        (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = view.getViewContext();
        // The owner must be a CreateItemPreviewValue, or the cast throws before any row exists.
        CreateItemPreviewValue item = (CreateItemPreviewValue)owner;
        // BEGIN template generator 0
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView image = new N4TemplateImageCellView(context,
                N4TemplateCellGraphicAPI.CellSize.M,
                null, null);
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(image);
        // There is no setRowSpan call, since this layout has only one row for the image to occupy.
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primary.setLineSpacing(2);
        primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primary); row.addCell(cell);
        // This is the only addRow call, so the view receives exactly one row from this builder.
        view.addRow(row);

        // END template generator 0
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The update touches only the image and primary views, the only views this builder
            // created.
            @Override
            public void updateTemplate(Object viewModel, Object metadata, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType dataStylesSelectorType) {
                CreateItemPreviewValue item = (CreateItemPreviewValue)viewModel;
                // BEGIN template generator 1
                String identityNamePart = item.getIconIdentifier();
                // As in the other layouts, the icon comes from getIconIdentifier combined with
                // this call's metadata.
                image.setIdentityImage(null, metadata, identityNamePart);
                primary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder twoColRow0Cell0 = new N4TemplatePortionBuilder(item);
                twoColRow0Cell0.appendValue(item.getPrimaryInfo(), null);
                // This line is the whole visible text of the layout; getSecondaryInfo is never
                // read here.
                primary.setContent(twoColRow0Cell0.getSpannableText());
                // END template generator 1
            }
        };
    }

    /**
     * Builds the plain output-list layout, cell for cell the same as the add-item layout: two
     * rows, a spanned square icon, primary text above and secondary text below.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_output_listOUTPUT_LISTVariant1
        (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = view.getViewContext();
        // As in the other builders, a non-CreateItemPreviewValue owner makes this cast throw.
        CreateItemPreviewValue item = (CreateItemPreviewValue)owner;
        // BEGIN template generator 0
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView image = new N4TemplateImageCellView(context,
                N4TemplateCellGraphicAPI.CellSize.M,
                null, null);
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // The setRowSpan(2) that follows makes the icon cover both rows, matched by the null first
        // entry of row two.
        cell.setContentView(image);
        // BEGIN rowspan
        cell.setRowSpan(2);
        // END rowspan
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primary.setLineSpacing(2);
        primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primary); row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null entry keeps the secondary cell in the second column, beside the spanned icon
        // and under primary.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondary.setLineSpacing(2);
        secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondary);
        row.addCell(cell);
        view.addRow(row);

        // END template generator 0
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // This updater fills the icon, primary and secondary views from the item passed in,
            // just as the add-item layout does.
            @Override
            public void updateTemplate(Object viewModel, Object metadata, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType dataStylesSelectorType) {
                CreateItemPreviewValue item = (CreateItemPreviewValue)viewModel;
                // BEGIN template generator 1
                String identityNamePart = item.getIconIdentifier();
                // The icon is looked up by the item's identifier string and this call's metadata.
                image.setIdentityImage(null, metadata, identityNamePart);
                primary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder twoColRow0Cell0 = new N4TemplatePortionBuilder(item);
                twoColRow0Cell0.appendValue(item.getPrimaryInfo(), null);
                primary.setContent(twoColRow0Cell0.getSpannableText());
                secondary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder twoColRow1Cell1 = new N4TemplatePortionBuilder(item);
                // Only getSecondaryInfo feeds the second-row text; getPrimaryInfo is used solely
                // for row one.
                twoColRow1Cell1.appendValue(item.getSecondaryInfo(), null);
                secondary.setContent(twoColRow1Cell1.getSpannableText());
                // END template generator 1
            }
        };
    }

    /**
     * Builds the placard-card layout. It uses the same two-row cell arrangement as the list
     * layouts: a spanned square icon, primary text, then secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_CreateItemPreviewValue_dummy_placard_cardPLACARD_CARDVariant1
        (N4TemplateRowAPI view, Object owner, Object source, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = view.getViewContext();
        // The owner must be a CreateItemPreviewValue, or the cast throws before any view is built.
        CreateItemPreviewValue item = (CreateItemPreviewValue)owner;
        // BEGIN template generator 0
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView image = new N4TemplateImageCellView(context,
                N4TemplateCellGraphicAPI.CellSize.M,
                null, null);
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // The setRowSpan(2) after this line lets the icon cover both rows of the card.
        cell.setContentView(image);
        // BEGIN rowspan
        cell.setRowSpan(2);
        // END rowspan
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primary.setLineSpacing(2);
        primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primary); row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null entry fills the first column under the spanned icon, so secondary lands in
        // column two.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondary = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondary.setLineSpacing(2);
        secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondary);
        row.addCell(cell);
        view.addRow(row);

        // END template generator 0
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Each call writes the item's icon, primary info and secondary info into the card
            // views created above.
            @Override
            public void updateTemplate(Object viewModel, Object metadata, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType dataStylesSelectorType) {
                CreateItemPreviewValue item = (CreateItemPreviewValue)viewModel;
                // BEGIN template generator 1
                String identityNamePart = item.getIconIdentifier();
                // The icon identifier and the metadata together choose the image shown in the
                // card.
                image.setIdentityImage(null, metadata, identityNamePart);
                primary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder twoColRow0Cell0 = new N4TemplatePortionBuilder(item);
                twoColRow0Cell0.appendValue(item.getPrimaryInfo(), null);
                // The styled primary text replaces whatever the card showed before in that cell.
                primary.setContent(twoColRow0Cell0.getSpannableText());
                secondary.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondary.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder twoColRow1Cell1 = new N4TemplatePortionBuilder(item);
                twoColRow1Cell1.appendValue(item.getSecondaryInfo(), null);
                // The last write of the update fills the secondary cell from getSecondaryInfo. The
                // card shows the new item once this line completes.
                secondary.setContent(twoColRow1Cell1.getSpannableText());
                // END template generator 1
            }
        };
    }
}
