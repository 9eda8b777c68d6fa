/*
 * Empty view that only takes up vertical space: its height is set from outside through
 * updateSpacerHeight and it lays out no children. On attach it registers with the enclosing screen
 * view, and on detach it unregisters. It hides itself unless some ancestor view group is a sheet
 * container.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.container.N4SheetRVContainerView;

public class N4GuidedFlowFooterSpacerView extends N4ViewGroup {
    public N4GuidedFlowFooterSpacerView(Context context) {
        super(context);
    }
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        N4ScreenView screenView = getScreenView();
        if (screenView!=null) {
            screenView.attachSpacer(this);
        }
    }
    public void onDetachedFromWindow() {
        N4ScreenView screenView = getScreenView();
        if (screenView!=null) {
            screenView.detachSpacer(this);
        }
        super.onDetachedFromWindow();
    }

    //N4ViewGroup
    @Override
    public boolean checkRuntimeHidden() {
        //only show this spacer view if one of the parent viewgroups is a Sheet view!
        N4ViewGroup viewgroup = findNextViewGroupParent();
        // Walks up the view group ancestors; the first sheet container found makes the spacer
        // visible, and reaching the top without one hides it.
        while (viewgroup!=null) {
            if(viewgroup instanceof N4SheetRVContainerView) {
                //we found a sheet view
                return false;
            }
            viewgroup = viewgroup.findNextViewGroupParent();
        }
        return true;
    }
    /**
     * Width asks for 0 and height for m_spacerHeight, each limited by the parent spec; for example
     * a height of 48 under an AT_MOST 30 spec resolves to 30.
     */
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int resolvedWidth = resolveSize(0, widthMeasureSpec);
        int resolvedHeight = resolveSize(m_spacerHeight, heightMeasureSpec);
        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }
    protected void onLayoutChildren(int w, int h) {
    }

    /**
     * Layout is requested only when the height actually changes.
     */
    public void updateSpacerHeight(int spacerHeight) {
        if (m_spacerHeight != spacerHeight) {
            m_spacerHeight = spacerHeight;
            requestLayout();
        }
    }

    public int m_spacerHeight;
    public N4GuidedFlowFooterSpacerView m_nextSpacerView;



}
