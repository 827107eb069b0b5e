/*
 * Entry menu that wires each of its three buttons to start one screen: Play starts the slot game,
 * and the other two start the high-score list and the pay table.
 */
package se.prisabex.littlebertha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher menu: Play opens the slot screen, the other two buttons the high-score table and the
 * pay table.
 */
public class Start extends Activity {

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.start);
      opens(R.id.play, LittleBerthaActivity.class);
      opens(R.id.highScore, HighScore.class);
      opens(R.id.payTable, PayTable.class);
  }

  /**
   * Each button gets its own listener that launches the given screen; screen is final so the
   * anonymous listener can capture it.
   */
  private void opens(int buttonId, final Class<? extends Activity> screen) {
      findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              startActivity(new Intent(Start.this, screen));
          }
      });
  }
}
