/*
 * Choices for how votes are shown; PollSection defaults to COUNT.
 */
package com.n4.framework.ui_api.ui.sections.poll;

public enum VoteDisplayMode {
	COUNT,
	PERCENTAGE
}
