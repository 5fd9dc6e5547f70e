/*
 * Title strip for FramelessDialog: a horizontal box holding topBox, a 7-pixel gap, a bold themed
 * title label, glue, contentBox and bottomBox. addContent appends to contentBox, and toString
 * returns the title.
 */
package app.launcher;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class TitleBar extends JPanel
{
	private final Box topBox;

	private final Box bottomBox;

	private final Box contentBox;

	private final String title;

	public TitleBar(String title)
	{
		super();
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		this.title = title;
		setBackground(Resources.getColor("win.title.bgcolor"));
		setOpaque(true);
		setBorder(BorderFactory.createEmptyBorder(3, 1, 3, 0));
		this.topBox = new Box(BoxLayout.Y_AXIS);
		add(this.topBox);
		JLabel titleLabel = new JLabel(this.title);
		titleLabel.setFont(new Font(Resources.getString("win.title.font"), Font.BOLD, Resources.getInt("win.title.font.size")));
		titleLabel.setForeground(Resources.getColor("win.title.font.color"));
		add(Box.createHorizontalStrut(7));
		add(titleLabel);
		// Glue takes the spare width, pushing contentBox and bottomBox to the right edge.
		add(Box.createHorizontalGlue());
		this.contentBox = new Box(BoxLayout.Y_AXIS);
		add(this.contentBox);
		this.bottomBox = new Box(BoxLayout.Y_AXIS);
		add(this.bottomBox);
	}

	public final void addContent(Component content)
	{
		this.contentBox.add(content);
	}

	public final String toString()
	{
		return this.title;
	}
}
