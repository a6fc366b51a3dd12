package app.helpers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.mimelix.agroforestryappindia.R;
import org.mimelix.agroforestryappindia.SuitableTreesActivity;
import org.mimelix.agroforestryappindia.TreeDetailsActivity;

/**
 * Tapping a tree from the suitable-trees list:
 *   1. Extracts the tree ID, local name, and scientific name from the clicked row.
 *   2. Stores those values in the activity's AppSession.
 *   3. Stores the id of the intervention selected in the spinner.
 *   4. Navigates to TreeDetailsActivity with the pull-in-right animation.
 */
public class TreeSelectionListener implements AdapterView.OnItemClickListener {

    /**
     * Needed for the session, spinner and intervention list it reads, and for starting the next
     * screen.
     */
    public final SuitableTreesActivity activity;

    public TreeSelectionListener(SuitableTreesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        // These ids must exist in the clicked row's layout, the tree layout of TreeListAdapter.
        TextView treeID = itemView.findViewById(R.id.cid);
        TextView localName = itemView.findViewById(R.id.lname);
        TextView scientificName = itemView.findViewById(R.id.sname);

        // Throws NumberFormatException if the id text is not an integer.
        int id = Integer.parseInt(treeID.getText().toString());

        // No extras are added; TreeDetailsActivity gets the selection through the session.
        Intent iTree = new Intent(activity.getApplication(), TreeDetailsActivity.class);

        // Store selected tree details into the session
        AppSession session = activity.criteria;

        session.treeId = id;
        session.scientificName = scientificName.getText().toString();
        session.localName = localName.getText().toString();

        // Id of the intervention currently selected in the spinner
        session.interventionId = activity.interventionList.get(
                activity.interventionSpinner.getSelectedItemPosition()).id;

        // The session is filled in before the start, so the new activity sees the selection.
        activity.startActivity(iTree);
        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
