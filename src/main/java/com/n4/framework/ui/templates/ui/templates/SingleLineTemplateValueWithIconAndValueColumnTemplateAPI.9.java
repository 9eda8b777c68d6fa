package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds single-line templates with an icon and a value column. The factory methods lay out
// the rows and cells for the output variants and return an updater that fills those cells from the data.
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    ///////////////
    // templates
    ///////////////

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        // Lays out one row for the activity-value output and returns an updater tied to that row's
        // cells. The row is built once, and each updateTemplate call only rebinds content, so the
        // same cell views are reused for every later value.
        final Context context = rowAPI.getViewContext();
        // The value must be a SingleLineTemplateValueWithIconAndValueColumn. Any other type throws
        // ClassCastException here, before any cell is created.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The row receives its cells in the order they are added: the fixed-size icon, then the
        // auto-size text, then the content-size value.
        final N4TemplateCellView cellView_102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon cell is created at size S with the identifier "null". The icon actually shown
        // is set by setIcon in updateTemplate on every update.
        final N4TemplateIconCellView iconCell_103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_102.setContentView(iconCell_103);
        row_101.addCell(cellView_102);
        final N4TemplateCellView cellView_106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_107 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Only the text cell sets a line spacing; the value cell keeps whatever its default is.
        textCell_107.setLineSpacing(2);
        textCell_107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_106.setContentView(textCell_107);
        row_101.addCell(cellView_106);
        final N4TemplateCellView cellView_110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_111 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is created at size M, and this sets L as its maximum size.
        valueCell_111.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_111.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_110.setContentView(valueCell_111);
        row_101.addCell(cellView_110);
        // The row is attached before the updater is returned, so it is part of the view even
        // before updateTemplate has run; its cells have no content until then.
        rowAPI.addRow(row_101);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Only the value argument is read when binding. The other three parameters are
            // accepted but not used here.
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The value is cast again because each call may pass a different object; the one
                // captured at layout time is never used for binding. A null value passes the cast,
                // but the next statement then throws NullPointerException.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_103.setIcon(singleLine2.getIconIdentifier());
                // No source is passed (first argument null) and both alternatives are
                // StatusLevel.NONE. The level is set on every update rather than once at layout
                // time.
                iconCell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The temporal value and status level are both set on each update, in the same way
                // as the icon cell's level.
                textCell_107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_108 = new N4TemplatePortionBuilder(singleLine2);
                // A new builder is made for each update, seeded with the current value, so text
                // from an earlier binding is never appended to. The primary info is the only
                // portion added.
                templateBuilder_108.appendValue(singleLine2.getPrimaryInfo(), null);
                // The cell's whole content is replaced with the builder's spannable text.
                textCell_107.setContent(templateBuilder_108.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The value cell gets the same NONE temporal value and NONE status level as the
                // text cell.
                valueCell_111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_112 = new N4TemplatePortionBuilder(singleLine2);
                // The value column shows getPrimaryValue, while the text column shows
                // getPrimaryInfo. Both come from the same object.
                templateBuilder_112.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_111.setContent(templateBuilder_112.getSpannableText());
            }
        };
    }

    /**
     * Selection output. The row layout and the bindings are identical to the activity-value
     * variant, and the five variant methods differ only in name. A change to the layout or the
     * bindings must be repeated in each method to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // Same precondition: value must be a SingleLineTemplateValueWithIconAndValueColumn, or the
        // cast throws before any cell exists.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_113 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_114 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell_115 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_115.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_114.setContentView(iconCell_115);
        row_113.addCell(cellView_114);
        final N4TemplateCellView cellView_118 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_119 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_119.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_119.setLineSpacing(2);
        textCell_119.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_118.setContentView(textCell_119);
        row_113.addCell(cellView_118);
        final N4TemplateCellView cellView_122 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_123 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_123.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_123.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_123.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_122.setContentView(valueCell_123);
        row_113.addCell(cellView_122);
        // The row is attached before the updater is returned; its cells stay empty until the first
        // updateTemplate call.
        rowAPI.addRow(row_113);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // A null value gets past this cast but fails on getIconIdentifier just below.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_115.setIcon(singleLine2.getIconIdentifier());
                iconCell_115.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_119.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_119.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_120 = new N4TemplatePortionBuilder(singleLine2);
                // A new builder is created per update, so content from a previous value does not
                // build up.
                templateBuilder_120.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_119.setContent(templateBuilder_120.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_123.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell_123.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_124 = new N4TemplatePortionBuilder(singleLine2);
                templateBuilder_124.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_123.setContent(templateBuilder_124.getSpannableText());
            }
        };
    }

    /**
     * Customizable selection output. It has the same row and bindings as the other variants; keep
     * them identical when editing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException for any value that is not a
        // SingleLineTemplateValueWithIconAndValueColumn.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_125 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_126 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell_127 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_127.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_126.setContentView(iconCell_127);
        row_125.addCell(cellView_126);
        final N4TemplateCellView cellView_130 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_131 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_131.setLineSpacing(2);
        textCell_131.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_130.setContentView(textCell_131);
        row_125.addCell(cellView_130);
        final N4TemplateCellView cellView_134 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_135 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_135.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_135.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_135.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_134.setContentView(valueCell_135);
        row_125.addCell(cellView_134);
        // The row is attached before binding, so it exists in the view with empty cells until
        // updateTemplate runs.
        rowAPI.addRow(row_125);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast uses the value passed to this call, not the one seen at layout time.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_127.setIcon(singleLine2.getIconIdentifier());
                iconCell_127.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_132 = new N4TemplatePortionBuilder(singleLine2);
                templateBuilder_132.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_131.setContent(templateBuilder_132.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_135.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell_135.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_136 = new N4TemplatePortionBuilder(singleLine2);
                templateBuilder_136.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_135.setContent(templateBuilder_136.getSpannableText());
            }
        };
    }

    /**
     * Conversation header output. It has the same row and bindings as the other variants; keep
     * them identical when editing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException for any value that is not a
        // SingleLineTemplateValueWithIconAndValueColumn.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_137 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_138 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell_139 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_139.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_138.setContentView(iconCell_139);
        row_137.addCell(cellView_138);
        final N4TemplateCellView cellView_142 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_143 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_143.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_143.setLineSpacing(2);
        textCell_143.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_142.setContentView(textCell_143);
        row_137.addCell(cellView_142);
        final N4TemplateCellView cellView_146 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_147 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_147.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_147.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_147.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_146.setContentView(valueCell_147);
        row_137.addCell(cellView_146);
        // The row is attached before binding, so it exists in the view with empty cells until
        // updateTemplate runs.
        rowAPI.addRow(row_137);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast uses the value passed to this call; a null value fails on
                // getIconIdentifier just below.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_139.setIcon(singleLine2.getIconIdentifier());
                iconCell_139.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_143.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_143.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_144 = new N4TemplatePortionBuilder(singleLine2);
                templateBuilder_144.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_143.setContent(templateBuilder_144.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_147.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell_147.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_148 = new N4TemplatePortionBuilder(singleLine2);
                templateBuilder_148.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_147.setContent(templateBuilder_148.getSpannableText());
            }
        };
    }

    /**
     * Collapsed conversation header output. It has the same row and bindings as the other
     * variants; keep them identical when editing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException for any value that is not a
        // SingleLineTemplateValueWithIconAndValueColumn.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_149 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_150 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell_151 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_151.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_150.setContentView(iconCell_151);
        row_149.addCell(cellView_150);
        final N4TemplateCellView cellView_154 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_155 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_155.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_155.setLineSpacing(2);
        textCell_155.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_154.setContentView(textCell_155);
        row_149.addCell(cellView_154);
        final N4TemplateCellView cellView_158 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_159 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_159.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_159.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_159.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_158.setContentView(valueCell_159);
        row_149.addCell(cellView_158);
        // The row is attached before binding, so it exists in the view with empty cells until
        // updateTemplate runs.
        rowAPI.addRow(row_149);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast uses the value passed to this call; a null value fails on
                // getIconIdentifier just below.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_151.setIcon(singleLine2.getIconIdentifier());
                iconCell_151.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_155.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_155.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_156 = new N4TemplatePortionBuilder(singleLine2);
                // A new builder is created per update, so only the current primary info ends up in
                // the text cell.
                templateBuilder_156.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_155.setContent(templateBuilder_156.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_159.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell_159.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_160 = new N4TemplatePortionBuilder(singleLine2);
                templateBuilder_160.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_159.setContent(templateBuilder_160.getSpannableText());
            }
        };
    }
}
