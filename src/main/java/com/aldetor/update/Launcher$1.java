package com.aldetor.update;

//=============================================================================
// Hands the proxy dialog's answer back to the launcher: connect again with
// the settings just saved, or end.
//=============================================================================
public final class Launcher$1
{
	private final Launcher m_launcher;

	Launcher$1(Launcher launcher)
	{
		m_launcher = launcher;
	}

	public final void onProxyAccepted()
	{
		m_launcher.connect();
	}

	public final void onProxyCancelled()
	{
		m_launcher.close();
	}
}
