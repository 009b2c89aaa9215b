// Stand-in for com.google.android.libraries.places.widget.PlaceAutocompleteActivity (Google Places
// SDK, not served here): a search box over Places.getLocalPlaces(); the chosen suggestion comes
// back as "places/selected_prediction" with its "places/session_token".
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaceAutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        layout.addView(query);
        layout.addView(list);
        setContentView(layout);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("places/selected_prediction", predictions.get(position));
            data.putExtra("places/session_token", sessionToken);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Unlike the SDK widget, which queries the Places service, this trims and lower-cases the
     * query, then checks whether it is a substring of each local place's name or address; a blank
     * query empties the list. For name "Cafe" and address "1 Main St", the row reads "Cafe, 1 Main
     * St".
     */
    private void search(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        predictions.clear();
        adapter.clear();
        if (needle.isEmpty()) {
            return;
        }
        for (Place place : Places.getLocalPlaces()) {
            String name = place.getDisplayName() == null ? "" : place.getDisplayName();
            String address = place.getAddress() == null ? "" : place.getAddress();
            if (name.toLowerCase(Locale.ROOT).contains(needle) || address.toLowerCase(Locale.ROOT).contains(needle)) {
                String fullText = name.isEmpty() ? address : address.isEmpty() ? name : name + ", " + address;
                predictions.add(AutocompletePrediction.builder(place.getId()).setFullText(fullText).build());
                adapter.add(fullText);
            }
        }
    }
}
