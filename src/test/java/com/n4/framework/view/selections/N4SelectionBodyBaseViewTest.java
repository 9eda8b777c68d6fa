/*
 * Checks that a selection list body with a grouping child but no bottom placeholder reports a
 * dynamic height of 0 rather than a negative value.
 */
package com.n4.framework.view.selections;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.n4.framework.view.content.N4ListGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dynamic area runs from the first grouping child's top to the bottom placeholder's bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class N4SelectionBodyBaseViewTest {

    @Test
    public void withoutABottomPlaceholderTheDynamicAreaIsEmptyNotNegative() {
        Context context = RuntimeEnvironment.getApplication();
        N4SelectionListBodyView<Object, Object> body = new N4SelectionListBodyView<>(context);
        N4ListGroupView<Object> group = new N4ListGroupView<>(context);
        body.addView(group);
        // The group spans 120 to 400. With no placeholder below to measure to, the height must
        // clamp at 0.
        group.layout(0, 120, 300, 400);

        assertEquals(0, body.getDynamicViewsHeight());
    }
}
