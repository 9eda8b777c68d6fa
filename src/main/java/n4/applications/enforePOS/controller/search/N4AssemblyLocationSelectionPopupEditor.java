/*
 * Builds an assembly location picker. The base editor copies the given selection, and an assembly
 * location input field edits that copy.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.I18N;

/**
 * Picks the assembly locations of a search filter.
 */
public class N4AssemblyLocationSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<AssemblyLocation>>
{
	private static final long serialVersionUID = 8145096113734981212L;

	public N4AssemblyLocationSelectionPopupEditor(DataList<PDORef<AssemblyLocation>> selection)
	{
		super(selection);
		// One translated text serves as both label and call to action, and there is no prompt.
		String cta = I18N.translate("n4.applications.enforePOS.searchFilter.assemblyLocation.cta");
		field = new N4AssemblyLocationSelectionInputField(selectionBinding(), cta, cta, null);
	}
}
