/*
 * Checks that setting a template value on a grid cell leaves exactly one child view, and that this
 * child is a template box view.
 */
package com.n4.framework.view.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A grid cell shows one value view chosen by the display type of its value.
 */
@RunWith(RobolectricTestRunner.class)
public class N4GridItemBaseViewTest {

    @Test
    public void aTemplateValueIsShownInATemplateView() {
        N4GridItemBaseView view = new N4GridItemBaseView(RuntimeEnvironment.getApplication());
        // A template value with null content is enough to select the template view; the test never
        // checks the content itself.
        view.setData(GridCellDisplayValue.createTemplateValue(null));
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof N4PlatformTemplateBoxView);
    }
}
