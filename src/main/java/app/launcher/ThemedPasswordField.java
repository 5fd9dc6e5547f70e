/*
 * Password field styled from the input.* resource keys, with an InputBorder and 3-pixel margins;
 * CompactPasswordField extends it.
 */
package app.launcher;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JPasswordField;

public class ThemedPasswordField extends JPasswordField {
  public ThemedPasswordField(int width) {
  	super(width);
  	setBorder(new InputBorder());
  	setBackground(Resources.getColor("input.color"));
    setForeground(Resources.getColor("input.font.color"));
    setFont(new Font(
      Resources.getString("input.font.face"), 
      	Font.PLAIN,
      	Resources.getInt("input.font.size")));
  	setMargin(new Insets(3,3,3,3));
  }
  
  /**
   * Returns the super-class's maximum width, but limits the height to the
   * preferred height.
   */
  public Dimension getMaximumSize() {
    Dimension superMax = super.getMaximumSize();
    Dimension myPref = getPreferredSize();
    // Keeping the inherited maximum width but the preferred height lets a BoxLayout widen the
    // field without making it taller.
    return new Dimension(superMax.width, myPref.height);
  }

}
