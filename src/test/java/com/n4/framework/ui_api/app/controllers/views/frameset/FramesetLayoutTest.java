/*
 * Checks only whether FramesetLayout construction throws: it succeeds with one or three row
 * layouts and throws IllegalArgumentException when given four.
 */
package com.n4.framework.ui_api.app.controllers.views.frameset;

import org.junit.Test;

public class FramesetLayoutTest {

    @Test
    public void takesOneToThreeRowsGivenOneByOne() {
        new FramesetLayout(RowLayout.A);
        new FramesetLayout(RowLayout.AA, RowLayout.AL, RowLayout.A);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAFourthRow() {
        new FramesetLayout(RowLayout.A, RowLayout.AA, RowLayout.AAA, RowLayout.A);
    }
}
