/*
 * Makes a deep copy by writing the object through N4ObjectOutputStream into an in-memory byte
 * buffer, then reading it back through N4ObjectInputStream with the same flags. A null input
 * returns null, and IOException or ClassNotFoundException is logged and rethrown as
 * IllegalStateException.
 */
package com.n4.framework.util;

import com.n4.framework.model.ITechnicalContentAware;

import java.io.IOException;

public class N4CloneDeep {
    public static <T> T cloneDeep(T object) {
        return cloneDeep(object, 0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T cloneDeep(T object, int flags) {
        if (object == null)
            return null;
        T result = null;
        N4ObjectOutputStream out = null;
        N4ObjectInputStream in = null;
        try {
            N4ByteArrayOutputStream bos = new N4ByteArrayOutputStream();
            out = new N4ObjectOutputStream(bos, flags);
            out.writeObject(object);
            // Flushing and closing before the read puts every byte into bos, because
            // getInputStream only sees the bytes written up to that call.
            out.flush();
            out.close();
            in = new N4ObjectInputStream(bos.getInputStream(), flags);
            result = (T) in.readObject();
            // A result that implements ITechnicalContentAware has its technical container reset to
            // null after reading.
            if (result instanceof ITechnicalContentAware) ((ITechnicalContentAware) result).setTechnicalContainer(null);
        } catch (final IOException ex) {
            N4Log.e(N4CloneDeep.class.getSimpleName(), ex);
            throw new IllegalStateException("Deep copy failed", ex);
        } catch (ClassNotFoundException ex) {
            N4Log.e(N4CloneDeep.class.getSimpleName(), ex);
            throw new IllegalStateException("Deep copy failed", ex);
        } finally {
            // Both streams are closed again here on every path, and errors from closing are
            // ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex2) {
                    // nothing to do
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex2) {
                    // nothing to do
                }
            }
        }
        return result;
    }
}
