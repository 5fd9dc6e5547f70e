/*
 * Bottom window edge: an inner strip in the border color above an outer strip in the outer color,
 * with sizes from `Resources`.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

public final class BottomOuterBorder extends AbstractBorderPanel
{
	public BottomOuterBorder()
	{
		super();
		
		// Height adds the two strips, so key values 2 and 5 give a preferred height of 7.
		setPreferredSize(new Dimension(15, Resources.getInt("win.border.outer.bottom.height") + Resources.getInt("win.border.bottom.height")));
		setLayout(new BorderLayout());
	
		Component inset_  = Box.createHorizontalStrut(Resources.getInt("win.border.bottom.height"));
		Component bottom_ = Box.createVerticalStrut(Resources.getInt("win.border.outer.bottom.height"));
		
		setBackground(Resources.getColor("win.border.outer.color"));
		
		JPanel insetPanel = new JPanel();
		insetPanel.setBackground(Resources.getColor("win.border.color"));
		insetPanel.add(inset_);
		
		add(insetPanel, BorderLayout.CENTER);
		// `SOUTH` pins the outer strut to the bottom edge. `CENTER` gives the inset panel all
		// remaining height.
		add(bottom_,    BorderLayout.SOUTH);
	}
}
