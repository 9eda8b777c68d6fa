package n4.applications.enforePOS.controller.search;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;

/**
 * Picks categories of one type for a search filter; acceptNone decides on global categories as
 * the category field does.
 */
public class N4GenericCategorySelectionPopupEditor extends N4SelectionPopupEditor<PDORef<? extends AbstractCategory>>
{
	private static final long serialVersionUID = 2946412016287716317L;

	public N4GenericCategorySelectionPopupEditor(CategoryType categoryType, Boolean acceptNone, DataList<PDORef<? extends AbstractCategory>> selection,
			String callToAction, String prompt)
	{
		super(selection);
		field = new N4GenericCategorySelectionInputField(categoryType, acceptNone, selectionBinding(), callToAction, callToAction, prompt);
	}
}
