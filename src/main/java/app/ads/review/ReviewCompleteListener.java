/*
 * Logs a thank-you line under "Review" when the review flow task completes. The task result is not
 * checked, so the line is also logged after a failure.
 */
package app.ads.review;

import app.related.DebugLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewCompleteListener implements OnCompleteListener<Void> {

	public ReviewCompleteListener(ReviewFlowLauncher flowLauncher) {
	}

	@Override
	public void onComplete(Task<Void> rVoid) {
		String lifecycleTag = "Review";
		String message = "Review Completed, Thank You!";
		DebugLog.log(lifecycleTag, message);
	}
}
