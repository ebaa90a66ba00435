// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/** Something a DrawingPanel2D draws at a position in world coordinates. */
public abstract class Element {

  /** Told by the panel when the mouse drags this element (head: its size) and when it lets go. */
  public interface Interaction {
    void dragged(boolean head);

    void released();
  }

  public double x, y, sizex, sizey;
  public boolean visible = true, enabled, enabledSecondary;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;
  public float stroke = 1;
  /** A shape such as RECTANGLE or SEGMENT, and which point of the element lies at x,y. */
  public String style = "", position = "CENTERED";
  public Interaction interaction;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** The top-left pixel of a box of w by h pixels whose position point lies at pixel px,py. */
  protected Point2D.Double corner(double px, double py, double w, double h) {
    double left = position.contains("WEST") ? px : position.contains("EAST") ? px - w : px - w / 2;
    double top = position.contains("NORTH") ? py : position.contains("SOUTH") ? py - h : py - h / 2;
    return new Point2D.Double(left, top);
  }
}
