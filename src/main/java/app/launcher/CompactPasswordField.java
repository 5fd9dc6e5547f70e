/*
 * Password field whose maximum size equals its preferred size, so layouts never stretch it.
 */
package app.launcher;

import java.awt.Dimension;

public final class CompactPasswordField extends ThemedPasswordField {
  public CompactPasswordField(int width) {
    super(width);
  }
  
  public final Dimension getMaximumSize() {
  	return getPreferredSize();
  }
}
