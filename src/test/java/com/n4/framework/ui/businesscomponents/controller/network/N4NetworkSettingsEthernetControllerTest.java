/*
 * Checks that requestStatus fills the settings context with the address of an enabled ethernet
 * interface. A proxy replaces the factory's network configuration service and calls the callback
 * back before returning, so the status is in place once requestStatus returns; the previous
 * service is put back after the test.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import static org.junit.Assert.assertEquals;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsContext;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;

public class N4NetworkSettingsEthernetControllerTest {

    /**
     * Read when JUnit creates the test instance, before the test replaces the service, so tearDown
     * can restore it.
     */
    private final N4NetworkConfigurationService m_previous = N4Factory.getInstance().getNetworkConfigurationService();

    @After
    public void tearDown() {
        N4Factory.getInstance().setNetworkConfigurationService(m_previous);
    }

    @Test
    public void theStatusShowsTheAddressOfAnEnabledEthernet() {
        NetworkInterfaceConfiguration configuration = new NetworkInterfaceConfiguration();
        configuration.setAddress("192.168.1.20");
        // The service answers at once: ethernet is enabled, with the configuration above.
        N4Factory.getInstance().setNetworkConfigurationService((N4NetworkConfigurationService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4NetworkConfigurationService.class}, (proxy, method, args) -> {
                    // Every method of the service is taken to receive the callback as its first
                    // argument.
                    N4NetworkConfigurationServiceCallback callback = (N4NetworkConfigurationServiceCallback) args[0];
                    if ("isNetworkInterfaceEnabled".equals(method.getName())) {
                        callback.setNetworkInterfaceEnabled(NetworkType.ETHERNET, true);
                    } else if ("getConfigNetworkInterface".equals(method.getName())) {
                        callback.setNetworkConfiguration(NetworkType.ETHERNET, configuration);
                    }
                    // Every call returns true whatever its name; methods other than the two above
                    // get only that answer.
                    return true;
                }));
        N4SystemSettingsContext context = new N4SystemSettingsContext();

        // Because the proxy answers within the call, the context already holds the address when
        // this returns; an answer arriving later would leave it unset at the assertion.
        N4NetworkSettingsEthernetController.requestStatus(context);

        assertEquals("192.168.1.20", context.getCurrentEthernetIP());
    }
}
