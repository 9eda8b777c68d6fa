/*
 * Guided-flow step that hands editing of the flow's line item to an N4RegisterLineItemContent.
 * setup builds that content from the flow controller's line item, option flag and
 * absolute-discount flag. resume, suspend, dispose, getContent, canConfirm and
 * updateCustomerDisplay all forward to that content, so setup must run before any of them. Line
 * items that are not options get an extra Notes action that opens the notes popup.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

import java.util.Collections;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureLineItemFlowEditStep extends N4ConfigureLineItemGuidedFlowStepController
{
	/*
	 * private member data
	 */
	private N4RegisterData					m_data;
	private boolean							m_allowAbsoluteDiscounts;
	private N4RegisterLineItemContent	m_content;
	private boolean							m_isOption;
	private LineItemCDO						m_lineItem;

	/*
	 * Private constants
	 */
	private static final long serialVersionUID = -8710723378921789333L;

	public N4ConfigureLineItemFlowEditStep(N4RegisterData data)
	{
		super(4);
		
		m_data = data;
		info = new GuidedFlowStepInfo(data.lineItemFlowEditTitle);
	}
	void showNotesEditor()
	{
		// Uses the line item captured in setup, with the action's navigation to present the popup.
		N4LineItemNotesPopup.present(m_lineItem, getAction().getNavigation());
	}
	
	/*
	 * GuidedFlow delegate overrides
	 */
	@Override
	public void updateActionsForStep(GuidedFlowNavigationActions actions)
	{
		// Adds nothing to the base class's handling of the navigation actions.
		super.updateActionsForStep(actions);
	}
	
	/*
	 * Editor delegate callbacks
	 */
	@Override
	public void updateCustomerDisplay()
	{
		m_content.updateCustomerDisplay();
	}

	@Override
	public Promise<Void, ?> setup()
	{
		updateToolbox(null);

		/*
		 * Get the data from the flow controller
		 */
		N4ConfigureLineItemFlow flowController = getConfigureLineItemGuidedFlowController();

		// Values are copied from the flow controller on each setup, so a later setup picks up a
		// changed line item or flags.
		m_lineItem = flowController.getLineItem();
		m_isOption = flowController.isOption();
		m_allowAbsoluteDiscounts = flowController.isAbsoluteDiscountsAllowed();
		
		// A new content object is built on every setup and replaces any earlier one.
		m_content = new N4RegisterLineItemContent(m_data, this, getAction(), m_lineItem, null, null, m_isOption, m_allowAbsoluteDiscounts);

		return m_content.setup();
	}

	@Override
	public Iterable<ActionItem> getAdditionalActions()
	{
		/*
		 * Options get no notes action
		 */
		if (m_isOption)
		{
			// Options get no additional actions at all.
			return null;
		}
		else
		{
			/*
			 * Adds the Notes button
			 */
			ActionItem actionItem = new ActionItem();
			
			actionItem.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.notes");
			actionItem.icon = "editnote";
			// The handler reads m_lineItem when the action fires, so it edits whichever line item
			// the latest setup loaded.
			actionItem.onTriggered.add((action) -> showNotesEditor());

			return Collections.singleton(actionItem);
		}
	}

	@Override
	public Promise<Void, ?> resume()
	{
		updateToolbox(null);
		return m_content.resume();
	}
	@Override
	public Promise<Void, ?> suspend()
	{
		return m_content.suspend(false);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		return m_content.dispose(true);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		updateToolbox(null);
		// The toolbox is updated each time content is requested, before the content's own view is
		// returned.
		return m_content.getContent();
	}

	public boolean canConfirm()
	{
		return m_content.canConfirm();
	}
}
