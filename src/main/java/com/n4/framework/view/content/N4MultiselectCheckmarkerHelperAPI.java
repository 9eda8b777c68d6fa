/*
 * Supplies the checkmark config and the container view that N4MultiselectCheckmarkerHelperView
 * uses to create and place its checkmark.
 */
package com.n4.framework.view.content;

import com.n4.framework.uidl.generated.N4MultiselectCheckmarkType;
import com.n4.framework.view.N4ViewGroup;

public interface N4MultiselectCheckmarkerHelperAPI {

    N4MultiselectCheckmarkType getMultiselectCheckmarkConfig();

    N4ViewGroup getMultiselectCheckmarkContainerView();

}
