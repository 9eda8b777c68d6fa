/*
 * Measures and places a container's visible, non-layered children in equal-width columns, filled
 * either row by row or column by column, and simply stacks them when there is one column.
 * onMeasureChildren first counts children and sums fixed heights. It then measures
 * wrap_content-height children against the height those leave. Under mixed width fill it also
 * measures wrap-width children, so match_parent widths can follow the widest one. Finally it
 * measures the rest while summing line heights. onLayoutChildren rebuilds line heights from the
 * measured sizes and walks the children again with a row/column cursor. Column count and flow
 * direction come from onUpdateConfig, and with more than one column both passes pair children two
 * per line.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ColumnFlowBoxType;
import com.n4.framework.uidl.generated.N4Offset;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Padding, margins, child sizes and alignment come from helpers reached through N4ViewGroup and
 * N4ViewHandler, while this class supplies the column geometry and the order in which children
 * flow.
 */
public abstract class N4ColumnFlowBoxView extends N4ViewGroup {

	/**
	 * FILL_NONE stacks children in one column, FILL_ROW pairs consecutive children side by side,
	 * and FILL_COL fills the first column top to bottom before the second; the configured
	 * direction is only compared against FILL_COL, so any other value behaves as row flow.
	 */
	private static final int FILL_NONE = 0;
	private static final int FILL_COL = 1;
	private static final int FILL_ROW = 2;

	/**
	 * Stays 1 until onUpdateConfig runs, so an unconfigured box stacks its children; measuring
	 * divides by this count, so it must be positive.
	 */
	private int m_numberOfColumns = 1;
	private int m_columnFlowDirection = FILL_ROW;

	public N4ColumnFlowBoxView(Context context) {
		super(context);
	}

	public void addDivider() {
		addItem(new N4DividerView(getContext()));
	}

    public int getNumberOfColumns() {
        return m_numberOfColumns;
    }

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizes are read before min/max handling, but the final resolve step still receives the
		// original specs.
		int vWSize = MeasureSpec.getSize(widthMeasureSpec);
		int vHSize = MeasureSpec.getSize(heightMeasureSpec);
		int vWMode = MeasureSpec.getMode(widthMeasureSpec);
		int vHMode = MeasureSpec.getMode(heightMeasureSpec);
		
		// calculate maximum available inner width/height (full size or wrap_content)
		int vWWrap = vWMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
		int vHWrap = vHMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
		
		int dWidth = 0, dHeight = 0;
		int matchWidthChildren;
		int wrapWidthChildren;
		int matchHeightChildren;
		int wrapHeightChildren;
		
		// get base configuration
		N4ViewOptions viewOptions = getViewOptions();
		N4BoxType boxConfig = getBoxConfig();
		reqUniGridInfo = null;
		// Without a box config the container has no padding, so dWidth and dHeight stay 0.
		if( null != boxConfig ) {
			int[] padding = getPadding(viewOptions, boxConfig);
			dWidth = padding[0] + padding[1]; // left/right
			dHeight = padding[2] + padding[3]; // top/bottom
		}

		// Width and height go through N4ViewHelper's min/max handling before the inner sizes are
		// derived from them.
		vWSize = N4ViewHelper.handleMinMaxWidth(this, this, vWSize);
		vHSize = N4ViewHelper.handleMinMaxHeight(this, this, vHSize);
		
		// maximum available inner height
		int nMaxHeight = vHSize - dHeight;
		
		matchWidthChildren = wrapWidthChildren = matchHeightChildren = wrapHeightChildren = 0;
		
		// Each column gets an equal share of the inner width, rounded down: a 300 px width with 10
		// px padding on each side and 2 columns gives (300 - 20) / 2 = 140 px per column.
		int nWidCol = (vWSize - dWidth) / m_numberOfColumns;
		
		// pre cycle though children to determine count of width / height wrap / fill
		int maxWChild = 0;
		int nUsedHeight = 0;
		int nVisibleChildren = 0;
		// stays true while every child with box config has match_parent width
		boolean bAllWidthMatchParent = true;
		int childCount = getChildCount();
		// First pass measures nothing: it counts visible non-layered children, adds fixed heights
		// and every vertical margin to nUsedHeight, counts match_parent and wrap_content sizes,
		// and keeps in maxWChild the widest fixed width plus margins (margins alone for other
		// widths).
		for( int child_num = 0; child_num < childCount; child_num++ ) {
			final View child = getChildAt(child_num);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// skip all layered children
			if(!isNoneLayeredChild(child)) {
				continue;
			}
			nVisibleChildren++;

            N4ViewHandler viewHandler = null;
            boxConfig = null;
			// Children that are not N4ViewHandler instances have no box config and take the branch
			// without one.
			if (child instanceof N4ViewHandler) {
				viewHandler = (N4ViewHandler) child;
                boxConfig = viewHandler.getBoxConfig();
            }

			// Children without a box config count as wrap_content height, which makes the second
			// pass run and measure them there.
			if( null != boxConfig ) {
				int minW;
				int cWid;
                int cHei;
				int cDhWid;
                int cDhHei;

                int[] margin = getMargin(viewOptions, boxConfig);
                cDhWid = margin[0] + margin[1];
                cDhHei = margin[2] + margin[3];

                cWid = getChildWidth(viewHandler, viewOptions, boxConfig);
                cHei = getChildHeight(viewHandler, viewOptions, boxConfig);

                // Non-negative values are fixed pixel sizes; MATCH_PARENT is one negative marker,
                // and every other negative value is counted as wrap_content.
                if( 0 <= cHei ) {
                    nUsedHeight += cHei;
                } else if( ViewGroup.LayoutParams.MATCH_PARENT == cHei ) {
                    matchHeightChildren++;
                } else {
                    wrapHeightChildren++;
                }
                nUsedHeight += cDhHei;

				if( 0 <= cWid ) {
					minW = cDhWid + cWid;
					bAllWidthMatchParent = false;
				} else if( ViewGroup.LayoutParams.MATCH_PARENT == cWid ) {
					matchWidthChildren++;
                    minW = cDhWid;
				} else {
					wrapWidthChildren++;
                    minW = cDhWid;
					bAllWidthMatchParent = false;
				}
                if( maxWChild < minW ) {
                    maxWChild = minW;
                }

			} else {
                // fill column
                wrapHeightChildren++;
			}
		}

        // an exactly sized parent lets match_parent children use the whole column width
        if( MeasureSpec.EXACTLY == vWMode ) {
            bAllWidthMatchParent = true;
        }

        // autodetect proper width fill mode ?
        boolean bMixedWidthRelativeFill = (!bAllWidthMatchParent &&
                0 < matchWidthChildren && 0 < wrapWidthChildren);

        // allocate space for row/col heights
        int nLineInfo;
        int[] rowColFlowLines = null;
        // A single column gives FILL_NONE whatever the direction; with more columns FILL_COL is
        // used only when configured, otherwise FILL_ROW.
        int nFill = (1 < m_numberOfColumns ? (FILL_COL == m_columnFlowDirection ? FILL_COL : FILL_ROW) : FILL_NONE);

        if( FILL_COL == nFill ) {
            // allocate and init col height data:
            nLineInfo = (nVisibleChildren + 1) / 2;
            // The first column takes half the children, rounded up: 5 visible children give 3
            // lines, with the remaining 2 beside the first two lines.
            rowColFlowLines = new int[nLineInfo];
        } else if( FILL_ROW == nFill ) {
            // allocate and init row height data:
            nLineInfo = 1;
            // Row flow only needs the height of the pending first child of the current row.
            rowColFlowLines = new int[nLineInfo];
        }


		// Second pass: each wrap_content-height child is measured against the height still free
		// after fixed heights, all margins and the wrap children measured before it, so earlier
		// children get first claim on the space.
		if( 0 < wrapHeightChildren ) {
			int nMeasuredHeight = nUsedHeight;

			for( int child_num = 0; child_num < childCount; child_num++ ) {
				final View child = getChildAt(child_num);
				if (child.getVisibility() == GONE) {
					continue;
				}
				// skip all layered children
				if(!isNoneLayeredChild(child)) {
					continue;
				}

				boxConfig = null;
                N4ViewHandler viewHandler = null;
				if (child instanceof N4ViewHandler) {
                    viewHandler = (N4ViewHandler) child;
                    boxConfig = viewHandler.getBoxConfig();
                }

				if( null != boxConfig ) {

					int cWid = getChildWidth(viewHandler, viewOptions, boxConfig);
					int cHei = getChildHeight(viewHandler, viewOptions, boxConfig);

					// measure wrap_content height children first
					if( ViewGroup.LayoutParams.WRAP_CONTENT == cHei ) {
						// prepare basic constraint data
						int[] margin = getMargin(viewOptions, boxConfig);
						int cDhWid = margin[0] + margin[1];

						int wSpec = nWidCol - cDhWid;
						// Starts as the height left, nMaxHeight minus what is already used; the
						// branches below turn it into a measure spec.
						int hSpec = nMaxHeight - nMeasuredHeight;
						
						// apply width to child
						if( 0 <= cWid ) {
							wSpec = MeasureSpec.makeMeasureSpec(cWid, MeasureSpec.EXACTLY);
						} else if( ViewGroup.LayoutParams.MATCH_PARENT == cWid ) {
							// Here maxWChild reflects only fixed widths and wrap widths measured
							// earlier in this loop; the final pass measures such a child again
							// once maxWChild is complete.
							if( bMixedWidthRelativeFill ) {
								// if width available, use maximum width measured from all "absolute" width children
								wSpec = MeasureSpec.makeMeasureSpec(maxWChild - cDhWid, MeasureSpec.EXACTLY);
							} else {
								// otherwise just let other side decide it
								wSpec = MeasureSpec.makeMeasureSpec(nWidCol - cDhWid, MeasureSpec.EXACTLY);
							}
						} else if( ViewGroup.LayoutParams.WRAP_CONTENT == cWid ) {
							wSpec = MeasureSpec.makeMeasureSpec(nWidCol - cDhWid, vWWrap);
						}
						
						// apply height to child
						if( 0 <= cHei ) {
							hSpec = MeasureSpec.makeMeasureSpec(cHei, MeasureSpec.EXACTLY);
						} else if( ViewGroup.LayoutParams.MATCH_PARENT == cHei ) {
							hSpec = MeasureSpec.makeMeasureSpec(hSpec, MeasureSpec.EXACTLY);
						} else if( ViewGroup.LayoutParams.WRAP_CONTENT == cHei ) {
							// configure child as autosized
							hSpec = MeasureSpec.makeMeasureSpec(hSpec, vHWrap);
						}
						
						child.measure(wSpec, hSpec);

                        // add measured height
                        if( ViewGroup.LayoutParams.WRAP_CONTENT == cHei ) {
                            nMeasuredHeight += child.getMeasuredHeight();
                        }
                        
                        // observe maximum width
                        if( ViewGroup.LayoutParams.WRAP_CONTENT == cWid ) {
                            int nChildSizeW = cDhWid + child.getMeasuredWidth();
                            if( maxWChild < nChildSizeW ) {
                                maxWChild = nChildSizeW;
                            }
                        }
					}
				} else {
					// child has no box specification, so it will claim its own space
					child.measure(MeasureSpec.makeMeasureSpec(nWidCol, vWMode),
							MeasureSpec.makeMeasureSpec(nMaxHeight - nUsedHeight, vHMode));
					// These children are measured with the parent's own modes against the height
					// left after the first pass, and their height and width count with no margins.
					nMeasuredHeight += child.getMeasuredHeight();
					int nChildSizeW = child.getMeasuredWidth();
					if( maxWChild < nChildSizeW ) {
						maxWChild = nChildSizeW;
					}
				}
			}
			// From here nUsedHeight also includes every height measured in this pass.
			nUsedHeight = nMeasuredHeight;
		}

		// just store available height for filling mode:
		int dheightForMatchParent = nMaxHeight - nUsedHeight;

        // Third pass, only under mixed width fill: children with wrap_content width and a non-wrap
        // height are measured so their widths reach maxWChild before any match_parent width is
        // fixed in the final pass.
        if( bMixedWidthRelativeFill ) {
            for( int child_num = 0; child_num < childCount; child_num++ ) {
                final View child = getChildAt(child_num);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // skip all layered children
                if(!isNoneLayeredChild(child)) {
                    continue;
                }

                boxConfig = null;
                N4ViewHandler viewHandler = null;
                if (child instanceof N4ViewHandler) {
                    viewHandler = (N4ViewHandler) child;
                    boxConfig = viewHandler.getBoxConfig();
                }

                if( null != boxConfig ) {

                    int cWid = getChildWidth(viewHandler, viewOptions, boxConfig);
                    int cHei = getChildHeight(viewHandler, viewOptions, boxConfig);

                    // Wrap-height children were already measured in the second pass, so only the
                    // remaining wrap-width children are handled here.
                    if( ViewGroup.LayoutParams.WRAP_CONTENT == cWid && ViewGroup.LayoutParams.WRAP_CONTENT != cHei ) {
                        // prepare basic constraint data
                        int[] margin = getMargin(viewOptions, boxConfig);
                        int cDhWid = margin[0] + margin[1];

                        int wSpec = nWidCol - cDhWid;
                        int hSpec = dheightForMatchParent;

                        // apply width to child
                        if( 0 <= cWid ) {
                            wSpec = MeasureSpec.makeMeasureSpec(cWid, MeasureSpec.EXACTLY);
                        } else if( ViewGroup.LayoutParams.MATCH_PARENT == cWid ) {
                            // if width available, use maximum width measured from all "absolute" width children
                            wSpec = MeasureSpec.makeMeasureSpec(maxWChild - cDhWid, MeasureSpec.EXACTLY);
                        } else if( ViewGroup.LayoutParams.WRAP_CONTENT == cWid ) {
                            wSpec = MeasureSpec.makeMeasureSpec(nWidCol - cDhWid, vWWrap);
                        }

                        // apply height to child
                        if( 0 <= cHei ) {
                            hSpec = MeasureSpec.makeMeasureSpec(cHei, MeasureSpec.EXACTLY);
                        } else if( ViewGroup.LayoutParams.MATCH_PARENT == cHei ) {
                            hSpec = MeasureSpec.makeMeasureSpec(dheightForMatchParent, MeasureSpec.EXACTLY);
                        } else if( ViewGroup.LayoutParams.WRAP_CONTENT == cHei ) {
                            // configure child as autosized
                            hSpec = MeasureSpec.makeMeasureSpec(dheightForMatchParent, vHWrap);
                        }
                        
                        child.measure(wSpec, hSpec);

                        // observe maximum width
                        int nChildSizeW = cDhWid + child.getMeasuredWidth();
                        if( maxWChild < nChildSizeW ) {
                            maxWChild = nChildSizeW;
                        }
                    }
                } else if( 0 >= wrapHeightChildren ) {
                    // child has no box specification, so it will claim its own space
                    child.measure(MeasureSpec.makeMeasureSpec(nWidCol, vWMode),
                            MeasureSpec.makeMeasureSpec(dheightForMatchParent, vHMode));
                    nUsedHeight += child.getMeasuredHeight();
                    int nChildSizeW = child.getMeasuredWidth();
                    if( maxWChild < nChildSizeW ) {
                        maxWChild = nChildSizeW;
                    }
                }

            }
        }

        int availableHeight = nMaxHeight - nUsedHeight;

        // split remaining height between match_parent height children
        int nMatchHeight = 0;
        int nMatchHeightRest = 0;
        if( 0 < matchHeightChildren ) {
            // Integer division leaves a remainder that the final pass hands out one pixel at a
            // time: 100 px over 3 children gives 33 each with a rest of 1, so the first such child
            // gets 34.
            nMatchHeight = availableHeight / matchHeightChildren;
            nMatchHeightRest = availableHeight % matchHeightChildren;
        }

        // measure remaining children and sum up row/col heights
        int nTotalWidth = 0;
        int nTotalHeight = 0;
        int nChild = 0;
        // Final pass measures every box-config child not already settled, then adds each child's
        // size plus margins to the totals; children without a box config keep their earlier
        // measurement and count with zero margins.
        for( int child_num = 0; child_num < childCount; child_num++ ) {
            final View child = getChildAt(child_num);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // skip all layered children
            if(!isNoneLayeredChild(child)) {
                continue;
            }

            boxConfig = null;
            N4ViewHandler viewHandler = null;
            if (child instanceof N4ViewHandler) {
                viewHandler = (N4ViewHandler) child;
                boxConfig = viewHandler.getBoxConfig();
            }

            int cDhWid = 0;
            int cDhHei = 0;
            if( null != boxConfig ) {

                int cWid = getChildWidth(viewHandler, viewOptions, boxConfig);
                int cHei = getChildHeight(viewHandler, viewOptions, boxConfig);

                // wrap_content height children were already measured above
                boolean bMeasured = ViewGroup.LayoutParams.WRAP_CONTENT == cHei &&
                        (ViewGroup.LayoutParams.MATCH_PARENT != cWid || bAllWidthMatchParent);

                // prepare basic constraint data
                int[] margin = getMargin(viewOptions, boxConfig);
                cDhWid = margin[0] + margin[1];
                cDhHei = margin[2] + margin[3];

                // Second-pass children are skipped unless they have a match_parent width under
                // mixed fill, in which case they are remeasured against the final maxWChild;
                // children measured in the third pass are measured again here.
                if( !bMeasured ) {
                    int nFreeWidth = nWidCol - cDhWid;

                    // apply width to child
                    int wSpec;
                    if( 0 <= cWid ) {
                        wSpec = MeasureSpec.makeMeasureSpec(cWid, MeasureSpec.EXACTLY);
                    } else if( ViewGroup.LayoutParams.MATCH_PARENT == cWid ) {
                        int nMatchWidth = nFreeWidth;
                        // Unless every width counts as match_parent, a match_parent child is
                        // narrowed to the widest other child: with a 140 px column, 10 px margins
                        // and maxWChild 90, it gets 80 px instead of 130.
                        if( !bAllWidthMatchParent && maxWChild - cDhWid < nFreeWidth ) {
                            nMatchWidth = maxWChild - cDhWid;
                        }
                        wSpec = MeasureSpec.makeMeasureSpec(nMatchWidth, MeasureSpec.EXACTLY);
                    } else if( ViewGroup.LayoutParams.WRAP_CONTENT == cWid ) {
                        wSpec = MeasureSpec.makeMeasureSpec(nFreeWidth, vWWrap);
                    } else {
                        // Width values that are neither fixed, MATCH_PARENT nor WRAP_CONTENT are
                        // reported through errorOccured, and measuring continues.
                        N4Factory.getInstance().errorOccured("Unknown width value: " + cWid + "; type: "
                                + getClass().getSimpleName());
                        wSpec = nFreeWidth;
                    }

                    // apply height to child
                    int hSpec;
                    if( 0 <= cHei ) {
                        hSpec = MeasureSpec.makeMeasureSpec(cHei, MeasureSpec.EXACTLY);
                    } else if( ViewGroup.LayoutParams.MATCH_PARENT == cHei ) {
                        // distribute rounding rest among first children
                        int nChildHeight = nMatchHeight;
                        if( 0 < nMatchHeightRest ) {
                            nChildHeight++;
                            nMatchHeightRest--;
                        }
                        hSpec = MeasureSpec.makeMeasureSpec(nChildHeight, MeasureSpec.EXACTLY);
                    } else if( ViewGroup.LayoutParams.WRAP_CONTENT == cHei ) {
                        // A wrap_content height reaching this point is bounded by the height left
                        // after the second pass.
                        hSpec = MeasureSpec.makeMeasureSpec(dheightForMatchParent, vHWrap);
                    } else {
                        N4Factory.getInstance().errorOccured("Unknown height value: " + cHei + "; type: "
                                + getClass().getSimpleName());
                        hSpec = dheightForMatchParent;
                    }

                    child.measure(wSpec, hSpec);
                }
            }

            // nTotalWidth keeps only the widest single child plus margins, not a sum across
            // columns.
            int nChildSizeW = cDhWid + child.getMeasuredWidth();
            int nChildSizeH = cDhHei + child.getMeasuredHeight();
            if( nTotalWidth < nChildSizeW ) {
                nTotalWidth = nChildSizeW;
            }

            // An even-index child stores its height, the next child closes the row with the larger
            // of the two, and an even-index last child forms a row alone; heights 30, 50 and 20
            // give max(30, 50) + 20 = 70.
            if( FILL_ROW == nFill ) {
                if( 1 == (nChild & 1) ) {
                    // second child closes the row
                    nTotalHeight += Math.max(rowColFlowLines[0], nChildSizeH);
                } else if( nChild + 1 == nVisibleChildren ) {
                    // last child alone in its row
                    nTotalHeight += nChildSizeH;
                } else {
                    rowColFlowLines[0] = nChildSizeH;
                }
            } else if( FILL_COL == nFill ) {
                // First-column children store their heights, and second-column children add the
                // larger of their own and their partner's; with 5 children of heights a to e there
                // are 3 lines, the third child has no partner, and the total is c + max(a, d) +
                // max(b, e).
                if( nChild + 1 == rowColFlowLines.length && 1 == (nVisibleChildren & 1) ) {
                    // last odd element of first column has no neighbour
                    nTotalHeight += nChildSizeH;
                } else if( nChild < rowColFlowLines.length ) {
                    rowColFlowLines[nChild] = nChildSizeH;
                } else {
                    nTotalHeight += Math.max(rowColFlowLines[nChild - rowColFlowLines.length], nChildSizeH);
                }
            } else {
                // A single column simply stacks heights.
                nTotalHeight += nChildSizeH;
            }
            nChild++;
        }

        // The measured size is the content extent plus padding, resolved by N4ViewHelper against
        // the original specs.
        super.setMeasuredDimension(N4ViewHelper.resolveMeasureWidth( this, this,
                dWidth + nTotalWidth, widthMeasureSpec),
            N4ViewHelper.resolveMeasureHeight(this, this, dHeight + nTotalHeight, heightMeasureSpec));
	}

    /**
     * Relies on the sizes stored by onMeasureChildren, so it must run after measuring; l is used
     * as the total width, not as a left coordinate.
     */
    @Override
    protected void onLayoutChildren(int l, int t) {
        // here we simply place elements according to cumulative row/col heights
        N4ViewOptions viewOptions = getViewOptions();
        N4BoxType boxConfig = getBoxConfig();
        int[] calculatedMargins;
        int cHbase = 0, cWbase = 0;


        // Place all sub views into corresponding row/col.
        if( null != boxConfig ) {
            // apply all paddings
            int[] calculatedPaddings = getPadding(viewOptions, boxConfig);
            cWbase = calculatedPaddings[0];
            cHbase = calculatedPaddings[2];
            // Removing both horizontal paddings leaves the inner width to split among columns, for
            // example 300 - (10 + 10) = 280 px, or 140 px per column with 2 columns; cWbase and
            // cHbase start the cursor inside the left and top padding.
            l -= calculatedPaddings[0] + calculatedPaddings[1];
        }

        int childCount = getChildCount();

        // do layout of children
        int[] rowColFlowLines;

        int nFill = (1 < m_numberOfColumns ? (FILL_COL == m_columnFlowDirection ? FILL_COL : FILL_ROW) : FILL_NONE);

        // count of visible children (column flow only)
        int nLineInfo = 0;

        // check for proper column layout:
        int nWidCol = l;
        if( 1 < m_numberOfColumns ) {
            // do equal 1/n division by default:
            nWidCol /= m_numberOfColumns;
            
            if( FILL_COL == nFill ) {
                // allocate col height for each line
                for( int i = 0; i < childCount; i++ ) {
                    // The visible non-layered count is recomputed here because measuring keeps its
                    // counts in locals.
                    if( GONE != getChildAt(i).getVisibility() && isNoneLayeredChild(getChildAt(i)) ) {
                        nLineInfo++;
                    }
                }
                rowColFlowLines = new int[(nLineInfo+1)/2];
            
                // pass trough all children, and collect maximum height of each line
                for( int i = 0, j = 0; i < childCount; i++ ) {
                    final View child = getChildAt(i);
                    // skip invisible children
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    // skip layered children
                    if( !isNoneLayeredChild(child) ) {
                        continue;
                    }
                    // Line heights here are measured heights without margins; each child's
                    // vertical margins are added to the cursor separately below.
                    int nVal = child.getMeasuredHeight();
                    if( j < rowColFlowLines.length ) {
                        // first column
                        rowColFlowLines[j] = nVal;
                    } else {
                        // second column: keep the higher of both
                        int nLineID = j - rowColFlowLines.length;
                        if( rowColFlowLines[nLineID] < nVal ) {
                            rowColFlowLines[nLineID] = nVal;
                        }
                    }
                    j++;
                }
                nFill = FILL_COL;
            } else {
                // row flow: remembers the height of the first child in the current row
                rowColFlowLines = new int[1];
            }
        } else {
            nFill = FILL_NONE;
            rowColFlowLines = null;
        }

        int nHrow = cHbase;
        int nWcol = cWbase;
        // pass trough all children and do layout
        for( int child_num = 0, iCol = 0; child_num < childCount; child_num++ ) {
            final View child = getChildAt(child_num);
            // skip invisible children
            if (child.getVisibility() == GONE) {
                continue;
            }
            // layer shifted children are not included in layout
            if( !isNoneLayeredChild(child) ) {
                continue;
            }
            int cWid = child.getMeasuredWidth();
            int cHei = child.getMeasuredHeight();

            // find child's boxConfig
            N4BoxType left_right_boxConfig = (child instanceof N4ViewHandler ? ((N4ViewHandler) child).getBoxConfig() : null);
            int[] rowMargins = (null != left_right_boxConfig ? getMargin(viewOptions, left_right_boxConfig) : new int[4]);
            // Row flow works with heights that include vertical margins, and children without a
            // box config use zero margins.
            int cHeiRow = cHei + rowMargins[2] + rowMargins[3];

            // position of the next child
            int nNextHrow;
            int nNextWcol;
            if( FILL_ROW == nFill ) {
                nNextWcol = nWcol;
                // nNextWcol copies the cursor before the column step, so the second child sits one
                // column to the right while the next row starts back in the first column.
                if( 1 == (iCol & 1) ) {
                    // second child of the row: place it to the next column and close the row
                    nNextHrow = nHrow + Math.max(rowColFlowLines[0], cHeiRow);
                    nWcol += nWidCol;
                } else if( iCol + 1 == nLineInfo ) {
                    // case when this is last element
                    nNextHrow = nHrow + cHeiRow;
                } else {
                    // A first child leaves the cursor row unchanged, so its partner starts at the
                    // same top.
                    rowColFlowLines[0] = cHeiRow;
                    nNextHrow = nHrow;
                }
            } else {
                if( FILL_COL == nFill ) {
                    if( iCol >= rowColFlowLines.length ) {
                        // first column is full, continue at top of next column
                        nWcol += nWidCol;
                        nHrow = cHbase;
                        iCol = 0;
                    }
                    // Both columns advance by the same line heights, the taller child of each
                    // pair, so their rows stay aligned apart from each child's own margins.
                    nNextHrow = rowColFlowLines[iCol] + nHrow;
                } else {
                    nNextHrow = nHrow + cHei;
                }
                nNextWcol = nWcol;
            }
            iCol++;

            int nChildHbase = nHrow, nChildWbase = nWcol;
            if( null != left_right_boxConfig ) {
                calculatedMargins = getMargin(viewOptions, left_right_boxConfig);
                // Only the horizontal bits of nAlign are read; the vertical position is the cursor
                // plus the top margin and offset.
                int nAlign = getChildAlignmentInParent((N4ViewHandler) child, left_right_boxConfig);
                int alignment_mode = left_right_boxConfig.get_alignmentInParent();
                N4Offset childOffset = left_right_boxConfig.get_offset();
                // The X offset shifts the child horizontally and the Y offset vertically, both
                // scaled through viewOptions.
                int nTopOffset = viewOptions.scale(childOffset.getX());
                int nBotOffset = viewOptions.scale(childOffset.getY());

                // Outside row flow, the child's top and bottom margins push the next position down.
                if( FILL_ROW != nFill ) {
                    // In row flow the margins are already inside cHeiRow, so adding them again
                    // would count them twice.
                    nNextHrow += calculatedMargins[2] + calculatedMargins[3];
                }
                
                // horizontal position: 1 = left, 2 = center, 4 = right
                if( (nAlign & 1) != 0 ) {
                    nChildWbase = nWcol + calculatedMargins[0];
                } else if( (nAlign & 2) != 0 ) {
                    // Centering splits the free width left after margins and rounds up, since +
                    // binds tighter than >>: a 100 px column, a 40 px child and 5 px margins give
                    // (100 - 40 - 10 + 1) >> 1 = 25, so the child starts 30 px into the column.
                    nChildWbase = nWcol + calculatedMargins[0] + (nWidCol - cWid - calculatedMargins[0] - calculatedMargins[1] + 1 >> 1);
                } else if( (nAlign & 4) == 0 ) {
                    // default: left
                    nChildWbase = nWcol + calculatedMargins[0];
                } else {
                    // Right alignment keeps the right margin from the column's right edge: 100 -
                    // (5 + 40) = 55 px in.
                    nChildWbase = nWcol + (nWidCol - (calculatedMargins[1] + cWid));
                }
                
                // position (y, x) with offset
                nChildHbase = nHrow + calculatedMargins[2] + nBotOffset;
                nChildWbase += nTopOffset;
            }

            setChildLayout( child, nChildWbase, nChildHbase, cWid, cHei );

            nHrow = nNextHrow;
            nWcol = nNextWcol;
        }
    }

	@Override
	protected void onUpdateConfig(N4BoxType ref ) {
		// The cast requires ref to be an N4ColumnFlowBoxType; the count and direction are stored
		// before the base update runs.
		m_numberOfColumns = ((N4ColumnFlowBoxType) ref).get_numberOfColumns();
		m_columnFlowDirection = ((N4ColumnFlowBoxType) ref).get_flowDirection();
		super.onUpdateConfig( ref );
    }

}
