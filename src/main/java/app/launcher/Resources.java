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
		try(InputStream propertiesId = classLoader.getResourceAsStream("launcher.properties"))
		{
			if(propertiesId == null)
				throw new FileNotFoundException("launcher.properties");
			properties.load(propertiesId); 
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
		Image image = new ImageIcon(ClassLoader.getSystemResource(getString(s))).getImage();
		return image;
	}
	
	public static final ImageIcon loadIcon(String s)
	{
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource(getString(s)));
		
		return icon;
	}
	
	public static final String getString(String key)
	{
		String string = properties.getProperty(key);
		
		return string;
	}

	public static final int getInt(String key)
	{
		int rt = Integer.parseInt(properties.getProperty(key));

		return rt;
	}

	public static final Color getColor(String key)
	{
		String colorText = properties.getProperty(key);

		//red text
		String retValRed   = colorText.substring(0, colorText.indexOf(","));
		colorText = colorText.substring(retValRed.length() + 1);
		//green text
		String retValGreen = colorText.substring(0, colorText.indexOf(","));
		colorText = colorText.substring(retValGreen.length() + 1);
		//blue text is all that is left
		String retValBlue = colorText;

		//color
		Color color = new Color(Integer.parseInt(retValRed), Integer.parseInt(retValGreen), Integer.parseInt(retValBlue));
		
		return color;
	}
	
	public static final Font getFont(String key)
	{
		return createFont(key, Font.PLAIN);
	}
	
	private static Font createFont(String key, int style)
	{
		return new Font(getString(key + ".font.face"), style, getInt(key + ".font.size"));
	}
}
