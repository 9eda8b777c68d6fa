/*
 * Writes an empty, list-backed InMemoryScope to an in-memory stream with Java object serialization
 * and reads it back. It then checks that the _conditionFlags field is set on the copy, so code
 * that reads the flags after deserialization finds a value.
 */
package com.n4.framework.model.query;

import static org.junit.Assert.assertNotNull;

import com.n4.framework.model.ReferenceableDataObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

/**
 * An in-memory scope comes back from serialization with its condition flags.
 */
public class InMemoryScopeTest {

    @Test
    public void deserializedScopeKeepsItsConditionFlags() throws Exception {
        InMemoryScope<ReferenceableDataObject> scope = InMemoryScope.createWithList(new ArrayList<>());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(scope);
        }

        InMemoryScope<?> read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (InMemoryScope<?>) in.readObject();
        }

        // A null here means deserialization did not restore the flags, even though the scope was
        // created with them.
        assertNotNull(read._conditionFlags);
    }
}
