package com.n4.framework.servicemessage;

/**
 * Container for the returned values of the client calling an action, pertains to information about the operation itself,
 * not what the operation actually produces, i.e. Barcode.
 */
public class ClientAction<T>
{
    /**
     * The returned value.
     */
    public T result;

    /**
     * true if result is valid, false if remote apps returned an error or if no such action was recognized by remote apps
     */
    public boolean resultValid;

    /**
     * true if the remote app can be asked for results again, false if results are exhausted
     */
    public boolean canRequestMoreResults;

    /**
     * SMF exception object if something about the communication went wrong, if this is set, then resultValid is false
     */
    public SMFException exception = null;
}
