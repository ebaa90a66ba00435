/*
 * Gives every subclass test its own program, built through the mirror constructor with no
 * arguments, and afterwards pauses it and disposes its window. onSwing runs a task on the Swing
 * thread and waits for it; waitUntil polls a condition every 50 ms for at most 200 tries, about
 * ten seconds; paint renders a component into an image.
 */
package users.ntnu.fkh.mirror_pkg;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.opensourcephysics.tools.ResourceLoader;

/** Starts the program as main does for each test, and drives its window on the Swing thread. */
abstract class MirrorTesting {

  protected mirror model;

  @BeforeEach
  void start() {
    model = startProgram();
  }

  @AfterEach
  void close() throws Exception {
    // Paused first so the timer schedules no frame for a disposed window.
    model._pause();
    onSwing(() -> ((Window) model._view.Frame).dispose());
  }

  static mirror startProgram() {
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    return new mirror(new String[0]);
  }

  static void onSwing(Runnable task) throws Exception {
    SwingUtilities.invokeAndWait(task);
  }

  static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    // Checked once more after the last sleep, so a condition that turns true during the final 50
    // ms still passes.
    return condition.getAsBoolean();
  }

  /** What a person sees of the component. */
  static BufferedImage paint(Component component) throws Exception {
    // The component needs a width and height above zero, or the BufferedImage constructor throws.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    onSwing(() -> component.paint(image.getGraphics()));
    return image;
  }
}
