/*
 * A row of five rating elements. The constructor creates the elements and routes each one's clicks
 * here, and a click on the element at index i is reported as rating i + 1 to the rating-change
 * listener. The displayed selection changes only through onRatingChanged, which updates just the
 * elements between the old and new rating.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RatingValueElementType;
import com.n4.framework.uidl.generated.N4UnipolarRatingValueType;
import com.n4.framework.view.N4OnActionClickListener;

import java.util.function.Consumer;

public class N4UnipolarRatingValueView extends N4RatingValueView implements N4OnActionClickListener {

    /**
     * The array length fixes the number of elements, so ratings range from 0 to 5.
     */
    private N4RatingValueElementView[] m_elementViews = new N4RatingValueElementView[5];

    public N4UnipolarRatingValueView(Context context) {
        super(context);
        for (int i = 0, n = m_elementViews.length; i < n; i++) {
            N4RatingValueElementView element = new N4RatingValueElementView(context);
            element.setOnActionClickInternalListener(this);
            addView(element);
            m_elementViews[i] = element;
        }
    }

    @Override
    protected void onRatingChanged(int oldRating, int newRating) {
        if (oldRating < newRating) {
            // When rising from a nonzero rating, the old top element is selected again. For
            // example, going from 2 to 4 selects indices 1, 2 and 3, and going from 0 to 3 selects
            // indices 0, 1 and 2. A newRating above 5 would index past the array.
            int start = 0 == oldRating ? 0 : oldRating - 1;
            for (int i = start; i < newRating; ++i) {
                m_elementViews[i].setSelected(true);
            }
        } else if (oldRating > newRating) {
            // Going from 4 down to 1 deselects indices 1, 2 and 3 and leaves index 0 selected.
            for (int i = newRating; i < oldRating; ++i) {
                m_elementViews[i].setSelected(false);
            }
        }
    }

    @Override
    public void onActionClick(View view) {
        if (view instanceof N4RatingValueElementView) {
            for (int i = 0, n = m_elementViews.length; i < n; ++i) {
                if (m_elementViews[i] == view) {
                    // A click only notifies the listener and does not change the selection itself.
                    // Clicking the third element reports 3; with no listener set, the click does
                    // nothing.
                    if (null != m_onRatingChangeListener) {
                        Consumer<Integer> listener = m_onRatingChangeListener;
                        listener.accept(i + 1);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {

        // The config must be the unipolar rating type, and all five elements receive the same
        // element config.
        N4RatingValueElementType elementConfig = ((N4UnipolarRatingValueType)config).get_Element();

        for (N4RatingValueElementView elementView : m_elementViews) {
            elementView.updateConfig(elementConfig);
        }

        super.onUpdateConfig(config);
    }
}
