package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Row layouts for DoubleLineTemplateValue, with one private static builder per output variant.
 * Each builder adds its rows to the given view once and returns a TemplateUpdateProvider. Only
 * that provider writes text into the cells afterwards.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Single-line output: one row holding one auto-sized cell with the primary info in PRIMARY
     * formatting. The layout is built once here. The returned provider only rewrites the cell's
     * content, so it can be called again for each new value without adding rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        // The cast rejects anything that is not a DoubleLineTemplateValue with ClassCastException
        // while the layout is being built. Null passes the cast.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        // The provider holds on to text and writes only into that view. It never adds or removes
        // rows, so the layout built above stays fixed for the life of the provider.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This renders the value passed to updateTemplate, which shadows the enclosing
                // method's local of the same name. A value of any other type throws
                // ClassCastException. A null value passes the cast and then fails on
                // getPrimaryInfo.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Temporal value and status level are set on every update, together with the
                // content, rather than once at build time. Both fallbacks given to chooseValue are
                // NONE, and the first argument is null.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A new builder is created for each update and each line, and the braces limit
                    // its scope. No line's text is built on a builder used for another line or an
                    // earlier value.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * The layout and update are identical to the single-line variant above. No image cell is built
     * in either, so the two differ only by name. Only the primary info is shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // As in the first variant, this renders updateTemplate's argument, not the object
                // given when the layout was built.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Two rows with one auto-sized cell each: the primary info in PRIMARY formatting on the first
     * row and the secondary info in SECONDARY formatting on the second. Both rows use spacing M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        // row1 is added after row0, so the order of the addRow calls is the order in which the
        // primary and secondary lines are handed to the view.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting sets the second line apart from the PRIMARY first line. Otherwise
        // the two text cells are configured identically.
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text0.setLineSpacing(2);
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(text0);
        row1.addCell(cell1);
        view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // As in the single-line variants, the value comes from updateTemplate's argument.
                // Both lines read from this one cast result.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
                // The second cell is updated in the same order as the first: temporal value,
                // status level, then content. Its text comes from getSecondaryInfo.
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * The layout and update are identical to the double-line variant above. No image cell is built
     * in either.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text0.setLineSpacing(2);
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(text0);
        row1.addCell(cell1);
        view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The same shadowing applies here: the rendered value is the argument to
                // updateTemplate.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Summary output uses the same two-row layout and update as the multi-column double-line
     * variants, with spacing M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text0.setLineSpacing(2);
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(text0);
        row1.addCell(cell1);
        view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Both lines read from this single cast of updateTemplate's argument.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Label output uses the same two-row layout and update as the multi-column double-line
     * variants, with spacing M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text0.setLineSpacing(2);
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(text0);
        row1.addCell(cell1);
        view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Both lines read from this single cast of updateTemplate's argument.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Button output: the same two lines as the double-line variants, primary over secondary, but
     * both rows use RowSpacing.S instead of M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        final Context context = view.getViewContext();
        
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // S is used only in this variant. Every other layout in this class uses RowSpacing.M.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(text);
        row0.addCell(cell0);
        view.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text0.setLineSpacing(2);
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(text0);
        row1.addCell(cell1);
        view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Only the row spacing differs from the other double-line variants. The update
                // itself matches theirs line for line.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    text.setContent(builder.getSpannableText());
                }
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }
}
