// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/** Handles the model's external programs. Kept as given: this project connects none. */
public class ExternalAppsHandler {

  private final AbstractModel model;

  public ExternalAppsHandler(AbstractModel model) {
    this.model = model;
  }

  /** Sets the initial conditions of the external programs: there are none. */
  public void resetIC() {
  }
}
