// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** An image centred at x,y, sizex by sizey; a negative size draws it flipped. */
public class InteractiveImage extends Element {

  public Image image;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    g.drawImage(image, (int) panel.xToPix(x - sizex / 2), (int) panel.yToPix(y + sizey / 2),
        (int) panel.xToPix(x + sizex / 2), (int) panel.yToPix(y - sizey / 2),
        0, 0, image.getWidth(panel), image.getHeight(panel), panel);
  }
}
