/*
 * Computes the pixel width and height of each cell in a frameset layout of at most three rows by
 * three columns. Each row's layout name is read one character per column: 'A' is an auto column,
 * 'S' and 'L' use the small and large configs, and any other character uses the medium config.
 * calculateWidths must run before calculateHeights, because heights walk the per-row column counts
 * that widths record. Both results are packed into one long per cell, which the getters unpack.
 */
package com.n4.framework.view.frameset;

import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;

import java.util.List;

///////////////////////////////////////////////////////////////////////////////
// N4FramesetLayoutCalculator
////
public class N4FramesetLayoutCalculator
{
    private final FramesetLayout m_layout;
    private static final int SHIFT = 32;
    private static final long MASK = 0xFFFFFFFFL;

    // packed dimensions per cell: the lower 32 bits hold the width,
    // the upper 32 bits hold the height.
    private long[] m_dimensions;
    /**
     * Holds the column count of each row; it is filled by calculateWidths and only read by
     * calculateHeights.
     */
    private int[] m_colsInRow;
    private static final int MAX_ROWS = 3;
    private static final int MAX_COLS = 3;

    public static final int INDEX_MIN_WIDTH = 0;
    public static final int INDEX_PERCENTAGE = 1;

    /**
     * Only the row count is checked here; each row's column count is checked later, in
     * calculateWidths.
     */
    public N4FramesetLayoutCalculator(final FramesetLayout layout)
    {
        m_layout = layout;

        int rowsCount = m_layout.impl_getRowLayout().length;
        if (rowsCount > MAX_ROWS)
        {
            throw new IllegalArgumentException("Unexpected count of rows: " + rowsCount);
        }

        // Nine cells, addressed as row * MAX_ROWS + col; the row stride is 3 because MAX_ROWS
        // equals MAX_COLS.
        m_dimensions = new long[MAX_ROWS * MAX_COLS];
    }

    /**
     * Fixed columns take a percentage of the width left after padding, with a minimum width as a
     * floor. Auto columns share what remains. For example, maxWidth 1000, padding 10 and row "SA"
     * with S = {200, 30} give effectiveWidth 990. S gets 990*30/100 = 297 (above 200), and A gets
     * 990-297 = 693.
     */
    public void calculateWidths(int maxWidth, int columnPadding, final int[] columnConfigS, final int[] columnConfigM, final int[] columnConfigL)
    {
        RowLayout[] rowLayout = m_layout.impl_getRowLayout();
        int rowsCount = rowLayout.length;
        m_colsInRow = new int[rowsCount];

        int indx = 0;

        for (int row=0; row<rowsCount; ++row, indx+=MAX_ROWS)
        {
            String layoutStr = rowLayout[row].name();
            int colsCount = layoutStr.length();

            if (colsCount > MAX_COLS)
            {
                throw new IllegalArgumentException("Unexpected count of columns (" + colsCount + ") in row: " + row);
            }

            m_colsInRow[row] = colsCount;
            int effectiveWidth = maxWidth - ((colsCount - 1) * columnPadding);
            int autoColumns = 0;
            int consumedWidth = 0;

            for (int col=0; col < colsCount; ++col)
            {
                char tile = layoutStr.charAt(col);

                if ('A' == tile)
                {
                    ++autoColumns;
                }
                else
                {
                    final int[] columnConfig;
                    if ('S' == tile)
                    {
                        columnConfig = columnConfigS;
                    }
                    else if ('L' == tile)
                    {
                        columnConfig = columnConfigL;
                    }
                    else
                    {
                        columnConfig = columnConfigM;
                    }

                    // Computed in a long, so effectiveWidth times the percentage cannot overflow
                    // an int before the division.
                    long width = effectiveWidth;
                    width *= columnConfig[INDEX_PERCENTAGE];
                    // 100 as percentage:
                    width /= 100;
                    if (width < columnConfig[INDEX_MIN_WIDTH])
                    {
                        width = columnConfig[INDEX_MIN_WIDTH];
                    }

                    consumedWidth += (int) width;
                    m_dimensions[indx + col] = width;
                }
            }

            // Spread remaining width for all auto columns (if any):
            if (autoColumns > 0)
            {
                int autoWidth = (effectiveWidth - consumedWidth);
                // Integer division can leave a remainder. For example, "AAA" over 1000 gives 333
                // per column and a consumed width of 999.
                autoWidth /= autoColumns;

                for (int col=0; col < colsCount; ++col)
                {
                    char tile = layoutStr.charAt(col);

                    if ('A' == tile)
                    {
                        consumedWidth += autoWidth;
                        // consume auto value:
                        m_dimensions[indx + col] = autoWidth;
                    }
                }
            }

            int col = 0;

            // Add missed rounding pixels if necessary:
            while (col < colsCount && consumedWidth < effectiveWidth)
            {
                ++consumedWidth;
                ++m_dimensions[indx + col];
                ++col;
            }
        }
    }

    /**
     * Every row first gets the same height: (maxHeight - (rows-1)*rowPadding) / rows. For example,
     * 610 with padding 10 over 3 rows gives 196. A slot whose layout offset is above 0 then spans
     * extra rows, and its height includes the padding between them. With offset 1 the height is
     * 196*2 + 10 = 402.
     */
    public void calculateHeights(int maxHeight, int rowPadding)
    {
        int rows = m_layout.impl_getRowLayout().length;
        int heightS = ((maxHeight - (rows - 1) * rowPadding) / rows);
        long value = heightS;
        value <<= 32;

        int indx = 0;

        for (int row=0; row<rows; ++row, indx+=MAX_ROWS)
        {
            int colsCount = m_colsInRow[row];
            for (int col=0; col<colsCount; ++col)
            {
                // Masking keeps the width from calculateWidths, so heights can be recalculated
                // without losing it.
                m_dimensions[indx + col] &= MASK; // clear height (upper 32 bits)
                m_dimensions[indx + col] |= value; // set calculated height
            }
        }

        List<SlotDefinition> slots = m_layout.impl_getSlots();

        if (slots != null)
        {
            for (SlotDefinition slot : slots)
            {
                int offset = m_layout.impl_getSlotOffset(slot);
                if (offset > 0)
                {
                    // Slot rows and columns are 1-based, hence the minus one before indexing.
                    indx = (slot.row - 1) * MAX_ROWS + (slot.column - 1);
                    m_dimensions[indx] &= MASK;
                    long height = ((heightS * (long) (offset + 1)) + (rowPadding * offset));
                    long width = (m_dimensions[indx] & MASK);
                    height <<= SHIFT;
                    m_dimensions[indx] = (width | height);

                    // cells covered by the spanning slot keep only the width:
                    for (int row = 1; row <= offset; ++row)
                    {
                        // Cells below the spanning slot keep the slot's width but get height 0.
                        m_dimensions[indx + row * MAX_ROWS] = width;
                    }
                }
            }
        }
    }

    public int getColumnWidth(int row, int col)
    {
        return (int) (m_dimensions[row * MAX_ROWS + col] & MASK);
    }

    public int getColumnHeight(int row, int col)
    {
        // Masking after the shift drops any sign-extension bits, so only the stored height
        // remains.
        return (int) ((m_dimensions[row * MAX_ROWS + col] >> SHIFT) & MASK);
    }

    /**
     * Converts the slot's 1-based row and column to the 0-based indexes used above.
     */
    public int getColumnWidth(SlotDefinition slotDefinition)
    {
        return getColumnWidth(slotDefinition.row - 1, slotDefinition.column - 1);
    }

    public int getColumnHeight(SlotDefinition slotDefinition)
    {
        return getColumnHeight(slotDefinition.row - 1, slotDefinition.column - 1);
    }
}
