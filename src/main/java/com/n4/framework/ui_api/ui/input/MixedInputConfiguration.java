package com.n4.framework.ui_api.ui.input;

import com.n4.framework.ui_api.ui.input.methods.InputMethod;

import java.util.List;

/**
 * A configuration for input of any type allowing several different {@link InputMethod}s for editing.
 *
 * @param <T> the type of values to be edited
 */
public class MixedInputConfiguration<T> extends ValueInputConfiguration<T> {
	/** List of applicable input methods. */
    public InputMethod<T>[] availableInputMethods;

    /** Constructs a mixed input configuration */
    public MixedInputConfiguration() {}

    /** Constructs a mixed input configuration with the given input method. */
    public MixedInputConfiguration(InputMethod<T> inputMethod) {
        // A generic array cannot be created, so a raw array is used, which gives an unchecked
        // warning. A null method still yields a one-element array.
        this.availableInputMethods = new InputMethod[] {inputMethod};
    }

    /** Constructs a mixed input configuration with the given input methods. */
    public MixedInputConfiguration(InputMethod<T>[] availableInputMethods) {
        // The array is kept as given, not copied.
        this.availableInputMethods = availableInputMethods;
    }

    /** Constructs a mixed input configuration with the given input methods. */
    public MixedInputConfiguration(List<InputMethod<T>> availableInputMethods) {
        // Sized exactly, so toArray fills this array instead of allocating another. For example, a
        // list of three methods gives a three-element array. A null list throws
        // NullPointerException.
        this.availableInputMethods = new InputMethod[availableInputMethods.size()];
        availableInputMethods.toArray(this.availableInputMethods);
    }
}
