/*
 * Contract for device-level integration: network checks, refunds, shutdown, the manufacturing app,
 * decommissioning, device and payment terminal information, payments, screen brightness and
 * keep-screen-on, sleep mode and configuration updates. Longer operations return promises, while
 * startPayment reports its outcome through a Boolean consumer.
 */
package com.n4.framework.factory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.common.Money;

import java.util.function.Consumer;

public interface N4SystemIntegration {
    Promise<Boolean, ?> checkNetwork(boolean forceCheck);

    void refund(Money money);

    boolean canShutdown();

    void shutdown();

    boolean hasManufacturingApp();

    void openManufacturingApp();

    Promise<Void, ?> decommissionDevice();

    Promise<N4SystemInformationGroup[], ?> getDeviceInformation();

    boolean hasPaymentTerminal();

    void startPayment(PaymentTransaction paymentTransaction, Consumer<Boolean> callback);

    Promise<N4SystemPaymentInformation, ?> getPaymentTerminalInformation();

    Promise<String, ?> getPaymentTerminalStatus();

    BrightnessMode getBrightnessMode();

    Promise<Boolean, ?> setBrightnessMode(BrightnessMode brightnessMode);

    void enableKeepScreenOn(boolean keepScreenOn);

    void notifySleepModeChanged(boolean sleepModeEnabled);

    Promise<Void, ?> updateConfiguration(String url);

    /**
     * Brightness modes that getBrightnessMode reads and setBrightnessMode requests; the setter's
     * promise carries a Boolean.
     */
    enum BrightnessMode{
        AUTO,
        SUNLIGHT,
        BRIGHT,
        NORMAL,
        DARK
    }
}
