/*
 * Builds a sales item picker. The base editor copies the given selection, and a sales item input
 * field edits that copy.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.model.PDORef;

import java.util.Collection;
import java.util.List;

/**
 * Picks sales items, of the given product and resource types, for a search filter.
 */
public class N4SalesItemSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<? extends Resource>>
{
	private static final long serialVersionUID = 7014787418016045113L;

	public N4SalesItemSelectionPopupEditor(DataList<PDORef<? extends Resource>> selection, List<QuantityBasedResourceType> productTypes,
			Collection<ResourceTypeType> resourceTypes, String callToAction, String prompt)
	{
		super(selection);
		// The product types and resource types go to the field unchanged, along with the call to
		// action, which also serves as the label, and the prompt.
		field = new N4SalesItemSelectionInputField(selectionBinding(), productTypes, resourceTypes, callToAction, callToAction, prompt);
	}
}
