package se.prisabex.littlebertha;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the static pay_table layout; it holds no logic or state.
 */
public class PayTable extends Activity {

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.pay_table);
  }
}
