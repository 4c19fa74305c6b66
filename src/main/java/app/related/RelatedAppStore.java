package app.related;

import org.json.JSONArray;

public class RelatedAppStore
{
	public static String relatedAppsJson = "";
	public static JSONArray relatedApps;
	// Where the related-apps server is: the system property relatedapp.api, else the app's own address
	public static String apiUrl = System.getProperty("relatedapp.api", "https://apps.example//RelatedAppApi/");
}
