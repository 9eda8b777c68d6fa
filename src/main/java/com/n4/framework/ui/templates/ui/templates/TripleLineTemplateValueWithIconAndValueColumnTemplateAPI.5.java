package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds one static builder for each layout variant of
 * TripleLineTemplateValueWithIconAndValueColumn. Each builder adds its rows to the given view and
 * returns a provider that refills those cells from an item.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Single-line variant without image: one row with a single primary text cell showing
     * getPrimaryInfo().
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        // Casting here makes an item of the wrong type fail with ClassCastException when the
        // template is built, not at the first update.
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content);

            row.addCell(cell);

        view.addRow(row);

        // Views are built only once, in the enclosing method. The returned provider only rewrites
        // their content, so the rows and cells stay fixed for the life of the view, and every
        // later item gets this same layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 // This cast shadows the build-time item. Each update may pass a different item,
                 // but it must be of this type or the cast throws.
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A fresh builder for each update keeps portions appended for an earlier item out
                // of this one.
                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content.setContent(contentValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant with image: a fixed-size icon spanning both rows, primary info in row 1
     * and secondary info in row 2, both in column 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The icon name given here is only the starting value. Each update replaces it with
            // getIconIdentifier() from the current item.
            N4TemplateIconCellView content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content);

            // The icon cell spans two rows, so it also covers column 1 of the second row. The
            // second row below depends on this.
            cell.setRowSpan(2);
            row.addCell(cell);
            //LineR1C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content2.setLineSpacing(2);
            content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content2);

        row.addCell(cell);

        // The row variable is reused for the next row, so this row must be added first or it is
        // lost. Rows are added in top-to-bottom order.
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // This null cell fills column 1 of the second row, which the icon above already
                // covers through its row span. It keeps the secondary text in the column labelled
                // R2C2, under the primary text. Dropping it while keeping the span would push that
                // text into column 1.
                row.addCell(null);
            //LineR2C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This is the SECONDARY formatting class, unlike the PRIMARY first line. It is the
            // only difference from the first-line text cell setup.
            N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content4.setLineSpacing(2);
            content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content4);

            row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setIcon(castedItem.getIconIdentifier());

                // Icon cells take their status through setStateStatusLevel, while text and value
                // cells use setStatusLevel.
                content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                //R1C2
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                // A null second argument is passed with every appended value in this class.
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content2.setContent(contentValueBuilder.getSpannableText());
                //R2C2
                content4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder1.appendValue(castedItem.getSecondaryInfo(), null);
                content4.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant without image: primary info in row 1 and secondary info in row 2, both
     * in column 1 with no icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This setup matches the single-line variant, so both variants give the first line the
            // same look.
            N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content);

            row.addCell(cell);

        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            //LineR2C1
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This second line sits in column 1 because the variant has no icon column, so no null
            // placeholder cell is needed.
            N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content3.setLineSpacing(2);
            content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content3);

            row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content.setContent(contentValueBuilder.getSpannableText());
                //R2C1
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder1.appendValue(castedItem.getSecondaryInfo(), null);
                content3.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

    /**
     * Single-line picker variant: icon, primary info text, then a right-aligned column with
     * getPrimaryValue(), all in one row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // Unlike the double-line icon, this icon has no row span because the layout has a
            // single row.
            N4TemplateIconCellView content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content);

            row.addCell(cell);
            //LineR1C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content2.setLineSpacing(2);
            // In single-row layouts every cell is centred vertically, so text lines up with the
            // icon and value cell. The multi-line layouts align text cells on their baseline
            // instead.
            content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content2);

            row.addCell(cell);
            //LineR1C3
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The value column is sized to its content, capped at L, and right aligned. The
            // AUTO_SIZE text column beside it takes the remaining width.
            N4TemplateValueCellView content3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            content3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content3);

        row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setIcon(castedItem.getIconIdentifier());

                content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                //R1C2
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content2.setContent(contentValueBuilder.getSpannableText());
                //R1C3
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                // The value column shows getPrimaryValue(), not getPrimaryInfo() as the text
                // column does.
                contentValueBuilder1.appendValue(castedItem.getPrimaryValue(), null);
                content3.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

    /**
     * Single-line picker variant without image: primary info text and the right-aligned value
     * column in one row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content);

            row.addCell(cell);
            //LineR1C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // This value cell is in column 2 here because the variant has no icon, compared with
            // column 3 in the variant with an icon.
            N4TemplateValueCellView content2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            content2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content2);

            row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content.setContent(contentValueBuilder.getSpannableText());
                //R1C2
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder1.appendValue(castedItem.getPrimaryValue(), null);
                content2.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

}
