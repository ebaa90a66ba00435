// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation and the model ask of a view. */
public interface View {

  /** Restores the elements' constant properties and clears what they drew. */
  void reset();

  /** Writes the model to the view and refreshes every element. */
  void update();

  /** Reads the view variable of that name into the model. */
  void read(String variable);

  ControlElement getElement(String name);

  Component getComponent(String name);
}
