/*
 * Fills five spinners with the sorted names from the district, land use, topography, season and
 * irrigation tables. On Next it copies the chosen names into AppSession and opens CropsActivity.
 * Selections are stored as names, not ids, so later queries match them against the name columns of
 * those tables.
 */
package org.mimelix.agroforestryappindia;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppSession;
import database.CropDatabase;

/**
 * The planner's criteria: district, land use, topography, season and irrigation, each picked from
 * its table; the chosen names go into AppSession for the planner's crop list.
 */
public class SelectCriteriaActivity extends Activity {

    public Spinner districtSpinner, landUseSpinner, topographySpinner, seasonSpinner, irrigationSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_criteria);
        setTitle("Agroforestry Planner");

        CropDatabase cropDatabase = CropDatabase.getInstance(this);
        // Must come before the fill calls, which query the shared db handle that open sets.
        cropDatabase.open();
        districtSpinner = fill(R.id.district, "agroforestry_district", cropDatabase);
        landUseSpinner = fill(R.id.landuse, "agroforestry_landuse_type", cropDatabase);
        topographySpinner = fill(R.id.topography, "agroforestry_topography_type", cropDatabase);
        seasonSpinner = fill(R.id.season, "agroforestry_season", cropDatabase);
        irrigationSpinner = fill(R.id.irrigation, "agroforestry_irrigation_type", cropDatabase);

        // The spinners are read at click time, so a change made after coming back to this screen
        // takes effect on the next tap.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            AppSession appSession = AppSession.getInstance();
            // String.valueOf turns a missing selection, as with an empty table, into the text null
            // rather than a null field.
            appSession.district = String.valueOf(districtSpinner.getSelectedItem());
            appSession.landUse = String.valueOf(landUseSpinner.getSelectedItem());
            appSession.topography = String.valueOf(topographySpinner.getSelectedItem());
            appSession.season = String.valueOf(seasonSpinner.getSelectedItem());
            appSession.irrigation = String.valueOf(irrigationSpinner.getSelectedItem());
            startActivity(new Intent(this, CropsActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        });
    }

    /** Fills the spinner with the names in the table. */
    private Spinner fill(int spinnerId, String table, CropDatabase cropDatabase) {
        List<String> names = new ArrayList<>();
        // The table name is spliced into the SQL text. The cursor is closed once the names are
        // copied out, so the adapter holds a plain list and no open cursor.
        try (Cursor cursor = cropDatabase.db.rawQuery("SELECT name FROM " + table + " ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        Spinner spinner = findViewById(spinnerId);
        // The spinner starts on the first item, the alphabetically lowest name.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        return spinner;
    }
}
