/*
 * Shows a context popup in which the user picks which options of a resource option group to keep,
 * and reports the outcome through a promise. presentForGroup builds the controller around the
 * promise's resolve function and presents it. setup prefetches the resources the options refer to,
 * and getContent binds a multi-selection to a working list that starts with every option. The
 * commit action only sets a flag and pops the popup. dispose then removes unchecked options from
 * the group and resolves with it, or resolves with null when the popup closed without a commit.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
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
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.stream.Collectors;

public class N4ResourceOptionGroupSelectOptionsViewController extends ContentViewController implements SectionSelectionDelegate<ResourceOption, ResourceOption>, HeaderDelegate<Header<ResourceOptionGroup>, ResourceOptionGroup> {
	private static final long serialVersionUID = -2383594342584756209L;

	private static final TemplateConfig<ResourceOption> s_templateConfig = new TemplateConfig<>("SalesOptionsOptionInGroupInstance");
	private static final TemplateConfig<ResourceOptionGroup> s_headerTemplateConfig = new TemplateConfig<>("SalesOptionsOptionGroupHeader");

	/**
	 * Set only by onCommit; dispose reads it to choose between applying the selection and
	 * resolving with null.
	 */
	private boolean m_wasCommited;
	private ResourceOptionGroup m_group;
	/**
	 * Resolve function of the promise returned by presentForGroup; dispose calls it with either
	 * the edited group or null.
	 */
	private Promise.PromiseFunction<ResourceOptionGroup> m_resolve;
	/**
	 * Working selection that the checkbox list edits; the group itself is only changed in dispose,
	 * by deleting whatever is missing from this list.
	 */
	private DataList<ResourceOption> m_selectedOptions;

	private N4ResourceOptionGroupSelectOptionsViewController(ResourceOptionGroup group, Promise.PromiseFunction<ResourceOptionGroup> resolve) {
		m_group = group;
		m_resolve = resolve;
		// Seeded from the group's options, so every option starts out checked.
		m_selectedOptions = new DataList<>(group.getOptions());

		{
			Header<ResourceOptionGroup> header = new Header<>();
			header.size = HeaderSize.FLEXIBLE;
			// The header shows the group being edited as a constant value.
			header.value = Bindings.bindConstant(group);
			header.delegate = this;
			HeaderArea headerArea = getHeaderArea();
			headerArea.setStyle(HeaderStyle.ACTIVE);
			headerArea.setHeader(header);
		}

		title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupSelectOptionsViewController.title");

		{
			PlainPrimaryAction primaryAction = new PlainPrimaryAction();
			primaryAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupSelectOptionsViewController.actions.commit.label");
			primaryAction.icon = "checkmark";
			primaryAction.onTriggered.add(a -> onCommit());

			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = primaryAction;

			this.actionMenu = actionMenu;
		}
	}

	/**
	 * The flag is set before popping so that it is already set by the time dispose runs.
	 */
	private void onCommit() {
		m_wasCommited = true;
		getUIStack().pop();
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab) {
		DetailContent detailContent = new DetailContent();

		SectionMultiSelection<ResourceOption, ResourceOption> selection = new SectionMultiSelection<>();
		selection.options = m_group.getOptions();
		// The selection's checked state is bound by property name "selectedOptions" to this
		// controller's selection list.
		selection.binding = Bindings.bindDataList(this, "selectedOptions");
		selection.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupSelectOptionsViewController.selection.title");
		selection.delegate = this;
		selection.displayMode = new SelectionDisplayModeList();
		SelectionSection selections = new SelectionSection();
		selections.addSelection(selection);

		detailContent.addSection(selections);

		return detailContent;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Collects every option's resource into one batched fetch; the membership check queues a
		// resource shared by several options only once, and the returned promise completes when
		// the fetch does.
		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		m_group.getOptions().forEach(ro -> {
			if (!helper.isInFetchObjectList(ro.getResource()))
				helper.getReference(ro.getResource(), null);
		});
		return helper.fetch();
	}

	@Override
	public Promise<Void, ?> dispose() {
		DataSet<ResourceOption> options = m_group.getOptions();
		// Even a committed popup resolves with null when the group has no options, since there is
		// nothing to keep.
		if (m_wasCommited && options.size() > 0) {
			// iterate over a copy, since deselected options are removed from the group
			options.stream().collect(Collectors.toList()).forEach(ro -> {
				// An index of -1 means the user unchecked the option: for options A, B, C with B
				// unchecked, B is deleted and the group resolves holding A and C.
				if (-1 == m_selectedOptions.indexOf(ro)) {
					options.delete(ro);
				}
			});

			m_resolve.call(m_group);
		} else
			m_resolve.call(null);

		return super.dispose();
	}

	@Override
	public Promise<ResourceOption, ?> convertToValue(SectionSelection<ResourceOption, ResourceOption> selection, ResourceOption option) {
		// Selection values are the options themselves, so no conversion is needed.
		return Promise.when(option);
	}

	@Override
	public TemplateConfig<ResourceOption> getTemplateConfigForOption(SectionSelection<ResourceOption, ResourceOption> selection, ResourceOption option) {
		return s_templateConfig;
	}

	@Override
	public TemplateConfig<ResourceOptionGroup> getTemplateConfigForValue(Header<ResourceOptionGroup> header, ResourceOptionGroup value) {
		return s_headerTemplateConfig;
	}

	/**
	 * The returned promise settles only when the popup is disposed, with the edited group or null;
	 * the shown code never calls reject.
	 */
	public static Promise<ResourceOptionGroup, ?> presentForGroup(ResourceOptionGroup group, Navigation navigation) {
		return new Promise<ResourceOptionGroup, Object>(new Promise.PromiseExecutor<ResourceOptionGroup, Object>() {
			@Override
			public void execute(Promise<ResourceOptionGroup, Object> promise, Promise.PromiseFunction<ResourceOptionGroup> resolve, Promise.PromiseFunction<Object> reject) {
				N4ResourceOptionGroupSelectOptionsViewController contextPopup = new N4ResourceOptionGroupSelectOptionsViewController(group, resolve);
				navigation.presentAsContextPopup(contextPopup, navigation.getTopLayer(), LayerSize.M, false);
			}
		});
	}
}
