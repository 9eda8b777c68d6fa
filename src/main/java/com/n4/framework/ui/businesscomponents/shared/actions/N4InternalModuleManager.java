/*
 * Static helpers for internal actions and modules. One creates an Action by reflection from its
 * class name, optionally passing a model object to a one-argument constructor, and logs failures
 * and returns null instead of throwing. The other two look up translations and fall back when none
 * exists.
 */
package com.n4.framework.ui.businesscomponents.shared.actions;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class N4InternalModuleManager {
    private static final String LOG_TAG = N4InternalModuleManager.class.getName();

    public final static Action getActionForIdentifier(String actionIdentifier, SupportsNFON nfonSupporter) {
        try {
            Class<?> actionClass = Class.forName(actionIdentifier);

            Action newAction = null;
            if (null != nfonSupporter) {
                Class<?> entitySupporterClass = nfonSupporter.getClass();
                // Takes the first public one-parameter constructor whose parameter type accepts
                // the supporter's runtime class; getConstructors has no fixed order, so with
                // several matches the winner is not fixed.
                for (Constructor<?> currentConstructor : actionClass.getConstructors()) {
                    Class<?>[] parameterTypes = currentConstructor.getParameterTypes();
                    if ((1 == parameterTypes.length) && (parameterTypes[0].isAssignableFrom(entitySupporterClass))) {
                        newAction = (Action) currentConstructor.newInstance(nfonSupporter);
                        break;
                    }
                }

                if (newAction == null) {
                    // When no constructor matches, the failure is logged and the method returns
                    // null.
                    N4Log.e(LOG_TAG, "Can't create action from identifier: %s and parameter: %s", actionIdentifier, entitySupporterClass.getName());
                }
            } else {
                // Without a supporter, only a public no-argument constructor is used.
                Constructor<?> defaultConstructor = actionClass.getConstructor();
                newAction = (Action) defaultConstructor.newInstance();
            }

            return newAction;
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | ClassNotFoundException e) {
            N4Log.e(LOG_TAG, e, "Can't create default action from Identifier: identifier=%s; msg=%s", actionIdentifier, e.getMessage());
            return null;
        }
    }

    public final static String translate(String prefix, String suffix) {
        String key = prefix + suffix;
        String translation = I18N.translate(key);

        // A result equal to the key counts as no translation. Prefix "actions.sell." with suffix
        // "title" looks up "actions.sell.title" and otherwise falls back to "title".
        if (!key.equals(translation)) {
            return translation;
        } else {
            return suffix;
        }
    }

    public final static String translate(String key) {
        String translation = I18N.translate(key);
        if (key.equals(translation)) {
            // if we didnt find a translation, fall back to the part after the last '.'
            int lastIndexOf = translation.lastIndexOf('.');
                // Keeps only the text after the last dot, and only when that dot is neither first
                // nor last: "modules.sales.title" gives "title", while ".x" and "a." stay
                // unchanged.
                if (lastIndexOf > 0 && lastIndexOf < (translation.length() - 1)) {
                translation = translation.substring(lastIndexOf + 1);
                }
            }

        return translation;
    }
}
