package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.model.N4Object;
import com.n4.framework.servicemessage.networkconfiguration.ProxyConfiguration;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

/**
 * business class to store the information entered by the user using a net logic .
 */
public class N4ProxyConfiguration
    extends N4Object
    implements N4TemplateConvertAPIToN4TemplateObject
{
    /**
     * default serial version UID
     */
    private static final long     serialVersionUID = -4088920087315163527L;

    /** The m_proxy type. */
    private ProxyType             m_proxyType      = ProxyType.MANUAL;

    /** The m_is requires authentication. */
    private Boolean               m_requiresAuthentication;

    /** The m_server. */
    private String                m_server;

    /** The m_pac url. */
    private String                m_pacURL;

    /** The m_port. */
    private Long                  m_port;

    /** The m_user name. */
    private String                m_userName;

    /** The m_password. */
    private String                m_password;

    /**
     * Instantiates a new n4 proxy configuration.
     */
    public N4ProxyConfiguration()
    {
    }

    /**
     * Instantiates a new n4 proxy configuration.
     *
     * @param p_proxyConfiguration the p_proxy configuration
     */
    public N4ProxyConfiguration( final ProxyConfiguration p_proxyConfiguration)
    {
        // ProxyConfiguration only knows manual or not, so this constructor never yields NONE.
        // Every non-manual source becomes AUTOMATIC.
        this.m_proxyType = p_proxyConfiguration.isManual() ? ProxyType.MANUAL : ProxyType.AUTOMATIC;
        // Always TRUE or FALSE here. Only the no-argument constructor leaves it null.
        this.m_requiresAuthentication = p_proxyConfiguration.isRequiresAuthentication() ? Boolean.TRUE : Boolean.FALSE;

        // The same server field carries the host for a manual proxy and the PAC URL otherwise, so
        // only one of m_server and m_pacURL is set.
        if (p_proxyConfiguration.isManual())
        {
            this.m_server = p_proxyConfiguration.getServer();
        }
        else
        {
            this.m_pacURL = p_proxyConfiguration.getServer();
        }

        // The port is always set here, so a source port of 0 becomes Long 0 and not null.
        this.m_port = new Long(p_proxyConfiguration.getPort());
        this.m_userName = p_proxyConfiguration.getUsername();
        this.m_password = p_proxyConfiguration.getPassword();
    }

    /**
     * Instantiates a new n4 proxy configuration.
     *
     * @param p_source the p_source
     * @param p_hashcode the hashcode
     */
    protected N4ProxyConfiguration( final N4ProxyConfiguration p_source, final int p_hashcode)
    {
        // Copies every field, including the PAC URL. A new field must be added here, or clones
        // will drop it.
        super(p_source, p_hashcode);
        this.m_proxyType = p_source.m_proxyType;
        this.m_requiresAuthentication = p_source.m_requiresAuthentication;
        this.m_server = p_source.m_server;
        this.m_port = p_source.m_port;
        this.m_userName = p_source.m_userName;
        this.m_password = p_source.m_password;
        this.m_pacURL = p_source.m_pacURL;
    }

    /**
     * Instantiates a new n4 proxy configuration.
     *
     * @param p_source the p_source
     */
    public N4ProxyConfiguration(final N4ProxyConfiguration p_source)
    {
        this(p_source,1);
    }

    /**
     * Converts the edited content in a consumable for the network interface configuration read and write mechanism located in
     * the services layer.
     *
     * @return the resulting proxy configuration
     */
    public ProxyConfiguration toProxyConfiguration()
    {
        // Reverse of the ProxyConfiguration constructor. Any type other than MANUAL, NONE
        // included, sends the PAC URL and is written as non-manual.
        final String server = (ProxyType.MANUAL == this.m_proxyType) ? this.m_server : this.m_pacURL;
        // Each value is followed by a flag telling whether it is set. A null port is sent as 0
        // with the flag false, and a null requiresAuthentication is sent as false.
        return new ProxyConfiguration(
                                                                 ProxyType.MANUAL == this.m_proxyType,
                                                                 Boolean.TRUE.equals(this.m_requiresAuthentication),
                                                                 true,
                                                                 server,
                                                                 (null != server),
                                                                 (null != this.m_port) ? this.m_port.intValue() : 0,
                                                                 (null != this.m_port),
                                                                 this.m_userName,
                                                                 (null != this.m_userName),
                                                                 this.m_password,
                                                                 (null != this.m_password));
    }

    /**
     * Sets the type of the proxy.
     *
     * @param p_proxyType the m_proxy type to set
     */
    public void setProxyType( final ProxyType p_proxyType)
    {
        // Each setter assigns only through the lambda given to checkAndSetChangedValue, under the
        // property name in the string.
        this.checkAndSetChangedValue("proxyType", this.m_proxyType, p_proxyType, value -> this.m_proxyType = value);
    }

    /**
     * Returns the type of the proxy.
     *
     * @return the m_proxy type
     */
    public ProxyType getProxyType()
    {
        return this.m_proxyType;
    }

    /**
     * Sets a value indicating whether the proxy requirement authentication.
     *
     * @param p_requiresAuthentication the m_is requires authentication to set
     */
    public void setRequiresAuthentication( final Boolean p_requiresAuthentication)
    {
        this.checkAndSetChangedValue(
                                     "requiresAuthentication",
                                     this.m_requiresAuthentication,
                                     p_requiresAuthentication,
                                     value -> this.m_requiresAuthentication = value);
    }

    /**
     * Returns a value indicating whether the proxy requires authentication.
     *
     * @return the m_ is requires authentication
     */
    public Boolean getRequiresAuthentication()
    {
        return this.m_requiresAuthentication;
    }

    /**
     * Sets the server.
     *
     * @param p_server the m_server to set
     */
    public void setServer( final String p_server)
    {
        this.checkAndSetChangedValue("server", this.m_server, p_server, value -> this.m_server = value);
    }

    /**
     * Returns the server.
     *
     * @return the m_server
     */
    public String getServer()
    {
        return this.m_server;
    }

    /**
     * Sets the port.
     *
     * @param p_port the m_port to set
     */
    public void setPort( final Long p_port)
    {
        this.checkAndSetChangedValue("port", this.m_port, p_port, value -> this.m_port = value);
    }

    /**
     * Returns the port.
     *
     * @return the m_port
     */
    public Long getPort()
    {
        return this.m_port;
    }

    /**
     * Sets the user name.
     *
     * @param p_userName the m_user name to set
     */
    public void setUserName( final String p_userName)
    {
        this.checkAndSetChangedValue("userName", this.m_userName, p_userName, value -> this.m_userName = value);
    }

    /**
     * Returns the user name.
     *
     * @return the m_user name
     */
    public String getUserName()
    {
        return this.m_userName;
    }

    /**
     * Sets the password.
     *
     * @param p_password the m_password to set
     */
    public void setPassword( final String p_password)
    {
        this.checkAndSetChangedValue("password", this.m_password, p_password, value -> this.m_password = value);
    }

    /**
     * Returns the password.
     *
     * @return the m_password
     */
    public String getPassword()
    {
        return this.m_password;
    }

    /**
     * Sets the PAC url.
     *
     * @param p_pacURL the m_pac url to set
     */
    public void setPacURL( final String p_pacURL)
    {
        this.checkAndSetChangedValue("pacURL", this.m_pacURL, p_pacURL, value -> this.m_pacURL = value);
    }

    /**
     * Returns the PAC url.
     *
     * @return the proxy pac script url
     */
    public String getPacURL()
    {
        return this.m_pacURL;
    }

    /**
     * Creates a new instance of {@code N4ProxyConfiguration}, the instance is equal to {@code this}. The created instance
     * uses {p_hashcode} as identifying value, use with care.
     * @param p_hashcode the hashcode to be used.
     * @return The created clone.
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone( final int p_hashcode)
    {
        // Uses the protected copy constructor so the given hashcode is passed on to N4Object.
        return new N4ProxyConfiguration(this, p_hashcode);
    }

    /**
     * Creates a single line template value showing the server and, if set, the port of the given proxy configuration.
     *
     * @param p_object the {@link N4ProxyConfiguration} for which a template value must be created.
     * @return a {@link SingleLineTemplateValue} instance
     * @see com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject#getN4TemplateObject(java.lang.Object)
     */
    @Override
    public Object getN4TemplateObject(final Object p_object)
    {
        // Renders the argument, not this. It must be an N4ProxyConfiguration, or the cast throws
        // ClassCastException.
        final N4ProxyConfiguration object = (N4ProxyConfiguration) p_object;
        final SingleLineTemplateValue result = new SingleLineTemplateValue();
        final StringBuilder b = new StringBuilder(50);
        // Only the manual server is shown, never the PAC URL. Without a server the primary info is
        // an empty string.
        if (null != object.getServer())
        {
            b.append(object.getServer());
            final Long port = object.getPort();
            // A null or 0 port is left out. For example, "proxy" with port 8080 shows
            // "proxy:8080", and with port 0 shows "proxy".
            if (null != port && 0 != port.intValue())
            {
                b.append(':').append(port);
            }
        }
        result.setPrimaryInfo(b.toString());
        return result;
    }

}
