package melmeZa.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * The game: two players on one device mark a 3 by 3 board in turn, Player 1 first.
 */
public class TicTacToe extends Activity implements View.OnClickListener {
  /** The squares in reading order **/
  private final int[] SQUARES = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};

  /** Rows, columns and diagonals, as indexes of SQUARES **/
  private final int[][] LINES = {{0,1,2}, {3,4,5}, {6,7,8}, {0,3,6}, {1,4,7}, {2,5,8}, {0,4,8}, {2,4,6}};

  /** Who marked each square: 0 nobody, 1 or 2 the player **/
  private int[] board = new int[9];
  private int player;
  private int marks;

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.theme00);
        for (int i = 0; i < 9; i++) {
            View square = findViewById(SQUARES[i]);
            square.setTag(i);
            square.setOnClickListener(this);
        }
        newGame();
  }

  @Override
  public void onClick(View square) {
        int i = (Integer) square.getTag();
        if (board[i] != 0) {
            return;
        }
        board[i] = player;
        ((ImageButton) square).setImageResource(player == 1 ? R.drawable.theme00_cross : R.drawable.theme00_dot);
        marks++;

        for (int[] line : LINES) {
            if (board[line[0]] == player && board[line[1]] == player && board[line[2]] == player) {
                String name = getString(player == 1 ? R.string.Player1_Name : R.string.Player2_Name);
                Toast.makeText(this, name + " wins!", Toast.LENGTH_LONG).show();
                newGame();
                return;
            }
        }
        if (marks == 9) {
            Toast.makeText(this, "Draw!", Toast.LENGTH_LONG).show();
            newGame();
            return;
        }
        player = 3 - player;
  }

  /** Clears the board and gives the first turn to Player 1 **/
  private void newGame() {
        for (int i = 0; i < 9; i++) {
            board[i] = 0;
            ((ImageButton) findViewById(SQUARES[i])).setImageResource(R.drawable.theme00_button);
        }
        player = 1;
        marks = 0;
  }
}
