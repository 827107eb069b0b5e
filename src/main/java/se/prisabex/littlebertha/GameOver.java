/*
 * Shows the end-of-game screen and records high scores in the SQLite "highscore" table. onCreate
 * seeds the table with eight sample rows when it holds fewer than seven, then reads the
 * eighth-best score as the bar a new score must beat. The intent then decides what is shown: with
 * a "score" extra, the score appears and, if it qualifies, a name field whose Done action inserts
 * the row; without extras, only the game-over text appears. Try again, menu and the back key each
 * finish with RESULT_OK and a "retry" or "quit" flag for the caller. The database and cursor
 * opened in onCreate are closed in onDestroy.
 */
package se.prisabex.littlebertha;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class GameOver extends Activity {
	private SQLiteDatabase db;
	private Cursor cursor;
	private final String[] listColumns = {"_id", "name", "score"};
	/**
	 * A new result must exceed this score to enter the table. It stays 100000 unless an eighth row
	 * exists, so with exactly seven rows no score qualifies.
	 */
	private int score8 = 100000;
	private int score;
	
	/** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.game_over);
      Button tryAgainButton = (Button) findViewById(R.id.tryAgain);
      Button menuButton = (Button) findViewById(R.id.menu);
      final TextView gameOverText = (TextView) findViewById(R.id.gameOverText);
      final TextView wellDoneText = (TextView) findViewById(R.id.wellDoneText);
      final TextView scoreText = (TextView) findViewById(R.id.youScoredText);
      final EditText nameField = (EditText) findViewById(R.id.nameField);
      final TextView nameLabel = (TextView) findViewById(R.id.nameLabel);
      
      final DatabaseHelper helper = new DatabaseHelper(this);
      db = helper.getWritableDatabase();
      cursor = db.query("highscore", listColumns, null, null, null, null, "score DESC");
      // A short table gets the eight sample rows, so an empty table ends with 8 rows and the
      // eighth-score lookup below can run. The query is repeated so the cursor sees the new rows.
      if(cursor.getCount() < 7){
      	String[] names = {"The SlotBandit", "Frank the Bank", "Holy Canoly!!", "Diana Devil", "HATONFIRE!", "Mrs Sunshine", "Bad Mike", "Chip the Monkey"};
      	int[] score = {50250, 44300, 35800, 23250, 15050, 8400, 4450, 1150};
      	for(int i=0; i < names.length ; i++){
      		ContentValues values = new ContentValues();
      		values.put("name", names[i]);
      		values.put("score", score[i]);
      		db.insert("highscore", null, values);
      	}
      	cursor = db.query("highscore", listColumns, null, null, null, null, "score DESC");
      }
      if(cursor != null && cursor.getCount() > 7){
      	// Position 7 is the eighth row in descending order, for example 1150 after seeding an
      	// empty table. Column 2 is score, per listColumns.
      	cursor.moveToPosition(7);
      	String string8 = cursor.getString(2);
      	score8 = Integer.valueOf(string8);
      	Log.d("score", string8);
      }
      Bundle extras = getIntent().getExtras();
      if(extras != null){
    		// Only the game screen's cash-out passes extras; the out-of-money path starts this
    		// screen without any.
    		score = extras.getInt("score");
      	gameOverText.setVisibility(View.GONE);
      	wellDoneText.setVisibility(View.VISIBLE);
      	scoreText.setVisibility(View.VISIBLE);
      	nameField.setVisibility(View.GONE);
      	nameLabel.setVisibility(View.GONE);
    		scoreText.setText(String.format(getString(R.string.youScored), score));
      	// The test is strictly greater, so a score equal to the eighth row does not qualify.
      	if(score > score8){
      		wellDoneText.setText(R.string.highScore);
      		nameField.setVisibility(View.VISIBLE);
      	}
      }else{
      	gameOverText.setVisibility(View.VISIBLE);
      	wellDoneText.setVisibility(View.GONE);
      	scoreText.setVisibility(View.GONE);
      	nameField.setVisibility(View.GONE);
      	nameLabel.setVisibility(View.GONE);
      }
      nameField.setOnEditorActionListener(new TextView.OnEditorActionListener(){
      	public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
      		// Other editor actions do not save anything.
      		if(actionId == EditorInfo.IME_ACTION_DONE){
      			String name = v.getText().toString();
      			nameLabel.setText(name);
      			nameField.setVisibility(View.GONE);
      	  	nameLabel.setVisibility(View.VISIBLE);
      			// The row keeps the score taken from the extras. Nothing here removes rows, so the
      			// table only grows.
      			ContentValues values = new ContentValues();
      			values.put("name", name);
      			values.put("score", score);
      			db.insert("highscore", null, values);
      		}
      		// Returning false leaves the Done action to the default handling.
      		return false;
      	}
      });
      tryAgainButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent data = new Intent();
              data.putExtra("retry", true);
              setResult(RESULT_OK, data);
              finish();
          }
      });
      menuButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent data = new Intent();
              data.putExtra("quit", true);
              setResult(RESULT_OK, data);
              finish();
          }
      });

  }
  
  @Override
	protected void onDestroy(){
  	super.onDestroy();
  	cursor.close();
  	db.close();
  }
  
  @Override
	public boolean onKeyDown(int code, KeyEvent event){
		boolean rv;
		// Back behaves like try again: it sends retry rather than quit.
		if(code == KeyEvent.KEYCODE_BACK){
    	Intent data = new Intent();
    	data.putExtra("retry", true);
    	setResult(RESULT_OK, data);
    	finish();
			rv = false;
		}else{
			rv = super.onKeyDown(code, event);
		}
		return rv;
	}
}
