/*
 * Right window edge: an inner column in the border color beside an outer column in the outer
 * color, with widths from `Resources`.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

public final class RightOuterBorder extends AbstractBorderPanel
{
	public RightOuterBorder()
	{
		super();
		
		// Width adds the two columns, so key values 3 and 4 give a preferred width of 7.
		setPreferredSize(new Dimension(Resources.getInt("win.border.outer.right.width") + Resources.getInt("win.border.right.width"), 15));
		setLayout(new BorderLayout());
		setBackground(Resources.getColor("win.border.outer.color"));

		Component inset_ = Box.createHorizontalStrut(Resources.getInt("win.border.right.width"));
		Component right_ = Box.createHorizontalStrut(Resources.getInt("win.border.outer.right.width"));

		JPanel insetPanel = new JPanel();
		insetPanel.setBackground(Resources.getColor("win.border.color"));
		insetPanel.add(inset_);

		add(insetPanel, BorderLayout.CENTER);
		add(right_, BorderLayout.EAST);
	}
}
