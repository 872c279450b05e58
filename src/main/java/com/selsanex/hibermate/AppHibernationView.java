/*
 * Shows the apps marked for hibernation four to a page, each with an icon, a label and an on/off
 * toggle. createView loads the apps whose "<package>selector" preference is true into appList,
 * binds every widget into static fields, wires the listeners and then calls updatePage. The static
 * prefs, appList, pageIndex and widget fields are shared with the listener classes, so createView
 * must run before updatePage, checkAutoLock or any listener. A toggle's state is the preference
 * keyed by the bare package name, and updateLockLevel turns the count of toggled apps into
 * lockLevel.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppHibernationView 
{
	/**
	 * Entries in the order getSelectedPackages returned their packages; rebuilt on every
	 * createView call.
	 */
	static List<AppEntry> appList;
	private static LinearLayout row1;
	private static LinearLayout row2;
	private static LinearLayout row3;
	private static LinearLayout row4;
	private static ImageView icon1;
	private static ImageView icon2;
	private static ImageView icon3;
	private static ImageView icon4;
	private static TextView emptyText;
	private static Button rightButton;
	private static Button leftButton;
	private static TextView pageText;
	static TextView summaryText;
	private static TextView name1;
	private static TextView name2;
	private static TextView name3;
	private static TextView name4;
	private static ImageButton toggle1Button;
	private static ImageButton toggle2Button;
	private static ImageButton toggle3Button;
	private static ImageButton toggle4Button;
	/**
	 * Index into appList of the first item on the current page, not a page number; updatePage
	 * shows pageIndex/4 + 1 as the page label.
	 */
	static int pageIndex = 0;
	/**
	 * Set by updateLockLevel to 0, 8, 16, 24, 32 or 33.
	 */
	public static int lockLevel = 0;
	static boolean expanded = false;
	static SharedPreferences prefs;
	static int setPage(int page){pageIndex = page; return pageIndex;}
	private static ItemHolder expander;
	private static TextView headerText;

	public static View createView(LayoutInflater inflater, final Context appContext)
	{
		prefs = appContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		PackageManager pm = appContext.getPackageManager();
		// Rebuilt on each call so the list follows the current selector flags; a package that
		// can't be resolved is logged and left out.
		appList = new ArrayList();
		pageIndex = 0;
		List packages = getSelectedPackages(appContext);
		for(String packageName : (List<String>)packages)
		{
			try 
			{
				ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
				AppEntry entry = new AppEntry((String)pm.getApplicationLabel(app), packageName,
						pm.getApplicationIcon(packageName));
				appList.add(entry);

			} catch (PackageManager.NameNotFoundException e) 
			{
				e.printStackTrace();
			}

		}




		View v = inflater.inflate(R.layout.button_hibernation, null);

		row1 = (LinearLayout)v.findViewById(R.id.l1);
		row2 = (LinearLayout)v.findViewById(R.id.l2);
		row3 = (LinearLayout)v.findViewById(R.id.l3);
		row4 = (LinearLayout)v.findViewById(R.id.l4);
		icon1 = (ImageView)v.findViewById(R.id.iv1);
		icon2 = (ImageView)v.findViewById(R.id.iv2);
		icon3 = (ImageView)v.findViewById(R.id.iv3);
		icon4 = (ImageView)v.findViewById(R.id.iv4);
		pageText = (TextView)v.findViewById(R.id.currText);
		emptyText = (TextView)v.findViewById(R.id.pomText);
		name1 = (TextView)v.findViewById(R.id.tv1);
		name2 = (TextView)v.findViewById(R.id.tv2);
		name3 = (TextView)v.findViewById(R.id.tv3);
		name4 = (TextView)v.findViewById(R.id.tv4);
		toggle1Button = (ImageButton)v.findViewById(R.id.b1);
		toggle2Button = (ImageButton)v.findViewById(R.id.b2);
		toggle3Button = (ImageButton)v.findViewById(R.id.b3);
		toggle4Button = (ImageButton)v.findViewById(R.id.b4);

		headerText=(TextView)v.findViewById(R.id.header);
		headerText.setTypeface(Typeface.createFromAsset(appContext.getAssets(),"fonts/RobotoCondensed-Bold.ttf"));
		headerText.setText("APPLICATIONS HIBERNATION LOCK");


		toggle1Button.setOnClickListener(new ToggleSlot0Listener(appContext));
		toggle2Button.setOnClickListener(new ToggleSlot1Listener(appContext));
		toggle3Button.setOnClickListener(new ToggleSlot2Listener(appContext));
		toggle4Button.setOnClickListener(new ToggleSlot3Listener(appContext));

		Button settings = (Button)v.findViewById(R.id.settings);
		settings.setOnClickListener(new OpenListListener(appContext));

		leftButton = (Button)v.findViewById(R.id.left);
		rightButton = (Button)v.findViewById(R.id.right);

		leftButton.setOnClickListener(new PreviousPageListener());

		rightButton.setOnClickListener(new NextPageListener());

		RelativeLayout rl;
		rl = (RelativeLayout) v.findViewById(R.id.rl);
		summaryText = (TextView) v.findViewById(R.id.tt);
		String[] tekst = appContext.getResources().getStringArray(R.array.array);
		expander = new ItemHolder(summaryText);
		expander.attach(rl);
		// The collapsed summary is the first 17 characters of entry 5 of the string array, with a
		// down arrow, so that entry must be at least 17 characters long.
		SpannableString spann = new SpannableString(tekst[5].substring(0, 17));
		spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);

		expander.getTextView().setText(spann);
		summaryText.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.down, 0, 0, 0);

		summaryText.setOnClickListener(new ExpandTextListener(appContext));


		// Runs last because it writes into the widgets bound above.
		updatePage(prefs); 
		return v;
	}


	private static List getSelectedPackages(Context ctx)
	{
		SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		PackageManager pm = ctx.getPackageManager();
		List packages = new ArrayList();
		// Every installed app is checked, and the result keeps PackageManager's order; an empty
		// result means no selector flag is set.
		for(ApplicationInfo app : pm.getInstalledApplications(PackageManager.GET_META_DATA))
		{
			String key = app.packageName + "selector";
			if(prefs.getBoolean(key, false)) packages.add(app.packageName);
		}
		return packages;
	}

	static void updatePage(SharedPreferences prefs)
	{
		// With no apps, all rows and both paging buttons are hidden and a message stands in for
		// the list.
		if(appList.size() == 0)
		{
			row1.setVisibility(View.GONE);
			row2.setVisibility(View.GONE);
			row3.setVisibility(View.GONE);
			row4.setVisibility(View.GONE);
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			pageText.setText("");
			emptyText.setText("You have no battery drainging apps. installed");
		}
		else
		{
			updateLockLevel();
			//update page text
			int a = appList.size()/4 + 1;
			int b = appList.size()%4;
			int maxPage = b == 0 ? a - 1 : a;
			pageText.setText(pageIndex/4 + 1+ "/" + maxPage);

			// Rows 2 to 4 are shown and then hidden from the first slot past the end of appList;
			// row 1 always takes the item at pageIndex, so pageIndex must be below appList.size().
			row2.setVisibility(View.VISIBLE);
			row3.setVisibility(View.VISIBLE);
			row4.setVisibility(View.VISIBLE);
			name1.setText(appList.get(pageIndex).label);
			icon1.setImageDrawable(appList.get(pageIndex).icon);

			if(prefs.getBoolean(appList.get(pageIndex).packageName , false))
			{
				toggle1Button.setImageResource(R.drawable.toggle_on);
			}
			else
			{
				toggle1Button.setImageResource(R.drawable.toggle_off);
			}

			//second checkbox
			if(pageIndex + 1 > appList.size() - 1)
			{
				row2.setVisibility(View.GONE);
				row3.setVisibility(View.GONE);
				row4.setVisibility(View.GONE);
			}
			else
			{
				name2.setText(appList.get(pageIndex + 1).label);
				icon2.setImageDrawable(appList.get(pageIndex + 1).icon);

				if(prefs.getBoolean(appList.get(pageIndex + 1).packageName , false))
				{
					toggle2Button.setImageResource(R.drawable.toggle_on);
				}
				else
				{
					toggle2Button.setImageResource(R.drawable.toggle_off);
				}
				//third checkbox
				if(pageIndex + 2 > appList.size() - 1)
				{
					row3.setVisibility(View.GONE);
					row4.setVisibility(View.GONE);
				}
				else
				{
					name3.setText(appList.get(pageIndex + 2).label);
					icon3.setImageDrawable(appList.get(pageIndex + 2).icon);

					if(prefs.getBoolean(appList.get(pageIndex + 2).packageName , false))
					{
						toggle3Button.setImageResource(R.drawable.toggle_on);
					}
					else
					{
						toggle3Button.setImageResource(R.drawable.toggle_off);
					}
					//fourth checkbox
					if(pageIndex + 3 > appList.size() - 1)
					{
						row4.setVisibility(View.GONE);
					}
					else
					{
						name4.setText(appList.get(pageIndex + 3).label);
						icon4.setImageDrawable(appList.get(pageIndex + 3).icon);

						if(prefs.getBoolean(appList.get(pageIndex + 3).packageName , false))
						{
							toggle4Button.setImageResource(R.drawable.toggle_on);
						}
						else
						{
							toggle4Button.setImageResource(R.drawable.toggle_off);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true and shows MainActivity's warning only when input is false and
	 * MainActivity.updatePercent() plus a risk step exceeds MainActivity.percentLimit. The step is
	 * 8 while three or fewer listed apps are toggled on, and 0 once more than three are. Example:
	 * 2 toggled, updatePercent() returns 60 and the limit is 65, so 60 + 8 = 68 > 65 and the
	 * result is true.
	 */
	static boolean checkAutoLock(boolean input,Context cnt)
	{
		boolean enableLock = false;
		int selectionCount = 0;
		for(AppEntry app : appList)
		{
			selectionCount = prefs.getBoolean(app.packageName, false) ? selectionCount + 1 : selectionCount;
		}
		int risk = selectionCount > 3 ? 0 : 8;
		if(!input && MainActivity.updatePercent() + risk > MainActivity.percentLimit)
		{
			enableLock = true;
			MainActivity.showWarning(cnt);
			
		}
		return enableLock;
	}


	/**
	 * Sets lockLevel to 8 per toggled app for up to four apps (0 to 32), or 33 for five or more.
	 * Having every listed app toggled also gives 33, so 2 of 2 yields 33 rather than 16.
	 * MainActivity.updatePercent() is called only after lockLevel has changed.
	 */
	private static void updateLockLevel()
	{
		int selectionCount = 0;
		for(AppEntry app : appList)
		{
			selectionCount = prefs.getBoolean(app.packageName, false) ? selectionCount + 1 : selectionCount;
		}
		if (selectionCount<5)
			lockLevel = selectionCount*8;
		else
			lockLevel = 33;
		if (selectionCount == appList.size())
			lockLevel = 33;
		MainActivity.updatePercent();
		

	}

}
