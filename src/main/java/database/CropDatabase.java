/*
 * Opens the app's SQLite file agroforestry.db as a process-wide singleton and runs the queries
 * that the tree and nursery screens need. onCreate builds every table from the TABLES list and
 * seeds registration row 1. open must run before any query, since the db field stays null until
 * then. Queries take their keys from the shared AppSession: refreshRegistration copies row 1 into
 * the session, while getAllNurseries and the tree column getters filter by the session's
 * localName. The wrapper in the data package and some screens run their own SQL on the db field
 * directly.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.helpers.AppSession;

/**
 * The app's local SQLite database: the crop, tree, nursery and criteria tables that the screens
 * query, the distance table that the nursery screen fills, and the registration row.
 */
public class CropDatabase extends SQLiteOpenHelper {
    /**
     * Set by the first getInstance call and kept for the process, so later calls return the same
     * helper whatever context they pass.
     */
    public static CropDatabase instance;
    /**
     * Null until open runs; every query here and in the callers that use it directly goes through
     * this handle.
     */
    public SQLiteDatabase db;
    /**
     * Taken from the AppSession singleton when the helper is built. It is the same object the
     * screens write to, so queries always see their latest choices.
     */
    public AppSession session = AppSession.getInstance();

    /**
     * Each entry is the text that follows CREATE TABLE: a table name with its column list. The
     * link tables have no key of their own and pair a crop or tree id with a criteria id.
     */
    private static final String[] TABLES = {
            "agroforestry_district (id INTEGER PRIMARY KEY, name TEXT)",
            "agroforestry_landuse_type (id INTEGER PRIMARY KEY, name TEXT)",
            "agroforestry_topography_type (id INTEGER PRIMARY KEY, name TEXT)",
            "agroforestry_season (id INTEGER PRIMARY KEY, name TEXT)",
            "agroforestry_irrigation_type (id INTEGER PRIMARY KEY, name TEXT)",
            "agroforestry_intervention (id INTEGER PRIMARY KEY, name TEXT)",
            "agroforestry_crop (id INTEGER PRIMARY KEY, name TEXT, crop_type TEXT, variety TEXT,"
                    + " preparation TEXT, sowing_time TEXT, disease_management TEXT, method TEXT,"
                    + " pest_management TEXT, weed_management TEXT, water_management TEXT, harvest TEXT,"
                    + " seed_amount TEXT, chemical_amount TEXT, compost_amount TEXT, chem_n TEXT,"
                    + " chem_p TEXT, chem_k TEXT, seed_rate TEXT, seed_treatment TEXT, spacing TEXT,"
                    + " compost_fym TEXT, chemical_n TEXT, chemical_p TEXT, chemical_k TEXT,"
                    + " interculture_operations TEXT, irrigation_schedule TEXT,"
                    + " plant_protection TEXT, yield TEXT)",
            "agroforestry_crop_district (crop_id INTEGER, district_id INTEGER)",
            "agroforestry_crop_landuse_type (crop_id INTEGER, landuse_type_id INTEGER)",
            "agroforestry_crop_topography_type (crop_id INTEGER, topography_type_id INTEGER)",
            "agroforestry_crop_season (crop_id INTEGER, season_id INTEGER)",
            "agroforestry_crop_irrigation_type (crop_id INTEGER, irrigation_type_id INTEGER)",
            "agroforestry_tree (id INTEGER PRIMARY KEY, name TEXT, local_name TEXT,"
                    + " diseases_disorders TEXT, harvesting_yield TEXT, insect_pests TEXT,"
                    + " intercropping TEXT, intercultural_operations TEXT, irrigation TEXT,"
                    + " nutrition TEXT, planting_season TEXT, spacing TEXT, bund TEXT,"
                    + " bund_planting TEXT, intercrop TEXT, soil_type TEXT, boundary TEXT, varieties TEXT)",
            "agroforestry_tree_district (tree_id INTEGER, district_id INTEGER)",
            "agroforestry_tree_landuse_type (tree_id INTEGER, landuse_type_id INTEGER)",
            "agroforestry_tree_topography_type (tree_id INTEGER, topography_type_id INTEGER)",
            "agroforestry_tree_irrigation_type (tree_id INTEGER, irrigation_type_id INTEGER)",
            "agroforestry_nursery (id INTEGER PRIMARY KEY, name TEXT, latitude REAL, longitude REAL,"
                    + " mobile_number TEXT, email_address TEXT, address TEXT, verity TEXT)",
            "agroforestry_nursery_species (nursery_id INTEGER, species_id INTEGER)",
            "temp_distance (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, distance INTEGER)",
            "agroforestry_register (id INTEGER PRIMARY KEY, first_name TEXT, last_name TEXT,"
                    + " mobile TEXT, email TEXT, state TEXT, district TEXT, village TEXT, block TEXT)"};

    public CropDatabase(Context context) {
        // Uses version 1 and no cursor factory; the file name is fixed, so every instance opens
        // the same file.
        super(context, "agroforestry.db", null, 1);
    }

    public static synchronized CropDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CropDatabase(context);
        }
        return instance;
    }

    /**
     * Runs once, when the database file is first created. Because onUpgrade does nothing, an
     * existing file keeps the tables it was created with.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // Example: the entry "agroforestry_season (id INTEGER PRIMARY KEY, name TEXT)" becomes
            // CREATE TABLE agroforestry_season (id INTEGER PRIMARY KEY, name TEXT).
            db.execSQL("CREATE TABLE " + table);
        }
        // RegisterRequest updates row 1, so it exists from the start.
        db.execSQL("INSERT INTO agroforestry_register (id) VALUES (1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        // On first use this creates the file and triggers onCreate. The handle is then shared by
        // every caller of this singleton.
        db = getWritableDatabase();
    }

    /**
     * Reads registration row 1 back into the session.
     */
    public void refreshRegistration() {
        // try-with-resources closes the cursor. If row 1 is missing, the session keeps its old
        // values. Columns never written read back as null, so on a fresh install every
        // registration field becomes null.
        try (Cursor c = db.rawQuery("SELECT first_name, last_name, mobile, email, state, district,"
                + " village, block FROM agroforestry_register WHERE id=1", null)) {
            if (c.moveToFirst()) {
                session.firstName = c.getString(0);
                session.lastName = c.getString(1);
                session.mobile = c.getString(2);
                session.email = c.getString(3);
                session.state = c.getString(4);
                session.district = c.getString(5);
                session.village = c.getString(6);
                session.block = c.getString(7);
            }
        }
    }

    /**
     * The nurseries that stock the session's tree, with their distance, nearest first.
     */
    public Cursor getAllNurseries() {
        // Joins nurseries to trees through nursery_species, keeps the trees whose local_name
        // equals the session's, and pairs each nursery by name with its temp_distance row, so a
        // nursery without a distance row is left out. id is aliased _id, the column CursorAdapter
        // requires. GROUP BY name merges the rows of a nursery stocking several matching species,
        // and LIMIT keeps only the 50 nearest. String.valueOf turns a null localName into the text
        // null.
        return db.rawQuery("SELECT a.id as _id, d.distance, a.name FROM temp_distance as d,"
                + " agroforestry_nursery as a, agroforestry_nursery_species as b, agroforestry_tree as c"
                + " WHERE a.id=b.nursery_id AND b.species_id=c.id AND c.local_name=? AND a.name=d.name"
                + " GROUP BY a.name ORDER BY d.distance ASC LIMIT 50", new String[]{String.valueOf(session.localName)});
    }

    public Cursor getBund() {
        return treeColumn("bund");
    }

    public Cursor getBundPlanting() {
        return treeColumn("bund_planting");
    }

    public Cursor getIntercropSaplings() {
        return treeColumn("intercrop");
    }

    public Cursor getSoil() {
        return treeColumn("soil_type");
    }

    public Cursor getBoundary() {
        return treeColumn("boundary");
    }

    public Cursor getVarieties() {
        return treeColumn("varieties");
    }

    /**
     * Matches on local_name rather than id, so each tree that shares the session's local name
     * gives a row. The column name is spliced into the SQL text.
     */
    private Cursor treeColumn(String column) {
        return db.rawQuery("SELECT " + column + " FROM agroforestry_tree WHERE local_name=?",
                new String[]{String.valueOf(session.localName)});
    }
}
