package app.elvitra;

import java.util.Properties;

public final class ServiceFactory
{
	private static Player2 instance = null;

	private static Player2 getOrCreate(TouchSession application, String discName, Properties config) throws Exception
	{
		if (application == null || discName == null)
		{
			throw new Exception("The application and the discName must not be null when creating an IBDTouchService");
		}
		if (instance == null)
		{
			instance = new Player2(application, discName, config);
		}
		return instance;
	}

	private static Player2 getOrCreateWithArgs(TouchSession application, String discName, int id, String title, String url) throws Exception
	{
		if (application == null || discName == null)
		{
			throw new Exception("The application and the discName must not be null when creating an IBDTouchService");
		}
		if (instance == null)
		{
			instance = new Player2(application, discName, id, title, url);
		}
		return instance;
	}
}
