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

// Template-building helpers of a triple-line value template API.
// Each helper lays out rows and cells for one editor or output variant and returns
// an update provider that fills those cells from a column item.
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Two-row editor picker layout: an icon spanning both rows, then a text column and a value
     * column. Row1 shows the primary info and primary value, and row2 the secondary info and
     * secondary value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        // The cast runs before any row is added. Content of another type fails with
        // ClassCastException while rowAPI still has no rows from this method.
        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        // Both rows of this layout use the same M row spacing.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon name given here is only the initial one. Every updateTemplate call replaces it
        // with the item's icon identifier.
        final N4TemplateIconCellView cell101Content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101View.setContentView(cell101Content);
        // The icon spans both rows. Row2 therefore puts null in its first slot, so that its text
        // and value cells follow in the same column order as row1's. Dropping either the span or
        // the null placeholder breaks that pairing.
        cell101View.setRowSpan(2);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102Content.setLineSpacing(2);
        // The two-line variants align text and value cells on the text baseline. The single-line
        // output variants center them instead.
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        //third cell
        N4TemplateCellView cell103View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is sized by its content, starting at size M and capped at L by
        // setMaxCellSize below.
        final N4TemplateValueCellView cell103Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103View.setContentView(cell103Content);
        row1.addCell(cell103View);

        // Rows are added in display order. Row2's empty first slot relies on row1's spanning icon
        // sitting above it.
        rowAPI.addRow(row1);

        /*
        Begin: row2
        */
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //first cell is left empty, the icon spans both rows
        row2.addCell(null);

        //second cell
        N4TemplateCellView cell202View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The AUTO_SIZE text cell in row2 mirrors row1's text cell, differing only in its
        // SECONDARY formatting class.
        final N4TemplateTextCellView cell202Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202Content.setLineSpacing(2);
        cell202Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202View.setContentView(cell202Content);
        row2.addCell(cell202View);

        //third cell
        N4TemplateCellView cell203View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY formatting sets row2's value apart from row1's PRIMARY one. The sizing and
        // alignment rules match row1's value cell.
        final N4TemplateValueCellView cell203Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell203Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell203View.setContentView(cell203Content);
        row2.addCell(cell203View);

        rowAPI.addRow(row2);

        // The returned provider keeps the final content views built above. The rows are laid out
        // once here, and each updateTemplate call only refills those views. It reads the content
        // it receives, which may be a different item from the one passed to this method.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setIcon(item.getIconIdentifier());
                // Both alternatives passed to chooseValue are NONE, so whichever one it picks, the
                // icon's state level is NONE on every update. The same holds for each temporal
                // value and status level set below.
                cell101Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made per cell and per update. Text appended for one cell or for
                // an earlier item therefore never ends up in another cell's content.
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryInfo(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                cell103Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(item);
                cell103Builder.appendValue(item.getPrimaryValue(), null);
                cell103Content.setContent(cell103Builder.getSpannableText());
                cell202Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(item);
                // Row2 repeats row1's pattern with the secondary info. Its cell was built with the
                // SECONDARY formatting class.
                cell202Builder.appendValue(item.getSecondaryInfo(), null);
                cell202Content.setContent(cell202Builder.getSpannableText());
                cell203Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell203Builder = new N4TemplatePortionBuilder(item);
                cell203Builder.appendValue(item.getSecondaryValue(), null);
                cell203Content.setContent(cell203Builder.getSpannableText());
                    
            }
        };

    }

    /**
     * Same two rows as the picker variant but without the icon column. Each row has only a text
     * cell and a value cell, so row2 needs no null placeholder. Cell names shift accordingly:
     * cell101 here is the primary text cell, and cell201 the secondary one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // With no icon column, the primary text cell is the first cell and aligns to the left edge
        // of the row.
        final N4TemplateTextCellView cell101Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101Content.setLineSpacing(2);
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101View.setContentView(cell101Content);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        rowAPI.addRow(row1);

        /*
        Begin: row2
        */
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //first cell
        N4TemplateCellView cell201View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201Content.setLineSpacing(2);
        cell201Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201View.setContentView(cell201Content);
        row2.addCell(cell201View);

        //second cell
        N4TemplateCellView cell202View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202View.setContentView(cell202Content);
        row2.addCell(cell202View);

        rowAPI.addRow(row2);

        // As in the picker variant, this provider only refills the views created here. Its item is
        // cast from the update's content, not from the content used to build the rows.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Both alternatives are NONE, so every status level and temporal value in this
                // variant resolves to NONE.
                cell101Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(item);
                cell101Builder.appendValue(item.getPrimaryInfo(), null);
                cell101Content.setContent(cell101Builder.getSpannableText());
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryValue(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                cell201Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell201Builder = new N4TemplatePortionBuilder(item);
                cell201Builder.appendValue(item.getSecondaryInfo(), null);
                cell201Content.setContent(cell201Builder.getSpannableText());
                cell202Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(item);
                cell202Builder.appendValue(item.getSecondaryValue(), null);
                cell202Content.setContent(cell202Builder.getSpannableText());
                    
            }
        };

    }

    /**
     * Single-row output layout: icon, primary info, primary value. The icon has no row span
     * because there is no second row, and all three cells are centered vertically.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101Content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101View.setContentView(cell101Content);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102Content.setLineSpacing(2);
        // Centered like the icon cell, unlike the baseline alignment used by the two-line
        // variants.
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        //third cell
        N4TemplateCellView cell103View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103View.setContentView(cell103Content);
        row1.addCell(cell103View);

        rowAPI.addRow(row1);

        // The provider refills only the three cells of the single row built above. No secondary
        // info or value is shown in this variant.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setIcon(item.getIconIdentifier());
                // Both alternatives are NONE, so the icon's state level is always NONE here too.
                cell101Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryInfo(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                cell103Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(item);
                cell103Builder.appendValue(item.getPrimaryValue(), null);
                cell103Content.setContent(cell103Builder.getSpannableText());
                    
            }
        };

    }

    /**
     * Single-row output layout without an icon: primary info on the left, primary value on the
     * right, both centered vertically.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101Content.setLineSpacing(2);
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101View.setContentView(cell101Content);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        rowAPI.addRow(row1);

        // The provider refills only the two cells of the single row built above. No icon or
        // secondary data is set here.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(item);
                cell101Builder.appendValue(item.getPrimaryInfo(), null);
                cell101Content.setContent(cell101Builder.getSpannableText());
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryValue(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                    
            }
        };

    }

}
