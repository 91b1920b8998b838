/*
 * Drives the game by clicking its squares and checks the image resource each square shows and the
 * latest toast.
 */
package melmeZa.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicTacToeTest {
  /**
   * JUnit builds a new test instance for each test, so every test gets a fresh activity and board.
   */
  private final TicTacToe game = Robolectric.buildActivity(TicTacToe.class).setup().get();

  private void tap(int... squares) {
      for (int square : squares) {
          game.findViewById(square).performClick();
      }
  }

  private int shown(int square) {
      return shadowOf(((ImageButton) game.findViewById(square)).getDrawable()).getCreatedFromResId();
  }

  private void assertBoardCleared() {
      for (int square : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9}) {
          assertEquals(R.drawable.theme00_button, shown(square));
      }
  }

  @Test
  public void lineWinsAndNewGameStartsWithPlayer1() {
      // The second tap on b4 hits a taken square and is ignored, so Player 1 still moves next.
      tap(R.id.b1, R.id.b4, R.id.b4);
      assertEquals(R.drawable.theme00_cross, shown(R.id.b1));
      assertEquals(R.drawable.theme00_dot, shown(R.id.b4));
      // Player 2 now holds b4, b5 and b6, the middle row.
      tap(R.id.b2, R.id.b5, R.id.b9, R.id.b6);
      assertEquals("Player 2 wins!", ShadowToast.getTextOfLatestToast());
      assertBoardCleared();
      // The first mark after the reset is a cross, so Player 1 starts the new game.
      tap(R.id.b1);
      assertEquals(R.drawable.theme00_cross, shown(R.id.b1));
  }

  @Test
  public void fullBoardWithoutLineIsDraw() {
      // Player 1 gets b1, b3, b4, b8 and b9, and Player 2 gets b2, b5, b6 and b7. Neither set
      // holds a line, so the ninth mark ends in a draw.
      tap(R.id.b1, R.id.b2, R.id.b3, R.id.b5, R.id.b4, R.id.b6, R.id.b8, R.id.b7, R.id.b9);
      assertEquals("Draw!", ShadowToast.getTextOfLatestToast());
      assertBoardCleared();
  }
}
