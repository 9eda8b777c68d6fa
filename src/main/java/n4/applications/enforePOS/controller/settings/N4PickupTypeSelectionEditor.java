/*
 * Lets the user choose a set of pickup types from an allowed range and, optionally, a default
 * pickup type and whether pickup at a resource is enforced. The outer edit action only keeps the
 * constructor arguments; its setup pushes a SelectionEditor onto the top navigation layer with
 * them. The editor works on a filtered copy of the given set and mutates the caller's DataEnumSet
 * in place only when the checkmark action confirms. After confirming, it writes the defaults
 * through the PathSelectors, runs the completion handler, and then resolves the outer action with
 * null.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The result reaches the caller through the mutated pickup type set and the selectors, not through
 * the EDITED value, since resolveOk always passes null.
 */
public class N4PickupTypeSelectionEditor<EDITED, RESULT> extends EditAction<EDITED, RESULT> {
	private EDITED m_value;
	private DataEnumSet<PickupType> m_pickupTypes;
	private DataEnumSet<PickupType> m_allowedPickupTypes;
	private PathSelector<PickupType> m_pickupDefaultSelector;
	private PathSelector<Boolean> m_enforcePickupAtResourceSelector;
	private Consumer<Void> m_completeHandler;

	/**
	 * Leaves the allowed set, both selectors and the completion handler null, so the editor offers
	 * every PickupType value, shows only the selection section and uses the plain title.
	 */
	public N4PickupTypeSelectionEditor(final DataEnumSet<PickupType> pickupTypes) {
		this.m_pickupTypes = pickupTypes;

		this.preferredLayerSize = LayerSize.XS;
		this.preferredLayerWithDynamicHeight = true;
	}

	/**
	 * If either selector is non-null, the editor adds a settings section below the selection and
	 * switches to the register title.
	 */
	public N4PickupTypeSelectionEditor(
		final DataEnumSet<PickupType> pickupTypes,
		final DataEnumSet<PickupType> allowedPickupTypes,
		final PathSelector<PickupType> pickupDefaultSelector,
		final PathSelector<Boolean> enforcePickupAtResourceSelector,
		final Consumer<Void> completeHandler
	) {
		this.m_pickupTypes = pickupTypes;
		this.m_allowedPickupTypes = allowedPickupTypes;
		this.m_pickupDefaultSelector = pickupDefaultSelector;
		this.m_enforcePickupAtResourceSelector = enforcePickupAtResourceSelector;
		this.m_completeHandler = completeHandler;

		this.preferredLayerSize = LayerSize.XS;
		this.preferredLayerWithDynamicHeight = true;
	}

	@Override
    public void setValue(final EDITED value) {
        this.m_value = value;
    }

    @Override
    public EDITED getValue() {
        return this.m_value;
    }

    @Override
    public String getIdentifier() {
        return N4PickupTypeSelectionEditor.class.getName();
    }

	@Override
	public Promise<ActionBase, ?> setup() {
		// The editor receives the same set and selector references, so confirming in it changes
		// the caller's data directly.
		this.getNavigation().getTopLayer().push(new SelectionEditor(
			this.m_pickupTypes,
			this.m_allowedPickupTypes,
			this.m_pickupDefaultSelector,
			this.m_enforcePickupAtResourceSelector,
			this.m_completeHandler
		));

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
	public Promise<ActionBase, ?> resume(ActionResult actionResult) {
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		return Promise.when(this);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		return Promise.when(this);
	}

	/**
	 * Called from the nested editor's success handler after the completion handler has run.
	 */
	private void resolveOk() {
		super.resolveOk(null);
	}

	@Override public String getOperationDescription() {
		return null;
	}

	/**
	 * [SELECTION EDITOR]
	 */
	private static class SelectionEditor
	extends ContentViewController
	implements SectionSelectionDelegate<PickupType, PickupType> {

		private static final long serialVersionUID = -7753448471372321926L;

		/** [IN] Used to take over the selection made by the user */
		private final DataEnumSet<PickupType> m_origPickupTypes;
		private DataEnumSet<PickupType> m_allowedPickupTypes;
		private final PathSelector<PickupType> m_pickupDefaultSelector;
		/**
		 * Working copy of the default, written back only on confirm; it stays null when no default
		 * selector is given.
		 */
		private PickupType m_pickupDefault;
		private final PathSelector<Boolean> m_enforcePickupAtResourceSelector;
		/**
		 * Working copy of the enforce flag; it stays null if the selector is null or returns null,
		 * and is bound by the name enforcePickupAtResource.
		 */
		private Boolean m_enforcePickupAtResource;
		private final Consumer<Void> m_completeHandler;

		/** [BINDABLE] */
		private DataList<PickupType> m_pickupTypes;

		private SelectionEditor(
			final DataEnumSet<PickupType> pickupTypes,
			final DataEnumSet<PickupType> allowedPickupTypes,
			final PathSelector<PickupType> pickupDefaultSelector,
			final PathSelector<Boolean> enforcePickupAtResourceSelector,
			final Consumer<Void> completeHandler
		) {
			this.m_origPickupTypes = pickupTypes;
			if (null == this.m_origPickupTypes) {
				IllegalArgumentException ex = new IllegalArgumentException("No EnumSet of PickupType provided");
				throw ex;
			}

			this.m_allowedPickupTypes = allowedPickupTypes;

			this.m_pickupDefaultSelector = pickupDefaultSelector;
			if (null != this.m_pickupDefaultSelector) {
				// A missing stored default falls back to SCHEDULED so that the ad-hoc toggle
				// always starts with a definite state.
				this.m_pickupDefault = this.m_pickupDefaultSelector.get();
				if (null == this.m_pickupDefault) {
					this.m_pickupDefault = PickupType.SCHEDULED;
				}
			}
			this.m_enforcePickupAtResourceSelector = enforcePickupAtResourceSelector;
			if (null != this.m_enforcePickupAtResourceSelector) {
				this.m_enforcePickupAtResource = this.m_enforcePickupAtResourceSelector.get();
			}
			this.m_completeHandler = completeHandler;

			// The plain title is used only when both selectors are null; otherwise the register
			// variant is used.
			this.title = I18N.translate(
				(null == this.m_pickupDefaultSelector && null == this.m_enforcePickupAtResourceSelector)
				? "n4.applications.enforePOS.controller.pickupTypeSelectionEditor.title"
				: "n4.applications.enforePOS.controller.pickupTypeSelectionEditor.title.register"
			);

			this.m_pickupTypes = new DataList<PickupType>();
			// + Edge Case: Editor was called with an empty list -> select the full allowed range
			if (0 == this.m_origPickupTypes.size()) {
				if (null == this.m_allowedPickupTypes || 0 == this.m_allowedPickupTypes.size()) {
					this.m_pickupTypes.pushAll(Arrays.asList(PickupType.values()));
				}
				else {
					this.m_pickupTypes.pushAll(this.m_allowedPickupTypes);
				}
			}
			// + There are elements in the orig list
			else {
				// Example: orig {AD_HOC, SCHEDULED} with allowed {SCHEDULED} leaves the working
				// list [SCHEDULED], while orig {AD_HOC} with allowed {SCHEDULED} leaves it empty.
				this.m_pickupTypes.pushAll(this.m_origPickupTypes);

				// + Drop all types that are not allowed
				if (null != this.m_allowedPickupTypes && 0 < this.m_allowedPickupTypes.size()) {
					// The stream is collected into a separate list first, because deleteByValue
					// removes entries from m_pickupTypes, the same list being iterated.
					this.m_pickupTypes
						.stream()
						.collect(Collectors.toList())
						.forEach(pickupType -> {
							if (!this.m_allowedPickupTypes.has(pickupType)) {
								this.m_pickupTypes.deleteByValue(pickupType);
							}
						});
				}
			}

			PlainPrimaryAction primaryAction = new PlainPrimaryAction();
			primaryAction.icon = "checkmark";
			primaryAction.isAddAction = true;
			// confirm runs through asyncUI; only on success are the completion handler and then
			// resolveOk called, and the empty failure handler leaves the editor open.
			primaryAction.onTriggered.add(
				(action) -> {
					this.asyncUI.execute(
						() -> this.confirm(),
						null
					).then(new N4UIControllerPromiseSuccessHandler<>(
						this,
						(nothing) -> {
							// + Call completion handler
							if (null != this.m_completeHandler) {
								this.m_completeHandler.accept(null);
							}

							// + Resolve the editor action
							((N4PickupTypeSelectionEditor<?,?>) this.getAction()).resolveOk();
							return null;
						}
					), Promise.emptyFailureHandler());
				}
			);

			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = primaryAction;
			this.actionMenu = actionMenu;
		}

		@Override
		public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab) {
			DetailContent content = new DetailContent();

			// + The selection options are built here on every content build-up
			List<PickupType> options = new ArrayList<PickupType>();

			// + Edge Case: No list given or number of allowed types is zero
			// -> assume full range is allowed
			if (null == this.m_allowedPickupTypes || 0 == this.m_allowedPickupTypes.size()) {
				// With no usable allowed set, the options match the fallback used in the
				// constructor, so any preselected type is also offered.
				options.addAll(Arrays.asList(PickupType.values()));
			}
			// + Form list in enum order to have a sorted list
			else {
				// Iterating the enum rather than the set keeps the options in enum declaration
				// order, whatever order the set holds.
				for (PickupType pt : PickupType.values()) {
					if (this.m_allowedPickupTypes.has(pt)) {
						options.add(pt);
					}
				}
			}

			SectionMultiSelection<PickupType, PickupType> multiSelection = new SectionMultiSelection<PickupType, PickupType>();
			multiSelection.delegate = this;
			multiSelection.options = options;
			multiSelection.binding = Bindings.bindDataList(this, "pickupTypes");
			multiSelection.displayMode = new SelectionDisplayModeList();
			SelectionSection selectionSection = new SelectionSection();
			selectionSection.addSelection(multiSelection);
			content.addSection(selectionSection);

			if (null != this.m_pickupDefaultSelector || null != this.m_enforcePickupAtResourceSelector) {
				InputSection editSection = new InputSection();
				content.addSection(editSection);
				InputFieldSet editSetupFieldSet = new InputFieldSet();
				editSection.addFieldSet(editSetupFieldSet);

				// + Set the preferred pick up default
				//   The pickup default is toggled between ad-hoc pickup and scheduled pick up.
				if (null != this.m_pickupDefaultSelector) {
					BooleanInputField ahocPickupDefaultField = new BooleanInputField();
					editSetupFieldSet.addField(ahocPickupDefaultField);
					ahocPickupDefaultField.label = I18N.translate("n4.applications.enforePOS.controller.pickupTypeSelectionEditor.field.adhocPickupDefault.label");
					// Reads true only when the default is AD_HOC; writing true sets AD_HOC, and
					// any other value, including null, sets SCHEDULED.
					ahocPickupDefaultField.binding = Bindings.bidiBindComputed(this,
						(context) -> PickupType.AD_HOC == this.m_pickupDefault,
						(context, value) -> {
							this.m_pickupDefault = (Boolean.TRUE.equals(value)) ? (PickupType.AD_HOC) : (PickupType.SCHEDULED);
							return true;
						}
					);
					// Example: with [AD_HOC] selected, one next() leaves hasNext false, so the
					// field is locked; with two types it is unlocked; with none the loop is
					// skipped and it stays locked. This matches confirm, where a single selection
					// overrides the toggle anyway.
					multiSelection.onSelectionChanged.add((selection, selected, cause) -> {
						// + Lock the default field unless more than one type is selected
						boolean locked = true;
						Iterator<?> iterator = ((Iterable<?>) selected).iterator();
						if (iterator.hasNext()) {
							iterator.next();
							locked = !iterator.hasNext();
						}

						ahocPickupDefaultField.setAccessLimitation(
							(locked)
							? (AccessLimitation.LOCKED)
							: (AccessLimitation.NO)
						);
					});
					// Fires the listener once with the initial working list so the lock state is
					// correct before the user changes anything.
					multiSelection.onSelectionChanged.onEvent(multiSelection, this.m_pickupTypes, UIEventCause.PROGRAMMATIC_CHANGE);
				}

				// + Set if pick up at a resource is enforced
				if (null != this.m_enforcePickupAtResourceSelector) {
					BooleanInputField enforcePickupAtResourceField = new BooleanInputField();
					editSetupFieldSet.addField(enforcePickupAtResourceField);
					enforcePickupAtResourceField.label = I18N.translate("n4.applications.enforePOS.controller.pickupTypeSelectionEditor.field.enforcePickupAtResource.label");
					// Binds to the enforce flag field by name, so the field reflects and updates
					// m_enforcePickupAtResource.
					enforcePickupAtResourceField.binding = Bindings.bidiBind(this, "enforcePickupAtResource");
				}
			}

			return content;
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

		@Override
		public Promise<PickupType, ?> convertToValue(SectionSelection<PickupType, PickupType> selection, PickupType option) {
			// + No conversion necessary as we're working directly on an enum type
			return Promise.when(option);
		}

		/**
		 * [CONFIRM]
		 * -> Applies the user's choice to the referenced data set of pickup types
		 * @return Promise (Void) for the completion action
		 */
		private Promise<Void, ?> confirm() {
			// + Synch the current data set in the editor with the referenced data set
			// + Remove all those types from the referenced set that aren't part of the selection
			this.m_origPickupTypes.stream().collect(Collectors.toList()).forEach(
				pickupType -> {
					// indexOf returning -1 means the type is not in the working list, i.e. the
					// user deselected it or the constructor filtered it out as not allowed.
					if (-1 == this.m_pickupTypes.indexOf(pickupType)) {
						this.m_origPickupTypes.delete(pickupType);
					}
				}
			);
			// + Add all types of the selection to the referenced set
			this.m_pickupTypes.forEach(e -> this.m_origPickupTypes.add(e));

			// + Apply the defaults
			if (null != this.m_pickupDefaultSelector) {
				// + If only ONE option is selected, make it the new default
				if (1 == this.m_pickupTypes.size()) {
					// Example: if only SCHEDULED is selected, the default becomes SCHEDULED even
					// if the toggle showed AD_HOC; with zero or several types selected, the
					// toggled value is kept.
					this.m_pickupDefault = this.m_pickupTypes.get(0);
				}
				this.m_pickupDefaultSelector.set(this.m_pickupDefault);
			}
			if (null != this.m_enforcePickupAtResourceSelector) {
				// May write null if the selector initially returned null and the user never
				// touched the field.
				this.m_enforcePickupAtResourceSelector.set(this.m_enforcePickupAtResource);
			}

			return Promise.when(null);
		}
	}
}
