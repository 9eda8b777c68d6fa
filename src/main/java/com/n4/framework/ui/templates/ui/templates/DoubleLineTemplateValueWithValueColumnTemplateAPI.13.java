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

// Template-building helpers for the double-line value-with-value-column template. Each helper
// lays out two rows of cells on the given API, then returns an update provider that fills those
// cells from the column's primary and secondary info and values.
public class DoubleLineTemplateValueWithValueColumnTemplateAPI  extends N4TemplateAPIBase {

	 /**
	  * Builds two rows on api. Each row has a left-aligned text cell and a right-aligned value
	  * cell. Row 1 uses PRIMARY formatting and row 2 uses SECONDARY. Returns the provider that
	  * later fills those cells from the item.
	  */
	 private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
            final N4TemplateRowAPI api, Object item, Object mixing, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style)
    {
        final Context viewContext = api.getViewContext();
        // item must be a DoubleLineTemplateValueWithValueColumn, or this cast throws
        // ClassCastException before any row is added to api.
        final DoubleLineTemplateValueWithValueColumn data = (DoubleLineTemplateValueWithValueColumn) item;

        // row #1:

        // row #1 - cell 1
        final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The text cell is added first with AUTO_SIZE and the value cell second with CONTENT_SIZE.
        // Cells go into the row in the order addCell is called, which puts the text on the left
        // and the value on the right.
        N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c101 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
                );
        c101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Only the text cells get line spacing 2. The value cells leave it unset.
        c101.setLineSpacing(2);
        // Every cell in both rows uses TEXT_BASELINE, so the text and the value in one row share
        // the same vertical alignment. Changing it on one cell only would set it apart from its
        // neighbour.
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(c101);
        r1.addCell(cell1);
        // row #1 - cell 2
        N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c102 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
            );
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and may grow to L. Together with CONTENT_SIZE on its
        // cell, this limits how much width the value can take from the text cell on its left.
        c102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(c102);
        r1.addCell(cell2);
        // Rows are added in build order, so row 1 (primary) comes before row 2 (secondary).
        api.addRow( r1 );

        // row #2:

        // row #2 - cell 1
        final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 mirrors row 1 cell for cell. The only change is SECONDARY formatting on both the
        // text and the value cell.
        N4TemplateCellView cell4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c201 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
                );
        c201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c201.setLineSpacing(2);
        c201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(c201);
        r2.addCell(cell4);
        // row #2 - cell 2
        N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        // Uses N4TemplateValueCellView.FormattingClass rather than N4TemplateFormattingClass,
        // matching c102. The two value cells and the two text cells take their formatting from
        // different enums.
        final N4TemplateValueCellView c202 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
            );
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(c202);
        r2.addCell(cell5);
        api.addRow( r2 );

        // The returned provider holds onto c101, c102, c201 and c202, so the layout is built once
        // and only cell content changes later. Each call to updateTemplate overwrites all four
        // cells. A cell left out of the update would keep the previous item's content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object mixer, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style) {
                // dataItem must be a DoubleLineTemplateValueWithValueColumn. Any other type throws
                // ClassCastException here, before any cell is touched.
                final DoubleLineTemplateValueWithValueColumn element =  (DoubleLineTemplateValueWithValueColumn) dataItem;

                // row #1 - cell 1
                c101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                // Both candidates passed to chooseValue are StatusLevel.NONE. The cell's status
                // level is set again on every update, so a reused cell does not carry a level over
                // from an earlier item.
                c101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made for each cell on each update, so text from one
                // cell or one earlier item never ends up in another cell's content.
                final N4TemplatePortionBuilder m1 = new N4TemplatePortionBuilder(element);
                // Row 1 pairs getPrimaryInfo on the left with getPrimaryValue on the right. Row 2
                // does the same with the secondary getters. Swapping getters here moves text
                // between cells without changing their formatting.
                m1.appendValue(element.getPrimaryInfo(), null);
                // The built spannable text replaces whatever the cell showed before. It is not
                // appended to it.
                c101.setContent(m1.getSpannableText());
                // row #1 - cell 2
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                // Same reset as for c101: temporal value and status level both go back to NONE
                // before new content is set.
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m2 = new N4TemplatePortionBuilder(element);
                // getPrimaryValue goes into the right-hand PRIMARY value cell of row 1.
                m2.appendValue(element.getPrimaryValue(), null);
                c102.setContent(m2.getSpannableText());
                // row #2 - cell 1
                c201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m3 = new N4TemplatePortionBuilder(element);
                // getSecondaryInfo goes into the left-hand SECONDARY text cell of row 2.
                m3.appendValue(element.getSecondaryInfo(), null);
                c201.setContent(m3.getSpannableText());
                // row #2 - cell 2
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m4 = new N4TemplatePortionBuilder(element);
                // getSecondaryValue goes into the right-hand SECONDARY value cell of row 2.
                m4.appendValue(element.getSecondaryValue(), null);
                c202.setContent(m4.getSpannableText());
            }
        };
    }

	 /**
	  * Same layout and update logic as the output-selection variant: the same two rows, cell
	  * settings and getters. Keep the three variants in step when changing one.
	  */
	 private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
            final N4TemplateRowAPI api, Object item, Object mixing, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style)
    {
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithValueColumn data = (DoubleLineTemplateValueWithValueColumn) item;

        // row #1:

        // row #1 - cell 1
        final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c101 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
                );
        c101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c101.setLineSpacing(2);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(c101);
        r1.addCell(cell1);
        // row #1 - cell 2
        N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c102 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
            );
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(c102);
        r1.addCell(cell2);
        api.addRow( r1 );

        // row #2:

        // row #2 - cell 1
        final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c201 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
                );
        c201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c201.setLineSpacing(2);
        c201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(c201);
        r2.addCell(cell4);
        // row #2 - cell 2
        N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c202 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
            );
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(c202);
        r2.addCell(cell5);
        api.addRow( r2 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object mixer, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style) {
                final DoubleLineTemplateValueWithValueColumn element =  (DoubleLineTemplateValueWithValueColumn) dataItem;

                // row #1 - cell 1
                c101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m1 = new N4TemplatePortionBuilder(element);
                m1.appendValue(element.getPrimaryInfo(), null);
                c101.setContent(m1.getSpannableText());
                // row #1 - cell 2
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m2 = new N4TemplatePortionBuilder(element);
                m2.appendValue(element.getPrimaryValue(), null);
                c102.setContent(m2.getSpannableText());
                // row #2 - cell 1
                c201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m3 = new N4TemplatePortionBuilder(element);
                m3.appendValue(element.getSecondaryInfo(), null);
                c201.setContent(m3.getSpannableText());
                // row #2 - cell 2
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m4 = new N4TemplatePortionBuilder(element);
                m4.appendValue(element.getSecondaryValue(), null);
                c202.setContent(m4.getSpannableText());
            }
        };
    }

	 /**
	  * Same layout and update logic as the other two variants. Only the method name differs, so a
	  * change to cell sizes, alignment or getters belongs in all three.
	  */
	 private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
            final N4TemplateRowAPI api, Object item, Object mixing, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style)
    {
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithValueColumn data = (DoubleLineTemplateValueWithValueColumn) item;

        // row #1:

        // row #1 - cell 1
        final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c101 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
                );
        c101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c101.setLineSpacing(2);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(c101);
        r1.addCell(cell1);
        // row #1 - cell 2
        N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c102 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
            );
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(c102);
        r1.addCell(cell2);
        api.addRow( r1 );

        // row #2:

        // row #2 - cell 1
        final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c201 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
                );
        c201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c201.setLineSpacing(2);
        c201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(c201);
        r2.addCell(cell4);
        // row #2 - cell 2
        N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c202 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
            );
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(c202);
        r2.addCell(cell5);
        api.addRow( r2 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object mixer, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style) {
                final DoubleLineTemplateValueWithValueColumn element =  (DoubleLineTemplateValueWithValueColumn) dataItem;

                // row #1 - cell 1
                c101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m1 = new N4TemplatePortionBuilder(element);
                m1.appendValue(element.getPrimaryInfo(), null);
                c101.setContent(m1.getSpannableText());
                // row #1 - cell 2
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m2 = new N4TemplatePortionBuilder(element);
                m2.appendValue(element.getPrimaryValue(), null);
                c102.setContent(m2.getSpannableText());
                // row #2 - cell 1
                c201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m3 = new N4TemplatePortionBuilder(element);
                m3.appendValue(element.getSecondaryInfo(), null);
                c201.setContent(m3.getSpannableText());
                // row #2 - cell 2
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m4 = new N4TemplatePortionBuilder(element);
                m4.appendValue(element.getSecondaryValue(), null);
                c202.setContent(m4.getSpannableText());
            }
        };
    }

}
