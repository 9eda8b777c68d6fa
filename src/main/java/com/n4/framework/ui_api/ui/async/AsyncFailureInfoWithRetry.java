package com.n4.framework.ui_api.ui.async;

import com.n4.framework.async.Promise;

import java.util.function.Function;

/**
 * Extension of the {@link AsyncFailureInfo} failure details struct to
 * offer retry options. If retries are offered, this information is kept
 * to use it to perform retries - without explicitly setting something
 * for the failures which do not handle retries.
 *
 * @param <RESULT> result type of the failed operation
 * @param <DATA> type of the data handed to the retry handler
 */
public class AsyncFailureInfoWithRetry<RESULT, DATA>
        extends AsyncFailureInfo {

    /**
     * Data provided for the retry operation,
     * we will need this data to call the retry handler
     */
    public DATA data;

    /**
     * Handler which provides new promises when the user
     * selects the retry option
     */
    public Function<DATA, Promise<RESULT, ?>> retryHandler;

}
