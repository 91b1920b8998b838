/*
 * Launches the splash screen under Robolectric and checks the timed handoff to the game. Media
 * info and a create listener let the test inspect the sound player the splash makes. A paused
 * executor holds its background work until the test releases it. Main-looper time is then advanced
 * in two steps to pin the handoff between 2700 and 2750 ms.
 */
package melmeZa.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
  @Test
  public void launchPlaysSoundOnceThenOpensGame() {
      // Registers the sound resource's URI with a 300 ms duration and no preparation delay, so the
      // shadow player can prepare and start it.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://melmeZa.free/" + R.raw.simpaticode),
              new ShadowMediaPlayer.MediaInfo(300, 0));
      MediaPlayer[] sound = new MediaPlayer[1];
      // Captures the player the splash creates; the one-element array lets the lambda store it.
      ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = player);
      PausedExecutorService background = new PausedExecutorService();
      // Queued AsyncTask work waits in this executor until runAll, so the sound starts at a known
      // point.
      ShadowPausedAsyncTask.overrideExecutor(background);

      Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("melmeZa.free");
      SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
      background.runAll();
      assertEquals(R.raw.simpaticode, shadowOf(sound[0]).getSourceResId());
      assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound[0]).getState());
      assertFalse(sound[0].isLooping());

      // A full Back press, down then up, must leave the splash running.
      splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      assertFalse(splash.isFinishing());

      // At 2700 ms the sound has reached END, but the game has not been started yet.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound[0]).getState());
      assertNull(shadowOf(splash).getNextStartedActivity());
      // At 2750 ms in total, the game activity has been started and the splash is finishing.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      assertEquals(TicTacToe.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
      assertTrue(splash.isFinishing());
      assertTrue(splash.mBackgroundSound.isCancelled());
  }
}
