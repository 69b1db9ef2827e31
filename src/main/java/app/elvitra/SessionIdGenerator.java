package app.elvitra;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
 * A random GUID (8-4-4-4-12 hex digits), drawn from a secure random source when asked to.
 */
final class SessionIdGenerator
{
    private final String id;

    SessionIdGenerator(final boolean secure)
    {
        Random random = secure ? new SecureRandom() : new Random();
        id = new UUID(random.nextLong(), random.nextLong()).toString().toUpperCase();
    }

    public String toString()
    {
        return id;
    }
}
