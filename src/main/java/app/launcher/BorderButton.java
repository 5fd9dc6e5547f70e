/*
 * Button whose border swaps to `pressedBorder` while the button is held down, and otherwise uses
 * the regular border. Each constructor installs an anonymous `ButtonUI` subclass that reports
 * "Button." as its property prefix.
 */
package app.launcher;

import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

//=============================================================================
// Simple button with border.
//=============================================================================
public class BorderButton extends JButton {
	//-------------------------------------------------------------------------
	// Border used when pressed.
	//-------------------------------------------------------------------------
	public Border pressedBorder = null;

	public BorderButton(String s) {
		super(s);

		// Both constructors install the same anonymous UI, so a change to the prefix has to be
		// made in both.
		setUI(new ButtonUI() {
			public final String getPropertyPrefix() {
				return "Button.";
			}
		});
	}

	//-------------------------------------------------------------------------
	// Creates button with just the image and no text.
	//-------------------------------------------------------------------------
	public BorderButton(Icon icon) {
		super(icon);

		setUI(new ButtonUI() {
			public final String getPropertyPrefix() {
				return "Button.";
			}
		});
	}

	public final void paintBorder(Graphics g) {
		Border b = null;
		ButtonModel model = getModel();

		// Both flags must be set. Dragging off a held button disarms it, so the normal border
		// returns. A null `pressedBorder` leaves the button with no border while it is pressed.
		if(model.isArmed() && model.isPressed())
			b = pressedBorder;
		else
			b = getBorder();

		if(b != null)
			b.paintBorder(this, g, 0, 0, getWidth(), getHeight());
	}
}
