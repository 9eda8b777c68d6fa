/*
 * Configures one order line item in the self-service register: either a new item built from a
 * resource, or an existing item edited through an in-memory edit set. Option handling is delegated
 * to N4ConfigureLineItemContext, which calls back into evaluateLineItem and invalidateActions. The
 * slots show a product summary and either a variant picker or the option editor.
 * updateFooterAction picks one of three footers: Next for a variant root, Delete plus confirm when
 * editing, or add-to-order otherwise. Each footer stores its primary button in m_confirmButton,
 * which invalidateActions then enables or disables.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemContext;

class N4SelfServiceRegisterProductConfigurationFrameSetViewController
				extends FramesetViewController
				implements N4ConfigureLineItemContext.N4ConfigureLineItemContextDelegate
{
	
	private static final long serialVersionUID = -8220984796487990910L;
	
	/**
	 * Slot names shared by getFramesetLayout and getControllerForSlot; the two must match for a
	 * slot to get a controller.
	 */
	private static final String INFO_SLOT = "info";
	private static final String CONTENT_SLOT = "content";
	
	private N4SelfServiceRegisterContext m_context;
	private N4ConfigureLineItemContext m_lineItemContext;
	
	private N4SelfServiceRegisterProductSummaryViewController m_contentController;
	private N4SelfServiceRegisterProductSummaryViewController m_infoController;
	
	
	/**
	 * True when the resource is a VARIANT_ROOT. It chooses the variant picker for the content slot
	 * and the Next footer, and onVariantSelection clears it.
	 */
	private boolean m_requiresVariantSelection;
	/**
	 * Set by evaluateLineItem. When true, dispose starts one more order update as the screen goes
	 * away.
	 */
	private boolean m_didEvaluateOrder;
	
	/**
	 * Non-null only when an existing line item is being edited. Its presence selects the
	 * Delete/confirm footer and action type NONE instead of CART.
	 */
	private InMemoryEditSet m_editSet;
	/**
	 * Called by delete() with no null check, so callers that can reach edit mode must set it
	 * first.
	 */
	private Consumer<Void> m_deleteHandler;
	
	/**
	 * Set by each branch of updateFooterAction. invalidateActions and the variant callback read it
	 * without a null check.
	 */
	private TextButtonAction m_confirmButton;
	
	
	
	N4SelfServiceRegisterProductConfigurationFrameSetViewController(N4SelfServiceRegisterContext context, Resource resource, LineItemCDO editedLineItem)
	{
		m_context = context;
		
		LineItemCDO lineItem;
		// Edit mode works on the object the edit set returns. Those changes are committed only by
		// confirm(), so leaving any other way never calls commitChanges.
		if (editedLineItem != null)
		{
			m_editSet = new InMemoryEditSet();
			lineItem = m_editSet.getMutableObject(editedLineItem);
		}
		else if (resource != null)
		{
			// New-item mode asks the register data to build an order line item for the resource.
			lineItem = m_context.getData().orderLineItemFromResource(resource);
		}
		else
		{
			lineItem = null;
		}
		
		// Passing this registers the controller as the context's delegate, which receives the
		// evaluateLineItem and invalidateActions callbacks.
		m_lineItemContext = new N4ConfigureLineItemContext(this, lineItem, resource, null, false, SalesType.OTC, false,m_context.getData());
		
		m_requiresVariantSelection = (resource != null && resource.getClassType() == ResourceClassType.VARIANT_ROOT); 
	}
	
	void setDeleteHandler(Consumer<Void> handler)
	{
		m_deleteHandler = handler;
	}
	

	@Override
	public FramesetLayout getFramesetLayout()
	{
		FramesetLayout layout;
		// Mobile mode shows only the content slot. Other modes show two slots, info first and then
		// content, which are served by the same slot names below.
		if (N4GlobalConfig.USE_MOBILE_MODE)
		{
			layout = new FramesetLayout(RowLayout.A);
			layout.addSlot(new SlotDefinition(CONTENT_SLOT,1,1,1));
		}
		else
		{
			layout = new FramesetLayout(RowLayout.AA);
			layout.addSlot(new SlotDefinition(INFO_SLOT,1,1,1));
			layout.addSlot(new SlotDefinition(CONTENT_SLOT,1,2,1));
		}
		return layout;
	}

	@Override
	public FramesetSlotController getControllerForSlot(String slotName)
	{
		if (INFO_SLOT.equals(slotName))
		{
			// Created lazily and reused on later requests, so it survives slot refreshes.
			if (m_infoController == null)
			{
				m_infoController = new N4SelfServiceRegisterProductSummaryViewController(m_context, m_lineItemContext, true, false, null);
			}
			return m_infoController;
		}
		else if (CONTENT_SLOT.equals(slotName))
		{
			if (m_requiresVariantSelection)
			{
				// A new picker is built on every request, including after invalidateSlots. Its
				// callback enables Next only once a concrete VARIANT resource is chosen, the same
				// test invalidateActions uses.
				return new N4SelfServiceRegisterVariantSelectionViewController(m_context, m_lineItemContext, N4GlobalConfig.USE_MOBILE_MODE,(any) -> {
					m_confirmButton.setEnabled(m_lineItemContext.getResource() != null && m_lineItemContext.getResource().getClassType() == ResourceClassType.VARIANT);
				});
			}
			else
			{
				if (m_contentController == null)
				{
					// Cached after the first request. Its callback re-runs invalidateActions
					// whenever an option changes, so the confirm button follows the
					// required-option state.
					m_contentController = new N4SelfServiceRegisterProductSummaryViewController(m_context, m_lineItemContext, N4GlobalConfig.USE_MOBILE_MODE, true, (any) -> invalidateActions());
				}
				return m_contentController;
			}
		}
		
		return null;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		
		// Steps run in order: the context setup, then the option refresh, then registration and
		// the footer. The footer is therefore built only after the options exist for
		// invalidateActions to check. Failures go to the empty failure handler.
		return m_lineItemContext.setup().then((any) -> {
			
			Promise<Void, ?> p = m_lineItemContext.updateOptions(this);
			
			return p.then((any2) -> {
				// Edit mode registers with NONE, and new items register with CART.
				m_context.setCurrentController(this, (m_editSet != null) ? N4SelfServiceRegisterContext.SelfServiceActionType.NONE : N4SelfServiceRegisterContext.SelfServiceActionType.CART);
				
				updateFooterAction();
				
				
				return null;
			},Promise.emptyFailureHandler());
		},Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
		// Registers again on return, then refreshes the options. Only after that does it redraw
		// the option UI and recompute whether confirm is enabled.
		m_context.setCurrentController(this, (m_editSet != null) ? N4SelfServiceRegisterContext.SelfServiceActionType.NONE : N4SelfServiceRegisterContext.SelfServiceActionType.CART);
		
		return m_lineItemContext.updateOptions(this).then((any) -> 
		{
			
			// Update line item options
			if (m_contentController != null)
			{
				m_contentController.updateLineItemOptionsUI();
			}
			
			invalidateActions();
			return null;
		},Promise.emptyFailureHandler());
		
	}
	

	
	
	@Override
	public Promise<Void, ?> dispose()
	{
		// A delayed evaluation may still be pending, so one more update is started if any
		// evaluation happened while this screen was open.
		if (m_didEvaluateOrder)
		{
			m_context.getData().startOrderUpdate();
		}
		
		return Promise.when(null); 
	}
	
	private void addLineItemToOrder()
	{
		m_context.addLineItem(m_lineItemContext.getLineItem());
		
		// The 200 ms delay lets the add settle before this screen is popped off the stack. The
		// same delay is used in delete and confirm.
		impl_postCallbackDelayed(() -> {
			getUIStack().pop();
		}, 200);
		
	}
	
	private void delete()
	{
		m_deleteHandler.accept(null);

		impl_postCallbackDelayed(() -> {
			getUIStack().pop();
		}, 200);
	}
	
	private void confirm()
	{
		// Writes the edited copy back to the original line item, then pops the screen.
		m_editSet.commitChanges();
		

		impl_postCallbackDelayed(() -> {
			getUIStack().pop();
		}, 200);
	}
	
	private void onVariantSelection()
	{
		// Clearing the flag and rebuilding both slots swaps the variant picker for the cached
		// summary controller. The footer switches to the edit or add-to-order mode.
		m_requiresVariantSelection = false;
		
		
		this.invalidateSlots(Arrays.asList(INFO_SLOT,CONTENT_SLOT));
		this.updateFooterAction();
	}
	
	/**
	 * The cancel button only pops the stack: nothing is added, deleted or committed.
	 */
	ToolbarComponentGroup createCancelButtonComponent()
	{
		final TextButtonAction cancelButton = new TextButtonAction();
		cancelButton.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
		cancelButton.type = ActionType.NORMAL;
		cancelButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase action)
			{
				getUIStack().pop();
			}
			
		});

		TextButtonActionComponent action = new TextButtonActionComponent();
		action.actions = new TextButtonAction[] {cancelButton};
		action.actionSize = ItemSize3.S;
		action.size = ComponentSize.CONTENT;
		
		return new ToolbarComponentGroup(action);
	}
	
	void updateFooterAction()
	{
		FooterArea footer = this.getFooterArea();
		// Removing the old toolbars first makes repeated calls, for example after a variant pick,
		// replace the footer instead of stacking toolbars.
		footer.removeAllToolbars();
		
		if (m_requiresVariantSelection)
		{
			final TextButtonAction confirmButton = new TextButtonAction();
			confirmButton.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
			confirmButton.type = ActionType.PRIMARY;
			confirmButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

				@Override
				public void onEvent(GenericActionBase action)
				{
					onVariantSelection();
				}
				
			});
			// Stored before invalidateActions runs, because that method reads the field.
			m_confirmButton = confirmButton; 
			invalidateActions();
			
			
			TextButtonActionComponent confirmAction = new TextButtonActionComponent();
			confirmAction.actions = new TextButtonAction[] {confirmButton};
			confirmAction.actionSize = ItemSize3.M;
			confirmAction.size = ComponentSize.CONTENT;
			
			
			Toolbar toolbar = new Toolbar(new ToolbarComponentGroup(confirmAction));
			toolbar.elementAlignment = LeftRightAlignment.RIGHT;
			footer.addToolbar(toolbar);
			
		}
		else if (m_editSet != null)
		{
			final TextButtonAction deleteButton = new TextButtonAction();
			deleteButton.label = I18N.translate("n4.ui.generic.actions.delete");
			deleteButton.type = ActionType.DESTRUCTIVE;
			deleteButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

				@Override
				public void onEvent(GenericActionBase action)
				{
					delete();
				}
				
			});
			TextButtonActionComponent deleteAction = new TextButtonActionComponent();
			deleteAction.actions = new TextButtonAction[] {deleteButton};
			deleteAction.actionSize = ItemSize3.M;
			deleteAction.size = ComponentSize.CONTENT;
			
			
			
			
			final TextButtonAction confirmButton = new TextButtonAction();
			confirmButton.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.address.existAllowUse.action.use");
			confirmButton.type = ActionType.PRIMARY;
			confirmButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

				@Override
				public void onEvent(GenericActionBase action)
				{
					confirm();
				}
				
			});
			m_confirmButton = confirmButton; 
			invalidateActions();
			
			
			TextButtonActionComponent confirmAction = new TextButtonActionComponent();
			confirmAction.actions = new TextButtonAction[] {confirmButton};
			confirmAction.actionSize = ItemSize3.M;
			confirmAction.size = ComponentSize.CONTENT;
			
			
			// Delete sits on the left, with a spacer pushing the confirm button to the right.
			Toolbar toolbar = new Toolbar(
					new ToolbarComponentGroup(deleteAction),
					new ToolbarSpacer(),
					new ToolbarComponentGroup(confirmAction)
					);
			toolbar.elementAlignment = LeftRightAlignment.RIGHT;
			footer.addToolbar(toolbar);
		}
		else
		{
			final TextButtonAction confirmButton = new TextButtonAction();
			confirmButton.label = I18N.translate("n4.applications.enforePOS.register.option.addResource");
			confirmButton.type = ActionType.PRIMARY;
			confirmButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

				@Override
				public void onEvent(GenericActionBase action)
				{
					addLineItemToOrder();
				}
				
			});
			m_confirmButton = confirmButton; 
			invalidateActions();
			
			
			TextButtonActionComponent confirmAction = new TextButtonActionComponent();
			confirmAction.actions = new TextButtonAction[] {confirmButton};
			confirmAction.actionSize = ItemSize3.M;
			confirmAction.size = ComponentSize.CONTENT;
			
			
			Toolbar toolbar = new Toolbar(new ToolbarComponentGroup(confirmAction));
			toolbar.elementAlignment = LeftRightAlignment.RIGHT;
			footer.addToolbar(toolbar);
		}
	}

	@Override
	public void evaluateLineItem()
	{
		// The delegate callback always evaluates with a delay; within this class immediately is
		// never true.
		evaluateLineItem(m_lineItemContext.getLineItem(), false);
	}
	
	private void evaluateLineItem(LineItemCDO lineItem, boolean immediately)
	{
		m_didEvaluateOrder = true;
		// A 90 ms delay is used unless immediate, and 0 ms otherwise. The flag is set even before
		// the update starts, so dispose will follow up.
		m_context.getData().startOrderUpdate(immediately ? 0 : 90, lineItem);
	}
	
	@Override
	public void invalidateActions()
	{
		// Confirm is enabled when there are no options or when every required option is selected.
		// In variant mode Next instead requires a concrete VARIANT resource, as the variant callback does.
		boolean confirmEnabled = !m_lineItemContext.hasOptions() || m_lineItemContext.checkRequiredOptionsAreSelected();
		// Variant mode ignores the option checks: Next depends only on whether a concrete VARIANT
		// resource has been chosen.
		if (m_requiresVariantSelection)
		{
			confirmEnabled = m_lineItemContext.getResource() != null && m_lineItemContext.getResource().getClassType() == ResourceClassType.VARIANT;
		}
		m_confirmButton.setEnabled(confirmEnabled);
	}
	
	
}
