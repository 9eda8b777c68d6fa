package n4.applications.enforePOS.controller.search;

import java.util.List;

/**
 * Picks values of an enumeration for a search filter; the selection is set with setValue.
 * includeNone lets the user take every value off again.
 */
public class N4EnumSelectionPopupEditor<T extends Enum<?>> extends N4SelectionPopupEditor<T>
{
	private static final long serialVersionUID = -2658542935616549120L;

	public N4EnumSelectionPopupEditor(List<T> options, String callToAction, boolean includeNone)
	{
		super(null);
		field = new N4EnumSelectionInputField<T>(selectionBinding(), options, includeNone, callToAction, callToAction);
	}
}
