/*
 * Payment terminal information in the shape that getPaymentTerminalInformation delivers: a
 * self-test result plus grouped details. Both are stored as given and returned unchanged, so the
 * array stays shared with the caller.
 */
package com.n4.framework.factory;

public class N4SystemPaymentInformation {
    private N4PaymentSelfTestInformation m_selfTest;
    private N4SystemInformationGroup[] m_info;

    public N4SystemPaymentInformation(N4PaymentSelfTestInformation selfTest, N4SystemInformationGroup[] info) {
        m_selfTest = selfTest;
        m_info = info;
    }

    public N4PaymentSelfTestInformation getSelfTest() {
        return m_selfTest;
    }

    public N4SystemInformationGroup[] getInfo() {
        return m_info;
    }
}
