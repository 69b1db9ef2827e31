package app.elvitra;

import java.util.Properties;

public final class ServiceFactory
{
	/**
	 * Shared by all callers; once it is set, later calls return it and ignore their arguments,
	 * including config.
	 */
	private static TouchService instance = null;

	private static TouchService getOrCreate(TouchSession application, String discName, Properties config) throws Exception
	{
		if (application == null || discName == null)
		{
			throw new Exception("The application and the discName must not be null when creating an IBDTouchService");
		}
		if (instance == null)
		{
			instance = new TouchService(application, discName, config);
		}
		return instance;
	}

	private static TouchService getOrCreateWithArgs(TouchSession application, String discName, int id, String title, String url) throws Exception
	{
		if (application == null || discName == null)
		{
			throw new Exception("The application and the discName must not be null when creating an IBDTouchService");
		}
		if (instance == null)
		{
			instance = new TouchService(application, discName, id, title, url);
		}
		return instance;
	}
}
