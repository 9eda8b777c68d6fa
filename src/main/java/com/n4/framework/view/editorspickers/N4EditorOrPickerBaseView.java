/*
 * Base view for editors and pickers: it tracks invalid and dirty state, keeps the contextual
 * prompt in a context-element helper, and ends editing when focus is lost. Config updates, state
 * updates and attaching all call the handleContextElementView hook, which subclasses override.
 * Measuring connects the helper's context element view first and limits its height after the
 * layout pass.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorOrPickerBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.N4FieldContextElementHelper;

public abstract class N4EditorOrPickerBaseView extends N4FlowLayout implements N4OnActionClickListener, N4SubViewDone, N4FieldContextToolTipOpenHandler
{
   /**
    * Set through setSubViewDoneHandler and called with null confirmation when the view loses
    * focus; it may be null.
    */
   protected N4SubViewDoneHandler m_subViewDoneHandler;
   /**
    * When set, adds a state flag during state updates and switches the tooltip icon to CONFLICT.
    */
   private boolean m_stateInvalid;
   private N4OnEditorDirtyListener m_onEditorDirtyListener;
   /**
    * While true, setIsDirty neither changes m_isDirty nor notifies the listener.
    */
   private boolean m_dontHandleIsDirty;
   protected N4FieldContextElementHelper m_contextHelper;
   private boolean m_isDirty;

   public N4EditorOrPickerBaseView(Context context)
   {
      super(context);
      this.m_contextHelper = new N4FieldContextElementHelper(this);
   }

   /**
    * Only a real change triggers requestUpdateStates, which leads to onUpdateStates applying the
    * flag.
    */
   public void setStateInvalid(boolean stateInvalid)
   {
      if (m_stateInvalid != stateInvalid) {
         m_stateInvalid = stateInvalid;
         requestUpdateStates();
      }
   }

   public boolean getStateInvalid()
   {
      return m_stateInvalid;
   }

   public void setContextualPrompt(StructuredText contextualPrompt)
   {
      this.m_contextHelper.setContextualPrompt(contextualPrompt);
   }

   public StructuredText getContextualPrompt()
   {
      return this.m_contextHelper.getContextualPrompt();
   }

   public void setOnEditorDirtyListener(N4OnEditorDirtyListener listener)
   {
      this.m_onEditorDirtyListener = listener;
   }

   public N4OnEditorDirtyListener getOnEditorDirtyListener()
   {
      return this.m_onEditorDirtyListener;
   }

   /**
    * The listener is told only that the dirty state changed, not its new value. Calls made while
    * suppressed are lost, so m_isDirty may differ from the view's real state afterwards.
    */
   protected void setIsDirty(boolean is_dirty)
   {
      if (!m_dontHandleIsDirty) {
         if (this.m_isDirty != is_dirty) {
            this.m_isDirty = is_dirty;
            N4OnEditorDirtyListener listener = this.m_onEditorDirtyListener;
            if (listener != null) {
               listener.onEditorIsDirty();
            }
         }
      }
   }

   /**
    * While "dont handle is dirty" is set, changes of the dirty state are ignored.
    *
    * @param new_dont_handle
    * @return The previous setting
    */
   protected boolean setDontHandleIsDirty(boolean new_dont_handle)
   {
      // Returning the old value lets callers restore it after a nested suppression.
      boolean old_dont_handle = m_dontHandleIsDirty;
      m_dontHandleIsDirty = new_dont_handle;
      return old_dont_handle;
   }

   @Override
   protected void onUpdateStates(N4BoxType configBox, N4States states)
   {
      // Assumes the box config is an N4EditorOrPickerBaseType; any other config fails the cast.
      N4EditorOrPickerBaseType config = (N4EditorOrPickerBaseType) configBox;

      handleContextElementView(config, m_contextHelper);

      // The flag is added before super runs, so the superclass sees the complete state set.
      if (m_stateInvalid) {
         // invalid state flag
         states.addState(1099511627776L);
      }

      super.onUpdateStates(config, states);
   }

   @Override
   protected void onUpdateConfig(N4BoxType boxConfig)
   {
      final N4EditorOrPickerBaseType config = (N4EditorOrPickerBaseType) boxConfig;

      handleContextElementView(config, m_contextHelper);

      super.onUpdateConfig(boxConfig);
   }

   @Override
   public void setSubViewDoneHandler(N4SubViewDoneHandler subViewDoneHandler)
   {
      this.m_subViewDoneHandler = subViewDoneHandler;
   }

   /**
    * @return The set N4SubViewDoneHandler or NULL
    */
   @Override
   public N4SubViewDoneHandler getSubViewDoneHandler()
   {
      return this.m_subViewDoneHandler;
   }

   @Override
   protected void onAttachedToWindow()
   {
      super.onAttachedToWindow();
      N4EditorOrPickerBaseType config = (N4EditorOrPickerBaseType) getBoxConfig();

      handleContextElementView(config, m_contextHelper);
   }

   @Override
   public void onRemoveFromParent(N4ViewGroup removeFrom)
   {
      m_contextHelper.onRemoveFromParent(removeFrom);
      super.onRemoveFromParent(removeFrom);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      // The context element view is connected before measuring, so the layout pass includes it;
      // its height is then capped to this view.
      m_contextHelper.connectContextElementView();

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      m_contextHelper.setMaxContextElementViewHeight(this);
   }

   protected void handleContextElementView(N4EditorOrPickerBaseType config, N4FieldContextElementHelper handler)
   {
      // nothing by default
   }

   @Override
   public StructuredText getToolTipText()
   {
      return m_contextHelper.getContextualPrompt();
   }

   @Override
   public N4FieldContextElementView.IconType getToolTipIconType()
   {
      // An invalid state takes precedence, so the tooltip shows the conflict icon instead of the
      // info icon.
      if (m_stateInvalid) {
         return N4FieldContextElementView.IconType.CONFLICT;
      }
      return N4FieldContextElementView.IconType.INFO;
   }

   @Override
   protected void onFocusStateChanged(boolean hasFocus, View direction)
   {
      super.onFocusStateChanged(hasFocus, direction);

      // Losing focus reports done with null confirmation, only when the handler is itself a View.
      // Anonymous handlers such as those in N4EditorContextHandler are not Views and get no call
      // here.
      if (!hasFocus) {
         final N4SubViewDoneHandler subViewDoneHandler = this.m_subViewDoneHandler;
         if ((subViewDoneHandler != null) && (subViewDoneHandler instanceof View)) {
            subViewDoneHandler.subViewDone(this, null);
         }
      }
   }

   /**
    * The context indicator view (e.g. used in labels)
    *
    * @return May also return NULL as by default
    */
   protected N4FieldContextIndicatorView getContextIndicator()
   {
      return null;
   }
}
