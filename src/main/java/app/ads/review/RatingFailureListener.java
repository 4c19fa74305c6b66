/*
 * Logs under "Review" when the review flow task from ReviewFlowLauncher fails, appending the
 * exception message right after "Rating Failed" with no space.
 */
package app.ads.review;

import app.related.DebugLog;
import com.google.android.gms.tasks.OnFailureListener;

public class RatingFailureListener implements OnFailureListener {

	public RatingFailureListener(ReviewFlowLauncher flowLauncher) {
	}

	@Override
	public void onFailure(Exception e) {
		String lifecycleTag = "Review";
		String message = "Rating Failed";
		message += e.getMessage();
		DebugLog.log(lifecycleTag, message);
	}
}
