package app.launcher;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class ProxyAuthenticator extends Authenticator
{
	private final String username;
	private final String password;

	public ProxyAuthenticator(String username, String password)
	{
		this.password = password;
		this.username = username;
	}

	//Java asks for SOCKS5 credentials as if for a server, so those count as the proxy's.
	public final PasswordAuthentication getPasswordAuthentication()
	{
		if(getRequestorType() != RequestorType.PROXY && !"SOCKS5".equals(getRequestingProtocol()))
			return null;
		return new PasswordAuthentication(username, password.toCharArray());
	}
}
