package app.elvitra;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;

/**
 * A response of an HttpServer: status line ("200 OK"), MIME type, and a text or a stream. It is made as
 * new HttpResponse(server, ...), the form of NanoHTTPD 1.x's inner Response class.
 */
public final class HttpResponse
{
    final NanoHTTPD.Response response;

    public HttpResponse(final HttpServer server, final String status, final String mimeType, final String text)
    {
        response = NanoHTTPD.newFixedLengthResponse(status(status), mimeType, text);
    }

    public HttpResponse(final HttpServer server, final String status, final String mimeType, final InputStream data)
    {
        response = NanoHTTPD.newChunkedResponse(status(status), mimeType, data);
    }

    private static NanoHTTPD.Response.IStatus status(final String status)
    {
        return NanoHTTPD.Response.Status.lookup(Integer.parseInt(status.substring(0, 3)));
    }
}
