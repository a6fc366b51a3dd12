/*
 * Wraps the shared database helper to answer the crop-details screen, each query reading one thing
 * about the crop whose id is in the session's selectedId. The plain getters go through column,
 * which reads one column of that crop's agroforestry_crop row. The criteria getters go through
 * linked, which joins a criteria table with its crop link table and returns the names in
 * alphabetical order. open has to run first, because both helpers use the helper's db field, which
 * open sets.
 */
package data;

import android.content.Context;
import android.database.Cursor;

/**
 * The crop-details queries, for the crop chosen in the session, over the app's database.
 */
public class CropDatabase {
    /**
     * Supplies both the database handle and the session whose selectedId every query reads.
     */
    public final database.CropDatabase helper;

    public CropDatabase(database.CropDatabase helper) {
        this.helper = helper;
    }

    /**
     * Returns a new wrapper on each call, but every wrapper shares the one helper from
     * database.CropDatabase.getInstance, so opening any of them sets the db handle for all.
     */
    public static CropDatabase getInstance(Context context) {
        return new CropDatabase(database.CropDatabase.getInstance(context));
    }

    public void open() {
        helper.open();
    }

    public void close() {
        helper.close();
    }

    public Cursor getCropTypes() {
        return column("crop_type");
    }

    public Cursor getVarieties() {
        return column("variety");
    }

    public Cursor getPreparations() {
        return column("preparation");
    }

    public Cursor getSowingTimes() {
        return column("sowing_time");
    }

    public Cursor getDiseaseManagement() {
        return column("disease_management");
    }

    public Cursor getMethods() {
        return column("method");
    }

    public Cursor getPestManagement() {
        return column("pest_management");
    }

    public Cursor getWeedManagement() {
        return column("weed_management");
    }

    public Cursor getWaterManagement() {
        return column("water_management");
    }

    public Cursor getHarvest() {
        return column("harvest");
    }

    public Cursor getDistricts() {
        return linked("district", "district_id");
    }

    public Cursor getLandUses() {
        return linked("landuse_type", "landuse_type_id");
    }

    public Cursor getTopographies() {
        return linked("topography_type", "topography_type_id");
    }

    public Cursor getSeasons() {
        return linked("season", "season_id");
    }

    public Cursor getIrrigations() {
        return linked("irrigation_type", "irrigation_type_id");
    }

    public Cursor getSeedAmounts() {
        return column("seed_amount");
    }

    public Cursor getChemicalAmounts() {
        return column("chemical_amount");
    }

    public Cursor getCompostAmounts() {
        return column("compost_amount");
    }

    public Cursor getChemN() {
        return column("chem_n");
    }

    public Cursor getChemP() {
        return column("chem_p");
    }

    public Cursor getChemK() {
        return column("chem_k");
    }

    public Cursor getSeedRates() {
        return column("seed_rate");
    }

    public Cursor getSeedTreatments() {
        return column("seed_treatment");
    }

    public Cursor getSpacings() {
        return column("spacing");
    }

    public Cursor getCompostFym() {
        return column("compost_fym");
    }

    public Cursor getChemicalN() {
        return column("chemical_n");
    }

    public Cursor getChemicalP() {
        return column("chemical_p");
    }

    public Cursor getChemicalK() {
        return column("chemical_k");
    }

    public Cursor getIntercultureOperations() {
        return column("interculture_operations");
    }

    public Cursor getIrrigationSchedules() {
        return column("irrigation_schedule");
    }

    public Cursor getPlantProtectionMeasures() {
        return column("plant_protection");
    }

    public Cursor getYields() {
        return column("yield");
    }

    /**
     * The id is read from the session at call time, so a query made after selectedId changes
     * follows the new crop. The column name is spliced into the SQL text while the id is bound as
     * a parameter. Since id is the primary key, the cursor has at most one row.
     */
    private Cursor column(String column) {
        return helper.db.rawQuery("SELECT " + column + " FROM agroforestry_crop WHERE id=?",
                new String[]{String.valueOf(helper.session.selectedId)});
    }

    /** The names of the criteria of one kind that the crop is linked to. */
    private Cursor linked(String kind, String key) {
        // Example: linked("season", "season_id") joins agroforestry_season with
        // agroforestry_crop_season and returns the names of the seasons linked to the crop. A crop
        // with no link rows gives an empty cursor, and duplicate link rows would repeat a name,
        // since there is no DISTINCT.
        return helper.db.rawQuery("SELECT a.name FROM agroforestry_" + kind + " as a, agroforestry_crop_"
                + kind + " as b WHERE a.id=b." + key + " AND b.crop_id=? ORDER BY a.name",
                new String[]{String.valueOf(helper.session.selectedId)});
    }
}
