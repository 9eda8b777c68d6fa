package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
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

// Static helpers that build the rows and cells of the triple-line template value
// with icon for several output layouts, and return the update providers that
// later fill those cells with the values.
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    /**
     * Right-aligned two-line layout. Row 1 holds the primary text and, in the last column, an icon
     * spanning both rows. Row 2 holds the secondary text followed by an empty slot under the icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                             final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Right alignment keeps the text against the icon column on its right.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1011.setContentView(cell101);

        // Text first, then icon. This keeps the icon in the last column, which the null slot in
        // row 2 has to match.
        row1.addCell(cell1011);
        //prepare cell declarations
        N4TemplateCellView cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        //prepare content view declaration
        final N4TemplateIconCellView cell102 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // Centred vertically within the two rows it spans.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        cell1012.setContentView(cell102);
        // The icon covers both rows so it sits centred beside the primary and secondary lines. Row
        // 2 must keep a matching null slot in this column.
        cell1012.setRowSpan(2);
        row1.addCell(cell1012);

        // Rows appear in the order they are added, so row 1 must be added before row 2 for the row
        // span to reach downwards.
        api.addRow(row1);
        //prepare row declarations
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2011.setContentView(cell201);

        row2.addCell(cell2011);
        // Empty slot under the icon. The icon cell in row 1 spans two rows, so row 2 needs this
        // placeholder in its second column. Without it the secondary text would no longer line up
        // under the primary text.
        row2.addCell(null);

        api.addRow(row2);
        // The returned provider keeps the final cell views captured above and only fills them. It
        // can run many times against the same cells, each time replacing their content without
        // rebuilding the rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Uses the data passed to this call, not the one seen at build time. Anything
                // other than a TripleLineTemplateValueWithIcon fails here with a
                // ClassCastException.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder on every update, so text from an earlier value is never carried
                // into the new content.
                N4TemplatePortionBuilder N4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder101.appendValue(localValue.getPrimaryInfo(), null);
                cell101.setContent(N4TemplatePortionBuilder101.getSpannableText());

                // The icon is only set on update; the identifier of the current value replaces any
                // earlier one.
                cell102.setIcon(localValue.getIconIdentifier());
                cell102.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder201 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder201.appendValue(localValue.getSecondaryInfo(), null);
                cell201.setContent(N4TemplatePortionBuilder201.getSpannableText());
            }
        };
    }

    /**
     * Single-row layout with a fixed-size icon on the left and the primary text after it. The
     * secondary info is not shown here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                           final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        //prepare content view declaration
        final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell1011.setContentView(cell101);

        // Icon first, then text. The order of addCell sets the column, which puts the icon on the
        // left.
        row1.addCell(cell1011);
        //prepare cell declarations
        N4TemplateCellView cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1012.setContentView(cell102);

        row1.addCell(cell1012);

        api.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // In this layout only the icon and the primary text are filled; there is no
                // secondary cell to update.
                cell101.setIcon(localValue.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder102 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder102.appendValue(localValue.getPrimaryInfo(), null);
                cell102.setContent(N4TemplatePortionBuilder102.getSpannableText());
            }
        };
    }

    /**
     * Single-row layout without the icon: only the primary text is built, so the icon identifier
     * is never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                                      final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1011.setContentView(cell101);

        row1.addCell(cell1011);

        api.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Only the primary text cell exists in this layout, so only it is filled.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder101.appendValue(localValue.getPrimaryInfo(), null);
                cell101.setContent(N4TemplatePortionBuilder101.getSpannableText());
            }
        };
    }

    /**
     * Two-line layout with the icon on the left spanning both rows, primary text on row 1 and
     * secondary text on row 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                           final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        //prepare content view declaration
        final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell1011.setContentView(cell101);
        // Same two-row span as in the right-aligned layout, but the icon is in the left column
        // here, so row 2 starts with a null slot instead of ending with one.
        cell1011.setRowSpan(2);
        row1.addCell(cell1011);
        //prepare cell declarations
        N4TemplateCellView cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1012.setContentView(cell102);

        row1.addCell(cell1012);

        api.addRow(row1);
        //prepare row declarations
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the first column, which the row-spanning icon from row 1 still occupies.
        // Dropping it would shift the secondary text under the icon.
        row2.addCell(null);
        //prepare cell declarations
        N4TemplateCellView cell2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2011.setContentView(cell202);

        row2.addCell(cell2011);

        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // Here cell101 is the icon, unlike the right-aligned and no-image layouts where
                // cell101 holds the primary text.
                cell101.setIcon(localValue.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder102 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder102.appendValue(localValue.getPrimaryInfo(), null);
                cell102.setContent(N4TemplatePortionBuilder102.getSpannableText());

                // cell202 is the text cell in column 2 of row 2; column 1 of that row is the null
                // placeholder.
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder202 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder202.appendValue(localValue.getSecondaryInfo(), null);
                cell202.setContent(N4TemplatePortionBuilder202.getSpannableText());
            }
        };
    }

    /**
     * Two-line layout without the icon. Each row has a single text column, so no placeholder is
     * needed, unlike the layouts with an icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                                      final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1011.setContentView(cell101);

        row1.addCell(cell1011);

        api.addRow(row1);
        //prepare row declarations
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2011.setContentView(cell201);

        row2.addCell(cell2011);

        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder101.appendValue(localValue.getPrimaryInfo(), null);
                cell101.setContent(N4TemplatePortionBuilder101.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder201 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder201.appendValue(localValue.getSecondaryInfo(), null);
                cell201.setContent(N4TemplatePortionBuilder201.getSpannableText());
            }
        };
    }
}
