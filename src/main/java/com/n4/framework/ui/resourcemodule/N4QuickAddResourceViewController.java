/*
 * Arranges the quick-add screen as a frameset holding a details controller and, when a product
 * identifier was given, a search results controller above it. setup loads cached model information
 * for the identifier and stores it. The details controller receives that information when it is
 * first created, so setup must finish before the details slot is requested. Slot controllers are
 * created lazily and reused; a BAD_PRODUCT_NUMBER failure becomes a translated message.
 */
package com.n4.framework.ui.resourcemodule;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.ui.resourcemodule.details.N4QuantityBasedResourceDetailsViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

public class N4QuickAddResourceViewController extends FramesetViewController
{
	private static final long serialVersionUID = 3806334109767564821L;
	private static final String DETAILS_SLOT = "details";
	private static final String SEARCH_SLOT = "search";
	private N4QuantityBasedResourceDetailsViewController m_detailsViewController;
	private N4QuickAddResourceSearchResults m_searchResultsViewController;
	private ProductIdentifier m_productIdentifier;
	private ModelInformation m_modelInfo;

	public N4QuickAddResourceViewController(ProductIdentifier productIdentifier)
	{
		this.m_productIdentifier = productIdentifier;
		title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.title");
	}

	@Override
	public FramesetLayout getFramesetLayout()
	{
		FramesetLayout layout;
		// Whether a product identifier exists decides the layout: with one there are search and
		// details slots, without one only details.
		if (m_productIdentifier != null)
		{
			layout = new FramesetLayout(RowLayout.AL);
			layout.addSlot(new SlotDefinition(SEARCH_SLOT, 1, 1, 1));
			layout.addSlot(new SlotDefinition(DETAILS_SLOT, 1, 2, 1));
		}
		else
		{
			layout = new FramesetLayout(RowLayout.A);
			layout.addSlot(new SlotDefinition(DETAILS_SLOT, 1, 1, 1));
		}
		return layout;
	}

	@Override
	public FramesetSlotController getControllerForSlot(String slotId)
	{
		if (SEARCH_SLOT.equals(slotId))
		{
			// Created on the first request for this slot and reused afterwards, so the search runs
			// in a single controller instance.
			if (m_searchResultsViewController == null)
			{
				m_searchResultsViewController = new N4QuickAddResourceSearchResults(m_productIdentifier);
			}
			return m_searchResultsViewController;
		}

		if (DETAILS_SLOT.equals(slotId))
		{
			if (m_detailsViewController == null)
			{
				// Model info is captured when the controller is created; if this runs before setup
				// has resolved, it receives null, and it is never updated later.
				m_detailsViewController = new N4QuantityBasedResourceDetailsViewController(m_modelInfo);
			}
			return m_detailsViewController;
		}
		// Slot ids other than the two defined ones get no controller.
		return null;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return ResourcesHelper.getCachedModelInformation(m_productIdentifier, false).then(modelInfo ->
		{
			m_modelInfo = modelInfo;
			return null;
		} , (Object failure) ->
		{
			if (failure instanceof CommandError)
			{
				ErrorCode code = ((CommandError) failure).getCode();
				if (ErrorCode.BAD_PRODUCT_NUMBER == code)
				{
					// Only a CommandError with BAD_PRODUCT_NUMBER is replaced by a translated
					// message; every other failure is returned unchanged.
					failure = new AsyncFailureInfo(I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.error.storage"));
				}
			}
			return failure;
		});
	}

}
