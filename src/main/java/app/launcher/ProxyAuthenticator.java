package app.launcher;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class ProxyAuthenticator extends Authenticator
{
	private final String username;
	private final String password;

	public ProxyAuthenticator(String u, String p)
	{
		password = p;
		username = u;
	}

	public final PasswordAuthentication getPasswordAuthentication()
	{
		return new PasswordAuthentication(username, password.toCharArray());
	}
}
