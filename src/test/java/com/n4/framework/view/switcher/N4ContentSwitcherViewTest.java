/*
 * Checks the image height that a content switcher computes from a width and its aspect ratio.
 */
package com.n4.framework.view.switcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the image modes a content switcher sizes its images by the set aspect ratio, width to height.
 */
@RunWith(RobolectricTestRunner.class)
public class N4ContentSwitcherViewTest {

    private static int heightFor(int width, N4ContentSwitcherView.AspectRatio ratio) {
        N4ContentSwitcherView view = new N4ContentSwitcherView(RuntimeEnvironment.getApplication());
        view.setImageAspectRation(ratio);
        // The same width is passed for all three width arguments, so the ratio alone decides the
        // height.
        return view.calcImageHeight(width, width, width, false);
    }

    @Test
    public void aLandscapeRatioGivesAnImageWiderThanHigh() {
        // Height is width divided by the ratio: 300 * 3 / 4 = 225, 320 * 9 / 16 = 180, and 1:1
        // keeps 300.
        assertEquals(225, heightFor(300, N4ContentSwitcherView.AspectRatio.RATIO_4_3));
        assertEquals(180, heightFor(320, N4ContentSwitcherView.AspectRatio.RATIO_16_9));
        assertEquals(300, heightFor(300, N4ContentSwitcherView.AspectRatio.RATIO_1_1));
    }
}
