/*
 * Base for layouts that place content between an optional left and right spacer. It picks spacer
 * modes from the type of the content view and sums the widths of spacers in window mode. It also
 * checks configured widths for subclasses and overrides addView so new children land between the
 * spacers. The spacer fields are null here and are assigned by subclasses, so every method checks
 * them for null before use.
 */
package com.n4.framework.view.root;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4GridContentView;
import com.n4.framework.view.content.text.N4TextContentView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.pageing.N4PageContainerView;

public abstract class N4ContentContainerBaseView extends N4FlowLayout {

    protected N4ContentSpacerView m_leftSpacerView;
    protected N4ContentSpacerView m_rightSpacerView;

    public N4ContentContainerBaseView(Context context) {
        super(context);
    }

    public N4ContentSpacerView getLeftContentSpacerView() {
        return m_leftSpacerView;
    }

    public N4ContentSpacerView getRightContentSpacerView() {
        return m_rightSpacerView;
    }

    /**
     * Sums measured widths, so the result is only meaningful after a measure pass. For example, a
     * window-mode left spacer measured at 40 and a detail-mode right spacer give 40.
     */
    public int getWindowContentSpacerWidth() {
        int width = 0;

        if (m_leftSpacerView != null && m_leftSpacerView.getStateMode() == N4ContentSpacerView.Mode.WINDOW) {
            width += m_leftSpacerView.getMeasuredWidth();
        }

        if (m_rightSpacerView != null && m_rightSpacerView.getStateMode() == N4ContentSpacerView.Mode.WINDOW) {
            width += m_rightSpacerView.getMeasuredWidth();
        }

        return width;
    }

    /**
     * Only grid content gets WINDOW; every other view, including null, gets APPLING.
     */
    protected N4ApplingSpacerView.Mode getApplingSpacerMode(View contentView) {
        N4ApplingSpacerView.Mode applingSpacerMode;

        if (contentView instanceof N4GridContentView) {
            applingSpacerMode = N4ApplingSpacerView.Mode.WINDOW;
        } else {
            applingSpacerMode = N4ApplingSpacerView.Mode.APPLING;
        }

        return applingSpacerMode;
    }

    protected void updateContentSpacersMode(View contentView) {
        N4ContentSpacerView.Mode spacerModeLeft;
        N4ContentSpacerView.Mode spacerModeRight;

        // Detail and grid share DETAIL on both sides. A form container is the only case with
        // different sides, FORM on the left and CONTEXT on the right, and any unlisted view,
        // including null, gives WINDOW.
        if (contentView instanceof N4DetailContentView || contentView instanceof N4GridContentView) {
            spacerModeLeft = spacerModeRight = N4ContentSpacerView.Mode.DETAIL;
        } else if (contentView instanceof N4FormContainerView) {
            spacerModeLeft = N4ContentSpacerView.Mode.FORM;
            spacerModeRight = N4ContentSpacerView.Mode.CONTEXT;
        } else if (contentView instanceof N4TextContentView || contentView instanceof N4TextEditContentView) {
            spacerModeLeft = spacerModeRight = N4ContentSpacerView.Mode.TEXT;
        } else if (contentView instanceof N4PageContainerView) {
            spacerModeLeft = spacerModeRight =  N4ContentSpacerView.Mode.PAGE;
        } else {
            spacerModeLeft = spacerModeRight = N4ContentSpacerView.Mode.WINDOW;
        }

        if (m_leftSpacerView != null) {
            m_leftSpacerView.setStateMode(spacerModeLeft);
        }
        if (m_rightSpacerView != null) {
            m_rightSpacerView.setStateMode(spacerModeRight);
        }
    }

    /**
     * Uses the same mapping as updateContentSpacersMode for the right side, except that a form
     * container has no branch here and falls through to WINDOW. The left spacer keeps whatever
     * mode it had.
     */
    protected void updateRightSplitContentSpacersMode(View contentView) {
        // INFO:  only right spacer
        N4ContentSpacerView.Mode spacerModeRight;

        if (contentView instanceof N4DetailContentView || contentView instanceof N4GridContentView) {
            spacerModeRight = N4ContentSpacerView.Mode.DETAIL;
        } else if (contentView instanceof N4TextContentView || contentView instanceof N4TextEditContentView) {
            spacerModeRight = N4ContentSpacerView.Mode.TEXT;
        } else if (contentView instanceof N4PageContainerView) {
            spacerModeRight =  N4ContentSpacerView.Mode.PAGE;
        } else {
            spacerModeRight = N4ContentSpacerView.Mode.WINDOW;
        }

        if (m_rightSpacerView != null) {
            m_rightSpacerView.setStateMode(spacerModeRight);
        }
    }

    // common helper for the subClasses
    protected int getDynamicViewNonDynamicConfiguredWidth(N4ViewHandler viewHandler, N4BoxType contentBoxType) {
        int dynamicConfiguredWidth = 0;

        int childWidth = getChildWidth(viewHandler, getViewOptions(), contentBoxType);

        // only a positive width without dynamic size flags is accepted
        if (childWidth > 0 && 0 == (childWidth & 0x7c000000)) {
            dynamicConfiguredWidth = childWidth;
        } else {
            // On rejection the error is reported and 0 is returned in place of the raw value. For
            // example, 320 comes back as is, while 0, a negative width, or one with any bit of
            // 0x7c000000 set yields 0.
            N4Factory.getInstance().errorOccured("Can't handle the DynamicComponentContainer notRuntime width; unexpected value: " +
                    childWidth);
        }

        return dynamicConfiguredWidth;
    }

    // we need to handle spacers also
    @Override
    public void addView(View child, int index) {

        final int childCount = getChildCount();

        // index value for the content just after the left spacer
        int indexAfterLeftSpacer = 0;
        if (m_leftSpacerView != null) {
            // Without a left spacer the lower bound stays 0.
            indexAfterLeftSpacer = indexOfChild(m_leftSpacerView) + 1;
        }
        // value for the content just before the right spacer
        int indexBeforeRightSpacer = childCount;
        // Without a right spacer the upper bound is the child count, so out-of-range indices
        // append at the end.
        if (m_rightSpacerView != null) {
            indexBeforeRightSpacer = indexOfChild(m_rightSpacerView);
        }

        // Clamps the index into the range between the spacers. With children left, A, B, right,
        // the bounds are 1 and 3: -1 or 4 become 3, 0 becomes 1, and 2 stays.
        if (-1 == index || index >  indexBeforeRightSpacer) {
            index = indexBeforeRightSpacer;
        } else if (index < indexAfterLeftSpacer) {
            index = indexAfterLeftSpacer;
        }
        super.addView(child, index);
    }
}
