// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Translates a simulation's texts. Kept as given: there are no translation files here. */
public class TranslatorUtilClass {

  private final Simulation simulation;

  public TranslatorUtilClass(Simulation simulation) {
    this.simulation = simulation;
  }
}
