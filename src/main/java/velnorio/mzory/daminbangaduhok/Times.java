/*
 * Works out one day's six times (fajr, sunrise, dhuhr, asr, maghrib and isha) for the region saved
 * in the MyPref preferences, and stores five of them in the BangPref preferences. The constructor
 * does all the work. It reads the region, compares it with entries of the bajerArray resource and
 * calls one source method. That method fills the shared time fields from per-month string-array
 * resources, from a database row through setOtherTimes, or from a saved per-city JSON file through
 * LoadData. Some regions then shift every time by a fixed number of minutes. Each source method
 * ends by putting the times through one shared editor and committing, and the getters return the
 * fields afterwards.
 */
package velnorio.mzory.daminbangaduhok;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Times object is built for one date, and its constructor already computes and saves the times.
 * Callers construct it and then read the getters; no further call is needed.
 */
public class Times {
	/**
	 * The six *Time strings are what the getters return, and each source method overwrites them.
	 * They stay null when the constructor finds no source. city is set only by osetTimes and names
	 * the JSON file that LoadData reads.
	 */
	String city, fajrTime, sunriseTime, dhuhrTime, asrTime, maghribTime, ishaTime, language;
	/**
	 * Arrays for the selected month, one entry per day, indexed by day - 1. The table-based
	 * methods load them from resources.
	 */
	String[] fajrTimes, sunriseTimes, dhuhrTimes, asrTimes, maghribTimes, ishaTimes;
	String maghribTime1, ishaTime1, sunriseTime1, dhuhrTime1, asrTime1, fajrTime1;
	/**
	 * Working fields for the minute shifts: each shifted time is split into hour and minute,
	 * adjusted and joined again. day and month choose the table row or file entry; month runs 1 to
	 * 12 and day starts at 1.
	 */
	int day, month, year, maghribHour, ishaHour, sunriseHour, dhuhrHour, asrHour, fajrHour;
	int maghribMinute, ishaMinute, sunriseMinute, dhuhrMinute, asrMinute, fajrMinute;
	String[] rem, hijriDates;
	/**
	 * Holds the JSON object last parsed by LoadData.
	 */
	JSONObject json;
	Context context;
	/**
	 * Database helper used only through setOtherTimes, which opens it and closes it again for each
	 * read.
	 */
	DBHelper mydb;
	/**
	 * bajerPref is the MyPref file, read for the region (KEY_BAJER), KEY_LAN and the fallback city
	 * (KEY_CITY). bangPref is the BangPref file that receives the computed times.
	 */
	private SharedPreferences bangPref, bajerPref;
	/**
	 * One editor, made in the constructor, is shared by every writing method. Each of them puts
	 * five values and commits, so the last method to run decides what BangPref holds.
	 */
	private SharedPreferences.Editor bangSharedPrefEditor;
	/**
	 * The saved region string, compared by equals with bajerAr entries in the constructor,
	 * setTimes, hsetTimes and ssetTimes.
	 */
	private String region;
	/**
	 * Loaded from R.array.bajerArray. Indexes up to 32 are read, so for a region that matches no
	 * earlier test the array needs at least 33 entries, or the comparison chain throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] bajerAr;
	private String[] lanAr;
	 
	/**
	 * Keys in BangPref for the stored times: KEY_SPEDA gets fajrTime, KEY_NIVRO dhuhrTime,
	 * KEY_EVAR asrTime, KEY_MAXRAB maghribTime and KEY_ASHA ishaTime. Sunrise has no key and is
	 * kept only in sunriseTime.
	 */
	private final String KEY_SPEDA = "SPEDA";
	private final String KEY_NIVRO = "NIVRO";
	private final String KEY_EVAR = "EVAR";
	private final String KEY_MAXRAB = "MAXRAB";
	private final String KEY_ASHA = "ASHA";
	/**
	 * Key in MyPref for the city whose JSON file osetTimes loads when the region matches no tested
	 * entry.
	 */
	private final String KEY_CITY = "CITY";
	private final String BangSharedPreference = "BangPref";   
	/**
	 * Key in MyPref for the region string. getCity returns this value, not the city field.
	 */
	private final String KEY_BAJER = "bajer";
	private final String KEY_LAN = "LAN";
	/**
	 * Name of the preferences file the constructor reads its region, language and city from.
	 */
	public static final String MySharedPref = "MyPref";

	/**
	 * Everything happens inside the constructor, on the calling thread. Resources are read,
	 * possibly a database row or a file, and BangPref is written with commit, which is
	 * synchronous. In the table methods, a month outside 1 to 12 leaves the day arrays null. A day
	 * beyond a month array's length throws ArrayIndexOutOfBoundsException.
	 */
	public Times(Context context, int year, int month, int day){
		this.month = month;
		this.year = year;
		this.day = day;
		this.context = context;
		// The preferences and both resource arrays are read before the dispatch below, because
		// every test in it compares against them.
		bajerPref = context.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
		bajerAr = context.getResources().getStringArray(R.array.bajerArray);
		lanAr = context.getResources().getStringArray(R.array.lanArray);
		// If the saved region matches no entry tested below, the saved city's file is read; with
		// no city either, no branch runs. The time fields then stay null, and BangPref keeps
		// whatever it held before.
		region = bajerPref.getString(KEY_BAJER, ""); 
		language = bajerPref.getString(KEY_LAN, "");
		bangPref = context.getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
		// The editor is taken before any source method runs, since every one of them writes
		// through it.
		bangSharedPrefEditor = bangPref.edit();
		// Created for every Times object, though only the setOtherTimes paths (otherTimes and
		// ssetTimes) touch the database.
		mydb = new DBHelper(context);
		// Pick the time source for the selected region
		if(region.equals(bajerAr[0])||region.equals(bajerAr[3])||region.equals(bajerAr[4])||region.equals(bajerAr[5])||region.equals(bajerAr[6])||region.equals(bajerAr[7])||
				region.equals(bajerAr[24])||region.equals(bajerAr[25])||region.equals(bajerAr[26])||region.equals(bajerAr[31]))
		{
			// The tests run in order and the first match wins, so a string appearing twice in
			// bajerArray is routed by its earliest branch. These ten entries use the
			// sp/ro/ni/ev/ma/as tables, and setTimes then shifts some of them by a fixed number of
			// minutes.
			setTimes(); 
		}
		else if(region.equals(bajerAr[1])||region.equals(bajerAr[23]))
		{
			// Entries 1 and 23 use the h-prefixed tables. hsetTimes shifts only entry 23, two
			// minutes earlier.
			hsetTimes();
		}
		else if(region.equals(bajerAr[30]))
		{
			// Reads the database row for the given city name and saves it as read, with no minute
			// shift.
			otherTimes("soran");
		}
		else if(region.equals(bajerAr[15]))
		{
			// Same database path as the branch above, for a different city row.
			otherTimes("kirkuk");
		}
		else if (region.equals(bajerAr[16]))
		{
			// Entry 16 reads the c-prefixed tables without any shift.
			csetTimes();
		}
		else if(region.equals(bajerAr[2])||region.equals(bajerAr[8])||region.equals(bajerAr[9])||region.equals(bajerAr[12])||region.equals(bajerAr[13])||region.equals(bajerAr[17])||region.equals(bajerAr[18])||region.equals(bajerAr[19])||region.equals(bajerAr[20])||region.equals(bajerAr[21])||region.equals(bajerAr[22])||region.equals(bajerAr[27])||region.equals(bajerAr[28])||region.equals(bajerAr[29]))
		{
			// These fourteen entries all start from the sulaymaniyah database row. ssetTimes then
			// applies a shift that depends on the entry, from two minutes earlier to three minutes
			// later, and entry 2 keeps the row unchanged.
			ssetTimes();
		}
		else if(region.equals(bajerAr[14]))
		{
			// Entry 14 reads the kal-prefixed tables without any shift.
			kalarsetTimes();
		}
		
		
		else if(region.equals(bajerAr[10]))
		{
			// Entry 10 reads its own database row here, since the ssetTimes list above does not
			// include it.
			otherTimes("kifri");
		}
		else if(region.equals(bajerAr[11]))
		{
			// Entry 11 likewise reads its own unshifted database row.
			otherTimes("halabja");
		}
		else if(region.equals(bajerAr[32]))
		{
			// Entry 32, the last index tested, also reads its own database row.
			otherTimes("qasre");
		}
		else if(!bajerPref.getString(KEY_CITY, "").isEmpty())
		{
			// Reached only when the region matched none of the entries above. osetTimes reads the
			// city from KEY_CITY again itself.
			osetTimes();
		}
	}
	
	/**
	 * Fills the six fields from a database row for city, day and month. Fajr and sunrise keep the
	 * row's 24-hour form. Dhuhr, asr, maghrib and isha are turned into 12-hour strings: dhuhr
	 * "13:05" becomes "1:05" and asr "15:42" becomes "03:42". Nothing is written to preferences
	 * here; otherTimes and ssetTimes do that afterwards.
	 */
	public void setOtherTimes(String city)
	{
		
		// An IOException from openDataBase is printed and the query below still runs.
		try {
			
			mydb.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// getData takes the day before the month, the reverse of the constructor's argument order.
		Cursor res =  mydb.getData(city, day, month);
		
		  
		// The cursor is positioned on the first row, and only that row is used.
		res.moveToFirst(); 
		// Column 3 holds all six times as "HH:MM HH:MM ..." in 24-hour form
		String strTimes = res.getString(3);
		// The string is copied out before the cursor and database are closed, so closing here does
		// not affect the parsing below.
		res.close();
		mydb.close();
		
		 // Fixed positions: each time is five characters with one separator between, so the string
		 // needs at least 35 characters. For "04:32 06:01 12:15 15:42 18:20 19:45", substring(0,5)
		 // is "04:32", substring(12,17) is "12:15" and substring(30,35) is "19:45".
		 fajrTime = strTimes.substring(0, 5);
		 sunriseTime = strTimes.substring(6, 11);
		 dhuhrTime = strTimes.substring(12, 17);
		 asrTime = strTimes.substring(18, 23); 
		 maghribTime = strTimes.substring(24, 29);
		 ishaTime = strTimes.substring(30, 35);
		 
		 // Hours come from characters 0-1 and minutes from 3-4 of each piece. Fajr and sunrise are
		 // not parsed, so they keep the row's text.
		 dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
		 dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
		 // Dhuhr is reduced only when past 12, so "12:15" keeps hour 12 and "13:05" becomes hour
		 // 1.
		 if(dhuhrHour>12)
			 dhuhrHour = dhuhrHour - 12;
		 asrHour = Integer.parseInt(asrTime.substring(0, 2));
		 asrMinute = Integer.parseInt(asrTime.substring(3, 5));
		 // Asr, maghrib and isha always lose 12 hours without a check, so "15:42" gives hour 3 and
		 // "18:20" gives hour 6.
		 asrHour = asrHour-12;
		 maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
		 maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
		 maghribHour = maghribHour-12;
		 ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
		 ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
		 ishaHour = ishaHour-12;
		 // Logs fajr and sunrise at error level under the tag "times".
		 Log.e("times", fajrTime +"   "+sunriseTime);
		 
		 
		 // Dhuhr gets no leading zero, so hour 1 and minute 5 give "1:05". The other three get a
		 // "0" before the hour, so asr hour 3 and minute 42 give "03:42". Minutes under 10 get
		 // their own zero.
		 dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute);
		 asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
		 maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
		 ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute);
		 
	}
	
	/**
	 * Database path without shifting: loads the city's row through setOtherTimes and saves the
	 * five stored times. Sunrise stays only in sunriseTime.
	 */
	private void otherTimes(String city)
	{
		setOtherTimes(city);
		
		bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		
		  // commit writes synchronously before the constructor returns, so BangPref already holds
		  // these values when the caller gets the object.
		  bangSharedPrefEditor.commit(); 
		 
	}
	
	 /**
	  * Loads the six arrays for month from the sp/ro/ni/ev/ma/as resources and takes entry day -
	  * 1. For some regions it shifts every time by a fixed number of minutes, then saves the five
	  * stored times. Regions without a shift branch keep the table strings exactly as stored.
	  */
	 public void setTimes(){
		 
		 // Month picks a resource set by its suffix, 1 to 12. Any other value skips every case and
		 // leaves the arrays as they were, null on a new object, so the indexing below throws
		 // NullPointerException.
		 switch (month) {
		case 1: fajrTimes = context.getResources().getStringArray(R.array.sp1);
				sunriseTimes = context.getResources().getStringArray(R.array.ro1);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni1);
				asrTimes = context.getResources().getStringArray(R.array.ev1);
				maghribTimes = context.getResources().getStringArray(R.array.ma1);
				ishaTimes = context.getResources().getStringArray(R.array.as1);
				break;
			case 2: fajrTimes = context.getResources().getStringArray(R.array.sp2);
				sunriseTimes = context.getResources().getStringArray(R.array.ro2);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni2);
				asrTimes = context.getResources().getStringArray(R.array.ev2);
				maghribTimes = context.getResources().getStringArray(R.array.ma2);
				ishaTimes = context.getResources().getStringArray(R.array.as2);
				break;
			case 3: fajrTimes = context.getResources().getStringArray(R.array.sp3);
				sunriseTimes = context.getResources().getStringArray(R.array.ro3);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni3);
				asrTimes = context.getResources().getStringArray(R.array.ev3);
				maghribTimes = context.getResources().getStringArray(R.array.ma3);
				ishaTimes = context.getResources().getStringArray(R.array.as3);
				break;
			case 4: fajrTimes = context.getResources().getStringArray(R.array.sp4);
				sunriseTimes = context.getResources().getStringArray(R.array.ro4);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni4);
				asrTimes = context.getResources().getStringArray(R.array.ev4);
				maghribTimes = context.getResources().getStringArray(R.array.ma4);
				ishaTimes = context.getResources().getStringArray(R.array.as4);
				break;
			case 5: fajrTimes = context.getResources().getStringArray(R.array.sp5);
				sunriseTimes = context.getResources().getStringArray(R.array.ro5);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni5);
				asrTimes = context.getResources().getStringArray(R.array.ev5);
				maghribTimes = context.getResources().getStringArray(R.array.ma5);
				ishaTimes = context.getResources().getStringArray(R.array.as5);
				break;
			case 6: fajrTimes = context.getResources().getStringArray(R.array.sp6);
				sunriseTimes = context.getResources().getStringArray(R.array.ro6);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni6);
				asrTimes = context.getResources().getStringArray(R.array.ev6);
				maghribTimes = context.getResources().getStringArray(R.array.ma6);
				ishaTimes = context.getResources().getStringArray(R.array.as6);
				break;
			case 7: fajrTimes = context.getResources().getStringArray(R.array.sp7);
				sunriseTimes = context.getResources().getStringArray(R.array.ro7);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni7);
				asrTimes = context.getResources().getStringArray(R.array.ev7);
				maghribTimes = context.getResources().getStringArray(R.array.ma7);
				ishaTimes = context.getResources().getStringArray(R.array.as7);
				break;
			case 8: fajrTimes = context.getResources().getStringArray(R.array.sp8);
				sunriseTimes = context.getResources().getStringArray(R.array.ro8);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni8);
				asrTimes = context.getResources().getStringArray(R.array.ev8);
				maghribTimes = context.getResources().getStringArray(R.array.ma8);
				ishaTimes = context.getResources().getStringArray(R.array.as8);
				break;
			case 9: fajrTimes = context.getResources().getStringArray(R.array.sp9);
				sunriseTimes = context.getResources().getStringArray(R.array.ro9);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni9);
				asrTimes = context.getResources().getStringArray(R.array.ev9);
				maghribTimes = context.getResources().getStringArray(R.array.ma9);
				ishaTimes = context.getResources().getStringArray(R.array.as9);
				break;
			case 10: fajrTimes = context.getResources().getStringArray(R.array.sp10);
				sunriseTimes = context.getResources().getStringArray(R.array.ro10);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni10);
				asrTimes = context.getResources().getStringArray(R.array.ev10);
				maghribTimes = context.getResources().getStringArray(R.array.ma10);
				ishaTimes = context.getResources().getStringArray(R.array.as10);
				break;
			case 11: fajrTimes = context.getResources().getStringArray(R.array.sp11);
				sunriseTimes = context.getResources().getStringArray(R.array.ro11);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni11);
				asrTimes = context.getResources().getStringArray(R.array.ev11);
				maghribTimes = context.getResources().getStringArray(R.array.ma11);
				ishaTimes = context.getResources().getStringArray(R.array.as11);
				break;
			case 12: fajrTimes = context.getResources().getStringArray(R.array.sp12);
				sunriseTimes = context.getResources().getStringArray(R.array.ro12);
				dhuhrTimes = context.getResources().getStringArray(R.array.ni12);
				asrTimes = context.getResources().getStringArray(R.array.ev12);
				maghribTimes = context.getResources().getStringArray(R.array.ma12);
				ishaTimes = context.getResources().getStringArray(R.array.as12);
				break;
			default:
				break;
			}
	         
		       
		       
		  // Arrays are zero-based and day starts at 1, so day 1 reads index 0 and day 31 reads
		  // index 30. Every month's array needs at least as many entries as that month has days.
		  fajrTime = fajrTimes[this.day-1];
		  sunriseTime = sunriseTimes[this.day-1];
		  dhuhrTime = dhuhrTimes[this.day-1];
		  asrTime = asrTimes[this.day-1];
		  maghribTime = maghribTimes[this.day-1];
		  ishaTime = ishaTimes[this.day-1];
		  
		  // Zeroed before the branches, and only a shifted region overwrites them. For every other
		  // region the hour and minute fields hold zero while the strings stay unchanged.
		  fajrMinute = 0;
		  sunriseMinute = 0;
		  dhuhrMinute = 0;
		  asrMinute = 0;
		  maghribMinute = 0;
		  ishaMinute = 0;
		  fajrHour = 0;
		  sunriseHour = 0;
		  dhuhrHour = 0;
		  asrHour = 0;
		  maghribHour = 0;
		  ishaHour = 0;
		  // Regions near the base city shift every time by a fixed number of minutes
		  if(region.equals(bajerAr[3]) || region.equals(bajerAr[26])) 
		  {
			  // Each table string is read as two hour digits, one separator character and two
			  // minute digits.
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  // Entries 3 and 26 move one minute later.
			  fajrMinute += 1;
			  sunriseMinute += 1;
			  dhuhrMinute += 1;
			  asrMinute += 1;
			  maghribMinute += 1;
			  ishaMinute += 1;
			  
			  // Carries into the hour when the minute passes 59: "04:59" gives minute 60, then
			  // hour 5 and minute 60 % 60 = 0, so "05:00".
			  if(fajrMinute > 59) {
				  fajrHour++; 
	    			fajrMinute = fajrMinute%60;
	    			
	    		}
	    		if(sunriseMinute > 59) {
	    			sunriseHour++; 
	    			sunriseMinute =  sunriseMinute%60;
	    		}
	    		if(dhuhrMinute > 59)        
	    		{
	    			dhuhrHour++;
	    			dhuhrMinute =  dhuhrMinute%60;
	    		}
	    		if(asrMinute > 59) {
	    			asrHour++;
	    			asrMinute =  asrMinute%60;
	    		}
	    		if(maghribMinute > 59){
	    			maghribHour++;
	    			maghribMinute =  maghribMinute%60; 
	    		}
	    		if(ishaMinute > 59) {
	    			ishaHour++;
	    			ishaMinute =  ishaMinute%60; 
	    		}
	    		    		
	    		// Rebuilt with a "0" before every hour except dhuhr's, and a "0" before minutes
	    		// under 10. Fajr hour 5 and minute 0 give "05:00"; dhuhr hour 12 and minute 16
	    		// give "12:16".
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		  else if(region.equals(bajerAr[4]) || region.equals(bajerAr[5]) || region.equals(bajerAr[6]) || 
				  region.equals(bajerAr[24]) || region.equals(bajerAr[31]))
		  {
			  // Entries 4, 5, 6, 24 and 31 move two minutes earlier.
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute -= 2;
			  sunriseMinute -= 2;
			  dhuhrMinute -= 2;
			  asrMinute -= 2;
			  maghribMinute -= 2;
			  ishaMinute -= 2;
			  
			  // Borrows from the hour when the minute drops below 0: "06:01" gives minute -1, so
			  // the hour becomes 5 and the minute 60 + (-1) = 59, giving "05:59".
			  if(fajrMinute < 0) {
	    			fajrHour--; 
	    			fajrMinute = 60 + fajrMinute;
	    		}
	    		if(sunriseMinute < 0) {
	    			sunriseHour--; 
	    			sunriseMinute = 60 + sunriseMinute;
	    		}
	    		if(dhuhrMinute < 0)        
	    		{
	    			dhuhrHour--;
	    			dhuhrMinute = 60 + dhuhrMinute;
	    		}
	    		if(asrMinute < 0) {
	    			asrHour--;
	    			asrMinute = 60 + asrMinute;
	    		}
	    		if(maghribMinute < 0){
	    			maghribHour--;
	    			maghribMinute = 60 + maghribMinute; 
	    		}
	    		if(ishaMinute < 0) {
	    			ishaHour--;
	    			ishaMinute = 60 + ishaMinute; 
	    		}
	    		    		
	    		// Same padding as the branch above: fajr hour 5 and minute 59 give "05:59", and
	    		// dhuhr hour 11 and minute 58 give "11:58".
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 

		  }
		  else if(region.equals(bajerAr[7]))
		  {
			  // Entry 7 moves one minute earlier. The borrow works as in the branch above, so
			  // "06:00" becomes "05:59".
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute -= 1;
			  sunriseMinute -= 1;
			  dhuhrMinute -= 1;
			  asrMinute -= 1;
			  maghribMinute -= 1;
			  ishaMinute -= 1;
			  
			  if(fajrMinute < 0) {
	    			fajrHour--; 
	    			fajrMinute = 60 + fajrMinute;
	    		}
	    		if(sunriseMinute < 0) {
	    			sunriseHour--; 
	    			sunriseMinute = 60 + sunriseMinute;
	    		}
	    		if(dhuhrMinute < 0)        
	    		{
	    			dhuhrHour--;
	    			dhuhrMinute = 60 + dhuhrMinute;
	    		}
	    		if(asrMinute < 0) {
	    			asrHour--;
	    			asrMinute = 60 + asrMinute;
	    		}
	    		if(maghribMinute < 0){
	    			maghribHour--;
	    			maghribMinute = 60 + maghribMinute; 
	    		}
	    		if(ishaMinute < 0) {
	    			ishaHour--;
	    			ishaMinute = 60 + ishaMinute; 
	    		}
	    		    		
	    		// Rebuilt with the same padding rules as the other branches, so the stored strings
	    		// have one shape whichever shift ran.
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		  
		  
		  // Every path of setTimes reaches this write, shifted or not. sunriseTime is computed but
		  // has no key here.
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		   bangSharedPrefEditor.commit();
	}
	
	/**
	 * Same flow as setTimes over the h-prefixed arrays, but only entry 23 is shifted, two minutes
	 * earlier. The hour and minute fields are written only in that branch; for entry 1 the strings
	 * go out exactly as the tables hold them.
	 */
	public void hsetTimes()
	{

		// As in setTimes, a month outside 1 to 12 leaves the arrays null and the lookup below
		// fails.
		switch (month) {
		case 1: fajrTimes = context.getResources().getStringArray(R.array.hsp1);
				sunriseTimes = context.getResources().getStringArray(R.array.hro1);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni1);
				asrTimes = context.getResources().getStringArray(R.array.hev1);
				maghribTimes = context.getResources().getStringArray(R.array.hma1);
				ishaTimes = context.getResources().getStringArray(R.array.has1);
				break;
			case 2: fajrTimes = context.getResources().getStringArray(R.array.hsp2);
				sunriseTimes = context.getResources().getStringArray(R.array.hro2);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni2);
				asrTimes = context.getResources().getStringArray(R.array.hev2);
				maghribTimes = context.getResources().getStringArray(R.array.hma2);
				ishaTimes = context.getResources().getStringArray(R.array.has2);
				break;
			case 3: fajrTimes = context.getResources().getStringArray(R.array.hsp3);
				sunriseTimes = context.getResources().getStringArray(R.array.hro3);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni3);
				asrTimes = context.getResources().getStringArray(R.array.hev3);
				maghribTimes = context.getResources().getStringArray(R.array.hma3);
				ishaTimes = context.getResources().getStringArray(R.array.has3);
				break;
			case 4: fajrTimes = context.getResources().getStringArray(R.array.hsp4);
				sunriseTimes = context.getResources().getStringArray(R.array.hro4);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni4);
				asrTimes = context.getResources().getStringArray(R.array.hev4);
				maghribTimes = context.getResources().getStringArray(R.array.hma4);
				ishaTimes = context.getResources().getStringArray(R.array.has4);
				break;
			case 5: fajrTimes = context.getResources().getStringArray(R.array.hsp5);
				sunriseTimes = context.getResources().getStringArray(R.array.hro5);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni5);
				asrTimes = context.getResources().getStringArray(R.array.hev5);
				maghribTimes = context.getResources().getStringArray(R.array.hma5);
				ishaTimes = context.getResources().getStringArray(R.array.has5);
				break;
			case 6: fajrTimes = context.getResources().getStringArray(R.array.hsp6);
				sunriseTimes = context.getResources().getStringArray(R.array.hro6);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni6);
				asrTimes = context.getResources().getStringArray(R.array.hev6);
				maghribTimes = context.getResources().getStringArray(R.array.hma6);
				ishaTimes = context.getResources().getStringArray(R.array.has6);
				break;
			case 7: fajrTimes = context.getResources().getStringArray(R.array.hsp7);
				sunriseTimes = context.getResources().getStringArray(R.array.hro7);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni7);
				asrTimes = context.getResources().getStringArray(R.array.hev7);
				maghribTimes = context.getResources().getStringArray(R.array.hma7);
				ishaTimes = context.getResources().getStringArray(R.array.has7);
				break;
			case 8: fajrTimes = context.getResources().getStringArray(R.array.hsp8);
				sunriseTimes = context.getResources().getStringArray(R.array.hro8);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni8);
				asrTimes = context.getResources().getStringArray(R.array.hev8);
				maghribTimes = context.getResources().getStringArray(R.array.hma8);
				ishaTimes = context.getResources().getStringArray(R.array.has8);
				break;
			case 9: fajrTimes = context.getResources().getStringArray(R.array.hsp9);
				sunriseTimes = context.getResources().getStringArray(R.array.hro9);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni9);
				asrTimes = context.getResources().getStringArray(R.array.hev9);
				maghribTimes = context.getResources().getStringArray(R.array.hma9);
				ishaTimes = context.getResources().getStringArray(R.array.has9);
				break;
			case 10: fajrTimes = context.getResources().getStringArray(R.array.hsp10);
				sunriseTimes = context.getResources().getStringArray(R.array.hro10);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni10);
				asrTimes = context.getResources().getStringArray(R.array.hev10);
				maghribTimes = context.getResources().getStringArray(R.array.hma10);
				ishaTimes = context.getResources().getStringArray(R.array.has10);
				break;
			case 11: fajrTimes = context.getResources().getStringArray(R.array.hsp11);
				sunriseTimes = context.getResources().getStringArray(R.array.hro11);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni11);
				asrTimes = context.getResources().getStringArray(R.array.hev11);
				maghribTimes = context.getResources().getStringArray(R.array.hma11);
				ishaTimes = context.getResources().getStringArray(R.array.has11);
				break;
			case 12: fajrTimes = context.getResources().getStringArray(R.array.hsp12);
				sunriseTimes = context.getResources().getStringArray(R.array.hro12);
				dhuhrTimes = context.getResources().getStringArray(R.array.hni12);
				asrTimes = context.getResources().getStringArray(R.array.hev12);
				maghribTimes = context.getResources().getStringArray(R.array.hma12);
				ishaTimes = context.getResources().getStringArray(R.array.has12);
				break;
			default:
				break;
			}
	         
		       
		  // Zero-based lookup: day 1 reads index 0.
		  fajrTime = fajrTimes[this.day-1];
		  sunriseTime = sunriseTimes[this.day-1];
		  dhuhrTime = dhuhrTimes[this.day-1];
		  asrTime = asrTimes[this.day-1];
		  maghribTime = maghribTimes[this.day-1];
		  ishaTime = ishaTimes[this.day-1];
		  
		  // Entry 23 moves two minutes earlier. For example dhuhr "12:01" gives minute -1, which
		  // borrows to hour 11 and minute 59 and is rebuilt as "11:59", since dhuhr has no leading
		  // zero.
		  if(region.equals(bajerAr[23])) 
		  {
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute -= 2;
			  sunriseMinute -= 2;
			  dhuhrMinute -= 2;
			  asrMinute -= 2;
			  maghribMinute -= 2;
			  ishaMinute -= 2;
			  
			  if(fajrMinute < 0) {
	    			fajrHour--; 
	    			fajrMinute = 60 + fajrMinute;
	    		}
	    		if(sunriseMinute < 0) {
	    			sunriseHour--; 
	    			sunriseMinute = 60 + sunriseMinute;
	    		}
	    		if(dhuhrMinute < 0)        
	    		{
	    			dhuhrHour--;
	    			dhuhrMinute = 60 + dhuhrMinute;
	    		}
	    		if(asrMinute < 0) {
	    			asrHour--;
	    			asrMinute = 60 + asrMinute;
	    		}
	    		if(maghribMinute < 0){
	    			maghribHour--;
	    			maghribMinute = 60 + maghribMinute; 
	    		}
	    		if(ishaMinute < 0) {
	    			ishaHour--;
	    			ishaMinute = 60 + ishaMinute; 
	    		}
	    		    		
	    		// Same padding as setTimes: every hour except dhuhr's gets a "0" in front, and so
	    		// do minutes under 10.
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		  
		  
		  // Writes the result whether or not the shift was applied.
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		   bangSharedPrefEditor.commit();
	}
	
	/**
	 * Loads the sor-prefixed monthly arrays, takes entry day - 1 and saves the five stored times
	 * unchanged. No region test is made here, so the caller decides when this table applies.
	 */
	public void sorsetTimes()
	{

		// A month outside 1 to 12 leaves the arrays null before the lookup.
		switch (month) {
		case 1: fajrTimes = context.getResources().getStringArray(R.array.sorsp1);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro1);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni1);
				asrTimes = context.getResources().getStringArray(R.array.sorev1);
				maghribTimes = context.getResources().getStringArray(R.array.sorma1);
				ishaTimes = context.getResources().getStringArray(R.array.soras1);
				break;
			case 2: fajrTimes = context.getResources().getStringArray(R.array.sorsp2);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro2);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni2);
				asrTimes = context.getResources().getStringArray(R.array.sorev2);
				maghribTimes = context.getResources().getStringArray(R.array.sorma2);
				ishaTimes = context.getResources().getStringArray(R.array.soras2);
				break;
			case 3: fajrTimes = context.getResources().getStringArray(R.array.sorsp3);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro3);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni3);
				asrTimes = context.getResources().getStringArray(R.array.sorev3);
				maghribTimes = context.getResources().getStringArray(R.array.sorma3);
				ishaTimes = context.getResources().getStringArray(R.array.soras3);
				break;
			case 4: fajrTimes = context.getResources().getStringArray(R.array.sorsp4);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro4);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni4);
				asrTimes = context.getResources().getStringArray(R.array.sorev4);
				maghribTimes = context.getResources().getStringArray(R.array.sorma4);
				ishaTimes = context.getResources().getStringArray(R.array.soras4);
				break;
			case 5: fajrTimes = context.getResources().getStringArray(R.array.sorsp5);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro5);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni5);
				asrTimes = context.getResources().getStringArray(R.array.sorev5);
				maghribTimes = context.getResources().getStringArray(R.array.sorma5);
				ishaTimes = context.getResources().getStringArray(R.array.soras5);
				break;
			case 6: fajrTimes = context.getResources().getStringArray(R.array.sorsp6);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro6);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni6);
				asrTimes = context.getResources().getStringArray(R.array.sorev6);
				maghribTimes = context.getResources().getStringArray(R.array.sorma6);
				ishaTimes = context.getResources().getStringArray(R.array.soras6);
				break;
			case 7: fajrTimes = context.getResources().getStringArray(R.array.sorsp7);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro7);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni7);
				asrTimes = context.getResources().getStringArray(R.array.sorev7);
				maghribTimes = context.getResources().getStringArray(R.array.sorma7);
				ishaTimes = context.getResources().getStringArray(R.array.soras7);
				break;
			case 8: fajrTimes = context.getResources().getStringArray(R.array.sorsp8);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro8);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni8);
				asrTimes = context.getResources().getStringArray(R.array.sorev8);
				maghribTimes = context.getResources().getStringArray(R.array.sorma8);
				ishaTimes = context.getResources().getStringArray(R.array.soras8);
				break;
			case 9: fajrTimes = context.getResources().getStringArray(R.array.sorsp9);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro9);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni9);
				asrTimes = context.getResources().getStringArray(R.array.sorev9);
				maghribTimes = context.getResources().getStringArray(R.array.sorma9);
				ishaTimes = context.getResources().getStringArray(R.array.soras9);
				break;
			case 10: fajrTimes = context.getResources().getStringArray(R.array.sorsp10);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro10);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni10);
				asrTimes = context.getResources().getStringArray(R.array.sorev10);
				maghribTimes = context.getResources().getStringArray(R.array.sorma10);
				ishaTimes = context.getResources().getStringArray(R.array.soras10);
				break;
			case 11: fajrTimes = context.getResources().getStringArray(R.array.sorsp11);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro11);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni11);
				asrTimes = context.getResources().getStringArray(R.array.sorev11);
				maghribTimes = context.getResources().getStringArray(R.array.sorma11);
				ishaTimes = context.getResources().getStringArray(R.array.soras11);
				break;
			case 12: fajrTimes = context.getResources().getStringArray(R.array.sorsp12);
				sunriseTimes = context.getResources().getStringArray(R.array.sorro12);
				dhuhrTimes = context.getResources().getStringArray(R.array.sorni12);
				asrTimes = context.getResources().getStringArray(R.array.sorev12);
				maghribTimes = context.getResources().getStringArray(R.array.sorma12);
				ishaTimes = context.getResources().getStringArray(R.array.soras12);
				break;
			default:
				break;
			}
	         
		       
		  // Table strings are used as stored, with no parsing or reformatting.
		  fajrTime = fajrTimes[this.day-1];
		  sunriseTime = sunriseTimes[this.day-1];
		  dhuhrTime = dhuhrTimes[this.day-1];
		  asrTime = asrTimes[this.day-1];
		  maghribTime = maghribTimes[this.day-1];
		  ishaTime = ishaTimes[this.day-1];
		  
		  
		  // Overwrites the same five BangPref keys that every other source method writes.
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		   bangSharedPrefEditor.commit();
	}
	
	/**
	 * Same shape as sorsetTimes over the k-prefixed arrays: a plain lookup of entry day - 1
	 * followed by the save, with no shift.
	 */
	public void ksetTimes()
	{

		switch (month) {
		case 1: fajrTimes = context.getResources().getStringArray(R.array.ksp1);
				sunriseTimes = context.getResources().getStringArray(R.array.kro1);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni1);
				asrTimes = context.getResources().getStringArray(R.array.kev1);
				maghribTimes = context.getResources().getStringArray(R.array.kma1);
				ishaTimes = context.getResources().getStringArray(R.array.kas1);
				break;
			case 2: fajrTimes = context.getResources().getStringArray(R.array.ksp2);
				sunriseTimes = context.getResources().getStringArray(R.array.kro2);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni2);
				asrTimes = context.getResources().getStringArray(R.array.kev2);
				maghribTimes = context.getResources().getStringArray(R.array.kma2);
				ishaTimes = context.getResources().getStringArray(R.array.kas2);
				break;
			case 3: fajrTimes = context.getResources().getStringArray(R.array.ksp3);
				sunriseTimes = context.getResources().getStringArray(R.array.kro3);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni3);
				asrTimes = context.getResources().getStringArray(R.array.kev3);
				maghribTimes = context.getResources().getStringArray(R.array.kma3);
				ishaTimes = context.getResources().getStringArray(R.array.kas3);
				break;
			case 4: fajrTimes = context.getResources().getStringArray(R.array.ksp4);
				sunriseTimes = context.getResources().getStringArray(R.array.kro4);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni4);
				asrTimes = context.getResources().getStringArray(R.array.kev4);
				maghribTimes = context.getResources().getStringArray(R.array.kma4);
				ishaTimes = context.getResources().getStringArray(R.array.kas4);
				break;
			case 5: fajrTimes = context.getResources().getStringArray(R.array.ksp5);
				sunriseTimes = context.getResources().getStringArray(R.array.kro5);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni5);
				asrTimes = context.getResources().getStringArray(R.array.kev5);
				maghribTimes = context.getResources().getStringArray(R.array.kma5);
				ishaTimes = context.getResources().getStringArray(R.array.kas5);
				break;
			case 6: fajrTimes = context.getResources().getStringArray(R.array.ksp6);
				sunriseTimes = context.getResources().getStringArray(R.array.kro6);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni6);
				asrTimes = context.getResources().getStringArray(R.array.kev6);
				maghribTimes = context.getResources().getStringArray(R.array.kma6);
				ishaTimes = context.getResources().getStringArray(R.array.kas6);
				break;
			case 7: fajrTimes = context.getResources().getStringArray(R.array.ksp7);
				sunriseTimes = context.getResources().getStringArray(R.array.kro7);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni7);
				asrTimes = context.getResources().getStringArray(R.array.kev7);
				maghribTimes = context.getResources().getStringArray(R.array.kma7);
				ishaTimes = context.getResources().getStringArray(R.array.kas7);
				break;
			case 8: fajrTimes = context.getResources().getStringArray(R.array.ksp8);
				sunriseTimes = context.getResources().getStringArray(R.array.kro8);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni8);
				asrTimes = context.getResources().getStringArray(R.array.kev8);
				maghribTimes = context.getResources().getStringArray(R.array.kma8);
				ishaTimes = context.getResources().getStringArray(R.array.kas8);
				break;
			case 9: fajrTimes = context.getResources().getStringArray(R.array.ksp9);
				sunriseTimes = context.getResources().getStringArray(R.array.kro9);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni9);
				asrTimes = context.getResources().getStringArray(R.array.kev9);
				maghribTimes = context.getResources().getStringArray(R.array.kma9);
				ishaTimes = context.getResources().getStringArray(R.array.kas9);
				break;
			case 10: fajrTimes = context.getResources().getStringArray(R.array.ksp10);
				sunriseTimes = context.getResources().getStringArray(R.array.kro10);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni10);
				asrTimes = context.getResources().getStringArray(R.array.kev10);
				maghribTimes = context.getResources().getStringArray(R.array.kma10);
				ishaTimes = context.getResources().getStringArray(R.array.kas10);
				break;
			case 11: fajrTimes = context.getResources().getStringArray(R.array.ksp11);
				sunriseTimes = context.getResources().getStringArray(R.array.kro11);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni11);
				asrTimes = context.getResources().getStringArray(R.array.kev11);
				maghribTimes = context.getResources().getStringArray(R.array.kma11);
				ishaTimes = context.getResources().getStringArray(R.array.kas11);
				break;
			case 12: fajrTimes = context.getResources().getStringArray(R.array.ksp12);
				sunriseTimes = context.getResources().getStringArray(R.array.kro12);
				dhuhrTimes = context.getResources().getStringArray(R.array.kni12);
				asrTimes = context.getResources().getStringArray(R.array.kev12);
				maghribTimes = context.getResources().getStringArray(R.array.kma12);
				ishaTimes = context.getResources().getStringArray(R.array.kas12);
				break;
			default:
				break;
			}  
	         
		       
		  // Day 1 reads index 0, so each array needs one entry per day of its month.
		  fajrTime = fajrTimes[this.day-1];
		  sunriseTime = sunriseTimes[this.day-1];
		  dhuhrTime = dhuhrTimes[this.day-1];
		  asrTime = asrTimes[this.day-1];
		  maghribTime = maghribTimes[this.day-1];
		  ishaTime = ishaTimes[this.day-1];
		  
		  
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		   bangSharedPrefEditor.commit();
	}
	
	/**
	 * Used for entry 14. Looks up the kal-prefixed arrays for month, takes entry day - 1 and saves
	 * the five stored times as they are.
	 */
	public void kalarsetTimes()
	{


		switch (month) {
		case 1: fajrTimes = context.getResources().getStringArray(R.array.kalsp1);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro1);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni1);
				asrTimes = context.getResources().getStringArray(R.array.kalev1);
				maghribTimes = context.getResources().getStringArray(R.array.kalma1);
				ishaTimes = context.getResources().getStringArray(R.array.kalas1);
				break;
			case 2: fajrTimes = context.getResources().getStringArray(R.array.kalsp2);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro2);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni2);
				asrTimes = context.getResources().getStringArray(R.array.kalev2);
				maghribTimes = context.getResources().getStringArray(R.array.kalma2);
				ishaTimes = context.getResources().getStringArray(R.array.kalas2);
				break;
			case 3: fajrTimes = context.getResources().getStringArray(R.array.kalsp3);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro3);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni3);
				asrTimes = context.getResources().getStringArray(R.array.kalev3);
				maghribTimes = context.getResources().getStringArray(R.array.kalma3);
				ishaTimes = context.getResources().getStringArray(R.array.kalas3);
				break;
			case 4: fajrTimes = context.getResources().getStringArray(R.array.kalsp4);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro4);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni4);
				asrTimes = context.getResources().getStringArray(R.array.kalev4);
				maghribTimes = context.getResources().getStringArray(R.array.kalma4);
				ishaTimes = context.getResources().getStringArray(R.array.kalas4);
				break;
			case 5: fajrTimes = context.getResources().getStringArray(R.array.kalsp5);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro5);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni5);
				asrTimes = context.getResources().getStringArray(R.array.kalev5);
				maghribTimes = context.getResources().getStringArray(R.array.kalma5);
				ishaTimes = context.getResources().getStringArray(R.array.kalas5);
				break;
			case 6: fajrTimes = context.getResources().getStringArray(R.array.kalsp6);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro6);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni6);
				asrTimes = context.getResources().getStringArray(R.array.kalev6);
				maghribTimes = context.getResources().getStringArray(R.array.kalma6);
				ishaTimes = context.getResources().getStringArray(R.array.kalas6);
				break;
			case 7: fajrTimes = context.getResources().getStringArray(R.array.kalsp7);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro7);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni7);
				asrTimes = context.getResources().getStringArray(R.array.kalev7);
				maghribTimes = context.getResources().getStringArray(R.array.kalma7);
				ishaTimes = context.getResources().getStringArray(R.array.kalas7);
				break;
			case 8: fajrTimes = context.getResources().getStringArray(R.array.kalsp8);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro8);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni8);
				asrTimes = context.getResources().getStringArray(R.array.kalev8);
				maghribTimes = context.getResources().getStringArray(R.array.kalma8);
				ishaTimes = context.getResources().getStringArray(R.array.kalas8);
				break;
			case 9: fajrTimes = context.getResources().getStringArray(R.array.kalsp9);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro9);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni9);
				asrTimes = context.getResources().getStringArray(R.array.kalev9);
				maghribTimes = context.getResources().getStringArray(R.array.kalma9);
				ishaTimes = context.getResources().getStringArray(R.array.kalas9);
				break;
			case 10: fajrTimes = context.getResources().getStringArray(R.array.kalsp10);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro10);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni10);
				asrTimes = context.getResources().getStringArray(R.array.kalev10);
				maghribTimes = context.getResources().getStringArray(R.array.kalma10);
				ishaTimes = context.getResources().getStringArray(R.array.kalas10);
				break;
			case 11: fajrTimes = context.getResources().getStringArray(R.array.kalsp11);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro11);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni11);
				asrTimes = context.getResources().getStringArray(R.array.kalev11);
				maghribTimes = context.getResources().getStringArray(R.array.kalma11);
				ishaTimes = context.getResources().getStringArray(R.array.kalas11);
				break;
			case 12: fajrTimes = context.getResources().getStringArray(R.array.kalsp12);
				sunriseTimes = context.getResources().getStringArray(R.array.kalro12);
				dhuhrTimes = context.getResources().getStringArray(R.array.kalni12);
				asrTimes = context.getResources().getStringArray(R.array.kalev12);
				maghribTimes = context.getResources().getStringArray(R.array.kalma12);
				ishaTimes = context.getResources().getStringArray(R.array.kalas12);
				break;
			default:
				break;
			} 
	         
		       
		  // No parsing is done here, so the strings reach BangPref in exactly the form the
		  // resources hold.
		  fajrTime = fajrTimes[this.day-1];
		  sunriseTime = sunriseTimes[this.day-1];
		  dhuhrTime = dhuhrTimes[this.day-1];
		  asrTime = asrTimes[this.day-1];
		  maghribTime = maghribTimes[this.day-1];
		  ishaTime = ishaTimes[this.day-1];
		 		  
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		   
		   bangSharedPrefEditor.commit();
	}

	/**
	 * Used for entry 16: the same plain lookup and save over the c-prefixed arrays.
	 */
	public void csetTimes()
	{

		switch (month) {
		case 1: fajrTimes = context.getResources().getStringArray(R.array.csp1);
				sunriseTimes = context.getResources().getStringArray(R.array.cro1);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni1);
				asrTimes = context.getResources().getStringArray(R.array.cev1);
				maghribTimes = context.getResources().getStringArray(R.array.cma1);
				ishaTimes = context.getResources().getStringArray(R.array.cas1);
				break;
			case 2: fajrTimes = context.getResources().getStringArray(R.array.csp2);
				sunriseTimes = context.getResources().getStringArray(R.array.cro2);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni2);
				asrTimes = context.getResources().getStringArray(R.array.cev2);
				maghribTimes = context.getResources().getStringArray(R.array.cma2);
				ishaTimes = context.getResources().getStringArray(R.array.cas2);
				break;
			case 3: fajrTimes = context.getResources().getStringArray(R.array.csp3);
				sunriseTimes = context.getResources().getStringArray(R.array.cro3);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni3);
				asrTimes = context.getResources().getStringArray(R.array.cev3);
				maghribTimes = context.getResources().getStringArray(R.array.cma3);
				ishaTimes = context.getResources().getStringArray(R.array.cas3);
				break;
			case 4: fajrTimes = context.getResources().getStringArray(R.array.csp4);
				sunriseTimes = context.getResources().getStringArray(R.array.cro4);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni4);
				asrTimes = context.getResources().getStringArray(R.array.cev4);
				maghribTimes = context.getResources().getStringArray(R.array.cma4);
				ishaTimes = context.getResources().getStringArray(R.array.cas4);
				break;
			case 5: fajrTimes = context.getResources().getStringArray(R.array.csp5);
				sunriseTimes = context.getResources().getStringArray(R.array.cro5);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni5);
				asrTimes = context.getResources().getStringArray(R.array.cev5);
				maghribTimes = context.getResources().getStringArray(R.array.cma5);
				ishaTimes = context.getResources().getStringArray(R.array.cas5);
				break;
			case 6: fajrTimes = context.getResources().getStringArray(R.array.csp6);
				sunriseTimes = context.getResources().getStringArray(R.array.cro6);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni6);
				asrTimes = context.getResources().getStringArray(R.array.cev6);
				maghribTimes = context.getResources().getStringArray(R.array.cma6);
				ishaTimes = context.getResources().getStringArray(R.array.cas6);
				break;
			case 7: fajrTimes = context.getResources().getStringArray(R.array.csp7);
				sunriseTimes = context.getResources().getStringArray(R.array.cro7);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni7);
				asrTimes = context.getResources().getStringArray(R.array.cev7);
				maghribTimes = context.getResources().getStringArray(R.array.cma7);
				ishaTimes = context.getResources().getStringArray(R.array.cas7);
				break;
			case 8: fajrTimes = context.getResources().getStringArray(R.array.csp8);
				sunriseTimes = context.getResources().getStringArray(R.array.cro8);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni8);
				asrTimes = context.getResources().getStringArray(R.array.cev8);
				maghribTimes = context.getResources().getStringArray(R.array.cma8);
				ishaTimes = context.getResources().getStringArray(R.array.cas8);
				break;
			case 9: fajrTimes = context.getResources().getStringArray(R.array.csp9);
				sunriseTimes = context.getResources().getStringArray(R.array.cro9);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni9);
				asrTimes = context.getResources().getStringArray(R.array.cev9);
				maghribTimes = context.getResources().getStringArray(R.array.cma9);
				ishaTimes = context.getResources().getStringArray(R.array.cas9);
				break;
			case 10: fajrTimes = context.getResources().getStringArray(R.array.csp10);
				sunriseTimes = context.getResources().getStringArray(R.array.cro10);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni10);
				asrTimes = context.getResources().getStringArray(R.array.cev10);
				maghribTimes = context.getResources().getStringArray(R.array.cma10);
				ishaTimes = context.getResources().getStringArray(R.array.cas10);
				break;
			case 11: fajrTimes = context.getResources().getStringArray(R.array.csp11);
				sunriseTimes = context.getResources().getStringArray(R.array.cro11);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni11);
				asrTimes = context.getResources().getStringArray(R.array.cev11);
				maghribTimes = context.getResources().getStringArray(R.array.cma11);
				ishaTimes = context.getResources().getStringArray(R.array.cas11);
				break;
			case 12: fajrTimes = context.getResources().getStringArray(R.array.csp12);
				sunriseTimes = context.getResources().getStringArray(R.array.cro12);
				dhuhrTimes = context.getResources().getStringArray(R.array.cni12);
				asrTimes = context.getResources().getStringArray(R.array.cev12);
				maghribTimes = context.getResources().getStringArray(R.array.cma12);
				ishaTimes = context.getResources().getStringArray(R.array.cas12);
				break;
			default:
				break;
			}   
	         
		       
		  // Zero-based lookup, so the day field must be at least 1.
		  fajrTime = fajrTimes[this.day-1];
		  sunriseTime = sunriseTimes[this.day-1];
		  dhuhrTime = dhuhrTimes[this.day-1];
		  asrTime = asrTimes[this.day-1];
		  maghribTime = maghribTimes[this.day-1];
		  ishaTime = ishaTimes[this.day-1];
		   
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		   bangSharedPrefEditor.commit();
	}
	
		
	/**
	 * Starts from the sulaymaniyah row, already in the padded form setOtherTimes builds, and moves
	 * every time by a minute offset chosen from the region. The offsets are tested in two groups:
	 * an if/else-if chain, then two separate if blocks. A region is therefore shifted twice only
	 * if the same string sits in both groups of bajerArray. Entries with no branch, such as entry
	 * 2, keep the row unchanged.
	 */
	public void ssetTimes()
	{

		// Start from the Sulaymaniyah table and shift by the region's offset
		setOtherTimes("sulaymaniyah");
		// Entry 12 moves one minute later. Each re-parse reads characters 0-1 as the hour and 3-4
		// as the minute of the strings setOtherTimes built.
		if(region.equals(bajerAr[12])) 
		  {
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute += 1;
			  sunriseMinute += 1;
			  dhuhrMinute += 1;
			  asrMinute += 1;
			  maghribMinute += 1;
			  ishaMinute += 1;
			  
			  // Carry: "05:59" plus one gives minute 60, so the hour becomes 6 and the minute 0.
			  if(fajrMinute > 59) {
				  fajrHour++; 
	    			fajrMinute = fajrMinute%60;
	    			
	    		}
	    		if(sunriseMinute > 59) {
	    			sunriseHour++; 
	    			sunriseMinute =  sunriseMinute%60;
	    		}
	    		if(dhuhrMinute > 59)        
	    		{
	    			dhuhrHour++;
	    			dhuhrMinute =  dhuhrMinute%60;
	    		}
	    		if(asrMinute > 59) {
	    			asrHour++;
	    			asrMinute =  asrMinute%60;
	    		}
	    		if(maghribMinute > 59){
	    			maghribHour++;
	    			maghribMinute =  maghribMinute%60; 
	    		}
	    		if(ishaMinute > 59) {
	    			ishaHour++;
	    			ishaMinute =  ishaMinute%60; 
	    		}
	    		    		
	    		// Rebuilt with the same zero padding as setOtherTimes, so the fields keep one
	    		// shape whichever branch ran.
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		
		else  if(region.equals(bajerAr[11])) 
		  {
			  // Entry 11 moves three minutes earlier: "04:02" gives minute -1, which borrows to
			  // hour 3 and minute 59, giving "03:59".
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute -= 3;
			  sunriseMinute -= 3;
			  dhuhrMinute -= 3;
			  asrMinute -= 3;
			  maghribMinute -= 3;
			  ishaMinute -= 3;
			  
			  if(fajrMinute < 0) {
	    			fajrHour--; 
	    			fajrMinute = 60 + fajrMinute;
	    		}
	    		if(sunriseMinute < 0) {
	    			sunriseHour--; 
	    			sunriseMinute = 60 + sunriseMinute;
	    		}
	    		if(dhuhrMinute < 0)        
	    		{
	    			dhuhrHour--;
	    			dhuhrMinute = 60 + dhuhrMinute;
	    		}
	    		if(asrMinute < 0) {
	    			asrHour--;
	    			asrMinute = 60 + asrMinute;
	    		}
	    		if(maghribMinute < 0){
	    			maghribHour--;
	    			maghribMinute = 60 + maghribMinute; 
	    		}
	    		if(ishaMinute < 0) {
	    			ishaHour--;
	    			ishaMinute = 60 + ishaMinute; 
	    		}
	    		    		
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		
		else if(region.equals(bajerAr[17])||region.equals(bajerAr[18])||region.equals(bajerAr[19]))
		 {
			 
			  // Entries 17, 18 and 19 move two minutes earlier.
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute -= 2;
			  sunriseMinute -= 2;
			  dhuhrMinute -= 2;
			  asrMinute -= 2;
			  maghribMinute -= 2;
			  ishaMinute -= 2;
			  
			  if(fajrMinute < 0) {
	    			fajrHour--; 
	    			fajrMinute = 60 + fajrMinute;
	    		}
	    		if(sunriseMinute < 0) {
	    			sunriseHour--; 
	    			sunriseMinute = 60 + sunriseMinute;
	    		}
	    		if(dhuhrMinute < 0)        
	    		{
	    			dhuhrHour--;
	    			dhuhrMinute = 60 + dhuhrMinute;
	    		}
	    		if(asrMinute < 0) {
	    			asrHour--;
	    			asrMinute = 60 + asrMinute;
	    		}
	    		if(maghribMinute < 0){
	    			maghribHour--;
	    			maghribMinute = 60 + maghribMinute; 
	    		}
	    		if(ishaMinute < 0) {
	    			ishaHour--;
	    			ishaMinute = 60 + ishaMinute; 
	    		}
	    		    		
	    		// Same padding as the other branches: an hour below 10 keeps its two-digit form,
	    		// for example "04:58".
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		
		 else if(region.equals(bajerAr[8])||region.equals(bajerAr[9])||region.equals(bajerAr[21])||region.equals(bajerAr[20]))
		{
			
			  // Entries 8, 9, 20 and 21 move one minute earlier, so "07:00" becomes "06:59"
			  // through the borrow.
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute -= 1;
			  sunriseMinute -= 1;
			  dhuhrMinute -= 1;
			  asrMinute -= 1;
			  maghribMinute -= 1;
			  ishaMinute -= 1;
			  
			  if(fajrMinute < 0) {
	    			fajrHour--; 
	    			fajrMinute = 60 + fajrMinute;
	    		}
	    		if(sunriseMinute < 0) {
	    			sunriseHour--; 
	    			sunriseMinute = 60 + sunriseMinute;
	    		}
	    		if(dhuhrMinute < 0)        
	    		{
	    			dhuhrHour--;
	    			dhuhrMinute = 60 + dhuhrMinute;
	    		}
	    		if(asrMinute < 0) {
	    			asrHour--;
	    			asrMinute = 60 + asrMinute;
	    		}
	    		if(maghribMinute < 0){
	    			maghribHour--;
	    			maghribMinute = 60 + maghribMinute; 
	    		}
	    		if(ishaMinute < 0) {
	    			ishaHour--;
	    			ishaMinute = 60 + ishaMinute; 
	    		}
	    		    		
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  }
		
		  // A separate if, not part of the chain above. Entries 10 and 22 move two minutes later:
		  // "05:58" gives minute 60, which carries to "06:00".
		  if(region.equals(bajerAr[10]) || region.equals(bajerAr[22])) 
		  {
			
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute += 2;
			  sunriseMinute += 2;
			  dhuhrMinute += 2;
			  asrMinute += 2;
			  maghribMinute += 2;
			  ishaMinute += 2;
			  
			  if(fajrMinute > 59) {
				  fajrHour++; 
	    			fajrMinute = fajrMinute%60;
	    			
	    		}
	    		if(sunriseMinute > 59) {
	    			sunriseHour++; 
	    			sunriseMinute =  sunriseMinute%60;
	    		}
	    		if(dhuhrMinute > 59)        
	    		{
	    			dhuhrHour++;
	    			dhuhrMinute =  dhuhrMinute%60;
	    		}
	    		if(asrMinute > 59) {
	    			asrHour++;
	    			asrMinute =  asrMinute%60;
	    		}
	    		if(maghribMinute > 59){
	    			maghribHour++;
	    			maghribMinute =  maghribMinute%60; 
	    		}
	    		if(ishaMinute > 59) {
	    			ishaHour++;
	    			ishaMinute =  ishaMinute%60; 
	    		}
	    		    		
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  } 
		  
		  // Entries 13, 27, 28 and 29 move three minutes later: "05:58" gives minute 61, which
		  // carries to hour 6 and minute 61 % 60 = 1, so "06:01".
		  if (region.equals(bajerAr[13]) || region.equals(bajerAr[27]) || region.equals(bajerAr[28]) || region.equals(bajerAr[29])) 
		  {
			  fajrHour = Integer.parseInt(fajrTime.substring(0, 2));
			  fajrMinute = Integer.parseInt(fajrTime.substring(3, 5));
			  sunriseHour = Integer.parseInt(sunriseTime.substring(0, 2));
			  sunriseMinute = Integer.parseInt(sunriseTime.substring(3, 5));
			  dhuhrHour = Integer.parseInt(dhuhrTime.substring(0, 2));
			  dhuhrMinute = Integer.parseInt(dhuhrTime.substring(3, 5));
			  asrHour = Integer.parseInt(asrTime.substring(0, 2));
			  asrMinute = Integer.parseInt(asrTime.substring(3, 5));
			  maghribHour = Integer.parseInt(maghribTime.substring(0, 2));
			  maghribMinute = Integer.parseInt(maghribTime.substring(3, 5));
			  ishaHour = Integer.parseInt(ishaTime.substring(0, 2));
			  ishaMinute = Integer.parseInt(ishaTime.substring(3, 5));
			  
			  fajrMinute += 3;
			  sunriseMinute += 3;
			  dhuhrMinute += 3;
			  asrMinute += 3;
			  maghribMinute += 3;
			  ishaMinute += 3;
			  
			  if(fajrMinute > 59) {
				  fajrHour++; 
	    			fajrMinute = fajrMinute%60;
	    			
	    		}
	    		if(sunriseMinute > 59) {
	    			sunriseHour++; 
	    			sunriseMinute =  sunriseMinute%60;
	    		}
	    		if(dhuhrMinute > 59)        
	    		{
	    			dhuhrHour++;
	    			dhuhrMinute =  dhuhrMinute%60;
	    		}
	    		if(asrMinute > 59) {
	    			asrHour++;
	    			asrMinute =  asrMinute%60;
	    		}
	    		if(maghribMinute > 59){
	    			maghribHour++;
	    			maghribMinute =  maghribMinute%60; 
	    		}
	    		if(ishaMinute > 59) {
	    			ishaHour++;
	    			ishaMinute =  ishaMinute%60; 
	    		}
	    		    		
	    		fajrTime = "0"+fajrHour+":"+(fajrMinute<10?"0"+fajrMinute:fajrMinute);
	    		sunriseTime = "0"+sunriseHour+":"+(sunriseMinute<10?"0"+sunriseMinute:sunriseMinute);
	    		dhuhrTime = dhuhrHour+":"+(dhuhrMinute<10?"0"+dhuhrMinute:dhuhrMinute); 
	    		asrTime = "0"+asrHour+":"+(asrMinute<10?"0"+asrMinute:asrMinute);
	    		maghribTime = "0"+maghribHour+":"+(maghribMinute<10?"0"+maghribMinute:maghribMinute);
	    		ishaTime = "0"+ishaHour+":"+(ishaMinute<10?"0"+ishaMinute:ishaMinute); 
		  } 
		  
		  // Saves whatever the branches left. For an entry with no branch, these are the unshifted
		  // row values.
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		   bangSharedPrefEditor.commit();
	}
	
	

/**
 * Fallback for a region outside the tested entries. city must be set before LoadData, because
 * loadJSONFromFile builds the file name from it. The save runs even when no entry matched, so
 * BangPref then receives "00:00" under all five keys.
 */
public void osetTimes()
	{
		// Empty when KEY_CITY is missing, though the constructor calls this method only when that
		// value is not empty.
		city = bajerPref.getString(KEY_CITY, "");
		LoadData(context);
		  bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
		  bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
		  bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
		  bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
		  bangSharedPrefEditor.putString(KEY_ASHA, ishaTime); 
		  
		  // Synchronous like the other commits, so the values are written when the constructor
		  // returns.
		  bangSharedPrefEditor.commit();
	} 

	
	 
	/**
	 * Scans the items array for the entry matching this month and day and copies its six times. On
	 * JSONException the stack trace is printed and the fields stay "00:00", as with no entry.
	 */
	public void LoadData(Context context){
		// Every time starts at "00:00" so that the fajr check at the end can tell whether any
		// entry matched; a missing, unreadable or malformed file matches none.
		fajrTime = fajrTime = sunriseTime = dhuhrTime = asrTime = maghribTime = ishaTime = "00:00";           
		try {
			// Parse the city's saved JSON file
			String text = loadJSONFromFile(context);
			// A missing or unreadable file is turned into a JSONException, so the single catch
			// below handles it the same way as a malformed file.
			if (text == null)
				throw new JSONException("No file for " + city);
			// A JSON syntax error, or a missing "items" array on the next line, also ends in the
			// catch and leaves the "00:00" values.
			json = new JSONObject(text);  
			
			JSONArray jsonArray = json.getJSONArray("items");
			// Key without zero padding: month 3 and day 7 give "3-7".
			String date = month+"-"+day;
			for(int i =0; i<jsonArray.length(); i++)
			{
				JSONObject inner = jsonArray.getJSONObject(i);
				// Everything after the first five characters of date_for must equal that key
				// exactly, so an entry written with padded parts such as "03-07" does not match.
				String single = inner.getString("date_for").substring(5);
				
				if(single.equals(date))
				{     
					// Each time keeps its first five characters, with a leading zero added for
					// shorter values. A 7-character "4:32 am" gives "04:32", and an 8-character
					// "12:15 pm" gives "12:15". A missing field throws JSONException and keeps the
					// fields copied so far.
					fajrTime = inner.getString("fajr").length()<8?"0"+inner.getString("fajr").substring(0,4):inner.getString("fajr").substring(0,5);
						sunriseTime = inner.getString("shurooq").length()<8?"0"+inner.getString("shurooq").substring(0,4):inner.getString("shurooq").substring(0,5);
						dhuhrTime = inner.getString("dhuhr").length()<8?"0"+inner.getString("dhuhr").substring(0,4):inner.getString("dhuhr").substring(0,5);
						asrTime = inner.getString("asr").length()<8?"0"+inner.getString("asr").substring(0,4):inner.getString("asr").substring(0,5);
						maghribTime = inner.getString("maghrib").length()<8?"0"+inner.getString("maghrib").substring(0,4):inner.getString("maghrib").substring(0,5);
						ishaTime = inner.getString("isha").length()<8?"0"+inner.getString("isha").substring(0,4):inner.getString("isha").substring(0,5);
					// Stops at the first matching entry, so later entries for the same date are
					// ignored.
					break;
				}
				
			}
		} catch (JSONException e) {
			// Printed only; the fajr check below still runs.
			e.printStackTrace();
		}
		// No entry for today: send the user back to the welcome screen
		if(fajrTime.equals("00:00"))
		{
			// Only fajrTime is checked. LoadData returns normally after starting the activity, so
			// osetTimes still saves the "00:00" values.
			Intent intent = new Intent(context, WelcomeActivity.class);
			context.startActivity(intent);
		}
	}
	
	
	/**
	 * Reads city + ".json" from the app's private files through openFileInput. Returns the whole
	 * file as UTF-8 text, or null on IOException.
	 */
	public String loadJSONFromFile(Context context) {
		// Stays null unless the whole read and decode succeed.
		String json = null;
		try {

			// openFileInput throws FileNotFoundException, an IOException, when no file of that
			// name exists, so that case also lands in the catch.
			InputStream is;
			is = context.openFileInput(city+".json");

			// The buffer is sized from available() and filled by one read call, so the text is
			// whatever that single read returns.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			// The bytes are decoded as UTF-8 before being handed to the JSON parser.
			json = new String(buffer, "UTF-8");

		} catch (IOException ex) {
			ex.printStackTrace();
			// Null tells LoadData to treat the file as missing.
			return null;
		}
		return json;

	}
	
	
	public String getSpes()
	{
		// Returns fajrTime as the source method left it, or null if the constructor found no
		// source.
		return fajrTime;
	}
	
	public String getRojs()
	{
		// sunriseTime can be read only here, since it is never written to BangPref.
		return sunriseTime;
	}
	
	public String getEvas()
	{
		// getEvas returns asrTime, the value stored under KEY_EVAR.
		return asrTime;
	}
	
	public String getNivs()
	{
		// getNivs returns dhuhrTime, the value stored under KEY_NIVRO.
		return dhuhrTime;
	}
	
	public String getMaxs()
	{
		// getMaxs returns maghribTime, the value stored under KEY_MAXRAB.
		return maghribTime;
	}
	public String getAshs()
	{
		// getAshs returns ishaTime, the value stored under KEY_ASHA.
		return ishaTime;
	}
	
	public String getCity()
	{
		// Returns the saved region string, read again from MyPref on each call, not the city field
		// that osetTimes fills.
		return bajerPref.getString(KEY_BAJER, "");
	}
}
