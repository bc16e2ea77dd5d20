/*
 * Screen with a single button that sends a view intent for an app's store page, letting the system
 * open it in whatever app handles such links.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Weather extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pro);
		Button buton1 = (Button) findViewById(R.id.buton1);

		// Starts the page as a new activity, so this screen stays underneath it in the back stack.
		View.OnClickListener button_click = new View.OnClickListener() {
			public void onClick(View v) {

				// открываем окно с интернетовской страничкой
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=ru.lanmelia.englrusphr")));
			}
		};

		buton1.setOnClickListener(button_click);

	}
}
