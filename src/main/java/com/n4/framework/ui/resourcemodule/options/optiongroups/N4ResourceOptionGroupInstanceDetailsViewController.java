/*
 * Shows one option-group instance and lets the user choose which of its template group's options
 * the instance contains, then commit the choice or remove the group. Edits go to a mutable object
 * obtained from an InMemoryEditSet in the constructor, and only the commit action writes them
 * back, runs the complete handler once and pops the view. setup fetches the template group the
 * instance refers to and fills m_template, which getContent binds as the list of offered options;
 * it also batch-fetches the options' resources. The remove action only flags deletion and pops the
 * view, and the remove handler runs later in dispose.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.function.Consumer;

public class N4ResourceOptionGroupInstanceDetailsViewController extends ContentViewController implements SectionSelectionDelegate<ResourceOption, ResourceOption>, HeaderDelegate<Header<ResourceOptionGroup>, ResourceOptionGroup>
{
	private static final long										serialVersionUID			= 4577853152921707434L;

	private static final TemplateConfig<ResourceOption>				s_templateConfig			= new TemplateConfig<>("SalesOptionsOptionInGroupInstance");
	private static final TemplateConfig<ResourceOptionGroup>		s_headerTemplateConfig		= new TemplateConfig<>("SalesOptionsOptionGroupHeader");

	private Consumer<Void>											m_completeHandler;
	/**
	 * Template group whose options are offered; stays null when the instance has no template
	 * reference.
	 */
	private ResourceOptionGroup										m_template;
	private ResourceCDO												m_templateCDO;
	private ResourceCDO												m_cdo;
	/**
	 * Collects the pending edits; nothing reaches the passed-in group until commitChanges runs in
	 * onCommit.
	 */
	private InMemoryEditSet											m_editSet;
	private ResourceOptionGroup										m_optionGroup;
	/**
	 * Set by onDelete and read in dispose, so removal is reported only after the view leaves the
	 * stack.
	 */
	private boolean													m_shouldDelete;
	private Consumer<Void>											m_removeHandler;

	public N4ResourceOptionGroupInstanceDetailsViewController(ResourceCDO cdo, ResourceOptionGroup optionGroup, Consumer<Void> removeHandler)
	{
		m_cdo = cdo;
		m_removeHandler = removeHandler;

		m_editSet = new InMemoryEditSet();

		// All selection bindings in getContent target this mutable object, which is why cancelling
		// by popping the view discards the edits.
		m_optionGroup = m_editSet.getMutableObject(optionGroup);
		
		this.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupInstanceDetailsViewController.title");

		// actions

		// primary action
		PlainPrimaryAction primaryAction = new PlainPrimaryAction();
		primaryAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupInstanceDetailsViewController.actions.commit.label");
		primaryAction.icon = "checkmark";
		primaryAction.onTriggered.add((action) ->
		{
			onCommit();
		});

		{
			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = primaryAction;
			this.actionMenu = actionMenu;
		}

		// header
		{
			Header<ResourceOptionGroup> header = new Header<>();
			{
				header.size = HeaderSize.FLEXIBLE;
				header.value = Bindings.<ResourceOptionGroup> bindConstant(optionGroup);
				header.delegate = this;
			}

			HeaderArea headerArea = getHeaderArea();
			{
				headerArea.setStyle(HeaderStyle.ACTIVE);
				headerArea.setHeader(header);
			}
		}

		// footer
		if (removeHandler != null)
		{
			// The remove button and its footer toolbar exist only when a remove handler was given;
			// without one the footer gets no toolbar.
			TextButtonAction removeAction = new TextButtonAction();
			removeAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupInstanceDetailsViewController.actions.remove.label");
			removeAction.type = ActionType.DESTRUCTIVE;
			removeAction.onTriggered.add((action) ->
			{
				onDelete();
			});

			TextButtonActionComponent component = new TextButtonActionComponent();
			component.actions = new TextButtonAction[] { removeAction };
			component.size = ComponentSize.CONTENT;
			component.actionSize = ItemSize3.M;
			component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(component) });
			toolbar.elementAlignment = LeftRightAlignment.LEFT;

			getFooterArea().addToolbar(toolbar);
		}
	}

	public void setCompleteHandler(Consumer<Void> completeHandler)
	{
		m_completeHandler = completeHandler;
	}

	private void onCommit()
	{
		// Changes are committed before the handler runs so the handler sees the updated group.
		m_editSet.commitChanges();

		if (m_completeHandler != null)
		{
			m_completeHandler.accept(null);
			// Clearing the handler means it runs at most once, even if commit is triggered again.
			m_completeHandler = null;
		}

		this.getUIStack().pop();
	}

	private void onDelete()
	{
		// Removal is deferred: the handler is not called here but in dispose, after the pop.
		this.m_shouldDelete = true;
		this.getUIStack().pop();
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab)
	{
		SectionMultiSelection<ResourceOption, ResourceOption> selection = new SectionMultiSelection<>();
		{
			// The choices come from the template group's options, while the chosen values below
			// come from the edited instance.
			selection.options = Bindings.bind(m_template, "options");
			// The computed list reads the instance's options in order. Insert refuses an option
			// whose resource loosely matches one already present and otherwise stores a copy.
			// Delete resolves a list index to the option at that position. For example, if the
			// group holds options for resources A and B and the user picks another option for A,
			// insert returns false and the list stays A, B.
			selection.binding = Bindings.bindComputedDataList(m_optionGroup, (context) ->
			{
				DataSet<ResourceOption> dataSet = context.get("options");

				return new DataList<>(dataSet.getOrderedValues());
			}, (context, item, insertionPoint) ->
			{
				DataSet<ResourceOption> dataSet = context.get("options");

				if (dataSet.stream().anyMatch((option) -> { return CompareHelper.looseEqualsDOOrRef(option.getResource(), item.getResource()); }))
				{
					return false;
				}

				// A copy is stored so the instance does not share the template's option object.
				return dataSet.add(N4Object.copyObject(item));
			}, (context, index) ->
			{
				DataSet<ResourceOption> dataSet = context.get("options");

				ResourceOption toDelete = dataSet.getOrderedValues().get(index);
				// A missing entry at that index is reported as a failed delete instead of passing
				// null to the data set.
				if (toDelete == null)
				{
					return false;
				}

				return dataSet.delete(toDelete);
			});

			selection.delegate = this;

			{
				SelectionDisplayModeList displayMode = new SelectionDisplayModeList();

				selection.displayMode = displayMode;
			}
		}

		SelectionSection section = new SelectionSection();
		{
			section.addSelection(selection);
		}

		DetailContent content = new DetailContent();
		{
			content.addSection(section);
		}

		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		IDORef<? extends Resource, ResourceOptionGroup> templateOptionGroupDORef = m_optionGroup.getTemplate();
		// With no template reference the view opens right away and m_template stays null.
		if (templateOptionGroupDORef == null)
		{
			return Promise.when((Void) null);
		}

		return templateOptionGroupDORef
				.getOrFetchObject()
				.then((template) ->
				{
					m_template = template;
				
					N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
					
					template
							.getOptions()
							.forEach((option) -> 
							{
								// Skips resources already queued, so each resource is requested
								// only once in the batch.
								if (!multiFetchHelper.isInFetchObjectList(option.getResource()))
								{
									multiFetchHelper.getReference(option.getResource(), null);
								}
							});

					// A CDO is created only for quantity-based resources and services; for any
					// other parent type m_templateCDO stays null.
					Resource resource = (Resource) template.getParentPDO();
					if (resource instanceof QuantityBasedResource)
					{
						m_templateCDO = new QuantityBasedResourceCDO((QuantityBasedResource) resource);	
					}
					else if (resource instanceof Service)
					{
						m_templateCDO = new ServiceCDO((Service) resource);
					}
					
					// setup resolves only once all queued option resources have been fetched.
					return multiFetchHelper.fetch();
						
				}, Promise.<ResourceOptionGroup>emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// The remove handler fires only when the remove action was used. It is then cleared so a
		// second dispose does not report again.
		if (m_shouldDelete)
		{
			if (m_removeHandler != null)
			{
				m_removeHandler.accept(null);
				m_removeHandler = null;
			}
		}

		return super.dispose();
	}

	@Override
	public Promise<ResourceOption, ?> convertToValue(SectionSelection<ResourceOption, ResourceOption> selection, ResourceOption item)
	{
		// A picked option is stored as a copy, matching the copying done by the computed list's
		// insert.
		return Promise.when(item.copyObject());
	}

	@Override
	public TemplateConfig<ResourceOption> getTemplateConfigForOption(SectionSelection<ResourceOption, ResourceOption> selection, ResourceOption item)
	{
		return s_templateConfig;
	}

	@Override
	public boolean doesOptionMatchValue(SectionSelection<ResourceOption, ResourceOption> selection, ResourceOption item, ResourceOption value)
	{
		// Options match by resource, the same rule the insert uses, so any option for the same
		// resource counts as selected.
		return CompareHelper.looseEqualsDOOrRef(item.getResource(), value.getResource());
	}

	@Override
	public TemplateConfig<ResourceOptionGroup> getTemplateConfigForValue(Header<ResourceOptionGroup> header, ResourceOptionGroup value)
	{
		return s_headerTemplateConfig;
	}
}
