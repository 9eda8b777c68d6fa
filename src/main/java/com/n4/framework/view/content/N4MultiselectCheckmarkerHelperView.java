/*
 * Shows or hides one multiselect checkmark icon inside a container supplied by its API consumer.
 * The icon is created lazily with the consumer's current config and removed when hidden. Config
 * updates reach the icon only while it exists.
 */
package com.n4.framework.view.content;

import com.n4.framework.uidl.generated.N4MultiselectCheckmarkType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4MultiselectCheckmarkerHelperView {

    private N4IconBoxView m_multiSelectCheckMarkView;
    private N4MultiselectCheckmarkerHelperAPI m_apiConsumer;

    public N4MultiselectCheckmarkerHelperView(N4MultiselectCheckmarkerHelperAPI apiConsumer) {
        m_apiConsumer = apiConsumer;
    }

    public void updateConfig(N4MultiselectCheckmarkType config) {
        if (m_multiSelectCheckMarkView != null)
            m_multiSelectCheckMarkView.updateConfig(config);
    }

    /**
     * Returns the current checkmark, or null when it is hidden. Repeated show or hide calls do not
     * create or remove it again. The container is looked up on both creation and removal, so the
     * consumer must return the same container both times.
     */
    public N4IconBoxView showMultiselectCheckmark(boolean visible) {
        if (visible) {
            if (m_multiSelectCheckMarkView == null) {
                N4ViewGroup containerView = m_apiConsumer.getMultiselectCheckmarkContainerView();
                m_multiSelectCheckMarkView = new N4IconBoxView(containerView.getContext());
                N4MultiselectCheckmarkType config = m_apiConsumer.getMultiselectCheckmarkConfig();
                if (config != null) {
                    m_multiSelectCheckMarkView.updateConfig(config);
                }
                containerView.addView(m_multiSelectCheckMarkView);
            }
        }
        else {
            if (m_multiSelectCheckMarkView != null) {
                m_apiConsumer.getMultiselectCheckmarkContainerView().removeView(m_multiSelectCheckMarkView);
                m_multiSelectCheckMarkView = null;
            }
        }
        return m_multiSelectCheckMarkView;
    }

}
