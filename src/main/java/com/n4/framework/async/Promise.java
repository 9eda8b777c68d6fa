package com.n4.framework.async;

import com.n4.framework.util.N4Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Settles at most once, as fulfilled or rejected. Handlers added while pending are queued and run
 * in order on settling; handlers added after settling run at once on the caller's thread.
 */
public class Promise<S, F> {
    private static String LOG_TAG = Promise.class.getSimpleName();
    private static final SuccessHandler<Object> s_successHandler = new SuccessHandler<Object>() {
        @Override
        public Object success(Object result) {
            return result;
        }
    };
    private static final SuccessHandler<Object> s_successHandlerVoid = new SuccessHandler<Object>() {
        @Override
        public Object success(Object value) {
            return null;
        }
    };
    private static final FailureHandler<Object> s_failureHandler = new FailureHandler<Object>() {
        @Override
        public Object failure(Object error) {
            return error; // default failure handler just propagate failure
        }
    };
    private static final FailureHandler<Object> s_allAnyFailureHandler = new FailureHandler<Object>() {
        @Override
        public Object failure(Object error) {
            // For a List error, returns its first non-null element, or null when the list is empty
            // or holds only nulls; e.g. [null, e1, e2] gives e1. Any other error is returned
            // unchanged.
            Object firstExceptionValue = error;
            if (firstExceptionValue instanceof List) {
                firstExceptionValue = null; // null in case the list is empty
                for (Object exception : (List<?>) error) {
                    if (null != exception) {
                        firstExceptionValue = exception;
                        break;
                    }
                }
            }
            return firstExceptionValue;
        }
    };
    /**
     * Holds the success value or the error, depending on m_done.
     */
    private volatile Object m_res = null;
    private volatile Boolean m_done = null;// null->pending, true->done, false->failure
    private List<PromiseFunction<S>> m_successHandler = new ArrayList<>();
    private List<PromiseFunction<F>> m_failureHandler = new ArrayList<>();
    private Object m_semaphore = new Object();

    private Promise() {
    }

    public Promise(final PromiseExecutor<S, F> executor) {
        executor.execute(this, new PromiseFunction<S>() {
            @Override
            public void call(S result) {
                _success(result);
            }
        }, new PromiseFunction<F>() {

            @Override
            public void call(F error) {
                _fail(error);
            }
        });
    }

    /**
     * The first of _success or _fail wins and later calls are ignored. The outer check skips the
     * lock once settled; the inner one decides under the lock.
     */
    private void _success(S result) {
        if (m_done == null)
            synchronized (m_semaphore) {
                if (m_done == null) {
                    m_res = result;
                    m_done = true;
                    // Handlers run synchronously on the settling thread while the lock is held.
                    notifyListener();
                }
            }
    }

    private void _fail(F result) {
        if (m_done == null)
            synchronized (m_semaphore) {
                if (m_done == null) {
                    m_res = result;
                    m_done = false;
                    notifyListener();
                }
            }
    }

    /**
     * A throwing handler is logged and skipped so the rest still run; it never changes this
     * promise's state.
     */
    private void notifyListener() {
        if (Boolean.TRUE == m_done) {
            final Object res = m_res; // final immutable object
            for (PromiseFunction<S> fnSuccess : m_successHandler) {
                try {
                    @SuppressWarnings("unchecked")
                    final S completeRes = (S) res; // dangerous cast! we
                    // can't know, lets hope
                    // for the best
                    fnSuccess.call(completeRes);
                } catch (Throwable throwable) {
                    N4Log.e(LOG_TAG, throwable, "any exception in promise.notify success handler: " + throwable.getMessage());
                }
            }
        } else {
            final Object res = m_res; // final immutable object
            for (PromiseFunction<F> fnExcept : m_failureHandler) {
                try {
                    @SuppressWarnings("unchecked")
                    final F completeRes = (F) res; // dangerous cast! we can't
                    // know, lets hope for the
                    // best
                    fnExcept.call(completeRes);
                } catch (Throwable throwable) {
                    N4Log.e(LOG_TAG, throwable, "any exception in promise.notify failure handler: " + throwable.getMessage());
                }
            }
        }
        // no longer needed, done:
        m_successHandler = null;
        // Handlers added after this take the direct path in addHandler, because m_done is already
        // set.
        m_failureHandler = null;
    }

    /**
     * While pending, handlers are queued, and a null fnExcept is not queued. Once settled, the
     * matching handler is called directly with the stored result.
     */
    private void addHandler(PromiseFunction<S> fnSuccess, PromiseFunction<F> fnExcept) {
        boolean queued = false;
        if (m_done == null)
            synchronized (m_semaphore) {
                if (m_done == null) {
                    // still pending? append listener
                    if (null == m_successHandler)
                        m_successHandler = new ArrayList<>();
                    m_successHandler.add(fnSuccess);
                    if (null != fnExcept) {
                        if (null == m_failureHandler)
                            m_failureHandler = new ArrayList<>();
                        m_failureHandler.add(fnExcept);
                    }
                    queued = true;
                }
            }
        if (queued)
            return; // notifyListener runs the queued handlers

        // Reached with m_done set both when settled before this call and when settled between the
        // two checks. The call happens outside the lock, on the caller's thread.
        if (Boolean.TRUE == m_done) {
            @SuppressWarnings("unchecked")
            // dangerous cast, but we can't know, lets hope for best
                    S completeRes = (S) m_res;
            fnSuccess.call(completeRes);
        } else if (Boolean.FALSE == m_done) {
            @SuppressWarnings("unchecked")
            // dangerous cast, but we can't know, lets hope for best
                    F completeRes = (F) m_res;
            fnExcept.call(completeRes);
        }
    }

    /**
     * @param handler       possible values: Promise.SuccessHandler
     * @param failureHandler possible values: null, Promise.FailureHandler
     * @return will always return a Promise
     */
    public <Snew, Fnew> Promise<Snew, Fnew> then(final SuccessHandler<? super S> handler, final FailureHandler<? super F> failureHandler) {
        // Returns a new promise whose outcome follows the handler's return value. A returned
        // Promise is adopted, so even a failure handler can fulfil the chain. Any other value
        // becomes the success or failure value respectively.
        return new Promise<>(new PromiseExecutor<Snew, Fnew>() {
            public void execute(final Promise<Snew, Fnew> promise, final PromiseFunction<Snew> fnSuccess, final PromiseFunction<Fnew> fnFailure) {

                // Runs inside the new promise's constructor, so if this promise is already
                // settled, the returned promise is settled before then() returns.
                addHandler(new PromiseFunction<S>() {
                    @SuppressWarnings("unchecked")
                    public void call(S result) {
                        Object res = null;
                        try {
                            res = handler.success(result); // success handler
                            if (res instanceof Promise<?, ?>) {
                                ((Promise<Snew, Fnew>) res).addHandler(new PromiseFunction<Snew>() {
                                    public void call(Snew result) {
                                        fnSuccess.call(result);
                                    }
                                }, new PromiseFunction<Fnew>() {
                                    public void call(Fnew error) {
                                        fnFailure.call(error);
                                    }
                                });
                            } else {
                                fnSuccess.call((Snew) res); // dangerous cast, lets hope for the best!
                            }
                        } catch (Throwable throwable) {
                            N4Log.e(LOG_TAG, throwable, "any exception in promise success handler: " + throwable.getMessage());
                            // A throwing handler rejects the returned promise with null, not with
                            // the throwable.
                            fnFailure.call(null);
                        }
                    }
                }, new PromiseFunction<F>() {
                    @SuppressWarnings("unchecked")
                    public void call(F error) {
                        Object res = null;
                        try {
                            res = error;
                            // Without a failure handler the error passes through unchanged.
                            if (failureHandler != null) {
                                res = failureHandler.failure(error); // failure handler
                            }
                            if (res instanceof Promise<?, ?>) {
                                ((Promise<Snew, Fnew>) res).addHandler(new PromiseFunction<Snew>() {
                                    public void call(Snew result) {
                                        fnSuccess.call(result);
                                    }
                                }, new PromiseFunction<Fnew>() {
                                    public void call(Fnew error) {
                                        fnFailure.call(error);
                                    }
                                });
                            } else {
                                // A plain return value keeps the chain rejected. To recover, a
                                // failure handler must return a fulfilled Promise.
                                fnFailure.call((Fnew) res); // dangerous cast, lets hope for the best!
                            }
                        } catch (Throwable throwable) {
                            N4Log.e(LOG_TAG, throwable, "any exception in promise failure handler: " + throwable.getMessage());
                            fnFailure.call(null);
                        }
                    }
                });
            }
        });

    }

    @Override
    public String toString() {
        // Prints e.g. "[fulfilled, 42]", "[rejected, null]" or "[pending, null]".
        return '[' + (m_done == null ? "pending" : Boolean.TRUE == m_done ? "fulfilled" : "rejected") + ", " + (m_res == null ? null : m_res.toString()) + ']';
    }

    /**
     * Created already settled, so no handler list is ever notified; handlers added later run at
     * once in addHandler.
     */
    public static <S, F> Promise<S, F> success(S value) {
        final Promise<S, F> res = new Promise<>();
        res.m_done = true;
        res.m_res = value;
        return res;
    }

    public static <S, F> Promise<S, F> failure(final F error) {
        final Promise<S, F> res = new Promise<>();
        res.m_done = false;
        res.m_res = error;
        return res;
    }

    /**
     * @return will always return a promise
     */
    public static <S, F> Promise<S, F> when(Object valueOrPromise) {
        // A Promise is returned as the same instance and keeps its state, even a rejected one. Any
        // other value, null included, becomes a fulfilled promise.
        if (valueOrPromise instanceof Promise<?, ?>) {
            @SuppressWarnings("unchecked") //dangerous cast, we can't know, lets hope for the best.
            // but, we can do an instanceof test first to improve typesafety
                    Promise<S, F> casted = (Promise<S, F>) valueOrPromise;
            return casted;
        } else {
            final Promise<S, F> res = new Promise<>();
            res.m_done = true;
            res.m_res = valueOrPromise;
            return res;
        }
    }

    /**
     * Waits for every input, even after a failure. Fulfils with the results in input order. If any
     * input failed, rejects with the errors by index, with null where an input fulfilled; e.g. p1
     * failing with e among three gives [null, e, null]. Null or empty input fulfils with an empty
     * list.
     */
    public static Promise<List<Object>, List<Object>> all(final List<? extends Promise> args) {
        if (args == null || args.isEmpty())
            return when(Collections.emptyList());
        return new Promise<List<Object>, List<Object>>(new PromiseExecutor<List<Object>, List<Object>>() {
            @Override
            public void execute(Promise<List<Object>, List<Object>> promise, final PromiseFunction<List<Object>> resolve, final PromiseFunction<List<Object>> reject) {

                final int nSuccessArr = args.size();
                final Object[] successArr = new Object[nSuccessArr];
                final Object[] failureArr = new Object[nSuccessArr];
                // One-element arrays let the anonymous handlers change these values.
                final boolean[] anyError = new boolean[1];
                final int[] outstandingCount = new int[1];
                outstandingCount[0] = nSuccessArr;
                int promiseNumber = 0;

                final Function<Void, Void> fnDone = new Function<Void, Void>() {
                    public Void apply(Void input) {
                        // Decrement and test happen under one lock, so the zero test sees a
                        // consistent count when inputs settle on different threads.
                        synchronized (outstandingCount) {
                            outstandingCount[0]--;
                            if (outstandingCount[0] == 0) {
                                // all operations already finished
                                if (anyError[0]) {
                                    // if it comes at least once to an error, reject all
                                    reject.call(Arrays.asList(failureArr));
                                } else {
                                    // using successArr instead of copied result. that way out of order result can be
                                    // sorted into list
                                    resolve.call(Arrays.asList(successArr));
                                }
                            }
                        }
                        return null;
                    }
                };

                for (Promise<?, ?> currentPromise : args) {
                    @SuppressWarnings("unchecked") //dangerous cast, we can't know, lets hope for the best.
                            Promise<Object, Object> promTyped = (Promise<Object, Object>) currentPromise;
                    // Each handler gets its own index through init(), so results land in the
                    // input's slot regardless of completion order.
                    final int finalPromiseNumber = promiseNumber;
                    // The promise returned by then() is not kept; the handlers only fill the
                    // arrays and count down.
                    promTyped.then(new SuccessHandler<Object>() {
                                private int idxSuccHandler;

                                public Object success(Object result) {
                                    successArr[idxSuccHandler] = result;
                                    fnDone.apply(null);
                                    return null;
                                }

                                SuccessHandler<Object> init(int idx) {
                                    idxSuccHandler = idx;
                                    return this;
                                }
                            }.init(finalPromiseNumber),
                            new FailureHandler<Object>() {
                                private int idxSuccHandler;

                                public Object failure(Object error) {
                                    failureArr[idxSuccHandler] = error;
                                    anyError[0] = true;
                                    fnDone.apply(null);
                                    return null;
                                }

                                FailureHandler<Object> init(int idx) {
                                    idxSuccHandler = idx;
                                    return this;
                                }
                            }.init(finalPromiseNumber));
                    promiseNumber++;
                }

            }
        });
    }

    /**
     * Gets the promise of one step of forEach or forAll. A fault (or a null promise) on the first
     * step throws out of the loop itself; on a later step it rejects the loop with null, and null
     * is returned.
     */
    private static <S, F> Promise<S, F> applyStep(final BiFunction<Integer, Object, Promise<S, F>> iteratorBlock,
                                                  final int step, final Object context, final PromiseFunction<?> reject) {
        try {
            Promise<S, F> promResult = iteratorBlock.apply(step, context);
            if (promResult == null)
                // invalid promise object
                throw new IllegalArgumentException("Iteratorblock returns invalid promise");
            return promResult;
        } catch (RuntimeException e) {
            if (step == 0)
                throw e;
            N4Log.e(LOG_TAG, e, "any exception in promise iteratorBlock: " + e.getMessage());
            reject.call(null);
            return null;
        }
    }

    /**
     * @param context
     *            All promise are receiving this context object. This is useful
     *            if there is no access on promise chain, but model data must
     *            still be changed
     * @param iteratorBlock
     *            iteratorBlock is a function which takes an iteration step as parameter
     *            and returns a Promise object for the iteration step
     * @param numberOfSteps
     *            Lets the iterator know how many times the function must be
     *            called
     * @return Final Promise
     */
    public static <S, F> Promise<S, F> forEach(final int numberOfSteps,
                                               final BiFunction<Integer, Object, Promise<S, F>> iteratorBlock,
                                               final Object context) {
        // Runs steps one after another: step k starts only after step k-1's promise fulfilled.
        // Fulfils with the last step's value, or with null when numberOfSteps is 0 or less. The
        // first rejection rejects with that error, and no further steps run.
        return new Promise<>(new PromiseExecutor<S, F>() {
            @Override
            public void execute(Promise<S, F> promise, final PromiseFunction<S> resolve, final PromiseFunction<F> reject) {
                // The same handler object is passed to every then(), so step persists across
                // iterations.
                new SuccessHandler<S>() {
                    int step;

                    @Override
                    public Object success(S result) {
                        if (step >= numberOfSteps) {
                            // last iteration, fulfil
                            resolve.call(result);
                        } else {
                            Promise<S, F> promResult = applyStep(iteratorBlock, step, context, reject);
                            if (promResult == null)
                                return null;
                            // Incremented before then(): if promResult is already settled, then()
                            // calls success() again at once, and that call must see the next step.
                            // Each such step nests one call deeper.
                            step++;
                            promResult.then(this, new FailureHandler<F>() {
                                @Override
                                public Object failure(F error) {
                                    reject.call(error);
                                    return null;
                                }
                            });
                        }
                        return result;
                    }
                }.success(null); // the first iteration or if not successful to
                // previous step should have no value
            }
        });

    }

    /**
     * @param context
     *            All promise are receiving this context object. This is useful
     *            if there is no access on promise chain, but model data must
     *            still be changed
     * @param iteratorBlock
     *            iteratorBlock is a function which takes an iteration step as parameter
     *            and returns a Promise object for the iteration step
     * @param numberOfSteps
     *            Lets the iterator know how many times the function must be
     *            called
     * @return Final Promise
     */
    public static <S, F> Promise<List<Object>, List<Object>> forAll(final int numberOfSteps,
                                                                     final BiFunction<Integer, Object, Promise<S, F>> iteratorBlock,
                                                                     final Object context) {
        // Like forEach, but a failing step does not stop the loop. Fulfils with every step's value
        // by index. If any step failed, rejects instead with the errors by index, null at steps
        // that fulfilled. numberOfSteps 0 fulfils with an empty list; a negative value makes the
        // array creation throw.
        return new Promise<>(new PromiseExecutor<List<Object>, List<Object>>() {
            @Override
            public void execute(Promise<List<Object>, List<Object>> promise, final PromiseFunction<List<Object>> resolve, final PromiseFunction<List<Object>> reject) {
                final Object[] results = new Object[numberOfSteps];
                final Object[] errors = new Object[numberOfSteps];
                new SuccessHandler<S>() {
                    int step;
                    boolean anyErrorDetected;

                    @Override
                    public Object success(S result) {
                        // The first call has no previous step. On later calls step is already one
                        // ahead, so step 1 writes results[0] for step 0.
                        if (step > 0) {
                            results[step - 1] = result;
                        }
                        if (step >= numberOfSteps) {
                            // last step, reject or fulfill
                            if (anyErrorDetected) {
                                reject.call(Arrays.asList(errors)); // The elements of that list are in order of promise list
                            } else {
                                resolve.call(Arrays.asList(results)); // The elements of that list are in order of promise list
                            }
                        } else {
                            Promise<S, F> promResult = applyStep(iteratorBlock, step, context, reject);
                            if (promResult == null)
                                return null;
                            step++;
                            promResult.then(this, new FailureHandler<F>() {
                                @Override
                                public Object failure(F error) {
                                    anyErrorDetected = true;
                                    // step was incremented before then(), so step - 1 is the
                                    // failed step's index.
                                    errors[step - 1] = error; // store in previous step of current iteration
                                    // Continues the loop directly, and the failed step's results
                                    // slot becomes null.
                                    return success(null); // like Promise Objects don't use Exceptions
                                }
                            });
                        }
                        return result;
                    }
                }.success(null); // the first iteration or if not successful to
                // previous step should have no value
            }
        });

    }


    /** Handles the success value of a promise
     * @see Promise#then(com.n4.framework.async.Promise.SuccessHandler, com.n4.framework.async.Promise.FailureHandler) **/
    public interface SuccessHandler<V> {
        /**
         * Return value: a Promise is adopted by the promise from then(); anything else becomes its
         * success value.
         */
        public Object success(V value);
    }

    /** Handles the error value of a promise
     * @see Promise#then(com.n4.framework.async.Promise.SuccessHandler, com.n4.framework.async.Promise.FailureHandler) **/
    public interface FailureHandler<V> {
        /**
         * Return value: a Promise is adopted; anything else becomes the failure value of the
         * promise from then().
         */
        public Object failure(V error);
    }

    /** Callback which receives the result of a promise
     * @see com.n4.framework.async.Promise**/
    public interface PromiseFunction<V> {
        public void call(V result);
    }

    /** Starts the work of a promise and settles it.
     * You MUST only call methods from resolve and reject!
     * @see com.n4.framework.async.Promise**/
    public interface PromiseExecutor<S, F> {
        /**
         * Called synchronously from the Promise constructor. resolve and reject may be kept and
         * called later; only the first call of either has an effect.
         */
        public void execute(Promise<S, F> promise, PromiseFunction<S> resolve,
                            PromiseFunction<F> reject);
    }

    /**
     * Passes the value through unchanged. One shared instance serves every type, since it never
     * looks at the value.
     */
    public static SuccessHandler<Object> emptySuccessHandler() {
        return s_successHandler;
    }

    /**
     * Fulfils with null whatever the value.
     */
    public static SuccessHandler<Object> emptyVoidSuccessHandler() {
        return s_successHandlerVoid;
    }

    /**
     * Passes the error through unchanged, so the chain stays rejected.
     */
    public static FailureHandler<Object> emptyFailureHandler() {
        return s_failureHandler;
    }

    /**
     * return the first exception of list. returns null, if all is ok.
     * Use this if you not really care, which promise in list throw the first exception
     */
    public static FailureHandler<Object> emptyAllAnyFailureHandler() {
        return s_allAnyFailureHandler;
    }

    /**
     * Failure type of a promise that may fail for any reason; it only names the type, no failure
     * value is of it.
     */
    public static final class AnyFailure {
        private AnyFailure() {
        }
    }

}
