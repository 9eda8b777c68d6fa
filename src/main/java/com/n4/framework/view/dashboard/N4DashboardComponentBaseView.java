/*
 * Base for dashboard components: it runs the data request, shows a loading, empty or error
 * indicator, and calls subclasses to show or hide the actual data. refreshComponentData and
 * attaching to a window both go through handlePromise. handlePromise remembers the current promise
 * so results from superseded requests are ignored. The loading indicator is shown after a short
 * delay through run(). The shared-width and narrow-context flags feed onUpdateStates, and the
 * indicator's config comes from onUpdateConfig.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardComponentBaseType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public abstract class N4DashboardComponentBaseView<T> extends N4FlowLayout implements Runnable, N4OnActionClickListener {

    // Exists only while a loading, empty or error state is shown; it is null when data is
    // displayed.
    private N4ListStateIndicatorView m_listStateIndicator;

    private boolean m_narrowContext;
    private boolean m_sharedWidth;

    // The pending request. It is non-null only while loading, and the callbacks compare against it
    // to drop stale results.
    private Promise<T, ?> m_loadingPromise;
    // Set once a request succeeds or yields empty. onAttachedToWindow uses it to decide whether to
    // load again. A failure leaves it unchanged.
    private boolean m_loadingSuccessful;

    public N4DashboardComponentBaseView(Context context) {
        super(context);
    }

    // Refreshes states only when the value actually changes. setNarrowContext follows the same
    // rule.
    public void setSharedWidth(boolean sharedWidth) {
        if (m_sharedWidth != sharedWidth) {
            m_sharedWidth = sharedWidth;
            requestUpdateStates();
        }
    }

    public boolean isSharedWidth() {
        return m_sharedWidth;
    }

    public void setNarrowContext(boolean narrowContext) {
        if (m_narrowContext != narrowContext) {
            m_narrowContext = narrowContext;
            requestUpdateStates();
        }
    }

    public boolean isNarrowContext() {
        return m_narrowContext;
    }

    protected boolean isLoading() {
        return m_loadingPromise != null;
    }

    // Creates the indicator lazily and requests a config update so it gets styled. Returns null
    // when hiding, so only a true argument guarantees a usable result.
    public N4ListStateIndicatorView showLoadingIndicator(boolean show) {
        if (show) {
            if (m_listStateIndicator == null) {
                m_listStateIndicator = new N4ListStateIndicatorView(getContext());
                addView(m_listStateIndicator);
                requestUpdateConfig();
            }
        } else if (m_listStateIndicator != null) {
            removeView(m_listStateIndicator);
            m_listStateIndicator = null;
        }
        return m_listStateIndicator;
    }



    protected void handleActivationState() {
        setComponentActionable((canActivateComponent()) ? Boolean.TRUE : Boolean.FALSE);
    }

    // A null promise counts as a finished request with no data: success is recorded and the empty
    // state is shown right away.
    protected void handlePromise(Promise<T, ?> promise) {
        if (promise == null) {
            m_loadingSuccessful = true;
            handleActivationState();
            onShowEmptyData();
            return;
        }
        m_loadingPromise = promise;

        promise.then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<T>() {
                    @Override
                    public Object success(T result) {
                        // If refreshComponentData started a newer request, m_loadingPromise now
                        // points to it, so this older result is ignored.
                        if (promise == m_loadingPromise) {
                            m_loadingSuccessful = true;
                            m_loadingPromise = null;

                            onHideLoading();

                            handleActivationState();

                            if (result == null) {
                                onShowEmptyData();
                            } else {
                                onShowData(result);
                            }
                        }
                        return null;
                    }
                }),
                new N4UIPromiseFailureHandler<>(this, new Promise.FailureHandler<Object>() {
                    @Override
                    public Object failure(Object result) {
                        if (promise == m_loadingPromise) {
                            m_loadingPromise = null;
                            onFailureData();
                        }
                        return null;
                    }
                }));

        // The field is null here only if a handler already cleared it during then. In that case no
        // loading state is shown.
        if (m_loadingPromise != null) {
            // If an indicator is already on screen, it switches to loading at once. Otherwise
            // loading is shown 10 ms later through run(), and only if the request is still
            // pending, so fast responses do not flash it.
            if (m_listStateIndicator != null) {
                onShowLoading();
            } else {
                postDelayed(this, 10);
            }
        }
    }

    protected boolean canActivateEmptyComponent() {
        return canActivateComponent();
    }

    protected void onEmptyComponentActivated() {
        onComponentActivated();
    }

    protected void onShowLoading() {
        N4ListStateIndicatorView si = showLoadingIndicator(true);
        si.setState(DataState.LOADING);
        si.getTextView().setText(I18N.translate("n4.ui.generic.widgets.state.loading.msg"));
        si.setActionable(false);
        onHideData();
    }

    protected void onHideLoading() {
        showLoadingIndicator(false);
    }

    // The error indicator is clickable and retries through refreshComponentData.
    protected void onFailureData() {
        N4ListStateIndicatorView si = showLoadingIndicator(true);
        si.setState(DataState.ERROR);
        si.getTextView().setText(I18N.translate("n4.ui.generic.widgets.state.failure.msg"));
        si.setActionable(true);
        si.setOnActionClickListener(v -> refreshComponentData());
        onHideData();
    }

    protected void onShowEmptyData() {
        N4ListStateIndicatorView si = showLoadingIndicator(true);
        si.setState(DataState.EMPTY);
        si.getTextView().setText(I18N.translate("n4.ui.generic.widgets.state.empty.msg"));
        // The empty state is clickable only if the subclass allows activation without data.
        if (canActivateEmptyComponent()) {
            si.setActionable(true);
            si.setOnActionClickListener(v -> onEmptyComponentActivated());
        } else {
            si.setActionable(false);
        }
        onHideData();
    }

    protected abstract Promise<T, ?> onRequestData();

    protected abstract void onShowData(T data);

    protected abstract void onHideData();

    protected abstract void setComponentActionable(Boolean actionable);

    protected abstract boolean canActivateComponent();

    protected abstract void onComponentActivated();

    protected void handleAPI() {
        handleLoading();
    }

    protected void handleLoading() {
        // Requests made before attachment are skipped; onAttachedToWindow makes up for them.
        if (isAttachedToWindow()) {
            handlePromise(onRequestData());
        }
    }

    public void refreshComponentData() {
        handlePromise(onRequestData());
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads again when attaching after no successful result and with no request pending, for
        // example after an earlier failure.
        if (!m_loadingSuccessful && m_loadingPromise == null) {
            handleLoading();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        if (m_loadingPromise != null) {
            onShowLoading();
        }
    }

    @Override
    public void onActionClick(View view) {
        onComponentActivated();
    }

    @Override
    public void onUpdateStates(N4BoxType updatedBoxType, N4States states) {
        // state bits for the shared-width / narrow-context combinations
        if (m_sharedWidth) {
            if (m_narrowContext) {
                states.addState(4398046511104L);
            } else {
                states.addState(3298534883328L);
            }
        } else {
            if (m_narrowContext) {
                states.addState(2199023255552L);
            } else {
                states.addState(1099511627776L);
            }
        }
        super.onUpdateStates(updatedBoxType, states);
    }

    @Override
    public void onUpdateConfig(N4BoxType updatedBoxType) {
        N4DashboardComponentBaseType config = (N4DashboardComponentBaseType) updatedBoxType;

        // Only an indicator that exists gets config; a new one triggers this method itself.
        if (m_listStateIndicator != null) {
            m_listStateIndicator.updateConfig(config.opt_StateIndicator());
        }

        super.onUpdateConfig(config);
    }
}
