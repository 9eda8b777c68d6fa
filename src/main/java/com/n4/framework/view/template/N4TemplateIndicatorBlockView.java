/*
 * Arranges small indicator icons in one or two columns at the start or end of a template. It is
 * not a View: a parent measures it and lays it out. The calls must come in this order:
 * updateConfig derives m_config from the stateless config, the color context state and the
 * emphasis state; measure pushes the icon config to every icon, measures the visible ones and
 * records the block size; setLayout positions the icons within the given bounds using those
 * measurements. setObjectValue binds data to every icon and can hide or show icons, which changes
 * the next measurement.
 */
package com.n4.framework.view.template;

import android.view.View;
import android.view.ViewParent;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4TemplateIndicatorBlockType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

import java.util.List;

public class N4TemplateIndicatorBlockView
{
    /**
     * The declaration of the different vertical alignment options<br/>
     * <ul>
     * <li>TOP: Arranges the child icons top aligned</li>
     * <li>BOTTOM: Arranges the child icons bottom aligned</li>
     * <li>CENTER: Arranges the child icons of each column centered within the available height</li>
     * <li>PRIMARY: Arranges the child icons top aligned with the primary offset applied</li>
     * </ul>
     */
    public enum VerticalIconAlignment { TOP, BOTTOM, CENTER, PRIMARY };
    private N4TemplateBlockPosition m_blockPosition;
    private VerticalIconAlignment m_verticalIconAlignment;
    private boolean m_emphasised;
    /**
     * Derived from the array length and 0 when no array is given; loops use this count instead of
     * the array.
     */
    private int m_columnsCnt;
    private N4TemplateIndicatorBlockColumn[] m_columns;
    /**
     * The config as supplied, before the state flags are applied; m_config holds the result that
     * measure and setLayout read.
     */
    private N4TemplateIndicatorBlockType m_stateLessConfig;
    private N4TemplateIndicatorBlockType m_config;
    private long m_colorContextConfigState;
    private int m_measuredWidth, m_measuredHeight, m_primaryOffset;

    public N4TemplateIndicatorBlockView( N4TemplateBlockPosition blockPosition_p
                                       , VerticalIconAlignment vIconAlignment_p
                                       , boolean emphasised_p
                                       , N4TemplateIndicatorBlockColumn[] columns_p
                                       )
    {
        m_blockPosition = blockPosition_p;
        m_emphasised = emphasised_p;
        m_verticalIconAlignment = vIconAlignment_p;
        m_columnsCnt = ( null != columns_p )
                       ? columns_p.length
                       : 0;
        m_columns = columns_p;
        m_measuredWidth = 0;
        m_measuredHeight = 0;
        m_primaryOffset = 0;

        // Only one or two columns are accepted. Any other count reports an error through the
        // factory, but construction still completes.
        if( 1 > m_columnsCnt || m_columnsCnt >= 3 )
        {
            N4Factory.getInstance().errorOccured( "Undefined count of columns defined for an TemplateIndicatorBlock" );
        }
    }

    public int getColumnCount()
    {
        return m_columnsCnt;
    }

    /**
     * An index at or beyond the column count returns null instead of throwing.
     */
    N4TemplateIndicatorBlockColumn getColumnAt( int i_p )
    {
        return i_p < m_columnsCnt
             ? m_columns[ i_p ]
             : null;
    }

    public N4TemplateBlockPosition getBlockPosition()
    {
        return m_blockPosition;
    }

    boolean isPositionAtEnd()
    {
        return N4TemplateBlockPosition.END == m_blockPosition;
    }

    public boolean isEmphasised()
    {
        return m_emphasised;
    }

    public VerticalIconAlignment getVerticalIconAlignment()
    {
        return m_verticalIconAlignment;
    }

    /**
     * The primary offset shrinks the height that measure shares out in EXACTLY mode, and it shifts
     * the start of the icons in setLayout under PRIMARY alignment.
     */
    void setPrimaryOffset( int primaryOffset_p )
    {
        m_primaryOffset = primaryOffset_p;
    }

    public void setObjectValue( Object object_p )
    {
        N4ViewOptions viewOptions = null;
        // The view options are searched once, starting from the first icon that has an
        // N4ViewHandler ancestor. Icons handled before one is found receive null.
        for( int j = 0; j < m_columnsCnt; ++j )
        {
            for( N4TemplateIndicatorIconView iconView : m_columns[ j ].getChilds())
            {
                if( null == viewOptions )
                {
                    // Take the N4ViewOptions from the nearest N4ViewHandler ancestor
                    ViewParent parent = iconView.getParent();
                    while( null != parent )
                    {
                        if( parent instanceof N4ViewHandler )
                        {
                            viewOptions = ((N4ViewHandler)parent).getViewOptions();
                            break;
                        }
                        parent = parent.getParent();
                    }
                }
                iconView.setObjectValue( object_p, viewOptions );
            }
        }
    }

    int getPrimaryOffset()
    {
        return m_primaryOffset;
    }

    int getMeasuredWidth()
    {
        return m_measuredWidth;
    }

    int getMeasuredHeight()
    {
        return m_measuredHeight;
    }

    /**
     * updateConfig must have run with a non-null config before this, because m_config is read
     * without a check.
     */
    void measure( final N4ViewOptions viewOptions_p, final int widthMeasureSpec_p, final int heightMeasureSpec_p, final N4TemplateGridInfo gridInfo_p )
    {
        int modeS = View.MeasureSpec.getMode( heightMeasureSpec_p );
        int sizeS = View.MeasureSpec.getSize( heightMeasureSpec_p );
        N4TemplateIndicatorBlockType.N4IconConfig iconCfg = m_config.get_Icon();
        final int iconColSize = viewOptions_p.scale( m_config.get_columnWidth());
        final int interColSpacing = viewOptions_p.scale( m_config.get_interColumnSpacing());
        final int interIconSpacing = viewOptions_p.scale( m_config.get_interIconSpacing());
        // Each icon may be at most one scaled column width wide.
        int widthSpecNew = View.MeasureSpec.makeMeasureSpec( iconColSize, View.MeasureSpec.AT_MOST);
        int heightSpecNew = heightMeasureSpec_p;
        int heightSingleIcon;
        int usedCols = 0, heightRequired, visibleCols;

        m_measuredHeight = 0;
        for( int j = 0; j < m_columnsCnt; ++j )
        {
            N4TemplateIndicatorBlockColumn col = m_columns[ j ];
            int colCnt = col.getChilds().size();
            if( View.MeasureSpec.EXACTLY == modeS )
            {
                // In EXACTLY mode the height, minus the primary offset and the gaps, is split
                // evenly over all children of the column, hidden ones included. Example: size 100,
                // offset 10, 3 icons, spacing 5 gives (100-10-10)/3 = 26 per icon.
                heightSpecNew = View.MeasureSpec.makeMeasureSpec( ( sizeS - m_primaryOffset - ( colCnt - 1 ) * interIconSpacing ) / colCnt, modeS );
            }

            heightRequired = 0;
            visibleCols = 0;
            for( N4TemplateIndicatorIconView iconView : col.getChilds())
            {
                // Every icon receives the config, hidden ones too, so a later setObjectValue that
                // shows an icon already has a config.
                iconView.updateWithIconConfig( iconCfg, viewOptions_p );
                if( View.GONE != iconView.getVisibility())
                {
                    iconView.measure( widthSpecNew, heightSpecNew );
                    heightSingleIcon = iconView.getMeasuredHeight();
                    heightRequired += heightSingleIcon;
                    // Spacing is added only between visible icons, never before the first one.
                    if( 0 != visibleCols )
                    {
                        heightRequired += interIconSpacing;
                    }
                    ++visibleCols;
                }
            }
            // A column counts toward the width only if it has a visible icon. The block height is
            // the tallest such column.
            if( visibleCols > 0 )
            {
                ++usedCols;
                if( m_measuredHeight < heightRequired )
                {
                    m_measuredHeight = heightRequired;
                }
            }
        }
        // Example: column width 20 and spacing 4 give 44 for two used columns, 20 for one and 0
        // for none.
        m_measuredWidth = iconColSize * usedCols + ( 1 < usedCols ? ( usedCols - 1 ) * interColSpacing : 0 );
    }

    void setLayout( final N4ViewOptions viewOptions_p, int left_p, int top_p, int right_p, int bottom_p )
    {
        final int iconColSize = viewOptions_p.scale( m_config.get_columnWidth());
        final int interColSpacing = viewOptions_p.scale( m_config.get_interColumnSpacing());
        final int interIconSpacing = viewOptions_p.scale( m_config.get_interIconSpacing());

        boolean toUpstairs = false;
        int currX = left_p;
        int currY = top_p;

        if( isPositionAtEnd())
        {
            // At the END position the block is right-aligned, which relies on the width recorded
            // by measure.
            currX = right_p - m_measuredWidth;
        }

        if( VerticalIconAlignment.BOTTOM == m_verticalIconAlignment )
        {
            // BOTTOM alignment starts at the bottom edge and stacks the icons upward.
            currY = bottom_p;
            toUpstairs = true;
        }
        else if( VerticalIconAlignment.PRIMARY == m_verticalIconAlignment )
        {
            currY = top_p + m_primaryOffset;
        }

        for( int j = 0; j < m_columnsCnt; ++j )
        {
            N4TemplateIndicatorBlockColumn col = m_columns[ j ];
            List<N4TemplateIndicatorIconView> childs = col.getChilds();
            int colCnt = childs.size();
            int heightRequired = 0;
            int visibleCnt = 0;
            for( int k = 0; k < colCnt; ++k )
            {
                if( View.GONE != childs.get( k ).getVisibility())
                {
                    heightRequired += childs.get( k ).getMeasuredHeight();
                    if( 0 != visibleCnt )
                    {
                        heightRequired += interIconSpacing;
                    }
                    ++visibleCnt;
                }
            }
            // Columns without visible height are skipped and do not advance X, which matches the
            // used-column count in measure.
            if( heightRequired > 0 )
            {
                // Every column starts at the same vertical position
                int colY = currY;
                if( VerticalIconAlignment.CENTER == m_verticalIconAlignment )
                {
                    // Centers each column on its own. Example: top 0, bottom 100 and column height
                    // 40 move the start down by 30.
                    colY += ( bottom_p - top_p - heightRequired ) / 2;
                }
                for( int k = 0; k < colCnt; ++k )
                {
                    N4TemplateIndicatorIconView childView = childs.get( k );

                    if( View.GONE != childView.getVisibility())
                    {
                        final int currW = childView.getMeasuredWidth();
                        final int currH = childView.getMeasuredHeight();
                        if( toUpstairs )
                        {
                            // When stacking upward the icon's height is subtracted first, so the
                            // icon's bottom edge sits at the current position.
                            colY -= currH;
                        }

                        N4ViewHelper.setViewLayout( childView, currX, colY, currX + currW, colY + currH );

                        if( toUpstairs )
                        {
                            colY -= interIconSpacing;
                        }
                        else
                        {
                            colY += currH + interIconSpacing;
                        }
                    }
                }
                // X advances by the fixed column width, not by the icon's measured width, so the
                // columns keep the grid that measure assumed.
                currX += iconColSize + interColSpacing;
            }
        }
    }

    /**
     * Stores the inputs and recomputes the state-applied config at once.
     */
    void updateConfig( N4TemplateIndicatorBlockType config_p, long contextConfigState_p )
    {
        m_stateLessConfig = config_p;
        m_colorContextConfigState = contextConfigState_p;
        handleState();
    }

    private void handleState()
    {
        // Without a stateless config, m_config keeps its previous value.
        if( null == m_stateLessConfig )
        {
            return;
        }

        N4States states = new N4States();
        states.addState( m_colorContextConfigState );
        if( m_emphasised )
        {
            states.addState( 1099511627776L );
        }

        m_config = m_stateLessConfig.applyStates( states );
    }
}
