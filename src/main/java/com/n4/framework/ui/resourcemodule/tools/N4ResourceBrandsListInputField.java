/*
 * Input field for choosing a list of brand categories, with a relevant-items list. A single
 * delegate restricted to CategoryType.BRAND supplies both the selectable items and the relevant
 * items. Chosen values are shown together on one line, and the field gets a translated label.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.util.I18N;

/**
 * List input field for brands.
 * <p>
 * The category types to be selected is set to {@link CategoryType#BRAND}.
 *
 */
public class N4ResourceBrandsListInputField extends ListInputFieldWithRelevantItems<PDORef<? extends AbstractCategory>, Object> {

	/**
	 * Created for each field instance; the same object is assigned to both delegate slots in the
	 * constructor.
	 */
	private N4GenericCategoriesCollectionInputFieldDelegate m_delegate =
			new N4GenericCategoriesCollectionInputFieldDelegate(CategoryType.BRAND, false);

	public N4ResourceBrandsListInputField() {
		// Using one delegate for both roles keeps the full item source and the relevant-item
		// source limited to the same category type.
		delegate = m_delegate;
		relevantItemsDelegate = m_delegate;
		displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
		// Anonymous subclass with no overrides, so display relies entirely on the interface's
		// default behavior.
		displayModeDelegate = new CollectionValueDisplayDelegate<CollectionInputField<PDORef<? extends AbstractCategory>>, PDORef<? extends
				AbstractCategory>>() {
		};
		label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.brandsListInputField.label");
	}


}
