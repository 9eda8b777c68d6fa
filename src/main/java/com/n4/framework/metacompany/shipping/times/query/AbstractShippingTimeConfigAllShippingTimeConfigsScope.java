/*
 * Defines the allShippingTimeConfigs query scope over AbstractShippingTimeConfig objects, carrying
 * an optional list of ObjectState values. _createClone goes through the copy constructor, so the
 * Scope base copies its own state first and the list is copied afterwards.
 */
package com.n4.framework.metacompany.shipping.times.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AbstractShippingTimeConfigAllShippingTimeConfigsScope extends Scope<AbstractShippingTimeConfig> implements Serializable {
    private static final long serialVersionUID = 201902262240271723L;
    public final Class<?> appliesTo = AbstractShippingTimeConfig.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig";
    public List<ObjectState> objectState;

    public AbstractShippingTimeConfigAllShippingTimeConfigsScope() {
        super("allShippingTimeConfigs", "allShippingTimeConfigs", "n4.metacompany.shipping.times.query.AbstractShippingTimeConfigAllShippingTimeConfigsScope");
    }

    protected AbstractShippingTimeConfigAllShippingTimeConfigsScope(AbstractShippingTimeConfigAllShippingTimeConfigsScope source, int cloneMode) {
        super(source, cloneMode);
        // A null list stays null in the clone. Otherwise the clone gets its own ArrayList, so
        // adding to or removing from either list leaves the other unchanged, though the
        // ObjectState elements are shared.
        List<ObjectState> objectState = source.objectState;
        if (objectState != null) {
            this.objectState = new ArrayList<>(objectState);
        }
    }

    @Override
    protected Scope<AbstractShippingTimeConfig> _createClone(int cloneMode) {
        return new AbstractShippingTimeConfigAllShippingTimeConfigsScope(this, cloneMode);
    }
}
