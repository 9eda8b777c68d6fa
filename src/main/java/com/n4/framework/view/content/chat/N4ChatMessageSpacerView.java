package com.n4.framework.view.content.chat;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageSpacerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4SelectionHandleView;

/**
 * Holds at most one of the selection handle or the handle-state indicator, because showing either
 * removes the other.
 */
public class N4ChatMessageSpacerView extends N4FlowLayout implements N4OnActionClickListener
{
  // User Interface state.
  private N4SelectionHandleView m_selectionHandleView;
  private N4IconBoxView m_handleStateIndicatorView;

  // Member data
  private ConversationItemHandledState m_handledState;

  /*
  ** Constructor
  */
  public N4ChatMessageSpacerView(Context context)
  {
    super(context);
  }

  /*
  ** Show the selection handle, removing the handle state indicator when shown.
  */
  public N4SelectionHandleView showSelectionHandleView(boolean show)
  {
    if (show == true)
    {
      if (m_handleStateIndicatorView != null)
      {
       m_handleStateIndicatorView = _removeN4View(m_handleStateIndicatorView);
      }
    }

    // Hiding the handle leaves the indicator as it is and does not bring it back.
    m_selectionHandleView = show ? 
      _addN4View(m_selectionHandleView, N4SelectionHandleView.class, 8, 0) 
        : _removeN4View(m_selectionHandleView);

    return m_selectionHandleView;
  }

  public N4SelectionHandleView getSelectionHandleView()
  {
    return m_selectionHandleView;
  }

  /*
  ** Show the handle state indictor, removing the selection handle when shown.
  */
  public N4IconBoxView showHandleStateInidicatorView(boolean show)
  {
    if (show == true)
    {
      if (m_selectionHandleView != null)
      {
       m_selectionHandleView = _removeN4View(m_selectionHandleView);
      }
    }
    if (show == true)
    {
      if (m_handleStateIndicatorView == null)
      {
        // Only created when absent, so repeated show calls keep the existing view and its
        // listener.
        m_handleStateIndicatorView = _addN4View(m_handleStateIndicatorView, N4IconBoxView.class, 9, 0);
        // Must follow the assignment, since updateIcon does nothing while the indicator field is
        // null.
        updateIcon();
        m_handleStateIndicatorView.setActionable(true);
        m_handleStateIndicatorView.setOnActionClickInternalListener(this);
      }
    }
    else
    {
      if (m_handleStateIndicatorView != null)
      {
       m_handleStateIndicatorView = _removeN4View(m_handleStateIndicatorView);
      }
    }

    return m_handleStateIndicatorView;
  }

  public N4IconBoxView getHandleStateInidicatorView()
  {
    return m_handleStateIndicatorView;
  }

  public void setHandledState(ConversationItemHandledState selectedState)
  {
    // Setting the same state again skips the icon refresh.
    if (m_handledState != selectedState)
    {
      m_handledState = selectedState;

      // Update the state on the view if exists.
      updateIcon();
    }
  }

  public ConversationItemHandledState getHandledState()
  {
    return m_handledState;
  }

  /*
  ** Apply the state indicator to the view.
  */
  private void updateIcon()
  {
    if (m_handleStateIndicatorView != null)
    {
      String icon;
      // A null state and any state other than HANDLED or IN_PROGRESS both show the unhandled icon.
      if (m_handledState != null)
      {
        switch (m_handledState)
        {
          case HANDLED:
            icon = "chathandlestatehandled";
          break;

          case IN_PROGRESS:
            icon = "chathandlestateinprogress";
          break;

          default:
            icon = "chathandlestateunhandled";
          break;
        }
      }
      else
      {
        icon = "chathandlestateunhandled";
      }

      m_handleStateIndicatorView.setIconIdentifier(icon, true);
    }
  }

  /*
  ** This handles the tap on the handle state inidcator.
  */
  @Override
  public void onActionClick(View v)
  {
    forwardOnActionClick(v);
  }

  /**
  * Apply the Spacer config to the underlying display view
  * @param config The Spacer UIDL config
  */
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // The config must be a spacer config, or this cast throws ClassCastException.
    N4ChatMessageSpacerType spacerConfig = (N4ChatMessageSpacerType)config;

    // Configure the SelectionHandleView
    if (m_selectionHandleView != null)
    {
      // The show methods keep the two views exclusive, so at most one of them needs configuring
      // here.
      m_selectionHandleView.updateConfig(spacerConfig.opt_SelectionHandle());
    }
    // Configure the HandleStateIndicator
    else if (m_handleStateIndicatorView != null)
    {
      m_handleStateIndicatorView.updateConfig(spacerConfig.opt_HandleStateIndicator());
    }

    // Configure the Flow
    super.onUpdateConfig(spacerConfig);

  } // End protected void onUpdateConfig(N4BoxType)


} // End public class N4ChatMessageSpacerView
