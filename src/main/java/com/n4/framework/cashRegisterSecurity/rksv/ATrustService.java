/*
 * Signs receipt data by building a compact JWS string from a fixed header and a base64-encoded
 * payload, posting it with the account password to a remote signing endpoint, and appending the
 * returned signature. One shared instance holds the server address, user name, password and ZDA
 * id, which initialize or the test setup must fill before signData runs or any URI is built. Every
 * remote reply goes through handleResponse, which turns a JSON body into a parsed value or a
 * failure. When the request fails or the reply lacks a signature, a fixed replacement signature is
 * appended instead, the result is marked with true, and isReplacementSignature can later detect
 * that suffix.
 */
package com.n4.framework.cashRegisterSecurity.rksv;

import com.n4.framework.JavaAndroidMappingAPIs;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4UTF8Reader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class ATrustService {

    private static final String LOG_TAG = ATrustService.class.getSimpleName();

    /**
     * Fixed first segment of every compact string built in signData; its length also sizes the
     * builder there.
     */
    private static final String s_jwsHeaderBase64Url = "eyJhbGciOiJFUzI1NiJ9";
    /**
     * Appended in place of a real signature whenever signing is skipped or yields none;
     * isReplacementSignature matches strings by this suffix.
     */
    private static final String s_replacementSignature = "U2ljaGVyaGVpdHNlaW5yaWNodHVuZyBhdXNnZWZhbGxlbg";

    /**
     * Fixed endpoint and account, used only by initializeForTestOnTestService.
     */
    private static final String TESTSERVICE_URI = "https://hs-abnahme.a-trust.at/asignrkonline/v2";
    private static final String TESTSERVICE_USER_NAME = "u123456789";
    private static final String TESTSERVICE_PWD = "123456789";

    private String m_userName;
    private String m_password;
    private String m_serverURI;
    /**
     * Passed to RKSVRequestData.toDataForSigning; set by initialize or read from the test
     * service's ZDA reply.
     */
    private String m_zdaID;
    /**
     * Whole parsed certificate reply from the test service, kept only once it holds a string
     * serial number entry.
     */
    private Object m_testCertificateMap;
    /**
     * One-shot switch: when true, the next signData call returns a replacement signature without
     * any network call and clears it.
     */
    private boolean m_testFailSignCall;

    /**
     * Eagerly created single instance; the private constructor leaves getInstance as the only way
     * to reach it, so all callers share its settings.
     */
    private static ATrustService s_service = new ATrustService();

    public static ATrustService getInstance() {
        return s_service;
    }

    private ATrustService() {
    }

    /**
     * Only stores the four values and resolves at once; nothing is checked or contacted here.
     */
    public Promise<Void, ?> initialize(String serverURI, String userName, String password, String generatedZDAID) {
        m_userName = userName;
        m_password = password;
        m_serverURI = serverURI;
        m_zdaID = generatedZDAID;

        return Promise.success(null);
    }

    // Switches to the test service; the previous settings are restored if the setup fails
    public Promise<Void, ?> initializeForTestOnTestService() {
        final String storedURI = m_serverURI;
        final String storedUserID = m_userName;
        final String storedPWD = m_password;

        // The fields are switched before the request is built because getURI reads them, so the
        // ZDA call goes to the test endpoint.
        m_serverURI = TESTSERVICE_URI;
        m_userName = TESTSERVICE_USER_NAME;
        m_password = TESTSERVICE_PWD;

        HTTPRequest zdaRequest = new HTTPRequest(getURI("ZDA"), HTTPMethod.GET);
        zdaRequest.setProperty("Content-Type","application/json; charset=UTF-8");

        // Chain: fetch the ZDA, keep its zdaid string, then fetch the certificate; each step
        // passes errors on through the empty failure handler to the final handler that restores
        // the settings.
        return N4Instance.getInstance()
                .getRuntimeConfig()
                .executeHTTPRequest(zdaRequest)
                .then(ATrustService::handleResponse, Promise.<HTTPResponse>emptyFailureHandler())
                .then(
                        arg -> {
                            // A reply that is not a map, or whose zdaid is not a string, fails the
                            // chain.
                            if(arg instanceof Map) {
                                final Object mapValue = ((Map) arg).get("zdaid");
                                if (mapValue instanceof String) {
                                    m_zdaID = (String) mapValue;
                                    return null;
                                }
                            }
                            return Promise.failure("Cant't fetch the expected data");
                        },
                        Promise.emptyFailureHandler()
                )
                .then(arg -> {
                            HTTPRequest certificateRequest = new HTTPRequest(getURI("Certificate"), HTTPMethod.GET);
                            certificateRequest.setProperty("Content-Type","application/json; charset=UTF-8");

                            return N4Instance.getInstance()
                                    .getRuntimeConfig()
                                    .executeHTTPRequest(certificateRequest)
                                    .then(ATrustService::handleResponse, Promise.<HTTPResponse>emptyFailureHandler())
                                    .then(
                                            map -> {
                                                if (map instanceof Map) {
                                                    final Object serialNumber = ((Map) map).get("ZertifikatsseriennummerHex");
                                                    if (serialNumber instanceof String) {
                                                        m_testCertificateMap = (Map) map;
                                                        return null;
                                                    }
                                                }
                                                return Promise.failure("Cant't fetch the expected data");
                                            },
                                            Promise.emptyFailureHandler()
                                    );
                        },
                        Promise.emptyFailureHandler())
                .then(
                        Promise.emptySuccessHandler(),
                        errorData -> {
                            m_serverURI = storedURI;
                            m_userName = storedUserID;
                            m_password = storedPWD;
                            return errorData;
                        }
                );
    }

    public Promise<RKSVResponseData, ?> signData(RKSVRequestData requestData, long receipId) {
        N4Instance instance = N4Instance.getInstance();
        JavaAndroidMappingAPIs javaAndroidMappingAPIs = instance.getJavaAndroidMappingAPIs();

        // The payload is the request's signing text for the current ZDA id, base64-encoded with
        // flag 3; header and payload joined by a dot form the compact string, which is
        // base64-encoded again with flag 0 as the value to sign.
        final String payloadBase64Url = javaAndroidMappingAPIs.base64EncodeToString(requestData.toDataForSigning(m_zdaID).getBytes(), 3);
        final StringBuilder stringBuilder = new StringBuilder(s_jwsHeaderBase64Url.length() + 1 + payloadBase64Url.length());
        stringBuilder.append(s_jwsHeaderBase64Url).append('.').append(payloadBase64Url);
        final String contentJWSBase64 = javaAndroidMappingAPIs.base64EncodeToString(stringBuilder.toString().getBytes(), 0);

        // The dot is added now, so each path below only appends a signature, real or replacement,
        // giving header.payload.signature.
        stringBuilder.append('.');

        if(m_testFailSignCall) {
            m_testFailSignCall = false;
            stringBuilder.append(s_replacementSignature);
            // The middle argument is true on every replacement path and false only when the
            // server's signature is used.
            return Promise.success(new RKSVResponseData(stringBuilder.toString(), true, receipId));
        }

        // The literal parts add up to 33 characters (13 + 18 + 2); the capacity is only a starting
        // size and the builder grows as needed.
        final StringBuilder stringBuilderJSONString = new StringBuilder(m_password.length() + 35 + stringBuilder.length());
        stringBuilderJSONString.append("{\"password\":\"").append(m_password).append("\",\"to_be_signed\":\"").append(contentJWSBase64).append("\"}");

        final HTTPRequest httpRequest = new HTTPRequest(getURI("Sign"), HTTPMethod.POST);
        httpRequest.setProperty("Content-Type", "application/json; charset=UTF-8");
        httpRequest.setContent(stringBuilderJSONString.toString().getBytes());

        return instance.getRuntimeConfig()
                .executeHTTPRequest(httpRequest)
                .then(ATrustService::handleResponse,
                        (err) -> { stringBuilder.append(s_replacementSignature); return Promise.success(new RKSVResponseData(stringBuilder.toString(), true, receipId)); }
                )
                .then(
                        arg -> {
                            // A result already built by the failure branch above passes through
                            // unchanged.
                            if (arg instanceof RKSVResponseData) {
                                return arg;
                            }
                            if (arg instanceof Map) {
                                final Object signedData = ((Map) arg).get("signature");
                                if (signedData instanceof String) {
                                    stringBuilder.append((String) signedData);
                                    return new RKSVResponseData(stringBuilder.toString(), false, receipId);
                                }
                            }
                            // Any other value, including the null that handleResponse returns
                            // after a read error, gets the replacement signature.
                            stringBuilder.append(s_replacementSignature);
                            return Promise.success(new RKSVResponseData(stringBuilder.toString(), true, receipId));
                        },
                        Promise.<RKSVResponseData>emptyFailureHandler()
                );
    }

    /**
     * Checking the suffix works because signData appends the signature last on every path; null
     * yields false.
     */
    static boolean isReplacementSignature(String signature){
        if(null != signature){
            return signature.endsWith(s_replacementSignature);
        }
        return false;
    }

    /**
     * Builds server/user/action, for example server S, user U and action Sign give S/U/Sign;
     * m_serverURI and m_userName must be set first, or length() throws.
     */
    private String getURI(final String action) {
        final StringBuilder stringBuilder = new StringBuilder(m_serverURI.length() + 1 + 1 + m_userName.length() + action.length());
        stringBuilder.append(m_serverURI)
                .append('/')
                .append(m_userName)
                .append('/')
                .append(action);
        return stringBuilder.toString();
    }

    private static Object handleResponse(HTTPResponse response) {
        final int statusCode = response.getStatusCode();
        // Any status from 200 to 399 counts as success, so 302 passes and 400 fails; only a JSON
        // body is parsed.
        if (200 <= statusCode && 400 > statusCode) {
            final String contentType = response.getHeaderField("content-type");
            if (null != response.getInputStream() && null != contentType && contentType.startsWith("application/json")) {
                InputStream inputStream = null;
                try {
                    inputStream = response.getInputStream();
                    N4UTF8Reader n4UTF8Reader = new N4UTF8Reader(inputStream);
                    final Object parseValue = NFON.parse(n4UTF8Reader, 6);
                    n4UTF8Reader.close();
                    return parseValue;
                } catch (IOException e) {
                    // A read or parse error is logged and yields null rather than a failure, which
                    // callers treat as unexpected data.
                    N4Log.e(LOG_TAG, e);
                    return null;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable t) {
                        }
                    }
                }
            }
            // A success status with no stream or a non-JSON content type fails, with the content
            // type in the message.
            return Promise.failure("Invalid contentType: " + contentType);
        }
        // For example, status 404 with text Not Found gives "Invalid request: 404, Not Found"; 26
        // is only the initial capacity.
        StringBuilder value = new StringBuilder(26);
        value.append("Invalid request: ").append(statusCode).append(", ").append(response.getStatusText());
        return Promise.failure(value.toString());
    }
}
