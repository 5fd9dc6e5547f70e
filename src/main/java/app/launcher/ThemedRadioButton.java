/*
 * Radio button with the form label color and a plain font from resources, an installed
 * RadioButtonUI built around itself, and a transparent background.
 */
package app.launcher;

import java.awt.Font;

import javax.swing.JRadioButton;

public final class ThemedRadioButton extends JRadioButton {
  public ThemedRadioButton(String label) {
  	super(label);
  	setForeground(Resources.getColor("form.label.font.color"));
  	setFont(new Font(
  		Resources.getString("form.label.font.face"), 
  		Font.PLAIN,
  		Resources.getInt("form.label.font.size")));
  	
  	setUI(new RadioButtonUI(this));
  	setOpaque(false);
  }
}
