/*
 * Lays out a column of field context elements, keeping them ordered by their fields' top positions
 * and hiding elements that would overlap a shown one. Each N4FieldContextElementView child gets
 * the element sub-config when the config is applied, and also when it is added after a config
 * exists. The first layout pass repositions each element and moves any element whose field top is
 * below the running maximum to just after the nearest earlier element with a smaller top, or to
 * index 0 if there is none. The second pass makes an element invisible when it overlaps the last
 * shown element and that element's source activity is not NOT_ACTIVE; the base layout runs last.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldContextElementType;
import com.n4.framework.uidl.generated.N4FormContextType;
import com.n4.framework.view.N4DynamicContentSizeView;

public class N4FormContextView extends N4DynamicContentSizeView {


    public N4FormContextView(Context context) {
        super(context, 14);
    }

    @Override
    protected void onUpdateConfig(final N4BoxType boxConfig) {
        N4FormContextType formContextType = (N4FormContextType) boxConfig;

        N4FieldContextElementType fieldContextElementType = formContextType.get_Element();
        // Configures the element children that are already present; elements added later are
        // handled in addView.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View view = getChildAt(i);
            if (view instanceof N4FieldContextElementView) {
                ((N4FieldContextElementView) view).updateConfig(fieldContextElementType);
            }
        }
        super.onUpdateConfig(formContextType);
    }

    @Override
    public void addView(View view, int index) {
        // The view is added first, then configured only if a config exists; otherwise the next
        // onUpdateConfig configures it.
        super.addView(view, index);
        if (view instanceof N4FieldContextElementView) {
            N4FormContextType formContextType = (N4FormContextType) getBoxConfig();
            if (formContextType != null) {
                ((N4FieldContextElementView) view).updateConfig(formContextType.get_Element());
            }
        }
    }

    @Override
    protected void onLayoutChildren(int width, int height) {
        int childCount = getChildCount();
        // The largest field top seen so far in the first pass; it never decreases, because a moved
        // element does not update it.
        int lastFieldTop = 0;
        N4FieldContextElementView lastElementView = null;
        boolean foundAppropriatePLace;

        // first fix position of all column elements
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Gone children and children for which isNoneLayeredChild is false take no part in
            // either pass.
            if (View.GONE == childView.getVisibility() || !isNoneLayeredChild(childView)) {
                continue;
            }
            if (childView instanceof N4FieldContextElementView) {
                N4FieldContextElementView elementView = (N4FieldContextElementView) childView;

                // Repositioned before its field top is read, so the comparison uses the current
                // position.
                elementView.repositionContextElementView();
                int fieldTopPosition = elementView.getFieldTopPosition();
                // Tops 10, 40, 25: at 25 the maximum is 40, so the scan below finds 10 at index 0
                // and moves this element to index 1, giving 10, 25, 40.
                if (lastFieldTop > fieldTopPosition) {
                    // reposition current element index
                    foundAppropriatePLace = false;
                    // Walks backward from the element before this one, skipping gone children.
                    for (int k = i; k > 0; ) {
                        k--;
                        View nextChild = getChildAt(k);
                        if (View.GONE == nextChild.getVisibility()) {
                            continue;
                        }
                        if (nextChild instanceof N4FieldContextElementView) {
                            N4FieldContextElementView compareWithElement = (N4FieldContextElementView) nextChild;
                            int compareWithFieldTop = compareWithElement.getFieldTopPosition();
                            if (compareWithFieldTop < fieldTopPosition) {
                                // just change the extra row position
                                removeViewAt(i);
                                // The base addView is called here so that this class's addView
                                // does not configure the element again while it is only being
                                // reordered.
                                super.addView(childView, k + 1);
                                foundAppropriatePLace = true;
                                break;
                            }
                        }
                    }
                    // No earlier element has a smaller top, so this one moves to the front.
                    if (!foundAppropriatePLace) {
                        // move it to the top!
                        removeViewAt(i);
                        super.addView(childView, 0);
                    }
                } else {
                    lastFieldTop = fieldTopPosition;
                }
            }
        }

        // now hide all items which overlap the previous visible one
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (View.GONE == childView.getVisibility() || !isNoneLayeredChild(childView)) {
                continue;
            }
            if (childView instanceof N4FieldContextElementView) {
                N4FieldContextElementView elementView = (N4FieldContextElementView) childView;
                boolean setTextVisible = true;

                if (null != lastElementView) {
                    // Overlap means the last shown element's top plus its measured height passes
                    // this element's top: top 100 and height 30 end at 130, so a top of 120
                    // overlaps and 130 does not.
                    if ((lastElementView.getFieldTopPosition() + lastElementView.getMeasuredHeight()) > elementView.getFieldTopPosition()) {
                        // If the earlier element is NOT_ACTIVE, the overlapping element stays
                        // visible and becomes the new reference.
                        if (N4FieldContextElementView.SourceActivity.NOT_ACTIVE != lastElementView.getSourceActivity()) {
                            setTextVisible = false;
                            elementView.setViewVisibility(View.INVISIBLE);
                        }
                    }
                }
                if (setTextVisible) {
                    lastElementView = elementView;
                    // Makes an element visible again if an earlier layout hid it.
                    if (elementView.getVisibility() != View.VISIBLE) {
                        elementView.setViewVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The base layout runs only after the order and visibility of the elements are fixed.
        super.onLayoutChildren(width, height);
    }

}
