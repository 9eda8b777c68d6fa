package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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

/**
 * Builds the cell layouts for DoubleLineTemplateValueWithIconAndValueColumn items. Each private
 * factory adds rows to the template once and returns an updater that writes one item's data into
 * the cells created here. The cells are held in final locals so the anonymous updater can reach
 * them after the factory returns.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends
        N4TemplateAPIBase {

    /**
     * Supplies the logic to create a 2 line template with icon and 2 column value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        // Every cell in this layout is created with the template's own view context.
        final Context viewContext = template.getViewContext();

        DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        N4TemplateRow row;
        N4TemplateCellView templatePrimaryIconCellView;
        final N4TemplateIconCellView iconCell;

        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        N4TemplateCellView templatePrimaryValueCell;
        final N4TemplateValueCellView primaryValueCell;
        
        N4TemplateCellView templateSecondaryTextCellView;
        final N4TemplateTextCellView secondaryTextCell;
        
        N4TemplateCellView templateSecondaryValueValueCell;
        final N4TemplateValueCellView secondaryValueCell;
    
        // row 1 - icon / primary text / primary value
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
        // icon cell
        // column 1
        templatePrimaryIconCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The third argument is the string literal "null", not a null reference. The icon actually
        // shown is set per item by setIcon in updateTemplate.
        iconCell= new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S,"null");
        
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
        templatePrimaryIconCellView.setContentView(iconCell);
        // The icon spans both rows. The second row therefore starts with a null slot in this
        // column. Changing the span without changing that slot shifts the columns of the second
        // row.
        templatePrimaryIconCellView.setRowSpan(2);
        row.addCell(templatePrimaryIconCellView);
        
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);
    
        // column 3
        templatePrimaryValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Both cells in this row align on the text baseline, so primary text and primary value
        // line up even when their sizes differ.
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        templatePrimaryValueCell.setContentView(primaryValueCell);
        row.addCell(templatePrimaryValueCell);
    

        // Rows are shown in the order they are added. The first row must be added before the
        // second, whose null slot relies on the span set above.
        template.addRow(row);
        
        // create secondary row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // the icon cell above spans both rows
        row.addCell(null);
        
        // Secondary Text cell
        templateSecondaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
       
        templateSecondaryTextCellView.setContentView(secondaryTextCell);
        row.addCell(templateSecondaryTextCellView);
   
        // secondary value
        templateSecondaryValueValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        
        templateSecondaryValueValueCell.setContentView(secondaryValueCell);
        row.addCell(templateSecondaryValueValueCell);

        // The second row has three slots (null, text, value) to match the first row's icon, text
        // and value columns.
        template.addRow(row);
        
        // The returned updater does not create cells; it only refills the six cells built above.
        // It can run many times on the same cells, so every call writes the icon, temporal value,
        // status level and content of each cell again, and nothing from an earlier item remains.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // This reads the updater's own item argument, which shadows the factory's item.
                // The item given when the layout was built is not used for content. Any other type
                // throws ClassCastException here.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
                
                // set the icon into the view
                iconCell.setIcon(value.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                // A new portion builder is made for each cell on every update, so text from one
                // cell or one call never carries into another.
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
                
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBldr = new N4TemplatePortionBuilder(value);
                primaryValueBldr.appendValue(value.getPrimaryValue(), null);
                    
                primaryValueCell.setContent(primaryValueBldr.getSpannableText());

                // set up the secondary cells
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder secondaryTextBldr = new N4TemplatePortionBuilder(value);
                secondaryTextBldr.appendValue(value.getSecondaryInfo(), null);
    
                secondaryTextCell.setContent(secondaryTextBldr.getSpannableText());
                
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder secondaryValueBldr = new N4TemplatePortionBuilder(value);
                secondaryValueBldr.appendValue(value.getSecondaryValue(), null);
                    
                secondaryValueCell.setContent(secondaryValueBldr.getSpannableText());
    
            }
        };
    }

    /**
     * Supplies the logic to create a 2 line template with no image and 2 column value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        final Context viewContext = template.getViewContext();

        DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        N4TemplateRow row;
        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        N4TemplateCellView templatePrimaryValueCell;
        final N4TemplateValueCellView primaryValueCell;
        
        N4TemplateCellView templateSecondaryTextCellView;
        final N4TemplateTextCellView secondaryTextCell;
        
        N4TemplateCellView templateSecondaryValueValueCell;
        final N4TemplateValueCellView secondaryValueCell;
    
        // row 1 -  primary text / primary value
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
         primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);
    
        // column 2
        templatePrimaryValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        templatePrimaryValueCell.setContentView(primaryValueCell);
        row.addCell(templatePrimaryValueCell);
    

        // Row one has two columns: text, then value.
        template.addRow(row);
        
        // create secondary row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
        // Secondary Text cell
        templateSecondaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
       
        templateSecondaryTextCellView.setContentView(secondaryTextCell);
        row.addCell(templateSecondaryTextCellView);
   
        // secondary value
        templateSecondaryValueValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        
        templateSecondaryValueValueCell.setContentView(secondaryValueCell);
        row.addCell(templateSecondaryValueValueCell);

        // Both rows have the same column count, text then value, so the secondary cells sit under
        // the primary ones.
        template.addRow(row);
        
        // Refills the four cells built above on every call. The same per-cell sequence is used as
        // in the icon variant, minus the icon.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // Uses the updater's own item, which shadows the factory's item. A different type
                // throws ClassCastException.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;

                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
                
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBldr = new N4TemplatePortionBuilder(value);
                primaryValueBldr.appendValue(value.getPrimaryValue(), null);
                    
                primaryValueCell.setContent(primaryValueBldr.getSpannableText());

                // set up the secondary cells
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder secondaryTextBldr = new N4TemplatePortionBuilder(value);
                secondaryTextBldr.appendValue(value.getSecondaryInfo(), null);
    
                secondaryTextCell.setContent(secondaryTextBldr.getSpannableText());
                
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder secondaryValueBldr = new N4TemplatePortionBuilder(value);
                secondaryValueBldr.appendValue(value.getSecondaryValue(), null);
                    
                secondaryValueCell.setContent(secondaryValueBldr.getSpannableText());
    
            }
        };
    }


    /**
     * Supplies the logic to create a single line template with an image and the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        final Context viewContext = template.getViewContext();

        DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        N4TemplateRow row;
        N4TemplateCellView templatePrimaryIconCellView;
        final N4TemplateIconCellView iconCell;

        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        // row 1 - icon / primary text
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
        // icon cell
        // column 1
        templatePrimaryIconCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        iconCell= new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S,"null");
        
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
        // No row span is set here. With only one row, the icon occupies just this row.
        templatePrimaryIconCellView.setContentView(iconCell);
        
        row.addCell(templatePrimaryIconCellView);
        
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);

        // This is the only row. The updater below fills only the icon and the primary text.
        template.addRow(row);
        // Called per item on the same two cells. The icon, status levels and text are all
        // rewritten on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // Uses the updater's own item, which shadows the factory's item. A different type
                // throws ClassCastException.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
                
                // set the icon into the view
                iconCell.setIcon(value.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
                
            }
        };
    }

    /**
     * Supplies the logic to create a single line template with the primary text only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        final Context viewContext = template.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        N4TemplateRow row;
       
        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        // row 1 - primary text
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);

        // This single row is the whole layout. No other cell exists for the updater to fill.
        template.addRow(row);
        // Called per item on the one text cell. Temporal value, status level and content are reset
        // on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // Uses the updater's own item, which shadows the factory's item. A different type
                // throws ClassCastException.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
               
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
            }
        };
    }

}
