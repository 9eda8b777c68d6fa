package com.n4.framework.view.root.container;

import android.content.Context;

import com.n4.framework.view.notifications.N4AsyncProgressNotificationPopupView;

/**
 * Layer that shows a progress popup only after a delay, so short operations never flash it;
 * clicking the layer shows it at once.
 */
public class N4AsyncLayerView extends N4PopupLayerView implements Runnable {

	/**
	 * Delay in ms before the requested loading popup is shown
	 */
	public static final long ASYNC_LOADING_DELAY = 575;

	private N4AsyncProgressNotificationPopupView m_propgressPopupView;

	/**
	 * True when loading is requested and the runnable has been posted (switched back to false when it runs in the view thread)
	 */
	private boolean m_loadingRequested;

	/**
	 * True when loading is shown (after runnable called, in the view thread)
	 */
	private boolean m_loadingShown;

	public N4AsyncLayerView(Context _ctx, N4AsyncProgressNotificationPopupView _popupView) {
		super(_ctx, null);

		m_propgressPopupView = _popupView;

		// Kept as the attached popup so showPopup can bring the progress popup back without
		// touching the loading flags.
		m_attachedPopup = m_propgressPopupView;

		setWillNotDraw(false);

		//Intercept mouse (pointer)/touch events
		setClickable(true);
	}

	/**
	 * Requests the global loading (will be displayed after {@link #ASYNC_LOADING_DELAY} ms).
	 */
	public void requestLoading() {
		// Repeated requests post only one callback and never restart the delay; a no-op while
		// loading is shown until hidePopup.
		if ((!m_loadingRequested) && (!m_loadingShown)) {
			m_loadingRequested = true;
			postDelayed(this, ASYNC_LOADING_DELAY);
		}
	}

	/**
	 * Force showing the loading right away, cancelling any pending delayed request
	 */
	public void showDirect() {
		if (!m_loadingShown) {
			if (m_loadingRequested) {
				// Without this the pending callback would still run later and update the popup a
				// second time.
				removeCallbacks(this);
			}

			showLoading();
		}
	}

	private final void showLoading() {
		m_loadingRequested = false;
		m_loadingShown = true;

		updatePopup(m_propgressPopupView);
	}

	@Override
	public void run() {
		//Actually showing. Performed in view thread
		showLoading();
	}

	public void hidePopup() {
		if (m_loadingRequested) {
			m_loadingRequested = false;
			// Hiding before the delay has passed means the popup never appears.
			removeCallbacks(this);
		}

		if (m_loadingShown) {
			m_loadingShown = false;

			updatePopup(null /*No popup*/);
		}
	}

	public void showPopup() {
		if(m_attachedPopup != null){
			updatePopup(m_attachedPopup);
		}
	}

	@Override
	public boolean performClick() {
		// setClickable in the constructor is what lets a tap on the layer reach here and skip the
		// remaining delay.
		showDirect();

		return super.performClick();
	}

}
