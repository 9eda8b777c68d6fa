package com.n4.framework.ui_api.ui.async;

import com.n4.framework.async.Promise;

import java.util.function.Supplier;

/**
 * Interface to define the user interactions to retrieve information
 * from a backend while users perceive the activity and can cancel the
 * operation.
 */
public interface AsyncUI  {

    /**
     * Executes the operation provided by the given supplier while the user
     * recognizes that some operation must be executed.
     * <br>Executing the operation in this case means to obtain the promise
     * providing the result from the external operation - if this fails it
     * might be retried, otherwise it is the task of the caller of the method
     * to handle both succeeding and failing promises.<br>
     * Whether the operation can or cannot be cancelled by the user is up to
     * the AsyncUI implementation.
     * <br><b>After the method got called, the operation is now running in
     * the API itself. It is not possible and not supported to stop this
     * operation</b>. If the operation got started by mistake, the caller
     * is responsible to stop the operation which is now owned by the promise
     * returned by this method.
     *
     * @param operation operation to obtain the promise for executing the operation
     * @param label a description for the operation. Not shown to the user, might be used by
     *              the underlying technology to do some logging
     *
     * @return promise of the same type as provided by the operation
     */
    public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> operation, String label);

    /**
     * Executes the operation provided by the given supplier while the user
     * recognizes that some operation must be executed.
     * <br>Executing the operation in this case means to obtain the promise
     * providing the result from the external operation - if this fails it
     * might be retried, otherwise it is the task of the caller of the method
     * to handle both succeeding and failing promises.<br>
     * Whether the operation can or cannot be cancelled by the user is up to
     * the AsyncUI implementation.
     * <br><b>After the method got called, the operation is now running in
     * the API itself. It is not possible and not supported to stop this
     * operation</b>. If the operation got started by mistake, the caller
     * is responsible to stop the operation which is now owned by the promise
     * returned by this method.
     *
     * @param operation operation to obtain the promise for executing the operation
     * @param label a description for the operation. Not shown to the user, might be used by
     *              the underlying technology to do some logging
     * @param retryLabel Label to indicate that the operation failed and can be retried. Might be
     *                  {@code null}, if this instance only supports a single retry label for
     *                  all operations
     * @param isBlocking A blocking operation is one expecting the user to wait for its completion, so it cannot be
     *                   delayed or performed in the background.
     *
     * @return promise of the same type as provided by the operation
     */
    public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> operation, String label, String retryLabel,
                                     boolean isBlocking);

    /**
     * Executes the operation provided by the given supplier while the user
     * recognizes that some operation must be executed.
     * <br>Executing the operation in this case means to obtain the promise
     * providing the result from the external operation - if this fails it
     * might be retried, otherwise it is the task of the caller of the method
     * to handle both succeeding and failing promises.<br>
     * Whether the operation can or cannot be cancelled by the user is up to
     * the AsyncUI implementation.
     * <br><b>After the method got called, the operation is now running in
     * the API itself. It is not possible and not supported to stop this
     * operation</b>. If the operation got started by mistake, the caller
     * is responsible to stop the operation which is now owned by the promise
     * returned by this method.
     *
     * @param operation operation to obtain the promise for executing the operation
     * @param label a description for the operation. Not shown to the user, might be used by
     *              the underlying technology to do some logging
     * @param retryLabel Label to indicate that the operation failed and can be retried. Might be
     *                  {@code null}, if this instance only supports a single retry label for
     *                  all operations
     *
     * @return promise of the same type as provided by the operation
     */
    public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> operation, String label,
                                     String retryLabel);
    
    /**
     * Executes code that yields no promise of its own as an operation of this instance, like
     * {@link #execute(Supplier, String)} with an operation whose promise fulfils with {@code null}
     * once the code ran.
     *
     * @param operation code to run
     * @param label a description for the operation, as for {@link #execute(Supplier, String)}
     *
     * @return promise that settles once the code ran
     */
    public default Promise<Void, ?> execute(Runnable operation, String label) {
        return execute(() -> {
            operation.run();
            return Promise.<Void, Object>success(null);
        }, label);
    }
}
