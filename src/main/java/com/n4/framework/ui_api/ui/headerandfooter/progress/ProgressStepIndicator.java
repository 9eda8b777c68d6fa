/*
 * Holds a step array and an active index, and lazily creates one progress bar view, which it
 * tracks only through a WeakReference. While that view is alive, the view owns the active index:
 * setting passes through the view and stores what it returns, and reading refreshes the cached
 * index from it. If the view was never created or has been collected, only the cached field is
 * used.
 */
package com.n4.framework.ui_api.ui.headerandfooter.progress;

import android.content.Context;

import com.n4.framework.view.headercontainers.progress.N4ProgressIndicatorBarView;

import java.lang.ref.WeakReference;

public class ProgressStepIndicator {
    public ProgressStepDisplayMode stepDisplayMode = ProgressStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

    private ProgressStep[] m_steps;
    private int m_activeStep = 0;

    private WeakReference<N4ProgressIndicatorBarView> m_impl_view;
    public ProgressStepIndicator(ProgressStep[] steps, int activeStep) {
        impl_init(steps, activeStep);
    }

    public ProgressStepIndicator(ProgressStep[] steps) {
        this(steps, 0);
    }

    public void setActiveStep(int activeStep) {
        impl_setActiveStep(activeStep);
    }

    public int getActiveStep(){
        return impl_getActiveStep();
    }

    /**
     * A view is built only when none is alive, and stepDisplayMode is read at that moment, so
     * later changes to the mode do not reach an existing view.
     */
    public N4ProgressIndicatorBarView impl_createOrGetView(Context context) {
        N4ProgressIndicatorBarView view = impl_getView();
        if(view == null){
            view = new N4ProgressIndicatorBarView(context);
            view.setAPI(this);
            view.setSteps(m_steps, m_activeStep, stepDisplayMode);
            m_impl_view = new WeakReference<>(view);
        }
        return view;
    }

    protected N4ProgressIndicatorBarView impl_getView() {
        return m_impl_view != null ? m_impl_view.get() : null;
    }

    private void impl_init(ProgressStep[] steps, int activeSteps) {
        m_steps = steps;
        m_activeStep = activeSteps;
    }

    private void impl_setActiveStep(int activeStep) {
        N4ProgressIndicatorBarView view = impl_getView();
        if(view != null){
            m_activeStep = view.setActiveStep(activeStep);
        } else {
            m_activeStep = activeStep;
        }
    }

    private int impl_getActiveStep() {
        N4ProgressIndicatorBarView view = impl_getView();
        if(view != null){
            m_activeStep = view.getActiveStepIndex();
        }
        return m_activeStep;
    }
}
