/*
 * Checks that ScopeToDataListAsync rejects two promises when its in-memory scope delivers a
 * rejected promise: the one returned by fetch and the one for all loaded data. Before each test
 * the shared N4Instance user and runtime configs are swapped for proxies that answer every call
 * with null. They are restored afterwards, so later tests see the configuration they had.
 */
package com.n4.framework.model.query;

import static org.junit.Assert.assertEquals;

import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.N4UserConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.ReferenceableDataObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Filling a list from a scope whose data can't be fetched ends in a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ScopeToDataListAsyncTest {

    /**
     * Configs present before the test, kept so tearDown can put them back on the shared instance.
     */
    private N4UserConfig m_userConfig;
    private N4RuntimeConfig m_runtimeConfig;

    /** No one is signed in and nothing is configured, so every config answer is null. */
    @Before
    public void setUp() {
        m_userConfig = N4Instance.getInstance().getUserConfig();
        m_runtimeConfig = N4Instance.getInstance().getRuntimeConfig();
        N4Instance.getInstance().setUserConfig((N4UserConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { N4UserConfig.class }, (proxy, method, args) -> null));
        N4Instance.getInstance().setRuntimeConfig((N4RuntimeConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { N4RuntimeConfig.class }, (proxy, method, args) -> null));
    }

    @After
    public void tearDown() {
        N4Instance.getInstance().setUserConfig(m_userConfig);
        N4Instance.getInstance().setRuntimeConfig(m_runtimeConfig);
    }

    @Test
    public void failedFirstFetchRejectsBothPromises() {
        // A promise rejected from the start with the reason offline, so the scope never yields a
        // list.
        Promise<List<ReferenceableDataObject>, Object> offline = Promise.failure("offline");
        ScopeToDataListAsync<ReferenceableDataObject> filler = new ScopeToDataListAsync<>(new DataList<>(),
                InMemoryScope.createWithPromiseOfList(offline), 10, 50);
        List<String> outcomes = new ArrayList<>();

        // Both handlers are attached after the filler is created, and the assertion follows at
        // once. The test therefore expects both promises to be settled, and their handlers run, by
        // the time then is called.
        filler.fetch().then(result -> outcomes.add("first loaded"), error -> outcomes.add("first failed"));
        filler.getAllLoadedPromise().then(result -> outcomes.add("all loaded"), error -> outcomes.add("all failed"));

        assertEquals(List.of("first failed", "all failed"), outcomes);
    }
}
