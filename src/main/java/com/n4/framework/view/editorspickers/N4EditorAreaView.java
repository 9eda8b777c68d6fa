/*
 * Builds a horizontal editor strip on a flow layout: an optional back icon with left divider, one
 * mode-dependent centre child (text editor, prompt text or object view), then a clear icon, a
 * right divider and a return view. setEditorMode swaps the centre child, creating it on first use
 * and moving focus to it, while handleClearedText works out from the mode and the editor text
 * which of clear, right divider and return are shown. Editor changes arrive through
 * onEditorChangeListener, which refreshes that visibility, forwards the change to an outside
 * listener and caches the text. Keyboard return and clear events are routed to the action
 * listeners of the return and clear views, and onUpdateConfig hands each existing child its part
 * of the area config.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PickerBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ReturnView;

/************************************************************************
 * Description: Implementation of editor area view
 ***********************************************************************/
public class N4EditorAreaView extends N4FlowLayout implements N4EditorChangeListener, N4InputMethodHandler
{
  /**
   * Only the child of the current mode is shown; switching modes hides the previous one.
   */
  public static enum EditorMode { SEARCH, PROMPT, OBJECT }
  
  /**
   * Created on the first switch to PROMPT and kept afterwards, so it stays null until then.
   */
  private N4TextBoxView                    m_promptView = null;
  /**
   * Created in the constructor, so it is non-null from the start.
   */
  private N4TextEditorView                 m_editorView = null;
  /**
   * Created on the first switch to OBJECT and kept afterwards, so it stays null until then.
   */
  private N4ObjectValueTemplateBoxView     m_objectView = null;
  
  /**
   * Exists only while back navigation is shown; setEditorMode uses its index to place new centre
   * children.
   */
  private N4DividerView                    m_leftDivider = null;
  private N4DividerView                    m_rightDivider = null;
  
  private N4IconBoxView                    m_backView = null;
  private N4IconBoxView                    m_clearView = null;
  private N4ReturnView                     m_returnView = null;
  
  private N4EditorChangeListener           m_editorChangeListener = null;
  /**
   * Passed to the object view when it is created and pushed to an existing one by
   * setEmbeddingContext.
   */
  private N4ObjectValueTemplateBoxView.EmbeddingContext m_embeddingContext = N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD;
  
  private boolean                          m_fieldSingleSize = false;
  
  /**
   * Starts as SEARCH because the constructor creates only the editor view.
   */
  private EditorMode                       m_editorMode = EditorMode.SEARCH;
  /**
   * Last known text, set by setText and after every editor change; setText compares against it to
   * skip redundant updates.
   */
  private String                           m_editText = null;
  
  public N4EditorAreaView(Context context)
  {
    super(context);
    
    // (1) editor view is obligatory
    m_editorView = new N4TextEditorView(context);
    // Editor changes come back through onEditorChangeListener, which keeps clear/return visibility
    // and m_editText current.
    m_editorView.setOnEditorChangeListener(this);
    // Keyboard return and clear actions are routed to onInputMethodReturn and onInputMethodClear.
    m_editorView.getEditView().setInputMethodHandler(this);
    // Children are appended as editor, clear, right divider, return, so the right divider sits
    // between clear and return.
    addView(m_editorView);

    // (2) clear view is obligatory but not visible by default
    m_clearView = new N4IconBoxView(context);
    m_clearView.setViewVisibility(View.GONE);
    addView(m_clearView);
    
    // (3) right divider is obligatory but not visible by default
    m_rightDivider = new N4DividerView(context);
    m_rightDivider.setViewVisibility(View.GONE);
    addView(m_rightDivider);
    
    // (4) return view is obligatory
    m_returnView = new N4ReturnView(context);
    addView(m_returnView);
  }
  
  
  /** @return back navigation icon view */
  public N4IconBoxView getBackView()
  {
    return m_backView;
  }
  
  /** @return object view */
  public N4ObjectValueTemplateBoxView getObjectView()
  {
    return m_objectView;
  }
  
  /** Sets new text to the editor */
  public void setText(String text)
  {
    // Null-safe comparison with the cached text: with m_editText "ab", setText("ab") does nothing,
    // and setText(null) does nothing while m_editText is null.
    if(!(m_editText != null ? m_editText.equals(text) : text == null))
    {
      m_editorView.setText(text);
      m_editText = text;
    }
  }

  /** @return text from the editor */
  public String getText()
  {
    return m_editorView.getText();
  }

  /** @return edited text */
  public String getEditText()
  {
    return m_editText;
  }

  /** @return editor view */
  public N4TextEditorView getEditorView()
  {
    return m_editorView;
  }

  /** @return prompt view */
  public N4TextBoxView getPromptView()
  {
    return m_promptView;
  }
  
  /** @return clear view */
  public N4IconBoxView getClearView()
  {
    return m_clearView;
  }

  
  /**
   * Shows / hides return view.
   * @return returns view
   */
  public N4ReturnView showReturnView(boolean show)
  {
    // Returns the same instance every time; with show true but the clear icon GONE, the divider
    // below stays GONE.
    m_returnView.setViewVisibility(show ? View.VISIBLE : View.GONE);
    
    // right divider only between visible clear and return views
    m_rightDivider.setViewVisibility((m_clearView.getViewVisibility() == View.VISIBLE && show) ? View.VISIBLE : View.GONE);
    
    return m_returnView;
  }
    
  /** @return returns view */
  public N4ReturnView getReturnView()
  {
    return m_returnView;
  }
    
  /**
   * Add/remove back navigation component
   */
  public N4IconBoxView showBackNavigation(boolean show)
  {
    if(show)
    {
      if(m_backView == null)
      {
        Context context = getContext();
        
        // Both views are inserted at index 0, divider first, so the back icon ends up leftmost,
        // followed by the divider and then the centre child.
        m_leftDivider = new N4DividerView(context);
        addView(m_leftDivider,0);

        m_backView = new N4IconBoxView(context);
        addView(m_backView,0);
        
        // onUpdateConfig configures the back icon and left divider only while they exist, so the
        // new views receive their config through this request.
        requestUpdateConfig();
      }
    }
    else
    {
      if(m_backView != null)
      {
        // Both views are removed and nulled, so the method then returns null and
        // isBackNavigationVisible reports false.
        removeView(m_backView);
        m_backView = null;
        
        removeView(m_leftDivider);
        m_leftDivider = null;
      }
    }

    return m_backView;
  }
  
  /** @return true if back navigation is visible, otherwise false */
  public boolean isBackNavigationVisible()
  {
    return m_backView != null;
  }
  
  
  /**
   * Switch editor mode
   * 1. SEARCH: input field editor text view
   * 2. PROMPT: non-editable prompt view
   * 3. OBJECT: object view with the label
   */
  public void setEditorMode(EditorMode mode)
  {
    // Setting the current mode again is a no-op, leaving focus and visibility untouched.
    if(m_editorMode != mode)
    {
      // (a) hide currently visible child
      N4ViewHandler hiddenChild = EditorMode.SEARCH == m_editorMode ? m_editorView :
                                  (EditorMode.PROMPT == m_editorMode ? (N4ViewHandler)m_promptView : m_objectView);

      m_editorMode = mode;  
      
      Context context = getContext();      
      // (b) get/create/show the new editorMode child
      View shownChild = null;
      // Each case shows the existing child of the new mode, or creates it and inserts it into the
      // layout.
      switch(m_editorMode)
      {
        case SEARCH:
          if(m_editorView != null)
          {
            m_editorView.setViewVisibility(View.VISIBLE);
            shownChild = m_editorView;
          }
          else
          {
            m_editorView = new N4TextEditorView(context);
            shownChild = m_editorView;
            // Inserted just after the left divider when back navigation is shown, else at index 0;
            // e.g. back icon at 0 and divider at 1 give index 2.
            addView(m_editorView, m_leftDivider != null ? indexOfChild(m_leftDivider) + 1 : 0);
          }
          break;

        case PROMPT:
          if(m_promptView != null)
          {
            m_promptView.setViewVisibility(View.VISIBLE);
            shownChild = m_promptView;
          }
          else
          {
            m_promptView = new N4TextBoxView(context);
            shownChild = m_promptView;
            addView(m_promptView, m_leftDivider != null ? indexOfChild(m_leftDivider) + 1 : 0);
          }
          break;
          
        case OBJECT:
          if(m_objectView != null)
          {
            m_objectView.setViewVisibility(View.VISIBLE);
            shownChild = m_objectView;
          }
          else
          {
            // A new object view takes the embedding context stored at that moment.
            m_objectView = new N4ObjectValueTemplateBoxView(context, null);
            m_objectView.setEmbeddingContext(m_embeddingContext);
            shownChild = m_objectView;
            addView(m_objectView, m_leftDivider != null ? indexOfChild(m_leftDivider) + 1 : 0);
          }
          break;
      }
      
      // set focus
      if(((View)hiddenChild).hasFocus())
      {
        shownChild.setClickable(true);
        shownChild.setFocusable(true);
        shownChild.setFocusableInTouchMode(true);
        shownChild.requestFocus();
      }
      
      // The old child is hidden only after focus has moved; visibility is then recomputed for the
      // new mode and a config update is requested so a newly created child gets configured.
      hiddenChild.setViewVisibility(GONE);
      handleClearedText();
      requestUpdateConfig();
    }
  }
 
  /** @return current editor mode */
  public EditorMode getEditorMode()
  {
    return m_editorMode;
  }
  
  
  /**
   * Clears content of the editor and defines visibility of clear/return views
   */
  void clearText()
  {
    // With empty text, the following visibility update hides the clear icon in SEARCH mode.
    m_editorView.setText("");
    handleClearedText();
  }
  
  private void handleClearedText()
  {
    // SEARCH shows return and shows clear only for non-empty text, PROMPT shows only return, and
    // OBJECT shows neither.
    int visClear = View.GONE;
    int visReturn = View.GONE;
    
    if(EditorMode.SEARCH == m_editorMode)
    {
      String editText = m_editorView.getText();
      visClear = (editText != null && !editText.isEmpty()) ? View.VISIBLE : View.GONE;
      visReturn = View.VISIBLE;
    }
    else if(EditorMode.OBJECT == m_editorMode)
    {
      // no clear icon, no return view  
    }
    else
    {
      visReturn = View.VISIBLE;
    }

    // right divider only between visible clear and return views
    m_clearView.setViewVisibility(visClear);
    m_returnView.setViewVisibility(visReturn);
    // The divider is visible only when clear and return both are, which happens only in SEARCH
    // mode with non-empty text.
    m_rightDivider.setViewVisibility((visClear == View.VISIBLE && visReturn == View.VISIBLE) ? View.VISIBLE : View.GONE);
  }
  
  /**
   * Editor views must behave based on the embedding context
   */
  void setEmbeddingContext(N4PickerBaseView.EmbeddingContext context)
  {
    // Any picker context other than the two listed maps to INPUT_FIELD.
    switch(context)
    {
      case EMBEDDED_IN_FIELD_IN_COMPOUND_IF:
        m_embeddingContext = N4ObjectValueTemplateBoxView.EmbeddingContext.COMPOUND_INPUT_FIELD;
        break;
      case EMBEDDED_IN_FIELD_IN_TOOLBAR:
        m_embeddingContext = N4ObjectValueTemplateBoxView.EmbeddingContext.TOOLBAR;
        break;
      default:
        m_embeddingContext = N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD;
        break;
    }
                         
    // An existing object view is updated at once; one created later picks up the stored value in
    // setEditorMode.
    if (m_objectView != null)
    {
      m_objectView.setEmbeddingContext(m_embeddingContext);
    }
  }
  
  /**
   * Set editor change listener
   */
  void setEditorChangeListener(N4EditorChangeListener listener)
  {
    m_editorChangeListener = listener;
  }
  
  //#########################################
  // N4EditorChangeListener interface
  //#########################################

  @Override
  public void onEditorChangeListener(View editor, boolean changed)
  {
    // Recomputes clear/return visibility so the clear icon follows the text as it is typed or
    // erased.
    handleClearedText();

    if (m_editorChangeListener != null)
    {
      m_editorChangeListener.onEditorChangeListener(editor, changed);
    }
    
    // Updated after forwarding, so a listener calling getEditText during the callback still sees
    // the previous text.
    m_editText = m_editorView.getText();
  }
  
  //#########################################
  // N4InputMethodHandler interface
  //#########################################

  /**
   * On return triggers the action of the visible return view
   */
  @Override
  public void onInputMethodReturn()
  {
    // The return action fires only when a listener is set and the return view is visible, so it
    // never fires in OBJECT mode.
    if(m_returnView.getOnActionClickInternalListener() != null && m_returnView.getViewVisibility() == View.VISIBLE)
    {
      m_returnView.getOnActionClickInternalListener().onActionClick(m_returnView);
    }
  }
  
  /** No client specific clear action */
  @Override
  public String getInputMethodClearText(boolean doClear)
  {
    // Returning null leaves clearing to the input method without any client-specific text.
    return null;
  }

  @Override
  public void onInputMethodClosed()
  {
    // no client specific close action
  }
    
  @Override
  public boolean isInputMethodClearAllowed()
  {
    // Reports that clearing by the input method is not allowed for this area.
    return false;
  }
  
  @Override
  public void onInputMethodClear()
  {
    // Fires the clear icon's action whenever a listener is set, whether or not the icon is
    // visible.
    if(m_clearView.getOnActionClickInternalListener() != null)
    {
      m_clearView.getOnActionClickInternalListener().onActionClick(m_clearView);
    }
  }
  
  //#########################################
  //onUpdate()
  //#########################################

  /***********************************************************************
   * Applies box config to the child views
   ***********************************************************************/
  @Override
  protected void onUpdateConfig(N4BoxType boxType)
  {
    // The box type must be an editor area config; any other type throws ClassCastException here.
    N4PickerBaseType.N4EditorContainerConfig.N4EditorAreaConfig config = (N4PickerBaseType.N4EditorContainerConfig.N4EditorAreaConfig)boxType;

    // 13: back field
    if(m_backView != null && config.has(13))
    {
      m_backView.updateConfig(config.opt_Back());
    }
    // 14: left divider field
    if(m_leftDivider != null && config.has(14))
    {
      m_leftDivider.updateConfig(config.opt_LeftDivider());
    }
    // Object, editor and prompt use get_ accessors without a has check, and only views already
    // created are configured.
    if(m_objectView != null)
    {
      m_objectView.updateConfig(config.get_Object());
    }
    if(m_editorView != null)
    {
      m_editorView.updateConfig(config.get_Editor());
    }
    if(m_promptView != null)
    {
      m_promptView.updateConfig(config.get_Prompt());
    }

    // 18: clear field
    if(config.has(18))
    {
      m_clearView.updateConfig(config.opt_Clear());
    }
    // 19: right divider field
    if(config.has(19))
    {
      m_rightDivider.updateConfig(config.opt_RightDivider());
    }
    // 20: return field
    if(config.has(20))
    {
      m_returnView.updateConfig(config.opt_Return());
    }

    // While no box config is stored yet, clear/return/divider visibility is recomputed from the
    // current mode.
    if(this.getBoxConfig() == null)
    {
      handleClearedText();
    }
    
    // The superclass update runs last, after all children have their config.
    super.onUpdateConfig(boxType);
  }

}
