/*
 * Static helpers for locating resources and loading images, plus small AWT wrappers.
 * locateResource resolves a relative path first against the class-path prefixes in searchPaths,
 * then against the directory roots in fileRoots, and stops at the first match. setLocations must
 * supply at least one of these, or no URL is ever found. Image maps are read through ImageCache
 * and installed as one table. An IOException skips installing that table and is not reported to
 * the caller.
 */
package app.graphics;

import fob.DirectoryFile;

import app.render.draw.SceneCanvas;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

public class ResourceLoader
{
	private static    ResourceLoader	      instance = null;
	/**
	 * Lookups go through Class.getResource, so a prefix with a leading slash resolves from the
	 * class-path root, and one without resolves relative to this class's package.
	 */
	private static    Class                 loaderClass        = ResourceLoader.class;

	private static    String[]              searchPaths;

	private static    File[]                fileRoots      = null;

	private           Container             container;

	protected ResourceLoader() {}

	private ResourceLoader(Container container){};

	public static void setInstance(ResourceLoader aInstance)
	{
		    instance = aInstance;
	}
	
	/**
	 * Either array may be null, which skips that stage of the lookup.
	 */
	public static void setLocations(String[] thePaths, File[] theRoots)
  {
    			searchPaths = thePaths;
    			fileRoots = theRoots;
  }

	private static void loadBinaryImageMap(String aPath)
	{ 
		Hashtable theEntries = new Hashtable();

		try
		{ 
			// Installed only if reading succeeds. On an IOException, setImageMaps is never called.
			ImageCache.readImageMapBinary(aPath, theEntries);
			ImageCache.setImageMaps(theEntries);
		}
		catch(IOException theException)
		{
			// NOP
		}
	}

	public static void loadImageMap(String aPath)
	{ 
		Hashtable theImages = new Hashtable();

		try
		{
			ImageCache.readImageMapText(aPath, theImages);
			ImageCache.setImageMaps(theImages);
		}
		catch(IOException theException)
		{
			// NOP
		}
	}

	private static void loadBinaryImageMaps(String[] thePaths)
	{
		Hashtable theEntries = new Hashtable();

		try
		{
			// All maps accumulate into one table. An IOException on any path stops the loop, and
			// nothing is installed, including entries from earlier paths.
			for (int theIndex = 0 ; theIndex < thePaths.length ; theIndex++)
			{
				ImageCache.readImageMapBinary(thePaths[theIndex], theEntries);
			}
			
			ImageCache.setImageMaps(theEntries);
		}
		catch(IOException theException)
		{
			// NOP
		}
	}

	public static URL getResourceUrl(String aPath)
	{
		return locateResource(aPath);
	}

	private static URL locateResource(String aPath)
	{
		URL result = null;
		
		if (searchPaths != null)
		{
			// The loop stops at the first prefix that yields a resource, so earlier prefixes take
			// precedence.
			for (int i = 0 ; i < searchPaths.length && result == null ; i++)
			{
				result = loaderClass.getResource(searchPaths[i] + aPath);
			}
		}
		
		// Directory roots are searched only when no class-path prefix matched.
		if (result == null && fileRoots != null)
		{
		  File theFile = null;
		  
      for (int i = 0 ; i < fileRoots.length && result == null ; i++)
      {
        theFile = new DirectoryFile(fileRoots[i], aPath);
        
        // Only an existing file is converted. The first root containing the path wins.
        if (theFile.exists())
        {
          try
          {
            // If the conversion throws, result stays null and the search continues with the next
            // root.
            result = theFile.toURL();
          }
          catch(Exception theException)
          {
            // NOP
          }
        }
      }
    }

		return result;
	}

	private static URL defaultUrl()
	{
		return null;
	}
	
	private static Color createColor(int red, int green, int blue, int alpha)
	{
		return new Color(red, green, blue, alpha);
	}
	
	private static Font createFont(String name, int style, int size)
	{
		return new Font(name, style, size);
	}
	
	private static Font defaultFont()
	{
		return null;
	}
	
	public static Image createImage(int width, int height)
	{
		return SceneCanvas.createImage(width, height);
	}
	
	protected Image defaultImage(int width, int height)
	{
		return null;
	}
	
	public static Graphics2D graphicsOf(Image anImage)
	{
		// The graphics object is cast to Graphics2D, so the image must supply one, or
		// ClassCastException is thrown.
		return (Graphics2D)anImage.getGraphics();
	}
	
	protected Graphics2D defaultGraphics(Image anImage)
	{
		return null;
	}
	
	public static void releaseImage(Image anImage)
	{
	}
	
	protected void initialize()
	{
	}
	
	public static Image loadImage(String pathname)
	{
		Toolkit theToolkit = Toolkit.getDefaultToolkit();
    // If no location matches, theUrl is null when it is handed to the toolkit.
    URL theUrl = locateResource(pathname);
    
		return theToolkit.createImage(theUrl);
	}

	private static Image emptyImage()
	{
		return null;
	}
	
	private static int colorCode(Color aColor)
	{
		int result = -1;
		
		// Colors are compared by reference, so only the listed Color constants map to a code. An
		// equal color built with new Color returns -1.
		if (aColor == Color.red)
		{
			result = 403;
		}
		else if (aColor == Color.green)
		{
			result = 404;
		}
		else if (aColor == Color.yellow)
		{
			result = 405;
		}
		else if (aColor == Color.blue)
		{
			result = 406;
		}

		return result;
	}
	
	private static int unknownCode()
	{
		return -1;
	}
	
	private static void abort()
	{
		// Throws an unchecked exception with the message ABORT. It ends the calling code unless
		// caught.
		throw new RuntimeException("ABORT");
	}
	private static void reset()
	{}
	
	public static void attach(LoadedImage anImage)
	{ }
	
	private static void flush()
	{
	}
	
	public static void attachWithBounds(LoadedImage anImage, int width, int height)
	{ }
	private static void release()
	{
	}
}
