/*
 * Shows a test screen with two buttons that switch this view's header area between active and
 * passive styles. getContent fetches the header area once, and each button's trigger handler calls
 * setStyle on it. The appling is turned off.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;

import java.util.ArrayList;
import java.util.List;

public class N4TestFooterController extends ContentViewController {
	private static final long serialVersionUID = -1365752003875457108L;

	public N4TestFooterController() {
		this.title = "Header";
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when((Void)null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, final ContentSwitcherTab tab) {
		// Fetched before the handlers and kept final so both anonymous handlers can capture the
		// same header area.
		final HeaderArea headerArea = this.getHeaderArea();
		
		List sections = new ArrayList<>();

		ActionSection actionSection = new ActionSection();
		sections.add(actionSection);

		TextButtonAction activeBtn = new TextButtonAction(); 
		activeBtn.label = "Active";
		activeBtn.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase arg) {
				headerArea.setStyle(HeaderStyle.ACTIVE);
			}
		});
		
		TextButtonAction passiveBtn = new TextButtonAction();
		passiveBtn.label = "Passive";
		passiveBtn.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase arg) {
				headerArea.setStyle(HeaderStyle.PASSIVE);
			}
		});
		
		// The action section receives the buttons in array order: Active, then Passive.
		actionSection.actions = new TextButtonAction[] { activeBtn, passiveBtn };

		return new DetailContent(sections);
	}
	
	@Override
	public ApplingController getApplingController() {
		// No appling controller is supplied, and shouldShowAppling returns false to match.
		return null;
	}
	
	@Override
	public boolean shouldShowAppling() {
		return false;
	}
	
}
