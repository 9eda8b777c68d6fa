/*
 * Hosts the media picker as a two-slot frameset: a source slot to search and pick media, and a
 * target slot that holds the selection. Both slot controllers share one N4MediaSelectionCDO. When
 * an item is chosen in the source slot, it is forwarded to the target controller's selectItem. The
 * confirm action in the menu hands this controller and its action to the caller's callback, which
 * decides what confirming means.
 */
package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.BiConsumer;

public class N4MediaSelectionFramesetViewController extends FramesetViewController
{
	private static final long serialVersionUID = 9113361209325715381L;

	private static final String SOURCE_SLOT = "source";
	private static final String TARGET_SLOT = "target";

	private N4MediaSelectionCDO m_cdo;
	private N4MediaSelectionTargetSlotController m_targetSlotController;
	private N4MediaSelectionSourceSlotController m_sourceSlotController;

	/**
	 * The target controller is built before the source controller because the source's selection
	 * lambda refers to it. An empty or null title falls back to the translated default.
	 */
	public N4MediaSelectionFramesetViewController( N4MediaSelectionCDO cdo, String titleText, BiConsumer<UIController,ActionBase> confirmAction )
	{
		m_cdo = cdo;
		this.title = StringHelper.isEmpty(titleText) ? I18N.translate( "n4.ui.sharedappcomponents.media.framesetVC.title" ) : titleText;

		m_targetSlotController = new N4MediaSelectionTargetSlotController( cdo );
		m_sourceSlotController = new N4MediaSelectionSourceSlotController( cdo, mediaItem -> m_targetSlotController.selectItem( mediaItem ) );

		PlainPrimaryAction action = new PlainPrimaryAction();
		action.label = I18N.translate( "n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM" );
		action.icon = "navbarcheckmark";
		action.onTriggered.add( actionBase -> {
			// With a null callback, the confirm button is shown but does nothing.
			if( confirmAction != null ){
				confirmAction.accept(this, getAction());
			}
		} );
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = action;
		this.actionMenu = actionMenu;
	}

	/**
	 * In landscape, both slots share one AA row. In portrait, each slot gets its own A row, with
	 * the source first. When there is no screen state yet, the landscape layout is used. Any other
	 * aspect ratio returns a null layout.
	 */
	@Override
	public FramesetLayout getFramesetLayout()
	{
		FramesetLayout layout = null;

		final ScreenState ss = getAction().getCurrentScreenState();
		if( ss != null )
		{
			switch( ss.getAspectRatio() )
			{
				case LANDSCAPE:
					layout = new FramesetLayout( RowLayout.AA );
					layout.addSlot( new SlotDefinition( SOURCE_SLOT, 1, 1, 1 ) );
					layout.addSlot( new SlotDefinition( TARGET_SLOT, 1, 2, 1 ) );
					break;
				case PORTRAIT:
					layout = new FramesetLayout( RowLayout.A, RowLayout.A );
					layout.addSlot( new SlotDefinition( SOURCE_SLOT, 1, 1, 1 ) );
					layout.addSlot( new SlotDefinition( TARGET_SLOT, 2, 1, 1 ) );
					break;
				default:
					break;
			}
		}
		else
		{
			layout = new FramesetLayout( RowLayout.AA );
			layout.addSlot( new SlotDefinition( SOURCE_SLOT, 1, 1, 1 ) );
			layout.addSlot( new SlotDefinition( TARGET_SLOT, 1, 2, 1 ) );
		}

		return layout;
	}

	/**
	 * Returns null for any slot name other than the two declared in getFramesetLayout.
	 */
	@Override
	public FramesetSlotController getControllerForSlot( String slotName )
	{
		FramesetSlotController controller = null;
		if( SOURCE_SLOT.equals( slotName ) )
		{
			controller = m_sourceSlotController;
		}
		else if( TARGET_SLOT.equals( slotName ) )
		{
			controller = m_targetSlotController;
		}
		return controller;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Needs no asynchronous preparation, so it resolves at once.
		return Promise.when(null);
	}
}
