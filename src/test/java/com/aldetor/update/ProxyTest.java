/*
 * Tests the proxy dialog through its static field accessors and the settings it saves, and sends
 * the launcher's traffic through tinyproxy and microsocks processes. While nothing listens on the
 * update server port, Launcher.connect fails and shows a dialog. OK saves the settings and
 * connects again, which fails again and opens a new dialog filled from what was saved, so each
 * round checks the last save.
 */
package com.aldetor.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.launcher.Connection;
import app.launcher.DirectConnection;
import app.launcher.FormButton;
import app.launcher.GreenButton;
import app.launcher.HttpProxyConnection;
import app.launcher.ProxyDialog;
import app.launcher.ProxySettings;
import app.launcher.ThemedRadioButton;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.Authenticator;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

//=============================================================================
// The proxy dialog, and the launcher's traffic through real proxies:
// tinyproxy (HTTP CONNECT) and microsocks (SOCKS5).
//=============================================================================
public final class ProxyTest extends LauncherTestSupport
{
	@Test
	public void okSavesTheChosenProxyAndConnectsAgain() throws Exception
	{
		//No update server: the launcher asks for a proxy.
		Launcher.main(new String[0]);
		ProxyDialog dialog = find(ProxyDialog.class, d -> true);

		//A port that is no number saves nothing, and the dialog stays.
		onEdt(() -> { ProxyDialog.getHttpsButton(dialog).setSelected(true); ProxyDialog.getHttpPort(dialog).setText("abc"); });
		try
		{
			onEdt(button(dialog, "OK")::doClick);
			fail();
		}
		catch(InvocationTargetException ex)
		{
			assertTrue(ex.getCause() instanceof NumberFormatException);
		}
		assertTrue(dialog.isShowing());
		// Type 0 is what getType gives while nothing is saved, as after the preferences are
		// cleared.
		assertEquals(0, ProxySettings.getType());

		onEdt(() -> {
			ProxyDialog.getHttpHost(dialog).setText("127.0.0.1");
			ProxyDialog.getHttpPort(dialog).setText("3129");
			ProxyDialog.getAuthCheckBox(dialog).setSelected(true);
			ProxyDialog.getUsernameField(dialog).setText("user");
			ProxyDialog.getPasswordField(dialog).setText("pass");
		});
		onEdt(button(dialog, "OK")::doClick);
		assertEquals(ProxySettings.TYPE_HTTPS, ProxySettings.getType());
		assertEquals("127.0.0.1", ProxySettings.getHost());
		assertEquals(3129, ProxySettings.getPort());
		assertTrue(ProxySettings.needsAuth());
		assertEquals("user", ProxySettings.getUser());
		assertEquals("pass", ProxySettings.getPassword());

		//The launcher connects again; still no server, so it asks again, from the saved settings.
		ProxyDialog again = find(ProxyDialog.class, d -> d != dialog);
		assertTrue(ProxyDialog.getHttpsButton(again).isSelected());
		assertEquals("3129", ProxyDialog.getHttpPort(again).getText());
		assertEquals("pass", String.valueOf(ProxyDialog.getPasswordField(again).getPassword()));

		ThemedRadioButton socks = radio(again, "SOCKS5 Proxy");
		onEdt(() -> {
			socks.setSelected(true);
			ProxyDialog.getSocksHost(again).setText("127.0.0.1");
			ProxyDialog.getSocksPort(again).setText("1090");
			ProxyDialog.getAuthCheckBox(again).setSelected(false);
		});
		onEdt(button(again, "OK")::doClick);
		assertEquals(ProxySettings.TYPE_SOCKS5, ProxySettings.getType());
		assertEquals(1090, ProxySettings.getPort());
		assertFalse(ProxySettings.needsAuth());
		// With authentication unchecked, the user is saved as an empty string rather than kept
		// from the earlier save.
		assertEquals("", ProxySettings.getUser());

		ProxyDialog third = find(ProxyDialog.class, d -> d != dialog && d != again);
		assertTrue(radio(third, "SOCKS5 Proxy").isSelected());
		onEdt(() -> ProxyDialog.getDirectButton(third).setSelected(true));
		onEdt(button(third, "OK")::doClick);
		assertEquals(ProxySettings.TYPE_DIRECT, ProxySettings.getType());
		// Even a direct connection finds no server, so a fourth dialog opens.
		find(ProxyDialog.class, d -> d != dialog && d != again && d != third);
	}

	@Test
	public void cancelSavesNothingAndEndsTheLauncher() throws Exception
	{
		Launcher.main(new String[0]);
		ProxyDialog dialog = find(ProxyDialog.class, d -> true);
		GreenButton launch = find(GreenButton.class, b -> true);

		ThemedRadioButton socks = radio(dialog, "SOCKS5 Proxy");
		onEdt(() -> { socks.setSelected(true); ProxyDialog.getSocksPort(dialog).setText("1091"); });
		onEdt(button(dialog, "CANCEL")::doClick);

		waitFor(() -> !SwingUtilities.getWindowAncestor(launch).isDisplayable());
		assertFalse(dialog.isDisplayable());
		// Cancel leaves the SOCKS5 choice and port 1091 unsaved.
		assertEquals(0, ProxySettings.getType());
	}

	@Test
	public void downloadsTunnelThroughAnHttpProxy() throws Exception
	{
		File mirror = m_folder.newFolder();
		byte[] data = write(mirror, "tunnelled.bin", 3000);
		URL url = new URL(mirror(mirror) + "/tunnelled.bin");
		// open accepts any client; guarded adds a BasicAuth line to its config, so tinyproxy
		// demands user and pass.
		int open = tinyproxy(""), guarded = tinyproxy("BasicAuth user pass\n");

		ProxySettings.save(ProxySettings.TYPE_HTTPS, "127.0.0.1", open, false, null, null);
		// createProxy(true) gives an HttpProxyConnection, as fetch checks, which asks for a
		// CONNECT tunnel and then fetches the file through it. The second save makes it also send
		// Proxy-Authorization with user:pass in Base64.
		assertArrayEquals(data, fetch(ProxySettings.createProxy(true), url));
		ProxySettings.save(ProxySettings.TYPE_HTTPS, "127.0.0.1", guarded, true, "user", "pass");
		assertArrayEquals(data, fetch(ProxySettings.createProxy(true), url));

		try
		{
			// With null credentials no Proxy-Authorization line is sent, so tinyproxy answers 407.
			// That status fails the 200 check in connect, which closes the proxy connection and
			// puts the status line in the exception message.
			new HttpProxyConnection("127.0.0.1", guarded, null, null).connect("127.0.0.1", url.getPort());
			fail();
		}
		catch(IOException ex)
		{
			assertTrue(ex.getMessage(), ex.getMessage().contains("407"));
		}
	}

	@Test
	public void updateGoesThroughTheSocks5Proxy() throws Exception
	{
		//Java would skip a proxy set for the whole JVM for this machine's own addresses.
		System.setProperty("socksNonProxyHosts", "");
		int socks = freePort();
		File log = m_folder.newFile();
		// microsocks demands user and pass and writes each target it connects to into log.
		start(socks, log, "microsocks", "-i", "127.0.0.1", "-p", String.valueOf(socks), "-u", "user", "-P", "pass");
		File mirror = m_folder.newFolder();
		byte[] data = write(mirror, "proxied.bin", 2500);
		new File("proxied.bin").delete();
		String mirrorUrl = mirror(mirror);
		// The mirror folder also serves as the report folder, so the fetched file has the reported
		// MD5.
		updateServer("3.0", mirrorUrl, mirror, "proxied.bin");
		ProxySettings.save(ProxySettings.TYPE_SOCKS5, "127.0.0.1", socks, true, "user", "pass");

		Launcher.main(new String[0]);

		find(GreenButton.class, AbstractButton::isEnabled);
		assertArrayEquals(data, Files.readAllBytes(Path.of("proxied.bin")));
		String seen = Files.readString(log.toPath());
		assertTrue(seen, seen.contains("connected to 127.0.0.1:" + SERVER_PORT));
		assertTrue(seen, seen.contains("connected to " + mirrorUrl.substring(7)));

		//The proxy's credentials go to no other server, and a direct link after it goes direct.
		URL url = new URL(mirrorUrl + "/proxied.bin");
		assertNull(Authenticator.requestPasswordAuthentication(url.getHost(), null, url.getPort(), "http", "files", "basic",
			url, Authenticator.RequestorType.SERVER));
		Connection direct = new DirectConnection();
		direct.connect(url.getHost(), url.getPort());
		direct.connect(url);
		direct.close();
		// The log is compared whole, so any line microsocks added for the direct fetch would fail
		// this check.
		assertEquals(seen, Files.readString(log.toPath()));
	}

	private int tinyproxy(String extra) throws Exception
	{
		int port = freePort();
		File config = m_folder.newFile();
		Files.writeString(config.toPath(), "Port " + port + "\nListen 127.0.0.1\n" + extra);
		// -d keeps tinyproxy in the foreground, so the process the harness holds is the proxy
		// itself and destroying it stops the proxy.
		start(port, m_folder.newFile(), "tinyproxy", "-d", "-c", config.getPath());
		return port;
	}

	private static byte[] fetch(Connection connection, URL url) throws IOException
	{
		assertTrue(connection instanceof HttpProxyConnection);
		connection.connect(url.getHost(), url.getPort());
		connection.connect(url);
		byte[] data = new byte[connection.getContentLength()];
		// readFully keeps reading until the array is full, or throws EOFException if the stream
		// ends first.
		new DataInputStream(connection.getResponseStream()).readFully(data);
		connection.close();
		return data;
	}

	//The dialog has no accessor for its SOCKS5 button.
	private static ThemedRadioButton radio(ProxyDialog dialog, String text) throws Exception
	{
		return find(ThemedRadioButton.class, b -> b.getText().equals(text) && SwingUtilities.getWindowAncestor(b) == dialog);
	}

	private static FormButton button(ProxyDialog dialog, String text) throws Exception
	{
		// Only buttons inside the given dialog match, since several dialogs open during one test.
		return find(FormButton.class, b -> b.getText().equals(text) && SwingUtilities.getWindowAncestor(b) == dialog);
	}
}
