/*
 * Robolectric tests for the GameOver screen, each driven by the int "score" extra in its launch
 * intent. They cover entering a name for a new high score and then seeing it in HighScore's sorted
 * list, a score tied with the last stored entry, a launch with no extras, and the result each way
 * out returns. Each test builds a fresh activity, so views and results don't carry over between
 * tests.
 */
package se.prisabex.littlebertha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

  private GameOver open(Intent intent) {
      // setup() runs the activity through create, start and resume, so the views hold their final
      // text and visibility before the test asserts on them.
      return Robolectric.buildActivity(GameOver.class, intent).setup().get();
  }

  private Intent withScore(int score) {
      return new Intent(RuntimeEnvironment.getApplication(), GameOver.class).putExtra("score", score);
  }

  private static int visibility(Activity activity, int id) {
      return activity.findViewById(id).getVisibility();
  }

  @Test
  public void highScoreIsStoredAndListedInOrder() {
      GameOver gameOver = open(withScore(2000));
      assertEquals("New high score!", ((TextView) gameOver.findViewById(R.id.wellDoneText)).getText().toString());
      EditText nameField = (EditText) gameOver.findViewById(R.id.nameField);
      assertEquals(View.VISIBLE, nameField.getVisibility());
      nameField.setText("Ann");
      // Sending the Done action is what commits the name: the field then disappears and the name
      // is shown in nameLabel.
      nameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
      assertEquals(View.GONE, nameField.getVisibility());
      assertEquals("Ann", ((TextView) gameOver.findViewById(R.id.nameLabel)).getText().toString());

      Start start = Robolectric.buildActivity(Start.class).setup().get();
      start.findViewById(R.id.highScore).performClick();
      // HighScore is built from the intent that Start really sent, so this also checks the menu's
      // highScore button.
      HighScore highScore = Robolectric.buildActivity(HighScore.class, shadowOf(start).getNextStartedActivity()).setup().get();
      ListView list = (ListView) highScore.findViewById(R.id.hiscoreList);
      ListAdapter adapter = list.getAdapter();
      // Expected rows, highest score first. The eight rows other than Ann are there without this
      // test storing them, and Ann's 2000 falls between 4450 and 1150, giving nine rows.
      String[] names = {"The SlotBandit", "Frank the Bank", "Holy Canoly!!", "Diana Devil", "HATONFIRE!", "Mrs Sunshine", "Bad Mike", "Ann", "Chip the Monkey"};
      String[] scores = {"50250", "44300", "35800", "23250", "15050", "8400", "4450", "2000", "1150"};
      assertEquals(names.length, adapter.getCount());
      for(int i = 0; i < names.length; i++){
          View row = adapter.getView(i, null, list);
          assertEquals(names[i], ((TextView) row.findViewById(R.id.nameLabel)).getText().toString());
          assertEquals(scores[i], ((TextView) row.findViewById(R.id.scoreLabel)).getText().toString());
      }
  }

  @Test
  public void scoreEqualToTheEighthGetsNoNameField() {
      // 1150 equals the lowest of the other eight stored scores, and the test shows a tie does not
      // count: it gets "Well done!" and no name field.
      GameOver gameOver = open(withScore(1150));
      assertEquals("Well done!", ((TextView) gameOver.findViewById(R.id.wellDoneText)).getText().toString());
      // The score is shown after "$ " with a space, and the number has no grouping separators.
      assertEquals("You scored $ 1150", ((TextView) gameOver.findViewById(R.id.youScoredText)).getText().toString());
      assertEquals(View.GONE, visibility(gameOver, R.id.nameField));
      assertEquals(View.GONE, visibility(gameOver, R.id.gameOverText));
  }

  @Test
  public void withoutExtrasShowsGameOverOnly() {
      // The intent carries no score extra, so only the game-over text is visible.
      GameOver gameOver = open(new Intent(RuntimeEnvironment.getApplication(), GameOver.class));
      assertEquals(View.VISIBLE, visibility(gameOver, R.id.gameOverText));
      for(int id : new int[]{R.id.wellDoneText, R.id.youScoredText, R.id.nameField, R.id.nameLabel}){
          assertEquals(View.GONE, visibility(gameOver, id));
      }
  }

  @Test
  public void buttonsAndBackReturnTheirResult() {
      GameOver tryAgain = open(withScore(500));
      tryAgain.findViewById(R.id.tryAgain).performClick();
      GameOver back = open(withScore(500));
      // Back returns the same "retry" result as the Try again button, as checked below.
      back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      GameOver menu = open(withScore(500));
      menu.findViewById(R.id.menu).performClick();
      for(GameOver gameOver : new GameOver[]{tryAgain, back, menu}){
          assertTrue(gameOver.isFinishing());
          // All three exits report RESULT_OK, and only the "retry" or "quit" extra tells the
          // caller which one was chosen.
          assertEquals(Activity.RESULT_OK, shadowOf(gameOver).getResultCode());
      }
      assertTrue(shadowOf(tryAgain).getResultIntent().getBooleanExtra("retry", false));
      assertTrue(shadowOf(back).getResultIntent().getBooleanExtra("retry", false));
      assertTrue(shadowOf(menu).getResultIntent().getBooleanExtra("quit", false));
  }
}
