/*
 * Stands in for a named instance during serialization: readResolve replaces it with the object
 * returned by the class's getInstance(String) method for the stored name. resolveNamedInstance
 * finds that method by reflection and keeps it in a static map shared by every caller.
 */
package com.n4.framework.util;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class N4NamedInstanceNameResolver implements Serializable
{
    private static final long serialVersionUID = 8827204839308794818L;
    /**
     * cls and name are the only serialized state and must both survive to find the instance again.
     */
    private final Class<?> cls;
    private final String name;
    /**
     * Only successful lookups are stored, so a class without getInstance repeats the reflection on
     * each call.
     */
    private static final Map<Class<?>, Method> s_class2GetInstanceMethodMap = Collections.synchronizedMap(new HashMap<Class<?>, Method>());

    public N4NamedInstanceNameResolver(Class<?> cls, String name)
    {
        this.cls = cls;
        this.name = name;
    }

    @SuppressWarnings("unused")
    private Object readResolve() throws ObjectStreamException
    {
        // A failed resolution ends the deserialization instead of yielding null.
        Object instance = resolveNamedInstance(cls, name);
        if (instance == null)
        {
            throw new InvalidObjectException("Cannot resolve named instance " + name + " of " + cls.getName());
        }
        return instance;
    }

    public static Object resolveNamedInstance(Class<?> cls, String name)
    {
        Method method = s_class2GetInstanceMethodMap.get(cls);

        if (method == null)
        {
            try
            {
                // getDeclaredMethod finds only a method declared on cls itself with exactly one
                // String parameter, not an inherited one.
                method = cls.getDeclaredMethod("getInstance", new Class<?>[] { String.class });

                if (!method.isAccessible())
                {
                    // Lets a non-public getInstance be invoked.
                    method.setAccessible(true);
                }

                s_class2GetInstanceMethodMap.put(cls, method);
            }
            catch (NoSuchMethodException e)
            {}
            catch (SecurityException e)
            {}
        }

        // For a static getInstance the cls receiver passed to invoke is ignored.
        if (method != null)
        {
            try
            {
                // Any lookup or invocation failure yields null. NFON then tries the next way to
                // build the object, and readResolve throws.
                return method.invoke(cls, name);
            }
            catch (IllegalAccessException e)
            {}
            catch (IllegalArgumentException e)
            {}
            catch (InvocationTargetException e)
            {}
        }

        return null;
    }
}
