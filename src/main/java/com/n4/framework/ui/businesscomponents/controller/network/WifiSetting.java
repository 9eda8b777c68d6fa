package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.servicemessage.networkconfiguration.WifiNetwork;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.EnumSet;

/**
 * Abstraction of a Wifi network.
 * 
 */
public class WifiSetting
    implements StrictlyComparable, com.n4.framework.lang.Comparable, N4TemplateConvertAPIConvertInstanceForTemplate
{
    /**
     * The list of possible Wifi security options.
     */
    public static enum WifiSecurity
    {
        /* Extended Service Set */
        ESS,
        /* WEP */
        WEP,
        /* WPA with Extensible Authentication Protocol (EAP) */
        WPA_EAP,
        /* WPA with Pre-shared key */
        WPA_PSK,
        /* WPA2 with Extensible Authentication Protocol (EAP) */
        WPA2_EAP,
        /* WPA2 with Pre-shared key */
        WPA2_PSK,
        /* The other party supports Wi-Fi Protected Setup */
        WPS;
    }

    /**
     * List of signal quality levels.
     */
    public static enum SignalPower
    {
        NONE,
        LOW,
        MEDIUM,
        HIGH;
    }

    /**
     * Constant value of the Wifi network name.
     */
    public final String      server;

    /**
     * Constant value of the power of the signal.
     */
    public final SignalPower signal;

    /**
     * Constant value: {@code true} if the Wifi offers security options other than ESS only.
     */
    public final boolean     locked;

    /**
     * Registration of the options supported by the Wifi.
     * @see WifiSecurity
     */
    public EnumSet<WifiSecurity> securityOptions;

    /**
     * Value: {@code true} if this network is already connected in Wifi.
     */
    public boolean           connected;

    /**
     * Value: {@code true} if the access point has already been known to the Wifi service running on the device.
     */
    public boolean           known;

    /**
     * build an immutable description of a Wifi Access Point in order to make visible the value of its attributes in the
     * different layers of the framework.
     * @param p_server - see {@link #server}
     * @param p_locked - see {@link #locked}
     * @param p_signal - see {@link #signal}
     * @param p_securityOptions the security options
     */
    public WifiSetting(final String p_server, //
                       final boolean p_locked, //
                       final SignalPower p_signal, //
                       final EnumSet<WifiSecurity> p_securityOptions)
    {
        // connected and known stay false with this constructor. Only createWifiSetting sets them,
        // through the private one.
        this.server = p_server;
        this.signal = p_signal;
        this.locked = p_locked;
        this.securityOptions = p_securityOptions;
    }

    /**
     * build an immutable description of a Wifi Access Point in order to make visible the value of its attributes in the
     * different layers of the framework.
     * @param p_server - see {@link #server}
     * @param p_locked - see {@link #locked}
     * @param p_signal - see {@link #signal}
     * @param p_connected - see {@link #connected}
     * @param p_known - see {@link #known}
     * @param p_securityOptions the security options
     */
    private WifiSetting(final String p_server, //
                        final boolean p_locked, //
                        final SignalPower p_signal, //
                        final boolean p_connected, //
                        final boolean p_known, //
                        final EnumSet<WifiSecurity> p_securityOptions)
    {
        this.server = p_server;
        this.signal = p_signal;
        this.locked = p_locked;
        this.connected = p_connected;
        this.known = p_known;
        this.securityOptions = p_securityOptions;
    }

    /**
     * Initialize immutable attribute from a {@link WifiSetting} instance.
     * @param p_wifiSetting the instance of {@link WifiSetting} to initialize
     */
    public WifiSetting(final WifiSetting p_wifiSetting)
    {
        // Copies only server, signal and locked. securityOptions stays null, and connected and
        // known stay false.
        this.server = p_wifiSetting.server;
        this.signal = p_wifiSetting.signal;
        this.locked = p_wifiSetting.locked;
    }

    /**
     * Converts a {@link WifiNetwork} to an instance of {@link WifiSetting}.
     * @param wifiNetwork the Wifi network to convert
     * @return the Wifi setting, or {@code null} if the network offers no known security option
     */
    public static WifiSetting createWifiSetting( final WifiNetwork wifiNetwork)
    {
        // log the received network data
        N4Log.d("WifiSetting", //
                "wifiNetwork - name: '%s', bssid: '%s', options: '%s', strength: %d, frequency: %d, connected: %c, known: %c", //
                wifiNetwork.getName(), //
                wifiNetwork.getBssid(), //
                wifiNetwork.getOptions(), //
                wifiNetwork.getStrength(), //
                wifiNetwork.getFrequency(), //
                wifiNetwork.isConnected() ? 'Y' : 'N', //
                wifiNetwork.isKnown() ? 'Y' : 'N');

        // create list of security options
        final EnumSet<WifiSecurity> securityOptions;
        // Parses a bracket list, for example "[WPA2-PSK-CCMP][WPS][ESS]". The outer brackets are
        // removed, then the rest is split at "][" into "WPA2-PSK-CCMP", "WPS" and "ESS".
        securityOptions = EnumSet.noneOf(WifiSecurity.class);
        // getOptions must not return null, because the StringBuilder constructor throws
        // NullPointerException on a null String.
        final StringBuilder options = new StringBuilder(wifiNetwork.getOptions());
        if (0 < options.length())
        {
            // cut off '[' at start
            if ('[' == options.charAt(0))
            {
                options.deleteCharAt(0);
            }

            // cut off ']' at end
            int index = options.length() - 1;
            if (']' == options.charAt(index))
            {
                options.deleteCharAt(index);
            }

            // analyze each individual configuration option
            while ((index = options.indexOf("][")) != -1)
            {
                final WifiSecurity security = WifiSetting.toOption(options.substring(0, index));
                if (null != security)
                {
                    securityOptions.add(security);
                }
                // Removes the token and the two separator characters, so the next token starts at
                // position 0.
                options.delete(0, index + 2);
            }
            // The last token, or the only one when there is no separator, has no "][" after it and
            // is handled here.
            final WifiSecurity security = WifiSetting.toOption(options.toString());
            if (null != security)
            {
                securityOptions.add(security);
            }
        }

        // There is no known option for the encryption level, so the network must be ignored
        if (securityOptions.isEmpty())
        {
            // Networks with only unrecognized options, or an empty options string, give null.
            // Callers must skip null results.
            return null;
        }

        // get signal power
        final SignalPower power;
        final int strength = wifiNetwork.getStrength();
        // 0 means no signal. Below -73 is LOW, -73 to -51 is MEDIUM, and -50 or higher is HIGH.
        // For example, -80 is LOW, -60 is MEDIUM and -50 is HIGH.
        if (0 == strength)
        {
            power = SignalPower.NONE;
        }
        else if (-73 > strength)
        {
            power = SignalPower.LOW;
        }
        else if (-50 > strength)
        {
            power = SignalPower.MEDIUM;
        }
        else
        {
            power = SignalPower.HIGH;
        }

        // sign lock, if not only Extended Service Set security is offered
        final boolean locked = 1 != securityOptions.size() || !securityOptions.contains(WifiSecurity.ESS);

        // create result
        return new WifiSetting( //
                               wifiNetwork.getName(), //
                               locked, //
                               power, //
                               wifiNetwork.isConnected(), //
                               wifiNetwork.isKnown(), //
                               securityOptions);
    }

    /**
     * @return the name of an application resource as graphic icon, which displays the power of the signal.
     */
    public String getIconIdentifier()
    {
        final String iconIdentifier;
        // A null signal throws NullPointerException at this switch. NONE and any unlisted value
        // use "wifisignalnone".
        switch (this.signal)
        {
            case HIGH:
                iconIdentifier = "wifisignalstrong";
                break;

            case LOW:
                iconIdentifier = "wifisignallow";
                break;

            case MEDIUM:
                iconIdentifier = "wifisignalmedium";
                break;

            case NONE:
            default:
                iconIdentifier = "wifisignalnone";
        }
        return iconIdentifier;
    }

    /**
     * Converts an item from the encoded text string to a piece from the list of the available {@link WifiSecurity}
     * options.
     * @param option the core of the parameter that is evaluated (without the square brackets)
     * @return the appropriate configuration option type, or {@code null}, if no suitable value was found.
     */
    private static WifiSecurity toOption( final String option)
    {
        // WEP, ESS and WPS must match the whole token exactly. WPA tokens are matched by prefix,
        // so a cipher suffix such as "-CCMP" is ignored.
        if ("WEP".equals(option))
        {
            return WifiSecurity.WEP;
        }

        if ("ESS".equals(option))
        {
            return WifiSecurity.ESS;
        }

        if ("WPS".equals(option))
        {
            return WifiSecurity.WPS;
        }

        // check encryption protocol WPA-x
        if (option.startsWith("WPA-"))
        {
            // Reads positions 4 to 6, so a token starting with "WPA-" needs at least seven
            // characters, or charAt throws StringIndexOutOfBoundsException.
            if ('E' == option.charAt(4) && 'A' == option.charAt(5) && 'P' == option.charAt(6))
            {
                return WifiSecurity.WPA_EAP;
            }

            if ('P' == option.charAt(4) && 'S' == option.charAt(5) && 'K' == option.charAt(6))
            {
                return WifiSecurity.WPA_PSK;
            }
        }

        // check encryption protocol WPA2-x
        if (option.startsWith("WPA2-"))
        {
            // "WPA2-" tokens never start with "WPA-", so they only reach this block. For example,
            // "WPA2-EAP-CCMP" gives WPA2_EAP.
            if ('E' == option.charAt(5) && 'A' == option.charAt(6) && 'P' == option.charAt(7))
            {
                return WifiSecurity.WPA2_EAP;
            }

            if ('P' == option.charAt(5) && 'S' == option.charAt(6) && 'K' == option.charAt(7))
            {
                return WifiSecurity.WPA2_PSK;
            }
        }

        // unknown configuration entry, take over is not possible
        return null;
    }

    /**
     * @param p_other value to compare
     * @return {@code true} if {@code this} and {@code p_other} are symmetric and reflexive equals.
     * @see com.n4.framework.lang.StrictlyComparable#strictEquals(Object)
     */
    @Override
    public boolean strictEquals( final Object p_other)
    {
        if (this == p_other)
        {
            return true;
        }
        if (p_other == null || !(p_other instanceof WifiSetting))
        {
            return false;
        }

        // Strict comparison. Identity and type are checked here, and the fields in
        // attributesEquals.
        return this.attributesEquals((WifiSetting) p_other, true);
    }

    /**
     * @param p_other value to compare
     * @return {@code true} if {@code this} and {@code p_other} are equals.
     * @see com.n4.framework.lang.StrictlyComparable#looseEquals(Object)
     */
    @Override
    public boolean looseEquals( final Object p_other)
    {
        if (this == p_other)
        {
            return true;
        }
        if (p_other == null || !(p_other instanceof WifiSetting))
        {
            return false;
        }

        // Loose comparison of the same fields as strictEquals.
        return this.attributesEquals((WifiSetting) p_other, false);
    }

    /**
     * Compares two {@link WifiSetting} instances by their strict or loose equality.
     * @param p_other value compare
     * @param p_schallowEquality {@code true} for a strict, {@code false} for a loose comparison
     * @return the result indicator
     */
    protected boolean attributesEquals( final WifiSetting p_other, final boolean p_schallowEquality)
    {
        // securityOptions is not compared, so settings that differ only in their options count as
        // equal.
        if (!CompareHelper.strictOrLooseEquals(this.server, p_other.server, p_schallowEquality))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.signal, p_other.signal, p_schallowEquality))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.locked, p_other.locked, p_schallowEquality))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.known, p_other.known, p_schallowEquality))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.connected, p_other.connected, p_schallowEquality))
        {
            return false;
        }
        return true;
    }

    /**
     * Provides view related data to instances.
     * @see com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate#convertInstanceForTemplate(java.lang.String, java.lang.Object)
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String p_currentTemplateId, final Object p_bO)
    {
        // Only the "WifiSettingSelection" template is supported; any other id yields null. The
        // argument is rendered, not this.
        if ("WifiSettingSelection".equals(p_currentTemplateId))
        {
            return convertInstanceForTemplateWifiSettingSelection((WifiSetting) p_bO);
        }

        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateWifiSettingSelection( final WifiSetting p_bO)
    {
        final SingleLineTemplateValueWithInlineIconAtEnd textValue = new SingleLineTemplateValueWithInlineIconAtEnd();
        textValue.setPrimaryInfo(p_bO.server);
        // The lock icon appears only for locked networks. The signal icon is always set.
        if (p_bO.locked)
        {
            textValue.setAdditionalIconIdentifier("lock");
        }
        textValue.setIconIdentifier(p_bO.getIconIdentifier());
        return new N4TemplateValueWithTemplateID(textValue, null);
    }
}
