/*
 * Base for section containers that keep the spacing of their field sets and selections in step
 * with the header views placed before them. Adding or removing a direct child of the three listed
 * types recomputes the spacing. N4SectionHeaderView also triggers the recomputation when its
 * description view changes.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fieldset.N4FieldSetView;
import com.n4.framework.view.selections.N4SelectionView;

public abstract class N4SectionView extends N4FlowLayout
{
    public N4SectionView(Context p_context)
    {
        super(p_context);
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        super.onChildViewAdded(parent, child);

        // Only handle changed if I am affected myself.
        if (parent == this) {
            if (child instanceof N4FieldSetView || child instanceof N4SelectionView || child instanceof N4SectionHeaderView) {
                handleSubHeaderSpacings();
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        // Only handle changed if I am affected myself.
        if (parent == this) {
            if (child instanceof N4FieldSetView || child instanceof N4SelectionView || child instanceof N4SectionHeaderView) {
                handleSubHeaderSpacings();
            }
        }

        super.onChildViewRemoved(parent, child);
    }

    /**
     * Scans children in order, carrying two flags set by the latest header view. Each field set or
     * selection receives the flags and then resets them, so only the first one after a header is
     * marked. Example: [header with description, field set A, selection B] gives A (true, true)
     * and B (false, false).
     */
    void handleSubHeaderSpacings()
    {
        int childCount = getChildCount();

        boolean hasDescriptionView = false;
        boolean hasHeaderView = false;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView instanceof N4FieldSetView) {
                N4FieldSetView fieldSetView = (N4FieldSetView) childView;
                fieldSetView.setHeaderStates(hasHeaderView, hasDescriptionView);
            } else if (childView instanceof N4SelectionView) {
                N4SelectionView selectionView = (N4SelectionView) childView;
                selectionView.setHeaderStates(hasHeaderView, hasDescriptionView);
            } else if (childView instanceof N4SectionHeaderView) {
                N4SectionHeaderView headerView = (N4SectionHeaderView) childView;
                // hasHeaderOrDescriptionView is also true when only a description exists, so a
                // description alone sets both flags.
                if (headerView.getDescriptionView() != null) {
                    hasDescriptionView = true;
                }
                if (headerView.hasHeaderOrDescriptionView()) {
                    hasHeaderView = true;
                }
                // Skips the reset at the end of the loop, so the flags survive until the next
                // field set or selection; children of other types also leave them unchanged.
                continue;

            } else {
                continue;
            }

            hasDescriptionView = hasHeaderView = false;
        }
    }
}
