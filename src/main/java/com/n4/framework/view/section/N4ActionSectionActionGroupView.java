/*
 * Flows action buttons into rows whose length is derived from the available width. On measure it
 * takes the first visible button, reads its minimum and maximum widths from that button's config,
 * and takes the spacing of the row that holds it. From these it computes how many buttons fit in a
 * row, capped by the count given through setButtonCount. When that number changes, every visible
 * button is moved into newly built rows and the old visible rows are removed. Otherwise only the
 * button width of the existing rows is updated. Rows are configured from the Row entry of the
 * group config.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ActionSectionType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ButtonActionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.button.N4ButtonActionView;

/**
 * Concrete view to flow all rows and buttons into columns. The number of columns will be determined based on the width
 * and the minimum button size
 *
 */
public class N4ActionSectionActionGroupView extends N4FlowLayout
{
    /**
     * Row length used by the current arrangement. It starts at 0, and the computed value is at
     * least 1, so the first measure that finds a button always builds rows.
     */
    private int m_lastItemsPerRow;
    /**
     * If the section is rendered as header or in the body
     */
    private boolean m_stateIsHeader;
    /**
     * Width of the last measure that did the row work; a repeated measure at the same width goes
     * straight to the base measure.
     */
    private int m_lastMeasureWidth;
    /**
     * Upper bound for buttons per row. Until setButtonCount is called it is 0, which the zero
     * check below turns into one button per row.
     */
    private int m_buttonCount;

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only do layout coordinates if the width is not unspecified
        if (widthMode != MeasureSpec.UNSPECIFIED)
        {
            if (m_lastMeasureWidth != width)
            {
                m_lastMeasureWidth = width;
                int maxWidth = -1;
                int spacing = 0;
                int childCount = getChildCount();

                N4ButtonActionView buttonView = null;
                // Query the row for configuration on the buttons
                for (int i = 0; buttonView == null && i < childCount; i++)
                {
                    View childView = getChildAt(i);
                    // GONE rows and GONE buttons are skipped. The search stops at the first
                    // visible button in a visible row, and that button's config drives the sizing
                    // of all buttons.
                    if (View.GONE != childView.getVisibility())
                    {
                        if (childView instanceof N4ActionSectionRowView)
                        {
                            N4ActionSectionRowView row = (N4ActionSectionRowView) childView;
                            int rowChildCount = row.getChildCount();

                            for (int j = 0; buttonView == null && j < rowChildCount; j++)
                            {
                                childView = row.getChildAt(j);
                                if (View.GONE != childView.getVisibility())
                                {
                                    if (childView instanceof N4ButtonActionView)
                                    {
                                        buttonView = (N4ButtonActionView) childView;
                                        spacing = row.getInterChildSpacing(); // These won't change, so the first found is used.
                                    }
                                }
                            }
                        }
                    }
                }

                // With no visible button nothing is rearranged, and the rows keep their current
                // button widths.
                if (buttonView != null)
                {
                    N4ViewOptions viewOptions = getViewOptions();
                    N4ButtonActionType buttonConfig = (N4ButtonActionType) buttonView.getBoxConfig();

                    // A button that has an icon view uses the icon minimum width. Both minimums
                    // and the maximum are scaled through the view options.
                    int minWidth = buttonView.getIconView() != null ?
                            viewOptions.scale(buttonConfig.get_minWidthWithIcon()) :
                            viewOptions.scale(buttonConfig.get_minWidth());
                    maxWidth = viewOptions.scale(buttonConfig.get_maxWidth());

                    // Each button needs minWidth plus one spacing, except the last, hence width +
                    // spacing. For example, width 1000, spacing 10 and minWidth 190 give 1010 /
                    // 200 = 5, which a button count of 7 leaves at 5. The width then becomes
                    // min(maxWidth, (1000 - 4 * 10) / 5) = 192.
                    int itemsPerRow = Math.min((width + spacing) / (minWidth + spacing), m_buttonCount);

                    // Integer division gives 0 when not even one button fits, or when the button
                    // count is 0. One per row is then forced, which also keeps the width
                    // calculation below from dividing by zero.
                    if (itemsPerRow == 0)
                    {
                        itemsPerRow = 1;
                    }
                    // Adjust the width
                    width = Math.min(maxWidth, (width - (itemsPerRow - 1) * spacing) / itemsPerRow);

                    // Only when the itemsPerRow changes are the buttons re-arranged into new rows.
                    // Otherwise just the button width of the existing rows is updated.
                    if (m_lastItemsPerRow != itemsPerRow)
                    {
                        m_lastItemsPerRow = itemsPerRow;
                        // Starting the counter at itemsPerRow makes the first moved button open a
                        // new row.
                        int itemsAdded = itemsPerRow;

                        N4ActionSectionRowView rowView = null;

                        // Re-arrange all buttons in the available rows based on the auto-generated itemsPerRow
                        for (int rowIndex = 0; rowIndex < childCount; rowIndex++)
                        {
                            View rowChildView = getChildAt(rowIndex);
                            if (View.GONE != rowChildView.getVisibility())
                            {
                                if (rowChildView instanceof N4ActionSectionRowView)
                                {
                                    N4ActionSectionRowView row = (N4ActionSectionRowView) rowChildView;

                                    int rowChildCount = row.getChildCount();
                                    for (int j = 0; j < rowChildCount; j++)
                                    {
                                        View childView = row.getChildAt(j);

                                        if (View.GONE != childView.getVisibility())
                                        {
                                            if (childView instanceof N4ButtonActionView)
                                            {
                                                N4ButtonActionView buttonActionView = (N4ButtonActionView) childView;
                                                // From the previous row, remove the child view and add it to the new row
                                                row.removeView(buttonActionView);
                                                j--; // index/count are corrected so as to retrieve next child from old row
                                                rowChildCount--;

                                                // A new row is opened every itemsPerRow buttons and
                                                // given the computed width. For example, 7 buttons
                                                // at 3 per row end up in rows of 3, 3 and 1.
                                                if (itemsAdded >= itemsPerRow)
                                                {
                                                    itemsAdded = 0;
                                                    rowView = _addN4View(null, N4ActionSectionRowView.class,
                                                            13, -1);

                                                    rowView.setButtonWidth(width);
                                                }

                                                rowView.addItem(buttonActionView);
                                                ++itemsAdded;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // All buttons have been moved. The previous visible rows are now removed.
                        while (childCount > 0)
                        {
                            // Walks backwards over only the indices that existed before
                            // rearranging, so removing a row never shifts an index still to be
                            // visited.
                            --childCount;

                            View childView = getChildAt(childCount);
                            if (View.GONE != childView.getVisibility())
                            {
                                if (childView instanceof N4ActionSectionRowView)
                                {

                                    removeViewAt(childCount);
                                }
                            }
                        }
                    }
                    else
                    {
                        // The row length is unchanged, so only the width is pushed; setButtonWidth
                        // itself ignores a value that has not changed.
                        for (int rowIndex = 0; rowIndex < childCount; rowIndex++)
                        {
                            View childView = getChildAt(rowIndex);
                            if (View.GONE != childView.getVisibility())
                            {
                                if (childView instanceof N4ActionSectionRowView)
                                {
                                    N4ActionSectionRowView row = (N4ActionSectionRowView) childView;
                                    row.setButtonWidth(width);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The base measure runs on every call, after any row changes, so it measures the new rows
        // and widths.
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateStates(N4BoxType previousBoxConfig, N4States states)
    {
        if (m_stateIsHeader)
        {
            // The header state is added before the base class adds its own states.
            states.addState(1099511627776L);
        }

        super.onUpdateStates(previousBoxConfig, states);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType newBoxConfig, N4ViewHandler itemView)
    {
        // Rows are configured from the Row entry of the action group config; any other item falls
        // back to the base handling.
        if (itemView instanceof N4ActionSectionRowView)
        {
            itemView.updateConfig(((N4ActionSectionType.N4ActionGroupConfig) newBoxConfig).get_Row());
        }
        else
        {
            super.onUpdateItemConfig(newBoxConfig, itemView);
        }
    }

    public N4ActionSectionActionGroupView(Context context)
    {
        super(context);
    }

    /**
     * Caps the number of buttons per row. N4ActionSectionView sets it to the number of actions.
     */
    public void setButtonCount(int buttonCount)
    {
        m_buttonCount = buttonCount;
    }
}
