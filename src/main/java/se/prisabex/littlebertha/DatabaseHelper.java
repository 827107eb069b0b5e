/*
 * Opens the app's SQLite database at version 1 and creates its only table, highscore, the first
 * time the database is opened; onUpgrade does nothing.
 */
package se.prisabex.littlebertha;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the highscore table that GameOver fills and HighScore lists. The score column is an
 * integer so that "score DESC" orders by value.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

  public DatabaseHelper(Context context) {
      super(context, "littlebertha.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
      // The autoincrement _id column gives each row the key that Android's cursor adapters
      // require.
      db.execSQL("CREATE TABLE highscore (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, score INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
