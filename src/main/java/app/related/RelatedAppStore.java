package app.related;

import org.json.JSONArray;

public class RelatedAppStore
{
	public static String relatedAppsJson = "";
	public static JSONArray relatedApps;
}
