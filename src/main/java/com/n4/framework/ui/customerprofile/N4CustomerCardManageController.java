/*
 * Shows a customer's internal and external cards as a list and lets the user add, delete or
 * re-issue them. getContent fills m_collection from the card type given to the constructor and
 * sets up two display modes: one plain, one carrying an inline add action. That add action builds
 * an AddCustomerCardAction, which runs the add flow; handleAddItem then re-reads the customer's
 * card status and brings the list up to date. The delete entries in the context menu ask for
 * confirmation, run a command on the customer and then call handleDeletedItem. m_cardType and
 * m_collection are shared state that every add and delete path updates together.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

class N4CustomerCardManageController extends ContentViewController implements CollectionContentDelegate<N4CustomerCardType>
{
	private static final long serialVersionUID = 8108606168383643073L;
	
	/**
	 * Identifier of the display mode without an add action, used when the customer already has
	 * both cards.
	 */
	private final static String DISPLAY_MODE_NONE		= "NONE";
	/**
	 * Identifier of the display mode whose inline add action lets the user add the missing card or
	 * cards.
	 */
	private final static String DISPLAY_MODE_ADD		= "ADD";	
	
	private IndividualContact m_customer;
	/**
	 * Which cards the customer holds. It starts as the constructor argument, is narrowed by
	 * handleDeletedItem and reset by handleAddItem, and decides what a new AddCustomerCardAction
	 * offers to add.
	 */
	private N4CustomerCardType m_cardType;
	/**
	 * Rows of the list, at most one INTERNAL and one EXTERNAL entry; handleAddItem keeps INTERNAL
	 * ahead of EXTERNAL.
	 */
	private DataList<N4CustomerCardType> m_collection;
	
	N4CustomerCardManageController(IndividualContact customer, final N4CustomerCardType cardType)
	{
		m_customer = customer;
		m_cardType = cardType;		
		m_collection = new DataList<>();
		
		title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.title");
	}
	
	@Override
	public ContentViewContent getContent (ContentUICapabilities capabilities, ContentSwitcherTab freshTab)
	{		
		// BOTH yields [INTERNAL, EXTERNAL], INTERNAL or EXTERNAL yields a single row, and NONE
		// leaves the list empty.
		if ((N4CustomerCardType.BOTH == m_cardType) || (N4CustomerCardType.INTERNAL == m_cardType))
		{
			m_collection.push(N4CustomerCardType.INTERNAL);
		}
		if ((N4CustomerCardType.BOTH == m_cardType) || (N4CustomerCardType.EXTERNAL == m_cardType))
		{
			m_collection.push(N4CustomerCardType.EXTERNAL);			
		}
		
		CollectionContent<N4CustomerCardType> content = new CollectionContent<>();
		content.setCollection(m_collection);
		content.delegate = this;
				
		CollectionDisplayMode [] modes = new CollectionDisplayMode[2];
		
		CollectionDisplayModeList<N4CustomerCardType> dmNone = new CollectionDisplayModeList<>();
		dmNone.identifier = DISPLAY_MODE_NONE;
		modes[0] = dmNone;
		
		CollectionDisplayModeList<N4CustomerCardType> dmAdd = new CollectionDisplayModeList<>();
		dmAdd.identifier = DISPLAY_MODE_ADD;
		
		InlineAddItemAction<N4CustomerCardType> action = new InlineAddItemAction<>();
		// The lambda reads m_cardType each time it runs, so an editor built after a deletion
		// offers the card that was just removed.
		action.editorProvider = () ->
		{
			return new AddCustomerCardAction(m_customer, m_cardType);
		};		
		action.label = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.addAction.label");
		
		dmAdd.inlineAddItemAction = action;
		modes[1] = dmAdd;		
		
		content.displayModes = modes;
		// The add mode is shown unless the customer has both cards; for example INTERNAL selects
		// ADD and BOTH selects NONE.
		content.setCurrentDisplayMode(((N4CustomerCardType.BOTH != m_cardType) ? DISPLAY_MODE_ADD : DISPLAY_MODE_NONE));
		
		return content;
	}
	
	/**
	 * Builds the list row for the internal card: issue image, translated label, card number, and
	 * an issued-date line formatted as a short date without time. The date line is left out when
	 * the date is null.
	 */
	private static TripleLineWithIdentityImageTemplateValue getInternalCardEntry(final String number, final DateTime date)
	{
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		templateValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Customer/IssueCustomerCard.png");
		templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.cardTemplate.primary.internal"));	
		templateValue.setSecondaryInfo(number);
		
		if (null != date)
		{
			templateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.cardTemplate.additional.internal", I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(date))));
		}
		
		return templateValue;
	}
	
	/**
	 * Same row layout as the internal entry, but with the link image, the external label and the
	 * date the external card was linked.
	 */
	private static TripleLineWithIdentityImageTemplateValue getExternalCardEntry(final String number, final DateTime date)
	{
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		templateValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Customer/LinkCustomerCard.png");
		templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.cardTemplate.primary.external"));
		templateValue.setSecondaryInfo(number);
		
		if (null != date)
		{
			templateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.cardTemplate.additional.external", I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(date))));			
		}		
			
		return templateValue;
	}
	
	/**
	 * Shows a confirm/cancel alert naming the customer. The promise resolves true only when the
	 * alert returns "confirm", and false for any other answer.
	 */
	private Promise<Boolean,?> askUser()
	{
		// Prompt user
		PopupAlert alert = PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.deletePrompt.title"), I18N.translateWithParams("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.deletePrompt.message", I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(m_customer))),
				PopupAlertActions.getActionsConfirmCancel());

		return alert.present(getAction()).then(value -> 
		{
			return "confirm".equals(value);
		}, Promise.emptyFailureHandler());		
	}
	
	/**
	 * Runs on the UI thread because it changes the collection and display mode that the list is
	 * bound to. The add mode is switched on because a card slot is now free.
	 */
	private void handleDeletedItem (final CollectionContent<N4CustomerCardType> content, N4CustomerCardType cardType)
	{
		N4UISyncWithUIThread.syncWithUIThread(this, () ->
		{
			content.setCurrentDisplayMode(DISPLAY_MODE_ADD);
			m_collection.deleteByValue(cardType);
		
			if (N4CustomerCardType.INTERNAL == cardType)
			{
				// Removing INTERNAL from BOTH leaves EXTERNAL; removing it from any other state
				// gives NONE. The else branch mirrors this for EXTERNAL.
				m_cardType = ((N4CustomerCardType.BOTH == m_cardType) ? N4CustomerCardType.EXTERNAL : N4CustomerCardType.NONE);
			}
			else
			{
				m_cardType = ((N4CustomerCardType.BOTH == m_cardType) ? N4CustomerCardType.INTERNAL : N4CustomerCardType.NONE);
			}
		});
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	/**
	 * Picks the row builder from the item's type. An item of NONE or BOTH matches no case and gets
	 * a config with no template value.
	 */
	@Override
	public TemplateConfig<N4CustomerCardType> getTemplateConfigForItem(CollectionContent<N4CustomerCardType> content, N4CustomerCardType item, CollectionTemplateUseCase useCase)
	{
		TemplateConfig<N4CustomerCardType> config = new TemplateConfig<>();
		
		switch(item)
		{
			case INTERNAL:
				 config.templateValue = getInternalCardEntry(N4CustomerCardType.getInternalCardNumber(m_customer), m_customer.getCustomerRole().getCustomerCardIssuedDate());				 
				 break;
				 
			case EXTERNAL:
				config.templateValue = getExternalCardEntry(N4CustomerCardType.getExternalCardNumber(m_customer), m_customer.getCustomerRole().getExternalCustomerCardLinkedDate());
				break;
		}
		return config;
	}
	
	/**
	 * Derives the new state from the card numbers stored on the customer rather than from item.
	 * For example, with the list [EXTERNAL] and a status of BOTH, INTERNAL is inserted at index 0
	 * to give [INTERNAL, EXTERNAL], and the display mode becomes NONE.
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<N4CustomerCardType> content, N4CustomerCardType item)
	{
		N4CustomerCardType status = N4CustomerCardType.getStatusOf(m_customer);
		
		content.setCurrentDisplayMode(((N4CustomerCardType.BOTH == status) ? DISPLAY_MODE_NONE : DISPLAY_MODE_ADD));
		
		// The indexOf check adds a row only if it is missing, so a card already listed is never
		// duplicated.
		if (((N4CustomerCardType.BOTH == status) || (N4CustomerCardType.INTERNAL == status)) && (-1 == m_collection.indexOf(N4CustomerCardType.INTERNAL)))
		{
			m_collection.insertAt(0, N4CustomerCardType.INTERNAL);
		}
		if (((N4CustomerCardType.BOTH == status) || (N4CustomerCardType.EXTERNAL == status)) && (-1 == m_collection.indexOf(N4CustomerCardType.EXTERNAL)))
		{
			m_collection.push(N4CustomerCardType.EXTERNAL);
		}
		m_cardType = status;
		
		return Promise.when(null);
	}
	
	/**
	 * An internal card row gets a delete and a re-issue entry, an external row gets only delete,
	 * and any other item gets null.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<N4CustomerCardType> content, N4CustomerCardType item)
	{
		switch (item)
		{
			case INTERNAL:
				ActionItem deleteI = new ActionItem();
				deleteI.destructive = true;
				deleteI.title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.deleteAction.label");
				deleteI.icon = "trash";
				deleteI.onTriggered.add((action) ->
				{
					// Prompt user
					askUser().then((value) ->
					{
						// When the user cancels, this returns null and neither the customer nor
						// the list changes.
						if (Boolean.TRUE.equals(value))
						{
							// The remove command runs through asyncUI. The list is updated only in
							// the success handler, after the command has finished.
							return asyncUI.execute(() -> 
							{
								return CommandExecutor.executeCommand(m_customer.getRemoveIssuedCustomerCardCommand()).then(commandResult -> 
								{
									handleDeletedItem(content, item);
									return value;
								}, Promise.emptyFailureHandler());
							}, null);
						}
						return null;
					}, Promise.emptyFailureHandler());
				});
				
				ActionItem reIssue = new ActionItem();			
				reIssue.title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.reIssueAction.label");
				reIssue.icon = "retry";
				reIssue.onTriggered.add((action) ->
				{
					Navigation nav = getAction().getNavigation();				
					// Opens the re-issue screen for this customer as an extra-small context popup
					// over the current top layer.
					nav.presentAsContextPopup(new N4ResendInternalCustomerCardViewController(m_customer), nav.getTopLayer(), LayerSize.XS, false);
				});
				return new ActionItem [] { deleteI, reIssue };
				
			case EXTERNAL:
				ActionItem deleteE = new ActionItem();
				deleteE.destructive = true;
				deleteE.title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.manageCustomerCard.deleteAction.label");
				deleteE.icon = "trash";		
				deleteE.onTriggered.add((action) ->
				{
					askUser().then((value) -> 
					{
						if (Boolean.TRUE.equals(value))
						{
							return asyncUI.execute(() ->
							{
								// Setting the external card number to null removes the link.
								// handleDeletedItem then drops the EXTERNAL row.
								return CommandExecutor.executeCommand(m_customer.getSetExternalCustomerCardNumberCommand(null)).then(commandResult -> 
								{
									handleDeletedItem(content, item);
									return value;
								}, Promise.emptyFailureHandler());
							}, null);
						}
						return null;
					}, Promise.emptyFailureHandler());					
				});
				return new ActionItem [] { deleteE} ;
		}
		return null;
	}
	
	/**
	 * Editor action for the inline add. The constructor sets m_addType to the card the customer
	 * lacks: NONE gives BOTH, INTERNAL gives EXTERNAL, and EXTERNAL or BOTH gives INTERNAL.
	 */
	private static class AddCustomerCardAction extends EditAction<N4CustomerCardType, N4CustomerCardType>
	{		
		private IndividualContact m_customer;
		private N4CustomerCardType m_addType;
		
		private AddCustomerCardAction (final IndividualContact customer, final N4CustomerCardType cardType)
		{
			m_customer = customer;
			
			if (N4CustomerCardType.NONE == cardType)
			{
				m_addType = N4CustomerCardType.BOTH;
			}
			else if (N4CustomerCardType.INTERNAL == cardType)
			{
				m_addType = N4CustomerCardType.EXTERNAL;
			}
			else
			{
				m_addType = N4CustomerCardType.INTERNAL;
			}
		}
		
		@Override
		public void setValue(N4CustomerCardType value)
		{
			m_addType = value;			
		}

		@Override
		public N4CustomerCardType getValue()
		{
			return m_addType;
		}

		@Override
		public String getIdentifier()
		{
			return AddCustomerCardAction.class.getName();
		}

		/**
		 * Pushes the add-flow controller onto the top layer. The action resolves only when the
		 * flow completes with a non-null type; a null result leaves it unresolved.
		 */
		@Override
		public Promise<ActionBase, ?> setup()
		{
			N4CustomerCardAddFlowController controller = new N4CustomerCardAddFlowController(m_customer, m_addType);
			controller.setCompleteHandler( completedType->
			{
				if (null != completedType)
				{
					resolveOk(completedType);
				}
			});
			
			getNavigation().getTopLayer().push(controller);
			
			return Promise.when(this);
		}

		@Override
		public Promise<Void, ?> dispose()
		{
			return Promise.when(null);
		}

		@Override
		public Promise<Void, ?> suspend()
		{
			return Promise.when(null);
		}

		@Override
		public Promise<ActionBase, ?> resume(ActionResult lastResult)
		{
			return Promise.when(this);
		}

		@Override
		public Promise<SerializedActionState, ?> persist()
		{
			return Promise.when(this);
		}

		@Override
		public Promise<ActionBase, ?> restore(SerializedActionState state)
		{
			return Promise.when(this);
		}

		@Override
		public String getOperationDescription()
		{
			return null;
		}		
	}
}
