/*
 * Checks the character iterator over a CharSequence. Walking forward or back returns DONE at
 * either end, and the iterator follows a mutable sequence as it grows or empties. Setting an index
 * past the end throws, and a BreakIterator can take the iterator as its text.
 */
package com.n4.framework.view.text.util;

import static org.junit.Assert.assertEquals;

import java.text.BreakIterator;
import java.text.CharacterIterator;
import java.util.Locale;

import org.junit.Test;

public class CharacterSequenceIteratorTest {

    @Test
    public void walksTheSequenceAndStopsAtItsEnds() {
        CharacterSequenceIterator iterator = new CharacterSequenceIterator("ab");
        assertEquals('a', iterator.first());
        assertEquals('b', iterator.next());
        // Stepping past the last char leaves the index at the end, 2, as CharacterIterator
        // requires.
        assertEquals(CharacterIterator.DONE, iterator.next());
        assertEquals(2, iterator.getIndex());
        assertEquals('b', iterator.previous());
        assertEquals('a', iterator.previous());
        // previous at index 0 returns DONE and leaves the index at 0.
        assertEquals(CharacterIterator.DONE, iterator.previous());
        assertEquals(0, iterator.getIndex());
        assertEquals('b', iterator.last());
    }

    @Test
    public void followsTheTextWhileItIsEdited() {
        StringBuilder text = new StringBuilder("ab");
        CharacterSequenceIterator iterator = new CharacterSequenceIterator(text);
        text.append("cd");
        assertEquals(4, iterator.getEndIndex());
        assertEquals('d', iterator.last());
        // Emptying the sequence makes both first and last return DONE.
        text.setLength(0);
        assertEquals(CharacterIterator.DONE, iterator.last());
        assertEquals(CharacterIterator.DONE, iterator.first());
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAnIndexPastTheEnd() {
        // Index 3 lies past the end of a two-char text; 2, the end index itself, is allowed by
        // CharacterIterator.
        new CharacterSequenceIterator("ab").setIndex(3);
    }

    @Test
    public void givesWordBoundariesToABreakIterator() {
        BreakIterator words = BreakIterator.getWordInstance(Locale.GERMAN);
        words.setText(new CharacterSequenceIterator(new StringBuilder("Kaffee mit Milch")));
        // The words break at 6 after "Kaffee" and at 7 after the space, and the boundary before
        // the end at 16 is 11, the start of "Milch".
        assertEquals(6, words.following(0));
        assertEquals(7, words.following(6));
        assertEquals(11, words.preceding(16));
    }
}
