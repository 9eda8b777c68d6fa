/*
 * Describes one selector's change between a base value, a local edit and a server edit, and how
 * that change is settled. The first constructor records both sides for a difference that may still
 * need resolving. The second records one chosen operation and value, which also become the final
 * result. Conflicts are settled through resolve or resolveUseSpecific, which fill the final
 * operation and value and mark the difference resolved. Non-conflicting differences reject both
 * calls.
 */
package com.n4.framework.model.versioning;

import com.n4.framework.model.PersistableDataObject;

public class Difference<T extends PersistableDataObject>  {

    private String m_selector;
    private boolean m_isConflict;
    private boolean m_isResolved;
    private ConflictResolution m_resolution;
    private Object m_baseValue;
    private Object m_finalValue;
    private Object m_localValue;
    private Object m_serverValue;
    private ChangeOperation m_finalOperation;
    private ChangeOperation m_localOperation;
    private ChangeOperation m_serverOperation;
    /**
     * Set and read only through its accessors; nothing else in this class uses it.
     */
    private boolean m_invalid;

    /**
     * Package-private. Resolution, final operation and final value stay null until resolve is
     * called.
     */
    Difference(String selector,
    		   boolean isConflict,
    		   boolean isResolved,
               Object baseValue,
               ChangeOperation serverOperation,
               Object serverValue,
               ChangeOperation localOperation,
               Object localValue)
    {
        m_selector        = selector;
        m_isConflict      = isConflict;
        m_isResolved      = isResolved;
        m_baseValue       = baseValue;
        m_serverOperation = serverOperation;
        m_serverValue     = serverValue;
        m_localOperation  = localOperation;
        m_localValue      = localValue;
    }

    /**
     * The operation and value are stored on the side named by resolution and always as the final
     * result. With USE_SPECIFIC or a null resolution, neither the local nor the server fields are
     * set.
     */
    Difference(String selector,
    		   boolean isConflict,
 		       boolean isResolved,
               Object baseValue,
               ConflictResolution resolution,
               ChangeOperation operation,
               Object value)
    {
        m_selector = selector;
        m_isConflict = isConflict;
        m_isResolved = isResolved;
        m_baseValue = baseValue;
        m_resolution = resolution;

        if (ConflictResolution.USE_LOCAL == resolution) {
            m_localOperation = operation;
            m_localValue     = value;
        } else if (ConflictResolution.USE_SERVER == resolution) {
            m_serverOperation = operation;
            m_serverValue     = value;
        }

        m_finalOperation = operation;
        m_finalValue     = value;
    }

    /**
     * Throws before changing any field when the difference is not a conflict, or when USE_SPECIFIC
     * lacks an operation or value. A null resolution fails at the switch. A later call overwrites
     * an earlier resolution.
     */
    private void resolve(ConflictResolution resolution, ChangeOperation operation, Object value) {
        if (!m_isConflict) {
            throw new IllegalArgumentException("Non-conflicting change cannot be resolved");
        }

        switch (resolution) {
            case USE_LOCAL:
                // Copies the stored side as is, so a null local value gives a null final value.
                m_finalOperation = m_localOperation;
                m_finalValue     = m_localValue;
                break;

            case USE_SERVER:
                m_finalOperation = m_serverOperation;
                m_finalValue = m_serverValue;
                break;

            case USE_SPECIFIC:
                // Verify that operation and value have been provided
                if (operation == null || value == null) {
                    final String msg = "Operation and value must be specified for ConflictResolution.USE_SPECIFIC";
                    throw new IllegalArgumentException(msg);
                }
                m_finalOperation = operation;
                m_finalValue     = value;
                break;
        }
        m_resolution = resolution;
        m_isResolved = true;
    }

    public void resolveUseSpecific(ChangeOperation operation, Object value) {
        resolve(ConflictResolution.USE_SPECIFIC, operation, value);
    }

    /**
     * Passes a null operation and value, so calling this with USE_SPECIFIC always throws; that
     * case needs resolveUseSpecific.
     */
    public void resolve(ConflictResolution resolution) {
        resolve(resolution, null, null);
    }

    public String getSelector() {
        return m_selector;
    }

    public boolean getIsConflict() {
        return m_isConflict;
    }

    public boolean getIsResolved() {
        return m_isResolved;
    }

    public Object getBaseValue() {
        return m_baseValue;
    }

    public ChangeOperation getLocalOperation() {
        return m_localOperation;
    }

    public Object getLocalValue() {
        return m_localValue;
    }

    public ChangeOperation getServerOperation() {
        return m_serverOperation;
    }

    public Object getServerValue() {
        return m_serverValue;
    }

    public ConflictResolution getResolution() {
        return m_resolution;
    }

    public ChangeOperation getFinalOperation() {
        return m_finalOperation;
    }

    public Object getFinalValue() {
        return m_finalValue;
    }

    public boolean getInvalid() {
        return m_invalid;
    }

    public void setInvalid(boolean invalid) {
        m_invalid = invalid;
    }
}
