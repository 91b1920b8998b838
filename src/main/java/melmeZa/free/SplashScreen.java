package melmeZa.free;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Splash activity: shows the title layout and a one-off sound, then after 2750 ms opens TicTacToe
 * and closes itself.
 */
public class SplashScreen extends Activity {
  BackgroundSound mBackgroundSound = new BackgroundSound();

  /** Duration of wait **/
  private final int SPLASH_DISPLAY_LENGHT = 2750;

  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event){
      // Back and Home are consumed so the splash cannot be left before the delayed start.
      if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
      {
          return true;
      }

      return super.onKeyDown(keyCode, event);
  }
  
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle icicle) {
      
		// Volume keys here adjust the music stream, which MediaPlayer plays on by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(icicle);
        
        /** Start the music of the splash screen **/
        mBackgroundSound.execute();
        
        // Must come after requestWindowFeature, which Android only accepts before content is set.
        setContentView(R.layout.title);    
        
        new Handler().postDelayed(new Runnable(){
                
                @Override
                public void run() {
                    /* Create an Intent that will start the Main Activty. */
                    Intent mainIntent = new Intent(SplashScreen.this,TicTacToe.class);
                    SplashScreen.this.startActivity(mainIntent);
                    // Finishing removes the splash from the back stack, so Back from the game does
                    // not return here.
                    SplashScreen.this.finish();
                    
                    /** Cancel the sound task **/
                    mBackgroundSound.cancel(true);
                }
        }, SPLASH_DISPLAY_LENGHT);
  }
  
  
  public class BackgroundSound extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            MediaPlayer player = MediaPlayer.create(SplashScreen.this, R.raw.simpaticode);
	        player.setLooping(false); // Set looping 
	        player.setVolume(100,100); 
	        // Free the player's native resources once the one-off sound has played.
	        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	            @Override
	            public void onCompletion(MediaPlayer mp) { mp.release(); }
	        });
	        player.start(); 
            return null;
        }

    }
}
