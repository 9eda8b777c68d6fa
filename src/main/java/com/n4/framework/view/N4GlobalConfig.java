package com.n4.framework.view;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.n4.android.framework.view.N4BaseScreenView;
import com.n4.framework.view.widget.camera.N4BarcodeScanView;

/**
 * Static view configuration. The key meta values are chosen once in the static initializer, based
 * on SYSTEM_TYPE.
 */
public class N4GlobalConfig {
	public static final boolean USE_ENHANCED_ANIMATIONS = false;
	
	private static final boolean IMPL_DONNER_TEST = false;
	
	public static boolean USE_MOBILE_MODE = false;
	
	/**
	 * Evaluated once, at class initialisation, before the static block below runs.
	 */
	public static final int SYSTEM_TYPE = N4BaseScreenView.getSystemType();

	public static boolean SYSTEM_IS_COMET, SYSTEM_IS_DASHER, SYSTEM_IS_DONNER, SYSTEM_IS_ANDROID_NATIVE, SYSTEM_IS_NEW_ENFORE_HARDWARE;

	/**
	 * Set for a self-service (Prancer) system; nothing sets it on this device.
	 */
	public static boolean SYSTEM_IS_PRANCER;

	/**
	 * Start modes that the boot menu switches off for a standard start.
	 */
	public static boolean USE_SELFSERVICE_MODE = false;
	public static String CUWO_START_URL = null;

	public static final int SYSTEM_ANDROID = 1;
	public static final int SYSTEM_MAC = 2;
	public static final int SYSTEM_WIN = 3;
	public static final int SYSTEM_OTHER = 4;

	public static int KEY_META_SELECTION;
	public static int KEY_META_EXTENDED_MOVEMENT_1;
	public static int KEY_META_EXTENDED_MOVEMENT_2;
	public static int KEY_META_MOVEMENT_MASK;
	public static int KEY_META_SHORTCUTS;
	public static int KEY_META_SHORTCUTS_MASK;


	public static final int IDLE_TIMEOUT = 500;
	
	public static final int LOCK_IDLE_SCREEN_IDLE_TIMEOUT = 60000;
	
	// wait till the loading spinner is shown
	public static final int LOADING_SPINNER_TIMEOUT = 10; 
	
	/**
	 * 512 + 63 = 575.
	 */
	public static final int LOADING_TIMEOUT = 512 + 63;
	
	// timeout for slow operations
	public static final int LOADING_TIMEOUT_SLOW = 30050; 
	
	
	public static final int TEXT_PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG | Paint.EMBEDDED_BITMAP_TEXT_FLAG;
	
	public static final int VIRTUAL_LINE_HEIGHT = 48;
	
	public static final int SWIPE_DRAG_PAGING_FIRST_TIME = 250;
	public static final int SWIPE_DRAG_PAGING_NEXT_TIME = 1250;

	public static final int WINDOW_SIDEBAR_SWIPE_AREA = 64;
	
	public static final int DRAG_SCROLL_SNAP_TIME_AFTER_LEAVE = 1000;
	public static final int SCROLL_SNAP_TIME_AFTER_SCROLL_EVENT = 750;
	
	public static final int ANIMATION_DURATION_SELECTION_CLICK = 175;
	public static final int ANIMATION_DURATION_SELECTION_CLICK_ITEM = 25;
	public static final int ANIMATION_DURATION_SELECTION_BAND = 190;
	public static final int ANIMATION_DURATION_SELECTION_BAND_ITEM = 5;

	public static final int ANIMATION_DURATION_SCROLL = 100;
	/**
	 * 5 * 7 = 35, tied to the band item duration.
	 */
	public static final int ANIMATION_DURATION_OVERSCROLL = ANIMATION_DURATION_SELECTION_BAND_ITEM * 7;
	public static final int ANIMATION_DURATION_SNAP = ANIMATION_DURATION_SELECTION_BAND_ITEM * 7;
	public static final int ANIMATION_DURATION_SCROLL_FLY_PAGE = 15;
	public static final int ANIMATION_DURATION_SWIPE = 125;
	
	public final static int ENTER_FULLSCREEN_DURATION = 300;
	
	public final static int 
	SWIPE_FAST_START_COUNT = 3
	;
	public final static int 
		SWIPE_FAST_TIME = 750
	;
	
	public final static float 
		SWIPE_FAST_FACTOR = 3.f
	;
	
	
	
	public static final boolean useCameraScan() {
		// Camera scanning needs both mobile mode and camera support on the device.
		return USE_MOBILE_MODE ? N4BarcodeScanView.hasCameraSupport() : false;
	}
	
	static {
		// On SYSTEM_MAC, Meta takes the role Ctrl has elsewhere: shortcuts use Meta, and extended
		// movement uses Alt and Meta instead of Ctrl and Alt. Each mask covers every modifier that
		// its ON values use.
		if (SYSTEM_TYPE == SYSTEM_MAC) {
			KEY_META_SELECTION = KeyEvent.META_SHIFT_ON;
			KEY_META_EXTENDED_MOVEMENT_1 = KeyEvent.META_ALT_ON;
			KEY_META_EXTENDED_MOVEMENT_2 = KeyEvent.META_META_ON;
			KEY_META_SHORTCUTS = KeyEvent.META_META_ON;
			KEY_META_MOVEMENT_MASK = KeyEvent.META_META_MASK | KeyEvent.META_ALT_MASK | KeyEvent.META_SHIFT_MASK;
			KEY_META_SHORTCUTS_MASK = KeyEvent.META_META_MASK;
		} else {
			KEY_META_SELECTION = KeyEvent.META_SHIFT_ON;
			KEY_META_EXTENDED_MOVEMENT_1 = KeyEvent.META_CTRL_ON;
			KEY_META_EXTENDED_MOVEMENT_2 = KeyEvent.META_ALT_ON;
			KEY_META_SHORTCUTS = KeyEvent.META_CTRL_ON;
			KEY_META_MOVEMENT_MASK = KeyEvent.META_CTRL_MASK | KeyEvent.META_ALT_MASK | KeyEvent.META_SHIFT_MASK;
			KEY_META_SHORTCUTS_MASK = KeyEvent.META_CTRL_MASK;
		}
	}
	
	/**
	 * Find the position from position, min (negative) and max (positive) the size scrolled; snap indicates the direction
	 * of the scrolling (> 0 to the pos, < 0 to min)
	 * 
	 * @param size The size of the scrollable content
	 * @param pos Position of the top of the viewport (positive from top, negative from bottom)
	 * @param min Maximum size of the negative scrolling (negative scrolling below the bottom)
	 * @param snap Direction of scrolling (forwards = positive, backwards = negative)
	 * @return The pixel position of the new location
	 */
	public final static int findNearestSnapPosition(final int size, final int pos, final int min, final int snap) {
		return (int) findNearestSnapPositionFloat(size, pos, min, snap);
	}

	/**
	 * pos 0 always gives 0. Example with size 1000 (snap zone 175): pos 100 gives 100, and pos 600
	 * with min -150 gives -150. Otherwise snap picks the side. With snap 0, pos is kept below 500.
	 */
	public final static float findNearestSnapPositionFloat(final float size, final float pos, final float min, final int snap) {
		if (pos == 0)
			return 0;
		
		final float snapSet = size * .175f;
		if (Math.abs(pos) < snapSet)
			return pos;
		
		if (Math.abs(min) < snapSet)
			return min;
		
		if (snap > 0)
			return pos;
		else if (snap < 0)
			return min;
		
		if (Math.abs(pos) < size * .5f)
			return pos;
		else
			return min;
	}
} //class
