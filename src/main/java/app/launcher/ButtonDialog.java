package app.launcher;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Dialog with a top panel and a row of buttons. Each button's action command carries a result
 * code.
 */
public abstract class ButtonDialog extends DraggableWindow {
	
  /**
   * The codes travel as decimal strings in action commands and are decoded back by onButtonAction.
   */
  public static final Integer
	  OK_RESULT = Integer.valueOf(0),
	  CANCEL_RESULT = Integer.valueOf(1);
  
  public static final String
    OK_TEXT = "OK",
  	CANCEL_TEXT = "CANCEL";
  
  public static final Integer
  	THIRD_RESULT = Integer.valueOf(2);
  private static final Integer
  	EXTRA_RESULT = Integer.valueOf(3);
    
  
  public ButtonDialog(Frame owner) {
  	this(owner, "");
  }
  
  public ButtonDialog(Frame owner, String title) {
    super(owner, title);
  }
  
  public ButtonDialog(JDialog owner) {
    this(owner, "");
  }
  
  public ButtonDialog(JDialog owner, String title) {
    super(owner, title);
  }
  
  /**
   * Subclasses call this once, after construction, because it calls the abstract create methods.
   * The order is top panel, then checker, then button panel. The dialog needs an owner, since the
   * centring reads its location.
   */
  public final void initLayout() {
    // contentPane must be a JPanel or this cast throws.
    JPanel panel = (JPanel) contentPane;
    panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
    topPanel = createTopPanel();
    
    checker = createChecker();
    
    buttonPanel = createButtonPanel();
    
    if(topPanel != null)
      panel.add(topPanel);
    if(buttonPanel == null)
      buttonPanel = createDefaultButtons();

    // UIManager returns null if Choicer.buttonBorder was never installed, leaving the panel
    // without a border.
    buttonPanel.setBorder(UIManager.getBorder("Choicer.buttonBorder"));
    panel.add(buttonPanel);
    // Packs first, so getWidth and getHeight are valid for centring.
    pack();
    
    // Center ourselves in the parent
    Window parent = getOwner();
    Point origin = parent.getLocation();
    Dimension parentSize = parent.getSize();
    // With an owner at (100, 50) sized 600x400 and this dialog at 200x100, the dialog is placed at
    // (300, 200).
    int 
      newX = origin.x + ((parentSize.width - getWidth()) >> 1),
      newY = origin.y + ((parentSize.height - getHeight()) >> 1);
    setLocation(newX, newY);
  }
  
  /** 
   * Called to get the top panel, which just needs to be attached to
   * our contentpane, we manage all the details. If null is returned,
   * no top panel will be added.
   */
  public abstract Box createTopPanel();
  
  /** 
   * Called to get a field (or compound component) that supplies the value
   * that will then be validated. If null is returned, then no validation
   * will occur, and the confirm() method will be called instead.
   */
  public abstract ValueSupplier createChecker();
  
  /** 
   * Called to get the component holding the button, which just needs to be 
   * attached to our contentpane, we manage all the details. If null is 
   * returned, a default panel with ok and cancel buttons is used.
   */
  public abstract Box createButtonPanel();
  
  /**
   * If createButtonPanel() returns null, this is called to set up a button
   * panel with ok and cancel buttons, using the strings given above.
   */
  private Box createDefaultButtons() {
  	return createButtons(OK_TEXT, CANCEL_TEXT, null, null);
  }
  
  /** 
   * Creates a series of buttons. Arguments give the strings to put on each
   * button. Any of the strings may be null, in which case, no button will
   * be displayed for that string. Also note that we don't change the size of 
   * any buttons.
   */
  public final Box createButtons(String button1Text, String button2Text,
    String button3Text, String button4Text) {
    
    // Glue before each later button spreads the buttons across the row, and the 4 px spacer sets
    // the minimum gap. With no first button, the glue and spacer still come first.
    Box b = new Box(BoxLayout.LINE_AXIS);

    // Create our buttons
    FormButton 
    	okButton = createButton(button1Text, String.valueOf(OK_RESULT)), 
    	cancelButton = createButton(button2Text, String.valueOf(CANCEL_RESULT)),
    	extraButton1 = createButton(button3Text, String.valueOf(THIRD_RESULT)),
    	extraButton2 = createButton(button4Text, String.valueOf(EXTRA_RESULT));
    
    if(okButton != null)
      b.add(okButton);
    if(cancelButton != null) {
      b.add(Box.createHorizontalGlue());
      b.add(ThemeUtil.horizontalSpacer(4));
      b.add(cancelButton);
    }
    if(extraButton1 != null) {
      b.add(Box.createHorizontalGlue());
      b.add(ThemeUtil.horizontalSpacer(4));
      b.add(extraButton1);
    }
    if(extraButton2 != null) {
      b.add(Box.createHorizontalGlue());
      b.add(ThemeUtil.horizontalSpacer(4));
      b.add(extraButton2);
    }
    
    return b;
  }
  
  /**
   * Creates a button with the specified args and returns it. If text is null
   * don't create a button, and
   * return null.
   */
  private FormButton createButton(String text, String actionCommand) {
    if(text == null)
      return null;
    
    FormButton button = new FormButton(text);
    button.setActionCommand(actionCommand);
    // Routes the event through the static forwardAction, so the private onButtonAction runs on
    // this dialog.
    button.addActionListener(new ActionListener() {
      private final ButtonDialog dialog = ButtonDialog.this;
      public final void actionPerformed(ActionEvent e) {
        ButtonDialog.forwardAction(dialog, e);
    } });
    
    return button;
  }
  
  /**
   * Handles the action from one of our button. Just creates an integer with
   * the action command in it, and then delegates handling to another method.
   */
  private void onButtonAction(ActionEvent e) {
  	// The commands set by createButtons are always "0" to "3", so decode succeeds for them.
  	Integer result = Integer.decode(e.getActionCommand());
  	handleResult(result);
  }
  
  
  /**
   * Any button, CANCEL included, goes through validate when a checker exists. validate must accept
   * CANCEL_RESULT for cancel to close the dialog. A false answer leaves the dialog open.
   */
  private void handleResult(Integer result) {
    boolean approved;
    if(checker != null)
      approved = validate(checker.getValue(), result);
     else
     	approved = confirm(result);

    if(approved)
      dispose();
  }
  
  /**
   * Called when we need to decide whether to accept the given result code and
   * return value, given the return value from the supplier. 
   * @return True if the result and value are valid.
   */
  public abstract boolean validate(Object value, Object result); 
 
  /**
   * Called when there is no checker to confirm the exit of the dialog. Should
   * return true to allow the exit to occur.
   */
  public abstract boolean confirm(Object result);
  
  private Box 
    topPanel, buttonPanel;
  
  private ValueSupplier checker;
  
  /**
   * Static entry point used by the button listeners to reach the private handler.
   */
  public static final void forwardAction(ButtonDialog source, ActionEvent e) {
    source.onButtonAction(e);
  }
}
