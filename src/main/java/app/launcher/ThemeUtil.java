/*
 * Static helpers for the launcher's look. installDefaults fills the current look-and-feel table
 * with fonts, colors, borders and insets read from Resources keys, so standard Swing components
 * and the "GreenButton." and "Choicer." keys pick them up; ButtonDialog, for example, reads
 * "Choicer.buttonBorder" for its button row. The other methods build spacers, fillers, raised and
 * sunken borders, padded rows and labelled items, or center a frame on the screen. Components
 * whose UI delegate was installed before installDefaults runs keep their old values until their UI
 * is reinstalled.
 */
package app.launcher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;

public final class ThemeUtil {

  public static final void installDefaults() {
  	// This is the current look and feel's own table, so switching look and feel later replaces it
  	// and drops every entry added here.
  	UIDefaults uiDefaults = UIManager.getLookAndFeelDefaults();
  	
  	Font labelFont = Resources.getFont("form.label");

    // One label font and one panel background are shared by several keys below: check boxes,
    // panels, radio buttons, text fields, text areas and labels.
    FontUIResource fontui = new FontUIResource(labelFont);
  	ColorUIResource cui = new ColorUIResource(Resources.getColor("form.panel.bgcolor"));
  	// Keys and values alternate in this flat array, so every key must be directly followed by its
  	// value. Values are wrapped in UIResource types, so Swing treats them as look-and-feel values
  	// that a UI reinstall may replace, while values set explicitly on a component are kept. The
  	// GreenButton textIconGap and margin entries copy whatever Button.textIconGap and
  	// Button.margin hold at the moment of this call.
  	Object[] defaults = 
    {
    // Buttons
      "Button.font", new FontUIResource(Resources.getFont("form.button")),
      "Button.font.shadow", new ColorUIResource(Resources.getColor(
        "form.button.font.shadow")),
      "Button.background", new ColorUIResource(Resources.getColor(
        "form.button.bgcolor")),
      "Button.focus", new ColorUIResource(Resources.getColor(
        "form.button.bgcolor")),
      "Button.foreground", new ColorUIResource(Resources.getColor(
        "form.button.font.color")),
      "Button.pressed.foreground", new ColorUIResource(Resources.getColor(
        "form.button.font.color")),
      "Button.pressed.font.shadow", new ColorUIResource(Resources.getColor(
        "form.button.font.shadow")),
      "Button.border", new BorderUIResource(new MarginBorderWrapper(
        "form.button", true)), 
      "Button.pressed.border", new BorderUIResource(new MarginBorderWrapper(
        "form.button", false)), 
      "Button.textShiftOffset", Integer.valueOf(1),
        
    // Same thing for green buttons
      "GreenButton.font", new FontUIResource(Resources.getFont("green.button")),
      "GreenButton.font.shadow", new ColorUIResource(Resources.getColor(
        "green.button.font.shadow")),
      "GreenButton.background", new ColorUIResource(Resources.getColor(
        "green.button.bgcolor")),
      "GreenButton.focus", new ColorUIResource(Resources.getColor(
        "green.button.bgcolor")),
      "GreenButton.foreground", new ColorUIResource(Resources.getColor(
        "green.button.font.color")),
      "GreenButton.pressed.foreground", new ColorUIResource(Resources.getColor(
        "green.button.pressed.font.color")),
      "GreenButton.pressed.font.shadow", new ColorUIResource(Resources.getColor(
        "green.button.pressed.font.shadow")),
      "GreenButton.border", new BorderUIResource(new MarginBorderWrapper(
        "green.button", true)), 
      "GreenButton.pressed.border", new BorderUIResource(new MarginBorderWrapper(
        "green.button", false)), 
      "GreenButton.textIconGap", UIManager.get("Button.textIconGap"),
      "GreenButton.textShiftOffset", Integer.valueOf(1),
      "GreenButton.margin", UIManager.get("Button.margin"),
    // Check boxes
      "CheckBox.background", cui,
      "CheckBox.foreground", new ColorUIResource(Resources.getColor(
          "form.label.font.color")),
      "CheckBox.font", fontui,
      "CheckBox.focus", cui,
    // Panels
      "Panel.background", cui,
      
    // Radio buttons
      "RadioButton.background", cui,
      
      
      "TextField.foreground", new ColorUIResource(Resources.getColor(
        "form.text.font.color")),
      "TextField.background", 
        new ColorUIResource(Resources.getColor("form.text.bgcolor")),
      "TextField.font", fontui,
      "TextField.border", new BorderUIResource(new InputBorder()),
      "TextField.margin", new InsetsUIResource(2, 3, 1, 2),
      
      "TextArea.foreground", new ColorUIResource(Resources.getColor(
        "form.label.font.color")),
      "TextArea.background", 
        new ColorUIResource(Resources.getColor("form.textarea.bgcolor")),
      "TextArea.font", fontui,
      "TextArea.margin", new InsetsUIResource(10, 10, 10, 10),
      
      "Label.foreground", new ColorUIResource(Resources.getColor(
        "form.label.font.color")),
      "Label.font", fontui,
      
      // Defines the correct border inset for a Choicer
      "Choicer.buttonBorder", new BorderUIResource(
        BorderFactory.createEmptyBorder(9, 10, 9, 10))
    };
    
    uiDefaults.putDefaults(defaults);
  }
  
  /**
   * Only the preferred width is px; the minimum and maximum are -1 by -1, and the preferred height
   * is -1.
   */
  public static final Box.Filler horizontalFiller(int px) {
  	return new Box.Filler(
  	  new Dimension(-1, -1), new Dimension(px, -1), new Dimension(-1, -1));
  }
  
  /**
   * A rigid area uses the same size for its minimum, preferred and maximum, so the gap stays px
   * wide; ButtonDialog puts a 4 px one before each button after the first.
   */
  public static final Component horizontalSpacer(int px) {
  	return Box.createRigidArea(new Dimension(px, -1));
  }
  
  /**
   * Wraps a one-pixel line border in the base + ".shadow" color around a FourColorBorder built
   * from base + ".highlight" and base + ".lightHighlight"; for base "form.button" the keys are
   * "form.button.shadow", "form.button.highlight" and "form.button.lightHighlight".
   */
  public static final Border raisedBorder(String base) {
  	Border outer = BorderFactory.createLineBorder(
  	  Resources.getColor(base + ".shadow"));
  	Color bottomRight = Resources.getColor(base + ".highlight");
  	Color topLeft = Resources.getColor(base + ".lightHighlight");
  	Border inner = new FourColorBorder(bottomRight, bottomRight, topLeft, topLeft);
  	
  	return BorderFactory.createCompoundBorder(outer, inner);
  }

  /**
   * Same structure as raisedBorder, with the ".highlight" and ".lightHighlight" colors swapped
   * between the two pairs of FourColorBorder arguments.
   */
  public static final Border sunkenBorder(String base) {
  	Border outer = BorderFactory.createLineBorder(
  	  Resources.getColor(base + ".shadow"));
  	Color bottomRight = Resources.getColor(base + ".lightHighlight");
  	Color topLeft = Resources.getColor(base + ".highlight");
  	Border inner = new FourColorBorder(bottomRight, bottomRight, topLeft, topLeft);
  	
  	return BorderFactory.createCompoundBorder(outer, inner);
  }
  
  public static final Box horizontalBox() {
  	Box b = Box.createHorizontalBox();
  	// Three pixels of empty space on top only, separating stacked rows.
  	b.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
  	return b;
  }

  /**
   * Appends a 10 px gap, a ThemedLabel and a 6 px gap, so the caller adds the labelled component
   * right after this call.
   */
  public static final void addLabelledItem(Box box, String labelText) {
  	box.add(horizontalSpacer(10));
  	box.add(new ThemedLabel(labelText));
  	box.add(horizontalSpacer(6));
  }
  
  /**
   * Uses the frame's current size, so call it after the frame is sized, for example after pack.
   */
  public static final void centerOnScreen(Frame frame) {
    Toolkit toolkit = frame.getToolkit();
    Dimension screenSize = toolkit.getScreenSize();
    // Half the leftover space on each axis, via >> 1; a 1920 by 1080 screen and a 400 by 300 frame
    // give x = 760 and y = 390. A frame larger than the screen gets a negative position.
    int 
      x = (screenSize.width - frame.getWidth()) >> 1,
      y = (screenSize.height - frame.getHeight()) >> 1;
    frame.setLocation(x, y);
  }
}
