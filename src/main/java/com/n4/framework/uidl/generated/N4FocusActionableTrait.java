package com.n4.framework.uidl.generated;

/**
 * focusActionable element trait interface.
 */
public interface N4FocusActionableTrait
{
    /**
     * Bit mask for focusActionable state.
     */
    public static final long STATE_focusActionable_MASK = (long)0x3 << 4;
    /**
     * Bit value for focusActionable state value activeEditing.
     */
    public static final long STATE_focusActionable_activeEditing = (long)0x3 << 4;
    /**
     * Bit value for focusActionable state value activeFocussed.
     */
    public static final long STATE_focusActionable_activeFocussed = (long)0x2 << 4;
    /**
     * Bit value for focusActionable state value notActive.
     */
    public static final long STATE_focusActionable_notActive = (long)0x1 << 4;
    
    
}
