/*
 * Checks that a compound input field with a column count but no input fields still measures, and
 * takes the full exact width of 400 it is given.
 */
package com.n4.framework.view.fields.input;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class N4CompoundInputFieldViewTest {

    @Test
    public void aCompoundFieldWithoutInputFieldsMeasures() {
        N4CompoundInputFieldView view = new N4CompoundInputFieldView(RuntimeEnvironment.getApplication());
        // Two columns with no fields is the empty case under test.
        view.setColumnCount(2);

        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        assertEquals(400, view.getMeasuredWidth());
    }
}
