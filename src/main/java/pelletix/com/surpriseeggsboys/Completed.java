/*
 * Screen shown at the end of a game, whose layout button starts MainActivity again.
 */
package pelletix.com.surpriseeggsboys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class Completed extends FragmentActivity {
    public void btnStartGameAgain(View evt){
        startActivity( new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state means fragments are not restored after the
        // activity is recreated.
        super.onCreate(null);

        setContentView(R.layout.completed);

    }


}
