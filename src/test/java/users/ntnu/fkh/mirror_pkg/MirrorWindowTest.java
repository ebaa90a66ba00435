/*
 * Checks the program's window as a user meets it: the frame's size, place and layout, the buttons'
 * texts, the drawing's painted pixels, and what the play, reset and show trace buttons do. Buttons
 * are clicked with doClick on the Swing thread, and results that wait on the timer are polled with
 * waitUntil. Ending the program would end the test JVM too, so the closing test starts this
 * class's own main as a separate Java process on the same classpath and reads what its shutdown
 * hook prints.
 */
package users.ntnu.fkh.mirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The jobs of the window: start, play and pause, reset, show trace, close. */
class MirrorWindowTest extends MirrorTesting {

  @Test
  void startShowsTheWindowWithTheDrawingAndTheControls() throws Exception {
    JFrame frame = (JFrame) model._view.Frame;
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(425, 455), frame.getSize());
    assertEquals(new Point(58, 81), frame.getLocation());
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    assertSame(model._view.DrawingPanel, layout.getLayoutComponent(BorderLayout.CENTER));
    assertSame(model._view.Panel, layout.getLayoutComponent(BorderLayout.SOUTH));
    assertEquals("reset", model._view.reset.getText());
    assertEquals("Play", model._view.twoStateButton.getText());
    assertEquals("show trace", model._view.showI.getText());
    assertFalse(model._view.getComponent("_TOP_SECRET_").isVisible());
    assertNotNull(model._view.Image.image);
    assertEquals(-model.picx, model._view.Image2.x);
    assertTrue(model._view.Image2.sizex < 0);
    assertEquals(-model.px, model._view.ParticleIP.x);

    DrawingPanel2D panel = model._view.DrawingPanel;
    // The panel is painted into an image and read back at world points turned into pixels by
    // pixel().
    BufferedImage shot = paint(panel);
    // The point -90,80 is expected to be plain background, while 90,80 on the other side of x=0 is
    // not.
    assertEquals(Color.WHITE.getRGB(), pixel(shot, panel, -90, 80));
    assertNotEquals(Color.WHITE.getRGB(), pixel(shot, panel, 90, 80), "the mirror area is shaded");
    // The middle of the arrow from xo,yo to xo+wo,yo+ho must be mostly blue.
    Color arrow = new Color(pixel(shot, panel, model.xo + model.wo / 2, model.yo + model.ho / 2));
    assertTrue(arrow.getBlue() > 200 && arrow.getRed() < 100, "the object arrow is blue");
  }

  private static int pixel(BufferedImage shot, DrawingPanel2D panel, double x, double y) {
    // Rounded the same way as the drag test's mouse positions; a point outside the panel makes
    // getRGB throw.
    return shot.getRGB((int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)));
  }

  @Test
  void playRunsTheRaysAndPauseStopsThem() throws Exception {
    double start = model.X1[0];
    onSwing(model._view.twoStateButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertTrue(waitUntil(() -> model.t > 0.5));
    assertNotEquals(start, model.X1[0]);
    assertEquals("Pause", model._view.twoStateButton.getText());
    // More than two points in trace 0 shows the traces grow while playing.
    assertTrue(model._view.TraceSet1.getTrace(0).size() > 2);

    onSwing(model._view.twoStateButton::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals("Play", model._view.twoStateButton.getText());
    double paused = model.t;
    // 300 ms later t is unchanged, so no frame ran after the pause; a frame returns at once when
    // not playing.
    Thread.sleep(300);
    assertEquals(paused, model.t);
  }

  @Test
  void resetStartsAgainPaused() throws Exception {
    model._play();
    assertTrue(waitUntil(() -> model.t > 0.3));
    onSwing(model._view.reset::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t);
    for (int i = 0; i < model.n; i++) {
      assertEquals(model.px, model.X1[i]);
      for (double[] point : model._view.TraceSet1.getTrace(i)) assertEquals(model.px, point[0], "the old traces are gone");
    }
  }

  @Test
  void showTraceShowsTheVirtualRays() throws Exception {
    assertFalse(model._view.TraceSet2.visible);
    onSwing(model._view.showI::doClick);
    // TraceSet2 follows showi right after the click, with no frame in between.
    assertTrue(model._view.getBoolean("showi"));
    assertTrue(model._view.TraceSet2.visible);
    onSwing(model._view.showI::doClick);
    assertFalse(model._view.TraceSet2.visible);
  }

  @Test
  void closingTheWindowStopsTheModelAndEndsTheProgram() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // A fresh JVM runs this class's main; stderr is merged into stdout so the assertion messages
    // show everything printed.
    Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), getClass().getName())
        .redirectErrorStream(true).start();
    boolean ended = program.waitFor(60, TimeUnit.SECONDS);
    // A program that did not end is killed before the assertion so no process outlives the test.
    if (!ended) program.destroyForcibly();
    assertTrue(ended);
    String output = new String(program.getInputStream().readAllBytes());
    assertEquals(0, program.exitValue(), output);
    assertTrue(output.contains("stopped and freed"), output);
  }

  /** The program that closingTheWindow... runs: it plays, then closes its window as a user does. */
  public static void main(String[] args) {
    mirror model = startProgram();
    model._play();
    // The hook runs as the JVM shuts down, once closing the window has ended the program, and
    // reports whether the simulation was paused and X1 freed by then.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out
        .println(model._simulation.isPaused() && model.X1 == null ? "stopped and freed" : "still running")));
    // invokeLater lets main return first; the closing event then reaches the frame's window
    // listeners as a click on its close button would.
    SwingUtilities.invokeLater(() -> {
      JFrame frame = (JFrame) model._view.Frame;
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
  }
}
