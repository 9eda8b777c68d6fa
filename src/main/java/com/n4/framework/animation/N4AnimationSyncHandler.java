/*
 * Drives started animations from Choreographer frame callbacks through a singly linked list
 * threaded through each animation's m_nextAnimation field. addAnimation pushes onto the list head
 * and posts one callback; doFrame calls onTimeFrame on each entry, unlinks those returning true,
 * and posts again while any remain. Animations added during the walk go to a side list merged
 * afterwards, so they are first ticked on the following frame. List heads and links change only
 * under m_sync, while onTimeFrame runs outside it.
 */
package com.n4.framework.animation;

import android.view.Choreographer;

public class N4AnimationSyncHandler implements Choreographer.FrameCallback {

	private Object m_sync = new Object();
	private volatile N4Animation m_firstAnimation = null;
	private volatile N4Animation m_firstInFrameAnimation = null;
	/**
	 * Cleared when each callback begins, so at most one callback is pending.
	 */
	private volatile boolean m_animationScheduled = false;
	private volatile boolean m_inFrameUpdate = false;

	private final Choreographer m_choreographer;

	public N4AnimationSyncHandler() {
		super();

		m_choreographer = Choreographer.getInstance();
	}

	public void addAnimation(N4Animation animation) {
		synchronized(m_sync) {
			if(animation.m_in_sync_list)
				return;

			animation.m_in_sync_list = true;
			// Mid-walk, a new main head could be overwritten when the walk unlinks the old head,
			// so additions wait in the side list; doFrame reschedules after merging them.
			if(m_inFrameUpdate) {
				animation.m_nextAnimation = m_firstInFrameAnimation;
				m_firstInFrameAnimation = animation;
			} else {
				animation.m_nextAnimation = m_firstAnimation;
				m_firstAnimation = animation;

				scheduleAnimation();
			}
		}
	}

	@Override
	public void doFrame(long frameTimeNanos) {

		try {
			N4Animation current = null;
			N4Animation pre = null;
			N4Animation next = null;

			synchronized (m_sync) {
				m_animationScheduled = false;
				m_inFrameUpdate = true;

				current = m_firstAnimation;
				pre = null;
			}

			// The next link is read before onTimeFrame because unlinking clears it; the walk holds
			// no lock, so listener code runs outside m_sync.
			while (current != null) {
				next = current.m_nextAnimation;

				boolean remove = current.onTimeFrame(frameTimeNanos);

				// On removal pre stays put, so the next survivor links to the right predecessor.
				if (remove) {
					synchronized (m_sync) {
						current.m_in_sync_list = false;

						if (pre != null)
							pre.m_nextAnimation = next;
						else
							m_firstAnimation = next;

						current.m_nextAnimation = null;
					}
				} else {
					pre = current;
				}

				current = next;
			}

			synchronized (m_sync) {
				// Each side-list entry is pushed onto the main head, reversing their order.
				while (m_firstInFrameAnimation != null) {
					current = m_firstInFrameAnimation;
					next = current.m_nextAnimation;

					current.m_nextAnimation = m_firstAnimation;
					m_firstAnimation = current;

					m_firstInFrameAnimation = next;
				}

				m_firstInFrameAnimation = null;
				m_inFrameUpdate = false;

				// With an empty list no callback is posted until the next addAnimation.
				if (m_firstAnimation != null) {
					scheduleAnimation();
				}
			}
		}
		catch (Exception e) {
			// The animation that threw is still linked and runs again next frame;
			// m_animationScheduled was already cleared, so the reschedule below posts.
			e.printStackTrace();

			//reset
			synchronized (m_sync) {
				// Merges additions made during the frame and requests another frame while
				// animations remain.
				while (m_firstInFrameAnimation != null) {
					N4Animation added = m_firstInFrameAnimation;
					m_firstInFrameAnimation = added.m_nextAnimation;

					added.m_nextAnimation = m_firstAnimation;
					m_firstAnimation = added;
				}

				m_inFrameUpdate = false;

				if (m_firstAnimation != null) {
					scheduleAnimation();
				}
			}
		}
	}

	private void scheduleAnimation() {
		// A posted callback fires once, so each frame with work left must post again.
		if(m_animationScheduled == false) {
			m_choreographer.postFrameCallback(this);
			m_animationScheduled = true;
		}
	}
}
