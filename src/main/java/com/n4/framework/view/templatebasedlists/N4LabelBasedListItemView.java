/*
 * Represents one selectable row of a label-based list. It wraps a main element view and can add a
 * divider and a secondary-action icon after it. Selection, preselection, status level, highlight
 * color and the secondary-action flag are stored here, and each change calls requestUpdateStates.
 * onUpdateStates then turns selection and the secondary action into extra state bits. Clicks from
 * the main element, its selection handle and the secondary icon all arrive in onActionClick, and
 * most view accessors delegate to the main element.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LabelBasedListItemType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4SelectionHandleView;

public class N4LabelBasedListItemView<T extends Object> extends N4FlowLayout
                                       implements N4OnActionClickListener,
                                                  N4HasStatusLevelTraitAPI, N4HasHighlightColorTraitAPI
{
   /**
    * Both setters compare with the stored value and request a state update only when it changes.
    */
   private StatusLevel         m_stateStatusLevel       = StatusLevel.NONE;
   private HighlightColor      m_stateHighlightColor    = HighlightColor.NONE;
   /**
    * True exactly while the secondary divider and icon are children, whether set through
    * setStateWithSecondaryAction or cleared by onUpdateConfig.
    */
   private boolean             m_stateWithSecondaryAction;
   private boolean             m_statePreSelected;
   /**
    * Called with this item as the source, not the clicked icon.
    */
   private N4OnActionClickListener m_secondaryActionClickListener;
   

   private N4LabelBasedListItemMainElementView<T> m_mainView;
   private N4DividerView m_secondaryActionDividerView;
   private N4IconBoxView m_secondaryActionIconView;
   
   
   public N4LabelBasedListItemView(Context context)
   {
      super(context);
      
      m_mainView = new N4LabelBasedListItemMainElementView<T>(context);
      // Main-element clicks, including forwarded selection-handle clicks, come to this item's
      // onActionClick.
      m_mainView.setOnActionClickInternalListener(this);
      addView(m_mainView);
   }
   
   public void setItem(T item)
   {
       m_mainView.setItem(item);
   }
   
   public T getItem()
   {
       return m_mainView.getItem(); 
   }
   
   
   /**
    * Marks the item as preselected. It is shown selected with the preselected state
    * until the selection is changed via setSelected.
    */
   public void setPreSelected()
   {
       // A repeated call while preselected does nothing. super.setSelected is used because this
       // class's setSelected clears m_statePreSelected.
       if (m_statePreSelected == false)
       {
           m_statePreSelected = true;

           super.setSelected(true);
           requestUpdateStates();
       }
   }

   public boolean isPreSelected()
   {
       return m_statePreSelected;
   }

   public void setStateWithSecondaryAction(boolean withSecondaryAction)
   {
      if (m_stateWithSecondaryAction != withSecondaryAction)
      {
         m_stateWithSecondaryAction = withSecondaryAction;
         
         if (m_stateWithSecondaryAction)
         {
             Context context = getContext();
             
             // The divider and then the icon are appended after the main view.
             m_secondaryActionDividerView = new N4DividerView(context);
             addView(m_secondaryActionDividerView);
         
             m_secondaryActionIconView = new N4IconBoxView(context);
             m_secondaryActionIconView.setIconIdentifier("slideinindicator");
             // Icon clicks come to onActionClick, which sends them to the secondary listener.
             m_secondaryActionIconView.setOnActionClickInternalListener(this);
             addView(m_secondaryActionIconView);
         }
         else
         {
             // References are saved and the fields cleared first, so the fields are already null
             // while removeView runs.
             N4DividerView secondaryActionDividerView = m_secondaryActionDividerView;
             N4IconBoxView secondaryActionIconView = m_secondaryActionIconView;
             m_secondaryActionDividerView = null;
             m_secondaryActionIconView = null;
             removeView(secondaryActionDividerView);
             removeView(secondaryActionIconView);
         }
         
         // The flag decides whether onUpdateStates adds the secondary-action state.
         requestUpdateStates();
      }
   }

   public boolean getStateWithSecondaryAction()
   {
      return m_stateWithSecondaryAction;
   }

   public void setSecondaryActionClickListener(N4OnActionClickListener listener)
   {  
       m_secondaryActionClickListener = listener;
   }

   public N4OnActionClickListener getSecondaryActionClickListener()
   {
      return m_secondaryActionClickListener;
   }



   @Override
   public void setStateStatusLevel(StatusLevel statusLevel)
   {
      if (m_stateStatusLevel != statusLevel)
      {
         m_stateStatusLevel = statusLevel;

         requestUpdateStates();
      }
   }

   @Override
   public StatusLevel getStateStatusLevel()
   {
      return m_stateStatusLevel;
   }

   public void setStateHighlightColor(HighlightColor highlightColor)
   {
      if (m_stateHighlightColor != highlightColor)
      {
         m_stateHighlightColor = highlightColor;

         requestUpdateStates();
      }
   }

   @Override
   public HighlightColor getStateHighlightColor()
   {
      return m_stateHighlightColor;
   }
   
   //=====================================================================
   
   public N4IconBoxView showIconView(boolean show)
   {
      return m_mainView.showIconView(show);
   }
   
   public N4IconBoxView getIconView()
   {
      return m_mainView.getIconView();
   }
   
   public N4TextBoxView getLabelView()
   {
       return m_mainView.getLabelView();
   }
   
   public N4SelectionHandleView getSelectionHandleView()
   {
       return m_mainView.getSelectionHandleView();
   }
   
   public N4IconBoxView getSelectionIndicatorView()
   {
       return m_mainView.getSelectionIndicatorView();
   }

   public N4NavigationIndicatorView showNavigationIndicatorView(boolean show)
   {
      return m_mainView.showNavigationIndicatorView(show);
   }
   
   public N4NavigationIndicatorView getNavigationIndicatorView()
   {
       return m_mainView.getNavigationIndicatorView();
   }
   
   @Override
   public void setSelected(boolean selected)
   {
       // Update and refresh view only if the selection state really changed or prev. state is preselection
       if ((isSelected() != selected) || m_statePreSelected)
       {
           m_statePreSelected = false; // Allows tracking/differentiation of preselected item
           
           super.setSelected(selected);
           requestUpdateStates();
       }
   }
   
   
   
   //=====================================================================
   
   @Override
   public void onActionClick(View view)
   {
       // A secondary icon click skips the internal listener, but the general listener below still
       // receives it with the icon as source.
       if (view == m_secondaryActionIconView)
       {
           if (m_secondaryActionClickListener != null)
           {
               m_secondaryActionClickListener.onActionClick(this);
           }
       }
       else if ((m_onActionClickInternalListener != null))
       {
           // Signal the item itself as source if the main element or its selection handle was clicked
           if ((view == m_mainView) || (view == m_mainView.getSelectionHandleView()))
           {
               // Disabled items swallow main-element and handle clicks; any other source is passed
               // through unchanged.
               if (isEnabled())
               {
                   m_onActionClickInternalListener.onActionClick(this);
               }
           }
           else
           {
               m_onActionClickInternalListener.onActionClick(view);
           }
       }

       // When both listeners are set, each gets the click, the internal one first.
       if (m_onActionClickListener != null)
       {
           if ((view == m_mainView) || (view == m_mainView.getSelectionHandleView()))
           {
               if (isEnabled())
               {
                   m_onActionClickListener.onActionClick(this);
               }
           }
           else
           {
               m_onActionClickListener.onActionClick(view);
           }
       }
   }
   
   
   // ========================== N4FlowLayout ================================
    
   @Override
   protected void onUpdateStates(N4BoxType config, N4States states)
   {
       // Preselected or selected state
       if (isSelected())
       {
           // Selected items get exactly one of these two state bits, chosen by whether the
           // selection came from setPreSelected.
           states.addState(m_statePreSelected ? 2199023255552L : 1099511627776L);
       }
       
       // State with secondary action
       if (m_stateWithSecondaryAction)
       {
           states.addState(4398046511104L);
       }
       
       // The base class adds its own states after these.
       super.onUpdateStates(config, states);
   }
   

   @Override
   protected void onUpdateConfig(N4BoxType config)
   {
       // Throws ClassCastException for any other config type.
       N4LabelBasedListItemType itemConfig = (N4LabelBasedListItemType) config;
       // The main element is configured on every update, whether or not a secondary action exists.
       m_mainView.updateConfig(itemConfig.get_MainElement());

       // Without a secondary action in the config its views are dropped
       if (m_secondaryActionIconView != null)
       {
           // This runs only while the secondary views exist. Removing them also clears
           // m_stateWithSecondaryAction.
           if (itemConfig.has(15))
           {
               // The divider and icon are always created and removed together, so checking the
               // icon alone is enough to use the divider.
               m_secondaryActionDividerView.updateConfig(itemConfig.opt_Divider());
               m_secondaryActionIconView.updateConfig(itemConfig.opt_SecondaryAction());
           }
           else
           {
               N4DividerView dividerView = m_secondaryActionDividerView;
               N4IconBoxView iconView = m_secondaryActionIconView;
               m_secondaryActionDividerView = null;
               m_secondaryActionIconView = null;
               m_stateWithSecondaryAction = false;
               removeView(dividerView);
               removeView(iconView);
           }
       }
       
       super.onUpdateConfig(itemConfig);
   }   
}
