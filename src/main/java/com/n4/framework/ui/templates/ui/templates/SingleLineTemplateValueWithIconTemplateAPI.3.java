package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds row layouts for SingleLineTemplateValueWithIcon. Each builder creates its cells once,
 * adds exactly one row to the template view, and returns an updater that binds an item to those
 * same cells. Variants with an image put a fixed-size icon cell before an auto-size text cell.
 * NoImage variants have only the text cell. Every builder holds its own copy of the layout, so
 * editing one variant does not change the others, even where the code is identical.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    /**
     * This builder and the EditorPicker and Output builders that show an image all produce the
     * same two-cell layout. Only the item decides what is displayed; containerItem, boxType and
     * styleSetType do not change the result.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        // The cast runs when the layout is built, so a wrong item type fails here before any row
        // is added. The layout itself takes nothing from the item.
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        // The cells are final so the anonymous updater can capture them. The updater writes into
        // these exact views, so they must stay the ones added to the row.
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The literal "null" is a string, not a null reference. The real icon is set by setIcon in
        // the updater, so this value only lasts until the first update.
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        // Cells appear in the row in the order they are added: the icon cell first, then the text
        // cell.
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        // The row is attached before the updater is returned. Until updateTemplate runs, the cells
        // show only their construction defaults.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This cast uses the updater's own sv parameter, which hides the outer local of
                // the same name. Each call therefore binds the item passed now, not the item given
                // at build time. A null item passes the cast but fails at the first getter call.
                // Any other type throws ClassCastException.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setIcon(item_0.getIconIdentifier());
                // Status and temporal states are set again on every update, not just once at build
                // time. A cell reused for another item therefore does not keep the state it showed
                // before. Both choices given here are NONE.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, so the text is built only from the item
                // passed to this call.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                // Only the primary info goes into the text cell, and the second argument is null
                // in every variant.
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Single text cell with no icon cell. The item's icon identifier is not displayed, and the
     * updater touches only the text cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                // Without an icon cell there is no state status level to set. Only the text cell's
                // temporal value and status level are reset here.
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the multi-column double-line builder with an image: a fixed-size
     * icon cell, then an auto-size text cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setIcon(item_0.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Same layout as the other NoImage builders: one auto-size text cell carrying the primary
     * info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Despite the DoubleLine name, this builds the same single row as the SingleLine builders with
     * an image; nothing here adds a second line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setIcon(item_0.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Like the other NoImage builders, this builds one row with one text cell; the DoubleLine name
     * adds no second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * The output builder with an image matches the edit builders cell for cell: a small centred
     * icon, then left-aligned primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                // The icon identifier is read from the item on each update, replacing the
                // placeholder set at construction.
                cell0.setIcon(item_0.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * The output builder without an image matches the edit NoImage builders: one left-aligned
     * primary text cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

}
