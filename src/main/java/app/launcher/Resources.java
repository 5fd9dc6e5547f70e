/*
 * Static access to `launcher.properties`, loaded once through the system class loader when the
 * class is first used. If the file is missing or unreadable, the message is printed and the
 * process exits with status 1. Each getter looks up and parses its key on every call.
 */
package app.launcher;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.ImageIcon;

//=============================================================================
// Class providing access to common resources from launcher.properties.
//=============================================================================
public final class Resources
{
	//-------------------------------------------------------------------------
	// Resource file
	//-------------------------------------------------------------------------
	private static final Properties properties = new Properties();

	static 
	{
		//get classloader
		ClassLoader classLoader = ClassLoader.getSystemClassLoader();
		
		//get ressource
		try(InputStream propertiesStream = classLoader.getResourceAsStream("launcher.properties"))
		{
			// `getResourceAsStream` returns null for a missing file. Turning that into an
			// exception sends it to the same exit path as a read error.
			if(propertiesStream == null)
				throw new FileNotFoundException("launcher.properties");
			properties.load(propertiesStream); 
		}
		catch(IOException ex)
		{
			System.out.println("Can't load properties, please re-download Launcher.");
			System.exit(1);
		}
	}
	
	private Resources() {}
	
	public static final Image loadImage(String s)
	{
		// The key's value is a resource path on the classpath, not the image itself.
		return new ImageIcon(ClassLoader.getSystemResource(getString(s))).getImage();
	}
	
	public static final ImageIcon loadIcon(String s)
	{
		return new ImageIcon(ClassLoader.getSystemResource(getString(s)));
	}
	
	public static final String getString(String key)
	{
		return properties.getProperty(key);
	}

	public static final int getInt(String key)
	{
		// A missing key gives null, which `parseInt` rejects with `NumberFormatException`.
		return Integer.parseInt(properties.getProperty(key));
	}

	public static final Color getColor(String key)
	{
		// The value has the form "r,g,b". For "12,34,56": red is "12", leaving "34,56"; green is
		// "34", leaving "56", which is blue.
		String colorText = properties.getProperty(key);

		//red text
		String redText   = colorText.substring(0, colorText.indexOf(","));
		colorText = colorText.substring(redText.length() + 1);
		//green text
		String greenText = colorText.substring(0, colorText.indexOf(","));
		colorText = colorText.substring(greenText.length() + 1);
		//blue text is all that is left
		String blueText = colorText;

		return new Color(Integer.parseInt(redText), Integer.parseInt(greenText), Integer.parseInt(blueText));
	}
	
	public static final Font getFont(String key)
	{
		return createFont(key, Font.PLAIN);
	}
	
	private static Font createFont(String key, int style)
	{
		// Reads two keys built from the base key, `<key>.font.face` and `<key>.font.size`.
		return new Font(getString(key + ".font.face"), style, getInt(key + ".font.size"));
	}
}
