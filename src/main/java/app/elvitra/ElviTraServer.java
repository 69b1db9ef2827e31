/*
 * Serves HTTP requests from remote applications and turns them into player actions through a
 * TouchService. serve reads the COMMAND and SESSION_ID headers and looks up a session under
 * "host.sessionId". A caller with no signed-in session goes through handleSignIn, which checks its
 * headers, builds a ClientApplication and asks the service to accept it. A signed-in caller's
 * command either goes to a built-in handler or to service.executeCommand, which handles registered
 * and unknown names. Every reply is an HttpResponse, mostly ELVITRA XML, with 200 OK for accepted
 * commands and 403 Forbidden for rejected ones.
 */
package app.elvitra;

import app.bluray.playlist.PlaylistCache;
import app.service.ResourceResult;
import fob.DirectoryFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * HTTP server that accepts BD-Touch remote control commands from applications
 * signed into the player.
 */
public final class ElviTraServer extends HttpServer
{
    /**
     * Performs playback actions, tracks sessions and resolves file paths; set once by the
     * constructor and used by every handler.
     */
    private TouchService service = null;
    /**
     * Used only through put and containsKey, so it acts as a set of names with each key mapping to
     * itself. A name in here bypasses the built-in handlers and goes to handleCommand, except
     * send_key with key 417 or 412.
     */
    private java.util.HashMap commands = new java.util.HashMap();
    /**
     * When true, signedInResponse takes its body from service.signedInResult instead of building
     * the XML inline. Defaults to false and is changed only by setResultMode.
     */
    private boolean resultMode = false;
    /**
     * Static, so every constructor call replaces it for all instances and the last server built
     * wins. serve returns it as plain text for one fixed COMMAND value before any session check.
     */
    static private String sessionToken = null;
    private static final String elviTraListName = "list_bdtouchmetadata";
    /**
     * Taken from service.getDiscName at construction and echoed by discIdResponse. It is not
     * refreshed later, so a disc change after construction is not reflected.
     */
    private String discId = "";

    /**
     * super must run first, so the port is bound before the token is generated and the service is
     * stored. aService must be non-null because getDiscName is called on it.
     */
    public ElviTraServer(TouchService aService, int port) throws IOException
    {
        super(port);
        sessionToken = new SessionIdGenerator(false).toString();
        service = aService;
        discId = aService.getDiscName();
    }

    /**
     * Same setup as the public constructor but with the port fixed at 2420; being private, it can
     * only be called from inside this class.
     */
    private ElviTraServer(TouchService aService) throws IOException
    {
        super(2420);
        sessionToken = new SessionIdGenerator(false).toString();
        service = aService;
        discId = aService.getDiscName();
    }

    /**
     * Returns 1 for "true" in any letter case, e.g. "TRUE", and 0 for any other non-null string,
     * e.g. "yes". When s is null, equalsIgnoreCase throws, the catch leaves value at -1, and -1 is
     * returned whatever defaultValue is.
     */
    private static int parseBooleanProperty(final String s, final int defaultValue)
    {
        int value = -1;
        try
        {
            boolean b = s.equalsIgnoreCase("true");
            value = b ? 1 : 0;
        }
        catch (Exception x)
        {
        }
        return value;
    }

    /**
     * Returns defaultValue when s is null or not a decimal integer, because Integer.parseInt
     * throws and the catch keeps the default. For example, "7" gives 7 and "abc" with default -1
     * gives -1. A literal "-1" also gives -1, so callers using -1 as the default treat it as
     * missing.
     */
    private static int parseIntProperty(final String s, final int defaultValue)
    {
        int value = defaultValue;
        try
        {
            value = Integer.parseInt(s);
        }
        catch (Exception x)
        {
        }
        return value;
    }

    /**
     * Both bodies are empty, so calling start or stop on this class does nothing.
     */
    protected final void start()
    {
    }

    protected final void stop()
    {
    }

    /**
     * Simple actions all follow this pattern: call the matching service method, then acknowledge
     * with allowedResponse naming the command.
     */
    private HttpResponse handlePlay(final String command)
    {
        service.play();
        return allowedResponse(command);
    }

    private HttpResponse handlePause(final String command)
    {
        service.pause();
        return allowedResponse(command);
    }

    /**
     * client is the session that serve resolved from host and SESSION_ID, so only the caller's own
     * session is signed out.
     */
    private HttpResponse handleSignOut(final String command, final ClientApplication client)
    {
        service.signOut(client);
        return allowedResponse(command);
    }

    /**
     * Joins the discId stored at construction with an application id fetched from the service on
     * each call.
     */
    private HttpResponse discIdResponse()
    {
        String appID = service.getApplicationId();
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\"><DiscId>" + discId + "</DiscId><ApplicationId>" + appID
                        + "</ApplicationId></RESPONSE></ELVITRA>");
    }

    /**
     * The element name OrganizationnId is what clients receive, so any change to it changes the
     * reply format they parse.
     */
    private HttpResponse organizationIdResponse()
    {
        String orgID = service.getOrganizationId();
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\"><OrganizationnId>" + orgID
                        + "</OrganizationnId></RESPONSE></ELVITRA>");
    }

    private HttpResponse handleFastForward(final String command)
    {
        service.fastForward();
        return allowedResponse(command);
    }

    private HttpResponse handleRewind(final String command)
    {
        service.rewind();
        return allowedResponse(command);
    }

    private HttpResponse handleNextChapter(final String command)
    {
        service.nextChapter();
        return allowedResponse(command);
    }

    private HttpResponse handlePreviousChapter(final String command)
    {
        service.previousChapter();
        return allowedResponse(command);
    }

    /**
     * Checks only that both numbers are present and numeric and calls no service method; only the
     * status of the reply depends on them. For example, chapter_number=3 with no title_number
     * gives title -1 and a 403.
     */
    private HttpResponse handlePlayChapter(final String command, final Properties props)
    {
        int chapterNumber = parseIntProperty(props.getProperty("chapter_number"), -1);
        int titleNumber = parseIntProperty(props.getProperty("title_number"), -1);
        if (chapterNumber != -1 && titleNumber != -1)
            return allowedResponse(command);
        else
            return notAllowedResponse(command);
    }

    /**
     * A missing, non-numeric or literal "-1" audio_track_number gives a 403; any other integer is
     * acknowledged.
     */
    private HttpResponse handleSetAudioTrack(final String command, final Properties props)
    {
        int audioTrackNumber = parseIntProperty(props.getProperty("audio_track_number"), -1);
        if (audioTrackNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    private HttpResponse handleSetSubtitleTrack(final String command, final Properties props)
    {
        int subtitleTrackNumber = parseIntProperty(props.getProperty("subtitle_track_number"), -1);
        if (subtitleTrackNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    /**
     * Any non-null value passes, because parseBooleanProperty yields 0 or 1 for it. Only a missing
     * toggle_subtitle header yields -1 and a 403.
     */
    private HttpResponse handleToggleSubtitle(final String command, final Properties props)
    {
        int toggleSubtitle = parseBooleanProperty(props.getProperty("toggle_subtitle"), -1);
        if (toggleSubtitle == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    private HttpResponse layoutResponse()
    {
        // no layout body is supplied, so the response carries "null"
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\">" + null
                        + "</RESPONSE></ELVITRA>");
    }

    private HttpResponse playlistResponse()
    {
        // no playlist body is supplied, so the response carries "null"
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\">" + null
                        + "</RESPONSE></ELVITRA>");
    }

    /**
     * A missing or non-numeric button_number gives a 403; any other integer is acknowledged.
     */
    private HttpResponse handlePlaySoundEffect(final String command, final Properties props)
    {
        int buttonNumber = parseIntProperty(props.getProperty("button_number"), -1);
        if (buttonNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    /**
     * menu_number and button_number are read but their values are discarded, so only set_number
     * decides between 200 and 403.
     */
    private HttpResponse handleSwitchSet(final String command, final Properties props)
    {
        props.getProperty("menu_number");
        int setNumber = parseIntProperty(props.getProperty("set_number"), -1);
        props.getProperty("button_number");
        if (setNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    private HttpResponse handleHideMenu(final String command)
    {
        return allowedResponse(command);
    }

    /**
     * Both submenu_number and set_number must parse to a value other than -1; if either fails, the
     * reply is a 403.
     */
    private HttpResponse handleShowSubmenu(final String command, final Properties props)
    {
        int submenuNumber = parseIntProperty(props.getProperty("submenu_number"), -1);
        int setNumber = parseIntProperty(props.getProperty("set_number"), -1);
        props.getProperty("button_number");
        if (submenuNumber == -1 || setNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    private HttpResponse handleHideSubmenu(final String command, final Properties props)
    {
        int submenuNumber = parseIntProperty(props.getProperty("submenu_number"), -1);
        int setNumber = parseIntProperty(props.getProperty("set_number"), -1);
        props.getProperty("button_number");
        if (submenuNumber == -1 || setNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    /**
     * Only set_number is checked; the button_number read is discarded.
     */
    private HttpResponse handleShowMainMenu(final String command, final Properties props)
    {
        int setNumber = parseIntProperty(props.getProperty("set_number"), -1);
        props.getProperty("button_number");
        if (setNumber == -1)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    private HttpResponse handleHideAll(final String command)
    {
        return allowedResponse(command);
    }

    /**
     * Uses -9999 as the missing marker so that -1 counts as a valid key. For example, key="-1" is
     * allowed, while a missing key or "x" gives a 403.
     */
    private HttpResponse handleSendKey(final String command, final Properties props)
    {
        int key = parseIntProperty(props.getProperty("key"), -9999);
        if (key == -9999)
            return notAllowedResponse(command);
        return allowedResponse(command);
    }

    /**
     * Each step can reject with a 403 naming the command: a missing file_path header, a null from
     * service.resolveFilePath, a path that does not exist, or a failure to open it. The open
     * stream is handed to HttpResponse, and nothing in this method closes it.
     */
    private HttpResponse handleRequestFile(final String command, final Properties props)
    {
        String filename = props.getProperty("file_path");
        if (filename == null)
            return notAllowedResponse(command);
        filename = service.resolveFilePath(filename);
        if (filename == null)
            return notAllowedResponse(command);
        File toServe = new DirectoryFile(filename);
        if (!toServe.exists())
            return notAllowedResponse(command);

        // Stream the file back.
        try
        {
            FileInputStream fis = new FileInputStream(toServe);
            return new HttpResponse(this, "200 OK", "application/octet-stream", fis);
        }
        catch (Exception x)
        {
            return notAllowedResponse(command);
        }
    }

    /**
     * Applies the same checks as handleRequestFile, then picks the content type from the
     * lowercased resolved path. For example, "Index.HTML" is sent as text/html and "a.png" as
     * application/octet-stream.
     */
    private HttpResponse handleHtmlFile(String command, Properties props)
    {
        String filename = props.getProperty("file_path");
        if (filename == null)
            return notAllowedResponse(command);
        filename = service.resolveFilePath(filename);
        if (filename == null)
            return notAllowedResponse(command);
        final File toServe = new DirectoryFile(filename);
        if (!toServe.exists())
            return notAllowedResponse(command);

        // Stream the file back, as HTML when the extension says so.
        FileInputStream fis;
        try
        {
            fis = new FileInputStream(toServe);
            filename = filename.toLowerCase();
            if (filename.endsWith(".htm") || filename.endsWith(".html"))
            {
                return new HttpResponse(this, "200 OK", "text/html", fis);
            }
            else
                return new HttpResponse(this, "200 OK", "application/octet-stream", fis);
        }
        catch (Exception x)
        {
            return notAllowedResponse(command);
        }
    }

    /**
     * A null name is ignored. Registering the same name again just overwrites its own entry.
     * Registered names are routed to service.executeCommand rather than to the built-in handlers.
     */
    public final void registerCommand(final String command)
    {
        if (command == null)
            return;

        commands.put(command, command);
    }

    /**
     * Rejects a command as not allowed.
     */
    private HttpResponse rejectCommand(final String command)
    {
        return notAllowedResponse(command);
    }

    /**
     * The general rejection for unknown or badly formed commands. It sends 403 Forbidden with the
     * command name inserted into the message.
     */
    private HttpResponse notAllowedResponse(final String command)
    {
        return new HttpResponse(this, "403 Forbidden", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"INVALID\"><MESSAGE>The command: " + command
                        + " you are sending is not allowed.</MESSAGE></RESPONSE></ELVITRA>");
    }

    /**
     * Fixed 403 body, sent when the service refuses a sign-in or when an unsigned caller asks
     * is_signed_in.
     */
    private HttpResponse deniedResponse()
    {
        return new HttpResponse(this, "403 Forbidden", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"INVALID\"><MESSAGE>The viewer does not want you to access the player.</MESSAGE></RESPONSE></ELVITRA>");
    }

    /**
     * 403 with a caller-supplied message; handleSignIn uses it for header validation failures.
     */
    private HttpResponse errorResponse(String message)
    {
        return new HttpResponse(this, "403 Forbidden", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"INVALID\"><MESSAGE>" + message + "</MESSAGE></RESPONSE></ELVITRA>");
    }

    private HttpResponse allowedResponse(final String command)
    {
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\"><MESSAGE>The command: " + command
                        + " you are sending is allowed.</MESSAGE></RESPONSE></ELVITRA>");
    }

    /**
     * Both callers pass a buffer holding only empty strings, so the keys part appended after
     * MESSAGE adds nothing to the inline XML.
     */
    private HttpResponse signedInResponse(String sessionId, StringBuffer keysXML)
    {
        if (resultMode)
        {
            final ResourceResult result = service.signedInResult(sessionId, keysXML);
            return new HttpResponse(this, "200 OK", "text/xml", result.getMessage());
        }

        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\"><SESSIONID>" + sessionId
                        + "</SESSIONID><MESSAGE>You are now signed into the bd touch disc.</MESSAGE>" + keysXML
                        + "</RESPONSE></ELVITRA>");
    }

    /**
     * Wraps an arbitrary body in the OK envelope, without the MESSAGE element that allowedResponse
     * adds.
     */
    private HttpResponse okResponse(String body)
    {
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\">" + body + "</RESPONSE></ELVITRA>");
    }

    /**
     * Produces exactly the same output as okResponse for the same body.
     */
    private HttpResponse plainResponse(String body)
    {
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\">" + body + "</RESPONSE></ELVITRA>");
    }

    /**
     * Same XML as discIdResponse, but with both ids supplied by the caller instead of read from
     * fields and the service.
     */
    private HttpResponse discIdResponseWithId(String discId, String appID)
    {
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\"><DiscId>" + discId + "</DiscId><ApplicationId>" + appID
                        + "</ApplicationId></RESPONSE></ELVITRA>");
    }

    /**
     * Same XML as organizationIdResponse, with the id supplied by the caller.
     */
    private HttpResponse organizationIdResponseWithId(String orgID)
    {
        return new HttpResponse(this, "200 OK", "text/xml",
                "<ELVITRA><RESPONSE TYPE=\"OK\"><OrganizationnId>" + orgID
                        + "</OrganizationnId></RESPONSE></ELVITRA>");
    }

    /**
     * A null result from the service becomes a 403. Otherwise isSuccess chooses 200 or 400, and
     * type 2 sends getMessage as text/plain while any other type streams getStream. For example, a
     * failed text result is sent as 400 with text/plain.
     */
    private HttpResponse handleCommand(final String command, final Properties props)
    {
        final ResourceResult result = service.executeCommand(command, props);
        if (result== null) return notAllowedResponse(command);
        String status = "200 OK";
        if (!result.isSuccess())
        {
            status = "400 Bad Request";
        }
        // type 2 is a text result, anything else is a stream
        if (result.getType() == 2)
        {
            return new HttpResponse(this, status, "text/plain", result.getMessage());
        }
        return new HttpResponse(this, status, "application/octet-stream", result.getStream());
    }

    private HttpResponse handleSignIn(final String host, final Properties headers)
    {
        try
        {
            // Default the playlist cache to the disc's playlist directory.
            if (!PlaylistCache.isQueued())
            {
                // Any exception from building the path or using PlaylistCache is swallowed by the
                // empty catch, so sign-in continues whether or not the cache was queued.
                String playlist = System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator
                        + "PLAYLIST";
                PlaylistCache.enqueue(playlist);
            }
        }
        catch (Exception e)
        {
        }

        // The client object is built before validation and is simply dropped if the headers are
        // rejected.
        ClientApplication client = new ClientApplication(host);
        String application_company = headers.getProperty("application_company");
        String application_name = headers.getProperty("application_name");
        String application_guid = headers.getProperty("application_guid");
        String bdconnect_version = headers.getProperty("bdconnect_version");
        String application_version = headers.getProperty("application_version");
        // optional port on which the application can be reached
        String application_port = headers.getProperty("application_port");

        // All five headers are required; only application_port is optional.
        if (application_company == null || application_name == null || application_guid == null
                || bdconnect_version == null || application_version == null)
            return errorResponse("Missing required paramater(s).");

        // Only the exact string "1.0" passes, so "1.0.0" is rejected. bdconnect_version is stored
        // but its value is never checked.
        if (!application_version.equals("1.0"))
        {
            return errorResponse("Only verision 1.0 fo the Connect SDK is valid.");
        }

        client.setCompany(application_company);
        client.setName(application_name);
        client.setGuid(application_guid);
        client.setApplicationVersion(application_version);
        client.setConnectVersion(bdconnect_version);
        if (application_port != null)
        {
            client.setUsesApplicationPort(true);
            client.setCallbackEnabled(true);
            client.setCallbackUrl("http://" + host + ":" + application_port);
        }

        // The session id is read from the client after requestSignIn returns. The caller must send
        // it back as SESSION_ID, because serve looks sessions up by host plus that id.
        if (service.requestSignIn(client))
        {
            StringBuffer keysXML = new StringBuffer();
            keysXML.append("");
            keysXML.append("");

            return signedInResponse(client.getSessionId(), keysXML);
        }
        else
            return deniedResponse();
    }

    /**
     * Dispatches a command of an application that is signed in.
     */
    private HttpResponse handleSessionCommand(final ClientApplication client, String host, String httpMethod, String uri,
            Properties parms, Properties headers)
    {
        // A request without a COMMAND header is rejected with the name "empty command".
        String commandString = headers.getProperty("COMMAND");
        if (commandString == null)
            return notAllowedResponse("empty command");
        // Registered names skip the built-in handlers: all of them go to the service except
        // send_key with key 417 or 412.
        if (commands.containsKey(commandString))
        {
            if (commandString.equals("send_key"))
            {
                String keyStr = headers.getProperty("key");
                if (keyStr != null && "417".equals(keyStr))
                    return handleFastForward(commandString);
                else if (keyStr != null && "412".equals(keyStr))
                    return handleRewind(commandString);
                else
                    return handleCommand(commandString, headers);
            }
            else
                return handleCommand(commandString, headers);
        }
        else
        {
            // send_key checks the key header: "417" goes to fast forward, "412" goes to rewind,
            // and any other value, or none, goes to handleCommand with all headers.
            if (commandString.equals("send_key"))
            {
                String keyStr = headers.getProperty("key");
                if (keyStr != null && "417".equals(keyStr))
                    return handleFastForward(commandString);
                else if (keyStr != null && "412".equals(keyStr))
                    return handleRewind(commandString);
                else
                    return handleCommand(commandString, headers);
            }
            else if (commandString.equals("fast_forward"))
            {
                return handleFastForward(commandString);
            }
            else if (commandString.equals("play"))
            {
                return handlePlay(commandString);
            }
            else if (commandString.equals("pause"))
            {
                return handlePause(commandString);
            }
            else if (commandString.equals("rewind"))
            {
                return handleRewind(commandString);
            }
            else if (commandString.equals("next_chapter"))
            {
                return handleNextChapter(commandString);
            }
            else if (commandString.equals("previous_chapter"))
            {
                return handlePreviousChapter(commandString);
            }
            else if (commandString.equals("play_chapter"))
            {
                return handlePlayChapter(commandString, headers);
            }
            else if (commandString.equals("set_audio_track"))
            {
                return handleSetAudioTrack(commandString, headers);
            }
            else if (commandString.equals("set_subtitle_track"))
            {
                return handleSetSubtitleTrack(commandString, headers);
            }
            else if (commandString.equals("toggle_subtitle"))
            {
                return handleToggleSubtitle(commandString, headers);
            }
            else if (commandString.equals("show_main_menu"))
            {
                return handleShowMainMenu(commandString, headers);
            }
            else if (commandString.equals("hide_main_menu"))
            {
                return handleHideMenu(commandString);
            }
            else if (commandString.equals("show_submenu"))
            {
                return handleShowSubmenu(commandString, headers);
            }
            else if (commandString.equals("hide_submenu"))
            {
                return handleHideSubmenu(commandString, headers);
            }
            else if (commandString.equals("switch_set"))
            {
                return handleSwitchSet(commandString, headers);
            }
            else if (commandString.equals("hide_all"))
            {
                return handleHideAll(commandString);
            }
            else if (commandString.equals("send_key"))
            {
                return handleSendKey(commandString, headers);
            }
            else if (commandString.equals("request_file"))
            {
                return handleRequestFile(commandString, headers);
            }
            else if (commandString.equals("request_layout"))
            {
                return layoutResponse();
            }
            else if (commandString.equals("request_playlist"))
            {
                return playlistResponse();
            }
            else if (commandString.equals("play_sound_effect"))
            {
                return handlePlaySoundEffect(commandString, headers);
            }
            else if (commandString.equals("sign_out"))
            {
                // Passes the session found by serve, so sign_out affects only the calling
                // application.
                return handleSignOut(commandString, client);
            }
            else if (commandString.equals("disc_id"))
            {
                return discIdResponse();
            }
            else if (commandString.equals("org_id"))
            {
                return organizationIdResponse();
            }
            else
            {
                // Unrecognised names are not rejected here; the service decides, and a null result
                // from it becomes a 403.
                return handleCommand(commandString, headers);
            }
        }
    }

    /**
     * Handles one session, i.e. parses the HTTP request and returns the response.
     */
    protected final HttpResponse serve(String host, String httpMethod, String uri, Properties parms,
            Properties headers)
    {
        try
        {
            // This check runs before any session lookup, so the static token is returned to any
            // caller that sends this exact COMMAND value.
            final String command = headers.getProperty("COMMAND");
            if ("nbvadmverifybdt2".equals(command))
                return new HttpResponse(this, "200 OK", "text/plain", sessionToken);

            final String sessionId = headers.getProperty("SESSION_ID");
            // Sessions are keyed by host and SESSION_ID joined with a dot; a missing header gives
            // a key ending in ".null", which finds no signed-in session in normal use.
            final ClientApplication client = service.findSession(host + "." + sessionId);
            // For a caller without a signed-in session, is_signed_in is answered with the denial,
            // and every other command, whatever its name, is treated as a sign-in attempt.
            if (client == null || !client.isSignedIn())
            {
                if ("is_signed_in".equals(command))
                    return deniedResponse();
                else
                    return handleSignIn(host, headers);
            }

            // Confirms the session by echoing the caller's own SESSION_ID, or by the service's
            // result when resultMode is set.
            if ("is_signed_in".equals(command))
            {
                StringBuffer keysXML = new StringBuffer();
                keysXML.append("");
                keysXML.append("");
                return signedInResponse(sessionId, keysXML);
            }
            // htmlfile is handled before the dispatch chain, so the commands map and the service's
            // executeCommand never see it.
            if ("htmlfile".equals(command))
                return handleHtmlFile(command, headers);

            return handleSessionCommand(client, host, httpMethod, uri, parms, headers);
        }
        catch (Exception x)
        {
            // Any exception thrown while handling a request becomes this 403, which asks the
            // client to sign in again.
            return new HttpResponse(this, "403 Forbidden", "text/xml",
                    "<ELVITRA><RESPONSE TYPE=\"INVALID\"><MESSAGE>The player is out of synch with your application. Please close your application and sign back in.</MESSAGE></RESPONSE></ELVITRA>");
        }
    }

    /**
     * Package-private; the new value affects every later call to signedInResponse, including
     * is_signed_in replies.
     */
    final void setResultMode(final boolean value)
    {
        this.resultMode = value;
    }
}
