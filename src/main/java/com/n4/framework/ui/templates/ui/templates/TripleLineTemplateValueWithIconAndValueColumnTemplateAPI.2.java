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

public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the list-placard layout into parent once and returns the provider that fills it. The
     * layout is three rows: an icon spanning all rows on the left, a left-aligned text cell in
     * each row, and a right-aligned value cell in the first two rows. Only updateTemplate reads
     * data, so the same cells can be refilled many times without being rebuilt. dataColumn must be
     * a TripleLineTemplateValueWithIconAndValueColumn, or the cast below throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1( final N4TemplateRowAPI parent,
            Object dataColumn, Object theme, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType type)
    {
        // first, get a reference to the container's view context
        Context context = parent.getViewContext();
        final Context c = context;

        // The cast checks the type up front; the result is not used further here.
        TripleLineTemplateValueWithIconAndValueColumn column = (TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

        // add a row to the container. we will fill the row (a horizontal linear layout view)
        // with cells next
        N4TemplateRow row = null;
        N4TemplateRow row1 = null;
        N4TemplateRow row2 = null;

        // All three rows use spacing M. Keep them equal, or the rows covered by the icon's span
        // will be spaced unevenly.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // create a cell view for the first cell in the row (this is an icon cell) - create
        // a view for the cell first
        N4TemplateCellView icon1 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        // now create a content view for the cell (this is an icon cell view)
        final N4TemplateIconCellView iconAPI = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // assign the cell view content
        icon1.setContentView(iconAPI);

        // The icon spans all three rows. This is why rows 2 and 3 each start with a null cell: it
        // takes the icon's column so their text cells line up under the primary info cell. If the
        // span changes, the filler cells must change with it.
        icon1.setRowSpan(3);
        
        // add the icon cell to the row
        row.addCell(icon1);

        // create a cell view for the second cell in the row (this is a primary data cell) - create
        // a view for the cell first
        N4TemplateCellView primaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a primary text cell view)
        final N4TemplateTextCellView primaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left-aligned, opposite the right-aligned value cell in the same row.
        primaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoAPI.setLineSpacing(2);
        primaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryInfo.setContentView(primaryInfoAPI);
        // add the primary info cell to the row
        row.addCell(primaryInfo);

        // create a cell view for the third cell in the row (this is a primary value cell) - create
        // a view for the cell first
        N4TemplateCellView primaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a primary value cell view)
        final N4TemplateValueCellView primaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Values sit on the right and info text on the left, so each row reads as a label and its
        // value.
        primaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is created at size M; this setting lets it go up to L. The text cells
        // have no such limit set.
        primaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // All text and value cells in a row use TEXT_BASELINE so their text lines up; only the
        // icon is centered over its three rows. Changing one cell's alignment puts it out of line
        // with its neighbour.
        primaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryValue.setContentView(primaryValueAPI);
        // add the primary value cell to the row
        row.addCell(primaryValue);

        // add the row to the container
        parent.addRow(row);

        // create row 2
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add an empty filler cell below the icon
        row1.addCell( null);

        // create a cell view for the second cell in the row (this is a secondary data cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a secondary text cell view)
        final N4TemplateTextCellView secondaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoAPI.setLineSpacing(2);
        secondaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryInfo.setContentView(secondaryInfoAPI);
        // add the secondary info cell to the row
        row1.addCell(secondaryInfo);

        // create a cell view for the third cell in the row (this is a secondary value cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a secondary value cell view)
        final N4TemplateValueCellView secondaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Like the primary value cell, it starts at M and may grow to L.
        secondaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Same baseline alignment as secondaryInfoAPI, so the second row's text and value line up.
        secondaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryValue.setContentView(secondaryValueAPI);
        // add the secondary value cell to the row
        row1.addCell(secondaryValue);

        // add the row to the container
        parent.addRow(row1);

        // create row 3
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Filler under the icon, as in row 2; without it the context cell would shift into the
        // icon column.
        row2.addCell( null);

        // create a cell view for the second cell in the row (this is a context cell) - create
        // a view for the cell first
        N4TemplateCellView contextCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a context text cell view)
        final N4TemplateTextCellView contextAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextAPI.setLineSpacing(2);
        // The context row has no value cell, so this text cell is the last cell in its row.
        contextAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        contextCell.setContentView(contextAPI);
        // add the context cell to the row
        row2.addCell(contextCell);

        // add the row to the container
        parent.addRow(row2);

        // return the update provider for the container
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Reads only its own dataColumn argument, not the one given when the layout was built;
            // theme, boxType and type are not used here. Each call overwrites every cell, so no
            // content from an earlier data column remains.
            public void updateTemplate(Object dataColumn, Object theme, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType type)
            {
                // A null dataColumn passes this cast but throws NullPointerException on the next
                // line.
                TripleLineTemplateValueWithIconAndValueColumn tripleLineDataColumn = ( TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

                iconAPI.setIcon(tripleLineDataColumn.getIconIdentifier());
                // None of the status and temporal arguments in this method come from the data
                // column. Those settings are therefore the same for every data item; only the icon
                // and the five text contents change.
                iconAPI.setStateStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                primaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Each cell gets a fresh builder, so its text holds only that cell's value and
                // nothing appended for an earlier cell.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tripleLineDataColumn);
                builder.appendValue( tripleLineDataColumn.getPrimaryInfo(), null);

                primaryInfoAPI.setContent(builder.getSpannableText());

                primaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted primary value
                builder.appendValue( tripleLineDataColumn.getPrimaryValue(), null);

                // set the formatted value to the primary value column
                primaryValueAPI.setContent(builder.getSpannableText());

                secondaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary info
                builder.appendValue( tripleLineDataColumn.getSecondaryInfo(), null);

                // set the formatted value to the secondary info column
                secondaryInfoAPI.setContent(builder.getSpannableText());

                secondaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary value
                builder.appendValue( tripleLineDataColumn.getSecondaryValue(), null);

                // set the formatted value to the secondary value column
                secondaryValueAPI.setContent(builder.getSpannableText());

                // Unlike the other cells, the context cell passes null rather than NONE as the
                // second choice; the last choice is still NONE.
                contextAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  null,  TemporalValue.NONE));
                contextAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  null, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted context
                builder.appendValue( tripleLineDataColumn.getContext(), null);

                // set the formatted value to the context column
                contextAPI.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Card variant. It builds the same three-row layout and the same update logic as the list
     * variant above. A change to one method must be made in the other if list and card are to look
     * alike. The same precondition holds: dataColumn must be a
     * TripleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1( final N4TemplateRowAPI parent,
            Object dataColumn, Object theme,
            N4TemplateBoxType boxType, N4BasicTemplateStyleSetType type)
    {
        // first, get a reference to the container's view context
        Context context = parent.getViewContext();
        final Context c = context;

        TripleLineTemplateValueWithIconAndValueColumn column = (TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

        // add a row to the container. we will fill the row (a horizontal linear layout view)
        // with cells next
        N4TemplateRow row = null;
        N4TemplateRow row1 = null;
        N4TemplateRow row2 = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // create a cell view for the first cell in the row (this is an icon cell) - create
        // a view for the cell first
        N4TemplateCellView icon1 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        // now create a content view for the cell (this is an icon cell view)
        final N4TemplateIconCellView iconAPI = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // assign the cell view content
        icon1.setContentView(iconAPI);

        // Spans the icon over all three rows; rows 2 and 3 add a null filler cell for this column.
        icon1.setRowSpan(3);
        
        // add the icon cell to the row
        row.addCell(icon1);

        // create a cell view for the second cell in the row (this is a primary data cell) - create
        // a view for the cell first
        N4TemplateCellView primaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a primary text cell view)
        final N4TemplateTextCellView primaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoAPI.setLineSpacing(2);
        primaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryInfo.setContentView(primaryInfoAPI);
        // add the primary info cell to the row
        row.addCell(primaryInfo);

        // create a cell view for the third cell in the row (this is a primary value cell) - create
        // a view for the cell first
        N4TemplateCellView primaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a primary value cell view)
        final N4TemplateValueCellView primaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Created at M; it may grow to L.
        primaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Matches the TEXT_BASELINE of primaryInfoAPI so the first row's text and value line up.
        primaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryValue.setContentView(primaryValueAPI);
        // add the primary value cell to the row
        row.addCell(primaryValue);

        // add the row to the container
        parent.addRow(row);

        // create row 2
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add an empty filler cell below the icon
        row1.addCell( null);

        // create a cell view for the second cell in the row (this is a secondary data cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a secondary text cell view)
        final N4TemplateTextCellView secondaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoAPI.setLineSpacing(2);
        secondaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryInfo.setContentView(secondaryInfoAPI);
        // add the secondary info cell to the row
        row1.addCell(secondaryInfo);

        // create a cell view for the third cell in the row (this is a secondary value cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a secondary value cell view)
        final N4TemplateValueCellView secondaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryValue.setContentView(secondaryValueAPI);
        // add the secondary value cell to the row
        row1.addCell(secondaryValue);

        // add the row to the container
        parent.addRow(row1);

        // create row 3
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Filler under the icon so the context cell stays in the text column.
        row2.addCell( null);

        // create a cell view for the second cell in the row (this is a context cell) - create
        // a view for the cell first
        N4TemplateCellView contextCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a context text cell view)
        final N4TemplateTextCellView contextAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextAPI.setLineSpacing(2);
        contextAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        contextCell.setContentView(contextAPI);
        // add the context cell to the row
        row2.addCell(contextCell);

        // add the row to the container
        parent.addRow(row2);

        // return the update provider for the container
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Fills the cells from dataColumn on every call; theme, boxType and type are not read.
            public void updateTemplate(Object dataColumn, Object theme, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType type)
            {
                // A null dataColumn passes this cast but throws NullPointerException on the next
                // line.
                TripleLineTemplateValueWithIconAndValueColumn tripleLineDataColumn = ( TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

                iconAPI.setIcon(tripleLineDataColumn.getIconIdentifier());
                // As in the list variant, no status or temporal choice here depends on the data
                // column.
                iconAPI.setStateStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                primaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder for each cell keeps each cell's text limited to its own value.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tripleLineDataColumn);
                builder.appendValue( tripleLineDataColumn.getPrimaryInfo(), null);

                primaryInfoAPI.setContent(builder.getSpannableText());

                primaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted primary value
                builder.appendValue( tripleLineDataColumn.getPrimaryValue(), null);

                // set the formatted value to the primary value column
                primaryValueAPI.setContent(builder.getSpannableText());

                secondaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary info
                builder.appendValue( tripleLineDataColumn.getSecondaryInfo(), null);

                // set the formatted value to the secondary info column
                secondaryInfoAPI.setContent(builder.getSpannableText());

                secondaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary value
                builder.appendValue( tripleLineDataColumn.getSecondaryValue(), null);

                // set the formatted value to the secondary value column
                secondaryValueAPI.setContent(builder.getSpannableText());

                // The context cell passes null as the second choice where the other cells pass
                // NONE.
                contextAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  null,  TemporalValue.NONE));
                contextAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  null, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted context
                builder.appendValue( tripleLineDataColumn.getContext(), null);

                // set the formatted value to the context column
                contextAPI.setContent(builder.getSpannableText());
            }
        };
    }

}
