/*
 * Builds the list of related apps from a JSON array, trying three sources in turn: the server
 * (skipped when adsOnly is set), an encrypted copy in shared preferences, and a JSON file bundled
 * as a raw resource. Text fetched from the server is also written through SecurePrefs. Parsed
 * entries go into the static cachedApps list, which later calls reuse. getRelatedApps returns a
 * fresh copy of it and keeps that copy in relatedApps.
 */
package app.related;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import pelletix.com.surpriseeggsboys.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelatedAppLoader 
{
	public static List<RelatedApp> relatedApps;
	
	public static ArrayList<RelatedApp> cachedApps;
	
	public static boolean loaded;
	
	public static ArrayList<RelatedApp> loadRelatedApps(Context context, boolean adsOnly) 
	{
		// Loading runs only while the cache is null or empty, so a run that yields no entries is
		// retried on the next call.
		if(cachedApps == null || cachedApps.size() == 0)
		{
			cachedApps = new ArrayList<RelatedApp>();
			String json = null;

			JSONArray jArr = null;
			
			if(!adsOnly)
			{
					HttpURLConnection con = null;
					try 
					{			
						URL obj = new URL(RelatedAppStore.apiUrl + "BoysSurpriseEggsRelatedApp.html");
						con = (HttpURLConnection) obj.openConnection();
						
						// optional default is GET
						con.setRequestMethod("GET");
						
						// Sends the request. For an error status, getInputStream below throws and
						// the catch leaves relatedAppsJson as it was. On a first run that text is
						// empty, so parsing fails, jArr stays null and the stored copy is tried.
						con.getResponseCode();
						
						BufferedReader e = new BufferedReader(
								new InputStreamReader(con.getInputStream()));
		
						String l = null;
						StringBuffer response = new StringBuffer();
						
						while ((l = e.readLine()) != null) {
							response.append(l + "\n");
						}
						
						e.close();
						
						RelatedAppStore.relatedAppsJson = response.toString();
						
						Context mContext = context;
						
						// The list is kept through SecurePrefs for offline use
						SharedPreferences pref = mContext.getSharedPreferences("BoysSurpriseEggsPelleTixPrefs", Context.MODE_PRIVATE);
						SharedPreferences securePrefs = new SecurePrefs(mContext, pref);
						SharedPreferences.Editor edit = securePrefs.edit(); 
						
						// The fallback below reads this same key from the same preferences file,
						// then Base64-decodes and decrypts it.
						edit.putString("BoysSurpriseEggsRelatedApp", response.toString());
						edit.commit();
					} 
					catch (Exception e1) 
					{
						e1.printStackTrace();
						if (con != null)
							con.disconnect();
					}
					
					try
					{
						RelatedAppStore.relatedApps = new JSONArray(RelatedAppStore.relatedAppsJson);
					} 
					catch (JSONException e) 
					{
						android.util.Log.e("JSON Array", "Error parsing data " + e.toString());
					}
					
					jArr = RelatedAppStore.relatedApps;
			}
			
			// Reached when adsOnly skipped the server or no array came from it.
			if(jArr == null)
			{
				StringBuffer response = new StringBuffer();
				String line;
				boolean decrypted = false;
		    	try{
					SharedPreferences pref = context.getSharedPreferences("BoysSurpriseEggsPelleTixPrefs", Context.MODE_PRIVATE);
					String dataStr = pref.getString("BoysSurpriseEggsRelatedApp", null);
					
					if (dataStr != null)
					{
						try
						{
				  		 byte[] data = new byte[0];
				  		 if (dataStr != null) {
				             data = Base64.decode(dataStr, Base64.DEFAULT);
				         }
				
					     PBEKeySpec pbeKeySpec = null;
					     pbeKeySpec = new PBEKeySpec(SecurePrefs.PASSWORD);
					     SecretKeyFactory keyFac = null;
				
					     keyFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
					     SecretKey key = keyFac.generateSecret(pbeKeySpec);
					     // Decrypt the data, salted with the device's Android ID
					     Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
					     cipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(
					    		 Settings.Secure.getString(context.getContentResolver(),
							     Settings.Secure.ANDROID_ID).getBytes("utf-8"), 20));
					     json = new String(cipher.doFinal(data), "utf-8");
						}
						catch (Exception e)
						{
							// Unreadable: json stays null and the bundled cache is read below
							e.printStackTrace();
						}
					}
				    
					// An empty decrypted string counts as a failure, the same as null.
					if(json != null && !json.isEmpty())
					{
						decrypted = true;
					}
					else
					{
			    		// Nothing works: load the bundled cached version
						BufferedReader reader = null;
						
						try {
							reader = new BufferedReader( new InputStreamReader(context.getResources().openRawResource(R.raw.related_app_cache)));
					        
					        while (( line = reader.readLine()) != null) {
					        	response.append(line);
					        }
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							try {
								reader.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						
						decrypted = false;
					}
				}
				catch(IOException er)
				{
					er.printStackTrace();
				}
				// decrypted picks the source: the stored copy when it yielded text, otherwise the
				// bundled resource. response is left empty if reading the resource failed.
				if(decrypted)
					RelatedAppStore.relatedAppsJson = json;
				else
					RelatedAppStore.relatedAppsJson = response.toString();
				
				try
				{
					RelatedAppStore.relatedApps = new JSONArray(RelatedAppStore.relatedAppsJson);
				} 
				catch (JSONException e) 
				{
					android.util.Log.e("JSON Array", "Error parsing data " + e.toString());
				}
				
				jArr = RelatedAppStore.relatedApps;
			}
			
			// No array came from any source, so the empty cache is returned and the next call
			// starts over.
			if(jArr == null)
				return cachedApps;
			
			// Each entry is parsed alone, so one with a missing or non-numeric field throws and is
			// skipped without stopping the rest.
			for (int i = 0; i < jArr.length(); i++) {
				try {
					JSONObject obj = jArr.getJSONObject(i);

					RelatedApp app = new RelatedApp();
					app.googlePlayUrl = obj.getString("GooglePlayURL");
					app.imageName = obj.getString("ImageName");
					app.appId = obj.getInt("ID");
					
					// Read only to require the key: an entry without an integer IsNative is
					// skipped by the catch.
					obj.getInt("IsNative");
					
					int isFacebookNative = obj.getInt("IsFacebookNative");
					
					// Only the value 1 means true; for example, 0 or 2 gives false.
					app.isFacebookNative = isFacebookNative == 1;
					
					// Read as an integer and widened to double, so a JSON value of 2.5 becomes
					// 2.0.
					app.allocation = obj.getInt("Allocation");

					app.adType = obj.getInt("AdType");
					
					cachedApps.add(app);
					
					
				} catch (Exception e) {				
					e.printStackTrace();
				}
			}
		}
		
		return cachedApps;
	}
	
	public static List<RelatedApp> getRelatedApps(Context context)
	{
		List<RelatedApp> originalRelatedApps = new ArrayList<RelatedApp>();
		// Only a null cache triggers loading here, and without the server; an empty non-null cache
		// is copied as it is.
		if(cachedApps == null)
			cachedApps = loadRelatedApps(context, true);
		
		for(RelatedApp app: cachedApps)
		{
			originalRelatedApps.add(app);
		}
		
		// relatedApps keeps the copy, so reordering or removing entries there leaves cachedApps
		// intact, though the RelatedApp objects are shared.
		relatedApps = originalRelatedApps;
		
		return originalRelatedApps;
	}
}
