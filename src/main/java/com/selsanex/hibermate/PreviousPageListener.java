/*
 * Steps the AppHibernationView page back four entries, wrapping to the last page before redrawing.
 */
package com.selsanex.hibermate;

import android.view.View;

final class PreviousPageListener implements View.OnClickListener {

		
			@Override
			public void onClick(View v) {
				AppHibernationView.setPage(AppHibernationView.pageIndex - 4);
				if (AppHibernationView.pageIndex < 0) {
					// The last page starts at size/4*4, so 10 apps give 8. For 8 apps that lands
					// on 8, past the end, so the next line backs up to 4.
					AppHibernationView.setPage(AppHibernationView.appList.size() / 4 * 4);
					if (AppHibernationView.appList.size() % 4 == 0 && AppHibernationView.pageIndex > 0)
						AppHibernationView.setPage(AppHibernationView.pageIndex -4);
				}
				AppHibernationView.updatePage(AppHibernationView.prefs);
			}
		
	}
