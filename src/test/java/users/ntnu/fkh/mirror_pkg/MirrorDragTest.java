/*
 * Sends mouse presses, drags and releases to the drawing panel at world points turned into pixels,
 * then checks how the model's fields follow. Each test starts from the fresh program MirrorTesting
 * builds, so xo, wo, px, picx and the rest begin at the model's initial values. A shared check
 * confirms that, after a drag, px lies on the object's line at height py, that every ray starts at
 * px,py and that the old traces hold only that start. Two tests call drag and dragp directly to
 * reach edge cases the mouse cannot set up.
 */
package users.ntnu.fkh.mirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The mouse in the drawing: dragging the object arrow, the source point, the picture, the hint. */
class MirrorDragTest extends MirrorTesting {

  /** How near a dragged value comes to the pointer: a pixel is half a world unit. */
  private static final double NEAR = 0.5;

  /** Presses the mouse at world point x,y of the drawing and drags it to toX,toY. */
  private void pressAndDrag(double x, double y, double toX, double toY) throws Exception {
    // Press and drag go in one Swing task, so no timer frame can run between them.
    onSwing(() -> {
      mouse(MouseEvent.MOUSE_PRESSED, x, y);
      mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
    });
  }

  private void release() throws Exception {
    onSwing(() -> mouse(MouseEvent.MOUSE_RELEASED, 0, 0));
  }

  private void mouse(int id, double x, double y) {
    DrawingPanel2D panel = model._view.DrawingPanel;
    // The left button is set both as modifier and as button, with one click; positions are rounded
    // to whole pixels, which is why dragged values are checked only within NEAR.
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
  }

  private void assertRaysFanFromTheSourcePointOnTheObject() {
    // Example: xo=-60, yo=-10, wo=20, ho=40 and py=10 give px = -60 + 20*20/40 = -50; the 1e-9
    // tolerance allows for the division.
    assertEquals(model.xo + (model.py - model.yo) * model.wo / model.ho, model.px, 1e-9);
    for (int i = 0; i < model.n; i++) {
      assertEquals(model.px, model.X1[i]);
      assertEquals(model.py, model.Y1[i]);
      for (double[] point : model._view.TraceSet1.getTrace(i)) assertEquals(model.px, point[0], "old traces are gone");
    }
  }

  @Test
  void draggingTheObjectByItsTailMovesItAndItsImage() throws Exception {
    pressAndDrag(model.xo, model.yo, -70, -10);
    assertEquals(-70, model.xo, NEAR);
    assertEquals(-10, model.yo, NEAR);
    // The image is the object reflected in x=0: its x changes sign and its y is kept.
    assertEquals(-model.xo, model.xi);
    assertEquals(model.yo, model.yi);
    assertEquals(model.xo, model._view.object.x);
    assertRaysFanFromTheSourcePointOnTheObject();
    release();
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  void draggingTheObjectByItsHeadSizesItAndTheTailStays() throws Exception {
    double xo = model.xo, yo = model.yo;
    pressAndDrag(model.xo + model.wo, model.yo + model.ho, -20, 30);
    assertEquals(xo, model.xo);
    assertEquals(yo, model.yo);
    assertEquals(-20 - xo, model.wo, NEAR);
    assertEquals(30 - yo, model.ho, NEAR);
    assertEquals(-model.wo, model.wi);
    assertEquals(model.ho, model.hi);
    assertRaysFanFromTheSourcePointOnTheObject();
  }

  @Test
  void draggingTheSourcePointKeepsItOnTheObjectAndHidesTheHint() throws Exception {
    pressAndDrag(model.px, model.py, -45, 20);
    assertEquals(20, model.py, NEAR);
    assertEquals(-model.px, model._view.ParticleIP.x);
    assertRaysFanFromTheSourcePointOnTheObject();
    release();
    assertFalse(model.showdrag);
    assertTrue(model._simulation.isPlaying());
    // text4 follows showdrag only on the view's next update, so the test waits for a frame.
    assertTrue(waitUntil(() -> !model._view.text4.visible), "the next frame hides the hint");
  }

  @Test
  void draggingThePictureMovesItsMirroredTwin() throws Exception {
    pressAndDrag(model.picx, model.picy, -60, -40);
    assertEquals(-60, model.picx, NEAR);
    assertEquals(-40, model.picy, NEAR);
    assertEquals(-model.picx, model._view.Image2.x);
    assertEquals(model.picy, model._view.Image2.y);
  }

  @Test
  void draggingTheHintHidesItAndTheObjectFollowsItsHeight() throws Exception {
    double xo = model.xo;
    // The press lands at xo+size,yo, where the hint sits; only the y of the drag is written back,
    // into yo.
    pressAndDrag(model.xo + model.size, model.yo, -20, 30);
    assertFalse(model.showdrag);
    assertFalse(model._view.text4.visible);
    assertEquals(30, model.yo, NEAR);
    assertEquals(xo, model.xo, "the hint's x is a %...% value, which is not written");
  }

  @Test
  void aFlatObjectHasItsSourcePointInTheMiddle() {
    model.ho = 0;
    model.drag();
    assertEquals(model.xo + model.wo / 2, model.px);
    assertEquals(model.yo, model.py);
  }

  @Test
  void theSourcePointStaysWithinTheObjectsHeight() {
    // dragp holds py within the span from yo to yo+ho: 80 is expected to move to yo and 30 to
    // stay, and with ho=-50 the value 10 is expected to move to yo+ho, so the span holds for
    // either sign of ho.
    model.py = 80;
    model.dragp();
    assertEquals(model.yo, model.py);
    model.py = 30;
    model.dragp();
    assertEquals(30, model.py);
    model.ho = -50;
    model.py = 10;
    model.dragp();
    assertEquals(model.yo + model.ho, model.py);
  }

  @Test
  void onlyEnabledElementsRespondAndTheNearerEndOfAnArrowIsPicked() throws Exception {
    double xi = model.xi;
    pressAndDrag(model.xi, model.yi, 70, 20);
    release();
    assertEquals(xi, model.xi, "the image arrow is not enabled");

    // showdrag is cleared so the hint does not take the press, and wo=ho=1 puts the head only
    // about two pixels from the tail; the drag must still size the arrow and leave the tail, so
    // the nearer end, the head, is picked.
    model.showdrag = false;
    model.wo = 1;
    model.ho = 1;
    model._view.update();
    double xo = model.xo;
    pressAndDrag(model.xo + model.wo, model.yo + model.ho, -40, 10);
    assertEquals(xo, model.xo);
    assertEquals(-40 - xo, model.wo, NEAR);
  }
}
