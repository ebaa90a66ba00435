// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.tools;

/** The full tool for data tables. Kept as given: no job here shows a data table. */
public class ToolForDataFull extends ToolForData {
}
