/*
 * Builds a feature picker. The base editor copies the given selection, and a feature value
 * template input field edits that copy. The call to action also serves as the field's label.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;

/**
 * Picks features for a search filter.
 */
public class N4FeatureValueTemplateSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<? extends AbstractFeature>>
{
	private static final long serialVersionUID = -7447416455930447722L;

	public N4FeatureValueTemplateSelectionPopupEditor(DataList<PDORef<? extends AbstractFeature>> selection, String callToAction, String prompt)
	{
		super(selection);
		field = new N4FeatureValueTemplateSelectionInputField(selectionBinding(), callToAction, callToAction, prompt);
	}
}
