/*
 * Input method handler for a mixed configuration that offers several input methods for one value,
 * with one of them current at a time. The first available method becomes current on construction,
 * and setModifierOptionIndex switches to another by index. Each switch maps the method's class to
 * an input-type value and passes it to initCurrentInputMethod, or sends selection methods to
 * initSelectionInputMethod. getModifierOptions and getModifierIconForModifierOptions expose the
 * methods and their icon names for a picker. Calendar value filtering and editability follow
 * whichever method is current.
 */
package com.n4.framework.view.input;

import android.text.InputType;

import com.n4.framework.model.common.Date;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.SmartTextParser;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.CalendarInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMode;
import com.n4.framework.ui_api.ui.input.methods.mask.Mask;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.SelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.view.input.selection.N4SelectionConfigurationInputMethodHandler;

public abstract class N4MixedConfigurationInputMethodHandler<T>
		extends N4SelectionConfigurationInputMethodHandler<T> {

	protected MixedInputConfiguration<T> m_mixedInputConfiguration;

	public N4MixedConfigurationInputMethodHandler(final N4InputMethodHandler parentInputMethodHandler,
			final MixedInputConfiguration<T> inputConfiguration) {
		super(parentInputMethodHandler, inputConfiguration);

		m_mixedInputConfiguration = inputConfiguration;

		// Needs availableInputMethods to hold at least one entry; an empty array throws
		// ArrayIndexOutOfBoundsException here.
		initCurrentMixedInputMethod(inputConfiguration.availableInputMethods[0]);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	protected final void initCurrentMixedInputMethod(final InputMethod<T> inputMethod) {
		// The checks run in order and the first matching class wins. A method that matches none of
		// them leaves the current method unchanged.
		if (inputMethod instanceof CalendarInputMethod) {
			initCurrentInputMethod(inputMethod, 131075);
		} else if (inputMethod instanceof DateInputMethod) {
			initCurrentInputMethod(inputMethod, 524292);
		} else if (inputMethod instanceof DateTimeInputMethod) {
			initCurrentInputMethod(inputMethod, 524295);
		} else if (inputMethod instanceof TimeInputMethod) {
			final TimeInputMethod timeInputMethod = (TimeInputMethod) inputMethod;

			// Hours-and-minutes mode gets a different input-type value from the other time modes.
			initCurrentInputMethod(inputMethod, (TimeInputMode.HOURS_AND_MINUTES == timeInputMethod.mode)
					? 458757
					: 524294);
		} else if (inputMethod instanceof SelectionInputMethod) {
			initSelectionInputMethod((SelectionInputMethod<T>) inputMethod);
		} else if (inputMethod instanceof Mask) {
			initCurrentInputMethod(inputMethod, InputType.TYPE_NULL);
		} else if (inputMethod instanceof SmartTextParser) {
			initCurrentInputMethod(inputMethod, InputType.TYPE_NULL);
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	public Object[] getModifierOptions() {
		return m_mixedInputConfiguration.availableInputMethods;
	}

	/**
	 * The index argument is not read. The icon depends only on the option's class, and for flat
	 * selections also on the display mode: an icon-grid flat selection yields graph, while a tree
	 * selection yields list. Unmatched options fall back to tools.
	 */
	public String getModifierIconForModifierOptions(final Object modifierOption,
			final int availableInputMethodIndex) {
		if (modifierOption instanceof CalendarInputMethod) {
			return "calendar";
		} else if (modifierOption instanceof DateInputMethod) {
			return "calendar";
		} else if (modifierOption instanceof DateTimeInputMethod) {
			return "calendar";
		} else if (modifierOption instanceof TimeInputMethod) {
			return "calendar";
		} else if (modifierOption instanceof TreeSelectionInputMethod) {
			return "list";
		} else if (modifierOption instanceof FlatSelectionInputMethod) {
			final FlatSelectionInputDisplayMode flatSelectionDisplayMode =
					((FlatSelectionInputMethod<?>) modifierOption).displayMode;

			if (FlatSelectionInputDisplayMode.ICON_GRID == flatSelectionDisplayMode) {
				return "graph";
			} else {
				return "list";
			}
		} else if (modifierOption instanceof Mask) {
			return "tools";
		} else if (modifierOption instanceof SmartTextParser) {
			return "tools";
		}

		return "tools";
	}

	public void setModifierOptionIndex(final int index) {
		// An out-of-range index throws ArrayIndexOutOfBoundsException before the current method
		// changes.
		final InputMethod<T> inputMethod = m_mixedInputConfiguration.availableInputMethods[index];

		initCurrentMixedInputMethod(inputMethod);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean isInputMethodValueSelectable(final T value) {
		if (m_currentInputMethod instanceof CalendarInputMethod) {
			final CalendarInputMethod calendarInputMethod = (CalendarInputMethod) m_currentInputMethod;
			if (value instanceof Date) {
				if (null != calendarInputMethod.valueFilter) {
					// The filter result marks a date as excluded: TRUE makes it unselectable,
					// while FALSE or null leaves it selectable. The method returns true when there
					// is no filter, for non-date values and for other methods.
					return !Boolean.TRUE.equals(calendarInputMethod.valueFilter.apply((Date) value));
				}
			}
		}

		return true;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean isEditableInputMethod() {
		// Only the two text-typed methods, mask and smart text parser, are editable; the same two
		// get TYPE_NULL as their input type above.
		return ((m_currentInputMethod instanceof SmartTextParser) || (m_currentInputMethod instanceof Mask));
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

}
