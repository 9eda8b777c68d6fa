/*
 * Renders the prompt text of an empty-content view and moves it upward by half the height of the
 * enclosing scroll container's header area. When no scroll container or no header holder is found,
 * the offset computed by the structured text base class is kept.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4EmptyContentWithPromptTextView extends N4StructuredTextBoxView
{
     public N4EmptyContentWithPromptTextView(Context context)
    {
        super(context);
    }

    @Override
    public int adjustOffsetY(int offset)
    {
        // The base result is used only as a fallback; when a header holder exists it is
        // overwritten below.
        offset = super.adjustOffsetY(offset);

        N4ScrollContainerView scrollView = getScrollContainerView();

        if(scrollView != null)
        {
            View headerAreaHolderView = scrollView.getHeaderAreaHolderView();

            if(headerAreaHolderView != null)
            {
                // Half the header's measured height, negated, shifts the text up. For example, a
                // 101 px header gives 101 >> 1 = 50 and then an offset of -50.
                offset = headerAreaHolderView.getMeasuredHeight() >> 1;
                offset *= -1;
            }

        }

        return offset;
    }
}
