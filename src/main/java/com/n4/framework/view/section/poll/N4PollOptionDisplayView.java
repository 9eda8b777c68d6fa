/*
 * Shows a poll option read-only and reports a tap on its label as a tap on the whole option to the
 * parent listener.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4OnActionClickListener;

public class N4PollOptionDisplayView extends N4PollOptionBaseView implements N4OnActionClickListener {
	public N4PollOptionDisplayView(Context context) {
		super(context);
		N4PollOptionContentBoxView contentBoxView = getContentBoxView();
		contentBoxView.getPollOptionLabelView().setOnActionClickInternalListener(this);
	}
	
	@Override
	public void onActionClick(View source) {
		if (source instanceof N4PollOptionLabelView) {
			forwardOnActionClick(this);
		}else {
			forwardOnActionClick(this);
		}
    }
}
