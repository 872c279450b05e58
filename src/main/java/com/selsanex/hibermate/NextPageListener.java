/*
 * Advances the AppHibernationView page by four entries and wraps to the start once the index
 * passes the list's end, then redraws.
 */
package com.selsanex.hibermate;

import android.view.View;

final class NextPageListener implements View.OnClickListener {

		
			@Override
			public void onClick(View v) {
				AppHibernationView.setPage(AppHibernationView.pageIndex + 4);
				// With 10 apps the index goes 0, 4, 8, then 12, which fails this test and wraps to
				// 0.
				if (AppHibernationView.pageIndex + 1 > AppHibernationView.appList.size())
					AppHibernationView.setPage(0);
				AppHibernationView.updatePage(AppHibernationView.prefs);
			}
		
	}
