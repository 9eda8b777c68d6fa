/*
 * Keeps the chosen storage locations in a reference input field whose list comes from a storage
 * location scope sorted by name. The field starts with a scope built from a null name, and each
 * later lookup builds a fresh scope from the typed text through createScope.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.I18N;

/**
 * Picks storage locations for a search filter; typed text matches their names.
 */
public class N4StorageLocationSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<StorageLocation>>
{
	private static final long serialVersionUID = -816021633917096183L;

	public N4StorageLocationSelectionPopupEditor(DataList<PDORef<StorageLocation>> selection)
	{
		super(selection);
		// The one translated text serves as both of the field's labels, and no prompt is given.
		String cta = I18N.translate("n4.applications.enforePOS.searchFilter.storagelocation.cta");
		field = new N4ReferenceSelectionInputField<PDORef<StorageLocation>>(selectionBinding(), createScope(null), N4StorageLocationSelectionPopupEditor::createScope, cta, cta, null);
	}

	/**
	 * Static so the field can use it as a method reference; the name is assigned to the name
	 * condition as it comes, null included, as for the initial list.
	 */
	static StorageLocationAllStorageLocationsScope createScope(String name)
	{
		StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
		scope.conditionsName = name;
		scope.addSort("name");
		return scope;
	}
}
