/*
 * Left window border strip. A BorderLayout panel in the outer border color holds a strut of the
 * outer width on the west, and a centered inner panel in the border color holds a strut of the
 * inner width. Its preferred width is the sum of both widths, and its preferred height is fixed at
 * 15.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

public final class WindowBorderPanel extends AbstractBorderPanel {
  public WindowBorderPanel() {
  	setPreferredSize(new Dimension(
  	  Resources.getInt("win.border.left.width") + 
  	  Resources.getInt("win.border.outer.left.width"),
  	  15));
  	setLayout(new BorderLayout());

  	Component leftStrut = Box.createHorizontalStrut(
  	  Resources.getInt("win.border.left.width"));
  	Component leftOuterStrut = Box.createHorizontalStrut(
  	  Resources.getInt("win.border.outer.left.width"));
  	
    setBackground(Resources.getColor("win.border.outer.color"));
    JPanel insetPanel = new JPanel();
    insetPanel.setBackground(Resources.getColor("win.border.color"));
    insetPanel.add(leftStrut);
    add(insetPanel, BorderLayout.CENTER);
    add(leftOuterStrut, BorderLayout.WEST);
  }
}
