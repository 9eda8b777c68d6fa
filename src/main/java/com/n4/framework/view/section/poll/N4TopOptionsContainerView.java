/*
 * Lays out the leading options of a UI poll as option views in a flow layout, capped by the
 * configured maximum, with a text view telling how many more exist. Options are built once both a
 * poll and a box config are present, either in setN4UIPoll or when a config update changes the
 * maximum. Adding or removing an option child marks the count as changed, and the next measure
 * pass hides the surplus options and appends a more indicator. Action clicks from option views are
 * forwarded through this container.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollOrVoteDisplayType.N4TopOptionsContainerConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.text.N4TextBoxView;

import java.util.List;

/**
 * Container showing up to a configured number of top poll options.
 *
 */
public class N4TopOptionsContainerView
    extends N4FlowLayout
    implements N4OnActionClickListener
{
  private N4UIPoll m_uiPoll;

  /**
   * Set when an option child is added or removed; onMeasureChildren checks it and clears it.
   */
  private boolean m_viewCountChanged;
  private int m_maxOptionsShown;
  private N4TextBoxView m_moreView;

  public N4TopOptionsContainerView(Context a_ctx)
  {
    super(a_ctx);
  }

  /* package */ void setN4UIPoll(N4UIPoll a_uiPoll)
  {
    m_uiPoll = a_uiPoll;

    // Without a config the maximum is not known yet; onUpdateConfig builds the options once it
    // changes the maximum.
    if (m_uiPoll != null && getBoxConfig() != null)
    {
      updatePollOptions();
    }
  }

  private void updatePollOptions()
  {
    int optionsToShow = m_maxOptionsShown;
    List<N4UIPollOption> options = m_uiPoll.getPollOptions();
    // When options overflow, one slot goes to the more label. Example: 5 options with a maximum of
    // 3 give 2 option views plus a label counting 3 more.
    boolean hasMoreOptions = optionsToShow < options.size();
    if (hasMoreOptions)
    {
      --optionsToShow;
    }

    removeAllViews();
    m_moreView = null;

    Context ctx = getContext();

    // The min covers polls with fewer options than slots; a negative count from a zero maximum
    // yields no views.
    for (int x = 0, e = Math.min(optionsToShow, options.size()) ; x < e; x++)
    {
      N4PollOptionDisplayView optionView = new N4PollOptionDisplayView(ctx);
      optionView.setUIPollOption(options.get(x));
      optionView.setOnActionClickInternalListener(this);
      addItem(optionView);
    }

    if (hasMoreOptions)
    {
      showMoreView(true).setText(I18N.translateWithParams(
          "n4.ui.polls.section.pollorvotedisplay.more.label",
          I18N.asParameterMap(
              "more", options.size() - optionsToShow)));
    }
    // Cleared after the rebuild so that the next measure pass skips the hide-and-indicator step
    // for the views just added.
    m_viewCountChanged = false;
  }

  public N4TextBoxView showMoreView(boolean showView)
  {
    m_moreView = showView
        ? _addN4View(m_moreView, N4TextBoxView.class, 15, -1)
        : _removeN4View(m_moreView);
    return m_moreView;
  }

  @Override
  public void onChildViewAdded(View parent, View child)
  {
    super.onChildViewAdded(parent, child);
    // Only option views count, so adding the more label does not set the flag.
    if (parent == this && child instanceof N4PollOptionDisplayView)
    {
      m_viewCountChanged = true;
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child)
  {
    if (parent == this && child instanceof N4PollOptionDisplayView)
    {
      m_viewCountChanged = true;
    }
    super.onChildViewRemoved(parent, child);
  }

  @Override
  protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (m_viewCountChanged)
    {
      m_viewCountChanged = false;

      int ct = getChildCount();
      int visibleOptionCt = 0;
      int viewVisibility = View.VISIBLE;
      for (int x = 0; x < ct; x++)
      {
        View v = getChildAt(x);
        if (v instanceof N4PollOptionDisplayView)
        {
          // Once the maximum is reached, this option view and every later one become GONE, yet all
          // option views are counted. Example: a maximum of 2 and 4 options leave 2 visible and 2
          // gone, with an indicator count of 4 - 2 = 2.
          if (visibleOptionCt == m_maxOptionsShown)
          {
            viewVisibility = View.GONE;
          }
          ++visibleOptionCt;
          ((N4PollOptionDisplayView) v).setViewVisibility(viewVisibility);
        }
      }

      if (visibleOptionCt >= m_maxOptionsShown)
      {
        Context ctx = getContext();
        m_moreView = new N4TextBoxView(ctx);
        m_moreView.setText(I18N.translateWithParams(
            "n4.ui.polls.section.pollorvotedisplay.moreindicator",
            I18N.asParameterMap("count", visibleOptionCt - m_maxOptionsShown)));
        // The indicator style is applied only when a config is already attached.
        N4TopOptionsContainerConfig container = (N4TopOptionsContainerConfig) getBoxConfig();
        if (container != null)
        {
          m_moreView.updateConfig(container.opt_MoreIndicator());
        }
        addView(m_moreView);
      }
    }

    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onActionClick(View a_view)
  {
    forwardOnActionClick(a_view);
  }

  @Override
  protected void onUpdateItemConfig(N4BoxType a_boxConfig, N4ViewHandler a_view)
  {
    if (a_view instanceof N4PollOptionDisplayView)
    {
      // Option views get the TopOption sub-config; other children fall back to the base handling.
      a_view.updateConfig(((N4TopOptionsContainerConfig) a_boxConfig).get_TopOption());
    }
    else
    {
      super.onUpdateItemConfig(a_boxConfig, a_view);
    }
  }

  @Override
  protected void onUpdateConfig(N4BoxType a_boxConfig)
  {
    N4TopOptionsContainerConfig config = (N4TopOptionsContainerConfig) a_boxConfig;

    int oldMax = m_maxOptionsShown;
    m_maxOptionsShown = config.get_maxOptionsShown();

    if (m_moreView != null)
    {
      m_moreView.updateConfig(config.opt_MoreIndicator());
    }

    super.onUpdateConfig(a_boxConfig);

    // Runs after the base update, and only when the maximum changed and a poll is set, so an
    // update that keeps the same maximum leaves the existing option views in place.
    if (oldMax != m_maxOptionsShown && m_uiPoll != null)
    {
      updatePollOptions();
    }
  }
}
