/*
 * Builds a sales channel picker on the base editor's copied selection. Its reference field lists
 * channels sorted by name, and one translated text serves as label and call to action.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.I18N;

/**
 * Picks sales channels for a search filter; typed text matches their names.
 */
public class N4SalesChannelSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<SalesChannel>>
{
	private static final long serialVersionUID = 6480316102452380946L;

	public N4SalesChannelSelectionPopupEditor(DataList<PDORef<SalesChannel>> selection)
	{
		super(selection);
		String cta = I18N.translate("n4.applications.enforePOS.searchFilter.salesChannel.cta");
		// createScope(null) gives the first options; the method reference is called with the typed
		// text to narrow them.
		field = new N4ReferenceSelectionInputField<PDORef<SalesChannel>>(selectionBinding(), createScope(null), N4SalesChannelSelectionPopupEditor::createScope, cta, cta, null);
	}

	static SalesChannelAllSalesChannelsScope createScope(String name)
	{
		SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
		// The typed text goes straight into the name condition; null is passed for the first
		// options.
		scope.conditionsName = name;
		scope.addSort("name");
		return scope;
	}
}
