/*
 * Exposes an object's dependency links in both directions and a settable effective requested
 * completion date.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Dependency;
import com.n4.framework.model.common.DateTime;

public interface HasDependencies {
    /**
     * The two directions come back as separate lists, one per getter.
     */
    public DataList<Dependency> getDependencyFor();
    public DataList<Dependency> getDependsOn();

    public DateTime getEffectiveRequestedCompletionDate();
    public void setEffectiveRequestedCompletionDate(DateTime newValue);
}
