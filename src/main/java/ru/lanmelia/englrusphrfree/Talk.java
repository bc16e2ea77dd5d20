/*
 * Shows a single screen whose button opens a store page for a related app in whatever app handles
 * that view intent.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Talk extends Activity{
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.pro);
         Button buton1 = (Button) findViewById(R.id.buton1);
         
		 View.OnClickListener button_click = new View.OnClickListener()
		 {
			 public void onClick(View v) {
					// ACTION_VIEW with the page address lets the system choose the app to open it.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ru.lanmelia.englrusphr"));
					 startActivity(intent);
		 	
		 }}; buton1.setOnClickListener(button_click);}}
