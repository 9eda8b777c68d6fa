/*
 * Holds shared widget data: icon, title, description, value, badge, actions and a list of data
 * sets with the index of the current one. Each public method calls a private impl_ method.
 * Data-set switches and refresh requests go to an internal delegate held by weak reference, which
 * only the registration method sets. When no delegate is registered, or it has been collected, the
 * switch or refresh is dropped silently.
 */
package com.n4.framework.ui_api.ui.widgets;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;

import java.lang.ref.WeakReference;

public abstract class WidgetBase {
    public String icon;
    public String title;
    public StructuredText description;

    public String value;

    public WidgetDataSetDescription[] dataSets;

    public String badgeIdentifier;

    public ActionItem[] actions;

    public WidgetDataSetDescription getCurrentDataSet() {
        return impl_getCurrentDataSet();
    }

    public void switchToDataSet(String identifier) {
        impl_switchToDataSet(identifier);
    }

    public void refreshComponentData() {
        impl_refreshComponentData();
    }

    public void impl_registerIntenalDelgate(N4WidgetBaseInternalDelegate delegate) {
        m_impl_internalWidgetDelegateRef = new WeakReference<>(delegate);
    }

    private WeakReference<N4WidgetBaseInternalDelegate> m_impl_internalWidgetDelegateRef;
    /**
     * Index into dataSets; it starts at 0 and changes only when switchToDataSet finds a match.
     */
    private int m_impl_currentDataSet = 0;

    private void impl_switchToDataSet(String identifier) {
        if (dataSets == null) {
            throw new IllegalArgumentException("No dataSets defined");
        }

        for (int i = 0, c = dataSets.length; i < c; i++) {
            String dataSetIdentifier = dataSets[i].identifier;

            // The first data set with an equal identifier wins, and a null identifier makes equals
            // throw NullPointerException.
            if (identifier.equals(dataSetIdentifier)) {
                m_impl_currentDataSet = i;

                N4WidgetBaseInternalDelegate internalDelegate = getInternalDelegate();
                if(internalDelegate != null) {
                   internalDelegate.switchToDataSet(identifier);
                }

                return;
            }
        }

        throw new IllegalArgumentException("No dataSet found for given identifier");
    }

    private WidgetDataSetDescription impl_getCurrentDataSet() {
        if (dataSets != null) {
            // An empty dataSets array makes index 0 throw ArrayIndexOutOfBoundsException.
            return dataSets[m_impl_currentDataSet];
        }

        return null;
    }

    private void impl_refreshComponentData() {
        N4WidgetBaseInternalDelegate internalDelegate = getInternalDelegate();
        if(internalDelegate != null) {
            internalDelegate.refreshComponentData();
        }
    }

    private N4WidgetBaseInternalDelegate getInternalDelegate() {
        return m_impl_internalWidgetDelegateRef != null ? m_impl_internalWidgetDelegateRef.get() : null;
    }
}
