/*
 * Typed accessor for the "HeaderOverlayActionArea" UIDL resource, extending a flow box with two
 * keys: 13, an integer offset from the bottom of the header image, and 14, a nested action
 * resource. Values are read through the base getters by key. getKeyName maps these two keys to
 * names and defers every other key to N4FlowBoxType. createNewInstance instantiates the runtime
 * class reflectively and wraps any failure in N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4HeaderOverlayActionAreaType extends N4FlowBoxType {
    public static final int KEY_offsetFromBottomOfHeaderImage = 13;
    public static final int KEY_Action = 14;

    public int get_offsetFromBottomOfHeaderImage() {
        return getInt(KEY_offsetFromBottomOfHeaderImage);
    }
    public N4HeaderOverlayActionType get_Action() {
        // The cast throws ClassCastException if the object stored under KEY_Action is not an
        // N4HeaderOverlayActionType.
        return (N4HeaderOverlayActionType) getResourceObject(KEY_Action);
    }

    @Override protected N4ResourceObjectBase createNewInstance() {
        try {
            // getClass() yields the runtime class, so a subclass gets a new instance of its own
            // type, provided it has a public no-argument constructor.
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }
    @Override public String getKeyName(int key) {
        switch (key) {
            case KEY_offsetFromBottomOfHeaderImage: {
                return "offsetFromBottomOfHeaderImage";
            }
            case KEY_Action: {
                return "Action";
            }
        }
        return super.getKeyName(key);
    }
    @Override public String getUIDLName() {
        return "HeaderOverlayActionArea";
    }

}
