/*
 * Checks that a Promise built from a DeferredCommand settles as the body's promise does: fulfilled
 * with "done", or rejected with "failed", read through toString.
 */
package com.n4.framework.async;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeferredCommandTest {

    @Test
    public void promiseSettlesAsTheBodysPromise() {
        Promise<String, String> fulfilled = new Promise<String, String>(new DeferredCommand<String, String>(() -> Promise.success("done")));
        Promise<String, String> rejected = new Promise<String, String>(new DeferredCommand<String, String>(() -> Promise.failure("failed")));

        // toString prints the state first, then the value or error.
        assertEquals("[fulfilled, done]", fulfilled.toString());
        assertEquals("[rejected, failed]", rejected.toString());
    }
}
