package com.n4.framework.async;

/**
 * A promise executor whose work is a body that returns a promise. The body is not run when the
 * command is built, only when the promise that it is given to runs its executor; that promise then
 * settles as the body's promise does, with the same result or error.
 *
 * <pre>
 * return new Promise&lt;S, F&gt;(new DeferredCommand&lt;S, F&gt;(() -&gt; doWork()));
 * </pre>
 */
public class DeferredCommand<S, F> implements Promise.PromiseExecutor<S, F> {

    /**
     * The deferred work.
     */
    public interface IDeferredBody<S, F> {
        /**
         * @return the promise whose outcome becomes the outcome of the command's promise
         */
        Promise<S, F> evaluate();
    }

    private final IDeferredBody<S, F> m_body;

    public DeferredCommand(IDeferredBody<S, F> body) {
        m_body = body;
    }

    @Override
    public void execute(Promise<S, F> promise, final Promise.PromiseFunction<S> resolve, final Promise.PromiseFunction<F> reject) {
        m_body.evaluate().then(result -> {
            resolve.call(result);
            return null;
        }, error -> {
            reject.call(error);
            return null;
        });
    }
}
