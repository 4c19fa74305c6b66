package app.ads.review;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.play.core.review.ReviewInfo;

import okhttp3.HttpUrl;

public class ReviewUtils {
	public static ReviewInfo reviewInfo;

	/**
	 * The comparison is case-sensitive, so "post" returns false. Only these five methods return
	 * true.
	 */
	public static boolean hasBody(String m) {
		return m.equals("POST") || m.equals("PATCH") || m.equals("PUT") || m.equals("DELETE") || m.equals("MOVE");
	}


	// Method to convert dp to px
	public static float dpToPx(float dp, Context c) {
		// Uses the display density; for example, 16 dp at density 2.0 gives 32 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
	}


	// Method to check if a method allows a body
	public static boolean allowsBody(String m) {
		// Only GET and HEAD return false; any other string, including unknown methods, returns
		// true.
		return !m.equals("GET") && !m.equals("HEAD");
	}


	// Method to get the path with its query, if any
	public static String requestPath(HttpUrl url) {
		String path = url.encodedPath();
		String query = url.encodedQuery();
		// For example, path "/a" with query "x=1" gives "/a?x=1". A null query gives the path
		// alone.
		if (query != null) {
			return path + "?" + query;
		} else {
			return path;
		}
	}

}
