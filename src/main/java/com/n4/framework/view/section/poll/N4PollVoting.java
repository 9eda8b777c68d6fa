package com.n4.framework.view.section.poll;

/**
 * current voting state for a poll / vote view
 *
 */
public enum N4PollVoting
{
  /**
   * Declaration order fixes ordinal() and compareTo() for these constants.
   */
  VotingAllowed,
  VotingBlocked,
  VotingFinished
}
