/*
 * Lists the topic titles and, when a row is tapped, opens the screen at the same position in the
 * screens array.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher screen: one row a topic; a tap opens that topic's phrase list, or its upsell screen.
 */
public class MainActivity extends Activity {

    /**
     * Row order comes from this array. Entry i here must match entry i in screens, and both arrays
     * hold 19 entries.
     */
    final String[] titles = new String[] {"Greetings", "Common", "Conversation", "Numbers", "Time", "Family",
    "Border", "Travel", "Taxi", "Accommodation", "Restaurant", "Places", "Shopping", "Leisure", "Descriptions",
    "Emergency", "Talk", "Weather", "Occupations"};
    final Class<?>[] screens = new Class<?>[] {Greetings.class, Common.class, Conversation.class, Numbers.class,
    Time.class, Family.class, Border.class, Travel.class, Taksi.class, Accommodation.class, Restoran.class,
    Places.class, Shopping.class, Rest.class, Descriptions.class, Emergency.class, Talk.class, Weather.class,
    Ocuppations.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = (ListView) findViewById(R.id.list);
        // Each row shows one string from titles in the platform's one-line list item layout.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // The tapped position indexes screens directly, so reordering only one of the two
                // arrays sends a row to the wrong screen.
                i.setClass(getApplicationContext(), screens[position]);
                startActivity(i);
            }
        });
    }
}
