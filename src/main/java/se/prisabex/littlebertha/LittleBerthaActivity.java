/*
 * Runs a three-reel slot machine in which each reel is a ScrollView, and a symbol is shown by
 * scrolling to a multiple of height, measured after layout. A spin costs 100, picks new symbols
 * for unlocked reels, animates them, and after 350 ms pays for three matching symbols or colours.
 * Locks hold a reel for one spin at 150 each. Cashing out or running low opens GameOver, and
 * onResume applies its retry or quit result by resetting to 1000 or finishing.
 */
package se.prisabex.littlebertha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.Random;

public class LittleBerthaActivity extends Activity {
	/**
	 * lock is 100 while the reels still need setup after a start or reset, 0 to 2 counts locks
	 * bought this spin, and 3 after a win. The lock test lock < 2 fails for both 100 and 3.
	 */
	private int lock=100, score, height;
	private ScrollView column[];
	private Button lockButtons[]; 
	private Button spinButton;
	private TextViewPlus scoreLabel, winLabel;
	private Random rand;
	/**
	 * Holds a symbol index from 0 to 5 per reel, matched to the counters in the payout check: 0
	 * cherry, 1 crown, 2 lemon, 3 seven, 4 apple, 5 bar.
	 */
	private int[] random;
	private boolean[] locked;
	private boolean retry, quit;
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final RelativeLayout vMain = (RelativeLayout)getLayoutInflater().inflate(R.layout.main, null);
      // The listener fires on every layout pass, but startUP acts only while lock is 100, since
      // view heights are zero before the first layout.
      vMain.getViewTreeObserver().addOnGlobalLayoutListener(
        	  new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
            	startUP();
						}
    		});
    	setContentView(vMain);
      
      column = new ScrollView[3];
      lockButtons = new Button[3];
      random = new int[3];
      locked = new boolean[3];
      rand = new Random();

      final Button cashButton = (Button) findViewById(R.id.cashButton);
      
      column[0] = (ScrollView) findViewById(R.id.scrollColumn1);
      column[1] =  (ScrollView) findViewById(R.id.scrollColumn2);
      column[2] =  (ScrollView) findViewById(R.id.scrollColumn3);
      
      lockButtons[0] = (Button) findViewById(R.id.lock1);
      lockButtons[1] = (Button) findViewById(R.id.lock2);
      lockButtons[2] = (Button) findViewById(R.id.lock3);
      
      spinButton = (Button) findViewById(R.id.spinButton);
      
      scoreLabel = (TextViewPlus) findViewById(R.id.scoreText);
      winLabel = (TextViewPlus) findViewById(R.id.winLabel);
      winLabel.setVisibility(View.INVISIBLE);
      
      for(int i = 0; i < 3; i++){
    	  final int num = i; 
          lockButtons[i].setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
            	  // A lock needs an unlocked reel, no spin running, fewer than 2 locks used and at least
            	  // 250 on hand, and costs 150. For example, 1000 becomes 850.
            	  if(!locked[num] && spinButton.isEnabled() && lock < 2 && score >= 250){
            		  locked[num] = true;
            		  score = score - 50*3;
            		  lock++;
            		  scoreLabel.setText(String.format("$ %d", score));
            		  lockButtons[num].setBackgroundResource(R.drawable.lock_s);
            	  }
              }
          });
      }
      cashButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Passing the score makes GameOver show it and offer the high-score entry.
            Intent myIntent = new Intent(getApplicationContext(), GameOver.class);
            myIntent.putExtra("score", score);
            startActivityForResult(myIntent, 0);      	
          }
      });
      spinButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            spinButton.setEnabled(false);
            score = score - 100;
            scoreLabel.setText(String.format("$ %d", score));
            winLabel.setVisibility(View.INVISIBLE);
            // Below 50 the game ends. GameOver gets no score extra and so shows only the game-over
            // text, while the spin below still runs.
            if(score < 50){
              Intent intent = new Intent(view.getContext(), GameOver.class);
              startActivityForResult(intent, 0);
            }
            final Handler handler = new Handler();
            
            for(int i=0; i<3;i++){
            	if(!locked[i]){
    	            // Each reel first jumps to its current symbol, so the smooth scroll starts
    	            // from a known offset and ends 12 steps past the new symbol's base. Delays of
    	            // 0, 100 and 200 ms stagger the three reels.
    	            column[i].scrollTo(0, random[i]*height+(int)(height*0.64));
    	            random[i] = rand.nextInt(6);	
            	
		            final int num = i;
		            handler.postDelayed(new Runnable() {
		                   public void run() {
		            	          column[num].smoothScrollTo(0, (random[num]+(12))*height+(int)(height*0.64));
			            }
		            }, 100*i);
            	}
	            // A locked reel keeps the previous spin's symbol, and every lock button's image is
	            // reset either way.
	            lockButtons[i].setBackgroundResource(R.drawable.lock_bg);
            }
            // This runs after the last reel starts at 200 ms. The payout reads random[], so it
            // does not depend on where the scroll animation ends.
            handler.postDelayed(new Runnable() {
                public void run() {
          	   	    int seven = 0;
                	int bar = 0;
                	int crown = 0;
                	int cherry = 0;
       				int lemon = 0;
	                int apple = 0;
	                int red = 0;
	                int blue = 0;
	                int yellow = 0;       	
	                for(int i=0; i<3; i++){
	                	if(random[i] == 0) cherry++;
	                	if(random[i] == 1) crown++;
	                	if(random[i] == 2) lemon++;
	                	if(random[i] == 3) seven++;
	                	if(random[i] == 4) apple++;	                	
	                	if(random[i] == 5) bar++;
	                	if(random[i] == 0 || random[i] == 4) red++;
	                	if(random[i] == 3 || random[i] == 5) blue++;
	                	if(random[i] == 1 || random[i] == 2) yellow++;
	                }
	                // The first match wins, so a triple symbol pays its own rate before the colour
	                // checks it would also pass. For example, 3,3,3 pays 2500, while 0,4,4 (all
	                // red) pays 350.
	                int winningPoint = 0;
                    if(seven == 3){
                    	winningPoint = 2500;
                    }else if(bar == 3){
                    	winningPoint = 750;
                    }else if(crown == 3){
                    	winningPoint = 5000;
                    }else if(cherry == 3){
                    	winningPoint = 500;
                    }else if(lemon == 3){
                    	winningPoint = 500;
                    }else if(apple == 3){
                    	winningPoint = 750;
                    }else if(red == 3){
                    	winningPoint = 350;
                    }else if(blue == 3){
                    	winningPoint = 350;
                    }else if(yellow == 3){
                    	winningPoint = 350;
                    }
                    // Locks are cleared after every spin. A win then sets lock to 3, so no lock
                    // can be bought before the next spin.
                    lock = 0;
            		locked[0] = false;
            		locked[1] = false;
            		locked[2] = false;
            		spinButton.setEnabled(true);
                    if(winningPoint > 0){
                    	score = score + winningPoint;
                    	scoreLabel.setText(String.format("$ %d", score));
                    	winLabel.setText(String.format(getString(R.string.youWin), winningPoint));
                    	winLabel.setVisibility(View.VISIBLE);
                    	lock = 3;
                    }
                }
	        }, 350);
          }
      });
  }
  /**
   * Measures the reel step once layout has sizes. A container under 400 px tall gets the small
   * score table, and height becomes a 24th of the first reel image: 2400 px gives 100 px per step
   * and a 64 px offset. Setting lock to 0 enables locking and stops later layout passes from
   * repeating this.
   */
  public void startUP(){
	  if(lock == 100){
	      RelativeLayout scoreLayout = (RelativeLayout)findViewById(R.id.container);
	      if(scoreLayout.getHeight() < 400){
		      ImageView scoreTable = (ImageView)findViewById(R.id.scoreTable);
	    	  scoreTable.setImageResource(R.drawable.scoretable_mini);
	      }
			ImageView frame = (ImageView)findViewById(R.id.imageColumn1);
		    height = frame.getHeight();
	        height /= 24;
		    for(int i =0; i<3; i++){
		    	random[i] = rand.nextInt(6);
		    	column[i].scrollTo(0, random[i]*height+(int)(height*0.64));
		    }
		    lock = 0;
	  }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A result missing either flag sets that flag to false.
      if (resultCode == RESULT_OK) {
          Bundle extras = data.getExtras();
          if(extras != null){
        	  quit = extras.getBoolean("quit");
        	  retry = extras.getBoolean("retry");	  
          }
      }
}
  
  @Override
	protected void onResume(){
		// On first start lock is 100 and height is still 0, so the reels scroll to 0 until startUP
		// runs. A retry resets the score to 1000 and sets lock back to 100, so the next layout
		// pass re-measures and re-randomises.
		if((retry || lock == 100)){
			for(int i =0; i<3; i++){
				random[i] = rand.nextInt(6);
	    		column[i].scrollTo(0, random[i]*height+(int)(height*0.64));
	    	}
			score = 1000;
			scoreLabel.setText(String.format("$ %d", score));
        	winLabel.setVisibility(View.INVISIBLE);
			retry = false;
			lock = 100;
		}
		// quit comes from the GameOver menu button and closes this screen too.
		if(quit) finish();
		super.onResume();
	}
}
