package app.elvitra;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * Helpers that post form data; any failure shows up as "Error" appended to whatever was read
 * before it.
 */
public final class HttpRequester
{
	private String url = null;

	private HttpRequester(String targetUrl)
	{
		url = targetUrl;
	}

	private static void reset()
	{
	}

	public static String postProperties(String targetUrl, Properties properties)
	{
		StringBuffer result = new StringBuffer();
		try
		{
			URL u = new URL(targetUrl);
			URLConnection uc = u.openConnection();
			uc.setDoInput(true);
			uc.setDoOutput(true);
			uc.setUseCaches(false);
			uc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			DataOutputStream out = new DataOutputStream(uc.getOutputStream());
			StringBuffer data = new StringBuffer();
			Iterator keys = properties.keySet().iterator();
			String value = null;
			String key = null;
			while (keys.hasNext())
			{
				key = (String)keys.next();
				value = (String)properties.get(key);
				data.append((data.length() > 0 ? "&" : "") + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
			}
			// writeBytes keeps only the low byte of each char; URLEncoder output is ASCII, so
			// nothing is lost.
			out.writeBytes(data.toString());
			out.flush();
			out.close();
			DataInputStream in = new DataInputStream(uc.getInputStream());
			String line = null;
			while (null != (line = in.readLine()))
			{
				// Response lines are joined without line breaks.
				result.append(line);
			}
			in.close();
		}
		catch (MalformedURLException e)
		{
			result.append("Error");
		}
		catch (IOException e)
		{
			result.append("Error");
		}
		return result.toString();
	}

	private String postCommand(String command, HashMap data)
	{
		StringBuffer result = new StringBuffer();
		try
		{
			URL u = new URL(url);
			URLConnection uc = u.openConnection();
			uc.setDoInput(true);
			uc.setDoOutput(true);
			uc.setUseCaches(false);
			uc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			DataOutputStream out = new DataOutputStream(uc.getOutputStream());
			// COMMAND always comes first, so every further field can start with "&".
			StringBuffer d = new StringBuffer("COMMAND=" + URLEncoder.encode(command, "UTF-8"));
			Iterator keys = data.keySet().iterator();
			String value = null;
			String key = null;
			while (keys.hasNext())
			{
				key = (String)keys.next();
				value = (String)data.get(key);
				d.append("&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
			}
			out.writeBytes(d.toString());
			out.flush();
			out.close();
			DataInputStream in = new DataInputStream(uc.getInputStream());
			String line = null;
			while (null != (line = in.readLine()))
			{
				result.append(line);
			}
			in.close();
		}
		catch (MalformedURLException e)
		{
			result.append("Error");
		}
		catch (IOException e)
		{
			result.append("Error");
		}
		return result.toString();
	}

	private String fetchUrl(String url)
	{
		StringBuffer buffer = new StringBuffer();
		try
		{
			URL target = new URL(url);
			String protocol = target.getProtocol();
			// This exception is caught below, so a non-http URL also returns "Error".
			if (!protocol.equals("http"))
			{
				throw new IllegalArgumentException("URL must use 'http:' protocol");
			}
			String host = target.getHost();
			int port = target.getPort();
			if (port == -1)
			{
				port = 80;
			}
			String filename = target.getFile();
			Socket socket = new Socket(host, port);
			InputStream in = socket.getInputStream();
			OutputStream out = socket.getOutputStream();
			PrintWriter pout = new PrintWriter(new OutputStreamWriter(out));
			// A bare request line with no version or headers; the whole reply is read until the
			// server closes.
			pout.println("GET " + filename);
			pout.flush();
			DataInputStream din = new DataInputStream(in);
			for (String line = din.readLine(); line != null; line = din.readLine())
			{
				buffer.append(line);
			}
			socket.close();
		}
		catch (Exception e)
		{
			buffer.append("Error");
		}
		return buffer.toString();
	}
}
