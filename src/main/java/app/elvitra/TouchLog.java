package app.elvitra;

/**
 * State shared by the parts of BD Touch: whether they report what they do (debug).
 */
public final class TouchLog
{
    private static boolean debug = false;

    private TouchLog()
    {
    }

    public static void setDebug(final boolean value)
    {
        debug = value;
    }

    static void log(final String message)
    {
        // Nothing is printed until setDebug(true); openSession sets this from its debug argument.
        if (debug)
            System.out.println("BD Touch: " + message);
    }
}
