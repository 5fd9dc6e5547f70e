/*
 * Each test runs Launcher.main as a user would, then polls the showing Swing windows with find
 * until a component reaches the expected state. The update server runs from
 * stubs/UpdateServer.java and the mirrors are python3 servers, all started by the base class on
 * the loopback address. The launcher reads and writes report files by bare name, so the tests
 * prepare and check them in the working directory: they delete a file first to force its download,
 * or write matching bytes so it is skipped.
 */
package com.aldetor.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.launcher.Connection;
import app.launcher.DirectConnection;
import app.launcher.FormButton;
import app.launcher.GreenButton;
import app.launcher.MessageWindow;
import app.launcher.ProgressBar;
import app.launcher.Resources;
import app.launcher.SocketMessenger;
import app.launcher.ThemedLabel;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

//=============================================================================
// The launcher's start, update check, download and launch, against the
// update server's stand-in and mirrors on this machine.
//=============================================================================
public final class LauncherTest extends LauncherTestSupport
{
	@Test
	public void startOpensTheThemedWindowCentred() throws Exception
	{
		//Drops the theme an earlier test installed: main must install it.
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		// No update server is started here, so connect fails and the button stays disabled; only
		// the window's look and place are checked.
		Launcher.main(new String[0]);

		GreenButton button = find(GreenButton.class, b -> true);
		JFrame frame = (JFrame)SwingUtilities.getWindowAncestor(button);
		assertEquals(Resources.getColor("green.button.font.color"), button.getForeground());
		assertFalse(button.isEnabled());
		assertEquals(frame, SwingUtilities.getWindowAncestor(find(ProgressBar.class, p -> true)));
		find(ThemedLabel.class, l -> SwingUtilities.getWindowAncestor(l) == frame);
		Dimension screen = frame.getToolkit().getScreenSize();
		// Centred means (screen - frame) / 2 on each axis: on a 1920x1080 screen the 420x110 frame
		// sits at (750, 485).
		assertEquals(new Point((screen.width - frame.getWidth()) / 2, (screen.height - frame.getHeight()) / 2),
			frame.getLocation());
	}

	@Test
	public void updateFetchesAMissingFileAndSkipsACurrentOne() throws Exception
	{
		File reported = m_folder.newFolder(), mirror = m_folder.newFolder();
		byte[] missing = write(reported, "missing.bin", 5000);
		Files.write(new File(mirror, "missing.bin").toPath(), missing);
		new File("missing.bin").delete();
		//The mirror lacks the current file: fetching it would fail.
		byte[] current = write(reported, "current.bin", 3000);
		// The same bytes in the working directory give a matching MD5, so update skips the file;
		// fetching it would hit the mirror's 404 and the button would never be enabled.
		Files.write(Path.of("current.bin"), current);
		updateServer("2.5", mirror(mirror), reported, "missing.bin", "current.bin");

		Launcher.main(new String[0]);

		find(GreenButton.class, AbstractButton::isEnabled);
		assertArrayEquals(missing, Files.readAllBytes(Path.of("missing.bin")));
		find(ThemedLabel.class, l -> l.getText().contains("2.5"));
		ProgressBar progress = find(ProgressBar.class, p -> true);
		// update sets the maximum to the sum of the reported sizes, 5000 + 3000, and adds a
		// skipped file's size to done just as it does a fetched one's, so both end at 8000.
		assertEquals(8000, progress.getMaximum());
		assertEquals(8000, progress.getValue());
	}

	@Test
	public void fileWithAnotherMd5IsNotKeptAndIsReported() throws Exception
	{
		File reported = m_folder.newFolder(), mirror = m_folder.newFolder();
		// Each write call makes its own random bytes, so the mirror's copy has another MD5;
		// download rejects it from the only mirror and returns null.
		write(reported, "changed.bin", 4000);
		write(mirror, "changed.bin", 4000);
		new File("changed.bin").delete();
		updateServer("2.6", mirror(mirror), reported, "changed.bin");

		Launcher.main(new String[0]);

		MessageWindow message = find(MessageWindow.class, w -> true);
		JTextArea text = find(JTextArea.class, t -> SwingUtilities.getWindowAncestor(t) == message);
		assertTrue(text.getText().contains("changed.bin"));
		assertTrue(text.getLineWrap());
		// update returns right after showing the message, before Files.write, so nothing is left
		// on disk and the launch stays disabled.
		assertFalse(new File("changed.bin").exists());
		GreenButton button = find(GreenButton.class, b -> true);
		assertFalse(button.isEnabled());
		JFrame frame = (JFrame)SwingUtilities.getWindowAncestor(button);
		assertEquals(frame.getX() + (frame.getWidth() - message.getWidth()) / 2, message.getX());

		// invokeAndWait returns only once the click is handled, so the window is already disposed
		// when it is checked.
		onEdt(find(FormButton.class, b -> b.getText().equals("OK") && SwingUtilities.getWindowAncestor(b) == message)::doClick);
		assertFalse(message.isDisplayable());
	}

	@Test
	public void failingMirrorsArePassedOver() throws Exception
	{
		File mirror = m_folder.newFolder();
		byte[] data = write(mirror, "second.bin", 2000);
		new File("second.bin").delete();
		//The second mirror hangs up before the end of its headers.
		ServerSocket early = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try(Socket socket = early.accept())
			{
				// Reading the request first makes the reply come after it; the reply then stops
				// before the blank line that ends the headers.
				socket.getInputStream().read(new byte[4096]);
				socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2000\r\n".getBytes());
			}
			catch(IOException ex) {}
		}).start();
		String good = mirror(mirror);
		// The mirrors are tried in this order: a port with nothing listening, then early, then
		// good. download must catch an IOException from each of the first two before it reaches
		// the file.
		updateServer("2.7", "http://127.0.0.1:" + freePort() + ",http://127.0.0.1:" + early.getLocalPort() + "," + good,
			mirror, "second.bin");

		Launcher.main(new String[0]);

		find(GreenButton.class, AbstractButton::isEnabled);
		assertArrayEquals(data, Files.readAllBytes(Path.of("second.bin")));
		early.close();

		//A missing file's error page is no file.
		URL missing = new URL(good + "/missing.bin");
		Connection connection = new DirectConnection();
		connection.connect(missing.getHost(), missing.getPort());
		try
		{
			connection.connect(missing);
			fail();
		}
		catch(IOException ex)
		{
			// python's server answers a missing file with 404, and connect(URL) must throw with
			// that status instead of passing the error page on as content.
			assertTrue(ex.getMessage(), ex.getMessage().contains("404"));
		}
	}

	@Test
	public void messengerStopsWhenTheServerIsGone() throws Exception
	{
		ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try(Socket socket = server.accept())
			{
				// Only the serialization stream header is sent; closing the listening socket too
				// means a reconnect finds nothing there.
				new ObjectOutputStream(socket.getOutputStream()).flush();
				server.close();
			}
			catch(IOException ex) {}
		}).start();

		SocketMessenger messenger = new SocketMessenger("127.0.0.1", server.getLocalPort(), new DirectConnection());
		// SocketMessenger is a thread: join gives it 5 seconds at most, and it must have ended
		// instead of retrying.
		messenger.join(5000);
		assertFalse(messenger.isAlive());
	}

	@Test
	public void launchRunsTheJarsMainClass() throws Exception
	{
		//The class is on the test class path too, so App.s_args tells that its main ran.
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, App.class.getName());
		new JarOutputStream(new FileOutputStream("app.jar"), manifest).close();
		File reported = m_folder.newFolder();
		Files.copy(Path.of("app.jar"), reported.toPath().resolve("app.jar"));
		// app.jar in the working directory already matches, so nothing is fetched and the dead
		// mirror port is never used.
		updateServer("2.8", "http://127.0.0.1:" + freePort(), reported, "app.jar");

		Launcher.main(new String[] {"--from-launcher"});

		GreenButton button = find(GreenButton.class, AbstractButton::isEnabled);
		onEdt(button::doClick);
		// launch passes the arguments given to Launcher.main straight to the jar's main.
		assertArrayEquals(new String[] {"--from-launcher"}, App.s_args);
		assertFalse(SwingUtilities.getWindowAncestor(button).isDisplayable());
	}

	public static final class App
	{
		static String[] s_args;

		public static void main(String[] args)
		{
			s_args = args;
		}
	}
}
