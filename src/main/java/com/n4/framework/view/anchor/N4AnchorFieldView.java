package com.n4.framework.view.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AnchorFieldType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorsType;
import com.n4.framework.uidl.generated.N4PickersType;
import com.n4.framework.uidl.generated.N4PopoverRVContainerType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4ObjectPickerView;
import com.n4.framework.view.editorspickers.N4SequencedCompoundEditorView;
import com.n4.framework.view.editorspickers.N4SlideoutEditorView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.fields.N4ClearOverlayView;
import com.n4.framework.view.fields.N4ClearOverlayViewAPI;
import com.n4.framework.view.fields.N4FieldContextElementHelper;
import com.n4.framework.view.fields.N4FieldLabelView;
import com.n4.framework.view.root.container.N4PopoverRVContainerView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ActionAreaView;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4LockView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;

/**
 * Full control of an anchor field element at runtime.
 * <p>
 * This view contains following sub-view(s):
 * <ol>
 *   <li>A {@link N4FieldLabelView   label};</li>
 *   <li>A {@link N4LockView         lock};</li>
 *   <li>A {@link N4CallToActionView call to action};</li>
 *   <li>A {@link N4TextBoxView      clear text};</li>
 *   <li>A {@link N4PlatformTemplateBoxView        template box};</li>
 *   <li>{@link #setAnchoredView(N4SequencedCompoundEditorView) Only one} anchored view.</li>
 * </ol>
 *
 * @param <T> The entity content type of the controlled binding.
 * @see N4AnchorFieldType
 */
public class N4AnchorFieldView<T> extends N4FlowLayout
  implements N4OnActionClickListener, N4SubViewDoneHandler, N4FocusActionableTraitAPI, N4ClearOverlayViewAPI,
             N4FieldContextToolTipOpenHandler, BindingChangeListener<T>, N4PlatformTemplateValueProvider<T> {

  /**
   * Anchored view type tags read by applyAnchorConfig. 0 means no anchored view is set, and no
   * case in that switch matches it.
   */
  private static final int ANCHORED_VIEW_SEQUENCECOMPOUNDEDITOR = 1;

  private static final int ANCHORED_VIEW_SLIDEOUTEDITOR = 2;

  private static final int ANCHORED_VIEW_OBJECTPICKER = 3;

  private static final int ANCHORED_VIEW_POPOVERRVCONTAINER = 4;

  protected AnchorField<T> m_api;

  protected N4FlowLayout m_anchoredView;

  protected int m_anchoredViewType;

  private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;

  private AccessLimitation m_stateAccessibility = AccessLimitation.NO;

  private boolean m_stateFilled;

  private boolean m_stateValueDefault;

  private boolean m_stateValueInvalid;

  private boolean m_hideNavigationIndicator;

  private boolean m_disableClearOverlay;

  private boolean m_inOnTouchEvent;

  private N4FieldContextElementHelper m_contextHelper;

  private N4FocusActionableTraitHelper m_focusHelper;

  private N4FlowLayout m_labelAndValueAreaView;

  private N4FieldLabelView m_labelView;

  private N4FlowLayout m_valueAreaView;

  private N4LockView m_lockView;

  private N4CallToActionView m_callToActionView;

  private N4TextBoxView m_clearTextView;

  private N4PlatformTemplateBoxView m_templateView;

  private N4ActionAreaView m_actionAreaView;

  private N4ClearOverlayView m_clearOverlayView;

  private N4FieldContextIndicatorView m_contextIndicatorView;

  private N4NavigationIndicatorView m_navigationIndicatorView;

  /**
   * Create an instance.
   *
   * @param context The application context.
   */
  public N4AnchorFieldView(Context context) {
    super(context);

    setPositionInFlowTrait(true);

    m_contextHelper = new N4FieldContextElementHelper(this);
    m_focusHelper = new N4FocusActionableTraitHelper(this);

    // LabelAndValueArea
    m_labelAndValueAreaView = new N4FlowLayout(context);
    addView(m_labelAndValueAreaView);

    m_labelView = new N4FieldLabelView(context);
    m_labelAndValueAreaView.addView(m_labelView);

    m_valueAreaView = new N4FlowLayout(context);
    m_labelAndValueAreaView.addView(m_valueAreaView);

    m_lockView = new N4LockView(context);
    // Initial visibilities follow the default state fields (not locked, not filled, not active).
    // onUpdateStates later recomputes all of them.
    m_lockView.setViewVisibility(AccessLimitation.LOCKED == m_stateAccessibility ? View.VISIBLE : View.GONE);
    m_valueAreaView.addView(m_lockView);

    m_callToActionView = new N4CallToActionView(context);
    m_callToActionView.setViewVisibility(m_stateFilled ? View.GONE : View.VISIBLE);
    m_valueAreaView.addView(m_callToActionView);

    m_clearTextView = new N4TextBoxView(context);
    m_clearTextView.setViewVisibility(View.GONE);
    m_valueAreaView.addView(m_clearTextView);

    m_templateView = new N4PlatformTemplateBoxView(context, this);
    m_templateView.setViewVisibility(m_stateFilled ? View.VISIBLE : View.GONE);
    m_valueAreaView.addView(m_templateView);
    // The lambda is evaluated at each call, so it reflects later visibility changes. It returns
    // true only when both indicators are GONE and no action area exists.
    m_templateView.setRibbonCellOverflowStateProvider(
      view -> View.GONE == m_contextIndicatorView.getViewVisibility()
        && View.GONE == m_navigationIndicatorView.getViewVisibility() && null == m_actionAreaView);

    // ClearOverlay
    m_clearOverlayView = new N4ClearOverlayView(context, this);
    m_clearOverlayView.setLayerIdentifier(19);
    m_clearOverlayView.setViewVisibility(View.GONE);
    m_clearOverlayView.setOnActionClickInternalListener(this);
    addView(m_clearOverlayView);

    // ContextIndicator
    m_contextIndicatorView = new N4FieldContextIndicatorView(context, this);
    addView(m_contextIndicatorView);

    // NavigationIndicator
    m_navigationIndicatorView = new N4NavigationIndicatorView(context);
    m_navigationIndicatorView.setViewVisibility(FocusActionable.NOT_ACTIVE != m_stateFocusActionable
      ? View.GONE : View.VISIBLE);
    addView(m_navigationIndicatorView);

    m_focusHelper.handleFocusable(true);
    setOnActionClickInternalListener(this);
  }

  /**
   * Set the API to control this view.
   *
   * @param api The API to control this view.
   * @throws IllegalArgumentException If an API is already set for this view.
   */
  public void setAPI(AnchorField<T> api) {
    // An API can be set only once; resetAPI must be called before attaching another.
    if (m_api != null) {
      throw new IllegalArgumentException("API still defined for this element; can't set twice");
    }
    m_api = api;
    api.impl_attachView(this);

    // Label
    if (m_api.label != null) {
      m_labelView.setLabel(m_api.label);
    }
    if (m_api.labelIcon != null) {
      m_labelView.setIcon(api.labelIcon);
    }

    // CallToAction
    if (m_api.callToAction != null) {
      m_callToActionView.setCallToAction(m_api.impl_getCallToActionText());

    }
    if (m_api.callToActionIcon != null) {
      m_callToActionView.setCallToActionIcon(m_api.callToActionIcon);

    }

    // AdditionalInfo & ContextualPrompt
    if (m_api.additionalInfo != null) {
      m_contextHelper.setAdditionalInfo(m_api.additionalInfo);

    }
    if (m_api.contextualPrompt != null) {
      m_contextHelper.setContextualPrompt(m_api.contextualPrompt);

    }
    // The clear text is only used when no call to action is defined.
    if (m_api.clearText != null && m_api.callToAction == null && m_api.callToActionIcon == null) {
      m_clearTextView.setText(m_api.clearText);
    }

    // LockView
    setStateAccessibility(m_api.accessLimitation);

    // NavigationIndicator
    switch (m_api.actionType) {
      case INFO_FORWARD_NAVIGATION:
      case START_TASK:
        break;
      case INFO_EXPAND:
      case INFO_POPOVER:
        setHideNavigationIndicator(true);
        // no break!
      default:
        setHideNavigationIndicator(true);
    }

    m_api.binding.addListener(this);
    T v = m_api.binding.getValue();
    // Computed before setUpViews, because setUpViews changes m_stateFilled. If the filled state
    // flips (for example from the initial false to true for a non-null value), the sub-views'
    // visibility has changed, so a full config update is requested as well as the state update
    // that setStateFilled already triggers.
    boolean forceResetViewConfig = (m_stateFilled != (v != null));
    setUpViews(v);

    if (forceResetViewConfig) {
      requestUpdateConfig();
    }
  }

  /**
   * Removes currently {@link #setAPI(AnchorField) known} API.
   */
  public void resetAPI() {
    if (m_api != null) {
      m_api.binding.removeListener(this);
      m_api.impl_detachView();
    }
    m_api = null;
  }

  /**
   * Getter
   *
   * @return The label view for this element if any.
   */
  public N4FieldLabelView getLabelView() {
    return m_labelView;
  }

  /**
   * Getter
   *
   * @return The lock view for this element if any.
   */
  public N4LockView getLockView() {
    return m_lockView;
  }

  /**
   * Getter
   *
   * @return The call to action view for this element if any.
   */
  public N4CallToActionView getCallToActionView() {
    return m_callToActionView;
  }

  /**
   * Getter
   *
   * @return The clear text view for this element if any.
   */
  public N4TextBoxView getClearTextView() {
    return m_clearTextView;
  }

  /**
   * Getter
   *
   * @return The template box view for this element if any.
   */
  public N4PlatformTemplateBoxView getTemplateView() {
    return m_templateView;
  }

  /**
   * Getter
   *
   * @return The navigation indicator view for this element if any.
   */
  public N4NavigationIndicatorView getNavigationIndicatorView() {
    return m_navigationIndicatorView;
  }

  /**
   * Set whether to hide the navigation indicator.
   *
   * @param value {@code true} to hide the indicator; {@code false} otherwise.
   */
  public void setHideNavigationIndicator(boolean value) {
    // Hiding takes effect immediately. Showing again waits for the next onUpdateStates, and even
    // then the indicator appears only while the field is NOT_ACTIVE.
    if (m_hideNavigationIndicator != value) {
      m_hideNavigationIndicator = value;
      if (value) {
        m_navigationIndicatorView.setViewVisibility(View.GONE);
      }
    }
  }

  /**
   * Getter
   *
   * @return {@code true} if the navigation indicator is hidden; {@code false} otherwise.
   */
  public boolean isHideNavigationIndicator() {
    return m_hideNavigationIndicator;
  }

  /**
   * Setter
   *
   * @param show {@code true} if the view should be added; {@code false} to remove existing.
   * @return Action Area if still exist; {@code null} otherwise.
   */
  public N4ActionAreaView showActionAreaView(boolean show) {
    if (show) {
      // Inserted directly after the navigation indicator. The result is stored so that the null
      // checks in onUpdateConfig and the overflow provider reflect whether an action area exists.
      m_actionAreaView = _addN4View(m_actionAreaView,
        N4ActionAreaView.class, 17, indexOfChild(m_navigationIndicatorView) + 1);
    } else {
      m_actionAreaView = _removeN4View(m_actionAreaView);
    }
    return m_actionAreaView;
  }

  /**
   * Getter
   *
   * @return The current action area view instance.
   */
  public N4ActionAreaView getActionAreaView() {
    return m_actionAreaView;
  }

  /**
   * Set whether there is data stored within this field.
   *
   * @param value {@code true} if this field is filled with data; {@code false} otherwise.
   */
  public void setStateFilled(boolean value) {
    // Setters act only on a real change and defer visibility work to onUpdateStates.
    if (m_stateFilled != value) {
      m_stateFilled = value;
      requestUpdateStates();
    }
  }

  /**
   * Getter
   *
   * @return {@code true} if this field is filled with data; {@code false} otherwise.
   */
  public boolean getStateFilled() {
    return m_stateFilled;
  }

  /**
   * Set whether this value is a default value or manually set value.
   *
   * @param value {@code true} if this value is set by default; {@code false} otherwise.
   */
  public void setStatePreset(boolean value) {
    if (m_stateValueDefault != value) {
      m_stateValueDefault = value;
      requestUpdateStates();
    }
  }

  /**
   * Getter
   *
   * @return {@code true} if this value is set by default; {@code false} otherwise.
   */
  public boolean getStatePreset() {
    return m_stateValueDefault;
  }

  /**
   * Set the accessibility state of this view.
   *
   * @param stateAccessibility The accessibility state.
   */
  public void setStateAccessibility(AccessLimitation stateAccessibility) {
    if (m_stateAccessibility != stateAccessibility) {
      // READ_ONLY is refused while the field is ACTIVE_FOCUSSED. The old state is kept, and the
      // request is not stored for later. Every other value is applied at once.
      if ((AccessLimitation.READ_ONLY != stateAccessibility)
        || (FocusActionable.ACTIVE_FOCUSSED != m_stateFocusActionable)) {
        m_stateAccessibility = stateAccessibility;
        requestUpdateStates();
      }
    }
  }

  /**
   * Getter
   *
   * @return The current state of this view.
   */
  public AccessLimitation getStateAccessibility() {
    return m_stateAccessibility;
  }

  /**
   * Set whether this field contains invalid data.
   *
   * @param value {@code true} if this field has invalid value; {@code false} otherwise.
   */
  public void setStateValueInvalid(boolean value) {
    if (m_stateValueInvalid != value) {
      m_stateValueInvalid = value;
      requestUpdateStates();
    }
  }

  /**
   * Getter
   *
   * @return {@code true} if field has invalid data; {@code false} otherwise.
   */
  public boolean getStateValueInvalid() {
    return m_stateValueInvalid;
  }

  /**
   * Set the sequenced compound editor this field controls.
   * <p>
   * <b>Note</b> Will replace existing attached view if any.
   *
   * @param view The view to control.
   */
  public void setAnchoredView(N4SequencedCompoundEditorView<?, T> view) {
    // The type tag selects which config section applyAnchorConfig forwards. Passing null resets
    // the tag to 0.
    m_anchoredView = view;
    m_anchoredViewType = m_anchoredView != null ? ANCHORED_VIEW_SEQUENCECOMPOUNDEDITOR : 0;
  }

  /**
   * Set the slide out editor this field controls.
   * <p>
   * <b>Note</b> Will replace existing attached view if any.
   *
   * @param view The view to control.
   */
  public void setAnchoredView(N4SlideoutEditorView view) {
    m_anchoredView = view;
    m_anchoredViewType = m_anchoredView != null ? ANCHORED_VIEW_SLIDEOUTEDITOR : 0;
  }

  /**
   * Set the object picker this field controls.
   * <p>
   * <b>Note</b> Will replace existing attached view if any.
   *
   * @param view The view to control.
   */
  public void setAnchoredView(N4ObjectPickerView<?, ?> view) {
    m_anchoredView = view;
    m_anchoredViewType = m_anchoredView != null ? ANCHORED_VIEW_OBJECTPICKER : 0;
  }

  /**
   * Set the popover container this field controls.
   * <p>
   * <b>Note</b> Will replace existing attached view if any.
   *
   * @param view The view to control.
   */
  public void setAnchoredView(N4PopoverRVContainerView view) {
    m_anchoredView = view;
    m_anchoredViewType = m_anchoredView != null ? ANCHORED_VIEW_POPOVERRVCONTAINER : 0;
  }

  /**
   * Getter
   *
   * @return The view this field currently controls.
   */
  public N4FlowLayout getAnchoredView() {
    return m_anchoredView;
  }

  /**
   * Set additional info for this element.
   *
   * @param value The additional info.
   */
  public void setAdditionalInfo(StructuredText value) {
    m_contextHelper.setAdditionalInfo(value);
  }

  /**
   * Getter
   *
   * @return The additional info.
   */
  public StructuredText getAdditionalInfo() {
    return m_contextHelper.getAdditionalInfo();
  }

  /**
   * Set contextual information.
   *
   * @param value The info.
   */
  public void setContextualPrompt(StructuredText value) {
    m_contextHelper.setContextualPrompt(value);
  }

  /**
   * Getter
   *
   * @return Get contextual information.
   */
  public StructuredText getContextualPrompt() {
    return m_contextHelper.getContextualPrompt();
  }

  /**
   * Set whether to disable the ClearOverlay functionality for this field.
   * If is set to true, it'll first hide clearOverlay if currently shown.
   *
   * @param value {@code true} if ClearOverlay should be disabled; {@code false} otherwise.
   */
  public void setDisableClearOverlay(boolean value) {
    if (m_disableClearOverlay != value) {
      m_disableClearOverlay = value;
      if (m_disableClearOverlay) {
        m_clearOverlayView.setViewVisibility(View.GONE);
      }
    }
  }

  /**
   * Getter
   *
   * @return {@code true} if ClearOverlay is disabled; {@code false} otherwise.
   */
  public boolean isDisableClearOverlay() {
    return m_disableClearOverlay;
  }

  /**
   * Internally used to sync the anchored view with the config of the field.
   *
   * @param box The box configuration of the field.
   */
  private void applyAnchorConfig(N4BoxType box) {
    // Each case expects the box to carry the matching config type.
    if (box != null) {
      switch (m_anchoredViewType) {
        case ANCHORED_VIEW_SEQUENCECOMPOUNDEDITOR:
          m_anchoredView.updateConfig(((N4EditorsType) box.findType(N4EditorsType.class))
            .get_SequencedCompoundEditor());
          break;
        case ANCHORED_VIEW_SLIDEOUTEDITOR:
          m_anchoredView.updateConfig(((N4EditorsType) box.findType(N4EditorsType.class))
            .get_SlideoutEditor());
          break;
        case ANCHORED_VIEW_OBJECTPICKER:
          m_anchoredView.updateConfig(((N4PickersType) box.findType(N4PickersType.class))
            .get_ObjectPicker());
          break;
        case ANCHORED_VIEW_POPOVERRVCONTAINER:
          m_anchoredView.updateConfig((N4PopoverRVContainerType) box.findType(N4PopoverRVContainerType.class));
          break;
      }
    }
  }

  /**
   * Shows the attached anchored editor view.
   */
  public void showAnchoredView() {
    // Only anchored views implementing N4SubViewDone are shown; any other view is ignored. The
    // anchored view replaces this field in the parent, and subViewDone swaps them back. The parent
    // must be an N4FlowLayout, or the cast throws ClassCastException.
    if (m_anchoredView instanceof N4SubViewDone) {
      ((N4SubViewDone) m_anchoredView).setSubViewDoneHandler(this);
      // Focus is read before the anchored view is inserted and this field is removed, because a
      // view that has been removed no longer reports focus.
      boolean focus = hasFocus();
      N4FlowLayout parent = (N4FlowLayout) getParent();
      int position = parent.indexOfChild(this);
      // Inserted at this field's index, which pushes this field down by one. Removing this field
      // last leaves the anchored view at the field's original position.
      parent.addView(m_anchoredView, position);
      // Config is applied only after the anchored view is in the hierarchy. onUpdateConfig relies
      // on the same rule, because it forwards anchor config only while the anchored view has a
      // parent.
      applyAnchorConfig(getBoxConfig());
      m_anchoredView.setViewVisibility(View.VISIBLE);
      m_clearOverlayView.hideClearOverlay();
      m_anchoredView.setFocusable(true);
      if (focus) {
        m_anchoredView.requestFocus();
      }
      parent.removeView(this);
    }
  }

  private void handleContextElementView(N4AnchorFieldType config) {
    if (config != null) {
      N4FieldContextElementView.SourceActivity activity = null;
      N4FieldContextElementView.SourceValidity validity = N4FieldContextElementView.SourceValidity.NONE;
      switch (m_stateFocusActionable) {
        case NOT_ACTIVE:
          activity = N4FieldContextElementView.SourceActivity.NOT_ACTIVE;
          break;
        case ACTIVE_FOCUSSED:
          activity = N4FieldContextElementView.SourceActivity.ACTIVE_FOCUSED;
          break;
        case ACTIVE_EDITING:
          activity = N4FieldContextElementView.SourceActivity.ACTIVE_EDITING;
          break;
      }

      m_contextHelper.handleContextFieldElement(
        activity, validity, true, config.get_Components().get_Context(), m_contextIndicatorView);
    }
  }

  private void setUpViews(T value) {

    // A template config is set only for non-null values. For null the old config stays, but the
    // template is hidden because the field becomes unfilled.
    if (m_api instanceof TemplateAnchorField) {
      if (value != null) {
        TemplateAnchorField<T> templateField = (TemplateAnchorField<T>) m_api;
        m_templateView.setTemplateConfig((templateField.templateConfigProvider != null
          ? (TemplateConfig) templateField.templateConfigProvider.apply(value) : null));
      }
    }
    // The template is always marked invalid so it re-reads its value, including when the config is
    // unchanged.
    m_templateView.setTempateInvalid();
    setStateFilled(value != null);
  }

  @Override
  public void subViewDone(N4SubViewDone source, Boolean forceFocus) {

    // Reverse of showAnchoredView. The field is inserted at the anchored view's index before that
    // view is removed, so the field gets its position back. Clearing the handler first stops the
    // closing view from calling back into this field.
    if (m_anchoredView instanceof N4SubViewDone) {
      ((N4SubViewDone) m_anchoredView).setSubViewDoneHandler(null);
      boolean focus = m_anchoredView.hasFocus();

      N4FlowLayout parent = (N4FlowLayout) m_anchoredView.getParent();
      parent.addView(this, parent.indexOfChild(m_anchoredView));

      // Focus follows the field back only if the anchored view held it. Otherwise the field drops
      // to NOT_ACTIVE instead of staying focused.
      if (focus) {
        requestFocus();
      } else {
        setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
      }

      m_anchoredView.setViewVisibility(View.GONE);
      parent.removeView(m_anchoredView);
    } else if (source instanceof N4ValueEditorView) {
      if (m_api != null) {
        // Only an explicit TRUE commits the editor result; false and null leave the binding
        // unchanged. If the binding refuses the value, the views show whatever value the binding
        // still holds.
        if (Boolean.TRUE.equals(forceFocus)) {
          @SuppressWarnings("unchecked") N4ValueEditorView<?, T> editor = (N4ValueEditorView<?, T>) source;
          if (!m_api.binding.setValue(editor.getResult().value)) {
            setUpViews(m_api.binding.getValue());
          } else {
            setUpViews(editor.getResult().value);
          }
        } else {
          boolean isObject = m_api.binding.getValue() instanceof N4Object;
        }
      }

      // Runs for every value-editor close, whether or not a value was committed.
      requestFocus();
    }

  }

  @Override
  public void onActionClick(View v) {
    // Clicks coming from the clear overlay are ignored
    if (v != m_clearOverlayView) {
      m_clearOverlayView.hideClearOverlay();
      handleAPIAction();
    }
  }

  /**
   * Without an API, a click opens the anchored view instead of running an API action. Action types
   * not listed here do nothing.
   */
  private void handleAPIAction() {
    if (m_api != null) {
      switch (m_api.actionType) {
        case INFO_FORWARD_NAVIGATION:
        case START_TASK:
        case INFO_EXPAND:
        case INFO_POPOVER:
          if (m_api.actionHandler != null) {
            m_api.actionHandler.handleAction(m_api.binding.getValue());
          }
          break;
        case EDIT:
          if (m_api.editorProvider != null) {
            T value = m_api.binding.getValue();
            ValueEditor<?, T> editor = m_api.editorProvider.provideEditor(value);
            if (editor != null) {
              // This field is passed for both roles. Because it is an N4SubViewDoneHandler, the
              // editor's result comes back through subViewDone.
              N4EditorContextHandler.showOverlayEditor(editor, this, this);
            }
          }
          break;
        default:
          break;
      }
    } else {
      showAnchoredView();
    }
  }

  @Override
  public StructuredText getToolTipText() {
    // A focused field shows the contextual prompt; otherwise it shows the additional info.
    return FocusActionable.ACTIVE_FOCUSSED == m_stateFocusActionable
      ? getContextualPrompt() : getAdditionalInfo();
  }

  @Override
  public N4FieldContextElementView.IconType getToolTipIconType() {
    return m_stateValueInvalid ? N4FieldContextElementView.IconType.CONFLICT
      : N4FieldContextElementView.IconType.INFO;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    handleContextElementView((N4AnchorFieldType) getBoxConfig());
  }

  @Override
  public void onRemoveFromParent(N4ViewGroup oldParent) {
    m_contextHelper.onRemoveFromParent(oldParent);
    super.onRemoveFromParent(oldParent);
  }

  @Override
  protected void onUpdateStates(N4BoxType box, N4States states) {

    handleContextElementView((N4AnchorFieldType) box);

    m_lockView.setViewVisibility(AccessLimitation.LOCKED == m_stateAccessibility
      ? View.VISIBLE : View.GONE);

    // When empty, clear text replaces the call to action only if it has text and the call to
    // action has neither text nor an icon. This is the same rule setAPI uses when it sets the
    // clear text.
    if (m_stateFilled) {
      m_callToActionView.setViewVisibility(View.GONE);
      m_clearTextView.setViewVisibility(View.GONE);
    } else {
      if (!StringHelper.isEmpty(m_clearTextView.getText())
        && StringHelper.isEmpty(m_callToActionView.getCallToAction())
        && m_callToActionView.getCallToActionIcon() == null) {
        m_callToActionView.setViewVisibility(View.GONE);
        m_clearTextView.setViewVisibility(View.VISIBLE);
      } else {
        m_callToActionView.setViewVisibility(View.VISIBLE);
      }
    }
    m_templateView.setViewVisibility(m_stateFilled ? View.VISIBLE : View.GONE);
    // The navigation indicator is shown only when it is not hidden and the field is NOT_ACTIVE.
    m_navigationIndicatorView.setViewVisibility(m_hideNavigationIndicator
      || FocusActionable.NOT_ACTIVE != m_stateFocusActionable ? View.GONE : View.VISIBLE);

    m_contextIndicatorView.setIndicatorVisibility(FocusActionable.NOT_ACTIVE == m_stateFocusActionable);

    // The listener is re-attached on every state update.
    m_callToActionView.setOnActionClickInternalListener(this);

    // States
    states.addState(m_stateFilled ? 8796093022208L : 4398046511104L);
    if (m_stateValueDefault) {
      states.addState(17592186044416L);
    }

    // State - Accessibility
    switch (m_stateAccessibility) {
      case LOCKED:
        states.addState(2199023255552L);
        break;
      case READ_ONLY:
        states.addState(1099511627776L);
        break;
      default:
        break;
    }

    if (m_stateValueInvalid) {
      states.addState(35184372088832L);
    }

    // All done.
    super.onUpdateStates(box, states);
  }

  @Override
  protected void onUpdateConfig(N4BoxType box) {

    // The box must be an N4AnchorFieldType, or the cast throws ClassCastException.
    N4AnchorFieldType config = (N4AnchorFieldType) box;

    handleContextElementView(config);

    N4AnchorFieldType.N4LabelAndValueAreaConfig labelAndValueArea = config.get_LabelAndValueArea();
    N4AnchorFieldType.N4LabelAndValueAreaConfig.N4ValueAreaConfig valueArea = labelAndValueArea.get_ValueArea();

    // Elements config
    if (valueArea.has(13)) {
      m_lockView.updateConfig(valueArea.opt_Lock());
    }
    if (valueArea.has(14)) {
      m_callToActionView.updateConfig(valueArea.opt_CallToAction());
    }
    if (valueArea.has(15)) {
      m_clearTextView.updateConfig(valueArea.opt_ClearText());
    }
    if (valueArea.has(16)) {
      m_templateView.updateConfig(valueArea.opt_Template());
    }
    m_valueAreaView.updateConfig(valueArea);
    m_labelView.updateConfig(labelAndValueArea.get_Label());
    m_labelAndValueAreaView.updateConfig(labelAndValueArea);

    if (config.has(16)) {
      m_navigationIndicatorView.updateConfig(config.opt_NavigationIndicator());
    }
    // Config goes to the action area only if it exists. An area added later by showActionAreaView
    // gets config on the next update.
    if (config.has(17) && m_actionAreaView != null) {
      m_actionAreaView.updateConfig(config.opt_ActionArea());
    }
    if (config.has(15)) {
      m_contextIndicatorView.updateConfig(config.opt_ContextIndicator());
    }
    // The anchored view is configured only while showAnchoredView has put it into a parent.
    if (m_anchoredView != null && null != m_anchoredView.getParent()) {
      applyAnchorConfig(box);
    }
    m_clearOverlayView.updateConfig(config.get_clearOverlay_ClearOverlay());

    setMinMaxHeight(config, 13, -1, getViewOptions());

    // All done.
    super.onUpdateConfig(box);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The context element is connected before measuring, and its height is capped only once this
    // view's measured height is known.
    m_contextHelper.connectContextElementView();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    m_contextHelper.setMaxContextElementViewHeight(this);
  }

  @Override
  protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {

    // Measure children with unspecified height first
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    N4ViewOptions viewOptions = getViewOptions();
    boolean overruleUnspecified = viewOptions.setOverruleUnspecifiedHeightAsContent(true);
    super.onMeasureChildren(widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
    viewOptions.setOverruleUnspecifiedHeightAsContent(overruleUnspecified);

    // Resolve children using parent dimensions
    if (heightMode != MeasureSpec.UNSPECIFIED) {
      super.onMeasureChildren(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(getMeasuredHeight()), heightMode));
    }
  }

  @Override
  public void setStateFocusActionable(FocusActionable value) {
    if (m_stateFocusActionable != value) {
      // ACTIVE_EDITING is never stored, so the field is only ever NOT_ACTIVE or ACTIVE_FOCUSSED.
      // This matches isEditingAllowed returning false: editing takes place in a separate editor
      // view.
      if (FocusActionable.ACTIVE_EDITING != value) {
        m_stateFocusActionable = value;
        requestUpdateStates();
      }
    }
  }

  @Override
  public FocusActionable getStateFocusActionable() {
    return m_stateFocusActionable;
  }

  @Override
  public boolean shouldShowInputMethod() {
    return false;
  }

  @Override
  public boolean isEditingAllowed() {
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The previous value is saved and restored rather than reset to false, so nested dispatches
    // keep the flag set until the outermost one returns.
    boolean oldInOnTouchEvent = m_inOnTouchEvent;
    m_inOnTouchEvent = true;
    boolean result = super.dispatchTouchEvent(ev);
    m_inOnTouchEvent = oldInOnTouchEvent;
    return result;
  }

  @Override
  public void updateFocus(boolean anchored, boolean action) {
    m_focusHelper.updateFocus(anchored, action);
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    FocusActionable oldStateFocusActionable = m_stateFocusActionable;

    // do super
    m_focusHelper.setInOnChangeFocus(true);
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    m_focusHelper.setInOnChangeFocus(false);

    // connect focus
    m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);

    // The action fires only when focus is gained during touch dispatch and the state has just
    // become ACTIVE_FOCUSSED. Focus moved by keyboard or code only focuses the field.
    if (gainFocus && m_inOnTouchEvent && oldStateFocusActionable != m_stateFocusActionable
      && FocusActionable.ACTIVE_FOCUSSED == m_stateFocusActionable) {
      handleAPIAction();
    }
  }

  @Override
  protected void onFocusStateChanged(boolean forward, View rootView) {
    super.onFocusStateChanged(forward, rootView);
    m_focusHelper.handleFocusStateChanged(forward, rootView);
  }

  @Override
  protected void onFocusChangedInHierarchy(boolean forward, View rootView) {
    super.onFocusChangedInHierarchy(forward, rootView);
    m_focusHelper.handleFocusChangedInHierarchy(forward, rootView);
  }

  @Override
  public boolean setIgnoreFocusEvents(boolean ignore) {
    return m_focusHelper.setIgnoreFocusEvents(ignore);
  }

  @Override
  public View focusChildView() {
    return focusSearch(FOCUS_FORWARD);
  }

  @Override
  public boolean performClick() {
    // A click on a focused field goes through updateFocus with action true before normal click
    // handling.
    if (FocusActionable.ACTIVE_FOCUSSED == m_stateFocusActionable) {
      updateFocus(false, true);
    }
    return super.performClick();
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // The overlay field is null until the constructor creates it, so calls that arrive earlier
    // skip it.
    if (m_clearOverlayView != null) {
      m_clearOverlayView.handleRequestDisallowInterceptTouchEvent(disallowIntercept);
    }

    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (m_clearOverlayView != null && isClearOverlayAllowed()
      && m_clearOverlayView.handleInterceptTouchEvent(ev)) {
      return true;
    }

    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (m_clearOverlayView != null && isClearOverlayAllowed()) {
      Boolean result = m_clearOverlayView.handleTouchEvent(ev);
      // A null result runs the default touch handling but still reports the event as consumed.
      // TRUE consumes the event without default handling, and FALSE falls through.
      if (result == null) {
        super.onTouchEvent(ev);
        return true;
      } else if (result) {
        return true;
      }
    }

    return super.onTouchEvent(ev);
  }

  @Override
  public void measureClearOverlay(N4ClearOverlayView clearOverlay, int[] mXYWH) {

    // The overlay is sized exactly to this view's current width and height.
    measureChildOld(getViewOptions(), clearOverlay,
      getWidth(), getHeight(),
      0, MeasureSpec.EXACTLY, 0, MeasureSpec.EXACTLY, mXYWH);
  }

  @Override
  public void clearField() {
    T value = null;
    if (m_api != null) {
      // If the binding refuses null, the views show the value the binding still holds. Without an
      // API, only the filled state is cleared.
      if (!m_api.binding.setValue(null)) {
        value = m_api.binding.getValue();
      }
      setUpViews(value);
    } else {
      setStateFilled(false);
    }
  }

  private boolean isClearOverlayAllowed() {
    // The clear overlay is allowed only when it is enabled, the field is filled, and access is not
    // limited at all, so locked and read-only fields are excluded.
    return (!isDisableClearOverlay()) && (m_stateFilled) && (AccessLimitation.NO == m_stateAccessibility);
  }

  public void showClearOverlayView() {
    if (isClearOverlayAllowed()) {
      m_clearOverlayView.setViewVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onChanged(BindingChangeEvent<T> ev) {
    setUpViews(ev.getValue());
  }

  @Override
  public T getTemplateOriginalValue() {
    // Returns null when no API is attached.
    return (m_api != null ? m_api.binding.getValue() : null);
  }
}
