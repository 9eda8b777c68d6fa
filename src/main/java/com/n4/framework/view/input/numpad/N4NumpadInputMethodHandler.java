package com.n4.framework.view.input.numpad;

import com.n4.framework.view.input.N4ConfigurationInputMethodHandler;

/**
 * Interface to be implemented by handlers for N4NumpadInputMethodView.
 *
 */
public interface N4NumpadInputMethodHandler extends N4ConfigurationInputMethodHandler
{
    /**
     * gets the label for the special numpad key.
     */
    public String getNumpadInputSpecialLabel();

    /**
     * callback for the backspace key clicked.
     */
    public void onNumpadInputBackspace();

    /**
     * call back for the numpad numbers.
     *
     * @param number the number of the clicked key
     */
    public void onNumpadInputNumber(int number);

    /**
     * callback for the special/symbol key.
     */
    public void onNumpadInputSymbol();

}
