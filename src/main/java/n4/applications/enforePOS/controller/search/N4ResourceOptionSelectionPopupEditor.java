/*
 * Builds a resource option picker. The base editor copies the given selection, and a resource
 * option input field edits that copy. The field receives the resource class and uses the call to
 * action as its label too.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;

/**
 * Picks options, of the given resource class, for a search filter.
 */
public class N4ResourceOptionSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<? extends Resource>>
{
	private static final long serialVersionUID = -1309745406829745432L;

	public N4ResourceOptionSelectionPopupEditor(DataList<PDORef<? extends Resource>> selection, Class<? extends Resource> resourceClass, String callToAction, String prompt)
	{
		super(selection);
		field = new N4ResourceOptionSelectionInputField(selectionBinding(), resourceClass, callToAction, callToAction, prompt);
	}
}
