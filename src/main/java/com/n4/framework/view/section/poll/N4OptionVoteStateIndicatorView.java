/*
 * A text box view for an option's vote state, with only a constructor.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;

import com.n4.framework.view.text.N4TextBoxView;

public class N4OptionVoteStateIndicatorView extends N4TextBoxView {

	public N4OptionVoteStateIndicatorView(Context context) {
		super(context);
	}

}
