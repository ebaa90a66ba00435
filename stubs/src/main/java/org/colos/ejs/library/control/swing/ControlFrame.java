// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window, on the default screen. With waitForReset it shows only after the view's first reset.
 * Closing it runs its onExit action, and with exit the program ends.
 */
public class ControlFrame extends ControlElement {

  private final JFrame frame = new JFrame(EjsControl.getDefaultScreen().getDefaultConfiguration());
  private boolean resetDone, captured;
  private Point size, location;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        // Only the onExit action runs: the model it frees gets no second action.
        if (has("onexit")) control.invoke(text("onexit", ""));
        if (flag("exit", false)) System.exit(0);
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected Container container() {
    return frame.getContentPane();
  }

  /** Hands the window's content to another container; the window itself stays hidden from now on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }

  public void refresh() {
    frame.setTitle(text("title", ""));
    frame.getContentPane().setBackground(color("background", frame.getContentPane().getBackground()));
    // Set once for each new value, so the user may still move and resize the window.
    Point newSize = point("size"), newLocation = point("location");
    if (newSize != null && !newSize.equals(size)) {
      size = newSize;
      frame.setSize(size.x, size.y);
    }
    if (newLocation != null && !newLocation.equals(location)) {
      location = newLocation;
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(screen.x + location.x, screen.y + location.y);
    }
    boolean visible = flag("visible", true) && !captured && (resetDone || !flag("waitforreset", false));
    if (visible != frame.isVisible()) frame.setVisible(visible);
  }

  public void reset() {
    resetDone = true;
  }
}
