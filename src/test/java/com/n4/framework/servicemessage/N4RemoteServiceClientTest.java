/*
 * Tests N4RemoteServiceClient with two fakes: a subclass that has no local remote support client,
 * and a RemoteSupportServiceClient that answers each request synchronously, optionally flagged as
 * timed out. Results are read by collecting each promise's success value or error into a list.
 */
package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.servicemessage.remotesupport.RemoteSupportServiceClient;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class N4RemoteServiceClientTest {

    /** This device has no SMF daemon, so there is no client for its own remote support service. */
    private static final class NoLocalService extends N4RemoteServiceClient {
        @Override
        protected RemoteSupportServiceClient createRemoteSupportServiceClient() {
            // With no local client, the parameterless isRemoteServiceConnected is expected to
            // reject its promise with Boolean.FALSE. It does not succeed with false.
            return null;
        }
    }

    /** The remote support service of a MagicBox: answers each request at once. */
    private static final class MagicBoxClient extends RemoteSupportServiceClient {
        /**
         * When true, every answer is handed to the callback with the timed-out flag set, although
         * the result itself is valid.
         */
        private final boolean m_timedOut;

        MagicBoxClient(boolean timedOut) {
            super(new NFDeviceIdentifier(new NFDeviceDescriptor(0x4E34, 0x1101, null, false, null, false), null, false, "MB-7", true));
            m_timedOut = timedOut;
        }

        @Override
        public boolean isconnectedSupport(ClientActionCallback<Boolean> callback) {
            ClientAction<Boolean> action = new ClientAction<>();
            action.result = Boolean.TRUE;
            action.resultValid = true;
            callback.handleResult(action, m_timedOut);
            return true;
        }

        @Override
        public boolean connectSupport(ClientActionCallback<String> callback, boolean fullFeature, boolean requiresEncryption) {
            ClientAction<String> action = new ClientAction<>();
            action.result = "PIN 4711";
            action.resultValid = true;
            callback.handleResult(action, m_timedOut);
            return true;
        }
    }

    private static List<Object> outcome(com.n4.framework.async.Promise<?, ?> promise) {
        List<Object> outcome = new ArrayList<>();
        // A success is recorded as the text success: followed by the value, and a failure as the
        // error object itself, so tests can tell the two apart.
        promise.then(value -> outcome.add("success:" + value), error -> outcome.add(error));
        return outcome;
    }

    @Test
    public void aMagicBoxIsMaintainedThroughItsOwnClientEvenWithoutALocalService() {
        NoLocalService service = new NoLocalService();

        assertEquals(Boolean.FALSE, outcome(service.isRemoteServiceConnected()).get(0));
        // Passing the fake client explicitly makes both calls succeed, even though the service
        // itself has no local client.
        assertEquals("success:true", outcome(service.isRemoteServiceConnected(new MagicBoxClient(false))).get(0));
        assertEquals("success:PIN 4711", outcome(service.connectRemoteServiceAccess(new MagicBoxClient(false))).get(0));
    }

    @Test
    public void aMagicBoxThatDoesNotAnswerFailsWithATimeout() {
        // The fake still delivers a valid PIN, but because the timed-out flag is set, the promise
        // is expected to fail with a TimeoutException.
        List<Object> outcome = outcome(new NoLocalService().connectRemoteServiceAccess(new MagicBoxClient(true)));

        assertTrue(outcome.get(0) instanceof TimeoutException);
    }
}
