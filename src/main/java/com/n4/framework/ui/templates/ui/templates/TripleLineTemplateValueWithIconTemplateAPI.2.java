package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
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

import java.util.function.Function;

/**
 * Layouts for TripleLineTemplateValueWithIcon in three variants: placard list, placard list with
 * an edit action, and placard card. Each one builds a grid of three rows. The first column holds
 * an icon spanning all three rows. Next to it sit the primary, secondary and context text lines,
 * one per row. The list and card variants currently build the same layout, but they are separate
 * methods, so a change to one does not reach the other.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the cell views once and adds the rows to rowAPI in order: primary, then secondary,
     * then context. The returned provider keeps references to these views and only replaces their
     * content on each update. Alignment, sizes and line spacing set here therefore stay in place
     * across updates.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, final Object data, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;

        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // This is the four-letter string "null", not a null reference. The icon shown comes from
        // getIconIdentifier in updateTemplate.
        final N4TemplateIconCellView c0101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        c0101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(c0101);
        // The icon covers this row and the two added after it. The later rows must leave the first
        // column to it.
        cv0.setRowSpan(3);
        row.addCell(cv0);
        final N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0102.setLineSpacing(2);
        c0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(c0102);
        row.addCell(cv1);
        rowAPI.addRow(row);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The leading null fills the first column, which the icon above covers through its row
        // span of 3. Without it the secondary text would move into the icon's column.
        row0.addCell(null);
        final N4TemplateCellView cv3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0202.setLineSpacing(2);
        c0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv3.setContentView(c0202);
        row0.addCell(cv3);
        rowAPI.addRow(row0);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the last row under the icon's span of 3, so it also starts with a null. Adding a
        // fourth row would need a larger span, or a real cell in this position.
        row1.addCell(null);
        final N4TemplateCellView cv5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c0302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0302.setLineSpacing(2);
        c0302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv5.setContentView(c0302);
        row1.addCell(cv5);
        rowAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The data passed to each update must be a TripleLineTemplateValueWithIcon. Any
                // other type fails the cast with a ClassCastException before any cell changes.
                final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;
                {
                    c0101.setIcon(__data.getIconIdentifier());
                    c0101.setStateStatusLevel(
                        N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    c0102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each text cell gets its own builder. Sharing one would append the primary,
                    // secondary and context values into a single growing text.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getPrimaryInfo(), null);
                    c0102.setContent(builder.getSpannableText());
                }
                {
                    c0202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getSecondaryInfo(), null);
                    c0202.setContent(builder.getSpannableText());
                }
                {
                    // Unlike the primary and secondary lines, the context line passes null as the
                    // second argument to chooseValue. Only its third argument is NONE. The same
                    // pattern appears in all three variants.
                    c0302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, null, TemporalValue.NONE));
                    c0302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getContext(), null);
                    c0302.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Same three text lines as the plain list variant, plus an edit action in a third column. That
     * column spans the first two rows. The third row ends after the text, with no cell in that
     * column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, final Object data, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;

        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView c0101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        c0101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(c0101);
        cv0.setRowSpan(3);
        row.addCell(cv0);
        final N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0102.setLineSpacing(2);
        c0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(c0102);
        row.addCell(cv1);
        final N4TemplateCellView cv2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The function is applied at once with null, so exactly one action is built per fill. Its
        // input is never read.
        final N4TemplateActionCellView c0103 = new N4TemplateActionCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void input) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.ICON_ONLY,
                        null, "Edit", false, "edit", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null));
        c0103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv2.setContentView(c0103);
        // This span of 2 covers the primary and secondary rows. That is why the next row ends with
        // a null and the context row does not.
        cv2.setRowSpan(2);
        row.addCell(cv2);
        rowAPI.addRow(row);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(null);
        final N4TemplateCellView cv4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0202.setLineSpacing(2);
        c0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv4.setContentView(c0202);
        row0.addCell(cv4);
        // The trailing null fills the third column, which the edit action from the row above still
        // covers.
        row0.addCell(null);
        rowAPI.addRow(row0);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The action's span ends before this row, so only the leading null for the icon is needed
        // and nothing follows the context text.
        row1.addCell(null);
        final N4TemplateCellView cv6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c0302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0302.setLineSpacing(2);
        c0302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv6.setContentView(c0302);
        row1.addCell(cv6);
        rowAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;
                {
                    c0101.setIcon(__data.getIconIdentifier());
                    c0101.setStateStatusLevel(
                        N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    c0102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getPrimaryInfo(), null);
                    c0102.setContent(builder.getSpannableText());
                }
                {
                    // The action cell receives the row's value argument, not the data object. It
                    // is set again on every update.
                    c0103.setValue(value);
                }
                {
                    c0202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getSecondaryInfo(), null);
                    c0202.setContent(builder.getSpannableText());
                }
                {
                    c0302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, null, TemporalValue.NONE));
                    c0302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getContext(), null);
                    c0302.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Card variant. Its rows, spans and cell settings match the plain list variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1(final N4TemplateRowAPI rowAPI, final Object data, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;

        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView c0101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        c0101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(c0101);
        cv0.setRowSpan(3);
        row.addCell(cv0);
        final N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0102.setLineSpacing(2);
        c0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(c0102);
        row.addCell(cv1);
        rowAPI.addRow(row);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(null);
        final N4TemplateCellView cv3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0202.setLineSpacing(2);
        c0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv3.setContentView(c0202);
        row0.addCell(cv3);
        rowAPI.addRow(row0);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        final N4TemplateCellView cv5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c0302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0302.setLineSpacing(2);
        c0302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv5.setContentView(c0302);
        row1.addCell(cv5);
        rowAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;
                {
                    c0101.setIcon(__data.getIconIdentifier());
                    c0101.setStateStatusLevel(
                        N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    c0102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getPrimaryInfo(), null);
                    c0102.setContent(builder.getSpannableText());
                }
                {
                    c0202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getSecondaryInfo(), null);
                    c0202.setContent(builder.getSpannableText());
                }
                {
                    c0302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue, TemporalValue, TemporalValue>chooseValue(
                            null, null, TemporalValue.NONE));
                    c0302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel, StatusLevel, StatusLevel>chooseValue(
                            null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getContext(), null);
                    c0302.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
