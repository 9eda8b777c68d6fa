/*
 * Lists the three vote states a participant can be in.
 */
package com.n4.framework.view.section.poll;

public enum N4ParticipantVote {

	HasVoted, IsVoting, HasNotVoted;
}
