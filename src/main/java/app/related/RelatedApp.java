/*
 * Holds one related app's fields, set directly by the loader from a JSON entry.
 */
package app.related;

import java.util.ArrayList;

public class RelatedApp
{
	public String imageName;
	
	public boolean isFacebookNative;
	public String googlePlayUrl;
	
	public int adType;
	
	public double allocation;
	
	public int appId;
	
	public RelatedApp()
	{
		new ArrayList<String>();
	}
}
