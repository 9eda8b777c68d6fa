/*
 * Describes the UIDL element "Window", a root view container whose state word must hold a size
 * group and may hold a drawBackground flag. Besides an optional startup UI, it exposes nine
 * children under keys 14–22. getLayers appends its five layers, which group those keys by their
 * name prefix, to the layers of the root container base. get_RootViews_Root searches by class
 * instead of by key.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The window, a root view container with layered overlays and floating elements.
 */
public class N4WindowType extends N4RootViewContainerType {
	/**
	 * Size is a three-bit field in bits 40–42 (mask 7 × 2^40) with values 1 to 5 times 2^40;
	 * drawBackground is the single bit 2^43 just above it.
	 */
	public static final long STATE_size_MASK = 7696581394432L;
	public static final long STATE_size_default = 1099511627776L;
	public static final long STATE_size_minimized = 2199023255552L;
	public static final long STATE_size_maximized = 3298534883328L;
	public static final long STATE_size_fullscreen = 4398046511104L;
	public static final long STATE_size_resized = 5497558138880L;
	public static final long STATE_drawBackground_MASK = 8796093022208L;
	public static final long STATE_drawBackground = 8796093022208L;
	public static final int KEY_StartupUI = 13;
	/**
	 * Unlike the other child getters, this one calls optResourceObject, and key 13 belongs to no
	 * layer.
	 */
	public N4StartupUIType opt_StartupUI() {
		return (N4StartupUIType) optResourceObject(13);
	}

	public static final int KEY_dimmer_Dimmer = 14;
	public N4StyledBoxType get_dimmer_Dimmer() {
		return (N4StyledBoxType) getResourceObject(14);
	}

	public static final int KEY_sidebar_TaskSidebar = 15;
	public N4SidebarType get_sidebar_TaskSidebar() {
		return (N4SidebarType) getResourceObject(15);
	}

	public static final int KEY_overlays_Popover = 16;
	public N4PopoverRVContainerType get_overlays_Popover() {
		return (N4PopoverRVContainerType) getResourceObject(16);
	}

	public static final int KEY_overlays_Popup = 17;
	public N4PopupRVContainerType get_overlays_Popup() {
		return (N4PopupRVContainerType) getResourceObject(17);
	}

	public static final int KEY_overlays_Sheet = 18;
	public N4SheetRVContainerType get_overlays_Sheet() {
		return (N4SheetRVContainerType) getResourceObject(18);
	}

	public static final int KEY_systemOverlays_Popover = 19;
	public N4SystemPopoverType get_systemOverlays_Popover() {
		return (N4SystemPopoverType) getResourceObject(19);
	}

	public static final int KEY_systemOverlays_PopupNotification = 20;
	public N4SystemPopupNotificationType get_systemOverlays_PopupNotification() {
		return (N4SystemPopupNotificationType) getResourceObject(20);
	}

	public static final int KEY_floatingElements_FloatingViewMenu = 21;
	public N4FloatingViewMenuType get_floatingElements_FloatingViewMenu() {
		return (N4FloatingViewMenuType) getResourceObject(21);
	}

	public static final int KEY_floatingElements_CancelDragOperationTarget = 22;
	public N4CancelDragOperationTargetType get_floatingElements_CancelDragOperationTarget() {
		return (N4CancelDragOperationTargetType) getResourceObject(22);
	}

	public N4RootViewsConfig get_RootViews_Root() {
		// Looks the config up through findPath by its class, with both other arguments null,
		// rather than through a key.
		return (N4RootViewsConfig) findPath(N4RootViewsConfig.class, null, null);
	}

	/**
	 * Each entry lists the keys of one group: dimmer 14, sidebar 15, overlays 16–18, system
	 * overlays 19–20, floating elements 21–22. The second arguments rise from 10 to 50 in that
	 * order.
	 */
	private static final N4Layer[] m_layers = new N4Layer[] {
		new N4Layer(1, 10, new int[] {14}),
		new N4Layer(1, 20, new int[] {15}),
		new N4Layer(1, 30, new int[] {16, 17, 18}),
		new N4Layer(1, 40, new int[] {19, 20}),
		new N4Layer(1, 50, new int[] {21, 22})
	};
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Only size is required here; this method does not check drawBackground.
		checkRequiredState("size", states, 7696581394432L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4WindowType applyStates(N4States states) throws N4ResourceStateException {
		return (N4WindowType) super.applyStates(states);
	}

	@Override
	public N4Layer[] getLayers() {
		// Base layers go first and this class's five go second; the static array is shared by
		// every window.
		return N4Layer.combine(super.getLayers(), m_layers);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		// Names mirror the KEY_ constants; unknown keys defer to the root container base.
		switch(key) {
			case 13:
				return "StartupUI";
			case 14:
				return "dimmer_Dimmer";
			case 15:
				return "sidebar_TaskSidebar";
			case 16:
				return "overlays_Popover";
			case 17:
				return "overlays_Popup";
			case 18:
				return "overlays_Sheet";
			case 19:
				return "systemOverlays_Popover";
			case 20:
				return "systemOverlays_PopupNotification";
			case 21:
				return "floatingElements_FloatingViewMenu";
			case 22:
				return "floatingElements_CancelDragOperationTarget";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "Window";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
