/*
 * Logs a failed review request under "Review". The exception message is appended directly, so a
 * message of "x" logs as "In-App Request Failedx".
 */
package app.ads.review;

import app.related.DebugLog;
import com.google.android.gms.tasks.OnFailureListener;

public final class InAppRequestFailureListener implements OnFailureListener {
  @Override
  public void onFailure(Exception e) {
    String lifecycleTag = "Review";
    String message = "In-App Request Failed";
    message += e.getMessage();
    DebugLog.log(lifecycleTag, message);
  }
}
