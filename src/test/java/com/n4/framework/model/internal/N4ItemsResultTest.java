package com.n4.framework.model.internal;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A query's items result built from the server's reply (NFON hands the reply's properties to the
 * map constructor) keeps the reply's cache flag.
 */
public class N4ItemsResultTest {

    @Test
    public void staleCacheFlagOfTheReplyIsKept() {
        Map<String, Object> reply = new HashMap<>();
        reply.put("total", 3L);
        reply.put("isCacheValid", Boolean.FALSE);

        N4ItemsResult<?> stale = new N4ItemsResult<>(reply);

        assertEquals(Boolean.FALSE, stale.getIsCacheValid());
        assertEquals(Long.valueOf(3L), stale.getTotal());
        assertEquals("every property of the reply is read", 0, reply.size());
    }
}
