/*
 * Shows the home screen and starts the chosen screen with a slide-in animation. The four list-type
 * buttons go through openList, which writes all three list modes into the shared AppSession before
 * starting the next screen. Crops, trees and nurseries each turn on exactly one mode, and the
 * planner turns all three off. The intro, systems, register and help buttons leave the modes as
 * they were.
 */
package org.mimelix.agroforestryappindia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.helpers.AppSession;

/**
 * Home screen: one button for each part of the guide. The list buttons set the list modes in
 * AppSession that the next screens read; the planner clears them all.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_intro).setOnClickListener(v -> open(IntroActivity.class));
        findViewById(R.id.btn_systems).setOnClickListener(v -> open(AgroforestrySystemsActivity.class));
        findViewById(R.id.btn_register).setOnClickListener(v -> open(RegisterActivity.class));
        findViewById(R.id.btn_help).setOnClickListener(v -> open(HelpActivity.class));
        findViewById(R.id.btn_planner).setOnClickListener(v -> openList(SelectCriteriaActivity.class, false, false, false));
        findViewById(R.id.btn_crops).setOnClickListener(v -> openList(CropsActivity.class, true, false, false));
        findViewById(R.id.btn_trees).setOnClickListener(v -> openList(SuitableTreesActivity.class, false, true, false));
        findViewById(R.id.btn_nurseries).setOnClickListener(v -> openList(NurseryActivity.class, false, false, true));
    }

    /**
     * All three flags are written on every call, so a mode from an earlier tap never carries over.
     * They are set before open because the started screen reads them.
     */
    private void openList(Class<?> screen, boolean crops, boolean trees, boolean nurseries) {
        AppSession appSession = AppSession.getInstance();
        appSession.cropListMode = crops;
        appSession.treeListMode = trees;
        appSession.nurseryListMode = nurseries;
        open(screen);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Runs right after startActivity, so the new screen slides in from the right while home
        // slides out to the left.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
