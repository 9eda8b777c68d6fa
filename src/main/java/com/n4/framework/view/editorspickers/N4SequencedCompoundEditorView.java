/*
 * Implements a multi-field editor that shows one input field at a time and lets the user step
 * through the fields before confirming or cancelling through an asynchronous proxy. setAPI builds
 * one field view, footer step and value view per field and passes them to
 * setInputFieldsAndFooterSteps. That method installs them and selects a starting step.
 * handleCurrentStep then swaps the single visible child, either in the field area or, in overview
 * state, in the value container. Footer clicks, return actions and the back icon move between
 * steps. Passing the last step confirms when the editor is valid and the proxy allows it.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorOrPickerBaseType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType;
import com.n4.framework.uidl.generated.N4SequencedCompoundEditorType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.fields.N4FieldContextElementHelper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ReturnView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4SequencedCompoundEditorView<EDITED, RESULT> extends N4FieldBasedEditorView
  implements N4OnInputFieldChangedListener, N4EditorResultAPI<RESULT>
{
  private N4IconBoxView m_fieldBackView;
  private N4DividerView m_fieldDividerView;
  private N4ReturnView m_valueReturnView;
  private List<N4InputFieldView> m_fieldViews;
  private List<N4ObjectValueTemplateBoxView> m_valueViews;
  private List<N4FooterStepView> m_footerStepViews;
  private N4FlowLayout m_fieldContainerView;
  private N4FlowLayout m_fieldAreaView;
  private N4FlowLayout m_valueContainerView;
  private N4FlowLayout m_footerView;
  private N4EditorOrPickerHeaderView m_headerView;
  /**
   * When true, the value container replaces the field container, and steps show value views
   * instead of input fields.
   */
  private boolean m_stateOverview;
  /**
   * Index into m_fieldViews of the step on screen; -1 means none, so the next handleCurrentStep
   * call always counts as a change.
   */
  private int m_currentStep;
  /**
   * Set on the first confirmEditor call and never cleared in this class, so confirming happens at
   * most once per instance.
   */
  private boolean m_isConfirmed;
  /**
   * Tracks registration with the window's global click listeners, so adding and removing stay
   * paired across attach and detach.
   */
  private boolean m_attachedOutsideClick;
  private N4ValueEditorProxy<EDITED, RESULT> m_api;
  /**
   * Non-null only while the done handler runs inside a successful confirm; getEditorResult returns
   * null at any other time.
   */
  private RESULT m_editorResult;

  public N4SequencedCompoundEditorView(Context context)
  {
    // Builds the fixed tree: the header, then the field container holding the field area, then the
    // hidden value container ending in its return view, then the hidden footer. This one instance
    // listens for every action click.
    super(context);
    m_stateOverview = false;
    // Starts at -1 so that selecting step 0 later is treated as a change.
    m_currentStep = -1;
    m_isConfirmed= false;
    m_attachedOutsideClick = false;
    
    m_headerView = new N4EditorOrPickerHeaderView(context, this);
    addView(m_headerView);
    
    m_fieldContainerView = new N4FlowLayout(context);
    addView(m_fieldContainerView);

    m_fieldAreaView = new N4FlowLayout(context);
    m_fieldContainerView.addView(m_fieldAreaView);
    
    m_valueContainerView = new N4FlowLayout(context);
    m_valueContainerView.setViewVisibility(View.GONE);
    addView(m_valueContainerView);
    
    m_valueReturnView = new N4ReturnView(context);
    m_valueReturnView.setOnActionClickInternalListener(this);
    m_valueContainerView.addView(m_valueReturnView);
    
    m_footerView = new N4FlowLayout(context);
    // Stays hidden until more than one field is installed.
    m_footerView.setViewVisibility(View.GONE);
    addView(m_footerView);
    
    m_headerView.getCancelView().setOnActionClickInternalListener(this);
    m_headerView.getConfirmView().setOnActionClickInternalListener(this);
  }
  
  public void setAPI(N4ValueEditorProxy<EDITED, RESULT> api)
  {
    // The API can be set only once, because it fixes the field, step and value views.
    if (m_api != null)
    {
      throw new IllegalArgumentException("API still defined for this element; can't set twice");
    }
    m_api = api;
    final Context context = getContext();
    final InputField[] fields = api.getFields();
    final int fieldCount = fields.length;
    final List<N4InputFieldView> fieldViews = new ArrayList<N4InputFieldView>(fieldCount);
    final List<N4FooterStepView> footerStepViews = new ArrayList<N4FooterStepView>(fieldCount);
    final List<N4ObjectValueTemplateBoxView> valueViews = new ArrayList<N4ObjectValueTemplateBoxView>(fieldCount);
    // Creates exactly one field view, footer step and value view per field, so all three lists
    // have equal size, as setInputFieldsAndFooterSteps requires.
    for (InputField field : fields)
    {
      N4InputFieldView fieldView = field.impl_createView(context);
      fieldViews.add(fieldView);
      
      N4FooterStepView stepView = new N4FooterStepView(context);
      stepView.showTextView(true).setText(field.label);
      footerStepViews.add(stepView);
      
      N4ObjectValueTemplateBoxView valueView = new N4ObjectValueTemplateBoxView(context, null);
      valueView.setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD);
      valueViews.add(valueView);
    }
    
    setInputFieldsAndFooterSteps(fieldViews, valueViews, footerStepViews);
    
    String title;
    // Picks a title pattern by field count. With three fields labelled A, B and C, itemlist is A,
    // delimiter, B, and lastitem is C. With zero fields the title is "?".
    if (1 == fieldCount)
    {
      title = I18N.translateWithParams("n4.ui.N4SequenceCompoundEditor.Title1", 
        I18N.asParameterMap("item", fields[0].label));
    }
    else if (2 == fieldCount)
    {
      title = I18N.translateWithParams("n4.ui.N4SequenceCompoundEditor.Title2", 
        I18N.asParameterMap("item1", fields[0].label, "item2", fields[1].label));
    }
    else if (2 < fieldCount)
    {
      final StringBuffer titlePart = new StringBuffer();
      String delimiter = I18N.translate("n4.ui.N4SequenceCompoundEditor.ItemDelimiter");
      final int fieldCountM1 = fieldCount-1;
      // Joins every label except the last, putting the delimiter only between entries. For four
      // fields it appends labels 0 to 2.
      for (int i = 0; i < fieldCountM1; i++)
      {
        if (0 != i)
        {
          titlePart.append(delimiter);
        }
        titlePart.append(fields[i].label);
      }
      title = I18N.translateWithParams("n4.ui.N4SequenceCompoundEditor.TitleN", 
        I18N.asParameterMap("itemlist", titlePart.toString(), "lastitem", fields[fieldCountM1].label));
    }
    else
    {
      title = "?";
    }
    m_headerView.getLabelView().setText(new StructuredText(title));

    // Clears any earlier result; a result is set only during a confirm callback.
    m_editorResult = null;
  }
  public N4ValueEditorProxy<EDITED, RESULT> getAPI()
  {
    return m_api;
  }
  
  public N4EditorOrPickerHeaderView getHeaderView()
  {
    return m_headerView;
  }
  
  public void setStateOverview(boolean stateOverview)
  {
    // Only a real change takes effect. m_currentStep is reset to -1 so handleCurrentStep does not
    // skip the unchanged index and re-shows that step in the container now in use.
    if (m_stateOverview != stateOverview)
    {
      m_stateOverview = stateOverview;
      requestUpdateStates();
      if (null != m_fieldViews)
      {
        final int currentStep = m_currentStep;
        m_currentStep = -1;
        handleCurrentStep(currentStep, false);
      }
    }
  }
  
  public boolean getStateOverview()
  {
    return m_stateOverview;
  }
  
  public int getFieldCount()
  {
    // Returns 0 until fields have been installed.
    return (null != m_fieldViews) ? m_fieldViews.size() : 0;
  }
  
  // this one is NOT final!
  public void setInputFieldsAndFooterSteps(List<N4InputFieldView> fieldViews, List<N4ObjectValueTemplateBoxView> valueViews, List<N4FooterStepView> footerStepViews)
  {
    // A single field without steps gets one placeholder step, which is added to the caller's list,
    // so that the size checks below pass.
    final int fieldViewSize = fieldViews.size();
    if ((1 == fieldViewSize) && footerStepViews.isEmpty())
    {
      footerStepViews.add(new N4FooterStepView(getContext()));
    }
    if (fieldViewSize != valueViews.size())
    {
      throw new IllegalArgumentException("FieldViews and ValueViews has different size: "+fieldViewSize +" != "+valueViews.size());
    }
    if (fieldViewSize != footerStepViews.size())
    {
      throw new IllegalArgumentException("FieldViews and FooterSteps has different size: "+fieldViewSize +" != "+footerStepViews.size());
    }
    // Each new field starts inactive, is embedded in this editor, and reports return clicks and
    // field changes back to this instance.
    for (N4InputFieldView fieldView : fieldViews)
    {
      fieldView.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
      fieldView.setContextContainerView(m_fieldContainerView, true);
      fieldView.setEmbeddingContext(N4InputFieldView.EmbeddingContext.SEQUENCE_COMPOUND_EDITOR);
      fieldView.getValueAreaView().getReturnView().setOnActionClickInternalListener(this);
      fieldView.setInputFieldChangedListener(this);
    }
    // Old field, value and footer children are removed only if an earlier set was installed.
    if (null != m_fieldViews)
    {
      m_fieldAreaView.removeAllViews();
    }
    // remove only views which were actually added as children to m_valueContainerView.
    if (null != m_valueViews)
    {
      for (N4ObjectValueTemplateBoxView valueView : m_valueViews)
      {
        if (m_valueContainerView == valueView.getParent())
        {
          m_valueContainerView.removeView(valueView);
        }
      }
    }
    if (null != m_footerStepViews)
    {
      m_footerView.removeAllViews();
    }
    
    // The unmodifiable wrappers keep this class from changing the lists; the caller still holds
    // the originals.
    m_fieldViews = Collections.unmodifiableList(fieldViews);
    m_valueViews = Collections.unmodifiableList(valueViews);
    m_footerStepViews = Collections.unmodifiableList(footerStepViews);
    // Reset so the chosen starting step is shown even if its index matches the previous one.
    m_currentStep = -1;
    
    int firstSelectedStep = -1;
    // The footer alternates steps and separator icons; three steps give step0, sep, step1, sep,
    // step2. Only the first step already marked selected keeps that mark, and later ones are
    // cleared.
    for (int i = 0; i < fieldViewSize; i++)
    {
      if (0 != i)
      {
        m_footerView.addView(new N4IconBoxView(getContext()));
      }
      N4FooterStepView stepView = m_footerStepViews.get(i);
      stepView.setOnActionClickListener(this);
      m_footerView.addView(stepView);
      if (-1 == firstSelectedStep)
      {
        if (stepView.isSelected())
        {
          firstSelectedStep = i;
        }
      }
      else
      {
        stepView.setSelected(false);
      }
    }
    // Starts at the first pre-selected step, or at 0. With zero fields, handleCurrentStep rejects
    // index 0 and nothing is shown.
    handleCurrentStep((-1 == firstSelectedStep) ? 0 : firstSelectedStep, false);
    m_footerView.setViewVisibility((1 < fieldViewSize) ? View.VISIBLE : View.GONE);
    // Recomputes validity from the new fields without forcing it.
    validityStateChanged(false);
    requestUpdateStates();
  }
  
  public int getFooterStepViewCount()
  {
    return m_footerStepViews.size();
  }
  
  public N4IconBoxView showFieldBackView(boolean show)
  {
    // Creates the back icon and divider lazily at indices 0 and 1, ahead of the field area, and
    // styles them from the current config if one is set. Hiding only sets them to GONE, and the
    // method returns null if they were never shown.
    if (show)
    {
      if (null == m_fieldBackView)
      {
        m_fieldBackView = new N4IconBoxView(getContext());
        m_fieldBackView.setOnActionClickListener(this);
        m_fieldContainerView.addView(m_fieldBackView, 0);
        
        m_fieldDividerView = new N4DividerView(getContext());
        m_fieldContainerView.addView(m_fieldDividerView, 1);

        final N4SequencedCompoundEditorType config = (N4SequencedCompoundEditorType) getBoxConfig();
        if (null != config)
        {
          final N4SequencedCompoundEditorType.N4FieldContainerConfig fieldContainerConfig = config.get_FieldContainer();
          m_fieldBackView.updateConfig(fieldContainerConfig.opt_Back());
          m_fieldDividerView.updateConfig(fieldContainerConfig.opt_Divider());
        }
      }
      else
      {
        // The comparison with show, which is true here, is true only when the back icon is not
        // visible, so both views are made visible again.
        if ((View.VISIBLE == m_fieldBackView.getViewVisibility()) != show)
        {
          m_fieldBackView.setViewVisibility(View.VISIBLE);
          m_fieldDividerView.setViewVisibility(View.VISIBLE);
        }
      }
    }
    else
    {
      if (null != m_fieldBackView)
      {
        m_fieldBackView.setViewVisibility(View.GONE);
        m_fieldDividerView.setViewVisibility(View.GONE);
      }
    }
    return m_fieldBackView;
  }
  
  public N4ReturnView getValueReturnView()
  {
    return m_valueReturnView;
  }
  
  // --- N4EditorResultAPI
  @Override
  public RESULT getEditorResult()
  {
    return m_editorResult;
  }
  

  private void validityStateChanged(boolean forceInvalid)
  {
    // A forced invalid wins; otherwise the editor is invalid if any field view reports invalid.
    // validityOfField being true means invalid.
    if (forceInvalid)
    {
      setStateInvalid(true);
    }
    else
    {
      boolean validityOfField = false;
      for (N4InputFieldView fieldView : m_fieldViews)
      {
        if (fieldView.getStateInvalid())
        {
          validityOfField = true;
          break;
        }
      }
      setStateInvalid(validityOfField);
    }
  }
  
  // --- style sheets
  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    final N4SequencedCompoundEditorType config2 = (N4SequencedCompoundEditorType) config;
    // Toggles which container is visible and adds the overview state before the base class
    // resolves states.
    if (m_stateOverview)
    {
      m_valueContainerView.setViewVisibility(View.VISIBLE);
      m_fieldContainerView.setViewVisibility(View.GONE);
      // overview state
      states.addState(2199023255552L);
    }
    else
    {
      m_valueContainerView.setViewVisibility(View.GONE);
      m_fieldContainerView.setViewVisibility(View.VISIBLE);
    }
    super.onUpdateStates(config2, states);
  }
  
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    final N4SequencedCompoundEditorType config2 = (N4SequencedCompoundEditorType) config;
    
    m_headerView.updateConfig(config2.get_Header());

    final N4SequencedCompoundEditorType.N4FieldContainerConfig containerConfig = config2.get_FieldContainer();
    final N4SequencedCompoundEditorType.N4FieldContainerConfig.N4FieldAreaConfig fieldConfig = containerConfig.get_FieldArea();
    final N4InputFieldsType inputConfig = config2.get_Fields();
    
    // Back and divider views exist only after showFieldBackView(true), so they are styled only
    // then.
    if (null != m_fieldBackView)
    {
      m_fieldBackView.updateConfig(containerConfig.opt_Back());
      m_fieldDividerView.updateConfig(containerConfig.opt_Divider());
    }
    for (N4InputFieldView fieldView : m_fieldViews)
    {
      fieldView.updateInputFieldsConfig(inputConfig);
    }
    m_fieldAreaView.updateConfig(fieldConfig);
    m_fieldContainerView.updateConfig(containerConfig);
    
    // Value views and the value container are styled only in overview state.
    if (m_stateOverview)
    {
      final N4SequencedCompoundEditorType.N4ValueContainerConfig valueConfig = config2.get_ValueContainer();
      for (N4ObjectValueTemplateBoxView valueView : m_valueViews)
      {
        valueView.updateConfig(valueConfig.get_Value());
      }
      m_valueReturnView.updateConfig(valueConfig.get_Return());
      m_valueContainerView.updateConfig(valueConfig);
    }
    
    final N4SequencedCompoundEditorType.N4FooterConfig footerConfig = config2.opt_Footer();
    if (null != footerConfig)
    {
      final N4IconBoxType separatorConfig = footerConfig.get_Separator();
      final N4SequencedCompoundEditorType.N4FooterConfig.N4StepConfig stepConfig = footerConfig.get_Step();
      // Footer children are either separator icons or step views, so each type gets its own
      // sub-config.
      final int childCount = m_footerView.getChildCount();
      for (int i = 0; i < childCount; i++)
      {
        final View child = m_footerView.getChildAt(i);
        if (child instanceof N4IconBoxView)
        {
          ((N4IconBoxView)child).updateConfig(separatorConfig);
        }
        else if (child instanceof N4FooterStepView)
        {
          ((N4FooterStepView)child).updateConfig(stepConfig);
        }
      }
      m_footerView.updateConfig(footerConfig);
    }
    else
    {
      // Without a footer config the footer is hidden, even when several steps exist.
      m_footerView.setViewVisibility(GONE);
    }
    
    super.onUpdateConfig(config);
  }
  
  // handle sub view has finished
  private void confirmEditor()
  {
    // Runs once. The current field's edit value is applied to its binding first, so the last edit
    // reaches the proxy before confirm.
    if (!m_isConfirmed)
    {
      m_isConfirmed = true;
      m_editorResult = null;
      if (null != m_api)
      {
        if (!m_stateOverview && (-1 != m_currentStep))
        {
          m_fieldViews.get(m_currentStep).applyEditValueToBinding();
        }
        // Captured because this inside the anonymous handler refers to the handler, not the
        // editor.
        final N4SequencedCompoundEditorView<EDITED,RESULT> self = this;
        m_api.confirm().then(
          new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<RESULT>()
        {
          @Override
          public Object success(RESULT result)
          {
            // The result is exposed only while subViewDone runs, so the done handler can read it
            // through getEditorResult; it is cleared right afterward.
            if (null != m_subViewDoneHandler)
            {
              m_editorResult = result;
              m_subViewDoneHandler.subViewDone(self, Boolean.TRUE);
            }
            m_editorResult = null;
            return null;
          }
        }), null);
      }
      else
      {
        // Without a proxy, completion is reported at once with TRUE and the back icon is hidden.
        if (null != m_subViewDoneHandler)
        {
          m_subViewDoneHandler.subViewDone(this, Boolean.TRUE);
        }
        showFieldBackView(false);
      }
    }
  }
  
  private void attachOrDetachOutsideClick(boolean attach)
  {
    N4WindowView windowView=getWindowView();
    // Without a window view nothing changes and the flag keeps its value.
    if(null!=windowView)
    {
      if(attach)
      {
        if(!m_attachedOutsideClick)
        {
          m_attachedOutsideClick=true;
          windowView.addGlobalClickListenerView(this);
        }
      }
      else
      {
        if(m_attachedOutsideClick)
        {
          m_attachedOutsideClick=false;
          windowView.removeGlobalClickListenerView(this);
        }
      }
    }
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    attachOrDetachOutsideClick(true);
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    attachOrDetachOutsideClick(false);
    super.onDetachedFromWindow();
  }

  // --- handlers
  @Override
  public void onActionClick(View view)
  {
    // Dispatches on the clicked view. Both a field's return view and the overview return view
    // advance a step.
    if (view instanceof N4FooterStepView)
    {
      // indexOf gives -1 for an unknown view, which handleCurrentStep ignores.
      final int stepIndex = m_footerStepViews.indexOf(view);
      handleCurrentStep(stepIndex, true);
    }
    else if (view instanceof N4ReturnView)
    {
      oneStep();
    }
    else if (m_fieldBackView == view)
    {
      oneStepBack();
    }
    else if (view == m_headerView.getCancelView())
    {
      // Cancelling reports FALSE to the done handler, after the proxy's cancel succeeds when a
      // proxy is set.
      m_editorResult = null;
      if (null != m_api) 
      {
        final N4SequencedCompoundEditorView<EDITED,RESULT> self = this;
        m_api.cancel().then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Void>()
        {
          @Override
          public Object success(Void result)
          {
            if (null != m_subViewDoneHandler)
            {
              m_subViewDoneHandler.subViewDone(self, Boolean.FALSE);
            }
            return null;
          }
        }), null);
      }
      else
      {
        if (null != m_subViewDoneHandler)
        {
          m_subViewDoneHandler.subViewDone(this, Boolean.FALSE);
        }
        showFieldBackView(false);
      }
    }
    else if (view == m_headerView.getConfirmView())
    {
      // Confirm is ignored while the editor is invalid.
      if (!getStateInvalid())
      {
        confirmEditor();
      }
    }
  }
  
  /** Consumes action clicks outside this view and its anchored popups. */
  @Override
  public boolean onGlobalClick(boolean action, int x, int y)
  {
    return action && (!isWindowPositionInViewOrInAnchoredPopups(x, y));
  }
  
  private void handleCurrentStep(int stepIndex, boolean autoFocus)
  {
    final int stepCount = m_fieldViews.size();
    // Ignores -1, indices at or past the field count, and the step already shown. Every footer
    // step is then re-marked so exactly one is selected.
    if ((-1 != stepIndex) && (stepIndex != m_currentStep) && (stepIndex < stepCount))
    {
      m_currentStep = stepIndex;
      for (int i = 0; i < stepCount; i++)
      {
        N4FooterStepView footerStep = m_footerStepViews.get(i);
        footerStep.setSelected(stepIndex == i);
      }
      if (m_stateOverview)
      {
        // Finds the value view currently shown, inserts the new one just before the return view,
        // and only then removes the old one, so the container is never left without a value view.
        N4ObjectValueTemplateBoxView oldBoxView = null;
        for (N4ObjectValueTemplateBoxView templateBox : m_valueViews)
        {
          if (m_valueContainerView == templateBox.getParent())
          {
            oldBoxView = templateBox;
          }
        }
        final int addIndex = m_valueContainerView.indexOfChild(m_valueReturnView);
        N4ObjectValueTemplateBoxView boxView = m_valueViews.get(stepIndex);
        m_valueContainerView.addView(boxView, addIndex);
        boxView.setFocusable(true);
        boxView.setFocusableInTouchMode(true);
        // Focus moves to the new view only if the editor already holds focus, so switching steps
        // never takes focus from elsewhere.
        if (hasFocus())
        {
          boxView.requestFocus();
        }
        if (null != oldBoxView)
        {
          m_valueContainerView.removeView(oldBoxView);
        }
      }
      else
      {
        N4InputFieldView fieldView = m_fieldViews.get(stepIndex);
        // The new field goes to index 0, and the loop below removes whatever follows it, which is
        // the previous field.
        m_fieldAreaView.addView(fieldView, 0);
        // Set inactive before the focus request and active editing after it.
        fieldView.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
        if (hasFocus())
        {
          fieldView.requestFocus();
        }
        fieldView.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
        // remove anything in the container which is not the field (=index 0)
        while (1 < m_fieldAreaView.getChildCount())
        {
          m_fieldAreaView.removeViewAt(1);
        }
      }
      // Navigation by the user, which passes true, reveals the back icon; the initial selection
      // and state switches pass false.
      if (autoFocus)
      {
        showFieldBackView(true);
      }
      
      if (null != m_api)
      {
        // Confirm is enabled or disabled by the proxy after each step change.
        m_headerView.getConfirmView().setEnabled(m_api.canConfirm());
      }
    }
  }
  
  private void oneStep()
  {
    // Past the last step in edit mode, the current value is applied and the editor confirms if it
    // is valid and the proxy allows it. Otherwise it wraps to step 0. With three fields at step 2,
    // nextStep is 3, which is not less than 3.
    int nextStep = m_currentStep + 1;
    if (nextStep >= m_fieldViews.size())
    {
      if (!m_stateOverview)
      {
        m_fieldViews.get(m_currentStep).applyEditValueToBinding();
        if ((!getStateInvalid()) && ((null == m_api) || m_api.canConfirm()))
        {
          confirmEditor();
          return;
        }
      }
      nextStep = 0;
    }
    handleCurrentStep(nextStep, true);
  }
  
  private void oneStepBack()
  {
    // Wraps backward: at step 0 with three fields, step becomes 3, and step 2 is shown.
    int step = m_currentStep;
    if (0 >= step)
    {
      step = m_fieldViews.size();
    }
    handleCurrentStep(step-1, true);
  }
  
  // --- context preview implementation aspects
  @Override
  protected N4FieldContextIndicatorView getContextIndicator()
  {
    return m_headerView.getContextIndicatorView();
  }

  @Override
  protected void handleContextElementView(N4EditorOrPickerBaseType config, N4FieldContextElementHelper helper)
  {
    // Reports active editing with validity taken from the invalid state. An existing context
    // element is placed in the flow, and an inline element also makes the header's indicator
    // visible.
    if (null!=config)
    {
      helper.handleContextFieldElement(
        N4FieldContextElementView.SourceActivity.ACTIVE_EDITING, 
        getStateInvalid()?N4FieldContextElementView.SourceValidity.INVALID:N4FieldContextElementView.SourceValidity.NONE, true, 
        ((N4SequencedCompoundEditorType) config).opt_Context(), 
        getContextIndicator());
      if(null!=m_contextHelper.getContextElementView())
      {
        m_contextHelper.getContextElementView().setPositionInFlowTrait(true);
        if(m_contextHelper.getContextElementView().isInlineElement())
        {
          getContextIndicator().setIndicatorVisibility(true);
        }
      }
    }
  }

  @Override
  public void onInputFieldChanged(N4InputFieldView source, FieldChangeType reason)
  {
    // An invalid field forces the editor invalid; a field that became valid triggers a recheck of
    // all fields. Return presses advance like the return view.
    if (FieldChangeType.ValidityState == reason)
    {
      validityStateChanged(source.getStateInvalid());
    }
    else if (FieldChangeType.ReturnPressed == reason)
    {
      oneStep();
    }
  }


}
