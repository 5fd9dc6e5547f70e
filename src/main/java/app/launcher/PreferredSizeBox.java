/*
 * Input field whose maximum size equals its preferred size, so layouts never stretch it.
 */
package app.launcher;

import java.awt.Dimension;

public final class PreferredSizeBox extends InputField
{
	public final Dimension getMaximumSize()
	{
		return getPreferredSize();
	}

	public PreferredSizeBox(int size)
	{
		super(size);
	}
}
