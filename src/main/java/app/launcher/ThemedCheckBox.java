/*
 * Check box with zero margin, a transparent background and a 20 by 15 minimum size, drawing two
 * icons that Resources loads into static fields.
 */
package app.launcher;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

public final class ThemedCheckBox extends JCheckBox {

  public ThemedCheckBox(String label) {
    this(label, false);
  }
  
  private ThemedCheckBox(String label, boolean selected) {
    super(label, selected);
    configure();
  }
  
  private void configure() {
    setIcon(uncheckedIcon);
    setSelectedIcon(checkedIcon);
    setMargin(new Insets(0, 0, 0, 0));
    setOpaque(false);
    setMinimumSize(new Dimension(20, 15));
  }
  
  /**
   * Loaded once when the class is initialized, before any instance exists, and shared by every
   * check box.
   */
  private static final ImageIcon uncheckedIcon =
      Resources.loadIcon("checkbox13.unchecked");
  private static final ImageIcon checkedIcon =
      Resources.loadIcon("checkbox13.checked");
}
