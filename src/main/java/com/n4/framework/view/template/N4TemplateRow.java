package com.n4.framework.view.template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of template cells. The cell list may hold null entries as placeholders, so code reading
 * the cells must allow for null. The text lane position starts as CENTER and all measured and
 * extra space values start at 0.
 */
public class N4TemplateRow extends N4AbstractTemplateRow
{
	/**
	 * Enum describing how thick the row should be.
	 */
	public enum RowSpacing
	{
		/**
		 * Specifying a small row spacing.
		 */
		S,
		/**
		 * Medium row spacing
		 */
		M,
		/**
		 * Specifying a thick row spacing.
		 */
		L
	}

	/**
	 * Enum describing the vertical position row contents containing any text cells when the row is higher than its contents.
	 */
	public enum TextLanePosition
	{
		/**
		 * Postioning at the top.
		 */
		TOP,
		/**
		 * Vertically centered as the default.
		 */
		CENTER,
		/**
		 * Postioning at the bottom.
		 */
		BOTTOM
	}

	/**
	 * Creates an empty row with the specified row spacing.
	 * @param rowSpacing Specifies the row spacing.
	 */
	public N4TemplateRow(RowSpacing rowSpacing)
	{
		// The text lane position is not set here, so it keeps its field default of CENTER.
		m_rowSpacing = rowSpacing;
		m_extraTopSpace = 0;
		m_extraBottomSpace = 0;
		m_computedRowSpace = 0;
	}

	/**
	 * Changes the row spacing of the row.
	 * @param spacing Specifies the row spacing.
	 */
	public void setRowSpacing(RowSpacing spacing)
	{
		m_rowSpacing = spacing;
	}

	/**
	 * Returnes the row spacing of the row.
	 * @return The row spacing of the row.
	 */
	public RowSpacing getRowSpacing()
	{
		return m_rowSpacing;
	}

	/**
	 * Changes the vertical position of any text content (i.e. baseline) within the row in case the actual
	 * height of the row is higher than the height demanded by the content.  The default is {@link TextLanePosition#CENTER}.
	 * @param position Specifies the new vertical position of any text.
	 */
	public void setTextLanePosition(TextLanePosition position)
	{
		m_textLanePosition = position;
	}

	/**
	 * Returns the vertical position of any text content (i.e. baseline) within the row in case the actual
	 * height of the row is higher than the height demanded by the content.  The default is {@link TextLanePosition#CENTER}.
	 * @return The actual text lane position setting.
	 */
	public TextLanePosition getTextLanePosition()
	{
		return m_textLanePosition;
	}

	/**
	 * Adds a new cell at the end of the row.
	 * @param cell Specifies the cell to add.
	 */
	public void addCell(N4TemplateCellView cell)
	{
		// The cell may be null, in which case it acts the same as a placeholder.
		m_cells.add(cell);
	}

	/**
	 * Inserts a new cell at the specified position in the row.
	 * @param position Specifies the position where to insert the new cell.
	 * @param cell Specifies the cell to insert.
	 */
	public void addCell(int position, N4TemplateCellView cell)
	{
		// Position must be within 0 to the current cell count, or the list throws
		// IndexOutOfBoundsException.
		m_cells.add(position, cell);
	}

	/**
	 * Appends an empty cell to the row.
	 */
	public void addPlaceHolderCell()
	{
		// The null entry keeps a slot in the row without any cell view in it.
		m_cells.add(null);
	}

	/**
	 * Same as {@link #addPlaceHolderCell} but inserts the empty cell at a certain cell position
	 * in the row parameter.
	 * @param position Specifies the position where to insert the cell.
	 */
	public void addPlaceHolderCell(int position)
	{
		m_cells.add(position, null);
	}

	/**
	 * Removes the cell at the specified position.
	 * @param position Specifies the position of the cell to remove.
	 * @return The removed cell.
	 */
	public N4TemplateCellView removeCell(int position)
	{
		// This returns null when the removed slot was a placeholder.
		return m_cells.remove(position);
	}

	/**
	 * Returnes the list of cells contained in the row.
	 * ATTENTION: This list is unmodifiable.  To change it use {@link #addCell(N4TemplateCellView)}, {@link #addCell(int, N4TemplateCellView)}, and/or {@link #removeCell(int)}.
	 * @return The list of cells containedin the row.
	 */
	public List<N4TemplateCellView> getCells()
	{
		// This is a read-only view of the live list, so later add and remove calls show through
		// it.
		return Collections.unmodifiableList(m_cells);
	}



	//
	//	INTERNAL USE
	//

	void setMeasuredHeight(int height)
	{
		// The measured values are written during layout and only mean something after a measure
		// pass.
		m_measuredHeight = height;
	}

	int getMeasuredHeight()
	{
		return m_measuredHeight;
	}

	/**
	 * Method setting the space needed by text cell contents which may be less than total height for the row.
	 * @param height Specifies the space
	 */
	void setMeasuredTextLaneHeight(int height)
	{
		// This can be less than the measured row height, and the difference is what the text lane
		// position distributes.
		m_measuredTextLaneHeight = height;
	}

	int getMeasuredTextLaneHeight()
	{
		return m_measuredTextLaneHeight;
	}

	/**
	 * Sets the amount of extra space along the top of the row.
	 *
	 * @param pixels	The amount of extra space in pixels to apply.
	 */
	void setExtraTopRowSpace(int pixels)
	{
		m_extraTopSpace = pixels;
	}

	/**
	 * Gets the value set by setExtraTopRowSpace.
	 *
	 * @return	The amount of extra top space in pixels.
	 */
	int getExtraTopRowSpace()
	{
		return m_extraTopSpace;
	}

	/**
	 * Sets the amount of extra space along the bottom of the row.
	 *
	 * @param pixels	The amount of extra space in pixels to apply.
	 */
	void setExtraBottomRowSpace(int pixels)
	{
		m_extraBottomSpace = pixels;
	}

	/**
	 * Gets the value set by setExtraBottomRowSpace.
	 *
	 * @return	The amount of extra bottom space in pixels.
	 */
	int getExtraBottomRowSpace()
	{
		return m_extraBottomSpace;
	}

	/**
	 * Sets the amount of padding/spacing between the rows.
	 *
	 * @param spacing	The amount of spacing in pixels to apply.
	 */
	void setComputedRowSpace(int spacing)
	{
		// This is set during layout and is kept separate from the extra top and bottom space.
		m_computedRowSpace = spacing;
	}

	/**
	 * Gets the set value.
	 *
	 * @return	The amount of spacing between the rows in pixels.
	 */
	int getComputedRowSpace()
	{
		return m_computedRowSpace;
	}



	private List<N4TemplateCellView> m_cells = new ArrayList<>();
	private RowSpacing m_rowSpacing;
	private TextLanePosition m_textLanePosition = TextLanePosition.CENTER;

	private int m_measuredHeight;
	private int m_measuredTextLaneHeight;

	private int m_extraTopSpace;
	private int m_extraBottomSpace;
	private int m_computedRowSpace;
}
