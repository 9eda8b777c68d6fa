/*
 * Tests two Promise behaviours. Promise.all over mixed inputs rejects with a list of errors
 * indexed like the inputs, and emptyAllAnyFailureHandler reduces it to the first error. A
 * SuccessHandler typed on Object also chains on a Promise<Integer, String>, transforming successes
 * and passing rejections through.
 */
package com.n4.framework.async;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PromiseTest {

    @Test
    public void allRejectsWithTheErrorsByIndexAndTheAnyFailureHandlerKeepsTheFirst() {
        List<Promise<String, String>> inputs = Arrays.asList(Promise.success("a"), Promise.failure("e1"), Promise.failure("e2"));

        Promise<List<Object>, List<Object>> all = Promise.all(inputs);
        // Index 0 is null because "a" succeeded; e1 and e2 keep their input positions 1 and 2.
        assertEquals("[rejected, [null, e1, e2]]", all.toString());

        Promise<Object, Object> first = all.then(Promise.emptySuccessHandler(), Promise.emptyAllAnyFailureHandler());
        assertEquals("[rejected, e1]", first.toString());
    }

    @Test
    public void handlersTypedOnASupertypeChainTheirResult() {
        Promise<Integer, String> number = Promise.success(2);
        Promise.SuccessHandler<Object> describe = new Promise.SuccessHandler<Object>() {
            @Override
            public Object success(Object value) {
                return "got " + value;
            }
        };

        assertEquals("[fulfilled, got 2]", number.then(describe, Promise.emptyFailureHandler()).toString());
        // The rejection skips describe, and the error "no" passes through unchanged.
        assertEquals("[rejected, no]", Promise.<Integer, String>failure("no").then(describe, Promise.emptyFailureHandler()).toString());
    }
}
