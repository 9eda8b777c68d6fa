package com.n4.framework.view.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMode;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4InputMethodLeftActionAreaType;
import com.n4.framework.uidl.generated.N4InputMethodRightActionAreaType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.input.calendar.N4CalendarInputMethodView;
import com.n4.framework.view.input.icongrid.N4IconGridInputMethodView;
import com.n4.framework.view.input.list.N4ListInputMethodView;
import com.n4.framework.view.input.list.N4SplitListInputMethodView;
import com.n4.framework.view.input.list.N4TreeListInputMethodView;
import com.n4.framework.view.input.numpad.N4NumpadInputMethodView;
import com.n4.framework.view.input.row.enhanced.N4DateInputMethodView;
import com.n4.framework.view.input.row.enhanced.N4DateTimeInputMethodView;
import com.n4.framework.view.input.row.enhanced.N4TimeInputMethodView;
import com.n4.framework.view.input.row.enhanced.N4TimeWithSecondsInputMethodView;
import com.n4.framework.view.input.row.enhanced.old.N4DurationAllDayInputMethodView;
import com.n4.framework.view.input.row.enhanced.old.N4DurationInputMethodView;

/**
 * Hosts one input method view between an optional left and right action area, and routes clicks on
 * their actions to the current input method view. Each input mode keeps its style in the upper 16
 * bits, e.g. N4_INPUT_MODE_DATE_PICKER 0x00080004 has style 0x00080000, the three-row style.
 */
public class N4InputMethodContainerView extends N4FlowLayout implements N4OnActionClickListener {

	/** Input mode: "no input mode" */
	public static final int N4_INPUT_MODE_NO_INPUT_MODE = 0x00000000;
	/** Bit mask for the input mode style bits (without the input mode bits) */
	public static final int N4_INPUT_MODE_STYLE_MASK = 0xffff0000;

	/** Input mode style: numpad */
	public static final int N4_INPUT_MODE_STYLE_NUMPAD = 0x00010000;
	/** Input mode style: calendar */
	public static final int N4_INPUT_MODE_STYLE_CALENDAR = 0x00020000;
	/** Input mode style: icon grid */
	public static final int N4_INPUT_MODE_STYLE_ICON_GRID = 0x00030000;
	/** Input mode style: list */
	public static final int N4_INPUT_MODE_STYLE_LIST = 0x00040000;
	/** Input mode style: tree list */
	public static final int N4_INPUT_MODE_STYLE_TREE_LIST = 0x00060000;
	/** Input mode style: split list */
	public static final int N4_INPUT_MODE_STYLE_SPLIT_LIST = 0x00050000;
	/** Input mode style: text block with 2 rows */
	public static final int N4_INPUT_MODE_STYLE_TWO_ROW = 0x00070000;
	/** Input mode style: text block with 3 rows */
	public static final int N4_INPUT_MODE_STYLE_THREE_ROW = 0x00080000;
	/** Input mode style: split text block with 2 rows */
	public static final int N4_INPUT_MODE_STYLE_TWO_ROW_SPLIT = 0x00090000;

	/** Input mode: numpad */
	public static final int N4_INPUT_MODE_NUMPAD = 0x00010001;
	/** Input mode: calendar */
	public static final int N4_INPUT_MODE_CALENDAR = 0x00020003;
	/** Input mode: date picker */
	public static final int N4_INPUT_MODE_DATE_PICKER = 0x00080004;
	/** Input mode: time picker */
	public static final int N4_INPUT_MODE_TIME_PICKER = 0x00070005;
	/** Input mode: time with seconds picker */
	public static final int N4_INPUT_MODE_TIME_WITH_SECONDS_PICKER = 0x00080006;
	/** Input mode: date time picker */
	public static final int N4_INPUT_MODE_DATETIME_PICKER = 0x00080007;
	/** Input mode: duration picker */
	public static final int N4_INPUT_MODE_DURATION_PICKER = 0x00080008;
	/** Input mode: duration picker with day support */
	public static final int N4_INPUT_MODE_DURATION_ALL_DAY_PICKER = 0x00090009;
	/** Input mode: icon grid */
	public static final int N4_INPUT_MODE_ICON_GRID = 0x00030002;
	/** Input mode: list */
	public static final int N4_INPUT_MODE_LIST = 0x0004000a;
	/** Input mode: list with icons */
	public static final int N4_INPUT_MODE_LIST_WITH_ICON = 0x0004000b;
	/** Input mode: split list */
	public static final int N4_INPUT_MODE_SPLIT_LIST = 0x0005000c;
	/** Input mode: tree list */
	public static final int N4_INPUT_MODE_TREE_LIST = 0x0006000d;

	/** The current used input mode. */
	private int							m_inputMode = N4_INPUT_MODE_NO_INPUT_MODE;
	/** The current used view for input. May be null if none is used currently. */
	private N4InputMethodView			m_inputMethodView;

	/**
	 * Set only when inputStyle 1 is used. The left area always sits at child index 0, so the input
	 * method view goes in at index 1.
	 */
	private N4InputMethodLeftActionAreaView m_leftActionAreaView;
	private N4InputMethodRightActionAreaView m_rightActionAreaView;

	/**
	 * Cached result of updateContentSizeConfig and the width it was computed for. Null means
	 * nothing has been measured yet.
	 */
	private N4ContentSizeConfig			m_detectedContentSizeConfig;
	private int							m_measureWidth;

	public N4InputMethodContainerView(Context context) {
		super(context);

		setPaintLevel(20000);
		// A clickable view consumes the touch events it gets, so touches on the container do not
		// fall through to views behind it.
		setClickable(true);
		setClipChildren(true);
	}

	/**
	 * Initialize the container with the input mode of the given handler. Returns true if an input method is actually
	 * used by the container.
	 * 
	 * @param handler
	 *            the input handler to use and pass to the container.
	 */
	public boolean setInputMethodMode(N4ConfigurationInputMethodHandler handler) {
		final int currentInputMode = handler.getCurrentInputMethodMode();
		// The view is only recreated when the mode changes. With the same mode, the existing view
		// is kept and only initialized again below.
		if (m_inputMode != currentInputMode) {
			// The new mode is stored even if no view can be created for it, so a repeated call
			// with that mode will not retry and will keep returning false.
			m_inputMode = currentInputMode;

			/*
			 * Remove the current view (if there is one) and recreate the new one.
			 */
			if (m_inputMethodView != null) {
				// Closing first lets the old view detach from its handler before it leaves the
				// layout.
				onInputMethodClosed();
				removeItem(m_inputMethodView);
				m_inputMethodView.setInputMethodContainerView(null);
				m_inputMethodView = null;
			}

			/*
			 * Create new input method view.
			 */
			if (currentInputMode == N4_INPUT_MODE_NUMPAD) {
				// Without this condition no numpad view is created, and the method returns false
				// for the numpad mode.
				if (N4GlobalConfig.SYSTEM_TYPE == 1 || N4Config.DEVELOPER_OPTIONS_ENABLED) {
					m_inputMethodView = new N4NumpadInputMethodView(getContext());
				}
			}
			else if (currentInputMode == N4_INPUT_MODE_ICON_GRID) {
				m_inputMethodView = new N4IconGridInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_CALENDAR) {
				m_inputMethodView = new N4CalendarInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_DATE_PICKER) {
				// The date mode is taken from the handler's current input method only when it is a
				// DateInputMethod. Otherwise DEFAULT is used.
				DateInputMode dateInputMode = DateInputMode.DEFAULT;
				final InputMethod inputMethod = handler.getCurrentInputMethod();
				if (inputMethod != null && inputMethod instanceof DateInputMethod) {
					dateInputMode = ((DateInputMethod) inputMethod).mode;
				}
				m_inputMethodView = new N4DateInputMethodView(getContext(), dateInputMode);
			}
			else if (currentInputMode == N4_INPUT_MODE_TIME_PICKER) {
				m_inputMethodView = new N4TimeInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_TIME_WITH_SECONDS_PICKER) {
				m_inputMethodView = new N4TimeWithSecondsInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_DATETIME_PICKER) {
				m_inputMethodView = new N4DateTimeInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_DURATION_PICKER) {
				m_inputMethodView = new N4DurationInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_DURATION_ALL_DAY_PICKER) {
				m_inputMethodView = new N4DurationAllDayInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_LIST) {
				m_inputMethodView = new N4ListInputMethodView(getContext(), false);
			}
			else if (currentInputMode == N4_INPUT_MODE_LIST_WITH_ICON) {
				m_inputMethodView = new N4ListInputMethodView(getContext(), true);
			}
			else if (currentInputMode == N4_INPUT_MODE_SPLIT_LIST) {
				m_inputMethodView = new N4SplitListInputMethodView(getContext());
			}
			else if (currentInputMode == N4_INPUT_MODE_TREE_LIST) {
				m_inputMethodView = new N4TreeListInputMethodView(getContext());
			}

			// A mode with no matching branch leaves no view, and the method then returns false.
			if (m_inputMethodView != null) {
				if (m_leftActionAreaView != null) {
					// Index 1 places the view after the left action area and before the right one.
					addView(m_inputMethodView, 1);
				}
				else {
					addView(m_inputMethodView);
				}
			}
		}

		// Runs on every call, also when the view was reused. The handler and container are
		// attached before onInitInput, and initActions runs only after the config update has been
		// requested.
		if (m_inputMethodView != null) {
			m_inputMethodView.setNeedInitActions();
			m_inputMethodView.setInputMethodContainerView(this);
			m_inputMethodView.setInputHandler(handler);
			m_inputMethodView.onInitInput();

			requestUpdateConfig();
			m_inputMethodView.initActions();
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Informs the container, that a currently presented input method isn't visible anymore.
	 */
	public void onInputMethodClosed() {
		if (m_inputMethodView != null) {
			m_inputMethodView.onInputMethodClosed();
			m_inputMethodView.setInputHandler(null);
			m_inputMethodView.setInputMethodContainerView(null);
		}
	}

	/**
	 * Forwards the return action to the current input method view.
	 */
	public void onInputMethodReturn() {
		if (m_inputMethodView != null) {
			m_inputMethodView.onInputMethodReturn();
		}
	}

	/**
	 * Forwards the clear action to the current input method view.
	 */
	public void onInputMethodClear() {
		if (m_inputMethodView != null) {
			m_inputMethodView.onInputMethodClear();
		}
	}

	/**
	 * Create and configure the left/right action areas. Shows or hides the actions of the header views as needed.
	 * 
	 * @param inputStyle
	 *            where the actions are placed: 1 in the container's own action areas, 2 in the header views,
	 *            otherwise nowhere
	 * @param primaryHeaderView
	 *            the view of the 'primary' header (containing the primary text)
	 * @param secondaryHeaderView
	 *            the view of the 'secondary' header (containing the primary & secondary text)
	 * @param handler
	 *            the input handler for getting feature informations
	 */
	public void initLeftRightActionArea(int inputStyle, N4InputMethodHeaderView primaryHeaderView,
			N4InputMethodHeaderView secondaryHeaderView, N4InputMethodHandler handler) {

		// Controls whether the clear action is shown, and with inputStyle 2 whether the primary
		// header gets actions at all.
		final boolean showClearAction = handler.isInputMethodClearAllowed();

		N4InputMethodLeftActionAreaView leftActionAreaView = null;
		N4InputMethodRightActionAreaView rightActionAreaView = null;

		if (inputStyle == 1) {
			// Actions in the container
			// clear: left
			// return: right
			final Context context = getContext();
			// The box config must be an N4InputMethodContainerConfig, or this cast throws.
			final N4InputMethodsType.N4InputMethodContainerConfig boxConfig = (N4InputMethodsType.N4InputMethodContainerConfig) getBoxConfig();

			// The areas are created once and reused on later calls. The left one is inserted at
			// index 0 so it comes before the input method view.
			if (m_leftActionAreaView == null) {
				m_leftActionAreaView = new N4InputMethodLeftActionAreaView(context);
				addView(m_leftActionAreaView, 0);
				m_leftActionAreaView.updateConfig(boxConfig.opt_LeftActionArea());
			}
			leftActionAreaView = m_leftActionAreaView;
			if (m_rightActionAreaView == null) {
				m_rightActionAreaView = new N4InputMethodRightActionAreaView(context);
				addView(m_rightActionAreaView);
				m_rightActionAreaView.updateConfig(boxConfig.opt_RightActionArea());
			}
			rightActionAreaView = m_rightActionAreaView;

			if (primaryHeaderView != null) {
				primaryHeaderView.showActions(false);
			}
			// The same header view may serve as both primary and secondary.
			if (secondaryHeaderView != null && secondaryHeaderView != primaryHeaderView) {
				secondaryHeaderView.showActions(false);
			}
		}
		else if (inputStyle == 2) {
			// Actions in the headers
			// clear: left
			// return: right
			hideLeftRightActionArea();

			// Return always goes to the right side of the secondary header. Clear goes to its left
			// side only when it is also the primary header.
			if (secondaryHeaderView != null) {
				secondaryHeaderView.showActions(true);
				rightActionAreaView = secondaryHeaderView.getRightActionAreaView();

				if (primaryHeaderView == secondaryHeaderView) {
					leftActionAreaView = secondaryHeaderView.getLeftActionAreaView();
				}
			}
			// A separate primary header shows actions only when clear is allowed, and then holds
			// the clear action.
			if (primaryHeaderView != null && primaryHeaderView != secondaryHeaderView && showClearAction) {
				primaryHeaderView.showActions(true);
				leftActionAreaView = primaryHeaderView.getLeftActionAreaView();
			}
		}

		// With any inputStyle other than 1 or 2, both areas stay null here and no action view is
		// changed.
		if (leftActionAreaView != null) {
			if (showClearAction) {
				final N4InputMethodActionView resetOrClearActionView = leftActionAreaView.showResetOrClearView(true);

				// If the text is null, the clear action keeps whatever its text view already has.
				final String text = handler.getInputMethodClearText(false);
				if (text != null) {
					resetOrClearActionView.showTextView().setText(text);
				}
				resetOrClearActionView.setOnActionClickListener(this);
			}
			else {
				leftActionAreaView.showResetOrClearView(false);
			}
		}

		if (rightActionAreaView != null) {
			// The return action is always shown, as an icon, whenever a right area exists.
			final N4InputMethodActionView returnActionView = rightActionAreaView.showReturnView(true);
			returnActionView.showIconView();
			returnActionView.setOnActionClickListener(this);
		}
	}

	/**
	 * Both areas are removed together. The next initLeftRightActionArea with inputStyle 1 creates
	 * them again.
	 */
	private final void hideLeftRightActionArea() {
		if (m_leftActionAreaView != null) {
			removeView(m_leftActionAreaView);
			m_leftActionAreaView = null;
		}
		if (m_rightActionAreaView != null) {
			removeView(m_rightActionAreaView);
			m_rightActionAreaView = null;
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		final N4InputMethodsType.N4InputMethodContainerConfig boxConfig = (N4InputMethodsType.N4InputMethodContainerConfig) boxType;

		// If either area's config is missing, both areas are removed. After a removal at the left
		// check, the right check is skipped because the field is null.
		if (m_leftActionAreaView != null) {
			final N4InputMethodLeftActionAreaType config = boxConfig.opt_LeftActionArea();
			if (config != null) {
				m_leftActionAreaView.updateConfig(config);
			}
			else {
				hideLeftRightActionArea();
			}
		}
		if (m_rightActionAreaView != null) {
			final N4InputMethodRightActionAreaType config = boxConfig.opt_RightActionArea();
			if (config != null) {
				m_rightActionAreaView.updateConfig(config);
			}
			else {
				hideLeftRightActionArea();
			}
		}

		if (m_inputMethodView != null) {
			// Several modes share one config. For example, TIME_PICKER 0x00070005 maps to the
			// two-row style, and DATE_PICKER, TIME_WITH_SECONDS, DATETIME and DURATION map to the
			// three-row style.
			final int style = m_inputMode & N4_INPUT_MODE_STYLE_MASK;

			if (style == N4_INPUT_MODE_STYLE_NUMPAD) {
				m_inputMethodView.updateConfig(boxConfig.get_Numpad());
			}
			else if (style == N4_INPUT_MODE_STYLE_CALENDAR) {
				m_inputMethodView.updateConfig(boxConfig.get_Calendar());
			}
			else if (style == N4_INPUT_MODE_STYLE_TWO_ROW) {
				m_inputMethodView.updateConfig(boxConfig.get_TwoRow());
			}
			else if (style == N4_INPUT_MODE_STYLE_THREE_ROW) {
				m_inputMethodView.updateConfig(boxConfig.get_ThreeRow());
			}
			else if (style == N4_INPUT_MODE_STYLE_TWO_ROW_SPLIT) {
				m_inputMethodView.updateConfig(boxConfig.get_TwoRowSplit());
			}
			else if (style == N4_INPUT_MODE_STYLE_ICON_GRID) {
				m_inputMethodView.updateConfig(boxConfig.get_IconGrid());
			}
			else if (style == N4_INPUT_MODE_STYLE_LIST) {
				m_inputMethodView.updateConfig(boxConfig.get_List());
			}
			else if (style == N4_INPUT_MODE_STYLE_SPLIT_LIST) {
				m_inputMethodView.updateConfig(boxConfig.get_SplitList());
			}
			else if (style == N4_INPUT_MODE_STYLE_TREE_LIST) {
				m_inputMethodView.updateConfig(boxConfig.get_TreeList());
			}
		}

		super.onUpdateConfig(boxConfig);
	}

	/**
	 * Recomputes only when the width differs from the cached one or nothing is cached yet.
	 */
	private void updateContentSizeConfig(int width) {
		if (m_measureWidth != width || m_detectedContentSizeConfig == null) {
			m_detectedContentSizeConfig = getViewOptions().getContentSizeByContentWidth(width,
					N4ViewOptions.getInitialContentSizeName(getBoxConfig(), "?contentSize?"), this, false);
			m_measureWidth = width;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The config is determined from the available width before the children are measured, so
		// it exists during their measure pass.
		final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
		if (availableWidth != m_measureWidth || m_detectedContentSizeConfig == null) {
			updateContentSizeConfig(availableWidth);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// It is determined again if the measured width differs from the available width.
		final int width = getMeasuredWidth();
		if (width != m_measureWidth || m_detectedContentSizeConfig == null) {
			updateContentSizeConfig(width);
		}
	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo request) {
		final N4RequestViewContextInfo.ContextInfoType type = request.getContextInfoType();

		// Only the content size request is answered, and only after a measure pass has filled the
		// cache.
		if (N4RequestViewContextInfo.ContextInfoType.CONTENT_SIZE_CONFIG == type) {
			if (m_detectedContentSizeConfig != null) {
				N4RequestContentSizeConfigViewContextInfo contentSizeRequest = (N4RequestContentSizeConfigViewContextInfo) request;
				contentSizeRequest.setContentSizeConfig(m_detectedContentSizeConfig);
				return true;
			}
		}
		return false;
	}

	// --------------------------------------------------------------------------
	// N4OnActionClickListener

	@Override
	public void onActionClick(View view) {
		// The identifiers are set by the action areas: 1 for the return view on the right, 2 for
		// the reset/clear view on the left. Other views are ignored.
		if (view instanceof N4InputMethodActionView) {
			final int identifier = ((N4InputMethodActionView) view).getIdentifier();

			// 1: return action, 2: reset/clear action
			if (identifier == 1) {
				onInputMethodReturn();
			}
			else if (identifier == 2) {
				onInputMethodClear();
			}
		}
	}

}
