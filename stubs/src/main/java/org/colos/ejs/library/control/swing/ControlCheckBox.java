// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box that writes its state into its variable. */
public class ControlCheckBox extends ControlElement {

  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> {
      write("variable", ControlElement::toFlag, box.isSelected());
      fire("action");
    });
  }

  public Object getObject() {
    return box;
  }

  public void refresh() {
    box.setText(text("text", ""));
    box.setSelected(flag("variable", false));
  }
}
