/*
 * Shows a poll section: a header with an optional title and description, plus a poll element view
 * filled from a UI poll that is built asynchronously. setAPI must come first, because it stores
 * the section API that every later poll build passes along, and it then starts the first build
 * through setPollSection. The view listens to its conversation item and rebuilds the poll on
 * poll-related changes; while a vote is running, which the delegate callbacks signal, it derives
 * an updated poll in place instead. A request counter, shared by the build callbacks and the
 * detach handling, lets only the newest build reach the screen.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.ui_api.ui.sections.poll.PollSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollSectionType;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.section.N4SectionHeaderView;
import com.n4.framework.view.section.N4SectionView;
import com.n4.framework.view.util.N4UIControllerHelper;

public class N4PollSectionView
    extends N4SectionView
    implements ChangeListener, N4UIPollDelegate
{
  private PollSection m_api;
  private ConversationItem m_pollConversation;
  /**
   * Pending build of the UI poll; it is cleared when a new build starts and when a result is
   * shown.
   */
  private Promise<N4UIPoll, ?> m_promise;
  /**
   * Raised for each build and on detach; each callback compares the value it captured against this
   * one, so a build started before the latest raise is ignored.
   */
  private int m_promiseRequestCount;
  /**
   * True between willPerformVote and didPerformVote; while set, onChanged updates the shown poll
   * instead of starting a new build.
   */
  private boolean m_isPerformingVoteCommand;
  /**
   * Set on detach so that the next attach rebuilds the poll and registers the listener again.
   */
  private boolean m_needsReloadOnAttach;

  private N4SectionHeaderView m_headerView;
  private N4PollElementView m_elementView;

  public N4PollSectionView(Context a_ctx)
  {
    super(a_ctx);

    m_headerView =  new N4SectionHeaderView(a_ctx);

    addView(m_headerView);

    m_elementView = new N4PollElementView(a_ctx);

    addView(m_elementView);
  }

  public void setAPI(PollSection a_api)
  {
    if (m_api != null)
    {
      throw new IllegalArgumentException("API still defined for this element; can't set twice");
    }
    m_api = a_api;

    if (m_api.title != null)
    {
      m_headerView.showLabelView(true).setText(m_api.title);
    }

    if (m_api.description != null)
    {
      m_headerView.showDescriptionView(true).setText(m_api.description);
    }

    m_headerView.setSubSection(m_api.isSubsection);

    // m_api must already be assigned here, because the build in setPollSection passes it to
    // createUIPoll.
    setPollSection(m_api.poll);
  }

  void setPollSection(ConversationItem a_conversationItem)
  {
    m_promise = null;
    // Unregisters from the previous item so the view stops reacting to changes of an item it no
    // longer shows.
    if (m_pollConversation != null)
    {
      m_pollConversation.removeChangeListener(this);
    }
    m_pollConversation = a_conversationItem;
    m_pollConversation.addChangeListener(this);

    // Only the most recent request may update this view.
    final int pr = ++m_promiseRequestCount;

    m_promise = N4UIPoll.createUIPoll(m_pollConversation, m_api);
    m_promise.then(
        new N4UIPromiseSuccessHandler<>(this,
            a_poll -> {
              // Example: two builds started in a row capture 1 and 2; when build 1 completes after
              // that, 1 != 2 and its result is dropped.
              if (pr == m_promiseRequestCount)
              {
                didLoadUIPoll(a_poll);
              }
              return null;
            }),
        new N4UIPromiseFailureHandler<>(this,
            a_err -> {
              // Failures of stale builds are dropped as well, so an outdated error does not pop up
              // over a newer poll.
              if (pr == m_promiseRequestCount)
              {
                N4UIControllerHelper.showErrorMessagePopup(this,
                    a_err);
              }
              return null;
            }));
  }

  public N4SectionHeaderView getHeaderView()
  {
    return m_headerView;
  }

  public N4PollElementView getPollElementView()
  {
    return m_elementView;
  }

  /**
   * Replaces the element view with a new one for the loaded poll, removing the old view first.
   */
  private void didLoadUIPoll(N4UIPoll a_uiPoll)
  {
    m_promise = null;

    N4PollElementView oldElement = m_elementView;
    m_elementView = null;
    removeView(oldElement);

    // Makes this section the poll's delegate so that willPerformVote and didPerformVote for this
    // poll reach it.
    a_uiPoll.pollDelegate = this;
    m_elementView = _addN4View(m_elementView, N4PollElementView.class, 15, 1);
    m_elementView.setUIPoll(a_uiPoll);
  }

  @Override
  public void onChanged(Event a_event)
  {
    if (!(a_event instanceof ChangeEvent))
    {
      // Only difference of interest is poll changes.
      return;
    }

    String pn = ((ChangeEvent) a_event).selector;
    // Reacts to selectors that start with "poll" and to the expiration date; any other selector is
    // ignored.
    if (pn.startsWith("poll") || "expirationDate".equals(pn))
    {
      // Replace this element with a re-computed poll
      if (m_isPerformingVoteCommand)
      {
        // While voting, the poll shown now is turned into an updated poll and displayed at once,
        // with no new asynchronous build.
        N4UIPoll poll = m_elementView.getUIPoll();
        poll = poll.deriveUpdatedPoll();

        didLoadUIPoll(poll);
      }
      else
      {
        // This will construct and assign a new UIPoll to this element,
        // but won't happen on 'didPerformVote'.
        setPollSection(m_pollConversation);
      }
    }
  }

  // N4UIPollDelegate

  @Override
  public void willPerformVote(N4UIPoll a_poll)
  {
    m_isPerformingVoteCommand = true;
  }

  @Override
  public void didPerformVote(N4UIPoll a_poll)
  {
    m_isPerformingVoteCommand = false;
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();

    // Changes were not followed while detached, so the poll is rebuilt and listening resumes.
    if (m_needsReloadOnAttach)
    {
      m_needsReloadOnAttach = false;
      setPollSection(m_pollConversation);
    }
  }

  @Override
  protected void onDetachedFromWindow()
  {
    if (m_pollConversation != null)
    {
      m_pollConversation.removeChangeListener(this);
      // Drops the result of any request still running.
      ++m_promiseRequestCount;
      m_needsReloadOnAttach = true;
    }

    super.onDetachedFromWindow();
  }

  @Override
  protected void onUpdateConfig(N4BoxType a_boxConfig)
  {
    // The cast expects a poll section config; the header and the element each get their own
    // sub-config before the base class applies the rest.
    N4PollSectionType pollConfig = (N4PollSectionType) a_boxConfig;

    m_headerView.updateConfig(pollConfig.get_Header());
    m_elementView.updateConfig(pollConfig.get_PollElement());

    super.onUpdateConfig(a_boxConfig);
  }
}
