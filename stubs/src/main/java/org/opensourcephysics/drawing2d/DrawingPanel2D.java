// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws its elements, in the order they were added, in world coordinates. The mouse picks the
 * topmost enabled element near the pointer and drags it.
 */
@SuppressWarnings("serial")
public class DrawingPanel2D extends JPanel {

  /** How near, in pixels, the pointer must be to pick a point. */
  private static final double PICK_DISTANCE = 4;

  private final List<Element> elements = new ArrayList<Element>();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private boolean square;
  private Element picked;
  private boolean pickedHead;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        pick(event.getX(), event.getY());
      }

      public void mouseDragged(MouseEvent event) {
        if (picked == null) return;
        double x = pixToX(event.getX()), y = pixToY(event.getY());
        if (pickedHead) {
          picked.sizex = x - picked.x;
          picked.sizey = y - picked.y;
        } else {
          picked.x = x;
          picked.y = y;
        }
        picked.interaction.dragged(pickedHead);
        repaint();
      }

      public void mouseReleased(MouseEvent event) {
        if (picked != null) picked.interaction.released();
        picked = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  public void setWorld(double xmin, double xmax, double ymin, double ymax, boolean square) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    this.square = square;
  }

  /** Pixels per world unit along x or along y. */
  private double scale(boolean alongX) {
    double sx = getWidth() / (xmax - xmin), sy = getHeight() / (ymax - ymin);
    return square ? Math.min(sx, sy) : alongX ? sx : sy;
  }

  public double xToPix(double x) {
    return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * scale(true);
  }

  public double yToPix(double y) {
    return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * scale(false);
  }

  public double pixToX(double px) {
    return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / scale(true);
  }

  public double pixToY(double py) {
    return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / scale(false);
  }

  /** Picks the topmost enabled element near the pixel: its head where that is nearer, else its position. */
  private void pick(int px, int py) {
    for (int i = elements.size() - 1; i >= 0; i--) {
      Element element = elements.get(i);
      if (!element.visible || !element.enabled || element.interaction == null) continue;
      double position = Math.hypot(xToPix(element.x) - px, yToPix(element.y) - py);
      double head = !element.enabledSecondary ? Double.POSITIVE_INFINITY
          : Math.hypot(xToPix(element.x + element.sizex) - px, yToPix(element.y + element.sizey) - py);
      if (Math.min(position, head) <= PICK_DISTANCE) {
        picked = element;
        pickedHead = head < position;
        return;
      }
    }
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) if (element.visible) element.draw(this, g2);
  }
}
