/*
 * Drives N4NumpadWidgetView with key events and checks the single value it confirms on Enter. Each
 * typeAndConfirm call builds a fresh CalculatorContent, attaches a header area, and registers a
 * listener that collects confirmed values. It then creates the view from that content and sends
 * the keys, so no state carries over between cases.
 */
package com.n4.framework.view.content.calculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.KeyEvent;

import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The numpad turns typed keys into the value it confirms on Enter.
 */
@RunWith(RobolectricTestRunner.class)
public class N4NumpadWidgetViewTest {

    private static BigDecimal typeAndConfirm(int... keyCodes) {
        Context context = RuntimeEnvironment.getApplication();
        CalculatorContent content = new CalculatorContent();
        content.impl_attachHeaderArea(new N4HeaderContainerView(context));
        List<BigDecimal> confirmed = new ArrayList<>();
        content.onValueConfirmed.add((calculator, value) -> confirmed.add(value));
        N4NumpadWidgetView view = content.impl_createView(context);
        for (int keyCode : keyCodes) {
            view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
        view.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Exactly one confirmation per Enter is required, so a missing or doubled callback fails
        // here before the value is checked.
        assertEquals(1, confirmed.size());
        return confirmed.get(0);
    }

    @Test
    public void zerosAfterTheDecimalPointAreTakenWithOrWithoutAMinusSign() {
        assertEquals(new BigDecimal("0.05"), typeAndConfirm(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD,
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5));
        // A leading minus must not cause the zero before the period to be dropped. -0.05 has to
        // keep a scale of two, like 0.05, because BigDecimal equals also compares scale.
        assertEquals(new BigDecimal("-0.05"), typeAndConfirm(KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5));
        // a second leading zero is still refused
        assertEquals(new BigDecimal("-5"), typeAndConfirm(KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5));
    }
}
