/*
 * Class loader for a single jar URL. It reads the `Main-Class` entry from the jar's manifest and
 * runs that class's `main` through reflection.
 */
package app.launcher;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;

//=============================================================================
// ClassLoader for loading classes from a JAR file.
//
// @superClass URLClassLoader
//=============================================================================
public final class JarClassLoader extends URLClassLoader
{
	private final URL jarUrl_;
	
	public JarClassLoader(URL jarUrl)
	{
		super(new URL[]{jarUrl} );
		
		jarUrl_ = jarUrl;
	}
	
	public final String getMainClassName() throws IOException
	{
		// Forms a "jar:" URL ending in "!/" to open the jar itself and read its manifest. Returns
		// null when there are no main attributes.
		URL             u = new URL("jar", "", jarUrl_ + "!/");
		JarURLConnection uc = (JarURLConnection)u.openConnection();
		Attributes      attr = uc.getMainAttributes();
		
		return(attr != null) ? attr.getValue(Attributes.Name.MAIN_CLASS) : null;
	}
	
	public final void invokeMain(String className, String[] args) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException
	{
		Class    c = loadClass(className);
		Method   m = c.getMethod("main", new Class[] { args.getClass() });
		
		m.setAccessible(true);
		
		int mods = m.getModifiers();
		
		// Besides being found by name and parameter type, `main` must return void and be public
		// and static, or the call fails with `NoSuchMethodException`.
		if(m.getReturnType() != void.class || !Modifier.isStatic(mods) || !Modifier.isPublic(mods))
			throw new NoSuchMethodException("main");

		try
		{
			// A static call needs no receiver. Anything `main` throws arrives wrapped in
			// `InvocationTargetException`.
			m.invoke(null, new Object[] { args });
		}
		catch(IllegalAccessException ie) {}
	}
}
