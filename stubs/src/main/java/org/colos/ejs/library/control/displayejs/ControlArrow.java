// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable {

  public ControlArrow() {
    super(new InteractiveArrow());
  }
}
