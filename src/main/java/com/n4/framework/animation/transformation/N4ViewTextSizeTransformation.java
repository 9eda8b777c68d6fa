/*
 * Animates a text size on an N4TextBoxView, N4BaseTextView or plain TextView. onSetup stores the
 * view's current size in the inherited m_savedValue, onApplyValue writes each interpolated size,
 * and onReset writes the stored size back, so onSetup must run before onReset for the restore to
 * hold the view's own size. A target of none of these types is left untouched by all three
 * methods.
 */
package com.n4.framework.animation.transformation;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.n4.framework.view.text.N4BaseTextView;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * This transformation changes the text size on the target {@link N4TextBoxView},
 * {@link N4BaseTextView} or {@link TextView}.
 * <p/>
 *
 * @see N4Transformation
 * @see N4ViewTransformation
 */
public class N4ViewTextSizeTransformation extends N4ViewFloatTransformation
{
    public N4ViewTextSizeTransformation(float start, float end)
    {
        super(start, end);
    }

    @Override
    public void onSetup(View target)
    {
        // The branches are tested in this order and only the first match runs; if no branch
        // matches, m_savedValue keeps whatever it held before.
        if (target instanceof N4TextBoxView)
        {
            m_savedValue = ((N4TextBoxView) target).getTextSize();
        }
        else if (target instanceof N4BaseTextView)
        {
            m_savedValue = ((N4BaseTextView) target).getTextSize();
        }
        else if (target instanceof TextView)
        {
            m_savedValue = ((TextView) target).getTextSize();
        }
    }

    @Override
    public void onReset(View target)
    {
        // TextView.getTextSize reports pixels, so the plain TextView branch restores with
        // COMPLEX_UNIT_PX to put back exactly the number that was read.
        if (target instanceof N4TextBoxView)
        {
            ((N4TextBoxView) target).setTextSize(m_savedValue);
        }
        else if (target instanceof N4BaseTextView)
        {
            ((N4BaseTextView) target).setTextSize(m_savedValue);
        }
        else if (target instanceof TextView)
        {
            ((TextView) target).setTextSize(TypedValue.COMPLEX_UNIT_PX, m_savedValue);
        }
    }

    @Override
    public void onApplyValue(View target, float value)
    {
        if (target instanceof N4TextBoxView)
        {
            ((N4TextBoxView) target).setTextSize(value);
        }
        else if (target instanceof N4BaseTextView)
        {
            ((N4BaseTextView) target).setTextSize(value);
        }
        else if (target instanceof TextView)
        {
            ((TextView) target).setTextSize(value);
        }
    }
}
