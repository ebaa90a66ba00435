// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

/** The applet that runs a simulation inside a page. */
@SuppressWarnings({ "serial", "removal" })
public class LauncherApplet extends JApplet {

  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame this applet sits in, or null when it sits in none. */
  public Frame getParentFrame() {
    Component parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** The base of a subclass's init(): the subclass builds the model. */
  public void init() {
  }

  /** Shows the content of the view's named window inside this applet; that window stays hidden. */
  public void captureWindow(AbstractModel model, String windowName) {
    setContentPane(((ControlFrame) model.getView().getElement(windowName)).capture());
    validate();
  }
}
