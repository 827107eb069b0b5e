/*
 * Robolectric tests for the slot screen, opened through Start's Play button, with reel outcomes
 * fixed by replacing the activity's private Random. They follow the balance: a spin costs 100
 * right away, wins are paid only after delayed main-looper work runs, and a lock costs 150 and
 * holds its reel for the next spin. They also check that reaching zero starts GameOver with no
 * score, and that cashing out sends GameOver's result back to the game.
 */
package se.prisabex.littlebertha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LittleBerthaActivityTest {
  /**
   * Kept so a test can pause and resume the game around a GameOver round trip.
   */
  private ActivityController<LittleBerthaActivity> controller;
  private LittleBerthaActivity game;

  @Before
  public void openFromLauncher() {
      Start start = Robolectric.buildActivity(Start.class).setup().get();
      start.findViewById(R.id.play).performClick();
      controller = Robolectric.buildActivity(LittleBerthaActivity.class, shadowOf(start).getNextStartedActivity()).setup();
      game = controller.get();
  }

  /** Makes the reels stop on the given symbols, reel by reel. */
  private void reels(final int... symbols) throws Exception {
      // Swaps the private field "rand" by reflection, so renaming that field breaks every test
      // that calls this.
      Field rand = LittleBerthaActivity.class.getDeclaredField("rand");
      rand.setAccessible(true);
      rand.set(game, new Random() {
          private int n;
          @Override
          public int nextInt(int bound) {
              // Ignores bound and returns the given values in order, wrapping around, so every
              // nextInt call the game makes uses up the next value.
              return symbols[n++ % symbols.length];
          }
      });
  }

  private void click(int id) {
      game.findViewById(id).performClick();
  }

  private String text(int id) {
      return ((TextView) game.findViewById(id)).getText().toString();
  }

  private void spin() {
      click(R.id.spinButton);
      // 350 ms of looper time lets the reels stop and the payout run; with less, the balance would
      // show only the 100 stake taken.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
  }

  @Test
  public void spinCostsAndPaysByTheTable() throws Exception {
      assertEquals("$ 1000", text(R.id.scoreText));
      reels(0, 0, 0);
      click(R.id.spinButton);
      // 1000 − 100 stake = 900, and the spin button stays disabled until the reels stop.
      assertEquals("$ 900", text(R.id.scoreText));
      assertFalse(game.findViewById(R.id.spinButton).isEnabled());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
      // Three cherries are also three reds: the triple pays its own 500.
      assertEquals("$ 1400", text(R.id.scoreText));
      assertEquals("You win $ 500!", text(R.id.winLabel));
      assertEquals(View.VISIBLE, game.findViewById(R.id.winLabel).getVisibility());
      reels(0, 4, 0);
      spin();
      // Reels 0, 4, 0 pay 350: 1400 − 100 + 350 = 1650.
      assertEquals("$ 1650", text(R.id.scoreText));
      reels(0, 1, 3);
      spin();
      // Reels 0, 1, 3 pay nothing, so the balance is 1650 − 100 and the win label is hidden again.
      assertEquals("$ 1550", text(R.id.scoreText));
      assertEquals(View.INVISIBLE, game.findViewById(R.id.winLabel).getVisibility());
  }

  @Test
  public void locksCostAndHoldTheirReels() throws Exception {
      reels(0, 1, 3);
      spin();
      click(R.id.lock1);
      // A second tap on a locked reel costs nothing and uses no lock.
      click(R.id.lock1);
      // 900 after the spin, minus 150 for the first lock, is 750.
      assertEquals("$ 750", text(R.id.scoreText));
      click(R.id.lock2);
      assertEquals("$ 600", text(R.id.scoreText));
      assertEquals(R.drawable.lock_s, shadowOf(game.findViewById(R.id.lock1).getBackground()).getCreatedFromResId());
      click(R.id.lock3);
      // A third lock is refused without charge once two reels are locked.
      assertEquals("$ 600", text(R.id.scoreText));
      // Unlocked reels would now stop on three sevens; the locked cherry and crown stay.
      reels(3, 3, 3);
      spin();
      // The locked reels hold 0 and 1 and reel three shows 3, which pays nothing: 600 − 100 = 500.
      assertEquals("$ 500", text(R.id.scoreText));
      spin();
      // The locks have released after one spin, so all three reels show 3 and pay 2500: 500 − 100
      // + 2500 = 2900.
      assertEquals("$ 2900", text(R.id.scoreText));
      click(R.id.lock1);
      assertEquals("$ 2900", text(R.id.scoreText));
  }

  @Test
  public void runningOutOpensGameOverWithoutScore() throws Exception {
      reels(0, 1, 3);
      for(int i = 0; i < 8; i++) spin();
      click(R.id.lock1);
      // Eight losing spins leave 200, and a lock tapped at that balance is refused without charge.
      assertEquals("$ 200", text(R.id.scoreText));
      spin();
      // Two more spins take 200 down to 0, which starts GameOver.
      spin();
      Intent gameOver = shadowOf(game).getNextStartedActivity();
      assertEquals(GameOver.class.getName(), gameOver.getComponent().getClassName());
      // Without the score extra, GameOver shows only its game-over text.
      assertFalse(gameOver.hasExtra("score"));
  }

  /** Cashes out, presses the given GameOver button and hands its result back to the game. */
  private void cashOutAndPress(int button) {
      click(R.id.cashButton);
      Intent request = shadowOf(game).getNextStartedActivity();
      assertEquals(GameOver.class.getName(), request.getComponent().getClassName());
      // The game is paused while GameOver is in front, then gets the result and resumes, in the
      // order Android delivers a result.
      controller.pause();
      GameOver gameOver = Robolectric.buildActivity(GameOver.class, request).setup().get();
      // The score passed is the balance after one losing spin: 1000 − 100.
      assertEquals("You scored $ 900", ((TextView) gameOver.findViewById(R.id.youScoredText)).getText().toString());
      gameOver.findViewById(button).performClick();
      shadowOf(game).receiveResult(request, Activity.RESULT_OK, shadowOf(gameOver).getResultIntent());
      controller.resume();
  }

  @Test
  public void cashOutThenTryAgainStartsANewGame() throws Exception {
      reels(0, 1, 3);
      spin();
      cashOutAndPress(R.id.tryAgain);
      // A "retry" result brings back the 1000 starting balance and keeps the game open.
      assertEquals("$ 1000", text(R.id.scoreText));
      assertFalse(game.isFinishing());
  }

  @Test
  public void cashOutThenMenuFinishesTheGame() throws Exception {
      reels(0, 1, 3);
      spin();
      cashOutAndPress(R.id.menu);
      // A "quit" result finishes the game activity.
      assertTrue(game.isFinishing());
  }
}
