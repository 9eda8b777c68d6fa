package com.n4.framework.view.fields.input;

import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.input.N4InputMethodHandler;

/**
 * Describes the content assigned to a slot of the value area.
 */
public class N4ValueAreaSlotInfo {
    /**
     * All fields are final, so a slot with different content needs a new instance. viewIsClickable
     * is stored as onlyClickable.
     */
    public N4ValueAreaSlotInfo(N4ValueAreaSlotType type, N4ViewHandler view, boolean viewIsClickable,
                               N4InputMethodHandler inputMethodHandler, N4OnActionClickListener actionClickListener) {
        this.type = type;
        this.view = view;
        this.onlyClickable = viewIsClickable;
        this.inputHandler = inputMethodHandler;
        this.actionListener = actionClickListener;
    }

    /**
     * Value area slot type
     */
    public final N4ValueAreaSlotType type;

    /**
     * The view presenting the information in the slot.
     */
    public final N4ViewHandler view;

    /**
     * True when the view is only clickable.
     */
    public final boolean onlyClickable;

    /**
     * The handler for getting input value outside of the input field.
     */
    public final N4InputMethodHandler inputHandler;

    /**
     * Listener for action clicks.
     */
    public final N4OnActionClickListener actionListener;
}
