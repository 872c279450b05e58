/*
 * Switches wifi, Bluetooth, mobile data and the master sync setting off, and later back on,
 * keeping track of their states in the "prefs" file. Two sets of keys work together: "Swifi",
 * "Sbt", "Sdata" and "Ssync" mark the radios the user chose to manage, while "wifi", "bt", "data"
 * and "sync" record whether each one was on when saveStateAndDisable ran. restoreRadios turns a
 * radio back on only when both of its keys are true, so saveStateAndDisable must run first. Mobile
 * data is read and set through reflection on ConnectivityManager, and reflection failures are only
 * printed.
 */
package com.selsanex.hibermate;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NetworkToggles {


	/**
	 * Gets the service object held in ConnectivityManager's private mService field and calls its
	 * setMobileDataEnabled(boolean). Any of the caught reflection exceptions is printed, and the
	 * method returns normally.
	 */
	public static void setMobileData(Context context, boolean enabled) {
		Log.e("EVENT", "data:" + enabled + "\n");
		ConnectivityManager dataManager;
		dataManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Method dataMtd;
		try {
			final Class conmanClass = Class
					.forName(dataManager.getClass().getName());
			final Field conmanField = conmanClass
					.getDeclaredField("mService");
			conmanField.setAccessible(true);
			final Object iConnectivityManager = conmanField
					.get(dataManager);
			final Class iConnectivityManagerClass = Class
					.forName(iConnectivityManager.getClass().getName());

			dataMtd = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled",
					Boolean.TYPE);
			dataMtd.setAccessible(true);
			dataMtd.invoke(iConnectivityManager, enabled);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}

	public static void setBluetooth(boolean enabled) {
		Log.e("EVENT", "bt:" + enabled + "\n");
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// Devices without Bluetooth have no default adapter, so the call does nothing there.
		if (bluetoothAdapter != null) {
			if (enabled)
				bluetoothAdapter.enable();
			else
				bluetoothAdapter.disable();
		}

	}
	public static boolean isBluetoothOn()
	{
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// Only STATE_ON counts, so an adapter that is still turning on reads as off.
		return bluetoothAdapter != null
				&& bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
	}
	 /**
	  * Saves the state of each selected radio, in the order wifi, bluetooth, data, sync, and
	  * switches it off if it was on.
	  */
	 public static void saveStateAndDisable(Context context)
		{
		 SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 
			// Recording false when a radio is already off stops restoreRadios from switching on a
			// radio the user had left off. Radios without their S key keep any older state key,
			// which restoreRadios ignores because it also checks the S key.
			if (prefs.getBoolean("Swifi", false))
			{
				if(isWifiEnabled(context))
				{
				
				editor.putBoolean("wifi", true);
				setWifi(context, false);
				}
				
				else editor.putBoolean("wifi", false);
				 
			}
			if (prefs.getBoolean("Sbt", false))
			{
				if(isBluetoothOn())
				{
				
				editor.putBoolean("bt", true);
				setBluetooth(false); 
				}
				else editor.putBoolean("bt", false);
				 
			}
			if (prefs.getBoolean("Sdata", false))
			{
				if(isMobileDataEnabled(context))
				{
				
				 editor.putBoolean("data",true);
				 setMobileData(context,false );
				}
				else editor.putBoolean("data", false);
				 
			}
			if (prefs.getBoolean("Ssync", false))
			{
				if(isSyncEnabled(context))
				{
				 editor.putBoolean("sync",true);
				 setSync(false);
				}
				 else editor.putBoolean("sync", false);			
			}
			// All of the saved states are written in one synchronous commit, after the radios have
			// been switched.
			editor.commit(); 
			//pauzirali smo izabrane radio uredjaje
		}
	        
	 
	 /**
	  * Both branches amount to passing enabled to WifiManager.setWifiEnabled.
	  */
	 public static void setWifi(Context context,boolean enabled) {
			Log.e("EVENT", "wifi:" + enabled + "\n");
			WifiManager wfMan = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (enabled)
				wfMan.setWifiEnabled(true);
			else
				wfMan.setWifiEnabled(false);

		}

		public static void setSync(boolean enabled) {
			Log.e("EVENT", "sync:" + enabled + "\n");
			// This is the global switch that covers every account, not one sync provider.
			ContentResolver.setMasterSyncAutomatically(enabled);
			

		}
		/**
		 * Radios are restored in the same order they were saved: wifi, Bluetooth, data, sync.
		 */
		public static void restoreRadios(Context context)
		{
			
			SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			 
			
			if (prefs.getBoolean("wifi", false) && prefs.getBoolean("Swifi", false)) {
                setWifi(context, true);
            } 
			if (prefs.getBoolean("bt", false) && prefs.getBoolean("Sbt", false)) {
                setBluetooth(true);
            }
			 if (prefs.getBoolean("data", false)&& prefs.getBoolean("Sdata", false)) {
	                setMobileData(context, true);
	            } 
		        if (prefs.getBoolean("sync", false)&& prefs.getBoolean("Ssync", false)) {
		        	setSync(true);
		            } 
		}
		 public static boolean isSyncEnabled(Context context) {
			    return ContentResolver.getMasterSyncAutomatically();
			}

		    public static boolean isWifiEnabled(Context context) {
		        WifiManager wfMan = (WifiManager) context
		                .getSystemService(Context.WIFI_SERVICE);
		        return wfMan.isWifiEnabled();
		    } 
		    /**
		     * The second lookup, used when the declared-method lookup fails. getMethod finds only
		     * public methods, including inherited ones, and the null argument arrays mean the call
		     * takes no parameters. Returns false if this lookup also throws one of the caught
		     * exceptions.
		     */
		    private static boolean isMobileDataEnabledFallback(Context context)
		    {
		       boolean state = false;

		       ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		       Class cmClass = cm.getClass();
		       Class[] argClasses = null;
		       Object[] argObject = null;

		       try{
		          Method method = cmClass.getMethod("getMobileDataEnabled", argClasses);

		          state = (Boolean) method.invoke(cm, argObject);

		       } catch (NoSuchMethodException e) {
		          e.printStackTrace();
		       } catch (IllegalAccessException e) {
		          e.printStackTrace();
		       } catch (IllegalArgumentException e) {
		          e.printStackTrace();
		       } catch (InvocationTargetException e) {
		          e.printStackTrace();
		       }

		       return state;
		    }
		    /**
		     * Looks up getMobileDataEnabled as declared on the runtime ConnectivityManager class
		     * and makes it accessible. Any exception, including a missing method or a null result,
		     * hands over to isMobileDataEnabledFallback.
		     */
		    public static boolean isMobileDataEnabled(Context ctx)
		    {
		        boolean enabled = false;
		        ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		        Method method;
		        try {
		            method = Class.forName( cm.getClass().getName() ).getDeclaredMethod( "getMobileDataEnabled" );
		            method.setAccessible( true );
		            Object retVal = method.invoke( cm );
		            enabled = (Boolean) retVal;

		        } catch (Exception e) {
		            enabled = isMobileDataEnabledFallback(ctx);
		        }
		        
		        return enabled;
		    }

	 
}
