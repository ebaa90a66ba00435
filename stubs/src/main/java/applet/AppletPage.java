// Stands in for the web page and the browser that would run the applet: no browser here runs applets.
package applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** A page that holds one applet: java applet.AppletPage [applet class]. */
@SuppressWarnings("removal")
public class AppletPage {

  /**
   * Gives the applet its code base, puts it in a window and calls init() and start(); closing the
   * window calls stop() and then destroy().
   */
  public static JFrame open(Applet applet, URL codebase) {
    setCodeBase(applet, codebase);
    JFrame window = new JFrame("Page");
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    window.add(applet);
    applet.init();
    applet.start();
    window.setSize(425, 455);
    window.setVisible(true);
    return window;
  }

  /** Gives the applet the page's code base, which is also its document base. */
  public static void setCodeBase(Applet applet, URL codebase) {
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }

      public URL getDocumentBase() {
        return codebase;
      }

      public URL getCodeBase() {
        return codebase;
      }

      public String getParameter(String name) {
        return null;
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(int width, int height) {
      }
    });
  }

  /** Opens the applet with the folder its classes are loaded from as its code base. */
  public static void main(String[] args) throws Exception {
    Class<?> type = Class.forName(args.length > 0 ? args[0] : "users.ntnu.fkh.mirror_pkg.mirrorApplet");
    Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
    SwingUtilities.invokeLater(() -> open(applet, type.getProtectionDomain().getCodeSource().getLocation()));
  }
}
