package com.aldetor.update;

import app.launcher.Connection;
import app.launcher.DirectConnection;
import app.launcher.GreenButton;
import app.launcher.JarClassLoader;
import app.launcher.MessageWindow;
import app.launcher.ProgressBar;
import app.launcher.ProxyDialog;
import app.launcher.ProxySettings;
import app.launcher.Resources;
import app.launcher.SocketMessenger;
import app.launcher.ThemeUtil;
import app.launcher.ThemedLabel;

import com.aldetor.client.messages.GetVersionReport;
import com.aldetor.client.messages.SetupConnectionMessage;
import com.aldetor.server.messages.SetupConnectionReplyMessage;
import com.aldetor.server.messages.VersionReport;

import java.awt.BorderLayout;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

//=============================================================================
// The program's start. Opens the launcher window, asks the update server for
// the current files, fetches from the mirrors each file that is missing or
// changed, and starts the application once every file is current.
//=============================================================================
public final class Launcher
{
	//-------------------------------------------------------------------------
	// Receives the update server's messages from SocketMessenger.
	//-------------------------------------------------------------------------
	public interface LauncherInterface
	{
		void onMessage(Object message) throws Exception;
	}

	private final String[]     m_args;
	private final JFrame       m_frame        = new JFrame("Launcher");
	private final ThemedLabel  m_status       = new ThemedLabel("Connecting to the update server...");
	private final ProgressBar  m_progress     = new ProgressBar();
	private final GreenButton  m_launchButton = new GreenButton("PLAY");
	private SocketMessenger    m_messenger    = null;
	private VersionReport      m_report       = null;

	public static void main(String[] args)
	{
		//The theme must be in place before any component is made.
		ThemeUtil.installDefaults();
		new Launcher(args).connect();
	}

	private Launcher(String[] args)
	{
		m_args = args;

		JPanel panel = new JPanel(new BorderLayout(0, 8));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(m_status, BorderLayout.NORTH);
		panel.add(m_progress, BorderLayout.CENTER);
		panel.add(m_launchButton, BorderLayout.SOUTH);

		//Enabled once every file is current.
		m_launchButton.setEnabled(false);
		m_launchButton.addActionListener(e -> launch());

		m_frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		m_frame.getContentPane().add(panel);
		m_frame.setSize(420, 110);
		ThemeUtil.centerOnScreen(m_frame);
		m_frame.setVisible(true);
	}

	//-------------------------------------------------------------------------
	// Connects to the update server and asks for the version report. When the
	// server can't be reached, the proxy dialog asks how to reach it.
	//-------------------------------------------------------------------------
	final void connect()
	{
		try
		{
			m_messenger = new SocketMessenger(Resources.getString("update.server.host"),
				Resources.getInt("update.server.port"), connection(false));
			m_messenger.setListener(this::onMessage);
			m_messenger.send(new SetupConnectionMessage());
		}
		catch(Exception ex)
		{
			m_status.setText("Can't reach the update server.");
			SwingUtilities.invokeLater(() -> new ProxyDialog(m_frame, this).setVisible(true));
		}
	}

	//-------------------------------------------------------------------------
	// Ends the launcher.
	//-------------------------------------------------------------------------
	final void close()
	{
		m_frame.dispose();
	}

	//-------------------------------------------------------------------------
	// The proxy dialog's answer: connect again with the settings just saved,
	// or end.
	//-------------------------------------------------------------------------
	public final void onProxyAccepted()
	{
		connect();
	}

	public final void onProxyCancelled()
	{
		close();
	}

	private void onMessage(Object message) throws Exception
	{
		if(message instanceof SetupConnectionReplyMessage)
			m_messenger.send(new GetVersionReport());
		else if(message instanceof VersionReport)
		{
			//The messenger would reconnect when the server hangs up: close it first.
			m_messenger.close();
			m_report = (VersionReport)message;
			m_status.setText("Latest version: " + m_report.m_latestVersion);
			new Thread(this::update).start();
		}
	}

	//-------------------------------------------------------------------------
	// Fetches each file of the report that is missing or has another MD5, and
	// enables the launch once every file is current.
	//-------------------------------------------------------------------------
	private void update()
	{
		int total = 0;
		for(int size : m_report.m_fileSize)
			total += size;
		m_progress.setMaximum(total);

		int done = 0;
		try
		{
			for(int i = 0; i < m_report.m_fileName.length; i++)
			{
				File file = new File(m_report.m_fileName[i]);
				if(!file.exists() || !md5(Files.readAllBytes(file.toPath())).equalsIgnoreCase(m_report.m_fileMD5[i]))
				{
					m_status.setText("Downloading " + m_report.m_fileName[i]);
					byte[] data = download(i, done);
					if(data == null)
					{
						showMessage("Could not download " + m_report.m_fileName[i] + " from any mirror.");
						return;
					}
					Files.write(file.toPath(), data);
				}
				done += m_report.m_fileSize[i];
				m_progress.setValue(done);
			}
		}
		catch(Exception ex)
		{
			debug(ex);
			showMessage("The update failed: " + ex);
			return;
		}

		m_status.setText("Version " + m_report.m_latestVersion + " is ready.");
		m_launchButton.setEnabled(true);
	}

	//-------------------------------------------------------------------------
	// Fetches file i from each mirror in turn; returns its bytes from the first
	// mirror that gives them with the right MD5, or null.
	//-------------------------------------------------------------------------
	private byte[] download(int i, int done) throws Exception
	{
		for(String mirror : m_report.m_mirror)
		{
			Connection connection = connection(true);
			try
			{
				URL url = new URL(mirror + m_report.m_filePath[i]);
				connection.connect(url.getHost(), url.getPort() != -1 ? url.getPort() : url.getDefaultPort());
				connection.connect(url);

				byte[] data = new byte[connection.getContentLength()];
				InputStream input = connection.getResponseStream();
				for(int read = 0, n; read < data.length; read += n)
				{
					n = input.read(data, read, data.length - read);
					if(n < 0)
						throw new EOFException();
					m_progress.setValue(done + read + n);
				}
				connection.close();

				if(md5(data).equalsIgnoreCase(m_report.m_fileMD5[i]))
					return data;
				debug(mirror + m_report.m_filePath[i] + " has another MD5.");
			}
			catch(IOException ex)
			{
				debug(mirror + m_report.m_filePath[i] + ": " + ex);
				if(connection.getSocket() != null)
					connection.getSocket().close();
			}
		}
		return null;
	}

	//-------------------------------------------------------------------------
	// Starts the application in the report's first file and closes the window.
	//-------------------------------------------------------------------------
	private void launch()
	{
		try
		{
			JarClassLoader loader = new JarClassLoader(new File(m_report.m_fileName[0]).toURI().toURL());
			String mainClass = loader.getMainClassName();
			m_frame.dispose();
			loader.invokeMain(mainClass, m_args);
		}
		catch(Exception ex)
		{
			debug(ex);
			showMessage("Could not start " + m_report.m_fileName[0] + ": " + ex);
		}
	}

	//-------------------------------------------------------------------------
	// The saved proxy's connection, or a direct one when none was saved.
	//-------------------------------------------------------------------------
	private static Connection connection(boolean isHttpData)
	{
		Connection connection = ProxySettings.createProxy(isHttpData);
		return connection != null ? connection : new DirectConnection();
	}

	private void showMessage(String text)
	{
		SwingUtilities.invokeLater(() -> new MessageWindow(m_frame, text) {}.setVisible(true));
	}

	private static String md5(byte[] data) throws Exception
	{
		return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
	}

	public static void debug(String text)
	{
		System.err.println(text);
	}

	public static void debug(Exception ex)
	{
		ex.printStackTrace();
	}
}
