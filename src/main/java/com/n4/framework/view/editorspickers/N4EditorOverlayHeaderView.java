package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorOverlayHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4EditorOverlay header area view.
 *
 * This view is composed by three sub-flow views:
 *
 * - Left action area view - holding a cancel button
 * - Title area view - holding a title and an icon
 * - Right action area view - holding a confirm button
 *
 * The cancel and confirm buttons are initially not visible and are
 * shown by switching to complex view mode with setComplexView(true).
 *
 */
public class N4EditorOverlayHeaderView extends N4FlowLayout implements N4OnActionClickListener
{
    public N4EditorOverlayHeaderView(Context context)
    {
        super(context);

        m_leftActionAreaView = new N4FlowLayout(context);
        addView(m_leftActionAreaView);

		m_cancelView = new N4IconBoxView(context);
		// Cancel starts GONE with no click listener; only setComplexView(true) shows it and wires
		// its clicks.
		m_cancelView.setViewVisibility(View.GONE);
		m_leftActionAreaView.addView(m_cancelView);

        m_titleAreaView = new N4FlowLayout(context);
		addView(m_titleAreaView);

		m_titleView = new N4TextBoxView(context);
		m_titleAreaView.addView(m_titleView);

		m_iconView = new N4IconBoxView(context);
		m_titleAreaView.addView(m_iconView);

        m_rightActionAreaView = new N4FlowLayout(context);
		addView(m_rightActionAreaView);

		m_confirmView = new N4IconBoxView(context);
		m_confirmView.setViewVisibility(View.GONE);
		m_rightActionAreaView.addView(m_confirmView);
    }

	/**
	 * Provides information about whether the overlay header view shall be in complex view mode
	 *
	 * In complex view mode not only the title area is visible, but also the cancel and confirm buttons
	 * as well as possibly the info icon and action separator.
	 *
	 * @param complexView true for complex view, false for simple label only view.
	 */
	public void setComplexView(boolean complexView)
	{
		// Repeating the current mode does nothing, so listeners and the divider are not applied
		// twice.
		if (m_complexView != complexView)
		{
			m_complexView = complexView;

			if (m_complexView)
			{
				m_cancelView.setViewVisibility(View.VISIBLE);
				// This header is the click listener for both buttons and passes their clicks on
				// through onActionClick.
				m_cancelView.setOnActionClickInternalListener(this);

				m_confirmView.setViewVisibility(View.VISIBLE);
				m_confirmView.setOnActionClickInternalListener(this);

				// as the confirm button is shown, the info icon needs a separator
				if (null != m_infoView && null == m_dividerView)
				{
					// set divider view from previously hidden state to visible again
					showDividerView(true);
				}
			}
			else
			{
				m_cancelView.setViewVisibility(View.GONE);
				// Dropping the listener while hidden stops a gone button from forwarding clicks.
				m_cancelView.setOnActionClickInternalListener(null);

				m_confirmView.setViewVisibility(View.GONE);
				m_confirmView.setOnActionClickInternalListener(null);

				// as the confirm button is hidden, the separator next to the info icon
				// is not wanted
				if (null != m_infoView && null != m_dividerView)
				{
					// remove the divider view
					showDividerView(false);
				}
			}
		}
	}

	public N4IconBoxView getCancelView()
	{
		return m_cancelView;
	}

    public N4IconBoxView getConfirmView()
    {
	    return m_confirmView;
    }

	public N4IconBoxView getIconView()
	{
		return m_iconView;
	}

	public N4TextBoxView getTitleView()
	{
		return m_titleView;
	}

	public N4IconBoxView showInfoView(boolean show)
	{
		if (show)
		{
			if (null == m_infoView)
			{
				// The info icon is created lazily in the right action area; showing it again while
				// it exists keeps the same instance.
				m_infoView = m_rightActionAreaView._addN4View(m_infoView, N4IconBoxView.class, 13, 0);

				// The divider is added only while the confirm button is visible, which is complex
				// mode, so outside it the info icon has no separator.
				if (m_confirmView.getViewVisibility() == View.VISIBLE)
				{
					showDividerView(true);
				}
			}
		}
		else
		{
			if (null != m_infoView)
			{
				m_rightActionAreaView.removeView(m_infoView);
				// Clearing the field lets a later showInfoView(true) create a new icon. The
				// divider goes too, since it only separates info from confirm.
				m_infoView = null;

				// also remove separator, as info button is not visible
				showDividerView(false);
			}
		}

		// Returns null after hiding, the new or existing icon after showing.
		return m_infoView;
	}

	public N4IconBoxView getInfoView()
	{
		return m_infoView;
	}

	private void showDividerView(boolean show)
	{
		if (show)
		{
			// Only call with show true while m_infoView is set; the divider is inserted at the
			// info icon's index plus one.
			if (null == m_dividerView)
			{
				// place the divider directly after the info icon
				m_dividerView = m_rightActionAreaView._addN4View(m_dividerView, N4DividerView.class, 14, m_rightActionAreaView.indexOfChild(m_infoView) + 1);
			}
		}
		else
		{
			if (null != m_dividerView)
			{
				m_rightActionAreaView.removeView(m_dividerView);
				// Clearing the field lets the next showDividerView(true) create a new divider.
				m_dividerView = null;
			}
		}
	}

	// N4OnActionClickListener methods
	@Override
	public void onActionClick(View view)
	{
		// Cancel and confirm clicks reach this header's own action click listener.
		forwardOnActionClick(view);
	}



	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4EditorOverlayHeaderType type = (N4EditorOverlayHeaderType)config;

		N4EditorOverlayHeaderType.N4LeftActionAreaConfig leftActionArea = type.get_LeftActionArea();
		// Each child is configured before the area that holds it, and all areas before the header
		// itself.
		m_cancelView.updateConfig(leftActionArea.get_Cancel());
		m_leftActionAreaView.updateConfig(leftActionArea);

		N4EditorOverlayHeaderType.N4TitleAreaConfig titleArea = type.get_TitleArea();
		m_iconView.updateConfig(titleArea.get_Icon());
		m_titleView.updateConfig(titleArea.get_Title());
		m_titleAreaView.updateConfig(titleArea);

		N4EditorOverlayHeaderType.N4RightActionAreaConfig rightActionArea = type.get_RightActionArea();
		// Info and divider exist only while shown, so their config is applied only to the ones
		// present at this update.
		if (null != m_infoView)
		{
			m_infoView.updateConfig(rightActionArea.get_Info());
		}
		if (null != m_dividerView)
		{
			m_dividerView.updateConfig(rightActionArea.get_Divider());
		}
		m_confirmView.updateConfig(rightActionArea.get_Confirm());
		m_rightActionAreaView.updateConfig(rightActionArea);

		super.onUpdateConfig(config);
	}


	private N4FlowLayout m_leftActionAreaView;
	private N4IconBoxView m_cancelView;
    private N4FlowLayout m_titleAreaView;
	private N4TextBoxView m_titleView;
	private N4IconBoxView m_iconView;
    private N4FlowLayout m_rightActionAreaView;
    private N4IconBoxView m_confirmView;
	private N4IconBoxView m_infoView;
	private N4DividerView m_dividerView;

	// A flag that shall tell, that this view is more than just a title view with cancel and
	// action buttons.
	private boolean m_complexView = false;
}
