package app.elvitra;

/**
 * A client application (phone, tablet) signed into the player over BD Touch: its host, who it is, how it
 * is called back, and its session.
 */
public final class ClientApplication
{
    private final String host;
    /**
     * Generated once per instance at construction, so two objects for the same host get different
     * keys.
     */
    private final String sessionId = new SessionIdGenerator(true).toString();
    private String company;
    private String name;
    private String guid;
    private String applicationVersion;
    private String connectVersion;
    private boolean usesApplicationPort = false;
    private boolean callbackEnabled = false;
    private String callbackUrl;
    private boolean signedIn = false;

    public ClientApplication(final String host)
    {
        this.host = host;
    }

    public void setCompany(final String company)
    {
        this.company = company;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setGuid(final String guid)
    {
        this.guid = guid;
    }

    public void setApplicationVersion(final String version)
    {
        this.applicationVersion = version;
    }

    public void setConnectVersion(final String version)
    {
        this.connectVersion = version;
    }

    public void setUsesApplicationPort(final boolean value)
    {
        this.usesApplicationPort = value;
    }

    public void setCallbackEnabled(final boolean value)
    {
        this.callbackEnabled = value;
    }

    public void setCallbackUrl(final String url)
    {
        this.callbackUrl = url;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public boolean isSignedIn()
    {
        return signedIn;
    }

    /**
     * Package-private, so only app.elvitra code can change the sign-in state.
     */
    void setSignedIn(final boolean value)
    {
        signedIn = value;
    }

    /** The key the session is found by: host + "." + session id, as the server looks it up. */
    public Object getKey()
    {
        // Example: host "tablet" with session "abc" gives the key "tablet.abc".
        return host + "." + sessionId;
    }

    public String toString()
    {
        // Fields left unset print as "null".
        return name + " (" + company + ", " + guid + ") at " + host;
    }
}
