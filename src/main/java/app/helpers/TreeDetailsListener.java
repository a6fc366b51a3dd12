package app.helpers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.mimelix.agroforestryappindia.R;
import org.mimelix.agroforestryappindia.SuitableTreesActivity;
import org.mimelix.agroforestryappindia.TreeDetailsActivity;

/**
 * Tapping a tree from a tree list:
 *   1. Extracts the tree ID, local name, and scientific name from the clicked row.
 *   2. Populates the AppSession singleton with those values.
 *   3. Navigates to TreeDetailsActivity.
 *
 * Unlike TreeSelectionListener, this listener does not read the intervention spinner;
 * it only sets the tree fields on the session.
 */
public class TreeDetailsListener implements AdapterView.OnItemClickListener {

    public final SuitableTreesActivity activity;

    public TreeDetailsListener(SuitableTreesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        TextView treeID = itemView.findViewById(R.id.cid);
        TextView localName = itemView.findViewById(R.id.lname);
        TextView scientificName = itemView.findViewById(R.id.sname);

        int id = Integer.parseInt(treeID.getText().toString());

        // The application context starts the intent; the transition is still applied to this
        // activity.
        Intent iTree = new Intent(activity.getApplication(), TreeDetailsActivity.class);

        // Store tree details into the session singleton — no intervention context
        AppSession session = AppSession.getInstance();

        session.treeId = id;
        session.scientificName = scientificName.getText().toString();
        session.localName = localName.getText().toString();

        activity.startActivity(iTree);
        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
