/*
 * Checks that merging two resource elements whose state data points at the same offset, in
 * different files, keeps each file's values in the merged state. Element is a minimal stateful
 * N4UIDLResourceElement. KnownValuesFile serves preset objects by binary id. elementWithState
 * builds an element whose state STATE refers to another element stored at a given offset.
 */
package com.n4.framework.uidl;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class N4UIDLResourceElementTest {

    private static final long STATE = 1L;
    private static final int KEY_MINE = 10, KEY_THEIRS = 11;

    public static final class Element extends N4UIDLResourceElement {
        @Override
        protected boolean hasStates() {
            return true;
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
            return new Element();
        }

        @Override
        public String getUIDLName() {
            return "Element";
        }
    }

    /** A resource file whose values at given offsets are known elements. */
    private static final class KnownValuesFile extends N4ResourceFile {
        final Map<Integer, Object> m_values = new HashMap<>();

        KnownValuesFile() {
            // No bytes back the file; every value read goes through readValue below.
            super(new byte[0], 1.0f);
        }

        @Override
        public Object readValue(N4ResourceBinaryId id, N4ResourceBaseType resourceBaseType) {
            // An offset with no preset object gives null.
            return m_values.get(id.getBinaryId());
        }
    }

    private static Element element(KnownValuesFile file, int key, Object value) {
        Element element = new Element();
        element.initData(file, N4ResourceBaseType.RESOURCE_FIRST_NONE_STANDARD_TYPE_ID);
        // With one value starting at firstKey, the element sets only that key.
        element.m_resourceData.m_firstKey = key;
        element.m_resourceData.m_values = new Object[] { value };
        return element;
    }

    /** An element of the file whose state STATE is stored at the given offset and sets key to value. */
    private static Element elementWithState(KnownValuesFile file, int offset, int key, Object value) {
        // The state's element is stored in the file at offset, while the returned element itself
        // sets key to "plain".
        file.m_values.put(offset, element(file, key, value));
        Element element = element(file, key, "plain");
        ((N4UIDLResourceElement.N4InternalUIDLResourceData) element.m_resourceData).m_stateData =
                new N4UIDLResourceElement.N4InternalStateData[] { new N4UIDLResourceElement.N4InternalStateData(STATE, new N4ResourceBinaryId(offset)) };
        return element;
    }

    @Test
    public void mergingAStateFromAnotherFileAtTheSameOffsetKeepsBothFilesValues() {
        // Both states sit at offset 8, but in different files, so the offset alone does not tell
        // them apart.
        Element mine = elementWithState(new KnownValuesFile(), 8, KEY_MINE, "mine");
        Element theirs = elementWithState(new KnownValuesFile(), 8, KEY_THEIRS, "theirs");

        mine.apply(theirs);

        N4States states = new N4States();
        states.addState(STATE);
        // Applying STATE must give both keys: KEY_MINE from mine's file and KEY_THEIRS from
        // theirs'.
        N4ResourceObject inState = mine.applyStates(states);
        assertEquals("mine", inState.opt(KEY_MINE));
        assertEquals("theirs", inState.opt(KEY_THEIRS));
    }
}
