/*
 * Lists high scores from the "highscore" table, best first, in the hiscoreList view. As on the
 * game-over screen, it first seeds eight sample rows when the table holds fewer than seven. It
 * then binds the name and score columns through a SimpleCursorAdapter. The adapter reads the
 * cursor while the list is shown, so the cursor and database are closed only in onDestroy.
 */
package se.prisabex.littlebertha;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class HighScore extends Activity {
  private ListView listView;
	private Cursor cursor;
	private SQLiteDatabase db;
	/**
	 * _id is included because SimpleCursorAdapter requires that column.
	 */
	private final String[] listColumns = {"_id", "name", "score"};

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.high_score);

    listView = (ListView)findViewById(R.id.hiscoreList);
  	listView.setBackgroundColor(Color.TRANSPARENT);
  	listView.setCacheColorHint(Color.TRANSPARENT);
      
  	final DatabaseHelper helper = new DatabaseHelper(this);
  	
  	db = helper.getWritableDatabase();
  	cursor =  db.query("highscore", listColumns, null, null, null, null, "score DESC");
  	if(cursor.getCount() < 7){
      	String[] names = {"The SlotBandit", "Frank the Bank", "Holy Canoly!!", "Diana Devil", "HATONFIRE!", "Mrs Sunshine", "Bad Mike", "Chip the Monkey"};
      	int[] score = {50250, 44300, 35800, 23250, 15050, 8400, 4450, 1150};
        for(int i=0; i < names.length ; i++){
        	ContentValues values = new ContentValues();
        	values.put("name", names[i]);
        	values.put("score", score[i]);
        	db.insert("highscore", null, values);
        }
        // The adapter is built from this second cursor, which includes the seeded rows.
        cursor =  db.query("highscore", listColumns, null, null, null, null, "score DESC");
      }
  
  SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.hiscore_item_layout, cursor, new String[]{"name", "score"}, new int[]{R.id.nameLabel, R.id.scoreLabel});
  listView.setAdapter(adapter);
  }
  
  @Override
	protected void onDestroy(){
  	super.onDestroy();
  	cursor.close();
  	db.close();
  }
}
