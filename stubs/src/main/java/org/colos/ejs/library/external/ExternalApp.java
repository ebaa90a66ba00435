// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.external;

/** An external program that a model can drive; this project connects none. */
public interface ExternalApp {
}
