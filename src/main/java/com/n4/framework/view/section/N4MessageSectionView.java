/*
 * Shows one child view per message of a MessageSection, each view created by the message itself,
 * with divider handling on every child added or removed. Message and divider children get their
 * own sub-configs.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MessageSectionType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4DividerView;

public class N4MessageSectionView extends N4SectionView {

	public N4MessageSectionView(Context context) {
		super(context);
	}
	
	public void setAPI(MessageSection api) {
		Message[] messages = api.messages;
		// A null message array leaves the section empty; setAPI keeps no reference to the API.
		if (messages != null) {
			Context ctx = getContext();
			for (Message message : messages) {
				addItem(message.createView(ctx));
			}
		}
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		super.onChildViewAdded(parent, child);
		N4ViewHelper.addItemDividerHandling(this, child);
	}
	
	@Override
	public void onChildViewRemoved(View parent, View child) {
		super.onChildViewRemoved(parent, child);
		N4ViewHelper.removeItemDividerHandling(this, child);
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler itemView) {
		N4MessageSectionType bc = (N4MessageSectionType)boxType;
		if (itemView instanceof N4MessageView) {
			itemView.updateConfig(bc.get_Message());
		} else if (itemView instanceof N4DividerView) {
			itemView.updateConfig(bc.get_Divider());
		} 
		// The superclass is called for every child, after any type-specific config above.
		super.onUpdateItemConfig(boxType, itemView);
	}
}
