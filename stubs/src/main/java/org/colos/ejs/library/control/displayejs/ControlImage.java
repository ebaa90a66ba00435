// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import java.net.URL;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

/** An image found through the view's code base and the ResourceLoader's search paths. */
public class ControlImage extends ControlDrawable {

  private final InteractiveImage image = (InteractiveImage) getObject();
  private String loaded;

  public ControlImage() {
    super(new InteractiveImage());
  }

  public void refresh() {
    super.refresh();
    String name = text("image", null);
    if (name == null || name.equals(loaded)) return;
    loaded = name;
    URL url = ResourceLoader.getURL(control.getUserCodebase(), name);
    image.image = url == null ? null : new ImageIcon(url).getImage();
  }
}
