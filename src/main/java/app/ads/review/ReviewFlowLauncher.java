package app.ads.review;

import android.app.Activity;
import android.content.Intent;

import c.c.b.c.a.f.b_2;
import c.c.b.c.a.f.c_2;
import c.c.b.c.a.h.a_2;
import c.c.b.c.a.h.e_2;
import c.c.b.c.a.h.g_2;
import c.c.b.c.a.h.n;
import c.c.b.c.a.h.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Callback for the review-info request. It starts the review dialog activity and attaches
 * listeners to the task that reports the dialog's result.
 */
public final class ReviewFlowLauncher implements a_2<ReviewInfo> {

	public final c_2 reviewManager;
	public final Activity activity;

	public ReviewFlowLauncher(c_2 manager, Activity activity) {
		this.reviewManager = manager;
		this.activity = activity;
	}

	@Override
	public void a(r<ReviewInfo> task) {
		if (task.f()) {
			ReviewInfo info = task.e();
			// Kept statically in ReviewUtils so other code can reach the latest ReviewInfo.
			ReviewUtils.reviewInfo = info;
			c_2 manager = this.reviewManager;
			Activity activity = this.activity;
			ReviewInfo reviewInfo = info;
			Objects.requireNonNull(manager);
			Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
			intent.putExtra("confirmation_intent", reviewInfo.a());
			intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
			n<Void> reviewTask = new n<>();
			// The result receiver is put into the intent before startActivity so that the dialog
			// can report back into reviewTask.
			intent.putExtra("result_receiver", new b_2(manager.b, reviewTask));
			activity.startActivity(intent);
			r<Void> flowTask = reviewTask.a;
			RatingFailureListener failureListener = new RatingFailureListener(this);
			Objects.requireNonNull(flowTask);
			Executor executor = e_2.a;
			// The failure and completion listeners share one executor and are attached after the
			// dialog activity has started.
			flowTask.b(executor, failureListener);
			ReviewCompleteListener completeListener = new ReviewCompleteListener(this);
			flowTask.b.a(new g_2<>(executor, completeListener));
			flowTask.d();
		}
	}
}
