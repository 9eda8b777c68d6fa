/*
 * Builds an "edit" toolbar action that opens the media selection frameset as a popup, then
 * persists the selection when the user confirms.
 */
package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;

import java.util.function.Supplier;

public class N4MediaSelectionComponent
{

	/**
	 * The CDO is taken from the supplier only when the action fires, not when it is built. If the
	 * navigation or the supplied CDO is null, triggering does nothing. Only a successful persist
	 * pops the main UI stack of the top layer, on the UI thread. On failure the popup stays open.
	 */
	public static ActionItem createEditActionItemUsingNavigation( final Navigation navigation, final String titleText, final Supplier<N4MediaSelectionCDO> getter )
	{
		ActionItem actionItem = new ActionItem();
		actionItem.title = I18N.translate( "n4.ui.sharedappcomponents.media.selectionComponent.actionItem.title" );
		actionItem.icon = "edit";
		actionItem.onTriggered.add(base -> {
			if( navigation != null ){
				final N4MediaSelectionCDO cdo =  getter.get(); 
				if( cdo != null ){
					navigation.presentAsPopup(
							new N4MediaSelectionFramesetViewController( cdo, titleText, (uiCtrl,action) -> {
								uiCtrl.asyncUI.execute(() -> cdo.cmdPersistImpl(),null)
								.then(nil -> {
									// On Success Pop the Navigator
									N4UISyncWithUIThread.syncWithUIThread(action,()-> action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop() );
									return null;
								},Promise.emptyFailureHandler() );								
							} ),
							LayerSize.L, 
							false);					
				}
			}
		});
		return actionItem;
		
	}
}
