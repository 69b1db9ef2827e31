package app.elvitra;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

/**
 * Base of the BD Touch command server, in the shape of NanoHTTPD 1.x: it listens (on all interfaces) from its
 * construction on, hands each request to serve(host, method, uri, parms, headers) and sends back the
 * HttpResponse, until close(). The HTTP work is done by org.nanohttpd's NanoHTTPD.
 */
public abstract class HttpServer
{
    private final NanoHTTPD daemon;

    public HttpServer(final int port) throws IOException
    {
        daemon = new NanoHTTPD(port)
        {
            public Response serve(final IHTTPSession session)
            {
                return request(session);
            }
        };
        daemon.start();
    }

    private NanoHTTPD.Response request(final NanoHTTPD.IHTTPSession session)
    {
        Properties parms = new Properties();
        parms.putAll(session.getParms());
        // NanoHTTPD keeps header names in lower case: look them up in any case, as sent (COMMAND, SESSION_ID)
        Properties headers = new Properties()
        {
            public String getProperty(final String key)
            {
                return super.getProperty(key.toLowerCase(Locale.US));
            }
        };
        headers.putAll(session.getHeaders());
        return serve(session.getRemoteIpAddress(), session.getMethod().toString(), session.getUri(), parms,
                headers).response;
    }

    protected abstract HttpResponse serve(String host, String method, String uri, Properties parms,
            Properties headers);

    /** Stops listening. */
    public final void close()
    {
        daemon.stop();
    }
}
