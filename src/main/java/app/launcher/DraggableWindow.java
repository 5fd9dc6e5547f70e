/*
 * Non-modal frameless dialog that the user moves by dragging anywhere on it. The title bar
 * inherited from `FramelessDialog` is cut to 4 pixels high. The content pane is rewrapped in a
 * `TopBorderPanel` so it gets the window border. Two mouse listeners share one offset point: the
 * press listener records it and the drag listener reads it.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JDialog;

public class DraggableWindow extends FramelessDialog
{
	public DraggableWindow(JDialog parent, String title)
	{
		super(parent, false, title);
		initialize();
	}

	public DraggableWindow(Frame parent, String title)
	{
		super(parent, false, title);
		initialize();
	}

	private void initialize()
	{
		// Both steps use the inherited `titleBar` and `contentPane`, so those must exist by the
		// time this runs from the constructor.
		setCompactHeight();
		wrapInPanel();

		contentPane.setBackground(Resources.getColor("form.bg.color"));

		// Set on each press to the pointer position inside the window. Each drag moves the window
		// by the pointer's distance from it. Example: pressed at (10,10) and dragged to (15,12),
		// the window moves by (5,2). The event coordinates are relative to the moved window, so
		// the offset stays valid during the drag.
		final Point currOffset = new Point();

		addMouseListener(new MouseAdapter()
		{
			public final void mousePressed(MouseEvent e)
			{
				currOffset.setLocation(e.getX(), e.getY());
			}
		});
		addMouseMotionListener(new MouseMotionAdapter()
		{
			//-------------------------------------------------------------------------
			//Drag form around the screen.
			//-------------------------------------------------------------------------
			public final void mouseDragged(MouseEvent e)
			{
				int x = (int)(e.getX() - currOffset.getX());
				int y = (int)(e.getY() - currOffset.getY());

				setLocation(getX() + x, getY() + y);
			}
		});
	}

	public final void setSizeWithPadding(Dimension sizeWithPadding)
	{
		// Changes the caller's `Dimension` in place: 300x200 becomes 318x218 before it is applied.
		sizeWithPadding.width +=18;
		sizeWithPadding.height+=18;
		setSize(sizeWithPadding);
	}

	private void setCompactHeight()
	{
		Dimension compactHeight = titleBar.getPreferredSize();
		compactHeight.height = 4;
		titleBar.setPreferredSize(compactHeight);
	}

	private void wrapInPanel()
	{
		// Swaps the content pane out of its parent and puts it in the center of a transparent
		// `TopBorderPanel`, which goes to the parent's `BorderLayout.CENTER`.
		Container frame = contentPane.getParent();
		frame.remove(contentPane);
		TopBorderPanel topBox = new TopBorderPanel();
		topBox.setOpaque(false);
		topBox.add(contentPane, BorderLayout.CENTER);
		frame.add(topBox, BorderLayout.CENTER);
	}
}
