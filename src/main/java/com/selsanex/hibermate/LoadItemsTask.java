/*
 * Loads the app list off the UI thread and then installs it in the activity's list. doInBackground
 * runs loadItems, which passes the result of ListActivity.loadApps to setApps. onPostExecute then
 * runs on the UI thread, builds an ItemAdapter over ListActivity.apps, sets it on listView and
 * hides progressBar.
 */
package com.selsanex.hibermate;

import android.os.AsyncTask;
import android.view.View;

class LoadItemsTask extends AsyncTask<String, Void, String> {
    final ListActivity activity;

    LoadItemsTask(ListActivity activity) {
        this.activity = activity;
    }

    protected String loadItems(String... params) {
        ListActivity.setApps(activity, ListActivity.loadApps(activity));
        return "Executed";
    }

    protected void showResult(String result) {
        activity.adapter = new ItemAdapter(activity, R.layout.main_item, ListActivity.apps);
		activity.listView.setAdapter(activity.adapter);
        activity.progressBar.setVisibility(View.GONE);
    }


    @Override
    protected String doInBackground(String... params) {
        return loadItems(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }


}
