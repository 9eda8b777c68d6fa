/*
 * Holds a public, mutable map from string keys to DataSet instances, empty when constructed.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.lang.DataSet;

import java.util.HashMap;
import java.util.Map;

public class ContextForChangeApplyTo {
    public Map<String, DataSet<?>> pkeysChangedSets;

    public ContextForChangeApplyTo()
    {
        this.pkeysChangedSets = new HashMap<>();
    }
}
