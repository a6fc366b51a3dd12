package app.helpers;

/**
 * Singleton holding what the screens hand on to each other: the registration, the planner
 * criteria, the list modes and the current selections.
 */
public class AppSession {
    public static AppSession instance;

    // registration
    public String firstName, lastName, mobile, email, state, district, village, block;
    public int statusCode;

    // planner criteria (district above is shared with the registration)
    public String landUse, topography, season, irrigation, selectedCriteria;

    // modes
    public boolean cropListMode, treeListMode, nurseryListMode, searchMode;

    // selections
    public int selectedId, treeId, interventionId, cardOrder;
    public String selectedName, localName, scientificName, nurseryName, distanceFilter;
    public boolean filterNurseries;
    public double latitude, longitude;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public boolean isCropOnly() {
        return cropListMode;
    }

    public String getCropName() {
        return selectedName;
    }
}
