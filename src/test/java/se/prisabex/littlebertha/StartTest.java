/*
 * Checks that each Start button starts its own screen, then builds the pay table from the last
 * intent and checks that it shows an image 300 pixels wide.
 */
package se.prisabex.littlebertha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void eachButtonOpensItsScreen() {
      Start start = Robolectric.buildActivity(Start.class).setup().get();
      int[] buttons = {R.id.play, R.id.highScore, R.id.payTable};
      Class<?>[] screens = {LittleBerthaActivity.class, HighScore.class, PayTable.class};
      Intent next = null;
      for(int i = 0; i < buttons.length; i++){
          start.findViewById(buttons[i]).performClick();
          // Taking the next started intent removes it from the queue, so each pass reads the
          // intent from its own click.
          next = shadowOf(start).getNextStartedActivity();
          assertEquals(screens[i].getName(), next.getComponent().getClassName());
      }
      PayTable payTable = Robolectric.buildActivity(PayTable.class, next).setup().get();
      ViewGroup content = (ViewGroup) payTable.findViewById(android.R.id.content);
      // Assumes the pay table's content view has an ImageView as its first child; the cast fails
      // if that layout changes.
      ImageView image = (ImageView) content.getChildAt(0);
      // Intrinsic width is in pixels at the test's screen density, so 300 depends on both the
      // drawable and that density.
      assertEquals(300, image.getDrawable().getIntrinsicWidth());
  }
}
