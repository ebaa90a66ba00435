// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {

  /** Kept as given: there is no export tool here to load. */
  public static boolean loadExportTool = true;

  /**
   * Sets Swing's look and feel from an installed look and feel's name (Metal, Nimbus...) or a class
   * name, and whether windows get that look and feel's decoration. An unknown name leaves the
   * default and says so.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel " + name + ": the default stays");
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
