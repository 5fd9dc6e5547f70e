/*
 * Frame of colored strips placed with `BorderLayout`: a west column, an east column and a bottom
 * strip, all sized and colored from `Resources`. Each side column carries a colored rectangle at
 * its top. The center and north slots are left empty for content and for subclasses such as
 * `TopBorderPanel`.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JPanel;

public class InnerBorderPanel extends JPanel
{
	public JPanel contentPanel;

	public InnerBorderPanel()
	{
		super();

		setLayout(new BorderLayout());

		JPanel innerPanel_l  = new JPanel(new BorderLayout());
		JPanel innerPanel_r  = new JPanel(new BorderLayout());
		// Zero gaps make the bottom strip exactly as tall as its strut. `FlowLayout`'s default
		// gaps would add padding.
		JPanel innerPanel_b  = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

		innerPanel_l.setBackground(Resources.getColor("win.border.inner.color"));
		innerPanel_r.setBackground(Resources.getColor("win.border.inner.color"));
		innerPanel_b.setBackground(Resources.getColor("win.border.inner.color"));

		Component left_  = Box.createHorizontalStrut(Resources.getInt("win.border.inner.left.width"));
		Component right_ = Box.createHorizontalStrut(Resources.getInt("win.border.inner.right.width"));
		Component bottom = Box.createVerticalStrut(Resources.getInt("win.border.inner.bottom.height"));

		Component top_rect_1 = Box.createVerticalStrut(Resources.getInt("win.border.inner.top.rect.1.height"));
		Component top_rect_2 = Box.createVerticalStrut(Resources.getInt("win.border.inner.top.rect.2.height"));

		JPanel rect1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		JPanel rect2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

		rect1.setBackground(Resources.getColor("win.border.inner.top.rect.1.color"));
		rect2.setBackground(Resources.getColor("win.border.inner.top.rect.2.color"));

		rect1.add(top_rect_1);
		rect2.add(top_rect_2);

		// Inside each column, `NORTH` takes the rectangle's height and `CENTER`'s strut sets the
		// column width.
		innerPanel_l.add(rect1, BorderLayout.NORTH);
		innerPanel_r.add(rect2, BorderLayout.NORTH);

		innerPanel_l.add(left_,  BorderLayout.CENTER);
		innerPanel_r.add(right_, BorderLayout.CENTER);
		innerPanel_b.add(bottom);

		// These calls go straight to the inherited `add`, so an override of `add` in a subclass
		// does not change this frame.
		super.add(innerPanel_l, BorderLayout.WEST);
		super.add(innerPanel_r, BorderLayout.EAST);
		super.add(innerPanel_b, BorderLayout.SOUTH);
	}
}
