/*
 * Arranges child views in a grid of equal-width cells: it measures each child into one cell, or
 * into several cells when a column span applies, then places children row by row and draws divider
 * lines between columns and rows. onMeasureChildren reads cell size, spacing and count settings
 * from the grid box configuration and from this class's setters. It resolves them through
 * calculateValues into the m_display* fields, measures the children, and records each row's height
 * and last child index via addLine. onLayoutChildren and onDrawContent read those recorded values,
 * so they rely on a measure pass having run first. Column spans come either from the m_colSpans
 * array or from the overridable getColSpan. An optional row offset shifts the column at which the
 * first child starts.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4Offset;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4UniformGridBoxType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class N4GridLayout extends N4ViewGroup {

  /**
   * -1 means unset. onMeasureChildren falls back to this when the configuration gives no positive
   * column count, and a negative value there lets calculateHorizontalValues derive the count from
   * the width.
   */
  private int m_columnCount = -1;

  /**
   * Fallback row count used when the configuration gives no positive row count; -1 means unset.
   */
  private int m_rowCount = -1;

  /**
   * Added to the configured spacing before that sum is clamped to the configured minimum and
   * maximum.
   */
  private int m_additionalHorizontalSpacing = 0;

  private int m_additionalVerticalSpacing = 0;

  /**
   * When true, every row uses the computed cell height and the grid height comes from the row
   * count. When false, the height grows with the tallest child of each row. onMeasureChildren
   * overwrites this whenever the configuration has a positive row count.
   */
  private boolean m_fixedRowGrid = false;

  /**
   * Indexed by column position within a row, not by child index, so one span pattern applies to
   * every row. An entry above 1 means the cell starting at that column covers that many columns; 0
   * is treated as 1. The length equals m_columnCount at creation.
   */
  private int[] m_colSpans = null;

  private int m_displayColumnCount = 0;

  private int m_displayCellWidth = 0;

  private int m_displayHorizontalSpacing = 0;

  /**
   * Integer.MAX_VALUE means rows are not limited; children past the row limit are hidden during
   * measure.
   */
  private int m_displayRowCount = Integer.MAX_VALUE;

  private int m_displayCellHeight = 0;

  private int m_displayVerticalSpacing = 0;

  /**
   * Height of each row recorded during the last measure; only the first m_lines entries are valid.
   */
  private int[] m_lineHeights = null;

  /**
   * For each row, the index of the child that ended it, or the child count for a partial last row.
   * Nulled when children change, so findLastItemInLine falls back to plain arithmetic.
   */
  private int[] m_lineIndex = null;

  private int m_lines = 0;

  /**
   * Grid content size without padding, used for alignment in layout and for divider lengths.
   */
  private int m_contentWidth = 0;

  private int m_contentHeight = 0;

  /**
   * Top-left corner of the grid content from the last layout, which onDrawContent uses as the
   * origin for dividers.
   */
  private int m_startX = 0;

  private int m_startY = 0;

  /**
   * The first child starts at the column given by this value modulo the column count, normalised
   * to be non-negative.
   */
  private long m_fixViewPositionInRowOffset = 0;

  private boolean m_fixViewPositionInRow = false;

  /**
   * A ViewGroup skips its own drawing by default; clearing that flag lets the dividers be drawn.
   */
  public N4GridLayout(Context context) {
    super(context);

    setWillNotDraw(false);
  }

  /**
   * The span array is sized for the old column count, so changing the count discards all spans.
   */
  public void setColumnCount(int columnCount) {
    if (m_columnCount != columnCount) {
      m_columnCount = columnCount;
      // リセット
      m_colSpans = null;

      requestLayout();
    }
  }

  public int getColumnCount() {
    return m_columnCount;
  }

  public void setRowCount(int rowCount) {
    if (m_rowCount != rowCount) {
      m_rowCount = rowCount;

      requestLayout();
    }
  }

  public int getRowCount() {
    return m_rowCount;
  }

  /**
   * index names a boundary: index k joins column k-1 with its right neighbour, so valid values run
   * from 1 to m_columnCount-1. The span is clamped to the columns that are left. Overlapping spans
   * are merged into one. For example, with 6 columns and an existing span at column 1 of width 2,
   * setColumnSpan(3, 3) makes index 2, end 4. The existing span overlaps the start, so it becomes
   * one span at column 1 of width 4. The method returns false for out-of-range input or when an
   * earlier span already covers the range.
   */
  public boolean setColumnSpan(int index, int colSpan) {
    boolean isChanged = false;

    if (index > 0 && index < m_columnCount && 1 < colSpan) {
      index--; // 右隣から作成するので０から考える

      // Example: with 4 columns, setColumnSpan(2, 5) gives index 1 and colSpan min(5, 3) = 3,
      // covering columns 1 to 3.
      colSpan = Math.min(colSpan, m_columnCount - index);
      if (1 < colSpan) {
        if (m_colSpans == null) {
          m_colSpans = new int[m_columnCount];

          m_colSpans[index] = Math.min(colSpan, m_columnCount - index);
          isChanged = true;
        } else {
          // end is the last column the new span covers, inclusive. It is recomputed whenever a
          // merge moves the start or the width.
          int end = index + colSpan - 1;
          for (int i = 0; i < m_columnCount; i++) {
            int num = m_colSpans[i];
            int nextIndex = i + num;
            if (1 < num) {
              int nextIndex_1 = nextIndex - 1;
              if (i < index) {
                if (nextIndex_1 >= end) {
                  // 既に連結されている場合は変更なし
                  return false;
                } else if (nextIndex_1 >= index) {
                  // 前で連結されている場合は新しい連結を続いて作成
                  colSpan = index + colSpan - i;
                  index = i;
                  end = index + colSpan - 1;

                  // 現在の連結を削除
                  m_colSpans[i] = 0;

                  isChanged = true;
                }
              } else {
                if (nextIndex_1 <= end) {
                  // 新しい連結の中に含まれている場合
                  // 現在の連結を削除
                  m_colSpans[i] = 0;

                  isChanged = true;
                } else if (end >= i) {
                  // 後で連結されている場合
                  // 元の連結の終了インデックスを新しい連結に連結を作り直す
                  colSpan = colSpan + (nextIndex - (index + colSpan));
                  end = index + colSpan - 1;

                  // 現在の連結を削除
                  m_colSpans[i] = 0;

                  isChanged = true;
                }
              }
            }
          }
          // The merged span is written after the loop, because the loop may have moved index back
          // to an earlier span's start.
          m_colSpans[index] = colSpan;
          isChanged = true;
        }
      } else {
        // 単数列の情報を設定しようとすると、変更なしで帰る
        return false;
      }
    }

    if (isChanged) {
      requestLayout();
      invalidate();
    }
    return isChanged;
  }

  /**
   * Uses the same boundary convention as setColumnSpan. It only clears a span that starts at
   * column index-1, not one that merely covers it.
   */
  public boolean removeColumnSpan(int index) {
    if (null != m_colSpans && index > 0 && index < m_columnCount && 1 < m_colSpans[index - 1]) {
      m_colSpans[index - 1] = 0;

      requestLayout();
      invalidate();

      return true;
    }
    return false;
  }

  /**
   * With the array gone, spans come from getColSpan for each child.
   */
  public void clearColumnSpan() {
    if (m_colSpans != null) {
      m_colSpans = null;

      requestLayout();
      invalidate();
    }
  }

  public void setAdditionalHorizontalSpacing(int additionalHorizontalSpacing) {
    if (m_additionalHorizontalSpacing != additionalHorizontalSpacing) {
      m_additionalHorizontalSpacing = additionalHorizontalSpacing;

      requestLayout();
    }
  }

  public int getAdditionalHorizontalSpacing() {
    return m_additionalHorizontalSpacing;
  }

  public void setAdditionalVerticalSpacing(int additionalVerticalSpacing) {
    if (m_additionalVerticalSpacing != additionalVerticalSpacing) {
      m_additionalVerticalSpacing = additionalVerticalSpacing;

      requestLayout();
    }
  }

  public int getAdditionalVerticalSpacing() {
    return m_additionalVerticalSpacing;
  }

  /**
   * This setter does not request a layout; the flag takes effect on the next measure and layout
   * pass.
   */
  public void setFixViewPositionInRow(boolean fixViewPositionInRow) {
    m_fixViewPositionInRow = fixViewPositionInRow;
  }

  public boolean getFixViewPositionInRow() {
    return m_fixViewPositionInRow;
  }

  public void setFixViewPositionInRowOffset(long fixViewPositionInRowOffset) {
    if (m_fixViewPositionInRowOffset != fixViewPositionInRowOffset) {
      m_fixViewPositionInRowOffset = fixViewPositionInRowOffset;

      requestLayout();
    }
  }

  public long getFixViewPositionInRowOffset() {
    return m_fixViewPositionInRowOffset;
  }

  /**
   * Appends one row. Both arrays start at 8 entries and double when full, so a 9th row grows them
   * to 16. The existing rows are copied over.
   */
  private void addLine(int lineHeight, int index) {
    if (m_lineHeights == null) {
      m_lineHeights = new int[8];
    } else if (m_lines == m_lineHeights.length) {
      int[] values = m_lineHeights;
      m_lineHeights = new int[m_lines << 1];
      System.arraycopy(values, 0, m_lineHeights, 0, m_lines);
    }
    m_lineHeights[m_lines] = lineHeight;

    if (m_lineIndex == null) {
      m_lineIndex = new int[8];
    } else if (m_lines == m_lineIndex.length) {
      int[] lineIndex = m_lineIndex;
      m_lineIndex = new int[m_lines << 1];
      System.arraycopy(lineIndex, 0, m_lineIndex, 0, m_lines);
    }
    m_lineIndex[m_lines] = index;

    m_lines++;
  }

  /**
   * Returns the child index that ends the row containing srcPosition. With no recorded rows, it
   * assumes rows of m_columnCount children starting at index 0, ignoring spans and the row offset.
   * With 3 columns, srcPosition 4 gives (4+1)%3 = 2, so the result is 4+1 = 5. Otherwise it
   * returns the first recorded row end at or after srcPosition, which can be the child count for a
   * partial last row.
   */
  @Override
  public int findLastItemInLine(int srcPosition) {
    if (m_lineIndex == null) {
      int pos = 0;
      int index = srcPosition;

      int result = (pos + index + 1) % m_columnCount;
      if (result > 0) {
        index = srcPosition + (m_columnCount - result);
      } else {
        index = srcPosition;
      }
      return index;
    } else {
      for (int i = 0; i < m_lines; i++) {
        int index = m_lineIndex[i];
        if (index >= srcPosition) {
          return index;
        }
      }
    }
    return srcPosition;
  }

  /**
   * Adding a child shifts child indexes, so the recorded row ends no longer hold.
   */
  @Override
  public void onChildViewAdded(View parent, View child) {
    super.onChildViewAdded(parent, child);

    if (parent == this) {
      m_lineIndex = null;
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {
    super.onChildViewRemoved(parent, child);

    if (parent == this) {
      m_lineIndex = null;
    }
  }

  /**
   * Records a view that spans several rows, and the row it starts on, so it can be re-measured
   * once all row heights are known.
   */
  private static final class RowSpanInfo {

    public View view;

    public int line;

  }

  /**
   * A negative column count is derived from the width. For example, width 320, cell 100 and
   * spacing 10 give (320-100)/110+1 = 3. Otherwise, a negative cell width is derived from the
   * width. For example, 3 columns, spacing 10 and width 320 give (320-20)/3 = 100. With
   * fillSpacing, the leftover width is spread over the gaps: 3 cells of 100, spacing 0 and width
   * 320 give spacing (320-300)/2 = 10.
   */
  protected void calculateHorizontalValues(int measuredWidth, int measuredWidthMode, int columnCount, int cellWidth,
      int horizontalSpacing, boolean fillSpacing, int minimumHorizontalSpacing, int maximumHorizontalSpacing) {
    if (columnCount < 0) {
      // 列カウントの値を自動算出
      columnCount = (measuredWidth - cellWidth) / (cellWidth + horizontalSpacing) + 1;
    } else if (cellWidth < 0) {
      // セルの幅値を自動算出
      cellWidth = (measuredWidth - (columnCount - 1) * horizontalSpacing) / columnCount;
    }

    if (fillSpacing) {
      // 横スペーシングを自動計算｛measuredWidth = columnCount * cellWidth + spacing * (columnCount-1)｝

      // 横スペーシングを自動算出
      int columnSpacingCount = columnCount - 1;
      horizontalSpacing = horizontalSpacing + (measuredWidth - (columnCount * cellWidth + columnSpacingCount * horizontalSpacing)) / columnSpacingCount;
    }

    setHorizontalCalculatedValues(columnCount, cellWidth, horizontalSpacing);
  }

  /**
   * Stores the resolved horizontal values that measure, layout and drawing read.
   */
  protected void setHorizontalCalculatedValues(int columnCount, int cellWidth, int horizontalSpacing) {
    m_displayColumnCount = columnCount;
    m_displayCellWidth = cellWidth;
    m_displayHorizontalSpacing = horizontalSpacing;
  }

  public int getCalculatedColumnCount() {
    return m_displayColumnCount;
  }

  public int getCalculatedCellWidth() {
    return m_displayCellWidth;
  }

  public int getCalculatedHorizontalSpacing() {
    return m_displayHorizontalSpacing;
  }

  /**
   * Fixed-row grids resolve rows like columns. Otherwise, a missing row count means unlimited rows
   * when the height is unspecified. Under a bounded height, the count is the number of cells that
   * fit. If the cell height is also unset, it becomes the whole height, so (500-500)/(500+s)+1
   * gives 1 row for a height of 500.
   */
  protected void calculateVerticalValues(int measuredHeight, int measuredHeightMode, int rowCount, int cellHeight,
      int verticalSpacing, boolean fillSpacing, int minimumVerticalSpacing, int maximumVerticalSpacing) {
    if (isFixedRowGrid()) {
      if (rowCount < 0) {
        // 行カウントの値を自動算出
        rowCount = (measuredHeight - cellHeight) / (cellHeight + verticalSpacing) + 1;
      } else if (cellHeight < 0) {
        // セルの高さ値を自動算出
        cellHeight = (measuredHeight - (rowCount - 1) * verticalSpacing) / rowCount;
      }

      if (fillSpacing) {
        // 縦スペーシングを自動計算｛measuredHeight = rowCount * cellHeight + spacing * (rowCount-1)｝

        // 縦スペーシングを自動算出
        int rowSpacingCount = rowCount - 1;
        verticalSpacing = verticalSpacing + (measuredHeight - (rowCount * cellHeight + rowSpacingCount * verticalSpacing)) / rowSpacingCount;
      }
    } else {
      if (rowCount < 0) {
        rowCount = Integer.MAX_VALUE;

        if (cellHeight < 0) {
          // セルの高さ値を measuredHeight に設定
          cellHeight = measuredHeight;
        }

        if (measuredHeightMode != View.MeasureSpec.UNSPECIFIED) {
          // 行カウントを請求された高さの範囲に最大数で算出
          rowCount = (measuredHeight - cellHeight) / (cellHeight + verticalSpacing) + 1;
        }
      } else if (cellHeight < 0) {
        // セルの高さ値を自動算出
        cellHeight = (measuredHeight - (rowCount - 1) * verticalSpacing) / rowCount;
      }
    }

    setVerticalCalculatedValues(rowCount, cellHeight, verticalSpacing);
  }

  protected void setVerticalCalculatedValues(int rowCount, int cellHeight, int verticalSpacing) {
    m_displayRowCount = rowCount;
    m_displayCellHeight = cellHeight;
    m_displayVerticalSpacing = verticalSpacing;
  }

  public int getCalculatedRowCount() {
    return m_displayRowCount;
  }

  public int getCalculatedCellHeight() {
    return m_displayCellHeight;
  }

  public int getCalculatedVerticalSpacing() {
    return m_displayVerticalSpacing;
  }

  /**
   * Horizontal and vertical values are resolved independently of each other.
   */
  protected void calculateValues(int measuredWidth, int measuredWidthMode, int columnCount, int cellWidth, int horizontalSpacing,
      boolean fillHorizontalSpacing, int minimumHorizontalSpacing, int maximumHorizontalSpacing, int measuredHeight, int measuredHeightMode,
      int rowCount, int cellHeight, int verticalSpacing, boolean fillVerticalSpacing, int minimumVerticalSpacing,
      int maximumVerticalSpacing) {
    calculateHorizontalValues(measuredWidth, measuredWidthMode, columnCount, cellWidth, horizontalSpacing, fillHorizontalSpacing,
        minimumHorizontalSpacing, maximumHorizontalSpacing);
    calculateVerticalValues(measuredHeight, measuredHeightMode, rowCount, cellHeight, verticalSpacing, fillVerticalSpacing,
        minimumVerticalSpacing, maximumVerticalSpacing);
  }

  /**
   * onMeasureChildren can overwrite this value when the configuration supplies a positive row
   * count.
   */
  public void setFixedRowGrid(boolean fixedRowGrid) {
    if (m_fixedRowGrid != fixedRowGrid) {
      m_fixedRowGrid = fixedRowGrid;

      requestLayout();
    }
  }

  protected boolean isFixedRowGrid() {
    return m_fixedRowGrid;
  }

  /**
   * Resolves the grid geometry, measures each child into its cell, and groups children into rows,
   * recording their heights. It then re-measures row-spanning views and container views, and sets
   * this view's size from padding plus content.
   */
  @Override
  protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
    final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
    final int availableWidthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int availableHeightMode = MeasureSpec.getMode(heightMeasureSpec);
    // Children are capped at the cell height, except when the parent height is unbounded; then
    // wrap-content children keep their full height.
    final int childHeightMeasureMode = (availableHeightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);

    N4ViewOptions viewOptions = getViewOptions();
    N4UniformGridBoxType gridBoxConfig = (N4UniformGridBoxType)getBoxConfig();
    int cellWidth = getCellWidth(viewOptions, gridBoxConfig);
    int cellHeight = getCellHeight(viewOptions, gridBoxConfig);
    int horizontalSpacing = getHorizontalGridSpacing(viewOptions, gridBoxConfig);
    int verticalSpacing = getVerticalGridSpacing(viewOptions, gridBoxConfig);
    // Each limit is scaled only when its key is present. Absent limits are 0 and
    // Integer.MAX_VALUE, which leave the spacing unclamped.
    int minimumHorizontalSpacing = (gridBoxConfig.has(15) ?
        viewOptions.scale(gridBoxConfig.get_minimumHorizontalGridSpacing()) : 0);
    int minimumVerticalSpacing = (gridBoxConfig.has(14) ? viewOptions
        .scale(gridBoxConfig.get_minimumVerticalGridSpacing()) : 0);
    int maximumHorizontalSpacing = (gridBoxConfig.has(17) ? viewOptions
        .scale(gridBoxConfig.get_maximumHorizontalGridSpacing()) : Integer.MAX_VALUE);
    int maximumVerticalSpacing = (gridBoxConfig.has(16) ? viewOptions
        .scale(gridBoxConfig.get_maximumVerticalGridSpacing()) : Integer.MAX_VALUE);

    // 列, 行カウント
    int columnCount = (gridBoxConfig.has(23) ? gridBoxConfig.get_numColumns() : -1);
    // These counts come straight from the configuration without scaling.
    int rowCount = (gridBoxConfig.has(24) ? gridBoxConfig.get_numRows() : -1);

    // パディング情報
    int[] expandedPadding = getPadding(viewOptions, gridBoxConfig);
    // Indexes 0 and 2 are left and top, as the layout code uses them; 1 and 3 are the opposite
    // sides.
    int paddingWidth = expandedPadding[0] + expandedPadding[1];
    int paddingHeight = expandedPadding[2] + expandedPadding[3];

    // 各情報の幅／高さ最大・最小値による補正
    final int usefullWidth = N4ViewHelper.handleMinMaxWidth(this, this, availableWidth) - paddingWidth;
    final int usefullHeight = N4ViewHelper.handleMinMaxHeight(this, this, availableHeight) - paddingHeight;

    // Starts at the padding, and the grid content size is added below.
    int measuredWidth = paddingWidth + 0;
    int measuredHeight = paddingHeight + 0;

    // A spacing of -1 is treated as no spacing.
    if (horizontalSpacing == -1) {
      horizontalSpacing = 0;
    }
    // The clamp is applied to the sum. For example, spacing 8, extra 4 and a maximum of 10 give
    // 10.
    int additionalHorizontalSpacing = horizontalSpacing + m_additionalHorizontalSpacing;

    if (verticalSpacing == -1) {
      verticalSpacing = 0;
    }
    int additionalVerticalSpacing = verticalSpacing + m_additionalVerticalSpacing;

    // A negative column count left over here, such as the -1 default, makes
    // calculateHorizontalValues fit as many columns as the width allows.
    if (columnCount <= 0) {
      // columnCount <= 0 の場合、m_columnCount を利用
      columnCount = m_columnCount;
    }
    if (columnCount == 0) {
      // 設定値が 0 の場合、1 を設定
      columnCount = 1;
    }

    // A positive configured row count makes the grid fixed-row unless the cell height is -2, the
    // value getCellHeight returns when it is unset.
    if (rowCount > 0) {
      // 行カウントが設定されている場合
      m_fixedRowGrid = !(-2 == cellHeight);
    } else {
      // m_rowCount の設定から利用
      rowCount = m_rowCount;
    }

    // 各種セル／スペーシングを算出
    boolean fillHorizontalSpacing = false; // 固定値利用
    boolean fillVerticalSpacing = false; // 固定値利用

    // Spacing is clamped before geometry is resolved. Both fill flags are false, so the spacing is
    // never stretched to fill the width or height.
    calculateValues(usefullWidth, availableWidthMode, columnCount,
        cellWidth, adjustSpacing(additionalHorizontalSpacing, minimumHorizontalSpacing, maximumHorizontalSpacing), fillHorizontalSpacing,
        minimumHorizontalSpacing, maximumHorizontalSpacing,
        usefullHeight, availableHeightMode, rowCount,
        cellHeight, adjustSpacing(additionalVerticalSpacing, minimumVerticalSpacing, maximumVerticalSpacing), fillVerticalSpacing,
        minimumVerticalSpacing, maximumVerticalSpacing
    );

    // 利用される幅、高さを算出
    measuredWidth += (m_displayCellWidth * m_displayColumnCount + (m_displayColumnCount - 1) * m_displayHorizontalSpacing);
    // A fixed-row grid's height is known from its row count. Otherwise, the height accumulates row
    // by row in the loop below.
    final boolean isFixedRowGrid = isFixedRowGrid();
    if (isFixedRowGrid) {
      measuredHeight += (m_displayCellHeight * m_displayRowCount + (m_displayRowCount - 1) * m_displayVerticalSpacing);
    }

    // 変更されたアイテム構成に対して行再算出
    updateItems();

    // 処理準備
    int lineHeight = 0;
    int itemIndex = 0;
    List<RowSpanInfo> rowSpanInfoList = null;

    // Resetting the count makes addLine overwrite the reused arrays from the start.
    m_lines = 0;

    final int childCount = getChildCount();
    // Java % keeps the sign of the dividend. For example, offset -1 with 4 columns gives -1, which
    // the correction turns into column 3.
    if (m_fixViewPositionInRow) {
      // 始まり行位置の固定
      itemIndex = (int)(m_fixViewPositionInRowOffset % m_displayColumnCount);
      if (itemIndex < 0) {
        itemIndex += m_displayColumnCount;
      }
    }
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);

      // Once all allowed rows are filled, any further children are hidden.
      if (m_lines >= m_displayRowCount) {
        // 上限になると、他のアイテムの Visibility を GONE にする
        child.setVisibility(View.GONE);
      }

      if (isChildMeasurementOrLayoutNecessary(child, false)) {
        if (isNoneLayeredChild(child)) {
          int measuredItemWidth = m_displayCellWidth;
          int measuredItemHeight = m_displayCellHeight;
          int colSpan;

          // アイテムの幅／高さ
          if (m_colSpans != null) {
            // The lookup uses the column position, so a span set for column 1 applies to whichever
            // child lands in column 1 of any row.
            colSpan = m_colSpans[itemIndex];
          } else {
            colSpan = getColSpan(child);
          }

          // A spanned item covers its cells plus the gaps inside them. For example, 3 cells of 100
          // with spacing 10 give 320.
          if (1 < colSpan) {
            measuredItemWidth = (m_displayCellWidth * colSpan + (colSpan - 1) * m_displayHorizontalSpacing);
          } else if (0 == colSpan) {
            colSpan = 1; // 既定設定
          }

          N4GridClipView clipView = null;
          View view;
          // For a clip view, the wrapped content view's configuration decides the size, but the
          // clip view itself is measured.
          if (child instanceof N4GridClipView) {
            clipView = ((N4GridClipView)child);

            view = clipView.getContentView();
          } else {
            view = child;
          }

          // 作成された内容 View のレイアウトに対して、幅／高さ特定処理あるのか確認
          N4BoxType boxConfig = null;
          if (view instanceof N4ViewHandler) {
            N4ViewHandler handler = (N4ViewHandler)view;
            boxConfig = handler.getBoxConfig();
          }

          // 幅／高さ特定処理あるの場合、設定の通りに幅／高さを取得
          int itemWidth;
          int itemHeight;
          int verticalPadding = 0;
          // Size codes: -1 fills the cell minus margins exactly, and -2 wraps up to the cell minus
          // margins. Any value of 0 or more is an exact static size. Any other value is reported
          // through errorOccured. Without a configuration, the child wraps within the cell.
          if (boxConfig != null) {
            int[] margin = getMargin(viewOptions, boxConfig);
            int childWidth = getChildWidth((N4ViewHandler)view, viewOptions, boxConfig);
            int childHeight = getChildHeight((N4ViewHandler)view, viewOptions, boxConfig);

            int horizontalPadding = margin[0] + margin[1];
            verticalPadding = margin[2] + margin[3];

            itemWidth = measuredItemWidth - horizontalPadding;
            itemHeight = measuredItemHeight - verticalPadding;
            if (childWidth == -1) {
              // Width
              itemWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            } else if (childWidth == -2) {
              // WrapContent
              itemWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST);
            } else if (childWidth >= 0) {
              // StaticLength
              itemWidth = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            } else {
              N4Factory.getInstance().errorOccured("Unknown width value: " + childWidth + "; type: " + getClass().getSimpleName());
            }

            if (childHeight == -1) {
              // Height
              itemHeight = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            } else if (childHeight == -2) {
              // WrapContent
              itemHeight = MeasureSpec.makeMeasureSpec(itemHeight, childHeightMeasureMode);
            } else if (childHeight >= 0) {
              // StaticLength
              itemHeight = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            } else {
              N4Factory.getInstance().errorOccured("Unknown height value: " + childHeight + "; type: " + getClass().getSimpleName());
            }
          } else {
            // GridView においては WRAP_CONTENT がデフォルト値
            itemWidth = MeasureSpec.makeMeasureSpec(measuredItemWidth, MeasureSpec.AT_MOST);
            itemHeight = MeasureSpec.makeMeasureSpec(measuredItemHeight, childHeightMeasureMode);
          }

          if (clipView != null) {
            // The clip view gets the spacing here, and layout positions it one spacing up and to
            // the left to match.
            clipView.setSpacingSize(m_displayHorizontalSpacing, m_displayVerticalSpacing);

            clipView.doMeasure(itemWidth, itemHeight);
          } else {
            view.measure(itemWidth, itemHeight);
          }

          // 計算の高さを更新
          int childMeasuredHeight = view.getMeasuredHeight() + verticalPadding;
          // The row height is the tallest child's measured height plus that child's vertical
          // margins.
          if (childMeasuredHeight > lineHeight) {
            lineHeight = childMeasuredHeight;
          }

          // 新しい行の計算を決める
          if (0 == itemIndex && m_lines > 0 && !isFixedRowGrid) {
            // Adds the gap above each new row after the first, but only in a grid whose height
            // grows with its rows.
            measuredHeight += m_displayVerticalSpacing;
          }

          // The position advances by the span, so a row break happens only when the positions sum
          // exactly to the column count.
          itemIndex += colSpan;

          // The row-spanning height is not known until all rows are measured, so the view is
          // queued and re-measured below.
          int rowSpan = getRowSpan(view);
          if (1 < rowSpan) {
            if (null == rowSpanInfoList) {
              rowSpanInfoList = new ArrayList<>();
            }
            RowSpanInfo rowSpanInfo = new RowSpanInfo();
            rowSpanInfo.view = view;
            rowSpanInfo.line = m_lines;
            rowSpanInfoList.add(rowSpanInfo);
          }

          // Records the row with the current child as its last index, then starts the next row.
          if (itemIndex == m_displayColumnCount) {
            if (!isFixedRowGrid) {
              measuredHeight += lineHeight;
            }
            addLine(lineHeight, i);
            itemIndex = 0;
            lineHeight = 0;
          }
        }
      }
    }

    // A partly filled last row is still recorded, with the child count as its end index.
    if (itemIndex > 0) {
      if (!isFixedRowGrid) {
        measuredHeight += lineHeight;
      }
      addLine(lineHeight, childCount);
    }

    // Each queued view gets an exact height equal to the rows it covers, plus the gaps between
    // them in a non-fixed grid. For example, starting on row 1 with span 3, heights 40, 50 and 60
    // and spacing 8 give 166. Its measured width is kept, and the grid height is not changed,
    // because those rows are already counted.
    if (null != rowSpanInfoList) {
      Iterator<RowSpanInfo> iterator = rowSpanInfoList.iterator();
      while (iterator.hasNext()) {
        RowSpanInfo rowSpanInfo = iterator.next();

        // 高さを更新
        View view = rowSpanInfo.view;
        int line = rowSpanInfo.line;
        int height = m_lineHeights[line];
        int lineEnd = line + getRowSpan(view);
        // Clipped so the loop never reads past the recorded rows.
        if (lineEnd > m_lines) {
          lineEnd = m_lines;
        }
        for (int i = line + 1; i < lineEnd; i++) {
          if (!isFixedRowGrid) {
            // 縦スペーシングを追加
            height += m_displayVerticalSpacing;
          }
          height += m_lineHeights[i];
        }

        view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height,
            MeasureSpec.EXACTLY));
      }
    }

    // 直接 GridLayout に追加された ContainerView も処理する
    N4ContainerView childView = m_firstContainerChildView;
    // Walks the linked list of container views added directly to the grid. Only those using
    // virtual parent measurement are measured, each against a single cell. They take no part in
    // rows or the grid height.
    while (null != childView) {
      if (childView.isVirtualParentMeasurementUsed()) {
        if (isChildMeasurementOrLayoutNecessary(childView, false)) {
          N4ViewGroup view = childView.getContentView();
          N4BoxType boxConfig = view.getBoxConfig();
          int measuredItemWidth = m_displayCellWidth;
          int measuredItemHeight = m_displayCellHeight;
          int itemWidth;
          int itemHeight;
          if (boxConfig != null) {
            int[] margin = getMargin(viewOptions, boxConfig);
            int childWidth = getChildWidth(view, viewOptions, boxConfig);
            int childHeight = getChildHeight(view, viewOptions, boxConfig);

            int horizontalPadding = margin[0] + margin[1];
            int verticalPadding = margin[2] + margin[3];

            itemWidth = measuredItemWidth - horizontalPadding;
            itemHeight = measuredItemHeight - verticalPadding;
            if (childWidth == -1) {
              // Width
              itemWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            } else if (childWidth == -2) {
              // WrapContent
              itemWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST);
            } else if (childWidth >= 0) {
              // StaticLength
              itemWidth = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            } else {
              N4Factory.getInstance().errorOccured("Unknown width value: " + childWidth + "; type: " + getClass().getSimpleName());
            }

            if (childHeight == -1) {
              // Height
              itemHeight = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            } else if (childHeight == -2) {
              // WrapContent
              itemHeight = MeasureSpec.makeMeasureSpec(itemHeight, childHeightMeasureMode);
            } else if (childHeight >= 0) {
              // StaticLength
              itemHeight = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            } else {
              N4Factory.getInstance().errorOccured("Unknown height value: " + childHeight + "; type: " + getClass().getSimpleName());
            }
          } else {
            // GridView においては WRAP_CONTENT がデフォルト値
            itemWidth = MeasureSpec.makeMeasureSpec(measuredItemWidth, MeasureSpec.AT_MOST);
            itemHeight = MeasureSpec.makeMeasureSpec(measuredItemHeight, childHeightMeasureMode);
          }

          childView.measure(itemWidth, itemHeight);
        }
      }
      childView = childView.m_nextContainerView;
    }

    // Measured sizes include padding, so it is subtracted back out here.
    m_contentWidth = measuredWidth - paddingWidth; // ※内容の利用される横幅を設定
    m_contentHeight = measuredHeight - paddingHeight; // ※内容の利用される高さを設定
    // 最終幅／高さ値を算出し、設定
    final int resolvedWidth = N4ViewHelper.resolveMeasureWidth(this, this, measuredWidth, widthMeasureSpec);
    final int resolvedHeight = N4ViewHelper.resolveMeasureHeight(this, this, measuredHeight, heightMeasureSpec);
    super.setMeasuredDimension(resolvedWidth, resolvedHeight);
  }

  /**
   * Places children using the rows and sizes recorded by the last measure. The content block is
   * aligned within the padded area, then children are positioned cell by cell with each one
   * aligned inside its slot.
   */
  @Override
  protected void onLayoutChildren(int width, int height) {
    N4ViewOptions viewOptions = getViewOptions();
    N4UniformGridBoxType gridBoxConfig = (N4UniformGridBoxType)getBoxConfig();
    final int horizontalSpacing = m_displayHorizontalSpacing;
    final int verticalSpacing = m_displayVerticalSpacing;
    final int gravity = gridBoxConfig.get_gridAlignment();
    int[] expandedPadding = getPadding(viewOptions, gridBoxConfig);

    // 開始位置の算出
    int startX = 0;
    int startY = 0;

    startX += expandedPadding[0]; // PaddingLeft
    startY += expandedPadding[2]; // PaddingTop
    // 配置フラグ: 4 = 右, 2 = 水平中央, 0x40 = 下, 0x20 = 垂直中央
    if ((gravity & 4) != 0) {
      // Right alignment shifts the start by the free space. Centring rounds up: 11 free pixels
      // give (11+1)>>1 = 6.
      startX = startX + (width - expandedPadding[0] - expandedPadding[1] - m_contentWidth);
    } else if ((gravity & 2) != 0) {
      startX = startX + ((width - expandedPadding[0] - expandedPadding[1] - m_contentWidth + 1) >> 1);
    }
    if ((gravity & 0x40) != 0) {
      startY = startY + (height - expandedPadding[2] - expandedPadding[3] - m_contentHeight);
    } else if ((gravity & 0x20) != 0) {
      startY = startY + ((height - expandedPadding[2] - expandedPadding[3] - m_contentHeight + 1) >> 1);
    }

    // Kept for onDrawContent, which draws dividers relative to this origin.
    m_startX = startX;
    m_startY = startY;

    int currentY = startY;
    int currentX = startX;

    int lineIndex = 0;
    int itemIndex = 0;
    if (m_fixViewPositionInRow) {
      // 始まり行位置の固定
      itemIndex = (int)(m_fixViewPositionInRowOffset % m_displayColumnCount);
      if (itemIndex < 0) {
        itemIndex += m_displayColumnCount;
      }
      if (itemIndex > 0) {
        // Only the first row is shifted. For example, offset column 2, cell 100 and spacing 10
        // move it 220 to the right; later rows restart at startX.
        currentX = currentX + itemIndex * (m_displayCellWidth + horizontalSpacing);
      }
    }

    final int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);

      if (isChildMeasurementOrLayoutNecessary(child, true)) {
        if (isNoneLayeredChild(child)) {
          // Matches measure, where children past the row limit were hidden.
          if (lineIndex >= m_displayRowCount) {
            break;
          }

          // These are the child's measured sizes; lineWidth below is the slot the child sits in.
          int cellWidth = child.getMeasuredWidth();
          int cellHeight = child.getMeasuredHeight();
          int colSpan;

          // アイテムの幅／高さ
          if (m_colSpans != null) {
            // This must resolve spans exactly as measure did, or the row breaks here would not
            // match m_lineHeights.
            colSpan = m_colSpans[itemIndex];
          } else {
            colSpan = getColSpan(child);
          }

          int lineWidth = m_displayCellWidth;
          if (1 < colSpan) {
            lineWidth = (lineWidth * colSpan + (colSpan - 1) * horizontalSpacing);
          } else if (0 == colSpan) {
            colSpan = 1; // 既定設定
          }

          int childX;
          int childY;

          N4GridClipView clipView = null;

          View view;
          if (child instanceof N4GridClipView) {
            clipView = (N4GridClipView)child;
            view = clipView.getContentView();
          } else {
            view = child;
          }

          // 幅／高さ特定処理あるの場合、設定の通りに幅／高さを取得
          N4BoxType boxConfig = null;
          if (view instanceof N4ViewHandler) {
            boxConfig = ((N4ViewHandler)view).getBoxConfig();
          }

          // Reads the recorded height for this row, so measure must have counted at least this
          // many rows.
          final int lineHeight = m_lineHeights[lineIndex];

          // Horizontal flag 2 centres and 4 aligns right; vertical flag 0x20 centres and 0x40
          // aligns bottom; otherwise the child sits at the top-left after its margins. The
          // configured offset is applied last. For example, a slot of 100, a child of 60 and
          // margins of 5 and 5 centre the child at x+5+((100-60-10+1)>>1) = x+20.
          if (boxConfig != null) {
            int[] margin = getMargin(viewOptions, boxConfig);
            int gravityMask = getChildAlignmentInParent((N4ViewHandler)view, boxConfig);

            // Offset 処理
            N4Offset offset = boxConfig.get_offset();
            int offsetX = viewOptions.scale(offset.getX());
            int offsetY = viewOptions.scale(offset.getY());

            // Horizontal Gravity
            if ((gravityMask & 2) != 0) {
              childX = currentX + margin[0] + ((lineWidth - cellWidth - margin[0] - margin[1] + 1) >> 1);
            } else if ((gravityMask & 4) != 0) {
              childX = currentX + (lineWidth - (cellWidth + margin[1]));
            } else {
              childX = currentX + margin[0];
            }

            // Vertical Gravity
            if ((gravityMask & 0x20) != 0) {
              childY = currentY + margin[2] + ((lineHeight - cellHeight - margin[2] - margin[3] + 1) >> 1);
            } else if ((gravityMask & 0x40) != 0) {
              childY = currentY + (lineHeight - (cellHeight + margin[3]));
            } else {
              childY = currentY + margin[2];
            }
            childY += offsetY;
            childX += offsetX;
          } else {
            // Without a configuration, the child is centred in its slot both ways.
            childY = currentY + ((lineHeight - cellHeight + 1) >> 1);
            childX = currentX + ((lineWidth - cellWidth + 1) >> 1);
          }

          if (clipView != null) {
            // クリップビューはスペーシング分だけ外側から配置
            setChildLayout(clipView, childX - m_displayHorizontalSpacing, childY - m_displayVerticalSpacing,
                clipView.getMeasuredWidth(), clipView.getMeasuredHeight());
          } else {
            setChildLayout(view, childX, childY, cellWidth, cellHeight);
          }

          // column or new line
          itemIndex = itemIndex + colSpan;
          // A row ends when the positions reach the column count exactly. The next row starts at
          // startX and moves down by this row's height plus the spacing.
          if (itemIndex == m_displayColumnCount) {
            itemIndex = 0;
            lineIndex++;
            currentX = startX;
            currentY += lineHeight + verticalSpacing;
          } else {
            currentX += lineWidth + horizontalSpacing;
          }
        }
      }
    }
  }

  /**
   * Draws dividers using the geometry stored by the last measure and layout. A divider is drawn
   * only if its style key is present, its scaled thickness is positive, and its colour has a
   * non-zero alpha.
   */
  @Override
  public void onDrawContent(N4Graphics g) {
    super.onDrawContent(g);

    N4ViewOptions viewOptions = getViewOptions();
    N4UniformGridBoxType gridBoxConfig = (N4UniformGridBoxType)getBoxConfig();

    if (gridBoxConfig.has(18)) {
      N4Line line = gridBoxConfig.get_verticalDividerLineStyle();
      int thickness = viewOptions.scale(line.getThickness());
      if (0 < thickness) {
        // カラー
        int color = line.getColor().getARGBColor(viewOptions.getColorList());
        if (0 != (color & 0xFF000000)) {
          // The adjustment extends the divider by this amount at each end, so the length grows by
          // twice the value.
          int yOffset = (gridBoxConfig.has(20)
              ? viewOptions.scale(gridBoxConfig.get_verticalDividerLengthAdjustment()) : 0);

          final int spacing = m_displayHorizontalSpacing;
          final int itemWidth = m_displayCellWidth;
          int startX = m_startX;
          int startY = m_startY + yOffset;
          int length = m_contentHeight + (yOffset << 1);
          // Draws one divider per gap, so there is one fewer than the columns. Each is centred in
          // the gap: spacing 10 and thickness 2 give an inset of (10-2+1)>>1 = 4.
          for (int i = 0; i < m_displayColumnCount - 1; i++) {
            startX += itemWidth;
            g.fillDividerRect(this, startX + (spacing - thickness + 1 >> 1), startY, thickness, length, color);
            startX += spacing;
          }
        }
      }
    }

    if (gridBoxConfig.has(19)) {
      N4Line line = gridBoxConfig.get_horizontalDividerLineStyle();
      int thickness = viewOptions.scale(line.getThickness());
      if (0 < thickness) {
        // カラー
        int color = line.getColor().getARGBColor(viewOptions.getColorList());
        if (0 != (color & 0xFF000000)) {
          int xOffset = (gridBoxConfig.has(21)
              ? viewOptions.scale(gridBoxConfig.get_horizontalDividerLengthAdjustment()) : 0);
          final int spacing = m_displayVerticalSpacing;
          int startX = m_startX + xOffset;
          int startY = m_startY;
          int length = m_contentWidth + (xOffset << 1);
          // Row dividers follow the recorded row heights, so rows of uneven height get their
          // dividers at the right places.
          for (int i = 0; i < m_lines - 1; i++) {
            startY += m_lineHeights[i];
            g.fillDividerRect(this, startX, startY + (spacing - thickness + 1 >> 1), length, thickness, color);
            startY += spacing;
          }
        }
      }
    }
  }

  /**
   * Inserting at the front moves the offset back one column, so existing children keep their
   * columns. With 4 columns and offset 0, the offset becomes -1: the new child takes column 3 and
   * the old first child wraps to column 0 of the next row. An empty grid resets the offset to 0.
   * The count is checked before the insert.
   */
  public void addItemAndKeepPositionsInRow(N4ViewHandler view, int index) {
    if (m_fixViewPositionInRow && 0 == index) {
      // 最初を追加すると、オフセットを更新する必要
      if (getChildCount() == 0) {
        m_fixViewPositionInRowOffset = 0;
      } else {
        m_fixViewPositionInRowOffset = m_fixViewPositionInRowOffset - 1;
      }
    }

    super.addItem(view, index);
  }

  /**
   * Removing the front child moves the offset forward one column, so the remaining children keep
   * their columns. The child count is read before the removal. The child at index is cast to
   * N4ViewHandler.
   */
  public void removeItemAtAndKeepPositionsInRow(int index) {
    if (m_fixViewPositionInRow && 0 == index) {
      // 最初を削除の結果、オフセットを更新する必要
      if (getChildCount() == 0) {
        m_fixViewPositionInRowOffset = 0;
      } else {
        m_fixViewPositionInRowOffset = m_fixViewPositionInRowOffset + 1;
      }
    }

    super.removeItem((N4ViewHandler)getChildAt(index));
  }

  /**
   * A missing cell size yields -2, which passes through unscaled and later marks the size as
   * unset.
   */
  private int getCellWidth(N4ViewOptions viewOptions, N4UniformGridBoxType boxConfig) {
    return getXScaledValue(viewOptions, (boxConfig.has(10) ? boxConfig.get_cellWidth()
        : -2));
  }

  private int getCellHeight(N4ViewOptions viewOptions, N4UniformGridBoxType boxConfig) {
    return getYScaledValue(viewOptions, (boxConfig.has(11) ? boxConfig.get_cellHeight()
        : -2));
  }

  private int getHorizontalGridSpacing(N4ViewOptions viewOptions, N4UniformGridBoxType boxConfig) {
    return getYScaledValue(viewOptions, (boxConfig.has(13) ? boxConfig
        .get_horizontalGridSpacing() : 0));
  }

  private int getVerticalGridSpacing(N4ViewOptions viewOptions, N4UniformGridBoxType boxConfig) {
    return getYScaledValue(viewOptions, (boxConfig.has(12) ? boxConfig.get_verticalGridSpacing()
        : 0));
  }

  /**
   * Universal grid values are first converted using the gutter and unit widths from the context
   * info. Only positive results are scaled, so sentinels such as -1 and -2 survive unchanged.
   */
  private int getXScaledValue(N4ViewOptions viewOptions, int baseValue) {
    if (N4UIDLTypes.hasAnyUniversalGridFlags(baseValue)) {
      N4RequestUniversalGridViewContextInfo info = getUniversalGridViewContextInfo();

      baseValue = N4UIDLTypes.calcUniveralGridValue(baseValue, info.getGutterWidth(), info.getUnitWidth());
    }
    if (baseValue > 0) {
      return viewOptions.scale(baseValue);
    } else {
      return baseValue;
    }
  }

  private int getYScaledValue(N4ViewOptions viewOptions, int baseValue) {
    if (N4UIDLTypes.hasAnyUniversalGridFlags(baseValue)) {
      N4RequestUniversalGridViewContextInfo info = getUniversalGridViewContextInfo();

      baseValue = N4UIDLTypes.calcUniveralGridValue(baseValue, info.getGutterWidth(), info.getUnitWidth());
    }
    if (baseValue > 0) {
      return viewOptions.scale(baseValue);
    } else {
      return baseValue;
    }
  }

  /**
   * Any difference in one of these grid keys forces a relayout; otherwise the decision is left to
   * the parent class.
   */
  @Override
  public boolean checkRelayoutConfig(N4BoxType oldConfig, N4BoxType newConfig) {
    if (!N4ViewHelper.equalsConfigKey(11, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(10, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(23, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(24, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(22, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(21, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(13, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(20, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(12, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(17, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(16, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(15, oldConfig, newConfig)) {
      return true;
    }

    if (!N4ViewHelper.equalsConfigKey(14, oldConfig, newConfig)) {
      return true;
    }

    return super.checkRelayoutConfig(oldConfig, newConfig);
  }

  /**
   * Clamps the spacing into the range from min to max. For example, min 4 and max 12 turn a
   * spacing of 2 into 4. When min exceeds max, a low spacing becomes min and a high one becomes
   * max.
   */
  protected static int adjustSpacing(int theSpacing, int theMinSpacing, int theMaxSpacing) {
    if (theSpacing < theMinSpacing) {
      theSpacing = theMinSpacing;
    } else if (theSpacing > theMaxSpacing) {
      theSpacing = theMaxSpacing;
    }
    return theSpacing;
  }

  /**
   * Default span of one column. Subclasses can override it, but it is ignored while m_colSpans is
   * set.
   */
  public int getColSpan(View childView) {
    return 1;
  }

  /**
   * Default span of one row; a value above 1 makes measure re-stretch the view across the rows
   * below.
   */
  public int getRowSpan(View childView) {
    return 1;
  }

  /**
   * Hook called during measure, after the geometry is resolved and before children are grouped
   * into rows.
   */
  protected void updateItems() {
  }

}
