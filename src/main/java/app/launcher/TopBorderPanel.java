/*
 * Adds a top strip, with color and height from `Resources`, to the `InnerBorderPanel` frame,
 * filling the north slot its parent leaves empty.
 */
package app.launcher;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JPanel;

public final class TopBorderPanel extends InnerBorderPanel
{
	public TopBorderPanel()
	{
		super();

		JPanel topPanel_ = new JPanel(new BorderLayout());
		topPanel_.setBackground(Resources.getColor("win.border.inner.top.color"));
		topPanel_.add(Box.createVerticalStrut(Resources.getInt("win.border.inner.top.height")), BorderLayout.CENTER);

		add(topPanel_, BorderLayout.NORTH);
	}
}
