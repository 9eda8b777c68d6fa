/*
 * Pairs a payment self-test result with its date and time, both kept as plain strings; the public
 * fields can also be written directly, besides the getters.
 */
package com.n4.framework.factory;

public class N4PaymentSelfTestInformation {

    public String m_result;
    public String m_dateTime;

    public N4PaymentSelfTestInformation(String result, String dateTime) {
        m_result = result;
        m_dateTime = dateTime;
    }

    public String getResult() {
        return m_result;
    }

    public String getDateTime() {
        return m_dateTime;
    }
}
