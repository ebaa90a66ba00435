// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.tools;

/** The tool for data tables. Kept as given: no job here shows a data table. */
public class ToolForData {

  private static ToolForData tool;

  public static void setTool(ToolForData newTool) {
    tool = newTool;
  }
}
