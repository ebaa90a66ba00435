/*
 * Opens mirrorApplet in an AppletPage, which gives it a code base, adds it to a window and calls
 * init and start, then reads the applet's _model as a mirror so the tests reach the simulation and
 * view the applet built. The tests check that the captured window's content sits in the applet
 * while that window stays hidden, and that the applet also builds without a page. They also check
 * that reset and initialize reach the model, that stop and start keep it, and that closing the
 * page frees it.
 */
package users.ntnu.fkh.mirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import applet.AppletPage;

/** The applet in a page: the simulation inside it, the page's reset and initialize, leaving the page. */
class MirrorAppletTest {

  private final URL codebase = mirrorApplet.class.getProtectionDomain().getCodeSource().getLocation();
  private final mirrorApplet applet = new mirrorApplet();
  private JFrame page;
  private mirror model;

  @BeforeEach
  void openThePage() throws Exception {
    // open runs init and start, so it belongs on the Swing thread; _model is read only after
    // invokeAndWait has returned.
    MirrorTesting.onSwing(() -> page = AppletPage.open(applet, codebase));
    model = (mirror) applet._model;
  }

  @AfterEach
  void leaveThePage() throws Exception {
    // A closing event rather than dispose, because stop and destroy are called only from the
    // page's windowClosing listener.
    MirrorTesting.onSwing(() -> page.dispatchEvent(new WindowEvent(page, WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  void thePageShowsTheSimulationInsideTheApplet() throws Exception {
    assertSame(page, applet.getParentFrame());
    assertSame(((JFrame) model._view.Frame).getContentPane(), applet.getContentPane());
    assertTrue(model._view.DrawingPanel.isShowing());
    assertFalse(model._view.Frame.isVisible());
    assertNotNull(model._view.Image.image);

    MirrorTesting.onSwing(model._view.twoStateButton::doClick);
    assertTrue(model._simulation.isPlaying());
    MirrorTesting.onSwing(model._view.showI::doClick);
    // TraceSet2 follows showI on the view's next update, which comes with a timer frame, so the
    // test polls for up to about ten seconds.
    assertTrue(MirrorTesting.waitUntil(() -> model._view.TraceSet2.visible), "the next frame shows the trace");
  }

  @Test
  void withoutAPageTheAppletStillBuildsTheSimulation() throws Exception {
    mirrorApplet alone = new mirrorApplet();
    AppletPage.setCodeBase(alone, codebase);
    MirrorTesting.onSwing(alone::init);
    // The applet was never added to a window, so the walk up its parents finds no Frame.
    assertNull(alone.getParentFrame());
    mirror aloneModel = (mirror) alone._model;
    assertSame(((JFrame) aloneModel._view.Frame).getContentPane(), alone.getContentPane());
    assertFalse(aloneModel._view.Frame.isVisible());
    alone.destroy();
  }

  @Test
  void thePageResetsAndInitializesTheModel() throws Exception {
    model._play();
    assertTrue(MirrorTesting.waitUntil(() -> model.t > 0.2));
    applet._reset();
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t);
    assertFalse(model._view.Frame.isVisible(), "the reset does not show the captured window");
    // X1[0] is set by hand so that the equality after _initialize shows the initialization wrote
    // it again from px.
    model.X1[0] = 5;
    applet._initialize();
    assertEquals(model.px, model.X1[0]);
  }

  @Test
  void hidingAndShowingThePageKeepsTheModel() throws Exception {
    MirrorTesting.onSwing(() -> {
      applet.stop();
      applet.start();
    });
    assertNotNull(model.X1, "the model is not freed when the page is hidden");
    MirrorTesting.onSwing(model._view.twoStateButton::doClick);
    assertTrue(MirrorTesting.waitUntil(() -> model.t > 0.2), "the simulation plays again");
  }

  @Test
  void leavingThePageEndsTheModel() throws Exception {
    model._play();
    leaveThePage();
    assertTrue(model._simulation.isPaused());
    assertNull(model.X1, "the model's memory is freed");
  }
}
