/*
 * Label whose color, font face and size come from the form.label resource keys; every public
 * constructor ends in the private one with Font.PLAIN.
 */
package app.launcher;

import java.awt.Font;

import javax.swing.JLabel;

public final class ThemedLabel extends JLabel {
  public ThemedLabel() {
  	this("");
  }

  public ThemedLabel(String text) {
    this(text, Font.PLAIN);
  }

  private ThemedLabel(String text, int style) {
  	super(text);
  	setForeground(Resources.getColor("form.label.font.color"));
    setFont(new Font(
      Resources.getString("form.label.font.face"), 
      	style,
      	Resources.getInt("form.label.font.size")));
  }
}
