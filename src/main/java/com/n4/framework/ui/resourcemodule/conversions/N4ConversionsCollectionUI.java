/*
 * Builds a grouped collection of a resource's conversion rules, with outgoing rules under one
 * translated label and incoming rules under another, and keeps its rows in step with rule edits.
 * getContent rebuilds the row list from the two rule lists and installs a delegate that decides
 * activation, context menus, grouping and templates from each row's incoming flag. Editing, adding
 * and deleting go through popups or commands whose results return via updateList(added, removed),
 * which patches the outgoing rule list and the rows together. Bundle and unbundle launch the
 * execute flow on this resource for the chosen rule. The host action supplies navigation and async
 * execution for every popup and command.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule;
import com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.details.N4QuantityBasedResourceDetailsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class N4ConversionsCollectionUI
{
	/**
	 * Holds the content built by the latest getContent call.
	 */
	private CollectionContent<N4ConversionRuleItemCDO> m_collection;
	
	/**
	 * Both rule lists are replaced by the lists passed to the constructor, and the outgoing one is
	 * changed in place by later adds and removals, so the caller's list object sees those changes.
	 */
	private DataList<AbstractConversionRule> m_incomingConversionRules = new DataList<AbstractConversionRule>();
	
	private DataList<AbstractConversionRule> m_outgoingConversionRules = new DataList<AbstractConversionRule>();
	
	/**
	 * Rows shown by the collection; rebuilt whole by updateList() and patched by updateList(added,
	 * removed) and handleAddItem.
	 */
	private DataList<N4ConversionRuleItemCDO> m_items = new DataList<N4ConversionRuleItemCDO>();
	
	private ResourceCDO m_cdo;
	
	private ActionBase m_action;
	
	private String m_outgoing;
	
	private String m_incoming;
	
	/**
	 * Receives (added or edited rule, removed rule); editors and the edit popup report back
	 * through it.
	 */
	private BiConsumer<AbstractConversionRule, AbstractConversionRule> m_completionHandler;
	
	public N4ConversionsCollectionUI(ResourceCDO cdo, DataList<AbstractConversionRule> incomingConversionRules, DataList<AbstractConversionRule> outgoingConversionRules, ActionBase action)
	{
		m_cdo = cdo;
		m_incomingConversionRules = incomingConversionRules;
		m_outgoingConversionRules = outgoingConversionRules;
		m_action = action;
		
		m_items.observe(true);
		m_outgoing = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.outgoing");
		m_incoming = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.incoming");
		// Every completion is routed to the incremental updateList, so the rows change without a
		// full rebuild.
		m_completionHandler = (added, removed) -> updateList(added, removed);
	}
	
	public CollectionContent<?> getContent()
	{
		// Rows are rebuilt on each call, so a fresh content reflects the current rule lists.
		this.updateList();
		
		CollectionContent<N4ConversionRuleItemCDO> collection = new CollectionContent<N4ConversionRuleItemCDO>();
		m_collection = collection;
		
		/* set data source */
		collection.setCollection(m_items);

		InlineAddItemAction action = new InlineAddItemAction<N4ConversionRuleItemCDO>();
		action.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.add");
		// Each add opens a new editor for this resource with null as its second argument, and a
		// saved rule comes back through the completion handler.
		action.editorProvider = () -> {return new N4ConversionEditor(m_cdo, null, m_completionHandler); };
		
		CollectionDisplayMode[] modes = new CollectionDisplayMode[1];
		CollectionDisplayModeList mode = new CollectionDisplayModeList<N4ConversionRuleItemCDO>();
		mode.inlineAddItemAction = action;
		modes[0] = mode;
		collection.displayModes = modes;
		
		/* handle item add/delete and selection of items */
		collection.delegate = new CollectionContentDelegate<N4ConversionRuleItemCDO>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(final CollectionContent<N4ConversionRuleItemCDO> content, N4ConversionRuleItemCDO data)
			{
				// The rule is appended to the end of the outgoing list while its row goes to the
				// top of the collection.
				m_outgoingConversionRules.push(data.getConversionRule());
				m_items.insertAt(0, data);
				
				return Promise.when(null);
			}
			

			@Override
			public void handleItemActivation(CollectionContent<N4ConversionRuleItemCDO> content, N4ConversionRuleItemCDO item)
			{
				// Incoming rows open the rule's source resource; outgoing rows open the editor
				// popup.
				if (item.isIncomimg())
				{
					openConversionRule(item.getConversionRule());
				}
				else
				{
					editConversionRule(item.getConversionRule());
				}
			}
			
			@Override
			public ActionItem[] getContextMenu(CollectionContent<N4ConversionRuleItemCDO> content, N4ConversionRuleItemCDO item)
			{
				// Incoming rows get no context menu, so they can be opened but not edited,
				// executed or deleted from here.
				if (item.isIncomimg())
				{
					return null;
				}
				
				/* retrieve actions that can be applied to item */
				List<ActionItem> actionItems = new ArrayList<ActionItem>();
				
				// Bundle and unbundle are offered only when the resource has at least one storage
				// location; the cast assumes the resource PDO is a QuantityBasedResource. Unbundle
				// passes useDissolve true and bundle passes false.
				if (((QuantityBasedResource) m_cdo.getResourcePDO()).getStorageLocations().size() > 0)
				{
					/* unbundle action */
					ActionItem unbundleItem = new ActionItem();
					unbundleItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.unbundle");
					unbundleItem.icon = "unbundleaction";
					unbundleItem.onTriggered.add(dummy -> executeConversionRule(item.getConversionRule(), true));
					actionItems.add(unbundleItem);

					/* bundle action */
					ActionItem bundleItem = new ActionItem();
					bundleItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.bundle");
					bundleItem.icon = "bundleaction";
					bundleItem.onTriggered.add(dummy -> executeConversionRule(item.getConversionRule(), false));
					actionItems.add(bundleItem);					
				}
			
				/* edit action */
				ActionItem editItem = new ActionItem();
				editItem.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.edit");
				editItem.icon = "edit";
				editItem.onTriggered.add(dummy -> editConversionRule(item.getConversionRule()));
				actionItems.add(editItem);

				/* delete action */
				ActionItem deleteItem = new ActionItem();
				deleteItem.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
				deleteItem.icon = "delete";
				deleteItem.destructive = true;
				deleteItem.onTriggered.add(dummy -> removeConversionRule(item.getConversionRule()));
				actionItems.add(deleteItem);

				/* return array */
				ActionItem[] result = new ActionItem[actionItems.size()];
				actionItems.toArray(result);
				
				return result;
			}
			
			@Override
			public boolean canActivateItem(CollectionContent<N4ConversionRuleItemCDO> content, N4ConversionRuleItemCDO item)
			{
				return true;
			}
			
			@Override
			public ActionItem getGroupAction(CollectionContent<N4ConversionRuleItemCDO> content, Object grouping)
			{
				return null;
			}
			
			@Override
			public String getGroupValueForItem(CollectionContent<N4ConversionRuleItemCDO> content, N4ConversionRuleItemCDO item)
			{
				// The translated label serves as the grouping key, and getGroupLabel shows that
				// key unchanged through toString.
				return item.isIncomimg() ? m_incoming : m_outgoing;
			}
			
			@Override
			public String getGroupLabel(CollectionContent<N4ConversionRuleItemCDO> content, Object grouping)
			{
				return grouping.toString();
			}
			
			@Override
			public boolean shouldPerformCustomGrouping(CollectionContent<N4ConversionRuleItemCDO> content)
			{
				return true;
			}			

			@Override
			public TemplateConfig<N4ConversionRuleItemCDO> getTemplateConfigForItem(CollectionContent<N4ConversionRuleItemCDO> content, N4ConversionRuleItemCDO item, CollectionTemplateUseCase collectionTemplateUseCase)
			{
				TemplateConfig<N4ConversionRuleItemCDO> config = new TemplateConfig<N4ConversionRuleItemCDO>();
				// For example, an incoming multi-target rule on a resource whose ID is 42 uses
				// "ConversionRuleIncoming_42", any other incoming rule uses
				// "ConversionRuleIncoming", and outgoing rules use "ConversionRuleOutgoing".
				if (item.isIncomimg())
				{
					/* handle incoming rule */
					
					if (item.getConversionRule() instanceof MultiTargetConversionRule)
					{
						/* MultiTargetConversionRule uses a template specific to this resource */
						config.templateID = "ConversionRuleIncoming_" + m_cdo.getResourcePDO().getID();
					}
					else
					{
						/* generic incoming rule */
						config.templateID = "ConversionRuleIncoming";
					}
				}
				else
				{
					/* handle outgoing case */
					config.templateID = "ConversionRuleOutgoing";
				}
				
				config.templateValue = item.getConversionRule();
				
				return config;
			}
		};

		return m_collection;
	}
	
	private void removeConversionRule(AbstractConversionRule rule)
	{
		// A rule of neither known type leaves the promise null, and then nothing is deleted and
		// the list is left unchanged.
		Promise<?, ?> promise = null;
		
		if (rule instanceof SingleTargetConversionRule)
		{
			SingleTargetConversionRule singleTarget = (SingleTargetConversionRule)rule;
			promise = CommandExecutor.executeCommand(singleTarget.getDeleteObjectCommand());
		}
		else if (rule instanceof MultiTargetConversionRule)
		{
			MultiTargetConversionRule multiTarget = (MultiTargetConversionRule)rule;
			promise = CommandExecutor.executeCommand(multiTarget.getDeleteObjectCommand());
		}
		
		if (promise != null)
		{
			/* execute asynchronous command */
			Promise<?, ?> localPromise = promise;
			// The delete runs through the action's asyncUI; rows are updated only on success, and
			// failures go to the empty failure handler.
			Promise<?, ?> result = m_action.asyncUI.execute(() -> {
				return localPromise;
			}, null);

			/* process result */
			result.then(new N4UIActionPromiseSuccessHandler<>(m_action, data -> {
				// Passing the rule as the second argument removes its outgoing row and its entry
				// in the outgoing list.
				updateList(null, rule);
				
				return null;
			}), Promise.emptyFailureHandler());
		}
	}
	
	private void editConversionRule(AbstractConversionRule conversionRule)
	{
		/* present popup */
		N4ConversionEditorController controller = new N4ConversionEditorController(m_cdo, conversionRule);
		// The edit popup reports back through the same handler, so an edited rule that is already
		// listed leaves the rows as they are.
		controller.setCompletionHandler(m_completionHandler);
		m_action.getNavigation().presentAsPopup(controller, LayerSize.M, false);
	}
	
	private void openConversionRule(AbstractConversionRule conversionRule)
	{
		PDORef<QuantityBasedResource> sourceResource = conversionRule.getSourceResource();
		
		N4QuantityBasedResourceDetailsViewController controller = new N4QuantityBasedResourceDetailsViewController(sourceResource);
		// The source resource's details open on the conversions tab and are pushed onto the main
		// stack of the top navigation layer.
		controller.setConversionsAsDefaultContentSwitcherTab();
		
		m_action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).push(controller);
	}
	
	private void executeConversionRule(AbstractConversionRule conversionRule, boolean useDissolve)
	{
		/* start popup */
		QuantityBasedResource sourceResource = (QuantityBasedResource)m_cdo.getResourcePDO();
		// The flow is built for this resource and the chosen rule, with useDissolve true for
		// unbundle and false for bundle.
		N4ConversionExecuteGuidedFlowController controller = new N4ConversionExecuteGuidedFlowController(useDissolve, sourceResource, conversionRule);
		m_action.getNavigation().presentAsPopup(controller, LayerSize.S, false);
	}

	/**
	 * Adds the first rule as outgoing item unless already listed, removes the second rule from the outgoing items.
	 */
	private void updateList(AbstractConversionRule outgoingRule, AbstractConversionRule incomingRule)
	{
		// Rows are matched by identity, not by equals: re-reporting a rule object that is already
		// listed does nothing, while a new object goes to index 0 of both the outgoing list and
		// the rows.
		if (outgoingRule != null)
		{
			boolean existing = false;
			
			/* update data source */
			for (N4ConversionRuleItemCDO item : m_items)
			{
				if (!item.isIncomimg() && item.getConversionRule() == outgoingRule)
				{
					existing = true;
					break;
				}
			}

			if (!existing)
			{
				/* new rule appeared */
				m_outgoingConversionRules.insertAt(0, outgoingRule);

				N4ConversionRuleItemCDO cdo = new N4ConversionRuleItemCDO(false);
				cdo.setConversionRule(outgoingRule);
				m_items.insertAt(0, cdo);
			}
		}
		
		if (incomingRule != null)
		{
			/* update data source */
			m_outgoingConversionRules.deleteByValue(incomingRule);
			
			/* remove deleted rule from collection */
			int index = 0;
			// The index counts every row checked, incoming rows included, so delete(index) removes
			// the matching row's position in m_items, and the loop stops right after changing the
			// list it walks.
			for (N4ConversionRuleItemCDO item : m_items)
			{
				if (!item.isIncomimg() && item.getConversionRule() == incomingRule)
				{
					m_items.delete(index);
					break;
				}
				
				index++;
			}

		}
	}
	
	private void updateList()
	{
		// The full rebuild puts outgoing rows first, in list order, then incoming rows; for
		// example, two outgoing rules and one incoming rule give rows O1, O2, I1.
		m_items.clear();
		
		for	(AbstractConversionRule conversionRule : m_outgoingConversionRules)
		{
			N4ConversionRuleItemCDO item = new N4ConversionRuleItemCDO(false);
			item.setConversionRule(conversionRule);
			m_items.push(item);
		}
	
		for	(AbstractConversionRule conversionRule : m_incomingConversionRules)
		{
			N4ConversionRuleItemCDO item = new N4ConversionRuleItemCDO(true);
			item.setConversionRule(conversionRule);
			m_items.push(item);
		}
	}
}
