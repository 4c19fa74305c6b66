package app.ads.review;

import app.related.DebugLog;
import c.c.b.c.a.h.a_2;
import c.c.b.c.a.h.r;

/**
 * Completion callback for the review flow task. It only writes a log line.
 */
public class ReviewCompleteListener implements a_2<Void> {

	public ReviewCompleteListener(ReviewFlowLauncher flowLauncher) {
	}

	@Override
	public void a(r<Void> rVoid) {
		String lifecycleTag = "Review";
		String message = "Review Completed, Thank You!";
		DebugLog.log(lifecycleTag, message);
	}
}
