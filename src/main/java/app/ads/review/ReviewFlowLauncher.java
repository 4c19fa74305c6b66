/*
 * Receives the result of the review-info request. On success, it stores the ReviewInfo in
 * ReviewUtils.reviewInfo and starts the review flow on the held activity. A failed request is
 * ignored here.
 */
package app.ads.review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowLauncher implements OnCompleteListener<ReviewInfo> {

	public final ReviewManager reviewManager;
	public final Activity activity;

	public ReviewFlowLauncher(ReviewManager manager, Activity activity) {
		this.reviewManager = manager;
		this.activity = activity;
	}

	@Override
	public void onComplete(Task<ReviewInfo> task) {
		if (task.isSuccessful()) {
			ReviewInfo info = task.getResult();
			ReviewUtils.reviewInfo = info;
			Task<Void> flowTask = reviewManager.launchReviewFlow(activity, info);
			// The failure and completion listeners are attached after the review flow has started.
			flowTask.addOnFailureListener(new RatingFailureListener(this));
			flowTask.addOnCompleteListener(new ReviewCompleteListener(this));
		}
	}
}
