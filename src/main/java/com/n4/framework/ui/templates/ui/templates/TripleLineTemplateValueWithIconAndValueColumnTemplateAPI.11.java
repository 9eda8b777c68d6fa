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
 * Factory methods that build the rows and cells of the triple-line value
 * template and return an updater that fills those cells from a column value.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Appends three rows to the layout and returns an updater that fills them from a
     * TripleLineTemplateValueWithIconAndValueColumn. Row one holds the icon (spanning all three
     * rows), primary info and primary value. Row two holds secondary info and secondary value. Row
     * three holds only the context text. Build once, then call the updater for each object to
     * show.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar, final Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar, Object object_n4_framework_model_META_N4_SUMMARYvar, N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN28var, N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN29var) {
        Context viewContext = layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830801 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar);
        N4TemplateRow row_3236286134305830802 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView wrapperCell_3236286134305830803 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The initial icon name is replaced on every update by the bound object's icon identifier.
        N4TemplateIconCellView iconCell_3236286134305830806 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // These final copies are captured by the updater below. Every update writes into these
        // same cell instances, so the cells built here are reused for each object bound later.
        final N4TemplateIconCellView iconCell_3236286134305830806__ref =  iconCell_3236286134305830806;
        iconCell_3236286134305830806.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapperCell_3236286134305830803.setContentView(iconCell_3236286134305830806);
        // The span of 3 matches the three rows this method adds. Adding or removing a row means
        // changing this span and the null first slot of each later row.
        wrapperCell_3236286134305830803.setRowSpan(3);
        row_3236286134305830802.addCell(wrapperCell_3236286134305830803);
        N4TemplateCellView wrapperCell_3236286134305830807 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830808 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateTextCellView textCell_3236286134305830808__ref =  textCell_3236286134305830808;
        textCell_3236286134305830808.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830808.setLineSpacing(2);
        textCell_3236286134305830808.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830807.setContentView(textCell_3236286134305830808);
        row_3236286134305830802.addCell(wrapperCell_3236286134305830807);
        // The value column sizes to its content, starting at M and capped at L by setMaxCellSize
        // below. The info text beside it takes the remaining width as AUTO_SIZE.
        N4TemplateCellView wrapperCell_3236286134305830810 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView textValueCell_3236286134305830811 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        final N4TemplateValueCellView textValueCell_3236286134305830811__ref =  textValueCell_3236286134305830811;
        textValueCell_3236286134305830811.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textValueCell_3236286134305830811.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        textValueCell_3236286134305830811.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830810.setContentView(textValueCell_3236286134305830811);
        row_3236286134305830802.addCell(wrapperCell_3236286134305830810);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.addRow(row_3236286134305830802);
        N4TemplateRow row_3236286134305830812 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This slot is left null because the icon cell in the first row spans three rows and
        // covers it; the text and value cells here then line up with the ones in the first row.
        row_3236286134305830812.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830815 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830816 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateTextCellView textCell_3236286134305830816__ref =  textCell_3236286134305830816;
        textCell_3236286134305830816.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830816.setLineSpacing(2);
        textCell_3236286134305830816.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830815.setContentView(textCell_3236286134305830816);
        row_3236286134305830812.addCell(wrapperCell_3236286134305830815);
        N4TemplateCellView wrapperCell_3236286134305830818 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView textValueCell_3236286134305830819 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        final N4TemplateValueCellView textValueCell_3236286134305830819__ref =  textValueCell_3236286134305830819;
        textValueCell_3236286134305830819.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textValueCell_3236286134305830819.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        textValueCell_3236286134305830819.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830818.setContentView(textValueCell_3236286134305830819);
        row_3236286134305830812.addCell(wrapperCell_3236286134305830818);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.addRow(row_3236286134305830812);
        N4TemplateRow row_3236286134305830820 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot again sits under the spanning icon. This row has no value cell, so the
        // context text is the only content.
        row_3236286134305830820.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830823 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830824 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        final N4TemplateTextCellView textCell_3236286134305830824__ref =  textCell_3236286134305830824;
        textCell_3236286134305830824.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830824.setLineSpacing(2);
        textCell_3236286134305830824.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830823.setContentView(textCell_3236286134305830824);
        row_3236286134305830820.addCell(wrapperCell_3236286134305830823);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.addRow(row_3236286134305830820);
        // The updater holds references to the cells built above, not to the layout. Calling it
        // before this method returns is impossible, so the cells always exist when it runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The object parameter shadows the enclosing method's parameter of the same name, so
            // every call binds the object passed to it, not the one given when the rows were
            // built. It must be a TripleLineTemplateValueWithIconAndValueColumn, or the cast
            // throws ClassCastException. A null passes the cast but fails at getIconIdentifier
            // with a NullPointerException.
            @Override
            public void updateTemplate(Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar, Object object_n4_framework_model_META_N4_SUMMARYvar, final N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN30var, final N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN31var) {
                TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830802 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar);
                iconCell_3236286134305830806__ref.setIcon(out_3236286134305830802.getIconIdentifier());
                // All arguments are constants, so the status level and temporal value set in this
                // updater never depend on the bound object. They are still set on every update,
                // before the cell's content.
                iconCell_3236286134305830806__ref.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                textCell_3236286134305830808__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830808__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                // A fresh builder is created per cell on every update, so text from an earlier
                // bound object is never appended to; setContent replaces the whole cell text.
                N4TemplatePortionBuilder textCell_3236286134305830808Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textCell_3236286134305830808Builder.appendValue(out_3236286134305830802.getPrimaryInfo()
, null
);
                textCell_3236286134305830808__ref.setContent(textCell_3236286134305830808Builder.getSpannableText());
                textValueCell_3236286134305830811__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textValueCell_3236286134305830811__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textValueCell_3236286134305830811Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textValueCell_3236286134305830811Builder.appendValue(out_3236286134305830802.getPrimaryValue()
, null
);
                textValueCell_3236286134305830811__ref.setContent(textValueCell_3236286134305830811Builder.getSpannableText());
                textCell_3236286134305830816__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830816__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830816Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textCell_3236286134305830816Builder.appendValue(out_3236286134305830802.getSecondaryInfo()
, null
);
                textCell_3236286134305830816__ref.setContent(textCell_3236286134305830816Builder.getSpannableText());
                textValueCell_3236286134305830819__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textValueCell_3236286134305830819__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textValueCell_3236286134305830819Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textValueCell_3236286134305830819Builder.appendValue(out_3236286134305830802.getSecondaryValue()
, null
);
                textValueCell_3236286134305830819__ref.setContent(textValueCell_3236286134305830819Builder.getSpannableText());
                // The context cell passes null as the second argument where the other cells pass
                // NONE. NONE as the last argument is the same in both cases.
                textCell_3236286134305830824__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, null
, TemporalValue.NONE));
                textCell_3236286134305830824__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, null
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830824Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textCell_3236286134305830824Builder.appendValue(out_3236286134305830802.getContext()
, null
);
                textCell_3236286134305830824__ref.setContent(textCell_3236286134305830824Builder.getSpannableText());
            }
        }
;
    }

    /**
     * Same layout and binding as the single-column variant, except no value cells are built. Only
     * primary info, secondary info and context are shown; primary and secondary values are never
     * read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar, final Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar, Object object_n4_framework_model_META_N4_SUMMARYvar, N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN32var, N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN33var) {
        Context viewContext = layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830825 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar);
        N4TemplateRow row_3236286134305830826 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView wrapperCell_3236286134305830827 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCell_3236286134305830830 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // Captured by the updater below, which writes into this same icon cell on every update.
        final N4TemplateIconCellView iconCell_3236286134305830830__ref =  iconCell_3236286134305830830;
        iconCell_3236286134305830830.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapperCell_3236286134305830827.setContentView(iconCell_3236286134305830830);
        // The span of 3 matches the three rows added below, each starting with a null slot under
        // the icon.
        wrapperCell_3236286134305830827.setRowSpan(3);
        row_3236286134305830826.addCell(wrapperCell_3236286134305830827);
        N4TemplateCellView wrapperCell_3236286134305830831 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830832 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateTextCellView textCell_3236286134305830832__ref =  textCell_3236286134305830832;
        textCell_3236286134305830832.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830832.setLineSpacing(2);
        textCell_3236286134305830832.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830831.setContentView(textCell_3236286134305830832);
        row_3236286134305830826.addCell(wrapperCell_3236286134305830831);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.addRow(row_3236286134305830826);
        N4TemplateRow row_3236286134305830836 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot keeps the secondary info under the primary info, past the spanning icon.
        row_3236286134305830836.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830839 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830840 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateTextCellView textCell_3236286134305830840__ref =  textCell_3236286134305830840;
        textCell_3236286134305830840.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830840.setLineSpacing(2);
        textCell_3236286134305830840.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830839.setContentView(textCell_3236286134305830840);
        row_3236286134305830836.addCell(wrapperCell_3236286134305830839);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.addRow(row_3236286134305830836);
        N4TemplateRow row_3236286134305830841 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot keeps the context text in the same column as the info cells above.
        row_3236286134305830841.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830844 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830845 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        final N4TemplateTextCellView textCell_3236286134305830845__ref =  textCell_3236286134305830845;
        textCell_3236286134305830845.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830845.setLineSpacing(2);
        textCell_3236286134305830845.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830844.setContentView(textCell_3236286134305830845);
        row_3236286134305830841.addCell(wrapperCell_3236286134305830844);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.addRow(row_3236286134305830841);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // As in the single-column updater, this parameter shadows the enclosing one. It must
            // be a TripleLineTemplateValueWithIconAndValueColumn; a null fails at
            // getIconIdentifier.
            @Override
            public void updateTemplate(Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar, Object object_n4_framework_model_META_N4_SUMMARYvar, final N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN34var, final N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN35var) {
                TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830828 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar);
                iconCell_3236286134305830830__ref.setIcon(out_3236286134305830828.getIconIdentifier());
                iconCell_3236286134305830830__ref.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                textCell_3236286134305830832__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830832__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                // Each update starts a new builder, so earlier content is never carried into the
                // next bound object.
                N4TemplatePortionBuilder textCell_3236286134305830832Builder =  new N4TemplatePortionBuilder(out_3236286134305830828);
                textCell_3236286134305830832Builder.appendValue(out_3236286134305830828.getPrimaryInfo()
, null
);
                textCell_3236286134305830832__ref.setContent(textCell_3236286134305830832Builder.getSpannableText());
                textCell_3236286134305830840__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830840__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830840Builder =  new N4TemplatePortionBuilder(out_3236286134305830828);
                textCell_3236286134305830840Builder.appendValue(out_3236286134305830828.getSecondaryInfo()
, null
);
                textCell_3236286134305830840__ref.setContent(textCell_3236286134305830840Builder.getSpannableText());
                // The second argument is null here, unlike the info cells, which pass NONE.
                textCell_3236286134305830845__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, null
, TemporalValue.NONE));
                textCell_3236286134305830845__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, null
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830845Builder =  new N4TemplatePortionBuilder(out_3236286134305830828);
                textCell_3236286134305830845Builder.appendValue(out_3236286134305830828.getContext()
, null
);
                textCell_3236286134305830845__ref.setContent(textCell_3236286134305830845Builder.getSpannableText());
            }
        }
;
    }
}
