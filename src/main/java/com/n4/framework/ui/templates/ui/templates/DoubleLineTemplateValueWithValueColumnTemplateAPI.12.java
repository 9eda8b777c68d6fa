package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Factory methods that build two-line template rows (an info and a value cell on each line)
// and return an updater that fills the cells from a DoubleLineTemplateValueWithValueColumn.
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds two rows, each a left-aligned info text cell followed by a right-aligned value cell,
     * and returns the updater that fills them. The updater writes into views created here, so this
     * method must run before the updater is used.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api, Object protocolValueObject, Object viewModel, N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSettype) {
        // The cell views are created with the api's view context, so they belong to the view the
        // api builds.
        final Context context = api.getViewContext();

        DoubleLineTemplateValueWithValueColumn doubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The content views are final because the anonymous updater captures them. Java only lets
        // an anonymous class capture final or effectively final locals. The first row uses PRIMARY
        // formatting in both cells, matching the primary getters the updater writes into it.
        final N4TemplateTextCellView infoContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView.setLineSpacing(2);
        // Both cells of each row use TEXT_BASELINE vertical alignment. Changing it on one cell
        // alone would align the pair differently.
        infoContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView);
        // Cells appear in the row in the order they are added: info first, then value.
        row.addCell(infoCell);

        final N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value text starts at CellSize.M but may grow up to CellSize.L. No such cap is set on
        // the info text.
        valueContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell.setContentView(valueContentView);
        row.addCell(valueCell);

        // The row is handed to the api only after both cells are in it. Rows are added primary
        // first, then secondary.
        api.addRow(row);

        // A fresh row is needed here. The first one already belongs to the api, and further cells
        // would land in it.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // infoCell is reassigned for the second row's info cell. This is possible because the
        // updater never captures it, unlike the content views.
        infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The second row uses SECONDARY formatting in both cells and receives the secondary
        // getters in the updater.
        final N4TemplateTextCellView infoContentView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        infoContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView2.setLineSpacing(2);
        infoContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView2);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell2.setContentView(valueContentView2);
        row.addCell(valueCell2);

        api.addRow(row);

        // The returned updater only writes content into the four content views built above and
        // never adds rows. The layout is created once per call of this method, and every
        // updateTemplate call overwrites all four cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object protocolValueObject, Object viewModel, N4TemplateBoxType templateBoxType,
                                       N4BasicTemplateStyleSetType styleSetType) {
                // This casts the object passed to updateTemplate, not the one given at build time.
                // One set of views can therefore show a different
                // DoubleLineTemplateValueWithValueColumn on each update. Any other type throws
                // ClassCastException here.
                DoubleLineTemplateValueWithValueColumn textColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;

                // style
                infoContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Both chooseValue candidates are NONE, as with the temporal value above.
                // Whichever candidate is chosen, every update resets these states to NONE,
                // whatever the view showed before.
                infoContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for each cell keeps the portions appended for one cell out of the
                // next cell's text.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(textColumn);
                // Primary info and value fill the first row, secondary info and value the second.
                // Swapping getters here swaps which row and cell shows them.
                builder.appendValue(textColumn.getPrimaryInfo(), null);
                infoContentView.setContent(builder.getSpannableText());

                // style
                valueContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryValue(), null);
                valueContentView.setContent(builder.getSpannableText());

                // style
                infoContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryInfo(), null);
                infoContentView2.setContent(builder.getSpannableText());

                // style
                valueContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryValue(), null);
                valueContentView2.setContent(builder.getSpannableText());

            }
        };
    }

    /**
     * This has the same two-row layout and updater as the OUTPUT_ACTIVITY_OBJECT variant above.
     * The three methods share no code, so a change to one layout is not picked up by the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api, Object protocolValueObject, Object viewModel, N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSettype) {
        final Context context = api.getViewContext();

        DoubleLineTemplateValueWithValueColumn doubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView.setLineSpacing(2);
        infoContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell.setContentView(valueContentView);
        row.addCell(valueCell);

        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        infoContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView2.setLineSpacing(2);
        infoContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView2);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell2.setContentView(valueContentView2);
        row.addCell(valueCell2);

        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object protocolValueObject, Object viewModel, N4TemplateBoxType templateBoxType,
                                       N4BasicTemplateStyleSetType styleSetType) {
                // As in the first variant, the updater casts its own argument, so the views follow
                // whatever object each update passes. It resets temporal value and status level to
                // NONE before setting each cell's content.
                DoubleLineTemplateValueWithValueColumn textColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;

                // style
                infoContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryInfo(), null);
                infoContentView.setContent(builder.getSpannableText());

                // style
                valueContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryValue(), null);
                valueContentView.setContent(builder.getSpannableText());

                // style
                infoContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryInfo(), null);
                infoContentView2.setContent(builder.getSpannableText());

                // style
                valueContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryValue(), null);
                valueContentView2.setContent(builder.getSpannableText());

            }
        };
    }

    /**
     * This is a third copy of the same layout and updater, for the OUTPUT_SELECTION variant. Keep
     * its cell order, sizes and formatting classes in step with the two methods above if all three
     * should render alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI api, Object protocolValueObject, Object viewModel, N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSettype) {

        final Context context = api.getViewContext();

        DoubleLineTemplateValueWithValueColumn doubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView.setLineSpacing(2);
        infoContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell.setContentView(valueContentView);
        row.addCell(valueCell);

        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        infoContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView2.setLineSpacing(2);
        infoContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView2);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell2.setContentView(valueContentView2);
        row.addCell(valueCell2);

        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object protocolValueObject, Object viewModel, N4TemplateBoxType templateBoxType,
                                       N4BasicTemplateStyleSetType styleSetType) {
                // As in the other variants, this cast uses the object passed to updateTemplate and
                // throws ClassCastException for any other type.
                DoubleLineTemplateValueWithValueColumn textColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;

                // style
                infoContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryInfo(), null);
                infoContentView.setContent(builder.getSpannableText());

                // style
                valueContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryValue(), null);
                valueContentView.setContent(builder.getSpannableText());

                // style
                infoContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryInfo(), null);
                infoContentView2.setContent(builder.getSpannableText());

                // style
                valueContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryValue(), null);
                valueContentView2.setContent(builder.getSpannableText());

            }
        };

    }



}
