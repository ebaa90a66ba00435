// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.utils;

/** Records videos of a simulation. Kept as given: no job here records one. */
public class VideoUtilClass {
}
