/*
 * Lists the options of one option group and edits that group's option set directly. New options
 * come from an inline editor, and handleAddItem adds the confirmed item, notifies the change
 * handler and resolves once the option's resource is loaded. Activating an item or choosing Edit
 * from its context menu opens a popup editor in a small context popup on the navigation's top
 * layer. Delete removes the option and notifies only when the removal succeeded. This class
 * persists nothing; all changes stay in the passed group.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.common.Currency;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionCDO;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionInlineEditor;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionPopupEditor;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

class N4ResourceOptionGroupOptionsContent extends CollectionContent<ResourceOption> implements CollectionContentDelegate<ResourceOption>
{
	private static TemplateConfig<ResourceOption> s_templateConfig = new TemplateConfig<>("SalesOptionsOptionInstance");

	/**
	 * Optional callback run after each successful add or delete so the owner can react to the
	 * changed option set.
	 */
	private Consumer<Void> m_onChangeHandler;

	private ResourceOptionGroup m_optionGroup;

	private Currency m_defaultCurrency;

	private ActionBase m_actionBase;

	N4ResourceOptionGroupOptionsContent(Resource resourcePDO, ResourceCDO resourceCDO, ResourceOptionGroup optionGroup, Currency defaultCurrency, ActionBase actionBase)
	{
		m_optionGroup = optionGroup;
		m_defaultCurrency = defaultCurrency;
		m_actionBase = actionBase;

		// collection
		{
			// The collection is the group's own option set, so the adds and deletes below show up
			// in the list without any copying.
			this.setCollection(optionGroup.getOptions());
		}

		// delegate
		{
			this.delegate = this;
		}

		// inline add item action
		InlineAddItemAction<ResourceOption> addItemAction = new InlineAddItemAction<>();
		{
			addItemAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.addOption.label");

			// A new inline editor is built each time the add action opens.
			addItemAction.editorProvider = () ->
			{
				return new N4ResourceOptionInlineEditor(resourcePDO, optionGroup, defaultCurrency, m_actionBase.getNavigation());
			};
		}

		// display modes
		{
			CollectionDisplayModeList displayMode = new CollectionDisplayModeList();

			displayMode.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.emptyCollection");

			displayMode.inlineAddItemAction = addItemAction;
			displayMode.inlineAddItemAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.addOption.label");
			// After one option is confirmed the inline editor closes instead of reopening for the
			// next one.
			displayMode.inlineAddItemAction.reopenEditorOnConfirm = false;

			this.displayModes = new CollectionDisplayMode[] { displayMode };
		}
	}

	void setOnChangeHandler(Consumer<Void> onChangeHandler)
	{
		m_onChangeHandler = onChangeHandler;
	}

	private void onEditOption(ResourceOption option)
	{
		// The popup works on a fresh N4ResourceOptionCDO that carries the option, its group and
		// the default currency.
		N4ResourceOptionCDO n4ResourceOptionCDO = new N4ResourceOptionCDO();
		{
			n4ResourceOptionCDO.setDefaultCurrency(m_defaultCurrency);
			n4ResourceOptionCDO.setOption(option);
			n4ResourceOptionCDO.setOptionGroup(m_optionGroup);
		}

		Navigation navigation = m_actionBase.getNavigation();
		navigation.presentAsContextPopup(new N4ResourceOptionPopupEditor(n4ResourceOptionCDO, false), navigation.getTopLayer(), LayerSize.S, false);
	}

	private void onDeleteOption(ResourceOption option)
	{
		// The handler runs only when the delete succeeds, so deleting an option that is not in the
		// set notifies no one.
		boolean success = m_optionGroup.getOptions().delete(option);
		if (success && m_onChangeHandler != null)
		{
			m_onChangeHandler.accept(null);
		}
	}

	// CollectionContentDelegate

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<ResourceOption> content, ResourceOption item)
	{
		// Unlike delete, the add is not checked and the handler is always notified.
		m_optionGroup.getOptions().add(item);

		if (m_onChangeHandler != null)
		{
			m_onChangeHandler.accept(null);
		}

		// The returned promise completes only after the option's resource is available; the
		// fetched object is discarded and the result mapped to Void.
		return item.getResource().getOrFetchObject().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<ResourceOption> getTemplateConfigForItem(CollectionContent<ResourceOption> content, ResourceOption option, CollectionTemplateUseCase useCase)
	{
		return s_templateConfig;
	}

	@Override
	public void handleItemActivation(CollectionContent<ResourceOption> content, ResourceOption option)
	{
		this.onEditOption(option);
	}

	@Override
	public boolean canActivateItem(CollectionContent<ResourceOption> content, ResourceOption option)
	{
		// Every item can be activated, and activation always opens the edit popup.
		return true;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<ResourceOption> content, ResourceOption resourceOption)
	{
		// The context menu always offers Delete first and Edit second, whatever the option.
		ActionItem deleteAction = new ActionItem();
		{
			deleteAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.action.trash");
			deleteAction.icon = "delete";
			deleteAction.onTriggered.add((action) ->
			{
				this.onDeleteOption(resourceOption);
			});
		}

		ActionItem editAction = new ActionItem();
		{
			editAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.action.edit");
			editAction.icon = "edit";
			editAction.onTriggered.add((action) ->
			{
				this.onEditOption(resourceOption);
			});
		}

		return new ActionItem[] { deleteAction, editAction };
	}
}
