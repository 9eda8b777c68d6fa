package com.n4.framework.lang;

/**
 * Provides an <i>applyChange</i> and <i>revertChange</i> method that are used
 * to apply or revert non-<i>Modified</i> changes on this object.
 *
 * @see EditSetChange
 *
 */
public interface EditSetChangeHandler {
    /**
     * Called for every change type except Modified, which is applied by path.
     */
    public void applyChange(EditSetChange change);

    public void revertChange(EditSetChange change);
}
