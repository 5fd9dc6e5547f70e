/*
 * Top window edge: a single strip whose height and color come from the outer top keys in
 * `Resources`.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;

public final class TopOuterBorder extends AbstractBorderPanel
{
	public TopOuterBorder()
	{
		super();

		// Only the height matters here: it equals the strut below, so the strip fits the strut
		// exactly.
		setPreferredSize(new Dimension(15, Resources.getInt("win.border.outer.top.height")));
		setLayout(new BorderLayout());

		Component top_ = Box.createVerticalStrut(Resources.getInt("win.border.outer.top.height"));

		setBackground(Resources.getColor("win.border.outer.top.color"));
		add(top_, BorderLayout.NORTH);
	}
}
