/*
 * Lists the conflicting line items in the frameset's selection slot and reports each activated
 * item through an optional callback. The first item starts selected, so the list must not be
 * empty. Activating null clears the selection; a non-null item notifies the callback first and
 * then becomes the only selection.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

class N4ReservationConflictSourceViewController extends ContentViewController implements CollectionContentDelegate<LineItem>
{
	private static final long serialVersionUID = -9102870584142630394L;

	/**
	 * One static template config is shared by every item and every use case.
	 */
	private static final TemplateConfig<LineItem> s_templateConfig = new TemplateConfig<LineItem>("ReservationConflictResolverLineItem");

	private Consumer<LineItem> m_lineItemChangedConsumer;
	private List<LineItem> m_conflictedItems;

	N4ReservationConflictSourceViewController(List<LineItem> items)
	{
		m_conflictedItems = items;
	}

	void setLineItemChangeHandler(Consumer<LineItem> consumer)
	{
		m_lineItemChangedConsumer = consumer;
	}

	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CollectionContent<LineItem> content = new CollectionContent<LineItem>();

		// The items are copied into a DataList for the collection; the shared list itself is not
		// changed here.
		DataList<LineItem> items = new DataList<LineItem>(m_conflictedItems);
		content.setCollection(items);
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		content.setSelectedItems(Collections.singleton(m_conflictedItems.get(0)));

		return content;
	}

	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	public Promise<Void, ?> handleAddItem(CollectionContent<LineItem> content, LineItem item)
	{
		return Promise.when(null);
	}

	public TemplateConfig<LineItem> getTemplateConfigForItem(CollectionContent<LineItem> content, LineItem item, CollectionTemplateUseCase useCase)
	{
		return s_templateConfig;
	}

	public void handleItemActivation(CollectionContent<LineItem> content, LineItem item)
	{
		if (item == null)
		{
			content.setSelectedItems(Collections.emptyList());
		}
		else
		{
			// The callback is optional; without it, activation only moves the selection.
			if (m_lineItemChangedConsumer != null)
			{
				m_lineItemChangedConsumer.accept(item);
			}
			content.setSelectedItems(Collections.singleton(item));
		}
	}

	public boolean canActivateItem(CollectionContent<LineItem> content, LineItem item)
	{
		// Nulls are refused here, though handleItemActivation still has a branch for a null item.
		return (item != null);
	}


}
