package app.launcher;

import javax.swing.JPanel;

//=============================================================================
// Base class for the window border panels.
//
// @superClass JPanel
//=============================================================================
public abstract class AbstractBorderPanel extends JPanel
{
	public AbstractBorderPanel()
	{
	}
}
