/*
 * Lets the user edit a feature display configuration on a pushed detail screen: the contexts the
 * feature shows in, its icon and its highlight color. setup builds the inner view controller and
 * pushes it onto the top navigation layer, and restore simply repeats that. The controller edits a
 * mutable object obtained from its own in-memory edit set, and the form fields bind to that
 * object. When the user presses the checkmark, the controller commits the edit set and resolves
 * the outer action with its value.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.graph.features.FeatureDisplayContext;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.N4HighlightColorSelection;
import com.n4.framework.ui.businesscomponents.fields.N4IconInputField;
import com.n4.framework.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

/**
 * This action allows editing a {@link FeatureDisplayConfiguration}.
 */
public class N4FeatureDisplayConfigurationEditAction
		extends EditAction<FeatureDisplayConfiguration, FeatureDisplayConfiguration> {

	/**
	 * Used only to build the controller's title and the context-selection intro text.
	 */
	private String m_featureName;
	private FeatureDisplayConfiguration m_value;

	/**
	 * The value is only stored here; the editing screen is not built until setup is called.
	 */
	public N4FeatureDisplayConfigurationEditAction(FeatureDisplayConfiguration value, String featureName) {
		this.m_featureName = featureName;
		this.m_value = value;
	}

	/**
	 * Replacing the value after setup does not affect a controller already pushed, because that
	 * controller keeps the configuration it was given.
	 */
	@Override
	public void setValue(FeatureDisplayConfiguration value) {
		this.m_value = value;
	}

	@Override
	public FeatureDisplayConfiguration getValue() {
		return this.m_value;
	}

	@Override
	public String getIdentifier() {
		// Uses the simple class name, so every instance of this action reports the same
		// identifier.
		return N4FeatureDisplayConfigurationEditAction.class.getSimpleName();
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		N4FeatureDisplayConfigurationViewController viewController =
				new N4FeatureDisplayConfigurationViewController(this.m_featureName, this.m_value);
		// Pushing the controller is the whole user-facing effect. The returned promise resolves at
		// once with this action; the edited result arrives later through resolveOk in onConfirm.
		this.getNavigation().getTopLayer().push(viewController);
		return Promise.when(this);
	}

	@Override
	public Promise<Void, ?> dispose() {
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult lastResult) {
		return Promise.when(null);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		// Nothing is written into the serialized state, so restoring depends only on the fields
		// already held by this instance.
		return Promise.when(new SerializedActionState());
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState serializedState) {
		// Restoring rebuilds and pushes a fresh controller from the current m_value, so any
		// unconfirmed edits from before are not carried over.
		return this.setup();
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	/**
	 * Non-static inner class; onConfirm reaches back to the enclosing action through getAction
	 * rather than through the outer instance.
	 */
	private class N4FeatureDisplayConfigurationViewController extends ContentViewController {
		private static final long serialVersionUID = 190938652399289126L;
		private String m_featureName;
		/**
		 * Owns the pending edits. The bindings change the object it hands out, and the edits are
		 * committed only in onConfirm.
		 */
		private InMemoryEditSet m_editSet;
		private FeatureDisplayConfiguration m_configuration;

		N4FeatureDisplayConfigurationViewController(String featureName, FeatureDisplayConfiguration configuration) {
			this.m_featureName = featureName;
			this.m_editSet = new InMemoryEditSet();
			// Every binding in getContent targets this edit-set object rather than the
			// configuration passed in.
			this.m_configuration = this.m_editSet.getMutableObject(configuration);
			// A non-empty feature name gives a title that includes that name. Otherwise a generic
			// label is used.
			if (!StringHelper.isEmpty(m_featureName)) {
				this.title = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.title",
						I18N.asParameterMap("feature", m_featureName));
			} else {
				this.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.editFeature.customAction.label");
			}
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab) {
			// Builds three sections in order: context multi-selection, icon input and highlight
			// color. The sections appear in the order they are added.
			DetailContent detailContent = new DetailContent();

			/* the context selection */
			SectionMultiSelection contextSelection = new SectionMultiSelection<>();
			contextSelection.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.contextSelection.title");
			contextSelection.intro = new StructuredText(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.contextSelection.intro", 
					I18N.asParameterMap("feature", m_featureName)));
			contextSelection.displayMode = new SelectionDisplayModeList();
			// Binds the selection's list of checked options to the configuration's enum-set
			// property "showInContexts".
			contextSelection.binding = BindingsHelper.dataEnumSet2DataListBinding(this.m_configuration, "showInContexts");
			// Offers every FeatureDisplayContext constant, in declaration order.
			contextSelection.options = Arrays.asList(FeatureDisplayContext.values());
			contextSelection.delegate = new SectionSelectionDelegate<FeatureDisplayContext, FeatureDisplayContext>() {
				@Override
				public TemplateConfig<FeatureDisplayContext> getTemplateConfigForOption(
						SectionSelection<FeatureDisplayContext, FeatureDisplayContext> selection,
						FeatureDisplayContext value) {
					// The enum constant name becomes part of the translation keys. For a constant
					// named X, the keys end in "options.X.name" and "options.X.description".
					String valueName = value.name();
					SelectionOptionWithDescriptionTemplateValue templateValue = new SelectionOptionWithDescriptionTemplateValue();
					templateValue.setName(I18N.translate("n4.ui.sharedappcomponents.resources.features." +
							"displayConfigurationViewController.contextSelection.options." + valueName + ".name"));
					templateValue.setDescription(
							I18N.translate("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController." +
									"contextSelection." +
									"options." + valueName + ".description"));
					return new TemplateConfig<>(templateValue);
				}

				@Override
				public Promise<FeatureDisplayContext, ?> convertToValue(
						SectionSelection<FeatureDisplayContext, FeatureDisplayContext> selection, FeatureDisplayContext option) {
					// Options and values are the same enum type, so no conversion is needed and
					// the option is returned as is.
					return Promise.when(option);
				}

				@Override
				public boolean doesOptionMatchValue(SectionSelection<FeatureDisplayContext, FeatureDisplayContext> selection,
				                                    FeatureDisplayContext option,
				                                    FeatureDisplayContext value) {
					// Identity comparison works here because each enum constant has exactly one
					// instance.
					return option == value;
				}
			};
			SelectionSection contextSection = new SelectionSection();
			contextSection.addSelection(contextSelection);
			detailContent.addSection(contextSection);

			/* the text field for icon editing */
			N4IconInputField iconField = new N4IconInputField();
			iconField.label = I18N.translate("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.iconField.label");
			// A two-way binding, so typing in the field updates the "icon" property of the
			// edit-set object directly.
			iconField.binding = Bindings.bidiBind(this.m_configuration, "icon");

			InputFieldSet iconFieldSet = new InputFieldSet();
			iconFieldSet.addField(iconField);

			InputSection iconSection = new InputSection();
			iconSection.addFieldSet(iconFieldSet);
			detailContent.addSection(iconSection);

			/* the highlight color selection */
			N4HighlightColorSelection colorSelection = new N4HighlightColorSelection();
			colorSelection.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.colorSelection.title");
			// A two-way binding to the "color" property of the same edit-set object.
			colorSelection.binding = Bindings.bidiBind(this.m_configuration, "color");

			SelectionSection colorSection = new SelectionSection();
			colorSection.addSelection(colorSelection);
			detailContent.addSection(colorSection);

			return detailContent;
		}

		@Override
		public Promise<Void, ?> setup() {
			PlainPrimaryAction confirmAction = new PlainPrimaryAction();
			confirmAction.label = I18N.translate("");
			confirmAction.icon = "checkmark";
			// The checkmark is the only way this screen resolves the action; it calls onConfirm
			// when triggered.
			confirmAction.onTriggered.add((action) -> this.onConfirm());

			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = confirmAction;
			// Setting the menu in setup installs the confirm action for this controller.
			this.actionMenu = actionMenu;

			return Promise.when(null);
		}

		private void onConfirm() {
			// Commits before resolving so the edit set can apply the pending edits before the
			// caller receives the value.
			this.m_editSet.commitChanges();
			// The cast assumes this controller was pushed by
			// N4FeatureDisplayConfigurationEditAction, as setup does.
			N4FeatureDisplayConfigurationEditAction editAction = (N4FeatureDisplayConfigurationEditAction) this.getAction();
			// Hands back the action's own value rather than m_configuration.
			editAction.resolveOk(editAction.getValue());
		}
	}
}
