/*
 * Checks two behaviours of Change. Applied as an undo to a plain map target, a recorded
 * modification restores a DataSet order key reached through a selector path. A Change parsed from
 * NFON also survives being written out and parsed again with both its new and old values.
 */
package com.n4.framework.model.persistence;

import static org.junit.Assert.assertEquals;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Undoing a recorded change puts the old value back, and a change read from NFON is written out
 * with its values.
 */
public class ChangeTest {

    @Test
    public void undoOfAnOrderKeyChangePutsTheOldKeyBack() {
        Identifiable first = () -> "first";
        Identifiable second = () -> "second";
        DataSet<Identifiable> items = new DataSet<>(new Identifiable[] { first, second });
        Map<String, Object> target = new HashMap<>();
        target.put("items", items);
        String oldKey = items.getPkey("first");
        // The new key is built from the second item's key, and setPkey then moves the first item
        // to it. The undo below has to reverse that move.
        String newKey = items.getPkey("second") + "5";
        items.setPkey("first", newKey, oldKey);

        new Change(ChangeType.MODIFIED, "items.pkeys[#i:first]", oldKey, newKey).applyAsUndoTo(target);

        assertEquals(oldKey, items.getPkey("first"));
    }

    @Test
    public void changeReadFromNFONIsWrittenWithItsValues() {
        String nfon = "{\"@type\":\"n4.model.persistence.Change\",\"type\":\"M\",\"selector\":\"name\",\"value\":\"new\",\"oldValue\":\"old\"}";
        Change read = (Change) NFON.parse(nfon);

        // Writing the parsed change back to NFON and reading it again checks that the written form
        // still carries value and oldValue.
        Change again = (Change) NFON.parse(NFON.serializeToJSONString(read));

        assertEquals("new", again.valueAsValue());
        assertEquals("old", again.oldValueAsValue());
    }
}
