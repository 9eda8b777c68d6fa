/*
 * Time-driven animation that turns frame timestamps into a 0–1 fraction and passes it through
 * optional reversal, an optional interpolator and every added transformation. start() runs
 * one-time setup, records the start state and registers with a sync handler shared by all
 * instances, which then calls onTimeFrame each display frame until it returns true. onTimeFrame
 * applies the start delay or start fraction, pause and resume time shifts, repeats and the end,
 * calling listener hooks along the way. pause() and resume() only set flags, so their callbacks
 * and time bookkeeping happen on the next frame. directFrame draws a given fraction at once,
 * without the clock.
 */
package com.n4.framework.animation;

import android.animation.TimeInterpolator;

import com.n4.framework.animation.transformation.N4Transformation;

import java.util.ArrayList;

public class N4Animation {
	/**
	 * One handler for all instances; its constructor calls Choreographer.getInstance(), so it
	 * binds to the thread that first loads this class, and that thread needs a Looper.
	 */
	private static N4AnimationSyncHandler s_syncHandler = new N4AnimationSyncHandler();

	/**
	 * onTimeFrame compares the repeat count with the literal -1, so any other negative count ends
	 * after the first pass.
	 */
	public static final int ANIMATION_REPEAT_INFINITE = -1;
	public static final int ANIMATION_REPEATMODE_RESTART = 1;
	/**
	 * With REVERSE each repeat flips the play direction; any other mode value keeps it.
	 */
	public static final int ANIMATION_REPEATMODE_REVERSE = 2;

	/**
	 * Converts the millisecond duration and delay to the nanosecond frame clock.
	 */
	public static final long NANOS_PER_MS = 1000000;

	// link used by sync handler
	public volatile N4Animation m_nextAnimation = null;
	/**
	 * Written by the sync handler under its lock; while true, addAnimation ignores this instance.
	 */
	public volatile boolean m_in_sync_list = false;

	private N4AnimationSetupListener m_setupListener = null;
	private N4AnimationPlayListener m_playListener = null;
	private N4AnimationEndListener m_endListener = null;
	private N4AnimationFrameListener m_frameListener = null;
	private TimeInterpolator m_interpolator = null;
	private ArrayList<N4Transformation> m_transformations = new ArrayList<N4Transformation>(8);

	private boolean m_needSetup = true;
	private long m_duration = 400;
	private long m_startDelay = 0;
	private int m_repeatCount = 0;
	private int m_repeatMode = ANIMATION_REPEATMODE_RESTART;
	private int m_iterations = 0;
	/**
	 * Raw time fraction of the last drawn frame, before reversal and interpolation; NaN until a
	 * frame is drawn.
	 */
	private float m_currentTimeFraction = Float.NaN;
	private boolean m_playReverse = false;
	private float m_startTimeFraction = 0;
	/**
	 * -1 makes the next onTimeFrame adopt that frame's time as the start.
	 */
	private long m_startTime = -1;
	/**
	 * -1 until the first frame seen while paused.
	 */
	private long m_pauseTime = -1;
	/**
	 * True once the start delay has passed or a start fraction has been applied.
	 */
	private boolean m_delayedHandled = false;
	private boolean m_started = false;
	private boolean m_running = false;
	private boolean m_paused = false;
	private boolean m_resumed = false;
	private boolean m_resetAfterEnd = false;


	public N4Animation() {

	}

	public void setAnimationSetupListener(N4AnimationSetupListener listener) {
		m_setupListener = listener;
	}

	public N4AnimationSetupListener getAnimationSetupListener() {
		return m_setupListener;
	}

	public void setAnimationPlayListener(N4AnimationPlayListener listener) {
		m_playListener = listener;
	}

	public N4AnimationPlayListener getAnimationPlayListener() {
		return m_playListener;
	}

	public void setAnimationEndListener(N4AnimationEndListener listener) {
		m_endListener = listener;
	}

	public N4AnimationEndListener getAnimationEndListener() {
		return m_endListener;
	}

	public void setAnimationFrameListener(N4AnimationFrameListener listener) {
		m_frameListener = listener;
	}

	public N4AnimationFrameListener getAnimationFrameListener() {
		return m_frameListener;
	}

	public void setInterpolator(TimeInterpolator interpolator) {
		m_interpolator = interpolator;
	}

	public TimeInterpolator getInterpolator() {
		return m_interpolator;
	}

	public void addTransformation(N4Transformation t) {
		m_transformations.add(t);
	}

	public void removeTransformation(N4Transformation t) {
		m_transformations.remove(t);
	}

	public void setDuration(long duration) {
		m_duration = duration;
	}

	public long getDuration() {
		return m_duration;
	}

	public void setStartDelay(long delay) {
		m_startDelay = delay;
	}

	public long getStartDelay() {
		return m_startDelay;
	}

	public void setRepeatCount(int count) {
		m_repeatCount = count;
	}

	public int getRepeatCount() {
		return m_repeatCount;
	}

	public void setRepeatMode(int mode) {
		m_repeatMode = mode;
	}

	public int getRepeatMode() {
		return m_repeatMode;
	}

	public void setAutoResetAfterEnd(boolean autoReset) {
		m_resetAfterEnd = autoReset;
	}

	public boolean getAutoResetAfterEnd() {
		return m_resetAfterEnd;
	}

	/**
	 * Runs setup if needed and draws at once, bypassing the clock and the sync list; reversal and
	 * the interpolator still apply.
	 */
	public void directFrame(float fraction) {
		doSetup();

		doFrame(fraction);
	}

	public void start() {
		start(0, false);
	}

	public void startReverse() {
		start(0, true);
	}

	/**
	 * A non-zero fraction replaces the start delay: playback begins that far into the duration.
	 */
	public void start(float fraction, boolean playReverse) {
		if(m_started)
			return;

		doSetup();

		m_started = true;
		m_delayedHandled = false;
		m_playReverse = playReverse;
		m_startTime = -1;
		m_startTimeFraction = fraction;
		m_paused = false;
		m_resumed = false;
		m_iterations = 0;

		s_syncHandler.addAnimation(this);
	}

	/**
	 * Only the mapping in doFrame flips while elapsed time keeps counting, so at 0.3 of the
	 * duration the drawn fraction goes from 0.3 to 0.7.
	 */
	public void reverse() {
		if(m_started == false)
			return;

		m_playReverse = m_playReverse == false;
	}

	/**
	 * The end listener gets stopped=true; the instance leaves the sync list on the next frame,
	 * when onTimeFrame sees it not started.
	 */
	public void stop() {
		if(m_started == false)
			return;

		m_running = false;
		m_started = false;
		m_delayedHandled = false;
		m_resumed = false;
		m_paused = false;
		m_playReverse = false;
		m_iterations = 0;

		onStop();
	}

	/**
	 * Does nothing before setup has run; afterwards the next start or directFrame calls onSetup
	 * again.
	 */
	public void reset() {
		if(m_needSetup == true)
			return;

		stop();
		m_needSetup = true;

		onReset();
	}

	public void pause() {
		if(m_started == false || m_paused == true)
			return;

		m_paused = true;
		m_pauseTime = -1;

		//运行中，onPause下一帧才回调
	}

	public void resume() {
		if(m_paused == false)
			return;

		m_paused = false;
		m_resumed = true;

		//暂停中，onResume下一帧才回调
	}

	/**
	 * Draws fraction 1 now through directFrame and finishes the animation. resume() lifts any
	 * pause first.
	 */
	public void end() {
		if(m_started == false)
			return;

		resume();
		// When playing reverse, doFrame maps this 1.0 to an output of 0, so the animation lands on
		// the end of its current direction.
		directFrame(1.0f);
		// The instance stays listed until the next frame, where onTimeFrame returns true because
		// it is no longer started.
		finish();
	}

	/**
	 * Marks the animation finished, calls onEnd and resets it when it resets after its end.
	 */
	private void finish() {
		m_started = false;
		m_running = false;
		m_playReverse = false;

		onEnd();

		// stop() inside reset() does nothing here because m_started was just cleared, so only the
		// setup flag and onReset take effect.
		if(m_resetAfterEnd)
			reset();
	}

	public boolean isStarted() {
		return m_started;
	}

	public boolean isRunning() {
		return m_running;
	}

	public boolean isStartedOrRunning() {
		return m_started || m_running;
	}

	public boolean isPaused() {
		return m_paused;
	}

	public boolean isPlayingReverse() {
		return m_playReverse;
	}

	public float getCurrentTimeFraction() {
		return m_currentTimeFraction;
	}

	private final void doSetup() {
		if(m_needSetup == false)
			return;

		m_needSetup = false;
		onSetup();
	}

	private final void doFrame(float fraction) {
		m_currentTimeFraction = fraction;

		// Reversal comes before interpolation: time 0.2 reversed is fed to the interpolator as
		// 0.8.
		if(m_playReverse)
			fraction = 1.0f - fraction;
		fraction = applyInterpolation(fraction);

		// Frame listener, then transformations in insertion order, then frame listener again, all
		// with the same interpolated value.
		onFrameBefore(fraction);
		onFrame(fraction);
		onFrameAfter(fraction);

	}

	protected void onStart() {
		if(m_playListener != null)
			m_playListener.onAnimationStart(this);
	}

	protected void onEnd() {
		if(m_playListener != null)
			m_playListener.onAnimationEnd(this);
		if(m_endListener != null)
			m_endListener.onAnimationEnd(this, false);
	}

	protected void onStop() {
		if(m_playListener != null)
			m_playListener.onAnimationStop(this);
		if(m_endListener != null)
			m_endListener.onAnimationEnd(this, true);
	}

	protected void onPause() {
		if(m_playListener != null)
			m_playListener.onAnimationPause(this);
	}

	protected void onResume() {
		if(m_playListener != null)
			m_playListener.onAnimationResume(this);
	}

	protected void onRepeat() {
		if(m_playListener != null)
			m_playListener.onAnimationRepeat(this);
	}

	protected void onSetup() {
		if(m_setupListener != null)
			m_setupListener.onAnimationSetup(this);

		int count = m_transformations.size();
		for(int i=0; i<count; i++) {
			m_transformations.get(i).onSetup();
		}
	}

	protected void onReset() {
		int count = m_transformations.size();
		for(int i=0; i<count; i++) {
			m_transformations.get(i).onReset();
		}

		if(m_setupListener != null)
			m_setupListener.onAnimationReset(this);
	}

	protected void onFrameBefore(float fraction) {
		if(m_frameListener != null) {
			m_frameListener.onAnimationFrameBefore(this, fraction);
		}
	}

	protected void onFrame(float fraction) {
		int count = m_transformations.size();
		for(int i=0; i<count; i++) {
			m_transformations.get(i).doTransformation(fraction);
		}
	}

	protected void onFrameAfter(float fraction) {
		if(m_frameListener != null) {
			m_frameListener.onAnimationFrameAfter(this, fraction);
		}
	}

	protected float applyInterpolation(float fraction) {
		float result = fraction;

		if(m_interpolator != null)
			result = m_interpolator.getInterpolation(fraction);

		return result;
	}

	// returns true when the animation should be removed from the sync list
	protected boolean onTimeFrame(long frameTimeNanos) {
		if(m_started == false)
			return true;

		// The first frame after start() fixes the clock, so the delay counts from that frame, not
		// from the start() call.
		if(m_startTime < 0) {
			m_startTime = frameTimeNanos;
		}

		// While paused each frame only records the first paused frame's time and calls onPause
		// once; returning false keeps the instance listed.
		if(m_paused) {
			m_running = false;
			if(m_pauseTime < 0) {
				m_pauseTime = frameTimeNanos;

				onPause();
			}

			return false;
		}

		if(m_resumed) {
			// Moves the start by the paused span: paused at a 2.0 s frame and resumed at a 2.5 s
			// frame, the start moves 0.5 s later. If no frame ran during the pause, m_pauseTime is
			// -1 and nothing shifts.
			if(m_pauseTime > 0) {
				m_startTime += frameTimeNanos - m_pauseTime;
			}

			// Resumed during the start delay, running stays false until the delay passes.
			if(m_delayedHandled)
				m_running = true;

			m_resumed = false;

			onResume();
		}

		long currentTime = frameTimeNanos - m_startTime;
		if(m_delayedHandled == false) {
			// Duration 400 ms and start fraction 0.25 give 100 ms elapsed and a start back-dated
			// by 100 ms; reversed uses 0.75, 300 ms, which doFrame maps back to an output of 0.25.
			if(m_startTimeFraction != 0) {
				m_delayedHandled = true;
				m_running = true;

				float fraction = m_playReverse ? 1.0f - m_startTimeFraction : m_startTimeFraction;
				currentTime = (long) (m_duration * NANOS_PER_MS * fraction);
				m_startTime = frameTimeNanos - currentTime;
			} else {
				// Delay 100 ms, frame 150 ms after the first: elapsed becomes 50 ms, the start
				// moves 100 ms later, and with 400 ms duration the fraction is 0.125.
				if(currentTime >= m_startDelay * NANOS_PER_MS) {
					m_delayedHandled = true;
					m_running = true;
					currentTime -= m_startDelay * NANOS_PER_MS;
					m_startTime = frameTimeNanos - currentTime;
				}
			}

			// onStart fires once, on the frame where the delay ends or the start fraction is
			// applied.
			if(m_running)
				onStart();
		}

		if(m_delayedHandled == false)
			return false;

		boolean end = false;
		// A zero or negative duration jumps straight to 1.
		float fraction =  m_duration <= 0 ? 1 : (float)currentTime / (m_duration * NANOS_PER_MS);
		if(fraction >= 1) {
			// Total passes are repeatCount + 1: with count 1, the first overrun repeats because
			// iterations is 0 and the second ends; -1 never ends.
			if(m_iterations >= m_repeatCount && m_repeatCount != -1) {
				end = true;
				fraction = 1;
			} else {
				onRepeat();

				if(m_repeatMode == ANIMATION_REPEATMODE_REVERSE)
					m_playReverse = m_playReverse == false;

				m_iterations ++;
				// 440 ms into a 400 ms duration gives 1.1, drawn as 0.1, and the start moves 400
				// ms later.
				fraction %= 1;
				m_startTime += m_duration * NANOS_PER_MS;
			}
		}

		doFrame(fraction);

		if(end)
			finish();

		// If an end listener called start() in onEnd, m_started is true again and the instance
		// stays listed; m_in_sync_list stayed true, so it was not added twice.
		return end == true && m_started == false;
	}
}
