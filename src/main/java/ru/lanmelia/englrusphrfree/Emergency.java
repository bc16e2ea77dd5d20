/*
 * Shows the pro layout, whose single button opens a store listing in whatever app handles web
 * links.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Emergency extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro);
        Button buton1 = (Button) findViewById(R.id.buton1);
        
        View.OnClickListener button_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
      // ACTION_VIEW with an https URI lets the system choose a handler. If no app can handle it,
      // startActivity throws ActivityNotFoundException.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.lanmelia.englrusphr")));
           
          }
        };

    //Assigning it to the button
    buton1.setOnClickListener(button_click);
    }
}
