/*
 * Computes an x/y correction that would move a touch point into a nearby clickable view or
 * N4StructuredTextView. Views smaller than forcedWidth by forcedHeight are treated as enlarged to
 * that size around their centre. findTouchTargetView visits a group's children topmost first and
 * recurses into nested groups with child-relative coordinates. It keeps the smallest correction
 * found so far in one shared array.
 */
package com.n4.framework.view;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.view.text.N4StructuredTextView;

public class N4ViewFinder {

    /**
     * x and y are in parentView's own coordinates. Returns {dx, dy}, or null when no candidate
     * needed a correction; a non-null returnValues is overwritten in place when a smaller
     * correction turns up.
     */
    public static final float[] findTouchTargetView(ViewGroup parentView, float x, float y, int forcedWidth, int forcedHeight, float[] returnValues) {
        N4ViewGroup n4;
        // Children are visited in drawing order when the group customises it, so the last-drawn,
        // topmost child comes first.
        boolean reverseChildren = ((n4 = parentView instanceof N4ViewGroup ? (N4ViewGroup) parentView : null) != null) && n4.isChildDrawingOrderEnabled();

        int childCount = parentView.getChildCount();

        float scrollX = parentView.getScrollX();
        float scrollY = parentView.getScrollY();
        // Child bounds lie in scrolled content space, so the scroll offset is added before
        // comparing.
        x += scrollX;
        y += scrollY;

        float halfWidth = (float) forcedWidth * 0.5f;
        float halfHeight = (float) forcedHeight * 0.5f;

        float[] rv = returnValues;
        View view;
        for (int i = childCount; i > 0; i--) {
            view = parentView.getChildAt(reverseChildren ? n4.getChildDrawingOrder(childCount, i - 1) : i - 1);
            if (view.getVisibility() != View.VISIBLE) continue;
            float l = view.getLeft();
            float r = view.getRight();
            float t = view.getTop();
            float b = view.getBottom();
            float viewWidth = r - l;
            float viewHeight = b - t;
            // Coarse test: the point must lie within half the forced size beyond the view's edges;
            // only then are its children searched and the view itself tested.
            if (l - halfWidth <= x && t - halfHeight <= y && x <= r + halfWidth && y <= b + halfHeight) {
                // Recursion shifts the point into the child's coordinates and shares rv, so nested
                // candidates compete with siblings for the same minimum.
                if (view instanceof ViewGroup) rv = findTouchTargetView((ViewGroup) view, x - l, y - t, forcedWidth, forcedHeight, rv);
                if (view.isClickable() || view instanceof N4StructuredTextView) {
                    float tl, tr, tt, tb; // test-left, test-right, test-top, test-bottom
                    // Example: l = 100, r = 120 and forcedWidth = 48 give off = 14, so the test
                    // range is 86 to 134; views at least as wide keep their own edges.
                    if (viewWidth < forcedWidth) {
                        float off = (forcedWidth - viewWidth) * 0.5f;
                        tl = l - off; tr = r + off;
                    } else { tl = l; tr = r; }
                    if (viewHeight < forcedHeight) {
                        float off = (forcedHeight - viewHeight) * 0.5f;
                        tt = t - off; tb = b + off;
                    } else { tt = t; tb = b; }
                    if (tl <= x && tt <= y && x <= tr && y <= tb) {
                        float ox = 0; // offset x
                        // The 0.5 pushes the corrected point just past the edge: x = 90 with l =
                        // 100 gives ox = 10.5, which lands at 100.5.
                        if (x < l) { ox = l - x + 0.5f; }
                        else if (x > r) { ox = r - x - 0.5f; }
                        float oy = 0; // offset y
                        if (y < t) { oy = t - y + 0.5f; }
                        else if (y > b) { oy = b - y - 0.5f; }
                        // A point already inside the view's real bounds yields no offset and
                        // leaves rv as it is.
                        if (ox != 0 || oy != 0) {
                            if (rv == null) {
                                rv = new float[2];
                                rv[0] = ox;
                                rv[1] = oy;
                            } else {
                                // Candidates are compared by Manhattan length; the strict < keeps
                                // the earlier, topmost view on ties.
                                float l1 = Math.abs(rv[0]) + Math.abs(rv[1]);
                                float l2 = Math.abs(ox) + Math.abs(oy);
                                if (l2 < l1) {
                                    rv[0] = ox;
                                    rv[1] = oy;
                                }
                            }
                        }
                    }
                }
            }
        }
        return rv;
    }

}
