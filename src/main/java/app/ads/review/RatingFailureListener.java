package app.ads.review;

import app.related.DebugLog;
import c.c.b.c.a.h.b_2;

public class RatingFailureListener implements b_2 {

	public RatingFailureListener(ReviewFlowLauncher flowLauncher) {
	}

	@Override
	public void a(Exception e) {
		String lifecycleTag = "Review";
		String message = "Rating Failed";
		// No separator is added, and a null message is appended as "null".
		message += e.getMessage();
		DebugLog.log(lifecycleTag, message);
	}
}
