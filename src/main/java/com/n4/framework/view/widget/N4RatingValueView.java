/*
 * Abstract base for rating widgets that keeps a whole-number rating from 0 to 5 and a rating type.
 * setRating accepts int, double or FixedPoint6 values; non-integers are rounded half up, then
 * clamped. The subclass's onRatingChanged is called only when the stored value changes. The rating
 * type picks one style state in onUpdateStates, and changing the type requests a states update.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

import java.math.BigDecimal;
import java.util.function.Consumer;

public abstract class N4RatingValueView extends N4FlowLayout {

    private RatingType m_type;
    private int m_rating;

    /**
     * Subclasses use this to report rating changes; the base class only stores it.
     */
    protected Consumer<Integer> m_onRatingChangeListener;

    public N4RatingValueView(Context context) {
        super(context);
    }

    public void setRatingType(RatingType type) {
        if (m_type != type) {
            m_type = type;
            requestUpdateStates();
        }
    }

    public RatingType getRatingType() {
        return m_type;
    }

    /**
     * For example, setRating(7) stores 5; if 5 was already stored, onRatingChanged is not called.
     */
    public void setRating(int rating) {

        int oldRating = m_rating;
        
        // bound check
        if (rating < 0) {
            rating = 0;
        }
        else if (5 < rating) {
            rating = 5;
        }

        m_rating = rating;

        int newRating = m_rating;

        if (oldRating != newRating) {
            onRatingChanged(oldRating, newRating);
        }
    }

    public void setRating(double rating) {
        // Rounding is half up before clamping: 2.5 becomes 3, 2.4 becomes 2, and -0.5 becomes -1,
        // which is then clamped to 0.
        setRating(new BigDecimal(rating).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
    }

    public void setRating(FixedPoint6 rating) {
        setRating(rating.toBigDecimal().setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
    }

    protected abstract void onRatingChanged(int oldRating, int newRating);

    public void setOnRatingChangeListener(Consumer<Integer> onRatingChangeListener) {
        m_onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
        // Each rating type adds its own single state constant.
        switch (m_type) {
            case LIKE:
                states.addState(2199023255552L);
                break;
            case MOOD:
                states.addState(3298534883328L);
                break;
            case SPEED:
                states.addState(6597069766656L);
                break;
            case QUALITY:
                states.addState(5497558138880L);
                break;
            case VALUE:
                states.addState(4398046511104L);
                break;
            case GENERIC:
                states.addState(1099511627776L);
                break;
        }
    }
}
