/*
 * A rating control laid out as a negative icon, a row of five selectable elements and a positive
 * icon. A click on an element is turned into a 1-based rating and sent to the inherited
 * rating-change listener. onRatingChanged moves the selected state from the element of the old
 * rating to the element of the new one. onUpdateConfig passes each part its sub-config from
 * N4BipolarRatingValueType.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BipolarRatingValueType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RatingValueElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;

public class N4BipolarRatingValueView extends N4RatingValueView implements N4OnActionClickListener {
    /**
     * Fixed at five elements; the element at index i stands for rating i + 1.
     */
    private N4RatingValueElementView []m_elementViews;
    private N4FlowLayout m_elementContainerView;
    private N4IconBoxView m_negativeView;
    private N4IconBoxView m_positiveView;

    public N4BipolarRatingValueView(Context ctx) {
        super(ctx);
        m_negativeView = new N4IconBoxView(ctx);
        addView(m_negativeView);

        m_elementContainerView = new N4FlowLayout(ctx);
        addView(m_elementContainerView);

        m_positiveView = new N4IconBoxView(ctx);
        addView(m_positiveView);

        m_elementViews = new N4RatingValueElementView[5];
        for(int i = 0, len = m_elementViews.length; i < len; i++) {
            N4RatingValueElementView elementView = new N4RatingValueElementView(ctx);
            elementView.setOnActionClickInternalListener(this);
            m_elementContainerView.addView(elementView);
            m_elementViews[i] = elementView;
        }
    }

    @Override
    protected void onRatingChanged(int oldRating, int newRating) {
        // Ratings are 1-based, and 0 means nothing is selected, so no element is touched for it.
        // Example: going from 2 to 4 deselects index 1 and selects index 3. A rating above 5 would
        // index past the array.
        if(oldRating > 0) {
            m_elementViews[oldRating - 1].setSelected(false);
        }
        if(newRating > 0) {
            m_elementViews[newRating - 1].setSelected(true);
        }
    }

    @Override
    public void onActionClick(View view) {
        // Clicks from views other than rating elements are ignored.
        if(!(view instanceof N4RatingValueElementView)) {
            return;
        }
        // Finds the clicked element by identity and reports its position plus one, so the third
        // element reports 3. The selection itself is not changed here; it changes only through
        // onRatingChanged.
        for(int i = 0, len = m_elementViews.length; i < len; i++) {
            if(m_elementViews[i] == view) {
                if(m_onRatingChangeListener != null) {
                    m_onRatingChangeListener.accept(i + 1);
                }
                break;
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4BipolarRatingValueType valueConfig = (N4BipolarRatingValueType)config;
        m_negativeView.updateConfig(valueConfig.get_Negative());
        m_positiveView.updateConfig(valueConfig.get_Positive());
        m_elementContainerView.updateConfig(valueConfig.get_ElementContainer());
        // All five elements share the one element config nested in the element container config.
        N4RatingValueElementType elementConfig = valueConfig.get_ElementContainer().get_Element();
        for(N4RatingValueElementView elementView : m_elementViews) {
            elementView.updateConfig(elementConfig);
        }
        super.onUpdateConfig(config);
    }
}
