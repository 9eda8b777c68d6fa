/*
 * Builds a service location picker on the base editor's copied selection. Its reference field
 * lists locations sorted by name, and the call to action serves as the label too.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.PDORef;

/**
 * Picks service locations for a search filter; typed text matches their names.
 */
public class N4ServiceLocationSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<ServiceLocation>>
{
	private static final long serialVersionUID = 3297061669290286633L;

	public N4ServiceLocationSelectionPopupEditor(DataList<PDORef<ServiceLocation>> selection, String callToAction, String prompt)
	{
		super(selection);
		// createScope(null) gives the first options; the method reference is called with the typed
		// text to narrow them.
		field = new N4ReferenceSelectionInputField<PDORef<ServiceLocation>>(selectionBinding(), createScope(null), N4ServiceLocationSelectionPopupEditor::createScope, callToAction, callToAction, prompt);
	}

	static ServiceLocationAllServiceLocationsScope createScope(String name)
	{
		ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
		// The typed text goes straight into the name condition; null is passed for the first
		// options.
		scope.conditionsName = name;
		scope.addSort("name");
		return scope;
	}
}
