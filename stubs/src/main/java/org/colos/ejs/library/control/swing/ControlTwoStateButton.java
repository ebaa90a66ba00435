// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button with two states, taken from its boolean variable: while it is true the button shows
 * textOn and a click runs actionOn, else textOff and actionOff. A click also switches the variable.
 */
public class ControlTwoStateButton extends ControlElement {

  private final JButton button = new JButton();

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean on = flag("variable", true);
      write("variable", ControlElement::toFlag, !on);
      fire(on ? "actionon" : "actionoff");
    });
  }

  public Object getObject() {
    return button;
  }

  public void refresh() {
    button.setText(flag("variable", true) ? text("texton", "") : text("textoff", ""));
  }
}
