/*
 * Shared harness for the launcher tests: a temporary folder for each test, external programs
 * started with start and killed afterwards, and polling helpers that fail a test after 20 seconds.
 * The saved proxy preferences are cleared before each test. After each test the processes, the
 * windows, the socksNonProxyHosts property and the default authenticator are reset, so no state
 * passes from one test to the next.
 */
package com.aldetor.update;

import static org.junit.Assert.assertTrue;

import app.launcher.Resources;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.Authenticator;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

//=============================================================================
// Starts the update server's stand-in, mirrors and proxies as the README
// does, and finds the launcher's windows and components.
//=============================================================================
public abstract class LauncherTestSupport
{
	/**
	 * Needs the basedir system property to locate target/classes and the stubs folder.
	 */
	static final File BASE = new File(System.getProperty("basedir"));
	/**
	 * The launcher reads the same resource, so the server started here is the one it connects to.
	 */
	static final int SERVER_PORT = Resources.getInt("update.server.port");

	@Rule
	public final TemporaryFolder m_folder = new TemporaryFolder();

	private final List<Process> m_processes = new ArrayList<>();

	@Before
	public final void clearProxySettings() throws Exception
	{
		Preferences.userRoot().node("/com/alerator/Proxy").clear();
	}

	@After
	public final void stopAll() throws Exception
	{
		// Waiting for each process to exit frees its port before the next test starts a server on
		// the fixed SERVER_PORT.
		for(Process process : m_processes)
			process.destroyForcibly().waitFor();
		SwingUtilities.invokeAndWait(() -> { for(Window window : Window.getWindows()) window.dispose(); });
		System.clearProperty("socksNonProxyHosts");
		Authenticator.setDefault(null);
	}

	//-------------------------------------------------------------------------
	// Starts a program that listens on port, its output in log; returns once
	// the port takes connections.
	//-------------------------------------------------------------------------
	final void start(int port, File log, String... command) throws Exception
	{
		m_processes.add(new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start());
		waitFor(() -> {
			try(Socket probe = new Socket("127.0.0.1", port)) { return true; }
			catch(IOException ex) { return false; }
		});
	}

	final void updateServer(String version, String mirrors, File dir, String... files) throws Exception
	{
		// Runs the server's single source file with the java launcher, with the launcher's
		// compiled classes on the class path. Its arguments are port, version, mirror list and
		// folder, followed by the file names.
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
			"-cp", new File(BASE, "target/classes").getPath(), new File(BASE, "stubs/UpdateServer.java").getPath(),
			String.valueOf(SERVER_PORT), version, mirrors, dir.getPath()));
		command.addAll(List.of(files));
		start(SERVER_PORT, m_folder.newFile(), command.toArray(new String[0]));
	}

	//-------------------------------------------------------------------------
	// A plain HTTP server on dir; returns its URL.
	//-------------------------------------------------------------------------
	final String mirror(File dir) throws Exception
	{
		int port = freePort();
		start(port, m_folder.newFile(), "python3", "-m", "http.server", String.valueOf(port),
			"--bind", "127.0.0.1", "--directory", dir.getPath());
		return "http://127.0.0.1:" + port;
	}

	static int freePort() throws IOException
	{
		// The socket is closed before the port is returned, so the caller's server can bind it.
		try(ServerSocket socket = new ServerSocket(0)) { return socket.getLocalPort(); }
	}

	static byte[] write(File dir, String name, int size) throws IOException
	{
		byte[] data = new byte[size];
		// Random bytes make separately written files differ, which the MD5 tests rely on.
		new Random().nextBytes(data);
		Files.write(new File(dir, name).toPath(), data);
		return data;
	}

	static void onEdt(Runnable action) throws Exception
	{
		// An exception thrown by the action comes back wrapped in InvocationTargetException.
		SwingUtilities.invokeAndWait(action);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		while(!condition.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	//-------------------------------------------------------------------------
	// Waits for a showing component of the type that passes the test.
	//-------------------------------------------------------------------------
	static <T extends Component> T find(Class<T> type, Predicate<T> test) throws Exception
	{
		// found is kept across polls but is only filled on the poll that ends the wait, so it
		// holds that poll's matches in window order.
		List<T> found = new ArrayList<>();
		waitFor(() -> {
			for(Window window : Window.getWindows())
				if(window.isShowing())
					collect(window, type, test, found);
			return !found.isEmpty();
		});
		return found.get(0);
	}

	private static <T extends Component> void collect(Component c, Class<T> type, Predicate<T> test, List<T> found)
	{
		// Windows are components too, so a window type such as ProxyDialog matches itself before
		// its children are searched.
		if(type.isInstance(c) && test.test(type.cast(c)))
			found.add(type.cast(c));
		if(c instanceof Container)
			for(Component child : ((Container)c).getComponents())
				collect(child, type, test, found);
	}
}
