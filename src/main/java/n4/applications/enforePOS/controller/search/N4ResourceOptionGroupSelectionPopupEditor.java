/*
 * Builds an option group picker. The base editor copies the given selection, and a resource option
 * group input field edits that copy, with the call to action also serving as its label.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.IDORef;

/**
 * Picks option groups for a search filter.
 */
public class N4ResourceOptionGroupSelectionPopupEditor extends N4SelectionPopupEditor<IDORef<? extends Resource, ResourceOptionGroup>>
{
	private static final long serialVersionUID = 4425690946106624640L;

	public N4ResourceOptionGroupSelectionPopupEditor(DataList<IDORef<? extends Resource, ResourceOptionGroup>> selection, String callToAction, String prompt)
	{
		super(selection);
		field = new N4ResourceOptionGroupSelectionInputField(selectionBinding(), callToAction, callToAction, prompt);
	}
}
