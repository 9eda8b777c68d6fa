/*
 * Popup value editor whose content is built from a value-editor proxy. setProxyAPI, which may run
 * only once, sets the title and the body's header and footer containers and creates the content
 * view: a text-edit block, an empty block, or a light detail view for non-overlay editors, each
 * given the proxy's input fields. On the first config update the input field views in the content
 * are collected and registered, so that an edit reported by any of them enables the confirm
 * button. Confirm and cancel first clear focus and then delegate to the proxy. handleConfirm
 * applies the last edited field to its binding and stops while the proxy cannot confirm.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupCompoundEditorType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4AbstractTextContentBaseView;
import com.n4.framework.view.content.N4AbstractTextContentView;
import com.n4.framework.view.content.N4LightDetailContentView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.section.N4IdentitySectionView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Popup View based on PopupEditorBaseView. Content aus der
 * Contentinformation der api abgeleitet
 */
public class N4PopupCompoundEditorView<EDITED, RESULT> extends N4PopupEditorBaseView<EDITED, RESULT> implements
    N4OnInputFieldChangedListener, N4EditorChangeListener {

  /**
   * Set only for OVERLAY_VALUE proxies; it stays null otherwise, so the initial focus component
   * and the onShow event are skipped.
   */
  private ComplexValueEditor<EDITED, RESULT> m_api;
  /**
   * Null until the first collectInputFields run; once set, collection never runs again.
   */
  private WeakReference<N4InputFieldView>[] m_collectedInputFields;

  /**
   * Height used when dynamic height is off, in screen pixels after a config update.
   */
  protected int m_defaultHeight;

  private N4PopupCompoundEditorBodyView m_bodyView;

  // set from the uidl config (complexFieldMode); 2 means embedded
  private int m_complexFieldMode = 2;

  /**
   * While true, getDefaultHeight reports WRAP_CONTENT instead of m_defaultHeight.
   */
  private boolean m_dynamicHeight = true;

  /**
   * The last field that reported an EditValue change; its value is applied to the binding on
   * confirm, and the field is never cleared afterwards.
   */
  private N4InputFieldView m_lastEditInputField;

  public N4PopupCompoundEditorView(Context context) {
    super(context);
    // The base class's onActionClick compares clicked views against these two references to tell
    // cancel from confirm.
    m_cancelView = m_headerView.getCancelView ();
    m_confirmView = m_headerView.getConfirmView ();

    m_bodyView = new N4PopupCompoundEditorBodyView(context);
    addView(m_bodyView);
    setClipChildren(true);
  }

  /**
   * Throws if a proxy is already set. Fields that are null or an empty array produce no input
   * section in either branch.
   */
  public void setProxyAPI(N4ValueEditorProxy<EDITED, RESULT> proxyApi) {
    if (m_proxyAPI != null) {
      throw new IllegalArgumentException(
          "API still defined for this element; can't set twice");
    }
    m_proxyAPI = proxyApi;
    Context context = getContext();

    N4AbstractTextContentBaseView bodyContent;
    if (N4ValueEditorProxy.ValueEditorType.OVERLAY_VALUE == proxyApi.editorType) {
      m_api = (ComplexValueEditor)m_proxyAPI.invocationEditor;

      // first adjust the dynamic height from the editor api
      setDynamicHeight(m_api.dynamicHeight);

      String title = m_api.title;
      // A null or empty title falls back to the translated default title.
      if (StringHelper.isEmpty(title)) {
        title = I18N.translate("n4.ui.generic.editors.basic.popupcompound.default.title");
      }
      m_headerView.getTitleView().setText(title);

      if (m_api.header != null) {
        m_bodyView.showHeaderContainerView(true).setBasicHeader(m_api.header);
      } else {
        m_bodyView.showHeaderContainerView(false);
      }

      N4AbstractTextContentView contentView;
      // The editor change listener is attached only when the text-edit view has a body view, so
      // confirm is re-evaluated on content changes.
      if (m_api.textEditBlock != null) {
        contentView = N4TextEditContentView.createTextEditBlockContentViewFromTextEditBlock(getContext(),
            m_api.textEditBlock);
        bodyContent = contentView;
        if (((N4TextEditContentView)contentView).getBodyView() != null) {
          ((N4TextEditContentView)contentView).setOnEditorChangeListener(this);
        }
      } else {
        contentView = new N4PopupCompoundEditorEmpyTextBlockView(getContext ());
        bodyContent = contentView;
      }
      if (m_api.identitySection != null) {
        // ensure default identity sections below text content part.
        contentView.addItem(N4IdentitySectionView.createIdentitySectionView(context, m_api.identitySection));
      }

      if (m_api.referencedObjectsList != null) {
        contentView.getContainerView().setReferencObjectList(m_api.referencedObjectsList);
      }

      if (m_api.footer != null) {
        contentView.showFooterView(true).setFooterAPI(m_api.footer);
      }
      
      // The settings bar goes into the body's footer container, which is separate from the content
      // view's own footer set just above.
      SettingsBar settingsBar = m_api.getSettingsBar();
      if (settingsBar != null) {
        m_bodyView.showFooterContainerView(true).setSettingsBar(settingsBar);
      }

      InputField[] fields = m_proxyAPI.getFields();
      if (fields != null && fields.length > 0) {
        InputSection fieldSection = new InputSection();
        InputFieldSet fieldsSet = new InputFieldSet(Arrays.asList(fields));
        // An empty fieldsTitle leaves the section without a description.
        if (!StringHelper.isEmpty(m_api.fieldsTitle)) {
          fieldSection.description = new StructuredText(m_api.fieldsTitle);
        }
        fieldSection.addFieldSet(fieldsSet);

        contentView.setInputSection(fieldSection);
      }
    } else {
      // Non-overlay editors get a light detail view whose field section is inserted at index 0,
      // with the default title only.
      N4LightDetailContentView lightDetailView = new N4LightDetailContentView(context);
      bodyContent = lightDetailView;

      InputField[] fields = m_proxyAPI.getFields();
      if (fields != null && fields.length > 0) {
        InputSection fieldSection = new InputSection();
        InputFieldSet fieldsSet = new InputFieldSet(Arrays.asList(fields));
        fieldSection.addFieldSet(fieldsSet);
        lightDetailView.addSectionView(fieldSection.impl_createView(context), 0);
      }
      m_headerView.getTitleView().setText(I18N.translate("n4.ui.generic.editors.basic.popupcompound.default.title"));
    }
    ((View)m_confirmView).setEnabled(proxyApi.canConfirm());
    // The content view is handed to the body only after it is fully built.
    m_bodyView.setContentView(bodyContent);
  }
  
  /**
   * @param aValue specify if dynamic height is used (default true for a compound-editor)
   */
  public void setDynamicHeight(boolean aValue) {
    // Layout is requested only when the value actually changes.
    if(m_dynamicHeight != aValue) {
      m_dynamicHeight = aValue;
      requestLayout();
    }
  }
  
  public boolean getDynamicHeight() {
    return m_dynamicHeight;
  }

  public N4PopupCompoundEditorBodyView getBodyView() {
    return m_bodyView;
  }
  
  public boolean showListEmbedded() {
    // Mode 2 is the default until a config update sets another mode.
    return 2 == m_complexFieldMode;
  }

  @Override
  protected Promise<RESULT, ?> onConfirm() {
    // Focus is cleared before the proxy runs. Returning null without a proxy makes the base class
    // treat confirm as resolved at once.
    endEditor();
    if (m_proxyAPI != null) {
      return m_proxyAPI.confirm();
    }
    return null;
  }

  @Override
  protected Promise<Void, ?> onCancel() {
    endEditor();
    if (m_proxyAPI != null) {
      return m_proxyAPI.cancel();
    }
    return null;
  }

  /**
   * Depth-first search that returns true if any collected field is an N4ComplexField. Children of
   * input field views are never searched. Example: with children [group A, field F, group B], A is
   * searched, F is added, and B is skipped because a field was already found at this level.
   */
  private boolean collectInputFields(ViewGroup parentView, List<N4InputFieldView> list) {
    boolean foundComplex = false;
    
    if (parentView != null) {
      boolean doSearchInChildViewGroups = true;
      for (int i = 0, imax = parentView.getChildCount(); i < imax; i++) {
        View childView = parentView.getChildAt(i);
        if(childView instanceof N4InputFieldView) {
          N4InputFieldView inputField = (N4InputFieldView) childView;
          list.add(inputField);
          // Each collected field reports its changes to onInputFieldChanged.
          inputField.setInputFieldChangedListener(this);
          
          foundComplex |= inputField instanceof N4ComplexField;
          
          doSearchInChildViewGroups = false;
        }
        else if(doSearchInChildViewGroups && childView instanceof ViewGroup) {
          foundComplex |= this.collectInputFields((ViewGroup) childView, list);
        }
      }
    }
    
    return foundComplex;
  }

  /**
   * Called from onUpdateConfig; the null check limits collection to the first config update.
   */
  private void collectInputFields() {
    if (m_collectedInputFields != null) {
      return;
    }

    List<N4InputFieldView> inputFieldList = new ArrayList<N4InputFieldView>();
    boolean containsComplex = this.collectInputFields(m_bodyView.getContentView(), inputFieldList);

    // Example: fields [plain, complex] in mode 2 store two weak references; the same list in mode
    // 1 stores an array of two null entries.
    if (containsComplex && 2 == m_complexFieldMode) {
      @SuppressWarnings("unchecked")
      WeakReference<N4InputFieldView>[] weakReferences = new WeakReference[inputFieldList.size()];
      int i = 0;
      for (N4InputFieldView inputField : inputFieldList) {
        weakReferences[i] = new WeakReference<N4InputFieldView>(inputField);
        i++;
      }
      m_collectedInputFields = weakReferences;
    }
    else {
      @SuppressWarnings("unchecked")
      WeakReference<N4InputFieldView>[] emptyWeakReferences = new WeakReference[inputFieldList.size()];
      m_collectedInputFields = emptyWeakReferences;
    }
  }

  /**
   * If Confirm will be handled, the value of the
   * last edited field has to be applied to binding
   */
  @Override
  protected void handleConfirm() {
    // The value reaches the binding before canConfirm is checked, so the binding is updated even
    // when confirm is refused.
    if (m_lastEditInputField != null) {
      m_lastEditInputField.applyEditValueToBinding();
    }
    if ((m_proxyAPI != null) && !m_proxyAPI.canConfirm()) {
      return;
    }
    super.handleConfirm();
  }

  @Override
  public void onInputFieldChanged(N4InputFieldView inputField, FieldChangeType changeType) {
    // Only EditValue changes count, and they enable confirm without asking canConfirm;
    // onEditorChangeListener instead asks the proxy.
    if (FieldChangeType.EditValue == changeType) {
      if (m_proxyAPI != null) {
        m_lastEditInputField = inputField;
        ((View)m_confirmView).setEnabled(true);
      }
    }
  }

  @Override
  public void onEditorChangeListener(View view, boolean hasContent) {
    // update enable state of confirm button if body content change occurred
    if (m_proxyAPI != null) {
      ((View)m_confirmView).setEnabled(m_proxyAPI.canConfirm());
    }
  }

  @Override
  public void showPopup(View view) {
    // apply the popup config if the anchor view has a box config
    if (view instanceof N4ViewHandler) {
      // The popup config is applied only when the anchor is an N4ViewHandler that has a box
      // config.
      if (((N4ViewHandler)view).getBoxConfig() != null) {
        updateConfig(getViewOptions().getOverlaysConfig().get_PopupCompoundEditor());
      }
    }

    super.showPopup(view);

    // focus
    boolean shouldRequestFocusDefault = true;
    if (m_api != null) {
      // The API's initial focus component wins; otherwise the first focusable child of the content
      // view gets focus, and the onShow event fires last.
      if (requestFocusFromFocusable(m_api.initialFocusComponent)) {
        shouldRequestFocusDefault = false;
      }
    }
    if (shouldRequestFocusDefault) {
      View focusView = m_bodyView.getContentView().findFirstFocusableChild();
      if (focusView != null) {
        focusView.requestFocus();
      }
    }

    if (m_api != null) {
      m_api.onShow.onEvent(m_api);
    }
  }
  
  @Override
  public int getDefaultHeight() {
    // Example: with dynamic height off and no defaultHeight attribute, this returns the
    // screen-scaled maximum height.
    return m_dynamicHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : m_defaultHeight;
  }
  
  @Override
  protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
    // MEDIUM size adds the first state flag and any other size adds the second, before the
    // superclass adds its own states.
    states.addState(m_size == EditorSize.MEDIUM ? 2199023255552L : 1099511627776L);
    super.onUpdateStates(boxConfig, states);
  }
  
  @Override
  protected void onUpdateConfig(N4BoxType boxConfig) {
    N4PopupCompoundEditorType popupConfig = (N4PopupCompoundEditorType) boxConfig;
    N4ViewOptions viewOptions = getViewOptions();
    
    // Positions are scaled twice: first by scale, then to screen pixels along Y.
    m_verticalPosition = viewOptions.screenScaleY(viewOptions.scale(popupConfig.get_verticalPosition()));
    m_verticalPositionIfPushed = viewOptions.screenScaleY(viewOptions.scale(popupConfig.get_verticalPositionIfPushed()));
    
    m_complexFieldMode = popupConfig.get_complexFieldMode();

    setMinMaxHeight(popupConfig, 16, 15, viewOptions);
    // The minimum and maximum sizes set just above are converted to screen pixels along the
    // matching axis.
    setMinimumWidth(viewOptions.screenScaleX(getMinimumWidth()));
    setMinimumHeight(viewOptions.screenScaleY(getMinimumHeight()));
    setMaximumWidth(viewOptions.screenScaleX(getMaximumWidth()));
    setMaximumHeight(viewOptions.screenScaleY(getMaximumHeight()));

    // attribute 17: defaultHeight
    if (popupConfig.has(17)) {
      m_defaultHeight = viewOptions.screenScaleY(viewOptions.scale(popupConfig.get_defaultHeight()));
    }
    else {
      // Without the attribute, the default height is the already screen-scaled maximum height.
      m_defaultHeight = getMaximumHeight();
    }
    
    m_headerView.updateConfig(popupConfig.get_Header());
    m_bodyView.updateConfig(popupConfig.get_Body());

    // Runs after the body is configured; later config updates skip collection.
    collectInputFields();

    super.onUpdateConfig(boxConfig);
  }

}
