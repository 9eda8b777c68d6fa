package com.n4.framework.animation.transformation;

import android.view.View;
import android.widget.TextView;

import com.n4.framework.view.text.N4BaseTextView;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * This transformation animates the text color of the target view. It supports
 * {@link N4TextBoxView} and {@link N4BaseTextView} through their ARGB text color, as well
 * as plain {@link TextView}s.
 * <p/>
 *
 * @see N4Transformation
 * @see N4ViewTransformation
 */
public class N4ViewTextColorTransformation extends N4ColorTransformation
{
    /**
     * Start and end are ARGB color ints, passed unchanged to the color base class.
     */
    public N4ViewTextColorTransformation(int start, int end)
    {
        super(start, end);
    }

    @Override
    public void onApplyColor(View target, int color)
    {
        // The first matching type wins, so N4TextBoxView is tested before N4BaseTextView. A view
        // of none of these types is left unchanged.
        if (target instanceof N4TextBoxView)
        {
            ((N4TextBoxView) target).setARGBTextColor(color);
        }
        else if (target instanceof N4BaseTextView)
        {
            ((N4BaseTextView) target).setARGBTextColor(color);
        }
        else if (target instanceof TextView)
        {
            ((TextView) target).setTextColor(color);
        }
    }

    @Override
    public int onGetColor(View target)
    {
        // Stays 0, i.e. fully transparent ARGB, when the target is not one of the text view types
        // below.
        int color = 0;
        if (target instanceof N4TextBoxView)
        {
            color = ((N4TextBoxView) target).getARGBTextColor();
        }
        else if (target instanceof N4BaseTextView)
        {
            color = ((N4BaseTextView) target).getARGBTextColor();
        }
        else if (target instanceof TextView)
        {
            color = ((TextView) target).getCurrentTextColor();
        }

        return color;
    }
}
