/*
 * Shows a text box and one button; a press percent-encodes the typed text and opens an ACTION_VIEW
 * intent for a translator web page, English to Russian, with that text as its query.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Opened by the flashcard screens' search button: the typed text goes to the translator page.
 */
public class SearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_main);
        final EditText et_search_box = (EditText) findViewById(R.id.et_search_box);
        Button yandex = (Button) findViewById(R.id.yandex);

        View.OnClickListener button_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes spaces, '&' and non-Latin letters, so the whole input stays
                // inside the single text parameter.
                String text = Uri.encode(et_search_box.getText().toString());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://translate.yandex.ru/?lang=en-ru&text=" + text)));
            }
        };

        yandex.setOnClickListener(button_click);
    }
}
