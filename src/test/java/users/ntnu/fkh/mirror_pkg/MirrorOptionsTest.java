/*
 * Checks what mirror.main and the model's public calls do with options, properties and requests
 * from outside. runMain notes the frames that already exist, runs main, keeps the new visible
 * frame and disposes every new one, so no test leaves windows behind. printed swaps System.out or
 * System.err for a buffer while a task runs and puts the original back in finally. Tests that
 * change global state (the look and feel, the screen property, jnlp.codebase) restore it, because
 * all tests share one JVM.
 */
package users.ntnu.fkh.mirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.EulerRichardson;

/** The start options and the model's public calls. */
class MirrorOptionsTest extends MirrorTesting {

  /** Runs main as the command line does and returns the window it opened; the others it opened are closed. */
  private static JFrame runMain(String... args) {
    // Copied into a list so contains can tell new frames from older ones; getFrames also returns
    // frames that were disposed earlier.
    List<Frame> before = Arrays.asList(Frame.getFrames());
    mirror.main(args);
    JFrame opened = null;
    for (Frame frame : Frame.getFrames()) {
      if (before.contains(frame)) continue;
      // If main shows more than one new frame, the last one found is returned.
      if (frame.isVisible()) opened = (JFrame) frame;
      frame.dispose();
    }
    return opened;
  }

  /** What the task prints on the stream, System.out or System.err. */
  private static String printed(boolean error, Runnable task) {
    // The original stream is kept so finally can restore it even when the task throws; the new
    // stream flushes on every println, so bytes holds everything printed by the time it is read.
    PrintStream original = error ? System.err : System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (error) System.setErr(new PrintStream(bytes, true));
    else System.setOut(new PrintStream(bytes, true));
    try {
      task.run();
    } finally {
      if (error) System.setErr(original);
      else System.setOut(original);
    }
    return bytes.toString();
  }

  @Test
  void lookAndFeelOptionSetsItAndTheDecoration() throws Exception {
    try {
      runMain("-_lookAndFeel", "Nimbus");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      runMain("-_lookAndFeel", "Metal", "-_doNotDecorateWindows");
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown name leaves Metal in place and is expected to name itself on System.err.
      String said = printed(true, () -> runMain("-_lookAndFeel", "NoSuchLook"));
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(said.contains("NoSuchLook"), said);
    } finally {
      // Restores Metal and undecorated frames for the tests that follow, whether or not an
      // assertion failed.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void screenPropertyOpensTheWindowOnThatScreen() {
    // screens[1] is read directly, so the test needs at least two screens.
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    try {
      System.setProperty("screen", "1");
      JFrame frame = runMain();
      assertSame(screens[1], frame.getGraphicsConfiguration().getDevice());
      assertEquals(new Point(58, 81), frame.getLocation());
      // 9 names no screen, so the default screen is expected.
      System.setProperty("screen", "9");
      assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(),
          runMain().getGraphicsConfiguration().getDevice(), "a screen that does not exist gives the default");
    } finally {
      // Both the property and EjsControl's default screen are reset so later tests start with no
      // chosen screen.
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(-1);
    }
  }

  @Test
  void codebasePropertyFindsThePictureUnderThatUrl(@org.junit.jupiter.api.io.TempDir Path folder) throws Exception {
    // A 3 by 2 blank GIF at this path under the temporary folder lets the width check tell it
    // apart from any other copy of the picture.
    File picture = folder.resolve("users/ntnu/fkh/_data/birdy991.gif").toFile();
    Files.createDirectories(picture.toPath().getParent());
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "gif", picture);
    System.setProperty("jnlp.codebase", folder.toUri().toString());
    mirror other = startProgram();
    // Cleared as soon as the program is built, before any assertion can fail and leave it set for
    // other tests.
    System.clearProperty("jnlp.codebase");
    assertEquals(3, other._view.Image.image.getWidth(null));
    // This is a second program beside the base class's model, so the test pauses and disposes it
    // itself.
    other._pause();
    ((Window) other._view.Frame).dispose();
  }

  @Test
  void playpauseSwitchesBetweenPlayingAndPaused() {
    // Each call flips between playing and paused and sets label to l_pause while playing and to
    // l_play while paused.
    model.playpause();
    assertTrue(model._simulation.isPlaying());
    assertSame(model.l_pause, model.label);
    model.playpause();
    assertTrue(model._simulation.isPaused());
    assertSame(model.l_play, model.label);
  }

  @Test
  void localeZhTwTranslatesTheTextsAndInitializesAgain() {
    model.locale("en");
    assertEquals("reset", model._view.reset.getText());
    // X1[0] is set to 5 so the last check shows locale also initialized the model again.
    model.X1[0] = 5;
    model.locale("zh_tw");
    assertEquals("重設", model._view.reset.getText());
    assertEquals("顯示軌跡", model._view.showI.getText());
    assertEquals("播放", model.label);
    assertEquals(model.px, model.X1[0]);
  }

  @Test
  void pagesCanBeTurnedOffAndOn() {
    // With this page off, step leaves X1 as it was; turned on again, the next step moves it.
    model._setPageEnabled("微分方程式", false);
    double x = model.X1[0];
    model.step();
    assertEquals(x, model.X1[0]);
    model._setPageEnabled("微分方程式", true);
    model.step();
    assertTrue(model.X1[0] != x);

    model._setPageEnabled("Init Page", false);
    model.X1[0] = -5;
    model._initialize();
    assertEquals(-5, model.X1[0]);

    model._setPageEnabled("Cons Page", false);
    model.X1[0] = 1;
    model.update();
    assertEquals(1, model.X1[0], "no reflection");

    // An unknown page name is reported on System.out.
    assertTrue(printed(false, () -> model._setPageEnabled("No Page", true)).contains("Page not found: No Page"));
  }

  @Test
  void theSolverCanBeFoundAndReplaced() {
    ODEInterpolatorEventSolver solver = model._getEventSolver("微分方程式");
    assertNotNull(solver);
    assertNull(model._getEventSolver("nothing"));
    model._setSolverClass("微分方程式", EulerRichardson.class);
    assertNotSame(solver, model._getEventSolver("微分方程式"));
    double x = model.X1[0];
    model.step();
    // After the swap, one step moves X1[0] by exactly VX1[0]*dt.
    assertEquals(x + model.VX1[0] * model.dt, model.X1[0], 1e-12);
    assertTrue(printed(true, () -> model._setSolverClass("nothing", EulerRichardson.class))
        .contains("There is no ODE with this name nothing"));
  }

  @Test
  void theModelNamesItsFilesAndItsResourcesAreThere() {
    assertEquals("users/ntnu/fkh/mirror.xml", mirror._getEjsModel());
    assertEquals("users/ntnu/fkh/", mirror._getModelDirectory());
    assertEquals(1, mirror._getEjsResources().size());
    for (String resource : mirror._getEjsResources()) assertNotNull(getClass().getClassLoader().getResource(resource), resource);
  }

  @Test
  void aFailingStepAsksWhetherToGoOn() throws Exception {
    // With dt set to 0 the steps fail, and the model is expected to ask in a dialog whether to go
    // on; the dialog's text and title come from Simulation.getEjsString.
    model.dt = 0;
    model._play();
    answer(JOptionPane.CANCEL_OPTION);
    assertTrue(waitUntil(model._simulation::isPaused), "Cancel pauses");
    model._play();
    answer(JOptionPane.YES_OPTION);
    // The 300 ms pause gives later frames time to fail again; because Yes ignores further errors,
    // no new question may be showing.
    Thread.sleep(300);
    assertTrue(model._simulation.isPlaying());
    assertNull(openQuestion(), "Yes ignores further errors");
  }

  private void answer(int option) throws Exception {
    // A one-element array lets the lambda inside waitUntil hand back the question it found.
    JOptionPane[] question = new JOptionPane[1];
    assertTrue(waitUntil(() -> (question[0] = openQuestion()) != null));
    assertEquals(Simulation.getEjsString("ODEError.Continue"), question[0].getMessage());
    assertEquals(Simulation.getEjsString("Error"), ((JDialog) question[0].getTopLevelAncestor()).getTitle());
    // Setting the pane's value closes its dialog with that option, as a click would.
    onSwing(() -> question[0].setValue(option));
  }

  private static JOptionPane openQuestion() {
    // Returns the first showing dialog whose content pane starts with a JOptionPane, or null when
    // none shows.
    for (Window window : Window.getWindows())
      if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane)
        return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
    return null;
  }
}
