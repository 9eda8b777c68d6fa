/*
 * Settings for a section that shows a poll conversation item, with a vote display mode that starts
 * as COUNT and a delegate. impl_createView creates the view and passes this section to it.
 */
package com.n4.framework.ui_api.ui.sections.poll;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.view.section.poll.N4PollSectionView;

public class PollSection extends TitledSection {

	public ConversationItem poll;
	public VoteDisplayMode voteDisplayMode = VoteDisplayMode.COUNT;
	public PollSectionDelegate delegate;

	public N4PollSectionView impl_createView(Context context) {
		N4PollSectionView result = new N4PollSectionView(context);
		result.setAPI(this);
		return result;
	}
}
